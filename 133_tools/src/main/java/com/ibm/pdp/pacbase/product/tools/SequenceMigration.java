/*
 * Turns a folder of extraction outputs into split COBOL files and a command script for a migration
 * run, with all state held in static fields. main first fills the option fields with checkOptions,
 * loads a ta2 journal through ImportMigration2 in InitTA2file, and parses the listing files into
 * FileInfo records in InstanciateMIAinfo. The split step needs both: output names go through the
 * loaded name substitutions, and MIA4 entity types come from the mia4 map. SplitCOBOLFiles cuts
 * each concatenated COBOL or control file at marker lines into one file per entity. createFile
 * then compares with an optional previous session, builds import, project, migration help,
 * synchronization and generate commands, and writes them to a text file named after the location.
 */
package com.ibm.pdp.pacbase.product.tools;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.plugin.NameSubstitution;
import com.ibm.pdp.pacbase.product.tools.modifier.FileModifier;
import com.ibm.pdp.pacbase.product.tools.modifier.FileModifierRegEx;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;


 
/**
 * Every field and method is static, so values from one run stay in place until init or a later
 * option overwrites them. init resets only the folders, the ta2 state and the first and last
 * listing; the separate flags, the project type and errorMessage keep their values.
 */
public class SequenceMigration {
  public final static String copyright = "Licensed Materials - Property of Acme\n"
      + "5725-H03\n"
      + "(C) Copyright Acme Corp. 2011, 2020.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
  
	protected static final char EOF = (char) 0xFFFF;
	
  /**
   * Counters for the information message, reset at the start of createFile and updated by
   * filterFileInfo; createdCBL and modifiedCBL also number the lines of the optional trace files.
   */
  private static int totalWrittenCBL;
  private static int totalCountCBL;
  private static int createdCBL;
  private static int modifiedCBL;
  /**
   * Set by the -reportCBL option; filterFileInfo then writes one ".trace" file per compared
   * listing.
   */
  private static boolean reportCreatedAndModifiedCobols;
  
  /**
   * Input folder. checkOptions stores it with forward slashes and a trailing '/', because many
   * paths are built by appending a file name directly, as in repertoire + MIBR.
   */
  public static String repertoire = null;
	/**
	 * Folder of a previous session's COBOL files, also ending in '/'. When it is set, createFile
	 * compares COBOLs, skips unchanged ones and adds the multisession and clean options.
	 */
	private static String previousSessionFolder = null;
	private static String validationFilePath = null;
	private static String userNoMigFilePath = null;
  private static String location = null;
  /**
   * When set, collectProjectsToCreate declares one COBOL project per library; otherwise no project
   * creation command is built from the listings.
   */
  private static boolean separateCobolProject = false;
  private static boolean separateMapFolder = false;
  private static boolean separateMetadataFiles = false;
  
  private static boolean separateCopyBook  = false;
  private static boolean separateErrorLabel= false;
  private static boolean separateDataBaseBlock = false;
  private static boolean importJournal=false;
  /**
   * null synchronizes all source code, the literal "NONE" emits no synchronization command, and
   * any other value is passed through after --projects.
   */
  private static String projectsToSynchronize = null;
  
  /**
   * Only 'G' or 'Z' pass checkOptions. The value picks the command and option names in
   * createProjectLines, and 'Z' also enables the zOS mapping file.
   */
  private static char cobolProjectType = 'G';
  private static String pdpRootPath = null;
  static final String QUOTE="\"";
  
  public static final String MIBR = "MIBR.ta2";
  public static final String MIBR_MODIFIED = "MIBR_modified.ta2";
  static final String MIMA = "MIMA.cblgen";
  
  static final String MIA1 = "MIA1.txt";
  static final String ERROR_LABELS = "errorLabels.txt";
  static final String COPYBOOKS = "copyBooks.txt";
  
  static final String MIA1_ANN_FILE = "CONTROL_COBOL_MIA1.txt";
  static final String MIA1_COBOL_FILE = "COBOL_MIA1.txt";
  static final String MIA1_COBOL_C1_FILE = "COBOL_GPRT1.txt";
  
  static final String MIA2 = "MIA2.txt";
  static final String MIA2_ANN_FILE = "CONTROL_COBOL_MIA2.txt";
  static final String MIA2_COBOL_FILE = "COBOL_MIA2.txt";
  static final String MIA2_COBOL_C1_FILE = "COBOL_GPRT2.txt";
  
  static final String MIA3 = "MIA3.txt";
  static final String MIA3_ANN_FILE = "CONTROL_COBOL_MIA3.txt";
  static final String MIA3_COBOL_FILE = "COBOL_MIA3.txt";
  static final String MIA3_COBOL_C1_FILE = "COBOL_GPRT3.txt";
  
  static final String MIA4 = "MIA4.txt";
  static final String MIA4_ANN_FILE = "CONTROL_COBOL_MIA4.txt";
  static final String MIA4_COBOL_FILE = "COBOL_MIA4.txt";
  static final String MIA4_COBOL_C1_FILE = "COBOL_GPRT4.txt";
  
  static final String MIDB = "MIDB.txt";
  
  static final String COBOL_FOLDER = "COBOL_FOLDER";
  static final String CONTROL_COBOL_FOLDER = "CONTROL_COBOL_FOLDER";
  
  static final String ORIGINAL_COBOL_DIRECTORY = "ORIGINAL_COBOL";
  static final String ORIGINAL_CONTROL_COBOL_DIRECTORY = "ORIGINAL_CONTROL_COBOL";
  
  
  static final String ENTITY_TYPE_PROGRAM             = "pacprogram";
  static final String ENTITY_TYPE_SCREEN              = "pacscreen";
  static final String ENTITY_TYPE_CLIENT              = "pacclient";
  static final String ENTITY_TYPE_SERVER              = "pacserver";
  static final String ENTITY_TYPE_DIALOG              = "pacdialog";
  static final String ENTITY_TYPE_FOLDER              = "pacfolder";
  static final String ENTITY_TYPE_COMMUNICATION_MONITOR = "paccommunicationmonitor";
  static final String ENTITY_TYPE_ERROR_LABEL         = "pacerrorlabel";
  static final String ENTITY_TYPE_COPYBOOK            = "paccopybook";
  static final String ENTITY_TYPE_BLOCKBASE           = "pacblockbase";
  public static final String ENTITY_TYPE_MAP          = "map";
  
  static final String ASTERIX = "*";
  static final String COBOL_FILE_NAME_INDICATOR = "+++++";
  static final String COBOL_BIB_INDICATOR      = "&&&&&";
  /**
   * Marker prefixes that analyzeFileToSplit looks for at the start of a line. By default each is
   * the five-character indicator between asterisks; the static block below can change the
   * surrounding character.
   */
  static String FULL_COBOL_FILE_NAME_INDICATOR = ASTERIX + COBOL_FILE_NAME_INDICATOR + ASTERIX;
  static String FULL_COBOL_BIB_INDICATOR       = ASTERIX + COBOL_BIB_INDICATOR + ASTERIX;

  // The character surrounding the split indicators can be overridden by a system property
  static {
    // The property value is put on both sides of each indicator, so any string works; without the
    // property the asterisk form stays.
    String splitIndicatorQuote = System.getProperty("splitIndicatorQuote");
    if (splitIndicatorQuote != null) {
      FULL_COBOL_FILE_NAME_INDICATOR = splitIndicatorQuote + COBOL_FILE_NAME_INDICATOR + splitIndicatorQuote;
      FULL_COBOL_BIB_INDICATOR = splitIndicatorQuote + COBOL_BIB_INDICATOR + splitIndicatorQuote;
    }
  }
  
  public final static String COBOL_PROJECT_SUFIX = ".COB";
  public final static String ZOS_ROOT_FOLDER = "zOSsrc/";
  public final static String ZOS_ROOT_FOLDER_NAMECPY = "paccopybook";
  public final static String ZOS_ROOT_FOLDER_NAMEERRORLABEL = "pacerrorlabel";
  public final static String ZOS_ROOT_FOLDER_NAMEBLOCKBASE = "pacblockbase";
  static final String ZOS_MAPPING_FILE = "inputzCompMap.txt";
  static final String ZOS_MAPPING_RESULT_FILE = "outputzCompMap.txt";
  
  static final String REGEX_FILENAME = "transform.txt";
  static final String LIBRARIES_FILTER_FILENAME = "librariesFilter.txt";
  private static boolean modificationWithRegEx = false;
  
  /**
   * Set by InitTA2file. Later code reads the imported data through the static
   * ImportMigration2.getEntitiesInfo(), so the import has to happen before any name, library or
   * type lookup.
   */
  private static ImportMigration2 import2;  
  
  /**
   * First and last of mia1..mia4 that still have entries to migrate. migrationHelpLines compares
   * listings with them by identity to place the B and E flow positions.
   */
  private static FileInfo firstMIA;
  private static FileInfo lastMIA;
  private static FileInfo mia1 = null;
  private static FileInfo mia2 = null;
  private static FileInfo mia3 = null;
  private static FileInfo mia4 = null;
  private static FileInfo midb = null;
  private static FileInfo cpy = null;
  private static FileInfo libErr = null;
  
  /**
   * Library codes read from the filter file, or null when the folder has none. It trims listing
   * lines in analyzeFile and drops error labels and copybooks in createFile.
   */
  private static HashSet<String> librariesFilter;

  private static String CRLF = "\r\n"; 
  /**
   * Messages from every step are appended here, each ending in CRLF, so one run can report several
   * failures; init does not clear it.
   */
  private static String errorMessage;
  public static String information;
  protected static boolean isUnix = PdpConstants.IS_UNIX_OS;
  /**
   * When true, each listing gets its own report folder and its own B..E flow, and the program
   * listing's help lines move to the end of the script.
   */
  private static boolean separateMIAReports = "true".equals(System.getProperty("separateMIAReports"));
  /**
   * On unless the property is set to something other than "true". When on, split file names, COBOL
   * names and FileInfo map keys all include the entity name.
   */
  private static boolean isDoubleActivated = System.getProperty("sequenceMigrationDoubleEnabled") == null || "true".equals(System.getProperty("sequenceMigrationDoubleEnabled"));
  /**
   * True only while SplitServerProxyFiles runs; it changes how analyzeFileToSplit builds the
   * extension and the output file name.
   */
  private static boolean isProxyFile = false;

  public static String getErrorMessage() {
  	return errorMessage;
  }  
  
  public static String getInformation() {
    return information;
  }

  public static void setInformation(String info) {
    information = info;
  }  
  
  public static boolean isDoubleActivated() {
    return isDoubleActivated;
  }  

  private static void displayUsage() {
		System.out.println("Sequence Migration : com.ibm.pdp.pacbase.product.tools");
		System.out.println("With : ");
		System.out.println("-from=xxxx, xxxx is your entry folder");
		System.out.println("-location=yyyy, yyyy is your result location");
		System.out.println("-separateCobolProject - COBOLS code will be generated in separated projects.");
		System.out.println("-separateMapFolder - Maps will be generated in separated folders.");
		System.out.println("-cobolProjectType [G|Z] \u00a0- Type of the project zOs or Simple (default G)");
		System.out.println("-separateMetadataFiles - separate metadata.");
		System.out.println("-pdpRootPath - pdp folder name (default=\"pdp\")");
		System.out.println("-scmtoolsEntriesFile - SCM tools entries file (default scmtools_entries.bat in .metadata folder of the workspace).");
		System.out.println("-previousSessionFolder - COBOL file folder for previous session (Multi-session option)");
		System.out.println("-validationFile - Validation XML file full path");
    System.out.println("-noMigratedFile - generated code no migrated file full path");
		System.out.println("-separateCopyBook - Copybooks will be generated in separated folders.");
		System.out.println("-separateErrorLabel - Error Labels will be generated in separated folders.");
		System.out.println("-separateDataBaseBlock - dataBase Block will be generated in separated folders.");

	} 

