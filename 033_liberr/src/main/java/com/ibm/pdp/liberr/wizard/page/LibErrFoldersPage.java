/*
 * Wizard page where the user checks design elements in a tree, picks a destination text file, and
 * optionally names an existing label-error file. It also offers a French or English label language
 * and a C1 or C2 generation option. createControl builds the widget groups, seeds the tree from
 * the workbench selection, and derives a default destination from the checked elements; if any
 * checked element's markers exceed level 1, it clears the checks. isPageComplete gates the wizard.
 * Tree check changes, the None button and edits in either text field all recompute completion
 * through it, while Select all marks the page complete directly.
 */
package com.ibm.pdp.liberr.wizard.page;

import com.ibm.icu.text.MessageFormat;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.liberr.nls.LibErrLabels;
import com.ibm.pdp.liberr.provider.LibErrGenerateContentProvider;
import com.ibm.pdp.liberr.provider.LibErrGenerateLabelProvider;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * 
 * Class to choose source folders and destination
 * 
 */
public class LibErrFoldersPage extends WizardPage
{

  /**
   * Tree to select source directories
   */
  public ContainerCheckedTreeViewer _cbtvElements;

  /**
   * Destination file
   */
  public Text _txtDestination;

  /**
   * Specific label error file
   */
  public Text _txtLabelErrorFile;

  /**
   * languages supported for error labels
   * First french
   */
  public Button _checkedLangFR;

  /**
   * Second English
   */
  public Button _checkedLangEN;

  /**
   * C1 option
   */
  public Button _checkedC1;

  /**
   * C2 option
   */
  public Button _checkedC2;

  /**
   * Push buttons
   * "Select all" button
   */
  private Button _pbAll;

  /**
   * "None" button
   */
  private Button _pbNone;

  /**
   * Browse button
   */
  private Button _pbBrowse;
  /**
   * available folders
   */
  private List<?> _availableFolders = null;
  /**
   * COFIC
   */
  private String _COFIC;
  /**
   * available file extension
   */
  private static final String _EXTENSION = "*.txt";
  /**
   * available file extension
   */
  private static final String _EXTENSIONALL = "*.*";

  /**
   * Input locations of the tree
   */
  protected List<IPTLocation> _elements = new ArrayList<>();

  /**
   * The folder list is only stored here; createFolderGroup hands it to the tree's content provider
   * when createControl runs.
   */
  public LibErrFoldersPage(String pageName, List<?> availableFolders)
  {
    super(pageName);
    _availableFolders = availableFolders;
    setTitle(LibErrLabels.WIZARD_PAGE_TITLE);
    setDescription(LibErrLabels.WIZARD_PAGE_DESCRIPTION);
  }

