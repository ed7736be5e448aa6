/*
 * Turns the operands of the P micro-pattern into a single COBOL PERFORM ... THRU line. The trimmed
 * operand text gives a start label and an end label, and when only one word is given the end label
 * is derived from it.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 *  Micro-pattern <i>PERFORM PP</i>: <br>
 */
public class PMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	private static final String MPP_IDENTIFIER = "P"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPP_IDENTIFIER;
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern,
	 *      java.lang.StringBuilder)
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		String etiquetteDebut;
		String etiquetteFin;
		int i = 0;
		String param1 = ""; //$NON-NLS-1$

		// extract Perform Parameters
		String textInComment = operandes(microPattern);
		// With no operands the handler returns without appending anything.
		if (textInComment == null) {
			return;
		}

		param1 = textInComment.trim();
		// The first space splits the labels: "F20 F25" gives F20 THRU F25, while "F20" alone gives
		// F20 THRU F20-FN.
		i = param1.indexOf(" "); //$NON-NLS-1$

		if (i == -1) {
			etiquetteDebut = param1;
			etiquetteFin = param1 + "-FN"; //$NON-NLS-1$
		} else {
			etiquetteDebut = param1.substring(0, i);
			// Everything after the first space is trimmed and kept, so "F20 F25 X" makes the end
			// label "F25 X".
			etiquetteFin = param1.substring(i + 1).trim();
		}

		// Eleven leading spaces, then PERFORM padded to twelve characters, as with the other
		// operator labels.
		contribution.append("           PERFORM     ");
		contribution.append(etiquetteDebut);
		contribution.append(" THRU ");
		contribution.append(etiquetteFin);
		contribution.append(NEW_LINE);
	}

}
