/*
 * Loads advanced search pattern contributions from two extension points once and serves them,
 * either in full or filtered by design type. getInstance creates the singleton on first use and
 * loads both points. Each matching configuration element is instantiated from its "class"
 * attribute, filled with id, description, design type, kind, parameters and columns, and stored by
 * id in the map returned by PTModelManager.getAdvancedSearchPatterns. The per-design-type lists
 * are built lazily from that shared map and cached in _byDesignTypeAdvancedSearchPatterns.
 */
package com.ibm.pdp.pac.explorer.model;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternColumn;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternParameter;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Model Manager
 * 
 */
public class PacModelManager {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** Extension Point advancedSearchPattern */
	private static final String _ADVANCED_SEARCH_PATTERN_EXTENSION_POINT = "advancedSearchPattern"; //$NON-NLS-1$
	private final static String _MAF_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT = "mafAdvancedSearchPattern"; //$NON-NLS-1$

	private static PacModelManager _instance = null;

	/**
	 * Advanced search patterns indexed by design type
	 * 
	 */
	private Map<String, List<IPTAdvancedSearchPattern>> _byDesignTypeAdvancedSearchPatterns = new HashMap<String, List<IPTAdvancedSearchPattern>>();

	/**
	 * Get PacModelManager instance. Will load all extension points for once
	 * 
	 * @return PacModelManager instance
	 */
	public static PacModelManager getInstance() {
		if (_instance == null) {
			// _instance is assigned before loading because processConfigElement calls
			// getAdvancedSearchPatterns, which calls getInstance. With the field already set, that
			// call returns at once instead of creating and loading a second instance.
			_instance = new PacModelManager();

			_instance.loadExtensionPoints(_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT);
			// The second point is loaded after the first, so a pattern whose id was already
			// registered by the first point replaces the earlier one.
			_instance.loadExtensionPoints(_MAF_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT);
		}
		return _instance;
	}

	/**
	 * Get advance search pattern list, indexed by pattern id.
	 * 
	 * @return advance search pattern list, indexed by pattern id
	 */
	public static Map<String, IPTAdvancedSearchPattern> getAdvancedSearchPatterns() {

		// Called only to make sure the extension points are loaded before the shared map is
		// returned.
		getInstance();
		return PTModelManager.getAdvancedSearchPatterns();

	}

	/**
	 * Get advance search pattern list that belong to the design type
	 * 
	 * @param designType the design type
	 * @return advance search pattern list
	 */
	public static List<IPTAdvancedSearchPattern> getAdvancedSearchPatterns(String designType) {

		List<IPTAdvancedSearchPattern> descriptorsByDesignType = getInstance()._byDesignTypeAdvancedSearchPatterns
				.get(designType);
		// A design type is filtered only on its first request. The resulting list, empty if
		// nothing matches, is cached and returned on later calls without rescanning. For example,
		// a null design type matches nothing because equals(null) is false, so an empty list is
		// cached under the null key.
		if (descriptorsByDesignType == null) {
			descriptorsByDesignType = new ArrayList<IPTAdvancedSearchPattern>();
			Map<String, IPTAdvancedSearchPattern> advancedSearchPatterns = getAdvancedSearchPatterns();

			for (IPTAdvancedSearchPattern advancedSearchPattern : advancedSearchPatterns.values()) {
				if (advancedSearchPattern.getDesignType().equals(designType))
					descriptorsByDesignType.add(advancedSearchPattern);
			}
			getInstance()._byDesignTypeAdvancedSearchPatterns.put(designType, descriptorsByDesignType);
			return descriptorsByDesignType;
		}
		return descriptorsByDesignType;
	}