	/**
	 * Options are matched by prefix in the order of the chain, the first match wins, a repeated
	 * option overwrites the earlier value, and unknown options are ignored. It returns false on a
	 * missing input folder, a project type other than G or Z, or a missing validation or
	 * no-migrated file, and true otherwise, including for a null or empty array.
	 */
	static boolean checkOptions(String[] options) {
		String option = null;
		if (options != null && options.length > 0) {
			for (int i = 0; i < options.length; i++) {
				option = options[i];
				if (option.startsWith("-from=")) {
					String _repertoire = option.substring(option.indexOf('=') + 1);
					File file = new File(_repertoire);
					if (!file.exists()) {
						System.out.println("Input directory does not exist");
						return false;
					}
					// Example: "-from=C:\in" gives "C:/in/", which the rest of the code expects
					// when it appends file names.
					repertoire = file.toString().replace('\\', '/') + '/';
				} else if (option.startsWith("-location=")) {
					location = option.substring(option.indexOf('=') + 1);
				} else if (option.startsWith("-separateCobolProject")) {
					separateCobolProject = true;
				} else if (option.startsWith("-separateMapFolder")) {
					separateMapFolder = true;
				} else if (option.startsWith("-cobolProjectType=")) {
					// Only the first character after '=' counts, so "-cobolProjectType=Zx" is
					// accepted as 'Z'; an empty value makes charAt throw.
					cobolProjectType = option.substring(option.indexOf('=') + 1).charAt(0);
					if (cobolProjectType != 'G' && 
							cobolProjectType != 'Z') {
						return false;
					}
				} else if (option.startsWith("-separateCopyBook")) {
					separateCopyBook = true;
				} else if (option.startsWith("-separateErrorLabel")) {
					separateErrorLabel = true;
				} else 	if (option.startsWith("-separateDataBaseBlock")) {
					separateDataBaseBlock = true;
				} else if (option.startsWith("-separateMetadataFiles")) {
					separateMetadataFiles = true;
				} else if (option.startsWith("-projectsToSynchronize")) {
					// With no '=' present, indexOf returns -1 and substring(0) keeps the whole
					// option text as the value.
					projectsToSynchronize = option.substring(option.indexOf('=') + 1);
				} else if (option.startsWith("-pdpRootPath=")) {
					pdpRootPath = option.substring(option.indexOf('=') + 1);
				} else if (option.startsWith("-previousSessionFolder=")) {
					String _previousSessionFolder = option.substring(option.indexOf('=') + 1);
					File file = new File(_previousSessionFolder);
					previousSessionFolder = file.toString().replace('\\', '/') + '/';
				} else if (option.startsWith("-validationFile=")) {
					String validationFile = option.substring(option.indexOf("=") + 1);
					File file = new File(validationFile);
					try {
						  // If canonicalization fails, the stack trace is printed and the path as
						  // given is still checked.
						  file = file.getCanonicalFile();
						} catch (IOException ioe) {
						  ioe.printStackTrace();
						} 					
					if (!file.exists()) {
						System.out.println("Validation file not found");
						return false;
					}
					validationFilePath = file.toString().replace('\\', '/');
				} else if (option.startsWith("-noMigratedFile=")) {
          String userNoMigFile = option.substring(option.indexOf("=") + 1);
          File file = new File(userNoMigFile);
          if (!file.exists()) {
          	String message = "File of generated artifacts to not migrate not found : " + userNoMigFile + CRLF;
          	// This is the only option failure that is also recorded in errorMessage; the others
          	// just print or return false.
          	if (errorMessage != null) {
              errorMessage += message;
            }
          	else {
              errorMessage = message;
            }
          	return false;
          }
          userNoMigFilePath = file.toString().replace('\\', '/');
          } else if (option.startsWith("-reportCBL")) {
            reportCreatedAndModifiedCobols = true;
          }
			}
			return true;
		}
		return true;
	}

	/**
	 * Only these fields are cleared; main calls it before and after a full run.
	 */
	private static void init() {
	  import2 = null;
	  importJournal = false;
		repertoire = null;
		previousSessionFolder = null;
		location = null;

		firstMIA = null;
		lastMIA = null;
	}

  /**
   * A system property selects one of three modes: a proxy split only, a COBOL split only, or the
   * full run that also writes the command script.
   */
  public static void main(String[] args) throws Exception {
    if ("true".equals(System.getProperty("isProxyFileSplit"))) {
      if (args.length != 1) {
        System.out.println("Sequence Migration : InputFolder");
        System.exit(-1);
      }
      // Proxy mode splits PROXY_MIA4.txt into a PROXY folder, with double naming turned off for
      // the duration of the call.
      SplitServerProxyFiles(args[0], "PROXY_MIA4.txt", "PROXY");
      if (errorMessage != null) {
        System.err.println(errorMessage);
      }
      return;
    }
    else if ("true".equals(System.getProperty("isSequenceMigrationSplitOnly"))) {
      if (args.length != 1) {
        System.out.println("Sequence Migration : InputFolder");
        System.exit(-1);
      }
      // repertoire is taken as given here, without the trailing '/'. The listings are parsed first
      // so that the mia4 map exists before MIA4 files are split; the overload then loads the ta2
      // itself.
      repertoire = args[0];
      InstanciateMIAinfo();
      SplitCOBOLFiles(args[0]);
      if (errorMessage != null) {
        System.err.println(errorMessage);
      }
      return;
    }
    init();
    // With fewer than three arguments only the usage is shown, but init still runs below.
    if (args.length < 3) {
      displayUsage();
    }
    else if (!checkOptions(args)) {
      displayUsage();
    }
    else {
      // The order matters: the ta2 must be loaded before name substitution, the listings must be
      // parsed before the MIA4 split and before createFile, and the split must finish before
      // createFile compares COBOL files.
      InitTA2file();
      InstanciateMIAinfo();
      
      SplitCOBOLFiles();
      
      createFile();
    }
    init();
  }
  
  /**
   * Public entry that loads the ta2 for the given folder and splits; the listings, and with them
   * the mia4 map, must already have been read by InstanciateMIAinfo.
   */
  public static void SplitCOBOLFiles(String folder) throws Exception{
    repertoire = folder;
    InitTA2file();
    SplitCOBOLFiles();
  }
  
  /**
   * The flags are saved and restored in finally, so a failing split does not leave double naming
   * off or proxy mode on for later calls.
   */
  public static void SplitServerProxyFiles(String folder, String fileName, String proxyType) throws Exception {
  	isProxyFile = true;
  	boolean temp = isDoubleActivated;
  	isDoubleActivated = false;
    try {
      repertoire = folder;
      // typePlage is null, so the modifier type is the last character of "/PROXY", which is 'Y'.
      analyzeFileToSplit(null, fileName, "/" + proxyType);
    }
    finally {
      isDoubleActivated = temp;
      isProxyFile = false;
    }
  }
  
  /**
   * Each of the four groups is split three ways: the annotated control file into
   * CONTROL_COBOL_FOLDER/MIAn, the COBOL file into COBOL_FOLDER/<entity type>, and the C1 variant
   * under COBOL_FOLDER/C1/<entity type>. Missing input files are skipped.
   */
  private static void SplitCOBOLFiles() throws Exception{
    // Computed once per split, before any file is written, because writeFile consults it for every
    // output file.
    modificationWithRegEx = isModificationsRegExForFiles();
    // A null typePlage marks annotated control files; MIA1.substring(0, 4) gives "MIA1", so the
    // modifier type is '1'.
    analyzeFileToSplit(null, MIA1_ANN_FILE, CONTROL_COBOL_FOLDER + "/" + MIA1.substring(0, 4));
    analyzeFileToSplit(MIA1, MIA1_COBOL_FILE, COBOL_FOLDER + "/" + ENTITY_TYPE_PROGRAM);
    analyzeFileToSplit(MIA1, MIA1_COBOL_C1_FILE, COBOL_FOLDER + "/C1" + "/" + ENTITY_TYPE_PROGRAM);
    
    analyzeFileToSplit(null, MIA2_ANN_FILE, CONTROL_COBOL_FOLDER + "/" + MIA2.substring(0, 4));
    analyzeFileToSplit(MIA2, MIA2_COBOL_FILE, COBOL_FOLDER + "/" + ENTITY_TYPE_SCREEN);
    analyzeFileToSplit(MIA2, MIA2_COBOL_C1_FILE, COBOL_FOLDER + "/C1" + "/" + ENTITY_TYPE_SCREEN);
    
    analyzeFileToSplit(null, MIA3_ANN_FILE, CONTROL_COBOL_FOLDER + "/" + MIA3.substring(0, 4));
    analyzeFileToSplit(MIA3, MIA3_COBOL_FILE, COBOL_FOLDER + "/" + ENTITY_TYPE_CLIENT);
    analyzeFileToSplit(MIA3, MIA3_COBOL_C1_FILE, COBOL_FOLDER + "/C1" + "/" + ENTITY_TYPE_CLIENT);
    
    analyzeFileToSplit(null, MIA4_ANN_FILE, CONTROL_COBOL_FOLDER + "/" + MIA4.substring(0, 4));
    analyzeFileToSplit(MIA4, MIA4_COBOL_FILE, COBOL_FOLDER + "/" + ENTITY_TYPE_SERVER);
    analyzeFileToSplit(MIA4, MIA4_COBOL_C1_FILE, COBOL_FOLDER + "/C1" + "/" + ENTITY_TYPE_SERVER);
  }
  
