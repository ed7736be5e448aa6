/*
 * Runs a server search from a pattern and gathers the elements returned by the server query
 * implementor into a result object created with the query. The search framework calls run, and the
 * result reads the pattern back through getSearchPattern to build its label.
 */
package com.ibm.pdp.explorer.model.query;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTServerSearchPattern;
import com.ibm.pdp.explorer.model.result.PTServerSearchResult;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.explorer.plugin.IPTServerQuery;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

public class PTServerSearchQuery implements ISearchQuery {
	
	private PTServerSearchPattern _searchPattern = null;

	private PTServerSearchResult _searchResult = null;

	public PTServerSearchQuery(PTServerSearchPattern searchPattern) {
		_searchPattern = searchPattern;
		// The result keeps a back reference to this query, and each run appends to the same
		// element list without clearing it first.
		_searchResult = new PTServerSearchResult(this);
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
		return "Server Search query label";
	}

	public PTServerSearchPattern getSearchPattern() {
		return _searchPattern;
	}

	@Override
	public ISearchResult getSearchResult() {
		return _searchResult;
	}

	/**
	 * A formatted pattern has its clause rebuilt from its properties. Otherwise _whereClause is
	 * sent as typed. A cancellation returns a cancel status and any other Throwable returns an
	 * error status. Elements added before the failure stay in the result.
	 */
	@Override
	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		// Fetched outside the try, but it is first used inside it, so a missing implementor fails
		// in the loop header and becomes an error status.
		IPTServerQuery serverQueryImplementor = PTModelManager.getServerQueryImplementor();
		try {
			String whereClause = _searchPattern._whereClause;
			if (_searchPattern._isFormatted) {
				whereClause = _searchPattern.getFormattedWhereClause();
			}
			Set<String> locations = new HashSet<String>();
			// The select variable is fixed to ?jzdp whichever clause is used, formatted or raw.
			for (PTServerElement serverElement : serverQueryImplementor.execute("?jzdp", whereClause)) {
				locations.contains(serverElement.getLocationName());
				_searchResult.getElements().add(serverElement);
			}
		} catch (OperationCanceledException e) {
			return Status.CANCEL_STATUS;
		} catch (Throwable e) {
			System.out.println(e.getMessage());
			// String.valueOf turns a null message into the text null, so the Status always gets a
			// string.
			return new Status(IStatus.ERROR, getClass().getName(), String.valueOf(e.getMessage()), e);
		}
		return new PTQueryStatus();
	}
}
