/*
 * Maps an editor and a relation path to the id of the page to open when navigating to a relation,
 * for the kernel facet. getPageId first picks a page by the editor's class and the ending of the
 * path. If no page was picked, it falls back to a shared description page for certain features.
 * Otherwise it returns an empty string.
 */
package com.ibm.pdp.mdl.kernel.editor.navigator;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataElementFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnionFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnitFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.FieldValueDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.MetaDataAggregateFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityTypeFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.UserEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.userentity.page.UserEntityOverviewPage;

public class KernelEditorNavigator implements IPTNavigate {

	@Override
	public String getFacetName() {
		return "kernel";
	}

	@Override
	public String getPageId(PTFlatEditor flatEditor, String relationPath) {
		
		// The empty string means that no page has been picked yet; the fallback test below checks
		// for it by length, and callers get it back when nothing matches.
		String pageId = "";

		if (flatEditor instanceof DataAggregateFlatEditor) {
			// Paths are matched by their suffix against the name of a model feature taken from
			// KernelPackage.
			if (relationPath
					.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())) {
				pageId = DataCallPage._PAGE_ID;
			}

		} else if (flatEditor instanceof DataElementFlatEditor) {
			// no specific page for this editor
		} else if (flatEditor instanceof DataUnionFlatEditor) {
			if (relationPath
					.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())) {
				// Returning here gives the same result as assigning, because a non-empty id would
				// skip the fallback anyway.
				return DataCallPage._PAGE_ID;
			}
		} else if (flatEditor instanceof DataUnitFlatEditor) {
			if (relationPath
					.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())) {
				return DataCallPage._PAGE_ID;
			}
		} else if (flatEditor instanceof MetaDataAggregateFlatEditor) {
			// no specific page for this editor
		} else if (flatEditor instanceof MetaEntityFlatEditor) {
			if (relationPath
					.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())) {
				pageId = MetaEntityDescriptionPage._PAGE_ID;
			}

		} else if (flatEditor instanceof MetaEntityTypeFlatEditor) {
			// no specific page for this editor
		} else if (flatEditor instanceof UserEntityFlatEditor ) {
			if (relationPath
					.endsWith(KernelPackage.eINSTANCE.getRadicalEntity_MetaEntity().getName())) {
				pageId = UserEntityOverviewPage._PAGE_ID;
			}
		}
		// Runs only when no branch above set a page. For example, a DataElementFlatEditor with a
		// path ending in the ReferenceValue entity feature name gets FieldValueDescriptionPage. A
		// null relationPath makes endsWith throw.
		if ((pageId.length()==0) && (relationPath
				.endsWith(KernelPackage.eINSTANCE.getReferenceValue_Entity().getName()) || relationPath
						.endsWith(KernelPackage.eINSTANCE.getDescriptionType_MetaEntityType().getName()))) {
			pageId = FieldValueDescriptionPage._PAGE_ID;
		}
		return pageId;
	}


}
