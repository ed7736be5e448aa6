/*
 * Opens the design editor of a macro, whose name comes from the "msp" tag property of the text
 * node selected in the generated code structure tree view. isEnabled and run apply the same checks
 * to the selection: it is not null, its first element is a tagged node with properties, and "msp"
 * is present and not empty. When they pass, run resolves that name as a "pacmacro" entity in the
 * project of the controller's design root, turns it into a design id, and opens the editor with
 * the project as context.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * "Open macrochart" action
 */
public class OpenMacroEditorAction extends Action {

  public static final String copyright = "Licensed Materials - Property of Example Vendor"
      + "\n" + "5725-H03" + "\n"
      + "(C) Copyright Example Vendor 2014, 2015.   All rights reserved."
      + "\n" + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Vendor.";

  IWorkbenchPage _page;

  IGeneratedCodeStructureTreeView _view;

  /**
   * Constructor
   * @param view the view
   */
  public OpenMacroEditorAction(IGeneratedCodeStructureTreeView view) {
    super();
    _view = view;
    // The page is taken once, here, from whichever workbench window is active when the action is
    // built.
    _page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
  }

  @Override
  public String getText() {
    // The label is read from Messages on each call instead of being stored with setText, so it
    // always reflects the loaded bundle value.
    return Messages.OpenMacroEditorAction_OPEN_MACRO_EDITOR;
  }

  @Override
  public void run() {
    // The view's selection is cast to a structured selection, so a view that returns any other
    // kind would throw here.
    IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
    if (sel == null) {
      return;
    }
    // Only the first selected element counts; any others in a multi-selection are ignored.
    ITextNode textNode = (ITextNode) sel.getFirstElement();
    if (textNode != null && textNode.isTagged()) {
      ITagProperties properties = textNode.getProperties();
      if (properties != null) {
        String mspName = properties.getProperty("msp");
        if (mspName != null && !mspName.isEmpty()) {
          // The design root supplies the project that getDesignId uses to resolve the macro.
          RadicalEntity designRoot = (RadicalEntity) _view.getController().getDesignLink()
              .getModelRoot();
          String type = "pacmacro";
          String designId = getDesignId(designRoot, mspName, type);
          try {
            // design editor

            PdpTool.openDesignEditorWithContext(designId, designRoot.getProject());

          } catch (Exception e) {
            // Any failure while resolving or opening the editor is handed to Util.rethrow.
            Util.rethrow(e);
          }
        }
      }
    }
  }

  /**
   * To get the design ID of an object
   * @param radicalObject the design root giving the project context
   * @param macroname the macro name
   * @param type the entity type
   * @return the design ID
   */
  private String getDesignId(RadicalEntity radicalObject, String macroname, String type) {
    // use project context
    String projectName = radicalObject.getProject();
    // resolve the macro entity in the project
    RadicalEntity re = PTModelService.resolveResource(projectName, "", macroname, type);
    // now get designId from the model root in proper context 
    String designID = re.getDesignId(re.getProject());
    // The id is asked for in the resolved entity's own project, not in the project of the design
    // root.
    return designID;
  }

  @Override
  public boolean isEnabled() {
    // These checks match run step by step, so the action is enabled exactly when run would try to
    // open an editor.
    IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
    if (sel == null) {
      return false;
    }
    ITextNode textNode = (ITextNode) sel.getFirstElement();
    if (textNode != null && textNode.isTagged()) {
      ITagProperties properties = textNode.getProperties();
      if (properties != null) {
        String mspName = properties.getProperty("msp");
        if (mspName != null && !mspName.isEmpty()) {
          return true;
        }
      }
    }
    return false;
  }
}
