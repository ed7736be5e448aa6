package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.util.Util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.BadLocationException;

/**
 * Rewrite the text according to the structured view order (to be synchronized)
 */
public class TextReorderingAction extends Action {
  
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private IEditor _editor;
  
  /**
   * Constructor
   */
  public TextReorderingAction() {
    // nothing
  }
  
  /**
   * Constructor with editor to be set
   * @param editor
   */
  public TextReorderingAction(IEditor editor) {
    // run dereferences _editor, so an action built with the no-argument constructor needs
    // setEditor before it runs.
    _editor = editor;
    setText(MacroLabels.SYNCHRONIZATION_ACTION);
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.jface.action.IAction#setEnabled(boolean)
   */
  public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.jface.action.IAction#setText(java.lang.String)
   */
  public void setText(String text) {
    super.setText(text);
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.jface.action.IAction#run()
   */
  public void run() {
    super.run();

    try {
      // The range from 0 to the current length covers the whole document, so the entire text is
      // replaced by the node tree text in structured view order.
      _editor.getDocument().replace(
          // beginning of the replacement range
          0, 
          // end of the replacement range 
          _editor.getDocument().getLength(), 
          // new text
          _editor.getControler().getNodeTree().getAllText().toString());
    } catch (BadLocationException e) {
      Util.rethrow(e);
    }
  }

  public void setEditor(IEditor editor) {
    _editor = editor;
  }
}
