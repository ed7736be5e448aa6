package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Explorer Folder item.
 * 
 * 
 */
public class PTFolder extends PTAbstractItem implements IPTFolder {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "(C) Copyright Example Corp. All rights reserved.";

	/**
	 * unknown predefined folder
	 */
	public static final String _UNKNOWN = "Unknown";

	/**
	 * Attributes
	 */
	private PTPredefinedFolder _predefinedFolder = null;

	/**
	 * The folder name
	 */
	private String _name = null;

	/**
	 * The facet contributor
	 */
	private IPTFacetContributor _facetContributor;

	/**
	 * The parent
	 */
	private PTAbstractItem _parent = null;

	/**
	 * the location map size for zoom enabled
	 */
	private int _locationZoomedSize = 0;

	/**
	 * the folder elements size when zoom enabled
	 */
	private int _zoomedSize = 0;

	/**
	 * the location map size for filter enabled
	 */
	private int _locationFilteredSize = 0;

	/**
	 * the folder elements size when filter enabled
	 */
	private int _filteredSize = 0;

	/**
	 * the location elements size for unfiltered files
	 */
	private int _locationSize = 0;

	/**
	 * the folder elements size when all files are shown
	 */
	private int _size = 0;

	/**
	 * Constructor for predefined PTFolder
	 * 
	 * @param predefinedFolder
	 * @param parent
	 */
	public PTFolder(PTPredefinedFolder predefinedFolder, PTAbstractItem parent) {
		_predefinedFolder = predefinedFolder;
		// Any other parent kind leaves _parent null, so getLocation() returns null and the element
		// queries below cannot run for this folder.
		if (parent instanceof PTLocation || parent instanceof PTPackage || parent instanceof PTProject)
			_parent = parent;
	}

	/**
	 * Constructor for meta model PTFolder
	 * 
	 * @param name
	 * @param contributor
	 * @param parent
	 */
	public PTFolder(String name, IPTFacetContributor contributor, PTAbstractItem parent) {
		_name = name;
		_facetContributor = contributor;
		if (parent instanceof PTLocation || parent instanceof PTPackage || parent instanceof PTProject)
			_parent = parent;
	}

	/**
	 * @return the predefined folder name
	 * @see com.ibm.pdp.explorer.model.service.IPTFolder#getName()
	 */
	@Override
	public String getName() {
		// The name is resolved once and kept: from the predefined folder if there is one,
		// otherwise an empty string.
		if (_name == null) {
			if (_predefinedFolder != null) {
				_name = _predefinedFolder.getName();
			} else {
				if (_name == null) {
					_name = "";
				}
			}
		}
		return _name;
	}

	/**
	 * @return the facet contributor of this folder
	 */
	public IPTFacetContributor getFacetContributor() {
		// When no contributor was given, it is taken from the predefined folder on first use and
		// kept.
		if (_facetContributor == null && _predefinedFolder != null) {
			_facetContributor = _predefinedFolder.getFacetContributor();
		}
		return _facetContributor;
	}

	/**
	 * @return the parent
	 */
	public PTAbstractItem getParent() {
		return _parent;
	}

	/**
	 * @return true if the folder is predefined
	 */
	public boolean isPredefined() {
		if (_predefinedFolder != null) {
			return true;
		}
		return false;
	}

	/**
	 * @return the folder location
	 */
	@Override
	public PTLocation getLocation() {
		PTLocation location = null;
		if (_parent instanceof PTLocation) {
			location = (PTLocation) _parent;
		} else if (_parent instanceof PTPackage) {
			location = ((PTPackage) _parent)
					.getLocation();
		} else if (_parent instanceof PTProject) {
			location = ((PTProject) _parent)
					.getLocation();
		}
		return location;
	}

	/**
	 * @return the elements
	 */
	public List<PTElement> getElements() {
		List<PTElement> elements = new ArrayList<PTElement>();
		PTAbstractItem parent = getParent();

		// With a package or project parent, all elements of that package or project are read from
		// the location and then narrowed to this folder.
		if (!(parent instanceof PTLocation)) { // here parent is located in a
												// package or project context

			List<PTElement> allElements = new ArrayList<PTElement>();
			if (parent instanceof PTPackage) {
				allElements = getLocation().getByPackage(parent.getName());
			} else if (parent instanceof PTProject) {
				allElements = getLocation().getByProject(parent.getName());
			}

			for (PTElement wrapper : allElements) {
				Document metaDocument = wrapper.getDocument();
				// Predefined folders match on the document type; meta model folders match on the
				// document meta type.
				if (isPredefined()) {
					if (metaDocument.getType().equals(getName())) {
						elements.add(wrapper);
					}
				} else {
					if (metaDocument.getMetaType().equals(getName())) {
						elements.add(wrapper);
					}
				}
			}

		} else { // parent is the location

			// A location parent can use the location's own index by folder name directly.
			elements = getLocation().getByFolder(getName());
		}
		return elements;
	}

