/*
 * Groups the contributors registered under one facet name and routes each per-type question to the
 * contributor responsible for that type. addContributor keeps contributors in order and indexes
 * each one under every folder key it declares, lower-cased. As a result, lookups ignore case, and
 * a later contributor replaces an earlier one for the same type. Each query method resolves the
 * contributor through getContributor and falls back to a fixed default when none is registered:
 * null, an empty string, false, the unchanged name or the plugin's unknown image. The folder list
 * is built once from all contributors on first request.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.provider.PTLabelProviderFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class PTFacet implements IPTFacet {
	/**
	 * The lic header.
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	private String _name;
	private List<IPTFacetContributor> _contributors = null;
	/**
	 * Maps lower-cased type keys to their contributor; only addContributor fills it.
	 */
	private Map<String, IPTFacetContributor> _byTypeContributors = null;
	/**
	 * Built on the first call to getFolders and never rebuilt, so contributors added after that
	 * call do not appear in it.
	 */
	private List<PTPredefinedFolder> _folders = null;

	public PTFacet(String name) {
		_name = name;
		_contributors = new ArrayList<>();
		_byTypeContributors = new HashMap<String, IPTFacetContributor>();
	}

	/**
	 * @return the name
	 */
	public String getName() {
		// A null name becomes an empty string, so the equals check in getNameStatus can run on it.
		if (_name == null) {
			_name = "";
		}
		return _name;
	}

	/**
	 * @param facetContributor the facet contributor
	 */
	public void addContributor(IPTFacetContributor facetContributor) {
		_contributors.add(facetContributor);
		for (String type : facetContributor.getFolders().keySet()) {
			// Keys are stored lower-cased and looked up the same way, so "Program" and "program"
			// resolve alike; a key already present is overwritten by this contributor.
			_byTypeContributors.put(type.toLowerCase(), facetContributor);
		}
	}

	/**
	 * Registers the adapters of every contributor with the label provider factory.
	 */
	public void registerAdapters() {
		for (IPTFacetContributor facetContributor : _contributors) {
			// Only contributors present at the time of the call are registered.
			PTLabelProviderFactory.registerAdapters(facetContributor.getAdapterFactory(), facetContributor.getEPackage());
		}
	}

	/**
	 * @param type
	 * @return the contributor registered for this type, or null
	 */
	public IPTFacetContributor getContributor(String type) {
		// Returns null for a type no contributor declared; every query method below relies on that
		// null to choose its default.
		return _byTypeContributors.get(type.toLowerCase());
	}

	/**
	 * @param type
	 * @return true if facet knows this element type
	 */
	public boolean accept(String type) {
		// Uses the same lookup as getContributor, so accept and the query methods agree on which
		// types are known.
		if (_byTypeContributors.containsKey(type.toLowerCase())) {
			return true;
		}
		return false;
	}

	/**
	 * @return the folders
	 */
	public List<PTPredefinedFolder> getFolders() {
		if (_folders == null) {
			_folders = new ArrayList<>();
			for (IPTFacetContributor facetContributor : _contributors) {
				// Folders are appended in contributor order, and each contributor's folders follow
				// the iteration order of its map.
				_folders.addAll(facetContributor.getFolders().values());
			}
		}
		return _folders;
	}

	/**
	 * @param type
	 * @return the facet label provider if needed
	 */
	public PTFacetLabelProvider getLabelProvider(String type) {
		PTFacetLabelProvider labelProvider = null;
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			labelProvider = facetContributor.getLabelProvider();
		}
		return labelProvider;
	}

	/**
	 * @param name
	 * @param type
	 * @return the validation status of the name
	 */
	public IStatus getNameStatus(String name, String type) {
		IStatus nameStatus = new PTStatus(IStatus.OK, "");
		// The facet named kernel checks the name against the workspace file-name rules whatever
		// the type. Any other facet asks the type's contributor and, when there is none, keeps the
		// OK status with an empty message.
		if (getName().equals("kernel")) {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			nameStatus = workspace.validateName(name, IResource.FILE);
		} else {
			IPTFacetContributor facetContributor = getContributor(type);
			if (facetContributor != null) {
				nameStatus = facetContributor.getNameStatus(name, type);
			}
		}
		return nameStatus;
	}

	/**
	 * @param type
	 * @param name
	 * @return the normalized string
	 */
	public String normalize(String type, String name) {
		String normalizedName = name;
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			// A type with no contributor gets the name back unchanged.
			normalizedName = facetContributor.normalize(name);
		}
		return normalizedName;
	}

	/**
	 * @param type
	 * @return the type display name
	 */
	public String getTypeDisplayName(String type) {
		String displayName = "";
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			displayName = facetContributor.getTypeDisplayName(type);
		}
		return displayName;
	}

	public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean initialize) {
		RadicalEntityExtension extension = null;
		// The lookup key here is the object's EMF class name; for example, an eClass named
		// "Program" is looked up as "program".
		String type = radicalObject.eClass().getName();
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			extension = facetContributor.getDefinitionExtension(radicalObject, initialize);
		}
		return extension;
	}

	public String getProperty(RadicalEntity radicalObject) {
		String property = null;
		String type = radicalObject.eClass().getName();
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			property = facetContributor.getProperty(radicalObject);
		}
		return property;
	}

	public RadicalEntity getKnownObject(RadicalEntity radicalObject) {
		RadicalEntity knownObject = null;
		String type = radicalObject.eClass().getName();
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			knownObject = facetContributor.getKnownObject(radicalObject);
		}
		return knownObject;
	}

	/**
	 * @param type
	 * @return the image descriptor of the type
	 */
	public ImageDescriptor getImageDescriptor(String type) {
		// The unknown descriptor is fetched first and replaced only when a contributor handles the
		// type.
		ImageDescriptor descriptor = PTExplorerPlugin.getDefault().getImageDescriptor("unknown");
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			descriptor = facetContributor.getImageDescriptor(type);
		}
		return descriptor;
	}

	/**
	 * @param type
	 * @return the image of the type
	 */
	public Image getImage(String type) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			image = facetContributor.getImage(type);
		}
		return image;
	}

	/**
	 * @param type
	 * @return true if the type is generable
	 */
	public boolean isGenerable(String type) {
		// Types with no contributor are treated as not generable.
		boolean isGenerable = false;
		IPTFacetContributor facetContributor = getContributor(type);
		if (facetContributor != null) {
			isGenerable = facetContributor.isGenerable(type);
		}
		return isGenerable;
	}

}
