package com.ibm.teampdp.designpath.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.designpath.client.IDesignPathClient;
import com.ibm.teampdp.designpath.common.IDesignPathService;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client implementation of the design path service.
 * <p>
 * This service allows:
 * <ul>
 * <li>The design path content for a location to be obtained.</li>
 * <li>The design path content for a location to be replaced.</li>
 * </ul>
 * </p>
 */
public class PTDesignPathClient  extends EventSource implements IDesignPathClient  {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Constructor
	 * 
	 * @param clcontext
	 *            The client library context to be used by this client
	 */
	public PTDesignPathClient(IClientLibraryContext clcontext) {
		_context = clcontext;
	}
	
	/**
	 * Returns the client library context.
	 *
	 * @return client library context for this library
	 */
	protected IClientLibraryContext getContext() {
		return _context;
	}
	
	/**
	 * Returns the repository
	 * 
	 * @return repository
	 */
	protected ITeamRepository getRepository() {
		return getContext().teamRepository();
	}
	
	/**
	 * Returns an instance of the specified service.
	 * 
	 * @param serviceClass the service to be invoked
	 * 
	 * @return an instance of the specified service
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getService(Class<T> serviceClass) {
		// The context returns Object, so this cast is unchecked. It holds only if the context
		// hands back an implementation of serviceClass.
		return (T) getContext().getServiceInterface(serviceClass);
	}
	
	/**
	 * Invokes the service which can be cancelled by the specified
	 * progress monitor.
	 * 
	 * @return the result of invoking the service
	 * @throws TeamRepositoryException
	 */
	protected Object callCancelableService(IProgressMonitor monitor, IClientLibraryContext.IServiceRunnable runnable) throws TeamRepositoryException {
		return getContext().callCancelableService(runnable, monitor);
	}
	
	
	/**
	 * Assigned only in the constructor. Every repository and service lookup goes through this
	 * context.
	 */
	private IClientLibraryContext _context;

	/**
	 * @see com.ibm.teampdp.designpath.client.IDesignPathClient#getDesignPathContent(java.lang.String, 
	 * org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public String getDesignPathContent(String location,
			IProgressMonitor monitor) throws TeamRepositoryException {
		
		// The anonymous runnable captures location, so the parameter must stay effectively final.
		// The runnable returns the service's String result, which is what this cast expects.
		return (String) callCancelableService(monitor, new IClientLibraryContext.IServiceRunnable() {
			// This monitor shadows the outer one and is not used to report progress.
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				// The service is looked up on every call rather than cached.
				final String designPathContent = getService(IDesignPathService.class).getDesignPathContent(location);
				return designPathContent;
			}
		});
	}

	/**
	 * @see com.ibm.teampdp.designpath.client.IDesignPathClient#setDesignPathContent(java.lang.String,
	 * java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void setDesignPathContent(String location, String xmlContent,
			IProgressMonitor monitor) throws TeamRepositoryException {
		
		// The returned Object is ignored because run always yields null here. Both location and
		// xmlContent are captured and must stay effectively final.
		callCancelableService(monitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				getService(IDesignPathService.class).setDesignPathContent(location, xmlContent);
				return null;
			}
		});

	}
	
}
