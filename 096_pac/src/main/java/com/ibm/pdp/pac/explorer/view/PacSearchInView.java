/*
 * Displays a search-in result as a tree of projects, folders, files and line details, with a
 * header label, toolbar actions, keyboard shortcuts and a context menu. setInput hands the
 * result's project map to the tree viewer, selects and expands the first matching file, then
 * refreshes the header and tooltip. A file's details are loaded only when its node is first
 * expanded, through PacSearchDetailsTask. A workspace listener rebuilds the details of parsed
 * files in every history result when exactly one accepted file's content changes. Results can also
 * be exported with or without per-line details.
 */
package com.ibm.pdp.pac.explorer.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRemoveMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.pac.explorer.action.PacHistoryDropdownAction;
import com.ibm.pdp.pac.explorer.action.PacRemoveMatchesAction;
import com.ibm.pdp.pac.explorer.action.PacSearchDetailsTask;
import com.ibm.pdp.pac.explorer.action.PacSearchDetailsTool;
import com.ibm.pdp.pac.explorer.action.PacSearchInReplayAction;
import com.ibm.pdp.pac.explorer.action.PacShowDetailsAction;
import com.ibm.pdp.pac.explorer.action.PacShowMatchesAction;
import com.ibm.pdp.pac.explorer.action.PacTreeViewerAction;
import com.ibm.pdp.pac.explorer.actiongroup.PacRemoveMatchesActionGroup;
import com.ibm.pdp.pac.explorer.actiongroup.PacShowMatchesActionGroup;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInFolder;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;
import com.ibm.pdp.pac.explorer.plugin.PacExplorerPlugin;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;
import com.ibm.pdp.pac.explorer.view.provider.PacDetailContentProvider;
import com.ibm.pdp.pac.explorer.view.provider.PacDetailLabelProvider;
import com.ibm.pdp.pac.explorer.view.tool.PacUsageSerializableItem;
import com.ibm.pdp.pac.explorer.view.tool.PacUsageSerializer;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;

/**
 * The PacSearchIn View
 * <p>
 * This is the view used to view search entries results.
 * </p>
 */
public class PacSearchInView extends PTView implements IPTSerializableView, IResourceChangeListener, IPTPreferences {
	
	/** the Copyright */
	static public final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Inc. 2013, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	/**
	 * View id built from the class name plus "_ID". It is used by findView and showView and also
	 * as the preference key for the export configuration.
	 */
	static public final String _VIEW_ID = PacSearchInView.class.getName() + "_ID"; //$NON-NLS-1$
	/**
	 * Result currently shown. Null means an empty view: the tree gets an empty map and the header
	 * is blanked.
	 */
	private PacSearchInResult _inputResult = null;

	// view
	private Label _lblHeader;
	// view toolbar actions
	private PacShowMatchesAction _showNextAction;
	/**
	 * Each pair of actions uses one class with a different int argument. All are created in
	 * createPartControl, and the key listener and toolbar call them there.
	 */
	private PacShowMatchesAction _showPreviousAction;
	private PacRemoveMatchesAction _removeSelectedAction;
	private PacRemoveMatchesAction _removeAllAction;
	private PacTreeViewerAction _expandAction;
	private PacTreeViewerAction _collapseAction;
	private PacSearchInReplayAction _replayAction;
	private PTCancelResultAction _cancelAction;
	private PacHistoryDropdownAction _historyAction;
	private PTExportQueryAction _exportQueryAction;
	// action groups
	private PTOpenActionGroup _openActionGroup;
	private PacShowMatchesActionGroup _showActionGroup;
	private PacRemoveMatchesActionGroup _removeActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;
	// other actions
	private PacShowDetailsAction _showDetailsAction;
	
