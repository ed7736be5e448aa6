package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Represents a package into the workspace
 * A package is owned by a location
 * It is the container of folders
 *
 */
public class PTPackage extends PTAbstractItem implements IPTPackage {

	public static final String copyright = ""
			+ "Licensed Materials - Property of Acme Example\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Example 2010, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Example."
	;
	
	
	// The package name 
	private String _name = "";
	
	private PTLocation _location = null;
	
	// The required folders predefined by each facets
	private Map<String, Map<String, PTFolder>> _predefinedFolders = null;
	
	// The required folders appended to the package by each facets
	private Map<String, Map<String, PTFolder>> _folders = null;
	
	private int _locationZoomedSize = 0;
	private int _zoomedSize = 0;
	private int _locationFilteredSize = 0;
	private int _filteredSize = 0;
	private int _locationSize = 0;
	private boolean _lastFacetFilter = false;

	
	/**
	 * PTPackage constructor
	 * 
	 * @param name : the package name
	 * @param owningLocation : the owning location
	 */
	public PTPackage(String name, PTLocation owningLocation) {
		_name = name;
		_location = owningLocation;
	}
	
	/**
	 * Get the owning location
	 * 
	 */
	@Override
	public PTLocation getLocation() {
		return _location;
	}
	
	/** 
	 * Get the predefined folders for the given facet
	 * 
	 * @param facetName : the facet name
	 */
	public Map<String, PTFolder> getPredefinedFolders(String facetName) {
		// The outer map is created on first use. Each facet's predefined folders are built once
		// from the facet definition and then reused, since this class never rebuilds that facet's
		// entry.
		if (_predefinedFolders == null) {
			_predefinedFolders = new HashMap<String, Map<String, PTFolder>>();
		}
		Map<String, PTFolder> predefinedFolders = _predefinedFolders.get(facetName);
		if (predefinedFolders == null) {
			predefinedFolders = new HashMap<String, PTFolder>();
			PTFacet facet = PTModelManager.getFacet(facetName);
			for(PTPredefinedFolder predefinedFolder : facet.getFolders()) {
				// Each facet folder is wrapped in a PTFolder owned by this package and keyed by
				// the folder's name.
				PTFolder ownedFolder = new PTFolder(predefinedFolder, this);
				predefinedFolders.put(ownedFolder.getName(), ownedFolder);
			}
			_predefinedFolders.put(facetName, predefinedFolders);
		}else
			return predefinedFolders;
		return predefinedFolders;
	}
	
	/** 
	 * Get the folders for each facet
	 * 
	 */
	private Map<String, Map<String, PTFolder>> getFolders() {
		if (_folders == null) {
			_folders = new HashMap<String, Map<String, PTFolder>>();
		}
		return _folders;
	}
	
	/** 
	 * Get the folders for the given facet
	 * This method append dynamic created folders to the package
	 * 
	 * @param facetName : the facet name
	 */
	public Map<String, PTFolder> getFolders(String facetName) {
		// The user-entity key is the lowercase simple class name. Its predefined folder is left
		// out of this map because user entities get one folder per meta type below.
		String userType = UserEntity.class.getSimpleName().toLowerCase();
		Map<String, PTFolder> folders = getFolders().get(facetName);
		if (folders == null) {
			folders = new HashMap<String, PTFolder>();
			for(PTFolder ownedFolder : getPredefinedFolders(facetName).values()) {
				if (! ownedFolder.getName().equalsIgnoreCase(userType)) {
					folders.put(ownedFolder.getName(), ownedFolder);
				}
			}
			getFolders().put(facetName, folders);
		}

		// Dynamic folders are rescanned only when this package's element count differs from the
		// count at the last scan. resetSize zeroes that count to force a rescan, except for an
		// empty package, where 0 already matches.
		if (getElements().size() != _locationSize) {
			// Find an contributor in the facet
			PTFacet facet = PTModelManager.getFacet(facetName);
			IPTFacetContributor facetContributor = facet.getContributor(userType);
			
			// Check if new folder must be appended to the package
			// UserEntity at first
			List<PTElement> elements = getLocation().getByFolder(userType);
			for (PTElement element : elements) {
				Document metaDocument = element.getDocument();
				String metaType = metaDocument.getMetaType();
				if (metaDocument.getPackage().equals(getName())
						&& ! folders.containsKey(metaType))
				{
					folders.put(metaType, new PTFolder(metaType, facetContributor, this));
				}				
			}
			_locationSize = getElements().size();
		}
		
		return folders;
	}
	
	/** 
	 * Get the folder for the given name and the preferred facet
	 * 
	 * @param folderName : the folder name
	 */
	public PTFolder getFolder(String folderName) {
		// folderName must not be null. Predefined keys are lowercase, so that lookup lowercases
		// the name. Dynamic keys are raw meta types, so the fallback uses the name unchanged.
		PTFolder folder = getPredefinedFolders(PTModelManager.getPreferredFacet()).get(folderName.toLowerCase());
		if (folder == null) {
			folder = getFolders(PTModelManager.getPreferredFacet()).get(folderName);
		}
		return folder;
	}

	
	
	/**
	 * Get the elements for all folders
	 * 
	 */
	public List<PTElement> getElements() {
		return getLocation().getByPackage(getName());
	}
	
