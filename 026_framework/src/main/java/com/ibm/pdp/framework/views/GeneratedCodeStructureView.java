/*
 * Shows the text processor's node tree for the monitored editor in a filterable tree view, and
 * keeps the editor's text selection and the tree's selection in step. setControler pulls the text
 * processor, its event handler and the source code mixer, then update loads them into the viewer.
 * Text selections coming from the editor are mapped to a tree node, which is shaded gray. Tree
 * selections are re-sent to this view's own listeners. Text changes are batched through a 200 ms
 * display timer that refreshes the tree and restores the expanded nodes by tag name and position.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.engine.draft.api.PdpTextProcessor;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.framework.Controler;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension;
import com.ibm.pdp.framework.outline.PdpOutlineLabelProvider;
import com.ibm.pdp.framework.outline.PdpOutlineTreeContentProvider;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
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

/**
 * A generated code structure view
 *
 */
public class GeneratedCodeStructureView extends ViewPart
		implements ISelectionChangedListener, ITextChangeListener, ISelectionProvider {
	
	public static final String ID = "com.ibm.pdp.framework.views.GeneratedCodeStructureView";
		
	/**
	 * Colours shared by every instance: the gray one marks the tree item matching the editor's
	 * text selection, and the white one removes that mark again.
	 */
	private static Color normalBackground 		= new Color(null, new RGB(0xff, 0xff, 0xff)); 
	private static Color grayedBackground 		= new Color(null, new RGB(0xf0, 0xf0, 0xf0)); 
		
	private TreeViewer viewer;
	/**
	 * Set while selectionChanged runs, so that selection events raised by its own reveal or
	 * listener notifications return at once instead of recursing.
	 */
	private boolean changingSelection = false;
	private Action validate 			= null;
	private Action restoreGeneratedCode = null;
	private Action expandAll 			= null;
	
	IControler controler;
	PdpTextProcessor textProcessor;
	TextEventHandler textEventHandler;
	SourceCodeMixer sourceCodeMixer;
	
	/**
	 * Listeners registered on this view; they receive tree selections only, re-sent with this view
	 * as the event source.
	 */
	private List <ISelectionChangedListener> selectionChangeListeners = new ArrayList<ISelectionChangedListener>();
	/**
	 * Holds the last structured selection taken from the tree; editor text selections never change
	 * it.
	 */
	private ISelection currentSelection;
	private IEditor lastEditorMonitored;
	private PdpDelayedRefreshTimer pdpDelayedRefreshTimer = null;
	/**
	 * The tree item currently shaded gray because it contains the editor's text selection; it is
	 * reset to white before another item is shaded or when the tree itself is selected.
	 */
	private TreeItem currentTreeItemSelectedIndirectly;
    
	/**
	 * Adds a listener for selection changes in this selection provider.
	 * 
	 * @param listener a selection changed listener
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {	
		selectionChangeListeners.add(listener);
	}
	
	/**
	 * Removes the listener from the list of selection change listeners.
	 * 
	 * @param listener a selection changed listener
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangeListeners.remove(listener);
	}

	/**
	 * Returns the currently selected object in this selection provider.
	 * 
	 * @return the currently selected object in the provider
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
	 */
	public ISelection getSelection() {
		return currentSelection;
	}

	/**
	 * Detaches from the editor's selection provider and the text processor, and stops any pending
	 * delayed refresh. The factory's display flag is cleared only when the controller's editor
	 * link still reports at least one editor.
	 */
	public void dispose() {
		if ( lastEditorMonitored != null ) {
			lastEditorMonitored.getSelectionProvider().removeSelectionChangedListener(this);
		}
		if ( textProcessor != null ) {
			textProcessor.removeTextChangeListener(this);
		}
		if ( pdpDelayedRefreshTimer != null ) {
			pdpDelayedRefreshTimer.inactivate();
		}
		if ( controler != null ) {
			if ( controler.getEditorLink().editors().hasNext() ) {
				ControlerFactory.getInstance().setDisplayGeneratedCodeStructureView(false);	
			}
		}
	    super.dispose();
	}
	
	/**
	 * Manage the selection changed event
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Re-entry guard; the finally block always clears the flag, including on the early return
		// below.
		if ( changingSelection ) return;
		changingSelection = true;
		TextNode selectedNode = null;
		try {
			ISelection selection = event.getSelection();
			if ( selection instanceof ITextSelection ) {
				ITextSelection textSelection = (ITextSelection) selection;
				IStructuredSelection structuredSelection = StructuredSelection.EMPTY;				
				int start = textSelection.getOffset();
				int end = start + textSelection.getLength();
				// Both ends must lie strictly inside the mixer text: with text length 100, offset
				// 95 and length 5 give end 100, which is rejected, so no node is found and the
				// method returns.
				if (start < sourceCodeMixer.text().length() && end < sourceCodeMixer.text().length()) {		    		
					selectedNode = sourceCodeMixer.includingNode(start, end);
					if (selectedNode != null) {
						// To not work with hidden text nodes
						if (selectedNode.isHidden()) {
							selectedNode = selectedNode.getParent();
						}
						// The content provider narrows the including node to the node it actually
						// displays for this range, which may be null.
						selectedNode = ((PdpOutlineTreeContentProvider) viewer.getContentProvider()).getNodeFor(selectedNode, start, end);
						if (selectedNode != null) {
							structuredSelection = new StructuredSelection(selectedNode);		    				
						}
					}
				}
				if (selectedNode == null) {
					return;
				}
				// Revealing first expands the ancestors so that testFindItem can find a live tree
				// item for the node.
				viewer.reveal(selectedNode);
				Widget treeItem = viewer.testFindItem(selectedNode);
				if (treeItem instanceof TreeItem) {
					// The previous item may have been disposed by a refresh, so its background is
					// reset only while it still exists.
					if (currentTreeItemSelectedIndirectly != null && ! currentTreeItemSelectedIndirectly.isDisposed()) {
						currentTreeItemSelectedIndirectly.setBackground(normalBackground);
					}
					currentTreeItemSelectedIndirectly = (TreeItem) treeItem;
					currentTreeItemSelectedIndirectly.setBackground(grayedBackground); 
				}
			}
			else
		        if ( selection instanceof IStructuredSelection ) {
		        	if (currentTreeItemSelectedIndirectly != null && ! currentTreeItemSelectedIndirectly.isDisposed()) {
						currentTreeItemSelectedIndirectly.setBackground(normalBackground);
					}
		        	// Only tree selections are stored and forwarded; the first element, if any, is
		        	// used solely to enable or disable the actions.
		        	currentSelection = selection;
		        	IStructuredSelection ss = (IStructuredSelection) selection;
		        	if ( ! ss.isEmpty() ) {
		    			selectedNode = (TextNode) ss.iterator().next();
		    		}
		            // Each listener gets its own event whose source is this view rather than the
		            // tree viewer.
		            for(int i=0;i<selectionChangeListeners.size();i++){
		                (selectionChangeListeners.get(i)).selectionChanged(new SelectionChangedEvent(this,
		                        currentSelection));
		            }
		        }
			// To enable / disable actions relative to the selected nodes
			if (validate != null && selectedNode != null && restoreGeneratedCode != null) {
				// Both actions start enabled only for nodes that are not generated code; the
				// content provider's extension, when present, may override each decision
				// separately.
				boolean enableOnGeneratedCode = ! selectedNode.isGeneratedCode();
				boolean isEnable = enableOnGeneratedCode;
				boolean isRestoreEnable = enableOnGeneratedCode;
				IContentProvider contentProvider = getTreeViewer().getContentProvider();
				if (contentProvider instanceof PdpOutlineTreeContentProvider) {
					PdpOutlineTreeContentProvider pdpOutlineTreeContentProvider = (PdpOutlineTreeContentProvider) contentProvider;
					if (pdpOutlineTreeContentProvider.getExtension() != null) {
						isEnable = pdpOutlineTreeContentProvider.getExtension().isActionEnableForNode(validate, selectedNode, isEnable);
						isRestoreEnable = pdpOutlineTreeContentProvider.getExtension().isActionEnableForNode(restoreGeneratedCode, selectedNode, isRestoreEnable);
					}
				}
				validate.setEnabled(isEnable);
				restoreGeneratedCode.setEnabled(isRestoreEnable);
			}
		}
	    catch (Exception e) {
	    	// On failure the guard is cleared and the exception is rethrown through Util.rethrow;
	    	// finally clears it a second time.
	    	changingSelection = false;
	    	if (Trace.traceOn) e.printStackTrace();
	    	Util.rethrow(e);
		}
	    finally {
	    	changingSelection = false;
	    }
	}
   
	/**
	 * Creates the context menu with the associated actions
	 */
	protected void createContextMenu() {
		// Each insertAfter puts its item directly after the "additions" separator, so inserting
		// expand, restore, validate in that order displays validate, restore, expand all.
		MenuManager menuManager = new MenuManager();
		menuManager.add(new Separator("additions"));
		
		//Action defined for validating generated code with warnings
		validate = new Action("Validate (<=> clean warnings)") { 
			public void run() { 
				validateAction();
			} 
		}; 
		validate.setId("ValidatAction"); 
		//Action defined for restore generated code
		restoreGeneratedCode = new Action("Restore generated code") { //$NON-NLS-1$
			public void run() {
				restoreGeneratedCodeAction();
			}
		};
		restoreGeneratedCode.setId("RestoreGeneratedCodeAction");//$NON-NLS-1$
		//Action defined for expand tree
		expandAll = new Action("Expand all") { //$NON-NLS-1$ 
			public void run() { 
				// Expands every node that has children under the selected nodes, and keeps all
				// nodes that were already expanded.
				IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
				PdpOutlineTreeContentProvider treeContentProvider = (PdpOutlineTreeContentProvider)viewer.getContentProvider();
				ArrayList listOfParentToExpand = null;
				for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
					TextNode textNode = (TextNode) iterator.next();
					ArrayList listOfParentNodesToExpand = getParentObjects (textNode, treeContentProvider);
					if (listOfParentToExpand == null) {
						listOfParentToExpand = listOfParentNodesToExpand;
					}
					else {
						listOfParentToExpand.addAll(listOfParentNodesToExpand);
					}
				}
				if (listOfParentToExpand != null) {
					Object[] expandedElements = viewer.getExpandedElements();
					for (int i = 0; i < expandedElements.length; i ++) {
						// Adds the currently expanded elements that are not already listed, so
						// existing expansions survive setExpandedElements.
						if (! listOfParentToExpand.contains(expandedElements[i])) {
							listOfParentToExpand.add(expandedElements[i]);	
						}
					}
					viewer.setExpandedElements((Object[])listOfParentToExpand.toArray());
					viewer.refresh();
				}
			}
			// Returns null for a leaf; otherwise returns every descendant that has children,
			// deepest first, followed by treeNode itself. Example: A with children B (a leaf) and
			// C (whose only child D is a leaf) gives D null, B null, C [C], then A [C, A].
			private ArrayList getParentObjects (Object treeNode, PdpOutlineTreeContentProvider treeContentProvider) {
				Object[] children = treeContentProvider.getChildren(treeNode);
				if (children.length == 0) {
					return null;
				}
				ArrayList listOfParentNodesToExpand = null;
				for (int i = 0; i < children.length; i ++) {
					ArrayList listOfParentNodesToExpandTheChild = getParentObjects ((TextNode) children[i], treeContentProvider);
					if (listOfParentNodesToExpandTheChild != null) {
						if (listOfParentNodesToExpand == null) {
							listOfParentNodesToExpand = listOfParentNodesToExpandTheChild;
						}
						else {
							listOfParentNodesToExpand.addAll(listOfParentNodesToExpandTheChild);
						}
					}
				}
				if (listOfParentNodesToExpand == null) { 
					listOfParentNodesToExpand = new ArrayList<Object> ();
				}
				listOfParentNodesToExpand.add(treeNode);
				return listOfParentNodesToExpand;
			}
		};
		menuManager.insertAfter("additions", expandAll);
		menuManager.insertAfter("additions", restoreGeneratedCode);
		menuManager.insertAfter("additions", validate);
		Menu menu = menuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu with the site lets other contributions be added at the "additions"
		// group.
		getSite().registerContextMenu(menuManager, viewer);
	}
	
	/**
	 * To clean the warnings of the selected object
	 */
	private void validateAction() {
		// Only TextNode elements that have warnings are cleaned, and each one marks the editor
		// dirty; the tree and the editor annotations are refreshed afterwards, whether or not
		// anything changed.
		IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
		for (Object textNode : selection) {
			if(textNode instanceof TextNode) {
				TextNode node = (TextNode)textNode;
				if (node.hasWarnings()) {
					node.cleanWarnings();
					lastEditorMonitored.setDirty();
				}
			}
		}
		getTreeViewer().refresh();
		controler.getEditorLink().updateAnnotations();
	}
	
	
	/**
	 * Restores the first selected node. The content provider's extension gets the first chance to
	 * handle it under the action's label; if it does, only a refresh follows.
	 */
	protected void restoreGeneratedCodeAction() {
		IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
		TextNode textNode =  (TextNode)selection.getFirstElement();
		if (textNode == null) {
			return;
		}
		IContentProvider contentProvider = getTreeViewer().getContentProvider();
		IPDPTreeContentProviderExtension extension = null;
		if (contentProvider instanceof PdpOutlineTreeContentProvider) {
			extension = ((PdpOutlineTreeContentProvider) contentProvider).getExtension();
		}
		if ((extension!= null) && extension.executeAction("Restore generated code", textNode, textProcessor)) {
			getTreeViewer().refresh();
			return;
		}
		IStructuredSelection sel = selection;
		// The original selection is reapplied after the restore only for a node at position 0; any
		// other node leaves the tree with an empty selection.
		if (textNode.getPosition() != 0) {
			sel = StructuredSelection.EMPTY;
		}
		try {
			// Any exception from the restore is rethrown through Util.rethrow, so the refresh and
			// the reselection are skipped.
			textProcessor.restoreGeneratedCode(textNode);
		} catch (Exception e) {
			Util.rethrow(e);
		}
		getTreeViewer().refresh();	
		setSelection(sel);
	}
	
	/**
	 * Allows to create the generated code structure view as a tree
	 */
	public void createPartControl(Composite parent) {
		PatternFilter patternFilter = new PatternFilter();
		// SWT.SINGLE limits the tree to one selected node; the pattern filter hides nodes whose
		// labels do not match the filter text.
		FilteredTree tree = new FilteredTree(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL, patternFilter ); 
		viewer = tree.getViewer();
		// The text processor is null until setControler has run; update later sets it on the
		// content provider and replaces the input.
		viewer.setContentProvider(new PdpOutlineTreeContentProvider(textProcessor));	
		viewer.setLabelProvider(new PdpOutlineLabelProvider());	
		viewer.setInput(getViewSite());
		viewer.expandAll();
		viewer.addSelectionChangedListener(this);
		createContextMenu();
		// The refresh timer exists only after this method has run, and textChanged depends on it.
		pdpDelayedRefreshTimer = new PdpDelayedRefreshTimer ();
	}

	public IControler getControler() {
		return controler;
	}
	
	/**
	 * Returns null when the viewer's content provider is not a PdpOutlineTreeContentProvider or
	 * has no extension.
	 */
	public IPDPTreeContentProviderExtension getGsvExtension () {
		IPDPTreeContentProviderExtension gsvExtension = null;
		IContentProvider contentProvider = getTreeViewer().getContentProvider();
		if (contentProvider instanceof PdpOutlineTreeContentProvider) {
			gsvExtension = ((PdpOutlineTreeContentProvider) contentProvider).getExtension();
		}
		return gsvExtension;
	}
	
	public TreeViewer getTreeViewer() {
		return viewer;
	}

	public void setFocus() {
	}

	/**
	 * Ignored before the control is created; otherwise the viewer fires a selection event that
	 * selectionChanged forwards to the listeners.
	 */
	public void setSelection (ISelection selection) {
		if(viewer != null){ 
			viewer.setSelection(selection);
		}
	}
	
	/**
	 * Each text change replaces the stored event and schedules the timer 200 ms ahead; the refresh
	 * uses only the event stored at the time it runs.
	 */
	public void textChanged(ITextChangeEvent event) {
		pdpDelayedRefreshTimer.setEvent (event);
		pdpDelayedRefreshTimer.activate (200);
	}
	
	/**
	 * Re-binds the content provider to the current text processor, reloads the input with redraw
	 * suspended, expands four levels, and scrolls to the first node under the root tag. It does
	 * nothing before the viewer exists.
	 */
	public void update() {
		if(viewer != null) {
			IContentProvider contentProvider = viewer.getContentProvider();
			if (contentProvider instanceof PdpOutlineTreeContentProvider) {
				((PdpOutlineTreeContentProvider) contentProvider).setTextProcessor(textProcessor);
			}
			Control control = viewer.getControl();
			if (control!= null && ! control.isDisposed()) {
				// Redraw is suspended while the input is reset and the tree expanded
				control.setRedraw(false);
				viewer.setInput(textProcessor);
				int levels = 4;
				viewer.expandToLevel(levels);
				control.setRedraw(true);
			}
			if (sourceCodeMixer != null) {
				GeneratedTag rootTag = sourceCodeMixer.getGeneratedInfo().getRootTag();
				TextNode node = sourceCodeMixer.getNodeAtPosition(rootTag, 0, false);
				viewer.reveal(node);
			}
		}
	}

	/**
	 * A null controller clears the processor, the event handler and the mixer; update runs in both
	 * cases.
	 */
	public void setControler(Controler controler) {
		this.controler = controler;
		if ( this.controler != null ) {
			textProcessor = (PdpTextProcessor) this.controler.getTextProcessor();
			textEventHandler = textProcessor.getTextEventHandler();
			sourceCodeMixer = textEventHandler.getSourceCodeMixer();
		}
		else {
			textProcessor = null;
			textEventHandler = null;
			sourceCodeMixer = null;
		}
		update();
	}
	
	public List <ISelectionChangedListener> getSelectionChangeListeners () {
		// Returns a copy, so callers cannot change the registered listeners through it.
		return new ArrayList<ISelectionChangedListener> (selectionChangeListeners);
	}
	
	public IEditor getLastEditorMonitored () {
		return lastEditorMonitored;
	}
	
	public void setGsvExtension (IPDPTreeContentProviderExtension extension) {
		IContentProvider contentProvider = getTreeViewer().getContentProvider();
		if (contentProvider instanceof PdpOutlineTreeContentProvider) {
			((PdpOutlineTreeContentProvider) contentProvider).setExtension(extension);
		}
	}
	
	public void setLastEditorMonitored (IEditor lastEditorMonitored) {
		this.lastEditorMonitored = lastEditorMonitored;
	}
	
	/**
	 * Identifies a node by its tag name and position so it can be found again in the mixer after a
	 * refresh. It resolves to null when the mixer, its generated info or the tag is missing.
	 */
	protected static class NodePosition {
		
		private int position;
		private String tagName;
		
		public NodePosition (int position, String tagName) {
			this.position = position;
			this.tagName = tagName;
		}
		
		public TextNode getNode (SourceCodeMixer mixer) {
			if (mixer == null) return null; 
			GeneratedInfo rootInfo = mixer.getGeneratedInfo();
			if (rootInfo == null) return null;
			//Search the tag info for the current node
			GeneratedTag childTag = rootInfo.getTag(this.tagName);
			if (childTag == null) return null;
			//Get the position to check where to put the node
			return mixer.getNodeAtPosition(childTag, this.position, false);
		}
	}
	
	/**
	 * Runnable scheduled on the SWT display timer; isActivated lets a scheduled run be cancelled
	 * without unscheduling it.
	 */
	class PdpDelayedRefreshTimer implements Runnable {
		
		private boolean isActivated = false;
		private ITextChangeEvent event;

		public PdpDelayedRefreshTimer() {
			super();
		}

		/**
		 * Must be called on the UI thread: elsewhere Display.getCurrent() is null, and the
		 * resulting exception is rethrown. Returns the previous activation flag.
		 */
		boolean activate(int delay) {
			boolean ancien = isActivated;
			isActivated = true;
			try {
				Display.getCurrent().timerExec(delay, this);
			}
			catch (Exception e) {
				Util.rethrow (e);
			}
			return ancien;
		}

		/**
		 * A run that is already scheduled then returns without doing anything; dispose relies on
		 * this.
		 */
		boolean inactivate() {
			boolean ancien = isActivated;
			isActivated = false;
			return ancien;
		}
		
		/**
		 * When an extension is present, it is told about the text change before the viewer
		 * refreshes.
		 */
		public void refresh () {
			if (getGsvExtension() == null) {
				viewer.refresh();
			}
			else {
				getGsvExtension().textchanged(); //Inform extension that text has changed in editor but GSV hasn't been refreshed yet
				viewer.refresh();
			}
		}

		public void run() {
			// Skips the run after inactivate, and clears the flag so that one activation produces
			// at most one refresh.
			if (!isActivated) return;
			isActivated = false;
			// Store expand state
			Object[] nodes = viewer.getExpandedElements();
			NodePosition [] expandNodes = new NodePosition [nodes.length]; 
			for (int i = 0; i < nodes.length; i ++) {
				TextNode node = (TextNode) nodes [i];
				expandNodes [i] = new NodePosition (node.getPosition(), node.getTag().getName());
			}
			// The node containing the change offset is found before the refresh, and its tree item
			// is scrolled into view afterwards if it can still be found.
			int idx = event.idx();
			TextNode idxTextNode = sourceCodeMixer.includingNode(idx, idx);
			refresh ();
			// Restore expand state
			for (int i = 0; i < expandNodes.length; i ++) {
				TextNode node = expandNodes [i].getNode(sourceCodeMixer);
				if (node != null) {
					viewer.setExpandedState(node, true);
				}
			}
			Widget treeItem = viewer.testFindItem(idxTextNode);
			if (treeItem instanceof TreeItem) {
				TreeItem item = (TreeItem) treeItem;
				viewer.getTree().showItem(item);
			}
			// Moving selection at the origin of the source code
			ISelection selProvider = lastEditorMonitored.getSelectionProvider().getSelection();
			if (selProvider instanceof ITextSelection) {
				ITextSelection textSel = (ITextSelection) selProvider;
				// With a text of 1000 characters, a selection longer than 900 characters (for
				// example 950) is collapsed to an empty selection at offset 0.
				if (textSel.getLength() > controler.getTextProcessor().getText().length() * 0.9) { //Only a big selection
					ITextSelection selection = new TextSelection (0, 0);
					lastEditorMonitored.getSelectionProvider().setSelection(selection);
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

}
