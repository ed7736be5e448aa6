/*
 * Generates the opening COBOL statement for the AD2 micropattern. The statement moves the digit 2
 * into DAT-ADO, with the 2 enclosed in the context's ALPHANUMERIC_DELIMITER attribute, and ends
 * with a line separator. The static builder takes that separator as a parameter. The
 * addFirstFormattedCobolLine override calls it with the separator from GetProperty_NEW_LINE.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;

/**
 * Implementation of $AD2 MicroPatternHandler.
 * 
 */
public class AD2MicroPatternHandler extends ADDialogMicroPatternHandler {
	
	 public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	     
	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		 return "AD2"; //$NON-NLS-1$
	}
	/**
	 * Example: with delimiter ' and newLine \n, the result is eleven spaces, then MOVE '2'    TO
	 * DAT-ADO, then the newline.
	 */
	public static StringBuilder GenerateAD2FirstCobolLine(IMicroPatternProcessingContext context, String newLine) {
		String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$
		StringBuilder sb = new StringBuilder("           MOVE "); //$NON-NLS-1$ 
		sb.append(alphanumeric_Delimiter);
	    sb.append("2"); //$NON-NLS-1$ 
		sb.append(alphanumeric_Delimiter);
	    sb.append("    TO DAT-ADO"); //$NON-NLS-1$ 
		sb.append(newLine);
		return sb;
	}
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.ADDialogMicroPatternHandler#addFirstFormattedCobolLine(com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 */
	@Override
	protected StringBuilder addFirstFormattedCobolLine(
			IMicroPatternProcessingContext context) {
		// The first formatted line ends with the context's line separator.
		return GenerateAD2FirstCobolLine(context, GetProperty_NEW_LINE(context));	}
}
