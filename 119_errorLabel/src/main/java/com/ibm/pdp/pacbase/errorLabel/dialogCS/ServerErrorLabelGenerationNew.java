/*
 * Produces server-side error-label text for one PacErrorLabel by running the external GEC35
 * generator and wrapping its output in an IGeneratedInfo during construction. initErrorLabel first
 * creates the DialogServerLibelGeneration model, whose result file is a script argument. It next
 * starts the process, waits for it, then reads the SERVERERRORLABELGEN.txt file it named as the
 * fourth argument. Fields carry data between those steps, so their order is fixed. Threader
 * threads consume the process streams and echo them only when the trace system property is "yes".
 */
package com.ibm.pdp.pacbase.errorLabel.dialogCS;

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

@SuppressWarnings("restriction")
public class ServerErrorLabelGenerationNew implements IPacbaseGeneration {
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
		+ "GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Static, so the trace choice is shared by every instance and read by the Threader threads.
	 */
	private static boolean _trace = false;
	
	private String project;
	private PacErrorLabel errorLabel; //the Error Label Object
	private String externalName;  // Name of the ELAB file
	/**
	 * Created by findAndGetW1File; getResultTmpFile depends on it.
	 */
	private DialogServerLibelGeneration w4Model = null;
	/**
	 * Null until transformToGeneratedInfo completes.
	 */
	IGeneratedInfo generatedInfo;
	
	/**
	 * No reference maps exist for this generator; both getters return null.
	 */
	public Map<String, String> getReferencesResult() {
		return null;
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
	
	/**
	 * Always false here.
	 */
	public boolean getOptionForGeneratedMap() {
		return false;
	}
	public static final String PATTERN_PROP = "pattern";
	/**
	 * Set while the command line is built and read when the output is loaded.
	 */
	private String dbFileName="";
	private static String w3SubDirectory = "/data/generator";
	/**
	 * Only an exact os.name of Linux counts; all others use the .cmd script and the non-Linux
	 * branches.
	 */
	private static boolean isLinux = System.getProperty("os.name").equals("Linux");
	/**
	 * On Linux, e.g. /opt/x/data/generator//../../script_linux/GEC35.sh resolves to
	 * /opt/x/script_linux/GEC35.sh.
	 */
	private static String w3CmdFile = isLinux?"/../../script_linux/GEC35.sh": "/GEC35.cmd";
	/**
	 * The full generation runs here; exceptions from any step leave the constructor.
	 */
	public ServerErrorLabelGenerationNew(PacErrorLabel pacErrorLabel) {
		this.errorLabel = pacErrorLabel;
		this.externalName = pacErrorLabel.getExternalName();
		this.project = pacErrorLabel.getProject();
		// Switch to resolving mode 3 for the generation, then restore the previous mode
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			initErrorLabel();
		} finally {
			// In finally so the previous resolving mode returns whether generation succeeds or
			// throws.
			PTEditorService.setResolvingMode(resolMode);
		}

	}
	
