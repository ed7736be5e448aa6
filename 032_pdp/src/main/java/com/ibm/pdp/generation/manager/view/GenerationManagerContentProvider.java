/*
 * Feeds the generation manager view a flat list of GenerationCacheData rows taken from the cache
 * held by GenerationCacheController. The viewer's input object is ignored, and each call to
 * getElements reads the current cache, so refreshing the viewer is enough to show new data. The
 * tree methods report no parents or children, so every row stays top-level.
 */
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.generation.manager.GenerationCache;
import com.ibm.pdp.generation.manager.GenerationCacheController;
import com.ibm.pdp.generation.manager.GenerationCacheData;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class GenerationManagerContentProvider implements IStructuredContentProvider, ITreeContentProvider
{
	public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2014, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Vendor Inc."; //$NON-NLS-L-1
	
    /**
     * Shared zero-length array returned when there is no cache or no data list, so getElements
     * never returns null.
     */
    public static Object[] emptyList = new GenerationCacheData[0];

    /**
     * The provider keeps no state, so there is nothing to release here or to update when the input
     * changes.
     */
    public void dispose()
    {
    }

    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements(Object parent) {
    	
    	GenerationCache gc = GenerationCacheController.getCache();
    	if (gc==null)
    		return emptyList;
    	ArrayList<GenerationCacheData> gca = gc.getGenerationCacheDatas();
    	if (gca==null)
    		return emptyList;
    	// toArray gives an Object array sized to the list, in list order.
    	return gca.toArray();
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    @Override
    public Object[] getChildren(final Object arg0)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    @Override
    public Object getParent(final Object arg0)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    @Override
    public boolean hasChildren(final Object arg0)
    {
        return false;
    }
}
