/*
 * Declares an EMF model record of String attributes with getter and setter pairs. Instances come
 * from W3ModelFactory.createW3DataElementDocumentation, and
 * W3Program.getW3dataelementdocumentation is the list named after this type.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3DataElementDocumentation extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();
	void setPartieCommune(String value);
	String getCORUB();
	void setCORUB(String value);
	String getNULIG();
	void setNULIG(String value);
	String getVALRU();
	void setVALRU(String value);
	String getTYCOD();
	void setTYCOD(String value);
	String getSAVED();
	void setSAVED(String value);
	String getSIGNI();
	void setSIGNI(String value);
	String getTYVAL();
	void setTYVAL(String value);
	String getBORNEI();
	void setBORNEI(String value);
	String getTYBORI();
	void setTYBORI(String value);
	String getBORNES();
	void setBORNES(String value);
	String getTYBORS();
	void setTYBORS(String value);
	String getNBLTC();
	void setNBLTC(String value);
	String getLONTC();
	void setLONTC(String value);
	String getADRC();
	void setADRC(String value);
	/**
	 * This type declares FILLER_A but no plain FILLER, so code copied from types that have FILLER
	 * will not compile here.
	 */
	String getFILLER_A();
	void setFILLER_A(String value);
	
} // W3DataElementDocumentation
