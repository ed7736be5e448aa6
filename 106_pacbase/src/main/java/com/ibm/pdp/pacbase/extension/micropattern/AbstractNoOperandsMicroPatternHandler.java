/*
 * Generates one line for micropatterns without operands: eleven blanks, then the label the
 * subclass gives through getOperLabel, then the newline of the processing context.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

public abstract class AbstractNoOperandsMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright =
			 "Licensed Materials - Property of IBM\n" +
			 "5725-H03\n" +
			 "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" +
			 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	

	 @Override
	 protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) 
	 {
	    // Eleven blanks put the label's first character at column 12 of the generated line.
	    contribution.append("           ");
		contribution.append(getOperLabel());
		String newline = GetProperty_NEW_LINE(microPattern.getProcessingContext());
		contribution.append(newline);	
	 }

	/**
	 * 
	 * @return the operation label
	 */
	public abstract String getOperLabel();
}
