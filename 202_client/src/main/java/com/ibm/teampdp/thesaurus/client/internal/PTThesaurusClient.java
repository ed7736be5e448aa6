/*
 * Forwards each thesaurus call to the server's IThesaurusService. The service proxy is fetched
 * from the client library context on every call, and the untyped result of the cancelable call is
 * cast back to String.
 */
package com.ibm.teampdp.thesaurus.client.internal;

import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.thesaurus.client.IThesaurusClient;
import com.ibm.teampdp.thesaurus.common.IThesaurusService;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client implementation of the thesaurus service: each call runs through the context's cancelable call.
 */
public class PTThesaurusClient extends EventSource implements IThesaurusClient {

	private IClientLibraryContext _context;

	public PTThesaurusClient(IClientLibraryContext context) {
		_context = context;
	}

	/**
	 * Looked up on each call and not kept, so only the context is held as state.
	 */
	private IThesaurusService getService() {
		return (IThesaurusService) _context.getServiceInterface(IThesaurusService.class);
	}

	public String getServerVersion(IProgressMonitor progressMonitor) throws TeamRepositoryException {
		// The monitor handed to the lambda is not used; the caller's progressMonitor goes to
		// callCancelableService itself.
		return (String) _context.callCancelableService(monitor -> getService().getServerVersion(), progressMonitor);
	}

	public String getThesaurusContent(final String location, IProgressMonitor progressMonitor) throws TeamRepositoryException {
		return (String) _context.callCancelableService(monitor -> getService().getThesaurusContent(location), progressMonitor);
	}

	public void setThesaurusContent(final String location, final String xmlContent, IProgressMonitor progressMonitor)
			throws TeamRepositoryException {
		// The cancelable call expects a returned value, so the void write returns null, which this
		// method drops.
		_context.callCancelableService(monitor -> {
			getService().setThesaurusContent(location, xmlContent);
			return null;
		}, progressMonitor);
	}
}
