/*
 * Builds a wizard page where the user checks elements in a tree and picks a destination .txt file,
 * an optional label error file, a language (FR or EN) and one of three generation options (C1, C2,
 * C3). createControl builds the tree, destination, label-file and language groups in that order,
 * checks the current explorer selection, then adds the option group and fills in a default
 * destination from the checked elements. Subclasses supply the tree filters and decide whether C2
 * and C3 are enabled. Text, check and button listeners re-run isPageComplete, which gates the page
 * and sets or clears the missing-file error. The tree's check listener uses _checkedC3, which only
 * exists once createOptionGenerationGroup has run near the end of createControl.
 */
package com.ibm.pdp.dialog.wizard.page;

import com.ibm.pdp.dialogLiberr.nls.LibErrLabels;
import com.ibm.pdp.dialogLiberr.provider.LibErrGenerateContentProvider;
import com.ibm.pdp.dialogLiberr.provider.LibErrGenerateLabelProvider;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

public abstract class AbstractLibErrFoldersPage
  extends WizardPage {

  public static final String copyright =
    "Licensed Materials - Property of Acme Software\n"
      + "5725-H03\n"
      + "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Acme Software.";

  /**
   * Checked tree whose checked elements drive the default destination, page completion and the
   * clearing of the C3 option.
   */
  public ContainerCheckedTreeViewer _cbtvElements;

  /**
   * Destination file path; an empty value keeps the page incomplete.
   */
  public Text                       _txtDestination;
  
  /**
   * Optional path; when it is not blank it must name an existing file that is not a directory, or
   * the page stays incomplete with an error.
   */
  public Text                       _txtLabelErrorFile;

  /**
   * The FR and EN boxes clear each other when selected; EN starts selected.
   */
  public Button                     _checkedLangFR;

  public Button                     _checkedLangEN;

  /**
   * C1, C2 and C3 clear each other when selected; C1 starts selected.
   */
  public Button                     _checkedC1;

  public Button                     _checkedC2;

  public Button                     _checkedC3;

  private Button                    _pbAll;

  private Button                    _pbNone;

  /**
   * Assigned twice, once per browse button, so after createControl it refers to the label-file
   * browse button.
   */
  private Button                    _pbBrowse;

  /**
   * Common base type so subclass filters can be returned as an ErrFilter array; as an inner class
   * its instances belong to an enclosing page.
   */
  public abstract class ErrFilter
    extends ViewerFilter {
  }

  /**
   * Handed to the tree's content provider in createFolderGroup.
   */
  private List<?> _availableFolders = null;

  public boolean  FRLang;

  /**
   * Filter pattern for the destination dialog; substring(1) yields ".txt", used as the file
   * suffix.
   */
  private final static String _EXTENSION = "*.txt";

  /**
   * Filter pattern for the label-file dialog, showing every file.
   */
  private final static String _EXTENSIONALL = "*.*";

  /**
   * Tree input: holds the explorer's selected location when there is one, and is what Select All
   * checks.
   */
  protected List<IPTLocation> _elements = new ArrayList<IPTLocation>();

  /**
   * Constructor for the page.
   * 
   * @param pageName
   *            the page name
   * @param availableFolders
   *            the folders shown in the tree
   */
  public AbstractLibErrFoldersPage(String pageName,
      List<?> availableFolders) {
    super(pageName);
    // Only stored here; the tree that uses these folders is built later, in createControl.
    _availableFolders = availableFolders;
    setTitle(LibErrLabels.WIZARD_PAGE_TITLE);
    setDescription(LibErrLabels.WIZARD_PAGE_DESCRIPTION);
  }

  public void createControl(Composite parent) {
    // Help context id comes from getContextId, which subclasses may override.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
      getContextId());
    // The selection returned here is not used.
    PTExplorerPlugin.getActivePage().getSelection();
    // Base composite
    Composite composite = PTWidgetTool.createComposite(parent, 1, false);
    // Folder PTGroup
    createFolderGroup(composite);
    // Destination PTGroup
    createDestinationGroup(composite);
    // Specific Errorlabel file PTGroup
    createSpecificErrorlabelGroup(composite);
    // Langage of ErrorLabel
    createLangageErrorlabelGroup(composite);
    // Starts with no message shown, even though the page may not yet be complete.
    setErrorMessage(null);
    setMessage(null);
    // Check the checbox selected from context mode
    IPTLocation elmt = PTViewService.getSelectedLocation();
    // With a selected location, it becomes the single tree input, the tree opens three levels deep
    // and every object in the explorer selection is checked and expanded; without one, no input is
    // set here.
    if (elmt != null) {
      IPTLocation location = PTViewService
        .getSelectedLocation();
      _elements.add(location);
      _cbtvElements.setInput(_elements);
      _cbtvElements.expandToLevel(3);
      Object objSel = null;
      Iterator<?> iter = PTViewService.getSelection().iterator();
      while (iter.hasNext()) {
        objSel = iter.next();
        _cbtvElements.setChecked(objSel, true);
        _cbtvElements.setExpandedState(objSel, true);
      }
    }
    // Option for generation: new PTGroup checkboxes
    createOptionGenerationGroup(composite);
    // Default destination file built from the checked elements
    int maxError = 0;
    String nameScreen = "";
    // Each checked IPTElement overwrites the destination, so the last one in the viewer's order
    // wins. Example: project P, design folder D, package a.b, name X gives "/P/D/a/b/X.txt",
    // resolved to a file-system path.
    Object[] allScreen = _cbtvElements.getCheckedElements();
    for (int i = 0; i < allScreen.length; i++) {
      Object curr = allScreen[i];
      if (curr instanceof IPTElement) {
        Object screenSelected = null;
        screenSelected = ((IPTElement) curr).getDocument();
        nameScreen = ((Document) screenSelected).getName();
        String _project = ((Document) screenSelected).getProject();
        String _package = ((Document) screenSelected).getPackage();
        // Folder destination de fichier .rpp selon le project
        String designFolder = PdpPathService
          .getRppRootFolder(_project);
        String destination = "";
        // An empty package drops the package segments: project P, folder D, name X gives
        // "/P/D/X.txt".
        if (_package.length() > 0) {
          destination = ResourcesPlugin
            .getWorkspace()
            .getRoot()
            .getFile(
              new Path((new StringBuilder()).append("/")
                .append(_project).append("/")
                .append(designFolder).append("/")
                .append(_package.replace(".", "/"))
                .append("/").append(nameScreen)
                .append("*.txt".substring(1)).toString()))
            .getLocation().toOSString();
        } else {
          destination = ResourcesPlugin
            .getWorkspace()
            .getRoot()
            .getFile(
              new Path((new StringBuilder()).append("/")
                .append(_project).append("/")
                .append(designFolder).append("/")
                .append(nameScreen)
                .append("*.txt".substring(1)).toString()))
            .getLocation().toOSString();
        }
        // setText fires the destination's modify listener, which re-evaluates page completion.
        _txtDestination.setText(destination);
      }
    }
    // maxError is never changed from 0, so the control is always set here.
    if (maxError < 2) {
      setControl(composite);
    }
  }

  /**
   * Class TemplateSorter: Sorter for objects list.
   */
  class TemplateSorter
    extends ViewerSorter {

    /**
     * Sorts by name using EBCDICCompare when both entries are PTElement; any other pair compares
     * equal and keeps its order.
     */
    public int compare(Viewer viewer, Object e1, Object e2) {

      if ((e1 instanceof PTElement) && (e2 instanceof PTElement)) {
        return EBCDICCompare.stringCompare(
          ((IPTElement) e1).getName(), ((IPTElement) e2).getName());
      } else {
        return 0;
      }
    }
  }

  /**
   * Create the checked tree view area
   * 
   * @param parent
   *            parent composite
   */
  protected void createFolderGroup(Composite parent) {
    // Main tree group
    Group group = PTWidgetTool.createGroup(parent, 2,
      LibErrLabels.GENERATE_PAGE_HEADER);
    // The cast relies on createGroup having given the group GridData layout data.
    GridData gridData = (GridData) group.getLayoutData();
    gridData.grabExcessVerticalSpace = true;
    // Main panel for tree and buttons
    Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
    gridData = (GridData) tablePane.getLayoutData();
    gridData.grabExcessVerticalSpace = true;
    // Checked Tree Viewer
    _cbtvElements = new ContainerCheckedTreeViewer(tablePane, SWT.TOP
      | SWT.BORDER);
    // Fills the available space, with 300 by 300 as the preferred size.
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 300;
    gridData.heightHint = 300;
    _cbtvElements.getTree().setLayoutData(gridData);
    _cbtvElements.setContentProvider(new LibErrGenerateContentProvider(
      _availableFolders));
    _cbtvElements
      .setLabelProvider(new LibErrGenerateLabelProvider());
    // Subclass filters decide which folders and elements the tree shows.
    _cbtvElements.setFilters(getErrFilter());
    _cbtvElements.setSorter(new TemplateSorter());
    _cbtvElements.addCheckStateListener(new ICheckStateListener() {

      // On any check change, completion is recomputed, and C3 is cleared if any checked element's
      // document resolves as a PacScreen or a PacServer resource.
      public void checkStateChanged(CheckStateChangedEvent e) {
        setPageComplete(isPageComplete());
        Object objSel = null;
        Object[] allSelected = _cbtvElements
          .getCheckedElements();
        for (int i = 0; i < allSelected.length; i++) {
          objSel = allSelected[i];
          if (objSel instanceof IPTElement) {
            Object screenSelected = null;
            screenSelected = ((IPTElement) objSel)
              .getDocument();
            // Verify if selected is a PacScreen
            String nameScreen = ((Document) screenSelected)
              .getName();
            String _project = ((Document) screenSelected)
              .getProject();
            String _package = ((Document) screenSelected)
              .getPackage();
            String typeEntiteSC = "pacscreen";
            // The resource is looked up by project, package, name and type string; the screen and
            // server lookups are separate calls.
            RadicalEntity objSC = PTModelService.getResource(
              _project, _package, nameScreen, typeEntiteSC);
            if (objSC instanceof PacScreen) {
              _checkedC3.setSelection(false);
            }
            // Verify if selected is a PacServer
            String typeEntiteSR = "pacserver";
            RadicalEntity objSR = PTModelService.getResource(
              _project, _package, nameScreen, typeEntiteSR);
            if (objSR instanceof PacServer) {
              _checkedC3.setSelection(false);
            }
          }
        }
      }
    });
    // Panel for the buttons
    Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
    GridData gridDateButtons = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    buttonPane.setLayoutData(gridDateButtons);
    // Select all push button
    this._pbAll = PTWidgetTool.createPushButton(buttonPane,
      LibErrLabels.SELECT_ALL, true);
    _pbAll.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Checks only the entries of _elements and marks the page complete directly, without the
        // destination and label-file checks of isPageComplete.
        if (_elements != null) {
          _cbtvElements.setCheckedElements(_elements.toArray());
          _cbtvElements.refresh();
          setPageComplete(true); // enable next
        }
      }
    });
    // Select none push button
    this._pbNone = PTWidgetTool.createPushButton(buttonPane,
      LibErrLabels.NONE, true);
    _pbNone.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Unchecks everything; with nothing checked the page cannot be complete.
        _cbtvElements.setCheckedElements(new Object[0]);
        _cbtvElements.refresh();
        setPageComplete(false); // disable next
      }
    });
  }

  /**
   * return true if generation is possible
   * 
   */
  public boolean isPageComplete() {
    // Checks run in order: something checked, a non-empty destination, then the label file. Only
    // the label-file failure sets an error message; a blank or all-space label path skips that
    // check.
    if (_cbtvElements.getCheckedElements().length == 0)
      return false;
    String destination = _txtDestination.getText();
    if (destination == null || destination.equals("")) //$NON-NLS-1$
      return false;
    String labelError = _txtLabelErrorFile.getText();
    if (labelError.trim().length() > 0) {
      // A relative path resolves against the process working directory.
      File specifLabelErrorF = new File(labelError);
      if (!specifLabelErrorF.exists() || specifLabelErrorF.isDirectory()) {
        setErrorMessage(LibErrLabels.NON_EXISTED_SPECIFIC_FILE);
        return false;
      }
    }
    // Clears any earlier missing-file error once all checks pass.
    setErrorMessage(null);
    return true;
  }

  /**
   * Create the destination file input area
   * 
   * @param parent
   *            parent composite
   */
  private void createDestinationGroup(Composite parent) {
    Group group = PTWidgetTool.createGroup(parent, 2,
      LibErrLabels._DESTINATION_FILE);
    _txtDestination = PTWidgetTool.createTextField(group, false, false);
    _txtDestination.addModifyListener(new ModifyListener() {

      public void modifyText(ModifyEvent e) {
        setPageComplete(isPageComplete());
      }
    });
    _pbBrowse = PTWidgetTool.createPushButton(group,
      LibErrLabels._BROWSE, true);
    _pbBrowse.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        String[] extensions = { _EXTENSION };
        // Save dialog; open returns null when cancelled, leaving the text unchanged.
        FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL
          | SWT.SAVE);
        dialog.setFilterExtensions(extensions);
        String destination = dialog.open();
        if (destination != null) {
          // Appends ".txt" when the path does not end with it: "out/errs" becomes "out/errs.txt".
          // The test is case-sensitive, so "ERRS.TXT" becomes "ERRS.TXT.txt".
          if (!destination.endsWith(_EXTENSION.substring(1))) {
            destination = destination + _EXTENSION.substring(1);
          }
          _txtDestination.setText(destination);
        }
      }
    });
  }

  /**
   * Create the Specific Errorlabel file input area
   * 
   * @param parent
   *            parent composite
   */
  private void createSpecificErrorlabelGroup(Composite parent) {
    Group group = PTWidgetTool.createGroup(parent, 2,
      LibErrLabels._SPECIFIC_FILE);
    _txtLabelErrorFile = PTWidgetTool.createTextField(group, false, false);
    _txtLabelErrorFile.addModifyListener(new ModifyListener() {

      public void modifyText(ModifyEvent e) {
        setPageComplete(isPageComplete());
      }
    });
    // Reuses the _pbBrowse field, replacing the destination button reference.
    _pbBrowse = PTWidgetTool.createPushButton(group,
      LibErrLabels._BROWSE, true);
    _pbBrowse.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        String[] extensions = { _EXTENSIONALL };
        // Open dialog over all files; the chosen path is copied as is, with no suffix added.
        FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL
          | SWT.OPEN);
        dialog.setFilterExtensions(extensions);
        String destination = dialog.open();
        if (destination != null) {
          _txtLabelErrorFile.setText(destination);
        }
      }
    });
  }

  /**
   * Create the Errorlabel language checkboxes area
   * 
   * @param parent
   *            parent composite
   */
  private void createLangageErrorlabelGroup(Composite parent) {
    Group group = PTWidgetTool.createGroup(parent, 2,
      LibErrLabels._SPECIFIC_LANGAGE);
    // CheckBox FRLabel
    _checkedLangFR = PTWidgetTool.createCheckBox(group,
      LibErrLabels._FR_LABEL);
    _checkedLangFR.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER,
      true, true));
    _checkedLangFR.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Setting the box to its own state changes nothing; the effect is clearing EN. Unchecking
        // FR leaves both boxes unchecked.
        _checkedLangFR.setSelection(_checkedLangFR.getSelection());
        // deselect the other language checkbox
        _checkedLangEN.setSelection(false);
      }
    });
    // CheckBox ENLabel
    _checkedLangEN = PTWidgetTool.createCheckBox(group,
      LibErrLabels._EN_LABEL);
    _checkedLangEN.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER,
      true, true));
    // EN is the default language.
    _checkedLangEN.setSelection(true);
    _checkedLangEN.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Clears FR; unchecking EN leaves neither language selected.
        _checkedLangEN.setSelection(_checkedLangEN.getSelection());
        // deselect the other language checkbox
        _checkedLangFR.setSelection(false);
      }
    });
  }

  /**
   * Create the Option Generation group area
   * 
   * @param parent
   *            parent composite
   */
  private void createOptionGenerationGroup(Composite parent) {
    // Three columns, with the boxes created in the order C1, C3, C2.
    Group group = PTWidgetTool.createGroup(parent, 3,
      LibErrLabels._OPTION_GENERATION);
    // CheckBox C1Label
    _checkedC1 = PTWidgetTool.createCheckBox(group, LibErrLabels._C1_LABEL);
    _checkedC1.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true,
      true));
    _checkedC1.setSelection(true);
    _checkedC1.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Selecting C1 clears C2 and C3; unchecking it leaves no option selected.
        _checkedC1.setSelection(_checkedC1.getSelection());
        // deselect the other option checkboxes
        _checkedC2.setSelection(false);
        _checkedC3.setSelection(false);
      }
    });
    // CheckBox C3Label
    _checkedC3 = PTWidgetTool.createCheckBox(group, LibErrLabels._C3_LABEL);
    _checkedC3.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true,
      true));
    // Enablement is decided once, when the box is created, and is not re-evaluated later.
    _checkedC3.setEnabled(isCheckBoxC3Enable());
    _checkedC3.addSelectionListener(new SelectionAdapter() {

      // Selecting C3 clears C1 and C2 and also unchecks every checked tree element that resolves
      // as a PacScreen or a PacServer, then recomputes page completion.
      public void widgetSelected(SelectionEvent e) {
        _checkedC3.setSelection(_checkedC3.getSelection());
        // deselect the other option checkboxes
        _checkedC2.setSelection(false);
        _checkedC1.setSelection(false);
        Object objSel = null;
        Object[] allSelected = _cbtvElements
          .getCheckedElements();
        for (int i = 0; i < allSelected.length; i++) {
          objSel = allSelected[i];
          if (objSel instanceof IPTElement) {
            Object screenSelected = null;
            screenSelected = ((IPTElement) objSel)
              .getDocument();
            // Verify if selected is a PacScreen
            String nameScreen = ((Document) screenSelected)
              .getName();
            String _project = ((Document) screenSelected)
              .getProject();
            String _package = ((Document) screenSelected)
              .getPackage();
            String typeEntiteSC = "pacscreen";
            RadicalEntity objSC = PTModelService.getResource(
              _project, _package, nameScreen, typeEntiteSC);
            // The viewer is refreshed after each uncheck; a matching element may be unchecked by
            // both lookups.
            if (objSC instanceof PacScreen) {
              _cbtvElements.setChecked(objSel, false);
              _cbtvElements.refresh();
            }
            // Verify if selected is a PacServer
            String typeEntiteSR = "pacserver";
            RadicalEntity objSR = PTModelService.getResource(
              _project, _package, nameScreen, typeEntiteSR);
            if (objSR instanceof PacServer) {
              _cbtvElements.setChecked(objSel, false);
              _cbtvElements.refresh();
            }
          }
        }
        setPageComplete(isPageComplete());
      }
    });
    // CheckBox C2Label
    _checkedC2 = PTWidgetTool.createCheckBox(group, LibErrLabels._C2_LABEL);
    _checkedC2.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true,
      true));
    // Enablement comes from the subclass and is decided once at creation.
    _checkedC2.setEnabled(isCheckBoxC2Enable());
    _checkedC2.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Selecting C2 clears C1 and C3.
        _checkedC2.setSelection(_checkedC2.getSelection());
        // deselect the other option checkboxes
        _checkedC3.setSelection(false);
        _checkedC1.setSelection(false);
      }
    });

  }

  /**
   * Return common filter
   * 
   */
  protected abstract ErrFilter[] getErrFilter();

  /**
   * Return whether check box C3 is enabled
   * 
   */
  protected abstract boolean isCheckBoxC3Enable();

  /**
   * Return whether check box C2 is enabled
   * 
   */
  protected abstract boolean isCheckBoxC2Enable();

  /*
   * Help context id of the page
   */
  protected String getContextId() {
    // Subclasses can override this to point the page at another help context.
    return "com.ibm.pdp.doc.cshelp.GEO";
  }
}
