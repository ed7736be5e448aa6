package com.ibm.pdp.pacbase.migration;

import com.ibm.pdp.product.tools.RppFormatter;

import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;

/**
 * The activator of the Pacbase migration plug-in. Its log is the report of the imports: a file in
 * the .metadata folder of the workspace.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.pdp.pacbase.migration"; //$NON-NLS-1$

	private static final String LOG_FILE = ".importMigration.log"; //$NON-NLS-1$

	private static final String FOLDER_LOG_FILE = "/.metadata/"; //$NON-NLS-1$

	/** the report file of the imports, set when the first message is logged */
	public static String reportFilePath = null;

	/** the last message logged */
	private static String lastMessage = null;

	private static Logger _logger = null;

	private static synchronized Logger getLogger() throws Exception {
		if (_logger != null) {
			return _logger;
		}
		String path = Platform.getInstanceLocation().getURL().getPath() + FOLDER_LOG_FILE + LOG_FILE;
		FileHandler handler = new FileHandler(path, true);
		handler.setFormatter(new RppFormatter());
		Logger logger = Logger.getLogger(Activator.class.getName());
		logger.setUseParentHandlers(false);
		logger.addHandler(handler);
		logger.setLevel(Level.FINEST);
		reportFilePath = path;
		_logger = logger;
		return _logger;
	}

	/**
	 * Writes a message in the report of the imports.
	 * 
	 * @param severity an IStatus severity
	 * @param message the message
	 */
	public static void log(int severity, String message) {
		lastMessage = message;
		try {
			if (severity == IStatus.ERROR) {
				getLogger().log(Level.SEVERE, message);
			} else if (severity == IStatus.WARNING) {
				getLogger().log(Level.WARNING, message);
			} else {
				getLogger().log(Level.INFO, message);
			}
		} catch (Exception e) {
			System.out.println("Cannot create the log file."); //$NON-NLS-1$
		}
	}

	/**
	 * Writes a message and its exception in the report of the imports.
	 */
	public static void log(int severity, String message, Throwable e) {
		lastMessage = message;
		try {
			getLogger().log(severity == IStatus.ERROR ? Level.SEVERE : severity == IStatus.WARNING ? Level.WARNING : Level.INFO, message, e);
		} catch (Exception e1) {
			System.out.println("Cannot create the log file."); //$NON-NLS-1$
		}
	}

	public static void setLastMessage(String message) {
		lastMessage = message;
	}
}
