/*
 * Declares an EMF model record of String attributes with getter and setter pairs. Instances come
 * from W3ModelFactory.createW3DataElementWorkingLine, and W3Program.getW3dataelementworkingline is
 * the list named after this type.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3DataElementWorkingLine extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	String getPartieCommune();
	void setPartieCommune(String value);
	String getBLANC1();
	void setBLANC1(String value);
	/**
	 * NULIM and NULI8 are separate attributes. NULI8 also appears by name in W3CommentLine and
	 * W3LineFWorkingLine.
	 */
	String getNULIM();
	void setNULIM(String value);
	String getNULI8();
	void setNULI8(String value);
	String getSUITE();
	void setSUITE(String value);
	String getNBNIV();
	void setNBNIV(String value);
	String getDECLA();
	void setDECLA(String value);
	String getDIMTA();
	void setDIMTA(String value);
	String getPROGR();
	void setPROGR(String value);
	/**
	 * CORUM, PICTUC, USAGEI, CORUB and TYRUB share names with W3DataElement attributes, while
	 * NUVERB, TYBLO2 and DESCA share names with W3CDLine. These interfaces are unrelated types, so
	 * values must be copied across accessor by accessor.
	 */
	String getCORUM();
	void setCORUM(String value);
	String getFILLER_A();
	void setFILLER_A(String value);
	String getPICTUC();
	void setPICTUC(String value);
	String getUSAGEI();
	void setUSAGEI(String value);
	String getXINDC();
	void setXINDC(String value);
	String getB3UN();
	void setB3UN(String value);
	String getB1UN();
	void setB1UN(String value);
	String getXPARM();
	void setXPARM(String value);
	String getTYBLO2();
	void setTYBLO2(String value);
	String getNUVERB();
	void setNUVERB(String value);
	String getDESCA();
	void setDESCA(String value);
	String getVARIA();
	void setVARIA(String value);
	String getCORUB();
	void setCORUB(String value);
	String getTYRUB();
	void setTYRUB(String value);	

} // W3DataElementWorkingLine
