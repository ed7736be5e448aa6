package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.HashMap;

/**
 *  Difference reporter for two COBOL files or two directories.
 */
public class Diff {
	/** Lines differencing mode flag. */
	protected static final boolean	LINES_DIFF = true;
	
	/** Non-directory file filter. */
	protected final static FileFilter CBL_FILE = new FileFilter() {
		@Override public boolean accept(File path) {
			return ! path.isDirectory();
		}};

	/** Directory filter. */
	protected final static FileFilter DIRECTORY = new FileFilter() {
		@Override public boolean accept(File path) {
			return path.isDirectory();
		}};

	/** Output file or console. */
	protected static Formatter fmt = new Formatter(System.out);


	/**
	 * The Main entry.
	 * 	@param args set of arguments (2 or 3)
	 */
	public static void main(String[] args) {
		String resultFile = null; // no result file (= console)
		switch (args.length) {
		case 2:
			break;
		case 3:
			resultFile = args[2];
			break;
		default:
			fmt.format("Usage: Diff LeftFileOrDirectory RightFileOrDirectory [ResultFileName]");
			return;
		}
		String leftFileOrDir = args[0];
		String rightFileOrDir = args[1];

		// 1) check file existence
		File left = new File(leftFileOrDir);
		// Both paths are checked before the result file is opened, so a bad argument never creates
		// or truncates it.
		if (! left.exists()) {
			throw new RuntimeException("File or directory " + leftFileOrDir + " doesn't exist");
		}
		File right = new File(rightFileOrDir);
		if (! right.exists()) {
			throw new RuntimeException("File or directory " + rightFileOrDir + " doesn't exist");
		}

		// 2) open result file
		if (resultFile != null) {
			try {
				// This creates or truncates the named file. From here on, all report output goes
				// there instead of the console.
				fmt = new Formatter(resultFile);
			} catch (FileNotFoundException fnfe) {
				throw Util.rethrow(fnfe);
			}
		}

		// 3) and do the job
		diff(left, right);

		// 4) close result file
		fmt.close();
	}

	/**
	 * Two Cobol files or two Cobol directories: Do the job.
	 * 	@param left Cobol file or directory
	 * 	@param right other Cobol file or directory
	 */
	protected static void diff(File left, File right) {
		boolean dir = left.isDirectory();
		// A file and a directory are never compared. The check uses left's kind, so both sides
		// must match it.
		if (dir != right.isDirectory()) {
			throw new RuntimeException("Unable to compare a directory and a file: "
					+ left.toString() + ", " + right.toString());
		}

		if (dir) {
			// Directories
			String commonPath = extractCommonPath(left, right);
			fmt.format("Root directory = %s\n", commonPath);
			directoryDiff(
					commonPath.length(),
					left, right,
					CBL_FILE /* filter */);

		} else {
			// File to file comparison
			fileDiff(0, left, right);
		}
	}

	/**
	 * 	@param left
	 * 	@param right
	 * @return common path for two files or directories. Ex. "C:\a\b\c" and "C:\a\B2\c" => "C:\a"
	 */
	protected static String extractCommonPath(File left, File right) {
		String leftStr = left.toString();
		String rightStr = right.toString();
		int max = Math.min(leftStr.length(), rightStr.length());

		// find common prefix char index
		int i = 0;
		for (; i < max; i++) {
			if (leftStr.charAt(i) != rightStr.charAt(i)) {
				break;
			}
		}

		// step back to first slash or back slash
		for (; --i >= 0;) {
			char c = leftStr.charAt(i);
			if (c == '/' || c == '\\') {
				break;
			}
		}
		// If no separator is found, i ends at -1, so the result is "". Identical paths still lose
		// their last name: "/x/y" vs "/x/y" gives "/x".
		return leftStr.substring(0, Math.max(i, 0)); // i is now the common path length
	}
	
