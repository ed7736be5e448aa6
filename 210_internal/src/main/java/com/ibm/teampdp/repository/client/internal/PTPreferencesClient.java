/*
 * Fetches typed preference values, keyed by a facet name and a preference name, from a remote
 * preferences service on the client side. Each getter wraps one call to IPreferencesService in an
 * IServiceRunnable and passes it, with the caller's progress monitor, to the library context's
 * cancelable call. It then casts the returned Object back to the requested type. The context given
 * to the constructor is the only state, and every call shares it.
 */
package com.ibm.teampdp.repository.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.repository.client.IPreferencesClient;
import com.ibm.teampdp.repository.common.IPreferencesService;

import org.eclipse.core.runtime.IProgressMonitor;

public class PTPreferencesClient extends EventSource implements IPreferencesClient {
  public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software Ltd. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";

  
  /**
   * Set once by the constructor and never reassigned; it supplies both the repository and the
   * service lookups.
   */
  private IClientLibraryContext _context;
  
  public PTPreferencesClient(IClientLibraryContext context) {
    _context = context;
  }
  
  protected IClientLibraryContext getContext()
  {
    return _context;
  }
  
  protected ITeamRepository getRepository() {
    return _context.teamRepository();
  }
  
  /**
   * The cast is unchecked, so the declared type depends on the context returning an implementation
   * of clazz.
   */
  protected <T> T getService(Class<T> clazz)
  {
    return (T)getContext().getServiceInterface(clazz);
  }
  
  /**
   * Puts the monitor first, while the context method takes the runnable first.
   */
  protected Object callCancelableService(IProgressMonitor progressMonitor, IClientLibraryContext.IServiceRunnable serviceRunnable)
    throws TeamRepositoryException
  {
    return getContext().callCancelableService(serviceRunnable, progressMonitor);
  }
  
  /**
   * The service result is returned unchanged, so a null from the service comes back as null rather
   * than false.
   */
  public Boolean getBooleanPreference(final String facetName, final String prefName, IProgressMonitor progressMonitor)
      throws TeamRepositoryException {
    return (Boolean) callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
      // The monitor passed to run is not forwarded to the service call, which takes only the two
      // names.
      public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
        Boolean result = getService(IPreferencesService.class).
            getBooleanPreference(facetName, prefName);
        return result;
      }
    });
  }
  
  /**
   * Uses the same pattern as the boolean getter, so a missing value reaches the caller as null.
   */
  public String getStringPreference(final String facetName, final String prefName, IProgressMonitor progressMonitor)
      throws TeamRepositoryException {
    return (String) callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
      public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
        String result = getService(IPreferencesService.class).
            getStringPreference(facetName, prefName);
        return result;
      }
    });
  }

  /**
   * Returns a boxed Integer, so callers that unbox a null result get a NullPointerException.
   */
  public Integer getIntPreference(final String facetName, final String prefName, IProgressMonitor progressMonitor)
      throws TeamRepositoryException {
    return (Integer) callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
      public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
        Integer result = getService(IPreferencesService.class).
            getIntPreference(facetName, prefName);
        return result;
      }
    });
  }

  /**
   * Like the int getter, unboxing a null Long result throws.
   */
  public Long getLongPreference(final String facetName, final String prefName, IProgressMonitor progressMonitor)
      throws TeamRepositoryException {
    return (Long) callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
      public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
        Long result = getService(IPreferencesService.class).
            getLongPreference(facetName, prefName);
        return result;
      }
    });
  }
}