  /**
   * Reads the concatenated file line by line. A name marker line first writes the lines gathered
   * so far to the previous target, then parses the new name. A library marker line fixes the
   * target path and creates its folders. Every other line is gathered. At the end the last block
   * is written. A block is written only when both its lines and its target exist.
   */
  private static void analyzeFileToSplit(String typePlage, String nomFichier, String rootFolder_type) throws Exception{
    // A space marks plain COBOL for modifyLinesBeforeWriting; annotated files use the last
    // character of the target folder, for example '2' for CONTROL_COBOL_FOLDER/MIA2.
    char mia = 0x20;
    if (typePlage == null){
      int length = rootFolder_type.length();
      mia = rootFolder_type.charAt(length-1);
    }
    
    File file = new File(repertoire + File.separatorChar + nomFichier);
    if (! file.exists()) 
      return;
    
    BufferedReader buffer = null;
    FileReader fr = null;
    BufferedWriter cobolListWriter = null; 
		try {
			// Only in such extraction folders, the files listed in a ".lst" sidecar are deleted
			// first, and the newly written paths are then recorded in a fresh list. Example:
			// COBOL_MIA1.txt uses COBOL_MIA1.lst; replace() changes every "txt" in the name.
			boolean cacheExtraction = repertoire.contains("RppDataPerf") && repertoire.contains("EXTRACTIONS"); 
			if (cacheExtraction) {
	      File cobolFileList = new File(repertoire + File.separatorChar + nomFichier.replace("txt", "lst"));
	      if (cobolFileList.exists()) {
	        fr = new FileReader(cobolFileList);
	        buffer = new BufferedReader(fr);
	        String data;
	        while ((data = buffer.readLine()) != null) {
	          new File(data).delete();
	        }
	        buffer.close();
	        fr.close();
	        cobolFileList.delete();
	      }
	      cobolListWriter = new BufferedWriter(new FileWriter(cobolFileList));
			}

	    fr = new FileReader(file);
      buffer = new BufferedReader(fr);
      String sourceFileName = null;
      String typePac = null;
      String entityName = null;
      String bib = null;
      String extension = null;
      String keepSourceName = null;
      String keepEntityName = "";
      String fullCobolFileName;
      List<String> allLinesForAFile = new ArrayList<String>();
      File fileForCobol = null;
      
      String data;
      while ((data = buffer.readLine()) != null) {
        try {
        // A name marker ends the current block. The output path is recorded first because
        // fileForCobol still points to the block being closed.
        if (data.startsWith(FULL_COBOL_FILE_NAME_INDICATOR)) {
          if (cacheExtraction && fileForCobol != null) {
            cobolListWriter.write(fileForCobol.getAbsolutePath());
            cobolListWriter.write(CRLF);
          }
          // writeFile ignores a null target or an empty list, so the first marker writes nothing
          // and lines before it are dropped by the clear below.
          writeFile(allLinesForAFile, fileForCobol, mia);
          allLinesForAFile.clear();
          StringTokenizer st = new StringTokenizer(data);
          // Token order is marker, source name, extension, then in double mode the entity name,
          // then an optional type. Example in double mode without substitution: "*+++++* AB12 cbl
          // XY01" gives sourceFileName "XY01_AB12.cbl".
          st.nextToken();
          sourceFileName = st.nextToken();
          keepSourceName = new String(sourceFileName);
          sourceFileName = sourceFileName.concat(".");
          if (st.hasMoreTokens()) {
          	// Proxy output always gets the txt extension, whatever the marker says.
          	extension = isProxyFile? "txt" : st.nextToken();
            sourceFileName = sourceFileName.concat(extension);
            // In double mode the entity name is required. Without it the target is cleared and an
            // error is recorded, so the following lines are discarded at the next marker.
            if (isDoubleActivated && st.hasMoreTokens()) {
              entityName = defineRealOSName(st.nextToken().replaceAll("\\s+$", ""));
              sourceFileName = defineRealOSName(sourceFileName.replaceAll("\\s+$", ""));
              keepEntityName = new String(entityName);
              sourceFileName = entityName + "_" + sourceFileName;
            }
            else if (isDoubleActivated) {
              entityName = null;
              sourceFileName = null;
              fileForCobol = null;
              extension = null;
              String message = "_AUTOMATIC_MIGRATION_DOUBLE_SPLIT_FAILED " + data + " " + nomFichier + CRLF;
              if (errorMessage != null) {
                errorMessage += message;
              }
              else {
                errorMessage = message;
              }
              
            }
            else sourceFileName = defineRealOSName(sourceFileName.replaceAll("\\s+$", ""));
            
            // The type token is optional; when it is absent, nextToken throws and the type becomes
            // null.
            try {
              typePac = st.nextToken();
            }
            catch (Exception e) {
              typePac = null;
            }
            
          	// In proxy mode a further token gives the output base name; otherwise the entity name
          	// is used, each with the extension appended.
          	if (isProxyFile) 	{
		          try {
		            sourceFileName = st.nextToken().concat(new StringBuilder(String.valueOf('.')).append(extension).toString());
		          }
		          catch (Exception e) {
		            sourceFileName = entityName.concat(new StringBuilder(String.valueOf('.')).append(extension).toString());
		          }	            		
          	}
          }
          else {
            // A marker with only a source name and no extension cannot be placed, so the block is
            // dropped and reported.
            typePac = null;
            entityName = null;
            fileForCobol = null;
            sourceFileName = null;
            extension = null;
            String message = "_AUTOMATIC_MIGRATION_SPLIT_FAILED " + data + " " + nomFichier + CRLF;
            if (errorMessage != null) {
              errorMessage += message;
            }
            else {
              errorMessage = message;
            }
          }
        }
        else if (data.startsWith(FULL_COBOL_BIB_INDICATOR)) {
          if (sourceFileName != null) {
            StringTokenizer st = new StringTokenizer(data);
            st.nextToken();
            bib = st.nextToken();
            fullCobolFileName = null;
            // For server files the type is looked up in the mia4 map with the key
            // library#sourceName, plus #entityName in double mode, which mirrors
            // FileInfo.buildMap. A hit overrides the type from the marker.
            if ((MIA4_COBOL_FILE.equals(nomFichier) || MIA4_COBOL_C1_FILE.equals(nomFichier))) {
              StringBuilder key = new StringBuilder(bib);
              key.append('#');
              key.append(keepSourceName);
              if (isDoubleActivated) {
                key.append('#');
                key.append(keepEntityName);
              }
              FileInfoLine line = mia4.getMap().get(key.toString());
              if (line != null) {
                typePac = line.type;
              }
            }
            if (typePac != null && (MIA4_COBOL_FILE.equals(nomFichier) || MIA4_COBOL_C1_FILE.equals(nomFichier))) {
              boolean isC1File = MIA4_COBOL_C1_FILE.equals(nomFichier);
              // Type "F" sends the file to the folder entity tree and "FM" to the communication
              // monitor tree; any other type uses the given root. Example: library "L01", type
              // "FM", plain file "E_S.cbl" gives
              // repertoire/COBOL_FOLDER/paccommunicationmonitor/L01/E_S.cbl.
              if ("F".equals(typePac)) {
                fullCobolFileName = repertoire + "/" + COBOL_FOLDER + (isC1File ? "/C1/" :"") + "/" + ENTITY_TYPE_FOLDER +"/" + bib + "/" + sourceFileName ;
              }
              else if ("FM".equals(typePac)) {
                fullCobolFileName = repertoire + "/" + COBOL_FOLDER + (isC1File ? "/C1/" :"") + "/" +  ENTITY_TYPE_COMMUNICATION_MONITOR +"/" + bib + "/" + sourceFileName ;
              }
              else {
                fullCobolFileName = repertoire + "/" + rootFolder_type +"/" + bib + "/" + sourceFileName ;
              }
            }
            else{
              fullCobolFileName = repertoire + "/" + rootFolder_type +"/" + bib + "/" + sourceFileName ;
            }
            fileForCobol = new File(fullCobolFileName);
            // A failed mkdirs is only recorded; the later write then fails with
            // FileNotFoundException, which justWriteFile also records.
            if (!fileForCobol.getParentFile().exists()){
              boolean result = fileForCobol.getParentFile().mkdirs();
              if (!result) {
                String message = "Failed to create folder(s) " + fileForCobol.getParentFile().toString() + CRLF;
                if (errorMessage != null) {
                  errorMessage += message;
                }
                else {
                  errorMessage = message;
                }
              }
            }
          }
        }
        else {
          // Lines are kept even when no target is known yet; they are thrown away when the next
          // block closes with a null target.
          allLinesForAFile.add(data);
        }
        }
        catch (Exception e) {
          System.err.println(nomFichier);
          System.err.println(data);
          throw e;
        }
      }

      // Only the last block is checked here; an empty final block, or a file that ends right after
      // a marker, is reported.
      if (allLinesForAFile.isEmpty()) {
        String message = "_AUTOMATIC_MIGRATION_SPLIT_FAILED File is empty " + fileForCobol + CRLF;
        if (errorMessage != null) {
          errorMessage += message;
        }
        else {
          errorMessage = message;
        }
      }      
      writeFile(allLinesForAFile, fileForCobol, mia);
      if (cacheExtraction && fileForCobol != null) {
        cobolListWriter.write(fileForCobol.getAbsolutePath());
        cobolListWriter.write(CRLF);
        cobolListWriter.close();
      }
		} 
		catch (FileNotFoundException fnfe) {
			Util.rethrow(fnfe);
    } catch (UnsupportedEncodingException e) {
      Util.rethrow(e);
		} 
    catch (IOException e) {
      Util.rethrow(e);
    }
    finally {
      if (cobolListWriter != null) {
        cobolListWriter.close();
      }
      if (buffer != null) {
        buffer.close();
        fr.close();
      }
    }    
  }
  
  /**
   * Always returns true. For a non-empty block with a target, the lines go through the optional
   * regex modification and are written; both lists are then cleared, and they can be the same list
   * when nothing was modified.
   */
  private static boolean writeFile(List<String> allLines, File cobolFile, char type) {
  	if (allLines == null || allLines.isEmpty() || cobolFile == null) {
  	  return true;
    }
		List<String> result = allLines;
		if (!allLines.isEmpty()) {
			result = modifyLinesBeforeWriting(allLines, type, cobolFile);
		}
		justWriteFile(result, cobolFile);
		result.clear();
    allLines.clear();
    return true;
	}
	
