/*
 * Builds the wizard page where the user picks how publishing output is produced: serialize by
 * reference or not, XML, HTML or CSV format (HTML with a form or list layout), a single file or a
 * tree of files, and a workspace or external destination. createControl builds the widgets once;
 * each time the page is shown, setVisible binds it to the wizard's PacPublishingSession and
 * setupData copies that session into the widgets, first filling a new session from the
 * instance-scope preferences. After that, handleButtonSelected and handleModifyText find the
 * source widget by identity, write the change into the session and call refresh, which swaps the
 * page book pane, enables controls and revalidates. updatePreferences writes the session back
 * under the same keys setupData reads.
 */
package com.ibm.pdp.pac.publishing.wizard.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.plugin.IPacPublishingPreferences;
import com.ibm.pdp.pac.publishing.provider.PacResourceContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacResourceLabelProvider;
import com.ibm.pdp.pac.publishing.wizard.PacAbstractPublishWizard;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;
import com.ibm.pdp.pac.publishing.wizard.PacSchemaWizard;
import com.ibm.pdp.pdppath.nature.PDPPathNature;

import java.util.ArrayList;
import java.util.Date;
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
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.PageBook;

/**
 * Pac Publish Output wizard page
 */
public class PacPublishOutputWizardPage extends PTWizardPage implements IPacPublishingPreferences {
  static final public String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
                                         "5725-H03\n" + //$NON-NLS-1$
                                         "(C) Copyright Example Vendor 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  // Dynamic page book
  private static final int _OUTPUT_FILE     = 0;
  /**
   * Pane indexes into _panes: 0 is the file pane and 1 the folder pane; refresh uses them both as
   * a display mode and as the index of the pane to show.
   */
  private static final int _OUTPUT_FOLDER   = 1;
  /**
   * These match the combo item order set in createFormatGroup (form first, list second), so they
   * can be compared directly with getSelectionIndex.
   */
  private static final int _FORM            = 0;
  private static final int _LIST            = 1;
  // File extension for file browser.
  private static final String _XML_EXTENSION = "*.xml"; //$NON-NLS-1$
  /**
   * Filter patterns for the save dialog; the text after the leading star is also appended to a
   * chosen file name that does not already end with it.
   */
  private static final String _HTML_EXTENSION = "*.html"; //$NON-NLS-1$
  private static final String _CSV_EXTENSION = "*.csv"; //$NON-NLS-1$
  private static final String _ALL_EXTENSION = "*.*"; //$NON-NLS-1$

  // UI elements
  private Button                    _ckbSerializeRef;
  private Button                    _pbAdvanced;
  private Button                    _rdbXML;
  private Button                    _rdbHTML;
  private Combo                     _cbbLayout;
  private Button                    _rdbCSV;
  private Button                    _ckbManyFiles;
  private PageBook                  _pagebook;
  /**
   * Holds the two page book children built in createOutputGroup, in the order given by
   * _OUTPUT_FILE and _OUTPUT_FOLDER.
   */
  private Composite[]               _panes;
  /**
   * The file pane and the folder pane each have their own local/external radio pair;
   * handleButtonSelected keeps both pairs showing the same choice.
   */
  private Button                    _rdbFileLocal;
  private Text                      _txtFileLocalFolder;
  /**
   * Tree of workspace projects; selecting one resource copies its workspace path, without the
   * leading slash, into _txtFileLocalFolder.
   */
  private TreeViewer                _trvViewerFile;
  private Text                      _txtFileLocalName;
  private Button                    _rdbFileExternal;
  private Text                      _txtFileExternalName;
  private Button                    _pbFileBrowse;
  
  private Button                    _rdbFolderLocal;
  private Text                      _txtFolderLocalName;
  private TreeViewer                _trvViewerFolder;
  private Button                    _rdbFolderExternal;
  private Text                      _txtFolderExternalName;
  private Button                    _pbFolderBrowse;
  
  // Pac publishing session
  private PacPublishingSession _session;
  
