/*
 * Action that applies the model manager's zoom pattern to every location while a cancellable
 * progress dialog shows its progress. run acts only when the viewer is also an IPTView, zoom is
 * enabled and at least one location is open. It computes once whether the view's filter should
 * apply and passes that flag to each PTLocation.zoom call. Errors thrown inside the runnable and
 * interruptions are logged rather than shown to the user.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Zoom elements on opened locations
 * Each element expresses only requested properties
 */

public class PTZoomAction extends PTViewerAction {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	public static final String _ID = PTZoomAction.class.getName() + "_ID"; //$NON-NLS-1$

	public PTZoomAction(IPTView view_p) {
		// The view is stored as the viewer, so the instanceof IPTView check in run reads the same
		// object back.
		super(view_p);
	}

	@Override
	public void run() {
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		if (_viewer instanceof IPTView) {
			IPTView view = (IPTView) _viewer;
			PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
			// Filtering applies only when the view's filter mode is 1 and the global filter
			// pattern is enabled. The flag is final so the anonymous runnable can capture it.
			final boolean isFiltered = view.getFilterMode() == 1 && filterPattern.isFilterEnabled();
			// The count of open locations only decides whether to run. The loop below zooms every
			// location from getLocations, not just the open ones.
			if (PTModelManager.getInstance().getZoomPattern().isZoomEnabled() && PTModelManager.getOpenedLocations().size() > 0) {
				IRunnableWithProgress runnable = new IRunnableWithProgress() {
					@Override
					public void run(IProgressMonitor monitor_p) throws InvocationTargetException, InterruptedException {
						for (PTLocation location : PTModelManager.getLocations()) {
							location.zoom(isFiltered, monitor_p);
							// Cancellation is checked after each location, so the location in
							// progress finishes before the loop stops.
							if (monitor_p.isCanceled()) {
								break;
							}
						}
						monitor_p.done();
					}
				};
				try {
					ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
					// With fork set to true the loop runs on another thread, and with cancelable
					// set to true the dialog offers a Cancel button. run returns only after the
					// runnable ends.
					progressDialog.run(true, true, runnable);
				} catch (InvocationTargetException e) {
					PTMessageManager.logError(e);
				} catch (InterruptedException e) {
					PTMessageManager.logError(e);
				}
			}
		}
		// Passing null restores the shell's default cursor once the dialog has closed or was
		// skipped.
		shell.setCursor(null);
	}
}
