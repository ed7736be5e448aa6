/*
 * Builds the multi-page editor for Volume entities: an overview page, a D line page and a G line
 * page, then the kernel and generic pages. Every page is built on the same object returned by
 * getEditorData(). The pages are kept in fields because createPages wires sections across pages
 * once they all exist. The two link wirings at the end read sections created earlier in the same
 * method, so they must stay after the page creation and addKernelCommonPages.
 */
package com.ibm.pdp.mdl.volume.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.volume.editor.page.VolumeDLinePage;
import com.ibm.pdp.mdl.volume.editor.page.VolumeGLinePage;
import com.ibm.pdp.mdl.volume.editor.page.VolumeOverviewPage;

/**
 * Flat editor for Volume entities
 */
public class VolumeFlatEditor extends AbstractKernelFlatEditor {

    /**
     * This is the copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Examplesoft 2014.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    /**
     * The identifier of the editor.
     */
    public static final String _EDITOR_ID = VolumeFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

    private VolumeOverviewPage _overviewPage;
    private VolumeDLinePage _dLinePage;
    private VolumeGLinePage _gLinePage;

    /**
     * Constructor
     */
    public VolumeFlatEditor() {
        super();

        // Adds the kernel item provider factory to the inherited composed adapter factory, so
        // kernel model objects can be adapted by it in this editor's viewers.
        _adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
    }

    /**
     * Creates the pages.
     * 
     */
    @Override
    public void createPages() {
        // Overview page
        _overviewPage = new VolumeOverviewPage(getEditorData());
        // Pages are added in this order, so the overview is the first tab, then D, then G.
        addPage(_overviewPage, VolumeOverviewPage._PAGE_ID);

        // D page
        _dLinePage = new VolumeDLinePage(getEditorData());
        addPage(_dLinePage, VolumeDLinePage._PAGE_ID);

        // G page
        _gLinePage = new VolumeGLinePage(getEditorData());
        addPage(_gLinePage, VolumeGLinePage._PAGE_ID);

        // Kernel common pages
        addKernelCommonPages(_overviewPage);

        // Generic pages
        addCommonPages();

        // From here on, links fired in the overview's D line detail section go to the D line table
        // section on the D page.
        _overviewPage._dLineDetailSection.setLinkListener(_dLinePage._dLineTableSection);
        // _keywordPage is not assigned in this class, so this line must run after
        // addKernelCommonPages has been called.
        _overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
    }
}
