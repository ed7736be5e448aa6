/*
 * Compares a control COBOL text with freshly generated COBOL token by token. Each difference
 * becomes a migration warning on the controller and is filed as a recurring template in a
 * DifferenceBank that is kept on disk as XML. postGenerationMigrationControl picks either the
 * static configuration fields or the controller's own warnings, then calls
 * processMigrationControl2. That method loads and optionally filters the bank, opens the CSV
 * writers, walks the differences through manageTokenDifference, can apply validation types in
 * batch mode, and finally writes the reports and saves the bank. The bank, writers and counters
 * are static and shared across the calls of one flow, and the flow position character decides when
 * the bank is reloaded, when the template and summary files are written and when the bank is
 * saved.
 */
package com.ibm.pdp.pac.migration.help;

import com.ibm.pdp.cobolcompare.CobolDifferencer;
import com.ibm.pdp.cobolcompare.CobolToken;
import com.ibm.pdp.cobolcompare.DifferenceBank;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencer;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencerWithSignificantDots;
import com.ibm.pdp.cobolcompare.Word;
import com.ibm.pdp.cobolcompare.WordDifference;
import com.ibm.pdp.cobolcompare.serialization.DifferenceBankDeserializer;
import com.ibm.pdp.cobolcompare.serialization.DifferenceBankSerializer;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpResult;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IMigrationControlExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.pac.migration.help.validation.MigrationHelpValidationTool;
import com.ibm.pdp.pac.migration.help.validation.SourceCodeMigrationDifferences;
import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.pac.migration.help.validation.ValidationCache;
import com.ibm.pdp.pac.migration.help.validation.ValidationContoler;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.performance.PerformanceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

/**
 * This MigrationControlExtension compares the freshly generated COBOL text
 * with some control code.
 * <br>The differences are recorded as migration warnings of the controller.
 * <br>The differences are also written in CSV files, located by default in the
 * .metadata folder of the current eclipse workspace, and called <ul>
 * <li>MigrationControlOverview.csv</li>
 * <li>MigrationTemplates.csv</li>
 * <li>MigrationDiffList.csv</li>
 * </ul>
 */
public class MigrationControlExtension implements IMigrationControlExtension {

/**
 * Generated-file and entry-point pairs that recordEntryPointsInLucene writes to the metadata store
 * when a batch flow ends with position 'E'. That loop reads the list without a null check, so it
 * must be filled before then.
 */
public static List<EntrypointGenCouple> entryPoints_Generated_Couples = null;

/**
 * When true, processMigrationControl2 opens the CSV writers, counts files in the bank and compares
 * generated infos. Only the path driven by controlCobolFileName forwards this value; the other
 * path always passes false.
 */
public static boolean generateReport = false;

/**
 * Forwarded unchanged as the constantsAndDatePref argument when controlCobolFileName is set.
 * Otherwise the value comes from the controller's warnings through getDateAndConstantsChoice.
 */
public static int constantsAndDatePref;

/**
 * A non-null value selects the configured path in postGenerationMigrationControl. The name then
 * labels the left side of every CSV row and keys the per-COBOL comparison time in the bank.
 */
public static String controlCobolFileName = null;

public static boolean fromWizard;

/**
 * Position of the current call within a flow. ' ' or 'B' force a reload of the bank. 'B' or 'S'
 * skip the template and summary files. ' ' or 'E' save the bank and close the validation log, and
 * 'E' in RPP batch mode also records entry points.
 */
public static char flowPosition;

/**
 * Folder for the CSV reports; when null or empty, createAllCsvWriters falls back to the workspace
 * metadata folder.
 */
public static String reportFolder;

/**
 * Field separator for every CSV writer and for parsing the templates filter file.
 */
public static char csvSep;

/**
 * Text delimiter for the CSV writers. manageTokenDifference reads this static field directly when
 * it asks the bank whether a template is filtered.
 */
public static char csvTextSep;

/**
 * Path of a CSV file in the MigrationTemplates layout whose rows become the bank's filtered
 * templates; see updateDifferenceBank.
 */
public static String templatesFilterFile;

/**
 * Together with a non-empty set of validation types, this lets processMigrationControl2 call
 * applyValidationTypes when warnings remain.
 */
public static boolean batchMode;

/**
 * Shared bank of difference templates. saveDifferenceBank sets it to null after each save, so the
 * next loadDifferenceBank reads it back from disk.
 */
private static DifferenceBank diffBank;

/**
 * Holds one generated file and entry point pair. recordEntryPointsInLucene turns the file name
 * into a Document, and the other values into a Reference that carries a "pattern" property.
 */
public static class EntrypointGenCouple {
	private String _genFileLogicalName, _entryPointLogicalName, _stateID, _relation, _patternName;

	public EntrypointGenCouple(String genFileLogicalName, String entryPointLogicalName, String stateID, String relationName,
			String patternName) {
		_genFileLogicalName = genFileLogicalName;
		_entryPointLogicalName = entryPointLogicalName;
		_stateID = stateID;
		_relation = relationName;
		_patternName = patternName;
	}

	public String getGenFileLogicalName() {
		return _genFileLogicalName;
	}

	public String getEntryPointLogicalName() {
		return _entryPointLogicalName;
	}

	public String getStateID() {
		return _stateID;
	}

	public String getRelation() {
		return _relation;
	}

	public String getPatternName() {
		return _patternName;
	}

}

/**
 * Can return null between a save and the next load, because saving clears the bank.
 */
public static DifferenceBank getDiffBank() {
	return diffBank;
}

	/**
	 * Running difference number across files. It is seeded from the bank's occurrence count on
	 * load, so line numbers in MigrationDiffList continue from the saved bank, and
	 * manageTokenDifference raises it once per difference.
	 */
	protected static int totalDiffCount = 0;

	/**
	 * All six writers are set to null at the start of each processMigrationControl2 call and are
	 * opened only when a report is requested.
	 */
	private static CsvWriter overview;
	private static CsvWriter templates;
	private static CsvWriter diffList;
	private static CsvWriter genInfoOverview;
	private static CsvWriter genInfoDiffList;
	private static CsvWriter genInfoSummary;
	
	/**
	 * Totals for the generated-info reports. They grow across a flow and are printed by
	 * writeGenInfoSummary; genInfoDiffCount is reset for each COBOL file.
	 */
	protected static int totalGenInfoCount = 0;
	protected static int totalModifiedGenInfoCount = 0;
	protected static int totalGenInfoDiffCount = 0;
	protected static int genInfoDiffCount = 0;
	
	/**
	 * Read once when the class loads; every generated-info CSV step is skipped unless the system
	 * property generateMigrationGenInfo is exactly "true".
	 */
	private static final boolean GENERATE_MIGRATION_GEN_INFO_CSV = "true".equals(System.getProperty("generateMigrationGenInfo"));
	
	/**
	 * Key under which PerformanceManager sums the time of each COBOL comparison.
	 */
	public static final String COBOL_COMPARISON_TOTAL_TIME = "COBOL_COMPARISON_TOTAL_TIME";
	
	public static final int MIGRATION_CONSTANTS_KEEP_LOCAL = 1;
	public static final int MIGRATION_CONSTANTS_KEEP_ORIGINAL = 2;
	public static final int MIGRATION_CONSTANTS_KEEP_ORIGINAL_AND_WARNING = 3;
	
	public static final String CONSTANTES = "CONSTANTES";

	public static final String DATE_COMPILED = "DATE-COMPILED";
	/**
	 * Relative to the workspace instance location. It is also the default folder for the CSV
	 * reports when no report folder is given.
	 */
	public static final String FOLDER_DIFFERENCE_BANK = ".metadata/";
	public static final String FILE_DIFFERENCE_BANK = "DifferenceBank.xml";
	
	/**
	 * Shared by writeTemplates and decodeTemplates, so a MigrationTemplates.csv written here can
	 * be read back as a filter file.
	 */
	public static final String COLUMN_TITLE_DELETED_NB = "Deleted#";
	public static final String COLUMN_TITLE_ADDED_NB = "Added#";
	public static final String COLUMN_TITLE_DELETED = "Deleted";
	public static final String COLUMN_TITLE_ADDED = "Added";
	
	/**
	 * When the system property addTemplateHashCode is "true", the template report gains a HashCode
	 * column and the overview gains a Design column.
	 */
	protected static boolean addTemplateHashCode = "true".equals(System.getProperty("addTemplateHashCode"));
	
