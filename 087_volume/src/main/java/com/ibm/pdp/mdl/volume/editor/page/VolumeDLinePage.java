package com.ibm.pdp.mdl.volume.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.page.section.CallLineEditSection;
import com.ibm.pdp.mdl.volume.editor.page.section.DLineTableSection;
import com.ibm.pdp.mdl.volume.editor.page.section.RequestLineEditSection;
import com.ibm.pdp.mdl.volume.editor.page.section.TitleLineEditSection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Volume D line page
 * 
 */
public class VolumeDLinePage extends PacSpecificPage {

    /**
     * This is the copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Examplesoft 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    /**
     * This page's identifier
     */
    public static final String _PAGE_ID = VolumeDLinePage.class.getName() + "_ID"; //$NON-NLS-1$

    /**
     * The D line table section
     */
    public DLineTableSection _dLineTableSection;

    /**
     * The title line edit section
     */
    public TitleLineEditSection _titleLineEditSection;

    /**
     * The call line edit section
     */
    public CallLineEditSection _callLineEditSection;

    /**
     * The request line edit section
     */
    public RequestLineEditSection _requestLineEditSection;

    /**
     * Constructor
     * 
     * @param editorData The editor data
     */
    public VolumeDLinePage(PTEditorData editorData) {
        super(editorData);

        // The tab text is set before refreshHeader so that the header is built after the tab has
        // its label.
        setTabText(KernelEditorLabel.getString(VolumeEditorLabel._DLINE_TABTEXT));
        refreshHeader();
    }

    /**
     * Get the context identifier
     * 
     * @return The context identifier
     */
    @Override
    protected String getContextId() {
        // Context-help identifier for the D page.
        return "com.ibm.pdp.doc.cshelp.Volume_D"; //$NON-NLS-1$
    }

    /**
     * Create sections
     * 
     * @param editorData The editor data
     */
    @Override
    protected void createSections(PTEditorData editorData) {
        // The table section is created first because the three edit sections below listen to its
        // viewer once the controls exist.
        _dLineTableSection = new DLineTableSection(editorData);
        registerSection(_dLineTableSection);

        _titleLineEditSection = new TitleLineEditSection(editorData);
        registerSection(_titleLineEditSection);

        _callLineEditSection = new CallLineEditSection(editorData);
        registerSection(_callLineEditSection);

        _requestLineEditSection = new RequestLineEditSection(editorData);
        registerSection(_requestLineEditSection);
    }

    /**
     * Create the section controls
     * 
     * @param parent The parent control
     */
    @Override
    protected void createSectionControls(Composite parent) {
        super.createSectionControls(parent);

        // The layout and both groups must exist before any section control is created, since
        // sections are placed in _leftGroup and _rightGroup.
        createLayout(parent);

        createLeftGroup(parent);

        createRightGroup(parent);

        // Create table section
        Control section = _dLineTableSection.createControl(_leftGroup);
        // The table control is created before its viewer is requested below.
        _dLineTableSection.setGridData(section);

        // Create title line edit section
        section = _titleLineEditSection.createControl(_rightGroup);
        _titleLineEditSection.setGridData(section);
        // Each edit section adds its own listener to the same table viewer, so all three are told
        // about every change in the table selection.
        ISelectionChangedListener listener = _titleLineEditSection.createTblSelChngLstnr();
        _dLineTableSection.getTableViewer().addSelectionChangedListener(listener);

        // Create call line edit section
        section = _callLineEditSection.createControl(_rightGroup);
        _callLineEditSection.setGridData(section);
        listener = _callLineEditSection.createTblSelChngLstnr();
        _dLineTableSection.getTableViewer().addSelectionChangedListener(listener);

        // Create request line edit section
        section = _requestLineEditSection.createControl(_rightGroup);
        _requestLineEditSection.setGridData(section);
        listener = _requestLineEditSection.createTblSelChngLstnr();
        _dLineTableSection.getTableViewer().addSelectionChangedListener(listener);
    }

    /**
     * Refresh all sections
     * 
     * @param forceInput - if true, input is forced
     */
    @Override
    public void refreshSections(boolean forceInput) {
        // Only the table section is refreshed here; the edit sections are not refreshed directly
        // and follow the table only through the selection listeners added in
        // createSectionControls.
        _dLineTableSection.refresh(forceInput);
    }
}
