/*
 * Runs the migration help for one entity through a wizard with a single page, CobolFilesPage. On
 * Finish it checks that both chosen files exist, then hands the entity and the two paths to
 * MigrationHelp2. That work runs in a background thread under a progress dialog. Statuses of error
 * severity are collected, logged and shown to the user on the UI thread.
 */
package com.ibm.pdp.pac.migration.help.wizard;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.pac.migration.help.MigrationHelp2;
import com.ibm.pdp.pac.migration.help.MigrationHelpPlugin;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class MigrationHelpWizard extends Wizard {

// Widgets
private CobolFilesPage cobolsFilePage;
/**
 * Entity being migrated; the same object is passed to the page and to MigrationHelp2.
 */
private RadicalEntity re;

private static String ERROR_WINDOW_TITLE = "Migration help error"; //$NON-NLS-1$

public static final String copyright = "Licensed Materials - Property of Example Corp.\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

public MigrationHelpWizard(RadicalEntity re) {
	this.re = re;
	setWindowTitle(Messages.MigrationHelpWizard_Migration_Help);
}

@Override
public void addPages() {
	super.addPages();
	cobolsFilePage = new CobolFilesPage("cobols_page_ID", re); //$NON-NLS-1$
	addPage(cobolsFilePage);

}

public static void logErr(List<IStatus> statusList, Plugin plugin) {
	// A null plugin falls back to this help plugin, so callers may pass null.
	if (plugin == null) plugin = MigrationHelpPlugin.getDefault();
	ILog log = plugin.getLog();
	// With no log available, the statuses are dropped without error.
	if(log == null) return;
	for (IStatus status : statusList) {
		log.log(status);
	}
}

@Override
public boolean performFinish() {
	final String specificCobolFilePath = cobolsFilePage.getSpecificCobolFileName();
	String lightCobolFilePath = cobolsFilePage.getLightCobolFileName();
	File file = new File(specificCobolFilePath);
	if (!file.exists())
     return false;
	file = new File(lightCobolFilePath);
	// A missing control file is accepted only for the same PacProgram variant or structure that
	// CobolFilesPage exempts; for example, a _C_LITERAL program with an empty path passes, because
	// the check on existence fails but the exemption holds.
	if (!file.exists() && !(re instanceof PacProgram && (((PacProgram)re).getVariante() == PacProgramVariantValues._C_LITERAL || ((PacProgram)re).getProgramStructure().equals(PacProgramStructureValues._F_LITERAL))))
     return false;

	Shell shell = getShell();
	shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
	IWorkspace workspace = ResourcesPlugin.getWorkspace();
	// With no workspace the wizard closes without running the check.
	if (workspace == null) {
		return true;
	}
	// Both paths are final here because the background runnable reads them.
	final MigrationHelp2 mh = new MigrationHelp2(re,specificCobolFilePath, lightCobolFilePath,' ',null,null,' ',' ',false,null,false);
	IRunnableWithProgress operation = new IRunnableWithProgress() {
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.MigrationHelpWizard_Check_cobol, IProgressMonitor.UNKNOWN);
			// The check runs on the dialog's worker thread, so any UI call from here must go
			// through the display.
			List<IStatus> statusList = mh.run(monitor);
			monitor.done();
			if (statusList == null || statusList.isEmpty()) {
				return;
			}
			String mess = ""; //$NON-NLS-1$
			boolean hasErrors = false;
			// Only statuses of ERROR severity go into the message, one per line; warnings and info
			// are not shown.
			for(final IStatus status : statusList)
			{
				if(status.getSeverity() == IStatus.ERROR)
				{
					hasErrors = true;
					mess += status.getMessage() + "\n"; //$NON-NLS-1$
				}
			}
			if(hasErrors)
			{
				final String message = mess;
				final List<IStatus> statusList2 = statusList; 
				// syncExec moves logging and the error dialog onto the UI thread; the whole status
				// list is logged, not only the errors.
				Display.getDefault().syncExec(new Runnable(){
					public void run(){
						logErr(statusList2, null);
						PdpTool.error(null,"ERROR", message); //$NON-NLS-1$
					}
				});
			}
		}
	};
	try {
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
		// The first true forks the operation into a separate thread and the second makes it
		// cancellable.
		dialog.run(true, true, operation);
	}
	catch (InvocationTargetException e) {
		Util.rethrow(e);
	}
	catch (InterruptedException e) {
		Util.rethrow(e);
	}

	// Returning true closes the wizard even when the check reported errors.
	return true;
}
}
