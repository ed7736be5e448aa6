/*
 * Appends a jump to the end of reception after the inherited GFR output. First the base handler
 * writes its contribution. Then, if checkStatus accepts the processing context, the handler adds
 * the GO TO sentence and the context's newline.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFRMicroPatternHandler;

public class GFRMicroPatternHandler extends AbstractGFRMicroPatternHandler {

	public static final String copyright = 
            "Licensed Materials - Property of Acme Systems\n" + 
            "5725-H03\n" + 
            "(C) Copyright Acme Systems 2011, 2015.   All rights reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems"; //$NON-NLS-1$

	/**
	 * Written out as is, with the period that closes the COBOL sentence.
	 */
	private static final String EndOfReception = "GO TO END-OF-RECEPTION.";    
    
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		super.handleLocal(microPattern, contribution);
        if (checkStatus(microPattern.getProcessingContext())) {
			contribution.append(EndOfReception);
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
        }
	}
}
