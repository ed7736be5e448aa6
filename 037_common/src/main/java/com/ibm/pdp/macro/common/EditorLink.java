/*
 * Links one controler's editors to the Tags Tree View in both directions. As a document listener
 * it passes each change to the focused editor's updateNodeTree and then refreshes the view from
 * the controler's node tree. update goes the other way: it writes the tree's text into the
 * document with listening turned off, so that write is not parsed again. Selecting tags in the
 * view selects the matching text range in the view's associated editor. It also owns the undo and
 * redo stacks, and updateStacks clears the redo history on every new action.
 */
package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.interfaces.IEditorLink;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * EditorLink fetch / dispatch editor events to their interested parties.
 */
public class EditorLink implements IEditorLink, IDocumentListener {
	private Controler _controler;
	/**
	 * Every editor that shares this controler; only the first one added gets this link registered
	 * as document listener.
	 */
	private List<IEditor> _editors;
	/**
	 * The editor that last took focus; while it is null, documentChanged does nothing.
	 */
	private IEditor _editor;
	private TagsTreeView _structureView;
	private ILabelProvider _labelProvider;
	/**
	 * Turned off by update during its own document write, so the change coming from the tree is
	 * not fed back into the tree.
	 */
	private boolean _listensToDocumentEvent = true;
	private boolean _isEditorDesynchronized = false;
	private NodeTree nodeTree;
	/** The tree states the macro editor's undo and redo go back to, and what it is doing. */
	private Stack<UndoElement> _undoStack = new Stack<UndoElement>();
	/**
	 * Emptied by updateStacks whenever a new undo element is pushed.
	 */
	private Stack<UndoElement> _redoStack = new Stack<UndoElement>();
	private boolean _undoAction;
	private boolean _redoAction;
	private boolean _lastActionIsUndo;
	private boolean _currentUpdateInTree;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public EditorLink(Controler aControler) {
		_controler = aControler;
		_editors = new ArrayList<IEditor>();
	}
   	
	@Override
	public void documentAboutToBeChanged(DocumentEvent arg0) {
	}

	@Override
	public void documentChanged(DocumentEvent event) {
		if (!_listensToDocumentEvent) {
			return;
		}
		if (_editor != null) {
			_editor.updateNodeTree(event);
			// The view's tree control may already be disposed while the view reference is still
			// held, so it is checked before the view is refreshed.
			if (_structureView != null && !_structureView.getTreeViewer().getControl().isDisposed()) {
				_structureView.setNodeTree(getControler().getNodeTree());
				_structureView.update();
			}
		}
	}
	
	@Override
	public IControler getControler() {
		return _controler;
	}

	@Override
	public ILabelProvider getLabelProvider() {
		return _labelProvider;
	}

	@Override
	public NodeTree getNewNodeTree() {
		return nodeTree;
	}

	/**
	 * @return current Tags Tree View
	 */
	@Override
	public TagsTreeView getStructuredView() {
		return _structureView;
	}

	@Override
	public boolean isEditorDesynchronized() {
		return _isEditorDesynchronized;
	}

	@Override
	public void addEditor(IEditor editor) {
		if (_editors.size() == 0) {
			// The listener is added only when the list goes from empty to one editor, so it is
			// registered once however many editors are added.
			editor.getDocument().addDocumentListener(this);
		}
		_editors.add(editor);
		tryToOpenTagsTreeView();
	}

	@Override
	public void removeEditor(IEditor editor) {
	  try{
		_editors.remove(editor);
		// The listener comes off only when the last editor leaves, matching the single
		// registration in addEditor.
		if (_editors.size() == 0) {
			editor.getDocument().removeDocumentListener(this);
			if (_structureView != null)
				_structureView.setControler(_controler,editor,false);
		}
	  }catch(Exception e) { ControlerFactory.getInstance().dispose(_controler); Util.rethrow(e); }
	  // Once no editor remains, the controler is dropped from the factory; a failure during
	  // removal also drops it before the exception is rethrown.
	  if (_editors.size() == 0)	ControlerFactory.getInstance().dispose(_controler);
	}

	/**
	 * The opened Tags Tree View, if any, is linked to the editor taking focus
	 */
	@Override
	public void editorIsTakingFocus(IEditor editor) {
		_editor = editor;
		findTagsTreeView();
		if (_structureView == null) {
			return;
		}
		// The view is rebound only when it serves another controler and another editor; otherwise
		// it is just refreshed.
		if (_structureView.getControler() != _controler && editor != _structureView.getAssociatedEditor()) {
			_structureView.setControler(_controler, editor, true);
		}
		_structureView.update();
	}
	
	/**
	 * @return always 0
	 */
	@Override
	public int numberOfIEditorOpened() {
		return 0;
	}
	
	/**
	 * Find the first opened Tags Tree View among all views
	 */	
	private void findTagsTreeView() {
		// Takes the first open view with this id, and keeps the previous value when none is found
		// or it is not a TagsTreeView.
		IViewPart viewPart = MacroTool.findView("com.ibm.pdp.macro.common.views.TagsTreeView");
		if (viewPart instanceof TagsTreeView) {
			_structureView = (TagsTreeView)viewPart;
		}
	}
	
