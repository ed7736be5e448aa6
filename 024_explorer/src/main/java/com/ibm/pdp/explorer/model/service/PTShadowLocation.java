/*
 * Builds an in-memory index of the elements of one named location, seen through one facet, for the
 * shadow tree. The element maps fill lazily: the first call that needs them runs initialize.
 * initialize wraps each element of the matching native PTLocation, if there is one, and files it
 * by platform URI, folder type, package and project. Folder nodes come from the facet's predefined
 * folders, while package and project nodes are derived from the keys of those indexes when first
 * requested. getSelection maps the explorer view's current selection onto these shadow nodes.
 */
package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * PTModel location provider
 * 
 */
public final class PTShadowLocation implements IPTResource {
	/**
	 * Stays null when no native location has this name; the index then stays empty and the
	 * location reports itself open.
	 */
	private PTLocation _nativeLocation = null;
	private String _name = null;
	private IPTFacet _facet = null;
	private boolean _isInitialized = false;

	/**
	 * Node maps are filled once on first access; later addElement calls extend the element indexes
	 * but not these maps.
	 */
	private Map<String, PTShadowFolder> _allFolders = null;
	private Map<String, PTShadowPackage> _allPackages = null;
	private Map<String, PTShadowProject> _allProjects = null;

	/**
	 * Elements are keyed by platform URI, so a second element with the same URI replaces the first
	 * here while both stay in the grouped lists.
	 */
	private Map<String, PTShadowElement> _elements = null;
	/**
	 * Folder keys are lowercased types, while package and project keys are stored exactly as
	 * given.
	 */
	private Map<String, List<PTShadowElement>> _byFolderElements = null;
	private Map<String, List<PTShadowElement>> _byPackageElements = null;
	private Map<String, List<PTShadowElement>> _byProjectElements = null;

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Shadow location provider
	 * 
	 * @param pFacetName
	 * 
	 * @param name
	 * @return location
	 */
	public static PTShadowLocation getShadowLocation(final String name,
			final String pFacetName) {
		// Returns null for an unknown facet name before any location is built; the constructor
		// then resolves the facet again on its own.
		IPTFacet facet = PTModelManager.getFacet(pFacetName);
		if (facet == null) {
			return null;
		}
		PTShadowLocation shadowLocation = new PTShadowLocation(name, pFacetName);				
		// With no native location of that name the shadow is still returned, but it stays empty
		// and reports itself open.
		PTLocation nativeLocation = PTModelManager.getLocation(name);
		if (nativeLocation != null) {
			shadowLocation._nativeLocation = nativeLocation;
		}
		return shadowLocation;
	}

	/**
	 * Shadow location constructor
	 * 
	 * @param name
	 * @param lFacetName
	 */
	public PTShadowLocation(final String name, final String lFacetName) {
		_name = name;
		_facet = PTModelManager.getFacet(lFacetName);
	}

	public String getName() {
		return _name;
	}

	public boolean isOpen() {
		// Openness follows the native location; a shadow without a native counterpart counts as
		// open.
		if (_nativeLocation != null) {
			return _nativeLocation.isOpened();
		}
		return true;
	}

	/**
	 * 
	 * @return the folders *
	 */
	public List<PTShadowFolder> getFolders() {
		// Copies the cached nodes into a new list that callers may change freely; the order is
		// HashMap order, which is unspecified.
		List<PTShadowFolder> folders = new ArrayList<PTShadowFolder>();
		for (PTShadowFolder shadowFolder : getAllFolders().values()) {
			folders.add(shadowFolder);
		}
		return folders;
	}

	/**
	 * 
	 * @param folderName
	 * @return the folder *
	 */
	public PTShadowFolder getFolder(final String folderName) {
		// The lookup lowercases the key, and getAllFolders stores predefined names under lowercased
		// keys, so the match ignores case. A null name throws.
		return getAllFolders().get(folderName.toLowerCase());
	}

	/**
	 * 
	 * @return the packages *
	 */
	public List<PTShadowPackage> getPackages() {
		// Package nodes exist only for package names present in the package index when this map is
		// first built.
		List<PTShadowPackage> packages = new ArrayList<PTShadowPackage>();
		for (PTShadowPackage shadowPackage : getAllPackages().values()) {
			packages.add(shadowPackage);
		}
		return packages;
	}

	/**
	 * 
	 * @param packageName
	 * @return the package *
	 */
	public PTShadowPackage getPackage(final String packageName) {
		// The match is exact and case-sensitive, and an unknown name gives null.
		return getAllPackages().get(packageName);
	}

