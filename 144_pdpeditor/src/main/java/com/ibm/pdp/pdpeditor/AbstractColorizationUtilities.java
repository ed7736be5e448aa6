package com.ibm.pdp.pdpeditor;

import java.util.StringTokenizer;

/**
 * Helpers for the colorization of micro pattern declarations
 */
public abstract class AbstractColorizationUtilities {

	public static final String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Attributes of a WF declaration */
	private final static String[] WfAttributes = {"DSP", "DSL", "SEL", "DES", "FOR", "LEV", "ORG", "SSC", "BLC", "GRP", "PLT", "id", "PFX", "IDT"};
	
	/**
	 * Return true if the next line is the next declaration line.
	 * 
	 * @param declare The first line containing a declaration
	 * @param suite The next line
	 * @param newLine The document newline strategy
	 * 
	 * @return true if it the next declaration line
	 */
	public static boolean isNextMpDeclarationLine(String declare, String suite, String newLine) {
		// For a WF declaration, a line holding only WF attributes or starting with "*!-" makes
		// this method return true.
		boolean toReturn = false;
		
		if (declare.contains("*!WF")) {
			// test if one of the attributes are contains between position 0 and 72.
			String code = suite.length() > 72 ? suite.substring(0, 72) : suite;
			// A newline at index 0 is left in place, because the test is "> 0" and not ">= 0".
			if (code.indexOf(newLine) > 0) {
				code = code.substring(0, code.indexOf(newLine));
			}
			StringTokenizer tokenizer = new StringTokenizer(code, " ");
			toReturn = tokenizer.hasMoreTokens();
			while(tokenizer.hasMoreTokens()) {
				String tk = tokenizer.nextToken();
				boolean found = false;
				for (String att : WfAttributes) {
					if (tk.contains(att + "=")) {
						found = true;
						break;
					}
				}
				if (!found) {
					toReturn = false;
				}
			}
			if (toReturn) 
				return true;
		} else {
			// Only a token that starts with a double quote counts; a quote inside a token does not
			// set the flag.
			StringTokenizer tokenizer = new StringTokenizer(declare, " ");
			boolean quote = false;
			while(tokenizer.hasMoreTokens()) {
				String tk = tokenizer.nextToken();
				if (tk.startsWith("\"")) {
					quote = true;
					break;
				}
			}
			if (quote) {
				// An odd count of quotes means a literal in the declaration is still open, so a
				// following line that holds a quote continues it.
				int nb = 0;
				for (int i = 0; i < declare.length(); i++) {
					if (declare.charAt(i) == '"') {
						nb++;
					}
				}
				if (nb % 2 != 0 && suite.contains("\"")) {
					toReturn = true;
				}
			}
		}
		
		// A line starting with "*!-" is always treated as a continuation, whatever the
		// declaration.
		if (!toReturn) {
			return suite.startsWith("*!-");
		}
		return toReturn;
	}
}
