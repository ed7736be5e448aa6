package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * * Micropattern Simple Handler
 */
public class STARMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	// Identifier
	public static final String MPSTAR_IDENTIFIER = "*"; //$NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Returns the MPP identifier
	 * 
	 * @return the MPP identifier as String (can't be null)
	 */
	public String getId() {
		return MPSTAR_IDENTIFIER;
	}

	/**
	 * Returns the start of a comment line
	 * @return 
	 */
	protected String BeginOfComment(){
		// Six blanks and '*' put the COBOL comment indicator in column 7.
		return "      *"; //$NON-NLS-1$
	}

	/**
	 * Handles the micro pattern declaration and update the local contribution
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param contribution
	 *            the buffer that contains the local contribution which will be
	 *            update
	 */

	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) { 

		String textInComment = microPattern.getAttribute("FIRST_ZONE"); //$NON-NLS-1$
		if (textInComment != null) {
			// Continuation lines get the comment prefix, so they stay comments and their text
			// lines up.
			textInComment = textInComment.replace(GetProperty_NEW_LINE(microPattern.getProcessingContext()),
					GetProperty_NEW_LINE(microPattern.getProcessingContext()) + BeginOfComment());
		}

		contribution.append(BeginOfComment());
		if (textInComment != null) {
			contribution.append(textInComment);
		}
		if (textInComment == null) {
			// Without FIRST_ZONE, columns 10-70 of the original header are used, so the header
			// needs at least 71 characters.
			contribution.append(microPattern.getOriginalHeaderDeclaration().substring(10, 71) );
		}
		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
	}
}
