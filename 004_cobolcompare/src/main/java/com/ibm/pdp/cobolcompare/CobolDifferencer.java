package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.containers.Appender;
import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.DiffCursor;

/**
 * A differencer that computes differences between two COBOL sources.<br>
 * The sources are tokenized on demand. Differences may then be browsed by tokens,
 * by characters (refined from token differences) or by lines (computed on tokens).<br>
 * Tokens are compared with {@linkplain CobolToken#equals(Object)}: words are compared
 * ignoring case, other tokens on their exact text.
 */
public class CobolDifferencer {
	
	protected String referenceCobol;
	protected String modifiedCobol;
	/**
	 * Line starts and tokens are built lazily. The setters reset them to null so they always
	 * follow the current texts.
	 */
	protected int[] referenceLineIndexes;
	protected int[] modifiedLineIndexes;
	protected CobolToken[] referenceTokens;
	protected CobolToken[] modifiedTokens;
	
	public final static String copyright = "Licensed Materials - Property of IBM\n" +
	"5724-T07\n" +
	"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 *  Creates a differencer with no compared texts initially.
	 */
	public CobolDifferencer() {
		// Both texts must be set before any line or token access, because computeLineIndexes
		// dereferences the text.
		this(null, null);
	}
	
	
	/**
	 * Creates a difference builder.
	 * @param reference COBOL source, considered as being the reference text against which differences 
	 *                  of other would be searched.
	 * @param modified  another COBOL source, i.e. a modified version of the reference source.
	 */
	public CobolDifferencer(String reference, String modified) {
		this.referenceCobol = reference;
		this.modifiedCobol = modified;
	}
	
	
	/**
	 * @return Text of the COBOL source used as 'reference', for comparison.
	 */
	public String getReferenceCobol() {
		return this.referenceCobol;
	}
	
	/**
	 * Sets a new (or only first) COBOL source to compare.
	 * @param reference COBOL source
	 */
	public void setReferenceCobol(String reference) {
		this.referenceCobol = reference;
		this.referenceLineIndexes = null;
		this.referenceTokens = null;
	}
	
	
	/**
	 * @return Text of the COBOL source used as 'modified version', for comparison.
	 */
	public String getModifiedCobol() {
		return this.modifiedCobol;
	}
	
	/**
	 * Sets a new (or only second) COBOL source to compare.
	 * @param modified COBOL source
	 */
	public void setModifiedCobol(String modified) {
		this.modifiedCobol = modified;
		this.modifiedLineIndexes = null;
		this.modifiedTokens = null;
	}
	
	
	/**
	 * Computes and/or retrieves the indexes in the reference text of the beginnings of lines.
	 * @return An array of the 0-based indexes of the characters that start each line.<br>
	 *         A line is assumed to be ended by a CR, LF, CR LF or LF CR sequence (EOL).<br>
	 * 		   An array of zero element is returned in the case the reference COBOL is an empty string.
	 * @see LinesDiffCursor
	 */
	public int[] getReferenceLineIndexes() {
		
		if (this.referenceLineIndexes == null) {
			this.referenceLineIndexes = computeLineIndexes(this.referenceCobol);
		}
		
		return this.referenceLineIndexes;
	}
	
	/**
	 * Searches the line that contains the character at the given reference text index.
	 * @param charIndex Reference text character index;
	 *        see {@linkplain #getReferenceLineIndexes()}.
	 * @return Rank of the line that starts with this character. If no line starts with it,
	 *         the complement (~) of the rank where such a line would be inserted is returned.
	 * @see #getReferenceLineIndexes(), LinesDiffCursor
	 */
	public int referenceLineRankFromCharIndex(int charIndex) {
		
		int[] lineStartIndexes = getReferenceLineIndexes();
		
		return lineRankFromIndex(charIndex, lineStartIndexes, 0, lineStartIndexes.length);
	}
	
	
	    
    /**
	 * Computes and/or retrieves the indexes in the modified text of the beginnings of lines.
	 * @return An array of the 0-based indexes of the characters that start each line.<br>
	 *         A line is assumed to be ended by a CR, LF, CR LF or LF CR sequence (EOL).<br>
	 * 		   An array of zero element is returned in the case the modified COBOL is an empty string.
	 * @see LinesDiffCursor
	 */
	public int[] getModifiedLineIndexes() {
		
		if (this.modifiedLineIndexes == null) {
			this.modifiedLineIndexes = computeLineIndexes(this.modifiedCobol);
		}
		
		return this.modifiedLineIndexes;
	}
	
