/*
 * Supplies the date tag names and levels that the client variant of the AD2 handler works with.
 * The override returns a new sixteen-entry array each time, whatever context it is given.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.AD2MicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * AD2MicroPattern handler specialized for CS CLIENT
 */
public class AD2ClientMicroPatternHandler extends AD2MicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(
			IMicroPatternProcessingContext context) {

		// These entries match every other client AD handler one for one, so editing one list
		// leaves the others unchanged.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = new DateAndTimeMicroPatternHandler.TagNameAndLevel[] {
				LEVEL_01_DAT6, 
				LEVEL_01_DAT7, 
				LEVEL_01_DAT8,
				LEVEL_01_DATSEP, 
				LEVEL_01_DATSET, 
				LEVEL_01_DATSEW, 
				LEVEL_01_DAT_TRANS, 
				LEVEL_05_DAT_CTYT, 
				LEVEL_05_DAT_CTY, 
				LEVEL_05_DAT_ADO, 
				LEVEL_01_DATCTY, 
				LEVEL_01_DAT6C, 
				LEVEL_01_DAT7C, 
				LEVEL_01_DAT8C,
				LEVEL_01_DAT8G, 
				LEVEL_01_TT_DAT };

		return res;
	}
}
