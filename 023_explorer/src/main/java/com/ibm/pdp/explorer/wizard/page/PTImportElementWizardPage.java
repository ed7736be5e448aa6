package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.IPTImport;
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
import com.ibm.pdp.explorer.view.provider.PTImportWizardContentProvider;
import com.ibm.pdp.explorer.view.provider.PTImportWizardLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.wizard.PTImportWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.meta.Document;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * PDP Import Element Wizard Select Element Sub Page
 */
public class PTImportElementWizardPage extends PTWizardPage implements IPTStructuredViewer, IPTPreferences {
	  @SuppressWarnings("all")
	  public static final String copyright = ""+
	    "Licensed Materials - Property of Example Vendor\n" +
	    "5725-H03\n" +
	    "(C) Copyright Example Vendor 2010, 2021.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * ContainerCheckedTreeViewer keeps parent and child check states in step, so checking a
	 * top-level item checks every element under it.
	 */
	private ContainerCheckedTreeViewer _cbtrvElements;
	private Button _pbAll;
	private Button _pbNone;

	/**
	 * Built from the import file on each activation; null until the first successful load.
	 */
	private PTLocation _location;

	// PDP Explorer preferences
	private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");

	// Top Level mode
	private int _topLevelMode = PTTopLevelAction._TOP_LEVEL_PROJECT;

	// Sort mode
	private int _sortMode = PTSortAction._BY_NAME;

	// Display mode
	private int _displayMode = 5;

	// Menu Action Groups
	private PTTopLevelActionGroup _topLevelActionGroup;
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;

	/**
	 * Constructor allowing the specification of the page name.
	 * @param pageName the name of the page
	 */
	public PTImportElementWizardPage(String pageName) {
		super(pageName);
		setTitle(PTWizardLabel.getString(PTWizardLabel._IMPORT_ELEMENT_PAGE_TITLE));
		setDescription(PTWizardLabel.getString(PTWizardLabel._IMPORT_ELEMENT_PAGE_DESC));
		{
			// The same three top-level modes that setCheckedElements handles.
			int[] kinds = {PTTopLevelAction._TOP_LEVEL_FOLDER, PTTopLevelAction._TOP_LEVEL_PACKAGE, PTTopLevelAction._TOP_LEVEL_PROJECT};
			_topLevelActionGroup = new PTTopLevelActionGroup(this, kinds);
		}
		{
			int[] kinds = {PTSortAction._BY_NAME, PTSortAction._BY_PACKAGE, PTSortAction._BY_PROJECT};
			_sortActionGroup = new PTSortActionGroup(this, kinds);
		}
		{
			int[] kinds = {PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE};
			_displayActionGroup = new PTDisplayActionGroup(this, kinds);
		}
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Import_02";
	}

	/**
	 * Creates the control for the page
	 * @param parent the parent container
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);

		// Restore following preferences: TopLevel mode, Sort mode, Display mode
		_topLevelMode = _prefs.getInt("_PREF_IMPORT_PAGE_TOP_LEVEL", _topLevelMode);
		// These reads, like the one above, must precede createFolderGroup, which hands the modes
		// to the providers and comparator. A missing key keeps the field default.
		_sortMode = _prefs.getInt("_PREF_IMPORT_PAGE_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_IMPORT_PAGE_DISPLAY", _displayMode);

		// Create folder group
		createFolderGroup(composite);
		// Must follow createFolderGroup, which creates _cbtrvElements.
		createContextMenu(_cbtrvElements.getControl());

		// Finish other creations
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}

	/**
	 * Creates the folder group for this page, containing folder selection buttons and a tree.
	 * @param parent the parent container
	 */
	private void createFolderGroup(Composite parent) {
		// Create element group
		String header = PTWizardLabel.getString(PTWizardLabel._ELEMENT);
		Group group = PTWidgetTool.createGroup(parent, 2, header);
		GridData gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;

		// Create the folder selection tree
		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData) tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		_cbtrvElements = new ContainerCheckedTreeViewer(tablePane, 2176);

