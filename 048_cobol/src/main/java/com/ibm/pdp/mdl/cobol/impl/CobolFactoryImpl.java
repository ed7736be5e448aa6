/*
 * Builds the objects of the Cobol EMF model. The static init method looks up a factory registered
 * in the global EMF package registry under the package namespace URI, and creates a new instance
 * only when that lookup yields nothing or fails. The generic create method maps an EClass's
 * classifier ID to one of the typed create methods. Each typed create method returns a new
 * implementation object on every call, with nothing cached or shared between calls.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension;
import com.ibm.pdp.mdl.cobol.CobolDataCallExtension;
import com.ibm.pdp.mdl.cobol.CobolDataComponentExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataUnitExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.SqlDataCall;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.cobol.SqlTableDefinition;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class CobolFactoryImpl extends EFactoryImpl implements CobolFactory {

	/** Copyright information */
	public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
			+ "OCO Source Materials\r\n" //$NON-NLS-1$
			+ "5725-H03\r\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Software Ltd. " + "2014" + "\r\n"
			+ "The source code for this program is not published or \r\n" //$NON-NLS-1$
			+ "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Creates the default factory implementation.
	 */
	public static CobolFactory init() {
		try {
			// The registry returns null when no factory is registered under this URI. If the
			// registered factory is not a CobolFactory, the cast throws and the catch below
			// handles it.
			CobolFactory theCobolFactory = (CobolFactory) EPackage.Registry.INSTANCE.getEFactory("http:///rpp.cobol.ecore"); //$NON-NLS-1$
			if (theCobolFactory != null) {
				return theCobolFactory;
			}
		}
		catch (Exception exception) {
			// Any failure during lookup is only logged, not rethrown, so init always returns a
			// usable factory instead of propagating the exception.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback is not put into the registry here, so each init call that reaches this
		// point builds a new, separate factory.
		return new CobolFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public CobolFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// classifier IDs of the concrete classes of the Cobol package
		switch (eClass.getClassifierID()) {
			case 0:
				return createProgram();
			case 1:
				return createCopy();
			case 3:
				return createCobolDataElementExtension();
			case 4:
				return createSqlRowDefinition();
			case 5:
				return createCobolDataAggregateExtension();
			case 6:
				return createSqlTableDefinition();
			case 8:
				return createCobolDataElementDescriptionExtension();
			case 9:
				return createCobolDataAggregateDescriptionExtension();
			case 10:
				return createCobolDataComponentExtension();
			case 11:
				return createCobolDataCallExtension();
			case 12:
				return createSqlDataCall();
			case 13:
				return createCobolDataUnitExtension();
			case 14:
				return createCobolDataUnionDescriptionExtension();
			default:
				// An unsupported class fails fast with its own name in the message rather than
				// returning null. Callers must pass only the classes listed above.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Program createProgram() {
		// ProgramImpl's constructor is protected. Code outside this package therefore obtains
		// Program instances through this factory, and each object starts with programId null.
		ProgramImpl program = new ProgramImpl();
		return program;
	}

	@Override
	public Copy createCopy() {
		// As with Program, CopyImpl has a protected constructor, and each new Copy starts with
		// copyId null.
		CopyImpl copy = new CopyImpl();
		return copy;
	}

	@Override
	public CobolDataElementExtension createCobolDataElementExtension() {
		CobolDataElementExtensionImpl cobolDataElementExtension = new CobolDataElementExtensionImpl();
		return cobolDataElementExtension;
	}

	@Override
	public SqlRowDefinition createSqlRowDefinition() {
		SqlRowDefinitionImpl sqlRowDefinition = new SqlRowDefinitionImpl();
		return sqlRowDefinition;
	}

	@Override
	public CobolDataAggregateExtension createCobolDataAggregateExtension() {
		CobolDataAggregateExtensionImpl cobolDataAggregateExtension = new CobolDataAggregateExtensionImpl();
		return cobolDataAggregateExtension;
	}

	@Override
	public SqlTableDefinition createSqlTableDefinition() {
		SqlTableDefinitionImpl sqlTableDefinition = new SqlTableDefinitionImpl();
		return sqlTableDefinition;
	}

	@Override
	public CobolDataElementDescriptionExtension createCobolDataElementDescriptionExtension() {
		CobolDataElementDescriptionExtensionImpl cobolDataElementDescriptionExtension = new CobolDataElementDescriptionExtensionImpl();
		return cobolDataElementDescriptionExtension;
	}

	@Override
	public CobolDataAggregateDescriptionExtension createCobolDataAggregateDescriptionExtension() {
		CobolDataAggregateDescriptionExtensionImpl cobolDataAggregateDescriptionExtension = new CobolDataAggregateDescriptionExtensionImpl();
		return cobolDataAggregateDescriptionExtension;
	}

	@Override
	public CobolDataComponentExtension createCobolDataComponentExtension() {
		CobolDataComponentExtensionImpl cobolDataComponentExtension = new CobolDataComponentExtensionImpl();
		return cobolDataComponentExtension;
	}

	@Override
	public CobolDataCallExtension createCobolDataCallExtension() {
		CobolDataCallExtensionImpl cobolDataCallExtension = new CobolDataCallExtensionImpl();
		return cobolDataCallExtension;
	}

	@Override
	public SqlDataCall createSqlDataCall() {
		SqlDataCallImpl sqlDataCall = new SqlDataCallImpl();
		return sqlDataCall;
	}

	@Override
	public CobolDataUnitExtension createCobolDataUnitExtension() {
		CobolDataUnitExtensionImpl cobolDataUnitExtension = new CobolDataUnitExtensionImpl();
		return cobolDataUnitExtension;
	}

	@Override
	public CobolDataUnionDescriptionExtension createCobolDataUnionDescriptionExtension() {
		CobolDataUnionDescriptionExtensionImpl cobolDataUnionDescriptionExtension = new CobolDataUnionDescriptionExtensionImpl();
		return cobolDataUnionDescriptionExtension;
	}

	@Override
	public CobolPackage getCobolPackage() {
		// The cast assumes that the package attached to this factory is the Cobol package. A
		// factory attached to any other package would throw ClassCastException here.
		return (CobolPackage) getEPackage();
	}

	@Deprecated
	public static CobolPackage getPackage() {
		// This returns the static package singleton directly and does not depend on any factory
		// instance. The instance method getCobolPackage instead returns whatever package this
		// factory is attached to.
		return CobolPackage.eINSTANCE;
	}

} //CobolFactoryImpl
