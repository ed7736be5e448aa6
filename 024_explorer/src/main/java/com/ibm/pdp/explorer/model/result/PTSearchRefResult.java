/*
 * Presents a reference search as a single result for the search view, with its label, icon and
 * identity all derived from the reference item held by its query. It keeps no matches and no
 * listeners of its own, and reads the item from the query afresh on each call.
 */
package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.ISearchResultListener;

/**
 * Reference search result
 */
public class PTSearchRefResult implements ISearchResult {

	public final static String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	private PTSearchRefQuery _searchQuery;

	/**
	 * Constructor 
	 * @param searchQuery reference search query
	 */
	public PTSearchRefResult(PTSearchRefQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public String getLabel() {
		// Example: document D in project %P with package K gives "D  [P/K]" when the item is
		// resolved, and just "D" when it is not.
		Document metaDocument = _searchQuery.getReferenceItem().getDocument();
		StringBuilder buffer = new StringBuilder(metaDocument.getName());
		String projectName = metaDocument.getProject();
		// The empty check comes first so that charAt cannot fail; only a single leading '%' is
		// stripped.
		if (projectName.length() > 0 && projectName.charAt(0) == '%') {
			projectName = projectName.substring(1);
		}
		if (getReferenceItem().isResolved()) {
			buffer.append("  [").append(projectName);//$NON-NLS-1$
			if (metaDocument.getPackage().length() > 0) {
				buffer.append("/").append(metaDocument.getPackage());//$NON-NLS-1$
			}
			buffer.append("]");//$NON-NLS-1$
		}
		return buffer.toString();
	}

	/**
	 * @return label
	 */
	public String getTooltip() {
		return getLabel();
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		// The unknown image stays when neither the model manager nor any artifact contributor
		// accepts the type; only the first contributor that accepts the type is used.
		ImageDescriptor imageDesc = PTExplorerPlugin.getDefault().getImageDescriptor("unknown");
		String type = getReferenceItem().getType();
		if (PTModelManager.accept(type)) {
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			imageDesc = facet.getImageDescriptor(type);
		} else {
			for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
				if (artifactContributor.accept(type)) {
					imageDesc = artifactContributor.getImageDescriptor(type);
					break;
				}
			}
		}
		// An unresolved item gets a grayed copy of whichever image was chosen above.
		if (! getReferenceItem().isResolved()) {
			imageDesc = PTDecorator.getInstance().grayImageDescriptor(imageDesc);
		}
		return imageDesc;
	}

	/**
	 * @inheritDoc
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * @inheritDoc
	 * @do nothing
	 */
	public void addListener(ISearchResultListener listener) {

	}

	/**
	 * @inheritDoc
	 * @do nothing
	 */
	public void removeListener(ISearchResultListener listener) {

	}

	public PTReferenceItem getReferenceItem() {
		return _searchQuery.getReferenceItem();
	}

	/**
	 * @return search direction.
	 */
	public int getDirection() {
		return _searchQuery.getDirection();
	}

	/**
	 * Two results are equal when their reference items are equal, and hashCode uses the same item,
	 * so the two stay consistent. Any other object, including null, falls to Object.equals and
	 * compares unequal.
	 */
	@Override
	public boolean equals(Object inputObject) {
		if (inputObject instanceof PTSearchRefResult) {
			PTSearchRefResult inputResult = (PTSearchRefResult)inputObject;
			return getReferenceItem().equals(inputResult.getReferenceItem());
		}
		return super.equals(inputObject);
	}

	@Override
	public int hashCode() {
		return getReferenceItem().hashCode();
	}

}
