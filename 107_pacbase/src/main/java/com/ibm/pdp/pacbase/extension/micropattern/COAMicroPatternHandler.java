package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * COA micro pattern handler (amended COBOL instruction ; old version)
 *
 */
public class COAMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** "COA" microPattern identifier */
	private static final String MPCOA_IDENTIFIER = "COA";

	/**
	 * Seven spaces, so the statement starts in column 8.
	 */
	private static final String marge = "       ";

	
	/**
     * {@inheritDoc}
     */
    public String getId() {
        return MPCOA_IDENTIFIER;
    }

	protected String getMarge() {
		return marge;
	}

	/**
	 * Handling the local contribution of the microPattern
	 * 
	 * @param microPattern the microPattern to handle
	 * @param contribution the contribution to complete
	 */
    @Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		String ordrecobol = null;
		// Operands take precedence; the configuration area is used only when there are none.
		String textInComment = operandes(microPattern);
		if (textInComment == null) {
			textInComment = microPattern.getConfigurationArea();
		}
		ordrecobol = textInComment.trim();
		String marge = getMarge();
		 
		contribution.append(marge);
		contribution.append(ordrecobol);

		// End of contribution
		appendEndOfContribution(contribution, microPattern);
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Padding measures the whole builder, so COA lands in columns 73-75 only when the builder
	 * holds just this line. A line already 72 or more characters long gets COA appended with no
	 * padding.
	 */
	protected void appendEndOfContribution(StringBuilder contribution,IMicroPattern microPattern) {
		// Add if necessary an ending dot
		String dot = microPattern.getAttribute("DOT_OPERANDES");
		if (Boolean.parseBoolean(dot)) {
			contribution.append(".");
			// Removing the attribute makes the dot a one-time request for this micro pattern.
			microPattern.getAttributes().remove("DOT_OPERANDES");
		}
		// Adjust the position in column 72 the END identifier
		while (contribution.length() < 72) {
			contribution.append(" ");
		}
		// append the End identifier
		contribution.append(MPCOA_IDENTIFIER);
	}
}
