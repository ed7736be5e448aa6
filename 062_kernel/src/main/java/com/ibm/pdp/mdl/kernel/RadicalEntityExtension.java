package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Radical Entity Extension</b></em>'.
 */
public interface RadicalEntityExtension extends Entity {
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Alias</b></em>' attribute.
	 * @return the value of the '<em>Alias</em>' attribute.
	 * @see #setAlias(String)
	 */
	String getAlias();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntityExtension#getAlias <em>Alias</em>}' attribute.
	 * @param value the new value of the '<em>Alias</em>' attribute.
	 * @see #getAlias()
	 */
	void setAlias(String value);

} // RadicalEntityExtension
