/*
 * Builds the list of restore-generated-code handlers that plug-ins contribute to this plug-in's
 * extension point. getRestoreCodeActions replaces the shared static list with an empty one.
 * loadExtensionPoints then walks every extension and its configuration elements, and
 * processConfigElement instantiates each matching element's class and appends it. Each call
 * therefore creates new handler instances instead of reusing the earlier ones.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.framework.interfaces.internal.IRestoreGeneratedCodeAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This is the extension object for "Restore generated code" action.
 */
public class RestoreGeneratedCodeAction {
	
	/** The copyright */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	
	/**
	 * Namespace of the extension point; with the simple id below it forms the full extension point
	 * id.
	 */
	private static final String PREFIX = "com.ibm.pdp.framework";
	
	/**
	 * Used both as the extension point's simple id and as the configuration element name that is
	 * accepted.
	 */
	private static final String GSV_RESTORECODE_ACTION_EXTPOINT_ID = "restoreGeneratedCodeAction";
	
	/**
	 * Stays null until the first call to getRestoreCodeActions; processConfigElement appends to
	 * it.
	 */
	private static List<IRestoreGeneratedCodeAction> restoreCodeActions = null;
	
	/**
	 * Returns an empty list when the extension point is not declared or nothing contributes to it.
	 */
	public static List<IRestoreGeneratedCodeAction> getRestoreCodeActions() {
		restoreCodeActions = new ArrayList<>();
		loadExtensionPoints(GSV_RESTORECODE_ACTION_EXTPOINT_ID);
		
		return restoreCodeActions;
	}
	
	private static void loadExtensionPoints(String extensionPoint) {
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, extensionPoint);
    // The registry returns null for an undeclared extension point, so no handlers are loaded.
    if (extPoint == null) {
      return; 
    }
    IExtension[] extensions = extPoint.getExtensions();
    int extensionsNb = extensions.length;
    for (int i = 0; i < extensionsNb; i++) {
      IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
      int configElementsNb = configElements.length;
      for (int j = 0; j < configElementsNb; j++) {
        IConfigurationElement configElement =  configElements[j];
        // Elements with any other name are ignored.
        if (configElement.getName().equals(extensionPoint)) {
        	processConfigElement(configElement);
        }
      }
    }
  }
	
	private static void processConfigElement(IConfigurationElement element) {
    try {
      // The class named in the "class" attribute must implement IRestoreGeneratedCodeAction.
      IRestoreGeneratedCodeAction restoreCodeAction = (IRestoreGeneratedCodeAction) element.createExecutableExtension("class"); 
      restoreCodeActions.add(restoreCodeAction);
    } catch (CoreException e) {
      e.printStackTrace();
    }
	}
}
