/*
 * Runs a reference search for one server element, wrapping it in a reference item that the result
 * reads for its label, image and equality. run only asks that item's element to refresh its stored
 * reference list for the chosen direction; the result object holds no matches of its own.
 */
package com.ibm.pdp.explorer.model.query;

import com.ibm.pdp.explorer.model.result.PTServerSearchRefResult;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.explorer.view.tool.PTServerReferenceItem;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

public class PTServerSearchRefQuery implements ISearchQuery {
	
	private PTServerReferenceItem _referenceItem = null;
	
	/**
	 * Stays 0 unless setDirection is called before run, so the default search is direction 0.
	 */
	private int _direction;

	private PTServerSearchRefResult _searchResult = null;

	public PTServerSearchRefQuery(PTServerElement serverElement) {
		_referenceItem = new PTServerReferenceItem(serverElement);
		_searchResult = new PTServerSearchRefResult(this);
	}

	@Override
	public boolean canRerun() {
		return true;
	}

	@Override
	public boolean canRunInBackground() {
		return false;
	}

	@Override
	public String getLabel() {
		return "Server reference query label";
	}

	@Override
	public ISearchResult getSearchResult() {
		return _searchResult;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		_referenceItem.getElement().searchReferences(_direction);		
		// OK is returned even when the element's query failed, since searchReferences reports a
		// failure only by clearing its list.
		return new Status(IStatus.OK, "PTServerPlugin", "Status message");
	}

	public PTServerReferenceItem getServerReferenceItem() {
		return _referenceItem;
	}

	public void setDirection(int direction) {
		_direction = direction;
	}
}
