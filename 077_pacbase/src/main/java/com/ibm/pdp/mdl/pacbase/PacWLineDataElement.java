package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;

/**
 * A representation of the model object '<em><b>Wline Data Element</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getType <em>Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getTextBefore <em>Text Before</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getTextAfter <em>Text After</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getDataElement <em>Data Element</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getNativeCall <em>Native Call</em>}</li>
 * </ul>
 * </p>
 */
public interface PacWLineDataElement extends PacAbstractWLine {
	/**
	 * Fields of an interface are implicitly public, static and final, so this text constant is
	 * also reachable through every implementing class. None of the accessors below use it. The
	 * interface pairs a getter and setter for each of five features: Type, whose values are
	 * PacWLineTypeValues literals, two free text strings before and after the element, a
	 * DataElement reference and a native call string. Type and the strings are attributes, while
	 * Data Element is a reference to another model object. Callers should therefore read it
	 * through getDataElement rather than expect an embedded copy. Each setter takes the new value
	 * for its matching getter.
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
	 * Returns the value of the '<em><b>Type</b></em>' attribute. The literals
	 * are from the enumeration
	 * {@link com.ibm.pdp.mdl.pacbase.PacWLineTypeValues}.
	 * 
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacWLineTypeValues
	 * @see #setType(PacWLineTypeValues)
	 */
	PacWLineTypeValues getType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getType
	 * <em>Type</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacWLineTypeValues
	 * @see #getType()
	 */
	void setType(PacWLineTypeValues value);

	/**
	 * Returns the value of the '<em><b>Text Before</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Text Before</em>' attribute.
	 * @see #setTextBefore(String)
	 */
	String getTextBefore();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getTextBefore
	 * <em>Text Before</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Text Before</em>' attribute.
	 * @see #getTextBefore()
	 */
	void setTextBefore(String value);

	/**
	 * Returns the value of the '<em><b>Text After</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Text After</em>' attribute.
	 * @see #setTextAfter(String)
	 */
	String getTextAfter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getTextAfter
	 * <em>Text After</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Text After</em>' attribute.
	 * @see #getTextAfter()
	 */
	void setTextAfter(String value);

	/**
	 * Returns the value of the '<em><b>Data Element</b></em>' reference.
	 * 
	 * @return the value of the '<em>Data Element</em>' reference.
	 * @see #setDataElement(DataElement)
	 */
	DataElement getDataElement();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getDataElement
	 * <em>Data Element</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Data Element</em>' reference.
	 * @see #getDataElement()
	 */
	void setDataElement(DataElement value);

	/**
	 * Returns the value of the '<em><b>Native Call</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Native Call</em>' attribute.
	 * @see #setNativeCall(String)
	 */
	String getNativeCall();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getNativeCall
	 * <em>Native Call</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Native Call</em>' attribute.
	 * @see #getNativeCall()
	 */
	void setNativeCall(String value);

} // PacWLineDataElement
