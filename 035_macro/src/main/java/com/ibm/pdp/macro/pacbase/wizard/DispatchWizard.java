/*
 * Drives a one-page wizard that splits a macro file into the macro packages of a chosen
 * repository. addPages creates the DispatchMacrosPage. performFinish reads the file, repository
 * and path lists from that page, then runs DispatchMacros.separateFiles and reAssignMasters as one
 * workspace operation inside a cancelable progress dialog on a worker thread. Statuses from that
 * run are gathered into a shared list. Once the dialog returns, any error-severity messages are
 * shown together in one error box.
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

/**
 * This wizard dispatches macros from a file to the macros packages of the
 * specified repository.
 * 
 */
public class DispatchWizard extends Wizard {

  /**
   * Wizard page
   */
  public DispatchMacrosPage _generatePage;

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * @see IWizard#addPages
   */
  @Override
  public void addPages() {
    super.addPages();

    // Kept in a field because performFinish later reads the source file, repository and path lists
    // from this page.
    _generatePage = new DispatchMacrosPage("generatePage_ID", null); //$NON-NLS-1$
    addPage(_generatePage);

  }

  public void init(IPTGenerate generateImplementor) {
    setWindowTitle(PdpMacroPacbaseLabels.DISPATCH_ACTION);
    // Asks the wizard container to provide a progress monitor part.
    setNeedsProgressMonitor(true);

  }

  /**
   * @see Wizard#performFinish
   */

  public boolean performFinish() {

    Shell shell = getShell();
    // Final so the nested runnables can add to it; it is filled on the worker thread and read back
    // after dialog.run returns.
    final List<IStatus> statusList = new ArrayList<IStatus>();
    IRunnableWithProgress operation = new IRunnableWithProgress() {

      public void run(final IProgressMonitor imonitor) throws InvocationTargetException, InterruptedException {
        IWorkspaceRunnable batchOperation = new IWorkspaceRunnable() {
          public void run(final IProgressMonitor monitor) throws CoreException {

            // separateFiles records the paths of the macros it saved here, and reAssignMasters
            // then works on that list, so the two calls must stay in this order.
            final List<IPath> savedMacroPaths = new ArrayList<IPath>();

            List<IStatus> _statusList =
                DispatchMacros.separateFiles(_generatePage.getFromFile(), _generatePage.getToRepository(),
                    _generatePage.getLibraryPaths(), _generatePage.getMacroPaths(), savedMacroPaths, monitor,
                    null);

            // re-assign masters
            DispatchMacros.reAssignMasters(savedMacroPaths);

            // separateFiles may return null, so only a non-null result is copied into the outer
            // list.
            if (_statusList != null)
              statusList.addAll(_statusList);
          }
        };

        try {
          IWorkspace workspace = ResourcesPlugin.getWorkspace();
          // IWorkspace.run batches the resource changes of the whole dispatch into one workspace
          // operation, reporting progress to imonitor.
          workspace.run(batchOperation, imonitor);
        } catch (CoreException core) {
          Util.rethrow(core);
        }
      }
    };

    try {
      ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
      // The first true forks the operation off the UI thread and the second makes it cancelable;
      // the call blocks until the operation ends.
      dialog.run(true, true, operation);
    } catch (InvocationTargetException e) {
      Util.rethrow(e);
    } catch (InterruptedException e) {
      Util.rethrow(e);
    }

    if (statusList != null && !statusList.isEmpty()) {
      String mess = ""; //$NON-NLS-1$
      boolean hasErrors = false;
      // Only ERROR statuses are kept, each message followed by a newline, so two errors give a
      // two-line message and warnings alone show nothing.
      for (Iterator iterator = statusList.iterator(); iterator.hasNext();) {
        IStatus status = (IStatus) iterator.next();
        if (status.getSeverity() == IStatus.ERROR) {
          hasErrors = true;
          mess += status.getMessage() + "\n"; //$NON-NLS-1$
        }
      }
      if (hasErrors) {
        final String message = mess;
        // syncExec shows the error dialog on the display thread and waits for it; the text is
        // copied into a final local so the Runnable can use it.
        Display.getDefault().syncExec(new Runnable() {
          @Override
          public void run() {
            PdpTool.error(null, PdpMacroPacbaseLabels.DISPATCH_ACTION, message);
          }
        });
      }
    }

    // Returns true whether or not errors occurred, so the wizard closes in both cases.
    return true;
  }

}
