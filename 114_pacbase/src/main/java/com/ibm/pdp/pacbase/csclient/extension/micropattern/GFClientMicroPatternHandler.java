package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.GFMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

/**
 * Client specific handler for @GF micro-pattern
 */
public class GFClientMicroPatternHandler extends GFMicroPatternHandler {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * If the function can't be found in the screen, it is built from the function code and the rank of the
	 * CS line (only for F25, F35 and F60).
	 */
	protected String searchFunctionIfNothingFound(IMicroPattern microPattern, String functioncode, String segmentCode, String occurs) {
		// Only F25, F35 and F60 get a built name; any other code returns null.
		if ("F25".equals(functioncode)
				|| "F35".equals(functioncode)
				|| "F60".equals(functioncode)) {
			// The rank lookup uses recept true for F25 and F35, and false for F60.
			final boolean recept = "F60".equals(functioncode) ? false : true;
			// This relies on start having stored a PacScreenCsLineRankOrder under this key. The
			// cast fails for any other type.
			final PacScreenCsLineRankOrder csLineRO = (PacScreenCsLineRankOrder) microPattern.getProcessingContext()
					.getData("CS_LINE_INFORMATIONS");
			// search the rank of the message
			final int nn = csLineRO.getRankOrderForSegmentCode(segmentCode, occurs, recept);
			// The rank is formatted to width 2 with '0' as the filler before being appended to the
			// function code.
			return functioncode + AbstractCommonMicroPatternHandler.FormatString(String.valueOf(nn), 2, '0');
		}
		return null;
	}

}
