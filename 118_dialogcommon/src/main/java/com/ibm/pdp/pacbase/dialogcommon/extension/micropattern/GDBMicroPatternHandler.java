/*
 * Extends the generic GDB handler by appending a GO TO at the end of a dialog function. After the
 * inherited local code, and only when the status check passes, it reads the function number from
 * characters 1-2 of the first name in the list built from the current tag. It jumps to F1010-FN
 * when that number compares below 40 in EBCDIC order, and to F5510-FN otherwise.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGDBMicroPatternHandler;

import java.util.List;

/**
 * The MP handler for GDB
 */
public class GDBMicroPatternHandler extends AbstractGDBMicroPatternHandler {

	/**
	 * This property indicates the copyright notice for this class.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Sample Vendor 2011, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	private static final String EndOfReception = "GO TO F1010-FN.";
	private static final String EndOfDisplay = "GO TO F5510-FN.";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.
	 *      AbstractGDBMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern,
	 *      java.lang.StringBuilder)
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		super.handleLocal(microPattern, contribution);
		if (checkStatus(microPattern.getProcessingContext())) {
			List<String> l = ListOfTags(CurrentTag(microPattern));
			// With an empty tag list no GO TO is written, but the newline is still appended.
			if (!l.isEmpty()) {
				String function = l.get(0).substring(1, 3);
				// For example, a first name F20xx yields 20, which sorts before 40, so the
				// reception target is used.
				if (Ebcdic.stringCompare(function, "40") < 0) {
					contribution.append(EndOfReception);
				} else {
					contribution.append(EndOfDisplay);
				}
			}
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		}
	}
}
