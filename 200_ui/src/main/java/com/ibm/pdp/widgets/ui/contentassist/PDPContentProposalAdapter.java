package com.ibm.pdp.widgets.ui.contentassist;

import com.ibm.pdp.widgets.ui.Messages;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This class extends the ContentProposalAdapter to override the labelProvider
 * in order to apply it on the PDPContentProposal itself.
 * That way the getText and getImage method of the labelProvider will use the
 * Object directly.
 */
public class PDPContentProposalAdapter extends ContentProposalAdapter {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + 
  "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * @param control : the control the proposal is attached to
   * @param parent : the composite holding the decoration
   * @param controlContentAdapter
   * @param proposalProvider : the proposal provider
   * @param labelProvider : the labelProvider
   * @throws ParseException
   */
  public PDPContentProposalAdapter(Control control, Composite parent, IControlContentAdapter controlContentAdapter, IContentProposalProvider proposalProvider, final ILabelProvider labelProvider) throws ParseException {
    // With null auto-activation characters, only Ctrl+Space or pdpOpenProposalPopup opens the
    // popup.
    super(control, controlContentAdapter, proposalProvider, KeyStroke.getInstance("Ctrl+Space"), null);

    // remove the first Modify and Traverse listeners of the control
    control.removeListener(SWT.Modify,control.getListeners(SWT.Modify)[0]);
    // Removes whichever listener was registered first. Index 0 assumes at least one Modify and one
    // Traverse listener exist; with none this throws ArrayIndexOutOfBoundsException.
    control.removeListener(SWT.Traverse,control.getListeners(SWT.Traverse)[0]);

    // set the proposal decoration
    ControlDecoration deco = new ControlDecoration(control, SWT.TOP | SWT.LEFT, parent);
    // Standard content-proposal image from the shared registry, shown at the top left of the
    // control and drawn in parent.
    Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_CONTENT_PROPOSAL).getImage();
    deco.setDescriptionText(Messages.ContentAssist_Available);
    deco.setImage(image);

    // Keystrokes typed while the popup is open still reach the control.
    setPropagateKeys(true);
    // Wrapper unwraps PDPContentProposal so the given provider labels the wrapped object. Any
    // other object is passed through unchanged.
    setLabelProvider(new ILabelProvider() {

      public void removeListener(ILabelProviderListener listener) {
        labelProvider.removeListener(listener);
      }

      public boolean isLabelProperty(Object element, String property) {
        return labelProvider.isLabelProperty(element, property);
      }

      public void dispose() {
        labelProvider.dispose();
      }

      // Listeners are not forwarded here, although removal and dispose are.
      public void addListener(ILabelProviderListener listener) {
      }

      public String getText(Object object) {
        if (object instanceof PDPContentProposal){
          return labelProvider.getText(((PDPContentProposal) object).getObject());
        }
        return labelProvider.getText(object);
      }

      public Image getImage(Object object) {
        if (object instanceof PDPContentProposal){
          return labelProvider.getImage(((PDPContentProposal) object).getObject());
        }
        return labelProvider.getImage(object);
      }

    });
  }

  /**
   * Open the proposal popup
   */
  public void pdpOpenProposalPopup() {
    // Makes the protected openProposalPopup callable from outside.
    super.openProposalPopup();
  }
}
