/*
 * Re-links and regenerates error-label entities: restore walks every model location, opening
 * closed ones, and for each element of the lower-cased "pacerrorlabel" folder that has no
 * generation parameter it resolves a PacLibrary from the project name, stores it, optionally saves
 * and then runs generation. Progress, save failures and generation messages all go through the two
 * static log methods, which share one lazily built file Logger. Separately,
 * findAllPacErrorLabelFiles recursively gathers workspace files whose extension ends in
 * "pacerrorlabel", skipping closed projects and stopping once the monitor is canceled.
 */
package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

public class RestoreAndRegenerateErrorLabel {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor Ltd. 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * File name joined after FOLDER_LOG_FILE and the workspace instance location path by
	 * getLogger.
	 */
	private static String LOG_FILE = ".restoreErrorMessage.log"; //$NON-NLS-1$

	private static String FOLDER_LOG_FILE = "/.metadata/"; //$NON-NLS-1$

	private static Logger _logger = null;

	/**
	 * Stays null until the first getLogger call builds the full log path; it is not reset
	 * afterwards.
	 */
	public static String reportFilePath = null;

	/**
	 * get Logger
	 * 
	 * @return
	 * @throws Exception
	 */
	public static Logger getLogger() throws Exception {
		// The logger is built once and cached, so later calls reuse the same FileHandler instead
		// of opening the file again.
		if (_logger != null) {
			return _logger;
		}
		// Add a file handler
		reportFilePath = LOG_FILE;

		boolean append = true;
		// The path is the instance location's URL path, then "/.metadata/", then the log file
		// name; append mode keeps earlier runs' entries.
		reportFilePath = Platform.getInstanceLocation().getURL().getPath() + FOLDER_LOG_FILE
				+ reportFilePath;

		StreamHandler handler = new FileHandler(reportFilePath, append);
		_logger = Logger.getLogger(RestoreAndRegenerateErrorLabel.class.getName());

		// Parent handlers are turned off, so records go only to the file, not to the console.
		_logger.setUseParentHandlers(false);

		_logger.addHandler(handler);

		_logger.setLevel(Level.FINEST);

		handler.setFormatter(new RppFormatter());

		return _logger;
	}

	public static void log(int statusGravity, String message) {
		try {
			// Gravity 4 maps to SEVERE and 2 to WARNING; any other value, such as the 1 used for
			// progress lines, is logged as INFO.
			if (statusGravity == 4) {
				// Error
				getLogger().log(Level.SEVERE, message);
			} else if (statusGravity == 2) {
				// Warning
				getLogger().log(Level.WARNING, message);
			} else {
				// Information
				getLogger().log(Level.INFO, message);
			}
		} catch (Exception e) {
			// A failure to create the logger is reported on standard output and the message is
			// dropped rather than thrown to the caller.
			System.out.println("Cannot create the log file."); //$NON-NLS-1$
		}
	}

	/**
	 * Manage log
	 * 
	 * @param message
	 * @param e
	 */
	public static void log(String message, Throwable e) {
		try {
			getLogger().log(Level.SEVERE, message, e);
		} catch (Exception e1) {
			System.out.println("Cannot create the log file."); //$NON-NLS-1$
		}
	}
	
