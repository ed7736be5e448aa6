/*
 * Stand-in for the WST snippets API (org.eclipse.wst.common.snippets.ui), which no registry
 * serves: written from this project's callers. It has no variables dialog: the text of the
 * snippet is inserted as it is.
 */
package org.eclipse.wst.common.snippets.ui;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.wst.common.snippets.core.ISnippetItem;

/**
 * Inserts the text of a snippet into a text editor at its selection, or hands it to a drag.
 */
public class DefaultSnippetInsertion {

	private ISnippetItem fItem;

	public void setItem(ISnippetItem item) {
		fItem = item;
	}

	/**
	 * @param host the shell of the editor, unused here
	 * @return the text of the snippet
	 */
	protected String getInsertString(Shell host) {
		return fItem == null || fItem.getContentString() == null ? "" : fItem.getContentString(); //$NON-NLS-1$
	}

	/**
	 * Replaces the selection of a text editor by the insert string.
	 */
	public void insert(IEditorPart editorPart) {
		if (!(editorPart instanceof ITextEditor)) {
			return;
		}
		ITextEditor editor = (ITextEditor) editorPart;
		IDocument document = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		ISelection selection = editor.getSelectionProvider().getSelection();
		int offset = selection instanceof ITextSelection ? ((ITextSelection) selection).getOffset() : 0;
		int length = selection instanceof ITextSelection ? ((ITextSelection) selection).getLength() : 0;
		try {
			document.replace(offset, length, getInsertString(null));
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A drag of the snippet carries its text.
	 */
	public void dragSetData(DragSourceEvent event, ISnippetItem item) {
		setItem(item);
		event.data = getInsertString(null);
	}
}
