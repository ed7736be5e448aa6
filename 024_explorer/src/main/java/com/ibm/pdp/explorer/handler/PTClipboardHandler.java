/*
 * Runs the explorer's copy and paste commands against the selection of the explorer view in the
 * active perspective. execute picks a branch from the command id. On the first use of a branch it
 * creates one SWT clipboard and one action and keeps both in fields across calls. It then hands
 * the action the current selection and runs it only when the action reports itself enabled.
 * dispose releases each clipboard together with its action.
 */
package com.ibm.pdp.explorer.handler;

import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.explorer.view.action.PTPasteAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;

public class PTClipboardHandler extends AbstractHandler {
  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  private PTCopyAction _copyAction;
  private PTPasteAction _pasteAction;
  /**
   * Each clipboard is created on this handler's first copy or paste and is disposed by this
   * handler.
   */
  private Clipboard _copyClipboard;
  private Clipboard _pasteClipboard;

  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose() {
    // The action is cleared together with its clipboard, so the next execute rebuilds both and an
    // action is not kept with a disposed clipboard.
    if (_copyClipboard != null) {
      _copyClipboard.dispose();
      _copyClipboard = null;
      _copyAction = null;
    }
    if (_pasteClipboard != null) {
      _pasteClipboard.dispose();
      _pasteClipboard = null;
      _pasteAction = null;
    }
    super.dispose();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // This view supplies both the selection used below and the shell whose display hosts any newly
    // created clipboard.
    PTExplorerView explorerView = PTExplorerView.getFromActivePerspective();
    IStructuredSelection selection = explorerView.getStructuredSelection();
    // Command ids other than the copy and paste ids match neither branch, and the method simply
    // returns null.
    if (event.getCommand().getId().equals("com.ibm.pdp.command.copy")) {
      if (_copyAction == null) {
        _copyClipboard = new Clipboard(explorerView.getShell().getDisplay());
        _copyAction = new PTCopyAction(explorerView.getShell(), _copyClipboard, "com.ibm.pdp.command.copy");
      }
      // The action is given the current selection on every call, before its enablement is checked.
      _copyAction.selectionChanged(selection);
      if (_copyAction.isEnabled()) {
        _copyAction.run();
      }
    } else if (event.getCommand().getId().equals("com.ibm.pdp.command.paste")) {
      if (_pasteAction == null) {
        _pasteClipboard = new Clipboard(explorerView.getShell().getDisplay());
        _pasteAction = new PTPasteAction(explorerView.getShell(), _pasteClipboard, "com.ibm.pdp.command.paste");
      }
      // Only the first selected element becomes the paste target; the two other context arguments
      // are passed as null.
      _pasteAction.setPasteContext(selection.getFirstElement(), null, null);
      _pasteAction.selectionChanged(selection);
      if (_pasteAction.isEnabled()) {
        _pasteAction.run();
      }
    }
    return null;
  }

}
