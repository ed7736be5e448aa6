/*
 * A project node of the explorer model whose contents come from its owning location: elements are
 * looked up there by project name, and folders are built per facet, first by wrapping the facet's
 * predefined folders as folders owned by this project, then by adding folders for user-entity meta
 * types found in the location. Level and position are derived lazily from the project's nature and
 * cached until resetLevelAndPosition. getSize counts elements under optional folder, zoom and
 * filter restrictions and caches each count against the size of the location's zoomed or filtered
 * set; resetSize clears those caches and the folders' own.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Represents a project of the explorer
 * A project is owned by a location
 * It is the container of folders
 */
public class PTProject extends PTAbstractItem implements IPTProject {

	public static final String copyright = ""
			+ "Licensed Materials - Property of Acme Example\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Example 2010, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Example."
	;
	
	
	// The project name 
	private String _name = "";
	
	/**
	 * Every element query of this project is delegated to this location, by project name.
	 */
	private PTLocation _location = null;
	
	
	// The required level according the nature project
	private String _level = null;
	
	// The required position according the nature project
	private String _position = null;
	
	
	// The required folders predefined by each facets
	private Map<String, Map<String, PTFolder>> _predefinedFolders = null;
	
	// The required folders appended to the project by each facets
	private Map<String, Map<String, PTFolder>> _folders = null;
	
