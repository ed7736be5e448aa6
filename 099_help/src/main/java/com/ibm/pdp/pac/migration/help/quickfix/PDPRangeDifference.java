package com.ibm.pdp.pac.migration.help.quickfix;

import org.eclipse.compare.rangedifferencer.RangeDifference;
import org.eclipse.compare.rangedifferencer.RangeDifferencer;

/**
 * This class extends the RangeDifference class to add some properties
 */
public class PDPRangeDifference extends RangeDifference implements PDPCompareConstants {

 /**
  * The left original 
  */
 private PDPCobolLineComparator leftComparator;
 
 /**
  * The  right modified
  */
 private PDPCobolLineComparator rightComparator;
 
 /**
  * The first token of the left part of this diff
  */
 private int leftTokensStartOffset;
 
 /**
  * The (int)length of the left part of this diff
  */
 private int leftTokensLength;
 
 /**
  * The first token of the right part of this diff
  */
 private int rightTokensStartOffset;
 
 /**
  * The (int)length of the right part of this diff
  */
 private int rightTokensLength;
 
 /**
  * The indicator of reformatted range
  */
 private boolean checkReformatted;
 
 /**
  * The value of the reformatting result
  */
 private int typeOfReformat;
 
 /**
  * The differences 
  */
 private RangeDifference secondLevelDifferences[];

 /** The copyright */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
/**
 * Specific constructor which calls with an original constructor
 */
 public PDPRangeDifference(RangeDifference rangeDiff)
 { 
  // Copies all six bounds of the given difference; only kind goes through the superclass
  // constructor.
  super(rangeDiff.kind());
  this.leftStart = rangeDiff.leftStart();
  this.leftLength = rangeDiff.leftLength();	
  this.rightStart = rangeDiff.rightStart();	
  this.rightLength = rangeDiff.rightLength();
  this.ancestorStart =  rangeDiff.ancestorStart();
  this.ancestorLength =  rangeDiff.ancestorLength();
  // Filled only by testReformatted.
  this.secondLevelDifferences=null;
 } // RangeDifference
 
 /**
  * Another specific constructor which calls with an original constructor
  * @param rangeDiff The difference object 
  * @param nextRangeDiff The following difference object, or null if there is none
  * @param left The left comparator
  * @param right The right comparator
  */
 public PDPRangeDifference(RangeDifference rangeDiff,RangeDifference nextRangeDiff, 
   PDPCobolLineComparator left, 
   PDPCobolLineComparator right)
 { 
  super(rangeDiff.kind());
  this.leftStart = rangeDiff.leftStart();
  this.leftLength = rangeDiff.leftLength();	
  this.rightStart = rangeDiff.rightStart();	
  this.rightLength = rangeDiff.rightLength();
  this.ancestorStart =  rangeDiff.ancestorStart();
  this.ancestorLength =  rangeDiff.ancestorLength();
  this.secondLevelDifferences=null;
  
  // A word-level check is needed only when both sides have lines and either the line counts differ
  // or kind is not NOCHANGE (0). Left 3 and right 3 changed lines are checked; left 0 and right 2
  // lines are not.
  this.checkReformatted = (rangeDiff.leftLength()!=0 && rangeDiff.rightLength()!=0 && (rangeDiff.leftLength() != rangeDiff.rightLength() || this.kind()!=0));
  // Comparators are kept only for checked differences; otherwise getLeftText and getRightText
  // return "".
  if (this.checkReformatted) {
    this.leftComparator = left;
    this.rightComparator = right;
  }
  else {
   this.leftComparator = null;
   this.rightComparator = null;
  }
  // Character offsets into each comparator's text, taken from the first line of each side.
  this.leftTokensStartOffset = left.getTokenStart(rangeDiff.leftStart());
  this.rightTokensStartOffset = right.getTokenStart(rangeDiff.rightStart());
  int nextLeft;
  int nextRight;
  if (nextRangeDiff!=null) {
   nextLeft = nextRangeDiff.leftStart();
   nextRight= nextRangeDiff.rightStart();
  }
  else {
   nextLeft = left.getRangeCount();
   nextRight= right.getRangeCount();
  }
  // An empty side has length 0 whatever its start.
  this.leftTokensLength = rangeDiff.leftLength()!=0?(left.getTokenStart(nextLeft-1)+left.getTokenLength(nextLeft-1)-leftTokensStartOffset):0;
  this.rightTokensLength = rangeDiff.rightLength()!=0?(right.getTokenStart(nextRight-1)+right.getTokenLength(nextRight-1)-rightTokensStartOffset):0;
 } // RangeDifference
 
