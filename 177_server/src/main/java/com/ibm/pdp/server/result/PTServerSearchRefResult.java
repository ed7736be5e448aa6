/*
 * Wraps a reference-search query as an Eclipse search result, taking its label, tooltip and icon
 * from the server reference item that the query holds. Every accessor reads the item and the
 * direction through the query on each call, so nothing is cached here. The icon comes from the
 * artifact model or from the first matching contributor, and is grayed when the item is
 * unresolved. Equality and hashing both rest on the reference item.
 */
package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.ISearchResultListener;

public class PTServerSearchRefResult implements ISearchResult {

	public static final String copyright = 
		"Licensed Materials - Property of Example\n" +
		"5725-H03\n" +
        "(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Set once in the constructor; every other member delegates to it.
	 */
	private PTServerSearchRefQuery _searchQuery;
	
	/**
	 * Constructor
	 */
	public PTServerSearchRefResult(PTServerSearchRefQuery searchQuery) {
		_searchQuery = searchQuery;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getLabel() {
		// Builds "name  [project/package]" for a resolved item, e.g. name "A", project "P",
		// package "q" gives "A  [P/q]"; an unresolved item shows only "A".
		Document metaDocument = _searchQuery.getServerReferenceItem().getDocument();
		StringBuilder buffer = new StringBuilder(metaDocument.getName());
		if (getServerReferenceItem().isResolved()) {
			buffer.append("  [").append(metaDocument.getProject());
			// An empty package drops the slash segment, so the same example gives "A  [P]".
			if (metaDocument.getPackage().length() > 0) {
				buffer.append("/").append(metaDocument.getPackage());
			}
			buffer.append("]");
		}
		return buffer.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getTooltip() {
		return getLabel();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ImageDescriptor getImageDescriptor() {
		// Stays the icon when neither the model nor any contributor accepts the document type.
		ImageDescriptor imageDesc = PTExplorerPlugin.getDefault().getImageDescriptor("unknown"); //$NON-NLS-1$
		String type = getServerReferenceItem().getDocument().getType();
		// Asks artifact model
		if (PTModelManager.accept(type)) {
			// Types known to the artifact model take their icon from the preferred facet.
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			imageDesc = facet.getImageDescriptor(type);
		} 
		// Asks to contributors
		else {
			// The first contributor that accepts the type wins; later ones are not asked.
			for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
				if (artifactContributor.accept(type)) {
					imageDesc = artifactContributor.getImageDescriptor(type);
					break;
				}
			}
		}
		// Gray marks unresolved references, whichever source supplied the icon.
		if (!getServerReferenceItem().isResolved()) {
			imageDesc = PTDecorator.getInstance().grayImageDescriptor(imageDesc);
		}
		return imageDesc;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISearchQuery getQuery() {
		return _searchQuery;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void addListener(ISearchResultListener listener) {
		// do nothing
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void removeListener(ISearchResultListener listener) {
		// do nothing
	}
	
	/**
	 * @return a PTServerReferenceItem
	 */
	public PTServerReferenceItem getServerReferenceItem() {
		return _searchQuery.getServerReferenceItem();
	}
	
	/**
	 * @return Returns the direction.
	 */
	public int getDirection() {
		return _searchQuery.getDirection();
	}
	
	/**
	 * @param inputObject
	 * @return true if the other result has an equal reference item
	 */
	@Override
	public boolean equals(Object inputObject) {
		if (inputObject instanceof PTServerSearchRefResult) {
			PTServerSearchRefResult inputResult = (PTServerSearchRefResult) inputObject;
			// Two results with equal reference items are equal even if their queries differ.
			return getServerReferenceItem().equals(inputResult.getServerReferenceItem());
		} else {
			// Any other object falls back to identity comparison.
			return super.equals(inputObject);
		}
	}
	
	/**
	 * @return the hash code of the reference item
	 */
	@Override
	public int hashCode() {
		// Matches equals, which compares only the reference item.
		return getServerReferenceItem().hashCode();
	}
}
