/*
 * Compare editor input for two workspace files built on the Team SaveablesCompareEditorInput. The
 * public constructor creates one typed element per file and passes them through a private
 * constructor. That constructor hands the same pair both to the superclass and to the fields, so
 * prepareCompareInput compares the very elements the superclass saves. The left side is read-only
 * and the right side editable, and labels and title use workspace-relative paths.
 */
package com.ibm.pdp.compare.ui.editor;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.team.internal.ui.synchronize.SaveablesCompareEditorInput;
import org.eclipse.ui.IWorkbenchPage;

public class PTCompareEditorInput3 extends SaveablesCompareEditorInput
{
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  /**
   * Kept only to build labels and the title; the elements below hold the compared content.
   */
  private IFile _leftFile;
  private IFile _rightFile;
  /**
   * The same instances that the superclass received; prepareCompareInput reuses them rather than
   * creating new ones.
   */
  private ITypedElement _leftElement;
  private ITypedElement _rightElement;


  /**
   * Constructor
   * 
   * @param workbenchPage the workbench page
   * @param leftFile the left file
   * @param rightFile the right file
   */
  public PTCompareEditorInput3(IWorkbenchPage workbenchPage, IFile leftFile, IFile rightFile)
  {
    // No ancestor is passed, so the comparison is two-way. createFileElement is static, which lets
    // it run inside the constructor call before the fields are assigned.
    this(workbenchPage, leftFile, rightFile, createFileElement(leftFile), createFileElement(rightFile));
  }

  /**
   * Receives the ready-made elements so that one pair can feed both the superclass and the fields.
   */
  private PTCompareEditorInput3(IWorkbenchPage workbenchPage, IFile leftFile, IFile rightFile,
      ITypedElement leftElement, ITypedElement rightElement)
  {
    super(null, leftElement, rightElement, workbenchPage);
    _leftFile = leftFile;
    _rightFile = rightFile;
    // Stored after the superclass call, which has to come first in a constructor.
    _leftElement = leftElement;
    _rightElement = rightElement;
  }

  protected ICompareInput prepareCompareInput(IProgressMonitor monitor) throws InvocationTargetException,
      InterruptedException
  {
    // These elements are the same pair as the ones handed to the superclass
    // constructor.
    ITypedElement left = _leftElement;
    ITypedElement right = _rightElement;

    // Wraps the shared elements in a PTMasterInput, which reports a change with no ancestor.
    ICompareInput compareInput = new PTMasterInput(left, right);
    // The right element, the one the superclass was given, is the only editable side.
    getCompareConfiguration().setLeftEditable(false);
    getCompareConfiguration().setRightEditable(true);
    initLabels();
    return compareInput;
  }

  /**
   * Assumes both files are non-null; each label is formatted with one relative path such as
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

  public String getTitle()
  {
    // The title combines both relative paths returned by getLabels.
    return PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorTitle, getLabels());
  }

  /**
   * Returns labels for editor.
   */
  private String[] getLabels()
  {
    // A null file gives the literal "null" in its slot, for example ["null", "P/b.txt"] when there
    // is no left file.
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
