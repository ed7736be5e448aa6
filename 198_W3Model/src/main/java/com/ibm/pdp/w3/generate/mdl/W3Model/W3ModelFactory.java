/*
 * Declares the EMF factory that hands out the model objects. It has one create method per model
 * type, and getW3ModelPackage gives access to the package metadata.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface W3ModelFactory extends EFactory {

	W3ModelFactory eINSTANCE = W3ModelFactoryImpl.init();

	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	W3Program createW3Program();

	W3Library createW3Library();

	W3CDLine createW3CDLine();

	W3Segment createW3Segment();

	W3DataElement createW3DataElement();

	W3LineFWorkingLine createW3LineFWorkingLine();

	W3DataElementWorkingLine createW3DataElementWorkingLine();

	W3TextWorkingLine createW3TextWorkingLine();

	W3OccursWorkingLine createW3OccursWorkingLine();

	W3CalledMacro createW3CalledMacro();

	W3dataStructure createW3dataStructure();

	W3DataElementDocumentation createW3DataElementDocumentation();

	W3Report createW3Report();

	W3ReportLayout createW3ReportLayout();

	W3ReportDescription createW3ReportDescription();

	W3ReportElementCall createW3ReportElementCall();
	
	/**
	 * Class1 has no attributes of its own, so an instance from this method carries only what
	 * EObject provides.
	 */
	Class1 createClass1();
	
	W3CommentLine createW3CommentLine();
	
	W3ModelPackage getW3ModelPackage();

} //W3ModelFactory
