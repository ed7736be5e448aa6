package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.turbo.impl.GenInfoBuilder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.product.tools.RppFormatter;
import com.ibm.pdp.resources.PdpResourcesMgr;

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
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Holds no instance state; every member is static, and the only mutable shared state is the logger
 * and the report path it computes.
 */
public class AnalyzeRegeneratedFiles {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2016, 2018.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 * Data-item label searched for in the old generated text; callers append a period and padding,
	 * so the match is "CONSTANTES-PAC." followed by five spaces.
	 */
	private static final String CONSTANTES_PAC="CONSTANTES-PAC"; //$NON-NLS-1$
	
	/**
	 * Second constants label; callers append a period and six spaces, so it is tried with its own
	 * padding rather than sharing the one used for CONSTANTES-PAC.
	 */
	private static final String PACBASE_CONSTANTS = "PACBASE-CONSTANTS"; //$NON-NLS-1$
	
	/**
	 * Tag name looked up in a GenInfoBuilder to replace the constants part of the generated info.
	 */
	private static final String CONSTANTS_TAG = "CONSTANTS";
	
	/**
	 * Tag name looked up in a GenInfoBuilder to replace the compile-date line of the generated
	 * info.
	 */
	private static final String DATE_COMPILED_TAG = "DATE-COMPILED";
	
	/** Generation Info Tag name for date compiled. */
	public static final String DATE_COMPILED= "DATE-COMPILED"; //$NON-NLS-1$
	
	public static int READ = 1;
	public static int WRITE = 0;
	
	
	/**
	 * File name only; getLogger prefixes it with the workspace folder and FOLDER_LOG_FILE to build
	 * the full path.
	 */
	private static String LOG_FILE = ".analyzeRegeneratedFile.log";
	/**
	 * Joined between the workspace folder and LOG_FILE, so it needs both its leading and trailing
	 * slash.
	 */
	private static String FOLDER_LOG_FILE = "/.metadata/";
	
	/**
	 * A database-block first line is treated as the session comment line only when it contains
	 * both this marker and BLOCK_LIBRA.
	 */
	private static final String BLOCK_SESSI = "SESSI:";
	/**
	 * Second marker of the database-block first line, checked together with BLOCK_SESSI in three
	 * places.
	 */
	private static final String BLOCK_LIBRA = "LIBRA:";
	
	/**
	 * Stays null until the first call to getLogger, which creates it once and then returns the
	 * same instance.
	 */
	private static Logger _logger = null;
	
	/**
	 * Null until getLogger runs; afterwards it holds the full path of the log file the handler
	 * writes to.
	 */
	public static  String reportFilePath = null; 
	
