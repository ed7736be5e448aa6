/*
 * Declares an EMF model object that has String attributes with getter and setter pairs, plus one
 * list getter named after each type W3ModelFactory can create, including W3Program itself. The
 * lists are raw EList, so elements come back as Object and must be cast to the expected model
 * type. There are no setters for the lists, so callers change one by adding to or removing from
 * the returned list.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface W3Program extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	/**
	 * getW3library, getW3cdline and getW3segment differ from the other list getters only in where
	 * they are declared, which has no effect on behaviour.
	 */
	EList getW3library();

	EList getW3cdline();

	EList getW3segment();

	String getPartieCommune();

	void setPartieCommune(String value);

	String getBLANC1();

	void setBLANC1(String value);

	String getPROGR();

	void setPROGR(String value);

	String getNOMEN();

	void setNOMEN(String value);

	String getAUTEU();

	void setAUTEU(String value);

	String getVARIA();

	void setVARIA(String value);

	String getCATAL();

	void setCATAL(String value);

	String getCONTI();

	void setCONTI(String value);

	/**
	 * FILLER_A and FILLER_B below are separate attributes; the suffixes keep their accessor names
	 * distinct.
	 */
	String getFILLER_A();

	void setFILLER_A(String value);

	String getXSQLRE();

	void setXSQLRE(String value);

	String getOPAVP();

	void setOPAVP(String value);

	String getOPAPR();

	void setOPAPR(String value);

	String getCPCOB();

	void setCPCOB(String value);

	String getTYPRO();

	void setTYPRO(String value);

	String getNAPRO();

	void setNAPRO(String value);

	String getTYPRE();

	void setTYPRE(String value);

	String getSESSIG();

	void setSESSIG(String value);

	String getNATEC();

	void setNATEC(String value);

	String getSYFPR();

	void setSYFPR(String value);

	String getCOUMAX();

	void setCOUMAX(String value);

	String getSYMIN();

	void setSYMIN(String value);

	String getOPTET();

	void setOPTET(String value);

	String getOPQUE();

	void setOPQUE(String value);

	String getBLANC();

	void setBLANC(String value);

	String getSESSID();

	void setSESSID(String value);

	String getFILLER_B();

	void setFILLER_B(String value);

	String getNUVERG();

	void setNUVERG(String value);

	String getCOFIM();

	void setCOFIM(String value);

	String getNBGEN();

	void setNBGEN(String value);

	String getETPRO();

	void setETPRO(String value);

	EList getW3dataelement();

	EList getW3linefworkingline();

	EList getW3dataelementworkingline();

	EList getW3textworkingline();

	EList getW3occursworkingline();

	EList getW3calledmacro();

	EList getW3datastructure();

	EList getW3dataelementdocumentation();

	EList getW3report();

	/**
	 * As with the other lists, the raw type does not restrict what this one holds, so casting its
	 * elements to W3Program is an assumption the caller makes.
	 */
	EList getW3program();

	EList getW3reportlayout();

	EList getW3reportdescription();

	EList getW3reportelementcall();

	EList getClass1();

	EList getW3commentline();

} // W3Program
