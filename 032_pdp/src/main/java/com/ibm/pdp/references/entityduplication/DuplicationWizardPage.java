/*
 * Collects the target names for duplicating a design entity, its generated COBOL program and, for
 * screens that generate one, its map. createControl first runs init, which reads the workspace
 * projects, the candidate design projects, whether a map is generated, and the old COBOL and map
 * locations from the entity's super-references into the shared DuplicationData. It then builds the
 * widgets and fills them in setupData. While setupData runs, _setupInProgress makes isPageComplete
 * return false. Afterwards every field edit reruns isPageComplete, which validates the input and,
 * on success, copies it into DuplicationData through feedObjectDuplicationData.
 */
package com.ibm.pdp.references.entityduplication;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page to determine the new elements to generate during an entity
 * duplication
 * 
 */
public class DuplicationWizardPage extends WizardPage {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Software. 2014, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * The five description parts are joined with the platform line separator in the constructor to
	 * form the page description.
	 */
	private static String DESC1 = Messages.DuplicationWizardPage_DESC1;
	private static String DESC2 = Messages.DuplicationWizardPage_DESC2;
	private static String DESC3 = Messages.DuplicationWizardPage_DESC3;
	private static String DESC4 = Messages.DuplicationWizardPage_DESC4;
	private static String DESC5 = Messages.DuplicationWizardPage_DESC5;

	private static String DESIGN_PROJ = Messages.DuplicationWizardPage_DESIGN_PROJ;

	private static String DESIGN_ENTITY_NAME = Messages.DuplicationWizardPage_DESIGN_ENTITY_NAME;

	private static String COBOL_PROJ = Messages.DuplicationWizardPage_COBOL_PROJ;

	private static String COBOL_FOLDER = Messages.DuplicationWizardPage_COBOL_FOLDER;

	private static String COBOL_NAME = Messages.DuplicationWizardPage_COBOL_NAME;

	private static String MAP_PROJ = Messages.DuplicationWizardPage_MAP_PROJ;

	private static String MAP_FOLDER = Messages.DuplicationWizardPage_MAP_FOLDER;

	private static String MAP_NAME = Messages.DuplicationWizardPage_MAP_NAME;

	/**
	 * Error texts passed to setErrorMessage by isPageComplete, one per failed check.
	 */
	private static String DESIGN_NAME_ALREADY_USED = Messages.DuplicationWizardPage_DESIGN_NAME_ALREADY_USED;

	private static String PROJ_WITH_NOT_PTNATURE = Messages.DuplicationWizardPage_PROJ_WITH_NOT_PTNATURE;

	private static String COBOL_FOLDER_MUST_NOT_BE_EMPTY = Messages.DuplicationWizardPage_COBOL_FOLDER_MUST_NOT_BE_EMPTY;

	private static String COBOL_FOLDER_FORMAT_ERR = Messages.DuplicationWizardPage_COBOL_FOLDER_FORMAT_ERR;

	private static String COBOL_FOLDER_MUST_BE_EMPTY = Messages.DuplicationWizardPage_COBOL_FOLDER_MUST_BE_EMPTY;

	private static String MAP_FOLDER_MUST_NOT_BE_EMPTY = Messages.DuplicationWizardPage_MAP_FOLDER_MUST_NOT_BE_EMPTY;

	private static String MAP_FOLDER_FORMAT_ERR = Messages.DuplicationWizardPage_MAP_FOLDER_FORMAT_ERR;

	private static String MAP_FOLDER_MUST_BE_EMPTY = Messages.DuplicationWizardPage_MAP_FOLDER_MUST_BE_EMPTY;

	private static String PROGRAMID_ALREADY_USED = Messages.DuplicationWizardPage_PROGRAMID_ALREADY_USED;

	private static String MAP_NAME_ALREADY_USED = Messages.DuplicationWizardPage_MAP_NAME_ALREADY_USED;

	/**
	 * Design target project, filled from _availableProjects in setupData.
	 */
	private Combo _newDesignPrjCombo;

	private Text _newDesignName;

	private Text _newCobolFolder;

	/**
	 * COBOL target project, filled from _allProjects; its selection also becomes the map project.
	 */
	private Combo _newCobolPrjCombo;

	private Text _newCobolName;

	private Text _newMapFolder;

	private Text _newMapName;

	/**
	 * Source of the default design project and name, and of the document type used for every
	 * resource lookup.
	 */
	private PTElement _element2Duplicate;

