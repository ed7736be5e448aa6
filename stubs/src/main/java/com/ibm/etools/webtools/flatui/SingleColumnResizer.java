/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Table;

/**
 * Keeps the first column of a table as wide as the table's client area.
 */
public class SingleColumnResizer extends ControlAdapter {

	private final Table fTable;

	public SingleColumnResizer(Table table) {
		fTable = table;
		table.addControlListener(this);
	}

	@Override
	public void controlResized(ControlEvent e) {
		if (fTable.getColumnCount() > 0) {
			fTable.getColumn(0).setWidth(fTable.getClientArea().width);
		}
	}
}
