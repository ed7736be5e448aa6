package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the data calls and fillers of a data aggregate or data unit as links to
 * the data call page.
 */
public class DataCallDetailSection extends AbstractDetailSection {

	public DataCallDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_DETAIL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_DETAIL_SECTION_DESCRIPTION, array));
	}

	/**
	 * The components of the description of a data aggregate, or of a data unit; none for another object.
	 */
	public static List<? extends DataComponent> getComponents(EObject radicalObject) {
		if (radicalObject instanceof DataUnit) {
			return ((DataUnit) radicalObject).getComponents();
		}
		if (radicalObject instanceof DataDefinition
				&& ((DataDefinition) radicalObject).getDataDescription() instanceof DataAggregateDescription) {
			return ((DataAggregateDescription) ((DataDefinition) radicalObject).getDataDescription()).getComponents();
		}
		return Collections.emptyList();
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		List<? extends DataComponent> components = getComponents(_eRadicalObject);
		for (DataComponent component : components) {
			addLink(composite, DataCallTableSection.getComponentText(component), component);
		}
		if (components.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		return components.size();
	}

	@Override
	protected String getPageId() {
		return DataCallPage._PAGE_ID;
	}
}
