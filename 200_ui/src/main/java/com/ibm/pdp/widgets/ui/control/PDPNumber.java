/*
 * Abstract base for numeric text entry. It rejects null or empty text before the `PDPText` check.
 * `getDisplayText` converts the typed text to the type of the current value (`Integer`, `Double`
 * or `String`).
 */
package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP control for numeric entry
 *
 */
public abstract class PDPNumber extends PDPText {
    public final static String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @param parent
	 * @param style
	 */
	public PDPNumber(Composite parent, int style) {
		super(parent,style);
	}
	
	/**
	 * @see PDPText#isValidString
	 */
	public boolean isValidString(String newValue) {
		if (newValue == null || "".equals(newValue)) //$NON-NLS-1$
			return false;
		else
			return super.isValidString(newValue);
	}

	/**
	 * Converts the displayed text to the type of the current value
	 */
	protected Object getDisplayText() {
		// Example: with an `Integer` value, text "12" returns `Integer` 12, but "1.5" fails to
		// parse and the raw string is returned. A value of any other type, including null, yields
		// null.
		try{
			if ( value instanceof String ) {
				return super.getDisplayText();
			}
			else if ( value instanceof Integer ) {
				return new Integer((String)super.getDisplayText());
			}
			else if ( value instanceof Double ) {
				return new Double((String)super.getDisplayText());
			}
		}
		catch ( NumberFormatException nfe ) {
			return super.getDisplayText();
		}
		return null;
	}
}
