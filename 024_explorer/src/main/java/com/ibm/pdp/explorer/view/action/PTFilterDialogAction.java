/*
 * Lets the user edit the filter in a dialog and applies the result. After OK, the view's filter
 * mode is set on, and if the new pattern compares unequal to the one read before the dialog, every
 * location is filtered again in a cancelable progress dialog. A change in the visible-item limit
 * is broadcast through the view manager. Otherwise a changed pattern only refreshes this view.
 * Cancelling the dialog leaves the filter mode unchanged and starts no filter pass.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.dialog.PTFilterDialog;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.PTViewManager;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Pattern actions for the views
 * 
 */
public class PTFilterDialogAction
	extends PTViewAction {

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
	public static final String _ID = PTFilterDialogAction.class.getName() + "_ID";
	
	/**
	 * Constructor
	 * 
	 * @param view the view
	 */
	public PTFilterDialogAction(IPTView view) {
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._FILTER));
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("filter"));	
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {	
		Shell shell = _view.getShell();
		PTFilterDialog dialog = new PTFilterDialog(shell);
		// The pattern is read before the dialog opens so it can be compared afterwards. If the
		// dialog edits this same object in place, the two references compare as one object and no
		// change is seen.
		PTFilterPattern beforePattern = PTModelManager.getInstance().getFilterPattern();
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			// The value 1 is the same as PTFilterAction._ENABLED, so the filter is on after OK
			// even when nothing changed.
			_view.setFilterMode(1);
			PTFilterPattern pattern = PTModelManager.getInstance().getFilterPattern();
			// A non-zero compare result counts as a change.
			boolean patternChanged = pattern.compare(beforePattern) != 0; 
			if (patternChanged) {
				IRunnableWithProgress operation = new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						for (PTLocation location : PTModelManager.getLocations()) {
							location.filter(monitor);
							// The cancel check runs after each location, so the location in
							// progress is completed before the loop stops.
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
			boolean limitEnabled = pattern.getLimitEnabled();
			int numberVisible = pattern.getNumberVisible();
			// For example, if the limit was on with 50 visible items and is now on with 100, the
			// event is fired with true and 100, and the direct refresh below is skipped even if
			// the pattern also changed.
			if (limitEnabled != beforePattern.getLimitEnabled() || numberVisible != beforePattern.getNumberVisible()) {
				PTViewManager.getInstance().fireVisibleLimitChangeEvent(limitEnabled, numberVisible);
			} else if (patternChanged) {
				_view.refresh();
			}
			// The wait cursor is set and cleared only inside the OK branch.
			shell.setCursor(null);
		}
	}
}
