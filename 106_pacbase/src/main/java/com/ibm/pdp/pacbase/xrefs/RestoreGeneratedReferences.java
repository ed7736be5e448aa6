/*
 * Regenerates COBOL sources and saves the ones whose generation sub-reference count changed but
 * whose generated text is unchanged. restoreReferences drives the run. It loads optional ignore
 * and manage lists, then takes its sources from the manage list, or, if that list is empty, from
 * PDP files ending in cblpdp. For each source it counts sub-references, regenerates, counts again
 * and compares the text before and after. All messages go through one static Logger that writes to
 * a file under the workspace .metadata folder; it is created on first use and shared by every log
 * call, and a closing report groups the sources by outcome.
 */
package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.ResourceLink;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.product.tools.RppFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.eclipse.core.resources.IFile;

public class RestoreGeneratedReferences {

	public final static String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	public static int READ = 1;
	public static int WRITE = 0;
	private static String LOG_FILE = ".restoreGenRefs.log";
	
	private static String FOLDER_LOG_FILE =	"/.metadata/";
	private static Logger _logger = null;
	/**
	 * Full path of the log file; it stays null until getLogger first runs.
	 */
	public static String reportFilePath = null;
	 
	
	public static String getWorkspaceFolder(){
		return PdpTool.getWorkspaceFolder();
	}
	
	
	/**
	 * Builds the logger lazily and caches it in _logger, so later calls return the same instance
	 * and the file handler is added only once. If the FileHandler cannot be opened, the exception
	 * propagates and _logger stays null, so the next call tries again.
	 */
	public static Logger getLogger() throws Exception {
		if (_logger != null){
			return _logger;
		}
		
		Logger logger = Logger.getLogger(RestoreGeneratedReferences.class.getName());
		
		reportFilePath=LOG_FILE;
		boolean append = true;
		
		// The path is the workspace folder, then "/.metadata/", then the log name. For a workspace
		// at /ws this gives /ws/.metadata/.restoreGenRefs.log. Because append is true, successive
		// runs add to the same file.
		reportFilePath = new StringBuilder(String.valueOf(getWorkspaceFolder())).append(FOLDER_LOG_FILE).append(reportFilePath).toString();
		StreamHandler  handler = new FileHandler(reportFilePath, append);
		_logger = logger;

		// Without this, records would also reach the parent handlers, such as the console, and not
		// only the log file.
		_logger.setUseParentHandlers(false);
		_logger.addHandler(handler);
		_logger.setLevel(Level.FINEST);
		handler.setFormatter(new RppFormatter());

		return _logger;
	}
	
	/**
	 * Maps the numeric gravity used in this class to a logging level: 4 becomes SEVERE, 2 becomes
	 * WARNING, and any other value, including the 1 used for plain progress, becomes INFO.
	 */
	public static void log(int statusGravity, String message) {
		try {
			if (statusGravity == 4) {
				getLogger().log(Level.SEVERE, message);
			}
			else if (statusGravity == 2) {
				getLogger().log(Level.WARNING, message);
			} else {
				getLogger().log(Level.INFO, message);
			}
		} catch (Exception e) {
			// If the logger cannot be built, the message is dropped and only this notice reaches
			// standard output.
			System.out.println("Cannot create the log file.");
		}
	}
	
	public static void log(String message, Throwable e) {
		try {
			getLogger().log(Level.SEVERE, message, e);
		} catch (Exception e1) {
			System.out.println("Cannot create the log file.");
		}
	}
	
