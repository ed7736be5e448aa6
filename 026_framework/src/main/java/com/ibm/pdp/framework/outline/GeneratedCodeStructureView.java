/*
 * Outline view that shows the text nodes of a generated source as a filterable tree and keeps it
 * in step with one editor. `setControler` attaches the view to a controller's text processor and
 * source mixer and registers it for text changes and editor selections; `update` then reloads the
 * tree. An editor text selection is mapped to its enclosing node, which is revealed and grayed,
 * while tree selections go to the registered listeners, including the controller's editor link.
 * Each text change restarts a 350 ms display timer whose run refreshes the tree and restores the
 * expanded nodes by tag name and position. Context-menu actions validate warnings, restore
 * generated code and expand subtrees.
 */
package com.ibm.pdp.framework.outline;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.draft.api.PdpTextProcessor;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.part.ViewPart;

public class GeneratedCodeStructureView extends ViewPart implements IGeneratedCodeStructureTreeView {

	public static final String ID = GeneratedCodeStructureView.class.getName();

	/**
	 * Shared backgrounds: gray marks the tree item matched from an editor text selection, and
	 * white resets it.
	 */
	private static Color normalBackground = new Color(null, new RGB(255,255,255));
	private static Color grayedBackground = new Color(null, new RGB(240,240,240));

	private TreeViewer viewer;
	/**
	 * Reentrancy guard that is set while `selectionChanged` runs, so a nested call arriving during
	 * the handling returns at once.
	 */
	private boolean changingSelection = false;
	/**
	 * These actions are created in `createContextMenu` and stay null until then, which
	 * `selectionChanged` checks before enabling them.
	 */
	private org.eclipse.jface.action.Action validate = null;
	private org.eclipse.jface.action.Action restoreGeneratedCode = null;
	private org.eclipse.jface.action.Action expandAll = null;

	/**
	 * These are set together by `setControler` and cleared together when it is given null; the
	 * mixer is taken from the text processor's event handler.
	 */
	IControler controler;
	PdpTextProcessor textProcessor;
	SourceCodeMixer sourceCodeMixer;

	/**
	 * Listeners notified, with this view as source, on every tree selection change; adding the
	 * same listener twice keeps both entries.
	 */
	private List selectionChangeListeners = new ArrayList();
	/**
	 * Last structured (tree) selection; editor text selections never change it, and it is null
	 * until the first tree selection.
	 */
	private ISelection currentSelection;
	private IEditor associatedEditor;
	private PdpDelayedRefreshTimer pdpDelayedRefreshTimer = null;

	/**
	 * Item currently painted gray because it matched an editor selection; it is reset to white
	 * before another item is marked or when a tree selection arrives.
	 */
	private TreeItem currentTreeItemSelectedIndirectly;

	/**
	 * Message keys; `getString` prefixes them with the class simple name before the lookup.
	 */
	private static String VALIDATE_ACTION_LABEL = "VALIDATE_ACTION_LABEL";
	private static String RESTORE_ACTION_LABEL = "RESTORE_ACTION_LABEL";
	private static String EXPAND_ALL_LABEL = "EXPAND_ALL_LABEL";
	private static String COLLAPSE_ALL_LABEL = "COLLAPSE_ALL_LABEL";

