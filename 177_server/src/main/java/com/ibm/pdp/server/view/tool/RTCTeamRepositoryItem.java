package com.ibm.pdp.server.view.tool;

import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.teampdp.indexing.client.IIndexingClient;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * RTC Team Repository Item
 */
public class RTCTeamRepositoryItem {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";

	/**
	 * Team Repository
	 */
	private ITeamRepository _teamRepository;

	/**
	 * Workspaces (lazy attribute)
	 */
	private List<RTCWorkspaceItem> _workspaces = null;

	/**
	 * Scannable Workspaces (lazy attribute)
	 */
	private List<RTCWorkspaceItem> _scannableWorkspaces = null;

	/**
	 * Constructor
	 * @param teamRepository Team Repository
	 */
	public RTCTeamRepositoryItem(ITeamRepository teamRepository) {
		super();
		_teamRepository = teamRepository;
	}

	/**
	 * Return Team Repository
	 * @return Team Repository
	 */
	public ITeamRepository getTeamRepository() {
		return _teamRepository;
	}

	/**
	 * Return Workspaces
	 * @return Workspaces
	 */
	public List<RTCWorkspaceItem> getWorkspaces() {
		// The list is built once and cached even when empty. A repository that logs in later still
		// reports no workspaces for this item.
		if (_workspaces == null) {
			_workspaces = new ArrayList<RTCWorkspaceItem>();
			// Workspaces are only read from a logged-in repository (state 1)
			if (getTeamRepository().getState() == 1) {
				Map<String, IWorkspace> workspaces = PTRepositoryManager.getWorkspaces(_teamRepository);
				for (IWorkspace workspace : workspaces.values()) {
					_workspaces.add(new RTCWorkspaceItem(_teamRepository, workspace));
				}
			}
		}
		return _workspaces;
	}

	/**
	 * Return Scannable Workspaces
	 * @return Scannable Workspaces
	 */
	public List<RTCWorkspaceItem> getScannableWorkspaces() {
		// The result is computed once without errors; later calls return the cached list.
		if (_scannableWorkspaces == null) {

			// Ask the indexing client which workspaces are scannable, waiting for the result
			Job job = new Job("RTCTeamRepositoryItem#getScannableWorkspaces Job...") { //$NON-NLS-1$

				protected IStatus run(IProgressMonitor monitor) {
					// The field is assigned before the loop fills it, so it is non-null while
					// still being built.
					_scannableWorkspaces = new ArrayList<RTCWorkspaceItem>();
					IIndexingClient indexingClient = IndexingClientFactory.getIndexingClient(_teamRepository);
					IStatus result = Status.OK_STATUS;
					for (RTCWorkspaceItem wsWrapper : getWorkspaces()) {
						IWorkspaceHandle hStream = (IWorkspaceHandle) wsWrapper.getWorkspace().getItemHandle();
						boolean accept = false;
						try {
							// A TeamRepositoryException is reported in the job result, and that
							// workspace is skipped for this call.
							accept = indexingClient.isScannable(hStream, null);
						} catch (TeamRepositoryException e) {
							result = new Status(IStatus.ERROR, RTCTeamRepositoryItem.class.getName(), e.getMessage(), e);
						}
						if (accept) {
							_scannableWorkspaces.add(wsWrapper);
						}
					}
					return result;
				}
			};
			// This is a system job, not a user-initiated one.
			job.setUser(false);
			job.schedule();

			try {
				// join blocks the caller until run returns, so a normal return sees the full list.
				job.join();
			} catch (InterruptedException ex) {
				// An interruption while waiting is rethrown through Util.rethrow.
				throw Util.rethrow(ex);
			}
			IStatus jobResult = job.getResult();
			if (jobResult != null && !jobResult.isOK()) {
				List<RTCWorkspaceItem> partial = _scannableWorkspaces;
				_scannableWorkspaces = null;
				return partial;
			}
		}

		return _scannableWorkspaces;
	}
}
