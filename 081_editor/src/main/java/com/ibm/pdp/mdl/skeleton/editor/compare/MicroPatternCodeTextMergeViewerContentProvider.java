/*
 * Content provider that turns the left or right side of the current attribute change into a text
 * element holding a fragment's source. Each side it finds is also stored in the inherited left or
 * right element field, and it supplies no ancestor text.
 */
package com.ibm.pdp.mdl.skeleton.editor.compare;

import com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewerContentProvider;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.emf.ecore.EObject;

public class MicroPatternCodeTextMergeViewerContentProvider
        extends PTTextAttributeMergeViewerContentProvider {
	
	/**
     * Constructor for MicroPatternCodeTextMergeViewerContentProvider.
	 * @param configuration 
     */
    public MicroPatternCodeTextMergeViewerContentProvider(CompareConfiguration configuration) {
		super(configuration);
	}

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewerContentProvider#getObject(EObject, boolean)
     */
    @Override
    public Object getObject(EObject parentObject, boolean right) {
    	// With no attribute change set, there is no content for either side, and the cached
    	// elements stay as they were.
    	if (_attribute == null) {
    		return null;
    	}
    	CompareElement range = null;
    	// The flag chooses which side of the change to read, so one method serves both panes.
    	EObject eObject = (right) ? _attribute.getRightObject() : _attribute.getLeftObject();
    	// Fragments are handled only under a micro-pattern code parent; any other pairing leaves
    	// range null.
    	if (parentObject instanceof MicroPatternCode && eObject instanceof MicroPatternCodeFragment) {
    		MicroPatternCodeFragment code = (MicroPatternCodeFragment)eObject;
    		range = new CompareElement(code.getSource());
    	}
    	else if (parentObject instanceof MicroPatternCode && eObject instanceof MicroPatternTagFragment) {
    		MicroPatternTagFragment code = (MicroPatternTagFragment)eObject;
    		range = new CompareElement(code.getSource());
    	}

    	// A null range does not clear the cached element, so that side keeps its previous element.
    	if (range != null) {
    		if (right) {
    			_rightElement = range;
    		}
    		else {
    			_leftElement = range;
    		}
    	}
    	return range;
    }

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewerContentProvider#getAncestorContent(Object)
     */
    @Override
    public Object getAncestorContent(Object input) {
    	return null;
    }
}
