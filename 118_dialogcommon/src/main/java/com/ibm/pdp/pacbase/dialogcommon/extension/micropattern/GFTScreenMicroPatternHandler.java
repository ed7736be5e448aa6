/*
 * Adds a GO TO after the inherited GFT output, but only when checkStatus accepts the processing
 * context. The jump target comes from the first tag that ListOfTags returns for the current tag.
 * Its function code decides whether the jump goes to the reception end label or to the display end
 * label. The context's newline is always appended after the statement.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFTMicroPatternHandler;

import java.util.List;

public class GFTScreenMicroPatternHandler extends AbstractGFTMicroPatternHandler {

	public static final String copyright = 
            "Licensed Materials - Property of Acme Systems\n" + 
            "5725-H03\n" + 
            "(C) Copyright Acme Systems 2010, 2015.   All rights reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems"; //$NON-NLS-1$

    
	private static String EndOfReception = "F3999-ITER-FT.";
	private static String EndOfDisplay = "F6999-ITER-FT.";
	
	
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		super.handleLocal(microPattern, contribution);
        if (checkStatus(microPattern.getProcessingContext())) {
        	contribution.append("GO TO ");
    		List<String> l = ListOfTags(CurrentTag(microPattern));
    		if (!l.isEmpty()) {
    	        // Characters 1 and 2 of the first tag form the function code, so the tag needs at
    	        // least three characters. For example, "F3010" gives "30", which sorts below "40"
    	        // and selects F3999-ITER-FT.
    	        String function = l.get(0).substring(1,3);
    	        if ( Ebcdic.stringCompare(function, "40") < 0 ) {
    		        contribution.append(EndOfReception); // F1xyy ou F2xyy ou F3xyy 
    	        }
    	        else {
    	            contribution.append(EndOfDisplay); // F4xyy ou F5xyy 
    	        }		
    		}
	        // Appended whether or not a label was written.
	        contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
        }
	}
}