	/**
	 * Shared with the caller: init writes the old COBOL and map values into it, and
	 * feedObjectDuplicationData writes the new values the user chose.
	 */
	private DuplicationData _duplicationData;

	/**
	 * True only when the resolved source resource is a PacScreen whose isGenerateWithMap is true;
	 * it enables the map fields and the map checks.
	 */
	private boolean _isMapToGenerate;

	/**
	 * The element's own project plus every workspace project whose required paths contain it, or
	 * the own project alone when it has no PTNature.
	 */
	private String[] _availableProjects;

	/**
	 * All workspace project names except those starting with ".." or "Remote".
	 */
	private String[] _allProjects;

	/**
	 * Built only when the element's project has a PTNature; otherwise it stays null.
	 */
	private List<String> _possibleCandidateForDesignProjects;

	/**
	 * Starts true so that modify events fired by the setText and select calls in setupData get
	 * false from isPageComplete; setupData clears it at the end.
	 */
	boolean _setupInProgress = true;

	private static String CR = System.getProperty("line.separator");
	private static String SLASH = "/";
	private static String CBL_EXT = ".cbl";
	private static String EMPTY_STR = "";

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            wizard page title
	 */
	public DuplicationWizardPage(String pageName, PTElement elem2Duplicate,
			DuplicationData duplicationData) {
		// The page name doubles as the visible title.
		super(pageName);
		this.setTitle(pageName);
		String mess = DESC1 + CR + DESC2 + CR + DESC3 + CR + DESC4 + CR
				+ DESC5;
		setDescription(mess);

		this._element2Duplicate = elem2Duplicate;

		this._duplicationData = duplicationData;
	}

	public void createControl(Composite parent) {

		// init must come before the widgets are built, because createLabelsAndFields reads the old
		// COBOL name and _isMapToGenerate to decide which fields are enabled.
		init();

		Composite composite = PTWidgetTool.createComposite(parent, 2, false);

		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true,
				false);
		composite.setLayoutData(gridData);

		setHelp(composite);

		createLabelsAndFields(composite);

		setErrorMessage(null);
		setMessage(null);

		// setupData fills the controls; the listeners fire during the fill but see
		// _setupInProgress and return false.
		setupData();
		
