/*
 * Shows the editor's edit tree as an expandable outline and links tree selection to the editor
 * text. createControl builds the tree viewer, gives it the edit tree as input, and registers the
 * page as a text-change listener on that tree's text processor. Each text change then reaches
 * textChanged and update, which refresh the tree later on the UI thread. Selecting a node selects
 * and reveals its text range, and double-clicking one highlights that range and focuses the
 * editor. dispose removes the listener before it drops the editor reference.
 */
package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.engine.tree.ITextNode;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * This class is used to encapsulate the 'Generated Code outline'.
 * It is composed of a TreeViewer.
 * 
 *
 */
public class PdpSourceCodeEditorContentOutlinePage extends ContentOutlinePage implements ITextChangeListener {
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/** The gen code editor */
	private PdpSourceCodeEditor _editor = null;
	/** The outline'viewer */
	private TreeViewer viewer = null;
	
	/**
	 * Contructor.
	 * @param editor
	 */
	public PdpSourceCodeEditorContentOutlinePage(PdpSourceCodeEditor editor) {
	    _editor = editor;
	}

	@Override
	public void createControl(Composite parent) {
		// The superclass creates the tree viewer, so getTreeViewer only returns a viewer after
		// this call.
		super.createControl(parent);
		viewer = getTreeViewer();
		viewer.setContentProvider(new PdpOutLineContentProvider());
		viewer.setLabelProvider(new PdpOutLineLabelProvider());

		viewer.addSelectionChangedListener(this);
		viewer.setInput(_editor.getEditTree());
		update();
		// This registration must be undone in dispose, or the text processor keeps calling a page
		// that is gone.
		_editor.getEditTree().getTextProcessor().addTextChangeListener(this);
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
				Object object = selection.getFirstElement();
				if (selection.isEmpty()){
					_editor.resetHighlightRange();
					}
				else {
					// A node's range runs from beginIndex to endIndex. For example, a node
					// spanning 120 to 180 gives start 120 and length 60.
					int start = ((ITextNode) object).beginIndex();
					int length = ((ITextNode) object).endIndex() - ((ITextNode) object).beginIndex();
					try {
						_editor.setHighlightRange(start, length, true);
						_editor.setFocus();
					}
					catch (IllegalArgumentException ex) {
						_editor.resetHighlightRange();
					}

				}

			}
		});
	}

	@Override
	public void dispose() {

		// Each link in the chain may be null by the time the page closes, so the listener is only
		// removed when the whole path exists.
		if(_editor != null && _editor.getEditTree() !=null && _editor.getEditTree().getTextProcessor() != null){
			_editor.getEditTree().getTextProcessor().removeTextChangeListener(this);
		}
		_editor = null;
		// If the control was never created or is already disposed, the superclass dispose is
		// skipped.
		if (getControl() == null || getControl().isDisposed())
			return;

		super.dispose();
	}

	/**
	 * Updates the outline page.
	 */
	public void update() {
		viewer = getTreeViewer();
		// The refresh is queued on the UI thread, so text-change events arriving from another
		// thread can call update.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
			    viewer.refresh();
				// Opens the first four levels after each refresh.
				viewer.expandToLevel(4);
			}
		});

	}

	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		Object object = selection.getFirstElement();
		if (selection.isEmpty()){
			_editor.resetHighlightRange();
			}
		else {
			int start = ((ITextNode) object).beginIndex();
			int length = ((ITextNode) object).endIndex() - ((ITextNode) object).beginIndex();
			try {
				// Unlike a double-click, a single selection moves the editor's selection and
				// scrolls to it without changing focus.
				_editor.selectAndReveal(start, length);
			}
			catch (IllegalArgumentException ex) {
				_editor.resetHighlightRange();
			}

		}
		
	}

	/**
	 * @see com.ibm.pdp.engine.ITextChangeListener#textChanged(com.ibm.pdp.engine.ITextChangeEvent)
	 */
	public void textChanged(ITextChangeEvent event) {
		update();
		
	}

}
