/*
 * Collects the source macro file and the destination repository for the dispatch wizard.
 * createControl builds a three-column form with a text field, a browse button, and a repository
 * combo filled from DispatchMacros.findLocationsAndAllProjectPacmacroPaths. Modify listeners copy
 * each widget's text into a field, so the getters return those copies rather than reading widgets.
 * For the combo, the listener also asks DispatchMacros for the repository's library and macro
 * package paths. Completion is rechecked after each edit and needs both widgets to hold non-empty
 * text.
 */
package com.ibm.pdp.macro.pacbase.wizard.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.pacbase.DispatchMacros;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for selecting the source file and destination repository
 * 
 */

public class DispatchMacrosPage extends WizardPage {

  /**
   * Source file widget; the modify listener copies its text into _fromFile, which getFromFile
   * returns.
   */
  private Text _txtFromFile;
  private String _fromFile;

  private Button _pbBrowse;

  /**
   * Repository combo; its text is mirrored into _toRepository the same way for getToRepository.
   */
  private Combo _cbbToRepository;
  private String _toRepository;

  /**
   * Filled with project macro paths by findLocationsAndAllProjectPacmacroPaths when the control is
   * built.
   */
  private ArrayList<IPath> alProjectPacmacroPaths = new ArrayList<IPath>();
  /**
   * These two lists are passed to findLibrairiesAndMacrosPackages on every combo change and
   * returned as they are by getLibraryPaths and getMacroPaths.
   */
  private ArrayList<IPath> alPackagePaclibraryPaths = new ArrayList<IPath>();
  private ArrayList<IPath> alPackagePacMacroPaths = new ArrayList<IPath>();

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * @param pageName
   */
  public DispatchMacrosPage(String pageName, List availableFolders) {
    super(pageName);

    setTitle(PdpMacroPacbaseLabels.WIZARD_PAGE_TITLE);
    setDescription(PdpMacroPacbaseLabels.WIZARD_PAGE_DESCRIPTION);

  }

  /**
   * @see IDialogPage#createControl
   */
  public void createControl(Composite parent) {
    // ----main composite with 3 columns
    Composite composite = PTWidgetTool.createComposite(parent, 3, false);
    setHelp(composite);

    // ----From Macro File-----------------------------

    PTWidgetTool.createLabel(composite, PdpMacroPacbaseLabels._FROM_FILE);
    _txtFromFile = PTWidgetTool.createTextField(composite, false, false);

    _txtFromFile.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // Keeps the field in step with the widget and refreshes the Finish state after every
        // keystroke or setText.
        _fromFile = _txtFromFile.getText();
        setPageComplete(isPageComplete());

      }
    });

    // ------Button browse----------

    String pbLabel = PdpMacroPacbaseLabels._BROWSE;
    _pbBrowse = PTWidgetTool.createPushButton(composite, pbLabel, true);
    _pbBrowse.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // A single '*' filter lets any file be chosen.
        String extension = "*"; //$NON-NLS-1$

        String[] extensions = new String[] { extension };

        FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL | SWT.OPEN);
        dialog.setFilterExtensions(extensions);
        String fileName = dialog.open();

        // open returns null on cancel, leaving the field unchanged; otherwise setText fires the
        // modify listener above, which updates _fromFile and completion.
        if (fileName != null) {
          _txtFromFile.setText(fileName);
        }
      }
    });

    PTWidgetTool.createLabel(composite, PdpMacroPacbaseLabels._TO_REPOSITORY);
    _cbbToRepository = PTWidgetTool.createDropDownCombo(composite);
    _cbbToRepository.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        _toRepository = _cbbToRepository.getText();
        // Runs with the new combo text on each change, typed or selected; what ends up in the two
        // lists is decided by DispatchMacros.
        DispatchMacros.findLibrairiesAndMacrosPackages(_cbbToRepository.getText(), alPackagePaclibraryPaths,
            alPackagePacMacroPaths);
        setPageComplete(isPageComplete());
      }
    });

    // Starts the page with no error or information message.
    setErrorMessage(null);
    setMessage(null);

    ArrayList<String> _locations = new ArrayList<String>();
    DispatchMacros.findLocationsAndAllProjectPacmacroPaths(_locations, alProjectPacmacroPaths);
    _cbbToRepository.setItems(_locations.toArray(new String[_locations.size()]));
    // With exactly one location it is preselected, so the user has nothing to choose.
    if (_locations.size() == 1) {
      _cbbToRepository.select(0);
    }

    // Registers the composite as this page's control for the wizard.
    setControl(composite);
  }

  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Dispatch_macros"; //$NON-NLS-1$
  }

  /**
   * @return String
   */
  public String getFromFile() {
    return _fromFile;
  }

  public ArrayList<IPath> getLibraryPaths() {
    return alPackagePaclibraryPaths;
  }

  public ArrayList<IPath> getMacroPaths() {
    return alPackagePacMacroPaths;
  }

  /**
   * @return String
   */
  public String getToRepository() {
    return _toRepository;
  }

  /**
   * Checks the widgets' current text rather than the mirrored fields: an empty file name or empty
   * repository keeps the page incomplete, and any earlier error message is cleared first.
   */
  public boolean isPageComplete() {
    setErrorMessage(null);

    String fileName = _txtFromFile.getText();
    if (fileName == null || fileName.isEmpty()) {
      return false;
    }
    String pacKage = _cbbToRepository.getText();
    if (pacKage == null || pacKage.isEmpty()) {
      return false;
    }
    return true;
  }

  /**
   * Sets the context help on the composite
   */
  public void setHelp(Composite composite) {

    // Binds the id from getContextId to the composite so the help key opens that topic.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
  }
}
