package com.ibm.pdp.widgets.ui.control;

import org.eclipse.jface.viewers.ILabelProvider;

/**
* Provides labels and tooltip texts for objects.
* <p>
* May be implemented by clients.
* </p>
*/
public interface PDPLabelProvider extends ILabelProvider {
    /**
     * PDPExtendedCombo takes its entries from getText on each item and its tooltip strings from
     * getToolTipText on each tooltip element.
     */
    public final static String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * Returns the tooltip text for this element.
	 * 
	 * @param element
	 * @return the tooltip text
	 */
	public String getToolTipText(Object element);
}