	/**
	 * 
	 * Directory to directory differencer.
	 *
	 *	@param commonPathLength common path length in characters
	 * 	@param leftDir left directory
	 * 	@param rightDir right directory
	 *	@param filter file filter to accept or refuse directory files
	 */
	protected static void directoryDiff(
			int commonPathLength,
			File leftDir, File rightDir,
			FileFilter filter) {

		// 1) do files diff in this directory
		filesDiff(commonPathLength, leftDir, rightDir, filter);
		
		// 2) iterate on subdirectory
		HashMap<String, File> leftSubDirectoriesByName = filesByName(leftDir, DIRECTORY);
		// Only subdirectories present on both sides are visited. Those found on one side only are
		// skipped silently.
		for (File rightSubDir : rightDir.listFiles(DIRECTORY)) {
			File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
			if (leftSubDir != null) { // else directory not found in left directory
				directoryDiff(commonPathLength, leftSubDir, rightSubDir, filter);
			}
		}
	}

	/**
	 * 
	 * Compare left and right directories files by name.
	 * Note: pairs only (file have the same name both side).
	 *
	 *	@param commonPathLength common path length in characters
	 * 	@param leftDir left directory
	 * 	@param rightDir right directory
	 *	@param filter file filter to accept or refuse directory files
	 */
	protected static void filesDiff
		(int commonPathLength,
		 File leftDir, File rightDir,
		 FileFilter filter)
	{
		HashMap<String, File> leftFilesByName = filesByName(leftDir, filter);
		// Only names present on both sides are compared. getName matching is exact, so names
		// differing only in case do not pair.
		for (File rightFile : rightDir.listFiles(filter)) {
			File leftFile = leftFilesByName.get(rightFile.getName());
			if (leftFile != null) { // else file not found on left directory
				fileDiff(commonPathLength, leftFile, rightFile);
	}}}

	/**
	 * Index all files of an input directory.
	 * 	@param dir input directory
	 *	@param filter file filter to accept or refuse directory files
	 * @return HashMap file name => file
	 */
	protected static HashMap<String, File> filesByName(File dir, FileFilter filter) {
		File[] files = dir.listFiles(filter);
		// Twice the file count as capacity keeps the map under its default load factor, so it
		// never rehashes.
		HashMap<String, File> filesByName = new HashMap<>(files.length << 1);
		for (File file : files) {
			filesByName.put(file.getName(), file);
		}
		return filesByName;
	}

	/**
	 * Compares the left Cobol file to the right Cobol file, line by line, and show a report.
	 * 	@param commonPathLength common path length in characters
	 * 	@param left unique Cobol file
	 * 	@param right other unique Cobol file
	 */
	protected static void fileDiff(int commonPathLength, File left, File right) {
		// The common prefix is stripped, so names in the report start at their separator. Ex. a
		// prefix of "C:\a" turns "C:\a\b\c" into "\b\c". A length of 0 keeps the full path.
		fmt.format("\n********** %s <==> %s **********\n",
				left.toString().substring(commonPathLength),
				right.toString().substring(commonPathLength));

		// 1) load left and right info strings
		String leftCobol = Strings.fileToString(left);
		String rightCobol = Strings.fileToString(right);

		// 2) do line to line differencing
		int diffCount = diffLines(leftCobol, rightCobol);
		// The count is the number of differences the cursor reports, not the number of differing
		// lines.
		if (diffCount == 0) {
			fmt.format("= No real difference\n");
		} else {
			fmt.format("= %d real differences\n", diffCount);
		}
	}

	/**
	 * Compare the left COBOL string to the right COBOL string, char to char, and show a report.
	 * 	@param leftCobol unique Cobol char string
	 * 	@param rightCobol other unique Cobol char string
	 *	@return difference count
	 */
	protected static int diffChars(String leftCobol, String rightCobol) {
		CobolDifferencer differencer = new CobolDifferencer(leftCobol, rightCobol);
		DiffCursor cursor = differencer.newCharDifferencesCursor();
		int diffCount = 0;
		while (cursor.searchNextDifference()) {
			diffCount++;
			showCharsDifference(differencer, diffCount, leftCobol, rightCobol, cursor);
		}
		return diffCount;
	}

