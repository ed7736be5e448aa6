package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Action toggling a single reference filter mode.
 *         
 */

public class PTRefFilterAction extends PTViewerAction {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
                                           + "5724-T07\n" //$NON-NLS-1$
                                           + "(C) Copyright Examplesoft Ltd. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
                                           + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

	/**
   * Simple Constants identifier
   **/
  public static final String _ID = PTRefFilterAction.class.getName() + "_ID";
  
  /** Design references on Design filter ID **/
  public static final int _DESIGN_DESIGN = 1;
  /** Design references on Generated filter ID **/
  public static final int _DESIGN_GENERATED = 2;
  /** Generated references on Generated filter ID **/
  public static final int _GENERATED_GENERATED = 4;
  
  /**
   * One of the single-bit constants 1, 2 or 4; run toggles exactly this bit in the view's mode.
   */
  private int _filterMode;
  
  /**
   * Constructs a <code>PTRefFilterAction</code> to toogle the specified filter mode.
   * 
   * @param viewer the view
   * @param filterMode the filter mode
   */
  public PTRefFilterAction(IPTView viewer, int filterMode) {
    super(viewer, IAction.AS_CHECK_BOX);
    _filterMode = filterMode;
    
    // Only the three constants get a label; any other value leaves the text, and so the tooltip,
    // unset.
    if (_filterMode == _DESIGN_DESIGN) {
    	setText(PTViewLabel.getString(PTViewLabel._REF_FILTER_DESIGN_DESIGN));
    } 
    else if (_filterMode == _DESIGN_GENERATED) {
    	setText(PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_DESIGN));
    }
    else if (_filterMode == _GENERATED_GENERATED) {
    	setText(PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_GENERATED));
    }
	  // Must follow setText, since the tooltip copies the current text.
	  setToolTipText(getText());
    setId(_ID);
  }

  /**
   * Returns the filter mode.
   */
  public int getFilterMode() {
    return _filterMode;
  }
  
  /**
   * {@inheritDoc}
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public void run() {
    // set wait cursor
    Shell activeShell = Display.getDefault().getActiveShell();
    activeShell.setCursor(activeShell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    if (_viewer instanceof IPTView) {
      IPTView view = (IPTView) _viewer;
      // Clears the bit if it is set, otherwise sets it: mode 7 with bit 2 becomes 5, and 5 becomes
      // 7 again. Subtracting and adding match clearing and setting only because _filterMode holds
      // a single bit.
      if ((view.getFilterMode() & _filterMode) == _filterMode) {
        view.setFilterMode(view.getFilterMode() - _filterMode);
      } else { 
        view.setFilterMode(view.getFilterMode() + _filterMode);
      }
      view.refresh();
    }
    // reset cursor
    activeShell.setCursor(null);
  }
}
