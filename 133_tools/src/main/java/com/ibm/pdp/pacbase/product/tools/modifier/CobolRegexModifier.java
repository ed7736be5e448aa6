package com.ibm.pdp.pacbase.product.tools.modifier;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.migration.modeltrans.ModelTransformation2;
import com.ibm.pdp.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Applies one regex replacement to a COBOL source: either a whole file written to a destination
 * path, or the lines held by a FileModifier. Matches are first collected as offsets into one
 * joined text and then written back.
 */
public class CobolRegexModifier {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String destinationCobolPath;

	private String cobolTxt;

	// This index is needed to scope a modification only in
	// the working section of the cobol
	private int workingIndex = -1;

	// This index is needed to scope a modification only in
	// the procedure division of the cobol
	private int procedureIndex = -1;


	private CobolTextAndFileLineModifierMatcher cobolTextAndFileLineModifierMatcher;

	private ArrayList<MatchingRegexResult> matchingRegexResults;

	private static boolean print = false;

	FileModifier fm;
	
	/**
	 * Line delimiter found in cobolTxt. It is used to locate line starts and to skip replacements
	 * that contain a line break.
	 */
	String NEW_LINE = null;

	/**
	 * Test replacement of a string using regular expression
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		String sourcePath = null;
		String destination = null;
		String regex = null;
		String replacement = null;

		// Arguments are read as flag/value pairs; an unknown flag is skipped together with the
		// value after it.
		for (int i = 0; i < args.length; i += 2) {
			if (i + 1 >= args.length) {
				showUsage();
				return;
			}
			if (args[i].equals("-source")) {
				sourcePath = args[i + 1];
			} else if (args[i].equals("-destination")) {
				destination = args[i + 1];
			} else if (args[i].equals("-regex")) {
				regex = args[i + 1];
			} else if (args[i].equals("-replacement")) {
				replacement = args[i + 1];
			}
		}
		if (regex == null || replacement == null || sourcePath == null) {
			showUsage();
			return;
		}
		if (destination == null) {
			destination = sourcePath;
		}
		System.out.println("source = " + sourcePath);
		System.out.println("destination = " + destination);
		System.out.println("regex = " + regex);
		System.out.println("replacement = " + replacement);
		
		CobolRegexModifier crm = new CobolRegexModifier( sourcePath,
				destination, regex, replacement);
		// Set after construction, so tracing covers only the replacement run. The flag is static
		// and stays on for every instance created later.
		print = true;
		crm.executeRegexReplacement(regex, replacement, Replacement.Scope.ALL);
		crm.saveFile();
	}


	private static void showUsage() {
		System.out.println("CobolRegexModifier help:");
		System.out
				.println("-source : the path of the COBOL to test");
		System.out.println("-destination : the destination path where will be write the the new COBOL (optionnal) (override the source if this option is not present)");
		System.out
				.println("-regex : the regular expression to search");
		System.out.println("-replacement : the replacement exepression");
		System.out.println("exemple : CobolRegexModifier -source c:/COBOL_FOLDER/ADB005_ADB005.cbl -regex NOT\\s*>= -replacement <");

	}

	/**
	 * Used when tool on entity
	 * @param fm
	 */
	public CobolRegexModifier(FileModifier fm) {
		this.fm = fm;
		List<FileLineModifier> cobolTextLines = fm.getAllLines();
		cobolTextAndFileLineModifierMatcher = new CobolTextAndFileLineModifierMatcher();
		// Comment lines not following a ô marker are left out, so match offsets and the scope
		// indexes below refer to the joined text, not to file positions.
		cobolTxt = cobolTextAndFileLineModifierMatcher.buildCobolText(cobolTextLines);
		NEW_LINE = PdpTool.determineDelimiterOfV2(cobolTxt);
		// Both indexes are -1 when their marker is absent, which changes the scope tests in
		// executeRegexReplacement.
		workingIndex = cobolTxt.indexOf(" WORKING-STORAGE SECTION.");
		procedureIndex = cobolTxt.indexOf(" PROCEDURE DIVISION");
	}

