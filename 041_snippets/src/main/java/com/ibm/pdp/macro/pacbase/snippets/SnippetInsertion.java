/*
 * Adjusts snippet text from the snippets view so that it starts on a new line, and points
 * insertion at the right editor. For one specific multi-page flat editor class, searchEditorPart
 * swaps in the first nested editor and clears isNewLineNeeded when that editor's selection starts
 * at offset 0. formatLine prefixes the platform line separator only while the flag is set. Both
 * the insert and drag paths update the shared flag through searchEditorPart before the text is
 * formatted.
 */
package com.ibm.pdp.macro.pacbase.snippets;

import com.ibm.etools.webtools.flatui.FlatEditor;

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
 * Snippet insertion
 * 
 */
public class SnippetInsertion
        extends DefaultSnippetInsertion {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Holds the item given to setItem so that getInsertString can pass it on to formatLine.
     */
    private ISnippetItem item;
    /**
     * Set by searchEditorPart and read by formatLine. insert does not reset it for non-flat
     * editors, so it then keeps the value from the previous search.
     */
    boolean isNewLineNeeded = true;

    /**
     * @see org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion#insert(org.eclipse.ui.IEditorPart)
     */
    @Override
    public void insert(IEditorPart editorPart) {
        // Only flat editors are searched; any other editor goes straight to the default insertion.
        if (editorPart instanceof FlatEditor)
            editorPart = searchEditorPart(editorPart);
        super.insert(editorPart);
    }

    /**
     * @see org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion#dragSetData(org.eclipse.swt.dnd.DragSourceEvent, org.eclipse.wst.common.snippets.core.ISnippetItem)
     */
    @Override
    public void dragSetData(DragSourceEvent event, ISnippetItem item) {
        super.dragSetData(event, item);
        // Data that is a single space counts as no data, so nothing further is prepared for the
        // drop.
        if (event.data.equals(" ")) {
            event.data = null;
        }
        if (event.data != null) {
            IEditorReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                    .getEditorReferences();
            // Each open editor is searched only for its effect on isNewLineNeeded and the returned
            // part is discarded, so the flag ends up reflecting the last matching editor in the
            // list.
            for (int i = 0; i < refs.length; i++) {
                IEditorReference ref = refs[i];
                IEditorPart editorPart = ref.getEditor(false);
                // editors not yet restored have no part to inspect
                if (editorPart != null)
                    searchEditorPart(editorPart);
            }
            // With the flag set, "MOVE A TO B" becomes the line separator followed by "MOVE A TO
            // B".
            event.data = formatLine(event.data.toString(), item);
        }
    }

    /**
     * Prefixes the data with a line separator when a new line is needed.
     */
    protected String formatLine(String data, ISnippetItem item) {
        if (isNewLineNeeded)
            data = System.getProperty("line.separator") + data;

        return data;
    }

    /**
     * @see org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion#getInsertString(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected String getInsertString(Shell host) {
        String text = super.getInsertString(host);
        // Blank or whitespace-only snippet text yields an empty string rather than a lone line
        // separator.
        return (text.trim().length() > 0) ? formatLine(text, item) : "";
    }

    /**
     * @see org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion#setItem(org.eclipse.wst.common.snippets.core.ISnippetItem)
     */
    @Override
    public void setItem(ISnippetItem item) {
        super.setItem(item);
        this.item = item;
    }

    private IEditorPart searchEditorPart(IEditorPart editorPart) {
        isNewLineNeeded = true;
        // Matches on the exact runtime class name, so subclasses of that editor are not matched.
        if (editorPart.getClass().toString().equals("class com.ibm.pdp.pdpeditor.macroeditor.PdpCobolAndModelEditor")) {
            IEditorPart[] parts = ((FlatEditor) editorPart).findEditors(editorPart.getEditorInput());
            editorPart = parts[0];
            ISelectionProvider selectionP = ((ITextEditor) editorPart).getSelectionProvider();
            if (selectionP == null)
                return editorPart;
            // A selection at offset 0 means there is no earlier text to break from, so no
            // separator is prefixed.
            if (selectionP.getSelection() instanceof ITextSelection
                    && ((ITextSelection) selectionP.getSelection()).getOffset() == 0) {
                isNewLineNeeded = false;
            }
        }
        return editorPart;
    }

}
