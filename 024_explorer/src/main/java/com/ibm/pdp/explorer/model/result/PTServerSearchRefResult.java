/*
 * Presents a reference search as a search result whose label, tooltip and image all come from the
 * element behind the query's reference item. Listener calls are accepted and dropped, so no change
 * events are sent. Equality and hashCode both go through the reference item, so the two stay
 * consistent.
 */
package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.query.PTServerSearchRefQuery;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.view.tool.PTServerReferenceItem;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.ISearchResultListener;

public class PTServerSearchRefResult implements ISearchResult {
	
	private PTServerSearchRefQuery _searchQuery;
		
	public PTServerSearchRefResult(PTServerSearchRefQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	@Override
	public String getLabel() {
		return _searchQuery.getServerReferenceItem().getElement().getName();
	}

	@Override
	public String getTooltip() {
		return getLabel();
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		IPTFacet facet = _searchQuery.getServerReferenceItem().getElement().getFacet();
		// The facet picks the image from the element's document type, which setUri or the
		// PTElement constructor fills.
		return facet.getImageDescriptor(_searchQuery.getServerReferenceItem().getElement().getDocument().getType());
	}

	@Override
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	@Override
	public void addListener(ISearchResultListener listener) {
	}

	@Override
	public void removeListener(ISearchResultListener listener) {
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof PTServerSearchRefResult) {
			PTServerSearchRefResult refResult = (PTServerSearchRefResult) o; 
			return this.getServerReferenceItem().equals(refResult.getServerReferenceItem());
		}
		// Any other type falls back to identity equality inherited from Object.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return getServerReferenceItem().hashCode();
	}

	public PTServerReferenceItem getServerReferenceItem() {
		return _searchQuery.getServerReferenceItem();
	}
}
