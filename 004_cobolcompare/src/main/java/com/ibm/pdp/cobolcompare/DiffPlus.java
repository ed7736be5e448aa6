package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.HashMap;

/**
 * Main front end class for text comparaison
 */
public class DiffPlus {

	/** Line based difference mode */
	protected static final boolean LINES_DIFF = true;
	
	/** Bank of found differences */
	protected static final DifferenceBank diffBank = new DifferenceBank();
	
	/**
	 * Utility filter to check if a {@link File} is an ordinary file
	 * <p>
	 * Checks if the path given to accept is NOT a directory.
	 */
	protected static final FileFilter CBL_FILE = new FileFilter() {
	
		/** {@inheritDoc} */
		@Override
		public boolean accept(File path) {
			return ! path.isDirectory();
		}
	};
	
	/**
	 * Utility filter to check if a {@link File} is a directory.
	 * <p>
	 * Checks if the path given to accept() is a directory.
	 */
	protected static final FileFilter DIRECTORY = new FileFilter() {
	
		/** {@inheritDoc} */
		@Override
		public boolean accept(File path) {
			return path.isDirectory();
		}
	};
	
	/** Report formatters: standard output unless a result directory is given */
	protected static Formatter fmt = new Formatter(System.out);
	protected static Formatter fmtOverview = fmt;
	protected static Formatter fmtTemplates = fmt;
	protected static Formatter fmtDiffList = fmt;
	
	/**
	 * Main method of the difference finder program
	 * 
	 * @param args 2 parameters : An old and a new file or old and new directories.
	 *             Optional 3rd parameter : Output directory for the reports
	 */
	public static void main(String[] args) {
		try {
			String resultDir = null;
			switch (args.length) {
			case 2: break;
			case 3: resultDir = args[2];
					break;
			default:
				fmt.format("Usage: DiffPlus LeftFileOrDirectory RightFileOrDirectory [ResultDirectory]");
				return;
			}
			String leftFileOrDir  = args[0];
			String rightFileOrDir = args[1];
			File left = new File(leftFileOrDir);
			if (! left.exists()) {
				throw new RuntimeException("File or directory " + leftFileOrDir + " doesn't exist");
			}
			File right = new File(rightFileOrDir);
			if (! right.exists()) {
				throw new RuntimeException("File or directory " + rightFileOrDir + " doesn't exist");
			}
			if (resultDir != null) {
				try {
					String messageFilename = resultDir + "/Messages.txt";
					fmt = new Formatter(messageFilename);
					String overviewFilename = resultDir + "/Overview.txt";
					fmtOverview = new Formatter(overviewFilename);
					String templatesFilename = resultDir + "/Templates.txt";
					fmtTemplates = new Formatter(templatesFilename);
					String diffListFilename = resultDir + "/DiffList.txt";
					fmtDiffList = new Formatter(diffListFilename);
				} catch (FileNotFoundException fnfe) {
					throw Util.rethrow(fnfe);
				}
			}
			
			// Templates must be gathered first: diff() looks each difference up in diffBank, which
			// extractTemplates fills.
			extractTemplates(left, right);
			diff(left, right);
			
			// Closing a Formatter that diff() already closed has no effect.
			fmt.close();
			fmtOverview.close();
		} catch (Throwable t) {
			// The stack trace goes to fmt, which is Messages.txt once a result directory was
			// given, else standard output.
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			fmt.format("%s", sw.toString());
			fmt.close();
			fmtOverview.close();
			fmtTemplates.close();
			fmtDiffList.close();
		}
	}
	
