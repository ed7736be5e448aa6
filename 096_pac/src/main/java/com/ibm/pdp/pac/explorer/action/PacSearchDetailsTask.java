/*
 * Loads the per-line match details of files listed in a Pac "search in" result. It can do this for
 * one file while a modal progress dialog blocks the window, or for every file of the result in a
 * background job. Both paths skip files already marked parsed and hand the work to buildDetails.
 * buildDetails asks PacSearchDetailsTool for the file's usages of the searched document and turns
 * each usage into a detail node. The asynchronous path also expands each newly filled file node in
 * the tree viewer, and that expansion has to happen on the display thread.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Pac Search in details task
 * 
 *
 */
public class PacSearchDetailsTask {

	//  ============================================================ //
	//         Identification of the class in the repository         //
	//  ============================================================ //

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			" restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Identifier of this class */
	public static final String _ID = PacSearchDetailsTask.class.getName() + "_ID"; //$NON-NLS-1$

	// ============================================================ //
	//                          Attributes                          //
	// ============================================================ //
	/** _trvViewer, the viewer */
	private TreeViewer _trvViewer;

	/** _searchResult, the search result */
	private PacSearchInResult _searchResult;

	/** _file, the file */
	private PacSearchInFile   _file;

	// ============================================================ //
	//                            Methods                           //
	// ============================================================ //

	/**
	 * Constructor
	 * 
	 * @param trvViewer     The tree viewer
	 * @param searchResult  The underlying search result
	 * @param file		    The file
	 */
	public PacSearchDetailsTask(TreeViewer trvViewer,
			PacSearchInResult searchResult,
			PacSearchInFile   file)
	{
		// _file may be null, and syncExec then shows the progress dialog but loads nothing. The
		// viewer gives syncExec its shell and gives asyncExec the tree to expand.
		_trvViewer     = trvViewer;
		_searchResult  = searchResult;
		_file          = file;
	}

	/**
	 * Launch synchronous details loading
	 */
	public void syncExec()
	{
		final Shell shell = _trvViewer.getControl().getShell();
		final IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
			{
				if (_file != null) {
					String documentName = _searchResult.getSearchPattern().getDocument().getName();
					String[] params = {documentName,_file.getName()};
					String message = PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_JOB, params);
					// The total is unknown because only one file is processed and the parser
					// reports no progress of its own.
					monitor.beginTask(message, IProgressMonitor.UNKNOWN);
					// A file already parsed, by an earlier call or by the asynchronous job, keeps
					// its existing details and is not read again.
					if (!_file.isParsed()) {
						buildDetails(_file);
					}					
				}				
			}
		};

		try {
			// The operation runs forked (first argument true) and cannot be cancelled (second
			// argument false), so the dialog only shows progress.
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
			progressDialog.run(true, false, operation);			
		}
		catch (InvocationTargetException e) {	
			// Failures inside the runnable arrive wrapped, so the cause is reported when present.
			// Nothing is rethrown, so the caller carries on as if loading had finished.
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(e.getCause());
			} else {
				PTMessageManager.handleStackTrace(e);
			}
		}
		catch (InterruptedException e) {	
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(e.getCause());
			} else {
				PTMessageManager.handleStackTrace(e);
			}
		}
	}

	/**
	 * Launch asynchronous details loading
	 * 
	 * @param listener The listener 
	 */
	public void asyncExec(final IJobChangeListener listener)
	{
		Job searchJob = new Job(PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_TITLE)) {
			protected IStatus run(IProgressMonitor monitor) 
			{
				// The listener is registered when the job starts running, so it is told of later
				// changes such as the job finishing.
				addJobChangeListener(listener);
				List<PacSearchInFile> files = _searchResult.getFiles();
				int nbFiles = 0;
				// There is one unit of work per file. For example, with 4 files there are 4 units,
				// and after the second file the sub task is built with the parameters "2" and "4".
				int totalWork = files.size();
				monitor.beginTask(PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_TITLE), totalWork);
				String documentName = _searchResult.getSearchPattern().getDocument().getName();
				for (final PacSearchInFile file: files) {
					String[] params = {documentName,file.getName()};
					String message = PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_JOB, params);
					monitor.setTaskName(message);
					if (!file.isParsed()) {
						buildDetails(file);
						// buildDetails runs on the job's worker thread, but SWT widgets may only
						// be touched on the display thread. The expansion is therefore handed to
						// that thread, and the job waits until the file node is opened one level
						// to show its new details.
						Display.getDefault().syncExec(new Runnable() {
							@Override
							public void run()
							{
								if (_trvViewer != null) {
									_trvViewer.expandToLevel(file, 1);
								}
							}
						});
					}
					nbFiles++;
					params = new String[] {Integer.toString(nbFiles), Integer.toString(totalWork)};
					message = PTModelLabel.getString(PTModelLabel._SUB_TASK, params);
					monitor.subTask(message);
					monitor.worked(1);
					// Cancellation is checked only after a file has been fully processed, so no
					// file is left half built. The returned status then reports the cancel.
					if (monitor.isCanceled()) {
						break;
					}					
				}				
				monitor.done();				
				return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
			}
		};
		searchJob.setPriority(Job.INTERACTIVE);
		searchJob.setUser(true);
		searchJob.schedule();
	}

	/**
	 * Calculate the detailed usages of the file and create its details
	 */
	private void buildDetails(PacSearchInFile file)
	{
		List<Reference> detailedUsages = PacSearchDetailsTool.getDetailedUsages(_searchResult, file);

		// The file is marked before any detail is created. A file with no matching usage, or one
		// that could not be read and gave an empty list, is therefore never parsed again either.
		file.setParsed(true);
		for(Reference detailedUsage : detailedUsages) {
			// The returned detail is not used. createDetail gives null for usages without a
			// numeric line or valid offsets, and those usages are simply skipped.
			PacSearchDetailsTool.createDetail(file, detailedUsage);
		}
	}

}