		gridData = new GridData(4, 4, true, true);
		// Preferred size of 200 by 200; the tree still grows with the group.
		gridData.widthHint = 200;
		gridData.heightHint = 200;
		_cbtrvElements.getTree().setLayoutData(gridData);
		_cbtrvElements.setContentProvider(new PTImportWizardContentProvider(getTopLevelMode()));
		_cbtrvElements.setLabelProvider(new PTImportWizardLabelProvider(getDisplayMode()));
		_cbtrvElements.setComparator(new PTViewerComparator(getSortMode()));
		// Every check change re-evaluates completion so the wizard buttons follow the selection.
		_cbtrvElements.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Notify the wizard that the page has changed and make sure the buttons are consistent
				setPageComplete(isPageComplete());
			}
		});

		// Create the folder selection buttons
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		// The ALL button
		String pbLabel = PTWizardLabel.getString(PTWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setCheckedElements(true);
				_cbtrvElements.refresh();
				setPageComplete(isPageComplete());
			}
		});
		// The NONE button
		pbLabel = PTWizardLabel.getString(PTWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setCheckedElements(false);
				_cbtrvElements.refresh();
				setPageComplete(isPageComplete());
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// The page is complete only if at least one PTElement is checked. Checked folders,
		// packages or projects alone do not count, so a file that yields no elements leaves the
		// page incomplete.
		Object[] checkedElements = _cbtrvElements.getCheckedElements();
		for (int i = 0; i < checkedElements.length; i++) {
			Object object = checkedElements[i];
			if (object instanceof PTElement) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Elements are rebuilt on every activation, so changes to the file or location on the
		// general page are picked up. Earlier check choices are replaced by all-checked.
		if (visible) {
			// Activation - Build elements
			IRunnableWithProgress operation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					buildElements(monitor);
				}
			};
			try {
				ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(this.getShell());
				// The operation runs in a forked, cancelable thread, so buildElements must not
				// touch widgets; see its asyncExec.
				progressDialog.run(true, true, operation);
			} catch (InvocationTargetException ex) {
				// Reports the exception thrown by the operation rather than the wrapper when a
				// cause exists.
				if (ex.getCause() != null) {
					PTMessageManager.handleStackTrace(ex.getCause());
				} else {
					PTMessageManager.handleStackTrace(ex);
				}
			} catch (InterruptedException ex) {
				if (ex.getCause() != null) {
					PTMessageManager.handleStackTrace(ex.getCause());
				} else {
					PTMessageManager.handleStackTrace(ex);
				}
			}
			// Runs back on the UI thread after the dialog closes. If loading failed, _location
			// keeps its previous value, which is null on the first activation; setCheckedElements
			// skips a null location.
			_cbtrvElements.setInput(_location);
			// By default every top-level item is checked, so the whole file is imported unless the
			// user unchecks items.
			setCheckedElements(true);
		}

		super.setVisible(visible);
	}

	/**
	 * Build the elements list which is dependent of the 'from' value  
	 * @param monitor the progress monitor
	 */
	private void buildElements(IProgressMonitor monitor) {
		// Reads the source file and target location chosen on the general page.
		PTImportWizard importWizard = ((PTImportWizard) getWizard());
		String fileName = importWizard._generalPage.getFromFile();
		String locationName = importWizard._generalPage.getIntoLocation();

		// Parse the file from which elements will be imported
		monitor.beginTask(PTWizardLabel.getString(PTWizardLabel._IMPORT_PARSING), IProgressMonitor.UNKNOWN);
		try {
			// Any failure is caught here, so it never reaches the dialog as an
			// InvocationTargetException; _location is then left unchanged.
			_location = loadElements(fileName, locationName, monitor);
		} catch (final Exception e) {
			// Report the error on the UI thread
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					String[] labelArguments = { fileName };
					String message = PTWizardLabel.getString(PTWizardLabel._IMPORT_ERROR_LABEL, labelArguments);
					PTMessageManager.handleStackTrace(message, e);
				}
			});
		}
	}

	/**
	 * Creates the context menu for this page.
	 * @param control the control on which the context menu must be set
	 */
	private void createContextMenu(Control control) {
		// Context menu
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and refilled by the listener, so its check marks
		// reflect the current modes.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager menu) {
				// Top level nature
				_topLevelActionGroup.fillMenu(menu);
				_topLevelActionGroup.check(getTopLevelMode());

				// Sort nature
				menu.add(new Separator(PTSortActionGroup._SEPARATOR));
				_sortActionGroup.fillMenu(menu);
				_sortActionGroup.check(getSortMode());

				// Display nature
				_displayActionGroup.fillMenu(menu);
				_displayActionGroup.check(getDisplayMode());

				// Others
				menu.add(new Separator("additions"));
			}
		});
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}

	/**
	 * Load elements from file
	 * @param fileName the file to analyze
	 * @param locationName the target location name
	 * @param monitor the progress monitor
	 */
	private PTLocation loadElements(String fileName, String locationName, IProgressMonitor monitor) {
		PTLocation result = new PTLocation(locationName);
		result.open(false, false);
		IPTImport importImplementor = null;
		{
			// Find file extension
			String[] suffixes = fileName.split("[.]");
			if (suffixes.length > 1) {
				String extension = suffixes[suffixes.length - 1];
				// The first implementor whose pattern matches wins.
				for (IPTImport implementor : PTModelManager.getImportImplementors()) {
					if (implementor.getFileExtension().equalsIgnoreCase("*." + extension)) {
						importImplementor = implementor;
						break;
					}
				}
			}
		}
		if (importImplementor != null) {
			Set<String> designIds = importImplementor.analyzeFile(fileName, locationName, monitor);
			for (String designId : designIds) {
				// The flag is present only for the duration of each createDocument call and is
				// removed before the element is built.
				PTModelManager.getProperties().put("shallowMode", Boolean.TRUE);
				Document metaDocument = PTElement.createDocument(designId);
				PTModelManager.getProperties().remove("shallowMode");
				// Ids for which no document is created are skipped, so they appear neither in the
				// tree nor in the excludes.
				if (metaDocument != null) {
					PTElement element = new PTElement(metaDocument, result);
					result.addElement(element);
				}
			}
		}
		return result;
	}

	/**
	 * Returns a set of element IDs corresponding to those elements not selected by this wizard page
	 * @return a set of element IDs 
	 */
	public Set<String> getExcludes() {
		// When this page is not the current page, the set stays empty, so nothing is excluded.
		Set<String> result = new HashSet<String>();

		// Excludes are only computed when this page is the current page
		if (isCurrentPage()) {
			// Retrieve the elements whose ID we will return - i.e. those not selected in the tree widget 
			Set<PTElement> selections = new HashSet<PTElement>();
			for (Object object : _cbtrvElements.getCheckedElements()) {
				if (object instanceof PTElement) {
					selections.add((PTElement) object);
				}
			}

			// Loop into location elements
			for (PTFolder folder : _location.getFolders(PTModelManager.getPreferredFacet()).values()) {
				List<PTElement> elements = folder.getElements();
				for (PTElement element : elements) {
					// If current element is not selected, its identifier must be return  
					if (!selections.contains(element)) {
						String designId = PTElement.getDesignId(element.getDocument());
						result.add(designId);
					}
				}
			}
		}

		return result;
	}

	/**
	 * Sets all the checked elements to true or false depending on the method argument
	 * @param toCheck specify whether all the elements should be checked or not
	 */
	private void setCheckedElements(boolean toCheck) {
		if (toCheck) {
			// Nothing to check when the file could not be loaded
			if (_location == null) {
				return;
			}
			// Mode 1 checks folders, 2 packages and 3 projects, and the viewer propagates the
			// check down to the elements. Any other mode value checks nothing.
			if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_FOLDER) {
				Map<String, PTFolder> folders = _location.getFolders(PTModelManager.getPreferredFacet());
				_cbtrvElements.setCheckedElements(folders.values().toArray());
			} else if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PACKAGE) {
				_cbtrvElements.setCheckedElements(_location.getPackages().values().toArray());
			} else if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PROJECT) {
				_cbtrvElements.setCheckedElements(_location.getProjects().values().toArray());
			}
		} else {
			// An empty array unchecks every item.
			_cbtrvElements.setCheckedElements(new Object[0]);
		}
	}

	/**
	 * Refresh the page.
	 */
	public void refresh() {
		// Null until createControl has run, while mode setters may be called earlier.
		if (_cbtrvElements != null) {
			_cbtrvElements.refresh();
		}
	}

	// ------------------------------
	// -
	// - Getters/setters
	// -
	// ------------------------------

	//----- TopLevel mode

	public int getTopLevelMode() {
		return _topLevelMode;
	}

	/**
	 * The previously checked items belong to another top level, so after switching, everything is
	 * rechecked and the user's selection is reset.
	 */
	public void setTopLevelMode(int mode) {
		_topLevelMode = mode;
		// Stored in the same preference key that createControl reads back.
		_prefs.putInt("_PREF_IMPORT_PAGE_TOP_LEVEL", getTopLevelMode());

		IContentProvider contentProvider = _cbtrvElements.getContentProvider();
		if (contentProvider instanceof IPTContentProvider) {
			((IPTContentProvider) contentProvider).setTopLevelMode(getTopLevelMode());
		}
		refresh();
		setCheckedElements(true);
	}

	//----- Sort mode

	public int getSortMode() {
		return _sortMode;
	}

	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
		_prefs.putInt("_PREF_IMPORT_PAGE_SORT", getSortMode());

		PTViewerComparator sorter = (PTViewerComparator) _cbtrvElements.getComparator();
		((PTComparator) sorter.getComparator()).setSortMode(getSortMode());
	}

	//----- Display mode

	public int getDisplayMode() {
		return _displayMode;
	}

	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		_prefs.putInt("_PREF_IMPORT_PAGE_DISPLAY", getDisplayMode());

		// Only label providers implementing IPTLabelProvider follow the mode.
		IBaseLabelProvider labelProvider = _cbtrvElements.getLabelProvider();
		if (labelProvider instanceof IPTLabelProvider) {
			((IPTLabelProvider) labelProvider).setDisplayMode(getDisplayMode());
		}
	}
}
