package com.ibm.pdp.pacbase.errorLabel.batch;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * "New" batch error label generation. Use the "W1" model.
 */
public class BatchErrorLabelGenerationNew implements IPacbaseGeneration {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** <code>true</code> if tracing activated */
	private static boolean _trace = false;

	private String project; // the PDP project

	private PacErrorLabel errorLabel; // The Pacbase error label
	private String externalName; // The error label external name

	// The generated result
	IGeneratedInfo generatedInfo;

	public static final String PATTERN_PROP = "pattern"; //$NON-NLS-1$

	/**
	 * w1Model is set in the constructor, so this is only valid on a constructed instance.
	 */
	public Map<String, String> getReferencesResult() {
		return w1Model.getPacLinksEntitiesService().getReferencesResult();
	}

	public Map<String, String> getReferencesResultForMap() {
		return null;
	}

	public String getBmsFileName() {
		return null;
	}

	public IGeneratedInfo getGeneratedInfo() {
		return generatedInfo;
	}

	public boolean getOptionForGeneratedMap() {
		return false;
	}

	private LibelGeneration w1Model = null;

	/**
	 * Constructor
	 * 
	 * @param errorLabel
	 *            model of the error label
	 */
	public BatchErrorLabelGenerationNew(PacErrorLabel errorLabel) {
		this.errorLabel = errorLabel;
		// The resolving mode is restored whether initErrorLabel returns normally or throws.
		this.externalName = errorLabel.getExternalName();
		this.project = errorLabel.getProject();

		// Switch the resolving mode during the generation, then restore it
		int resolveMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);

