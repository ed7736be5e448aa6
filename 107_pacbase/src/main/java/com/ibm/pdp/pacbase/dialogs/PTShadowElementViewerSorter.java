/*
 * Adapts PTShadowElementComparator to a JFace ViewerSorter so viewers list shadow elements by
 * document name. Each sorter creates one comparator, uses it for every comparison and exposes it
 * through getComparator for sorting outside a viewer.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.model.service.PTShadowElement;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class PTShadowElementViewerSorter extends ViewerSorter
{
	private PTShadowElementComparator _comparator;

	public PTShadowElementViewerSorter()
	{
		_comparator = new PTShadowElementComparator();
	}

	/**
	 * Returns the same instance the sorter uses, so code outside a viewer can sort with the
	 * identical order.
	 */
	public Comparator<PTShadowElement> getComparator()
	{
		return _comparator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object object1, Object object2)
	{
		// Both elements must be PTShadowElement, otherwise a ClassCastException is thrown; the
		// viewer argument plays no part in the result.
		int result = _comparator.compare((PTShadowElement) object1,
				(PTShadowElement) object2);

		return (int) result;
	}

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
