/*
 * Lets the user pick the volume's output format (XML or HTML) and its target: a folder and file
 * name inside the workspace, or a file path outside it. createControl builds the widgets, then
 * setupData fills a new PacVolumePattern from the stored preference node and pushes those values
 * into the widgets. From then on the modify and selection listeners copy each edit back into that
 * pattern, and refresh enables the widgets of the chosen target and validates the page. getPattern
 * exposes the live pattern, and updatePreferences writes it back under the same keys setupData
 * reads.
 */
package com.ibm.pdp.pac.volume.wizard.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.pac.publishing.plugin.IPacVolumePreferences;
import com.ibm.pdp.pac.publishing.provider.PacResourceContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacResourceLabelProvider;
import com.ibm.pdp.pac.volume.pattern.PacVolumePattern;
import com.ibm.pdp.pac.volume.wizard.PacVolumeWizardLabel;
import com.ibm.pdp.pdppath.nature.PDPPathNature;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class PacVolumeOutputWizardPage
    extends PTWizardPage
    implements IPacVolumePreferences {

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n(C) Copyright IBM Corp. 2014, 2024.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * File dialog filter patterns; the browse handler also drops the leading '*' to get the suffix
   * to append, so "*.xml" gives ".xml".
   */
  private static final String _XML_EXTENSION = "*.xml"; //$NON-NLS-1$

  private static final String _HTML_EXTENSION = "*.html"; //$NON-NLS-1$

  private static final String _ALL_EXTENSION = "*.*"; //$NON-NLS-1$

  /** XML button */
  private Button _rdbXML;

  /** HTML button */
  private Button _rdbHTML;

  /** File local button */
  private Button _rdbFileLocal;

  /** File local folder text field */
  private Text _txtFileLocalFolder;

  /** File local folder resource viewer */
  private TreeViewer _trvViewerFile;

  /** File local name text field */
  private Text _txtFileLocalName;

  /** External file button */
  private Button _rdbFileExternal;

  /** External file name text field */
  private Text _txtFileExternalName;

  /** Browse push button */
  private Button _pbFileBrowse;

  /** Volume pattern */
  private PacVolumePattern _pattern;

  /**
   * Constructor
   * 
   * @param pageName
   */
  public PacVolumeOutputWizardPage(String pageName) {
    super(pageName);
    setTitle(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._VOLUME_OUTPUT_PAGE_TITLE));
    setDescription(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._VOLUME_OUTPUT_PAGE_DESC));
    // setupData reads from this instance-scope node and updatePreferences writes to it, so the
    // page's choices carry over to the next time the wizard is opened.
    _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.pac.publishing"); //$NON-NLS-1$
  }

  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Volume_Gen";
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent) {

    // Create page
    Composite composite = PTWidgetTool.createComposite(parent, 1, false);
    // Fills the width but keeps the natural height.
    GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
    composite.setLayoutData(gridData);
    setHelp(composite);
    createFormatGroup(composite);
    createFileGroup(composite);
    setErrorMessage(null);
    setMessage(null);
    // Must come after both groups are built, because it sets selections and texts on their
    // widgets; setting a text fires handleModifyText, which writes into the pattern that setupData
    // creates first.
    setupData();
    setControl(composite);
  }

  /**
   * Create Output Format group
   * 
   * @param parent
   */
  private void createFormatGroup(Composite parent) {

    String label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._VOLUME_FORMAT_GROUP);
    Group group = PTWidgetTool.createGroup(parent, 2, label);

    label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._OUTPUT_XML);
    // XML starts selected, but setupData then overrides both format buttons from the preferences.
    _rdbXML = PTWidgetTool.createRadioButton(group, label, true);
    _rdbXML.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
    addSelectionListener(_rdbXML);

    label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._OUTPUT_HTML);
    _rdbHTML = PTWidgetTool.createRadioButton(group, label, false);
    _rdbHTML.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
    addSelectionListener(_rdbHTML);
  }

  /**
   * Create Output File group
   * 
   * @param parent
   */
  private void createFileGroup(Composite parent) {

    String label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._VOLUME_OUTPUT_GROUP);
    Group group = PTWidgetTool.createGroup(parent, 2, label);
    group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // Local file
    label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._LOCAL_OUTPUT);
    // The radio button spans both columns of the group.
    _rdbFileLocal = PTWidgetTool.createRadioButton(group, label, true, 2);
    addSelectionListener(_rdbFileLocal);
    _txtFileLocalFolder = PTWidgetTool.createTextField(group, false, false, 2);
    addModifyListener(_txtFileLocalFolder);
    _trvViewerFile = PTWidgetTool.createTreeViewer(group, true);
    _trvViewerFile.setUseHashlookup(true);
    _trvViewerFile.setContentProvider(new PacResourceContentProvider());
    _trvViewerFile.setLabelProvider(new PacResourceLabelProvider());
    // Picking a single resource in the tree copies its workspace path into the folder field; a
    // multiple or empty selection leaves the field unchanged.
    _trvViewerFile.addSelectionChangedListener(new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        if (selection.size() == 1) {
          IResource resource = (IResource) selection.getFirstElement();
          // Drops the leading slash of the full path, e.g. "/proj/out" becomes "proj/out". Setting
          // the text fires the modify listener, which stores the folder and revalidates the page.
          String resourceName = resource.getFullPath().toString().substring(1);
          _txtFileLocalFolder.setText(resourceName);
        }
      }
    });
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // The tree spans both columns, and the 200 by 200 hints set its initial size.
    gridData.horizontalSpan = 2;
    gridData.widthHint = 200;
    gridData.heightHint = 200;
    _trvViewerFile.getControl().setLayoutData(gridData);
    label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._OUTPUT_FILE);
    PTWidgetTool.createLabel(group, label);
    _txtFileLocalName = PTWidgetTool.createTextField(group, false, false);
    addModifyListener(_txtFileLocalName);

    // External file
    label = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._EXTERNAL_FILE_OUTPUT);
    _rdbFileExternal = PTWidgetTool.createRadioButton(group, label, false, 2);
    addSelectionListener(_rdbFileExternal);
    // Inner two-column pane spanning the group, so the external path field and the Browse button
    // sit on one row.
    Composite externalPane = PTWidgetTool.createComposite(group, 2, 2, false);
    _txtFileExternalName = PTWidgetTool.createTextField(externalPane, false, false);
    addModifyListener(_txtFileExternalName);
    String pbLabel = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._BROWSE);
    _pbFileBrowse = PTWidgetTool.createPushButton(externalPane, pbLabel, true);
    addSelectionListener(_pbFileBrowse);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.pdp.explorer.wizard.page.PTWizardPage#handleModifyText(org.eclipse
   * .swt.events.ModifyEvent)
   */
  protected void handleModifyText(ModifyEvent e) {

    // Only the three path fields are handled; each value is stored trimmed, and completeness is
    // then recomputed.
    if (e.widget == _txtFileLocalFolder || e.widget == _txtFileLocalName || e.widget == _txtFileExternalName) {
      if (e.widget == _txtFileLocalFolder) {
        _pattern._fileLocalFolder = _txtFileLocalFolder.getText().trim();
      }
      else if (e.widget == _txtFileLocalName) {
        _pattern._fileLocalName = _txtFileLocalName.getText().trim();
      }
      else if (e.widget == _txtFileExternalName) {
        _pattern._fileExternalName = _txtFileExternalName.getText().trim();
      }
      setPageComplete(isPageComplete());
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#handleButtonSelected
   * (org.eclipse.swt.events.SelectionEvent)
   */
  protected void handleButtonSelected(SelectionEvent e) {

    // Output format buttons
    if (e.widget == _rdbXML || e.widget == _rdbHTML) {
      // Reads the button states rather than the event widget, because a radio change also fires a
      // selection event for the button being deselected; whichever button is now selected decides
      // the format.
      if (_rdbXML.getSelection()) {
        _pattern._outputFormat = PacVolumePattern.OutputFormat._XML;
      }
      else if (_rdbHTML.getSelection()) {
        _pattern._outputFormat = PacVolumePattern.OutputFormat._HTML;
      }
      refresh();
    }
    else if (e.widget == _rdbFileLocal || e.widget == _rdbFileExternal) {
      // Any state other than local selected is treated as the external target.
      if (_rdbFileLocal.getSelection()) {
        _pattern._outputTarget = PacVolumePattern.OutputTarget._LOCAL;
      }
      else {
        _pattern._outputTarget = PacVolumePattern.OutputTarget._EXTERNAL;
      }
      refresh();
    }
    else if (e.widget == _pbFileBrowse) {
      // The filter follows the chosen format and falls back to all files when neither format
      // button is selected.
      String extension = _ALL_EXTENSION;
      if (_rdbXML.getSelection()) {
        extension = _XML_EXTENSION;
      }
      else if (_rdbHTML.getSelection()) {
        extension = _HTML_EXTENSION;
      }
      // SAVE style lets the user type a file that does not exist yet.
      FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL | SWT.SAVE);
      dialog.setFilterExtensions(new String[] { extension });
      String fileName = dialog.open();
      if (fileName != null && fileName.length() > 0) {
        // Adds the suffix when it is missing, e.g. "C:/out/vol" with HTML selected becomes
        // "C:/out/vol.html".
        if (!fileName.endsWith(extension.substring(1))) {
          fileName = fileName + extension.substring(1);
        }
        // Setting the text fires the modify listener, which stores the path in the pattern.
        _txtFileExternalName.setText(fileName);
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#isPageComplete()
   */
  public boolean isPageComplete() {

    // An empty message means the page is valid; each check runs only while no earlier check has
    // set a message.
    String message = ""; //$NON-NLS-1$

    // For a local target the folder must be non-empty and exist in the workspace, and only then is
    // the file name required to be non-empty.
    if (_rdbFileLocal.getSelection()) {
      String folder = _txtFileLocalFolder.getText();
      if (folder.length() > 0) {
        IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
        IResource resource = workspaceRoot.findMember(folder);
        if (resource == null) {
          message = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._OUTPUT_CONTAINER_NOT_EXIST);
        }
      }
      else {
        message = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._NO_OUTPUT_FOLDER);
      }
      if (message.length() == 0) {
        String file = _txtFileLocalName.getText();
        if (file.length() == 0) {
          message = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._NO_OUTPUT_FILE);
        }
      }
    }
    else if (_rdbFileExternal.getSelection()) {
      // For an external target only a non-empty path is required; the file's existence is not
      // checked.
      String file = _txtFileExternalName.getText();
      if (file.length() == 0) {
        message = PacVolumeWizardLabel.getString(PacVolumeWizardLabel._NO_OUTPUT_FILE);
      }
    }

    // Besides returning the result, this sets or clears the page error message, so each call from
    // refresh or a listener also updates what the user sees.
    if (message.length() > 0) {
      setErrorMessage(message);
      return false;
    }
    setErrorMessage(null);
    return true;
  }

  /**
   * Setup data
   */
  private void setupData() {

    // Set data
    _pattern = new PacVolumePattern();
    // With no stored value, the format defaults to XML and the target to external; a stored value
    // must name an enum constant for valueOf to accept it.
    _pattern._outputFormat = PacVolumePattern.OutputFormat.valueOf(_prefs.get("_PREF_VOLUME_FORMAT", //$NON-NLS-1$
        PacVolumePattern.OutputFormat._XML.toString()));
    _pattern._outputTarget = PacVolumePattern.OutputTarget.valueOf(_prefs.get("_PREF_VOLUME_TARGET", //$NON-NLS-1$
        PacVolumePattern.OutputTarget._EXTERNAL.toString()));
    // The three paths default to empty strings, which makes isPageComplete report a missing folder
    // or file until the user fills them in.
    _pattern._fileLocalFolder = _prefs.get("_PREF_VOLUME_FILE_LOCAL_FOLDER", ""); //$NON-NLS-1$ //$NON-NLS-2$
    _pattern._fileLocalName = _prefs.get("_PREF_VOLUME_FILE_LOCAL_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
    _pattern._fileExternalName = _prefs.get("_PREF_VOLUME_FILE_EXTERNAL_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$

    // Radio buttons
    _rdbXML.setSelection(_pattern._outputFormat == PacVolumePattern.OutputFormat._XML);
    _rdbHTML.setSelection(_pattern._outputFormat == PacVolumePattern.OutputFormat._HTML);
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    // Collects the projects that become the tree's input further down.
    List<IProject> projects = new ArrayList<IProject>();
    for (IProject project : workspaceRoot.getProjects()) {
      // Keep only projects without a PDP path nature
      if (PDPPathNature.getNature(project.getName()) == null) {
        projects.add(project);
      }
    }
    // The target buttons are set from the pattern; refresh at the end then enables the matching
    // widgets.
    _rdbFileLocal.setSelection(_pattern._outputTarget == PacVolumePattern.OutputTarget._LOCAL);
    _rdbFileExternal.setSelection(_pattern._outputTarget == PacVolumePattern.OutputTarget._EXTERNAL);

    // Text fields
    _txtFileLocalFolder.setText(_pattern._fileLocalFolder);
    _txtFileLocalName.setText(_pattern._fileLocalName);
    _txtFileExternalName.setText(_pattern._fileExternalName);

    // Tree viewer
    _trvViewerFile.setInput(projects);
    // Reselects the stored folder in the tree when it still exists; the tree's listener then
    // writes the same path back into the folder field.
    IResource resource = workspaceRoot.findMember(new Path(_txtFileLocalFolder.getText()));
    if (resource != null) {
      _trvViewerFile.setSelection(new StructuredSelection(resource));
    }
    // Runs once every widget holds its loaded value, so enablement and validation match the
    // restored state.
    refresh();
  }

  /**
   * Returns Volume pattern
   * 
   * @return the Volume pattern
   */
  public PacVolumePattern getPattern() {
    // Returns the same instance that the listeners keep updating, not a copy.
    return _pattern;
  }

  /**
   * Refresh page
   */
  public void refresh() {
    // Widgets
    _txtFileLocalFolder.setEnabled(_rdbFileLocal.getSelection());
    // Enables the tree's underlying control, since the viewer itself has no enabled state.
    _trvViewerFile.getControl().setEnabled(_rdbFileLocal.getSelection());
    _txtFileLocalName.setEnabled(_rdbFileLocal.getSelection());
    _txtFileExternalName.setEnabled(_rdbFileExternal.getSelection());
    _pbFileBrowse.setEnabled(_rdbFileExternal.getSelection());

    // Page complete
    setPageComplete(isPageComplete());
  }

  /**
   * Update preferences
   */
  public void updatePreferences() {
    // Writes under the keys setupData reads, storing the enums as their toString values; nothing
    // here flushes the node.
    _prefs.put("_PREF_VOLUME_FORMAT", _pattern._outputFormat.toString()); //$NON-NLS-1$
    _prefs.put("_PREF_VOLUME_TARGET", _pattern._outputTarget.toString()); //$NON-NLS-1$
    _prefs.put("_PREF_VOLUME_FILE_LOCAL_FOLDER", _pattern._fileLocalFolder); //$NON-NLS-1$
    _prefs.put("_PREF_VOLUME_FILE_LOCAL_NAME", _pattern._fileLocalName); //$NON-NLS-1$
    _prefs.put("_PREF_VOLUME_FILE_EXTERNAL_NAME", _pattern._fileExternalName); //$NON-NLS-1$
  }
}