		try {
			initErrorLabel();
		} finally {
			PTEditorService.setResolvingMode(resolveMode);
		}
	}

	/**
	 * Initialization of error label
	 */
	private void initErrorLabel() {
		try {
			String parm = System.getProperty("trace"); //$NON-NLS-1$
			// When the property is unset, getProperty returns null and the resulting exception
			// leaves tracing off.
			if (parm.equalsIgnoreCase("yes")) { //$NON-NLS-1$
				_trace = true;
			}
		} catch (Exception e) {
			_trace = false;
		}

		// The order matters. The W1 temp file must exist before the command line reads its path,
		// and the command line sets dbFileName, which transformToGeneratedInfo then reads.
		try {
			// construct w1 file
			findAndGetW1File();
			// vap process for w1 file
			vapCobolGeneration();
			// generated info
			transformToGeneratedInfo();
		} catch (Exception exception) {
			exception.printStackTrace();
			Util.rethrow(exception);
		}
	}

	/**
	 * Create W1 model
	 */
	private void findAndGetW1File() {
		w1Model = new LibelGeneration(getProject(), getErrorLabel());
	}

	/**
	 * Launch VAP process
	 */
	private void vapCobolGeneration() {

		System.currentTimeMillis();

		try {
			String[] command = getCommandLineForgenerator();

			Runtime rt = Runtime.getRuntime();

			rt.traceInstructions(true);

			rt.traceMethodCalls(true);

			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
			pb.start();
			// Both process streams are drained on their own threads so the generator never blocks
			// on a full pipe. Lines are printed only when tracing is on. waitFor does not join
			// these threads.
			Thread tree1 = new Thread(new Threader(pb.getInputStream(), "output stream ")); //$NON-NLS-1$
			Thread tree2 = new Thread(new Threader(pb.getErrorStream(), "error stream ")); //$NON-NLS-1$

			tree1.start();
			tree2.start();
			pb.waitFor();

		} catch (Exception ex) {
			Util.rethrow(ex);
		}
	}

	/**
	 * Transform to Generated Info
	 */
	private void transformToGeneratedInfo() {
		try {
			// This is the file the generator writes, at the path chosen in
			// getCommandLineForgenerator.
			String generated = readFileContents(dbFileName);

			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(errorLabel.getName());
			genInfoFactory.appendText(generated);
			genInfoFactory.endTag();
			generatedInfo = genInfoFactory.createGeneratedInfo();
			generatedInfo.setProperty(PATTERN_PROP, "com.ibm.pdp.pacbase.errorLabel"); //$NON-NLS-1$
		} catch (Exception ex) {
			ex.printStackTrace();
			Util.rethrow(ex);
		}
	}

	/**
	 * Builds the arguments of the generator command
	 * 
	 */
	private String[] getCommandLineForgenerator() {
		String cmdArgs1[] = new String[] { "", "", "", "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

		String userDir = GetFileFromPath1(w3SubDirectory).getAbsolutePath();
		cmdArgs1[0] = userDir + File.separator + w3CmdFile;
		cmdArgs1[1] = userDir;
		getResultTmpFile().getAbsolutePath();
		cmdArgs1[2] = getResultTmpFile().getAbsolutePath();

		String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
		// The name is placed inside java.io.tmpdir, whether or not it ends with a separator.
		File GEDBASEN = new File(tempdir, "BATCHERRORLABELGEN.txt"); //$NON-NLS-1$
		dbFileName = GEDBASEN.getAbsolutePath();
		cmdArgs1[3] = dbFileName;

		String tempDirPlusSlash = "";//$NON-NLS-1$
		int lengthdir = tempdir.length();
		if (isLinux) {
			tempDirPlusSlash = tempdir;
		} else {
			// Drops the last character, so a temp directory ending with a separator is passed
			// without it. On Linux the value is passed unchanged.
			tempDirPlusSlash = tempdir.substring(0, lengthdir - 1);
		}
		cmdArgs1[4] = tempDirPlusSlash;
		cmdArgs1[5] = externalName;

		// For a path such as C:\x\data\generator this yields the drive prefix "C:".
		cmdArgs1[6] = userDir.substring(0, 2);

		return cmdArgs1;
	}

	/**
	 * @return the src file
	 */
	protected File getResultTmpFile() {
		return w1Model.getResultTmpFile();
	}

	private static boolean isLinux = System.getProperty("os.name").equals("Linux"); //$NON-NLS-1$ //$NON-NLS-2$

	private static String w3SubDirectory = "/data/generator"; //$NON-NLS-1$ 

	/**
	 * On Linux the script lives two levels above the generator directory.
	 */
	private static String w3CmdFile = ((isLinux) ? "/../../script_linux/GEO35.sh" : "/GEO35.cmd"); //$NON-NLS-1$ //$NON-NLS-2$   		

	private String dbFileName = ""; //$NON-NLS-1$

	private String getProject() {
		return project;
	}

	public PacErrorLabel getErrorLabel() {
		return errorLabel;
	}	

	class Threader implements Runnable {
		BufferedReader b;
		String input;

		Threader(InputStream i, String m) {
			input = m;
			b = new BufferedReader(new InputStreamReader(i));
		}

		public void run() {
			String line;
			try {
				while ((line = b.readLine()) != null)
					if (BatchErrorLabelGenerationNew._trace)
						System.out.println(input + "\t" + line); //$NON-NLS-1$

			} catch (Exception e) {
				e.printStackTrace();
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Read file content
	 * 
	 * @param fileName
	 * @return string containing the file content
	 * @throws Exception
	 */
	public static String readFileContents(String fileName) throws Exception {
		String contenu = ""; //$NON-NLS-1$

		File file = new File(fileName);

		InputStream is = new FileInputStream(file);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		byte[] buf = new byte[100000];
		int lus = -1;
		while ((lus = is.read(buf)) != -1) {
			bos.write(buf, 0, lus);
		}
		// Decodes with the platform default charset.
		contenu = bos.toString();
		is.close();
		bos.flush();
		bos.close();
		if (System.getProperty("os.name").equals("Linux")) { //$NON-NLS-1$//$NON-NLS-2$
			// LF endings become CRLF only when the text has no CRLF at all. For example, "a\nb"
			// becomes "a\r\nb", while mixed content is left as is.
			if (contenu.indexOf("\r\n") < 0) { //$NON-NLS-1$
				return contenu.replace("\n", "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ 
			}
		}

		return contenu;
	}

	/**
	 * Get file from a path
	 * 
	 * @param fileName
	 *            the file name
	 * @return the file for the path
	 */
	private static File GetFileFromPath1(String fileName) {
		IPath genericPath = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), genericPath, null);
		File file = null;
		// When the path is not in the bundle, it is built under the bundle root located through
		// ".". A failed resolve returns null.
		if (url == null) {
			// not found in the bundle: build the path from the bundle root
			File f = GetFileFromPath1(".");
			return new File(f.getAbsolutePath() + File.separator + fileName);
		} else {
			try {
				url = FileLocator.resolve(url);
				file = new File(url.getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return file;
		}
	}

}
