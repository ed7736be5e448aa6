package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract class for all selection dialogs
 *
 */
public abstract class PTSelectDialog extends Dialog implements IPTStructuredViewer, IPTPreferences {

	/**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Set only by the editor-data constructor; while it is null, getPaths falls back to _paths.
	 */
	private PTEditorData	_editorData	= null;

	private List<String>	_paths			= null;


	protected StructuredViewer		_viewer;

	/**
	 * Sort and display modes are stored in this instance-scope node so the next dialog opens with
	 * the user's last choice.
	 */
	protected IEclipsePreferences	_prefs			= InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");	//$NON-NLS-1$
	protected int					_sortMode		= 1;
	protected int					_displayMode	= 21;

	protected List<?>				_selection		= new ArrayList<Object>();
	
	protected boolean _hasNativeMode = false;
	protected String _nativeText = "";
	
	protected List _instances;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 */
	public PTSelectDialog(Shell parentShell) {
		super(parentShell);
		// Adds SWT.RESIZE to the inherited style so the dialog can be resized.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	
	/**
	 * Constructor
	 * 
	 * @param shell
	 * @param paths
	 */
	public PTSelectDialog(Shell shell, List<String> paths) {
		this(shell);
		_paths = paths;
	}



	/**
	 * Constructor
	 * 
	 * @param shell
	 * @param editorData
	 */
	public PTSelectDialog(Shell shell, PTEditorData editorData) {
		// Reads editorData before it is stored, so editorData must not be null.
		this(shell, editorData.getPaths()); 
		_editorData = editorData;
	}

	/**
	 * Get editor data
	 * 
	 * @return the editor data
	 */
	protected PTEditorData getEditorData() {
		return _editorData;
	}

/**
	 * Get project paths.
	 * 
	 * @return the paths
	 */
	protected List<String> getPaths() {
		// Editor data, when present, always supplies the paths. Otherwise an empty list is created
		// on first use, and filter then keeps no element.
		if (getEditorData() == null) {
			if (_paths == null) {
				_paths = new ArrayList<String>();
			}
			return _paths;
		}
		return getEditorData().getPaths();
	}



	/**
	 * Create dialog area
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
		
		// Sort mode : restore default
		_sortMode = 1;
		// Defaults are restored first so a missing preference key falls back to 1 and 21 rather
		// than to any value set earlier on this instance.
		_displayMode = 21;

		// Sort mode
		_sortMode = _prefs.getInt("_PREF_SELECT_DLG_SORT", _sortMode); //$NON-NLS-1$
		_displayMode = _prefs.getInt("_PREF_SELECT_DLG_DISPLAY", _displayMode); //$NON-NLS-1$


		return composite;
	}
	
	protected String getContextId() {
		if(_hasNativeMode) {
			return "com.ibm.pdp.doc.cshelp.Selection_param"; //$NON-NLS-1$;
		}
		return "com.ibm.pdp.doc.cshelp.Selection"; //$NON-NLS-1$;
    }

	/**
	 * Create context menu 
	 * 
	 * @param control
	 * @param sortModes
	 * @param displayModes
	 */
	protected void createContextMenu(Control control, final int[] sortModes, final int[] displayModes) {
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and rebuilt by the listener, so the checked
		// items always match the current modes.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager menu) {
				// Sort sub-menu
				if (sortModes.length > 0) {
					PTSortActionGroup sortActionGroup = new PTSortActionGroup(PTSelectDialog.this, sortModes);
					sortActionGroup.fillMenu(menu);
					sortActionGroup.check(_sortMode);
				}
				
				// Display sub-menu
				if (displayModes.length > 0) {
					PTDisplayActionGroup displayActionGroup = new PTDisplayActionGroup(PTSelectDialog.this, displayModes);
					displayActionGroup.fillMenu(menu);
					displayActionGroup.check(_displayMode);
				}

				// Other items
				menu.add(new Separator("additions")); //$NON-NLS-1$
			}
		}

		);
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}

	/**
	 * Add selection listener
	 * 
	 * @param pbControl
	 */
	protected void addSelectionListener(Button pbControl) {
		pbControl.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
	}

	/**
	 * No-op by default; subclasses override it to react to buttons registered through
	 * addSelectionListener.
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// Default : empty
	}

	/**
	 * Create button bar
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		// OK starts disabled; subclasses must enable it once the selection is complete.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		return control;
	}

	/**
	 * Set input of viewer
	 */
	protected void setInput() {
		if (_viewer != null) {
			// The viewer gets the filtered list, never the raw instances.
			_viewer.setInput(filter(getInstances())); 
		}
	}

	/**
	 * Refresh
	 */
	@Override
	public void refresh() {
		if (_viewer != null) {
			_viewer.refresh();
		}
	}

	/*
	 * IPTStructuredViewer's interface
	 */

	/**
	 * Get top level mode
	 */
	@Override
	public int getTopLevelMode() {
		// Top level mode is fixed at 0 and setTopLevelMode ignores its argument.
		return 0;
	}

	/**
	 * Set top level mode
	 */
	@Override
	public void setTopLevelMode(int topLevelMode) {
		// Ignore
	}

	/**
	 * Get sort mode
	 */
	@Override
	public int getSortMode() {
		return _sortMode;
	}

	/**
	 * Set sort mode
	 * 
	 * @param sortMode
	 *            the sort mode
	 */
	@Override
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
		// Stored even when no viewer exists yet, so the mode still applies to later dialogs.
		_prefs.putInt("_PREF_SELECT_DLG_SORT", _sortMode); //$NON-NLS-1$

		if (_viewer != null) {
			// The viewer's sorter must be a PTViewerSorter whose comparator is a PTComparator, or
			// this cast fails.
			PTViewerSorter sorter = (PTViewerSorter) _viewer.getSorter();
			((PTComparator) sorter.getComparator()).setSortMode(_sortMode);
		}
	}

	/**
	 * Get display mode
	 * 
	 * @return the display mode
	 */
	@Override
	public int getDisplayMode() {
		return _displayMode;
	}

	/**
	 * Set display mode
	 * 
	 * @param displayMode
	 *            the display mode
	 */
	@Override
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		_prefs.putInt("_PREF_SELECT_DLG_DISPLAY", _displayMode); //$NON-NLS-1$

		if (_viewer != null) {
			// The label provider must be a PTElementLabelProvider, or the following cast fails.
			IBaseLabelProvider labelProvider = _viewer.getLabelProvider();
			((PTElementLabelProvider) labelProvider).setDisplayMode(_displayMode);
		}
	}

	/**
	 * Get selection
	 * 
	 * @return the selection (List)
	 */
	public List<?> getSelection() {
		// Empty until a subclass fills it, typically when OK is pressed.
		return _selection;
	}

	/**
	 * Get the native text
	 * 
	 * @return the native text
	 */
	public String getNativeText() {
		return _nativeText;
	}

	protected List getInstances() {
		if (_instances == null) {
			_instances = new ArrayList();
		}
		return _instances;
	}

	/**
	 * Filter design URIs belonging to projects specific to the editor. 
	 * 
	 * @param instances the instances whom scope has to be filtered
	 */
	protected List<?> filter(Collection<PTElement> instances) {
		// Keeps only elements whose project is in paths, with one element per design URI, in
		// design-URI order. When two elements share a design URI, the one whose project comes
		// first in paths wins. Example: with paths [A, B], an element from B is replaced by a
		// later one from A. With two elements from the same project, the later one replaces the
		// earlier.
		List<String> paths = getPaths();
		
		SortedMap<String, PTElement> designURIs = new TreeMap<String, PTElement>();
		for (PTElement element : instances ) {
			Document metaDocument = element.getDocument();
			String uri = metaDocument.getProject();			
			if (paths.contains(uri)) {
				String designUri = PTElement.getDesignURI(metaDocument);
				PTElement existing = designURIs.get(designUri);
				if (existing != null) {
					// You have to take the most relevant project. 
					// The most relevant is the project appearing the first 
					loop: for (String path : paths) {
						// found the path of the new one
						if (metaDocument.getProject().equals(path)) {
							// use the new one
							designURIs.put(designUri, element);
							// The loop always ends here or at the existing-element break, because
							// both projects are in paths.
							break loop;
						}
						else {
							// found the path of the existing one
							if (existing.getDocument().getProject().equals(path)) {
								// use the existing one
								break loop;
							}
						}
					}
				}
				else {
					designURIs.put(designUri, element);
				}
			}
		}
		List<PTElement> filteredInstances = new ArrayList<PTElement>(designURIs.values());
		return filteredInstances;
	}
	
	/**
	 * Warn out of scope
	 * 
	 * @param metaDocument the out of scope document
	 */
	protected void warnOutOfScope(Document metaDocument) {
		// Without editor data nothing is reported.
		if (getEditorData() != null) {
			PTFacet facet = getEditorData().getElement().getFacet();
			String displayType = facet.getTypeDisplayName(metaDocument.getType());
			String name = metaDocument.getName();
			String editorProject = getEditorData().getElement().getDocument().getProject();
			String project = metaDocument.getProject();
			// This order fills the message arguments: type display name, element name, editor
			// project, element project.
			String[] array = {
					displayType, name, editorProject, project
			};
			String message = PTEditorLabel.getString(PTEditorLabel._OUT_OF_SCOPE, array);
			PTMessageManager.handleWarning(message);
		}
	}
	

}
