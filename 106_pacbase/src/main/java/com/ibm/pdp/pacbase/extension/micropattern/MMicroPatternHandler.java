/*
 * Handles the "M" micro-pattern by giving AbstractMASMicroPatternHandler the identifier, a
 * 12-character "MOVE        " operation label and the " TO " link label. MAMicroPatternHandler
 * extends this class and inherits the link label unchanged.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class MMicroPatternHandler extends AbstractMASMicroPatternHandler{
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-T07\n" +  //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String MPM_IDENTIFIER = "M"; //$NON-NLS-1$
	private static String OperLabel = "MOVE        " ; //$NON-NLS-1$
	private static String LinkLabel = " TO "  ; //$NON-NLS-1$

	public String getId() { 
		return MPM_IDENTIFIER; 
	} 
	
	public String getOperLabel() {
		return OperLabel;
	}
	
	public String getLinkLabel() {
		return LinkLabel;
	}
}
