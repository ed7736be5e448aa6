/*
 * Wizard with one page that lets the user check workspaces of logged repositories, then deletes
 * and rebuilds the server index of each checked workspace. performFinish reads the checked items
 * straight from the page's tree viewer. It runs rebuild for each workspace inside its own progress
 * dialog, one workspace after another. Finishing is allowed while the page reports at least one
 * checked workspace.
 */
package com.ibm.pdp.server.wizard;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.view.tool.RTCWorkspaceItem;
import com.ibm.pdp.server.wizard.page.PTServerRebuildWizardPage;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.teampdp.indexing.client.IIndexingClient;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PdP Server rebuild wizard
 */
public class PTServerRebuildWizard extends Wizard {

  public PTServerRebuildWizardPage _workspacePage = null;
  private List<ITeamRepository> _loggedRepositories;

  /**
   * Constructor
   * 
   * @param loggedRepositories_p list of logged repositories
   */
  public PTServerRebuildWizard(List<ITeamRepository> loggedRepositories_p) {
    super();
    setWindowTitle(PTServerWizardLabel.getString(PTServerWizardLabel._SERVER_REBUILD_WIZARD_TITLE));
    setNeedsProgressMonitor(true);
    
    _loggedRepositories = loggedRepositories_p;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addPages() {
    super.addPages();

    _workspacePage = new PTServerRebuildWizardPage("rebuildWorkspacePage_ID", _loggedRepositories); //$NON-NLS-1$
    addPage(_workspacePage);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean performFinish() {
    Shell shell = getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    // The container tree viewer can also report checked repository items, for example when all
    // their workspaces are checked; the instanceof test below skips them so that only workspaces
    // are rebuilt.
    Object[] checkedElements = _workspacePage._cbtrvRepositories.getCheckedElements();
    for (int i = 0; i < checkedElements.length; i++) {
      if (checkedElements[i] instanceof RTCWorkspaceItem) {
        // Final so the anonymous runnable can capture this iteration's workspace.
        final RTCWorkspaceItem workspace = (RTCWorkspaceItem) checkedElements[i];
        IRunnableWithProgress operation = new IRunnableWithProgress() {
          public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
            rebuild(workspace, monitor);
          }
        };
        try {
          ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
          // Runs the operation in a separate thread with no cancel button; the loop waits for it
          // before moving on to the next workspace.
          dialog.run(true, false, operation);
        } catch (InvocationTargetException e) {
          // Reports the underlying exception when the wrapper carries one, so the user sees the
          // actual failure rather than the wrapper.
          if (e.getCause() != null) {
            PTMessageManager.handleStackTrace(e.getCause());
          } else {
            PTMessageManager.handleStackTrace(e);
          }
        } catch (InterruptedException e) {
          if (e.getCause() != null) {
            PTMessageManager.handleStackTrace(e.getCause());
          } else {
            PTMessageManager.handleStackTrace(e);
          }
        }
      }
    }
    shell.setCursor(null);
    return true;
  }

  /**
   * Deletes then rebuilds the server index of the given workspace
   * 
   * @param workspaceItem_p RTC workspace item
   * @param monitor_p progress monitor
   */
  private void rebuild(RTCWorkspaceItem workspaceItem_p, IProgressMonitor monitor_p) {
    // The total amount of work is unknown, so the monitor shows an indeterminate bar.
    monitor_p.beginTask(PTServerPageLabel.getString(PTServerPageLabel._REBUILD_TASK), IProgressMonitor.UNKNOWN);
    try {
      IIndexingClient indexingClient = IndexingClientFactory.getIndexingClient(workspaceItem_p.getTeamRepository());
      // The index is deleted first and rebuilt afterwards, both through the same indexing client
      // for the workspace's repository; if the rebuild fails, the delete has already taken place.
      indexingClient.runDelete(workspaceItem_p.getWorkspace(), monitor_p);
      indexingClient.runRebuild(workspaceItem_p.getWorkspace(), monitor_p);
    }
    catch (Throwable e) {
      // Any failure, including errors, leaves the method as an OperationCanceledException that
      // carries only the original message.
      throw new OperationCanceledException(e.getMessage());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canFinish() {
    // Relies on addPages having created the page; the result follows the page's checked
    // workspaces.
    return _workspacePage.isPageComplete();
  }
}
