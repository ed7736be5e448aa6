/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;

/**
 * A scrolled composite that scrolls the focused control into view.
 */
public class ShowFocusScrolledComposite extends ScrolledComposite {

	public ShowFocusScrolledComposite(Composite parent, int style) {
		super(parent, style);
		setShowFocusedControl(true);
	}
}
