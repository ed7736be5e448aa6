package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class is the central entry point for the pattern management.
 */
public class PdpPatternManager {

	/** the all pattern identifier*/
	public static final String REF_ALL_PATTERN_ID = "com.ibm.pdp.pacbase.all"; //$NON-NLS-1$

	/** the plugin id */
	private static final String PLUGIN_ID = "com.ibm.pdp.framework"; //$NON-NLS-1$

	/** the pattern extension point id */
	private static final String PDP_PATTERN = "pattern"; //$NON-NLS-1$

	/** the micro pattern extension point id */	
	private static final String MICRO_PATTERN_EXTENSION_POINT_NAME = "microPattern"; 	//$NON-NLS-1$
	
	/**
	 * Handlers from this extension point go into the same per-refPatternId lists as those from the
	 * microPattern point, after them.
	 */
	private static final String MICRO_PATTERN_SIMPLE_EXTENSION_POINT_NAME = "simpleMicroPattern"; 	//$NON-NLS-1$

	/** the micro pattern filter extension point id */	
	private static final String MICRO_PATTERN_FILTER_EXTENSION_POINT_NAME = "microPatternFilter"; 	//$NON-NLS-1$

	/** the micro pattern generation extension extension point id */	
	private static final String MICRO_PATTERN_GENERATION_EXTENSION_POINT_NAME = "microPatternGenerationExtension"; 	//$NON-NLS-1$

	/** micro pattern extension point attributes */	
	private static final String MICRO_PATTERN_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
	private static final String MICRO_PATTERN_REFPATTERNID_ATTRIBUTE = "refPatternId"; //$NON-NLS-1$

	/** micro pattern extension point children */	
	private static final String MICRO_PATTERN_PARAMETERS_NODE = "parameters"; //$NON-NLS-1$
	private static final String MICRO_PATTERN_PARAMETER_NODE = "parameter"; //$NON-NLS-1$
	private static final String MICRO_PATTERN_PARAMETER_NAME_ATTRIBUTE  = "name";//$NON-NLS-1$
	private static final String MICRO_PATTERN_PARAMETER_TYPE_ATTRIBUTE  = "type";//$NON-NLS-1$
	private static final String MICRO_PATTERN_PARAMETER_REQUIRED_ATTRIBUTE  = "required";//$NON-NLS-1$
	private static final String MICRO_PATTERN_PARAMETER_COMMENT_ATTRIBUTE  = "comment";//$NON-NLS-1$

	/** micro pattern extension point children */	
	private static final String MICRO_PATTERN_DOCUMENTATION_NODE = "documentation"; //$NON-NLS-1$

	/** the pattern all identifier*/
	private static final String PDP_PATTERN_PATTERN_ALL = "com.ibm.pdp.pattern.all"; //$NON-NLS-1$
	
	/** the map of Pdp patterns */
	private static Map<String, IPattern> pdpPatterns = null;

	/** the map of micro pattern handlers */
	private static Map<String, List<IMicroPatternHandler>> handlerMap = null;

	/** the map of micro pattern filters */
	private static Map<String, List<IMicroPatternFilter>> filterMap = null;

	/** the map of micro pattern generation extensions */
	private static Map<String, List<IMicroPatternGenerationExtension>> genExtMap = null;

	/** the map of micro pattern descriptions */
	private static Map<String, List<MicroPatternDescription>> microPatternDescriptionMap = null;

	/**
	 * Fill in pdpPatterns with the extensions of a given extension point.
	 * 
	 * @param extensionPoint the extension point to load
	 */
	private static void loadExtensionPoints(String extensionPoint) {
		// If the extension point does not exist, pdpPatterns stays empty and later calls do not
		// try to load it again.
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, extensionPoint);
		if (extPoint == null) {
			return;
		}
		IExtension[] extensions = extPoint.getExtensions();
		int extensionsNb = extensions.length;

