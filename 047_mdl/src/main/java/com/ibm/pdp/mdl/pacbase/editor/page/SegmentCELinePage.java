package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * CE page of the segment editor: the data elements and groups of its description.
 */
public class SegmentCELinePage extends AbstractLinePage {

	public static final String _PAGE_ID = SegmentCELinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public SegmentCELinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CELINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Segment_CE"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { KernelPackage.eINSTANCE.getDataAggregateDescription_Components() };
	}
}
