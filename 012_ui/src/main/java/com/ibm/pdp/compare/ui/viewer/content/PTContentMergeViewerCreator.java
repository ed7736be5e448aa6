package com.ibm.pdp.compare.ui.viewer.content;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates the pdp content merge viewer for the design files (registered on
 * org.eclipse.compare.contentMergeViewers).
 */
public class PTContentMergeViewerCreator implements IViewerCreator {

	public Viewer createViewer(Composite parent, CompareConfiguration configuration) {
		return new PTContentMergeViewer(parent, configuration);
	}
}
