/*
 * Builds the error-label lines for a Pacbase dialog and its servers, writes them to a temporary
 * file and passes that file to an external GEC script. The constructor runs everything in a fixed
 * order. It configures a shared W400PacbaseAndKernelVisitor and walks each list entry through
 * init(), which feeds the library, dialog, server, CS lines and GE lines to that visitor. It then
 * sorts the collected W400 lines in EBCDIC order into the temporary file and runs the script on
 * it. The fields server, dialogServer, listBib, listDial and dialToWrite are shared between
 * screenOrDialogAnalyze and init, so each library and each dialog reaches the visitor's doSwitch
 * at most once.
 */
package com.ibm.pdp.pacbase.generate.dialogLiberrCS.generate;

import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * DialogLibelGeneration.
 * 
 *Generation des LibErr pour l'ensemble de fichiers COBOL relatifs à un dialogue 
 */
public class DialogServerLibelGeneration {

	/**
	 * Records the copyright.
	*/
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Turned on by init() whenever the system property trace is set, and never turned back off;
	 * read through isTrace().
	 */
	private static boolean _trace = false;

	private PacServer server;

	private PacDialogServer dialogServer;

	private String destination;

	private String labelErrorFile;

	private Boolean langFRErrorFile;

	private Boolean langENErrorFile;

	private Boolean C1Option;

	private Boolean C2Option;

	private Boolean C3Option;

	/**
	 * Set by init() to false when the current library package is already in listBib, so the
	 * library is fed to the visitor only on its first occurrence.
	 */
	boolean bibToWrite = true;

	/**
	 * Packages of libraries already visited, shared across every init() call of one generation.
	 */
	private java.util.ArrayList<String> listBib;

	/**
	 * Must be true on entry to init() for the dialog to be visited; screenOrDialogAnalyze sets it
	 * false before each list entry and true only for a dialog server, and init() clears it when
	 * the dialog name is already in listDial.
	 */
	boolean dialToWrite = true;

	/**
	 * Names of dialogs already passed to the visitor.
	 */
	private java.util.ArrayList<String> listDial;

	/**
	 * Prefix of the standard label file names built in setLabelFile, giving for example
	 * /DialogLibErrGenerated_anglais.txt.
	 */
	private static String w3SubDirectory = "/";

	/**
	 * Every visit in this class accumulates into this single instance, which writeErrLibTmp reads
	 * at the end.
	 */
	private W400PacbaseAndKernelVisitor W400pkvisitor;

	/**
	 * Specifies subdirectory towards data for W3.
	 */
	private static String w3SubDirectoryData = "/data/generator";

	/**
	 * 
	 * boolean LINUX.
	 */
	private static boolean isLinux = System.getProperty("os.name").equals("Linux");

	/**
	 * Specifies name for W3 command file.
	 */
	private static String w3CmdFile = isLinux ? "/../../script_linux/GEC35.sh" : "/GEC35.cmd";

	/**
	 * Temporary File name for GEC.
	 */
	private String GECTmpFileName = "";

	/**
	 * File extension for the temporary file.
	 */
	public static String _GECTmpFILE_EXTENSION = ".Tmp";

	/**
	 * Temporary File for GEC the screen labels errors are written into it.
	 */
	private File resultTmpFile;

	/**
	 * PacbaseLinksEntitiesService.
	 */
	private PacbaseLinksEntitiesService ples;

	protected List serversForDialog = new ArrayList();

	/**
	 * Search a specific Pacbase object definition from another one in the same location.
	 * 
	 * 
	 * @param fromRadicalEntity
	 * @param entityCodeToSearch
	 * @param entityTypeToSearch
	 * @return the entity if it is found; or NULL otherwise
	 */
	public static RadicalEntity SearchRadicalEntity(RadicalEntity fromRadicalEntity, String entityCodeToSearch,
			String entityTypeToSearch) {
		// The project and package of the source entity scope the search; only the code and type
		// come from the caller.
		String bib = fromRadicalEntity.getPackage();
		String project = fromRadicalEntity.getProject();
		return PacbaseModelService.getInstance().searchRadicalEntity(project, bib, entityCodeToSearch, entityTypeToSearch);
	}

