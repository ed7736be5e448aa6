package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.interfaces.IEditorLink;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
 * <p align="left">
 * The IEditorLink implementation: links the skeleton editors to the Tags Tree View
 * and listens to the edited document.
 * </p>
 * 
 */
public class EditorLink implements IEditorLink, IDocumentListener {
		
	public static final String copyright = "Licensed Materials - Property of Sample Software\n"
	+ "5725-H03\n" 
	+ "(C) Copyright Sample Software 2012, 2015.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";

	/** The controler */
	private Controler _controler;

	/** List of editors */
	private List<IEditor> _editors;

	/** The structured view */
	private TagsTreeView _structureView;
	
	/** The label provider */
	private ILabelProvider _labelProvider;
	
	/** Listens to document event */
	private boolean _listensToDocumentEvent = true;
	
	/** Indicates that source editor and designer have lost synchronization*/
	private boolean _isEditorDesynchronized = false;
	
	/**
	 * Constructs the editor link 
	 * @param aControler The Controler 
	 */
	public EditorLink(Controler aControler) {
		_controler = aControler;
		_editors = new ArrayList<IEditor>();
	}

	/**
	 * @see org.eclipse.jface.text.IDocumentListener#documentAboutToBeChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentAboutToBeChanged(DocumentEvent event) {
		// We do nothing ...
	}

	/**
	 * @see org.eclipse.jface.text.IDocumentListener#documentChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentChanged(DocumentEvent event) {
		// Starts true; while false, document edits leave the node tree and the view untouched.
		if (!_listensToDocumentEvent) {
			return;
		}
		// Needs _structureView to be set already, which happens in editorIsTakingFocus. The tree
		// is updated through the editor associated with the view.
		IEditor editor = _structureView.getAssociatedEditor();
		editor.updateNodeTree(event);		
		// A view whose tree control is disposed is not refreshed, though the node tree above has
		// still been updated.
		if (!_structureView.getTreeViewer().getControl().isDisposed()) {
			_structureView.setNodeTree(getControler().getNodeTree());
			_structureView.update();
		}
	}
	
	/**
	 * Gets the Controler.
	 * @return Controler.
	 */
	@Override
	public IControler getControler() {
		return _controler;
	}

	/**
	 * Gets the label provider
	 * @return ILabelProvider.
	 */
	@Override
	public ILabelProvider getLabelProvider() {
		return _labelProvider;
	}
	
	/**
	 * Gets the structure view.
	 * @return TagTreeView.
	 */
	@Override
	public TagsTreeView getStructuredView () {
		return _structureView;
	}

	/**
	 * Indicates if this editor has lost synchronization with 'designer' program.
	 * @return true if the editor has lost synchronization
	 *
	 */
	@Override
	public boolean isEditorDesynchronized() {
		return _isEditorDesynchronized;
	}

	/**
	 * Adds the specified editor.
	 * @param editor
	 */
	@Override
	public void addEditor(IEditor editor) {
		// The listener is registered once, on the first editor's document, so each edit is
		// reported once.
		if (_editors.size() == 0) {
			editor.getDocument().addDocumentListener(this);
		}
		_editors.add(editor);
	}

	/**
	 * Removes the specified editor.
	 * @param editor
	 *
	 */
	@Override
	public void removeEditor(IEditor editor) {
		try {
			_editors.remove(editor);
			if (_editors.size() == 0) {
				// The listener comes off the document of the editor being removed, which is the
				// last one left.
				editor.getDocument().removeDocumentListener(this);
				if (_structureView != null) {
					_structureView.setControler(_controler, editor, false);
				}
			}
		} catch (Exception e) {
			// On failure the controler is still dropped from the factory before the exception is
			// passed on.
			ControlerFactory.getInstance().dispose(_controler);
			Util.rethrow(e);
		}
		if (_editors.size() == 0) {
			// With no editor left the controler is disposed, so reopening the resource starts from
			// a new one.
			ControlerFactory.getInstance().dispose(_controler);
		}
	}