		for (int i = 0; i < extensionsNb; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			int configElementsNb = configElements.length;
			if (Trace.traceOn) {
				Trace.outPrintln("=== Patterns present in Platform ==="); //$NON-NLS-1$
			}
			for (int j = 0; j < configElementsNb; j++) {
				IConfigurationElement configElement = configElements[j];
				// Only elements whose name equals the extension point name are loaded. Other child
				// elements of an extension are ignored.
				if (configElement.getName().equals(extensionPoint)) {
					try {
						IPattern aPattern = (IPattern) configElement.createExecutableExtension("class");
						if (Trace.traceOn) {
							Trace.outPrintln("Pattern name: " + aPattern.getName());
							if (aPattern.getTextProcessorExtension() != null) {
								Trace.outPrintln(" - TextProcessorExtension: " + aPattern.getTextProcessorExtension().getClass().getName());
							}

							Trace.outPrintln(" - generator: " + aPattern.getGeneratorLauncher().getName());
						}
						// Patterns are keyed by getName(). A later registration with the same name
						// replaces the earlier one.
						pdpPatterns.put(aPattern.getName(), aPattern);
					} catch (Exception e) {
						// pdpPatterns is already non-null here, so patterns stored before a
						// failure remain and later calls do not retry the load.
						Util.rethrow(e);
					}
				}
			}
		}
	}

	/**
	 * Returns the list of {@link MicroPatternDescription} for a reference pattern
	 * @param refPatternId the reference pattern id
	 * @return the list of {@link MicroPatternDescription}
	 */
	public static List<MicroPatternDescription> loadMicroPatternDescriptions(String refPatternId) {
		// Call loadMicroPatternHandlers first, because the description map is created only while
		// handlers are read. An id with no stored descriptions gives null.
		return microPatternDescriptionMap.get(refPatternId);
	}

	/**
	 * Load the micro pattern handler extensions (micro pattern and simple micro pattern).
	 * 
	 * @param refPatternId the reference pattern id
	 * @return the handlers of the reference pattern followed by the handlers registered for all patterns
	 */
	public static synchronized List<IMicroPatternHandler> loadMicroPatternHandlers(String refPatternId) {
		IExtensionRegistry extRegistry;
		IExtensionPoint extPoint;
		IExtension[] extensions;
		IConfigurationElement[] configs;
		// The registry is read once, under the class lock. Extensions added later are not seen,
		// and a failure midway leaves a partly filled map that is never rebuilt.
		if (handlerMap == null) {
			handlerMap = new HashMap<String, List<IMicroPatternHandler>>(5);
			extRegistry = Platform.getExtensionRegistry();
			extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, MICRO_PATTERN_EXTENSION_POINT_NAME);
			if (extPoint != null) {
				extensions = extPoint.getExtensions();
				if (extensions.length > 0) {
					for (int i = 0; i < extensions.length; i++) {
						IExtension extension = extensions[i];
						configs = extension.getConfigurationElements();
						if (configs.length > 0) {
							for (int j = 0; j < configs.length; j++) {
								try {
									IConfigurationElement config = configs[j];									
									String refId = config.getAttribute(MICRO_PATTERN_REFPATTERNID_ATTRIBUTE);
									// Handlers are grouped by their refPatternId attribute, in
									// registry order of extensions and then elements.
									List<IMicroPatternHandler> list = handlerMap.get(refId);
									if (list == null) {
										list = new ArrayList<IMicroPatternHandler>(20);
										handlerMap.put(refId, list);
									}
									// The description is stored under the key passed as second
									// argument, which is refId.
									list.add(readAndCreateHandler(config, refId));
								} catch (Throwable e) {					
									Util.rethrow(e);
								}
							}
						}
					}
				}
			}		
			
			// Simple micro pattern handlers are appended after the microPattern handlers already
			// in each list.
			extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, MICRO_PATTERN_SIMPLE_EXTENSION_POINT_NAME);
			if (extPoint != null) {
				extensions = extPoint.getExtensions();
				if (extensions.length > 0) {
					for (int i = 0; i < extensions.length; i++) {
						IExtension extension = extensions[i];
						configs = extension.getConfigurationElements();
						if (configs.length > 0) {
							for (int j = 0; j < configs.length; j++) {
								try {
									IConfigurationElement config = configs[j];									
									String refId = config.getAttribute(MICRO_PATTERN_REFPATTERNID_ATTRIBUTE);
									List<IMicroPatternHandler> list = handlerMap.get(refId);
									if (list == null) {
										list = new ArrayList<IMicroPatternHandler>(20);
										handlerMap.put(refId, list);
									}
									list.add(readAndCreateHandler(config, refId));	
								} catch (Throwable e) {					
									Util.rethrow(e);
								}
							}
						}
					}
				}
			}		
		}

		// An unknown id gives a fresh empty list, so callers never get null.
		List<IMicroPatternHandler> handlers = handlerMap.get(refPatternId); 
		if (handlers == null) {			
			handlers = new ArrayList<IMicroPatternHandler>(20);
		}
		// Handlers registered under PDP_PATTERN_PATTERN_ALL apply to every pattern and come after
		// the pattern's own handlers. When there are none, the cached list itself is returned, so
		// a caller's changes to it stay in handlerMap.
		List<IMicroPatternHandler> allHandlers = handlerMap.get(PDP_PATTERN_PATTERN_ALL);
		if (allHandlers != null) {
			// A new list is built so the cached lists are not changed by the merge.
			List<IMicroPatternHandler> totalHandler = new ArrayList<IMicroPatternHandler>(handlers.size() + allHandlers.size());
			totalHandler.addAll(handlers);
			totalHandler.addAll(allHandlers);
			return totalHandler;
		} else {
			return handlers;
		}
	}

	/**
	 * Create the handler, read its MicroPatternDescription and store it in the description map
	 * @param config the configuration element 
	 * @param refPatternId the key under which the description is stored
	 * @return the new handler
	 * @throws CoreException if exception occurs 
	 */
	private static IMicroPatternHandler readAndCreateHandler(IConfigurationElement config, String refPatternId) throws CoreException {
		// The handler is instantiated first because the description's id and namespace come from
		// the instance.
		IMicroPatternHandler handler = (IMicroPatternHandler) config.createExecutableExtension(MICRO_PATTERN_CLASS_ATTRIBUTE);
		MicroPatternDescription microPattern = new MicroPatternDescription();
		microPattern.setId(handler.getId());
		microPattern.setNamespace(handler.getNamespace());
		// Documentation is read only when exactly one documentation child exists. Zero or several
		// are ignored.
		if (config.getChildren(MICRO_PATTERN_DOCUMENTATION_NODE).length == 1) {
			IConfigurationElement documentation = config.getChildren(MICRO_PATTERN_DOCUMENTATION_NODE)[0];
			microPattern.setDocumentation(documentation.getValue());
		}
		// Parameters are read only under exactly one parameters child. With zero or several, the
		// description has no parameters.
		if (config.getChildren(MICRO_PATTERN_PARAMETERS_NODE).length == 1) {
			IConfigurationElement parameters = config.getChildren(MICRO_PATTERN_PARAMETERS_NODE)[0];
			IConfigurationElement[] parameterList = parameters.getChildren(MICRO_PATTERN_PARAMETER_NODE);
			for (int i = 0 ; i < parameterList.length; i++) {
				MicroPatternParameterDescription parameter = new MicroPatternParameterDescription();
				parameter.setName(parameterList[i].getAttribute(MICRO_PATTERN_PARAMETER_NAME_ATTRIBUTE));
				parameter.setType(parameterList[i].getAttribute(MICRO_PATTERN_PARAMETER_TYPE_ATTRIBUTE));
				// Only the exact string "true" marks a parameter required. A missing attribute or
				// "TRUE" gives false.
				parameter.setRequired("true".equals(parameterList[i].getAttribute(MICRO_PATTERN_PARAMETER_REQUIRED_ATTRIBUTE)));
				parameter.setComment(parameterList[i].getAttribute(MICRO_PATTERN_PARAMETER_COMMENT_ATTRIBUTE));
				microPattern.addParameterDescription(parameter);
			}
		}
		// The description map is created lazily here, by the first handler read.
		if (microPatternDescriptionMap == null) {
			microPatternDescriptionMap = new HashMap<String, List<MicroPatternDescription>>(5);
		}
		List<MicroPatternDescription> microPatternDescriptions = microPatternDescriptionMap.get(refPatternId);
		if (microPatternDescriptions == null) {
			microPatternDescriptions = new ArrayList<MicroPatternDescription>(20);
			microPatternDescriptionMap.put(refPatternId, microPatternDescriptions);
		}
		// Descriptions are appended on every call and never deduplicated.
		microPatternDescriptions.add(microPattern);
		return handler;
	}

	/**
	 * Load the micro pattern filter extension. 
	 * 
	 * @param refPatternId the reference pattern id
	 * @return the list of registered filters
	 */
	public static synchronized List<IMicroPatternFilter> loadMicroPatternFilters(String refPatternId) {
		IExtensionRegistry extRegistry;
		IExtensionPoint extPoint;
		IExtension[] extensions;
		IConfigurationElement[] configs;
		// This is a one-time load under the class lock, like the handler map. Extensions added
		// later are not seen.
		if (filterMap == null) {
			filterMap = new HashMap<String, List<IMicroPatternFilter>>(5);
			extRegistry = Platform.getExtensionRegistry();
			extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, MICRO_PATTERN_FILTER_EXTENSION_POINT_NAME);
			if (extPoint != null) {
				extensions = extPoint.getExtensions();
				if (extensions.length > 0) {
					for (int i = 0; i < extensions.length; i++) {
						IExtension extension = extensions[i];
						configs = extension.getConfigurationElements();
						if (configs.length > 0) {
							for (int j = 0; j < configs.length; j++) {
								try {
									IConfigurationElement config = configs[j];
									String refId = config.getAttribute(MICRO_PATTERN_REFPATTERNID_ATTRIBUTE);
									List<IMicroPatternFilter> list = filterMap.get(refId);
									if (list == null) {
										list = new ArrayList<IMicroPatternFilter>(10);
										filterMap.put(refId, list);
									}
									// The list is put in the map before the filter is created, so
									// a failing creation can leave an empty list under refId.
									IMicroPatternFilter filter = (IMicroPatternFilter) config.createExecutableExtension(MICRO_PATTERN_CLASS_ATTRIBUTE);
									list.add(filter);
								} catch (Throwable e) {					
									Util.rethrow(e);
								}
							}
						}
					}
				}
			}		
		}

		// Filters are not merged with any all-pattern entry; only the pattern's own filters are
		// returned. A known id returns the cached list itself, and an unknown id a fresh empty
		// list.
		List<IMicroPatternFilter> filters = filterMap.get(refPatternId); 
		if (filters == null) {			
			filters = new ArrayList<IMicroPatternFilter>(10);
			return filters;
		} else {
			return filters;
		}
	}

	/**
	 * Load the micro pattern generation extension extension. 
	 * 
	 * @param refPatternId the reference pattern id
	 * @return the generation extensions of the reference pattern followed by those registered for all patterns
	 */
	public static synchronized List<IMicroPatternGenerationExtension> loadMicroPatternGenerationExtensions(String refPatternId) {
		IExtensionRegistry extRegistry;
		IExtensionPoint extPoint;
		IExtension[] extensions;
		IConfigurationElement[] configs;
		if (genExtMap == null) {
			genExtMap = new HashMap<String, List<IMicroPatternGenerationExtension>>(5);
			extRegistry = Platform.getExtensionRegistry();
			extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, MICRO_PATTERN_GENERATION_EXTENSION_POINT_NAME);
			if (extPoint != null) {
				extensions = extPoint.getExtensions();
				if (extensions.length > 0) {
					for (int i = 0; i < extensions.length; i++) {
						IExtension extension = extensions[i];
						configs = extension.getConfigurationElements();
						if (configs.length > 0) {
							for (int j = 0; j < configs.length; j++) {
								try {
									IConfigurationElement config = configs[j];			
									String refId = config.getAttribute(MICRO_PATTERN_REFPATTERNID_ATTRIBUTE);
									List<IMicroPatternGenerationExtension> list = genExtMap.get(refId);
									if (list == null) {
										list = new ArrayList<IMicroPatternGenerationExtension>(10);
										genExtMap.put(refId, list);
									}
									IMicroPatternGenerationExtension genExt = (IMicroPatternGenerationExtension) config.createExecutableExtension(MICRO_PATTERN_CLASS_ATTRIBUTE);
									list.add(genExt);
								} catch (Throwable e) {					
									Util.rethrow(e);
								}
							}
						}
					}
				}
			}		
		}
		// A new list is built on every call, so callers cannot alter the cached lists.
		List<IMicroPatternGenerationExtension> result = new ArrayList<IMicroPatternGenerationExtension>(10);
		List<IMicroPatternGenerationExtension> genExts = genExtMap.get(refPatternId);
		if (genExts != null) {
			result.addAll(genExts);
		}
		// All-pattern generation extensions are looked up under REF_ALL_PATTERN_ID, which differs
		// from the PDP_PATTERN_PATTERN_ALL key used for handlers.
		List<IMicroPatternGenerationExtension> allGenExts = genExtMap.get(REF_ALL_PATTERN_ID);
		if (allGenExts != null) {
			result.addAll(allGenExts);
		}
		return result;
	}

	/** 
	 * Return all the registered patterns.
	 * @return Iterator on {@link IPattern}
	 */
	public static synchronized Iterator<IPattern> getPdpPatterns() {
		// Patterns are loaded lazily on first access.
		if (pdpPatterns == null) {
			pdpPatterns = new HashMap<String, IPattern>();
			loadExtensionPoints(PDP_PATTERN);
		}
		// The values are copied into a new set so the returned iterator does not reach the cached
		// map. Iteration order is unspecified.
		Set<IPattern> aSet = new HashSet<IPattern>();
		Iterator<IPattern> technos = pdpPatterns.values().iterator();
		while (technos.hasNext()) {
			aSet.add(technos.next());
		}

		return aSet.iterator();
	}

	/**
	 * Return the pattern registered under a given name.
	 * 
	 * @param patternName name of the pattern
	 * @return {@link IPattern}
	 */
	public synchronized static IPattern getPdpPattern(String patternName) {
		if (pdpPatterns == null) {
			pdpPatterns = new HashMap<String, IPattern>();
			loadExtensionPoints(PDP_PATTERN);
		}
		IPattern pattern = pdpPatterns.get(patternName);
		if (pattern == null) {
			// fall back to the lower-case pattern name
			pattern = pdpPatterns.get(patternName.toLowerCase());
		}
		return pattern;
	}	  

	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
		"restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
