/*
 * Declares an EMF model record of String attributes with getter and setter pairs. Instances come
 * from W3ModelFactory.createW3Report, and W3Program.getW3report is the list named after this type.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3Report extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();

	void setPartieCommune(String value);

	String getCOFIC();

	void setCOFIC(String value);

	String getCOETA();

	void setCOETA(String value);

	String getLIETA();

	void setLIETA(String value);

	String getETCOM();

	void setETCOM(String value);

	/**
	 * NATEC shares its name with a W3Program attribute, and COFIC above shares its name with
	 * W3CDLine and W3DataElement attributes, but these types are unrelated.
	 */
	String getNATEC();

	void setNATEC(String value);

	String getTYETA();

	void setTYETA(String value);

	String getLOLIB();

	void setLOLIB(String value);

	/**
	 * NBCAV and NBCAP differ only in the final letter and are separate attributes.
	 */
	String getNBCAV();

	void setNBCAV(String value);

	String getNBCAP();

	void setNBCAP(String value);

} // W3Report
