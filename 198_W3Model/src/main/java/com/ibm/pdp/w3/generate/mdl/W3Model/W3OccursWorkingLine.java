/*
 * Declares a small EMF model record of four String attributes, each with a getter and a setter.
 * Instances come from W3ModelFactory.createW3OccursWorkingLine, and
 * W3Program.getW3occursworkingline is the list named after this type.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3OccursWorkingLine extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();

	void setPartieCommune(String value);

	String getFILLER_A();

	void setFILLER_A(String value);

	String getNAME();

	void setNAME(String value);

	/**
	 * OCCURS is typed String like the other attributes, so any numeric use needs parsing by the
	 * caller.
	 */
	String getOCCURS();

	void setOCCURS(String value);

} // W3OccursWorkingLine
