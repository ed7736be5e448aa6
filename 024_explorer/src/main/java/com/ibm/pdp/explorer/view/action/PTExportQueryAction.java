/*
 * Opens the export-query wizard for a view that can serialize its query, showing a wait cursor
 * while the wizard is open. It extends plain Action rather than the view-action base and keeps its
 * own view reference, which supplies both the shell and the wizard's input.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.wizard.PTExportQueryWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Export query actions for the views which implements IPTSerializableView
 */
public class PTExportQueryAction 
	extends Action {

	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTExportQueryAction.class.getName() + "_ID";
	
	/**
	 * View
	 */
	private IPTSerializableView _serializableView ;
	
	/**
	 * Constructor
	 */
	public PTExportQueryAction(IPTSerializableView serializableView) {
		// The view is held for the action's whole life and is read again on each run.
		_serializableView = serializableView;
		setText(PTViewLabel.getString(PTViewLabel._EXPORT_QUERY));
		setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_EXPORT_QUERY));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("export_query"));	
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
   		// The shell comes from the view's site, and the same shell is looked up again below as the
   		// dialog parent.
   		Shell shell = _serializableView.getSite().getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		PTExportQueryWizard wizard = new PTExportQueryWizard(_serializableView);
		WizardDialog dialog = new WizardDialog(_serializableView.getSite().getShell(), wizard);
		// open blocks until the wizard closes, so the wait cursor stays for the whole wizard
		// session. Its return code is ignored.
		dialog.open();	
		shell.setCursor(null);
	}
}
