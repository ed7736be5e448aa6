/*
 * Builds the export wizard page where the user ticks model elements of the current location in a
 * checkbox tree and names an XMI destination file. The constructor copies the parent view's
 * location and its top-level, sort and display modes, creates the three context-menu action groups
 * and reads the advanced-export extension point. createControl then builds the tree, the
 * destination field and, when advanced export is on, an options group. It also restores the last
 * destination from preferences and pre-checks elements taken from the parent view's selection.
 * Check changes, the All/None buttons and destination edits recompute completion through
 * isPageComplete, while the mode setters change the tree's providers or comparator in place and so
 * need createControl to have run first.
 */
package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.IPTAdvancedExport;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.provider.IPTContentProvider;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTExportWizardContentProvider;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.wizard.PTExportWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * PDP Resources Export Wizard Page
 *
 */
public class PTExportWizardPage extends PTWizardPage implements IPTStructuredViewer, IPTPreferences {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2022. " + "  All rights reserved.\n" + "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.";

	/**
	 * Filter pattern for the save dialog; substring(1) drops the leading asterisk to give the
	 * ".xmi" suffix appended to chosen names.
	 */
	private static final String _EXTENSION = "*.xmi"; //$NON-NLS-1$

	/**
	 * Null until createFolderGroup runs inside createControl; refresh guards against that, while
	 * isPageComplete and the mode setters assume the tree exists.
	 */
	public ContainerCheckedTreeViewer _cbtrvElements;

	/**
	 * Starts from the "_PREF_EXPORT_DESTINATION" preference and is written back by
	 * updatePreferences.
	 */
	public Text _txtDestination;

	private Button _pbAll;

	private Button _pbNone;

	private Button _pbBrowse;

	// Parent view
	private IPTView _parentView;

	// Current selected location
	private PTLocation _location;

	// Top level mode (project, package)
	private int _topLevelMode = PTTopLevelAction._TOP_LEVEL_PROJECT;

	// Sort mode
	private int _sortMode = PTSortAction._BY_NAME;

	// Display mode
	private int _displayMode = 5;

	// Actions
	private PTTopLevelActionGroup _topLevelActionGroup;
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;
	
	// liens externes
	public Button _ckbExtended;
		
	/*********************************  ADVANCED EXPORT EXTENSION POINT *************************************************/	
	
	// Prefix
	private static final String PREFIX = "com.ibm.pdp.explorer"; //$NON-NLS-1$
	
	// Extension
	private static final String EXPORT_EXT = "advancedExport"; //$NON-NLS-1$
	
	/**
	 * Static and only ever set to true, so once any page has found an implementor it stays true
	 * for every later page; createControl reads it to decide whether to add the options group.
	 */
	private static boolean _isAdvancedExport = false;
	
	/**
	 * Constructor.
	 */
	public PTExportWizardPage(PTExportWizard exportWizard, String pageName) {
		super(pageName);
		// The tree opens on the same location and with the same modes as the parent view, so the
		// export list matches what the user was looking at.
		_parentView = exportWizard._parentView;
		_location = exportWizard._location;
		_topLevelMode = exportWizard._parentView.getTopLevelMode();
		_sortMode = exportWizard._parentView.getSortMode();
		_displayMode = exportWizard._parentView.getDisplayMode();
		
		setTitle(PTWizardLabel.getString(PTWizardLabel._EXPORT_PAGE_TITLE));
	    setDescription(PTWizardLabel.getString(PTWizardLabel._EXPORT_PAGE_DESC));
	    
	    // Each group receives this page, which implements IPTStructuredViewer, together with the
	    // modes it offers; createContextMenu later fills them into the menu and marks the current
	    // mode.
	    int[] topLevelModes = {PTTopLevelAction._TOP_LEVEL_FOLDER, PTTopLevelAction._TOP_LEVEL_PACKAGE, PTTopLevelAction._TOP_LEVEL_PROJECT};
	    _topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);
	    
	    int[] sortModes = {PTSortAction._BY_NAME, PTSortAction._BY_PACKAGE, PTSortAction._BY_PROJECT};
	    _sortActionGroup = new PTSortActionGroup(this, sortModes);
	    
	    int[] displayModes = {PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE, PTDisplayAction._LABEL};
	    _displayActionGroup = new PTDisplayActionGroup(this, displayModes);
	    
