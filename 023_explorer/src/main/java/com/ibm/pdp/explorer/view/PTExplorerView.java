/*
 * Builds the explorer view as a tree. It restores its modes and its filter pattern from
 * preferences. It then lays out a zoom text field and two buttons in a three-column grid, followed
 * by a tree viewer with content, label and comparator providers. Key, double-click, expansion and
 * context-menu events first run the view's own handling, then are forwarded to each action
 * contributor the model manager returns. Zoom and filter state live in patterns held by the shared
 * PTModelManager and are copied into both providers before a refresh. Editor activation,
 * association changes and label changes each map a file to a model element or association and
 * reveal or update it in the tree.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTAssociationChangeListener;
import com.ibm.pdp.explorer.associate.PTAssociationChangeEvent;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.dialog.PTFilterMessageDialog;
import com.ibm.pdp.explorer.model.PTAbstractItem;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTZoomPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.IPTServerAction;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTAnalyzeAction;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.explorer.view.action.PTDeleteAction;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTDumpMetaAction;
import com.ibm.pdp.explorer.view.action.PTExportAction;
import com.ibm.pdp.explorer.view.action.PTImportAction;
import com.ibm.pdp.explorer.view.action.PTLinkEditorAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTPasteAction;
import com.ibm.pdp.explorer.view.action.PTPropertyAction;
import com.ibm.pdp.explorer.view.action.PTRebuildAction;
import com.ibm.pdp.explorer.view.action.PTRefreshAction;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTestAction;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.action.PTZoomAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTFilterActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTNewActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRefactorActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.provider.PTElementContentProvider;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.util.Util;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.views.framelist.FrameList;
import org.eclipse.ui.views.framelist.TreeViewerFrameSource;

/**
 * The tree viewer, preferences, status bar manager and the mode fields (_topLevelMode, _sortMode,
 * _filterMode, _displayMode, _linkEditorEnabled) are inherited rather than declared here, and so
 * are the setters that the overrides below extend.
 */
