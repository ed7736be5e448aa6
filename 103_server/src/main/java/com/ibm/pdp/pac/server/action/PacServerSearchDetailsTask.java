/*
 * Lists the detail locations of a search match within files of a search result and adds them under
 * each file in the tree. The work can run on one file under a modal progress dialog (syncExec) or
 * on every file of the result as a background job (asyncExec). Both paths call buildDetails, which
 * fetches the usages through PacServerSearchDetailsTool and marks the file as parsed. Because of
 * that mark, a file already handled by either path is skipped on any later call.
 */
package com.ibm.pdp.pac.server.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;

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

public class PacServerSearchDetailsTask
{
	public static final String	copyright	= "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
													+ "5725-H03\n" //$NON-NLS-1$
													+ "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" //$NON-NLS-1$
													+ "US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
													+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String	_ID			= PacServerSearchDetailsTask.class.getName() + "_ID";				//$NON-NLS-1$

	private TreeViewer			_trvViewer;
	private PacServerSearchInResult			_searchResult;
	private PacServerSearchInFile				_file;

	public PacServerSearchDetailsTask(TreeViewer trvViewer, PacServerSearchInResult searchResult, PacServerSearchInFile file)
	{
		_trvViewer = trvViewer;
		_searchResult = searchResult;
		_file = file;
	}

	public void syncExec()
	{
		// The shell is read here, on the calling thread, because the operation below runs in a
		// forked thread and should not touch widgets.
		final Shell shell = _trvViewer.getControl().getShell();

		IRunnableWithProgress operation = new IRunnableWithProgress()
		{
			public void run(final IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException
			{
				// A null file leaves the operation empty, so the dialog opens and closes with
				// nothing done.
				if (_file != null)
				{
					String name = _searchResult.getSearchPattern().getDocument().getName();
					String[] array = new String[] { name, _file.getName() };
					monitor.beginTask(PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_JOB, array), IProgressMonitor.UNKNOWN);
					// A file that is already parsed keeps its existing details, so opening it
					// again does not add duplicate children.
					if (!_file.isParsed())
					{
						buildDetails(_file, monitor);
					}
				}
			}
		};
		try
		{
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
			// The first argument forks the operation onto a worker thread. The second makes the
			// dialog not cancelable, so the monitor's cancel state is never checked here.
			progressDialog.run(true, false, operation);
		}
		catch (InvocationTargetException e)
		{
			// When the operation throws, the wrapped cause is reported rather than the wrapper,
			// and the dialog call returns normally.
			if (e.getCause() != null)
			{
				PTMessageManager.handleStackTrace(e.getCause());
			}
			else
			{
				PTMessageManager.handleStackTrace(e);
			}
		}
		catch (InterruptedException e)
		{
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

	/**
	 * ASync part
	 */
	public void asyncExec(final IJobChangeListener listener)
	{
		Job searchJob = new Job(PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_TITLE))
		{
			protected IStatus run(final IProgressMonitor monitor)
			{
				// The listener is attached only once the job starts running, so it is told of
				// later events such as completion but not of the scheduling.
				addJobChangeListener(listener);
				
				List<PacSearchInFile> files = _searchResult.getFiles();
				int total = 0;
				int nbFiles = files.size();
				
				monitor.beginTask(PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_TITLE), nbFiles);
				String name = _searchResult.getSearchPattern().getDocument().getName();
				for (final PacSearchInFile file : files)
				{
					String[] array = new String[] { name, file.getName() };
					monitor.setTaskName(PacViewLabel.getString(PacViewLabel._SEARCH_IN_DETAILS_JOB, array));

					// Files of other classes in the result, and files already parsed, are counted
					// for progress but not parsed.
					if (!file.isParsed() && file instanceof PacServerSearchInFile)
					{
						buildDetails((PacServerSearchInFile) file, monitor);
						// The job runs off the UI thread, so the tree expansion is posted to the
						// display thread after this file's details exist.
						Display.getDefault().asyncExec(new Runnable()
						{
							public void run()
							{
								if (_trvViewer != null)
								{
									_trvViewer.expandToLevel(file, 1);
								}
							}
						});
					}
					total++;
					// After the third of ten files, for example, the subtask is built from "3" and
					// "10".
					array = new String[] { Integer.toString(total), Integer.toString(nbFiles) };
					monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
					monitor.worked(1);

					// Cancellation is checked only after a file finishes, so the file in progress
					// is always completed first.
					if (monitor.isCanceled())
					{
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

	private void buildDetails(PacServerSearchInFile file, IProgressMonitor monitor)
	{
		List<Reference> detailedUsages = PacServerSearchDetailsTool.getDetailedUsages(_searchResult, file, monitor);
		// The file is marked before its details are created, and the mark is set even when the
		// list is empty. A file whose contents could not be retrieved is therefore not tried
		// again.
		file.setParsed(true);
		for (Reference detailedUsage : detailedUsages)
		{
			PacServerSearchDetailsTool.createDetail(file, detailedUsage);
		}
	}
}
