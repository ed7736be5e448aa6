package com.ibm.pdp.pacbase.util.extraction.dialog.model;

/**
 * Fixed-width segment of 42 characters: GRCLEEY at 1 to 35, CORUB at 36 to 41, UTFIC at 42 (35 + 6
 * + 1 = 42). Positions are 1-based, and each field ends where the next one begins.
 */
public class EY3H extends PacbaseSegment
{
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"+
           "5725-h03\n"+
           "(C) Copyright Acme Software Inc. 2010, 2014.   All rights reserved.\n"+
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.";
	
	
	private static int CORUB_Position = 36;
	private static int CORUB_Length = 6;
	private static int UTFIC_Position = 42;
	private static int UTFIC_Length = 1;


	private static int Total_Length = 42 ;


	public EY3H()
	{
		super();
		initializeWith("                                                                                                    ",Total_Length);
	}


	public EY3H(String content)
	{
		super();
		initializeWith(" "+content, Total_Length);
	}


	/**
	* Initialize GRCLEEY with String value
	*/
	public int set_GRCLEEY_Value(String content)
	{
			return setCharContentFor(1, CORUB_Position, content, 35);
	}

	/**
	* Initialize CORUB with String value
	*/
	public int set_CORUB_Value(String content)
	{
		return setCharContentFor(CORUB_Position, UTFIC_Position, content, CORUB_Length);
	}

	/**
	* Retrieve the String value of the plain field CORUB 
	*/
	public String get_CORUB_Value()
	{
		return (getCompleteContentForSegment().substring(CORUB_Position-1, UTFIC_Position-1));
	}


	/**
	* Initialize UTFIC with String value
	*/
	public int set_UTFIC_Value(String content)
	{
		// UTFIC is the last field, so its end bound is Total_Length + 1 = 43 and its getter reads
		// to the end of the content.
		return setCharContentFor(UTFIC_Position, Total_Length + 1, content, UTFIC_Length);
	}

	/**
	* Retrieve the String value of the plain field UTFIC 
	*/
	public String get_UTFIC_Value()
	{
		return (getCompleteContentForSegment().substring(UTFIC_Position-1));
	}



}
