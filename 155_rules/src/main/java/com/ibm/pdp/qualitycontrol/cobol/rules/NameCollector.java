package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.rsar.analysis.codereview.cobol.ICobolAnalysisPropertyGenerator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;

//=============================================================================
/**
 * Collecting file name.
 *  
 */
//=============================================================================
public class NameCollector implements ICobolAnalysisPropertyGenerator {

	// =========================
	// PUBLIC SECTION
	// =========================
    
	/**
	 * Get property IDs.
	 * 
	 * @return the property keys
	 */
	public String[] getPropertyKeys() {
		// The shared array itself is returned, so a caller writing into it would change the key
		// for every later call.
		return KEYS;
	}

	/**
     * Get the properties for the given resource.
	 * 
	 * @param resource
	 * @return a map with one key/value pair which associates <code>KEYS[0]</code> with the OS path of the resource
	 */
	public Map<String, Object> getProperties(IResource resource) {
		// A new map is built per call, so callers may change it without affecting other resources.
		Map<String, Object> map = new HashMap<String, Object>();
		// The single entry holds the resource's workspace full path in the platform's separator
		// form, under the only key.
		map.put(KEYS[0], resource.getFullPath().toOSString());
        return map;
	}

	// =========================
	// PRIVATE SECTION
	// =========================

	private final static String[] KEYS = {"com.ibm.rsar.analysis.codereview.cobol.rules.NameCollector" }; //$NON-NLS-1$

}
