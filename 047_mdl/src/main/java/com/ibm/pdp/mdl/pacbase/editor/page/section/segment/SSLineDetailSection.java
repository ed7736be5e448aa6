package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the SS lines of a table segment (its sub-schemas and sub-systems) as
 * links to the SS line page.
 */
public class SSLineDetailSection extends AbstractDetailSection {

	/**
	 * The id of the SS line page of a segment (SegmentSSLinePage).
	 */
	private static final String _SSLINE_PAGE_ID = "com.ibm.pdp.mdl.pacbase.editor.page.SegmentSSLinePage_ID"; //$NON-NLS-1$

	public SSLineDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._SSLINE_DETAIL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._SSLINE_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		PacDataAggregate pacDA = SegmentDetailSection.getPacDataAggregate(_eRadicalObject);
		List<?> lines = pacDA == null ? Collections.emptyList() : pacDA.getSsLines();
		for (Object object : lines) {
			PacSubSchemaSubSystemDefinition line = (PacSubSchemaSubSystemDefinition) object;
			String text = line.getTableLineType().getName() + " " + line.getNumber() + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ convertNull(line.getSubSchemaOrSystemName()) + " (" + line.getMaxOccurrencesNumber() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			addLink(composite, text, line);
		}
		if (lines.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		return lines.size();
	}

	@Override
	protected String getPageId() {
		return _SSLINE_PAGE_ID;
	}
}