	/**
	 * 
	 * Creates a new DialogLibelGeneration.
	 * 
	 * 
	 * @param list
	 * @param dest
	 * @throws Exception
	 */
	public DialogServerLibelGeneration(ArrayList<Object> list, String dest, Boolean langFRLibError, Boolean langENLibError,
			String nameOfLabelErrorFile, boolean C1, boolean C2, boolean C3, boolean screenGenerate) throws Exception {
		// All of the generation happens inside the constructor: once it returns, the temporary
		// file has been written and the external script has finished.
		this.destination = dest;

		this.labelErrorFile = nameOfLabelErrorFile;
		this.langFRErrorFile = langFRLibError;
		this.langENErrorFile = langENLibError;
		this.C1Option = C1;
		this.C2Option = C2;
		this.C3Option = C3;

		// With neither language selected English is used, so setLabelFile always gets a language;
		// when both are selected, setLabelFile checks French first and French wins.
		if (!langFRErrorFile.booleanValue() && !langENErrorFile.booleanValue()) {
			langENErrorFile = true;

		}

		// C1 is the default option when none is set.
		if (!C1Option.booleanValue() && !C2Option.booleanValue() && !C3Option.booleanValue()) {
			C1Option = true;
		}
		/**
		 * Visiteurs pacbase et kernel.
		 */
		W400pkvisitor = new W400PacbaseAndKernelVisitor(getPacLinksEntitiesService());

		// Only the first selected option, in the order C1, C2, C3, is passed to the visitor;
		// C3Option itself is still read later in init and screenOrDialogAnalyze to skip server
		// visits.
		if (C1Option) {
			W400pkvisitor.setSelectedC1option(C1Option);
		} else if (C2Option) {
			W400pkvisitor.setSelectedC2option(C2Option);
		} else if (C3Option) {
			W400pkvisitor.setSelectedC3option(C3Option);
		}
		// Must follow the visitor's creation, because it configures that visitor, and precede the
		// analysis.
		setLabelFile();
		listBib = new ArrayList<String>();
		listDial = new ArrayList<String>();
		/*
		 * Analyse el programme uniquement si ne fait pas partie des programmes ayant
		 * deja ete generes.
		 */
		screenOrDialogAnalyze(list, screenGenerate);
		// Both steps depend on the analysis: writeErrLibTmp needs dialogServer and the collected
		// lines, and vapCobolGeneration needs the file that writeErrLibTmp stores in
		// resultTmpFile.
		writeErrLibTmp();
		vapCobolGeneration();
	}

