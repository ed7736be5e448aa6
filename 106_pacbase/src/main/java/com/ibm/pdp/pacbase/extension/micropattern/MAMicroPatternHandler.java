/*
 * Handles the "MA" micro-pattern: it keeps all MMicroPatternHandler behaviour, including the
 * inherited " TO " link label, and replaces only the identifier and the 12-character "MOVE ALL
 * " operation label.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class MAMicroPatternHandler extends MMicroPatternHandler{
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-T07\n" +  //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String MPMA_IDENTIFIER = "MA";
	private static String OperLabel = "MOVE ALL    " ;

	public String getId() { 
		return MPMA_IDENTIFIER; 
	} 
	
	public String getOperLabel() {
		return OperLabel;
	}
	
}
