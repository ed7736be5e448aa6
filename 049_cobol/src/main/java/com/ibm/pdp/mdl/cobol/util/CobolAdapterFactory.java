package com.ibm.pdp.mdl.cobol.util;

import com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension;
import com.ibm.pdp.mdl.cobol.CobolDataCallExtension;
import com.ibm.pdp.mdl.cobol.CobolDataComponentExtension;
import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataUnitExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.SqlDataCall;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.cobol.SqlTableDefinition;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.skeleton.SourceCode;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.mdl.cobol.CobolPackage
 * @generated
 */
public class CobolAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The copyright.
	 */
	public static final String copyright = "Northwind Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Northwind Ltd. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";	
	

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static CobolPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CobolAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CobolPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CobolSwitch<Adapter> modelSwitch =
		new CobolSwitch<Adapter>() {
			@Override
			public Adapter caseProgram(Program object) {
				return createProgramAdapter();
			}
			@Override
			public Adapter caseCopy(Copy object) {
				return createCopyAdapter();
			}
			@Override
			public Adapter caseCobolDataDefinitionExtension(CobolDataDefinitionExtension object) {
				return createCobolDataDefinitionExtensionAdapter();
			}
			@Override
			public Adapter caseCobolDataElementExtension(CobolDataElementExtension object) {
				return createCobolDataElementExtensionAdapter();
			}
			@Override
			public Adapter caseSqlRowDefinition(SqlRowDefinition object) {
				return createSqlRowDefinitionAdapter();
			}
			@Override
			public Adapter caseCobolDataAggregateExtension(CobolDataAggregateExtension object) {
				return createCobolDataAggregateExtensionAdapter();
			}
			@Override
			public Adapter caseSqlTableDefinition(SqlTableDefinition object) {
				return createSqlTableDefinitionAdapter();
			}
			@Override
			public Adapter caseCobolDataDescriptionExtension(CobolDataDescriptionExtension object) {
				return createCobolDataDescriptionExtensionAdapter();
			}
			@Override
			public Adapter caseCobolDataElementDescriptionExtension(CobolDataElementDescriptionExtension object) {
				return createCobolDataElementDescriptionExtensionAdapter();
			}
			@Override
			public Adapter caseCobolDataAggregateDescriptionExtension(CobolDataAggregateDescriptionExtension object) {
				return createCobolDataAggregateDescriptionExtensionAdapter();
			}
			@Override
			public Adapter caseCobolDataComponentExtension(CobolDataComponentExtension object) {
				return createCobolDataComponentExtensionAdapter();
			}
			@Override
			public Adapter caseCobolDataCallExtension(CobolDataCallExtension object) {
				return createCobolDataCallExtensionAdapter();
			}
			@Override
			public Adapter caseSqlDataCall(SqlDataCall object) {
				return createSqlDataCallAdapter();
			}
			@Override
			public Adapter caseCobolDataUnitExtension(CobolDataUnitExtension object) {
				return createCobolDataUnitExtensionAdapter();
			}
			@Override
			public Adapter caseCobolDataUnionDescriptionExtension(CobolDataUnionDescriptionExtension object) {
				return createCobolDataUnionDescriptionExtensionAdapter();
			}
			@Override
			public Adapter caseEntity(Entity object) {
				return createEntityAdapter();
			}
			@Override
			public Adapter caseRadicalEntity(RadicalEntity object) {
				return createRadicalEntityAdapter();
			}
			@Override
			public Adapter caseSourceCode(SourceCode object) {
				return createSourceCodeAdapter();
			}
			@Override
			public Adapter caseRadicalEntityExtension(RadicalEntityExtension object) {
				return createRadicalEntityExtensionAdapter();
			}
			@Override
			public Adapter caseDataDescriptionExtension(DataDescriptionExtension object) {
				return createDataDescriptionExtensionAdapter();
			}
			@Override
			public Adapter caseDataComponentExtension(DataComponentExtension object) {
				return createDataComponentExtensionAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.Program <em>Program</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.Program
	 * @generated
	 */
	public Adapter createProgramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.Copy <em>Copy</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.Copy
	 * @generated
	 */
	public Adapter createCopyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension <em>Data Definition Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension
	 * @generated
	 */
	public Adapter createCobolDataDefinitionExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension <em>Data Element Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension
	 * @generated
	 */
	public Adapter createCobolDataElementExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition <em>Sql Row Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition
	 * @generated
	 */
	public Adapter createSqlRowDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension <em>Data Aggregate Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension
	 * @generated
	 */
	public Adapter createCobolDataAggregateExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition <em>Sql Table Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.SqlTableDefinition
	 * @generated
	 */
	public Adapter createSqlTableDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension <em>Data Description Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension
	 * @generated
	 */
	public Adapter createCobolDataDescriptionExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension <em>Data Element Description Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension
	 * @generated
	 */
	public Adapter createCobolDataElementDescriptionExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension <em>Data Aggregate Description Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension
	 * @generated
	 */
	public Adapter createCobolDataAggregateDescriptionExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataComponentExtension <em>Data Component Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataComponentExtension
	 * @generated
	 */
	public Adapter createCobolDataComponentExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension <em>Call Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension
	 * @generated
	 */
	public Adapter createCobolDataCallExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.SqlDataCall <em>Sql Data Call</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.SqlDataCall
	 * @generated
	 */
	public Adapter createSqlDataCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataUnitExtension <em>Data Unit Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataUnitExtension
	 * @generated
	 */
	public Adapter createCobolDataUnitExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension <em>Data Union Description Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension
	 * @generated
	 */
	public Adapter createCobolDataUnionDescriptionExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.Entity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.Entity
	 * @generated
	 */
	public Adapter createEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.RadicalEntity <em>Radical Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity
	 * @generated
	 */
	public Adapter createRadicalEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.skeleton.SourceCode <em>Source Code</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.skeleton.SourceCode
	 * @generated
	 */
	public Adapter createSourceCodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.RadicalEntityExtension <em>Radical Entity Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityExtension
	 * @generated
	 */
	public Adapter createRadicalEntityExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DataDescriptionExtension <em>Data Description Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.DataDescriptionExtension
	 * @generated
	 */
	public Adapter createDataDescriptionExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DataComponentExtension <em>Data Component Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.DataComponentExtension
	 * @generated
	 */
	public Adapter createDataComponentExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //CobolAdapterFactory