	@Override
	public MigrationHelpResult postGenerationMigrationControl(IController contr, CharSequence referenceText,
			CharSequence newGeneratedText, IGeneratedInfo localGeneratedInfo) throws Exception {
		// The configured path hands every static setting over as arguments. The other path only
		// runs when the controller already holds migration warnings and the reference text is
		// non-empty; otherwise a default result comes back without any comparison.
		if (controlCobolFileName != null) {
			return processMigrationControl2(contr, localGeneratedInfo, referenceText, newGeneratedText,
					controlCobolFileName, fromWizard, constantsAndDatePref, flowPosition, reportFolder, csvSep, csvTextSep, generateReport, templatesFilterFile);
		} else {
			MigrationHelpResult mhResult = new MigrationHelpResult();
			MigrationWarnings warnings = ((Controller) contr).getMigrationWarnings();
			if (warnings != null) {
				// Here the reference text serves as the control COBOL, with no report and flow
				// position ' ', so the bank is loaded and saved on every call.
				CharSequence controlCobol = referenceText;
				int datePref = warnings.getDateAndConstantsChoice();
				if (controlCobol != null && controlCobol.length() != 0) {
					mhResult = processMigrationControl2(contr, localGeneratedInfo, controlCobol, newGeneratedText, "", false, datePref, ' ', null, ' ', ' ', false, templatesFilterFile);
					// processMigrationControl2 sets the warnings to null when it finds no
					// difference, so the migration markers of the resource are then removed; a
					// failed deletion marks the result as unsuccessful.
					if (((Controller) contr).getMigrationWarnings() == null) {
						IFile file = PdpTool.getFile(contr.getResourceName());
						try {
							file.deleteMarkers("com.ibm.pdp.pac.migration.marker", false, IResource.DEPTH_INFINITE);
						} catch (CoreException e) {
							mhResult.setStatus(false);
						}
					}
				}
			}
			return mhResult;
		}
	}

	@Override
	public boolean isMigrationControlActivated(IController contr) {
		// Activation simply means the controller currently holds migration warnings.
		MigrationWarnings warnings = ((Controller) contr).getMigrationWarnings();
		if (warnings != null) {
			return true;
		}
		return false;
	}

	/**
	 * Compares the control COBOL with the newly generated COBOL, records the differences
	 * as migration warnings and writes the reports.
	 * 
	 * @param controlCobol
	 *            the control COBOL text
	 * @param newGeneratedText
	 *            the newly generated COBOL text
	 * @param controlCobolFileName
	 *            Name of the control cobol
	 * @throws Exception
	 */
	public static MigrationHelpResult processMigrationControl2(IController controler, IGeneratedInfo localGeneratedInfo, CharSequence controlCobol, CharSequence newGeneratedText, String controlCobolFileName, boolean fromWizard, int constantsAndDatePref, char flowPosition, String reportFolder, char csvSep, char csvTextSep, boolean generateReport, String templatesFilterFile) throws Exception {
		
		// The bank must be loaded before updateDifferenceBank stores the filter templates into it.
		// The CSV writers are recreated afterwards, so the rest of the call sees the current bank
		// and fresh writers.
		loadDifferenceBank(flowPosition);
		updateDifferenceBank(templatesFilterFile, csvSep, csvTextSep);
		initGenInfoCounts(flowPosition);
		createAllCsvWriters(reportFolder, csvSep, csvTextSep, generateReport, flowPosition);
		// A null controller ends a flow without comparing anything: it writes the template and
		// summary reports, closes the writers, saves the bank and reports an unsuccessful status.
		if (controler == null) {
			writeTemplates(controlCobolFileName);
			writeGenInfoSummary();
			if (overview != null) overview.close();
			if (diffList != null) diffList.close();
			if (genInfoDiffList != null) genInfoDiffList.close();
			if (genInfoOverview != null) genInfoOverview.close();
			saveDifferenceBank(flowPosition);
			MigrationHelpResult result = new MigrationHelpResult();
			result.setStatus(false);
			return result;
		}
		// Files are counted in the bank only when reporting, which keeps the overview line numbers
		// and the header totals in step.
		if (generateReport) {
			diffBank.setNbFiles(diffBank.getNbFiles() + 1);
		}
		long comparisonTime = System.currentTimeMillis();
		PacbaseCobolDifferencer differencer;
		// The control COBOL is the reference (left) side and the new generation is the modified
		// (right) side. Every index and line rank used later follows that order.
		differencer = new PacbaseCobolDifferencerWithSignificantDots(controlCobol.toString(), newGeneratedText.toString());
		// Differences whose reference end index is at or after this token rank are counted as
		// being in the procedure division.
		int procedureDivisionFirstTokenRank = procedureDivisionFirstTokenRank(differencer);
		DiffCursor cursor = differencer.newTokenDifferencesCursor();
		int diffCount = 0;
		int procedureDiffCount = 0;
		// This snapshot lets manageTokenDifference raise the filtered modified-files count at most
		// once for this file.
		int initialNbModifiedFilesWithFilter = diffBank.getNbModifiedFilesWithFilter();
		// The first search runs before the loop so that a file with any difference is counted once
		// as modified. The if block below then handles that same difference, and the while loop
		// goes on from it.
		boolean hasDifference = cursor.searchNextDifference();
		if (hasDifference && generateReport) {
			diffBank.setNbModifiedFiles(diffBank.getNbModifiedFiles() + 1);
		}
		Controller control = (Controller) controler;
		MigrationWarnings migrationWarnings = control.getMigrationWarnings();
		// An existing warnings object is reused but its list is cleared, so the warnings describe
		// only this comparison.
		if (migrationWarnings == null) {
			migrationWarnings = new MigrationWarnings(controlCobol.toString());
			migrationWarnings.setGeneratedText(newGeneratedText.toString());
			control.setMigrationWarnings(migrationWarnings);
		} else {
			migrationWarnings.getWarningsList().clear();
			migrationWarnings.setGeneratedText(newGeneratedText.toString());
		}
		String rightFileName = "RPP cobol after generation";
		if (cursor.hasFoundDifference()) {
			// Each difference is appended to the bank before manageTokenDifference looks up its
			// template, so the lookup finds the entry just recorded.
			diffBank.appendDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
			boolean isInProcedure = (cursor.getReferenceEndIndex() >= procedureDivisionFirstTokenRank) ;
			if (isInProcedure) procedureDiffCount ++;
			diffCount ++;
			manageTokenDifference(diffCount, controlCobolFileName, rightFileName, differencer, cursor, isInProcedure, migrationWarnings, initialNbModifiedFilesWithFilter);
		}
		while (cursor.searchNextDifference()) {
			diffBank.appendDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
			boolean isInProcedure = (cursor.getReferenceEndIndex() >= procedureDivisionFirstTokenRank) ;
			if (isInProcedure) procedureDiffCount ++;
			diffCount ++;
			manageTokenDifference(diffCount, controlCobolFileName, rightFileName, differencer, cursor, isInProcedure, migrationWarnings, initialNbModifiedFilesWithFilter);
		}
		
		// The measured time covers the difference search, the warning creation and the CSV rows,
		// and it is added to three totals: the performance manager, the bank total and the
		// per-COBOL list.
		comparisonTime = System.currentTimeMillis() - comparisonTime;
		PerformanceManager.getInstance().addTotalTimeMillis(COBOL_COMPARISON_TOTAL_TIME, comparisonTime);
		diffBank.setComparisonTotalTime(diffBank.getComparisonTotalTime() + comparisonTime);
		diffBank.updateTimeForCobol(controlCobolFileName, comparisonTime);
		MigrationHelpResult mhResult = new MigrationHelpResult();
		mhResult.setStatus(true);
		// without any difference, the migration warnings are cleared
		if (migrationWarnings.getWarningsList().size() == 0) {
			control.setMigrationWarnings(null);
			control.setGenInfoForMigration(null);
		} else if(batchMode && ValidationContoler.validation != null && ValidationContoler.validation.getValidationTypes().size() != 0) {
			if (Util.isEnableCobolValComparison()) {
				GenerationManager.saveCOBOLfileForComparison(control, newGeneratedText.toString(), ".before.val");
			}
			applyValidationTypes(control, mhResult, flowPosition);
		}
		// At the end of a flow, or for a single call, the validation cache is marked as state 1.
		// isMigrationControlActivated(String) requires that state before it will answer.
		if (flowPosition == 'E' || flowPosition == ' ') {
			ValidationCache cache = ValidationCache.getCache();
			if (cache != null) {
				cache.setState(1);
			}
			ValidationContoler.closeLog();
		}
		
		// One overview row per compared file, numbered by the bank's file count, with the total
		// and procedure-division difference counts and the Pacbase constants of both sides.
		if (overview != null) {
			if (!addTemplateHashCode) {
				overview.addIntegerCell(diffBank.getNbFiles()) //
					.addCell(controlCobolFileName) //
					.addCell(rightFileName) //
					.addIntegerCell(diffCount) //
					.addIntegerCell(procedureDiffCount) //
					.addTextCell(differencer.getReferencePacbaseConstants()) //
					.addTextCell(differencer.getModifiedPacbaseConstants()) //
					.endOfRow();
			} else {
				overview.addIntegerCell(diffBank.getNbFiles()) //
					.addCell(controlCobolFileName) //
					.addCell(rightFileName) //
					.addIntegerCell(diffCount) //
					.addIntegerCell(procedureDiffCount) //
					.addTextCell(differencer.getReferencePacbaseConstants()) //
					.addTextCell(differencer.getModifiedPacbaseConstants()) //
					.addTextCell("design=" + controler.getDesignLink().getFileId()) //
					.endOfRow();
			}
		}
		// The template file is opened in overwrite mode, so each call that has a templates writer
		// rewrites the whole list from the current bank.
		writeTemplates(null);

		if (overview != null) overview.close();
		if (diffList != null) diffList.close();
		
		// The bank is saved, and then cleared, only for positions ' ' and 'E'. Other positions
		// keep it in memory for the next file of the flow.
		saveDifferenceBank(flowPosition);

		// Compares the current generated info with precedent generated info and save differences into CSV files.
		if (generateReport) {
			// Compares the tag tree the text processor holds now with the one passed in by the
			// caller; nothing is written unless the generated-info property is set.
			compareGeneratedInfos(controler.getTextProcessor().getGeneratedInfo(), localGeneratedInfo, controlCobolFileName);
			if (genInfoDiffList != null) genInfoDiffList.close();
			if (genInfoOverview != null) genInfoOverview.close();
			writeGenInfoSummary();
		}
		
		return mhResult;
	}

