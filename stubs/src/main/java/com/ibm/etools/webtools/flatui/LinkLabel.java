/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * A text label that shows as a link: an Eclipse Forms hyperlink, created by
 * {@link WidgetFactory#createLinkLabel}.
 */
public class LinkLabel extends Hyperlink {

	public LinkLabel(Composite parent, int style) {
		super(parent, style);
	}
}
