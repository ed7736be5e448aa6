package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 * <b>MP *</b> Comment
 */
public class STARMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	public static final String MPSTAR_IDENTIFIER = "*"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPSTAR_IDENTIFIER;
	}

	/**
	 * Prefix of a COBOL comment line
	 */
	protected String BeginOfComment() {
		// Six spaces then '*' place the asterisk in column 7, the COBOL indicator area.
		return "      *";
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern, java.lang.StringBuilder)
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Extract and format text in comment
		String textInComment = operandes(microPattern);
		if (textInComment != null) {
			// Each continuation line gets the comment prefix so its text lines up under the
			// first line's text.
			textInComment = textInComment.replace(NEW_LINE, NEW_LINE + BeginOfComment());
		}

		contribution.append(BeginOfComment());
		if (textInComment != null) {
			contribution.append(textInComment);
		}
		// A null operand still produces a line holding only the prefix.
		contribution.append(NEW_LINE);
	}
}
