/*
 * Deletes the selected locations or design elements of an explorer view once the user confirms.
 * run collects location names, or the document ids of non-virtual elements, into _deletedItems,
 * and addElement also records each element's location in _updatedLocations. For design deletions,
 * under some conditions it first asks the single server policy implementor which items are still
 * referenced, and it stops if there are any. After the user confirms, run schedules a background
 * Job that passes the ids to the current action policy and then refreshes the model on the UI
 * thread. isEnabled decides availability from the exact runtime classes in the selection and from
 * the policy's Delete acceptance.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.dialog.PTDialogLabel;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTActionPolicyServer;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Delete Action
 * 
 */
public class PTDeleteAction extends PTViewAction {
  public static final String _ID = PTDeleteAction.class.getName() + "_ID"; //$NON-NLS-1$
  
  /**
   * Names of the locations that own the collected elements; after a design deletion, each of these
   * locations is filtered by the deleted ids.
   */
  private Set<String> _updatedLocations = null;
  /**
   * Holds location names when locations are selected, otherwise document ids; this set goes both
   * to the server reference check and to the policy's delete processing.
   */
  private Set<String> _deletedItems     = null;

  /**
   * Constructor
   * 
   * @param view
   *          the view
   */

  public PTDeleteAction(IPTView view) {
    super(view);
    setText(PTViewLabel.getString(PTViewLabel._DELETE));
    setToolTipText(getText());
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("delete")); //$NON-NLS-1$
    setId(_ID);
    // Binds the Delete key to this action.
    setAccelerator(SWT.DEL);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run() {
    Shell shell = _view.getShell();
    IStructuredSelection selection = _view.getStructuredSelection();
    if (selection.size() == 0) {
      return;
    }
    // Only PTLocation.class selects the location path; any other unit takes the design (instances)
    // path for the labels, the reference check and the job.
    Class<?> removeUnit = _view.getSelectionUnit(selection);
    // Selection of Locations or Design Elements
    String msgTitle;
    String msgText;
    String jobName;
    if (removeUnit == PTLocation.class) {
      msgTitle = PTViewLabel.getString(PTViewLabel._DELETE_LOCATION_TITLE);
      msgText = PTViewLabel.getString(PTViewLabel._DELETE_LOCATION_MSG);
      jobName = PTViewLabel.getString(PTViewLabel._DELETE_LOCATION_JOB);
    } else {
      msgTitle = PTViewLabel.getString(PTViewLabel._DELETE_INSTANCES_TITLE);
      msgText = PTViewLabel.getString(PTViewLabel._DELETE_INSTANCES_MSG);
      jobName = PTViewLabel.getString(PTViewLabel._DELETE_INSTANCES_JOB);
    }

    //
    // Collect
    //
    _updatedLocations = new HashSet<String>();
    // Both sets are rebuilt on every run, so nothing from a previous deletion leaks into this one;
    // because they are sets, an element reached through both its folder and its project is counted
    // once.
    _deletedItems = new HashSet<String>();
    Iterator<?> iterator = selection.iterator();
    while (iterator.hasNext()) {
      Object o = iterator.next();
      if (o instanceof PTLocation) {
        PTLocation pdpSelectedLocation = (PTLocation) o;
        // A location that is not yet opened is opened before its name is recorded.
        if (!pdpSelectedLocation.isOpened()) {
          pdpSelectedLocation.open(true, false);
        }
        _deletedItems.add(pdpSelectedLocation.getName());

      } else if (o instanceof PTFolder) {
        PTFolder pdpFolder = (PTFolder) o;
        // Folders, packages and projects contribute every element they list, each passed through
        // addElement so virtual elements are dropped.
        List<PTElement> pdpElements = pdpFolder.getElements();
        for (PTElement pdpElement: pdpElements) {
          addElement(pdpElement);
        }

      } else if (o instanceof PTPackage) {
        PTPackage pdpPackage = (PTPackage) o;
        List<PTElement> pdpElements = pdpPackage.getElements();
        for (PTElement pdpElement: pdpElements) {
          addElement(pdpElement);
        }

      } else if (o instanceof PTProject) {
        PTProject pdpProject = (PTProject) o;
        List<PTElement> pdpElements = pdpProject.getElements();
        for (PTElement pdpElement: pdpElements) {
          addElement(pdpElement);
        }

      } else if (o instanceof PTElement) {
        PTElement pdpElement = (PTElement) o;
        addElement(pdpElement);
      }
    }

    // The server reference check runs only for design deletions, when the policy's delete control
    // is on and exactly one server contributor and exactly one policy server implementor are
    // registered; in every other case run goes straight to the confirm dialog.
    if (removeUnit != PTLocation.class && PTActionPolicy.isDeleteActionControl() 
         && PTModelManager.getServerContributors().size() == 1 
         && PTModelManager.getActionPolicyServerImplementors().size() == 1) {
      // Check if there are some items having server references
      // Reference check is done only on design artifacts
      IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
      final IPTActionPolicyServer actionPolicyServer = PTModelManager.getActionPolicyServerImplementors().get(0);
      // Without an enabled server the references cannot be checked, so the deletion is abandoned
      // after an error dialog.
      if (!serverContributor.isServerEnabled()) {
        String[] dialogButtons = new String[] { IDialogConstants.OK_LABEL };
        MessageDialog noServerConnectionDialog = new MessageDialog(shell,
            PTDialogLabel.getString(PTDialogLabel._NO_LOGGED_REPOSITORY), null,
            PTDialogLabel.getString(PTDialogLabel._NO_LOGGED_REPOSITORY_MORE), MessageDialog.ERROR,
            dialogButtons, 0); // ok is the default
        noServerConnectionDialog.open();
        return;
      }

      // Get info on references
      final Boolean[] isCanceled = new Boolean[] { false };
      // isCanceled is a one-element array so the anonymous runnable can set it; withReferences is
      // sorted so that the dialog lists references in order.
      final SortedSet<String> withReferences = new TreeSet<String>();
      IRunnableWithProgress runnable = new IRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
          // A null result is treated as a server error: the flag aborts the deletion, and the
          // error message is posted with asyncExec because the runnable runs forked, off the UI
          // thread.
          Set<String> temp = actionPolicyServer.withServerReferences(_deletedItems, 1, monitor);
          if (temp == null) {
            // Cancel operation because of error on server
            isCanceled[0] = true;
            Display.getDefault().asyncExec(new Runnable() {
              @Override
              public void run() {
                PTMessageManager.handleError(PTDialogLabel.getString(PTDialogLabel._SRV_XREFS_ACCESS_ERROR));
              }
            });
          } else {
            withReferences.addAll(temp);
          }
        }
      };
      try {
        ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
        // Runs forked and cancelable, and blocks until the runnable finishes.
        progressDialog.run(true, true, runnable);
        // A server error or a user cancel in the progress dialog ends the action without deleting
        // anything.
        if (isCanceled[0] || (progressDialog.getReturnCode() == Window.CANCEL)) {
          return;
        }
      } catch (Exception e) {
        // The runnable's exceptions arrive wrapped in InvocationTargetException, so the cause is
        // reported when there is one.
        if (e.getCause() != null) {
          PTMessageManager.handleStackTrace(PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_ERROR),
              e.getCause());
        } else {
          PTMessageManager.handleStackTrace(PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_ERROR), e);
        }
        return;
      }

      // Display reference info
      if (withReferences.size() > 0) {
        // Any referenced item blocks the whole deletion. For example, 3 referenced items give a
        // message built with "3" and three ERROR children in sorted order, and run then returns
        // without asking for confirmation.
        String[] message_args = new String[] { Integer.toString(withReferences.size()) };
        String msg = PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_DIALOG_MSG, message_args);
        MultiStatus status = new MultiStatus("org.eclipse.ui", IStatus.OK, msg, null); //$NON-NLS-1$

        for (String ref : withReferences) {
          IStatus subStatus = new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, ref, null); //$NON-NLS-1$
          status.add(subStatus);
        }
        PTMessageManager.handleErrors(PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_DIALOG_TITLE), status);
        return;
      }
    }

    // Open confirm dialog
    String[] dialogButtons = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
    MessageDialog dialog = new MessageDialog(shell, msgTitle, null, msgText, MessageDialog.QUESTION, dialogButtons, 0); // yes is the default
    int result = dialog.open();
    // Only button 0 (Yes) goes on to delete; any other result returns.
    if (result != 0) {
      return;
    }
    // Operate deletions
    final Set<String> deletedItems = _deletedItems;
    final Set<String> updatedLocations = _updatedLocations;
    Job job = new Job(jobName) {
      protected IStatus run(IProgressMonitor monitor) {
        final IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
        // Design path: process and post-process the ids as Design artifacts, purge the editor
        // cache, then filter each recorded location so the deleted ids leave its contents;
        // locations that can no longer be found are skipped.
        if (removeUnit != PTLocation.class) {
          actionPolicy.processDelete(deletedItems, IPTActionPolicy.PTArtifactKind.Design, monitor);
          actionPolicy.postProcessDelete(deletedItems, IPTActionPolicy.PTArtifactKind.Design, monitor);
          PTEditorManager.getInstance().purgeCache();
          for (Iterator<String> locationIt = updatedLocations.iterator(); locationIt.hasNext();) {
            String locationName = locationIt.next();
            PTLocation pdpLocation = PTModelManager.getLocation(locationName);
            if (pdpLocation != null) {
              pdpLocation.filter(null, deletedItems, null);
            }
          }
        } else {
          // Location path: the names are handed to the policy as Location artifacts, and no
          // per-location filtering is needed.
          actionPolicy.processDelete(deletedItems, IPTActionPolicy.PTArtifactKind.Location, monitor);
          actionPolicy.postProcessDelete(deletedItems, IPTActionPolicy.PTArtifactKind.Location, monitor);
        }
        
        // The model notification is posted to the UI thread because the job runs in the
        // background; a location deletion clears the selected location, and a design deletion
        // fires a resource change.
        Display.getDefault().asyncExec(new Runnable() {
          @Override
          public void run() {
            if (removeUnit == PTLocation.class) {
              PTModelManager.setSelectedLocation(null, true);
            } else {
              PTModelManager.fireResourceChange(false);
            }
          }
        });
        monitor.done();
        return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
      }
    };
    // setUser(true) makes the job visible to the user, and BUILD priority schedules it after
    // shorter jobs.
    job.setPriority(Job.BUILD);
    job.setUser(true);
    job.schedule();
  }

  /**
   * Add element in the deleted list
   * 
   * @param element
   *          the element to delete
   */
  private void addElement(PTElement element) {
    // Virtual elements shall not be deleted
    if (! element.isVirtual()) {
      // The location name and the document id are recorded together, so every deleted id has its
      // owning location in _updatedLocations.
      _updatedLocations.add(element.getLocation().getName());
      _deletedItems.add(element.getDocument().getId());
    }
  }

  /*
   * Enabled when all selected objects share one supported class and the policy accepts
   * the deletion of the selected elements.
   */
  public boolean isEnabled(IStructuredSelection selection) {
    if (selection.isEmpty()) {
      return false;
    }

    IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
    boolean accepted = false;

    // Classes are compared exactly, so two different subclasses count as a mixed selection and
    // disable the action.
    Class<?> firstClass = selection.getFirstElement().getClass();
    Iterator<?> iterator = selection.iterator();
    while (iterator.hasNext()) {
      Object object = iterator.next();
      Class<?> selectedObjectClass = object.getClass();
      if (selectedObjectClass != firstClass) {
        return false;
      } else if (!(object instanceof PTElement)) {
        // Objects other than elements are accepted without asking the policy.
        accepted = true;
      } else { // Element
        String designId = ((PTElement) object).getDocument().getId();
        // A single element that the policy refuses disables the action for the whole selection.
        if (!actionPolicy.acceptAction(IPTActionPolicy.PTActionKind.Delete, designId)) {
          accepted = false;
          break;
        }
        accepted = true;
      }
    }
    if (!accepted) {
      return false;
    }

    // The final check also uses exact classes, so an accepted selection of a subclass of one of
    // these model types still returns false.
    if (firstClass == PTLocation.class
      || firstClass == PTFolder.class
      || firstClass == PTPackage.class
      || firstClass == PTProject.class
      || firstClass == PTElement.class) {
      return true;
    }

    return false;
  }

}
