/*
 * Adds a CS line server call. It narrows the managedfiles rule of the base class by looking at
 * which entity owns the nearest ancestor data. The action is off for dialogs and for screens whose
 * dialog type is none, and on for servers and for screens of types C, SC or MC.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

/**
 * Create PacCSLineServerCall (pattern command)
 *
 */
public class GuiAddCSLineServerCallAction extends GuiAddCSLineCommonAction {
	
	private static String ADD_CSLINE_SERVER_CALL = Messages.GuiAddCSLineServerCallAction_ADD_CSLINE_SERVER_CALL;
				
	public GuiAddCSLineServerCallAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		AddCSLineServerCallAction addServerCall = new AddCSLineServerCallAction(_view, _node);
		addServerCall.run();				
	}

	@Override
	public String getText() {
		return ADD_CSLINE_SERVER_CALL;
	}

	@Override
	public boolean isEnabled() {
		boolean b = super.isEnabled();
		if (b){
			// The search starts at the parent, so the selected node's own data is ignored.
			IDesignViewNode node = _node;
			Object o = null;
			
			node = node.getParent();
			// Climbs until an ancestor carries data; if the root is passed without finding any, o
			// stays null and the action is disabled.
			for (; node != null && o == null; node = node.getParent()) {
				o = node.getData();
			}
			
			if (o == null) {
				return false;
			}
			if (o instanceof Entity) {
				RadicalEntity re = ((Entity)o).getOwner();
				if (re instanceof PacDialog) {
					return false;
				} else if (re instanceof PacServer) {
					return true;
				}
				else if (re instanceof PacScreen) {
					PacScreen scr = (PacScreen)re;
					
					PacDialogTypeValues typeValue = scr.getDialogType(); ;
					// An inherited type is replaced by the owning dialog's type, e.g. screen
					// INHERITED under a dialog of type C gives C and enables the action.
					if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
						typeValue = scr.getDialog().getDialogType();
					}
					if (typeValue.equals(PacDialogTypeValues._NONE_LITERAL)) {
						return false;
					} else if (typeValue.equals(PacDialogTypeValues._C_LITERAL) 
							|| typeValue.equals(PacDialogTypeValues._SC_LITERAL) 
							|| typeValue.equals(PacDialogTypeValues._MC_LITERAL)) {
						return true;
					}
				}
			
			}
			
		}
		// Reached with b true for data that is not an Entity, owners of other kinds, or other
		// screen types, so these stay enabled.
		return b;
	}

}
