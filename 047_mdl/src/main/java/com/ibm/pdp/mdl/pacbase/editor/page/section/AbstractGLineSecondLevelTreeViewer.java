package com.ibm.pdp.mdl.pacbase.editor.page.section;

import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the G lines of a second-level section: the lines of the section's internal values.
 */
public abstract class AbstractGLineSecondLevelTreeViewer extends AbstractGLineTreeViewer {

	public AbstractGLineSecondLevelTreeViewer(Composite parent, int style,
			AbstractEditableTableSection eEditableTableSection, int height) {
		super(parent, style, eEditableTableSection, height);
	}

	/**
	 * The section the tree belongs to.
	 */
	public AbstractGLineSecondLevelEditSection getSection() {
		return (AbstractGLineSecondLevelEditSection) _editableTableSection;
	}
}
