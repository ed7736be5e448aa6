package com.ibm.pdp.explorer.editor.tool;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;

/**
 * Listener used to handle event on hyperlink
 * 
 *
 */
public interface IPTHyperlinkListener {
	/**
	 * PTHyperlink sends both change and remove button selections to handleButton. Implementations
	 * tell them apart by comparing the event widget with getChangeButton() or getRemoveButton().
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5724-T07\n" + 
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Process activation of link label
	 * 
	 * @param linkLabel
	 * 			link activated
	 */
	public void handleHyperlink(Control linkLabel);
	
	/**
	 * Process click on change or remove button
	 * 
	 * @param event
	 */
	public void handleButton(SelectionEvent event);
}
