/*
 * Serves three refactoring commands for the explorer: a quick menu, rename and move. One action
 * group is built from the explorer view on the first execution and kept in a field. It supplies
 * the rename and move actions to every branch. For the refactor command, a nested quick-menu
 * creator fills a popup with whichever of those two actions is enabled for the current selection.
 */
package com.ibm.pdp.explorer.handler;

import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.actiongroup.PTRefactorActionGroup;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.QuickMenuCreator;

public class PTRefactoringHandler extends AbstractHandler {

  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  /**
   * Created lazily in execute; fillMenu reads it, so it is only set once execute has run.
   */
  private PTRefactorActionGroup _refactorActionGroup;

  /**
   * Quick menu creator to dynamically add contributions
   */
  private class PTQuickMenuCreator extends QuickMenuCreator {

    /**
     * 
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.actions.QuickMenuCreator#fillMenu(org.eclipse.jface.action.IMenuManager)
     */
    protected void fillMenu(IMenuManager menu) {
      // get the current selection
      IStructuredSelection selection = PTExplorerView.getFromActivePerspective().getStructuredSelection();

      // Each action is added only when it is enabled for the selection, so the menu can be empty
      // when neither applies.
      if (_refactorActionGroup.getRenameAction().isEnabled(selection)) {
        menu.add(_refactorActionGroup.getRenameAction());
      }
      if (_refactorActionGroup.getMoveAction().isEnabled(selection)) {
        menu.add(_refactorActionGroup.getMoveAction());
      }
    }
  };

  /**
   * {@inheritDoc}
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {

    // The group is bound to the view that was active at the first execution and is reused for
    // every later command.
    if (_refactorActionGroup == null) {
      PTExplorerView explorerView = PTExplorerView.getFromActivePerspective();
      _refactorActionGroup = new PTRefactorActionGroup(explorerView);
    }
    if (event.getCommand().getId().equals("com.ibm.pdp.command.refactor")) {
      // createMenu builds the popup and calls fillMenu above to populate it.
      PTQuickMenuCreator quickMenu = new PTQuickMenuCreator();
      quickMenu.createMenu();
    } else if (event.getCommand().getId().equals("com.ibm.pdp.command.rename")) {
      _refactorActionGroup.getRenameAction().run();
    } else if (event.getCommand().getId().equals("com.ibm.pdp.command.move")) {
      _refactorActionGroup.getMoveAction().run();
    }

    return null;
  }

}
