/*
 * Context-menu entry in the design view that sets a data element reference on a screen label line.
 * isEnabled inspects the view's current selection and, when it accepts it, stores the selected
 * node in the inherited _node. run then hands the view and that node to
 * SetRefToDataElementInCELineLabelAction, which shows the choice dialog and builds the change
 * command. run therefore relies on an earlier isEnabled call that returned true.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * GUI for set ref to Data Element action in Label of SCREEN Entity
 */
public class GuiSetRefToDataElementInCELineLabel extends GuiSetRefInCELineLabel {
  
  private static String SET_REF_TO_DATA_ELEMENT = Messages.GuiSetRefToDataElementInCELineLabel_SET_REF_TO_DATA_ELEMENT; 
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - " +
                                         "Use, duplication or disclosure restricted by GSA ADP Schedule " +
                                         "Contract with Example Corp.";
  
  public GuiSetRefToDataElementInCELineLabel(PdpDesignView view) {
    super(view);
  }
  
  /**
   * This method is called when the menu item is selected.
   */
  public void run() {
    // A new action is built on every run, so it reads the label from the node captured by the last
    // accepting isEnabled call.
    SetRefToDataElementInCELineLabelAction setRefAction = new SetRefToDataElementInCELineLabelAction(_view,_node);
    setRefAction.run();
  }
  
  @Override
  public String getText() {
    return SET_REF_TO_DATA_ELEMENT;
  }
  
  @Override
  public ImageDescriptor getImageDescriptor() {
    return getGIFImageDescriptor("define_set_obj");
  }
    
  @Override
  public boolean isEnabled() {
    boolean enabled = false;
    ISelection s = _view.getSelection();
    // Only the first element of a structured selection is examined; any other kind of selection
    // leaves the entry disabled.
    if (s instanceof IStructuredSelection) {
      Object o = ((IStructuredSelection)s).getFirstElement();
      if (o instanceof DesignViewNode) {
        DesignViewNode dvn = (DesignViewNode)o;
        Object data = dvn.getData();
        if (data instanceof PacCELineLabel) {
        	PacScreenLabelNatureValues nature = ((PacCELineLabel) data).getLabelNature();
        	// Only _O_LITERAL labels qualify, while the screen entry accepts _T_LITERAL, so at
        	// most one of the two is enabled for a given label.
        	if (nature == PacScreenLabelNatureValues._O_LITERAL) {
	          _node = dvn;
	          return true;
        	}	
        }
      }
    }
    return enabled;
  }

}
