/*
 * Searches the artifacts of server keywords, either for one keyword in a modal progress dialog or
 * for every keyword of a search result in a background job. Both paths call searchArtifacts on
 * PTServerKeyword and report repository failures. The job path also expands each keyword it
 * searches in the tree viewer.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.team.repository.common.TeamRepositoryException;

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
 * Keyword artifacts search task
 * 
 */
public class PTServerKeywordArtifactsTask {

	/**
	 * The unique identifier
	 */
	public static final String _ID = PTServerKeywordArtifactsTask.class.getName() + "_ID";

	//Tree viewer showing the keywords
	private TreeViewer _trvViewer;

	//Result search
	private PTServerKeywordSearchResult _searchResult;

	//Selected keyword
	private PTServerKeyword _keyword;

	/**
	 * Constructor
	 */
	public PTServerKeywordArtifactsTask(TreeViewer trvViewer, PTServerKeywordSearchResult searchResult,
			PTServerKeyword keyword) {
		_trvViewer = trvViewer;
		_searchResult = searchResult;
		_keyword = keyword;
	}

	/**
	 * Sync exec
	 */
	public void syncExec() {
		// get the shell associated to the tree viewer
		Shell shell = _trvViewer.getControl().getShell();

		// run the search of the selected keyword in a progress dialog
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// With no keyword the dialog closes at once without searching.
				if (_keyword != null) {
					// job name
					String[] array = { _keyword.getName() };
					monitor.beginTask(PTServerViewLabel.getString(PTServerViewLabel._SEARCH_KEYWORD_ARTIFACTS_JOB,
							array), IProgressMonitor.UNKNOWN);
					try {
						_keyword.searchArtifacts(monitor);
					} catch (TeamRepositoryException e) {
						// Wrapping the repository failure lets the dialog pass it on, and the
						// catch below reports its cause.
						throw new InvocationTargetException(e);
					}
				}
			}
		};

		try {
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
			// Forked but not cancelable, so the user waits until the single search ends.
			progressDialog.run(true, false, operation);
		} catch (InvocationTargetException e) {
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

	/**
	 * Async exec
	 */
	public void asyncExec(final IJobChangeListener listener) {
		//Use a job to perform the work
		Job searchJob = new Job(PTServerViewLabel.getString(PTServerViewLabel._SEARCH_KEYWORD_ARTIFACTS_TITLE)) {

			/**
			 * {@inheritDoc}
			 */
			protected IStatus run(final IProgressMonitor monitor) {
				// add the given listener
				addJobChangeListener(listener);
				// Perform search of artifacts for the keywords of the search result
				List<PTServerKeyword> keywords = _searchResult.getKeywords();
				// nbFiles counts every keyword passed, already initialized ones included, so with
				// 3 keywords the subtask reads 1 of 3, then 2 of 3, then 3 of 3; the listener
				// above is added only once the job runs, so it sees the later events such as
				// completion.
				int nbFiles = 0;
				int totalWork = keywords.size();
				monitor.beginTask(PTServerViewLabel.getString(PTServerViewLabel._SEARCH_KEYWORD_ARTIFACTS_TITLE),
						totalWork);
				for (final PTServerKeyword keyword : keywords) {
					String[] array = { keyword.getName() };
					monitor.setTaskName(PTServerViewLabel.getString(PTServerViewLabel._SEARCH_KEYWORD_ARTIFACTS_JOB,
							array));
					// Keywords that report isInitialized are not searched again.
					if (!keyword.isInitialized()) {
						try {
							keyword.searchArtifacts(monitor);
						} catch (TeamRepositoryException e) {
							monitor.done();
							// The first failure ends the whole job with an ERROR status under this
							// class id, and the later keywords are not searched.
							return new Status(IStatus.ERROR, _ID, e.getMessage(), e);
						}
						// expand tree if needed
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								_trvViewer.expandToLevel(keyword, 1);
							}
						});
					}

					// update job's progress monitor
					nbFiles++;
					array = new String[] { Integer.toString(nbFiles), Integer.toString(totalWork) };
					monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
					monitor.worked(1);

					// Cancel is checked only after a keyword is handled, so a running search
					// finishes first.
					if (monitor.isCanceled()) {
						// Stopped by the user
						break;
					}
				}

				// finish it
				monitor.done();
				// Lets the listener tell a canceled run from a finished one.
				return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
			}
		};

		// run this job
		searchJob.setPriority(Job.INTERACTIVE);
		// A user job shows its progress to the user, and INTERACTIVE priority schedules it ahead
		// of lower-priority jobs.
		searchJob.setUser(true);
		searchJob.schedule();

	}
}
