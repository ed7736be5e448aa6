package com.ibm.pdp.mdl.pacbase.editor.provider;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;

/**
 * Base of the label providers of the Pacbase line tables.
 */
public abstract class AbstractPacbaseTableLabelProvider {

	/**
	 * The fixed-width font of the line tables, in which the columns of the lines stand aligned.
	 */
	public static Font getFixedFont() {
		return JFaceResources.getTextFont();
	}
}
