/*
 * Builds a w1 model file from a Pacbase server. The constructor first resolves which server
 * supplies the CS lines and which library supplies the generation parameters. A visitor then walks
 * that library, the generating server and the CS lines, and its collected screen lines are sorted
 * and written to a temporary file. The CS lines are walked twice: the first pass sets up
 * prior-segment data and data element lines, and the second visits every line between the
 * visitor's before and after hooks. Callers read the result through getW1ResultFile and share the
 * links service through getPacLinksEntitiesService.
 */
package com.ibm.pdp.pacbase.generate.dialogServer.generate;

import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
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
 * Transformation pacbase model to w1 model called in ServerGeneration.
 */
public class PacToW1ModelDialogS {

	/** Copyright. */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n" 
	  + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2017.  "
	  + " All rights reserved.\n"
	  + "US Government Users Restricted Rights - Use, duplication "
	  + "or disclosure restricted by GSA ADP Schedule Contract "
	  + "with Sample Vendor.";

	/** server. */
	private PacServer referencedServer;
	/**
	 * Server handed to the constructor and visited itself; under a library substitution header it
	 * differs from referencedServer, which is the entity the header generates.
	 */
	private PacServer generationHeaderServer;
	
	/**
	 * Forwarded to the visitor before any visit.
	 */
	private boolean isProxy;
	/** library. */
	private PacLibrary library;
	/** project. */
	private String project;
	
	/** w1ResultFile. */
	private File w1ResultFile;
	/** w1pkvisitor. */
	private EY00PacbaseAndKernelServerVisitor w1pkvisitor;
	/** Pacbase Servers Links. */
	private PacbaseLinksEntitiesService ples;
	/** Pattern Name. */
	private String patternName;
	/**
	 * Init the referenced server and transform the Pacbase model into w1 model.
	 */
	public PacToW1ModelDialogS(String proj, PacServer serveur, boolean isProx, String patternName){
		// The fields must be set before initReferencedProgram, which reads generationHeaderServer.
		generationHeaderServer = serveur;
		this.isProxy=isProx;
		this.project = proj;
		this.patternName = patternName;
		// Must run before transformToW1Model, because scanning dereferences referencedServer and
		// visits library.
		initReferencedProgram();
		transformToW1Model();
	}

	/**
	 * Transform the Pacbase model into w1 model.
	 */
	private void transformToW1Model(){
		scanPacbaseModel();
		writeTempFile();
	}
	
