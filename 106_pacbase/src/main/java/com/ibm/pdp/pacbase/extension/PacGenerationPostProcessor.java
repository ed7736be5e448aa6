/*
 * Rewrites generated COBOL text held in an IGenInfoBuilder after micro-pattern generation, so that
 * EXEC blocks end with END-EXEC, generated lines get missing periods, empty paragraphs get an EXIT
 * statement, and right-margin marks and tag properties are tidied. postProcess runs a fixed
 * sequence of passes over one builder, and each pass re-reads the current text and tag offsets, so
 * later passes see the edits of earlier ones. The passes share instance fields: the inherited
 * NEW_LINE, the PROCEDURE DIVISION offsets, pciov, macrosCalled, sql_declared_cursors and
 * programName. For this reason init must run before any other pass. The dot, EXIT and END-EXEC
 * passes first collect additions in scan order and then write them from last to first, so offsets
 * that are still pending stay valid while the text grows.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.turbo.impl.MicroPatternEngine;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.RadicalEntityWrapper;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;

/**
 * Post Generation Process
 */
public class PacGenerationPostProcessor extends AbstractDotModifier implements IGenerationPostProcessorExtension {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme 2012, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";

	/**
	 * Comment insertion option read in dealWithDOT. It is null unless the design object is a
	 * PacProgram whose generation parameter library exists. Only the _O_LITERAL value lets comment
	 * lines count as significant in isSignificantLineForDotAddition.
	 */
	private PacCommentsInsertionOptionValues pciov;
	/**
	 * Distinct macro names taken from the design object's CP lines, kept in order of first
	 * appearance. isLineWithMacroCodeAtRightMargin compares a line's text after column 72 against
	 * these names.
	 */
	private ArrayList<String> macrosCalled;
	
	/**
	 * Never reassigned in this class, so it stays true. scanExecBloc therefore builds candidates
	 * that insert END-EXEC as a new line after the block's last line, instead of overwriting
	 * column 62 of the line itself.
	 */
	private boolean generated_END_EXEC_in_new_line = true;
	
	/**
	 * Cursor names found in "DECLARE name CURSOR" inside EXEC blocks. initSQLDeclaredCursor
	 * rebuilds the list for each END-EXEC pass, and the list is set back to null when that pass
	 * ends. An OPEN or CLOSE line stays inside an EXEC block only when its second token is one of
	 * these names.
	 */
	private ArrayList<String> sql_declared_cursors;
	
	/**
	 * Name of the design entity. writeEndExecForValidateCandidates uses it as the default
	 * right-margin text of an inserted END-EXEC line.
	 */
	private String programName;
	
	private static final String EXIT_KEYWORD = "EXIT.";
	/**
	 * The leading space separates the keyword from the label's period, which makes the string 6
	 * characters long. writeExitForGen relies on that length when it overwrites 6 blank columns on
	 * long lines.
	 */
	private static final String EXIT_TO_ADD_STRING = " " + EXIT_KEYWORD;
	private static final String EXEC = "EXEC";
	private static final String EXEC_SQL = EXEC + " SQL";
	private static final String EXEC_CICS = EXEC + " CICS";
	private static final String EXEC_PAF = EXEC + " PAF";
	/**
	 * The written form carries the period. Searches use END_EXEC_WP instead, so both "END-EXEC"
	 * and "END-EXEC." are detected.
	 */
	private static final String END_EXEC = "END-EXEC.";
	private static final String END_EXEC_WP = "END-EXEC";
	private static final String WHENEVER = "WHENEVER";
	private static final String CONTINUE = "CONTINUE";
	private static final String GOTO = "GOTO";
	private static final String UPDATE = "UPDATE";
	private static final String SET = "SET";
	private static final String GETMAIN = "GETMAIN";
	private static final String GO_TO = "GO TO";
	/**
	 * Property name whose value "True" marks a tag holding specific (user) code rather than
	 * generated code.
	 */
	private static final String SPECIFIG_TAG = "SpecificTag";
	/**
	 * Property holding an alternate copy of a tag's text. When it is non-empty, the dot and EXIT
	 * passes scan it as well as the builder text and may write their changes into the property
	 * instead of the builder.
	 */
	private static final String GENERATED_TEXT = "GeneratedText";
	
	/**
	 * Index of the beginning of the line that declares the PROCEDURE DIVISION,
	 * or end of the DATA tag when no such line exists.
	 */
	private int procedureDivisionDeclarationIndex;
	
	/**
	 * Offset of the delimiter that ends the first line, from the PROCEDURE DIVISION line onward,
	 * whose first 72 columns contain a period. It is -1 when no such line ends with a delimiter.
	 * Procedural parts that begin at or before it create no new dot candidates.
	 */
	private int procedureDivisionEndDeclarationIndex;
	
	/**
	 * Name of the tag whose sons processAttachFunctionInServer walks.
	 */
	private final String PROCEDURE_TAG = "PROCEDURE";
	
	/**
	 * Label-line template. "Fnn" is replaced by the function name, so a three-character name such
	 * as F20 gives "       F20." with every later column left in place.
	 */
	private static final String SERVER_LABEL = "       Fnn.                                                             lv05";
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension#postProcess(com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 */
	public void postProcess(IMicroPatternProcessingContext context) {
		// A Reconcile property of "false" skips every pass and leaves the generated text exactly
		// as produced.
		String reconcileProp = context.getGeneratedInfo().getProperty("Reconcile");
		if (reconcileProp != null && reconcileProp.equals("false")){
			return;
		}
		// Every pass below edits this single builder, and all offsets in the helper methods index
		// its text.
		IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
		// Must come first: it sets NEW_LINE and the PROCEDURE DIVISION offsets that the dot and
		// EXIT passes read.
		init(genInfoBuilder);
		cleanTags(genInfoBuilder);
		// dealWithEND_EXEC also sets programName and the declared cursor list, which only
		// scanExecBloc reads during this same call.
		dealWithEND_EXEC(context, genInfoBuilder);
		dealWithDOT(context, genInfoBuilder);
		dealWithEXIT_v2(genInfoBuilder);
		dealWithRightMarks(genInfoBuilder);
		CleanSQLTags(genInfoBuilder);
		CleanDateWorkingTags(genInfoBuilder);
		CleanDateProcedureTags(genInfoBuilder);
		cleanVirtualMacroInformations(genInfoBuilder);
		// The attach-function label insertion is tied to the csserver pattern name and runs after
		// all other edits.
		if (context.getGenerationProperties() != null) {
			String pattern =context.getGenerationProperties().getProperty("PATTERN_NAME");
			if (pattern != null && "com.ibm.pdp.pacbase.csserver".equals(pattern)){
				processAttachFunctionInServer(genInfoBuilder);
			}
		}
	}
	
	
	/**
	 * Init
	 * 
	 * @param genInfoBuilder
	 */
	private void init(IGenInfoBuilder genInfoBuilder) {
		// determine line delimiter of the generated text
		if (genInfoBuilder.getText().length() != 0){
			// The delimiter is taken from the builder text when there is any text. Otherwise the
			// tag tree is searched for a GeneratedText property to detect it from.
			NEW_LINE = PdpTool.determineDelimiterOfV2(genInfoBuilder.getText());
		} else {
			IGeneratedTag tag = genInfoBuilder.getGeneratedInfo().getRootTag();
			String lineDelimiterFromGeneratedCode = getLineDelimiterFromTag(tag);
			if (lineDelimiterFromGeneratedCode != null){
				NEW_LINE = lineDelimiterFromGeneratedCode;
			}
		}
		
		// Fallback so the many indexOf and length calls on NEW_LINE below never receive null.
		if (NEW_LINE == null){
			NEW_LINE = "\r";
		}
		String text = genInfoBuilder.getRootTag().getText().toString();
		// Finds the declaration, then moves the index back to the start of its line. Example with
		// "\r" delimiters: a delimiter at offset 99 followed by seven spaces and "PROCEDURE
		// DIVISION." gives a match on the space at 106, then lastIndexOf gives 99, and the index
		// becomes 100.
		procedureDivisionDeclarationIndex = findProcedureDivisionDeclarationIndex(text);
		if (procedureDivisionDeclarationIndex != -1) {
			// lastIndexOf searches at or before the match, so it finds the delimiter that ends the
			// previous line.
			int endOfLine = text.lastIndexOf(NEW_LINE, procedureDivisionDeclarationIndex);
			if (endOfLine != -1){
				procedureDivisionDeclarationIndex = endOfLine + NEW_LINE.length(); // we want to add the text to have the next line so we need to start after the NEW_LINE
			}
			// Only computed when a declaration exists. Otherwise the field keeps whatever value it
			// already held.
			initProcedureDivisionDeclarationEndIndex(text);
		} else {
			// Without a declaration, the end of the DATA tag stands in as the procedure start.
			// With no DATA tag either, the index stays -1, so dealWithEXIT_v2 returns at once and
			// every part in the dot pass is handled as non-procedural.
			IBuilderTag tag = genInfoBuilder.tagFromName("DATA");
			if (tag != null) {
				procedureDivisionDeclarationIndex = tag.getEndIndex();
			}
		}
	}


	/**
	 * Depth-first, parent before sons. The first tag whose GeneratedText is non-empty decides the
	 * delimiter, and null means no tag in the subtree has such text.
	 */
	private String getLineDelimiterFromTag(IGeneratedTag tag) {
		String generatedText = tag.getProperty(GENERATED_TEXT);
		if (generatedText != null && generatedText.length() != 0) {
			return PdpTool.determineDelimiterOfV2(generatedText);
		}
		// Sons are visited in order, and the first non-null result is returned without looking at
		// later siblings.
		for (Iterator<IGeneratedTag> sonsIter = tag.sons(); sonsIter.hasNext();) {
			IGeneratedTag son = sonsIter.next();
			String lineDelimiter = getLineDelimiterFromTag(son);
			if (lineDelimiter != null){
				return lineDelimiter;
			}
		}
		return null;
	}


	/**
	 * @param text
	 * @return
	 */
	private int findProcedureDivisionDeclarationIndex(String text) {
		// The search includes the leading space, so "PROCEDURE DIVISION" at the very start of the
		// text is not found. A single occurrence is accepted without checking whether it sits on a
		// comment line.
		int index = text.indexOf(" PROCEDURE DIVISION");
		if (index != -1) {
			int ind2 = text.indexOf(" PROCEDURE DIVISION", index + 1);
			// A second occurrence exists here, so the loop below checks each occurrence in turn,
			// starting again from the first one.
			if (ind2 == -1) { // the " PROCEDURE DIVISION" is unique, so there
								// is no need to check if the line contains a
								// dot, we return the index,
				return index;
			}
		} else {
			return index;
		}
		// watch out not to take " PROCEDURE DIVISION" from a comment line !
		while (index != -1) {
			// Each occurrence is judged by the whole physical line that contains it.
			String line = extractLineFromIndex(text, index);
			// Column 7 (index 6) is the indicator area, where '*' marks a comment line. Lines
			// starting with a quote are literal text, and lines of 6 characters or fewer are
			// skipped as well. If no occurrence passes, the loop ends with -1.
			if (line.length() > 6 && line.charAt(6) != '*' && !line.trim().startsWith("'") && !line.trim().startsWith("\"")) {
				return index;
			}
			index = text.indexOf(" PROCEDURE DIVISION", index + 1);
		}
		return index;
	}

	/**
	 * Returns the line containing index without its delimiters. The first line starts at 0, and
	 * the last line ends at the end of the text.
	 */
	private String extractLineFromIndex(String text, int index) {
		int startOfLine = text.lastIndexOf(NEW_LINE, index);
		if (startOfLine == -1){
			startOfLine = 0;
		} else {
			startOfLine += NEW_LINE.length(); // the substring will not take the NEW_LINE
		}
		// The search starts at index itself, so a delimiter located exactly at index ends the line
		// there.
		int nextNewline = text.indexOf(NEW_LINE, index);
		if (nextNewline == -1){
			nextNewline = text.length();
		}
		return text.substring(startOfLine, nextNewline);
	}
	
	/**
	 * Init the index of the '.' in the PROCEDURE DIVISION DECLARATION.
	 * So we can know if we are in the Procedure Division or not. We can consider that we are always in the procedure division if we don't
	 * find this ending '.' {@link #procedureDivisionDeclarationIndex}.
	 * 
	 * @param text
	 */
	private void initProcedureDivisionDeclarationEndIndex(String text) {
		// Reset to -1 first, so a declaration with no period leaves "no end found".
		procedureDivisionEndDeclarationIndex = -1;
		int startOfLineIndex = procedureDivisionDeclarationIndex;
		// Walks lines forward from the start of the declaration line until one holds a period or
		// the text ends.
		while(true) {
			int NLIndex = text.indexOf(NEW_LINE, startOfLineIndex);
			String line = NLIndex == -1 ? text.substring(startOfLineIndex) : text.substring(startOfLineIndex, NLIndex);
			// Columns after 72 hold right-margin marks, and a period there must not end the
			// declaration.
			if (line.length() > 72) {
				line = line.substring(0, 72);
			}
			int dotIndex = line.indexOf(".");
			if (dotIndex != -1) {
				// The stored value is the delimiter offset of the line that has the period.
				// Example: "       PROCEDURE DIVISION USING A" followed by "           B." stores
				// the delimiter after "B.". If that line is the last line, -1 is stored.
				procedureDivisionEndDeclarationIndex = NLIndex;
				return;
			}
			// if we reach the EOF, there was no Dot in the Procedure Division Declaration
			if (NLIndex == -1) {
				return;
			}
			startOfLineIndex = NLIndex + NEW_LINE.length();
		}
	}
	

	/**
	 * process a specific CS process
	 * @param genInfoBuilder
	 */
	private void processAttachFunctionInServer(IGenInfoBuilder genInfoBuilder) {
		
		// The insertion needs a generation where virtual macros were already applied, and an
		// MVPROGRESS property set to "true".
		if (!PacTool.isGenerationWithVirtualMacroAlreadyDone(genInfoBuilder.getGeneratedInfo()))
			return;
		
		boolean isMVinProgress = "true".equals(genInfoBuilder.getProperty("MVPROGRESS"));
		if (!isMVinProgress){
			return;
		}
		
		// Names of functions taken from ATTACH tags whose text contains "functionNotEmpty". A name
		// stays here until a label has been inserted for it.
		ArrayList<String> fcts = new ArrayList<String>();
		
		IBuilderTag tag = genInfoBuilder.tagFromName(PROCEDURE_TAG);
		IBuilderTag son = tag.firstSon();
		ArrayList<String> toRemove = new ArrayList<String>();
		// Becomes true at the first ATTACH son and stays true, so every later son is checked
		// against the pending names.
		boolean b = false;
		// Single forward walk over the PROCEDURE tag's sons. The ATTACH tags come first and
		// collect names, and the following sons are matched against them.
		while (son != null) {
			if (son.getName().startsWith("ATTACH")) {
				if (son.getText().toString().contains("functionNotEmpty")){
					fcts.add(son.getProperty("ATTACH_FUNCTION"));
				}
				b = true;
			} else {
				if (b) { // after the ATTACH tags

					// Once every collected name has been handled, the rest of the sons are not
					// visited.
					if (fcts.isEmpty()) { // no function left to process
						break;
					}
					
					for (String name : fcts) {
						// The tag named exactly after the function is left alone. Only its
						// sub-tags and foreign tags that hold its -FN label are edited.
						if (son.getName().equals(name)) {
							// do nothing
						} else if (son.getName().startsWith(name)) {
							// For a son whose name starts with the function name, the label
							// belongs at the top of the tag just before it. Example for F20: text
							// not starting with "       F20." gets the label line added by
							// prepareTextToInsert.
							IBuilderTag previousTag = son.previousTag();
							String text = previousTag.getText().toString();
							// Skipped when the previous tag already starts with the label, so
							// running the walk again does not duplicate it.
							if (!text.startsWith("       " + name + ".")) {
								String newText = prepareTextToInsert(name, text);
								MicroPatternEngine.ReplaceText(genInfoBuilder,previousTag,previousTag.getBeginIndex(),previousTag.getEndIndex(), newText, false);
								toRemove.add(name);
								// Stops checking further names for this son once one insertion was
								// made.
								break;
							}
						} else if (son.getProperty("sort") == null){
							// Only sons without a "sort" property are searched for the function's
							// "-FN." label line.
							if (son.getText().toString().contains("       " + name + "-FN.")) {
								
								String newText = prepareTextToInsert(name, son.getText().toString());
								MicroPatternEngine.ReplaceText(genInfoBuilder,son,son.getBeginIndex(),son.getEndIndex(), newText, false);
								toRemove.add(name);
							}
						}
					}
					
				} 
			}
			
			// Handled names are removed after the for-each loop, because removing them inside it
			// would break iteration over fcts.
			fcts.removeAll(toRemove);
			toRemove.clear();
			
			son = son.nextTag();
		}
		// Cleared so a later post-processing call does not repeat the insertion unless the
		// property is set again.
		genInfoBuilder.setProperty("MVPROGRESS", null);
	}

