package com.ibm.pdp.pacbase.generate.dialogclient.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Generation of the client part of a dialog screen.
 */
public class ClientGeneration extends DefaultPacbaseGenerationImplementation {
	
	/**
	 *  The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
 
	/** The destination. */
	private String destination;

	/** The screen. */
	private PacScreen screen;

	/** The w1 model. */
	private PacToW1ModelDialogClient w1Model = null;

	/** Constant file name for command to launch W3. */
	private static String w3CmdFile = isUnix ? "/../../script_linux/GGC35.sh" : "/GGC35.cmd";

	/** The CP subprogram call table. */
	TreeMap<String, List<String>> paramsTable;

	/**
	 * Constructor : runs the whole generation of the screen.
	 * 
	 * @param ecran the Pacbase screen to generate
	 * @param dest the destination
	 * @param macroSource the virtual macro source to compile
	 * @param patternName the pattern name
	 * @param macroSP the virtual macro name
	 */
	public ClientGeneration(PacScreen ecran, String dest, String macroSource, String patternName, String macroSP) {
		// The screen is wrapped once here, and every later use (CP lines, merge, getScreen) works
		// on the wrapper.
		screen = new PacScreenWrapper(ecran);
		destination = dest;
		this.patternName = patternName;
		virtualMacroSource = macroSource;
		macroSP_name = macroSP;
		// Temporarily switch the resolving mode during generation
		int resolMode = PTEditorService.getResolvingMode();
		// Mode 3 stays in effect for the whole of init, and the previous mode is put back once
		// init returns or throws.
		PTEditorService.setResolvingMode(3);
		// Generation
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	/**
	 * execute the steps : create virtual source, generate to W1, generate CBL, merge CBL + CBLGEN
	 */
	private void init() {

		try {
			// STEP1 W1 and COBOL generation
			findAndGetW1File();
			// findAndGetW1File must run first: getCommandLineForgenerator dereferences w1Model for
			// the W1 file path.
			vapCobolGeneration();
			// STEP2 CP list
			paramsTable = new TreeMap<>();
			// get list of CP calls
			for (Iterator<?> cpLinesIterator = getCPLinesContainerScreen(screen).getCPLines().iterator(); cpLinesIterator
					.hasNext();) {
				Object obj = cpLinesIterator.next();
				if (obj instanceof PacCPLine) {
					PacCPLine cpLine = (PacCPLine) obj;
					// CP lines calling the virtual macro itself are neither added to the call
					// table nor registered as references.
					if (!cpLine.getMacro().getName().equals(macroSP_name)) {
						// Keyed and sorted by CP line identifier; a later line with the same
						// identifier replaces the earlier one.
						paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine),
								PacbaseModelService.getInstance().formatCallCP(cpLine));
						w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
					}
				}
			}
			// STEP3 Merge W3 + CP
			String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
			Merge merge = new Merge();
			merge.mergeFromFiles(cblgenFileName, paramsTable, path, "client", screen,
					w1Model.getPacLinksEntitiesService(), virtualMacroSource);

			if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) {
				writeClbgenAfterMacroCalls(merge.getPublicationResult());
			}

			generatedInfo = merge.getNodeTreeConverter(screen);
			genericProblems = merge.getMergeProblems();
			ntiList = merge.getNodeTagInformations();

		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Find and get W1 file by building the W1 model of the screen.
	 * 
	 */
	private void findAndGetW1File() {

		// parse dialog model
		w1Model = new PacToW1ModelDialogClient(getProject(), getScreen(), patternName);
	}

	/**
	 * Gets the project.
	 * 
	 * @return the project
	 */
	private String getProject() {

		return destination;
	}

	/**
	 * @return the screen
	 */
	public PacScreen getScreen() {

		return screen;
	}

	protected String[] getCommandLineForgenerator() {
		String cobFileName;
		String liska_param1;
		String liska_param2;

		String skeletonLanguage;
		// The generator reads its arguments by position: 0 command file, 1 generator directory, 2
		// random string, 3 temp directory, 4 COBOL, 5 CBLGEN, 6 map, 7 W1 file, 8 skeleton
		// language, 9 first two characters of the generator directory.
		String[] cmd = { "", "", "", "", "", "", "", "", "", "" };
		liska_param1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
		cmd[0] = liska_param1 + File.separator + w3CmdFile;

		liska_param2 = liska_param1;
		// liska_param1 is reused: the generator directory has moved to liska_param2, and this
		// variable now holds a random six-character string.
		liska_param1 = Util.GetRandomString(6);
		cmd[1] = liska_param2;
		cmd[2] = liska_param1;
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String s;
		if (isUnix) {
			s = tempdir;		
		} else {
			// On non-Unix systems the last character of java.io.tmpdir is dropped, so "C:\Temp\"
			// becomes "C:\Temp".
			end--;
			s = tempdir.substring(0, end);
		}
		cmd[3] = s; // default TEMP directory
		cobFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("client", ".cbl", true).getAbsolutePath();
		cmd[4] = cobFileName; // Generated COBOL file
		// Kept in a field because init passes cblgenFileName to the merge, so this method must
		// have run before STEP3.
		cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("client", ".cblgen", true).getAbsolutePath();
		cmd[5] = cblgenFileName; // Generated CBLGEN file (used for merge)
		secondGeneratedFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("client", ".map", true).getAbsolutePath();

		cmd[6] = secondGeneratedFileName; // Generated CobolMap file
		cmd[7] = w1Model.getW1ResultFile().getAbsolutePath(); // W1 file
		skeletonLanguage = "EN";
		if (screen != null) {
			skeletonLanguage = screen.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[8] = skeletonLanguage; // skeleton language
		// First two characters of the generator directory path, e.g. "C:" for
		// "C:\gen\data\generator".
		cmd[9] = liska_param2.substring(0, 2);

		return cmd;
	}

	/**
	 * Get the libraryscreen, that is the Pacbase screen that contains the CPLines
	 * 
	 * @param screen the Pacbase screen
	 * @return the library screen
	 */
	private PacScreen getCPLinesContainerScreen(PacScreen screen) {

		if (screen == null)
			return null;
		PacGenerationHeader generationHeader = screen.getGenerationHeader();
		// With no header the screen holds its own CP lines; with a library substitution, the
		// generated radical entity holds them; any other header type gives null.
		if (generationHeader == null)
			return screen;
		else if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader)
			return (PacScreen) ((PacLibrarySubstitutionGenerationHeader) generationHeader).getGeneratedRadicalEntity();
		else
			return null;
	}

	@Override
	public PacbaseLinksEntitiesService getReferencedEntities() {

		return w1Model.getPacLinksEntitiesService();
	}

	@Override
	public boolean getOptionForGeneratedMap() {

		return w1Model.getW1OptionForGeneratedMap();
	}

}
