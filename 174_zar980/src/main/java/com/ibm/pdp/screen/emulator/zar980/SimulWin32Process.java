package com.ibm.pdp.screen.emulator.zar980;

import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.screen.emulator.listener.ScreenEmulator3270Listener;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Code of screen emulator for zar980
 */
public class SimulWin32Process {

	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static SimulWin32Process instance = null;
	
	public static SimulWin32Process getInstance() {
		if (instance == null) {
			instance = new SimulWin32Process();
		}
		return instance;
	}
	
	
	Process SimulProcess = null;
	private static String SIMUL_TRACE_LEVEL = "0";
	private static String SIMUL = "Simul.exe";
	
	
	static {
		// Trace level comes from -Dzar980TraceLevel (default "0") and reaches Simul.exe as
		// SRV_TRACE.
		if (System.getProperty("zar980TraceLevel") != null) {
			SIMUL_TRACE_LEVEL = System.getProperty("zar980TraceLevel");
		}
	}
/*
 * java method to start Simul.exe
 */
	
	public void start(){
		if (SimulProcess == null) {
			killSimul();
		}
		if (SimulProcess == null) {
			try{		
				if (killSimul()) {
					// Only launch when no Simul.exe is left running; if the earlier one survived
					// taskkill, close the socket and report an error instead.
					File simulFile = getFileFromPath("data/" + SIMUL);
					String simulDir = simulFile.getAbsolutePath();
					// Simul.exe gets the port it listens on (the same port Zar980ScreenEmulator
					// connects to) and then the listener's read port.
					String[] command = new String[]{simulDir, Zar980ScreenEmulator.WritePort, ScreenEmulator3270Listener.getReadPort()};
					PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
					String include = pb.environment().get("INCLUDE");
					// Put the COBOL runtime Include folder ahead of any inherited INCLUDE value,
					// joined with the Windows ';' separator.
					include = PacbaseModelService.getCobolRuntimeFolder() + "\\Include;" +  (include == null ? "" : include);
					pb.environment().put("INCLUDE", include);
					pb.environment().put("SRV_CHARCONV", getFileFromPath("data/charConv.txt").getAbsolutePath());
					pb.environment().put("COBPATH", "./");
					pb.environment().put("SRV_TRACE", SIMUL_TRACE_LEVEL);
					// Simul.exe runs from its own data folder, so COBPATH "./" points there.
					pb.directory(simulFile.getParentFile());
					pb.start();
					SimulProcess = pb.getProcess();
				}else{
					Zar980ScreenEmulator.CloseAll();
					MessageDialog.openError(null, Messages.SimulationSimulTitle, Messages.SimulationSimul);
				}
			}
			catch (IOException ioe){
				Util.rethrow(ioe);
			}
		}
	}
	
/*
 * java method to destroy simul process
 */
	
	public void stop(){
		if (SimulProcess != null) {
			SimulProcess.destroy();
			// Cleared so that the next start launches a new process.
			SimulProcess = null;

		} else {
			// Simul has not been launched by Eclipse, try to kill it
			killSimul();
		}
	}
	
	/**
	 * 
	 * @return true if simul has been launched by Eclipse and is still running or ended with return code 0
	 */
	public boolean isRunning() {
		// The default of 0 means a process that is still running, and so has no exit value, counts
		// as running.
		int returnCode = 0;
		if (SimulProcess != null) {
			try {
				returnCode = SimulProcess.exitValue();
			} catch (IllegalThreadStateException e) {
				// Means SimulProcess is still running
			}
		}
		// Returns false when no process was started here, or when it ended with a nonzero code.
		if (SimulProcess != null && returnCode == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get the full path name for a given path in the plugin.
	 * 
	 * @param fileName the path relative to the plugin
	 * @return the full path
	 */
	private static File getFileFromPath(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), path, null);
		File file = null;
		if (url == null) {
			// Not found in the bundle, resolve it relative to the bundle root "."
			file = getFileFromPath(".");
			// Fallback: the name is appended to the resolved bundle root path.
			return new File(file.getAbsolutePath() + File.separator +  fileName);
		}
		try {
			url = FileLocator.resolve(url);
			file = new File(url.getFile());

		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}
		return file;
	}
	
	private static boolean killSimul() {
		try {
			String processId = PacbaseModelService.getRunningProcess(SIMUL);
			if (processId == null) {
				return true;
			} else {
				// If process is running, we force it to stop
				Runtime.getRuntime().exec("taskkill /F /PID " + processId);
				//Used to handle an issue with timing
				try {
					// Give taskkill time to take effect before checking again whether the process
					// is gone.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				//If process is still running, it means kill did not succeed
				if (PacbaseModelService.getRunningProcess(SIMUL) != null) {
					return false;
				} else {
					return true;
				}
			}
		} catch (IOException e) {
			// An IOException is treated as "nothing to kill", so start goes ahead.
			return true;
		}		
	}
	
	

}