	/**
	 * 
	 * @return the projects *
	 */
	public List<PTShadowProject> getProjects() {
		List<PTShadowProject> projects = new ArrayList<PTShadowProject>();
		for (PTShadowProject shadowProject : getAllProjects().values()) {
			projects.add(shadowProject);
		}
		return projects;
	}

	/**
	 * 
	 * @param projectName
	 * @return the project *
	 */
	public PTShadowProject getProject(final String projectName) {
		// The match is exact and case-sensitive, and an unknown project name gives null.
		return getAllProjects().get(projectName);
	}

	/**
	 * 
	 * @return the element
	 */
	public PTShadowElement getElement(final String platformURI) {
		// The key is the value of PTElement.getPlatformURI, and the first call fills the whole
		// index.
		return getElements().get(platformURI);
	}

	public IStructuredSelection getSelection() {
		// Each selected explorer object whose location has this location's name is replaced by the
		// shadow node of the same kind. Objects of other classes or from other locations are left
		// out.
		List<IPTResource> selectedObjects = new ArrayList<IPTResource>();
		PTExplorerView explorerView = PTExplorerView.getFromActivePerspective();
		Iterator<?> iterator = explorerView.getStructuredSelection().iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation) object;
				// Locations are matched by name only.
				if (getName().equals(location.getName())) {
					selectedObjects.add(this);
				}
			} else if (object instanceof PTFolder) {
				PTFolder folder = (PTFolder) object;
				PTLocation location = folder.getLocation();
				if (location.getName().equals(getName())) {
					// The folder lookup ignores case, so a native folder name in any case finds
					// the predefined node.
					PTShadowFolder shadowFolder = getFolder(folder.getName());
					selectedObjects.add(shadowFolder);
				}
			} else if (object instanceof PTPackage) {
				PTPackage pkg = (PTPackage) object;
				PTLocation location = pkg.getLocation();
				if (location.getName().equals(getName())) {
					PTShadowPackage shadowPackage = getPackage(pkg.getName());
					selectedObjects.add(shadowPackage);
				}
			} else if (object instanceof PTProject) {
				PTProject project = (PTProject) object;
				PTLocation location = project.getLocation();
				if (location.getName().equals(getName())) {
					PTShadowProject shadowProject = getProject(project.getName());
					selectedObjects.add(shadowProject);
				}
			} else if (object instanceof PTElement) {
				PTElement element = (PTElement) object;
				PTLocation location = element.getLocation();
				if (location.getName().equals(getName())) {
					// The element is found by the same platform URI key that addElement stores it
					// under.
					String platformURI = PTElement.getPlatformURI(element.getDocument());
					PTShadowElement shadowElement = getElement(platformURI);
					selectedObjects.add(shadowElement);
				}
			}
		}
		return new StructuredSelection(selectedObjects);
	}

	/**
	 * The type is used as the folder key, so matching ignores case. With null paths, every element
	 * of the type is returned. Otherwise only elements whose document project is in paths are
	 * kept; for example, paths [A] keeps project A's elements and drops project B's. The result is
	 * always a new list.
	 */
	public List<PTShadowElement> getByType(final String type, List<String> paths) {
		List<PTShadowElement> byTypeElements = new ArrayList<PTShadowElement>();
		List<PTShadowElement> byFolderElements = getByFolder(type);
		if (paths != null) {
			for (PTShadowElement element : byFolderElements) {
				final Document metaDocument = element.getDocument();
				String projectName = metaDocument.getProject();
				if (paths.contains(projectName)) {
					byTypeElements.add(element);
				}
			}
		} else {
			byTypeElements.addAll(byFolderElements);
		}
		return byTypeElements;
	}

	private void initialize() {
		if (!_isInitialized) {
			_elements = new HashMap<String, PTShadowElement>();
			_byFolderElements = new HashMap<String, List<PTShadowElement>>();
			_byPackageElements = new HashMap<String, List<PTShadowElement>>();
			_byProjectElements = new HashMap<String, List<PTShadowElement>>();
			// The flag is set before dispatching, so the addElement calls below reach the new maps
			// without running this block again.
			_isInitialized = true;
			if (_nativeLocation != null) {
				// Dispatch elements
				for (PTElement nativeElement : _nativeLocation.getElements().values()) {
					PTShadowElement shadowElement = new PTShadowElement(nativeElement.getDocument(),this);
					addElement(shadowElement);					
				}
			}
		}
	}

	/**
	 * Only folders the facet predefines get nodes, keyed by lowercased name. Types found on
	 * elements but not predefined have lists in the folder index but no node. With no facet this
	 * map stays empty.
	 */
	private Map<String, PTShadowFolder> getAllFolders() {
		if (_allFolders == null) {
			_allFolders = new HashMap<String, PTShadowFolder>();
			if (_facet != null) {
				for (PTPredefinedFolder predefinedFolder : _facet.getFolders()) {
					String name = predefinedFolder.getName();
					String displayName = predefinedFolder.getDisplayName();
					PTShadowFolder shadowFolder = new PTShadowFolder(name,displayName, this);
					_allFolders.put(name.toLowerCase(), shadowFolder);
				}
			}
		}
		return _allFolders;
	}

	private Map<String, PTShadowPackage> getAllPackages() {
		if (_allPackages == null) {
			_allPackages = new HashMap<String, PTShadowPackage>();
			// Reading the package index runs initialize first, so the packages are those of the
			// elements loaded at that point.
			for (String packageName : getByPackageElements().keySet()) {
				_allPackages.put(packageName, new PTShadowPackage(packageName, this));
			}
		}
		return _allPackages;
	}

	private Map<String, PTShadowProject> getAllProjects() {
		if (_allProjects == null) {
			_allProjects = new HashMap<String, PTShadowProject>();
			// Projects are derived the same way, from the project index keys present when this map
			// is first built.
			for (String projectName : getByProjectElements().keySet()) {
				_allProjects.put(projectName, new PTShadowProject(projectName,this));
			}
		}
		return _allProjects;
	}

	/**
	 * Each index accessor calls initialize first, so any entry point triggers the one-time load.
	 */
	private Map<String, PTShadowElement> getElements() {
		initialize();
		return _elements;
	}

	private Map<String, List<PTShadowElement>> getByFolderElements() {
		initialize();
		return _byFolderElements;
	}

	private Map<String, List<PTShadowElement>> getByPackageElements() {
		initialize();
		return _byPackageElements;
	}

	private Map<String, List<PTShadowElement>> getByProjectElements() {
		initialize();
		return _byProjectElements;
	}

	/**
	 * This method is package-private and also backs PTShadowFolder.getElements. It lowercases the
	 * key and, for a folder not yet seen, creates, stores and returns an empty list, so anything
	 * callers add to the result is kept.
	 */
	List<PTShadowElement> getByFolder(final String folderName) {
		List<PTShadowElement> elements = getByFolderElements().get(folderName.toLowerCase());
		if (elements == null) {
			elements = new ArrayList<PTShadowElement>();
			getByFolderElements().put(folderName.toLowerCase(), elements);
		}
		return elements;
	}

	/**
	 * Follows the same create-on-miss rule as getByFolder, but the key is case-sensitive; a null
	 * package name is a valid HashMap key.
	 */
	List<PTShadowElement> getByPackage(final String packageName) {
		List<PTShadowElement> elements = getByPackageElements().get(packageName);
		if (elements == null) {
			elements = new ArrayList<PTShadowElement>();
			getByPackageElements().put(packageName, elements);
		}
		return elements;
	}

	/**
	 * Follows the same create-on-miss rule for projects, with a case-sensitive key; this backs
	 * PTShadowProject.getElements.
	 */
	List<PTShadowElement> getByProject(final String projectName) {
		List<PTShadowElement> elements = getByProjectElements().get(projectName);
		if (elements == null) {
			elements = new ArrayList<PTShadowElement>();
			getByProjectElements().put(projectName, elements);
		}
		return elements;
	}

	/**
	 * Files one element under four keys read from its document at call time: platform URI, type,
	 * package and project. Changing the document later, as setRadicalObject does, leaves the
	 * element filed under the old keys.
	 */
	public void addElement(PTShadowElement element) {
		// Cache to elements
		final Document metaDocument = element.getDocument();
		getElements().put(PTElement.getPlatformURI(metaDocument), element);
		// Cache to by folder elements
		getByFolder(metaDocument.getType()).add(element);
		// Cache to by package elements
		getByPackage(metaDocument.getPackage()).add(element);
		// Cache to by project elements
		getByProject(metaDocument.getProject()).add(element);
	}

	/**
	 * No workspace resource backs a location node.
	 */
	public IResource getResource() {
		return null;
	}

	public String toString() {
		return getName();
	}

}
