/*
 * Discovers INodeLoader implementations registered on the Eclipse extension point
 * "com.ibm.pdp.pacbase.nodeLoader" and keeps one instance of each. The first call to getInstance
 * creates the singleton and scans the registry once. Each configuration element named "nodeLoader"
 * is instantiated from its "class" attribute and stored with that element as its value. An
 * extension whose class cannot be created is printed and skipped, so the map holds only loaders
 * that were built.
 */
package com.ibm.pdp.pacbase;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class NodeLoaderManager {
  
  static public final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private static final String _nodeLoader_EXTENSION_POINT = "nodeLoader"; //$NON-NLS-1$
  private static final String PREFIX = "com.ibm.pdp.pacbase";
  
  /**
   * Maps each created loader instance to the configuration element that declared it.
   */
  private HashMap<INodeLoader, IConfigurationElement> _nodeLoaderImplementors = new HashMap<INodeLoader, IConfigurationElement>();
  
  private static NodeLoaderManager _instance = null;
  
  /**
   * Synchronized so that concurrent first callers do not scan the registry twice.
   */
  public synchronized static NodeLoaderManager getInstance() {
    if (_instance == null) {
      _instance = new NodeLoaderManager();
      _instance.loadExtensionPoints(_nodeLoader_EXTENSION_POINT);
    }
    return _instance;
  }
  
  /**
   * Returns the live map, not a copy, so changes by the caller are seen by every later caller.
   */
  public static HashMap<INodeLoader, IConfigurationElement> getNodeLoaderImplementors() {
    return getInstance()._nodeLoaderImplementors;
  }
  
  private void loadExtensionPoints(String extensionPoint){
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    final IExtensionPoint extPoint =  extRegistry.getExtensionPoint(PREFIX, extensionPoint);
    // With no such extension point, the manager stays with an empty map.
    if (extPoint == null) { return;}
    IExtension[] extensions = extPoint.getExtensions();
    for(int i=0; i < extensions.length; i++){
      IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
      for(int j=0; j < configElements.length; j++){
        IConfigurationElement configElement = configElements[j];
        if (configElement.getName().equals(extensionPoint)) processConfigElement(configElement);
      }
    }
  }
  
  private void processConfigElement(IConfigurationElement element) {
    try {
      if (element.getName().equals(_nodeLoader_EXTENSION_POINT)) {
        // createExecutableExtension instantiates the class named by the element's "class"
        // attribute; a failure throws CoreException.
        INodeLoader nodeLoaderImplementor = (INodeLoader)element.createExecutableExtension("class"); //$NON-NLS-1$
        _nodeLoaderImplementors.put(nodeLoaderImplementor, element);
      }
    }catch (CoreException e) {
      e.printStackTrace();
      // currently ignore
    }
  }
}
