/*
 * Builds a W1 model file from either a Pacbase screen or a Pacbase dialog, depending on which
 * constructor is used. The constructor stores its inputs and runs the whole transformation
 * straight away. A visitor is fed the generation parameter, the entity itself and its lines in a
 * fixed order. The segments the visitor collects are then sorted in EBCDIC order and written to a
 * temporary file. The visitor, the lazily created links service and the result file are shared
 * fields, read afterwards through the accessors.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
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

public class PacToW1ModelDialog {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
	+ "5725-H03\n"
	+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Only one of screen and dialog is set, by the constructor used; the other stays null.
	 */
	private PacScreen screen;
	private PacDialog dialog;
	private String project;
	private String _patternName;
	private File w1ResultFile;
	/**
	 * Created by the scan method the constructor selects, then read by writeTempFile and
	 * getW1OptionForGeneratedMap.
	 */
	private EY00PacbaseAndKernelVisitor w1pkvisitor;
	private PacbaseLinksEntitiesService ples;

	/* Comparator used to compare EBCDIC lines of W1 models */
	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {

		/**
		 * Compares the first 36 characters of two PacbaseSegment objects in EBCDIC order
		 * 
		 * @param object1
		 * @param object2
		 * @return negative or positive value whenever the first argument is less or greater than the second one
		 */
		@Override
		public int compare(PacbaseSegment object1, PacbaseSegment object2) {
			// Only the first 36 characters of each segment's text form the sort key, so each
			// toString must be at least 36 characters long or substring throws.
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 36), object2.toString().substring(0, 36));
		}

	};

	/**
	 * 
	 * @param proj
	 *            PDP project
	 * @param ecran
	 *            PacScreen reference
	 */
	public PacToW1ModelDialog(String proj, PacScreen ecran, String patternName) {
		project = proj;
		_patternName = patternName;
		screen = ecran;
		// The scan and the file write run inside the constructor, so getW1ResultFile already
		// returns the written file once construction returns.
		transformToW1Model();
	}

	/**
	 * 
	 * @param proj
	 *            PDP project
	 * @param dialogue
	 *            PacDialog reference
	 */
	public PacToW1ModelDialog(String proj, PacDialog dialogue, String patternName) {
		project = proj;
		_patternName = patternName;
		dialog = dialogue;
		transformToW1ModelDial();
	}

	/**
	 * Creates Pacbase screen model and kernel model for move computations and temporary file containing Pacbase W1
	 * model
	 */
	private void transformToW1Model() {
		scanPacbaseModel();

		writeTempFile();
	}

	/**
	 * Creates Pacbase dialog model and kernel model for move computations and temporary file containing Pacbase W1
	 * model
	 */
	private void transformToW1ModelDial() {
		scanPacbaseModelDial();

		writeTempFile();
	}

	/**
	 * Scans a Pacbase screen and starts generating EBCDIC kernel model translation for W1 model.
	 */
	private void scanPacbaseModel() {
		// The visitor receives the same links service instance that is later switched with
		// setReferencesForMap, so that switch affects the visitor's lookups.
		w1pkvisitor = new EY00PacbaseAndKernelVisitor(getPacLinksEntitiesService(), screen);
		w1pkvisitor.setNameOfProject(this.project);
		// The generation parameter is visited before the screen itself.
		w1pkvisitor.doSwitch(screen.getGenerationParameter());
		w1pkvisitor.doSwitch(screen);
		// W lines are dispatched by runtime type; any other line type is skipped without a trace.
		Iterator<?> wlIterator = screen.getWLines().iterator();
		while (wlIterator.hasNext()) {
			Object obj = wlIterator.next();
			if (obj instanceof PacWLineText) {
				w1pkvisitor.doSwitch((PacWLineText) obj);
			} else if (obj instanceof PacWLineDataElement) {
				w1pkvisitor.doSwitch((PacWLineDataElement) obj);
			} else if (obj instanceof PacWLineF) {
				w1pkvisitor.doSwitch((PacWLineF) obj);
			}
		}
		// The map-reference flag is true only while CE lines are visited and is reset to false
		// right after that loop.
		getPacLinksEntitiesService().setReferencesForMap(true);
		Iterator<?> ceLinesIterator = screen.getCELines().iterator();
		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			if (obj instanceof PacCELineCategory) {
				w1pkvisitor.doSwitch((PacCELineCategory) obj);
			} else if (obj instanceof PacCELineField) {
				w1pkvisitor.doSwitch((PacCELineField) obj);

			} else if (obj instanceof PacCELineLabel) {
				w1pkvisitor.doSwitch((PacCELineLabel) obj);

			} else if (obj instanceof PacCELineScreenCall) {
				w1pkvisitor.doSwitch((PacCELineScreenCall) obj);
			}
			else {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "PacToW1ModelDialog scanPacbaseModel CEline non définie" + obj.getClass().toString() + " "
							+ new Date();
					traceManager.trace(PacToW1ModelDialog.class, "com.ibm.pdp.pac",
							1, message);
				}
			}
		}
		getPacLinksEntitiesService().setReferencesForMap(false);
		// The first CS pass prepares data: segment calls are visited and initialized, while data
		// element calls are only initialized, not visited.
		w1pkvisitor.initializeDatasForCsLines(screen.getCSLines().iterator());
  	    w1pkvisitor.beforeVisitingCSLines();
  	    Iterator<?> csLinesIterator = screen.getCSLines().iterator();
  	    while (csLinesIterator.hasNext()) {
  	    	Object obj = csLinesIterator.next();
  	    	if (obj instanceof PacCSLineSegmentCall) {
  	    		w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
  	    		w1pkvisitor.initializeAllPacCSLine((PacCSLineSegmentCall)obj);
  	    		w1pkvisitor.initializeAllCSLines((PacCSLineSegmentCall)obj);
  	    	}
  	    	if (obj instanceof PacCSLineDataElementCall) {
  	    		w1pkvisitor.initializeAllPacCSLine((PacCSLineDataElementCall)obj);
  	    		w1pkvisitor.initializeAllCSLines((PacCSLineDataElementCall)obj);
  	    	}
  	    }	
  	    // beforeVisitingCSLines runs again before the second pass, which visits both kinds of CS
  	    // line; segment calls are thus visited in both passes.
  	    w1pkvisitor.beforeVisitingCSLines();
		csLinesIterator = screen.getCSLines().iterator();
  	    while (csLinesIterator.hasNext()) {
  	    	Object obj = csLinesIterator.next();
  	    	if (obj instanceof PacCSLineSegmentCall) {
  	    		w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
  	    	}
  	    	else if (obj instanceof PacCSLineDataElementCall) {
		    	w1pkvisitor.doSwitch((PacCSLineDataElementCall)obj);
			}
			else {
		    	PTTraceManager traceManager = PTTraceManager.getInstance();
		    	int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		    	if (engineTraceLevel > 0) {
		    		String message = "PacToW1ModelDialog scanPacbaseModel CSline non définie" + obj.getClass().toString() + " " + new Date();
					traceManager.trace(PacToW1ModelDialog.class, "com.ibm.pdp.pac", 1, message);
		    	}
	    	}
		}
  	    // afterVisitingCSLines is called once, after both passes over the CS lines.
  	    w1pkvisitor.afterVisitingCSLines();
	}
	
	/**
	 * Scans a Pacbase dialog and starts generating EBCDIC kernel model translation for W1 model.
	 */
	private void scanPacbaseModelDial() {
	    // The dialog variant has no W line or CE line loops and makes no initializeAll calls; its
	    // first pass visits only segment calls.
	    w1pkvisitor = new EY00PacbaseAndKernelVisitor(getPacLinksEntitiesService(), dialog);
	    w1pkvisitor.setNameOfProject(this.project);
	    w1pkvisitor.doSwitch(dialog.getGenerationParameter());
		w1pkvisitor.doSwitch(dialog);
		w1pkvisitor.initializeDatasForCsLines(dialog.getCSLines().iterator());
	    w1pkvisitor.beforeVisitingCSLines();
	    Iterator<?> csLinesIterator = dialog.getCSLines().iterator();
	    while (csLinesIterator.hasNext()) {
	    	Object obj = csLinesIterator.next();
	    	if (obj instanceof PacCSLineSegmentCall) {
		    	w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
	    	}
		}
	    w1pkvisitor.beforeVisitingCSLines();
		csLinesIterator = dialog.getCSLines().iterator();
	    while (csLinesIterator.hasNext()) {
	    	Object obj = csLinesIterator.next();
	    	if (obj instanceof PacCSLineSegmentCall) {
	    		w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
	    	}
	    	else if (obj instanceof PacCSLineDataElementCall) {
		    	w1pkvisitor.doSwitch((PacCSLineDataElementCall)obj);
			}
			else {
		    	PTTraceManager traceManager = PTTraceManager.getInstance();
		    	int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		    	if (engineTraceLevel > 0) {
		    		String message = "PacToW1ModelDialog scanPacbaseModelDial CSline non définie" + obj.getClass().toString() + " " + new Date();
					traceManager.trace(PacToW1ModelDialog.class, "com.ibm.pdp.pac", 1, message);
		    	}
	    	}
		}
	    w1pkvisitor.afterVisitingCSLines();
	}

	/**
	 * The service is created on first call with the pattern name held at that moment, then reused;
	 * both scan methods call this before anything else.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService(_patternName);
		}
		return ples;
	}

	/**
	 * Get the file holding the W1 model generated
	 * 
	 * @return a File object
	 */
	protected File getW1ResultFile() {
		return w1ResultFile;
	}

	/**
	 * Relies on the visitor built during construction, so it is always set when this runs.
	 */
	protected boolean getW1OptionForGeneratedMap() {
		return w1pkvisitor.getOptionForGeneratedMap();
	}

	/**
	 * Write in the temporary w1 file the W1 generated model
	 */
	private void writeTempFile() {
		// When the junit system property is present, whatever its value, it is overwritten with
		// this file's absolute path so a test can locate the output.
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("screenw1", true);
		if (System.getProperty("DialogGeneration.w1.junit.process") != null) {
			System.setProperty("DialogGeneration.w1.junit.process", w1ResultFile.getAbsolutePath());
		}

		try {
			FileWriter fileOutStream1 = new FileWriter(w1ResultFile);
			PrintWriter w1OutStream = new PrintWriter(fileOutStream1);

			List<PacbaseSegment> l = w1pkvisitor.getScreenLines();
			// Sorts the visitor's own list in place; Collections.sort is stable, so segments with
			// equal 36-character keys keep the order the visitor produced.
			Collections.sort(l, ebcdicCmp);

			// Writing of each line
			Iterator<PacbaseSegment> listToWrite = l.iterator();
			String previousLine = "";
			// Duplicates are dropped only against the line just read, so only adjacent equal lines
			// collapse: A, A, B writes A, B, while A, B, A writes all three.
			while (listToWrite.hasNext()) {
				PacbaseSegment lineX = listToWrite.next();
				String lineS = lineX.getCompleteContentForSegment().trim();
				// lines are not duplicated, except if their content comes from 2H line
				if (previousLine.equals(lineS) == false || isLineToWriteInAllCases(lineX)) {
					w1OutStream.write(lineS + System.getProperty("line.separator"));
				}
				// Updated whether or not the line was written, so each comparison is against the
				// previous line read, not the previous line written.
				previousLine = lineS;
			}
			// Closing the PrintWriter flushes it and closes the wrapped FileWriter.
			w1OutStream.close();

		} catch (Exception e) {
			// Any failure while writing is passed on through Util.rethrow rather than handled
			// here.
			Util.rethrow(e);
		}
	}

	/**
	 * this function is used to give authorization to write a kernel line more than once
	 * 
	 * @param line
	 * @return true if translated line come from 2H line
	 */
	private boolean isLineToWriteInAllCases(PacbaseSegment line) {
		// Only EY2H segments whose group has COCA "H2" and G1 "W" bypass the duplicate check;
		// other EY2H segments are deduplicated like any line.
		if (line instanceof EY2H) {
			EY2H ey2hLine = (EY2H) line;
			if (ey2hLine.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("H2") && ey2hLine.get_GRCLEEY_Groupe_Value().get_G1_Value().equals("W"))
				return true;
		}
		return false;
	}

}
