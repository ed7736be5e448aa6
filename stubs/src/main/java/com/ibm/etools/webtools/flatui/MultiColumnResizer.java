/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

/**
 * Shares the client width of a table among its columns by the given ratios (percentages), and
 * keeps each header label as wide as its column.
 */
public class MultiColumnResizer extends ControlAdapter {

	private final Table fTable;

	private final Label[] fHeaders;

	private final int[] fRatios;

	public MultiColumnResizer(Table table, Label[] headers, int[] ratios) {
		fTable = table;
		fHeaders = headers;
		fRatios = ratios;
		table.addControlListener(this);
	}

	@Override
	public void controlResized(ControlEvent e) {
		int width = fTable.getClientArea().width;
		for (int i = 0; i < fRatios.length && i < fTable.getColumnCount(); i++) {
			int columnWidth = width * fRatios[i] / 100;
			fTable.getColumn(i).setWidth(columnWidth);
			if (fHeaders != null && i < fHeaders.length) {
				fHeaders[i].setLayoutData(new GridData(columnWidth, SWT.DEFAULT));
			}
		}
		if (fHeaders != null && fHeaders.length > 0) {
			fHeaders[0].getParent().layout(true);
		}
	}
}
