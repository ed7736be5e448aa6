/*
 * Adds a data-call detail section to a data unit overview page when the facet named "kernel" is
 * not enabled. createSections creates the section and stores it in a public field.
 * createSpecificSectionControlsForRightGroup later builds its control in the right group, so it
 * depends on createSections having run first. The section's link opens the kernel data call page
 * rather than a COBOL-specific one.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section.contrib;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.extension.IPTFlatOverviewPageContributor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * COBOL specific Data Unit Overview Page Contributor
 */
public class CobolDataUnitOverviewPageContributor implements
IPTFlatOverviewPageContributor {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Exemplar Inc.\n" //$NON-NLS-1$
	+ "5725-H03\n" //$NON-NLS-1$
	+ "(C) Copyright Exemplar Inc. 2014.   All rights reserved.\n" //$NON-NLS-1$
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc."; //$NON-NLS-1$

	/**
	 * The data call detail section
	 */
	public DataCallDetailSection _dataCallDetailSection;

	/**
	 * {@inheritDoc}
	 */
	public List<PTFlatPageSection> createSections(PTEditorData editorData, AbstractKernelOverviewPage overviewPage) {
		// The list is returned empty when the "kernel" facet is enabled, so the page then gets no
		// section from here.
		List<PTFlatPageSection> sections = new ArrayList<PTFlatPageSection>();
		if (! PTModelManager.isFacetEnabled("kernel")) { //$NON-NLS-1$
			// The anonymous subclass pins the page id to DataCallPage._PAGE_ID, which both the
			// link and any other caller of getPageId use.
			_dataCallDetailSection = new DataCallDetailSection(editorData) {
				/**
				 * {@inheritDoc}
				 */
				protected String getPageId() {
					return DataCallPage._PAGE_ID;
				}

				/**
				 * {@inheritDoc}
				 */
				public void linkActivated(Control linkLabel) {
					// The editor is found through the section's page, so the section must be on a
					// page before the link can work.
					PTFlatEditor editor = getPage().getEditor();
					editor.setPage(getPageId());
				}

			};
			// The field keeps the section so the right-group method can create its control.
			sections.add(_dataCallDetailSection);
		}
		return sections;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createSpecificSectionControlsForLeftGroup(Composite parent, Composite leftGroup) {
		// this method is a part of the interface
	}

	/**
	 * {@inheritDoc}
	 */
	public void createSpecificSectionControlsForRightGroup(Composite parent, Composite rightGroup) {
		// The facet is checked again, so no control is created while "kernel" is enabled.
		if (PTModelManager.isFacetEnabled("kernel")) //$NON-NLS-1$
			return;
		// The field is null when createSections was not called or returned an empty list.
		if (_dataCallDetailSection != null) {
			Control sc = _dataCallDetailSection.createControl(rightGroup);
			_dataCallDetailSection.setGridData(sc);
		}
	}
}