	/**
	 * Lazily built set of accepted file extensions. It stays null until getAcceptedTypes first
	 * runs, then is cached for the view's lifetime.
	 */
	private Set<String> _acceptedTypes = null;
	
  
	/**
	 * Return the PacSearchInView if opened in the active perspective, null otherwise.
	 * 
	 * @return the PacSearchInView
	 */
	public static PacSearchInView getFromActivePerspective() {
		// findView returns null when the view is not open in the page, and the instanceof test
		// then falls through to return null.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PacSearchInView) {
			return (PacSearchInView) view;
		}
		return null;
	}

	/**
	 * Open the PacSearchInView within the active perspective
	 *  
	 * @return the PacSearchInView
	 */
	public static PacSearchInView openInActivePerspective() {
		try {
			// Opens the view or brings it to the front. A PartInitException is passed to
			// Util.rethrow and the result is thrown, so callers handle no checked exception.
			return (PacSearchInView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}
	}


	/**
	 * The current View input 
	 * 
	 * @return the current View input
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	@Override
	public Object getInput() {
		return _inputResult;
	}

	/**
	 * History Contents
	 * 
	 * @return SearchIn Contents
	 */
	public List<?> getHistoryEntries() {
		// This is the same plugin-wide list of results that resourceChanged walks to update parsed
		// files.
		return PacExplorerPlugin.getSearchInResults();
	}

	/**
	 * Returns help context
	 * 
	 * @return help context
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.use_local";
	}

	/**
	 * Creates the part control.
	 * 
	 * @param parent
	 *            the parent composite
	 * @see com.ibm.pdp.explorer.view.PTView#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		GridLayout gridLayout = new GridLayout();
		// The chained assignment sets the margins and both spacings to 1 pixel.
		gridLayout.marginWidth = gridLayout.marginHeight = gridLayout.verticalSpacing = gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);
		_lblHeader = PTWidgetTool.createLabel(parent, ""); //$NON-NLS-1$
		// The inherited tree viewer must exist before the listeners, actions and menus below,
		// which all attach to it.
		_trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		// Hash lookup lets expandToLevel and selection find a given PacSearchInFile element
		// directly in the tree.
		_trvViewer.setUseHashlookup(true);
		_trvViewer.setContentProvider(new PacDetailContentProvider());
		_trvViewer.setLabelProvider(new PacDetailLabelProvider());
		// Placeholder empty input until setInput supplies a result's project map.
		_trvViewer.setInput(new ArrayList<Object>());

		// add listeners
		_trvViewer.addTreeListener(new ITreeViewerListener() {
			// On expanding a file node, details that are not yet parsed are computed synchronously
			// first. The one-level expansion is posted with asyncExec so it runs after the current
			// expansion event finishes and the new children are present.
			public void treeExpanded(TreeExpansionEvent event) {
				final Object object = event.getElement();
				if (object instanceof PacSearchInFile) {
					final PacSearchInFile file = (PacSearchInFile) object;
					if (!file.isParsed()) {
						PacSearchDetailsTask task = new PacSearchDetailsTask(_trvViewer, _inputResult, file);
						task.syncExec();
					}
					getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							_trvViewer.expandToLevel(file, 1);
						}
					});
				}
			}

			public void treeCollapsed(TreeExpansionEvent event) {
			}
		});

		// Projects and folders toggle their expansion through a fresh PacTreeViewerAction, while
		// files and details run the show-details action. _showDetailsAction is assigned later in
		// this method, but double-clicks can only arrive after it returns.
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				if (object instanceof PacSearchInProject || object instanceof PacSearchInFolder) {
					PacTreeViewerAction action = new PacTreeViewerAction(PacSearchInView.this);
					action.switchState(object);
				} else if (object instanceof PacSearchInDetail || object instanceof PacSearchInFile) {
					_showDetailsAction.run();
				}
			}
		});
		
		// stateMask is compared with ==, so only exact modifier sets match. Ctrl+. shows the next
		// match, Ctrl+, the previous one, and Ctrl+Shift+. also the next. Delete removes the
		// selected matches.
		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			/*
			 * @see KeyListener#keyPressed
			 */
			public void keyPressed(KeyEvent event) {
				if (event.stateMask == SWT.CTRL) {
					if (event.character == '.')
						_showNextAction.run();
					else if (event.character == ',') {
						_showPreviousAction.run();
					}
				} else if (event.stateMask == (SWT.SHIFT | SWT.CTRL)) {
					if (event.character == '.')
						_showNextAction.run();
				} else if (event.keyCode == SWT.DEL) {
					_removeSelectedAction.run();
				} else if (event.keyCode == SWT.F3) {
					System.out.println("openAction.run();");
				}
			}
		});

		// Keeps the inherited status bar in step with the tree selection.
		_trvViewer.addSelectionChangedListener(_statusBarManager);

		// create view actions
		_showNextAction = new PacShowMatchesAction(this, 0);
		_showPreviousAction = new PacShowMatchesAction(this, 1);
		_removeSelectedAction = new PacRemoveMatchesAction(this, 0);
		_removeAllAction = new PacRemoveMatchesAction(this, 1);
		_expandAction = new PacTreeViewerAction(this, 4);
		_collapseAction = new PacTreeViewerAction(this, 2);
		_replayAction = new PacSearchInReplayAction(this);
		_cancelAction = new PTCancelResultAction(this);
		_historyAction = new PacHistoryDropdownAction(this);
		_exportQueryAction = new PTExportQueryAction(this);
		_openActionGroup = new PTOpenActionGroup(this);
		_showActionGroup = new PacShowMatchesActionGroup(this);
		_removeActionGroup = new PacRemoveMatchesActionGroup(this);
		_searchRefActionGroup = new PTSearchRefActionGroup(this);
		_showDetailsAction = new PacShowDetailsAction(this);

		final IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);

		final IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// With remove-all-when-shown, the menu is emptied before each display and rebuilt by the
		// listener below. This keeps it in step with the current state instead of adding items
		// again each time.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});

		// The context menu is also rebuilt on every display, so its items follow the selection at
		// that moment.
		final MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});
		final Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		// Registering the menu lets other plug-ins add items, which land in the "additions" group
		// that fillContextMenu always adds.
		getSite().registerContextMenu(menuMgr, _trvViewer);

		// finish
		getSite().setSelectionProvider(_trvViewer);
		// Listens only for POST_CHANGE events. dispose removes the listener.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		// With no input yet, this refresh only clears the header and sets the tooltip to the part
		// name.
		setupData();
	}

	/**
	 * Setup data
	 */
	private void setupData() {
		refresh();
	}

	/**
	 * Set the new input for this view.
	 * 
	 * @param inputObject
	 *            the new PacSearchInResult
	 * @see com.ibm.pdp.explorer.view.PTView#setInput(java.lang.Object)
	 */
	@Override
	public void setInput(Object inputObject) {
		// Defaults to an empty map, so any input that is not a PacSearchInResult, such as the null
		// passed when a project is removed, clears the tree.
		Map<String, PacSearchInProject> inputMap = new HashMap<String, PacSearchInProject>();
		if (inputObject instanceof PacSearchInResult) {
			_inputResult = (PacSearchInResult) inputObject;
			inputMap = _inputResult.getProjects();
		} else {
			_inputResult = null;
		}
		_trvViewer.setInput(inputMap);
		// Expansion runs before refresh, which then updates the tree and the header text from the
		// new result.
		expandFirst();
		refresh();
	}

	/**
	 * Expand first
	 */
	private void expandFirst() {
		if (_inputResult == null)
			return;
		// Only a PacSearchInFile returned here is handled. Its details are loaded synchronously,
		// then it is expanded one level and selected. Any other object, or null, leaves the tree
		// unexpanded.
		Object matchObject = _inputResult.getMatchObject(null, true);
		if (matchObject instanceof PacSearchInFile) {
			PacSearchInFile matchFile = (PacSearchInFile) matchObject;
			PacSearchDetailsTask task = new PacSearchDetailsTask(_trvViewer, _inputResult, matchFile);
			task.syncExec();
			getTreeViewer().expandToLevel(matchFile, 1);
			setStructuredSelection(new StructuredSelection(matchFile));
		}
	}

	/**
	 * Refresh the view.
	 * 
	 * @see com.ibm.pdp.explorer.view.PTView#refresh()
	 */
	@Override
	public void refresh() {
		// The header shows the result's label, which combines the pattern name and the match
		// count.
		if (_inputResult != null) {
			_trvViewer.refresh();
			_lblHeader.setText(_inputResult.getLabel());
		} else {
			_lblHeader.setText(""); //$NON-NLS-1$
		}
		setTitleToolTip(getToolTip());
	}

	/**
	 * Get the toolTip
	 * 
	 * @return the toolTip
	 */
	private String getToolTip() {
		// Produces the part name alone when there is no input. For example, a part named "Search"
		// with pattern "ABC" gives "Search: ABC".
		StringBuilder buffer = new StringBuilder(getPartName());
		if (_inputResult != null) {
			buffer.append(": ").append(_inputResult.getSearchPattern().getName());//$NON-NLS-1$
		}
		return buffer.toString();
	}

	/**
	 * Add actions to the tool bar
	 * 
	 * @param toolBarManager
	 *            the tool bar menu manager
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		// Separators split the toolbar into navigation, removal, tree expansion and query/history
		// groups, in that order.
		toolBarManager.add(_showNextAction);
		toolBarManager.add(_showPreviousAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_removeSelectedAction);
		toolBarManager.add(_removeAllAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_expandAction);
		toolBarManager.add(_collapseAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_replayAction);
		toolBarManager.add(_cancelAction);
		toolBarManager.add(_historyAction);
		toolBarManager.add(_exportQueryAction);
	}

	/**
	 * Add actions to the action bar menu
	 * 
	 * @param menu
	 *            the menu manager
	 */
	private void fillActionBarMenu(IMenuManager menu) {
	}

	/**
	 * Add actions to the context menu
	 * 
	 * @param menu
	 *            the menu manager
	 */
	private void fillContextMenu(IMenuManager menu) {
		// An empty selection gets only the "additions" separator.
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			// add "Open" and "Open With"
			Object firstSelected = selection.getFirstElement();
			// Open and Open With apply only when the first selected element is a file node.
			if ((firstSelected instanceof PacSearchInFile)) {
				menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
			}

			menu.add(new Separator(PacShowMatchesActionGroup._SEPARATOR));
			_showActionGroup.fillContextMenu(menu);

			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			_removeActionGroup.fillContextMenu(menu);

			// add Search
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
		}
		// Added on every display, even with no selection, so the contributions registered for this
		// menu always have a target group.
		menu.add(new Separator("additions"));//$NON-NLS-1$
	}

	/**
	 * Location selected.
	 * 
	 * @param location
	 *            the location
	 * @see com.ibm.pdp.explorer.view.PTView#locationSelected(com.ibm.pdp.explorer.model.PTLocation)
	 */
	public void locationSelected(PTLocation location) {
		// not implemented
	}

	/**
	 * Handles a resource delta: clears the input when a project is removed, refreshes the view when a file is
	 * removed.
	 * 
	 * @param delta
	 *            the resource delta
	 */
	public void resourceChanged(IResourceDelta delta) {
		// Only REMOVED deltas are handled. Each resource type is tested with a bit mask: removing
		// a project clears the whole input, removing a file refreshes the view, and the root and
		// folders are ignored.
		int kind = delta.getKind();
		IResource resource = delta.getResource();

		if (kind == IResourceDelta.REMOVED) {
			if ((resource.getType() & IResource.ROOT) != 0) {
				// do nothing
			} else if ((resource.getType() & IResource.PROJECT) != 0) {
				setInput(null);
			} else if ((resource.getType() & IResource.FOLDER) != 0) {
				// do nothing
			} else if ((resource.getType() & IResource.FILE) != 0) {
				refresh();
			}
		}
	}

	/**
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Six attributes can be exported. The last two carry per-line data and switch serialize
		// into detail mode.
		PTAttributeItem[] allAttributes = {
				new PTAttributeItem("Project"), //$NON-NLS-1$
				new PTAttributeItem("Package"), //$NON-NLS-1$
				new PTAttributeItem("Name"), //$NON-NLS-1$
				new PTAttributeItem("Class"), //$NON-NLS-1$
				new PTAttributeItem(_LINE_NUMBER, PacViewLabel.getString(PacViewLabel._LINE_NUMBER)),
				new PTAttributeItem(_LINE, PacViewLabel.getString(PacViewLabel._LINE))
		};
		// Five attributes are selected by default, in an order different from the full list (Class
		// before Name), and the line text is left out.
		String[] defAttributeIds = {
				"Project", //$NON-NLS-1$
				"Package", //$NON-NLS-1$
				"Class", //$NON-NLS-1$
				"Name", //$NON-NLS-1$
				_LINE_NUMBER
		};
		String prefKey = _VIEW_ID;
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}

	/**
	 * These ids appear both in the serializer configuration and in the check in serialize that
	 * decides whether details are exported.
	 */
	final static public String _LINE_NUMBER = "LineNumber";
	final static public String _LINE = "Line";

	/**
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(java.util.List, java.lang.String)
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {
		// Nothing is written when the view has no input.
		if (_inputResult == null)
			return;
		boolean serializeDetails = false;
		// Detail mode is turned on as soon as either LineNumber or Line is among the chosen
		// attributes.
		for (PTAttributeItem attributeItem : preferredAttributes) {
			if (attributeItem.getId().equals(_LINE_NUMBER) || attributeItem.getId().equals(_LINE)) {
				serializeDetails = true;
				break;
			}
		}
		final List<PacUsageSerializableItem> serializables = new ArrayList<PacUsageSerializableItem>();
		if (!serializeDetails) {
			// Summary mode runs synchronously and writes one item per file document, without
			// computing any details.
			for (PacSearchInFile searchInFile : _inputResult.getFiles()) {
				PacUsageSerializableItem serializable = new PacUsageSerializableItem(searchInFile.getDocument());
				serializables.add(serializable);
			}
			PacUsageSerializer.processSerialization(serializables, preferredAttributes, outputFile);
		} else {
			// Final copies are captured by the anonymous listener, and they pin the result so that
			// a later setInput does not change what gets exported.
			final List<PTAttributeItem> finalPreferredAttributes = preferredAttributes;
			final String finalOutputFile = outputFile;
			final PacSearchInResult finalInputResult = _inputResult;
			// Unlike the per-file calls elsewhere, this task gets no viewer and no file. The
			// export is written from done, when the job reports completion, not before this method
			// returns.
			PacSearchDetailsTask task = new PacSearchDetailsTask(null, finalInputResult, null);
			task.asyncExec(new IJobChangeListener() {
				public void sleeping(IJobChangeEvent event) {
				}

				public void scheduled(IJobChangeEvent event) {
				}

				public void running(IJobChangeEvent event) {
				}

				public void done(IJobChangeEvent event) {
					for (PacSearchInFile searchInFile : finalInputResult.getFiles()) {
						PacUsageSerializableItem serializable = new PacUsageSerializableItem(searchInFile
								.getDocument());
						// Only detail children add rows to the item, each keyed by its line number
						// and carrying its line context.
						for (PacSearchInItem childItem : searchInFile.getChildren().values()) {
							if (childItem instanceof PacSearchInDetail) {
								PacSearchInDetail searchInDetail = (PacSearchInDetail) childItem;
								serializable.getDetails().put(new Integer(searchInDetail.getLineNumber()),
										searchInDetail.getLineContext());
							}
						}
						serializables.add(serializable);
					}
					PacUsageSerializer.processSerialization(serializables, finalPreferredAttributes, finalOutputFile);
				}

				public void awake(IJobChangeEvent event) {
				}

				public void aboutToRun(IJobChangeEvent event) {
				}
			});
		}
	}

	/**
	 * Gets called when a resource received an event. Refreshing the search results if a resource has changed.
	 * 
	 * @param event
	 *            the resource event
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// With no results in the history, there is nothing to update.
		if (PacExplorerPlugin.getSearchInResults().size() == 0) {
			return;
		}
		IResourceDelta mainDelta = event.getDelta();
		if (mainDelta == null) {
			return;
		}
		// A change touching no accepted file, or more than one, is ignored, so a bulk change does
		// not recompute details for many files.
		IResource resource = parseFileDeltas(mainDelta);
		if (resource == null) {
			// there are either no deltas or more than one: return because we don't
			// want to refresh all file details!
			return;
		}
		boolean needsRefresh = false;
		List<Reference> detailedUsages = null;
		PacSearchInResult searchInResult;

		// Every result in the history is checked, not only the one on display, since any of them
		// may be shown again later.
		for (Object searchResult : PacExplorerPlugin.getSearchInResults()) {
			if (searchResult instanceof PacSearchInResult) {
				searchInResult = (PacSearchInResult) searchResult;
				// Lookup is by workspace full path through the lazily built map. Files that were
				// never expanded (not parsed) are skipped, because their details are computed when
				// first expanded anyway.
				PacSearchInFile searchInFile = searchInResult.getPaths().get(resource.getFullPath());
				if (searchInFile != null && searchInFile.isParsed()) {
					needsRefresh = true;
					// Detailed usages are computed for each history result holding this file
					// parsed, since each result has its own search pattern.
					detailedUsages = PacSearchDetailsTool.getDetailedUsages(searchInResult, searchInFile);
					// For the associated search result, update marker elements
					searchInFile.getChildren().clear();
					for (Reference detailedUsage : detailedUsages) {
						PacSearchDetailsTool.createDetail(searchInFile, detailedUsage);
					}
					// matches count unknown, to be recomputed
					searchInResult.setMatches(-1);
				}
			}
		}

		// The refresh is posted to the display thread, because it touches widgets and resource
		// events are not guaranteed to arrive on the UI thread.
		if (needsRefresh) {
			getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}

	/**
	 * Parse file deltas on accepted types, filter nested children. Return null if there are zero or more than one
	 * deltas.
	 * 
	 * @param mainDelta
	 *            the resource delta
	 * @return the unique resource, null otherwise.
	 */
	private IResource parseFileDeltas(IResourceDelta mainDelta) {
		// Gives the single resource only when exactly one delta was collected. Zero or several
		// give null.
		List<IResourceDelta> changeDeltas = new ArrayList<IResourceDelta>();
		collectFileDeltas(mainDelta, changeDeltas);
		if (changeDeltas.size() != 1) {
			return null;
		}
		return changeDeltas.get(0).getResource();
	}

	/**
	 * Collect file deltas on accepted types. Interrupt the collect as soon as we encounter a second delta.
	 * 
	 * @param parentDelta
	 *            the resource delta
	 * @param changeDeltas
	 *            the collected deltas
	 */
	private void collectFileDeltas(IResourceDelta parentDelta, List<IResourceDelta> changeDeltas) {
		IResource resource;
		// Only CHANGED children are visited, so added and removed resources never count. Projects
		// and folders are searched recursively. A file counts only if its extension is accepted
		// and its content flag is set, so marker-only or property-only changes are ignored.
		for (IResourceDelta delta : parentDelta.getAffectedChildren()) {
			if (delta.getKind() == IResourceDelta.CHANGED) {
				resource = delta.getResource();
				if ((resource.getType() & IResource.ROOT) != 0) {
					// do nothing
				} else if ((resource.getType() & IResource.PROJECT) != 0) {
					collectFileDeltas(delta, changeDeltas);
				} else if ((resource.getType() & IResource.FOLDER) != 0) {
					collectFileDeltas(delta, changeDeltas);
				} else if ((resource.getType() & IResource.FILE) != 0
								&& getAcceptedTypes().contains(resource.getFileExtension())
								&& (delta.getFlags() & IResourceDelta.CONTENT) != 0) {
					changeDeltas.add(delta);
					// The return ends only the current level of recursion, and outer levels may go
					// on adding deltas. parseFileDeltas treats any size above one the same way, so
					// the result is still null.
					if (changeDeltas.size() > 1) {
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Each contributor's accepted type gets "pdp" appended. For example, a type "abc" becomes the
	 * extension "abcpdp". The set is built once, so contributors that appear later are not seen.
	 */
	private Set<String> getAcceptedTypes() {
		if (_acceptedTypes == null) {
			_acceptedTypes = new HashSet<String>();
			for(IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
				for(String acceptedType : artifactContributor.getAcceptedTypes()) {
					StringBuilder buffer = new StringBuilder(acceptedType);
					buffer.append("pdp");//$NON-NLS-1$
					_acceptedTypes.add(buffer.toString());
				}
			}
		}
		return _acceptedTypes;
	}

	/**
	 * Dispose.
	 * 
	 * @see org.eclipse.ui.part.ViewPart#dispose()
	 */
	@Override
	public void dispose() {
		// Removes the workspace listener that createPartControl registered, so a disposed view
		// gets no more resource events.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}
	
	public String getContributorId() {
		// Returns the id of the site that hosts this view.
		return getSite().getId();
	}

}
