package com.ibm.pdp.util;

import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.IntSequenceDifferencer;
import com.ibm.pdp.util.diff.IntSequenceDifferencerImpl;
import com.ibm.pdp.util.ints.IntSequence;

/**
 * Utility class for integers
 * 
 *
 */
public class Ints {


    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /**
     * Test whether two sequences of integer have same sequence content.
     * 
     * @param seq1 a first sequence
     * @param seq2 a second sequence
     * @return whether the two sequences contain the same sequence content
     */
    public static boolean sameIntSequences( IntSequence seq1, IntSequence seq2 ) {
	// The same reference, including both null, counts as equal.
	if ( seq1 == seq2 ) { return true; }
	if ( seq1 == null || seq2 == null ) { return false; }
	int length = seq1.length();
	// Lengths are compared before any element is read.
	if ( seq2.length() != length ) { return false; }
	for ( int idx = 0 ; idx < length ; idx++ ) {
	    if ( seq1.intAt(idx) != seq2.intAt(idx) ) { return false; }
	}
	return true;
    }
    
    /**
     * Test whether two sequence of integer have same sub-sequence content.
     * 
     * @param seq1 a first sequence
     * @param beg1 the beginning of the sub-sequence in the first sequence
     * @param seq2 a second sequence
     * @param beg2 the beginning of the sub-sequence in the second sequence
     * @param eq the length of the sub-sequences
     * @return whether the two sub-sequences contain the same sequence content
     */
    public static boolean sameSubSequences( IntSequence seq1, int beg1, IntSequence seq2, int beg2, int eq ) {
	// eq zero or negative returns true. Bounds are not checked here, e.g. beg1=2, beg2=0, eq=3
	// compares seq1 at 2..4 with seq2 at 0..2.
	while ( eq-- > 0 ) {
	    if ( seq1.intAt(beg1++) != seq2.intAt(beg2++) )
		return false;
	}
	return true;
    }

    /**
     * Create a new differencer.
     * 
     * @param reference The reference sequence (to which other sequences are compared)
     * @param modified The modified sequence
     * @return the new differencer
     */
    public static IntSequenceDifferencer newIntSequenceDifferencer( IntSequence reference, IntSequence modified ) {
	// Argument order matters: reference first, modified second.
	return new IntSequenceDifferencerImpl(reference, modified);
    }

    /**
     * Create a new differencer on a sequences triplet.
     * 
     * @param reference The reference sequence (to which other sequences are compared)
     * @param modified1 The modified sequence 1
     * @param modified2 The modified sequence 2
     * @return the new differencer
     */
    public static IntSequenceDifferencer newIntSequenceDifferencer( IntSequence reference, IntSequence modified1, IntSequence modified2 ) {
	// Reference first, then the two modified sequences in that order.
	return new IntSequenceDifferencerImpl(reference, modified1, modified2);
    }

    /**
     * Create a diff cursor on a sequences couple
     * 
     * @param reference The reference sequence (to which other sequences are compared)
     * @param modified The modified sequence
     * @return a new differencing cursor
     */
    public static DiffCursor newDiffCursor( IntSequence reference, IntSequence modified ) {
	// The differencer is not kept; only its cursor is returned.
	return newIntSequenceDifferencer( reference, modified ).newDiffCursor();
    }

    /**
     * Create a diff3 cursor on a sequences triplet
     * 
     * @param reference The reference sequence (to which other sequences are compared)
     * @param modified1 The modified sequence 1
     * @param modified2 The modified sequence 2
     * @return a new differencing cursor
     */
    public static Diff3Cursor newDiff3Cursor( IntSequence reference, IntSequence modified1, IntSequence modified2 ) {
	return newIntSequenceDifferencer( reference, modified1, modified2 ).newDiff3Cursor();
    }

}
