package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Manager for Migration
 *
 */
public class MigrationManager {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Migrate.
     *
     * @param modelDesignId the model design id
     * @param patternName the pattern name
     * @param outputSourceFile the output source file
     * @param inputSourceFileName the input source file name in an O/S scheme
     * @param inputGeneratedInfoFileName the input generated info file name in an O/S scheme
     * @param monitor the monitor
     * @return the list
     * @throws Exception the exception
     */
    public static List<IStatus> migrate(String modelDesignId, String patternName, IFile outputSourceFile, String inputSourceFileName, String inputGeneratedInfoFileName, IProgressMonitor monitor) throws Exception {
    	if (monitor != null)
    		monitor.beginTask("Start migration", -1); //$NON-NLS-1$
    	List<IStatus> statusList = new ArrayList<IStatus>();
    
    	// The generated info file is read before any argument check, so a missing or unreadable
    	// file fails the call even when the design id or pattern is absent.
    	IGeneratedInfo refGenInfo = getGeneratedInfo(inputGeneratedInfoFileName);
    	boolean stopMigration = false;
    	IPattern pattern = null;
    
    	pattern = PdpPatternManager.getPdpPattern(patternName);
    	if ((modelDesignId != null) && (pattern != null)) {
	    	IController controler = null;
	    	try {
	    		// Every occurrence of "rpp/" is removed, not only a leading one.
	    		String designId = modelDesignId.replace("rpp/", ""); //$NON-NLS-1$ //$NON-NLS-2$
	
	    		// checking the macro file
	    		stopMigration = checkMacrosPresence(stopMigration, outputSourceFile, statusList);
	    		// An existing output file stops the migration with an error status, so the
	    		// migration never overwrites a source file that is already there.
	    		if (stopMigration) {
	    			loadOrSaveTemplates(null);
	    			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, "The source file already exists: " + outputSourceFile.toString(), null)); //$NON-NLS-1$ //$NON-NLS-2$
	    			return statusList;
	    		}
    		
	    		String specificCobolCode = readFileContentsQuickly(inputSourceFileName);
    		
	    		// Both the copied COBOL text and the reference generated info must be present
	    		// before anything is written to the workspace.
	    		if (specificCobolCode == null || refGenInfo == null) {
	    			loadOrSaveTemplates(null);
	    			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, "Cannot read the source file: " + inputSourceFileName, null)); //$NON-NLS-1$ //$NON-NLS-2$
	    			return statusList;
	    		}
    		
	    		// The output file must exist before the controller is looked up by its full path
	    		// and its resource link is saved.
	    		writeCobolEclipseFile(outputSourceFile, specificCobolCode);
	    		Controller refControler = (Controller) ControllerFactory.getInstance().getController(designId, pattern.getName(), outputSourceFile.getFullPath().toString());
	    		refControler.getTextProcessor().initialize(refGenInfo);
	    		refControler.getTextProcessor().setText(specificCobolCode);
    		
	    		// initializes migrationWarnings if needed
	    		MigrationWarnings migrationWarnings = refControler.getMigrationWarnings();
	    		// A controller with no migration warnings gets an empty set, so later steps always
	    		// find one.
	    		if (migrationWarnings == null) {
	    			migrationWarnings = new MigrationWarnings(""); //$NON-NLS-1$
	    			refControler.setMigrationWarnings(migrationWarnings);
	    		}
	    		// add entry point in generation link
	    		addEntryPointAndGenerationOutput(designId, refControler, pattern.getName(), outputSourceFile);
	
	    		((ResourceLink) refControler.getResourceLink()).saveResourceWithoutUpdateAnnotation();
	
	    		// The first controller is released only after its resource link has been saved.
	    		ControllerFactory.getInstance().dispose(refControler);
	
	    		IGeneratedInfo _igi = null;
	
	    		// get model design
	    		Object design = pattern.getDesign(PTModelService.getPath(designId).toString());

	    		// generation manager
	    		IGenResult result = GenerationManager.generate(design, pattern.getName(), monitor == null ? new NullProgressMonitor() : monitor);
    		
	    		Iterator<IGeneratedElement> generationOutputs = result.getGeneratedElements();
	    		// State 1 is handled as a failed generation, and only its first message is turned
	    		// into an error status.
	    		if (result.getGenStatus().getState() == 1) {
	    			Iterator<IStatusMessage> messages = result.getGenStatus().getMessages();
	    			if (messages.hasNext()) {
	    				IStatusMessage iStatusMessage = messages.next();
	    				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", iStatusMessage.getMessageStatus(), iStatusMessage.getText(), null)); //$NON-NLS-1$
	    			}
	    			loadOrSaveTemplates(null);
	    			return statusList;
	    		}
	    		// Only the generated info of the first generated element is used; any further
	    		// elements are ignored.
	    		if (generationOutputs.hasNext()) {
	    			IGeneratedElement generatedElement = generationOutputs.next();
	    			_igi = ((IGeneratedElement) generatedElement).getGeneratedInfo();
	    		}
    		
	    		if (_igi == null)
	    			throw new RuntimeException("The generated info is null"); //$NON-NLS-1$
	    		controler = ControllerFactory.getInstance().getController(designId, pattern.getName(), outputSourceFile.getFullPath().toString());

	    		Iterator<ITextSegment> segments = controler.getTextProcessor().segments();
	    		if (segments.hasNext()) {
	    			segments.next();
	    		}
	    		if (!(controler instanceof Controller)) {
	    			loadOrSaveTemplates(null);
	    			return statusList;
	    		}
	    	}
	    	catch (Exception e) {
	    		// The controller argument is null here, so the call does nothing before the
	    		// exception is rethrown.
	    		loadOrSaveTemplates(null);
	    		throw e;
	    	}
	    	if (monitor != null) {
	    		monitor.done();
	    	}
    	}
    	else {
			loadOrSaveTemplates(null);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, "designId and patternName are mandatory", null)); //$NON-NLS-1$ //$NON-NLS-2$
    	}
    	return statusList;
    }

    /**
     * Gets the generated info.
     *
     * @param filename the filename
     * @return the generated info
     * @throws Exception the exception
     */
    private static IGeneratedInfo getGeneratedInfo(String filename) throws Exception {
    	FileInputStream stream = new FileInputStream(filename);
    	try {
    		return new EngineFactory().readGeneratedInfo(stream);
    	}
    	finally {
    		stream.close();
    	}
    }
    
    /**
     * Load or save templates.
     *
     * @param controler the controler
     * @throws Exception the exception
     */
    private static void loadOrSaveTemplates(Controller controler) throws Exception {
    	try {
		if (controler != null)
			MigrationHelpTool.processMigrationControl2(controler, "" ,"", null); //$NON-NLS-1$ //$NON-NLS-2$
    	}
    	catch (Exception e) {
    		throw e;
    	}
    }

    /**
     * Write cobol eclipse file.
     *
     * @param cblFile the cbl file
     * @param specificCobolFile the specific cobol file
     */
    private static void writeCobolEclipseFile(IFile cblFile, String specificCobolFile) {
		// Bytes use the platform default charset, the same one used when the input file is
		// decoded.
		InputStream stream = new ByteArrayInputStream(specificCobolFile.getBytes());
	
		try {
			// A CoreException stops the migration, so it never continues without the file.
			cblFile.create(stream, IResource.FORCE, null);
		}
		catch (CoreException e) {
			throw new RuntimeException(e);
		}
    }
    
    /**
     * Read file contents quickly.
     *
     * @param fileName the file name
     * @return the string
     */
    private static String readFileContentsQuickly(String fileName) {
		try (RandomAccessFile raf = new RandomAccessFile(fileName, "r")) { //$NON-NLS-1$
			long length = raf.length();
			// The whole file goes into one byte array, and array sizes are ints, so longer files
			// are rejected.
			if (length > Integer.MAX_VALUE)
				throw new RuntimeException("File too big: "+fileName); //$NON-NLS-1$
			byte[] buffer = new byte[(int) length];
			raf.readFully(buffer);
			return new String(buffer);
		}
		catch (Exception e) {
			// Every read failure, including a missing file, reaches the caller as a
			// RuntimeException.
			throw new RuntimeException(e);
		}
    }

    /**
     * Check macros presence.
     *
     * @param stopMigration the stop migration
     * @param cblFile the cbl file
     * @param statusList the status list
     * @return true, if successful
     */
    private static boolean checkMacrosPresence(boolean stopMigration, IFile cblFile, List<IStatus> statusList) {
		// An existing file forces true; otherwise the incoming flag is returned unchanged.
		if (cblFile.exists()) {
			stopMigration = true;
		}
		return stopMigration;
    }

    /**
     * Adds the entry point and generation output.
     *
     * @param designId the design id
     * @param controler the controler
     * @param patternName the pattern name
     * @param cblFile the cbl file
     */
    private static void addEntryPointAndGenerationOutput(String designId, IController controler, String patternName, IFile cblFile) {
    	// The first character of the file's string form is dropped and every "rpp/" is removed;
    	// for example "X/a/rpp/b.cbl" becomes "/a/b.cbl".
    	String programCblFile = cblFile.toString().substring(1).replace("rpp/", "");//$NON-NLS-1$ //$NON-NLS-2$
    	List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
    	IGenStatus currentStatus = new GenStatus(0, messages);
    	List<IGeneratedElement> generatedElements = new ArrayList<IGeneratedElement>(2);
    	// Editing Launch Entry Point
    	List<IResourceReference> references = new ArrayList<IResourceReference>();
    	IGeneratedElement generatedElement = new GeneratedElement(null, references, new ResourceReference(
    			programCblFile, ""));//$NON-NLS-1$
    	generatedElements.add(generatedElement);
	
	
    	// The design id on its own is the entry point of the built result.
    	IResourceReference entryPoint = new ResourceReference(designId, null);
    	IGenResult genResult = new GenResult(currentStatus, patternName, entryPoint, generatedElements, null);
    	GenerationManager.normalizeGeneratedElements(genResult);
	
	
    	// add generation link in control link
    	String generationID = generatedElement.getId();
	
    	((GenerationLink) controler.getGenerationLink()).collectReferences(genResult, generationID);
    }

}
