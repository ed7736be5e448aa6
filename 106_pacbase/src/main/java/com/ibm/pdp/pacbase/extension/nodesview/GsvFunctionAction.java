/*
 * Backs context-menu actions on a generated-code structure tree view. The view-taking constructor
 * keeps the view, the active workbench page and the model root from the view's controller;
 * subclasses set _titleAction, which getText returns as the menu label, and getSelection reads the
 * view's current selection. The no-argument constructor leaves every field null.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Pacbase Function Support GSV
 * 
 */
public class GsvFunctionAction extends AbstractFunctionAction {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with IBM Corp.";

  IWorkbenchPage                  _page;
  IGeneratedCodeStructureTreeView _view;
  Object                          modelRoot;

  /**
   * Text provided for the Menu Action Action viewer
   */
  protected String                _titleAction;

  /**
   * Constructor
   */
  public GsvFunctionAction() {

  }

  /**
   * Constructor
   * 
   * @param view
   */
  public GsvFunctionAction(IGeneratedCodeStructureTreeView view) {
    this._view = view;
    // Needs an active workbench window at construction time, as on the UI thread.
    this._page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    modelRoot = _view.getController().getDesignLink().getModelRoot();
  }

  /**
   * provide a menu name 
   */
  public String getText() {
    // Null unless a subclass assigns it, as DeleteFunctionAction does in its constructor.
    return _titleAction;
  }

  @Override
  protected IStructuredSelection getSelection() {
    // The cast requires the view to hold a structured selection.
    return (IStructuredSelection) this._view.getSelection();
  }

}
