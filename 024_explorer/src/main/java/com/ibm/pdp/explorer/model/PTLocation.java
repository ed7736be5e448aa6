package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTLocationPropsParser;
import com.ibm.pdp.explorer.designpath.PTLocationPropsSerializer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTIndexingRule;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.model.tool.PTZoomPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.IPTMetadataContributor;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IContributorResourceAdapter;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * The location class that owns PTElements, PTProjects and PTPackages
 */
public class PTLocation extends PTAbstractItem implements IPTLocation {

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** Closed state */
	public static final int _CLOSED = 0;

	/** Loaded state */
	public static final int _LOADED = 1;

	/** Opened state */
	public static final int _OPENED = 2;

	/** The name of the location */
	private String _name = null;

	/** State (opened/loaded/closed) */
	private int _state = _CLOSED;

	/** Elements by id */
	private Map<String, PTElement> _elements = null;

	/** Elements by designURI */
	private Map<String, List<PTElement>> _byDesignURIElements = null;

	/** Elements by folder */
	private Map<String, List<PTElement>> _byFolderElements = null;

	/** Elements by package */
	private Map<String, List<PTElement>> _byPackageElements = null;

	/** Elements by project */
	private Map<String, List<PTElement>> _byProjectElements = null;

	/** Elements by keyword */
	private TreeMap<String, Set<PTElement>> _byKeywordElements = null;

	/** The design path */
	private PTDesignPath _designPath = null;

	/** Predefined folders by facet */
	private Map<String, List<PTFolder>> _predefinedFolders = null;

	/** Folders by facet */
	private Map<String, Map<String, PTFolder>> _folders = null;

	/** Packages */
	private Map<String, PTPackage> _packages = null;

	/** Projects */
	private Map<String, PTProject> _projects = null;

	/** Elements zoomed by id */
	private Map<String, PTElement> _zoomedElements = null;

	/** Elements filtered by id */
	private Map<String, PTElement> _filteredElements = null;

	/** Elements favorite by id */
	private Map<String, PTElement> _favoriteElements = null;

	/** Counter for zoomed elements */
	private int _locationZoomedSize = 0;

	/** Counter for zoomed elements by folder */
	private int _zoomedSize = 0;

	/** Counter for filtered elements */
	private int _locationFilteredSize = 0;

	/** Counter for filtered elements by folder */
	private int _filteredSize = 0;

	/** Counter for contents by folder */
	private int _locationSize = 0;

	/**
	 * Get the selected location
	 * 
	 * @return the selected location
	 */
	public static PTLocation getSelected() {
		return PTModelManager.getSelectedLocation();
	}

