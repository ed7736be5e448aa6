/*
 * Toggles a reference view between the sub-references and the super-references of the component it
 * currently shows. Each instance is a radio-style action built with a direction of 0 (sub) or 1
 * (super), and that direction picks its label, tooltip and icon. When the checked instance runs,
 * it rebuilds a reference query from the stream ID, component ID and document of the view's
 * current result. It then sets the query's direction, runs the query under a progress dialog, and
 * puts the new result and direction into the view.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.view.PTServerReferenceView;
import com.ibm.pdp.server.view.PTServerViewLabel;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class PTServerToggleRefAction extends PTViewAction {
	
	/**
	 * Direction passed on to both the query and the view; 0 selects sub-references and 1 selects
	 * super-references.
	 */
	private int _direction;	// 0: sub, 1: super
	
    public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" + 
		"(C) Copyright IBM Corp. 2010, 2016.  " +
        " All rights reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted" +
		" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
	static public final String _ID = PTServerToggleRefAction.class.getName() + "_ID"; //$NON-NLS-1$
	
	/**
	 * PTServerToggleRefAction constructor
	 * @param view - IPTView
	 * @param direction - int
	 */
	public PTServerToggleRefAction(IPTView view, int direction) {
		// Radio style gives the action a checked state, which run tests before doing any work.
		super(view, IAction.AS_RADIO_BUTTON);
		_direction = direction;
		// A direction other than 0 or 1 leaves the text, tooltip and image unset, though that
		// value is still passed to the query on run.
		if (_direction == 0) {
			setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_SUB_REFERENCES));
			setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_SUB_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("sub_ref")); //$NON-NLS-1$
		} else if (_direction == 1) {
			setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_SUPER_REFERENCES));
			setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_SUPER_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("super_ref")); //$NON-NLS-1$
		}
    	// Both directions share this ID, so the ID alone does not tell two instances apart.
    	setId(_ID);
	}
	
	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		Shell shell = _view.getShell();
		// The wait cursor stays up while the progress dialog blocks, and it is cleared at the end
		// of run.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		// Only the action that is checked after the click runs a query; an unchecked instance just
		// resets the cursor.
		if (isChecked()) {
			if (_view instanceof PTServerReferenceView) {
				PTServerReferenceView view = (PTServerReferenceView) _view;
		        // The view's input must be a reference search result; any other non-null type
		        // fails this cast.
		        PTServerSearchRefResult input = (PTServerSearchRefResult) view.getInput();
		        if (input != null) {
		            String streamID = input.getServerReferenceItem().getStreamID();
		            String baselogicalID = input.getServerReferenceItem().getComponentID();
		            Document metaDocument = input.getServerReferenceItem().getDocument();
		            final PTServerSearchRefQuery query = new PTServerSearchRefQuery(streamID, baselogicalID, metaDocument);
		            query.setDirection(_direction);
		            final IRunnableWithProgress runnableWithProgress = new IRunnableWithProgress() {
		                public void run(IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException {
		                	// -1 equals IProgressMonitor.UNKNOWN, so the dialog shows
		                	// indeterminate progress.
		                	progressMonitor.beginTask("", -1); //$NON-NLS-1$
		                    query.run(progressMonitor);
		                }
		            };
		            try {
		                final ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(shell);
		                // Forks the query off the UI thread and offers no cancel button; this call
		                // blocks until the query finishes.
		                progressMonitorDialog.run(true, false, runnableWithProgress);
		            } catch (InvocationTargetException ex) {
		            	// Reports the wrapped cause when there is one, because the wrapper only
		            	// carries the exception the query threw.
		            	if (ex.getCause() != null) {
		            		PTMessageManager.handleStackTrace(ex.getCause());
		        		} else {
		        			PTMessageManager.handleStackTrace(ex);
		        		}
		            } catch (InterruptedException ex) {
		            	if (ex.getCause() != null) {
		            		PTMessageManager.handleStackTrace(ex.getCause());
		        		} else {
		        			PTMessageManager.handleStackTrace(ex);
		        		}
		            }
		            // These lines run even after a reported failure, so the view then shows
		            // whatever result the query holds.
		            view.setViewDirection(_direction);
		            view.setInput(query.getSearchResult());
		        }
			}
		}
		shell.setCursor(null);
	}
}