	/**
	 * Get the size of elements.
	 * Zoom and/or filters and/or folder filter can be applied
	 * 
	 * @param enableFacetFilter : control the filtering by folders
	 * @param enableZoom : control the zoom
	 * @param enableFilter : control the filter
	 */
	public int getSize(boolean enableFacetFilter, boolean enableZoom, boolean enableFilter) {
		// Zoom takes priority over filter. Only when neither is active is the count taken from the
		// folders or from all package elements.
		int size = 0;
		if (enableFacetFilter != _lastFacetFilter) {
			_lastFacetFilter = enableFacetFilter;
			_locationZoomedSize = 0;
			_locationFilteredSize = 0;
		}
		if (enableFacetFilter) {
			Map<String, PTFolder> folders = getFolders(PTModelManager.getPreferredFacet());
			
			if (enableZoom && PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
				// Elements are filtered by supported folders
				Map<String, PTElement> elements = getLocation().getMergedElements(getLocation().getZoomedElements());
				// The count is cached against the size of the merged zoomed set. It is recomputed
				// when that size changes or when the cached size is 0, after resetSize or for an
				// empty set. A change that keeps the set size reuses the cached count.
				if (_locationZoomedSize == 0
						|| elements.size() != _locationZoomedSize)
				{
					_locationZoomedSize = elements.size();
					_zoomedSize = 0;
					for(PTElement element : elements.values()) {
						Document metaDocument = element.getDocument();
						// The folder key is the meta type when it is non-empty, else the document
						// type. An element counts only if that key is a folder of the preferred
						// facet.
						String keyType = metaDocument.getType();
						if (metaDocument.getMetaType().length() > 0) {
							keyType = metaDocument.getMetaType();
						}
						
						if (metaDocument.getPackage().equals(getName())
								&& folders.containsKey(keyType))
						{
							_zoomedSize++;
						}				
					}
				}
				size = _zoomedSize;
			}else
			if (enableFilter && PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
				// Same caching rule as zoom, using the filter fields.
				Map<String, PTElement> elements = getLocation().getMergedElements(getLocation().getFilteredElements());
				if (_locationFilteredSize == 0
						|| elements.size() != _locationFilteredSize)
				{
					_locationFilteredSize = elements.size();
					_filteredSize = 0;
					for(PTElement element : elements.values()) {
						Document metaDocument = element.getDocument();
						String keyType = metaDocument.getType();
						if (metaDocument.getMetaType().length() > 0) {
							keyType = metaDocument.getMetaType();
						}
						
						if (metaDocument.getPackage().equals(getName())
								&& folders.containsKey(keyType))
						{
							_filteredSize++;
						}				
					}
				}
				size = _filteredSize;
			}else {
				// The total is the sum of the folder sizes, so elements whose type has no folder
				// in the preferred facet are not counted.
				for(PTFolder folder : folders.values()) {
					size += folder.getSize(enableFacetFilter, enableZoom, enableFilter);
				}
			}
		}else {
			// Every element of this package counts, whatever its type. This branch shares the zoom
			// cache fields with the facet-filtered branch above.
			if (enableZoom && PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
				Map<String, PTElement> elements = getLocation().getMergedElements(getLocation().getZoomedElements());
				if (_locationZoomedSize == 0
						|| elements.size() != _locationZoomedSize)
				{
					_locationZoomedSize = elements.size();
					_zoomedSize = 0;
					for(PTElement element : elements.values()) {
						Document metaDocument= element.getDocument();
						if (metaDocument.getPackage().equals(getName())) {
							_zoomedSize++;
						}				
					}
				}
				size = _zoomedSize;
			}else
			if (enableFilter && PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
				Map<String, PTElement> elements = getLocation().getMergedElements(getLocation().getFilteredElements());
				if (_locationFilteredSize == 0
						|| elements.size() != _locationFilteredSize)
				{
					_locationFilteredSize = elements.size();
					_filteredSize = 0;
					for(PTElement element : elements.values()) {
						Document metaDocument= element.getDocument();
						if (metaDocument.getPackage().equals(getName())) {
							_filteredSize++;
						}				
					}
				}
				size = _filteredSize;
			}else {
				size = getElements().size();
			}
		}
		return size;
	}
	
	/**
	 * Reset the size value for the location sizes
	 * 
	 * @param folderName : the type folder name 
	 */
	public void resetSize(String folderName) {
		// Zeroing the cached sizes makes getFolders and getSize recompute on the next call. A null
		// or empty folderName resets every folder of every facet; otherwise only the folder with
		// that key in each facet is reset.
		_locationSize = 0;
		_locationZoomedSize = 0;
		_locationFilteredSize = 0;
		for (Map<String, PTFolder> folders : getFolders().values()) {
			if (folderName == null || folderName.length() == 0) {
				for(PTFolder folder : folders.values()) {
					folder.resetSize();
				}
			}else {
				PTFolder folder = folders.get(folderName);
				if (folder != null) {
					folder.resetSize();
				}	
			}
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	//    Implementation IPTPackage's methods                                //
	///////////////////////////////////////////////////////////////////////////

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Iterator elements() {
		return getLocation().getByPackage(getName()).iterator();
	}
	///////////////////////////////////////////////////////////////////////////
	//    Overriding java.lang.Object' methods                               //
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Overrides java.lang.Object.toString() method
	 */
	@Override
	public String toString() {
		return getName();
	}

}