	/**
	 * Applies the validation types to this file's differences. Only when no filtered warning
	 * remains does it merge the migration choices into the generated code, hand the result over
	 * through mhResult, drop the file from the cache and clear the warnings. Any Throwable is
	 * logged at level 4 and yields null.
	 */
	private static String applyValidationTypes(Controller controller, MigrationHelpResult mhResult, char flowPosition) {
		CacheData cd = null;

		String mergedCode = null;
		try {
			ValidationCache cache = ValidationCache.getCache();
			cache.initializeTemplates();
			SourceCodeMigrationDifferences sourceDifferences = new SourceCodeMigrationDifferences(controller);
			String sourceFileLocation = controller.getResourceName();
			String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(sourceFileLocation);
			cd = ValidationContoler.applyMigrationType(sourceDifferences, cache, sourceFileLocation, pdpFileLocation,
							controller.getDesignLink().getFileId(), true);
			// A filtered warning count of zero means every difference is covered by a validation
			// type, so the choices can be carried over without the user.
			if (cd.getFilteredMigrationWarningNumber() == 0) {
				MigrationWarnings warnings = controller.getMigrationWarnings();
				if (warnings == null)
					return null;
				String newGeneratedCode = warnings.getGeneratedControlText();
				if (newGeneratedCode == null)
					return null;
				ITextProcessor tp = controller.getTextProcessor();
				CharSequence specificCode = tp.getText();
				mergedCode = MigrationHelpValidationTool
						.automaticallyReportMigrationChoices(newGeneratedCode, specificCode, controller).toString();
				mhResult.setNewFullCode(mergedCode);
				// Removing the PDP file location from the cache makes
				// isMigrationControlActivated(String) return false for this file afterwards.
				cache.getPdpFilesToValidate().remove(pdpFileLocation);
				controller.setMigrationWarnings(null);
			} else {
				return null;
			}

			logValidation(cd);
			
			return mergedCode;
		} catch (Throwable th) {
			ValidationContoler.log(4, Messages.MigrationControlExtension_validation_exception + controller.getResourceName(), th);
			return null;
		}
	}

	private static void logValidation(CacheData cd) {
		// Logs at level 1 a line made of the success message, the design name, the generated
		// product name and the filtered validation type numbers, each followed by a space.
		if (cd == null) {
			return;
		}
		StringBuilder s = new StringBuilder(
				Messages.MigrationControlExtension_validation_successfull + cd.getDesignName());
		s.append(" - ");
		s.append(cd.getGeneratedProductFullName());
		s.append(" - ");
		int[] validationTypes = cd.getFilteredValidationTypes();
		for (int i = 0; i < validationTypes.length; i++) {
			s.append(validationTypes[i]);
			s.append(" ");
		}
		ValidationContoler.log(1, s.toString());
	}

