/*
 * Describes the S micro pattern by returning fixed strings through the three getters: the
 * identifier S, a SUBTRACT operator label and a FROM link label.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class SMicroPatternHandler extends AbstractMASMicroPatternHandler {

	private static final String MPS_IDENTIFIER = "S"; //$NON-NLS-1$
	/**
	 * Eight letters padded with four spaces to twelve characters; keep the padding when editing.
	 */
	private static String OperLabel = "SUBTRACT    "; //$NON-NLS-1$
	/**
	 * The spaces on both sides keep the keyword apart from the text next to it.
	 */
	private static String LinkLabel = " FROM "; //$NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/*
	 * Identifier
	 */
	public String getId() {
		return MPS_IDENTIFIER;
	}

	/*
	 * Operator label
	 */
	public String getOperLabel(){
		return OperLabel;
	}
	
	/*
	 * Link label
	 */
	public String getLinkLabel(){
		return LinkLabel;
	}

}
