package com.ibm.pdp.mdl.cobol.editor.rdz.snippet;

import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wst.common.snippets.core.ISnippetItem;
import org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion;

/**
 * This insertion handler drag/drop and 'bare' copy.
 * 
 *
 */
public class SnippetInsertionSourceCode extends DefaultSnippetInsertion {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp.  2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    
    private ISnippetItem item = null;
    
    /**
     * Formats the dragged snippet text; a single blank is dropped.
     */
    @Override
    public void dragSetData(DragSourceEvent event, ISnippetItem item ) {
    	
    	// Lets the default handler fill event.data before it is checked.
    	super.dragSetData( event, item);
    	
    	// A single blank counts as no data, so nothing is formatted or dropped.
    	if (" ".equals(event.data)) { //$NON-NLS-1$
    		event.data = null;
    	}
    	
    	if (event.data != null) {
    		// Dragged text gets the same prefix as inserted text.
    		event.data = formatLine(event.data.toString(), item);
    	}
    	
    }
    
    /**
     * Prefixes the text with a line separator.
     * Blank or null text gives an empty string.
     * @param data
     * @param item
     * @return the formated line
     */
    protected String formatLine(String data, ISnippetItem item) {
    	// prepare the new line
        if ( (data == null) || (data.trim().length() == 0)) {
            // Null, empty and all-blank text all become an empty string, with no line separator
            // added.
            data = ""; //$NON-NLS-1$
        } else {
            String systemEOL = System.getProperty("line.separator");  //$NON-NLS-1$
            StringBuilder paramLine = new StringBuilder();
            // Unlike SnippetInsertion, no blanks are added. The text keeps its own columns after
            // the new line.
            data = paramLine.append(systemEOL).append(data).toString();
        }
        return data;    	
    }
    
    
    /**
     * Formats the text to insert.
     */
    @Override
    protected String getInsertString(Shell host) {

        // format the line
    	String text = super.getInsertString(host);
        // formatLine does not read the item, so a null item here has no effect.
        return formatLine(text, item);
    }

    
    /**
     * Keeps the snippet item.
     */
    @Override
    public void setItem(ISnippetItem item) {
    	super.setItem(item);
        // Kept because getInsertString receives no item. It stays null until this is called.
        this.item = item;
    }
    
}
