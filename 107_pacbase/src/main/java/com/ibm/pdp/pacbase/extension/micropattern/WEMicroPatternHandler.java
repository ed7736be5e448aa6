package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 * <b>MPWE </b> W-line micro-pattern with reference format E
 */
public class WEMicroPatternHandler extends AbstractWLineMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/** Micro-pattern write Identifier*/
	public static final String MPWE_IDENTIFIER = "WE"; //$NON-NLS-1$

	/**
	 *{@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractWLineMicroPatternHandler#getReferenceFormat()
	 */
	public String getReferenceFormat() {
		// Only this format letter and the id are specific to this handler; everything else is
		// inherited from the W-line superclass.
		return "E"; //$NON-NLS-1$
	}

	/**
	 *{@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPWE_IDENTIFIER;
	}

}
