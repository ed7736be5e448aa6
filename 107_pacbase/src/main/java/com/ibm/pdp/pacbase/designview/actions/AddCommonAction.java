package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * AddCommonAction
 *
 * 
 */
public abstract class AddCommonAction extends CommonAction {
  
  /** title for select data structures dialog */
  protected static final String SELECT_DS_TITLE = Messages.CommonAddAction_SELECT_DS_TITLE;
  /** message for select data structures dialog */
  protected static final String SELECT_DS_MESS = Messages.CommonAddAction_SELECT_DS_MESS;
  
  /** the design view */
  protected PdpDesignView _view;
  /** attribute used to add a data structure in program */
  protected String _codeInProgramValue;
  
/**
 * 
 * @param viewNode
 * @param view
 */
  public AddCommonAction(IDesignViewNode viewNode, PdpDesignView view) {
	super(viewNode);
	_view = view;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#defineCommand()
   */
  @Override
  protected abstract void defineCommand();

  /**
   * Returns the container of the item to add
   * 
   * @return the parent (PacBase model)
   */
  @Override
  protected abstract Object getContainer();
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#getRadicalEntity()
   */
  @Override
  protected abstract RadicalEntity getRadicalEntity();
  
  /**
   * Select data structures to add.
   * 
   * @return the list of data unit.
   */
  protected List<DataUnit> selectDataStructure() {
	  
	// _radicalEntity is already set here, because run() calls fetchEditingDomain() before
	// defineCommand(), which calls this method.
	String prjName = _radicalEntity.getProject();
	List<IPTElement> dataUnits = ModelUtil.getAllDataUnits(_radicalEntity, prjName);
	
	String msg = SELECT_DS_MESS;
	PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(_view.getSite().getShell(),
		dataUnits.toArray(), new ArrayContentProvider(), 
		new PacRadicalEntityLabelProvider(), SELECT_DS_TITLE, msg,
		new PTElementViewerSorter());
	dialog.open();
	
	List<DataUnit> listToReturn = new ArrayList<DataUnit>();
	
	// get the reference
	int resolvingMode = PTEditorService.getResolvingMode();
	// The current resolving mode is saved so it can be put back after the selected paths have been
	// turned into shared resources.
	PTEditorService.setResolvingMode(3);
	
	// On cancel the list is returned empty, and callers treat an empty list as nothing to add.
	if (dialog.getReturnCode() == Window.OK) {
		for (int i = 0; i < dialog.getResult().length; i++) {
			IPTElement obj = (IPTElement) dialog.getResult()[i];
			RadicalEntity re = PTEditorService.getSharedResource(obj.getPath());
		    // Selected entries whose path does not resolve to a DataUnit are skipped, so the
		    // result can be shorter than the selection.
		    if (re instanceof DataUnit) {
			  listToReturn.add((DataUnit) re);
		    }
		}
	}
	PTEditorService.setResolvingMode(resolvingMode);
	return listToReturn;
  }

}
