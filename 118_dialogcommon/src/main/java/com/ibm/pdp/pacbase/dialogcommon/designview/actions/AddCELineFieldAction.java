/*
 * Lets the user pick data elements of the current project in a multi-selection dialog and turns
 * each pick into a field CE line. All the lines are added to the screen in one EMF AddCommand. The
 * project name comes from the design file id, and the dialog lists the candidates. When the dialog
 * is cancelled or nothing is chosen, no command is defined and _command is left as it was. The
 * lines are inserted together at the position computed from the selected node.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;

public class AddCELineFieldAction extends AddCELineMultipleCommonAction {

  private static String SELECT_DATA_ELEMENT_ACTION_TITLE = Messages.AddCELineFieldAction_SELECT_DATA_ELEMENT_ACTION_TITLE;
  private static String SELECT_DATA_ELEMENT_ACTION_MSG   = Messages.AddCELineFieldAction_SELECT_DATA_ELEMENT_ACTION_MSG;
  
  public AddCELineFieldAction(PdpDesignView view, IDesignViewNode node) {
    super(view, node);     
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.designview.actions.AddCELineCommonAction#defineCommand()
   */
  protected void defineCommand() {
    String designFileId = _view.getController().getDesignLink().getFileId();
    String prjName = PdpTool.getProjectNameFrom(designFileId);
    List<IPTElement> dataElements = ModelUtil.getAllDataElement(_radicalEntity, prjName);

    PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(_view.getSite().getShell(), dataElements.toArray(),
        new ArrayContentProvider(), new PacRadicalEntityLabelProvider(), SELECT_DATA_ELEMENT_ACTION_TITLE, SELECT_DATA_ELEMENT_ACTION_MSG,
        new PTElementViewerSorter());

    int result = dialog.open();

    Object[] elements = dialog.getResult();

    // 1 is the cancel return code of the dialog
    if (result != 1 && elements.length != 0) {
      List<PacCELineField> ceLines = new ArrayList<PacCELineField>(elements.length);

      // The current resolving mode is saved and switched to 3 while the shared resources are
      // loaded. It is put back after the loop, so later lookups see the previous mode.
      int resolvingMode = PTEditorService.getResolvingMode();
      PTEditorService.setResolvingMode(3);
      for (int i = 0; i < elements.length; i++) {
        IPTElement aDE = (IPTElement) elements[i];
        PacCELineField aLineField = PacbaseFactory.eINSTANCE.createPacCELineField();
        // Each field references the shared DataElement resolved from the selected element's path,
        // not the IPTElement itself.
        DataElement refDE = (DataElement) PTEditorService.getSharedResource(aDE.getPath());
        aLineField.setDataElement(refDE);
        aLineField.setColumnPosition(1);
        aLineField.setLinePosition(1);
        aLineField.setFieldNature(PacScreenFieldNatureValues._V_LITERAL);
        ceLines.add(aLineField);
      }
      PTEditorService.setResolvingMode(resolvingMode);

      // The inherited computeInsertionPosition derives the index from the selected node and the
      // screen's CE lines. All picked fields are inserted at that index, in the order the dialog
      // returned them.
      int insertionPosition = computeInsertionPosition(_viewNode, ((PacScreen) _radicalEntity).getCELines());
      // feature id of the screen's CE lines
      int featureID = 58;
      EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
      _command = AddCommand.create(_editingDomain, _radicalEntity, feature, ceLines, insertionPosition);
    }
  }
}
