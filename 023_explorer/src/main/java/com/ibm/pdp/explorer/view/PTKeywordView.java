/*
 * Lists the keyword names of the currently selected location in a tree, with a filter group above
 * it. createPartControl restores the sort, display and filter preferences and builds the filter
 * group, tree viewer, actions and menus. It then calls setupData, which loads the selected
 * location's keywords. setInput keeps the full list in _keywords and, when filtering is on, shows
 * the _filteredKeywords list that filterKeywords builds. handleFilterChange and locationSelected
 * both lead back into that path. serialize exports the unfiltered keywords with their elements,
 * and dispose writes the preferences back under the same keys.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.PTKeywordContentProvider;
import com.ibm.pdp.explorer.view.provider.PTKeywordLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTFilterListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTFilterGroup;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTSerializer;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PartInitException;

/**
 * This class is the Keyword view of the Explorer plugin
 */
public class PTKeywordView 
	extends PTView 
	implements IPTSerializableView, IPTFilterListener, IPTPreferences {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Inc. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	/** Main View Id */
	public static final String _VIEW_ID = PTKeywordView.class.getName()+"_ID";

	// Widgets actions
	private PTTreeViewerAction _expandAction;
	private PTTreeViewerAction _collapseAction;
	/**
	 * These action groups are created in createPartControl, checked in setupData, and used to
	 * refill the view menu each time it is shown.
	 */
	private PTSortActionGroup  _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;
	private PTExportQueryAction _exportQueryAction;
	private PTOpenActionGroup   _openActionGroup;
	private PTGenerateActionGroup _generateActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;
	
	/** List of keywords */
	private List<String> _keywords = null;
	/** List of filtered keywords */
	private List<String> _filteredKeywords = null;
	
	/** Filtering criterion */
	private String _criterion = "";
	/** Filtering number visible */
	private int    _numberVisible = 100;

	/**
	 * Filter widget whose edits reach handleFilterChange; filterKeywords uses its pattern.
	 */
	private PTFilterGroup _grpFilter;
	
	/**
	 * Test and returns if this view is visible in the current perspective
	 * @return the view or null if not open
	 */
	public static PTKeywordView getFromActivePerspective() {
		// findView returns the part only when it is open in the active page, so null means the
		// view is not open.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PTKeywordView) {
			return (PTKeywordView) view;
		}
		return null;
	}

	/**
	 * Opens this view in the current perspective
	 * @return the view
	 */
	public static PTKeywordView openInActivePerspective() {
		try {
			// showView opens the view or brings it forward; a PartInitException is thrown as the
			// unchecked exception built by Util.rethrow.
			return (PTKeywordView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getContextId() {
		// Help context id used for this view's context-sensitive help.
		return "com.ibm.pdp.doc.cshelp.keywords_view";
	}


	/**
	 * Order matters here: the preferences are read before the filter group and providers are
	 * built, because those take the restored values. setupData comes last because it needs the
	 * action groups and the viewer.
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;		
		parent.setLayout(gridLayout);

		// Get preferences' values (with default sort and display modes)
		_sortMode = PTSortAction._BY_NAME;
		// Defaults are assigned first so that getInt falls back to them when no value has been
		// stored.
		_displayMode = 5;

		_sortMode = _prefs.getInt("_PREF_KEYWORD_VIEW_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_KEYWORD_VIEW_DISPLAY", _displayMode);
		// With no stored values, the criterion is empty and the limit is 100, so the filter starts
		// enabled with a cap of 100 keywords.
		_criterion = _prefs.get("_PREF_KEYWORD_VIEW_CRITERION", "");
		_numberVisible = _prefs.getInt("_PREF_KEYWORD_VIEW_NB_VISIBLE", 100);

		// Seeded with the restored criterion and limit; adding this view as listener routes user
		// changes to handleFilterChange.
		_grpFilter = new PTFilterGroup(parent, new String[0], 0);
		_grpFilter.setCriterion(getCriterion());
		_grpFilter.setNumberVisible(getNumberVisible());
		_grpFilter.addListener(this);

		_trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		_trvViewer.setUseHashlookup(true);
		_trvViewer.setContentProvider(new PTKeywordContentProvider());
		_trvViewer.setLabelProvider(new PTKeywordLabelProvider(_displayMode));
		_trvViewer.setComparator(new PTViewerComparator(_sortMode));
		// An empty list gives the viewer valid input before setupData supplies the location's
		// keywords.
		_trvViewer.setInput(new ArrayList<Object>());
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				// A double-click on an element opens it; on anything else, such as a keyword node,
				// it toggles that node's expanded state.
				if (object instanceof PTElement) {
					PTOpenAction openAction = new PTOpenAction(PTKeywordView.this);
					openAction.run();
				} else {
					PTTreeViewerAction expandAction = new PTTreeViewerAction(_trvViewer);
					expandAction.switchState(object);
				}
			}
		});
		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// F3 opens the selection the same way a double-click on an element does.
				if (e.keyCode == SWT.F3) {
					PTOpenAction openAction = new PTOpenAction(PTKeywordView.this);
					openAction.run();
				}
			}
		});

		// Add a selection changed listener to change the status bar on each selection change
		_trvViewer.addSelectionChangedListener(_statusBarManager);

		// Create corresponding actions
		int[] sortModes = {PTSortAction._BY_NAME, PTSortAction._BY_PACKAGE, PTSortAction._BY_PROJECT, PTSortAction._BY_FOLDER};
		// Sort modes offered in the view menu are by name, package, project and folder.
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		
		int[] displayModes = { PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE, PTDisplayAction._LABEL };
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		
		// Expand and collapse actions
		_expandAction = new PTTreeViewerAction(_trvViewer, 4);
		_collapseAction = new PTTreeViewerAction(_trvViewer, 2);
		_exportQueryAction = new PTExportQueryAction(this);

		_openActionGroup = new PTOpenActionGroup(this);
		_generateActionGroup = new PTGenerateActionGroup();
		_searchRefActionGroup = new PTSearchRefActionGroup(this);
		
		IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(tbm);
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// Remove-all-when-shown empties the view menu before each display, so the listener refills
		// it with the current sort and display groups.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});
		MenuManager menuMgr = new MenuManager();
		// The context menu is also rebuilt on each display, so its entries follow the current
		// selection.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		// Registering the menu lets other plug-ins add entries, and the viewer becomes the site's
		// selection provider.
		getSite().registerContextMenu(menuMgr, _trvViewer);
		getSite().setSelectionProvider(_trvViewer);

		// Fill view's data
		setupData();
	}


	/**
	 * Setup the view content from model data
	 */
	private void setupData() {
		// Refresh actions
		_sortActionGroup.check(_sortMode);
		// The check marks reflect the modes restored from preferences.
		_displayActionGroup.check(_displayMode);

		// Build title
		setTitleToolTip(getPartName());

		// Set input
		PTLocation location = PTModelManager.getSelectedLocation();
		// With no selected location the viewer keeps its empty input.
		if (location != null) {
			setInput(location.getKeywordNames());
		}
	}

	@Override
	public void setInput(Object inputObject) {
		// The check compares identity, so passing the same list object again does nothing, even if
		// its contents changed.
		if (_keywords != inputObject) {
			if (inputObject instanceof List<?>) {
				// Elements are treated as strings; filterKeywords upper-cases each one.
				_keywords = (List<String>) inputObject;
				if (isFilterEnabled()) {
					filterKeywords();
					_trvViewer.setInput(_filteredKeywords);
				} else {
					_trvViewer.setInput(_keywords);
				}
			} else {
				// Any non-list input, including null, resets both lists to empty. If _keywords is
				// already null, passing null skips this branch through the identity check.
				_keywords = new ArrayList<String>();
				_filteredKeywords = new ArrayList<String>();
				_trvViewer.setInput(_keywords);				
			}
		}		
	}

	/** {@inheritDoc} */
	public void refresh() {
		// Redraws from the current input without filtering again.
		_trvViewer.refresh();
	}

	/**
	 * Fill the tool bar.
	 * 
	 * @param toolBarManager the tool bar to fill
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		toolBarManager.add(_expandAction);
		toolBarManager.add(_collapseAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_exportQueryAction);
	}


	/**
	 * Fill view menu.
	 * 
	 * @param menu The menu to fill
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		_sortActionGroup.fillMenu(menu);
		_displayActionGroup.fillMenu(menu);
	}


	/**
	 * Fill context menu.
	 * 
	 * @param menu the menu to fill 
	 */
	private void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = getStructuredSelection();
		// With an empty selection, only the additions separator is added.
		if (selection.size() > 0) {
			Object selectedElement = selection.getFirstElement();
			if (selectedElement instanceof PTElement) {
				menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
				
			}
			// Generate entries appear only when exactly one item is selected.
			if (selection.size() == 1) {
				menu.add(new Separator(PTGenerateActionGroup._SEPARATOR));
				_generateActionGroup.fillContextMenu(menu, getStructuredSelection());
			}
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
		}
		
		// Other plug-ins can contribute their actions here
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
	}

	

	/** {@inheritDoc} */
	public void setDisplayMode(int displayMode) {
		// The mode is stored for dispose to persist, then pushed to the label provider set in
		// createPartControl.
		_displayMode = displayMode;
		IBaseLabelProvider labelProvider = _trvViewer.getLabelProvider();
		((PTKeywordLabelProvider) labelProvider).setDisplayMode(_displayMode);
	}

	/** {@inheritDoc} */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Set available attributes
		PTAttributeItem[] allAttributes = {new PTAttributeItem("Keyword"),
				new PTAttributeItem("Project"),
				new PTAttributeItem("Package"),
				new PTAttributeItem("Class"),
				new PTAttributeItem("Name"),
				new PTAttributeItem("Label")};
		// Default attributes
		String [] defAttributeIds = new String[] {"Keyword",
				"Project",
				"Class",
				"Name",
				"Label"
				};
		// The view id serves as the preference key. Six attributes are available, and the default
		// export uses five of them, leaving out Package.
		String prefKey = PTKeywordView._VIEW_ID;
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}

	/** {@inheritDoc} */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {
		// If no input was ever set, no output file is written.
		if (_keywords == null) {
			return;
		}
		PTLocation location = PTModelManager.getSelectedLocation();
		List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
		// The export walks the full _keywords list, so the filter and the visible limit do not
		// apply. An element found under two keywords yields two rows, each copy carrying only that
		// row's keyword.
		for (String keywordName : _keywords) {
			Set<PTElement> elements = location.getByKeyword(keywordName);
			for (PTElement element : elements) {
				// Create meta DOCUMENT object
				Document metaDocument = MetaFactory.eINSTANCE.createDocument();
				metaDocument.setProject(element.getDocument().getProject());
				metaDocument.setPackage(element.getDocument().getPackage());
				metaDocument.setName(element.getDocument().getName());
				metaDocument.setMetaType(element.getDocument().getMetaType());
				metaDocument.setType(element.getDocument().getType());
				metaDocument.setLabel(element.getDocument().getLabel());
				metaDocument.getKeywords().add(keywordName);
				PTSerializableItem serializable = new PTSerializableItem(metaDocument); 
				serializables.add(serializable);
			}
		}
		PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
	}

	/**
	 * Called when another location is selected
	 * @param location the selected location
	 */
	public void locationSelected(PTLocation location) {
		// A null location becomes setInput(null), which empties the view when keywords were shown.
		List<String> inputKeywords = null;
		if (location != null) {
			inputKeywords = location.getKeywordNames();
		}
		setInput(inputKeywords);
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.IPTManagerListener#resourceChanged(org.eclipse.core.resources.IResourceDelta)
	 */
	public void resourceChanged(IResourceDelta resourceDelta) {
	    int kind = resourceDelta.getKind();
	    IResource resource = resourceDelta.getResource();
	    switch (kind) {
	    // Additions are ignored; only removals change the view.
	    case IResourceDelta.ADDED:
	      break;
	    case IResourceDelta.REMOVED:
	      // Removing a project clears the view; removing a file that is not a folder only redraws
	      // the tree.
	      if ((resource.getType() & IResource.PROJECT) != 0) {
	    	  setInput(null);
	      } else if ((resource.getType() & IResource.FOLDER) == 0 && (resource.getType() & IResource.FILE) != 0) {
	    	  refresh();
	      }
	      break;
	    }
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.tool.IPTFilterListener#handleFilterChange(java.lang.String, int, int)
	 */
	public void handleFilterChange(String criterion, int scope, int numberVisible) {
		//If nothing has changed, don't do anything !
		if (criterion.equals(getCriterion()) && numberVisible == getNumberVisible()) {
			// An unchanged criterion and limit skip the work; the scope argument is not used.
			return;
		}
		
		// A wait cursor is shown while the list is filtered, and the default cursor is restored
		// afterwards.
		getShell().setCursor(
				getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		_criterion = criterion;
		_numberVisible = numberVisible;
		filterKeywords();
		// The viewer's input is set directly, which bypasses this class's setInput identity check
		// so the new filtered list always displays.
		_trvViewer.setInput(_filteredKeywords);
		getShell().setCursor(null);
	}


	/**
	 * This method treats the _keywords list with the patterns (filtering criteria)
	 */
	private void filterKeywords() {
		// Filtering runs only when it is enabled and keywords exist; otherwise the full list is
		// shown unchanged.
		if (isFilterEnabled() && _keywords != null) {
			_filteredKeywords = new ArrayList<String>();
			Pattern pattern = _grpFilter.getPattern();
			for (String keyword : _keywords) {
				// The cap is checked before matching. With a limit of 100, the scan stops once 100
				// matches are collected, and a limit of 0 keeps no keyword.
				if (_filteredKeywords.size() >= getNumberVisible()) {
					return;
				}
				// Each keyword is upper-cased and must match the pattern in full. For example, a
				// keyword "abc" is tested as "ABC".
				if (pattern.matcher(keyword.toUpperCase()).matches()) {
					_filteredKeywords.add(keyword);
				}
			}
		} else {
			// With the filter off, both fields refer to the same list object.
			_filteredKeywords = _keywords;
		}
	}

	/**
	 * Tells if filter is enabled
	 * @return true if a criterion is set or the number visible is not negative
	 */
	private boolean isFilterEnabled() {
		// Filtering is on when the criterion is non-empty or the limit is zero or more. Because
		// the default limit is 100, filtering is on by default, and it is off only with an empty
		// criterion and a negative limit.
		if (getCriterion().length() > 0 || getNumberVisible() >= 0) {				
			return true;			
		}				
		return false;
	}

	/**
	 * Get the filtering criterion
	 * @return filtering criterion
	 */
	private String getCriterion() {
		// A null criterion is normalized to the empty string, so callers can safely call equals
		// and length.
		if (_criterion == null) {
			_criterion = "";
		}
		return _criterion;
	}

	/**
	 * Get the number of visible items
	 * @return number of visible items
	 */
	private int getNumberVisible() {
		return _numberVisible;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void dispose() {
		// Store preferences' values
		_prefs.putInt("_PREF_KEYWORD_VIEW_SORT", _sortMode);
		// The values are saved before super.dispose, under the same keys that createPartControl
		// reads.
		_prefs.putInt("_PREF_KEYWORD_VIEW_DISPLAY", _displayMode);
		_prefs.put("_PREF_KEYWORD_VIEW_CRITERION", getCriterion());
		_prefs.putInt("_PREF_KEYWORD_VIEW_NB_VISIBLE", getNumberVisible());
		super.dispose();
	}

	/** {@inheritDoc} */
	public String getContributorId() {
		// The contributor id is the view site's id.
		return getSite().getId();
	}
}
