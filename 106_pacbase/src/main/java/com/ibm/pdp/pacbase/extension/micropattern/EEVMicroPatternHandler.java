/*
 * Defines the EEV micro pattern as a no-operands handler whose identifier is EEV and whose
 * operation label is the COBOL keyword END-EVALUATE; all other behaviour is inherited.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Class for AC/DC for END-EVALUATE
 */
public class EEVMicroPatternHandler extends AbstractNoOperandsMicroPatternHandler {
	/** identifier of microPattern */
	private static final String MPEEV_IDENTIFIER = "EEV";

	/**
	 * Static and not final, so one label value is shared by every instance of this handler.
	 */
	private static String OperLabel = "END-EVALUATE";

	/** The copyright string. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	@Override
	public String getId() {
		return MPEEV_IDENTIFIER;
	}

	@Override
	public String getOperLabel() {
		return OperLabel;
	}
}
