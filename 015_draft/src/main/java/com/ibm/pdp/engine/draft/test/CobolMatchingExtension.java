package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.MatchingContext;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;

import java.io.Serializable;

/**
 * Matching extension for COBOL source code: tells which characters of the text are significant.
 */
public class CobolMatchingExtension implements MatchingExtension, IMatchingExtension, Serializable {
     /**
      * The matching context providing the text and the reference text.
      */
     protected MatchingContext context;
     
     /**
      * Bit array, lazy initialized.
      * A bit is set when a character is insignificant in the text of reference, reset for significant characters.
      */
     protected transient long []  significantBitsRef;
     
     /**
      * Number of bits computed in the bit array.
      * Index of first character for which the significance must be recomputed.
      */
     protected transient int nbComputedBitsRef;
     
     /**
      * Bit array, lazy initialized.
      * A bit is set when a character is insignificant.
      * A character is insignificant when :
      * - it follows a '*' in column 7 on the same line.
      * - it is a blank or a line separator.
      * - it is not contained between column 7 and column 72.
      */
     protected transient long []  significantBits;
     
     /**
      * Number of bits computed in the bit array.
      * Index of first character for which the significance must be recomputed.
      */
     protected transient int nbComputedBits;
     
     /**
      * @see com.ibm.pdp.engine.draft.changes.MatchingExtension#setMatchingContext(MatchingContext)
      */
     @Override
     public void setMatchingContext (MatchingContext newContext) {
          // A new context invalidates all cached bits; the arrays are kept and reused, so later
          // computations overwrite stale bits instead of reallocating.
          this.nbComputedBitsRef = 0;
          this.nbComputedBits = 0;
          this.context = newContext;
     }
     
     /**
      * @see com.ibm.pdp.engine.draft.changes.MatchingExtension#referenceTextChanged(int, CharSequence, CharSequence)
      */
     @Override
     public void referenceTextChanged(int startChangeIndex,
               CharSequence oldText,
               CharSequence newText) {
          // Bits before the change stay valid, so only the mark is lowered; a change past the mark
          // needs nothing yet.
          if(startChangeIndex<nbComputedBitsRef) {
               nbComputedBitsRef = startChangeIndex;
          }
     }

     /**
      * @see com.ibm.pdp.engine.draft.changes.MatchingExtension#textChanged(int, CharSequence, CharSequence)
      */
     @Override
     public void textChanged(int startChangeIndex, CharSequence oldText,	CharSequence newText) {
          // Same rule as for the reference text: recomputation resumes at the earliest changed
          // index.
          if(startChangeIndex<nbComputedBits) {
               nbComputedBits = startChangeIndex;
          }
     }



     /**
      * @see com.ibm.pdp.engine.draft.changes.MatchingExtension#isSignificantChar(int)
      */
     @Override
     public boolean isSignificantChar(int idx) {
          // The first query at or beyond the mark computes bits for the whole current text, not
          // just up to idx.
          if(idx>=nbComputedBits) {
               computeSignificantBits();
          }          
          // Reads bit idx%64 of word idx/64, e.g. idx 70 reads bit 6 of word 1. A clear bit means
          // significant.
          if((significantBits[idx/64] & (1L << (idx%64)))==0L) {
               return true;
          } else {
               return false;
          }
     }

     /**
      * Computes or complete the table of bits of insignificance for the characters of the text.
      */
     protected void computeSignificantBits() {
          // Set the attributes
          CharSequence text = context.getText();
          // computeBits restarts at the line holding the mark, so column counting stays right;
          // afterwards the whole text counts as computed.
          significantBits = computeBits(nbComputedBits, significantBits, text);
          nbComputedBits = text.length();
     }
     
     /**
      * @see com.ibm.pdp.engine.draft.changes.MatchingExtension#isSignificantReferenceChar(int)
      */
     @Override
     public boolean isSignificantReferenceChar(int refIdx) {
          if(refIdx>=nbComputedBitsRef) {
               computeSignificantRefBits();
          }          
          if((significantBitsRef[refIdx/64] & (1L << (refIdx%64)))==0L) {
               return true;
          } else {
               return false;
          }
     }


