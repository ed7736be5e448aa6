package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP control with integer value either negative or positive
 *
 */
public class PDPPacbaseInteger extends PDPInteger {
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public PDPPacbaseInteger(Composite parent, int style) {
		super(parent,style);
	}
	
	/**
	 * Also accepts an empty string and a string starting with a space
	 * @param newValue
	 * @return boolean
	 */
	public boolean isValidString(String newValue) {
		// Unlike PDPNumber, an empty string passes, and any text starting with a space passes
		// without the numeric check, so " 12" and " x" are both valid.
		if (newValue == null) {
			return false;
		}
		else if ((newValue.length() > 0) && " ".equals(newValue.substring(0, 1))) { //$NON-NLS-1$ 
			// a leading space skips the numeric check
			return true;
		}
		else if (newValue.equals("")) { //$NON-NLS-1$
			return true;
		}
		else {
			return super.isValidString(newValue);
		}
	}

	
}