	/**
	 * Manages the event when the specified editor is taking focus.
	 * @param editor
	 *
	 */
	@Override
	public void editorIsTakingFocus(IEditor editor) {
		// Finds the view or opens it; leaves _structureView null when there is no active page.
		findTagsTreeView();
		if (_structureView == null) {
			return;
		}
		// The view is rebound only when it shows another controler and the focused editor is not
		// already its associated one. The update runs in every case.
		if ((_structureView.getControler() != _controler) && (editor != _structureView.getAssociatedEditor())) {
			_structureView.setControler(_controler, editor, true);
		}
		_structureView.update();
	}

	/**
	 * Gets the number of IEditor opened for this model; always 0 here.
	 * @return 0
	 *
	 */
	@Override
	public int numberOfIEditorOpened() {
		// Always 0, whatever the number of editors in the list.
		return 0;
	}

	/**
	 * Finds the TagTreeView or opens it if it is not opened.
	 */
	private void findTagsTreeView() {
		IViewPart viewPart = MacroTool.findView("com.ibm.pdp.macro.common.views.TagsTreeView");

		if (viewPart instanceof TagsTreeView) {
			_structureView = (TagsTreeView) viewPart;
		} else {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page == null) {
				_structureView = null;
				return;
			}
			try {
				// Opens the view visible without giving it focus.
				viewPart = page.showView("com.ibm.pdp.macro.common.views.TagsTreeView", null, IWorkbenchPage.VIEW_VISIBLE);
			} catch (Exception e) {
				Util.rethrow(e);
			}
			if ((viewPart != null) && (viewPart instanceof ViewPart)) {
				_structureView = (TagsTreeView) viewPart;
			} else {
				// The view cannot be opened: an error dialog is shown and _structureView keeps its
				// previous value.
				MacroTool.error(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						"Pattern Driven Programming",
						"Problem : Tags Tree View could not be opened");
			}
		}
	}

	/**
	 * Notify EditorLink if selection has changed in TagsTreeView
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Get the selected node in tree
		IStructuredSelection sel;
		sel = (IStructuredSelection) event.getSelection();
        NodeTag firstNodeTag = null;
        NodeTag node = null;
        // if selection not empty
        if (sel.isEmpty() == false) {
		Iterator it = sel.iterator();
        while(it.hasNext()) {
        	// Every selected element is cast to NodeTag. The loop keeps the first one and leaves
        	// node on the last one.
        	node = (NodeTag)it.next();
        	// get first nodeTag;
        	if (firstNodeTag == null) {
        		firstNodeTag = node;
        	} 
        }
        // get last node tag;
		NodeTag lastNodeTag = node;
		
		int start = 0;
		int stop = 0;
		// The range runs from the first tag's first text to the last tag's last text. For example,
		// begin 10 and end 42 select 32 characters from offset 10.
		NodeText nodeT = firstNodeTag.getFirstNodeText();
		if (nodeT != null) {
			start = nodeT.getBeginIndex();
		}
		ArrayList<NodeText> nodesT = lastNodeTag.getAllNodeTexts();
		// If the last tag has no texts, nodeT stays the first tag's first text and stop becomes
		// its end.
		if (nodesT.size() > 0) {
			nodeT = (NodeText)nodesT.get(nodesT.size() - 1);
		}
		if (nodeT != null) {
			stop = nodeT.getEndIndex();
			// The selection is set only when the event comes from a TagsTreeView, and then in that
			// view's associated editor.
			if (event.getSource() instanceof TagsTreeView) {
				TagsTreeView ttv = (TagsTreeView) event.getSource();
				IEditor editor = (IEditor)ttv.getAssociatedEditor(); 

			editor.getSelectionProvider().setSelection(
					new TextSelection(start, stop - start));
			}
		}
	    }// if for empty selection
	}

	/**
	 * Sets the label provider.
	 * @param labelProvider
	 *
	 */
	@Override
	public void setLabelProvider(ILabelProvider labelProvider) {
		_labelProvider = labelProvider;
	}
	
	/**
	 * Sets the 'designer'/source editor synchronized
	 * @param isDesynchronized: true if the editor has lost synchronization
	 */
	@Override
	public void setEditorDesynchronized(boolean isDesynchronized) {
		_isEditorDesynchronized = isDesynchronized;
		if (_structureView != null) {
			// The synchronize action is enabled exactly while the editor is desynchronized.
			_structureView.getSynchronizedAction().setEnabled(isDesynchronized);
		}
	}
}