 /**
  * Returns the start of the left range
  * @return the start of the left range Non-negative, less than getRangeCount().
  */
 public int leftTokensStartOffset() {
  return this.leftTokensStartOffset;
 }
 
 /**
  * Returns the length of the left range
  * @return the length of the left range
  */
 public int leftTokensLength() {
  return this.leftTokensLength;
 }
 
 /**
  * Returns the start of the right range
  * @return the start of the right range Non-negative, less than getRangeCount().
  */  
 public int rightTokensStartOffset() {
  return this.rightTokensStartOffset;  
 }
 
 /**
  * Returns the length of the right range
  * @return the length of the right range
  */
 public int rightTokensLength() {
  return this.rightTokensLength;
 }
 
 /**
  * Returns as a String the left range
  * @return the left range
  */
 public String getLeftText() {
  if(this.checkReformatted && this.leftComparator!=null)
   return getText(this.leftComparator, this.leftStart, this.leftLength);
  return "";
 }
 
 /**
  * Returns as a String the right range
  * @return the right range
  */
 public String getRightText() {
  if(this.checkReformatted && this.rightComparator!=null)
   return getText(this.rightComparator, this.rightStart, this.rightLength);
  return "";
 }
 
 /**
  * Returns as a String the range
  * @param left The comparator
  * @param start The start of the range
  * @param len The length of the range
  */
 private String getText(PDPCobolLineComparator left, int start, int len){
  // Lines are joined with nothing between them, each as measured by the line comparator from
  // column 7.
  StringBuffer total = new StringBuffer();
  for(int l=start; l<start+len; l++) {
   int startLine = left.getTokenStart(l);
   int lenLine = left.getTokenLength(l);
   String line = left.getText().substring(startLine, startLine+lenLine);
   total.append(line);
  }
  return total.toString();
 }
 
 /**
  * Returns the type of Difference
  * @return the type of Difference
  */
 public int reformat() {
  return typeOfReformat;
 }
 
 /**
  * Returns the value of TypeOfReformat
  * @return Returns true if the value of TypeOfReformat equals  TEXT_EQUAL_MODULO_REFORMAT_NBLINES_EQUAL
  * or TEXT_EQUAL_MODULO_REFORMAT_NBLINES_DIFF
  */
 public boolean ReformattedAndEqual() {
  // typeOfReformat stays 0 until testReformatted runs, so this is false before then.
  if ( (this.typeOfReformat==TEXT_EQUAL_MODULO_REFORMAT_NBLINES_EQUAL) || 
	    (this.typeOfReformat==TEXT_EQUAL_MODULO_REFORMAT_NBLINES_DIFF) ) return true;
  return false;
 }
 
 /**
  * Compares the left and right ranges token by token
  * @return the type of reformat found between the left and right ranges
  */
 public int testReformatted() {
  // Unchecked differences are reported as TEXT_EQUAL without comparing words.
  if (this.checkReformatted) {
   PDPCobolTokenComparator left = new PDPCobolTokenComparator(getLeftText());
   PDPCobolTokenComparator right = new PDPCobolTokenComparator(getRightText());

    // Word-level diff of the joined lines; any part whose kind is not NOCHANGE (0) makes the whole
    // difference TEXT_DIFFERENT.
    secondLevelDifferences = RangeDifferencer.findRanges(left, right);
    for (int sld=0; sld<secondLevelDifferences.length; sld++) {
     if (secondLevelDifferences[sld].kind()!= 0) {
   typeOfReformat = TEXT_DIFFERENT;
      return TEXT_DIFFERENT;
     }
    }
    typeOfReformat = (leftLength == rightLength? TEXT_EQUAL_MODULO_REFORMAT_NBLINES_EQUAL:TEXT_EQUAL_MODULO_REFORMAT_NBLINES_DIFF);
    // Equal words on equal line counts become NOCHANGE, which PDPSideCanvas then does not draw;
    // differing line counts keep their kind.
    if(leftLength == rightLength) this.kind = RangeDifference.NOCHANGE;
    return typeOfReformat;
   }
   typeOfReformat = TEXT_EQUAL;
   return TEXT_EQUAL;
 }

} // PDPRangeDifference
