/*
 * Batch version of the CO micro-pattern's 900-label update. It finds the generated tag covering
 * text900 at an offset from nextTag and empties it when it is a -900 label at the wanted level.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.COMicroPatternHandler;

public class COBatchMicroPatternHandler extends COMicroPatternHandler {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013, 2015. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Update the last 900 label
	 * 
	 * @param genInfoBuilder
	 * @param nextTag
	 * @param index
	 * @param currentLevel
	 * @param level
	 * @param text900
	 */
	protected int updateTheLast900Label(IGenInfoBuilder genInfoBuilder, IBuilderTag nextTag, int index,
			String currentLevel, String level, String text900) {
		// The span searched starts index characters after nextTag's begin and is as long as
		// text900.
		IBuilderTag tag900 = genInfoBuilder.includingTag(nextTag.getBeginIndex() + index,
				nextTag.getBeginIndex() + index + text900.length());
		currentLevel = getLevel(tag900);
		// Only a tag with an msp property, at the given level (any level when level is null),
		// whose name ends in -900 is emptied. Then -1 is returned; otherwise index comes back
		// unchanged.
		if (GetPropertyFor(tag900, "msp") != null && //$NON-NLS-1$
				((level == null) || (Ebcdic.stringCompare(level, currentLevel) == 0))) {
			if (tag900.getName().endsWith("-900")) { //$NON-NLS-1$
				tag900.setText("");
				index = -1;
			}
		}
		return index;
	}
}
