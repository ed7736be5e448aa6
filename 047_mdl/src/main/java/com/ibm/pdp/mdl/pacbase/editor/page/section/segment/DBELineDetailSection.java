/*
 * Makes one link for each extension, across all data components the segment calls, that is a
 * PacDataComponent with a DBE line. The link targets the DBE line itself, and its text is the
 * component's table text followed by the name of the DBE line's data element. The number of links
 * made is returned, and getPageId gives DataCallPage's id.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallTableSection;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;

import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the lines of a segment that carry a DBE line (an SQL database element)
 * as links to the page of its data calls.
 */
public class DBELineDetailSection extends AbstractDetailSection {

	public DBELineDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DBE_DETAIL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._DBE_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		// Counts links, not components: one component with two extensions that each carry a DBE
		// line adds 2.
		int listSize = 0;
		for (DataComponent component : DataCallDetailSection.getComponents(_eRadicalObject)) {
			for (Object extension : component.getExtensions()) {
				// Extensions of any other type give null and are skipped.
				PacSQLDataBaseElement dbe = extension instanceof PacDataComponent ? ((PacDataComponent) extension).getDbeLine() : null;
				if (dbe != null) {
					String text = DataCallTableSection.getComponentText(component);
					// The element name is added after two spaces only when the DBE line has a data
					// element, e.g. "text  NAME".
					if (dbe.getDataElement() != null) {
						text = text + "  " + dbe.getDataElement().getName(); //$NON-NLS-1$
					}
					addLink(composite, text, dbe);
					listSize++;
				}
			}
		}
		// With no DBE lines, an empty label stands in place of links.
		if (listSize == 0) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		return listSize;
	}

	@Override
	protected String getPageId() {
		return DataCallPage._PAGE_ID;
	}
}
