package com.ibm.pdp.pacbase.migration.plugin;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTFileService;
import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTImport;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.Activator;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.CopyBook;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.ErrorLabel;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.LibraryAndType;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.LockedEntity;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.RefactorElement;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.SegmentToDelete;
import com.ibm.pdp.pacbase.migration.modeltrans.MigrationModelUtil;
import com.ibm.pdp.pacbase.migration.modeltrans.ModelTransformation2;
import com.ibm.pdp.pacbase.migration.modeltrans.OptionsMigration;
import com.ibm.pdp.pacbase.migration.segments.GY10;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.GY1L;
import com.ibm.pdp.pacbase.migration.segments.GY1Y;
import com.ibm.pdp.pacbase.migration.segments.GY2Y;
import com.ibm.pdp.pacbase.migration.segments.GY3Y;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.pacbase.migration.segments.StatusInformation;
import com.ibm.pdp.pacbase.migration.segments.TA02;
import com.ibm.pdp.pacbase.migration.serialization.EntitiesInformationDeserializer;
import com.ibm.pdp.pacbase.migration.serialization.EntitiesInformationSerializer;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.HashedSet;
import com.ibm.pdp.util.iterators.CatenateIterator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * Import Pacbase .ta2 file : recreate pacbase entities (PacProgram, PacScreen,
 * DataAggregate, ...) in the current workspace
 */
public class ImportMigration2 implements IPTImport {

	/**
	 * File extensions tested by isGenerable to decide whether a deleted design also has generated
	 * artifacts to remove; the client and screen constants hold the same value.
	 */
	public static final String PAC_COPYBOOK_EXTENSION = ".paccopybook"; //$NON-NLS-1$
	public static final String PAC_BLOCKBASE_EXTENSION = ".pacblockbase"; //$NON-NLS-1$
	public static final String PAC_ERRORLABEL_EXTENSION = ".pacerrorlabel"; //$NON-NLS-1$
	public static final String PAC_PROGRAM_EXTENSION = ".pacprogram"; //$NON-NLS-1$
	public static final String PAC_CLIENT_EXTENSION = ".pacscreen"; //$NON-NLS-1$
	public static final String PAC_SERVER_EXTENSION = ".pacserver"; //$NON-NLS-1$
	public static final String PAC_SCREEN_EXTENSION = ".pacscreen"; //$NON-NLS-1$
	public static final String PAC_DIALOG_EXTENSION = ".pacdialog"; //$NON-NLS-1$

	/**
	 * All ASSIGN lines met in the second pass, joined without separators. extractHeaderInformation
	 * keeps only its first 64 columns and reads the order flag at 26, the language at 27, the base
	 * from 28, the version from 32 and the date from 49.
	 */
	String headerAssignLine;

	/**
	 * PRJ lines longer than 74 characters, each followed by a newline; extractHeaderInformation
	 * splits them again to list library, type and target project in the report.
	 */
	String headerPrjLine;

	/**
	 * CPT lines, each followed by a newline. Each line gives an entity type at columns 10 to 12
	 * and its count at 3 to 9, and the first line also gives the session number from column 46.
	 */
	String headerCptLine;

	// Working libraries
	ArrayList<String> extractionLibraries;

	/**
	 * Pac users for rtc login, read from the optional file pac_rtc_users.txt
	 * located next to the ta2 file. Each line contains :
	 * <PacUser>#<RTCUser>#<RTCPassword>#<A|N> Example of line : USR01
	 * #rtcuser#PASSWORD#A
	 */
	private HashMap<String, User> pacUsers;

	/**
	 * One entry of the users file. writeScmLockFile reads rtcUser and rtcPassword to log in as the
	 * mapped user, and writeScmUnlockFile uses the first entry it finds with isAdmin set.
	 */
	private class User {
		private String rtcUser;
		private String rtcPassword;
		private boolean isAdmin;

		User(String rtcUser, String rtcPassword, boolean isAdmin) {
			this.rtcUser = rtcUser;
			this.rtcPassword = rtcPassword;
			this.isAdmin = isAdmin;
		}
	}

	/**
	 * Every WCS line read so far, each ending in a newline; saveWCSFile writes this text when an
	 * ASSIGN line is reached.
	 */
	private StringBuilder wcsLines;

	/**
	 * Session number shown in the report and used to name the imported data file: empty when no
	 * CPT line was read, 9999 when the first CPT line is too short, otherwise up to five
	 * characters from it. saveImportedData adds it as a suffix unless it is 9999.
	 */
	private String session;

	/**
	 * Path taken from the userNoMigFile system property and read after the third pass by
	 * removeAllGeneratedArtifactsFromUserNoMigFile; null or blank means there is no file to
	 * process.
	 */
	private String userNoMigFile;

	/**
	 * indicates if a user has requested a multi sessions import (system
	 * property multisession); existing designs of the target location projects
	 * that are not written again are deleted at the end of the import
	 */

	public static boolean multiSessionImport = false;
	// true when the specific chars of the ASSIGN line show a host code page
	// (EBCDIC 037)
	public static boolean HOSTCP037 = false;
	/**
	 * Full workspace paths of the model files found by scanLocalWorkspace in the target location
	 * projects. addAllErrorLabels and addAllCopyBooks remove each path they find already on disk,
	 * and processDeletionsForMultiSessions deletes the files whose paths remain and then clears
	 * the set.
	 */
	public static HashSet<String> existingDesigns;

	/**
	 * Path prefixes that limit processDeletionsForMultiSessions; scanLocalWorkspace sets it to a
	 * new empty set, and a null or empty set disables those deletions.
	 */
	public static HashSet<String> multiSessionMapProject;

	// writed = created + modified
	public static int totalCountEntities = 0;
	public static int writedCountEntities = 0;
	public static int createdCountEntities = 0;
	public static int modifiedCountEntities = 0;
	/**
	 * Counts files deleted by journal index deletions, segment deletions and multi-session
	 * deletions; it is not part of writedCountEntities.
	 */
	public static int deletedCountEntities = 0;
	/**
	 * Zero-based index of the record being instantiated in the third pass; it is -1 until the
	 * first record because it is incremented just before instanciateEntity is called.
	 */
	public static int currentRecordPosition = -1;
	/**
	 * Character at column 27 of the ASSIGN line; addAllErrorLabels chooses the English skeleton
	 * language only for 'A' and French for any other value, including the initial blank.
	 */
	public static char lang = ' ';

	/**
	 * Shared singleton that instantiates entities; loadInstances sets its options and resets its
	 * message and instance lists before the third pass, and importFile cleans it at the end.
	 */
	private ModelTransformation2 modelTransformationManager = ModelTransformation2.getInstance();

	/**
	 * Progress monitor of the current import; it may be null, so each use checks it first.
	 */
	private IProgressMonitor monitor;

	/**
	 * Set to true only by loadEntitiesinfo after a fromdatafile is deserialized, and reset at the
	 * end of importFile. It routes index records to processRQLineForJournal, enables the program
	 * type change handling and makes importFile write the unlock script.
	 */
	private boolean importFromJournal;

	/**
	 * Version text cut from the ASSIGN line by extractHeaderInformation and compared by
	 * checkPacVersion; it stays null when the ASSIGN data has 32 columns or fewer.
	 */
	private String ta2FileVersion = null;

	/** true if executed from Eclipse (else in Batch) */
	public static boolean isEclipse = true;

	/**
	 * True when wcs and extraction libraries are needed from ta2 file Used to
	 * analyze journal file to retrieve list of all libraries
	 */
	public static boolean onlyScanRQandBIBRES = false;

	/**
	 * Message sink used instead of the Activator log whenever isEclipse is false; callers read it
	 * through getListOfErrors.
	 */
	private static final ArrayList<String> ListOfErrors = new ArrayList();

	public static ArrayList<String> getListOfErrors() {
		return ListOfErrors;
	}

	/**
	 * Tables shared by all passes and by the static helpers. importFile replaces it with a new
	 * instance and sets it to null at the end of a full import, so getEntitiesInfo returns null
	 * between imports except after a scan-only run.
	 */
	private static EntitiesInformation entitiesInfo = new EntitiesInformation();

	/**
	 * Design ids written or removed by the current import; importFile returns both sets and then
	 * sets these fields to null.
	 */
	public static Set<String> writedEntities;
	public static Set<String> removedEntities;

	/**
	 * Target location; project names are built as location, dot, library code, so location LOC and
	 * library AB1 give project LOC.AB1.
	 */
	public static String locationName;

	public static Set<String> excludes;
	public static boolean overwrite;

	private static final char SEP2 = File.separatorChar;
	/**
	 * Folder under the workspace instance location where saveImportedData writes the default XML
	 * file.
	 */
	private static String FOLDER_IMPORTED_DATA = ".metadata/"; //$NON-NLS-1$
	/**
	 * When non-null after a successful import, writeNotCreatedMacroSP writes this text to
	 * .notCreatedMacroSP.txt, and importFile then sets the field to null.
	 */
	public static StringBuilder notCreatedMacroSP;

	/**
	 * Column of an index record that holds 'A' when a journal import must delete the entity; lines
	 * no longer than this are never treated as deletions.
	 */
	private static int DELETION_POSITION = 64;

	/**
	 * Each whitespace-separated token of this value must equal the token at the same place in the
	 * file version for isOldVersionCompatibleWithCurrentVersion to accept the file.
	 */
	public static final String CURRENT_PAC_VERSION = "MIG RPP 9.7.1"; //$NON-NLS-1$

	/**
	 * Versions starting with this prefix are cut at their first X, or else at the first M after
	 * the prefix, before they are compared.
	 */
	public static final String RPP_PREFIX_VERSION = "MIG RPP";//$NON-NLS-1$

	private static String _SLASH = "/"; //$NON-NLS-1$

	private static String CRLF = "\r\n"; //$NON-NLS-1$

	public static EntitiesInformation getEntitiesInfo() {
		return entitiesInfo;
	}

	/**
	 * Returns the split project of an entity, or null when none is registered or the entity is
	 * null. The library is the text after the last dot of the entity project and the lookup key is
	 * the trimmed name followed by it: project LOC.AB1 and name PRG1 give key PRG1AB1, and a
	 * registered code P02 gives LOC.P02.
	 */
	public static String getSplitProject(RadicalEntity re) {
		if (re == null) {
			return null;
		}
		int beginIndex = re.getProject().lastIndexOf('.') + 1;
		String lib = re.getProject().substring(beginIndex).trim();
		String projectCode = null;

		String entType = getEntitiesInfo().getEntType(re);
		projectCode = getEntitiesInfo().getPojectCode(entType,
				new StringBuilder(re.getName().trim()).append(lib).toString());
		if (projectCode != null) {
			projectCode = new StringBuilder(re.getProject().substring(0, beginIndex)).append(projectCode).toString();
		}
		return projectCode;
	}

	/**
	 * Same lookup built from raw parts, but it falls back to projectName instead of null so
	 * callers can use the result directly; LOC.AB1 with type SDO and code DS looks up DSAB1 and
	 * returns LOC.AB1 when nothing is registered.
	 */
	public static String getSplitProject(String projectName, String entType, String code) {
		int beginIndex = projectName.lastIndexOf('.') + 1;

		String lib = projectName.substring(beginIndex).trim();
		String projectCode = null;
		projectCode = getEntitiesInfo().getPojectCode(entType, new StringBuilder(code.trim()).append(lib).toString());
		if (projectCode != null) {
			projectCode = new StringBuilder(projectName.substring(0, beginIndex)).append(projectCode).toString();
		} else {
			projectCode = projectName;
		}
		return projectCode;
	}

