/*
 * Compare editor input for two workspace files built on the Team SaveableCompareEditorInput. The
 * superclass creates the file elements, and the saveable is a LocalResourceSaveableComparison that
 * tracks the right-hand element. As in PTCompareEditorInput, the left side is read-only, the right
 * side is editable, and labels and title come from workspace-relative paths.
 */
package com.ibm.pdp.compare.ui.editor;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.team.internal.ui.synchronize.LocalResourceSaveableComparison;
import org.eclipse.team.ui.synchronize.SaveableCompareEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.Saveable;

public class PTCompareEditorInput2 extends SaveableCompareEditorInput
{
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  private IFile _leftFile;
  private IFile _rightFile;


  /**
   * Constructor
   * 
   * @param workbenchPage the workbench page
   * @param leftFile the left file
   * @param rightFile the right file
   */
  public PTCompareEditorInput2(IWorkbenchPage workbenchPage, IFile leftFile, IFile rightFile)
  {
    // The superclass needs the page for its saveable handling.
    super(new CompareConfiguration(), workbenchPage);
    _leftFile = leftFile;
    _rightFile = rightFile;
  }

  protected ICompareInput prepareCompareInput(IProgressMonitor monitor) throws InvocationTargetException,
      InterruptedException
  {
    // Elements are built with the superclass's file element factory rather than a local wrapper.
    ITypedElement left = createFileElement(_leftFile);
    ITypedElement right = createFileElement(_rightFile);

    // Pairs the elements in a PTMasterInput, which has no ancestor and always reports a change.
    ICompareInput compareInput = new PTMasterInput(left, right);
    // Left read-only and right editable, matching the saveable, which tracks only the right
    // element.
    getCompareConfiguration().setLeftEditable(false);
    getCompareConfiguration().setRightEditable(true);
    initLabels();
    return compareInput;
  }

  /**
   * Assumes both files are non-null; each label gets one argument, the relative path such as
   * "P/f/a.txt".
   */
  private void initLabels()
  {
    String leftLabel;
    String[] left = new String[1];
    left[0] = _leftFile.getFullPath().makeRelative().toString();
    leftLabel = PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorLeftTitle, left);

    String rightLabel;
    String[] right = new String[1];
    right[0] = _rightFile.getFullPath().makeRelative().toString();
    rightLabel = PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorRightTitle, right);

    getCompareConfiguration().setLeftLabel(leftLabel);
    getCompareConfiguration().setRightLabel(rightLabel);
  }

  /**
   * {@inheritDoc}
   */
  protected void fireInputChange()
  {
  }

  /**
   * {@inheritDoc}
   */
  protected Saveable createSaveable()
  {
    // The saveable tracks and saves the right file, the side that can be edited.
    return new LocalResourceSaveableComparison(getCompareInput(), this, getCompareInput().getRight())
      {
        // Input change notices from the saveable are routed to this input's own override.
        protected void fireInputChange()
        {
          PTCompareEditorInput2.this.fireInputChange();
        }
      };
  }

  public String getTitle()
  {
    // Both relative paths from getLabels fill the title format.
    return PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorTitle, getLabels());
  }

  /**
   * Returns labels for editor.
   */
  private String[] getLabels()
  {
    // A missing file shows as the literal "null", for example ["P/a.txt", "null"] when there is no
    // right file.
    String[] labels = { "null", "null" }; //$NON-NLS-1$//$NON-NLS-2$
    String value;
    if (_leftFile != null)
    {
      value = _leftFile.getFullPath().makeRelative().toString();
      labels[0] = value;
    }
    if (_rightFile != null)
    {
      value = _rightFile.getFullPath().makeRelative().toString();
      labels[1] = value;
    }
    return labels;
  }
}
