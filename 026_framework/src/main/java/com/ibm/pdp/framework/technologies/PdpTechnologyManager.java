/*
 * Maps file extensions to technology implementations contributed to the "technology" extension
 * point of com.ibm.pdp.framework. The first call to either lookup method fills the map. Loading
 * instantiates each contribution's "class" and registers it once per extension it declares. Later
 * lookups read only that map.
 */
package com.ibm.pdp.framework.technologies;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IPdpTechnology;
import com.ibm.pdp.util.Util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * Manager for techno elements plugged in PDP 
 *
 */
public class PdpTechnologyManager {

	private static final String PREFIX = "com.ibm.pdp.framework";
	private static final String PDP_TECHNOLOGY = "technology";
	/**
	 * Stays null until the first lookup. Because it is keyed by extension, a technology appears
	 * once for each of its extensions.
	 */
	private static Map<String, IPdpTechnology> pdpTechnologies = null;

	/**
	 * Load Technology extension points
	 * @param point
	 */
	private static void loadExtensionPoints(String point) {
		IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint(PREFIX, point);
		// If no such extension point is registered, the map stays empty and lookups find nothing.
		if (ep == null) {
			return;
		}
		IExtension[] extensions = ep.getExtensions();
		for (IExtension lExtension : extensions) {
			IConfigurationElement[] ice = lExtension.getConfigurationElements();
			int nch = ice.length;
			IPdpTechnology pti;
			if (Trace.traceOn) {
				Trace.outPrintln("=== Technologies present in Platform ===");
			}
			for (int j = 0; j < nch; j++) {
				IConfigurationElement lConfigurationElement = ice[j];
				// Only elements named like the point are instantiated; any other child element is
				// skipped.
				if (lConfigurationElement.getName().equals(point)){
					try {
						pti = (IPdpTechnology) lConfigurationElement.createExecutableExtension("class");
						String[] exts = pti.getExtensions();
						if (Trace.traceOn) {
							Trace.outPrintln("technology name: " + pti.getName());
							Trace.outPrintln(" - extensions: " + Arrays.toString(pti.getExtensions()));
							Trace.outPrintln(" - nb of generators: " + pti.getGeneratorLaunchers().size());
						}
						for (int k = 0; k < exts.length; k++) {
							String extension = exts[k];
							if (extension == null || "".equals(extension)) {
								// A null or empty extension stops loading. The exception is caught
								// below and passed to Util.rethrow, and entries put before it stay
								// in the map.
								throw new RuntimeException("PdpTechnologyManager : Bad extension specified for technology : " + pti.getName());
							}
							// If two technologies declare the same extension, the one loaded later
							// replaces the earlier one.
							pdpTechnologies.put(exts[k], pti);
						}
					} catch (Exception e) {
						Util.rethrow(e);
					}
				}
			}
		}
	}

	public static Iterator<IPdpTechnology> getPdpTechnologies() {
		if (pdpTechnologies == null) {
			pdpTechnologies = new HashMap<String, IPdpTechnology>();
			loadExtensionPoints(PDP_TECHNOLOGY);
		}
		// Copying the values into a HashSet removes repeats, so a technology registered under two
		// extensions is returned once.
		Set<IPdpTechnology> hs = new HashSet<IPdpTechnology>();
		Iterator<IPdpTechnology> iterator = pdpTechnologies.values().iterator();
		while (iterator.hasNext()) {
			hs.add(iterator.next());
		}
		return hs.iterator();
	}
	
	public static IPdpTechnology getPdpTechnology(String ext) {
		
		if (pdpTechnologies == null) {
			pdpTechnologies = new HashMap<String, IPdpTechnology>();
			loadExtensionPoints(PDP_TECHNOLOGY);
		}
		
		return pdpTechnologies.get(ext);
	}

}
