/*
 * Declares an EMF model record of String attributes with getter and setter pairs. Instances come
 * from W3ModelFactory.createW3LineFWorkingLine, and W3Program.getW3linefworkingline is the list
 * named after this type. Its attributes from NOEXT through EMPLA, plus NUVERB, TYBLO2 and DESCA,
 * match W3CDLine by name. The two types share no supertype other than EObject, so code that
 * handles both must call each type's accessors separately.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3LineFWorkingLine extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();

	void setPartieCommune(String value);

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

	/**
	 * GLMAT, GNBFI, GNBVA, GTSOC and GIEMC occur in this type and not in W3CDLine, which has COFIC
	 * and COFCB instead.
	 */
	String getGLMAT();

	void setGLMAT(String value);

	String getGNBFI();

	void setGNBFI(String value);

	String getGNBVA();

	void setGNBVA(String value);

	String getGTSOC();

	void setGTSOC(String value);

	String getGIEMC();

	void setGIEMC(String value);

	String getTA();

	void setTA(String value);

	/**
	 * NULI8 here has the same name as attributes in W3CommentLine and W3DataElementWorkingLine,
	 * yet each belongs to its own unrelated type.
	 */
	String getNULI8();

	void setNULI8(String value);

	/**
	 * Only FILLER_A is declared in this type, with no plain FILLER.
	 */
	String getFILLER_A();

	void setFILLER_A(String value);

	String getNUVERB();

	void setNUVERB(String value);

	String getTYBLO2();

	void setTYBLO2(String value);

	String getDESCA();

	void setDESCA(String value);

} // W3LineFWorkingLine
