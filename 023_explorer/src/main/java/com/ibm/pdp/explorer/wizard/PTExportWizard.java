/*
 * Exports the checked design elements of a location into one text file from a single-page
 * workbench wizard. performFinish can first widen the checked set through the registered
 * advanced-export implementors. It then snapshots the checked elements and hands them to
 * exportElements in a user background job. The file holds a header with the serialized design
 * path, then each element's contents wrapped in delimiters keyed by its document id. Per-element
 * read failures are collected and shown together on the UI thread, and addPages must run before
 * canFinish or performFinish, which both use its page.
 */
package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLocationPropsSerializer;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTAdvancedExport;
import com.ibm.pdp.explorer.plugin.PTImport;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;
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

public class PTExportWizard extends Wizard implements IWorkbenchWizard {
  
  /**
 * copyright notice
 */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  private static final int _INPUT_BUFFER_SIZE = 10000;
  /**
   * Flush threshold in characters: once the pending text reaches it, the text is written to the
   * file and a new buffer is started. The check runs only after a whole element has been appended,
   * so one large element can push the buffer past it.
   */
  private static final int _OUTPUT_BUFFER_SIZE = 10000000;
  /**
   * Lines are re-joined with this separator, because readLine drops the source's own line endings.
   */
  private static final String _cr = System.getProperty("line.separator"); //$NON-NLS-1$
  
  public IPTView _parentView;
  public PTLocation _location;
  private PTExportWizardPage _exportPage;
  
  /**
   * Replaced by performExtendedExtraction with the mandatory projects reported by the last
   * implementor it consults.
   */
  public List<String> _lsProjects = new ArrayList<String>();
  
