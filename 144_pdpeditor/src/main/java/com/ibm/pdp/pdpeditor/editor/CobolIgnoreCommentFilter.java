package com.ibm.pdp.pdpeditor.editor;

import java.util.HashMap;

import org.eclipse.compare.ICompareFilter;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * An ICompareFilter class that implements Cobol compare filtering on comment lines.
 */
@SuppressWarnings({"restriction", "rawtypes"})
public class CobolIgnoreCommentFilter implements ICompareFilter {

	public static final String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Tells if those filtered regions can be cached.
	 * 
	 * @return false
	 */ 
	public boolean canCacheFilteredRegions() {
		return false;
	}

	/**
	 * Returns the regions that should be filtered out of the compare.
	 * 
	 * @param input Data for one line
	 * @return regions to filter
	 */
	public IRegion[] getFilteredRegions(HashMap input) {
		// Index 6 is column 7 of a fixed-format COBOL line. A '*' there marks the whole line as a
		// comment.
		String line = (String) input.get("THIS_LINE");
		// Lines of 6 characters or fewer, and a missing line, are never filtered.
		if (line != null && (line.length() > 6 && line.charAt(6) == '*'))
			return new IRegion[] {new Region(0, line.length())};
		else {
			return null;
		}
	}

	/**
	 * There is no partners.
	 */
	public void setInput(Object element1, Object element2, Object element3, Object element4) {
	}

	/**
	 * Tells if the filter is enabled initially.
	 *  
	 * @return false
	 */
	public boolean isEnabledInitially() {
		return false;
	}

}