	public CobolRegexModifier(String sourcePath, String destinationPath, String regex,
			String regexReplacement) {
		this.destinationCobolPath = destinationPath;
		cobolTxt = PdpTool.readFileContents(sourcePath);
		NEW_LINE = PdpTool.determineDelimiterOfV2(cobolTxt);
		workingIndex = cobolTxt.indexOf(" WORKING-STORAGE SECTION.");
		procedureIndex = cobolTxt.indexOf(" PROCEDURE DIVISION");
	}

	public void addMatchingRegexResult(Matcher matcher,
			String replacementString) {
		// simplify reads cobolTxt to narrow the range and locate lines, so it must run while
		// cobolTxt still holds the text the matcher scanned.
		MatchingRegexResult mrr = new MatchingRegexResult(matcher.start(),
				matcher.end(), replacementString);
		mrr.simplify();
		getMatchingRegexResults().add(mrr);
	}

	public boolean executeRegexReplacement(Replacement replacement) {
		String regex = replacement.getSearch();
		String regexReplacementString = replacement.getReplace();
		Replacement.Scope scope = replacement.getScope();
		return executeRegexReplacement(regex, regexReplacementString, scope);
	}
	private boolean executeRegexReplacement(String regex,
			String regexReplacementString, Replacement.Scope scope) {

		// A literal backslash-r or backslash-n typed in the rule becomes a real CR or LF. The trim
		// below runs afterwards, so one written at either end of the regex is removed again.
		while (regex.contains("\\r")) {
			int index = regex.indexOf("\\r");
			regex = regex.substring(0, index) + "\r"
					+ regex.substring(index + 2);
		}

		while (regex.contains("\\n")) {
			int index = regex.indexOf("\\n");
			regex = regex.substring(0, index) + "\n"
					+ regex.substring(index + 2);
		}

		regex = regex.trim();
		regexReplacementString = regexReplacementString.trim();

		Pattern pattern = null;
		try {
			pattern = Pattern.compile(regex);
		} catch (PatternSyntaxException e) {
			System.out.println("Regex syntax error : " + regex);
			return false;
		}

		Matcher matcher = pattern.matcher(cobolTxt);
		boolean found = matcher.find();
		while (found) {
			// PROCEDURE keeps matches ending after the PROCEDURE DIVISION marker, and keeps every
			// match when that marker is missing. WORKING keeps matches starting after the working
			// marker and ending before the procedure marker, and keeps none when the procedure
			// marker is missing.
			if (scope == Replacement.Scope.PROCEDURE && matcher.end() <= procedureIndex) {
				// Not in the correct scope
				found = matcher.find();
				continue;
			} else if (scope == Replacement.Scope.WORKING
					&& (matcher.start() <= workingIndex || matcher.end() >= procedureIndex)) {
				// Not in the correct scope
				found = matcher.find();
				continue;
			}
			String foundMatchingText = cobolTxt.substring(matcher.start(),
					matcher.end());
			if (print) {
				System.out
						.println("**************************************************************");
				System.out.println("Found Text");
				System.out.println(foundMatchingText);
			}
			// print group
			if (print) {
				int groupCount = matcher.groupCount();
				for (int i = 1; i <= groupCount; i++) {
					matcher.start(i);
					System.out.println("group:" + i + " " + matcher.start(i)
							+ "," + matcher.end(i));
					System.out.println(matcher.group(i));
				}
			}
			// Expanded now, while the matcher still holds this match's groups; the next find()
			// replaces them.
			String replacementString = getReplacementString(matcher,
					regexReplacementString);
			if (print) {
				System.out.println("Replacement String:");
				System.out.println(replacementString);
			}
			addMatchingRegexResult(matcher, replacementString);

			found = matcher.find();
		}

		// A change made by an earlier rule on the same FileModifier keeps it marked modified even
		// when this rule matches nothing.
		boolean modified = writeMatchingRegexResults() || (fm != null && fm.isModified());
		if (fm != null) {
			fm.setModified(modified);
		}
		return modified;
	}

