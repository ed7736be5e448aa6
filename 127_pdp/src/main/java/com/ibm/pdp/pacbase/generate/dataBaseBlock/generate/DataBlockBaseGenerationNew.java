/*
 * Generates the text of a data base block by running an external generator script and wrapping
 * what it writes into generatedInfo. The constructor does the whole run under a temporary
 * resolving mode. It reserves a temp file, builds the W1 model, and starts the script with a
 * command line that points at both the temp file and the W1 result file. It then drains the
 * process streams on two threads while waiting, and reads the temp file back. The W1 model must
 * exist before the command line is built and before getReferencedEntities is called.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 
 * Data base block/base generation through the external generator script.
 *
 */
public class DataBlockBaseGenerationNew extends DefaultPacbaseGenerationImplementation {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n"
			+ "(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private PacBlockBase blockBase;

	private String projet;

	/**
	 * Static, so a trace setting read by any instance applies to every instance and to the
	 * Threader output.
	 */
	private static boolean _trace = false;

	private PacToW1ModelDataBaseBlock w1Model = null;
	private static boolean isUnix = PdpConstants.IS_UNIX_OS;

	/**
	 * Appended to the generator directory to form the script path. On Unix it climbs two levels
	 * from that directory into a separate script folder.
	 */
	private static String w3CmdFile = (isUnix ? "/../../script_linux/GCB35.sh" : "/GCB35.cmd");

	private String dbFileName = "";

	/**
	 * The current resolving mode is saved and restored in finally, so it comes back even when
	 * generation throws.
	 */
	public DataBlockBaseGenerationNew(PacBlockBase bb, String dest, String patternName) {
		super();
		this.blockBase = bb;
		this.patternName = patternName;
		this.projet = bb.getProject();
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			initNonSQL();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	public PacbaseLinksEntitiesService getReferencedEntities() {
		return w1Model.getPacLinksEntitiesService();
	}

	private void initNonSQL() {
		try {
			// Tracing turns on only for the value yes, ignoring case; an absent property leaves it
			// off.
			String parm = System.getProperty("trace");
			if (parm != null) {
				if (parm.equalsIgnoreCase("yes")) {
					_trace = true;
				}
			}
		} catch (Exception e) {
			_trace = false;
		}

		try {
			// The script gets this path as its output target, and transformToGeneratedInfo reads
			// it back later. deleteOnExit removes the file when the JVM exits.
			File f = File.createTempFile("dbd", ".tmp", new File(System.getProperty("java.io.tmpdir")));
			f.deleteOnExit();
			dbFileName = f.getAbsolutePath();

			// Order matters: getCommandLineForgenerator needs both dbFileName and w1Model, and the
			// output file is read only after the script has finished.
			findAndGetW1File();
			vapCobolGeneration();
			transformToGeneratedInfo();
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
	}

	private void findAndGetW1File() {
		w1Model = new PacToW1ModelDataBaseBlock(getProject(), getBlockBase(), patternName);
	}

	private String getProject() {
		return projet;
	}

	public PacBlockBase getBlockBase() {
		return blockBase;
	}

	private void vapCobolGeneration() {
		long start = System.currentTimeMillis();
		try {
			String[] command = getCommandLineForgenerator();
			Runtime runtim = Runtime.getRuntime();
			runtim.traceInstructions(true);
			runtim.traceMethodCalls(true);
			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
			pb.start();
			// Both process streams are read on their own threads, so output is consumed while
			// waitFor blocks.
			Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
			Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));

			if (_trace) {
				System.out.println("Process says");
			}

			out.start();
			err.start();
			// Blocks until the script ends, so the temp file read next holds its complete output.
			pb.waitFor();
			if (_trace) {
				System.out.println("Took " + (System.currentTimeMillis() - start));
			}

		} catch (Exception exception) {
			Util.rethrow(exception);
		}
	}

	private String[] getCommandLineForgenerator() {

		// Ten slots, of which only the first eight are filled; the rest stay empty strings.
		String[] cmd = { "", "", "", "", "", "", "", "", "", "" };

		String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator")
				.getAbsolutePath();

		cmd[0] = userdir1 + File.separator + w3CmdFile;

		cmd[1] = userdir1;

		cmd[2] = "dbd";

		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String s;
		if (isUnix) {
			s = tempdir;
		} else {
			// On Windows the last character of the temp directory is dropped, for example C:\Temp\
			// becomes C:\Temp.
			end--;
			s = tempdir.substring(0, end);
		}
		cmd[3] = s;
		cmd[4] = dbFileName;
		cmd[5] = w1Model.getW1ResultFile().getAbsolutePath();

		String squelLang = "EN";
		if (blockBase != null) {
			// Uses the skeleton language literal without its first character; EN is used only when
			// there is no block base.
			squelLang = blockBase.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[6] = squelLang;
		// On Unix this gives the leading slash plus one more character of the path.
		cmd[7] = userdir1.substring(0, 2); // c:
		return cmd;
	}

	class Threader implements Runnable {
		BufferedReader br;
		String ss;

		Threader(InputStream is, String s) {
			ss = s;
			br = new BufferedReader(new InputStreamReader(is));
		}

		/**
		 * Reads until end of stream; lines are printed only when tracing, otherwise discarded.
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
				Util.rethrow(e);
			}
		}
	}

	private void transformToGeneratedInfo() {
		try {
			String generated = readFileContents(dbFileName);
			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(blockBase.getName());
			genInfoFactory.appendText(generated);
			genInfoFactory.endTag();
			generatedInfo = genInfoFactory.createGeneratedInfo();
			generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.databaseblock");
			generatedInfo.setProperty("ReconcileMode", "NoReconcile");
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
	}

	/**
	 * Decodes with the platform default charset. On Unix, content that has no CRLF at all gets
	 * each LF turned into CRLF, for example "a\nb" becomes "a\r\nb". Content that already holds
	 * any CRLF comes back unchanged.
	 */
	public static String readFileContents(String fileName) throws Exception {
		String content = "";

		File file = new File(fileName);
		InputStream is = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[100000];
		int read = -1;
		while ((read = is.read(buffer)) != -1) {
			baos.write(buffer, 0, read);
		}
		content = baos.toString();
		is.close();
		baos.flush();
		baos.close();
		if (isUnix) {
			if (content.indexOf("\r\n") < 0)
				return content.replace("\n", "\r\n");
		}
		return content;
	}
}
