/*
 * Shows the model of the active editor's design as a two-column Eclipse tree, and offers actions
 * to generate code from it and open it. setController binds the view to an editor's controller. In
 * state 1 it takes the pattern's model adapter and editing support, builds the root node and sets
 * it as viewer input. Any other state either drops the closing file's remembered tree state or
 * resets the whole view. designChanged queues one rebuild on the display thread: it saves
 * expansion, selection and top item, sets the new input, then matches them back by label. Per-file
 * maps keep this tree state while the view switches between design files, and cleanBeforeLeaving
 * empties them together with the controller and adapter.
 */
package com.ibm.pdp.framework.designview;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.DesignLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewEditingSupport;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.RegenerationStatus;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.FocusCellHighlighter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * A tree view displaying the design of the active editor
 * 
 */
public class PdpDesignView extends ViewPart implements IDesignView,
		ISelectionChangedListener {

	/**
	 * The {@link TreeViewer}
	 */
	private TreeViewer _viewer;
	/**
	 * The SWT tree inside _viewer, taken from the viewer in createPartControl and given the
	 * preference font there.
	 */
	private Tree tree;

	/**
	 * This {@link IDesignViewModelAdapter} allows the retrieval of {@link IDesignViewNode} from the Model. It is different for each
	 * {@link IPattern}
	 * 
	 */
	private IDesignViewModelAdapter _adapter;

	/**
	 * The {@link IController} which triggers this {@link IDesignView}
	 */
	protected IController _controler;

	/**
	 * The FileId of the selected Design File;
	 */
	protected String _designFileId = "";

	/**
	 * The Generate action will apply to the selected design
	 */
	protected Action _generateAction;

	/**
	 * The action to open the selected design
	 */
	protected Action _openAction;
	/**
	 * The action display the states of the opened editor
	 */
	private Action _displayAction;

	/**
	 * The text which supports the design name
	 */
	protected Label _designLabel;

	/**
	 * The bottom status line
	 */
	private Label _statusLine;

	/**
	 * The Id of this view type
	 */
	public static final String ID = PdpDesignView.class.getName() + "_ID";

	/**
	 * getGIFImageDescriptor joins these as ICONS_DIR + "/" + name + "." + GIF_ICONS_EXT, so
	 * GENERATE_ICON becomes icons/designview/generate.gif.
	 */
	protected static final String ICONS_DIR = "icons/designview"; //$NON-NLS-1$
	protected static final String ICONS_EXT = "bmp"; //$NON-NLS-1$
	protected static final String GIF_ICONS_EXT = "gif"; //$NON-NLS-1$
	protected static final String GENERATE_ICON = "generate"; //$NON-NLS-1$
	protected static final String GENERATE_REQUIRED_ICON = "generate_required"; //$NON-NLS-1$
	protected static final String OPENDESIGN_ICON = "openEditor"; //$NON-NLS-1$
	/**
	 * User-visible texts come from the Messages bundle; refreshLabelForRegenerationState and
	 * setController switch the generate action between the generate and recommended-generation
	 * texts.
	 */
	protected static final String NO_DESIGN_AVAILABLE = Messages.PdpDesignView_NO_DESIGN_AVAILABLE;
	protected static final String DESIGN_VIEW_DEPRECATED = Messages.PdpDesignView_DESIGN_VIEW_DEPRECATED;
	protected static final String GENERATE_CODE_ACTION_LABEL = Messages.PdpDesignView_GENERATE_CODE_ACTION_LABEL;
	protected static final String GENERATE_CODE_ACTION_TOOLTIP = Messages.PdpDesignView_GENERATE_CODE_ACTION_TOOLTIP;
	protected static final String OPEN_DESIGN_ACTION_LABEL = Messages.PdpDesignView_OPEN_DESIGN_ACTION_LABEL;
	protected static final String OPEN_DESIGN_ACTION_TOOLTIP = Messages.PdpDesignView_OPEN_DESIGN_ACTION_TOOLTIP;
	protected static final String ERROR_IN_MODEL_PREVENTS_GENERATION = Messages.PdpDesignView_ERROR_IN_MODEL_PREVENTS_GENERATION;
	protected static final String GENERATION_RECOMMENDED_TOOLTIP = Messages.PdpDesignView_GENERATION_RECOMMENDED_TOOLTIP;
	protected static final String COL1_LABEL = Messages.PdpDesignView_COL1_LABEL;
	protected static final String COL2_LABEL = Messages.PdpDesignView_COL2_LABEL;

	/**
	 * Focus-cell highlighter that can paint the selected row gray while the focused cell keeps its
	 * own colours, and that repaints the old and new focus rows when focus moves.
	 */
	static class PDPFocusCellHighlighter extends FocusCellHighlighter {

		/**
		 * @param viewer
		 * @param markFocusCell
		 */
		public PDPFocusCellHighlighter(ColumnViewer viewer,
				final boolean markFocusCell) {
			super(viewer);
			// EraseItem fires before each item is painted; only selected items are repainted here,
			// and only when the constructor asked for marking and a focus cell exists.
			Listener listener = new Listener() {
				public void handleEvent(Event event) {
					// detail is a bit mask, so the SELECTED bit is tested with a bitwise and
					// rather than equality.
					if ((event.detail & SWT.SELECTED) > 0) {

						ViewerCell focusCell = getFocusCell();
						if (markFocusCell && focusCell != null)
							markFocusedCell(event, focusCell);
					}
				}
			};

			viewer.getControl().addListener(SWT.EraseItem, listener);
		}

		/**
		 * Each repaint area starts one pixel above the cell and is one pixel taller. For column 0
		 * the area starts at x = 0 and spans rect.x + rect.width so the indent and expander area
		 * is included: a cell at x = 18, width 200 repaints x 0 to 218.
		 */
		protected void focusCellChanged(ViewerCell newCell, ViewerCell oldCell) {
			super.focusCellChanged(newCell, oldCell);
			if (newCell != null) {
				Rectangle rect = newCell.getBounds();
				int x = newCell.getColumnIndex() != 0 ? rect.x : 0;
				int width = newCell.getColumnIndex() != 0 ? rect.width
						: ((rect.x + rect.width));
				newCell.getControl().redraw(x, (rect.y - 1), width,
						(rect.height + 1), true);
			}
			// A disposed old item can no longer report its bounds, so only the new cell is
			// repainted in that case.
			if (oldCell == null || oldCell.getItem().isDisposed())
				return;

			Rectangle rect = oldCell.getBounds();
			int x = oldCell.getColumnIndex() != 0 ? rect.x : 0;
			int width = oldCell.getColumnIndex() != 0 ? rect.width
					: ((rect.x + rect.width));
			oldCell.getControl().redraw(x, (rect.y - 1), width,
					(rect.height + 1), true);
		}

		/**
		 * @param event
		 * @param cell
		 */
		final void markFocusedCell(Event event, ViewerCell cell) {
			// Painting is skipped when the item or its display has been disposed between the event
			// and this call.
			if (cell.getItem().isDisposed())
				return;
			if (cell.getItem().getDisplay().isDisposed())
				return;

			// The whole erased area (the row) is first filled with system gray, then the focused
			// cell alone is refilled with its own background, so it stands out inside the gray
			// row.
			Color background = cell.getItem().getDisplay().getSystemColor(
					SWT.COLOR_GRAY);
			Color foreground = cell.getForeground();
			GC gc = event.gc;
			gc.setBackground(background);
			gc.fillRectangle(event.getBounds());

			background = cell.getBackground();
			gc.setBackground(background);
			gc.setForeground(foreground);
			gc.fillRectangle(cell.getBounds());
			// Clearing SELECTED stops the native selection highlight from being drawn over the
			// colours painted here.
			event.detail &= ~SWT.SELECTED;

		}

	}

	/**
	 * Set when designChanged queues a rebuild and cleared when that rebuild ends, so a burst of
	 * change notifications produces one rebuild only.
	 */
	private boolean _aRefreshIsPlanned = false;
	/**
	 * True while a new input is being set; designChanged ignores notifications during that time.
	 */
	private boolean _isLoadingModel = false;
	/**
	 * Expanded paths captured by preserveFolding (reduced to the deepest ones) or taken from
	 * memory, replayed by restoreFolding.
	 */
	private TreePath[] _expandedTreePaths;

	/**
	 * For each node on an expanded path, the showable children of its nearest showable ancestor
	 * (its displayed siblings, itself included), read by determineNewTreePathFromOldTreePath to
	 * spot a renamed node.
	 */
	private Map<IDesignViewNode, List<IDesignViewNode>> _brothers;

	/**
	 * Selection path and top visible item path captured before the input changes, so they can be
	 * matched on the new tree.
	 */
	private TreePath _oldSelectionTreePath;
	private TreePath _oldTopItemTreePath;

	/**
	 * Per design file id memory of folding, selection and top item, written when setController
	 * leaves a file and read when it comes back to that file.
	 */
	private Map<String, List<TreePath>> _expandedTreePathsMemory = new HashMap<>();
	private Map<String, TreePath> _oldSelectionTreePathMemory = new HashMap<>();
	private Map<String, TreePath> _oldTopItemTreePathMemory = new HashMap<>();
	private TreeViewerColumn _column1;
	private TreeViewerColumn _column2;

	/**
	 * Editing support given by the pattern; its JFace editing support is attached to the second
	 * column.
	 */
	private IDesignViewEditingSupport _designViewEditingSupport;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Requires makeCommonActions to have run, because the menu and toolbar receive the action
	 * objects themselves.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	/*
	 * @see WorkbenchPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite parent) {

		// One column, so the deprecation label, design label, tree and status line stack top to
		// bottom in creation order.
		GridLayout gridLayout = new GridLayout(1, false);
		parent.setLayout(gridLayout);

		// message about deprecation of the DesignView mechanism
		Label label = new Label(parent, SWT.LEFT);
		label.setText(DESIGN_VIEW_DEPRECATED);
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.horizontalAlignment=GridData.FILL;
		data.grabExcessHorizontalSpace=true;	
		label.setLayoutData(data);
		label.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));

		// the label supporting the design name
		_designLabel = new Label(parent, SWT.LEFT);
		_designLabel.setText(NO_DESIGN_AVAILABLE);
		data = new GridData();
		data.horizontalSpan = 1;
		data.horizontalAlignment=GridData.FILL;
		data.grabExcessHorizontalSpace=true;
		_designLabel.setLayoutData(data);
		// Actions are created before being contributed and before setInputAtCreation, which may
		// enable them or change their icon.
		makeCommonActions();
		contributeToActionBars();

		// SINGLE selection means preserveSelection only ever needs the first selected path.
		_viewer = new TreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.SINGLE | SWT.BORDER);
		_viewer.setUseHashlookup(true);
		tree = _viewer.getTree();
		// getFont creates a new Font each call; the view owns it, so it is disposed together with
		// the tree.
		final Font treeFont = getFont();
		tree.setFont(treeFont);
		tree.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				treeFont.dispose();
			}
		});
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tree.setHeaderVisible(true);

		// First column shows labels and second column shows values; only the second may receive
		// editing support in setController.
		_column1 = new TreeViewerColumn(_viewer, SWT.LEFT);
		_column1.getColumn().setText(COL1_LABEL);
		_column1.getColumn().setWidth(220);

		_column2 = new TreeViewerColumn(_viewer, SWT.LEFT | SWT.SINGLE);
		_column2.getColumn().setText(COL2_LABEL);
		_column2.getColumn().setWidth(260);

		_viewer.setContentProvider(new DefaultDesignViewContentProvider());
		_viewer.setLabelProvider(new DefaultDesignViewLabelProvider());
		_viewer.addSelectionChangedListener(this);
		// Publishing the viewer as the site's selection provider makes the tree selection visible
		// to the workbench.
		getSite().setSelectionProvider(_viewer);

		// Keys are ignored until an adapter is bound. F5 rebuilds the tree through designChanged,
		// and every other key goes to the adapter.
		_viewer.getTree().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent arg0) {
				if (_adapter != null) {
					if (arg0.keyCode == SWT.F5) {
						designChanged();
						return;
					}
					_adapter.handleKeyEvent(PdpDesignView.this, arg0);
				}
			}
		});

		Listener textListener = new Listener() {
			public void handleEvent(Event e) {
				handleTraverseListener(e);
			}
		};
		_viewer.getTree().addListener(SWT.Traverse, textListener);
		hookContextMenu();
		// The status line fills horizontally but not vertically, so the tree keeps the remaining
		// height.
		_statusLine = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.grabExcessVerticalSpace = false;
		_statusLine.setLayoutData(gridData);
		_statusLine.setText(""); //$NON-NLS-1$
		// Binds to an already active editor, so a view opened after the editor does not start
		// empty.
		setInputAtCreation();

		// context sensitive help
		PdpPlugin.setHelpMechanism(parent, getContextId());
	}

	private void handleTraverseListener(Event event) {
	}

	private IDesignViewNode findPreviousEditableLineForTree(Object element,
			boolean isFirstCall) {
		return null;
	}

	private IDesignViewNode findNextEditableLineForTree(Object element, boolean isFirstCall) {
		if (element == null)
			return null;
		IDesignViewNode node = (IDesignViewNode) element;
		if (!node.getChildren().isEmpty()) {
			Iterator<IDesignViewNode> iterator = node.getChildren().iterator();
			if (iterator.hasNext()) {
				IDesignViewNode son = iterator.next();
				return findNextEditableLineForTree(son , false );
			}
		} else {
			if(!isFirstCall) {
				if(_designViewEditingSupport.canEditNode(node))
					return node ;
			}
			if (node.getParent() != null) {
				boolean found = false;
				for (IDesignViewNode son : node.getParent().getChildren()) {
					if (found) {
						if (node.getChildren().isEmpty()) {
							return son;
						} else {
							return this.findNextEditableLineForTree(son, false /* son parent is not the first call */);
						}
					}
					if (son == node) {
						found = true;
					}
				}
				found = false;
				IDesignViewNode parent = node.getParent();
				if(parent.getParent() == null){
					return (IDesignViewNode)element;
				}
				while (parent != null && parent.getParent() != null) {

					for (IDesignViewNode son2 : parent.getParent().getChildren()) {
						if (found) {
							if (son2.getChildren().isEmpty()) {
								return son2;
							} else {
								return this.findNextEditableLineForTree(son2, false);
							}
						}
						if (son2 == parent) {
							found = true;
						}
					}
					found = false; // iterate again to be in case of last son ( parent son )
					parent = parent.getParent();

				}
			}
		}
		return (IDesignViewNode)element;
	}

	/*
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#designChanged()
	 */
	public void designChanged() {
		// The generate icon and text are updated on every call, even when the rebuild itself is
		// skipped.
		refreshLabelForRegenerationState();
		// No rebuild while a model is being loaded, while the design link reverts, or while one is
		// already queued. The queued runnable reads the model root only when it runs, so it sees
		// the latest state.
		if (_isLoadingModel
				|| ((DesignLink) _controler.getDesignLink())
						.is_isRevertInProgress() || _aRefreshIsPlanned) {
			return;
		} else {
			_aRefreshIsPlanned = true;

			// the refresh must be performed in the Display thread
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					// cleanBeforeLeaving may null the controller and adapter between queueing and
					// running. The flag is then reset so a later notification can queue again.
					if (_controler == null || _adapter == null) {
						_aRefreshIsPlanned = false;
						return;
					}
					long startTime = System.currentTimeMillis();
					// Folding and selection must be captured before setInput, because the current
					// nodes and items are replaced by the new input.
					preserveFolding();
					preserveSelection();
					_isLoadingModel = true;
					// The finally block resets both flags even if the adapter throws; a flag left
					// set would make every later designChanged call return early.
					try {
						Object modelRoot = _controler.getDesignLink()
								.getModelRoot();
						IDesignViewNode rootEntity = _adapter
								.createTreeRootFor(modelRoot);
						_viewer.setInput(rootEntity);
					} finally {
						_isLoadingModel = false;
						_aRefreshIsPlanned = false;
					}

					// Saved state is matched onto the new nodes by label, since the old node
					// objects belong to the previous input.
					restoreFolding();
					if (_oldSelectionTreePath != null)
						restoreSelection(_oldSelectionTreePath);
					restoreTopItem(_oldTopItemTreePath);

					refreshStatusLine();
					long endTime = System.currentTimeMillis();
					if (Trace.traceOn) {
						Trace.outPrintln("PdpDesignView.designChanged : elapsed = "
								+ (endTime - startTime));
					}
				}
			};

			// asyncExec returns at once and runs the rebuild later on the UI thread, which SWT
			// requires for widget access.
			Display.getDefault().asyncExec(runnable);
		}

	}

	/*
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#designHasBeenGenerated()
	 */
	@Override
	public void designHasBeenGenerated() {
		// After generation the regeneration status may have changed, so only the generate icon and
		// text need refreshing.
		refreshLabelForRegenerationState();
	}

	/**
	 * Prints the design link's trace data, only when a controller is bound and tracing is on.
	 */
	private void displayEditorStates() {
		if (_controler == null) {
			return;
		}
		if (Trace.traceOn) {
			String trace = ((DesignLink) _controler.getDesignLink())
					.getDataForTrace();
			Trace.outPrintln(trace);
		}
	}

	/*
	 * @see IWorkbenchPart#dispose()
	 */
	public void dispose() {
		// Clearing first nulls the controller and the per-file memories, then every cached
		// controller's design link forgets this view so it stops notifying it.
		cleanBeforeLeaving();
		Map<String, SoftReference<IController>> controlers = ControllerFactory
				.getInstance().getControllers();
		SoftReference<IController> softRef;
		// The values are copied in one step, as the workspace listener may change the cache meanwhile.
		Iterator<SoftReference<IController>> iterator = new ArrayList<SoftReference<IController>>(controlers.values())
				.iterator();
		while (iterator.hasNext()) {
			softRef = iterator.next();
			IController controler = softRef.get();
			// Soft references may already have been cleared by the garbage collector; those
			// entries are skipped.
			if (controler == null)
				continue;
			IDesignLink aDesignLink = controler.getDesignLink();
			Map<IDesignView, IWorkbenchPage> designViews = ((DesignLink) aDesignLink)
					.getDesignViews();
			if (designViews.get(this) != null)
				designViews.remove(this);
		}
		super.dispose();
	}

	/**
	 * @return the help context id of this view
	 */
	private String getContextId() {
		return "Pac_Design_View"; //$NON-NLS-1$
	}

	/**
	 * Management of the Context menu
	 */
	private void fillContextMenu(IMenuManager menuManager) {		
		// Only patterns that are IPacPattern supply a menu builder. Otherwise the menu stays
		// empty, because setRemoveAllWhenShown empties it before each showing.
		if (_controler == null) {
			return;
		}
		IPattern pattern = _controler.getPattern();
		IDesignViewContextualMenuBuilder menuBuilder = null;
		if (pattern instanceof IPacPattern)
			menuBuilder = ((IPacPattern) pattern)
					.getDVContextualMenuBuilder();
		ISelection selection = _viewer.getSelection();
		if (selection instanceof IStructuredSelection && menuBuilder != null) {
			// The first selected element is passed as is; with single selection it is the only
			// one.
			IDesignViewNode viewNode = (IDesignViewNode) ((IStructuredSelection) selection)
					.getFirstElement();
			menuBuilder.fillContextMenu(menuManager, this, viewNode);
		}
	}

	protected void hookContextMenu() {
		// The menu is emptied before each showing and rebuilt by fillContextMenu from the current
		// selection. registerContextMenu also lets other plug-ins add entries.
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		Menu menu = menuMgr.createContextMenu(_viewer.getControl());
		_viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, _viewer);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
	}

	private Font getFont() {
		// The preference string is converted by StringConverter into font data; the returned Font
		// is new and must be disposed by the caller.
		String fontDataStr = PdpFmwkPreferenceTool.getDesignViewFont();
		FontData fd = StringConverter.asFontData(fontDataStr);
		return new Font(getSite().getShell().getDisplay(), fd);
	}

	/*
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#getID()
	 */
	public String getID() {
		return ID;
	}

	public TreeViewer getViewer() {
		return _viewer;
	}

	/**
	 * Walks up from the node, keeping only showable ancestors, drops the outermost one and
	 * reverses the rest. Leaf L under showable P, hidden H and showable R gives list [L, P, R] and
	 * path [P, L]. Paths therefore start below the input, as determineNewTreePathFromOldTreePath
	 * expects; a node with no showable ancestor gives null.
	 */
	private TreePath getTreePathOfNode(IDesignViewNode leafNode) {

		// determine the TreePath of the leaf
		List<IDesignViewNode> treePathList = new ArrayList<>();
		treePathList.add(leafNode);

		IDesignViewNode parent = leafNode.getParent();

		while (parent != null) {
			if (parent.isShowable()) {
				treePathList.add(parent);
			}
			parent = parent.getParent();
		}
		TreePath treePath = null;
		final int treePathListSize = treePathList.size();
		if (treePathListSize > 1) {
			Object[] segments = new Object[treePathListSize - 1];
			int z = 0;
			for (int y = treePathListSize - 2; y >= 0; y--) {
				segments[z] = treePathList.get(y);
				z++;
			}
			treePath = new TreePath(segments);
			return treePath;
		}
		return treePath;
	}

	/**
	 * Does nothing.
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// if the selection is sent by the ISelectionChangedListener interface, this method is executed with a null event with no
		// effect
	}

	/**
	 * These Items belong to the Toolbar and to the window
	 * 
	 * @param manager
	 */
	protected void fillLocalPullDown(IMenuManager manager) {
		// The trace action is added only if tracing is on when the view is created.
		manager.add(_generateAction);
		if (Trace.traceOn) {
			manager.add(_displayAction);
		}
	}

	/**
	 * These Items belong to the Toolbar only (not to the window)
	 * 
	 * @param manager
	 */
	protected void fillLocalToolBar(IToolBarManager manager) {
		manager.add(_generateAction);
		manager.add(new Separator());
	}

	public void generateDesign() {
		// Nothing is generated when no controller is bound; the model is the data of the current
		// root node.
		if (_controler == null) {
			return;
		}
		IPattern pattern = _controler.getPattern();
		Object model = ((IDesignViewNode) _viewer.getInput()).getData();

		// invoke pattern name
		IGenStatus genStatus = GenerationManager.generate(model, pattern.getName(), null).getGenStatus();
		if (genStatus != null && genStatus.getState() == IGenStatus.GENERATION_FAILED) {
			Iterator<IStatusMessage> it = genStatus.getMessages();
			StringBuilder sb = new StringBuilder();
			while (it.hasNext()) {
				IStatusMessage message = it.next();
				sb.append(message.getText());
				sb.append("\n"); //$NON-NLS-1$
			}
			Shell parent = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent, "Generation failed", sb.toString());//$NON-NLS-1$

			PdpTool.openErrorLog();
			return;
		}
	}

	/**
	 * All three actions start enabled; setController and refreshStatusLine enable or disable the
	 * generate action later.
	 */
	protected void makeCommonActions() {
		// Designers are invited to modify these Actions
		_generateAction = new Action(GENERATE_CODE_ACTION_LABEL) {
			public void run() {
				generateDesign();
			}
		};
		_generateAction.setToolTipText(GENERATE_CODE_ACTION_TOOLTIP);
		_generateAction.setImageDescriptor(getGIFImageDescriptor(GENERATE_ICON));

		_generateAction.setEnabled(true);

		_openAction = new Action(OPEN_DESIGN_ACTION_LABEL) {
			public void run() {
				openDesign();
			}
		};
		_openAction.setToolTipText(OPEN_DESIGN_ACTION_TOOLTIP);
		_openAction.setImageDescriptor(getGIFImageDescriptor(OPENDESIGN_ICON));
		_openAction.setEnabled(true);

		_displayAction = new Action("Display editors states") {
			public void run() {
				displayEditorStates();
			}
		};
		_displayAction.setToolTipText("Display editors states");
		_displayAction
				.setImageDescriptor(null);
		_displayAction.setEnabled(true);

	}

	public ISelection getSelection() {
		return _viewer.getSelection();
	}

	/**
	 * 
	 * @return a String containing the file Id
	 */
	public String getDesign() {
		return _designFileId;
	}

	public IController getController() {
		return _controler;
	}

	/**
	 * @param name
	 * @return an ImageDescriptor corresponding to a gif name
	 */
	private ImageDescriptor getGIFImageDescriptor(String name) {
		return PdpPlugin.getImageDescriptor(ICONS_DIR + "/" + name + "." //$NON-NLS-1$ //$NON-NLS-2$
				+ GIF_ICONS_EXT);
	}

	/**
	 * Tries to open the selected design
	 */
	public void openDesign() {
		// The file id is turned into a file name by PdpTool before the default editor for it is
		// opened.
		String realFileName = PdpTool.addRPPFolderToFileName(_designFileId);
		PdpTool.openDefaultEditorWithFileName(realFileName);
	}

	/**
	 * Save the open/close state of the {@link IDesignViewNode} to redisplay it after a refresh.
	 */
	private void preserveFolding() {
		// The refresh without label updates first brings the viewer's items in line with the
		// model, so the expanded paths reflect current nodes.
		boolean ignoreLabelProvider = true;
		_viewer.refresh(ignoreLabelProvider);
		_expandedTreePaths = _viewer.getExpandedTreePaths();

		// Only the deepest paths are kept; expanding them expands their ancestors again in
		// restoreFolding.
		_expandedTreePaths = reduceTreePaths(_expandedTreePaths);

		_brothers = new HashMap<>();
		for (int i = 0; i < _expandedTreePaths.length; i++) {

			TreePath tp = _expandedTreePaths[i];
			int tpLen = tp.getSegmentCount();
			IDesignViewNode node;
			IDesignViewNode parent;
			for (int j = 0; j < tpLen; j++) {
				node = (IDesignViewNode) tp.getSegment(j);
				parent = node.getParent();
				// Hidden ancestors are skipped, so the siblings recorded are those actually shown.
				// For node N under hidden group G under showable S, N's brothers are the showable
				// descendants of S reached through hidden nodes.
				while (parent != null && !parent.isShowable()) {
					parent = parent.getParent();
				}
				if (parent != null) {
					List<IDesignViewNode> displayableChildren = new ArrayList<>();
					buildListOfShowableChildren(parent.getChildren(),
							displayableChildren);
					_brothers.put(node, displayableChildren);
				}
			}
		}
	}

	private void preserveSelection() {

		// Only the first path is kept, because the tree allows single selection.
		ISelection sel = _viewer.getSelection();
		_oldSelectionTreePath = null;
		if (!sel.isEmpty()) {
			TreePath[] pass = ((ITreeSelection) sel).getPaths();
			if (pass.length > 0) {
				_oldSelectionTreePath = pass[0];
			}
		}
		// The top item is stored as a node path, because TreeItems of the old input do not carry
		// over to the new one.
		TreeItem topItemBeforeModif = _viewer.getTree().getTopItem();
		if (topItemBeforeModif != null) {
			IDesignViewNode leaf = (IDesignViewNode) topItemBeforeModif
					.getData();
			_oldTopItemTreePath = getTreePathOfNode(leaf);
		}
	}

	/**
	 * Drops each path whose leading segments match a later path, scanning back from each path
	 * until the first non-matching one. With [A], [A,B], [A,B,C], [D], the path [D] differs from
	 * [A,B,C] and stops. [A,B,C] then removes [A,B] and [A]. The result is [A,B,C], [D]. Arrays
	 * with fewer than two paths return unchanged.
	 */
	private TreePath[] reduceTreePaths(TreePath[] inputTreePaths) {
		int len = inputTreePaths.length - 1;
		if (len < 1) {
			return inputTreePaths;
		}
		for (int i = len; i > 0; i--) {
			TreePath tp = inputTreePaths[i];
			if (tp == null)
				continue;
			for (int j = i - 1; j >= 0; j--) {
				TreePath elem = inputTreePaths[j];
				if (elem == null)
					continue;
				int tpLen = tp.getSegmentCount();
				int elemLen = elem.getSegmentCount();
				int end = elemLen;
				// Segments are compared by identity over the shorter length, so either path may be
				// the prefix of the other.
				if (end > tpLen)
					end = tpLen;
				boolean different = false;
				for (int k = 0; k < end; k++) {
					if (tp.getSegment(k) != elem.getSegment(k)) {
						different = true;
						break;
					}
				}
				if (different) {
					break;
				} else {
					// elem shares its leading segments with tp:
					// reject elem and continue
					inputTreePaths[j] = null;
				}
			}
		}
		List<TreePath> result = new ArrayList<>();
		for (int i = 0; i <= len; i++) {
			if (inputTreePaths[i] != null) {
				result.add(inputTreePaths[i]);
			}
		}
		TreePath[] resultTreePaths = new TreePath[result.size()];
		result.toArray(resultTreePaths);
		return resultTreePaths;
	}

	private void refreshLabelForRegenerationState() {
		if (_controler == null) {
			return;
		}
		// TO_REGENERATE switches to the recommended-generation icon; both text and tooltip use the
		// same message in each case.
		if (_controler.getDesignLink().needsRegeneration().equals(RegenerationStatus.TO_REGENERATE)) {
			_generateAction
					.setImageDescriptor(getGIFImageDescriptor(GENERATE_REQUIRED_ICON));
			_generateAction.setText(GENERATION_RECOMMENDED_TOOLTIP);
			_generateAction.setToolTipText(GENERATION_RECOMMENDED_TOOLTIP);
		} else {
			_generateAction
					.setImageDescriptor(getGIFImageDescriptor(GENERATE_ICON));
			_generateAction.setText(GENERATE_CODE_ACTION_TOOLTIP);
			_generateAction.setToolTipText(GENERATE_CODE_ACTION_TOOLTIP);
		}
	}

	private void refreshStatusLine() {
		// Called only after a controller is bound. Generation counts as possible only when there
		// is an input, a launcher exists and the launcher accepts the model.
		IPattern pattern = _controler.getPattern();

		IGeneratorLauncher genLauncher = pattern.getGeneratorLauncher();
		boolean generationPossible = false;
		if (_viewer.getInput() != null) {
			Object model = ((IDesignViewNode) _viewer.getInput()).getData();
			generationPossible = (genLauncher != null)
					&& genLauncher.isGenerationPossible(model);
		}
		// When generation is impossible, the generate action is disabled and the status line
		// explains why; otherwise the line is cleared.
		_generateAction.setEnabled(generationPossible);
		if (generationPossible) {
			_statusLine.setText(""); //$NON-NLS-1$
		} else {
			_statusLine.setText(ERROR_IN_MODEL_PREVENTS_GENERATION);
		}
	}

	private void restoreFolding() {

		IDesignViewNode modelRoot = (IDesignViewNode) _viewer.getInput();
		HashSet<IDesignViewNode> elementsToExpand = new HashSet<>();
		// Each saved path is replayed from the root, one segment at a time, by case-insensitive
		// label among showable children. Rebuilt nodes are found by label, not identity.
		for (int i = 0; i < _expandedTreePaths.length; i++) {

			IDesignViewNode currentNode = modelRoot;
			IDesignViewNode aChild;
			String label;
			IDesignViewNode expandedNode;
			TreePath tp = _expandedTreePaths[i];
			int n = tp.getSegmentCount();
			nextNode: for (int j = 0; j < n; j++) {

				expandedNode = (IDesignViewNode) tp.getSegment(j);
				label = expandedNode.getLabel();

				List<IDesignViewNode> showableChildren = new ArrayList<>();
				buildListOfShowableChildren(currentNode.getChildren(),
						showableChildren);
				int childrenSize = showableChildren.size();
				for (int k = 0; k < childrenSize; k++) {
					aChild = showableChildren.get(k);
					// A segment with no matching label is skipped and the next segment is searched
					// under the same node. So saved [A, B] with A renamed still looks for B among
					// the root's children.
					if (aChild.getLabel().equalsIgnoreCase(label)) {
						elementsToExpand.add(aChild);
						currentNode = aChild;
						continue nextNode;
					}
				}
			}
		}
		// setExpandedElements replaces the whole expansion state with the matched nodes only.
		_viewer.setExpandedElements(elementsToExpand.toArray());
	}

	/**
	 * Adds to displayableChildren the showable nodes of allChildren, descending through the non showable ones.
	 * 
	 * @param allChildren
	 * @param displayableChildren
	 */
	private void buildListOfShowableChildren(List<IDesignViewNode> allChildren,
			List<IDesignViewNode> displayableChildren) {
		// Depth-first and order-preserving: children [X shown, H hidden with Y, Z] give [X, Y, Z].
		IDesignViewNode dvn;
		int allChildrenSize = allChildren.size();
		for (int i = 0; i < allChildrenSize; i++) {
			dvn = allChildren.get(i);
			if (dvn.isShowable()) {
				displayableChildren.add(dvn);
			} else {
				buildListOfShowableChildren(dvn.getChildren(),
						displayableChildren);
			}
		}
	}

	private List<IDesignViewNode> determineNewTreePathFromOldTreePath(
			TreePath oldSelection) {

		// A null path maps to an empty list, which callers treat as nothing to restore.
		if (oldSelection == null) {
			return new ArrayList<>(0);
		}

		List<IDesignViewNode> newTreePathList = new ArrayList<>();
		IDesignViewNode newTreeParent = (IDesignViewNode) _viewer.getInput();
		IDesignViewNode dvn;
		String nodeLabel;
		// the loop may break because of the Boolean found=false;
		int oldSelectionSegmentCount = oldSelection.getSegmentCount();
		// Each old segment is matched by case-insensitive label among the showable children of the
		// previously matched new node, starting from the input root.
		for (int i = 0; i < oldSelectionSegmentCount; i++) {
			dvn = (IDesignViewNode) oldSelection.getSegment(i);
			// search a matching child with the label
			nodeLabel = dvn.getLabel();
			List<IDesignViewNode> children = new ArrayList<>();
			buildListOfShowableChildren(newTreeParent.getChildren(), children);
			int childrenSize = children.size();
			boolean found = false;
			IDesignViewNode aChild;
			for (int j = 0; j < childrenSize; j++) {
				aChild = children.get(j);
				if (aChild.getLabel().equalsIgnoreCase(nodeLabel)) {
					newTreePathList.add(aChild);
					newTreeParent = aChild;
					found = true;
					break;
				}
			}
			// No label match is treated as a rename. Using the siblings recorded in _brothers, the
			// first new child whose label matches none of them is taken. Old siblings [A, B, C]
			// and new children [A, B2, C] pick B2 for old B.
			if (!found) {
				// ensure that the oldSelection was not a new element
				aChild = null;
				List<IDesignViewNode> brothers = _brothers.get(dvn);
				if (brothers != null) {
					for (int k = 0; k < childrenSize; k++) {
						aChild = children.get(k);
						String label = aChild.getLabel();
						boolean differentFromAllOtherElem = true;
						for (int l = 0; l < brothers.size(); l++) {
							IDesignViewNode dvnode = brothers.get(l);
							if (dvnode != null && dvnode.getLabel() != null
									&& dvnode.getLabel().equalsIgnoreCase(label)) {
								differentFromAllOtherElem = false;
								break;
							}
						}
						if (differentFromAllOtherElem) {
							found = true;
							break;
						}
					}
				}
				// Without recorded siblings, or when every new child has an old label, the path
				// found so far (possibly empty) is returned.
				if (!found) {
					return newTreePathList;
				} else {
					newTreePathList.add(aChild);
					newTreeParent = aChild;
				}
			}
		}
		return newTreePathList;
	}

	private void restoreSelection(TreePath oldSelection) {

		// An empty mapping leaves the current selection untouched; otherwise the matched path is
		// selected and revealed.
		List<IDesignViewNode> newTreePathList = determineNewTreePathFromOldTreePath(oldSelection);
		if (newTreePathList.size() == 0) {
			return;
		}
		TreePath newTreePath = new TreePath(newTreePathList.toArray());

		TreeSelection selection = new TreeSelection(newTreePath);
		_viewer.setSelection(selection, true);
	}

	private void restoreTopItem(TreePath oldSelection) {
		// The mapped node path is turned into a TreeItem by findItem; nothing happens when a level
		// has no created items.
		List<IDesignViewNode> newTreePathList = determineNewTreePathFromOldTreePath(oldSelection);
		if (newTreePathList.size() == 0) {
			return;
		}

		TreeItem ti = findItem(newTreePathList, _viewer.getTree());
		if (ti != null)
			_viewer.getTree().setTopItem(ti);
	}

	/**
	 * Descends level by level, comparing each item's data to the node by identity. Returns the
	 * last matched item, or null when any level has no match or the list is empty.
	 */
	private TreeItem findItem(List<IDesignViewNode> dvnList, Tree tree) {
		TreeItem ti = null;
		TreeItem[] items = null;
		int dvnListSize = dvnList.size();
		for (int i = 0; i < dvnListSize; i++) {
			IDesignViewNode dvn = dvnList.get(i);
			if (i == 0) {
				items = tree.getItems();
			} else {
				items = ti.getItems();
			}
			boolean found = false;
			for (int j = 0; j < items.length; j++) {
				ti = items[j];
				if (ti.getData() == dvn) {
					found = true;
					break;
				}
			}
			if (!found) {
				return null;
			}
		}
		return ti;
	}

	/*
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#setController(com.ibm.pdp.framework.interfaces. IController,int)
	 */
	public void setController(IController newControler, int state) {
		// A null controller is rejected with an unchecked exception before any state changes.
		if (newControler == null) {
			throw new RuntimeException(
					"PdpDesignView received a null Controler."); //$NON-NLS-1$
		}
		// state 1 activates the link
		if (state == 1) {
			IDesignLink designLink = newControler.getDesignLink();
			String newfileId = designLink.getFileId();

			boolean oldRemoteState = false;
			boolean newRemoteState = false;
			IDesignLink oldDesignLink = null;

			IController oldController = getController();
			if (oldController != null) {
				oldDesignLink = oldController.getDesignLink();
			}
			IDesignLink newDesignLink = newControler.getDesignLink();
			if (oldDesignLink instanceof DesignLink)
				oldRemoteState = ((DesignLink) oldDesignLink).isRemoteFile();
			if (newDesignLink instanceof DesignLink)
				newRemoteState = ((DesignLink) newDesignLink).isRemoteFile();

			// Rebinding happens only for another file id or a change in the remote flag; the same
			// file with the same flag leaves the view as it is.
			if (!newfileId.equals(_designFileId) || oldRemoteState != newRemoteState) {
				// The old id is kept as the key under which the outgoing file's tree state is
				// remembered.
				String oldDesignFileName = _designFileId;

				_controler = newControler;
				_designFileId = newfileId;

				_openAction.setEnabled(true);
				_generateAction.setEnabled(true);

				_designLabel.setText(_designFileId);
				_designLabel.setToolTipText(_designFileId);
				// A non-null adapter means a design is displayed, so its folding, selection and
				// top item are captured and stored under the old id before the input changes.
				if (_adapter != null) {
					this.preserveFolding();
					this.preserveSelection();

					// backup the folding info of the old design file
					List<TreePath> currentAndSoonOldExpandedTreePath = new ArrayList<>(
							_expandedTreePaths.length);
					for (int i = 0; i < _expandedTreePaths.length; i++) {
						currentAndSoonOldExpandedTreePath
								.add(_expandedTreePaths[i]);
					}
					_expandedTreePathsMemory.put(oldDesignFileName,
							currentAndSoonOldExpandedTreePath);
					if (_oldSelectionTreePath != null) {
						_oldSelectionTreePathMemory.put(oldDesignFileName,
								_oldSelectionTreePath);
					}
					_oldTopItemTreePathMemory.put(oldDesignFileName,
							_oldTopItemTreePath);
				}

				// IPacPattern supplies both the adapter and the editing support. For other
				// patterns a fallback adapter is loaded by name through the design manager's class
				// loader, and any failure to load or create it is ignored.
				IPattern pattern = _controler.getPattern();
				if (pattern instanceof IPacPattern) {
					_adapter = ((IPacPattern) pattern)
							.getDesignViewModelAdapter();
					_designViewEditingSupport = ((IPacPattern) pattern)
							.getEditingSupport(_viewer, state);
				} else {
					// Avoid setInput to a pattern that is not an IPacPattern
					if (pattern != null
							&& newControler.getDesignLink() != null
							&& newControler.getDesignLink()
									.getDesignManager() != null) {
						Class<?> aClass;
						try {
							aClass = newControler
									.getDesignLink()
									.getDesignManager()
									.getClass()
									.getClassLoader()
									.loadClass(
											"com.ibm.pdp.framework.editor.design.designview.EmptyModelDesignViewModelAdapter");
							if (aClass != null) {
								_adapter = (IDesignViewModelAdapter) aClass
										.newInstance();
							}
						} catch (ClassNotFoundException
								| IllegalAccessException
								| InstantiationException e) {
							// ignore
						}
					}
				}

				// Editing support is attached to the value column only when the pattern provided
				// one.
				if (_designViewEditingSupport != null
						&& _designViewEditingSupport.getEditingSupport() != null) {
					_column2.setEditingSupport(_designViewEditingSupport
							.getEditingSupport());
				}

				// Blocks designChanged while the new input is set, so notifications fired
				// meanwhile do not queue a second rebuild.
				_isLoadingModel = true;

				/*
				 * Do setInput AFTER _editing Support is setup, not before
				 */
				Object modelRoot = _controler.getDesignLink().getModelRoot();
				// The root is null when there is no adapter or no model, which shows an empty
				// tree.
				IDesignViewNode rootEntity = (_adapter != null
						&& modelRoot != null) ? _adapter
						.createTreeRootFor(modelRoot) : null;
				Object currentInput = _viewer.getInput();
				// Input and remembered state are applied only when the root object changes. A file
				// seen before gets its folding back; otherwise only the first level is expanded.
				if (currentInput != rootEntity) {
					_viewer.setInput(rootEntity);

					List<TreePath> expandedTreePaths = _expandedTreePathsMemory
							.get(newfileId);
					if (expandedTreePaths != null
							&& expandedTreePaths.size() > 0) {
						TreePath[] tp = new TreePath[expandedTreePaths.size()];
						_expandedTreePaths = expandedTreePaths.toArray(tp);
						restoreFolding();
					} else {
						_viewer.expandToLevel(1);
					}

					TreePath oldSelectionTreePath = _oldSelectionTreePathMemory
							.get(newfileId);
					if (oldSelectionTreePath != null) {
						restoreSelection(oldSelectionTreePath);
						_oldSelectionTreePath = oldSelectionTreePath;
					}

					TreePath oldTopItemTreePath = _oldTopItemTreePathMemory
							.get(newfileId);
					// The remembered top item may no longer match the rebuilt tree; a
					// NullPointerException from restoring it is swallowed so binding still
					// completes.
					if (oldTopItemTreePath != null) {
						// sometimes oldTopItemTreePath is outdated and the code fails.
						try {
							restoreTopItem(oldTopItemTreePath);
						} catch (NullPointerException e) {
							// do nothing
						}
						_oldTopItemTreePath = oldTopItemTreePath;
					}
				}
				// Status line and generate icon are refreshed before the loading flag is cleared.
				refreshStatusLine();
				refreshLabelForRegenerationState();
				_isLoadingModel = false;
			}
		} else {
			// Any state other than 1 releases the controller. If the active part is still an
			// IEditor, only the closing file's memory is dropped and the view stays bound to the
			// current design.
			boolean thereWasAnotherPDPEditorOpened = false;
			IWorkbenchPart activePart = getSite().getWorkbenchWindow()
					.getPartService().getActivePart();
			if (activePart instanceof IEditorPart) {
				IEditorPart pdpEditor = (IEditorPart) activePart;
				if (pdpEditor instanceof IEditor)
					thereWasAnotherPDPEditorOpened = true;
			}
			if (thereWasAnotherPDPEditorOpened) {
				// The closed editor should be deleted from the local memory
				String fileID = newControler.getDesignLink().getFileId();
				_expandedTreePathsMemory.remove(fileID);
				_oldSelectionTreePathMemory.remove(fileID);
				_oldTopItemTreePathMemory.remove(fileID);
				return;
			}

			// Full reset when no editor is active: actions disabled, labels back to the no-design
			// text and the tree emptied.
			_designFileId = ""; //$NON-NLS-1$

			_openAction.setEnabled(false);
			_generateAction.setEnabled(false);
			// Replace the default Icon
			_generateAction.setImageDescriptor(getGIFImageDescriptor(GENERATE_ICON));
			// Replace the default tooltip text
			_generateAction.setToolTipText(GENERATE_CODE_ACTION_TOOLTIP);

			_designLabel.setText(NO_DESIGN_AVAILABLE);
			_designLabel.setToolTipText(NO_DESIGN_AVAILABLE);
			_statusLine.setText(""); //$NON-NLS-1$

			// The old root's children are cleared before the input is removed.
			Object o = _viewer.getInput();
			if (o instanceof IDesignViewNode
				&& ((IDesignViewNode)o).getChildren() != null)
				((IDesignViewNode)o).getChildren().clear();
			_viewer.setInput(null);
			// Removing the editing support keeps the value column read-only while no design is
			// shown.
			_column2.setEditingSupport(null);	
			

			// After clearing, controller and adapter are null, so key handling does nothing until
			// a controller is bound again.
			cleanBeforeLeaving();
		}
	}

	private void setInputAtCreation() {
		// Binds with state 1 only when the active editor is an IEditor that has a controller.
		IEditorPart editorPart = PdpTool.findActivePdpEditor();
		if (editorPart != null) {
			if (editorPart instanceof IEditor) {
				IController controler = ((IEditor) editorPart).getController();
				if (controler != null) {
					setController(controler, 1);
				}
			}
		}
	}

	/**
	 * Resets the view to its initial state.
	 */
	private void cleanBeforeLeaving() {
		// All per-file memories are dropped, so no tree state survives a reset or disposal.
		_expandedTreePathsMemory.clear();
		_oldSelectionTreePathMemory.clear();
		_oldTopItemTreePathMemory.clear();

		_controler = null;
		_expandedTreePaths = null;
		_oldSelectionTreePath = null;
		_oldTopItemTreePath = null;
		_adapter = null; // to be sure the initial state is reached
		_controler = null;
		// Both flags are reset so a later designChanged can queue a rebuild again.
		_aRefreshIsPlanned = false;
		_isLoadingModel = false;
	}

	/**
	 * Grants the focus to the viewer.
	 */

	public void setFocus() {
		// Guards against focus requests that arrive before createPartControl has built the viewer.
		if (_viewer != null) {
			if (_viewer.getControl() != null)
				_viewer.getControl().setFocus();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// no action
		
	}


	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	@Override
	public void removeSelectionChangedListener(
			ISelectionChangedListener listener) {
		// no action
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setSelection(ISelection selection) {
		// no action
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignView#sourceFileSavingCompletelyTerminated()
	 */
	@Override
	public void sourceFileSavingCompletelyTerminated() {
		// Saving may change the regeneration status, so the generate icon and text are read again.
		refreshLabelForRegenerationState();
	}

}
