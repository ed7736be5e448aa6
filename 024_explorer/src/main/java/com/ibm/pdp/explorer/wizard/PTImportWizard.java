/*
 * Imports an export file into a named location through two workbench wizard pages. performFinish
 * gathers the source file, target location, overwrite flag and the element page's exclusion set.
 * It then runs PTMigrationService.importFile inside a forked, cancellable progress dialog. The
 * import posts two UI tasks: one reloads the shared instance of each open, synchronizable editor
 * whose design id was imported, synchronizes that editor and fires a model resource change. The
 * other shows the collected errors in one multi-status dialog. Afterwards the general page saves
 * its preferences and, when the chosen file extension maps to an import implementor, the user is
 * offered that implementor's report file.
 */
package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTMigrationResult;
import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.plugin.IPTImport;
import com.ibm.pdp.explorer.wizard.page.PTImportElementWizardPage;
import com.ibm.pdp.explorer.wizard.page.PTImportGeneralWizardPage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Set;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * PTImportWizard Wizard for importing instances
 */
public class PTImportWizard extends Wizard implements IWorkbenchWizard
{
  /**
   * Copyright notice
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Imort from file WizardPage
   */
  public PTImportGeneralWizardPage _generalPage;

  /**
   * Import elements WizardPage
   */
  public PTImportElementWizardPage _elementPage;

