/*
 * Declares an EMF model record whose attributes are all Strings, each with a getter and a setter,
 * and which has no list-valued members. Instances come from W3ModelFactory.createW3Library, and
 * W3Program.getW3library is the list named after this type. OPTET, OPQUE, OPAVP, OPAPR, VARIA and
 * TYPRO carry the same names as W3Program attributes, though the two interfaces share no supertype
 * other than EObject.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3Library extends EObject {
	/**
	 * Interface fields are implicitly public static final, so implementing classes inherit this
	 * compile-time constant, and reading it does not initialize the interface.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	String getPartieCommune();
	void   setPartieCommune(String value);
	String getAPPLI();
	void   setAPPLI(String value);
	String getLIBIB();
	void   setLIBIB(String value);
	String getINVDA();
	void   setINVDA(String value);
	String getCARVE();
	void   setCARVE(String value);
	String getOPTET();
	void   setOPTET(String value);
	String getOPQUE();
	void   setOPQUE(String value);
	String getNLPAG();
	void   setNLPAG(String value);
	String getSUPSA();
	void   setSUPSA(String value);
	String getSUPCO();
	void   setSUPCO(String value);
	String getR7();
	void   setR7(String value);
	String getOPAVP();
	void   setOPAVP(String value);
	String getOPAPR();
	void   setOPAPR(String value);
	String getLANGA();
	void   setLANGA(String value);
	String getVARIA();
	void   setVARIA(String value);
	String getTYPRO();
	void   setTYPRO(String value);
	String getAPPLIC();
	void   setAPPLIC(String value);
	String getR8();
	void   setR8(String value);
	String getNIVEAU();
	void   setNIVEAU(String value);	
	String getETABI();
	void   setETABI(String value);
	String getBIPOR();
	void   setBIPOR(String value);
	String getCVEXT();
	void   setCVEXT(String value);
	String getQUOTE();
	void   setQUOTE(String value);
	String getFORDA();
	void   setFORDA(String value);
	String getDECPO();
	void   setDECPO(String value);
	/**
	 * VARIA above and VARIB here are separate attributes that differ only in the last letter.
	 */
	String getVARIB();
	void   setVARIB(String value);
	String getCOFOR();
	void   setCOFOR(String value);
	String getSECUR();
	void   setSECUR(String value);
	String getCARHO();
	void   setCARHO(String value);
	String getFILLER();
	void   setFILLER(String value);
	/**
	 * DACTYR, DACTYV and DATEC are three distinct attributes, and DAT8 further down is a fourth,
	 * so each needs its own getter and setter call.
	 */
	String getDACTYR();
	void   setDACTYR(String value);
	String getDACTYV();
	void   setDACTYV(String value);
	String getDATEC();
	void   setDATEC(String value);
	String getCODUTI();
	void   setCODUTI(String value);
	String getSESSI();
	void   setSESSI(String value);
	String getXLANG();
	void   setXLANG(String value);
	String getXUTPR();
	void   setXUTPR(String value);
	String getSIGLE();
	void   setSIGLE(String value);	
	String getCTRAN();
	void   setCTRAN(String value);	
	String getDAT8();
	void   setDAT8(String value);
	String getIOVFD();
	void   setIOVFD(String value);
	String getFORIND();
	void   setFORIND(String value);
	String getXBREAK();
	void   setXBREAK(String value);
	String getRELEAS();
	void   setRELEAS(String value);
	String getGENMIP();
	void   setGENMIP(String value);	
	/**
	 * As with every attribute here, the value is a String, so flag-like or numeric settings stay
	 * text and any comparison or parsing is up to the caller.
	 */
	String getCOPIBM();
	void   setCOPIBM(String value);		
	
} // W3Library
