package com.ibm.pdp.pac.migration.help.quickfix;

import com.ibm.pdp.util.Strings;

import java.util.StringTokenizer;

import org.eclipse.compare.contentmergeviewer.ITokenComparator;
import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.core.runtime.Assert;

/**
 * Token comparator splitting COBOL text into words; a comment is kept as a single token
 */

public class PDPCobolTokenComparator implements ITokenComparator
{
 private String fText;
 private int fCount;
 private int fStarts[];
 private int fLengths[];
 private static String Sep;
 private static int SepLen;

 /** The copyright */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
 
 /**
  * Constructs a rangeComparator using the specified string as input.
  * @param text  Input text, split into range "tokens". Must not be null.
  */
 public PDPCobolTokenComparator(final String text) {
  // These static fields are reset on every construction from the platform line separator, e.g.
  // "\r\n" with length 2.
  Sep = Strings.getLineSeparator();
  SepLen=Strings.getLineSeparator().length();
  Assert.isNotNull(text);	

  fText= text;

  final int length = fText.length();
  // Every token is at least one character long, so the text length bounds the token count.
  fStarts  = new int[length];
  fLengths = new int[length];

  fCount   = 0;
  // Each character of the delimiter string separates tokens: the space and each line-separator
  // character. Tabs stay inside tokens.
  StringTokenizer tokens = new StringTokenizer(fText, " "+Strings.getLineSeparator());
  int index = -1;
  int from = 0;
  while(tokens.hasMoreTokens()) {
   final String tok = tokens.nextToken();
   // The search starts at the end of the previous token, so the first search begins at offset
   // 0.
   index=fText.indexOf(tok,from); // Search from last known position
   from = index + tok.length();
   // A token beginning with '*' may get a length reaching past the word itself, up to a line
   // separator.
   if ( (tok.charAt(0) == '*') ) {
    if (index == 0) {
       // At offset 0 the span runs through the first line separator. For "* AB\r\nX" with "\r\n"
       // that is 4 + 2 = 6 characters.
       fLengths[fCount] = (fText.indexOf(Sep) < 0) ? tok.length() : (fText.indexOf(Sep)+SepLen);
    }
    else {
     if ( ( SepLen <= index ) && ( fText.substring((index-SepLen),index).equals(Sep) ) )
       fLengths[fCount] = (fText.indexOf(Sep,index) < 0) ? tok.length() : (fText.indexOf(Sep,index)+SepLen)-index;
    else
     fLengths[fCount] = tok.length();
    }
   }
   else {
    // Ordinary words keep their own length, so separators never belong to them.
    fLengths[fCount] = tok.length();
   }
   fStarts[fCount] = index;

   fCount++;
  }
 }
 
 private static boolean hasTwoPoints(String str) {
	 int index= str.indexOf(".");
	  if (index==-1) return false;

	   index= str.indexOf(".", index+1);

	   if (index!=-1) return true;

	   return false;

}
 
 private static boolean isDigit(String str) {
	    int nbSigns=0;
	    boolean begSign=false;
	         for (int c=0;c<str.length();c++) {
	          // If we find a sign in the string
	          char cc=str.charAt(c);
	          if ( (cc=='+') || (cc=='-') ) {
	           // We note that we have a sign in the string
	           nbSigns=1;
	           // If there is a sign at the beginning of the string
	           if (c==0) {
	            begSign=true;
	           }
	          }
	          else if (Character.isDigit(cc) || cc=='.') {
	          }
	         }
	         if ( (nbSigns==2) && (begSign==true) || (nbSigns<=1) ){
	          return true;
	         }
	         else return false;
	   }
 private static boolean isPointString(String str) {
	  if (str.length()<2) return false;
	  if (str.charAt(0)!='.') return false;
	  return true;
	 }
  private static boolean isStringPoint(String str) {
	  if (str.length()<2) return false;
	  int len=str.length();
	  if (str.charAt(len-1)!='.') return false;
	  return true;
	 }
 private static boolean isPointStringPoint(String str) {
	  if (str.length()<3) return false;
	   if (str.charAt(0)!='.') return false;
	   int len=str.length();
	   if (str.charAt(len-1)!='.') return false;
	   return true;
	 }
 private static boolean onlyPoints(String str) {
	   for (int c=0;c<str.length();c++) {
	    if ( str.charAt(c)!='.') return false;
	   }
	   return true;
	 }
 /**
  * Returns the number of tokens in this TokenComparator.
  * @return The number of tokens in this TokenComparator.
  */
 public int getRangeCount() {
  return fCount;
 }
 /**
  * Returns the string passed into the constructor.
  * @return The string passed into the constructor.
  */
 public String getText() {
  return fText;
 }
 /**
  * Returns the start of the token with given index.
  * @param index Index of token. Non-negative, less than getTokenCount().
  * @return The start of the token with this index.
  */
 public int getTokenStart(final int index) {
  // Past the last token the start is the text length, giving an empty token at the end.
  if (index < fCount) {
   return fStarts[index];
  }
  return fText.length();
 }
 /**
  * Returns the length of the token with given index.
  * @param index Index of token. Non-negative, less than getTokenCount().
  * @return The length of the token with this index.
  */
 public int getTokenLength(final int index) {
  if (index < fCount) {
   return fLengths[index];
  }
  return 0;
 }
 /**
  * Returns true if the rangea are identical, i.e. their length and content match.
  * @param thisIndex Positive index of the range.
  * @param other Other RangeComparator to compare range to.
  * @param otherIndex Positive index of the range.
  * @return False if other is null, or the content of the range with this index
  *   differs from other.getText() at the corresponding range.
  */
 public boolean rangesEqual(final int thisIndex, final IRangeComparator other,
	 final int otherIndex) {
  // Only another token comparator can match; null or other types give false.
  if (other != null &&
    getClass() == other.getClass()){
   final PDPCobolTokenComparator tc= (PDPCobolTokenComparator) other;

   final int thisLen= getTokenLength(thisIndex);
   final int otherLen= tc.getTokenLength(otherIndex);
   if (thisLen == otherLen) {
    // Case-sensitive match over two spans of equal length.
    return fText.regionMatches (
     false, getTokenStart(thisIndex), 
     tc.fText, tc.getTokenStart(otherIndex),
     thisLen);
   }
  }
  return false;
 }
 /**
  * The threshold is the same as in the line comparator: both sides need at least 50 tokens before
  * skipping is allowed.
  */
 public boolean skipRangeComparison(final int length, final int max, final IRangeComparator other) {
  if (getRangeCount() >= 50 && other.getRangeCount() >= 50) {
   if (max < 100) return false;
   if (length < 100) return false;
   if (max > 800) return true;
   if (length < max/4) return false;
   return true;
  }
  return false;
 }
} // PDPCobolTokenComparator
