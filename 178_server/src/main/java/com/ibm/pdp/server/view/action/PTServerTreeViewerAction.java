/*
 * Tree viewer action for server views that keeps the owning view as well as its tree viewer. Kinds
 * 1 to 3 run the inherited behaviour. Kind 4 starts a background task on the view's keyword search
 * result and the tree viewer, but only when the view holds such a result. Any other kind does
 * nothing.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;

public class PTServerTreeViewerAction extends PTTreeViewerAction {
	
    public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" + 
		"(C) Copyright IBM Corp. 2015.  " +
        " All rights reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted" +
		" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
	static public final String _ID = PTServerTreeViewerAction.class.getName() + "_ID"; //$NON-NLS-1$
	
	/**
	 * Kept here because the superclass receives only the tree viewer, while kind 4 needs the
	 * view's input.
	 */
	private IPTView _view = null;
	
	/**
	 * Constructor
	 * @param view - IPTView
	 */
	public PTServerTreeViewerAction(IPTView view) {
		super(view.getTreeViewer());
		_view = view;
	}
	
	/**
	 * Constructor
	 * @param view - IPTView
	 * @param kind - int
	 */
	public PTServerTreeViewerAction(IPTView view, int kind) {
		super(view.getTreeViewer(), kind);
		_view = view;
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.action.PTTreeViewerAction#run()
	 */
	@Override
	public void run() {
		if (_kind == 1) {
			super.run();
		} else if (_kind == 2) {
			super.run();
		} else if (_kind == 3) {
			super.run();
		} else if (_kind == 4) {
			// With any other input type, kind 4 does nothing.
			Object input = _view.getInput();
			if (input instanceof PTServerKeywordSearchResult) {
				PTServerKeywordSearchResult result = (PTServerKeywordSearchResult) input;
				PTServerKeywordArtifactsTask task = new PTServerKeywordArtifactsTask(_trvViewer, result, null);
	    		// The task runs asynchronously with a listener whose callbacks are all empty, so
	    		// run returns at once and nothing reacts when the job ends.
	    		task.asyncExec(new IJobChangeListener () {
        			public void aboutToRun(IJobChangeEvent event) {}
        			public void awake(IJobChangeEvent event) {}
        			public void done(IJobChangeEvent event) {}
        			public void running(IJobChangeEvent event) {}
        			public void scheduled(IJobChangeEvent event) {}
        			public void sleeping(IJobChangeEvent event) {}
	    		});
			}
		}
	}
}
