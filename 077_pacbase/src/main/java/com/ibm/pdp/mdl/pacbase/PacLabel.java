package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Label</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link PacLabel#getLabelID <em>Label ID</em>}</li>
 * <li>{@link PacLabel#getJumpType <em>Jump Type</em>}</li>
 * <li>{@link PacLabel#getFontCode <em>Font Code</em>}</li>
 * <li>{@link PacLabel#getLabel <em>Label</em>}</li>
 * </ul>
 */
public interface PacLabel extends Entity {

	/**
	 * A copyright notice.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Returns the value of the '<em><b>Label ID</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Label ID</em>' attribute.
	 */
	int getLabelID();

	/**
	 * Sets the value of the '{@link PacLabel#getLabelID <em>Label ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label ID</em>' attribute.
	 */
	void setLabelID( int value );

	/**
	 * Returns the value of the '<em><b>Jump Type</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Jump Type</em>' attribute.
	 */
	PacLabelJumpTypeValues getJumpType();

	/**
	 * Sets the value of the '{@link PacLabel#getJumpType <em>Jump Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Jump Type</em>' attribute.
	 */
	void setJumpType( PacLabelJumpTypeValues value );

	/**
	 * Returns the value of the '<em><b>Font Code</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Font Code</em>' attribute.
	 */
	int getFontCode();

	/**
	 * Sets the value of the '{@link PacLabel#getFontCode <em>Font Code</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Font Code</em>' attribute.
	 */
	void setFontCode( int value );

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link PacLabel#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 */
	void setLabel( String value );

} // PacLabel