	/**
	 * Count the number of instances
	 * 
	 * @param contents
	 *            the location contents
	 * @return the number of instances
	 */
	public static int getNbInstances(Map<String, ?> contents) {
		int nbInstances = 0;
		// Only List values are counted; other values are ignored. Example: {a=[x, y], b=[z],
		// c="s"} gives 3.
		for (Object object : contents.values()) {
			if (object instanceof List<?>) {
				nbInstances = nbInstances + ((List<?>) object).size();
			}
		}
		return nbInstances;
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 *            the location name
	 */
	public PTLocation(String name) {
		_name = name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PTLocation getLocation() {
		return this;
	}

	/**
	 * @return true if the location is opened
	 */
	@Override
	public boolean isOpened() {
		if (_state == _OPENED) {
			return true;
		}
		return false;
	}

	/**
	 * @return true if the location is LOADED
	 */
	public boolean isLoaded() {
		// OPENED counts as loaded too, so both states report true.
		if (_state == _LOADED || _state == _OPENED) {
			return true;
		}
		return false;
	}

	/**
	 * Get the elements of the location
	 * 
	 * @return the elements of the location
	 */
	public Map<String, PTElement> getElements() {
		if (_elements == null) {
			_elements = new HashMap<String, PTElement>(100000);
		}
		return _elements;
	}

	/**
	 * Get the elements by designURI
	 * 
	 * @return the elements by designURI
	 */
	private Map<String, List<PTElement>> getByDesignURIElements() {
		if (_byDesignURIElements == null) {
			_byDesignURIElements = new HashMap<String, List<PTElement>>(100000);
		}
		return _byDesignURIElements;
	}

	/**
	 * Get the elements by folder
	 * 
	 * @return the elements by folder
	 */
	public Map<String, List<PTElement>> getByFolderElements() {
		if (_byFolderElements == null) {
			_byFolderElements = new HashMap<String, List<PTElement>>(1000);
		}
		return _byFolderElements;
	}

	/**
	 * Get the elements by package
	 * 
	 * @return the elements by package
	 */
	private Map<String, List<PTElement>> getByPackageElements() {
		if (_byPackageElements == null) {
			_byPackageElements = new HashMap<String, List<PTElement>>(1000);
		}
		return _byPackageElements;
	}

	/**
	 * Get the elements by project
	 * 
	 * @return the elements by project
	 */
	private Map<String, List<PTElement>> getByProjectElements() {
		if (_byProjectElements == null) {
			_byProjectElements = new HashMap<String, List<PTElement>>(1000);
		}
		return _byProjectElements;
	}

	/**
	 * Get the elements by keyword
	 * 
	 * @return the elements by keyword
	 */
	private SortedMap<String, Set<PTElement>> getByKeywordElements() {
		if (_byKeywordElements == null) {
			_byKeywordElements = new TreeMap<String, Set<PTElement>>();
		}
		return _byKeywordElements;
	}

	/**
	 * Get the design path
	 * 
	 * @param force
	 *            if true, force design path to be read and interpreted
	 * 
	 * @return the design path
	 */
	public PTDesignPath getDesignPath(boolean force) {
		// Passing force rereads and reinterprets the design path even when one is cached.
		if (force || _designPath == null) {
			loadDesignPath(false);
		}
		return _designPath;
	}

	/**
	 * Set the design path
	 * 
	 * @param designPath
	 *            the design path to set
	 */
	public void setDesignPath(PTDesignPath designPath) {
		_designPath = designPath;
	}

	/**
	 * Return the current organization
	 * 
	 * @return the current organization
	 */
	public String getOrganization() {
		return getDesignPath(false).getOrganization();
	}

	/**
	 * Return the current path mode
	 * 
	 * @return the current path mode
	 */
	public String getPathMode() {
		return getDesignPath(false).getPathMode();
	}

	/**
	 * Get the predefined folders
	 * 
	 * @param facetName
	 *            the facet name
	 * @return the predefined folders
	 */
	public List<PTFolder> getPredefinedFolders(String facetName) {
		if (_predefinedFolders == null) {
			_predefinedFolders = new HashMap<String, List<PTFolder>>();
		}
		List<PTFolder> predefinedFolders = _predefinedFolders.get(facetName);
		if (predefinedFolders == null) {
			predefinedFolders = new ArrayList<PTFolder>();
			PTFacet facet = PTModelManager.getFacet(facetName);
			for (PTPredefinedFolder predefinedFolder : facet.getFolders()) {
				PTFolder ownedFolder = new PTFolder(predefinedFolder, this);
				predefinedFolders.add(ownedFolder);
			}
			_predefinedFolders.put(facetName, predefinedFolders);
			return predefinedFolders;
		}
		return predefinedFolders;
	}

	/**
	 * Get the folders
	 * 
	 * @param facetName
	 *            the facet name
	 * @return the folders
	 */
	public Map<String, PTFolder> getFolders(String facetName) {
		if (_folders == null) {
			_folders = new HashMap<String, Map<String, PTFolder>>();
		}
		String userType = UserEntity.class.getSimpleName().toLowerCase();
		Map<String, PTFolder> folders = _folders.get(facetName);
		if (folders == null) {
			folders = new HashMap<String, PTFolder>();
			for (PTFolder ownedFolder : getPredefinedFolders(facetName)) {
				// The predefined folder named after UserEntity is left out; its elements are shown
				// instead through one folder per meta type, added below.
				if (!ownedFolder.getName().equalsIgnoreCase(userType)) {
					folders.put(ownedFolder.getName(), ownedFolder);
				}
			}
			_folders.put(facetName, folders);
		}
		// index of user folder
		if (getElements().size() != _locationSize) {
			PTFacet facet = PTModelManager.getFacet(facetName);
			IPTFacetContributor facetContributor = facet.getContributor(userType);
			List<PTElement> elements = getLocation().getByFolder(userType);
			for (PTElement element : elements) {
				Document metaDocument = element.getDocument();
				String metaType = metaDocument.getMetaType();
				// One folder per distinct meta type: user elements with meta types A, A and B give
				// two new folders, A and B.
				if (!folders.containsKey(metaType)) {
					folders.put(metaType, new PTFolder(metaType, facetContributor, this));
				}
			}
			_locationSize = getElements().size();
			return folders;
		}
		return folders;
	}

	/**
	 * Get the packages
	 * 
	 * @return the packages
	 */
	public Map<String, PTPackage> getPackages() {
		if (_packages == null) {
			_packages = new HashMap<String, PTPackage>();
		}
		for (Map.Entry<String, List<PTElement>> entry : getByPackageElements().entrySet()) {
			String packageName = entry.getKey();
			List<PTElement> elements = entry.getValue();

			// Packages with an empty element list are dropped, and new ones created lazily, so
			// getPackage returns null for a name whose list is empty.
			if (elements.size() > 0) {
				if (!_packages.containsKey(packageName)) {
					PTPackage pkg = new PTPackage(packageName, this);
					_packages.put(packageName, pkg);
				}
			} else {
				_packages.remove(packageName);
			}
		}
		return _packages;
	}

	/**
	 * Get the projects
	 * 
	 * @return the projects
	 */
	public Map<String, PTProject> getProjects() {
		if (_projects == null) {
			_projects = new HashMap<String, PTProject>();
		}
		for (Map.Entry<String, List<PTElement>> entry : getByProjectElements().entrySet()) {
			String projectName = entry.getKey();
			List<PTElement> elements = getByProjectElements().get(projectName);

			// Projects with an empty element list are dropped, and new ones created lazily, so
			// getProject returns null for a name whose list is empty.
			if (elements.size() > 0) {
				if (!_projects.containsKey(projectName)) {
					PTProject project = new PTProject(projectName, this);
					_projects.put(projectName, project);
				}
			} else {
				_projects.remove(projectName);
			}
		}
		return _projects;
	}

	/**
	 * Get the elements by design URI
	 * 
	 * @param designURI
	 *            the design URI
	 * @return the elements by design URI
	 */
	public List<PTElement> getByDesignURI(String designURI) {
		// A missing key gets an empty list stored for it, so plain lookups add keys; the list
		// returned is the live index entry.
		List<PTElement> elements = getByDesignURIElements().get(designURI);
		if (elements == null) {
			elements = new ArrayList<PTElement>();
			getByDesignURIElements().put(designURI, elements);
		}
		return elements;
	}

	/**
	 * Get the keyword names
	 * 
	 * @return the keyword names
	 */
	public List<String> getKeywordNames() {
		// The result is a copy in sorted key order, since keywords are held in a TreeMap.
		return new ArrayList<String>(getByKeywordElements().keySet());
	}

	/**
	 * Get the elements by folder
	 * 
	 * @param folderName
	 *            the folder name
	 * @return the elements by folder
	 */
	public List<PTElement> getByFolder(String folderName) {
		List<PTElement> elements = getByFolderElements().get(folderName);
		if (elements == null) {
			elements = new ArrayList<PTElement>();
			getByFolderElements().put(folderName, elements);
		}
		return elements;
	}

	/**
	 * Get the elements by package
	 * 
	 * @param packageName
	 *            the package name
	 * @return the elements by package
	 */
	public List<PTElement> getByPackage(String packageName) {
		List<PTElement> elements = getByPackageElements().get(packageName);
		if (elements == null) {
			elements = new ArrayList<PTElement>();
			getByPackageElements().put(packageName, elements);
		}
		return elements;
	}

	/**
	 * Get the elements by project
	 * 
	 * @param projectName
	 *            the project name
	 * @return the elements by project
	 */
	public List<PTElement> getByProject(String projectName) {
		List<PTElement> elements = getByProjectElements().get(projectName);
		if (elements == null) {
			elements = new ArrayList<PTElement>();
			getByProjectElements().put(projectName, elements);
		}
		return elements;
	}

	/**
	 * Get the elements by keyword
	 * 
	 * @param keywordName
	 *            the keyword name
	 * @return the elements by keyword
	 */
	public Set<PTElement> getByKeyword(String keywordName) {
		Set<PTElement> elements = getByKeywordElements().get(keywordName);
		if (elements == null) {
			elements = new HashSet<PTElement>();
			getByKeywordElements().put(keywordName, elements);
		}
		return elements;
	}

	/**
	 * Get the elements by type
	 * 
	 * @param type
	 *            the type
	 * @return the elements by type
	 */
	public List<PTElement> getByType(String type) {
		List<PTElement> elements = new ArrayList<PTElement>();
		PTFolder folder = internGetFolder(type);
		if (folder != null) {
			elements.addAll(folder.getElements());
		}
		return elements;
	}

	/**
	 * Get the elements which reference the specified element
	 * 
	 * @param targetId
	 *            the design id of the specified element
	 * @return the elements which reference the specified element
	 */
	public Set<String> getSuperReferences(String targetId) {
		Set<String> sourceIds = new HashSet<String>(1);
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		String virtualTargetId = PTElement.getVirtualId(targetId);
		// References are read for the virtual id with depth 1; a source is kept only if its
		// project can reach the target project.
		List<Reference> metaReferences = metadataAccess.readReferences(virtualTargetId, 1);
		String targetProject = MetadataService.getProject(targetId);
		for (Reference metaReference : metaReferences) {
			String sourceId = metaReference.getSourceId();
			String sourceProject = MetadataService.getProject(sourceId);
			if (isAccessible(sourceProject, targetProject)) {
				sourceIds.add(sourceId);
			}
		}
		return sourceIds;
	}

	/**
	 * Test if the source project can access to the target project
	 * 
	 * @param sourceProject
	 *            the source project 
	 * @param targetProject
	 *            the target project
	 * @return true if the source project can access to the target project
	 */
	public boolean isAccessible(String sourceProject, String targetProject) {
		// Access means the target project is among the paths of the source project.
		if (PTNature.getPaths(sourceProject).contains(targetProject)) {
			return true;
		}
		return false;
	}

	/**
	 * Add a document to the location
	 * 
	 * @param metaDocument
	 *            the document
	 */
	public void addDocument(Document metaDocument) {
		String designId = PTElement.getDesignId(metaDocument);
		List<PTElement> elements = getByDesignURI(PTElement.getDesignURI(metaDocument));
		// Walks backwards so remove(i) does not shift entries not yet visited; any earlier wrapper
		// with the same design id is dropped, so re-adding a document replaces its entry in the
		// design URI list.
		for (int i = elements.size() - 1; i >= 0; i--) {
			PTElement element = elements.get(i);
			if (PTElement.getDesignId(element.getDocument()).equals(designId)) {
				elements.remove(i); // equality
			}
		}
		PTElement oldWrapper = getWrapper(designId);
		if (oldWrapper != null) {
			for (List<PTElement> indexedElements : getByFolderElements().values()) {
				indexedElements.remove(oldWrapper);
			}
			for (List<PTElement> indexedElements : getByPackageElements().values()) {
				indexedElements.remove(oldWrapper);
			}
			for (List<PTElement> indexedElements : getByProjectElements().values()) {
				indexedElements.remove(oldWrapper);
			}
			Iterator<Set<PTElement>> keywordIterator = getByKeywordElements().values().iterator();
			while (keywordIterator.hasNext()) {
				Set<PTElement> keywordElements = keywordIterator.next();
				keywordElements.remove(oldWrapper);
				if (keywordElements.isEmpty()) {
					keywordIterator.remove();
				}
			}
		}
		PTElement wrapper = new PTElement(metaDocument, this);
		elements.add(wrapper);
		getElements().put(designId, wrapper);
		// Elements without a file are kept only in the id map and the design URI list; they get no
		// folder, package, project or keyword entry.
		if (wrapper.getFile() != null) {
			getByFolder(metaDocument.getType()).add(wrapper);
			// A non-empty meta type files the element under a second folder as well, so one
			// element can sit in two folder lists.
			if (metaDocument.getMetaType().length() > 0) {
				getByFolder(metaDocument.getMetaType()).add(wrapper);
			}
			getByPackage(metaDocument.getPackage()).add(wrapper);
			getByProject(metaDocument.getProject()).add(wrapper);
			addKeywords(metaDocument);
		}
	}

	/**
	 * Add a PTElement to the location
	 * 
	 * @param element
	 *            the PTElement
	 */
	public void addElement(PTElement element) {
		// Unlike addDocument, the element is indexed whether or not it has a file, and neither the
		// design URI list nor keywords are updated.
		Document metaDocument = element.getDocument();
		getElements().put(PTElement.getDesignId(metaDocument), element);
		getByFolder(metaDocument.getType()).add(element);
		if (metaDocument.getMetaType().length() > 0) {
			getByFolder(metaDocument.getMetaType()).add(element);
		}
		getByPackage(metaDocument.getPackage()).add(element);
		getByProject(metaDocument.getProject()).add(element);
	}

	/**
	 * Add the keywords of the document to the location
	 * 
	 * @param metaDocument
	 *            the document
	 */
	public void addKeywords(Document metaDocument) {
		// The wrapper must already be in the id map; addDocument puts it there before calling
		// this.
		PTElement element = getWrapper(metaDocument);
		if (metaDocument.hasKeywords()) {
			for (String metaKeyword : metaDocument.getKeywords()) {
				Set<PTElement> elements = getByKeyword(metaKeyword);
				elements.add(element);
			}
		}
	}

	/**
	 * Remove a document from the location
	 * 
	 * @param metaDocument
	 *            the document
	 * @param forceRemoval
	 *            if true, force removal
	 */
	public void removeDocument(Document metaDocument, boolean forceRemoval) {
		String designId = PTElement.getDesignId(metaDocument);
		PTElement wrapper = getWrapper(designId);
		// Keywords must be removed while the wrapper is still in the id map, because
		// removeKeywords finds the element through getWrapper; done after the next line it would
		// look up null and leave the element in every keyword set.
		removeKeywords(metaDocument);
		getElements().remove(designId);
		List<PTElement> byDesignURIElements = getByDesignURI(PTElement.getDesignURI(metaDocument));
		byDesignURIElements.remove(wrapper);
		getByFolder(metaDocument.getType()).remove(wrapper);
		if (metaDocument.getMetaType().length() > 0) {
			getByFolder(metaDocument.getMetaType()).remove(wrapper);
		}
		getByPackage(metaDocument.getPackage()).remove(wrapper);
		getByProject(metaDocument.getProject()).remove(wrapper);
	}

	/**
	 * Remove the keywords of the document from the location
	 * 
	 * @param metaDocument
	 *            the document
	 */
	public void removeKeywords(Document metaDocument) {
		PTElement element = getWrapper(metaDocument);
		if (metaDocument.hasKeywords()) {
			for (String metaKeyword : metaDocument.getKeywords()) {
				Set<PTElement> elements = getByKeyword(metaKeyword);
				elements.remove(element);
				// Empty keyword sets are removed so getKeywordNames lists only keywords still in
				// use.
				if (elements.size() == 0) {
					getByKeywordElements().remove(metaKeyword);
				}
			}
		}
	}

	/**
	 * Check the markers for all the elements of the location
	 * 
	 * @param elements
	 *            the elements
	 * @param emfInstances
	 *            the instances
	 * @param monitor
	 *            the progress monitor
	 */
	private void checkMarkers(Map<String, PTElement> elements, Map<String, RadicalEntity> emfInstances, IProgressMonitor monitor) {
		int nbInstances = 0;
		int worked = 0;
		nbInstances = elements.size();
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._DESIGN_MARKER_TASK), nbInstances);
		Iterator<Map.Entry<String, PTElement>> iterator = elements.entrySet().iterator();
		while (iterator.hasNext() && monitor.isCanceled() == false) {
			Map.Entry<String, PTElement> entry = iterator.next();
			String designId = entry.getKey();
			PTElement element = entry.getValue();
			if (element != null) {
				Document metaDocument = element.getDocument();
				List<String> paths = PTNature.getPaths(metaDocument.getProject());
				// An instance already loaded by the caller is reused; others are loaded from their
				// resource with the project's paths.
				RadicalEntity radicalObject = emfInstances.get(designId);
				if (radicalObject == null) {
					radicalObject = PTResourceManager.loadResource(metaDocument, paths, null);
				}
				if (radicalObject != null) {
					PTElement.checkMarkers(radicalObject, true, paths);
					PTElement.checkSyncMarker(radicalObject, true);
				}
			}
			// Null entries are skipped but still counted in the progress, so worked always reaches
			// the element count.
			monitor.worked(1);
			worked++;
			String[] array = new String[] { Integer.toString(worked), Integer.toString(nbInstances) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
		}
	}

	/**
	 * Check the synchronization marker for all the elements of the location
	 * 
	 * @param toCheckSyncPaths
	 *            the paths
	 * @param monitor
	 *            the progress monitor
	 */
	private void checkSyncMarker(Map<IPath, String> toCheckSyncPaths, IProgressMonitor monitor) {
		int nbInstances = 0;
		int worked = 0;
		nbInstances = toCheckSyncPaths.size();
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._SYNC_MARKER_TASK), nbInstances);
		Iterator<Map.Entry<IPath, String>> iterator = toCheckSyncPaths.entrySet().iterator();
		while (iterator.hasNext() && monitor.isCanceled() == false) {
			Map.Entry<IPath, String> entry = iterator.next();
			IPath relativePath = entry.getKey();
			String masterStateId = entry.getValue();
			// The old sync marker is always deleted first, so a marker survives only if it is
			// added again below.
			PTMarkerManager.deleteSyncMarker(relativePath);
			IPath masterPath = PTModelService.getMaster(relativePath);
			if (masterPath != null) {
				// A non-empty state id is compared with the master's current one; an empty or null
				// id means unknown, so the instance is loaded and checked directly.
				if (masterStateId != null && masterStateId.length() > 0) {
					if (masterStateId.equals(PTModelService.getStateId(masterPath)) == false) {
						PTMarkerManager.addSyncMarker(relativePath, masterPath);
					}
				} else {
					RadicalEntity radicalObject = PTResourceManager.loadResource(relativePath);
					if (radicalObject != null) {
						PTElement.checkSyncMarker(radicalObject, true);
					}
				}
			}
			monitor.worked(1);
			worked++;
			String[] array = new String[] { Integer.toString(worked), Integer.toString(nbInstances) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
		}
	}

