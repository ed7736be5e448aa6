/*
 * Adds COBOL-specific steps to the Pacbase generation pattern: a structure check on the generated
 * .cbl source before generation is accepted, a compare-tool preview, and extraction of a
 * generation timestamp from the Pacbase constants block. The timestamp can start from raw source,
 * which is searched for two occurrences of the French or English constants label, or from
 * generated info, which is searched for the CONSTANTS tag. Both paths then cut out the constants
 * text and read the time and date at fixed positions after the PICTURE X(87) filler.
 * allignConstantsAndDate copies the constants block and DATE-COMPILED line of a given COBOL text
 * into the matching tags of reference generated info.
 */
package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.turbo.impl.GenInfoBuilder;
import com.ibm.pdp.framework.ConsistencyCheckException;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerDialog;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerGeneric;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerServer;
import com.ibm.pdp.pacbase.generator.compare.ComparatorForGeneration;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.preference.IPreferenceStore;

public abstract class CobolPacbasePattern extends AbstractPacbasePattern {

	/** start and end tag to find Pacbase constants and then timestamp generation */
	private static final String START_PACBASE_CONSTANTS = "START_PACBASE_CONSTANTS";
	/**
	 * Marker searched inside the constants block; the time and date lines are located relative to
	 * the end of this text.
	 */
	private static final String FILLER_X87_VALUE = "PICTURE X(87)";
	
	/**
	 * Search order matters: getGeneratedInfoIdentifier treats a match at index 1 as English
	 * generation.
	 */
	private static String[] labels = new String[2];

	static {
		// Works even though these fields are declared further down, because they are compile-time
		// String constants whose values are already fixed when this block runs.
		labels[0] = CobolPacbasePattern.PACBASE_CONSTANTS_FR;
		labels[1] = CobolPacbasePattern.PACBASE_CONSTANTS_EN;
	}

	/**
	 * The REDEFINES line also contains the plain label, so the label search finds it there as the
	 * second occurrence, and isControlOf2ndOccurrenceOK looks for this prefix on that line.
	 */
	public static final String PACBASE_REDEFINES_CONSTANTS_FR = " PAC-CONSTANTES REDEFINES";
	public static final String PACBASE_REDEFINES_CONSTANTS_EN = " CONSTANTS-PACBASE REDEFINES";

	public static final String PACBASE_CONSTANTS_FR = " CONSTANTES-PAC.";

	public static final String PACBASE_CONSTANTS_EN = " PACBASE-CONSTANTS.";

	public static final String DATE_COMPILED_TAG = "DATE-COMPILED";

	public static final String DATE_COMPILED = DATE_COMPILED_TAG;

	public static final String CONSTANTS_TAG = "CONSTANTS";

	public ITextProcessorExtension getTextProcessorExtension() {
		return new PacDefaultTextProcessorExtension(getName());
	}

	public boolean isDesignValidForGeneration(Object design, List<IController> controllers) {
		// The inherited checks run first; the COBOL analysis is skipped when they already fail.
		boolean precondition = super.isDesignValidForGeneration(design, controllers);
		
		if (!precondition)
			return precondition;
		
		boolean isOK = isCobolValidForGeneration(design, controllers);
		
		return isOK;
	}
	
	protected IController getCOBOLController(String designPath) {
		// Returns the first controller whose resource name ends with "cbl", or null when none
		// match or the lookup gives null or an empty list.
		List<IController> l = PdpTool.getControllersFromDesignPath(designPath, this);
		if ((l != null) && !l.isEmpty()) {
			for (IController iController : l) {
				if (iController.getResourceName().endsWith("cbl"))
					return iController;
			}
		}
		return null;
	}
	