	public GeneratedCodeStructureView() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangeListeners.add(listener);
	}

	/**
	 * Creates the menu for this view
	 */
	protected void createContextMenu() {
		// Each `insertAfter` places its action directly after the additions marker, so inserting
		// expand, restore, validate in that order shows validate, restore, expand from the top.
		MenuManager contextMenu = new MenuManager();
		contextMenu.add(new Separator("additions"));
		validate = new org.eclipse.jface.action.Action(getString(VALIDATE_ACTION_LABEL)) {
			public void run() {
				validateAction();
			}
		};
		validate.setId("ValidateAction");
		restoreGeneratedCode = new org.eclipse.jface.action.Action(getString(RESTORE_ACTION_LABEL)) {
			public void run() {
				restoreGeneratedCodeAction();
			}
		};
		restoreGeneratedCode.setId("RestoreGeneratedCodeAction");
		// Expands each selected node and all its descendants that have children, while keeping the
		// nodes already expanded elsewhere.
		expandAll = new org.eclipse.jface.action.Action(getString(EXPAND_ALL_LABEL)) {
			@SuppressWarnings("unchecked")
			public void run() {
				IStructuredSelection selection =
					(IStructuredSelection) viewer.getSelection();
				PdpOutlineTreeContentProvider provider =
					(PdpOutlineTreeContentProvider) viewer.getContentProvider();
				ArrayList children = null;
				// Merges the expandable nodes found under every selected node; `children` stays
				// null when none has children, and then nothing changes.
				for (Iterator iterator = selection.iterator(); iterator.hasNext();){
					TextNode element = (TextNode) iterator.next();
					ArrayList objects = getParentObjects(element, provider);
					if (children == null)
						children = objects;
					else if (objects != null) children.addAll(objects);
				}
				if (children != null) {
					// `setExpandedElements` replaces the whole expanded set, so the currently
					// expanded elements are added first, skipping duplicates, or they would
					// collapse.
					Object[] oEles = viewer.getExpandedElements();
					for (int i = 0; i < oEles.length; i++) {
						if (!children.contains(oEles[i]))
							children.add(oEles[i]);
					}
					viewer.setExpandedElements(children.toArray());
					viewer.refresh();
				}
			}
			// Collects the element and its descendants that have children, deepest first, and
			// returns null for a leaf. E.g. A with leaf B and C, where C has leaf D, gives [C, A].
			private ArrayList getParentObjects(Object element, PdpOutlineTreeContentProvider provider) {
				Object[] objects = provider.getChildren(element);
				if (objects.length == 0)
					return null;
				ArrayList list = null;
				for (int i = 0; i < objects.length; i++) {
					ArrayList list2 = getParentObjects((TextNode)objects[i], provider);
					if (list2 != null) {
						if (list == null)
							list = list2;
						else list.addAll(list2);
					}
				}
				if (list == null)
					list = new ArrayList();
				list.add(element);
				return list;
			}
		};
		contextMenu.insertAfter("additions", expandAll);
		contextMenu.insertAfter("additions", restoreGeneratedCode);
		contextMenu.insertAfter("additions", validate);

		// The menu is attached to the tree control and registered with the site so that other
		// contributions can join the additions group.
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(contextMenu, viewer);
	}

	/**
	 * Clears the warnings of the selected nodes.
	 */
	private void validateAction() {
		// Each selected `TextNode` with warnings has them cleared and marks the editor dirty; the
		// tree and the editor annotations are then refreshed to show the change.
		for (Object object : (IStructuredSelection) viewer.getSelection()){
			if (object instanceof TextNode){
				TextNode textNode = (TextNode) object;
				if (textNode.hasWarnings()){
					((TextNode) object).cleanWarnings();
					associatedEditor.setDirty();
				}
			}
		}
		getTreeViewer().refresh();
		controler.getEditorLink().updateAnnotations();
	}

	/**
	 * Restores the generated code of the first selected node.
	 */
	protected void restoreGeneratedCodeAction() {
		ISelection selection = (IStructuredSelection) viewer.getSelection();
		Object firstElement =
			((IStructuredSelection) selection).getFirstElement();
		if (firstElement == null)
			return;
		TextNode node= (TextNode)firstElement;
		IContentProvider provider = getTreeViewer().getContentProvider();
		IPDPTreeContentProviderExtension extension = null;
		// An installed extension is tried first; when its `executeAction` returns true it has
		// handled the restore, and only the tree is refreshed.
		if (provider instanceof PdpOutlineTreeContentProvider)
			extension =
				((PdpOutlineTreeContentProvider) provider).getExtension();
		if (extension != null
			&& extension.executeAction(
				"RestoreGeneratedCodeAction",
				node,
				textProcessor)) {
			getTreeViewer().refresh();
			return;
		}
		// The old selection is reapplied after the restore only for a node at position 0; for any
		// other node the selection is cleared.
		if (node.getPosition() != 0)
			selection = StructuredSelection.EMPTY;
		try {
			textProcessor.restoreGeneratedCode(node);
		} catch (Exception exc) {
			Util.rethrow(exc);
		}
		getTreeViewer().refresh();
		setSelection(selection);
	}

	@Override
	public void createPartControl(Composite parent) {
		PatternFilter fPatternFilter = new PatternFilter();
		// `FilteredTree` adds a pattern text field above the tree; the view works through the
		// viewer taken from it.
		FilteredTree fForm = new FilteredTree(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL, fPatternFilter);
	    viewer = fForm.getViewer();

		// The provider gets the current text processor, which is null unless `setControler` ran
		// earlier; `update` later passes the new one and replaces the view-site input.
		viewer.setContentProvider(new PdpOutlineTreeContentProvider(textProcessor));
		viewer.setLabelProvider(new PdpOutlineLabelProvider());
		viewer.setInput(getViewSite());
		viewer.expandAll();
		// The view listens to its own tree, so clicks arrive in `selectionChanged` as structured
		// selections.
		viewer.addSelectionChangedListener(this);
		createContextMenu();
		// The timer is created last; `textChanged` needs it.
		pdpDelayedRefreshTimer = new PdpDelayedRefreshTimer();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#dispose()
	 */
	public void dispose() {
		// Clearing the timer flag makes a pending display timer run do nothing; the view then
		// detaches from the editor and the text processor.
		if (pdpDelayedRefreshTimer != null)
			pdpDelayedRefreshTimer.inactivate();
		if (associatedEditor != null)
			associatedEditor.
				getSelectionProvider().
					removeSelectionChangedListener(this);
		if (textProcessor != null)
			textProcessor.
				removeTextChangeListener(this);
		if (controler != null && controler.
				getEditorLink().
					editors().
						hasNext())
			((ControlerFactory) ControlerFactory.getInstance()).
				setDisplayGeneratedCodeStructureView(false);
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getControler()
	 */
	public IControler getControler() {
		return controler;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getGsvExtension()
	 */
	public IPDPTreeContentProviderExtension getGsvExtension(){
		IPDPTreeContentProviderExtension extension = null;
		IContentProvider provider = getTreeViewer().getContentProvider();
		if (provider instanceof PdpOutlineTreeContentProvider)
			extension =
				((PdpOutlineTreeContentProvider) provider).getExtension();
		return extension;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getSelection()
	 */
	public ISelection getSelection() {
		// This is the last tree selection, not the editor's text selection.
		return currentSelection;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getTreeViewer()
	 */
	public TreeViewer getTreeViewer() {
		return viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		if (changingSelection)
			return;
		changingSelection = true;
		try {
			ISelection selection = event.getSelection();
			TextNode node = null;
			if (selection instanceof ITextSelection) {
				ITextSelection textSelection = (ITextSelection) selection;
				// The editor's offset range is mapped to its enclosing node, and a range reaching
				// the end of the text is skipped. E.g. length 100, offset 95 and length 5 give
				// selEnd 100, not below 100, so no node is found.
				int selStart = ((ITextSelection) selection).getOffset();
				int selEnd = selStart + textSelection.getLength();
				int maxIdx = sourceCodeMixer.text().length();
				if (selStart < maxIdx && selEnd < maxIdx) {
					node = sourceCodeMixer.includingNode(selStart, selEnd);
					if (node != null) {
						// A hidden node is replaced by its parent, and the provider may then
						// substitute the node it shows for that range.
						if (node.isHidden())
							node = (TextNode) node.getParent();
						node =
							((PdpOutlineTreeContentProvider) viewer.getContentProvider()).getNodeFor(node, selStart, selEnd);
					}
				}

				if (node == null) {
					changingSelection = false;
					return;
				}
				// The matching item is revealed and grayed but not selected, so the tree selection
				// and the forwarded listeners stay untouched; `reveal` expands the parents so that
				// `testFindItem` can find the widget.
				viewer.reveal(node);
				Widget widget = viewer.testFindItem(node);
				if (widget instanceof TreeItem) {
					if (currentTreeItemSelectedIndirectly != null
						&& !currentTreeItemSelectedIndirectly.isDisposed())
					currentTreeItemSelectedIndirectly.setBackground(
							normalBackground);

					currentTreeItemSelectedIndirectly = (TreeItem) widget;
					currentTreeItemSelectedIndirectly.setBackground(
							grayedBackground);
				}
			} else if (selection instanceof IStructuredSelection) {

				// Tree selection: the gray marker is cleared, the selection is stored, and every
				// listener gets a new event with this view as source.
				if (currentTreeItemSelectedIndirectly != null
					&& !currentTreeItemSelectedIndirectly.isDisposed())
					currentTreeItemSelectedIndirectly.setBackground(
						normalBackground);

				currentSelection = selection;
				IStructuredSelection structuredSelection = (IStructuredSelection) selection;
				if (!structuredSelection.isEmpty()) {
					// Only the first selected element decides the action states below.
					Object o = structuredSelection.iterator().next();
					node = (TextNode) o;

				}

				for (int i = 0; i < selectionChangeListeners.size(); i++) {
					((ISelectionChangedListener) selectionChangeListeners.get(
						i)).selectionChanged(
						new SelectionChangedEvent(this, currentSelection));
				}

			}
			// Validate and restore are enabled by default only for nodes that are not generated
			// code; an installed extension receives that default and may override each one.
			if (validate != null && node != null && restoreGeneratedCode != null) {
			boolean validateState = !node.isGeneratedCode();
			boolean setGeneratedCodeState = !node.isGeneratedCode();
			IContentProvider provider = getTreeViewer().getContentProvider();
			if (provider instanceof PdpOutlineTreeContentProvider) {
				PdpOutlineTreeContentProvider outlineProvider=
					(PdpOutlineTreeContentProvider) provider;
				if (outlineProvider.getExtension() != null) {
					validateState = outlineProvider.getExtension().
						isActionEnableForNode(validate,
							node,
							validateState);
					setGeneratedCodeState = outlineProvider.getExtension().
						isActionEnableForNode(restoreGeneratedCode,
							node,
							setGeneratedCodeState);
				}
			}
			validate.setEnabled(validateState);
			restoreGeneratedCode.setEnabled(setGeneratedCodeState);
			}
		} catch (Exception exception) {
			// On failure the guard is released, the stack trace is printed when tracing is on, and
			// the exception goes to `Util.rethrow`.
			changingSelection = false;
			if (Trace.traceOn)
				exception.printStackTrace();
			Util.rethrow(exception);
		} finally {
			changingSelection = false;
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#setControler(com.ibm.pdp.framework.interfaces.IControler, com.ibm.pdp.framework.interfaces.IEditor)
	 */
	public void setControler(IControler controler, IEditor associatedEditor) {
		// Passing the same controller again does nothing. Otherwise the old controller's listeners
		// are removed, using the old `associatedEditor` before it is overwritten, and the new
		// processor, mixer and editor are stored and listened to.
		if (controler != null) {
			if (this.controler == controler)
				return;
			if (this.controler != null) {
				this.controler.getTextProcessor().removeTextChangeListener(this);
				this.removeSelectionChangedListener(this.controler.getEditorLink());
				this.associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
			}
			this.controler = controler;
			this.associatedEditor = associatedEditor;
			this.textProcessor = (PdpTextProcessor) this.controler.getTextProcessor();
			this.sourceCodeMixer = textProcessor.getTextEventHandler().getSourceCodeMixer();
			this.textProcessor.addTextChangeListener(this);
			this.addSelectionChangedListener(this.controler.getEditorLink());
			associatedEditor.getSelectionProvider().addSelectionChangedListener(this);
		} else {
			// A null controller detaches the view: everything is unregistered and the fields are
			// cleared. When the view is already detached, nothing runs, not even `update`.
			if (this.controler == null) {
				return;
			}
			this.controler.getTextProcessor().removeTextChangeListener(this);
			this.removeSelectionChangedListener(this.controler.getEditorLink());
			this.associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
			this.controler = null;
			this.textProcessor = null;
			this.sourceCodeMixer = null;
			this.associatedEditor = null;
			this.changingSelection = false;
		}

		// The tree is reloaded for the new state, with a null text processor after a detach.
		update();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	public void setSelection(ISelection selection) {
		// This call is ignored before `createPartControl` builds the viewer; the viewer's change
		// event then returns through `selectionChanged`.
		if (viewer != null)
			viewer.setSelection(selection);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getSelectionChangedListeners()
	 */
	public List getSelectionChangedListeners() {
		// A copy is returned, so callers cannot change the registered list.
		return new ArrayList(selectionChangeListeners);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#getAssociatedEditor()
	 */
	public IEditor getAssociatedEditor() {
		return associatedEditor;
	}

	/**
	 * Traitement de l'evenement de changements de texte
	 * 
	 * @param event
	 */
	public void textChanged(ITextChangeEvent event) {
		// The last event is stored and a run is scheduled for 350 ms later; SWT `timerExec` with
		// the same runnable reschedules it, so a burst of changes refreshes once.
		pdpDelayedRefreshTimer.setEvent(event);
		pdpDelayedRefreshTimer.activate(350);
	}

	/**
	 * Reloads the tree from the current text processor.
	 */
	public void update() {
		
		// The provider gets the current processor, then the input is swapped with redraw off so
		// that the rebuild and the expansion to level 4 paint once.
		if (viewer != null) {
			IContentProvider provider= viewer.getContentProvider();
			if (provider instanceof PdpOutlineTreeContentProvider) {
				((PdpOutlineTreeContentProvider)provider).
					setTextProcessor(this.textProcessor);
			}
			Control control = viewer.getControl();
			if (control != null && !control.isDisposed()){
				control.setRedraw(false);
				viewer.setInput(textProcessor);
				viewer.expandToLevel(4);
				control.setRedraw(true);
			}
			// This step is skipped when detached, since the mixer is then null.
			if (sourceCodeMixer != null) {
				GeneratedInfo generatedInfo = sourceCodeMixer.getGeneratedInfo();
			    GeneratedTag generatedTag = generatedInfo.getRootTag();
			    TextNode rootNode = sourceCodeMixer.getNodeAtPosition(generatedTag, 0, false);
			    // reveal the node at offset 0
			    viewer.reveal(rootNode);
			}
		}
		return;
	}

	/**
	 * Returns the plugin message for the given key, prefixed with this class name.
	 */
	private String getString(String code) {
		// Example: `VALIDATE_ACTION_LABEL` is looked up as
		// `GeneratedCodeStructureView.VALIDATE_ACTION_LABEL`.
		final String PREFIX = GeneratedCodeStructureView.class.getSimpleName() + ".";
		return PdpPlugin.getString(PREFIX+code);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#setGsvExtension(com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension)
	 */
	public void setGsvExtension(IPDPTreeContentProviderExtension extension){
		// This needs the viewer, so it is called after `createPartControl`; it takes effect only
		// with a `PdpOutlineTreeContentProvider`, and `getGsvExtension` returns null otherwise.
		IContentProvider provider= getTreeViewer().getContentProvider();
		if (provider instanceof PdpOutlineTreeContentProvider)
			((PdpOutlineTreeContentProvider)provider).setExtension(extension);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionChangedListener(
		ISelectionChangedListener listener) {
		selectionChangeListeners.remove(listener);
	}

	/**
	 * Refreshes the tree once after a delay following text changes.
	 */
	class PdpDelayedRefreshTimer implements Runnable {

		/**
		 * Marks a pending refresh; `run` and `inactivate` clear it, so a timer firing after
		 * `inactivate` does nothing.
		 */
		private boolean isActivated = false;
		/**
		 * Latest text change; its offset chooses the node scrolled into view after the refresh.
		 */
		private ITextChangeEvent event;

		public PdpDelayedRefreshTimer(){
			super();
		}

		/**
		 * used for deferred refreshing after typing stops
		 * @param delay
		 * @return whether the timer was already activated
		 */
		boolean activate(int delay)
		{
			boolean wasActivated = isActivated;

			isActivated = true;

			try
			{
				// This must run on the UI thread, since `Display.getCurrent()` is null elsewhere.
				Display.getCurrent().timerExec(delay, this);
			}
			catch (Exception e)
			{
				Util.rethrow(e);
			}

			return wasActivated;
		}

		boolean inactivate()
		{
			boolean wasActivated = isActivated;

			isActivated = false;

			return wasActivated;
		}

		/**
		 * refresh Tree
		 */
		public void refresh(){
			// An extension is told about the text change before the viewer reloads.
			if (getGsvExtension() == null) {
				viewer.refresh();
			} else {
				getGsvExtension().textchanged();
				viewer.refresh();
			}

		}

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// The refresh happens only while the timer is activated and the view is still attached
			// to a mixer and an editor.
			if (isActivated)
			{
				isActivated = false;
				if (sourceCodeMixer == null || associatedEditor == null)
					return;
				// build node position info map so expanded state can be matched and restored
				Object[] expandedNodes = viewer.getExpandedElements();

				// Each expanded node is saved as its position and tag name; `NodePosition.getNode`
				// looks it up again in the mixer after the refresh.
				NodePosition[] expandedNodePositions = new NodePosition[expandedNodes.length];

				for (int i = 0; i < expandedNodes.length; i++)
				{
					TextNode gNode = (TextNode) expandedNodes[i];

					expandedNodePositions[i] = new NodePosition(gNode.getPosition(), gNode.getTag().getName());
				}

				// Context History
				int idx = event.idx();
				// The node enclosing the change offset is found before the refresh and scrolled
				// into view afterwards if the tree still has an item for it.
				TextNode historyNode = sourceCodeMixer.includingNode(idx, idx);

				refresh();

				// Restaure les node Expandées
				for (int i = 0; i < expandedNodePositions.length; i++)
				{
					TextNode gNode = expandedNodePositions[i].getNode(sourceCodeMixer);

					if (gNode != null) viewer.setExpandedState(gNode, true);
				}

				Widget widget = viewer.testFindItem(historyNode);
				Object objet = null;
				if (widget instanceof TreeItem) {
					TreeItem item = (TreeItem) widget;
					viewer.getTree().showItem(item);
				}

				// Selection
				ISelection newSelection =
					associatedEditor.getSelectionProvider().getSelection();
				// A selection covering more than 90% of the text becomes an empty selection at
				// offset 0. E.g. 950 selected out of 1000 characters exceeds 900, so the caret
				// moves to the start.
				if (newSelection instanceof ITextSelection
					&& ((ITextSelection) newSelection).getLength() > controler.
						getTextProcessor().
							getText().
								length() * 0.9) {
					newSelection = new TextSelection(0, 0);

					associatedEditor.
						getSelectionProvider().
							setSelection(newSelection);
				}
			}

		}

		public ITextChangeEvent getEvent() {
			return event;
		}

		public void setEvent(ITextChangeEvent event) {
			this.event = event;
		}
	}

	/**
	 * Position of a node inside a generated tag, used to find the node again after a refresh.
	 */
	protected static class NodePosition
	{
		/**
		 * Position of the node inside its tag, as returned by `TextNode.getPosition`.
		 */
		private int position;
		private String tagName;

		public NodePosition(int position, String tagName)
		{
			super();
			this.position = position;
			this.tagName = tagName;
		}

		/**
		 * Returns null when the mixer, its generated info or the named tag is missing, so the
		 * caller skips saved nodes that no longer resolve.
		 */
		public TextNode getNode(SourceCodeMixer sourceCodeMixer)
		{
			TextNode node = null;

			if (sourceCodeMixer == null) return null;

			GeneratedInfo generatedInfo = sourceCodeMixer.getGeneratedInfo();

			if (generatedInfo == null) return null;

			GeneratedTag generatedTag = generatedInfo.getTag(tagName);

			if (generatedTag == null) return null;

			node = sourceCodeMixer.getNodeAtPosition(generatedTag, position, false);

			return node;
		}
	}
}
