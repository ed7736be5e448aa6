package com.ibm.pdp.pacbase.preferences;

import org.eclipse.jface.preference.ColorSelector;
import org.eclipse.swt.widgets.Composite;

/**
 * A colour button of the preference pages: pressing it opens the colour dialog, and the chosen
 * colour is read back with getColorValue. The label names the colour the button edits.
 */
public class PdpColorDialog extends ColorSelector {

	public PdpColorDialog(Composite parent, String label) {
		super(parent);
		getButton().setToolTipText(label);
	}
}
