package com.ibm.pdp.framework.service;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenResult;
import com.ibm.pdp.framework.GenStatus;
import com.ibm.pdp.framework.GeneratedElement;
import com.ibm.pdp.framework.GenerationLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.Messages;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.ResourceLink;
import com.ibm.pdp.framework.ResourceReference;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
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
import org.eclipse.osgi.util.NLS;

/**
 * Methods to manage migration of PDP objects
 */
public class MigrationService
{
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Method that migrates an input source file of a design into the output source file, using the given pattern.
	 * 
	 * @param modelDesignId
	 * @param patternName
	 * @param outputSourceFile - can not be null
	 * @param inputSourceFileName - the file that you want to migrate
	 * @param inputGeneratedInfoFileName - (optional) if not null, the path of the generated info of the artifact to migrate
	 *        with the specified inputGeneratedInfoFileName
	 * @param progressMonitor (optional)
	 * @return a list of status. The list is empty in case of success.
	 * @throws Exception
	 */
	public static List<IStatus> migrate(String modelDesignId, String patternName, IFile outputSourceFile,
			String inputSourceFileName, String inputGeneratedInfoFileName, IProgressMonitor progressMonitor) throws Exception
	{

		IProgressMonitor monitor = progressMonitor;
		if (progressMonitor == null)
		{
			monitor = new NullProgressMonitor();
		}

		
		
		// Step -1,  check inputs
		// -------
 
		String txt = Messages.MigrationManager_start_migration;
		String message = NLS.bind(txt, modelDesignId);
		monitor.beginTask(message, IProgressMonitor.UNKNOWN);
		
		List<IStatus> statusList = new ArrayList<IStatus>();
		boolean stopMigration = false;
		
		IPattern pattern = PdpPatternManager.getPdpPattern(patternName);

		// Arguments are checked before any file is read or written. With a null controller,
		// loadOrSaveTemplates does no template processing.
		if (modelDesignId == null || pattern == null || inputSourceFileName == null)
		{
			loadOrSaveTemplates(null);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, Messages.MigrationManager_missing_arguments, null)); //$NON-NLS-1$
			return statusList;
		}

		// This is a plain java.io.File check, so the name must be a file system path rather than a
		// workspace path.
		if (!new File(inputSourceFileName).exists())
		{
			loadOrSaveTemplates(null);
			txt = Messages.MigrationManager_input_source_must_exist;
			message = NLS.bind(txt, inputSourceFileName);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, message, null)); //$NON-NLS-1$
			return statusList;
		}

		 
		// Step 0,  Check generated file does not exist : otherwise exit
		// -------  
		stopMigration = checkCobolPresence(stopMigration, outputSourceFile, statusList);

		// An existing output file stops the migration instead of being overwritten.
		// writeCobolEclipseFile deletes with FORCE, so this check is the only guard against
		// overwriting.
		if (stopMigration)
		{
			txt = Messages.GenerationManager_destination_file_already_exists;
			message = NLS.bind(txt, outputSourceFile.getFullPath().toString());
			loadOrSaveTemplates(null);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, message, null)); //$NON-NLS-1$

			return statusList;
		}
		// The whole input is held in memory and decoded with the platform default charset.
		String specificCobolCode = readFileContentsQuickly(inputSourceFileName);
	    
		// Step 1, case of full generation
		// -------
		if (inputGeneratedInfoFileName == null)
		{
			// A) Classic full generation
			statusList = generate(modelDesignId, patternName, monitor);
			// A failed first generation returns before the output file is written. Otherwise the
			// specific code replaces the output, and the second generation runs against it.
			if (!statusList.isEmpty())
			{
				return statusList;
			}

			// B) write Cobol module
			writeCobolEclipseFile(outputSourceFile, specificCobolCode);

			// C) 2nd generation
			statusList = generate(modelDesignId, patternName, monitor);
			return statusList;
		}

		// Step 2, case of micro generation
		// -------

		// A) Generated info exists ?
		if (!new File(inputGeneratedInfoFileName).exists())
		{
			loadOrSaveTemplates(null);
			txt = Messages.MigrationManager_input_generated_must_exist;
			message = NLS.bind(txt, inputGeneratedInfoFileName);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, message, null)); //$NON-NLS-1$
			return statusList;
		}
		
		// B) Read generated Info
		IGeneratedInfo refGenInfo = null;			
		// A null result ends with an error status. Exceptions from reading propagate before the
		// try block below.
		refGenInfo = getGeneratedInfo(inputGeneratedInfoFileName);
		if (refGenInfo == null)
		{
			loadOrSaveTemplates(null);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", -1, Messages.MigrationManager_read_generatedinfo_failed, null)); //$NON-NLS-1$
			return statusList;
		}

		IController controler = null;
		
		// Any exception in steps C to E runs loadOrSaveTemplates(null) and is then rethrown
		// unchanged.
		try {
	    	   
		// C) write Cobol module
		writeCobolEclipseFile(outputSourceFile, specificCobolCode);

		// D) load the written Cobol module in a controller with the read generated info

		Controller refControler = (Controller) ControllerFactory.getInstance().getController(modelDesignId, pattern.getName(),
				outputSourceFile.getFullPath().toString());
		refControler.getTextProcessor().initialize(refGenInfo);
		refControler.getTextProcessor().setText(specificCobolCode);
		MigrationWarnings migrationWarnings = refControler.getMigrationWarnings();
		// Empty warnings are created when none exist, so later steps always find an object.
		if (migrationWarnings == null)
		{
			migrationWarnings = new MigrationWarnings(""); //$NON-NLS-1$
			refControler.setMigrationWarnings(migrationWarnings);
		}

		
		// We add the entry point and the generation output in the specific cobol.
		addEntryPointAndGenerationOutput(modelDesignId, refControler, pattern.getName(), outputSourceFile);

		
		((ResourceLink) refControler.getResourceLink()).saveResourceWithoutUpdateAnnotation(); 

		// The reference controller is released once its resource is saved. Step E asks the factory
		// for a controller again.
		ControllerFactory.getInstance().dispose(refControler);

		// E) generation
		IGeneratedInfo generatedInfo = null;
		Object design = pattern.getDesign(PTModelService.getPath(modelDesignId).toString());

		IGenResult result = GenerationManager.generate(design, pattern.getName(),
				monitor == null ? new NullProgressMonitor() : monitor, null);

		Iterator<IGeneratedElement> generationOutputs = result.getGeneratedElements();
		// State 1 counts as failure. Only the first message becomes a status, so the returned list
		// is non-empty whenever that message exists.
		if (result.getGenStatus().getState() == IGenStatus.GENERATION_FAILED)
		{
			Iterator<IStatusMessage> messages = result.getGenStatus().getMessages();

			if (messages.hasNext())
			{
				IStatusMessage iStatusMessage = messages.next();
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", iStatusMessage.getMessageStatus(), iStatusMessage //$NON-NLS-1$
						.getText(), null));
			}

			loadOrSaveTemplates(null);
			return statusList;
		}
		else
		{
			// Only the first generated element supplies the generated info.
			if (generationOutputs.hasNext())
			{
				IGeneratedElement generatedElement = generationOutputs.next();
				generatedInfo = generatedElement.getGeneratedInfo();
			}
		}

		// No generated element ends in an exception. The catch below passes it on to the caller.
		if (generatedInfo == null)
		{
			throw new RuntimeException("The generated info is null"); //$NON-NLS-1$
		}
		
		controler = ControllerFactory.getInstance().getController(modelDesignId, pattern.getName(),
				outputSourceFile.getFullPath().toString());
		Iterator<ITextSegment> segments = controler.getTextProcessor().segments();

		if (segments.hasNext())
		{
			segments.next();
		}

		if (!(controler instanceof Controller))
		{
			loadOrSaveTemplates(null);
			return statusList;
		}
	} catch (Exception e)
	{
		loadOrSaveTemplates(null);
		throw e;
	}
		if (monitor != null)
		{
			monitor.done();
		}
		
		// An empty list means success.
		return statusList;
	}

	/**
	 * Method that create and read IGeneratedInfo
	 * 
	 * @param filename
	 * @return IGeneratedInfo
	 * @throws Exception
	 */
	private static IGeneratedInfo getGeneratedInfo(String filename) throws Exception
	{
		try (FileInputStream stream = new FileInputStream(filename))
		{
			return (new EngineFactory()).readGeneratedInfo(stream);
		}
	}

	/**
	 * Method that run a generation
	 * 
	 * @param designId
	 * @param patternName
	 * @param monitor
	 * @return a list of status
	 */
	private static List<IStatus> generate(String designId, String patternName, IProgressMonitor monitor)
	{
		
		List<IStatus> statusList = new ArrayList<IStatus>();
		IPattern pattern = PdpPatternManager.getPdpPattern(patternName);

		// Get the "runtime" path of the design id
		Object design = pattern.getDesign(PTModelService.getPath(designId).toString());

		// Generate the pattern
		IGenResult result = GenerationManager.generate(design, pattern.getName(),
				monitor == null ? new NullProgressMonitor() : monitor, null);

		// State 1 counts as failure and only its first message is kept. A failure with no messages
		// yields an empty list.
		if (result.getGenStatus().getState() == IGenStatus.GENERATION_FAILED)
		{
			Iterator<IStatusMessage> messages = result.getGenStatus().getMessages();

			if (messages.hasNext())
			{
				IStatusMessage iStatusMessage = messages.next();
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.framework", iStatusMessage.getMessageStatus(), iStatusMessage //$NON-NLS-1$
						.getText(), null));
			}

			return statusList;
		}
		return statusList;
	}
	
	/**
	 * Method that load or save templates
	 * 
	 * @param controler
	 * @throws Exception
	 */
	@SuppressWarnings("restriction")
	private static void loadOrSaveTemplates(Controller controler) throws Exception
	{
		try
		{
			if (controler != null)
			{
				// Exceptions from the migration control are rethrown unchanged.
				MigrationHelpTool.processMigrationControl2(controler, "", "", null); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Method that write Cobol Eclipse File
	 * 
	 * @param cblFile
	 * @param specificCobolFile
	 */
	@SuppressWarnings("restriction")
	private static void writeCobolEclipseFile(IFile cblFile, String specificCobolFile)
	{
		try
		{
			// IFile.create fails on an existing resource, so the old file is deleted first. FORCE
			// also covers a file that is out of sync with the file system.
			if (cblFile.exists())
			{
				cblFile.delete(IResource.FORCE, null);
			}
			// The text is encoded with the target file's workspace charset.
			InputStream stream = new ByteArrayInputStream(specificCobolFile.getBytes(cblFile.getCharset()));
			cblFile.create(stream, IResource.FORCE, null);
		} catch (CoreException e)
		{
			com.ibm.pdp.util.Util.rethrow(e);
		} catch (UnsupportedEncodingException e)
		{
			com.ibm.pdp.util.Util.rethrow(e);
		}
	}
	
	/**
	 * Method that read file contents quickly
	 * 
	 * @param fileName
	 * @return String
	 */
	private static String readFileContentsQuickly(String fileName)
	{
		try (RandomAccessFile raf = new RandomAccessFile(fileName, "r"))
		{

			long length = raf.length();

			// A Java array holds at most Integer.MAX_VALUE bytes, so a 3 GB file is rejected here.
			if (length > Integer.MAX_VALUE)
			{
				throw new RuntimeException("File too big: " + fileName);
			}
			byte[] buffer = new byte[(int) length];

			raf.readFully(buffer);
			raf.close();

			return new String(buffer);
		} catch (Exception e)
		{
			// Every I/O failure reaches migrate as an unchecked RuntimeException.
			throw new RuntimeException(e);

		}

	}
	
	/**
	 * Method that check Cobol Presence
	 * 
	 * @param stopMigration
	 * @param cblFile
	 * @param statusList
	 * @return boolean
	 */
	@SuppressWarnings("restriction")
	private static boolean checkCobolPresence(boolean stopMigration, IFile cblFile, List<IStatus> statusList)
	{
		// Returns true when the file exists; otherwise the incoming flag is passed through.
		// statusList is never touched.
		if (cblFile.exists())
		{
			stopMigration = true;
		}
		return stopMigration;
	}
	
	/**
	 * Method that add entry point and generation output to the specific cobol file. Add the entry point and the generation
	 * output in the specific cobol.
	 * 
	 * @param designId
	 * @param refControler
	 * @param patternName
	 * @param outputSourceFile
	 */
	@SuppressWarnings("restriction")
	private static void addEntryPointAndGenerationOutput(String designId, IController refControler, String patternName,
			IFile outputSourceFile)
	{

		// we add the IGeneratedElement, IGenResult and IStatusMessage manually
		// to save the entry points and generation outputs in the Cobol file

		// drop the first character of the resource string
		String programCblFile = outputSourceFile.toString().substring(1);

		// A null root leaves the path as it is. String.replace removes every occurrence of root
		// plus "/", not only a leading one.
		String genRootPath = PdpPathService.getGenRootFolder(outputSourceFile.getProject().getName());

		if (genRootPath != null)
		{
			// make the path relative to the generation root folder
			programCblFile = programCblFile.replace(genRootPath + "/", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
		// The status is built by hand: state 0 with no messages.
		IGenStatus currentStatus = new GenStatus(IGenStatus.GENERATION_SUCCEED, messages);
		List<IGeneratedElement> generatedElements = new ArrayList<IGeneratedElement>(2);
		List<IResourceReference> references = new ArrayList<IResourceReference>();

		IGeneratedElement generatedElement = new GeneratedElement(null, references, new ResourceReference(programCblFile, "")); //$NON-NLS-1$
		generatedElements.add(generatedElement);

		IResourceReference entryPoint = new ResourceReference(designId, null);
		IGenResult genResult = new GenResult(currentStatus, patternName, entryPoint, generatedElements, null);
		// we normalize the generated elements and we add the entry point and the generation output manually
		GenerationManager.normalizeGeneratedElements(genResult);
		// The id is read after normalization, so collectReferences receives the id the normalized
		// element holds.
		String generationID = generatedElement.getId();
		((GenerationLink) refControler.getGenerationLink()).collectReferences(genResult, generationID);
	}

}