	/**
	 * Dump char difference.
	 * 	@param differencer input CobolDifferencer
	 * 	@param count difference number
	 * 	@param leftCobol unique Cobol char string
	 * 	@param rightCobol other unique Cobol char string
	 * 	@param cursor cursor on the current difference
	 */
	protected static void showCharsDifference
		(CobolDifferencer differencer,
		 int count,
		 String leftCobol,
		 String rightCobol,
		 DiffCursor cursor)
	{
		int leftBeginIdx = cursor.getReferenceBeginIndex();
		int leftEndIdx = cursor.getReferenceEndIndex();
		int rightBeginIdx = cursor.getModifiedBeginIndex();
		int rightEndIdx = cursor.getModifiedEndIndex();
		fmt.format("------------------------------------ %d ---------------------------------------------\n", count);
		fmt.format("%s\n", cursor.getDifferenceNature().toString());
		// These are char offsets, half-open, unlike the line ranks printed by showLinesDifference.
		fmt.format("<Left[%d,%d[\n", leftBeginIdx, leftEndIdx);
		if (cursor.getDifferenceNature() != DifferenceNature.Insertion) {
			fmt.format("\"%s\"\n", leftCobol.substring(leftBeginIdx, leftEndIdx));
		}
		fmt.format(">Right[%d,%d[\n", rightBeginIdx, rightEndIdx);
		if (cursor.getDifferenceNature() != DifferenceNature.Deletion) {
			fmt.format("\"%s\"\n", rightCobol.substring(rightBeginIdx, rightEndIdx));
		}
	}
	
	/**
	 * Compare the left COBOL string to the right COBOL string, line by line, and show a report.
	 * 	@param leftCobol unique Cobol char string
	 * 	@param rightCobol other unique Cobol char string
	 *	@return difference count
	 */
	protected static int diffLines(String leftCobol, String rightCobol) {
		CobolDifferencer differencer = new CobolDifferencer(leftCobol, rightCobol);
		DiffCursor cursor = differencer.newLineDifferencesCursor();
		int diffCount = 0;
		while (cursor.searchNextDifference()) {
			diffCount++;
			showLinesDifference(differencer, diffCount, leftCobol, rightCobol, cursor);
		}
		return diffCount;
	}

	/**
	 * Dump line difference.
	 * 	@param differencer input CobolDifferencer
	 * 	@param count difference number
	 * 	@param leftCobol unique Cobol char string
	 * 	@param rightCobol other unique Cobol char string
	 * 	@param cursor cursor on the current difference
	 */
	protected static void showLinesDifference
		(CobolDifferencer differencer,
		 int count,
		 String leftCobol,
		 String rightCobol,
		 DiffCursor cursor)
	{
		// indexes are line number
		int leftBeginLineRank = cursor.getReferenceBeginIndex();
		int leftEndLineRank = cursor.getReferenceEndIndex();
		int rightBeginLineRank = cursor.getModifiedBeginIndex();
		int rightEndLineRank = cursor.getModifiedEndIndex();

		int[] leftLineStartIndexes = differencer.getReferenceLineIndexes();
		int[] rightLineStartIndexes = differencer.getModifiedLineIndexes();

		fmt.format("------------------------------------ %d ---------------------------------------------\n", count);

		// Ranks are 0-based and the end is exclusive, so they are printed 1-based with a half-open
		// "[b,e[" range.
		fmt.format("<Left[%d,%d[\n", 1 + leftBeginLineRank, 1 + leftEndLineRank);
		// An insertion has an empty left range, so there is no left text to print.
		if (cursor.getDifferenceNature() != DifferenceNature.Insertion) {
			// The end rank's start offset closes the range; past the last line start (text
			// without a final line break), the text end does.
			fmt.format("%s\n", leftCobol.substring(
					leftLineStartIndexes[leftBeginLineRank], // start index
					(leftEndLineRank < leftLineStartIndexes.length ? leftLineStartIndexes[leftEndLineRank] : leftCobol.length()))); // end index
		}

		fmt.format(">Right[%d,%d[\n", 1 + rightBeginLineRank, 1 + rightEndLineRank);
		// A deletion has an empty right range, so there is no right text to print.
		if (cursor.getDifferenceNature() != DifferenceNature.Deletion) {
			fmt.format("%s\n", rightCobol.substring(
					rightLineStartIndexes[rightBeginLineRank], // start index
					(rightEndLineRank < rightLineStartIndexes.length ? rightLineStartIndexes[rightEndLineRank] : rightCobol.length()))); // end index
		}
	}
	
    public static final String copyright = "Licensed Materials - Property of IBM\n" +
    "5724-T07" + "\n" +
    "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved." + "\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure" + " " +
    "restricted by GSA ADP Schedule Contract with IBM Corp." ;
}
