/*
 * Builds an EMF add command that inserts new data element call lines into the entity's CS line
 * list at the position of the clicked node. defineCommand lists the project's data elements in a
 * selection dialog. For each chosen element it creates a PacCSLineDataElementCall, seeds it from
 * the currently selected CS line when there is one, and binds it to the shared DataElement
 * resolved at shadow level. getSelectedElement supplies that template line from the view node. The
 * inherited helpers computeInsertionPosition and getFeatureId decide where the lines go.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * Add a CSLine DataElementCall action.
 */
public class AddCSLineDataElementCallAction extends AddCSLineCommonAction {

  // Select one or more Dataelement.
  private static String SELECT_DATA_ELEMENT_ACTION_TITLE = Messages.AddCSLineDataElementCallAction_SELECT_DATA_ELEMENT_ACTION_TITLE;
  private static String SELECT_DATA_ELEMENT_ACTION_MSG   = Messages.AddCSLineDataElementCallAction_SELECT_DATA_ELEMENT_ACTION_MSG;

  /**
   * Constructor.
   * 
   * @param view The PTY model design view.
   * @param viewNode The view node.
   */
  public AddCSLineDataElementCallAction(PdpDesignView view, IDesignViewNode viewNode) {
    super(view, viewNode);
  }

  /**
   * Return the CSLine selected element from view node
   */
  private Object getSelectedElement() {
    Object result = null;
    result = _viewNode.getData();
    if (result != null) {
      return result;
    }
    // iterate the children to return a correct node data
    if (_viewNode.getCategory().equals("managedfiles") || //$NON-NLS-1$
        _viewNode.getCategory().equals("header") || //$NON-NLS-1$
        _viewNode.getCategory().equals("iteration") || //$NON-NLS-1$
        _viewNode.getCategory().equals("footer")) { //$NON-NLS-1$
      // For these four container categories, walk down through first children until a node
      // carrying data is found. For example, a header node with no data whose first child has none
      // but whose grandchild has data yields the grandchild's data.
      IDesignViewNode dv = _viewNode;
      while (dv != null && dv.getData() == null) {
        List<IDesignViewNode> children = dv.getChildren();
        if (children.size() > 0) {
          dv = children.get(0);
        } else {
          dv = null;
        }
      }
      if (dv != null) {
        result = dv.getData();
      }
    }

    // Null when the node has no data and another category, or when the first-child chain ends
    // without data.
    return result;
  }

  /**
   * Invoked by the super.run(). Build the command to be executed.
   */
  @Override
  protected void defineCommand() {
    String designFileId = _view.getController().getDesignLink().getFileId();
    String prjName = PdpTool.getProjectNameFrom(designFileId);
    List<IPTElement> dataElements = ModelUtil.getAllDataElement(_radicalEntity, prjName);
    PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(_view.getSite()
        .getShell(), dataElements.toArray(), new ArrayContentProvider(),
        new PacRadicalEntityLabelProvider(), SELECT_DATA_ELEMENT_ACTION_TITLE,
        SELECT_DATA_ELEMENT_ACTION_MSG, new PTElementViewerSorter());
    int result = dialog.open();
    Object[] elements = dialog.getResult();
    // On cancel or an empty selection nothing is built and _command keeps its previous value.
    if (result != Window.CANCEL && elements.length != 0) {
      List<PacCSLineDataElementCall> csLines = new ArrayList<PacCSLineDataElementCall>(
          elements.length);
      // The current mode is saved so that it can be restored once the shared resources are
      // resolved.
      int resolvingMode = PTEditorService.getResolvingMode();
      // resolve the shared resources at shadow level
      PTEditorService.setResolvingMode(3);
      for (int i = 0; i < elements.length; i++) {
        IPTElement aDE = (IPTElement) elements[i];
        PacCSLineDataElementCall csLineDECall = PacbaseFactory.eINSTANCE
            .createPacCSLineDataElementCall();
        // This only reads _viewNode, so every pass through the loop gets the same template line.
        Object selectedElement = getSelectedElement();
        // Only segment, data element and server call lines serve as a template; any other
        // selection seeds the new line with null.
        if (selectedElement instanceof PacCSLineSegmentCall
            || selectedElement instanceof PacCSLineDataElementCall
            || selectedElement instanceof PacCSLineServerCall) {
          setInitialValues((PacAbstractCSLine) selectedElement, csLineDECall, _viewNode);
        } else {
          setInitialValues(null, csLineDECall, _viewNode);
        }
        // The dialog returns explorer elements, so each one is turned into its model DataElement
        // through its path while mode 3 is in effect.
        DataElement refDE = (DataElement) PTEditorService.getSharedResource(aDE.getPath());
        csLineDECall.setDataElement(refDE);
        csLines.add(csLineDECall);
      }
      // The mode is restored before the insertion position is computed, so only the resolution
      // above runs at shadow level.
      PTEditorService.setResolvingMode(resolvingMode);
      // compute insertion position
      int insertionPosition = computeInsertionPosition(_viewNode);

      int featureID = getFeatureId();
      EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
      // All the new lines go in through one command at one position, keeping their selection
      // order.
      _command = AddCommand.create(_editingDomain, _radicalEntity, feature, csLines,
          insertionPosition);
    }
  }

}