	/**
	 * Tries to open a new Tags Tree View
	 */
	private void tryToOpenTagsTreeView() {
		findTagsTreeView();
		if (_structureView != null) {
			return;
		}
		IWorkbenchPage page = null;
		// A window without an active page leaves the link with no view instead of opening one.
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page == null) {
			_structureView = null;
			return;
		}
		try {
			// VIEW_VISIBLE shows the view without giving it focus, so the editor keeps focus.
			IViewPart viewPart = page.showView("com.ibm.pdp.macro.common.views.TagsTreeView", null, IWorkbenchPage.VIEW_VISIBLE);
			if (viewPart != null && viewPart instanceof ViewPart) {
				_structureView = (TagsTreeView)viewPart;
			} else {
				MacroTool.error(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						"Pattern Driven Programming", "Problem : "+"Tags Tree View could not be opened" );
			}
		} catch (Exception e) { Util.rethrow(e); }
	}

	
	/**
	 * If a node tag is selected then the corresponding text node of the associated
	 * editor is also selected, thus displayed
	 * @param event
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection sel = (IStructuredSelection) event.getSelection();
		NodeTag firstNodeTag = null;
		NodeTag node = null;
		if (!sel.isEmpty()) {
			// The loop walks the whole selection only to remember its first and last tags; the
			// range runs from the first's opening text to the last's closing text.
			for (Iterator it = sel.iterator(); it.hasNext();) {
				node = (NodeTag) it.next();
				if (firstNodeTag == null)
					firstNodeTag = node;
			}
			NodeTag lastNodeTag = node;
			NodeText nodeT;
			int start = 0;
			int stop = 0;
			// A first tag with no text node leaves start at 0.
			nodeT = firstNodeTag.getFirstNodeText();
			if (nodeT!= null)start = nodeT.getBeginIndex();						
			ArrayList<NodeText> nodesT = lastNodeTag.getAllNodeTexts();
			// If the last tag has no text nodes, nodeT still holds the first tag's text node, so
			// the range ends where that node ends.
			if (nodesT.size()>0 )nodeT = nodesT.get(nodesT.size()-1);
			if (nodeT!= null) {
				stop = nodeT.getEndIndex();
				if (event.getSource() instanceof TagsTreeView) {
					// Synchronisation of Selection of Taglist with the associated
					// Editor
					TagsTreeView ttv = (TagsTreeView)event.getSource();
					IEditor editor = ttv.getAssociatedEditor();
					// TextSelection takes an offset and a length: start 10 and stop 25 select 15
					// characters.
					editor.getSelectionProvider().setSelection(new TextSelection(start, stop-start));
					return;
				}
			}
		}
	}

	@Override
	public void setLabelProvider(ILabelProvider labelProvider) {
		_labelProvider = labelProvider;
	}

	@Override
	public void setNewNodeTree(NodeTree nodeTree) {
		this.nodeTree = nodeTree;
	}

	@Override
	public void setEditorDesynchronized(boolean isDesynchronized) {
		_isEditorDesynchronized = isDesynchronized;
		if (_structureView != null) {
			// The view's synchronize action is enabled exactly while the editor is desynchronized.
			_structureView.getSynchronizedAction().setEnabled(isDesynchronized);
		}
	}

	/**
	 * Sets whether document events are listened to
	 * @param b boolean
	 */
	@Override
	public void setEnableListener(boolean b) {
		_listensToDocumentEvent = b;
	}
	
	/**
	 * This method is invoked when Tags Tree View is disposed, thus it should
	 * not be linked with the last created Tags Tree View
	 */
	public void tagsTreeViewDisposed() {
		_structureView = null;
	}

	@Override
	public Stack<UndoElement> getUndoStack() {
		return _undoStack;
	}

	@Override
	public Stack<UndoElement> getRedoStack() {
		return _redoStack;
	}

	@Override
	public void setUndoAction(boolean undoAction) {
		_undoAction = undoAction;
	}

	@Override
	public void setRedoAction(boolean redoAction) {
		_redoAction = redoAction;
	}

	@Override
	public void setLastActionIsUndo(boolean lastActionIsUndo) {
		_lastActionIsUndo = lastActionIsUndo;
	}

	@Override
	public boolean isCurrentUpdateInTree() {
		return _currentUpdateInTree;
	}

	@Override
	public void setCurrentUpdateInTree(boolean currentUpdateInTree) {
		_currentUpdateInTree = currentUpdateInTree;
	}

	@Override
	public void update() {
		// The tree already holds the change: the document takes its text without being parsed again.
		setEnableListener(false);
		try {
			// The finally block turns listening back on even if setting the document text throws.
			_editor.getDocument().set(_controler.getNodeTree().getAllText().toString());
		} finally {
			setEnableListener(true);
		}
		// Runs after the document has received the tree's text.
		_controler.getNodeTree().verifyIndices();
		if (_structureView != null) {
			_structureView.setNodeTree(_controler.getNodeTree());
			_structureView.update();
		}
	}

	@Override
	public void updateStacks(UndoElement undoElement) {
		// A new action pushes its state and clears redo, so states undone earlier can no longer be
		// redone.
		_undoStack.push(undoElement);
		_redoStack.clear();
	}
}
