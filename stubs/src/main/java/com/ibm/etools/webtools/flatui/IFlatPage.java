/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A page (tab) of a flat editor.
 */
public interface IFlatPage {

	Control createControl(Composite parent);

	Control getControl();

	String getTabText();

	void setActivated(boolean active);

	int getPageIndex();

	void setPageIndex(int index);

	void dispose();
}
