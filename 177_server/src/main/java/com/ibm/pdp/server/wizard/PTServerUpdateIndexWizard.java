/*
 * Wizard with one page that lets the user check streams from logged repositories and, on finish,
 * asks the server to update the index of each checked stream. performFinish reads the checked tree
 * elements from the page, keeps only workspace items, and runs updateIndex for each inside its own
 * progress dialog, one after another. Failures from the indexing client are shown as warnings;
 * exceptions raised by the dialog are reported as stack traces. Finish is enabled only while the
 * page reports at least one checked stream.
 */
package com.ibm.pdp.server.wizard;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.view.tool.RTCWorkspaceItem;
import com.ibm.pdp.server.wizard.page.PTServerUpdateIndexWizardPage;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.teampdp.indexing.client.IIndexingClient;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard to manage the scanning
 */
public class PTServerUpdateIndexWizard extends Wizard {
	
	/**
	 * The workspace page
	 */
	public PTServerUpdateIndexWizardPage _workspacePage;

	/**
	 * Repositories handed to the page when addPages builds it.
	 */
	private List<ITeamRepository> _loggedRepositories;

	/**
	 * Constructor
	 * 
	 * @param loggedRepositories
	 */
	public PTServerUpdateIndexWizard(List<ITeamRepository> loggedRepositories) {
		setWindowTitle(PTServerWizardLabel.getString(PTServerWizardLabel._SERVER_UPDATE_INDEX_WIZARD_TITLE));
		setNeedsProgressMonitor(true);
		_loggedRepositories = loggedRepositories;
	}

	/**
	 * Add information page
	 */
	public void addPages() {
		super.addPages();
		// The page field must be set here before canFinish or performFinish run, as both read it.
		_workspacePage = new PTServerUpdateIndexWizardPage("workspacePage_ID", _loggedRepositories);
		addPage(_workspacePage);
	}

	/**
	 * Perform finish
	 */
	public boolean performFinish() {
		Shell shell = getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		Object[] checkedElements = _workspacePage._cbtrvRepositories.getCheckedElements();
		for (int i = 0; i < checkedElements.length; i++) {
			// The checked elements can include repository nodes as well as streams; only stream
			// items are indexed.
			if (checkedElements[i] instanceof RTCWorkspaceItem) {
				final RTCWorkspaceItem workspace = (RTCWorkspaceItem)checkedElements[i];
				IRunnableWithProgress operation = new IRunnableWithProgress() {
					@Override
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						updateIndex(workspace, monitor);	
					}
				};
				try
				{
					ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
					// fork is true, so updateIndex runs off the UI thread; cancelable is false, so
					// the user cannot stop it from the dialog.
					dialog.run(true, false, operation);
				} catch (InvocationTargetException e) {
					// Unwraps the exception thrown inside the runnable so that its real cause is
					// reported.
					if (e.getCause() != null)
					{
						PTMessageManager.handleStackTrace(e.getCause());
					}
					else
					{
						PTMessageManager.handleStackTrace(e);
					}
				} catch (InterruptedException e) {
					if (e.getCause() != null)
					{
						PTMessageManager.handleStackTrace(e.getCause());
					}
					else
					{
						PTMessageManager.handleStackTrace(e);
					}
				}
			}
		}
		shell.setCursor(null);
		return true;
	}
	
	/**
	 * Update the indexing information for the stream
	 * @param workspaceItem the stream to index
	 * @param monitor an IProgressMonitor instance
	 */
	private void updateIndex(RTCWorkspaceItem workspaceItem, IProgressMonitor monitor) {
		// The total work is unknown, so the monitor shows indeterminate progress.
		monitor.beginTask(PTServerWizardLabel.getString(PTServerWizardLabel._UPDATE_INDEX_TASK), IProgressMonitor.UNKNOWN);
		try {
			IWorkspaceHandle hStream = (IWorkspaceHandle)workspaceItem.getWorkspace().getItemHandle();
			// The client is taken from the stream's own repository, so checked streams from
			// different repositories each go to their own server.
			IIndexingClient indexingClient = IndexingClientFactory.getIndexingClient(workspaceItem.getTeamRepository());
			indexingClient.runUpdateIndex(hStream, monitor);
		}
		catch (final Exception e) {
			// report the failure on the UI thread
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					PTMessageManager.handleWarning(e.getMessage());	
				}
			});
		}	
	}

	/**
	 * Can finish
	 */
	public boolean canFinish() {
		// Delegates to the page, which answers true only when at least one stream is checked.
		return _workspacePage.isPageComplete();
	}
}