  /**
   * {@inheritDoc}
   */
  public void createControl(Composite parent)
  {
    // Ties the page to the help context returned by getContextId.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
    Composite composite = PTWidgetTool.createComposite(parent, 1, false);

    // The groups must be built in this order before the code below, which reads _cbtvElements and
    // writes _txtDestination. Writing _txtDestination fires isPageComplete, which reads
    // _txtLabelErrorFile, so both text fields must already exist.
    createFolderGroup(composite);
    createDestinationGroup(composite);
    createSpecificErrorlabelGroup(composite);
    createLangageErrorlabelGroup(composite);
    createOptionGenerationGroup(composite);
    setErrorMessage(null);
    setMessage(null);
    // With no selected location the tree input is never set, so the tree stays empty and the
    // destination stays blank.
    IPTLocation selectedLocation = PTViewService.getSelectedLocation();
    if (selectedLocation != null)
    {
      // The tree's only root is the selected location, shown expanded three levels deep.
      _elements.add(selectedLocation);
      _cbtvElements.setInput(_elements);
      _cbtvElements.expandToLevel(3);
      // Each object in the current workbench selection is checked and expanded.
      // ContainerCheckedTreeViewer carries a check down to children and shows parents as checked
      // or grayed.
      Iterator<?> iterator = PTViewService.getSelection().iterator();
      while (iterator.hasNext())
      {
        Object obj = iterator.next();
        _cbtvElements.setChecked(obj,true);
        _cbtvElements.setExpandedState(obj,true);
      }
    }
    // maxError keeps the highest marker level of the checked elements. The destination is
    // overwritten on each pass of the loop, so the last checked element that holds a document gives it.
    int maxError = 0;
    Object duSelected = null;
    String nameDU = "";
    String project = "";

    // The checked list can include containers as well as leaves; only IPTElement entries feed the
    // marker check and the destination.
    Object[] allDU = _cbtvElements.getCheckedElements();
    for (int i = 0; i < allDU.length; i++)
    {
      Object curr = allDU[i];
      if (curr instanceof IPTElement)
      {
        duSelected = ((IPTElement) curr).getDocument();
        nameDU = ((Document) duSelected).getName();
        project = ((Document) duSelected).getProject();
        String _package = ((Document) duSelected).getPackage();
        // The model resource is resolved from the element's path; only DataUnit and DataAggregate
        // resources have their markers checked.
        RadicalEntity objDU = PTModelService.getResource(((IPTElement) curr).getPath());

        if (objDU instanceof DataUnit)
        {
          DataUnit du = (DataUnit) objDU;
          List<String> paths = PTNature.getPaths(project);
          maxError = Math.max(maxError, PTModelService.checkMarkers(du, false, paths));
        }
        if (objDU instanceof DataAggregate)
        {
          DataAggregate da = (DataAggregate) objDU;
          List<String> paths = PTNature.getPaths(project);
          maxError = Math.max(maxError, PTModelService.checkMarkers(da, false, paths));
        }
        // The document name becomes the base name of the generated file.
        _COFIC = nameDU;
        String designFolder = PdpPathService.getRppRootFolder(project);
        String destination = "";
        // Example: project "P", design folder "D", package "a.b" and name "X" give the workspace
        // file "/P/D/a/b/X.txt", turned into its file-system path. _EXTENSION.substring(1) yields
        // ".txt".
        if (_package.length() > 0)
        {
          destination = ResourcesPlugin.getWorkspace().getRoot().
              getFile(new Path("/" + project + "/" + designFolder + "/" + _package.replace(".", "/") + "/" + _COFIC + _EXTENSION.substring(1))).
              getLocation().toOSString();
        }
        else
        {
          // With an empty package the file sits directly in the design folder, for example
          // "/P/D/X.txt".
          destination = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/" + project + "/" + designFolder + "/" + _COFIC + _EXTENSION.substring(1))).getLocation().
              toOSString();
        }
        // setText fires the destination modify listener, so completion is recomputed for each
        // checked element.
        _txtDestination.setText(destination);
      }
    }

    // A marker level above 1 shows an error naming the last checked document, and the elements are
    // unchecked so that the page cannot complete on them.
    if (maxError > 1)
    {
      // Display.getCurrent returns the display of the calling UI thread, whose active shell
      // parents the error dialog.
      Display display = Display.getCurrent();
      Shell shell = display.getActiveShell();
      String mess = MessageFormat.format(LibErrLabels.ERROR_MESS, nameDU);
      PdpTool.error(shell, LibErrLabels.ERROR_WINDOW_TITLE, mess);
      _cbtvElements.setCheckedElements(new Object[0]);
    }

    // The page control is always set, since the wizard requires a control for every page.
    setControl(composite);
  }

  /**
   * Create directory tree group
   */
  protected void createFolderGroup(Composite parent)
  {
    // Group creation
    Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels.GENERATE_PAGE_HEADER);
    // The group's layout data is cast to GridData, so createGroup is expected to supply GridData
    // here.
    GridData gridData = (GridData) group.getLayoutData();
    gridData.grabExcessVerticalSpace = true;

    Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
    gridData = (GridData) tablePane.getLayoutData();
    gridData.grabExcessVerticalSpace = true;

