/*
 * Overview detail section listing the allowed values of a data element, one link for each value.
 * Every link and the More button open the allowed values page. The list is taken from the
 * element's DataElementDescription. Any other kind of object lists nothing.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.AllowedValuePage;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the values allowed for a data element as links to the values page.
 */
public class AllowedValueDetailSection extends AbstractDetailSection {

	public AllowedValueDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._ALLOWED_VALUE_TABLE_SECTION_HEADER));
		// The description text is formatted with the element's display type under its facet.
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._ALLOWED_VALUE_TABLE_SECTION_DESCRIPTION, array));
	}

	/**
	 * The description of a data element; null for another object.
	 */
	static DataElementDescription getDescription(EObject radicalObject) {
		// Both checks are needed: the object must be a DataDefinition, and its data description
		// must be a DataElementDescription. Otherwise the method returns null.
		if (radicalObject instanceof DataDefinition
				&& ((DataDefinition) radicalObject).getDataDescription() instanceof DataElementDescription) {
			return (DataElementDescription) ((DataDefinition) radicalObject).getDataDescription();
		}
		return null;
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		DataElementDescription description = getDescription(_eRadicalObject);
		// A null description gives an empty list, so the loop does not run.
		List<Value> values = description == null ? Collections.<Value> emptyList() : description.getAllowedValues();
		for (Value value : values) {
			String text = convertNull(value.getValue());
			// The label is appended only when it is non-empty. For example, value "A" with label
			// "Yes" gives "A - Yes", while value "A" with an empty or null label gives just the
			// converted value.
			if (value.getLabel() != null && value.getLabel().length() > 0) {
				text += " - " + value.getLabel(); //$NON-NLS-1$
			}
			addLink(composite, text, value);
		}
		// With no values, one empty label is added, so the links composite is not left without
		// children.
		if (values.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		// The base section compares this count with MAX_LINE_TO_SHOW (8): nine values make the
		// list scroll, eight do not.
		return values.size();
	}

	@Override
	protected String getPageId() {
		return AllowedValuePage._PAGE_ID;
	}
}
