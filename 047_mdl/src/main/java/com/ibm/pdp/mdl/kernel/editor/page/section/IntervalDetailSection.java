/*
 * Builds one overview link per allowed interval of the edited data element description and points
 * those links at the intervals page. Each link is labelled in interval notation by
 * IntervalLabelProvider. The section description is filled in with the display type of the edited
 * element's facet.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.IntervalPage;
import com.ibm.pdp.mdl.kernel.editor.provider.IntervalLabelProvider;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the intervals allowed for a data element as links to the intervals page.
 */
public class IntervalDetailSection extends AbstractDetailSection {

	public IntervalDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._INTERVAL_TABTEXT));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._INTERVAL_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		// The description may be null. An empty list then stands in, so the loop, the blank label
		// and the returned count of 0 all follow one path.
		DataElementDescription description = AllowedValueDetailSection.getDescription(_eRadicalObject);
		List<Interval> intervals = description == null ? Collections.<Interval> emptyList() : description.getAllowedIntervals();
		IntervalLabelProvider labelProvider = new IntervalLabelProvider(_editorData);
		for (Interval interval : intervals) {
			addLink(composite, labelProvider.getText(interval), interval);
		}
		// With no intervals, a blank label fills the link area, and the method still reports 0
		// links.
		if (intervals.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		return intervals.size();
	}

	@Override
	protected String getPageId() {
		return IntervalPage._PAGE_ID;
	}
}
