/*
 * Tells the client-side @DAD micro-pattern handler which date and time tag-and-level entries
 * apply. It does this by overriding only the list-supplying method of the inherited handler.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DADMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * Client specific handler for @DAD micro-pattern
 */
public class DADClientMicroPatternHandler extends DADMicroPatternHandler  {

	/** The copyright. */
	public static final String copyright =
			"Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
					+ "5725-H03\n" //$NON-NLS-1$
					+ "(C) Copyright Sample Vendor 2011, 2016.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// Builds a new 26-entry array on every call and ignores the context. It holds the sixteen
		// entries that the @ADE, @ADI and @ADT client handlers return. It adds DATE81, DATE82 and
		// NUMDAYS after ADO, and TIMCO, TIMDAY, TIMCIC, TIMCI1, DATCIC, DATQTM and TABDAT before
		// TT_DAT.
		return new DateAndTimeMicroPatternHandler.TagNameAndLevel[] { 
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
				LEVEL_05_DATE81,
				LEVEL_05_DATE82,
				LEVEL_05_NUMDAYS,
				LEVEL_01_DATCTY, 
				LEVEL_01_DAT6C, 
				LEVEL_01_DAT7C, 
				LEVEL_01_DAT8C, 
				LEVEL_01_DAT8G, 
				LEVEL_01_TIMCO,
				LEVEL_01_TIMDAY,
				LEVEL_01_TIMCIC,
				LEVEL_01_TIMCI1,
				LEVEL_01_DATCIC,
				LEVEL_01_DATQTM,
				LEVEL_01_TABDAT,
				LEVEL_01_TT_DAT };
	}

}
