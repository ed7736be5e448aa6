package com.ibm.pdp.pac.migration.help.quickfix;

import org.eclipse.compare.contentmergeviewer.ITokenComparator;
import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.core.runtime.Assert;

/**
 * Token comparator splitting COBOL source into lines; only columns 7 to 72 of each line are compared
 */
public class PDPCobolLineComparator implements ITokenComparator
{
 private String fText;
 private int fCount;
 private int fStarts[];
 private int fLengths[];
 private boolean fComments[];

 /** The copyright */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

 /**
  * Constructs a rangeComparator using the specified string as input.
  * @param text  Input text, split into range "lines". Must not be null.
  */
 public PDPCobolLineComparator(final String text) {

  Assert.isNotNull(text);	
  fText = text;

  final int length = fText.length();
  // One slot per character bounds the number of lines, since every counted line needs its own
  // newline.
  fStarts  = new int[length];
  fLengths = new int[length];
  
  fComments= new boolean[length];

  // Only lines ended by '\n' count as ranges; text after the last newline never becomes a range.
  fCount   = 0;

  int startOfLine = 0;
  boolean noSignificantZone=false;

  for (int i= 0; i < length; i++) {
   final char c= fText.charAt(i);

   // Column 7 (indicator area) starts the range and tells whether the line is a comment
   if ( ( (i-startOfLine) == 6) && (c == '*') ) {
    fStarts[fCount] = i;
    fComments[fCount]=true;
    fLengths[fCount]++;
   }
   else if ( ( (i-startOfLine) == 6) && (c != '*') ) {
    fStarts[fCount] = i;
    fComments[fCount]=false;
    fLengths[fCount]++;
   }

   // Characters at offsets 7 to 72 extend the current range; offsets before 6 or after 72 are
   // ignored. A full 80-character line gives a range of 1 + 66 = 67 characters, starting at column
   // 7.
   if ( ((i - startOfLine) >= 7) && ((i - startOfLine) <= 72) ) {
    noSignificantZone=false; // we take this character in count
                           
                 if (Character.isWhitespace(c) || Character.isDigit(c) || Character.isLetter(c)) {
                  // keep current length of line
                 }
                 else if (c == '"' || c == '\'') {
                   // keep current length of line
                 }
   }
   else {
    noSignificantZone=true; // we don't take this character in count
   }
   // startOfLine moves past the newline so the offset tests restart at zero for the next line.
   if (c=='\n') {  
                  fCount++;
    startOfLine=i+1;
                 }

                 if (!noSignificantZone && c != '\n') {
                     fLengths[fCount]++;
                 }
                 
  }
 } // PDPCobolLineComparator
 
 /**
  * Returns the number of ranges in this RangeComparator.
  * @return The number of ranges in this RangeComparator.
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
  * Returns the start of the range with given index.
  * @param index Index of range. Non-negative, less than getRangeCount().
  * @return The start of the range with this index.
  */
 public int getTokenStart(final int index) {
  // An index at or past the count yields the text length, an empty position at the end, so callers
  // may ask for the start just after the last range.
  if (index < fCount) {
   return fStarts[index];
  }
  return fText.length();
 }

 /**
  * Returns the length of the range with given index.
  * @param index Index of range. Non-negative, less than getRangeCount().
  * @return The length of the range with this index.
  */
 public int getTokenLength(final int index) {
  if (index < fCount) {
   return fLengths[index];
  }
  return 0;
 }
 
 /**
  * True only when column 7 of the line holds '*'; an index at or past the count gives false.
  */
 public boolean isComment(int index) {
    if (index < fCount) {
     return fComments[index];
    }
    return false;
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
  // Only another line comparator can match; null or any other comparator type gives false.
  if (other != null &&
    getClass() == other.getClass()){
   final PDPCobolLineComparator lc= (PDPCobolLineComparator) other;

   final int thisLen= getTokenLength(thisIndex);
   final int otherLen= lc.getTokenLength(otherIndex);
   if (thisLen == otherLen) {
    // Case-sensitive; lengths are compared first, so regionMatches always sees spans of equal
    // length.
    return fText.regionMatches (
     false, getTokenStart(thisIndex), 
     lc.fText, lc.getTokenStart(otherIndex),
     thisLen);
   }
  }
  return false;
 }
 /**
  * Skipping is allowed only when both sides have at least 50 lines. Then max 1000 skips, max 400
  * with length 90 compares, and max 400 with length 150 skips.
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
} //  PDPCobolLineComparator
