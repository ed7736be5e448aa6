package com.ibm.pdp.macro.common.views;

import com.ibm.pdp.macro.common.ActionManager;
import com.ibm.pdp.macro.common.EditorLink;
import com.ibm.pdp.macro.common.Trace;
import com.ibm.pdp.macro.common.action.SkeletonAction;
import com.ibm.pdp.macro.common.action.TextReorderingAction;
import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.common.interfaces.ITagsTreeViewAction;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.outline.OutlineTreeContentProvider;
import com.ibm.pdp.macro.common.outline.OutlineTreeLabelProvider;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.part.ViewPart;

/**
 * Model tree view in outline
 */
public class TagsTreeView extends ViewPart implements ISelectionChangedListener, ISelectionProvider {

    /**
     * Initial CopyRights marker
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n"
            + "5725-H03\n"
            + "(C) Copyright Example Corp. 2012, 2018.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Corp.";

    /**
     * The list viewer
     */
    private TreeViewer _viewer;

    /**
     * The tree of nodes
     */
    private NodeTree _nodeTree;

    /**
     * The associated controler
     */
    private IControler _controler;

    /**
     * The current selection in the view
     */
    private ISelection _currentSelection;

    /**
     * The associated editor
     */
    private IEditor _associatedEditor;

    /**
     * Map of skeletonAction involved in the current view (TreeMap so we can sort it by key)
     */
    private TreeMap<String, SkeletonAction> skeletonActions = new TreeMap<String, SkeletonAction>();

    /**
     * Map of actions involved in the current view (TreeMap so we can sort it by key)
     */
    private TreeMap<String, IAction> actions = new TreeMap<String, IAction>();

    /**
     * The list of listeners to the current selection
     */
    private List<ISelectionChangedListener> _selectionChangeListeners = new ArrayList<ISelectionChangedListener>();

    /**
     * The macro tags tree view identifier
     */
    public static final String ID = "com.ibm.pdp.macro.common.views.TagsTreeView";

    /**
     * flag in order to avoid entering selectionChanged one more time
     */
    private boolean changingSelection = false;

    /**
     * The reordering action
     */
    private TextReorderingAction _textReorderingAction;

    /**
     * Context for help
     */
    private String CONTEXT_ID_FOR_HELP = "macrocode_view";

    /**
     * Creates the filtering tree with the associated content and header providers
     * See {@link OutlineTreeContentProvider} for the description of the tree nodes. The filtering is based on an input
     * text
     *
     * @param parent: The parent composite
     */
    public void createPartControl(Composite parent) {
        /** First a viewer tree with a filter and a text field on top */

        /* Filter */
        PatternFilter patternFilter = new PatternFilter();

        /* Associate the tree with the filter */
        FilteredTree filteredTree =
                new FilteredTree(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, patternFilter, true);

        // now that we have everything, we can contribute to Actionbars
        contributeToActionBars();

        /* viewer comes from the filtered tree */
        _viewer = filteredTree.getViewer();
        Tree tree = _viewer.getTree();

        tree.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
        /* Create the columns */
        /* Column 1: the labels of the tree view */
        TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
        tree.setHeaderVisible(true);
        column1.setText(MacroLabels.NODES);
        // Widths are in pixels. The second column has no header text.
        column1.setWidth(220);
        /* Column 2: no header text */
        TreeColumn column2 = new TreeColumn(tree, SWT.LEFT | SWT.SINGLE);
        column2.setWidth(260);

        /** then connect the viewer */
        _viewer.setContentProvider(new OutlineTreeContentProvider(_nodeTree));
        _viewer.setLabelProvider(new OutlineTreeLabelProvider());
        // The view site is only the initial input. update replaces it with the node tree.
        _viewer.setInput(getViewSite());

        _viewer.expandAll();
        _viewer.addSelectionChangedListener(this);
        // This must come after contributeToActionBars, because setControler uses
        // _textReorderingAction and the skeleton actions. It must also come after the listener at
        // 175 is registered.
        setInputAtCreation();

        createContextMenu();
        setHelp(parent);
    }

