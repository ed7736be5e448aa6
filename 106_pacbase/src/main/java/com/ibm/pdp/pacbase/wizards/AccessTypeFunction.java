package com.ibm.pdp.pacbase.wizards;

/**
 * Access types model
 *
 */
public class AccessTypeFunction {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The access type value */
	String accesType;
	/** The access type label */
	String accessTypeLabel;
	
	/**
	 * Constructor.
	 * 
	 * @param type
	 * @param label
	 */
	public AccessTypeFunction(String type, String label){
		// The type is the value appended to the reference after the segment code and matched with
		// equals against reference tokens, so tree entries need a non-null type; the label is
		// display text only.
		accesType = type;
		accessTypeLabel = label;
	}

	/**
	 * @return the accessTypeLabel
	 */
	public String getAccessTypeLabel() {
		return accessTypeLabel;
	}

	/**
	 * @return the accesType
	 */
	public String getAccesType() {
		return accesType;
	}

	/**
	 * @param accessTypeLabel the accessTypeLabel to set
	 */
	public void setAccessTypeLabel(String accessTypeLabel) {
		this.accessTypeLabel = accessTypeLabel;
	}

	/**
	 * @param accesType the accesType to set
	 */
	public void setAccesType(String accesType) {
		this.accesType = accesType;
	}
	
}
