package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.pdp.util.diff.AbstractDiffAppenderCsv;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Append differences to a result file.
 * This implementation generates a result folder containing three CSV file :
 * <ul>
 * <li> Overview.csv : overview of differences found
 * <li> DiffList.csv : recorded differences
 * <li> Templates.csv : templates of differences found
 * </ul>
 * <p>
 * A difference template is a simplification of a set of differences applying to code that has the same shape but that differs 
 * in terms of names, order of character strings that are used to initialize data in a variable intialization PERFORM, ...
 * 
 * @see Word
 * @see WordDifference
 * @see DifferenceBank
 *
 */
public class DiffAppenderCsv extends AbstractDiffAppenderCsv {

	final public String copyright = "Licensed Materials - Property of Example Corp"+"\n"+
		"5725-H03"+"\n"+
		"(C) Copyright Example Corp. 2015, 2016.   All rights reserved."+"\n"+
		"US Government Users Restricted Rights - Use, duplication or "+
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private int numberOfFiles = 0;
	
	private int numberOfModifiedFiles = 0;
	
	private DifferenceBank diffBank = null;
	
	private CsvWriter overview;
	
	private CsvWriter templates;
	
	private CsvWriter diffList;
	
	private char cellSeparatorChar = ';';
	
	// left file -> right file, registered by findDiff
	private Map<File, File> filesMap = null;
	
	private int currentMaximumCobolLineLength;
	private int defaultMaxLineLength;
	private boolean currentHandleCommentChars;
	private int indicatorColumn;
	
	/**
	 * Saves the current tokenizer settings and applies the given ones until {@link #end()}.
	 * @param lineStartIndex indicator column used by the tokenizer.
	 * @param lineEndIndex maximum COBOL line length.
	 * @param singleChars not used
	 * @param commentChars if not null, comment characters are handled by the tokenizer
	 * @param ignoreFormatting not used
	 */
	public DiffAppenderCsv(int lineStartIndex, int lineEndIndex, String singleChars, String commentChars, boolean ignoreFormatting) {
		// These tokenizer settings are static, so they apply to every differencer in the process.
		// The values saved here are the ones restored in end(), not the ones in force when start()
		// runs.
		currentMaximumCobolLineLength = PacbaseCobolDifferencerWithSignificantDots.maximumCobolLineLength;
		defaultMaxLineLength = CobolTokenizer.defaultMaxLineLength;
		indicatorColumn = CobolTokenizer.indicatorColumn;
		currentHandleCommentChars = CobolTokenizer.handleCommentChars;
		PacbaseCobolDifferencerWithSignificantDots.maximumCobolLineLength=lineEndIndex;
		CobolTokenizer.defaultMaxLineLength = lineEndIndex;
		CobolTokenizer.indicatorColumn = lineStartIndex;
		CobolTokenizer.handleCommentChars = commentChars!=null;
	}

	private void reset(){
		numberOfFiles = 0;
		numberOfModifiedFiles = 0;
		overview = null;
		templates = null;
		diffList = null;
		diffBank = null;
		filesMap = new HashMap<File, File>();
	}
	
	/**
	 * Writes templates and differences, closes the result files and restores the tokenizer settings.
	 */
	public void end() throws Exception{
		// Templates must be built for every file before any difference row is written, because
		// each row looks up its template's rank and occurrence count in the bank.
		extractTemplates(); 
		extractDiffs(); 
		templates.close();
		overview.close();
		diffList.close();
		// Runs before the static settings are restored, so the writers and counters are cleared
		// first.
		reset();
		PacbaseCobolDifferencerWithSignificantDots.maximumCobolLineLength = currentMaximumCobolLineLength;
		CobolTokenizer.indicatorColumn = indicatorColumn;
		CobolTokenizer.defaultMaxLineLength = defaultMaxLineLength;
		CobolTokenizer.handleCommentChars = currentHandleCommentChars;
	}

