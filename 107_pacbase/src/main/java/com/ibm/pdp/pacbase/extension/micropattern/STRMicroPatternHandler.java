/*
 * Gives the STR micro-pattern's identifier and its operator label STRING to
 * AbstractMessageMicroPatternHandler, which reads it through getOperLabel.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 * <b>MP STR</b> String concatenation
 */
public class STRMicroPatternHandler extends AbstractMessageMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	private static final String MPSTR_IDENTIFIER = "STR"; //$NON-NLS-1$
	/**
	 * STRING plus six trailing spaces makes twelve characters, matching the SUBTRACT label's
	 * width.
	 */
	private static String OperLabel = "STRING      "; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPSTR_IDENTIFIER;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMessageMicroPatternHandler#getOperLabel()
	 */
	public String getOperLabel() {
		return OperLabel;
	}

}
