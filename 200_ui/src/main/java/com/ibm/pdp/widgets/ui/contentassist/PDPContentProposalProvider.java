/*
 * Supplies the popup's proposals by asking the owning control for matching objects and wrapping
 * each in a PDPContentProposal that shares this provider's label provider and control. The typed
 * contents are upper-cased before the control sees them, and the list returned by one call is
 * passed back to the control on the next.
 */
package com.ibm.pdp.widgets.ui.contentassist;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.viewers.ILabelProvider;

/**
 * PDPContentProposalProvider.
 *
 */
public class PDPContentProposalProvider implements IContentProposalProvider {

  public static final String copyright =
      "Licensed Materials - Property of Exemplar\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Exemplar Corp. 2015, 2016.   All rights reserved." //$NON-NLS-1$
          + "\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - " //$NON-NLS-1$
          + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp."; //$NON-NLS-1$

  /**
   * Result of the last query: null until the first call, and handed back to the control each time.
   */
  private List<Object> currentProposals;

  private PDPAbstractControl pdpAbstractControl;

  private ILabelProvider labelProvider;

  /**
   * Constructor.
   *
   * @param pdpAbstractControl
   * @param labelProvider
   */
  public PDPContentProposalProvider(PDPAbstractControl pdpAbstractControl,
      ILabelProvider labelProvider) {
    super();
    this.pdpAbstractControl = pdpAbstractControl;
    this.labelProvider = labelProvider;

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.fieldassist.IContentProposalProvider#getProposals(java.lang.String, int)
   */
  public IContentProposal[] getProposals(String contents, int position) {
    currentProposals =
        pdpAbstractControl.getContentProposals(currentProposals, contents.toUpperCase(),
            position);
    // A null answer from the control yields an empty array, so the popup gets no proposals rather
    // than an error.
    if (currentProposals == null) {
      return new IContentProposal[0];
    }
    List<IContentProposal> list = new ArrayList<IContentProposal>();
    for (int i = 0; i < currentProposals.size(); i++) {
      list.add(new PDPContentProposal(currentProposals.get(i), labelProvider, pdpAbstractControl));
    }
    // The array keeps the order of the control's list, one proposal per object.
    return list.toArray(new IContentProposal[currentProposals.size()]);
  }
}