	/**
	 * prepare a line to insert 
	 * @param functionName
	 * @param text
	 * @return
	 */
	private String prepareTextToInsert(String functionName, String text) {
		// Returns text with a label line for functionName added. A single line simply gets the
		// label line before it.
		List<String> lines = PdpTool.splitsInLine(text);
		StringBuilder sb = new StringBuilder(); 
		boolean insert = false;
		// Lines are visited from last to first and each one is prepended to sb, which rebuilds the
		// text in its original order.
		if (lines.size() != 1) { // several lines
			String labelFn = "       " + functionName  + "-FN.";
			String labelLine = SERVER_LABEL.replace("Fnn", functionName) + NEW_LINE;
			// When the text already holds this function's -FN label, the search for a place is
			// deferred until that label line is passed going upward.
			boolean fnExist = text.indexOf(labelFn) > 0;
			// Example for F30 with lines "F20.", "F20-FN." and "F25." (each indented 7): going
			// upward, "F25." has no -FN; "F20-FN." matches, so the F30 label line lands right
			// after the F20-FN line and before F25.
			for (int i = lines.size() - 1 ; i >=0 ; i--) { // on recherche la dernière ligne de paragraphe
				String line = lines.get(i);
				// The label goes after the last -FN line of another function, meaning another
				// F-label ending in "-FN." that does not contain functionName. Only the first
				// match going upward is used.
				if (!fnExist) {
					if (!insert && line.startsWith("       F") && line.contains("-FN.")) { // on cherche la dernière ligne
																				// du paragraphe
																				// précédent
						if (line.indexOf(functionName) < 0) {
							sb.insert(0, labelLine);
							insert = true;
						}
					}
				} else if (line.startsWith(labelFn))
					fnExist = false;
				// Lines are joined exactly as splitsInLine returned them, while the inserted label
				// line carries its own NEW_LINE.
				sb.insert(0, line);
			}
			// With no -FN line from another function, the label is placed at the very start of the
			// text.
			if (!insert){
				sb.insert(0, labelLine);
			}
		} else {
			// A single line: the label line, then a delimiter, then the original text.
			sb.append(SERVER_LABEL.replace("Fnn", functionName));
			sb.append(NEW_LINE);
			sb.append(text);
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Clean Tags
	 * 
	 * @param genInfoBuilder
	 */
	private void cleanTags(IGenInfoBuilder genInfoBuilder) {
		
		// Only -FN tags below the F80 tag are removed. The F80 tag itself stays.
		IBuilderTag tagF80 = genInfoBuilder.tagFromName("F80");
		if (tagF80 != null)
			removeFnTag(genInfoBuilder, tagF80.firstSon());
	}

	/**
	 * Applies and then removes the virtual macro information stored in the builder properties
	 * @param genInfoBuilder
	 */
	private void cleanVirtualMacroInformations(IGenInfoBuilder genInfoBuilder){
		// Each of the three properties read here is a "/"-separated list. Each property is cleared
		// after use, so a later call does not apply it again.
		String prop = genInfoBuilder.getProperty("MSPVIRT_DASH_900_TO_DELETE");
		if (prop != null){
			// Each token is text to delete: its first occurrence inside a tag marked SpecificTag
			// "True" is removed up to the end of its line.
			StringTokenizer st = new StringTokenizer(prop, "/");
			while(st.hasMoreTokens()){
				String dash900 = st.nextToken();
				IBuilderTag currentTag = null;
				int begIndex = 0;
				// Keeps searching later occurrences until one inside a specific tag is handled or
				// none remain. The search starts at begIndex + 1, so an occurrence at offset 0 is
				// not found.
				while (currentTag == null && begIndex != -1){
					begIndex = genInfoBuilder.getText().toString().indexOf(dash900,begIndex + 1);
					if (begIndex != -1){
						// endIndex includes the line delimiter, so the whole line fragment and its
						// delimiter are removed.
						int endIndex = genInfoBuilder.getText().toString().indexOf(NEW_LINE, begIndex) + NEW_LINE.length();
						currentTag = genInfoBuilder.includingTag(begIndex, endIndex);
						if ("True".equals(currentTag.getProperty(SPECIFIG_TAG))){
							MicroPatternEngine.ReplaceText(genInfoBuilder,currentTag,begIndex,endIndex, "", false);
							// A specific tag left empty by the deletion is removed, and begIndex
							// -1 ends the search for this token.
							if (currentTag.getBeginIndex() == currentTag.getEndIndex()){
								genInfoBuilder.removeTag(currentTag);
								currentTag = null;
								begIndex = -1;
							}
						} else {
							currentTag = null;
						}
					}
				}
			}
			genInfoBuilder.setProperty("MSPVIRT_DASH_900_TO_DELETE", null);
		}
		
		// Each token is a line to insert before the -FN label line of the function named in front
		// of "-900". A token already present in the text is skipped, so repeated calls do not
		// insert it twice.
		prop = genInfoBuilder.getProperty("MSPVIRT_DASH_900_TO_INSERT");
		if (prop != null){
			StringTokenizer st = new StringTokenizer(prop, "/");
			while(st.hasMoreTokens()){
				String allText = genInfoBuilder.getText().toString();
				String dash900 = st.nextToken();
				if (allText.indexOf(dash900) != -1){
					continue;
				}
				// Example: a token "       F20-900." gives etiqu "F20". The text before "-900" is
				// trimmed to the label name.
				int index = dash900.indexOf("-900");
				String etiqu = dash900.substring(0, index).trim();
				// Matches a delimiter, any seven characters (columns 1-7), then the label, so only
				// an "F20-FN." that starts in column 8 is found.
				Pattern lastLinePattern = Pattern.compile(NEW_LINE + "......." + etiqu + "-FN.");
				Matcher lastLineMatcher = lastLinePattern.matcher(allText);
				if (lastLineMatcher.find()){ // should exists
					// The match starts at the delimiter, so its length is skipped to reach column
					// 1 of the -FN line.
					int begIndex = lastLineMatcher.start() + NEW_LINE.length();
					int endIndex = allText.indexOf(NEW_LINE, begIndex);
					IBuilderTag currentTag = genInfoBuilder.includingTag(begIndex, endIndex);
					// The token is placed directly in front of the existing line content, so the
					// -FN line itself is kept.
					String toInsert = dash900 + allText.substring(begIndex, endIndex);
					MicroPatternEngine.ReplaceText(genInfoBuilder,currentTag,begIndex,endIndex, toInsert, false);
				}
			}
			genInfoBuilder.setProperty("MSPVIRT_DASH_900_TO_INSERT", null);
		}
		
		// For each listed tag, every property with the "NTI_" prefix is renamed without the prefix
		// (NTI_msp becomes msp), and the prefixed one is set to null.
		prop = genInfoBuilder.getProperty("MSPVIRT_TAGS_WITH_NTI_PROP");
		if (prop != null){
			StringTokenizer st = new StringTokenizer(prop, "/");
			while(st.hasMoreTokens()){
				String tagName = st.nextToken();
				IBuilderTag currentTag = genInfoBuilder.tagFromName(tagName);
				if (currentTag != null){
					for (@SuppressWarnings("unchecked")
					Iterator<String> it = currentTag.propertyNames() ; it.hasNext() ; ) {
						String propTag = it.next();
						if (propTag.startsWith("NTI_")){
							String newProp = propTag.substring(4);
							currentTag.setProperty(newProp, currentTag.getProperty(propTag));
							currentTag.setProperty(propTag, null);
						}
					}
				}
			}
			genInfoBuilder.setProperty("MSPVIRT_TAGS_WITH_NTI_PROP", null);
		}
		
	}	

	/**
	 * Remove spurious Date Working tags if existing
	 * @param genInfoBuilder
	 */
	public static boolean CleanDateWorkingTags(IGenInfoBuilder genInfoBuilder){
		// Returns true when at least one tag was removed.
		boolean result = false;
		IBuilderTag tag = genInfoBuilder.tagFromName("WSS-CONTINUATION");
		if ( tag != null)
			tag = tag.firstSon();
		while (tag != null){
			String name = tag.getName();
			// The next sibling is read before removal, so the walk continues past a removed tag.
			tag = tag.nextTag();
			if (name.startsWith("DATE_WORKING_")){
				genInfoBuilder.removeTag(name);
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Remove DATE_PROCEDURE if existing
	 * @param genInfoBuilder
	 */
	public static boolean CleanDateProcedureTags(IGenInfoBuilder genInfoBuilder){
		// Returns true when either date tag existed and was removed.
		boolean result = false;
		IBuilderTag tag = genInfoBuilder.tagFromName("FUNCTION_DATE_CONVERT");
		if ( tag != null){
			genInfoBuilder.removeTag("FUNCTION_DATE_CONVERT");
			result = true;
		}
		tag = genInfoBuilder.tagFromName("FUNCTION_DATE_ER");
		if (tag != null) {
			genInfoBuilder.removeTag("FUNCTION_DATE_ER");
			result = true;
		}
		return result;
	}
	
	/**
	 * Remove SQL tags if existing
	 * @param genInfoBuilder
	 */
	public static void CleanSQLTags(IGenInfoBuilder genInfoBuilder){
		// Inside FSQL, children named "...-SQLDCMP" are removed only below sons that carry an
		// SQLDCMP property.
		IBuilderTag tagSQL = genInfoBuilder.tagFromName("FSQL");
		if (tagSQL != null){
			for (IBuilderTag tag = tagSQL.firstSon(); tag != null; tag = tag.nextTag()){
				if (tag.getProperty("SQLDCMP") != null){
					for (IBuilderTag tagChild = tag.firstSon(); tagChild != null; tagChild = tagChild.nextTag()){
						if (tagChild.getName().endsWith("-SQLDCMP")){
							genInfoBuilder.removeTag(tagChild);
						}
					}
				}
			}	
		}
	}
	
	
	/**
	 * remove tag named ?-FN
	 * @param genInfoBuilder
	 * @param currentTag
	 */
	private void removeFnTag (IGenInfoBuilder genInfoBuilder, IBuilderTag currentTag) {
		// Recursive over all siblings and their descendants. Removal is by name, so every -FN tag
		// carrying an "mp" property goes.
		while (currentTag != null) {
			if (currentTag.getName().endsWith("-FN") && currentTag.getProperty("mp") != null)
				genInfoBuilder.removeTag(currentTag.getName());
			// Recursive part
			removeFnTag (genInfoBuilder, currentTag.firstSon());
			// Siblings are walked iteratively, while descendants are handled by the recursive call
			// above.
			currentTag = currentTag.nextTag();
		}
	}

	private void processDotsAddition(
			IGenInfoBuilder genInfoBuilder, ArrayList<GeneratedTagPart> macroStructureIndexes, ArrayList<CandidateAddition> validatedCandidates, ArrayList<CandidateAddition> currentCandidates, int i, String previousSortproperty, String currentSortProperty, int procedureDivisionIndex) {
		// Only the part's begin offset counts. Example: with the procedure start at 5000, a part
		// beginning at 4800 is handled with manageWorking true, and one at 5000 with false.
		int macroStructureIndex = macroStructureIndexes.get(i).getBeginIndex();
		// When the procedure start is unknown (-1), every part is treated as non-procedural.
		boolean isProceduralCode = procedureDivisionIndex != -1 && macroStructureIndex >= procedureDivisionIndex;
		if (!isProceduralCode) {
			processDotsAddition(genInfoBuilder, macroStructureIndexes, validatedCandidates, currentCandidates, i,true);
		} else {
			processDotsAddition(genInfoBuilder, macroStructureIndexes, validatedCandidates, currentCandidates, i,false);
		}
	}
	
	/**
	 * @param genInfoBuilder
	 * @param macroStructureIndexes
	 * @param validatedCandidates
	 * @param currentCandidates
	 * @param i
	 * @param manageWorking
	 */
	private void processDotsAddition(IGenInfoBuilder genInfoBuilder, ArrayList<GeneratedTagPart> macroStructureIndexes, ArrayList<CandidateAddition> validatedCandidates, ArrayList<CandidateAddition> currentCandidates, int i, boolean manageWorking) {
		// A tag with a non-empty GeneratedText is scanned twice: first the builder text of the
		// part, then the property text from offset 0. currentCandidates is shared by both scans
		// and across parts.
		GeneratedTagPart macroStructureTagPart = macroStructureIndexes.get(i);
		IBuilderTag tag = macroStructureTagPart.getTag();
		String generatedText = tag.getProperty(GENERATED_TEXT); 
		String mspPartText = null;
		// An empty or missing GeneratedText means one scan of the builder text only.
		boolean redefinedOrDeletedPart = generatedText != null && generatedText.length() != 0;
		if (redefinedOrDeletedPart) {
			int beginIdx = macroStructureTagPart.getBeginIndex();
			int endIdx = macroStructureTagPart.getEndIndex();
			mspPartText = genInfoBuilder.getText().subSequence(beginIdx, endIdx).toString();
			
			// First scan (isOverridedText false): candidates come only from lines whose right
			// margin names a called macro.
			processDotsAdditions_(genInfoBuilder, macroStructureIndexes,validatedCandidates, currentCandidates, i, manageWorking, macroStructureTagPart, tag, mspPartText, beginIdx, endIdx,true,false);
			
			// Second scan: offsets now index the property text, so beginIdx is 0 and endIdx is the
			// property length.
			mspPartText = generatedText;
			beginIdx = 0;
			endIdx = generatedText.length();
			
			processDotsAdditions_(genInfoBuilder, macroStructureIndexes,validatedCandidates, currentCandidates, i, manageWorking, macroStructureTagPart, tag, mspPartText, beginIdx, endIdx,true,true);
			
		} else {
			int beginIdx = macroStructureTagPart.getBeginIndex();
			int endIdx = macroStructureTagPart.getEndIndex();
			mspPartText = genInfoBuilder.getText().subSequence(beginIdx, endIdx).toString();
			processDotsAdditions_(genInfoBuilder, macroStructureIndexes,validatedCandidates, currentCandidates, i, manageWorking, macroStructureTagPart, tag, mspPartText, beginIdx, endIdx,false,false);
		}
	}


	/**
	 * @param genInfoBuilder
	 * @param macroStructureIndexes
	 * @param validatedCandidates
	 * @param currentCandidates
	 * @param i
	 * @param manageWorking
	 * @param macroStructureTagPart
	 * @param tag
	 * @param mspPartText
	 * @param beginIdx
	 * @param endIdx
	 * @param isRedefinedOrDeletedPart
	 * @param isOverridedText
	 */
	protected void processDotsAdditions_(IGenInfoBuilder genInfoBuilder, ArrayList<GeneratedTagPart> macroStructureIndexes, ArrayList<CandidateAddition> validatedCandidates,
			ArrayList<CandidateAddition> currentCandidates, int i, boolean manageWorking, GeneratedTagPart macroStructureTagPart, IBuilderTag tag, String mspPartText, int beginIdx,
			int endIdx, boolean isRedefinedOrDeletedPart, boolean isOverridedText) {
		// Scans one part line by line and manages pending dot candidates. A significant line with
		// a dot position becomes the pending candidate, a significant line without one cancels
		// pending candidates, and a line for which isDotGeneratorLine returns 0 or more validates
		// them. After the part, the text up to the next part is checked the same way. Candidates
		// still pending stay in currentCandidates for the next part.
		boolean onlyGenerateOnFirstLine = false;
		int macroStructureIndex = macroStructureIndexes.get(i).getBeginIndex();
		// Procedural parts that begin at or before the end of the PROCEDURE DIVISION declaration
		// create no new candidates. A pending candidate can still be validated by their lines.
		if (!manageWorking 
				&& procedureDivisionEndDeclarationIndex != -1 
				&& macroStructureIndex <= procedureDivisionEndDeclarationIndex){
			onlyGenerateOnFirstLine = true;
		}

		int startOfLineIndex = 0;
		// Only lines ending with a delimiter are scanned. Text after the last delimiter is checked
		// by the consistency test below.
		int NLIndex = mspPartText.indexOf(NEW_LINE);
		CandidateAddition currentCandidateForGeneratedTagPart = null;
		while (NLIndex != -1) {
			String line =mspPartText.substring(startOfLineIndex, NLIndex);
			// Pending candidates are resolved before the current line is considered as a new
			// candidate.
			if (currentCandidates != null && currentCandidates.size() != 0) {
				if (isRedefinedOrDeletedPart) {
					// In the property-text scan, only the candidate created in this same scan is
					// resolved. Candidates from the builder-text scan stay pending.
					if (isOverridedText) {
						if (currentCandidateForGeneratedTagPart != null) {
							int dotOrigin = isDotGeneratorLine(mspPartText, startOfLineIndex, NLIndex, manageWorking, macroStructureTagPart.getTag(), genInfoBuilder, beginIdx, true);
							if (dotOrigin >= 0) {
								boolean isDotCandidateValid = isDotCandidateValid(currentCandidateForGeneratedTagPart, dotOrigin);
								if (isDotCandidateValid) {
									validatedCandidates.add(currentCandidateForGeneratedTagPart);
								}
								// The resolved candidate leaves the pending list whether or not it
								// was valid.
								currentCandidates.remove(currentCandidateForGeneratedTagPart);
								currentCandidateForGeneratedTagPart = null;
								// The line is not advanced. With the candidate reference now null,
								// the same line is examined again as a possible new candidate.
								continue;
							}
						}
					} else {
						// The builder-text scan of a redefined part resolves every pending
						// candidate with the same line.
						int dotOrigin = isDotGeneratorLine(mspPartText, startOfLineIndex, NLIndex, manageWorking, macroStructureTagPart.getTag(), genInfoBuilder, beginIdx, true);
						if (dotOrigin >= 0){
							// Only candidates that pass isDotCandidateValid for this dot origin
							// are kept and validated.
							deleteUnvalidDotCandidates(currentCandidates, dotOrigin);
							validatedCandidates.addAll(currentCandidates);
							currentCandidates.clear();
							// The pending list is now empty, so the repeated pass over this line
							// skips the check and only tests it as a new candidate.
							continue;
						}
					}
				} else {
					int dotOrigin = isDotGeneratorLine(mspPartText, startOfLineIndex, NLIndex, manageWorking, macroStructureTagPart.getTag(), genInfoBuilder, beginIdx, true);
					if (dotOrigin >= 0){
						deleteUnvalidDotCandidates(currentCandidates, dotOrigin);
						validatedCandidates.addAll(currentCandidates);
						currentCandidates.clear();
						continue;
					} 
				}
			}
			
			// Comment lines count here only under the rules of isSignificantLineForDotAddition.
			// Lines that do not count are skipped without affecting pending candidates.
			boolean isSignificantLine = !onlyGenerateOnFirstLine && isSignificantLineForDotAddition(mspPartText, startOfLineIndex, NLIndex, manageWorking, macroStructureTagPart.getTag());

			if (!isSignificantLine){
				startOfLineIndex = NLIndex + NEW_LINE.length();
				NLIndex = mspPartText.indexOf(NEW_LINE, NLIndex + 1);
				continue;
			}
			// position where the DOT should be added, -1 if none
			int dotToAddPosition = getDotToAddPosition(mspPartText, startOfLineIndex, NLIndex, beginIdx, manageWorking);
			
			// A significant line with no dot position ends the chance for earlier lines. Pending
			// candidates are dropped: all of them, or only this scan's own candidate when scanning
			// property text.
			if (dotToAddPosition == -1) {
				if (isRedefinedOrDeletedPart && isOverridedText) {
					if (currentCandidateForGeneratedTagPart != null) {
						currentCandidates.remove(currentCandidateForGeneratedTagPart);
					}
				} else {
					currentCandidates.clear();
				}
				currentCandidateForGeneratedTagPart = null;
				startOfLineIndex = NLIndex + NEW_LINE.length();
				NLIndex = mspPartText.indexOf(NEW_LINE, NLIndex + 1);
				continue;
			}
			
			// A new candidate replaces the earlier pending ones in the same way, so at most the
			// latest line before a dot generator is kept. The property-text scan is the exception
			// and drops only its own previous candidate.
			if (isRedefinedOrDeletedPart && isOverridedText) {
				if (currentCandidateForGeneratedTagPart != null && currentCandidates.contains(currentCandidateForGeneratedTagPart)) {
					currentCandidates.remove(currentCandidateForGeneratedTagPart);
				}
			} else {
				currentCandidates.clear();
			}
			// A candidate is created for plain parts and for the property-text scan. In the
			// builder-text scan of a redefined part, only lines tagged in the right margin with a
			// called macro qualify.
			if (!isRedefinedOrDeletedPart || (isRedefinedOrDeletedPart && isOverridedText) || (isRedefinedOrDeletedPart && !isOverridedText && isLineWithMacroCodeAtRightMargin(line))) {

				IBuilderTag tag1 = macroStructureTagPart.getTag();
				// For redefined parts the offset is the tag's begin, otherwise the line start
				// shifted by the tag's begin.
				int tagBeginOffset = isRedefinedOrDeletedPart ? tag.getBeginIndex() : startOfLineIndex + tag.getBeginIndex();
				// Marks candidates from the builder-text scan of a redefined part.
				// writeDotForValidateCandidates replaces one character at their position directly.
				boolean isSpecificModification = isRedefinedOrDeletedPart && !isOverridedText;
				CandidateAddition candidate = new CandidateAddition(tag1, startOfLineIndex + beginIdx, NLIndex + beginIdx,
						dotToAddPosition, tagBeginOffset, isRedefinedOrDeletedPart, line, isSpecificModification);
				currentCandidates.add(candidate);
				if (isRedefinedOrDeletedPart && isOverridedText) {
					currentCandidateForGeneratedTagPart = candidate;
				}
			}
			
			startOfLineIndex = NLIndex + NEW_LINE.length();
			NLIndex = mspPartText.indexOf(NEW_LINE, NLIndex + 1);
		}

		// The scan must have reached the part's end exactly, meaning the part ends with a
		// delimiter. The only exception is a part that ends where the root tag ends. Otherwise
		// generation produced a malformed part and processing stops.
		if (genInfoBuilder.getRootTag().getEndIndex() != endIdx && (startOfLineIndex + beginIdx) != endIdx) {
			String message = "The end of the generated tag is not correct. \n" + macroStructureTagPart.getTag() + "\nLine part : "
					+ mspPartText.substring(startOfLineIndex);
			throw new RuntimeException(message);
		}
		// Nothing pending means there is nothing to decide in the text between parts.
		if (currentCandidates == null || currentCandidates.size() == 0) {
			return;
		}
		
		String betweenMSPPartText;
		// For the last part, pending candidates are validated with dot origin 1, which accepts
		// every candidate. That happens only when the trailing text is blank, the part is
		// non-procedural and no procedure start exists. Otherwise they stay pending.
		if ((i+1) == macroStructureIndexes.size()) {
			betweenMSPPartText = genInfoBuilder.getText().subSequence(macroStructureTagPart.getEndIndex(),
					genInfoBuilder.getText().length()).toString();
			if (betweenMSPPartText.trim().length() == 0 && manageWorking) {
				if (procedureDivisionDeclarationIndex == -1){
					deleteUnvalidDotCandidates(currentCandidates, 1);
					validatedCandidates.addAll(currentCandidates);
					currentCandidates.clear();
				}
			}
		} else {
			if ((i+1) >= macroStructureIndexes.size()) {
				return;
			}
			GeneratedTagPart nextMacroStructureTagPart = macroStructureIndexes.get(i+1);
			// Adjacent parts: there is no text between them, so the pending candidates are decided
			// while scanning the next part.
			if (nextMacroStructureTagPart.getBeginIndex() == macroStructureTagPart.getEndIndex()){
				return;
			}			
			betweenMSPPartText = genInfoBuilder.getText().subSequence(macroStructureTagPart.getEndIndex(),
					nextMacroStructureTagPart.getBeginIndex()).toString();
		}
		
		// Scans the non-generated text between this part and the next one.
		startOfLineIndex = 0;
		NLIndex = betweenMSPPartText.indexOf(NEW_LINE);
		boolean isSignificantLine = false;
		// The first line that isDotGeneratorLine reports validates the pending candidates. The
		// first significant line instead discards them. If neither occurs, they stay pending for
		// the next part.
		while (NLIndex != -1) {
			if (currentCandidates == null || currentCandidates.size() == 0) {
				return;
			} else {
				// No tag is passed here. Offsets are relative to the end of the current part.
				int dotOrigin = isDotGeneratorLine(betweenMSPPartText, startOfLineIndex, NLIndex, manageWorking, null, genInfoBuilder, macroStructureTagPart.getEndIndex(), true);
				if (dotOrigin >= 0){
					deleteUnvalidDotCandidates(currentCandidates, dotOrigin);
					validatedCandidates.addAll(currentCandidates);
					currentCandidates.clear();
					return;
				} else {
					// The same first-line restriction applies to the text between parts.
					isSignificantLine = !onlyGenerateOnFirstLine && isSignificantLineForDotAddition(betweenMSPPartText, startOfLineIndex, NLIndex, manageWorking, null);
					if (isSignificantLine){
						currentCandidates.clear();
						return;
					}
				}
				
				startOfLineIndex = NLIndex + NEW_LINE.length();
				NLIndex = betweenMSPPartText.indexOf(NEW_LINE, NLIndex + 1);
			}
		}
	}
	

	/**
	 * Remove the candidates that are not valid for the given dot origin
	 * @param currentCandidates
	 * @param dotOrigin
	 */
	private void deleteUnvalidDotCandidates(ArrayList<CandidateAddition> currentCandidates, int dotOrigin) {
		// Null or empty input is a no-op.
		if (currentCandidates == null || currentCandidates.size() == 0) {
			return;
		}
		// Walks from the end so that removing by index does not shift entries still to be visited.
		for (int i = currentCandidates.size() - 1; i >= 0; i--) {
			CandidateAddition candidate = currentCandidates.get(i);
			if (!isDotCandidateValid(candidate, dotOrigin)) {
				currentCandidates.remove(i);
			} 
		}
	}
	
	/**
	 * check if the dot should be added in the current candidate.
	 * @param candidate
	 * @param dotOrigin 1 when any candidate is valid
	 * @return
	 */
	private boolean isDotCandidateValid(CandidateAddition candidate, int dotOrigin) {
		// Dot origin 1 accepts any candidate, and so does a candidate with no line.
		if (dotOrigin == 1)
			return true;
		// Candidates created for END-EXEC carry an empty line, not null. Only a null line is
		// accepted here without checks.
		if (candidate.getLine() == null) {
			return true;
		}
		String line = candidate.getLine();
		// Only columns 12 to 72 are examined. Example: "           IF A = B" gives "IF A = B",
		// which is rejected. A line shorter than 12 characters is accepted.
		if (line.length() > 72){
			line = line.substring(11,72).trim();
		} else if (line.length() < 12){
			return true;
		} else {
			line = line.substring(11).trim();
		}
		// A line that opens an IF without closing it with END-IF on the same line must not receive
		// the period.
		if (line.equals("IF")){
			return false;
		}
		if (line.startsWith("IF ") && !line.endsWith("END-IF")) {
			return false;
		}
		// An OR or AND continuation line is rejected only if it belongs to an IF found by looking
		// back through the text.
		if ((line.startsWith("OR ") && !line.endsWith("END-IF"))
				|| (line.startsWith("AND ") && !line.endsWith("END-IF"))) {
			
			// Looks back about 20 lines of at least 80 characters each. Example: a continuation
			// "OR C = D" gives 80 * 20 = 1600 characters before the line start, cut at offset 0.
			int maxLine = Math.max(line.length(), 80);
			int startFrom = candidate.getLineBegining() - maxLine * 20;
			if (startFrom < 0){
				startFrom = 0;
			}
			// Offsets here index the builder text of the candidate's tag.
			String textBefore = candidate.getTag().getGenInfoBuilder().getText().subSequence(startFrom, candidate.getLineBegining()).toString() ;
			return !isFromIfStatement(textBefore);
		}
		return true;
	}
	
	private boolean isFromIfStatement(String textBefore) {
		// Scans upward, one line at a time, using "\n" as the separator. The first line found that
		// holds " IF ", " UNTIL " or " UNSTRING " decides the result.
		int currentEndOfLine = textBefore.length() - 1;
		// The first line examined ends just before the last character of textBefore, which is
		// normally the newline that ends the line before the candidate.
		int previousEndOfLine = textBefore.lastIndexOf("\n", currentEndOfLine - 1);
		while (previousEndOfLine != -1) {
			String previousLine = textBefore.substring(previousEndOfLine + 1 , currentEndOfLine);
			// An IF found first means the continuation belongs to it, so the candidate is invalid.
			if (previousLine.contains(" IF ")) {
				return true;
			}
			// UNTIL and UNSTRING can also be followed by OR/AND continuations, so finding one
			// first means the line is not part of an IF.
			if (previousLine.contains(" UNTIL ")) {
				return false;
			}
			if (previousLine.contains(" UNSTRING ")) {
				return false;
			}
			currentEndOfLine = previousEndOfLine;
			previousEndOfLine = textBefore.lastIndexOf("\n", currentEndOfLine - 1);
		}
		// With no deciding line found, the continuation is treated as part of an IF and the
		// candidate is rejected.
		return true;
	}


	/**
	 * add DOT if needed
	 * @param context
	 * @param genInfoBuilder
	 */
	private void dealWithDOT(IMicroPatternProcessingContext context, IGenInfoBuilder genInfoBuilder) {
		
		// The option and the macro list are stored in fields because the significance and
		// right-margin checks read them deep inside the scan.
		pciov = getCommentInsertionOption(context);
		macrosCalled = getMacrosCalled(context);
		
		// Inherited field. Tags named in this set make comment lines significant in
		// isSignificantLineForDotAddition.
		tagsFor_POS_VPSI_postProcessor = getTagsFor_POS_VPSI_postProcessor(context);
		
		// Parts of generated tags in text order. For a specific tag with GeneratedText, only its
		// first part is included.
		ArrayList<GeneratedTagPart> macroStructureIndexes = getComputedAllGeneratedIndexes(genInfoBuilder, false);
		if (macroStructureIndexes.size() == 0){
			return;
		}
		ArrayList<CandidateAddition> validatedCandidates = new ArrayList<CandidateAddition>();
		ArrayList<CandidateAddition> currentCandidates = new ArrayList<CandidateAddition>();
		
		String previousSortProperty = null;
		String currentSortProperty = null;
		
		// Candidates still pending carry over from one part to the next, so a period in a later
		// part or in the text between parts can validate a line from an earlier part.
		for (int i = 0 ; i < macroStructureIndexes.size() ; i++) {
			GeneratedTagPart macroStructureTagPart = macroStructureIndexes.get(i); 
			currentSortProperty = macroStructureTagPart.getTag().getProperty("sort");
			// previousSortProperty holds the last non-null "sort" property seen in earlier parts.
			processDotsAddition(genInfoBuilder, macroStructureIndexes, validatedCandidates, currentCandidates, i, previousSortProperty, currentSortProperty, procedureDivisionDeclarationIndex);
			if (currentSortProperty != null){
				previousSortProperty = currentSortProperty;
			}
			
		}
		
		// Dots are written only after every part was scanned, and in reverse order, so offsets
		// recorded during the scan still point at the right characters.
		writeDotForValidateCandidates(validatedCandidates, genInfoBuilder);
	}

	@SuppressWarnings("unchecked")
	private Set<String> getTagsFor_POS_VPSI_postProcessor(IMicroPatternProcessingContext context) {
		// Falls back to an empty set, so later contains calls never see null. The instanceof test
		// already rejects null.
		Object result = context.getData("TAG_LIST_VPSI_DISPLAY");
		if (result != null && result instanceof Set)
			return (Set<String>)result;
		return Collections.emptySet();
	}

	/**
	 * Only programs, dialogs and dialog servers carry CP lines. Any other design object gives an
	 * empty list.
	 */
	private ArrayList<String> getMacrosCalled(IMicroPatternProcessingContext context) {
		ArrayList<String> result = new ArrayList<String>();
		Object obj = context.getData("DESIGN_FILE_IN_CONTEXT");
		EList<?> cpLines = null;
		if (obj instanceof PacProgram) {
			cpLines = ((PacProgram) obj).getCPLines();
		} else if (obj instanceof PacAbstractDialog) {
			cpLines = ((PacAbstractDialog) obj).getCPLines();
		} else if (obj instanceof PacAbstractDialogServer){
			cpLines = ((PacAbstractDialogServer)obj).getCPLines();
		}

		if (cpLines == null){
			return result;
		}
		// Only PacCPLine entries are read. A macro name that appears several times is kept once.
		for (Object cpline : cpLines) {
			if (cpline instanceof PacCPLine) {
				PacCPLine pacCPLine = (PacCPLine) cpline;
				String macro = pacCPLine.getMacro().getName();
				if (!result.contains(macro)) {
					result.add(macro);
				}
			}
		}
		return result;
	}

	// return the tag that follows the tag named tagName
	private IBuilderTag getTagAfterTheEndTag(String tagName, IGenInfoBuilder genInfoBuilder) {
		// Walks the tree in document order and returns the tag that follows the named tag's whole
		// subtree. Example: for ROOT{ID, DATA{W1, W2}, PROC}, asking for DATA returns PROC. The
		// result is null when the name is absent or its subtree ends the document.
		IBuilderTag tag = genInfoBuilder.getRootTag();
		if (tagName.equals(tag.getName())){
			return nextTagInHiearchy(tag, true);
		}
		// Stops at the first tag with the name. The test after the loop separates a match from
		// reaching the end.
		for(tag = nextTagInHiearchy(tag,false) ; tag != null ; tag = nextTagInHiearchy(tag, false)){
			if (tagName.equals(tag.getName())){
				break;
			}
		}
		if (tag != null && tagName.equals(tag.getName())){
			return nextTagInHiearchy(tag, true);
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns the next tag in document order: the first son, unless children are skipped; else the
	 * next sibling; else the next sibling of the nearest ancestor that has one. At the end of the
	 * tree the result is null.
	 */
	private IBuilderTag nextTagInHiearchy(IBuilderTag tag, boolean jumpChildren){
		// A leaf has no son to enter, so it takes the sibling or ancestor path even when
		// jumpChildren is false.
		if (jumpChildren || !tag.hasSon()){
			IBuilderTag next = tag.nextTag();
			if (next != null){
				return next;
			}
			// Climbs parent by parent until one has a following sibling. Reaching the root's
			// parent means the end of the tree.
			IBuilderTag parent = tag;
			while(parent != null){
				parent = parent.getParent();
				if (parent == null){
					return null;
				} else {
					next = parent.nextTag();
					if (next != null){
						return next;
					} else {
						continue;
					}
				}
			}
			return null;
		} else {
			return tag.firstSon();
		}
	}
	


	/**
	 * get the PACBASE comment insertion option value
	 * 
	 * @param context
	 * @return pciov
	 */
	protected PacCommentsInsertionOptionValues getCommentInsertionOption(IMicroPatternProcessingContext context) {
		// Only a PacProgram yields an option, through its generation parameter library. Dialogs
		// and other objects give null, so comment lines are then never significant by option.
		Object obj = context.getData("DESIGN_FILE_IN_CONTEXT");
		PacProgramWrapper wrapper = null;
		if (obj instanceof PacProgram) {
			wrapper = new PacProgramWrapper((PacProgram) obj);
		}
		if (wrapper != null) {
			PacLibrary lib = ((RadicalEntityWrapper) wrapper).getGenerationParameter();
			if (lib != null) {
				return lib.getCommentsInsertionOption();
			}
		}
		return null;
	}
	
	/**
	 * Compares the stored ChangeNature value "Reformated", spelled as it is stored, ignoring case.
	 */
	private boolean isReformatted(IBuilderTag builderTag){
		String reformattedTag = builderTag.getProperty("ChangeNature");
		return "Reformated".equalsIgnoreCase(reformattedTag);
	}

	/**
	 * Half-open test j <= i < k. Example: j 3 and k 5 accept i 3 and 4 but not 5. With both bounds
	 * at -1, no i is inside.
	 */
	private boolean index_insideInterval(int i, int j, int k){
		if (i >= j){
			if (i < k){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Add an EXIT statement after a section label that is directly followed by another label.
	 * @param genInfoBuilder
	 */
	private void dealWithEXIT_v2(IGenInfoBuilder genInfoBuilder){
		// Finds label lines with nothing after the label period up to column 72. When the next
		// significant line is another label, " EXIT." is queued right after the first label's
		// period. previousLabel carries over from one part to the next, so the second label can
		// sit in a later part or in the text between parts.
		ArrayList<GeneratedTagPart> macroStructureIndexes = getComputedAllGeneratedIndexes(genInfoBuilder, false);
		// Without a procedure start there is no paragraph code to check.
		if (macroStructureIndexes.size() == 0 || procedureDivisionDeclarationIndex == -1){
			return;
		}
		// Collected during the scan and written by writeExitFor after it, in reverse order.
		ArrayList<ExitAddition> exitAdditions = new ArrayList<ExitAddition>();
		// Label whose paragraph may still turn out empty. A significant non-label line resets it
		// to null.
		CobolLabel previousLabel = null;
		int previousLabelLineOffset = -1; // offset of the beginning of the line that contains the previous label
		GeneratedTagPart previousTagPart = null;
		// Part-index range already scanned for a "Replaced" specific tag, so that scan is not
		// repeated when the loop returns to those parts.
		int startIndexAlreadyTreatedForSpecific = -1;
		int endIndexAlreadyTreatedForSpecific = -1;
		
		for (int i = 0 ; i < macroStructureIndexes.size() ; i++) {
			GeneratedTagPart macroStructureTagPart = macroStructureIndexes.get(i);
			// Parts ending at or before the start of the declaration line are data or
			// identification code and are skipped.
			if (macroStructureTagPart.getEndIndex() <= procedureDivisionDeclarationIndex){// no need to modify code in PROCEDURE DIVISION DECLARATION
				continue;
			}
			int beginIdx = macroStructureTagPart.getBeginIndex();
			int endIdx = macroStructureTagPart.getEndIndex();
			String mspPartText = genInfoBuilder.getText().subSequence(beginIdx, endIdx).toString();
			
			// deal with generated text specific on the tag part
			String generatedTextOfSpecificTag = macroStructureTagPart.getTag().getProperty(GENERATED_TEXT);
			// The ChangeNature and reformat flags decide whether the GeneratedText property is
			// scanned in place of the builder text.
			String changeNature = macroStructureTagPart.getTag().getProperty("ChangeNature");
			boolean isReformattedTag = isReformatted(macroStructureTagPart.getTag());
			if (generatedTextOfSpecificTag != null) {
				
				// A reformatted tag, or no pending label, means the property text is scanned
				// directly. Offsets then index the property string.
				if (isReformattedTag || previousLabel == null){
					beginIdx = 0;
					endIdx = generatedTextOfSpecificTag.length();
					mspPartText = generatedTextOfSpecificTag;
				} else if (changeNature.equalsIgnoreCase("Replaced")
						&& !index_insideInterval(i, startIndexAlreadyTreatedForSpecific, endIndexAlreadyTreatedForSpecific)) { // we need to loop on the standard code until first significant label
					// For "Replaced" specific code with a label pending, the builder text from
					// this part onward is scanned first until the pending label is decided. The
					// property text of the first part is scanned afterwards.
					startIndexAlreadyTreatedForSpecific = i;
					boolean encore = true;
					
					// i moves forward here, and the loop stops once the pending label is decided.
					for (; i < macroStructureIndexes.size() && encore; i++){
						macroStructureTagPart = macroStructureIndexes.get(i);
						beginIdx = macroStructureTagPart.getBeginIndex();
						endIdx = macroStructureTagPart.getEndIndex();
						mspPartText = genInfoBuilder.getText().subSequence(beginIdx, endIdx).toString();
						
						int startLineIndex = 0;
						int nlIndex = mspPartText.indexOf(NEW_LINE);
						while(nlIndex != -1){
							String line2 = mspPartText.substring(startLineIndex,nlIndex);
							boolean isSignificantLine = isSignificantLine(mspPartText, startLineIndex, nlIndex);
							if (isSignificantLine){
								// The first significant line decides: another label queues the
								// EXIT, and any other line cancels it.
								CobolLabel l = BasicPacLabelRecognizer.findLabelInLine(line2);
								if (l != null){
									if (previousLabel != null && !previousLabel.isSpecialKeyword()) {
										// Offset just after the label's period, assuming the label
										// starts in column 8. Example: a line at offset 2000
										// holding "       F20." gives 2000 + 7 + 3 + 1 = 2011.
										int x = previousLabelLineOffset + 7 + previousLabel.getPacLabel().length() + 1;
										ExitAddition cea = new ExitAddition(previousTagPart.getTag(), x);
										exitAdditions.add(cea);
										
										previousLabel = null;
										encore = false;
										break;
									}
								} else {
									previousLabel = null;
									encore = false;
									break;
								}
							}
							startLineIndex = nlIndex + NEW_LINE.length();
							nlIndex = mspPartText.indexOf(NEW_LINE, nlIndex + 1);
						}
					}
					// Switches to the property text of the specific tag for the normal scan below.
					beginIdx = 0;
					endIdx = generatedTextOfSpecificTag.length();
					mspPartText = generatedTextOfSpecificTag;
					// Parts below this index were handled by the scan above, which stops it from
					// restarting when the outer loop reaches them again.
					endIndexAlreadyTreatedForSpecific = i;
					// Returns to the first part of the specific tag so its property text is
					// scanned as part of that part.
					i = startIndexAlreadyTreatedForSpecific;
					macroStructureTagPart = macroStructureIndexes.get(i);	
				}
				
			}
	
			// Normal scan: non-significant lines are skipped, label lines may queue an EXIT and
			// become pending, and any other significant line clears the pending label.
			int startOfLineIndex = 0;
			int NLIndex = mspPartText.indexOf(NEW_LINE);
			while (NLIndex != -1) {
				String line = mspPartText.substring(startOfLineIndex, NLIndex);
				boolean isSignificantLine = isSignificantLine(mspPartText, startOfLineIndex, NLIndex);
				if (!isSignificantLine){
					startOfLineIndex = NLIndex + NEW_LINE.length();
					NLIndex = mspPartText.indexOf(NEW_LINE, NLIndex + 1);
					continue;
				}
				
				// A label right after a pending label means the pending paragraph has no
				// statement, so it gets one.
				CobolLabel l = BasicPacLabelRecognizer.findLabelInLine(line);
				if (l != null) {
					if (previousLabel != null && !previousLabel.isSpecialKeyword()) {
						int x = previousLabelLineOffset + 7 + previousLabel.getPacLabel().length() + 1; // after the DOT
						ExitAddition cea = new ExitAddition(previousTagPart.getTag(), x);
						exitAdditions.add(cea);
						
						previousLabel = null;
					}
					
					/* on regarde si l'on est en fin de section */
					int a = l.getPosInLine();
					// Skips the label and its period. Example: a label F20 at position 7 leaves
					// columns 12 to 72 of the line to check.
					int b = l.getPacLabel().length() + 1;
					String remainingStr = line.substring(a+b, Math.min(line.length(), 72));
					// Only a label with nothing else on its line becomes pending. A label followed
					// by a statement already has content.
					if (remainingStr.trim().isEmpty()){
						previousLabel = l;
						previousTagPart = macroStructureTagPart;
						// Inside property text the offset stays relative to that text. Otherwise
						// the part's begin offset makes it absolute in the builder.
						if (generatedTextOfSpecificTag != null){
							previousLabelLineOffset = startOfLineIndex; 
						} else {
							previousLabelLineOffset = macroStructureTagPart.getBeginIndex() + startOfLineIndex;
						}
					}
				} else {
					// Any significant non-label line means the pending paragraph has a statement,
					// so no EXIT is needed.
					previousLabel = null;
				}
				
				startOfLineIndex = NLIndex + NEW_LINE.length();
				NLIndex = mspPartText.indexOf(NEW_LINE, NLIndex + 1);
			} // end loop 
			
			// With no pending label, or at the last part, nothing remains to check between parts.
			// A label still pending after the last part gets no EXIT.
			if ((i + 1 ) >= macroStructureIndexes.size() || previousLabel == null){
				continue;
			}
			String betweenMSPPartText;
			GeneratedTagPart nextMacroStructureTagPart = macroStructureIndexes.get(i+1);
			// Adjacent parts: the text up to the end of the document is checked only when the next
			// part's tag has GeneratedText. Otherwise the label stays pending and the next part's
			// scan decides it.
			if (nextMacroStructureTagPart.getBeginIndex() == macroStructureTagPart.getEndIndex()){
				String overriddenText = nextMacroStructureTagPart.getTag().getProperty(GENERATED_TEXT);
				if (overriddenText != null) {
					betweenMSPPartText = genInfoBuilder.getText().subSequence(macroStructureTagPart.getEndIndex(),
							genInfoBuilder.getText().length()).toString();
					
					startOfLineIndex = 0;
					NLIndex = betweenMSPPartText.indexOf(NEW_LINE);
					
					// At most 31 non-significant lines are skipped before giving up. The counter
					// starts at 30 and the loop runs while it is 0 or more.
					int nbOfMaxLinesToSweep = 30;
					while (NLIndex != -1 && nbOfMaxLinesToSweep >= 0) {
						String line = betweenMSPPartText.substring(startOfLineIndex, NLIndex);
						
						boolean isSignificantLine = isSignificantLine(betweenMSPPartText, startOfLineIndex, NLIndex);
						if (!isSignificantLine){
							startOfLineIndex = NLIndex + NEW_LINE.length();
							NLIndex = betweenMSPPartText.indexOf(NEW_LINE, NLIndex + 1);
							nbOfMaxLinesToSweep--;
							continue;
						} else {
							/* on a une ligne significative */
							CobolLabel l = BasicPacLabelRecognizer.findLabelInLine(line);
							// Labels marked as special keywords never receive an EXIT, although
							// the pending state is still cleared.
							if (l != null && !previousLabel.isSpecialKeyword()){
								int x = previousLabelLineOffset + 7 + previousLabel.getPacLabel().length() + 1; // after the DOT
								ExitAddition cea = new ExitAddition(previousTagPart.getTag(), x);
								exitAdditions.add(cea);
								
								previousLabel = null;
								break;
							} else {
								previousLabel = null;
								break;
							}
						}
					}
				}
				// Adjacent parts have no text between them, so the next iteration continues with
				// the next part.
				continue;
			}			

			// Text between two parts: its first significant line decides the pending label. If
			// that text has none, the label stays pending into the next part.
			betweenMSPPartText = genInfoBuilder.getText().subSequence(macroStructureTagPart.getEndIndex(),
					nextMacroStructureTagPart.getBeginIndex()).toString();
			
			startOfLineIndex = 0;
			NLIndex = betweenMSPPartText.indexOf(NEW_LINE);
			while (NLIndex != -1) {
				String line = betweenMSPPartText.substring(startOfLineIndex, NLIndex);
				
				boolean isSignificantLine = isSignificantLine(betweenMSPPartText, startOfLineIndex, NLIndex);
				if (!isSignificantLine){
					startOfLineIndex = NLIndex + NEW_LINE.length();
					NLIndex = betweenMSPPartText.indexOf(NEW_LINE, NLIndex + 1);
					continue;
				} else {
					/* on a une ligne significative */
					CobolLabel l = BasicPacLabelRecognizer.findLabelInLine(line);
					if (l != null && !previousLabel.isSpecialKeyword()){
						int x = previousLabelLineOffset + 7 + previousLabel.getPacLabel().length() + 1; // after the DOT
						ExitAddition cea = new ExitAddition(previousTagPart.getTag(), x);
						exitAdditions.add(cea);
						
						previousLabel = null;
						break;
					} else {
						previousLabel = null;
						break;
					}
				}
			}
		} // end for loop
		
		// Inserting EXIT lengthens the text, so writeExitFor works from the last addition back to
		// the first.
		writeExitFor(genInfoBuilder, exitAdditions);
		
	}

	/**
	 * When the end-of-line mark setting is on, appends to each generated line a right-margin mark
	 * naming the macro or entity that produced it.
	 */
	private void dealWithRightMarks(IGenInfoBuilder genInfoBuilder){
		if (PacTool.markAtEndOfLine()){
			IBuilderTag rootTag = genInfoBuilder.getRootTag();
			// The root tag's name minus a leading "ENTITY_" serves as the mark for code from a
			// macro tag ("mp").
			String entityName = rootTag.getName();
			if (entityName.startsWith("ENTITY_"))
				entityName = entityName.substring(7);
			if (rootTag.firstSon() != null){
				// Starts from the successor of the root's first son, so that first son is not
				// visited itself.
				for (IBuilderTag tag = nextTagInHiearchy(rootTag.firstSon(), false) ; tag != null ; tag = nextTagInHiearchy(tag, false)){
					// Only leaf tags get their own text marked. Parent text around children is
					// handled through the sons' text before and after.
					if (!tag.hasSon()){
						if (tag.getProperty("lowMPFrom") != null){
							tag.setText(appendMark(tag.getText().toString(), tag.getProperty("lowMPFrom")));
						} else if (tag.getProperty("mp") != null) {
							// Marks use lowMPFrom when present, otherwise the entity name, unless
							// specificMP is set.
							String name = entityName ;
							if (tag.getProperty("specificMP") != null){
								// Left-padded with zeros to six characters. Example: specificMP
								// "42" gives "000042". Longer values keep their last six
								// characters.
								name = "000000" + tag.getProperty("specificMP");
								name = name.substring(name.length() - 6);
							}
							tag.setText(appendMark(tag.getText().toString(), name));
						}
					}
					// Text before or after a son belongs to the parent, so it gets the parent's
					// mark: the entity name when the parent has "mp", otherwise its lowMPFrom.
					if (tag.getParent().getProperty("lowMPFrom") != null  || tag.getParent().getProperty("mp") != null){
						String mark = tag.getParent().getProperty("mp") != null ? entityName : tag.getParent().getProperty("lowMPFrom");
						if (tag.getProperty("specificMP") != null){
							mark = "000000" + tag.getProperty("specificMP");
							mark = mark.substring(mark.length() - 6);
						}
						// Empty surrounding text is left unchanged.
						if (tag.getTextBefore().length() > 0){
							tag.setTextBefore(appendMark(tag.getTextBefore().toString(), mark));
						}
						if (tag.getTextAfter().length() > 0){
							tag.setTextAfter(appendMark(tag.getTextAfter().toString(), mark));
						}
					}
					
				}
			}
		}
	}
	
	/**
	 * Blank text is returned unchanged, so no mark-only lines are created.
	 */
	private String appendMark(String originalText, String markToAppend){
		if (originalText.trim().length() == 0){
			return originalText;
		}
		// Each line is handled separately and then joined with NEW_LINE.
		String[] tab = PdpTool.splitTextIntoArrayLines(originalText.toString());
		StringBuilder result = new StringBuilder();
		for (int i = 0 ; i< tab.length ; i++){
			StringBuilder line = new StringBuilder(tab[i]);
			// Label lines are left unmarked, except the four listed -FN labels, which are marked
			// like ordinary lines.
			CobolLabel lab = BasicPacLabelRecognizer.findCobolLabelInLine(line.toString());
			boolean isRightMargin = true;
			if (lab == null || 
					lab.getPacLabel().equals("F25-FN") ||
					lab.getPacLabel().equals("F35-FN") ||
					lab.getPacLabel().equals("F60-FN") ||
					lab.getPacLabel().equals("F65-FN")){
				// Lines longer than 72 columns are marked only when their right margin is blank,
				// which is trimmed first. A non-blank margin is kept as it is.
				if (tab[i].length() > 72){
					// test si pas trouvé les marques de colonne
					String margin = line.substring(72).trim();
					if (margin.length() == 0){
						line = new StringBuilder(line.substring(0, 72));
					} else {
						isRightMargin = false;
					}
				}
				// Pads to 72 so the mark starts in column 73. Example: a 19-character "       MOVE
				// A TO B." gets 53 spaces, then the mark.
				if (isRightMargin) {
					while (line.length() < 72){
						line.append(" ");
					}
					line.append(markToAppend);
				}
			}
			result.append(line);
			result.append(NEW_LINE);
		}
		
		// Each line got a NEW_LINE appended, so the last one is removed when the original did not
		// end with one. That keeps tag text boundaries unchanged.
		if (!originalText.endsWith(NEW_LINE)){
			int length = result.length();
			result.replace(length - NEW_LINE.length(), length, ""); 
		}

		return result.toString();
	}
	
	
	/**
	 * The offset a indexes the GeneratedText string. The new value replaces the property, and the
	 * builder text is not touched.
	 */
	private void writeExitForGenInProperty(IGenInfoBuilder genInfoBuilder, final ExitAddition elem, String generatedTextOfSpecificTag){
		int a = elem.getBeginningOffset();
		int end = generatedTextOfSpecificTag.length();
		int begin = PdpTool.getLineStartOffset(generatedTextOfSpecificTag, a);
		int endOffset = PdpTool.getLineEndOffset(generatedTextOfSpecificTag, a);
		CharSequence line = generatedTextOfSpecificTag.subSequence(begin, endOffset);
		// A line longer than 66 characters would pass column 72 if it grew by 6. For those, the 6
		// characters after the period are replaced instead, so a right-margin mark stays in
		// columns 73 onward.
		if (line.length() > 66) {
			String value = generatedTextOfSpecificTag.substring(0, a) + EXIT_TO_ADD_STRING + generatedTextOfSpecificTag.substring(a + 6, end);
			elem.getTag().setProperty(GENERATED_TEXT, value);
		} else {
			String value = generatedTextOfSpecificTag.substring(0, a) + EXIT_TO_ADD_STRING + generatedTextOfSpecificTag.substring(a, end);
			elem.getTag().setProperty(GENERATED_TEXT, value);
		}
	}
	
	/**
	 * Same rule as writeExitForGenInProperty, applied to the builder text through ReplaceText on
	 * the addition's tag.
	 */
	private void writeExitForGen(IGenInfoBuilder genInfoBuilder, final ExitAddition elem){
		int beginOffset = elem.getBeginningOffset();
		CharSequence cs = genInfoBuilder.getText();
		int begin = PdpTool.getLineStartOffset(cs, beginOffset);
		int end = PdpTool.getLineEndOffset(cs, beginOffset);
		CharSequence line = cs.subSequence(begin, end);
		// Example: an 80-character line (72 columns plus an 8-character mark) gets " EXIT." over
		// its 6 characters after the period, and its length stays 80.
		if (line.length() > 66) {
			MicroPatternEngine.ReplaceText(genInfoBuilder,elem.getTag(), beginOffset, beginOffset + 6, EXIT_TO_ADD_STRING, false);
		} else {
			MicroPatternEngine.ReplaceText(genInfoBuilder,elem.getTag(), beginOffset, beginOffset, EXIT_TO_ADD_STRING, false);
		}
	}
	
	/**
	 * Write the EXIT statement to add in COBOL Sections that did not had it.
	 * @param genInfoBuilder
	 * @param exitAdditions
	 */
	private void writeExitFor(IGenInfoBuilder genInfoBuilder, final List<ExitAddition> exitAdditions ){
		// Walks from last to first. Each insertion changes only the text after its own offset, so
		// offsets earlier in the list stay valid.
		int last = exitAdditions.size() -1;
		for (int i = last; i > -1 ; i--){
			ExitAddition elem = exitAdditions.get(i);
			String generatedTextOfSpecificTag = elem.getTag().getProperty(GENERATED_TEXT);
			if (generatedTextOfSpecificTag != null){
				writeExitForGenInProperty(genInfoBuilder, elem, generatedTextOfSpecificTag);
			} else {
				writeExitForGen(genInfoBuilder, elem);
			}
		}
	}
	
	/**
	 * Write a DOT at the Dot position given by the CandidateAddition
	 * @param validatedCandidates
	 * @param genInfoBuilder
	 */
	private void writeDotForValidateCandidates (ArrayList<CandidateAddition> validatedCandidates, IGenInfoBuilder genInfoBuilder){
		// Reverse order for the same reason as writeExitFor: writing at a later offset never moves
		// an earlier one.
		for (int i = validatedCandidates.size() -1; i >= 0 ; i--){
			CandidateAddition ctda = validatedCandidates.get(i);
			// Candidates from the builder-text scan of a redefined part always replace the single
			// character at their position.
			if (ctda.specificModification){
				int dotPosition = ctda.getAdditionPosition();
				MicroPatternEngine.ReplaceText(genInfoBuilder,ctda.getTag(), dotPosition, dotPosition + 1, ".", false);
			} else {
				int dotPosition = ctda.getAdditionPosition();
				String generatedText = ctda.getTag().getProperty(GENERATED_TEXT);
				// A candidate outside a deleted block, or a tag without GeneratedText, is written
				// into the builder text. Otherwise the period goes into the GeneratedText
				// property.
				if (generatedText == null || generatedText.length() == 0 || !ctda.isInDeletedBlock()){
					if (dotPosition >= 0){
						// A position inside the line overwrites one character. A position at or
						// after the line end inserts the period without removing anything.
						if (dotPosition < ctda.getLineEnd()){
							MicroPatternEngine.ReplaceText(genInfoBuilder, ctda.getTag(), dotPosition, dotPosition + 1, ".", false);
						} else {
							MicroPatternEngine.ReplaceText(genInfoBuilder, ctda.getTag(), dotPosition, dotPosition, ".", false);
						}
					} else if (dotPosition == -3){
						// write the DOT in the line text of the tag
						String textOriginal = ctda.getTag().getText().toString();
						// For position -3 the period goes into the tag's own text instead of at an
						// offset.
						String line = new String(ctda.getLine());
						// Searches for a double blank starting at index 12. With none, the line
						// has no spare column, so a new line is appended holding only the period.
						int caractBlanc = line.indexOf("  ", 12);
						// Example of the appended line: 12 spaces, then "." in column 13; when the
						// tag has an msp value, padding to column 72 and the name from column 73;
						// then NEW_LINE.
						if (caractBlanc < 0){
							StringBuilder sb = new StringBuilder();
							String rightMarginName = ctda.getTag().getProperty("msp");
							while (sb.length() < 12){
								sb.append(" ");
							}
							sb.append(".");
							if (rightMarginName != null){
								while(sb.length() < 72){
									sb.append(" ");
								}
								sb.append(rightMarginName);
							}
							sb.append(NEW_LINE);
							String newLine = textOriginal + sb;
							ctda.getTag().setText(newLine);
						} else {
							// With a double blank, one blank is removed and the period is inserted
							// at index 71 (column 72), so the line length stays the same.
							StringBuilder sb = new StringBuilder(line);
							sb.deleteCharAt(caractBlanc);
							sb.insert(71, ".");
							String newLine = textOriginal.replace(line, sb);
							ctda.getTag().setText(newLine);
						}
					}
				} else {
					// Same overwrite-or-insert rule applied to the GeneratedText string. Negative
					// positions are ignored here.
					if (dotPosition >= 0){
						if (dotPosition < ctda.getLineEnd()){
							String newGeneratedText = generatedText.substring(0,dotPosition) + "." + generatedText.substring(dotPosition + 1);
							ctda.getTag().setProperty(GENERATED_TEXT,newGeneratedText);
						} else {
							String newGeneratedText = generatedText.substring(0,dotPosition) + "." + generatedText.substring(dotPosition);
							ctda.getTag().setProperty(GENERATED_TEXT,newGeneratedText);
						}
					}
				}
			}
		}
	}
	
	/**
	 * write the END_EXEC tag at the given position
	 * @param validatedCandidates
	 * @param genInfoBuilder
	 */
	private void writeEndExecForValidateCandidates (ArrayList<CandidateAddition> validatedCandidates, IGenInfoBuilder genInfoBuilder){
		// Writes END-EXEC. for the candidates collected by scanExecBloc, in reverse order so
		// earlier offsets stay valid.
		for (int i = validatedCandidates.size() -1; i >= 0 ; i--){
			CandidateAddition ctda = validatedCandidates.get(i);
			// New-line candidates carry specificModification true, an empty line and a position 11
			// past their line end. That routes them into the branch below, which builds a whole
			// new line.
			boolean insertNewLine = ctda.specificModification;
			String line = ctda.getLine();
			int endExecposition = ctda.getAdditionPosition();
			int delta = 0;
			if (endExecposition >= 0){
				String endExec = null;
				// Position past the line end: builds padding plus "END-EXEC.". Example for a
				// new-line candidate: 11 spaces plus the 9 characters "END-EXEC." make 20
				// characters, padded to 72 plus the margin name and NEW_LINE, inserted at the next
				// line's start.
				if (endExecposition > ctda.getLineEnd()){
					StringBuilder sb = new StringBuilder();
					// When the line ends with a period, that period is overwritten by the leading
					// space, so the statement now ends with the period of "END-EXEC.".
					if (line.length() != 0 && line.charAt(line.length() - 1) == '.'){
						sb.append(" ");
						delta = 1;
					}
					for (int j = endExecposition - ctda.getLineEnd(); j > 0; j --){
						sb.append(" ");
					}
					sb.append(END_EXEC);
					// Writing starts at the line end, minus delta when the period is replaced.
					endExecposition = ctda.getLineEnd();
					// Right-margin text is the program name by default. For an msp tag it is that
					// tag's msp, or the first real macro below an "artificialCreate" tag. For a
					// specific tag it is empty.
					String rightMarginName = programName;
					if (insertNewLine){
						// The tag at the insertion offset decides the margin name.
						IBuilderTag tag = genInfoBuilder.includingTag(endExecposition - delta, endExecposition);
						String mspProperty = tag.getProperty("msp");
						if (mspProperty != null){
							if ("artificialCreate".equals(mspProperty)){
								IBuilderTag son = findFirstRealMacro(tag);
								if (son != null){
									mspProperty = son.getProperty("msp");
									if (mspProperty != null) {
										rightMarginName = mspProperty;
									}
								}
							} else {
								rightMarginName = mspProperty;
							}
						}
						String specificProperty = tag.getProperty(SPECIFIG_TAG);
						if (specificProperty != null){
							rightMarginName = "";
						}
						// Pads to 72 so the margin name starts in column 73.
						while(sb.length() < 72){
							sb.append(" ");
						}
						sb.append(rightMarginName);
						
						sb.append(NEW_LINE);
					}
					endExec = sb.toString();
					// A new line is inserted with no owning tag. Other insertions stay in the
					// candidate's tag.
					MicroPatternEngine.ReplaceText(genInfoBuilder,insertNewLine ? null : ctda.getTag(), endExecposition - delta, endExecposition, endExec, false);
					continue;
				} else if (line.length() > 72){
					// Only columns 1 to 72 are checked for the trailing period.
					line = line.substring(0,72);
				}
				// Caution: an all-blank line leaves an empty string here, and charAt(-1) would
				// throw.
				String trimRightLine = trimRight(line);
				// A line ending with a period: END-EXEC. must take the period's place, so the
				// statement still ends once.
				if (trimRightLine.charAt(trimRightLine.length() - 1 ) == '.'){	
					int dotIndexInLine = trimRightLine.length() - 1;
					int dotIndex = ctda.getLineBegining() + dotIndexInLine;
					// Example: period at line offset 30, position at 61. Then 31 spaces plus
					// "END-EXEC." are written starting at the period, over 40 characters.
					if (endExecposition > dotIndex){
						StringBuilder sb = new StringBuilder();
						// Each space moves the write position back by one, so writing starts
						// exactly at the period.
						for (int j = endExecposition - dotIndex; j > 0 ; j --){
							sb.append(" ");
							endExecposition--;
						}
						sb.append(END_EXEC);
						endExec = sb.toString();
	
						// Overwrites as many characters as it writes, keeping the line length.
						MicroPatternEngine.ReplaceText(genInfoBuilder, ctda.getTag(), endExecposition, endExecposition + endExec.length(), endExec, false);
						continue;
					} else {
						// The period is at or after the position, so END-EXEC. is written at the
						// position.
						endExec = END_EXEC;
						MicroPatternEngine.ReplaceText(genInfoBuilder, ctda.getTag(), endExecposition, endExecposition + endExec.length(), endExec, false);
					}
					
				} else {
					// No period at the end: END-EXEC. overwrites at most the characters left
					// before the line end. Example: position 61 on a 72-character line leaves 11
					// characters, and 9 are replaced.
					endExec = END_EXEC;
					int nbCharsAfterDotPosition = ctda.getLineEnd() - endExecposition;
					int min = Math.min(nbCharsAfterDotPosition, endExec.length());
					MicroPatternEngine.ReplaceText(genInfoBuilder, ctda.getTag(), endExecposition, endExecposition + min, endExec, false);
				}
			}
		}
	}
	
	/**
	 * find the first tag that as msp property and different from "artificialCreate" 
	 * @param tag
	 * @return
	 */
	private IBuilderTag findFirstRealMacro(IBuilderTag tag){
		// Depth-first, a tag before its sons. Returns the first tag whose msp is set and not
		// "artificialCreate", or null when the subtree has none.
		String mspProperty = tag.getProperty("msp");
		if (mspProperty != null && !mspProperty.equals("artificialCreate")){
			return tag;
		}
		for (IBuilderTag son = tag.firstSon() ; son != null ; son = son.nextTag()){
			IBuilderTag sonResult = findFirstRealMacro(son);
			if (sonResult != null){
				return sonResult;
			}
		}
		return null;
	}

	/**
	 * is line include in a section that starts with a MACRO or a MP tag
	 * 
	 * @param tag
	 * @param tagPartiallyTreated specific tags already taken into account
	 * @return boolean
	 */
	private boolean isMacroOrMPTag(IBuilderTag tag, HashSet<IBuilderTag> tagPartiallyTreated){
		// Returns true for tags with a non-blank msp or mp. A specific tag with GeneratedText
		// takes its parent's answer the first time only, and later calls for the same tag return
		// false.
		String property = tag.getProperty("msp");
		boolean isMacro = property != null && property.trim().length() != 0;
		if (isMacro){
			return true;
		}
		String mpProperty = tag.getProperty("mp");
		boolean isMP = mpProperty != null && mpProperty.trim().length() != 0;
		if (isMP){
			return true;
		}
		String specific_property = tag.getProperty(SPECIFIG_TAG);
		if (specific_property != null && specific_property.trim().length() != 0) {
			String generatedText = tag.getProperty(GENERATED_TEXT);
			if (generatedText != null && generatedText.length() != 0) {
				// The parent is evaluated before the once-only check, and that evaluation can
				// record the parent in tagPartiallyTreated as well.
				boolean result = isMacroOrMPTag(tag.getParent(),tagPartiallyTreated);
				// addGeneratedIndexesForTag asks again after each emitted part. Answering false on
				// the second call keeps only the first part of such a tag.
				if (tagPartiallyTreated.contains(tag)){
					return false;
				} else {
					tagPartiallyTreated.add(tag);
					return result;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns true for every non-specific tag. A specific tag with GeneratedText is accepted once
	 * and then refused. Other specific tags are refused.
	 */
	private boolean isGeneratedTag(IBuilderTag tag, HashSet<IBuilderTag> tagPartiallyTreated){
		String property = tag.getProperty(SPECIFIG_TAG);
		boolean isGenerated = property == null || property.trim().length() == 0;
		if (isGenerated){
			return true;
		}
		if (property != null && property.trim().length() != 0) {
			String generatedText = tag.getProperty(GENERATED_TEXT);
			if (generatedText != null && generatedText.length() != 0) {
				// The once-only rule limits a specific tag with GeneratedText to its first part in
				// the part list.
				if (tagPartiallyTreated.contains(tag)){
					return false;
				} else {
					tagPartiallyTreated.add(tag);
					return true;
				}
			}
		}
		return false;
	}	

	/**
	 * check if the line is significant for the DOT addition, comments included depending on the insertion option
	 * @param text
	 * @param startOfLine
	 * @param endOfLine
	 * @param manageWorking
	 * @param tag
	 * @return
	 */
	private boolean isSignificantLineForDotAddition(String text, int startOfLine, int endOfLine, boolean manageWorking, IBuilderTag tag) {
		// Comment lines count only when the option is _O_LITERAL, the code is procedural, and the
		// tag is absent or its name does not start with "N".
		boolean significantComment = pciov == PacCommentsInsertionOptionValues._O_LITERAL && !manageWorking && (tag == null || (tag != null && !tag.getName().startsWith("N")));
		if (significantComment && pciov == PacCommentsInsertionOptionValues._O_LITERAL) {
			String tmpS = text.substring(startOfLine, endOfLine);
			// Lines with "*{" in column 7 and AFTER, BEFORE or REPLACE starting in column 9 never
			// count as significant comments.
			if (tmpS.length() > 6 && tmpS.substring(6).startsWith("*{")) {
				if (tmpS.length() > 8) {
					tmpS = tmpS.substring(8);
					if (tmpS.startsWith("AFTER") || tmpS.startsWith("BEFORE") || tmpS.startsWith("REPLACE")) {
						significantComment = false;
					}
				}
			}
		}
		// Tags listed in the inherited VPSI set make comment lines significant whatever the option
		// says.
		if (!significantComment) {
			if (tag != null && tagsFor_POS_VPSI_postProcessor.contains(tag.getName()))
				significantComment = true;			
		}
		
		// The final decision comes from the inherited isSignificantLine_, given whether comments
		// count.
		return isSignificantLine_(text, startOfLine, endOfLine, significantComment);
	}
	
	/**
	 * check if the current line can contain END_EXEC tag
	 * @param text
	 * @param startOfLine
	 * @param endOfLine
	 * @return a boolean
	 */
	private boolean isSignificantLineForExec(String text, int startOfLine, int endOfLine){
		// A line longer than 6 characters must start with EXEC once columns 1 to 6 are dropped and
		// blanks trimmed. Comment lines never count here.
		int lineLength = endOfLine - startOfLine;
		if (lineLength > 6){
			String line = text.substring(startOfLine + 6, endOfLine).trim();
			if (!line.startsWith(EXEC)){
				return false;
			}
		}
		return isSignificantLine_(text, startOfLine, endOfLine, false);
	}
	
	
	/**
	 * compute the parts of the generated tags
	 * @param genInfoBuilder
	 * @param onlyMacro
	 * @return
	 */
	private ArrayList<GeneratedTagPart> getComputedAllGeneratedIndexes(IGenInfoBuilder genInfoBuilder, boolean onlyMacro) {
		// A fresh set is made for each call, so the once-only rule for specific tags applies
		// within one computed list.
		IBuilderTag rootTag = genInfoBuilder.getRootTag();
		ArrayList<GeneratedTagPart> macroStructureTags = new ArrayList<GeneratedTagPart>();
		HashSet<IBuilderTag> tagPartiallyTreated = new HashSet<IBuilderTag>();
		addGeneratedIndexesForTag(rootTag, macroStructureTags, onlyMacro, tagPartiallyTreated);
		return macroStructureTags;
	}
	
	/**
	 * add the macro tag or the tag that need to be managed  to the list of tag.
	 * @param tag
	 * @param macroStructureTagList
	 * @param onlyMacro : true if we only want macro tag (msp) or MP tag (mp) 
	 * @param tagPartiallyTreated specific tags already taken into account
	 */
	private void addGeneratedIndexesForTag(IBuilderTag tag, ArrayList<GeneratedTagPart> macroStructureTagList, boolean onlyMacro, HashSet<IBuilderTag> tagPartiallyTreated){
		// Emits, for each candidate tag, the gaps of its text between its sons, and recurses into
		// the sons. Parts come out in document order. Example: a tag [100,400) with sons [150,200)
		// and [300,350) yields [100,150), [200,300) and [350,400). Empty gaps are not emitted.
		boolean isCandidate = false;
		isCandidate = isCandidateForMacroStructureTagList(tag, onlyMacro, tagPartiallyTreated);
		int previousIdx = tag.getBeginIndex();
		if (tag.hasSon()){
			IBuilderTag sonTag = tag.firstSon();
			do {
				// Empty gaps between a son and the previous boundary are skipped.
				if (isCandidate && sonTag.getBeginIndex() != previousIdx){
					macroStructureTagList.add(new GeneratedTagPart(tag,previousIdx,sonTag.getBeginIndex()));
					// Asked again after each emitted part, so a specific tag with GeneratedText
					// stops being a candidate after its first part.
					isCandidate = isCandidateForMacroStructureTagList(tag, onlyMacro, tagPartiallyTreated);
				}
				// Sons are processed between the parent's gaps, which keeps the list sorted by
				// offset.
				addGeneratedIndexesForTag(sonTag, macroStructureTagList, onlyMacro, tagPartiallyTreated);
				previousIdx = sonTag.getEndIndex();
				sonTag = sonTag.nextTag();
			} while (sonTag != null);
			// The tail after the last son is emitted only if the tag is still a candidate and the
			// tail is not empty.
			if (isCandidate && tag.getEndIndex() != previousIdx){
				macroStructureTagList.add(new GeneratedTagPart(tag,previousIdx,tag.getEndIndex()));
			}
		} else {
			if (isCandidate){
				macroStructureTagList.add(new GeneratedTagPart(tag,tag.getBeginIndex(), tag.getEndIndex()));
			}
		}
	}


	/**
	 * @param tag
	 * @param onlyMacro
	 * @param tagPartiallyTreated
	 * @return
	 */
	private boolean isCandidateForMacroStructureTagList(IBuilderTag tag, boolean onlyMacro, HashSet<IBuilderTag> tagPartiallyTreated) {
		boolean isCandidate;
		if (onlyMacro){
			isCandidate = isMacroOrMPTag(tag, tagPartiallyTreated);
		} else {
			isCandidate = isGeneratedTag(tag, tagPartiallyTreated);
		}
		return isCandidate;
	}
	

	/**
	 * add END-EXEC if needed
	 * @param context
	 * @param genInfoBuilder
	 */
	private void dealWithEND_EXEC(IMicroPatternProcessingContext context, IGenInfoBuilder genInfoBuilder) {
		
		// programName is set only for a RadicalEntity design object. Otherwise it keeps its
		// previous value.
		Object obj = context.getData("DESIGN_FILE_IN_CONTEXT");
		if (obj instanceof RadicalEntity) {
			programName = ((RadicalEntity)obj).getName();
		}

		// Scans every EXEC occurrence after the procedure start. scanExecBloc queues a candidate
		// for each block found without END-EXEC, and the candidates are written at the end.
		String text = genInfoBuilder.getText().toString();
		// Unlike init, this search does not skip comment lines.
		int procedureDivisionIndex = text.indexOf(" PROCEDURE DIVISION");
		if (procedureDivisionIndex < 0){
			// Without a declaration, the tag following the DATA subtree marks the procedure start.
			// If there is none, the pass does nothing.
			IBuilderTag tag = getTagAfterTheEndTag("DATA", genInfoBuilder);
			if (tag != null){
				procedureDivisionIndex = tag.getBeginIndex();
			}
		}
		if (procedureDivisionIndex < 0){
			return;
		}
		// Cursor names must be known before scanning, because OPEN/CLOSE lines are judged against
		// them.
		initSQLDeclaredCursor(text);
		ArrayList<CandidateAddition> validatedCandidates = new ArrayList<CandidateAddition>();
		int exec_index = -1;
		while (true){
			// Both searches start at the same point. If the next END-EXEC starts exactly 4
			// characters before the next EXEC, that EXEC is the tail of END-EXEC. Example:
			// "END-EXEC" at 500 gives "EXEC" at 504.
			int endExec_index = text.indexOf(END_EXEC_WP, exec_index + 1);
			exec_index = text.indexOf(EXEC, exec_index + 1);
			if (exec_index == -1){
				// write needed END_EXEC tag [isValidate = true]
				writeEndExecForValidateCandidates(validatedCandidates, genInfoBuilder);
				sql_declared_cursors = null;
				break;
			}
			// EXEC in data code before the procedure start is ignored.
			if (exec_index < procedureDivisionIndex){
				continue;
			}
			if (endExec_index == exec_index - 4){
				continue;
			}
			// Isolates the whole line containing the EXEC, without delimiters.
			int startOfLine = text.lastIndexOf(NEW_LINE, exec_index);
			if (startOfLine == -1){
				startOfLine = 0;
			} else {
				startOfLine += NEW_LINE.length(); // the substring will not take the NEW_LINE
			}
			int nextNewline = text.indexOf(NEW_LINE, exec_index);
			if (nextNewline == -1){
				nextNewline = text.length();
			}
			String line = text.substring(startOfLine, nextNewline);
			
			// A line that already holds END-EXEC is complete. Searching resumes after its
			// delimiter so the END-EXEC's own EXEC is not found again.
			if (line.indexOf(END_EXEC) != -1 || line.indexOf(END_EXEC_WP) != -1) {
				exec_index = nextNewline; // pour ne pas reprendre end exec
				continue;
			}
			
			boolean isSignificantLineForExec = isSignificantLineForExec(text, startOfLine, nextNewline);
			
			// Only CICS, PAF and SQL blocks starting at column 12 or later (index 11 or more) are
			// scanned.
			if (isSignificantLineForExec && (line.indexOf(EXEC_CICS) >= 11 || line.indexOf(EXEC_PAF) >= 11 || line.indexOf(EXEC_SQL) >= 11)){
				// scanExecBloc returns the offset where the block ended, and the next search
				// starts just after it.
				exec_index = scanExecBloc(validatedCandidates, text, startOfLine, nextNewline, genInfoBuilder);
			}
		}
	}


	private void initSQLDeclaredCursor(String text) {
		int exec_index = -1;
		// Rebuilt on each call, so cursors from an earlier generation are not kept.
		sql_declared_cursors = new ArrayList<String>(2);
		boolean checkFound;
		// Walks every EXEC in the text, including data code, and reads tokens through the block to
		// find "DECLARE name CURSOR".
		while (true){
			int endExec_index = text.indexOf(END_EXEC_WP, exec_index + 1);
			exec_index = text.indexOf(EXEC, exec_index + 1);
			if (exec_index == -1){
				break;
			}
			// the EXEC found is the end of an END-EXEC
			if (endExec_index == exec_index - 4){
				// That EXEC belongs to an END-EXEC.
				continue;
			}
			int startOfLine = text.lastIndexOf(NEW_LINE, exec_index);
			if (startOfLine == -1){
				startOfLine = 0;
			} else {
				startOfLine += NEW_LINE.length(); // the substring will not take the NEW_LINE
			}
			int nextNewline = text.indexOf(NEW_LINE, exec_index);
			if (nextNewline == -1){
				nextNewline = text.length();
			}
			String line = text.substring(startOfLine, nextNewline);
			// Tokens stop at column 72 and split on blanks and "(", ")", ".", ",".
			String[] tokensFromLine = getTokens(line);
			checkFound = false;
			for (String token : tokensFromLine) {
				if (token.equals(EXEC)) {
					checkFound = true;
					break;
				}
			}
			// EXEC must be a whole token. An EXEC inside a longer word does not start a block.
			if (!checkFound) {	
				continue;
			}
			
			// Example: "EXEC SQL DECLARE C1 CURSOR FOR" gives EXEC, SQL, DECLARE, C1, CURSOR. C1
			// is the last token seen after DECLARE, so it is added when CURSOR is reached.
			String cursorCandidate = null;
			boolean inDeclare = false;
			boolean firstExec = true;
			boolean end_exec_or_firstExec =  false;
			// Continues onto the following lines until END-EXEC, a second EXEC token, a recorded
			// cursor, or the end of the text.
			while(true){
				end_exec_or_firstExec =  false;
				for (String token : tokensFromLine) {
					if (token.equals(EXEC)) {
						// The first EXEC token opens the block. A later one means another block
						// starts, so reading stops.
						if (firstExec) {
							firstExec = false;
						} else {
							end_exec_or_firstExec = true;
							break;
						}
						continue;
					}
					if (token.equals(END_EXEC_WP)){
						end_exec_or_firstExec = true;
						break;
					}
					if (token.equals("DECLARE")){
						inDeclare = true;
						continue;
					}
					// CURSOR is recorded only after a name followed DECLARE. One cursor per block
					// is recorded.
					if (token.equals("CURSOR")){
						if (cursorCandidate != null) {
							sql_declared_cursors.add(cursorCandidate);
							// reset
							inDeclare = false;
							cursorCandidate = null;
							end_exec_or_firstExec = true;
							break;
						}
					}
					// Every token after DECLARE replaces the candidate, so the one just before
					// CURSOR wins.
					if (inDeclare){
						cursorCandidate = token;
						continue;
					}
				}
				
				// Stops at a block end or once the text is exhausted.
				if (end_exec_or_firstExec || startOfLine == text.length()){
					break;
				}
				startOfLine = nextNewline + NEW_LINE.length();
				if (startOfLine >= text.length()){
					break;
				}
				nextNewline = text.indexOf(NEW_LINE, startOfLine);
				if (nextNewline == -1){
					nextNewline = text.length();
				}
				
				line = text.substring(startOfLine, nextNewline);
				tokensFromLine = getTokens(line);
			}
			
		}
	}


	
	/**
	 * scan the EXEC bloc to determine if the END_EXEC should be added or to deduce the next order after the bloc 
	 * @param validatedCandidates
	 * @param text
	 * @param startOfLine
	 * @param nextNewline
	 * @param genInfoBuilder
	 * @return
	 */
	private int scanExecBloc(ArrayList<CandidateAddition> validatedCandidates, String text, int startOfLine, int nextNewline, IGenInfoBuilder genInfoBuilder) {
		// Scans one EXEC block starting at its EXEC line and may queue a candidate for END-EXEC
		// after its last line. The block ends at END-EXEC, at a label line inside open
		// parentheses, or at the first line judged outside the block. The return value is the
		// offset to resume searching from.
		String line = text.substring(startOfLine, nextNewline);
		// Columns after 72 hold margin marks and are ignored.
		if (line.length() > 72){
			line = line.substring(0,72);
		}
		int commentIndex = -1;
		int inCase = 0;
		int inParenthesis = 0;
		
		String[] tokens = getTokens(line);
		
		// Block kind is judged from the EXEC line, with EXEC at column 8 or later.
		final boolean isInSQLBlock = line.indexOf(EXEC_SQL) >= 7;
		final boolean isInPAFBlock = line.indexOf(EXEC_PAF) >= 7;
		boolean isFirstOrderInitializedInSQLBlock = false;
		// Parentheses and CASE counts on the first line carry into later lines and keep them
		// inside the block.
		if (isInSQLBlock || isInPAFBlock){
			for (int i = 0 ; i < tokens.length ; i++) {
				if (tokens[i].equals("CASE")){
					inCase++;
				} else if (tokens[i].equals("(")) {
					inParenthesis++;
				} else if (tokens[i].equals(")")){
					inParenthesis--;
				}
			}
			if (line.substring(line.indexOf(EXEC_SQL) + EXEC_SQL.length()).trim().length() != 0){
				isFirstOrderInitializedInSQLBlock = true;
			}
		}

		// WHENEVER without CONTINUE, GOTO or "GO TO" on the first line means its action is still
		// to come, so later lines stay inside until that action appears.
		String[] mustExistWords = new String[]{WHENEVER};
		String[] mustNotExistWords = new String[]{CONTINUE, GOTO};
		// "GO TO" is two tokens, so it is tested on the raw line, not among the tokens.
		boolean isInWheneverSQLBlock = containsWords(tokens, mustExistWords, mustNotExistWords) && line.indexOf(GO_TO) == -1;
		
		// WHENEVER with DO but no PERFORM, BREAK or CONTINUE waits for one of those on a later
		// line.
		mustExistWords = new String[]{"DO"};
		mustNotExistWords = new String[]{"PERFORM", "BREAK", CONTINUE};
		boolean isInWheneverWithDo = isInWheneverSQLBlock && containsWords(tokens, mustExistWords, mustNotExistWords);
		
		// Each flag below marks a statement whose key clause, SET or OPEN, is expected on a later
		// line. Example: "EXEC SQL UPDATE T" without SET keeps lines inside until a line contains
		// SET.
		mustExistWords = new String[]{UPDATE};
		mustNotExistWords = new String[]{SET, "DECLARE"};
		boolean isInUpdateSLQBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);
		
		mustExistWords = new String[]{GETMAIN};
		mustNotExistWords = new String[]{SET};
		boolean isInGetMainCICSBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);

		mustExistWords = new String[]{"LOAD"};
		mustNotExistWords = new String[]{SET};
		boolean isInLoadCICSBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);
		
		mustExistWords = new String[]{"ALTER", "SESSION"};
		mustNotExistWords = new String[]{SET};	
		boolean isInAlterSessionSQLBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);
		
		mustExistWords = new String[]{"POST"};
		mustNotExistWords = new String[]{SET};	
		boolean isInPostCICSBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);
		
		mustExistWords = new String[]{"READQ"};
		mustNotExistWords = new String[]{SET};	
		boolean isInREADQCICSBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);
		
		// SET TDQUEUE without OPEN applies to non-SQL blocks only and waits for OPEN.
		mustExistWords = new String[]{SET, "TDQUEUE"};
		mustNotExistWords = new String[]{"OPEN"};	
		boolean isInSET_TDQUEUE_CICSBlock =  !isInSQLBlock && containsWords(tokens, mustExistWords, mustNotExistWords);

		mustExistWords = new String[]{"INQUIRE", "TASK", "LIST"};
		mustNotExistWords = new String[]{SET};	
		boolean isInINQUIRE_TASK_LIST_CICSBlock =  !isInSQLBlock && containsWords(tokens, mustExistWords, mustNotExistWords);
		
		// candidate always holds the END-EXEC addition for the last line seen inside the block.
		CandidateAddition candidate = null;
		boolean isCandidate = false;
		
		// The tag at the EXEC line decides candidacy: an msp tag, or an mp tag whose text already
		// contains "END-EXEC.".
		IBuilderTag tag = genInfoBuilder.includingTag(startOfLine + 1, startOfLine + 1); // if startOfLine is 0
		if (tag != null){
			String mp = tag.getProperty("mp");
			isCandidate = mp != null && mp.trim().length() != 0;
			if (isCandidate){
				String textInMP = tag.getText().toString();
				isCandidate = textInMP.indexOf(END_EXEC) > 0;
			} else {
				String property = tag.getProperty("msp");
				isCandidate = property != null && property.trim().length() != 0;
			}
			// In new-line mode, an msp tag at the start of the following line also makes the block
			// a candidate.
			if (generated_END_EXEC_in_new_line && !isCandidate){
				IBuilderTag parentTag = genInfoBuilder.includingTag(nextNewline + NEW_LINE.length(), nextNewline + NEW_LINE.length());
				if (parentTag != null){
					String property = parentTag.getProperty("msp");
					isCandidate = property != null && property.trim().length() != 0;
				}
			}
		}
		
		if (isCandidate){
			// Position 61 is column 62 of the line. It is used only when END-EXEC overwrites the
			// line itself.
			int position = 61 + startOfLine;
			// New-line candidate: begin and end both at the next line's start, position 11 further
			// on, an empty line and specificModification true.
			if (generated_END_EXEC_in_new_line){
				candidate = new CandidateAddition(tag, nextNewline + NEW_LINE.length(),  nextNewline + NEW_LINE.length(), nextNewline + NEW_LINE.length() + 11, 0, false, "", true);
			} else {
				candidate = new CandidateAddition(tag, startOfLine, nextNewline,  position, 0, false, line, false);
			}
		}
		
		// Moves to the first line after the EXEC line.
		startOfLine = nextNewline + NEW_LINE.length();
		nextNewline = text.indexOf(NEW_LINE, startOfLine);
		if (nextNewline == -1){
			nextNewline = text.length();
		}
		// One line per iteration. inExecBlock decides whether the line still belongs to the block,
		// and candidate follows the last such line.
		while (true) {
			// After the first advance, indexOf can return -1. The remaining text past the last
			// delimiter is then not scanned.
			if (nextNewline == -1){
				return startOfLine;
			}
			line = text.substring(startOfLine, nextNewline);
			String subLine = line;
			
			// A label while parentheses are still open ends the block. The candidate is not
			// queued, and the label line is returned.
			if (inParenthesis > 0 && isLabelInLine(line)){
				return startOfLine;
			}
			
			// Content for tokens starts at column 8 and stops at column 72.
			if (line.length() > 72){
				subLine = line.substring(7,72).trim();
			} else if (line.length() >= 7){
				subLine = line.substring(7).trim();
			}
			
			// The "--" comment marker is honoured only in SQL blocks and not on EXEC CICS lines.
			boolean isLineInCICSBlock = line.indexOf(EXEC_CICS) >= 7;
			// Example: "A = B -- note" returns the index of "--" since no quote precedes it.
			// Significance and tokens then ignore the rest of the line.
			commentIndex = searchSQLComment(subLine, "--", !isLineInCICSBlock && isInSQLBlock);
			boolean isSignificantLine = true;
			if (commentIndex != -1){
				// Recomputed on the full line, so the significance check stops at the comment.
				int commentIndexInFullLine = searchSQLComment(line, "--", true);
				isSignificantLine = isSignificantLine(text, startOfLine, nextNewline - (line.length() - commentIndexInFullLine));
				subLine = subLine.substring(0, commentIndex);
			} else {
				isSignificantLine = isSignificantLine(text, startOfLine, nextNewline);
			}
			tokens = getTokens(subLine);
			
			if (!isSignificantLine){
				startOfLine = nextNewline + NEW_LINE.length();
				nextNewline = text.indexOf(NEW_LINE, startOfLine);
				continue;
			}

			// UPDATE may first appear on a later line of an SQL block. From then on, SET is
			// awaited.
			if (isInSQLBlock && !isInUpdateSLQBlock) {
				mustExistWords = new String[]{UPDATE};
				mustNotExistWords = new String[]{SET, "DECLARE"};
				isInUpdateSLQBlock =  containsWords(tokens, mustExistWords, mustNotExistWords);
			}
			// An END-EXEC line ends the scan. The code after the loop decides whether to queue the
			// candidate.
			if (line.indexOf(END_EXEC) != -1 ||line.indexOf(END_EXEC_WP) != -1) {
				break;
			}

			// False means the line starts a statement outside the block, which ends the block
			// before this line.
			boolean inExecBlock = false;

			// Open parentheses or CASE from earlier lines keep this line inside the block.
			if ((isInSQLBlock || isInPAFBlock) && (inParenthesis > 0 || inCase > 0)){
				inExecBlock = true;
			}
			// Only lines of at least 14 characters are counted. Counts never go below zero for ")"
			// and END.
			if ((isInSQLBlock || isInPAFBlock) && line.length() >= 14) {   // at least begin in A
				for (int i = 0 ; i < tokens.length ; i++) {
					if (tokens[i].equals("(")) {
						inParenthesis++;
						continue;
					} else if (inParenthesis > 0 && tokens[i].equals(")")) {
						inParenthesis--;
						continue;
					} else if (tokens[i].equals("CASE")){
						inCase++;
						continue;
					} else if (inCase > 0 && tokens[i].equals("END")){
						inCase--;
						continue;
					}
				}
			}
			
			// The WHENEVER action arriving on this line ends the waiting state, and this line
			// still belongs to the block.
			if (isInWheneverSQLBlock){
				if (line.indexOf(CONTINUE) != -1 || line.indexOf(GOTO) != -1  || line.indexOf(GO_TO) != -1){
					isInWheneverSQLBlock = false;
					inExecBlock = true;
				}
				if (isInWheneverWithDo){
					if (line.indexOf("PERFORM") != -1 || line.indexOf("BREAK") != -1 || line.indexOf(CONTINUE) != -1){
						isInWheneverSQLBlock = false;
						inExecBlock = true;
					} 
				} else {
					mustExistWords = new String[]{"DO"};
					mustNotExistWords = new String[]{"PERFORM", "BREAK", CONTINUE};
					isInWheneverWithDo = containsWords(tokens, mustExistWords, mustNotExistWords);
				}
			} else if (isInUpdateSLQBlock || isInGetMainCICSBlock || isInAlterSessionSQLBlock || isInPostCICSBlock || isInREADQCICSBlock || isInLoadCICSBlock || isInINQUIRE_TASK_LIST_CICSBlock){
				// The awaited SET ends every pending clause flag at once and keeps this line
				// inside the block.
				mustExistWords = new String[]{SET};
				mustNotExistWords = new String[]{};
				if (containsWords(tokens, mustExistWords, mustNotExistWords)) {
					isInUpdateSLQBlock = false;
					isInGetMainCICSBlock = false;
					isInAlterSessionSQLBlock = false;
					isInPostCICSBlock = false;
					isInREADQCICSBlock = false;
					isInLoadCICSBlock = false;
					isInINQUIRE_TASK_LIST_CICSBlock = false;
					inExecBlock = true;
				} else {
					// Lines before the awaited clause are still judged by the keyword rules of
					// isLineAlwaysInExecBlock.
					if (!inExecBlock){
						inExecBlock = isLineAlwaysInExecBlock(line, tokens, text, nextNewline);
					}
				}
				
			} else if (isInSET_TDQUEUE_CICSBlock) {
				// The awaited OPEN ends the SET TDQUEUE state and keeps this line inside the
				// block.
				mustExistWords = new String[]{"OPEN"};
				mustNotExistWords = new String[]{};
				if (containsWords(tokens, mustExistWords, mustNotExistWords)) {
					isInSET_TDQUEUE_CICSBlock = false;
					inExecBlock = true;
				} else {
					if (!inExecBlock){
						inExecBlock = isLineAlwaysInExecBlock(line, tokens, text, nextNewline);
					}
				}
			} else {
				// No statement is pending, so the keyword rules decide on their own.
				if (!inExecBlock){
					inExecBlock = isLineAlwaysInExecBlock(line, tokens, text, nextNewline);
				}
			}
			
			// end of the EXEC
			if (!inExecBlock) {
				// The line is outside the block. The candidate built for the previous line, if
				// any, is queued, and the search resumes at this line's start.
				if (candidate != null){
					validatedCandidates.add(candidate);
				}
				// Returning this line's start lets the caller find an EXEC on this same line.
				return startOfLine;
			}
			// Candidacy is recomputed for each in-block line, so END-EXEC lands after the last
			// line owned by a macro or mp tag.
			isCandidate = false;
	
			// Offset + 1 keeps a line starting at offset 0 inside its tag.
			tag = genInfoBuilder.includingTag(startOfLine + 1, startOfLine + 1);
	
			// Specific lines ("True") get a candidate only in new-line mode, even when they belong
			// to no macro.
			boolean isSpecific = false;
			if (tag != null){
				String mp = tag.getProperty("mp");
				isCandidate = mp != null && mp.trim().length() != 0;
				String property = tag.getProperty("msp");
				isCandidate = isCandidate || (property != null && property.trim().length() != 0);
				property = tag.getProperty(SPECIFIG_TAG);
				if (property != null && "True".equals(property)){
					isSpecific = true;
				}
			}
	
			// Example: a block whose last in-block line sits in an msp tag yields a candidate at
			// the start of the line after it, with position + 11.
			if (isCandidate){
				int position = 61 + startOfLine;
				if (generated_END_EXEC_in_new_line){
					candidate = new CandidateAddition(tag, nextNewline + NEW_LINE.length(),  nextNewline + NEW_LINE.length(), nextNewline + NEW_LINE.length() + 11, 0, false, "", true);
				} else {
					candidate = new CandidateAddition(tag, startOfLine, nextNewline,  position, 0, false, line, false);
				}
			} else {
				// Without a qualifying tag, the candidate is dropped. An END-EXEC is then added
				// only if a later in-block line qualifies.
				if (isSpecific && generated_END_EXEC_in_new_line){
					candidate = new CandidateAddition(tag, nextNewline + NEW_LINE.length(),  nextNewline + NEW_LINE.length(), nextNewline + NEW_LINE.length() + 11, 0, false, "", true);
				} else {
					candidate = null;
				}
			}
			
			// Records that the SQL block now holds a statement after its EXEC line.
			if (isInSQLBlock && !isFirstOrderInitializedInSQLBlock){
				if (line.trim().length() != 0){
					isFirstOrderInitializedInSQLBlock = true;
				}
			}
			
			// Moves to the next line, which may set nextNewline to -1 and end the scan at the
			// loop's top.
			startOfLine = nextNewline + NEW_LINE.length();
			nextNewline = text.indexOf(NEW_LINE, startOfLine);
		}

		// After END-EXEC, the candidate is queued only when that same line also holds EXEC CICS,
		// PAF or SQL at column 8 or later.
		if (line.indexOf(EXEC_CICS) >= 7 || line.indexOf(EXEC_PAF) >= 7 || line.indexOf(EXEC_SQL) >= 7){
			if (candidate != null){
				validatedCandidates.add(candidate);
			}
		}

		// Resumes after the END-EXEC line, so its END-EXEC is not rescanned.
		return nextNewline + NEW_LINE.length();
	}


	/**
	 * Search an SQL comment delimiter that is not inside a quoted literal
	 * @param subLine
	 * @param comment
	 * @param isInSQL
	 * @return index of the comment delimiter, -1 if none
	 */
	private int searchSQLComment(String subLine, String comment, boolean isInSQL) {
		// Returns the offset of the comment marker, or -1 when there is none or the line is not
		// SQL.
		if (!isInSQL){ // in the case of CICS the comment does not exist
			return -1;
		}
		// Only the first "--" is checked. A later one is not searched for.
		int commentIndex = subLine.indexOf(comment);
		if (commentIndex  == -1){
			return -1;
		}
		// Counts single quotes from the marker back to the start of the line. An odd count means
		// the marker is inside a literal. Example: "'A--B'" has one quote before "--", so -1 is
		// returned.
		char quote = '\'';
		int nbQuotes = 0;
		for (int i = commentIndex ; i >= 0 ; i--) {
			if (subLine.charAt(i) == quote){
				nbQuotes ++;
			}
		}
		if (nbQuotes % 2 == 0){
			return commentIndex;
		} else {
			return -1;
		}
	}

	/**
	 * Split the line (limited to 72 columns) into tokens; '(', ')', '.' and ',' are returned as tokens, spaces are dropped
	 * 
	 * @param line
	 * @return
	 */
	private String[] getTokens(String line) {
		// Columns after 72 hold margin marks and are not tokenized.
		if (line.length() > 72){ 
			line = line.substring(0,72);
		}
		List<String> tokens = new ArrayList<String>();
		// Delimiters are returned as tokens and then blanks are dropped. Example: "SET (:X)" gives
		// SET, "(", ":X", ")".
		final String allDelims = " ().,";
		final String delimsToExclude = " ";
		StringTokenizer st = new StringTokenizer(line,allDelims,true);
		String token;
		while (st.hasMoreTokens()){
			token = st.nextToken();
			if (delimsToExclude.indexOf(token) != -1) {
				continue;
			}
			tokens.add(token);
		}
		String[] emptyList = new String[0];
		return tokens.toArray(emptyList);
	}
	
	/**
	 * The whole text after column 72 must equal a macro name exactly. Lines of 72 characters or
	 * fewer never match.
	 */
	private boolean isLineWithMacroCodeAtRightMargin(String line) {
		if (line == null)
			return false;
		if (line.length() > 72) {
			String rightMargin = line.substring(72);
			return macrosCalled.contains(rightMargin);
		}

		return false;
	}


	// heuristic to determine if a Non SQL/non CICS line from an SQL block is somehow playing its role in an EXEC SQL pre-compilation
	private boolean isLineAlwaysInExecBlock(String line, String[] tokensFromLine, String text, int endOfLineIndex) {
		// Decides, for a line inside an EXEC block, whether it still belongs there. Labels, COBOL
		// verbs, ELSE, and SET or CONTINUE without SQL context end the block. Short lines, unknown
		// words, declared cursor OPEN/CLOSE and host-variable SET lines stay inside.
		if (isLabelInLine(line)){ // a line starting with a label is considered as out of the exec bloc
			return false;
		}
		// A line of fewer than 14 characters holds at most 2 characters past column 12, too little
		// to start a statement, so it stays inside.
		if (line.length() < 14){// at least begin in A and longer that the standard minimum size 
			return true;
		}
		// Content of columns 12 to 72. The length check above ensures the substring from index 11
		// exists.
		String subLine = extractCobolContent(line);
		// Fragments of one or two characters, such as ")" or "AS", stay inside the block.
		if (subLine.length() < 3){// less than 3 characters
			return true;
		}
		else {
			// A line that starts with one of these COBOL verbs ends the block. ADD followed by "("
			// stays inside, because that form is not the COBOL ADD statement.
			if (subLine.equals("IF")
					|| subLine.startsWith("IF ")
					|| subLine.equals("MOVE") 
					|| subLine.startsWith("MOVE ") 
					|| subLine.equals("CALL")
					|| subLine.startsWith("CALL ") 
					|| subLine.equals("COMPUTE")
					|| subLine.startsWith("COMPUTE ") 
					|| subLine.equals("EXEC")
					|| subLine.startsWith("EXEC ")
					|| subLine.equals("PERFORM")
					|| subLine.startsWith("PERFORM ")
					|| subLine.equals("INSPECT")
					|| subLine.startsWith("INSPECT ")
					|| subLine.startsWith("INSTALLATION")
					|| subLine.startsWith("GO ")
					|| subLine.startsWith("GOBACK")
					|| subLine.startsWith("INITIAL")
					|| subLine.startsWith("INITIATE")
					|| subLine.startsWith("INITIALIZE")
					|| subLine.equals("DISPLAY")
					|| subLine.startsWith("DISPLAY ")
					|| subLine.startsWith("DISPLAY\"")
					|| subLine.startsWith("DISPLAY'")
					|| subLine.equals("EVALUATE")
					|| subLine.startsWith("EVALUATE ")
					|| subLine.equals("SERVICE")
					|| subLine.startsWith("SERVICE ")
					|| subLine.equals("ADD")
					|| subLine.startsWith("ADD ") && !subLine.substring(4).trim().startsWith("(")
					|| subLine.equals("SUBTRACT")
					|| subLine.startsWith("SUBTRACT ")
					|| subLine.startsWith("MULTIPLE")
					|| subLine.equals("MULTIPLY")
					|| subLine.startsWith("MULTIPLY ")
					|| subLine.equals("DIVIDE")
					|| subLine.startsWith("DIVIDE ")
					|| subLine.startsWith("EXIT")
					|| subLine.equals("STRING")
					|| subLine.startsWith("STRING ")
					|| subLine.startsWith("*{")
					|| subLine.startsWith("*}")
					|| subLine.equals("ACCEPT")
					|| subLine.startsWith("ACCEPT ")
					|| subLine.equals("COPY")
					|| subLine.startsWith("COPY ")
					) { // start certainly a COBOL instruction
				return false;
			}
			// OPEN and CLOSE are SQL only for a cursor declared in an EXEC block. Example: "OPEN
			// C1" with C1 declared stays inside, while "OPEN FILE1" ends the block.
			if (subLine.equals("OPEN")
					|| subLine.startsWith("OPEN ")
					|| subLine.equals("CLOSE")
					|| subLine.startsWith("CLOSE ")
					) { // in the block only for a declared SQL cursor
				// No declared cursors means any OPEN/CLOSE is COBOL.
				if (sql_declared_cursors == null || sql_declared_cursors.size() == 0){
					return false;
				}
				if (tokensFromLine == null || tokensFromLine.length <= 1){
					return false;
				}
				// The second token is the cursor name, since tokens come from content starting in
				// column 8.
				String declareCursorCandidate = tokensFromLine[1];
				for (String declareCursor: sql_declared_cursors){
					if (declareCursorCandidate.equals(declareCursor)){
						return true;
					}
				}
				return false;
			}
		}
		// ELSE belongs to a COBOL IF, so it ends the block.
		if (subLine.startsWith("ELSE")) {
			return false;
		}
		// SET stays inside only when it targets a host variable (":X" or "(:X"), or a
		// parenthesised list with at least one token after "(".
		if (subLine.equals(SET) || subLine.startsWith("SET ")  ){
			// determiner si l'instruction est du Cobol ou non =>  positionner à false
			if (tokensFromLine != null && tokensFromLine.length > 1){
				String hostVarCandidate = tokensFromLine[1];
				// affectation directe dans une variable Host "SET :CODE ..."
				if (hostVarCandidate.startsWith(":") || hostVarCandidate.startsWith("(:") ){
					// Example: "SET :CODE = 1" has second token ":CODE", so the line stays inside.
					return true;
				}
				// affectation indirect dans une variable Host (en multi ligne) "SET ( ADDRESS..... TO NODE")
				else if (hostVarCandidate.equals("(") && tokensFromLine.length > 2){
					// Example: "SET ( ADDRESS ..." opens a list whose items continue on later
					// lines.
					return true;
				} 
			} else if (subLine.equals(SET)){
				// SET seul sur la ligne : analyse brute de la ligne suivante (conservative mode), on entre si elle commence par :
				int startOfNextLineIndex = endOfLineIndex + NEW_LINE.length();
				// SET alone: the next line is examined raw, and the SET stays inside only if that
				// line's content starts with ":".
				int endOfNextLineIndex = text.indexOf(NEW_LINE, startOfNextLineIndex);
				String nextLine = (endOfNextLineIndex != -1) ? text.substring(startOfNextLineIndex, endOfNextLineIndex) : text.substring(startOfNextLineIndex);
				// Lines shorter than 11 characters have no content column to test.
				String nextSubLine = nextLine.length() >= 11 ? extractCobolContent(nextLine) : null;
				if (nextSubLine != null && nextSubLine.trim().startsWith(":")){
					
					return true;
				}
			}
			return false;
				
		}
		else if (subLine.startsWith(CONTINUE)) {
			// CONTINUE stays inside only when followed by a token starting with ON.
			if (tokensFromLine != null && tokensFromLine.length > 1){
				String nextToken = tokensFromLine[1];
				if (nextToken.startsWith(("ON"))){
					return true;
				}
			}
			return false;
		}
		else {
			// Unknown words are taken to be part of the SQL or CICS statement.
			return true;
		}			
	}

	/**
	 * Extract the Cobol content in the PAC definition line. It has removed the eventual sequence number on the left margin and the potential PAC mark on the right margin.
	 * @param line
	 * @return
	 */
	private String extractCobolContent(String line) {
		// Columns 12 to 72, trimmed. Columns 1-11 hold sequence, indicator and area A, and columns
		// after 72 hold marks. Callers must pass lines of at least 11 characters.
		String subLine;
		if (line.length() > 72){
			subLine = line.substring(11,72).trim();
		} else {
			subLine = line.substring(11).trim();
		}
		return subLine;
	}
	
	/**
	 * check if tokens contain all mustExistWords and no word of the mustNotExistWords array 
	 * @param tokens
	 * @param mustExistWords
	 * @param mustNotExistWords
	 * @return boolean if true
	 */
	private boolean containsWords(String[] tokens, String[] mustExistWords, String[] mustNotExistWords){
		// Empty tokens give false even when no word is required.
		if (tokens == null || tokens.length == 0){
			return false;
		}
		// Copied so that ticking off found words does not change the caller's array.
		ArrayList<String> _mustExistWords = mustExistWords == null ? new ArrayList<String>() : new ArrayList<String>(mustExistWords.length);
		if (mustExistWords != null) {
			for (String word : mustExistWords) {
				_mustExistWords.add(word);
			}
		}

		// Each token ticks off at most one required word. A forbidden word anywhere returns false
		// at once, even after every required word was found.
		for (String token : tokens) {
			if (_mustExistWords.size() != 0){
				for (String meWord : _mustExistWords){
					if (meWord.equals(token)){
						// The for-each stops right after the removal, so the list is not iterated
						// after it was changed.
						_mustExistWords.remove(meWord);
						break;
					}
				}
			}
			if (mustNotExistWords != null && mustNotExistWords.length != 0){
				for (String mneWord : mustNotExistWords) {
					if (mneWord.equals(token)) {
						return false;
					}
				}
			}
		}
		// Example: tokens EXEC, SQL, UPDATE, T with required {UPDATE} and forbidden {SET, DECLARE}
		// give true. Adding a SET token gives false.
		if (_mustExistWords.size() == 0){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Create an iterator to parse previous line on startOfLineIndex
	 * @param mspPartText
	 * @param startOfLineIndex
	 * @return
	 */
	@Override
	public PreviousLineIter newPreviousLineIter(String mspPartText, int startOfLineIndex,IBuilderTag tag, IGenInfoBuilder genInfoBuilder, int beginIdxOfMspPartText) {
		// Overrides the superclass factory, which hands the dot logic an iterator that reads lines
		// backward from startOfLineIndex.
		return new PreviousLineIterator(mspPartText, startOfLineIndex, tag, genInfoBuilder, beginIdxOfMspPartText);
	}
	
	/**
	 * Part of a tag between two offsets of the generated text
	 */
	class GeneratedTagPart {
		/**
		 * Tag owning the part. The part covers the half-open range [beginIndex, endIndex) of the
		 * builder text.
		 */
		private IBuilderTag tag;
		
		private int beginIndex;
		
		private int endIndex;
		
		/**
		 * Parts may cover only a gap between sons, so the offsets can differ from the tag's own
		 * begin and end.
		 */
		GeneratedTagPart(IBuilderTag tag, int beginIndex, int endIndex) {
			this.tag = tag;
			this.beginIndex = beginIndex;
			this.endIndex = endIndex;
		}
		
		public IBuilderTag getTag() {
			return tag;
		}
		
		public int getBeginIndex() {
			return beginIndex;
		}
		
		public int getEndIndex() {
			return endIndex;
		}
		
		@Override
		public String toString() {
			return "Begin : " + beginIndex + "\r\n End : " + endIndex + "\r\nTag : " + tag;
		}
	}
	
	/**
	 * Tag and offset where an EXIT statement has to be added
	 */
	class ExitAddition {
		/**
		 * Tag whose text or GeneratedText property receives the EXIT.
		 */
		private IBuilderTag _tag;
		
		/**
		 * Offset just after the label period. It indexes the GeneratedText property when the tag
		 * has one, otherwise the builder text.
		 */
		private int _beginningOffset;
		
		ExitAddition(IBuilderTag tag, int beginningOffset) {
			_tag = tag;
			_beginningOffset = beginningOffset;
		}
		
		public IBuilderTag getTag() {
			return _tag;
		}
		
		public int getBeginningOffset() {
			return _beginningOffset;
		}
		
	}

	/**
	 * Text to write in a tag between two offsets
	 */
	class MacroLevelAddition {
		private IBuilderTag _tag;
		
		private int _beginOffset;
		
		private int _endOffset;
		
		private String _text;
		
		MacroLevelAddition(IBuilderTag tag, int beginOffset, int endOffset, String text) {
			_tag = tag;
			_beginOffset = beginOffset;
			_endOffset = endOffset;
			_text = text;
		}
		
		public IBuilderTag getTag() {
			return _tag;
		}
		
		public int getBeginOffset() {
			return _beginOffset;
		}
		
		public int getEndOffset() {
			return _endOffset;
		}
		
		public String getText() {
			return _text;
		}
		
	}
	
	/**
	 * Trim whitespace from right side of String. <i>trimRight</i>
	 * 
	 * @param name
	 *            a String.
	 * @return String.
	 */
	public static String trimRight(String name) {
		// Removes trailing characters up to and including ' ', which covers blanks, tabs and line
		// delimiters. Example: "END.  \t" gives "END.". st and off stay 0, so the left side is
		// untouched.
		int len = name.length();
		int st = 0;
		int off = 0;
		char[] val = name.toCharArray();

		// The st < len guard stops at an empty result, so an all-blank input gives "".
		while ((st < len) && (val[off + len - 1] <= ' ')) {
			len--;
		}
		return new String(val, off + st, len - st);
	}
	
	/**
	 * Reads lines backward: first inside the part text, then in the builder text before the part.
	 */
	private class PreviousLineIterator implements PreviousLineIter{
		
		/**
		 * Part text being read backward.
		 */
		private String mspPartText;
		/**
		 * Start of the last line returned, relative to mspPartText. It moves up with each call.
		 */
		private int startOfLineIndexFromMspPartText;
		IBuilderTag tag;
		IGenInfoBuilder genInfoBuilder;
		int beginIdxOfMspPartText;

		public PreviousLineIterator(String mspPartText, int startOfLineIndex, IBuilderTag tag, IGenInfoBuilder genInfoBuilder, int beginIdx){
			this.mspPartText = mspPartText;
			this.startOfLineIndexFromMspPartText = startOfLineIndex;
			this.tag = tag;
			this.genInfoBuilder = genInfoBuilder;
			this.beginIdxOfMspPartText = beginIdx;
		}
		
		@Override
		public String getPreviousLine() {
			// Example: in "AB\nCD\nEF" with a start of 6, lastIndexOf("\n", 4) is 2, so "CD\n" is
			// returned and the start becomes 3.
			if (this.startOfLineIndexFromMspPartText != 0){
				// Searching from start - 2 skips the "\n" that ends the previous line, landing on
				// the delimiter before it.
				int previousEndOfLine = this.mspPartText.lastIndexOf("\n", startOfLineIndexFromMspPartText - 2);
				String previousLine = this.mspPartText.substring(previousEndOfLine + 1, startOfLineIndexFromMspPartText);
				this.startOfLineIndexFromMspPartText = previousEndOfLine + 1;
				return previousLine;
			} else {
				// At the part's first line, the search goes on in the builder text before the
				// tag's begin, or before beginIdx once the tag was cleared.
				int startOfLine = tag != null ? tag.getBeginIndex() : beginIdxOfMspPartText;
				String text = genInfoBuilder.getText().toString();
				int previousEndOfLine = text.lastIndexOf("\n", startOfLine - 2);
				// The returned line ends at beginIdxOfMspPartText, which then moves up to that
				// line's start for the next call.
				String previousLine = text.substring(previousEndOfLine + 1, beginIdxOfMspPartText);
				beginIdxOfMspPartText = previousEndOfLine + 1;
				// Cleared so later calls walk back from beginIdxOfMspPartText instead of the tag's
				// begin.
				this.tag = null;
				return previousLine;
			}
		}
		
	}
	
}
