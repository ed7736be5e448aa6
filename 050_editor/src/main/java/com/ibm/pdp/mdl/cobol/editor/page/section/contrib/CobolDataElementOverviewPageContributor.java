/*
 * Adds three detail sections to a data element overview page when the facet named "kernel" is not
 * enabled: initial value, allowed values and interval. createSections creates all three from the
 * same editor data and stores them in fields. createSpecificSectionControlsForRightGroup later
 * builds their controls in the right group, in the same order the sections were listed. Nothing is
 * added to the left group.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section.contrib;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.AllowedValueDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.InitialValueDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.IntervalDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.extension.IPTFlatOverviewPageContributor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * COBOL specific Data Element Overview Page Contributor
 */
public class CobolDataElementOverviewPageContributor implements
IPTFlatOverviewPageContributor {
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Exemplar Inc.\n" //$NON-NLS-1$
	+ "5725-H03\n" //$NON-NLS-1$
	+ "(C) Copyright Exemplar Inc. 2014.   All rights reserved.\n" //$NON-NLS-1$
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc."; //$NON-NLS-1$
	/**
	 * These fields stay null until createSections runs with the "kernel" facet disabled, and that
	 * call sets all three together.
	 */
	InitialValueDetailSection _initialValueDetailSection = null;
	AllowedValueDetailSection _allowedValueDetailSection = null;
	IntervalDetailSection _intervalDetailSection = null;
	
	/**
	 * {@inheritDoc}
	 */
	public List<PTFlatPageSection> createSections(PTEditorData editorData, AbstractKernelOverviewPage overviewPage) {
		List<PTFlatPageSection> sections = new ArrayList<PTFlatPageSection>();
		// With the "kernel" facet enabled the method returns an empty list and leaves the fields
		// untouched.
		if (PTModelManager.isFacetEnabled("kernel")) //$NON-NLS-1$
			return sections;
		
		// Each section is built from the same editor data, so all three show the element being
		// edited.
		_initialValueDetailSection = new InitialValueDetailSection(editorData);
		_allowedValueDetailSection = new AllowedValueDetailSection(editorData); 
		_intervalDetailSection = new IntervalDetailSection(editorData); 

		// List order is initial value, allowed value, interval, and the right-group method creates
		// the controls in that same order.
		sections.add(_initialValueDetailSection);
		sections.add(_allowedValueDetailSection);
		sections.add(_intervalDetailSection);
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
		// The facet is checked again, so no controls are created while "kernel" is enabled, even
		// if the fields were filled earlier.
		if (PTModelManager.isFacetEnabled("kernel")) //$NON-NLS-1$
			return;
		// Each section is null-checked on its own, so a missing section is skipped without
		// stopping the others from being built.
		if (_initialValueDetailSection != null) {
			Control sc = _initialValueDetailSection.createControl(rightGroup);
			_initialValueDetailSection.setGridData(sc);
		}
		if (_allowedValueDetailSection != null) {
			Control sc = _allowedValueDetailSection.createControl(rightGroup);
			_allowedValueDetailSection.setGridData(sc);
		} 
		// The interval control is added last, which places it after the other two within
		// rightGroup.
		if (_intervalDetailSection != null) {
			Control sc = _intervalDetailSection.createControl(rightGroup);
			_intervalDetailSection.setGridData(sc);
		}
	}
}