	/**
	 * Redirects System.out to resultdir, separator, filename for batch logs; if the file cannot be
	 * created the trace is printed and System.out keeps its previous stream.
	 */
	public static void getLogBatch(String filename, String resultdir) {
		try {
			String path = resultdir.concat(new StringBuilder().append(SEP2).append(filename).toString());
			PrintStream pr = new PrintStream(new FileOutputStream(path));
			System.setOut(pr);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public String getFileExtension() {
		return "*.ta2"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTImport#parseFile(String, String,
	 *      IProgressMonitor)
	 */
	public List<RadicalEntity> parseFile(String fileName, String intoLocation, IProgressMonitor monitor) {
		return null;
	}

	public ArrayList<String> getExtractionLibraries() {
		return extractionLibraries;
	}

	/**
	 * Load in memory the entities information inside the import file
	 * 
	 * @param filename
	 * @param librariesFilter
	 * @return true if the instances were loaded
	 */
	private boolean loadInstances(String filename, HashSet<String> librariesFilter) {
		// Initialize options migration
		OptionsMigration om = OptionsMigration.initialize(filename);
		// Options are set first so that their errors are logged as warnings through the manager
		// before any record is read.
		modelTransformationManager.setOptionsMigration(om);

		List<String> errorList = om.getErrorList();
		if (errorList != null) {
			Iterator<String> iterator = errorList.iterator();
			while (iterator.hasNext()) {
				String message = iterator.next();
				modelTransformationManager.logError(message, IStatus.WARNING);
			}
		}

		// The method returns false when the file cannot be opened, when the project hierarchy has
		// a cycle, or when reading fails in the third pass; a canceled monitor only stops the
		// loops and still yields true. A missing file returns here before any counter is reset.
		BufferedReader br = getBuffer(filename);
		if (br == null) {
			return false;
		}
		// Counters are reset for each load; importFile reports them at the end of the import.
		totalCountEntities = 0;
		writedCountEntities = 0;
		modifiedCountEntities = 0;
		createdCountEntities = 0;
		deletedCountEntities = 0;
		String line = null;
		// Line number
		int numLines = 0;

		// Meta type of the last X definition line, kept so that a change of meta type can be
		// detected.
		String lastMetaEntityTypeScanned = null;
		headerAssignLine = "";//$NON-NLS-1$
		headerCptLine = "";//$NON-NLS-1$
		session = "";//$NON-NLS-1$
		headerPrjLine = "";//$NON-NLS-1$
		wcsLines = new StringBuilder();
		extractionLibraries = new ArrayList();
		// True when short ids of the user entities of the current meta type
		// must be collected
		boolean isNecesserayToScanUserEntities = true;
		// Rank value of the description line marking where the user entities of the current meta
		// type keep their short id; GY3Y lines whose value at columns 6 to 7 equals it give a
		// short id.
		String shortIdId = null;
		// Becomes true at the first line that is neither a header nor an index record; from then
		// on the second pass fills the type tables instead.
		boolean endOfRQ = false;
		HashSet<String> extendedLibrariesFilter = null;
		// A non-empty filter triggers an extra first pass; a null or empty filter means every
		// library is loaded.
		if (librariesFilter != null && !librariesFilter.isEmpty()) {
			// cloning librariesFilter to enlarge it with used libraries : the
			// source librariesFilter is kept 'intact' for later use
			extendedLibrariesFilter = new HashSet<String>(librariesFilter.size());
			Iterator it = librariesFilter.iterator();
			while (it.hasNext()) {
				String lf = (String) it.next();
				extendedLibrariesFilter.add(lf);
			}

			// extend librariesFilter with used libraries : first pass on
			// BIBRES records to extend the librariesFilter
			try {
				// BIB lines are contiguous, so the first non-BIB line after them ends this pass
				// without reading the rest of the file.
				boolean bibStarted = false;
				while ((line = br.readLine()) != null) {
					if (isEclipse) {
						// Process monitor to cancel the migration by the user
						if (monitor != null && monitor.isCanceled()) {
							break;
						}
					}

					if (line.startsWith("BIB")) { //$NON-NLS-1$
						bibStarted = true;
						// On a BIBRES line the library is at columns 3 to 5 and the libraries it
						// uses start at column 107, three characters each plus one separator,
						// hence the step of 4: a list AB1 CD2 adds AB1 and CD2. Only libraries of
						// the original filter are expanded, so the widening goes one level deep.
						if (line.substring(58, 64).equals("BIBRES")) { //$NON-NLS-1$
							String bib = line.substring(3, 6).trim();
							if (librariesFilter.contains(bib)) {
								String bibres = line.length() >= 143 ? (line.substring(107, 143).trim())
										: line.substring(Math.min(107, line.length()));
								while (bibres != null && bibres.length() > 0) {
									String bib1 = bibres.substring(0, Math.min(3, bibres.length())).trim();
									if (!extendedLibrariesFilter.contains(bib1)) {
										extendedLibrariesFilter.add(bib1);
									}
									if (bibres.length() > 4) {
										bibres = bibres.substring(4);
									} else {
										bibres = null;
									}
								}
							}
						}
					} else if (bibStarted) {
						// end of BIBRES records : exit the while
						break;
					}
				}
				br.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// new starting to read the whole file
			br = getBuffer(filename);
			if (br == null) {
				return false;
			}
		}

		try {

			// Second pass: header and index records come first, then the type tables once endOfRQ
			// is set.
			while ((line = br.readLine()) != null) {
				if (isEclipse) {
					// Process monitor to cancel the migration by the user
					if (monitor != null && monitor.isCanceled()) {
						break;
					}
				}
				// endOfRQ is false (otherwise direct scanning the next cases)
				if (!endOfRQ) {

					// Save session entities information
					if (line.startsWith("Type:")) { //$NON-NLS-1$
						// Format of Dia/EC Redisplay ->
						// Type: ECR XX LIB: XXX NAME: NAME
						String type = line.substring(5, 8);
						// Screens to regenerate are keyed by the three characters right after
						// Type:, the three right after LIB: and the right-trimmed rest after
						// NAME:.
						int libIndex = line.indexOf("LIB:") + "LIB:".length(); //$NON-NLS-1$ //$NON-NLS-2$

						String lib = line.substring(libIndex, libIndex + 3);
						int nameIndex = line.indexOf("NAME:") + "NAME:".length(); //$NON-NLS-1$ //$NON-NLS-2$
						String name = ModelTransformation2.trimRight(line.substring(nameIndex));
						String key = new StringBuilder(type).append(lib).append(name).toString();
						getEntitiesInfo().addScreensToRegenerate(key);
					}

					// Save the error labels information
					else if (line.startsWith("GED") || line.startsWith("GEO") || line.startsWith("GES")//
							|| line.startsWith("GEC")) {//
						// Error label lines are kept whole and turned into entities by
						// addAllErrorLabels after the third pass.
						getEntitiesInfo().addErrorLabel(line);
					}

					// Save the CopyBooks information
					else if (line.startsWith("CPY")) {//
						// Copybook lines lose their three-character prefix here and are built into
						// entities by addAllCopyBooks after the third pass.
						getEntitiesInfo().addCopyBook(line.substring(3));
					}

					// Save the Fusion libraries information
					else if (line.startsWith("FUS")) {//
						// The merged library is at columns 10 to 12 and the libraries to merge
						// follow in three-character slices, a shorter last slice being kept as is:
						// FUS padded to column 10 then M01L01L02 gives M01 and the list L01, L02.
						if (line.length() > 13) {
							getEntitiesInfo().setMergedLibrary(line.substring(10, 13));
							line = line.substring(13).trim();
							ArrayList<String> librariesToMerge = new ArrayList<String>();
							for (int startIndex = 0; startIndex < line.length(); startIndex += 3) {
								String libraryToMerge = null;
								if (startIndex + 3 <= line.length()) {
									libraryToMerge = line.substring(startIndex, startIndex + 3);
									librariesToMerge.add(libraryToMerge);
								} else {
									libraryToMerge = line.substring(startIndex);
									librariesToMerge.add(libraryToMerge);
								}

							}
							getEntitiesInfo().setLibrariesToMerge(librariesToMerge);
						}
					}

					else if (line.length() > 9) {
						// Save all the Extraction Libraries selected on PAC
						if (line.startsWith("LIB")) { //$NON-NLS-1$
							// Each library code from column 10 is kept once, in file order, for
							// the report and getExtractionLibraries; only lines longer than nine
							// characters reach this test.
							if (line.length() >= 11) {
								String lib = line.substring(10).trim();
								if (!extractionLibraries.contains(lib)) {
									extractionLibraries.add(lib);
								}
							}
						} else if (line.startsWith("CPT")) { //$NON-NLS-1$
							// Save the information about the session's
							// exported entities
							headerCptLine += line;
							headerCptLine += "\n";//$NON-NLS-1$
						}
						// Save the Windows Code Set (WCS) information
						else if (line.startsWith("WCS")) { //$NON-NLS-1$
							// Each WCS line becomes a name substitution used by
							// defineRealNameForEntity and listed in the report.
							getEntitiesInfo().getNameSubstitutions().add(new NameSubstitution(line));
							wcsLines.append(line).append('\n');
						}
						// Save the Library associated to a Project
						else if (line.startsWith("PRJ")) { //$NON-NLS-1$
							// The child project at columns 10 to 24 and the parent from column 25
							// up to 39 go into the hierarchy that hasCyclicProjects checks; only
							// lines longer than 74 are kept for the report.
							if (line.length() > 74) {
								headerPrjLine += line;
								headerPrjLine += "\n";//$NON-NLS-1$
							}
							String projectName = line.substring(10, 25).trim();
							String parentProjectName = line.length() > 40 ? line.substring(25, 40).trim()
									: line.substring(25);
							entitiesInfo.getProjetHierarchyTable().put(projectName, parentProjectName);
						}
						// Start of the memorization of the information of the
						// different entities
						else if (line.substring(3, 10).trim().length() == 0) {
							// lib
							String library = line.substring(40, 43).trim();
							// Index records have blank columns 3 to 9. The key is the type at 0 to
							// 2, the trimmed code at 10 to 39 and the library at 40 to 42, so PGM,
							// PRG1 and AB1 give PGMPRG1AB1; the short id is at 43 to 45 and the
							// project is read from column 65 on lines longer than 66.
							if (extendedLibrariesFilter == null || extendedLibrariesFilter.contains(library)) {
								String key = line.substring(0, 3).concat(line.substring(10, 40).trim()).concat( //
										line.substring(40, 43));
								// Short ID of the entity
								String value2 = line.length() > 46 ? line.substring(43, 46) : line.substring(43);
								// Associated project
								String projectName = line.length() > 66 ? line.substring(65).trim() : null;
								// Journal imports compare the record with the deserialized tables
								// to delete or register the entity; plain imports only register
								// it.
								if (importFromJournal) {
									processRQLineForJournal(line, key, value2, projectName);
								} else {
									entitiesInfo.addEntityInformation(key, value2, projectName);
								}
							}
						} else if (!line.startsWith("ASSIGN")) { //$NON-NLS-1$
							// Any other non-ASSIGN line ends the index phase and is handled at
							// once by the endOfRQ block below in this same iteration.
							endOfRQ = true;
						} else {
							// ASSIGN lines are appended as they come; the WCS file is written with
							// the WCS lines read before this point, and not at all in scan-only
							// runs.
							headerAssignLine += line;
							// Saving the extraction language (Eng. or Fr.)
							if (line.length() >= 28) {
								lang = line.charAt(27);
							}
							if (!onlyScanRQandBIBRES) {
								// Generate the WCS File from the Windows Code
								// Set informations
								saveWCSFile();
							}
						}
					}

				} // end of if(!endOfRQ)
				// The line that set endOfRQ is processed here too, in the same iteration.
				if (endOfRQ) {
					// Scan-only runs need only the index and BIBRES data, so reading stops here.
					if (onlyScanRQandBIBRES) {
						break;
					}
					// updates entitiesInfo type table
					if (line.startsWith("ECR")) { //$NON-NLS-1$
						// GY1H segments give the dialog or screen type: a right-trimmed code of
						// exactly two characters is a dialog keyed with DIA, a longer one a screen
						// keyed with ECR, and a blank type becomes N. Code AB in library L01 gives
						// key DIAABL01.
						TA02 currentLine = new TA02(line);
						PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);

						if (ps instanceof GY1H) {
							String currentLibrary = PacbaseSegment.GetDefinitionLibraryFromTA02_3chars(currentLine);

							// Retrieve data associated to the current segment
							GY1H sourceDialog = (GY1H) ps;
							String code = ModelTransformation2
									.trimRight(sourceDialog.get_GRCOECR_Groupe_Value().getCompleteContentForSegment());
							String codeTrim = code.trim();
							if (code.length() == 2) {
								// dialog code
								String diaCode = codeTrim;
								String diaType = sourceDialog.get_TECR_Value().trim();
								if (diaType.length() == 0) {
									diaType = "N"; //$NON-NLS-1$
								}
								String key = new StringBuilder("DIA").append(diaCode).append(currentLibrary).toString();
								entitiesInfo.addTypeInformation(key, diaType);
							} else if (code.length() > 2) {
								String screenCode = codeTrim;
								String diaType = sourceDialog.get_TECR_Value().trim();
								if (diaType.length() == 0) {
									diaType = "N"; //$NON-NLS-1$
								}
								String key = new StringBuilder("ECR").append(screenCode).append(currentLibrary)
										.toString();
								entitiesInfo.addTypeInformation(key, diaType);
							}
						}
					} else if (line.startsWith("PGM")) { //$NON-NLS-1$
						// GY10 segments give the program type: M or N in either case is stored as
						// M, anything else as P.
						TA02 currentLine = new TA02(line);
						PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);

						if (ps instanceof GY10) {
							String currentLibrary = PacbaseSegment.GetDefinitionLibraryFromTA02_3chars(currentLine);

							// Retrieve data associated to the current segment
							GY10 sourceProgram = (GY10) ps;
							String programCode = sourceProgram.get_PROGR_Value().trim();

							String programType = sourceProgram.get_NATECP_Value();

							boolean isMacro = programType.equalsIgnoreCase("M") || programType.equalsIgnoreCase("N"); //$NON-NLS-1$ //$NON-NLS-2$
							String type = isMacro ? "M" : "P"; //$NON-NLS-1$ //$NON-NLS-2$
							// The journal check must run before addTypeInformation because it
							// compares the new type with the type already stored under this key.
							String key = new StringBuilder("PGM").append(programCode).append(currentLibrary).toString();
							// detect type changes in program; such changes
							// must be processed with journalization
							processProgramDefinitionLineForJournal(currentLibrary, programCode, type, key);

							// ProgramName is in the entity information table
							entitiesInfo.addTypeInformation(key, type);
						}
					} else if (line.startsWith("TBD")) { //$NON-NLS-1$
						// GY1L segments whose block type is in the old block type list drop the
						// DBD entry of that block from the index tables; binarySearch needs that
						// array sorted.
						TA02 currentLine = new TA02(line);
						PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);
						if (ps instanceof GY1L) {
							GY1L sourceDbb = (GY1L) ps;

							if (Arrays.binarySearch(ModelTransformation2.getOldBlockType(),
									sourceDbb.get_TYBLOC_Value().trim()) >= 0) {
								String currentLibrary = PacbaseSegment.GetDefinitionLibraryFromTA02_3chars(currentLine);
								String code = sourceDbb.get_COBLOC_Value().trim();
								String key = new StringBuilder("DBD").append(code).append(currentLibrary).toString();
								entitiesInfo.removeEntityInformation(key);
							}
						}
					} else if (line.startsWith("X")) { //$NON-NLS-1$
						// Some operations are needed to export correctly
						// certain metaentities and their associated values
						// Retrieve meta type
						String metaEntityType = line.substring(1, 3);

						// last metaentity have been scanned : only scan if
						// type change
						if (line.substring(3, 9).trim().length() == 0) {
							// A definition line of a new meta type turns short id collection off
							// until that type's *80, S, 00 description line turns it on again.
							if (!metaEntityType.equals(lastMetaEntityTypeScanned)) {
								isNecesserayToScanUserEntities = false;
							}
							lastMetaEntityTypeScanned = metaEntityType;
							// Retrieve meta entity name
							TA02 currentLine = new TA02(line);
							PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);
							if (ps instanceof GY2Y) {
								GY2Y metaCompLine = (GY2Y) ps;
								// If the segment is a reference:
								// 1 - Search the number of the line where he
								// find the information of the segment
								// 2 - Search the nature of the line
								// (calculated field, Repeated Table, etc.)
								// 3 - Search the description code
								String lineNumber = metaCompLine.get_GRNULEU_Groupe_Value().get_GR9NULIG_Groupe_Value()
										.get_NULI8_Value();
								String nature = metaCompLine.get_TOPNAT_Value();
								String descriptionCode = metaCompLine.get_GRNULEU_Groupe_Value().get_DUSEN_Value()
										.trim();
								if (lineNumber.equals("*80") && nature.equals("S") && "00".equals(descriptionCode)) { //$NON-NLS-1$ //$NON-NLS-2$
									isNecesserayToScanUserEntities = true;
									shortIdId = metaCompLine.get_RANRZ_Value();
								}
							} else if (ps instanceof GY1Y) {
								// The code is right-trimmed and upper-cased, and both tables
								// append the library: meta type AB, library L01 and code MYTYPE
								// give ABL01 to MYTYPE and MYTYPEL01 to AB.
								GY1Y sourceMec = (GY1Y) ps;
								// Get the corresponding code, preceded by the
								// value of the nature for the object
								String code = ModelTransformation2
										.transformToUppercase(ModelTransformation2.trimRight(sourceMec.get_CENTIT_Value()));
								String currentLibrary = PacbaseSegment.GetDefinitionLibraryFromTA02_3chars(currentLine);
								// Save the meta entity information (type table)
								getEntitiesInfo().getMetaTypeTable().put(
										new StringBuilder(metaEntityType).append(currentLibrary).toString(), code);
								getEntitiesInfo().getReverseMetaTypeTable().put(
										new StringBuilder(code).append(currentLibrary).toString(), metaEntityType);
							}
						} else if (metaEntityType.equals(lastMetaEntityTypeScanned) && !isNecesserayToScanUserEntities) {
							// line not necesserary to analyze : return
							numLines++;
							// User entity lines of a meta type without a short id are skipped but
							// still counted for the progress total.
							continue;
						} else {
							// collect the short ID of the user entity
							TA02 currentLine = new TA02(line);
							PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);
							if (ps instanceof GY3Y) {
								GY3Y sourceUserDef = (GY3Y) ps;
								// Value columns 6 to 7 select the short id line; the short id is
								// the right-trimmed rest from column 8 and the entity code is at
								// columns 3 to 32 of the record. The key is meta type, short id
								// and library.
								String ID = sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(6,
										8);
								if (ID.equals(shortIdId)) {
									String metatype = sourceUserDef.get_GRPAFTAB_Groupe_Value()
											.get_GRTYENT3_Groupe_Value().get_X02A_Value();
									String shortID = ModelTransformation2.trimRight(sourceUserDef
											.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(8));
									String bib = currentLine.get_BIBLIO_Value();
									String codeEU = line.substring(3, 33).trim();
									getEntitiesInfo().getShortIdTable()
											.put(new StringBuilder(metatype).append(shortID).append(bib).toString(),
													codeEU);
								}
							}
						}
					}
					// Only lines after the end of the index phase are counted, and this total
					// becomes the monitor's work size.
					numLines++;
				}
			}

