package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Wline F</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getCommonDescription <em>Common Description</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getDataStructure <em>Data Structure</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getSegmentCalls <em>Segment Calls</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#isGroupSegments <em>Group Segments</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getNativeCall <em>Native Call</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getNativeSelection <em>Native Selection</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getPacBlockBase <em>Pac Block Base</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacWLineF#isParameterized <em>Parameterized</em>}</li>
 * </ul>
 * </p>
 */
public interface PacWLineF extends PacAbstractWLine {
	/**
	 * This text constant is implicitly public, static and final like any interface field, and no
	 * accessor below uses it. Two features differ from the plain getter and setter pattern.
	 * Segment Calls has only a getter that returns a raw EList with no declared element type, so
	 * it is changed by editing the returned list, not by a setter. Parameterized has no
	 * setParameterized; it is changed through parameterize(boolean) and read through
	 * isParameterized. Common Description, Data Structure and Pac Block Base are references to
	 * other model objects. Group Segments is a boolean attribute, and Native Call and Native
	 * Selection are strings.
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
	 * Returns the value of the '<em><b>Common Description</b></em>'
	 * reference.
	 * 
	 * @return the value of the '<em>Common Description</em>' reference.
	 * @see #setCommonDescription(PacCommonLineDescription)
	 */
	PacCommonLineDescription getCommonDescription();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getCommonDescription
	 * <em>Common Description</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Common Description</em>'
	 *            reference.
	 * @see #getCommonDescription()
	 */
	void setCommonDescription(PacCommonLineDescription value);

	/**
	 * Returns the value of the '<em><b>Data Structure</b></em>' reference.
	 * 
	 * @return the value of the '<em>Data Structure</em>' reference.
	 * @see #setDataStructure(DataUnit)
	 */
	DataUnit getDataStructure();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getDataStructure
	 * <em>Data Structure</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Data Structure</em>' reference.
	 * @see #getDataStructure()
	 */
	void setDataStructure(DataUnit value);

	/**
	 * Returns the value of the '<em><b>Segment Calls</b></em>' reference
	 * list.
	 * 
	 * @return the value of the '<em>Segment Calls</em>' reference list.
	 */
	EList getSegmentCalls();

	/**
	 * Returns the value of the '<em><b>Group Segments</b></em>'
	 * attribute.
	 * 
	 * @return the value of the '<em>Group Segments</em>' attribute.
	 * @see #setGroupSegments(boolean)
	 */
	boolean isGroupSegments();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#isGroupSegments
	 * <em>Group Segments</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Group Segments</em>' attribute.
	 * @see #isGroupSegments()
	 */
	void setGroupSegments(boolean value);

	/**
	 * Returns the value of the '<em><b>Native Call</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Native Call</em>' attribute.
	 * @see #setNativeCall(String)
	 */
	String getNativeCall();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getNativeCall
	 * <em>Native Call</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Native Call</em>' attribute.
	 * @see #getNativeCall()
	 */
	void setNativeCall(String value);

	/**
	 * Returns the value of the '<em><b>Native Selection</b></em>'
	 * attribute.
	 * 
	 * @return the value of the '<em>Native Selection</em>' attribute.
	 * @see #setNativeSelection(String)
	 */
	String getNativeSelection();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getNativeSelection
	 * <em>Native Selection</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Native Selection</em>'
	 *            attribute.
	 * @see #getNativeSelection()
	 */
	void setNativeSelection(String value);

	/**
	 * Returns the value of the '<em><b>Pac Block Base</b></em>' reference.
	 * 
	 * @return the value of the '<em>Pac Block Base</em>' reference.
	 * @see #setPacBlockBase(PacBlockBase)
	 */
	PacBlockBase getPacBlockBase();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getPacBlockBase
	 * <em>Pac Block Base</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Pac Block Base</em>' reference.
	 * @see #getPacBlockBase()
	 */
	void setPacBlockBase(PacBlockBase value);

	/**
	 * Returns the value of the '<em><b>Parameterized</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Parameterized</em>' attribute.
	 */
	boolean isParameterized();

	/**
	 * Sets whether this line is parameterized.
	 */
	void parameterize(boolean parameterized);

} // PacWLineF
