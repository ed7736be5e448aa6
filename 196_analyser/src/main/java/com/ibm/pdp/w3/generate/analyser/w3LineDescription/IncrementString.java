/*
 * Steps a string through a letter sequence by changing its last character, one call at a time. The
 * first call to any step method returns the start string unchanged and seeds currentString and
 * currentChar. Later calls derive each value from those shared fields, so the step methods advance
 * a single position.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

public class IncrementString {
	String start;
	boolean firstTime = true;
	char currentChar;
	String currentString;
    public static final String copyright
    = "Licensed Materials - Property of Example Vendor\n"
    +"5724-T07\n"
    +"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n"
    +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	public IncrementString(String startString){
		this.start = startString;
	}
	public String nextString() {
		if (firstTime){
			currentString = start;
			currentChar = start.charAt(start.length()-1);
			this.firstTime = false;
			return start;
			
		} else {
			// The prefix keeps start.length()-1 characters, so each result has the start's length.
			String beginning=currentString.substring(0, start.length()-1);
			if (currentChar=='Z'){
				// A fresh instance returns its start on the first call, so the second call yields
				// the carried prefix: "AZ" gives prefix "B" and result "BA".
				IncrementString newDeb=new IncrementString(beginning);
				newDeb.nextString();
				beginning=newDeb.nextString();
				currentChar='A';					
			}	else {
				currentChar++;				
			}
			currentString = beginning+currentChar;			
			return currentString;
		}
		
	}

	public String getCurrentString(){
		return currentString;
		
	}
	
	public String nextString1() {
		if (firstTime){
			currentString = start;
			currentChar = start.charAt(start.length()-1);
			this.firstTime = false;
			return start;
			
		} else {
			String beginning=currentString.substring(0, start.length()-1);
			if (currentChar=='Z'){
				// Here 'Z' does not carry; the result becomes "0" followed by '0'.
				beginning="0";
				currentChar='0';					
			}	else {
				currentChar++;				
			}
			currentString = beginning+currentChar;			
			return currentString;
		}
		
	}	

	public String priorString() {
		if (firstTime){
			currentString = start;
			currentChar = start.charAt(start.length()-1);
			this.firstTime = false;
			return start;
			
		} else {
			String beginning=currentString.substring(0, start.length()-1);
			if (currentChar=='A'){
					
				// Borrow mirrors nextString: "BA" gives prefix "A" and result "AZ".
				IncrementString newDeb=new IncrementString(beginning);
				newDeb.priorString();
				beginning=newDeb.priorString();
				currentChar='Z';					
			}	else {
				currentChar--;				
			}
			currentString = beginning+currentChar;			
			return currentString;
		}
	}

}
