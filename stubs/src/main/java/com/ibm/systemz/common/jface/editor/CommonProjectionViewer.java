/*
 * Stand-in for the projection viewer of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.CommonProjectionViewer), which no registry serves: written
 * from this project's callers, on Eclipse's projection viewer (org.eclipse.jface.text).
 */
package com.ibm.systemz.common.jface.editor;

import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * The source viewer of the COBOL editors: a viewer that folds regions of the source.
 */
public class CommonProjectionViewer extends ProjectionViewer {

	public CommonProjectionViewer(Composite parent, IVerticalRuler ruler, IOverviewRuler overviewRuler,
			boolean showAnnotationsOverview, int styles) {
		super(parent, ruler, overviewRuler, showAnnotationsOverview, styles);
	}
}