	/**
	 * When listSourceFiles is true, the method only logs the source list and returns before the
	 * resource listener is touched or any file is loaded. A null list file name means that list is
	 * not used.
	 */
	public static void restoreReferences(
			boolean writeMode,
			String cobolsToIgnoreFile,
			String cobolsToManageFile,
			boolean listSourceFiles) {

		System.out.println("Start analyzing");
		
		if(listSourceFiles){
			listSourceFiles();
			return;
		}
		
		// The resource change listener is removed before any regeneration, and this method does
		// not add it back.
		ControllerFactory.getInstance().removeResourceChangeListener();
		
		String mess = new StringBuilder("Start analysing : Write Mode :").append(writeMode).append("   COBOLs To Ignore file :").
				append((cobolsToIgnoreFile==null) ? "none" : cobolsToIgnoreFile).append("   COBOLs to manage File:").append((cobolsToManageFile==null) ? "none" : cobolsToManageFile).toString();
		log(1, mess);
		HashSet <String> cobolsToIgnore = new HashSet <>();
		ArrayList <String> cobolsToManage = new ArrayList <>();
		// Both loads stop the whole run when a named file is missing, unreadable or holds only
		// comment lines.
		boolean fileLoaded = loadFile(cobolsToIgnoreFile, cobolsToIgnore);
		if(!fileLoaded){
			return;
		}
		fileLoaded = loadFile(cobolsToManageFile, cobolsToManage);
		if(!fileLoaded){
			return;
		}

		// An empty manage list makes this scan the workspace instead.
		List<String> sourceFiles = findAllSourceFiles(cobolsToManage); 
		
		int size = sourceFiles.size();
		int i=0;
		
		// Stats
		ArrayList <String> notFoundCblOrPdpCobols = new ArrayList <>();
		ArrayList <String> notImpactedCobol = new ArrayList <>();
		ArrayList <String> regenerationErrorCobols = new ArrayList <>();
		ArrayList <String> dephasedCobol = new ArrayList <>();
		ArrayList <String> cobolsToSave = new ArrayList <>();
		

	
		for(String sourceFileLocation : sourceFiles){
			
			i++;
			System.out.println(new StringBuilder(String.valueOf(i)).append("/").append(size).append("                ").append(sourceFileLocation).toString());
			// The match is an exact string comparison between the trimmed line from the ignore
			// file and the source location.
			if(cobolsToIgnore.contains(sourceFileLocation)){
				String message = new StringBuilder("Following source file is ignored :").append(sourceFileLocation).toString();
				notImpactedCobol.add(sourceFileLocation);
				log(1, message);
				continue;
			}
			
			// A null controller is counted as "not found", and the source is skipped without
			// regeneration.
			IController controller = ControllerFactory.getInstance().getController(sourceFileLocation);
			if (controller==null) {
				String message = new StringBuilder("Source file or PDP file not found for source file :").append(sourceFileLocation).toString();
				notFoundCblOrPdpCobols.add(sourceFileLocation);
				log(4, message);
				continue;
			}
			
			// The text is captured before generation so that CobolCompare can check it against the
			// regenerated text later.
			String cobolBeforeReGeneration = controller.getTextProcessor().getText().toString();
			
			// Count the generation sub-references before re-generation
			Iterator<IReference> iter = controller.getGenerationLink().getSubReferences();

			int generationSubRefCount =0;
			while(iter.hasNext()){
				iter.next();
				generationSubRefCount++;
			}
			((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving = true;

			Iterator<IReference> referencesIterator = controller.getGenerationLink().getSubReferences();
			// The logical design name is read from the sub-references and mapped into the RPP
			// folder to name the file to regenerate.
			String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
			String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
			
			IGenStatus genStatus = GenerationManager.generate(realFileName, controller.getPattern().getName(), null, null).getGenStatus();
			
			
			// Only state 1 counts as a failure here. A null status falls through and is handled as
			// a successful generation.
			if(genStatus!=null && genStatus.getState() == 1){
				regenerationErrorCobols.add(sourceFileLocation);
				StringBuilder sb = new StringBuilder();
				sb.append("Generation Failed for :");
				sb.append(sourceFileLocation);
				Iterator<IStatusMessage> messageIter = genStatus.getMessages();
				while(messageIter.hasNext()){
					IStatusMessage iStatusMessage = messageIter.next();
					sb.append("\n");
					sb.append(iStatusMessage.getText());
				}
				log(4, sb.toString());
				((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving = false;
				continue;
			}
			
			String cobolAfterRegeneration = controller.getTextProcessor().getText().toString();

			iter = controller.getGenerationLink().getSubReferences();
			int generationSubRefCount2 =0;
			while(iter.hasNext()){
				iter.next();
				generationSubRefCount2++;
			}
			
			// Equal counts before and after regeneration mean the references were already right,
			// so nothing is saved. For example, 12 and 12 lands here, while 12 and 15 goes on to
			// the text comparison.
			if(generationSubRefCount == generationSubRefCount2){
				String message = new StringBuilder(String.valueOf(sourceFileLocation)).append("  Sub references are corrects. No modification for this COBOL.").toString();
				log(1, message);
				notImpactedCobol.add(sourceFileLocation);
				((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving = false;
				continue;
			}
			else{
				System.out.println(new StringBuilder("The generationSubRefs are differents :").append(generationSubRefCount).append(" ").append(generationSubRefCount2).toString());
				
				boolean differenceDetected =false;
				// compare returns true when the two texts match, so differenceDetected is true
				// only when the regenerated COBOL really differs.
				differenceDetected = !CobolCompare.compare(cobolBeforeReGeneration, cobolAfterRegeneration);
				
				if(differenceDetected){
					dephasedCobol.add(sourceFileLocation);
					String message =new StringBuilder(String.valueOf(sourceFileLocation)).append(" This COBOL after re-generation is different (The COBOL may be desynchronized). The COBOL will NOT be saved.").toString();
					log(2, message);
					((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving = false;
					continue;
				}
				else{
					cobolsToSave.add(sourceFileLocation);
					
					String message =new StringBuilder(String.valueOf(sourceFileLocation)).append("  Incorrect sub-references, same COBOL. The COBOL will be saved.").toString();
					log(1, message);
					// Without write mode the source is only listed under "COBOLs to save". The
					// controller is still disposed either way.
					if(writeMode){
						GenerationManager.saveController(true, controller);
					}
					ControllerFactory.getInstance().dispose(controller);
				}
			}
			((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving = false;
		}
		// The report is written only when the loop finishes. The early returns above skip it.
		logRepport(notFoundCblOrPdpCobols, notImpactedCobol, regenerationErrorCobols, dephasedCobol, cobolsToSave, writeMode);
	}
	
	
	/**
	 * Passes an empty list so that findAllSourceFiles scans the workspace, then logs one location
	 * per line.
	 */
	private static void listSourceFiles() {
		ArrayList <String> cobolsToManage = new ArrayList <>();
		List<String> sourceFiles = findAllSourceFiles(cobolsToManage); 
		
		StringBuilder sb = new StringBuilder();
		String lineSeparator = "\r\n";
		sb.append(lineSeparator);
		sb.append("All source files in workspace");
		sb.append(lineSeparator);

		for(String source : sourceFiles){
			sb.append(lineSeparator);
			sb.append(source);
		}
		log(1, sb.toString());
	}


	/**
	 * Sections appear in this order: not impacted, saved or to save, not found, regeneration
	 * failed, dephased. The heading of the second section depends on writeMode.
	 */
	private static void logRepport(ArrayList <String> notFoundCblOrPdpCobols, ArrayList <String> notImpactedCobols, ArrayList <String> regenerationErrorCobols, ArrayList <String> dephasedCobols, ArrayList <String> cobolsToSave, boolean writeMode) {
		StringBuilder sb = new StringBuilder();
		
		String lineSeparator = "\r\n";
		sb.append(lineSeparator);
		sb.append("********************************************************************************************************");
		
		sb.append(lineSeparator);
		sb.append("Not Impacted COBOLS");
		for(String notImpactedCobol : notImpactedCobols){
			sb.append(lineSeparator);
			sb.append(notImpactedCobol);
		}
		
		sb.append(lineSeparator);
		sb.append(lineSeparator);
		
		if(writeMode){
			sb.append("COBOLs saved.");
		}
		else{
			sb.append("COBOLs to save.");
		}
		
		for(String cobolToSave : cobolsToSave){
			sb.append(lineSeparator);
			sb.append(cobolToSave);
		}
		
		sb.append(lineSeparator);
		sb.append(lineSeparator);
		sb.append("Not found CBL or PDP files");
		for(String notFoundCblOrPdpCobol : notFoundCblOrPdpCobols){
			sb.append(lineSeparator);
			sb.append(notFoundCblOrPdpCobol);
		}
		
		sb.append(lineSeparator);
		sb.append(lineSeparator);
		sb.append("Regeneration failed COBOLS:");
		for(String regenerationErrorCobol : regenerationErrorCobols){
			sb.append(lineSeparator);
			sb.append(regenerationErrorCobol);
		}
		
		sb.append(lineSeparator);
		sb.append(lineSeparator);
		sb.append("Dephased COBOLS:");
		for(String dephasedCobol : dephasedCobols){
			sb.append(lineSeparator);
			sb.append(dephasedCobol);
		}
		
		log(1, sb.toString());
	}


	/**
	 * A non-empty list is returned as the same object, not copied. Otherwise each PDP file whose
	 * name ends in cblpdp is turned into its source file location through PdpTool.
	 */
	private static List<String> findAllSourceFiles(ArrayList <String> cobolsToManage) {
		if(cobolsToManage.size()==0){
			List<String> sourceFiles = new ArrayList<String>();
			
			List<IFile> pdpFiles = PdpTool.findAllPDPFiles(null);
			
			for(IFile pdpFile : pdpFiles){
				if(!pdpFile.getName().endsWith("cblpdp")){
					continue;
				}
				String pdpFileLocation = pdpFile.getFullPath().toString();
				
				String sourceFileLocation = PdpTool.computeSourceFileLocationFromPdpFileLocation(pdpFileLocation);
				sourceFiles.add(sourceFileLocation);
			}
			
			return sourceFiles;
		}
		return cobolsToManage;
	}
	

	
	/**
	 * Lines starting with "//" are skipped, and all other lines are trimmed and added. A blank
	 * line adds an empty string and makes the file count as non-empty. A line with leading spaces
	 * before "//" is not skipped, because the check runs before trimming.
	 */
	private static boolean loadFile(String cobolsFile, ArrayList<String> cobols) {
		boolean emptyFile = true;
		
		if(cobolsFile==null){
			return true;
		}
		File file = new File(cobolsFile);
		if (file.exists() == false) {
			log(4, new StringBuilder("File not found : ").append(cobolsFile).toString());
			return false;
		}
		
		String line = null;
		BufferedReader br = getBuffer(cobolsFile);
		if (br == null) {
			log(4, new StringBuilder("Cannot read file : ").append(cobolsFile).toString());
			return false;
		}
		
		try {
			while ((line = br.readLine()) != null) {
				if(line.startsWith("//")){
					continue;
				}
				emptyFile = false;
				cobols.add(line.trim());
			}
			br.close();
		} catch (IOException io) {
			io.printStackTrace();
		}
		if(emptyFile){
			log(4, new StringBuilder("Empty file : ").append(cobolsFile).toString());
			return false;
		}
		return true;
	}
	
	/**
	 * Same reading rules as the list version, but duplicate lines collapse into one set entry for
	 * the lookup in restoreReferences.
	 */
	private static boolean loadFile(String cobolsFile, HashSet<String> cobols) {
		boolean emptyFile = true;
		
		if(cobolsFile==null){
			return true;
		}
		File file = new File(cobolsFile);
		if (file.exists() == false) {
			log(4, new StringBuilder("File not found : ").append(cobolsFile).toString());
			return false;
		}
		
		String line = null;
		BufferedReader br = getBuffer(cobolsFile);
		if (br == null) {
			log(4, new StringBuilder("Cannot read file : ").append(cobolsFile).toString());
			return false;
		}
		
		try {
			while ((line = br.readLine()) != null) {
				if(line.startsWith("//")){
					continue;
				}
				emptyFile = false;
				cobols.add(line.trim());
			}
			br.close();
		} catch (IOException io) {
			io.printStackTrace();
		}
		if(emptyFile){
			log(4, new StringBuilder("Empty file : ").append(cobolsFile).toString());
			return false;
		}
		return true;
	}
	
	
	/**
	 * Returns null instead of throwing when FileReader cannot open the path, for example when the
	 * path exists but is a directory.
	 */
	private static BufferedReader getBuffer(String filename) {
		BufferedReader br = null;
		try {
			FileReader fis = new FileReader(filename);
			br = new BufferedReader(fis);
		} catch (FileNotFoundException e) {
			br = null;
		}
		return br;
	}

}
