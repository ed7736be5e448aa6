/*
 * Searches the designs that reference a given document through the "usage" relation and keeps
 * those whose full name matches a regular expression. run collects the references and filters them
 * by name. addResult then places each kept reference in a tree of project, folder and file nodes
 * held by the result, and the usage counts of new file nodes are added up into the result's match
 * total. The query cannot run in the background.
 */
package com.ibm.pdp.pac.explorer.query;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.query.PTQueryStatus;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.action.PacSearchDetailsTool;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInFolder;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;
import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;

import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

public class PacSearchInQuery
	implements ISearchQuery
{
	/** Plug-in immutable header */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
											"5725-H03\n" + //$NON-NLS-1$
											"(C) Copyright Example Vendor Inc. 2013, 2018.   " + //$NON-NLS-1$
											"All rights reserved.\n" + //$NON-NLS-1$
											"US Government Users Restricted " + //$NON-NLS-1$
											"Rights - Use, duplication or " + //$NON-NLS-1$
											"disclosure restricted by " + //$NON-NLS-1$
											"GSA ADP Schedule Contract with " + //$NON-NLS-1$
											"Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * Attributes
	 */
	private PacSearchInPattern _searchInPattern = null;
	private PacSearchInResult _searchInResult = null;

	/**
	 * Constructor
	 * 
	 * @param searchInPattern
	 *            the query pattern
	 */
	public PacSearchInQuery(PacSearchInPattern searchInPattern)
	{
		super();
		_searchInPattern = searchInPattern;
		_searchInResult = new PacSearchInResult(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#canRerun()
	 */
	public boolean canRerun()
	{
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
	 */
	public boolean canRunInBackground()
	{
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#getLabel()
	 */
	// TODO translate
	public String getLabel()
	{
		return "SearchIn query label";
	}

	/**
	 * @return the search pattern
	 */
	public PacSearchInPattern getSearchPattern()
	{
		return _searchInPattern;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
	 */
	public ISearchResult getSearchResult()
	{
		return _searchInResult;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus run(IProgressMonitor monitor)
		throws OperationCanceledException
	{
		// Initialize results
		_searchInResult.reset();

		// Initialize counters
		int matches = 0;

		// Get reference model
		Document metaDocument = getSearchPattern().getDocument();
		PTReferenceItem anchorItem = new PTReferenceItem(metaDocument);
		// Finds the references of the pattern's document through the "usage" relation, reporting
		// progress to the monitor.
		anchorItem.searchByRelationReferences("usage", monitor);

		// Check accept
		Pattern pattern = Pattern.compile(getSearchPattern().getRegexExpression(), getSearchPattern().getRegexFlags());
		for (PTReferenceItem referenceItem : anchorItem.getReferences())
		{
			Document metaTarget = referenceItem.getDocument();
			// The full name is name, optional meta type and type joined by dots. For example, name
			// "A1", meta type "m" and type "t" give "A1.m.t"; with an empty meta type they give
			// "A1.t".
			StringBuilder buffer = new StringBuilder(metaTarget.getName());
			if (metaTarget.getMetaType().length() > 0)
			{
				buffer.append(".").append(metaTarget.getMetaType());
			}
			buffer.append(".").append(metaTarget.getType());
			String fullName = buffer.toString();
			if (pattern.matcher(fullName).matches())
			{
				// Determine file path
				IPath itemPath = PTResourceManager.getPath(referenceItem.getDocument());

				// Store results
				PacSearchInFile file = addResult(itemPath, referenceItem);
				// Only a newly created file node is counted, so a reference that lands on an
				// existing file adds nothing to the total.
				if (file != null)
				{
					matches += file.getMatches();
				}
			}
		}
		_searchInResult.setMatches(matches);

		_searchInResult.searchResultChanged();

		// Returns status
		return new PTQueryStatus();
	}

	/**
	 * Returns a new file node, or null when the path has fewer than two segments or when a file
	 * with that name already sits under the parent.
	 */
	private PacSearchInFile addResult(IPath filePath, PTReferenceItem referenceItem)
	{
		Document metaDocument = referenceItem.getDocument();
		// The file's match count is the number of "usage" relations recorded for this reference.
		int matches = referenceItem.getRelations().get("usage");

		// Specific to generated USING code (no extension)
		IPath toParseFilePath = filePath;
		if (!PTModelManager.accept(metaDocument.getType()))
		{
			// Get ".pdp" file used for syntax checks
			toParseFilePath = PacSearchDetailsTool.getPdpFilePath(filePath);
		}

		// Get parent target nodes in tree
		if (filePath.segmentCount() >= 2)
		{
			// Project nodes are created on demand and registered in the result's project map under
			// their name.
			PacSearchInProject project = _searchInResult.getProjects().get(filePath.segment(0));
			if (project == null)
			{
				project = new PacSearchInProject(filePath.segment(0));
				_searchInResult.getProjects().put(project.getName(), project);
			}
			PacSearchInFolder folder = null;
			for (int i = 1; i < filePath.segmentCount() - 1; i++)
			{
				PacSearchInItem parentItem = project;
				// The first folder hangs under the project and each later folder under the one
				// found or created in the previous step.
				if (i > 1)
				{
					parentItem = folder;
				}
				folder = (PacSearchInFolder) parentItem.getChildren().get(filePath.segment(i));
				if (folder == null)
				{
					folder = new PacSearchInFolder(parentItem, filePath.segment(i));
				}
			}

			// Find correct file
			String name = filePath.segment(filePath.segmentCount() - 1);
			PacSearchInItem parent = folder;
			if (parent == null)
			{
				parent = project;
			}
			// The lookup uses the name from the given path, but a new node is built with the
			// parsing path and the document.
			PacSearchInFile file = (PacSearchInFile) parent.getChildren().get(name);
			if (file == null)
			{
				file = new PacSearchInFile(parent, toParseFilePath, metaDocument, matches);
				return file;
			}
		}

		return null;
	}
}