	/**
	 * Size of the merged zoomed element map when _zoomedSize was last counted; zero means no count
	 * is held yet.
	 */
	private int _locationZoomedSize = 0;
	private int _zoomedSize = 0;
	/**
	 * Size of the merged filtered element map when _filteredSize was last counted; zero means no
	 * count is held yet.
	 */
	private int _locationFilteredSize = 0;
	private int _filteredSize = 0;
	/**
	 * Facet-filter flag of the previous getSize call; a different flag invalidates both cached
	 * counts.
	 */
	private boolean _lastFacetFilter = false;
	/**
	 * Element count of this project at the last user-entity folder scan in getFolders(String); a
	 * different count triggers a rescan.
	 */
	private int _locationSize = 0;

	
	/**
	 * PTProject constructor
	 * 
	 * @param name : the project name
	 * @param owningLocation : the owning location
	 */
	public PTProject(String name, PTLocation owningLocation) {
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
	 * Get the level of the project
	 * 
	 */
	public String getLevel() {
		// The level is the number of required paths of the project's nature, as a string, so a
		// nature with two required paths gives "2"; with no nature it stays "0".
		if (_level == null) {
			_level = "0";
			PTNature projectNature = PTNature.getNature(getName());
			if (projectNature != null) {
				_level = Integer.toString(projectNature.getRequiredPaths().size());
			}
		}
		return _level;
	}
	
	/**
	 * Get the position of the project
	 * 
	 */
	public String getPosition() {
		// Defaults to "1", kept when there is no nature, when the organization is neither "tree"
		// nor "layer", or when the nature's location is not found.
		if (_position == null) {
			_position = "1";
			PTNature projectNature = PTNature.getNature(getName());
			if (projectNature != null) {
				if (projectNature.getOrganization().equals("tree")) {
					PTLocation location = PTModelManager.getLocation(projectNature.getLocation());
					if (location != null) {
						StringBuilder buffer = new StringBuilder();
						List<PTProjectNode> projectNodes = Collections.emptyList();
						// Only the first required path is treated as the parent; its position is
						// computed recursively and prefixed with a dot, so a project ranked third
						// under a parent at "2" gets "2.3".
						if (projectNature.getRequiredPaths().size() > 0) {
							PTProject parentProject = location.getProjects().get(projectNature.getRequiredPaths().get(0));
							if (parentProject == null) {
								// A parent unknown to the location gets a temporary project built
								// only to compute its position; it is not added to the location.
								parentProject = new PTProject(projectNature.getRequiredPaths().get(0), location);
							}
							PTProjectNode parentNode = location.getDesignPath(false).getByNameNodes().get(parentProject.getName());
							projectNodes = parentNode.getChildren();
							buffer.append(parentProject.getPosition()).append(".");
						}else
							projectNodes = location.getDesignPath(false).getRootNodes();
						
						// Siblings are ordered by name, so the position is the 1-based
						// alphabetical rank; nodes with equal names collapse into one entry of the
						// set.
						SortedSet<PTProjectNode> sortedSet = new TreeSet<PTProjectNode>(new Comparator<PTProjectNode>() {
						    @Override
						    public int compare(PTProjectNode ptPN1, PTProjectNode ptPN2) {
						        return ptPN1.getName().compareTo(ptPN2.getName());
						    }
						});
						sortedSet.addAll(projectNodes);
						int position = 1;
						// If this project is not among the nodes, no rank is appended and the
						// cached position is just the parent prefix, or an empty string at root
						// level.
						for(PTProjectNode projectNode : sortedSet) {
							if (getName().equals(projectNode.getName())) {
								buffer.append(Integer.toString(position));
								break;
							}else
								position++;
						}
						_position = buffer.toString();
					}
				}else
				if (projectNature.getOrganization().equals("layer")) {
					// In a layer organization the position is the level plus one, so level "2"
					// gives "3".
					_position = Integer.toString(Integer.parseInt(getLevel()) + 1);
				}
			}
		}
		return _position;
	}

	/**
	 * Reset the level and position values
	 * 
	 */
	public void resetLevelAndPosition() {
		// Clearing both caches makes the next getLevel or getPosition call recompute them from the
		// current nature.
		_level = null;
		_position = null;
	}

	
	
	/** 
	 * Get the predefined folders for the given facet
	 * 
	 * @param facetName : the facet name
	 */
	public Map<String, PTFolder> getPredefinedFolders(String facetName) {
		// Predefined folders are built once per facet name and the same map is returned
		// afterwards.
		if (_predefinedFolders == null) {
			_predefinedFolders = new HashMap<String, Map<String, PTFolder>>();
		}
		Map<String, PTFolder> predefinedFolders = _predefinedFolders.get(facetName);
		if (predefinedFolders == null) {
			predefinedFolders = new HashMap<String, PTFolder>();
			PTFacet facet = PTModelManager.getFacet(facetName);
			for(PTPredefinedFolder predefinedFolder : facet.getFolders()) {
				PTFolder ownedFolder = new PTFolder(predefinedFolder, this);
				predefinedFolders.put(ownedFolder.getName(), ownedFolder);
			}
			_predefinedFolders.put(facetName, predefinedFolders);
		}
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
	 * This method append dynamic created folders to the project
	 * 
	 * @param facetName : the facet name
	 */
	public Map<String, PTFolder> getFolders(String facetName) {
		// Evaluates to "userentity", the key of the user-entity folder.
		String userType = UserEntity.class.getSimpleName().toLowerCase();
		Map<String, PTFolder> folders = getFolders().get(facetName);
		// On the first call for a facet the predefined folders are copied except the user-entity
		// one, whose elements are instead spread over per-meta-type folders below; the map is
		// stored and later extended in place.
		if (folders == null) {
			folders = new HashMap<String, PTFolder>();
			for(PTFolder ownedFolder : getPredefinedFolders(facetName).values()) {
				if (! ownedFolder.getName().equalsIgnoreCase(userType)) {
					folders.put(ownedFolder.getName(), ownedFolder);
				}
			}
			getFolders().put(facetName, folders);
		}
		
		// The scan runs only when this project's element count differs from the last scan, so a
		// change that keeps the count does not add folders; resetSize sets the count to 0 to force
		// a rescan for a non-empty project.
		if (getElements().size() != _locationSize) {
			// Find an contributor in the facet
			PTFacet facet = PTModelManager.getFacet(facetName);
			IPTFacetContributor facetContributor = facet.getContributor(userType);
			
			// Check if new folder must be appended to the project
			// UserEntity at first
			List<PTElement> elements = getLocation().getByFolder(userType);
			for (PTElement element : elements) {
				Document metaDocument = element.getDocument();
				String metaType = metaDocument.getMetaType();
				if (metaDocument.getProject().equals(getName())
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
		// Predefined folders are matched with a lowercased name, while dynamic folders are matched
		// with the name as given, because they are keyed by the raw meta type.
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
		return getLocation().getByProject(getName());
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
		int size = 0;
		// The two modes count different sets of elements, so a mode switch discards both cached
		// counts.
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
				// The count is redone when none is held or when the merged map size changed; an
				// unchanged size reuses the previous count even if the contents differ, and an
				// empty map recounts on every call.
				if (_locationZoomedSize == 0
						|| elements.size() != _locationZoomedSize)
				{
					_locationZoomedSize = elements.size();
					_zoomedSize = 0;
					for(PTElement element : elements.values()) {
						Document metaDocument = element.getDocument();
						// The meta type, when non-empty, replaces the type so that user-entity
						// elements are matched against their meta-type folders.
						String keyType = metaDocument.getType();
						if (metaDocument.getMetaType().length() > 0) {
							keyType = metaDocument.getMetaType();
						}
						
						if (metaDocument.getProject().equals(getName())
								&& folders.containsKey(keyType))
						{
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
						Document metaDocument = element.getDocument();
						String keyType = metaDocument.getType();
						if (metaDocument.getMetaType().length() > 0) {
							keyType = metaDocument.getMetaType();
						}
						
						if (metaDocument.getProject().equals(getName())
								&& folders.containsKey(keyType))
						{
							_filteredSize++;
						}				
					}
				}
				size = _filteredSize;
			}else {
				// With no active zoom or filter, the size is the sum of each folder's own size for
				// the same flags.
				for(PTFolder folder : folders.values()) {
					size += folder.getSize(enableFacetFilter, enableZoom, enableFilter);
				}
			}
		}else {
			if (enableZoom && PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
				Map<String, PTElement> elements = getLocation().getMergedElements(getLocation().getZoomedElements());
				if (_locationZoomedSize == 0
						|| elements.size() != _locationZoomedSize)
				{
					_locationZoomedSize = elements.size();
					_zoomedSize = 0;
					for(PTElement element : elements.values()) {
						Document metaDocument = element.getDocument();
						if (metaDocument.getProject().equals(getName())) {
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
						Document metaDocument = element.getDocument();
						if (metaDocument.getProject().equals(getName())) {
							_filteredSize++;
						}				
					}
				}
				size = _filteredSize;
			}else {
				// With no restriction at all, every element of the project in the location is
				// counted.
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
		// Zeroing the reference sizes forces getSize to recount and getFolders(String) to rescan;
		// a null or empty folderName resets every folder of every facet, otherwise only folders
		// keyed exactly by that name.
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
	//    Implementation IPTProject's methods                                //
	///////////////////////////////////////////////////////////////////////////

	@Override
	public IResource getResource() {
		// Resolves the workspace project whose name is this project's name.
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		return workspaceRoot.getProject(getName());
	}
	
	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Iterator elements() {
		// Iterates over the same list that getElements returns.
		return getLocation().getByProject(getName()).iterator();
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
