/*
 * Builds the W1 kernel file for a dialog server. The constructor does all the work: it picks the
 * server whose CS lines are read and the generation library, runs the kernel visitor over the
 * library, the generation header server and the CS lines, then writes the visitor's segment lines
 * to a temporary file. The visitor calls run in a fixed order: setup, library, CS line data,
 * header server, two passes over the CS lines, then the closing call. Callers read the result
 * through getW1ResultFile and share the entities helper through getPacLinksEntitiesService.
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
 * Transform the PacBase dialog server model in a W1 model.
 */
public class PacToW1ModelDialogS {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
		+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** The server whose CS lines are scanned */
	private PacServer referencedServer;

	/** generation header entity of dialog server */
	private PacServer generationHeaderServer;

	/** is a proxy serveur / batch server true / false */
	private boolean isProxy;

	/** The generation library */
	private PacLibrary library;

	/** The project name passed to the visitor. */
	private String project;

	/** The W1 result file. */
	private File w1ResultFile;

	/**
	 * the w1 kernel visitor
	 */
	private EY00PacbaseAndKernelServerVisitor w1pkvisitor;

	/** helper to entities */
	private PacbaseLinksEntitiesService ples;
	
	/** pattern name of model */
	private String patternName;

	/*
	 * Constructor.
	 */
	public PacToW1ModelDialogS(String proj, PacServer serveur, boolean isProx, String patternName) {
		// All fields are assigned before any processing, because the methods below read them; once
		// the constructor returns, the result file exists.
		project = proj;
		generationHeaderServer = serveur;
		isProxy = isProx;
		this.patternName = patternName;
		// This must run before the transform, since scanPacbaseModel reads referencedServer and
		// library.
		initReferencedProgram();
		transformToW1Model();
	}

	/**
	 * Transform the Pacbase dialog server model in a W1 model.
	 */
	private void transformToW1Model() {
		// Scanning fills the visitor's screen lines, which writeTempFile then reads, so these two
		// calls cannot be swapped.
		scanPacbaseModel();
		writeTempFile();
	}

