/*
 * Builds the CP line links of an entity's overview. It gathers the CP lines from every
 * multi-valued feature of the edited object whose type is PacCPLine and adds one link per line,
 * labeled by the called macro. It names the CP line page as the links' target, and returns how
 * many links it made.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.program;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the macros an entity calls in its CP lines, as links to its CP line
 * page.
 */
public class CPLineDetailSection extends AbstractDetailSection {

	public CPLineDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._CPLINE_TABTEXT));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		List<PacCPLine> lines = new ArrayList<PacCPLine>();
		// Features are scanned reflectively, so an entity with several CP line lists contributes
		// them all, in feature order and then list order.
		for (EStructuralFeature feature : _eRadicalObject.eClass().getEAllStructuralFeatures()) {
			if (feature.isMany() && PacCPLine.class.equals(feature.getEType().getInstanceClass())) {
				// A many-valued feature yields a list, and its elements can be cast because the
				// feature's type was checked just above.
				for (Object line : (List<?>) _eRadicalObject.eGet(feature)) {
					lines.add((PacCPLine) line);
				}
			}
		}
		PacbaseCallLabelProvider labels = new PacbaseCallLabelProvider(_editorData);
		for (PacCPLine line : lines) {
			// The label comes from the macro, or from the line itself when it has no macro. The
			// line is the object the link stands for.
			addLink(composite, labels.getText(line.getMacro() != null ? line.getMacro() : line), line);
		}
		// When there are no lines, an empty label is added so the composite still gets a child.
		if (lines.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		// Zero when the entity has no CP lines.
		return lines.size();
	}

	@Override
	protected String getPageId() {
		return ProgramCPLinePage._PAGE_ID;
	}
}
