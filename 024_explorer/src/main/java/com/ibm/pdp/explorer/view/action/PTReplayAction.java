/*
 * Re-runs the query behind the search result shown in the owning view. A query that can run in the
 * background is wrapped in an interactive user job. That job is refused with a warning while any
 * job of the RPP_FAMILY family exists. When the query finishes, the UI thread opens the design
 * search view, gives it the query's result and reports the child errors of a multi-status. Other
 * queries run on the calling thread under a wait cursor. On both paths, unless the warning
 * returned early, the view's input is then set again to the same result object.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.page.PTAsyncJob;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Search part action which consists of running back the search which results are displayed in the current view
 */
public class PTReplayAction extends PTViewAction {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Action id */
	public static final String _ID = new StringBuilder(String.valueOf(PTReplayAction.class.getName())).append("_ID")
			.toString();

	/**
	 * Creates a Replay action
	 * 
	 * @param view_
	 *            Owner view
	 */
	public PTReplayAction(IPTView view_) {
		super(view_);
		// Label, tooltip and icon are set only for a design search view; in any other view the
		// action has no text.
		if (_view instanceof PTDesignSearchView) {
			setText(PTViewLabel.getString(PTViewLabel._REPLAY_SEARCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REPLAY_SEARCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_replay"));
		}
	}

	@Override
	public void run() {
		Object input_ = _view.getInput();
		if (input_ instanceof ISearchResult) {
			ISearchResult searchResult_ = (ISearchResult) input_;
			ISearchQuery searchQuery_ = searchResult_.getQuery();
			if (searchQuery_.canRunInBackground()) {
				// Only one job of this family may run at a time. Replaying while one exists just
				// warns and returns without touching the view.
				Job[] jobs = Job.getJobManager().find("RPP_FAMILY");
				if (jobs.length > 0) {
					PTMessageManager.handleWarning(PTPageLabel.getString(PTPageLabel._ASYNC_TASK_IN_PROGRESS));
					return;
				} else {
					PTAsyncJob searchJob_ = new PTAsyncJob(searchQuery_.getLabel()) {
						@Override
						protected IStatus run(IProgressMonitor monitor_) {

							// The query runs on the job's worker thread. Its status is kept in a
							// final local so the UI runnable below can read it.
							final IStatus status_ = searchQuery_.run(monitor_);
							// Widgets may only be touched on the display thread, so opening the
							// view and showing errors is posted with asyncExec. The job can
							// therefore return before this runnable executes.
							Display.getDefault().asyncExec(new Runnable() {

								@Override
								public void run() {
									PTDesignSearchView viewPart_ = PTDesignSearchView.openInActivePerspective();
									viewPart_.setInput(searchQuery_.getSearchResult());
									IStatus result_ = status_;
									// The error dialog opens only for a multi-status that has at
									// least one child; a plain error status is not shown here.
									if (result_ instanceof MultiStatus
											&& ((MultiStatus) result_).getChildren().length > 0) {
										String dialogTitle_ = PTViewLabel.getString(PTViewLabel._SEARCH_ERROR_TITLE);
										PTMessageManager.handleErrors(dialogTitle_, (MultiStatus) result_);
									}
								}

							});
							monitor_.done();
							// The query's own status is not returned: the job reports cancel if
							// the monitor was cancelled, and OK otherwise.
							return monitor_.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
						}
					};

					// Interactive priority ranks the job ahead of background work, and the user
					// flag marks it as user-initiated so the platform can show its progress.
					searchJob_.setPriority(Job.INTERACTIVE);
					searchJob_.setUser(true);
					searchJob_.schedule();
				}
			} else {
				// A query that cannot run in the background blocks the calling thread. The cursor
				// is restored in finally even if the query throws.
				Shell shell_ = _view.getShell();
				shell_.setCursor(shell_.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
				try {
					((ISearchResult) input_).getQuery().run(new NullProgressMonitor());
				} finally {
					shell_.setCursor(null);
				}
			}
			// This runs on both paths. In the background case it runs right after scheduling,
			// before the job has produced new results.
			_view.setInput(searchResult_);
		}
	}
}
