/*
 * Process-wide cache of radical elements that works only when the system property
 * rppMafCacheEnabled is "true" or after setEnabled(true). Elements are held through soft
 * references keyed by "project#package#metaType#name#type", so the garbage collector can drop them
 * and a later lookup then misses. A second map links a document's design id to such a key, so a
 * document lookup takes two steps. When disabled, every add is ignored and every get returns null.
 */
package com.ibm.pdp.maf.rpp.model.internal.local;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.UserEntity;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.mdl.meta.Document;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache for the model service
 */
public class MAFModelServiceCache {
	
	/**
	 * The <code>copyright</code> string contains the copyright statement.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor Inc. 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
	
	/**
	 * Built by init under the class lock the first time getInstance runs.
	 */
	private static MAFModelServiceCache instance;
	
	private Map<String, SoftReference<RadicalElement>> softReferences = null;
	private Map<String, String>                        mapDocuments = null;
	/**
	 * Read once per instance; an absent property or any value other than "true" leaves the cache
	 * disabled.
	 */
	private boolean isEnabled = "true".equals(System.getProperty("rppMafCacheEnabled")); 
	
	public static synchronized MAFModelServiceCache getInstance() {
		if (instance == null) {
			init();
		}
		return instance;
	}

	private static synchronized void init() {
		instance = new MAFModelServiceCache();
		instance.softReferences = new HashMap<String, SoftReference<RadicalElement>>();
		instance.mapDocuments = new HashMap<String, String>();
	}	
	
	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	/**
	 * Only the element map is reset; document entries survive but then find no soft reference and
	 * miss.
	 */
	public void clear() {
		softReferences = new HashMap<String, SoftReference<RadicalElement>>();
	}
	
	// ---------------------------------------------------------------------
	//
	//                          radical element cache
	//
	// ---------------------------------------------------------------------	
	
	/*
	 * Add a radical element in cache 
	 */
	public void addRadicalElement(RadicalElement radicalElement) {
		if (! isEnabled) {
			return;
		}
		// Non-user elements get an empty meta type, matching the getter, which turns a null meta
		// type into an empty segment.
		String metaType = "";
		if (radicalElement instanceof UserEntity) {
			metaType = ((UserEntity)radicalElement).getMetaEntity().getName();
		}
		// For project "P", no package, a non-user element "N" and type T, the key is "P###N#T"; a
		// null project becomes "null".
		softReferences.put(new StringBuilder(String.valueOf(radicalElement.getProject()))
				.append('#')
				.append(radicalElement.getPackage() == null ? "" : radicalElement.getPackage())
				.append('#')
				.append(metaType)
				.append('#')
		        .append(radicalElement.getName())
		        .append('#')
		        .append(((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement)radicalElement).getRadicalElementType())
		        .toString(), new SoftReference<RadicalElement>(radicalElement));
	}
	
	/*
	 * Get a radical element from cache 
	 */
	public RadicalElement getRadicalElement(String projectName, String packageName, String metaTypeName, String entityName,
			RadicalElementType radicalElementType) {
		if (! isEnabled) {
			return null;
		}
		SoftReference<RadicalElement> softReference = softReferences.get(new StringBuilder(String.valueOf(projectName))
				.append('#')
				.append(packageName == null ? "" : packageName)
				.append('#')				
				.append(metaTypeName == null ? "" : metaTypeName)
				.append('#')
				.append(entityName)
				.append('#')
				.append(radicalElementType)
				.toString());
		// A referent cleared by the collector counts as a miss.
		if (softReference != null && softReference.get() != null) {
			return softReference.get();
		}
		return null;
	}	

	// ---------------------------------------------------------------------
	//
	//                          document cache
	//
	// ---------------------------------------------------------------------		
	/*
	 * Add a reference in cache 
	 */
	public void addRadicalElement(Document document, RadicalElement radicalElement) {
		if (! isEnabled) {
			return;
		}
	    // The key is the design id built from the document's project, package, name, meta type and
	    // type.
	    String key = PTModelService.getDesignId(document.getProject(), document.getPackage(), document.getName(), document.getMetaType(), document.getType());
		String metaType = "";
		if (radicalElement instanceof UserEntity) {
			metaType = ((UserEntity)radicalElement).getMetaEntity().getName();
		}
		// Only the element's key is stored here, so a document lookup hits only if the element is
		// also in the element map under that key.
		mapDocuments.put(key, new StringBuilder(String.valueOf(radicalElement.getProject()))
				.append('#')
				.append(radicalElement.getPackage() == null ? "" : radicalElement.getPackage())
				.append('#')
				.append(metaType)
				.append('#')
		        .append(radicalElement.getName())
		        .append('#')
		        .append(((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement)radicalElement).getRadicalElementType())
		        .toString());
	}
	
	/*
	 * Get a radical element from cache 
	 */
	public RadicalElement getRadicalElement(Document document) {
		if (! isEnabled) {
			return null;
		}
	    String key = PTModelService.getDesignId(document.getProject(), document.getPackage(), document.getName(), document.getMetaType(), document.getType());
		// The document's design id leads to an element key, and that key leads to the soft
		// reference.
		String softKey = mapDocuments.get(key);
		if (softKey == null) {
			return null;
		}
		SoftReference<RadicalElement> softReference = softReferences.get(softKey);
		if (softReference != null && softReference.get() != null) {
			return softReference.get();
		}
		return null;
	}		
}
