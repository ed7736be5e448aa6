/*
 * Writes the checked elements of a location into one text export file. performFinish reads the
 * destination and the checked elements from its single page. It then schedules a user-visible
 * background job that calls exportElements and, unless cancelled, shows any per-element errors in
 * one multi-status dialog on the display thread. exportElements first writes the location's
 * serialized design path between the import top and bottom headers. It then writes each element's
 * file content between delimiters keyed by the element document's id, flushing the accumulated
 * text to disk whenever it reaches the output threshold. The page's preferences are saved right
 * after the job is scheduled, not when it ends.
 */
package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLocationPropsSerializer;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTImport;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.page.PTExportWizardPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;

/**
 * PTExport Wizard for exporting a location elements
 */
public class PTExportWizard extends Wizard implements IWorkbenchWizard
{
  /**
   * Copyright notice
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  // Static members
  private static final int _OUTPUT_BUFFER_SIZE = 10000000;
  /**
   * _OUTPUT_BUFFER_SIZE is a character threshold: once the accumulated builder reaches it after an
   * element, the text is written out and a new builder started, which bounds memory on large
   * exports. This value is the BufferedReader buffer used when reading each element file.
   */
  private static final int _INPUT_BUFFER_SIZE  = 10000;

  /**
   * Joins header parts, element lines and delimiters; readLine strips the original line endings,
   * so every line in the output ends with this platform separator.
   */
  private static final String _cr = System.getProperty("line.separator");

  /**
   * Parent view
   */
  public IPTView _parentView;

  /**
   * PTLocation the elements are exported from
   */
  public PTLocation _location;

  /**
   * The only WizardPage
   */
  private PTExportWizardPage _exportPage;

