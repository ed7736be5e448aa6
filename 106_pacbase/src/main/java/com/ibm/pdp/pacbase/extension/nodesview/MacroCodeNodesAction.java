package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.util.tree.EditTreeFilter;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.interfaces.internal.IGSVNodeAction;
import com.ibm.pdp.framework.interfaces.internal.IGSVNodeFilter;
import com.ibm.pdp.framework.views.CompoundTextNodeFilter;
import com.ibm.pdp.framework.views.GSVNodeFilter;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.views.ShowUserCodeNodesFilter;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * Action for show macro node filtering
 */
public class MacroCodeNodesAction extends Action implements IGSVNodeAction {

  /**
   * Must be assigned through setView before run is called, since run dereferences it without a
   * check.
   */
  private GeneratedCodeStructureTreeView _view = null;

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n"
      + "5725-H03" + "\n" + "(C) Copyright Example Vendor 2017.   All rights reserved." + "\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Vendor.";

  /**
   * Constructor
   */
  public MacroCodeNodesAction() {
    // As a check box, the action starts unchecked with the "show detail" label; run switches both
    // the checked state and the label.
    super(com.ibm.pdp.framework.views.Messages.GeneratedCodeStructureTreeView_Show_detail_msp,
        AS_CHECK_BOX);
    setImageDescriptor(
        PdpPlugin.getDefault().getImageDescriptor("icons/generatednodesview/PacMacro.gif"));
    setChecked(false);
  }

  /**
   * Set the view
   * @param view a generated code structure tree view
   */
  public void setView(GeneratedCodeStructureTreeView view) {
    _view = view;
  }

  @Override
  public void run() {
    // The expanded nodes are captured before the filter changes, so the same nodes can be expanded
    // again after the refresh.
    Object[] expandedElements = _view.getTreeViewer().getExpandedElements();
    // Boolean to know if the filter is already on
    boolean isMacroCodeFilter = false;
    boolean isShowUserCodeFilter = false;
    // To get the in-use filter
    EditTreeFilter etf = _view.get_editTreeFilter();
    // The in-use node filter must be a CompoundTextNodeFilter, because its filter list is read
    // directly.
    CompoundTextNodeFilter ctnf = (CompoundTextNodeFilter) etf.getNodeFilter();
    // We parse all the list of filters and update the boolean if the current filter is already here
    Iterator<ITextNodeFilter> it = ctnf._filters.iterator();
    while (it.hasNext()) {
      ITextNodeFilter itnf = it.next();
      if (itnf instanceof MacroCodeNodesFilter) {
        isMacroCodeFilter = true;
      }
      if (itnf instanceof ShowUserCodeNodesFilter) {
        isShowUserCodeFilter = true;
      }
    }
    // If one of the 2 filters is present, the contributed filters are removed; otherwise they are added
    if (isMacroCodeFilter || isShowUserCodeFilter) {
      ITextNodeFilter newFilter = _view.get_editTreeFilter().getNodeFilter();
      if (newFilter == null) {
        newFilter = new CompoundTextNodeFilter(new ITextNodeFilter[] { new MacroCodeNodesFilter() });
      } else {
        // Remove the contributed GSV node filters
        List<IGSVNodeFilter> list = GSVNodeFilter.getGSVNodeFilters();
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            IGSVNodeFilter gsvNodeFilter = list.get(i);
            ((CompoundTextNodeFilter) newFilter).removeFilter(gsvNodeFilter);
          }
        }
        // 2 actions are linked: the user code filter is removed and its action is reset
        ((CompoundTextNodeFilter) newFilter).removeFilter(new ShowUserCodeNodesFilter());
        // The action is activated
        setChecked(true);
        setText(com.ibm.pdp.framework.views.Messages.GeneratedCodeStructureTreeView_Mask_detail_msp);
        // Both actions are reset together, so the user-code-only action is never left checked
        // alongside this one.
        _view.getShowUserCodeOnlyAction().setChecked(false);
        _view.getShowUserCodeOnlyAction()
            .setText(com.ibm.pdp.framework.views.Messages.GeneratedCodeStructureTreeView_Show_user_code);
      }
      // We set this new filter
      _view.get_editTreeFilter().setNodeFilter(newFilter);
    } else {
      // We retrieve the existing list of filters
      ITextNodeFilter newFilter = _view.get_editTreeFilter().getNodeFilter();
      if (newFilter != null) {
        List<IGSVNodeFilter> list = GSVNodeFilter.getGSVNodeFilters();
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            IGSVNodeFilter gsvNodeFilter = list.get(i);
            ((CompoundTextNodeFilter) newFilter).addFilter(gsvNodeFilter);
          }
        }
        // 2 actions are linked: the user code filter is removed and its action is reset
        ((CompoundTextNodeFilter) newFilter).removeFilter(new ShowUserCodeNodesFilter());
        // The action is deactivated
        setChecked(false);
        setText(com.ibm.pdp.framework.views.Messages.GeneratedCodeStructureTreeView_Show_detail_msp);
        _view.getShowUserCodeOnlyAction().setChecked(false);
        _view.getShowUserCodeOnlyAction()
            .setText(com.ibm.pdp.framework.views.Messages.GeneratedCodeStructureTreeView_Show_user_code);
      }
      // If no filter remains, the filter will be set to null
      if (((CompoundTextNodeFilter) newFilter).hasFilters()) {
        _view.get_editTreeFilter().setNodeFilter(newFilter);
      } else {
        _view.get_editTreeFilter().setNodeFilter(null);
      }
    }
    // Correctly refresh the information
    _view.getTreeViewer().refresh();
    // This must run after the refresh, or the expansion captured at the start is not reapplied.
    _view.getTreeViewer().setExpandedElements(expandedElements);
  }

}
