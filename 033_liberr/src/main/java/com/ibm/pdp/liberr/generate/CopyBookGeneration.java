package com.ibm.pdp.liberr.generate;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.pacbase.coopybook.model.PacbaseSegment;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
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
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Creation of the copy book and the alias copy book
 * through the external generator.
 *
 */
public class CopyBookGeneration {
	
	public static final String copyright =
	    "Licensed Materials - Property of Northwind\n" +
	    "5725-H03\n" +
	    "(C) Copyright Northwind Ltd. 2010, 2014.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	
	/**
	 * Static, so it is shared by every instance; each construction resets it from the "trace"
	 * system property in init().
	 */
	private static boolean _trace = false; // Set true to get the trace of the process

	
	private PacDataUnit  pdu;
	
	private String destination;
	private String library;
	private String project;
	private String cofic;
	private KY00PacbaseAndKernelVisitor ky00pkvisitor;
	private ArrayList<String> listBib;
	private static String w3SubDirectory =	"/data/generator";
	/**
	 * Any os.name other than exactly "Linux" selects the .cmd script and the Windows path handling
	 * below.
	 */
	private static boolean isLinux = System.getProperty("os.name").equals("Linux");
	private static String w3CmdFile = isLinux ? "/../../script_linux/GCD35.sh" : "/GCD35.cmd";
	private String cpyTmpFileName = "";
	private static String _cpyTmpFILE_EXTENSION ="" + ".cpyTmp";
	private String aliasTmpFileName = "";
	private static String _aliasTmpFILE_EXTENSION ="" + ".aliasTmp";
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * This is the constructor of the class
	 * 
	 * @param dest : destination directory
	 * @param projet
	 * @param bib
	 * @param cofi
	 * @param piatyp
	 * @param dscod
	 * @param extName
	 * @param emplacementOfDesc
	 * @param variant
	 * @param format
	 * @param typeOfDesc
	 * @param levelOfDesc
	 * @param segSelected
	 */
	public CopyBookGeneration (String dest, 
								String projet, 
								String bib, 
								String cofi, 
								String piatyp, 
								String dscod, 
								String extName, 
								String emplacementOfDesc, 
								String variant, 
								String format, 
								String typeOfDesc, 
								String levelOfDesc, 
								String segSelected){

		// All the work happens in the constructor. The order matters: init() fills the visitor,
		// the two writers read its output and set the temp file names, and the generator receives
		// those names on its command line.
		destination 		= dest;
		library 			= bib;
		project 			= projet;
		cofic 				= cofi;
		// The visitor must exist before its setters run, and it is created before init() visits
		// anything.
		ky00pkvisitor 		= new KY00PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		ky00pkvisitor.setPiaTyp(piatyp);
		ky00pkvisitor.setDsCode(dscod);
		ky00pkvisitor.setExtnam(extName);
		ky00pkvisitor.setDesLoc(emplacementOfDesc);
		ky00pkvisitor.setCobTyp(variant);
		ky00pkvisitor.setForTyp(format);
		ky00pkvisitor.setRecTyp(typeOfDesc);
		ky00pkvisitor.setLevNum(levelOfDesc);
		ky00pkvisitor.setSegSel(segSelected);
		listBib = new ArrayList<String>();

		init();

		writeCopyBook();
		writeAliasCopyBook();
		vapCopyBookGeneration();
	}
	/**
	 * Initialization of the visitor
	 */
	private void init() {
		// getProperty returns null when "trace" is unset; the resulting exception is caught and
		// leaves tracing off.
		try {
			// Get the trace value from the system properties
			String parm = System.getProperty("trace");
			if (parm.equalsIgnoreCase("yes")) {
				_trace = true;
			}
		} catch (Exception e) {
			_trace = false;
		}
		try {
			String typeEntiteDU = "dataunit";
			RadicalEntity obj = PTModelService.getResource(project,library,cofic,typeEntiteDU);
			if(obj instanceof DataUnit) {
				DataUnit du = (DataUnit)obj;
				// get the name of the project
				ky00pkvisitor.setNameOfProject(project);
				// get all the generation parameters for the DataUnit extensions
				Iterator<?> ext = du.getExtensions().iterator();
				while (ext.hasNext()) {
					// pdu keeps the last extension, and the command line later reads its skeleton
					// language.
					pdu = (PacDataUnit)ext.next();
					PacLibrary libDu = pdu.getGenerationParameter();
					if (libDu == null) {
						// The PacDataUnit could have a substitution layer, in this case libDu will be null.
						// We are looking for the real library in the generation header.
						PacGenerationHeader genHeader = pdu.getGenerationHeader();
						if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
							PacLibrarySubstitutionGenerationHeader libGenHeader = (PacLibrarySubstitutionGenerationHeader)genHeader;
							libDu = libGenHeader.getGenerationParameter();
							// With a substitution header, the entity visited below is the
							// generated data unit, not the resource that was looked up.
							obj = (DataUnit)libGenHeader.getGeneratedRadicalEntity();
						}
					}
					// listBib records library packages already visited, so each library is visited
					// once even when several extensions share it.
					boolean bibToWrite = true;
					if(listBib != null && listBib.size() > 0) {
						Iterator<String> listOfBib = listBib.iterator();
						while (listOfBib.hasNext() && bibToWrite && libDu != null) {
							if (listOfBib.next().equals(libDu.getPackage())) {
							bibToWrite = false;
							}
						}
					}
					// Generate the copy if it is necessary
					if (bibToWrite && libDu != null) {
						listBib.add(libDu.getPackage());
						ky00pkvisitor.doSwitch(libDu);
					}
				// The data unit is visited for every extension that resolved a library, including
				// ones whose library was skipped as a duplicate.
				if (libDu != null) {
						ky00pkvisitor.doSwitch(obj);
					}
				}
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	/**
	 * Write the result of the visitor in the file format
	 */
	private void writeCopyBook() {
		
		// createTempFile needs a prefix of at least three characters; the "Tmp" suffix guarantees
		// that even for a short or empty cofic. Example: cofic "AB" gives a file such as
		// ABTmp123.cpyTmp in the temp directory.
		String coficTmp = cofic + "Tmp";
        cpyTmpFileName = GetFileFromPath(coficTmp, _cpyTmpFILE_EXTENSION).getAbsolutePath();
        File file = new File(cpyTmpFileName);
        
        try {
			FileWriter fileOutStream = new FileWriter(file);
			PrintWriter writer = new PrintWriter(fileOutStream);
			Iterator<?> listToWrite = ky00pkvisitor.getCopyBookLines().iterator();
			while (listToWrite.hasNext()) {
				PacbaseSegment lineX = (PacbaseSegment)listToWrite.next();
				String lineS = lineX.getCompleteContentForSegment();
				writer.write(lineS + (System.getProperty("line.separator")));
			}
			writer.close();
			if (writer.checkError()) {
				throw new IOException("Error while writing " + cpyTmpFileName);
			}

		} catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	
	/**
	 * Write the result of the visitor in the alias file format
	 */
	private void writeAliasCopyBook() {
		
		String coficTmp = cofic + "Tmp";
        aliasTmpFileName = GetFileFromPathAlias(coficTmp, _aliasTmpFILE_EXTENSION).getAbsolutePath();
        File file = new File(aliasTmpFileName);
        
        try {
			FileWriter fileOutStream = new FileWriter(file);
			PrintWriter writer = new PrintWriter(fileOutStream);
			try {
			List<PacbaseSegment>  l = ky00pkvisitor.getAliasCopyBookLines();
			// The alias lines are written in EBCDIC order; Collections.sort reorders the list the
			// visitor returned in place.
			Collections.sort(l, ebcdicCmp);
			Iterator<?> listToWrite = l.iterator();
			while (listToWrite.hasNext()) {
				PacbaseSegment lineX = (PacbaseSegment)listToWrite.next();
				String lineS = lineX.getCompleteContentForSegment();
				writer.write(lineS + (System.getProperty("line.separator")));
			}
			} finally {
				writer.close();
			}
			if (writer.checkError()) {
				throw new IOException("Error while writing " + aliasTmpFileName);
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	// Compare the first zones of the line
	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
		
		@Override
		public int compare(PacbaseSegment object1, PacbaseSegment object2) {
			// Only the first 41 characters are compared, so every segment's toString must be at
			// least 41 characters long or substring throws.
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 41), object2.toString().substring(0, 41));
		}
	};
	
	/**
	 * Created on first use; the constructor calls this before any field assignment, which is why
	 * it is lazy rather than set in the declaration.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}
	
	
	/**
	 * Test of the trace to avoid useless process
	 * @return if we will write a trace
	 */
	static boolean isTrace() {
		return _trace;
	}
	
	/**
	 * Starts the VAP generation.
	 */	
	private void vapCopyBookGeneration() {
		long start = System.currentTimeMillis();
		try {
			String[] command = getCommandLineForgenerator();
			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
			pb.start();	
			// Both streams are drained on their own threads so the process cannot block on a full
			// output or error pipe. waitFor does not join these threads, so their trace lines can
			// still arrive after this method returns.
			Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
			Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));
			if (isTrace()) {
				System.out.println("Process says");
			}
			out.start(); 
			err.start();
			pb.waitFor();
			if (isTrace()) {
				System.out.println("Took " + (System.currentTimeMillis() - start));
			}
		} catch (Exception exception) {
			Util.rethrow(exception);
		}
	}
	
	/**
	 * Builds the complete command line of the generator
	 * 
	 * @return the command and its arguments
	 */
	private String[] getCommandLineForgenerator() {
		// The nine positions form the script's argument list: script, generator directory, cofic,
		// temp directory, destination, copy temp file, skeleton language, drive, alias temp file.
		String[] cmd = {"","","","","","","","",""};
		String userDir = GetFileFromPath1(w3SubDirectory).getAbsolutePath();
		cmd[0] = userDir + File.separator + w3CmdFile;
		cmd[1] = userDir;
		cmd[2] = cofic;
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String s;
		if (isLinux) {
			s = tempdir;
		} else {
			// On Windows the last character of tmpdir, expected to be a trailing separator, is
			// dropped, e.g. "C:\Temp\" becomes "C:\Temp".
			end--;
			s = tempdir.substring(0, end);
		}
		cmd[3] = s;
		cmd[4] = isLinux ? destination.replace('\\', '/') : destination;
		cmd[5] = cpyTmpFileName;
		// The literal's first character is dropped, so the literal must not be empty.
		cmd[6] = pdu.getSkeletonLanguage().getLiteral().substring(1);
		// The drive letter and colon of the generator directory, e.g. "C:" from
		// "C:\work\data\generator".
		cmd[7] = userDir.substring(0, 2);
		cmd[8] = aliasTmpFileName;
		return cmd;
	}
	
	// Resolves a path inside the plugin bundle, or relative to the bundle root when not found
	private static File GetFileFromPath1(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), path, null);
		File file = null;
		if (url == null) {
			file = GetFileFromPath1(".");
			return new File(file.getAbsolutePath()+ File.separator + fileName);
		}
		try {
			// Turns the bundle URL into a file URL so that getFile yields a file system path.
			url = FileLocator.resolve(url);
			file = new File(url.getFile());
		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}
		return file;
	}
	
	/**
	 * Creates the temp file used for the copy book
	 * 
	 * @param fileName
	 * @param suffix
	 * @return the temp file
	 */
	private static File GetFileFromPath(String fileName, String suffix) {
		File temp = null;
		try {
			temp = File.createTempFile(fileName, suffix, new File(System.getProperty("java.io.tmpdir")));
			// When the JUnit property is set, the temp path is written back to it and the file is
			// kept for inspection. Otherwise the file is deleted when the JVM exits.
			if (System.getProperty("CopyBookGeneration.W1.junit.process") != null) {
				System.setProperty("CopyBookGeneration.W1.junit.process", temp.getCanonicalPath());
				System.out.println("Junit: " + temp.getCanonicalPath());
			} else {
				temp.deleteOnExit(); 
			}
		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}
		return temp;
	}
	
	/**
	 * Creates the temp file used for the alias copy book
	 * 
	 * @param fileName
	 * @param suffix
	 * @return the temp file
	 */
	private static File GetFileFromPathAlias(String fileName, String suffix) {
		File temp = null;
		try {
			temp = File.createTempFile(fileName, suffix, new File(System.getProperty("java.io.tmpdir")));
			// Same as the copy book temp file, but keyed on the W2 property.
			if (System.getProperty("CopyBookGeneration.W2.junit.process") != null) {
				System.setProperty("CopyBookGeneration.W2.junit.process", temp.getCanonicalPath());
				System.out.println("Junit: " + temp.getCanonicalPath());
			} else {
				temp.deleteOnExit(); 
			}
		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}
		return temp;
	}
	
	/*
	 * Thread processor
	 */
	class Threader implements Runnable{
		BufferedReader br;
		String ss;
		Threader(InputStream is, String s){
			ss = s;
			br = new BufferedReader(new InputStreamReader(is));
		}
			
		@Override
		public void run(){
			try {
				String line;
				while ((line=br.readLine())!= null) { 
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						// Lines are always read so the stream is drained; the message is only
						// built when tracing is enabled.
						if (engineTraceLevel > 0) { // avoids useless operations
							String message = " " + new Date() + ss + "\t" + line;
							traceManager.trace(CopyBookGeneration.class,"com.ibm.pdp.pac", 1, message);
						}
				}
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}
	}
}
