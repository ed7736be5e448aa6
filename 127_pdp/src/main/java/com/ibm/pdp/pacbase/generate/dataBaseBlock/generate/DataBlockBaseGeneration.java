package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * DataBlockBase generation
 * 
 * 
 */
public class DataBlockBaseGeneration {

	private PacBlockBase blockBase;
	private String projet;
	private String destination;
	private static boolean _trace = false;
	private PacToW1ModelDataBaseBlock w1Model = null;
	private String dbFileName = "";
	private static String w3SubDirectory = "/data/generator";

	// Detection command file (dependent of the platform : windows or linux)
	private static boolean isLinux = System.getProperty("os.name").equals("Linux");
	/**
	 * The script path is appended to the generator directory. On Linux it goes up two levels to
	 * script_linux.
	 */
	private static String w3CmdFile = (isLinux ? "/../../script_linux/GCB35.sh" : "/GCB35.cmd");

	private File tempFile = null;

	/**
	 * constructor
	 * 
	 * @param bb
	 * @param pjt
	 * @param dest
	 */
	public DataBlockBaseGeneration(PacBlockBase bb, String pjt, String dest) {
		// All the work happens in the constructor: when it returns, the destination file has been
		// written.
		blockBase = bb;
		projet = pjt;
		destination = dest;
		// The resolving mode is set to 3 while init runs, and the previous mode is put back
		// afterwards.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	/**
	 * Reads one output stream of the child process to its end. Each line is printed with the
	 * stream label only when tracing is on.
	 */
	class Threader implements Runnable {

		BufferedReader br;
		String ss;

		Threader(InputStream is, String s) {
			ss = s;
			br = new BufferedReader(new InputStreamReader(is));
		}

		public void run() {
			try {
				String line;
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

	/**
	 * Builds the W1 model of the block base for the project.
	 */
	private void findAndGetW1File() {
		w1Model = new PacToW1ModelDataBaseBlock(getProject(), getBlockBase());
	}
	
	public Map<String, String> getReferencesResult() {
		return w1Model.getPacLinksEntitiesService().getReferencesResult();
	}

	/**
	 * Return array for the execution command
	 * 
	 * @return String[] : [command file, generator directory, name of the block base, temp directory, result file, input
	 *         file, skeleton language, ...]
	 */
	private String[] getCommandLineForgenerator() {

		// There are ten slots, but only indices 0 to 6 are filled; the rest stay empty strings.
		String[] cmd = { "", "", "", "", "", "", "", "", "", "" };

		// command file
		String userDir = GetFileFromPath1(w3SubDirectory).getAbsolutePath();
		cmd[0] = userDir + File.separator + w3CmdFile;

		// directory for vap files
		cmd[1] = userDir;

		// name of the block base
		cmd[2] = blockBase.getName();

		// directory for temp files
		String tempdir = System.getProperty("java.io.tmpdir");
		String s;
		int end = tempdir.length();
		// On Windows the last character of java.io.tmpdir is dropped, so "C:\Temp\" becomes
		// "C:\Temp". On Linux the value is passed unchanged.
		if (isLinux) {
			s = tempdir;
		} else {
			// TODO check the recovery of the temporary directory under windows
			end--;
			s = tempdir.substring(0, end); // remove final backslash '\\'
		}
		cmd[3] = s;

		// File generated at the end (cobol program or execution results)
		dbFileName = new File(tempdir, "DBDGEN.txt").getAbsolutePath();
		tempFile = new File(dbFileName);
		cmd[4] = dbFileName;

		// input file
		cmd[5] = w1Model.getW1ResultFile().getAbsolutePath();

		// language
		String squelLang = "EN";
		if (blockBase != null) {
			// The skeleton language literal is passed without its first character.
			squelLang = blockBase.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[6] = squelLang;

		return cmd;

	}

	/**
	 * Retrieves a File in the plugin directory. When the path is not found in the bundle (debug mode), it is resolved
	 * against the plugin root.
	 * 
	 * @param fileName
	 */
	private static File GetFileFromPath1(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), path, null);
		File file = null;
		// When the bundle has no entry for the path, the plugin root "." is resolved and the name
		// is appended to it.
		if (url == null) { // debug mode
			file = GetFileFromPath1(".");
			return new File(file.getAbsolutePath() + File.separator + fileName);
		} else {
			try {
				url = FileLocator.resolve(url);
				file = new File(url.getFile());
			} catch (IOException ioex) {
				ioex.printStackTrace();
				Util.rethrow(ioex);
			}
		}

		return file;
	}

	public String getDataBaseFileName() {
		return dbFileName;
	}

	/**
	 * @return Returns the project.
	 */
	private String getProject() {
		return projet;
	}

	/**
	 * @return Returns the pacBlockBase instance.
	 */
	public PacBlockBase getBlockBase() {
		return blockBase;
	}

	/**
	 * Init method
	 */
	private void init() {

		try {
			// Tracing is on only when the system property "trace" equals "yes" in any case. A
			// missing property ends in the catch. _trace is static, so once set it applies to
			// every instance.
			String parm = System.getProperty("trace");
			if (parm.equalsIgnoreCase("yes")) {
				_trace = true;
			}
		} catch (Exception e) {

			_trace = false;
		}
		// Order matters: the W1 model provides the input file for the command line, the external
		// program writes tempFile, and then tempFile is copied.
		try {
			findAndGetW1File();
			vapCobolGeneration();
			writeTempFile();
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}

	}

	/**
	 * Get trace profile
	 * 
	 * @return
	 */
	static boolean isTrace() {
		return _trace;
	}

	/**
	 * Call GCB35 cobol program
	 */
	private void vapCobolGeneration() {
		long start = System.currentTimeMillis();
		try {
			String[] command = getCommandLineForgenerator();
			Runtime runtim = Runtime.getRuntime();
			runtim.traceInstructions(true);
			runtim.traceMethodCalls(true);

			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
			pb.start();

			Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
			Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));

			if (_trace)
				System.out.println("Process says");
			// Both streams are drained on their own threads while waitFor blocks. The threads are
			// not joined.
			out.start();
			err.start();

			pb.waitFor();
			if (_trace)
				System.out.println("Took " + (System.currentTimeMillis() - start));

		} catch (Exception exception) {
			Util.rethrow(exception);

		}

	}

	private void writeTempFile() {
		IPath path = new Path(destination);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);

		InputStream stream;
		try {
			stream = new FileInputStream(tempFile);
			// An existing destination is overwritten, otherwise it is created. A CoreException is
			// printed and rethrown, and a missing temp file is rethrown.
			if (file.exists()) {
				file.setContents(stream, 0, new NullProgressMonitor());
			} else {
				file.create(stream, 1, new NullProgressMonitor());
			}
		} catch (CoreException ce) {
			System.out.println("Erreur writeTempFile");
			ce.printStackTrace();
			Util.rethrow(ce);
		} catch (FileNotFoundException fnfe) {
			Util.rethrow(fnfe);
		}

	}
}
