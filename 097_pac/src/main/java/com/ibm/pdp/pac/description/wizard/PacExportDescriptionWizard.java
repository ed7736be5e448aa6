/*
 * Runs a one-page wizard that exports the chosen description lines of a program, screen or data
 * aggregate to CSV files. performFinish reads the checked references and the destination folder
 * from the page, then schedules a background job. For each checked reference, the job picks an
 * exporter by entity kind, builds the file path with getFileName, retrieves the bytes and writes
 * them. Failures are collected as error statuses and shown together in one dialog on the UI
 * thread. The wizard closes as soon as the job is scheduled, so the export keeps running after the
 * dialog is gone.
 */
package com.ibm.pdp.pac.description.wizard;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pac.description.PacDescriptionLabel;
import com.ibm.pdp.pac.description.ProgramExportCDLines;
import com.ibm.pdp.pac.description.RadicalEntityExportCPLines;
import com.ibm.pdp.pac.description.ScreenExportCELines;
import com.ibm.pdp.pac.description.SegmentExportCELines;
import com.ibm.pdp.pac.description.wizard.page.PacExportDescriptionWizardPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * PacExportDescriptionWizard
 * 
 */
public class PacExportDescriptionWizard
    extends Wizard
    implements IWorkbenchWizard
{
  /** The copyright */
  static public final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /**
   * This is the extension added to every exported file name by getFileName.
   */
  private static final String _CSV_EXTENSION = "csv";

  /** The description export page */
  private PacExportDescriptionWizardPage _exportDescriptionPage;

  /** The concerned object */
  private RadicalEntity _radicalObject;

  /**
   * Constructor
   * 
   * @param radicalObject the concerned object
   */
  public PacExportDescriptionWizard(RadicalEntity radicalObject)
  {
    super();
    _radicalObject = radicalObject;
    setWindowTitle(PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_WIZARD_DESCRIPTION_TITLE));
    // This asks the wizard dialog to reserve a progress area. The export itself runs in a Job, not
    // through the dialog's monitor.
    setNeedsProgressMonitor(true);
  }

  @Override
  public void addPages()
  {
    super.addPages();

    // performFinish and canFinish use this page directly, so both depend on addPages having run
    // first.
    _exportDescriptionPage = new PacExportDescriptionWizardPage(this, "exportDescriptionPage_ID");
    addPage(_exportDescriptionPage);
  }

  @Override
  public boolean performFinish()
  {
    // Widget values are read here, on the UI thread, and captured as finals, because the job body
    // runs on a worker thread where SWT widgets must not be accessed.
    final Object[] checkedElements = _exportDescriptionPage._cbtvDescriptions.getCheckedElements();
    final String destination = _exportDescriptionPage._txtDestination.getText();

    // Export the selected descriptions
    Job exportJob = new Job(PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_JOB))
    {
      protected IStatus run(IProgressMonitor monitor)
      {
        List<IStatus> statusList = new ArrayList<IStatus>();

        // When nothing is checked, the job finishes at once with no files written.
        if (checkedElements != null)
        {
          for (Object checkedElement : checkedElements)
          {
            // The cast assumes the page's tree only offers EReference elements. The reference name
            // is used as the prefix of any error message.
            EReference eReference = (EReference) checkedElement;
            // Pac program 
            if (_radicalObject instanceof PacProgram)
            {
              // Export the CD lines
              if (checkedElement.equals(PacbasePackage.eINSTANCE.getPacProgram_CDLines()))
              {
                // For example, with destination "out", a program named ABC in project "my.proj"
                // and "/" as the separator, this gives "out/PGM_ABC_CD_my_proj.csv".
                String fileName = getFileName(destination, getRadicalObject(), "PGM", "CD");
                ProgramExportCDLines pecdl = new ProgramExportCDLines(getRadicalObject(), fileName);
                try
                {
                  // A fresh NullProgressMonitor is passed, so the job's own monitor sees no
                  // progress or cancellation from inside the exporter.
                  byte[] bytes = pecdl.retrieveBytes(new NullProgressMonitor());
                  pecdl.writeFile(bytes);
                }
                catch (Exception e)
                {
                  // The cause's message is preferred when there is one, since a wrapping
                  // exception's own message may add little. The CP branches below always use the
                  // outer message.
                  String msg = "";
                  if (null != e.getCause())
                  {
                    msg = eReference.getName() + ": " + e.getCause().getMessage();
                  }
                  else
                  {
                    msg = eReference.getName() + ": " + e.getMessage();
                  }
                  // The severity is ERROR, while IStatus.OK is passed only as the status code.
                  statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
                }
              }
              // Export the CP lines
              else if (checkedElement.equals(PacbasePackage.eINSTANCE.getPacProgram_CPLines()))
              {
                String fileName = getFileName(destination, getRadicalObject(), "PGM", "CP");
                RadicalEntityExportCPLines reecpl = new RadicalEntityExportCPLines(getRadicalObject(), fileName);
                try
                {
                  byte[] bytes = reecpl.retrieveBytes(new NullProgressMonitor());
                  reecpl.writeFile(bytes);
                }
                catch (Exception e)
                {
                  String msg = eReference.getName() + ": " + e.getMessage();
                  statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
                }
              }
            }
            // DataAggregate
            else if (_radicalObject instanceof DataAggregate)
            {
              // Export the Component Element lines
              if (checkedElement.equals(KernelPackage.eINSTANCE.getDataAggregateDescription_Components()))
              {
                // The segment prefix "SEG" is used for data aggregates.
                String fileName = getFileName(destination, getRadicalObject(), "SEG", "CE");
                SegmentExportCELines secel = new SegmentExportCELines(getRadicalObject(), fileName);
                try
                {
                  byte[] bytes = secel.retrieveBytes(new NullProgressMonitor());
                  secel.writeFile(bytes);
                }
                catch (Exception e)
                {
                  String msg = "";
                  if (null != e.getCause())
                  {
                    msg = eReference.getName() + ": " + e.getCause().getMessage();
                  }
                  else
                  {
                    msg = eReference.getName() + ": " + e.getMessage();
                  }
                  statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
                }
              }
            }
            // PacScreen
            else if (_radicalObject instanceof PacScreen)
            {
              // The screen file prefix comes from a label constant, not from a literal as in the
              // other branches.
              String entityType = PacDescriptionLabel._EXPORT_SCREEN_PREFIX;
              // Export the CE lines
              if (checkedElement.equals(PacbasePackage.eINSTANCE.getPacScreen_CELines()))
              {
                String fileName = getFileName(destination, getRadicalObject(), entityType, "CE");
                ScreenExportCELines secel = new ScreenExportCELines(getRadicalObject(), fileName);
                try
                {
                  byte[] bytes = secel.retrieveBytes(new NullProgressMonitor());
                  secel.writeFile(bytes);
                }
                catch (Exception e)
                {
                  String msg = "";
                  if (null != e.getCause())
                  {
                    msg = eReference.getName() + ": " + e.getCause().getMessage();
                  }
                  else
                  {
                    msg = eReference.getName() + ": " + e.getMessage();
                  }
                  statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
                }
              }
              // Export the CP lines
              else if (checkedElement.equals(PacbasePackage.eINSTANCE.getPacAbstractDialog_CPLines()))
              {
                String fileName = getFileName(destination, getRadicalObject(), entityType, "CP");
                RadicalEntityExportCPLines reecpl = new RadicalEntityExportCPLines(getRadicalObject(), fileName);
                try
                {
                  byte[] bytes = reecpl.retrieveBytes(new NullProgressMonitor());
                  reecpl.writeFile(bytes);
                }
                catch (Exception e)
                {
                  String msg = eReference.getName() + ": " + e.getMessage();
                  statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
                }
              }

            }
          }
        }

        // Errors are shown only if the job was not cancelled and at least one export failed; a
        // cancelled run drops the collected errors silently.
        if (!monitor.isCanceled() && statusList.size() > 0)
        {
          // Display errors
          Display.getDefault().asyncExec(new Runnable()
          {

            @Override
            public void run()
            {
              String dialogLabel = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_ERROR_LABEL);
              // All collected statuses become children of one MultiStatus, so every failure
              // appears in a single dialog.
              MultiStatus multiStatus = new MultiStatus("org.eclipse.ui", IStatus.ERROR, dialogLabel, null);

              for (int i = 0; i < statusList.size(); i++)
              {
                IStatus status = statusList.get(i);
                multiStatus.add(status);
              }
              String dialogTitle = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_ERROR_TITLE);
              PTMessageManager.handleErrors(dialogTitle, multiStatus);
            }
          });

        }

        monitor.done();
        // The job returns OK even when exports failed, because failures are reported through the
        // dialog above, not through the job's result.
        return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
      }
    };
    // DECORATE is the lowest job priority, so other queued jobs may run first.
    exportJob.setPriority(Job.DECORATE);
    // Marking the job as a user job lets the platform show its progress to the user.
    exportJob.setUser(true);
    exportJob.schedule();

    // Page preferences are saved right after scheduling, before any file has been written.
    _exportDescriptionPage.updatePreferences();

    // Returning true closes the wizard whether or not the export later succeeds.
    return true;
  }

  @Override
  public boolean canFinish()
  {
    // Finishing is enabled exactly when the single page reports itself complete.
    return _exportDescriptionPage.isPageComplete();
  }

  public RadicalEntity getRadicalObject()
  {
    return _radicalObject;
  }

  @Override
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
    // Nothing to do
  }

  /**
   * Returns the file name for the CSV report.
   *
   * @param folderPath The path to the folder where the file will be saved
   * @param re the Radical Entity
   * @param entityType the prefix of the entity type : program, segment or screen
   * @param description description of the file
   * @return the file name
   */
  private String getFileName(String folderPath, RadicalEntity re, String entityType, String description)
  {
    // Dots in the project name become underscores, so "my.proj" turns into "my_proj" in the file
    // name.
    String projectName = re.getProject().replace('.', '_');

    String fileName = folderPath;
    String fileSeparator = System.getProperty("file.separator");
    // A separator is added only when one is missing, which avoids a doubled separator. An empty
    // folder path does not end with the separator, so the result starts at the root, for example
    // "/PGM_ABC_CD_my_proj.csv".
    if (!folderPath.endsWith(fileSeparator))
      fileName += fileSeparator;
    fileName += entityType + "_" + re.getName() + "_" + description + "_" + projectName + "." + _CSV_EXTENSION;
    return fileName;
  }
}