     /**
      * Computes or complete the table of bits of insignificance for the characters of the reference text.
      */
     protected void computeSignificantRefBits() {
          // Set the attributes
          CharSequence text = context.getReferenceText();
          significantBitsRef = computeBits(nbComputedBitsRef, significantBitsRef, text);
          nbComputedBitsRef = text.length();
     }

     
     /**
      * Computes or completes an array of bits, where a bit is set if the character is insignificant.
      * @param alreadyComputedBits    the number of characters whose insignificance bits have already been computed.
      * @param bits                   the bit array, may be null.
      * @param text                   the text to analyze.
      * @return the bit array (possibly newly allocated).
      */
     protected long [] computeBits(int alreadyComputedBits, long [] bits, CharSequence text) {
          // Compute the minimum needed length for the array
          int textLength = text.length();
          // Rounds up, so 130 characters need 3 words. One spare word is added at allocation.
          int arrayMinimumLength = (textLength + 63)/64;
          
          // Allocate a new array or make it larger
          if(bits==null) {
               bits = new long[1+arrayMinimumLength];
          } else if(bits.length<arrayMinimumLength) {
               long [] newBits = new long[1+arrayMinimumLength];
               // Only the words covering already computed bits are copied; later words are
               // recomputed from the line start anyway.
               System.arraycopy(bits, 0, newBits, 0, (alreadyComputedBits + 63)/64);
               bits = newBits;
          }
          
          // Find the beginning of the current line
          int beginIdx = findLineBeginIdx(alreadyComputedBits, text);
          
          // Compute the bits from the beginning of the current line
          computeBits(0, beginIdx, textLength, bits, text);
          
          // return the bit array
          return bits;
     }
     
     /**
      * Returns the index of the nearest line separator at or before the given index, or 0.
      */
     protected int findLineBeginIdx(int idx, CharSequence text) {
          // Index 0 is never tested. Returning the separator's own index works with a start column
          // of 0: the separator resets the column, so the next character gets column 0.
          while(idx>0) {
               char c = text.charAt(idx);
               if (c=='\r' || c=='\n') {
                    return idx;
               }
               idx--;
          }
          return idx;
     }
     
     /**
      * Computes or complete the table of bits of insignificance for the characters of the text.
      * @return the column following the last analyzed character.
      */
     protected int computeBits(int startColumn, int beginIdx, int endIdx, long[] bits, CharSequence text) {
          int idx = beginIdx/64;
          int shift = beginIdx%64;
          boolean ignoreToEndOfLine = false;
          int column = startColumn;
          for(int i=beginIdx;i<endIdx;i++) {
               char c = text.charAt(i);
               // Line separators are always insignificant and end a comment line; column -1
               // becomes 0 after the increment below.
               if(c =='\n' || c=='\r') {
                    bits[idx] |= 1L << shift;
                    ignoreToEndOfLine = false;
                    column=-1;
               } else if(column==6) {
                    if(c=='*') {
                         ignoreToEndOfLine=true;
                    }
                    // Bits are cleared explicitly because a reused array may still hold set bits
                    // from an earlier text.
                    bits[idx] &= ~(1L << shift);
               } else if(ignoreToEndOfLine || isColumnIgnored(column) || Character.isWhitespace(c)) {
                    bits[idx] |= 1L << shift;
               } else {
                    bits[idx] &= ~(1L << shift);
               }

               shift++;
               if(shift==64) {
                    idx++;
                    shift=0;
               }
               column++;
          }
          return column;
     }
     
     /**
      * Columns are 0-based here, so 6..71 are columns 7 to 72 counting from 1.
      */
     protected boolean isColumnIgnored(int column) {
          if(column<6  || column>71) {
               return true;
          } else {
               return false;
          }
     }

	/**
	 * This extension supplies no partitioner, pattern analyzer, text analyzer or matcher; all four
	 * factories return null.
	 */
	public ITextPartitioner newTextPartitioner() {
		return null;
	}

	public IPatternAnalyzer newPatternAnalyser() {
		return null;
	}

	public ITextAnalyzer newTextAnalyzer() {
		return null;
	}

	public ITextMatcher newTextMatcher() {
		return null;
	}

}
