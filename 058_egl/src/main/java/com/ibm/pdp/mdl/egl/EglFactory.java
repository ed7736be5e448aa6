package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.egl.impl.EglFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.pdp.mdl.egl.EglPackage
 */
public interface EglFactory extends EFactory {

	/**
	 * Reading this compile-time constant does not initialize the interface, so it never runs
	 * EglFactoryImpl.init(); the first use of eINSTANCE does. There is one create method for each
	 * concrete class, matching meta object ids 0 to 9 in EglPackage, and each call returns a new
	 * object.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The singleton instance of the factory.
	 */
	EglFactory eINSTANCE = EglFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Data Element Description</em>'.
	 * @return a new object of class '<em>Data Element Description</em>'.
	 */
	EglDataElementDescription createEglDataElementDescription();

	/**
	 * Returns a new object of class '<em>Property</em>'.
	 * @return a new object of class '<em>Property</em>'.
	 */
	EglProperty createEglProperty();

	/**
	 * Returns a new object of class '<em>Data Call</em>'.
	 * @return a new object of class '<em>Data Call</em>'.
	 */
	EglDataCall createEglDataCall();

	/**
	 * Returns a new object of class '<em>String Type</em>'.
	 * @return a new object of class '<em>String Type</em>'.
	 */
	EglStringType createEglStringType();

	/**
	 * Returns a new object of class '<em>Integer Type</em>'.
	 * @return a new object of class '<em>Integer Type</em>'.
	 */
	EglIntegerType createEglIntegerType();

	/**
	 * Returns a new object of class '<em>Decimal Type</em>'.
	 * @return a new object of class '<em>Decimal Type</em>'.
	 */
	EglDecimalType createEglDecimalType();

	/**
	 * Returns a new object of class '<em>Byte String Type</em>'.
	 * @return a new object of class '<em>Byte String Type</em>'.
	 */
	EglByteStringType createEglByteStringType();

	/**
	 * Returns a new object of class '<em>Data Aggregate Description</em>'.
	 * @return a new object of class '<em>Data Aggregate Description</em>'.
	 */
	EglDataAggregateDescription createEglDataAggregateDescription();

	/**
	 * Returns a new object of class '<em>Data Aggregate</em>'.
	 * @return a new object of class '<em>Data Aggregate</em>'.
	 */
	EglDataAggregate createEglDataAggregate();

	/**
	 * Returns a new object of class '<em>Data Element</em>'.
	 * @return a new object of class '<em>Data Element</em>'.
	 */
	EglDataElement createEglDataElement();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	EglPackage getEglPackage();

} //EglFactory
