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
 * Manages all logging/tracing requirements (singleton)
 * 
 *
 */
public class PTTraceManager implements IPTTrace {

	private static String _TRACE_EXTENSION_POINT = "trace";	// trace extension point name in the context of the trace plugin

	private static PTTraceManager _instance = null;

	// Implementors contributed through the trace extension point
	private List<IPTTrace> _traceImplementors = new ArrayList<IPTTrace>();

	public static final String copyright = ""
		+ "Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2010,2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  
	
	
	/**
	 * The extension scan runs only on the first call; later calls return the same instance and its
	 * implementor list.
	 */
	public static synchronized PTTraceManager getInstance() {
		if ( _instance == null ) {
			// The instance is assigned before loading, so an implementor that calls back into the
			// manager while it is being created gets this instance instead of starting a second
			// scan.
			_instance = new PTTraceManager();
			_instance.loadExtensionPoints(_TRACE_EXTENSION_POINT);
		}
		return _instance;
	}
	
	private static List<IPTTrace> getTraceImplementors() {
		return getInstance()._traceImplementors;
	}
	
    /**
	 * Scans extensions and populates the trace implementors
	 * 
	 * @param extensionPoint
	 */
	private void loadExtensionPoints(String extensionPoint) {		
	
		// In case we are not executing in a running osgi environment
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		// Outside a running OSGi environment no implementors are loaded, so every trace call does
		// nothing and getTraceLevel returns NONE.
		if ( extRegistry == null ) return;
			
		IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.trace", extensionPoint);
	
		if ( extPoint != null ) {
			IExtension[] extensions = extPoint.getExtensions(); 
			for (int i = 0; i < extensions.length; i++) {
				// parse every config element of the extension
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
				for ( int j = 0; j < configElements.length; j++ ) {
					IConfigurationElement configElement = configElements[j];
					// Now check the name of the extension
					if ( configElement.getName().equals(extensionPoint) ) {
						processConfigElement(configElement);
					}
				}
			}
		}
	}

	
	private void processConfigElement(IConfigurationElement element) {
		try {
			if ( element.getName().equals(_TRACE_EXTENSION_POINT)) {
				// The implementor class comes from the element's "class" attribute. If creation
				// fails, only that contribution is skipped and the rest still load.
				IPTTrace traceImplementor = (IPTTrace) element.createExecutableExtension("class");
				_traceImplementors.add(traceImplementor);
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Forces the singleton to be initialized
	 */
	public void earlyStartup() {
		getInstance();
	}

 	
	
	/**
	 * Gets the maximum of tracing levels
	 */
	public int getTraceLevel(String traceID) {
		// Starting at NONE means an empty implementor list, or only negative levels, yields 0.
		int maxTraceLevel = IPTTrace.NONE;
		for ( IPTTrace traceImplementor : getTraceImplementors() ) {
			int tmp = traceImplementor.getTraceLevel(traceID);
			if ( tmp > maxTraceLevel ) maxTraceLevel = tmp;
		}
		return maxTraceLevel;
	}

	/**
	 * Traces a message; automatically goes through the same traceManagers chain
	 */
	public void trace(Object object, String traceID, int level, String message) {
		// Every implementor receives every message whatever its level; any filtering by level is
		// left to the implementor.
		for ( IPTTrace traceImplementor : getTraceImplementors() ) {
			traceImplementor.trace(object, traceID, level, message);
		}
	}
	
	/**
	 * Traces a message; automatically goes through the same traceManagers chain
	 */
	public void trace(Object object, String traceID, int level, String message, Throwable t) {
		for ( IPTTrace stg : getTraceImplementors() ) {
			stg.trace(object, traceID, level, message, t);
		}
	}

}
