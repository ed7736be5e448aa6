/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;

/**
 * The table viewer of the flat sections, on an existing table.
 */
public class SnappyTableViewer extends TableViewer {

	public SnappyTableViewer(Table table) {
		super(table);
	}
}
