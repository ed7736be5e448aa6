package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Dialog Server</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link PacDialogServer#getOptions <em>Options</em>}</li>
 *   <li>{@link PacDialogServer#getErrorMessageFileOrganization <em>Error Message File Organization</em>}</li>
 *   <li>{@link PacDialogServer#getErrorMessageFileExternalName <em>Error Message File External Name</em>}</li>
 *   <li>{@link PacDialogServer#getCommonArea <em>Common Area</em>}</li>
 *   <li>{@link PacDialogServer#getPacBlockBase <em>Pac Block Base</em>}</li>
 * </ul>
 */
public interface PacDialogServer extends PacAbstractDialogServer {
	String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2013. " + //$NON-NLS-1$
	"  All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Options</b></em>' attribute.
	 * @return the value of the '<em>Options</em>' attribute.
	 * @see #setOptions(String)
	 */
	String getOptions();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getOptions <em>Options</em>}' attribute.
	 * @param value the new value of the '<em>Options</em>' attribute.
	 * @see #getOptions()
	 */
	void setOptions(String value);

	/**
	 * Returns the value of the '<em><b>Error Message File Organization</b></em>' attribute.
	 * @return the value of the '<em>Error Message File Organization</em>' attribute.
	 * @see #setErrorMessageFileOrganization(PacErrorFileOrganizationServerValues)
	 */
	PacErrorFileOrganizationServerValues getErrorMessageFileOrganization();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getErrorMessageFileOrganization <em>Error Message File Organization</em>}' attribute.
	 * @param value the new value of the '<em>Error Message File Organization</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues
	 * @see #getErrorMessageFileOrganization()
	 */
	void setErrorMessageFileOrganization(PacErrorFileOrganizationServerValues value);

	/**
	 * Returns the value of the '<em><b>Error Message File External Name</b></em>' attribute.
	 * @return the value of the '<em>Error Message File External Name</em>' attribute.
	 * @see #setErrorMessageFileExternalName(String)
	 */
	String getErrorMessageFileExternalName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getErrorMessageFileExternalName <em>Error Message File External Name</em>}' attribute.
	 * @param value the new value of the '<em>Error Message File External Name</em>' attribute.
	 * @see #getErrorMessageFileExternalName()
	 */
	void setErrorMessageFileExternalName(String value);

	/**
	 * Returns the value of the '<em><b>Common Area</b></em>' reference.
	 * @return the value of the '<em>Common Area</em>' reference.
	 * @see #setCommonArea(DataUnit)
	 */
	DataUnit getCommonArea();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getCommonArea <em>Common Area</em>}' reference.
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
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getPacBlockBase <em>Pac Block Base</em>}' reference.
	 * @param value the new value of the '<em>Pac Block Base</em>' reference.
	 * @see #getPacBlockBase()
	 */
	void setPacBlockBase(PacBlockBase value);

} // PacDialogServer
