package com.ibm.pdp.server.repository;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.transport.ServiceNotAvailableException;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.client.QueryClientFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * Participates into the Jazz login process in order to perform checks. 
 * For the moment: checks that the plug-in server version we use is the same as the one from the
 * server repository
 */
public class PTLoginParticipant implements ITeamRepository.ILoginParticipant, IPTServerConstants {

  static public final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /** The singleton instance */
  private static PTLoginParticipant _instance = null;
 
  /**
   * Gets the singleton instance
   */
  static public ITeamRepository.ILoginParticipant getInstance() {
    // Created on the first call; every later call returns that same instance, so the participant
    // holds no per-login state.
    if (_instance == null) {
      _instance = new PTLoginParticipant();
    }
    return _instance;
  }

  /**
   * Constructor
   */
  private PTLoginParticipant() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  public void handleLogout(ITeamRepository teamRepository) {
    // do nothing
  }

  /**
   * {@inheritDoc}
   */
  public void handleLogin(ITeamRepository teamRepository) {
    // Get the Query client
    try {
      // A TeamRepositoryException from the factory or from the version call ends the check; only
      // the case handled in the catch block shows anything.
      IQueryClient client = QueryClientFactory.getQueryClient(teamRepository);
      
      // Call the "getServerVersion" service
      String serverVersion = client.getServerVersion(new NullProgressMonitor());
      
      // Checks if the server version is the expected one
      if (!"9.5".equals(serverVersion)) { //$NON-NLS-1$
        // Any answer other than exactly "9.5" warns, including a null version, since equals on a
        // constant string is false for null.
        displayMessageDialog(serverVersion);
      }
      // nothing to do if everything is good
      
    } catch (TeamRepositoryException e) {
      // this method can also throw a ServiceNotAvailableException
      // we don't want to trace this exception (nobody wants to see it)
      if (e instanceof ServiceNotAvailableException) {
        // if the exception status code is not 503 (SC_SERVICE_UNAVAILABLE)
        // then display an error message
        if (((ServiceNotAvailableException) e).getStatusCode() != 503) {
          // This label text is passed in place of a server version, so it fills the actual-version
          // slot of the mismatch message. A 503 status and every other TeamRepositoryException
          // show nothing.
          displayMessageDialog(PTServerLabel.getString(PTServerLabel._RPP_VERSION_LOWER));
        }
      }
    }
  }
 
  /**
   * Displays a warning dialog about the version mismatch.
   * @param serverVersion the round-trip version present in the RRP server
   */
  private void displayMessageDialog(final String serverVersion) {
    // asyncExec queues the dialog on the UI thread and returns at once, so the login does not wait
    // for the user.
    Display.getDefault().asyncExec(new Runnable() {
      public void run() {
        String title = PTServerLabel.getString(PTServerLabel._RPP_VERSION_MISMATCH_TITLE);
        // "9.5" has to match the literal checked in handleLogin. The message parameters are the
        // expected version, then the server value.
        String[] parameters = new String[] {"9.5", serverVersion}; //$NON-NLS-1$
        String text = PTServerLabel.getString(PTServerLabel._RPP_VERSION_MISMATCH_MESSAGE, parameters);
        PTMessageManager.handleWarning(title, text);
      }
    });
  }
}
