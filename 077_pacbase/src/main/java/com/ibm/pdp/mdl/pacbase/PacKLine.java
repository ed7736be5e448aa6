package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Kline</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link PacKLine#getDataElement <em>Data Element</em>}</li>
 * <li>{@link PacKLine#getOrder <em>Order</em>}</li>
 * <li>{@link PacKLine#getDataElementDescription <em>Data Element Description</em>}
 * </li>
 * </ul>
 */
public interface PacKLine extends Entity {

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
	 * Returns the value of the '<em><b>Data Element</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Data Element</em>' reference.
	 * @see #setDataElement(DataElement)
	 */
	DataElement getDataElement();

	/**
	 * Sets the value of the '{@link PacKLine#getDataElement <em>Data Element</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Element</em>' reference.
	 * @see #getDataElement()
	 */
	void setDataElement( DataElement value );

	/**
	 * Returns the value of the '<em><b>Order</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Order</em>' attribute.
	 */
	PacKLineOrderValues getOrder();

	/**
	 * Sets the value of the '{@link PacKLine#getOrder <em>Order</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Order</em>' attribute.
	 */
	void setOrder( PacKLineOrderValues value );

	/**
	 * Returns the value of the '<em><b>Data Element Description</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Data Element Description</em>' reference.
	 * @see #setDataElementDescription(DataElementDescription)
	 */
	DataElementDescription getDataElementDescription();

	/**
	 * Sets the value of the '{@link PacKLine#getDataElementDescription <em>Data Element Description</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Element Description</em>' reference.
	 * @see #getDataElementDescription()
	 */
	void setDataElementDescription( DataElementDescription value );

} // PacKLine
