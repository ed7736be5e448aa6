package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.cobol.impl.CobolFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.pdp.mdl.cobol.CobolPackage
 */
public interface CobolFactory extends EFactory {

	/**
	 * Reading this constant variable does not initialize the interface, so it does not run
	 * CobolFactoryImpl.init(). The eINSTANCE field below is set when the interface is first
	 * initialized, for example on the first read of eINSTANCE. If init() throws at that point, the
	 * interface fails to initialize, and later uses of it raise NoClassDefFoundError. This
	 * constant hides no inherited field, since EFactory is the only supertype.
	 */
	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * The singleton instance of the factory.
	 */
	CobolFactory eINSTANCE = CobolFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Program</em>'.
	 * @return a new object of class '<em>Program</em>'.
	 */
	Program createProgram();

	/**
	 * Returns a new object of class '<em>Copy</em>'.
	 * @return a new object of class '<em>Copy</em>'.
	 */
	Copy createCopy();

	/**
	 * Returns a new object of class '<em>Cobol Data Element Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Element Extension</em>'.
	 */
	CobolDataElementExtension createCobolDataElementExtension();

	/**
	 * Returns a new object of class '<em>Sql Row Definition</em>'.
	 * @return a new object of class '<em>Sql Row Definition</em>'.
	 */
	SqlRowDefinition createSqlRowDefinition();

	/**
	 * Returns a new object of class '<em>Cobol Data Aggregate Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Aggregate Extension</em>'.
	 */
	CobolDataAggregateExtension createCobolDataAggregateExtension();

	/**
	 * Returns a new object of class '<em>Sql Table Definition</em>'.
	 * @return a new object of class '<em>Sql Table Definition</em>'.
	 */
	SqlTableDefinition createSqlTableDefinition();

	/**
	 * Returns a new object of class '<em>Cobol Data Element Description Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Element Description Extension</em>'.
	 */
	CobolDataElementDescriptionExtension createCobolDataElementDescriptionExtension();

	/**
	 * Returns a new object of class '<em>Cobol Data Aggregate Description Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Aggregate Description Extension</em>'.
	 */
	CobolDataAggregateDescriptionExtension createCobolDataAggregateDescriptionExtension();

	/**
	 * Returns a new object of class '<em>Cobol Data Component Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Component Extension</em>'.
	 */
	CobolDataComponentExtension createCobolDataComponentExtension();

	/**
	 * Returns a new object of class '<em>Cobol Data Call Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Call Extension</em>'.
	 */
	CobolDataCallExtension createCobolDataCallExtension();

	/**
	 * Returns a new object of class '<em>Sql Data Call</em>'.
	 * @return a new object of class '<em>Sql Data Call</em>'.
	 */
	SqlDataCall createSqlDataCall();

	/**
	 * Returns a new object of class '<em>Cobol Data Unit Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Unit Extension</em>'.
	 */
	CobolDataUnitExtension createCobolDataUnitExtension();

	/**
	 * Returns a new object of class '<em>Cobol Data Union Description Extension</em>'.
	 * @return a new object of class '<em>Cobol Data Union Description Extension</em>'.
	 */
	CobolDataUnionDescriptionExtension createCobolDataUnionDescriptionExtension();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	CobolPackage getCobolPackage();

} //CobolFactory
