package com.ibm.pdp.w3.generate.mdl.W3Model.util;

import com.ibm.pdp.w3.generate.mdl.W3Model.Class1;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Library;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3OccursWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Program;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Report;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure;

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
 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage
 * @generated
 */
public class W3ModelSwitch {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static W3ModelPackage modelPackage;

	/**
	 * The cached copyright string.
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public W3ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = W3ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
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
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				W3Program w3Program = (W3Program)theEObject;
				Object result = caseW3Program(w3Program);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				W3Library w3Library = (W3Library)theEObject;
				Object result = caseW3Library(w3Library);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				W3CDLine w3CDLine = (W3CDLine)theEObject;
				Object result = caseW3CDLine(w3CDLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				W3Segment w3Segment = (W3Segment)theEObject;
				Object result = caseW3Segment(w3Segment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				W3DataElement w3DataElement = (W3DataElement)theEObject;
				Object result = caseW3DataElement(w3DataElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				W3LineFWorkingLine w3LineFWorkingLine = (W3LineFWorkingLine)theEObject;
				Object result = caseW3LineFWorkingLine(w3LineFWorkingLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				W3DataElementWorkingLine w3DataElementWorkingLine = (W3DataElementWorkingLine)theEObject;
				Object result = caseW3DataElementWorkingLine(w3DataElementWorkingLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				W3TextWorkingLine w3TextWorkingLine = (W3TextWorkingLine)theEObject;
				Object result = caseW3TextWorkingLine(w3TextWorkingLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				W3OccursWorkingLine w3OccursWorkingLine = (W3OccursWorkingLine)theEObject;
				Object result = caseW3OccursWorkingLine(w3OccursWorkingLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				W3CalledMacro w3CalledMacro = (W3CalledMacro)theEObject;
				Object result = caseW3CalledMacro(w3CalledMacro);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				W3dataStructure w3dataStructure = (W3dataStructure)theEObject;
				Object result = caseW3dataStructure(w3dataStructure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				W3DataElementDocumentation w3DataElementDocumentation = (W3DataElementDocumentation)theEObject;
				Object result = caseW3DataElementDocumentation(w3DataElementDocumentation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				W3Report w3Report = (W3Report)theEObject;
				Object result = caseW3Report(w3Report);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				W3ReportLayout w3ReportLayout = (W3ReportLayout)theEObject;
				Object result = caseW3ReportLayout(w3ReportLayout);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				W3ReportDescription w3ReportDescription = (W3ReportDescription)theEObject;
				Object result = caseW3ReportDescription(w3ReportDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				W3ReportElementCall w3ReportElementCall = (W3ReportElementCall)theEObject;
				Object result = caseW3ReportElementCall(w3ReportElementCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				Class1 class1 = (Class1)theEObject;
				Object result = caseClass1(class1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				W3CommentLine w3CommentLine = (W3CommentLine)theEObject;
				Object result = caseW3CommentLine(w3CommentLine);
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
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Program</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3Program(W3Program object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Library</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Library</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3Library(W3Library object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CD Line</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CD Line</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3CDLine(W3CDLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Segment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Segment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3Segment(W3Segment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3DataElement(W3DataElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LineF Working Line</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LineF Working Line</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3LineFWorkingLine(W3LineFWorkingLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element Working Line</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Element Working Line</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3DataElementWorkingLine(W3DataElementWorkingLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Working Line</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Working Line</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3TextWorkingLine(W3TextWorkingLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Occurs Working Line</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Occurs Working Line</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3OccursWorkingLine(W3OccursWorkingLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Called Macro</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Called Macro</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3CalledMacro(W3CalledMacro object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>data Structure</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>data Structure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3dataStructure(W3dataStructure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element Documentation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Element Documentation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3DataElementDocumentation(W3DataElementDocumentation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3Report(W3Report object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report Layout</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report Layout</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3ReportLayout(W3ReportLayout object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report Description</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report Description</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3ReportDescription(W3ReportDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report Element Call</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report Element Call</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3ReportElementCall(W3ReportElementCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Class1</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Class1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseClass1(Class1 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Comment Line</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Comment Line</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseW3CommentLine(W3CommentLine object) {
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
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //W3ModelSwitch
