/*
 * Wraps a single server reference query as an Eclipse search result. Label, tooltip and image are
 * read from the element of the query's reference item on every call, so nothing is cached here.
 * Equality and hash code both go through that same reference item.
 */
package com.ibm.pdp.server.model.result;

import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.server.model.query.PTServerSearchRefQuery;
import com.ibm.pdp.server.view.tool.PTServerReferenceItem;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.ISearchResultListener;

/**  
 * Server reference Search result.
 *
 */
public class PTServerSearchRefResult implements ISearchResult {
	
	/**
	 * The search Query
	 */
	private PTServerSearchRefQuery _searchQuery;
	
	/**
	 * Constructor
	 */
	public PTServerSearchRefResult (PTServerSearchRefQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getLabel()
	 */
	public String getLabel() {
		// Read on every call rather than stored, so the label follows the element's current name.
		return _searchQuery.getServerReferenceItem().getElement().getName();
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getTooltip()
	 */
	public String getTooltip() {
		return getLabel();
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		IPTFacet facet = _searchQuery.getServerReferenceItem().getElement().getFacet();
		// The facet chooses the icon from the element's document type, so elements sharing a facet
		// can still get different images.
		return facet.getImageDescriptor(_searchQuery.getServerReferenceItem().getElement().getDocument().getType());
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getQuery()
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#addListener(org.eclipse.search.ui.ISearchResultListener)
	 */
	public void addListener(ISearchResultListener i) {
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#removeListener(org.eclipse.search.ui.ISearchResultListener)
	 */
	public void removeListener(ISearchResultListener i) {
	}
	
	  /**
       * @see java.lang.Object#equals
       */
      @Override
      public boolean equals(Object inputObject) {
            if (inputObject instanceof PTServerSearchRefResult) {
            	PTServerSearchRefResult inputResult = (PTServerSearchRefResult) inputObject;
                  // Two results built from different query objects compare equal when their
                  // reference items do, which matches hashCode below.
                  return getServerReferenceItem().equals(inputResult.getServerReferenceItem());
            }
            // Any other type falls back to Object identity; since the instanceof test already
            // failed, this branch always returns false, null included.
            return super.equals(inputObject);
      }

      /**
       * @see java.lang.Object#hashCode
       */
      @Override
      public int hashCode() {
            return getServerReferenceItem().hashCode();
      }
      
	/**
	 * @return Returns the serverReferenceItem.
	 */
	public PTServerReferenceItem getServerReferenceItem() {
		return _searchQuery.getServerReferenceItem();
	}
}
