/*
 * Presents the elements of one package as a view over its owning location, which keeps the actual
 * element index. Folders come from the facet's predefined folders, cached per facet, plus one
 * folder per meta type of the user entities in this package. Those extra folders are added on each
 * getFolders call by scanning the location's user-entity list.
 */
package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PTServerPackage extends PTServerAbstractItem implements IPTPackage {

	/**
	 * The copyright
	 */
	@SuppressWarnings("hiding") // $NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private String _name = null;

	private PTServerLocation _location = null;

	private Map<String, Map<String, IPTFolder>> _predefinedFolders = null;
	private Map<String, Map<String, IPTFolder>> _folders = null;

	public PTServerPackage(String name, PTServerLocation location) {
		_name = name;
		_location = location;
	}

	/**
	 * Keyed by folder name, so getFolder can look up predefined folders directly, including the
	 * user-entity folder that getFolders leaves out.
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
		// Only user-entity elements whose document names this package add folders, named by meta
		// type. Folders are added here but never removed.
		List<IPTElement> elements = getLocation().getByFolder(userType);
		for (IPTElement element : elements) {
			Document metaDocument = element.getDocument();
			String metaType = metaDocument.getMetaType();
			if (metaDocument.getPackage().equals(getName()) && !folders.containsKey(metaType)) {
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
	 * Returns the location's live list for this package name, which is created empty if it does
	 * not exist yet.
	 */
	public List<IPTElement> getElements() {
		return getLocation().getByPackage(getName());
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

	public String toString() {
		return getName();
	}

}
