/*
 * Builds the pages a flat editor shows for a COBOL data element. A definition page and a
 * documentation page are always added. When the "kernel" facet is off, allowed value and interval
 * pages are inserted between them. In that case the detail sections of the given overview page are
 * also linked to those pages' table sections. postInit adds nothing afterwards.
 */
package com.ibm.pdp.mdl.cobol.editor.page.contrib;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.page.DataElementCobolDefinitionPage;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.AllowedValuePage;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.kernel.editor.page.IntervalPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.section.AllowedValueDetailSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.IntervalDetailSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory to create Cobol data element definition page
 */
public class DataElementCobolPageContributor implements IPTFlatPagesContributor {

  /**
   * The copyright string.
   */
  public static final String copyright = 
"Licensed Materials - Property of Acme Systems\n5725-H03\n(C) Copyright Acme Systems Inc. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems Inc."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public List<IPTFlatPageContributorResult> createPages(final PTFlatEditor flatEditor,
      final AbstractKernelOverviewPage overviewPage) {

    List<IPTFlatPageContributorResult> result = new ArrayList<IPTFlatPageContributorResult>();

    // The definition page comes first and does not depend on the facet state.
    PTFlatPageContributorResult contributorResult = new PTFlatPageContributorResult(flatEditor,
        new DataElementCobolDefinitionPage(flatEditor.getEditorData()),
        DataElementCobolDefinitionPage._PAGE_ID, null, false);
    result.add(contributorResult);

    // With the kernel facet enabled, only the definition and documentation pages are added, and
    // the overview page is never cast or read.
    if (!PTModelManager.isFacetEnabled("kernel")) { //$NON-NLS-1$
      // The page is kept in a local variable, not created inline, because its table section is
      // needed below as a link listener target.
      final AllowedValuePage _allowedValuePage = new AllowedValuePage(flatEditor.getEditorData()) {
        @Override
        protected String getContextId() {
          // Only the help context id differs from the base AllowedValuePage.
          return "com.ibm.pdp.doc.cshelp.sdk_data_values"; //$NON-NLS-1$
        }
      };
      // Allowed value page
      contributorResult = new PTFlatPageContributorResult(flatEditor, _allowedValuePage,
          AllowedValuePage._PAGE_ID, null, false);
      result.add(contributorResult);

      // The same pattern as the allowed value page: the local variable lets the loop below reach
      // the interval table section.
      final IntervalPage _intervalPage = new IntervalPage(flatEditor.getEditorData()) {
        @Override
        protected String getContextId() {
          return "com.ibm.pdp.doc.cshelp.sdk_data_intervals"; //$NON-NLS-1$
        }
      };
      // Interval page
      contributorResult = new PTFlatPageContributorResult(flatEditor, _intervalPage,
          IntervalPage._PAGE_ID, null, false);
      result.add(contributorResult);

      // link table navigation
      DataElementOverviewPage _overviewPage = (DataElementOverviewPage) overviewPage;
      // In this branch overviewPage must be a DataElementOverviewPage, or the cast above throws
      // ClassCastException. Each matching detail section gets the table section of the related
      // page as its link listener. Other section types are skipped, and if no detail section
      // exists, nothing is linked.
      for (Object o : _overviewPage.getSections()) {
        if (o instanceof AllowedValueDetailSection) {
          ((AllowedValueDetailSection) o).setLinkListener(_allowedValuePage._allowedValueTableSection);
        } else if (o instanceof IntervalDetailSection) {
          ((IntervalDetailSection) o).setLinkListener(_intervalPage._intervalTableSection);
        }
      }
    }

    // Documentation page
    contributorResult = new PTFlatPageContributorResult(flatEditor, new DocumentationPage(
        flatEditor.getEditorData()) {

          // The documentation page is added last in both branches, with its own help context id.
          @Override
          protected String getContextId() {
            return "com.ibm.pdp.doc.cshelp.sdk_doc"; //$NON-NLS-1$
          }
        }, DocumentationPage._PAGE_ID, null, false);
    result.add(contributorResult);

    // The list holds four pages when the kernel facet is off and two when it is on.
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
