/*
 * Toggles an overwrite mode for SWT Text widgets with the Insert key. While the mode is on, the
 * adapter selects the character after the caret before each printable key, so the typed character
 * replaces it.
 */
package com.ibm.pdp.explorer.editor.page.section;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

/**
 * An adapter to manage insertion and overwriting in text fields
 */
public class PTKeyAdapter extends KeyAdapter {
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - " + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
      "Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * One flag per adapter instance. It starts in insert mode and is flipped by each Insert press.
   */
  private boolean _replaceMode = false;

  /**
   * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
   */
  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getSource() instanceof Text) {
      if (e.keyCode == SWT.INSERT) {
        _replaceMode = !_replaceMode;
      } else if (_replaceMode && e.character != '\0' && e.keyCode != SWT.BS && e.keyCode != SWT.TAB) {
        Text txtEdit = (Text)e.getSource();
        Point pt = txtEdit.getSelection();    
        // Only an empty selection is widened to one character, so typing replaces an existing
        // selection as usual. For example, a caret at 3 becomes the selection 3..4.
        if (pt.x == pt.y) {
          txtEdit.setSelection(pt.x, pt.x + 1);
        }  
      } 
    }       
    super.keyPressed(e);
  }
}
