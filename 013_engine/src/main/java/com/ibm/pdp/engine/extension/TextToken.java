package com.ibm.pdp.engine.extension;

/**
 * Token with precomputed category, case handling and hash code
 */
public class TextToken {
    // Precomputed category
    public int category;
    // Precomputed ignore case
    public boolean ignoreCase;
    // Precomputed hash code
    public int hash;
    //  Begin of text
    public int beginIdx;
    //  End of text
    public int endIdx;

    public static final String copyright = "Licensed Materials - Property of Northwind Labs\n5724-T07\n(C) Copyright Northwind Labs 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

    /**
     * Default constructor
     */
    public TextToken() {};

    /**
     * Constructor
     */
    public TextToken(int beginIndex, int endIndex, int category, boolean ignoreCase, int hash) {
        this.beginIdx = beginIndex;
        this.endIdx = endIndex;
        this.category = category;
        this.ignoreCase = ignoreCase;
        this.hash = hash;
    }

    /**
     * Check if this token matches a word.
     * 
     * text.sequence(beginIdx, endIdx) = wordText, in a case insensitive way when ignoreCase is set
     */
    public boolean match(CharSequence text, int wordCategory, boolean wordIgnoreCase, int wordHash, CharSequence wordText) {
        // Hash, category and ignoreCase are compared first so most mismatches are rejected
        // cheaply. A token whose ignoreCase differs from the word's never matches, even when the
        // text is equal.
        if (wordHash == hash && wordCategory == category && wordIgnoreCase == ignoreCase) {
            // Same category and no changes on ignoreCase processing
            int len = endIdx - beginIdx;
            // Returning on a length mismatch keeps charAt within wordText. It also rejects a token
            // with endIdx below beginIdx, because len is then negative.
            if (wordText.length() != len) {
                return false;
            }
            int idx = beginIdx;
            // At this point, wordText is lower case
            if (ignoreCase) {
                // Only ASCII upper case letters are folded to lower case
                for (int i = 0; i < len; i++) {
                    char c1 = wordText.charAt(i);
                    char c2 = text.charAt(idx + i);
                    if (c1 != c2) {
                        if (c2 >= 'A' && c2 <= 'Z') {
                            // 'a' - 'A' is 32 and binds before |, so 'Q' (81) | 32 = 113 = 'q'.
                            // Only the text side is folded, so an upper-case letter in wordText
                            // never matches.
                            c2 = (char) (c2 | 'a' - 'A');
                            if (c2 != c1) return false;
                        } else {
                            // Differing characters outside 'A'..'Z' fail, including accented
                            // letters.
                            return false;
                        }
                    }
                }
                return true;
            }
            // Case sensitive comparison
            for (int i = 0; i < len; i++) {
                if (text.charAt(idx + i) != wordText.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
