/*
 * Backs an editor section for a SourceCode element, where the user edits its source ID and picks
 * the project and folder that receive generated COBOL. The project combo lists every workspace
 * project, plus a default entry at index 0. The folder combo lists the chosen project's folders,
 * found by a recursive walk, plus a default entry computed from the element's design URI and the
 * project's gen root folder. User changes go back to the model through setCommand, and choosing a
 * default entry stores the empty string. refresh rebuilds the project combo before the folder
 * combo, because the folder list and its default label are resolved from the project combo's
 * current text.
 */
package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.pdppath.properties.PDPPathPropertyPage;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.ui.dialogs.WorkspaceResourceDialog;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Section to edit sourceCode definition.
 */
public class SourceCodeDefinitionEditSection extends PTFlatPageSection {
  /**
   * Copyrights.
   */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Text for the source ID.
   */
  private Text       _txtSourceID;

  /**
   * Combo to select Cobol project.
   */
  private Combo      _cbbCobolProject;

  /**
   * Combo to select Cobol folder.
   */
  private Combo      _cbbCobolFolder;

  /**
   * Button to choose Cobol project and folder.
   */
  private Button     _pbChooseProjectButton;

  /**
   * Button to modify Cobol project properties.
   */
  private Button     _pbModifyProjectPropertiesButton;

  /**
   * Default COBOL project name.
   */
  private String     _defaultCobolProjectValue;

  /**
   * Label used for default COBOL project name.
   */
  private String     _defaultCobolProjectLabel;

  /**
   * Label used for default COBOL folder.
   */
  private String     _defaultCobolFolderLabel;

  /**
   * Default value for project or folder.
   */
  private static String DEFAULT = "";

  /**
   * Flag for COBOL folder selection.
   */
  private boolean    _ignoreCobolFolderSelection = false;

  /**
   * The element handled by this section.
   */
  private SourceCode _eLocalObject;

