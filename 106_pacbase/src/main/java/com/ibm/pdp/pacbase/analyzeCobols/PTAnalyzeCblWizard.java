/*
 * Lets the user pick projects on one location page and, on finish, runs a background job that
 * checks COBOL sources. performFinish refuses to start while any editor is open and skips the run
 * when a job of the "RPP_FAMILY" family already exists. Otherwise the job disposes all controllers
 * and calls analyzeCobols, which walks the selected resources recursively to collect files whose
 * extension ends with "cbl". For each file it then runs a marker-only right-margin update through
 * that file's controller. getPdpFilePath is a separate static helper that maps a generated file
 * path to its pdp path.
 */
package com.ibm.pdp.pacbase.analyzeCobols;

import com.ibm.pdp.explorer.page.PTAsyncJob;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.pacbase.extension.organize.PacRightMarginMarkerUpdateExtension;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Pantheon Analyze Cobols wizard class.
 * This class is the wizard class for analyzing the cobols of the selected projects
 */
public class PTAnalyzeCblWizard extends Wizard {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /** The location page */
  public PTAnalyzeCblWizardPage _locationPage;

  /**
   * Constructor class
   */
  public PTAnalyzeCblWizard() {
    super();
    setWindowTitle(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE));
    // Lets the wizard dialog show a progress area for this wizard.
    setNeedsProgressMonitor(true);
  }

  /**
   * Collect the Wizard Pages.
   */
  @Override
  public void addPages() {
    super.addPages();

    // create and add the location page
    _locationPage = new PTAnalyzeCblWizardPage("rebuildCblPage_ID");
    addPage(_locationPage);
  }

  /**
   * @return true if the location page is complete
   */
  @Override
  public boolean canFinish() {
    // Depends on addPages having created _locationPage first, which the wizard dialog does before
    // it asks whether the wizard can finish.
    return _locationPage.isPageComplete();
  }

  /**
   * @param progress
   */
  public void analyzeCobols(IProgressMonitor progress, Object[] selectedProjects) {

    // The task has 100 units. The search phase reports none of them, so all reported progress
    // comes from the per-file loop below.
    progress.beginTask(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._SEARCH_CBL), 100);
    float step = 0;
    int cumul = 0;
    int done = 0;
    progress.setTaskName(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._SEARCH_CBL));
    List<String> _workspaceCblFilesNames = new ArrayList<String>();
    try {
      // cobols searching (project, locations, folders, files)
      if (selectedProjects.length > 0) {
        step = 0.5F;

        List<IResource> members = transformToListofResources(selectedProjects);

        for (IResource aMember : members) {
          addAllCblFilesOf(aMember, progress, _workspaceCblFilesNames);
          if (progress.isCanceled()) {
            // Returns without calling done on the monitor; the job's run method calls monitor.done
            // afterwards.
            return;
          }
        }
      }
    } catch (CoreException e) {
      // A CoreException from reading container members is rethrown unchecked, so it leaves the
      // job's run method instead of producing a status.
      throw new RuntimeException(e);
    }

    int nbFiles = _workspaceCblFilesNames.size();
    if (nbFiles > 0) {
      progress.setTaskName(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_IN_PROGRESS));
      int currentFile = 0;
      step = 1F;
      StringBuilder subTaskName = null;
      for (String afilename : _workspaceCblFilesNames) {
        if (progress.isCanceled()) {
          return;
        }

        // The counter is shown before it is incremented, so with 3 files the subtasks read (0/3),
        // (1/3), (2/3).
        subTaskName = new StringBuilder("(");
        subTaskName.append(currentFile).append("/").append(nbFiles).append(") : ").append(afilename);
        progress.subTask(subTaskName.toString());
        currentFile++;
        // Cumulative percentage. Only the difference from the last value is reported. With 3 files
        // this gives 33, 33 and 34. With 200 files the first file gives 0, so nothing is reported
        // for it.
        cumul = (currentFile * 100) / nbFiles;
        if (cumul != done) {
          progress.worked(cumul - done);
          done = cumul;
        }

        // get controller
        IController controller = ControllerFactory.getInstance().getController(afilename);
        // get the sourcefile
        IFile sourceCodeFile = PdpTool.getFile(afilename);
        // Sets a JVM-wide system property to "true" before every update; it is never cleared here.
        System.setProperty("globalAnalyzisCobols", "true");
        PacRightMarginMarkerUpdateExtension ext = new PacRightMarginMarkerUpdateExtension();
        ext.updateMarkersOnly(controller, null, sourceCodeFile);

      }
      progress.subTask("");
      progress.worked(100);
      progress.done();
    }

  }

  /**
   * @param selectedProjects
   *          comming from DialogArea selections
   * @return List of members IResources
   */
  private List<IResource> transformToListofResources(Object[] selectedProjects) {
    List<IResource> list = new ArrayList<IResource>();
    // Every selected object must be an IResource, otherwise the cast throws ClassCastException.
    for (Object prj : selectedProjects)
      list.add((IResource) prj);
    return list;
  }

  /**
   * Add all CBL files Of IResources aMember (can be either IProject/IFolder or IFile)
   * @param aMember
   * @param progress
   * @param _workspaceCblFilesNames
   * @throws CoreException
   */
  private void addAllCblFilesOf(IResource aMember, IProgressMonitor progress,
      List<String> _workspaceCblFilesNames) throws CoreException {

    // Checked on every recursive call, so cancelling stops the walk at the next container or file.
    if (progress.isCanceled()) {
      return;
    }
    // project or folder
    if (aMember instanceof IContainer) {
      // project can be closed 
      if (aMember instanceof IProject && !((IProject) aMember).isOpen()) {
        // Closed projects are skipped because members() fails on a project that is not open.
        return;
      }
      IResource[] members = ((IContainer) aMember).members();
      for (IResource aRes : members) {
        if (aRes instanceof IFile) {
          IPath path = aRes.getFullPath();
          // The match is case-sensitive and only checks the ending, so "a.cbl" and "a.xcbl" are
          // collected but "a.CBL" is not.
          if (path.getFileExtension() != null && path.getFileExtension().endsWith("cbl")) {
            // Files found inside a container are stored by workspace full path, such as
            // "/P/src/A.cbl".
            String filename = path.toString();
            _workspaceCblFilesNames.add(filename);
          }
        } else { // sub folders
          addAllCblFilesOf(aRes, progress, _workspaceCblFilesNames);
        }
      }
    } else {
      // individual file
      IPath path = aMember.getFullPath();
      if (path.getFileExtension() != null && path.getFileExtension().endsWith("cbl")) {
        // A file selected directly is stored by its file-system location in OS form instead of its
        // workspace path.
        String filename = aMember.getLocation().toOSString();
        _workspaceCblFilesNames.add(filename);
      }
    }
  }

  /**
   * Computes the pdp file path matching a generated file path.
   * @param path the generated file path
   * @return the pdp file path
   */
  public static IPath getPdpFilePath(IPath path) {
    // The first segment of a workspace path is the project name.
    String projectName = path.segment(0);
    String genRoot = PdpPathService.getGenRootFolder(projectName);
    String pdpRoot = PdpPathService.getMetaPdpRootFolder(projectName);
    if (genRoot == null) {
      genRoot = "";
    }
    // A missing or blank pdp root falls back to the generation root, so no extra folder is
    // inserted below.
    if (pdpRoot == null || pdpRoot.trim().length() == 0) {
      pdpRoot = genRoot;
    }
    StringBuilder buffer = new StringBuilder();
    buffer.append('/').append(projectName);
    // The pdp root becomes an extra folder under the project only when it differs from the
    // generation root.
    if (!genRoot.equals(pdpRoot)) {
      buffer.append('/').append(pdpRoot);
    }
    // Copies every segment after the project and appends "pdp" to the last one. With equal roots,
    // /P/x/A.cbl becomes /P/x/A.cblpdp. With roots "src" and "meta", /P/src/A.cbl becomes
    // /P/meta/src/A.cblpdp.
    for (int i = 1; i < path.segmentCount(); i++) {
      if (i == (path.segmentCount() - 1)) {
        buffer.append('/').append(path.segment(i)).append("pdp");
      } else {
        buffer.append('/').append(path.segment(i));
      }
    }
    return new Path(buffer.toString());
  }

  /**
   * Notification that the wizard is finished.
   * @return true if the wizard can be closed
   */
  @Override
  public boolean performFinish() {

    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

    // cobols with opened Editors are not added during search:
    IEditorReference[] allEditors = PdpTool.findAllOpenedEditors();
    // Any open editor blocks the run, whatever its file. Returning false keeps the wizard open.
    if (allEditors.length != 0) {
      MessageDialog.openError(shell, PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE),
          PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_OPENED_EDITORS));
      return false;
    }

    // The wait cursor is reset to null on both paths that return true below.
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    // list of selected projects in dialogArea	
    Object[] selectedProjects = _locationPage.getSelectedProjects();

    final List<IStatus> statusList = new ArrayList<IStatus>();

    // If any job of this family is found, the user is warned and the wizard closes without
    // analyzing.
    Job[] jobs = Job.getJobManager().find("RPP_FAMILY");
    if (jobs.length > 0) {
      PTMessageManager.handleWarning(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ASYNC_TASK_IN_PROGRESS));
      shell.setCursor(null);
      return true;
    }

    PTAsyncJob searchJob = new PTAsyncJob(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE)) {
      @Override
      protected IStatus run(IProgressMonitor monitor) {
        // dispose all controllers before launch the search
        IControllerFactory factory = ControllerFactory.getInstance();
        // Controllers are disposed only when the factory is the concrete ControllerFactory.
        if (factory instanceof ControllerFactory) {
          ((ControllerFactory) factory).disposeAllControlers();
        }
        // selectedProjects was read on the UI thread before the job was created; the job uses that
        // captured array.
        analyzeCobols(monitor, selectedProjects);
        monitor.done();
        // Reports CANCEL_STATUS when the user cancelled during search or analysis, otherwise
        // OK_STATUS.
        return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
      }
    };

    if (statusList.size() > 0) {
      String reportTitle = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE);
      MultiStatus multiStatus = new MultiStatus(org.eclipse.ui.PlatformUI.PLUGIN_ID, 0, reportTitle, null);
      for (IStatus status : statusList) {
        multiStatus.add(status);
      }
      PTMessageManager.handleErrors(reportTitle, multiStatus);
    }
    shell.setCursor(null);

    // As a user job with interactive priority, it shows progress to the user. schedule returns at
    // once, so the wizard closes while the analysis is still running.
    searchJob.setPriority(Job.INTERACTIVE);
    searchJob.setUser(true);
    searchJob.schedule();
    return true;
  }

}
