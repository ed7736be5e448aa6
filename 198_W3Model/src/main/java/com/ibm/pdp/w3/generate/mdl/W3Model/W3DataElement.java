/*
 * Declares an EMF model record of String attributes with getter and setter pairs. Instances come
 * from W3ModelFactory.createW3DataElement, and W3Program.getW3dataelement is the list named after
 * this type. CORUM, PICTUC, USAGEI, CORUB, TYRUB and VARIA also appear by name in
 * W3DataElementWorkingLine.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

public interface W3DataElement extends EObject {
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	String getPartieCommune();

	void setPartieCommune(String value);

	/**
	 * COFIC and the later COFIM differ by a single letter and are distinct attributes, and the
	 * same holds for CORUB and CORUM.
	 */
	String getCOFIC();

	void setCOFIC(String value);

	String getNUENR();

	void setNUENR(String value);

	String getNULIG();

	void setNULIG(String value);

	String getCORUB();

	void setCORUB(String value);

	String getCORTOT();

	void setCORTOT(String value);

	String getREPET();

	void setREPET(String value);

	String getNRURE();

	void setNRURE(String value);

	String getINDIC();

	void setINDIC(String value);

	String getSTRCO();

	void setSTRCO(String value);

	String getCLASC();

	void setCLASC(String value);

	String getLCONT();

	void setLCONT(String value);

	String getNEGAT();

	void setNEGAT(String value);

	String getSCONT();

	void setSCONT(String value);

	String getVCONT();

	void setVCONT(String value);

	String getCOFIM();

	void setCOFIM(String value);

	String getNUENM();

	void setNUENM(String value);

	String getCORUM();

	void setCORUM(String value);

	/**
	 * PICTUS, PICTUC, PICTUI and PICTUE are four separate attributes, as are LORUBI, LORUBE and
	 * LORUBS. Picking the wrong suffix still compiles but reads or writes a different value.
	 */
	String getPICTUS();

	void setPICTUS(String value);

	String getPICTUC();

	void setPICTUC(String value);

	String getSUPIC();

	void setSUPIC(String value);

	String getLORUBI();

	void setLORUBI(String value);

	String getLORUBE();

	void setLORUBE(String value);

	String getPICTUI();

	void setPICTUI(String value);

	String getUSAGEI();

	void setUSAGEI(String value);

	String getPICTUE();

	void setPICTUE(String value);

	String getLORUBS();

	void setLORUBS(String value);

	/**
	 * Only a plain FILLER exists in this type, unlike the suffixed FILLER_A forms in other types.
	 */
	String getFILLER();

	void setFILLER(String value);

	String getTYRUB();

	void setTYRUB(String value);

	String getVARIA();

	void setVARIA(String value);

} // W3DataElement
