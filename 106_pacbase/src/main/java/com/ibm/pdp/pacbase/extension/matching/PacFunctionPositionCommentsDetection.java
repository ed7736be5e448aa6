package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.framework.PdpTool;

/**
 *
 * This class contains methods helping to detect a position comment
 * (a comment line with '@' in column 8) written before a Pac function tag.
 *
 */
public class PacFunctionPositionCommentsDetection {
	
	public static final String copyright =
	"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
	"5725-H03\n"  + //$NON-NLS-1$
	"(C) Copyright Acme Software 2010, 2014.   " + //$NON-NLS-1$ 
	"All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	
	/**
	 * 
	 * Method searching a comment written just before a tag which may be preceded by such a comment.
	 * @param pacLabel	label of the PacFunction tag searched for (unused)
	 * @param allText	current contents of the text to be matched
	 * @param counter	offset from which the search goes backwards
	 * @param begin		unused
	 * @param end		unused
	 * @return an array of 2 integers containing the start offset and the end offset of the comment line,
	 *         or an empty array if no such comment is found
	 */
	public static int[] searchForAComment(String pacLabel, CharSequence allText, int counter, int begin, int end) {
		int[] result = new int[2];
		int nbOfLines = 0;
		// Each pass steps 2 characters back from a line start, past the line separator, into the
		// preceding line. The loop ends once idx is no longer positive.
		for (int idx = counter - 2; idx > 0; idx -= 2) {
			if (nbOfLines >= 15) { // look back at most 15 lines
				break;
			}
			// Realign to the start of the line so that columns can be indexed from it.
			idx = PdpTool.getLineStartOffset(allText, idx);
			int endOffset = PdpTool.getLineEndOffset(allText, idx);
			CharSequence cs = allText.subSequence(idx, endOffset);
			// Lines of 7 characters or fewer have no column 8. They are skipped but still count
			// toward the 15-line limit.
			if (cs.length() > 7) {
				// Index 6 is column 7. The first non-comment line ends the search, so the position
				// comment must lie in an unbroken block of comment lines.
				if (cs.charAt(6) != '*') {
					break; // no comment line => no position comment
				} else if (cs.charAt(7) == '@') {
					result[0] = idx;
					result[1] = endOffset;
					return result;
				}
			}
			nbOfLines++;
		}
		// No position comment was found within 15 lines, before the start of the text, or ahead of
		// a non-comment line. Callers must check the array length.
		return new int[0];
	}
	
}
