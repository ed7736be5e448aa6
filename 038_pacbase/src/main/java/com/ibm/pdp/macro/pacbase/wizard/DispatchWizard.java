/*
 * Runs the macro dispatch as a one-page wizard. addPages creates the DispatchMacrosPage.
 * performFinish reads the source file, target repository, library paths and macro paths from that
 * page, then runs DispatchMacros.separateFiles followed by reAssignMasters as one workspace batch
 * inside a cancelable progress dialog. Statuses collected there go into a list shared with the UI
 * thread. Error-severity messages from that list are shown afterwards in a single error dialog.
 */
package com.ibm.pdp.macro.pacbase.wizard;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.pacbase.DispatchMacros;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.wizard.page.DispatchMacrosPage;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DispatchWizard 
	extends Wizard {
	
    public static final String copyright =
            "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +	// NLS_ENCODE_OFF
            "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; // NLS_ENCODE_ON

	/**
	 * Set by addPages and read by performFinish, so addPages must have run before finishing or
	 * this field is still null.
	 */
	public DispatchMacrosPage		_generatePage;

	@Override
	public void addPages() {
		super.addPages();
		_generatePage	= new DispatchMacrosPage					("generatePage_ID", null); //$NON-NLS-1$
		addPage(_generatePage);
	}

	public void init(IPTGenerate generateImplementor) {
		setWindowTitle(PdpMacroPacbaseLabels.DISPATCH_ACTION);
		setNeedsProgressMonitor(true);
	}

	@Override
	public boolean performFinish() {

		final Shell	shell			= getShell();
		// Final so the background runnable can fill it; it is read only after dialog.run has
		// returned.
		final List<IStatus> statusList = new ArrayList<IStatus>();

		IRunnableWithProgress operation = new IRunnableWithProgress() {

			/* (non-Javadoc)
			 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
			 */
			@Override
			public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// Wrapping both steps in an IWorkspaceRunnable makes the workspace treat them as
				// one operation and batch resource change notifications until it ends.
				IWorkspaceRunnable batchOperation = new IWorkspaceRunnable() {
					public void run(IProgressMonitor monitor) throws CoreException {
						List<IPath>	savedMacroPaths	= new ArrayList<IPath>();
							List<IStatus> _statusList = DispatchMacros.separateFiles(
									_generatePage.getFromFile(),
									_generatePage.getToRepository(),
									_generatePage.getLibraryPaths(),
									_generatePage.getMacroPaths(),
									savedMacroPaths,
									monitor,
									null);
							// Receives the same list that separateFiles was given, so it must run
							// after separateFiles within this batch.
							DispatchMacros.reAssignMasters(savedMacroPaths);
							if (_statusList != null) {
								statusList.addAll(_statusList);
							}
					}
				};
				try {
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					workspace.run(batchOperation, monitor);
				} catch (CoreException core) {
					Util.rethrow(core);
				}
			}

		};
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			// The first true forks the work off the UI thread and the second makes it cancelable;
			// run blocks until the operation ends.
			dialog.run(true, true, operation);
		} catch (InvocationTargetException e) {
			Util.rethrow(e);
		} catch (InterruptedException e) {
			Util.rethrow(e);
		}
		if (statusList != null && !statusList.isEmpty()) {
			String mess = ""; //$NON-NLS-1$
			boolean hasErrors = false;
			for (Iterator iterator = statusList.iterator(); iterator .hasNext();) {
				IStatus status = (IStatus)iterator.next();
				// Only ERROR statuses are reported; for example, two errors give a message of two
				// lines, and warnings alone show nothing.
				if (status.getSeverity() == IStatus.ERROR) {
					hasErrors = true;
					mess += status.getMessage() + "\n"; //$NON-NLS-1$
				}
			}
			if (hasErrors) {
				final String message = mess;
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						PdpTool.error(null, PdpMacroPacbaseLabels.DISPATCH_ACTION, message);
					}
				});
			}
		}

		// Returns true on every path, so the wizard closes even after errors were reported.
		return true;
	}
}
