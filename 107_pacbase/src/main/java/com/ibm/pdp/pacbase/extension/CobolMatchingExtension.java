package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.draft.changes.MatchingContext;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.pacbase.extension.matching.CobolFullLinePartitioner;
import com.ibm.pdp.pacbase.extension.matching.PacGeneratedTextAnalyzer;

import java.io.Serializable;

/**
 * Keeps one bit set for the current text and one for the reference text, where a 1 bit marks a
 * char ignored on comparison. The sets are filled lazily, and each counter holds how many leading
 * chars are up to date. The arrays and counters are transient, so after deserialization they are
 * null and 0, and the first query recomputes from scratch.
 */
public class CobolMatchingExtension implements MatchingExtension, Serializable {
	
	/** matching context */
	protected MatchingContext context;
	/** bits at index i are set to 1 if corresponding char should be ignored on comparison. */
	protected transient long[] significantBitsRef;
	// optimisation removing recomputations
	protected transient int nbComputedBitsRef;
	
	/** bits at index i are set to 1 if corresponding char should be ignored on comparison. */
	protected transient long[] significantBits;
	// optimisation removing recomputations
	protected transient int nbComputedBits;
	
	/**
	 * {@inheritDoc}
	 */
	public void setMatchingContext(MatchingContext context) {
	    // Zeroing both counters forces a full recomputation against the new context on the next
	    // query.
	    this.nbComputedBitsRef = 0;
	    this.nbComputedBits = 0;
		this.context = context;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * A char is significant when its bit is 0 (whitespace and line ends are ignored).
	 */
	public boolean isSignificantChar(int i) {
	    // Only a query past the computed prefix triggers work, and the whole text is then computed
	    // at once.
	    if (i >= this.nbComputedBits) {
	        computeSignificantBits();
	    }    
	    // Example: i = 130 gives word 2, bit 2.
	    int index = i / 64;
	    int offset = i % 64;
	    // Shift binds tighter than &, so this reads (word >> offset) & 1.
	    long bit = 1 & this.significantBits[index] >> offset;
	    if (bit == 0) {
	        return true;
	    }
	    return false;
	}

	protected void computeSignificantBits() {
	    CharSequence textSeq = this.context.getText();
	    // Work restarts at the start of the line holding the first stale char. After that the
	    // whole current text counts as computed.
	    this.significantBits = computeBits(this.nbComputedBits, this.significantBits, textSeq);
	    this.nbComputedBits = textSeq.length();
	    
	}

	
	public boolean isSignificantReferenceChar(int i) {
	    if (i >= this.nbComputedBitsRef) {
	        computeSignificantRefBits();
            
        }    
        int index = i / 64;
        int offset = i % 64;
        long bit = 1 & this.significantBitsRef[index] >> offset;
        if (bit == 0) {
            return true;
        }
        return false;
	}
	
	   protected void computeSignificantRefBits() {
	       CharSequence textSeq = this.context.getReferenceText();
	       this.significantBitsRef = computeBits(this.nbComputedBitsRef, this.significantBitsRef, textSeq);
	       this.nbComputedBitsRef = textSeq.length();
	       
	   }

	protected 
	/**
	 * compute significantBits, starting from the beginning of the line
	 * containing the first char not yet computed
	 * @param nbComputedChars
	 * @param initBits
	 * @param sequence
	 * @return
	 */
	   long[] computeBits(int nbComputedChars, long[] initBits, CharSequence sequence) {
	       
	       int nbChars = sequence.length();
	       // Ceiling division: 130 chars need 3 longs. New arrays get one spare long.
	       int arraySize = ((nbChars + 63) / 64);
	       long[] computedBits;
	       if (initBits == null) {
               computedBits = new long[1 + arraySize];
	       }
	       else if (initBits.length < arraySize) {
	           computedBits = new long[1 + arraySize];
	           // Only the words covering chars already computed are kept. The scan below fills the
	           // rest.
	           System.arraycopy(initBits, 0, computedBits, 0, (nbComputedChars + 63) / 64);
	       }
	       else {
	           // An existing array that is large enough is reused in place, so every bit the scan
	           // reaches must be written explicitly.
	           computedBits = initBits;
	       }
        
	       // The column starts at 0, and the column returned by the scan is not used here.
	       int c = 0;
	       int i = findLineBeginIdx(nbComputedChars, sequence);
	       computeBits(c, i, nbChars, computedBits, sequence);
	       return computedBits;
	   }

    /**
     * Returns the index of the nearest '\r' or '\n' at or before nbComputedChars, or 0. That line
     * end is rescanned too.
     */
    protected int findLineBeginIdx(int nbComputedChars, CharSequence sequence) {
        int i = nbComputedChars;
        for (; i > 0; i--) {
           char ch = sequence.charAt(i);
           if ('\r' == ch || '\n' == ch) {
               break;
           }
        }
        return i;
    }

    /**
     * basic computation of bits for cobol <br/>
     * ignore whitespace and line ends <br/>
     * returns the column reached on the current line
     * @param sequence 
     * @param nbChars 
     */
    protected int computeBits(int coldPrevLine, int i, int nbChars, long[] bits, CharSequence sequence) {
        // Line ends and whitespace become 1, everything else becomes 0.
        int col = coldPrevLine;
        int bitArrayIdx = i / 64;
        int bitArrayOffset = i % 64;
        for (int k = i; k < nbChars; k++) {
           char ch = sequence.charAt(k);
           if ('\n' == ch || '\r' == ch) {
               bits[bitArrayIdx] |= 1L << bitArrayOffset; // it means bit is 1
               // Set to -1 so the increment below makes the next line's first char column 0.
               col = -1;
            }
            else if (Character.isWhitespace(ch)) {
                bits[bitArrayIdx] |= 1L << bitArrayOffset; // it means bit is 1
            }
            else {
                // Clearing is required because a reused array may still hold 1s from earlier
                // content.
                bits[bitArrayIdx] &= ~(1L << bitArrayOffset); // meaning bit at offset is set to 0
            }
            // iterates to next offset/array
            bitArrayOffset = bitArrayOffset + 1;
            if (64 == bitArrayOffset) {
                bitArrayIdx++;
                bitArrayOffset = 0;
            }
            col = col +1;
        }
        return col;
    }
    
    /**
     * more complex computation <br/>
     * ignore columns before 6 and after 71 <br/>
     * ignore whitespace <br/>
     * ignore rest of line after a "*" in column 6
     */
    protected int computeBitsInitial(int coldPrevLine, int i, int nbChars, long[] bits, CharSequence sequence) {
        // Columns are 0-based. Columns 6 to 71 are kept, and all others are ignored.
        int col = coldPrevLine;
        int bitArrayIdx = i / 64;
        int bitArrayOffset = i % 64;
        boolean ignoreRestOfLine = false;
        for (int k = i; k < nbChars; k++) {
           char ch = sequence.charAt(k);
           if ('\n' == ch || '\r' == ch) {
               bits[bitArrayIdx] |= 1L << bitArrayOffset; // it means bit is 1
               // reset
               ignoreRestOfLine = false;
               col = -1;
            }
           else if (col == 6) {
               if (ch == '*') {
                   ignoreRestOfLine = true;
               }
               bits[bitArrayIdx] &= ~(1L << bitArrayOffset); // meaning bit at offset is set to 0
           }
           else if (!ignoreRestOfLine && col >= 6 && col <=  71 && !Character.isWhitespace(ch)) {
               bits[bitArrayIdx] &= ~(1L << bitArrayOffset); // meaning bit at offset is set to 0
            }
           else {
               bits[bitArrayIdx] |= 1L << bitArrayOffset; // it means bit is 1
           }
            // iterates to next offset/array
            bitArrayOffset = bitArrayOffset + 1;
            if (64 == bitArrayOffset) {
                bitArrayIdx++;
                bitArrayOffset = 0;
            }
            col = col + 1;
           }
        return col;
     }

    /**
     * Same column range as computeBitsInitial: true outside 6 to 71.
     */
    protected boolean isColumnIgnored(int col) {
        boolean isColIgnored= false;
       if (col < 6 || col > 71) {
           isColIgnored = true;
       }
       return isColIgnored;
    }
	
	/**
	 * {@inheritDoc}
	 */
	public void referenceTextChanged(int changemin, CharSequence insertedText, CharSequence deletedText) {
	    // Only lowers the counter. Edits beyond the computed prefix are covered by the next scan
	    // anyway, while an earlier edit makes the bits from changemin on stale.
	    if (changemin < this.nbComputedBitsRef) {
	        this.nbComputedBitsRef = changemin;
	    }
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void textChanged(int changemin, CharSequence insertedText, CharSequence deletedText) {
	    // Same rule as for the reference text: only an edit inside the computed prefix moves the
	    // counter back.
	    if (changemin < this.nbComputedBits) {
	        this.nbComputedBits = changemin;
	    }
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ITextPartitioner newTextPartitioner() {
		return new CobolFullLinePartitioner();
	}
	/**
	 * {@inheritDoc}
	 */
	public IPatternAnalyzer newPatternAnalyser() {
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	public ITextAnalyzer newTextAnalyzer() {
		return new PacGeneratedTextAnalyzer();
	}
}
