package com.ibm.pdp.pac.explorer.result;

import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchResult;

/**
 * The result of a "search in" query, as its view's replay and remove actions use it.
 */
public interface IPacSearchInResult extends ISearchResult {

	public PacSearchInPattern getSearchPattern();

	public void removeMatches(IStructuredSelection selection, boolean allMatches);
}