	public static void restore(boolean writeMode) {
		log(1, "Restore and regenatre Error Message. WriteMode: " + writeMode); //$NON-NLS-1$
		Iterator<IPTLocation> locationIterator = PTModelService.locations();
		while (locationIterator.hasNext()) {
			IPTLocation iptLocation = locationIterator.next();
			if (!iptLocation.isOpened()) {
				if (iptLocation instanceof PTLocation) {
					((PTLocation) iptLocation).open(true, false);
				}
			}
			// The folder name is the lower-cased simple class name, so elements are looked up
			// under "pacerrorlabel".
			IPTFolder iptFolder = iptLocation
					.getFolder(PacErrorLabel.class.getSimpleName().toLowerCase());
			if (iptFolder != null) {
				Iterator<IPTElement> elements = iptFolder.elements();
				boolean begin = true;
				// count the elements first, then iterate over them again
				int size = 0;
				// The iterator gives no size, so a first pass counts the elements and a fresh
				// iterator is fetched for the real pass.
				while (elements.hasNext()) {
					elements.next();
					size++;
				}
				elements = iptFolder.elements();
				int i = 0;
				while (elements.hasNext()) {
					// The count line is written once, just before the first element, and never for
					// an empty folder.
					if (begin) {
						log(1, size + " Error Messages found"); //$NON-NLS-1$
						begin = false;
					}
					IPTElement iptElement = elements.next();
					// i is a 1-based position used only to number the log lines.
					i++;
					RadicalEntity re = PTEditorService.getSharedResource(iptElement.getPath());
					if (re instanceof PacErrorLabel) {
						PacErrorLabel pel = (PacErrorLabel) re;
						boolean needSave = false;
						boolean needGeneration = modifyGenerationParameter(pel, i);
						if (needGeneration) {
							// save
							try {
								if (writeMode) {
									re.save();
									log(1, "Error Message " + i +" saved"); //$NON-NLS-1$ //$NON-NLS-2$
								}
								// needSave becomes true even when writeMode is false, so a
								// modified label is still generated without being saved; only an
								// IOException from save skips generation.
								needSave = true;
							} catch (IOException e) {
								e.printStackTrace();
								log("Error Message " + i + " not saved", e); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
						if (needSave) {
							IGenResult genResult = GenerationManager.generate(pel,
									"com.ibm.pdp.pacbase.errorLabel"); //$NON-NLS-1$
							IGenStatus genStatus = genResult.getGenStatus();
							// State 1 logs every message as one error entry; state 0 logs any
							// messages as a warning and then a success line; a null status or any
							// other state logs nothing.
							if (genStatus != null && genStatus.getState() == 1) {
								Iterator<IStatusMessage> messages = genStatus.getMessages();
								StringBuilder pacReport = new StringBuilder();
								while (messages.hasNext()) {
									IStatusMessage message = messages.next();
									pacReport.append(message.getText());
									pacReport.append("\n"); //$NON-NLS-1$
								}
								log(4, pacReport.toString());
							} else if (genStatus != null && genStatus.getState() == 0) {
								Iterator<IStatusMessage> messages = genStatus.getMessages();
								StringBuilder pacReport = new StringBuilder();
								while (messages.hasNext()) {
									IStatusMessage message = messages.next();
									pacReport.append(message.getText());
									pacReport.append("\n"); //$NON-NLS-1$
								}
								if (pacReport.length() != 0) {
									log(2, pacReport.toString());
								}
								log(1, "Error Message " + i + " generated"); //$NON-NLS-1$ //$NON-NLS-2$
							}

						}
					}
				}

			}
		}
	}
	

	private static boolean modifyGenerationParameter(PacErrorLabel pel, int i) {
		// Returns true only when the label had no generation parameter and a PacLibrary was found
		// and set on it; a label that already has one is left untouched.
		log(1, "Error Message " + i+":"+pel.getName() + " ("+pel.getProject()+" )");
		// find error message to modify
		if (pel.getGenerationParameter() == null) {
			// ok, no generation parameter
			// task: find the paclibrary and stored it in generation parameter
			log(1, "Error Message " + i + " to modify"); //$NON-NLS-1$ //$NON-NLS-2$
			
			String project = pel.getProject();
			// The library code is the text after the last dot, e.g. project "APP.LIB1" gives
			// "LIB1"; a project name with no dot, or null, yields false.
			if (project != null && project.lastIndexOf(".") != -1) { //$NON-NLS-1$
				int lastDotIndex = project.lastIndexOf(".");
				String libraryCode = project.substring(lastDotIndex + 1);
				RadicalEntity re = PTModelService.resolveResource(pel.getProject(), "", libraryCode,
						"paclibrary");
				if (re instanceof PacLibrary) {
					pel.setGenerationParameter((PacLibrary) re);
					return true;
				}

			}
		}
		return false;
	}

	/*
	 * Collects the "*.pacerrorlabel" files of all open projects in the workspace.
	 * Stops early when the monitor is canceled.
	 */
	public static List<IFile> findAllPacErrorLabelFiles(IProgressMonitor monitor) {
		List<IFile> pacErrorLabelFiles = new ArrayList<IFile>();
		try {
			IResource[] resources = ResourcesPlugin.getWorkspace().getRoot().members();
			if (resources.length > 0) {
				for (IResource resource : resources) {
					addAllPacErrorLabelFiles(resource, pacErrorLabelFiles, monitor);
					// Cancellation is checked after each top-level resource, and the recursion
					// checks it too, so a canceled run returns the files found so far.
					if (monitor != null && monitor.isCanceled()) {
						break;
					}
				}
			}
		} catch (CoreException e) {
			Util.rethrow(e);
		}
		return pacErrorLabelFiles;
	}

	private static void addAllPacErrorLabelFiles(IResource resource,
			List<IFile> pacErrorLabelFiles, IProgressMonitor progress) throws CoreException {

		if (progress != null && progress.isCanceled()) {
			return;
		}
		if (resource instanceof IContainer) {
			if (resource instanceof IProject) {
				IProject proj = (IProject) resource;
				// Closed projects are skipped because their members cannot be listed.
				if (!proj.isOpen()) {
					return;
				}
			}
			IResource[] members = ((IContainer) resource).members();
			for (IResource aRes : members) {
				addAllPacErrorLabelFiles(aRes, pacErrorLabelFiles, progress);
			}
		} else if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			String fileExtension = file.getFileExtension();
			if (fileExtension != null) {
				// endsWith matches any extension that ends in "pacerrorlabel", not only that exact
				// extension.
				if (fileExtension.endsWith("pacerrorlabel")) { //$NON-NLS-1$
					pacErrorLabelFiles.add(file);
				}
			}
		}
	}
}
