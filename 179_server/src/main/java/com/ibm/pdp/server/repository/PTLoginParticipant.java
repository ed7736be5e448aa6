package com.ibm.pdp.server.repository;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.preferences.service.IPTPreferencesConstants;
import com.ibm.pdp.preferences.service.PTPreferencesService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.PTServerCoreLabel;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.transport.ServiceNotAvailableException;
import com.ibm.team.repository.common.transport.TeamServiceException;
import com.ibm.teampdp.repository.client.IPreferencesClient;
import com.ibm.teampdp.repository.client.PreferencesClientFactory;
import com.ibm.teampdp.thesaurus.client.IThesaurusClient;
import com.ibm.teampdp.thesaurus.client.ThesaurusClientFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.swt.widgets.Display;

public class PTLoginParticipant implements ITeamRepository.ILoginParticipant, IPTPreferencesConstants, IPTServerConstants
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

	/**
	 * The PTLoginParticipant unique instance.
	 */
	private static PTLoginParticipant _instance = null;

	/**
	 * Get the PTLoginParticipant unique instance.
	 * 
	 * @return The PTLoginParticipant unique instance.
	 */
	public static ITeamRepository.ILoginParticipant getInstance ()
	{
		// Created on the first call. Later calls return the same instance.
		if (_instance == null)
		{
			_instance = new PTLoginParticipant ();
		}
		return _instance;
	}

	/**
	 * Constructor.
	 */
	private PTLoginParticipant ()
	{
	}

	/**
	 * A login handler for this participant.
	 * 
	 * @param teamRepository The logged in repository.
	 */
	@Override
	public void handleLogin (ITeamRepository teamRepository)
	{
		// Server calls made here report no progress and cannot be cancelled.
		IProgressMonitor progressMonitor = new NullProgressMonitor ();

		// Check the version of the server RPP query extension with the client //
		if (! PTRepositoryManager.checkQueryCompatibility (teamRepository, false))
		{
			// The version of the server RPP query extension does not match with the client //
			Display.getDefault ().asyncExec (new Runnable ()
			{
				// Runs later on the UI thread. handleLogin goes on to the product version check
				// without waiting for this warning.
				public void run ()
				{
					String title = PTServerCoreLabel.getString (PTServerCoreLabel._RPP_VERSION_MISMATCH_TITLE);
					String clientVersion = PTRepositoryManager.getRTCClientVersion ();
					String serverVersion = PTRepositoryManager.getRTCServerVersion (teamRepository);
					String message = PTServerCoreLabel.getString (PTServerCoreLabel._RTC_VERSION_MISMATCH_MESSAGE, new String[] { clientVersion, serverVersion });
					PTMessageManager.handleWarning (title, message);
				}
			});
		}

		// Compare the version of the client product with the one of the server product //
		float clientVersion = 9.7f;
		// Stays 0.0 when getServerVersion throws. Each catch branch that copies it into
		// clientVersion makes both equal, so the finally block keeps the session and loads
		// preferences.
		float serverVersion = 0.0f;
		try
		{
			IThesaurusClient thesaurusClient = ThesaurusClientFactory.getThesaurusClient (teamRepository);
			String serverVersionText = thesaurusClient.getServerVersion (progressMonitor);
			// Non-numeric text throws NumberFormatException and null text throws
			// NullPointerException, and neither is caught. The finally block then sees 9.7 > 0.0,
			// queues the logout, and the exception leaves handleLogin.
			serverVersion = Float.parseFloat (serverVersionText);

			// If the versions differ, display a warning message //
			if (clientVersion != serverVersion)
			{
				displayMessageDialog (serverVersionText);
			}
		}
		catch (TeamRepositoryException trExc)
		{
			if (trExc instanceof ServiceNotAvailableException) 
			{
				int statusCode =((ServiceNotAvailableException)trExc).getStatusCode ();
				// 503 is treated as a passing outage, and the session is kept. Any other status
				// code leaves clientVersion at 9.7 against 0.0, so the message is followed by a
				// logout.
				if (statusCode == 503) // 503 => "Service Unavailable"
				{
					clientVersion = serverVersion; // Avoid the logout //
				}
				else 
				{
					// The service is not available on the server: the server version is lower //
					displayMessageDialog (PTServerCoreLabel.getString (PTServerCoreLabel._RPP_VERSION_LOWER));
				}
			}
			else if (trExc instanceof TeamServiceException)
			{
				clientVersion = serverVersion; // Avoid the logout //
			}
			else
			{
				clientVersion = serverVersion; // Avoid the logout //
			}
		}
		finally
		{
			// Only an older server ends the session. For example, server 9.6 logs out, while
			// server 9.7 or 9.8 goes on to fetch the admin preferences.
			if (clientVersion > serverVersion)
			{
				Display.getDefault ().asyncExec (new Runnable ()
				{
					public void run ()
					{
						// The logout is queued on the UI thread, so it happens after handleLogin
						// has returned.
						teamRepository.logout ();
					}
				});
			}
			else
			{
				retrieveServerAdminPreferences (teamRepository, progressMonitor);
			}
		}
	}

	/**
	 * A logout handler for this participant.
	 * 
	 * @param teamRepository The logged in repository.
	 */
	public void handleLogout (ITeamRepository teamRepository)
	{
	}

	/**
	 * Display the version mismatch message dialog.
	 * 
	 * @param serverVersion The server version.
	 */
	private void displayMessageDialog (final String serverVersion)
	{
		Display.getDefault ().asyncExec (new Runnable ()
		{
			public void run ()
			{
				String title = PTServerCoreLabel.getString (PTServerCoreLabel._RPP_VERSION_MISMATCH_TITLE);
				// "9.7" must stay equal to clientVersion in handleLogin, or the message shows a
				// version that differs from the one compared.
				String message = PTServerCoreLabel.getString (PTServerCoreLabel._RPP_VERSION_MISMATCH_MESSAGE, new String[] { "9.7", serverVersion });
				PTMessageManager.handleWarning (title, message);
			}
		});
	}

	/**
	 * Get the server admin preferences.
	 * 
	 * @param teamRepository The logged in repository.
	 * @param progressMonitor The progress monitor.
	 */
	private void retrieveServerAdminPreferences (ITeamRepository teamRepository, IProgressMonitor progressMonitor)
	{
		// Fetched values are put into this instance-scope node, where admin preferences are kept.
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode ("com.ibm.pdp.admin.preferences_ID");
		IPreferencesClient preferencesClient = PreferencesClientFactory.getPreferencesClient (teamRepository);
		// A failure on one fetch skips the remaining ones. Values already put into the node stay
		// there.
		try
		{
			Boolean value = preferencesClient.getBooleanPreference ("kernel", "design.deleteActionControl", progressMonitor);
			// A null result leaves the local preference as it was.
			if (value != null)
			{
				String prefKey = PTPreferencesService.getPreferenceKey ("kernel", "design.deleteActionControl");
				preferences.putBoolean (prefKey, value);
			}

			value = preferencesClient.getBooleanPreference ("kernel", "design.moveActionControl", progressMonitor);
			if (value != null)
			{
				String prefKey = PTPreferencesService.getPreferenceKey ("kernel", "design.moveActionControl");
				preferences.putBoolean (prefKey, value);
			}

			value = preferencesClient.getBooleanPreference ("pacbase", "macro.rightMarginSeverity", progressMonitor);
			if (value != null)
			{
				String prefKey = PTPreferencesService.getPreferenceKey ("pacbase", "macro.rightMarginSeverity");
				preferences.putBoolean (prefKey, value);
			}

			value = preferencesClient.getBooleanPreference ("pacbase", "macro.subFunctionPositionSeverity", progressMonitor);
			if (value != null)
			{
				String prefKey = PTPreferencesService.getPreferenceKey ("pacbase", "macro.subFunctionPositionSeverity");
				preferences.putBoolean (prefKey, value);
			}
		}
		catch (TeamRepositoryException trExc)
		{
			// Nothing to do
		}
	}
}
