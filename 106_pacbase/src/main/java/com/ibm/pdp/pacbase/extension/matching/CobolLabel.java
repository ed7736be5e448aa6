package com.ibm.pdp.pacbase.extension.matching;

/**
 * A class which holds information
 * about a PAC Label in a Cobol program.
 * It also contains some low-level information like the position
 * in the line.
 *
 */
public class CobolLabel
{
	/**
	 * This is the label text without its dot. For section labels it includes " SECTION", and
	 * leading area A spaces may be kept.
	 */
	protected String label;
	/**
	 * A 0-based index into the line.
	 */
	protected int posInLine;
	protected boolean specialKeyword = false;
		
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
		
			+ "5725-H03\n" + "(C) Copyright Acme Software 2012, 2013.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * A CobolLabel instance is either a traditional
	 * Pacbase paragraph (or similar), either equivalent
	 * to a special label keyword.
	 * 
	 * @return true if the CobolLabel is equivalent to a special keyword
	 * (DECLARATIVES, etc)	
	 */
	public boolean isSpecialKeyword()
	{
		return specialKeyword;
	}

	/**
	 * A CobolLabel instance is either a traditional
	 * Pacbase paragraph (or similar), either a special label keyword (DECLARATIVES, etc).
	 * 
	 * @param flag true if the CobolLabel is equivalent to a special keyword
	 * (DECLARATIVES, etc)
	 */
	public void setSpecialKeyword(boolean flag)
	{
		specialKeyword = flag;
	}
	
	/**
	 * @return a String corresponding to the label characters (without the dot)
	 */
	public String getPacLabel()
	{
		return label;
	}

	/**
	 * Sets the PacLabel.
	 * 
	 * @param aLabel A String corresponding to the label characters (without the dot)
	 */
	public void setPacLabel(String aLabel)
	{
		label = aLabel;
	}
	
	/**
	 * @return the position where this label occurs in a line. (Numeric; begins with 0.)
	 */
	public int getPosInLine()
	{
		return posInLine;
	}

	/**
	 * @param posInLine the position we want to set for this label in a line.
	 */
	public void setPosInLine(int posInLine)
	{
		this.posInLine = posInLine;
	}
	
	@Override
	public String toString()
	{
		// This is null until setPacLabel is called.
		return label;
	}
}
