/*
 * Sends SPARQL queries over a set of RDF stream URLs to the remote query service and returns the
 * service's String result. Each public method wraps one service call in a runnable that the client
 * library context executes with the caller's progress monitor, so the call can be cancelled. The
 * context given at construction is what every call goes through.
 */
package com.ibm.teampdp.rdf.query.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client library that runs queries through the {@link IQueryService}.
 */
public class PTQueryClient extends EventSource implements IQueryClient {
	
	public static final String copyright =
		"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private IClientLibraryContext _context;

	public PTQueryClient(IClientLibraryContext context) {
    	// The context is not checked for null, so a null context only fails on the first query or
    	// repository lookup.
    	_context = context;
	}

	/**
	 * Get the context for this PTQueryClient.
	 * @return context
	 */
    protected IClientLibraryContext getContext() {
		return _context;
	}
    
    protected ITeamRepository getRepository() {
    	return _context.teamRepository();
    }

	protected <T> T getService(Class<T> clazz) {
		// Unchecked generic cast of the context's service proxy to the requested interface.
		return (T) getContext().getServiceInterface(clazz);
	}
	
	protected Object callCancelableService(IProgressMonitor progressMonitor, IClientLibraryContext.IServiceRunnable serviceRunnable) throws TeamRepositoryException {
		// The context takes the runnable first and the monitor second, the reverse of this
		// helper's parameters.
		return getContext().callCancelableService(serviceRunnable, progressMonitor);
	}
	
	@Override
	public String runQuery(final String[] streamURLs, final String sparql, IProgressMonitor progressMonitor) throws TeamRepositoryException {
		// The parameters are final so the anonymous runnable can capture them; its own monitor
		// argument is not used.
		return (String)this.callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				String cps = PTQueryClient.this.getService(IQueryService.class).runQuery(streamURLs, sparql);
				return cps;
			}
		});
	}	

	@Override
	public String runDynamicQuery(final String[] streamURLs, final String sparql, final String xmlResource, final String xmlContent, IProgressMonitor progressMonitor) throws TeamRepositoryException {
		return (String)this.callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				// The XML resource and content are passed through unchanged, with no null checks
				// here.
				String cps = PTQueryClient.this.getService(IQueryService.class).runDynamicQuery(streamURLs, sparql, xmlResource, xmlContent);
				return cps;
			}
		});
	}}
