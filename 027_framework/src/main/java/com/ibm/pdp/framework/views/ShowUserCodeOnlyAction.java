package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.util.tree.EditTreeFilter;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.interfaces.internal.IGSVNodeAction;
import com.ibm.pdp.framework.interfaces.internal.IGSVNodeFilter;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * This class defines the "Show User Code Only" action for nodes in the GSV
 * 
 */
public class ShowUserCodeOnlyAction extends Action {

  /** The GSV to set the filter in */
  private GeneratedCodeStructureTreeView _view = null;
  
  /** The copyright */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" +
    "5725-H03\n" +
    "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * Constructor for ShowUserCodeOnlyAction
   * 
   * @param genView the GSV to set the filter params in
   */
  public ShowUserCodeOnlyAction(GeneratedCodeStructureTreeView genView) {
    // checked style
    super(Messages.GeneratedCodeStructureTreeView_Show_user_code, IAction.AS_CHECK_BOX );
    _view= genView;
    setImageDescriptor(PdpPlugin.getDefault().getImageDescriptor("icons/generatednodesview/show_model.gif"));
    setChecked(false);
  }

  @Override
  public void run() {
    // Expanded nodes are saved before the filter changes and reapplied after the refresh, so the
    // user's expansion survives the refiltering.
    Object[] expandedElements = _view.getTreeViewer().getExpandedElements();
    
    boolean isShowUserCodeFilter = false;
    EditTreeFilter etf = _view.get_editTreeFilter();
    CompoundTextNodeFilter ctnf = (CompoundTextNodeFilter) etf.getNodeFilter();
    // Whether the compound filter already holds a ShowUserCodeNodesFilter, not the checkbox state,
    // decides if this click removes or adds it.
    for(ITextNodeFilter itnf : ctnf._filters) {
      if(itnf instanceof ShowUserCodeNodesFilter) {
        isShowUserCodeFilter = true;
        break;
      }
    }
    
    //remove Show user code only
    if(isShowUserCodeFilter) {
      ITextNodeFilter newFilter = _view.get_editTreeFilter().getNodeFilter();
      if(newFilter == null) {
        newFilter = new CompoundTextNodeFilter(new ShowUserCodeNodesFilter());
      }
      else {
        ((CompoundTextNodeFilter) newFilter).removeFilter(new ShowUserCodeNodesFilter());
        
        //adding show detail msp back to filter
        List<IGSVNodeFilter> listF = GSVNodeFilter.getGSVNodeFilters();
        // Leaving user-code-only mode puts back the first contributed GSV node filter, expected to
        // be Show detail MSP; the two filters are never active together.
        if (listF.size() > 0) {
          // there should be only one filter provided that is the Show detail MSP
          IGSVNodeFilter gsvNodeFilter = listF.get(0);
          ((CompoundTextNodeFilter)newFilter).addFilter(gsvNodeFilter);
        }

        //resetting action menu
        List<IGSVNodeAction> listA = GSVNodeAction.getGSVNodeActions();
        if (listA.size() > 0) {
          // there should be only one action provided that is the Show detail MSP
          IGSVNodeAction gsvNodeAction = listA.get(0);
          gsvNodeAction.setView(_view);
          gsvNodeAction.setChecked(false);
          gsvNodeAction.setText(Messages.GeneratedCodeStructureTreeView_Show_detail_msp);
          // Both menu entries go back to unchecked with their "show" labels.
          _view.getShowUserCodeOnlyAction().setChecked(false);
          _view.getShowUserCodeOnlyAction().setText(Messages.GeneratedCodeStructureTreeView_Show_user_code);
        }
      }
      _view.get_editTreeFilter().setNodeFilter(newFilter);
    }
    //add it
    else {
      ITextNodeFilter newFilter = _view.get_editTreeFilter().getNodeFilter();
      if(newFilter != null) {
        ((CompoundTextNodeFilter) newFilter).addFilter(new ShowUserCodeNodesFilter());
      
        //removing show detail msp from filter
        List<IGSVNodeFilter> listF = GSVNodeFilter.getGSVNodeFilters();
        // Entering user-code-only mode takes the detail MSP filter out, keeping the two mutually
        // exclusive.
        if (listF.size() > 0) {
          // there should be only one filter provided that is the Show detail MSP
          IGSVNodeFilter gsvNodeFilter = listF.get(0);
          ((CompoundTextNodeFilter)newFilter).removeFilter(gsvNodeFilter);
        }

        //resetting action menu
        List<IGSVNodeAction> listA = GSVNodeAction.getGSVNodeActions();
        if (listA.size() > 0) {
          // there should be only one action provided that is the Show detail MSP
          IGSVNodeAction gsvNodeAction = listA.get(0);
          gsvNodeAction.setChecked(false);
          gsvNodeAction.setText(Messages.GeneratedCodeStructureTreeView_Show_detail_msp);
          // While checked, this action's label switches to the "mask" text so the next click reads
          // as undoing it.
          _view.getShowUserCodeOnlyAction().setChecked(true);
          _view.getShowUserCodeOnlyAction().setText(Messages.GeneratedCodeStructureTreeView_Mask_user_code);
        }
      }
      
      // A compound filter left with no members is replaced by null rather than kept empty on the
      // tree filter.
      if(((CompoundTextNodeFilter) newFilter).hasFilters()) {
        _view.get_editTreeFilter().setNodeFilter(newFilter);
      }
      else {
        _view.get_editTreeFilter().setNodeFilter(null);
      }
    }
    
    _view.getTreeViewer().refresh();
    _view.getTreeViewer().setExpandedElements(expandedElements);
  }
}
