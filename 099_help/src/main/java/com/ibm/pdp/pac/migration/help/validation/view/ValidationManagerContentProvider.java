/*
 * Feeds the validation view's table from the shared ValidationCache. Each call of getElements
 * returns the cache's sorted data as an array and ignores the viewer input, so a viewer refresh
 * picks up a rebuilt or re-sorted cache. dispose and inputChanged do nothing.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.pac.migration.help.validation.ValidationCache;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * provides all ValidationManager content
 */
public class ValidationManagerContentProvider 
implements IStructuredContentProvider 
{
	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * dispose - nothing 
	 */
	
	public void dispose() {
	}

	/**
	 * nothing 
	 */
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
	}

	/**
	 * provides elements 
	 */
	
	public Object[] getElements(Object parent) {
		// The parent argument is not consulted, so the table shows all of the cache's sorted data.
		ValidationCache vc = ValidationCache.getCache();
		List<CacheData> list = vc.getSortedData();
		// toArray gives a new array on each call, so changes to the array do not alter the cache's
		// list.
		return list.toArray();
	}
}
