package com.ibm.pdp.pac.server.query;

import com.ibm.pdp.explorer.model.query.PTQueryStatus;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.model.PacServerSearchInFolder;
import com.ibm.pdp.pac.server.model.PacServerSearchInProject;
import com.ibm.pdp.pac.server.pattern.PacServerSearchInPattern;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Search query that lists the documents of a server stream referencing the pattern document through
 * the "usage" relation and whose full name matches the pattern regex. The matches are arranged as a
 * project, folder and file tree.
 */
public class PacServerSearchInQuery implements ISearchQuery {

	private PacServerSearchInPattern _searchInPattern;

	private PacServerSearchInResult _searchInResult;

	/**
	 * Constructor
	 * @param searchInPattern the query pattern
	 */
	public PacServerSearchInQuery(PacServerSearchInPattern searchInPattern) {
		_searchInPattern = searchInPattern;
		_searchInResult = new PacServerSearchInResult(this);
	}

	public boolean canRerun() {
		return true;
	}

	public boolean canRunInBackground() {
		return false;
	}

	public String getLabel() {
		return getSearchPattern().getLabel();
	}

	/**
	 * @return the search pattern
	 */
	public PacServerSearchInPattern getSearchPattern() {
		return _searchInPattern;
	}

	public ISearchResult getSearchResult() {
		return _searchInResult;
	}

	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		_searchInResult.reset();
		int matches = 0;

		// References of the document in the stream
		PacServerSearchInPattern searchPattern = getSearchPattern();
		PTServerReferenceItem anchorItem = new PTServerReferenceItem(searchPattern.getStreamID(), searchPattern.getComponentID(), searchPattern.getDocument());
		try {
			anchorItem.searchByRelationReferences("usage", monitor); //$NON-NLS-1$
		} catch (TeamRepositoryException e) {
			throw Util.rethrow(e);
		}

		// Keep the documents whose full name, name[.metaType].type, matches the expression
		Pattern pattern = Pattern.compile(searchPattern.getRegexExpression(), searchPattern.getRegexFlags());
		for (PTServerReferenceItem referenceItem : anchorItem.getReferences()) {
			Document metaTarget = referenceItem.getDocument();
			StringBuilder buffer = new StringBuilder(metaTarget.getName());
			if (metaTarget.getMetaType().length() > 0) {
				buffer.append(".").append(metaTarget.getMetaType()); //$NON-NLS-1$
			}
			buffer.append(".").append(metaTarget.getType()); //$NON-NLS-1$
			if (pattern.matcher(buffer.toString()).matches() && referenceItem.getFilePath() != null) {
				PacServerSearchInFile file = addResult(new Path(referenceItem.getFilePath()), referenceItem);
				if (file != null) {
					matches += file.getMatches();
				}
			}
		}
		_searchInResult.setMatches(matches);
		_searchInResult.searchResultChanged();
		return new PTQueryStatus();
	}

	/**
	 * Places the file of a reference under its project and folders: the first segment of its path
	 * in the component is the project, the last one the file.
	 */
	private PacServerSearchInFile addResult(IPath filePath, PTServerReferenceItem referenceItem) {
		if (filePath.segmentCount() < 3) {
			return null;
		}
		PacSearchInProject project = _searchInResult.getProjects().get(filePath.segment(0));
		if (project == null) {
			project = new PacServerSearchInProject(filePath.segment(0), getSearchPattern().getStreamID(), referenceItem.getComponentID());
			_searchInResult.getProjects().put(project.getName(), project);
		}
		PacSearchInItem parentItem = project;
		for (int i = 1; i < filePath.segmentCount() - 1; i++) {
			PacSearchInItem folder = parentItem.getChildren().get(filePath.segment(i));
			if (folder == null) {
				folder = new PacServerSearchInFolder(parentItem, filePath.segment(i));
			}
			parentItem = folder;
		}
		int matches = referenceItem.getRelations().get("usage"); //$NON-NLS-1$
		return new PacServerSearchInFile((PacServerSearchInFolder) parentItem, filePath, referenceItem.getDocument(), matches);
	}
}
