package com.ibm.teampdp.indexing.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.teampdp.indexing.client.IIndexingClient;
import com.ibm.teampdp.indexing.common.IIndexingService;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An indexing client library for exposing the indexing service to clients. 
 * To get a new instance of this client use the IndexingClientFactory.
 */
public class PTIndexingClient extends EventSource implements IIndexingClient {

	private IClientLibraryContext _context;

	public static final String copyright = 
			"Licensed Materials - Property of Acme Ltd.\n" +
			"5724-T07\n" +
			"(C) Copyright Acme Ltd. 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or " + 
			"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/**
	 * Constructor for a new client library instance
	 * @param context
	 */
	public PTIndexingClient(IClientLibraryContext context) {
		// The context is kept as given. Every service call and getRepository go through it, so a
		// null context only fails at first use.
		_context = context;
	}

	/**
	 * Get the context for this client library
	 * @return The context
	 */
	protected IClientLibraryContext getContext() {
		return _context;
	}

	/**
	 * Get the team repository for this client library
	 * @return The team repository
	 */
	protected ITeamRepository getRepository() {
		return _context.teamRepository();
	}
	
	/**
	 * This method is intended to be called by operations that are implementation of the API to a service
	 * in the server. It returns getContext().getServiceInterface(c) cast to the requested type<br>
	 * @param c The service to get
	 * @return An instance of the requested service
	 * @see IClientLibraryContext#getServiceInterface(Class)
	 */	
	protected <T> T getService(Class<T> c) {
		// Generic type erasure makes this cast unchecked, so a mismatched service fails where the
		// caller uses it, not here.
		return (T) getContext().getServiceInterface(c);
	}

	/**
	 * Run the serviceRunnable as a cancelable service call
	 * @param pm 
	 * @param serviceRunnable
	 * @return return value from run()
	 * @throws TeamRepositoryException
	 */
	protected Object callCancelableService(IProgressMonitor pm, IClientLibraryContext.IServiceRunnable serviceRunnable)
		throws TeamRepositoryException {
		// The context takes the runnable first and the monitor second, the reverse of this
		// method's parameters.
		return getContext().callCancelableService(serviceRunnable, pm);

	}


	/* (non-Javadoc)
	 * @see com.ibm.teampdp.indexing.client.IIndexingClient#isScannable(com.ibm.team.scm.common.IWorkspaceHandle, org.eclipse.core.runtime.IProgressMonitor)
	 */
	
	public Boolean isScannable(final IWorkspaceHandle hStream , IProgressMonitor pm) throws TeamRepositoryException {
		return (Boolean)callCancelableService(pm,
			new IClientLibraryContext.IServiceRunnable() {
			/* (non-Javadoc)
			 * @see com.ibm.team.repository.client.util.IClientLibraryContext.IServiceRunnable#run(org.eclipse.core.runtime.IProgressMonitor)
			 */
			public Object run(IProgressMonitor pm) throws TeamRepositoryException {
				// This pm parameter shadows the outer one and is not used. The outer monitor is
				// the one given to the context.
				Boolean result = getService(IIndexingService.class).isScannable(hStream);
				return result;
			}

		});
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.teampdp.indexing.client.IIndexingClient#runUpdateIndex(com.ibm.team.scm.common.IWorkspaceHandle, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void runUpdateIndex(final IWorkspaceHandle hStream , IProgressMonitor pm) throws TeamRepositoryException {
		callCancelableService(pm,
			new IClientLibraryContext.IServiceRunnable() {
				/* (non-Javadoc)
				 * @see com.ibm.team.repository.client.util.IClientLibraryContext.IServiceRunnable#run(org.eclipse.core.runtime.IProgressMonitor)
				 */
				public Object run(IProgressMonitor pm) throws TeamRepositoryException {
					getService(IIndexingService.class).runUpdateIndex(hStream);
					// The runnable must return an Object, so this void call returns null.
					// callCancelableService hands that back, and the caller ignores it.
					return null;
				}
	
			});
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.teampdp.indexing.client.IIndexingClient#runDelete(com.ibm.team.scm.common.IWorkspaceHandle, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void runDelete(final IWorkspaceHandle hStream , IProgressMonitor pm) throws TeamRepositoryException {
		callCancelableService(pm,
			new IClientLibraryContext.IServiceRunnable() {
				public Object run(IProgressMonitor pm) throws TeamRepositoryException {
					getService(IIndexingService.class).runDelete(hStream);
					return null;
				}
			});
	}

	/* (non-Javadoc)
	 * @see com.ibm.teampdp.indexing.client.IIndexingClient#runRebuild(com.ibm.team.scm.common.IWorkspaceHandle, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void runRebuild(final IWorkspaceHandle hStream , IProgressMonitor pm) throws TeamRepositoryException {
		callCancelableService(pm,
			new IClientLibraryContext.IServiceRunnable() {
				public Object run(IProgressMonitor pm) throws TeamRepositoryException {
					getService(IIndexingService.class).runRebuild(hStream);
					return null;
				}
			});
	}

}
