package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.mdl.link.design.DichoSearchForArray;
import com.ibm.pdp.mdl.link.design.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool for finding COBOL variables from a given expression.
 */
public class CobolVariablesScanner
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/* 
	 * This is a sorted dictionary of the COBOL keywords, in the upper case. 
	 * Such a dictionary avoids to take care of upper/lower case for each 
	 * keyword found in the expression. 
	 */
	private static String[] KEYWORDS = new String[] 
	         { "<", "=", ">", "ACCEPT", "ADD", "AND", "COMPUTE", "DISPLAY", 
		"ELSE", "EXIT", "GO", "IF", "MOVE", "NEXT", "NOT", "PERFORM", "PICTURE", 
		"SENTENCE", "SPACE", "SPACES", "THRU", "TO", "VALUE", "ZERO", "ZEROES", "ZEROS" };

	/*
	 * This is an unsorted dictionary of the COBOL id separators.
	 */
	private static char[] DELIMITERS = new char[] { ' ', '.', '=', '\t', '\r', '\n', '!', '+', '/', '*', '(', ')',
		':', ',', '<', '>' };

	private static String CR = System.getProperty("line.separator");

	private static String[] lines = new String[] 
	        { "            MOVE  1  TO   PR-00-GVRC.",
				"            MOVE    UT-ERUT       TO      GE00-ERUT.",
				"           IF EN-TTE = 'O' AND EN-PRE = '0' MOVE 2 TO EN-PRE.",
				"              MOVE 4 TO  PR-10-GVNUM2  GO  TO F4510-007.",
				"        IF   PR-10-GVNUM2  NOT  =  '1'",
				"        MOVE 4 TO  PR-10-GVNUM2  GO  TO F4510-007.",
				"        F4220-090. IF I06 < I04 ADD 1 TO I06 GO TO F4220-010.",
				"        AND GR-TT (I01, I02) = 'I' MOVE 3 TO GR-PR (I01).", };
	
	private static String fileName = "c:/tmp/COBOL_Files/ZB0051.cbl";


	public static void main(String[] args)
	{
		CobolVariablesScanner x = new CobolVariablesScanner();
		// Replaces the sample lines with the file contents before the loop, so the sample array is
		// not scanned.
		x.init();
		long cumulElapsed = 0;

		System.out.println("DEBUT PROGRAMME");
		List<RubriqueToken> result = new ArrayList(); 
		// boucle sur les lignes
		for (int i = 0; i < lines.length; i++)
		{
			String aLine = lines[i];
			long start = System.currentTimeMillis();
			List<RubriqueToken> vars = x.findVariables(aLine);
			long end = System.currentTimeMillis();
			// Total wall time in milliseconds summed over all lines.
			cumulElapsed+= (end - start);
			result.addAll(vars);
		}
		System.out.println("elapsed = " + cumulElapsed);
		System.out.println("nb of tokens found = " + result.size());
		System.out.println("FIN PROGRAMME");
		x.displayTrace(result);
	}

	private void init()
	{
		String contents = Util.readFileContentsQuickly(fileName);
		// The separator is used as a regular expression. A file with another line ending comes
		// back as a single line.
		lines = contents.split(CR);
	}

	/**
	 * utility to search a word into a dictionary
	 * 
	 * @param word text to find
	 * @param tableau dictionary (aka ASCII order)
	 * @return matching result
	 */
	@SuppressWarnings("unused")
	private boolean belongsTo(String word, String[] tableau)
	{
		for (int i = 0; i < tableau.length; i++)
		{
			if (tableau[i].equalsIgnoreCase(word))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * utility to detect if a character c is a delimiter.
	 * 
	 * @param c current char to identity
	 * @param delimiters dictionary of the COBOL delimiters.
	 */
	private boolean isDelimiter(char c, char[] delimiters)
	{
		for (int i = 0; i < delimiters.length; i++)
		{
			if (delimiters[i] == c) { return true; }
		}
		return false;
	}
	
	private boolean isGoodVariableCandidate(String candidate) {
		if (candidate.length() == 0) { return false; }
		
		// Reserved words are never reported as variables.
		if (DichoSearchForArray.search(candidate, KEYWORDS) > -1) { return false; }

    	// is it not a numerical value ?
		boolean pureNumber = true;
		for (int j = 0; j < candidate.length(); j++)
		{
			char ch = candidate.charAt(j);
			if (! Character.isDigit(ch))
			{
				pureNumber = false; 
				break;
			}
		}
		// Only all-digit tokens are rejected; "12A" is kept.
		if (pureNumber) { return false; }
		return true;
	}


    /**
     * Search all the variables references from a given text line.
     * 
     * @param aLine the current line
     * @return the collection of all the variable references found 
     */
    public List<RubriqueToken> findVariables(String aLine) 
	{
    	List<RubriqueToken> result = new ArrayList();
    	boolean isInQuoteString = false;
    	boolean isInDoubleQuoteString = false;
    	boolean isInContinuingString = false;
    	StringBuilder sb = new StringBuilder();
    	int i = 0;
    	for (;i < aLine.length(); i++)
        {
    		char c = aLine.charAt(i);
    		// Manage comment at column 7
    		if (i == 6 && c == '*') { return new ArrayList(0); }
    		
    		// Manage continuing line at column 7
    		if (i == 6 && c == '-') { isInContinuingString = true; }
    		
    		if (c == '\'') { 
        		if (isInContinuingString) { isInContinuingString = false; continue; }
        		isInQuoteString = !isInQuoteString;
        		// A closing quote is skipped. An opening quote falls through to the literal skip
        		// below.
        		if (! isInQuoteString) { continue; }
        		}
    		if (c == '\"') {
        		if (isInContinuingString) { isInContinuingString = false; continue; }
        		isInDoubleQuoteString = !isInDoubleQuoteString; 
        		if (! isInDoubleQuoteString) { continue; }
        	}
    		
    		// skip the contents of string literals
    		if (isInQuoteString || isInDoubleQuoteString || isInContinuingString) { continue; }
    		
    		if (isDelimiter(c, DELIMITERS))
            {
                if (sb.length() != 0)
                {
                	String candidate = sb.toString(); 
                    if (isGoodVariableCandidate(candidate))
                    {
                        // Start column of the token, because its characters are contiguous. In
                        // "MOVE X TO Y", X is flushed at i=6 and gets 5.
                        RubriqueToken rt = new RubriqueToken(candidate, i - candidate.length());
                        result.add(rt);
                    }
                    sb = new StringBuilder();
                }
            }
            else
            {
            	sb.append(c);
            }
        }
    	// process the end of the expression
    	if (sb.length() != 0)
    	{
    		String candidate = sb.toString(); 
    		if (isGoodVariableCandidate(candidate))
            {
                // Here i equals the line length, so a token ending the line still gets its start
                // column.
                RubriqueToken rt = new RubriqueToken(candidate, i - candidate.length());
                result.add(rt);
            }
    	}

		return result;
	}

	/**
	 * Trace function for debuging/testing purpose.
	 * 
	 * @param vars tokens to print
	 */
	private void displayTrace(List<RubriqueToken> vars)
	{
		System.out.print("Tokens=[");
		for (int i = 0; i < vars.size(); i++)
		{
			if (i > 0) { System.out.print(", "); }
			System.out.print(vars.get(i).getName());
		}
		System.out.println("]");
		System.out.println("");
	}



}