	private static void updateDifferenceBank(String templatesFilterFileName, char csvSep, char csvTextSep) {
		// A blank name means no filter at all. A missing file is reported on standard error and
		// also leaves the bank unfiltered, while read errors are rethrown through Util.rethrow.
		if (templatesFilterFileName == null || templatesFilterFileName.trim().length() ==0)
			return;
		File file = new File(templatesFilterFileName);
		if (!file.exists()) {
			System.err.println("The file " + templatesFilterFileName + " does not exist.");
			return;
		}
		List<String> lines = null;
		try {
			lines = readFile(file);
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
		// Writes into the shared diffBank, which loadDifferenceBank must have set before this
		// point.
		decodeTemplates(lines, diffBank, csvSep, csvTextSep);
	}
	
	private static void compareGeneratedInfos(IGeneratedInfo generatedInfo, IGeneratedInfo localGeneratedInfo, String cobolFileName) {
		// Matches tags by name only. A first pass over the control tree consumes a flattened copy
		// of the local tree, so control tags left unmatched are logged as deleted and local tags
		// left over are logged as inserted. A second pass over a fresh copy compares the text of
		// matched tags.
		if (!GENERATE_MIGRATION_GEN_INFO_CSV) {
			return ;
		}
		
		genInfoDiffCount = 0;
		IGeneratedTag localRootTag = localGeneratedInfo.getRootTag();
		LinkedList<IGeneratedTag> localTags = new LinkedList<IGeneratedTag>();
		populateListFromTags(localRootTag, localTags);
		
		// The first pass removes matched tags from localTags, so the second pass needs this
		// untouched copy.
		LinkedList<IGeneratedTag> localTags2 = new LinkedList<IGeneratedTag>();
		
		Iterator<IGeneratedTag> iter =localTags.iterator();
		while (iter.hasNext()) {
			localTags2.add(iter.next());
		}
		
		HashSet<IGeneratedTag> tagsDeletedInLocal = new HashSet<IGeneratedTag>();
		HashSet<IGeneratedTag> tagsInsertedInLocal = new HashSet<IGeneratedTag>();

		// track inserted and removed tags
		compareInsertedAndRemovedGeneratedNodes(generatedInfo.getRootTag(), localTags, null, cobolFileName, tagsDeletedInLocal);
		ListIterator<IGeneratedTag> localTagsIter = localTags.listIterator();
		while (localTagsIter.hasNext()) {
			IGeneratedTag localTag = localTagsIter.next();
			// An inserted tag is logged with an empty control tag column and its local name in the
			// local tag column.
			genInfoDiffList.addIntegerCell(++totalGenInfoDiffCount)
							.addIntegerCell(++genInfoDiffCount)
							.addCell(cobolFileName)
							.addCell("")
							.addCell(localTag.getName())
							.addCell("")
							.addCell("")
							.endOfRow();
			
			tagsInsertedInLocal.add(localTag);
		}
		// track moved tags and tags with differences
		compareMovedNodesAndContentGeneratedNodes(generatedInfo.getRootTag(), localTags2, null, cobolFileName, tagsInsertedInLocal, tagsDeletedInLocal);
		
		// One overview row per COBOL file; a file counts as modified when it had at least one
		// generated-info difference.
		genInfoOverview.addIntegerCell(++totalGenInfoCount)
					.addIntegerCell(genInfoDiffCount)
					.addCell(cobolFileName)
					.endOfRow();
		
		if (genInfoDiffCount != 0){
			totalModifiedGenInfoCount++;
		}	
	}
	
	
	private static ListIterator<IGeneratedTag> compareMovedNodesAndContentGeneratedNodes(IGeneratedTag tag, LinkedList<IGeneratedTag> list, ListIterator<IGeneratedTag> listIter, String cobolFileName, HashSet<IGeneratedTag> tagsInsertedInLocal, HashSet<IGeneratedTag> tagsDeletedInLocal) {
		// The search continues from the iterator left by the previous tag. It is kept only when
		// the match was the very next element; after a miss or a skipped element it is reset to
		// null, so the next search starts from the list head. For example, with local [A,B,C] and
		// control order A,C,B: A matches at once and the iterator is kept, C skips B so the
		// iterator is reset, and B is then found from the head.
		if (listIter == null) {
			listIter = list.listIterator();
		}
		boolean sameTagFound = false;
		boolean atFirstPosition = true;
		while (listIter.hasNext()) {
			IGeneratedTag localGeneratedTag = listIter.next();
			// The first local tag with the same name wins, so repeated names are paired in list
			// order.
			if (localGeneratedTag.getName().equals(tag.getName())) {
				compareTags(tag, localGeneratedTag, tagsInsertedInLocal, tagsDeletedInLocal, cobolFileName);
				listIter.remove();
				sameTagFound = true;
				break;
			}
			atFirstPosition = false;
		}
		if (!sameTagFound || !atFirstPosition) {
			listIter = null;
		}
		
		int nbSons = tag.nbOfSons();
		if (nbSons != 0) {
			Iterator<IGeneratedTag> sons = tag.sons();
			while (sons.hasNext()) {
				IGeneratedTag son = sons.next();
				listIter  = compareMovedNodesAndContentGeneratedNodes(son, list, listIter , cobolFileName, tagsInsertedInLocal, tagsDeletedInLocal);
			}
		}
		return listIter;
	}


	private static void compareTags(IGeneratedTag tag, IGeneratedTag localGeneratedTag, HashSet<IGeneratedTag> tagsInsertedInLocal, HashSet<IGeneratedTag> tagsDeletedInLocal, String cobolFileName) {
		// The content of each tag is built with its unmatched children written inline and every
		// other child replaced by a "<name>" line. A character-level diff of the two contents then
		// produces one row per difference, clipped by extractTenLines.
		if (tag.getName().equals("CONSTANTS")) {
			// Constants are not compared
			return;
		}
		
		// Deleted children are inlined on the control side and inserted children on the local
		// side, so text that has no counterpart shows up inside the parent's difference.
		String contentTag = buildContentForTag(tag, tagsDeletedInLocal);
		String contentLocalTag = buildContentForTag(localGeneratedTag, tagsInsertedInLocal);
		
		CobolDifferencer diff = new CobolDifferencer(contentTag, contentLocalTag);
		DiffCursor diffCursor = diff.newCharDifferencesCursor();
		diffCursor.searchNextDifference();
		while (diffCursor.hasFoundDifference()) {
			int refBeginIndex = diffCursor.getReferenceBeginIndex();
			int refEndIndex = diffCursor.getReferenceEndIndex();
			int modifiedBeginIndex = diffCursor.getModifiedBeginIndex();
			int modifiedEndIndex = diffCursor.getModifiedEndIndex();
			String referenceText = extractTenLines(contentTag, refBeginIndex, refEndIndex);
			String modifiedText = extractTenLines(contentLocalTag, modifiedBeginIndex, modifiedEndIndex);
			genInfoDiffList.addIntegerCell(++totalGenInfoDiffCount)
					.addIntegerCell(++genInfoDiffCount)
					.addCell(cobolFileName)
					.addCell(tag.getName())
					.addCell(localGeneratedTag.getName())
					.addCell(referenceText)
					.addCell(modifiedText)
					.endOfRow();
			diffCursor.searchNextDifference();
		}
	}
	
	private static String extractTenLines(String content, int beginIndex, int endIndex) {
		// Returns the range whole unless it is long enough to be clipped. The head runs through
		// the sixth line feed found from beginIndex, the tail starts after the sixth line feed
		// found searching back from endIndex, and a "..." line joins them. Overlapping head and
		// tail, or any exception, lead to the whole range or to ".........".
		try {
			int newLineIndex = content.indexOf("\n", beginIndex);
			
			// check if less than 5 lines
			if (newLineIndex == -1 || newLineIndex >= endIndex) {
				return content.substring(beginIndex, endIndex);
			}
			int newLineCount = 1;
			newLineIndex = content.indexOf("\n", newLineIndex + 1);
			while (newLineIndex >=0 && newLineIndex < endIndex && newLineCount < 5) {
				newLineCount++;
				newLineIndex = content.indexOf("\n", newLineIndex + 1);
			}
			// check if less than 5 lines
			if (newLineCount < 5 || newLineIndex == -1) {
				return content.substring(beginIndex, endIndex);
			}

			// reset newLineCount and now compute index from the end
			newLineCount = 0;
			
			int lastNewLineIndexFromBeginning = newLineIndex;
			newLineIndex = content.lastIndexOf("\n", endIndex);

			while (newLineIndex >=0 && newLineIndex > lastNewLineIndexFromBeginning && newLineCount < 5) {
				newLineCount++;
				newLineIndex = content.lastIndexOf("\n", newLineIndex - 1);
			}
			// check if less than 5 lines
			if (newLineIndex <= lastNewLineIndexFromBeginning) {
				return content.substring(beginIndex, endIndex);
			}
			
			StringBuilder sb = new StringBuilder();
			
			sb.append(content.subSequence(beginIndex, lastNewLineIndexFromBeginning + 1));
			sb.append("...\n"); // add '...' for 'from-to' lines
			sb.append(content.subSequence(newLineIndex + 1, endIndex));
			return sb.toString();
		} catch (Throwable e) {
			return ".........";
		}
	}

	private static String buildContentForTag(IGeneratedTag tag, HashSet<IGeneratedTag> tagsNotEquals) {
		// get cobol file
		CharSequence text = tag.getGeneratedInfo().getText();

		StringBuilder textToBuild = new StringBuilder();

		int beginIndex = tag.getBeginIndex();
		Iterator<IGeneratedTag> sons = tag.sons();
		while (sons.hasNext()) {
			IGeneratedTag son = sons.next();

			int endIndex = son.getBeginIndex();

			// copy text between parrent and son into buffered text
			if (beginIndex != endIndex) {
				textToBuild.append(text.subSequence(beginIndex, endIndex));
			}

			// a son without difference is replaced by its name
			if (tagsNotEquals.contains(son) == false) {
				textToBuild.append("       <" + son.getName() + ">" + "\n");
			} else {
				// recursive call for each son with difference
				textToBuild.append(buildContentForTag(son, tagsNotEquals));
			}
			beginIndex = son.getEndIndex();
		}

		// last part to build
		if (beginIndex != tag.getEndIndex()) {
			textToBuild.append(text.subSequence(beginIndex, tag.getEndIndex()));
		}

		return textToBuild.toString();
	}
	
	private static void populateListFromTags(IGeneratedTag tag, List<IGeneratedTag> list) {
		// Flattens the tree in preorder, parent before its children, which is the order both
		// comparison passes walk the control tree.
		list.add(tag);
		
		int nbSons = tag.nbOfSons();
		if (nbSons != 0) {
			Iterator<IGeneratedTag> sons = tag.sons();
			while (sons.hasNext()) {
				IGeneratedTag son = sons.next();
				populateListFromTags(son, list);
			}
		}
	}
	
	private static ListIterator<IGeneratedTag> compareInsertedAndRemovedGeneratedNodes(IGeneratedTag tag, LinkedList<IGeneratedTag> list, ListIterator<IGeneratedTag> listIter, String cobolFileName, HashSet<IGeneratedTag> tagsDeletedInLocal) {
		// Uses the same iterator-resume scheme as compareMovedNodesAndContentGeneratedNodes, but
		// only removes matches. A control tag with no local tag of that name is logged with an
		// empty local tag column and added to tagsDeletedInLocal, and its children are still
		// searched.
		if (listIter == null) {
			listIter = list.listIterator();
		}
		boolean sameTagFound = false;
		boolean atFirstPosition = true;
		while (listIter.hasNext()) {
			IGeneratedTag localGeneratedTag = listIter.next();
			if (localGeneratedTag.getName().equals(tag.getName())) {
				listIter.remove();
				sameTagFound = true;
				break;
			}
			atFirstPosition = false;
		}
		if (!sameTagFound || !atFirstPosition) {
			listIter = null;
		}
		
		if (!sameTagFound) {
			genInfoDiffList.addIntegerCell(++totalGenInfoDiffCount)
							.addIntegerCell(++genInfoDiffCount)
							.addCell(cobolFileName)
							.addCell(tag.getName())
							.addCell("")
							.addCell("")
							.addCell("")
							.endOfRow();
			tagsDeletedInLocal.add(tag);
		}
		
		int nbSons = tag.nbOfSons();
		if (nbSons != 0) {
			Iterator<IGeneratedTag> sons = tag.sons();
			while (sons.hasNext()) {
				IGeneratedTag son = sons.next();
				listIter  = compareInsertedAndRemovedGeneratedNodes(son, list, listIter , cobolFileName, tagsDeletedInLocal);
			}
		}
		return listIter;
	}
	
	private static void writeGenInfoSummary() {
		// The summary writer is null for flow positions 'B' and 'S' and when no report is
		// requested, so the totals are written only where createAllCsvWriters opened the file.
		if (!GENERATE_MIGRATION_GEN_INFO_CSV) {
			return ;
		}
		if (genInfoSummary == null) {
			return;
		}
		genInfoSummary.appendTextToCell("Number of generated info = ").appendIntegerToCell(totalGenInfoCount).endOfRow();
		genInfoSummary.appendTextToCell("Number of modified generated info = ").appendIntegerToCell(totalModifiedGenInfoCount).endOfRow();
		genInfoSummary.appendTextToCell("Number of differences = ").appendIntegerToCell(totalGenInfoDiffCount).endOfRow();
		// The extra empty row ends the summary block before the writer is closed.
		genInfoSummary.endOfRow();
		genInfoSummary.close();
	}
	
	/**
	 * The totals run across a whole flow and restart only when the given flow position is 'B'.
	 */
	private static void initGenInfoCounts(char flowPos) {
		if (!GENERATE_MIGRATION_GEN_INFO_CSV) {
			return ;
		}
		if (flowPos == 'B') {
			totalGenInfoCount = 0;
			totalGenInfoDiffCount = 0;
			totalModifiedGenInfoCount = 0;
		}
	}	
	
	private static void saveDifferenceBank(char flowPosition) {
		// Only ' ' and 'E' persist the bank; in RPP batch mode 'E' also writes the entry points
		// collected during the flow.
		if (flowPosition == ' ' || flowPosition == 'E') {
			saveDifferenceBank(diffBank, null);
			if (Util.isRPPInBatchMode() && flowPosition == 'E') {
				recordEntryPointsInLucene();
			}
		}
	}

	static void saveDifferenceBank(DifferenceBank differenceBank, String differenceBankFileName) {
		// A blank name falls back to getDiffBankFileName. After serializing, the shared bank is
		// cleared, so any later processMigrationControl2 call reloads it from disk whatever its
		// flow position.
		if (differenceBankFileName == null || differenceBankFileName.trim().length() == 0) {
			differenceBankFileName = getDiffBankFileName();
		}
		DifferenceBankSerializer x = new DifferenceBankSerializer();
		x.serialize(differenceBank, differenceBankFileName);
		diffBank = null;
	}
	
	private static Reference getReference(String entryPoint, String sourceId, String stateID, String relationName, String patternName) {
		// The reference goes from the generated file (source) to the entry point (target), and the
		// pattern name is stored as a "pattern" property.
		Reference aRef = MetaFactory.eINSTANCE.createReference();
		aRef.setSourceId(sourceId);
		aRef.setTargetId(entryPoint);
		aRef.setStateId(stateID);
		aRef.setRelation(relationName);
		
		Property prop = MetaFactory.eINSTANCE.createProperty();
		prop.setName("pattern");
		prop.setValue(patternName);
		aRef.getProperties().add(prop);
		return aRef;
	}
	
	private static Document getDocument(String generatedFileName) {
		return MetaFactory.eINSTANCE.getDocument(generatedFileName, true, true);
	}
	
	private static void recordEntryPointsInLucene() {
		// Builds one Document and one reference list per generated file name. The existing
		// documents and references for those names are deleted before the new ones are written, so
		// the store is replaced rather than merged.
		if (!Util.isRPPInBatchMode()) {
			return ;
		}
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		Map<String, Document> documents = new HashMap<String, Document>();
		Map<String, List<Reference>> entryPoints = new HashMap<String, List<Reference>>();

		for (EntrypointGenCouple x : entryPoints_Generated_Couples) {
			Document doc = getDocument(x.getGenFileLogicalName());
			Reference aRef = getReference(x.getEntryPointLogicalName(), x.getGenFileLogicalName(), x.getStateID(),
					x.getRelation(), x.getPatternName());
			documents.put(x.getGenFileLogicalName(), doc);
			List<Reference> aList = new ArrayList<Reference>();
			aList.add(aRef);
			entryPoints.put(x.getGenFileLogicalName(), aList);
		}
		metadataAccess.deleteDocuments(documents.keySet());
		metadataAccess.writeDocuments(PdpResourcesMgr.PUBLIC_GENERATION_CAT_SET, new ArrayList<Document>(documents.values()));
		
		metadataAccess.deleteReferences(documents.keySet());
		metadataAccess.writeReferences(PdpResourcesMgr.PUBLIC_ENTRYPOINT_CAT_SET, entryPoints);
	}

	private static void writeTemplates(String controlCobolFileName) {
		// Writes the bank header, a title row, then one row per template. The Template column is
		// the 1-based rank, the same number manageTokenDifference puts in the diff list, and the
		// deleted and added words are clipped by catenateWords.
		showHeader(templates, controlCobolFileName);
		if (templates != null) {
			if (!addTemplateHashCode) {
				templates.addCell("Template") //
					.addCell("Occurs") //
					.addCell("Nature") //
					.addCell(COLUMN_TITLE_DELETED_NB) //
					.addCell(COLUMN_TITLE_ADDED_NB) //
					.addCell(COLUMN_TITLE_DELETED) //
					.addCell(COLUMN_TITLE_ADDED) //
					.endOfRow();
			} else {
				templates.addCell("Template") //
					.addCell("Occurs") //
					.addCell("Nature") //
					.addCell(COLUMN_TITLE_DELETED_NB) //
					.addCell(COLUMN_TITLE_ADDED_NB) //
					.addCell("HashCode") //
					.addCell(COLUMN_TITLE_DELETED) //
					.addCell(COLUMN_TITLE_ADDED) //
					.endOfRow();
			}
			WordDifference[] differences = new WordDifference[diffBank.size()];
			diffBank.copyDifferencesTo(differences, false);
			for (WordDifference diff : differences) {
				templates.addIntegerCell(1 + diff.getRank()) //
					.addIntegerCell(diff.getOccurrenceCount()) //
					.addCell(diff.getDifferenceNature().toString()) //
					.addIntegerCell(diff.deletedWordsCount()) //
					.addIntegerCell(diff.addedWordsCount());
				// The hash column is written only when the title row above includes HashCode,
				// which keeps the columns aligned.
				if (addTemplateHashCode) {
					templates.addIntegerCell(new Integer(diff.getHashCode()));
				}
				catenateWords(templates, diff.deletedWords()) //
					.endOfCell();
				catenateWords(templates, diff.addedWords()) //
					.endOfRow();
			}
			templates.close();
		}
	}

	/**
	 * Creates all csv writers
	 * 
	 * @throws IOException
	 */
	private static void createAllCsvWriters(String reportFolder, char csvSep, char csvTextSep, boolean generateReport, char flowPosition) throws IOException {
		// Every writer is cleared first, so a call without a report never writes through writers
		// left open by an earlier call.
		overview = null;
		templates = null;
		diffList = null;
		genInfoOverview = null;
		genInfoDiffList = null;
		genInfoSummary = null;
		if (generateReport == false) {
			return ;
		}
		String overviewFilename;
		String templatesFilename;
		String diffListFilename;
		String genInfoOverviewFilename;
		String genInfoDiffListFilename;
		String genInfoSummaryFileName;
		if (reportFolder != null && reportFolder.length() != 0) {
			overviewFilename = reportFolder + "/" + "MigrationControlOverview.csv";
			templatesFilename = reportFolder + "/" + "MigrationTemplates.csv";
			diffListFilename = reportFolder + "/" + "MigrationDiffList.csv";
			genInfoOverviewFilename = reportFolder + "/" + "MigrationGenInfoOverview.csv";
			genInfoDiffListFilename = reportFolder + "/" + "MigrationGenInfoDiffList.csv";
			genInfoSummaryFileName = reportFolder + "/" + "MigrationGenInfoSummary.csv";
		} else {
			overviewFilename = Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + "MigrationControlOverview.csv";
			templatesFilename = Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + "MigrationTemplates.csv";
			diffListFilename = Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + "MigrationDiffList.csv";
			genInfoOverviewFilename = Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + "MigrationGenInfoOverview.csv";
			genInfoDiffListFilename = Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + "MigrationGenInfoDiffList.csv";
			genInfoSummaryFileName = Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + "MigrationGenInfoSummary.csv";
		}
		// Positions 'B' and 'S' never open the template or summary files; those are rewritten in
		// full only by calls that can finish a flow.
		if ((flowPosition == 'B' || flowPosition == 'S')) {
			templatesFilename = null;
			genInfoSummaryFileName = null;
		}
		// Whether the overview file already exists decides, for the overview, diff list and
		// generated-info writers alike, both append mode and whether a title row is written. If
		// the overview file exists, all of them append with no title.
		boolean isFileExists = new File(overviewFilename).exists();		
		// Missing folders are created only from the overview path; the other files sit in the same
		// folder.
		if (!isFileExists && new File(overviewFilename).getParentFile() != null) {
			new File(overviewFilename).getParentFile().mkdirs();
		}
		FileWriter writer;
		try {
			writer = new FileWriter(overviewFilename, isFileExists);
			overview = new CsvWriter(writer, csvSep, csvTextSep);
			if (!isFileExists) {
				if (!addTemplateHashCode) {
					overview.addCell("Line") //
						.addCell("Left") //
						.addCell("Right") //
						.addCell("Diff#") //
						.addCell("Procedure") //
						.addCell("LeftPacConstants") //
						.addCell("RightPacConstants") //
						.endOfRow();
				} else {
					overview.addCell("Line") //
						.addCell("Left") //
						.addCell("Right") //
						.addCell("Diff#") //
						.addCell("Procedure") //
						.addCell("LeftPacConstants") //
						.addCell("RightPacConstants") //
						.addCell("Design") //
						.endOfRow();
				}
			}
			if (templatesFilename != null) {
				// Template and summary files are opened with append set to false, so each opening
				// replaces their previous content.
				writer = new FileWriter(templatesFilename, false);
				templates = new CsvWriter(writer, csvSep, csvTextSep);
			}
			writer = new FileWriter(diffListFilename, isFileExists);
			diffList = new CsvWriter(writer, csvSep, csvTextSep);
			if (!isFileExists) {
				diffList.addCell("Line") //
					.addCell("Diff") //
					.addCell("Template") //
					.addCell("Procedure") //
					.addCell("Left") //
					.addCell("Right") //
					.addCell("Left Text") //
					.addCell("Right Text") //
					.endOfRow();
			}
			if (GENERATE_MIGRATION_GEN_INFO_CSV) {
				writer = new FileWriter(genInfoOverviewFilename, isFileExists);
				genInfoOverview = new CsvWriter(writer, csvSep, csvTextSep);
				if (!isFileExists) {
					genInfoOverview.addCell("Line") //
						.addCell("Diff Count") //
						.addCell("Cobol") //
						.endOfRow();
				}
				
				writer = new FileWriter(genInfoDiffListFilename, isFileExists);
				genInfoDiffList = new CsvWriter(writer, csvSep, csvTextSep);
				if (!isFileExists) {
					genInfoDiffList.addCell("Line") //
						.addCell("Diff") //
						.addCell("Cobol") //
						.addCell("Control Tag") //
						.addCell("Local Tag") //
						.addCell("Control Text") //
						.addCell("Local Text") //
						.endOfRow();
				}
				if (genInfoSummaryFileName != null) {
					writer = new FileWriter(genInfoSummaryFileName, false);
					genInfoSummary = new CsvWriter(writer, csvSep, csvTextSep);
				}
			}
		} catch (FileNotFoundException fnfe) {
			throw Util.rethrow(fnfe);
		}
	}

	/**
	 * Loads the {@link DifferenceBank}.
	 * 
	 * @param flowPosition
	 *            Coded information about position within a string of RPP generation
	 */
	private static void loadDifferenceBank(
			char flowPosition) {
		// Inside a flow, a bank already in memory is reused across files. It is read again from
		// disk only for positions ' ' and 'B', or when a save has cleared it.
		if (flowPosition == ' ' 
				|| flowPosition == 'B' 
				|| diffBank == null) {
			loadDifferenceBankFromDisk();
		}
	}

	/**
	 * @return the loaded {@link DifferenceBank}, or a new one if the file does not exist
	 */
	public static DifferenceBank loadDifferenceBankFromDisk() {
		// Reads the bank from the file named by getDiffBankFileName and seeds totalDiffCount from
		// its occurrence count. When the file is absent or reading raises an IOException, a new
		// empty bank is installed with the count at zero.
		String differenceBankFileName = getDiffBankFileName();
		File file = new File(differenceBankFileName);
		if(file.exists()){
			DifferenceBankDeserializer difBankDeserializer= new DifferenceBankDeserializer();
			try (FileInputStream in = new FileInputStream(file)) {
				DifferenceBank db = difBankDeserializer.deserialize(in);
				if(db != null){
					totalDiffCount = db.occurrences();
				}else{
					totalDiffCount = 0;
				}
				 diffBank = db;
				 return db;
			}catch (IOException e){			
			}
				
		}

		diffBank = new DifferenceBank();
		totalDiffCount = 0;
		return diffBank;
	}
	
	protected static final CobolToken PROCEDURE_TOKEN = new CobolToken(1, "PROCEDURE");
	protected static final CobolToken DIVISION_TOKEN = new CobolToken(1, "DIVISION");
	
	protected static int procedureDivisionFirstTokenRank(PacbaseCobolDifferencer differencer) {
		// Returns the rank just after the first PROCEDURE DIVISION token pair. For example,
		// PROCEDURE at rank 10 and DIVISION at rank 11 give 12. Without that pair it returns the
		// token count, so only a difference that reaches the end of the reference tokens counts as
		// procedure.
		CobolToken[] refTokens = differencer.getReferenceTokens();
		int max = refTokens.length - 1;
		for (int rank = 0; rank < max; rank++) {
			if (refTokens[rank].equals(PROCEDURE_TOKEN) && refTokens[rank+1].equals(DIVISION_TOKEN)) {
				return rank + 2;
			}
		}
		return refTokens.length;
	}
	
	protected static void manageTokenDifference(int count, String leftFileName, String rightFileName, PacbaseCobolDifferencer differencer, DiffCursor cursor, boolean isInProcedure, MigrationWarnings migrationWarnings, int initialNbDifferencesWithFilter) {
		// Files one difference into all its outputs. It looks up the template in the bank, updates
		// the filtered counts, writes a diff list row, then computes whole-line character ranges
		// on both sides for a MigrationWarningIndexes that is added to the warnings. The template
		// label is the 1-based rank, or empty when the bank has no template.
		totalDiffCount ++;
		String leftCobol = differencer.getReferenceCobol();
		int[] leftLineStartIndexes = differencer.getReferenceLineIndexes();
		CobolToken[] leftTokens = differencer.getReferenceTokens();
		String rightCobol = differencer.getModifiedCobol();
		int[] rightLineStartIndexes = differencer.getModifiedLineIndexes();
		CobolToken[] rightTokens = differencer.getModifiedTokens();
		
		WordDifference template = diffBank.getDifference(leftTokens, cursor, rightTokens);
		String strTemplate = (template != null) ? String.valueOf(1 + template.getRank()) : "";
		String strTemplateAndHashCode = null;
		// When the system property showHashCode is "true", the warning label becomes the rank
		// followed by the template hash code.
		if ("true".equals(System.getProperty("showHashCode"))) {
			strTemplateAndHashCode = (template != null) ? strTemplate + " " + String.valueOf(template.getHashCode()) : strTemplate;
		}
		// Differences outside the filter count toward the filtered totals. The modified-files
		// count rises only while it still equals the snapshot taken before this file's
		// differences, so once per file.
		if (!diffBank.isFilteredTemplate(template, csvTextSep)) {
			if (initialNbDifferencesWithFilter == diffBank.getNbModifiedFilesWithFilter()) {
				diffBank.setNbModifiedFilesWithFilter(diffBank.getNbModifiedFilesWithFilter() + 1);
			}			
			diffBank.setNbDifferencesWithFilter(diffBank.getNbDifferencesWithFilter() + 1);
		}
		
		int leftBeginLineRank = refBeginLineRank(differencer, cursor);
		int leftEndLineRank = refEndLineRank(differencer, cursor);
		int rightBeginLineRank = modBeginLineRank(differencer, cursor);
		int rightEndLineRank = modEndLineRank(differencer, cursor);
		
		if(diffList != null) {
			String strProcedure = (isInProcedure) ? "Procedure" : "";
			diffList.addIntegerCell(totalDiffCount) //
			.addIntegerCell(count) //
			.addCell(strTemplate) //
			.addCell(strProcedure) //
			.addCell(leftFileName) // 
			.addCell(rightFileName) //
			;
		appendCobol(diffList, leftFileName, leftCobol, leftLineStartIndexes, leftBeginLineRank, leftEndLineRank) //
			.endOfCell();
		appendCobol(diffList, rightFileName, rightCobol, rightLineStartIndexes, rightBeginLineRank, rightEndLineRank) //
			.endOfRow();
		}

		// The generated-side range covers whole lines, from the start of the begin line to the end
		// of the end line minus its line feed. A single VALUE line may be widened by one line
		// through extendBeginIndex.
		int nodeGeneratedTextStop = beforeLineFeed(rightCobol, endOfLine(rightCobol, rightLineStartIndexes, rightEndLineRank));
		int nodeGeneratedTextStart = beginingOfLine(rightCobol, rightLineStartIndexes, rightBeginLineRank);
		nodeGeneratedTextStart = extendBeginIndex(rightCobol, nodeGeneratedTextStart, nodeGeneratedTextStop, rightLineStartIndexes, rightBeginLineRank, rightEndLineRank);		
		
		// Same computation on the control side; the constructor below takes the generated range
		// first, then the control range.
		int lightNodeGeneratedTextStop = beforeLineFeed(leftCobol, endOfLine(leftCobol, leftLineStartIndexes, leftEndLineRank));
		int lightNodeGeneratedTextStart = beginingOfLine(leftCobol, leftLineStartIndexes, leftBeginLineRank);
		lightNodeGeneratedTextStart = extendBeginIndex(leftCobol, lightNodeGeneratedTextStart, lightNodeGeneratedTextStop, leftLineStartIndexes, leftBeginLineRank, leftEndLineRank);
		
		String hashCodeTemplate = null;
		hashCodeTemplate = (template == null) ? null : String.valueOf(template.getHashCode());
		
		MigrationWarningIndexes indexes = new MigrationWarningIndexes(
				nodeGeneratedTextStart, 
				nodeGeneratedTextStop, 
				lightNodeGeneratedTextStart, 
				lightNodeGeneratedTextStop,
				strTemplateAndHashCode == null ? strTemplate : strTemplateAndHashCode,
				hashCodeTemplate);
		
		migrationWarnings.getWarningsList().add(indexes);
	}
	
	protected static int refBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		int refBeginTokenRank = cursor.getReferenceBeginIndex();
		if (refBeginTokenRank == 0) {
			return 0;
		}
		int previousTokenEndIdx = differencer.getReferenceTokens()[refBeginTokenRank - 1].endIdx;
		return differencer.referenceLineRankFromCharIndex(previousTokenEndIdx);
	}
	
