/*
 * Writes a message statement: the 11-blank indent, the subclass operation label, then the operand
 * text. addSeveralCobolLines spreads that text over lines prefixed with a hyphen in column 7,
 * which is the COBOL continuation indicator.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;


public abstract class AbstractMessageMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Holds the operand of the most recent handleLocal call.
	 */
	private String textInComment = null;



	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {
		
		if ( checkStatus(microPattern.getProcessingContext()) ){
		
			textInComment = operandes(microPattern);
			
			if ( textInComment != null ){
				
				aContribution.append("           ");
				aContribution.append(getOperLabel());
				aContribution.append(addSeveralCobolLines(textInComment, "      -    "));
			}
		}
		
		// The newline is written even when the status check fails or the operand is null, which
		// gives an empty line.
		aContribution.append(NEW_LINE);
	}


	public abstract String getOperLabel();
	
}