		setControl(composite);
	}

	
	/**
	 * Creates a read-only drop-down combo that grabs excess horizontal space
	 */
	private static Combo createDropDownCombo(Composite parent) {
		// READ_ONLY limits the choice to the listed project names, so the text is always one of
		// the items.
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gridData);
		
		return combo;
	}
	
	private void createLabelsAndFields(Composite composite) {

		/***********************************************************************
		 * DESIGN
		 **********************************************************************/
		// Project label and dropdown for the Duplication new design project
		PTWidgetTool.createLabel(composite, DESIGN_PROJ);

		_newDesignPrjCombo = createDropDownCombo(composite);
		// Each field's listener revalidates the whole page on every keystroke or selection change.
		_newDesignPrjCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});

		// Name label and text field for the Duplication new design Name
		PTWidgetTool.createLabel(composite, DESIGN_ENTITY_NAME);

		_newDesignName = PTWidgetTool.createTextField(composite, false, false);
		_newDesignName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});

		/***********************************************************************
		 * COBOL
		 **********************************************************************/
		boolean enabled = !_duplicationData.getOldCobolName().isEmpty();
		// Project label and dropdown for the Duplication new COBOL project
		PTWidgetTool.createLabel(composite, COBOL_PROJ);

		// The COBOL controls are enabled only when init found an old COBOL name; an empty name
		// means the entity has no COBOL entry point to duplicate.
		_newCobolPrjCombo = createDropDownCombo(composite);
		_newCobolPrjCombo.getLayoutData();
		_newCobolPrjCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});
		_newCobolPrjCombo.setEnabled(enabled);

		// Folder label and text field for the Duplication new COBOL folder
		PTWidgetTool.createLabel(composite, COBOL_FOLDER);

		_newCobolFolder = PTWidgetTool
				.createTextField(composite, false, false);
		_newCobolFolder.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});
		_newCobolFolder.setEnabled(enabled);

		// Name label and text field for the Duplication new COBOL Name
		PTWidgetTool.createLabel(composite, COBOL_NAME);

		_newCobolName = PTWidgetTool.createTextField(composite, false, false);
		_newCobolName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});
		_newCobolName.setEnabled(enabled);

		/***********************************************************************
		 * MAP
		 **********************************************************************/
		// Folder label and text field for the Duplication new Map folder
		PTWidgetTool.createLabel(composite, MAP_FOLDER);

		_newMapFolder = PTWidgetTool.createTextField(composite, false, false);
		_newMapFolder.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});
		// Map fields need both a COBOL entry point and a screen that generates a map.
		_newMapFolder.setEnabled(enabled && _isMapToGenerate);

		// Name label and text field for the Duplication new Map Name
		PTWidgetTool.createLabel(composite, MAP_NAME);

		_newMapName = PTWidgetTool.createTextField(composite, false, false);
		_newMapName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				setPageComplete(isPageComplete());
			}
		});
		_newMapName.setEnabled(enabled && _isMapToGenerate);

	}

	/**
	 * Binds the context help to the given composite
	 */
	public void setHelp(Composite composite) {
		// Attaches the context help id from getContextId to the page composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}

	/**
	 * @return the id of the help to bind to the context
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Duplicate";
	}
	
	private String getFolderString(String folderName){
		// Prefixes a non-empty folder with a slash, e.g. "a/b" gives "/a/b", and leaves an empty
		// folder empty so no double slash appears in the built path.
		return (folderName.isEmpty())?EMPTY_STR:SLASH+folderName;
	}
	
	/**
	 * Look for related PacScreen in order to evaluate if map is generated or
	 * not
	 */
	private void determineIfMapIsToGenerate() {
		// Resolves the source by project, package, name and document type; any result that is not
		// a PacScreen, null included, leaves map generation off.
		RadicalEntity re1 = PTModelService.getResource(this._element2Duplicate
				.getProjectName(), this._element2Duplicate.getPackageName(),
				this._element2Duplicate.getName(), this._element2Duplicate
						.getDocument().getType());
		if (re1 instanceof PacScreen) {
			_isMapToGenerate = ((PacScreen) re1).isGenerateWithMap();
		} else {
			_isMapToGenerate = false;
		}
	}

	private void init() {
		// The project lists and the map flag must be ready before the entry points are parsed,
		// since the map fallback below depends on _isMapToGenerate.
		_allProjects = getAllWksProjects(); 
		determinePossibleGoodDesignProjects();
		
		determineIfMapIsToGenerate();

		// resolve the entry points bound to the element to duplicate
		String designId = _element2Duplicate.getDocument().getId();
		// Relations ending in "1_entrypoint" give the COBOL source ID and "2_entrypoint" the map
		// source ID; if several match, the last one iterated wins.
		Iterator<Reference> superRefs = PdpResourcesMgr.getInstance()
				.getSuperReferences(designId);
		String cblNameID = EMPTY_STR;
		String mapNameID = EMPTY_STR;
		while (superRefs.hasNext()) {
			Reference ref = superRefs.next();
			if (ref.getRelation().endsWith("1_entrypoint")) {
				cblNameID = ref.getSourceId();
			} else if (ref.getRelation().endsWith("2_entrypoint")) {
				mapNameID = ref.getSourceId();
			}
		}
		// initial cobol data
		if (cblNameID.length() > 13) {
			// A '%' anywhere in the ID marks the COBOL file name as absolute; it is removed before
			// tokenizing so it does not end up in a token.
			_duplicationData.setCobolFileNameAbsolute(cblNameID.indexOf('%') != -1);
			cblNameID = cblNameID.replace(EMPTY_STR + '%', EMPTY_STR);
			String[] cblTokens = MetadataService.getTokens(cblNameID);
			_duplicationData.setOldCobolProject(cblTokens[0]);
			// Tokens are read as project, folder and name; dots in the folder token become
			// slashes, e.g. "a.b" becomes "a/b".
			_duplicationData.setOldCobolFolder(cblTokens[1].replace('.', '/'));
			_duplicationData.setOldCobolName(cblTokens[2]);
		} else {
			_duplicationData.setOldCobolProject(EMPTY_STR);
			_duplicationData.setOldCobolFolder(EMPTY_STR);
			_duplicationData.setOldCobolName(EMPTY_STR);
		}

		// initial map data
		if (mapNameID.length() > 13) {
			// The map ID also loses its '%', but the absolute flag is taken only from the COBOL ID
			// and governs the map folder too.
			mapNameID = mapNameID.replace(EMPTY_STR + '%', EMPTY_STR);

			String[] cblTokens = MetadataService.getTokens(mapNameID);
			_duplicationData.setOldMapProject(cblTokens[0]);
			_duplicationData.setOldMapFolder(cblTokens[1].replace('.', '/'));
			_duplicationData.setOldMapName(cblTokens[2]);
		} else if (_isMapToGenerate) {
			// fall back on the map data of the screen itself
			RadicalEntity re1 = PTModelService
					.getResource(this._element2Duplicate.getProjectName(),
							this._element2Duplicate.getPackageName(),
							this._element2Duplicate.getName(),
							this._element2Duplicate.getDocument().getType());
			// Falls back on the screen's own COBOL project, map folder and external name when no
			// map entry point was found.
			if (re1 instanceof PacScreen) {
				PacScreen ps = (PacScreen) re1;
				_duplicationData.setOldMapProject(ps.getCobolProject());
				_duplicationData.setOldMapFolder(ps.getMapFolder());
				_duplicationData.setOldMapName(ps.getScreenExternalName());
			}
		}
	}

	/**
	 * Case-insensitive search returning -1 when absent; SWT's Combo.select ignores an out-of-range
	 * index, so the combo is then left without a selection.
	 */
	private int getIndex(String[] elements, String elem) {
		for (int i = 0; i < elements.length; i++) {
			if (elements[i].equalsIgnoreCase(elem)) {
				return i;
			}
		}
		return -1;
	}

	private void setupData() {
		// Set again so repeated calls still suppress validation during the fill.
		_setupInProgress = true;

		_newDesignPrjCombo.setItems(_availableProjects);
		int idx = getIndex(_availableProjects, _element2Duplicate
				.getProjectName());
		_newDesignPrjCombo.select(idx);

		_newDesignName.setText(_element2Duplicate.getName());

		_newCobolPrjCombo.setItems(_allProjects);
		int idxCbl = getIndex(_allProjects, _duplicationData
				.getOldCobolProject());
		_newCobolPrjCombo.select(idxCbl);

		_newCobolFolder.setText(_duplicationData.getOldCobolFolder());
		// A relative COBOL file name has no editable folder.
		if (!_duplicationData.isCobolFileNameAbsolute()) {
			_newCobolFolder.setEnabled(false);
		}
		_newCobolName.setText(_duplicationData.getOldCobolName());

		// Old map values are null when neither a map ID nor the PacScreen fallback set them, so
		// setText is skipped in that case.
		if (_duplicationData.getOldMapFolder() != null) {
			_newMapFolder.setText(_duplicationData.getOldMapFolder());
		}
		// The map folder follows the COBOL absolute flag, not a map flag of its own.
		if (!_duplicationData.isCobolFileNameAbsolute()) {
			_newMapFolder.setEnabled(false);
		}

		if (_duplicationData.getOldMapName() != null) {
			_newMapName.setText(_duplicationData.getOldMapName());
		}

		// From here on every modify event runs the full validation.
		_setupInProgress = false;
	}

	/**
	 * Builds the logical ID looked up in PdpResourcesMgr, e.g. absolute, project P, folder "a/b",
	 * name X gives "/%P/a/b/X.cbl"; relative with an empty folder gives "/P/X.cbl".
	 */
	private String getNewLogicalCobolFileName() {
		String newCobolFileName ;
		if(_duplicationData.isCobolFileNameAbsolute()){
			newCobolFileName = SLASH+'%';
		}else{
			newCobolFileName = SLASH;
		}
		String folderStr = getFolderString(_newCobolFolder.getText());
		// Requires a selected COBOL project; isPageComplete checks the selection index before
		// calling this.
		newCobolFileName = newCobolFileName
				+ _newCobolPrjCombo.getItem(_newCobolPrjCombo
						.getSelectionIndex()) + folderStr + SLASH
				+ _newCobolName.getText() + CBL_EXT;
		return newCobolFileName;
	}

	/**
	 * Builds the map ID without an extension, which isPageComplete appends; the map project is the
	 * selected COBOL project, or empty if none is selected.
	 */
	private String getNewLogicalMapFileIncompleteName() {
		String newMapFileName;
		if(_duplicationData.isCobolFileNameAbsolute()){
			newMapFileName = SLASH+'%';
		}else{
			newMapFileName = SLASH;
		}
		String folderStr = getFolderString(_newMapFolder.getText());
		String mapProject = "";
		if(_newCobolPrjCombo.getSelectionIndex()>=0){
			
			mapProject = _newCobolPrjCombo.getItem(_newCobolPrjCombo
					.getSelectionIndex());
		}
		newMapFileName = 
				newMapFileName
				+ mapProject + folderStr + SLASH
				+ _newMapName.getText();

		// With a relative name and an empty project, folder and name, the result is "/" + "/" =
		// "//", which is turned into an empty string.
		if(newMapFileName.equals("//")){
			newMapFileName="";
		}
		return newMapFileName;
	}

	private String[] getAllWksProjects() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = root.getProjects();
		List<String> projectNamesList = new ArrayList<String>();
		for (int i = 0; i < projects.length; i++) {
			String aName = projects[i].getName();
			// Names starting with ".." or "Remote" are skipped and never offered as COBOL targets.
			if (aName.startsWith("..") || aName.startsWith("Remote")) {
				continue;
			}
			projectNamesList.add(projects[i].getName());
		}
		String[] projectNames = new String[projectNamesList.size()];
		projectNamesList.toArray(projectNames);
		return projectNames;
	}

	/**
	 * Determine the current project of the element to duplicate and the
	 * projects that require it
	 */
	private void determinePossibleGoodDesignProjects() {
		// A project without a PTNature offers only itself as the design target, and the dependency
		// scan is skipped.
		String prjName = _element2Duplicate.getProjectName();
		PTNature nature = PTNature.getNature(prjName);
		if (nature == null) {
			_availableProjects = new String[] { prjName };
			return;
		}

		_possibleCandidateForDesignProjects = new ArrayList<String>();
		_possibleCandidateForDesignProjects.add(prjName);
		IProject[] designProjects = ResourcesPlugin.getWorkspace().getRoot()
				.getProjects();
		// Adds every workspace project whose PTNature required paths list the element's project.
		for (IProject aPrj : designProjects) {
			List<String> reqProjects = PTNature.getRequiredPaths(aPrj
					.getName());
			if (reqProjects.contains(prjName)) {
				_possibleCandidateForDesignProjects.add(aPrj.getName());
			}
		}
		_availableProjects = new String[_possibleCandidateForDesignProjects
				.size()];
		_possibleCandidateForDesignProjects.toArray(_availableProjects);
	}

	@Override
	public boolean isPageComplete() {
		// Returns false without touching the error message while setupData is still filling the
		// controls.
		if (_setupInProgress) {
			return false;
		}

		String message = EMPTY_STR;

		// Design new name must not be already used
		String projectName = _newDesignPrjCombo.getItem(_newDesignPrjCombo
				.getSelectionIndex());
		// Looks up the new design name in the chosen project with an empty package; any existing
		// entity of the same document type blocks the page.
		RadicalEntity radEntity = PTModelService.getResource(projectName,
				EMPTY_STR, _newDesignName.getText(), _element2Duplicate
						.getDocument().getType());
		if (radEntity != null) {
			setErrorMessage(DESIGN_NAME_ALREADY_USED);
			return false;
		}

		// Without a COBOL entry point, only the design-name check applies and the new COBOL and
		// map values are cleared.
		if (_duplicationData.getOldCobolName().isEmpty()) {
			setErrorMessage(null);
			feedObjectDuplicationData();
			return true;
		}

		// check COBOL
		String prjName = _element2Duplicate.getProjectName();
		// The nature checked here is that of the source project, not of the chosen target.
		PTNature nature = PTNature.getNature(prjName);
		if (nature == null) {
			setErrorMessage(PROJ_WITH_NOT_PTNATURE);
			return false;
		}

		// check COBOL FOLDER
		String cblfolder = _newCobolFolder.getText();
		// Absolute names need a folder with no leading or trailing slash and no dot, e.g. "a/b"
		// passes while "/a", "a/" and "a.b" fail; relative names need an empty folder.
		if(_duplicationData.isCobolFileNameAbsolute()){
			if (cblfolder.isEmpty()) {
				setErrorMessage(COBOL_FOLDER_MUST_NOT_BE_EMPTY);
				return false;
			}
			if (cblfolder.startsWith(SLASH) || cblfolder.endsWith(SLASH) || cblfolder.indexOf('.')>-1) {
				setErrorMessage(COBOL_FOLDER_FORMAT_ERR);
				return false;
			}
		}else{
			if (!cblfolder.isEmpty()) {
				setErrorMessage(COBOL_FOLDER_MUST_BE_EMPTY);
				return false;
			}
		}

		// check MAP FOLDER
		if (_isMapToGenerate) {
			// The same folder rules are applied to the map folder, keyed on the COBOL absolute
			// flag.
			String mapfolder = _newMapFolder.getText();
			if(_duplicationData.isCobolFileNameAbsolute()){
				if (mapfolder.isEmpty()) {
					setErrorMessage(MAP_FOLDER_MUST_NOT_BE_EMPTY);
					return false;
				}
				if (mapfolder.startsWith(SLASH) || mapfolder.endsWith(SLASH) || mapfolder.indexOf('.')>-1) {
					setErrorMessage(MAP_FOLDER_FORMAT_ERR);
					return false;
				}
			}else{
				if (!mapfolder.isEmpty()) {
					setErrorMessage(MAP_FOLDER_MUST_BE_EMPTY);
					return false;
				}
			}
		}

		// check if cobol name is already used (in the TARGET cobol project)
		if (_newCobolPrjCombo.getSelectionIndex() < 0) {
			// The COBOL project label text is reused as the error when no project is selected;
			// this check also guards getNewLogicalCobolFileName.
			setErrorMessage(COBOL_PROJ);
			return false;
		}
		// An existing document under the new logical COBOL ID means that program id is already in
		// use.
		String newPgmId = getNewLogicalCobolFileName();
		Document document = PdpResourcesMgr.getInstance().getResource(
				newPgmId);
		if (document != null) {
			setErrorMessage(PROGRAMID_ALREADY_USED);
			return false;
		}
		if (_isMapToGenerate) {
			// check if map name is already used (in the TARGET cobol project)
			String[] extensions = { ".bms", ".mfs",  ".map" };
			Document mapDocument = null;
			// Tries the extensions ".bms", ".mfs" and ".map" in turn and stops with an error at
			// the first map that already exists.
			for (int i = 0; (mapDocument == null && i < extensions.length); i++) {
				String newMapId = getNewLogicalMapFileIncompleteName();
				newMapId = newMapId + extensions[i];
				mapDocument = PdpResourcesMgr.getInstance().getResource(
						newMapId);

				if (mapDocument != null) {
					setErrorMessage(MAP_NAME_ALREADY_USED);
					return false;
				}
			}
		}

		// The message is still the empty string assigned at the top, so this branch is not taken
		// here.
		if (message.length() > 0) {
			setErrorMessage(message);
			return false;
		}

		// Data is copied into DuplicationData only after every check has passed, so the caller
		// sees only validated values.
		feedObjectDuplicationData();

		setErrorMessage(null);
		return true;
	}

	/**
	 * Writes the chosen values into DuplicationData; the design folder is always empty, the map
	 * project always copies the COBOL project, and the COBOL and map values are cleared when there
	 * is no COBOL entry point or no map is generated.
	 */
	private void feedObjectDuplicationData() {
		// feed object duplication data basing on possible user modif
		_duplicationData.setNewDesignProject(_newDesignPrjCombo
				.getItem(_newDesignPrjCombo.getSelectionIndex()));
		_duplicationData.setNewDesignFolder(EMPTY_STR);
		_duplicationData.setNewDesignName(_newDesignName.getText());

		if (_duplicationData.getOldCobolName().isEmpty()) {
			_duplicationData.setNewCobolProject(EMPTY_STR);
			_duplicationData.setNewCobolFolder(EMPTY_STR);
			_duplicationData.setNewCobolName(EMPTY_STR);

			_duplicationData.setNewMapProject(EMPTY_STR);
			_duplicationData.setNewMapFolder(EMPTY_STR);
			_duplicationData.setNewMapName(EMPTY_STR);
		} else {
			_duplicationData.setNewCobolProject(_newCobolPrjCombo
					.getItem(_newCobolPrjCombo.getSelectionIndex()));
			_duplicationData.setNewCobolFolder(_newCobolFolder.getText());
			_duplicationData.setNewCobolName(_newCobolName.getText());

			if (_isMapToGenerate) {
				_duplicationData.setNewMapProject(_duplicationData
						.getNewCobolProject());
				_duplicationData.setNewMapFolder(_newMapFolder.getText());
				_duplicationData.setNewMapName(_newMapName.getText());
			} else {
				_duplicationData.setNewMapProject(EMPTY_STR);
				_duplicationData.setNewMapFolder(EMPTY_STR);
				_duplicationData.setNewMapName(EMPTY_STR);
			}
		}
	}
}
