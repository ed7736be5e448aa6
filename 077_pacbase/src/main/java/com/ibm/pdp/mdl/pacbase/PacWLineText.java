package com.ibm.pdp.mdl.pacbase;

/**
 * A representation of the model object '<em><b>Wline Text</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineText#getText <em>Text</em>}</li>
 * </ul>
 * </p>
 */
public interface PacWLineText extends PacAbstractWLine {
	/**
	 * This is a text constant and implicitly static like any interface field. The only feature is
	 * the Text attribute, with a plain getter and setter.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp"
			+ "\n"
			+ "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Corp. 2010, 2012."
			+ "   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Text</em>' attribute.
	 */
	String getText();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineText#getText
	 * <em>Text</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Text</em>' attribute.
	 * @see #getText()
	 */
	void setText(String value);

} // PacWLineText
