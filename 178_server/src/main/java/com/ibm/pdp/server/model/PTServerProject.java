/*
 * Presents the elements of one project as a view over its owning location, which keeps the actual
 * element index, together with the project's component ID. Folders come from a facet's predefined
 * folders, cached per facet, plus one folder per meta type of the user entities whose document
 * names this project. getFolders adds those extra folders on each call. The component name is
 * resolved through the repository manager's component map.
 */
package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.repository.PTRepositoryManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PTServerProject extends PTServerAbstractItem implements IPTProject {

	/**
	 * The copyright
	 */
	@SuppressWarnings("hiding") // $NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private String _name = null;

	private String _componentID = null;

	private PTServerLocation _location = null;

	private Map<String, Map<String, IPTFolder>> _predefinedFolders = null;
	private Map<String, Map<String, IPTFolder>> _folders = null;

	public PTServerProject(String name, String componentID, PTServerLocation location) {
		_name = name;
		_componentID = componentID;
		_location = location;
	}

	/**
	 * A null component ID is replaced by an empty string and stored.
	 */
	public String getComponentID() {
		if (_componentID == null) {
			_componentID = "";
		}
		return _componentID;
	}

	/**
	 * Looks up the component name by ID in the repository manager's map; an unknown ID, including
	 * the empty one, gives an empty string.
	 */
	public String getComponentName() {
		String componentName = PTRepositoryManager.getComponentNames().get(getComponentID());
		if (componentName == null) {
			componentName = "";
		}
		return componentName;
	}

	/**
	 * Built once per facet and keyed by folder name, so getFolder can find predefined folders
	 * directly, including the user-entity folder that getFolders leaves out.
	 */
	public Map<String, IPTFolder> getPredefinedFolders(String facetName) {
		if (_predefinedFolders == null) {
			_predefinedFolders = new HashMap<String, Map<String, IPTFolder>>();
		}
		Map<String, IPTFolder> predefinedFolders = _predefinedFolders.get(facetName);
		if (predefinedFolders == null) {
			predefinedFolders = new HashMap<String, IPTFolder>();
			PTFacet facet = PTModelManager.getFacet(facetName);
			for (PTPredefinedFolder predefinedFolder : facet.getFolders()) {
				IPTFolder ownedFolder = new PTServerFolder(predefinedFolder, this);
				predefinedFolders.put(ownedFolder.getName(), ownedFolder);
			}
			_predefinedFolders.put(facetName, predefinedFolders);
		}
		return predefinedFolders;
	}

	public Map<String, IPTFolder> getFolders(String facetName) {
		if (_folders == null) {
			_folders = new HashMap<String, Map<String, IPTFolder>>();
		}
		String userType = UserEntity.class.getSimpleName().toLowerCase();
		Map<String, IPTFolder> folders = _folders.get(facetName);
		if (folders == null) {
			folders = new HashMap<String, IPTFolder>();
			for (IPTFolder ownedFolder : getPredefinedFolders(facetName).values()) {
				if (!ownedFolder.getName().equalsIgnoreCase(userType))
					folders.put(ownedFolder.getName(), ownedFolder);
			}
			_folders.put(facetName, folders);
		}
		// Matches user entities on the document's project, whereas the location's project index
		// uses the element's project name. Folders are added here but never removed.
		List<IPTElement> elements = getLocation().getByFolder(userType);
		for (IPTElement element : elements) {
			Document metaDocument = element.getDocument();
			String metaType = metaDocument.getMetaType();
			if (metaDocument.getProject().equals(getName()) && !folders.containsKey(metaType)) {
				folders.put(metaType, new PTServerFolder(metaType, this));
			}
		}
		return folders;
	}

	/**
	 * Looks first in the predefined folders and then in the derived folders, both with a
	 * lower-cased key; for example "ABC" is looked up as "abc".
	 */
	public IPTFolder getFolder(String folderName) {
		String folderKey = folderName.toLowerCase();
		IPTFolder folder = getPredefinedFolders(PTModelManager.getPreferredFacet()).get(folderKey);
		if (folder == null) {
			folder = getFolders(PTModelManager.getPreferredFacet()).get(folderKey);
		}
		return folder;
	}

	/**
	 * Returns the location's live list for this project name, which is created empty if it does
	 * not exist yet.
	 */
	public List<IPTElement> getElements() {
		return getLocation().getByProject(getName());
	}

	public PTServerLocation getLocation() {
		return _location;
	}

	public String getName() {
		if (_name == null) {
			_name = "";
		}
		return _name;
	}

	public Iterator<IPTElement> elements() {
		return getElements().iterator();
	}

	/**
	 * Builds a new PTServerArtifactProject with this name and both other arguments null on every
	 * call; any other adapter type yields null.
	 */
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		if (adapter == PTServerArtifactProject.class) {
			return new PTServerArtifactProject(getName(), null, null);
		}
		return null;
	}

	public String toString() {
		return getName();
	}

}
