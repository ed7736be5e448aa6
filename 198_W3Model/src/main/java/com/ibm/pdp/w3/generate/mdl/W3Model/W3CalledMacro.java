/*
 * Declares an EMF model record of String attributes, each exposed by a getter and setter pair.
 * Instances come from W3ModelFactory.createW3CalledMacro, and W3Program.getW3calledmacro is the
 * list named after this type.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3CalledMacro extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();
	void setPartieCommune(String value);
	String getNULIM();
	void setNULIM(String value);
	/**
	 * FILLER, FILLER_A and FILLER_B are three separate attributes; the suffixes keep their
	 * accessor names distinct.
	 */
	String getFILLER();
	void setFILLER(String value);
	String getPROGR();
	void setPROGR(String value);
	String getNOMEN();
	void setNOMEN(String value);
	String getZOPAR();
	void setZOPAR(String value);
	String getDELIM();
	void setDELIM(String value);
	String getXVENT();
	void setXVENT(String value);
	String getFILLER_A();
	void setFILLER_A(String value);
	String getSUITEM();
	void setSUITEM(String value);
	String getTVPAR();
	void setTVPAR(String value);
	String getXINDM();
	void setXINDM(String value);
	String getFILLER_B();
	void setFILLER_B(String value);
	/**
	 * B1UNB and B1UN are separate attributes that differ only by the trailing B, and so are B3UN
	 * and B3UNB below.
	 */
	String getB1UNB();
	void setB1UNB(String value);
	String getB1UN();
	void setB1UN(String value);
	String getB3UN();
	void setB3UN(String value);
	String getB3UNB();
	void setB3UNB(String value);

} // W3CalledMacro