	/**
	 * Returns the offset of the first character of the line holding currentOffSet. An offset
	 * sitting on a delimiter counts as the end of the line before it, so a match ending at end of
	 * line maps to its own line. Example with \r\n in "AB\r\nCD": offsets 0 and 2 give 0, offset 4
	 * gives 4.
	 */
	private int getBeginingLineOffset(int currentOffSet) {
		int previousNLIndex = cobolTxt.lastIndexOf(NEW_LINE, currentOffSet);
		if (previousNLIndex == -1) {
			return 0;
		}
		if (previousNLIndex == currentOffSet) {
			previousNLIndex = cobolTxt.lastIndexOf(NEW_LINE, currentOffSet -1);
		}
		if (previousNLIndex == -1) {
			return 0;
		}
		return previousNLIndex + NEW_LINE.length();
	}

	private ArrayList<MatchingRegexResult> getMatchingRegexResults() {
		if (matchingRegexResults == null) {
			matchingRegexResults = new ArrayList<MatchingRegexResult>();
		}
		return matchingRegexResults;
	}

	/**
	 * A backslash copies the next character literally, and a trailing backslash is dropped. $n
	 * inserts group n. Further digits extend the number only while it stays within groupCount:
	 * with 3 groups, "$12" is group 1 followed by "2".
	 */
	public static String getReplacementString(Matcher matcher,
			String regexReplacementString) {
		StringBuilder result = new StringBuilder();
		int i = 0;
		while (i < regexReplacementString.length()) {
			char c = regexReplacementString.charAt(i);
			if (c == '\\') {
				i++;
				if (i < regexReplacementString.length()) {
					c = regexReplacementString.charAt(i);
					result.append(c);
				}
				// else ignore
				i++;
			} else if (c == '$') {
				i++;
				// A $ needs a digit right after it; otherwise this throws.
				if (i == regexReplacementString.length()) {
					throw new IllegalArgumentException("Missing group number");
				}
				c = regexReplacementString.charAt(i);
				int groupNumber = c - '0';
				if (groupNumber < 0 || groupNumber > 9) {
					throw new IllegalArgumentException("Bad group number");
				}
				i++;
				boolean done = false;
				while (!done) {
					if (i >= regexReplacementString.length()) {
						break;
					}
					int nextDigit = (int) regexReplacementString.charAt(i)
							- '0';
					if (nextDigit < 0 || nextDigit > 9) {
						break;
					}
					int newGroupNumber = groupNumber * 10 + nextDigit;
					if (matcher.groupCount() < newGroupNumber) {
						done = true;
					} else {
						groupNumber = newGroupNumber;
						i++;
					}
				}
				String groupText = matcher.group(groupNumber);
				if (groupText != null) {
					result.append(groupText);
				}
			} else {
				result.append(c);
				i++;
			}
		}
		return result.toString();
	}

	private boolean writeMatchingRegexResults() {
		if (destinationCobolPath != null) {
			// The tool is used in batch mode.
			// The goal is just to save the new cobol to compare the differnce
			// between the original COBOL and the new one.
			for (int i = getMatchingRegexResults().size() - 1; i >= 0; i--) {
				MatchingRegexResult mrr = matchingRegexResults.get(i);
				cobolTxt = cobolTxt.substring(0, mrr.fullTextStartOffset) + mrr.replacementString
						+ cobolTxt.substring(mrr.fullTextEndOffset);
			}
			// Batch mode always reports a change, even with no match.
			return true;
		} 
		else if (!getMatchingRegexResults().isEmpty() && cobolTextAndFileLineModifierMatcher != null) {
			boolean modified = false;
			// Walked from the last match back, so a line added after the current one lies past
			// every line still to be processed.
			for (int i = matchingRegexResults.size() - 1; i >= 0; i--) {
				MatchingRegexResult mrr = matchingRegexResults.get(i);
				if (mrr.replacementString.indexOf(NEW_LINE) != -1) {
					// String to replace contains new line
					// Unsupported for the moment
					continue;
				}
				// Search the first matchingRegexResults that match this file line
				int j;
				// Moves j back to the first result of the run on mrr's file line, so all matches
				// of one line are rebuilt together from its unchanged content.
				for (j = i; j > 0; j--) {
					MatchingRegexResult previousResult = matchingRegexResults.get(j-1);
					if (previousResult.fileLineEndIndex != mrr.fileLineStartIndex) {
						// There is a change at the next file line -> split 
						break;
					}
				}
				FileLineModifier flm = fm.getAllLines().get(mrr.fileLineStartIndex);
				String originalCobol = flm.getCobolContent();
				StringBuilder newLineSB = new StringBuilder();
				// Positions come from the right-trimmed text. Trimming removes only trailing
				// blanks, so the positions index the untrimmed content the same way.
				newLineSB.append(originalCobol.substring(0, matchingRegexResults.get(j).positionInStartLine));
				for (int k = j; k < i; k++) {
					newLineSB.append(matchingRegexResults.get(k).replacementString);
					newLineSB.append(originalCobol.substring(matchingRegexResults.get(k).positionInEndLine, matchingRegexResults.get(k+1).positionInStartLine));
				}
				newLineSB.append(mrr.replacementString);
				newLineSB.append(originalCobol.substring(mrr.positionInEndLine));
				
				String newLine = newLineSB.toString();
				// The loop's decrement then continues with the result just before this run.
				i = j; // jump to next match
				
				newLine = ModelTransformation2.trimRight(newLine); // Just check the new line content after remove right spaces
				
				// 72 is the width of the cobol area in FileLineModifierAnnotated. The content is
				// right-trimmed first, so trailing padding does not count.
				if (newLine.length() > 72) {
					// The new line is bigger that 72 character
					// Find where to divide
					int exedent = newLine.length() - 72;
					int positionToCut = findWhereToCutTheLine(newLine, exedent);
					String firstLineContent = newLine.substring(0, positionToCut);
					// The space at the cut is dropped, and the rest goes to a line inserted after
					// the current one.
					String secondLineContent = newLine.substring(positionToCut + 1);
					replaceCobolContent(flm, firstLineContent);
					fm.addNewLineAfter(secondLineContent, mrr.fileLineStartIndex);
					modified = true;
				} else {
					replaceCobolContent(flm, newLine);
					modified = true;
				}
			}
			return modified;
		}
		return false;
	}

