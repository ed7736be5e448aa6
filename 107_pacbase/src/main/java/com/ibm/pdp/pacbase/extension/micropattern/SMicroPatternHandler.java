/*
 * Supplies the S micro-pattern's identifier and the two labels that AbstractMASMicroPatternHandler
 * reads through getOperLabel and getLinkLabel: the operator SUBTRACT and the link word FROM.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 * <b>MPS</b> Substract fields from field
 */
public class SMicroPatternHandler extends AbstractMASMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	private static final String MPS_IDENTIFIER = "S"; //$NON-NLS-1$
	/**
	 * SUBTRACT plus four spaces makes twelve characters, the same width as the STRING label and
	 * the padded PERFORM.
	 */
	private static String OperLabel = "SUBTRACT    "; //$NON-NLS-1$
	/**
	 * The surrounding spaces are part of the returned link label.
	 */
	private static String LinkLabel = " FROM ";

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPS_IDENTIFIER;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMASMicroPatternHandler#getOperLabel()
	 */
	public String getOperLabel() {
		return OperLabel;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMASMicroPatternHandler#getLinkLabel()
	 */
	public String getLinkLabel() {
		return LinkLabel;
	}
}
