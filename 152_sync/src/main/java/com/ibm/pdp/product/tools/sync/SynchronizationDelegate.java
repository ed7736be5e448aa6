package com.ibm.pdp.product.tools.sync;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.io.File;
import java.io.FileFilter;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;

/**
 * This class is the delegate for the synchronize sub-command.
 *
 */
public class SynchronizationDelegate {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Sleep delay (ms) */
	static int SLEEP_DELAY = 5000;

	/**
	 * Process synchronize command specific parameters
	 * 
	 * @param subCommandParser parser for sub-command
	 * @param logger the logger
	 * @return exit code
	 */
	public static IRppSubCommandResult execute(CommandLineParser subCommandParser, final Logger logger) {
		// Check sandbox parameter
		String sandbox = subCommandParser.getOptionValue(LoadRppSubCommand.SANDBOX_OPTION_NAME).toString();
		Path sandboxPath = new Path(sandbox);
		// The sandbox must be an existing directory on disk; otherwise the command ends with -1
		// before anything else is touched.
		if (!sandboxPath.toFile().isDirectory()) {
			return new RppSubCommandResult(-1, SynchronizeMessages._SANDBOX_NOT_EXISTS);
		}
		// Load the notification hangler if required
		String notificationHandlerId = null; 
		if (subCommandParser.getOptionValue(LoadRppSubCommand.NOTIFICATION_HANDLER_NAME) != null) {
			notificationHandlerId = subCommandParser.getOptionValue(LoadRppSubCommand.NOTIFICATION_HANDLER_NAME).toString(); 
		}
		INotificationHandler notificationHandler = null;
		if (notificationHandlerId != null) {
			try {
				notificationHandler = loadNotificationHandler(notificationHandlerId);
			} catch (CoreException e) {
				// Notification handler will not be set, notification API is not available.
			}
			// An unknown id and a failed instantiation both arrive here, because the CoreException
			// is swallowed above.
			if (notificationHandler == null) {
				return new RppSubCommandResult(-1, "Unable to load Notification Handler");
			}
			// The handler is initialized before the emitter exists, so it is configured before any
			// delta is recorded.
			notificationHandler.initialize(subCommandParser, logger);
		}
		boolean initialNotification = Boolean.valueOf((String)subCommandParser.getOptionValue(LoadRppSubCommand.INITIAL_NOTIFICATION_NAME));
		
		// Make sure plug-ins are started
		ControllerFactory.getInstance();
		PTModelManager.getInstance();
		// Prepare notifications
		NotificationEmitter notificationEmitter;
		if (notificationHandler != null) {
			notificationEmitter = new NotificationEmitter(logger);
			// In initial mode no listener runs; the whole workspace is visited after
			// synchronization instead.
			if (! initialNotification) {
				notificationEmitter.startListening();
			}
		} else {
			notificationEmitter = null;
		}
		
		// Compare the sandbox projects with the workspace projects (whole projects only)

		// Retrieve data workspace projects directories (only those with a .project)
		FileFilter fileFilter = null;
		fileFilter = new FileFilter() {
			public boolean accept(File path) {
				try {
					// Skip folders whose name starts with "."
					boolean result = path.isDirectory() && !path.getName().startsWith(".");
					if (!result) return false;
					// then check for .project
					return new File(path + "/.project").exists();
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		};
		final Logger theLogger = logger;
		String sanitizedSandbox = sandboxPath.toOSString();
		// This keeps only non-hidden directories that contain a .project file.
		final File[] sandboxRoots = new File(sanitizedSandbox).listFiles(fileFilter);
		// Sort sandbox roots and projects alphabetically
		Arrays.sort(sandboxRoots, new Comparator<File>() {
			public int compare(File file1, File file2) {
				return file1.compareTo(file2);
			}
		});
		final Iterator<File> sortedSandboxRoots = Arrays.asList(sandboxRoots).iterator();

		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		// Both sequences are sorted ascending by name, so the loop below can walk them together as
		// a merge.
		Arrays.sort(projects, new Comparator<IProject>() {
			public int compare(IProject project1, IProject project2) {
				return project1.getName().compareTo(project2.getName());
			}
		});
		final Iterator<IProject> sortedProjects = Arrays.asList(projects).iterator();

		// Remember the auto build state
		boolean isAutoBuild = setAutoBuild(false);
		final boolean hasNotificationHandler = notificationHandler != null;
		IWorkspaceRunnable myRunnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				// Compare data directory and projects in the workspace and import/remove projects from the workspace
				File currentSandboxRoot = null;
				IProject currentProject = null;
				int compare;
				// The loop runs while either side has an unread or pending element. Sandbox [A, C]
				// against workspace [B, C] imports A, considers B for removal and refreshes C.
				while (sortedSandboxRoots.hasNext() || sortedProjects.hasNext()
						|| currentSandboxRoot != null || currentProject != null) {
					// Get a new sandbox project if there is no current one
					if (currentSandboxRoot == null && sortedSandboxRoots.hasNext()) {
						currentSandboxRoot = sortedSandboxRoots.next();
					}
					// Get a new workspace project if there is no current one
					if (currentProject == null && sortedProjects.hasNext()) {
						currentProject = sortedProjects.next();
					}
					if (currentSandboxRoot != null) {
						if (currentProject != null) {
							compare = currentSandboxRoot.getName().compareTo(currentProject.getName());
						} else {
							// Import sandbox project
							compare = -1;
						}
					} else {
						// Remove workspace project
						compare = 1;
					}
					if (compare == 0) {
						// Refresh project in the workspace
						IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(currentProject.getName());
						// Without a handler, only PDP-nature projects are refreshed. With one,
						// every matched project is refreshed so that its deltas reach the emitter.
						if ((project.isOpen() && (project.hasNature("com.ibm.pdp.explorer.PDPDesignNature") || project.hasNature("com.ibm.pdp.pdppath.PDPPathNature"))) || hasNotificationHandler) {
							String msg = MessageFormat.format(SynchronizeMessages._REFRESHING_PROJECT_LOG, currentProject.getFullPath());
							theLogger.log(Level.INFO, msg);
							project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
						}
						// New projects to be considered
						currentProject = null;
						currentSandboxRoot = null;
					} else if (compare < 0) {
						// Import new project from the sandbox to the workspace
						final IProjectDescription description = ResourcesPlugin.getWorkspace().loadProjectDescription(new Path(currentSandboxRoot.getAbsolutePath() + '/' + IProjectDescription.DESCRIPTION_FILE_NAME));
						final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(description.getName());
						if (!project.exists()) {
							String msg = MessageFormat.format(SynchronizeMessages._LOADING_PROJECT_LOG, currentSandboxRoot.getAbsolutePath());
							theLogger.log(Level.INFO, msg);
							project.create(description, new NullProgressMonitor());
						}
						// open also runs when the project already existed, so a closed project of
						// that name is reopened.
						project.open(null);
						// New sandbox project to be considered
						currentSandboxRoot = null;
					} else {
						// Remove old project from the workspace
						// do not wipe DEV nature projects
						boolean deleteCurrentProject = true;
						// An open project is removed only if it carries one of the two PDP
						// natures; any other project is kept.
						if (currentProject.isOpen()) {
							deleteCurrentProject =
									currentProject.hasNature("com.ibm.pdp.explorer.PDPDesignNature") ||
									currentProject.hasNature("com.ibm.pdp.pdppath.PDPPathNature");
						} else {
							// A closed project that can be opened is kept and closed again; only
							// one that fails to open is deleted.
							try {
								currentProject.open(new NullProgressMonitor());
								deleteCurrentProject = false;
								currentProject.close(new NullProgressMonitor());
							} catch (Exception e) {
								// the project cannot be opened => it is deleted
							}
						}
						if (deleteCurrentProject) {
							String msg = MessageFormat.format(SynchronizeMessages._DELETING_PROJECT_LOG, currentProject.getFullPath());
							theLogger.log(Level.INFO, msg);
							// deleteContent is true, so the project's files are removed from disk,
							// not just from the workspace.
							currentProject.delete(true, true, new NullProgressMonitor());
						}
						// New workspace project to be considered
						currentProject = null;
					}
				}
			}
		};
		try {
			logger.log(Level.INFO, SynchronizeMessages._START_SYNC_LOG);
			IWorkspace workspace = ResourcesPlugin.getWorkspace ();
			IResourceRuleFactory ruleFactory = workspace.getRuleFactory ();

			// The merge runs as one workspace operation under a refresh rule on the root.
			// AVOID_UPDATE defers notifications until it ends, so the listener sees batched
			// deltas.
			ResourcesPlugin.getWorkspace().run(myRunnable, ruleFactory.refreshRule(workspace.getRoot ()), IWorkspace.AVOID_UPDATE, null);
			logger.log(Level.INFO, SynchronizeMessages._SYNC_DONE_LOG);
		} catch (Exception e) {
			e.printStackTrace();
			// The emitter is stopped, but this return happens before auto-build is restored.
			if (notificationEmitter != null && ! initialNotification) {
				notificationEmitter.stopListening();
			}
			return new RppSubCommandResult(-1, e.getLocalizedMessage());
		}

		// Wait for "index" to be done
		logger.log(Level.INFO, SynchronizeMessages._WAIT_INDEX_LOG);
		logger.log(Level.INFO, SynchronizeMessages._SYNC_MODEL_LOG);
		// Indexing jobs also change resources; the listener stays active until they finish, so
		// their deltas are recorded too.
		waitForRppJobs(logger);
		logger.log(Level.INFO, SynchronizeMessages._SYNC_COBOL_LOG);
		((ControllerFactory)ControllerFactory.getInstance()).registerSyncResource();
		logger.log(Level.INFO, SynchronizeMessages._INDEX_DONE_LOG);
		if (notificationEmitter != null) {
			if (! initialNotification) {
				notificationEmitter.stopListening();
			} else { // Emulate workspace building
				// Initial mode emulates a build by reporting every accepted file as created.
				notificationEmitter.visitWorkspace();
			}
			if (notificationHandler != null) {
				notificationEmitter.notify(notificationHandler);
			}
		}
		
		// Save the workspace
		try {
			ResourcesPlugin.getWorkspace().save(true, new NullProgressMonitor());
		} catch (Exception e) {
			e.printStackTrace();
			return new RppSubCommandResult(-1, e.getLocalizedMessage());
		}
		// Restore auto build state
		setAutoBuild(isAutoBuild);
		return new RppSubCommandResult(0, null);
	}

