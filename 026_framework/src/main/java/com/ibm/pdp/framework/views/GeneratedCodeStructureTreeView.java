/*
 * Shows the edit tree of the bound editor's text processor as a filterable tree, and keeps that
 * tree and the editor's text selection in step. setController binds or unbinds a controller,
 * editor and text processor, and update then makes the processor's edit tree the viewer input.
 * textChanged rebuilds the tree and re-expands the nodes that were open. selectionChanged serves
 * two sources: an editor text selection grays the matching tree item, and a tree selection is
 * passed on to the registered listeners, among them the editor link. The changingSelection flag
 * stops these two paths from calling each other without end, and createPartControl must run before
 * any other method touches the viewer.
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
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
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
 * Generated code structure tree view
 * 
 */
public class GeneratedCodeStructureTreeView
	extends ViewPart
	implements IGeneratedCodeStructureTreeView {

	/**
	 * Label of the folding submenu that addFilterActionsToContextualMenu builds and reuses.
	 */
	private final static String FILTERING_MENU_LABEL = Messages.GeneratedCodeStructureTreeView_FILTERING_MENU_LABEL;

	/**
	 * The fully qualified name of this class, so the identifier always matches the class.
	 */
	public final static String ID = GeneratedCodeStructureTreeView.class.getName();

	// patterns for which the macro folding menus are shown

	private static final String PATTERN_CSCLIENT_CST = "com.ibm.pdp.pacbase.csclient";

	private static final String PATTERN_CSSERVER_CST = "com.ibm.pdp.pacbase.csserver";

	private static final String PATTERN_DIALOG_CST = "com.ibm.pdp.pacbase.dialog";

	private static final String PATTERN_BATCH_CST = "com.ibm.pdp.pacbase.batch";

	/**
	 * Background given back to the tree item that was grayed for an editor selection; the static
	 * block below replaces this value with a system color.
	 */
	private static Color normalBackground = new Color(null, new RGB(255, 255, 255));

	/**
	 * Background of the tree item whose node holds the editor's current text selection; see
	 * selectionChanged.
	 */
	private static Color grayedBackground = new Color(null, new RGB(240, 240, 240));

	static {
		// Runs when the class loads; Display.getCurrent() returns null on a thread that has no
		// display, so the class must first be loaded on the UI thread.
		boolean highContrast = Display.getDefault().getHighContrast();
		if (highContrast) {
			normalBackground = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		} else {
			normalBackground = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		}
	}

	/**
	 * Created in createPartControl and null before it, which is why setSelection, setFocus and
	 * update check it.
	 */
	protected TreeViewer viewer;

	/**
	 * Re-entrancy guard; selectionChanged listens to both the tree and the editor, and its own
	 * tree selection changes and listener calls can fire back into it.
	 */
	private boolean changingSelection = false;

	private Action validate;

	private Action restoreGeneratedCode;

	/**
	 * Created at the end of createPartControl; it is used by the context menu, the Alt+G key
	 * handler and the read-only check in selectionChanged.
	 */
	private Action _regenerateAction;

	private ShowSelectedElementsAction _showSelectedElementsOnly;

	private FoldMacrosAction _foldMacrosAction;

	private FoldGeneratedCodeAction _foldGeneratedCodeAction;

	private FoldGeneratedCodeAndMacrosAction _foldGeneratedCodeAndMacrosAction;

	private FoldUserCodeAction _foldUserCodeAction;

	private FoldUserCodeAndMacrosAction _foldUserCodeAndMacrosAction;

	private ShowWholeTextAction _showWholeTextAction;

	/**
	 * Every folding action created by this view; updateActionsCheckStates walks this list so that
	 * at most one action is checked.
	 */
	private List<CommonFoldingAction> _managedFoldingActions;

	/**
	 * Last folding action chosen for each editor, so the check marks follow the editor the view is
	 * bound to; an entry is dropped when its editor detaches.
	 */
	private Map<IEditor, CommonFoldingAction> _lastActionIssued;

	/**
	 * Null while no editor is bound; fillContextMenu, the key handler and update test it first.
	 */
	private IController controler;

	/**
	 * Source of the edit tree, the text length and the problems; it is set and cleared together
	 * with controler.
	 */
	private ITextProcessor textProcessor;

	/**
	 * Shared with the content provider, so changes made by configureEditTreeFilter take effect on
	 * the next refresh.
	 */
	private EditTreeFilter _editTreeFilter;

	/**
	 * Receives tree selections from selectionChanged; setController adds the editor link here and
	 * removes it again.
	 */
	private List<ISelectionChangedListener> selectionChangedListeners = new ArrayList<ISelectionChangedListener>();

	/**
	 * Last structured selection made in the tree; it is null until one occurs, and fillContextMenu
	 * reads it through getSelection.
	 */
	private ISelection currentSelection;

	/**
	 * Editor whose selection provider this view listens to; set and cleared in setController.
	 */
	private IEditor associatedEditor;

	/** Builds the contextual menu for the GSV tree */
	private IGSVContextualMenuBuilder _menuBuilder;

	/** Folding related menu */
	private IMenuManager _foldingSubMenu;

	private static String VALIDATE_ACTION_LABEL = Messages.GeneratedCodeStructureTreeView_VALIDATE_ACTION_LABEL;

	private static String RESTORE_ACTION_LABEL = Messages.GeneratedCodeStructureTreeView_RESTORE_ACTION_LABEL;

	/**
	 * Tree item currently grayed because the editor selection falls inside its node; each new
	 * selection resets the previous one to normalBackground unless the item is disposed.
	 */
	private TreeItem currentTreeItemSelectedIndirectly;

	/** label provider used to provide labels for nodes of this tree */
	private GeneratedCodeStructureTreeViewLabelProvider _labelProvider;

	/** Default constructor
	 */
	public GeneratedCodeStructureTreeView() {
		// Creates only the collections; widgets and actions are created later, in
		// createPartControl and on first display of the menu.
		_managedFoldingActions = new ArrayList<CommonFoldingAction>();
		_lastActionIssued = new HashMap<IEditor, CommonFoldingAction>();
	}

	/**
	 * Registers a folding action so that updateActionsCheckStates manages its check mark; a second
	 * registration of the same action adds a second entry.
	 */
	public void addFoldingActionToView(CommonFoldingAction action) {
		_managedFoldingActions.add(action);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// Backed by a list, so a listener added twice is notified twice and needs two removals.
		selectionChangedListeners.add(listener);
	}

	/**
	 * Adds the filter menus to the context menu, and adds the corresponding
	 * filter action to the menu
	 * 
	 * @param menuMgr
	 *            - the menu manager to add the menus to
	 */
	private void addFilterActionsToContextualMenu(IMenuManager menuMgr) {
		// Macro menus stay on when there is no controller or no pattern; they are turned off only
		// when the pattern's name is none of the four constants above.
		boolean showMacroMenus = true;
		if (null != controler) {
			IPattern pattern = controler.getPattern();
			if (null != pattern) {
				String patternName = pattern.getName();
				if (PATTERN_CSCLIENT_CST.equals(patternName)
					|| PATTERN_CSSERVER_CST.equals(patternName)
					|| PATTERN_DIALOG_CST.equals(patternName)
					|| PATTERN_BATCH_CST.equals(patternName)) {
					showMacroMenus = true;
				} else {
					showMacroMenus = false;
				}
			}
		}
		// The folding submenu is built only for a decorated text editor whose annotation model
		// supports projection; otherwise no folding entries are added.
		if (associatedEditor instanceof AbstractDecoratedTextEditor) {
			if (associatedEditor.getAnnotationModel() instanceof ProjectionAnnotationModel) {
				// The submenu survives between menu displays, so its old items are cleared before
				// it is filled again; without this the entries would repeat.
				if (_foldingSubMenu == null) {
					_foldingSubMenu =
						new MenuManager(FILTERING_MENU_LABEL,
							"com.ibm.pdp.framework.filters.filteringSubmenuId");
				} else {
					_foldingSubMenu.removeAll();
				}
				_foldingSubMenu.add(new Separator("FOLDING_MENU_GROUP")); //$NON-NLS-1$
				menuMgr.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, _foldingSubMenu);
				// Each action is created and registered once, so opening the menu again does not
				// grow _managedFoldingActions; macro actions are created on the first display for
				// a macro pattern.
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
				// The submenu is filled in a fixed order, and the three macro entries appear only
				// when showMacroMenus is true.
				_foldingSubMenu.add(_showSelectedElementsOnly);
				_foldingSubMenu.add(_foldGeneratedCodeAction);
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
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public ISelection getSelection() {
		// Returns the last tree selection recorded by selectionChanged, or null if the tree has
		// never been selected.
		return currentSelection;
	}

	/**
	 * Picks the widget background under high contrast and white otherwise, the same choice the
	 * static block makes.
	 */
	private Color getBackgroundColor() {
		boolean highContrast = Display.getDefault().getHighContrast();
		if (highContrast) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		}
		return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
	}

	@Override
	public void dispose() {
		// Unhooks the view from the editor selection and from the editor link, and tells the link
		// the view is gone, before the part is disposed.
		if (associatedEditor != null) {
			associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
		}
		if (null != controler && null != controler.getEditorLink()) {
			removeSelectionChangedListener(controler.getEditorLink());
			((EditorLink) controler.getEditorLink()).generatedCodeStructureViewDisposed();
		}
		super.dispose();

	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#selectionChanged(SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Events that arrive while this method is already running are dropped here; this covers
		// the events caused by viewer.setSelection and by the listener calls below.
		if (changingSelection)
			return;
		changingSelection = true;
		try {
			ISelection selection = event.getSelection();
			ITextNode node = null;
			if (selection instanceof ITextSelection) {
				ITextSelection sel = (ITextSelection) selection;
				// The selection becomes a half-open range; for example offset 10 and length 5 give
				// start 10 and stop 15, which are queried only if the text is at least 15 long.
				int start = sel.getOffset();
				int stop = start + sel.getLength();
				int length = textProcessor.getTextLength();
				// The edit tree is queried only when the start falls inside the text; the stop, which
				// is excluded, may reach its end. Otherwise the method returns without touching the tree.
				if (start < length && stop <= length) {
					node = textProcessor.getEditTree().includingNode(start, stop);
				}
				// No node includes the range, so the guard is reset by hand before returning; the
				// end of the method is not reached.
				if (node == null) {
					changingSelection = false;
					return;
				}
				// The node is revealed first so that its tree item exists and testFindItem can
				// return it.
				viewer.reveal(node);
				Widget w = viewer.testFindItem(node);
				// The matching item is grayed instead of selected, so the editor position is shown
				// without making a tree selection that would be sent back to the editor.
				if (w instanceof TreeItem) {
					if (null != currentTreeItemSelectedIndirectly
						&& !currentTreeItemSelectedIndirectly.isDisposed()) {
						currentTreeItemSelectedIndirectly.setBackground(normalBackground);
					}
					currentTreeItemSelectedIndirectly = (TreeItem) w;
					currentTreeItemSelectedIndirectly.setBackground(grayedBackground);
				}

				// Clears the real tree selection; the selection event this causes returns at once
				// because the guard is still set.
				viewer.setSelection(null);
			} else if (selection instanceof IStructuredSelection) {
				// A tree selection replaces any gray highlight that came from an editor selection.
				if (null != currentTreeItemSelectedIndirectly
					&& !currentTreeItemSelectedIndirectly.isDisposed()) {
					currentTreeItemSelectedIndirectly.setBackground(normalBackground);
				}
				// Recorded even when the selection is empty, so getSelection then returns an empty
				// selection.
				currentSelection = selection;

				IStructuredSelection sel = (IStructuredSelection) selection;
				if (!sel.isEmpty()) {
					Iterator<?> it = sel.iterator();
					// Only the first selected node is tested against collapsed blocks, and when
					// that test passes the whole selection is sent on.
					node = (ITextNode) it.next();
					// Avoid to select nodes that overlap a collapsed block. Avoid also to select nodes that are inside a collapsed block.
					if (testIfNodeOverlapsCollapsedBlock(node)) {
						changingSelection = false;
						return;
					}

					// Each listener, the editor link among them, gets a new event whose source is
					// this view; the guard absorbs any selection that comes back from the editor.
					for (int i = 0; i < selectionChangedListeners.size(); i++) {
						ISelectionChangedListener l = selectionChangedListeners.get(i);
						l.selectionChanged(new SelectionChangedEvent(this, currentSelection));
					}
				}
			}
		} catch (Exception e) {
			// The guard is reset before rethrowing; otherwise every later selection would be
			// ignored.
			changingSelection = false;
			if (Trace.traceOn) {
				e.printStackTrace();
			}
			Util.rethrow(e);
		}
		changingSelection = false;
		// Update the state of the regenerate action to be disabled if the
		// source design is read only
		if (associatedEditor instanceof AbstractTextEditor) {
			// Reached only when the method completes normally; the early returns leave the enabled
			// state of the regenerate action as it was.
			_regenerateAction.setEnabled(!((AbstractTextEditor) associatedEditor).isEditorInputReadOnly());
		}
	}

	/**
	 * Avoids that nodes of the structured viewer are selected, when their text
	 * overlaps one of the lines of a collapsed block. Annotations are used to
	 * detect the blocks that are actually collapsed. The search for an
	 * annotation overlapping the text associated with the node is made with the
	 * current selection retrieved either from the code editor, or from the
	 * generated code view. If an annotation overlaps the current selection, and
	 * if the annotation is collapsed, the selection is not allowed to be made
	 * in the structured viewer.
	 * 
	 * @param node
	 *            The node to test
	 * @return <b>true</b> means the node overlaps one the collapsed block
	 */
	private boolean testIfNodeOverlapsCollapsedBlock(ITextNode node) {
		// For example, a node spanning 100 to 200 and a collapsed annotation at 150 to 250
		// overlap, and the third branch returns true; an annotation at 300 to 400 fails the first
		// range test and is skipped.
		int start = node.beginIndex();
		int end = node.endIndex();
		// Needs a bound editor; it is called only from the tree-selection branch of
		// selectionChanged.
		IAnnotationModel iam = associatedEditor.getAnnotationModel();
		boolean doesSelectionBelongToCollapsedBlock = false;
		if (iam != null) {
			// Iterate over all the annotations of the file to see if an annotation is associated
			// with the current text selected
			Iterator<?> annotations = iam.getAnnotationIterator();
			// The loop stops at the first collapsed annotation found to overlap the node.
			while (annotations.hasNext() && !doesSelectionBelongToCollapsedBlock) {
				Object o = annotations.next();
				if (o instanceof ProjectionAnnotation) {
					ProjectionAnnotation annotation = (ProjectionAnnotation) o;
					// Get the annotation position to see if the overlapping test, with the current
					// selection, is positive
					Position pos = iam.getPosition(annotation);
					int startAnnot = pos.getOffset();
					int lenAnnot = pos.getLength();
					int endAnnot = startAnnot + lenAnnot;
					// We first verify if the annotation is in the limit of the current selection
					if (startAnnot <= end && endAnnot >= start) {
						if (start < startAnnot && endAnnot < end && annotation.isCollapsed()) {
							// The whole block is associated with a collapsed block
							doesSelectionBelongToCollapsedBlock = true;
						} else if (startAnnot <= start && endAnnot >= end && annotation.isCollapsed()) {
							// or is included in a collapsed block
							doesSelectionBelongToCollapsedBlock = true;
						} else if ((start < startAnnot && startAnnot < end) ||
							(start < endAnnot && endAnnot < end)) {
							// Or part of the selected block is part of a collapsed block
							if (annotation.isCollapsed()) {
								doesSelectionBelongToCollapsedBlock = true;
							}
						}
					}
				}
			}
		}
		return doesSelectionBelongToCollapsedBlock;
	}

	protected void createContextMenu() {
		MenuManager menuMgr = new MenuManager();
		// Because items are removed on every display, fillContextMenu rebuilds the whole menu each
		// time it opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu with the site lets others contribute entries to the MB_ADDITIONS
		// group.
		getSite().registerContextMenu(menuMgr, viewer);
	}

	private void fillContextMenu(IMenuManager menuMgr) {
		if (null == controler) { // Avoid a NPE because the view might not be
									// initialized yet
			return;
		}
		// The MB_ADDITIONS group is the anchor for the insertAfter calls below and for the folding
		// submenu.
		menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menuMgr.add(new Separator());
		menuMgr.add(_regenerateAction);

		// New action objects are built on every display; their isEnabled reads the tree's current
		// selection each time it is called.
		validate = new Action(VALIDATE_ACTION_LABEL) {

			public void run() {
				validateAction();
			}

			@Override
			public boolean isEnabled() {
				IStructuredSelection selection =
					(IStructuredSelection) viewer.getSelection();
				ITextNode node = null;
				if (!selection.isEmpty()) {
					Iterator<?> it = (Iterator<?>) selection.iterator();
					node = (ITextNode) it.next();
				}
				if (node != null) {
					// Validation is enabled for a changed node, or for an unchanged node whose
					// range still holds at least one problem.
					boolean defaultValidate = node.getTextStatus() != TextStatus.Unchanged;
					if (!defaultValidate) { // myTextNode is "Unchanged".
						// Maybe it contains a problem -> enable validation
						int startIndex = node.beginIndex();
						int endIndex = node.endIndex();
						Iterator<?> problems = textProcessor.problems(startIndex, endIndex);
						if (problems.hasNext()) {
							defaultValidate = true;
						}
					}
					return defaultValidate;
				}
				return false;
			}
		};
		validate.setId("ValidateAction");

		restoreGeneratedCode = new Action(RESTORE_ACTION_LABEL) {

			public void run() {
				restoreGeneratedCodeAction();
			}

			@Override
			public boolean isEnabled() {
				IStructuredSelection selection =
					(IStructuredSelection) viewer.getSelection();
				ITextNode node = null;
				if (!selection.isEmpty()) {
					Iterator<?> it = (Iterator<?>) selection.iterator();
					node = (ITextNode) it.next();
				}
				if (node != null) {
					// Restore is enabled when the node itself is not Unchanged, or when it
					// contains changed text.
					boolean restoreState =
						node.getTextStatus() != TextStatus.Unchanged || node.includeChangedText();
					return restoreState;
				}
				return false;
			}
		};
		restoreGeneratedCode.setId("RestoreGeneratedCodeAction");
		// Both actions go right after MB_ADDITIONS; validate is inserted second and so appears
		// above restore.
		menuMgr.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, restoreGeneratedCode);
		menuMgr.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, validate);
		addFilterActionsToContextualMenu(menuMgr);
		// retrieves the pattern's builder for the additional contextual menu entries
		if (_menuBuilder == null && controler.getPattern() instanceof IPacPattern) {
			_menuBuilder = ((IPacPattern) controler.getPattern()).getGSVContextualMenuBuilder();
		}
		// When getSelection returns null the instanceof test fails, so no builder entries are
		// added before the tree has been selected.
		IStructuredSelection selection = (IStructuredSelection) getSelection();
		if (selection instanceof IStructuredSelection
			&& _menuBuilder != null) {
			// The first element is null for an empty selection and is passed to the builder as it
			// is.
			ITextNode viewNode = (ITextNode) selection.getFirstElement();
			_menuBuilder.fillContextMenu(menuMgr, this, viewNode);
		}

	}

	/**
	 * Removes only the warnings in the range of each selected node and leaves errors in place; the
	 * editor is marked dirty only when at least one warning was removed.
	 */
	protected void validateAction() {
		IStructuredSelection selection =
			(IStructuredSelection) viewer.getSelection();
		Iterator<?> selections = selection.iterator();
		Object tmp = null;
		ITextNode node;
		IProblem aPb;
		while (selections.hasNext()) {
			tmp = selections.next();
			if (tmp instanceof ITextNode) {
				node = (ITextNode) tmp;
				Iterator<IProblem> problems = textProcessor.problems(node.beginIndex(), node.endIndex());
				// Warnings are gathered first and removed afterwards, so the problems iterator is
				// not walked while removals happen.
				List<IProblem> problemsToRemove = new ArrayList<IProblem>();
				boolean aPbHasBeenRemoved = false;
				while (problems.hasNext()) {
					aPb = problems.next();
					if (aPb.isWarning()) { // No action on Errors
						problemsToRemove.add(aPb);
					}
				}
				for (int i = 0; i < problemsToRemove.size(); i++) {
					aPb = problemsToRemove.get(i);
					aPb.remove();
					aPbHasBeenRemoved = true;
				}
				if (aPbHasBeenRemoved) {
					associatedEditor.setDirty();
				}
			}
		}
		// The tree and the editor annotations are refreshed once, after all selected nodes are
		// done.
		getTreeViewer().refresh();
		controler.getEditorLink().updateAnnotations();
	}

	/**
	 * Restores the generated code of every selected node; when the framework trace level is above
	 * zero it traces entry, each node's indexes and lengths, and exit.
	 */
	protected void restoreGeneratedCodeAction() {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel =
			traceManager.getTraceLevel("com.ibm.pdp.framework");
		String CR = PdpTool.EOL;
		if (engineTraceLevel > 0) {
			String message = CR + "---------------------------------" + "GeneratedCodeStructureTreeView.restoreGeneratedCodeAction() entering ";
			traceManager.trace(GeneratedCodeStructureTreeView.class, "com.ibm.pdp.framework", 1, message);
		}

		IStructuredSelection oldSelection =
			(IStructuredSelection) viewer.getSelection();

		IStructuredSelection selection;
		Iterator<?> selections = oldSelection.iterator();
		while (selections.hasNext()) {
			// Each element of the selection is cast to a text node, so the tree must hold only
			// text nodes.
			ITextNode node = (ITextNode) selections.next();
			if (node.getTextStatus() == TextStatus.Inserted) {
				selection = StructuredSelection.EMPTY;
			}

			if (engineTraceLevel > 0) {
				String message =
					CR + "---------------------------------" + "GeneratedCodeStructureTreeView.restoreGeneratedCodeAction()" + "\n node description: label:" + node.getLabel() + "  GenBeginIDX:" + node.generatedBeginIndex() + "  GenEndIDX:" + node.generatedEndIndex() + "  BeginIDX:" + node.beginIndex() + "  EndIDX:" + node.endIndex() + "  GenTextLength:" + node.generatedLength() + "  TextLength:" + node.length();

				traceManager.trace(this.getClass(), "com.ibm.pdp.framework", 1, message);
			}
			((com.ibm.pdp.engine.tree.internal.ITextNode) node).restoreGeneratedCode();
		}

		if (engineTraceLevel > 0) {
			String message =
				CR + "---------------------------------" + "GeneratedCodeStructureTreeView.restoreGeneratedCodeAction() exiting ";
			traceManager.trace(PdpResourcesMgr.class, "com.ibm.pdp.framework", 1, message);
		}
	}

	/**
	 * Configures the content provider so that hidden nodes are filtered in the
	 * tree, depending on the hide hidden nodes preference
	 */
	private void configureEditTreeFilter() {
		// The first call installs a compound filter only if the hide-hidden-nodes preference is
		// on; later calls add or remove the hidden-nodes filter on the existing compound filter.
		ITextNodeFilter itnf = _editTreeFilter.getNodeFilter();
		if (null == itnf) {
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

	}

	/**
	 * {@inheritDoc}
	 */
	public void createPartControl(final Composite parent) {
		PatternFilter patternFilter = new PatternFilter();
		// The filtered tree adds a text filter field above a multi-selection tree with scroll
		// bars.
		FilteredTree filteredTree =
			new FilteredTree(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL,
				patternFilter, true);
		viewer = filteredTree.getViewer();
		// important : keep the following useHash lookup.
		// Eclipse provides a special optimised lookup table (for Eclipse
		// objects)
		viewer.setUseHashlookup(true);
		// The filter is created and configured before the content provider, which takes this same
		// instance.
		_editTreeFilter = new EditTreeFilter();
		configureEditTreeFilter();
		GeneratedCodeStructureTreeViewContentProvider contentProvider =
			new GeneratedCodeStructureTreeViewContentProvider();
		contentProvider.set_editTreeFilter(_editTreeFilter);
		viewer.setContentProvider(contentProvider);
		// _labelProvider does the labeling; the wrapper below adds tooltips and passes everything
		// else to it.
		_labelProvider = new GeneratedCodeStructureTreeViewLabelProvider();
		GeneratedCodeStructureTreeViewToolipLabelProvider labelProvider =
			new GeneratedCodeStructureTreeViewToolipLabelProvider() {

				public String getToolTipText(Object element) {
					// A tooltip exists only in RPP experimental mode, for a segment node that has
					// tag properties; any other element returns null and gets no tooltip.
					if (Util.isRPPExperimentalMode() && element instanceof SegmentNode) {
						SegmentNode segmentNode = (SegmentNode) element;
						StringBuilder builder = new StringBuilder();
						ITagProperties tagProperties = segmentNode.getProperties();
						if (tagProperties != null) {
							builder.append(tagProperties.toString());
							builder.append("\n");
							return builder.toString();
						}
					}
					return null;
				}

				public Image getToolTipImage(Object element) {
					return null;
				}

				public Point getToolTipShift(Object object) {
					// The tooltip is offset 5 pixels right and 5 down from the pointer and appears
					// after 500 milliseconds.
					return new Point(5, 5);
				}

				public int getToolTipDisplayDelayTime(Object object) {
					return 500;
				}

				public int getToolTipTimeDisplayed(Object object) {
					return -1;
				}

			};
		viewer.setLabelProvider(labelProvider);
		ColumnViewerToolTipSupport.enableFor(viewer);
		// The view site is only a first input; update replaces it with the edit tree, or with
		// null.
		viewer.setInput(getViewSite());
		viewer.expandAll();
		createContextMenu();

		// this view listens to its own tree selection
		viewer.addSelectionChangedListener(this);

		// Runs after the tree, menu and listener are set up, so binding the active editor can call
		// update on a complete viewer.
		setInputAtCreation();
		PdpPlugin.setHelpMechanism(parent, getContextId());

		viewer.getControl().addKeyListener(new KeyListener() {

			public void keyReleased(KeyEvent paramKeyEvent) {
			}

			public void keyPressed(KeyEvent paramKeyEvent) {
				// The mask must be exactly ALT, so Alt+Shift+G does not match; both letter cases
				// are accepted, and there is no action without a controller or for a read-only
				// editor.
				if (paramKeyEvent.stateMask == SWT.ALT
					&& (paramKeyEvent.keyCode == 'G' || paramKeyEvent.keyCode == 'g')) {
					if (null == controler) {
						return;
					}
					if (associatedEditor instanceof AbstractTextEditor) {
						if (((AbstractTextEditor) associatedEditor).isEditorInputReadOnly()) {
							return;
						}
					}
					// The regenerate action is assigned further down in this method, which
					// completes before any key event can be handled.
					_regenerateAction.run();
				}
			}

		});
		_regenerateAction = new Action(Messages.GeneratedCodeStructureTreeView_REGENERATE_ACTION_LABEL) {
			@Override
			public void run() {
				generateDesign();
			}
		};
		// The accelerator only shows Alt+G next to the menu item; the key listener above performs
		// the action.
		_regenerateAction.setAccelerator(SWT.ALT | 'G');
	}

	private String getContextId() {
		return "GSV";
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getController()
	 */
	public IController getController() {
		return this.controler;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getTreeViewer()
	 */
	public TreeViewer getTreeViewer() {
		return this.viewer;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		if (null != viewer && null != viewer.getControl()) {
			viewer.getControl().setFocus();
		}

	}

	/**
	 * Initialize the input when the view is opened, or reopened
	 */
	private void setInputAtCreation() {
		// If the active editor has a controller, the view is bound to it as if setController had
		// been called with state 1.
		IEditorPart editorPart = PdpTool.findActivePdpEditor();
		if (editorPart != null && editorPart instanceof IEditor) {
			IController controler = ((IEditor) editorPart).getController();
			if (null != controler) {
				setController(controler, (IEditor) editorPart, 1);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSelection(ISelection selection) {
		if (null != viewer) {
			viewer.setSelection(selection);
		}
	}

	public void textChanged(ITextChangeEvent event) {
		Runnable rebuildTree = new Runnable() {
			public void run() {
				long startTime = System.currentTimeMillis();
				// The expanded nodes are captured before the refresh because the refresh can
				// replace the node objects.
				Object[] expandedElements = viewer.getExpandedElements();
				int nbOfExpandedNodes = expandedElements.length;
				// the text processor may have been reset meanwhile
				if (null != textProcessor) {
					IEditTree editTree = textProcessor.getEditTree();
					// Redraw is switched off so that the refresh and the re-expansion appear as a
					// single repaint.
					viewer.getTree().setRedraw(false);
					viewer.refresh();
					List<ITextNode> elementsToExpand = new ArrayList<ITextNode>(nbOfExpandedNodes);
					for (int i = 0; i < nbOfExpandedNodes; i++) {
						ITextNode aNode = (ITextNode) expandedElements[i];
						// Only tagged nodes can be found again; a node tagged "X" is looked up in
						// the new tree by nodeFromTagName("X"), and expanded untagged nodes end up
						// collapsed.
						if (aNode.isTagged()) {
							String tagName = aNode.enclosingTagName();
							ITextNode newNode =
								(ITextNode) editTree.nodeFromTagName(tagName);
							if (newNode != null) {
								elementsToExpand.add(newNode);
							}
						}
					}
					// maps the previously expanded nodes onto the new tree by their tag names
					viewer.setExpandedElements(elementsToExpand.toArray());
					viewer.getTree().setRedraw(true);
				}

				long endTime = System.currentTimeMillis();
				if (Trace.traceOn) {
					Trace.outPrintln("GeneratedCodeStructureTreeView.textChanged() elapsed = " + (endTime - startTime));
				}

			}
		};

		// syncExec makes the caller wait until the tree is rebuilt; asyncExec on the default
		// display is used only when the shell has no display.
		Display display = getViewSite().getShell().getDisplay();
		if (display != null) {
			display.syncExec(rebuildTree);
		} else {
			Display.getDefault().asyncExec(rebuildTree);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void update() {
		if (viewer != null && !viewer.getTree().isDisposed()) {
			// With no controller the tree is emptied and the label provider forgets its
			// controller.
			if (controler == null) {
				viewer.setInput(null);
				viewer.refresh();
				_labelProvider.setController(null); // Reset the controller
									// associated with the label provider
				return;
			}

			// When a controller is bound, textProcessor is non-null, because setController assigns
			// both together.
			IEditTree editTree = textProcessor.getEditTree();

			Control control = viewer.getControl();
			if (null != control && !control.isDisposed()) {
				control.setRedraw(false);

				viewer.setInput(editTree);
				_labelProvider.setController(controler); // Sets the controller to create the segment node label
				// Opens the first four levels and then scrolls so that the first top-level element
				// is visible.
				viewer.expandToLevel(4);
				control.setRedraw(true);
			}
			GeneratedCodeStructureTreeViewContentProvider contentProv =
				(GeneratedCodeStructureTreeViewContentProvider) viewer.getContentProvider();
			Object[] elements = contentProv.getElements(editTree);
			if (elements.length != 0) {
				viewer.reveal(elements[0]);
			}
		}
	}

	/**
	 * Registers the source editor's undo / redo actions as global action
	 * handlers in the view's action bars.
	 */
	private void registerGlobalActions() {
		// Does nothing for editors that are not text editors; otherwise the editor's undo and redo
		// also work while this view has focus.
		if (!(associatedEditor instanceof ITextEditor)) {
			return;
		}
		ITextEditor editor = (ITextEditor) associatedEditor;
		IActionBars actionBars = getViewSite().getActionBars();
		IAction undoAction =
			editor.getAction(ITextEditorActionConstants.UNDO);
		IAction redoAction =
			editor.getAction(ITextEditorActionConstants.REDO);
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.UNDO, undoAction);
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.REDO, redoAction);
		actionBars.updateActionBars();
	}

	/**
	 * Common setController 
	 * 
	 * @param aControler
	 * @param newEditor
	 * @param state      1 to associate the editor with the view, otherwise to detach it
	 */
	public void setController(IController aControler, IEditor newEditor, int state) {

		// State 1 unhooks the previous controller and editor before hooking the new ones, so the
		// view never listens to two editors.
		if (state == 1) {

			if (null != controler) {
				removeSelectionChangedListener(controler.getEditorLink());
				// An existing controller implies an existing associatedEditor, since the two are
				// set and cleared together.
				if (associatedEditor.getSelectionProvider() != null) {
					associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
				}
			}

			this.controler = aControler;
			this.associatedEditor = newEditor;
			textProcessor = aControler.getTextProcessor();		
			// The editor link of the new controller now receives the tree selections.
			addSelectionChangedListener(controler.getEditorLink());

			newEditor.getSelectionProvider().addSelectionChangedListener(this);

			registerGlobalActions();
			// The check marks now show the folding action last chosen for the new editor, or none.
			updateActionsCheckStates();

			configureEditTreeFilter();
		} else {
			// Detaching an editor that is not the bound one only forgets its folding choice and
			// skips update.
			if (associatedEditor != newEditor) {
				_lastActionIssued.remove(newEditor);
				return;
			}
			// Unhooking the current editor clears every binding and resets the guard, and update
			// then empties the tree.
			this.removeSelectionChangedListener(controler.getEditorLink());
			this.associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
			_lastActionIssued.remove(newEditor);
			this.controler = null;
			this.textProcessor = null;
			this.associatedEditor = null;
			changingSelection = false;

		}
		update();
	}

	/**
	 * Records the folding action chosen for an editor and refreshes the check marks right away.
	 */
	public void setLastActionIssued(IEditor editor, CommonFoldingAction action) {
		_lastActionIssued.put(editor, action);
		updateActionsCheckStates();
	}

	private void updateActionsCheckStates() {
		// With no recorded action for the bound editor, lastAction is null and every managed
		// action is left unchecked.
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
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getSelectionChangedListeners()
	 */
	public List<ISelectionChangedListener> getSelectionChangedListeners() {
		// Returns a copy, so callers can change it without changing who gets notified.
		return new ArrayList<ISelectionChangedListener>(selectionChangedListeners);
	}

	/**
	 * Return the editor associated with this treeView
	 * 
	 * @return the editor
	 */
	public IEditor getAssociatedEditor() {
		return associatedEditor;
	}

	public EditTreeFilter get_editTreeFilter() {
		return _editTreeFilter;
	}

	/**
	 * Sets the EditTreeFilter used to filter hidden nodes
	 * 
	 * @param treeFilter
	 *            - the EditTreeFilter to set
	 */
	public void set_editTreeFilter(EditTreeFilter treeFilter) {
		this._editTreeFilter = treeFilter;
	}

	/**
	 * Refresh Structured view action performs a generation
	 */
	public void generateDesign() {
		// The logical design name comes from the generation link's sub-references, and the RPP
		// folder is added to it before generating with the bound pattern's name.
		Iterator<IReference> referencesIterator = controler.getGenerationLink().getSubReferences();
		String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
		String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
		IGenStatus genStatus = GenerationManager.generate(realFileName, controler.getPattern().getName(), null)
			.getGenStatus();
		// State 1 is handled as a failure: every status message goes on its own line in an error
		// dialog, and the error log is then opened.
		if (null != genStatus && genStatus.getState() == 1) {
			Iterator<IStatusMessage> it = genStatus.getMessages();
			StringBuilder sb = new StringBuilder();
			while (it.hasNext()) {
				IStatusMessage message = it.next();
				sb.append(message.getText());
				sb.append("\n");
			}
			Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent,
				"Generation failed", //$NON-NLS-1$
				sb.toString());
			PdpTool.openErrorLog();
		}
	}

	/**
	 * Passes text, image and colors through to _labelProvider, so tooltip support and the plain
	 * label-provider calls show the same labels.
	 */
	private class GeneratedCodeStructureTreeViewToolipLabelProvider
		extends CellLabelProvider
		implements ILabelProvider {

		@Override
		public void update(ViewerCell cell) {
			// Each cell takes its text, image, background and foreground from _labelProvider for
			// its element.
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