	protected boolean isCobolValidForGeneration(Object design, List<IController> controllers) {
		/* Runs a COBOL analyzer on the generated source to detect structural errors */
		if (design instanceof RadicalEntity) {
			RadicalEntity radicalEntity = (RadicalEntity) design;
			IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
			// Stays 0 when the preference key is absent.
			int structureChecking = 0;
			if (store.contains("com.ibm.pdp.pacbase.preferences.structurecontrol")) { //$NON-NLS-1$
				structureChecking = store.getInt("com.ibm.pdp.pacbase.preferences.structurecontrol"); //$NON-NLS-1$
			}
			// Find the controller of the cbl
			IController controler = null;
			// Callers may pass null or an empty list; the controllers are then looked up from the
			// entity's design id.
			if (controllers == null || controllers.size() == 0) {
				controllers = PdpTool.getControllersFromDesignPath(radicalEntity.getDesignId(radicalEntity.getProject()), this);
			}
			for (IController iController : controllers) {
				if (iController.getResourceName().endsWith("cbl")) { //$NON-NLS-1$
					controler = iController;
					break;
				}
			}

			try {
				// Analysis is skipped, and the design accepted, when no COBOL controller exists or
				// the controller is a Controller carrying any migration-warnings object, even one
				// with an empty list.
				if (controler != null && !((controler instanceof Controller) && ((Controller) controler).getMigrationWarnings() != null)) {
					String generationMode = (String) ((ITextProcessor) controler.getTextProcessor()).getGlobalContext().get("generation_mode");
					// Sources produced from the wizard are not analysed.
					if (generationMode == null || !generationMode.equals("from_wizard")) {
						// Opt-in through a JVM system property: the C9 correction runs and the
						// source is saved before the analysis reads it.
						if ("true".equals(System.getProperty("enableVirtualMacroRegen"))) {
							// Does the C9 need to be corrected
							PacTool.CorrectC9FileIfNeeded(controler);
							// Save the corrected results
							CommonPacGeneratorLauncher.saveSrcResource(controler);
						}
						// Cleared so a message from an earlier check does not survive a successful
						// analysis.
						message = "";
						CobolAnalyzerGeneric cag = null;
						String pattern = controler.getPattern().getName();
						// The analyzer variant is picked by pattern name; patterns not listed get
						// the generic analyzer.
						if ("com.ibm.pdp.pacbase.csclient".equals(pattern) || "com.ibm.pdp.pacbase.dialog".equals(pattern))
							cag = new CobolAnalyzerDialog();
						else if ("com.ibm.pdp.pacbase.csserver".equals(pattern))
							cag = new CobolAnalyzerServer();
						else
							cag = new CobolAnalyzerGeneric();
						// Failures reaching the catch below as ConsistencyCheckException decide
						// the result.
						cag.analyze(controler.getTextProcessor(), controler);
					}
				}
			} catch (ConsistencyCheckException cce) {
				message = cce.getMessage();
				// A null or blank message counts as no error and falls through to return true.
				if (message != null && message.trim().length() > 0) {
					// Dispose the controler so that the erroneous source is not stored
					ControllerFactory.getInstance().dispose(controler);
					// 0 or any unlisted value rejects without a log, 1 writes a temp-file log and
					// rejects, 2 writes the log and still accepts generation.
					switch (structureChecking) {
					case 2:
						writeLog(cce.getMessage(), controler);
						return true;
					case 1:
						writeLog(cce.getMessage(), controler);
						return false;
					default: // 0
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Copies the constants block and the DATE-COMPILED line of specificCobolFile into the
	 * CONSTANTS and DATE-COMPILED tags through a GenInfoBuilder over refGenInfo. When the label is
	 * absent, sits on the first line, or has no line end after it, refGenInfo is returned
	 * unchanged. Line ends are detected separately for both texts, so copied lines end with the
	 * reference's delimiter.
	 */
	public static IGeneratedInfo allignConstantsAndDate(IGeneratedInfo refGenInfo, String specificCobolFile, String constants) {
		String NEW_LINE = PdpTool.determineDelimiterOfV2(specificCobolFile);
		String NEW_LINE_MIA = PdpTool.determineDelimiterOfV2(refGenInfo.getText());
		StringBuilder constantBloc = new StringBuilder();
		// constantes
		int const_pac_index = specificCobolFile.indexOf(constants);
		if (const_pac_index != -1) {
			int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, const_pac_index);
			if (startOfLineIndex < 0) {
				return refGenInfo;
			}
			// Moves past the delimiter so startOfLineIndex points at column 1 of the label's line.
			startOfLineIndex += NEW_LINE.length();
			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while (true) {
				int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, previousStartOfLine);
				if (nextLineIndex < 0) {
					// Reaching the end of the text before a second 01 line abandons the alignment.
					return refGenInfo;
				}
				String line = specificCobolFile.substring(previousStartOfLine, nextLineIndex);
				// Index 7 is column 8 in fixed-format COBOL. The first 01 line met is kept and the
				// second ends the block, e.g. "01 CONSTANTES-PAC.", two filler lines, then the "01
				// PAC-CONSTANTES REDEFINES" line gives a three-line block.
				if (line.startsWith("01", 7)) {
					if (firstLine) {
						firstLine = false;
					} else {
						break; // redefine clause
					}
				}
				constantBloc.append(line);
				constantBloc.append(NEW_LINE_MIA);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
			}
		}
		if (constantBloc.length() == 0) {
			return refGenInfo;
		}
		// date
		int date_CompiledIndex = specificCobolFile.indexOf(DATE_COMPILED);
		if (date_CompiledIndex < 0) {
			return refGenInfo;
		}
		int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, date_CompiledIndex);
		if (startOfLineIndex < 0) {
			return refGenInfo;
		}
		startOfLineIndex += NEW_LINE.length();
		int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, startOfLineIndex);
		// The whole DATE-COMPILED line is taken, re-ended with the reference delimiter.
		String date = specificCobolFile.substring(startOfLineIndex, nextLineIndex) + NEW_LINE_MIA;
		IBuilderTag tag;
		GenInfoBuilder gibuild = new GenInfoBuilder(refGenInfo);
		// A tag missing from refGenInfo is left alone; the other tag is still replaced.
		tag = gibuild.tagFromName(CONSTANTS_TAG);
		if (tag != null) {
			tag.setText(constantBloc);
		}
		tag = gibuild.tagFromName(DATE_COMPILED_TAG);
		if (tag != null) {
			tag.setText(date);
		}
		return gibuild.toGeneratedInfo();
	}

	/**
	 * Writes the error message, the full COBOL text and the generated info, separated by banner
	 * lines, into a new uniquely named temp file; write failures go through Util.rethrow.
	 */
	private void writeLog(String message, IController controler) {
		String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
		StringBuffer buffer = new StringBuffer();
		buffer.append(new StringBuilder()
				.append("Error : ").append(message).append(newLine).toString()); //$NON-NLS-1$
		buffer.append(new StringBuilder()
				.append(newLine).append("###################").append(newLine).toString()); //$NON-NLS-1$
		buffer.append(new StringBuilder().append("##### COBOL   #####").append(newLine).toString()); //$NON-NLS-1$
		buffer.append(new StringBuilder().append("###################").append(newLine).toString()); //$NON-NLS-1$
		buffer.append(controler.getTextProcessor().getText());
		buffer.append(new StringBuilder().append(newLine).append("############################").append(newLine).toString()); //$NON-NLS-1$
		buffer.append(new StringBuilder().append("##### GENERATED INFO   #####").append(newLine).toString()); //$NON-NLS-1$
		buffer.append(new StringBuilder().append("############################").append(newLine).toString());						//$NON-NLS-1$
		buffer.append(controler.getTextProcessor().getGeneratedInfo());
		File log = new File(GetFileFromPath("PdpEditorLog", ".txt").getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			FileWriter fw = new FileWriter(log);
			PrintWriter pw = new PrintWriter(fw);
			pw.write(buffer.toString());
			fw.close();
		} catch (IOException ioe) {
			Util.rethrow(ioe);
		}

	}

	/**
	 * Creates a new empty file in java.io.tmpdir named from the prefix, a generated part and the
	 * suffix; nothing here deletes it.
	 */
	private static File GetFileFromPath(String fileName, String suffix) {
		File temp = null;
		try {
			temp = File.createTempFile(fileName, suffix, new File(System.getProperty("java.io.tmpdir"))); //$NON-NLS-1$
		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}
		return temp;
	}

	/** {@inheritDoc} */
	@Override
	public String getGeneratedInfoIdentifier(CharSequence completeSourceCode) {


		long debut = System.currentTimeMillis();

		// Returns "" unless one label is found twice with valid level numbers; the text between
		// the end of the first match and the start of the second is the constants body.
		SubSequenceFinder<String> ssf = Strings.newSubSequenceFinder();
		boolean found = false;
		int i = 0;

		int[][] idx = new int[2][2];
		// French is tried first, and English only when French has fewer than two matches. A French
		// pair that fails the level checks stops the search without trying English.
		while (i < labels.length && !found) {
			idx = searchPacbaseConstantsStartAndEndPoint(ssf, labels[i], completeSourceCode);
			if (idx != null) {
				if (isControlOf1stOccurrenceOK(completeSourceCode, idx[0][0]) && isControlOf2ndOccurrenceOK(completeSourceCode, idx[1][0], labels[i])) {
					found = true;
					break; // substring to find found !
				} else {
					found = false;
					break;
				}
			}
			i++;
		}

		if (!found)
			return "";
		// The loop broke on the match, so i is 0 or 1 here and 1 means the English label matched.
		boolean englishGenerationLanguage = (i == 1);

		String pacConstantsCompleteBlock = completeSourceCode.subSequence(idx[0][1], idx[1][0]).toString();

		String result = getGeneratedInfoIdentifier(pacConstantsCompleteBlock, englishGenerationLanguage);

		long fin = System.currentTimeMillis();
		if (Trace.traceOn)
			Trace.outPrintln("AbstractPacbasePattern.getGeneratedInfoIdentifier(CharSequence) elapsed = " + (fin-debut));
		return result;
	}

	/**
	 * Reads the time from offsets 52 to 59 of the line after the PICTURE X(87) filler. The date is
	 * the 10 characters after the first apostrophe in the text from the following line on. A
	 * missing marker or line break, or fewer than 121 characters after the filler, gives "".
	 */
	private String getGeneratedInfoIdentifier(CharSequence pacConstantsCompleteBlock, boolean englishGenerationLanguage) {
		// search the lines following the PICTURE X(87) filler that contain the generation time and date
		
		String	 CR = "\r\n";
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "---------------------------------Enter getGeneratedInfoIdentifier(CharSequence, boolean) : " + CR +
					"\tpacConstantsCompleteBlock = " + pacConstantsCompleteBlock + CR +
					"\tenglishGenerationLanguage = " + englishGenerationLanguage + CR;
			traceManager.trace(getClass(), "com.ibm.pdp.framework", 1, message);
		}
		
		int j = pacConstantsCompleteBlock.toString().indexOf(FILLER_X87_VALUE);
		if (j == -1)
			return "";
		CharSequence pacCstAfterFiller = pacConstantsCompleteBlock.subSequence(j+FILLER_X87_VALUE.length(), pacConstantsCompleteBlock.length());
		if (pacCstAfterFiller.length() < 121)
			return "";
		int k;
		
		int pacCstAfterFillerLength = pacCstAfterFiller.length();
		
		
		char ch;
		int startIndexOfLine = -1;
		for (k=0;k<pacCstAfterFillerLength;k++) {
			ch = pacCstAfterFiller.charAt(k);
			if (ch == '\n') {
				startIndexOfLine = k + 1;
				break;
			}
		}
		if (startIndexOfLine == -1)
			return "";
		CharSequence linesContainingData = pacCstAfterFiller.subSequence(startIndexOfLine, pacCstAfterFillerLength);
		// Fixed offsets 52 to 59 of the first data line hold the time text, copied as is into the
		// timestamp.
		String lheure = linesContainingData.subSequence(52, 60).toString();
		startIndexOfLine = -1;
		for (k=0;k<linesContainingData.length();k++) {
			ch = linesContainingData.charAt(k);
			if (ch == '\n') {
				startIndexOfLine = k + 1;
				break;
			}
		}
		if (startIndexOfLine == -1)
			return "";
		String line2OfData = linesContainingData.subSequence(startIndexOfLine, linesContainingData.length()).toString();

		int apostrophIdx = line2OfData.indexOf('\'');
		if (apostrophIdx == -1)
			return "";
		// Ten characters after the apostrophe, split by convertDateTimeIntoTimeStamp as
		// dd/mm/yyyy.
		String laDate = line2OfData.subSequence(apostrophIdx+1, apostrophIdx+11).toString();

		// converts the date and time into a timestamp of the form yyyymmdd-time
		String result = convertDateTimeIntoTimeStamp(laDate, lheure, englishGenerationLanguage);
		if (engineTraceLevel > 0) {
			String message = "getGeneratedInfoIdentifier returns : " + result + CR + "---------------------------------" + CR;
			traceManager.trace(getClass(), "com.ibm.pdp.framework", 1, message);
		}
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public String getGeneratedInfoIdentifier(IGeneratedInfo genInfo) {
		// Takes its text from generated info instead of raw source. The first CONSTANTS tag found
		// depth-first supplies it; the French label selects French, otherwise English.
		IGeneratedTag dataDivisionTag = getDataDivisionTag(genInfo.getRootTag());
		if (dataDivisionTag != null) {
			CharSequence pacConstants = genInfo.getText().subSequence(dataDivisionTag.getBeginIndex(), dataDivisionTag.getEndIndex());
			boolean englishGenerationLanguage= true;
			int i = pacConstants.toString().indexOf(CobolPacbasePattern.PACBASE_CONSTANTS_FR);
			if (i > -1)
				englishGenerationLanguage = false;
			return getGeneratedInfoIdentifier(pacConstants, englishGenerationLanguage);
		} else
			return "";
	}

	/**
	 * Reorders the day, month and year taken at offsets 0-1, 3-4 and 6 onward, so "dd/mm/yyyy"
	 * with time T gives "yyyymmdd-T".
	 */
	private String convertDateTimeIntoTimeStamp(String laDate, String lHeure, boolean englishGenerationLanguage) {
		String year = null;
		String month = null;
		String day = null;

		year = laDate.substring(6);
		month = laDate.substring(3, 5);
		day = laDate.substring(0, 2);
		StringBuilder timestampResult = new StringBuilder(year);
		timestampResult.append(month);
		timestampResult.append(day);
		timestampResult.append('-');

		timestampResult.append(lHeure);

		return timestampResult.toString();
	}

	/**
	 * Depth-first pre-order search returning the first tag named CONSTANTS, or null for a null tag
	 * or no match.
	 */
	private IGeneratedTag getDataDivisionTag(IGeneratedTag tag) {
		IGeneratedTag sontag;
		if (tag == null) {
			return null;
		}
		if (CONSTANTS_TAG.equals(tag.getName())) {
			return tag;
		}
		for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
			sontag = getDataDivisionTag(sons.next());
			if (sontag != null) {
				return sontag;
			}
		}
		return null;
	}

