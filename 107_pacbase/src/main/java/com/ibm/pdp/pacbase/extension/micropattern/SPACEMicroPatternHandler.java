package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 * <b>MP SPACE </b>: Display spaces for message conctenation
 */
public class SPACEMicroPatternHandler extends AbstractMessageMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	private static final String MPSPACE_IDENTIFIER = "SPACE"; //$NON-NLS-1$
	/**
	 * Empty, unlike the STRING label of the STR handler, so no verb text is supplied to the
	 * superclass.
	 */
	private static String OperLabel = "";

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPSPACE_IDENTIFIER;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMessageMicroPatternHandler#getOperLabel()
	 */
	public String getOperLabel() {
		return OperLabel;
	}

}