  /**
   * PTExportWizard constructor
   */
  public PTExportWizard(IPTView pView,
                        PTLocation location
                       )
  {
    super();

    _parentView = pView;
    _location = location;
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._EXPORT_WIZARD_TITLE));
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

    _exportPage = new PTExportWizardPage(this, "exportPage_ID");
    addPage(_exportPage);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  @Override
  public boolean performFinish()
  {
    // Widget values are read here on the UI thread, because the job below runs on a worker thread
    // where SWT widgets cannot be accessed.
    final String fileName = _exportPage._txtDestination.getText();
    final Object[] checkedElements = _exportPage._cbtrvElements.getCheckedElements();

    // Create the job
    Job exportJob = new Job(PTWizardLabel.getString(PTWizardLabel._EXPORT_JOB))
    {
      @Override
      protected IStatus run(IProgressMonitor monitor)
      {
        // Export the elements
        final List<IStatus> statusList = exportElements(fileName, checkedElements, monitor);
        // Errors are shown only for a run that was not cancelled; a cancelled run drops the
        // collected statuses and returns CANCEL_STATUS.
        if (!monitor.isCanceled() && statusList.size() > 0)
        {
          // The dialog is opened through asyncExec because the job thread cannot create SWT
          // dialogs itself.
          Display.getDefault().asyncExec(new Runnable()
          {
            public void run()
            {
              // Handle the error list
              String dialogLabel = PTWizardLabel.getString(PTWizardLabel._EXPORT_ERROR_LABEL);
              MultiStatus multiStatus = new MultiStatus(PlatformUI.PLUGIN_ID, IStatus.ERROR, dialogLabel, null);
              for (int index = 0; index < statusList.size(); index++)
              {
                IStatus status = statusList.get(index);
                multiStatus.add(status);
              }
              String dialogTitle = PTWizardLabel.getString(PTWizardLabel._EXPORT_ERROR_TITLE);
              PTMessageManager.handleErrors(dialogTitle, multiStatus);
            }
          });
        }
        monitor.done();
        return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
      }
    };
    // LONG priority schedules the job behind shorter jobs, and setUser makes the platform show its
    // progress to the user.
    exportJob.setPriority(Job.LONG);
    exportJob.setUser(true);
    exportJob.schedule();

    // Update preferences page
    _exportPage.updatePreferences();
    // Returns as soon as the job is scheduled, so the wizard closes while the export may still be
    // running.
    return true;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#canFinish()
   */
  @Override
  public boolean canFinish()
  {
    return _exportPage.isPageComplete();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
  }

  /**
   * Export the specified elements into the specified file.
   * 
   * @param fileName
   * @param elements
   * @param monitor
   * @return List<IStatus>
   */
  private List<IStatus> exportElements(String fileName, Object[] elements, IProgressMonitor monitor)
  {
    // Failures reading an element are collected here as ERROR statuses and returned. Failures
    // opening or writing the output file are instead rethrown through Util.rethrow and end the
    // job.
    List<IStatus> statusList = new ArrayList<IStatus>();

    // Open file
    FileOutputStream fos = null;
    try
    {
      // Opening the stream creates or truncates the destination before any content is built.
      fos = new FileOutputStream(fileName);
    }
    catch (FileNotFoundException e)
    {
      throw Util.rethrow(e);
    }

    try
    {
    // Header
    StringBuilder output = new StringBuilder();
    PTDesignPath designPath = _location.getDesignPath(false);
    PTLocationPropsSerializer serializer = new PTLocationPropsSerializer();
    // Header layout: top header line, the serialized design path of the location, bottom header
    // line, each followed by the separator.
    output.append(PTImport.getTopHeader()).append(_cr);
    output.append(serializer.serialize(designPath)).append(_cr);
    output.append(PTImport.getBottomHeader()).append(_cr);

    // One unit of work per checked entry, matching the worked(1) at the end of every loop
    // iteration, whether or not the entry is a PTElement.
    monitor.beginTask(PTWizardLabel.getString(PTWizardLabel._EXPORT_INSTANCES), elements.length);

    int instances = 0;
    // Cancelling stops the loop, but the text gathered so far is still written by the closing step
    // below, so a cancelled export leaves a partial file.
    for (int i = 0; i < elements.length && !monitor.isCanceled(); i++)
    {
      Object element = elements[i];

      // Checked entries that are not PTElements add nothing to the output but still count toward
      // the instance number and progress.
      if (element instanceof PTElement)
      {
        PTElement ptElement = (PTElement) element;
        Document metaDocument = ptElement.getDocument();
        String designId = PTElement.getPlatformURI(metaDocument);
        try
        {

          // Open input file
          InputStream is = ptElement.getFile().getContents();
          try
          {

          // Read design content
          StringBuilder content = new StringBuilder();
          BufferedReader reader = new BufferedReader(new InputStreamReader(is), _INPUT_BUFFER_SIZE);
          String line = "";
          // Lines are joined with the separator and no trailing one; for example, lines a and b
          // give a, separator, b, and the separator appended after the content below ends the
          // block.
          while ((line = reader.readLine()) != null)
          {
            if (content.length() > 0) content.append(_cr);
            content.append(line);
          }
          }
          finally
          {
            // Closed in finally so the element's stream is released even when reading throws.
            is.close();
          }

          String rdfId = metaDocument.getId();
          // An element whose file is empty gets no delimiters and is left out of the export.
          if (content.length() > 0)
          {
            // Delimiters
            output.append(PTImport.getTopDelimiter(rdfId)).append(_cr);
            output.append(content).append(_cr);
            output.append(PTImport.getBottomDelimiter(rdfId)).append(_cr);

          }
        }
        catch (Exception e)
        {
          // The message is prefixed with the element's platform URI so the error dialog shows
          // which element failed.
          String msg = designId + ": " + e.getMessage();
          statusList.add(new Status(IStatus.ERROR, PlatformUI.PLUGIN_ID, 0, msg, null));
        }
      }

      // Flush the output
      try
      {
        // Checked after every entry; for example, with the 10,000,000 threshold, a builder holding
        // 10,000,200 characters is written and replaced. getBytes encodes with the platform
        // default charset.
        if (output.length() >= _OUTPUT_BUFFER_SIZE)
        {
          fos.write(output.toString().getBytes());
          output = new StringBuilder();
        }
      }
      catch (IOException e)
      {
        throw Util.rethrow(e);
      }

      // Counts every processed entry, including failed ones, for the sub-task label.
      instances++;
      String args[] = { Integer.toString(instances) };
      monitor.subTask(PTWizardLabel.getString(PTWizardLabel._EXPORT_NUMBER_OF_INSTANCES, args));
      monitor.worked(1);
    }

    // Close output
    try
    {
      // Writes whatever is left below the threshold, including everything when the threshold was
      // never reached.
      fos.write(output.toString().getBytes());
      fos.close();
    }
    catch (IOException e)
    {
      throw Util.rethrow(e);
    }
    }
    finally
    {
      try
      {
        // Releases the stream when an exception escapes the block above; closing a
        // FileOutputStream that is already closed has no effect, and any IOException here is
        // ignored.
        fos.close();
      }
      catch (IOException e)
      {
      }
    }
    return statusList;
  }
}
