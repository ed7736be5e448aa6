/*
 * Loads, once, the plugin's five extension points (skeleton, tags tree view action, copy, paste
 * and rename) from the Eclipse extension registry into one shared instance. getInstance creates
 * that instance and runs loadExtensionPoints for each id in turn. loadExtensionPoints keeps the
 * configuration elements whose name equals the point id and passes each one to
 * processConfigElement. Skeleton, copy, paste and rename classes are instantiated at load time,
 * but tags tree view action elements are only stored, and getTagsTreeViewActionImplementors
 * instantiates them again on every call. Each static getter goes through getInstance, so whichever
 * is called first triggers the whole loading.
 */
package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.action.ICopy;
import com.ibm.pdp.macro.common.action.IPaste;
import com.ibm.pdp.macro.common.action.IRename;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.common.interfaces.ITagsTreeViewAction;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Management class for PDP actions.
 * To get PDP actions associated to the right extension point.
 * By means of Platform extensionPoints mechanism.
 */
public class ActionManager { 
	/**
	 * Keys are the created skeleton objects and values are the elements they came from; being a
	 * HashMap, two objects equal by equals() keep only the later element.
	 */
	private HashMap<ISkeleton,IConfigurationElement> _skeletonImplementors;  
	private HashMap<ITagsTreeViewAction,IConfigurationElement> _tagsTreeViewImplementors;
	
	private static final String _SKELETON_EXTENSION_POINT = "skeleton";
	private static final String _TAGSTREEVIEW_EXTENSION_POINT = "tagsTreeViewAction";
	/**
	 * Holds the tags tree view action elements themselves, not instances, so that each call to
	 * getTagsTreeViewActionImplementors can create fresh objects from them.
	 */
	ArrayList<IConfigurationElement> ttvElement;
	/** The language's parts of the outline's copy, paste and rename actions */
	private ArrayList<ICopy> _copyImplementors = new ArrayList<ICopy>();
	/**
	 * Filled in registry order, one entry per "paste" element whose class could be created.
	 */
	private ArrayList<IPaste> _pasteImplementors = new ArrayList<IPaste>();
	private ArrayList<IRename> _renameImplementors = new ArrayList<IRename>();
	/**
	 * Each id is used twice: as the extension point's simple id under PLUGIN_ID, and as the
	 * element name that must match inside an extension.
	 */
	private static final String _COPY_EXTENSION_POINT = "copy";
	private static final String _PASTE_EXTENSION_POINT = "paste";
	private static final String _RENAME_EXTENSION_POINT = "rename";

	/**
	 * Stays null until the first getInstance call, which both creates and loads it.
	 */
	private static ActionManager _instance = null;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	public ActionManager() {
		_skeletonImplementors = new HashMap<ISkeleton,IConfigurationElement>();
		_tagsTreeViewImplementors = new HashMap<ITagsTreeViewAction,IConfigurationElement>();
		ttvElement = new ArrayList<IConfigurationElement>();
	}
	
	/**
	 * Returns the shared instance, loading the extension points on first use
	 */
	public synchronized static ActionManager getInstance() {
		
		// Because the method is synchronized, a second caller waits until all five loads are done
		// instead of seeing a half-filled instance.
		if(_instance == null) {
			_instance = new ActionManager();	
			_instance.loadExtensionPoints(_SKELETON_EXTENSION_POINT);
			_instance.loadExtensionPoints(_TAGSTREEVIEW_EXTENSION_POINT);
			_instance.loadExtensionPoints(_COPY_EXTENSION_POINT);
			_instance.loadExtensionPoints(_PASTE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_RENAME_EXTENSION_POINT);
		}
		return _instance;
	}
	
	/**
	 * To get all implementors of ISkeleton extension point
	 */
	public static HashMap<ISkeleton, IConfigurationElement> getSkeletonImplementors() {
		// Returns the live map rather than a copy, so a change made by a caller is seen by every
		// other caller.
		return getInstance()._skeletonImplementors;
	}

	public static ArrayList<ICopy> getCopyImplementors() {
		// The list is in the order the registry gave the elements; an element whose creation
		// failed is simply absent.
		return getInstance()._copyImplementors;
	}

	public static ArrayList<IPaste> getPasteImplementors() {
		return getInstance()._pasteImplementors;
	}

	public static ArrayList<IRename> getRenameImplementors() {
		return getInstance()._renameImplementors;
	}

	/**
	 * To get all implementors of ITagsTreeViewAction extension point
	 */
	public static HashMap<ITagsTreeViewAction, IConfigurationElement> getTagsTreeViewActionImplementors() {
		// A new map replaces the old one on each call, so a map returned earlier keeps its old
		// objects and no longer matches the field.
		getInstance()._tagsTreeViewImplementors = new HashMap<ITagsTreeViewAction, IConfigurationElement>();
		for (IConfigurationElement element :getInstance().ttvElement) {
			ITagsTreeViewAction ttvActionImplementor;
			try {
				// createExecutableExtension("class") builds a new object from the element's class
				// attribute on every call, so two calls never share action objects.
				ttvActionImplementor = (ITagsTreeViewAction) element.createExecutableExtension("class");
				getInstance()._tagsTreeViewImplementors.put(ttvActionImplementor,element);				
			} catch (CoreException e) {
				// A CoreException for one element is only printed; that element is left out and
				// the loop goes on with the rest.
				e.printStackTrace();
			}			
		}
		return getInstance()._tagsTreeViewImplementors;
	}

	/**
	 * Keep all implementors of searching extension point
	 * @param extensionPoint
	 */
	private  void loadExtensionPoints(String extensionPoint) {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();

		// The point is looked up by namespace and simple id, so "copy" resolves to the copy point
		// declared by this plugin.
		IExtensionPoint extPoint = extRegistry.getExtensionPoint(PdpMacroPlugin.PLUGIN_ID, extensionPoint);

		if (extPoint == null) {
			// A point that is not declared leaves the matching collection empty instead of
			// failing.
			return; //There is no extension for this specified ID.Hence returning from here.
		}

		IExtension[] extensions = extPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				IConfigurationElement configElement = configElements[j];
				// Only elements named like the point itself are kept, for example a "rename"
				// element under the rename point; elements with any other name are ignored.
				if (configElement.getName().equals(extensionPoint)) {
					processConfigElement(configElement);
				}
			}
		}
	}

	/**
	 * Creates the skeleton implementors and keeps the tags tree view action elements
	 * @param element
	 */
	private void processConfigElement(IConfigurationElement element) {
		// A single try covers all the branches, so a failed creation skips only the current
		// element and loading continues with the next one.
		try {
			if (element.getName().equals(_SKELETON_EXTENSION_POINT)) {
				ISkeleton skeletonImplementor = (ISkeleton) element.createExecutableExtension("class");
				_skeletonImplementors.put(skeletonImplementor, element);
			}
			if (element.getName().equals(_TAGSTREEVIEW_EXTENSION_POINT)) {
				// Stored without being instantiated; creation is deferred to
				// getTagsTreeViewActionImplementors.
				ttvElement.add(element);
			}
			if (element.getName().equals(_COPY_EXTENSION_POINT)) {
				_copyImplementors.add((ICopy) element.createExecutableExtension("class"));
			}
			if (element.getName().equals(_PASTE_EXTENSION_POINT)) {
				_pasteImplementors.add((IPaste) element.createExecutableExtension("class"));
			}
			if (element.getName().equals(_RENAME_EXTENSION_POINT)) {
				_renameImplementors.add((IRename) element.createExecutableExtension("class"));
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
}