	/**
	 * Searches the line that contains the character at the given modified text index.
	 * @param charIndex Modified text character index;
	 *        see {@linkplain #getModifiedLineIndexes()}.
	 * @return Rank of the line that starts with this character. If no line starts with it,
	 *         the complement (~) of the rank where such a line would be inserted is returned.
	 * @see #getModifiedLineIndexes(), LinesDiffCursor
	 */
	public int modifiedLineRankFromCharIndex(int charIndex) {
		
		int[] lineStartIndexes = getModifiedLineIndexes();
		
		return lineRankFromIndex(charIndex, lineStartIndexes, 0, lineStartIndexes.length);
	}
	
	
	
	/**
	 * Binary search over ascending line starts in [begin, end[. It returns the rank on an exact
	 * match, otherwise ~insertionRank. Example: with starts {0,10,25}, index 12 gives ~2 = -3, so
	 * the containing line is ~(-3) - 1 = 1.
	 */
	protected static int lineRankFromIndex(int index, final int[] lineStartIndex, int begin, int end) {
		
		while (begin < end) {
			
			final int middle = (begin + end) >> 1;
			final int value  = lineStartIndex[middle];
			
			if (index > value) {
				begin = middle + 1;
				continue;
			}
			
			// Only reached when index is not greater than value, so this test means equality.
			if (index >= value) {
				return middle;
			}
			
			end = middle;
		}
		
		return ~begin;
		
	} // lineRankFromIndex
	    
	    
	/**
	 * The first line always starts at 0, and an empty text has no line at all. A text ending with
	 * an EOL gets a last start equal to its length, e.g. "A\n" gives {0, 2}.
	 */
	protected int[] computeLineIndexes(String s) {
		    
	    if (s.length() == 0) return new int[0];
		    
				    
	    // The array grows as needed, as the number of lines in the source is not known in advance.
	    int[] lines   = new int[1 + s.length()/80];
	    lines[0] = 0;
	    int nbLines  = 1;
	    
	    for (int index = nextLineStartIndex(s, 0);  index != -1;  index = nextLineStartIndex(s, index)) {
		    	
	        if (nbLines == lines.length) {
	            // Grows by about one eighth plus 10, so a small array still grows by several slots
	            // at once.
	            final int[] temp = new int[nbLines + (nbLines >> 3) + 10];
	            System.arraycopy(lines, 0, temp, 0, nbLines);
	            lines = temp;
	        }
	        lines[nbLines++] = index;
	    }
	    
	    // Trimmed so the array length is exactly the number of lines, which lineRankFromIndex
	    // relies on.
	    if (nbLines != lines.length) {
	        final int[] temp = new int[nbLines];
	        System.arraycopy(lines, 0, temp, 0, nbLines);
	        lines = temp;
	    }
	        
	    return lines;
	    
	} // computeLineIndexes
	    
	    
	/**
	 * Returns the index just after the first EOL found at or after index, or -1 if there is none.
	 * CR LF and LF CR each count as a single EOL, while "\r\r" counts as two.
	 */
	protected int nextLineStartIndex(String s, int index) {
	    
	    final int length = s.length();
	        
	    for (; index < length; index++) {
	    		
	    	final char ch = s.charAt(index);
	        if (ch == '\r') {
	            if (++index < length && s.charAt(index) == '\n') {
	                index++;
	            }
	            return index;
	        } 
	        if (ch == '\n') {
	            if (++index < length && s.charAt(index) == '\r') {
	                index++;
	            }
	            return index;
	        }
	    }
	        
	    return -1;
	    
	} // nextLineStartIndex
	    
	    
	
    
    /**
	 * Builds or retrieves the tokens built during lexical analysis of the reference COBOL.
	 * @return array of tokens in the order of the reference source.
	 */
    public CobolToken[] getReferenceTokens() {
    	
    	if (this.referenceTokens == null) {
    		this.referenceTokens = buildTokens(this.referenceCobol);
    	}
    	
    	return this.referenceTokens;
    }
    
