/*
 * Writes one EXEC statement line: an 11-blank indent, EXEC, the subclass operation label, then the
 * operand text as the order, padded to a fixed width. Subclasses give the label and the id.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

public abstract class AbstractEXECMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {
		
		String ordre = operandes(microPattern);
		int index = ordre.length();
		// Orders longer than 37 characters are cut to 37. The padding loop then adds 38 minus the
		// length in blanks, so 30 characters get 8 blanks and the order always spans 38 columns.
		if (index>37) {
			ordre = ordre.substring(0, 37);
			index = 37;
		}
		aContribution.append("           ");
		aContribution.append("EXEC ");
		aContribution.append(getOperLabel());
		aContribution.append(ordre);
		// Pad the order with blanks up to a fixed width
		while (index <= 37) {
			aContribution.append(" ");
			index++;
		}
		aContribution.append(NEW_LINE);
	}


	protected boolean isDotAlwaysGenerated() {
		return true;
	}
	
	public abstract String getOperLabel();
	
	public abstract String getId();

}
