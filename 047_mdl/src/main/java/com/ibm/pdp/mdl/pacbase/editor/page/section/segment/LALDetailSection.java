package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the lines of a segment with their level, internal address and internal
 * length, as links to the level, address and length page.
 */
public class LALDetailSection extends AbstractDetailSection {

	/**
	 * The id of the level, address and length page of a segment (SegmentLengthAddressLevelPage).
	 */
	private static final String _LAL_PAGE_ID = "com.ibm.pdp.mdl.pacbase.editor.page.SegmentLengthAddressLevelPage_ID"; //$NON-NLS-1$

	public LALDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._LAL_DETAIL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._LAL_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(null, new GenerationContext());
		visitor.doSwitch(_eRadicalObject);
		PacbaseLalDescription top = visitor.getTopParentLal();
		List<PacbaseLalDescription> lines = top.getChildren(true);
		for (PacbaseLalDescription line : lines) {
			addLink(composite, line.getLevel() + " " + line.getName() + "  " + line.getInternalAddress() //$NON-NLS-1$ //$NON-NLS-2$
					+ "  " + line.getInternalLength(), line); //$NON-NLS-1$
		}
		if (lines.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		return lines.size();
	}

	@Override
	protected String getPageId() {
		return _LAL_PAGE_ID;
	}
}
