/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * A section of a flat page.
 */
public interface IFlatPageSection {

	/**
	 * Updates the section's controls; the event may be null.
	 */
	void propertyChange(PropertyChangeEvent event);

	void refresh();

	void dispose();
}
