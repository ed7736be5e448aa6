package com.ibm.pdp.macro.pacbase.snippets;

import com.ibm.pdp.mdl.pacbase.editor.MacroFlatEditor;

import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.wst.common.snippets.core.ISnippetItem;
import org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion;

/**
 * PDP Snippets APIs
 * 
 */
public class SnippetInsertion extends DefaultSnippetInsertion {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2013, 2016.   All rights reserved.\n" +
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Snippet item
	 */
	private ISnippetItem item;

	/**
	 * if a new line is needed
	 */
	boolean isNewLineNeeded = true;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void insert(IEditorPart editorPart) {
		if (editorPart instanceof com.ibm.etools.webtools.flatui.FlatEditor) {
			// Swaps a macro flat editor for its nested text editor and sets the line-break flag
			// before the default insertion.
			editorPart = searchEditorPart(editorPart);
		}
		super.insert(editorPart);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dragSetData(DragSourceEvent event, ISnippetItem item) {
		super.dragSetData(event, item);
		// A drag payload of a single space counts as no data, so nothing is formatted.
		if (" ".equals(event.data)) {
			event.data = null;
		}
		if (event.data != null) {
			IEditorReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.getEditorReferences();
			// Each open editor is searched only to set isNewLineNeeded, and every search resets it
			// to true, so the last editor in the list decides.
			for (int i = 0; i < refs.length; i++) {
				IEditorReference ref = refs[i];
				IEditorPart editor = ref.getEditor(false);
				searchEditorPart(editor);
			}
			event.data = formatLine(event.data.toString(), item);
		}
	}

	/**
	 * format line
	 * 
	 * @param data
	 * @param item
	 * @return the data, preceded by a line separator if a new line is needed
	 */
	protected String formatLine(String data, ISnippetItem item) {
		StringBuilder paramLine = new StringBuilder();
		if (isNewLineNeeded) {
			paramLine = paramLine.append(java.lang.System.getProperty("line.separator"));
		}
		data = paramLine.append(data).toString();
		return data;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getInsertString(Shell host) {
		String text = super.getInsertString(host);
		// Whitespace-only text inserts nothing rather than a lone line break.
		return text.trim().length() > 0 ? formatLine(text, item) : "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setItem(ISnippetItem item) {
		super.setItem(item);
		this.item = item;
	}

	/**
	 * Search editor part
	 * 
	 * @param editorPart
	 * @return the nested text editor of a macro flat editor, otherwise the given part
	 */
	private IEditorPart searchEditorPart(IEditorPart editorPart) {
		// Reset on every call, so the flag reflects only the most recent editor searched.
		isNewLineNeeded = true;
		if (editorPart != null && editorPart.getClass().getName().equals(MacroFlatEditor._EDITOR_ID)) {
			IEditorPart editor[] = ((com.ibm.etools.webtools.flatui.FlatEditor) editorPart)
					.findEditors(editorPart.getEditorInput());
			// Only the first nested editor is used, and it must be an ITextEditor for the cast
			// below.
			editorPart = editor[0];
			ITextEditor textEditor = (ITextEditor) editorPart;
			ISelectionProvider selectionP = textEditor.getSelectionProvider();
			if (selectionP != null) {
				if (selectionP.getSelection() instanceof ITextSelection) {
					ITextSelection tselection = (ITextSelection) selectionP.getSelection();
					// No leading line break when inserting at the very start of the text
					if (tselection.getOffset() == 0) {
						isNewLineNeeded = false;
					}
				}
			}
		}
		return editorPart;
	}

}