	/**
	 * Creates the result directory and the CSV files, and writes their headers.
	 */
	public void start(String resultDir) throws Exception{		
		try {
			// reset() creates filesMap, so start() must run before findDiff().
			reset();
			
			try {
				// An existing directory is reused. FileWriter replaces any result files already
				// there.
				if (!new File(resultDir).exists() && !new File(resultDir).mkdirs()) 
					throw new RuntimeException("Cannot create directory "+resultDir);
				String overviewFilename = resultDir+"/Overview.csv";
				overview = new CsvWriter(new FileWriter(overviewFilename), cellSeparatorChar);
				String templatesFilename = resultDir+"/Templates.csv";
				templates = new CsvWriter(new FileWriter(templatesFilename), cellSeparatorChar);
				String diffListFilename = resultDir+"/DiffList.csv";
				diffList = new CsvWriter(new FileWriter(diffListFilename), cellSeparatorChar);			
			} catch (FileNotFoundException fnfe) {
				throw Util.rethrow(fnfe);
			}
			
			// Column order must match the row written in showTokenDifference: global rank, rank in
			// file, template, occurs, empty, names, then the two texts.
			diffList.addCell("Line").addCell("Diff").addCell("Template").addCell("Occurs").addCell("NOTUSED").addCell("Left").addCell("Right").addCell("Left Text").addCell("Right Text").endOfRow();
			// Column order must match the row written at the end of extractDiff.
			overview.addCell("Line").addCell("Left").addCell("Right").addCell("Diff#").addCell("NOTUSED").addCell("NOTUSED").addCell("NOTUSED").endOfRow();
			
			diffBank = new DifferenceBank();
		} catch (Exception t) {
			throw t;
		}
	}

	/**
	 * Build and append the difference templates
	 */
	private void extractTemplates(){
		// visit all files to extract all possible templates
		for(File left : filesMap.keySet()){
			fileExtractTemplates(left, filesMap.get(left));
		}
		// dump the difference bank
		showHeader(templates);
		templates.addCell("Template").addCell("Occurs").addCell("Nature").addCell("Deleted#").addCell("Added#").addCell("HashCode").addCell("Deleted").addCell("Added").endOfRow();
		// The array is sized from the bank so copyDifferencesTo fills it exactly.
		WordDifference[] differences = new WordDifference[diffBank.size()];
		diffBank.copyDifferencesTo(differences);
		
		for(WordDifference diff : differences){
			// Ranks are stored from 0 and shown from 1.
			templates.addIntegerCell(1+diff.getRank()).addIntegerCell(diff.getOccurrenceCount()).addCell(diff.getDifferenceNature().toString()).addIntegerCell(diff.deletedWordsCount()).addIntegerCell(diff.addedWordsCount());
			templates.addIntegerCell(Integer.valueOf(diff.getHashCode()));
			catenateWords(templates, diff.deletedWords()).endOfCell();
			catenateWords(templates, diff.addedWords()).endOfRow();
		}
		templates.close();
	}

	/**
	 * Extract all difference details
	 */
	private void extractDiffs(){
		// visit all files to extract their differences
		for(File left : filesMap.keySet()){
			extractDiff(left, filesMap.get(left));
		}
	}
	
	/**
	 * Appends the words between '|' to the current cell, keeping only the beginning and
	 * the end of long word lists.
	 * @param csv target writer
	 * @param words words to append
	 * @return the writer
	 */
	private CsvWriter catenateWords(CsvWriter csv, Word[] words){
		if(words.length == 0)
			return csv;
		// compute left cut
		int leftCut = 0;
		int nbChars = 0;
		// leftCut counts words from the start, each costing its length plus one separator, until
		// 80 characters are reached. Example: words of 9 characters add 10 each, so leftCut stops
		// at 8.
		while(leftCut < words.length){
			nbChars += 1 + words[leftCut++].length();
			if (nbChars >= 80)
				break;
		}
		// compute right cut
		int rightCut = leftCut;
		nbChars = 0;
		// Sliding window over the words after leftCut. rightCut ends at the first word of the
		// trailing run whose cost stays under 80, or past the end if a single word alone costs 80
		// or more.
		for(int wordCount = leftCut; wordCount < words.length ; wordCount++){
			nbChars += 1 + words[wordCount].length();
			while(nbChars >= 80){
				nbChars -= 1 + words[rightCut++].length();
			}
		}
		csv.appendTextToCell('|');
		// print left words
		if (1 + leftCut >= words.length) {
			for(int i=0;i<words.length - 1;i++){
				appendWord(csv, words[i]).appendTextToCell(' ');
			}
		} else {
			for(int i=0;i<leftCut;i++){
				appendWord(csv, words[i]).appendTextToCell(' ');
			}
			csv.appendTextToCell(" ...\n... ");
			// print right words
			for(int i=rightCut;i<words.length - 1;i++){
				appendWord(csv, words[i]).appendTextToCell(' ');
			}
		}
		// The last word is always written apart, so the cell closes with '|' rather than a space.
		return appendWord(csv, words[words.length - 1]).appendTextToCell('|');
	}
	
