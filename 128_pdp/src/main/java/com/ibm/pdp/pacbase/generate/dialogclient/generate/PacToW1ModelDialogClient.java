/*
 * Builds the W1 intermediate file for a dialog client screen in the constructor. It resolves the
 * screen and library to generate, then passes the library, the screen, the CE lines, two passes
 * over the CS lines and the CP line macros to one visitor. It collects the visitor's segments,
 * sorts them in EBCDIC order and writes one trimmed line per segment to a temporary file.
 * ClientGeneration passes that file to the external generator. One lazily created links service is
 * shared by the visitor and by callers through getPacLinksEntitiesService.
 */
package com.ibm.pdp.pacbase.generate.dialogclient.generate;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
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
 * Builds the W1 intermediate representation of a dialog client screen.
 */
public class PacToW1ModelDialogClient {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
		+ "Contract with IBM Corp.";
	
	private PacScreen referencedScreen;
	private PacScreen generationHeaderScreen;
	private PacLibrary library;
	private String project;
	private File w1ResultFile;
	private EY00PacbaseAndKernelClientVisitor w1pkvisitor;
	private PacbaseLinksEntitiesService ples;


	/**
	 * Orders segments by the EBCDIC code values of the first 36 characters of toString, not by
	 * Java string order.
	 */
	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
		public int compare(PacbaseSegment object1,
				PacbaseSegment object2) {

			return EBCDICCompare.stringCompare(object1.toString().substring(
					0, 36), object2.toString()
					.substring(0, 36));
		}
	};


	/**
	 * initReferencedProgram must run first, because scanning reads referencedScreen and library.
	 */
	public PacToW1ModelDialogClient(String proj, PacScreen ecran) {
		project = proj;
		generationHeaderScreen = ecran;
		// Trouve le program et sa bibliothèque
		initReferencedProgram();
		transformToW1Model();
	}

	private void transformToW1Model() {
		// Parse the input model and build the W1 representation
		scanPacbaseModel();
		// Write the W1 lines into a temporary file used by the generator
		writeTempFile();
	}

	private void scanPacbaseModel() {
		// The visitor gets the shared links service, so references registered during visiting
		// appear in the results ClientGeneration reads.
		w1pkvisitor = new EY00PacbaseAndKernelClientVisitor(
				getPacLinksEntitiesService(),generationHeaderScreen);
		w1pkvisitor.setNameOfProject(project);
		w1pkvisitor.doSwitch(library);
		w1pkvisitor.doSwitch(generationHeaderScreen);
		// The map-reference flag is on only while CE lines are visited and is switched off right
		// after.
		getPacLinksEntitiesService().setReferencesForMap(true);
		// Parsing des informations du programme
		for (Iterator<?> it = referencedScreen.getCELines().iterator(); it
				.hasNext();) {
			Object obj = it.next();
			if (obj instanceof PacCELineCategory)
				w1pkvisitor.doSwitch((PacCELineCategory) obj);
			else if (obj instanceof PacCELineField)
				w1pkvisitor.doSwitch((PacCELineField) obj);
			else if (obj instanceof PacCELineLabel)
				w1pkvisitor.doSwitch((PacCELineLabel) obj);
			else if (obj instanceof PacCELineScreenCall)
				w1pkvisitor.doSwitch((PacCELineScreenCall) obj);
			else {
				// Unknown CE line types are skipped. A trace message is written only when the
				// com.ibm.pdp.pac trace level is above zero.
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				
				if (engineTraceLevel > 0) {
					String message = "PacToW1ModelDialogS scanPacbaseModel "
						+ "CEline non définie" 
						+ obj.getClass().toString()
						+ " "
						+ new Date();
				traceManager.trace(PacToW1ModelDialogS.class,
						"com.ibm.pdp.pac", 1, message);
				}
			}
		}
		getPacLinksEntitiesService().setReferencesForMap(false);

		w1pkvisitor.writeHCLine();
		
		// The first pass visits only server and segment calls. The second pass, after
		// beforeVisitingCSLines runs again, visits all four CS line kinds, so server and segment
		// lines are visited twice.
		w1pkvisitor.initializeDatasForCsLines(referencedScreen.getCSLines().iterator());
		w1pkvisitor.beforeVisitingCSLines();
		
		for (Iterator<?> it = referencedScreen.getCSLines().iterator(); it.hasNext();) {
			Object obj = it.next();
			if ((obj instanceof PacCSLineServerCall)
				|| (obj instanceof PacCSLineSegmentCall)) {

				// W1 treatment
				if (obj instanceof PacCSLineServerCall) {
					w1pkvisitor.doSwitch((PacCSLineServerCall) obj);
				}
				if (obj instanceof PacCSLineSegmentCall) {
					w1pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
				}
			}
		}
		
		w1pkvisitor.beforeVisitingCSLines();
		
		for (Iterator<?> it = referencedScreen.getCSLines().iterator(); it.hasNext();) {
			Object obj = it.next();		

			if (obj instanceof PacCSLineSegmentCall)
				w1pkvisitor.doSwitch((PacCSLineSegmentCall) obj);

			else if (obj instanceof PacCSLineDataElementCall)
				w1pkvisitor.doSwitch((PacCSLineDataElementCall) obj);

			else if (obj instanceof PacCSLineServerCall)
				w1pkvisitor.doSwitch((PacCSLineServerCall) obj);

			else if (obj instanceof PacCSLineLogicalViewCall)
				w1pkvisitor.doSwitch((PacCSLineLogicalViewCall) obj);

			else {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "PacToW1ModelDialogS scanPacbaseModel "
							+ "CSline non définie"
							+ obj.getClass().toString()
							+ " "
							+ new Date();
					traceManager.trace(PacToW1ModelDialogS.class,
							"com.ibm.pdp.pac", 1, message);
				}
			}

		}
		// Closes CS line processing once both passes are done.
		w1pkvisitor.afterVisitingCSLines();
		// Register the macro referenced by each CP line
		for (Iterator<?> it = generationHeaderScreen.getCPLines().iterator(); it
				.hasNext();) {
			Object obj = it.next();

			// CP lines come from the header screen, not the referenced screen. Every element is
			// cast to PacCPLine, and only its macro is registered.
			PacCPLine pacbaseObject = (PacCPLine) obj;
			getPacLinksEntitiesService().registerReference(pacbaseObject.getMacro());

		}
		
	}

	/**
	 * Created on first call and reused afterwards, so every caller and the visitor see the same
	 * instance.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null)
			ples = new PacbaseLinksEntitiesService();
		return ples;
	}

	/**
	 * @return the w1ResultFile
	 */
	protected File getW1ResultFile() {
		return w1ResultFile;
	}

	private void writeTempFile() {
		// The system property is overwritten with the file path only when it was already set,
		// letting tests find the W1 file.
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration(
				"clientw1", true);

		// Set the path of the W1 intermediate representation file for JUnit
		// exploitation
		if (System.getProperty("DialogGeneration.w1.junit.process") != null)
			System.setProperty("DialogGeneration.w1.junit.process",
					w1ResultFile.getAbsolutePath());

		FileWriter fileOutStream1;
		try {
			fileOutStream1 = new FileWriter(w1ResultFile);
			PrintWriter w1OutStream = new PrintWriter(fileOutStream1);

			List<PacbaseSegment> l = w1pkvisitor.getScreenLines();
			// Sorts the visitor's list in place before writing.
			Collections.sort(l, ebcdicCmp);

			String lineS;
			PacbaseSegment lineX;
			for (Iterator<PacbaseSegment> listToWrite = l.iterator(); listToWrite.hasNext();) {
				lineX = listToWrite.next();
				// Leading and trailing whitespace is removed from each segment's content, and the
				// platform line separator is appended.
				lineS = lineX.getCompleteContentForSegment().trim();
				w1OutStream.write(lineS
						+ System.getProperty("line.separator"));
			}

			w1OutStream.close();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * With no header, the screen itself and its own generation parameter are used. A library
	 * substitution header supplies its radical entity and parameter. Any other header type leaves
	 * both fields null.
	 */
	private void initReferencedProgram() {
		PacGenerationHeader generationHeader = generationHeaderScreen.getGenerationHeader();
		if (generationHeader != null) {
			if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
				referencedScreen = (PacScreen) libSubstHeader
						.getGeneratedRadicalEntity();
				library = libSubstHeader.getGenerationParameter();
			}
		} else {
			referencedScreen = generationHeaderScreen;
			library = referencedScreen
					.getGenerationParameter();
		}
	}

	/*
	 * Options de génération des MAP
	 * 
	 * @return options de MAP
	 */
	protected boolean getW1OptionForGeneratedMap() {
		// Valid only after the constructor has created the visitor.
		return w1pkvisitor.getOptionForGeneratedMap();
	}
}
