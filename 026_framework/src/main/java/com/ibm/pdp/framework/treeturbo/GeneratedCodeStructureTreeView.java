/*
 * Eclipse view that shows the structure of generated code as a filtered tree and links it both
 * ways with an editor. A text selection in the monitored editor finds the enclosing node, reveals
 * it and grays its item, and arms a 200 ms timer that refreshes the tree if the edit tree changed.
 * A selection in the tree is forwarded to registered listeners and enables or disables the
 * validate and restore actions. The controller must be set before createPartControl, which builds
 * the viewer and the timer that editor selections rely on.
 */
package com.ibm.pdp.framework.treeturbo;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.tree.TextNodeEditState;
import com.ibm.pdp.framework.Controler;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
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

public class GeneratedCodeStructureTreeView extends ViewPart implements IGeneratedCodeStructureTreeView {

	public static final String ID = "com.ibm.pdp.views.GeneratedCodeStructureTreeView";
	/**
	 * Shared colors used to mark, and then unmark, the tree item that contains the editor's text
	 * selection.
	 */
	private static Color normalBackground = new Color(null, new RGB(255,255,255));	 
	private static Color grayedBackground = new Color(null, new RGB(240,240,240));

	private TreeViewer viewer;
	/**
	 * Set while a selection event is handled, so selection events raised during that handling are
	 * ignored.
	 */
	private boolean changingSelection = false;

	private Action validate = null;
	private Action restoreGeneratedCode = null;
	private Action expandAll = null;
	
	IControler controler;
	ITextProcessor textProcessor;

