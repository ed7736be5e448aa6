package com.ibm.pdp.pacbase.generate.dialogclient.generate;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.dialogServer.generate.PacToW1ModelDialogS;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The Class PacToW1Model to generate w1 for client part of a dialog
 */
public class PacToW1ModelDialogClient {

	/**
	 *  The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/** The referenced screen. */
	private PacScreen referencedScreen;

	/** The generation header screen. */
	private PacScreen generationHeaderScreen;

	/** The library. */
	private PacLibrary library;

	/** The project. */
	private String project;

	/** The w1 file. */
	private File w1ResultFile;

	/** Pacbase client W1 Kernel visitor */
	private EY00PacbaseAndKernelClientVisitor w1pkvisitor;

	/** The export referenced entities */
	private PacbaseLinksEntitiesService ples;

	/** The pattern name. */
	private String patternName;

	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
		public int compare(PacbaseSegment object1, PacbaseSegment object2) {
			// Orders segments by their first 36 characters in EBCDIC collation; every segment's
			// toString must be at least 36 characters long, or substring throws.
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 36), object2.toString().substring(0, 36));
		}
	};

	/**
	 * Constructor on temporary object
	 * 
	 * @param proj the name of the project
	 * @param ecran the Pacbase screen
	 * @param patternName the pattern name
	 */
	public PacToW1ModelDialogClient(String proj, PacScreen ecran, String patternName) {
		project = proj;
		// Set before scanning, since getPacLinksEntitiesService creates its service with
		// patternName on first use.
		this.patternName = patternName;
		generationHeaderScreen = ecran;
		// Must precede transformToW1Model, because scanning reads the referencedScreen and library
		// set here.
		initReferencedProgram();
		transformToW1Model();
	}

	/**
	 * execute the step to create W1 : scanPacbaseModel, writeTempFile..
	 */
	private void transformToW1Model() {
		scanPacbaseModel();
		writeTempFile();
	}

	/**
	 * Scan pacbase model and generate W1
	 * 
	 */
	private void scanPacbaseModel() {
		w1pkvisitor = new EY00PacbaseAndKernelClientVisitor(getPacLinksEntitiesService(), generationHeaderScreen);
		w1pkvisitor.setNameOfProject(project);
		w1pkvisitor.doSwitch(library);
		w1pkvisitor.doSwitch(generationHeaderScreen);
		// register PacLinksEntity references for the map while visiting CE lines
		getPacLinksEntitiesService().setReferencesForMap(true);
		// treatment of CE lines
		for (Iterator<?> ceLinesIterator = referencedScreen.getCELines().iterator(); ceLinesIterator.hasNext();) {
			Object obj = ceLinesIterator.next();

			if (obj instanceof PacCELineCategory) {
				w1pkvisitor.doSwitch((PacCELineCategory) obj);
			} else if (obj instanceof PacCELineField) {
				w1pkvisitor.doSwitch((PacCELineField) obj);
			} else if (obj instanceof PacCELineLabel) {
				w1pkvisitor.doSwitch((PacCELineLabel) obj);
			} else if (obj instanceof PacCELineScreenCall) {
				w1pkvisitor.doSwitch((PacCELineScreenCall) obj);
			} else {
				// CE lines of any other type are ignored; they are traced only when the trace
				// level is above zero.
				PTTraceManager traceManager = PTTraceManager.getInstance(); 
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
				if (engineTraceLevel > 0) {
					String message = "PacToW1ModelDialogS scanPacbaseModel CEline non définie" + obj.getClass().toString() + " " + new Date(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					traceManager.trace(PacToW1ModelDialogS.class, "com.ibm.pdp.pac", 1, message); 
				} 
			}
		}
		getPacLinksEntitiesService().setReferencesForMap(false);
		// The HC line is written after all CE lines and before any CS line processing.
		w1pkvisitor.writeHCLine();
		// All preparation CS lines
		w1pkvisitor.initializeDatasForCsLines(referencedScreen.getCSLines().iterator());
		w1pkvisitor.beforeVisitingCSLines();
		// treatment each CS linesfor server and segment calls
		for (Iterator<?> csLinesIterator = referencedScreen.getCSLines().iterator(); csLinesIterator.hasNext();) {
			Object obj = csLinesIterator.next();
			// The first pass visits only server and segment calls; every other CS line type is
			// skipped without a trace.
			if (obj instanceof PacCSLineServerCall || obj instanceof PacCSLineSegmentCall) {
				if (obj instanceof PacCSLineServerCall) {
					w1pkvisitor.doSwitch((PacCSLineServerCall) obj);
				}
				if (obj instanceof PacCSLineSegmentCall) {
					w1pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
				}
			}				
		}
		// prepare data CS lines
		w1pkvisitor.beforeVisitingCSLines();

		// treatment each CS lines for data elements
		for (Iterator<?> csLinesIterator = referencedScreen.getCSLines().iterator(); csLinesIterator.hasNext();) {

			Object obj = csLinesIterator.next();
			if (obj instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
			} else if (obj instanceof PacCSLineDataElementCall) {
				w1pkvisitor.doSwitch((PacCSLineDataElementCall) obj);
			} else if (obj instanceof PacCSLineServerCall) {
				w1pkvisitor.doSwitch((PacCSLineServerCall) obj);
			} else if (obj instanceof PacCSLineLogicalViewCall) {
				w1pkvisitor.doSwitch((PacCSLineLogicalViewCall) obj);
			} else {
				PTTraceManager traceManager = PTTraceManager.getInstance(); 
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); 
				if (engineTraceLevel > 0) {
					String message = "PacToW1ModelDialogS scanPacbaseModel CSline non définie" + obj.getClass().toString() + " " + new Date(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					traceManager.trace(PacToW1ModelDialogS.class, "com.ibm.pdp.pac", 1, message); 
				} 
			}
		}
		w1pkvisitor.afterVisitingCSLines();
	}

	/**
	 * getPacLinksEntities : service for accessing/updating referenced entities
	 * registering references for generation (MACRO, BMS, SEG)
	 * 
	 * @return PacbaseLinksEntitiesService
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {

		// Created once and shared, so the visitor and ClientGeneration register references into
		// this same instance.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService(patternName);
		}
		return ples;
	}

	/**
	 * getW1File: get the w1 file
	 * 
	 * @return the w1 file
	 */
	protected File getW1ResultFile() {

		return w1ResultFile;
	}

	/**
	 * Write the temporary file.
	 */
	private void writeTempFile() {
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("clientw1", true);
		// When this property is set to any value, it is overwritten with the W1 file path so a
		// test run can find the file.
		if (System.getProperty("DialogGeneration.w1.junit.process") != null) {
			System.setProperty("DialogGeneration.w1.junit.process", w1ResultFile.getAbsolutePath());
		}

		FileWriter fileOutStream;
		try {
			fileOutStream = new FileWriter(w1ResultFile);
			PrintWriter w1OutStream = new PrintWriter(fileOutStream);
			// sort the list
			List<PacbaseSegment> lines = w1pkvisitor.getScreenLines();
			// Sorts the list returned by getScreenLines in place before it is written.
			Collections.sort(lines, ebcdicCmp);
			// write file
			Iterator<PacbaseSegment> listToWrite = lines.iterator();
			while (listToWrite.hasNext()) {
				PacbaseSegment line = listToWrite.next();
				// line content is trimmed before writing
				String lineText = line.getCompleteContentForSegment().trim();
				w1OutStream.write(lineText + System.getProperty("line.separator"));
			}
			// Closing the PrintWriter flushes the buffered lines and closes the underlying
			// FileWriter.
			w1OutStream.close();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Initializes the referenced program.
	 */
	private void initReferencedProgram() {

		PacGenerationHeader generationHeader = generationHeaderScreen.getGenerationHeader();
		// the referenced program is the program with a library substitution
		if (generationHeader != null) {
			// With any other header type, referencedScreen and library are left null.
			if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) generationHeader).getGeneratedRadicalEntity();
				library = ((PacLibrarySubstitutionGenerationHeader) generationHeader).getGenerationParameter();
			}
		} else {
			referencedScreen = generationHeaderScreen;
			library = referencedScreen.getGenerationParameter();
		}
	}

	/**
	 * Gets the visitor's option for the generated map.
	 * 
	 * @return the option for the generated map
	 */
	protected boolean getW1OptionForGeneratedMap() {
		return w1pkvisitor.getOptionForGeneratedMap();
	}

}
