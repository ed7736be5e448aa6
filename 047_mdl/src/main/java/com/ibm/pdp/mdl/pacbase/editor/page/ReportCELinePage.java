package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * CE page of the report editor: its CE lines and the data elements they call.
 */
public class ReportCELinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ReportCELinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public ReportCELinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CELINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Report_CE"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacReport_CELines() };
	}
}
