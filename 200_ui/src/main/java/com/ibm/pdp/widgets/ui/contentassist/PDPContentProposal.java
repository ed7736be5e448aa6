/*
 * Adapts any object to a JFace content proposal for a control's field. The text to insert comes
 * from the object's public no-argument getName method, called by reflection, or from the label
 * provider when that call fails. That text is then joined to the field's current text and cut at
 * the caret. The label shown in the popup always comes from the label provider, and no description
 * is given.
 */
package com.ibm.pdp.widgets.ui.contentassist;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;

import java.lang.reflect.Method;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Text;

/**
 * PDPContentProposal.
 *
 */
public class PDPContentProposal implements IContentProposal {

  public static final String copyright =
      "Licensed Materials - Property of Exemplar\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Exemplar Corp. 2015, 2016.   All rights reserved." //$NON-NLS-1$
          + "\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - " //$NON-NLS-1$
          + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp."; //$NON-NLS-1$

  Object object = null;

  ILabelProvider labelProvider = null;

  PDPAbstractControl pdpAbstractControl = null;

  /**
   * Constructor.
   *
   * @param object
   * @param labelProvider
   * @param pdpAbstractControl
   */
  public PDPContentProposal(Object object, ILabelProvider labelProvider,
      PDPAbstractControl pdpAbstractControl) {
    super();
    this.object = object;
    this.labelProvider = labelProvider;
    this.pdpAbstractControl = pdpAbstractControl;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getContent()
   */
  public String getContent() {
    String content = "";
    try {
      // Any failure in this lookup or call, including no such method or a non-String result, falls
      // through to the label provider text.
      Method method = object.getClass().getMethod("getName", null);
      content = (String) method.invoke(object, null);
    } catch (Exception e) {
      content = labelProvider.getText(object);
    }
    int cursor = getCursorPosition();
    String currentText = getCurrentText();
    // Prepends the whole field text, then drops as many leading characters as the caret position.
    // For example, text "AB", caret 2 and name "ABC" give "ABABC", then "ABC".
    content = currentText + content;
    content = content.substring(cursor);
    return content;

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getCursorPosition()
   */
  public int getCursorPosition() {
    // Only a Text widget has a caret here; any other control reports 0 and an empty current text,
    // so getContent returns the name unchanged.
    if (pdpAbstractControl.getSwtControl() instanceof Text) {
      return ((Text) pdpAbstractControl.getSwtControl()).getCaretPosition();
    }
    return 0;
  }

  private String getCurrentText() {
    if (pdpAbstractControl.getSwtControl() instanceof Text) {
      return ((Text) pdpAbstractControl.getSwtControl()).getText();
    }
    return "";
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getDescription()
   */
  public String getDescription() {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.fieldassist.IContentProposal#getLabel()
   */
  public String getLabel() {
    return labelProvider.getText(object);
  }

  /**
   * Return object bound to this content proposal.
   * 
   * @return the bound object
   */
  public Object getObject() {
    return object;
  }

}