	protected static int refEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		// Uses the line where the first unchanged token after the difference begins. A difference
		// that runs to the last token gives the line count, which endOfLine turns into the text
		// length.
		CobolToken[] refTokens = differencer.getReferenceTokens();
		int refEndTokenRank = cursor.getReferenceEndIndex();
		if (refEndTokenRank == refTokens.length) {
			return differencer.getReferenceLineIndexes().length;
		}
		int nextTokenBeginIdx = refTokens[refEndTokenRank].beginIdx;
		return differencer.referenceLineRankFromCharIndex(nextTokenBeginIdx);
	}
	
	protected static int modBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		// Same rule as refBeginLineRank, applied to the modified tokens and lines.
		int modBeginTokenRank = cursor.getModifiedBeginIndex();
		if (modBeginTokenRank == 0) {
			return 0;
		}
		int previousTokenEndIdx = differencer.getModifiedTokens()[modBeginTokenRank - 1].endIdx;
		return differencer.modifiedLineRankFromCharIndex(previousTokenEndIdx);
	}
	
	protected static int modEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
		// Same rule as refEndLineRank, applied to the modified tokens and lines.
		CobolToken[] modTokens = differencer.getModifiedTokens();
		int modEndTokenRank = cursor.getModifiedEndIndex();
		if (modEndTokenRank == modTokens.length) {
			return differencer.getModifiedLineIndexes().length;
		}
		int nextTokenBeginIdx = modTokens[modEndTokenRank].beginIdx;
		return differencer.modifiedLineRankFromCharIndex(nextTokenBeginIdx);
	}
	
	/**
	 * Writes "name[first,last]:" with 1-based line numbers, followed by the lines. For more than
	 * twelve lines it writes the first six, a "... + n lines" marker and the last six. For example,
	 * ranks 3 to 20 give 18 lines and the marker "... + 6 lines".
	 */
	protected static CsvWriter appendCobol(CsvWriter csv, String name, String cobol, int[] lineStartIndexes, int lineBeginRank, int lineEndRank) {
		// nbOfLines is the rank difference, so up to twelve lines are written whole. Only in that
		// case is the VALUE widening of extendBeginIndex applied.
		int beginIdx = beginingOfLine(cobol, lineStartIndexes, lineBeginRank);
		int endIdx = beforeLineFeed(cobol, endOfLine(cobol, lineStartIndexes, lineEndRank));
		csv.appendTextToCell(name)
			.appendTextToCell('[').appendIntegerToCell(1 + lineBeginRank).appendTextToCell(',').appendIntegerToCell(1 + lineEndRank).appendTextToCell("]:").appendEolToCell();
		final int nbOfLines = lineEndRank - lineBeginRank;
		if (nbOfLines <= 11) {
			beginIdx = extendBeginIndex(cobol, beginIdx, endIdx, lineStartIndexes, lineBeginRank, lineEndRank);
			csv.appendTextToCell(cobol, beginIdx, endIdx);
		} else {
			// endOfLine returns the start of the next line, so the head ends with its own line
			// feed and the marker starts on a fresh line.
			int endOfFirst5Idx = endOfLine(cobol, lineStartIndexes, lineBeginRank + 5);
			int beginOfLast5Idx = beginingOfLine(cobol, lineStartIndexes, lineEndRank - 5);
			csv.appendTextToCell(cobol, beginIdx, endOfFirst5Idx);
			csv.appendTextToCell("       ... + ").appendIntegerToCell(nbOfLines - 11).appendTextToCell(" lines").appendEolToCell();
			csv.appendTextToCell(cobol, beginOfLast5Idx, endIdx);
		}
		return csv;
	}

	private static int extendBeginIndex(String cobol, int beginIdx, int endIdx, int[] lineStartIndexes,
			int lineBeginRank, int lineEndRank) {
		// Applies only to a single-line range of at least 40 characters that reads as VALUE
		// +digits followed by a period; the start then moves to the beginning of the previous
		// line.
		if (lineBeginRank == lineEndRank && endIdx - beginIdx >= 40) {
			if (isValueDifference(cobol, beginIdx, endIdx)) {
				beginIdx = beginingOfLine(cobol, lineStartIndexes, lineBeginRank - 1);
			}
		}
		return beginIdx;
	}
	
	private static boolean isValueDifference(String cobol, int beginIdx, int endIdx) {
		// Skips leading spaces, needs VALUE followed by at least one more character, skips spaces,
		// then needs '+', any run of digits, and a period. For example, "   VALUE   +13." is true,
		// "VALUE +1" is false because it has no period, and "VALUE +." is true.
		int offset = 0;
		for (offset = 0; beginIdx + offset < endIdx; offset++) {
			if (cobol.charAt(beginIdx + offset) != ' ') {
				break;
			}
		}
		if (beginIdx + offset + 4 < endIdx && cobol.charAt(beginIdx + offset) == 'V' && cobol.charAt(beginIdx + offset + 1) == 'A' && cobol.charAt(beginIdx + offset + 2) == 'L' && cobol.charAt(beginIdx + offset + 3) == 'U' && cobol.charAt(beginIdx + offset + 4) == 'E') {
			offset += 5;
		} else {
			return false;
		}
		for (; beginIdx + offset < endIdx; offset++) {
			if (cobol.charAt(beginIdx + offset) != ' ') {
				break;
			}
		}
		if (beginIdx + offset < endIdx && cobol.charAt(beginIdx + offset) == '+') {
			offset++;
		} else {
			return false;
		}
		for (; beginIdx + offset < endIdx; offset++) {
			if (!Character.isDigit(cobol.charAt(beginIdx + offset))) {
				break;
			}
		}
		if (beginIdx + offset < endIdx && cobol.charAt(beginIdx + offset) == '.') {
			return true;
		}
		return false;
	}
	

	public static void main(String[] args) {
		// Prints the result for sample lines to try the VALUE detection by hand.
		String test = "                        VALUE      +";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "                    VALUE      +1";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "                    VALUE      +1.";
		test = "                    VALUE      +13333.";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "                    VALUE      +13.";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "                    VAL";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "VAL";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "         VALUE      +003.                                RDP425";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
		test = "                                VALUE      +2971.                       LC0001";
		System.out.println(test + " -> " + isValueDifference(test, 0, test.length()));
	}

	protected static int beforeLineFeed(String cobol, int idx) {
		// Returns the index before a trailing CRLF or LFCR pair, or before a single line feed or
		// carriage return. For example, "AB\r\n" with idx 4 gives 2, and idx 0 stays 0. The idx -
		// 1 != 0 check keeps charAt(idx - 2) inside the text.
		if (idx == 0) {
			return 0;
		}
		char previousChar = cobol.charAt(idx - 1);
		if (previousChar == '\n') {
			return (idx - 1) != 0 && cobol.charAt(idx - 2) == '\r' ? idx - 2 : idx - 1;
		} else if (previousChar == '\r') {
			return (idx - 1) != 0 && cobol.charAt(idx - 2) == '\n' ? idx - 2 : idx - 1;
		}
		return idx;
	}
	
	protected static int beginingOfLine(String cobol, int[] linesStartIndexes, int lineRank) {
		// Indexes the line start table directly; a rank outside the table throws
		// ArrayIndexOutOfBoundsException.
		return linesStartIndexes[lineRank];
	}
	
	/**
	 * Returns the start of the following line, so the line feed is included, or the text length
	 * for the last rank and beyond. For example, starts [0,10,25] give 25 for rank 1 and the
	 * length for rank 2.
	 */
	protected static int endOfLine(String cobol, int[] linesStartIndexes, int lineRank) {		return lineRank >= linesStartIndexes.length - 1 ? cobol.length() : linesStartIndexes[lineRank + 1];
	}

	protected static CsvWriter catenateWords(CsvWriter csv, Word[] words) {
		// Writes the words between '|' marks. When the words do not fit, it keeps a head of about
		// 80 characters (each word counted with one space), a " ...\n..." marker, and a tail
		// window under 80 characters. For example, four 50-character words give head words 0 and
		// 1, the marker, and word 3, while three such words are all written.
		if (words.length == 0) {
			return csv;
		}
		int leftCut = 0;
		int nbChars = 0;
		while (leftCut < words.length) {
			nbChars += 1 + words[leftCut++].length();
			if (nbChars >= 80) {
				break;
			}
		}
		int rightCut = leftCut;
		nbChars = 0;
		for (int wordCount = leftCut; wordCount < words.length; wordCount++) {
			nbChars += 1 + words[wordCount].length();
			while (nbChars >= 80) {
				nbChars -= 1 + words[rightCut++].length();
			}
		}
		csv.appendTextToCell('|');
		// When the head already covers all words or all but the last, everything is written,
		// because the last word is always appended below.
		if (leftCut + 1 >= words.length) {
			for (int i = 0; i < words.length - 1; i++) {
				appendWord(csv, words[i]).appendTextToCell(' ');
			}
		} else {
			for (int i = 0; i < leftCut; i++) {
				appendWord(csv, words[i]).appendTextToCell(' ');
			}
			csv.appendTextToCell(" ...\n... ");
			for (int i = rightCut; i < words.length - 1; i++) {
				appendWord(csv, words[i]).appendTextToCell(' ');
			}
		}
		return appendWord(csv, words[words.length - 1]) //
				.appendTextToCell('|');
	}

	protected static CsvWriter appendWord(CsvWriter csv, Word word) {
		// Quoted words are wrapped in single quotes. One- and two-character words are written
		// through firstChar and lastChar, and longer ones through chars.
		switch (word.length()) {
		case 1:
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

	protected static void showHeader(CsvWriter csv, String controlFolder) {
		// Writes the bank totals, one row each. The filtered totals appear only when filter
		// templates are set, and the time rows only when DifferenceBank.logComparisonTime is on.
		// The final empty row separates this block from the table that follows.
		if (csv == null) {
			return;
		}
		csv.appendTextToCell("Number of files = ").appendIntegerToCell(diffBank.getNbFiles()).endOfRow();
		csv.appendTextToCell("Number of modified files = ").appendIntegerToCell(diffBank.getNbModifiedFiles()).endOfRow();
		csv.appendTextToCell("Number of templates = ").appendIntegerToCell(diffBank.size()).endOfRow();
		csv.appendTextToCell("Number of differences = ").appendIntegerToCell(diffBank.occurrences()).endOfRow();
		if (diffBank.getFilteredTemplates() != null && diffBank.getFilteredTemplates().length != 0) {
			csv.appendTextToCell("Number of modified file (filtered) = ").appendIntegerToCell(diffBank.getNbModifiedFilesWithFilter()).endOfRow();
			csv.appendTextToCell("Number of differences (filtered) = ").appendIntegerToCell(diffBank.getNbDifferencesWithFilter()).endOfRow();
			csv.appendTextToCell("Number of filtered templates = ").appendIntegerToCell(diffBank.getFilteredTemplates().length).endOfRow();
		}
		if (DifferenceBank.logComparisonTime) {
			csv.appendTextToCell("Total comparison time = ").appendIntegerToCell((int)diffBank.getComparisonTotalTime()).endOfRow();
			ArrayList<DifferenceBank.TimeForCobol> timeforCobols = diffBank.getTimesForCobol();
			if (timeforCobols != null) {
				for (DifferenceBank.TimeForCobol timeForCobol : timeforCobols) {
					if (timeForCobol != null) {
						csv.appendTextToCell("Ten longest time = ").appendIntegerToCell((int)timeForCobol.getTime()).appendTextToCell("  (" + timeForCobol.getCobolName() + ")").endOfRow();
					}
				}
			}
		}
		csv.endOfRow();
	}
	
	public static List<String> readFile(File aFile) throws Exception {
		// Keeps lines as read but drops those that are empty or only whitespace, so blank lines
		// inside a multi-line cell never reach decodeTemplates.
		List<String> contents = new ArrayList<String>();

		try {
			// use buffering
			BufferedReader input = new BufferedReader(new FileReader(aFile));
			try {
				String line = null;

				while ((line = input.readLine()) != null) {
					if (line.trim().length() > 0) {
						contents.add(line);
					}

				}
			} finally {
				input.close();
			}
		} catch (IOException ex) {
			throw ex;
		}

		return contents;
	}
	
	private static void decodeTemplates(List<String> lines, DifferenceBank diffBank, char separator, char textDelimiter) {
		// Skips every line until the title row, which starts with Template followed by the
		// separator, bare or delimited, and contains "Deleted#". This skips the header block
		// written by showHeader. Each later record yields a FilteredTemplate with the two counts
		// parsed as integers and the two word cells kept as written, delimiters included.
		int deletedNBColumn = -1;
		int addedNBColumn = -1;
		int deletedColumn = -1;
		int addedColumn = -1;
		boolean titleLineFound = false;
		ArrayList<DifferenceBank.FilteredTemplate> filteredTemplates = new ArrayList<DifferenceBank.FilteredTemplate>();
		int i = 0;
		String reccord;
		// Both spellings are accepted because a CSV tool may put delimiters around the title cell
		// when it saves the file again.
		String normalizedTemplateName = textDelimiter+"Template"+textDelimiter+separator;
		String defaultTemplateName = "Template"+separator;
		while(i < lines.size()) {
			String line = lines.get(i);
			if (!titleLineFound) {
				if ((line.startsWith(defaultTemplateName) || line.startsWith(normalizedTemplateName)) && line.indexOf("Deleted#") != -1) {
					// titles
					titleLineFound = true;
					deletedNBColumn = getColumnIndex(separator, textDelimiter, line, COLUMN_TITLE_DELETED_NB);
					deletedColumn = getColumnIndex(separator, textDelimiter, line, COLUMN_TITLE_DELETED);
					addedNBColumn = getColumnIndex(separator, textDelimiter, line, COLUMN_TITLE_ADDED_NB);
					addedColumn = getColumnIndex(separator, textDelimiter, line, COLUMN_TITLE_ADDED);
				} 
				i++;
				continue;
			} 
			// now, loop on records
			reccord = line;
			// the csv writer can put a line feed inside a cell
			// in that case, an other line must be added to the current cell.
			// so the line must be treated as a StringBuilder to add its own line feed.

			if ( !( line.endsWith( textDelimiter+"") ||line.endsWith(textDelimiter+""+separator) )
					&& i+1 < lines.size()) {
				StringBuilder sb = new StringBuilder(line);
				do {
					i++;
					line = lines.get(i);
					sb.append("\n");
					sb.append(line);
				} while ( !( line.endsWith( textDelimiter+"") ||line.endsWith(textDelimiter+""+separator) )
						&& i+1 < lines.size());
				reccord = sb.toString();
			}
			String deletedNB = getColumnString(separator, reccord, deletedNBColumn).trim();
			String addedNB = getColumnString(separator, reccord, addedNBColumn).trim();
			// A count cell that is not a plain integer makes parseInt throw NumberFormatException,
			// which ends the whole decoding.
			int deletedNBInt = Integer.parseInt(deletedNB);
			int addedNBInt = Integer.parseInt(addedNB);
			String deleted = getColumnString(separator, reccord, deletedColumn);
			String added = getColumnString(separator, reccord, addedColumn);
			DifferenceBank.FilteredTemplate fTemplate = new DifferenceBank.FilteredTemplate(added, deleted, addedNBInt, deletedNBInt);
			filteredTemplates.add(fTemplate);
			
			i++;
		}
		// The bank keeps its current filtered templates when the file holds no record.
		if (filteredTemplates.size() != 0) {
			DifferenceBank.FilteredTemplate[] fts = new DifferenceBank.FilteredTemplate[filteredTemplates.size()];
			fts= filteredTemplates.toArray(fts);
			diffBank.setFilteredTemplates(fts);
		}
	}

	private static int getColumnIndex(char separator, char textDelimiter, String line, String columnToSearch) {
		// Returns the zero-based column whose text equals the title exactly, bare or delimited.
		// For example, "Template;Occurs;Nature;Deleted#" with ';' gives 3 for Deleted#. A missing
		// title is printed on standard error and throws.
		int columnCount = 0;
		int startIndex = 0;
		int separatorIndex = line.indexOf(separator);
		while (separatorIndex != -1) {
			String columnContent = line.substring(startIndex, separatorIndex);
			if (columnContent.equals(columnToSearch) || columnContent.equals(textDelimiter + columnToSearch + textDelimiter)) {
				return columnCount;
			}
			
			startIndex = separatorIndex + 1;
			separatorIndex = line.indexOf(separator, startIndex);
			columnCount++;
		}
		
		String columnContent = line.substring(startIndex);
		if (columnContent.equals(columnToSearch) || columnContent.equals(textDelimiter + columnToSearch + textDelimiter)) {
			return columnCount;
		}
		System.err.println("Column "+columnToSearch +  "not found");
		throw new RuntimeException("Cannot find column  : " + columnToSearch);
	}

	/**
	 * @param separator delimiter
	 * @param line the current line to work on
	 * @param columnIndex - the index to  retrieve with the current separator 	 
	 * 
	 * @return the correct substring or throws a runtime Exception if not possible
	 */
	private static String getColumnString(char separator, String line, int columnIndex) {
		// Splits only on the separator, so "a;b;c" gives "c" for column 2 and throws for column 3.
		int columnCount = 0;
		int startIndex = 0;
		int separatorIndex = line.indexOf(separator);
		while (separatorIndex != -1) {
			if (columnCount == columnIndex) {
				return line.substring(startIndex, separatorIndex);
			}
			startIndex = separatorIndex + 1;
			separatorIndex = line.indexOf(separator, startIndex);
			columnCount++;
		}
		
		if (columnCount == columnIndex) {
			return line.substring(startIndex);
		}
		throw new RuntimeException("Column "+columnIndex+" not found for line"+ line);
	}

	public static String getDefaultDiffBankFileName() {
		// The workspace instance path, followed by .metadata/ and DifferenceBank.xml.
		return Platform.getInstanceLocation().getURL().getPath() + FOLDER_DIFFERENCE_BANK + FILE_DIFFERENCE_BANK;		
	}

	public static String getDiffBankFileName() {
		// A non-blank templates path in the current validation, trimmed, overrides the workspace
		// default; getValidation must return a validation here, since its path is read without a
		// null check.
		Validation validation = ValidationContoler.getValidation();
		String templateFilePath = validation.getTemplatesFilesPath();
		String differenceBankFileName = null;
		if (templateFilePath != null && templateFilePath.trim().length() != 0) {
			differenceBankFileName = templateFilePath.trim();
		} else {
			differenceBankFileName = getDefaultDiffBankFileName();
		}
		return differenceBankFileName;
	}

	@Override
	public boolean refreshMarkers(IController controler, IResource resource) {
		// Marker refresh is handed over entirely to ValidationContoler.
		return ValidationContoler.refreshMigrationMarkers(controler, resource);
	}

	public static void loadAndSaveValidationFile(String validationFileName) {
		// A null name does nothing. Otherwise the validation is loaded from that file and then
		// written back to disk through ValidationContoler.
		if (validationFileName == null) {
			return;
		}
		ValidationContoler.loadValidation(validationFileName);
		ValidationContoler.saveValidationOnDisk();
	}
	
	/**
	 * Tells whether the given generated file is among the files to validate of the validation cache.
	 * @param generatedID 
	 * @return a boolean
	 */
	public boolean isMigrationControlActivated(String generatedID) {
		// Throws until a flow has set the cache state to 1. The keys are the PDP file locations
		// that applyValidationTypes removes once a file's choices have been merged.
		ValidationCache vc = ValidationCache.getCache();
		int validationCacheState = vc.getState();
		if (validationCacheState  != 1) {
			throw new RuntimeException(Messages.ValidationCacheToRebuild);
		}
		Map<String, CacheData> pdpFilesToValidMap = vc.getPdpFilesToValidate();
		if (pdpFilesToValidMap == null || pdpFilesToValidMap.size() == 0) {
			return false;
		} 
		if (pdpFilesToValidMap.containsKey(generatedID)) {
			return true;
		}
		return false;
	}
	
}
