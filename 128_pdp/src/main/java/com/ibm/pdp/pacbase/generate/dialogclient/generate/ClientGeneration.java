/*
 * Generates a dialog client screen entirely inside the constructor. It first builds the W1
 * intermediate model of the screen, then runs an external generator script on that model and waits
 * for it to finish. It then merges the resulting cblgen file with the macro calls of the CP lines.
 * The resolving mode is set to 3 for the whole run and is restored even when generation fails. The
 * outputs are kept in fields and read through the getters: generated info, merge problems, node
 * tag information, references and the map option.
 */
package com.ibm.pdp.pacbase.generate.dialogclient.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

public class ClientGeneration implements IPacbaseGeneration {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.";
	/**
	 * Static, so one value is shared by all instances and by Threader. init sets it to true when
	 * the "trace" property exists, and nothing here sets it back to false.
	 */
	private static boolean _trace = false;

	private String destination;
	private PacScreen screen;
	private PacToW1ModelDialogClient w1Model = null;
	private String cblgenFileName = "";
	private String bmsFileName = "";
	public ArrayList<OverrideProblem> genericProblems;
	private static String w3SubDirectory = "/data/generator";
	/**
	 * Exact, case-sensitive match on the os.name property. It picks both the script path and how
	 * the temporary folder is written on the command line.
	 */
	private static boolean isLinux = (System.getProperty("os.name")
			.equals("Linux")) ? true : false;
	/**
	 * Resolved against the generator command directory. On Linux the script lives two levels up,
	 * under script_linux.
	 */
	private static String w3CmdFile = isLinux ? "/../../script_linux/GGC35.sh"
			: "/GGC35.cmd";
	/**
	 * Maps each CP line identifier to its formatted call lines, with keys kept in sorted order. If
	 * two CP lines share an identifier, the later one replaces the earlier.
	 */
	TreeMap<String, List<String>> paramsTable;
	private IGeneratedInfo genInfo;

	private String virtualMacroSource = null;

