/*
 * A check-box menu action that tells the generation manager view to switch the filter for one
 * column, with a wait cursor shown around the call. FilterActionGroup builds six instances, for
 * column ids 1 to 6.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class FilterAction extends Action{
	public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Vendor Inc."; //$NON-NLS-L-1$
	
	private GenerationManagerView view;
	
	/**
	 * Column id passed unchanged to changeFilterFor.
	 */
	private final int column;
	
	/**
	 * 
	 * @param gmv the view to filter
	 * @param columnId the column concerned by the action
	 */
	public FilterAction(GenerationManagerView gmv, int columnId) {
		super("", AS_CHECK_BOX); //$NON-NLS-L-1$
		
		this.view=gmv;
		this.column= columnId;
		
		// Ids 1 to 4 reuse the short-label captions and ids 5 and 6 reuse the sort captions, so
		// each filter item reads the same as the matching entry in those menus. Any other id
		// leaves the text empty.
		if (columnId==1) 
	            setText(Messages.DisplayShortLabelAction_Design);
	        else if (columnId==2) 
	            setText(Messages.DisplayShortLabelAction_Generated_artifact);
	        else if (columnId==3) 
	            setText(Messages.DisplayShortLabelAction_Pattern);
	        else if (columnId==4)
	            setText(Messages.DisplayShortLabelAction_Dephased_design);
	        else if (columnId==5)
	            setText(Messages.ColumnSortAction_To_regenerate);
	        else if (columnId==6)
	            setText(Messages.ColumnSortAction_Error);
		// Every filter starts checked, unlike DisplayShortLabelAction, which starts unchecked.
		setChecked(true);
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
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        view.changeFilterFor(column);
        shell.setCursor(null);
    }
}