	private CsvWriter appendWord(CsvWriter csv, Word word){
		switch(word.length()){
		case 1:
			// Quoted words are wrapped in single quotes. Words of other lengths, including 0, go
			// through chars().
			if (!word.quoted()) {
				return csv.appendTextToCell(word.firstChar());
			} else {
				return csv.appendTextToCell('\'').appendTextToCell(word.firstChar()).appendTextToCell('\'');
			}
		case 2:
			if (!word.quoted()) {
				return csv.appendTextToCell(word.firstChar()).appendTextToCell(word.lastChar());
			} else {
				return csv.appendTextToCell('\'').appendTextToCell(word.firstChar()).appendTextToCell(word.lastChar()).appendTextToCell('\'');
			}
		default:
			if (!word.quoted()) {
				return csv.appendTextToCell(word.chars());
			} else {
				return csv.appendTextToCell('\'').appendTextToCell(word.chars()).appendTextToCell('\'');
			}
		}
	}
		
	private void showHeader(CsvWriter csv){
		csv.appendTextToCell("Summary").endOfRow();
		csv.appendTextToCell("-------").endOfRow();
		csv.appendTextToCell("").endOfRow();
		// Counts come from findDiff calls, and the bank totals are final only after all files are
		// visited.
		csv.appendTextToCell("Number of files = ").appendIntegerToCell(numberOfFiles).endOfRow();
		csv.appendTextToCell("Number of modified files = ").appendIntegerToCell(numberOfModifiedFiles).endOfRow();
		csv.appendTextToCell("Number of templates = ").appendIntegerToCell(diffBank.size()).endOfRow();
		csv.appendTextToCell("Number of differences = ").appendIntegerToCell(diffBank.occurrences()).endOfRow();
		csv.endOfRow();
	}
	
