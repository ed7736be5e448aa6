/*
 * Forwards trace calls to every implementor contributed through the com.ibm.pdp.trace extension
 * point named trace. The one shared manager is created lazily by getInstance, which loads the
 * contributions a single time. Every trace call and level query then reads that shared list
 * through getTraceImplementors, whichever instance receives the call.
 */
package com.ibm.pdp.trace;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * PDP Tracing manager, implementing the PTTrace interface.
 * This manager also processes the "com.ibm.pdp.trace.trace" extension point:
 * each &lt;trace&gt; element's "class" attribute is instantiated as a trace implementor,
 * and all calls are dispatched to every registered implementor.
 */
public class PTTraceManager 
	implements IPTTrace
{
	private static String _TRACE_EXTENSION_POINT = "trace";
	
	private static PTTraceManager _instance = null;
	private List<IPTTrace> _traceImplementors = new ArrayList<IPTTrace>();
 
	
	/**
	 * Get this singleton.
	 */
	public static synchronized PTTraceManager getInstance()
	{
		if ( null == _instance )
		{
			// The instance is assigned before loading, so the list is filled on the shared object;
			// synchronization means only one caller builds it.
			_instance = new PTTraceManager();
			_instance.loadExtensionPoints( _TRACE_EXTENSION_POINT );
		  
		}
		return _instance;
	}
	
	/**
	 * Get all trace implementors.
	 */
	private static List<IPTTrace> getTraceImplementors()
	{
		return getInstance()._traceImplementors;
	}
	
	private void loadExtensionPoints(String extensionPoint)
	{
		IExtensionRegistry  extRegistry = Platform.getExtensionRegistry();
		
		if ( null == extRegistry )
		{
			// Without a platform registry nothing is loaded, so trace calls do nothing and
			// getTraceLevel returns 0.
			return;
		}
		IExtensionPoint extPoint = extRegistry.getExtensionPoint( "com.ibm.pdp.trace", extensionPoint );
		if ( null != extPoint )
		{
		    IExtension[] extensions = extPoint.getExtensions();
		    for (int i = 0; i < extensions.length; i++)
		    {
		        IConfigurationElement[] configElements =  extensions[i].getConfigurationElements();
		        for (int j = 0; j < configElements.length; j++)
		        {
					IConfigurationElement configElement = configElements[j];
					
					// Only elements named trace are processed; other element names in the same
					// extension are skipped.
					if ( configElement.getName().equals( extensionPoint ) )
					{
						processConfigElement( configElement );
					}
		        }
		    }
		}
	}
	
	/**
	 * Process tracing configuration.
	 */
	private void processConfigElement(IConfigurationElement element)
	{
	    try
	    {
	     	if (element.getName().equals( _TRACE_EXTENSION_POINT )) 
	     	{
	     		IPTTrace traceImplementor = 
	     			(IPTTrace) element.createExecutableExtension("class");
	     		
	     		_traceImplementors.add( traceImplementor );
	     	}
	     }
	     catch (CoreException e)
	     {
	    	 // A contribution whose class cannot be created is reported and left out, and loading
	    	 // continues with the next element.
	    	 e.printStackTrace();
	     }
	}
	
	public void earlyStartup()
	{
		// Forces the one-time extension loading now rather than at the first trace call.
		getInstance();
	}
	
	public int getTraceLevel( String traceId )
	{
		// Starting at 0 means an empty list or all-negative levels give 0; with implementors
		// reporting 2 and 5, the result is 5.
		int maxTraceLevel = 0;
		List<IPTTrace> implementors = getTraceImplementors();
		for ( IPTTrace traceImplementor : implementors )
		{
			int tmp = traceImplementor.getTraceLevel( traceId );
			if ( tmp > maxTraceLevel )
			{
				maxTraceLevel = tmp;
			}
		}
		
		return maxTraceLevel;
	}
	
	public void trace(Object object, String traceId, int level, String message)
	{
		List<IPTTrace> implementors = getTraceImplementors();
		// Each implementor receives the call in the order it was registered.
		for ( IPTTrace traceImplementor : implementors )
		{
			traceImplementor.trace(object, traceId, level, message );
		}
	}
	
	public void trace(Object object, String traceId, int level, String message, Throwable exception)
	{
		List<IPTTrace> implementors = getTraceImplementors();
		for ( IPTTrace traceImplementor : implementors )
		{
			traceImplementor.trace(object, traceId, level, message, exception );
		}
		
	}
}