	private void initErrorLabel() {
		try { 
			// Without the property getProperty returns null, the call throws, and tracing stays
			// off.
			String parm = System.getProperty("trace");
			if (parm.equalsIgnoreCase("yes"))
				_trace = true;
		} catch(Exception e) {
			_trace = false;
		}
		try {
		   // The model is needed by the command line, and the command line sets the path the last
		   // step reads.
		   findAndGetW1File();
		   vapCobolGeneration();
		   transformToGeneratedInfo();
		   
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
		
	}
	
	private void findAndGetW1File() {
		w4Model = new DialogServerLibelGeneration(this.getProject(), this.getErrorLabel());
	}
	
	private void vapCobolGeneration() {
		System.currentTimeMillis();
		try {
			String [] command = getCommandLineForgenerator();
			
			Runtime r = Runtime.getRuntime();
			r.traceInstructions(true);
			r.traceMethodCalls(true);
			
			// Two threads read the process output and error streams while this thread blocks until
			// the process exits.
			PacbaseProcessBuilder pb =PacbaseModelService.getInstance().instanciateProcess(command);				
			pb.start();
			Thread t2 = new Thread(new Threader(pb.getInputStream(), "output stream "));
			Thread t3 = new Thread(new Threader(pb.getErrorStream(), "error stream "));
			t2.start();
			t3.start(); 
			pb.waitFor();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	
	
	private void transformToGeneratedInfo() {
		try { 
			String tmpFileName = this.dbFileName;      
			// The whole output file becomes the body of one tag named after the error label.
			String generated = readFileContents(tmpFileName);
			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(errorLabel.getName());
			genInfoFactory.appendText(generated);
			genInfoFactory.endTag();
			this.generatedInfo = genInfoFactory.createGeneratedInfo();
			
			// Adds the pattern id com.ibm.pdp.pacbase.errorLabel under the key pattern.
			this.generatedInfo.setProperty(PATTERN_PROP, "com.ibm.pdp." + "pacbase" + ".errorLabel");
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
	}
	
	/**
	 * Uses w4Model, so it needs findAndGetW1File to have run.
	 */
	protected File getResultTmpFile() {
		return w4Model.getResultTmpFile();
	}
	/**
	 * 
	 * @return the Error Label 
	 */
	public PacErrorLabel getErrorLabel() {
		return errorLabel;
	}
	private String getProject() {
		return this.project;
	}
	/**
	 * Get the command line for the generator
	 * @return The command line
	 */
	private String[] getCommandLineForgenerator() {
		// Seven positions: script, generator directory, result file, output file, temp directory,
		// external name, first two path characters.
		String[] cmd = { "", "", "", "","","",""};

		// From the Activator bundle, or the bundle root plus this path when the lookup misses.
		String userDir = GetFileFromPath1(w3SubDirectory).getAbsolutePath();
		
		cmd[0] = userDir + File.separator + w3CmdFile;
		cmd[1] = userDir;
		cmd[2] = getResultTmpFile().getAbsolutePath();
		String tempdir = System.getProperty("java.io.tmpdir");
		// The name is joined as a child of java.io.tmpdir, with or without a trailing separator.
		dbFileName = (new File(tempdir, "SERVERERRORLABELGEN.txt")).getAbsolutePath();	
		cmd[3] = dbFileName; 
		int len = tempdir.length();
		// On non-Linux systems one trailing character is removed, e.g. C:\Temp\ becomes C:\Temp.
		String subst = isLinux? tempdir:tempdir.substring(0, --len);
		cmd[4] = subst;
		cmd[5] = this.externalName;
		// For C:\gen\data\generator this gives C:.
		cmd[6] = userDir.substring(0,2);
		
		return cmd;
	}
	
	/**
	 * Reads the whole file in 100000-byte chunks, closes the input in finally, then decodes with
	 * the platform default charset.
	 */
	public static String readFileContents(String filePath) throws Exception
	{
		String content = "";
		File f = new File(filePath);
		InputStream is = new FileInputStream(f);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[100000];
		int red = -1;
		try {
			while (-1 != (red = is.read(buf)))
			{
				baos.write(buf, 0, red);
			}
		} finally {
			is.close();
		}
		content = baos.toString();
		baos.flush();
		baos.close();
		// On Linux, text without any CRLF has each LF made CRLF, e.g. a\nb becomes a\r\nb.
		if (System.getProperty("os.name").equals("Linux"))
			if (content.indexOf("\r\n") < 0)
			{
				content = content.replace("\n", "\r\n");
			}
		return content;
	}
	
	/**
	 * Resolves a bundle hit to a local file, printing an IOException and returning null; on a miss
	 * it resolves "." and appends a separator and the path.
	 */
	private static File GetFileFromPath1(String toExport) {
		// Get the bundle from the plugin
		final IPath p = new Path(toExport);
		URL u = FileLocator.find(Activator.getDefault().getBundle(), p, null);
		File file=null;
		if (null == u) {
			file = GetFileFromPath1(".");
			return new File(file.getAbsolutePath() + java.io.File.separator + toExport);
		}
		
		try {
			u = FileLocator.resolve(u);
			file = new File(u.getFile());
		} catch (final IOException ioe) {
			ioe.printStackTrace();
		}
		return file;
	}
	
	/**
	 * Drains one process stream to its end, printing each line with the stream name only while
	 * tracing is on.
	 */
	class Threader implements Runnable {
		BufferedReader br;
		String streamName;

		Threader(InputStream is, String name) {
			this.streamName = name;
			br = new BufferedReader(new InputStreamReader(is));
		}

		@Override
		public void run() {
			try {
				String line = null;
				while ((line = br.readLine()) != null)
					if (ServerErrorLabelGenerationNew._trace)
						System.out.println(this.streamName + "\t" + line);
			} catch (Exception e) {
				e.printStackTrace();
				Util.rethrow(e);
			}
		}
	}
}