	/**
	 * Accepts the first match only on a line that is not the first line of the text and has a
	 * space in column 7 (index 6). Only a two-digit level number may stand between column 8 and
	 * the label, e.g. "000100 01" before " CONSTANTES-PAC.".
	 */
	private boolean isControlOf1stOccurrenceOK(CharSequence completeSourceCode, int idx) {
		int lineStartIndex = returnLineStartIndex(completeSourceCode, idx);
		int k = lineStartIndex;

		if (k > 0 && k + 8 < idx && completeSourceCode.charAt(k + 6) == ' ') {
			CharSequence cs = completeSourceCode.subSequence(k + 7, idx);
			String level = cs.toString().trim();
			if (level.length() == 2 && Character.isDigit(level.charAt(0)) && Character.isDigit(level.charAt(1)))
				return true;
		}

		return false;

	}

	/**
	 * Uses the same line checks as the first occurrence, but the level number must precede the
	 * language's REDEFINES prefix. For example, in "000300 01 PAC-CONSTANTES REDEFINES
	 * CONSTANTES-PAC." the level is the "01" before " PAC-CONSTANTES REDEFINES".
	 */
	private boolean isControlOf2ndOccurrenceOK(CharSequence completeSourceCode, int idx, String label) {
		int lineStartIndex = returnLineStartIndex(completeSourceCode, idx);
		int k = lineStartIndex;

		if (k > 0 && k + 8 < idx && completeSourceCode.charAt(k + 6) == ' ') {
			CharSequence cs = completeSourceCode.subSequence(k + 7, idx);
			String str = cs.toString();
			int j = -1;
			if (label.equals(PACBASE_CONSTANTS_FR))
				j = str.indexOf(PACBASE_REDEFINES_CONSTANTS_FR);
			else
				j = str.indexOf(PACBASE_REDEFINES_CONSTANTS_EN);
			if (j == -1)
				return false;
			String level = cs.subSequence(0, j).toString().trim();
			if (level.length() == 2 && Character.isDigit(level.charAt(0)) && Character.isDigit(level.charAt(1)))
				return true;
		}

		return false;

	}

