package com.ibm.pdp.w3.generate.analyser.transformationProvider;

import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;
import com.ibm.xtools.uml.transform.core.UMLKindTransform;

/**
 * Root transform for the analyser. TransformationProvider builds it only for the descriptor id it
 * matches.
 */
public class Transformation extends RootTransform {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor of <code>Transformation</code>.
	 * 
	 * @param descriptor ITransformationDescriptor
	 */
	public Transformation(ITransformationDescriptor descriptor) {
		super(descriptor);
		// The same umlTx instance goes to initialize and later to addUMLRules, so rules added
		// there belong to the transform this root was initialized with.
		UMLKindTransform umlTx = new UMLKindTransform(descriptor);
		initialize(umlTx, false);
		setupInitialize();
		setupFinalize();
		addUMLRules(umlTx);
	}

	/**
	 * Setup the initialization transforms for this <code>Transformation</code>.
	 */
	private void setupInitialize() {
	}

	/**
	 * Setup the finalization transforms for this <code>Transformation</code>.
	 */
	private void setupFinalize() {
	}

	/**
	 * Add rules to the UMLKindTransform
	 * 
	 * @param umlTx
	 *            UMLKindTransform
	 */
	private void addUMLRules(UMLKindTransform umlTx) {
	}
}
