/*
 * Shows the edit tree of the active editor's text processor as a filtered, multi-column tree and
 * keeps that tree and the editor in step in both directions. setController with state 1 binds a
 * controller, its editor and its text processor: this view then listens to the editor's selection
 * provider, and the editor link listens to this view. Any other state unbinds, and both paths end
 * in update, which sets or clears the viewer input. Caret moves and editor text selections reach
 * selectionChanged, which finds the node that encloses them and shades its row gray, while tree
 * selections go back out to the registered listeners. textChanged rebuilds the tree on the UI
 * thread, and the context menu holds validate, restore, folding and regenerate commands. The flags
 * changingSelection and caretSelection stop those selection paths from feeding back into
 * themselves.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.SegmentNode;
import com.ibm.pdp.engine.util.tree.EditTreeFilter;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.filters.CommonFoldingAction;
import com.ibm.pdp.framework.filters.FoldGeneratedCodeAction;
import com.ibm.pdp.framework.filters.FoldGeneratedCodeAndMacrosAction;
import com.ibm.pdp.framework.filters.FoldMacrosAction;
import com.ibm.pdp.framework.filters.FoldUserCodeAction;
import com.ibm.pdp.framework.filters.FoldUserCodeAndMacrosAction;
import com.ibm.pdp.framework.filters.ShowSelectedElementsAction;
import com.ibm.pdp.framework.filters.ShowWholeTextAction;
import com.ibm.pdp.framework.graphictools.PdpColorTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.internal.IGSVNodeAction;
import com.ibm.pdp.framework.interfaces.internal.IGSVNodeFilter;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.interfaces.internal.IRestoreGeneratedCodeAction;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.framework.util.GSVCompareEditorInput;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CaretEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.AbstractTextEditor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * 
 * This view represents the generated code structure of the design, 
 * and is made of Edit Trees.
 * 
 */
public class GeneratedCodeStructureTreeView extends ViewPart implements IGeneratedCodeStructureTreeView {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted "
		+ "by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Label of the folding submenu that addFilterActionsToContextualMenu creates once and then
	 * refills each time the context menu is shown.
	 */
	private static final String FILTERING_MENU_LABEL = Messages.GeneratedCodeStructureTreeView_FILTERING_MENU_LABEL;
	/** view id */
	public static final String ID = GeneratedCodeStructureTreeView.class.getName();
	
	// Pattern names

	/** Pattern CSCLIENT name */
	private static final String PATTERN_CSCLIENT_CST = "com.ibm.pdp.pacbase.csclient"; //$NON-NLS-1$
	/** Pattern CSSERVER name */
	private static final String PATTERN_CSSERVER_CST = "com.ibm.pdp.pacbase.csserver"; //$NON-NLS-1$
	/** Pattern DIALOG name */
	private static final String PATTERN_DIALOG_CST = "com.ibm.pdp.pacbase.dialog"; //$NON-NLS-1$
	/** Pattern BATCH name */
	private static final String PATTERN_BATCH_CST = "com.ibm.pdp.pacbase.batch"; //$NON-NLS-1$
	/** Pattern COMMUNICATION MONITOR name */
	private static final String PATTERN_COMMUNICATION_MONITOR_CST = "com.ibm.pdp.pacbase.communicationmonitor"; //$NON-NLS-1$
	/** Pattern FOLDER name */
	private static final String PATTERN_FOLDER_CST = "com.ibm.pdp.pacbase.folder"; //$NON-NLS-1$
	/** Pattern SERVER IT name */
	private static final String PATTERN_SERVER_IT_CST = "com.ibm.pdp.pacbase.server.it"; //$NON-NLS-1$
	
	/**
	 * Tag property key read for the first column's tooltip on SegmentNode rows; the value is shown
	 * only when it is at most two characters long after trimming.
	 */
	private static final String LEVEL_PROPERTY = "level"; //$NON-NLS-1$

	
	/**
	 * Background put back on the row that stops being the indirectly selected one; it is picked
	 * once at class load from the display's high-contrast setting.
	 */
	private static Color normalBackground ;
	
	/**
	 * Light gray that marks the row found from an editor selection; selectionChanged empties the
	 * real viewer selection, so this shade is the only visible mark of that row.
	 */
	private static Color grayedBackground = new Color(null, new RGB(240,240,240) );
	
	static {
		// The white set here is replaced at once by one of the two system colors below.
		// Display.getCurrent() returns null off the UI thread, so the class has to be loaded on
		// that thread for these calls to succeed.
		normalBackground = new Color(null, new RGB(255,255,255) );
		boolean highContrast = Display.getDefault().getHighContrast();
		if (highContrast) {
			normalBackground = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		} else {
			normalBackground = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		}

	}
	