    // Tree
    _cbtvElements = new ContainerCheckedTreeViewer(tablePane, 2176);
    // The tree fills its cell in both directions with a preferred size of 300 by 300.
    gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    gridData.widthHint = 300;
    gridData.heightHint = 300;
    _cbtvElements.getTree().setLayoutData(gridData);

    // The content provider is built from the folder list given to the constructor.
    LibErrGenerateContentProvider contentProvider = new LibErrGenerateContentProvider(_availableFolders);
    _cbtvElements.setContentProvider(contentProvider);
    _cbtvElements.setLabelProvider(new LibErrGenerateLabelProvider());
    _cbtvElements.addCheckStateListener(

    new ICheckStateListener()
      {
        public void checkStateChanged(CheckStateChangedEvent e)
        {
          // Each user check change recomputes completion, which can also set or clear the page
          // error message.
          setPageComplete(isPageComplete());
        }
      });

    // Buttons
    Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
    buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

    _pbAll = PTWidgetTool.createPushButton(buttonPane, LibErrLabels.SELECT_ALL,true);
    _pbAll.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // Checks the root locations of the tree input, and the container viewer carries the
          // check down to their children. Completion is then set to true directly, without the
          // destination and label-file tests in isPageComplete.
          if (_elements != null)
          {
            _cbtvElements.setCheckedElements(_elements.toArray());
            _cbtvElements.refresh();
            setPageComplete(true);
          }
        }
      });

    _pbNone = PTWidgetTool.createPushButton(buttonPane, LibErrLabels.NONE,true);
    _pbNone.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // Clearing every check always makes the page incomplete.
          _cbtvElements.setCheckedElements(new Object[] {});
          _cbtvElements.refresh();
          setPageComplete(false);
        }
      });
  }

  /**
   * create the option generation group
   * @param parent
   */
  private void createOptionGenerationGroup(Composite parent)
  {
    // Three-column group holding the two generation options.
    Group group = PTWidgetTool.createGroup(parent, 3, LibErrLabels._OPTION_GENERATION);
    _checkedC1 = PTWidgetTool.createCheckBox(group, LibErrLabels._C1_LABEL);
    _checkedC1.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, true, true));
    // C1 starts checked and C2 unchecked.
    _checkedC1.setSelection(true);
    _checkedC1.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
           // Re-applies this box's own state and clears C2, so at most one option is checked.
           // Unchecking C1 leaves both options clear.
           _checkedC1.setSelection(_checkedC1.getSelection());
            _checkedC2.setSelection(false);
        }
      });

    _checkedC2 = PTWidgetTool.createCheckBox(group, LibErrLabels._C2_LABEL);
    _checkedC2.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, true, true));
    // C2 is enabled but starts unchecked; its listener mirrors C1's, so checking C2 clears C1.
    _checkedC2.setEnabled(true);
    _checkedC2.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          _checkedC2.setSelection(_checkedC2.getSelection());
          _checkedC1.setSelection(false); 
        }
      });
  }

  /**
   * {@inheritDoc}
   * Define if the current page is complete
   */
  public boolean isPageComplete()
  {
    // Rules in order: at least one checked element, a non-empty destination, then an optional
    // label-error file. Only a failing label file sets an error message; the other failures leave
    // any existing message as it is.
    if (_cbtvElements.getCheckedElements().length == 0)
    {
      return false;
    }
    String destination = _txtDestination.getText();
    if (destination == null || destination.equals(""))
    {
      return false;
    }
    
    //check if the file label error exists
    String labelError = _txtLabelErrorFile.getText();
    // Blank or whitespace-only text means no specific file. A non-blank path is tested without
    // trimming; for example, an existing directory fails with NON_EXISTED_SPECIFIC_FILE.
    if(labelError.trim().length() > 0)
    {
      File specifLabelErrorF = new File(labelError);
      if(!specifLabelErrorF.exists() || specifLabelErrorF.isDirectory())
      {
        this.setErrorMessage(LibErrLabels.NON_EXISTED_SPECIFIC_FILE);
        return false;
      }
    }
    
    // Clears any message left by an earlier failed label-file check.
    setErrorMessage(null);
    return true;
  }

  /**
   * Create destination file group
   */
  private void createDestinationGroup(Composite parent)
  {
    Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels._DESTINATION_FILE);
    // Destination path field; it is filled with a default in createControl or through the Browse
    // button.
    _txtDestination = PTWidgetTool.createTextField(group, false,false);
    _txtDestination.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent e)
        {
          setPageComplete(isPageComplete());
        }
      });

    // _pbBrowse is assigned here and reassigned in createSpecificErrorlabelGroup, so the field
    // ends up holding the second Browse button.
    _pbBrowse = PTWidgetTool.createPushButton(group, LibErrLabels._BROWSE,true);
    _pbBrowse.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          String[] extensions = {_EXTENSION};
          // A save dialog filtered on "*.txt" lets the user name a file that does not exist yet.
          FileDialog dialog = new FileDialog(getShell(), SWT.SAVE | SWT.PRIMARY_MODAL);
          dialog.setFilterExtensions(extensions);
          // open returns null when the dialog is cancelled, leaving the field unchanged.
          String destination = dialog.open();
          
       
          {
            if (destination != null)
            {
              // append ".txt" when missing
              if (!destination.endsWith(_EXTENSION.substring(1)))
              { 
                destination += _EXTENSION.substring(1);
              }
              // Setting the text fires the modify listener, which recomputes completion.
              _txtDestination.setText(destination);
            }
          }
				
        }
      });
  }

  /**
   * Create specific error label group
   */
  private void createSpecificErrorlabelGroup(Composite parent)
  {
    Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels._SPECIFIC_FILE);
    _txtLabelErrorFile = PTWidgetTool.createTextField(group, false,false);
    _txtLabelErrorFile.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent e)
        {
          setPageComplete(isPageComplete());
        }
      });

    // Overwrites the earlier Browse button reference held in _pbBrowse.
    _pbBrowse = PTWidgetTool.createPushButton(group, LibErrLabels._BROWSE,true);
    _pbBrowse.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          String[] extensions = {_EXTENSIONALL};
          // The file dialog is filtered on "*.*", so any file type can be chosen.
          FileDialog dialog = new FileDialog(getShell(), 36864);
          dialog.setFilterExtensions(extensions);
          String destination = dialog.open();
          if (destination != null)
          {
            // The chosen path triggers the modify listener, so isPageComplete verifies that the
            // file exists and is not a directory.
            _txtLabelErrorFile.setText(destination);
          }
        }
      });
  }

  /**
   * Create error label language group
   * @param parent
   */
  private void createLangageErrorlabelGroup(Composite parent)
  {
    Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels._SPECIFIC_LANGAGE);
    // French and English behave like the generation options: checking one clears the other, and
    // unchecking leaves neither checked.
    _checkedLangFR = PTWidgetTool.createCheckBox(group, LibErrLabels._FR_LABEL);
    _checkedLangFR.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, true, true));
    _checkedLangFR.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
           _checkedLangFR.setSelection(_checkedLangFR.getSelection());
           _checkedLangEN.setSelection(false);
        }
      });

    _checkedLangEN = PTWidgetTool.createCheckBox(group, LibErrLabels._EN_LABEL);
    _checkedLangEN.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, true, true));
    // English is the default label language.
    _checkedLangEN.setSelection(true);
    _checkedLangEN.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          _checkedLangEN.setSelection(_checkedLangEN.getSelection());
          _checkedLangFR.setSelection(false); 
        }
      });
  }
  
  /**
   * {@inheritDoc}
   */
  protected String getContextId()
  {
    // The help context id that createControl attaches to the page.
    return "com.ibm.pdp.doc.cshelp.Error_labels";
  }

}
