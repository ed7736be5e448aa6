package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.pattern.PTAbstractSearchPattern;

import java.util.Comparator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchResult;

/**
 * 
 * Interface providing search results handling
 * 
 */
public interface IPTSearchResult extends ISearchResult {
	
    static final String copyright = "" + //$NON-NLS-1$
    		"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    		"5724-T07\n" + //$NON-NLS-1$
    		"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
    		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Get search pattern
	 * 
	 * @return search pattern
	 */
	public PTAbstractSearchPattern getSearchPattern();
	
	/**
	 * Get match path
	 * 
	 * @param topLevelMode: top level mode
	 * @param comparator
	 * @param currentSelection : current selection
	 * @param forward : true: forward, else backward
	 * @return match path
	 */
	public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator,Object currentSelection, boolean forward);
	
	/**
	 * Remove matches
	 * 
	 * @param selection
	 * @param allMatches
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches);
}