	/**
	 * Loads the given notification handler
	 * 
	 * @param notificationHandlerId identifier of the notification handler
	 * @return the handler
	 * @throws CoreException
	 */
	private static INotificationHandler loadNotificationHandler(String notificationHandlerId)
			throws CoreException {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		// The first configuration element whose handlerId matches wins, and its "class" attribute
		// is instantiated.
		IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.product.tools.sync", "notification");
		if (extPoint != null) {
			IExtension[] extensions = extPoint.getExtensions();
			for (IExtension extension : extensions) {
				IConfigurationElement[] configs = extension.getConfigurationElements(); 
				for (IConfigurationElement config : configs) {
					if (notificationHandlerId.equals(config.getAttribute("handlerId"))) {
						return (INotificationHandler)
								config.createExecutableExtension("class");
					}
				}
			}
		}
		// null covers both a missing extension point and an unmatched id.
		return null;
	}
	
	/**
	 * Wait for creation of index (all PTModelResources have been created) 
	 * 
	 * @param logger the logger
	 */
	private static void waitForRppJobs(Logger logger) {
		boolean jobsRunning = false;
		while (true) {
			jobsRunning = false;
			try {
				// The sleep comes before the first check, so each call waits at least SLEEP_DELAY
				// (5000 ms).
				Thread.sleep(SLEEP_DELAY);
			} catch (Exception e) {
				// Ignore
			}
			// getJobManager is static, so the null receiver is never dereferenced; find(null) asks
			// for jobs of every family.
			Job[] jobs = ((Job)null).getJobManager().find(null);
			for (Job job : jobs) {
				// A job of any class under com.ibm.pdp keeps the wait going.
				if (job.getClass().getName().startsWith("com.ibm.pdp")) {
					jobsRunning = true;
				}
			}
			// There is no upper bound; polling ends only when a check finds no such job.
			if (! jobsRunning) {
				break;
			}
		}
	}

	/**
	 * Activate auto build of the workspace when requested; a request to deactivate it is not applied
	 * 
	 * @param isAutoBuild boolean value
	 * @return the old auto build value
	 */
	private static boolean setAutoBuild(boolean isAutoBuild) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription description = workspace.getDescription();
		boolean _isAutoBuild = description.isAutoBuilding();
		// Only true is applied. The call with false just returns the current state, and the final
		// call switches auto-build back on if it was on before.
		if (isAutoBuild) {
			description.setAutoBuilding(isAutoBuild);
			try {
				workspace.setDescription(description);
			} catch (Exception e) {
				// ignore
			}
		}
		return _isAutoBuild;
	}

}
