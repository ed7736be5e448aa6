/*
 * A check-box menu action that asks the generation manager view to toggle the short label form for
 * one table column, with a wait cursor shown around the call. DisplayShortLabelActionGroup creates
 * four instances, for columns 1 to 4, and places them in a submenu.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DisplayShortLabelAction extends Action{
	public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Vendor Inc."; //$NON-NLS-L-1$
	
	private GenerationManagerView view;
	
	/**
	 * Column id passed unchanged to changeShortLabelFor. Only ids 1 to 4 get a label below, and
	 * any other id leaves the action without text.
	 */
	private final int column;
	
	public DisplayShortLabelAction(GenerationManagerView gmv, int columnId) {
		// The action starts unchecked, because the constructor never sets the checked state.
		super("", AS_CHECK_BOX); //$NON-NLS-L-1$
		
		this.view=gmv;
		this.column= columnId;
		
		if (columnId==1) 
	            setText(Messages.DisplayShortLabelAction_Design);
	        else if (columnId==2) 
	            setText(Messages.DisplayShortLabelAction_Generated_artifact);
	        else if (columnId==3) 
	            setText(Messages.DisplayShortLabelAction_Pattern);
	        else if (columnId==4)
	            setText(Messages.DisplayShortLabelAction_Dephased_design);
	}
	
	public int getColumn() {
		return column;
	}
	
	/**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.action.IAction#run()
     */
    @Override
    public void run()
    {
        Shell shell = Display.getDefault().getActiveShell();
        Cursor waitCursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
        shell.setCursor(waitCursor);
        view.changeShortLabelFor(column);
        shell.setCursor(null);
    }
}