	/**
	 * Get folder for the given folder name
	 * 
	 * @param folderName
	 *            the folder name
	 * @return the folder
	 */
	public PTFolder internGetFolder(String folderName) {
		// predefined folders
		for (PTFolder folder : getPredefinedFolders(PTModelManager.getPreferredFacet())) {
			// Predefined folders match by name ignoring case; dynamic folders below match by exact
			// name.
			if (folder.getName().equalsIgnoreCase(folderName)) {
				return folder;
			}
		}
		// dynamically created folders
		return getFolders(PTModelManager.getPreferredFacet()).get(folderName);
	}

	/**
	 * Retrieve the wrapper for the given design id
	 * 
	 * @param designId
	 *            the design id
	 * @return the PTElement associated
	 */
	public PTElement getWrapper(String designId) {
		return getElements().get(designId);
	}

	/**
	 * Retrieve the wrapper for the given document
	 * 
	 * @param metaDocument
	 *            the document
	 * @return the PTElement associated
	 */
	public PTElement getWrapper(Document metaDocument) {
		String designId = PTElement.getDesignId(metaDocument);
		return getWrapper(designId);
	}

	/**
	 * Retrieve the wrapper for the given instance
	 * 
	 * @param radicalObject
	 *            the instance
	 * @param paths
	 *            the paths
	 * @return the PTElement associated
	 */
	public PTElement getWrapper(RadicalEntity radicalObject, List<String> paths) {
		String designId = PTElement.getDesignId(radicalObject, paths);
		return getWrapper(designId);
	}

	/**
	 * Open the location
	 * 
	 * @param loadMetaInformation
	 *            if true, load the meta information
	 * @param showErrors
	 *            if true, show errors
	 */
	public void open(boolean loadMetaInformation, boolean showErrors) {
		if (loadMetaInformation) {
			load(showErrors);
			// The state moves to OPENED only if load reached LOADED; if loading threw, the state
			// is left as it was.
			if (_state == _LOADED) {
				_state = _OPENED;
			}
		}
		else {
			_state = _OPENED;
		}
	}

