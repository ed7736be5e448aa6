/*
 * Registers the inherited skeleton facet contributor under the cobol facet name while keeping the
 * skeleton model's package and factory, so skeleton entities appear under the same facet as the
 * COBOL ones.
 */
package com.ibm.pdp.mdl.cobol.editor.facet;

import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.facet.SkeletonFacetContributor;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;

/**
 * This class defines the generator specific implementation of the IPTFacetContributor interface.
 */
public class CobolSkeletonFacetContributor extends SkeletonFacetContributor {

	public static final String copyright =	"Licensed Materials - Property of Sample Vendor\n" + 
											"5725-H03\n" +
											"(C) Copyright Sample Vendor 2014.   All rights reserved.\n" +
											"US Government Users Restricted Rights - " +
											"Use, duplication or disclosure restricted by GSA ADP Schedule " +
											"Contract with Sample Vendor.";

	/**
	 * Same string as CobolFacetContributor.getFacetName and the facet name
	 * KernelNameEditorOverride compares against.
	 */
	public String getFacetName() {
		return "cobol";
	}

	public EPackage getEPackage() {
		return SkeletonPackage.eINSTANCE;
	}

	public EFactory getEFactory() {
		return SkeletonFactory.eINSTANCE;
	}

}