	/**
	 * Method GetFileFromPath2.
	 * 
	 * @param fileName
	 * @return File
	 */
	private static File GetFileFromPath2(String fileName) {
		// Looks the name up inside this plug-in's bundle; when it is missing, the bundle's src
		// entry is resolved instead and the name is appended to that path, so /x/src plus name
		// gives /x/src/name.
		IPath path = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), path, null);

		File file = null;

		if (url == null) {

			file = GetFileFromPath2("src");
			return new File(file.getAbsolutePath() + File.separator + fileName);

		} else {
			try {
				// resolve turns a bundle URL into a local file URL; on an IOException the stack
				// trace is printed and null is returned.
				url = FileLocator.resolve(url);

				file = new File(url.getFile());
			} catch (IOException ioex) {
				ioex.printStackTrace();
			}
		}

		return file;

	}

	/**
	 * Method GetFileFromPath1.
	 * 
	 * @param fileName
	 * @return File
	 */
	private static File GetFileFromPath1(String fileName) {
		
		// Same lookup as GetFileFromPath2, but the fallback base is the bundle root (.) rather
		// than src.
		IPath path = new Path(fileName);
		URL url = FileLocator.find(com.ibm.pdp.pacbase.generate.Activator.getDefault().getBundle(), path, null);

		File file = null;

		if (url == null) {

			file = GetFileFromPath1(".");
			return new File(file.getAbsolutePath() + File.separator + fileName);

		} else {
			try {

				url = FileLocator.resolve(url);
				
				file = new File(url.getFile());
			} catch (IOException ioex) {
				ioex.printStackTrace();
			}
		}
		
		return file;
	}

	
	/**
	 * getPacLinksEntitiesService.
	 * 
	 * @return PacbaseLinksEntitiesService
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {

		// Created lazily; the constructor's first call creates the instance that the visitor
		// keeps.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}

	/**
	 * 
	 *Initialisation.
	 * 
	 * @throws Exception
	 */
	private void init() throws Exception {
		// Any value of the property, even an empty one, turns tracing on.
		String parm = System.getProperty("trace");
		if (parm != null) {
			_trace = true;
		}

		try {
			/***************************************************************
			 * Separation des methodes de generation et de manipulation du kernel.
			 **************************************************************/
			destination = getProject();
			PacLibrary libScreen = null;
			// serverToGenerate starts as the server itself and changes only when a library
			// substitution header names another generated entity; its CS and GE lines are the ones
			// walked below.
			PacServer serverToGenerate = server;
			if (server != null) {
				libScreen = server.getGenerationParameter();
				if (libScreen == null) {
					PacGenerationHeader pacHeader = server.getGenerationHeader();
					// A substitution header supplies both the library and the entity to generate
					// when there is no direct generation parameter.
					if (pacHeader != null && pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
						libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();
						serverToGenerate = (PacServer) ((PacLibrarySubstitutionGenerationHeader) pacHeader)
								.getGeneratedRadicalEntity();
					}
				}
			} else if (dialogServer != null) {
				libScreen = dialogServer.getGenerationParameter();
				if (libScreen == null) {
					PacGenerationHeader pacHeader = dialogServer.getGenerationHeader();
					if (pacHeader != null && pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
						libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();
						// For a dialog the field itself is replaced by the generated entity, so
						// writeErrLibTmp and the command line later use that entity's name.
						dialogServer = (PacDialogServer) ((PacLibrarySubstitutionGenerationHeader) pacHeader)
								.getGeneratedRadicalEntity();
					}
				}
			}
			/**
			 * Erreurs sur les objets liberrs et bibliotheques.
			 */
			bibToWrite = true;
			// Stops scanning at the first match; package names are compared with equals.
			if (listBib != null && listBib.size() > 0) {
				Iterator listOfBib = listBib.iterator();
				while (listOfBib.hasNext() && bibToWrite) {
					if (listOfBib.next().equals(libScreen.getPackage())) {
						bibToWrite = false;
					}
				}
			}
			/*
			 * Il faut traiter la bibliotheque uniquement si elle n'a pas deja ete traitee.
			 */
			if (bibToWrite) {
				// Recording the package before visiting keeps later servers of the same library
				// from visiting it again.
				listBib.add(libScreen.getPackage());
				W400pkvisitor.doSwitch(libScreen);
			}

			/*
			 * Il faut maintenant parcourir la liste des entites precises dans le programme.
			 */
			//Warning recherche du dialogue du server
			if (dialogServer == null) {
				// A server is tied to its dialog by the first two characters of its name; for
				// example server ABC01 looks up dialog AB in the server's own project and package.
				String dialogCode = serverToGenerate.getName().substring(0,2);
				/*
				 * Search a specific Pacbase definition from another one in the same location.
				 */
				serverToGenerate.getPackage();
				serverToGenerate.getLocation();
				String typeEntiteBL = "pacdialogserver";

				// A result that is not a PacDialogServer leaves dialogServer null.
				RadicalEntity obj = SearchRadicalEntity(serverToGenerate, dialogCode, typeEntiteBL);
				
				if (obj instanceof PacDialogServer) {
					dialogServer = (PacDialogServer) obj;
				}

			}

			// Scans only while dialToWrite is still true; a name already recorded turns it off.
			if (listDial != null && listDial.size() > 0) {
				Iterator listOfDial = listDial.iterator();
				while (listOfDial.hasNext() && dialToWrite) {
					if (listOfDial.next().equals(dialogServer.getName())) {
						dialToWrite = false;
					}
				}

			}
			// The dialog is visited and recorded only when no earlier call has recorded its name.
			if (dialToWrite) {
				if (dialogServer != null) {

					listDial.add(dialogServer.getName());
					W400pkvisitor.doSwitch(dialogServer);
				}
			}

			// With C3 all server-specific visits are skipped; only the library and dialog are
			// visited.
			if (!C3Option.booleanValue() && server != null) {

				// Resets the visitor's nulig and nuseg counters to 0 before each server, so values
				// from the previous server do not carry over.
				W400pkvisitor.setCurrentNulig(0);
				W400pkvisitor.setCurrentNuseg(0);
				W400pkvisitor.doSwitch(server);

				// The server entity itself is visited, but the CS lines come from
				// serverToGenerate, which differs under a substitution header.
				W400pkvisitor.initializeDatasForCsLines(serverToGenerate.getCSLines().iterator());
	
				W400pkvisitor.beforeVisitingCSLines();
	
				/*
				 * Parcours des csLines pour les appels des Segments et pour trouver la definition de DM concernee.
				 */
				Iterator initCsLinesIterator = serverToGenerate.getCSLines().iterator();
				// This full first pass initializes all segment, server and logical-view calls
				// before the second pass visits any line; data element calls get no
				// initialization.
				while (initCsLinesIterator.hasNext()) {
					Object obj = initCsLinesIterator.next();
					if (obj instanceof PacCSLineSegmentCall) {
	
						W400pkvisitor.initializeCSLineSegmentCall((PacCSLineSegmentCall) obj);
					}
	
					if (obj instanceof PacCSLineServerCall) {
	
						W400pkvisitor.initializeCSLineServerCall((PacCSLineServerCall) obj);
					}
	
					if (obj instanceof PacCSLineLogicalViewCall) {
	
						W400pkvisitor.initializeCSLineLogicalViewCall((PacCSLineLogicalViewCall) obj);
					}
				}
	
				/*
				 * Parcours des csLines des ecrans.
				 */
				Iterator csLinesIterator = serverToGenerate.getCSLines().iterator();
				while (csLinesIterator.hasNext()) {
					Object obj = csLinesIterator.next();
					if (obj instanceof PacCSLineSegmentCall) {
						W400pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
					} else if (obj instanceof PacCSLineDataElementCall) {
						W400pkvisitor.doSwitch((PacCSLineDataElementCall) obj);
					} else if (obj instanceof PacCSLineServerCall) {
						W400pkvisitor.doSwitch((PacCSLineServerCall) obj);
					} else if (obj instanceof PacCSLineLogicalViewCall) {
						W400pkvisitor.doSwitch((PacCSLineLogicalViewCall) obj);
					} else {
						// Any other CS line type is only traced, at a trace level above zero, and
						// is not visited.
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							String message = "DialogLibelGeneration CSline non définie sur écrans" + obj.getClass().toString() + " " + new Date();
							traceManager.trace(DialogServerLibelGeneration.class, "com.ibm.pdp.pac", 1,
									message);
						}
					}
				}
	
				/*
				 * Parcours des geLines .
				 */
				Iterator geLinesIterator = serverToGenerate.getGELines().iterator();
				// Only PacGLine entries are visited; other GE line objects are ignored.
				while (geLinesIterator.hasNext()) {
					Object obj = geLinesIterator.next();
					if (obj instanceof PacGLine) {
						W400pkvisitor.doSwitch((PacGLine) obj);
					}
				}
				// Called once per server, after its CS and GE lines are visited.
				W400pkvisitor.writeStandartLabelErrorCS();

			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Write the sorted label error lines into a temporary file for GEC.
	 * 
	 * 
	 */
	private void writeErrLibTmp() {

		// dialogServer must be set by the analysis at this point; for dialog AB the prefix is
		// ABForGEC, giving ABForGEC, a generated number and .Tmp in java.io.tmpdir.
		String screenTmp = dialogServer.getName() + "ForGEC";

		/*
		 * Get Temporary file for GEC.
		 */

		GECTmpFileName = (GetFileFromPath(screenTmp, _GECTmpFILE_EXTENSION).getAbsolutePath());
		File file = new File(GECTmpFileName);

		try {
			FileWriter fileOutStream = new FileWriter(file);
			PrintWriter outStream = new PrintWriter(fileOutStream);
			/*
			 * Tri des objets obtenus.
			 */
			java.util.List<W400> lines = W400pkvisitor.getLibelLines();
			// Sorts the visitor's list in place; Collections.sort is stable, so lines with equal
			// 24-character keys keep the order in which the visitor produced them.
			Collections.sort(lines, ebcdicCmp);

			Iterator<W400> listToWrite = lines.iterator();

			while (listToWrite.hasNext()) {

				W400 line = listToWrite.next();
				// One output line per W400, ended with the platform line separator.
				String lineContent = line.getCompleteContentForSegment();

				outStream.write(lineContent + System.getProperty("line.separator"));

			}

			outStream.close(); // release resources used by the stream
		} catch (Exception e) {
			Util.rethrow(e);
		}

		// Stored only after the write; getCommandLineForgenerator reads it for the script's file
		// argument.
		resultTmpFile = file;

	}

	/**
	 * Method GetFileFromPath. <i>PRIVATE</i>
	 * 
	 * @param fileName
	 * @return File
	 */
	private static File GetFileFromPath(String fileName, String suffix) {
		File temp = null;

		try {

			// createTempFile adds a unique number between prefix and suffix, so repeated runs get
			// distinct files.
			temp = File.createTempFile(fileName, suffix, new File(System.getProperty("java.io.tmpdir")));

			/*
			 * The temporary file is only used by the GEC sub-process, so it is removed on JVM exit.
			 */
			/*
			 * When Junit is active the label error generation will not delete the temp file.
			 */
			String GEImPUTjUNIT = System.getProperty("labelErrorGeneration.W1.junit.process");
			// When the JUnit property is present its value is replaced with the temp file path, so
			// a test can find the file; the file is then kept after exit.
			if (GEImPUTjUNIT != null) {

				System.setProperty("labelErrorGeneration.W1.junit.process", temp.getCanonicalPath());
				System.out.println("Junit temp File: " + temp.getCanonicalPath());

			} else {
				temp.deleteOnExit();
			}

		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}

		return temp;
	}

	/**
	 * Comparator for EBCDIC Order.
	 */
	final Comparator<W400> ebcdicCmp = new Comparator<W400>() {

		// Compares only the first 24 characters of toString() in EBCDIC collation; each W400's
		// text must be at least 24 characters long, or substring throws.
		public int compare(W400 object1, W400 object2) {

			return EBCDICCompare.stringCompare(object1.toString().substring(0, 24), object2.toString().substring(0, 24));
		}
	};

	/**
	 * Method getServer.
	 * 
	 * @return PacServer
	 */
	public PacServer getServer() {
		return server;
	}

	/**
	 * Method getProject.
	 * 
	 * @return String
	 */
	private String getProject() {
		return destination;
	}

	/**
	 * Method isTrace.
	 * 
	 * @return boolean
	 */
	static boolean isTrace() {
		return _trace;
	}

	/**
	 * Execute the command line of the GEC label error generator.
	 * 
	 */
	private void vapCobolGeneration() {

		System.currentTimeMillis();

		try {

			String[] command = getCommandLineForgenerator();

			/*
			 * May be useful for debugging purpose.
			 */

			PacbaseProcessBuilder processBuilder = PacbaseModelService.getInstance().instanciateProcess(command);

			processBuilder.start();

			// Both output streams are drained on their own threads while waitFor blocks, so the
			// script does not block writing to a full pipe buffer; the lines only reach the trace
			// log.
			Thread out = new Thread(new Threader(processBuilder.getInputStream(), "output stream "));
			Thread err = new Thread(new Threader(processBuilder.getErrorStream(), "error stream "));
			out.start();
			err.start();

			// Blocks until the script exits, so the constructor returns only after the generation
			// has run.
			processBuilder.waitFor();

		} catch (Exception exception) {
			Util.rethrow(exception);
		}
	}

	/**
	 * Method getCommandLineForgenerator.
	 * 
	 * @return String[]
	 */
	private String[] getCommandLineForgenerator() {

		/*
		 * 0:Command file W3 d'appel 1: Chemin du repertoire des scripts 2: fichier temporaire DialogLibErr 3:
		 * Chemin folder WorkSpace 4: Tmp folder 5: Dialogue name 6: deux premiers caracteres du repertoire des scripts
		 */

		String cmd[] = { "", "", "", "", "", "", "" };

		/*
		 * Normalisons les separateurs des repertoires internationalisation inutile normalement.
		 */

		String userDir = GetFileFromPath1(w3SubDirectoryData).getAbsolutePath();
		// With userDir /p/data/generator on Linux this gives
		// /p/data/generator//../../script_linux/GEC35.sh, that is /p/script_linux/GEC35.sh;
		// elsewhere the command file sits in the data directory itself.
		cmd[0] = userDir + File.separator + w3CmdFile;
		cmd[1] = userDir;
		getResultTmpFile().getAbsolutePath();
		cmd[2] = getResultTmpFile().getAbsolutePath();
		// On Linux, backslashes in the workspace path become slashes, so a\b becomes a/b.
		cmd[3] = isLinux ? destination.replace('\\', '/') : destination;

		String tempdir = java.lang.System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String tmpDir;
		if (isLinux) {
			tmpDir = tempdir;
		} else {
			// Elsewhere the last character of java.io.tmpdir is removed, so C:\Temp\ becomes
			// C:\Temp.
			tmpDir = tempdir.substring(0, --end);
		}

		cmd[4] = tmpDir;
		cmd[5] = dialogServer.getName();
		// First two characters of the data directory, for example C: from C:\ws\data\generator.
		cmd[6] = userDir.substring(0, 2);

		return cmd;
	}

	/**
	 * Nested Threader class.
	 * 
	 */
	class Threader implements Runnable {

		/**
		 * Reader BufferedReader.
		 */
		BufferedReader reader;
		/**
		 * Stream name String.
		 */
		String streamName;

		/**
		 * Creates a new Threader.
		 * 
		 * 
		 * @param inputStream
		 * @param prefix
		 */
		Threader(InputStream inputStream, String prefix) {

			// The prefix tags each traced line with the stream it came from.
			streamName = prefix;
			reader = new BufferedReader(new InputStreamReader(inputStream));

		}

		/**
		 * Method run.
		 */
		public void run() {
			try {
				String line;

				// Reads until the process closes the stream; lines are consumed even when tracing
				// is off and are then dropped.
				while ((line = reader.readLine()) != null) {
					/*
					 * if there is a traceLevel then load content in the log file instead of System.out
					 */
					PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
					if (engineTraceLevel > 0) {
						String message = " " + new Date() + streamName + "\t" + line;
						traceManager.trace( DialogServerLibelGeneration.class, "com.ibm.pdp.pac", 1, message);

					}
				}
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}
	}

	

	/**
	 * Method getResultTmpFile.
	 * 
	 * @return File
	 */
	protected File getResultTmpFile() {
		return resultTmpFile;
	}

	/**
	 * Method setResultTmpFile.
	 * 
	 * @param resultFile
	 *            File
	 */
	protected void setResultTmpFile(File resultFile) {
		this.resultTmpFile = resultFile;
	}

	/**
	 * setLabelFile
	 */
	protected void setLabelFile() {
		// A non-blank explicit file name wins over the language flags and is marked as specific.
		if (labelErrorFile != null && labelErrorFile.trim().length() > 0) {
			W400pkvisitor.setLabelErrorFile(labelErrorFile);
			W400pkvisitor.setSpecificErrorFile(true);
		} else {
			String standartLabelErrorFileName = w3SubDirectory;
			W400pkvisitor.setSpecificErrorFile(false);
			// The constructor defaults leave at least one flag true; French is checked first, so
			// with both set the French file is used.
			if (langFRErrorFile) {
				standartLabelErrorFileName = standartLabelErrorFileName.concat("DialogLibErrGenerated_francais.txt");
			} else {
				standartLabelErrorFileName = standartLabelErrorFileName.concat("DialogLibErrGenerated_anglais.txt");
			}
			W400pkvisitor.setLabelErrorFile(standartLabelErrorFileName);
		}

	}

	/**
	 * Method Main Analyzer for Dialog Servers
	 * 
	 * @throws Exception
	 */
	protected void screenOrDialogAnalyze(ArrayList<Object> list, boolean screenGenerate) throws Exception {

		// Entries are handled in order; an entry that is neither a PacServer nor, outside screen
		// generation, a PacDialogServer is skipped.
		Iterator listI = list.iterator();
		for (int i = 0; i < list.size(); i++) {
			Object obj = listI.next();
			// Reset for every entry so that a plain server entry never visits its dialog in
			// init(); only a dialog entry sets it back to true.
			dialToWrite = false;
			if (obj instanceof PacServer) {
				server = (PacServer) obj;
				init();
			} else if (obj instanceof PacDialogServer && !screenGenerate) {
				// Clearing server makes init() take its dialog branch and skip the server-specific
				// visits.
				dialogServer = (PacDialogServer) obj;
				server = null;
				dialToWrite = true;
				// init() visits the dialog's library and the dialog itself before the dialog's own
				// CS and GE lines are walked below.
				init();
				// initialisation
				Iterator csLinesIterator = dialogServer.getCSLines().iterator();
				/*
				 * Parcours des csLines des dialogues.
				 */
				while (csLinesIterator.hasNext()) {
					// Only data element and segment calls are visited on a dialog; any other CS
					// line type is merely traced.
					Object objCSD = csLinesIterator.next();
					if (objCSD instanceof PacCSLineDataElementCall) {
						W400pkvisitor.doSwitch((PacCSLineDataElementCall) objCSD);
					} else if (objCSD instanceof PacCSLineSegmentCall) {
						W400pkvisitor.doSwitch((PacCSLineSegmentCall) objCSD);
					} else {
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							String message = "DialogLibelGeneration CSline non définie sur Dialogue"
									+ objCSD.getClass().toString() + " " + new Date();
							traceManager.trace( DialogServerLibelGeneration.class, "com.ibm.pdp.pac", 1,
									message);

						}
					}
				}
				Iterator geLinesIterator = dialogServer.getGELines().iterator();
				/*
				 * Parcours des geLines des dialogues.
				 */
				while (geLinesIterator.hasNext()) {
					Object objGED = geLinesIterator.next();
					if (objGED instanceof PacGLine) {
						W400pkvisitor.doSwitch((PacGLine) objGED);
					}
				}
				// Written once for the dialog after its lines, as init does for each server.
				W400pkvisitor.writeStandartLabelErrorCS();

				/*
				 * Parcours des CSLines des Ecrans lies si il y a besoin.
				 */
				if (!C3Option.booleanValue()) {

					// recherche des ecrans correspondants au dialogue.
					// Recherche du projet parent.
					java.util.List<IPTElement> allElementsForProjects = new java.util.ArrayList<IPTElement>();
					// Gathers every element of every project path listed for the dialog's project
					// in this location.
					IPTLocation location = PTModelService.getLocation(dialogServer.getLocation());
					for (String path : PTNature.getPaths(dialogServer.getProject())) {
						IPTProject project = location.getProject(path);
						if (project != null) {
							Iterator<IPTElement> elements = project.elements();
							while (elements.hasNext()) {
								allElementsForProjects.add(elements.next());
							}

						}
					}

					Iterator elementIterator = allElementsForProjects.iterator();
					String dialogProject = dialogServer.getProject();
					dialogServer.getPackage();
					HashMap<String, PacServer> hServer = new HashMap<String, PacServer>();
					HashMap<String, String> doubleServer = new HashMap<String, String>();
					
					System.out.println("Dialog name,projet,package:"+dialogServer.getName()+"/"+dialogProject+"/"+dialogServer.getPackage());
					while (elementIterator.hasNext()) {

						Object objS = elementIterator.next();

						if (objS instanceof IPTElement) {
							IPTElement element = (IPTElement) objS;
							// Only pacserver documents are considered.
							if (!element.getDocument().getType().equals("pacserver")) {
								continue;
							}
							String project = element.getDocument().getProject();
							String pacKage = element.getDocument().getPackage();
							String nameOfServer = element.getDocument().getName();
							String type = element.getDocument().getType();
							// A server belongs to this dialog when its first two name characters
							// equal the dialog name, for example ABC01 for dialog AB.
							if (nameOfServer.substring(0, 2).equals(dialogServer.getName())) {

								// Keys are name plus package, so same-named servers in different
								// packages are kept apart; the first occurrence loads the
								// resource.
								if (!hServer.containsKey(nameOfServer.concat(pacKage))) {
									PacServer unicScreen = (PacServer) PTModelService.getResource(project, pacKage, nameOfServer, type);
									 hServer.put(nameOfServer.concat(pacKage), unicScreen );
								} else {
									// A second element with the same name and package, for
									// instance from another project, clears the entry to null and
									// records it as ambiguous.
									hServer.put(nameOfServer.concat(pacKage),null);
									doubleServer.put(nameOfServer, pacKage);									
								}
							}
						}
					}
					
					Set entries = doubleServer.entrySet();
				    Iterator it = entries.iterator();
				    while(it.hasNext()) {
				      Map.Entry entry = (Map.Entry)it.next();
				      // Each ambiguous server is reloaded from the dialog's own project; when
				      // found, it replaces the cleared entry, otherwise the entry stays null.
				      PacServer serverSelected= (PacServer) PTModelService.getResource(dialogProject, entry.getValue().toString(), entry.getKey().toString(), "pacserver");
				      if(serverSelected != null && hServer.containsKey(serverSelected.getName().concat(serverSelected.getPackage()))){
				    	  hServer.put(serverSelected.getName().concat(serverSelected.getPackage()), serverSelected);
				      }
				    }
					
					// HashMap gives the servers in no defined order; each runs through init(),
					// whose listDial check keeps the dialog from being visited again, and a null
					// entry makes init() take its dialog branch.
					Iterator<PacServer> serverIterator=hServer.values().iterator();
										
					while(serverIterator.hasNext()){
						server = serverIterator.next();
						init();						
						}					
					

				}

			}
		}

	}

}