	/**
	 * Creates the logger on first use and returns the cached one afterwards; there is no locking,
	 * so two threads racing here could each attach a handler. Errors from creating the FileHandler
	 * propagate to the caller, and log catches them.
	 */
	public static Logger getLogger() throws Exception {
		if (_logger != null)
			return _logger;
		
		// Turning off parent handlers sends records only to the file handler added below and not
		// also to the root logger's console output.
		_logger = Logger.getLogger(AnalyzeRegeneratedFiles.class.getName());
		
		// Only the bare file name at this point; the next assignment prefixes it, so the value is
		// never used alone.
		reportFilePath  = LOG_FILE;
		
		boolean append = true;
		
		// the log file is in the .metadata folder of the workspace
		reportFilePath = getWorkspaceFolder()+FOLDER_LOG_FILE+reportFilePath;
		
		StreamHandler handler = null;
		
		// Append mode makes successive runs add to the same log file instead of truncating it; a
		// missing folder makes the constructor throw.
		handler = new FileHandler(reportFilePath, append);
		_logger.setUseParentHandlers(false);
		_logger.addHandler(handler);
		// FINEST lets records of every level through at the logger, so the INFO progress messages
		// are not filtered out here.
		_logger.setLevel(Level.FINEST);
		// Every record written to the file is formatted by RppFormatter.
		handler.setFormatter(new RppFormatter());		
		
		return _logger;
	}
	
	
	/**
	 * Thin delegate used by getLogger to root the log path in the workspace.
	 */
	public static String getWorkspaceFolder(){
		return PdpTool.getWorkspaceFolder();
		
	}


/**
 * Maps Eclipse status severities to logging levels: ERROR to SEVERE, WARNING to WARNING, and every
 * other value, INFO included, to INFO. When the logger cannot be created the message is dropped
 * and only the exception text goes to standard output.
 */
public static void log(final int statusGravity, final String message) {
		try{
		if (statusGravity == IStatus.ERROR)
			getLogger().log(Level.SEVERE, message);
		else if (statusGravity == IStatus.WARNING)
			getLogger().log(Level.WARNING, message);
		else 
			getLogger().log(Level.INFO, message);
		
		}
		catch(Exception ex){
			System.out.println("Cannot create the log file..");
			System.out.println(ex.getMessage());
		}
		
	}
	

/**
 * Entry point. writeMode saves files whose text could be realigned; either list file may be null,
 * meaning no ignore list or all files. listSourceFiles only logs the file list and returns. A null
 * destination folder disables writing dephased before/after copies.
 */
public static void analyzeRegeneretedFiles(final boolean  writeMode, 
		final String generatedFilesToIgnoreFile,
		final String generatedFilesToManageFile,
		final boolean listSourceFiles,
		final String dephasedGeneratedFilesDestinationFolderPath
		) {

			
		// The listing mode returns before locations are opened or list files read, so it runs
		// without either list.
		if (listSourceFiles){
			listSourceFiles();
			return ;
		}
		// Every model location is opened before controllers are requested, so designs in any
		// location can be resolved.
		List<PTLocation> locations = PTModelManager.getLocations();
		for (PTLocation ptLocation : locations) {
			ptLocation.open(true, false);
		}
		
		// The three labels fill the placeholders of the start message: write mode, the ignore list
		// path and the manage list path, with a "none" label for null paths.
		String  writeModeLabel = writeMode?Messages.AnalyzeRegeneratedFiles_enabled:Messages.AnalyzeRegeneratedFiles_disabled;
		String generatedFilesToIgnoreLabel = generatedFilesToIgnoreFile==null?Messages.AnalyzeRegeneratedFiles_none:generatedFilesToIgnoreFile;
		String generatedFilesToManageFileLabel = generatedFilesToManageFile==null?Messages.AnalyzeRegeneratedFiles_none:generatedFilesToManageFile;
		Object[] binding = { writeModeLabel,
				generatedFilesToIgnoreLabel,generatedFilesToManageFileLabel };

		String mess = NLS.bind(
				Messages.AnalyzeRegeneratedFiles_Start_analyzing, binding);
		log(IStatus.INFO, mess);
		
		// The ignore list is a set because it is only used for membership tests; the manage list
		// keeps its order, which becomes the processing order.
		HashSet<String> generatedFilesToIgnore = new HashSet<String>();
		ArrayList<String> generatedFilesToManage = new ArrayList<String>();
		// loadFile returns true for a null path and false for a missing file or one with only "//"
		// lines; a false result ends the run with only the start message logged.
		boolean fileLoaded = loadFile(generatedFilesToIgnoreFile, generatedFilesToIgnore);
		if(!fileLoaded)
			return;
		
		fileLoaded =loadFile(generatedFilesToManageFile, generatedFilesToManage);
		if(!fileLoaded)
			return;
		
		// get all source files 
		List<String> sourceFiles = findAllSourceFiles(generatedFilesToManage);
        
		// i is a 1-based progress counter; it is incremented before the skip checks, so skipped
		// files still advance it.
		int size = sourceFiles.size();
		int i = 1;
		
		// Each list feeds one section of the final report written by logRepport; entries are plain
		// labels, most in the form "path (design file)".
		ArrayList<String> notFoundCblOrPdpCobols = new  ArrayList<String>();
		ArrayList<String> desynchonizedCobol     = new  ArrayList<String>();
		ArrayList<String> desynchonizedAndDephasedCobol     = new  ArrayList<String>();
		ArrayList<String> notImpactedCobol       = new  ArrayList<String>();
		ArrayList<String> regenerationErrorCobols = new ArrayList<String>();
		ArrayList<String> dephasedCobol           = new ArrayList<String>();
		ArrayList<String> cobolsToSave           = new ArrayList<String>();
		ArrayList<String> genInfoTxtConstantReplacementError = new ArrayList<String>();
		ArrayList<String> genInfoTxtConstantReplacementInfo = new ArrayList<String>();
		ArrayList<String> cobolConstantReplacementError = new ArrayList<String>();
		
		// Running total threaded through every processGenerationForController call, which returns
		// the updated value; it counts desynchronized files whose text was realigned.
		int desynchronizedCorrected = 0;
		
		// Generation links are rebuilt once for the whole workspace before any controller is
		// loaded, and this costly step is skipped when there is nothing to process.
		if (sourceFiles.size() != 0)	// if sourceFile is empty : no file to manage 
			PdpResourcesMgr.getInstance().rebuildWorkspaceGenerationLinks(new NullProgressMonitor());	// first rebuild generation links
		
		// Files already captured as siblings of an earlier design; they were processed with that
		// design, so reaching them in the loop skips them.
		ArrayList<String> alreadyDoneByMultipleGeneration = new  ArrayList<String>();
		// Loop on all generated files 
		for(String sourceFileLocation : sourceFiles){
			
			// Progress goes to standard output, for example "3/120" followed by the file path.
			System.out.println(i+"/"+size+"                "+sourceFileLocation);
			
			i++;
			
			// Skipped without logging, because the sibling pass of the earlier design already
			// reported the file.
			if(alreadyDoneByMultipleGeneration.contains(sourceFileLocation))
				continue;
 			
			// Is this generated file in the IGNORED files 
			if(generatedFilesToIgnore.contains(sourceFileLocation)){
				
				String message = Messages.AnalyzeRegeneratedFiles_ignored_generated_file + sourceFileLocation;
				notImpactedCobol.add(sourceFileLocation);
				log(IStatus.INFO,message);
				continue;
			}
			
			// load controller on pdp file
			IController controller = ControllerFactory.getInstance().getController(sourceFileLocation);
			
            // Could we find the Controller ?
			if(controller == null){
				String message = Messages.AnalyzeRegeneratedFiles_generated_file_or_pdp_file_not_found+sourceFileLocation;
				
				// add this Cbl file in error
				notFoundCblOrPdpCobols.add(sourceFileLocation);
				log(IStatus.ERROR,message);
				continue;
				
			}
		
			// Generated File text before ReGeneration
			String generatedFileBeforeRegeneration = controller.getTextProcessor().getText().toString() ;
			
			// Save the Generation Information 
			long generationTimeStamp = controller.getGenerationLink().getGenerationTimeStamp();
			
			// Suspend all writes by the generation engine 
			((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=true;
			
            // get Logical Design name
			Iterator<IReference> referencesIterator = controller.getGenerationLink().getSubReferences();
			// The logical design name is resolved from the generation link's sub-references;
			// realFileName is then used both to launch generation and to label report entries.
			final String logicalDesignName = com.ibm.pdp.framework.MigrationHelpTool.getLogicalDesignName(referencesIterator);	 
			
			// add PDP_RPP to the name
			String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
			
			// generation Info text before Constants generation
			final String genInfoTextBeforeConstantsGeneration = controller.getTextProcessor().getGeneratedInfo().getText().toString();
			
			// generation Info Identifier
			final String genInfoId2 = controller.getTextProcessor().getGeneratedInfo().getProperty("GeneratedInfoIdentifier");
    		
    		// compare generation timestamp and file timestamp before regeneration 
			final String logicalFileName = controller.getGenerationLink().getGenerationOutput().getLogicalFileName();
			// The check returns true when the resource needs regeneration, so the negation means
			// the file is in sync with its design.
			final boolean isSynchronized = !SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, sourceFileLocation);
			if(!isSynchronized){
				// this generated file is desynchonized with the PDP FILE
				desynchonizedCobol.add(sourceFileLocation+" ("+realFileName+")");
			}
			
          
			// find other generated files for the same design Id : generated file can be in the list of files to manage.
			String designId = controller.getDesignLink().getFileId();
			PTModelService.getPath(designId);
			
			// Filled with the other outputs of the same design; this must happen before generate
			// so their old texts are captured before they are replaced.
			ArrayList<ControllerAndInformation> otherControllers = new  ArrayList<ControllerAndInformation>();
			
			getOtherControllersForTheSameDesignId(controller, designId, otherControllers, alreadyDoneByMultipleGeneration,generatedFilesToIgnore,sourceFiles,desynchonizedCobol,realFileName);
		
			
			// GENERATE
			IGenStatus gs = GenerationManager.generate(realFileName, controller.getPattern().getName(), null, null).getGenStatus();
			boolean generationFailed = (gs != null && gs.getState() == 1); // 1: generation failed
			
		    // First pass over siblings: if generation failed, every sibling is released; unmanaged
		    // siblings, whose captured text is null, are released in any case and reported as not
		    // impacted.
		    if(otherControllers.size()!=0){
				Iterator<ControllerAndInformation> iterator = otherControllers.iterator();
				while( iterator.hasNext() ){
					ControllerAndInformation cai = iterator.next();
					IController iController = cai.getController();
					// Releasing here covers both cases in which the second pass below will not
					// process the sibling.
					if (generationFailed|| cai.getGeneratedFileBeforeRegeneration() == null ){
						((com.ibm.pdp.framework.ResourceLink)iController.getResourceLink()).suspendGenerationBeforeSaving=false;
						ControllerFactory.getInstance().dispose(iController);
					}
				
					// A null captured text marks a sibling that was outside the manage list or in
					// the ignore list.
					if( cai.getGeneratedFileBeforeRegeneration() == null){
						// this generated file is not managed
						String message = Messages.AnalyzeRegeneratedFiles_ignored_generated_file + iController.getResourceName();
						notImpactedCobol.add(iController.getResourceName());
						log(IStatus.INFO,message);	
					}
				
				}
		    }
		    
		    // check the regeneration status 
			if (generationFailed)
			{
				// cannot generate the PDP file : ignore it
				regenerationErrorCobols.add(sourceFileLocation);
				
				// The failure entry gets the source path and then each status message on its own
				// line.
				StringBuilder sb = new StringBuilder();
				sb.append(Messages.AnalyzeRegeneratedFiles_Generation_failed_for);	
				sb.append(sourceFileLocation);
				Iterator<IStatusMessage> messageIter = gs.getMessages();
				while (messageIter.hasNext()) {
					IStatusMessage iStatusMessage = messageIter.next();
					sb.append("\n");
					sb.append(iStatusMessage.getText());
				}
							
				log(IStatus.ERROR, sb.toString());	

				// dispose
				ControllerFactory.getInstance().dispose(controller);
				// The generated file has not been changed
				((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=false;

				// Skips processing for this file; any siblings were already released in the first
				// pass because generationFailed was true.
				continue;
			}

			// Classifies the main file and, if possible, restores its old constants and date; the
			// returned counter replaces the running total.
			desynchronizedCorrected =processGenerationForController( controller, writeMode, dephasedGeneratedFilesDestinationFolderPath,
					desynchonizedAndDephasedCobol, notImpactedCobol, dephasedCobol, cobolsToSave, genInfoTxtConstantReplacementError,
					genInfoTxtConstantReplacementInfo, cobolConstantReplacementError, desynchronizedCorrected, sourceFileLocation,
					generatedFileBeforeRegeneration, generationTimeStamp, realFileName, genInfoTextBeforeConstantsGeneration, genInfoId2,
					isSynchronized
					);
		  
			
			
			// Second pass: only managed siblings are processed, each with its own captured state
			// but labelled with the main design's realFileName.
			if(otherControllers.size()!=0){
				Iterator<ControllerAndInformation> iterator = otherControllers.iterator();
				while( iterator.hasNext() ){
					ControllerAndInformation cai = iterator.next();
					IController iController = cai.getController();
					if( cai.getGeneratedFileBeforeRegeneration()!= null){
						desynchronizedCorrected =processGenerationForController( iController, writeMode, dephasedGeneratedFilesDestinationFolderPath,
								desynchonizedAndDephasedCobol, notImpactedCobol, dephasedCobol, cobolsToSave, genInfoTxtConstantReplacementError,
								genInfoTxtConstantReplacementInfo, cobolConstantReplacementError, desynchronizedCorrected, iController.getResourceName(),
								cai.getGeneratedFileBeforeRegeneration(), cai.getGenerationTimeStamp(), realFileName,
								cai.getGenInfoTextBeforeConstantsGeneration(),cai.getGenInfID2(), cai.isSynchronized()
								);
					}
				}
		    }
			
		}
		// The total of corrected desynchronized files goes to standard output only; the log report
		// shows the lists.
		System.out.println("Desynchronized and corrected : "+desynchronizedCorrected);
		
		// Writes the whole report as a single INFO record after every file has been handled.
		logRepport(notFoundCblOrPdpCobols, notImpactedCobol, regenerationErrorCobols,
				dephasedCobol, cobolsToSave, writeMode, genInfoTxtConstantReplacementError, cobolConstantReplacementError,	
				desynchonizedCobol,desynchonizedAndDephasedCobol,genInfoTxtConstantReplacementInfo  );
		
		mess = Messages.AnalyzeRegeneratedFiles_End_analyzing;
		log(IStatus.INFO, mess);	
		
	}
	
	
/**
 * Classifies one regenerated output. Dephased: both versions are written and the file is reported.
 * In sync with no difference: not impacted. Otherwise the old generated info and old constants and
 * date are restored and compared again, then the text is replaced and optionally saved. Every
 * return path disposes the controller and clears the suspend flag; the counter is only incremented
 * on the final path.
 */
private static int processGenerationForController(IController controller, boolean  writeMode,
		String dephasedGeneratedFilesDestinationFolderPath,
		ArrayList<String> desynchonizedAndDephasedCobol,
		ArrayList<String> notImpactedCobol, ArrayList<String> dephasedCobol,
		ArrayList<String> cobolsToSave,
		ArrayList<String> genInfoTxtConstantReplacementError,
		ArrayList<String> genInfoTxtConstantReplacementInfo,
		ArrayList<String> cobolConstantReplacementError,
		int desynchronizedCorrected,
		String sourceFileLocation,
		String generatedFileBeforeRegeneration,
		long generationTimeStamp,
		String realFileName,
		final String genInfoTextBeforeConstantsGeneration,
		final String genInfoId2,
		boolean isSynchronized
		) {

	String message;
	
	// Text of the controller after GenerationManager.generate ran, compared with the text captured
	// before it.
	final String generatedFileAfterRegeneration = controller.getTextProcessor().getText() .toString();
	// compareConstants false strips a SESSI/LIBRA first line for database blocks before the
	// comparison; other patterns pass the flag to CobolCompare.
	boolean differenceDetected = detectDifferences(controller, generatedFileBeforeRegeneration, generatedFileAfterRegeneration,false );

    
    // A difference here means regeneration changed the content itself, not only the constants or
    // date, so the file is reported as dephased and left unchanged.
    if(differenceDetected){
    	// this generated file is dephased : both versions are written only if the destination folder is not null
    	writeGeneratedFilesBeforeAndAfterRegeneration(generatedFileBeforeRegeneration,
    			generatedFileAfterRegeneration,
    			sourceFileLocation,
    			dephasedGeneratedFilesDestinationFolderPath);
    	
    	// Every dephased file is listed here; the check below also adds it to the
    	// desynchronized-and-dephased list when it was out of sync.
    	dephasedCobol.add(sourceFileLocation+" ("+realFileName+")");
    	
    	// Chooses the warning text from the sync state captured before generation.
    	if(!isSynchronized){
    		desynchonizedAndDephasedCobol.add(sourceFileLocation+" ("+realFileName+")");
    		message = Messages.AnalyzeRegeneratedFiles_synchronized_and_depahased;
    	}
    	else
    		message = Messages.AnalyzeRegeneratedFiles_desynchronized_and_depahsed;
   	
    	// Placeholder {0} receives the generated file path and {1} the design file.
    	Object[] binding = { sourceFileLocation, realFileName};

		message = NLS.bind(message, binding);
		
	    log(IStatus.WARNING,message);	
	    
	    // dispose the Controller 
	    ControllerFactory.getInstance().dispose(controller);

	    // This generated file has not been changed
	    ((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=false;
		
		// The counter is returned unchanged: dephased files are never counted as corrected.
		return desynchronizedCorrected;
    }
    
    
    // No content difference and already in sync: nothing to restore, so the file is only reported
    // as good.
    if(isSynchronized){ // not dephased and in sync
    	// nothing to do
    	notImpactedCobol.add(sourceFileLocation+"(" +realFileName+")");
 
    	// dispose the Controller 
	    ControllerFactory.getInstance().dispose(controller);
	    
	    // This generated file has not been changed
	    ((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=false;
	    
    	// Returned unchanged, since the file needed no correction.
    	return desynchronizedCorrected;
    } 
			
    //  Generated file is again out of sync 
    
    // if not differnce dectected : generated text again out of sync 
    // SO to save the CONSTANTS and DATE-COMPILED of  the Generation information
    
    // compare genInfoBefore and after
    IGeneratedInfo genInfowithOldDate = restoreGenereatedInfo(controller,generatedFileBeforeRegeneration,genInfoId2);
    
    // Text of the generated info after the old constants and date were put back.
    final String genInfoTextAfterConstantsGeneration = genInfowithOldDate.getText().toString();
    
    // compare constants part
    // Detect difference without removing the SESSI comment line
    differenceDetected = detectDifferences(controller, genInfoTextBeforeConstantsGeneration , genInfoTextAfterConstantsGeneration,true );
    
    // Detect difference after removing the SESSI comment line
    boolean differenceDetected2 = detectDifferences(controller, genInfoTextBeforeConstantsGeneration , genInfoTextAfterConstantsGeneration,false );
    
    // differenceDetected2 compares with the SESSI first line removed for database blocks; a
    // difference that remains even then makes the file an error, and it is left unsaved.
    if(differenceDetected2){
    	// Geninfo text different ( even without the SESSI comment line )
    			message = sourceFileLocation +Messages.AnalyzeRegeneratedFiles_Geninfo_text_different;
    	// The controller is disposed before the flag is cleared, the same order as in the dephased
    	// branch.
    	ControllerFactory.getInstance().dispose(controller);
    	((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=false;

    	log(IStatus.ERROR,message);	
    	genInfoTxtConstantReplacementError.add(sourceFileLocation+"("+realFileName+")");
    	return desynchronizedCorrected ;
    }
    
    // True only when the first comparison found a difference that the second one did not, meaning
    // only the first comment line differs; this is logged as information and processing continues.
    if(differenceDetected != differenceDetected2){
    	// Geninfo text different for comment line
    			message = sourceFileLocation + Messages.AnalyzeRegeneratedFiles_Geninfo_text_different_override;
    	genInfoTxtConstantReplacementInfo.add(sourceFileLocation+"("+realFileName+")");
    	log(IStatus.INFO,message);	
    }
    
    // repalced the genInfo in the ProcessText
    controller.getTextProcessor().initialize(genInfowithOldDate);
    
    // replace the generation Info Time stamp
    IGenerationLink glink = controller.getGenerationLink();
    // The old timestamp is restored only when the link is the concrete GenerationLink; other link
    // types keep the new timestamp.
    if (glink instanceof com.ibm.pdp.framework.GenerationLink){
    	com.ibm.pdp.framework.GenerationLink gl = (com.ibm.pdp.framework.GenerationLink)glink;
    	// replace the old timestamp 
    	gl.setGenerationTimeStamp(generationTimeStamp);
    	
    }
    
    // constants on the text after generation
   String newCobolwithOldDate = restoreCobolsConstants(controller, generatedFileBeforeRegeneration,  generatedFileAfterRegeneration);
   
   // is generated file differnet before and after putting back the constants and gen inf date
   differenceDetected = detectDifferences(controller, generatedFileBeforeRegeneration, newCobolwithOldDate,true );
   
   // After the constants, date and, for database blocks, the first line are restored, any
   // remaining difference means the realignment failed, so the file is reported and left
   // unchanged.
   if(differenceDetected){
    	// generated text still different after restoring the constants and the date compiled
    			message = sourceFileLocation +Messages.AnalyzeRegeneratedFiles_Geninfo_different;
    	// The error path releases the controller like the other early returns so the suspend flag
    	// does not stay set.
    	ControllerFactory.getInstance().dispose(controller);
   	((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=false;
    	log(IStatus.ERROR,message);	
    	cobolConstantReplacementError.add(sourceFileLocation);
    	return desynchronizedCorrected ;
    }

     //now write the new generated text by replacing the text : don't forget to dispose just after
    controller.getTextProcessor().setText(newCobolwithOldDate);
    
    // Listed as saved or to be saved depending on writeMode; the report header chooses the
    // wording.
    cobolsToSave.add(sourceFileLocation+" ("+realFileName+")");
   
    Object[] binding = { sourceFileLocation };
    message = NLS.bind(Messages.AnalyzeRegeneratedFiles_desynchronized_but_not_depahased,
			binding);
    // The suffix says the design file will be saved in write mode or can be saved otherwise.
    String message2 = writeMode?Messages.AnalyzeRegeneratedFiles_pdp_file_will_be_saved:Messages.AnalyzeRegeneratedFiles_pdp_file_can_be_saved;
    log(IStatus.INFO,message+message2);
  
    // Only files that were out of sync before generation count as corrected; in-sync files that
    // reach here do not increment the counter.
    if(!isSynchronized)
    	desynchronizedCorrected++;
    
     // in write mode, save the File after replacing genInfo date and constants
    if(writeMode)
    	GenerationManager.saveController(true,controller);
   
    // Disposal happens in both modes, after the save when writeMode is on.
    ControllerFactory.getInstance().dispose(controller);
    // This generated file can be changed
    ((com.ibm.pdp.framework.ResourceLink)controller.getResourceLink()).suspendGenerationBeforeSaving=false;

    // Returns the counter, incremented by one only when this file was out of sync.
    return desynchronizedCorrected;
    
	}



/**
 * Returns true when the two texts differ. Database blocks use exact string equality, optionally
 * after dropping a SESSI/LIBRA first line; error labels use exact equality; every other pattern
 * uses the negation of CobolCompare.compare with compareConstants passed through.
 */
private static boolean detectDifferences(IController controller,
			String generatedFileBeforeReGeneration,
			String generatedFileAfterReGeneration,boolean compareConstants) {
	final String pattern = controller.getPattern().getName();
	// Example: two database-block texts that differ only in a first line containing both markers
	// are unequal with compareConstants true and equal with false.
	if(pattern.equals("com.ibm.pdp.pacbase.databaseblock")) {
		if(!compareConstants){
			generatedFileBeforeReGeneration = removeFirstCommentLine(generatedFileBeforeReGeneration);
			generatedFileAfterReGeneration = removeFirstCommentLine(generatedFileAfterReGeneration);
		}
		// Both sides are stripped by the same rule, so a first line is removed from one side only
		// when it carries both markers there.
		return !generatedFileBeforeReGeneration.equals(generatedFileAfterReGeneration);
	}else if (pattern.equals("com.ibm.pdp.pacbase.errorlabel")){
		return !generatedFileBeforeReGeneration.equals(generatedFileAfterReGeneration);
	}
	else
		return !CobolCompare.compare(generatedFileBeforeReGeneration, generatedFileAfterReGeneration,compareConstants);
}


/**
 * 
 * @param generatedFile
 * @return the same content of the param generatedFile excepting the first commentLine
 * if this first line is a comment line ( not empty and with the SESSI Line header).
 * If the fil is empty or the fisrt line is not a commentline then the same string is returned
 */
private static String removeFirstCommentLine(final String generatedFile) {
	// Only "\n" is searched, so with CRLF text the "\r" ends the removed first line; a text with
	// no "\n" is a single line and is returned unchanged.
	int endOfFirstLineIndex = generatedFile.indexOf("\n");
	if (endOfFirstLineIndex == -1)
		return generatedFile;	
	// then 
	String firstLine = generatedFile.substring(0, endOfFirstLineIndex);
	// The result keeps the newline, e.g. "X SESSI: LIBRA:\nB" becomes "\nB"; both compared texts
	// keep it, so equality is not affected.
	if( firstLine.contains(BLOCK_SESSI) && firstLine.contains(BLOCK_LIBRA))
		return generatedFile.substring(endOfFirstLineIndex);
	
	return generatedFile;
}


/**
 * Collects the other generated files of the same design id and suspends their saving.
 * @param controller
 * @param designId
 * @param otherControllers
 * @param alreadyDoneByMultipleGeneration
 * @param generatedFilesToIgnore
 * @param generatedFilesToManage
 * @param desynchronizedCobol
 * @param realFileName
 */
private static void getOtherControllersForTheSameDesignId(
		final IController controller,
		final String designId,
		final ArrayList<ControllerAndInformation> otherControllers, 
		ArrayList<String> alreadyDoneByMultipleGeneration,
		final HashSet<String> generatedFilesToIgnore,
		final List<String> generatedFilesToManage,
		final ArrayList<String> desynchronizedCobol,
		String realFileName
		) {
	
	// Collects the other outputs generated from the same design as controller, capturing the old
	// state of those that are managed, then sets their suspend flag. The caller passes sourceFiles
	// as the manage list, so in all-files mode every discovered file counts as managed.
	String fullDesignName = PdpTool.addRPPFolderToFileName(designId);

	// find generatorsFor
	String[] generators = GenerationManager.generatorsFor(fullDesignName);

	// A design with no generator has no sibling outputs; otherControllers stays empty.
	if (generators == null || generators.length == 0)
		return;

	// Only the first generator's pattern is used to find the outputs of the design.
	String patternName = generators[0];
	IPattern pattern = PdpPatternManager.getPdpPattern(patternName);

	// Find all SuperRef :
	List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designId,pattern);
	
	// Get all the others generated file 
	for(GenerationManager.SuperRef superRef : super_refs  ){

		// Each super reference names a generated document; its URI is used to load the controller
		// for that output.
		final String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
		
		// The factory is cast to its concrete class to reach the overload that takes design id,
		// pattern and URI.
		IController sourceController = ((ControllerFactory)ControllerFactory.getInstance()).getController(designId, pattern.getName(), uri);
		
		// First find if this controller is the source ( will already be regenerated) 
		// and if exist and exist on the Cbl Files list and not in the ignore list
		if(sourceController!= controller){		
			//if it is so add this controller and the initialInformation ( if necessary)
			String resourceName = sourceController.getResourceName();
			
			
			// Defaults kept for unmanaged siblings; a null text tells the caller not to process
			// the sibling.
			String generatedFileBeforeRegeneration = null ;
			String genInfoTextBeforeConstantsGeneration = null;
			long generationTimeStamp = 0;
			String genInfoId2 = null;
			boolean isSynchronized = false;
			
			// Captured only when the resource is in the list being processed and not ignored; the
			// same resource is then added to the already-done list so the main loop skips it
			// later.
			if( generatedFilesToManage.contains(resourceName) && !generatedFilesToIgnore.contains(resourceName)){
				generatedFileBeforeRegeneration =  sourceController.getTextProcessor().getText().toString() ;
				genInfoTextBeforeConstantsGeneration = sourceController.getTextProcessor().getGeneratedInfo().getText().toString();
				generationTimeStamp = sourceController.getGenerationLink().getGenerationTimeStamp();
				genInfoId2 = sourceController.getTextProcessor().getGeneratedInfo().getProperty("GeneratedInfoIdentifier");
				
				final String logicalFileName = sourceController.getGenerationLink().getGenerationOutput().getLogicalFileName();
				isSynchronized = !SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, resourceName);
				if(!isSynchronized){
					// this generated file is desynchonized with the PDP FILE
					desynchronizedCobol.add(resourceName+"("+realFileName+")");
				}
				
				// add this files to the alreadyDoneByMultipleGeneration List
				alreadyDoneByMultipleGeneration.add(resourceName);
			}
			
			
			// Every sibling is added, managed or not, so the caller can dispose each one after
			// generation.
			ControllerAndInformation cai = new ControllerAndInformation(sourceController, generatedFileBeforeRegeneration,
					genInfoTextBeforeConstantsGeneration,
					generationTimeStamp,genInfoId2,isSynchronized);
			
			otherControllers.add(cai);
		}	

	}
	
	// The suspend flag is set only after collection, on every sibling, so the shared generation
	// cannot save them before the caller processes or releases them.
	if(otherControllers.size()!=0){
		Iterator<ControllerAndInformation> iterator = otherControllers.iterator();
		while( iterator.hasNext() ){
			ControllerAndInformation cai = iterator.next();
			IController iController = cai.getController();
			((com.ibm.pdp.framework.ResourceLink)iController.getResourceLink()).suspendGenerationBeforeSaving=true;
		}
    }
	
}

/**
 * write the cobol before ad after regeneration in a specific folder
 * @param cobolBeforeReGeneration
 * @param cobolAfterRegeneration
 * @param sourceFileLocation
 * @param dephasedCobolsDestinationfolderPath
 */
private static void writeGeneratedFilesBeforeAndAfterRegeneration(
		String cobolBeforeReGeneration, String cobolAfterRegeneration,
		String sourceFileLocation,String dephasedCobolsDestinationfolderPath) {
	
	// A null folder means dephased copies are not written at all.
	if(dephasedCobolsDestinationfolderPath == null)
		return;
	
	// Backslashes become slashes and one trailing slash is removed so that the join below uses
	// exactly one slash.
	dephasedCobolsDestinationfolderPath = dephasedCobolsDestinationfolderPath.replace('\\', '/');
	
	if(dephasedCobolsDestinationfolderPath.endsWith("/"))
		dephasedCobolsDestinationfolderPath = dephasedCobolsDestinationfolderPath.substring(0,dephasedCobolsDestinationfolderPath.length()-1);

	// Example: folder "C:\out\" and location "/proj/A.cbl" give
	// "C:/out/BeforeRegeneration/proj/A.cbl"; the location is appended as is, so a location
	// without a leading slash is glued to the prefix.
	String fullNameBefore = dephasedCobolsDestinationfolderPath+"/"+"BeforeRegeneration"+sourceFileLocation;
	
	String fullNameAfter = dephasedCobolsDestinationfolderPath+"/"+"AfterRegeneration"+sourceFileLocation ;
	
	// An existing copy is never overwritten, so the first run that writes a file keeps its
	// version.
	File file = new File(fullNameBefore);
	boolean generatedFileExist = file.exists();

	if(!generatedFileExist) {

		// Parent folders are created first so that PdpTool.writeFileContents can create the file.
		file.getParentFile().mkdirs();
		PdpTool.writeFileContents(cobolBeforeReGeneration, fullNameBefore);		
	}
	
	file = new File(fullNameAfter);
	generatedFileExist = file.exists();

	if(!generatedFileExist) {

		file.getParentFile().mkdirs();
		PdpTool.writeFileContents(cobolAfterRegeneration, fullNameAfter);		
	}
}


/**
 * change the CONSTANTS and the date compile generation information
 * @param controller
 * @param specificCobolFile
 * @param genInfoId2 
 * @return the generated information with the CONSTANTS and DATE COMPILED of specificCobolFile
 */

private static IGeneratedInfo restoreGenereatedInfo(IController controller, String specificCobolFile, String genInfoId2) {
	
	// Returns the controller's generated info with parts of the old file put back. Database blocks
	// get the old first line when the new one has both markers; error labels are returned as is;
	// other patterns realign constants and date by design entity type.
	final String pattern = controller.getPattern().getName();
	if(pattern.equals("com.ibm.pdp.pacbase.databaseblock")) {
		IGeneratedInfo genInfo = controller.getTextProcessor().getGeneratedInfo();
		String text = genInfo.getText().toString();
		int endOfFirstLineIndex = text.indexOf("\n");
		if (endOfFirstLineIndex == -1)
			return genInfo;			

		String firstLine = text.substring(0, endOfFirstLineIndex);
		// Only the root tag's text is rewritten: the old file's first line followed by the rest of
		// the current generated-info text, newline included.
		if( firstLine.contains(BLOCK_SESSI) && firstLine.contains(BLOCK_LIBRA))			
		{
			GenInfoBuilder genBuilder = new GenInfoBuilder( genInfo );
			IBuilderTag rootTag = genBuilder.getRootTag();
			// An old text without a newline has no separate first line, so the current generated
			// info is kept.
			int endOfFirstLineIndexInOldText = specificCobolFile.indexOf("\n");
			if (endOfFirstLineIndexInOldText == -1)
				return genInfo;
			String firstLineInOldText = specificCobolFile.substring(0,endOfFirstLineIndexInOldText);
			rootTag.setText(firstLineInOldText+text.substring(endOfFirstLineIndex));
			return genBuilder.toGeneratedInfo();
		}
		return genInfo;
	}else if (pattern.equals("com.ibm.pdp.pacbase.errorlabel")){
		return controller.getTextProcessor().getGeneratedInfo();
	}
	String designFileId = controller.getDesignLink().getFileId();

	// The shared model entity of the design decides which constants label is used and whether the
	// client variant applies.
	RadicalEntity re = ModelUtil.getSharedRadicalEntity(designFileId);

	IGeneratedInfo genInfo =  controller.getTextProcessor().getGeneratedInfo();
	IGeneratedInfo result = genInfo;


	// The second call works on the result of the first, and each returns its input unchanged when
	// its label is missing from the old text, so whichever block the old file contains is applied.
	if(re instanceof PacProgram ){
		result = allignConstantsAndDate(genInfo,specificCobolFile,CONSTANTES_PAC+".     "); //$NON-NLS-1$
		result = allignConstantsAndDate(result,specificCobolFile,PACBASE_CONSTANTS+".      "); //$NON-NLS-1$
	}

	// The AbstractScreen implement the Screen too 
	if(re instanceof PacAbstractDialog){
		if(isMIA2MigrationHelpFile(re))
			result = allignConstantsAndDate(genInfo,specificCobolFile,PACBASE_CONSTANTS+".      "); //$NON-NLS-1$
		else 
			if (isMIA3MigrationHelpFile(re))
				result = allignConstantsAndDateForClient(genInfo, specificCobolFile, PACBASE_CONSTANTS+".      ");
	}

	// Server entities always use the generic alignment with the PACBASE-CONSTANTS label.
	if(re instanceof PacAbstractDialogServer){
		result = allignConstantsAndDate(genInfo,specificCobolFile,PACBASE_CONSTANTS+".      "); 
	}

	// The identifier captured before generation is set on whatever result was chosen, including an
	// unchanged generated info; the database-block and error-label paths return before reaching
	// here.
	result.setProperty("GeneratedInfoIdentifier", genInfoId2);

	return result;
}

/**
 * change the CONSTANTS and the date compile generation information
 * @param controller
 * @param specificCobolFile
 * @param cobolToModify 
 * @return the cobolFile with the same CONSTANTS and DATE COMPILED as the Old generated file,
 * or null if the constants cannot be restored
 */
private static String restoreCobolsConstants(
		final IController controller, final String specificCobolFile, final String cobolToModify) {
	
	// Stays the regenerated text when the design entity matches none of the types below.
	String result = cobolToModify;
	
	// Database blocks get the old first line back when it carries both SESSI and LIBRA, and error
	// labels are returned unchanged. Other patterns yield null when alignment fails, and the text
	// unchanged when no entity type applies.
	final String pattern = controller.getPattern().getName();
	if(pattern.equals("com.ibm.pdp.pacbase.databaseblock")) {
		// Same first-line rule as restoreGenereatedInfo but applied to the full text: a new first
		// line with both markers is replaced by the old file's first line.
		int endOfFirstLineIndex = cobolToModify.indexOf("\n");
		if (endOfFirstLineIndex == -1)
			return cobolToModify;			

		String firstLine = cobolToModify.substring(0, endOfFirstLineIndex);
		if( firstLine.contains(BLOCK_SESSI) && firstLine.contains(BLOCK_LIBRA))			
		{

			int endOfFirstLineIndexInOldText = specificCobolFile.indexOf("\n");
			if (endOfFirstLineIndexInOldText == -1)
				return cobolToModify;
			String firstLineInOldText = specificCobolFile.substring(0,endOfFirstLineIndexInOldText);
			// Example: old "A SESSI: LIBRA:\nX", new "B SESSI: LIBRA:\nX" gives "A SESSI:
			// LIBRA:\nX".
			return  firstLineInOldText+cobolToModify.substring(endOfFirstLineIndex);

		}
		return cobolToModify;
	}else if (pattern.equals("com.ibm.pdp.pacbase.errorlabel")){
		return cobolToModify;
	}
	
	// Entity lookup mirrors restoreGenereatedInfo so that the text and the generated info are
	// realigned with the same label.
	String designFileId = controller.getDesignLink().getFileId();

	RadicalEntity re = ModelUtil.getSharedRadicalEntity(designFileId);

	IGeneratedInfo genInfo =  controller.getTextProcessor().getGeneratedInfo();


	// Unlike the generated-info path, the fallback here runs only when the first attempt returned
	// null, so the second label is tried only after the first one fails.
	if(re instanceof PacProgram ){

		// replace the CONSTANTES_PAC or PACBASE_CONSTANTS if not present then do nothing
		result = allignConstantsAndDate(cobolToModify, specificCobolFile,CONSTANTES_PAC+".     ");
		if( result == null )
			result = allignConstantsAndDate(cobolToModify, specificCobolFile,PACBASE_CONSTANTS+".      ");

	}

    // The AbstractScreen implement the Screen too 
	if(re instanceof PacAbstractDialog){
		
		// Only resources whose name ends with "cbl" get constants realigned; any other dialog
		// output is returned unchanged.
		if( !controller.getResourceName().endsWith("cbl")) // WE DON'T SET CONSTANT IN THE PDP FILES
			return cobolToModify;;
			
		// MIA2 files use the generic splice and MIA3 files the client variant; a dialog matching
		// neither keeps cobolToModify.
		if(isMIA2MigrationHelpFile(re))
			result = allignConstantsAndDate(cobolToModify, specificCobolFile,PACBASE_CONSTANTS+".      ");		
		else
			if (isMIA3MigrationHelpFile(re))
				result = allignConstantsAndDateForClient(cobolToModify, genInfo, specificCobolFile,PACBASE_CONSTANTS+".      ");
	}

	if(re instanceof PacAbstractDialogServer){
		
		// Same name filter for server outputs before the generic splice.
		if( !controller.getResourceName().endsWith("cbl")) // WE DON'T SET CONSTANT IN THE PDP FILES
			return cobolToModify;;
	
		result = allignConstantsAndDate(cobolToModify, specificCobolFile,PACBASE_CONSTANTS+".      ");		
	}

	// Null when a chosen alignment failed, otherwise the realigned or unchanged text.
	return result;
}



/**
 * Passing an empty list makes findAllSourceFiles scan every design file, and the whole list is
 * logged as one INFO record with CRLF separators.
 */
private static void listSourceFiles() {
	
	ArrayList<String> cobolsToManage = new ArrayList<String>();
	
	// Menu ask for ALL files 
	List<String> sourceFiles = findAllSourceFiles(cobolsToManage);
	
	StringBuilder sb = new StringBuilder();
	String lineSeparator = "\r\n";
	
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_all_generated_files); 
	sb.append(lineSeparator);
 
	for(String source : sourceFiles ){
		sb.append(lineSeparator);
		sb.append(source);
	}
	
	log(IStatus.INFO, sb.toString());
	
}


/**
 * Builds the report as one string with CRLF separators and star rules between sections. Each
 * section starts with a message followed by its count, then one entry per line. The three
 * constants-related sections appear only when non-empty.
 */
private static void logRepport(
		ArrayList<String> notFoundCblOrPdpCobols,
		ArrayList<String> notImpactedCobols,
		ArrayList<String> regenerationErrorCobols,
		ArrayList<String> dephasedCobols,
		ArrayList<String> cobolsToSave,
		boolean writeMode,
		ArrayList<String> genInfoConstantsErrors,
		ArrayList<String> cobolsConstantsError,
		ArrayList<String> desynchronizedCobols,
		ArrayList<String> desynchronizedAndDephasedCobols,
		ArrayList<String> genInfoConstantsInfo
		
		) {
	
	StringBuilder sb = new StringBuilder();
    String lineSeparator = "\r\n";
	
	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");

	// Good GENERATED FILES
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_Good_generated_files+ notImpactedCobols.size());
	for(String notImpactedCobol :notImpactedCobols){
		sb.append(lineSeparator);
		sb.append(notImpactedCobol);
	}
	
	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");
     
	// PDP TO BE SAVE OR SAVE
    
	sb.append(lineSeparator);
	// The header says saved or to save according to writeMode, while the same list is printed
	// either way.
	if(writeMode)
		sb.append(Messages.AnalyzeRegeneratedFiles_PDP_files_saved+ cobolsToSave.size());
	else
		sb.append(Messages.AnalyzeRegeneratedFiles_PDP_files_to_save+ cobolsToSave.size());
	for(String cobolToSave :cobolsToSave){
		sb.append(lineSeparator);
		sb.append(cobolToSave);
	}
	
	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");
      
    // NOT FOUND GENERATED FILES OR PDP FILES 
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_Not_found_generated_files_or_pdp+ notFoundCblOrPdpCobols.size());
	for(String notFoundCblOrPdpCobol :notFoundCblOrPdpCobols){
		sb.append(lineSeparator);
		sb.append(notFoundCblOrPdpCobol);
	}
	
	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");
	  
	// REGENERATION FAILED 
	
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_Regeneration_failed+ regenerationErrorCobols.size());
	for(String regenerationErrorCobol :regenerationErrorCobols){
		sb.append(lineSeparator);
		sb.append(regenerationErrorCobol);
	}
	
	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");
	 
	
	// DEPHASED GENERATED FILES 
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_Dephased_generated_files+ dephasedCobols.size());
	for(String dephasedCobol :dephasedCobols){
		sb.append(lineSeparator);
		sb.append(dephasedCobol);
	}
	
	
	// GenInfo after REPLACEMENT CONSTANTS have differences
	if(genInfoConstantsErrors.size() != 0){
		sb.append(lineSeparator);
		sb.append("********************************************************************************************************");

		sb.append(lineSeparator);
		sb.append(Messages.AnalyzeRegeneratedFiles_Generated_texts_with_differences+ genInfoConstantsErrors.size());
		for(String dephasedCobol : genInfoConstantsErrors){
			sb.append(lineSeparator);
			sb.append(dephasedCobol);
		}
	}
	
	
	// GenInfo after REPLACEMENT CONSTANTS have differences message info due to comment line SESSI 
	if(genInfoConstantsInfo.size() != 0){
		sb.append(lineSeparator);
		sb.append("********************************************************************************************************");

		sb.append(lineSeparator);
		sb.append(Messages.AnalyzeRegeneratedFiles_Generated_texts_with_diffrences_constants+ genInfoConstantsInfo.size());
		for(String dephasedCobol : genInfoConstantsInfo){
			sb.append(lineSeparator);
			sb.append(dephasedCobol);
		}
	}
		
	// generated file have differences after replacemen constants
	if(cobolsConstantsError.size() != 0){
		sb.append(lineSeparator);
		sb.append("********************************************************************************************************");

		sb.append(lineSeparator);
		sb.append(Messages.AnalyzeRegeneratedFiles_Generated_files_with_differences_after_constants+ cobolsConstantsError.size());
		for(String dephasedCobol : cobolsConstantsError){
			sb.append(lineSeparator);
			sb.append(dephasedCobol);
		}
	}
	
 	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");
  
	// desynchronized
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_Desynchronized_generated_files+ desynchronizedCobols.size());
	for(String dephasedCobol : desynchronizedCobols){
		sb.append(lineSeparator);
		sb.append(dephasedCobol);
	}
 
 	sb.append(lineSeparator);
	sb.append("********************************************************************************************************");
   
	// desynchronized and dephased
	sb.append(lineSeparator);
	sb.append(Messages.AnalyzeRegeneratedFiles_Desynchronized_and_dephased_generated+ desynchronizedAndDephasedCobols.size());
	for(String dephasedCobol : desynchronizedAndDephasedCobols){
		sb.append(lineSeparator);
		sb.append(dephasedCobol);
	}
 	
	// Logged at INFO even when error lists are non-empty; the per-file errors were already logged
	// at their own level.
	log(IStatus.INFO, sb.toString());
}
 
	
	/**
	 * Find all cobols files from the PDP files
	 * @param cobolsToManage the generated files to manage
	 * @return a liste containing all the source files if cobolsToManage is empty, else cobolsToManage
	 */
	private static List<String> findAllSourceFiles(ArrayList<String> cobolsToManage) {
		
		// An empty list means all files: every design file is mapped to its generated file. A
		// non-empty list is returned as the same instance.
		if(cobolsToManage.size()==0){
			
			List<String> sourceFiles = new ArrayList<String>();
			
			List<IFile> pdpFiles = PdpTool.findAllPDPFiles(null);
			
		
			
			for(IFile pdpFile : pdpFiles){
				
				final String pdpFileLocation = pdpFile.getFullPath().toString();
				final String sourceFileLocation = PdpTool.computeSourceFileLocationFromPdpFileLocation(pdpFileLocation);
				// An empty computed location means no generated file exists for that design file;
				// it is logged as a warning and left out.
				if(sourceFileLocation.equals("")){
					log(IStatus.WARNING,Messages.AnalyzeRegeneratedFiles_Generated_file_not_found + pdpFileLocation );
					continue;
				}
				
				sourceFiles.add(sourceFileLocation);			
			}
			
			return sourceFiles;
		}
		
		return cobolsToManage;
	}
	
	


 
 
	/**
	 * Reads one entry per line, skipping lines that start with "//" and trimming the rest; a blank
	 * line is added as an empty entry and makes the file count as non-empty. Returns true for a
	 * null path, false for a missing file or one with only comment lines.
	 */
	private static boolean loadFile(String cobolsFile, ArrayList<String> cobols) {
		boolean emptyFile = true;
		if(cobolsFile == null)
			return true;

		File file = new File (cobolsFile);
		if(!file.exists()){
			// the file donot exist 
			log(IStatus.ERROR, Messages.AnalyzeRegeneratedFiles_File_not_found + cobolsFile);
			return false;
		}
		String line = null;

		// FileReader decodes with the platform default charset.
		BufferedReader br = getBuffer(cobolsFile);

		try {
			while ((line = br.readLine()) != null) {

				// The comment test runs before trimming, so an indented "//" line is kept as an
				// entry.
				if (line.startsWith("//"))
					continue;

				emptyFile = false;
				cobols.add(line.trim());
			}
			br.close();
		} catch (IOException io) {
			io.printStackTrace();
		}

		if (emptyFile) {
			log(IStatus.ERROR, Messages.AnalyzeRegeneratedFiles_Empty_file + cobolsFile);
			return false;
		} else 
			return true;
	}
	

	
	/**
	 * Same rules as the list overload; the set drops duplicate entries.
	 */
	private static boolean loadFile( String cobolsFile, HashSet<String> cobols){
		boolean emptyFile = true;
		if(cobolsFile == null)
			return true;
		
		File file = new File (cobolsFile);
		if(!file.exists()){
			// the file donot exist 
			log(IStatus.ERROR, Messages.AnalyzeRegeneratedFiles_File_not_found + cobolsFile);
			return false;
		}
		String line = null;

		BufferedReader br = getBuffer(cobolsFile);

		try {
			while ((line = br.readLine()) != null) {

				if (line.startsWith("//"))
					continue;

				emptyFile = false;
				cobols.add(line.trim());
			}
			br.close();
		} catch (IOException io) {
			io.printStackTrace();
		}

		if (emptyFile) {
			log(IStatus.ERROR, Messages.AnalyzeRegeneratedFiles_Empty_file + cobolsFile);
			return false;
		} else 
			return true;
	}
	
	/**
	 * Opens the file with a FileReader wrapped in a BufferedReader, and returns null when the file
	 * cannot be opened.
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

	
	// change the Constants 
	private static IGeneratedInfo allignConstantsAndDate(IGeneratedInfo refGenInfo, String specificCobolFile, String constants) {
		
		// Lines of the old file are split on its own delimiter, and the text written into the tags
		// uses the generated info's delimiter.
		final String NEW_LINE = PdpTool.determineDelimiterOfV2(specificCobolFile);
		final String NEW_LINE_MIA = PdpTool.determineDelimiterOfV2(refGenInfo.getText());

		StringBuilder constantBloc = new StringBuilder();

		// The block starts at the line holding the label and runs until the next line whose
		// characters 8 and 9 are "01". Example: "       01  CONSTANTES-PAC.", "           05 ...",
		// "       01  X" give a block of the first two lines.
		int const_pac_index = specificCobolFile.indexOf(constants);
		if( const_pac_index != -1 ){ // the constanst bloc exist

			// A label on the very first line has no delimiter before it, so the generated info is
			// returned unchanged.
			int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, const_pac_index);
			if(startOfLineIndex < 0)
				return refGenInfo;

			startOfLineIndex = startOfLineIndex + NEW_LINE.length();

			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while(true){
				int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, previousStartOfLine);

				// An old text that ends before another level-01 line leaves the generated info
				// unchanged.
				if(nextLineIndex <0)
					return refGenInfo;

				String line = specificCobolFile.substring(previousStartOfLine, nextLineIndex);

				if( line.startsWith("01", 7)){
					if(firstLine){
						firstLine = false;
					}else
						break;
				}

				// add the line
				constantBloc.append(line);
				constantBloc.append(NEW_LINE_MIA);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
			}
		}

		// No label found in the old text: nothing to copy, so the generated info is returned as
		// is.
		if (constantBloc.length() ==0)
			return refGenInfo;		


		// find date_compile

		int date_CompiledIndex =  specificCobolFile.indexOf(DATE_COMPILED);
		// The first DATE-COMPILED occurrence is used, and the whole line holding it is copied.
		if(date_CompiledIndex < 0)
			return refGenInfo;	

		// Get the start line index

		int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, date_CompiledIndex);
		if(startOfLineIndex < 0)
			return refGenInfo;	

		startOfLineIndex = startOfLineIndex + NEW_LINE.length();

		// get the next line index
		int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, startOfLineIndex);

		// The date line is re-terminated with the generated info's delimiter so that it fits the
		// tag text.
		String date= specificCobolFile.substring(startOfLineIndex,nextLineIndex) +NEW_LINE_MIA;


		// Tags missing from the generated info are skipped, so either part can be replaced alone.
		GenInfoBuilder gibuild =  new GenInfoBuilder(refGenInfo);
	
		// establish constants
		IBuilderTag  tag = gibuild.tagFromName(CONSTANTS_TAG);
		
		if(tag != null)
		     tag.setText(constantBloc);

		//Establish Date compiled
		tag = gibuild.tagFromName(DATE_COMPILED_TAG);
		
		if(tag != null)
		     tag.setText(date);
		
		// A new generated info is built from the builder; refGenInfo itself is returned only on
		// the early exits.
		return gibuild.toGeneratedInfo();
	}
	


	// for MIA FULL CLIENT 
	private static IGeneratedInfo allignConstantsAndDateForClient(IGeneratedInfo refGenInfo, String specificCobolFile, String constants) {
		
		// Variant whose block end comes from the generated info: collection stops after the line
		// that starts with the last line of the CONSTANTS tag, cut just after "VALUE". Old values
		// are thus taken up to the same line the new tag ends with.
		final String NEW_LINE = PdpTool.determineDelimiterOfV2(specificCobolFile);
		final String NEW_LINE_MIA = PdpTool.determineDelimiterOfV2(refGenInfo.getText());

		
		GenInfoBuilder gibuild =  new GenInfoBuilder(refGenInfo);
		
		// get the constant tag 
		IBuilderTag  tag = gibuild.tagFromName(CONSTANTS_TAG);
		
		String lastBeginingLineOfConstantsTag = "";
		
		if(tag != null){
			String text = tag.getText().toString();
			// Starting the search two characters before the end skips a delimiter at the very end
			// of the tag text, so the delimiter found is the one before the last line.
			int indexOfLastLine = text.lastIndexOf(NEW_LINE_MIA,text.length() - 2);
			lastBeginingLineOfConstantsTag = text.substring(indexOfLastLine + NEW_LINE_MIA.length());
			int indexOfValue = lastBeginingLineOfConstantsTag.indexOf("VALUE");
			// Example: last tag line "           05 F PIC 9 VALUE 1." becomes the prefix "
			// 05 F PIC 9 VALUE"; a VALUE at index 0 leaves the line whole.
			if(indexOfValue > 0){
				lastBeginingLineOfConstantsTag = lastBeginingLineOfConstantsTag.substring(0,indexOfValue + "VALUE".length()); 
			}
		}
			
		// A blank prefix would match every line through startsWith, so the generated info is
		// returned unchanged instead.
		if(lastBeginingLineOfConstantsTag.trim().length() == 0)
			return refGenInfo;	
		
		StringBuilder constantBloc = new StringBuilder();

		int const_pac_index = specificCobolFile.indexOf(constants);
		if( const_pac_index != -1 ){ // the constanst bloc exist

			int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, const_pac_index);
			if(startOfLineIndex < 0)
				return refGenInfo;

			startOfLineIndex = startOfLineIndex + NEW_LINE.length();

			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while(true){
				int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, previousStartOfLine);

				if(nextLineIndex <0)
					return refGenInfo;

				String line = specificCobolFile.substring(previousStartOfLine, nextLineIndex);

				// Reaching a second level-01 line before the prefix line means the blocks do not
				// line up, so the generated info is returned unchanged.
				if( line.startsWith("01", 7)){
					if(firstLine){
						firstLine = false;
					}else
						return refGenInfo;
				}

				// add the line
				constantBloc.append(line);
				constantBloc.append(NEW_LINE_MIA);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
				
				// The prefix line itself is included before the loop ends.
				if (line.startsWith(lastBeginingLineOfConstantsTag)){
					break; 
				}
					
			}
				
		}

		if (constantBloc.length() ==0)
			return refGenInfo;		



		// find date_compile
		int date_CompiledIndex =  specificCobolFile.indexOf(DATE_COMPILED);
		
		if(date_CompiledIndex < 0)
			return refGenInfo;	

		// Get the start line index
		int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, date_CompiledIndex);
		
		if(startOfLineIndex < 0)
			return refGenInfo;	

		startOfLineIndex = startOfLineIndex + NEW_LINE.length();

		// get the next line index
		int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, startOfLineIndex);

		String date= specificCobolFile.substring(startOfLineIndex,nextLineIndex) +NEW_LINE_MIA;

	
		// establish constants
		if(tag != null)
		     tag.setText(constantBloc);

		//Establish Date compiled
		tag = gibuild.tagFromName(DATE_COMPILED_TAG);
		
		if(tag != null)
		     tag.setText(date);
		
		return gibuild.toGeneratedInfo();
	}
	
	/**
	 * 
	 * @param cobolFileToModify
	 * @param specificCobolFile
	 * @param constants
	 * @return cobolFileToModify with the constants and date compiled of specificCobolFile,
	 * or null if they cannot be aligned
	 */
	private static String allignConstantsAndDate(String cobolFileToModify, String specificCobolFile, String constants) {
		
		// Splices the old file's constants block and DATE-COMPILED line into the regenerated text.
		// The same block and date line are located in both texts, and the result is null on any
		// missing part or on a length mismatch.
		final String NEW_LINE = PdpTool.determineDelimiterOfV2(specificCobolFile);

		StringBuilder constantBloc = new StringBuilder();

		int const_pac_index = specificCobolFile.indexOf(constants);
		if( const_pac_index != -1 ){ // the constanst bloc exist

			int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, const_pac_index);
			if(startOfLineIndex < 0)
				return null;

			startOfLineIndex = startOfLineIndex + NEW_LINE.length();

			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while(true){
				int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, previousStartOfLine);

				if(nextLineIndex <0)
					return null;

				String line = specificCobolFile.substring(previousStartOfLine, nextLineIndex);

				if( line.startsWith("01", 7)){
					if(firstLine){
						firstLine = false;
					}else
						break;
				}

				// add the line
				constantBloc.append(line);
				constantBloc.append(NEW_LINE);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
			}
		}

		if (constantBloc.length() ==0)
			return null;		


		// find date_compile

		int date_CompiledIndex =  specificCobolFile.indexOf(DATE_COMPILED);
		if(date_CompiledIndex < 0)
			return null;	

		// Get the start line index

		int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, date_CompiledIndex);
		if(startOfLineIndex < 0)
			return null;	

		startOfLineIndex = startOfLineIndex + NEW_LINE.length();

		// get the next line index
		int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, startOfLineIndex);

