/*
 * Context-menu action that compares a selected element's file with its master file.
 * selectionChanged records the selected element's path and asks PTModelService for its master
 * path, enabling the action only when exactly one PTElement is selected and a master path comes
 * back. setActivePart stores the page to open on. run reads the state left by both of those calls,
 * resolves both paths in the workspace root and opens a PTCompareEditorInput with the master on
 * the left and the subordinate on the right.
 */
package com.ibm.pdp.compare.ui.action;

import com.ibm.pdp.compare.ui.editor.PTCompareEditorInput;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;

import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public final class PTMasterCompareAction implements IObjectActionDelegate
{
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  /**
   * Path of the selected element; it becomes the right, editable side of the comparison.
   */
  private IPath           _subordinatePath;
  /**
   * Master path returned for the selected element; null means there is nothing to compare against.
   */
  private IPath           _masterPath;
  private IWorkbenchPage  _workbenchPage;

  /**
   * {@inheritDoc}
   */
  public void selectionChanged(IAction action, ISelection selection)
  {
    // Assumes the workbench always passes a structured selection to this delegate.
    IStructuredSelection structuredSel = (IStructuredSelection) selection;
    if (action != null)
    {
      // Disabled first, so every selection that fails one of the checks below leaves the action
      // off.
      action.setEnabled(false);
      if (structuredSel.size() == 1)
      {
        Object object = structuredSel.getFirstElement();
        if (object instanceof PTElement)
        {
          _subordinatePath = ((PTElement) object).getPath();
          _masterPath = PTModelService.getMaster(_subordinatePath);
          if (_masterPath != null)
          {
            action.setEnabled(true);
          }
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public void run(IAction action)
  {
    IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

    // Master on the left and subordinate on the right, so the editor input makes only the
    // subordinate editable.
    IFile leftFile = (IFile) root.findMember(_masterPath);
    IFile rightFile = (IFile) root.findMember(_subordinatePath);

    PTCompareEditorInput compareEditorInput = new PTCompareEditorInput(leftFile, rightFile);
    CompareUI.openCompareEditorOnPage(compareEditorInput, _workbenchPage);
  }

  /**
   * {@inheritDoc}
   */
  public void setActivePart(IAction action, IWorkbenchPart targetPart)
  {
    // Keeps the page of the part the action belongs to, for run to open the editor on.
    _workbenchPage = targetPart.getSite().getPage();
  }
}
