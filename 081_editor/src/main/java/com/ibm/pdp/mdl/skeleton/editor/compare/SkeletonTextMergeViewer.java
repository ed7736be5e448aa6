/*
 * Compare viewer for a whole skeleton's source text. It plugs in a skeleton content provider and a
 * localized title. It also builds a text merger that is bound to the current comparison snapshot
 * and aimed at the skeleton's source attribute.
 */
package com.ibm.pdp.mdl.skeleton.editor.compare;

import com.ibm.pdp.compare.ui.internal.PTTextMerger;
import com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewer;
import com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.widgets.Composite;

public class SkeletonTextMergeViewer
        extends PTTextMergeViewer
		implements IDocumentListener, IPTEditor {

	/**
     * Constructor for SkeletonTextMergeViewer.
     * @param parent
     * @param configuration
     */
    public SkeletonTextMergeViewer (Composite parent, CompareConfiguration configuration) {
        super(parent, configuration);
    }

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewer#newTextMergeViewerContentProvider(org.eclipse.compare.CompareConfiguration)
     */
    @Override
    protected PTTextMergeViewerContentProvider newTextMergeViewerContentProvider(CompareConfiguration configuration) {
    	return new SkeletonTextMergeViewerContentProvider(configuration);
    }

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewer#newTitle()
     */
    @Override
    protected String newTitle() {
    	return SkeletonMessage.getString(SkeletonMessage._SKELETON_SOURCE_COMPARE);
    }
    /**
     * The merger is built over the snapshot returned by getComparisonSnapshot, so that snapshot
     * should be available when this runs.
     */
    protected PTTextMerger newTextMerger() {
    	PTTextMerger merger = new PTTextMerger(getComparisonSnapshot());
    	// Ties the merger to the same Skeleton source feature that the skeleton content provider
    	// reads and saves.
    	merger.setAttribute(SkeletonPackage.eINSTANCE.getSkeleton_Source());
    	return merger;
    }
    
}
