/*
 * Creates the W3 model objects for EMF. The static init returns the factory registered under the
 * model's namespace URI, or a new one if the lookup finds none or fails. create maps an EClass's
 * classifier ID to the matching typed create method. Each typed create method builds a new
 * implementation object on every call and returns it, with nothing cached or shared between calls.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.Class1;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CDLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CalledMacro;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3CommentLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementDocumentation;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElementWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3Library;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3LineFWorkingLine;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class W3ModelFactoryImpl extends EFactoryImpl implements W3ModelFactory {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	* Creates the default factory implementation.
	*/
	public static W3ModelFactory init() {
		try {
			// The factory already registered under this namespace URI is preferred, so repeated
			// init calls return that same registered instance. If a different factory type is
			// registered, the cast throws ClassCastException, which lands in the catch below.
			W3ModelFactory theW3ModelFactory = (W3ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http:///W3Model.ecore"); 
			if (theW3ModelFactory != null) {
				return theW3ModelFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is logged through the Ecore plugin rather than rethrown, and control
			// falls through to build a new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Also reached when the registry holds no factory for the URI. This instance is not added
		// to the registry here.
		return new W3ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public W3ModelFactoryImpl() {
		super();
	}

	// Classifier IDs follow the class order of the model package
	public EObject create(EClass eClass) {
		// Each case number must equal the classifier ID that W3ModelPackage assigns. For example,
		// an EClass with ID 11 yields a new W3DataElementDocumentationImpl, so reordering the
		// package's classes without updating this switch would create the wrong type.
		switch (eClass.getClassifierID()) {
			case 0: return createW3Program();
			case 1: return createW3Library();
			case 2: return createW3CDLine();
			case 3: return createW3Segment();
			case 4: return createW3DataElement();
			case 5: return createW3LineFWorkingLine();
			case 6: return createW3DataElementWorkingLine();
			case 7: return createW3TextWorkingLine();
			case 8: return createW3OccursWorkingLine();
			case 9: return createW3CalledMacro();
			case 10: return createW3dataStructure();
			case 11: return createW3DataElementDocumentation();
			case 12: return createW3Report();
			case 13: return createW3ReportLayout();
			case 14: return createW3ReportDescription();
			case 15: return createW3ReportElementCall();
			case 16: return createClass1();
			case 17: return createW3CommentLine();
			default:
				// Any ID outside 0 to 17 is rejected with the class name in the message instead of
				// returning null.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public W3Program createW3Program() {
		// A new object is returned per call, so two calls never share state.
		W3ProgramImpl w3Program = new W3ProgramImpl();
		return w3Program;
	}

	@Override
	public W3Library createW3Library() {
		W3LibraryImpl w3Library = new W3LibraryImpl();
		return w3Library;
	}

	@Override
	public W3CDLine createW3CDLine() {
		W3CDLineImpl w3CDLine = new W3CDLineImpl();
		return w3CDLine;
	}

	@Override
	public W3Segment createW3Segment() {
		W3SegmentImpl w3Segment = new W3SegmentImpl();
		return w3Segment;
	}

	@Override
	public W3DataElement createW3DataElement() {
		W3DataElementImpl w3DataElement = new W3DataElementImpl();
		return w3DataElement;
	}

	@Override
	public W3LineFWorkingLine createW3LineFWorkingLine() {
		W3LineFWorkingLineImpl w3LineFWorkingLine = new W3LineFWorkingLineImpl();
		return w3LineFWorkingLine;
	}

	@Override
	public W3DataElementWorkingLine createW3DataElementWorkingLine() {
		W3DataElementWorkingLineImpl w3DataElementWorkingLine = new W3DataElementWorkingLineImpl();
		return w3DataElementWorkingLine;
	}

	@Override
	public W3TextWorkingLine createW3TextWorkingLine() {
		W3TextWorkingLineImpl w3TextWorkingLine = new W3TextWorkingLineImpl();
		return w3TextWorkingLine;
	}

	@Override
	public W3OccursWorkingLine createW3OccursWorkingLine() {
		W3OccursWorkingLineImpl w3OccursWorkingLine = new W3OccursWorkingLineImpl();
		return w3OccursWorkingLine;
	}

	@Override
	public W3CalledMacro createW3CalledMacro() {
		W3CalledMacroImpl w3CalledMacro = new W3CalledMacroImpl();
		return w3CalledMacro;
	}

	@Override
	public W3dataStructure createW3dataStructure() {
		W3dataStructureImpl w3dataStructure = new W3dataStructureImpl();
		return w3dataStructure;
	}

	@Override
	public W3DataElementDocumentation createW3DataElementDocumentation() {
		// The protected constructor of W3DataElementDocumentationImpl is reachable here because
		// this factory sits in the same package.
		W3DataElementDocumentationImpl w3DataElementDocumentation = new W3DataElementDocumentationImpl();
		return w3DataElementDocumentation;
	}

	@Override
	public W3Report createW3Report() {
		W3ReportImpl w3Report = new W3ReportImpl();
		return w3Report;
	}

	@Override
	public W3ReportLayout createW3ReportLayout() {
		W3ReportLayoutImpl w3ReportLayout = new W3ReportLayoutImpl();
		return w3ReportLayout;
	}

	@Override
	public W3ReportDescription createW3ReportDescription() {
		W3ReportDescriptionImpl w3ReportDescription = new W3ReportDescriptionImpl();
		return w3ReportDescription;
	}

	@Override
	public W3ReportElementCall createW3ReportElementCall() {
		W3ReportElementCallImpl w3ReportElementCall = new W3ReportElementCallImpl();
		return w3ReportElementCall;
	}

	@Override
	public Class1 createClass1() {
		Class1Impl class1 = new Class1Impl();
		return class1;
	}

	@Override
	public W3CommentLine createW3CommentLine() {
		W3CommentLineImpl w3CommentLine = new W3CommentLineImpl();
		return w3CommentLine;
	}

	public W3ModelPackage getW3ModelPackage() {
		// EFactoryImpl types getEPackage as a plain EPackage, so the cast gives callers the
		// model-specific package. It assumes this factory is attached to the W3 package.
		return (W3ModelPackage)getEPackage();
	}

	public static W3ModelPackage getPackage() {
		// A static shortcut that needs no factory instance and returns the package singleton
		// directly.
		return W3ModelPackage.eINSTANCE;
	}

} //W3ModelFactoryImpl