	private List selectionChangeListeners = new ArrayList(); // listeners on tree
															// selection modification
	private ISelection currentSelection;
	private IEditor lastEditorMonitored;  // used to find back the textSelection and modify it to show the relation between the text and the structure.
	private PdpDelayedRefreshTimer pdpDelayedRefreshTimer = null;
	/**
	 * The item grayed because it holds the editor selection; its background is reset when the next
	 * editor or tree selection arrives.
	 */
	private TreeItem currentTreeItemSelectedIndirectly; 
	
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangeListeners.add(listener);
	}
	
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangeListeners.remove(listener);
	}
	
	public ISelection getSelection() {
		return currentSelection;
	}
	
	public void dispose() {
		// Stops any pending refresh and detaches this view from the editor selection and text
		// changes; when the controller still has editors, it records that the view is no longer
		// displayed.
		if (pdpDelayedRefreshTimer != null) {
			pdpDelayedRefreshTimer.inactivate();
		}
		if (lastEditorMonitored != null) {
			lastEditorMonitored.getSelectionProvider().removeSelectionChangedListener(this);
		}
		if (textProcessor != null) {
			textProcessor.removeTextChangeListener(this);
		}
		if (controler != null) {
			Iterator it = controler.getEditorLink().editors();
			if (it.hasNext()) {
				ControlerFactory.getInstance().setDisplayGeneratedCodeStructureView(false);
			}
		}
		super.dispose();
	}

	/**
	 * Called when the selection changes in the tree or in the monitored editor
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Nested events are dropped; the flag is cleared on both the normal and the failing path.
		if (changingSelection) {
			return;
		}
		changingSelection = true;
		try {
			ISelection selection = event.getSelection();
			ITextNode textNode = null;
			if (selection instanceof ITextSelection) {
				// the user selects a text and wants
				// to know its structure
				// A background color highlights the generateCodeStructureView when a text is highlited in the editor
				ITextSelection textSelection = (ITextSelection) selection;
				// The selection is stored for the timer's refresh, which runs only while the timer
				// is activated.
				pdpDelayedRefreshTimer.setTextSelection(textSelection);
				pdpDelayedRefreshTimer.activate(200);									
				int begin = textSelection.getOffset();
				// For offset 10 and length 5, the edit tree is asked for the node including
				// offsets 10 to 15.
				int end = begin + textSelection.getLength();
				GeneratedCodeStructureTreeContentProvider cp = (GeneratedCodeStructureTreeContentProvider) viewer.getContentProvider();
				IEditTree editTree = cp.getEditTree();
				textNode = editTree.includingNode(begin, end);
				viewer.reveal(textNode);
				// Only a TreeItem is grayed, and the previous item gets its normal background back
				// unless it has already been disposed.
				Widget w = viewer.testFindItem(textNode);
				if ((w instanceof TreeItem)) {
					if (currentTreeItemSelectedIndirectly != null && ! currentTreeItemSelectedIndirectly.isDisposed()) {
						currentTreeItemSelectedIndirectly.setBackground(normalBackground);
					}
					currentTreeItemSelectedIndirectly = (TreeItem) w;
					currentTreeItemSelectedIndirectly.setBackground(grayedBackground);
				}							
				
			} else
			if (selection instanceof IStructuredSelection) {
				// the user selects a structure item in the GCS tree and wants
				// to know the linked text
				if (currentTreeItemSelectedIndirectly != null && ! currentTreeItemSelectedIndirectly.isDisposed()) {
					currentTreeItemSelectedIndirectly.setBackground(normalBackground);
				}
				// Only tree selections become this view's own selection; editor selections leave
				// currentSelection as it was.
				currentSelection = selection;
				IStructuredSelection sel1 = (IStructuredSelection) selection;
				if (!sel1.isEmpty()) {
					// The tree is single-selection, so the first element is the one that sets the
					// action state below.
					textNode = (ITextNode) sel1.iterator().next();
				}
				for (int i = 0; i < selectionChangeListeners.size(); i++) {
					ISelectionChangedListener listener = (ISelectionChangedListener) selectionChangeListeners.get(i);
					// Each registered listener gets a new event with this view as its source.
					listener.selectionChanged(new SelectionChangedEvent(this, currentSelection));
				}
			}
			
			// Enable or disable Validate action
			if (validate != null  && 
				textNode != null) {
				
				if (restoreGeneratedCode != null) {
					// Any state other than Unchanged counts as modified here, so a Reformated node
					// enables both actions even though the label provider draws it as generated.
					boolean isModificationDetected = (textNode.getEditState() != TextNodeEditState.Unchanged); 
					validate.setEnabled(isModificationDetected);
					restoreGeneratedCode.setEnabled(isModificationDetected);
				}
			}
		} catch (Exception e) {
			// Cleared before rethrowing; otherwise every later selection event would be ignored.
			changingSelection = false;
			if (Trace.traceOn) {
				e.printStackTrace();
			}
			Util.rethrow(e);
		}
		changingSelection = false;
	}

	protected void createContextMenu() {
		// Create menu manager.
		MenuManager menuMgr = new MenuManager();
		 
		// Create menu.
		menuMgr.add(new Separator("additions"));

		// Kept in fields so that selectionChanged can enable or disable the action.
		validate = new Action("Validate (<=> clean warnings)") {
			public void run() {
				validateAction();
			}
		};	
		validate.setId("ValidatAction");

		restoreGeneratedCode = new Action("Restore generated code") {
			public void run() {
				restoreGeneratedCodeAction();
			}
		};	
		restoreGeneratedCode.setId("RestoreGeneratedCodeAction");
		
		expandAll = new Action("Expand all") {
			public void run() {
				IStructuredSelection sel = (IStructuredSelection) viewer.getSelection();				
				GeneratedCodeStructureTreeContentProvider cp = (GeneratedCodeStructureTreeContentProvider) viewer.getContentProvider();
				ArrayList parents = null;
				// For each selected node, collects the node and its descendants that have
				// children.
				for (java.util.Iterator it=sel.iterator(); it.hasNext(); ) {
					ITextNode node = (ITextNode) it.next();
					ArrayList parents2 = getParentObjects(node, cp);
					// parents stays null when no selected node has children, and then the
					// expansion is left as it is.
					if (parents == null) {
						parents = parents2;
					} else {
						parents.addAll(parents2);
					}
				}
				if (parents != null) {
					// Elements that are already expanded are appended when missing, so the current
					// expansion is kept.
					Object[] memParents = viewer.getExpandedElements();
					for (int i=0; i<memParents.length; i++) {
						if (! parents.contains(memParents[i])) {
							parents.add(memParents[i]);
						}
					}
					viewer.setExpandedElements(parents.toArray());
					viewer.refresh();
				}
			}

			/*
			 * Returns the given node and all of its descendants that have children,
			 * or null if the node has no children.
			 */
			private ArrayList getParentObjects(Object object, GeneratedCodeStructureTreeContentProvider cp) {
				Object[] children = cp.getChildren(object);
				if (children.length == 0) {
					return null;
				}
				// For a node A with a leaf child B and a child C that has child D, B gives null, C
				// gives [C], and A is appended last, giving [C, A].
				ArrayList list = null;
				for (int i=0; i<children.length; i++) {
					ArrayList list2 = getParentObjects((ITextNode)children[i], cp);
					if (list2 != null) {
						if (list == null) {
							list = list2;
						} else {
							list.addAll(list2);
						}
					}
				}
				if (list == null) {
					list = new ArrayList();
				}
				list.add(object);
				return list;
			}
		};
		
		// Each insertAfter places its action directly after the group marker, so the menu shows
		// these in reverse order: validate, restore, expand all.
		menuMgr.insertAfter("additions", expandAll);

		menuMgr.insertAfter("additions", restoreGeneratedCode);

		menuMgr.insertAfter("additions", validate);
		 
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		 
		// Register menu for extension.
		getSite().registerContextMenu(menuMgr, viewer);		
	}	
		
	private void validateAction() {
		IStructuredSelection sel = (IStructuredSelection) viewer.getSelection();
		
		for (java.util.Iterator it=sel.iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof ITextNode) {
				ITextNode node = (ITextNode) obj;	
			}
		}
		getTreeViewer().refresh();
		controler.getEditorLink().updateAnnotations();
	}
	
	/**
	 * Restore the generated code associated to the selection
	 */
	protected void restoreGeneratedCodeAction() {
		IStructuredSelection sel = (IStructuredSelection) viewer
				.getSelection();
		// Only the first selected node is restored; with nothing selected the action does nothing.
		ITextNode selectedTextNode = (ITextNode) sel.getFirstElement();
		if (selectedTextNode == null) {
			return;
		}
		getTreeViewer().getContentProvider();

		// For an Inserted node the selection is cleared instead of being reselected after the
		// refresh.
		if (selectedTextNode.getEditState() == TextNodeEditState.Inserted) {
			sel = StructuredSelection.EMPTY;
		}

		try {
			// Restores the node's text range from beginIndex to endIndex; failures go out through
			// Util.rethrow.
			textProcessor.restoreGeneratedCode(selectedTextNode.beginIndex(),
					selectedTextNode.endIndex());
		} catch (Exception e) {
			Util.rethrow(e);
		}

		getTreeViewer().refresh();

		setSelection(sel);
	}

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {	
		PatternFilter filter = new PatternFilter();
	    // The viewer comes from a FilteredTree, so a pattern filter box sits above the
	    // single-selection tree.
	    viewer = new FilteredTree(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE, filter).getViewer();
		// Needs controler to be set already, since both providers are built from its text
		// processor.
		viewer.setContentProvider(new GeneratedCodeStructureTreeContentProvider(controler.getTextProcessor().getEditTree()));
		viewer.setLabelProvider(new GeneratedCodeStrructureViewLabelProvider(controler.getTextProcessor()));
		// The content provider ignores the input value and always returns the edit tree's roots.
		viewer.setInput(getViewSite());
		viewer.expandAll();
		// The view listens to its own tree, so tree selections reach selectionChanged as
		// IStructuredSelection.
		viewer.addSelectionChangedListener(this);
		
		createContextMenu();
		// selectionChanged uses this timer once editor text selections start arriving.
		pdpDelayedRefreshTimer = new  PdpDelayedRefreshTimer();
	}

	public IControler getControler() {
		return this.controler;
	}
	
	public TreeViewer getTreeViewer() {
		return viewer;
	}
	
	public void setFocus() {
	}

	public void setSelection(ISelection selection) {
		if (viewer != null) {
			viewer.setSelection(selection);
		}
	}

	public void textChanged(ITextChangeEvent e) {
	}

	public void update() {	
		if (viewer != null) {
		    // Points the content provider at the current edit tree, then resets the input with
		    // redraw off and expands four levels.
		    GeneratedCodeStructureTreeContentProvider cp = (GeneratedCodeStructureTreeContentProvider) viewer.getContentProvider();
			((GeneratedCodeStructureTreeContentProvider)cp).setEditTree(textProcessor.getEditTree());

			Control control = viewer.getControl();
			if (control != null &&
				!control.isDisposed()) {
				control.setRedraw(false);
				viewer.setInput(textProcessor.getEditTree());
				viewer.expandToLevel(4);
				control.setRedraw(true);
			}
			// getElements also records the modification count, so the timer sees the tree as
			// current after this update.
			Object[] roots = cp.getElements(textProcessor.getEditTree());							
			// An empty edit tree leaves nothing to reveal.
			if (roots.length != 0) {
				viewer.reveal(roots[0]);
			}
		}
	}

	public void setControler(Controler controler) {
		this.controler = controler;
		if (this.controler != null) {
			// The text processor always follows the controller, and update then rebuilds the tree
			// from it.
			textProcessor = this.controler.getTextProcessor();
		} else {
			textProcessor = null;
		}
		update();
	}

	public List getSelectionChangeListeners() {
		// Returns a copy, so callers cannot change the registered list.
		return new ArrayList(selectionChangeListeners);
	}

	public IEditor getLastEditorMonitored() {
		return lastEditorMonitored;
	}

	public void setLastEditorMonitored(IEditor lastEditorMonitored) {
		this.lastEditorMonitored = lastEditorMonitored;
	}


	/**
	 * Refresh the tree when enough time passes without end of editing. 
	 *
	 */
	class PdpDelayedRefreshTimer implements Runnable {
		/**
		 * Cleared by run and inactivate; a timer that fires while it is false does nothing, which
		 * is how dispose cancels a pending refresh.
		 */
		private boolean isActivated = false;
		private ITextSelection textSelection;
		
		public PdpDelayedRefreshTimer() {
		}
		
		/**
		 * Activate or reactivate the time for a new refresh.
		 * @param delay The delay between the last user action and the refresh action.
		 *              The unit is the millisecond.
		 * @return      previous activated state
		 */
		boolean activate(int delay) {
			boolean previous = isActivated;
			isActivated = true;
			// Display.getCurrent is used, so this must be called on the UI thread.
			Display.getCurrent().timerExec(delay, this);
			return previous;
		}

		/**
		 * Inactivate the timer.
		 * @return previous activated state
		 */
		boolean inactivate() {
			boolean previous = isActivated;
			isActivated = false;
			return previous;
		}
		
		/**
		 * Refresh the tree
		 */
		public void refresh() {
			viewer.refresh();
		}
		/**
		 * Refreshes the tree when the delay has expired, if the edit tree has been modified.
		 */
		public void
		run() {
			if (isActivated) {				
				// Cleared first, so a later firing without a new activate does no work.
				isActivated = false;
				GeneratedCodeStructureTreeContentProvider cp = (GeneratedCodeStructureTreeContentProvider) viewer.getContentProvider();
				// Refreshes only when the edit tree's count has grown past the one recorded when
				// the roots were last read.
				if (cp.isRefreshNecessary()) {
					/*
					 * The node including the text selection is searched before the refresh,
					 * then shown in the refreshed tree, whose expanded elements are kept.
					 */
					 
					// Remember previous GCSview expanded elements 
					Object[] previouslyExpandedElements = viewer.getExpandedElements();
					
					// Uses the last editor selection stored by selectionChanged; the node is
					// looked up before the refresh.
					int begin = getTextSelection().getOffset();
					int end = begin + getTextSelection().getLength();
					ITextNode correspondingNodeToTextSelection = cp.getEditTree().includingNode(begin, end);
					refresh();
					
					// The expansion saved before the refresh is applied again, then the node for
					// the selection is scrolled into view if it has an item.
					viewer.setExpandedElements(previouslyExpandedElements);
					Widget w = viewer.testFindItem(correspondingNodeToTextSelection);
					if ((w instanceof TreeItem)) {
						TreeItem item = (TreeItem) w;						
						viewer.getTree().showItem(item);
					}

					// Set the selection in the editor
					ISelection selection = lastEditorMonitored.getSelectionProvider().getSelection();
					if (selection instanceof ITextSelection) {
						// To avoid the selection of the whole text (having as side effect the selection of the class)
						// we shall select only the beggining of the text. 
						ITextSelection src = (ITextSelection) selection;
						// A selection longer than 90% of the text is replaced by an empty
						// selection at offset 0; for a 1000-character text, 950 characters are
						// reset while 900 are kept.
						if (src.getLength() > controler.getTextProcessor().getText().length()*.9) { 
							TextSelection sel = new TextSelection(0, 0);
							lastEditorMonitored.getSelectionProvider().setSelection(sel);													
						}
					}
				}
			}
		}

		public ITextSelection getTextSelection() {
			return textSelection;
		}

		public void setTextSelection(ITextSelection textSelection) {
			this.textSelection = textSelection;
		}
	}

}