  /**
   * PTImportWizard constructor
   */
  public PTImportWizard()
  {
    super();
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._IMPORT_WIZARD_TITLE));
    setNeedsProgressMonitor(true);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#addPages()
   */
  @Override
  public void addPages()
  {
    super.addPages();

    _generalPage = new PTImportGeneralWizardPage("importIOPage_ID");
    addPage(_generalPage);

    _elementPage = new PTImportElementWizardPage("importElementPage_ID");
    addPage(_elementPage);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  @Override
  public boolean performFinish()
  {
    // Retrieve information from the general page
    final String fileName = _generalPage.getFromFile();
    final String locationName = _generalPage.getIntoLocation();
    // All page values are read before the operation runs, because the operation executes on a
    // forked thread that cannot read widgets.
    final boolean overwrite = _generalPage.getOverwrite();

    // Retrieve the selected elements
    final Set<String> excludes = _elementPage.getExcludes();

    // Create operation to import
    IRunnableWithProgress operation = new IRunnableWithProgress()
    {
      @Override
      public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
      {
        // Import the file
        PTMigrationResult migrationResult = PTMigrationService.importFile(fileName, locationName, excludes, overwrite,
            false, monitor);

        // The design ids returned by the import decide which open editors are refreshed below.
        final Set<String> designIds = migrationResult.getDesignIds();
        // Posted with asyncExec because this runs on the forked thread, while editors and the
        // model listeners are touched on the display thread. It is posted even when the import was
        // cancelled.
        Display.getDefault().asyncExec(new Runnable()
        {
          public void run()
          {
            // Synchronize all imported elements opened in an editor
            Set<String> keys = PTEditorManager.getInstance().getEditorRegistry().keySet();
            for (String key : keys)
            {
              // Only registry keys that were imported and whose editor reports itself
              // synchronizable are refreshed; other open editors keep their contents.
              if (designIds.contains(key) && PTEditorManager.getInstance().isSynchronizable(key))
              {
                // Replace the shared instance
                IPath path = PTElement.getPath(key);
                RadicalEntity instance = PTModelService.getResource(path);
                // The freshly loaded resource replaces the resolver's shared instance for this key
                // before the editor synchronizes; it is held through a WeakReference, so the map
                // alone does not keep it alive.
                PTResolver.getInstance().getSharedInstances().put(key, new WeakReference<RadicalEntity>(instance));
                PTEditorManager.getInstance().synchronize(key);
              }
            }
            // Fired once after the loop, even when no open editor matched an imported id.
            PTModelManager.fireResourceChange(false);
          }
        });

        final List<IStatus> statusList = migrationResult.getStatusList();
        // Errors are reported only for a run that was not cancelled.
        if (!monitor.isCanceled() && statusList.size() > 0)
        {
          Display.getDefault().asyncExec(new Runnable()
          {
            public void run()
            {
              // Handle the error list
              String args[] = { fileName };
              String dialogLabel = PTWizardLabel.getString(PTWizardLabel._IMPORT_ERROR_LABEL, args);
              MultiStatus multiStatus = new MultiStatus(PlatformUI.PLUGIN_ID, IStatus.ERROR, dialogLabel, null);
              for (int index = 0; index < statusList.size(); index++)
              {
                IStatus status = statusList.get(index);
                multiStatus.add(status);
              }
              String dialogTitle = PTWizardLabel.getString(PTWizardLabel._IMPORT_ERROR_TITLE);
              PTMessageManager.handleErrors(dialogTitle, multiStatus);
            }
          });
        }
      }
    };

    // Run operation into the background
    String args[] = { fileName };
    // Built before running so that both exception handlers below can share the same message.
    String message = PTWizardLabel.getString(PTWizardLabel._IMPORT_ERROR_LABEL, args);
    try
    {
      ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());
      // fork=true runs the operation off the UI thread and cancelable=true enables Cancel; run
      // blocks until the operation ends, so preferences and the report prompt below follow the
      // finished import.
      progressDialog.run(true, true, operation);
    }
    catch (InvocationTargetException e)
    {
      // The cause, when present, is the exception thrown inside the operation, so its stack trace
      // is shown rather than the wrapper's.
      if (e.getCause() != null)
        PTMessageManager.handleStackTrace(message, e.getCause());
      else
        PTMessageManager.handleStackTrace(message, e);

    }
    catch (InterruptedException e)
    {
      // Handled like the wrapped case above: the cause if there is one, otherwise the interruption
      // itself.
      if (e.getCause() != null)
        PTMessageManager.handleStackTrace(message, e.getCause());
      else
        PTMessageManager.handleStackTrace(message, e);
    }

    // Update preference page
    _generalPage.updatePreferences();

    // Open report
    int extension = _generalPage.getFileExtensionIndex();
    // The extension index selects an import implementor; a negative index, or one at or past the
    // list size, opens no report. For example, index 2 with two implementors is skipped.
    if (extension >= 0)
    {
      if (extension < PTModelManager.getImportImplementors().size())
      {
        IPTImport pTImport = PTModelManager.getImportImplementors().get(extension);
        // A null or blank report name makes openReportDialog return without asking.
        openReportDialog(pTImport.getReportFileName());
      }
    }
    return true;
  }

  /**
   * Open the specified report file
   * 
   * @param fileName
   */
  private void openReportDialog(String fileName)
  {
    // Open report file?
    if (fileName == null || fileName.trim().length() == 0) return;

    String title = PTWizardLabel.getString(PTWizardLabel._IMPORT_OPEN_REPORT_TITLE);
    String question = PTWizardLabel.getString(PTWizardLabel._IMPORT_OPEN_REPORT_QUESTION);
    // Declining the question leaves the report unopened and shows nothing further.
    boolean result = MessageDialog.openQuestion(getShell(), title, question);
    if (result)
    {
      File fileToOpen = new File(fileName);
      // The path must name an existing regular file; a missing file or a directory produces the
      // not-exist error instead.
      if (fileToOpen.exists() && fileToOpen.isFile())
      {
        // Opened through the local EFS file store, so the report need not belong to the workspace.
        IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen.toURI());
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        try
        {
          IDE.openEditorOnFileStore(page, fileStore);
        }
        catch (PartInitException e)
        {
          // An editor that fails to open is reported with its stack trace; the wizard still
          // completes.
          PTMessageManager.handleStackTrace(e);
        }
      }
      else
        PTMessageManager.handleError(PTWizardLabel.getString(PTWizardLabel._IMPORT_REPORT_FILE_NOT_EXIST));
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#canFinish()
   */
  @Override
  public boolean canFinish()
  {
    // Finish depends only on the general page, so an import can run without the element page being
    // completed.
    return _generalPage.isPageComplete();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
  }
}
