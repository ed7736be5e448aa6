package com.ibm.pdp.maf.rpp;

import com.ibm.pdp.maf.rpp.menu.IMAFDesignExplorerMenuActionContributor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * <p>
 * The activator class controls the plug-in life cycle
 * </p>
 * <p>
 * It implements {@link #contributors} as a map of {@link IMAFDesignExplorerMenuActionContributor}s to the set of entity type names that can be visited:
 * <li> {@code IMAFDesignExplorerMenuActionContributor} : external plugin to this release bringing menu options
 * <li> Set of entity type names to be provided in the code of that external plugin
 * </p>
 */
public class Activator extends AbstractUIPlugin {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.pdp.maf.rpp";

  /** The shared instance */
  private static Activator plugin;
  
  private Map<IMAFDesignExplorerMenuActionContributor, Set<String>> contributors = null; //listing the externally provided actions to be reachable from Design Explorer..
	
	/** The name of the extension point for design explorer menu contributions */
	private static final String MAF_MENU_EXTENSION_POINT_NAME = "mafDesignExplorerMenuActionContributor";

	public static final String ENTITIES_PARAM = "entityTypes";
  
  /**
	 * The constructor
	 */
	public Activator() {
		// Keep track of the singleton
		plugin = this;
	}

	/*
	 * Start bundle
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Loading here fills the map eagerly. The getter still loads lazily, for calls made after
		// stop has reset the map or before start has run.
		loadDesignExplorerMenuActionContributors();
	}

	/*
	 * Stop bundle
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null from here on. Menu code calling it
		// during shutdown gets a NullPointerException.
		plugin = null;
		super.stop(context);
		
		// Dispose the menu contributors
		if (contributors != null) {
			contributors.clear();
			// Setting the field to null, rather than only clearing it, lets a later getter call
			// load again from the registry.
			contributors = null;
		}
	}

	/**
	 * Returns the shared activator instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
  /**
	 * Get the menu contributors for the design explorer {@link #contributors}
	 * 
	 * @return the instances of the user written contributors for the design explorer. This map is <i> Map&lt;IMAFDesignExplorerMenuActionContributor, Set&lt;String&gt;&gt;</i> formally
	 * @throws CoreException exception
	 * @category Design Explorer Contributors
	 * @category Declaration getter
	 */
	public Map<IMAFDesignExplorerMenuActionContributor, Set<String>> getDesignExplorerMenuActionContributors() throws CoreException {
		if (contributors == null) {
			loadDesignExplorerMenuActionContributors();
		}			
		return contributors;
	}

	/**
	 * Load the menu contributors: as usual for extensions, from the executable extensions settled
	 * in plug-in.xml with, in this pattern, the attribute of the extension point named as
	 * {@link #ENTITIES_PARAM} being the comma separated list of entity names we wish for, as the type name to be displayed in Design Explorer.
	 * @throws CoreException exception
	 */
	public void loadDesignExplorerMenuActionContributors() throws CoreException {
		// The map is created before the registry lookup. If the registry is null, the map stays
		// empty and is never reloaded, because a non-null map blocks every later load.
		if (contributors == null) {
			contributors = new HashMap<IMAFDesignExplorerMenuActionContributor, Set<String>>();
			IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
			if (extRegistry == null) {
				return;
			}
			IExtensionPoint extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, MAF_MENU_EXTENSION_POINT_NAME);
			if (extPoint != null) {
				IExtension[] extensions = extPoint.getExtensions();
				if (extensions.length > 0) {
					for (int i = 0; i < extensions.length; i++) {
						IExtension extension = extensions[i];
						IConfigurationElement[] configs = extension.getConfigurationElements();
						if (configs.length > 0) {
							for (int j = 0; j < configs.length; j++) {
								IConfigurationElement config = configs[j];
								try {
									// A class that does not implement the contributor interface
									// fails this cast. The catch below handles it, so only that
									// element is skipped and the others still load.
									IMAFDesignExplorerMenuActionContributor contributor = (IMAFDesignExplorerMenuActionContributor) config.createExecutableExtension("class"); //As usual when declaring an executable extension, with the class name being the value of the "class" labeled parameter of this extension point
									String entities = config.getAttribute(ENTITIES_PARAM);   //here, it is to be the comma separated list of entities the external plugin involved here does visit
									Set<String> types = new HashSet<String>();
									if(entities != null){
										// StringTokenizer skips empty tokens between adjacent
										// commas, so "A, B ,,C" gives {"A","B","C"}. A missing
										// attribute leaves the set empty, and the menu treats that
										// as matching every type.
										StringTokenizer stringTokenizer = new StringTokenizer(entities,",");
										while (stringTokenizer.hasMoreTokens()){
											types.add(stringTokenizer.nextToken().trim());
										}
									}
									// Keyed on the instance, and each config element creates its
									// own instance. Two elements naming the same class therefore
									// give two entries.
									contributors.put(contributor,types);
								} catch (Exception ex) {
									// Catch any exception here to avoid cascading
									ex.printStackTrace();
								}
							}
						}
					}
				}
			}
		}
	}

}