	/**
	 * Returns the rightmost candidate space that keeps the first part within 72 characters. Throws
	 * when the overflow exceeds 61 characters or no such space exists.
	 */
	private int findWhereToCutTheLine(String newLine, int exedent) {
		ArrayList<Integer> cutCandidates = findCandidatesToCut(newLine);
		int charsByLine = 61;
		if (exedent > charsByLine) {
			// We have to cut more than one time the line
			throw new RuntimeException("One cut is not enough for the line : " + newLine);
		}
		
		// We cut from the end (because the remaining content of the line is more important that the 
		// cut content (term to the right of the cut line)
		for (int i = cutCandidates.size() -1; i >= 0; i--) {
			int cutPosition = cutCandidates.get(i).intValue();
			if (newLine.length() - cutPosition >= exedent) {
				return cutPosition;
			}
		}
		cutCandidates.clear();
		throw new RuntimeException("Cut line failed. Not found valid position to cut the line :" + newLine);
	}

	private ArrayList<Integer> findCandidatesToCut(String newLine) {
		// Starting at index 12 means the first part is never shorter than 12 characters.
		ArrayList<Integer> candidates = new ArrayList<Integer>();
		// first position of candidate to cut is 12
		
		for (int i = 12; i < newLine.length(); i++) {
			if (newLine.charAt(i) == ' ') {
				candidates.add(i);
			}
		}
		
		return candidates;
	}

	/**
	 * Pads shorter content with spaces up to the original cobol length, so the text after the
	 * cobol stays in its columns. Example: original 72, new 60, gives 12 spaces. Longer content is
	 * kept as is.
	 */
	private static void replaceCobolContent(FileLineModifier flm,
			String newContent) {
		int originalSize = flm.getOriginalCobol().length();
		if (originalSize > newContent.length()) {
			StringBuilder sb = new StringBuilder(newContent);
			for (int i = 0; i < originalSize - newContent.length(); i++) {
				sb.append(' ');
			}
			newContent = sb.toString();
		}
		flm.replaceCobolContent(newContent);
	}

	/**
	 * One match: its offsets in cobolTxt and its replacement text. In FileModifier mode it also
	 * holds the file line index and in-line position of its start and end.
	 */
	private class MatchingRegexResult {
		private int fullTextStartOffset;

		private int fullTextEndOffset;

		private String replacementString;

		private int fileLineStartIndex;

		private int positionInStartLine;

		private int fileLineEndIndex;

		private int positionInEndLine;

