/*
 * Lists each data component that the edited object calls as a link, labelled with the same text
 * the data call table uses, and returns the number of links; getPageId gives the id of
 * SegmentCELinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the CE lines of a segment (the data elements and fillers it calls) as
 * links to its CE page.
 */
public class CELineDetailSection extends AbstractDetailSection {

	public CELineDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._CELINE_DETAIL_SECTION_HEADER));
		// The display type of the element's facet fills the placeholder of the description text.
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._CELINE_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		// The components come from DataCallDetailSection, so this list and the data call table
		// show the same lines.
		List<? extends DataComponent> components = DataCallDetailSection.getComponents(_eRadicalObject);
		for (DataComponent component : components) {
			addLink(composite, DataCallTableSection.getComponentText(component), component);
		}
		// With no components, an empty label is created in place of links, and the count returned
		// is 0.
		if (components.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		return components.size();
	}

	@Override
	protected String getPageId() {
		return SegmentCELinePage._PAGE_ID;
	}
}