  /**
   * Constructor to set an editor data.
   * 
   * @param editorData
   *          the editor data
   */
  public SourceCodeDefinitionEditSection(PTEditorData editorData) {
    // synchronize runs right after the superclass constructor so that _eLocalObject is set before
    // the section is refreshed or its fields are read.
    super(editorData);
    synchronize();
    setHeaderText(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_HEADER));
    PTFacet facet = editorData.getElement().getFacet();
    String [] args = {editorData.getDisplayType(facet)};
    setDescription(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_DESCRIPTION , args));
  }

  /**
   * Recurrent subroutine to collect sub-folders of a resource.
   * 
   * @param folders
   *          the folder list to fill
   * @param resource
   *          the current resource
   */
  private void collectFolders(List<IFolder> folders, IResource resource) {
    // Starts as an empty array, so a resource that is neither a project nor a folder, or whose
    // members() call throws CoreException (for example a project that does not exist), adds
    // nothing.
    IResource [] members = new IResource [0];
    try {
      if (resource instanceof IProject) {
        members = ((IProject)resource).members();
      } else if (resource instanceof IFolder) {
        members = ((IFolder)resource).members();
      }
    } catch (CoreException e) {
    }
    // Walks depth-first and adds each folder before its sub-folders, so members a/b and c give a,
    // a/b, c; files are skipped.
    for (int i = 0; i < members.length; i++ ) {
      IResource member = members[i];
      if (member instanceof IFolder) {
        IFolder folder = (IFolder)member;
        folders.add(folder);
        collectFolders(folders , member);
      }
    }
  }

  /**
   * Fill the COBOL project combo with all projects in the workspace
   * and set a default value for Cobol project (ie the destination project of the metamodel).
   */
  private void collectProjects() {
    // Rebuilds the list from scratch on each call, adding the plain name of every workspace
    // project and then inserting the default label at index 0.
    _cbbCobolProject.removeAll();
    IProject [] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
    for (int i = 0; i < projects.length; i++ ) {
      _cbbCobolProject.add(projects[i].getName());
    }
    // The default value is the radical entity's project, and the label wraps it in the
    // DEFAULT_SUFFIX message, so the combo can hold both the plain name and the default label for
    // the same project.
    RadicalEntity radicalEntity = _editorData.getRadicalObject();
    _defaultCobolProjectValue = radicalEntity.getProject();
    String[] args = {_defaultCobolProjectValue};
    _defaultCobolProjectLabel = SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX, args);
    _cbbCobolProject.add(_defaultCobolProjectLabel , 0);
  }

  /**
   * Fill COBOL folder combo with all folders of COBOL project.
   */
  private void modifyCobolFolderComboContent() {
    // Raised for the whole rebuild so that selection events from clearing, filling and selecting
    // the folder combo are not written back as target folder changes; the finally block lowers it
    // even on the early return.
    _ignoreCobolFolderSelection = true;
    try {
      String projectName = _cbbCobolProject.getText();
      // The project name is resolved in steps: the default label maps back to its real name, an
      // empty name falls back to the radical object's project, and if that is empty too the folder
      // combo is left as it was.
      if (projectName.equals(_defaultCobolProjectLabel)) {
        projectName = _defaultCobolProjectValue;
      }
      if (projectName.length() == 0) {
        projectName = getEditorData().getRadicalObject().getProject();
      }
      if (projectName.length() == 0) {
        return;
      }
      // getProject returns a handle even for a missing project; the folder walk then yields an
      // empty list, and only the default label is offered.
      IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
      List<IFolder> folders = new ArrayList<IFolder>();
      collectFolders(folders , project);
      _cbbCobolFolder.removeAll();
      // Passing DEFAULT forces the default branch, so the label is always the computed default
      // path for the project resolved by getProjectName.
      _defaultCobolFolderLabel = getComputedFolderName(DEFAULT , _eLocalObject, getProjectName());
      if (_defaultCobolFolderLabel != null) {
        _cbbCobolFolder.add(_defaultCobolFolderLabel , 0);
      }
      for (int i = 0; i < folders.size(); i++ ) {
        // removeFirstSegments(1) drops the project segment, so folder /P/src/cbl is listed as
        // src/cbl, the same project-relative form that the folder chooser stores.
        _cbbCobolFolder.add(folders.get(i).getFullPath().removeFirstSegments(1).toString());
      }
      // The stored folder is selected while the ignore flag is still raised, so this selection is
      // not written back to the model.
      updateCobolFolder();
    } finally {
      _ignoreCobolFolderSelection = false;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
   */
  protected Composite createClient(Composite parent) {
    // Five columns: the ID row holds a label, a text field spanning two columns and two empty
    // labels that pad the row; the target group below spans all five.
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 5;
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    GridData gd = new GridData(GridData.BEGINNING , GridData.CENTER , true , true);
    gd.minimumWidth = 135;

    // Row1 : Source Code ID
    PTFacet facet = _editorData.getElement().getFacet();
    fWf.createLabel(_mainComposite , _editorData.getDisplayType(facet) + " ID");
    _txtSourceID = createText(_mainComposite , 2);
    addFocusListener(_txtSourceID);
    fWf.createLabel(_mainComposite , "");
    fWf.createLabel(_mainComposite , "");
    createCobolTarget();
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Create Cobol target group.
   */
  private void createCobolTarget() {
    String targetHeader = SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_COBOL_TARGET);
    Group grpTarget = fWf.createGroup(_mainComposite , targetHeader);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 3;
    gridLayout.horizontalSpacing = 6;
    grpTarget.setLayout(gridLayout);
    // The group spans the five outer columns and lays out three columns inside, giving one label,
    // combo and button per row.
    GridData gridData = new GridData(GridData.FILL , GridData.FILL , true , true);
    gridData.horizontalSpan = 5;
    grpTarget.setLayoutData(gridData);
    fWf.createLabel(grpTarget , SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_COBOL_PROJECT));
    // Each combo and button is registered with the base listener, which routes its events to
    // handleComboSelected or handleButtonSelected.
    _cbbCobolProject = PTWidgetTool.createCombo(grpTarget);
    addSelectionListener(_cbbCobolProject);
    String label = SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT_PROP);
    _pbModifyProjectPropertiesButton = fWf.createButton(grpTarget , label , SWT.PUSH);
    addSelectionListener(_pbModifyProjectPropertiesButton);

    fWf.createLabel(grpTarget , SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_COBOL_FOLDER));
    _cbbCobolFolder = PTWidgetTool.createCombo(grpTarget);
    addSelectionListener(_cbbCobolFolder);
    label = SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT);
    _pbChooseProjectButton = fWf.createButton(grpTarget , label , SWT.PUSH);
    addSelectionListener(_pbChooseProjectButton);
  }

  /**
   * Get the folder Name.
   * 
   * @param folderName
   *          the folder name (may be "")
   * @param radicalEntity
   *          the ApplicationEntity
   * @param projectName
   *          the project name
   */
  public static String getComputedFolderName(String folderName , RadicalEntity radicalEntity, String projectName) {
    // A null or empty folder name means the default: the design URI's device path is cut at its
    // last '/', so /a/b/X becomes /a/b. A non-blank gen root is put in front with no separator
    // added, so gen and /a/b give gen/a/b.
    if (folderName == null || folderName.equals(DEFAULT)) {
      URI uri = radicalEntity.getDesignURI();
      String path = uri.devicePath();
      int lastIndex = path.lastIndexOf('/');
      path = path.substring(0 , lastIndex);
      String genRootPath = getProjectGenRootPath(projectName);
      if (genRootPath != null && genRootPath.trim().length() != 0) {
        path = new StringBuilder(genRootPath).append(path).toString();
      }
      String[] args = {path};
      // The result is wrapped in the DEFAULT_SUFFIX message, so it equals _defaultCobolFolderLabel
      // only when both are computed for the same project name.
      return SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX, args);
    }
    return folderName;
  }

  /**
   * Get the project name.
   * 
   * @param projectName
   *          the project name (may be "")
   * @param radicalEntity
   *          the ApplicationEntity
   */
  public static String getComputedProjectName(String projectName , RadicalEntity radicalEntity) {
    // Same rule as the folder: a null or empty stored project shows as the radical entity's
    // project inside the default-suffix label.
    if (projectName == null || projectName.equals(DEFAULT)) {
      String[] args = {radicalEntity.getProject()};
      return SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX, args);
    }
    return projectName;
  }

  /**
   * Get project name for folder selection.
   * 
   * @return the project name
   */
  private String getProjectName() {
    // Returns null only when getProject returns null.
    IProject project = getProject();
    if (project != null) {
      return project.getName();
    }
    return null;
  }

  /**
   * Get project for folder selection.
   * 
   * @return the project
   */
  private IProject getProject() {
    IWorkspace workspace = ResourcesPlugin.getWorkspace();
    // Resolves the combo text the same way as the folder rebuild does: the default label becomes
    // the default value, and an empty name becomes the radical entity's project.
    String projectName = _cbbCobolProject.getText();
    if (projectName.equals(_defaultCobolProjectLabel)) {
      projectName = _defaultCobolProjectValue;
    }
    // This covers the case where the default label was matched but _defaultCobolProjectValue is
    // null.
    if (projectName == null) {
      return null;
    }
    RadicalEntity radicalEntity = _editorData.getRadicalObject();
    if (projectName.length() == 0) {
      projectName = radicalEntity.getProject();
    }
    return workspace.getRoot().getProject(projectName);
  }

  /**
   * Get project root path for skeleton folder.
   * 
   * @param projectName
   *          the project name
   * @return the project root path
   */
  private static String getProjectGenRootPath(String projectName) {
    if (projectName != null) {
      return PdpPathService.getGenRootFolder(projectName);
    }
    return null;
  }

  /**
   * Return the feature to use in setCommand.
   * 
   * @return the feature
   */
  protected EStructuralFeature getSourceIdFeature() {
    // The feature name comes from the radical object's EClass name with its first letter
    // lower-cased, plus "Id", so SourceCode gives sourceCodeId; the result is null when either
    // object is missing or no such feature exists.
    EStructuralFeature feature = null;
    if (_eRadicalObject != null && _eLocalObject != null) {
      String featureName = _eRadicalObject.eClass().getName();
      featureName = featureName.substring(0 , 1).toLowerCase() + featureName.substring(1);
      feature = _eLocalObject.eClass().getEStructuralFeature(featureName + "Id");
    }
    return feature;
  }

  /**
   * Get text of the attribute Source Id.
   * 
   * @return the attribute value
   */
  protected String getSourceIdText() {
    // Repeats the name lookup of getSourceIdFeature and returns the feature value's toString, or
    // null when the value, the feature or either object is missing.
    if (_eRadicalObject != null && _eLocalObject != null) {
      String featureName = _eRadicalObject.eClass().getName();
      featureName = featureName.substring(0 , 1).toLowerCase() + featureName.substring(1);
      EStructuralFeature feature = _eLocalObject.eClass().getEStructuralFeature(featureName + "Id");
      if (feature != null) {
        return _eLocalObject.eGet(feature) == null ? null : _eLocalObject.eGet(feature).toString();
      }
      return null;
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#handleFocusLost(org.eclipse.swt.events.FocusEvent)
   */
  protected void handleFocusLost(FocusEvent e) {
    // Guards against re-entry, so focus events fired while setCommand runs do not start a second
    // update.
    if (_inFocusLost) {
      return;
    }
    _inFocusLost = true;
    EStructuralFeature feature = null;
    Object value = null;
    String newText = null;
    if (e.widget == _txtSourceID) {
      // The trimmed text is compared with the current value after convertNull, and a command is
      // built only when they differ.
      newText = _txtSourceID.getText().trim();
      if (!newText.equals(convertNull( getSourceIdText() ))) {
        feature = getSourceIdFeature();
        value = newText;
      }
    }
    // The feature stays null when the text is unchanged or no matching ID feature exists, and then
    // nothing is written.
    if (feature != null) {
      setCommand(_eLocalObject , feature , value);
    }
    _inFocusLost = false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#handleComboSelected(org.eclipse.swt.events.
   * SelectionEvent)
   */
  protected void handleComboSelected(SelectionEvent e) {

    EStructuralFeature feature = null;
    Object value = null;
    if (e.widget == _cbbCobolProject) {
      // Choosing the default label stores DEFAULT (empty); any other project first gets the nature
      // from updateDestinationProjectNature. The folder combo is then rebuilt, because its list
      // and default label depend on the chosen project.
      feature = SkeletonPackage.eINSTANCE.getSourceCode_TargetProject();
      String projectLabel = _cbbCobolProject.getText();
      value = projectLabel;
      if (projectLabel.equals(_defaultCobolProjectLabel)) {
        value = DEFAULT;
      }
      if (!DEFAULT.equals(value)) {
        updateDestinationProjectNature(value.toString());
      }
      modifyCobolFolderComboContent();
    } else if (e.widget == _cbbCobolFolder && !_ignoreCobolFolderSelection) {
      feature = SkeletonPackage.eINSTANCE.getSourceCode_TargetFolder();
      String folderLabel = _cbbCobolFolder.getText();
      value = folderLabel;
      // Choosing the computed default folder label stores DEFAULT, so the folder keeps following
      // the project's default path.
      if (folderLabel.equals(_defaultCobolFolderLabel)) {
        value = DEFAULT;
      }
    }
    if (feature != null) {
      setCommand(_eLocalObject , feature , value);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#handleButtonSelected(org.eclipse.swt.events.
   * SelectionEvent)
   */
  protected void handleButtonSelected(SelectionEvent e) {
    if (e.widget == _pbChooseProjectButton) {
      modifyCobolProjectAndCobolFolder();
    } else if (e.widget == _pbModifyProjectPropertiesButton) {
      modifyProjectProperties();
    }
  }

  /**
   * Modify COBOL project and folder.
   */
  private void modifyCobolProjectAndCobolFolder() {
    EStructuralFeature feature = null;
    Object value = null;
    // The dialog allows one selection, lists containers only through the default filter, and lets
    // the user create a new folder.
    WorkspaceResourceDialog dialog =
      new WorkspaceResourceDialog(getControl().getShell() , new WorkbenchLabelProvider() , new WorkbenchContentProvider());
    dialog.setAllowMultiple(false);
    dialog.setTitle(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION__PROJECT_TITLE));
    dialog.setMessage(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION__PROJECT_MESS));
    dialog.setShowNewFolderControl(true);
    dialog.addFilter(dialog.createDefaultViewerFilter(false));
    dialog.loadContents();
    IContainer [] selected = null;
    // selected stays null when the dialog is cancelled, and then nothing changes.
    if (dialog.open() == WorkspaceResourceDialog.OK) {
      selected = dialog.getSelectedContainers();
    }

    if (selected != null && selected.length > 0) {
      String projectName = null;
      String folderName = null;
      // Picking a project stores an empty folder, which is the default; picking a folder stores
      // its project-relative path together with its owning project.
      if (selected[0] instanceof IProject) {
        projectName = ( (IProject)selected[0]).getName();
        folderName = "";
      } else if (selected[0] instanceof IFolder) {
        IFolder folder = (IFolder)selected[0];
        projectName = folder.getProject().getName();
        folderName = folder.getFullPath().removeFirstSegments(1).toString();
      }
      // Folder and project are written first, and the combos are rebuilt afterwards so they show
      // the newly stored values.
      feature = SkeletonPackage.eINSTANCE.getSourceCode_TargetFolder();
      value = folderName;
      if (feature != null) {
        setCommand(_eLocalObject , feature , value);
      }
      feature = SkeletonPackage.eINSTANCE.getSourceCode_TargetProject();
      value = projectName;
      if (feature != null) {
        setCommand(_eLocalObject , feature , value);
      }
      updateDestinationProjectNature(projectName);
      updateCobolProject();
      modifyCobolFolderComboContent();
    }
  }

  /**
   * Open "Project Properties" for selected COBOL project.
   */
  private void modifyProjectProperties() {
    // Builds a one-page preference dialog that hosts the path property page for the project
    // resolved from the combo, and returns quietly when that project does not exist.
    PreferenceManager preferenceManager = new PreferenceManager();

    PDPPathPropertyPage pdpPathPropertyPage = new PDPPathPropertyPage();
    IProject project = getProject();
    if (!project.exists()) {
      return;
    }
    pdpPathPropertyPage.setElement(project);
    pdpPathPropertyPage.setTitle(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION__ROOT_PATHS));
    IPreferenceNode node = new PreferenceNode("2" , pdpPathPropertyPage);
    preferenceManager.addToRoot(node);
    // The shell title shows the combo's project name, with the default label mapped back to the
    // real name.
    PreferenceDialog dialog = new PreferenceDialog(getControl().getShell() , preferenceManager) {
      @Override
      protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        String[] args = new String[1];
        String projectName = _cbbCobolProject.getText();
        if (projectName.equals(_defaultCobolProjectLabel)) {
          projectName = _defaultCobolProjectValue;
        }
        args[0] = projectName;
        newShell.setText(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_PROJECT_PROP_TITLE, args));
      }
    };
    dialog.create();
    dialog.open();
    // The folder combo is rebuilt after the dialog closes, because the gen root path may have
    // changed and the default folder label is built from it.
    modifyCobolFolderComboContent();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#enableFields(boolean)
   */
  protected void enableFields(boolean enabled) {
    // The ID text is enabled by enabled alone, with editability set separately; the combos and
    // buttons need both enabled and an editable editor.
    boolean editable = _editorData.isEditable();
    if (_txtSourceID != null) {
      _txtSourceID.setEnabled(enabled);
    }
    _cbbCobolFolder.setEnabled(editable && enabled);
    _cbbCobolProject.setEnabled(editable && enabled);
    _pbChooseProjectButton.setEnabled(editable && enabled);
    _pbModifyProjectPropertiesButton.setEnabled(editable && enabled);
    if (_txtSourceID != null) {
      _txtSourceID.setEditable(editable);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#synchronize()
   */
  public void synchronize() {
    super.synchronize();
    // Assumes the radical object is a SourceCode; every other method reads the element through
    // _eLocalObject.
    _eLocalObject = (SourceCode)_eRadicalObject;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.editor.page.section.PTAbstractPageSection#refresh()
   */
  public void refresh() {
    // The order matters: the project combo must hold the right text before the folder combo is
    // rebuilt from it.
    if (_eLocalObject instanceof SourceCode) {
      updateSourceID();
      updateCobolProject();
      modifyCobolFolderComboContent();
    }
    enable(_eLocalObject instanceof SourceCode);
  }

  /**
   * Update COBOL folder.
   */
  private void updateCobolFolder() {
    String folder = _eLocalObject.getTargetFolder();
    // Fills the folder combo first when it is empty, so the matching loop below has items to
    // compare against.
    if (_cbbCobolFolder.getItemCount() == 0) {
      modifyCobolFolderComboContent();
    }
    // A stored empty folder resolves to the default label; a stored value not found in the list,
    // such as a folder since deleted, is inserted at index 0 and selected so it still shows.
    folder = getComputedFolderName(folder , _eLocalObject, getProjectName());
    boolean found = false;
    for (int i = 0; i < _cbbCobolFolder.getItemCount(); i++ ) {
      if (_cbbCobolFolder.getItem(i).equals(folder)) {
        _cbbCobolFolder.select(i);
        found = true;
        break;
      }
    }
    if (!found) {
      _cbbCobolFolder.add(folder , 0);
      _cbbCobolFolder.select(0);
    }
  }

  /**
   * Update COBOL project.
   */
  private void updateCobolProject() {
    String project = _eLocalObject.getTargetProject();
    // The combo is rebuilt before matching, so the stored project (or its default label) is looked
    // up among the current workspace projects.
    collectProjects();
    project = getComputedProjectName(project , _eLocalObject);
    boolean found = false;
    for (int i = 0; i < _cbbCobolProject.getItemCount(); i++ ) {
      if (_cbbCobolProject.getItem(i).equals(project)) {
        _cbbCobolProject.select(i);
        found = true;
        break;
      }
    }
    // A stored project missing from the workspace is still shown, by inserting its name at index 0
    // and selecting it.
    if (!found) {
      _cbbCobolProject.add(project , 0);
      _cbbCobolProject.select(0);
    }
  }

  /**
   * Update source ID text.
   */
  private void updateSourceID() {
    if (_txtSourceID != null) {
      // setText is skipped when the field already shows the model value; a null element or a null
      // value shows as text through convertNull or "".
      String txt = _eLocalObject == null ? "" : convertNull( getSourceIdText());
      if (!txt.equals(_txtSourceID.getText())) {
        _txtSourceID.setText(txt);
      }
    }
  }

  /**
   * Updates the destination project nature.
   * 
   * @param projectName
   *          the project name
   */
  private void updateDestinationProjectNature(String projectName) {
    // Blank names are ignored; otherwise the workspace handle for the name is passed to
    // PdpPathService.createNature.
    if (projectName == null || projectName.trim().length() == 0) {
      return;
    }

    // Retrieve the project
    IWorkspace workspace = ResourcesPlugin.getWorkspace();
    IProject project = workspace.getRoot().getProject(projectName);

    PdpPathService.createNature(project);
  }
}
