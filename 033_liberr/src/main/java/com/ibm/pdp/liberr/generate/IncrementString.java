package com.ibm.pdp.liberr.generate;

/**
 * Class which will produce a sequence of alphabetical keys
 *
 */
public class IncrementString {
	/**
	 * The first call returns start unchanged. Each later call moves the last letter by one, and
	 * past 'Z' it wraps to 'A' and carries into the prefix. Example: start "AZ" yields "AZ", "BA",
	 * "BB". An empty start throws on the first call.
	 */
	String start;
	boolean firstTime = true;
	char currentChar;
	String currentString; 

	public static final String copyright =
	    "Licensed Materials - Property of Northwind\n" +
	    "5724-T07\n" +
	    "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	public IncrementString(String s) {
		// init Object
		start = s;
	}
	
	/**
	 * Increments from the last String sent (or initial String)
	 */
	public String nextString(){
		// depend on the first call or not
		if (firstTime) {
			currentString = start;
			currentChar = start.charAt(start.length()-1);
			firstTime = false;
			return start;
		} else {
			// The prefix length comes from start, so every result keeps the length of start.
			String beginning = currentString.substring(0, start.length()-1);
			if (currentChar == 'Z') { // recursive call of the function !!!
				// The first nextString on the helper returns the prefix unchanged and the second
				// returns the incremented prefix.
				IncrementString newDeb = new IncrementString(beginning);
				newDeb.nextString();
				beginning = newDeb.nextString();
				currentChar = 'A';
			} else { 
				currentChar++;
			}
			currentString = beginning + currentChar;
			return currentString;
		}
	}
	
	/**
	 * Decrement from the last String sent (or initial String)
	 */
	public String priorString() {
		// depends the first call or not
		if (firstTime) {
			currentString = start;
			currentChar = start.charAt(start.length()-1);
			firstTime = false;
			return start;
		} else {
			// Mirrors nextString: past 'A' it wraps to 'Z' and borrows from the prefix, e.g. "BA"
			// then "AZ".
			String beginning = currentString.substring(0, start.length()-1);
			if (currentChar == 'A') { // recursive call of the function !!!
				IncrementString newDeb = new IncrementString(beginning);
				newDeb.priorString();
				beginning = newDeb.priorString();
				currentChar = 'Z';
			} else { 
				currentChar--;
			}
			currentString = beginning + currentChar;
			return currentString;
		}
	}

}
