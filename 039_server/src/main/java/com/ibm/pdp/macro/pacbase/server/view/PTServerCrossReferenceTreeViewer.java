package com.ibm.pdp.macro.pacbase.server.view;

import org.eclipse.swt.widgets.Composite;

import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceTreeViewer;

/**
 * The tree of the server macro cross reference view: the cross reference tree, with no local
 * cross reference view behind it.
 */
public class PTServerCrossReferenceTreeViewer extends PTCrossReferenceTreeViewer {

	/**
	 * Constructor
	 *
	 * @param parent the parent composite
	 * @param style the style
	 */
	public PTServerCrossReferenceTreeViewer(Composite parent, int style) {
		super(parent, null, style);
	}
}