		MatchingRegexResult(int fullTextStartOffset, int fullTextEndOffset,
				String replacementString) {
			this.fullTextStartOffset = fullTextStartOffset;
			this.fullTextEndOffset = fullTextEndOffset;
			this.replacementString = replacementString;
		}

		/**
		 * The line check runs in both modes, so even in batch mode a narrowed match spanning two
		 * lines throws.
		 */
		private void computePositionsInFileLines() {
			int beginingLineOffset = getBeginingLineOffset(fullTextStartOffset);
			int beginingLineOffset2 = getBeginingLineOffset(fullTextEndOffset);
			if (beginingLineOffset != beginingLineOffset2) {
				// for the moment. We suppose that Regex cannot match two lines
				throw new RuntimeException(
						"Result of the replacement contains is a line deletion."
								+ "The line deletion is not supported");
			}
			if (cobolTextAndFileLineModifierMatcher != null) {
				fileLineStartIndex = cobolTextAndFileLineModifierMatcher
						.searchIndexInListfromOffsetInText(beginingLineOffset);
				positionInStartLine = fullTextStartOffset
						- beginingLineOffset;
				fileLineEndIndex = cobolTextAndFileLineModifierMatcher
						.searchIndexInListfromOffsetInText(beginingLineOffset2);
				positionInEndLine = fullTextEndOffset
						- beginingLineOffset2;
			}
		}

		/**
		 * The goal of this simplify is to simplify the MatchRegexResult to be less
		 * sensitive to subsequent replacement. It removes the parties of the
		 * matching text that are identical to the replacement string. Example: 
		 * match text: ASSIGN123321456   replacement string: ASSIGN#456. 
		 * Will be simplified as : match text: 123321   replacement string: #.
		 * 
		 * There is a risk to have feasible replacement to the same positions
		 * but it is not the case between two different rules. In one rule, the same position can be used
		 * for more than one replacement. But in this case the first replacement will produce a string to search
		 * that not contains the same position for the next replacement.
		 */
		void simplify() {

			String fullText = cobolTxt;
			String matchingText = fullText.substring(fullTextStartOffset,
					fullTextEndOffset);
			int newFullTextStartOffset = fullTextStartOffset;
			int newFullTextEndOffset = fullTextEndOffset;
			for (int i = 0; i < matchingText.length(); i++) {
				char c = matchingText.charAt(i);
				if (i < replacementString.length()
						&& c == replacementString.charAt(i)) {
					newFullTextStartOffset++;
				} else {
					break;
				}
			}

			// Iterate from the end
			int matchingTextCursor = matchingText.length();
			int replaceTextCursor = replacementString.length();
			int prefixLength = newFullTextStartOffset - fullTextStartOffset;
			for (int i = 1; i < matchingText.length() && i <= matchingText.length() - prefixLength
					&& i <= replacementString.length() - prefixLength; i++) {
				char c = matchingText.charAt(matchingTextCursor - i);
				if (replaceTextCursor - i < replacementString.length()) {
					if (replaceTextCursor - i < 0) {
						break;
					}
					char r = replacementString.charAt(replaceTextCursor - i);
					if (c == r) {
						newFullTextEndOffset--;
					} else {
						break;
					}
				} else {
					break;
				}
			}

			if (newFullTextEndOffset == fullTextEndOffset
					&& newFullTextStartOffset == fullTextStartOffset) {
				computePositionsInFileLines();
				return;
			}

			// Assign the new replacementString
			replacementString = replacementString.substring(
					newFullTextStartOffset - fullTextStartOffset,
					replacementString.length()
							- (fullTextEndOffset - newFullTextEndOffset));

			fullTextStartOffset = newFullTextStartOffset;
			fullTextEndOffset = newFullTextEndOffset;

			computePositionsInFileLines();
		}
	}

	
	private void saveFile() {
		if (destinationCobolPath == null) {
			return;
		}
		try {
		File file = new File(destinationCobolPath);
		// FileWriter writes with the platform default charset.
		BufferedWriter writer = new BufferedWriter( new FileWriter(file));
		try {
			writer.write(cobolTxt.toString());
		} finally {
			writer.close();
		}
		} catch (IOException ioe) {
			Util.rethrow(ioe);
		}
	}
}
