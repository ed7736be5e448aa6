/*
 * Compares two text files, or two directory trees, and prints each difference found between paired
 * files through the shared static Formatter fmt. Output goes to standard output unless main first
 * replaces fmt with a result file. main checks the arguments, then diff either compares one file
 * pair or computes a shared root path and walks both trees with directoryDiff, which pairs files
 * and subdirectories by name and recurses. Each file pair goes to fileDiff, which reads both texts
 * and counts differences line by line or character by character through a TextDifferencer cursor,
 * printing each one as it is found.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.HashMap;

public class Diff {

	/**
	 * Chooses the comparison mode in fileDiff: true counts line differences, false counts
	 * character differences.
	 */
	protected static final boolean LINES_DIFF = true;
	/**
	 * Passed to every TextDifferencer created here, so it applies to both comparison modes.
	 */
	protected static boolean ignoreCase = true;

	/**
	 * Accepts any entry that is not a directory, so every regular file is paired whatever its
	 * extension.
	 */
	protected static final FileFilter CBL_FILE = new FileFilter() {
		@Override
		public boolean accept(File pathname) {
			return !pathname.isDirectory();
		}
	};
	
	/**
	 * Selects subdirectories so that directoryDiff can recurse into pairs with the same name.
	 */
	protected static final FileFilter DIRECTORY = new FileFilter() {
		@Override
		public boolean accept(File pathname) {
			return pathname.isDirectory();
		}
	};

	/**
	 * Shared output sink for all methods; main swaps it for a file-backed Formatter before
	 * diffing, so every report line goes to the same destination.
	 */
	protected static Formatter fmt = new Formatter(System.out);

	public static final String copyright = "Licensed Materials - Property of " + //$NON-NLS-1$
			"Northwind" + //$NON-NLS-1$
			"\n5725-H03\n(C) Copyright Northwind Corp. 2015.   All rights reserved." + //$NON-NLS-1$
			"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
			" by GSA ADP Schedule Contract with Northwind Corp."; //$NON-NLS-1$
	
	/**
	 * The main method of batch diff utility tool
	 *
	 * @param args 2 or 3 arguments 
	 *  - first: left file or directory,
	 *  - second: right file or directory,
	 *  - third (optional): let empty for console output, or put a file name to log into a file
	 */
	public static void main(String[] args) {
		String resultFile = null;
		switch (args.length) {
		// No break here: three arguments fall through to case 2 and proceed, while any other count
		// prints the usage text and stops.
		case 3:
			resultFile = args[2];
		case 2:
			break;
		default:
			fmt.format("Usage: Diff LeftFileOrDirectory RightFileOrDirectory [ResultFileName]");
			return;
		}

		String leftFileOrDir = args[0];
		String rightFileOrDir = args[1];

		File left = new File(leftFileOrDir);
		if (!left.exists()) {
			throw new RuntimeException("File or directory " + leftFileOrDir + " doesn't exist");
		}
		File right = new File(rightFileOrDir);
		if (!right.exists()) {
			throw new RuntimeException("File or directory " + rightFileOrDir + " doesn't exist");
		}

		// Replaced before diff runs so the whole report goes to the file, which the final close
		// flushes.
		if (resultFile != null) {
			try {
				fmt = new Formatter(resultFile);
			} catch (FileNotFoundException fnfe) {
				throw Util.rethrow(fnfe);
			}
		}

		diff(left, right);

		fmt.close();
	}

	protected static void diff(File left, File right) {

		// A file can only be compared with a file and a directory with a directory; a mismatch
		// aborts the run.
		boolean dir = left.isDirectory();
		if (dir != right.isDirectory()) {
			throw new RuntimeException("Unable to compare a directory and a file: " + left.toString() + ", "
					+ right.toString());
		}

		if (dir) {
			// Its length is later cut from each printed path, so the report shows paths relative
			// to the shared root.
			String commonPath = extractCommonPath(left, right);
			fmt.format("Root directory = %s\n", commonPath);
			directoryDiff(commonPath.length(), left, right, CBL_FILE);
		} else {
			fileDiff(0, left, right);
		}
	}

	/**
	 * Finds the longest common prefix, then backs up to the last separator before the first
	 * mismatch. Example: /a/b/x and /a/c/x first differ at index 3; the backward scan stops at the
	 * '/' at index 2 and returns /a, so the printed paths start with /b/x and /c/x.
	 */
	protected static String extractCommonPath(File left, File right) {
		String leftStr = left.toString();
		String rightStr = right.toString();
		int i;
		int max = Math.min(leftStr.length(), rightStr.length());
		for (i = 0; i < max; i++) {
			if (leftStr.charAt(i) != rightStr.charAt(i)) {
				break;
			}
		}
		while (--i >= 0) {
			char c = leftStr.charAt(i);
			if ((c == '/') || (c == '\\')) {
				break;
			}
		}
		// No separator in the common prefix: the common path is empty
		return leftStr.substring(0, Math.max(i, 0));
	}

	/**
	 * Compares the files at this level first, then recurses only into subdirectories present on
	 * both sides; an entry found on one side only is skipped and not reported.
	 */
	protected static void directoryDiff(int commonPathLength, File leftDir, File rightDir, FileFilter filter) {
		filesDiff(commonPathLength, leftDir, rightDir, filter);

		HashMap<String, File> leftSubDirectoriesByName = filesByName(leftDir, DIRECTORY);
		for (File rightSubDir : rightDir.listFiles(DIRECTORY)) {
			File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
			if (leftSubDir != null) {
				directoryDiff(commonPathLength, leftSubDir, rightSubDir, filter);
			}
		}
	}

	protected static void filesDiff(int commonPathLength, File leftDir, File rightDir, FileFilter filter) {
		HashMap<String, File> leftFilesByName = filesByName(leftDir, filter);
		// Iterates over the right side and looks each name up in the left map, so the output order
		// follows the right directory's listing.
		for (File rightFile : rightDir.listFiles(filter)) {
			File leftFile = leftFilesByName.get(rightFile.getName());
			if (leftFile != null) {
				fileDiff(commonPathLength, leftFile, rightFile);
			}
		}
	}

	protected static HashMap<String, File> filesByName(File directory, FileFilter filter) {
		File[] files = directory.listFiles(filter);
		// A capacity of twice the entry count keeps the map under the default load factor, so it
		// does not rehash while filling.
		HashMap<String, File> filesByName = new HashMap<String, File>(files.length << 1);
		for (File file : files) {
			filesByName.put(file.getName(), file);
		}
		return filesByName;
	}

	/**
	 * A prefix length of 0, used for a single file pair, prints the full paths.
	 */
	protected static void fileDiff(int commonPathLength, File left, File right) {
		fmt.format("\n********** %s <==> %s **********\n", left.toString().substring(commonPathLength),
				right.toString().substring(commonPathLength));
		String leftText = Strings.fileToString(left);
		String rightText = Strings.fileToString(right);
		// Both diff methods print each difference as they count it, so the summary line comes
		// after the details.
		int diffCount = (LINES_DIFF) ? diffLines(leftText, rightText) : diffChars(leftText, rightText);
		if (diffCount == 0) {
			fmt.format("= No real difference\n");
		} else {
			fmt.format("= %d real differences\n", diffCount);
		}
	}

	/**
	 * Counts character-level differences; the running count numbers each printed block from 1.
	 */
	protected static int diffChars(String leftText, String rightText) {
		TextDifferencer differencer = new TextDifferencer(leftText, rightText, ignoreCase);
		DiffCursor cursor = differencer.newCharDifferencesCursor();
		int diffCount = 0;
		while (cursor.searchNextDifference()) {
			diffCount++;
			showCharsDifference(differencer, diffCount, leftText, rightText, cursor);
		}
		return diffCount;
	}

	protected static void showCharsDifference(TextDifferencer differencer, int count, String leftText, String rightText,
			DiffCursor cursor) {
		// The indexes are character offsets forming half-open ranges, printed as [begin,end[.
		int leftBeginIdx = cursor.getReferenceBeginIndex();
		int leftEndIdx = cursor.getReferenceEndIndex();
		int rightBeginIdx = cursor.getModifiedBeginIndex();
		int rightEndIdx = cursor.getModifiedEndIndex();

		fmt.format("------------------------------------ %d ---------------------------------------------\n", count);
		fmt.format("%s\n", cursor.getDifferenceNature().toString());
		fmt.format("<Left[%d,%d[\n", leftBeginIdx, leftEndIdx);
		// An insertion has no left text and a deletion has no right text, so that side's excerpt
		// is skipped.
		if (cursor.getDifferenceNature() != DifferenceNature.Insertion) {
			fmt.format("\"%s\"\n", leftText.substring(leftBeginIdx, leftEndIdx));
		}
		fmt.format(">Right[%d,%d[\n", rightBeginIdx, rightEndIdx);
		if (cursor.getDifferenceNature() != DifferenceNature.Deletion) {
			fmt.format("\"%s\"\n", rightText.substring(rightBeginIdx, rightEndIdx));
		}
	}

	/**
	 * Same loop as diffChars but over a line cursor, so each difference spans whole lines.
	 */
	protected static int diffLines(String leftText, String rightText) {
		TextDifferencer differencer = new TextDifferencer(leftText, rightText, ignoreCase);
		DiffCursor cursor = differencer.newLineDifferencesCursor();
		int diffCount = 0;
		while (cursor.searchNextDifference()) {
			diffCount++;
			showLinesDifference(differencer, diffCount, leftText, rightText, cursor);
		}
		return diffCount;
	}

	protected static void showLinesDifference(TextDifferencer differencer, int count, String leftText, String rightText,
			DiffCursor cursor) {
		// Ranks are 0-based line numbers in half-open ranges; they are printed plus one as 1-based
		// line numbers.
		int leftBeginLineRank = cursor.getReferenceBeginIndex();
		int leftEndLineRank = cursor.getReferenceEndIndex();
		int rightBeginLineRank = cursor.getModifiedBeginIndex();
		int rightEndLineRank = cursor.getModifiedEndIndex();
		// The end rank's start closes the range; past the last line start (text without a final
		// line break), the text end does.
		int[] leftLineStartIndexes = differencer.getReferenceLineIndexes();
		int[] rightLineStartIndexes = differencer.getModifiedLineIndexes();
		fmt.format("------------------------------------ %d ---------------------------------------------\n", count);
		fmt.format("<Left[%d,%d[\n", 1 + leftBeginLineRank, 1 + leftEndLineRank);
		if (cursor.getDifferenceNature() != DifferenceNature.Insertion) {
			// Example: left text a\nb\nc has line starts {0,2,4}; ranks [1,3[ give begin 2, and
			// since rank 3 equals the array length the end is 5, so b\nc is printed under
			// <Left[2,4[.
			fmt.format("%s\n", leftText.substring(
					leftLineStartIndexes[leftBeginLineRank],
					leftEndLineRank < leftLineStartIndexes.length ? leftLineStartIndexes[leftEndLineRank] : leftText.length()));
		}
		fmt.format(">Right[%d,%d[\n", 1 + rightBeginLineRank, 1 + rightEndLineRank);
		// As on the left side, a deletion has no right lines to print.
		if (cursor.getDifferenceNature() != DifferenceNature.Deletion) {
			fmt.format("%s\n", rightText.substring(
					rightLineStartIndexes[rightBeginLineRank],
					rightEndLineRank < rightLineStartIndexes.length ? rightLineStartIndexes[rightEndLineRank] : rightText.length()));
		}
	}
}
