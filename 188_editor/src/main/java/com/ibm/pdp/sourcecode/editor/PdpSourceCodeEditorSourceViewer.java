/*
 * A projection viewer that passes its constructor arguments unchanged to ProjectionViewer and
 * offers the inherited undo manager through its own public getter, with no state of its own.
 */
package com.ibm.pdp.sourcecode.editor;

import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * PDP Source Viewer.
 *
 */
public class PdpSourceCodeEditorSourceViewer extends ProjectionViewer {
  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
	 * Constructor
	 * @param parent
	 * @param ruler
	 * @param overviewRuler
	 * @param showAnnotationOverview
	 * @param styles
	 */
	public PdpSourceCodeEditorSourceViewer(Composite parent, IVerticalRuler ruler,
			IOverviewRuler overviewRuler, boolean showAnnotationOverview, int styles)
	{
		// The styles argument holds SWT style bits and is passed on as given.
		super(parent, ruler, overviewRuler, showAnnotationOverview, styles);
	}

	/**
	 * @return The undo Manager
	 */
	public IUndoManager getUndoManager() {
		// Returns the same undo manager the superclass holds.
		return super.getUndoManager();
	}
}
