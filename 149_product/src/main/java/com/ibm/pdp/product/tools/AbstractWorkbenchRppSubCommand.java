package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;

import java.util.logging.Logger;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Abstract class for managing the execution of sub-commands from the command line.
 * 
 * This approach is used for executing sub-commands that will use the power of the Eclipse Workbench.
 *
 */
public  abstract class AbstractWorkbenchRppSubCommand implements IInternalWorkbenchRppSubCommand { 

	/**
	 * run() switches auto-build off while the command runs. It switches it back on only if it was
	 * on at the start. Failures to change the setting are ignored so the command still runs.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** The WorkbenchAdvisor to handle it */
	private static class RPPWorkbenchAdvisor extends WorkbenchAdvisor {

		private IInternalWorkbenchRppSubCommand command;
		private CommandLineParser subCommandParser;
		private Logger logger;
		boolean isRunning = true;

		/** 
		 * @see org.eclipse.ui.application.WorkbenchAdvisor#eventLoopIdle(org.eclipse.swt.widgets.Display)
		 */
		@Override
		public void eventLoopIdle(Display display) {
			// run() clears isRunning once the command and its cleanup are done. The next idle
			// cycle then stops the application instead of idling, which ends createAndRunWorkbench
			// in execute.
			if(!isRunning){
				RppProductApplication.getInstance().stop();
			}else {		
				super.eventLoopIdle(display);
			}
		}
		/**
		 * @param command the sub-command to execute in the workbench
		 * @param subCommandParser the parsed sub-command line
		 * @param logger the logger for this execution
		 */
		public RPPWorkbenchAdvisor(IInternalWorkbenchRppSubCommand command,
				CommandLineParser subCommandParser, Logger logger) {
			this.command = command;
			this.logger = logger; 
			this.subCommandParser = subCommandParser;
		}

		/**
		 * @return null
		 * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
		 */
		public String getInitialWindowPerspectiveId() { 
			return null;
		}

		/**
		 * @return false so that no workbench window is opened
		 * @see org.eclipse.ui.application.WorkbenchAdvisor#openWindows()
		 */
		public boolean openWindows() {
			try {
				// The sub-command runs here, before any window exists. Returning false keeps the
				// workbench from opening one.
				run();
			} catch(Exception e){
				e.printStackTrace();
			}
			return false; // don't open any workbench window
		}

		/**
		 * @see org.eclipse.ui.application.WorkbenchAdvisor#postStartup()
		 */
		@Override
		public void postStartup() {
			super.postStartup();
			run();
		}

		private void run() {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			boolean isAutoBuilding = workspace.isAutoBuilding(); 
			try {
				if(isAutoBuilding){
					IWorkspaceDescription desc = workspace.getDescription() ; 
					desc.setAutoBuilding(false) ;
					workspace.setDescription(desc);
				}
			} catch (CoreException ce) {
				// ignore
			}
			try {	
				command.executeInWorkbench(subCommandParser, logger, new NullProgressMonitor());
			} catch(Exception e){
				e.printStackTrace();
			}
			// The workspace is saved after the command whatever its outcome, because command
			// exceptions are caught above.
			try {
				ResourcesPlugin.getWorkspace().save(true, new NullProgressMonitor());
			} catch (Exception ce) {
				ce.printStackTrace();
			}
			try {
				if(isAutoBuilding){
					IWorkspaceDescription desc = workspace.getDescription() ; 
					desc.setAutoBuilding(true) ;
					workspace.setDescription(desc);
				}
			} catch (CoreException ce) {
				// ignore
			}
			killJobs();
			isRunning = false;
		}
		private void killJobs() {
			// Only jobs whose class name equals this string are marked done with cancel status.
			// Matching by name needs no compile-time reference to that class.
			Job jobs[] = Job.getJobManager().find(null);
			for (Job job : jobs) { 
				if ("org.eclipse.jdt.internal.ui.InitializeAfterLoadJob".equals(job.getClass().getName())){ //$NON-NLS-1$
					job.done(Status.CANCEL_STATUS);
				}
			}
		}
	}

	/** 
	 * @see com.ibm.pdp.product.tools.IInternalRppSubCommand#execute(com.ibm.pdp.product.tools.commandline.CommandLineParser, java.util.logging.Logger, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public IRppSubCommandResult execute(CommandLineParser subCommandParser, Logger logger, IProgressMonitor monitor) throws Exception {
		// Without a parser no workbench is created. The method always returns null, and the result
		// of executeInWorkbench is not passed back.
		if (subCommandParser == null) {
			return null;
		} 
		Display display = PlatformUI.createDisplay();
		try {
			PlatformUI.createAndRunWorkbench(display, new RPPWorkbenchAdvisor(this,subCommandParser, logger));
		} finally {
			// The display is disposed even when the workbench run throws.
			display.dispose();
		}
		return null;
	}
	
}