  public PTExportWizard(IPTView parentView, PTLocation location) {
    _parentView = parentView;
    _location = location;
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._EXPORT_WIZARD_TITLE));
    setNeedsProgressMonitor(true);
  }
  
  @Override
  public void addPages() {
    super.addPages();
    // _exportPage stays null until this runs.
    _exportPage = new PTExportWizardPage(this, "exportPage_ID"); //$NON-NLS-1$
    addPage(_exportPage);
  }

  @Override
  public boolean performFinish() {
        
    // Identify destination file name
    final String fileName = _exportPage._txtDestination.getText();
    List<Object> toAdd = new ArrayList<Object>();
    
    // Get composition information depending on the selected options
    if(_exportPage._ckbExtended != null && _exportPage._ckbExtended.getSelection()) {
    	//if there is an extraction
    	//then add line by line (object by object)
      toAdd = performExtendedExtraction();
		
      // An empty result leaves the user's checks untouched. Otherwise null entries are dropped and
      // the remaining result becomes the checked set.
      if(!toAdd.isEmpty()) {
      	
        List<Object> newList = new ArrayList<Object>();
        	
        for (int i = 0; i < toAdd.size(); i++) {
          if (toAdd.get(i) != null) newList.add(toAdd.get(i));
        }
       //Set all the non-null toAdd elements as checked
        _exportPage._cbtrvElements.setCheckedElements(newList.toArray());
      }
    }
    
    // Read on the UI thread before scheduling, because the job thread must not touch SWT widgets.
    final Object[] checkedElements = _exportPage._cbtrvElements.getCheckedElements();
    
    // Launch background job
    Job exportJob = new Job(PTWizardLabel.getString(PTWizardLabel._EXPORT_JOB)) {
      
      @Override
      protected IStatus run(final IProgressMonitor monitor) {
        
        // Perform export
        final List<IStatus> statusList = exportElements(fileName, checkedElements, monitor);

        // Display status list
        if (!monitor.isCanceled() && statusList.size() > 0) {
          // The job runs off the UI thread, so the error dialog is posted with asyncExec. It is
          // shown only when the export was not cancelled and at least one element failed.
          Display.getDefault().asyncExec(new Runnable() {
            public void run() {
              String dialogLabel = PTWizardLabel.getString(PTWizardLabel._EXPORT_ERROR_LABEL);
              MultiStatus multiStatus = new MultiStatus("org.eclipse.ui", IStatus.ERROR, dialogLabel, null); //$NON-NLS-1$
              for (int i = 0; i < statusList.size(); i++) {
                IStatus status = statusList.get(i);
                multiStatus.add(status);
              }
              String dialogTitle = PTWizardLabel.getString(PTWizardLabel._EXPORT_ERROR_TITLE);
              PTMessageManager.handleErrors(dialogTitle, multiStatus);
            }
          });
        }
                
        // End
        monitor.done();
        
        return (monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS);
      }
    };
    // LONG priority and a user job, so the progress is shown to the user.
    exportJob.setPriority(Job.LONG);
    exportJob.setUser(true);
    exportJob.schedule();
    
    // Save preferences
    _exportPage.updatePreferences();
    
    // Returning true closes the wizard right away while the job keeps running; preferences are
    // already saved by then.
    return true;
  }
  
  @Override
  public boolean canFinish() {
    return _exportPage.isPageComplete();
  }

  public void init(IWorkbench workbench, IStructuredSelection selection) {
    
  }
  
  /**
   * Returns one error status for each element whose contents could not be read. Failures to open
   * or write the output file go to Util.rethrow instead. The file is created or truncated even
   * when nothing is checked, and then holds only the header.
   */
  private List<IStatus> exportElements(String fileName, Object[] checkedElements, IProgressMonitor monitor) {
    
    List<IStatus> statusList = new ArrayList<IStatus>();
    
    // Open Output Stream
    FileOutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(fileName);
    } catch (FileNotFoundException e) {
      throw Util.rethrow(e);
    }

    try {
    // Create buffers
    StringBuilder outputBuffer = new StringBuilder();

    // Write header
    PTDesignPath designPath = _location.getDesignPath(false);
    PTLocationPropsSerializer serializer = new PTLocationPropsSerializer();
    outputBuffer.append(PTImport.getTopHeader()).append(_cr);
    outputBuffer.append(serializer.serialize(designPath)).append(_cr);
    outputBuffer.append(PTImport.getBottomHeader()).append(_cr);

    // Copy each element from input stream to output stream
    monitor.beginTask(PTWizardLabel.getString(PTWizardLabel._EXPORT_INSTANCES), checkedElements.length);
    int nbInstances = 0;
    // Cancelling stops the loop, but the text buffered so far is still written below, leaving a
    // partial file.
    for (int i = 0; i < checkedElements.length && !monitor.isCanceled(); i++) {
      Object object = checkedElements[i];
      if (object instanceof PTElement) {
        PTElement element = (PTElement) object;
        Document metaDocument = element.getDocument();
        // Computed outside the try so a failure message can name the element; String.valueOf turns
        // a null URI into "null".
        String platformURI = PTElement.getPlatformURI(metaDocument);
        try {
          // Copy element contents
          InputStream inputStream = element.getFile().getContents();
          StringBuilder designBuffer = new StringBuilder();
          BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), _INPUT_BUFFER_SIZE);
          try {
          String line = ""; //$NON-NLS-1$
          while ((line = reader.readLine()) != null) {
            // The separator goes only between lines, so the block has no trailing separator until
            // one is appended after it.
            if (designBuffer.length() > 0) {
              designBuffer.append(_cr);
            }
            designBuffer.append(line);
          }
          } finally {
            reader.close();
          }
          
          // Write delimiter and design
          String documentId = metaDocument.getId();
          // An element with empty contents gets no delimiters at all.
          if (designBuffer.length() > 0) {
            outputBuffer.append(PTImport.getTopDelimiter(documentId)).append(_cr);
            outputBuffer.append(designBuffer).append(_cr);
            outputBuffer.append(PTImport.getBottomDelimiter(documentId)).append(_cr);
          }
        } catch(Exception e) {
          // Any exception for one element becomes an error status such as "<uri>: <message>", and
          // the export moves on to the next element.
          String msg = new StringBuilder(String.valueOf(platformURI)).append(": ").append(e.getMessage()).toString(); //$NON-NLS-1$
          statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
        }
      }
      
      try {
        if (outputBuffer.length() >= _OUTPUT_BUFFER_SIZE) {
          // getBytes uses the platform default charset, as does the InputStreamReader used for
          // reading.
          outputStream.write(outputBuffer.toString().getBytes());
          outputBuffer = new StringBuilder();
        }
      } catch (IOException e) {
        throw Util.rethrow(e);
      }

      // Counts every checked object, including ones that are not PTElements and were skipped.
      nbInstances++;
      
      // Update monitor
      String[] array = { Integer.toString(nbInstances)};
      monitor.subTask(PTWizardLabel.getString(PTWizardLabel._EXPORT_NUMBER_OF_INSTANCES, array)); 
      monitor.worked(1);
    }
    
    // Write output buffer
    try {
      outputStream.write(outputBuffer.toString().getBytes());
      outputStream.close();
      
      return statusList;
      
    } catch (IOException e) {
      throw Util.rethrow(e);
    }
    } finally {
      // Closes the stream on every exit path, including rethrown failures; a failing close is
      // ignored.
      try {
        outputStream.close();
      } catch (IOException e) {
      }
    }
  }
  
  /**
   * Implementors are consulted only in folder or project top-level mode; otherwise an empty list
   * is returned. Each implementor's result replaces the previous one, so with several implementors
   * only the last one's elements and projects are kept.
   */
  protected List<Object> performExtendedExtraction() {
	  List<Object> elementsToAdd = new ArrayList<Object>();
	  
	  if(_exportPage.getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_FOLDER || _exportPage.getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PROJECT) {
		  
		  for(IPTAdvancedExport exportImplementor : PTModelManager.getExportImplementors()) {
			  elementsToAdd = exportImplementor.getExtendedElements(_exportPage._cbtrvElements.getCheckedElements());
			  _lsProjects = exportImplementor.getMandatoryProjects();
		  }
		  
		  return elementsToAdd;
	  }
	  else return elementsToAdd;
  }
}