	/**
	 * Scans backwards from k, inclusive, to the nearest '\n' and returns the index after it; -1
	 * when no newline precedes, which the callers reject through k > 0.
	 */
	private int returnLineStartIndex(CharSequence completeSourceCode, int k) {
		char c = ' ';
		for (; k >= 0; k--) {
			c = completeSourceCode.charAt(k);
			if (c == '\n') {
				return k + 1;
			}
		}
		return -1;
	}

	/**
	 * Returns the begin and end of the first two matches of label as
	 * [[begin0,end0],[begin1,end1]]. Gives null when fewer than two are found or when they overlap
	 * or lie outside the text.
	 */
	private int[][] searchPacbaseConstantsStartAndEndPoint(SubSequenceFinder<String> ssf, String label, CharSequence completeSourceCode) {
		int[][] idx = new int[2][2];
		// The finder is shared across both label searches, so targets from the earlier search are
		// cleared first.
		ssf.removeAllSubSequenceToFind();
		ssf.addSubSequenceToFind(label, START_PACBASE_CONSTANTS);
		SearchCursor<String> searchCursor = ssf.newSearchCursor(completeSourceCode);
		int i = 0;
		for (; i < 2 && searchCursor.search(); i++) {
			idx[i][0] = searchCursor.getSubSequenceBeginIndex();
			idx[i][1] = searchCursor.getSubSequenceEndIndex();
		}
		if (i != 2) {
			return null;
		}
		if (idx[0][0] >= idx[0][1]) {
			return null;
		}
		if (idx[0][1] >= idx[1][0] || idx[0][1] >= idx[1][1]) {
			return null;
		}
		if (idx[0][0] < 0 || idx[1][1] > completeSourceCode.length()) {
			return null;
		}
		return idx;
	}

	// PREVIEW: Specify if preview is possible for a design or not.
	@Override
	public boolean isPreviewPossible(String designPath) {
		// Preview needs a COBOL controller that is a Controller without migration warnings; a
		// warnings object with an empty list still allows it.
		IController cont = getCOBOLController(designPath);
		if (cont == null)
			return false;
		if (cont instanceof Controller) {
			Controller c = (Controller) cont;
			if ((c.getMigrationWarnings() != null) && (!c.getMigrationWarnings().getWarningsList().isEmpty()))
				return false;
			return true;
		}
		return false;
		
	}
	
	@Override
	public boolean showPreview(IController cblDuplicatedController, IController cblSourceController) {
		// Compares the source controller with the duplicated one; declining the compare tool
		// cancels by exception, so the method only ever returns true.
		ComparatorForGeneration cfg = new ComparatorForGeneration(true, false);
		if (!cfg.showCompareTool(cblSourceController, cblDuplicatedController))
			throw new OperationCanceledException(Messages.PacGeneratorLabels_OPER_CANCELED_DURING_PREVIEW);
		return true;
	}
}
