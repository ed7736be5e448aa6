package com.ibm.pdp.mdl.pacbase.editor.page.section;

/**
 * A table label provider that also gives the tool tip text of a cell.
 */
public interface ITableToolTipLabelProvider {

	/**
	 * The tool tip text of the element's cell in the column at that index, for a problem of that
	 * severity.
	 */
	String getColumnToolTipText(Object element, int columnIndex, int severity);
}
