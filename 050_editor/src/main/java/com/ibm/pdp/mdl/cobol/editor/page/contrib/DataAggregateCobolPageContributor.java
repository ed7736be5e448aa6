/*
 * Builds the pages a flat editor shows for a COBOL data aggregate: a definition page, a data call
 * page and a documentation page. Each page is wrapped in a contributor result bound to the same
 * editor and to that page's id constant. createPages returns them in a new list in that order, and
 * postInit does no further work.
 */
package com.ibm.pdp.mdl.cobol.editor.page.contrib;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.cobol.editor.page.CobolDataAggregateDefinitonPage;
import com.ibm.pdp.mdl.cobol.editor.page.CobolDataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory to create Cobol data aggregate definition page
 */
public class DataAggregateCobolPageContributor implements IPTFlatPagesContributor {

  /**
   * The copyright string.
   */
  public static final String copyright = 
"Licensed Materials - Property of Acme Systems\n5725-H03\n(C) Copyright Acme Systems Inc. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems Inc."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public List<IPTFlatPageContributorResult> createPages(PTFlatEditor flatEditor,
      AbstractKernelOverviewPage overviewPage) {

    // A new list is built on each call, so each editor gets its own page instances.
    List<IPTFlatPageContributorResult> result = new ArrayList<>();

    // Each page is built from the same editor data object taken from flatEditor. It is registered
    // under its own class's page id constant.
    PTFlatPageContributorResult contributorResult = new PTFlatPageContributorResult(flatEditor,
        new CobolDataAggregateDefinitonPage(flatEditor.getEditorData()),
        CobolDataAggregateDefinitonPage._PAGE_ID, null, false);
    result.add(contributorResult);

    contributorResult = new PTFlatPageContributorResult(flatEditor,
        new CobolDataCallPage(flatEditor.getEditorData()), CobolDataCallPage._PAGE_ID, null, false);
    result.add(contributorResult);

    // Documentation page
    contributorResult = new PTFlatPageContributorResult(flatEditor, new DocumentationPage(
        flatEditor.getEditorData()) {

          // The anonymous subclass only supplies a different help context id; everything else
          // comes from DocumentationPage.
          @Override
          protected String getContextId() {
            return "com.ibm.pdp.doc.cshelp.sdk_doc"; //$NON-NLS-1$
          }
        }, DocumentationPage._PAGE_ID, null, false);
    result.add(contributorResult);

    // The overview page argument is not used here, and the list always holds these three entries.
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
