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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.mdl.cobol.CobolPackage
 * @generated
 */
public class CobolSwitch<T> {
	/**
	 * The copyright.
	 */
	public static final String copyright = "Northwind Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Northwind Ltd. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";		

	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static CobolPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CobolSwitch() {
		if (modelPackage == null) {
			modelPackage = CobolPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Program program = (Program)theEObject;
				T result = caseProgram(program);
				if (result == null) result = caseSourceCode(program);
				if (result == null) result = caseRadicalEntity(program);
				if (result == null) result = caseEntity(program);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Copy copy = (Copy)theEObject;
				T result = caseCopy(copy);
				if (result == null) result = caseSourceCode(copy);
				if (result == null) result = caseRadicalEntity(copy);
				if (result == null) result = caseEntity(copy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				CobolDataDefinitionExtension cobolDataDefinitionExtension = (CobolDataDefinitionExtension)theEObject;
				T result = caseCobolDataDefinitionExtension(cobolDataDefinitionExtension);
				if (result == null) result = caseRadicalEntityExtension(cobolDataDefinitionExtension);
				if (result == null) result = caseEntity(cobolDataDefinitionExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				CobolDataElementExtension cobolDataElementExtension = (CobolDataElementExtension)theEObject;
				T result = caseCobolDataElementExtension(cobolDataElementExtension);
				if (result == null) result = caseCobolDataDefinitionExtension(cobolDataElementExtension);
				if (result == null) result = caseRadicalEntityExtension(cobolDataElementExtension);
				if (result == null) result = caseEntity(cobolDataElementExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				SqlRowDefinition sqlRowDefinition = (SqlRowDefinition)theEObject;
				T result = caseSqlRowDefinition(sqlRowDefinition);
				if (result == null) result = caseEntity(sqlRowDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				CobolDataAggregateExtension cobolDataAggregateExtension = (CobolDataAggregateExtension)theEObject;
				T result = caseCobolDataAggregateExtension(cobolDataAggregateExtension);
				if (result == null) result = caseCobolDataDefinitionExtension(cobolDataAggregateExtension);
				if (result == null) result = caseRadicalEntityExtension(cobolDataAggregateExtension);
				if (result == null) result = caseEntity(cobolDataAggregateExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				SqlTableDefinition sqlTableDefinition = (SqlTableDefinition)theEObject;
				T result = caseSqlTableDefinition(sqlTableDefinition);
				if (result == null) result = caseEntity(sqlTableDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				CobolDataDescriptionExtension cobolDataDescriptionExtension = (CobolDataDescriptionExtension)theEObject;
				T result = caseCobolDataDescriptionExtension(cobolDataDescriptionExtension);
				if (result == null) result = caseDataDescriptionExtension(cobolDataDescriptionExtension);
				if (result == null) result = caseEntity(cobolDataDescriptionExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				CobolDataElementDescriptionExtension cobolDataElementDescriptionExtension = (CobolDataElementDescriptionExtension)theEObject;
				T result = caseCobolDataElementDescriptionExtension(cobolDataElementDescriptionExtension);
				if (result == null) result = caseCobolDataDescriptionExtension(cobolDataElementDescriptionExtension);
				if (result == null) result = caseDataDescriptionExtension(cobolDataElementDescriptionExtension);
				if (result == null) result = caseEntity(cobolDataElementDescriptionExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				CobolDataAggregateDescriptionExtension cobolDataAggregateDescriptionExtension = (CobolDataAggregateDescriptionExtension)theEObject;
				T result = caseCobolDataAggregateDescriptionExtension(cobolDataAggregateDescriptionExtension);
				if (result == null) result = caseCobolDataDescriptionExtension(cobolDataAggregateDescriptionExtension);
				if (result == null) result = caseDataDescriptionExtension(cobolDataAggregateDescriptionExtension);
				if (result == null) result = caseEntity(cobolDataAggregateDescriptionExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				CobolDataComponentExtension cobolDataComponentExtension = (CobolDataComponentExtension)theEObject;
				T result = caseCobolDataComponentExtension(cobolDataComponentExtension);
				if (result == null) result = caseDataComponentExtension(cobolDataComponentExtension);
				if (result == null) result = caseEntity(cobolDataComponentExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				CobolDataCallExtension cobolDataCallExtension = (CobolDataCallExtension)theEObject;
				T result = caseCobolDataCallExtension(cobolDataCallExtension);
				if (result == null) result = caseCobolDataComponentExtension(cobolDataCallExtension);
				if (result == null) result = caseDataComponentExtension(cobolDataCallExtension);
				if (result == null) result = caseEntity(cobolDataCallExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				SqlDataCall sqlDataCall = (SqlDataCall)theEObject;
				T result = caseSqlDataCall(sqlDataCall);
				if (result == null) result = caseEntity(sqlDataCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				CobolDataUnitExtension cobolDataUnitExtension = (CobolDataUnitExtension)theEObject;
				T result = caseCobolDataUnitExtension(cobolDataUnitExtension);
				if (result == null) result = caseCobolDataDefinitionExtension(cobolDataUnitExtension);
				if (result == null) result = caseRadicalEntityExtension(cobolDataUnitExtension);
				if (result == null) result = caseEntity(cobolDataUnitExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				CobolDataUnionDescriptionExtension cobolDataUnionDescriptionExtension = (CobolDataUnionDescriptionExtension)theEObject;
				T result = caseCobolDataUnionDescriptionExtension(cobolDataUnionDescriptionExtension);
				if (result == null) result = caseCobolDataDescriptionExtension(cobolDataUnionDescriptionExtension);
				if (result == null) result = caseDataDescriptionExtension(cobolDataUnionDescriptionExtension);
				if (result == null) result = caseEntity(cobolDataUnionDescriptionExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Program</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Program</em>'.
	 * @see com.ibm.pdp.mdl.cobol.Program
	 * @generated
	 */
	public T caseProgram(Program object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Copy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Copy</em>'.
	 * @see com.ibm.pdp.mdl.cobol.Copy
	 * @generated
	 */
	public T caseCopy(Copy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Definition Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Definition Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension
	 * @generated
	 */
	public T caseCobolDataDefinitionExtension(CobolDataDefinitionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Element Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension
	 * @generated
	 */
	public T caseCobolDataElementExtension(CobolDataElementExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sql Row Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Sql Row Definition</em>'.
	 * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition
	 * @generated
	 */
	public T caseSqlRowDefinition(SqlRowDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Aggregate Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Aggregate Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension
	 * @generated
	 */
	public T caseCobolDataAggregateExtension(CobolDataAggregateExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sql Table Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Sql Table Definition</em>'.
	 * @see com.ibm.pdp.mdl.cobol.SqlTableDefinition
	 * @generated
	 */
	public T caseSqlTableDefinition(SqlTableDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension
	 * @generated
	 */
	public T caseCobolDataDescriptionExtension(CobolDataDescriptionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element Description Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Element Description Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension
	 * @generated
	 */
	public T caseCobolDataElementDescriptionExtension(CobolDataElementDescriptionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Aggregate Description Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Aggregate Description Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension
	 * @generated
	 */
	public T caseCobolDataAggregateDescriptionExtension(CobolDataAggregateDescriptionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataComponentExtension
	 * @generated
	 */
	public T caseCobolDataComponentExtension(CobolDataComponentExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Call Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Call Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension
	 * @generated
	 */
	public T caseCobolDataCallExtension(CobolDataCallExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sql Data Call</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Sql Data Call</em>'.
	 * @see com.ibm.pdp.mdl.cobol.SqlDataCall
	 * @generated
	 */
	public T caseSqlDataCall(SqlDataCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Unit Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Unit Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataUnitExtension
	 * @generated
	 */
	public T caseCobolDataUnitExtension(CobolDataUnitExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Union Description Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Union Description Extension</em>'.
	 * @see com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension
	 * @generated
	 */
	public T caseCobolDataUnionDescriptionExtension(CobolDataUnionDescriptionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Entity</em>'.
	 * @see com.ibm.pdp.mdl.kernel.Entity
	 * @generated
	 */
	public T caseEntity(Entity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Radical Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Radical Entity</em>'.
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity
	 * @generated
	 */
	public T caseRadicalEntity(RadicalEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Source Code</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Source Code</em>'.
	 * @see com.ibm.pdp.mdl.skeleton.SourceCode
	 * @generated
	 */
	public T caseSourceCode(SourceCode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Radical Entity Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Radical Entity Extension</em>'.
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityExtension
	 * @generated
	 */
	public T caseRadicalEntityExtension(RadicalEntityExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
	 * @see com.ibm.pdp.mdl.kernel.DataDescriptionExtension
	 * @generated
	 */
	public T caseDataDescriptionExtension(DataDescriptionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
	 * @see com.ibm.pdp.mdl.kernel.DataComponentExtension
	 * @generated
	 */
	public T caseDataComponentExtension(DataComponentExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //CobolSwitch
