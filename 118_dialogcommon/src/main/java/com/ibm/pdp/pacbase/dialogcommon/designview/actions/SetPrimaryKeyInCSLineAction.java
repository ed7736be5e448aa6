/*
 * Picks a data element and records it on a CS line. defineCommand collects the data elements
 * visible from the line's owning entity in the project that holds the edited design file. It
 * offers them in a sorted single-choice filter dialog. On confirmation it loads the chosen element
 * as a shared resource and wraps the assignment in an EMF SetCommand stored in _command. When the
 * dialog is cancelled or nothing is chosen, _command is not assigned here.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;

public class SetPrimaryKeyInCSLineAction extends SetRefInCSLineAction {
  
  private static String SELECT_DATAELEMENT_ACTION_TITLE = Messages.SetPrimaryKeyInCSLineAction_SELECT_DATAELEMENT_ACTION_TITLE;
  private static String SELECT_DATAELEMENT_ACTION_MSG = Messages.SetPrimaryKeyInCSLineAction_SELECT_DATAELEMENT_ACTION_MSG;
  
  public SetPrimaryKeyInCSLineAction(PdpDesignView view, DesignViewNode viewNode) {
    super(view, viewNode);
  }
  
  @Override
  protected void defineCommand() {
    // The project name is derived from the design file id, and it scopes the data element search.
    String designFileId = _view.getController().getDesignLink().getFileId();
    String prjName = PdpTool.getProjectNameFrom(designFileId);
    List<IPTElement> dataElements = ModelUtil.getAllDataElement(_radicalEntity, prjName);

    PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(_view.getSite().getShell(), //
        dataElements.toArray(), new ArrayContentProvider(), //
        new PacRadicalEntityLabelProvider(), SELECT_DATAELEMENT_ACTION_TITLE, SELECT_DATAELEMENT_ACTION_MSG, //
        new PTElementViewerSorter());

    int result = dialog.open();
    Object[] elements = dialog.getResult();
    // The cancel test comes first, and elements is indexed only when the dialog was not cancelled
    // and returned at least one entry; only the first entry is used.
    if (result != IDialogConstants.CANCEL_ID && elements.length != 0) {
      IPTElement elem = (IPTElement) elements[0];
      // The current resolving mode is saved, set to 3 for the lookup, and put back right after, so
      // later PTEditorService calls see the previous mode.
      int resolvingMode = PTEditorService.getResolvingMode();
      PTEditorService.setResolvingMode(3);
      DataElement dataElement = (DataElement) PTEditorService.getSharedResource(elem.getPath());
      PTEditorService.setResolvingMode(resolvingMode);

      // The feature is chosen by position 0 in the CS line's EClass rather than by name, so
      // reordering that model's features would change what gets set.
      int featureID = 0;
      EStructuralFeature feature = _csLine.eClass().getEStructuralFeature(featureID);
      _command = SetCommand.create(_editingDomain, _csLine, feature, dataElement);
    }
  }
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - " +
                                         "Use, duplication or disclosure restricted by GSA ADP Schedule " +
                                         "Contract with Example Corp.";

}
