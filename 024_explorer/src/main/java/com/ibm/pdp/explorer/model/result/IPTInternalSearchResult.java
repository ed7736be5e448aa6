package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;

import java.util.Comparator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchResult;

/**
 * PTDesign Search result interface
 */
public interface IPTInternalSearchResult extends ISearchResult {

	/**
	 * Interface fields are implicitly public, static and final; a same-named field declared in an
	 * implementing class hides this one rather than replacing it.
	 */
	public final static String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * @return the internal search pattern that has produced this result
	 */
	public IPTInternalSearchPattern getSearchPattern();

	/**
	 * @return the path of a match (folder and element)
	 * @param topLevelMode display mode of the results
	 * @param comparator comparator
	 * @param current current object (element) in selection
	 * @param next true if next, false if previous
	 */
	public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object current, boolean next);

	/**
	 * Remove the matches
	 * @param selection current selection
	 * @param allMatches true for ALL matches, false for selection only
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches);

}
