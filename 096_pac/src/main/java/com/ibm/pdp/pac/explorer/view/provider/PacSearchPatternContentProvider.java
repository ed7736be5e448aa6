package com.ibm.pdp.pac.explorer.view.provider;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Content of the advanced search page's pattern table: the list of advanced search patterns of
 * the selected design type.
 */
public class PacSearchPatternContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object input) {
		if (input instanceof List)
			return ((List<?>) input).toArray();
		return new Object[0];
	}
}