		String date= specificCobolFile.substring(startOfLineIndex,nextLineIndex) +NEW_LINE;


		StringBuilder constantBlocToModify = new StringBuilder();

		// The regenerated text is scanned with the old text's delimiter, so both are expected to
		// use the same line endings.
		const_pac_index = cobolFileToModify.indexOf(constants);

		int startOf_const_index = -1;
		int endOf_Const_index = -1;

		if( const_pac_index != -1 ){ // the constanst bloc exist

			startOfLineIndex = cobolFileToModify.lastIndexOf(NEW_LINE, const_pac_index);
			if(startOfLineIndex < 0)
				return null;

			startOfLineIndex = startOfLineIndex + NEW_LINE.length();

			startOf_const_index = startOfLineIndex;

			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while(true){
				nextLineIndex = cobolFileToModify.indexOf(NEW_LINE, previousStartOfLine);

				if(nextLineIndex < 0)
					return null;

				String line = cobolFileToModify.substring(previousStartOfLine, nextLineIndex);

				if( line.startsWith("01", 7)){
					if(firstLine){
						firstLine = false;
					}else
						break;
				}

				// add the line
				constantBlocToModify.append(line);
				constantBlocToModify.append(NEW_LINE);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
				// Updated after each appended line, so the end offset lands on the start of the
				// next level-01 line and that line stays after the splice.
				endOf_Const_index = previousStartOfLine;
			}
		}

