/*
 * A check-box action tied to one display-mode bit of a structured viewer. run flips that bit in
 * the viewer's mode mask and refreshes the viewer, so several of these actions can share one
 * viewer and combine their flags. The flags are distinct powers of two. The constructor labels
 * only five of them; other modes leave the text unset.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Display mode action
 */

public class PTDisplayAction extends PTViewerAction {
  public static final String _ID = PTDisplayAction.class.getName() + "_ID"; //$NON-NLS-1$
  
	// Display mode flags
  public static final int _NAME = 1;
  public static final int _COMPONENT = 2;
  public static final int _PROJECT = 4;
  public static final int _PACKAGE = 8;
  public static final int _LABEL = 16;
  public static final int _RELATION = 32;
  public static final int _REPOSITORY = 64;
  /**
   * Modes combine by bit: for example, _NAME | _PROJECT | _LABEL = 1 + 4 + 16 = 21.
   */
  public static final int _LEVEL = 128;
  
  private int _displayMode;

  public PTDisplayAction(IPTStructuredViewer viewer, int displayMode) {
		super(viewer, IAction.AS_CHECK_BOX);
		_displayMode = displayMode;
		
    // _NAME, _REPOSITORY, _LEVEL or any combined value match no branch, so the text and the
    // tooltip come from whatever getText already returns.
    if (_displayMode == PTDisplayAction._COMPONENT) {
      setText(PTViewLabel.getString(PTViewLabel._COMPONENT).toLowerCase());
      
    } else if (_displayMode == PTDisplayAction._PROJECT) {
      setText(PTViewLabel.getString(PTViewLabel._PROJECT).toLowerCase());
      
    } else if (_displayMode == PTDisplayAction._PACKAGE) {
      setText(PTViewLabel.getString(PTViewLabel._PACKAGE).toLowerCase());
      
    } else if (_displayMode == PTDisplayAction._LABEL) {
      setText(PTViewLabel.getString(PTViewLabel._LABEL).toLowerCase());
      
    } else if (_displayMode == PTDisplayAction._RELATION) {
      setText(PTViewLabel.getString(PTViewLabel._RELATION).toLowerCase());
      
    } 
    
    setToolTipText(getText());
		setId(_ID);
	}
	
	/**
	 * Returns the display mode of this action
	 * 
	 * @return the display mode flag
	 */
	public int getDisplayMode() {
		return _displayMode;
	}
	
	/*
	 * Toggles this action's display mode flag on the viewer and refreshes it.
	 */
	public void run() {
    Shell shell = Display.getDefault().getActiveShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT)); 
		// Update display mode of viewer
    if ((_viewer.getDisplayMode() & _displayMode) == _displayMode) {
      _viewer.setDisplayMode(_viewer.getDisplayMode() - _displayMode);
    } else {
      _viewer.setDisplayMode(_viewer.getDisplayMode() + _displayMode);
    }
    _viewer.refresh();
    
    shell.setCursor(null);
	}
}
