package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Tree of the D lines of a block base (DC, DH or DR lines). Each column holds its name as data, by
 * which the label provider knows it.
 */
public abstract class AbstractDxTreeViewer extends PDPAbstractTreeViewer {

	public AbstractDxTreeViewer(Composite parent, int style, AbstractEditableTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
		for (TreeColumn column : getTree().getColumns()) {
			column.setData(column.getText());
		}
	}

	/**
	 * Widens the columns to their content.
	 */
	public void packTreeColumns() {
		adaptSizeToColumnWidths();
	}
}
