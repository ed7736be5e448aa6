/*
 * Steps a string through an alphabetic sequence like an odometer on its last character. The first
 * call to nextString or priorString returns the start string unchanged. Later calls move the last
 * character by one and, when it wraps between 'Z' and 'A', carry into the preceding characters
 * through a fresh IncrementString. Both methods share currentString and currentChar, so calls can
 * be mixed.
 */
package com.ibm.pdp.pacbase.copybook.dataUnit;

public class IncrementString
{
  String start;
  boolean firstTime = true;
  char currentChar;
  String currentString;

  public IncrementString(String startString)
  {
    start = startString;
  }

  public String nextString()
  {
    if (firstTime)
    {
      currentString = start;
      // start must be non-empty, or charAt(-1) throws.
      currentChar= start.charAt(start.length() -1);
      firstTime = false;
      return start;
    }

    // The prefix length is taken from start, which stays valid because carries never change the
    // string's length.
    String beginning = currentString.substring(0, start.length() - 1);
    if (currentChar == 'Z')
    {
      // Carry: a fresh instance returns the prefix unchanged on its first call, so the second call
      // gives the incremented prefix; "AZ" becomes "BA".
      IncrementString newDeb = new IncrementString(beginning);
      newDeb.nextString();
      beginning = newDeb.nextString();
      currentChar = 'A';
    }
    else
    {
      // Any other character moves to the next code point, so a non-letter such as '9' becomes ':'.
      currentChar = (char)((int) currentChar + 1);
    }

    currentString = beginning + currentChar;
    return currentString;
  }

  public String priorString()
  {
    if (firstTime)
    {
      currentString = start;
      currentChar= start.charAt(start.length() -1);
      firstTime = false;
      return start;
    }

    String beginning = currentString.substring(0, start.length() - 1);
    if (currentChar == 'A')
    {
      // Borrow mirrors the carry, so "BA" steps back to "AZ".
      IncrementString newDeb = new IncrementString(beginning);
      newDeb.priorString();
      beginning = newDeb.priorString();
      currentChar = 'Z';
    }
    else
    {
      currentChar = (char)((int) currentChar - 1);
    }

    currentString = beginning + currentChar;
    return currentString;
  }
  public static final String copyright =	"Licensed Materials - Property of Sample Vendor\n5724-T07\n" +
	"(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government " +
	"Users Restricted Rights - Use, duplication or disclosure restricted by GSA " +
		"ADP Schedule Contract with Sample Vendor.";
}
