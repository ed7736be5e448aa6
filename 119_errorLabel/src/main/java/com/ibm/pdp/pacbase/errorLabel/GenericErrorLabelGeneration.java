package com.ibm.pdp.pacbase.errorLabel;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.File;

/**
 * Generation of the Error Label description as a Cobol copy
 * 
 */
public abstract class GenericErrorLabelGeneration extends DefaultPacbaseGenerationImplementation {
	
	/**
	 * Copyright
	 */
	public static final String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2015, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * The label on which extraction will be processed
	 */
	private PacErrorLabel currentErrorLabel;
	
	/**
	 * The low level equivalent (W1) file
	 */
	private ErrorLabelExtractResult extractResult;
	
	/**
	 * The result of the W1 -> LabelError generation
	 */
	private String fileName = ""; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param errorLabel
	 * @param namePattern
	 */
	public GenericErrorLabelGeneration(PacErrorLabel errorLabel, String namePattern) {
		// All extraction and generation runs inside this constructor, so the pattern name and
		// label must be set first. Abstract methods called from here run before any subclass field
		// initializers.
		this.patternName = namePattern;
		
		currentErrorLabel = errorLabel;
		
		int resolMode = PTEditorService.getResolvingMode();
		// A temporary resolving mode for the run; the previous mode is put back once
		// initErrorLabel returns.
		PTEditorService.setResolvingMode(3);
		try {
			initErrorLabel();
		} finally {
			PTEditorService.setResolvingMode(resolMode); // Restore mode
		}
	}
	
	/**
	 * Returns the Error Label
	 */
	public PacErrorLabel getErrorLabel() {
		return currentErrorLabel;
	}
	
	/**
	 * Runs the extraction and the generation of the error label
	 */
	private void initErrorLabel() {
		// init
		try {
			//get the result File
			File f = File.createTempFile("errorLabel", ".tmp", new File(System.getProperty("java.io.tmpdir"))); //$NON-NLS-1$ //$NON-NLS-2$
			// This file receives the generator output (cmd[3]) and is read back by
			// transformToGeneratedInfo; it is deleted when the JVM exits.
			f.deleteOnExit();
			fileName = f.getAbsolutePath();
			
			//extract informations
			extractResult = extractInformations();
			// launch extraction
			extractResult.transformToExtractionFile();
			
			//launch the generation
			vapCobolGeneration();
			
			// Order matters: the extraction file must exist before the generator is launched
			// (cmd[2]), and the generator output must exist before it is read here.
			transformToGeneratedInfo();
		}
		catch (Exception e) {
			e.printStackTrace();
			// Printed and then rethrown, so the constructor fails.
			Util.rethrow(e);
		}
	}
	
	/**
	 * Method to extract information for lineErrorGeneration and for the result
	 */
	protected abstract ErrorLabelExtractResult extractInformations();
	
	/**
	 * Returns the name command info file
	 */
	protected abstract String getCmdFile();
	
	/**
	 * Returns the command line arguments for the generator
	 */
	@Override
	protected String[] getCommandLineForgenerator() {
		// cmd to run the generator to be initialized
		String[] cmd = { "", "", "", "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		
		// Directory PacFiles\data\generator
		String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath(); //$NON-NLS-1$
		
		// command file in the generator directory
		cmd[0] = userdir1 + File.separator + getCmdFile();
		
		// Directory PacFiles\data\generator directory only
		cmd[1] = userdir1;
		
		// the low level file to transform to Cobol
		cmd[2] = getResultTmpFile().getAbsolutePath();
		
		// name of the result file
		cmd[3] = fileName;
		
		// Directory Temp => string built to have a name adapted to windows
		String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
		int end = tempdir.length();
		String s; //temp dir
		if (isUnix) {
			s = tempdir;
		}
		else {
			// On non-Unix systems the last character of the temp directory is dropped, e.g.
			// "C:\Temp\" becomes "C:\Temp".
			end--;
			s = (tempdir.substring(0, end));
		}
		cmd[4] = s;
		
		// random string
		cmd[5] = Util.GetRandomString(8);
		
		// user dir name drive
		cmd[6] = userdir1.substring(0, 2);
		// Seven arguments in fixed positions. Index 6 is the first two characters of the generator
		// directory, e.g. "C:" from "C:\PacFiles\data\generator".
		return cmd;
	}
	
	/**
	 * Reads a temporary output file to create the generated info
	 */
	private void transformToGeneratedInfo() {
		try {
			// The whole generator output becomes the text of a single tag named after the error
			// label.
			String generated = ReadFileContents(fileName);
			
			// Fulfill the generated info
			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(currentErrorLabel.getName());
			genInfoFactory.appendText(generated);
			genInfoFactory.endTag();
			generatedInfo = genInfoFactory.createGeneratedInfo();
			// Defines generation pattern
			generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.errorlabel"); //$NON-NLS-1$ //$NON-NLS-2$
			// no reconciliation of generated code
			generatedInfo.setProperty("ReconcileMode", "NoReconcile"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
	}
	
	/**
	 * Returns the entities reference during the generation
	 */
	public PacbaseLinksEntitiesService getReferencedEntities() {
		// extractResult is set only by the constructor's extraction; these accessors depend on it
		// having run.
		return extractResult.getPacLinksEntitiesService();
	}
	
	/**
	 * Returns the temp file containing the extraction result
	 */
	protected File getResultTmpFile() {
		return extractResult.getExtractionFile();
	}
	
}
