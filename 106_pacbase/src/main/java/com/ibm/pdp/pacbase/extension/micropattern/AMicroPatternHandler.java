/*
 * Supplies the three strings the shared MAS handler needs to write an ADD statement: the
 * identifier, the operation label and the word placed between operands.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * PAC micro pattern 'MPA'
 */
public class AMicroPatternHandler
		extends AbstractMASMicroPatternHandler

{
	private static final String MPA_IDENTIFIER = "A"; //$NON-NLS-1$
	/**
	 * Nine trailing blanks make the label twelve characters wide, so the first operand starts in a
	 * fixed column after the 11-space indent.
	 */
	private static String OperLabel = "ADD         "; //$NON-NLS-1$
	/**
	 * The parent appends this after the first operand only, so items X and Y come out as ADD X TO
	 * Y.
	 */
	private static String LinkLabel = " TO "; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	@Override
	public String getId()
	{
		return MPA_IDENTIFIER;
	}

	@Override
	public String getOperLabel()
	{
		return OperLabel;
	}

	@Override
	public String getLinkLabel()
	{
		return LinkLabel;
	}

}