    /**
	 * Builds or retrieves the tokens built during lexical analysis of the modified COBOL.
	 * @return array of tokens in the order of the modified source.
	 */
    public CobolToken[] getModifiedTokens() {
    	
    	if (this.modifiedTokens == null) {
    		this.modifiedTokens = buildTokens(this.modifiedCobol);
    	}
    	
    	return this.modifiedTokens;
    }
    
    
    /**
     * The tokenizer fills the same token object on each call, so every token is cloned before it
     * is kept.
     */
    protected CobolToken[] buildTokens(String cobol) {
    	
    	Appender<CobolToken> tokens = new Appender<CobolToken>();
    	
    	CobolTokenizer tokenizer   = new CobolTokenizer(cobol);
    	CobolToken     token       = tokenizer.newToken();
    	
    	while (tokenizer.nextToken(token)) {
    		tokens.append(token.clone());
    	}
    	
    	CobolToken[] result = new CobolToken[tokens.size()];
    	tokens.copyTo(result);
    	
    	return result;
    	
    } // buildTokens
    
    
    
    
    /**
     * Compares the two COBOLs being set, token by token.
     * @return true in case the two sources hold equal sequences of tokens. 
     */
    public boolean sameCobols() {
    	
    	// Tokenizes both texts afresh instead of using the cached token arrays, and stops at the
    	// first mismatch.
    	CobolTokenizer tokenizer1 = new CobolTokenizer(this.referenceCobol);
    	CobolTokenizer tokenizer2 = new CobolTokenizer(this.modifiedCobol);
    	
    	CobolToken     token1    = tokenizer1.newToken();
    	CobolToken     token2    = tokenizer2.newToken();
    	
    	do {
    		
    		if (! tokenizer1.nextToken(token1)) {
    			// The reference is exhausted: the sources are equal only if the modified text has
    			// no token left either.
    			return ! tokenizer2.nextToken(token2);
    		}
    		else if (! tokenizer2.nextToken(token2)  ||  ! token1.equals(token2)) {
        		return false;
        	}
    		
    	} while (true);
    	
    } // sameCobols
    
    
    /**
     * Compares {@linkplain #getReferenceCobol()} and {@linkplain #getModifiedCobol()} token by token
     * and returns the begin indexes of the first tokens not matching within each.<br>
     * @return The two character indexes of the first differing tokens, the text length standing
     *         for a source having no more tokens; null if the two token sequences are equal.
     */
    public int[] firstDifferenceIndexes() {
    	
    	// Same walk as sameCobols, but it reports where the sequences first part.
    	CobolTokenizer tokenizer1 = new CobolTokenizer(this.referenceCobol);
    	CobolTokenizer tokenizer2 = new CobolTokenizer(this.modifiedCobol);
    	
    	CobolToken     token1    = tokenizer1.newToken();
    	CobolToken     token2    = tokenizer2.newToken();
    	
    	do {
    		if (! tokenizer1.nextToken(token1)) {
    			if (tokenizer2.nextToken(token2)) {
    				// An exhausted source is reported by its text length.
    				return new int[] {this.referenceCobol.length(), token2.beginIdx};
    			}
    			return null;
    		}
    		else if (! tokenizer2.nextToken(token2)) {
        		return new int[] {token1.beginIdx, this.modifiedCobol.length()};
        	}
    		else if (! token1.equals(token2)) {
    			return new int[] {token1.beginIdx, token2.beginIdx};
    		}
    		
    	} while (true);
    	
    } // firstDifferenceIndexes
    
    
    
    /**
     * Builds a {@linkplain DiffCursor} for browsing/visiting the different tokens of the two sources. 
     * @return a difference cursor, to traverse the differences between the tokens of the
     *         reference and modified COBOL source.
     * @see CobolToken
     */
    public DiffCursor newTokenDifferencesCursor() {
    	return newTokenDiffCursor();
    }
    
    /**
     * Builds a {@linkplain DiffCursor} for browsing/visiting the characters differences from the reference COBOL to the modified one.
     * @return a difference cursor focusing on differing characters. It is basically a token differences traversal
     *         which searches for the indexes of exact reference and modified characters beginning each difference, 
     *         based on character comparison.
     */
    public DiffCursor newCharDifferencesCursor() {
    	return newCharDiffCursor();
    }
    
    /**
     * Builds a {@linkplain DiffCursor} for browsing/visiting the difference of lines from the reference COBOL to the modified one.
     * @return a difference cursor being the difference of some lines of each text source
     *         (resulting from a diff on tokens).
     */
    public DiffCursor newLineDifferencesCursor() {
    	return newLinesDiffCursor();
    }
    
    
    /**
     * Uses the cached token arrays, which the setters clear, so the tokens always match the texts
     * passed alongside.
     */
    protected DiffCursor newTokenDiffCursor() {
    	return new DefaultArrayDifferencer<CobolToken>(
    					getReferenceTokens(),
						getModifiedTokens()
					).newDiffCursor();
    }
    
    
    protected DiffCursor newCharDiffCursor() {
    	return new CharDiffCursor(
    					this.referenceCobol,
    					getReferenceTokens(),
						this.modifiedCobol,
						getModifiedTokens()
					);
    }
    
    
    protected DiffCursor newLinesDiffCursor() {
    	// Line starts are passed in addition to tokens and texts, all taken from the current
    	// caches.
    	return new LinesDiffCursor(
    					this.referenceCobol,
    					getReferenceTokens(),
    					getReferenceLineIndexes(),
						this.modifiedCobol,
						getModifiedTokens(),
						getModifiedLineIndexes()
					);
    }
    
    
} // CobolDifferencer
