package com.ibm.pdp.engine.extension;

/**
 * This interface is responsible for producing a new text if invoked by the
 * editor.
 * 
 *
 */
public interface IReformatExtension {
	/**
	 * Both forms return null when no change is needed, so callers keep the original text in that
	 * case. The ranged form limits work to beginIndex..endIndex of text.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Indent and align text if applicable
	 *
	 * @param text the text to reformat
	 * @return the reformatted text or null if no change need to be applied to the text
	 */
	CharSequence reformat(CharSequence text);

	/**
	 * Indent and align text if applicable
	 *
	 * @param text the text to reformat
	 * @param beginIndex the begin index
	 * @param endIndex the end index
	 * @return the reformatted text or null if no change need to be applied to the text
	 */
	CharSequence reformat(CharSequence text, int beginIndex, int endIndex);
}
