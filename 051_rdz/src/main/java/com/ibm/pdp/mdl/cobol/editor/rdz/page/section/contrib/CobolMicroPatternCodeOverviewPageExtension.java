/*
 * Contributes the fragment overview section to a kernel overview page and places its controls in
 * the page's right group. createSections builds the section and keeps it in a field, and
 * createSpecificSectionControlsForRightGroup later reads that field, so createSections must run
 * first on the same instance.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page.section.contrib;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.section.MicroPatternFragmentOverviewSection;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.extension.IPTFlatOverviewPageContributor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class CobolMicroPatternCodeOverviewPageExtension implements
IPTFlatOverviewPageContributor
{
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Null until createSections runs; each call to createSections replaces it with a new section.
	 */
	MicroPatternFragmentOverviewSection _fragmentOverviewSection = null;

	
	@Override
	public List<PTFlatPageSection> createSections( PTEditorData editorData, AbstractKernelOverviewPage overviewPage) {
		List<PTFlatPageSection> list = new ArrayList<PTFlatPageSection>(); 
		
		_fragmentOverviewSection = new MicroPatternFragmentOverviewSection(editorData); 
		list.add(_fragmentOverviewSection);
		
		return list;
	}

	/**
	 * Contributes nothing to the left group.
	 */
	public void createSpecificSectionControlsForLeftGroup( Composite parent, Composite leftGroup)
	{
	}
	
	public void createSpecificSectionControlsForRightGroup(Composite parent, Composite rightGroup) {		
		// Throws NullPointerException if createSections has not yet been called on this instance.
		Control section = _fragmentOverviewSection.createControl(rightGroup);
		_fragmentOverviewSection.setGridData(section);
				
	}

	


}