	/**
	 * @return the zoomed elements of this folder
	 */
	public List<PTElement> getZoomedElements() {
		List<PTElement> elements = new ArrayList<PTElement>();
		// When zoom is off, this falls back to every element of the folder.
		if (PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
			PTAbstractItem parent = getParent();
			Map<String, PTElement> mergedElements = getLocation().getMergedElements(
					getLocation().getZoomedElements());

			for (PTElement element : mergedElements.values()) {
				Document metaDocument = element.getDocument();
				// Here the folder name is the meta type when it is non-empty, otherwise the type,
				// whether or not this folder is predefined.
				String folderName = metaDocument.getType();
				if (metaDocument.getMetaType().length() > 0) {
					folderName = metaDocument.getMetaType();
				}
				if (folderName.equals(getName())) {
					if (parent instanceof PTLocation) { // parent is location
						elements.add(element);
					} else if (parent instanceof PTPackage) { // parent is a
																// package
						if (metaDocument.getPackage().equals(parent.getName())) {
							elements.add(element);
						}
					} else if (parent instanceof PTProject) { // parent is a
																// project
						if (metaDocument.getProject().equals(parent.getName())) {
							elements.add(element);
						}
					}
				}
			}
		} else {
			elements = getElements();
		}
		return elements;
	}

	/**
	 * @return the filtered elements
	 */
	public List<PTElement> getFilteredElements() {
		List<PTElement> elements = new ArrayList<PTElement>();
		if (PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
			PTAbstractItem parent = getParent();
			Map<String, PTElement> mergedElements = getLocation().getMergedElements(
					getLocation().getFilteredElements());

			for (PTElement element : mergedElements.values()) {
				Document metaDocument = element.getDocument();
				String folderName = metaDocument.getType();
				if (metaDocument.getMetaType().length() > 0) {
					folderName = metaDocument.getMetaType();
				}
				if (folderName.equals(getName())) {
					if (parent instanceof PTLocation) { // parent is location
						elements.add(element);
					} else if (parent instanceof PTPackage) { // parent is a
																// package
						if (metaDocument.getPackage().equals(parent.getName())) {
							elements.add(element);
						}
					} else if (parent instanceof PTProject) { // parent is a
																// project
						if (metaDocument.getProject().equals(parent.getName())) {
							elements.add(element);
						}
					}
				}
			}
		} else {
			elements = getElements();
		}
		return elements;
	}

	/**
	 * @return the number of elements contained under that folder. The size is
	 * cached and computed again only when the size of the location elements
	 * changes.
	 * 
	 * @param andFacetFilterEnabled
	 *            returns 0 if the folder is not part of the preferred facet
	 * @param zoomEnabled
	 * @param filterEnabled
	 */
	public int getSize(boolean andFacetFilterEnabled, boolean zoomEnabled, boolean filterEnabled) {
		int size = 0;
		if (andFacetFilterEnabled) {
			// The preferred facet check comes first: a folder missing from that facet's folders
			// counts 0 whatever the zoom or filter state.
			Map<String, PTFolder> folders = getLocation().getFolders(PTModelManager.getPreferredFacet());
			if (!folders.containsKey(getName())) {
				return 0;
			}
		}
		// Zoom takes precedence over filter when both are requested and enabled.
		if (zoomEnabled && PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
			Map<String, PTElement> mergedElements = getLocation().getMergedElements(
					getLocation().getZoomedElements());

			// A cached size of 0 means nothing is cached. A recount happens only when the merged
			// size changes: with 120 cached and 120 again, the old count is returned; with 121,
			// all elements are counted again.
			if (_locationZoomedSize == 0 || mergedElements.size() != _locationZoomedSize) {
				_locationZoomedSize = mergedElements.size();
				_zoomedSize = 0;
				// check all elements
				PTAbstractItem parent = getParent();

				for (PTElement element : mergedElements.values()) {
					Document metaDocument = element.getDocument();
					String folderName = metaDocument.getType();
					if (metaDocument.getMetaType().length() > 0) {
						folderName = metaDocument.getMetaType();
					}
					if (folderName.equals(getName())) {
						if (parent instanceof PTLocation) { // parent is location
							_zoomedSize++;
						} else if (parent instanceof PTPackage) { // parent is a
																	// package
							if (metaDocument.getPackage().equals(parent.getName())) {
								_zoomedSize++;
							}
						} else if (parent instanceof PTProject) { // parent is a project
							if (metaDocument.getProject().equals(parent.getName())) {
								_zoomedSize++;
							}
						}
					}
				}
			}
			size = _zoomedSize;
		} else if (filterEnabled && PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
			Map<String, PTElement> mergedElements = getLocation().getMergedElements(
					getLocation().getFilteredElements());
			if (_locationFilteredSize == 0 || mergedElements.size() != _locationFilteredSize) {
				_locationFilteredSize = mergedElements.size();
				_filteredSize = 0;
				// check all elements
				PTAbstractItem parent = getParent();

				for (PTElement element : mergedElements.values()) {
					Document metaDocument = element.getDocument();
					String folderName = metaDocument.getType();
					if (metaDocument.getMetaType().length() > 0) {
						folderName = metaDocument.getMetaType();
					}
					if (folderName.equals(getName())) {
						if (parent instanceof PTLocation) { // parent is location
							_filteredSize++;
						} else if (parent instanceof PTPackage) { // parent is a package
							if (metaDocument.getPackage().equals(parent.getName())) {
								_filteredSize++;
							}
						} else if (parent instanceof PTProject) { // parent is a project
							if (metaDocument.getProject().equals(parent.getName())) {
								_filteredSize++;
							}
						}
					}
				}
			}
			size = _filteredSize;
		} else {
			// A location size of 0 matches the initial cache, so an empty location returns the
			// initial count of 0 without a recount.
			if (getLocation().getElements().size() != _locationSize) {
				_locationSize = getLocation().getElements().size();
				_size = getElements().size();
			}
			size = _size;
		}
		return size;
	}

