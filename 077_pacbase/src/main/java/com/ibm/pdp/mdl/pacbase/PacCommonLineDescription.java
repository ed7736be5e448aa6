package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object ' <em><b>Common Line Description</b></em>'.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getCobolRecordLevel <em>Cobol Record Level</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getBlockMode <em>Block Mode</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getCodeInProgram <em>Code In Program</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getFormatType <em>Format Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getSubScheme <em>Sub Scheme</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getGeneratedDescriptionType <em>Generated Description Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getOrganization <em>Organization</em>}</li>
 * </ul>
 */
public interface PacCommonLineDescription extends Entity {
	/**
	 * Seven attributes: five typed by enumeration classes, and codeInProgram and subScheme as
	 * plain Strings that no enumeration restricts.
	 */
	String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Cobol Record Level</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues}.
	 * @return the value of the '<em>Cobol Record Level</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues
	 * @see #setCobolRecordLevel(PacCobolRecordLevelValues)
	 */
	PacCobolRecordLevelValues getCobolRecordLevel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getCobolRecordLevel <em>Cobol Record Level</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Record Level</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues
	 * @see #getCobolRecordLevel()
	 */
	void setCobolRecordLevel(PacCobolRecordLevelValues value);

	/**
	 * Returns the value of the '<em><b>Block Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacBlockModeValues}.
	 * @return the value of the '<em>Block Mode</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacBlockModeValues
	 * @see #setBlockMode(PacBlockModeValues)
	 */
	PacBlockModeValues getBlockMode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getBlockMode <em>Block Mode</em>}' attribute.
	 * @param value the new value of the '<em>Block Mode</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacBlockModeValues
	 * @see #getBlockMode()
	 */
	void setBlockMode(PacBlockModeValues value);

	/**
	 * Returns the value of the '<em><b>Code In Program</b></em>' attribute.
	 * @return the value of the '<em>Code In Program</em>' attribute.
	 * @see #setCodeInProgram(String)
	 */
	String getCodeInProgram();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getCodeInProgram <em>Code In Program</em>}' attribute.
	 * @param value the new value of the '<em>Code In Program</em>' attribute.
	 * @see #getCodeInProgram()
	 */
	void setCodeInProgram(String value);

	/**
	 * Returns the value of the '<em><b>Format Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacFormatTypeValues}.
	 * @return the value of the '<em>Format Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacFormatTypeValues
	 * @see #setFormatType(PacFormatTypeValues)
	 */
	PacFormatTypeValues getFormatType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getFormatType <em>Format Type</em>}' attribute.
	 * @param value the new value of the '<em>Format Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacFormatTypeValues
	 * @see #getFormatType()
	 */
	void setFormatType(PacFormatTypeValues value);

	/**
	 * Returns the value of the '<em><b>Sub Scheme</b></em>' attribute.
	 * @return the value of the '<em>Sub Scheme</em>' attribute.
	 * @see #setSubScheme(String)
	 */
	String getSubScheme();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getSubScheme <em>Sub Scheme</em>}' attribute.
	 * @param value the new value of the '<em>Sub Scheme</em>' attribute.
	 * @see #getSubScheme()
	 */
	void setSubScheme(String value);

	/**
	 * Returns the value of the '<em><b>Generated Description Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues}.
	 * @return the value of the '<em>Generated Description Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues
	 * @see #setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues)
	 */
	PacGeneratedDescriptionTypeValues getGeneratedDescriptionType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getGeneratedDescriptionType <em>Generated Description Type</em>}' attribute.
	 * @param value the new value of the '<em>Generated Description Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues
	 * @see #getGeneratedDescriptionType()
	 */
	void setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues value);

	/**
	 * Returns the value of the '<em><b>Organization</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacOrganizationValues}.
	 * @return the value of the '<em>Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacOrganizationValues
	 * @see #setOrganization(PacOrganizationValues)
	 */
	PacOrganizationValues getOrganization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getOrganization <em>Organization</em>}' attribute.
	 * @param value the new value of the '<em>Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacOrganizationValues
	 * @see #getOrganization()
	 */
	void setOrganization(PacOrganizationValues value);

} // PacCommonLineDescription
