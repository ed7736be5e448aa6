/*
 * Declares an EMF model record of String attributes with getter and setter pairs. Instances come
 * from W3ModelFactory.createW3CommentLine, and W3Program.getW3commentline is the list named after
 * this type.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3CommentLine extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();

	void setPartieCommune(String value);

	String getADENR();

	void setADENR(String value);

	String getLGDOVR();

	void setLGDOVR(String value);

	/**
	 * NULIG here and NULI8 further down are separate attributes with their own accessors; do not
	 * treat them as one.
	 */
	String getNULIG();

	void setNULIG(String value);

	String getDOCAP();

	void setDOCAP(String value);

	String getSYNCO();

	void setSYNCO(String value);

	String getENTITE();

	void setENTITE(String value);

	String getNULI8();

	void setNULI8(String value);

	String getVCOCA();

	void setVCOCA(String value);

	/**
	 * VB0FAM and VB1FAM differ only in the digit and are separate attributes.
	 */
	String getVB0FAM();

	void setVB0FAM(String value);

	String getVB1FAM();

	void setVB1FAM(String value);

	String getVB3IPR();

	void setVB3IPR(String value);

	String getCOCA();

	void setCOCA(String value);

	String getLGDOC();

	void setLGDOC(String value);

	String getSYNMO();

	void setSYNMO(String value);

	String getSYNOP();

	void setSYNOP(String value);

	String getFILLER();

	void setFILLER(String value);

	String getSYNNB();

	void setSYNNB(String value);
	
} // W3CommentLine
