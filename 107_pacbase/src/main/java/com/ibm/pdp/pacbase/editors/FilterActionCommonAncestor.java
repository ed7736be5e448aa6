/*
 * Base for the filter menu actions: it holds the editor, its source viewer and the LPEX view that
 * was active when the action was built, sends every LPEX command through doCommand, and its run
 * tells the editor to refresh this action's check flag, which subclasses invoke after their own
 * commands.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.framework.Trace;

import org.eclipse.jface.action.Action;

public abstract class FilterActionCommonAncestor extends Action {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

  protected static final String EXPAND_HIDE_PARAM = "expandHide"; //$NON-NLS-1$

	protected static final String SCREEN_SHOW = "screenShow"; //$NON-NLS-1$

	protected static final String CLEAR = " clear"; //$NON-NLS-1$

  protected static final String SET_MARK_FOR_FOLDING = "set mark.pat"; //$NON-NLS-1$
  
  protected static final String SET_MARK_EXCLUDED = "set markExcluded.pat"; //$NON-NLS-1$

  protected static final String SET_MARK_INCLUDED = "set markIncluded.pat"; //$NON-NLS-1$
  
  protected LpexView lpexView; 
  
  protected PdpCobolSourceViewer sourceViewer;
  
  protected PdpCobolEditor pdpCobolEditor;
	
	public FilterActionCommonAncestor(PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
		this.sourceViewer = sourceViewer;
		// The view is fetched once here, so every later command goes to this same view even if
		// another view becomes active.
		this.lpexView = sourceViewer.getActiveLpexView();
		this.pdpCobolEditor = pdpCobEditor;
	}

	/**
	 * Echoes the command to the trace output when tracing is on, before running it.
	 */
	protected void doCommand(String command) {		
		if (Trace.traceOn) Trace.outPrintln(command);
		lpexView.doCommand(command);
	}
	
	public void run() {
		pdpCobolEditor.updateActionCheckFlag(this);
	}
}
