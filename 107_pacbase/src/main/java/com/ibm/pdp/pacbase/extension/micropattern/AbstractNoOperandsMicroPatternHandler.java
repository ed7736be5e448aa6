package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Abstract handler for micro patterns without operands
 */
public abstract class AbstractNoOperandsMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	
	/**
	 * Get the operation label
	 * @return the operation label
	 */
	public abstract String getOperLabel();
	
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Eleven spaces put the operation label at column 12 of the generated COBOL line, and the
		// label ends the line.
		contribution.append("           "); //$NON-NLS-1$
		contribution.append(getOperLabel());
		contribution.append(NEW_LINE);
	}

}
