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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage
 * @generated
 */
public class W3ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static W3ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public W3ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = W3ModelPackage.eINSTANCE;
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
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected W3ModelSwitch modelSwitch =
		new W3ModelSwitch() {
			@Override
			public Object caseW3Program(W3Program object) {
				return createW3ProgramAdapter();
			}
			@Override
			public Object caseW3Library(W3Library object) {
				return createW3LibraryAdapter();
			}
			@Override
			public Object caseW3CDLine(W3CDLine object) {
				return createW3CDLineAdapter();
			}
			@Override
			public Object caseW3Segment(W3Segment object) {
				return createW3SegmentAdapter();
			}
			@Override
			public Object caseW3DataElement(W3DataElement object) {
				return createW3DataElementAdapter();
			}
			@Override
			public Object caseW3LineFWorkingLine(W3LineFWorkingLine object) {
				return createW3LineFWorkingLineAdapter();
			}
			@Override
			public Object caseW3DataElementWorkingLine(W3DataElementWorkingLine object) {
				return createW3DataElementWorkingLineAdapter();
			}
			@Override
			public Object caseW3TextWorkingLine(W3TextWorkingLine object) {
				return createW3TextWorkingLineAdapter();
			}
			@Override
			public Object caseW3OccursWorkingLine(W3OccursWorkingLine object) {
				return createW3OccursWorkingLineAdapter();
			}
			@Override
			public Object caseW3CalledMacro(W3CalledMacro object) {
				return createW3CalledMacroAdapter();
			}
			@Override
			public Object caseW3dataStructure(W3dataStructure object) {
				return createW3dataStructureAdapter();
			}
			@Override
			public Object caseW3DataElementDocumentation(W3DataElementDocumentation object) {
				return createW3DataElementDocumentationAdapter();
			}
			@Override
			public Object caseW3Report(W3Report object) {
				return createW3ReportAdapter();
			}
			@Override
			public Object caseW3ReportLayout(W3ReportLayout object) {
				return createW3ReportLayoutAdapter();
			}
			@Override
			public Object caseW3ReportDescription(W3ReportDescription object) {
				return createW3ReportDescriptionAdapter();
			}
			@Override
			public Object caseW3ReportElementCall(W3ReportElementCall object) {
				return createW3ReportElementCallAdapter();
			}
			@Override
			public Object caseClass1(Class1 object) {
				return createClass1Adapter();
			}
			@Override
			public Object caseW3CommentLine(W3CommentLine object) {
				return createW3CommentLineAdapter();
			}
			@Override
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * The cached copyright string.
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Program <em>Program</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3Program
	 * @generated
	 */
	public Adapter createW3ProgramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Library <em>Library</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3Library
	 * @generated
	 */
	public Adapter createW3LibraryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine <em>CD Line</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine
	 * @generated
	 */
	public Adapter createW3CDLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment <em>Segment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment
	 * @generated
	 */
	public Adapter createW3SegmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement <em>Data Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement
	 * @generated
	 */
	public Adapter createW3DataElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine <em>LineF Working Line</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine
	 * @generated
	 */
	public Adapter createW3LineFWorkingLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine <em>Data Element Working Line</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine
	 * @generated
	 */
	public Adapter createW3DataElementWorkingLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine <em>Text Working Line</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine
	 * @generated
	 */
	public Adapter createW3TextWorkingLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3OccursWorkingLine <em>Occurs Working Line</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3OccursWorkingLine
	 * @generated
	 */
	public Adapter createW3OccursWorkingLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro <em>Called Macro</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro
	 * @generated
	 */
	public Adapter createW3CalledMacroAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure <em>data Structure</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure
	 * @generated
	 */
	public Adapter createW3dataStructureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation <em>Data Element Documentation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation
	 * @generated
	 */
	public Adapter createW3DataElementDocumentationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Report <em>Report</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3Report
	 * @generated
	 */
	public Adapter createW3ReportAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout <em>Report Layout</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout
	 * @generated
	 */
	public Adapter createW3ReportLayoutAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription <em>Report Description</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription
	 * @generated
	 */
	public Adapter createW3ReportDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall <em>Report Element Call</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall
	 * @generated
	 */
	public Adapter createW3ReportElementCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.Class1 <em>Class1</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.Class1
	 * @generated
	 */
	public Adapter createClass1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine <em>Comment Line</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine
	 * @generated
	 */
	public Adapter createW3CommentLineAdapter() {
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

} //W3ModelAdapterFactory
