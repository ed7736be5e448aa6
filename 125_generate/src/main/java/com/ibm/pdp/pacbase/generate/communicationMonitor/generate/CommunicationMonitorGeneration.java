/*
 * Generates source for a communication monitor. The constructor wraps the monitor and runs init
 * with the editor resolving mode switched to 3. init builds the W1 model and runs the COBOL
 * generation step. It then gathers the CP lines into a sorted table of formatted calls and
 * registers each line's macro in the W1 model's links service. Finally it merges the cblgen file
 * with that table and keeps the merge's node tree, problems and tag information. init reads
 * cblgenFileName, which getCommandLineForgenerator assigns along with cblFileName while building
 * the generator script arguments.
 */
package com.ibm.pdp.pacbase.generate.communicationMonitor.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacCommunicationMonitorWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

/**
 * This class is the communication monitor radical generation for Pacbase entities.
 * 
 */

public class CommunicationMonitorGeneration
	extends DefaultPacbaseGenerationImplementation {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/** properties */
	protected PacCommunicationMonitor	comMonitor;

	protected boolean					_canHaveUserCode;

	/**
	 * Keyed by CP line identifier, with the formatted call as value; the TreeMap keeps keys
	 * sorted, and a repeated identifier replaces the earlier entry.
	 */
	TreeMap<String, List<String>>		paramsTable;

	protected String					cblFileName;

	/**
	 * Set by findAndGetW1File during construction. It supplies the links service used for
	 * reference registration, the merge and getReferencedEntities, and also the W1 result file
	 * path passed to the generator.
	 */
	public PacToW1ModelDialogCM			w1Model	= null;

	/** path of the generation command */
	private static String				w3CmdFile	= isUnix ? "/../../script_linux/GGS35.sh" : "/GGS35.cmd";

	public CommunicationMonitorGeneration(PacCommunicationMonitor pacComMonitor, String pattern,
			boolean canHaveUserCode, String macroSource) {
		patternName = pattern;
		comMonitor = new PacCommunicationMonitorWrapper(pacComMonitor);
		_canHaveUserCode = canHaveUserCode;
		virtualMacroSource = macroSource;

		// The previous resolving mode is saved so the finally block can restore it even when init
		// throws.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public PacbaseLinksEntitiesService getReferencedEntities() {
		return w1Model.getPacLinksEntitiesService();
	}

	private void init() {

		findAndGetW1File();

		vapCobolGeneration();

		paramsTable = new TreeMap<String, List<String>>();
		// CP lines come from the monitor itself, or from the generated radical entity when the
		// header is a library substitution header.
		Iterator<?> cpLinesIterator = (getCPLinesContainerScreen(comMonitor)).getCPLines().iterator();

		while (cpLinesIterator.hasNext()) {

			Object cpLineObject = cpLinesIterator.next();

			// Elements that are not PacCPLine are skipped and never reach the merge table.
			if (cpLineObject instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) cpLineObject;
				paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine),
						PacbaseModelService.getInstance().formatCallCP(cpLine));
				w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
			}
		}

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
		// The trace message is built only when the engine trace level is above zero.
		if (engineTraceLevel > 0) {
			String message = "cblgenFileNAme:" + cblgenFileName + " " + comMonitor + " " + new Date(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			traceManager.trace(CommunicationMonitorGeneration.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
		}

		// The workspace root location is passed to the merge as its base path.
		String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();

		Merge merge = new Merge();
		merge.mergeFromFiles(cblgenFileName, paramsTable, path, "folder_monit", comMonitor, //$NON-NLS-1$
				w1Model.getPacLinksEntitiesService(), virtualMacroSource);

		// At the same trace condition, the merged publication result is also written out.
		if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) { //$NON-NLS-1$
			writeClbgenAfterMacroCalls(merge.getPublicationResult());
		}

		// These three results are what the generation exposes after construction.
		generatedInfo = merge.getNodeTreeConverter(comMonitor);
		genericProblems = merge.getMergeProblems();
		ntiList = merge.getNodeTagInformations();
	}

	/**
	 * Returns the communication monitor holding the CP lines
	 * 
	 * @param pacFolder
	 */
	private PacCommunicationMonitor getCPLinesContainerScreen(PacCommunicationMonitor pacFolder) {
		// Returns null for a null monitor or for a header that is not a library substitution
		// header, and returns the monitor itself when it has no header.
		if (pacFolder == null) {
			return null;
		}
		PacGenerationHeader generationHeader = pacFolder.getGenerationHeader();
		if (generationHeader == null) {
			return pacFolder;
		}
		if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
			return (PacCommunicationMonitor) libSubstHeader.getGeneratedRadicalEntity();
		}
		return null;
	}

	/**
	 * Rebuilding W1 from pacfolder
	 */
	private void findAndGetW1File() {
		w1Model = new PacToW1ModelDialogCM(comMonitor, patternName);
	}

	protected String[] getCommandLineForgenerator() {
		// Ten slots, each starting empty; slot 9 is never filled and stays empty.
		String[] cmd = { "", "", "", "", "", "", "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath(); //$NON-NLS-1$
		// The script path is appended to the absolute generator directory, and the directory
		// itself goes in slot 1.
		cmd[0] = userDir + File.separator + w3CmdFile;
		cmd[1] = userDir;
		cmd[2] = Util.GetRandomString(6);
		String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
		int end = tempdir.length();
		String s;
		// On non-Unix systems the last character of the temp directory is dropped, so "C:\Temp\"
		// becomes "C:\Temp".
		if (isUnix)
			s = tempdir;
		else
			s = tempdir.substring(0, --end);
		cmd[3] = s;
		cblFileName = PacbaseModelService.getInstance()
				.createTmpFileForGeneration("communicationMonitor", ".cbl", true).getAbsolutePath(); //$NON-NLS-1$ //$NON-NLS-2$
		cmd[4] = cblFileName;
		// Assigning this field here is what gives init's merge the cblgen file to read.
		cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("communicationMonitor", ".cblgen", true).getAbsolutePath(); //$NON-NLS-1$ //$NON-NLS-2$
		cmd[5] = cblgenFileName;
		cmd[6] = w1Model.getW1ResultFile().getAbsolutePath();
		String squelLang = "EN"; //$NON-NLS-1$
		if (comMonitor != null) {
			// Uses the skeleton language literal without its first character; "EN" is kept only
			// when there is no monitor.
			squelLang = comMonitor.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[7] = squelLang;
		// The first two characters of the generator directory, for example "C:" from "C:\gen".
		cmd[8] = userDir.substring(0, 2);
		cmd[9] = ""; //$NON-NLS-1$
		return cmd;
	}

}
