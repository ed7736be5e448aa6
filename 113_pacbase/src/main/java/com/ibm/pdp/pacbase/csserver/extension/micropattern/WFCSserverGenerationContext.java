/*
 * Server context for WF generation. It forces line levels to 5 under organization "H" and adds a
 * hyphen to the DB2 key prefix, delegating the rest to the screen context.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenGenerationContext;

public class WFCSserverGenerationContext extends WFScreenGenerationContext {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2014.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public WFCSserverGenerationContext(IMicroPattern microPattern) {
		super(microPattern);
	}
	
	@Override
	public StringBuilder getBeginningOfTheLine(int level, boolean firstTime, boolean segmentCode00,
			boolean indexDataElt) {
		int lev = level;
		// Under organization "H" every level except 49 becomes 5; for example, 10 gives 05, while
		// 49 is kept. The literal 05 is octal, and its value is 5.
		if (lev != 49 && getParam_ORG().equals("H"))
				lev = 05;
		return super.getBeginningOfTheLine(lev, firstTime, segmentCode00, indexDataElt);
	}
	
	@Override
	public String getDB2KeyPrefix() {
		// A parent prefix "ABC" becomes "ABC-".
		return super.getDB2KeyPrefix() + "-";
	}
	
	

}
