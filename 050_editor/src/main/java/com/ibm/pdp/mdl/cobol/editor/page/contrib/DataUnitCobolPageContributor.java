/*
 * Supplies the pages of the flat editor for a COBOL data unit. It adds a single data call page,
 * and only when the "kernel" facet is disabled, so with that facet on the returned list is empty.
 * postInit does nothing.
 */
package com.ibm.pdp.mdl.cobol.editor.page.contrib;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Contributor to create cobol data unit pages
 */
public class DataUnitCobolPageContributor implements IPTFlatPagesContributor {

  /**
   * The copyright string.
   */
  public static final String copyright = 
"Licensed Materials - Property of Acme Systems\n5725-H03\n(C) Copyright Acme Systems Inc. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems Inc."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public List<IPTFlatPageContributorResult> createPages(PTFlatEditor flatEditor,
      AbstractKernelOverviewPage overviewPage) {
    // Data call page does not appear in kernel mode
    List<IPTFlatPageContributorResult> result = new ArrayList<IPTFlatPageContributorResult>();

    // The facet is checked on every call, so the result follows the facet state at the moment
    // createPages runs.
    if (!PTModelManager.isFacetEnabled("kernel")) { //$NON-NLS-1$
      PTFlatPageContributorResult contributorResult;
      // The page is built from the editor's own data and registered under DataCallPage's page id;
      // the overview page argument is not used.
      contributorResult = new PTFlatPageContributorResult(flatEditor, new DataCallPage(
          flatEditor.getEditorData()), DataCallPage._PAGE_ID, null, false);
      result.add(contributorResult);
    }
    // The result is never null: it is an empty list when the kernel facet is on.
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postInit(IPTFlatPageContributorResult result) {
    // Nothing
  }
}
