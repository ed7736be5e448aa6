/*
 * Finds the IFunctionText implementations that plugins contribute through the "functionText"
 * extension point under the com.ibm.pdp.pacbase prefix, and maps each created instance to the
 * configuration element that declared it. The first call to getInstance builds the single manager
 * and loads the extensions. getFunctionTextImplementors always goes through getInstance, so the
 * map is filled before anyone reads it.
 */
package com.ibm.pdp.pacbase;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * A manager used to group Function Text implementors contributed by extensions
 */
public class FunctionTextManager {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" 
    + "5725-H03\n(C) Copyright Example Vendor 2017. " 
    + "  All rights reserved.\nUS Government Users Restricted Rights - Use, "
    + "duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Used both as the extension point id and as the element name that loadExtensionPoints and
   * processConfigElement filter on.
   */
  private static final String _functionText_EXTENSION_POINT = "functionText"; //$NON-NLS-1$
  private static final String PREFIX = "com.ibm.pdp.pacbase"; //$NON-NLS-1$

  /**
   * Collection of FunctionText implementors (IFunctionText, IConfigurationElement)
   */
  private HashMap<IFunctionText, IConfigurationElement> _functionTextImplementors = new HashMap<IFunctionText, IConfigurationElement>();

  /**
   * Created lazily by getInstance and kept for the life of the class.
   */
  private static FunctionTextManager _instance = null;

  /**
   * Being synchronized means that two threads making the first call cannot both build a manager
   * and load the extensions twice.
   */
  public static synchronized FunctionTextManager getInstance() {
    if (_instance == null) {
      _instance = new FunctionTextManager();
      _instance.loadExtensionPoints(_functionText_EXTENSION_POINT);
    }
    return _instance;
  }

  /**
   * Returns the manager's own map, not a copy, so a caller that changes it changes what every
   * later caller sees.
   */
  public static HashMap<IFunctionText, IConfigurationElement> getFunctionTextImplementors() {
    return getInstance()._functionTextImplementors;
  }

  /**
   * Loads the extensions of the given extension point
   * 
   * @param extensionPoint
   *          the given extension point
   */
  private void loadExtensionPoints(String extensionPoint) {
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, extensionPoint);
    // When no such extension point is registered, the map stays empty.
    if (extPoint != null) {
      IExtension extensions[] = extPoint.getExtensions();
      for (int i = 0; i < extensions.length; i++) {
        IConfigurationElement configElements[] = extensions[i].getConfigurationElements();
        for (int j = 0; j < configElements.length; j++) {
          IConfigurationElement configElement = configElements[j];
          if (configElement.getName().equals(extensionPoint)) {
            processConfigElement(configElement);
          }
        }
      }
    }
  }

  private void processConfigElement(IConfigurationElement element) {
    IFunctionText functionTextImplementor;
    try {
      if (element.getName().equals(_functionText_EXTENSION_POINT)) {
        // Builds a new object from the element's "class" attribute, so each element adds its own
        // entry. A CoreException is printed and that element is skipped.
        functionTextImplementor = (IFunctionText) element.createExecutableExtension("class"); //$NON-NLS-1$
        _functionTextImplementors.put(functionTextImplementor, element);
      }
    }
    catch (CoreException e) {
      // report and go on with the other extensions
      e.printStackTrace();
    }
  }

}
