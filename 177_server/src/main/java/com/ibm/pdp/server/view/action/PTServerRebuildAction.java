/*
 * Opens the server rebuild wizard over the repositories the user is currently logged into, or
 * shows a warning when there are none. The wait cursor is set on the view's shell before either
 * branch runs and cleared after both.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.server.wizard.PTServerRebuildWizard;
import com.ibm.team.repository.client.ITeamRepository;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PdP Server rebuild action
 */
public class PTServerRebuildAction extends PTViewAction {
  
  public final static String _ID = (PTServerRebuildAction.class.getName() + "_ID"); //$NON-NLS-1$
  
  public PTServerRebuildAction(IPTView view_p) {
    super(view_p);
    setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_REBUILD));
    setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_REBUILD));
    setId(_ID);
  }
    
  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    Shell shell = _view.getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    // Copies the values of the logged-repository map into a list, so the wizard works on the
    // repositories that are logged in at this moment.
    List<ITeamRepository> loggedRepositories = new ArrayList<ITeamRepository>(PTRepositoryManager.getLoggedRepositories().values());
    if (loggedRepositories.size() > 0) {
      PTServerRebuildWizard wizard = new PTServerRebuildWizard(loggedRepositories);
      WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
      dialog.open();
    } else {
      String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
      // With no logged repository there is nothing to rebuild, so only a warning is raised and no
      // wizard opens.
      PTMessageManager.handleWarning(message);
    }
    shell.setCursor(null);
  }
}