    /**
     * Create the context menu
     */
    protected void createContextMenu() {
        // Create menu manager.
        MenuManager menuMgr = new MenuManager();
        // The menu is emptied before each display, so fillContextMenu rebuilds it with the current
        // selection every time it opens.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            /**
             * Fill the menus
             *
             * @param manager the menu manager
             */
            public void menuAboutToShow(IMenuManager manager) {
                fillContextMenu(manager);
            }
        });

        // Create menu.
        Menu menu = menuMgr.createContextMenu(_viewer.getControl());
        _viewer.getControl().setMenu(menu);

        // Register menu for extension.
        getSite().registerContextMenu(menuMgr, _viewer);
    }

    /**
     * The "actions" field is never cleared, so entries persist between menu openings and are
     * replaced only when the same "order" key comes back. Every implementor must declare "order"
     * because TreeMap rejects a null key. Keys sort as strings, so "10" comes before "2".
     */
    private void fillContextMenu(IMenuManager menuMgr) {

        // Get all ITagsTreeViewAction implementors and recreate the menu
        HashMap<ITagsTreeViewAction, IConfigurationElement> implementors = ActionManager
                .getTagsTreeViewActionImplementors();
        Iterator<ITagsTreeViewAction> itActions = implementors.keySet().iterator();
        while (itActions.hasNext()) {
            ITagsTreeViewAction action = itActions.next();
            IConfigurationElement element = implementors.get(action);
            // The cast requires the first element of the stored selection to be a NodeTag. Any
            // other element type throws ClassCastException here.
            action.initialize(_associatedEditor, element.getAttribute("name"),
                    (_currentSelection == null) ? null : (NodeTag) ((IStructuredSelection) _currentSelection)
                            .getFirstElement());
            // we must put the actions in a map sorted by the "order" attribute
            actions.put(element.getAttribute("order"), (IAction) action);
        }

        Iterator<IAction> it = actions.values().iterator();
        while (it.hasNext()) {
            menuMgr.add(it.next());
        }
    }

    /**
     * Set up of the menu in the Views Menu
     */
    private void contributeToActionBars() {
        IActionBars bars = this.getViewSite().getActionBars();
        IMenuManager barMenuMgr = bars.getMenuManager();
        MenuManager manager = new MenuManager(MacroLabels.SKELETON);

        // Get all ISkeletons implementors and add them to the menu
        HashMap<ISkeleton, IConfigurationElement> skelImplementors = ActionManager.getSkeletonImplementors();
        Iterator<ISkeleton> itSkeleton = skelImplementors.keySet().iterator();
        while (itSkeleton.hasNext()) {
            ISkeleton skeleton = itSkeleton.next();
            SkeletonAction action = new SkeletonAction(skeleton);
            IConfigurationElement element = skelImplementors.get(skeleton);
            action.setText(element.getAttribute("name"));
            // we must put the actions in a map sorted by the "order" attribute
            skeletonActions.put(element.getAttribute("order"), action);
            if (element.getAttribute("isDefault") != null) {
                // The comparison is case-sensitive. Only the exact string "true" starts the
                // default skeleton disabled.
                if (element.getAttribute("isDefault").equals("true")) {
                    action.setEnabled(false);
                }
            }
        }

        Iterator<SkeletonAction> itActions = skeletonActions.values().iterator();
        while (itActions.hasNext()) {
            manager.add(itActions.next());
        }

        barMenuMgr.add(manager);
        barMenuMgr.add(new Separator());

        // add synchronization action
        this._textReorderingAction = new TextReorderingAction(_associatedEditor);
        // The action starts disabled. At this point no editor is associated yet, and setControler
        // later sets its editor and its enabled state.
        _textReorderingAction.setEnabled(false);
        barMenuMgr.add(this._textReorderingAction);
    }

    /**
     * Configure menu items regarding the selected model
     */
    private void configureEnabledItems() {
        // This requires a controler. Both callers reach this point only after one has been
        // associated.
        String model = getControler().getSelectedModel();
        // Configure menu items
        Iterator<SkeletonAction> itActions = skeletonActions.values().iterator();
        while (itActions.hasNext()) {
            SkeletonAction action = itActions.next();
            // The skeleton matching the selected model is disabled because it is already applied,
            // and all others are enabled. A null model means the default skeleton, which is the
            // one whose own model is null.
            if (model == null) {
                // default skeleton
                if (action.getSkeleton().getModel() == null) {
                    action.setEnabled(false);
                } else {
                    action.setEnabled(true);
                }
            } else {
                if ((action.getSkeleton().getModel() != null) && (action.getSkeleton().getModel().equals(model))) {
                    action.setEnabled(false);
                } else {
                    action.setEnabled(true);
                }
            }
        }
    }

    /**
     * Disable all menu items
     */
    private void disableAllActions() {
        Iterator<SkeletonAction> itActions = skeletonActions.values().iterator();
        while (itActions.hasNext()) {
            SkeletonAction action = itActions.next();
            action.setEnabled(false);
        }
    }

    /**
     * Close the view
     */
    @Override
    public void dispose() {
        // The view is unhooked from the editor and its link before disposal, so neither one keeps
        // calling into a disposed view.
        if (getAssociatedEditor() != null) {
            getAssociatedEditor().getSelectionProvider().removeSelectionChangedListener(this);
        }
        if ((getControler() != null) && (getControler().getEditorLink() != null)) {
            removeSelectionChangedListener(getControler().getEditorLink());
            ((EditorLink) getControler().getEditorLink()).tagsTreeViewDisposed();
        }
        super.dispose();
    }

    /**
     * Select the node in the editor that matches the current selection of the tree
     *
     * @param event the selection change event
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // The tree viewer and the editor's selection provider both report to this method, and
        // setSelection at 368 makes the viewer fire again. The flag turns those nested calls into
        // no-ops, so selections do not loop between tree and editor.
        if (changingSelection) {
            return;
        }
        changingSelection = true;
        try {
            ISelection selection = event.getSelection();
            NodeTag node = null;
            if (selection instanceof IStructuredSelection) {
                // The reordering action is enabled exactly when the editor link reports the editor
                // as desynchronized (see setControler). While that holds, tree clicks are neither
                // stored nor forwarded, so the editor is not driven from a stale tree.
                if (!getSynchronizedAction().isEnabled()) {
                    _currentSelection = selection;
                    // This is a real user selection inside the outline
                    // All clients of the view are notified of the new selection
                    for (int i = 0; i < _selectionChangeListeners.size(); i++) {
                        ISelectionChangedListener l = _selectionChangeListeners.get(i);
                        l.selectionChanged(new SelectionChangedEvent(this, selection));
                    }
                }
            } else if (selection instanceof TextSelection) {
                ITextSelection sel = (ITextSelection) selection;
                StructuredSelection treeSelection = StructuredSelection.EMPTY;

                // Select the node whose text contains the selected range
                if (!sel.isEmpty() && (_nodeTree != null)) {
                    // Offsets are absolute in the document. For example, offset 10 and length 5
                    // give stop 15, and a text matches only if it begins at or before 10 and ends
                    // strictly after 15. The first match in the list wins, and texts with an end
                    // index of -1 are skipped.
                    int start = sel.getOffset(), stop = start + sel.getLength();
                    ArrayList<NodeText> nodeTexts = _nodeTree.getRootTag().getNodeTexts(true);
                    for (int i = 0; i < nodeTexts.size(); i++) {
                        NodeText nt = nodeTexts.get(i);
                        if (nt.getEndIndex() != -1 && nt.getBeginIndex() <= start && nt.getEndIndex() > stop) {
                            node = nt.getParentNode();
                            // Texts under a node with a "technicTag" property, or under a node
                            // whose name starts with "N", report the parent node instead. This
                            // climbs one level only.
                            if (node.getProperty("technicTag") != null || node.getName().startsWith("N")) {
                                node = node.getParentNode();
                            }
                            break;
                        }
                    }
                    if (node != null) {
                        treeSelection = new StructuredSelection(node);
                        _currentSelection = treeSelection;
                    }
                }
                // When nothing matches, EMPTY clears the tree selection, but _currentSelection
                // keeps the previous node.
                setSelection(treeSelection);

            }
        } catch (Exception e) {
            // The flag is reset before the exception propagates, so a failure does not block all
            // later selection events.
            changingSelection = false;
            if (Trace.traceOn) {
                e.printStackTrace();
            }
            Util.rethrow(e);
        }
        changingSelection = false;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers
     * .ISelectionChangedListener)
     */
    @Override
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        _selectionChangeListeners.add(listener);
    }

    /**
     * Return the id for the context help
     */
    protected String getContextId() {
        // This yields, for example, "com.ibm.pdp.doc.cshelp.macrocode_view".
        return "com.ibm.pdp.doc.cshelp." + CONTEXT_ID_FOR_HELP;
    }

    /**
     * @return the controler
     */
    public IControler getControler() {
        return _controler;
    }

    /**
     * @return the associated editor
     */
    public IEditor getAssociatedEditor() {
        return _associatedEditor;
    }

    /**
     * @return the editor the view last followed, on which the outline's actions work
     */
    public IEditor getLastEditorMonitored() {
        return _associatedEditor;
    }

    /*
     * (non-Javadoc)
     *
     * @see	 org.eclipse.jface.viewers.ISelectionProvider#getSelection()
     */
    @Override
    public ISelection getSelection() {
        return _currentSelection;
    }

    /**
     * @return the selectionChangeListeners
     */
    public List<ISelectionChangedListener> getSelectionChangeListeners() {
        // A copy is returned, so callers cannot change the registered listeners.
        return new ArrayList<ISelectionChangedListener>(_selectionChangeListeners);
    }

    /**
     * @return the synchronized action
     */
    public TextReorderingAction getSynchronizedAction() {
        return _textReorderingAction;
    }

    /**
     * @return the treeViewer
     */
    public TreeViewer getTreeViewer() {
        return _viewer;
    }

    /**
     * set the input at node tree view part creation
     */
    private void setInputAtCreation() {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        if (page != null && page.getActiveEditor() != null && page.getActiveEditor() instanceof MultiPageEditorPart) {
            if (((MultiPageEditorPart) page.getActiveEditor()).getSelectedPage() instanceof IEditor) {
                IEditor editor = (IEditor) ((MultiPageEditorPart) page.getActiveEditor()).getSelectedPage();
                IControler controler = editor.getControler();
                if (controler != null) {
                    setControler(controler, editor, true);
                    update();
                }
            }
        }
    }

    /**
     * Remove a listener of the current selection
     *
     * @param listener the associated listener
     */
    @Override
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        _selectionChangeListeners.remove(listener);
    }

    /**
     * Associate a new controler
     *
     * @param controler     the controler
     * @param editor        the corresponding editor
     * @param isTakingFocus indicates if this editor is taking the focus or losing it
     */
    public void setControler(IControler controler, IEditor editor, boolean isTakingFocus) {
        if (isTakingFocus) {
            // remove old controler objects is any
            if (_controler != null) {
                removeSelectionChangedListener(_controler.getEditorLink());
                // the selection provider of the previous editor may be null
                if (_associatedEditor.getSelectionProvider() != null) {
                    _associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
                }
            }
            _controler = controler;
            _associatedEditor = editor;

            // add listeners to the new controler objects
            addSelectionChangedListener(_controler.getEditorLink());
            editor.getSelectionProvider().addSelectionChangedListener(this);
            _nodeTree = _controler.getNodeTree();
            configureEnabledItems();
            // The reordering action is available only while the new editor is out of sync with its
            // tree.
            _textReorderingAction.setEnabled(getControler().getEditorLink().isEditorDesynchronized());
        } else {
            // Only the editor this view follows can detach it. Other editors losing focus leave
            // the view unchanged.
            if (_associatedEditor == editor) {
                removeSelectionChangedListener(_controler.getEditorLink());
                _associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
                _controler = null;
                _associatedEditor = null;
                _nodeTree = null;
                _textReorderingAction.setEnabled(false);
            }
        }
        // This runs on both branches. After a detach, the action is given a null editor.
        _textReorderingAction.setEditor(_associatedEditor);
        update();
    }

    /**
     * When the view gains the focus, the viewer and the menu items are enabled if its associated editor is the active
     * one and edits a file; otherwise all menu items are disabled
     */
    public void setFocus() {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        boolean isEditorOK = false;
        // The tree and skeleton actions are active only when the active multi-page editor shows
        // this view's editor page on a file input. Otherwise every skeleton action is disabled.
        if (page != null && page.getActiveEditor() != null && page.getActiveEditor() instanceof MultiPageEditorPart
                && ((MultiPageEditorPart) page.getActiveEditor()).getSelectedPage() == _associatedEditor
                && page.getActiveEditor().getEditorInput() instanceof IFileEditorInput) {
            _viewer.getControl().setEnabled(true);
            configureEnabledItems();
            isEditorOK = true;
            TreeItem[] items = _viewer.getTree().getItems();
            // Focus goes to the tree only when it has rows.
            if (items.length > 0) {
                _viewer.getTree().setFocus();
            }
        }
        if (!isEditorOK) {
            disableAllActions();
        }
    }

    /**
     * Sets the context id for help
     *
     * @param composite
     */
    public void setHelp(Composite composite) {
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
    }

    /**
     * Set the nodeTree of the view
     *
     * @param nt the new node tree
     */
    public void setNodeTree(NodeTree nt) {
        this._nodeTree = nt;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void setSelection(ISelection selection) {
        // Calls made before the part control is created are ignored.
        if (this._viewer != null) {
            _viewer.setSelection(selection);
        }
    }

    /**
     * Update the tree view's input with the parsed input syntax tree
     */
    public void update() {
        // update is also called from setControler, which can run before the part control exists or
        // after it is disposed.
        if ((_viewer != null) && !_viewer.getControl().isDisposed()) {
            IContentProvider cp = _viewer.getContentProvider();

            // problem if not setLabelProvider
            if (_controler != null) {
                // Each controler supplies its own label provider through its editor link,
                // replacing the one installed at creation.
                _viewer.setLabelProvider(_controler.getEditorLink().getLabelProvider());
                if (cp instanceof OutlineTreeContentProvider) {
                    ((OutlineTreeContentProvider) cp).setNodeTree(_nodeTree);
                }
            }

            Control control = _viewer.getControl();
            if (control != null && !control.isDisposed()) {
                // Redraw is suspended while the input is replaced and the tree is expanded, then
                // turned back on at 589.
                control.setRedraw(false);

                // A null _nodeTree, as after a detach, is passed through as the input.
                _viewer.setInput(_nodeTree);

                // Expand the first levels when no skeleton is set
                if (getControler() == null || getControler().getSkeleton() == null) {
                    // Level 2 shows the root's direct children.
                    _viewer.expandToLevel(2);
                }
                control.setRedraw(true);
            }
            _viewer.getControl().setEnabled(true);
        }
    }

}