	/**
	 * Visit all difference to build difference templates
	 * @param left
	 * @param right
	 */
	protected void fileExtractTemplates(File left, File right){		
		String leftText = Strings.fileToString(left);
		String rightText = Strings.fileToString(right);
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(leftText, rightText); 
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		// The cursor is handed over already positioned on the first difference.
		if (cursor.searchNextDifference()) {
			diffBank.appendAllDifferences(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
		}
	}
	
	/**
	 * Search the left and right file to evaluate if there are differences.
	 * The method is used to construct the left and right file list, not to compute differences.
	 * This method always stores left and right parameters for further use.
	 * @param left original file before modifications
	 * @param right modified file
	 * @return true if differences are found
	 */
	public boolean findDiff(File left, File right){		
		String leftText = Strings.fileToString(left);
		String rightText = Strings.fileToString(right);
		// The pair is stored before differencing, so files without differences still get an
		// overview row with 0 differences. A left file given twice keeps only its last right file,
		// but both calls are counted in numberOfFiles.
		filesMap.put(left, right);
		numberOfFiles++;
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(leftText, rightText); 
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		// Only the first difference is searched here. Full extraction happens in end().
		if (cursor.searchNextDifference()) {
			numberOfModifiedFiles++;		
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Append every difference of the two files to the differences file,
	 * then a summary row to the overview file.
	 * @param left
	 * @param right
	 * @return always false
	 */
	private boolean extractDiff(File left, File right){		
		String leftText = Strings.fileToString(left);
		String rightText = Strings.fileToString(right);
		// Never changed, so this always returns false.
		boolean result = false;
		String leftFileName = left.toString();
		String rightFileName = right.toString();
		PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(leftText, rightText); 
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		int diffCount = 0;
		while(cursor.searchNextDifference()) {
			diffCount++;
			showTokenDifference(diffCount, leftFileName, rightFileName, differencer, cursor);
		}
		// The first cell is always 1, and the fifth is always 0.
		overview.addIntegerCell(1).addCell(leftFileName).addCell(rightFileName).addIntegerCell(diffCount).addIntegerCell(0).addTextCell("NOTUSED").addTextCell("NOTUSED").endOfRow();
		return result;
	}
	
	/**
	 * reset() does not clear this counter, so row numbers keep growing across start()/end() cycles
	 * on the same instance.
	 */
	private int totalDiffCount = 0;
	
	/**
	 * Show a token difference. The result is appended to the differences file,
	 * with the rank and occurrence count of its template if one is found.
	 * @param count
	 * @param leftFileName
	 * @param rightFileName
	 * @param differencer
	 * @param cursor
	 */
	private void showTokenDifference(int count, String leftFileName, String rightFileName, PacbaseCobolDifferencer differencer, DiffCursor cursor){
		totalDiffCount++;
		String leftText				= differencer.getReferenceCobol();
		int[] leftLineStartIndexes	= differencer.getReferenceLineIndexes();
		CobolToken[] leftTokens		= differencer.getReferenceTokens();
		String rightText 			= differencer.getModifiedCobol();
		int[] rightLineStartIndexes	= differencer.getModifiedLineIndexes();
		CobolToken[] rightTokens	= differencer.getModifiedTokens();
		WordDifference template		= diffBank.getDifference(leftTokens, cursor, rightTokens);
		String strTemplate = "";
		int occurs = 1;
		// Without a matching template the cell stays empty and the occurrence count defaults to 1.
		if (template!=null) {
			strTemplate = String.valueOf(1+template.getRank());
			occurs = template.getOccurrenceCount();
		}
		int leftBeginLineRank		= refBeginLineRank(differencer, cursor);
		int leftEndLineRank			= refEndLineRank(differencer, cursor);
		int rightBeginLineRank		= modBeginLineRank(differencer, cursor);
		int rightEndLineRank		= modEndLineRank(differencer, cursor);
		diffList.addIntegerCell(totalDiffCount).addIntegerCell(count).addCell(strTemplate).addIntegerCell(occurs).addCell("").addCell(leftFileName).addCell(rightFileName);
		appendText(diffList, leftFileName, leftText, leftLineStartIndexes, leftBeginLineRank, leftEndLineRank).endOfCell();
		appendText(diffList, rightFileName, rightText, rightLineStartIndexes, rightBeginLineRank, rightEndLineRank).endOfRow();
	}
	
	private CsvWriter appendText(CsvWriter csv, String name, String text, int[] lineStartIndexes, int lineBeginRank, int lineEndRank){
		int beginIdx = beginingOfLine(text, lineStartIndexes, lineBeginRank);
		// The trailing line terminator is dropped so the cell does not end on an empty line.
		int endIdx = beforeLineFeed(text, endOfLine(text, lineStartIndexes, lineEndRank));
		csv.appendTextToCell(name)
			.appendTextToCell('[')
			.appendIntegerToCell(1+lineBeginRank)
			.appendTextToCell(',')
			.appendIntegerToCell(1+lineEndRank)
			.appendTextToCell("]:")
			.appendEolToCell();
		int nbOfLines = lineEndRank - lineBeginRank;
		// Short spans are copied whole. Otherwise lines lineBeginRank..lineBeginRank+5 and
		// lineEndRank-5..lineEndRank are kept. For ranks 0 to 20 that is lines 0-5 and 15-20, and
		// the marker reads "+ 9 lines".
		if (nbOfLines <= 11) {
			csv.appendTextToCell(text, beginIdx, endIdx);
		} else {
			int endOfFirst5Idx = endOfLine(text, lineStartIndexes, lineBeginRank + 5);
			int beginOfLast5Idx = beginingOfLine(text, lineStartIndexes, lineEndRank - 5);
			csv.appendTextToCell(text, beginIdx, endOfFirst5Idx);
			csv.appendTextToCell("       ... + ").appendIntegerToCell(nbOfLines - 11).appendTextToCell(" lines").appendEolToCell();
			csv.appendTextToCell(text, beginOfLast5Idx, endIdx);
		}		
		return csv;
	}
	
	private int beforeLineFeed(String text, int idx){
		if (idx == 0 )
			return 0;
		char previousChar = text.charAt(idx - 1);
		if (previousChar == '\n') {
			// Accepts "\n", "\r\n", "\r" and "\n\r" and returns the index where the terminator
			// starts. Example: "AB\r\n" with idx 4 gives 2.
			return (idx - 1 == 0 ? idx - 1 : (text.charAt(idx - 2) == '\r' ? idx - 2 : idx - 1));
		} else if (previousChar == '\r') {
			return (idx - 1 == 0 ? idx - 1 : (text.charAt(idx - 2) == '\n' ? idx - 2 : idx - 1));
		}
		return idx;
	}

	/**
	 * Return the reference file line rank where the current difference begins.
	 * @param differencer
	 * @param cursor
	 * @return
	 */
	private int refBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor){
		//Get the reference tokenlist.
		int refBeginTokenRank = cursor.getReferenceBeginIndex();
		// A difference starting at the first token starts on line 0. Otherwise the end of the
		// previous token gives the line, since the difference begins right after it.
		if (refBeginTokenRank == 0)
			return 0;
		//Get idx of previous token, this one is on the needed line.
		int previousTokenEndIdx = differencer.getReferenceTokens()[refBeginTokenRank - 1].endIdx;
		//Get its line.
		return differencer.referenceLineRankFromCharIndex(previousTokenEndIdx);
	}
	
	/**
	 * Return the reference file line rank where the current difference ends.
	 * @param differencer
	 * @param cursor
	 * @return
	 */
	private int refEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor){
		//Get the reference token list.
		CobolToken[] refTokens = differencer.getReferenceTokens();
		//Get the rank not in the given token list.
		int refEndTokenRank = cursor.getReferenceEndIndex();
		// A difference running to the last token ends at the line count, one past the last rank.
		// endOfLine then maps that to the text length.
		if (refEndTokenRank == refTokens.length) {
			//Return the latest line rank in the reference file.
			return differencer.getReferenceLineIndexes().length;
		}
		//Get the idx of the next token, this one is on the needed line.
		int nextTokenBeginIdx = refTokens[refEndTokenRank].beginIdx;
		//Get its line.
		return differencer.referenceLineRankFromCharIndex(nextTokenBeginIdx);
	}

	/**
	 * Return the modified file line rank where the current difference begins.
	 * @param differencer
	 * @param cursor
	 * @return
	 */
	private int modBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor){
		//Get the modified tokenlist.
		int modBeginTokenRank = cursor.getModifiedBeginIndex();
		if (modBeginTokenRank == 0)
			return 0;
		//Get idx of previous token, this one is on the needed line.
		int previousTokenEndIdx = differencer.getModifiedTokens()[modBeginTokenRank - 1].endIdx;
		//Get its line.
		return differencer.modifiedLineRankFromCharIndex(previousTokenEndIdx);
	}
	
