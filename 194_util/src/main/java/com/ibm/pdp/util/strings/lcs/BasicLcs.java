package com.ibm.pdp.util.strings.lcs;

import java.util.HashSet;

/**
 * This class contains the basic algorithm for finding a Longest Common
 * Subsequence (LCS) of two sequences. In general there can be many LCS for any
 * given pair of sequences.
 * 
 * A sequence and subsequence, defined in general terms, are not necessarily
 * contiguous but do follow a relative order.
 * 
 * The idea is to compute a matrix in which each value LS[i,j] represents the
 * length of the longest common subsequence of the first i symbols of sequence1
 * and the first j symbols of sequence2.
 */
public class BasicLcs {

	// We'll keep all of the information we need from the previous computations
	private CharSequence seq1, seq2;

	private int[][] lengthForSubsequence;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
	
	/**
	 * Gets the length of an LCS of seq1 and seq2. Calls the private version of this method
	 * and returns the result.
	 */
	public int getLcsLength(CharSequence seq1, CharSequence seq2) {
		// The cache is used only when the very same instances are passed again. A StringBuilder
		// changed in place between calls gets the old length back.
		if (this.seq1 != null && this.seq2 != null && this.seq1 == seq1 && this.seq2 == seq2) {
			// Assume that identity == equivalence
			return lengthForSubsequence[seq1.length()][seq2.length()];
		}
		// Save the calculation data into member variables
		this.seq1 = seq1;
		this.seq2 = seq2;
		// The new array is zero-filled, and row 0 and column 0 are never written, so they give
		// length 0 for empty prefixes. For example, "ab" and "b" give a 3x2 table.
		lengthForSubsequence = new int[seq1.length()+1][seq2.length()+1];
		
		return lcsLength_();
	}

	/*
	 * Computes the length of the LCS of seq1 and seq2
	 */
	private int lcsLength_() {
		// For each sequence, we want to compare up to the entire length
		int length1 = seq1.length();
		int length2 = seq2.length();
		
		// dynamic programming solution
		for (int i = 1; i <= length1; i++) {
			for (int j = 1; j <= length2; j++) {
				// Example: for "abc" and "ac", LS[1][1]=1 (a), LS[3][2]=2 (ac).
				if (seq1.charAt(i-1) == seq2.charAt(j-1)) {
					// The final symbol in each is the same
					lengthForSubsequence[i][j] = lengthForSubsequence[i-1][j-1] + 1;
				}
				else {
					// We don't want both symbols
					lengthForSubsequence[i][j] = Math.max(lengthForSubsequence[i-1][j], lengthForSubsequence[i][j-1]);
				}
			}
		}
		// Return the computed length
		return lengthForSubsequence[length1][length2];
	}

	/*
	 * Gets an LCS for the given sequences.
	 * If we've already done a calculation it is stored within the LCS class.
	 * This allows us to retrieve an LCS by first running getLcsLength(),
	 * and then getAnLcs(). 
	 */
	public CharSequence getAnLcs(CharSequence seq1, CharSequence seq2) {
		// Unlike getLcsLength, this compares with equals. Equal but distinct sequences reuse the
		// stored table, and the fields keep the earlier instances.
		if (lengthForSubsequence == null || !this.seq1.equals(seq1) || !this.seq2.equals(seq2)) {
			getLcsLength(seq1, seq2);
		}
		return getAnLcs();
	}

