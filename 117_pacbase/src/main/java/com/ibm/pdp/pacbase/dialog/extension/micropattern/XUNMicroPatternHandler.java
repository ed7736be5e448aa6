/*
 * Handles the XUN micro-pattern as a variant of XRU, differing only in its id, its access code UN
 * and its description. It keeps the READUPDATE access type and the inherited F80 generation, which
 * fills the RU, RW and UN tags and the optional CALL tags.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * Rule XUN
 */
public class XUNMicroPatternHandler extends XRUMicroPatternHandler {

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
		return "XUN";
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getAccessCode() {
		return "UN";
	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.XUNMicroPattern_DESCRIPTION;
	}

}
