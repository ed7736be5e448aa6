/*
 * Restores the generated code of a function that specific code has overridden. isEnabled passes
 * only when macro-virtual mode is on and the first selected node has a generated tag with the
 * "functionOverridedBySpecific" property. As a side effect it stores that node in _textNode, and
 * run depends on this. run checks that updates are authorized, removes the node's tag and text
 * from a builder over the generated info of a new controller, and puts that info back while
 * keeping the current text. It then regenerates, and on success moves the editor selection near
 * the node's start.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.internal.IRestoreGeneratedCodeAction;
import com.ibm.pdp.pacbase.PacTool;

import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * "Restore Generated super-function" action
 */
public class RestoreGeneratedFunctionAction extends GsvFunctionAction
    implements IRestoreGeneratedCodeAction {

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n"
      + "5725-H03" + "\n" + "(C) Copyright Example Vendor 2017.   All rights reserved." + "\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Vendor.";

  @Override
  public boolean isEnabled() {
    // When macro-virtual mode is off, the action stays disabled whatever is selected.
    if (!PacTool.isMacroVirtualEnabled()) {
      return false;
    }
    IStructuredSelection sel = getSelection();
    if (sel == null) {
      return false;
    }
    ITextNode textNode = (ITextNode) sel.getFirstElement();
    if (textNode != null && textNode.isTagged() && textNode.isGeneratedTag()) {
      ITagProperties properties = textNode.getProperties();
      if (properties != null) {
        // Only the presence of the property matters; its value is never read.
        String prop = properties.getProperty("functionOverridedBySpecific");
        if (prop != null) {
          // This is the only place in this class where _textNode is set. If run is called without
          // a successful isEnabled first, it works on whatever node was stored last.
          _textNode = textNode;
          return true;
        }
      }
    }
    return false;

  }

  @Override
  public void run() {
    if (!isUpdatesAuthorized(_view.getController(),
        ((WorkbenchPart) _view).getSite().getShell())) {
      return; // updates are not authorized
    }

    // The removal below acts on the controller that createNewControler builds for the associated
    // editor, not on _view.getController().
    IController duplicateController = createNewControler(_view.getAssociatedEditor());
    IGenInfoBuilder genInfo = duplicateController.getTextProcessor().getGeneratedInfo()
        .toGeneratedInfoBuilder();

    // The tag is looked up by the node's label text. If no tag has that name, nothing is removed,
    // but generation still runs.
    IBuilderTag tag = genInfo.tagFromName(_textNode.getLabel().toString());
    if (tag != null) {
      genInfo.removeTagAndText(tag);
    }

    ((ITextProcessor) duplicateController.getTextProcessor())
        .setGeneratedInfoKeepActualText(genInfo.getGeneratedInfo());
    // The selection is moved only when generate returns true.
    if (generate(duplicateController, _view.getAssociatedEditor())) {
      _view.getAssociatedEditor().getSelectionProvider()
          .setSelection(new TextSelection(_textNode.beginIndex() - 3, 0));
    }
  }

  /**
   * This only stores the view. It must be set before run, which reads _view for the controller,
   * shell and editor.
   */
  @Override
  public void setViewer(IGeneratedCodeStructureTreeView viewer) {
    _view = viewer;
  }

}