	/**
	 * Overwrites the file and ends every line with CRLF whatever the operating system. A missing
	 * parent folder surfaces as FileNotFoundException and is only recorded; other I/O errors are
	 * rethrown.
	 */
	private static void justWriteFile(List<String> lines, File fileName) {
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(fileName));
      String line;
      for (Iterator<String> iterator = lines.iterator(); iterator.hasNext();) {
        line = iterator.next();
        writer.append(line);
        writer.append(CRLF);
      }
      writer.close();
    } 
    catch (FileNotFoundException e) {
      String message = "_AUTOMATIC_MIGRATION_SPLIT_FAILED " + fileName.getAbsolutePath() + CRLF;
      if (errorMessage != null) {
        errorMessage += message;
      }
      else {
        errorMessage = message;
      }
    } 
    catch (IOException e) {
			Util.rethrow(e);
		}
	}
  
  /**
   * Used only when transform.txt exists in the input folder. A space type selects the COBOL
   * modifier and any other character the annotated modifier for that character. When the modifier
   * reports a change, the unmodified lines are saved under an ORIGINAL_* mirror of the output path
   * and the modified lines are returned.
   */
  public static List<String> modifyLinesBeforeWriting(List<String> allLines, char type, File cobolFile) {
    if (modificationWithRegEx) {
      FileModifierRegEx fmre = FileModifierRegEx.GetCurrentInstance(repertoire + REGEX_FILENAME);
      FileModifier modifier = null;
      if (type == 0x20) {
        modifier = FileModifier.GetCOBOLModifier();
      }
      else {
        modifier = FileModifier.GetAnnotatedModifier(type);
      }
    
      List<String> result = null;
      try {
        result = modifier.modify(allLines, fmre);
      }
      catch (Throwable th) {
        // This assignment replaces any messages gathered so far before the error is rethrown with
        // it.
        errorMessage = "Error when modifying COBOL :" + cobolFile.toString() + "\n";
        Util.rethrow(th, errorMessage);
      }
      
      if (modifier.isModified()) {
        File originalFile = calculateOriginalFile(cobolFile, type);
        justWriteFile(allLines, originalFile);
      }
      
      return result;
    }
    else {
      return allLines;
    }
  }
  
  /**
   * Walks up from the output file to the input folder, pushing each name, then rebuilds the same
   * relative path under ORIGINAL_COBOL or ORIGINAL_CONTROL_COBOL. Folders are created on the way,
   * but not the last element, which is the file. Example: /w/COBOL_FOLDER/pacprogram/L01/X.cbl
   * gives /w/ORIGINAL_COBOL/COBOL_FOLDER/pacprogram/L01/X.cbl. The file has to lie under
   * repertoire.
   */
  private static File calculateOriginalFile(File cobolFile, char type) {
    File f = new File(repertoire);
    Stack<String> s = new Stack<String>();
    File currentFile = cobolFile;
    while (!currentFile.getAbsolutePath().equals(f.getAbsolutePath())) {
      s.push(currentFile.getName());
      currentFile = currentFile.getParentFile();
    }
    f = new File(f.getAbsolutePath() + "/" + ((type == 0x20) ? ORIGINAL_COBOL_DIRECTORY : ORIGINAL_CONTROL_COBOL_DIRECTORY));
    f.mkdir();
    while (!s.isEmpty()) {
      f = new File(f.getAbsolutePath() + "/" + s.pop());
      if (!s.isEmpty()) {
        f.mkdir();
      }
    }
    
    return f;
  }  
  
  public static boolean isLibrariesFilter() {
    File f = new File(repertoire + "/" + LIBRARIES_FILTER_FILENAME);
    return f.exists();
  }
  
  public static boolean isModificationsRegExForFiles() {
    File f = new File(repertoire + "/" + REGEX_FILENAME);
    return f.exists();
  }
  
  /**
   * If MIBR.ta2 exists it is imported and importJournal stays false. Otherwise importJournal
   * becomes true and the first ".ta2" file the listing returns is imported, and listing order is
   * not defined. importJournal later removes the import and master synchronization commands and
   * adds --clean.
   */
  private static void InitTA2file() {
    ImportMigration2.isEclipse = false;
    ImportMigration2.onlyScanRQandBIBRES = true;
    import2 = new ImportMigration2();
    File f = new File(new StringBuilder(String.valueOf(repertoire)).append(MIBR).toString());
    importJournal = !f.exists();
    if (importJournal) {
      File[] allFiles = getAllFiles(new File(repertoire), "ta2");
      if (allFiles.length > 0) {
        import2.importFile(allFiles[0].getAbsolutePath(), null, null, false, null);
      }
    }
    else {
      import2.importFile(new StringBuilder(String.valueOf(repertoire)).append(MIBR).toString(), null, null, false, null);
    }
  }
  
  /**
   * The library filter has to be loaded first, because analyzeFile uses it to skip lines of
   * unlisted libraries.
   */
  private static void InstanciateMIAinfo(){
    initLibrairiesFilter();
    
    mia1 = analyzeFile(MIA1);
    mia2 = analyzeFile(MIA2);
    mia3 = analyzeFile(MIA3);
    mia4 = analyzeFile(MIA4);
    midb = analyzeFile(MIDB);
    cpy = analyzeFile(COPYBOOKS);
    libErr = analyzeFile(ERROR_LABELS);
    
  }
  
  private static void initLibrairiesFilter() {
    librariesFilter = null;
    if (isLibrariesFilter()){
      librariesFilter = ImportMigration2.loadLibrariesFilterFile(repertoire+"/"+LIBRARIES_FILTER_FILENAME);
    }
  }

  /**
   * Builds the whole command script in order: import and dispatch, project creation, generation
   * assignment, migration help, synchronization and links, SCM entries, then generation of error
   * labels, copybooks and database blocks, ending with a refresh.
   */
  public static void createFile() {
    
    StringBuilder sb = new StringBuilder();
    

    // Filled only in multisession mode by migrationHelpLines for screens, clients and servers,
    // then written at the top of the modified ta2 so those designs are imported again.
    List<String> designToMigrateAgain = null;
    if (previousSessionFolder != null)
      designToMigrateAgain = new ArrayList<String>(); 
    HashSet<String> previousCobols = null;
    if (previousSessionFolder != null) {
      previousCobols = new HashSet<String>();
      File root = new File(previousSessionFolder);
      // The root length plus one skips the separator after the root. Example: root /prev, file
      // /prev/pacprogram/L01/X.cbl gives "pacprogram/L01/X.cbl", the same form filterFileInfo
      // builds.
      directory(root, root.getAbsolutePath().length() + 1, previousCobols);
    }
    totalWrittenCBL = 0;
    totalCountCBL = 0;
    createdCBL = 0;
    modifiedCBL = 0;
    // Marks unchanged COBOLs, lowers shortCount, and removes matched names from previousCobols, so
    // what remains is copied to OLD. This must run before the first and last listing are chosen,
    // because that choice reads shortCount.
    filterFileInfo(mia1, previousCobols);
    filterFileInfo(mia2, previousCobols);
    filterFileInfo(mia3, previousCobols);
    filterFileInfo(mia4, previousCobols);
    if (previousSessionFolder != null){
      copyOldCobol(previousCobols);
      previousCobols = null;
    }

    // The first listing, in order 1 to 4, with entries left; if none has any, firstMIA stays null
    // from init.
    if (mia1.shortCount > 0) 
      firstMIA = mia1;
    else if (mia2.shortCount > 0) 
      firstMIA = mia2;
    else if (mia3.shortCount > 0) 
      firstMIA = mia3;
    else if (mia4.shortCount > 0) 
      firstMIA = mia4;
    
     // The same search in reverse order. When one listing is both first and last,
     // migrationHelpLines puts the validation file on its E line.
     if (mia4.shortCount > 0) 
       lastMIA = mia4;
     else if (mia3.shortCount > 0) 
       lastMIA = mia3;
     else if (mia2.shortCount > 0) 
       lastMIA = mia2;
     else if (mia1.shortCount > 0) 
       lastMIA = mia1;
          
     // null is passed for the program listing, so programs are never added to the designs imported
     // again.
     StringBuilder mia1Builder = migrationHelpLines(mia1, null);
     StringBuilder mia2Builder = migrationHelpLines(mia2, designToMigrateAgain);
     StringBuilder mia3Builder = migrationHelpLines(mia3, designToMigrateAgain);
     StringBuilder mia4Builder = migrationHelpLines(mia4, designToMigrateAgain);
     // Database blocks only get plain generate commands, not migration help.
     StringBuilder midbBuilder = generateLines(midb);
     
     
    // Both lists are null when their file is missing; the filters then remove entries whose
    // library is not in the filter.
    List<String> errorLabels = controlErrorLabels();
    filterErrorLabels(errorLabels);
    
    List<EntitiesInformation.CopyBook> copyBooks = controlCopyBooks();
    filterCopyBooks (copyBooks);

    boolean ta2modified = false;
    
    // Each check replaces the information text, so when several apply only the last one is kept.
    if ((copyBooks == null || copyBooks.isEmpty()) && separateCopyBook){
    	setInformation(RppProductMessages._SEPARATE_COPYBOOK_INVALID);
    }
    if((errorLabels == null || errorLabels.isEmpty()) && separateErrorLabel){
    	setInformation(RppProductMessages._SEPARATE_ERRORLABEL_INVALID);
    }
    if (midb.compteur == 0 && separateDataBaseBlock){
    	setInformation(RppProductMessages._SEPARATE_DATA_BASE_BLOCK_INVALID);
    }
    // The ta2 is rewritten only when there is something to prepend; ta2modified then makes the
    // import command read MIBR_modified.ta2.
    if (((errorLabels != null) && ! errorLabels.isEmpty()) || ((copyBooks != null) && ! copyBooks.isEmpty()) ||
      ((designToMigrateAgain != null) && ! designToMigrateAgain.isEmpty()))
    {
      updateTa2File(errorLabels, copyBooks, designToMigrateAgain);
      ta2modified = true;
    }
    
    addImportAndDispacthCommands(sb, ta2modified);
    
    // Project name mapped to its folder types; the sets remove duplicate types across listings.
    Map<String, Set<String>> cobolProjects = new HashMap<String, Set<String>>();
    collectProjectsToCreate(mia1, cobolProjects);
    collectProjectsToCreate(mia2, cobolProjects);
    collectProjectsToCreate(mia3, cobolProjects);
    collectProjectsToCreate(mia4, cobolProjects);
    // Separated error labels and copybooks get their folder in the COBOL project of every known
    // library except "***".
    if (errorLabels != null && separateErrorLabel) {
      String entityType = ENTITY_TYPE_ERROR_LABEL;
      collectProjectsToCreate(cobolProjects, entityType);
    }
    if (copyBooks != null && separateCopyBook) {
      String entityType = ENTITY_TYPE_COPYBOOK;
      collectProjectsToCreate(cobolProjects, entityType);
    }
    if (midb.compteur != 0 && separateDataBaseBlock) {
      collectProjectsToCreate(midb, cobolProjects);
    }
    sb.append(createProjectLines(cobolProjects));
    
    
    // Runs before the assignment line is built, so outputzCompMap.txt exists when the check below
    // decides whether to pass it.
    createMappingFile(mia1, mia2, mia3, mia4, midb, cpy, libErr);
    
    // One generation assignment line carries every layout option chosen on the command line.
    sb.append("--assignGenerationProjectsAndFolders");
    sb.append(" ");
    sb.append("--location");
    sb.append(" ");
    sb.append(location);
    sb.append(" ");
    if (separateCobolProject) {
    	sb.append("--separateCobolProject");
			sb.append(" ");
			sb.append("--cobolProjectType");
			sb.append(" ");
			sb.append(cobolProjectType);      
	
			sb.append(" ");
		}
		if (separateMapFolder) {
			sb.append("--separateMapFolder");
			sb.append(" ");
		}
    if (cobolProjectType == 'Z') {
  	  File file = new File(new StringBuilder(String.valueOf(repertoire)).append(ZOS_MAPPING_RESULT_FILE).toString());

  	  if (file.exists()) {
	      sb.append("--zCompMapInputFile");
	      sb.append(new StringBuilder(" ").append(repertoire).append(ZOS_MAPPING_RESULT_FILE).toString());
	      sb.append(" ");
  	  }
    }
    
    if (separateErrorLabel) {
    	sb.append("--separateErrorLabel");
    	sb.append(" ");
    }
    if (separateCopyBook) {
    	sb.append("--separateCopyBook");
    	sb.append(" ");
    }
    if (separateDataBaseBlock) {
    	sb.append("--separateDataBaseBlock");
    	sb.append(" ");
    }
    
    sb.append(System.getProperty("line.separator"));

    // The program listing's help lines lead unless reports are separated, in which case they come
    // last.
    if (!separateMIAReports) {
      sb.append(mia1Builder.toString());
    }
    sb.append(mia2Builder.toString());
    sb.append(mia3Builder.toString());
    sb.append(mia4Builder.toString());
    if (separateMIAReports) {
      sb.append(mia1Builder.toString());
    }
    
    // Master synchronization only applies when MIBR.ta2 itself was imported.
    if (!importJournal) {
      sb.append("--checkMasterSynchronization");
      sb.append(" ");
      sb.append("--location");
      sb.append(" ");
      sb.append(location);
      sb.append(" ");
      sb.append("--update");
      sb.append(System.getProperty("line.separator"));
    }
    sb.append("--rebuildGeneratedLinks");
    sb.append(" ");
    sb.append("--location");
    sb.append(" ");
    sb.append(location);
    sb.append(System.getProperty("line.separator"));
    if (projectsToSynchronize == null) {
      sb.append("--synchronizeAllSourceCode");
      sb.append(" ");
      sb.append("--location");
      sb.append(" ");
      sb.append(location);
      sb.append(System.getProperty("line.separator"));
    }
    else if (! "NONE".equals(projectsToSynchronize)) {
    	sb.append("--synchronizeAllSourceCode");
    	sb.append(" ");
    	sb.append("--location");
    	sb.append(" ");
    	sb.append(location);
    	sb.append(" ");
    	sb.append("--projects");
    	sb.append(" ");
    	sb.append(projectsToSynchronize);
    	sb.append(System.getProperty("line.separator"));
    }
    
    sb.append("--buildScmToolsEntries");
    sb.append(" ");
    sb.append("--location");
    sb.append(" ");
    sb.append(location);
    sb.append(System.getProperty("line.separator"));

    if (errorLabels != null) {
      for (int i = 0; i < errorLabels.size(); i++) {
        String sText = errorLabels.get(i);
        sb.append("--generate");
        sb.append(" ");
        sb.append("--project");
        sb.append(" ");
        // The error label line uses the column layout kept by controlErrorLabels: type in 0–2,
        // library in 3–5, referenced entity code in 10–11 and the name from column 16.
        String libraryCode = sText.substring(3, 6).trim();
        String referencedEntityCode = sText.substring(10, 12).trim();
        String errorLabelType = sText.substring(0, 3).trim();
        // The listed library code is mapped to the library whose project receives the label; the
        // result goes after the location with a dot.
        String realLibraryCode = ImportMigration2.getEntitiesInfo().getRealLibraryForErrorLabel(libraryCode, referencedEntityCode, errorLabelType);
        sb.append(location + "." + realLibraryCode);
        sb.append(" ");
        sb.append("--name");
        sb.append(" ");
        sb.append(sText.substring(16).trim());
        sb.append(" ");
        sb.append("--type");
        sb.append(" ");
        sb.append(ENTITY_TYPE_ERROR_LABEL);
        sb.append(System.getProperty("line.separator"));
      }
    }
    // Copybooks are generated in the project of their own library, with no extra mapping.
    if (copyBooks != null) {
      Iterator<EntitiesInformation.CopyBook> iterator = copyBooks.iterator();
      while (iterator.hasNext()) {
        EntitiesInformation.CopyBook cpy = iterator.next();
        sb.append("--generate");
        sb.append(" ");
        sb.append("--project");
        sb.append(" ");
        String libraryCode = cpy.getLibraryCode();
        sb.append(location + "." + libraryCode);
        sb.append(" ");
        sb.append("--name");
        sb.append(" ");
        sb.append(cpy.getName());
        sb.append(" ");
        sb.append("--type");
        sb.append(" ");
        sb.append(ENTITY_TYPE_COPYBOOK);
        sb.append(System.getProperty("line.separator"));
      }
    }

    sb.append(midbBuilder.toString());

    sb.append("--refresh");

    BufferedWriter writer;
    try {
      // Relies on repertoire ending with '/'. Example: repertoire "/w/" and location "LOC" give
      // /w/LOC.txt.
      writer = new BufferedWriter(new FileWriter(new File(repertoire + location + ".txt")));
      writer.write(sb.toString());
      writer.close();
    } catch (IOException ioe) {
      Util.rethrow(ioe);
    }
  }
  
  /**
   * Starts with a refresh. The main ta2 import is added only when MIBR.ta2 exists, reading the
   * modified copy when createFile rewrote it. Then come the extra journal imports, the MIMA.cblgen
   * macro dispatch, any other ".cblgen" files and the specific error label copy.
   */
  private static void addImportAndDispacthCommands(StringBuilder sb, boolean ta2modified) {
    
    sb.append("--refresh");
    sb.append(System.getProperty("line.separator"));
    if (! importJournal) {
      sb.append("--import");
      sb.append(" ");
      sb.append("--fromFile");
      sb.append(" ");
      if (ta2modified)
        sb.append(new StringBuilder(QUOTE).append(repertoire).append(MIBR_MODIFIED).append(QUOTE).toString());
      else
        sb.append(new StringBuilder(QUOTE).append(repertoire).append(MIBR).append(QUOTE).toString());
      sb.append(" ");
      sb.append("--location");
      sb.append(" ");
      sb.append(location);
      sb.append(" ");
      sb.append("--importType");
      sb.append(" ");
      sb.append("ta2");
      sb.append(" ");
      if (previousSessionFolder != null) {
        sb.append("--multisession");
        sb.append(" ");
      }
      if (isLibrariesFilter()){
        sb.append("--librariesFilterFile");
        sb.append(" ");
        sb.append(repertoire + LIBRARIES_FILTER_FILENAME);
        sb.append(" ");
      }
      if (userNoMigFilePath != null) {
        sb.append("--noMigratedFile");
        sb.append(" ");
        sb.append(userNoMigFilePath);
        sb.append(" ");
      }
      sb.append("--overwrite");
      sb.append(System.getProperty("line.separator"));
    }
    sb.append(otherTA2ToImport());
    sb.append("--dispatchMacro");
    sb.append(" ");
    sb.append("--fromFile");
    sb.append(" ");
    sb.append(new StringBuilder(QUOTE).append(repertoire).append(MIMA).append(QUOTE).toString());
    sb.append(" ");
    sb.append("--location");
    sb.append(" ");
    sb.append(location);
    sb.append(System.getProperty("line.separator"));
    sb.append(otherMacroToImport());
    sb.append(otherFilesToCopy());
  }
  
  
	/**
	 * Runs only with a non-empty filter and a non-empty list; iterating from the end lets
	 * remove(i) work without skipping the next entry.
	 */
	private static void filterErrorLabels(List<String> errorLabels) {
    if (librariesFilter != null && librariesFilter.size() != 0 && errorLabels != null && errorLabels.size() != 0){   
      for (int i = errorLabels.size() - 1; i >= 0; i--){
        String el = errorLabels.get(i);
        if (! librariesFilter.contains(el.substring(3, 6).trim())){
          errorLabels.remove(i);
        }
      }
    }
  }

  /**
   * Same backward removal as for error labels, keyed on each copybook's trimmed library code.
   */
  private static void filterCopyBooks(List<EntitiesInformation.CopyBook> copyBooks) {
    if (librariesFilter != null && librariesFilter.size() != 0 && copyBooks != null && copyBooks.size() != 0) {   
      for (int i = copyBooks.size() - 1; i >= 0; i--) {
        String el = copyBooks.get(i).getLibraryCode();
        if (! (librariesFilter.contains(el.trim()))){
          copyBooks.remove(i);
        }
      }
    }
  }

	/**
	 * Only for project type 'Z' and only when inputzCompMap.txt has entries. Each listing with
	 * lines adds its rows; copybooks, error labels and database blocks take part only when their
	 * separate option is set. The rows are written to outputzCompMap.txt.
	 */
	public static void createMappingFile(FileInfo mia1, FileInfo mia2, FileInfo mia3, FileInfo mia4, FileInfo midb, FileInfo cpy, FileInfo libErr) {
    StringBuilder result = new StringBuilder();
    if (cobolProjectType != 'Z') {
      return;
    }
    Map<String, String> cavCapList = readMappingFile();
    if (cavCapList.isEmpty()) {
      return;
    }
    if (mia1.compteur > 0) 
      result.append(mappingFile(mia1, cavCapList));
    if (mia2.compteur > 0) 
      result.append(mappingFile(mia2, cavCapList));
    if (mia3.compteur > 0) 
      result.append(mappingFile(mia3, cavCapList));
    if (mia4.compteur > 0) 
      result.append(mappingFile(mia4, cavCapList));
    if (cpy.compteur > 0 && separateCopyBook) 
      result.append(mappingFile(cpy, cavCapList));
    if (libErr.compteur > 0 && separateErrorLabel) 
      result.append(mappingFile(libErr, cavCapList));
    if (midb.compteur > 0 && separateDataBaseBlock) 
      result.append(mappingFile(midb, cavCapList));
      
    BufferedWriter writer;
    try {
      writer = new BufferedWriter(new FileWriter(new File(repertoire + ZOS_MAPPING_RESULT_FILE)));
      writer.write(result.toString());
      writer.close();
    } catch (IOException ioe) {
      Util.rethrow(ioe);
    }
  System.out.println("END");    
  }

	/**
	 * Lines are trimmed and blank ones skipped. A line shorter than four characters is reported.
	 * Otherwise the first two characters are the key and the trimmed rest is the value, so "A1
	 * XYZ" maps "A1" to "XYZ". A later duplicate key wins. A missing file gives an empty map.
	 */
	private static Map<String, String> readMappingFile() {
    File file = new File(repertoire + ZOS_MAPPING_FILE);
    if (file.exists()) {
      Map<String, String> res = new HashMap<String, String>();
      BufferedReader buffer = null;
      FileReader fr = null;
      List<String> content = new ArrayList<String>();
      try {
        fr = new FileReader(file);
        buffer = new BufferedReader(fr);
        String data;
        while ((data = buffer.readLine()) != null) {
          data = data.trim();
          if (data.length() != 0) {
            content.add(data.trim());
          }
        }
        buffer.close();
        fr.close();
      } 
      catch (FileNotFoundException fnfe) {
        Util.rethrow(fnfe);
      } 
      catch (UnsupportedEncodingException e) {
        Util.rethrow(e);
      } 
      catch (IOException e) {
        Util.rethrow(e);
      }
      for (int i = 0; i < content.size(); i++) {
        String line = content.get(i);
        if (line.length() < 4) {
          String message = "ERROR : " + ZOS_MAPPING_FILE + " -> " + line + CRLF;
          if (errorMessage == null) {
            errorMessage = message;
          }
          else {
            errorMessage += message;
          }
        }
        else {
          String k = line.substring(0, 2);
          String v = line.substring(2).trim();
          res.put(k, v);
        }
      }
      return res;
    }
    return Collections.emptyMap();
  }

	/**
	 * For each named line, a COBOL row is written when its program code has a mapping, and a MAP
	 * row when the map code has a mapping and an external map name exists. Rows have the form
	 * KIND#code#location.library#name#type#mapped value. Non-blank codes with no mapping are
	 * gathered and reported once per listing.
	 */
	private static StringBuilder mappingFile(FileInfo fMIA, Map<String, String> cavCapList) {
    StringBuilder result = new StringBuilder();
    List<FileInfoLine> sFile = fMIA.content;
    Set<String> noLangDefError = new HashSet<String>();
    for (int i = 0; i < sFile.size(); i++) {
      FileInfoLine lineFile = sFile.get(i);
      if (lineFile.name != null) {
        String realBib = defineBibProject(fMIA.fileName, lineFile.name, lineFile.library);
        String entityType = defineEntityType(fMIA.fileName, lineFile.name, lineFile.type);
        String entityName = defineRealOSName(lineFile.name.replaceAll("\\s+$", ""));

        if (lineFile.cavCapProgram != null) {
          String lDefId = lineFile.cavCapProgram;
          String ldName = cavCapList.get(lDefId);
          if (ldName != null) {
            result.append("COBOL#");
            result.append(lineFile.cavCapProgram.trim());
            result.append("#");
            result.append(location + '.' + realBib);
            result.append("#");
            result.append(entityName);
            result.append("#");
            result.append(entityType);
            result.append("#");
            result.append(ldName);
            result.append(System.getProperty("line.separator"));
          }
          else{
            if (lDefId.trim().length() > 0){
              noLangDefError.add(lDefId);
            }
          }
        }
        if (lineFile.cavCapMap != null) {
          String lDefId = lineFile.cavCapMap;
          String ldName = cavCapList.get(lDefId);
          if (lineFile.externalMAPName != null && ldName != null) {
            result.append("MAP#");
            result.append(lineFile.cavCapMap.trim());
            result.append("#");
            result.append(location + '.' + realBib);
            result.append("#");
            result.append(entityName);
            result.append("#");
            result.append(entityType);
            result.append("#");
            result.append(ldName);
            result.append(System.getProperty("line.separator"));
          } else if (ldName == null) {
            if (lDefId.trim().length() > 0){
              noLangDefError.add(lDefId);
            }
          }
        }
      }
    }
    if (noLangDefError.size() > 0){
      String message = fMIA.fileName + " No language(s) definition(s) mapping for : " + noLangDefError + " See inputzCompMap.txt";
      System.err.println(message);
      if (errorMessage == null) {
        errorMessage = CRLF + message;
      }
      else {
        errorMessage += CRLF + message;
      }
    }
    return result;
  }
  
  /**
   * Outside multisession mode, or for an empty listing, every line counts as created. Otherwise
   * each expected COBOL is looked up in the previous session by folder plus library path. An
   * identical current file marks the line sameCobol and lowers shortCount. A differing one counts
   * as modified. An absent or new one counts as created.
   */
  private static void filterFileInfo(FileInfo fMIA, HashSet<String> previousCobols) {
    
    StringBuilder sbModified = null;
    StringBuilder sbCreated = null;
    if (reportCreatedAndModifiedCobols) {
      sbModified = new StringBuilder();
      sbModified.append("Modified CBL\r\n");
      sbCreated = new StringBuilder();
      sbCreated.append("Created CBL\r\n");
    }
     if (fMIA.compteur != 0 && previousSessionFolder != null) {
       List<FileInfoLine> sFile = fMIA.content;
       for (int i = 0; i < sFile.size(); i++) {
         totalCountCBL++;
         FileInfoLine lineFile = sFile.get(i);
         String cobFileName = getCobolFileName(lineFile);
         String folderName = defineFolderName(fMIA.fileName, lineFile.name, lineFile.type);
         if (previousCobols != null) {
           // Example: folder "pacprogram" and "/L01/X.cbl" give "pacprogram/L01/X.cbl", matching
           // the relative paths gathered by directory.
           String oldCobolFileName = new StringBuilder(String.valueOf(folderName)).append(cobFileName).toString();
           if (previousCobols.contains(oldCobolFileName)) {
             String cobolFileName = new StringBuilder(String.valueOf(repertoire)).
               append(COBOL_FOLDER).append("/").append(folderName).append(getCobolFileName(lineFile)).toString();
             File cobolFile = new File(cobolFileName);
             if (cobolFile.exists()) {
               boolean sameCobol = false;
               try {
                 sameCobol = CobolCompare.compare(cobolFileName, previousSessionFolder + oldCobolFileName);
               }
               catch (Exception e) {
                 String message = "Failed to compare Cobols " + oldCobolFileName + CRLF;
                 if (errorMessage != null) {
                   errorMessage += message;
                 }
                 else {
                   errorMessage = message;
                 }
               }
               if (sameCobol) {
                 lineFile.sameCobol = true;
                 fMIA.shortCount--;
               }
               else {
                 totalWrittenCBL++;
                 if (reportCreatedAndModifiedCobols) {
                   // The number is written before the counter grows, so entries start at 0 and
                   // continue across listings until createFile resets the counters.
                   sbModified.append(modifiedCBL);
                   sbModified.append(" ");
                   sbModified.append(cobFileName + "\r\n");
                 }
                 modifiedCBL++;
               }
               // Removing the match keeps it out of the files copyOldCobol carries over to OLD.
               previousCobols.remove(oldCobolFileName);
             }
             else {
               totalWrittenCBL++;
               if (reportCreatedAndModifiedCobols) {
                 sbCreated.append(createdCBL);
                 sbCreated.append(" ");
                 sbCreated.append(cobFileName + "\r\n");
               }
               createdCBL++;
             }
           }
           else {
             totalWrittenCBL++;
             if (reportCreatedAndModifiedCobols) {
               sbCreated.append(createdCBL);
               sbCreated.append(" ");
               sbCreated.append(cobFileName + "\r\n");
             }
             createdCBL++;
           }
         }
         else {
           totalWrittenCBL++;
           if (reportCreatedAndModifiedCobols) {
             sbCreated.append(createdCBL);
             sbCreated.append(" ");
             sbCreated.append(cobFileName + "\r\n");
           }
           createdCBL++;
         }
       }
       if (reportCreatedAndModifiedCobols) {
         try {
           // One trace per listing, named after it, for example MIA1.trace, with the modified
           // section first.
           File file = new File(new StringBuilder(String.valueOf(repertoire)).append(fMIA.getName()).append(".trace").toString());
           BufferedWriter writer = new BufferedWriter(new FileWriter(file));
           writer.write(sbModified.toString());
           writer.write(sbCreated.toString());
           writer.close();
         } catch (IOException ioe) {
           Util.rethrow(ioe);
         }
       }
     }
     else {
       totalCountCBL += fMIA.compteur;
       totalWrittenCBL += fMIA.compteur;
       createdCBL += fMIA.compteur;
     }
  }

  /**
   * Must match the names the split writes. In double mode library "L01", name "E1" and external
   * name "S1" give "/L01/E1_S1.cbl"; otherwise "/L01/S1.cbl".
   */
  private static String getCobolFileName(FileInfoLine lineFile) {
    if (isDoubleActivated)
      return  "/" + lineFile.library + "/" + lineFile.name + '_' + lineFile.externalName + ".cbl";
      else
    return  "/" + lineFile.library + "/" + lineFile.externalName + ".cbl";
  }

  /**
   * Copies each previous COBOL that no longer matches a current file into COBOL_FOLDER/OLD,
   * keeping its relative path. A file that exists at the same place in the current COBOL_FOLDER is
   * skipped. A leading "OLD/" is stripped so older carried files do not nest deeper each session.
   * Copy failures are only printed.
   */
  private static void copyOldCobol(HashSet<String> previousCobols) {
    String destinationFolder = new StringBuilder(String.valueOf(repertoire)).
      append(COBOL_FOLDER).append("/OLD").toString();
    String destinationFolderToCheck = new StringBuilder(String.valueOf(repertoire)).
      append(COBOL_FOLDER).toString();
    for (Iterator<String> it = previousCobols.iterator(); it.hasNext();) {
      String previousCobol = it.next();
      String previousRoot = previousSessionFolder;
      String previousCobol2 = previousRoot + "/" + previousCobol;
      File source = new File(previousCobol2);
      File destinationToCheck = new File(destinationFolderToCheck + "/" + previousCobol);
      if (destinationToCheck.exists()) {
        continue;
      }
      if (previousCobol.startsWith("OLD/")) {
        previousCobol = previousCobol.substring("OLD/".length());
      }
      File destination = new File(destinationFolder + "/" + previousCobol);
      if (!destination.getParentFile().exists()) {
        boolean result = destination.getParentFile().mkdirs();
        if (!result) {
          String message = "Failed to create folder(s) " + destination.getParentFile().toString() + CRLF;
          if (errorMessage != null) {
            errorMessage += message;
          }
          else {
            errorMessage = message;
          }
        }
      }
      try {
        copyFile(source, destination);
      } catch (IOException e) {
        e.printStackTrace();
      }        
    }
  }
  
  /**
   * Programs, screens, clients and database blocks map directly; any other listing, in practice
   * MIA4, is split by type into folder, communication monitor or server.
   */
  public static String defineFolderName(String sMIA, String name, String type){
    if (sMIA.equals(MIA1))
      return ENTITY_TYPE_PROGRAM;
    else if (sMIA.equals(MIA2))
      return ENTITY_TYPE_SCREEN;
    else if (sMIA.equals(MIA3))
      return ENTITY_TYPE_CLIENT;
    else if (sMIA.equals(MIDB))
        return ENTITY_TYPE_BLOCKBASE;
    else {
	  if ("F".equals(type)) 
	      return ENTITY_TYPE_FOLDER; 
	  else if ("FM".equals(type)) 
	      return ENTITY_TYPE_COMMUNICATION_MONITOR; 
	  else 
      return ENTITY_TYPE_SERVER;
    }
  }
  
  /**
   * Unlike defineFolderName, screen and client listings fall through to the name test: a trimmed
   * name longer than two characters is a screen, otherwise a dialog. For example "AB" gives
   * pacdialog and "ABC01" gives pacscreen.
   */
  public static String defineEntityType(String sMIA, String name, String type){
    
    if (sMIA.equals(MIA1))
        return ENTITY_TYPE_PROGRAM;
    else if (sMIA.equals(MIA4)){
  	  if ("F".equals(type)) 
  	      return ENTITY_TYPE_FOLDER; 
  	  else if ("FM".equals(type)) 
  	      return ENTITY_TYPE_COMMUNICATION_MONITOR; 
  	  else 
          return ENTITY_TYPE_SERVER;
    }
    else if (sMIA.equals(COPYBOOKS))
          return ENTITY_TYPE_COPYBOOK;
    else if (sMIA.equals(ERROR_LABELS)) 
          return ENTITY_TYPE_ERROR_LABEL;  
    else if (sMIA.equals(MIDB))
          return ENTITY_TYPE_BLOCKBASE;
      else if (name.trim().length() > 2)
          return ENTITY_TYPE_SCREEN;
      else 
        return ENTITY_TYPE_DIALOG;
  }
  
  /**
   * Example: program listing, name "P01 " and library "L01" give the key "PGMP01L01". A split
   * project name stored for that key replaces the library; otherwise the library is returned.
   */
  public static String defineBibProject(String sMIA, String name, String bib){
    
    String entityType = "ECR";
    if (sMIA.equals(MIA1))
        entityType = "PGM"; 
    
    String key = entityType + name.trim() + bib;
      EntitiesInformation.LibraryAndType laAndT = ImportMigration2.getEntitiesInfo().getLibraryAndType(key);
    
      if (laAndT != null && laAndT.getSplitProjectName() != null) {
        return laAndT.getSplitProjectName();
    }
    else
        return bib;
  }
  
  /**
   * Uses the name substitutions of the imported ta2, so it needs InitTA2file to have run.
   */
  public static String defineRealOSName(String name) {
    List<NameSubstitution> lns = ImportMigration2.getEntitiesInfo().getNameSubstitutions();
      return ImportMigration2.defineRealNameForEntity(name, lns);
  }
  
  /**
   * Writes MIBR_modified.ta2 as the designs to import again, the error labels, the formatted
   * copybooks and then every line of MIBR.ta2 trimmed, each on its own line. Any earlier modified
   * file is deleted first, and nothing is written when MIBR.ta2 is missing.
   */
  public static void updateTa2File(List<String> errorLabels, 
      List<EntitiesInformation.CopyBook> copyBooks, List<String> designsToGenerateAgain){
    
    StringBuilder sb = new StringBuilder();
    if ((designsToGenerateAgain != null) && ! designsToGenerateAgain.isEmpty())
    {
      Iterator<String> it = designsToGenerateAgain.iterator();
      while (it.hasNext())
      {
        sb.append(it.next());
        sb.append(System.getProperty("line.separator"));
      }
    }
    
    if ((errorLabels != null) && ! errorLabels.isEmpty()){
      Iterator<String> it = errorLabels.iterator();
      while (it.hasNext()){
        sb.append(it.next());
        sb.append(System.getProperty("line.separator"));
      }      
    }

    if ((copyBooks != null) && ! copyBooks.isEmpty()){
      Iterator<EntitiesInformation.CopyBook> it = copyBooks.iterator();
      while (it.hasNext()){
        
        EntitiesInformation.CopyBook cpy = it.next();
        String cpyS = cpy.formatToString();
        sb.append(cpyS);
        sb.append(System.getProperty("line.separator"));
      }     
    }
    BufferedWriter writer = null;
    BufferedReader buffer = null;
    FileReader fr = null;
    
    File file = new File(repertoire + File.separatorChar + MIBR);
    File file2 = new File(repertoire + File.separatorChar + MIBR_MODIFIED);
    
    if (file2.exists()) {
      file2.delete();
    }
    
    if (file.exists()){
      try{
      writer = new BufferedWriter(new FileWriter(file2));
      writer.write(sb.toString());
      fr = new FileReader(file);
      buffer = new BufferedReader(fr);
      String data;
      while ((data = buffer.readLine()) != null) {
        sb = new StringBuilder();
        sb.append(data.trim());
        sb.append(System.getProperty("line.separator"));
        writer.write(sb.toString());
      }
      } 
      catch (IOException e) {
        Util.rethrow(e);
      }  
      finally{
        try {
          fr.close();
        } catch (IOException e) {}
        try {
          writer.close();
        } catch (IOException e) {}
      }
    }
  }

	/**
	 * Returns null when the file is missing. Blank and '#' lines are skipped. Each line is rebuilt
	 * in the same column layout: type and library in 0–5, a code in 7–8, a referenced entity code
	 * in 10–11, an option in 13–14 that defaults to C1, and the name from 16. Only the GED, GEO,
	 * GEC and GES prefixes are accepted.
	 */
	public static List<String> controlErrorLabels() {
    
    File file = new File(repertoire + File.separatorChar + ERROR_LABELS);
    if (! file.exists()) 
        return null;
    
    BufferedReader buffer = null;
    FileReader fr = null;
    List<String> content = new ArrayList<String>();
    try { 
        fr = new FileReader(file);
        buffer = new BufferedReader(fr);
        String userLine;
        while ((userLine = buffer.readLine()) != null) {
            userLine = userLine.trim();
            if (userLine.length() == 0 || userLine.startsWith("#"))
                continue;
            StringBuilder sb = new StringBuilder(userLine.length());
          boolean goodFile = true;
          String geX = userLine.substring(0, 3);
          if (geX.equals("GED") || geX.equals("GEO") || geX.equals("GEC") || geX.equals("GES")) {
            sb.append(userLine.substring(0, 6));
          }
          else {
            goodFile = false;
            System.out.println("error label file has not a good structure :" + userLine.substring(0, 7) + " in " + userLine);
          }
          sb.append(" ");
          if (userLine.trim().length() > 8) {
          sb.append(userLine.substring(7, 9));
          }
          if (userLine.trim().length() > 9 && userLine.trim().length() < 11) {
            goodFile = false;
            System.out.println("error label file has not a good structure- erroneous referencedEntityCode : in " + userLine);
          }
          else if (userLine.trim().length() > 11) {
        	  sb.append(" ");
            sb.append(userLine.substring(10, 12));
          }
          // Columns 13–14 are always read, so each kept line must have at least 15 characters or
          // substring throws.
          String codOption = userLine.substring(13, 15);
          if (codOption.trim().length() < 1) 
          codOption = "C1";
          sb.append(" ");
          sb.append(codOption);
          if (userLine.length() > 16) {
          sb.append(" ");
          sb.append(userLine.trim().substring(16));
          }
          if (goodFile)
          content.add(sb.toString());
        }
      } 
    catch (IOException e) {
      Util.rethrow(e);
      content = null;
    } 
    finally {
      try {
          buffer.close();
      } catch (IOException ioe) {
          Util.rethrow(ioe);
      }
    }
    return content;
  }

  /**
   * Returns null when the file is missing; every non-blank line not starting with '#' is parsed by
   * the CopyBook constructor.
   */
  public static List<EntitiesInformation.CopyBook> controlCopyBooks()  {
    File file = new File(repertoire + File.separatorChar + COPYBOOKS);
    if (!file.exists()) {
      return null;
    }
    BufferedReader buffer = null;
    FileReader fr = null;
      List<EntitiesInformation.CopyBook> content = new ArrayList<EntitiesInformation.CopyBook>();
    try
    {
      fr = new FileReader(file);
      buffer = new BufferedReader(fr);
      String userLine;
      while ((userLine = buffer.readLine()) != null) {
        userLine = userLine.trim();
        if (userLine.length() == 0) {
          continue;
        }
        if (userLine.startsWith("#")) {
          continue;
        }
        EntitiesInformation.CopyBook cpy = new EntitiesInformation.CopyBook(userLine);
        content.add(cpy);
      }
    }
    catch (IOException e) {
      Util.rethrow(e);
      content = null;
    } finally {
      try {
        buffer.close();
      } catch (IOException ioe) {
        Util.rethrow(ioe);
      }
    }
    return content;
  }
  
  /**
   * A missing file gives compteur 0 with null content and no map, so callers test the counts
   * before touching content, and getMap then returns an empty map. For program and screen-type
   * listings, lines are trimmed before the columns are read: name in 7–12, codes in 45–46 and
   * 47–48, external names from 54 and 67, and for MIA4 the type from 76.
   */
  private static FileInfo analyzeFile(String sMIA) {
    
    FileInfo result = new FileInfo();
    result.fileName = sMIA;
    
      File file = new File(repertoire + File.separatorChar + sMIA);
		if (!file.exists()) {
        result.compteur = 0;
        return result;
		}
    
    BufferedReader buffer = null;
    FileReader fr = null;
    List<String> content = new ArrayList<String>();
		try {
      fr = new FileReader(file);
      buffer = new BufferedReader(fr);
      String data;
      while ((data = buffer.readLine()) != null) {
        data = data.trim();
        if (data.length() == 0) {
          continue;
        }
        content.add(data.trim());
      }
      buffer.close();
      fr.close();
    } 
    catch (FileNotFoundException fnfe) {
      Util.rethrow(fnfe);
	  } 
    catch (UnsupportedEncodingException e) {
      Util.rethrow(e);
    } 
    catch (IOException e) {
      Util.rethrow(e);
    }
    
    String lib = null;
      List<FileInfoLine> lines = new ArrayList<FileInfoLine>();
    boolean addLines = true;
    if (!COPYBOOKS.equals(sMIA) && !ERROR_LABELS.equals(sMIA)) {
      for (int i = 0; i < content.size(); i++) {
        String lineFile = content.get(i);
        String name = lineFile.substring(7, 13).trim();
        String cavCapP = "  "; 
        String cavCapM = "  ";
        // Both codes default to two spaces. A map code starting with '$' is blanked as well.
        if (lineFile.length() > 45 && lineFile.length() > 46) {
          cavCapP = lineFile.substring(45, 47);
          if (lineFile.length() > 48) {
            cavCapM = lineFile.substring(47, 49);
            if (cavCapM.startsWith("$"))
              cavCapM = "  ";
          }
        }
        String externalName = name;
        String externalMAPName = null;
        if (lineFile.length() > 54) {
          externalName = lineFile.substring(54);
          if (externalName.length() > 8)
            externalName = externalName.substring(0, 8).trim();
          if (lineFile.length() > 67) {
            externalMAPName = lineFile.substring(67);
            if (externalMAPName.length() > 8)
              externalMAPName = externalMAPName.substring(0, 8).trim();
          }
        }          
          
        // Lines starting with '*' declare the library of the following lines
        if (lineFile.charAt(0) == '*'){
        	lib = lineFile.substring(17);	
          if (lib.length() > 3)
              lib = lib.substring(0,3).trim();
        	// Every following entry line is kept only while the latest library passes the filter;
        	// with no filter all are kept.
        	addLines = (librariesFilter == null || librariesFilter.contains(lib));
        }
        else{
        	if (addLines) {
        		 FileInfoLine line = new FileInfoLine();
                 line.externalName = externalName;
                 line.externalMAPName = externalMAPName;
                 line.library = lib;
                 line.name = name;
                 line.cavCapProgram = cavCapP;
                 line.cavCapMap = cavCapM;
                 
                 if (MIA4.equals(sMIA)) {
               	  try {
               		  line.type = lineFile.substring(76, lineFile.length()).trim();
               	  }
               	  catch (Exception e) {
                   }
                 }
                 lines.add(line);        	
        	}
        }
      }
    }
    
    // Copybook columns: name in 0–7, library in 9–11, code in 13–14, and an external name in 25–32
    // when the line is long enough.
    if (COPYBOOKS.equals(sMIA)) {
      for (int i = 0; i < content.size(); i++) {
        String lineFile = content.get(i);
        if (lineFile.charAt(0) != '#') {
          FileInfoLine line = new FileInfoLine();
          line.cavCapProgram = "";
          line.name = lineFile.substring(0, 8).trim();
          line.externalName = line.name;
          if (lineFile.length() > 32)
              line.externalName = lineFile.substring(25, 33).trim();
          line.library = lineFile.substring(9, 12).trim();
          if (lineFile.length() > 14) {
              line.cavCapProgram = lineFile.substring(13, 15).trim();
          }
          lines.add(line);
        }
      }
    }
    // Error label columns: library in 3–5, code in 7–8 and the name from 16, which also serves as
    // the external name.
    if (ERROR_LABELS.equals(sMIA)) {
      for (int i = 0; i < content.size(); i++) {
        String lineFile = content.get(i);
        if (lineFile.charAt(0) != '#') {
          FileInfoLine line = new FileInfoLine();
          line.name = "";
          line.externalName = "";
          line.cavCapProgram = "";
          if (lineFile.length() > 16) {
            line.externalName = lineFile.substring(16).trim();
            line.name = line.externalName;
          }
          line.library = lineFile.substring(3, 6).trim();
          if (lineFile.length() > 8) {
            line.cavCapProgram = lineFile.substring(7, 9).trim();
          }
          lines.add(line);
        }
      }
    }

    result.content = lines;
    // Both counts start equal; filterFileInfo lowers shortCount for unchanged COBOLs, while
    // compteur stays the total.
    result.compteur = lines.size();
    result.shortCount = result.compteur;
    result.buildMap();
    return result;
  }
  
  /**
   * Matches on the end of the whole file name, so "ta2" also matches a name such as "xta2". The
   * result is null when dir cannot be listed.
   */
  private static File[] getAllFiles(File dir, final String extension) {
    File[] files = dir.listFiles(new FilenameFilter() {
        public boolean accept(File paramFile, String paramString) {
          return paramString.endsWith(extension);
        }});
    return files;
  }
  
  /**
   * Adds one copy command into the INTER project's rpp folder when specificErrorLabel.txt exists.
   */
  private static StringBuilder otherFilesToCopy() {
    StringBuilder sb = new StringBuilder();

    File f = new File(repertoire + "/" + "specificErrorLabel.txt");
    if (f.exists()) {
      sb.append("--copy");
      sb.append(" ");
      sb.append("--source");
      sb.append(" ");
      sb.append(new StringBuilder(QUOTE).append(f.toString().replace('\\', '/')).append(QUOTE).toString());
      sb.append(" ");
      sb.append("--destProject");
      sb.append(" ");
      sb.append(location + ".INTER");
      sb.append(" ");
      sb.append("--destFolder" + " rpp");
      sb.append(System.getProperty("line.separator"));
    }
    return sb;
  }
  
  private static StringBuilder otherMacroToImport() {
    File[] allFiles = getAllFiles(new File(repertoire), "cblgen");
    StringBuilder sb = new StringBuilder();
    if (allFiles != null) {
      for (int i = 0; i < allFiles.length; i++) {
        File file = allFiles[i];
        if (file.getName().equals(MIMA))
          continue;
        sb.append("--dispatchMacro");
        sb.append(" ");
        sb.append("--fromFile");
        sb.append(" ");
        sb.append(new StringBuilder(QUOTE).append(file.toString().replace('\\', '/')).append(QUOTE).toString());
        sb.append(" ");
        sb.append("--location");
        sb.append(" ");
        sb.append(location);
        sb.append(System.getProperty("line.separator"));
      }
      return sb;
    }
    return sb;
  }

  /**
   * Adds one journal import per extra ".ta2" file besides MIBR.ta2 and its modified copy. The data
   * files form a chain through the workspace .metadata folder of the runtime Platform: each import
   * reads the file the previous one generated. Example with [MIBR.ta2, J1, J2]: J1 reads
   * imported_data_LOC.xml and writes imported_data_LOC1.xml; J2 reads that and writes
   * imported_data_LOC2.xml.
   */
  private static StringBuilder otherTA2ToImport() {
    File[] allFiles = getAllFiles(new File(repertoire), "ta2");
    StringBuilder sb = new StringBuilder();
    if (allFiles != null) {
      if (allFiles.length == 1 && allFiles[0].getName().equals(MIBR))
        return sb;
      String localWs = Platform.getInstanceLocation().getURL().getPath();
      localWs = new File(localWs).getPath();
      int lastIndex = -1;
      for (int i = 0; i < allFiles.length; i++) {
        File file = allFiles[i];
        if (file.getName().equals(MIBR) || file.getName().equals(MIBR_MODIFIED))
          continue;
        sb.append("--importJournal");
        sb.append(" ");
        sb.append("--fromFile");
        sb.append(" ");
        sb.append(new StringBuilder(QUOTE).append(file.toString().replace('\\', '/')).append(QUOTE).toString());
        sb.append(" ");
        sb.append("--location");
        sb.append(" ");
        sb.append(location);
        sb.append(" ");
        if (isLibrariesFilter()){
          sb.append("--librariesFilterFile");
          sb.append(" ");
          sb.append(repertoire + LIBRARIES_FILTER_FILENAME);
          sb.append(" ");
        }
        if (userNoMigFilePath != null) {
          sb.append("--noMigratedFile");
          sb.append(" ");
          sb.append(userNoMigFilePath);
          sb.append(" ");
        }
        sb.append("--fromDataFile");
        sb.append(" ");
        sb.append(new StringBuilder(QUOTE).append(localWs.replace('\\', '/')).append("/.metadata/imported_data_").append(location).append((lastIndex == -1) ? "" : String.valueOf(lastIndex)).append(".xml").append(QUOTE).toString());
        lastIndex = i;
        sb.append(" ");
        sb.append("--generatedDataFile");
        sb.append(" ");
        sb.append(new StringBuilder(QUOTE).append(localWs.replace('\\', '/')).append("/.metadata/imported_data_").append(location).append(String.valueOf(lastIndex)).append(".xml").append(QUOTE).toString());
        sb.append(System.getProperty("line.separator"));
      }
      return sb;
    }
    return sb;
  }
  
  /**
   * Only when COBOL projects are separated: each entry still to migrate adds its entity type to
   * the project location.library.COB.
   */
  private static void collectProjectsToCreate(FileInfo fMIA, Map<String, Set<String>> projects){
  if (fMIA.shortCount == 0)
      return;

  List<FileInfoLine> sFile = fMIA.content;
    for (int i = 0; i < sFile.size(); i++) {
      FileInfoLine lineFile = sFile.get(i);
    if (! lineFile.sameCobol) {
        String entityType = defineEntityType(fMIA.fileName, lineFile.name, lineFile.type);
        String realBib = defineBibProject(fMIA.fileName, lineFile.name, lineFile.library);
        if (separateCobolProject) {
            String cobProject = location + "." + realBib + COBOL_PROJECT_SUFIX;
            Set<String> types = projects.get(cobProject); 
            if (types == null) {
              types = new HashSet<String>();
            }
            types.add(entityType);
          projects.put(cobProject, types);
        }
    }
    }
  }

  /**
   * Adds the entity type to the project of every library known to the imported data, except "***".
   */
  private static void collectProjectsToCreate(Map<String, Set<String>> projects,String entityType){
    Set<String> allLibraries1 = ImportMigration2.getEntitiesInfo().getPackageForLib().keySet();
    if (allLibraries1.isEmpty()) 
      return;

    Iterator itLib = allLibraries1.iterator();
    while (itLib.hasNext()) {
      String realBib = (String) itLib.next();
      if(! realBib.equals("***")){
      String cobProject = location + "." + realBib + COBOL_PROJECT_SUFIX;
      Set<String> types = projects.get(cobProject); 
      if (types == null) {
        types = new HashSet<String>();
      }
      types.add(entityType);
      projects.put(cobProject, types);
    }
  }
  }
  
  /**
   * One generate command per entry still to migrate, in project location.library with the
   * substituted name.
   */
  public static StringBuilder generateLines(FileInfo fMIA){
    StringBuilder sbhl = new StringBuilder();
    if (fMIA.shortCount == 0)
      return sbhl;
    List<FileInfoLine> sFile = fMIA.content;
    for (int i = 0; i < sFile.size(); i++) {
      FileInfoLine lineFile = sFile.get(i);
      if (! lineFile.sameCobol) {
        String entityType = defineEntityType(fMIA.fileName, lineFile.name, lineFile.type);
        String realBib = defineBibProject(fMIA.fileName, lineFile.name, lineFile.library);
        
        sbhl.append("--generate");
        sbhl.append(" ");
        sbhl.append("--project");
        sbhl.append(" ");
        sbhl.append(location + "." + realBib);
        sbhl.append(" ");
        sbhl.append("--name");
        sbhl.append(" ");
        sbhl.append(defineRealOSName(lineFile.name.replaceAll("\\s+$", "")));
        sbhl.append(" ");
        sbhl.append("--type");
        sbhl.append(" ");
        sbhl.append(entityType);
        sbhl.append(System.getProperty("line.separator"));
      } 
    }
    return sbhl;
  }

  /**
   * One migrationHelp command per entry still to migrate. Without separate reports, B goes on the
   * first entry of firstMIA when it is not also lastMIA, E goes on the last entry of lastMIA, and
   * S goes everywhere else. With separate reports each listing runs its own B..E, and a single
   * entry gets E. The validation file goes with B, or with E when no B was written.
   */
  public static StringBuilder migrationHelpLines(FileInfo fMIA, List<String> designToMigrateAgain) {
    StringBuilder sbhl = new StringBuilder();
    if (fMIA.shortCount == 0)
      return sbhl;
    int currentIndice = 0;
    List<FileInfoLine> sFile = fMIA.content;
    for (int i = 0; i < sFile.size(); i++) {
      FileInfoLine lineFile = sFile.get(i);
      if (! lineFile.sameCobol) {
          currentIndice++;
        String entityType = defineEntityType(fMIA.fileName, lineFile.name, lineFile.type);
        String folderName = defineFolderName(fMIA.fileName, lineFile.name, lineFile.type); 
        if (designToMigrateAgain != null) {
          // Two-character design names are dialogs and longer ones screens, the same rule as
          // defineEntityType.
          String design = lineFile.name.replaceAll("\\s+$", "");
          StringBuilder line = new StringBuilder();
          if (design.length() == 2)
            line.append("Type:DIA ");
          else
            line.append("Type:ECR ");
          line.append("LIB:" + lineFile.library + " ");
          line.append("NAME:" + design);
          designToMigrateAgain.add(line.toString());
        }
        String realBib = defineBibProject(fMIA.fileName, lineFile.name, lineFile.library);
          
        sbhl.append("--migrationHelp");
        sbhl.append(" ");
        sbhl.append("--project");
        sbhl.append(" ");
        sbhl.append(location + "." + realBib);
        sbhl.append(" ");
        sbhl.append("--name");
        sbhl.append(" ");
        sbhl.append(new StringBuilder(QUOTE).append(defineRealOSName(lineFile.name.replaceAll("\\s+$", ""))).append(QUOTE).toString());
        sbhl.append(" ");
        sbhl.append("--type");
        sbhl.append(" ");
        sbhl.append(entityType);
        sbhl.append(" ");
        sbhl.append("--cobolFolder");
        sbhl.append(" ");
        sbhl.append(new StringBuilder(QUOTE).append(repertoire).append(COBOL_FOLDER).append("/").append(folderName).append("/").append(lineFile.library).append("/").append(QUOTE).toString());
        sbhl.append(" ");
        sbhl.append("--controlCobolFolder");
        sbhl.append(" ");
        // fMIA.fileName.substring(0, 4) gives the listing's folder name, for example "MIA2",
        // matching the split's control folders.
        sbhl.append(new StringBuilder(QUOTE).append(repertoire).append(CONTROL_COBOL_FOLDER).append("/").append(fMIA.fileName.substring(0, 4)).append("/").append(lineFile.library).append("/").append(QUOTE).toString());
        sbhl.append(" ");

        sbhl.append("--reportFolder");
        sbhl.append(" ");
        if (separateMIAReports) {
          sbhl.append(new StringBuilder(QUOTE).append(repertoire).append("report/").append(fMIA.getName()).append("/").append(QUOTE).toString());
        }
        else {
          sbhl.append(new StringBuilder(QUOTE).append(repertoire).append("report/").append(QUOTE).toString());
        }
        sbhl.append(" ");
        if (separateMIAReports == true) {
          if (fMIA.shortCount != 1) {
          sbhl.append("--flowPosition");
            sbhl.append(" ");
          if (currentIndice == 1 && fMIA.shortCount != 1) {
            sbhl.append("B");
            if (validationFilePath != null) {
              sbhl.append(" ");
                sbhl.append("--validationFile");
                sbhl.append(" ");
              sbhl.append(validationFilePath);
            }
          } 
          else if (currentIndice == fMIA.shortCount) {
            sbhl.append("E");
          }
          else {
            sbhl.append("S");
          }
        }
          else {
          sbhl.append("--flowPosition");
            sbhl.append(" ");
            sbhl.append("E");
          if (validationFilePath != null) {
            sbhl.append(" ");
              sbhl.append("--validationFile");
              sbhl.append(" ");
            sbhl.append(validationFilePath);
          }
        }          
      }
      else {
          sbhl.append("--flowPosition");
        sbhl.append(" ");
        if (fMIA == firstMIA && currentIndice == 1 && fMIA != lastMIA) {
          sbhl.append("B");
          if (validationFilePath != null) {
            sbhl.append(" ");
              sbhl.append("--validationFile");
              sbhl.append(" ");
            sbhl.append(validationFilePath);
          }
        } 
        else if (fMIA == lastMIA && currentIndice == fMIA.shortCount) {
          sbhl.append("E"); 
          if (fMIA == firstMIA && validationFilePath != null) {
            sbhl.append(" ");
              sbhl.append("--validationFile");
              sbhl.append(" ");
            sbhl.append(validationFilePath);
          }
        }
        else {
          sbhl.append("S");
        }  
      }
        sbhl.append(" ");
      // Multisession and journal runs clean the target before appending; --cleanTemplates goes
      // only on the first entry of a separate report.
      if (previousSessionFolder != null || importJournal) {
        sbhl.append("--clean");
        sbhl.append(" ");
      }
        sbhl.append("--append");
      if (separateMIAReports == true && currentIndice == 1) {
        sbhl.append(" ");
          sbhl.append("--cleanTemplates");
      }
      sbhl.append(System.getProperty("line.separator"));
    }
    }
    return sbhl;
  }
  
  /**
   * Example for 'G' with separateMapFolder: --projectCreation --project "LOC.L01.COB" --folder
   * "pacscreen" --folder "map" ... --quiet. The order of projects and folders follows the hash
   * sets, so it is not fixed.
   */
  private static StringBuilder createProjectLines(Map<String, Set<String>> projects){
    StringBuilder sb = new StringBuilder();
    for (String project : projects.keySet()) {
      sb.append("--" + (cobolProjectType == 'G' ? "projectCreation" : "zCompCreation"));
      sb.append(" ");
			sb.append("--" +
					(cobolProjectType == 'G' ?
							"project" :
							"zProject"));
			sb.append(" ");
      sb.append(new StringBuilder(QUOTE).append(project).append(QUOTE).toString());
      sb.append(" ");
      for (String type : projects.get(project)) {
				sb.append(
						"--" +
								(cobolProjectType == 'G' ?
										"folder" :
										"zFolder"));
      	sb.append(" ");
      	sb.append(new StringBuilder(QUOTE).append(type).append(QUOTE).toString());
        sb.append(" ");
				if (separateMapFolder && type.equals(ENTITY_TYPE_SCREEN)) {
					sb.append(
							"--" +
									(cobolProjectType == 'G' ?
											"folder" :
											"zFolder"));
					sb.append(" ");
					sb.append("\"" + ENTITY_TYPE_MAP + "\"");
					sb.append(" ");
				}
      }
      if (separateMetadataFiles) {
        sb.append("--separateMetadataFiles");
        sb.append(" ");
        if (pdpRootPath != null) {
          sb.append("--pdpRootPath");
          sb.append(" ");
          sb.append(pdpRootPath);
          sb.append(" ");
        }        
      }
      sb.append(" ");
      sb.append("--quiet");
      sb.append(System.getProperty("line.separator"));
    }
    return sb;
  }

	/**
	 * compteur is the number of parsed entries and shortCount the number still to migrate after
	 * comparison. getName keeps the file name up to the first dot, for example "MIA4" from
	 * "MIA4.txt".
	 */
	private static class FileInfo {
  	String fileName;
  	int compteur = 0;
  	int shortCount = 0;
  	List<FileInfoLine> content;
  	Map<String, FileInfoLine> map;
  	String getName() {
  		return fileName.substring(0, fileName.indexOf('.'));
  	}
    Map<String, FileInfoLine> getMap() {
    	if (map == null) {
    		map = new HashMap<String, FileInfoLine>();
    	}
    	return map;
    }
    
    /**
     * The key is library#externalName, plus #name in double mode, the same form analyzeFileToSplit
     * builds. It is computed with the flag as it is at build time, and a later line with the same
     * key replaces an earlier one.
     */
    void buildMap() {
    	map = new HashMap<String, FileInfoLine>();
      for (FileInfoLine line : content) {
      	StringBuilder key = new StringBuilder();
      	key.append(line.library);
      	key.append('#');
      	key.append(line.externalName);
        if (isDoubleActivated) {
          key.append('#');
          key.append(line.name);
        }
        map.put(key.toString(), line);
      }
    }
  }
  
	/**
	 * One parsed listing entry; sameCobol is set by filterFileInfo and makes the later builders
	 * skip the entry.
	 */
	private static class FileInfoLine {
    String type;
    String name;
    String externalName;
    String externalMAPName;
  	String library;	
  	String cavCapProgram;
  	String cavCapMap;
  	boolean sameCobol;
  }
  
  /**
   * Recursively adds every file's path relative to the root, with forward slashes; root must be an
   * existing directory, since listFiles returns null otherwise.
   */
  public static void directory(File root, int rootLength, HashSet<String> allPreviousCobol) {
    File[] files = root.listFiles();
    for (File file : files) {
      if (!file.isDirectory()) {
        String filePath = file.getAbsolutePath();
        filePath = filePath.substring(rootLength);
        filePath = filePath.replace('\\', '/');
        allPreviousCobol.add(filePath);
      } else {
        directory(file, rootLength, allPreviousCobol);
      }
    }
  }

  /**
   * A missing source is skipped silently. The destination is created if needed, then the whole
   * source is transferred from position 0 in one call, and all channels and streams are closed in
   * finally.
   */
  private static void copyFile(File sourceFile, File destFile)
  throws IOException {
    if(!sourceFile.exists()) {
      return;
    }
    if(!destFile.exists()) {
      boolean result = destFile.createNewFile();
      if (!result) {
        String message = "Failed to create new file " + destFile.toString() +  CRLF;
        if (errorMessage != null) {
          errorMessage += message;
        }
        else {
          errorMessage = message;
        }
      }
    }
    FileChannel source = null;
    FileChannel destination = null;

    FileInputStream fileInputStream = null;
    FileOutputStream fileOutputStream = null;
    try {
      fileInputStream = new FileInputStream(sourceFile);
      source = fileInputStream.getChannel();
      fileOutputStream = new FileOutputStream(destFile);
      destination = fileOutputStream.getChannel();
      if (destination != null && source != null) {
        destination.transferFrom(source, 0, source.size());
      }
    }
    finally {
      if (source != null) {
        source.close();
      }
      if (fileInputStream != null) {
        fileInputStream.close();
      }
      if (destination != null) {
        destination.close();
      }
      if (fileOutputStream != null) {
        fileOutputStream.close();
      }
    }
  }

  /**
   * null when no COBOL was counted. Example: 10 counted, 4 created and 3 modified give
   * "Written/all CBL: 7/10     Created/Modified CBL: 4/3".
   */
  public static String getInfoMessage() {
    if (totalCountCBL == 0) {
      return null;
    }
    return "Written/all CBL: " + totalWrittenCBL + "/" + totalCountCBL + 
    "     Created/Modified CBL: " + createdCBL + "/" + modifiedCBL;
  }
}
