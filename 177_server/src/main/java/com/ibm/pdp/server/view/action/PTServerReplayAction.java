/*
 * Re-runs the search behind a server search view and shows the result again. The constructor gives
 * the action its label, tooltip and icon only when it sits in a design, artifact or keyword search
 * view. run reads the view's input, runs that result's query in a progress dialog while a wait
 * cursor is shown, and then sets the same result object back as the view's input.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.view.PTServerArtifactSearchView;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.server.view.PTServerKeywordSearchView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Replay search action.
 * 
 *
 */
public class PTServerReplayAction extends PTViewAction {

    /**
     * Action identifier
     */
    public static final String _ID = PTServerReplayAction.class.getName() + "_ID";

    /**
     * Default constructor
     * 
     * @param view
     *        the view in which the action is displayed
     */
    public PTServerReplayAction(IPTView view) {
        super(view);
        if (_view instanceof PTServerDesignSearchView
                || _view instanceof PTServerArtifactSearchView
                || _view instanceof PTServerKeywordSearchView) {
            setText(PTViewLabel.getString(PTViewLabel._REPLAY_SEARCH));
            setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REPLAY_SEARCH));
            setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_replay"));
        }
    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        Shell shell = _view.getShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        Object input = _view.getInput();
        // An input that is not a search result leaves the view unchanged, and only the cursor is
        // reset.
        if (input instanceof ISearchResult) {
            final ISearchResult searchResult = (ISearchResult) input;
            final ISearchQuery searchQuery = searchResult.getQuery();
            IRunnableWithProgress operation = new IRunnableWithProgress() {
                public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    // The empty task name and unknown total give an indeterminate progress bar.
                    monitor.beginTask("", IProgressMonitor.UNKNOWN);
                    searchQuery.run(monitor);
                }
            };
            try {
                ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
                // Forked but not cancelable, so the query runs to its end off the UI thread;
                // failures are reported, and the view is still given its input again afterwards.
                dialog.run(true, false, operation);
            } catch (InvocationTargetException e) {
                if (e.getCause() != null) {
                    PTMessageManager.handleStackTrace(e.getCause());
                } else
                    PTMessageManager.handleStackTrace(e);
            } catch (InterruptedException e) {
                if (e.getCause() != null) {
                    PTMessageManager.handleStackTrace(e.getCause());
                } else
                    PTMessageManager.handleStackTrace(e);
            }
            // The view receives the same result object after its query has run, so it redisplays
            // what the query has now produced.
            _view.setInput(searchResult);
        }
        shell.setCursor(null);
    }
}
