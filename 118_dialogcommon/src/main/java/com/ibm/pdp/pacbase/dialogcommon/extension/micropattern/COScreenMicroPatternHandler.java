package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.COMicroPatternHandler;

/**
 * Microblock CO.
 */
public class COScreenMicroPatternHandler extends COMicroPatternHandler {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2013, 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	/**
	 * Update the last 900  tag with empty text
	 */
	protected int updateTheLast900Label(IGenInfoBuilder genInfoBuilder, IBuilderTag nextTag, int index,
			String currentLevel, String level, String text900) {
		//we execute this only for last 900 paragraph
		if (GetPropertyFor(nextTag.nextTag(), "msp") == null) {
			//if last XXX-900, change it by empty text
			IBuilderTag tag900 = genInfoBuilder.includingTag(nextTag.getBeginIndex() + index, nextTag.getBeginIndex()
					+ index + text900.length());
			// The currentLevel argument is ignored and recomputed from the tag found at the 900
			// label.
			currentLevel = getLevel(tag900);
			// A null level matches any level. Otherwise the two levels must compare equal under
			// EBCDIC ordering, and the tag name must end in -900.
			if (GetPropertyFor(tag900, "msp") != null
					&& (level == null || Ebcdic.stringCompare(level, currentLevel) == 0)
					&& tag900.getName().endsWith("-900")) {
				// The tag is kept but its text is emptied, so the label vanishes from the output
				// while the tag still marks its position.
				tag900.setText(""); //$NON-NLS-1$
				// -1 tells the caller the last 900 label was blanked; otherwise the index comes
				// back unchanged.
				index = -1;
			}

		}
		return index;
	}

	/**
	 * Generate NEW text for CO from the first line containing IF
	 */
	protected StringBuilder generateNewTextForCO(String text, String oper, String msp, IMicroPatternProcessingContext context) {
		String NEW_LINE = GetProperty_NEW_LINE(context);
		StringBuilder result = new StringBuilder();
		// Only the first line containing IF is used. If no line contains IF, the result is empty.
		String[] lines = text.split(NEW_LINE);

		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			// if no IF on the line : ignore it
			if (!line.contains(" IF") && !line.startsWith("IF")) { //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			// search of the condition part
			int ifIndex = line.indexOf(" IF") + 3; //$NON-NLS-1$
			int endIndex = line.length();
			String textAfter = ""; //$NON-NLS-1$

			// Characters from index 72 onward (columns 73 and up in fixed-format COBOL) are held
			// back and re-appended after padding, so they are not copied into the condition.
			if (endIndex > 71) {
				endIndex = 72;
				// save text after, not in the substring
				textAfter = line.substring(endIndex);
			}
			String value = trimRight(line.substring(ifIndex, endIndex));

			result.append("   "); //$NON-NLS-1$
			result.append(oper).append(" = "); //$NON-NLS-1$
			result.append(value);

			// pad with spaces before appending the saved text after
			if (textAfter.length() > 0) {
				// The result holds only this line at this point, so its length equals the current
				// column.
				while (result.length() < (71 - ifIndex)) {
					result.append(" "); //$NON-NLS-1$
				}
				result.append(textAfter);
			}
			result.append(NEW_LINE);
			break;
		}

		return result;
	}

}
