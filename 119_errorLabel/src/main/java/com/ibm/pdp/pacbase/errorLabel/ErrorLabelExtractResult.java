package com.ibm.pdp.pacbase.errorLabel;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class responsible to define what a Collection Extraction is
 * 
 *
 */
public abstract class ErrorLabelExtractResult {
	
	/**
	 * Copyright
	 */
	public static final String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * The label on which extraction will be processed
	 */
	private PacErrorLabel currentErrorLabel;
	
	/**
	 * The list of radical entities which must be generated
	 */
	private ArrayList<RadicalEntity> list = new ArrayList<>();
	
	/**
	 * The Pacbase Links Entities Service
	 */
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * The extraction result
	 */
	private File resultTmpFile;
	
	/**
	 * The current pattern name
	 */
	private String patternName;
	
	/**
	 * Returns the name type of the Error Label
	 */
	protected abstract String getErrorLabelType();
	
	/**
	 * write the extractions result in the print writer
	 */
	protected abstract void writeLinesIn(PrintWriter p);
	
	/**
	 * Scan the entire model to get the needed lines
	 */
	protected abstract void scanPacbaseModel();
	
	/**
	 * Constructor
	 * 
	 * @param errorLabel
	 * @param namePattern
	 */
	public ErrorLabelExtractResult(PacErrorLabel errorLabel, String namePattern) {
		patternName = namePattern;
		
		currentErrorLabel = errorLabel;
	}
	
	/**
	 * Returns the Error Label
	 */
	protected PacErrorLabel getErrorLabel() {
		return currentErrorLabel;
	}
	
	/**
	 * Returns the List of entities which must be generated
	 */
	protected List<RadicalEntity> getEntitiesListToGenerate() {
		// Returns the field itself rather than a copy, so subclasses fill or read the same list
		// that initialize() populates.
		return list;
	}
	
	/**
	 * initialize the list of radical entities to generate
	 */
	protected void initialize() {
		//force defaultLibErrFile to be collected from the ruler file if needed
		PacErrorLabelUtil.defaultLibErrFile = null;
		
		// Each selected entry adds its radical entity in selection order. Duplicates are not
		// filtered, and the list is never cleared, so a second call appends the same entities
		// again.
		if (!currentErrorLabel.getSelectedEntities().equals(null) && !currentErrorLabel.getSelectedEntities().isEmpty()) {
			Iterator<PacErrorLabelEntitiesSelected> listDA = currentErrorLabel.getSelectedEntities().iterator();
			while (listDA.hasNext()) {
				PacErrorLabelEntitiesSelected obj = listDA.next();
				list.add(obj.getRadicalEntity());
			}
		}
	}
	
	/**
	 * Scans the model and writes the extraction file
	 */
	public void transformToExtractionFile() {
		try {
			// Scanning must come first, because writeLinesIn writes what the scan collected. Any
			// failure in either step is passed to Util.rethrow.
			scanPacbaseModel();
			writeErrLibTmp();
		}
		catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	/**
	 * Method to get the result file extraction
	 */
	public File getExtractionFile() {
		// Null until writeErrLibTmp has run, i.e. before transformToExtractionFile is called.
		return resultTmpFile;
	}
	
	/**
	 * Method to get the pacbase links entities service for the generation
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Created on first request from the pattern name given to the constructor; later calls
		// return the same instance.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService(patternName);
		}
		return ples;
	}
	
	/**
	 * Writes the extraction result in a temporary file
	 */
	protected void writeErrLibTmp() {
		//get the extraction File
		resultTmpFile = PacbaseModelService.getInstance().createTmpFileForGeneration(getErrorLabelType(), true);
		
		//JUnit usage
		if (System.getProperty("labelErrorGeneration.W1.junit.process") != null) {
			// Only when the property is already set (to any value), it is overwritten with the
			// extraction file path so the test can find the output.
			System.setProperty("labelErrorGeneration.W1.junit.process", resultTmpFile.getAbsolutePath());
		}
		
		// write in the collect extraction file
		FileWriter fileOutStream1;
		PrintWriter w1OutStream = null;
		try {
			fileOutStream1 = new FileWriter(resultTmpFile);
			w1OutStream = new PrintWriter(fileOutStream1);
			
			writeLinesIn(w1OutStream);
		}
		catch (Exception e) {
			Util.rethrow(e);
		}
		finally {
			// Closing flushes the PrintWriter and closes the underlying FileWriter; without it the
			// file may be left incomplete.
			if (w1OutStream != null) {
				w1OutStream.close();
			}
		}
	}
	
	/**
	 * Throws the exception or display a simple message in System out depending on the build state
	 * 
	 * @param ex
	 *            the exception raised
	 */
	protected void throwExceptionDependingOnBuildStatus(Exception ex) {
		// Find if in IA or normal generation
		if (System.getProperty("build.wks.loc") == null) {
			// Outside the workspace build (property unset) every exception is rethrown, whatever
			// its cause.
			Util.rethrow(ex);
		}
		// In the build, an interruption by the user arrives as an ExceptionWrapper around
		// InterruptedGeneratorException; only that case is printed instead of rethrown.
		boolean release = ex instanceof ExceptionWrapper && ((ExceptionWrapper) ex).getRealThrowable() instanceof InterruptedGeneratorException;
		if (release) {
			// Do not display exception if user has stop the generation, just indicate the reason
			System.out.println(ex.getMessage());
		}
		else {
			Util.rethrow(ex);
		}
	}
	
}
