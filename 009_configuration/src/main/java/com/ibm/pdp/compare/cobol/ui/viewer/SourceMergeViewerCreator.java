package com.ibm.pdp.compare.cobol.ui.viewer;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates the merge viewer of COBOL sources (registered on org.eclipse.compare.contentMergeViewers).
 */
public class SourceMergeViewerCreator implements IViewerCreator {

	public Viewer createViewer(Composite parent, CompareConfiguration configuration) {
		return new SourceMergeViewer(parent, configuration);
	}
}