  /**
   * Constructor
   * @param pageName
   */
  public PacPublishOutputWizardPage(String pageName) {
    super(pageName);
    setTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_OUTPUT_PAGE_TITLE));
    setDescription(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_OUTPUT_PAGE_DESC));
    // The instance-scope preference node of the publishing plug-in; setupData reads it to fill a
    // new session and updatePreferences writes it back.
    _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.pac.publishing"); //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
   */
  @Override
  protected String getContextId() {
    // Returned to the base page as the help context identifier for this page.
    return "com.ibm.pdp.doc.cshelp.publish_content"; //$NON-NLS-1$
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite parent)
   */
  @Override
  public void createControl(Composite parent) {
    Composite composite = PTWidgetTool.createComposite(parent, 1, false);
    GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
    composite.setLayoutData(gridData);
    setHelp(composite);

    // The three groups are stacked in this order in a one-column composite; every widget field is
    // assigned by these calls, so setupData and refresh must not run before createControl.
    createContentGroup(composite);
    createFormatGroup(composite);
    createOutputGroup(composite);
    
    // Starts with no message; validation messages appear once refresh calls isPageComplete.
    setErrorMessage(null);
    setMessage(null);
    setControl(composite);
  }
  
  /**
   * Create content group
   * @param parent
   */
  private void createContentGroup(Composite parent) {
    String grpLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_CONTENT_GROUP);
    Group group = PTWidgetTool.createGroup(parent, 2, grpLabel);
    GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
    group.setLayoutData(gridData);

    // serialize pac object by value or by ref
    _ckbSerializeRef = PTWidgetTool.createCheckButton(group, PacPublishWizardLabel.getString(PacPublishWizardLabel._SERIALIZE_REF));
    // handleButtonSelected copies this check state into the session's serialize-by-reference flag.
    addSelectionListener(_ckbSerializeRef);
    
    // advanced button for xml serialization configuration
    String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._ADVANCED);
    // Opens a separate schema wizard built on the same session object (see handleButtonSelected).
    _pbAdvanced = PTWidgetTool.createPushButton(group, pbLabel, true);
    _pbAdvanced.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
    addSelectionListener(_pbAdvanced);
  }

  /**
   * Create format group
   * @param parent
   */
  private void createFormatGroup(Composite parent) {
    String grpLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_FORMAT_GROUP);
    Group group = PTWidgetTool.createGroup(parent, 4, grpLabel);
    
    // output format radio buttons
    String rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_XML);
    // XML starts selected here, but setupData later sets all three format radios from the
    // session's output format.
    _rdbXML = PTWidgetTool.createRadioButton(group, rdbLabel, true);
    _rdbXML.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
    addSelectionListener(_rdbXML);
    rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_HTML);
    _rdbHTML = PTWidgetTool.createRadioButton(group, rdbLabel, false);
    _rdbHTML.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
    addSelectionListener(_rdbHTML);
    
    // output layout combo
    String form = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_FORM);
    String list = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_LIST);
    String[] layoutLabels = { form, list };
    // The combo gets its own adapter that calls handleButtonSelected directly, so layout changes
    // go through the same dispatch as the format radios.
    _cbbLayout = PTWidgetTool.createCombo(group);
    // Item order fixes the indices: 0 is form and 1 is list, as _FORM and _LIST expect.
    _cbbLayout.setItems(layoutLabels);
    _cbbLayout.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        handleButtonSelected(e);
      }
    });
    _cbbLayout.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
    
    rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_CSV);
    _rdbCSV = PTWidgetTool.createRadioButton(group, rdbLabel, false);
    _rdbCSV.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
    addSelectionListener(_rdbCSV);
  }
  
  /**
   * Create the output group.
   *
   * @param parent  the parent composite
   */
  private void createOutputGroup(Composite parent) {
    String grpLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_OUTPUT_GROUP);
    Group group = PTWidgetTool.createGroup(parent, 2, grpLabel);
    group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    
    // check box to create tree structured
    String rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._TREE_STRUCTURED_OUTPUT);
    // When checked, the session's output structure becomes folder and, in file display mode,
    // refresh shows the folder pane instead of the file pane.
    _ckbManyFiles = PTWidgetTool.createCheckBox(group, rdbLabel);
    _ckbManyFiles.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 2, 1));
    addSelectionListener(_ckbManyFiles);
    
    // Create page book view
    _pagebook = new PageBook(group, SWT.NULL);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.horizontalSpan = 2;
    // Size hints keep the tree viewers at a usable size inside the group.
    gridData.widthHint = 200;
    gridData.heightHint = 300;
    _pagebook.setLayoutData(gridData);

    // Create all panes.
    _panes = new Composite[2];
    _panes[0] = createFilePane(_pagebook);
    _panes[1] = createFolderPane(_pagebook);
  }

  /**
   * Create the file pane.
   *
   * @param parent  the parent composite
   * @return the created composite
   */
  private Composite createFilePane(Composite parent) {
    Composite composite = PTWidgetTool.createComposite(parent, 2, false);
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // local file output with tree viewer for project/directories choice
    String rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._LOCAL_OUTPUT);
    // Local starts selected within the pane until setupData applies the session's output target.
    _rdbFileLocal = PTWidgetTool.createRadioButton(composite, rdbLabel, true, 2);
    addSelectionListener(_rdbFileLocal);
    
    Composite localPane = PTWidgetTool.createComposite(composite, 2, 2, false);
    localPane.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    
    // Folder text spanning both columns above the tree; it is filled by the tree selection or
    // typed, and each change reaches the session through handleModifyText.
    _txtFileLocalFolder = PTWidgetTool.createTextField(localPane, false, false, 2);
    addModifyListener(_txtFileLocalFolder);
    
    _trvViewerFile = PTWidgetTool.createTreeViewer(localPane, true);
    // Lets the viewer map elements to tree items through a hash table, which helps the selection
    // by resource done in setupData.
    _trvViewerFile.setUseHashlookup(true);
    _trvViewerFile.setContentProvider(new PacResourceContentProvider());
    _trvViewerFile.setLabelProvider(new PacResourceLabelProvider());
    _trvViewerFile.addSelectionChangedListener(new ISelectionChangedListener() {
      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        // Only a single selection updates the text; with none or several selected the field keeps
        // its value.
        if (selection.size() == 1) {
          IResource resource = (IResource) selection.getFirstElement();
          // Full workspace paths start with a slash; dropping it turns /Proj/out into Proj/out,
          // the root-relative form isPageComplete passes to findMember.
          String resourceName = resource.getFullPath().toString().substring(1);
          _txtFileLocalFolder.setText(resourceName);
        }
      }
    });
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.horizontalSpan = 2;
    _trvViewerFile.getControl().setLayoutData(gridData);
    
    PTWidgetTool.createLabel(localPane, PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_FILE));
    _txtFileLocalName = PTWidgetTool.createTextField(localPane, false, false);
    addModifyListener(_txtFileLocalName);

    // external file output
    rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._EXTERNAL_FILE_OUTPUT);
    _rdbFileExternal = PTWidgetTool.createRadioButton(composite, rdbLabel, false, 2);
    addSelectionListener(_rdbFileExternal);
    
    Composite externalPane = PTWidgetTool.createComposite(composite, 2, 2, false);
    // External pane: a file path field and a Browse button side by side in two columns.
    _txtFileExternalName = PTWidgetTool.createTextField(externalPane, false, false);
    addModifyListener(_txtFileExternalName);

    String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._BROWSE);
    _pbFileBrowse = PTWidgetTool.createPushButton(externalPane, pbLabel, true);
    addSelectionListener(_pbFileBrowse);

    return composite;
  }

  /**
   * Create the folder pane.
   *
   * @param parent  the parent composite
   * @return the created composite
   */
  private Composite createFolderPane(Composite parent) {
    Composite composite = PTWidgetTool.createComposite(parent, 2, false);
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // local folder output with tree viewer choice
    String rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._LOCAL_OUTPUT);
    _rdbFolderLocal = PTWidgetTool.createRadioButton(composite, rdbLabel, true, 2);
    addSelectionListener(_rdbFolderLocal);
    
    Composite localPane = PTWidgetTool.createComposite(composite, 2, 2, false);
    localPane.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    
    // Folder text above the tree, filled by the tree selection or typed; changes reach the
    // session's folder local name.
    _txtFolderLocalName = PTWidgetTool.createTextField(localPane, false, false, 2);
    addModifyListener(_txtFolderLocalName);

    _trvViewerFolder = PTWidgetTool.createTreeViewer(localPane, true);
    _trvViewerFolder.setUseHashlookup(true);
    _trvViewerFolder.setContentProvider(new PacResourceContentProvider());
    _trvViewerFolder.setLabelProvider(new PacResourceLabelProvider());
    _trvViewerFolder.addSelectionChangedListener(new ISelectionChangedListener() {
      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        // As in the file pane, only a single selection copies the path, without its leading slash,
        // into the folder text.
        if (selection.size() == 1) {
          IResource resource = (IResource) selection.getFirstElement();
          String resourceName = resource.getFullPath().toString().substring(1);
          _txtFolderLocalName.setText(resourceName);
        }
      }
    });
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.horizontalSpan = 2;
    _trvViewerFolder.getControl().setLayoutData(gridData);

    // external folder output
    rdbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._EXTERNAL_FOLDER_OUTPUT);
    _rdbFolderExternal = PTWidgetTool.createRadioButton(composite, rdbLabel, false, 2);
    addSelectionListener(_rdbFolderExternal);

    Composite externalPane = PTWidgetTool.createComposite(composite, 2, 2, false);
    // External folder path field; the Browse button next to it fills it from a directory dialog.
    _txtFolderExternalName = PTWidgetTool.createTextField(externalPane, false, false);
    addModifyListener(_txtFolderExternalName);

    String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._BROWSE);
    _pbFolderBrowse = PTWidgetTool.createPushButton(externalPane, pbLabel, true);
    addSelectionListener(_pbFolderBrowse);

    return composite;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#handleModifyText(ModifyEvent)
   */
  @Override
  protected void handleModifyText(ModifyEvent e) {
    // Each text field writes its value into the matching session property and revalidates; fields
    // of the hidden pane are handled too, so the session keeps both file and folder settings.
    if ((e.widget == _txtFileLocalFolder) || (e.widget == _txtFileLocalName) || (e.widget == _txtFileExternalName)) {
      if (e.widget == _txtFileLocalFolder) {
        _session.setFileLocalFolder(_txtFileLocalFolder.getText());
      } else if (e.widget == _txtFileLocalName) {
        _session.setFileLocalName(_txtFileLocalName.getText());
      } else if (e.widget == _txtFileExternalName) {
        _session.setFileExternalName(_txtFileExternalName.getText());
      }
      // isPageComplete also sets or clears the error message, so this call updates both the Finish
      // state and the page header.
      setPageComplete(isPageComplete());
    } else if ((e.widget == _txtFolderLocalName) || (e.widget == _txtFolderExternalName)) {
      if (e.widget == _txtFolderLocalName) {
        _session.setFolderLocalName(_txtFolderLocalName.getText());
      } else if (e.widget == _txtFolderExternalName) {
        _session.setFolderExternalName(_txtFolderExternalName.getText());
      }
      setPageComplete(isPageComplete());
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#handleButtonSelected(SelectionEvent)
   */
  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    // Dispatch is by widget identity; the check box only toggles the session flag and needs no
    // refresh.
    if (e.widget == _ckbSerializeRef) {
      _session.setSerializeRef(_ckbSerializeRef.getSelection());
    } else if (e.widget == _pbAdvanced) {
      PacSchemaWizard wizard = new PacSchemaWizard(_session);
      WizardDialog dialog = new WizardDialog(getShell(), wizard);
      // open blocks until the schema wizard closes; it works on the same session instance this
      // page uses.
      dialog.open();
    } else if ((e.widget == _rdbXML) || (e.widget == _rdbHTML) || (e.widget == _rdbCSV)) {
      // The format comes from whichever radio is now selected, not from the widget that fired,
      // because radio buttons also send a selection event when they are deselected.
      if (_rdbXML.getSelection()) {
        _session.setOutputFormat(PacPublishingPattern.OutputFormat._XML);
      } else if (_rdbHTML.getSelection()) {
        // HTML needs the layout combo: index 0 gives form and 1 gives list; with no combo
        // selection (index -1) the format is left unchanged.
        if (_cbbLayout.getSelectionIndex() == 0) {
          _session.setOutputFormat(PacPublishingPattern.OutputFormat._HTML_FORM);
        } else if (_cbbLayout.getSelectionIndex() == 1){
          _session.setOutputFormat(PacPublishingPattern.OutputFormat._HTML_LIST);
        }
      } else if (_rdbCSV.getSelection()) {
        _session.setOutputFormat(PacPublishingPattern.OutputFormat._CSV);
      }
      refresh();
    } else if (e.widget == _cbbLayout) {
      // The combo only ever sets an HTML format; refresh keeps it enabled only while HTML is
      // selected.
      if (_cbbLayout.getSelectionIndex() == 0) {
        _session.setOutputFormat(PacPublishingPattern.OutputFormat._HTML_FORM);
      } else if (_cbbLayout.getSelectionIndex() == 1){
        _session.setOutputFormat(PacPublishingPattern.OutputFormat._HTML_LIST);
      }
      refresh();
    } else if (e.widget == _ckbManyFiles) {
      // Sets single file first and switches to folder only when checked, so an unchecked box
      // always maps to file.
      _session.setOutputStructure(PacPublishingPattern.OutputStructure._FILE);
      if (_ckbManyFiles.getSelection()) {
        _session.setOutputStructure(PacPublishingPattern.OutputStructure._FOLDER);
      }
      refresh();
    } else if ((e.widget == _rdbFileLocal) || (e.widget == _rdbFileExternal)) {
      if (_rdbFileLocal.getSelection()) {
        _session.setOutputTarget(PacPublishingPattern.OutputTarget._LOCAL);
      } else {
        _session.setOutputTarget(PacPublishingPattern.OutputTarget._EXTERNAL);
      }

      // Mirror the choice onto the folder pane's radios so both panes agree with the one session
      // target, whichever pane is shown later.
      _rdbFolderLocal.setSelection(_rdbFileLocal.getSelection());
      _rdbFolderExternal.setSelection(!_rdbFileLocal.getSelection());
      refresh();
    } else if ((e.widget == _rdbFolderLocal) || (e.widget == _rdbFolderExternal)) {
      if (_rdbFolderLocal.getSelection()) {
        _session.setOutputTarget(PacPublishingPattern.OutputTarget._LOCAL);
      } else {
        _session.setOutputTarget(PacPublishingPattern.OutputTarget._EXTERNAL);
      }

      _rdbFileLocal.setSelection(_rdbFolderLocal.getSelection());
      _rdbFileExternal.setSelection(!_rdbFolderLocal.getSelection());
      refresh();
    } else if (e.widget == _pbFileBrowse) {
      // Falls back to the all-files pattern when no format radio is selected.
      String extension = _ALL_EXTENSION;
      if (_rdbXML.getSelection()) {
        extension = _XML_EXTENSION;
      } else if (_rdbHTML.getSelection()) {
        extension = _HTML_EXTENSION;
      } else if (_rdbCSV.getSelection()) {
        extension = _CSV_EXTENSION;
      }
      // Save-style dialog filtered to the current format; open returns null when cancelled, which
      // the check below skips.
      FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL | SWT.SAVE);
      dialog.setFilterExtensions(new String[] { extension });
      String fileName = dialog.open();
      if ((fileName != null) && (fileName.length() > 0)) {
        // substring(1) drops the star, so for XML a chosen name report becomes report.xml while
        // report.xml is kept as is.
        if (!fileName.endsWith(extension.substring(1))) {
          fileName += extension.substring(1);
        }
        // Setting the text fires handleModifyText, which stores the name in the session and
        // revalidates.
        _txtFileExternalName.setText(fileName);
      }
    } else if (e.widget == _pbFolderBrowse) {
      // Directory chooser; a cancelled dialog (null) or empty result leaves the current folder
      // text untouched.
      DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.PRIMARY_MODAL | SWT.OPEN);
      String folderName = dialog.open();
      if ((folderName != null) && (folderName.length() > 0)) {
        _txtFolderExternalName.setText(folderName);
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
   */
  @Override
  public boolean isPageComplete() {
    // An empty message means valid; later checks only run while earlier ones passed, so the first
    // problem found is the one reported.
    String message = ""; //$NON-NLS-1$
    // Only the pane currently shown in the page book is validated; if neither pane is visible the
    // page counts as complete.
    if (_panes[0].isVisible()) {
      if (_rdbFileLocal.getSelection()) {
        // local file
        String folder = _txtFileLocalFolder.getText();
        if (folder.length() > 0) {
          // findMember resolves the root-relative text against the workspace; a null result means
          // no such resource and is reported as a missing container.
          IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
          IResource resource = workspaceRoot.findMember(folder);
          if (resource == null) {
            message = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_CONTAINER_NOT_EXIST);
          }
        } else {
          message = PacPublishWizardLabel.getString(PacPublishWizardLabel._NO_OUTPUT_FOLDER);
        }
        // The local file name is checked only once the folder is known to exist.
        if (message.length() == 0) {
          String file = _txtFileLocalName.getText();
          if (file.length() == 0) {
            message = PacPublishWizardLabel.getString(PacPublishWizardLabel._NO_OUTPUT_FILE);
          }
        }
      } else if (_rdbFileExternal.getSelection()) {
        // external file
        String file = _txtFileExternalName.getText();
        if (file.length() == 0) {
          message = PacPublishWizardLabel.getString(PacPublishWizardLabel._NO_OUTPUT_FILE);
        }
      }
    } else if (_panes[1].isVisible()) {
      if (_rdbFolderLocal.getSelection()) {
        // local folder
        String folder = _txtFolderLocalName.getText();
        // Same existence check as the local file case, but a folder target needs no file name.
        if (folder.length() > 0) {
          IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
          IResource resource = workspaceRoot.findMember(folder);
          if (resource == null) {
            message = PacPublishWizardLabel.getString(PacPublishWizardLabel._OUTPUT_CONTAINER_NOT_EXIST);
          }
        } else {
          message = PacPublishWizardLabel.getString(PacPublishWizardLabel._NO_OUTPUT_FOLDER);
        }
      } else if (_rdbFolderExternal.getSelection()) {
        // external folder
        String folder = _txtFolderExternalName.getText();
        if (folder.length() == 0) {
          message = PacPublishWizardLabel.getString(PacPublishWizardLabel._NO_OUTPUT_FOLDER);
        }
      }
    }
    
    // Runs on every validation, so the page header always shows the latest result.
    if (message.length() > 0) {
      setErrorMessage(message);
      return false;
    }
    setErrorMessage(null);
    return true;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
   */
  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);
    if (visible) {
      // Connect page controller to wizard publish session
      PacAbstractPublishWizard publishWizard = (PacAbstractPublishWizard) getWizard();
      // Rebinds and reloads the widgets only when the wizard hands out a different session object,
      // so showing the page again with the same session keeps the tree input and selections as
      // they are.
      if (_session != publishWizard.getPublishedSession()) {
        _session = publishWizard.getPublishedSession();
        setupData();
      }
      // Focus goes to the first control each time the page is shown.
      _ckbSerializeRef.setFocus();
    }
  }

  /**
   * Set data for the page
   */
  private void setupData() {
    // Without a session the widgets keep whatever they last showed.
    if (_session == null) {
      return; 
    }
    
    // A session without a date is new: initialize it from the preferences
    if (_session.getDate() == null) {
      // The date marks the session as filled, so preferences are applied only once per session.
      _session.setDate(new Date(System.currentTimeMillis()));

      _session.setSerializeRef(_prefs.getBoolean("_PREF_PUBLISH_SERIALIZE_REF", false)); //$NON-NLS-1$
      // valueOf needs a stored string equal to an enum constant name, as written by
      // updatePreferences; any other stored value makes it throw IllegalArgumentException.
      // Defaults are XML, single file and external target.
      PacPublishingPattern.OutputFormat outputFormat = PacPublishingPattern.OutputFormat.valueOf(_prefs.get("_PREF_PUBLISH_FORMAT", PacPublishingPattern.OutputFormat._XML.toString())); //$NON-NLS-1$
      _session.setOutputFormat(outputFormat);
      PacPublishingPattern.OutputStructure outputStructure = PacPublishingPattern.OutputStructure.valueOf(_prefs.get("_PREF_PUBLISH_STRUCTURE", PacPublishingPattern.OutputStructure._FILE.toString())); //$NON-NLS-1$
      _session.setOutputStructure(outputStructure);
      PacPublishingPattern.OutputTarget outputTarget = PacPublishingPattern.OutputTarget.valueOf(_prefs.get("_PREF_PUBLISH_TARGET", PacPublishingPattern.OutputTarget._EXTERNAL.toString())); //$NON-NLS-1$
      _session.setOutputTarget(outputTarget);

      _session.setFileLocalFolder(_prefs.get("_PREF_PUBLISH_FILE_LOCAL_FOLDER", "")); //$NON-NLS-1$ //$NON-NLS-2$
      _session.setFileLocalName(_prefs.get("_PREF_PUBLISH_FILE_LOCAL_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
      _session.setFileExternalName(_prefs.get("_PREF_PUBLISH_FILE_EXTERNAL_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
      
      _session.setFolderLocalName(_prefs.get("_PREF_PUBLISH_FOLDER_LOCAL_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
      _session.setFolderExternalName(_prefs.get("_PREF_PUBLISH_FOLDER_EXTERNAL_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // From here the widgets follow the session; each setText on a text field fires
    // handleModifyText, which writes the same value back.
    _ckbSerializeRef.setSelection(_session.getSerializeRef());
    _rdbXML.setSelection(_session.getOutputFormat() == PacPublishingPattern.OutputFormat._XML);
    _rdbHTML.setSelection((_session.getOutputFormat() == PacPublishingPattern.OutputFormat._HTML_FORM) || (_session.getOutputFormat() == PacPublishingPattern.OutputFormat._HTML_LIST));
    _rdbCSV.setSelection(_session.getOutputFormat() == PacPublishingPattern.OutputFormat._CSV);
    // Selects form first and switches to list only for HTML list, so non-HTML formats leave the
    // combo on form.
    _cbbLayout.select(0);
    if (_session.getOutputFormat() == PacPublishingPattern.OutputFormat._HTML_LIST) {
      _cbbLayout.select(1);
    }
    
    // Only projects without the PDP path nature are offered as local targets
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    // Both tree viewers receive this same filtered list as their input.
    List<IProject> projects = new ArrayList<IProject>();
    for (IProject project : workspaceRoot.getProjects()) {
    	if (PDPPathNature.getNature(project.getName()) == null) {
    		projects.add(project);
    	}
    }

    // The check box, radio pairs and text fields all reflect the session; both radio pairs are set
    // from the one output target.
    _ckbManyFiles.setSelection(_session.getOutputStructure() == PacPublishingPattern.OutputStructure._FOLDER);
    _rdbFileLocal.setSelection(_session.getOutputTarget() == PacPublishingPattern.OutputTarget._LOCAL);
    _rdbFileExternal.setSelection(_session.getOutputTarget() == PacPublishingPattern.OutputTarget._EXTERNAL);
    _txtFileLocalFolder.setText(_session.getFileLocalFolder());
    _txtFileLocalName.setText(_session.getFileLocalName());
    _txtFileExternalName.setText(_session.getFileExternalName());
    _trvViewerFile.setInput(projects);
    // If the stored folder text names an existing resource, the tree selects it, which fires the
    // tree listener and rewrites the same path into the text field.
    IResource resource = workspaceRoot.findMember(new Path(_txtFileLocalFolder.getText()));
    if (resource != null) {
      _trvViewerFile.setSelection(new StructuredSelection(resource));
    }
    _rdbFolderLocal.setSelection(_session.getOutputTarget() == PacPublishingPattern.OutputTarget._LOCAL);
    _rdbFolderExternal.setSelection(_session.getOutputTarget() == PacPublishingPattern.OutputTarget._EXTERNAL);
    _txtFolderLocalName.setText(_session.getFolderLocalName());
    _txtFolderExternalName.setText(_session.getFolderExternalName());
    // Then find widget objects for the folder names
    _trvViewerFolder.setInput(projects);
    // Same lookup for the folder pane; an unknown path leaves the folder tree without a selection.
    resource = workspaceRoot.findMember(new Path(_txtFolderLocalName.getText()));
    if (resource != null) {
      _trvViewerFolder.setSelection(new StructuredSelection(resource));
    }
    // Called last so pane choice, enablement and validation match the fully loaded widgets.
    refresh();
  }

  /**
   * Derives a display mode: HTML with the list layout, or CSV, counts as folder mode, and anything
   * else as file mode. Example: HTML with combo index 1 gives folder mode and disables the
   * tree-structured check box, while XML leaves it enabled.
   */
  public void refresh() {
    int displayMode = _OUTPUT_FILE;
    if ((_rdbHTML.getSelection() && (_cbbLayout.getSelectionIndex() == _LIST)) || _rdbCSV.getSelection()) {
      displayMode = _OUTPUT_FOLDER;
    }
    // The layout combo only matters for HTML, so it is disabled for XML and CSV.
    _cbbLayout.setEnabled(_rdbHTML.getSelection());

    if (displayMode == _OUTPUT_FILE) {
      _ckbManyFiles.setEnabled(true);
      // In file mode the check box picks the pane: unchecked shows the file pane, checked the
      // folder pane.
      if (!_ckbManyFiles.getSelection()) {
        _pagebook.showPage(_panes[_OUTPUT_FILE]);
      } else {
        _pagebook.showPage(_panes[_OUTPUT_FOLDER]);
      }
    } else if (displayMode == _OUTPUT_FOLDER) {
      _ckbManyFiles.setEnabled(false);
      _pagebook.showPage(_panes[_OUTPUT_FILE]);
    }
    // Only the controls of the chosen target are enabled; disabled fields keep their text and
    // their session values.
    _txtFileLocalFolder.setEnabled(_rdbFileLocal.getSelection());
    _trvViewerFile.getControl().setEnabled(_rdbFileLocal.getSelection());
    _txtFileLocalName.setEnabled(_rdbFileLocal.getSelection());
    _txtFileExternalName.setEnabled(_rdbFileExternal.getSelection());
    _pbFileBrowse.setEnabled(_rdbFileExternal.getSelection());

    _txtFolderLocalName.setEnabled(_rdbFolderLocal.getSelection());
    _trvViewerFolder.getControl().setEnabled(_rdbFolderLocal.getSelection());
    _txtFolderExternalName.setEnabled(_rdbFolderExternal.getSelection());
    _pbFolderBrowse.setEnabled(_rdbFolderExternal.getSelection());
    // Revalidates last, after pane visibility changed, because isPageComplete checks only the
    // visible pane.
    setPageComplete(isPageComplete());
  }
  
  /**
   * Store the current session settings in the preferences.
   */
  public void updatePreferences() {
    // Keys and value forms must match those read in setupData; a bound session is required, since
    // every getter is called on _session.
    _prefs.putBoolean("_PREF_PUBLISH_SERIALIZE_REF", _session.getSerializeRef()); //$NON-NLS-1$
    _prefs.put("_PREF_PUBLISH_FORMAT", _session.getOutputFormat().toString()); //$NON-NLS-1$
    _prefs.put("_PREF_PUBLISH_STRUCTURE", _session.getOutputStructure().toString()); //$NON-NLS-1$
    _prefs.put("_PREF_PUBLISH_TARGET", _session.getOutputTarget().toString()); //$NON-NLS-1$
    
    _prefs.put("_PREF_PUBLISH_FILE_LOCAL_FOLDER", _session.getFileLocalFolder()); //$NON-NLS-1$
    _prefs.put("_PREF_PUBLISH_FILE_LOCAL_NAME", _session.getFileLocalName()); //$NON-NLS-1$
    _prefs.put("_PREF_PUBLISH_FILE_EXTERNAL_NAME", _session.getFileExternalName()); //$NON-NLS-1$
    
    _prefs.put("_PREF_PUBLISH_FOLDER_LOCAL_NAME", _session.getFolderLocalName()); //$NON-NLS-1$
    _prefs.put("_PREF_PUBLISH_FOLDER_EXTERNAL_NAME", _session.getFolderExternalName()); //$NON-NLS-1$
  }
}