public class PTExplorerView
	extends PTView
	implements IPTVisibleLimitListener, IPTAssociationChangeListener, IPTPreferences
{
	/*
	 * The view id
	 */
	public static final String _VIEW_ID = PTExplorerView.class.getName() + "_ID";
	
	// specific actions
	private PTTreeViewerAction _collapseAction;
	/**
	 * Bound to F5 and placed on the toolbar, so both the key and the button run the same instance.
	 */
	private PTRefreshAction _refreshAction;
	private PTLinkEditorAction _linkEditorAction;
	private PTTopLevelActionGroup _topLevelActionGroup;
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;
	private PTFilterActionGroup _filterActionGroup;
	private PTNewActionGroup _newActionGroup;
	private PTDumpMetaAction _dumpMetaAction;
	private PTOpenActionGroup _openActionGroup;
	private PTAnalyzeAction _analyzeAction;
	private PTCopyAction _copyAction;
	private PTPasteAction _pasteAction;
	private PTDeleteAction _deleteAction;
	private PTRefactorActionGroup _refactorActionGroup;
	private PTImportAction _importAction;
	private PTExportAction _exportAction;
	private PTGenerateActionGroup _generateActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;
	private PTRebuildAction _rebuildAction;
	/**
	 * Read only when actions and menus are built. While it is false, _testAction is never created
	 * and the context menu adds neither it nor any server test action.
	 */
	private boolean _test = false; // external switch
	/**
	 * Stays null unless _test was true when createPartControl ran. Each use is guarded by the same
	 * flag.
	 */
	private PTTestAction _testAction;
	private PTPropertyAction _propertyAction;

	// zoom part
	private Text _txtZoomExpression = null;
	private Button _pbZoom, _pbCancelZoom;

	// specific resources
	private Clipboard _clipboard = null; // paste
	/**
	 * Built over the tree viewer's frame source in createPartControl to hold back/forward
	 * navigation frames.
	 */
	private FrameList _frameList = null; // forward / backward

	// input
	private List<PTLocation> _inputLocations = null;

	/*
	 * The active editor
	 */
	private IEditorPart _activeEditor = null;
	
	/*
	 * User work mode => such as test ...
	 */
	private boolean _analyzerEnabled = false;
	
	/**
	 * Returns the referenced <b>open</b> <code>PTExplorerView</code> in 
	 * active perspective, <code>null</code> if not found.<br>
	 * 
	 * @return the referenced <code>PTExplorerView</code>
	 */
	public static PTExplorerView getFromActivePerspective()
	{
		// findView returns null when the view is not open in the page. The instanceof test covers
		// both that case and any part of another class registered under the same id.
		IViewPart viewPart = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (viewPart instanceof PTExplorerView)
			return (PTExplorerView) viewPart;
		return null;
	}

	/**
	 * Opens the referenced <code>PTExplorerView</code> in active perspective
	 */
	public static PTExplorerView openInActivePerspective()
	{
		try
		{
			// showView opens the view or activates it. A PartInitException leaves through
			// Util.rethrow, so callers deal with no checked exception.
			return (PTExplorerView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} 
		catch (PartInitException e)
		{
			throw Util.rethrow(e);
		}
	}
	
	/*
	 * Connects to the relevant help context 
	 */
	protected String getContextId()
	{
		// Help context id returned to the base class for context-sensitive help.
		return "com.ibm.pdp.doc.cshelp.Design_view";
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 * 
	 * @param anyParent
	 */
	public void createPartControl(Composite anyParent)
	{
		// Base-class setup runs before this method adds its own widgets and layout to the same
		// parent.
		super.createPartControl(anyParent);

		// create composite
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = -1;
		layout.marginHeight = -1;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		// Three columns hold the zoom field and its two buttons on the first row; the tree viewer
		// is created after them on the same parent.
		layout.numColumns = 3;
		anyParent.setLayout(layout);
		
		// link editor mode
		_linkEditorEnabled = 
			(_prefs.getBoolean("_PREF_EXPLORER_VIEW_LINK_EDITOR", _linkEditorEnabled));

		// top level mode
		_topLevelMode = PTTopLevelAction._TOP_LEVEL_PROJECT; // by default
		// These defaults are only fallbacks passed to the preference reads below, used when no
		// value is stored.
		_sortMode = PTSortAction._BY_NAME;
		_filterMode = 0; // by default off
		_displayMode = 69;
		
		// restore from previous usage
		_topLevelMode = _prefs.getInt("_PREF_EXPLORER_VIEW_TOP_LEVEL", _topLevelMode);
		// Only the three known top-level modes are accepted. Any other stored integer falls back
		// to project mode. The sort and display values are not checked this way.
		if (_topLevelMode!=PTTopLevelAction._TOP_LEVEL_FOLDER && _topLevelMode!=PTTopLevelAction._TOP_LEVEL_PACKAGE && _topLevelMode!=PTTopLevelAction._TOP_LEVEL_PROJECT)
			_topLevelMode = PTTopLevelAction._TOP_LEVEL_PROJECT; // forced to default
		_sortMode = _prefs.getInt("_PREF_EXPLORER_VIEW_SORT", _sortMode);
		// Whatever value is restored, the next statement sets bits 0x40 and 0x80. The default 69
		// becomes 197 (69 | 64 | 128). updateDisplayMode, reached through setSortMode, later
		// removes 0x80 again unless the view is at project top level and sorted by level, which
		// turns 197 back into 69.
		_displayMode = _prefs.getInt("_PREF_EXPLORER_VIEW_DISPLAY", _displayMode); 

		// always forced display flags
		_displayMode |= 0x40 | 0x80;

		// update filter pattern
		PTFilterPattern filterPattern = new PTFilterPattern();
		// A new filter pattern is built from preferences each time the view is created. Each
		// setting has its own fallback, such as vision 3, level operand ">=" and expression "*".
		filterPattern.setContext(_prefs.getInt("_PREF_FILTER_CONTEXT", 0));
		filterPattern.setProject(_prefs.get("_PREF_FILTER_PROJECT", ""));
		filterPattern.setVision(_prefs.getInt("_PREF_FILTER_VISION", 3));
		filterPattern.setDomain(_prefs.get("_PREF_FILTER_DOMAIN", ""));
		filterPattern.setLevelOperand(_prefs.get("_PREF_FILTER_LEVEL_OPERAND", ">="));
		filterPattern.setLevel(_prefs.getInt("_PREF_FILTER_LEVEL", 0));
		filterPattern.setExpression(_prefs.get("_PREF_FILTER_EXPRESSION", "*"));
		filterPattern.setCaseSensitive(_prefs.getBoolean("_PREF_FILTER_CASE_SENSITIVE", false));
		// The checked folders are stored as one ';'-separated string. Each piece is trimmed and
		// blanks are skipped, so "A; ;B" yields the folders A and B.
		String folders = _prefs.get("_PREF_FILTER_FOLDERS", "");
		for (String folder : folders.split(";"))
		{
			String checkedFolder = folder.trim();
			if (checkedFolder.length() > 0)
				filterPattern.getCheckedFolders().add(checkedFolder);
		}
		filterPattern.setLimitEnabled(_prefs.getBoolean("_PREF_FILTER_LIMIT_ENABLED", true));
		// The display limit, 5000 by default, that treeExpanded compares against a folder's child
		// count before warning.
		filterPattern.setNumberVisible(_prefs.getInt("_PREF_FILTER_NB_VISIBLE", 5000));
		filterPattern.setShowAlert(_prefs.getBoolean("_PREF_FILTER_SHOW_ALERT", true));
		// The model manager keeps this instance. treeExpanded and setFilterMode read it back
		// later, and the alert dialog's choice changes it in place.
		PTModelManager.getInstance().setFilterPattern(filterPattern);
		
		// zoom expression
		_txtZoomExpression = PTWidgetTool.createTextField(anyParent, false, false);
		// Pressing Enter in the field applies the typed zoom expression.
		_txtZoomExpression.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR) handleZoom(true);
			}
		});
		// Clearing the field cancels the zoom. This also fires when handleZoom(false) itself
		// empties the field.
		_txtZoomExpression.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent arg0)
			{
				if (_txtZoomExpression.getText().length() == 0)
					handleZoom(false); // cancel
			}
		});
		// The zoom button applies the expression exactly as Enter does.
		_pbZoom = PTWidgetTool.createPushButton(anyParent, "", SWT.PUSH);
		_pbZoom.setImage(PTExplorerPlugin.getDefault().getImage("zoom"));
		_pbZoom.setToolTipText(PTViewLabel.getString(PTViewLabel._ZOOM));
		_pbZoom.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleZoom(true);
			}
		});
		// The cancel button empties the field and removes the zoom pattern.
		_pbCancelZoom = PTWidgetTool.createPushButton(anyParent, "", SWT.PUSH);
		_pbCancelZoom.setImage(PTExplorerPlugin.getDefault().getImage("cancel"));
		_pbCancelZoom.setToolTipText(PTViewLabel.getString(PTViewLabel._CANCEL_ZOOM));
		_pbCancelZoom.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleZoom(false);
			}
		});

		// initialize tree (viewer and providers)
		boolean isMultiSelectionEnabled = true;
		_trvViewer = PTWidgetTool.createTreeViewer(anyParent, false, true, 3);
		// With hash lookup the viewer finds tree items through the elements' hashCode and equals,
		// so model elements must keep these stable while shown.
		_trvViewer.setUseHashlookup(true); // true = performance
		// The same multi-selection flag goes to both providers. Each provider is cast back to its
		// concrete class by the mode setters and by handleZoom.
		_trvViewer.setContentProvider(new PTElementContentProvider(_topLevelMode, isMultiSelectionEnabled));
		_trvViewer.setLabelProvider(new PTElementLabelProvider(_displayMode, isMultiSelectionEnabled));
		_trvViewer.setComparator(new PTViewerComparator(_sortMode));

		setSortMode(_sortMode); // must be after comparator set
		// Mode 0 calls setEnabled(false) on the restored filter pattern, so the tree starts
		// unfiltered whatever criteria the preferences hold.
		setFilterMode(_filterMode); // must be after content provider set

		_trvViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent selectionChangedEvent)
			{
				IStructuredSelection selection = (IStructuredSelection) selectionChangedEvent.getSelection();
				// Only the first selected object drives this. Any model item updates the model
				// manager's selected location. Elements and associations may also bring their open
				// editor to the front through linkToEditor.
				Object element = selection.getFirstElement();
				if (element instanceof PTAbstractItem)
				{
					if (element instanceof PTElement)
						linkToEditor(selection);
					PTLocation location = ((PTAbstractItem) element).getLocation();
					PTModelManager.setSelectedLocation(location, false);
				} 
				else // association
				{
					if (element instanceof IPTAssociation)
						linkToEditor(selection);
				}
			}
		});
		_trvViewer.addTreeListener(new ITreeViewerListener()
		{
			public void treeExpanded(TreeExpansionEvent event)
			{
				// validate display limit for folder
				final PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
				final int numberVisible = filterPattern.getNumberVisible();
				// The alert applies only to folders, only when the limit is positive and only
				// while alerts have not been turned off.
				if (event.getElement() instanceof PTFolder && numberVisible > 0 && filterPattern.getShowAlert())
				{
					final PTFolder folder = (PTFolder) event.getElement();
					final PTZoomPattern zoomPattern = PTModelManager.getInstance().getZoomPattern();
					boolean isZoomEnabled = zoomPattern.isZoomEnabled();
					boolean isFilterEnabled = getFilterMode() == 1 && filterPattern.isFilterEnabled();
					int size = 0;
					// The count comes from the list the tree would show. Zoom takes precedence
					// over filtering, and filtering counts only when filter mode is 1 and the
					// pattern itself has criteria.
					if (isZoomEnabled)
					{
						size = folder.getZoomedElements().size();
					} 
					else if (isFilterEnabled)
					{
						size = folder.getFilteredElements().size();
					} 
					else
					{
						size = folder.getElements().size();
					}
					final int number = size;
					// Example: with the limit at 5000 and 6000 children counted, 6000 > 5000, so
					// the dialog opens. With limit checking disabled no dialog opens, whatever the
					// count.
					if (filterPattern.getLimitEnabled() && number > numberVisible)
					{
						// asyncExec opens the dialog after the expansion event has returned, still
						// on the UI thread. The expansion goes ahead either way.
						getShell().getDisplay().asyncExec(new Runnable () 
						{
							public void run () 
							{
								PTFilterMessageDialog alertDialog = 
									new PTFilterMessageDialog(getShell(), number, _prefs);
								alertDialog.open();
	
								// user choice
								if (alertDialog.getReturnCode() == IDialogConstants.OK_ID)
								{
									// On OK, ticking the no-prompt option stores showAlert false
									// in both the shared pattern and the preferences, so later
									// expansions skip the dialog. Any other return code leaves
									// both unchanged.
									boolean showAlert = !alertDialog.getNoPrompt();
									filterPattern.setShowAlert(showAlert);
									_prefs.putBoolean("_PREF_FILTER_SHOW_ALERT", showAlert);
								}
							}
						});					}
				}
				try
				{
					// Contributors are told about the expansion after the view's own check. The
					// first exception from any contributor is rethrown and the remaining
					// contributors are not called.
					List<IPTActionContributor> actionContributors = PTModelManager.getActionContributors();
					for (IPTActionContributor actionContributor : actionContributors)
					{
						actionContributor.treeExpanded(event);
					}
				} 
				catch (Exception e1)
				{
					throw Util.rethrow(e1);
				}
			}

			public void treeCollapsed(TreeExpansionEvent event)
			{
				try
				{
					List<IPTActionContributor> actionContributors = PTModelManager.getActionContributors();
					for (IPTActionContributor actionContributor : actionContributors)
					{
						actionContributor.treeCollapsed(event);
					}
				} 
				catch (Exception e1)
				{
					throw Util.rethrow(e1);
				}
			}
		});
		_trvViewer.addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent doubleClickEvent)
			{
				IStructuredSelection selection = (IStructuredSelection) doubleClickEvent.getSelection();
				Object element = selection.getFirstElement();
				// A closed location is opened with an open action, which acts on the view's
				// current selection. An opened location only toggles expansion.
				if (element instanceof PTLocation)
				{
					if (!((PTLocation) element).isOpened())
					{
						PTOpenAction openAction = new PTOpenAction(PTExplorerView.this);
						openAction.run();
					} 
					else
					{
						PTTreeViewerAction action = new PTTreeViewerAction(_trvViewer);
						action.switchState(element);
					}
				} 
				else if (element instanceof PTFolder || element instanceof PTPackage || element instanceof PTProject)
				{
					// Containers toggle between expanded and collapsed.
					PTTreeViewerAction action = new PTTreeViewerAction(_trvViewer);
					action.switchState(element);
				} 
				else if (element instanceof PTElement)
				{
					// A model element is opened in its editor.
					PTOpenAction openAction = new PTOpenAction(PTExplorerView.this);
					openAction.run();
				}
				try
				{
					// Contributors receive every double-click, whatever the view did with it.
					List<IPTActionContributor> actionContributors = PTModelManager.getActionContributors();
					for (IPTActionContributor actionContributor : actionContributors)
					{
						actionContributor.doubleClick(doubleClickEvent);
					}
				} 
				catch (Exception e1)
				{
					throw Util.rethrow(e1);
				}
			}
		});
		_trvViewer.getControl().addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent keyEvent)
			{
				IStructuredSelection selection = getStructuredSelection();
				// Ctrl+Alt+A, with exactly those modifiers, sets _analyzerEnabled to false. That
				// flag gates the dump-meta and analyze entries of the context menu.
				if (keyEvent.keyCode == 'a' || keyEvent.keyCode == 'A')
				{
					if (keyEvent.stateMask == (SWT.CTRL | SWT.ALT))
					{
						_analyzerEnabled = false;
					}
				}
				else if (keyEvent.keyCode == SWT.DEL)
				{
					// Delete runs only when the delete action accepts the current selection.
					if (_deleteAction.isEnabled(selection))
						_deleteAction.run();
				}
				else if (keyEvent.keyCode == SWT.F3)
				{
					// F3 opens the selection as a double-click would; F5 runs the shared refresh
					// action.
					PTOpenAction openAction = new PTOpenAction(PTExplorerView.this);
					openAction.run();
				}
				else if (keyEvent.keyCode == SWT.F5)
				{
					_refreshAction.run();
				}
				try
				{
					// Every key press is also passed to the contributors after the view's own
					// handling.
					List<IPTActionContributor> actionContributors = PTModelManager.getActionContributors();
					for (IPTActionContributor actionContributor : actionContributors)
					{
						actionContributor.keyPressed(keyEvent);
					}
				} 
				catch (Exception e)
				{
					throw Util.rethrow(e);
				}
			}

			public void keyReleased(KeyEvent keyEvent)
			{
				try
				{
					List<IPTActionContributor> actionContributors = PTModelManager.getActionContributors();
					for (IPTActionContributor actionContributor : actionContributors)
					{
						actionContributor.keyReleased(keyEvent);
					}
				} 
				catch (Exception e)
				{
					throw Util.rethrow(e);
				}
			}
		});
		// A key-binding context is active only while the tree has focus, so the commands bound to
		// that context apply only then.
		_trvViewer.getTree().addFocusListener(new FocusListener()
		{
			// The handle from focusGained is kept so that focusLost deactivates that same
			// activation.
			IContextActivation _contextActivation = null;
	
			public void focusGained(FocusEvent focusEvent)
			{
				IContextService contextService =
					getSite().getService(IContextService.class);
				if (contextService != null)
				{
					// getService may return null, in which case no context is activated and
					// focusLost does nothing.
					_contextActivation = contextService.activateContext("com.ibm.pdp.explorer.context");
				}
			}
	
			public void focusLost(FocusEvent focusEvent)
			{
				IContextService contextService =
					getSite().getService(IContextService.class);
				if (contextService != null && _contextActivation != null)
					contextService.deactivateContext(_contextActivation);
			}
		});

		// add to status bar manager
		_trvViewer.addSelectionChangedListener(_statusBarManager);
		
		// API (create then connect)
		TreeViewerFrameSource frameSource = new TreeViewerFrameSource(_trvViewer);
		_frameList = new FrameList(frameSource);
		frameSource.connectTo(_frameList);

		// actions
		_collapseAction = new PTTreeViewerAction(_trvViewer, 2);
		// The refresh action is created once here because F5 and the toolbar both reuse it.
		_refreshAction = new PTRefreshAction(this, 1);
		_linkEditorAction = new PTLinkEditorAction(this);
		// The toggle state mirrors the link-editor preference restored above.
		_linkEditorAction.setChecked(_linkEditorEnabled);

		// Each group gets the modes it offers as choices. setupData later marks the current one as
		// checked.
		int[] topLevelModes = new int[] { PTTopLevelAction._TOP_LEVEL_FOLDER, PTTopLevelAction._TOP_LEVEL_PACKAGE, PTTopLevelAction._TOP_LEVEL_PROJECT };
		_topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);
		int[] sortModes = new int[] { PTSortAction._BY_NAME, PTSortAction._BY_PACKAGE, PTSortAction._BY_PROJECT, PTSortAction._BY_LEVEL };
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		int[] displayModes = new int[] { PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE, PTDisplayAction._LABEL };
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		_filterActionGroup = new PTFilterActionGroup(this);
		_newActionGroup = new PTNewActionGroup(this);
		_dumpMetaAction = new PTDumpMetaAction(this);
		_openActionGroup = new PTOpenActionGroup(this);
		// One clipboard is shared by the copy and paste actions and is disposed in dispose.
		_clipboard = new Clipboard(getShell().getDisplay());
		_rebuildAction = new PTRebuildAction(this);
		// The command ids tie these actions to their workbench commands and key bindings.
		_copyAction = new PTCopyAction(getShell(), _clipboard, "com.ibm.pdp.command.copy");
		_pasteAction = new PTPasteAction(getShell(), _clipboard, "com.ibm.pdp.command.paste");
		_deleteAction = new PTDeleteAction(this);
		_refactorActionGroup = new PTRefactorActionGroup(this);
		_importAction = new PTImportAction(this);
		_exportAction = new PTExportAction(this);
		_generateActionGroup = new PTGenerateActionGroup();
		_searchRefActionGroup = new PTSearchRefActionGroup(this);
		_analyzeAction = new PTAnalyzeAction(this);
		// The test action exists only when the _test switch is on, matching the guarded menu
		// entries.
		if (_test)
		{
			_testAction = new PTTestAction(this, "Test");
		}
		_propertyAction = new PTPropertyAction(this);

		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);

		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// setRemoveAllWhenShown empties the view menu each time it opens and the listener refills
		// it. The first fillActionBarMenu call fills it before the first showing.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager menuManager)
			{
				fillActionBarMenu(menuManager);
			}
		});
		
		// The context menu is rebuilt each time it opens. The view's own items come first, then
		// action contributors, then menu contributors given this view's id and viewer, then the
		// view manager.
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			/**
			 * Populate context menu before it is shown.
			 */
			public void menuAboutToShow(IMenuManager iMenuManager)
			{
				fillContextMenu(iMenuManager);
				// Any failing contributor aborts the rest of this block, and its exception also
				// skips the view manager notification below.
				try
				{
					List<IPTActionContributor> actionContributors = PTModelManager.getActionContributors();
					for (IPTActionContributor actionContributor : actionContributors)
					{
						actionContributor.menuAboutToShow(iMenuManager);
					}
					
					List<IPTMenuContributor> menuContributors = PTModelManager.getMenuContributors();
					for (IPTMenuContributor menuContributor : menuContributors)
					{
						menuContributor.menuAboutToShow(_VIEW_ID, getTreeViewer(), iMenuManager);
					}
				} 
				catch (Exception e)
				{
					throw Util.rethrow(e);
				}
				try
				{
					PTViewManager.getInstance().notifyMenuAboutToShow(iMenuManager);
				} 
				catch (Exception e)
				{
					throw Util.rethrow(e);
				}
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		// The menu is attached to the tree control, so it opens on right-click over the tree.
		_trvViewer.getTree().setMenu(menu);

		// register as an edition contributor
		getSite().registerContextMenu(menuMgr, _trvViewer);
		// Making the tree the site's selection provider lets other parts follow its selection. The
		// listeners registered after this are removed in dispose. setupData runs last because it
		// needs the action groups and the viewer built above.
		getSite().setSelectionProvider(_trvViewer);
		
		// add part listener
		getSite().getPage().addPartListener(_partListener);
		
		// add provider listener
		PTDecorator.getInstance().getDecoratingProvider().addListener(_providerListener);
		
		// add association change listener
		PTAssociationService.getInstance().addAssociationChangeListener(this);
		
		// add location visible limit listener
		PTViewManager.getInstance().addVisibleLimitListener(this);
		
		// data
		setupData();
	}

	/*
	 * Handles zoom button action
	 */
	public void handleZoom(boolean isZoomExpression)
	{
		// Cancel trace with "AB*" in the field: setText("") fires the modify listener, which calls
		// handleZoom(false) again. That inner call finds the field empty, stores a null pattern,
		// disables zoom in both providers and refreshes, then the outer call does the same again.
		if (isZoomExpression)
		{
			// check if changed
			PTZoomPattern zoomPattern = new PTZoomPattern();
			zoomPattern.setExpression(_txtZoomExpression.getText());
			// The pattern built from the field is applied only when compare reports a difference
			// from the current one. Pressing Enter twice on the same text leaves the model and the
			// tree alone.
			if (PTModelManager.getInstance().getZoomPattern().compare(zoomPattern) > 0)
			{
				PTModelManager.getInstance().setZoomPattern(zoomPattern);

				// run the zoom action
				PTZoomAction zoomAction = new PTZoomAction(this);
				// The zoom action runs before the providers switch to zoomed content and before
				// the tree refreshes.
				zoomAction.run();

				// update providers
				PTElementLabelProvider elementLabelProvider = (PTElementLabelProvider) _trvViewer.getLabelProvider();
				// Both providers take the pattern's own enabled state, so an expression that does
				// not enable zoom shows unzoomed content.
				elementLabelProvider.enableZoom(zoomPattern.isZoomEnabled());
				PTElementContentProvider elementContentProvider = (PTElementContentProvider) _trvViewer.getContentProvider();
				elementContentProvider.enableZoom(zoomPattern.isZoomEnabled());
				refresh();
			}
		} 
		else // cancel button
		{
			// fields update
			if (_txtZoomExpression.getText().length()>0)
				_txtZoomExpression.setText("");

			// remove zoom pattern from model manager
			PTModelManager.getInstance().setZoomPattern(null);

			// update providers
			PTElementLabelProvider elementLabelProvider = (PTElementLabelProvider) _trvViewer.getLabelProvider();
			elementLabelProvider.enableZoom(false);
			PTElementContentProvider elementContentProvider = (PTElementContentProvider) _trvViewer.getContentProvider();
			elementContentProvider.enableZoom(false);
			refresh();
		}
	}

	/**
	 * Setups data.
	 */
	private void setupData()
	{
		// The current modes are marked in their action groups before the input is set.
		_topLevelActionGroup.check(_topLevelMode);
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);
		setTitleToolTip(getPartName());
		// The model manager's location list becomes the tree input. setInput compares by
		// reference, so this same list instance is not reloaded later.
		setInput(PTModelManager.getLocations());
	}
	
	/**
	 * The model has changed. Sets the given object as
	 * the model of the receiver.
	 */
	public void setInput(Object object)
	{
		// Reference comparison: passing the current list again neither resets the viewer nor
		// re-expands it. A non-List value clears the input, which turns refresh into a no-op.
		if (_inputLocations != object)
		{
			if (object instanceof List)
				_inputLocations = (List<PTLocation>) object;
			else
				_inputLocations = null;
			_trvViewer.setInput(_inputLocations);
			// Expands two levels, so the roots and their direct children are visible after each
			// new input.
			_trvViewer.expandToLevel(2);
		}
	}

	/**
	 * Refreshes the model if needed.
	 */
	public void refresh()
	{
		// Refresh is skipped while there is no list input, so early listener callbacks do nothing.
		if (_inputLocations != null)
			_trvViewer.refresh();
	}
	
	/**
	 * Changes the top level content.
	 * 
	 * @param topLevelMode
	 *            the new top level mode
	 */
	public void setTopLevelMode(int topLevelMode)
	{
		// The 0x80 display bit depends on both the top-level mode and the sort mode, so it is
		// re-evaluated here.
		super.setTopLevelMode(topLevelMode);
		updateDisplayMode();
	}
	
	/**
	 * Sets the sort mode.
	 */
	public void setSortMode(int sortMode)
	{
		super.setSortMode(sortMode);
		updateDisplayMode();
		// The content provider gets the sort mode as well as the comparator, which the base setter
		// is expected to update.
		PTElementContentProvider elementContentProvider = (PTElementContentProvider) _trvViewer.getContentProvider();
		elementContentProvider.setSortMode(sortMode);
	}
	
	/**
	 * Sets the filter mode.
	 */
	public void setFilterMode(int filterMode)
	{
		super.setFilterMode(filterMode);

		// update filtering pattern in model manager
		PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
		// Only mode 1 enables the pattern; any other value disables it.
		filterPattern.setEnabled(filterMode == 1);

		// update providers
		boolean isFilterEnabled = filterPattern.getEnabled() && filterPattern.isFilterEnabled();
		PTElementContentProvider elementContentProvider = (PTElementContentProvider) _trvViewer.getContentProvider();
		elementContentProvider.enableFilter(isFilterEnabled);
		PTElementLabelProvider labelProvider = (PTElementLabelProvider) _trvViewer.getLabelProvider();
		labelProvider.enableFilter(isFilterEnabled);
	}
	
	/*
	 * Updates display mode
	 */
	private void updateDisplayMode()
	{
		// Bit 0x80 is kept only for project top level sorted by level. Each branch tests the bit
		// before adding or subtracting 128, so the value never changes twice. Example: 197 with
		// sort by name becomes 69, and 69 switched to level sort under project top level becomes
		// 197.
		if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PROJECT && getSortMode() == PTSortAction._BY_LEVEL)
		{
			if ((getDisplayMode() & 0x80) != 128)
				setDisplayMode(getDisplayMode() + 128);
		} 
		else
		{
			if ((getDisplayMode() & 0x80) == 128)
				setDisplayMode(getDisplayMode() - 128);
		}
	}

	/*
	 * Adds the tool bar actions
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager)
	{
		toolBarManager.add(new Separator());
		// Toolbar order: collapse, refresh, link-editor toggle, separated from each other.
		toolBarManager.add(_collapseAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_refreshAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_linkEditorAction);
	}

	/*
	 * Adds the action bar menus.
	 */
	private void fillActionBarMenu(IMenuManager menu)
	{
		_topLevelActionGroup.fillMenu(menu);
		// Named separators give the sort and filter groups fixed anchors inside the rebuilt menu.
		menu.add(new Separator(PTSortActionGroup._SEPARATOR));
		_sortActionGroup.fillMenu(menu);
		_displayActionGroup.fillMenu(menu);
		menu.add(new Separator(PTFilterActionGroup._SEPARATOR));
		// The filter group gets the current mode on every rebuild, so its menu reflects the latest
		// state.
		_filterActionGroup.fillMenu(menu, _filterMode);
	}
	
	/*
	 * Adds the context menu.
	 */
	private void fillContextMenu(IMenuManager menu)
	{
		IStructuredSelection selection = getStructuredSelection();
		// Copy, paste, delete, refactor and reference search are shown only when isModelSelection
		// accepts the selection.
		boolean isModelSelection = isModelSelection(selection);
		
		// new menu
		menu.add(new Separator(PTNewActionGroup._SEPARATOR));
		_newActionGroup.fillContextMenu(menu);
		// The dump-meta entry depends on _analyzerEnabled, which starts false in this class.
		if (_analyzerEnabled)
		{
			menu.add(_dumpMetaAction);
		}

		// open element(s)
		if (selection.size() > 0)
		{
			Object element = selection.getFirstElement();
			// Only the first selected object decides whether the open group appears, so a mixed
			// selection gets it when its first item is a location or an element.
			if (element instanceof PTLocation || element instanceof PTElement)
			{
				menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
				if (selection.size() == 1)
				{
					if (element instanceof PTLocation)
					{
						// analyze one location
						PTLocation location = (PTLocation) element;
						// Analyze is offered only for exactly one opened location, and only while
						// the analyzer flag is on.
						if (_analyzerEnabled && location.isOpened())
						{
							menu.add(_analyzeAction);
						}
					}
				} 
			}
			if (isModelSelection)
			{
				menu.add(new Separator());
				// The menu is rebuilt each time, so copy, paste and delete are refreshed with the
				// current selection before being added. Paste takes the first selected object as
				// its context.
				_copyAction.selectionChanged(selection);
				menu.add(_copyAction);	
				_pasteAction.setPasteContext(element, null, null);
				_pasteAction.selectionChanged(selection);
				menu.add(_pasteAction);
				// Delete's enabled state is recomputed here because the key handler and the menu
				// share this instance.
				_deleteAction.setEnabled(_deleteAction.isEnabled(selection));
				menu.add(_deleteAction);
				menu.add(new Separator(PTRefactorActionGroup._SEPARATOR));
				_refactorActionGroup.fillContextMenu(menu);
			}
		}
		menu.add(new Separator());
		menu.add(_importAction);
		if (selection.size() > 0)
		{
			Object element = selection.getFirstElement();
			// A location gets export, thesaurus and generate entries only when it is the only
			// selection and it is opened. Any other first object always gets export and generate.
			if (element instanceof PTLocation)
			{
				// export one location
				PTLocation location = (PTLocation) element;
				if (selection.size() == 1 && location.isOpened())
				{
					menu.add(_exportAction);
					
					// add thesaurus extenders actions
					menu.add(new Separator());
					// Each thesaurus contributor adds one action built for this view.
					List<IPTThesaurus> thesaurusContributors = PTModelManager.getThesaurusContributors();
					for (IPTThesaurus thesaurusContributor : thesaurusContributors)
					{
						Action thesaurusAction = thesaurusContributor.getThesaurusAction(this);
						menu.add(thesaurusAction);
					}
					
					menu.add(new Separator(PTGenerateActionGroup._SEPARATOR));
					_generateActionGroup.fillContextMenu(menu, getStructuredSelection());
				}
			}
			else
			{
				menu.add(_exportAction);
				menu.add(new Separator(PTGenerateActionGroup._SEPARATOR));
				_generateActionGroup.fillContextMenu(menu, getStructuredSelection());
			}
			if (isModelSelection)
			{
				menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
				// Reference search depends on the same model-selection test as the edit actions
				// above.
				_searchRefActionGroup.fillContextMenu(menu);
			}
		}
		// These named separators are insertion points where other contributions can place items.
		menu.add(new Separator("rpp.additions"));
		menu.add(new Separator("rpp.additions.end"));
		menu.add(new Separator());
		menu.add(_rebuildAction);
		if (_test)
		{
			menu.add(_testAction);
		}
		
		// Every server contributor implementing IPTServerAction adds its index-update action. Test
		// actions are added only under the _test switch.
		List<IPTServerContributor> serverContributors = PTModelManager.getServerContributors();
		for (IPTServerContributor serverContributor : serverContributors)
		{
			if (serverContributor instanceof IPTServerAction)
			{
				menu.add(((IPTServerAction) serverContributor).getServerUpdateIndexAction(this));
			}
			if (_test)
			{
				Action testAction = serverContributor.getServerTestAction(this);
				menu.add(testAction);
			}
		}
		menu.add(new Separator("additions"));
		menu.add(new Separator("additions-end"));

		// open properties for one element
		if (selection.size() == 1)
		{
			// Properties are offered only for a single selection: an opened location, or any other
			// item that has a workspace resource.
			Object element = selection.getFirstElement();
			if (element instanceof PTLocation)
			{ // opened ?
				PTLocation location = (PTLocation) element;
				if (location.isOpened())
				{
					menu.add(new Separator());
					menu.add(_propertyAction);
				}
			} 
			else 
			{ // whatever
				if (element instanceof PTAbstractItem)
				{
					PTAbstractItem item = (PTAbstractItem) element;
					IResource targetResource = item.getResource();
					if (targetResource != null)
					{
						menu.add(new Separator());
						menu.add(_propertyAction);
					}
				}
			}
		}
		menu.add(new Separator("additions"));
	}

	/*
	 * Synchronizes the editor with selected element
	 */
	private void linkToEditor(IStructuredSelection selection)
	{
		// Returns unless this view is the active part. When editorActivated sets the selection,
		// the editor is the active part, so no editor is brought forward in return.
		if (this != getSite().getPage().getActivePart())
			return;

		// link to editor enabled
		if (!_linkEditorEnabled)
			return;
		// The target is an element's file, or an association's resource when that resource is a
		// file.
		Object element = selection.getFirstElement();
		IFile targetFile = null;
		if (element instanceof PTElement)
		{
			targetFile = ((PTElement) element).getFile();
		} 
		else if (element instanceof IPTAssociation)
		{
			IResource resource = ((IPTAssociation) element).getResource();
			if (resource instanceof IFile)
				targetFile = (IFile) resource;
		}
		if (targetFile != null)
		{ 
			// an element is selected
			IWorkbenchPage page = getSite().getPage();
			// findEditor only looks for an editor already open on the file; none is opened here.
			IEditorPart editor = ResourceUtil.findEditor(page, targetFile);
			if (editor != null)
				page.bringToTop(editor);
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#enableLinkEditor(boolean)
	 */
	public void enableLinkEditor(boolean linkEditorEnabled)
	{
		// Turning linking back on at once selects the file of the last recorded active editor in
		// the tree.
		super.enableLinkEditor(linkEditorEnabled);
		if (linkEditorEnabled && _activeEditor != null)
		{
			// editor is already open => select it in explorer
			editorActivated(_activeEditor);
		}
	}
	
	/*
	 * Synchronizes tree on editor tab activation
	 */
	private void editorActivated(IEditorPart editorPart)
	{
		// Recorded before the link check so that enableLinkEditor can sync later even while
		// linking is off.
		_activeEditor = editorPart;
		
		// link to editor enabled
		if (!_linkEditorEnabled)
			return;
			
		Object selectedObject = null;
		// getFile yields null for editor inputs that are not workspace files. Files without an
		// extension are also skipped.
		IFile editorFile = ResourceUtil.getFile(editorPart.getEditorInput());
		if (editorFile != null && editorFile.getFileExtension() != null)
		{
			String fileExtension = editorFile.getFileExtension().toLowerCase();
			// Accepted extensions are design files: the project's nature gives the location, and
			// the file path gives the design id to look up in it.
			if (PTModelManager.accept(fileExtension))
			{
				PTNature nature = PTNature.getNature(editorFile.getProject().getName());
				if (nature == null) return; // should NOT occur
				PTLocation location = PTModelManager.getLocation(nature.getLocation());
				if (location == null || !location.isOpened()) 
					return; // should NOT occur
				
				String designId = PTElement.getDesignId(editorFile.getFullPath());
				selectedObject = location.getElement(designId);
			} 
			else
			{
				// For any other extension, the first associate implementor that returns a non-null
				// association supplies the object to select.
				List<IPTAssociate> implementors = PTModelManager.getAssociateImplementors();
				for (IPTAssociate implementor : implementors)
				{
					String associationId = implementor.getAssociationId(editorFile.getFullPath());
					selectedObject = implementor.getAssociation(associationId);
					if (null != selectedObject)
						break;
				}
			}
			if (null != selectedObject)
			{
				IStructuredSelection selection = new StructuredSelection(selectedObject);
				// When the object is already selected, the tree only scrolls it into view, and no
				// new selection event is raised.
				if (getTreeViewer().getSelection().equals(selection))
				{
					getTreeViewer().getTree().showSelection();
				}
				else
				{
					getTreeViewer().setSelection(selection, true);
				}
			}
		}
	}
	
	/** IPTViewerContainer implementation */
	public void locationSelected(PTLocation location)
	{
		// repaint whole tree to inform about selection
		refresh();
	}
	
	/** IPTResourceChangeListener implementation */
	public void resourceChanged(IResourceDelta resourceDelta)
	{
		// Any workspace change refreshes the whole tree, subject to refresh's input check.
		refresh();
	}
	
	/** IPTAssociationChangeListener implementation */
	public void associationChanged(PTAssociationChangeEvent event)
	{
		// compute element to wrap
		IPTElement element = null;
		IPath path = event.getPath();
		// Only paths with an accepted design extension are mapped to an element; anything else
		// leads to a full refresh.
		if (path != null && path.getFileExtension() != null)
		{
			String fileExtension = event.getPath().getFileExtension().toLowerCase();
			if (PTModelManager.accept(fileExtension))
			{
				String designId = PTElement.getDesignId(event.getPath());
				List<PTLocation> locations = PTModelManager.getLocations();
				// Only the first opened location is searched, and the loop stops there even when
				// no element is found.
				for (PTLocation location : locations)
				{
					if (location.isOpened())
					{
						element = location.getElement(designId);
						break;
					}
				}
			}
		}
		final IPTElement finalElement = element;
		if (_inputLocations != null)
		{ // OK
			// syncExec runs the refresh on the UI thread and blocks the caller until it is done. A
			// found element refreshes just that subtree; otherwise the whole tree refreshes.
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					if (finalElement != null)
					{
						_trvViewer.refresh(finalElement);
					}
					else
					{
						refresh();
					}
				}
			});
		}	
	}
	
	/** IPTVisibleLimitListener implementation */
	public void handleVisibleLimitChange(boolean enabled, int number)
	{
		// Any change to the visible limit refreshes the whole tree; the new values are not used
		// here.
		refresh();
	}
	
	/**
	 * Disposes the widgets.
	 */
	public void dispose()
	{
		// remove location visible limit listener
		PTViewManager.getInstance().removeListener(this);

		// remove association listener
		PTAssociationService.getInstance().removeAssociationChangeListener(this);
		
		// remove provider listener
		PTDecorator.getInstance().getDecoratingProvider().removeListener(_providerListener);
		
		// remove part listener
		getSite().getPage().removePartListener(_partListener);
		
		// free clipboard
		if (_clipboard != null)
		{
			// The clipboard holds a system resource and is freed here.
			_clipboard.dispose();
		}
		
		// save preferences
		_prefs.putBoolean("_PREF_EXPLORER_VIEW_LINK_EDITOR", _linkEditorEnabled);
		// The link, top-level, sort and display values saved here are the ones createPartControl
		// reads back the next time the view is created.
		_prefs.putInt("_PREF_EXPLORER_VIEW_TOP_LEVEL", _topLevelMode);
		_prefs.putInt("_PREF_EXPLORER_VIEW_SORT", _sortMode);
		_prefs.putInt("_PREF_EXPLORER_VIEW_DISPLAY", _displayMode);
		_prefs.putInt("_PREF_EXPLORER_VIEW_FILTER", _filterMode);
		
		// super dispose
		super.dispose();
	}
	
	/*
	 * The part listener
	 */
	private IPartListener _partListener = new IPartListener()
	{
		// Activating any editor tries to select its file in the tree.
		public void partActivated(IWorkbenchPart workbenchPart)
		{
			if (workbenchPart instanceof IEditorPart)
			{
				editorActivated((IEditorPart) workbenchPart);
			}
		}

		public void partBroughtToTop(IWorkbenchPart partService)
		{
		}

		public void partClosed(IWorkbenchPart workbenchPart)
		{
			if (workbenchPart instanceof IEditorPart)
			{
				// Closing or deactivating an editor clears _activeEditor, so it is non-null only
				// while an editor is the active part.
				_activeEditor = null; // reinit to null
			}
		}

		public void partDeactivated(IWorkbenchPart workbenchPart)
		{
			if (workbenchPart instanceof IEditorPart)
			{
				_activeEditor = null; // reinit to null
			}
		}

		public void partOpened(IWorkbenchPart partService)
		{
		}
	};
	
	/*
	 * The provider listener
	 */
	private ILabelProviderListener _providerListener = new ILabelProviderListener()
	{
	    public void labelProviderChanged(LabelProviderChangedEvent event)
	    {
	        // a resource has been modified => update the associated element
	        if (_inputLocations == null || event == null)
	        {
	        	// Decorator events that arrive before any input is set, or without elements, are
	        	// ignored.
	        	return;
	        }
	        Object[] elements = event.getElements();
	        if (elements == null)
	        {
	        	return;
	        }
	        for (Object element : elements)
	        {
	        	// For a project, only the first input location that holds a project of that name
	        	// is updated. Passing null properties makes update redraw the label in full.
	        	if (element instanceof IProject)
	        	{
	        		// special for project
	        		String projectName = ((IProject) element).getName();
		        	for (PTLocation inputLocation : _inputLocations)
					{
		        		PTProject project = inputLocation.getProjects().get(projectName);
						if (project != null)
						{
				            getTreeViewer().update(project, null);
				            break; // out of for (...)
						}
					}
	        	}
	        	else if (element instanceof IFile)
	        	{
					IFile resource = (IFile) element;
					Object associated = null;
					// A file without an extension is checked as "", so its handling depends on
					// whether accept takes the empty string.
					String extension = "";
					if (resource.getFileExtension() != null)
					{
						extension = resource.getFileExtension().toLowerCase();
					}
					// Files that the model does not accept are looked up through the associate
					// implementors, and the first non-null association wins.
					if (!PTModelManager.accept(extension))
					{
						// must be associate
						List<IPTAssociate> implementors = PTModelManager.getAssociateImplementors();
						for (IPTAssociate implementor : implementors)
						{
							String associationId = implementor.getAssociationId(resource.getFullPath());
							associated = implementor.getAssociation(associationId);
							if (null != associated)
								break;
						}
					}
					else
					{
						PTNature nature = PTNature.getNature(resource.getProject().getName());
						// This return leaves the whole listener, so any remaining changed elements
						// in the event are not updated.
						if (nature == null) return; // should NOT occur
						PTLocation location = PTModelManager.getLocation(nature.getLocation());
						if (location != null && location.isOpened())
						{
							String designId = PTElement.getDesignId(resource.getFullPath());
							associated = location.getElement(designId);
						}
					}
					// Only the matched object's label and image are updated; the tree structure is
					// left alone.
					if (associated != null)
					{
			            getTreeViewer().update(associated, null);
					}
	        	}
	        }
	    }
	};

}
