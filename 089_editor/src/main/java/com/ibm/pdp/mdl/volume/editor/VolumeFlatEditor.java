package com.ibm.pdp.mdl.volume.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.volume.editor.page.VolumeDLinePage;
import com.ibm.pdp.mdl.volume.editor.page.VolumeGLinePage;
import com.ibm.pdp.mdl.volume.editor.page.VolumeOverviewPage;

/**
 * Volume flat editor
 */
public class VolumeFlatEditor
	extends AbstractKernelFlatEditor {


  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2014, 2025.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	

	/** Editor id.
	 * Specific id passed to eclipse => the name of this class
	 */
	public final static String _EDITOR_ID = VolumeFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

  // pages
  private VolumeOverviewPage _overviewPage;
  private VolumeDLinePage _dLinePage;
  private VolumeGLinePage _gLinePage;


  /**
   * Volume editor constructor
   */
  public VolumeFlatEditor() {
    super();
    // This must follow super(), because the inherited _adapterFactory is used right after it.
    _adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
  }


	/**
	 * Create editor page :
	 *   - create and add pages
   *   - create and add pages common to all Kernel editors
   *   - create and add pages common to all editors (common and meta)
	 */
	public void createPages() {
		// create all pages
		_overviewPage = new VolumeOverviewPage(getEditorData());
		// The pages are created in this order, and the overview page is then handed to
		// addKernelCommonPages.
		addPage(_overviewPage, VolumeOverviewPage._PAGE_ID);
		_dLinePage = new VolumeDLinePage(getEditorData());
		addPage(_dLinePage, VolumeDLinePage._PAGE_ID);
		_gLinePage = new VolumeGLinePage(getEditorData());
		addPage(_gLinePage, VolumeGLinePage._PAGE_ID);

		// create common kernel pages
		addKernelCommonPages(_overviewPage);

		// create common pages
		addCommonPages();

		// add listeners in order to select specific Dline, keyword and Gline from the Overview page
		_overviewPage._dLineDetailSection.setLinkListener(_dLinePage._dLineTableSection);
		// Linking runs only after every page is added, so each target section already exists;
		// _keywordPage is inherited and is not created in this class.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
		// Only the G-line detail section can be null here, so it alone is guarded.
		if (_overviewPage._gLineDetailSection != null) {
		  _overviewPage._gLineDetailSection.setLinkListener(_gLinePage._gcLineEditSection);
		}
	}
}
