/*
 * Defines an EMF model record whose attributes are all Strings, each read and written through its
 * own getter and setter pair, so numeric-looking values stay text and any parsing is the caller's
 * job. Instances come from W3ModelFactory.createW3CDLine, and W3Program.getW3cdline is the list
 * named after this type. The attributes from NOEXT through EMPLA, plus NUVERB, TYBLO2 and DESCA,
 * carry the same names in W3LineFWorkingLine, which has no COFIC or COFCB.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3CDLine extends EObject {
	/**
	 * Interface fields are implicitly public static final, so this is a compile-time String
	 * constant inherited by every implementing class. The NON-NLS markers tell Eclipse string
	 * externalization to leave these literals untranslated.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	/**
	 * Neither accessor in a pair states a length limit or rejects null, so callers cannot assume
	 * either from this contract.
	 */
	String getPartieCommune();
	void setPartieCommune(String value);
	String getCOFIC();
	void setCOFIC(String value);
	String getCOFCB();
	void setCOFCB(String value);
	String getNOEXT();
	void setNOEXT(String value);
	String getORGAN();
	void setORGAN(String value);
	String getACCES();
	void setACCES(String value);
	String getRECMO();
	void setRECMO(String value);
	String getOUVER();
	void setOUVER(String value);
	String getUNITE();
	void setUNITE(String value);
	String getBLOCK();
	void setBLOCK(String value);
	String getTYBLO();
	void setTYBLO(String value);
	String getNOKEY();
	void setNOKEY(String value);
	String getREKEY();
	void setREKEY(String value);
	String getNBCOU();
	void setNBCOU(String value);
	String getNBSYN();
	void setNBSYN(String value);
	String getUTFIC();
	void setUTFIC(String value);
	String getCOSTR();
	void setCOSTR(String value);
	String getCOFIR();
	void setCOFIR(String value);
	String getCOFIS();
	void setCOFIS(String value);
	String getNIVGR();
	void setNIVGR(String value);
	String getLOMAX();
	void setLOMAX(String value);
	String getDOSNU();
	void setDOSNU(String value);
	String getDOSLP();
	void setDOSLP(String value);
	String getARGUM();
	void setARGUM(String value);
	String getTYPIC();
	void setTYPIC(String value);
	String getPRVER();
	void setPRVER(String value);
	String getTYDES();
	void setTYDES(String value);
	String getNIVEN();
	void setNIVEN(String value);
	String getEMPLA();
	void setEMPLA(String value);
	String getSUIT1();
	void setSUIT1(String value);
	String getPROGR();
	void setPROGR(String value);
	String getETPRO();
	void setETPRO(String value);
	String getFICHP();
	void setFICHP(String value);
	String getNOMEN();
	void setNOMEN(String value);
	String getB1UN();
	void setB1UN(String value);
	String getB3UN();
	void setB3UN(String value);
	String getINGADR();
	void setINGADR(String value);
	String getNUORSD();
	void setNUORSD(String value);
	String getNUVERB();
	void setNUVERB(String value);
	String getTYBLO2();
	void setTYBLO2(String value);
	String getDESCA();
	void setDESCA(String value);
	String getVARIA();
	void setVARIA(String value);

} // W3CDLine
