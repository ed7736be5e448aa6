/*
 * Turns a Pacbase program into generated COBOL in three stages, all run from the constructor.
 * First, PacToW3Model produces W3 lines, which are sorted in EBCDIC order on their 44-character
 * key and split into two temporary files, w1 and w2. Next, an external generator reads those files
 * and writes a cblgen file. Finally, the program's CP lines are gathered into paramsTable and
 * passed with the cblgen file to Merge, whose node tree, problems and tag information become the
 * result. The order is fixed: writeW3File sets the w1/w2 names that the command line reads, and
 * the command line sets the cblgenFileName that init merges.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.resources.ResourcesPlugin;

public class PacbaseGeneration extends
		DefaultPacbaseGenerationImplementation {

	public
	static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

  	final static String _BLANCS = new String("                                                  ");
  	private PacProgram          _program = null;
  	private String              _destination = null;
  	private PacToW3Model _p2w3model = null;
  	/**
  	 * Holds the w1 file path; stays empty until writeW3File runs, then becomes cmd[6] and PAC7W5
  	 * for the generator.
  	 */
  	private String _w1SortedFileName = "";
	/**
	 * Holds the w2 file path; set by writeW3File and passed to the generator as cmd[7] and PAC7W6.
	 */
	private String _w2SortedFileName = "";
	
	/**
	 * Resolved relative to the generator directory in getCommandLineForgenerator; the Unix script
	 * sits two levels above it in script_linux.
	 */
	private static String w3CmdFile = isUnix?"/../../script_linux/ScriptGprt35.sh":"/ScriptGprt35.cmd";
  	public static String _W3FILE_EXTENSION = ".w3";
  	public static String _W1FILE_EXTENSION = ".w1";
  	public static String _W2FILE_EXTENSION = ".w2";
  	//Lignes W3 issues du modèle Pacbase
  	private ArrayList<StringBuilder> W3LinesToWrite = new ArrayList<StringBuilder>();
  	/**
  	 * Maps each CP line identifier to its formatted call; a TreeMap keeps the entries sorted by
  	 * identifier, and a repeated identifier keeps only the last call put.
  	 */
  	TreeMap<String,List<String>> paramsTable;

	// Orders W3 lines on their first 44 characters, in EBCDIC order
	final Comparator<StringBuilder> epCmp = new Comparator<StringBuilder>() {
		public int compare(StringBuilder o1, StringBuilder o2) {
			// Every W3 line must be at least 44 characters long, or substring throws; writeW3File
			// also reads columns up to 44.
			String st1 = o1.substring(0,44);
			String st2 = o2.substring(0,44);
	        return EBCDICCompare.stringCompare(st1, st2);
	    }
	};
  	
  	/**
  	* Pacbase generation implementation constructor
  	* @param patternName       Pattern name
  	* @param pgm               Pacbase program
  	* @param dest              Destination name (= project name)
  	* @param macroSource       possible virtual Macro Source folder
  	*/
  	public PacbaseGeneration(String patternName, PacProgram pgm, String dest, String macroSource) {
  		this.patternName = patternName;
  		_program          = new PacProgramWrapper(pgm);
  		_destination    = dest;
  		virtualMacroSource = macroSource;
  		
  		// The previous resolving mode is saved and restored in the finally block, so an exception
  		// from init does not leave mode 3 in place.
  		int resolMode = PTEditorService.getResolvingMode();
  		PTEditorService.setResolvingMode(3);
  		try {
  			init();
  		} finally {
  			PTEditorService.setResolvingMode(resolMode);
  		}
  	}

  	private void init(){
  		// Must run before vapCobolGeneration, because it creates _p2w3model and the w1/w2 files
  		// that the generator command refers to.
  		findAndGetW3Lines();
		vapCobolGeneration();
		//nodeTree construction
  		paramsTable = new TreeMap<String,List<String>>();
  		for(Iterator<?> cpLinesIterator = _program.getCPLines().iterator(); cpLinesIterator.hasNext();){
  			Object obj = cpLinesIterator.next();
  			// Entries that are not PacCPLine are skipped; each kept line also has its macro
  			// registered as a referenced entity.
  			if (obj instanceof PacCPLine) {
  				PacCPLine cpLine = (PacCPLine)obj;
  				paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine),
  						PacbaseModelService.getInstance().formatCallCP(cpLine));
  				_p2w3model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
  			}
  		}
  		
  		// The workspace root location is where Merge resolves the files it reads.
  		String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
  		Merge merge = new Merge();
  		merge.mergeFromFiles(cblgenFileName,paramsTable,path,"batch",_program,_p2w3model.getPacLinksEntitiesService(),virtualMacroSource);
  		//Dump trace in the logfile
  		if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac")>0) {
			// Dumps the merged cblgen content only when tracing for com.ibm.pdp.pac is enabled.
			writeClbgenAfterMacroCalls(merge.getPublicationResult());
  		}

  		generatedInfo = merge.getNodeTreeConverter(_program);
  		// Programs of the C variant are marked so that the generated result is not reconciled.
  		if (_program.getVariante().equals(PacProgramVariantValues._C_LITERAL)){
  			generatedInfo.setProperty("Reconcile", "false");
  		}
  		genericProblems = merge.getMergeProblems();
  		ntiList = merge.getNodeTagInformations();
  	}


	/**
	 * Launches the external generator and waits for it to finish, so that cblgenFileName holds its
	 * output before init merges it.
	 */
	protected void vapCobolGeneration() {

		try {
			String[] command = getCommandLineForgenerator();
			PacbaseProcessBuilder pb = null;
			// In direct mode the executable is started with the work files passed as PAC7*
			// environment variables. Each file is named from the temp directory, the random base
			// name and a suffix: with cmd[3]="C:\Temp" and cmd[2]="Ab3xYz", PAC7W1 becomes
			// "C:\Temp\Ab3xYz.W1".
			if (isDirectExecCommand) {
				Map<String, String> env = new HashMap<String, String>();
				env.put("COBPATH", ".");

				// The skeleton language code, taken without its first character, is prefixed with
				// SC.
				env.put("PAC7SC",  "SC" + command[8]);
				env.put("PAC7GP",  command[4]);
				env.put("PAC7W5",  command[6]);
				env.put("PAC7W6",  command[7]);
				env.put("PAC7TA",  command[3] + "\\" + command[2] + ".TA");
				env.put("PAC7W1",  command[3] + "\\" + command[2] + ".W1");
				env.put("PAC7W2",  command[3] + "\\" + command[2] + ".W2");
				env.put("PAC7WC",  command[3] + "\\" + command[2] + ".WC");
				env.put("PAC7W4",  "PAC7W4");
				env.put("PAC7WB",  command[3] + "\\" + command[2] + ".WB");
				env.put("PAC7AT",  command[5]);
				env.put("PAC7EP",  command[3] + "\\" + command[2] + ".EP");
				env.put("PAC7CR",  command[3] + "\\" + command[2] + ".CR");
				
				String[] exeCommand = new String[] {command[1] +  "/" + "BVPACBW.EXE"} ;

				pb = PacbaseModelService.getInstance().instanciateProcess(exeCommand, env, command[1]);
			}
			else {
				// Otherwise the ten-element array runs as is, with cmd[0], the script, as the
				// program to start.
				pb = PacbaseModelService.getInstance().instanciateProcess(command);
			}
			pb.start();

			// Both output and error streams are drained on their own threads, so the process
			// cannot stall on a full pipe while waitFor blocks.
			Thread out = new Thread(new Threader(pb.getInputStream(),
					"output stream "));
			Thread err = new Thread(new Threader(pb.getErrorStream(),
					"error stream "));

			out.start();
			err.start();
			pb.waitFor();
			
			if (isDirectExecCommand) {
				// The work files are only scheduled for deletion when the JVM exits, not removed
				// now.
				new File(command[3] + "/" + command[2] + ".CR").deleteOnExit();
				new File(command[3] + "/" + command[2] + ".TA").deleteOnExit();
				new File(command[3] + "/" + command[2] + ".W1").deleteOnExit();
				new File(command[3] + "/" + command[2] + ".W2").deleteOnExit();
				new File(command[3] + "/" + command[2] + ".WC").deleteOnExit();
				new File(command[3] + "/" + command[2] + ".WB").deleteOnExit();
				new File(command[3] + "/" + command[2] + ".EP").deleteOnExit();
			}
		} catch (final Exception exception) {
			Util.rethrow(exception);
		}
	}
	
	/**
	 * Get the array of command line arguments for generation.
	 * 
	 * @return the generation command args
	 */
	protected String[] getCommandLineForgenerator() {
		// Ten slots: script, generator directory, random base name, temp directory, .cbl, .cblgen,
		// w1, w2, language code and the generator directory's first two characters.
		String[] cmd = {"", "", "", "", "", "", "", "", "", ""};

		String generatorDir = PacbaseModelService.getInstance().getCommandFileForGeneration( "/data/generator").getAbsolutePath();
		
		cmd[0] = generatorDir + File.separator + w3CmdFile;
		cmd[1] = generatorDir;
		// A six-character random base name keeps the work files of separate generations apart
		// inside the shared temp directory.
		cmd[2] = Util.GetRandomString(6);
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String tmpDir;
		if (isUnix) {
			tmpDir = tempdir;
		} else {
			// On non-Unix systems the last character of java.io.tmpdir is dropped, so "C:\Temp\"
			// becomes "C:\Temp" before a backslash and the name are appended.
			tmpDir = tempdir.substring(0,--end);
		}
		
		cmd[3] = tmpDir;
		String cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration( "program",".cbl",true).getAbsolutePath();
		cmd[4] = cblFileName;
		// Besides filling cmd[5], this sets the cblgenFileName field that init later hands to
		// Merge.
		cblgenFileName =  PacbaseModelService.getInstance().createTmpFileForGeneration( "program",".cblgen",true).getAbsolutePath();
		cmd[5] = cblgenFileName;
		cmd[6] = _w1SortedFileName;
		cmd[7] = _w2SortedFileName;
		cmd[8] = _program.getSkeletonLanguage().getLiteral().substring(1);
		// On Windows these two characters are the drive, for example "C:".
		cmd[9] = generatorDir.substring(0, 2);
		return cmd;
	}  

  	/**
  	* Get the Pacbase program
  	* @return the Pacbase program
  	*/
  	public PacProgram getProgram() {
  		return _program;
  	}

  	/**
  	* Get the Pacbase destination
  	* @return the Pacbase destination
  	*/
  	private String getProject() {
  		return _destination;
  	}

	public PacbaseLinksEntitiesService getReferencedEntities(){
		return _p2w3model.getPacLinksEntitiesService();
	}
  	
  	private void findAndGetW3Lines(){
  		try {
			_p2w3model = new PacToW3Model(patternName, getProject(), getProgram());
			W3LinesToWrite = _p2w3model.getW3Lines();
			// Sorting must come first, because writeW3File drops duplicates only when they are
			// adjacent.
			sortW3File(_p2w3model);
			writeW3File(_p2w3model);
						
		} catch (Exception ex) {
			Util.rethrow(ex);
		}
  	}

  	/**
	 * Sort the W3 lines for the next step : ScriptGprt35.
	 */
  	private void sortW3File(PacToW3Model p2w3) {
		// Lines whose first 44 characters compare equal collapse into a single entry in this set.
		TreeSet<StringBuilder> sorted = new TreeSet<StringBuilder>(epCmp); 
		sorted.addAll(W3LinesToWrite);
		Object volatileEp[] = null;	
		volatileEp = sorted.toArray();
		// The list is refilled in sorted order, so later code sees the same list object.
		W3LinesToWrite.clear();
		try {
			for(int j = 0; j < volatileEp.length;j++) {
				StringBuilder ep  = (StringBuilder)volatileEp[j];
				W3LinesToWrite.add(ep);
			}
		}catch (Exception e) {
			System.out.println("Problem on the sort");
			return;
		}
	}

	/**
	 * Création des fichiers w1 et w2.
	 */
	private void writeW3File(PacToW3Model p2w3) {
		File w1File = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
		_w1SortedFileName = w1File.getAbsolutePath();
		File w2File = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
		_w2SortedFileName = w2File.getAbsolutePath();
		
		try (FileWriter fileOutStream1 = new FileWriter(w1File); FileWriter fileOutStream2 = new FileWriter(w2File)) { // Catch errors in I/O if necessary.
			PrintWriter w1OutStream = new PrintWriter(fileOutStream1);
			
			PrintWriter w2OutStream = new PrintWriter(fileOutStream2);
			//For each line of the ArrayList, choose if it goes on the w1 file or the w2 file.
			StringBuilder linePrior = new StringBuilder();
			for (int i = 0; i < W3LinesToWrite.size(); i++){
				StringBuilder line = W3LinesToWrite.get(i);
				
				// A line identical to the previously kept line is skipped; after sorting,
				// duplicates sit next to each other.
				if (line.toString().equals(linePrior.toString())) {
				}else {
					// Fields are read by fixed column: B3 from 17-18, nulim from 25-26 and coca
					// from 42-43.
					String B3  = line.substring(17, 19);
					String coca = line.substring(42, 44);
					String nulim = line.substring(25, 27);
					linePrior = line;
					// Matching lines go to w2, and code "0 " lines also go to w1; all others go to
					// w1 only. For example, coca "1 " with B3 "X " goes to w2, while coca "1 "
					// with B3 "A " goes to w1.
					if (coca.equals("0 ")  
						||  coca.equals("R ") 
						||  coca.equals("M ") && nulim.trim().equals("00")
						||  coca.equals("1 ") && (B3.equals("R ") || B3.equals("X ") || B3.equals("1 "))
						||  coca.equals("2 ") && (B3.equals("S ") || B3.equals("U "))
						||  coca.equals("7 ") && (B3.equals("R ") || B3.equals("X ") || B3.equals("W "))  ){
						w2OutStream.write(line + System.getProperty("line.separator"));
						if (coca.equals("0 ")) {
							w1OutStream.write(line + System.getProperty("line.separator"));
						}
					} else {
						w1OutStream.write(line + System.getProperty("line.separator"));
					}
				}
			}
			// Closing first flushes the buffered text, so checkError also reports failures from
			// that final flush.
			w1OutStream.close();
			w2OutStream.close();
			// A PrintWriter keeps its write errors, a full disk among them, to checkError.
			if (w1OutStream.checkError() || w2OutStream.checkError()) {
				throw new IOException("Error while writing " + w1File.getPath() + " and " + w2File.getPath());
			}
			
			// When this property is set, w1 and w2 are copied to fresh temp files, and the W1 and
			// W2 properties are replaced with those copies' paths.
			if (System.getProperty("ProgramGeneration.W1.junit.process") != null) {
				File jUnitFileW1 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
				System.setProperty("ProgramGeneration.W1.junit.process", jUnitFileW1.getCanonicalPath());
				System.out.println("Junit W1: " + jUnitFileW1.getCanonicalPath());
				copy(w1File,jUnitFileW1);
				
				File jUnitFileW2 = PacbaseModelService.getInstance().createTmpFileForGeneration("program", true);
				System.setProperty("ProgramGeneration.W2.junit.process", jUnitFileW2.getCanonicalPath());
				System.out.println("Junit W2: " + jUnitFileW2.getCanonicalPath());
				copy(w2File,jUnitFileW2);
			}
			
 		} catch (Exception e){
			// Any failure is printed with its stack trace, then passed to Util.rethrow.
			System.out.println("Erreur ré-écriture fichier " + w1File.getPath());
			e.printStackTrace();
			Util.rethrow(e);
		}
	}
	
	private static void copy(File source, File target) throws IOException {
	     try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
	       /* Transfer bytes from in to out. */
	       byte[] buf = new byte[1024];
	       int len;
	       // read returns -1 at end of stream, which ends the loop; a 1024-byte buffer never
	       // yields 0.
	       while ((len = in.read(buf)) > 0) {
	           out.write(buf, 0 ,len);
	       }
	     }
	}
	private static boolean isDirectExecCommand = true;
	
	static {
		// Static initializers run in text order, so this overrides the true default: direct
		// execution applies only off Unix and when the isDirectExecCommand system property is
		// "true".
		isDirectExecCommand = !isUnix  && "true".equals(System.getProperty("isDirectExecCommand"));
	}

}
