package com.ibm.pdp.generation.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to store and work with equivalent state ids
 * 
 * {@link EquivalentStateId} The description of EquivalentStateId
 * 
 */
public class EquivalentStateIdCache {

	/**
	 * This maps a design id to its entries in insertion order. The map is created on the first
	 * add, so it stays null for a cache that never had an entry, and both getters then return null
	 * instead of an empty iterator.
	 */
	private HashMap<String, List<EquivalentStateId>> map;

	private static EquivalentStateIdCache cache;
	/**
	 * This records that loading was attempted. Once it is set, a missing or unreadable file is not
	 * checked again, and later calls return whatever cache holds.
	 */
	private static boolean cacheLoaded = false;

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Adds an {@link EquivalentStateId} for the given design id.
	 * 
	 * @param designId
	 *            the design id
	 * @param beforeStateId
	 *            the before state id
	 * @param afterStateId
	 *            the after state id
	 * @param workItemNumber
	 *            the workItem number
	 * @param workItemTitle
	 *            the workItem title
	 */
	public void addEquivalentStateId(String designId, String beforeStateId, String afterStateId, int workItemNumber,
			String workItemTitle) {
		EquivalentStateId esi = new EquivalentStateId(beforeStateId, afterStateId, workItemNumber, workItemTitle);
		if (map == null) {
			map = new HashMap<String, List<EquivalentStateId>>();
		}
		// Entries for the same design id are always appended, never merged or checked for
		// duplicates. Putting the list back is only needed when it is new.
		List<EquivalentStateId> list = map.get(designId);
		if (list == null) {
			list = new ArrayList<EquivalentStateId>();
			list.add(esi);
		} else {
			list.add(esi);
		}
		map.put(designId, list);
	}

	/**
	 * Gets the {@link Iterator} of designId recorded for {@link EquivalentStateId}
	 * 
	 * @return all DesignId
	 */
	public Iterator<String> getAllDesignIdIterator() {
		// Callers must test for null before iterating.
		if (map == null) {
			return null;
		}
		return map.keySet().iterator();
	}

	/**
	 * Gets the equivalent state identifiers.
	 * 
	 * @param designId
	 *            the design id
	 * @return the equivalent state identifiers
	 */
	public Iterator<EquivalentStateId> getEquivalentStateIdForDesignId(String designId) {
		if (map == null) {
			return null;
		}
		List<EquivalentStateId> list = map.get(designId);
		if (list == null) {
			return null;
		}
		return list.iterator();
	}

	/**
	 * Gets the current {@link EquivalentStateIdCache}
	 * 
	 * 
	 * @return the {@link EquivalentStateIdCache}
	 */
	public static EquivalentStateIdCache getCurrentEquivalentStateIdCache() {
		if (cache == null && !cacheLoaded) {
			// cache is loaded lazily, only once
			loadEquivalentStateIdCache();
			cacheLoaded = true;
		}
		return cache;
	}

	/**
	 * Sets the current equivalent state identifier cache.
	 * 
	 * @param esIdCache
	 *            the equivalent state identifier cache
	 */
	public static void setCurrentEquivalentStateIdCache(EquivalentStateIdCache esIdCache) {
		cache = esIdCache;
	}

	/**
	 * Loads the equivalent state ids from the default cache file, if it exists.
	 */
	public static void loadEquivalentStateIdCache() {
		String EquivalentStateIdCacheFileName = EquivalentStateIdCacheSerializer.getDefaultEquivalentStateIdCacheFileName();
		File file = new File(EquivalentStateIdCacheFileName);
		if (file.exists()) {
			EquivalentStateIdCacheDeserializer esIdCacheDeserializer = new EquivalentStateIdCacheDeserializer();
			FileInputStream fis = null;
			try {

				// Nothing here assigns cache. The deserializer publishes its result only when it
				// reaches the end of the document, so if parsing throws, cache keeps its previous
				// value.
				fis = new FileInputStream(file);
				esIdCacheDeserializer.deserialize(fis);
			} catch (FileNotFoundException e) {
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}
}
