package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * Same F80 fragments and READUPDATE access type as XRU: the RU, RW and UN tags plus the optional
 * CALL tags. Only the id, the access code "RW" and the description differ.
 */
public class XRWMicroPatternHandler extends XRUMicroPatternHandler {

	/** The copyright. */
	@SuppressWarnings("nls")
	public static final String copyright= "Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication " +
			"or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		return "XRW";
	}
	
	/**
	 * Get the code access code for a this file type.
	 * by default
	 * @return the code access code
	 */
	@Override
	protected String getAccessCode() {
		return "RW";
	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.XRWMicroPattern_DESCRIPTION;
	}	
}
