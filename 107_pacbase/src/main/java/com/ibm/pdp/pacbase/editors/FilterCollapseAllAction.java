/*
 * Sends the LPEX command "expandAll off" and then screenShow to redraw, then lets the editor
 * update this action's check flag. It is enabled only while the view reports the expandHide
 * parameter on, which deleteOldMarks in FilterAction switches on before folding.
 */
package com.ibm.pdp.pacbase.editors;

public class FilterCollapseAllAction extends FilterActionCommonAncestor {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

    private static String COLLAPSE_ALL = Messages.FilterCollapseAllAction_COLLAPSE_ALL;
	
	public FilterCollapseAllAction(PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
		super(pdpCobEditor, sourceViewer);
	}
	
	/**
	 * super.run must stay last so the check flag is updated after the view has been changed.
	 */
	public void run() {

		doCommand("expandAll off");
		doCommand(SCREEN_SHOW);
	
		super.run();
	}

	public String getText() {
		return COLLAPSE_ALL;
	}

	public String getToolTipText() {
		return COLLAPSE_ALL;
	}
		
	public boolean isEnabled() {
		// Enable action only when the expandHide mode is on
		boolean isExpandHideOn = lpexView.queryOn(EXPAND_HIDE_PARAM);
		if (isExpandHideOn) {
			return true;
		}
		return false;
	}
	
}