	/**
	 * Differences between left and right : files or directories
	 * 
	 * @param left First programs to compare
	 * @param right Second program to compare
	 */
	protected static void diff(File left, File right) {
		// Both arguments must be directories or both files; mixing them is rejected before any
		// output.
		boolean dir = left.isDirectory();
		if (dir != right.isDirectory()) {
			throw new RuntimeException("Unable to compare a directory and a file: " + left.toString() + ", " + right.toString());
		}
		
		if (dir) {
			// Example: "C:\a\old" and "C:\a\new" share "C:\a", so the headers show Left = "\old"
			// and Right = "\new".
			String commonPath = extractCommonPath(left, right);
			fmtDiffList.format("Root directory = %s\n", commonPath);
			fmtDiffList.format("Left = %s\n", left.toString().substring(commonPath.length()));
			fmtDiffList.format("Right = %s\n", right.toString().substring(commonPath.length()));
			// When both reports are the same formatter, the header is written only once.
			if (fmtOverview != fmtDiffList) {
				fmtOverview.format("Root directory = %s\n", commonPath);
				fmtOverview.format("Left = %s\n", left.toString().substring(commonPath.length()));
				fmtOverview.format("Right = %s\n", right.toString().substring(commonPath.length()));
			}
			// The prefix length is passed down so every nested file is shown relative to the
			// common root.
			directoryDiff(commonPath.length(), left, right, CBL_FILE);
		} else {
			// Single files are shown with their full paths.
			fileDiff(0, left, right);
		}

		fmtDiffList.close();
		if (fmtOverview != fmtDiffList) {
			fmtOverview.close();
		}
	}
	
	/**
	 * Searches for differences templates between left and right files or directories
	 * 
	 * @param left Files or directory one to check
	 * @param right Files or directory two to check
	 */
	protected static void extractTemplates(File left, File right) {
		boolean dir = left.isDirectory();
		if (dir != right.isDirectory()) {
			throw new RuntimeException("Unable to compare a directory and a file: " + left.toString() + ", " + right.toString());
		}
		
		if (dir) {
			directoryExtractTemplates(left, right, CBL_FILE);
		} else {
			fileExtractTemplates(left, right);
		}
		
		// Output collected templates
		fmtTemplates.format("Number of templates=%d\n", diffBank.size());
		fmtTemplates.format("Number of occurrences=%d\n", diffBank.occurrences());
		// The array is sized from diffBank.size(), so copyDifferencesTo fills it with every
		// template.
		WordDifference[] differences = new WordDifference[diffBank.size()];
		diffBank.copyDifferencesTo(differences);
		for (WordDifference diff: differences) {
			fmtTemplates.format("%s\n", "--------------------------------------------------------------------");
			fmtTemplates.format("%s\n", diff.toString());
		}
		// The differences list is still written afterwards
		if (fmtTemplates != fmtDiffList) {
			fmtTemplates.close();
		}
	}
	
	/**
	 * Searches for a directory equals
	 * 
	 * @param leftDir Corresponding directory to rightDir
	 * @param rightDir Corresponding directory to leftDir
	 * @param filter Filter to select which files to compare. Example : *.CBL
	 */
	protected static void directoryExtractTemplates(File leftDir, File rightDir, FileFilter filter) {
		// Files at this level come first, then same-named subdirectories are walked.
		// Subdirectories on one side only are skipped.
		filesExtractTemplates(leftDir, rightDir, filter);
		
		// General case.
		// We look through all the child directories of rightDir
		// rightDir and leftDir are considered equal if they have the same name
		HashMap<String, File> leftSubDirectoriesByName = filesByName(leftDir, DIRECTORY);
		for (File rightSubDir: rightDir.listFiles(DIRECTORY)) {
			File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
			if (leftSubDir != null) {
				directoryExtractTemplates(leftSubDir, rightSubDir, filter);
			}
		}
	}
	
	/**
	 * Searches for file equals
	 * 
	 * @param leftDir Corresponding directory to rightDir
	 * @param rightDir Corresponding directory to leftDir
	 * @param filter Filter to select which files to compare. Example : *.CBL
	 */
	protected static void filesExtractTemplates(File leftDir, File rightDir, FileFilter filter) {
		HashMap<String, File>  leftFilesByName  = filesByName(leftDir, filter);
		// We look through all the files of rightDir
		// rightDir and leftDir are considered equal if they have the same name
		for (File rightFile: rightDir.listFiles(filter)) {
			// Only files whose name exists on both sides are compared; the rest are ignored.
			File leftFile = leftFilesByName.get(rightFile.getName());
			if (leftFile != null) {
				fileExtractTemplates(leftFile, rightFile);
			}
		}
	}
	
