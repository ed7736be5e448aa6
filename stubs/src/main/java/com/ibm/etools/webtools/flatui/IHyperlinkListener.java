/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.widgets.Control;

/**
 * Listener of a link label made a hyperlink by {@link WidgetFactory#turnIntoHyperlink}.
 */
public interface IHyperlinkListener {

	void linkActivated(Control linkLabel);

	void linkEntered(Control linkLabel);

	void linkExited(Control linkLabel);

	void reselect();
}
