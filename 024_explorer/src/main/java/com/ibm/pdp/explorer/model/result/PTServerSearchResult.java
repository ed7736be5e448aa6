/*
 * Collects the elements found by a PTServerSearchQuery and gives the search view a label, tooltip
 * and image. Elements arrive either through addAll, which builds them from URIs, or by callers
 * adding straight to the list from getElements, as the query's run does. Listeners are kept in a
 * set, but nothing here notifies them.
 */
package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.pattern.PTServerSearchPattern;
import com.ibm.pdp.explorer.model.query.PTServerSearchQuery;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;

public class PTServerSearchResult implements IPTSearchResult {
	
	private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

	private PTServerSearchQuery _searchQuery;
	
	/**
	 * Records the URIs seen by addAll so that each URI yields only one element.
	 */
	private Set<String> _uris = new HashSet<String>();

	private List<PTServerElement> _elements = new ArrayList<PTServerElement>();

	public PTServerSearchResult(PTServerSearchQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	@Override
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}

	@Override
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	@Override
	public String getLabel() {
		String labelName = getSearchPattern()._name;
		// The count covers only URIs passed through addAll, not elements added directly to the
		// list.
		String labelValue = Integer.toString(_uris.size());
		String[] params = {labelName, labelValue};
		return PTModelLabel.getString(PTModelLabel._SERVER_SEARCH_LABEL, params);
	}

	@Override
	public String getTooltip() {
		return getLabel();
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	@Override
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	@Override
	public Object[] getMatchPath(Comparator comparator, Object object, boolean addElement) {
		return new Object[0];
	}

	@Override
	public void removeMatches(IStructuredSelection selection, boolean addElement) {
	}

	public PTServerSearchPattern getSearchPattern() {
		return _searchQuery.getSearchPattern();
	}

	public void addAll(List<String> uris) {
		for (String uri : uris) {
			// Set.add returns false for a URI already seen, so duplicates within one call or
			// across calls are skipped; for [a, b, a], two elements are made.
			if (!_uris.add(uri)) {
				continue;
			}
			PTServerElement element = new PTServerElement();
			element.setUri(uri);
			_elements.add(element);
		}
	}

	public List<PTServerElement> getElements() {
		return _elements;
	}
}
