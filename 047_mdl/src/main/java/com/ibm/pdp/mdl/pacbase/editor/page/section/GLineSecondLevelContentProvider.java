package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.mdl.pacbase.util.PDPInternalObject;

import java.util.List;

/**
 * Content of a second-level G-line tree: the lines of its section's internal values, in their
 * order.
 */
public class GLineSecondLevelContentProvider extends GLineContentProvider {

	private final AbstractGLineSecondLevelTreeViewer _viewer;

	public GLineSecondLevelContentProvider(char kind, AbstractGLineSecondLevelTreeViewer viewer) {
		super(kind);
		_viewer = viewer;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		List<PDPInternalObject> values = _viewer.getSection().getInternalValues();
		Object[] lines = new Object[values.size()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = values.get(i).getObject();
		}
		return lines;
	}
}
