package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Reference;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Plug-in into the calling context which want to search further into sources of pacmacro types
 *
 */
public class MacrosCrossRefsCaller {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Copies every entry of localMap into globalMap
	 *
	 * @param localMap
	 * @param globalMap
	 */
	private static void mergeMaps(Map<String, List<Reference>> localMap, Map<String, List<Reference>> globalMap) {
		
		Iterator<String> keys = localMap.keySet().iterator();
		String key;
		
		while(keys.hasNext()) {
			key = keys.next();
			// put replaces any list already stored under the same key, so the later list wins.
			globalMap.put(key, localMap.get(key));
		}
	}

	/**
	 * Analyse the input stream and fill the two input Map with the results of the search in state macros
	 * <br>
	 *
	 * @param documentId the id of the analysed macro document
	 * @param macroContents the stream available for second (or deeper) level of call
	 * @param designSubRefs the results of microPatterns search in this stream
	 * @param usageSubRefs  the results of individual designObjects usage in the stream
	 * @return the document id of the analysed macro
	 */
	public static String searchForMacroSubReferences(String documentId, InputStream macroContents, Map<String, List<Reference>> designSubRefs, Map<String, List<Reference>> usageSubRefs) {
		
		// A fresh parser is used for each call, because the parser keeps the text and document id
		// in fields.
		MacrosMicroPatternsAndDEUsagesParser mdup = new MacrosMicroPatternsAndDEUsagesParser();
		
		MicroPatternsAndDEUsagesResults drr = mdup.parse(documentId, macroContents);
		
		// On a null result, both maps are left unchanged and null is returned.
		if (drr == null) {
			return null;
		}
		
		// Both maps are keyed by the id carried in the results rather than by the documentId
		// argument. A single-entry map is built for each so that mergeMaps can copy it.
		String	docId = drr.getDocumentId();
		
		Map<String, List<Reference>> microPatternRefs = new HashMap<String, List<Reference>>();
		microPatternRefs.put(docId, drr.getMicroPatternRefs());
		mergeMaps(microPatternRefs, designSubRefs );
		
		Map<String, List<Reference>> detailedUsages = new HashMap<String, List<Reference>>();
		detailedUsages.put(docId, drr.getDetailedUsages()); 
		mergeMaps(detailedUsages, usageSubRefs);

		return docId;
	}
}