			br.close();

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// The header is logged only now because extractHeaderInformation needs every ASSIGN, CPT,
		// PRJ and WCS line, and it also sets ta2FileVersion, HOSTCP037 and session.
		if (isEclipse) {
			// Display message at the beginning of the parsing
			if (monitor != null) {
				monitor.beginTask(//
						NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_INSTANCES, Integer.toString(numLines)),
						numLines);
			}
			Activator.log(IStatus.INFO,
					NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_START_TO_PARSE, filename));
			String headerString = extractHeaderInformation();
			Activator.log(IStatus.INFO, headerString);
		} else {
			ListOfErrors.add(NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_START_TO_PARSE, filename));
			String headerString = extractHeaderInformation();
			ListOfErrors.add(headerString);
		}
		// A cyclic project hierarchy stops the import before any entity is created;
		// hasCyclicProjects has already logged the error.
		if (hasCyclicProjects()) {
			return false;
		}
		// Manager lists are reset after the header is known and before the third pass starts.
		modelTransformationManager.initMessagesList();
		modelTransformationManager.initListsOfInstances();
		modelTransformationManager.setImportFromJournal(importFromJournal);
		// add information in the generated report
		if (isEclipse) {
			modelTransformationManager.getMessages()
					.add(new StatusInformation(IStatus.INFO,
							NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_START_TO_PARSE, filename)));
		}
		// process of all different entities
		currentRecordPosition = -1;
		String currentLine = "";//$NON-NLS-1$
		if ((br = getBuffer(filename)) == null) {
			return false;
		}
		try {
			// Create meta entity type for CR
			modelTransformationManager.createMetaEntityTypeForCR();
			// Create macros for user services
			modelTransformationManager.createPacMacroForUserServices();
			// Create macros for extraction method
			modelTransformationManager.createPacMacroForExtractionMethod();
			// The first line of the file is read and skipped before the loop.
			currentLine = br.readLine();
			while ((currentLine = br.readLine()) != null) {
				if (isEclipse) {
					// Process monitor to cancel the migration by the user
					if (monitor != null && monitor.isCanceled()) {
						break;
					}
				}
				// A record goes to instanciateEntity when it starts with X, or when columns 3 to 9
				// are not blank and it is not one of the header prefixes already handled in the
				// second pass; lines of nine characters or fewer are skipped.
				if (currentLine.length() > 9) {
					// X at level 1 is the starting for metaentity
					if (currentLine.startsWith("X") //$NON-NLS-1$
							// Get the lines corresponding to all the different
							// types of
							// entities previously defined
							|| ((currentLine.substring(3, 10).trim().length() > 0) //
									&& (!currentLine.substring(0, 6).equals("ASSIGN")//$NON-NLS-1$
											&& !currentLine.substring(0, 3).equals("CPT")//$NON-NLS-1$
											&& !currentLine.substring(0, 3).equals("GED")//$NON-NLS-1$
											&& !currentLine.substring(0, 3).equals("GEO")//$NON-NLS-1$
											&& !currentLine.substring(0, 3).equals("GEC")//$NON-NLS-1$
											&& !currentLine.substring(0, 3).equals("GES")//$NON-NLS-1$
											&& !currentLine.substring(0, 3).equals("CPY")//$NON-NLS-1$
											&& !currentLine.substring(0, 5).equals("Type:")))) {//$NON-NLS-1$
						currentRecordPosition++;
						try {
							// A true result ends the pass, and the flag is cleared on the manager
							// so that the next load scans again.
							boolean stopScan = modelTransformationManager.instanciateEntity(currentLine);
							if (stopScan) {
								modelTransformationManager.setStopScan(false);
								break;
							}
						} catch (Exception e) {
							if (isEclipse) {
								Activator.log(IStatus.ERROR,
										NLS.bind(ImportMigrationLabel.ImportMigration_ERROR_MSG, e.getMessage()), e);
							} else {
								ListOfErrors.add(
										NLS.bind(ImportMigrationLabel.ImportMigration_ERROR_MSG, e.getMessage()));
							}
						}
						if (isEclipse) {
							// Process monitor
							if (monitor != null) {
								// Process done for the current entity
								String[] array = new String[] { Integer.toString(currentRecordPosition),
										Integer.toString(numLines) };
								monitor.subTask(NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_NUMBER_OF_INSTANCES,
										array));
								monitor.worked(1);
							}
						}
					}
				}
			}
			// Error labels and copybooks are built after all records because they resolve data
			// units, dialogs, block bases and segments from the workspace; the no-migration
			// deletions follow them.
			addAllErrorLabels();
			addAllCopyBooks();
			removeAllGeneratedArtifactsFromUserNoMigFile(userNoMigFile);
			if (isEclipse) {
				Activator.log(IStatus.INFO,
						NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_END_TO_PARSE, filename));
			} else {
				ListOfErrors.add(NLS.bind(ImportMigrationLabel.ImportMigration_IMPORT_END_TO_PARSE, filename));
			}
			// Duplicated entities are only reported, after the end-of-parse message.
			String duplicatedEntities = modelTransformationManager.getDuplicatedEntitiesMessage();
			if (duplicatedEntities != null) {
				if (isEclipse) {
					Activator.log(IStatus.INFO, duplicatedEntities);
				} else {
					ListOfErrors.add(duplicatedEntities);
				}
			}
			br.close();
		} catch (IOException e) {
			// A read error in the third pass returns false, so importFile skips all final
			// processing.
			return false;
		}
		return true;
	}

	/**
	 * Handles one line of the no-migration file: library at 0 to 2, type at 3 to 5 and code at 6
	 * to 47. The library must have a package and an entity must be built; then the generated
	 * elements of its design id are deleted. Any Throwable, such as a line shorter than 48
	 * characters, is logged with the line text instead of stopping the loop.
	 */
	private void removeGeneratedArtifactsFromUserNoMigFileLine(String userNoMigLine) {
		try {
			String pacType = userNoMigLine.substring(3, 6).trim();
			String library = userNoMigLine.substring(0, 3).trim();
			String code = userNoMigLine.substring(6, 48).trim();

			String rqType = transformPacTypeToRqType(pacType, code);
			String libPackage = getEntitiesInfo().getPackageForLib(library);
			if (libPackage == null) {
				String[] param = new String[] { library };
				String message = NLS.bind("Generated artifact deletion (User No Migration file) : Library not found for {0}", param);
				if (isEclipse) {
					Activator.log(IStatus.ERROR, message);
				} else {
					ListOfErrors.add(message);
				}
				return;
			}

			RadicalEntity re = getRadicalEntityFromRQ(rqType, code, library);
			if (re == null) {
				String[] param = new String[] { library + pacType + code };
				String message = NLS.bind("Generated artifact deletion (User No Migration file) : Entity not found for {0}", param);
				if (isEclipse) {
					Activator.log(IStatus.ERROR, message);
				} else {
					ListOfErrors.add(message);
				}
				return;
			}

			String designId = re.getDesignId(re.getProject());
			PTMigrationService.deleteAssociatedElements(designId);
		} catch (Throwable ex) {
			String[] param = new String[] { userNoMigLine };
			String message = NLS.bind("Generated artifact deletion (User No Migration file) : unexpected error for line {0}\n" + ex.getMessage(), param);
			if (isEclipse) {
				Activator.log(IStatus.ERROR, message);
			} else {
				ListOfErrors.add(message);
			}
		}
	}

	/**
	 * Index keys use DIA for dialogs, so an ECR type with a two-character code becomes DIA: ECR
	 * with AB gives DIA, while ECR with ABC stays ECR.
	 */
	private String transformPacTypeToRqType(String pacType, String code) {
		// DIA ?
		if (pacType.equals("ECR") && code.length() == 2) //$NON-NLS-1$
			return "DIA"; //$NON-NLS-1$
		return pacType;
	}

	/**
	 * After a failed compatibility check it logs an unknown-version error when the file version is
	 * empty and an incompatible-version error otherwise, returning false in both cases.
	 */
	private boolean checkPacVersion() {
		if (isOldVersionCompatibleWithCurrentVersion(CURRENT_PAC_VERSION, ta2FileVersion)) {
			return true;
		}
		if (ta2FileVersion == null || ta2FileVersion.length() == 0) {
			String message = ImportMigrationLabel.ImportMigration_UNKNOWN_PAC_VERSION;
			if (isEclipse) {
				Activator.log(IStatus.ERROR, message);
			} else {
				ListOfErrors.add(message);
			}
			return false;
		} else {
			String[] param = new String[] { ta2FileVersion, CURRENT_PAC_VERSION };
			String message = NLS.bind(ImportMigrationLabel.ImportMigration_INCOMPATIBLE_PAC_VERSION, param);
			if (isEclipse) {
				Activator.log(IStatus.ERROR, message);
			} else {
				ListOfErrors.add(message);
			}
			return false;
		}
	}

	/**
	 * Compares word by word: each token of oldVersion must equal the token at the same place in
	 * currentVersion, and extra trailing tokens of currentVersion are allowed. Called with the
	 * current version first, MIG RPP 9.7.1 accepts MIG RPP 9.7.1 but rejects MIG RPP 9.7. In build
	 * or test mode one fixed version string is also accepted.
	 */
	private boolean isOldVersionCompatibleWithCurrentVersion(String oldVersion, String currentVersion) {
		if ((Util.isRPPBuildEnv() || Util.isInRPPTestMode())) {
			if ("VA Pac  3.5  V09".equals(currentVersion)) { //$NON-NLS-1$
				return true;
			}
		}

		StringTokenizer stOld = new StringTokenizer(oldVersion);
		StringTokenizer stNew = new StringTokenizer(currentVersion);

		while (stOld.hasMoreTokens()) {
			String oldWord = stOld.nextToken();
			if (!stNew.hasMoreTokens()) {
				return false;
			}
			String newWord = stNew.nextToken();
			if (!oldWord.equals(newWord)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Retrieve and convert the information on the header in the correct format
	 * 
	 * @return
	 */
	private String extractHeaderInformation() {
		// Describe all the extraction information (PAC version, session ID, ...)
		StringBuilder sb = new StringBuilder();
		// PAC Version
		ta2FileVersion = null;
		// Besides building the report text, this resets ta2FileVersion and may set HOSTCP037,
		// truncate headerAssignLine to 64 columns and set session.
		if (headerAssignLine.length() != 0) {
			// replacement char information using 3 last chars
			if (headerAssignLine.length() > 64) {
				// Columns 64 to 66 are read before truncation, so the version and date substrings
				// below stay within the first 64 columns.
				String specificChars = headerAssignLine.substring(64, 67);
				headerAssignLine = headerAssignLine.substring(0, 64);
				// host code page unless the specific chars are the windows
				// (ISO8859_1) ones
				HOSTCP037 = !"\u00a3\u00e0\u00b0".equals(specificChars);
			}
			// PAC version
			if (headerAssignLine.length() > 32) {
				// The version is at most 17 characters from column 32. For the prefixed form the
				// tail from the first X, or from the first M after the prefix, is removed: MIG RPP
				// 9.7.1 M01 is cut at M01 and trimmed to MIG RPP 9.7.1.
				ta2FileVersion = headerAssignLine.substring(32);
				if (ta2FileVersion.length() > 17) {
					ta2FileVersion = ta2FileVersion.substring(0, 17);
				}
				if (ta2FileVersion.startsWith(RPP_PREFIX_VERSION)) {
					int subVersionIndex = ta2FileVersion.indexOf("X");//$NON-NLS-1$
					if (subVersionIndex == -1) {
						subVersionIndex = ta2FileVersion.indexOf("M", RPP_PREFIX_VERSION.length());//$NON-NLS-1$
					}
					if (subVersionIndex != -1)
						ta2FileVersion = ta2FileVersion.substring(0, subVersionIndex);
				}

				ta2FileVersion = ta2FileVersion.trim();
				sb.append(ImportMigrationLabel.ImportMigration_PAC_VERSION);
				sb.append(ta2FileVersion);
				sb.append("   ");//$NON-NLS-1$
			}
			// Date extraction
			if (headerAssignLine.length() > 49) {
				// After truncation the date covers columns 49 to 63 and is printed only when not
				// blank.
				String extractionDate = headerAssignLine.substring(49).trim();
				if (extractionDate.length() != 0) {
					sb.append(ImportMigrationLabel.ImportMigration_EXTRACTION_DATE);
					sb.append(extractionDate);
					sb.append(CRLF);
				}
			}
			// User ID
			sb.append(ImportMigrationLabel.ImportMigration_USER);
			// User id at columns 10 to 17; when longer than 28 columns the base at 28 to 31, the
			// order flag at 26 (D for descending) and the language at 27 (F for French) follow.
			sb.append(headerAssignLine.substring(10, 18).trim());
			sb.append("   ");//$NON-NLS-1$
			if (headerAssignLine.length() > 28) {
				// Base
				sb.append(ImportMigrationLabel.ImportMigration_BASE);
				String base = headerAssignLine.substring(28);
				if (base.length() > 4) {
					base = base.substring(0, 4);
				}
				base = base.trim();
				sb.append(base);
				sb.append("   ");//$NON-NLS-1$
				// Origin of the order of the entity extraction
				// (Ascending/Descending order)
				sb.append(ImportMigrationLabel.ImportMigration_EXTRACTION);
				sb.append(headerAssignLine.charAt(26) == 'D' ? ImportMigrationLabel.ImportMigration_DESCENDING
						: ImportMigrationLabel.ImportMigration_ASCENDING);
				// Extraction language (French/English)
				sb.append("   "); //$NON-NLS-1$
				sb.append(ImportMigrationLabel.ImportMigration_LANGUAGE);
				sb.append(headerAssignLine.charAt(27) == 'F' ? ImportMigrationLabel.ImportMigration_FRENCH
						: ImportMigrationLabel.ImportMigration_ENGLISH);
				sb.append("   ");//$NON-NLS-1$
			}
		}
		if (headerCptLine.length() != 0) {
			// Export CPT
			sb.append(ImportMigrationLabel.ImportMigration_SESSION);
			// Session ID
			session = "9999";//$NON-NLS-1$
			int nlineIndex = headerCptLine.indexOf("\n"); //$NON-NLS-1$
			if (nlineIndex > 46) {
				if (headerCptLine.length() > 46) {
					session = headerCptLine.substring(46);
					if (session.length() > 5) {
						session = session.substring(0, 5);
					}
				}
			}

			sb.append(session);
			sb.append("   ");//$NON-NLS-1$
		}
		if (extractionLibraries.size() != 0) {
			// Libraries
			sb.append(ImportMigrationLabel.ImportMigration_LIBRARIES);
			Iterator<String> iter = extractionLibraries.iterator();
			while (iter.hasNext()) {
				String lib = iter.next();
				sb.append(lib);
				sb.append(" ");//$NON-NLS-1$
			}
		}
		sb.append(CRLF);

		// Each kind of substitution gets its heading once, before its first entry; the word
		// heading is preceded by a line break only when character entries came first.
		ArrayList<NameSubstitution> nameSubs = getEntitiesInfo().getNameSubstitutions();
		if (nameSubs.size() != 0) {
			Iterator<NameSubstitution> nameSubIter = nameSubs.iterator();
			boolean firstCharReplacement = true;
			boolean firstWordReplacement = true;
			while (nameSubIter.hasNext()) {
				NameSubstitution nameSub = nameSubIter.next();

				boolean isCharReplacement = nameSub.isCharacterSubstitution();

				if (isCharReplacement) {
					if (firstCharReplacement) {
						firstCharReplacement = false;
						sb.append(ImportMigrationLabel.ImportMigration_CHARS_REPLACE);
					}
				} else {
					if (firstWordReplacement) {
						firstWordReplacement = false;
						if (!firstCharReplacement) {
							sb.append(CRLF);
						}
						sb.append(ImportMigrationLabel.ImportMigration_WORDS_REPLACE);
					}
				}

				sb.append(nameSub.getStringToReplace());
				sb.append("->");//$NON-NLS-1$
				sb.append(nameSub.getReplacementString());
				sb.append("   ");//$NON-NLS-1$
			}
			sb.append(CRLF);
		}
		if (headerPrjLine.length() != 0) {
			// Definitions of the concordances between Projects and Libraries
			StringTokenizer st = new StringTokenizer(headerPrjLine, "\n"); //$NON-NLS-1$
			if (st.hasMoreTokens()) {
				sb.append(ImportMigrationLabel.ImportMigration_SPLIT_LIBRARIES);
				sb.append(CRLF);

				while (st.hasMoreTokens()) {
					String line = st.nextToken();
					// PRJ layout for the report: library at 74–76, type at 77, target project at
					// 10–24. Only lines longer than 74 were kept; a shorter library or a missing
					// type is shown as it is.
					String projectToSplit = line.substring(74, Math.min(77, line.length()));
					String type = line.length() > 77 ? line.substring(77, 78) : ""; //$NON-NLS-1$
					String targetProject = line.substring(10, 25);

					sb.append(ImportMigrationLabel.ImportMigration_LIBRARY);
					sb.append(projectToSplit);
					sb.append(" ");//$NON-NLS-1$
					sb.append(ImportMigrationLabel.ImportMigration_TYPE);
					sb.append(type);
					sb.append("->");//$NON-NLS-1$
					sb.append(targetProject);
					if (st.hasMoreTokens()) {
						sb.append(CRLF);
					}
				}
			}
			sb.append(CRLF);
		}
		if (headerCptLine.length() != 0) {
			// Number of remarkable entities
			StringTokenizer st = new StringTokenizer(headerCptLine, "\n"); //$NON-NLS-1$
			if (st.hasMoreTokens()) {
				sb.append(ImportMigrationLabel.ImportMigration_EXPORTED_ENTITIES);
				while (st.hasMoreTokens()) {
					String line = st.nextToken();
					// Each CPT line gives an entity type at columns 10 to 12 and a count parsed
					// from 3 to 9, printed as type:count.
					String entityType = line.substring(10, 13);
					int count = Integer.parseInt(line.substring(3, 10));
					sb.append(entityType);
					sb.append(":");//$NON-NLS-1$
					sb.append(count);
					sb.append(" "); //$NON-NLS-1$
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Follows each project's parent chain through the child-to-parent table. checkProjects holds
	 * projects already proven acyclic, so a walk stops when it reaches one; a cycle is a parent
	 * already in the current chain. With A to B and B to A, the walk from A adds B, then finds A
	 * in the chain and returns true.
	 */
	private boolean hasCyclicProjects() {
		HashMap<String, String> projectHierarchy = getEntitiesInfo().getProjetHierarchyTable();
		if (projectHierarchy == null) {
			return false;
		}
		HashSet<String> checkProjects = new HashSet<String>(projectHierarchy.size());
		Iterator<String> projectsIter = projectHierarchy.keySet().iterator();
		while (projectsIter.hasNext()) {
			String proj = projectsIter.next();
			if (checkProjects.contains(proj)) {
				continue;
			}
			ArrayList<String> hierarchy = new ArrayList<String>();
			hierarchy.add(proj);
			String parentProject = projectHierarchy.get(proj);
			// scan parents
			while (parentProject != null) {
				if (hierarchy.contains(parentProject)) {
					// cycle !
					String message = "A cycle was detected in the projects";
					if (isEclipse) {
						Activator.log(IStatus.ERROR, message);
					} else {
						ListOfErrors.add(message);
					}
					return true;
				}
				if (checkProjects.contains(parentProject)) {
					break;
				}
				hierarchy.add(parentProject);
				parentProject = projectHierarchy.get(parentProject);
			}
			checkProjects.addAll(hierarchy);
		}

		return false;
	}

	/**
	 * Handles a program whose stored type differs from its new type in a journal import of a
	 * visible library. Hrefs are prefix, code, dot, extension: PRG1 changing from P to M gives the
	 * PacProgram form with PRG1.pacprogram as source and the PacMacro form with PRG1.pacmacro as
	 * target. An element already targeting the code with the old extension is retargeted and its
	 * old href gets the old prefix; otherwise a new element is added and the old-type file is
	 * deleted.
	 */
	private void processProgramDefinitionLineForJournal(String currentLibrary, String programCode, String type,
			String key) {
		if (importFromJournal && getEntitiesInfo().isVisibleLibrary(currentLibrary)) {
			LibraryAndType lat = entitiesInfo.getLibraryAndType(key);
			// already exists and not just created
			if (lat != null && lat.getType() != null && !lat.getType().equals(type)) {

				// the program exists with a different type !!
				String project = new StringBuilder().append(locationName).append(".").append(currentLibrary) //$NON-NLS-1$
						.toString();

				String newHrefWithoutType = ""; //$NON-NLS-1$
				newHrefWithoutType = programCode;
				// The entity is built only to obtain the design id and the workspace path of the
				// old-type file.
				RadicalEntity re = getEntitiesInfo().getNewPacStructuredLanguageEntityFor(programCode, project);
				String designId = re.getDesignId(project);
				String newHref = new StringBuilder(newHrefWithoutType).append(".") //$NON-NLS-1$
						.append(getProgramTypeFromConstantType(lat.getType())).toString();
				Iterator<RefactorElement> refactorElements = entitiesInfo.getRefactorElements().iterator();
				while (refactorElements.hasNext()) {
					RefactorElement refactorElement = refactorElements.next();
					if (refactorElement.getNewHref().equals(newHref)) {
						// update the existing refactoring element
						String targetHref = new StringBuilder(getProgramPrefixHRefFromConstantType(type))
								.append(newHrefWithoutType).append(".") //$NON-NLS-1$
								.append(getProgramTypeFromConstantType(type)).toString();

						refactorElement.setNewHref(targetHref);
						refactorElement.setOldHref(
								new StringBuilder(getProgramPrefixHRefFromConstantType(lat.getType()))
										.append(refactorElement.getOldHref()).toString());
						return;
					}
				}
				newHref = new StringBuilder(getProgramPrefixHRefFromConstantType(type)).append(newHrefWithoutType)
						.append(".") //$NON-NLS-1$
						.append(getProgramTypeFromConstantType(type)).toString();
				String sourceHref = new StringBuilder(getProgramPrefixHRefFromConstantType(lat.getType()))
						.append(newHrefWithoutType).append(".") //$NON-NLS-1$
						.append(getProgramTypeFromConstantType(lat.getType())).toString();
				// create a new refactoring element at first use
				RefactorElement refactorElement = entitiesInfo.new RefactorElement(project, sourceHref, newHref,
						designId, re.getPath(project));
				entitiesInfo.getRefactorElements().add(refactorElement);
				// perform deletion
				String splitProject = getSplitProject(re); // complete with
															// realName and
															// split project
				if (splitProject != null) {
					re.setProject(splitProject);
					project = splitProject;
				}
				List<String> paths = new ArrayList<String>();
				paths.add(project);
				// The old file is deleted from the split project when one is registered and its
				// design id is recorded as removed; processRefactoring later rewrites references
				// to it in every project.
				IFile file = re.getFile(paths);
				if (file != null) {
					try {
						file.delete(true, null);
					} catch (CoreException e) {
						Util.rethrow(e);
					}
					String designIdToRemove = re.getDesignId(project);
					removedEntities.add(designIdToRemove);
				}
			}
		}
	}

	/**
	 * Applies one index record of a journal import. With 'A' at column 64 an entity already in the
	 * tables is deleted: its file unless it is a segment, with a lock entry for the unlock script,
	 * then its segment, meta and short id data, and finally its index entry. A deletion mark for
	 * an unknown entity does nothing; any other record is registered again with its short id and
	 * project.
	 */
	private void processRQLineForJournal(String ta2Line, String entoryKey, String packageLib, String projectName) {
		// existing entity
		LibraryAndType lat = entitiesInfo.getLibraryAndType(entoryKey);
		if (ta2Line.length() > DELETION_POSITION && ta2Line.charAt(DELETION_POSITION) == 'A') {
			if (lat != null) {
				// must delete if already exist
				String rqType = ta2Line.substring(0, 3);
				String code = ta2Line.substring(10, 40).trim();
				String library = ta2Line.substring(40, 43).trim();
				RadicalEntity re = getRadicalEntityFromRQ(rqType, code, library);
				// When no entity is built, as for RLC records, the project falls back to location,
				// dot, library.
				String project = re != null ? re.getProject()
						: new StringBuilder(locationName).append(".").append(library).toString();
				List<String> paths = new ArrayList<String>();
				paths.add(project);
				// segment files are not deleted here : segments are added to
				// segmentsToDelete and removed from associated data units
				if (!(re instanceof DataAggregate)) {
					IFile file = re != null ? re.getFile(paths) : null;
					if (file != null) {
						try {
							// The lock entry is recorded before the file is deleted, and
							// writeScmUnlockFile later lists it.
							LockedEntity lock = modelTransformationManager.createLockedEntity(re, null, false);
							getEntitiesInfo().addEntitiesToUnlock(lock);
							file.delete(true, null);
							deletedCountEntities++;
						} catch (CoreException e) {
							Util.rethrow(e);
						}
						String designId = re.getDesignId(project);
						removedEntities.add(designId);
					}
				}
				// segment information must be stored to delete associated
				// references and segment definition
				storeSegmentDeletions(re, library, //
						new StringBuilder(locationName).append(".").append(library).toString());
				// remove information in meta
				deleteInformationFromMeta(re, library);
				// remove information in user
				deleteInformationFromUser(re, ta2Line);
				// remove entry
				LibraryAndType removed = entitiesInfo.removeEntityInformation(entoryKey);
				// The entry was found by getLibraryAndType above, so a failed removal means the
				// tables disagree and the import stops with an exception.
				if (removed == null) {
					throw new RuntimeException("Removed entity not found in EntLiboriTable");//$NON-NLS-1$
				}
			}
		} else if (lat == null) {
			// must create
			entitiesInfo.addEntityInformation(entoryKey, packageLib, projectName);
		} else {
			// must create
			entitiesInfo.addEntityInformation(entoryKey, packageLib, projectName);
		}
	}

	/**
	 * Builds an entity for an index type, code and library in project location dot library, moved
	 * to its split project when one is registered; RLC types return null.
	 */
	private RadicalEntity getRadicalEntityFromRQ(String rqType, String code, String library) {
		RadicalEntity re = null;
		String project1 = new StringBuilder(locationName).append(".").append(library).toString();//$NON-NLS-1$
		if (!rqType.equals("RLC")) //$NON-NLS-1$
		{
			re = getEntitiesInfo().getNewRadicalEntityFor(rqType, code, project1);
			// complete with realName and split project
			String splitProject = getSplitProject(re);
			if (splitProject != null) {
				re.setProject(splitProject);
			}
		}
		return re;
	}

	/**
	 * Segments are only queued here; processSegmentDeletions removes them from their data units
	 * and deletes their files after the third pass.
	 */
	private void storeSegmentDeletions(RadicalEntity re, String library, String project) {
		if (re instanceof DataAggregate) {
			entitiesInfo.getSegmentsToDelete().add(entitiesInfo.new SegmentToDelete(re.getName(), library, project));
		}
	}

	/**
	 * Removes the user entity's short id; the key is the meta type at columns 1 to 2, the short
	 * code at 58 to 63 and the library at 40 to 42 of the index record.
	 */
	private void deleteInformationFromUser(RadicalEntity re, String ta2Line) {
		if (re instanceof UserEntity) {
			String shortCode = ta2Line.substring(58, 64).trim();
			String metaType = ta2Line.substring(1, 3);
			String library = ta2Line.substring(40, 43).trim();
			getEntitiesInfo().getShortIdTable().remove(new StringBuilder(metaType).append(shortCode).append(library) //
					.toString());
		}
	}

	/*
	 * update metaTypeTable and reverseMetaTypeTable
	 */
	private void deleteInformationFromMeta(RadicalEntity re, String library) {
		// The reverse table maps name plus library to the meta type, which then keys the forward
		// table; both entries are removed. A missing reverse entry only prints a message, while a
		// failed removal after a successful lookup throws.
		if (re instanceof MetaEntity) {
			String metaType = getEntitiesInfo().getReverseMetaTypeTable().get(//
					new StringBuilder(re.getName()).append(library).toString());
			if (metaType == null) {
				// to avoid NPE;
				System.out.println("ImportMigration2.deleteInformationFromMeta() : metaType is null");
				return;
			}
			String removed = getEntitiesInfo().getReverseMetaTypeTable()
					.remove(new StringBuilder(re.getName()).append(library).toString());
			if (removed == null) {
				throw new RuntimeException("Removed meta entity not found in ReverseMetaTypeTable");//$NON-NLS-1$
			}
			removed = null;
			removed = getEntitiesInfo().getMetaTypeTable()//
					.remove(new StringBuilder(metaType).append(library).toString());

			if (removed == null) {
				throw new RuntimeException("Removed meta entity not found in MetaTypeTable");//$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns null instead of throwing when the file is missing; callers close the reader.
	 */
	private BufferedReader getBuffer(String filename) {
		BufferedReader br = null;
		try {
			FileReader fis = new FileReader(filename);
			br = new BufferedReader(fis);
		} catch (FileNotFoundException e) {
			br = null;
		}
		return br;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTImport#analyzeFile(String, String,
	 *      IProgressMonitor)
	 */
	public Set<String> analyzeFile(String fileName, String targetLocation, IProgressMonitor monitor) {

		return new HashSet<String>();
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTImport#importFile(String, String,
	 *      java.util.Set, boolean, IProgressMonitor)
	 * 
	 *      After the first review : model transformation
	 */
	public List<Set<String>> importFile(String fileName, String targetLocation, Set<String> excludes, boolean overwrite,
			IProgressMonitor monitor) {

		// Static state is reset at the start of each call; writedEntities and removedEntities must
		// exist before any write or deletion below.
		this.monitor = monitor;
		Activator.setLastMessage(null);
		locationName = targetLocation;
		ImportMigration2.excludes = excludes;
		ImportMigration2.overwrite = overwrite;
		writedEntities = new HashSet<String>();
		removedEntities = new HashSet<String>();
		// A fresh table set is created before loadEntitiesinfo, which deserializes into it.
		entitiesInfo = new EntitiesInformation();
		// allows multi sessions
		String multi = System.getProperty("multisession");//$NON-NLS-1$
		// Multi-session mode needs the property equal to true in any case, surrounding blanks
		// ignored.
		if (multi != null && multi.trim().toUpperCase().equals("TRUE")) {//$NON-NLS-1$
			multiSessionImport = true;
			getEntitiesInfo().intializeScreenToRegenerate();
		} else {
			multiSessionImport = false;
		}
		String librariesFilterFile = System.getProperty("librariesFilterFile");//$NON-NLS-1$
		// A null filter means every library is imported.
		HashSet<String> librariesFilter = loadLibrariesFilterFile(librariesFilterFile);
		getEntitiesInfo().setLibrariesFilter(librariesFilter);
		userNoMigFile = System.getProperty("userNoMigFile");//$NON-NLS-1$
		// scan property fromdatafile containing a data file in case of
		// journalization
		loadEntitiesinfo();

		// loadEntitiesinfo has just set importFromJournal, which decides here whether the
		// workspace is scanned for multi-session deletions.
		if (!onlyScanRQandBIBRES && !importFromJournal) {
			scanLocalWorkspace(targetLocation);
		}
		if (!onlyScanRQandBIBRES) {
			// The users file is needed only for the lock scripts, so scan-only runs skip it.
			loadUsers(fileName);
		}
		boolean loaded = loadInstances(fileName, librariesFilter);
		if (!onlyScanRQandBIBRES) {
			// Final steps run only after a successful, uncanceled load. Segment deletions add
			// unlock entries, so they come before the unlock script, and all deletions run before
			// the counts are logged.
			if (loaded && (monitor == null || !monitor.isCanceled())) {
				modelTransformationManager.savePreviousDifferentTypeEntities();
				// last import all transformations
				processSegmentDeletions();
				processRefactoring();
				processDeletionsForMultiSessions();
				// Summary such as Entities written/total : 12/40 followed by the modified, created
				// and deleted counts.
				String writedEntities = new StringBuilder("Entities written/total : ").append(//$NON-NLS-1$
						ImportMigration2.writedCountEntities).append("/").append(ImportMigration2.totalCountEntities) //$NON-NLS-1$
						.append("   ").append("\nModified:")// $NON-NLS-1$ //$NON-NLS-2$
						.append(ImportMigration2.modifiedCountEntities).append(//
								" Created:").append(createdCountEntities)//$NON-NLS-1$
						.append(" Deleted:").append(deletedCountEntities).toString(); //$NON-NLS-1$
				if (isEclipse) {
					Activator.log(IStatus.INFO, writedEntities);
				} else {
					ListOfErrors.add(writedEntities);
				}
				saveImportedData(targetLocation);
				if (modelTransformationManager.isImportFromJournal()) {
					writeScmUnlockFile();
				}
				writeScmLockFile();
				writeNotCreatedMacroSP();

				if (pacUsers != null) {
					pacUsers = null;
				}
			}
			// clean modelTransformationManager
			modelTransformationManager.clean();
			entitiesInfo = null;
		}
		// The result holds the written set first and the removed set second; the static fields are
		// then cleared so the next call starts fresh.
		Set<String> added = writedEntities;
		Set<String> removed = removedEntities;
		List<Set<String>> result = new ArrayList<Set<String>>(2);
		result.add(added);
		result.add(removed);
		writedEntities = null;
		removedEntities = null;
		importFromJournal = false;
		notCreatedMacroSP = null;

		return result;
	}

	/**
	 * @param librariesFilterFile
	 *            file to read
	 * @return HashSet containing all libraries to import
	 */
	public static HashSet<String> loadLibrariesFilterFile(String librariesFilterFile) {
		// Returns null for a blank property or a missing file. Lines are trimmed, and blank lines,
		// lines starting with // and codes longer than three characters are ignored, so a file
		// without valid codes gives an empty set, which loadInstances treats like no filter.
		if (librariesFilterFile == null || librariesFilterFile.trim().length() == 0) {
			return null;
		}

		File file = new File(librariesFilterFile);
		if (file.exists()) {
			BufferedReader buffer = null;
			FileReader fr = null;
			HashSet<String> librariesFilter = new HashSet<String>();

			try {
				fr = new FileReader(file);
				buffer = new BufferedReader(fr);
				String data;
				while ((data = buffer.readLine()) != null) {
					data = data.trim();
					if (data.length() != 0 && !data.startsWith("//")) {//$NON-NLS-1$
						// protection against bad line (more than 3 characters)
						if (data.length() <= 3) {
							librariesFilter.add(data);
						}
					}
				}

			} catch (IOException e) {
				Util.rethrow(e);
			} finally {
				try {
					buffer.close();
				} catch (IOException ioe) {
					Util.rethrow(ioe);
				}
			}
			return librariesFilter;
		} else {
			return null;
		}

	}

	/**
	 * Reads the userNoMigFile file and deletes the generated artifacts of each
	 * listed entity (only for journal or multi session imports)
	 */
	public void removeAllGeneratedArtifactsFromUserNoMigFile(String userNoMigFile) {
		// A missing property or file means nothing to delete; otherwise each non-blank line is
		// handled separately, so one bad line does not stop the others.
		if (userNoMigFile == null || userNoMigFile.trim().length() == 0) {
			return;
		}
		if (!importFromJournal && !multiSessionImport) {
			// userNoMigFile not processed for a plain ".ta2" import
			return;
		}

		File file = new File(userNoMigFile);
		if (file.exists()) {
			BufferedReader buffer = null;
			FileReader fr = null;
			try {
				fr = new FileReader(file);
				buffer = new BufferedReader(fr);
				String line;
				while ((line = buffer.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0)
						continue;
					removeGeneratedArtifactsFromUserNoMigFileLine(line);
				}
			} catch (IOException e) {
				Util.rethrow(e);
			} finally {
				try {
					buffer.close();
				} catch (IOException ioe) {
					Util.rethrow(ioe);
				}
			}
			return;
		} else {
			return;
		}
	}

	/**
	 * Builds one error label entity per collected label line, then writes only those that differ
	 * from their file on disk.
	 */
	private void addAllErrorLabels() {
		Iterator<ErrorLabel> iter = getEntitiesInfo().getAllErrorLabels();
		if (iter == null) {
			// no error label defined at all
			return;
		}
		List<RadicalEntity> errorLabels = new ArrayList<RadicalEntity>();
		HashSet<String> errorLabelsName = new HashSet<String>();
		while (iter.hasNext()) {
			ErrorLabel errorLabel = iter.next();
			PacErrorLabel pacErrorLabel = PacbaseFactory.eINSTANCE.createPacErrorLabel();

			String type = errorLabel.getType();
			// The real library may differ from the declared one after a merge; the unknown-library
			// check applies only when both are equal, and such a label is skipped with an info
			// message.
			String realLibrary = getEntitiesInfo().getRealLibraryForErrorLabel(errorLabel.getLibraryCode(), //
					errorLabel.getReferencedEntityCode(), type);
			// errorLabel.getLibraryCode().equals(realLibrary) : to avoid
			// redondant erreor message
			if (errorLabel.getLibraryCode().equals(realLibrary)
					&& !modelTransformationManager.existLibraryCode(realLibrary)) {
				String message = ImportMigrationLabel.ImportMigration2_ERROR_LABEL_LIB_NOT_FOUND;
				message = NLS.bind(message, new Object[] { errorLabel.getLibraryCode() });
				modelTransformationManager.logError(message, IStatus.INFO);
				continue;
			}
			String projectName = new StringBuilder(locationName).append(".").append(errorLabel.getLibraryCode()) //$NON-NLS-1$
					.toString();

			String realProjectName = new StringBuilder(locationName).append(".").append(realLibrary) //$NON-NLS-1$
					.toString();
			String bibCode = errorLabel.getLibraryCode();
			// if any fusion :
			if (getEntitiesInfo().getMergedLibrary() != null) {
				projectName = realProjectName;
				bibCode = realLibrary;
			}
			pacErrorLabel.setProject(projectName);
			pacErrorLabel.setLocation(locationName);

			// inside lib/src
			pacErrorLabel.setGenerationParameter(getEntitiesInfo().getNewPacLibraryFor(bibCode));
			pacErrorLabel.setPackage(""); //$NON-NLS-1$

			// External names longer than eight characters are rejected with an error and no entity
			// is built.
			if (errorLabel.getExternalName().length() > 8) {
				String message = ImportMigrationLabel.ImportMigration2_ERROR_LABEL_EXTERNALNAME_NOT_VALID;
				message = NLS.bind(message, new Object[] { realLibrary, errorLabel.getExternalName() });
				modelTransformationManager.logError(message, IStatus.ERROR);
				continue;
			}
			pacErrorLabel.setName(errorLabel.getExternalName());
			pacErrorLabel.setLabel(errorLabel.getExternalName());
			pacErrorLabel.setExternalName(errorLabel.getExternalName());

			// Enum values are looked up by literal, an underscore followed by the code; GED maps
			// to _B, GEO to _O, GES to _S and GEC to _C.
			pacErrorLabel.setGenerationOption(
					PacErrorLabelGenerationOptionValues.get(new StringBuilder("_").append(errorLabel.getcType()) //$NON-NLS-1$
							.toString()));
			pacErrorLabel.setGeneratedLanguage(lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL
					: PacGeneratedSkeletonLanguageValues._FR_LITERAL);

			PacErrorLabelGenerationTypeValues generationType = null;
			if ("GED".equals(type)) { //$NON-NLS-1$
				generationType = PacErrorLabelGenerationTypeValues.get("_B"); //$NON-NLS-1$
				pacErrorLabel.setGenerationType(generationType);
				// DU
				DataUnit du = getEntitiesInfo().getNewDataUnitFor(errorLabel.getReferencedEntityCode(), projectName);
				pacErrorLabel.setDataStructure(du);
			} else if ("GEO".equals(type)) { //$NON-NLS-1$
				generationType = PacErrorLabelGenerationTypeValues.get("_O"); //$NON-NLS-1$
				pacErrorLabel.setGenerationType(generationType);

				// Reference to dialog
				RadicalEntity dia = getEntitiesInfo().getNewDialogFor(errorLabel.getReferencedEntityCode(), projectName);
				// When getNewDialogFor returns another class, the dialog is read from disk in that
				// entity's split project, or in the label's project when none is registered; if it
				// is not found the reference stays empty.
				if (dia instanceof PacDialog) {
					pacErrorLabel.setPacDialog((PacDialog) dia);
				} else {
					// complete with realName and split project
					String splitProject = getSplitProject(dia);
					if (splitProject == null) {
						// no need to substitue splitProject; it is project
						splitProject = projectName;
					}
					PacDialog dialogFromDisk = (PacDialog) PTModelService.resolveResource(//
							splitProject, "", errorLabel.getReferencedEntityCode(), "pacdialog"); //$NON-NLS-1$ //$NON-NLS-2$
					if (dialogFromDisk != null)
						pacErrorLabel.setPacDialog(dialogFromDisk);
				}
			} else if ("GES".equals(type)) { //$NON-NLS-1$
				generationType = PacErrorLabelGenerationTypeValues.get("_S"); //$NON-NLS-1$
				pacErrorLabel.setGenerationType(generationType);

				// Reference to dialog
				RadicalEntity dia = getEntitiesInfo().getNewDialogFor(errorLabel.getReferencedEntityCode(), projectName);
				if (dia instanceof PacDialogServer) {
					pacErrorLabel.setPacDialogServer((PacDialogServer) dia);
				} else {
					// complete with realName and split project
					String splitProject = getSplitProject(dia);
					if (splitProject == null) {
						// no need to substitue splitProject; it is project
						splitProject = projectName;
					}
					PacDialogServer dialogFromDisk = (PacDialogServer) PTModelService.resolveResource(//
							splitProject, "", errorLabel.getReferencedEntityCode(), "pacdialogserver"); //$NON-NLS-1$ //$NON-NLS-2$
					if (dialogFromDisk != null)
						pacErrorLabel.setPacDialogServer(dialogFromDisk);
				}
			} else if ("GEC".equals(type)) { //$NON-NLS-1$
				generationType = PacErrorLabelGenerationTypeValues.get("_C"); //$NON-NLS-1$
				pacErrorLabel.setGenerationType(generationType);

				// Reference to dialog
				RadicalEntity dia = getEntitiesInfo().getNewDialogFor(errorLabel.getReferencedEntityCode(), projectName);
				if (dia instanceof PacDialog) {
					pacErrorLabel.setPacDialog((PacDialog) dia);
				} else {
					// complete with realName and split project
					String splitProject = getSplitProject(dia);
					if (splitProject == null) {
						// no need to substitue splitProject; it is project
						splitProject = projectName;
					}
					PacDialog dialogFromDisk = (PacDialog) PTModelService.resolveResource(//
							splitProject, "", errorLabel.getReferencedEntityCode(), "pacdialog"); //$NON-NLS-1$ //$NON-NLS-2$
					if (dialogFromDisk != null)
						pacErrorLabel.setPacDialog(dialogFromDisk);
				}
			}
			// library code of the error label is 3 chars long, aligned to
			// left

			String realLibrary3 = realLibrary;
			// Padding makes the duplicate key fixed-width: library A1 with name ERR01 gives key A1
			// ERR01.
			if (realLibrary3.length() < 3) {
				realLibrary3 = completeWithBlanks(realLibrary3, 3);
			}
			// A duplicate name only raises a warning; the label is still written.
			if (errorLabelsName.contains(realLibrary3.concat(errorLabel.getExternalName()))) {
				String message = ImportMigrationLabel.ImportMigration2_ERROR_LABEL_NAME_ALREADY_EXIST;
				message = NLS.bind(message, new Object[] { realLibrary3, errorLabel.getExternalName() });
				modelTransformationManager.logError(message, IStatus.WARNING);
			}
			// Whatever project was used to resolve references, the file belongs to the real
			// library's project.
			pacErrorLabel.setProject(realProjectName);

			errorLabels.add(pacErrorLabel);
			errorLabelsName.add(//
					realLibrary3.concat(errorLabel.getExternalName()));
		}
		if (errorLabels.size() == 0) {
			// Do nothing if no error label found (to avoid create without
			// content)
			return;
		}
		// The list is sorted by project; when findMaster returns an entity for a position, its
		// state id is copied to that label.
		List<RadicalEntity> sortedList = ModelTransformation2.getSortedListByProject(errorLabels);
		int lenght = sortedList.size();
		for (int i = 0; i < lenght; i++) {
			RadicalEntity pacErrorLabel = sortedList.get(i);
			// search master
			RadicalEntity master = modelTransformationManager.findMaster(sortedList, i);
			String stateIDFromMemory = null;
			if (master != null) {
				stateIDFromMemory = master.getStateId();
				pacErrorLabel.setMasterStateId(stateIDFromMemory);
			}
			String designId = pacErrorLabel.getDesignId(pacErrorLabel.getProject());
			Path path = new Path(ModelTransformation2.getPlatformURI(designId));

			// when entity exists on disk
			if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
				if (existingDesigns != null) {
					existingDesigns.remove(path.toString());
				}
				// written only if different from the existing one
				try {
					if (MigrationModelUtil.isSameEntityContents(path, pacErrorLabel, true, true)) {
						continue;
					}
				} catch (IOException e) {
					Util.rethrow(e);
				} catch (CoreException e) {
					Util.rethrow(e);
				}
				modifiedCountEntities++;
			} else {
				createdCountEntities++;
			}
			writedCountEntities++;
			try {
				PTMigrationService.createFile(pacErrorLabel, true);
			} catch (IOException io) {
				Util.rethrow(io);
			}
			writedEntities.add(designId);
		}
	}

	/**
	 * Builds copybook entities from the collected lines like addAllErrorLabels, with more checks:
	 * a missing data unit, a duplicate design id or a duplicate project and external name pair
	 * drops the copybook with an error, while a missing block base or segment only warns.
	 */
	private void addAllCopyBooks() {
		Iterator<CopyBook> iter = getEntitiesInfo().getAllCopyBooks();
		if (iter == null) {
			// no copy book defined at all
			return;
		}
		List<RadicalEntity> copyBooks = new ArrayList<RadicalEntity>();
		HashSet<String> copyBooksName = new HashSet<String>();
		HashSet<String> copyBooksExternalName = new HashSet<String>();
		while (iter.hasNext()) {
			CopyBook copyBook = iter.next();
			PacCopybook pacCopyBook = PacbaseFactory.eINSTANCE.createPacCopybook();
			String type = copyBook.getGenerationType();
			String realLibrary = getEntitiesInfo().getRealLibraryForCopyBook(copyBook.getLibraryCode(), //
					copyBook.getDatastructure(), type);
			// copyBook.getLibraryCode().equals(realLibrary) && : to avoid
			// redondant erreor message
			if (copyBook.getLibraryCode().equals(realLibrary)
					&& !modelTransformationManager.existLibraryCode(realLibrary.trim())) {
				String message = ImportMigrationLabel.ImportMigration2_COPYBOOK_LIB_NOT_FOUND;
				message = NLS.bind(message, new Object[] { copyBook.getLibraryCode(), copyBook.getName() });
				modelTransformationManager.logError(message, IStatus.ERROR);
				continue;
			}
			String projectName = new StringBuilder(locationName).append(".").append(copyBook.getLibraryCode()) //$NON-NLS-1$
					.toString();

			String realProjectName = new StringBuilder(locationName).append(".").append(realLibrary) //$NON-NLS-1$
					.toString();
			String bibCode = copyBook.getLibraryCode();
			// if any fusion :
			if (getEntitiesInfo().getMergedLibrary() != null) {
				projectName = realProjectName;
				bibCode = realLibrary;
			}

			pacCopyBook.setProject(projectName);
			pacCopyBook.setLocation(locationName);

			pacCopyBook.setGenerationParameter(getEntitiesInfo().getNewPacLibraryFor(bibCode));
			pacCopyBook.setPackage(""); //$NON-NLS-1$

			if (copyBook.getName() != null) {
				pacCopyBook.setName(copyBook.getName());
			}
			pacCopyBook.setLabel(copyBook.getName());
			pacCopyBook.setExternalName(copyBook.getExternalName());
			if (copyBook.getGenerationType() != null) {
				pacCopyBook.setGenerationType(
						PacCopybookGenerationTypeValues.get(new StringBuilder("_") //$NON-NLS-1$
								.append(copyBook.getGenerationType()).toString()));
			}
			// used for error message if necessary
			String identCpy = pacCopyBook.getDesignId(pacCopyBook.getProject());
			// identCpy was taken while the declared project was set, so messages and the duplicate
			// check use that design id.
			if (copyBook.getDatastructure() != null) {
				DataUnit du = getEntitiesInfo().getNewDataUnitFor(copyBook.getDatastructure(), projectName);
				if (du == null) {
					String message = ImportMigrationLabel.ImportMigration2_COPYBOOK_DU_NOT_FOUND;
					message = NLS.bind(message,
							new Object[] { copyBook.getDatastructure(), copyBook.getName(), bibCode });
					modelTransformationManager.logError(message, IStatus.ERROR);
					continue;
				}
				pacCopyBook.setDataStructure(du);
				pacCopyBook.setDatastructureCode(du.getName());
			}
			// update reference : datastructure is located at other project
			if (copyBook.getDatastructureCode() != null) {
				// An explicit data structure code overrides the name taken from the data unit
				// above.
				pacCopyBook.setDatastructureCode(copyBook.getDatastructureCode());
			}

			if (copyBook.getCobolType() != null) {
				pacCopyBook.setCobolType(PacProgramVariantValues
						.get(new StringBuilder("_").append(copyBook.getCobolType()).toString()));
				// Variant N is kept but flagged with a warning.
				if (copyBook.getCobolType().equals("N")) //$NON-NLS-1$
				{
					String message = ImportMigrationLabel.ImportMigration2_COPYBOOK_VARIANT_N;
					message = NLS.bind(message, new Object[] { identCpy });
					modelTransformationManager.logError(message, IStatus.WARNING);
				}
			}

			pacCopyBook.setInputAidParameter(false);
			// The input aid flag follows isGenerateWithData; the type-specific fields below are
			// filled only when it is false.
			if (copyBook.isGenerateWithData()) {
				pacCopyBook.setInputAidParameter(true);
			}
			if (!copyBook.isGenerateWithData()) {
				// only for DSQC1 generation type
				if ("DSQC1".equals(type)) { //$NON-NLS-1$
					// DSQC1 copybooks get their block base from the workspace and a presence
					// indicator.
					if (copyBook.getCodBlocBase() != null) {
						PacBlockBase codBloc = (PacBlockBase) PTModelService.resolveResource(projectName, "", //$NON-NLS-1$
								copyBook.getCodBlocBase(), "PacBlockBase"); //$NON-NLS-1$
						if (codBloc != null) {
							pacCopyBook.setPacBlockBase(codBloc);
						} else {
							String message = ImportMigrationLabel.ImportMigration2_COPYBOOK_BLOCBASE_NOT_FOUND;
							message = NLS.bind(message,
									new Object[] { copyBook.getCodBlocBase(), identCpy });
							modelTransformationManager.logError(message, IStatus.WARNING);
						}
					}
					pacCopyBook.setPresIndicator(//
							PacCopybookPresIndicatorValues
									.get(new StringBuilder("_").append(copyBook.getIndicPresence()).toString()));

				}
				// only for DC1 and DC3 generation types
				if ("DC1".equals(type) || "DC3".equals(type)) { //$NON-NLS-1$ //$NON-NLS-2$
					// DC1 and DC3 map A* and A' to their DS code types and anything else to none;
					// the other enums use the underscore-plus-code lookup and stay unset when the
					// value is null.
					String valueForDsCodeType = PacCopybookDSCodeTypeValues._NONE_LITERAL.getLiteral();
					if (copyBook.getDsCodeType().equals("A*")) { //$NON-NLS-1$
						valueForDsCodeType = PacCopybookDSCodeTypeValues._ASTAR_LITERAL.getLiteral();
					} else if (copyBook.getDsCodeType().equals("A'")) { //$NON-NLS-1$
						valueForDsCodeType = PacCopybookDSCodeTypeValues._AQUOTE_LITERAL.getLiteral();
					}
					pacCopyBook.setDSCodeType(PacCopybookDSCodeTypeValues.get(valueForDsCodeType));
					if (copyBook.getCobolLocationCode() != null) {
						pacCopyBook.setCobolLocationCode(PacCopybookCobolLocationCodeValues.get(
								new StringBuilder("_").append(copyBook.getCobolLocationCode()).toString()));
					}
					if (copyBook.getFormatType() != null) {
						pacCopyBook.setFormatType(PacFormatTypeValues
								.get(new StringBuilder("_").append(copyBook.getFormatType()).toString()));
					}
					if (copyBook.getRecordLevel() != null) {
						pacCopyBook.setRecordLevel(PacCobolRecordLevelValues
								.get(new StringBuilder("_").append(copyBook.getRecordLevel()).toString()));
					}
					if (copyBook.getRecordType() != null) {
						pacCopyBook.setRecordType(PacGeneratedDescriptionTypeValues
								.get(new StringBuilder("_").append(copyBook.getRecordType()).toString()));
					}
				}
			}
			// each segment is selected only once
			Set<String> addedSegments = new HashedSet();
			if (copyBook.getSegments() != null) {
				for (String segment : copyBook.getSegments()) {
					if (addedSegments.contains(segment)) {
						continue;
					}
					addedSegments.add(segment);
					DataAggregate da = (DataAggregate) PTModelService.resolveResource(projectName, "", segment, //$NON-NLS-1$
							"dataaggregate"); //$NON-NLS-1$
					if (da != null) {
						PacCopybookEntitiesSelected copybookEntitiesSelected = PacbaseFactory.eINSTANCE
								.createPacCopybookEntitiesSelected();
						copybookEntitiesSelected.setDataAggregate(da);
						pacCopyBook.getEntitiesSelected().add(copybookEntitiesSelected);
					} else {
						// segment is in RQ but does not exist
						String message = ImportMigrationLabel.ImportMigration2_COPYBOOK_SEG_NOT_FOUND;
						message = NLS.bind(message,
								new Object[] { segment, copyBook.getName() });
						modelTransformationManager.logError(message, IStatus.WARNING);
					}
				}
			}
			// The file goes to the real library's project, and the external-name key uses it too,
			// for example LOC.AB1/CPYEXT.
			pacCopyBook.setProject(realProjectName);
			// duplicate errors may be generated
			String externalCpy = ""; //$NON-NLS-1$
			if (pacCopyBook.getExternalName() != null) {
				externalCpy = pacCopyBook.getProject().concat(_SLASH).concat(pacCopyBook.getExternalName());
			}
			// Duplicates by design id or by project and external name are dropped with an error,
			// so the first one read is kept.
			if (copyBooksName.contains(identCpy)) {
				String message = ImportMigrationLabel.ImportMigration2_COPYBOOK_ALREADY_EXIST;
				message = NLS.bind(message, new Object[] { identCpy });
				modelTransformationManager.logError(message, IStatus.ERROR);
				continue;
			}
			if ((externalCpy.trim().length() > 0) && copyBooksExternalName.contains(externalCpy)) {
				String message = ImportMigrationLabel.ImportMigration2_EXTERNALNAME_COPYBOOK_ALREADY_EXIST;
				message = NLS.bind(message, new Object[] { identCpy });
				modelTransformationManager.logError(message, IStatus.ERROR);
				continue;
			}
			if (externalCpy.trim().length() > 0 && !copyBooksExternalName.contains(externalCpy)) {
				copyBooksExternalName.add(externalCpy);
			}
			copyBooksName.add(identCpy);
			copyBooks.add(pacCopyBook);
		}
		if (copyBooks.size() == 0) {
			// Do nothing if no copy book found (to avoid create without
			// content)
			return;
		}
		List<RadicalEntity> sortedList = ModelTransformation2.getSortedListByProject(copyBooks);
		int lenght = sortedList.size();
		for (int i = 0; i < lenght; i++) {
			RadicalEntity pacCopyBook = sortedList.get(i);
			// search master
			RadicalEntity master = modelTransformationManager.findMaster(sortedList, i);
			String stateIDFromMemory = null;
			if (master != null) {
				stateIDFromMemory = master.getStateId();
				pacCopyBook.setMasterStateId(stateIDFromMemory);
			}
			String designId = pacCopyBook.getDesignId(pacCopyBook.getProject());
			Path path = new Path(ModelTransformation2.getPlatformURI(designId));

			if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
				if (existingDesigns != null) {
					existingDesigns.remove(path.toString());
				}
				// entity is different from old one
				try {
					if (MigrationModelUtil.isSameEntityContents(path, pacCopyBook, true, true)) {
						continue;
					}
				} catch (IOException e) {
					Util.rethrow(e);
				} catch (CoreException e) {
					Util.rethrow(e);
				}
				modifiedCountEntities++;
			} else {
				createdCountEntities++;
			}
			writedCountEntities++;
			try {
				PTMigrationService.createFile(pacCopyBook, true);
			} catch (IOException io) {
				Util.rethrow(io);
			}
			writedEntities.add(designId);
		}

	}

	/**
	 * Resets static state by reflection: each declared field is set to null, and fields that
	 * cannot take null this way, such as final, primitive or instance fields, raise exceptions
	 * that are caught and printed. The name substitutions are saved first because entitiesInfo is
	 * one of the nulled fields, then copied into a new instance.
	 */
	public static void cleanAllStaticFields() {
		List<NameSubstitution> list = entitiesInfo.getNameSubstitutions();
		Field[] fields = ImportMigration2.class.getDeclaredFields();

		for (Field field : fields) {
			try {
				field.setAccessible(true);
				field.set(ImportMigration2.class, null);
				System.out.println("clean field : " + field.getName()); //$NON-NLS-1$
			} catch (Exception e) {
				System.err.println(e.getMessage());
			}
		}
		entitiesInfo = new EntitiesInformation();
		entitiesInfo.getNameSubstitutions().addAll(list); // keep the name
															// substitutions
	}

	/**
	 * @param tableCode
	 * @param maxLength
	 * @return tableCode completed with blanks up to maxLength
	 */
	private static String completeWithBlanks(String tableCode, int maxLength) {
		// Pads on the right with blanks up to maxLength; longer strings are returned unchanged.
		StringBuffer sb = new StringBuffer(tableCode);
		for (int i = tableCode.length(); i < maxLength; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * read userFile file that contains users roles for RTC rtcUser mapping
	 */
	private void loadUsers(String ta2FileName) {
		// userFile file is located at same directory : replace ta2 file name by
		// pac_rtc_users.txt
		int lastDelimiterIndex = ta2FileName.lastIndexOf("\\");//$NON-NLS-1$
		// The users file is looked up in the ta2 file's folder, found through the last backslash
		// or else the last slash; a bare file name without either reads no users.
		if (lastDelimiterIndex == -1) {
			lastDelimiterIndex = ta2FileName.lastIndexOf("/");//$NON-NLS-1$
			if (lastDelimiterIndex == -1) {
				return;
			}
		}
		String usersFileName = new StringBuilder().append(ta2FileName.substring(0, lastDelimiterIndex + 1)).append(//
						"pac_rtc_users.txt").toString();//$NON-NLS-1$

		File file = new File(usersFileName);
		if (!file.exists()) {
			return;
		}
		// when user file exists : read it
		String line = null;
		BufferedReader br = getBuffer(usersFileName);
		try {
			// Fields are PAC user, rtcUser, password and an optional flag separated by #. U1#r1
			// registers nothing, U1#r1#p1 registers r1 with p1, U1#r1# registers r1 with a
			// password derived from its name, and U1#r1#p1#A or #a registers an admin; lines
			// starting with // or without # are ignored.
			while ((line = br.readLine()) != null) {
				String pacUser = null;
				String rtcUser = null;
				String rtcPassword = null;
				if (line.startsWith("//")) {//$NON-NLS-1$
					// comments lines ignored
					continue;
				}
				// read pac user
				int delimIndex = line.indexOf("#");//$NON-NLS-1$
				if (delimIndex == -1) {
					continue;
				}
				pacUser = line.substring(0, delimIndex).trim();
				line = line.substring(delimIndex + 1);
				// read rtcUser
				delimIndex = line.indexOf("#");//$NON-NLS-1$
				if (delimIndex == -1) {
					// user without password is not registered
					if (line.trim().length() != 0) {
						rtcUser = line.trim();
					}
					continue;
				}
				rtcUser = line.substring(0, delimIndex).trim();
				line = line.substring(delimIndex + 1);
				// read rtcPassword
				delimIndex = line.indexOf("#");//$NON-NLS-1$
				if (delimIndex == -1) {
					if (line.trim().length() != 0) {
						// last field is the rtcPassword
						rtcPassword = line.trim();
						addUser(pacUser, rtcUser, rtcPassword, false);
						continue;
					}
					// when rtcPassword is missing, "_password" suffix is
					// appended to rtcUser
					rtcPassword = new StringBuilder().append(rtcUser).append("_password").toString();//$NON-NLS-1$
					addUser(pacUser, rtcUser, rtcPassword, false);
					continue;
				}
				rtcPassword = line.substring(0, delimIndex).trim();
				line = line.substring(delimIndex + 1);
				boolean isAdmin = line.startsWith("A") || line.startsWith("a");//$NON-NLS-1$ //$NON-NLS-2$
				addUser(pacUser, rtcUser, rtcPassword, isAdmin);
			}

			br.close();
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * @param pacUser
	 * @param rtcUser
	 * @param rtcPassword
	 * @param isAdmin
	 */
	private void addUser(String pacUser, String rtcUser, String rtcPassword, boolean isAdmin) {
		// A later line for the same PAC user replaces the earlier entry.
		if (pacUsers == null) {
			pacUsers = new HashMap<String, User>();
		}
		pacUsers.put(pacUser, new User(rtcUser, rtcPassword, isAdmin));
	}

	/**
	 * Writes .metadata/.scmLock.bat in the workspace; the script logs in once per PAC user owning
	 * locked entities, locks each of them in the configured stream and logs to .scmLock.log.
	 * Without any locked entity the script holds only a REM line. A PAC user missing from the
	 * users file is used as both user name and password.
	 */
	private void writeScmLockFile() {
		String localWs = Platform.getInstanceLocation().getURL().getPath();
		localWs = new File(localWs).getPath();
		String scmtoolsEntriesFile = new StringBuilder(localWs).append("/.metadata/.scmLock.bat") //$NON-NLS-1$
				.toString();

		HashMap<String, ArrayList<LockedEntity>> lockedEntitiesByUser = getEntitiesInfo().getLockedEntities();
		StringBuilder sb = new StringBuilder();
		if (lockedEntitiesByUser == null || lockedEntitiesByUser.isEmpty()) {
			sb.append("REM No lock found");//$NON-NLS-1$
			writeScmLockFile_(scmtoolsEntriesFile, sb);
			return;
		}

		String scmtoolsLogEntriesFile = "%LocalLWS%\\.metadata\\.scmLock.log"; //$NON-NLS-1$
		sb.append("SET LSCM_USE_JAVA_FEC=TRUE");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("REM Fill the following line to add the folder containing the lscm command");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("SET path=\"C:\\Program Files\\IBM\\SDP\\scmtools\\eclipse\";%PATH%"); //$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("REM Fill the following line with the Jazz uri");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("SET jazz_uri=https://localhost:9443/ccm/");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("REM Fill the following line with the Jazz stream");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("SET jazz_Stream=\"Flux DEMO\"");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("SET LocalLWS=\"").append(localWs).append("\"");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append(CRLF);

		sb.append("SET LogFile=").append(scmtoolsLogEntriesFile);//$NON-NLS-1$
		sb.append(CRLF);
		// deplacer vers le workspace
		sb.append("CD %LocalLWS%");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(new StringBuilder().append(localWs.substring(0, 1)).append(':').toString());
		sb.append(CRLF);
		sb.append(CRLF);
		// generer le log
		sb.append("IF EXIST %LogFile% DEL %LogFile%");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("time /T >> %LogFile%");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("CALL lscm logout -r %jazz_uri%");//$NON-NLS-1$
		sb.append(CRLF);
		// perform lock for each user
		Iterator<String> pacUserIter = lockedEntitiesByUser.keySet().iterator();
		while (pacUserIter.hasNext()) {
			String pacUser = pacUserIter.next();
			String realUser = pacUser;
			String password = pacUser;
			User rtcUser = null;
			if (pacUsers != null) {
				rtcUser = pacUsers.get(pacUser);
			}
			if (rtcUser != null) {
				realUser = rtcUser.rtcUser;
				password = rtcUser.rtcPassword.trim();
			}
			sb.append("CALL lscm login -r %jazz_uri% -n Lock -u ");//$NON-NLS-1$
			sb.append(realUser);
			sb.append(" -P ");//$NON-NLS-1$
			sb.append(password);
			sb.append(CRLF);
			// A failed login jumps to END, so the remaining users are not processed.
			sb.append("IF %ERRORLEVEL% NEQ 0 GOTO END");//$NON-NLS-1$
			sb.append(CRLF);
			sb.append("ECHO Lock entities for user ");//$NON-NLS-1$
			sb.append(realUser);
			sb.append(". >> %LogFile%");//$NON-NLS-1$
			sb.append(CRLF);
			Iterator<LockedEntity> lockedEntities = lockedEntitiesByUser.get(pacUser).iterator();
			while (lockedEntities.hasNext()) {
				LockedEntity lockedEntity = lockedEntities.next();
				sb.append("ECHO ");//$NON-NLS-1$
				sb.append(lockedEntity.getFullPathName());
				sb.append(" >> %LogFile%");//$NON-NLS-1$
				sb.append(CRLF);
				sb.append("CALL lscm set lock -r Lock -R -s %jazz_Stream% -c ");//$NON-NLS-1$
				sb.append(lockedEntity.getComponentName());
				sb.append(" ");//$NON-NLS-1$
				sb.append(lockedEntity.getFullPathName());
				sb.append(" >> %LogFile%");//$NON-NLS-1$
				sb.append(CRLF);
			}
			sb.append("time /T >> %LogFile%");//$NON-NLS-1$
			sb.append(CRLF);
			sb.append("CALL lscm logout -r %jazz_uri% >> %LogFile%");//$NON-NLS-1$
			sb.append(CRLF);
		}
		sb.append(":END");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("Pause");//$NON-NLS-1$
		writeScmLockFile_(scmtoolsEntriesFile, sb);
	}

	/**
	 * @param scmtoolsEntriesFile
	 * @param sb
	 */
	private void writeScmLockFile_(String scmtoolsEntriesFile, StringBuilder sb) {
		// Overwrites the file with the text in the platform default charset; it also writes the
		// unlock script and the not-created macro list, and failures go to Util.rethrow.
		try {
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(scmtoolsEntriesFile)));
			writer.write(sb.toString());
			writer.close();
		} catch (IOException ioe) {
			Util.rethrow(ioe);
		}
	}

	// writes the macros SP that were not created
	private void writeNotCreatedMacroSP() {
		// Nothing is written when no entry was collected.
		if (notCreatedMacroSP != null) {
			String localWs = Platform.getInstanceLocation().getURL().getPath();
			localWs = new File(localWs).getPath();
			String fileName = new StringBuilder(localWs).append("/.metadata/.notCreatedMacroSP.txt") //$NON-NLS-1$
					.toString();
			writeScmLockFile_(fileName, notCreatedMacroSP);
		}
	}

	/**
	 * Called by importFile only for journal imports. Writes .metadata/.scmUnlock.bat, which logs
	 * in once as an admin and force-unlocks each entity recorded during deletions. The admin is
	 * the first flagged entry in HashMap iteration order, not file order; with none, the default
	 * placeholder credentials remain.
	 */
	private void writeScmUnlockFile() {
		String localWs = Platform.getInstanceLocation().getURL().getPath();
		localWs = new File(localWs).getPath();
		String scmtoolsEntriesFile = new StringBuilder(localWs).append("/.metadata/.scmUnlock.bat") //$NON-NLS-1$
				.toString();

		ArrayList<LockedEntity> entitiesToUnlock = getEntitiesInfo().getEntitiesToUnlock();

		StringBuilder sb = new StringBuilder();
		if (entitiesToUnlock == null || entitiesToUnlock.isEmpty()) {
			sb.append("REM Entities to unlock not found in ta2 file");//$NON-NLS-1$
			writeScmLockFile_(scmtoolsEntriesFile, sb);
			return;
		}

		String scmtoolsLogEntriesFile = "%LocalLWS%\\.metadata\\.scmUnlock.log"; //$NON-NLS-1$
		sb.append("SET LSCM_USE_JAVA_FEC=TRUE");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("REM Fill the following line to add the folder containing the lscm command");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("SET path=\"C:\\Tools\\IBM\\RTC5\\scmtools\\eclipse\";%PATH%"); //$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("REM Fill the following line with the Jazz uri");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("SET jazz_uri=https://localhost:9443/ccm/");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("REM Fill the following line with the Jazz stream");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("SET jazz_Stream=\"Flux DEMO\"");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append(CRLF);
		sb.append("SET LocalLWS=\"").append(localWs).append("\"");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append(CRLF);

		sb.append("SET LogFile=").append(scmtoolsLogEntriesFile);//$NON-NLS-1$
		sb.append(CRLF);
		// deplacer vers le workspace
		sb.append("CD %LocalLWS%");//$NON-NLS-1$
		sb.append(CRLF);
		// generer le log
		sb.append("IF EXIST ").append(scmtoolsLogEntriesFile).append(" DEL ").append(scmtoolsLogEntriesFile);//$NON-NLS-1$ //$NON-NLS-2$
		sb.append(CRLF);
		sb.append("time /T >> %LogFile%");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("CALL lscm logout -r %jazz_uri%");//$NON-NLS-1$
		sb.append(CRLF);
		// login with the first admin user found
		String rtcAdminUser = "ADMIN"; //$NON-NLS-1$
		String rtcAdminPassword = "ADMIN_PASSWORD"; //$NON-NLS-1$
		User rtcUser = null;
		if (pacUsers != null) {
			Iterator<String> iter = pacUsers.keySet().iterator();
			while (iter.hasNext()) {
				String pacUser = iter.next();
				User user = pacUsers.get(pacUser);
				if (user.isAdmin) {
					rtcUser = user;
					break;
				}
			}
		}
		if (rtcUser != null) {
			rtcAdminUser = rtcUser.rtcUser;
			rtcAdminPassword = rtcUser.rtcPassword.trim();
		}
		sb.append("CALL lscm login -r %jazz_uri% -n Lock -u ");//$NON-NLS-1$
		sb.append(rtcAdminUser);
		sb.append(" -P ");//$NON-NLS-1$
		sb.append(rtcAdminPassword);
		sb.append(CRLF);
		sb.append("IF %ERRORLEVEL% NEQ 0 GOTO END");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("ECHO Unlock entities. >> %LogFile%");//$NON-NLS-1$
		sb.append(CRLF);
		Iterator<LockedEntity> lockedEntities = entitiesToUnlock.iterator();
		while (lockedEntities.hasNext()) {
			LockedEntity lockedEntity = lockedEntities.next();
			sb.append("ECHO ");//$NON-NLS-1$
			sb.append(lockedEntity.getFullPathName());
			sb.append(" >> %LogFile%");//$NON-NLS-1$
			sb.append(CRLF);
			sb.append("CALL lscm unset lock -r Lock -R -s %jazz_Stream% -c ");//$NON-NLS-1$
			sb.append(lockedEntity.getComponentName());
			sb.append(" ");//$NON-NLS-1$
			sb.append(lockedEntity.getFullPathName());
			sb.append(" -f");
			sb.append(" >> %LogFile%");//$NON-NLS-1$
			sb.append(CRLF);
		}
		sb.append("time /T >> %LogFile%");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("CALL lscm logout -r %jazz_uri% >> %LogFile%");//$NON-NLS-1$
		sb.append(CRLF);

		sb.append(":END");//$NON-NLS-1$
		sb.append(CRLF);
		sb.append("Pause");//$NON-NLS-1$
		writeScmLockFile_(scmtoolsEntriesFile, sb);
	}

	/**
	 * Deletes the remaining existing designs that belong to the multi session
	 * projects, saves the deletions in removedEntities and deletes the
	 * associated elements of generable entities
	 */
	private void processDeletionsForMultiSessions() {

		// Nothing happens unless multi-session mode is on and both sets are non-empty.
		if (!multiSessionImport || existingDesigns == null || existingDesigns.size() == 0 || //
				multiSessionMapProject == null || multiSessionMapProject.size() == 0) {
			return;
		}
		Iterator<String> iter = existingDesigns.iterator();
		while (iter.hasNext()) {
			// Only paths starting with one of the multi-session prefixes are deleted; each deleted
			// path becomes a design id through getDesignId, and model types with generated
			// artifacts also lose those elements.
			String designFileToDelete = iter.next();

			// only designs inside the multi session projects are deleted
			Iterator<String> projectsIter = multiSessionMapProject.iterator();
			boolean found = false;
			while (projectsIter.hasNext()) {
				String st = projectsIter.next();
				if (designFileToDelete.startsWith(st)) {
					found = true;
					break;
				}
			}
			if (!found) {
				continue;
			}
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(designFileToDelete));
			if (file.exists()) {
				try {
					file.delete(true, null);
					String designId = getDesignId(new Path(designFileToDelete));
					removedEntities.add(designId);
					if (isGenerable(designId)) {
						PTMigrationService.deleteAssociatedElements(designId);
					}
					deletedCountEntities++;
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}
		}
		// Cleared so that a later import does not try to delete the same paths again.
		existingDesigns.clear();
	}

	/**
	 * @param designID
	 * @return true if pac migration generates an artifact for this entity
	 */
	static boolean isGenerable(String designID) {
		// Tests the extension suffix: a design id ending in .pacdialog is generable, one ending in
		// .dataunit is not.
		if (designID.endsWith(PAC_BLOCKBASE_EXTENSION)) {
			return true;
		}
		if (designID.endsWith(PAC_CLIENT_EXTENSION)) {
			return true;
		}
		if (designID.endsWith(PAC_COPYBOOK_EXTENSION))
			return true;
		if (designID.endsWith(PAC_DIALOG_EXTENSION))
			return true;
		if (designID.endsWith(PAC_ERRORLABEL_EXTENSION))
			return true;
		if (designID.endsWith(PAC_PROGRAM_EXTENSION))
			return true;
		if (designID.endsWith(PAC_SCREEN_EXTENSION))
			return true;
		if (designID.endsWith(PAC_SERVER_EXTENSION))
			return true;
		return false;
	}

	/**
	 * For a multi session import, collects in existingDesigns the design files
	 * of all projects of the target location
	 * 
	 * @param targetLocation
	 */
	private void scanLocalWorkspace(String targetLocation) {
		// Collects the model files of every project whose name starts with location and a dot;
		// existingDesigns is replaced when null or empty and added to otherwise.
		if (!multiSessionImport) {
			return;
		}
		multiSessionMapProject = new HashSet<String>();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		if (projects == null || projects.length == 0) {
			return;
		}

		for (int i = 0; i < projects.length; i++) {
			IProject proj = projects[i];
			if (proj.getName().startsWith(new StringBuilder(targetLocation).append(".").toString())) {
				if (existingDesigns != null && existingDesigns.size() != 0) {
					existingDesigns.addAll(getDesignFiles(proj));
				} else {
					existingDesigns = getDesignFiles(proj);
				}
			}
		}
	}

	/**
	 * Returns the collection of design URI (String of pac files inside the
	 * folder.
	 * 
	 * @param folder
	 *            {@link IFolder}
	 * @return <code>Collection<String></code>
	 */
	private static HashSet<String> getDesignFiles(IContainer folder) {
		// Recursive walk over members; each file whose extension PTModelManager accepts is stored
		// by its full workspace path.
		HashSet<String> designFiles = new HashSet<String>();
		try {
			computeDesignFiles(folder, designFiles);
		} catch (CoreException exception) {
			Util.rethrow(exception);
		}
		return designFiles;
	}

	/**
	 * @param folder
	 * @param designFiles
	 * @throws CoreException
	 */
	private static void computeDesignFiles(IContainer folder, HashSet<String> designFiles) throws CoreException {
		for (IResource resource : folder.members()) {
			if (resource instanceof IFile) {
				IFile file = (IFile) resource;
				String fileExtension = file.getFileExtension();

				if (PTModelManager.accept(fileExtension)) {
					designFiles.add((file.getFullPath().toString()));
				}
			} else if (resource instanceof IFolder) {
				IFolder childFolder = (IFolder) resource;
				computeDesignFiles(childFolder, designFiles);
			}
		}
	}

	// replaces the hrefs of the programs whose type changed in all projects and
	// deletes their old files
	private void processRefactoring() {
		// Groups the refactor elements by project, applies the elements of every path
		// PTNature.getPaths lists for a workspace project to all model files of that project, then
		// deletes each element's old file and records its design id as removed.
		HashMap<String, ArrayList<RefactorElement>> map = new HashMap<String, ArrayList<RefactorElement>>();
		// fill a map to iterate on projects
		Iterator<RefactorElement> iter = getEntitiesInfo().getRefactorElements().iterator();
		while (iter.hasNext()) {
			RefactorElement refactorElement = iter.next();
			String key = refactorElement.getProjectName();
			if (map.containsKey(key)) {
				ArrayList<RefactorElement> list = map.get(key);
				list.add(refactorElement);
			} else {
				ArrayList<RefactorElement> list = new ArrayList<RefactorElement>();
				list.add(refactorElement);
				map.put(key, list);
			}
		}
		if (map.isEmpty()) {
			return;
		}
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			IProject project = projects[i];
			Iterator<String> pathIter = PTNature.getPaths(project.getName()).iterator();
			ArrayList<RefactorElement> substitutions = new ArrayList<RefactorElement>();
			while (pathIter.hasNext()) {
				String pathProject = pathIter.next();
				ArrayList<RefactorElement> projList = map.get(pathProject);
				if (projList != null) {
					Iterator<RefactorElement> projListIter = projList.iterator();
					// build a list of substitutions by performing a
					// refactoring
					while (projListIter.hasNext()) {
						RefactorElement refElem = projListIter.next();
						substitutions.add(refElem);
					}
				}
			}
			if (substitutions.size() != 0) {
				// replace hrefs inside all files
				try {
					IResource[] resources = project.members();
					replaceHRefs(resources, substitutions);
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}
		}
		// delete elements
		iter = getEntitiesInfo().getRefactorElements().iterator();
		while (iter.hasNext()) {
			RefactorElement refactorElement = iter.next();
			// must delete if already exist
			IPath path = refactorElement.getPath();
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
			if (file != null) {
				try {
					file.delete(true, null);
				} catch (CoreException e) {
					Util.rethrow(e);
				}
				String designId = refactorElement.getDesignId();
				removedEntities.add(designId);
			}
		}
	}

	/**
	 * @param resources
	 * @param substitutions
	 */
	private void replaceHRefs(IResource[] resources, ArrayList<RefactorElement> substitutions) {
		// Walks folders recursively and rewrites each model file by applying the substitutions in
		// list order, each reading the previous result; the file is written once, and only if some
		// replacement returned a result. Content is decoded and re-encoded with the platform
		// default charset.
		for (IResource resource : resources) {
			if (resource instanceof IFolder) {
				IFolder folder = (IFolder) resource;
				try {
					IResource[] members = folder.members();
					replaceHRefs(members, substitutions);
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}
			if (resource instanceof IFile) {
				IFile file = (IFile) resource;
				String contentToWrite = null;
				String extension = file.getFileExtension();
				if (PTModelService.accept(extension)) {
					int size = substitutions.size();
					InputStream inputStream = null;
					for (int j = 0; j < size; j++) {
						RefactorElement refactorElement = substitutions.get(j);
						String oldHref = refactorElement.getOldHref();
						// A data element file takes only substitutions whose old href ends with
						// dataelement.
						if (!oldHref.endsWith("dataelement") //$NON-NLS-1$
								&& extension.equals("dataelement")) //$NON-NLS-1$
						{
							continue;
						}
						try {
							if (inputStream == null) {
								inputStream = file.getContents();
								// While more substitutions follow, the file is read into memory
								// once so the stream can be reset between them; for the last one
								// the file stream is read directly.
								if (j < size - 1) {
									ByteArrayOutputStream baos = null;
									String content = "";//$NON-NLS-1$
									try {
										baos = new ByteArrayOutputStream();
										byte[] buffer = new byte[100000];
										int read = -1;
										while ((read = inputStream.read(buffer)) != -1) {
											baos.write(buffer, 0, read);
										}
										content = baos.toString();
									} finally {
										inputStream.close();
										if (baos != null) {
											baos.flush();
											baos.close();
										}
									}
									inputStream = new ByteArrayInputStream(content.getBytes());
								}
							} else {
								// reset brings the in-memory stream back to its start for the next
								// substitution.
								inputStream.reset();
							}
							StringBuilder result = PTFileService.replaceAll(inputStream, oldHref,
									refactorElement.getNewHref());
							if (result != null) {
								contentToWrite = result.toString();
								if (j != (size - 1)) {
									inputStream = new ByteArrayInputStream(contentToWrite.getBytes());
								}
							}
						} catch (CoreException e) {
							Util.rethrow(e);
						} catch (IOException e) {
							Util.rethrow(e);
						}
					}

					if (contentToWrite != null) {
						InputStream contentInputStream = new ByteArrayInputStream(contentToWrite.getBytes());
						try {
							file.setContents(contentInputStream, true, //
									true, null);
						} catch (CoreException e) {
							Util.rethrow(e);
						} finally {
							try {
								contentInputStream.close();
							} catch (IOException e) {
								Util.rethrow(e);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Process all deletions due to segment deletion
	 */
	private void processSegmentDeletions() {
		// For each queued segment, the data structure code is its first two characters, so segment
		// DS10 belongs to DS. Every library with a package is tried, plus the segment's own
		// library when it has none.
		Iterator<SegmentToDelete> iter = entitiesInfo.getSegmentsToDelete().iterator();
		while (iter.hasNext()) {
			SegmentToDelete segmentToDelete = iter.next();
			String library = segmentToDelete.getLibrary();
			String code = segmentToDelete.getSegmentCode();
			String dsCode = code.substring(0, 2);
			// try to find the segment in its data structure
			RadicalEntity da = null;
			Iterator<?> libIter = entitiesInfo.getPackageForLib().keySet().iterator();
			// complete iteration by adding library if pack is not found
			if (entitiesInfo.getPackageForLib().get(library) == null) {
				ArrayList<String> list = new ArrayList<String>(1);
				list.add(library);
				// iterator of list
				libIter = new CatenateIterator(libIter, list.iterator());
			}
			// reiterate over all libraries to find data unit
			while (libIter.hasNext()) {
				String packLib = (String) libIter.next();
				String pack = entitiesInfo.getPackageForLib(packLib);
				// package contains source libray
				if (pack.contains(library)) {
					// test a segment exists with the same name and library, or
					// in another library of the package
					String packageForSegement = entitiesInfo.getPackageLibraryCode("SEG",
							new StringBuilder(code).append(packLib).toString());
					// When the segment is still defined in this library or in its package, this
					// library is skipped and the data unit is left unchanged.
					if (packageForSegement != null
							|| entitiesInfo.getLibraryFromRQDescription("SEG", code, pack) != null) {
						// ok, do not changes anything
						continue;
					}
					String dsLib = entitiesInfo.getLibraryFromRQDescription("SDO", dsCode, pack);
					// The data call is removed only when the data structure is defined in this
					// visible library; the definition's owner is kept as the entity to delete and
					// the data unit, resolved in its split project, is saved again.
					if (dsLib != null && dsLib.equals(packLib)
							&& getEntitiesInfo().isVisibleLibrary(dsLib)) {
						String splitProject = getSplitProject(new StringBuilder(locationName).append(".").append(dsLib) //$NON-NLS-1$
								.toString(), "SDO", dsCode);
						DataUnit ds = (DataUnit) PTModelService.resolveResource(splitProject, "", dsCode, "dataunit");
						@SuppressWarnings("unchecked")
						Iterator<?> iterDataCall = ds.getComponents().iterator();
						while (iterDataCall.hasNext()) {
							DataCall dc = (DataCall) iterDataCall.next();
							if (dc.getDataDefinition().getName().equals(code)) {
								da = dc.getDataDefinition().getOwner();
								ds.getComponents().remove(dc);
								break;
							}
						}
						// save resource here
						try {
							PTMigrationService.createFile(ds, true);
						} catch (IOException e) {
							logError(e.getMessage());
							e.printStackTrace();
						}
					}
				}
			}
			List<String> paths = new ArrayList<String>();
			String project = segmentToDelete.getProject();
			paths.add(project);
			// Without a found owner, the segment entity is built from its code and queued project;
			// an existing file is deleted with a lock entry for the unlock script.
			if (da == null) {
				da = getEntitiesInfo().getNewRadicalEntityFor("SEG", code, project, true);
			}
			IFile file = da != null ? da.getFile(paths) : null;
			if (file != null && file.exists()) {
				try {
					LockedEntity lock = modelTransformationManager.createLockedEntity(da, null, false);
					getEntitiesInfo().addEntitiesToUnlock(lock);
					file.delete(true, null);
					deletedCountEntities++;
				} catch (CoreException e) {
					Util.rethrow(e);
				}
				String designId = da.getDesignId(project);
				removedEntities.add(designId);
			}
		}
	}

	/**
	 * load entitiesInfo on fromdatafile (case of journalization)
	 */
	private void loadEntitiesinfo() {
		// The property is cleared before deserializing so a later import in the same JVM does not
		// load it again; importFromJournal becomes true only after deserializing returns, and a
		// missing file goes to Util.rethrow.
		String fromDataFile = System.getProperty("fromdatafile");//$NON-NLS-1$
		if (fromDataFile == null || fromDataFile.trim().length() == 0) {
			return;
		}
		// set property to "" to avoid processing next time by duplication
		System.setProperty("fromdatafile", "");//$NON-NLS-1$ //$NON-NLS-2$
		EntitiesInformationDeserializer deserializer = new EntitiesInformationDeserializer();
		File file = new File(fromDataFile);
		try {
			deserializer.deserialize(entitiesInfo, new FileInputStream(file));
			importFromJournal = true;
		} catch (FileNotFoundException e) {
			Util.rethrow(e);
		}
	}

	// saves all data collected during ta2 file into xml
	private void saveImportedData(String targetLocation) {
		// generateddatafile overrides the default path .metadata/imported_data_ plus location,
		// session suffix and .xml under the workspace; location LOC and session 00012 give
		// imported_data_LOC_00012.xml. Write errors are only printed.
		String generatedDataFileName = System.getProperty("generateddatafile");//$NON-NLS-1$
		if (generatedDataFileName == null) {
			String sessionPart = "";//$NON-NLS-1$
			if (session != null && !session.equals("9999")) {//$NON-NLS-1$
				sessionPart = new StringBuilder().append("_").append(session).toString();//$NON-NLS-1$
			}
			generatedDataFileName = new StringBuilder(Platform.getInstanceLocation().getURL().getPath())//
					.append(FOLDER_IMPORTED_DATA).append("imported_data_") //$NON-NLS-1$
					.append(targetLocation).append(sessionPart).append(".xml").toString();//$NON-NLS-1$
		}
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(generatedDataFileName);
			EntitiesInformationSerializer serializer = new EntitiesInformationSerializer();
			ByteArrayOutputStream baos = serializer.serialize(getEntitiesInfo());
			baos.writeTo(outputStream);
			outputStream.close();
		} catch (FileNotFoundException e) {
			System.out.println("File " + generatedDataFileName +
					" could not be saved. Error mess : " + e.getMessage());
		} catch (IOException e) {
			System.out.println("File " + generatedDataFileName +
					" could not be saved. Error mess : " + e.getMessage());
		}
	}

	public String getReportFileName() {
		return Activator.reportFilePath;
	}

	public void logError(String message) {
		// Same routing as the rest of the class: the Activator log inside Eclipse, ListOfErrors in
		// batch.
		if (isEclipse) {
			Activator.log(IStatus.ERROR, message);
		} else {
			ListOfErrors.add(message);
		}
	}

	public static void main(String[] args) {
		// Batch scan-only run: loading stops after the index phase, every final step is skipped
		// and the tables kept in entitiesInfo are printed.
		isEclipse = false;
		onlyScanRQandBIBRES = true;
		ImportMigration2 import2 = new ImportMigration2();
		String fileName = "C:/importJournal/Journal_IMPORT1.ta2";//$NON-NLS-1$
		import2.importFile(fileName, null, null, false, null);
		System.out.println(getEntitiesInfo());
	}

	private static String getProgramTypeFromConstantType(String constantType) {
		// M gives pacmacro, any other type pacprogram.
		if (constantType.equals("M")) //$NON-NLS-1$
			return "pacmacro"; //$NON-NLS-1$

		return "pacprogram"; //$NON-NLS-1$
	}

	/*
	 * it contains '/' at end
	 */
	private static String getProgramPrefixHRefFromConstantType(String constantType) {
		// The prefix ends with design:/ so that appending code, dot and extension yields the href
		// text searched in model files.
		if (constantType.equals("M")) //$NON-NLS-1$
			return "PacMacro\" href=\"design:/";//$NON-NLS-1$

		return "PacProgram\" href=\"design:/";//$NON-NLS-1$
	}

	/**
	 * Save Windows Code Set (WCS)lines to the specific directory for the
	 * current target location
	 */
	private void saveWCSFile() {
		// The file is wcs followed by the location name and .txt under the workspace .metadata
		// folder, so location LOC gives wcsLOC.txt; a write error is logged through the manager.
		String wcs_file = new StringBuilder(Platform.getInstanceLocation().getURL().getPath()).append(".metadata/")//$NON-NLS-1$
				.append("wcs") //$NON-NLS-1$
				.append(locationName).append(".txt").toString();//$NON-NLS-1$

		try {
			writeFileContents(wcsLines.toString(), wcs_file);
		} catch (IOException e) {
			ModelTransformation2.getInstance().logError(e.getMessage(), IStatus.ERROR);
		}

	}

	public static void writeFileContents(String contents, String fileName) throws IOException {
		// A missing path whose last dot is fourth from the end is taken as a file and its parent
		// folders are created; any other missing path is created as a folder with wcs.txt inside,
		// and an existing folder also gets wcs.txt. So wcsLOC.txt is a file, while a path ending
		// in wcs becomes a folder.
		File file = new File(fileName);

		if (!file.exists()) {
			String path = file.getPath();
			if (path.lastIndexOf('.') == (path.length() - 4)) {
				file.getParentFile().mkdirs();
			} else {
				file.mkdirs();
				file = new File(file.getPath() + "/" + "wcs.txt"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (file.isDirectory()) {
			file = new File(file.getPath() + "/" + "wcs.txt"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		Writer writer = new FileWriter(file.getPath());

		BufferedWriter bufferedWriter = new BufferedWriter(writer);
		try {
			bufferedWriter.write(contents);
		} finally {
			bufferedWriter.close();
			writer.close();
		}
	}

	/**
	 * Transformation of an entity name to its real name (if a key exists in the
	 * map named {@link getNameSubstitutions()}) If the key does not exist,
	 * return the name directly. Else, we replace the key by its value on a new
	 * String (that we will return)
	 * 
	 * @param name
	 * @param nameSubstitutions
	 * @return
	 */
	public static String defineRealNameForEntity(String name, List<NameSubstitution> nameSubstitutions) {
		// Word substitutions are tried first, and an exact match returns its replacement at once
		// with no character substitution; otherwise each character substitution is applied in list
		// order until its text no longer occurs. With a character substitution # to _, A#B# gives
		// A_B_.
		Iterator<NameSubstitution> nameSubIter = nameSubstitutions.iterator();
		while (nameSubIter.hasNext()) {
			NameSubstitution candidate = nameSubIter.next();
			if (candidate.isCharacterSubstitution()) {
				continue;
			}
			if (name.equals(candidate.getStringToReplace())) {
				return candidate.getReplacementString();
			}
		}

		nameSubIter = nameSubstitutions.iterator();
		String result = new String(name);
		while (nameSubIter.hasNext()) {
			NameSubstitution substitution = nameSubIter.next();
			if (substitution.isCharacterSubstitution()) {
				while (result.contains(substitution.getStringToReplace())) {
					result = result.replace(substitution.getStringToReplace(), substitution.getReplacementString());
				}
			}
		}

		return result;
	}

	/**
	 * Transformation of an entity name to its real name (if a key exists in the
	 * map named nameSubstitutions) If the key does not exist, return the name
	 * directly. Else, we replace the key by its value on a new String (that we
	 * will return)
	 * 
	 * @param name
	 * @return
	 */
	public static String defineRealNameForEntity(String name) {
		// Uses the substitutions of the current entitiesInfo, which must not be null at this
		// point.
		List<NameSubstitution> nameSubstitutions = getEntitiesInfo().getNameSubstitutions();
		return defineRealNameForEntity(name, nameSubstitutions);
	}

	/**
	 * Calculate the design ID matching the project and path of the generated
	 * element
	 * 
	 * @param relativePath
	 *            the relative path within the DGS project of the generated
	 *            element (CommonPath/[dvp/]/.../element.extension)
	 * @return design ID ((e.g: /DGS_P01/CommonPath/pacbase/dvpSC/test.pacscreen)
	 */
	public static String getDesignId(IPath relativePath) {

		// The first segment is the project; the second is kept only when PdpPathService reports no
		// root folder for that project, and every later segment is kept. With segments P01, Root,
		// pacbase and x.pacscreen, a root folder gives /P01/pacbase/x.pacscreen and none gives
		// /P01/Root/pacbase/x.pacscreen.
		StringBuilder buffer = new StringBuilder();
		String projectName = ""; //$NON-NLS-1$

		for (int i = 0; i < relativePath.segmentCount(); i++) {
			String segment = relativePath.segment(i);
			if (i == 0) {
				buffer.append(_SLASH).append(segment);
				projectName = segment;
			} else if (i == 1) {
				// may be an RPP folder (Migration)
				// insert "/" before folder only if is not an RPP folder
				String rppFolder = null;
				if (projectName != null && projectName.length() > 0) {
					rppFolder = PdpPathService.getRppRootFolder(projectName);
				}
				if (rppFolder == null) {
					rppFolder = "";
				}
				if (rppFolder == null || rppFolder.length() == 0) {
					buffer.append(_SLASH).append(segment);
				}
			} else {
				buffer.append(_SLASH).append(segment);
			}
		}
		// use intern() to get a 'normalized' string that's reused if
		// possible
		return buffer.toString().intern();
	}
}