	/**
	 * Return the modified file line rank where the current difference ends.
	 * @param differencer
	 * @param cursor
	 * @return
	 */
	private int modEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor){
		//Get the modified token list.
		CobolToken[] modTokens = differencer.getModifiedTokens();
		//Get the rank not in the given token list.
		int modEndTokenRank = cursor.getModifiedEndIndex();
		if (modEndTokenRank == modTokens.length) {
			//Return the latest line rank in the modified file.
			return differencer.getModifiedLineIndexes().length;
		}
		//Get the idx of the next token, this one is on the needed line.
		int nextTokenBeginIdx = modTokens[modEndTokenRank].beginIdx;
		//Get its line.
		return differencer.modifiedLineRankFromCharIndex(nextTokenBeginIdx);
	}

	/**
	 * Get the first character of the given lineRank in the given text.
	 * 
	 * @param text
	 * @param linesStartIndexes		Beginning index of each line of 'text'.
	 * @param lineRank				Line from wich the first character index is asked.
	 * @return the first character index of the given line.
	 */
	private int beginingOfLine(String text, int[] linesStartIndexes, int lineRank){
		try{
			return linesStartIndexes[lineRank];
		}
		catch(Exception e){/* An empty text has no line index: line 0 then starts at 0.*/
			// An empty text has no line start indexes. Any other bad rank repeats the same array
			// access and throws again.
			if (text.toString().length() == 0 && lineRank == 0 && linesStartIndexes.length == 0)
				return 0;
			return linesStartIndexes[lineRank];
		}
	}

	/**
	 * Return the end index of the given line: the start index of the next line,
	 * or the text length for the last line.
	 * 
	 * @param lineRank		Line from wich the end index is asked.
	 * @return end index of the given line.
	 */
	private int endOfLine(String text, int[] linesStartIndexes, int lineRank){
		// The last line, or any rank past it, ends at the text length.
		return (lineRank >= linesStartIndexes.length - 1 ? text.length() : linesStartIndexes[lineRank + 1]);
	}
	
	/**
	 * Main for test purpose.
	 * @param args
	 */
	public static void main(String[] args) {
		DiffAppenderCsv appenderCsv = new DiffAppenderCsv(6, 72, null, null, true);
		try {
			appenderCsv.start("c:/temp/AAApender");
			appenderCsv.findDiff(new File("C:/temp/FZU47S.cbl.bak"), new File("C:/temp/FZU47S.cbl"));
			appenderCsv.end();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
