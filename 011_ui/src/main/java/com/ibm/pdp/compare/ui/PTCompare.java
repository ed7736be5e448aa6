/*
 * Opens a compare editor on the active workbench page for two workspace files, using
 * PTCompareEditorInput, which shows the left file read-only and the right file editable.
 */
package com.ibm.pdp.compare.ui;

import com.ibm.pdp.compare.ui.editor.PTCompareEditorInput;
import com.ibm.pdp.explorer.plugin.IPTCompare;

import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class PTCompare implements IPTCompare
{

  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public void compare(IFile leftFile, IFile rightFile)
  {
    // The page comes from the active workbench window, so this call depends on a workbench window
    // being active when it runs.
    IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    PTCompareEditorInput compareEditorInput = new PTCompareEditorInput(leftFile, rightFile);
    // The compare framework prepares the input and then opens an editor for it on the given page.
    CompareUI.openCompareEditorOnPage(compareEditorInput, workbenchPage);
  }
}
