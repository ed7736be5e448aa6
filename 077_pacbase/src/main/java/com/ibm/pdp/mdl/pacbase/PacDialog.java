package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Dialog</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getOptions <em>Options</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getFirstScreenCode <em>First Screen Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileOrganization <em>Error Message File Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileExternalName <em>Error Message File External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getComplementCommonAreaLength <em>Complement Common Area Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getCommonArea <em>Common Area</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getPacBlockBase <em>Pac Block Base</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileClientOrganization <em>Error Message File Client Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDialog#getMonitors <em>Monitors</em>}</li>
 * </ul>
 */

public interface PacDialog extends PacAbstractDialog {
/**
 * An interface field is implicitly public static final. This one is a compile-time constant, so
 * classes that read it keep their own copy until they are recompiled. If a superinterface declares
 * a field with the same name, this one hides it when referenced through PacDialog.
 */
String copyright = "Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2010, 2014.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Returns the value of the '<em><b>Options</b></em>' attribute.
	 * @return the value of the '<em>Options</em>' attribute.
	 * @see #setOptions(String)
	 */
	String getOptions();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getOptions <em>Options</em>}' attribute.
	 * @param value the new value of the '<em>Options</em>' attribute.
	 * @see #getOptions()
	 */
	void setOptions(String value);

	/**
	 * Returns the value of the '<em><b>First Screen Code</b></em>' attribute.
	 * @return the value of the '<em>First Screen Code</em>' attribute.
	 * @see #setFirstScreenCode(String)
	 */
	String getFirstScreenCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getFirstScreenCode <em>First Screen Code</em>}' attribute.
	 * @param value the new value of the '<em>First Screen Code</em>' attribute.
	 * @see #getFirstScreenCode()
	 */
	void setFirstScreenCode(String value);

	/**
	 * Returns the value of the '<em><b>Error Message File Organization</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues}.
	 * @return the value of the '<em>Error Message File Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues
	 * @see #setErrorMessageFileOrganization(PacErrorFileOrganizationValues)
	 */
	PacErrorFileOrganizationValues getErrorMessageFileOrganization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileOrganization <em>Error Message File Organization</em>}' attribute.
	 * @param value the new value of the '<em>Error Message File Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues
	 * @see #getErrorMessageFileOrganization()
	 */
	void setErrorMessageFileOrganization(PacErrorFileOrganizationValues value);

	/**
	 * Returns the value of the '<em><b>Error Message File External Name</b></em>' attribute.
	 * @return the value of the '<em>Error Message File External Name</em>' attribute.
	 * @see #setErrorMessageFileExternalName(String)
	 */
	String getErrorMessageFileExternalName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileExternalName <em>Error Message File External Name</em>}' attribute.
	 * @param value the new value of the '<em>Error Message File External Name</em>' attribute.
	 * @see #getErrorMessageFileExternalName()
	 */
	void setErrorMessageFileExternalName(String value);

	/**
	 * Returns the value of the '<em><b>Complement Common Area Length</b></em>' attribute.
	 * @return the value of the '<em>Complement Common Area Length</em>' attribute.
	 * @see #setComplementCommonAreaLength(int)
	 */
	int getComplementCommonAreaLength();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getComplementCommonAreaLength <em>Complement Common Area Length</em>}' attribute.
	 * @param value the new value of the '<em>Complement Common Area Length</em>' attribute.
	 * @see #getComplementCommonAreaLength()
	 */
	void setComplementCommonAreaLength(int value);

	/**
	 * Returns the value of the '<em><b>Common Area</b></em>' reference.
	 * @return the value of the '<em>Common Area</em>' reference.
	 * @see #setCommonArea(DataUnit)
	 */
	DataUnit getCommonArea();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getCommonArea <em>Common Area</em>}' reference.
	 * @param value the new value of the '<em>Common Area</em>' reference.
	 * @see #getCommonArea()
	 */
	void setCommonArea(DataUnit value);

	/**
	 * Returns the value of the '<em><b>Pac Block Base</b></em>' reference.
	 * @return the value of the '<em>Pac Block Base</em>' reference.
	 * @see #setPacBlockBase(PacBlockBase)
	 */
	PacBlockBase getPacBlockBase();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getPacBlockBase <em>Pac Block Base</em>}' reference.
	 * @param value the new value of the '<em>Pac Block Base</em>' reference.
	 * @see #getPacBlockBase()
	 */
	void setPacBlockBase(PacBlockBase value);

	/**
	 * Returns the value of the '<em><b>Error Message File Client Organization</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues}.
	 * @return the value of the '<em>Error Message File Client Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues
	 * @see #setErrorMessageFileClientOrganization(PacErrorFileOrganizationServerValues)
	 */
	PacErrorFileOrganizationServerValues getErrorMessageFileClientOrganization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileClientOrganization <em>Error Message File Client Organization</em>}' attribute.
	 * @param value the new value of the '<em>Error Message File Client Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues
	 * @see #getErrorMessageFileClientOrganization()
	 */
	void setErrorMessageFileClientOrganization(PacErrorFileOrganizationServerValues value);

	/**
	 * Returns the value of the '<em><b>Monitors</b></em>' reference list.
	 * @return the value of the '<em>Monitors</em>' reference list.
	 */
	EList<PacDialogMonitor> getMonitors();

} // PacDialog