	/**
	 * Load the meta-information in the location
	 * 
	 * @param showErrors
	 *            if true, show errors
	 */
	public void load(boolean showErrors) {
		try {
			// Every index is dropped first, so a reload starts empty rather than merging with
			// previous contents.
			forgetContents();
			if (loadMetaInformation()) {
				loadDesignPath(showErrors);
				_state = _LOADED;
			}
		} catch (final Exception e) {
			PTMessageManager.logError(e);
			// display in UI thread
			if (showErrors) {
				// The error dialog is shown on the UI thread; syncExec blocks the caller until it
				// has been handled.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						String[] array = new String[] { getName() };
						PTMessageManager.handleError(PTModelLabel.getString(PTModelLabel._OPEN_LOCATION_ERROR, array));
					}
				});
			}
		}
	}

	/**
	 * Close the location
	 */
	public void close() {
		forgetContents();

		Map<String, WeakReference<RadicalEntity>> map = PTResolver.getInstance().getSharedInstances();
		// Keys are copied to an array so entries can be removed from the shared map during the
		// loop; entries whose referent is already collected are left in place.
		for (String key : map.keySet().toArray(new String[0])) {
			WeakReference<RadicalEntity> reference = map.get(key);
			if (reference.get() != null && getName().equals(reference.get().getLocation())) {
				map.remove(key);
			}
		}
		_state = _CLOSED;
	}

	/**
	 * Forget the location contents
	 */
	private void forgetContents() {
		_elements = null;
		_byDesignURIElements = null;
		_byFolderElements = null;
		_byPackageElements = null;
		_byProjectElements = null;
		_byKeywordElements = null;
		_predefinedFolders = null;
		_folders = null;
		_packages = null;
		_projects = null;
		_zoomedElements = null;
		_filteredElements = null;
		_favoriteElements = null;
		_designPath = null;
		// resetAppearance runs after the maps are nulled, so the folder, package and project maps
		// it reads are recreated empty and the predefined folders are built again from the facet.
		resetAppearance();
	}

	/**
	 * Reset size for appearance attributes
	 */
	public void resetAppearance() {
		_locationZoomedSize = 0;
		_zoomedSize = 0;
		_locationFilteredSize = 0;
		_filteredSize = 0;
		_locationSize = 0;
		for (PTFolder folder : getFolders(PTModelManager.getPreferredFacet()).values()) {
			folder.resetSize();
		}
		for (PTPackage pkg : getPackages().values()) {
			pkg.resetSize(null);
		}
		for (PTProject project : getProjects().values()) {
			project.resetSize(null);
		}
	}

	/**
	 * Delete the location (location repository and metadatas)
	 */
	public void delete() {
		// location file
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		metadataAccess.deleteLocation(PTModelManager.getMetaDirectory(), getName()); 
		Set<String> projectNames = new HashSet<String>();

		// design projects
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject project : projects) {
			PTNature nature = PTNature.getNature(project.getName());
			if (nature != null && nature.getLocation().equals(getName())) {
				projectNames.add(project.getName());
			}
		}

		// instances and references
		MetadataContext context = new MetadataContext("design", projectNames);
		metadataAccess.deleteDocuments(context);
		metadataAccess.deleteReferences(context);

		// designPath file (if it exists)
		IPath metaDesignPath = new Path(PTModelManager.getMetaDesignPathFileName(getName()));
		File metaDesignPathFile = metaDesignPath.toFile();
		// The result is ignored, so a missing design path file does not stop the deletion.
		metaDesignPathFile.delete();
		
		// state
		MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
		metadataStateAccess.deleteAll(projectNames); 

		// The location is removed from the manager only after its stored data has been deleted.
		PTModelManager.removeLocation(this);
	}

	/**
	 * Save the location metadatas
	 * 
	 * @return true
	 */
	public boolean save() {
		try {
			saveMetaDocuments();
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
		return true;
	}

	/**
	 * Add contents to the location from the given EObject
	 * 
	 * @param radicalObject
	 *            the EObject
	 * @return the List of all associated references
	 */
	public List<Reference> addContents(RadicalEntity radicalObject) {
		List<Reference> metaReferences = new ArrayList<Reference>();
		String projectName = radicalObject.getProject();
		// An entity without a project is not indexed and yields an empty reference list.
		if (projectName == null) {
			return metaReferences;
		}
		String designId = radicalObject.getDesignId(projectName);
		Document metaDocument = MetaFactory.eINSTANCE.getDocument(designId, true);
		PTElement.synchronizeDocument(metaDocument, radicalObject);
		addDocument(metaDocument);

		// update zoomed and filtered elements
		if (PTModelManager.getInstance().getZoomPattern().isZoomEnabled() || PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
			Set<String> addedIds = new HashSet<String>(1);
			addedIds.add(designId);
			filter(addedIds, null, null);
		}
		Map<String, PTElement> elementsToCheck = new HashMap<String, PTElement>();
		Map<String, RadicalEntity> emfInstances = new HashMap<String, RadicalEntity>();

		// update references
		metaReferences = PTElement.synchronizeReferences(metaDocument, radicalObject);
		PTElement element = getWrapper(designId);
		elementsToCheck.put(designId, element);
		// update references of source elements
		for (String sourceId : getSuperReferences(designId)) {
			PTElement superElement = getWrapper(sourceId);
			if (superElement != null) {
				elementsToCheck.put(sourceId, superElement);
			}
		}
		// The entity just synchronized is passed along so checkMarkers does not load it again.
		emfInstances.put(designId, radicalObject);
		checkMarkers(elementsToCheck, emfInstances, new NullProgressMonitor());
		
		IPath relativePath = radicalObject.getPath(projectName);
		PTElement.checkSyncSubordinates(relativePath, true);
		
		IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
		actionPolicy.postProcessAdd(designId, null, new NullProgressMonitor());
		
		return metaReferences;
	}

	/**
	 * Add contents to the location from the List of design ids
	 * 
	 * @param addedIds
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 * @return the List of all associated statuses
	 */
	public List<IStatus> runAddContents(final Set<String> addedIds, final IProgressMonitor monitor) {
		final List<IStatus> statusList = new ArrayList<IStatus>();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor amonitor) {
				// The status list is filled inside the runnable and read by the caller after run
				// returns.
				statusList.addAll(addContents(addedIds, monitor));
			}
		};
		try {
			// The last numeric argument is IWorkspace.AVOID_UPDATE, so resource change
			// notifications are held back while the runnable runs under the indexing scheduling
			// rule; the outer monitor, not amonitor, is passed on.
			ResourcesPlugin.getWorkspace().run(runnable, PTIndexingRule.getInstance(), 1, monitor);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
		return statusList;
	}

	/**
	 * Add contents to the location from the List of design ids
	 * 
	 * @param addedIds
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 * @return the List of all associated statuses
	 */
	public List<IStatus> addContents(Set<String> addedIds, IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		List<Document> addedMetaDocuments = new ArrayList<Document>();
		Map<String, List<Reference>> addedMetaReferences = new HashMap<String, List<Reference>>();
		Set<String> categories = new HashSet<String>(2);
		categories.add("public");
		categories.add("design");
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		int nbInstances = 0;
		int totalWork = addedIds.size();

		// indexing of design instances

		monitor.beginTask(PTModelLabel.getString(PTModelLabel._INDEXING), totalWork);
		Set<String> wrongIds = new HashSet<String>();
		for (String designId : addedIds) {
			PTElement element = getWrapper(designId);
			Document metaDocument = null;
			if (element == null) {
				metaDocument = PTElement.createDocument(designId);
				if (metaDocument != null) {
					addDocument(metaDocument);
				} else {
					wrongIds.add(designId);
				}
			} else {
				metaDocument = element.getDocument();
			}
			if (metaDocument != null) {
				addedMetaDocuments.add(metaDocument);
			}
			nbInstances++;
			String[] array = new String[] { Integer.toString(nbInstances), Integer.toString(totalWork) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
			monitor.worked(1);
			if (monitor.isCanceled()) {
				return statusList;
			}
		}
		// Ids that could not produce a document are removed from the caller's set, so every id
		// left has a wrapper from here on and the later getElements().get lookups find one.
		addedIds.removeAll(wrongIds);

		// references and metadatas

		boolean shallowMode = PTModelManager.getProperties().containsKey("shallowMode");
		Set<String> virtualAddedIds = new HashSet<String>();
		Map<IPath, String> addedPaths = new HashMap<IPath, String>();
		Set<IPath> subordinatePaths = new HashSet<IPath>();
		// index contents when not in shallow mode or for excluded types in shallow mode
		if (shallowMode == false || PTModelManager.getShallowExcludedTypes().size() > 0) {
			String[] msgArray = new String[] { getName() };
			monitor.beginTask(PTModelLabel.getString(PTModelLabel._INSTANCES_INDEXING, msgArray), addedIds.size());
			nbInstances = 0;
			String size = Integer.toString(addedIds.size());
			for (String addedId : addedIds) {
				String type = MetadataService.getType(addedId);
				// In shallow mode only the excluded types are loaded, and their documents are not
				// resynchronized; only their references are recomputed.
				if (shallowMode == false || PTModelManager.getShallowExcludedTypes().contains(type)) {
					PTElement element = getElements().get(addedId);
					Document metaDocument = element.getDocument();
					IPath addedPath = new Path(PTElement.getPlatformURI(metaDocument));
					try {
						RadicalEntity radicalObject = PTResourceManager.loadResource(addedPath);
						if (shallowMode == false) {
							PTElement.synchronizeDocument(metaDocument, radicalObject);
							addKeywords(metaDocument);
						}
						List<Reference> metaReferences = PTElement.synchronizeReferences(metaDocument, radicalObject);
						addedMetaReferences.put(addedId, metaReferences);
						virtualAddedIds.add(PTElement.getVirtualId(addedId));
						if (shallowMode == false) {
							List<String> paths = PTNature.getPaths(metaDocument.getProject());
							PTElement.checkMarkers(radicalObject, true, paths);
							addedPaths.put(addedPath, radicalObject.getMasterStateId());
							subordinatePaths.addAll(PTModelService.getSubordinates(addedPath));
						}
					} catch (Exception e) {
						PTMessageManager.logError(e);
						statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, addedId, e));
					}
					nbInstances++;
				}
				// In shallow mode nbInstances counts only the loaded instances, while worked
				// advances once per id.
				msgArray = new String[] { Integer.toString(nbInstances), size };
				monitor.subTask(PTModelLabel.getString(PTModelLabel._NUMBER_OF_INDEXES, msgArray));
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return statusList;
				}
			}
		}
		// check sync markers when not in shallow mode
		if (shallowMode == false) {
			// Sync markers are checked only under the "pacbase" facet; subordinates not themselves
			// added are given an empty state id, which makes checkSyncMarker load them.
			if (PTModelManager.getPreferredFacet().equals("pacbase")) {
				for (IPath subordinatePath : subordinatePaths) {
					if (addedPaths.containsKey(subordinatePath) == false) {
						addedPaths.put(subordinatePath, "");
					}
				}
				checkSyncMarker(addedPaths, monitor);
			}
		}
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._METADATA_SAVING), IProgressMonitor.UNKNOWN);
		monitor.subTask(""); //$NON-NLS-1$
		// Stored documents are deleted before being written again, so each id ends up with one
		// stored copy; a cancel after this point leaves the documents written but the references
		// not yet rewritten.
		metadataAccess.deleteDocuments(addedIds);
		metadataAccess.writeDocuments(categories, addedMetaDocuments);
		if (monitor.isCanceled()) {
			return statusList;
		}
		// write references when not in shallow mode or for excluded types in shallow mode
		if (shallowMode == false || PTModelManager.getShallowExcludedTypes().size() > 0) {
			metadataAccess.deleteReferences("design", addedIds);
			metadataAccess.writeReferences(categories, addedMetaReferences);
		}
		if (monitor.isCanceled()) {
			return statusList;
		}
		// only when not in shallow mode
		if (shallowMode == false) {
			Set<String> superDesignIds = metadataAccess.readMergedReferences("design", virtualAddedIds, 1);
			// Ids just added are removed because their markers were already checked above; only
			// outside elements that reference them are reloaded.
			superDesignIds.removeAll(addedIds);
			for (String superDesignId : superDesignIds) {
				PTElement superElement = getWrapper(superDesignId);
				if (superElement != null) {
					Document metaDocument = superElement.getDocument();
					Path relativePath = new Path(PTElement.getPlatformURI(metaDocument));
					try {
						RadicalEntity radicalObject = PTResourceManager.loadResource(relativePath);
						List<String> paths = PTNature.getPaths(metaDocument.getProject());
						PTElement.checkMarkers(radicalObject, true, paths);
					} catch (Exception e) {
						PTMessageManager.logError(e);
						statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, superDesignId, e));
					}
					if (monitor.isCanceled()) {
						return statusList;
					}
				}
			}
		}
		// The action policy runs only when the whole pass finished uncancelled and not in shallow
		// mode.
		if (shallowMode == false && monitor.isCanceled() == false) {
			for (String addedId : addedIds) {
				IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
				actionPolicy.postProcessAdd(addedId, addedIds, monitor);
			}
		}
		return statusList;
	}

	/**
	 * Update contents from the List of design ids
	 * 
	 * @param addedIds
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 * @return the List of all associated statuses
	 */
	public List<IStatus> runUpdateContents(final Set<String> addedIds, final IProgressMonitor monitor) {
		final List<IStatus> statusList = new ArrayList<IStatus>();
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor amonitor) {
				statusList.addAll(updateContents(addedIds, monitor));
			}
		};
		try {
			ResourcesPlugin.getWorkspace().run(runnable, PTIndexingRule.getInstance(), 1, monitor);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
		return statusList;
	}

	/**
	 * Update contents from the List of design ids
	 * 
	 * @param addedIds
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 * @return the List of all associated statuses
	 */
	public List<IStatus> updateContents(Set<String> addedIds, IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		List<Document> addedMetaDocuments = new ArrayList<Document>();
		Map<String, List<Reference>> addedMetaReferences = new HashMap<String, List<Reference>>();
		Set<String> categories = new HashSet<String>(2);
		categories.add("public");
		categories.add("design");
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		int nbInstances = 0;
		int totalWork = addedIds.size();

		// indexing of component instances

		monitor.beginTask(PTModelLabel.getString(PTModelLabel._INDEXING), totalWork);
		for (String designId : addedIds) {
			PTElement element = getWrapper(designId);
			Document metaDocument = null;
			if (element != null) {
				metaDocument = element.getDocument();
			}
			if (metaDocument != null) {
				addedMetaDocuments.add(metaDocument);
			}
			nbInstances++;
			String[] array = new String[] { Integer.toString(nbInstances), Integer.toString(totalWork) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
			monitor.worked(1);
			if (monitor.isCanceled()) {
				return statusList;
			}
		}

		// references and metadatas

		boolean shallowMode = PTModelManager.getProperties().containsKey("shallowMode");
		Set<String> virtualAddedIds = new HashSet<String>();
		Map<IPath, String> addedPaths = new HashMap<IPath, String>();
		Set<IPath> subordinatePaths = new HashSet<IPath>();
		if (shallowMode == false) {
			String[] msgArray = new String[] { getName() };
			monitor.beginTask(PTModelLabel.getString(PTModelLabel._INSTANCES_INDEXING, msgArray), addedIds.size());
			nbInstances = 0;
			String size = Integer.toString(addedIds.size());
			for (String addedId : addedIds) {
				// Every id is expected to be indexed already; unlike addContents, no document is
				// created here for an unknown id.
				PTElement element = getElements().get(addedId);
				Document metaDocument = element.getDocument();
				IPath addedPath = new Path(PTElement.getPlatformURI(metaDocument));
				try {
					RadicalEntity radicalObject = PTResourceManager.loadResource(addedPath);
					PTElement.synchronizeDocument(metaDocument, radicalObject);
					// Metadata contributors are told about the update only when exactly one
					// element is updated.
					if (addedIds.size() == 1) {
						for (IPTMetadataContributor metadataContributor : PTModelManager.getMetadataContributors()) {
							metadataContributor.updateMetadatas(addedId, radicalObject);
						}
					}
					addKeywords(metaDocument);
					List<Reference> metaReferences = PTElement.synchronizeReferences(metaDocument, radicalObject);
					addedMetaReferences.put(addedId, metaReferences);
					virtualAddedIds.add(PTElement.getVirtualId(addedId));
					List<String> paths = PTNature.getPaths(metaDocument.getProject());
					PTElement.checkMarkers(radicalObject, true, paths);
					addedPaths.put(addedPath, radicalObject.getMasterStateId());
					subordinatePaths.addAll(PTModelService.getSubordinates(addedPath));
				} catch (Exception e) {
					PTMessageManager.logError(e);
					statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, addedId, e));
				}
				nbInstances++;
				msgArray = new String[] { Integer.toString(nbInstances), size };
				monitor.subTask(PTModelLabel.getString(PTModelLabel._NUMBER_OF_INDEXES, msgArray));
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return statusList;
				}
			}
		}
		if (shallowMode == false) {
			if (PTModelManager.getPreferredFacet().equals("pacbase")) {
				for (IPath subordinatePath : subordinatePaths) {
					if (addedPaths.containsKey(subordinatePath) == false) {
						addedPaths.put(subordinatePath, "");
					}
				}
				checkSyncMarker(addedPaths, monitor);
			}
		}
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._METADATA_SAVING), IProgressMonitor.UNKNOWN);
		monitor.subTask(""); //$NON-NLS-1$
		metadataAccess.deleteDocuments(addedIds);
		metadataAccess.writeDocuments(categories, addedMetaDocuments);
		if (monitor.isCanceled()) {
			return statusList;
		}
		if (shallowMode == false) {
			metadataAccess.deleteReferences("design", addedIds);
			metadataAccess.writeReferences(categories, addedMetaReferences);
		}
		if (monitor.isCanceled()) {
			return statusList;
		}
		if (shallowMode == false && monitor.isCanceled() == false) {
			for (String addedId : addedIds) {
				IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
				actionPolicy.postProcessUpdate(addedId, addedIds, monitor);
			}
		}
		return statusList;
	}

	/**
	 * Delete contents from the List of design ids
	 * 
	 * @param contents
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 */
	public void deleteContents(Map<String, List<Document>> contents, IProgressMonitor monitor) {
		// Resource change listeners are turned off for the whole deletion and turned back on at
		// the end.
		PTModelManager.enableResourceChangeListeners(false);
		if (isOpened() == false) {
			// Loading the meta information first makes wrappers available for the design ids
			// looked up below.
			loadMetaInformation();
		}
		int nbInstances = 0;
		for (String projectName : contents.keySet()) {
			if (monitor.isCanceled()) {
				break;
			}
			for (Document metaDocument : contents.get(projectName)) {
				if (monitor.isCanceled()) {
					break;
				}
				String designId = PTElement.getDesignId(metaDocument);
				PTElement element = getWrapper(designId);
				IFile file = element.getFile();
				if (file != null) {
					try {
						// Files are deleted with force set; a failure is ignored and the loop
						// moves on to the next document.
						file.delete(true, null);
					} catch (CoreException e) {
					}
				}
				nbInstances++;
				String[] array = new String[] { Integer.toString(nbInstances) };
				monitor.subTask(PTModelLabel.getString(PTModelLabel._DELETE_NUMBER_OF_INSTANCES, array));
				monitor.worked(1);
			}
		}
		PTModelManager.enableResourceChangeListeners(true);
	}

	/**
	 * Remove contents to the location from the List of design ids
	 * 
	 * @param contents
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 */
	public void runRemoveContents(final Map<String, List<Document>> contents, final IProgressMonitor monitor) {
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor amonitor) {
				removeContents(contents, monitor);
			}
		};
		try {
			ResourcesPlugin.getWorkspace().run(runnable, PTIndexingRule.getInstance(), 1, monitor);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Remove contents to the location from the Map
	 * 
	 * @param contents
	 *            the Map
	 * @param monitor
	 *            the progress monitor
	 */
	public void removeContents(Map<String, List<Document>> contents, IProgressMonitor monitor) {
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		Set<String> removedIds = new HashSet<String>();
		Set<String> virtualRemovedIds = new HashSet<String>();

		int nbInstances = 0;
		for (List<Document> documents : contents.values()) {
			nbInstances = nbInstances + documents.size();
		}
		int worked = 0;
		// Work is declared as twice the document count, e.g. 5 documents give 10 units; only the
		// first half is reported by the removal loop.
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._REMOVE_TASK), nbInstances * 2);
		for (String projectName : contents.keySet()) {
			if (monitor.isCanceled()) {
				break;
			}
			for (Document metaDocument : contents.get(projectName)) {
				if (monitor.isCanceled()) {
					break;
				}
				removeDocument(metaDocument, false);
				String removedId = PTElement.getDesignId(metaDocument);
				removedIds.add(removedId);
				virtualRemovedIds.add(PTElement.getVirtualId(removedId));
				monitor.worked(1);
				worked++;
				String[] array = new String[] { Integer.toString(worked), Integer.toString(nbInstances) };
				monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, array));
			}
		}

		// check markers of referencing instances
		Map<String, PTElement> elementsToCheck = new HashMap<String, PTElement>();
		Map<String, List<Reference>> allMetaReferences = metadataAccess.readReferences(virtualRemovedIds, 1);
		for (List<Reference> metaReferences : allMetaReferences.values()) {
			for (Reference metaReference : metaReferences) {
				String superDesignId = metaReference.getSourceId();
				// Sources that are themselves being removed are not rechecked; getWrapper may
				// return null here, which checkMarkers skips.
				if (removedIds.contains(superDesignId) == false) {
					PTElement superElement = getWrapper(superDesignId);
					elementsToCheck.put(superDesignId, superElement);
				}
			}
		}
		Map<String, RadicalEntity> emfInstances = new HashMap<String, RadicalEntity>();
		checkMarkers(elementsToCheck, emfInstances, monitor);

		// check sync markers
		Map<IPath, String> subordinatePaths = new HashMap<IPath, String>();
		for (String removedId : removedIds) {
			IPath removedPath = PTElement.getPath(removedId);
			for (IPath subordinatePath : PTModelService.getSubordinates(removedPath)) {
				// Subordinates get an empty state id so checkSyncMarker loads each of them to
				// recompute its marker.
				subordinatePaths.put(subordinatePath, "");
			}
		}
		checkSyncMarker(subordinatePaths, monitor);
		
		// The action policy is called only if nothing was cancelled, with the ids of every
		// document removed.
		if (monitor.isCanceled() == false) {
			IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
			actionPolicy.postProcessDelete(removedIds, IPTActionPolicy.PTArtifactKind.Design, monitor);
		}
	}

	/**
	 * Remove the List of contents from the List of design ids
	 * 
	 * @param designIds
	 *            the List of design ids
	 * @param monitor
	 *            the progress monitor
	 * @return the List of all associated statuses
	 */
	public List<IStatus> removeContents(Set<String> designIds, IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		// An empty set returns at once with no metadata access; this method always returns an
		// empty status list.
		if (designIds.size() == 0) {
			return statusList;
		}

		Set<String> wrongIds = new HashSet<String>();
		for (String designId : designIds) {
			PTElement element = getWrapper(designId);
			if (element != null) {
				Document metaDocument = element.getDocument();
				removeDocument(metaDocument, false);
			} else {
				wrongIds.add(designId);
			}
		}
		// Ids without a wrapper are removed from the caller's set, so only indexed ids are deleted
		// from the metadata.
		designIds.removeAll(wrongIds);

		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		metadataAccess.deleteDocuments(designIds);
		metadataAccess.deleteReferences(designIds);

		return statusList;
	}

	/**
	 * Load the meta-information of the location
	 * 
	 * @return true when the meta-information has been loaded
	 */
	private boolean loadMetaInformation() {
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		boolean shallowMode = PTModelManager.getProperties().containsKey("shallowMode");
		Set<String> projectNames = new HashSet<String>();

		// design projects
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject project : projects) {
			PTNature nature = PTNature.getNature(project.getName());
			if (nature != null && nature.getLocation().equals(getName())) {
				projectNames.add(project.getName());
			}
		}

		// instances
		MetadataContext context = new MetadataContext("design", projectNames);
		// A null category replaces the "design" context, so documents of all categories are read
		// for these projects.
		context = new MetadataContext(null, projectNames);
		List<Document> allDocuments = metadataAccess.readDocuments(context, shallowMode);
		for (Document metaDocument : allDocuments) {
			addDocument(metaDocument);
		}

		// Always returns true, so load always moves the state to LOADED unless an exception is
		// thrown.
		return true;
	}

	/**
	 * Save meta-documents for the location
	 */
	private void saveMetaDocuments() {
		Set<String> categories = new HashSet<String>(2);
		categories.add("public");
		categories.add("design");
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();

		// update location
		metadataAccess.writeLocation(PTModelManager.getMetaDirectory(), getName());

		// update design documents
		metadataAccess.deleteDocuments(getElements().keySet());
		List<Document> allDocuments = new ArrayList<Document>();
		for (PTElement element : getElements().values()) {
			allDocuments.add(element.getDocument());
		}
		metadataAccess.writeDocuments(categories, allDocuments);
	}

	/**
	 * Load the design path of the location
	 * 
	 * @param showErrors
	 *            if true, show errors
	 */
	private void loadDesignPath(boolean showErrors) {

		PTDesignPath designPath = null;

		// read location properties file
		if (designPath == null) {
			try {
				String designPathFileName = PTModelManager.getMetaDesignPathFileName(getName());
				FileInputStream inputStream = new FileInputStream(designPathFileName);
				PTLocationPropsParser parser = new PTLocationPropsParser();
				designPath = parser.parse(inputStream);
			} catch (FileNotFoundException e) {
			}
		}

		// build metadata
		Map<String, PTProjectNode> metadataNodes = new HashMap<String, PTProjectNode>();
		if (designPath != null) {
			metadataNodes = designPath.getByNameNodes();
		}

		// build concretes
		Map<String, List<PTProjectNode>> organizations = new HashMap<String, List<PTProjectNode>>();
		Map<String, PTProjectNode> concreteNodes = new HashMap<String, PTProjectNode>();
		IProject[] projectArray = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject project : projectArray) {
			String projectName = project.getName();
			PTNature nature = PTNature.getNature(projectName);
			if (nature != null && nature.getLocation().equals(getName())) {
				PTProjectNode concreteNode = nature.getProjectNode().duplicate(null);
				List<PTProjectNode> nodes = organizations.get(nature.getOrganization());
				if (nodes == null) {
					nodes = new ArrayList<PTProjectNode>();
					organizations.put(nature.getOrganization(), nodes);
				}
				nodes.add(concreteNode);
				concreteNodes.put(projectName, concreteNode);
			}
		}

		// determine the majority organization
		String organization = null;
		if (organizations.size() > 1) {
			int maxCount = 0;
			for (Map.Entry<String, List<PTProjectNode>> entry : organizations.entrySet()) {
				if (entry.getValue().size() > maxCount) {
					maxCount = entry.getValue().size();
					organization = entry.getKey();
				}
			}
		} else if (organizations.size() == 1) {
			organization = organizations.keySet().iterator().next();
		} else {
			organization = "tree";
		}

		if (designPath == null) {
			designPath = new PTDesignPath("");
			designPath.setLocation(getName());
		}

		if (concreteNodes.size() > 0) {
			List<String> messages = new ArrayList<String>();
			if (organization.equals("tree")) {
				designPath.setOrganization(organization);
				designPath.getRootNodes().clear();
				PTDesignPath.checkTreeDiagram(metadataNodes, concreteNodes,
						messages);
				List<PTProjectNode> projectNodes = PTDesignPath.getTreeDiagram(metadataNodes, concreteNodes);
				designPath.getRootNodes().addAll(projectNodes);
			} else if (organization.equals("layer")) {
				List<PTLayer> layers = PTDesignPath.getLayerDiagram(designPath.getLayers(), concreteNodes, messages);
				// When no layer diagram can be built, the organization and layers read from the
				// file are kept as they were.
				if (layers != null) { // otherwise error message has been set
					designPath.setOrganization(organization);
					designPath.getLayers().clear();
					designPath.getLayers().addAll(layers);
				}
			}
			if (showErrors && messages.size() > 0) {
				// Only the first message is shown, as a warning, and only when errors are
				// requested.
				PTMessageManager.handleWarning(messages.get(0));
			}
		}

		setDesignPath(designPath);
	}

	/**
	 * Save the design path of the location
	 * 
	 * @param computeReferences
	 *            if true, compute references for all impacted projects
	 * @param checkDesignPath
	 *            if true, check design paths for requires
	 * @param monitor
	 *            the progress monitor
	 * @throws CoreException
	 * @throws IOException
	 */
	public void saveDesignPath(boolean computeReferences, boolean checkDesignPath, IProgressMonitor monitor) throws CoreException, IOException {
		// save concrete diagram
		PTDesignPath designPath = getDesignPath(false);
		List<String> updatedProjects = new ArrayList<String>();
		for (PTProjectNode projectNode : designPath.getNodes()) {
			PTNature nature = PTNature.getNature(projectNode.getName());
			// A node without a nature gets a new design project built first, and its nature is
			// read again.
			if (nature == null) { // creation of design project
				PTResourceManager.buildDesignProject(projectNode.getName(), getName(), projectNode.getLabel());
				nature = PTNature.getNature(projectNode.getName());
			}
			String layerName = "";
			int level = 0;
			List<String> requires = projectNode.getRequires();
			String domains = projectNode.getDomains();
			String label = projectNode.getLabel();
			// The tree organization saves the computed requires; the layer organization saves the
			// layer name and level; any other organization saves an empty layer name and level 0.
			if (getOrganization().equals("tree")) {
				requires = projectNode.getComputedRequires();
			} else if (getOrganization().equals("layer")) {
				layerName = projectNode.getLayer().getName();
				level = projectNode.getLayer().getLevel();
			}
			// Only projects whose nature reports a change are rebuilt later.
			if (nature.saveDesignPath(getName(), getOrganization(), getPathMode(), layerName, level, requires, domains, label)) {
				updatedProjects.add(projectNode.getName());
			}
			if (checkDesignPath) {
				nature.checkDesignPath(true);
			}
		}
		// Serialize and save in location
		PTLocationPropsSerializer serializer = new PTLocationPropsSerializer();
		String xmlContent = serializer.serialize(designPath);
		String designPathFileName = PTModelManager.getMetaDesignPathFileName(getName());
		FileOutputStream outputStream = new FileOutputStream(designPathFileName);
		outputStream.write(xmlContent.getBytes());
		outputStream.close();
		// Rebuild indexes on updated projects
		if (computeReferences) {
			int nbAllInstances = 0;
			for (String projectName : updatedProjects) {
				nbAllInstances = nbAllInstances + getByProject(projectName).size();
			}
			monitor.beginTask(PTModelLabel.getString(PTModelLabel._REBUILD_TASK), nbAllInstances);
			// Only elements of updated projects get their markers rechecked; progress is counted
			// over all of them.
			for (String projectName : updatedProjects) {
				Iterator<?> elements = getByProject(projectName).iterator();
				int nbInstances = getByProject(projectName).size();
				int worked = 0;
				while (elements.hasNext() && monitor.isCanceled() == false) {
					PTElement element = (PTElement) elements.next();
					element.checkMarkers(true);
					monitor.worked(1);
					worked++;
					String[] array = new String[] { projectName, Integer.toString(worked), Integer.toString(nbInstances) };
					monitor.subTask(PTModelLabel.getString(PTModelLabel._REBUILD_SUB_TASK, array));
				}
			}
		}
	}

	/**
	 * Remove empty folders
	 */
	public void removeEmptyFolders() {
		Map<String, PTFolder> folders = getFolders(PTModelManager.getPreferredFacet());
		// Keys are copied so entries can be removed during the loop; predefined folders stay
		// reachable through internGetFolder even after being removed from this map.
		for (String folderName : folders.keySet().toArray(new String[0])) {
			PTFolder folder = folders.get(folderName);
			List<PTElement> elements = getByFolder(folder.getName());
			if (elements.size() == 0) {
				folders.remove(folderName);
			}
		}
	}

	/**
	 * Remove a PTElement to the location
	 * 
	 * @param element
	 *            the PTElement
	 */
	public void removeElement(PTElement element) {
		Document metaDocument = element.getDocument();
		getElements().remove(PTElement.getDesignId(metaDocument));
		getByFolder(metaDocument.getType()).remove(element);
		if (metaDocument.getMetaType().length() > 0) {
			getByFolder(metaDocument.getMetaType()).remove(element);
		}
		getByPackage(metaDocument.getPackage()).remove(element);
		getByProject(metaDocument.getProject()).remove(element);
	}

	/**
	 * Update the list of zoomed elements in the location
	 * 
	 * @param isFiltered
	 *            if true, elements are zoomed from the filtered elements
	 * @param monitor
	 *            the progress monitor
	 */
	public void zoom(boolean isFiltered, IProgressMonitor monitor) {
		PTZoomPattern zoomPattern = PTModelManager.getInstance().getZoomPattern();
		if (isOpened() == false || zoomPattern.isZoomEnabled() == false) {
			return;
		}
		_zoomedElements = new HashMap<String, PTElement>();
		Set<String> zoomedIds = new HashSet<String>();
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._ZOOM_INSTANCES), IProgressMonitor.UNKNOWN);

		Map<String, PTElement> elements = Collections.emptyMap();
		if (isFiltered) {
			elements = getFilteredElements();
		} else {
			elements = getElements();
		}
		for (Map.Entry<String, PTElement> entry : elements.entrySet()) {
			String designId = entry.getKey();
			PTElement element = entry.getValue();
			// Elements without a file are never zoomed, matching addDocument, which indexes only
			// elements that have a file.
			if (element.getFile() == null) {
				continue;
			}
			Document metaDocument = element.getDocument();
			if (zoomPattern.accept(metaDocument)) {
				getZoomedElements().put(designId, element);
				zoomedIds.add(designId);
			}
		}
		// Folder, package and project sizes are reset so their cached counts are recomputed
		// against the new zoomed set.
		for (PTFolder folder : getFolders(PTModelManager.getPreferredFacet()).values()) {
			folder.resetSize();
		}
		for (PTPackage pkg : getPackages().values()) {
			pkg.resetSize(null);
		}
		for (PTProject project : getProjects().values()) {
			project.resetSize(null);
		}
	}

	/**
	 * Update the list of filtered elements in the location
	 * 
	 * @param monitor
	 *            the progress monitor
	 */
	public void filter(IProgressMonitor monitor) {
		if (isOpened() == false) {
			return;
		}
		PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
		boolean isFilterEnabled = filterPattern.getEnabled() && filterPattern.isFilterEnabled();
		if (isFilterEnabled) {
			Set<String> retainedProjects = new HashSet<String>();
			// with current edition projects solution
			if (filterPattern.getContext() != 0 || filterPattern.getProject().length() <= 0) {
				for (String projectName : getProjects().keySet()) {
					if (filterPattern.accept(projectName)) {
						retainedProjects.add(projectName);
					}
				}
			}
			// with usage impact graph
			else {
				Map<String, PTPath> paths = getDesignPath(false).getElementaryPaths();
				PTProjectScope projectScope = new PTProjectScope("_LOCAL_STREAM", getName(), paths);
				projectScope.setContext(filterPattern.getProject());
				projectScope.setVision(filterPattern.getVision());
				retainedProjects = projectScope.getRetainedProjects("_LOCAL_STREAM", getName());
			}
			_filteredElements = new HashMap<String, PTElement>();
			monitor.beginTask(PTModelLabel.getString(PTModelLabel._FILTER_INSTANCES), IProgressMonitor.UNKNOWN);
			for (Map.Entry<String, PTElement> entry : getElements().entrySet()) {
				String designId = entry.getKey();
				PTElement element = entry.getValue();
				Document metaDocument = element.getDocument();
				if (retainedProjects.contains(metaDocument.getProject())) {
					if (filterPattern.accept(metaDocument)) {
						getFilteredElements().put(designId, element);
					}
				}
			}
			for (PTFolder folder : getFolders(PTModelManager.getPreferredFacet()).values()) {
				folder.resetSize();
			}
			for (PTPackage pkg : getPackages().values()) {
				pkg.resetSize(null);
			}
			for (PTProject project : getProjects().values()) {
				project.resetSize(null);
			}
		}
		// Zoom runs after filtering, and from the filtered elements when the filter is enabled.
		if (PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
			zoom(isFilterEnabled, monitor);
		}
	}

	/**
	 * Update the list of zoomed elements in the location
	 * 
	 * @param isFiltered
	 *            if true, elements are zoomed from the filtered elements
	 * @param addedIds
	 *            added ids
	 * @param removedIds
	 *            removed ids
	 * @param changedIds
	 *            changed ids
	 */
	private void zoom(boolean isFiltered, Set<String> addedIds, Set<String> removedIds, Set<String> changedIds) {
		PTZoomPattern zoomPattern = PTModelManager.getInstance().getZoomPattern();
		if (isOpened() == false || zoomPattern.isZoomEnabled() == false) {
			return;
		}
		Map<String, PTElement> elements = Collections.emptyMap();
		if (isFiltered) {
			elements = getFilteredElements();
		} else {
			elements = getElements();
		}
		// computation of zoomed elements restricted to the added ones
		if (addedIds != null) {
			Set<String> zoomedIds = new HashSet<String>();
			for (String designId : addedIds) {
				PTElement element = elements.get(designId);
				if (element != null) {
					Document metaDocument = element.getDocument();
					if (zoomPattern.accept(metaDocument)) {
						getZoomedElements().put(designId, element);
						zoomedIds.add(designId);
					}
				}
			}
		}
		// recomputation of zoomed elements extended to all if necessary
		if (removedIds != null || changedIds != null) {
			Map<String, PTElement> zoomedElements = getZoomedElements();
			if (removedIds != null) {
				for (String designId : removedIds) {
					zoomedElements.remove(designId);
				}
			}
			_zoomedElements = new HashMap<String, PTElement>();
			Set<String> zoomedIds = new HashSet<String>();
			for (Map.Entry<String, PTElement> entry : zoomedElements.entrySet()) {
				String designId = entry.getKey();
				PTElement element = entry.getValue();
				Document metaDocument = element.getDocument();
				if (zoomPattern.accept(metaDocument)) {
					getZoomedElements().put(designId, element);
					zoomedIds.add(designId);
				}
			}
		}
	}

	/**
	 * Update the list of filtered elements in the location
	 * 
	 * @param addedIds
	 *            added ids
	 * @param removedIds
	 *            removed ids
	 * @param changedIds
	 *            changed ids
	 */
	public void filter(Set<String> addedIds, Set<String> removedIds, Set<String> changedIds) {
		if (isOpened() == false) {
			return;
		}
		PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
		boolean isFilterEnabled = filterPattern.getEnabled() && filterPattern.isFilterEnabled();
		if (isFilterEnabled) {
			Set<String> retainedProjects = new HashSet<String>();
			// with current edition projects solution
			if (filterPattern.getContext() != 0 || filterPattern.getProject().length() <= 0) {
				for (String projectName : getProjects().keySet()) {
					if (filterPattern.accept(projectName)) {
						retainedProjects.add(projectName);
					}
				}
			}
			// with usage impact graph
			else {
				Map<String, PTPath> paths = getDesignPath(false).getElementaryPaths();
				PTProjectScope projectScope = new PTProjectScope("_LOCAL_STREAM", getName(), paths);
				projectScope.setContext(filterPattern.getProject());
				projectScope.setVision(filterPattern.getVision());
				retainedProjects = projectScope.getRetainedProjects("_LOCAL_STREAM", getName());
			}
			// computation of filtered elements restricted to the added ones
			if (addedIds != null) {
				Set<String> filteredIds = new HashSet<String>();
				for (String designId : addedIds) {
					PTElement element = getElements().get(designId);
					if (element != null) {
						Document metaDocument = element.getDocument();
						if (retainedProjects.contains(metaDocument.getProject())) {
							if (filterPattern.accept(metaDocument)) {
								getFilteredElements().put(designId, element);
								filteredIds.add(designId);
							}
						}
					}
				}
			}
			// recomputation of filtered elements extended to all if necessary
			if (removedIds != null || changedIds != null) {
				Map<String, PTElement> filteredElements = getFilteredElements();
				if (removedIds != null) {
					for (String designId : removedIds) {
						filteredElements.remove(designId);
					}
				}
				_filteredElements = new HashMap<String, PTElement>();
				for (Map.Entry<String, PTElement> entry : filteredElements.entrySet()) {
					String designId = entry.getKey();
					PTElement element = entry.getValue();
					Document metaDocument = element.getDocument();
					if (retainedProjects.contains(metaDocument.getProject())) {
						if (filterPattern.accept(metaDocument)) {
							getFilteredElements().put(designId, element);
						}
					}
				}
			}
		}
		if (PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
			zoom(isFilterEnabled, addedIds, removedIds, changedIds);
		}
	}

	/**
	 * Get the zoomed elements in the location
	 * 
	 * @return the zoomed elements
	 */
	public Map<String, PTElement> getZoomedElements() {
		if (_zoomedElements == null) {
			_zoomedElements = new HashMap<String, PTElement>();
		}
		return _zoomedElements;
	}

	/**
	 * Get the filtered elements in the location
	 * 
	 * @return the filtered elements
	 */
	public Map<String, PTElement> getFilteredElements() {
		if (_filteredElements == null) {
			_filteredElements = new HashMap<String, PTElement>();
		}
		return _filteredElements;
	}

	/**
	 * Get the favorite elements in the location
	 * 
	 * @return the favorite elements
	 */
	public Map<String, PTElement> getFavoriteElements() {
		if (_favoriteElements == null) {
			_favoriteElements = new HashMap<String, PTElement>();
		}
		return _favoriteElements;
	}

	/**
	 * Get the elements merged with the favorite elements in the location
	 * 
	 * @param inputElements
	 *            the input elements
	 * 
	 * @return the elements merged with the favorite elements
	 */
	public Map<String, PTElement> getMergedElements(Map<String, PTElement> inputElements) {
		// With no favorites the input map itself is returned, not a copy; otherwise favorites
		// override entries with the same id.
		Map<String, PTElement> mergedElements = inputElements;

		if (getFavoriteElements().size() > 0) {
			mergedElements = new HashMap<String, PTElement>();
			mergedElements.putAll(inputElements);
			mergedElements.putAll(getLocation().getFavoriteElements());
		}
		return mergedElements;
	}

	/**
	 * Get the size of the location : number of contents
	 * 
	 * @param isFacetFilterEnabled
	 *            if true filter by preferred facet is enabled
	 * @param isZoomEnabled
	 *            if true zoom is enabled
	 * @param isFilterEnabled
	 *            if true filter is enabled
	 * 
	 * @return the number of contents
	 */
	public int getSize(boolean isFacetFilterEnabled, boolean isZoomEnabled, boolean isFilterEnabled) {
		int size = 0;
		if (isFacetFilterEnabled) {
			Map<String, PTFolder> folders = getFolders(PTModelManager.getPreferredFacet());
			// zoomed elements
			if (isZoomEnabled && PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
				Map<String, PTElement> mergedElements = getMergedElements(getZoomedElements());
				// The count is recomputed only when the merged size changes, so a different set of
				// the same size keeps the old count until resetAppearance zeroes it.
				if (mergedElements.size() != _locationZoomedSize) {
					_locationZoomedSize = mergedElements.size();
					_zoomedSize = 0;
					for (PTElement element : mergedElements.values()) {
						Document metaDocument = element.getDocument();
						String folderName = metaDocument.getType();
						// An element counts under its meta type when it has one, else under its
						// type, and only if that folder exists in the preferred facet. Example: 10
						// zoomed elements with 7 in known folders give 7.
						if (metaDocument.getMetaType().length() > 0) {
							folderName = metaDocument.getMetaType();
						}
						if (folders.containsKey(folderName)) {
							_zoomedSize++;
						}
					}
				}
				size = _zoomedSize;
			}
			// filtered elements
			else if (isFilterEnabled && PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
				Map<String, PTElement> mergedElements = getMergedElements(getFilteredElements());
				if (mergedElements.size() != _locationFilteredSize) {
					_locationFilteredSize = mergedElements.size();
					_filteredSize = 0;
					for (PTElement element : mergedElements.values()) {
						Document metaDocument = element.getDocument();
						String folderName = metaDocument.getType();
						if (metaDocument.getMetaType().length() > 0) {
							folderName = metaDocument.getMetaType();
						}
						if (folders.containsKey(folderName)) {
							_filteredSize++;
						}
					}
				}
				size = _filteredSize;
			} else {
				for (PTFolder folder : folders.values()) {
					size = size + folder.getSize(isFacetFilterEnabled, isZoomEnabled, isFilterEnabled);
				}
			}
		}
		// zoomed elements
		else if (isZoomEnabled && PTModelManager.getInstance().getZoomPattern().isZoomEnabled()) {
			size = getZoomedElements().size();
		}
		// filtered elements
		else if (isFilterEnabled && PTModelManager.getInstance().getFilterPattern().isFilterEnabled()) {
			size = getFilteredElements().size();
		} else {
			size = getElements().size();
		}
		return size;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		if (adapter == IContributorResourceAdapter.class) {
			return getVirtualResource();
		}
		if (adapter == IWorkbenchAdapter.class) {
			return new IWorkbenchAdapter() {

				public Object[] getChildren(Object object) {
					return new Object[0];
				}

				public ImageDescriptor getImageDescriptor(Object object) {
					return null;
				}

				public String getLabel(Object object) {
					if (object instanceof PTLocation) {
						return ((PTLocation) object).getName();
					}
					return ""; //$NON-NLS-1$
				}

				public Object getParent(Object object) {
					return null;
				}
			};
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#getName()
	 */
	@Override
	public String getName() {
		return _name;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#folders()
	 */
	@Override
	public Iterator<IPTFolder> folders() {
		return (Iterator) getFolders(PTModelManager.getPreferredFacet()).values().iterator();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#getFolder(java.lang.String)
	 */
	@Override
	public IPTFolder getFolder(String folderName) {
		return internGetFolder(folderName);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#packages()
	 */
	@Override
	public Iterator<IPTPackage> packages() {
		return (Iterator) getPackages().values().iterator();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#getPackage(java.lang.String)
	 */
	@Override
	public IPTPackage getPackage(String packageName) {
		return getPackages().get(packageName);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#projects()
	 */
	@Override
	public Iterator<IPTProject> projects() {
		return (Iterator) getProjects().values().iterator();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#getProject(java.lang.String)
	 */
	@Override
	public IPTProject getProject(String projectName) {
		return getProjects().get(projectName);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTLocation#getElement(java.lang.String)
	 */
	@Override
	public IPTElement getElement(String designId) {
		return getWrapper(designId);
	}

	/**
	 * Returns the location name
	 */
	@Override
	public String toString() {
		return getName();
	}
}
