package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

/**
 * A class to generate a Pacbase Folder
 */
public class FolderGeneration extends DefaultPacbaseGenerationImplementation {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. 2016, 2020.   All rights reserved."; //$NON-NLS-1$
	/**
	 * radical pacfolder to generate
	 */
	protected PacFolder _pacFolder;
	/**
	 * indicator for user code
	 */
	protected boolean _canHaveUserCode;

	protected boolean _isServerIT;
	
	/**
	 * IT server
	 */
	protected PacServer serverIT;

	
	protected PacFolder pacFolder = null;
	/**
	 * folder parameters tables
	 */
	TreeMap<String, List<String>> paramsTable;
	/**
	 * Cbl file name source for w3 generation
	 */
	protected String cblFileName;

	/**
	 * W1 model of the folder
	 */
	public PacToW1ModelFolder w1Model = null;

	/**
	 * The script path is appended to the generator directory after File.separator, giving a
	 * doubled separator that file systems accept.
	 */
	private static String w3CmdFile = isUnix ? "/../../script_linux/GGS35.sh" : "/GGS35.cmd"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Constructor with parameters
	 * @param pacFolderW the pacFolder to generate
	 * @param patternName name of pattern
	 * @param canHaveUserCode indicator for user code
	 * @param isServerIT indicator for Etendue server IT
	 * @param macroSource - where to find descendants (bat cmd, userCode, macro)
	 */
	public FolderGeneration(PacFolder pacFolderW, String patternName, boolean canHaveUserCode, 
			boolean isServerIT, String macroSource) {
		this.patternName = patternName;
		_pacFolder = new PacFolderWrapper(pacFolderW);
		this._canHaveUserCode = canHaveUserCode;
		_isServerIT = isServerIT;
		virtualMacroSource = macroSource;
		int resolMode = PTEditorService.getResolvingMode();
		// Resolving mode 3 is set only while init runs; the caller's mode is put back after init
		// returns.
		PTEditorService.setResolvingMode(3);
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}
	
	/**
	 * For multiple references from macro
	 */
	public PacbaseLinksEntitiesService getReferencedEntities() {
		// w1Model is always set by the constructor through init, whatever _isServerIT is.
		return w1Model.getPacLinksEntitiesService();
	}
	/**
	 * Init
	 */
	private void init() {
		// The W1 model is built for both kinds; for an IT server nothing else runs, so
		// paramsTable, generatedInfo, genericProblems and ntiList stay unset.
		findAndGetW1File();
		if (!_isServerIT) {
			vapCobolGeneration();
			// A result under 10 bytes counts as empty; one retry is made, then a RuntimeException
			// names the file and the folder.
			long fileSize = new File(cblgenFileName).length();
			// retry the generation once if the result is empty
			if (fileSize<10){
				vapCobolGeneration();
				fileSize = new File(cblgenFileName).length();
				if (fileSize<10)
					throw new RuntimeException("The localgeneration cblgen is empty : " +cblgenFileName + " for : " + _pacFolder.getDesignId(_pacFolder.getProject()));		
			}
			// build the parameters table
			paramsTable = new TreeMap<String, List<String>>();
			// CP lines come from the generated folder of a library substitution header, otherwise
			// from the folder itself. Keys are CP line identifiers; TreeMap keeps them sorted, and
			// a repeated identifier keeps the last call.
			Iterator<?> it = getCPLinesContainerScreen(_pacFolder).getCPLines().iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof PacCPLine) {
					PacCPLine cpLine = (PacCPLine)obj;
					paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine), PacbaseModelService.getInstance().formatCallCP(cpLine));
					// Save CP macro calls
					w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
				}
			}			
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "cblgenFileNAme:" + cblgenFileName + " : " + _pacFolder +" "+(new Date());
				traceManager.trace(FolderGeneration.class, "com.ibm.pdp.pac", 1, message);
			}			
			String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
			// generate cblgen file
			Merge merge = new Merge();
			// The merge runs on the cblgen file with the CP calls, using the workspace root
			// location as base path.
			merge.mergeFromFiles(cblgenFileName, paramsTable, path, "folder_monit", _pacFolder, w1Model.getPacLinksEntitiesService(), virtualMacroSource);
			// for debugging
			if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) {
				writeClbgenAfterMacroCalls(merge.getPublicationResult());
			}
			// These merge results are what the generation exposes after construction.
			generatedInfo = merge.getNodeTreeConverter(_pacFolder);
			genericProblems = merge.getMergeProblems();     
			ntiList = merge.getNodeTagInformations();

		}
	}

	/**
	 * get PacFolder containing CP lines
	 * use embedded screen if any, or uses the pacFolder
	 * @param _pacFolder 
	 * @return the folder containing the CP lines, or null
	 */
	private PacFolder getCPLinesContainerScreen(PacFolder _pacFolder) {
		if (_pacFolder == null) {
			return null;
		}
		PacGenerationHeader generationHeader = _pacFolder.getGenerationHeader();
		if (generationHeader == null) {
			return _pacFolder;
		}
		if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
			return (PacFolder)libSubstHeader.getGeneratedRadicalEntity();
		}
		
		// Any other header type yields null.
		return null;
	}
	/**
	 * Creates file data for pacbase-w1 generation using radical entity model
	 */
	private void findAndGetW1File() {
		w1Model = new PacToW1ModelFolder(_pacFolder, _isServerIT,patternName);
	}
	/**
	 * method use to return list of lines associate with a folder
	 */
	protected List<PacbaseSegment> getFolderW1Lines() {
		return w1Model.getlines();
	}

	/**
	 * Provides command line to execute generator.
	 * Parameters are composed as follows:
	 * <ul>
	 * <li>generation command file path
	 * <li>running directory of generation command file
	 * <li>pacbase entity name
	 * <li>temporary directory of application
	 * <li>cbl macro source file
	 * <li>cbl macro generate result file
	 * <li>intermediate w1 generation result
	 * <li>skeleton language of the folder, 'EN' if there is no folder
	 * <li>first two characters of the generator directory
	 * <li>empty parameter
	 * </ul>
	 * @return command line
	 */
	protected String[] getCommandLineForgenerator() {
		// Ten positional arguments, all starting empty; the last one is always passed empty.
		String cmd[] = {"", "", "", "","","","","","",""};
		String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
		cmd[0]= userDir + File.separator + w3CmdFile;
		cmd[1]= userDir;
		cmd[2]= "folder";
		String tempdir = System.getProperty("java.io.tmpdir");//$NON-NLS-1$
		int end = tempdir.length();
		if (isUnix)
			cmd[3] = tempdir;
		else cmd[3]= tempdir.substring(0,--end);
		// Each call creates new temporary files and overwrites cblFileName and cblgenFileName,
		// which init later reads.
		cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("folder" , ".cbl",
				true).getAbsolutePath();
		cmd[4] = cblFileName;
		cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("folder" , ".cblgen",
				true).getAbsolutePath();
		cmd[5]= cblgenFileName;
		cmd[6]= w1Model.getW1ResultFile().getAbsolutePath();
		String squelLang = "EN";//$NON-NLS-1$
		if (_pacFolder != null) {
			// The first character of the skeleton language literal is dropped.
			squelLang = _pacFolder.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[7]= squelLang;
		// The first two characters of the generator directory, e.g. "C:" on a Windows drive path.
		cmd[8]= userDir.substring(0,2);
		cmd[9]= "" ;
		return cmd;
	}

}