	/**
	 * gets the Longest Common Sequence for the two sequences (only one LCS
	 * though, there may be others!). Assumes that there has already been at
	 * least one calculation of the lengths
	 */
	public CharSequence getAnLcs() {
		if (lengthForSubsequence == null) {
			// getLcsLength must have been called first
			return null;
		}
		// Build the LCS from scratch
		StringBuilder result = new StringBuilder();
		// Start from the last symbol of each and walk backwards until
		// we complete the sequence.
		int i = seq1.length();
		int j = seq2.length();
		
		// The symbols are collected in reverse order and the result is reversed at the end.
		while (i > 0 && j > 0) { // We reach an end so the LCS is complete.
			if (seq1.charAt(i-1) == seq2.charAt(j-1)) {
				// In this case, take this symbol
				result.append(seq1.charAt(i-1));
				i--;
				j--;
			}
			else if (lengthForSubsequence[i][j-1] > lengthForSubsequence[i-1][j]) {
				// The value on the stepping stone ahead of us is the one
				// with the largest value, so step in this direction.
				j--;
			}
			else {
				// Otherwise step back in the first sequence.
				i--;
			}
		}
		// Symbols were appended from the end backwards.
		result.reverse();
		return result;
	}

	/**
	 * Gets all the unique LCS's in two sequences.. There may be many, depending
	 * on the sequences.
	 */
	public CharSequence[] getAllLcs(CharSequence seq1, CharSequence seq2) {
		if (lengthForSubsequence == null || !this.seq1.equals(seq1) || !this.seq2.equals(seq2)) {
			getLcsLength(seq1, seq2);
		}
		return getAllLcs();
	}

	/**
	 * Gets all of the unique LCS's for the two sequences. Assumes that there is
	 * already at least one calculation done of the LCS lengths.
	 */
	public CharSequence[] getAllLcs() {
		HashSet<CharSequence> resultSet = getAllLcs_(seq1.length(), seq2.length());
		if (resultSet == null) {
			return null;
		}
		CharSequence[] result = new CharSequence[0];
		result = resultSet.toArray(result);
		return result;
	}

	/*
	 * Recursively finds all the unique longest common subsequences 
	 */
	private HashSet<CharSequence> getAllLcs_(int i, int j) {
		// Null, not an empty set, means only the empty subsequence is common. getAllLcs then
		// returns null instead of an empty array.
		if (i == 0 || j == 0) {
			// An empty prefix has no common subsequence
			return null;
		}
		HashSet<CharSequence> result = null;
		if (seq1.charAt(i-1) == seq2.charAt(j-1)) {
			// If the last characters are the same then every LCS ends with that character.
			result = getAllLcs_(i-1, j-1);
			if (result != null) {
				// The keys are copied to an array first, because removing from and adding to the
				// HashSet while iterating over it would throw ConcurrentModificationException.
				CharSequence[] oldKeys = new CharSequence[0];
				oldKeys = result.toArray(oldKeys);
				// Append the character to each of the shorter sequences.
				for (CharSequence sequence : oldKeys) {
					result.remove(sequence);
					result.add(sequence.toString() + seq1.charAt(i-1));
				}
			}
			else {
				// Initialize the result now.. there's only one LCS here.
				result = new HashSet<CharSequence>();
				// Reaching this means LS[i-1][j-1] is 0, so this symbol alone is the only LCS of
				// these prefixes.
				result.add("" + seq1.charAt(i-1));
			}
			return result;
		}
		else {
			// The last characters aren't the same so prepare to consider both options..
			if (lengthForSubsequence[i][j-1] >= lengthForSubsequence[i-1][j]) {
				// First option is at least as good
				result = getAllLcs_(i, j-1);
			}
			HashSet<CharSequence> partialResult = null;
			// When both neighbours are equal, both branches run and their sets are merged. The
			// HashSet drops subsequences reached by both paths. Example: for "ab" and "ba",
			// LS[2][1]=LS[1][2]=1, which yields {"a","b"}.
			if (lengthForSubsequence[i-1][j] >= lengthForSubsequence[i][j-1]) {
				// Second option is at least as good
				partialResult = getAllLcs_(i-1, j);
			}
			if (result == null) {
				return partialResult;
			}
			if (partialResult == null) {
				return result;
			}
			for (CharSequence sequence : partialResult) {
				result.add(sequence);
			}
			return result;
		}
	}

}
