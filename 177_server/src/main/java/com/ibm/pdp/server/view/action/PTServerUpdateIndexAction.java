/*
 * Menu action that collects the repositories currently logged in and, when there is at least one,
 * opens the update-index wizard on them; with none it shows a warning instead. The wait cursor is
 * set on the view's shell for the whole of run and cleared at its end.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.server.wizard.PTServerUpdateIndexWizard;
import com.ibm.team.repository.client.ITeamRepository;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PDP action to request scanning
 */
public class PTServerUpdateIndexAction extends PTViewAction {
	
	/**
	 * Action identifier
	 */
	public static final String _ID = PTServerUpdateIndexAction.class.getName() + "_ID";
	
	/**
	 * Constructor
	 */
	public PTServerUpdateIndexAction(IPTView theView) {
		super(theView);
		setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_UPDATE_INDEX));
		setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_UPDATE_INDEX));
		setId(_ID);
	}
	
	/**
	 * To run the scanning
	 */
	public void run() {
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		
	
		List<ITeamRepository> loggedRepositories = new ArrayList<ITeamRepository>(2);
		// Copies the values of the logged-repository map into a list, the form the wizard
		// constructor takes; the initial capacity of 2 is only a size hint.
		loggedRepositories.addAll(PTRepositoryManager.getLoggedRepositories().values());
		// With no logged repository the wizard would have nothing to list, so a warning is shown
		// instead.
		if (loggedRepositories.size() > 0) {
			PTServerUpdateIndexWizard wizard = new PTServerUpdateIndexWizard(loggedRepositories);
			WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
			dialog.open();
		} else {
			String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
			PTMessageManager.handleWarning(message);	
		}
		
		shell.setCursor(null);	
	}
}