	/**
	 * Any exception thrown during generation reaches the caller through Util.rethrow in init, so a
	 * constructed instance has completed the merge.
	 */
	public ClientGeneration(PacScreen ecran, String dest, String macroSource) {
		screen = new PacScreenWrapper(ecran);
		destination = dest;
		virtualMacroSource = macroSource;
		// Switch the resolving mode for the generation, then restore it
		int resolMode = PTEditorService.getResolvingMode();
		// Set before init so that model building, generation and merge all resolve references in
		// mode 3.
		PTEditorService.setResolvingMode(3);
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	static boolean isTrace() {
		return _trace;
	}

	private void init() {
		// Tracing is enabled when the "trace" system property is set
		String parm = System.getProperty("trace");
		if (parm != null) {
			_trace = true;
		}
		try {
			// The order is required. The W1 file must exist before the command line reads it as
			// argument 7, and vapCobolGeneration sets cblgenFileName, which the merge then reads.
			findAndGetW1File();
			vapCobolGeneration();
			paramsTable = new TreeMap<String, List<String>>();

			// Takes CP lines from the screen chosen by getCPLinesContainerScreen. Entries that are
			// not PacCPLine instances are skipped.
			Iterator cpLinesIterator = getCPLinesContainerScreen(screen)
					.getCPLines().iterator();

			while (cpLinesIterator.hasNext()) {
				Object obj = cpLinesIterator.next();
				if (obj instanceof PacCPLine) {
					PacCPLine cpLine = (PacCPLine) obj;
					paramsTable.put(PacbaseModelService.getInstance()
							.getCPLineIdentifier(cpLine), PacbaseModelService
							.getInstance().formatCallCP(cpLine));
				}
			}

			if (_trace) {
				System.out.println("VERIFY paramsTable");
				System.out.println("cblgenFileNAme:" + cblgenFileName);
				System.out.println("bmsFileNAme:" + bmsFileName);
				System.out.println("destination:" + destination);
				System.out.println("package:" + screen.getPackage());
			}
			String path = ResourcesPlugin.getWorkspace().getRoot()
					.getLocation().toString();
			// The merge receives the same links service that the W1 model filled, so references
			// found while building the model feed the merge.
			Merge merge = new Merge();
			merge.mergeFromFiles(cblgenFileName, paramsTable, path, "client", screen, w1Model.getPacLinksEntitiesService(),virtualMacroSource);

			// Add the macro expansion traces in the cblgen
			if(PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac")>0)
			{
				// Overwrites the generator's cblgen file with the merge publication result. This
				// runs only when the com.ibm.pdp.pac trace level is above zero.
				writeClbgenAfterMacroCalls(merge.getPublicationResult());
			}
			
			// These three results exist only after mergeFromFiles has run. Until then the matching
			// getters return null.
			genInfo = merge.getNodeTreeConverter(screen);
			// Keep the reference to the list of problems found by the Merge
			// program
			setGenericProblems(merge.getOverridesProblems());
			ntiList = merge.getNodeTagInformations();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void findAndGetW1File() {
		// Intermediate representation building
		w1Model = new PacToW1ModelDialogClient(getProject(), getScreen());
	}

	/**
	 * Blocks until the generator process ends. A failure is rethrown, so init() merges no cblgen.
	 */
	private void vapCobolGeneration() {
		// for trace
		long start = System.currentTimeMillis();
		try {
			String[] command2 = getCommandLineForgenerator();
			Runtime runtim = Runtime.getRuntime();
			runtim.traceInstructions(true);
			runtim.traceMethodCalls(true);
			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(
					command2);
			pb.start();
			// Both process streams are drained on their own threads, so the child cannot stall on
			// a full pipe. Their lines are printed only when tracing.
			Thread out = new Thread(new Threader(pb.getInputStream(),
					"output stream "));
			Thread err = new Thread(new Threader(pb.getErrorStream(),
					"error stream "));
			if (_trace) {
				System.out.println("Process says");
			}
			out.start();
			err.start();
			// Blocks until the script exits. The exit code is not checked, and the reader threads
			// are not joined.
			pb.waitFor();
			if (_trace) {
				// for trace
				System.out.println("Took " + (System.currentTimeMillis() - start));
			}
		} catch (Exception exception) {
			// Generation error
			Util.rethrow(exception);
		}
	}

	private String getProject() {
		return destination;
	}

	/**
	 * @return the screen
	 */
	public PacScreen getScreen() {
		return screen;
	}

	/**
	 * Internal class for parallel stream processing.
	 */
	class Threader implements Runnable {
		BufferedReader br;

		String ss;

		/**
		 * Decodes the stream with the platform default charset.
		 */
		Threader(InputStream is, String s) {
			ss = s;
			br = new BufferedReader(new InputStreamReader(is));
		}

		/**
		 * Reads until end of stream, then closes the reader in every case. Read errors are printed
		 * rather than propagated.
		 */
		public void run() {
			String line;

			try {
				while ((line = br.readLine()) != null) {
					if (_trace) {
						System.out.println(ss + "\t" + line);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Get command line for generation
	 * 
	 * @return command line for generation
	 */
	private String[] getCommandLineForgenerator() {
		// Ten positional arguments: script, command directory, "client", temporary folder, the
		// .cbl, .cblgen and .map output files, the W1 input file, skeleton language and a
		// two-character prefix of the command directory.
		String[] cmd = new String[] { "", "", "", "", "", "", "", "", "", "" };
		String userdir = PacbaseModelService.getInstance().getCommandFileForGeneration(
				w3SubDirectory).getAbsolutePath();
		cmd[0] = userdir + File.separator + w3CmdFile;
		cmd[1] = userdir;
		cmd[2] = "client";
		// The trailing separator of the temporary folder is kept on Linux
		// and removed otherwise
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String s = "";
		if (isLinux) {
			s = tempdir;
		} else {
			// The last character is dropped whatever it is. For example, "C:\Temp\" becomes
			// "C:\Temp", while on Linux "/tmp/" is passed unchanged.
			end--;
			s = tempdir.substring(0, end);
		}
		cmd[3] = s;

		String cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("client",
				".cbl", true).getAbsolutePath();

		cmd[4] = cblFileName;

		// Stored in the field as well, because init later merges from this file and may overwrite
		// it.
		cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration(
				"client", ".cblgen", true).getAbsolutePath();

		cmd[5] = cblgenFileName;

		String cblmapFileName = PacbaseModelService.getInstance().createTmpFileForGeneration(
				"client", ".map", true).getAbsolutePath();
		// Kept for getBmsFileName; the generator writes the map output here.
		bmsFileName = cblmapFileName;
		cmd[6] = cblmapFileName;
		cmd[7] = w1Model.getW1ResultFile().getAbsolutePath();
		String squelLang = "EN";
		if (screen != null) {
			// Uses the skeleton language literal without its first character. "EN" is the default
			// only when the screen is null.
			squelLang = screen.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[8] = squelLang;
		// Takes the first two characters of the absolute path, for example "C:" from
		// "C:\gen\data\generator".
		String server = userdir.substring(0, 2);
		cmd[9] = server;
		return cmd;
	}

	/**
	 * Three cases: a screen without a generation header is its own container; a library
	 * substitution header yields its generated radical entity; a null screen or any other header
	 * type yields null.
	 */
	private PacScreen getCPLinesContainerScreen(PacScreen screen) {
		if (screen == null) {
			return null;
		}
		PacGenerationHeader generationHeader = screen.getGenerationHeader();
		if (generationHeader == null) {
			return screen;
		}
		if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
			return (PacScreen) libSubstHeader.getGeneratedRadicalEntity();

		}
		return null;
	}

	/**
	 * @return the bmsFileName
	 */
	public String getBmsFileName() {
		return bmsFileName;
	}

	/**
	 * Generation problems
	 * @param mp		Generation problems
	 */
	public void setGenericProblems ( ArrayList<OverrideProblem> mp ) {
		genericProblems = mp;
	}
	
	/**
	 * Get a reference to the list of problems found by the Merge program
	 * @return			List of Merge problems
	 */
	public ArrayList<OverrideProblem> getGenericProblems() {
		return genericProblems; 
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration#getGeneratedInfo()
	 */
	public IGeneratedInfo getGeneratedInfo() {
		return genInfo;
	}

	public Map<String, String> getReferencesResult() {
		return w1Model.getPacLinksEntitiesService()
				.getReferencesResult();
	}
	
	/**
	 * Replaces the whole cblgen file using the default charset. Write failures are only printed,
	 * so generation continues with whatever the file holds.
	 */
	private void writeClbgenAfterMacroCalls(String result) {
		OutputStreamWriter osw = null;
		try {
			osw = new OutputStreamWriter(new FileOutputStream(this.cblgenFileName));
			osw.write(result);
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace(System.err);
		} catch (IOException ioex) {
			ioex.printStackTrace(System.err);
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException ioex) {
					ioex.printStackTrace(System.err);
				}
			}
		}
	}

	public Map<String, String> getReferencesResultForMap() {
		return w1Model.getPacLinksEntitiesService()
				.getReferencesResultForMap();
	}
	
	/**
	 * Delegates to the visitor's option, which is set while the W1 model is built.
	 */
	public boolean getOptionForGeneratedMap() {
		return w1Model.getW1OptionForGeneratedMap();
	}

	/**
	 * Assigned at the end of init from the merge, and null if init failed before that point.
	 */
	private List<NodeInformations> ntiList = null;
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration#getNodeTagsInformations()
	 */
	public List<NodeInformations> getNodeTagsInformations() {
		return ntiList;
	}

}