	/**
	 * Returns the Background Color
	 * 
	 * @return Color
	 */
	private Color getBackgroundColor(){
		// Makes the same choice as the static block, but evaluates the high-contrast setting again
		// on every call instead of once at class load.
		boolean highContrast = Display.getDefault().getHighContrast();
		if (highContrast) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		} else {
			return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		}
	}

	/** Action showing only user code. */
	private ShowUserCodeOnlyAction _showUserCodeOnlyAction;
	/** generation Action  */
	private GenerateAction _generateAction;
	/**
	 * Toolbar action created in createPartControl and placed by fillToolBarMenu, after the
	 * generate action.
	 */
	private LinkGSVToEditorAction _linkGSVToEditorAction;
	/** Flag used when enableLinkEditor is called */
	private boolean _linkEditorEnabled = true;

	/**
	 * TreeViewer
	 */
	protected TreeViewer viewer;
	
	/** Preferred width for second column */
	private int column2PreferredWidth = 50;
	/** Preferred width for third column */
	private int column3PreferredWidth = 50;
	/** Preferred width for fourth column */
	private int column4PreferredWidth = 200;
	
	/**
	 * Re-entrancy guard that is true while selectionChanged runs. Setting the viewer selection
	 * inside that method raises events that come back to this view, and the flag makes those
	 * nested calls return at once. Every exit path of selectionChanged sets it back to false.
	 */
	private boolean changingSelection = false;
	/**
	 * True only while caretMoved is forwarding a caret position, so a caret event raised during
	 * that work is ignored instead of starting a second round.
	 */
	private boolean caretSelection = false;
	
	/**
	 * validate and restoreGeneratedCode are built anew each time the context menu is filled, while
	 * _regenerateAction is built once in createPartControl and also serves the Alt+G key handler.
	 */
	private Action validate;
	private Action restoreGeneratedCode;
	private Action _regenerateAction;
	
	/**
	 * Action highlighting the selected elements. 
	 */
	private ShowSelectedElementsAction _showSelectedElementsOnly;
	/**
	 * Each folding action below is created lazily, only the first time a context menu needs it,
	 * and is registered once in _managedFoldingActions so that its checked state can be managed
	 * later.
	 */
	private FoldMacrosAction _foldMacrosAction;
	private FoldGeneratedCodeAction _foldGeneratedCodeAction;
	private FoldGeneratedCodeAndMacrosAction _foldGeneratedCodeAndMacrosAction;
	private FoldUserCodeAction _foldUserCodeAction;
	private FoldUserCodeAndMacrosAction _foldUserCodeAndMacrosAction;
	
	/**
	 * Created lazily like the folding actions, and listed last in the folding submenu.
	 */
	private ShowWholeTextAction _showWholeTextAction;
	
	/** 
	 * GSV view global toolbar folding actions
	 */
	private List<CommonFoldingAction> _managedFoldingActions;
	/** 
	 * Last issued GSV filter action for each editor 
	 */
	private Map<IEditor, CommonFoldingAction> _lastActionIssued;
	
	/** Controler */
	private IController controler; 
	
	/** TextProcessor */
	private ITextProcessor textProcessor;
	
	/** EditTreeFilter */
	private EditTreeFilter _editTreeFilter;
	
	/** selection Changed Listener */
	private List<ISelectionChangedListener> selectionChangedListeners 
		= new ArrayList<ISelectionChangedListener>();
	/** Current selection */
	private ISelection currentSelection;
	
	/** Associated editor */
	private IEditor associatedEditor;
	
	/** Contextual menu builder */
	private IGSVContextualMenuBuilder _menuBuilder;
	
	/**
	 * Submenu for GSV-related actions
	 */
	private IMenuManager _foldingSubMenu;

	/**
	 * Labels of the validate and restore actions that fillContextMenu creates.
	 */
	private static String VALIDATE_ACTION_LABEL 				= Messages.GeneratedCodeStructureTreeView_VALIDATE_ACTION_LABEL;
	private static String RESTORE_ACTION_LABEL 					= Messages.GeneratedCodeStructureTreeView_RESTORE_ACTION_LABEL;
	
	/** current Tree Item Selected Indirectly (used to set the correct background color) */
	private TreeItem currentTreeItemSelectedIndirectly ;
	
	/** generated label provider */
	private GeneratedCodeStructureTreeViewLabelProvider _labelProvider;

	/** restore generated code contextual menu */
	IRestoreGeneratedCodeAction _restoreGeneratedCodeAction;

	
	/**
	 * Constructor
	 */
	public GeneratedCodeStructureTreeView() {
		// Both collections are created here, before any control exists, so folding actions and
		// last-action records can be stored as soon as the view object is built.
		super();
		_managedFoldingActions = new ArrayList<CommonFoldingAction>();
		_lastActionIssued = new HashMap<IEditor, CommonFoldingAction>();
	}

	/**
	 * Add Folding Action To View
	 * @param action
	 */
	public void addFoldingActionToView(CommonFoldingAction action) {
		// Duplicates are not checked. addFilterActionsToContextualMenu creates each action only
		// once, so each of those actions is added a single time.
		_managedFoldingActions.add(action);
	}

	/**
	 * Add Selection Changed Listener
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// Listeners are notified in the order they were added; a listener added twice is notified
		// twice.
		selectionChangedListeners.add(listener);
	}

	/**
	 * Add Filter Actions To Contextual Menu
	 * @param menuMgr
	 */
	private void addFilterActionsToContextualMenu(IMenuManager menuMgr) {
		// Macro entries are shown by default. They are hidden only when a controller and its
		// pattern both exist and the pattern name is not one of the seven accepted by
		// isCobolPacbasePattern; with no controller or a null pattern they stay visible.
		boolean showMacroMenus = true;
		if (controler != null) {
			IPattern pattern = controler.getPattern();
			if (pattern != null) {
				String patternName = pattern.getName();
				if (isCobolPacbasePattern(patternName)) {
					showMacroMenus = true;
				} else {
					showMacroMenus = false;
				}
			}
		}
		// Folding entries are offered only when the editor is a decorated text editor whose
		// annotation model supports projection; otherwise the context menu gets no filtering
		// submenu.
		if (associatedEditor instanceof AbstractDecoratedTextEditor
				&& associatedEditor.getAnnotationModel() instanceof ProjectionAnnotationModel) {
			// The submenu object outlives each showing of the context menu, so it is emptied
			// before being refilled; without removeAll every showing would repeat its entries.
			if (_foldingSubMenu == null) {
				_foldingSubMenu =
						new MenuManager(
								FILTERING_MENU_LABEL, "com.ibm.pdp.framework.filters.filteringSubmenuId"); //$NON-NLS-1$
			}else{
				_foldingSubMenu.removeAll();
			}
			// The group separator is placed first, ahead of the action entries added below.
			_foldingSubMenu.add(new Separator("FOLDING_MENU_GROUP")); //$NON-NLS-1$
			// Insert the folding submenu into the context menu.
			menuMgr.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, _foldingSubMenu);

			// Each action is built and registered only while its field is null. For example, if
			// the first menu is shown for a pattern without macros, the three macro actions stay
			// null and are built later, when a menu for one of the seven patterns is shown.
			if (_foldGeneratedCodeAction == null) {
				_foldGeneratedCodeAction = new FoldGeneratedCodeAction(this);
				addFoldingActionToView(_foldGeneratedCodeAction);
			}
			if (showMacroMenus && _foldGeneratedCodeAndMacrosAction == null) {
				_foldGeneratedCodeAndMacrosAction = new FoldGeneratedCodeAndMacrosAction(this);
				addFoldingActionToView(_foldGeneratedCodeAndMacrosAction);
			}
			if (showMacroMenus && _foldMacrosAction == null) {
				_foldMacrosAction = new FoldMacrosAction(this);
				addFoldingActionToView(_foldMacrosAction);
			}
			if (_foldUserCodeAction == null) {
				_foldUserCodeAction = new FoldUserCodeAction(this);
				addFoldingActionToView(_foldUserCodeAction);
			}
			if (showMacroMenus && _foldUserCodeAndMacrosAction == null) {
				_foldUserCodeAndMacrosAction = new FoldUserCodeAndMacrosAction(this);
				addFoldingActionToView(_foldUserCodeAndMacrosAction);
			}
			if (_showSelectedElementsOnly == null) {
				_showSelectedElementsOnly = new ShowSelectedElementsAction(this);
				addFoldingActionToView(_showSelectedElementsOnly);
			}
			if (_showWholeTextAction == null) {
				_showWholeTextAction = new ShowWholeTextAction(this);
				addFoldingActionToView(_showWholeTextAction);
			}
			// Entry order is fixed: selected elements, generated code, generated code and macros,
			// macros, user code, user code and macros, whole text.
			_foldingSubMenu.add(_showSelectedElementsOnly);
			_foldingSubMenu.add(_foldGeneratedCodeAction);
			// These checks match the creation checks above, so a macro action that is still null
			// is never added to the submenu.
			if (showMacroMenus) {
				_foldingSubMenu.add(_foldGeneratedCodeAndMacrosAction);
			}
			if (showMacroMenus) {
				_foldingSubMenu.add(_foldMacrosAction);
			}
			_foldingSubMenu.add(_foldUserCodeAction);
			if (showMacroMenus) {
				_foldingSubMenu.add(_foldUserCodeAndMacrosAction);
			}
			_foldingSubMenu.add(_showWholeTextAction);
		}
	}

	/**
	 * Remove Selection Changed Listener
	 */
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	/**
	 * Returns Selection.
	 * @return ISelection
	 */
	public ISelection getSelection() {
		// Holds what selectionChanged last stored: null before any selection, and a node found
		// from an editor text selection wrapped in a StructuredSelection.
		return currentSelection;
	}

		
	/**
	 * Disposes the view
	 */
	@Override
	public void dispose() {
		// Detaches from the editor's selection provider so the editor no longer calls into this
		// disposed view.
		if (associatedEditor != null) {
			associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
		}
		
		// The link is removed as a listener and told that the view is going away. getEditorLink
		// must return an EditorLink here, or the cast throws ClassCastException.
		if (controler != null && controler.getEditorLink() != null) {
			removeSelectionChangedListener(controler.getEditorLink());
			((EditorLink) controler.getEditorLink()).generatedCodeStructureViewDisposed();
		}

		super.dispose();
	}

	/**
	 * 
	 * @see org.eclipse.swt.custom.CaretListener#caretMoved(org.eclipse.swt.custom.CaretEvent)
	 */
	public void caretMoved(CaretEvent caretEvent) {
		
		// Caret events can still arrive after the tree widget has been disposed; they are dropped
		// here.
		if (getTreeViewer().getTree().isDisposed()) {
			return;
		}
		// The caret is followed only while linking is enabled and no caret or selection work is
		// already running.
		if (_linkEditorEnabled && !caretSelection && ! changingSelection) {
			
			// Reveals the node corresponding to the text selection in the text editor
			ITextSelection textSelection = new TextSelection(caretEvent.caretOffset, 1);
			// If selectionChanged throws, its catch block sets this flag back to false before
			// rethrowing, so the flag cannot stay stuck at true.
			caretSelection = true;
			selectionChanged(new SelectionChangedEvent(this, textSelection));
			caretSelection = false;
		}
	}
	

	/**
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged
	 *      (org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Generate enablement is refreshed on every call, nested ones included, because the editor
		// may have become read-only or been unbound since the last call.
		_generateAction.setEnabled(findIsEnabledGenerateAction());
		
		if (changingSelection) {
			return;
		}
		changingSelection = true;
		
		try{
			ISelection selection = event.getSelection();
			ITextNode node = null;
			if (selection instanceof ITextSelection)
			{
				ITextSelection sel = (ITextSelection)selection;
				// stop is exclusive; for example, offset 40 with length 5 searches [40, 45[.
				int start = sel.getOffset();
				int stop = start+sel.getLength();
				int length = textProcessor.getTextLength();
				// The start must lie before the end of the text and the stop may reach it. When
				// no node is found, the method returns without changing anything.
				if (start<length && stop<=length)
				{
					// Call with [start, stop[
					node = textProcessor.getEditTree().includingNode(start, stop);
				}
				// This is also reached when the offsets fall outside the text. The flag has to be
				// cleared by hand, because this early return skips the reset at the end of the
				// method.
				if (node == null)
				{
					changingSelection = false;
					return;
				}
	
				// Revealing expands the path so that the node's tree item can exist. A node that
				// has no item, for example one hidden by the node filter, is replaced by its
				// parent until an item is found or the root has been passed.
				viewer.reveal(node);
				Widget w = null;
				while (w == null && node != null)
				{
					w = viewer.testFindItem(node);
					if (w == null)
					{
						node = node.parentNode();					
					}
				}

				// Reveals the ancestor that actually has an item, which may differ from the node
				// revealed first.
				if (node != null) {
					viewer.reveal(node);
				}

				
				// if the item was found, displays it with color
				if (w == null)
				{
					changingSelection = false;
					return;
				}
				
				// Only one row is gray at a time: the previous row, if its widget still exists,
				// gets the normal background back before the new row is shaded.
				if (w instanceof TreeItem) {
					if (currentTreeItemSelectedIndirectly != null && !currentTreeItemSelectedIndirectly.isDisposed()) {
						currentTreeItemSelectedIndirectly.setBackground(normalBackground);
					}
					currentTreeItemSelectedIndirectly = (TreeItem)w;
					currentTreeItemSelectedIndirectly.setBackground(grayedBackground);
	
				}
			

		
				// The real viewer selection is emptied so that only the gray shading marks the
				// row; any event this raises comes back here and is dropped by the
				// changingSelection guard.
				viewer.setSelection(null);
				// getSelection, and through it the context menu builder, sees the node or the
				// ancestor that was found, even though the viewer selection is empty.
				currentSelection = new StructuredSelection(node);
				
			}
			else
				if (selection instanceof IStructuredSelection)
					{
						// A direct tree selection removes the gray shading left by the last
						// editor-driven selection.
						if (currentTreeItemSelectedIndirectly != null && !currentTreeItemSelectedIndirectly.isDisposed()) {
							currentTreeItemSelectedIndirectly.setBackground(normalBackground);
						}
						currentSelection = selection;
						IStructuredSelection sel = (IStructuredSelection)selection;
						// Only the first selected node drives the editor; later elements of a
						// multi-selection are not forwarded on this path.
						if (!sel.isEmpty()){
							Iterator<?> it = sel.iterator();
							node = (ITextNode) it.next();
							
							// The following attempts to keep the text selection outside the boundaries
							// of an active fold in the text editor. 
							if (testIfNodeOverlapsCollapsedBlock(node)) {
								changingSelection = false;
								return;
							}


							// Each listener gets its own event object built around
							// currentSelection.
							for (int i=0; i<selectionChangedListeners.size(); i++) {
								ISelectionChangedListener l = selectionChangedListeners.get(i);
								l.selectionChanged(new SelectionChangedEvent(this, currentSelection));
							}
						}
					}
		} catch (Exception e){
			// Both guards are cleared before the exception is passed on, so later events are not
			// blocked for good.
			changingSelection = false;
			caretSelection = false;
			if (Trace.traceOn) {
				e.printStackTrace();
			}
			Util.rethrow(e);
		}
		changingSelection = false;
		// Regeneration is allowed only while the editor input is writable.
		if (associatedEditor instanceof AbstractTextEditor) {
			_regenerateAction.setEnabled(!((AbstractTextEditor) associatedEditor).isEditorInputReadOnly());
		}
	}
	
	/**
	 * The following attempts to keep the text selection outside the boundaries
	 * of an active fold in the text editor. 
	 */
	private boolean testIfNodeOverlapsCollapsedBlock(ITextNode node) {
		// The node spans [start, end]; each projection annotation spans [startAnnot, endAnnot]. A
		// collapsed fold counts when it lies strictly inside the node, contains it, or crosses
		// either of its ends. With a node of 100 to 200, folds of 150 to 180, 50 to 250, 100 to
		// 200 and 150 to 250 all count, while a fold of 200 to 300, which only touches the end,
		// does not.
		int start = node.beginIndex();
		int end = node.endIndex();
		IAnnotationModel iam = associatedEditor.getAnnotationModel();
		// An editor without an annotation model has no folds, so nothing can overlap.
		if (iam == null) { return false; }
		Iterator<?> annotations = iam.getAnnotationIterator();
		boolean doesSelectionBelongToCollapsedBlock = false;
		while (annotations.hasNext()) {
			Object o;
			o = annotations.next();
			// Only projection annotations are folds; other annotations such as markers are
			// skipped.
			if (!(o instanceof ProjectionAnnotation)) { continue; }
			ProjectionAnnotation annotation = (ProjectionAnnotation) o;
			Position pos = iam.getPosition(annotation);
			int startAnnot = pos.getOffset();
			int lenAnnot = pos.getLength();
			int endAnnot = startAnnot + lenAnnot;
			// Disjoint ranges are skipped here. A fold that only touches an end, such as
			// startAnnot equal to end, gets past this test but fails every check below.
			if (startAnnot > end || endAnnot < start) {
				continue;
			} else {
				if (start < startAnnot && endAnnot < end) {
					if (annotation.isCollapsed()) {
						doesSelectionBelongToCollapsedBlock = true;
						break;
					}
				} else {
					if (startAnnot <= start && endAnnot >= end) {
						if (annotation.isCollapsed()) {
							doesSelectionBelongToCollapsedBlock = true;
							break;
						}
					} else {
						if ((start < startAnnot && startAnnot < end)
								|| (start < endAnnot && endAnnot < end)) {
							if (annotation.isCollapsed()) {
								doesSelectionBelongToCollapsedBlock = true;
								break;
							}
						}
					}

				}
			}

		}
		return doesSelectionBelongToCollapsedBlock;
	}


	/**
	 * Create Contextual Menu
	 */
	protected void createContextMenu() {
		// setRemoveAllWhenShown empties the menu before each showing, so fillContextMenu rebuilds
		// it every time from the current controller, editor and selection.
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});

		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu with the site lets other plug-ins contribute entries to it,
		// anchored on the additions group.
		getSite().registerContextMenu(menuMgr, viewer);
	}
	
	/**
	 * Fill contextual menu  
	 * @param menuMgr
	 */
	private void fillContextMenu(IMenuManager menuMgr) {
		
		// With no controller bound, the context menu is left empty.
		if (controler == null) {
			return;
		}
		
		// The additions separator is the anchor for the later insertAfter calls. Each of those
		// calls places its item directly after it, so the final order is folding submenu,
		// validate, restore, plain separator, regenerate.
		menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menuMgr.add(new Separator());

		menuMgr.add(_regenerateAction);
		
		
		// validate is enabled only for a writable editor and a first selected node that has
		// changed or has a problem in its range. For example, an Unchanged node with one problem
		// in that range is enabled.
		validate = new Action(VALIDATE_ACTION_LABEL) {
			public void run() {
				validateAction();
			}
			
			public boolean isEnabled() {
				// The cast assumes that any associated editor is an AbstractTextEditor.
				if (associatedEditor != null && ((AbstractTextEditor) associatedEditor).isEditorInputReadOnly()) {
					return false;
				}
				
				IStructuredSelection sel = (IStructuredSelection) viewer.getSelection();
				ITextNode node = null;
				if (!sel.isEmpty()){
					Iterator<?> it = sel.iterator();
					node = (ITextNode) it.next();
				}
				if (node != null){
					boolean defaultValidate = node.getTextStatus() != TextStatus.Unchanged;
					if (!defaultValidate) {
						int begin = node.beginIndex();
						int end = node.endIndex();
						Iterator<IProblem> problems = textProcessor.problems(begin, end);
						if (problems.hasNext()) {
							defaultValidate = true;
						}
					}
					return defaultValidate;
				} else {
					return false;
				}
			}
		};
		validate.setId("ValidateAction"); //$NON-NLS-1$
		
		// restore generated code action
		List<IRestoreGeneratedCodeAction> restoreGeneratedCodeActions = RestoreGeneratedCodeAction.getRestoreCodeActions();
		if ((restoreGeneratedCodeActions.size() == 1) && (controler != null)) {
			IPattern pattern = controler.getPattern();
			if (pattern != null) {
				String patternName = pattern.getName();
				if (isCobolPacbasePattern(patternName)) {
					_restoreGeneratedCodeAction = restoreGeneratedCodeActions.get(0);
					_restoreGeneratedCodeAction.setViewer(this);
				}
			}		
		}
		
		// run prefers the contributed action while it is enabled and otherwise falls back to the
		// compare-and-restore flow in restoreGeneratedCodeAction.
		restoreGeneratedCode = new Action(RESTORE_ACTION_LABEL) {
			public void run() {	
				boolean processDone = false;
				if (_restoreGeneratedCodeAction != null) {
					if (_restoreGeneratedCodeAction.isEnabled()) {
						processDone = true;
						_restoreGeneratedCodeAction.run();
					}				
				}
				if (!processDone) { 
					restoreGeneratedCodeAction();
				}
			}
			
			// Enabled when the editor is writable and either the contributed action is enabled, or
			// the first selected node is not Inserted and is changed or includes changed text. For
			// example, an Unchanged node with a modified descendant is enabled, and an Inserted
			// node is never enabled on this path.
			public boolean isEnabled() {
				if (associatedEditor != null && ((AbstractTextEditor) associatedEditor).isEditorInputReadOnly()) {
					return false;
				}
				
				if (_restoreGeneratedCodeAction != null) {
					if (_restoreGeneratedCodeAction.isEnabled()) {
						return true;
					}
				}

				IStructuredSelection sel = (IStructuredSelection) viewer.getSelection();
				ITextNode node = null;
				if (!sel.isEmpty()){
					Iterator<?> it = sel.iterator();
					node = (ITextNode) it.next();
				}
				if (node != null) {
					return (node.getTextStatus() != TextStatus.Inserted) && 
					                       ((node.getTextStatus() != TextStatus.Unchanged) || node.includeChangedText());
				} else {
					return false;
				}
			}
		};
		
		restoreGeneratedCode.setId("RestoreGeneratedCodeAction"); //$NON-NLS-1$
		menuMgr.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, restoreGeneratedCode);

		menuMgr.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, validate);
		// Filtering actions menu
		addFilterActionsToContextualMenu(menuMgr);
		
		// The pattern supplies the builder for extra entries only when it implements IPacPattern.
		if (controler.getPattern() instanceof IPacPattern) {
			_menuBuilder = ((IPacPattern)controler.getPattern()).getGSVContextualMenuBuilder();
		}
		//Add specific actions if any
		IStructuredSelection selection = (IStructuredSelection) getSelection();
		if (selection instanceof IStructuredSelection && _menuBuilder != null) {
			ITextNode viewNode = (ITextNode) selection.getFirstElement();
			_menuBuilder.fillContextMenu(menuMgr, this,viewNode);
		}
	}
	
	// Display compare tool 
	private GSVCompareEditorInput showCompareTool(CharSequence oldGeneratedCode, CharSequence newGeneratedCode) {
		// Both sides are read-only and labelled as old and new generated code. The caller reads
		// the user's choice from the returned input.
		CompareConfiguration compConf = new CompareConfiguration(){
			public String getLeftLabel(Object element) {
				return Messages.Old_Generated_Code;
			}
			
			public String getRightLabel(Object element) {
				return Messages.New_Generated_Code;
			}
			
			public boolean isRightEditable() {
				return false;
			}
			
			public boolean isLeftEditable() {
				return false;
			}
		};
		// Ignoring the ancestor makes this a plain two-way comparison.
		compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));
		GSVCompareEditorInput gcei = new GSVCompareEditorInput(compConf, oldGeneratedCode, newGeneratedCode);
		CompareUI.openCompareDialog(gcei);
		
		return gcei;
	}

	/**
	 * Validate Action
	 */
	@SuppressWarnings("rawtypes")
	protected void validateAction() {
		// For each selected node, warnings in its range are gathered first and removed afterwards,
		// so the iterator returned by problems() is not walked while problems are being removed.
		// Problems that are not warnings stay.
		IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();			
		Iterator selections = selection.iterator();
		while (selections.hasNext()) {
			Object tmp = selections.next();
			if (tmp instanceof ITextNode){
				ITextNode node = (ITextNode) tmp;
				Iterator<IProblem> problems = textProcessor.problems(node.beginIndex(), node.endIndex());
				final List<IProblem> problemsToRemove = new ArrayList<IProblem> ();
				boolean aPbHasBeenRemoved = false;
				while (problems.hasNext()) {
					IProblem aPb = problems.next();
					if (aPb.isWarning()) {
						problemsToRemove.add(aPb);
					}
				}
				for (int i=0; i< problemsToRemove.size(); i++) {
					IProblem aPb = problemsToRemove.get(i);
					aPb.remove();
					aPbHasBeenRemoved = true;
				}
				// The editor is marked dirty only when at least one warning was removed.
				if (aPbHasBeenRemoved) {
					associatedEditor.setDirty();
				}
			}
		}
		
		// The tree and the editor annotations are refreshed once, after all nodes are handled, so
		// the removed warnings stop showing.
		getTreeViewer().refresh();
		controler.getEditorLink().updateAnnotations();

	}

	/**
	 * Restore code Generation Action
	 */
	@SuppressWarnings("rawtypes")
	protected void restoreGeneratedCodeAction() {
		// Trace messages are built only when the framework trace level is above zero.
		final PTTraceManager traceManager = PTTraceManager.getInstance();
		final int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework"); //$NON-NLS-1$
		String CR = PdpTool.EOL;

		if (engineTraceLevel > 0) {
			String message = CR + "---------------------------------" //$NON-NLS-1$
					+ "GeneratedCodeStructureTreeView.restoreGeneratedCodeAction() entering "; //$NON-NLS-1$

			traceManager.trace(GeneratedCodeStructureTreeView.class, "com.ibm.pdp.framework", 1, //$NON-NLS-1$
					message);
		}
		IStructuredSelection oldSelection = (IStructuredSelection)viewer.getSelection();
		Iterator selections = oldSelection.iterator();
		while (selections.hasNext()) {
			// Each selected element is cast to ITextNode. Its current text goes on the left of the
			// compare dialog and its generated text on the right.
			ITextNode node = (ITextNode)selections.next();
			GSVCompareEditorInput gcei = showCompareTool(node.text().toString(), node.generatedText().toString());
			// The generated text is restored when the compare input has no result or the user
			// validated the comparison; the internal node interface provides restoreGeneratedCode.
			if(gcei.getCompareResult() == null || gcei.isValidateByUser()){
				if (node.getTextStatus() == TextStatus.Inserted) {
					StructuredSelection selection = StructuredSelection.EMPTY;
						
				}
				if (engineTraceLevel > 0) {
					String message = CR + "---------------------------------" //$NON-NLS-1$
							+ "GeneratedCodeStructureTreeView.restoreGeneratedCodeAction()" + "\n node description: " +  //$NON-NLS-1$ //$NON-NLS-2$
							"label:"+node.getLabel() + 
							"  GenBeginIDX:"+node.generatedBeginIndex() +
							"  GenEndIDX:"+node.generatedEndIndex() + 
							"  BeginIDX:"+node.beginIndex() + 
							"  EndIDX:"+node.endIndex() + 
							"  GenTextLength:"+node.generatedLength() + 
							"  TextLength:"+node.length()
					;
		
					traceManager.trace(this.getClass(), "com.ibm.pdp.framework", 1, //$NON-NLS-1$
							message);
				}
				
				( (com.ibm.pdp.engine.tree.internal.ITextNode) node).restoreGeneratedCode();
			}
			// Choosing the generate button in the dialog runs a full regeneration; this check is
			// made once for each selected node.
			if(gcei.isGeneratedButtonSelected()){
				_regenerateAction.run();
			}
			if (engineTraceLevel > 0) {
				String message = CR + "---------------------------------" //$NON-NLS-1$
						+ "GeneratedCodeStructureTreeView.restoreGeneratedCodeAction() exiting "; //$NON-NLS-1$

				traceManager.trace(PdpResourcesMgr.class, "com.ibm.pdp.framework", 1, //$NON-NLS-1$
						message);
			}
		}
	}

	/**
	 * get Facet
	 * 
	 * @return String
	 */
	private String getFacet(){
		
		// The preferred facet is compared with a fixed string in configureEditTreeFilter and
		// fillToolBarMenu to decide whether contributed filters and node actions apply.
		return PTModelService.getPreferredFacet();
	}
	
	/**
	 * Configure the treefilter
	 * @param isNewController, true if controller has changed
	 */
	private void configureEditTreeFilter(boolean isNewController) {
		// When no node filter exists yet, a compound filter is installed only if the
		// hide-hidden-nodes preference is on. Otherwise the existing filter, which must be a
		// CompoundTextNodeFilter or the cast fails, gets the hide filter added or removed to match
		// the preference.
		ITextNodeFilter itnf = _editTreeFilter.getNodeFilter();
		if (itnf == null) {
			if (PdpFmwkPreferenceTool.hideHiddenNodes()) {
				_editTreeFilter.setNodeFilter(new CompoundTextNodeFilter(new HideHiddenNodesFilter()));
			}
		} else {
			if (PdpFmwkPreferenceTool.hideHiddenNodes()) {
				((CompoundTextNodeFilter) itnf).addFilter(new HideHiddenNodesFilter());
			} else {
				((CompoundTextNodeFilter) itnf).removeFilter(new HideHiddenNodesFilter());
			}
		}
		// Only for a new controller under the matching facet are the contributed node filters
		// added. Each pass also removes a ShowUserCodeNodesFilter. For example, with the
		// preference off and two contributed filters, an empty compound is created and both
		// filters go into it.
		if (isNewController && getFacet().equals("pacbase")){ //$NON-NLS-1$
			List<IGSVNodeFilter> list = GSVNodeFilter.getGSVNodeFilters();
			if (list.size() > 0) {
				// The filter set above on first use is taken, or an empty one is set.
				itnf = _editTreeFilter.getNodeFilter();
				if (itnf == null) {
					itnf = new CompoundTextNodeFilter();
					_editTreeFilter.setNodeFilter(itnf);
				}
				for (int i = 0; i < list.size(); i++) {
					IGSVNodeFilter gsvNodeFilter = list.get(i);
					((CompoundTextNodeFilter) itnf).addFilter(gsvNodeFilter);
					((CompoundTextNodeFilter) itnf).removeFilter(new ShowUserCodeNodesFilter());
				}
			}else{
				return;
			}
		}
	}
	
	/**
	 * Initialize the viewer and its tooltip
	 * 
	 * @param parent
	 */
	public void createPartControl(Composite parent) {

		// create the filtered tree with column and filter matching
		PatternFilter patternFilter = new PatternFilter() {
			// A row is kept when the filter text matches the label of any column. For example, a
			// match only in the condition column still keeps the row. Every column must use a
			// ColumnLabelProvider, which holds for the columns built here and in setController.
			@Override
			protected boolean isLeafMatch(Viewer viewer, Object element) {
				boolean isMatch = false;
				TreeViewer treeViewer = (TreeViewer)viewer;
				int numberOfColumns = treeViewer.getTree().getColumnCount();
				for (int columnIndex = 0; columnIndex < numberOfColumns; columnIndex++){
					ColumnLabelProvider labelProvider = (ColumnLabelProvider)treeViewer.getLabelProvider(columnIndex);
					String labelText = labelProvider.getText(element);
					isMatch = isMatch | wordMatches(labelText);
				}
				return isMatch;
			}
		};
		
		// Multi-selection and full-row selection let validate and restore work on several nodes at
		// once.
		FilteredTree filteredTree = new FilteredTree(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI, patternFilter, true);
		
		this.viewer = filteredTree.getViewer();
		// Hash lookup lets reveal and testFindItem locate items from edit tree nodes directly; it
		// relies on the nodes' hashCode and equals.
		this.viewer.setUseHashlookup(true);
		
		// The filter is created before the content provider, which then shares the same instance.
		_editTreeFilter = new EditTreeFilter();
		configureEditTreeFilter(new Boolean(false));
		
		GeneratedCodeStructureTreeViewContentProvider contentProvider = new GeneratedCodeStructureTreeViewContentProvider();
		contentProvider.set_editTreeFilter(_editTreeFilter);
		this.viewer.setContentProvider(contentProvider);
		_labelProvider = new GeneratedCodeStructureTreeViewLabelProvider();
		
		TreeViewer viewer = filteredTree.getViewer();
				
		final Tree tree = viewer.getTree();
		tree.setHeaderVisible(true);
		final TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
		column1.setAlignment(SWT.LEFT);
		// Only this first column exists at creation; setController adds or removes the others
		// depending on the pattern.
		column1.setWidth(500);
		TreeViewerColumn tvColumn1 = new TreeViewerColumn(viewer,column1);
		tvColumn1.setLabelProvider(new ColumnLabelProvider(){
			
			public String getText(Object element) {
				return _labelProvider.getText(element);
			}
			
			public Color getForeground(Object element) {
				return _labelProvider.getForeground(element);
			}
			
			public Image getImage(Object element) {
				return _labelProvider.getImage(element);
			}

			public String getToolTipText(Object element) {
				// In experimental mode the tooltip is the raw tag properties followed by a
				// newline. Otherwise it is the row label followed by the level, when the level is
				// one or two characters long; for example, label X with level 05 gives X, a space,
				// the level message and 05. Any other element gets no tooltip.
				if (Util.isRPPExperimentalMode()) {
					if (element instanceof SegmentNode) {
						SegmentNode segmentNode = (SegmentNode) element;
						StringBuilder builder = new StringBuilder();
						ITagProperties tagProperties = segmentNode.getProperties();
						if (tagProperties != null) {
							builder.append(tagProperties.toString());
							builder.append("\n"); //$NON-NLS-1$
							return builder.toString();
						}
					}
				}	
				else {
					if (element instanceof SegmentNode) {
						SegmentNode segmentNode = (SegmentNode) element;
						StringBuilder builder = new StringBuilder();
						builder.append(getText(element));	
						ITagProperties tagProperties = segmentNode.getProperties();
						if (tagProperties != null) {
							String level = tagProperties.getProperty(LEVEL_PROPERTY);
							if (level != null) {
								if (level.trim().length() <= 2) {
									builder.append(" "); //$NON-NLS-1$
									builder.append(Messages.GeneratedCodeStructureTreeView_Level);
									builder.append(level);
								}
							}
							// The builder already holds the label, so it is empty only when the
							// label is empty.
							if (builder.length() == 0) {
								return null;
							}
							return builder.toString();
						}	
					}	
				}	
				return null;
			}

			public Image getToolTipImage(Object element) {
				return null;
			}

			public Point getToolTipShift(Object object) {
				return new Point(5, 5);
			}

			public int getToolTipDisplayDelayTime(Object object) {
				return 500;    // msec
			}

			public int getToolTipTimeDisplayed(Object object) {
				return -1; 
			}
		});
		
		new GeneratedCodeStructureTreeViewToolipLabelProvider(){
			public String getToolTipText(Object element) {
				if (Util.isRPPExperimentalMode()) {
					if (element instanceof SegmentNode) {
						SegmentNode segmentNode = (SegmentNode) element;
						StringBuilder builder = new StringBuilder();
						ITagProperties tagProperties = segmentNode.getProperties();
						if (tagProperties != null) {
							builder.append(tagProperties.toString());
							builder.append("\n"); //$NON-NLS-1$
							return builder.toString();
						}
					}
				}	
				return null;
			}

			public Image getToolTipImage(Object element) {
				return null;
			}

			public Point getToolTipShift(Object object) {
				return new Point(5, 5);
			}

			public int getToolTipDisplayDelayTime(Object object) {
				return 500;    // msec
			}

			public int getToolTipTimeDisplayed(Object object) {
				return -1; 
			}
		};
		
		// Without enabling tooltip support, the getToolTipText overrides of the column providers
		// would never be consulted.
		ColumnViewerToolTipSupport.enableFor(viewer);
		
		// The view site is only a placeholder input; update replaces it with the edit tree once a
		// controller is bound.
		viewer.setInput(getViewSite());
		viewer.expandAll();
		
		// Menu action
		createContextMenu();
		// The view listens to its own viewer, so tree selections go through selectionChanged and
		// out to the editor link.
		viewer.addSelectionChangedListener(this);
		
		// Binds to the active editor, if there is one, after the viewer and its menu are ready,
		// because setController adds columns and calls update.
		setInputAtCreation();
				
		PdpPlugin.setHelpMechanism(parent, getContextId());
		
		viewer.getControl().addKeyListener(new KeyListener(){
		
			public void keyReleased(KeyEvent paramKeyEvent) {
			}
		
			// The check requires Alt alone: with Alt and Shift together, for example, stateMask is
			// not equal to SWT.ALT and the key is ignored.
			public void keyPressed(KeyEvent paramKeyEvent) {
				// Alt+G regenerates the design
				if ( paramKeyEvent.stateMask == SWT.ALT
					&&( paramKeyEvent.keyCode == (int)'G' || paramKeyEvent.keyCode == (int)'g')
				){
					// Regeneration is skipped when no controller is bound or the editor input is
					// read-only.
					if (null == controler) {
						return;
					}
					if (associatedEditor instanceof AbstractTextEditor) {
						if (((AbstractTextEditor) associatedEditor).isEditorInputReadOnly()) {
							return;
						}
					}
					_regenerateAction.run();
					return;
				}
			}
		});
		
		// Built after createContextMenu, which is safe because the menu is filled only when it is
		// shown.
		_regenerateAction = new Action(Messages.GeneratedCodeStructureTreeView_REGENERATE_ACTION_LABEL) {
			public void run() {
				generateDesign();
			}
		};
		// The accelerator only shows Alt+G next to the menu entry; the key listener above does the
		// actual handling while the tree has focus.
		_regenerateAction.setAccelerator(SWT.ALT | (int)'G');
		
		_showUserCodeOnlyAction = new ShowUserCodeOnlyAction(this);
		_generateAction = new GenerateAction(this);
		// Enabled only when an editor is bound and its input is writable.
		_generateAction.setEnabled(findIsEnabledGenerateAction());
		_linkGSVToEditorAction = new LinkGSVToEditorAction(this);
		// Add actions to view toolbar.
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);
	}
	
	/**
	 * Adding all actions managed by the toolbar.
	 * @param toolBarManager
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		// Toolbar order: generate, link to editor, the first contributed node action when the
		// facet matches, then show user code only.
		toolBarManager.add(_generateAction);
		toolBarManager.add(_linkGSVToEditorAction);
		if (getFacet().equals("pacbase")){ //$NON-NLS-1$
			List<IGSVNodeAction> list = GSVNodeAction.getGSVNodeActions();
			if (list.size()>0) {
				IGSVNodeAction gsvNodeAction = list.get(0);
				gsvNodeAction.setView(this);
				toolBarManager.add(gsvNodeAction);	
			}
		}
		toolBarManager.add(_showUserCodeOnlyAction);
	}

	private boolean findIsEnabledGenerateAction() {
		IEditor associatedEditor = getAssociatedEditor();
		// An editor that is not an AbstractTextEditor counts as writable here, so generation stays
		// enabled for it.
		if (associatedEditor == null) {
			return false;
		}
		
		if (associatedEditor != null && associatedEditor instanceof AbstractTextEditor) {
			if (((AbstractTextEditor) associatedEditor).isEditorInputReadOnly()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Get the context Identifier
	 * @return String
	 */
	private String getContextId() {
		// Help context id passed to PdpPlugin.setHelpMechanism for the view's parent composite.
		return "GSV"; //$NON-NLS-1$
	}

	/**
	 * Get the controller.
	 * @return IController
	 */
	public IController getController() {
		return  controler ;
	}
	
	/**
	 * Get the tree viewer.
	 * @return TreeViewer
	 */
	public TreeViewer getTreeViewer() {
		return viewer ;
	}

	/**
	 * Set the focus on the viewer's widget
	 */
	public void setFocus() {
		// The viewer is null until createPartControl has run.
		if (viewer != null && viewer.getControl() != null) {
			viewer.getControl().setFocus();
		}
	}
	
	/**
	 * Set the controller and the input at creation
	 */
	private void setInputAtCreation() {
	
		// State 1 means bind; a found editor without a controller leaves the view unbound.
		IEditorPart editorPart = PdpTool.findActivePdpEditor();
		if (editorPart != null && editorPart instanceof IEditor) {
			IController controler = ((IEditor)editorPart ).getController();
			if (controler != null) {
				setController(controler, (IEditor) editorPart, 1 );
			}
		}
	}
	
	
	/**
	 * Get the Show user code only action
	 * @return ShowUserCodeOnlyAction
	 */
	public ShowUserCodeOnlyAction getShowUserCodeOnlyAction() {
		return _showUserCodeOnlyAction;
	}
	
	/**
	 * Get the re-generation action
	 * @return Action
	 */
	public Action getRegenerateAction() {
		return _regenerateAction;
	}

	/**
	 * Mapping on viewer's setSelection
	 * @param selection
	 */
	public void setSelection(ISelection selection) {
		if (viewer != null) {
			// This goes through the viewer, so its listeners, this view's selectionChanged
			// included, are notified.
			viewer.setSelection(selection);
		}
	}

	/**
	 * Notify this view about a text changed event
	 * @param event
	 */
	public void textChanged(ITextChangeEvent event) {
		
		// Text changes can arrive after the tree widget has been disposed; they are dropped here.
		if (getTreeViewer().getTree().isDisposed()) {
			return;
		}
		
		Runnable rebuildTree = new Runnable() {
			public void run() {
				long startTime = System.currentTimeMillis();
				// Expansion is captured before the refresh. Afterwards each formerly expanded
				// tagged node is looked up by its enclosing tag name in the current edit tree, and
				// untagged nodes lose their expansion. For example, with three expanded nodes, one
				// untagged and one whose tag is gone, only one is expanded again.
				Object[] expandedElements = viewer.getExpandedElements();
				int nbOfExpandedNodes = expandedElements.length;
				if (textProcessor != null){
					IEditTree editTree = textProcessor.getEditTree();
					// Drawing is suspended while refreshing and expanding, then turned back on.
					viewer.getTree().setRedraw(false);

					viewer.refresh();
					List<ITextNode> elementsToExpand = new ArrayList<ITextNode>(nbOfExpandedNodes);
					for (int i=0; i<nbOfExpandedNodes; i++) {
						ITextNode aNode = (ITextNode)expandedElements[i];
						if (aNode.isTagged()) {
							String tagName = aNode.enclosingTagName();
							ITextNode newNode = editTree.nodeFromTagName(tagName);
							if (newNode != null) {
								elementsToExpand.add(newNode);
							}
						}
					}
					viewer.setExpandedElements(elementsToExpand.toArray());
					viewer.getTree().setRedraw(true);
					
				}
				long endTime = System.currentTimeMillis();
				if (Trace.traceOn) {
					Trace.outPrintln("GeneratedCodeStructureTreeView.textChanged() elapsed = " + (endTime-startTime)); //$NON-NLS-1$
				}
			}
			
		};
		// With no generated information, the tree is not rebuilt at all.
		if (textProcessor != null && textProcessor.getGeneratedInfo() == null) {
			return;
		}
		
		Display display = getViewSite().getShell().getDisplay();
		if (display != null) {
			// syncExec blocks the caller until the tree has been rebuilt; asyncExec on the default
			// display is the fallback when the shell yields no display.
			display.syncExec(rebuildTree);
		} else {
			Display.getDefault().asyncExec(rebuildTree);
		}
	}


	/**
	 * Force update
	 */
	public void update() {
		
		// This null check is needed because setInputAtCreation reaches update before
		// createPartControl creates _generateAction.
		if (_generateAction != null) {
			_generateAction.setEnabled(findIsEnabledGenerateAction());
		}
		
		if (viewer != null && !viewer.getTree().isDisposed()) {
			
			// Unbound: the label provider loses its controller, the first contributed node action
			// and the show-user-code action are unchecked and given their default texts, and the
			// input is cleared.
			if (controler == null) {
				_labelProvider.setController(null);
				List<IGSVNodeAction> list = GSVNodeAction.getGSVNodeActions();
				if (list.size() > 0) {
					IGSVNodeAction gsvNodeAction = list.get(0);
					gsvNodeAction.setView(this);	
					gsvNodeAction.setChecked(false);
					gsvNodeAction.setText(Messages.GeneratedCodeStructureTreeView_Show_detail_msp);
					getShowUserCodeOnlyAction().setChecked(false);
					getShowUserCodeOnlyAction().setText(Messages.GeneratedCodeStructureTreeView_Show_user_code);
				}	
				viewer.setInput(null);
				viewer.refresh();
			
			} else {
				// Bound: colors are refreshed, the edit tree becomes the input and is expanded
				// four levels deep with drawing suspended.
				PdpColorTool.refreshForegroundGeneratedCodeColor();
				IEditTree editTree = textProcessor.getEditTree();
				
				Control control = viewer.getControl();
				if (control != null && !control.isDisposed()) {
					control.setRedraw(false);
					_labelProvider.setController(controler);
					viewer.setInput(editTree);
					viewer.expandToLevel(4);
					control.setRedraw(true);
				}
				
				GeneratedCodeStructureTreeViewContentProvider contentProv = (GeneratedCodeStructureTreeViewContentProvider)
				viewer.getContentProvider();
				// The first root element is revealed so that the top of the tree is in view after
				// the new input.
				Object[] elements = contentProv.getElements(editTree);
				if (elements.length != 0) {
					viewer.reveal(elements[0]);
				}
				
				
				// Editor annotations are refreshed only for a writable editor input.
				if (associatedEditor instanceof AbstractTextEditor) {
					if (!((AbstractTextEditor) associatedEditor).isEditorInputReadOnly()) {
						controler.getEditorLink().updateAnnotations();
					}
				}
			}
		}
	}

	/**
	 * Register Global Actions
	 */
	private void registerGlobalActions(){
		// Only text editors provide undo and redo actions to route.
		if (!(associatedEditor instanceof ITextEditor)) {
			return;
		}
		ITextEditor editor = (ITextEditor) associatedEditor;
        IActionBars actionBars = getViewSite().getActionBars();

        IAction undoAction =
	        editor.getAction(ITextEditorActionConstants.UNDO);

        IAction redoAction =
	        editor.getAction(ITextEditorActionConstants.REDO);

        // While this view is active, the workbench Undo and Redo commands run the editor's
        // actions, so they act on the editor's document.
        actionBars.setGlobalActionHandler(ITextEditorActionConstants.UNDO, undoAction);
        actionBars.setGlobalActionHandler(ITextEditorActionConstants.REDO, redoAction);
		actionBars.updateActionBars();
	}
	
	/**
	 * Set Controller
	 * @param aControler
	 * @param newEditor
	 * @param state
	 */
	public void setController(IController aControler, IEditor newEditor, int state) {
		
		// isNewController stays true only when no controller was bound before. For example,
		// binding A and then B directly gives false, so the contributed filters are not added
		// again for B.
		if (state == 1) {
			boolean isNewController = true;
			if (controler != null){
				removeSelectionChangedListener(controler.getEditorLink());
				// The old editor and link are detached before the new ones are attached, so a
				// listener is never left on an editor that is no longer shown.
				if (associatedEditor.getSelectionProvider() != null) associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
				isNewController = false;
			}
			controler = aControler;
			associatedEditor = newEditor;
			textProcessor = controler.getTextProcessor();
			addSelectionChangedListener(controler.getEditorLink());
			newEditor.getSelectionProvider().addSelectionChangedListener(this);
			// registerGlobalActions uses associatedEditor, so it must run after the field is set.
			registerGlobalActions();
			// the following adjusts the action bar to the last issued folding command
			updateActionsCheckStates();
			
			configureEditTreeFilter(isNewController);
		}
		else
		{
			// Unbinding an editor that is not the current one only forgets the last folding action
			// recorded for it.
			if (associatedEditor != newEditor) {
				_lastActionIssued.remove(newEditor);
				return;
			}
			
			removeSelectionChangedListener(controler.getEditorLink());
			associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
			_lastActionIssued.remove(newEditor);
			controler = null;
			textProcessor = null;
			associatedEditor = null;
			
			// Clearing the guard here keeps a flag left over from the old editor from blocking
			// selections for the next one.
			changingSelection = false;
		}
		// Columns creation
		if (aControler != null) {
			IPattern pattern = aControler.getPattern();
			if (pattern != null) {
				String patternName = pattern.getName();
				if (isCobolPacbasePattern(patternName)) {
					Tree tree = viewer.getTree();
					int columnCount = tree.getColumnCount();
					// Columns are added only when exactly one exists, so binding again does not
					// duplicate them: one column becomes four, with level, type and condition.
					if (columnCount == 1) {
						TreeColumn column2 = new TreeColumn(tree, SWT.RIGHT);
						column2.setAlignment(SWT.LEFT);
						column2.setText(Messages.GeneratedCodeStructureTreeView_LevelForColumn);
						column2.setWidth(column2PreferredWidth);	
						column2.setMoveable(true);
						TreeViewerColumn tvColumn2 = new TreeViewerColumn(viewer, column2);
						tvColumn2.setLabelProvider(new ColumnLabelProvider(){
							public String getText(Object element) {
								return _labelProvider.getLevel(element);
							}
							public Color getForeground(Object element) {
								return _labelProvider.getForeground(element);
							}
						});
						TreeColumn column3 = new TreeColumn(tree, SWT.RIGHT);
						column3.setAlignment(SWT.LEFT);
						column3.setText(Messages.GeneratedCodeStructureTreeView_Type);
						column3.setWidth(column3PreferredWidth);
						column3.setMoveable(true);
						TreeViewerColumn tvColumn3= new TreeViewerColumn(viewer,column3);
						tvColumn3.setLabelProvider(new ColumnLabelProvider(){
							public String getText(Object element) {
								return _labelProvider.getType(element);
							}

							public Color getForeground(Object element) {
								return _labelProvider.getForeground(element);
							}

							/** 
							 * Produce Tooltip from ActionType and Reference
							 * data    
							 **/
							public String getToolTipText(Object element) {
								// The type column's tooltip joins action type and reference; blank
								// text returns null, so no tooltip is shown.
								String toolTipText = _labelProvider.getActionAndRef(element);
								if (toolTipText == null || toolTipText.trim().length() == 0) {
									return null;
								} else { 
									return toolTipText;
								}					
							}
			            });
						
						TreeColumn column4 = new TreeColumn(tree, SWT.RIGHT);
						column4.setAlignment(SWT.LEFT);
						column4.setText(Messages.GeneratedCodeStructureTreeView_Condition);
						column4.setWidth(column4PreferredWidth);
						column4.setMoveable(true);
						TreeViewerColumn tvColumn4= new TreeViewerColumn(viewer,column4);
						tvColumn4.setLabelProvider(new ColumnLabelProvider(){
							public String getText(Object element) {
								return _labelProvider.getColumnText(element, 1);
							}
							public Color getForeground(Object element) {
								return _labelProvider.getForeground(element);
							}
							
							public String getToolTipText(Object element) {
								String toolTipText = _labelProvider.getCondition(element, true);
								if (toolTipText == null || toolTipText.trim().length() == 0) {
									return null;
								} else { 
									return toolTipText;
								}					
							}
			            });
					}
				}
				else
				{
					Tree tree = viewer.getTree();
					int columnCount = tree.getColumnCount();
					// For other patterns, a second column is disposed only when exactly two exist;
					// its width is saved first so it is reused when the column is created again.
					if (columnCount == 2) {
						column2PreferredWidth = tree.getColumn(1).getWidth();	
						tree.getColumn(1).dispose();
					}
				}
			
			}
		}
		// Every path that gets this far ends in update, which sets or clears the viewer input to
		// match the new binding.
		update();
	}

	/**
	 * Set last GSV action used for the given editor
	 * @param editor
	 * @param action
	 */
	public void setLastActionIssued(IEditor editor, CommonFoldingAction action) {
		// The record is kept per editor, so switching editors restores that editor's checked
		// folding action through updateActionsCheckStates.
		_lastActionIssued.put(editor, action);
		updateActionsCheckStates();
	}

	/**
	 * Update actions checked status
	 */
	private void updateActionsCheckStates() {
		// The action recorded for the current editor is checked and every other managed action is
		// unchecked. With no record, or with no editor bound, every action is unchecked.
		CommonFoldingAction lastAction = _lastActionIssued.get(associatedEditor);
		int size = _managedFoldingActions.size();
		for (int i = 0; i < size; i++) {
			CommonFoldingAction cfa = _managedFoldingActions.get(i);
			if (cfa.equals(lastAction)) {
				cfa.setChecked(true);	
			} else {
				cfa.setChecked(false);
			}
		}
	}

	/** 
	 * Get All SelectionChangedListeners 
	 * @return List of ISelectionChangedListener 
	 */ 
	public List<ISelectionChangedListener> getSelectionChangedListeners(){
		// A copy is returned, so changes made by callers do not alter the view's own listener
		// list.
		return new ArrayList<ISelectionChangedListener>(selectionChangedListeners);
	}

	/**
	 * Get Associated Editor
	 */ 
	public IEditor getAssociatedEditor(){
		return associatedEditor;
	}

	/**
	 * Return EditTreeFilter
	 */
	public EditTreeFilter get_editTreeFilter() {
		return _editTreeFilter;
	}

	/**
	 * Set EditTreeFilter
	 */
	public void set_editTreeFilter(EditTreeFilter treeFilter) {
		_editTreeFilter = treeFilter;
	}

	/**
	 * To start new generation, if possible
	 */
	public void generateDesign() {	
		// A controller must be bound. The design name is derived from the generation link's
		// sub-references, the file name gets its folder from PdpTool, and generation runs with the
		// pattern's name.
		Iterator<IReference> referencesIterator = controler.getGenerationLink().getSubReferences();
		String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
		String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
		IGenStatus genStatus = GenerationManager.generate(realFileName, controler.getPattern().getName(), null, null)
				.getGenStatus();
		// On failure, the status messages are joined one per line and shown in an error dialog,
		// and then the error log is opened.
		if (genStatus != null && genStatus.getState() == IGenStatus.GENERATION_FAILED) {
			Iterator<IStatusMessage> it = genStatus.getMessages();
			StringBuilder sb = new StringBuilder();
			while (it.hasNext()) {
				IStatusMessage message = it.next();
				sb.append(message.getText());
				sb.append("\n"); //$NON-NLS-1$
			}
			Shell parent = 
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent, "Generation failed", sb.toString());
			PdpTool.openErrorLog();
			return;
		}
	}

	/**
	 * Tells whether the pattern is one of the COBOL Pacbase patterns
	 */
	private boolean isCobolPacbasePattern(String patternName) {
		// Names are matched exactly against the seven pattern constants; a null name matches none
		// of them and gives false.
		if (PATTERN_CSCLIENT_CST.equals(patternName)
				|| PATTERN_CSSERVER_CST.equals(patternName)
				|| PATTERN_DIALOG_CST.equals(patternName)
				|| PATTERN_BATCH_CST.equals(patternName)
				|| PATTERN_COMMUNICATION_MONITOR_CST.equals(patternName)
				|| PATTERN_FOLDER_CST.equals(patternName)
				|| PATTERN_SERVER_IT_CST.equals(patternName)) {
			
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Enable or disable the link editor to view option
	 */
	public void enableLinkEditor(boolean linkEditorEnabled) {
		// Read by caretMoved; when false, caret moves in the editor no longer select rows in the
		// tree.
		_linkEditorEnabled = linkEditorEnabled;
	}

	//========================================== Inner classes ========================================
	
	/**
	 * Base class of the tooltip label provider 
	 */
	private class GeneratedCodeStructureTreeViewToolipLabelProvider
										extends CellLabelProvider
										 implements ILabelProvider{

						/**
						 * Text, image, background and foreground of each cell all come from the
						 * shared _labelProvider, so this provider draws rows the same way as the
						 * first column.
						 */
						public void update(ViewerCell cell) {
							cell.setText(_labelProvider.getText(cell.getElement()));
							cell.setImage(_labelProvider.getImage(cell.getElement()));
							cell.setBackground(_labelProvider.getBackground(cell.getElement()));
							cell.setForeground(_labelProvider.getForeground(cell.getElement()));
							
						}
				
						public Image getImage(Object element) {
							return _labelProvider.getImage(element);
						}
				
						public String getText(Object element) {
							return _labelProvider.getText(element);
						}	 

	}
	
}
