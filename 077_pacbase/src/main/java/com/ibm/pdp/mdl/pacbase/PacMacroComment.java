package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Holds one comment line as a String. PacMacro's Comments list is a raw EList, so nothing in these
 * declarations ties that list's elements to this type.
 */
public interface PacMacroComment extends Entity {
	/**
	 * Returns the value of the '<em><b>Comment Line</b></em>' attribute.
	 * @return the value of the '<em>Comment Line</em>' attribute.
	 * @see #setCommentLine(String)
	 */
	String getCommentLine();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacroComment#getCommentLine <em>Comment Line</em>}' attribute.
	 * @param value the new value of the '<em>Comment Line</em>' attribute.
	 * @see #getCommentLine()
	 */
	void setCommentLine(String value);

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	
} // PacMacroComment
