package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.ISkeleton;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * <p align="left">
 * This class defines an action manager for macro skeletons.
 * </p>
 * 
 */

public class ActionManager {

	/** Skeleton Extension Point name */
	private final static String _SKELETON_EXTENSION_POINT = "skeleton";
	
	/**
	 * HashMap of implementations for the skeletons.
	 * key  : [skeleton]
	 * value: [configuration element] 
	 */
	private HashMap<ISkeleton, IConfigurationElement> _skeletonImplementors;
	
	/** Current action manager instance */
	private static ActionManager _instance = null;
	
	public static final String copyright = "Licensed Materials - Property of Sample Software\n5724-T07\n(C) Copyright Sample Software 2010,2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";
	
	/**
	 * Creates a new action manager.
	 */
	public ActionManager() {
		_skeletonImplementors = new HashMap<ISkeleton, IConfigurationElement>();
	}
	
	/**
	 * Gets the current action manager.
	 * 
	 * @return: the current action manager
	 */
	public static synchronized ActionManager getInstance () {
		// Created lazily under the class lock, and the extensions are loaded only on this first
		// call, so extensions registered later are never added.
		if (_instance == null) {
			_instance = new ActionManager();
			// Loading runs inside the synchronized block, so no caller gets the instance before
			// its map has been filled.
			_instance.loadExtensionPoints(_SKELETON_EXTENSION_POINT);
		}
		return _instance;
	}
	
	/**
	 * Gets the ISkeleton implementors
	 * 
	 * @return: the ISkeleton implementors as an HashMap
	 */
	public static HashMap<ISkeleton, IConfigurationElement> getSkeletonImplementors () {
		// Hands out the live map, not a copy, so any change a caller makes is seen by every later
		// caller.
		return getInstance()._skeletonImplementors;
	} 
	
	/**
	 * Loads the implementations for the extension point.
	 */
	private void loadExtensionPoints (String extensionPoint) {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
        // Looks the point up in this plugin's namespace; a null result leaves the map empty.
        IExtensionPoint extPoint = extRegistry.getExtensionPoint(PdpMacroPlugin.PLUGIN_ID, extensionPoint);
        if (extPoint != null) {
            IExtension[] extensions = extPoint.getExtensions();
            for (int i = 0; i < extensions.length; i++) {
                IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
                for (int j = 0; j < configElements.length; j++) {
					IConfigurationElement configElement = configElements[j];
					// Only elements named like the point are kept; other element kinds in the same
					// extension are skipped.
					if (configElement.getName().equals(extensionPoint)) {
						processConfigElement(configElement);
					}
                }
            }
        }
	}
	
	/**
	 * Processes the specified extension point element.
	 *
	 * @param configElement : the extension point element to process
	 */
	private void processConfigElement (IConfigurationElement configElement) {
		try {
			if (configElement.getName().equals(_SKELETON_EXTENSION_POINT)) {
				// One instance is created per element from its "class" attribute and used as the
				// key.
				ISkeleton skeletonImplementor = (ISkeleton) configElement.createExecutableExtension("class");
				_skeletonImplementors.put(skeletonImplementor, configElement);
			}
		} catch (CoreException e) {
			// A failing element is printed and skipped; the remaining elements still load.
			e.printStackTrace();
		}
	}
}
