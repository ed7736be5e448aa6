/*
 * Lets the user view and change where the generated COBOL for a SourceCode model object goes: a
 * target project and a target folder, plus a program ID when the object is a Program. createClient
 * builds the widgets, and refresh fills them from the model through updateProgramID,
 * updateCobolProject and modifyCobolFolderComboContent, which ends in updateCobolFolder. Combo
 * selections, focus loss on the program ID text and the workspace dialog each turn into setCommand
 * calls on the model feature concerned. The empty string DEFAULT stored in the model means "use
 * the computed default", and the combos show a computed label in its place, which the handlers map
 * back to DEFAULT.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.pdppath.properties.PDPPathPropertyPage;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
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
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class SourceCodeDefinitionEditSection extends PTFlatPageSection {

	private Text _txtProgramID;
	private Combo _cbbCobolProject;
	private Combo _cbbCobolFolder;
	private Button _pbChooseProjectButton;
	private Button _pbModifyProjectPropertiesButton;
	/**
	 * Project of the radical object, read in collectProjects; wherever the combo shows the default
	 * label, this value replaces it.
	 */
	private String _defaultCobolProjectValue;
	/**
	 * Label placed at index 0 of the project combo; handlers compare the combo text with it to
	 * detect the default choice.
	 */
	private String _defaultCobolProjectLabel;
	/**
	 * Label placed at index 0 of the folder combo for the computed default folder, recomputed each
	 * time the folder list is rebuilt.
	 */
	private String _defaultCobolFolderLabel;

	/**
	 * Value stored in the target project or target folder feature to mean the default;
	 * getComputedFolderName and getComputedProjectName treat it like null.
	 */
	private static String DEFAULT = "";
	/**
	 * True only while modifyCobolFolderComboContent rebuilds the folder combo, so the selection
	 * events this causes do not write a target folder into the model.
	 */
	private boolean _ignoreCobolFolderSelection = false;

	private SourceCode _eLocalObject;
	/**
	 * Set in createClient; when false, _txtProgramID is never created and stays null, which the
	 * update and enable methods check.
	 */
	private boolean _isProgram = false;

	/**
	 * SourceCodeDefinitionEditSection constructor.
	 * 
	 * @param pEditorData: the editor data
	 */
	public SourceCodeDefinitionEditSection(PTEditorData pEditorData) {
		super(pEditorData);
		// Runs before createClient so that _eLocalObject is set when createClient tests whether it
		// is a Program.
		synchronize();

		setHeaderText(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_HEADER));
		PTFacet lFacet = PTModelManager.getFacet("cobol");
		String[] descArgs = new String[] { pEditorData.getDisplayType(lFacet) };
		setDescription(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_DESCRIPTION, descArgs));
	}

	/**
	 * Collect the folders.
	 * 
	 * @param pFolderList: the folder list
	 * @param pRessource:  the current resource
	 */
	private void collectFolders(List<IFolder> pFolderList, IResource pRessource) {
		// Starts empty so that a resource that is neither a project nor a folder, or a
		// CoreException from members(), yields no folders. The walk is depth-first with each
		// parent added before its children, e.g. project P holding a/b gives a, then a/b.
		IResource[] lMembers = new IResource[0];
		try {
			if (pRessource instanceof IProject) {
				IProject lProject = (IProject) pRessource;
				lMembers = lProject.members();
			} else if (pRessource instanceof IFolder) {
				IFolder lFolder = (IFolder) pRessource;
				lMembers = lFolder.members();
			}
		} catch (CoreException e) {
		}
		for (int i = 0; i < lMembers.length; i++) {
			IResource lMember = lMembers[i];
			if (lMember instanceof IFolder) {
				IFolder lFolder = (IFolder) lMember;
				pFolderList.add(lFolder);
				collectFolders(pFolderList, lMember);
			}
		}
	}

	/**
	 * Collects projects for the combo.
	 */
	private void collectProjects() {
		// Cleared first because refresh calls this through updateCobolProject each time, which
		// would otherwise duplicate every project.
		_cbbCobolProject.removeAll();
		IWorkspace lWorkspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot lRoot = lWorkspace.getRoot();
		IProject[] lProjects = lRoot.getProjects();
		for (int i = 0; i < lProjects.length; i++) {
			_cbbCobolProject.add(lProjects[i].getName());
		}
		RadicalEntity lRadicalObject = _editorData.getRadicalObject();
		_defaultCobolProjectValue = lRadicalObject.getProject();

		String[] args = { _defaultCobolProjectValue };
		_defaultCobolProjectLabel = CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX, args);
		// The default label goes first, ahead of all workspace project names.
		_cbbCobolProject.add(_defaultCobolProjectLabel, 0);
	}

	/**
	 * Updates content of COBOL folder combo box.
	 */
	private void modifyCobolFolderComboContent() {
		// The finally block resets the flag on every exit, including the early return below.
		_ignoreCobolFolderSelection = true;
		try {
			String lProject = _cbbCobolProject.getText();
			// Resolves the project to scan: the default label maps to the radical object's
			// project, and an empty text also falls back to it; with no project at all the folder
			// combo is left as it was.
			if (lProject.equals(_defaultCobolProjectLabel)) {
				lProject = _defaultCobolProjectValue;
			}
			if (lProject.length() == 0) {
				lProject = getEditorData().getRadicalObject().getProject();
			}
			if (lProject.length() == 0) {
				return;
			}

			IWorkspace lWorkspace = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot lRoot = lWorkspace.getRoot();
			IProject lDestProject = lRoot.getProject(lProject);
			List<IFolder> lFolderList = new ArrayList<IFolder>();
			collectFolders(lFolderList, lDestProject);
			_cbbCobolFolder.removeAll();
			// DEFAULT is passed on purpose so the call always computes the default label rather
			// than echoing a stored folder.
			_defaultCobolFolderLabel = getComputedFolderName(DEFAULT, _eLocalObject, getProjectName());
			if (_defaultCobolFolderLabel != null) {
				_cbbCobolFolder.add(_defaultCobolFolderLabel, 0);
			}
			for (int i = 0; i < lFolderList.size(); i++) {
				// Drops the project segment so entries are project-relative, e.g. /P/src/cbl
				// becomes src/cbl, the same form the model stores.
				_cbbCobolFolder.add(lFolderList.get(i).getFullPath().removeFirstSegments(1).toString());
			}
			// Selects the stored folder while the flag is still set, so that this selection is not
			// written back to the model.
			updateCobolFolder();
		} finally {
			_ignoreCobolFolderSelection = false;
		}
	}

	protected Composite createClient(Composite parent) {

		_mainComposite = fWf.createComposite(parent);
		GridLayout lGridLayout = new GridLayout();
		// Five columns: the program ID row is its label, the text and two empty padding labels,
		// and the target group spans all five.
		lGridLayout.numColumns = 5;
		lGridLayout.verticalSpacing = 10;
		lGridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(lGridLayout);

		GridData lTextGridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, true);
		lTextGridData.minimumWidth = 135;

		// The Program test is made here once; Program-only widgets exist only when it succeeds.
		if (_eLocalObject instanceof Program) {
			_isProgram = true;
		}

		// create widgets
		if (_isProgram) {
			fWf.createLabel(_mainComposite, CobolMessage.getString(CobolMessage._PROGRAM_ID));
			_txtProgramID = createText(_mainComposite, 2);
			addFocusListener(_txtProgramID);

			fWf.createLabel(_mainComposite, "");
			fWf.createLabel(_mainComposite, "");
		}

		createCobolTarget();
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Creates the Cobol target group.
	 */
	private void createCobolTarget() {

		// create target group
		String lTitle = CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_COBOL_TARGET);
		Group lGroup = fWf.createGroup(_mainComposite, lTitle);
		GridLayout lGridLayout = new GridLayout();
		// Three columns give each row a label, a combo and a push button.
		lGridLayout.numColumns = 3;
		lGridLayout.horizontalSpacing = 6;
		lGroup.setLayout(lGridLayout);
		GridData lGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		lGridData.horizontalSpan = 5;
		lGroup.setLayoutData(lGridData);

		// create cobol project widgets
		fWf.createLabel(lGroup, CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_COBOL_PROJECT));
		_cbbCobolProject = PTWidgetTool.createCombo(lGroup);
		addSelectionListener(_cbbCobolProject);
		lTitle = CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT_PROP);
		_pbModifyProjectPropertiesButton = fWf.createButton(lGroup, lTitle, SWT.PUSH);
		addSelectionListener(_pbModifyProjectPropertiesButton);

		// create cobol folder widgets
		fWf.createLabel(lGroup, CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_COBOL_FOLDER));
		_cbbCobolFolder = PTWidgetTool.createCombo(lGroup);
		addSelectionListener(_cbbCobolFolder);
		lTitle = CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_CHANGE_PROJECT);
		_pbChooseProjectButton = fWf.createButton(lGroup, lTitle, SWT.PUSH);
		addSelectionListener(_pbChooseProjectButton);
	}

	/**
	 * Gets the computed folder name.
	 * 
	 * @param pTargetFolder:    the target folder
	 * @param pRadicalObject:   the radical object
	 * @param pTargetProject:   the destination project
	 * @return the computed folder name
	 */
	public static String getComputedFolderName(String pTargetFolder, RadicalEntity pRadicalObject, String pTargetProject) {
		// A real folder name is returned unchanged; only null or DEFAULT leads to computing the
		// default.
		if (pTargetFolder != null && !pTargetFolder.equals(DEFAULT)) {
			return pTargetFolder;
		}
		URI lDesignURI = pRadicalObject.getDesignURI();
		String lDevicePath = lDesignURI.devicePath();
		// construire le nom du repertoire de generation par defaut
		int lIdx = lDevicePath.lastIndexOf('/');
		lDevicePath = lDevicePath.substring(0, lIdx);
		// The project's generation root, when not null or blank, is prefixed: root R and path /d
		// give R/d; a blank root means generation at the project root, so the path is left alone.
		String lRootPath = getProjectGenRootPath(pTargetProject);
		// Traiter le cas du repertoire racine = "" ( generation dans la racine du projet )
		if (lRootPath != null && lRootPath.trim().length() != 0) {
			lDevicePath = lRootPath + lDevicePath;

		}
		String[] args = { lDevicePath };
		// Wrapped in the same default-suffix message as the project label, so it equals the index
		// 0 item added by modifyCobolFolderComboContent and updateCobolFolder can find it.
		return CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX, args);
	}

	/**
	 * Gets the computed project name.
	 * 
	 * @param pTargetProject: the destination project
	 * @param pRadicalObject: the radical object
	 * @return the computed project name
	 */
	public static String getComputedProjectName(String pTargetProject, RadicalEntity pRadicalObject) {
		// Same pattern as getComputedFolderName: an explicit project is returned as is, otherwise
		// the radical object's project wrapped in the default-suffix message.
		if (pTargetProject != null && !pTargetProject.equals(DEFAULT)) {
			return pTargetProject;
		}
		String[] args = { pRadicalObject.getProject() };
		return CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_DEFAULT_SUFFIX, args);
	}

	/**
	 * Gets the project name.
	 * 
	 * @return the project name
	 */
	private String getProjectName() {
		IProject lProject = getProject();
		if (lProject != null) {
			return lProject.getName();
		}
		return null;
	}

	/**
	 * Gets the project.
	 * 
	 * @return the project
	 */
	private IProject getProject() {
		IWorkspace lWorkspace = ResourcesPlugin.getWorkspace();
		String lSelectedProjectName = _cbbCobolProject.getText();
		// Maps the default label back to the radical object's project; that value may be null, in
		// which case no project is returned.
		if (lSelectedProjectName.equals(_defaultCobolProjectLabel)) {
			lSelectedProjectName = _defaultCobolProjectValue;
		}

		if (lSelectedProjectName == null) {
			return null;
		}
		RadicalEntity lRadical = _editorData.getRadicalObject();
		// An empty name falls back to the radical object's project; the workspace root returns a
		// handle even for a project that does not exist.
		if (lSelectedProjectName.length() == 0) {
			lSelectedProjectName = lRadical.getProject();
		}
		return lWorkspace.getRoot().getProject(lSelectedProjectName);
	}

	/**
	 * Gets the root path associated to the project.
	 * 
	 * @param pProjectName: the project name
	 * @return the root path associated to the project
	 */
	private static String getProjectGenRootPath(String pProjectName) {
		if (pProjectName != null) {
			return PdpPathService.getGenRootFolder(pProjectName);
		}
		return null;
	}

	/**
	 * Handles focus lost.
	 * 
	 * @param event: the focus event
	 */
	protected void handleFocusLost(FocusEvent event) {
		// Guards against re-entering this handler while it is still running; the flag is cleared
		// at the end.
		if (_inFocusLost) {
			return;
		}
		_inFocusLost = true;

		EStructuralFeature lFeature = null;
		Object lNewValue = null;
		String lNewText = null;

		if (event.widget == _txtProgramID) {
			lNewText = _txtProgramID.getText().trim();
			// A command is issued only when the trimmed text differs from the model value, with a
			// null program ID compared as converted by convertNull, so leaving the field unchanged
			// records no edit.
			if (!lNewText.equals(convertNull(((Program) _eLocalObject).getProgramId()))) {
				lFeature = CobolPackage.eINSTANCE.getProgram_ProgramId();
				lNewValue = new String(lNewText);
			}
		}

		if (lFeature != null) {
			setCommand(_eLocalObject, lFeature, lNewValue);
		}
		_inFocusLost = false;
	}

	/**
	 * Handles combo selection.
	 * 
	 * @param event: the selection event
	 */
	protected void handleComboSelected(SelectionEvent event) {
		EStructuralFeature lFeature = null;
		Object lNewValue = null;
		if (event.widget == _cbbCobolProject) {
			lFeature = SkeletonPackage.eINSTANCE.getSourceCode_TargetProject();
			String lProjectName = _cbbCobolProject.getText();
			lNewValue = lProjectName;
			// Choosing the default label stores DEFAULT instead of the label text.
			if (lProjectName.equals(_defaultCobolProjectLabel)) {
				lNewValue = DEFAULT;
			}
			// The nature is set up only for an explicitly chosen project, not for the default.
			if (lNewValue != DEFAULT) {
				updateDestinationProjectNature(lNewValue.toString());
			}
			// The folder list is rebuilt for the newly chosen project; the stored target folder
			// itself is not changed here.
			modifyCobolFolderComboContent();
		} else if (event.widget == _cbbCobolFolder) {
			// Skips selection events raised while the folder combo is being rebuilt.
			if (!_ignoreCobolFolderSelection) {
				lFeature = SkeletonPackage.eINSTANCE.getSourceCode_TargetFolder();
				String lFolderName = _cbbCobolFolder.getText();
				lNewValue = lFolderName;
				if (lFolderName.equals(_defaultCobolFolderLabel)) {
					lNewValue = DEFAULT;
				}
			}
		}
		if (lFeature != null) {
			setCommand(_eLocalObject, lFeature, lNewValue);
		}
	}

	/**
	 * Handles button selection.
	 * 
	 * @param event: the button event
	 */
	protected void handleButtonSelected(SelectionEvent event) {
		if (event.widget == _pbChooseProjectButton) {
			modifyCobolProjectAndCobolFolder();
		} else if (event.widget == _pbModifyProjectPropertiesButton) {
			modifyProjectProperties();
		}
	}

	/**
	 * Modifies the COBOL project and the COBOL folder.
	 */
	private void modifyCobolProjectAndCobolFolder() {
		EStructuralFeature lFeature = null;
		Object lNewValue = null;
		// Call the dialog box now
		WorkspaceResourceDialog lDlg = new WorkspaceResourceDialog(getControl().getShell(), new WorkbenchLabelProvider(), new WorkbenchContentProvider());
		// Single selection only, so just the first selected container is used below.
		lDlg.setAllowMultiple(false);
		lDlg.setTitle(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION__PROJECT_TITLE));
		lDlg.setMessage(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION__PROJECT_MESS));
		lDlg.setShowNewFolderControl(true);
		lDlg.addFilter(lDlg.createDefaultViewerFilter(false));
		lDlg.loadContents();
		int result = lDlg.open();
		IContainer[] lSelectedProjects = null;
		if (result == ElementTreeSelectionDialog.OK) {
			lSelectedProjects = lDlg.getSelectedContainers();
		}
		if (lSelectedProjects != null && lSelectedProjects.length > 0) {
			String lSelectedProject = null;
			String lSelectedFolder = null;
			// Picking a project stores an empty folder, which means the default folder; picking a
			// folder stores its project-relative path and its owning project.
			if (lSelectedProjects[0] instanceof IProject) {
				lSelectedProject = ((IProject) lSelectedProjects[0]).getName();
				lSelectedFolder = "";
			} else if (lSelectedProjects[0] instanceof IFolder) {
				IFolder lFolder = (IFolder) lSelectedProjects[0];
				lSelectedProject = lFolder.getProject().getName();
				lSelectedFolder = lFolder.getFullPath().removeFirstSegments(1).toString();
			}
			// Folder and project are written as two separate commands, folder first.
			lFeature = SkeletonPackage.eINSTANCE.getSourceCode_TargetFolder();
			lNewValue = lSelectedFolder;
			if (lFeature != null) {
				setCommand(_eLocalObject, lFeature, lNewValue);
			}
			lFeature = SkeletonPackage.eINSTANCE.getSourceCode_TargetProject();
			lNewValue = lSelectedProject;
			if (lFeature != null) {
				setCommand(_eLocalObject, lFeature, lNewValue);
			}
			// After the model is updated, the project combo and then the folder combo are rebuilt
			// so the display follows the new values.
			updateDestinationProjectNature(lSelectedProject);
			updateCobolProject();
			modifyCobolFolderComboContent();
		}
	}

	/**
	 * Modifies the project properties.
	 */
	private void modifyProjectProperties() {
		PreferenceManager lPreferenceManager = new PreferenceManager();
		PDPPathPropertyPage lPdpPathPropertyPage = new PDPPathPropertyPage();
		IProject lProject = getProject();
		// The handle from getProject may name a project not in the workspace; then no dialog is
		// shown.
		if (!lProject.exists()) {
			return;
		}
		lPdpPathPropertyPage.setElement(lProject);
		lPdpPathPropertyPage.setTitle(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION__ROOT_PATHS));

		// A preference dialog with just one node, the PDP path property page bound to the selected
		// project.
		IPreferenceNode lPreferenceNode = new PreferenceNode("2", lPdpPathPropertyPage);
		lPreferenceManager.addToRoot(lPreferenceNode);
		PreferenceDialog lDlg = new PreferenceDialog(getControl().getShell(), lPreferenceManager) {
			@Override
			protected void configureShell(Shell newShell) {
				super.configureShell(newShell);
				String[] args = new String[1];
				String lProjectName = _cbbCobolProject.getText();
				if (lProjectName.equals(_defaultCobolProjectLabel)) {
					lProjectName = _defaultCobolProjectValue;
				}
				args[0] = lProjectName;
				newShell.setText(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_PROJECT_PROP_TITLE, args));
			}
		};
		lDlg.create();
		lDlg.open();
		// Rebuilt after the dialog closes because the generation root may have changed, which
		// changes the computed default folder label.
		modifyCobolFolderComboContent();
	}

	/**
	 * Enable fields.
	 * 
	 * @param enable: true to enable the fields
	 */
	protected void enableFields(boolean enable) {
		// Combos and buttons need both the editor's editability and the enable flag; the program
		// ID text is enabled by the flag alone but is editable only when the editor is.
		boolean lEnableAll = _editorData.isEditable();
		if (_txtProgramID != null) {
			_txtProgramID.setEnabled(enable);
		}
		_cbbCobolFolder.setEnabled(lEnableAll && enable);
		_cbbCobolProject.setEnabled(lEnableAll && enable);
		_pbChooseProjectButton.setEnabled(lEnableAll && enable);
		_pbModifyProjectPropertiesButton.setEnabled(lEnableAll && enable);
		if (_txtProgramID != null) {
			_txtProgramID.setEditable(lEnableAll);
		}
	}

	public void synchronize() {
		super.synchronize();
		// Casts the radical object on each synchronize, so it must be a SourceCode.
		_eLocalObject = (SourceCode) _eRadicalObject;
	}

	/**
	 * Refresh data on the editor page.
	 */
	public void refresh() {
		if (_eLocalObject instanceof SourceCode) {
			updateProgramID();
			// Project is updated before folders because modifyCobolFolderComboContent reads the
			// project combo's current text.
			updateCobolProject();
			modifyCobolFolderComboContent();
		}
		enable(_eLocalObject instanceof SourceCode);
	}

	/**
	 * Updates the COBOL folder.
	 */
	private void updateCobolFolder() {
		String lRadicalFolder = _eLocalObject.getTargetFolder();
		// An empty combo is filled first, so the search below has the folder list to look in.
		if (_cbbCobolFolder.getItemCount() == 0) {
			modifyCobolFolderComboContent();
		}
		// The stored folder, null or DEFAULT included, is turned into its display form; if no item
		// matches, e.g. a folder no longer in the project, it is inserted at index 0 and selected
		// so the stored value still shows.
		lRadicalFolder = getComputedFolderName(lRadicalFolder, _eLocalObject, getProjectName());
		boolean found = false;
		for (int i = 0; i < _cbbCobolFolder.getItemCount(); i++) {
			if (_cbbCobolFolder.getItem(i).equals(lRadicalFolder)) {
				found = true;
				_cbbCobolFolder.select(i);
				break;
			}
		}
		if (!found) {
			_cbbCobolFolder.add(lRadicalFolder, 0);
			_cbbCobolFolder.select(0);
		}
	}

	/**
	 * Updates the COBOL project.
	 */
	private void updateCobolProject() {
		String lRadicalProject = _eLocalObject.getTargetProject();
		// The project list is rebuilt each time, then the stored project, or the default label, is
		// searched for and, when absent, inserted at index 0 and selected.
		collectProjects();
		lRadicalProject = getComputedProjectName(lRadicalProject, _eLocalObject);
		boolean found = false;
		for (int i = 0; i < _cbbCobolProject.getItemCount(); i++) {
			if (_cbbCobolProject.getItem(i).equals(lRadicalProject)) {
				found = true;
				_cbbCobolProject.select(i);
				break;
			}
		}
		if (!found) {
			_cbbCobolProject.add(lRadicalProject, 0);
			_cbbCobolProject.select(0);
		}
	}

	/**
	 * Updates the program id.
	 */
	private void updateProgramID() {
		if (_txtProgramID != null) {
			// With no local object the text becomes empty; setText is called only when the text
			// actually differs.
			String lNewText = _eLocalObject == null ? "" : convertNull(((Program) _eLocalObject).getProgramId());
			if (!lNewText.equals(_txtProgramID.getText())) {
				_txtProgramID.setText(lNewText);
			}
		}
	}

	/**
	 * Updates the destination project nature.
	 * 
	 * @param newName: the new name
	 */
	private void updateDestinationProjectNature(String newName) {
		// Null or blank names are ignored; otherwise PdpPathService.createNature is applied to the
		// named project's handle.
		if (newName == null || newName.trim().length() == 0)
			return;

		IWorkspace lWorkspace = ResourcesPlugin.getWorkspace();
		IProject lProject = lWorkspace.getRoot().getProject(newName);
		PdpPathService.createNature(lProject);
	}
}
