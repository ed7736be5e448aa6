/*
 * Creates the package's model objects. init first asks the global EPackage registry for a factory
 * registered under the package namespace URI, and falls back to a new CobolFactoryImpl if none is
 * registered or the lookup throws. create(EClass) maps each supported classifier ID to a creation
 * method, and each of these simply calls the protected constructor of the matching implementation
 * class, so every call returns a new object with all features at their defaults.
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
public class CobolFactoryImpl extends EFactoryImpl implements CobolFactory
{
	public static final String copyright = "Example Corp Confidential\r\n" + "OCO Source Materials\r\n" + "5725-H03\r\n" + "(C) Copyright Example Corp. 2014\r\n" + "The source code for this program is not published or \r\n" + "otherwise divested of its trade secrets, irrespective of \r\n" + "what has been deposited with the U.S. Copyright Office.";

	/**
	 * Creates the default factory implementation.
	 */
	public static CobolFactory init()
	{
		// The try covers both the lookup and the cast, so a registered factory of another type
		// raises ClassCastException, which is logged, and the fallback is then used.
		try
		{
			// The registry returns null when nothing is registered under that URI, and the null
			// check then lets control fall through to the fallback.
			CobolFactory theCobolFactory = (CobolFactory)EPackage.Registry.INSTANCE.getEFactory("http:///cobol.ecore"); 
			if (theCobolFactory != null)
			{
				return theCobolFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback instance is created here but not put into the registry, so each failed
		// lookup produces a separate factory.
		return new CobolFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public CobolFactoryImpl()
	{
		super();
	}

	/**
	 * Only the IDs listed below are accepted. IDs such as 2 and 7, or any ID above 14, reach the
	 * default and throw. For example, a class with ID 3 produces a new
	 * CobolDataElementExtensionImpl.
	 */
	@Override
    public EObject create(EClass eClass)
	{
		// dispatch on the classifier ID of the requested class
		switch (eClass.getClassifierID())
		{
			case 0: return createProgram();
			case 1: return createCopy();
			case 3: return createCobolDataElementExtension();
			case 4: return createSqlRowDefinition();
			case 5: return createCobolDataAggregateExtension();
			case 6: return createSqlTableDefinition();
			case 8: return createCobolDataElementDescriptionExtension();
			case 9: return createCobolDataAggregateDescriptionExtension();
			case 10: return createCobolDataComponentExtension();
			case 11: return createCobolDataCallExtension();
			case 12: return createSqlDataCall();
			case 13: return createCobolDataUnitExtension();
			case 14: return createCobolDataUnionDescriptionExtension();
			default:
				// The message names the requested class so the caller can tell which classifier
				// failed.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Program createProgram()
	{
		ProgramImpl program = new ProgramImpl();
		return program;
	}

	public Copy createCopy()
	{
		CopyImpl copy = new CopyImpl();
		return copy;
	}

	public CobolDataElementExtension createCobolDataElementExtension()
	{
		CobolDataElementExtensionImpl cobolDataElementExtension = new CobolDataElementExtensionImpl();
		return cobolDataElementExtension;
	}

	public SqlRowDefinition createSqlRowDefinition()
	{
		SqlRowDefinitionImpl sqlRowDefinition = new SqlRowDefinitionImpl();
		return sqlRowDefinition;
	}

	public CobolDataAggregateExtension createCobolDataAggregateExtension()
	{
		CobolDataAggregateExtensionImpl cobolDataAggregateExtension = new CobolDataAggregateExtensionImpl();
		return cobolDataAggregateExtension;
	}

	public SqlTableDefinition createSqlTableDefinition()
	{
		SqlTableDefinitionImpl sqlTableDefinition = new SqlTableDefinitionImpl();
		return sqlTableDefinition;
	}

	public CobolDataElementDescriptionExtension createCobolDataElementDescriptionExtension()
	{
		CobolDataElementDescriptionExtensionImpl cobolDataElementDescriptionExtension = new CobolDataElementDescriptionExtensionImpl();
		return cobolDataElementDescriptionExtension;
	}

	public CobolDataAggregateDescriptionExtension createCobolDataAggregateDescriptionExtension()
	{
		CobolDataAggregateDescriptionExtensionImpl cobolDataAggregateDescriptionExtension = new CobolDataAggregateDescriptionExtensionImpl();
		return cobolDataAggregateDescriptionExtension;
	}

	public CobolDataComponentExtension createCobolDataComponentExtension()
	{
		CobolDataComponentExtensionImpl cobolDataComponentExtension = new CobolDataComponentExtensionImpl();
		return cobolDataComponentExtension;
	}

	public CobolDataCallExtension createCobolDataCallExtension()
	{
		CobolDataCallExtensionImpl cobolDataCallExtension = new CobolDataCallExtensionImpl();
		return cobolDataCallExtension;
	}

	public SqlDataCall createSqlDataCall()
	{
		SqlDataCallImpl sqlDataCall = new SqlDataCallImpl();
		return sqlDataCall;
	}

	public CobolDataUnitExtension createCobolDataUnitExtension()
	{
		CobolDataUnitExtensionImpl cobolDataUnitExtension = new CobolDataUnitExtensionImpl();
		return cobolDataUnitExtension;
	}

	public CobolDataUnionDescriptionExtension createCobolDataUnionDescriptionExtension()
	{
		CobolDataUnionDescriptionExtensionImpl cobolDataUnionDescriptionExtension = new CobolDataUnionDescriptionExtensionImpl();
		return cobolDataUnionDescriptionExtension;
	}

	/**
	 * Casts the package returned by getEPackage to the typed CobolPackage interface.
	 */
	public CobolPackage getCobolPackage()
	{
		return (CobolPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static CobolPackage getPackage()
	{
		// Returns the static package singleton, whichever package this factory instance is
		// attached to.
		return CobolPackage.eINSTANCE;
	}

} //CobolFactoryImpl