	/**
	 * reset the cached sizes
	 */
	public void resetSize() {
		// Zeroing the cached location sizes makes the next getSize recount, except that an empty
		// location still returns the previous unfiltered count. The element counts themselves are
		// kept.
		_locationSize = 0;
		_locationZoomedSize = 0;
		_locationFilteredSize = 0;
	}

	/**
	 * Returns the PTElement matching the project, package and name or alias
	 * 
	 * @param projectName
	 * @param packageName
	 * @param nameOrAlias
	 * @return PTElement
	 */
	public PTElement getElement(String projectName, String packageName, String nameOrAlias) {
		// This requires a facet contributor, either given or taken from the predefined folder; a
		// null one throws NullPointerException here.
		String facetName = getFacetContributor().getFacetName();

		List<PTElement> elements = new ArrayList<PTElement>();
		// With a package or project parent, the candidates are the elements of that package or
		// project that belong to this folder.
		if (getParent() instanceof PTLocation) { // parent is location
			elements = getLocation().getByFolder(getName());

		} else if (getParent() instanceof PTPackage) { // parent is a package
			elements = getElements();

		} else if (getParent() instanceof PTProject) { // parent is a project
			elements = getElements();

		}

		for (PTElement wrapper : elements) {
			Document metaDocument = wrapper.getDocument();

			// && binds tighter than ||, so null project and package names match any element;
			// otherwise both must match, ignoring case.
			if (projectName == null && packageName == null || //
					(metaDocument.getProject().equalsIgnoreCase(projectName) && metaDocument.getPackage()
							.equalsIgnoreCase(packageName))) {
				// Match by name
				if (metaDocument.getName().equalsIgnoreCase(nameOrAlias)) {
					return wrapper;

				}

				// Match by facet alias
				for (Object object : metaDocument.getFacets()) {
					Facet metaFacet = (Facet) object;
					// The facet name must match exactly; the alias is compared ignoring case.
					if (metaFacet.getName().equals(facetName) && metaFacet.getAlias() != null && //
							metaFacet.getAlias().equalsIgnoreCase(nameOrAlias)) {
						return wrapper;
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return the display name
	 */
	@Override
	public String getDisplayName() {
		String displayName = getName();
		// For a predefined folder its display name replaces the folder name.
		if (_predefinedFolder != null) {
			displayName = _predefinedFolder.getDisplayName();
		}
		return displayName;
	}

	/**
	 * @return the iterator on this folder elements
	 * @see com.ibm.pdp.explorer.model.service.IPTFolder#elements()
	 */
	@Override
	public Iterator elements() {
		// This always uses the location index by folder name, whatever the parent kind, unlike
		// getElements().
		return getLocation().getByFolder(getName()).iterator();
	}

	/**
	 * @return the display name of the folder
	 */
	@Override
	public String toString() {
		return getDisplayName();
	}

}
