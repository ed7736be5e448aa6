/*
 * Turns off the filter mode set up by the hide actions: it clears each numbered folding mark
 * recorded on the shared source viewer, resets that count, restores the expandHide setting to its
 * default and redraws, then lets the editor update this action's check flag.
 */
package com.ibm.pdp.pacbase.editors;

public class DeactivateFilterModeAction extends FilterActionCommonAncestor {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

    private static String DEACTIVATE_FILTER_MODE = Messages.DeactivateFilterModeAction_DEACTIVATE_FILTER_MODE;
	
	public DeactivateFilterModeAction(PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
		super(pdpCobEditor, sourceViewer);
	}
	
	public void run() {

		// The count is read before the loop because it is reset to zero right after; marks
		// mark.pat0 up to mark.pat(max-1) are the ones FilterAction created.
		int max = sourceViewer.nbOfGalHiddenBlocks;
		for (int i = 0; i < max; i++) {
			doCommand("set mark.pat"+i+CLEAR);
		}
		
		sourceViewer.nbOfGalHiddenBlocks = 0;
		
		doCommand("set expandHide default");
		doCommand(SCREEN_SHOW);
		super.run();
	}

	public String getText() {
		return DEACTIVATE_FILTER_MODE;
	}

	public String getToolTipText() {
		return DEACTIVATE_FILTER_MODE;
	}
		
	public boolean isEnabled() {
		boolean isExpandHideOn = lpexView.queryOn(EXPAND_HIDE_PARAM);
		if (isExpandHideOn) {
			return true;
		}
		return false;
	}
	
}