	/**
	 * Load extension points
	 * 
	 * @param extentionId the extension point identifier
	 */
	private void loadExtensionPoints(String extentionId) {

		IExtensionRegistry registry = Platform.getExtensionRegistry();

		String extensionPointQualifiedName = "";
		// Each point name maps to the plugin namespace that declares it; any other name loads
		// nothing.
		if (_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT.equals(extentionId))
			extensionPointQualifiedName = "com.ibm.pdp.explorer";
		else if (_MAF_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT.equals(extentionId))
			extensionPointQualifiedName = "com.ibm.pdp.maf.rpp";
		else
			return;

		IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointQualifiedName, extentionId);
		// The registry returns null when no such point is declared in the running platform, and
		// loading for that point is then skipped.
		if (extensionPoint == null)
			return;

		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension ext : extensions) {
			IConfigurationElement[] ces = ext.getConfigurationElements();
			for (IConfigurationElement ce : ces) {
				// Only top-level elements named after the point itself are processed.
				if (ce.getName().equals(extentionId))
					processConfigElement(ce);
			}
		}
	}

	/**
	 * Process node relative to an extension point
	 * 
	 * @param configElement node
	 */
	private void processConfigElement(IConfigurationElement configElement) {
		try {
			if (!(configElement.getName().equals(_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT)) && !(configElement.getName().equals(_MAF_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT)))
				return;

			IPTAdvancedSearchPattern advancedSearchPattern = (IPTAdvancedSearchPattern) configElement.createExecutableExtension("class"); //$NON-NLS-1$
			// Only subclasses of PTAbstractAdvancedSearchPattern get configured and registered;
			// any other implementation is created and then dropped.
			if (advancedSearchPattern instanceof PTAbstractAdvancedSearchPattern) {
				PTAbstractAdvancedSearchPattern advancedSearchPatternWrapper = (PTAbstractAdvancedSearchPattern) advancedSearchPattern;

				advancedSearchPatternWrapper.setId(configElement.getAttribute("id")); //$NON-NLS-1$

				advancedSearchPatternWrapper.setDescription(configElement.getAttribute("description")); //$NON-NLS-1$
				advancedSearchPatternWrapper.setDesignType(configElement.getAttribute("designType")); //$NON-NLS-1$
				advancedSearchPatternWrapper.setKind(configElement.getAttribute("kind")); //$NON-NLS-1$

				// Parameters
				String elementName = "advancedSearchPatternParameter";
				// Child element names follow the point: the second point uses the "maf"-prefixed
				// names for both parameters and columns.
				if (configElement.getName().equals(_MAF_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT))
					elementName = "mafAdvancedSearchPatternParameter";
				for (IConfigurationElement attrib : configElement.getChildren(elementName)) { //$NON-NLS-1$
					PTAdvancedSearchPatternParameter parameter = new PTAdvancedSearchPatternParameter(attrib.getAttribute("name"), //$NON-NLS-1$
							attrib.getAttribute("javaType")); //$NON-NLS-1$
					advancedSearchPatternWrapper.getParameters().add(parameter);
				}

				// Columns
				elementName = "advancedSearchPatternColumn";
				if (configElement.getName().equals(_MAF_ADVANCED_SEARCH_PATTERN_EXTENSION_POINT))
					elementName = "mafAdvancedSearchPatternColumn";
				for (IConfigurationElement attrib : configElement.getChildren(elementName)) { //$NON-NLS-1$
					PTAdvancedSearchPatternColumn column = new PTAdvancedSearchPatternColumn(attrib.getAttribute("columnId"), //$NON-NLS-1$
							attrib.getAttribute("header")); //$NON-NLS-1$
					advancedSearchPatternWrapper.getColumns().add(column);
				}
				// The map is keyed by id, so a later contribution with the same id overwrites an
				// earlier one.
				getAdvancedSearchPatterns().put(advancedSearchPatternWrapper.getId(), advancedSearchPatternWrapper);
			}
		} catch (CoreException ex) {
			// The exception leaves the loading loop and getInstance unhandled. Since _instance is
			// already set, later calls return the partly loaded instance without retrying.
			throw Util.rethrow(ex);
		}
	}

}
