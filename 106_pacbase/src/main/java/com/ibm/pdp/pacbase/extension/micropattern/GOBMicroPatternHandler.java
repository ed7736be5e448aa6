/*
 * Defines the GOB micro pattern as a no-operands handler whose identifier is GOB and whose
 * operation label is the COBOL statement GOBACK.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Class for GOB
 */
public class GOBMicroPatternHandler extends AbstractNoOperandsMicroPatternHandler {
	/** identifier of GOB microPattern */
	private static final String MPGOB_IDENTIFIER = "GOB";

	/**
	 * Static and not final, so one label value is shared by every instance of this handler.
	 */
	private static String OperLabel = "GOBACK";

	/** The copyright string. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	public String getId() {
		return MPGOB_IDENTIFIER;
	}

	@Override
	public String getOperLabel() {
		return OperLabel;
	}
}