	/**
	 * Scan Pacbase model.
	 */
	private void scanPacbaseModel() {
		// create kernel and Pacbase server visitor 
		w1pkvisitor = new EY00PacbaseAndKernelServerVisitor(getPacLinksEntitiesService(), generationHeaderServer);
		// The project name and proxy flag are set on the visitor before its first doSwitch call.
		w1pkvisitor.setNameOfProject(project);
		w1pkvisitor.setIsProxy(isProxy);
		// The library is visited before the CS line structures are set up and before the
		// generation header server is visited.
		w1pkvisitor.doSwitch(library);
		// initialize cs lines w1 segment structure
		w1pkvisitor.initializeDatasForCsLines(referencedServer.getCSLines().iterator());
		w1pkvisitor.doSwitch(generationHeaderServer);
		// In this first pass, server, segment and logical view calls are visited, and data element
		// calls only seed segment lines. Any call with a non-blank previous segment code also
		// triggers initializeAllCSLinesWithPriorSegm.
		w1pkvisitor.beforeVisitingCSLines();
		for (Iterator<?> csLinesIterator = referencedServer.getCSLines().iterator(); csLinesIterator.hasNext();) {
			Object obj = csLinesIterator.next();
			if (obj instanceof PacCSLineServerCall || obj instanceof PacCSLineSegmentCall
				|| obj instanceof PacCSLineLogicalViewCall) {
				if (obj instanceof PacCSLineServerCall) {
					w1pkvisitor.doSwitch((PacCSLineServerCall) obj);
					// A null code or one of only spaces is skipped; for example, "  " trims to
					// length 0.
					if (((PacCSLineServerCall) obj).getPreviousSegmentCode() != null
						&& ((PacCSLineServerCall) obj).getPreviousSegmentCode().trim().length() > 0) {
						w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineServerCall) obj);
					}
				}
				if (obj instanceof PacCSLineSegmentCall) {
					w1pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
					if (((PacCSLineSegmentCall) obj).getPreviousSegmentCode() != null
						&& ((PacCSLineSegmentCall) obj).getPreviousSegmentCode().trim().length() > 0) {
						w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineSegmentCall) obj);
					}
				}
				if (obj instanceof PacCSLineLogicalViewCall) {
					w1pkvisitor.doSwitch((PacCSLineLogicalViewCall) obj);
					if (((PacCSLineLogicalViewCall) obj).getPreviousSegmentCode() != null
						&& ((PacCSLineLogicalViewCall) obj).getPreviousSegmentCode().trim().length() > 0) {
						w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineLogicalViewCall) obj);
					}
				}
			}
			// For data element calls, the prior-segment setup comes before the segment lines are
			// initialized.
			if (obj instanceof PacCSLineDataElementCall) {
				if (((PacCSLineDataElementCall) obj).getPreviousSegmentCode() != null
					&& ((PacCSLineDataElementCall) obj).getPreviousSegmentCode().trim().length() > 0) {
					w1pkvisitor.initializeAllCSLinesWithPriorSegm((PacCSLineDataElementCall) obj);
				}
				w1pkvisitor.initializePacbaseSegmtLines((PacCSLineDataElementCall) obj);
			}
		}
		//analyse the cslines
		w1pkvisitor.beforeVisitingCSLines();
		// The second pass visits every known CS line kind, including data element calls, which the
		// first pass did not visit.
		for (Iterator<?> csLinesIterator = referencedServer.getCSLines().iterator(); csLinesIterator.hasNext();) {
			Object objCS = csLinesIterator.next();
			if (objCS instanceof PacCSLineDataElementCall) {
				w1pkvisitor.doSwitch((PacCSLineDataElementCall) objCS);
			} else if (objCS instanceof PacCSLineLogicalViewCall) {
				w1pkvisitor.doSwitch((PacCSLineLogicalViewCall) objCS);
			} else if (objCS instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall) objCS);
			} else if (objCS instanceof PacCSLineServerCall) {
				w1pkvisitor.doSwitch((PacCSLineServerCall) objCS);
			} else {
				// A CS line of another type is not visited. It is only traced when the
				// "com.ibm.pdp.pac" trace level is above zero.
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "PacToW1ModelDialogS scanPacbaseModel CSline non définie" + objCS.getClass().toString()+ " "+new Date();
					traceManager.trace(PacToW1ModelDialogS.class, "com.ibm.pdp.pac", 1,
						message);
				}
			}
		}
		// This call ends the visitor's CS line processing once both passes are done.
		w1pkvisitor.afterVisitingCSLines();
	}

	/**
	 * Gets the entities Helper.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// The helper is created on first use and then reused, so the visitor and every caller of
		// this getter share one instance.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService(patternName);
		}
		return ples;
	}

	/**
	 * Gets the w1 result file.
	 * 
	 * @return the w1 result file
	 */
	protected File getW1ResultFile() {
		// This is set by writeTempFile during construction.
		return w1ResultFile;
	}

	/**
	 * Write the W1 source program.
	 */
	private void writeTempFile() {
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("serverw1", true);
		// The property is overwritten with the temp file path only when it is already set,
		// whatever its previous value.
		if (System.getProperty( "DialogServerGeneration.w1.junit.process") != null) {
			System.setProperty( "DialogServerGeneration.w1.junit.process",w1ResultFile.getAbsolutePath());
		}
		try {
			FileWriter fileOutStream = new FileWriter(w1ResultFile);
			PrintWriter w1OutStream = new PrintWriter(fileOutStream);
			try {
			List<PacbaseSegment> lines = w1pkvisitor.getScreenLines();
			// Sorts the returned list in place with ebcdicCmp, so lines are written in EBCDIC
			// order of their keys.
			Collections.sort(lines, ebcdicCmp);
			for (Iterator<PacbaseSegment> listToWrite = lines.iterator(); listToWrite.hasNext();) {
				PacbaseSegment line = listToWrite.next();
				// Leading and trailing spaces are trimmed, and each line is ended with the
				// platform line separator.
				String lineText = line.getCompleteContentForSegment().trim();
				w1OutStream.write(lineText + System.getProperty("line.separator"));
			}
			} finally {
				// Closing the PrintWriter in finally also closes the FileWriter, even when a write
				// fails.
				w1OutStream.close();
			}
		} catch (Exception e) {
			// Any failure while writing is passed to Util.rethrow rather than handled here.
			Util.rethrow(e);
		}
	}

	/**
	 * Check a representative program to generate in case of multi generation.
	 */
	private void initReferencedProgram() {
		// With no generation header, the server is its own CS line source and its generation
		// parameter is the library. With a library substitution header, the generated radical
		// entity and the header's generation parameter are used.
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

  /** Orders segments by EBCDIC comparison of their first 36 characters */
  final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() { 
	  @Override
	  public int compare(PacbaseSegment object1, PacbaseSegment object2) { 
		  // Only the first 36 characters of each toString are compared, using EBCDIC order. Under
		  // that order letters sort before digits, so a key starting with "A" comes before one
		  // starting with "1".
		  return EBCDICCompare.stringCompare(object1.toString().substring(0, 36), object2.toString().substring(0, 36)); 
	  } 
  };

}