	/**
	 * Scan the Pacbase model with the visitor.
	 */
	private void scanPacbaseModel() {
		// The visitor gets the lazily built links service, so the same instance is later handed to
		// callers through getPacLinksEntitiesService.
		w1pkvisitor = new EY00PacbaseAndKernelServerVisitor(getPacLinksEntitiesService(), generationHeaderServer);
		w1pkvisitor.setNameOfProject(project);				
		w1pkvisitor.setIsProxy(isProxy);
		// The library is visited before the generating server and before any CS line.
		w1pkvisitor.doSwitch(library);
		
		// The visitor receives its own fresh iterator; the loops below each start a new one.
		w1pkvisitor.initializeDatasForCsLines(referencedServer.getCSLines().iterator()); 	
		w1pkvisitor.doSwitch(generationHeaderServer);

		w1pkvisitor.beforeVisitingCSLines();
		//The CS lines are scanned twice: the first pass initializes the lines depending on a prior segment
		Iterator<?> csLinesIterator = referencedServer.getCSLines().iterator();
		Object obj;
		while (csLinesIterator.hasNext()) {
			obj = csLinesIterator.next();
			// First pass: server, segment and logical view calls are visited, then, when their
			// previous segment code is non-blank, the prior segment is spread to all CS lines;
			// null or blank codes such as "  " are skipped.
			if (obj instanceof PacCSLineServerCall || obj instanceof PacCSLineSegmentCall || obj instanceof PacCSLineLogicalViewCall) {
				if (obj instanceof PacCSLineServerCall) {
					w1pkvisitor.doSwitch((PacCSLineServerCall) obj);
					if (((PacCSLineServerCall) obj).getPreviousSegmentCode() != null && ((PacCSLineServerCall) obj).getPreviousSegmentCode().trim().length() > 0) {
						w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineServerCall) obj);
					}
				}
				if (obj instanceof PacCSLineSegmentCall) {
					w1pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
					if (((PacCSLineSegmentCall) obj).getPreviousSegmentCode() != null && ((PacCSLineSegmentCall) obj).getPreviousSegmentCode().trim().length() > 0) {
						w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineSegmentCall) obj);
					}
				}
				if (obj instanceof PacCSLineLogicalViewCall) {
					w1pkvisitor.doSwitch((PacCSLineLogicalViewCall) obj);
					if (((PacCSLineLogicalViewCall) obj).getPreviousSegmentCode() != null && ((PacCSLineLogicalViewCall) obj).getPreviousSegmentCode().trim().length() > 0) {
						w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineLogicalViewCall) obj);
					}
				}
				
			}
			// Data element calls are not visited in this pass: the prior segment is applied first,
			// then the line is registered with initializePacbaseSegmtLines.
			if (obj instanceof PacCSLineDataElementCall) {
				if (((PacCSLineDataElementCall) obj).getPreviousSegmentCode() != null && ((PacCSLineDataElementCall) obj).getPreviousSegmentCode().trim().length() > 0) {
					w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineDataElementCall) obj);
				}
				w1pkvisitor.initializePacbaseSegmtLines((PacCSLineDataElementCall) obj);
			}
		}
		// The hook runs again so the second pass starts from the state the first pass built.
		w1pkvisitor.beforeVisitingCSLines();
		csLinesIterator = referencedServer.getCSLines().iterator();
		// Second pass: every CS line is visited in list order, dispatched on its concrete type.
		while (csLinesIterator.hasNext()) {
			Object csLine = csLinesIterator.next();
			if (csLine instanceof PacCSLineDataElementCall) {
				w1pkvisitor.doSwitch((PacCSLineDataElementCall) csLine);
			} else if (csLine instanceof PacCSLineLogicalViewCall) {
				w1pkvisitor.doSwitch((PacCSLineLogicalViewCall) csLine);
			} else if (csLine instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall) csLine);
			} else if (csLine instanceof PacCSLineServerCall) {
				w1pkvisitor.doSwitch((PacCSLineServerCall) csLine);
				
			} else {
				// Line types other than the four handled are skipped; they are only reported when
				// the trace level of "com.ibm.pdp.pac" is above zero.
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
				  String message = 	"PacToW1ModelDialogS scanPacbaseModel CSline non définie"+csLine.getClass().toString() + " " + new Date();
				  traceManager.trace(PacToW1ModelDialogS.class, "com.ibm.pdp.pac", 1, message);
				}
			}
		}
		// Runs once, after the second pass has visited all lines.
		w1pkvisitor.afterVisitingCSLines();
	}
		
	/**
	 * Renvoie le service des entites Pacbase referencees par le programme
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Created on the first call and reused for the life of this object.
		if (ples == null)
			ples = new PacbaseLinksEntitiesService(patternName);
		return ples;
	}

	/**
	 * Getter of the w1 model of the Pacbase model 
	 * @return w1ResultFile : W1 model result file 
	 */
	protected File getW1ResultFile() {
		// Set by writeTempFile, which the constructor runs, so it is non-null once construction
		// returns normally.
		return w1ResultFile;
	}

	/**
	 *  comparateur de screen line. 
	 */
	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
		// Orders screen lines by the first 36 characters of their toString, compared with
		// EBCDICCompare; each segment's toString must be at least 36 characters long or substring
		// throws.
		@Override
		public int compare(PacbaseSegment object1, PacbaseSegment object2) {
			return EBCDICCompare.stringCompare(
					object1.toString().substring(0, 36), object2.toString()
							.substring(0, 36));
		}

	};

	/**
	 * Writing the w1 model into the w1 model result file 
	 */
	private void writeTempFile() {
		// Temporary file with the "serverw1" prefix that receives the w1 model.
		w1ResultFile = PacbaseModelService.getInstance()
				.createTmpFileForGeneration("serverw1", true);
		// When the property is defined, it receives the path of the w1 file
		String defined = System.getProperty("DialogServerGeneration.w1.junit.process");
		// The property is overwritten only when it already exists; its new value is the w1 file's
		// absolute path.
		if(defined != null)
			System.setProperty("DialogServerGeneration.w1.junit.process",w1ResultFile.getAbsolutePath());
		
		FileWriter fileWriter;
		PrintWriter w1OutStream = null;
		try {
			fileWriter = new FileWriter(w1ResultFile);
		
			w1OutStream = new PrintWriter(fileWriter);
			List<PacbaseSegment> screenLines = w1pkvisitor.getScreenLines();
			// Collections.sort reorders the list returned by getScreenLines in place.
			Collections.sort(screenLines, ebcdicCmp);
			Iterator<PacbaseSegment> listToWrite = screenLines.iterator();
			PacbaseSegment lineX;
			String lineS;
			while (listToWrite.hasNext()) {
				lineX = listToWrite.next();
				// Each line is trimmed and followed by the platform line separator.
				lineS = lineX.getCompleteContentForSegment().trim();
				w1OutStream.write(lineS + System.getProperty("line.separator"));
			}
		} catch (Exception e) {
		  // Any exception is passed to Util.rethrow; the finally block still closes the
		  // PrintWriter, and closing it closes the FileWriter under it.
		  Util.rethrow(e);
	    } finally {
			if (w1OutStream != null)
				w1OutStream.close();
		}
	}
	
	/**
	 * Init the Generation Parameter for getting the CS lines.
	 * 
	 */
	private void initReferencedProgram() {
			// No header: the server and its own generation parameter are used; a library
			// substitution header: its generated radical entity and its parameter; any other
			// header type leaves both fields null.
			PacGenerationHeader generationHeader = generationHeaderServer.getGenerationHeader();
			if (generationHeader != null) {
				if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
					PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
					referencedServer = (PacServer) libSubstHeader.getGeneratedRadicalEntity();
					library = libSubstHeader.getGenerationParameter();					
				}
			} else {
				referencedServer = generationHeaderServer;
				library = referencedServer.getGenerationParameter();						
			}
	}
	
}