		// Null when the label is not in the regenerated text, since there is no range to replace.
		if(startOf_const_index == -1 || endOf_Const_index == -1) // no constants detected
			return null;

		if(startOf_const_index == endOf_Const_index)
			return null;

		// find date_compile

		date_CompiledIndex =  cobolFileToModify.indexOf(DATE_COMPILED);

		int startOf_DateCompiledIndex = -1;
		int endOf_DateCompiledIndex = -1;
		
		if(date_CompiledIndex < 0)
			return null;	

		// Get the start line index

		startOfLineIndex = cobolFileToModify.lastIndexOf(NEW_LINE, date_CompiledIndex);
		if(startOfLineIndex < 0)
			return null;	

		startOfLineIndex = startOfLineIndex + NEW_LINE.length();

		// get the next line index
		nextLineIndex = cobolFileToModify.indexOf(NEW_LINE, startOfLineIndex);

		startOf_DateCompiledIndex = startOfLineIndex;
		
		// The end offset includes the delimiter, matching the date string, which ends with
		// NEW_LINE.
		endOf_DateCompiledIndex = nextLineIndex + NEW_LINE.length();

		String dateToModify= cobolFileToModify.substring(startOfLineIndex,nextLineIndex) +NEW_LINE;


		// Replacement only proceeds when both blocks and both date lines have identical lengths.
		// Example: a 200-character old block against a 201-character new one gives null and a
		// console line.
		if (constantBloc.length() != constantBlocToModify.length() || date.length() != dateToModify.length() ){
		    System.out.println("different constants sizes");
			return null;
		}