	/**
	 * This method adds the differences between two COBOL files to diffBank,
	 * and then builds the theoretical differences out of them.
	 * 
	 * @param left First file to compare
	 * @param right Second file to compare
	 */
	protected static void fileExtractTemplates(File left, File right) {
		String leftCobol  = Strings.fileToString(left);
		String rightCobol = Strings.fileToString(right);
		
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencer(leftCobol, rightCobol);

		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		diffBank.appendAllDifferences(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
	}
	
	/**
	 * Extracts the common path of two file.
	 * <p>
	 * This is useful to keep relative path names when comparing two directories
	 * 
	 * @param left first file
	 * @param right second file
	 * @return a String containing the common path to left and right
	 */
	protected static String extractCommonPath(File left, File right) {
		String leftStr = left.toString();
		String rightStr = right.toString();
		int i;
		int max = Math.min(leftStr.length(), rightStr.length());
		// Afterwards i is the first mismatching index, or the shorter length.
		for (i=0; i < max && leftStr.charAt(i) == rightStr.charAt(i); i++); // looking for common path
		// Walks back to the last separator before the mismatch, so a partial name such as "ol" of
		// "old"/"older" is not kept.
		while (--i >= 0) {
			char c = leftStr.charAt(i);
			if (c == '/' || c == '\\') break;
		}
		// No common separator: empty common path
		return leftStr.substring(0, Math.max(i, 0));
	}
	
	/**
	 * Searches for a directory equals
	 * 
	 * @param leftDir Corresponding directory to rightDir
	 * @param rightDir Corresponding directory to leftDir
	 * @param filter Filter to select which files to compare. Example : *.CBL
	 */
	protected static void directoryDiff(int commonPathLength, File leftDir, File rightDir, FileFilter filter) {
		filesDiff(commonPathLength, leftDir, rightDir, filter);
		
		// General case.
		// We look through all the child directories of rightDir
		// rightDir and leftDir are considered equal if they have the same name
		HashMap<String, File> leftSubDirectoriesByName = filesByName(leftDir, DIRECTORY);
		for (File rightSubDir: rightDir.listFiles(DIRECTORY)) {
			File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
			if (leftSubDir != null) {
				directoryDiff(commonPathLength, leftSubDir, rightSubDir, filter);
			}
		}
	}
	
	/**
	 * Searches for file equals
	 * 
	 * @param leftDir Corresponding directory to rightDir
	 * @param rightDir Corresponding directory to leftDir
	 * @param filter Filter to select which files to compare. Example : *.CBL
	 */
	protected static void filesDiff(int commonPathLength, File leftDir, File rightDir, FileFilter filter) {
		HashMap<String, File>  leftFilesByName  = filesByName(leftDir, filter);
		// We look through all the files of rightDir
		// rightDir and leftDir are considered equal if they have the same name
		for (File rightFile: rightDir.listFiles(filter)) {
			File leftFile = leftFilesByName.get(rightFile.getName());
			if (leftFile != null) {
				fileDiff(commonPathLength, leftFile, rightFile);
			}
		}
	}
	
	/**
	 * Group a list of File by file name
	 * 
	 * @param directory The directory containing the files
	 * @param filter File filter to apply
	 * @return a HashMap of File indexed by Name
	 */
	protected static HashMap<String, File> filesByName(File directory, FileFilter filter) {
		File[] files = directory.listFiles(filter);
		// Capacity twice the file count keeps the map under its 0.75 load factor without
		// rehashing.
		HashMap<String, File> filesByName = new HashMap<String, File>(files.length << 1);
		for (File file: files) {
			// Names are unique within one directory, so no entry is overwritten.
			filesByName.put(file.getName(), file);
		}
		return filesByName;
	}
	
	/**
	 * This method displays the differences between two COBOL files.
	 * 
	 * @param commonPathLength Length of the path prefix not shown
	 * @param left First file to compare
	 * @param right Second file to compare
	 */
	protected static void fileDiff(int commonPathLength,File left, File right) {
		fmtDiffList.format("\n********** %s <==> %s **********\n", left.toString().substring(commonPathLength), right.toString().substring(commonPathLength));
		if (fmtOverview != fmtDiffList) {
			fmtOverview.format("* %s <==> %s ", left.toString().substring(commonPathLength), right.toString().substring(commonPathLength));
		}
		
		String leftCobol  = Strings.fileToString(left);
		String rightCobol = Strings.fileToString(right);
		
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencer(leftCobol, rightCobol);
		
		int procedureDivisionFirstTokenRank = procedureDivisionFirstTokenRank(differencer);
		
		// Gather ALL the differences and output them separated by specific differences
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		
		int diffCount = 0;
		int procedureDiffCount = 0;
		while (cursor.searchNextDifference()) {
			// A difference counts as in the procedure division when its reference end reaches the
			// first token after the header, so one crossing the header counts.
			if (cursor.getReferenceEndIndex() >= procedureDivisionFirstTokenRank) {
				procedureDiffCount++;
			}
			diffCount++;
			showTokenDifference(diffCount, differencer, cursor);
		}

		if (diffCount == 0) {
			fmtDiffList.format("= No real difference\n");
		} else {
			fmtDiffList.format("= %d real differences, %d in procedure division\n", diffCount, procedureDiffCount);
		}
		if (fmtOverview != fmtDiffList) {
			if (diffCount == 0) {
				fmtOverview.format(" = No real difference\n");
			} else {
				fmtOverview.format(" = %d real differences, %d in procedure division\n", diffCount, procedureDiffCount);
			}
		}
		
	}
	
	/** Tokens marking the beginning of the procedure division */
	protected static final CobolToken PROCEDURE_TOKEN = new CobolToken(1, "PROCEDURE");
	protected static final CobolToken DIVISION_TOKEN = new CobolToken(1, "DIVISION");
	
	/**
	 * Returns the index of the token just after "PROCEDURE DIVISION", e.g. 7 when those words are
	 * tokens 5 and 6. An empty token array gives 0.
	 */
	protected static int procedureDivisionFirstTokenRank(PacbaseCobolDifferencer differencer) {
		CobolToken[] refTokens = differencer.getReferenceTokens();
		// Stop before the last token since the following one is also read
		for (int i=0, max=refTokens.length-1; i < max; i++) {
			if (refTokens[i].equals(PROCEDURE_TOKEN) && refTokens[i+1].equals(DIVISION_TOKEN)) {
				return i+2;
			}
		}
		// Without the header the rank is the token count, so only a difference reaching the end of
		// the reference counts.
		return refTokens.length;
	}
	
	/**
	 * This method displays one difference: its number, the matching template
	 * if any, and the left and right lines involved
	 * 
	 * @param count Number of the difference
	 * @param differencer Differencer of the compared files
	 * @param cursor Difference cursor
	 */
	protected static void showTokenDifference(int count, PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		String leftCobol = differencer.getReferenceCobol();
		int[] leftLineStartIndex = differencer.getReferenceLineIndexes();
		CobolToken[] leftTokens = differencer.getReferenceTokens();
		
		String rightCobol = differencer.getModifiedCobol();
		int[] rightLineStartIndex = differencer.getModifiedLineIndexes();
		CobolToken[] rightTokens = differencer.getModifiedTokens();
		
		// The previous analysis MUST have been done in order for that information to be available
		WordDifference template = diffBank.getDifference(leftTokens, cursor, rightTokens);
		if (template != null) {
			fmtDiffList.format("---------------------------------- %d = Template#%d ----------------------------------\n", count, template.getRank());
		} else {
			fmtDiffList.format("----------------------------------------- %d -----------------------------------------\n", count);
		}
		
		// The shown range runs from the line where the last unchanged token before the difference
		// ends to the line where the first unchanged token after it begins.
		int leftBeginLineRank  = refBeginLineRank(differencer, cursor);
		int leftEndLineRank    = refEndLineRank(differencer, cursor);
		int rightBeginLineRank = modBeginLineRank(differencer, cursor);
		int rightEndLineRank   = modEndLineRank(differencer, cursor);
		
		int leftBeginIdx  = beginingOfLine(leftCobol, leftLineStartIndex, leftBeginLineRank);
		int leftEndIdx    = endOfLine(leftCobol, leftLineStartIndex, leftEndLineRank);
		int rightBeginIdx = beginingOfLine(rightCobol, rightLineStartIndex, rightBeginLineRank);
		int rightEndIdx   = endOfLine(rightCobol, rightLineStartIndex, rightEndLineRank);
		
		// Ranks are 0-based; the report shows 1-based line numbers.
		fmtDiffList.format("<Left[%d,%d]\n", 1 + leftBeginLineRank, 1 + leftEndLineRank);
		fmtDiffList.format("%s\n", leftCobol.substring(leftBeginIdx, leftEndIdx));
		fmtDiffList.format(">Right[%d,%d]\n", 1 + rightBeginLineRank, 1 + rightEndLineRank);
		fmtDiffList.format("%s\n", rightCobol.substring(rightBeginIdx, rightEndIdx));
	}
	
	/**
	 * Line of the end of the token before the difference; 0 when the difference starts the file.
	 */
	protected static int refBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		int refBeginTokenRank = cursor.getReferenceBeginIndex();
		if (refBeginTokenRank == 0) return 0;
		else {
			int previousTokenEndIdx = differencer.getReferenceTokens()[refBeginTokenRank-1].endIdx;
			return differencer.referenceLineRankFromCharIndex(previousTokenEndIdx);
		}
	}

	
	/**
	 * Line of the first token after the difference; the line count when it runs to the end, which
	 * endOfLine maps to the text length.
	 */
	protected static int refEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		CobolToken[] refTokens = differencer.getReferenceTokens();
		int refEndTokenRank = cursor.getReferenceEndIndex();
		if (refEndTokenRank == refTokens.length) {
			return differencer.getReferenceLineIndexes().length;
		} else {
			int nextTokenBeginIdx = refTokens[refEndTokenRank].beginIdx;
			return differencer.referenceLineRankFromCharIndex(nextTokenBeginIdx);
		}
	}
	
	protected static int modBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		int modBeginTokenRank = cursor.getModifiedBeginIndex();
		if (modBeginTokenRank == 0) return 0;
		else {
			int previousTokenEndIdx = differencer.getModifiedTokens()[modBeginTokenRank-1].endIdx;
			return differencer.modifiedLineRankFromCharIndex(previousTokenEndIdx);
		}
	}
	
	protected static int modEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		CobolToken[] modTokens = differencer.getModifiedTokens();
		int modEndTokenRank = cursor.getModifiedEndIndex();
		if (modEndTokenRank == modTokens.length) {
			return differencer.getModifiedLineIndexes().length;
		} else {
			int nextTokenBeginIdx = modTokens[modEndTokenRank].beginIdx;
			return differencer.modifiedLineRankFromCharIndex(nextTokenBeginIdx);
		}
	}
	
	/**
	 * Character index where the line of that rank starts.
	 */
	protected static int beginingOfLine(String cobol, int[] linesStartIndexes, int lineRank) {
		return linesStartIndexes[lineRank];
	}
	
	protected static int endOfLine(String cobol, int[] linesStartIndexes, int lineRank) {
		// The last line, and any rank past it, ends at the text end; other lines end where the
		// next starts, so the line break is included. Example: starts {0,10,25}, length 40: rank 1
		// gives 25, ranks 2 and 3 give 40.
		return (lineRank >= (linesStartIndexes.length-1)) ? cobol.length() : linesStartIndexes[lineRank + 1];
	}
	
	/** Copyright */ 
	public static final String copyright = "Licensed Materials - Property of Sample Systems\n5724-T07\n(C) Copyright Sample Systems 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Systems.";
	
}
