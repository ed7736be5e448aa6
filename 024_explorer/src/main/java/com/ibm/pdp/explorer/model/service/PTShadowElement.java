/*
 * Wraps one meta Document as a shadow tree node tied to a PTShadowLocation. It uses that location
 * to resolve its folder, package and project from the document's type, package and project names.
 * The model entity behind the document is loaded lazily on the first getRadicalObject call and
 * then cached. setRadicalObject replaces the entity and copies its name, package, type, label and
 * facet properties back into the document. The workspace path and resource both come from the
 * document's platform URI.
 */
package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.tool.PTResourceSet;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.MetaFactory;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * PTModel element provider
 * 
 */
public final class PTShadowElement implements IPTResource {
	private Document _metaDocument = null;
	private PTShadowLocation _location = null;
	private RadicalEntity _radicalObject = null;

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Shadow element constructor
	 * 
	 * @param metaDocument
	 * @param location
	 */
	public PTShadowElement(Document metaDocument, PTShadowLocation location) {
		_metaDocument = metaDocument;
		_location = location;
	}

	/**
	 * 
	 * @return the element document *
	 */
	public Document getDocument() {
		return _metaDocument;
	}

	/**
	 * 
	 * @return the radical object
	 */
	public RadicalEntity getRadicalObject() {
		// The entity is loaded only while the cache is null, so a null result from loadResource
		// makes the next call try again. A loaded entity is kept until setRadicalObject replaces
		// it.
		if (_radicalObject == null) {
			List<String> paths = PTNature.getPaths(_metaDocument.getProject());
			// The same path list from PTNature for the document's project both builds the resource
			// set and is passed to loadResource.
			ResourceSet resourceSet = new PTResourceSet(paths);
			_radicalObject = PTResourceManager.loadResource(_metaDocument, paths, resourceSet);
		}
		return _radicalObject;
	}

	/**
	 * Set the radical object and refresh facets
	 * 
	 * @param radicalObject
	 */
	public void setRadicalObject(RadicalEntity radicalObject) {
		// The entity must be non-null because its fields are read right after it is stored. Later
		// getFolder, getPackage and getProject calls look up by the values written here.
		_radicalObject = radicalObject;

		// Refresh radical properties
		_metaDocument.setPackage(radicalObject.getPackage());
		_metaDocument.setName(radicalObject.getName());
		// The type is the entity's EClass name in lowercase; for example, an EClass named
		// DataElement gives the type dataelement, which getFolder then uses as the folder key.
		_metaDocument.setType(radicalObject.eClass().getName().toLowerCase());
		_metaDocument.setLabel(radicalObject.getLabel());

		// Refresh facets
		for (IPTFacet facet : PTModelManager.getFacets()) {
			String property = facet.getProperty(radicalObject);
			// If the property is null, preserve the current value
			if (property != null) {
				// The label provider is chosen by the entity's EClass name, and it looks on the
				// document for a facet already stored under this facet's name.
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(radicalObject.eClass().getName());
				// Get the meta-facet
				Facet metaFacet = labelProvider.getMetaFacet(_metaDocument, facet.getName());
				if (metaFacet == null) {
					// Create it
					metaFacet = MetaFactory.eINSTANCE.createFacet();
					metaFacet.setName(facet.getName());
					_metaDocument.getFacets().add(metaFacet);
				}
				metaFacet.setProperty(property);
			}
		}
	}

	/**
	 * 
	 * @return the folder
	 */
	public PTShadowFolder getFolder() {
		// Without a location, folder, package and project all resolve to null. With a location,
		// the folder lookup uses the document type and ignores case.
		if (_location != null) {
			return _location.getFolder(_metaDocument.getType());
		}
		return null;
	}

	/**
	 * 
	 * @return the package
	 */
	public PTShadowPackage getPackage() {
		if (_location != null) {
			return _location.getPackage(_metaDocument.getPackage());
		}
		return null;
	}

	/**
	 * 
	 * @return the project
	 */
	public PTShadowProject getProject() {
		if (_location != null) {
			return _location.getProject(_metaDocument.getProject());
		}
		return null;
	}

	public IPath getPath() {
		// The platform URI is also the key the location files this element under, so the path and
		// toString match that key.
		String platformURI = PTElement.getPlatformURI(getDocument());
		return new Path(platformURI);
	}

	public IResource getResource() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// Eclipse findMember returns null when no resource exists at this path in the workspace.
		return root.findMember(getPath());
	}

	public String toString() {
		return getPath().toString();
	}

}
