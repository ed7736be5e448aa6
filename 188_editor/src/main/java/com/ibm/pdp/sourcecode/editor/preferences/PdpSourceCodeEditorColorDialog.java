package com.ibm.pdp.sourcecode.editor.preferences;

import org.eclipse.jface.preference.ColorSelector;
import org.eclipse.swt.widgets.Composite;

/**
 * The button of a color of the preference page; it opens the color dialog and shows the color
 * chosen.
 */
public class PdpSourceCodeEditorColorDialog extends ColorSelector {

	public PdpSourceCodeEditorColorDialog(Composite parent, String label) {
		super(parent);
		getButton().setToolTipText(label);
	}
}
