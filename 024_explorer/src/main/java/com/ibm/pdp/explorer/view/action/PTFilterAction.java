/*
 * Toggles a view's filter mode as a check-box action. Turning the filter on applies the model's
 * filter pattern to every location again, but only when the pattern is enabled and at least one
 * location is open. Turning it off applies the zoom again when zoom is enabled and a location is
 * open. Either pass runs in a cancelable progress dialog on a worker thread, and the view is
 * refreshed afterwards. Nothing but the cursor changes unless the viewer is an IPTView.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTZoomPattern;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Pattern actions for the views
 * 
 */
public class PTFilterAction
	extends PTViewerAction {

	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Example Vendor 2012, 2017.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTFilterAction.class.getName() + "_ID";
	
	/** new state 0 : DISABLED **/
	public static final int _DISABLED = 0;
	
	/** new state 1 : ENABLED **/
	public static final int _ENABLED = 1;
	
	/**
	 * Constructor
	 * 
	 * @param view the view
	 */
	public PTFilterAction(IPTView view) {
		// AS_CHECK_BOX gives the item a checked state that JFace flips on each click.
		super(view, IAction.AS_CHECK_BOX);
		setText("?");
		setToolTipText(getText());
		setId(_ID);
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// The cursor is taken from the display's active shell, not from the view.
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		if (_viewer instanceof IPTView) {
			IPTView view = (IPTView)_viewer;
			PTFilterPattern pattern = PTModelManager.getInstance().getFilterPattern();
			// Only _DISABLED counts as off. Any other mode value, such as 1, is switched to
			// _DISABLED by the else branch.
			if (view.getFilterMode() == _DISABLED) {
				view.setFilterMode(_ENABLED);
				// The count of opened locations only gates the pass, and the loop then visits
				// every location that getLocations returns.
				if (pattern.isFilterEnabled() && PTModelManager.getOpenedLocations().size() > 0) {
					IRunnableWithProgress operation = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							for (PTLocation location : PTModelManager.getLocations()) {
								location.filter(monitor);
								// Cancel is checked after each location, so the location in
								// progress finishes and the remaining ones are skipped.
								if (monitor.isCanceled()) {
									break;
								}
							}
							monitor.done();
						}
					};
					
					try {
						ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
						progressDialog.run(true, true, operation);
					} catch (InvocationTargetException e) {
						PTMessageManager.logError(e);
					} catch (InterruptedException e) {
						PTMessageManager.logError(e);
					}
				}
			} else {
				view.setFilterMode(_DISABLED);
				PTZoomPattern zoomPattern = PTModelManager.getInstance().getZoomPattern();
				if (zoomPattern.isZoomEnabled() && PTModelManager.getOpenedLocations().size() > 0) {
					IRunnableWithProgress operation = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							for (PTLocation location : PTModelManager.getLocations()) {
								// The zoom pass has no cancel check, so every location is zoomed
								// even after the user presses cancel.
								location.zoom(false, monitor);
							}
							monitor.done();
						}
					};
					
					try {
						ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
						progressDialog.run(true, true, operation);
					} catch (InvocationTargetException e) {
						PTMessageManager.logError(e);
					} catch (InterruptedException e) {
						PTMessageManager.logError(e);
					}
				}
			}
			// The wait cursor is set again before the refresh, so it shows while the view rebuilds
			// after the progress dialog has closed.
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			view.refresh();
		}
		// Clears the cursor on every path, including when the viewer is not an IPTView.
		shell.setCursor(null);
	}
}
