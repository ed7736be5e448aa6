/*
 * Lets the user pick other screens of the project in a multi-selection dialog and adds one
 * screen-call CE line per pick to the current screen with a single EMF AddCommand. The flow is the
 * same as the field action: list the candidates, open the dialog, build the lines under a
 * temporary resolving mode, then insert them at the position computed from the selected node.
 * Cancelling or choosing nothing defines no command.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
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

public class AddCELineScreenCallAction extends AddCELineMultipleCommonAction {

  private static String SELECT_SCREEN_ACTION_TITLE = Messages.AddCELineScreenCallAction_SELECT_SCREEN_ACTION_TITLE;
  private static String SELECT_SCREEN_ACTION_MSG   = Messages.AddCELineScreenCallAction_SELECT_SCREEN_ACTION_MSG;
  
  public AddCELineScreenCallAction(PdpDesignView view, IDesignViewNode node) {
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
    List<IPTElement> screens = ModelUtil.getAllScreen(_radicalEntity, prjName);
    // remove from the list the entry corresponding to the current document
    IPTElement elem2RemoveFromList = null;
    for (int i = 0; i < screens.size(); i++) {
      IPTElement element = screens.get(i);
      if (element.getDocument().getId().equalsIgnoreCase(designFileId)) {
        elem2RemoveFromList = element;
        break;
      }
    }
    if (elem2RemoveFromList != null) {
      screens.remove(elem2RemoveFromList);
    }

    PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(_view.getSite().getShell(), screens.toArray(),
        new ArrayContentProvider(), new PacRadicalEntityLabelProvider(), SELECT_SCREEN_ACTION_TITLE, SELECT_SCREEN_ACTION_MSG,
        new PTElementViewerSorter());

    int result = dialog.open();

    Object[] elements = dialog.getResult();

    // 1 is the cancel return code of the dialog
    if (result != 1 && elements.length != 0) {
      List<PacCELineScreenCall> screenCalls = new ArrayList<PacCELineScreenCall>(elements.length);

      // The previous resolving mode is kept and restored once all referenced screens have been
      // loaded in mode 3.
      int resolvingMode = PTEditorService.getResolvingMode();
      PTEditorService.setResolvingMode(3);
      for (int i = 0; i < elements.length; i++) {
        IPTElement aScreen = (IPTElement) elements[i];
        PacCELineScreenCall aScreenCall = PacbaseFactory.eINSTANCE.createPacCELineScreenCall();
        PacScreen refScreen = (PacScreen) PTEditorService.getSharedResource(aScreen.getPath());
        aScreenCall.setScreen(refScreen);
        aScreenCall.setColumnPosition(1);
        aScreenCall.setLinePosition(1);
        screenCalls.add(aScreenCall);
      }
      PTEditorService.setResolvingMode(resolvingMode);

      // All calls go in at one index, keeping the order returned by the dialog.
      int insertionPosition = computeInsertionPosition(_viewNode, ((PacScreen) _radicalEntity).getCELines());
      // feature id of the screen's CE lines
      int featureID = 58;
      EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
      _command = AddCommand.create(_editingDomain, _radicalEntity, feature, screenCalls, insertionPosition);
    }
  }
}
