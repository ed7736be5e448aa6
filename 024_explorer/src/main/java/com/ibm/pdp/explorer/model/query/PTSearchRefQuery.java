package com.ibm.pdp.explorer.model.query;

import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Query that reads from the metadata index the references of one design document, in the
 * direction given to setDirection: 0 the documents it uses, 1 the documents that use it.
 */
public class PTSearchRefQuery implements ISearchQuery {

	private PTReferenceItem _referenceItem;

	private int _direction;

	private PTSearchRefResult _searchResult;

	/**
	 * @param context the project the document is seen from, or null to take its own
	 * @param metaDocument the document
	 */
	public PTSearchRefQuery(String context, Document metaDocument) {
		_referenceItem = new PTReferenceItem(context, metaDocument);
		_searchResult = new PTSearchRefResult(this);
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
		return _searchResult.getLabel();
	}

	@Override
	public ISearchResult getSearchResult() {
		return _searchResult;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		_referenceItem.searchReferences(null, _direction);
		return new PTQueryStatus();
	}

	/**
	 * @return the item whose references are searched
	 */
	public PTReferenceItem getReferenceItem() {
		return _referenceItem;
	}

	/**
	 * @return the direction of the search
	 */
	public int getDirection() {
		return _direction;
	}

	/**
	 * @param direction 0 for the references from the document, 1 for the references to it
	 */
	public void setDirection(int direction) {
		_direction = direction;
	}
}