	    // Runs on every construction, so the export implementors are flagged again each time a
	    // page is built.
	    LoadExtensionPoint();
	}
	
	/**
	 * Lecture de l'extension point d'export avance
	 */
	private static void LoadExtensionPoint() {

		//-- Recuperer l'extension
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
	    IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, EXPORT_EXT);
	    // With no such extension point nothing is flagged and the static flag keeps its previous
	    // value.
	    if (extPoint != null) {
	      
	    	IExtension[] extensions = extPoint.getExtensions();
		    for (int i = 0; i < extensions.length; i++) {
		      IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
		      for (int j = 0; j < configElements.length; j++) {
		        IConfigurationElement element = configElements[j];
		        // For each configuration element found, every registered export implementor is put
		        // into advanced mode; if no contribution declares an element, no implementor is
		        // touched.
		        for ( IPTAdvancedExport exportImplementor : PTModelManager.getExportImplementors() ) {
		        	exportImplementor.setAdvancedExport(true);
		        	_isAdvancedExport = true;
		        	}
		      }
		    }
	    }
	}

	
	
	
	
	/**
	 * Gets the context id.
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Export"; //$NON-NLS-1$
	}

	/**
	 * Creates the control.
	 */
	public void createControl(Composite parent) {
		// Extracted elements
		Composite composite= PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);
				
		// The tree and the destination text must exist before the saved destination is set,
		// because that setText fires the modify listener, which reads the tree's checked elements.
		createFolderGroup(composite);		
		createDestinationGroup(composite);
		
		if (_isAdvancedExport) {
			createExtendedGroup(composite);
		}
				
		// Initialize.
		_txtDestination.setText(_prefs.get("_PREF_EXPORT_DESTINATION", "")); //$NON-NLS-1$ //$NON-NLS-2$
				
		createContextMenu(_cbtrvElements.getControl());
		
		setErrorMessage(null);
		setMessage(null);
		// Without a location the tree gets no input, so nothing can be checked and the page cannot
		// complete.
		if (_location != null) {
			_cbtrvElements.setInput(_location);
			// Selected elements are checked one by one, but the first PTLocation replaces them all
			// with every top-level element for the current mode and ends the loop. Example: a
			// selection [folderA, folderB] checks both, while [folderA, location] ends with only
			// the top-level elements checked.
			for (Object object : _parentView.getStructuredSelection().toArray()) {
				if (object instanceof PTLocation) {
					setCheckedElements(true);
					break;
				}
				_cbtrvElements.setChecked(object, true);
			}
		}
		
		// Registers the finished composite as this page's control.
		setControl(composite);		

	}
	
	
	private void createExtendedGroup(Composite parent) {
		// Add the options group
		String header = PTWizardLabel.getString(PTWizardLabel._ELEMENT);
		Group group = PTWidgetTool.createGroup(parent, 2, "Options");
		GridData gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		String pbLabel = "Extraction des éléments référencés";
		// Toggling only recomputes completion, which ignores this box; its state is read through
		// the public field.
		_ckbExtended = PTWidgetTool.createCheckBox(group, pbLabel);
		_ckbExtended.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Update page status
				setPageComplete(isPageComplete());
			}
		});
		

	}
	
	private void createFolderGroup(Composite parent) {
		// Add the group including associated folders to export
		String header = PTWizardLabel.getString(PTWizardLabel._ELEMENT);
		Group group = PTWidgetTool.createGroup(parent, 2, header);
		GridData gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData) tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		// ContainerCheckedTreeViewer keeps a parent's check state in step with its children and
		// grays it when only some are checked.
		_cbtrvElements = new ContainerCheckedTreeViewer(tablePane, 2176);
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 200;
		gridData.heightHint = 200;
		_cbtrvElements.getTree().setLayoutData(gridData);
		// The providers and comparator are built from the current modes; the mode setters later
		// change these same instances instead of replacing them.
		_cbtrvElements.setContentProvider(new PTExportWizardContentProvider(getTopLevelMode()));
		_cbtrvElements.setLabelProvider(new PTElementLabelProvider(getDisplayMode(), true));
		_cbtrvElements.setComparator(new PTViewerComparator(getSortMode()));
			
	
		// Any check change in the tree can make the page complete or incomplete, so completion is
		// recomputed here.
		_cbtrvElements.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e) {
				// Update page status
				setPageComplete(isPageComplete());
			}
		});

		// Create the button pane.
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		String pbLabel = PTWizardLabel.getString(PTWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// In the folder, package and project modes this checks every top-level element of
				// the location and clears any other checks.
				setCheckedElements(true);
				_cbtrvElements.refresh();
				// Update page status
				setPageComplete(isPageComplete());
			}
		});

		pbLabel = PTWizardLabel.getString(PTWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Unchecks everything, which always leaves the page incomplete.
				setCheckedElements(false);
				_cbtrvElements.refresh();
				// Update page status
				setPageComplete(isPageComplete());
			}
		});
	}

	private void createDestinationGroup(Composite parent) {
		// Add the group including XMI file to export
		String header = PTWizardLabel.getString(PTWizardLabel._DESTINATION_FILE);
		Group group = PTWidgetTool.createGroup(parent, 2, header);

		_txtDestination = PTWidgetTool.createTextField(group, false, false);
		// Every change to the text, including one made by Browse or by the restored preference,
		// re-evaluates completion.
		_txtDestination.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});

		String pbLabel = PTWizardLabel.getString(PTWizardLabel._BROWSE);
		_pbBrowse = PTWidgetTool.createPushButton(group, pbLabel, true);
		_pbBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String[] extensions = new String[] {_EXTENSION};
				FileDialog dialog = new FileDialog(getShell(), SWT.SAVE | SWT.PRIMARY_MODAL);
				// With overwrite on, picking an existing file asks the user to confirm replacing
				// it.
				dialog.setOverwrite(true);
				dialog.setFilterExtensions(extensions);
				String fileName = dialog.open();
				// A cancelled dialog returns null and leaves the current destination untouched.
				if (fileName != null && fileName.length() > 0) {
					// The suffix check is case-sensitive: "out" becomes "out.xmi", "out.xmi" stays
					// as it is, and "out.XMI" becomes "out.XMI.xmi".
					if (!fileName.endsWith(_EXTENSION.substring(1))) {
						fileName += _EXTENSION.substring(1);
					}
					_txtDestination.setText(fileName);
				}
			}
		});
	}
	
	/**
	 * Returns whether the current page is completed.
	 */
	public boolean isPageComplete() {
		// Both conditions must hold: at least one checked element and a non-empty destination
		// path.
		if (_cbtrvElements.getCheckedElements().length == 0) {
			return false;
		}
		String destination = _txtDestination.getText();
		if (destination == null || destination.length() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Creates the context menu.
	 * 
	 * @param control
	 *            the control
	 */
	private void createContextMenu(final Control control) {
		// Create menu manager
		final MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and rebuilt by the listener, so items do not
		// pile up and each group's check mark reflects the mode at that moment.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				_topLevelActionGroup.fillMenu(menu);
				_topLevelActionGroup.check(getTopLevelMode());
				// The separator carries the sort group's id and parts the top-level entries from
				// the sort entries.
				menu.add(new Separator(PTSortActionGroup._SEPARATOR));
				_sortActionGroup.fillMenu(menu);
				_sortActionGroup.check(getSortMode());
				_displayActionGroup.fillMenu(menu);
				_displayActionGroup.check(getDisplayMode());
				// "additions" is the standard group id under which other contributions can add
				// items.
				menu.add(new Separator("additions")); //$NON-NLS-1$
			}
		});
		// Create context menu
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}

	/**
	 * Sets the checked status of tree elements.
	 * 
	 * @param state
	 *            the state
	 */
	private void setCheckedElements(boolean state) {
		if (state) {
			// Mode 1 checks the folders of the preferred facet, 2 the packages and 3 the projects
			// of _location. Any other mode checks nothing, and nothing is checked when _location
			// is null.
			if (_location == null) {
				return;
			}
			if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_FOLDER) {
				Map<String, PTFolder> folders = _location.getFolders(PTModelManager.getPreferredFacet());
				_cbtrvElements.setCheckedElements(folders.values().toArray());
			}
			else if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PACKAGE) {
				_cbtrvElements.setCheckedElements(_location.getPackages().values().toArray());
			}
			else if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PROJECT) {
				_cbtrvElements.setCheckedElements(_location.getProjects().values().toArray());
			}
		} else {
			// An empty array clears every check in the tree.
			_cbtrvElements.setCheckedElements(new Object[0]);
		}
	}

	/**
	 * Saves the destination under the same key createControl reads, so the next export starts from
	 * this path; the text widget must still exist when this is called.
	 */
	public void updatePreferences() {
		// Update dialog settings
		_prefs.put("_PREF_EXPORT_DESTINATION", _txtDestination.getText()); //$NON-NLS-1$
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#refresh()
	 */
	public void refresh() {
		if (_cbtrvElements != null ) _cbtrvElements.refresh();
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getTopLevelMode()
	 */
	public int getTopLevelMode() {
		return _topLevelMode;
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setTopLevelMode(int)
	 */
	public void setTopLevelMode(int topLevelMode) {
		// Changing the top level changes the tree's roots, so after the refresh every top-level
		// element of the new mode is checked, discarding the previous checks.
		_topLevelMode = topLevelMode;
		IContentProvider contentProvider = _cbtrvElements.getContentProvider();
		if (contentProvider instanceof IPTContentProvider) {
			((IPTContentProvider) contentProvider).setTopLevelMode(getTopLevelMode());
		}
		refresh();
		setCheckedElements(true);
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getSortMode()
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setSortMode(int)
	 */
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
		// The cast relies on the PTViewerComparator installed in createFolderGroup; the sort mode
		// is changed in place and no refresh is done here.
		PTViewerComparator sorter = (PTViewerComparator) _cbtrvElements.getComparator();
		((PTComparator)sorter.getComparator()).setSortMode(getSortMode());
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getDisplayMode()
	 */
	public int getDisplayMode() {
		return _displayMode;
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setDisplayMode(int)
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		// Only a label provider implementing IPTLabelProvider takes the new mode; no refresh is
		// done here.
		IBaseLabelProvider labelProvider = _cbtrvElements.getLabelProvider();
		if (labelProvider instanceof IPTLabelProvider) {
			((IPTLabelProvider) labelProvider).setDisplayMode(getDisplayMode());
		}
	}


}
