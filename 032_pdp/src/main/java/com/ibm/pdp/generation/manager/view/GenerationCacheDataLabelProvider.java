/*
 * Supplies the cell text for the generation manager table from GenerationCacheData rows, and
 * builds the longer detail strings for modified designs and work items. getColumnText reads the
 * view's tableColumnShortLabels flags, so each of the first four columns switches between full and
 * short names as the view toggles them. Both detail builders join up to ten entries with a
 * separator and can add a trailing ellipsis when more remain.
 */
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.generation.manager.GenerationCacheData;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

public class GenerationCacheDataLabelProvider
    extends LabelProvider
    implements ITableLabelProvider
{
	public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2014, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Vendor Inc."; //$NON-NLS-L-1
	
    /**
     * View whose tableColumnShortLabels array is read on every getColumnText call. Only indexes 0
     * to 3 are used.
     */
    private GenerationManagerView viewer;

    /**
     * Constructor for GenerationCacheDataLabelProvider.
     */
    public GenerationCacheDataLabelProvider(final GenerationManagerView view)
    {
        viewer=view;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    @Override
    public Image getColumnImage(final Object obj, final int column)
    {
        // No column shows an image.
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(final Object obj, final int column)
    {
        // Returned for objects that are not GenerationCacheData and for column indexes above 5.
        String label = ""; //$NON-NLS-1$
        if (obj instanceof GenerationCacheData){
        	GenerationCacheData gcd = (GenerationCacheData) obj;
	        if (column == 0)
	            return gcd.getComputedShortDesignName(viewer.tableColumnShortLabels[0]);
	        if (column == 1)
	            return gcd.getComputedShortGeneratedProductFullName(viewer.tableColumnShortLabels[1]);
	        if (column == 2)
	            return gcd.getComputedShortPatternName(viewer.tableColumnShortLabels[2]);
	        if (column == 3)
	        	return gcd.getComputedShortDesynchroMessage(viewer.tableColumnShortLabels[3]);
	        // The to-regenerate label takes precedence over work items. Otherwise each work item
	        // adds a space and the text before its first colon, or the whole item when it has no
	        // colon. For example, items 101: fix and 202: doc give " 101 202", which is then bound
	        // into the work-items message.
	        if (column == 4) {
	        	if (gcd.isToReGenerate()){
	        		return Messages.GenerationCacheDataLabelProvider_To_regenerate;
	        	} else if (gcd.getReActivateSynchronizationWorkItems()!=null) {
	        		List<String> list = gcd.getReActivateSynchronizationWorkItems();
	        		StringBuilder sb = new StringBuilder();
	        		for(String s : list) {
	        			int index = s.indexOf(":");
	        			if (index!=-1)  {
		        			sb.append(' ').append(s.subSequence(0, index));
	        			} else {
	        				sb.append(s);
	        			}
	        		}
	        		return NLS.bind(Messages.GenerationCacheDataLabelProvider_Work_items, new String[] { sb.toString() });
	        	} else {
	        		return "";
	        	}
	        }
	        if (column == 5) {
	        	return (gcd.isDesignInError()) ? Messages.GenerationCacheDataLabelProvider_Error_in_design : ""; //$NON-NLS-L-1$
	        }
        }
        return label;
    }
    
    /**
     * Lists the modified designs of the given element, at most ten, joined by the separator.
     * @return null when the element has no modified designs
     */
    public String getModifiedDesign(final Object obj, final String separator, boolean full, boolean finalDots) {
    	
    	if (obj instanceof GenerationCacheData){
        	GenerationCacheData gcd = (GenerationCacheData) obj;
        	List<String> modifiedDesigns = gcd.getModifiedDesigns();
        	if (modifiedDesigns==null)
            	return null;
        	StringBuilder sb = new StringBuilder();
        	int size = modifiedDesigns.size();
        	// An empty list yields an empty string, not null, because the loop below starts at 1
        	// and does not run.
        	if (size!=0) {
        		String modifiedDesign = modifiedDesigns.get(0);
        		// When full is true, each name is passed through
        		// GenerationCacheData.getShortNameForFile before it is appended.
        		if (full)
        			modifiedDesign = GenerationCacheData.getShortNameForFile(modifiedDesign);
	        	sb.append(modifiedDesign);
        	}
        	int i;
        	for (i=1; i<10 && i < size; i++) {
        		sb.append(separator);
        		String modifiedDesign = modifiedDesigns.get(i);
        		if (full)
        			modifiedDesign = GenerationCacheData.getShortNameForFile(modifiedDesign);
        		sb.append(modifiedDesign);
        	}
        	// The loop leaves i at 10 only after ten names have been written, and the dots are
        	// added only if more remain. So twelve designs give ten names, then the separator and
        	// "...", while exactly ten give no dots.
        	if (i==10 && (i!= size) && finalDots) {
        		sb.append(separator);
        		sb.append("..."); //$NON-NLS-L-1$
        	}
        	return sb.toString();    	
    	}
    	return null;
    }

	/**
	 * Lists the work items to reactivate, at most ten, joined by the separator,
	 * or the to-regenerate label when the element must be regenerated.
	 */
	public String getToRegenerateDetailText(final Object obj, final String separator, boolean full, boolean finalDots) {
		if (obj instanceof GenerationCacheData){
			GenerationCacheData gcd = (GenerationCacheData) obj;
			// Regeneration wins over work items here, as in column 4. Here the work items are
			// written whole, without cutting at the colon.
			if (gcd.isToReGenerate())
				return Messages.GenerationCacheDataLabelProvider_To_regenerate;
			List<String> workItems = gcd.getReActivateSynchronizationWorkItems();
			if (workItems != null) {
		    	StringBuilder sb = new StringBuilder();
		    	int size = workItems.size();
		    	if (size!=0) {
		    		String wi = workItems.get(0);
		        	sb.append(wi);
		    	}
		    	int i;
		    	for (i=1; i<10 && i < size; i++) {
		    		sb.append(separator);
		    		String workItem = workItems.get(i);
		        	sb.append(workItem);
		    	}
		    	if (i==10 && (i!= size) && finalDots) {
		    		sb.append(separator);
		    		sb.append("..."); //$NON-NLS-L-1$
		    	}
		    	return sb.toString();
			}
				
		}
		// Unlike getModifiedDesign, the fallback here is an empty string, not null.
		return ""; //$NON-NLS-L-1$
	}
}
