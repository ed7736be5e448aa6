/*
 * Shows the results of a part-of-text search in a tree and, when a match is opened, selects the
 * found text in the editor that the match carries. configureTreeViewer creates the content
 * provider that clear and showMatch rely on, so both do nothing until the tree viewer has been
 * configured.
 */
package com.ibm.pdp.pdpeditor.editor;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.search.ui.text.AbstractTextSearchViewPage;
import org.eclipse.search.ui.text.Match;

/**
 * Search Page for search on pdpCobolEditor
 */
public class PartOfTextSearchResultPage extends AbstractTextSearchViewPage 
{
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme 2019.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";

	private PartOfTextSearchContentProvider searchResultProvider;
	
	@Override
	protected void clear() 
	{
		if (searchResultProvider != null) {
			searchResultProvider.clear();
		}
	}

	@Override
	protected void configureTableViewer(TableViewer viewer) 
	{
		viewer.toString();
	}

	@Override
	protected void configureTreeViewer(TreeViewer viewer) 
	{
        viewer.setUseHashlookup(true);
        searchResultProvider = new PartOfTextSearchContentProvider();
	    viewer.setContentProvider(searchResultProvider);	
	}

	@Override
	protected void elementsChanged(Object[] objects) 
	{
	}

	@Override
	protected void showMatch(Match match, int currentOffset, int currentLength, boolean activate) 
	{
		if(searchResultProvider != null)
		{
			// The cast requires every match shown on this page to be a PartOfTextMatch; any other
			// Match type throws ClassCastException.
			PartOfTextMatch potMatch = (PartOfTextMatch) match;
			
			if(potMatch.getElement() instanceof LineElementPartOfText)
			{
				// The selection length is the length of the searched label, not of the match
				// itself, so a match at position 120 for a 6-character label selects characters
				// 120 to 125.
				potMatch.getEditor().selectAndReveal(((LineElementPartOfText)potMatch.getElement()).getPosition(),
						searchResultProvider.getLabelSearch().length());
			}
		}
	}
}
