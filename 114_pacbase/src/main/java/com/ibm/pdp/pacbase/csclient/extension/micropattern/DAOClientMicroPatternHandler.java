/*
 * Tells the client-side @DAO micro-pattern handler which date and time tag-and-level entries
 * apply. It does this by overriding only the list-supplying method of the inherited handler.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DAOMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * Client specific handler for @DAO micro-pattern
 */
public class DAOClientMicroPatternHandler extends DAOMicroPatternHandler {

	/** The copyright. */
	public static final String copyright =
			"Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
					+ "5725-H03\n" //$NON-NLS-1$
					+ "(C) Copyright Sample Vendor 2011, 2016.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// Builds a new 24-entry array on every call and ignores the context. It matches the @DAD
		// client list except that the single DATE8S entry stands where DATE81, DATE82 and NUMDAYS
		// stand there.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = new DateAndTimeMicroPatternHandler.TagNameAndLevel[] { LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET,
				LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_05_DATE8S,
				LEVEL_01_DATCTY, LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G, LEVEL_01_TIMCO,
				LEVEL_01_TIMDAY, LEVEL_01_TIMCIC, LEVEL_01_TIMCI1, LEVEL_01_DATCIC, LEVEL_01_DATQTM,
				LEVEL_01_TABDAT, LEVEL_01_TT_DAT };

		return res;
	}

}
