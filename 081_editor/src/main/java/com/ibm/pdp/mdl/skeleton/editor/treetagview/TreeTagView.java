/*
 * Workbench view that shows a skeleton's generated tags as a tree and links the tree to a text
 * editor. The root tag and the editor are supplied from outside through setRootTag and
 * setCurrentEditor. The root must be set before createPartControl, which hands it to the viewer as
 * input once. Selecting a single tag selects and reveals its text range in the editor, and
 * double-clicking a tag highlights that range and moves focus to the editor.
 */
package com.ibm.pdp.mdl.skeleton.editor.treetagview;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.part.ViewPart;

/**
 * A tree view to display tag of a skeleton
 *
 */
public class TreeTagView extends ViewPart implements ISelectionChangedListener, ISelectionProvider, ITextChangeListener {
	
	static public final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";
	
	public static final String ID = "com.ibm.pdp.mdl.skeleton.editor.treetagview";
	
	protected Label label;

	protected TreeViewer viewer;

	protected IGeneratedTag rootTag;

	private List<ISelectionChangedListener> selectionChangedListeners = new ArrayList<ISelectionChangedListener>();

	/** Current editor */
	private TextEditor textEditor;
	
	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus() {
		// This works only after createPartControl has built the viewer.
		viewer.getControl().setFocus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The tree allows multiple selection, but selectEditorText acts only when a single tag is
		// selected.
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new TreeTagContentProvider());
		viewer.setLabelProvider(new TreeTagLabelProvider());
		// The root is read only here, so a later call to setRootTag does not change what the
		// viewer shows.
		viewer.setInput(rootTag);
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				selectEditorText(true);
			}
		});
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				selectEditorText(false);				
			}
		});
		// The help context becomes com.ibm.pdp.doc.cshelp.sdk_skel_tree.
		setHelpMechanism(parent, "sdk_skel_tree");
	}
	
	/**
	 * Place the select/highlight focus to the source code within tree related item selected
	 * @param editMode True to edit, false to select
	 */
	private void selectEditorText(boolean editMode) {
		// Without a current editor, selecting or double-clicking a tag does nothing.
		if (textEditor == null) return;
		
		// Only a single selected tag is handled
	    IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		if (selection.isEmpty() || selection.size() > 1) return;
			
			IGeneratedTag generatedTag = (IGeneratedTag) selection.getFirstElement();
			if (generatedTag == null) return;

			int start = generatedTag.getBeginIndex();
			// The range length is end minus begin, so a tag spanning offsets 120 to 150 gives
			// start 120 and length 30.
			int length = generatedTag.getEndIndex() - generatedTag.getBeginIndex();
			
			if (editMode) {			
				try {
			        // The true flag moves the cursor to the range. If the editor rejects the range
			        // with IllegalArgumentException, the highlight is cleared instead.
			        textEditor.setHighlightRange(start, length, true);
					textEditor.setFocus();
				} catch (IllegalArgumentException e) {
					textEditor.resetHighlightRange();
				}
			} else {
				// A plain selection change selects the tag's text in the editor and scrolls it
				// into view.
				textEditor.selectAndReveal(start, length);
			}
	}

	public Label getLabel() {
		return label;
	}

	public void setLabel(Label label) {
		this.label = label;
	}

	public TreeViewer getViewer() {
		return viewer;
	}

	public void setViewer(TreeViewer viewer) {
		this.viewer = viewer;
	}

	public IGeneratedTag getRootTag() {
		return rootTag;
	}

	public void setRootTag(IGeneratedTag rootTag) {
		this.rootTag = rootTag;
	}

	public void createActions() {
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.add(listener);
	}

	@Override
	public ISelection getSelection() {
		// This delegates to the tree viewer, so createPartControl must have run first.
		return viewer.getSelection();
	}

	@Override
	public void removeSelectionChangedListener(
			ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	@Override
	public void setSelection(ISelection selection) {
		// A call made before the viewer exists is ignored.
		if (viewer != null) {
			viewer.setSelection(selection);
		}
	}
	
	@Override
	public void textChanged(ITextChangeEvent event) {}

	/**
	 * Set current editor
	 * @param textEditor Text editor
	 */
	public void setCurrentEditor(TextEditor textEditor) {
		// Passing null detaches the view, after which tree selection no longer touches any editor.
		this.textEditor = textEditor;
	}
	
	/**
	 * Set help mechanism for the passed composite
	 * @param parent The parent
	 * @param contextId The context ID
	 */
	private static void setHelpMechanism(Composite parent, String contextId) {
		
		// Build fully qualified context id
		StringBuilder sb = new StringBuilder();
		// The context id is made of the help plug-in id, a dot and the short id.
		sb.append(HELP_PLUGIN).append(".").append(contextId);
		String fullyQualifiedContextId = sb.toString();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, fullyQualifiedContextId);
	}	
	
}
