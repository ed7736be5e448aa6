/*
 * Holds the elements of one named location tied to an SCM workspace and indexes them four ways: by
 * physical path, by folder (document type), by package and by project. addElement and
 * removeElement update every index together. The folder, package and project views are recomputed
 * from those indexes on each read, so they reflect elements added since the last read. Folders
 * start from a facet's predefined folders and gain one folder per non-empty extra type, while
 * packages and projects are created once per name that has elements. Packages and projects read
 * their own elements back through getByPackage and getByProject.
 */
package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class PTServerLocation extends PTServerAbstractItem implements IPTLocation, IAdaptable {

	/**
	 * The copyright
	 */
	@SuppressWarnings("hiding") // $NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private String _name = null;

	private IWorkspace _workspace = null;

	/**
	 * Maps physical path to element; a second element with the same path replaces the first.
	 */
	private Map<String, IPTElement> _elements = null;
	/**
	 * Index lists keyed by folder, package and project name are created on demand and stay in the
	 * map after they empty, which is how getFolders detects folders that have become empty.
	 */
	private Map<String, List<IPTElement>> _byFolderElements = null;
	private Map<String, List<IPTElement>> _byPackageElements = null;
	private Map<String, List<IPTElement>> _byProjectElements = null;
	
	/**
	 * Per facet name, the server folders built from that facet's predefined folders; they are
	 * built once per facet and reused.
	 */
	private Map<String, List<IPTFolder>> _predefinedFolders = null;
	/**
	 * Per facet name, the folder map that getFolders returns; it is seeded from the predefined
	 * folders and then adjusted from the folder index on every call.
	 */
	private Map<String, Map<String, IPTFolder>> _folders = null;
	private Map<String, IPTPackage> _packages = null;
	private Map<String, IPTProject> _projects = null;

	public PTServerLocation(String name, IWorkspace workspace) {
		_name = name;
		_workspace = workspace;
	}

	/**
	 * Consists of the name, followed by "/" and the workspace item id when a workspace is set, for
	 * example "loc/<itemId>".
	 */
	public String getIdentifier() {
		StringBuilder buffer = new StringBuilder(getName());
		if (getWorkspace() != null) {
			buffer.append("/" + getWorkspace().getItemId());
		}
		return buffer.toString();
	}

	/**
	 * Gives "loc (Area - ws)" when a project area is found, "loc (ws)" when none is found, and
	 * just "loc" when there is no workspace.
	 */
	public String getDisplayName() {
		StringBuilder buffer = new StringBuilder(getName());
		IWorkspace workspace = getWorkspace();
		if (workspace != null) {
			IProjectArea projectArea = PTRepositoryManager.getProjectArea(workspace);
			buffer.append(" (");
			if (projectArea != null) {
				buffer.append(projectArea.getName() + " - ");
			}
			buffer.append(workspace.getName() + ")");
		}
		return buffer.toString();
	}

	public Map<String, IPTElement> getElements() {
		if (_elements == null) {
			_elements = new HashMap<String, IPTElement>();
		}
		return _elements;
	}

	private Map<String, List<IPTElement>> getByFolderElements() {
		if (_byFolderElements == null) {
			_byFolderElements = new HashMap<String, List<IPTElement>>();
		}
		return _byFolderElements;
	}
	private Map<String, List<IPTElement>> getByPackageElements() {
		if (_byPackageElements == null) {
			_byPackageElements = new HashMap<String, List<IPTElement>>();
		}
		return _byPackageElements;
	}
	private Map<String, List<IPTElement>> getByProjectElements() {
		if (_byProjectElements == null) {
			_byProjectElements = new HashMap<String, List<IPTElement>>();
		}
		return _byProjectElements;
	}

	/**
	 * On first request for a facet, wraps each of its predefined folders in a PTServerFolder owned
	 * by this location and caches the list. PTModelManager.getFacet must return a facet for the
	 * name, because its folders are read without a null check.
	 */
	public List<IPTFolder> getPredefinedFolders(String facetName) {
		if (_predefinedFolders == null) {
			_predefinedFolders = new HashMap<String, List<IPTFolder>>();
		}
		List<IPTFolder> predefinedFolders = _predefinedFolders.get(facetName);
		if (predefinedFolders == null) {
			predefinedFolders = new ArrayList<IPTFolder>();
			PTFacet facet = PTModelManager.getFacet(facetName);
			for (PTPredefinedFolder predefinedFolder : facet.getFolders()) {
				IPTFolder ownedFolder = new PTServerFolder(predefinedFolder, this);
				predefinedFolders.add(ownedFolder);
			}
			_predefinedFolders.put(facetName, predefinedFolders);
		}
		return predefinedFolders;
	}

	public Map<String, IPTFolder> getFolders(String facetName) {
		if (_folders == null) {
			_folders = new HashMap<String, Map<String, IPTFolder>>();
		}
		// The user-entity folder, named by the lower-cased simple class name, is left out, because
		// addElement also files user entities under their meta type and those names become
		// folders.
		String userType = UserEntity.class.getSimpleName().toLowerCase();
		Map<String, IPTFolder> folders = _folders.get(facetName);
		if (folders == null) {
			folders = new HashMap<String, IPTFolder>();
			for (IPTFolder ownedFolder : getPredefinedFolders(facetName)) {
				if (!ownedFolder.getName().equalsIgnoreCase(userType))
					folders.put(ownedFolder.getName(), ownedFolder);
			}
			_folders.put(facetName, folders);
		}
		// Reconciles the cached map with the folder index on every call. A non-empty index entry
		// with no folder gets a new PTServerFolder, and a folder whose index list has emptied is
		// removed, even if it is a predefined one.
		for (Map.Entry<String, List<IPTElement>> entry : getByFolderElements().entrySet()) {
			String folderName = entry.getKey();
			List<IPTElement> elements = entry.getValue();
			IPTFolder folder = folders.get(folderName);
			if (folder == null) {
				if ((elements.size() > 0) && !folderName.equalsIgnoreCase(userType))
					folders.put(folderName, new PTServerFolder(folderName, this));	
			}
			else {
				if (elements.size() == 0) {
					folders.remove(folderName);
				}
			}
		}
		return folders;
	}

	public Map<String, IPTPackage> getPackages() {
		if (_packages == null) {
			_packages = new HashMap<String, IPTPackage>();
		}
		// Adds one package for each package name with at least one element. Packages are only ever
		// added here, so a package whose list later empties stays in the map.
		for (Map.Entry<String, List<IPTElement>> entry : getByPackageElements().entrySet()) {
			String packageName = entry.getKey();
			List<IPTElement> elements = entry.getValue();
			if ((elements.size() > 0) && !_packages.containsKey(packageName)) {
				PTServerPackage  pkg = new PTServerPackage(packageName, this);
				_packages.put(packageName, pkg);
			}
		}
		return _packages;
	}

	public Map<String, IPTProject> getProjects() {
		if (_projects == null) {
			_projects = new HashMap<String, IPTProject>();
		}
		for (Map.Entry<String, List<IPTElement>> entry : getByProjectElements().entrySet()) {
			String projectName = entry.getKey();
			List<IPTElement> elements = entry.getValue();
			if ((elements.size() > 0) && !_projects.containsKey(projectName)) {
				// Takes the component ID from the first element filed under the project, so
				// project elements must be PTServerElement instances. The ID is fixed when the
				// project is first created.
				PTServerElement element = (PTServerElement) elements.get(0);
				String componentID = element.getComponentID();
				PTServerProject project = new PTServerProject(projectName, componentID, this);
				_projects.put(projectName, project);
			}
		}
		return _projects;
	}

	/**
	 * Returns the live index list, creating and registering an empty list for an unknown name, so
	 * callers that add to it update the index directly.
	 */
	public List<IPTElement> getByFolder(String folderName) {
		List<IPTElement> elements = getByFolderElements().get(folderName);
		if (elements == null) {
			elements = new ArrayList<IPTElement>();
			getByFolderElements().put(folderName, elements);
		}
		return elements;
	}

	public List<IPTElement> getByPackage(String packageName) {
		List<IPTElement> elements = getByPackageElements().get(packageName);
		if (elements == null) {
			elements = new ArrayList<IPTElement>();
			getByPackageElements().put(packageName, elements);
		}
		return elements;
	}
	
	public List<IPTElement> getByProject(String projectName) {
		List<IPTElement> elements = getByProjectElements().get(projectName);
		if (elements == null) {
			elements = new ArrayList<IPTElement>();
			getByProjectElements().put(projectName, elements);
		}
		return elements;
	}
	
	/**
	 * Sets the element's back-link, then files it by physical path, by document type, also by meta
	 * type for user entities, by package and by project. removeElement undoes each of these steps.
	 */
	public void addElement(PTServerElement element) {
		element.setLocation(this);
		getElements().put(element.getPhysicalPath(), element);
		Document metaDocument = element.getDocument();
		getByFolder(metaDocument.getType()).add(element);
		if (metaDocument.getType().equals(UserEntity.class.getSimpleName().toLowerCase())) {
			getByFolder(metaDocument.getMetaType()).add(element);
		}
		getByPackage(metaDocument.getPackage()).add(element);
		getByProject(element.getProjectName()).add(element);
	}

	/**
	 * Removal uses the same keys that adding used, so the element's type, package and project must
	 * be unchanged since it was added, or its entries are not found.
	 */
	public void removeElement(PTServerElement element) {
		Document metaDocument = element.getDocument();
		getElements().remove(element.getPhysicalPath());
		element.setLocation(null);
		getByFolder(metaDocument.getType()).remove(element);
		if (metaDocument.getType().equals(UserEntity.class.getSimpleName().toLowerCase())) {
			getByFolder(metaDocument.getMetaType()).remove(element);
		}
		getByPackage(metaDocument.getPackage()).remove(element);
		getByProject(element.getProjectName()).remove(element);
	}

	public IWorkspace getWorkspace() {
		return _workspace;
	}

	public PTServerLocation getLocation() {
		return this;
	}

	public String getName() {
		if (_name == null) {
			_name = "";
		}
		return _name;
	}

	/**
	 * Server locations always report themselves as opened.
	 */
	public boolean isOpened() {
		return true;
	}

	public Iterator<IPTFolder> folders() {
		return getFolders(PTModelManager.getPreferredFacet()).values().iterator();
	}

	/**
	 * Compares each folder name with the lower-cased argument, so a folder stored under a name
	 * containing upper-case letters never matches.
	 */
	public IPTFolder getFolder(String folderName) {
		for (IPTFolder folder : getFolders(PTModelManager.getPreferredFacet()).values()) {
			if (folder.getName().equals(folderName.toLowerCase())) {
				return folder;
			}
		}
		return null;
	}

	public Iterator<IPTPackage> packages() {
		return getPackages().values().iterator();
	}

	public IPTPackage getPackage(String packageName) {
		return getPackages().get(packageName);
	}

	public Iterator<IPTProject> projects() {
		return getProjects().values().iterator();
	}

	public IPTProject getProject(String projectName) {
		return getProjects().get(projectName);
	}

	/**
	 * The lookup key is the physical path, which is the key that addElement uses.
	 */
	public IPTElement getElement(String designId) {
		return getElements().get(designId);
	}

	/**
	 * Only the workbench adapter is supplied; it labels a location with its name and reports no
	 * children, parent or image. Any other adapter type yields null.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter == IWorkbenchAdapter.class) {
			return new IWorkbenchAdapter() {
				public Object[] getChildren(Object object) {
					return new Object[0];
				}

				public ImageDescriptor getImageDescriptor(Object object) {
					return null;
				}

				public String getLabel(Object object) {
					if (object instanceof PTServerLocation) {
						return ((PTServerLocation) object).getName();
					}
					return "";
				}

				public Object getParent(Object object) {
					return null;
				}
			};
		}
		return null;
	}

	public String toString() {
		return getName();
	}

}
