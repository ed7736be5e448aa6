package com.ibm.pdp.skeleton.framework;

import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.skeleton.framework.api.ISkeletonExtension;
import com.ibm.pdp.skeleton.framework.api.ISkeletonPredefinedPropertyExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator that also caches, for the life of the class, the contributions to the two
 * skeleton extension points, loaded lazily on first use.
 */
public class SkeletonPlugin implements BundleActivator {
	
	/**  Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private static BundleContext _context;
	/** Source code extensions */
	private static List<ISkeletonExtension> _extensions = null;

	/** Source code property extensions */
	private static Map<String, List<ISkeletonPredefinedPropertyExtension>> _propertyExtensions = null;
	/** The extension point name */
	private static final String ExtensionPointName = "skeletonExtension";
	/** The Property extension point name */
	private static final String PropertyExtensionPointName = "skeletonPredefinedPropertyExtension";

	private static final String ExtensionPointId = "com.ibm.pdp.skeleton.framework.skeletonExtension";
	/** The Property extension point id */
	private static final String PropertyExtensionPointId = "com.ibm.pdp.skeleton.framework.skeletonPredefinedPropertyExtension";

	static BundleContext getContext() {
		return _context;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		_context = bundleContext;

	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		_context = null;
	}

	/**
	 * Return the list of supported Skeleton types
	 * 
	 * @return the sorted list of types
	 */
	public static String[] getSkeletonExtensionType() {
		// Only the first call reads the extension registry; later calls reuse the cached list.
		loadSkeletonExtensions();
		List<String> result = new ArrayList<>();
		for (ISkeletonExtension extension : _extensions)
			result.add(extension.getId());
		// Sorted so callers get alphabetical ids whatever order the registry returns contributions
		// in.
		Collections.sort(result);
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Return the sample code for a particular type of Skeleton.
	 * 
	 * @param type The type of Skeleton (id in the extension point definition)
	 * @return The sample code, or empty string
	 */
	public static String getSkeletonExtensionSampleCode(String type) {
		loadSkeletonExtensions();
		String sampleCode = null;
		for (ISkeletonExtension extension : _extensions)
			if (extension.getId().equals(type)) {
				sampleCode = extension.getSampleSourceCode();
				break;
			}
		// An unknown type and an extension whose sample is null both yield "".
		return sampleCode != null ? sampleCode : "";
	}

	/**
	 * Compute the list of additional properties.
	 * 
	 * @param patternId  The pattern id
	 * @param sourceCode The source code
	 * @return The list of additional properties.
	 */
	public static Map<String, String> getSkeletonPredefinedPropertyExtension(String patternId, SourceCode sourceCode) {
		// Contributions registered for patternId are applied first and the
		// "com.ibm.pdp.pattern.all" ones second. Since putAll overwrites, a key given by both ends
		// with the generic value: e.g. pattern gives label=A and all gives label=B, result
		// label=B.
		loadPropertySkeletonExtensions();
		Map<String, String> result = new HashMap<>();

		List<ISkeletonPredefinedPropertyExtension> extensions = _propertyExtensions.get(patternId);
		if (extensions != null)
			for (ISkeletonPredefinedPropertyExtension extension : extensions) {
				Map<String, String> current = extension.getPredefinedProperties(sourceCode);
				if (current != null)
					result.putAll(current);
			}
		extensions = _propertyExtensions.get("com.ibm.pdp.pattern.all");
		if (extensions != null)
			for (ISkeletonPredefinedPropertyExtension extension : extensions) {
				Map<String, String> current = extension.getPredefinedProperties(sourceCode);
				if (current != null)
					result.putAll(current);
			}

		return result;
	}


	/**
	 * Initialize the Skeleton extensions list.
	 */
	private synchronized static void loadSkeletonExtensions() {
		if (_extensions == null) {
			_extensions = new ArrayList<>();
			// use the skeleton extension point id
			IConfigurationElement[] contributions = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(ExtensionPointId);
			for (IConfigurationElement contribution : contributions)
				try {
					// A contribution that fails with CoreException is reported and skipped; the
					// others still load.
					ISkeletonExtension instance = (ISkeletonExtension) contribution.createExecutableExtension("class");
					_extensions.add(instance);
				} catch (CoreException e) {
					e.printStackTrace();
				}
		}
	}

	private synchronized static void loadPropertySkeletonExtensions() {
		if (_propertyExtensions == null) {
			_propertyExtensions = new HashMap<>();
			// use the property extension point id
			IConfigurationElement[] contributions = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(PropertyExtensionPointId);
			for (IConfigurationElement contribution : contributions)
				try {
					ISkeletonPredefinedPropertyExtension instance = (ISkeletonPredefinedPropertyExtension) contribution
							.createExecutableExtension("class");
					// Contributions are grouped by their refPatternId attribute and kept in
					// registry order within each group.
					String patternId = contribution.getAttribute("refPatternId");
					List<ISkeletonPredefinedPropertyExtension> list = _propertyExtensions.get(patternId);
					if (list == null) {
						list = new ArrayList<>();
						_propertyExtensions.put(patternId, list);
					}
					list.add(instance);

				} catch (CoreException e) {
					e.printStackTrace();
				}
		}
	}
}
