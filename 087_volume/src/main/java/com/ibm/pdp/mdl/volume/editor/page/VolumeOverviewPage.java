/*
 * Extends the kernel overview page of a Volume with a D line detail section and a G line detail
 * section. createSections lets the base class build its sections first and then registers the two
 * extra ones. createSpecificSectionControls puts the keyword detail in the left group and the D
 * and G details in the right group. The sections are public so the flat editor can link the D line
 * and keyword details to table sections on other pages.
 */
package com.ibm.pdp.mdl.volume.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.volume.editor.page.section.DLineDetailSection;
import com.ibm.pdp.mdl.volume.editor.page.section.GLineDetailSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Volume overview page
 * 
 */
public class VolumeOverviewPage extends AbstractKernelOverviewPage {
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Examplesoft 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    /**
     * This page's identifier
     */
    public static final String _PAGE_ID = VolumeOverviewPage.class.getName() + "_ID"; //$NON-NLS-1$

    /**
     * The Pac specific sections.
     */
    public DLineDetailSection _dLineDetailSection;
    public GLineDetailSection _gLineDetailSection;

    /**
     * Constructor
     * 
     * @param editorData The editor data
     */
    public VolumeOverviewPage(PTEditorData editorData) {
        super(editorData);
    }

    /**
     * Get the context identifier
     * 
     * @return The context identifier
     */
    @Override
    protected String getContextId() {
        return "com.ibm.pdp.doc.cshelp.Volume_Overview"; //$NON-NLS-1$
    }

    @Override
    protected void createSections(PTEditorData editorData) {
        // The base sections must exist first, since createSpecificSectionControls uses the
        // inherited _generalEditSection and _keywordDetailSection.
        super.createSections(editorData);

        _dLineDetailSection = new DLineDetailSection(editorData);
        registerSection(_dLineDetailSection);

        _gLineDetailSection = new GLineDetailSection(editorData);
        registerSection(_gLineDetailSection);
    }

    @Override
    protected void createSpecificSectionControls(Composite parent) {
        // Caps the general section's label field at 36 characters.
        _generalEditSection.setLabelTextLimit(36);
        Control section = _keywordDetailSection.createControl(_leftGroup);
        _keywordDetailSection.setGridData(section);

        // The D and G detail sections share the right group, with the D section created first.
        section = _dLineDetailSection.createControl(_rightGroup);
        _dLineDetailSection.setGridData(section);

        section = _gLineDetailSection.createControl(_rightGroup);
        _gLineDetailSection.setGridData(section);
    }
}
