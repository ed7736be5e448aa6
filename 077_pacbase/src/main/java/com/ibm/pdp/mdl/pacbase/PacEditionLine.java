package com.ibm.pdp.mdl.pacbase;

import java.util.List;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Model interface for an edition line, extending Entity. Each attribute has a getter and a setter
 * of the same type. Jump, Label ID and Structure ID are plain ints. Function To Perform, Foreign
 * Total Structure and Comment are strings. Jump Type and Totalisation Type hold the shared literal
 * objects of PacEditionLineJumpTypeValues and PacEditionLineTotalisationTypeValues. To turn an int
 * code into one of those objects, use get(int) of the matching enumeration. The totalisation digit
 * literals do not use their own digit as the code: "_0" has code 3 and "_9" has code 12.
 */
public interface PacEditionLine
		extends Entity {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Jump</b></em>' attribute.
	 * @return the value of the '<em>Jump</em>' attribute.
	 * @see #setJump(int)
	 */
	int getJump();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getJump <em>Jump</em>}' attribute.
	 * @param value the new value of the '<em>Jump</em>' attribute.
	 * @see #getJump()
	 */
	void setJump(int value);

	/**
	 * Returns the value of the '<em><b>Jump Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues}.
	 * @return the value of the '<em>Jump Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues
	 * @see #setJumpType(PacEditionLineJumpTypeValues)
	 */
	PacEditionLineJumpTypeValues getJumpType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getJumpType <em>Jump Type</em>}' attribute.
	 * @param value the new value of the '<em>Jump Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues
	 * @see #getJumpType()
	 */
	void setJumpType(PacEditionLineJumpTypeValues value);

	/**
	 * Returns the value of the '<em><b>Totalisation Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues}.
	 * @return the value of the '<em>Totalisation Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues
	 * @see #setTotalisationType(PacEditionLineTotalisationTypeValues)
	 */
	PacEditionLineTotalisationTypeValues getTotalisationType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getTotalisationType <em>Totalisation Type</em>}' attribute.
	 * @param value the new value of the '<em>Totalisation Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues
	 * @see #getTotalisationType()
	 */
	void setTotalisationType(PacEditionLineTotalisationTypeValues value);

	/**
	 * Returns the value of the '<em><b>Function To Perform</b></em>' attribute.
	 * @return the value of the '<em>Function To Perform</em>' attribute.
	 * @see #setFunctionToPerform(String)
	 */
	String getFunctionToPerform();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getFunctionToPerform <em>Function To Perform</em>}' attribute.
	 * @param value the new value of the '<em>Function To Perform</em>' attribute.
	 * @see #getFunctionToPerform()
	 */
	void setFunctionToPerform(String value);

	/**
	 * Returns the value of the '<em><b>Foreign Total Structure</b></em>' attribute.
	 * @return the value of the '<em>Foreign Total Structure</em>' attribute.
	 * @see #setForeignTotalStructure(String)
	 */
	String getForeignTotalStructure();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getForeignTotalStructure <em>Foreign Total Structure</em>}' attribute.
	 * @param value the new value of the '<em>Foreign Total Structure</em>' attribute.
	 * @see #getForeignTotalStructure()
	 */
	void setForeignTotalStructure(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getComment <em>Comment</em>}' attribute.
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Label ID</b></em>' attribute.
	 * @return the value of the '<em>Label ID</em>' attribute.
	 * @see #setLabelID(int)
	 */
	int getLabelID();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getLabelID <em>Label ID</em>}' attribute.
	 * @param value the new value of the '<em>Label ID</em>' attribute.
	 * @see #getLabelID()
	 */
	void setLabelID(int value);

	/**
	 * Returns the value of the '<em><b>Structure ID</b></em>' attribute.
	 * @return the value of the '<em>Structure ID</em>' attribute.
	 * @see #setStructureID(int)
	 */
	int getStructureID();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getStructureID <em>Structure ID</em>}' attribute.
	 * @param value the new value of the '<em>Structure ID</em>' attribute.
	 * @see #getStructureID()
	 */
	void setStructureID(int value);

	/**
	 * Checks the line; isFirst tells whether it is the first line of its category.
	 */
	int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers, boolean isFirst);

} // PacEditionLine
