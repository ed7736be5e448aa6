/*
 * Shows a Volume's GC lines as the only tab of a tab folder holding one GC line edit section. It
 * can also select a given line on request. createSections builds and registers the section.
 * createSectionControls places that section's control in the tab. selectAndReveal walks the
 * section's tree input and selects the n-th PacGLine whose linked entity matches a document.
 */
package com.ibm.pdp.mdl.volume.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineEditSection;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Volume G page
 * 
 */
public class VolumeGLinePage extends PacSpecificPage {

    /**
     * This is the copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Examplesoft 2013, 2016.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    /**
     * This page's identifier
     */
    public static final String _PAGE_ID = VolumeGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

    /**
     * The GC line edit section
     */
    public GCLineEditSection _gcLineEditSection;

    /**
     * Constructor
     * 
     * @param editorData The editor data
     */
    public VolumeGLinePage(PTEditorData editorData) {
        super(editorData);

        // The tab text comes from the Pacbase label bundle, not VolumeEditorLabel.
        setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_TABTEXT));
        refreshHeader();
    }

    /**
     * Get the context identifier
     * 
     * @return The context identifier
     */
    @Override
    protected String getContextId() {
        return "com.ibm.pdp.doc.cshelp.Volume_G"; //$NON-NLS-1$
    }

    /**
     * Create sections
     * 
     * @param editorData The editor data
     */
    @Override
    protected void createSections(PTEditorData editorData) {
        _gcLineEditSection = new GCLineEditSection(editorData);
        registerSection(_gcLineEditSection);
    }

    /**
     * Create the section controls
     * 
     * @param parent The parent control
     */
    @Override
    protected void createSectionControls(Composite parent) {
        super.createSectionControls(parent);

        FillLayout fillLayout = new FillLayout();
        fillLayout.type = SWT.VERTICAL;
        // A vertical fill layout makes the tab folder take the whole page area.
        parent.setLayout(fillLayout);

        CTabFolder tabFolder = new CTabFolder(parent, SWT.BORDER);
        tabFolder.setTabPosition(SWT.TOP);

        CTabItem itemGC = new CTabItem(tabFolder, SWT.NONE);
        itemGC.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
        Control section = _gcLineEditSection.createControl(tabFolder);
        // The section is the sole content of the tab, so it is made non-collapsible and kept
        // expanded.
        _gcLineEditSection.setCollapsable(false);
        _gcLineEditSection.setCollapsed(false);
        itemGC.setControl(section);
    }

    @Override
    public boolean selectAndReveal(Document metaDocument, String relationPath, int rankInPage) {
        GCLineEditSection section = null;
        // Only relation paths naming the GCLines feature of PacAbstractDialog are handled; any
        // other path leaves section null and the method returns false.
        if (relationPath.contains(PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines().getName())) {
            section = _gcLineEditSection;
            // Index 0 is the only tab created in createSectionControls.
            if (_gcLineEditSection.getParent() instanceof CTabFolder)
                ((CTabFolder) _gcLineEditSection.getParent()).setSelection(0);
        }

        // The tree viewer's input is cast to a List, so the section is expected to hold its lines
        // as a list.
        if (section != null) {
            // select relevant PacGLine in section
            @SuppressWarnings("unchecked")
            List<? extends Object> inputList = (List<? extends Object>) section.getTreeViewer().getInput();
            // rankInPage counts matching lines only, starting at 0. For example, with rank 1 and
            // matches at input positions 0, 3 and 5, the first match raises the count to 1 and the
            // second, at position 3, is selected.
            int matchingCount = 0;
            Iterator<?> iterator = inputList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                // Lines without a linked entity, and other object types, are skipped and not
                // counted.
                if (object instanceof PacGLine && ((PacGLine) object).getLinkedEntity() != null) {
                    RadicalEntity linkedEntity = ((PacGLine) object).getLinkedEntity();
                    if (isDocumentMatch(metaDocument, linkedEntity)) {
                        if (matchingCount == rankInPage) {
                            // Passing true makes the viewer scroll to reveal the selected line.
                            section.getTreeViewer().setSelection(new StructuredSelection(object), true);
                            return true;
                        }
                        matchingCount++;
                    }
                }
            }

        }
        // Reached when the path does not match, or when fewer than rankInPage + 1 lines match the
        // document.
        return false;
    }
}
