/*
 * Compare viewer that shows micro-pattern code source changes as a text merge. It supplies its own
 * content provider and title through factory hooks overridden from the base viewer. It also
 * decides which attribute changes count as source text: only the source attribute of a code
 * fragment or of a tag fragment.
 */
package com.ibm.pdp.mdl.skeleton.editor.compare;

import com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewer;
import com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.swt.widgets.Composite;

public class MicroPatternCodeTextMergeViewer
        extends PTTextAttributeMergeViewer {
	/**
     * Constructor for MicroPatternCodeTextMergeViewer.
     * @param parent
     * @param configuration
     */
    public MicroPatternCodeTextMergeViewer (Composite parent, CompareConfiguration configuration) {
        super(parent, configuration);
    }

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewer#newTextMergeViewerContentProvider(org.eclipse.compare.CompareConfiguration)
     */
    @Override
    protected PTTextMergeViewerContentProvider newTextMergeViewerContentProvider(CompareConfiguration configuration) {
    	// Each call creates a new provider bound to the given configuration; nothing is cached in
    	// this viewer.
    	return new MicroPatternCodeTextMergeViewerContentProvider(configuration);
    }

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewer#newTitle()
     */
    @Override
    protected String newTitle() {
    	return SkeletonMessage.getString(SkeletonMessage._MICROPATTERNCODE_SOURCE_COMPARE);
    }

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextAttributeMergeViewer#isSourceAttribute(AttributeChange)
     */
    @Override
    public boolean isSourceAttribute(AttributeChange attributeChange) {
    	// The attribute is compared by identity with the package's two source feature objects. A
    	// change to any other attribute gives false.
    	if (attributeChange.getAttribute()==SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_Source() ||
    			attributeChange.getAttribute()==SkeletonPackage.eINSTANCE.getMicroPatternTagFragment_Source()) {
    		return true;
    	}
    	return false;
    }

}
