/*
 * Reads a reference and a modified COBOL file, diffs them token by token, and prints each
 * difference found. main builds a PacbaseCobolDifferencerWithSignificantDots from the two file
 * contents, then walks its difference cursor. For each difference it prints the nature, then the
 * line interval of each side via showRefLineInterval and showModLineInterval, then the tokens of
 * whichever side the nature involves. Every helper turns the cursor's token ranks into lines the
 * same way: rank, then token char index, then line rank from the differencer.
 */
package com.ibm.pdp.cobolcompare.test;

import com.ibm.pdp.cobolcompare.CobolToken;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencer;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencerWithSignificantDots;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.File;

public class TestPacbaseCobolDifferencer {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static void main(String[] args) {
		// The paths are fixed here, so running main needs these files at these locations.
		File reference = new File("C:\\Users\\sample_user\\Documents\\data\\WI 10177\\AJ4083K.cbl");
		File modified = new File("C:\\Users\\sample_user\\Documents\\data\\WI 10177\\AJ4083K.mia.cbl");
		String ref = Strings.fileToString(reference);
		String mod = Strings.fileToString(modified);

		// The instance is passed to helpers typed PacbaseCobolDifferencer, so this class is a
		// subtype of it.
		PacbaseCobolDifferencerWithSignificantDots dif = new PacbaseCobolDifferencerWithSignificantDots(ref, mod);
		DiffCursor cursor = dif.newTokenDifferencesCursor();
		// Each call moves to the next difference; the loop ends when none remain. An insertion has
		// no reference tokens, so only its reference position is printed. A deletion likewise gets
		// no modified tokens.
		while (cursor.searchNextDifference()) {
			System.out.println(cursor.getDifferenceNature());
			switch (cursor.getDifferenceNature()) {
			case Insertion:
				showRefLineInterval(cursor, dif);
				System.out.println();
				showModLineInterval(cursor, dif);
				showModTokens(cursor, dif);
				break;
			case Deletion:
				showRefLineInterval(cursor, dif);
				showRefTokens(cursor, dif);
				System.out.println();
				showModLineInterval(cursor, dif);
				break;
			case Replacement:
				showRefLineInterval(cursor, dif);
				showRefTokens(cursor, dif);
				System.out.println();
				showModLineInterval(cursor, dif);
				showModTokens(cursor, dif);
				break;
			// Any other nature prints only its name followed by the blank lines.
			default:
				break;
			}
			System.out.println();
			System.out.println();
		}
	}

	public static void showRefLineInterval(DiffCursor cursor, PacbaseCobolDifferencer dif) {

		final int refBeginTokenRank = cursor.getReferenceBeginIndex();
		final int refEndTokenRank = cursor.getReferenceEndIndex();
		CobolToken[] tokens = dif.getReferenceTokens();
		// A rank equal to the token count points past the last token, which has no char index. The
		// length of the line index array stands in as the line instead.
		final int refBeginLine = refBeginTokenRank == tokens.length ? dif.getReferenceLineIndexes().length
				: dif.referenceLineRankFromCharIndex(tokens[refBeginTokenRank].beginIdx);
		final int refEndLine;
		if (refEndTokenRank == tokens.length) {
			refEndLine = dif.getReferenceLineIndexes().length;
		} else {
			refEndLine = dif.referenceLineRankFromCharIndex(tokens[refEndTokenRank].beginIdx);
		}
		System.out.print("<[");
		System.out.print(refBeginLine);
		System.out.print(",");
		System.out.print(refEndLine);
		System.out.print("]");
	}

	/**
	 * Mirrors showRefLineInterval on the modified side and prints with a '>' prefix.
	 */
	public static void showModLineInterval(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		final int modBeginTokenRank = cursor.getModifiedBeginIndex();
		final int modEndTokenRank = cursor.getModifiedEndIndex();
		CobolToken[] tokens = dif.getModifiedTokens();
		final int modBeginLine = modBeginTokenRank == tokens.length ? dif.getModifiedLineIndexes().length
				: dif.modifiedLineRankFromCharIndex(tokens[modBeginTokenRank].beginIdx);
		final int modEndLine;
		if (modEndTokenRank == tokens.length) {
			modEndLine = dif.getModifiedLineIndexes().length;
		} else {
			modEndLine = dif.modifiedLineRankFromCharIndex(tokens[modEndTokenRank].beginIdx);
		}
		System.out.print(">[");
		System.out.print(modBeginLine);
		System.out.print(",");
		System.out.print(modEndLine);
		System.out.print("]");

	}

	/**
	 * The end rank is excluded: begin 3, end 5 prints tokens 3 and 4, and equal ranks print
	 * nothing.
	 */
	public static void showRefTokens(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		for (int tokenRank = cursor.getReferenceBeginIndex(); tokenRank < cursor.getReferenceEndIndex(); tokenRank++) {
			System.out.print(dif.getReferenceTokens()[tokenRank]);
			System.out.print(" ");
		}
	}

	public static void showModTokens(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		for (int tokenRank = cursor.getModifiedBeginIndex(); tokenRank < cursor.getModifiedEndIndex(); tokenRank++) {
			System.out.print(dif.getModifiedTokens()[tokenRank]);
			System.out.print(" ");
		}
	}

	/**
	 * There is no past-the-end check here, so the cursor's reference begin rank must be below the
	 * token count.
	 */
	public static int refLineBegin(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		final int beginTokenRank = cursor.getReferenceBeginIndex();
		final int beginIdx = dif.getReferenceTokens()[beginTokenRank].beginIdx;
		return dif.referenceLineRankFromCharIndex(beginIdx);
	}

	/**
	 * Unlike showRefLineInterval, this maps the end token's endIdx rather than its beginIdx. That
	 * gives the line where that token finishes.
	 */
	public static int refLineEnd(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		final int endTokenRank = cursor.getReferenceEndIndex();
		if (endTokenRank == dif.getReferenceTokens().length) {
			return dif.getReferenceLineIndexes().length;
		}
		final int endIdx = dif.getReferenceTokens()[endTokenRank].endIdx;
		return dif.referenceLineRankFromCharIndex(endIdx);
	}

	public static int modLineBegin(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		final int beginTokenRank = cursor.getModifiedBeginIndex();
		final int beginIdx = dif.getModifiedTokens()[beginTokenRank].beginIdx;
		return dif.modifiedLineRankFromCharIndex(beginIdx);
	}

	/**
	 * Mirrors refLineEnd on the modified side, with the same past-the-end fallback to the line
	 * index count.
	 */
	public static int modLineEnd(DiffCursor cursor, PacbaseCobolDifferencer dif) {
		final int endTokenRank = cursor.getModifiedEndIndex();
		if (endTokenRank == dif.getModifiedTokens().length) {
			return dif.getModifiedLineIndexes().length;
		}
		final int endIdx = dif.getModifiedTokens()[endTokenRank].endIdx;
		return dif.modifiedLineRankFromCharIndex(endIdx);
	}
}