		// now the size of constant are egal 
		 
		StringBuilder cobolModified = new StringBuilder();
		
		// The pieces are joined in text order: start, old date, text between date and block, old
		// block, remainder. The date line must therefore come before the constants block, or
		// subSequence throws.
		cobolModified.append(cobolFileToModify.subSequence(0, startOf_DateCompiledIndex));
		cobolModified.append(date);
		cobolModified.append(cobolFileToModify.subSequence(endOf_DateCompiledIndex, startOf_const_index));
		cobolModified.append(constantBloc);
		
		
		// Everything from the next level-01 line onwards is copied unchanged from the regenerated
		// text.
		cobolModified.append(cobolFileToModify.substring(endOf_Const_index));
		
		return cobolModified.toString();
	}
	
	/**
	 * for MIA FULL CLIENT : the constants bloc ends with the last line of the CONSTANTS tag
	 * 
	 * @param cobolFileToModify
	 * @param refGenInfo
	 * @param specificCobolFile
	 * @param constants
	 * @return cobolFileToModify with the constants and date compiled of specificCobolFile,
	 * or null if they cannot be aligned
	 */
	private static String allignConstantsAndDateForClient(String cobolFileToModify, IGeneratedInfo refGenInfo, String specificCobolFile, String constants) {
		
		// Client form of the text splice: both blocks end at the line starting with the CONSTANTS
		// tag's last-line prefix, and reaching a second level-01 line first gives null.
		final String NEW_LINE = PdpTool.determineDelimiterOfV2(specificCobolFile);
		final String NEW_LINE_MIA = PdpTool.determineDelimiterOfV2(refGenInfo.getText());

		
		GenInfoBuilder gibuild =  new GenInfoBuilder(refGenInfo);
		
		// get the constant tag 
		IBuilderTag  tag = gibuild.tagFromName(CONSTANTS_TAG);
		
		String lastBeginingLineOfConstantsTag = "";
		
		if(tag != null){
			String text = tag.getText().toString();
			int indexOfLastLine = text.lastIndexOf(NEW_LINE_MIA,text.length() - 2);
			lastBeginingLineOfConstantsTag = text.substring(indexOfLastLine + NEW_LINE_MIA.length());
			int indexOfValue = lastBeginingLineOfConstantsTag.indexOf("VALUE");
			if(indexOfValue > 0){
				lastBeginingLineOfConstantsTag = lastBeginingLineOfConstantsTag.substring(0,indexOfValue + "VALUE".length()); 
			}
		}
			
		if(lastBeginingLineOfConstantsTag.trim().length() == 0)
			return null;	
		
		StringBuilder constantBloc = new StringBuilder();

		int const_pac_index = specificCobolFile.indexOf(constants);
		if( const_pac_index != -1 ){ // the constanst bloc exist

			int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, const_pac_index);
			if(startOfLineIndex < 0)
				return null;

			startOfLineIndex = startOfLineIndex + NEW_LINE.length();

			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while(true){
				int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, previousStartOfLine);

				if(nextLineIndex <0)
					return null;

				String line = specificCobolFile.substring(previousStartOfLine, nextLineIndex);

				if( line.startsWith("01", 7)){
					if(firstLine){
						firstLine = false;
					}else
						return null;
				}

				// add the line
				constantBloc.append(line);
				// The block lines are joined with the generated info's delimiter, and the block
				// read from the regenerated text below uses the same one, so the length check
				// compares like with like.
				constantBloc.append(NEW_LINE_MIA);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
				
				if (line.startsWith(lastBeginingLineOfConstantsTag)){
					break; 
				}
			}
		}

		if (constantBloc.length() ==0)
			return null;		


		// find date_compile
		int date_CompiledIndex =  specificCobolFile.indexOf(DATE_COMPILED);
		
		if(date_CompiledIndex < 0)
			return null;	

		// Get the start line index
		int startOfLineIndex = specificCobolFile.lastIndexOf(NEW_LINE, date_CompiledIndex);
		
		if(startOfLineIndex < 0)
			return null;	

		startOfLineIndex = startOfLineIndex + NEW_LINE.length();

		// get the next line index
		int nextLineIndex = specificCobolFile.indexOf(NEW_LINE, startOfLineIndex);

		String date= specificCobolFile.substring(startOfLineIndex,nextLineIndex) +NEW_LINE_MIA;


		StringBuilder constantBlocToModify = new StringBuilder();

		const_pac_index = cobolFileToModify.indexOf(constants);

		int startOf_const_index = -1;
		int endOf_Const_index = -1;

		if( const_pac_index != -1 ){ // the constanst bloc exist

			startOfLineIndex = cobolFileToModify.lastIndexOf(NEW_LINE, const_pac_index);
			if(startOfLineIndex < 0)
				return null;

			startOfLineIndex = startOfLineIndex + NEW_LINE.length();

			startOf_const_index = startOfLineIndex;

			int previousStartOfLine = startOfLineIndex;
			boolean firstLine = true;
			while(true){
				nextLineIndex = cobolFileToModify.indexOf(NEW_LINE, previousStartOfLine);

				if(nextLineIndex < 0)
					return null;

				String line = cobolFileToModify.substring(previousStartOfLine, nextLineIndex);

				if( line.startsWith("01", 7)){
					if(firstLine){
						firstLine = false;
					}else
						return null;
				}

				// add the line
				constantBlocToModify.append(line);
				constantBlocToModify.append(NEW_LINE_MIA);
				previousStartOfLine = nextLineIndex + NEW_LINE.length();
				endOf_Const_index = previousStartOfLine;
				
				if (line.startsWith(lastBeginingLineOfConstantsTag)){
					break; 
				}
			}
		}

		// No block found in the regenerated text leaves nothing to replace, so the result is null.
		if (constantBlocToModify.length() ==0)
			return null;

		// find date_compile

		date_CompiledIndex =  cobolFileToModify.indexOf(DATE_COMPILED);

		int startOf_DateCompiledIndex = -1;
		int endOf_DateCompiledIndex = -1;
		
		if(date_CompiledIndex < 0)
			return null;	

		// Get the start line index

		startOfLineIndex = cobolFileToModify.lastIndexOf(NEW_LINE, date_CompiledIndex);
		if(startOfLineIndex < 0)
			return null;	

		startOfLineIndex = startOfLineIndex + NEW_LINE.length();

		// get the next line index
		nextLineIndex = cobolFileToModify.indexOf(NEW_LINE, startOfLineIndex);

		startOf_DateCompiledIndex = startOfLineIndex;
		
		endOf_DateCompiledIndex = nextLineIndex + NEW_LINE.length();

		String dateToModify= cobolFileToModify.substring(startOfLineIndex,nextLineIndex) +NEW_LINE;


		// Same length rule as the generic splice: any difference in block or date-line length
		// gives null.
		if (constantBloc.length() != constantBlocToModify.length() || date.length() != dateToModify.length() ){
		    System.out.println("different constants sizes");
			return null;
		}

		// now the size of constant are egal 
		 
		StringBuilder cobolModified = new StringBuilder();
		
		// Same splice order as the generic variant, with the date line required to come before the
		// constants block.
		cobolModified.append(cobolFileToModify.subSequence(0, startOf_DateCompiledIndex));
		cobolModified.append(date);
		cobolModified.append(cobolFileToModify.subSequence(endOf_DateCompiledIndex, startOf_const_index));
		cobolModified.append(constantBloc);
		
		
		cobolModified.append(cobolFileToModify.substring(endOf_Const_index));
		
		return cobolModified.toString();
	}
  
	
	/**
	 * for MIA 2:
	 * 
	 * @param re
	 * @return true if migration help file and false else
	 */
	private static boolean isMIA2MigrationHelpFile(final RadicalEntity re){
		// A screen whose dialog type is inherited takes the type of its dialog, or of the dialog
		// of the screen named by a library-substitution header. Screens are accepted for NONE or
		// MW, dialogs only for NONE, and every other entity is rejected.
		if(re instanceof PacScreen){
			PacScreen screen = (PacScreen)re;
			PacDialogTypeValues typeValue =screen.getDialogType() ;
			if(screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)){
				PacDialog dialog = screen.getDialog();
				if(dialog == null ) {
					PacGenerationHeader header = screen.getGenerationHeader();
					if(header instanceof PacLibrarySubstitutionGenerationHeader){
							PacScreen referencedScreen = (PacScreen)((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
							dialog = referencedScreen.getDialog();
					}
				}
				typeValue = dialog.getDialogType();
			}
						
			if(typeValue.equals(PacDialogTypeValues._NONE_LITERAL))
				return true;
			
			if(typeValue.equals(PacDialogTypeValues._MW_LITERAL) )
				return true;
			
			return false;
				
		}
		if(re instanceof PacDialog){
			PacDialog dialog = (PacDialog)re;
			PacDialogTypeValues typeValue =dialog.getDialogType() ;

			if(typeValue.equals(PacDialogTypeValues._NONE_LITERAL))
				return true;
			else 
				return false;
		}
		
		return false;

	}
	
	
	/**
	 * for MIA 3:
	 * 
	 * @param re
	 * @return true if migration help file and false else
	 */
	private static boolean isMIA3MigrationHelpFile(final RadicalEntity re){
		// Resolves a screen's inherited dialog type the same way as isMIA2MigrationHelpFile, then
		// accepts only the C, SC and MC types. Every non-screen entity, dialogs included, gives
		// false.
		if(re instanceof PacScreen){
			PacScreen screen = (PacScreen)re;
			PacDialogTypeValues typeValue =screen.getDialogType() ;
			if(screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)){
				PacDialog dialog = screen.getDialog();
				if(dialog == null ) {
					PacGenerationHeader header = screen.getGenerationHeader();
					if(header instanceof PacLibrarySubstitutionGenerationHeader){
							PacScreen referencedScreen = (PacScreen)((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
							dialog = referencedScreen.getDialog();
					}
				}
				typeValue = dialog.getDialogType();
			}
			if(typeValue.equals(PacDialogTypeValues._C_LITERAL) || typeValue.equals(PacDialogTypeValues._SC_LITERAL) || typeValue.equals(PacDialogTypeValues._MC_LITERAL) )
				return true;

		}
		return false;

	}
	
}
