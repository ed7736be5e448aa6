package com.ibm.pdp.pacbase.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base Pacbase generation class.
 */
public abstract class DefaultPacbaseGenerationImplementation implements IPacbaseGeneration {
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2016, 2024.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/** The GeneratorDirectory. */
	public static final String GeneratorDirectory = "/data/generator"; //$NON-NLS-1$

	/** The PATTERN_PROP. */
	public static final String PATTERN_PROP = "pattern"; //$NON-NLS-1$

	/**
	 * Reads a process stream and traces each line.
	 */
	public static class Threader implements Runnable {

		/** The reader on the stream. */
		BufferedReader br;

		/** The prefix of the traced lines. */
		String ss;

		/**
		 * Instantiates a new threader.
		 * 
		 * @param is the stream to read
		 * @param s  the prefix of the traced lines
		 */
		public Threader(InputStream is, String s) {
			ss = s;
			// The stream is decoded with the platform default charset.
			br = new BufferedReader(new InputStreamReader(is));
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			try {
				String line;
				// Loops until the process closes this stream. The trace level is read again for
				// every line, so a level change takes effect mid-run; lines are consumed even when
				// nothing is traced.
				while ((line = br.readLine()) != null) {
					PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
					if (engineTraceLevel > 0) {
						String message = " " + new Date() + ss + "\t" + line; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						traceManager.trace("Generator", "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Read file contents.
	 * 
	 * @param fileName the file name
	 * 
	 * @return the string
	 * 
	 * @throws Exception the exception
	 */
	public static String ReadFileContents(String fileName) throws Exception {
		String content = ""; //$NON-NLS-1$
		File file = new File(fileName);

		InputStream is = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The buffer size only bounds each read; the whole file is still gathered in memory before
		// decoding.
		byte[] buffer = new byte[100000];
		int read = -1;

		try {
			while ((read = is.read(buffer)) != -1) {
				baos.write(buffer, 0, read);
			}
		} finally {
			is.close();
		}

		// Bytes are decoded with the platform default charset.
		content = baos.toString();

		is.close();
		baos.flush();
		baos.close();

		// On Unix, LF line ends become CRLF only when the text holds no CRLF at all; text that
		// already has one is returned as is. Example: "A\nB" becomes "A\r\nB".
		if (isUnix && content.indexOf("\r\n") < 0) { //$NON-NLS-1$
			return content.replace("\n", "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return content;

	}

	/** Whether the platform is Unix. */
	public static boolean isUnix = PdpConstants.IS_UNIX_OS;

	/**
	 * Gets the second generated file name.
	 * 
	 * @return the second generated file name
	 */
	@Override
	public String getSecondGeneratedFileName() {
		return secondGeneratedFileName;
	}

	/**
	 * Gets the generated info.
	 * 
	 * @return the generated info
	 */
	@Override
	public IGeneratedInfo getGeneratedInfo() {
		return generatedInfo;
	}

	/**
	 * Gets the option for generated map.
	 * 
	 * @return the option for generated map
	 */
	@Override
	public boolean getOptionForGeneratedMap() {
		return false;
	}

	/** The generic problems. */
	protected List<GenerationProblem> genericProblems = new ArrayList<GenerationProblem>();

	/**
	 * Gets the generic problems.
	 * 
	 * @return the generic problems
	 */
	@Override
	public List<GenerationProblem> getGenericProblems() {
		// Returns the live list, so changes made by the caller show up in this object.
		return genericProblems;
	}

	/** The nti list. */
	protected List<NodeInformations> ntiList = new ArrayList<NodeInformations>();

	/**
	 * Gets the node tags informations.
	 * 
	 * @return the node tags informations
	 */
	@Override
	public List<NodeInformations> getNodeTagsInformations() {
		// Returns the live list, not a copy.
		return ntiList;
	}

	/**
	 * Writes the result into the cblgen file.
	 * 
	 * @param result the result
	 */
	protected void writeClbgenAfterMacroCalls(String result) {
		OutputStreamWriter osw = null;
		try {
			// Overwrites the whole cblgen file using the platform default charset. I/O failures
			// are printed to stderr and not passed to the caller.
			osw = new OutputStreamWriter(new FileOutputStream(cblgenFileName));
			osw.write(result);
			osw.close();
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace(System.err);
		} catch (IOException ioex) {
			ioex.printStackTrace(System.err);
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException closeEx) {
					closeEx.printStackTrace(System.err);
				}
			}
		}
	}

	/**
	 * Gets the command line forgenerator.
	 * 
	 * @return the command line forgenerator
	 */
	protected abstract String[] getCommandLineForgenerator();

	/**
	 * Vap cobol generation.
	 */
	protected void vapCobolGeneration() {
		try {
			String[] command = getCommandLineForgenerator();
			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);

			// trace stdout and stderr when the pac engine trace level is on,
			// otherwise redirect them to temporary files
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
			if (engineTraceLevel > 0) {
				// The streams are taken from pb only after start(), so start must come first.
				pb.start();

				Thread out = new Thread(new Threader(pb.getInputStream(), "output stream ")); //$NON-NLS-1$
				Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream ")); //$NON-NLS-1$

				// Both pipes are drained concurrently while waitFor() below blocks. The threads
				// are not joined, so trace lines may still be written after this method returns.
				out.start();
				err.start();

			} else {
				// Redirections must be set before pb.start() below; a ProcessBuilder applies them
				// only to processes started afterwards.
				pb.getProcessBuilder().redirectErrorStream(true);

				File errorFile = File.createTempFile("error", ".log"); //$NON-NLS-1$ //$NON-NLS-2$
				// Each call creates a new pair of temporary files, removed only when the JVM
				// exits.
				errorFile.deleteOnExit();
				pb.getProcessBuilder().redirectError(errorFile);

				File outputFile = File.createTempFile("output", ".log"); //$NON-NLS-1$ //$NON-NLS-2$
				outputFile.deleteOnExit();
				pb.getProcessBuilder().redirectOutput(outputFile);

				pb.start();
			}
			// Both branches block here until the external generator ends.
			pb.waitFor();

		} catch (Exception exception) {
			Util.rethrow(exception);
		}
	}

	/** The second generated file name. */
	protected String secondGeneratedFileName;
	/** The cblgen file name. */
	protected String cblgenFileName = "";
	/** The virtual macro source. */
	protected String virtualMacroSource = null;

	/** The macro s p_name. */
	protected String macroSP_name = null;

	/** The pattern name. */
	protected String patternName;

	/** The generated info. */
	protected IGeneratedInfo generatedInfo;

}
