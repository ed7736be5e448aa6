/*
 * Opens the design behind the first selected validation row. run looks up the shared RadicalEntity
 * by the row's design name and resolves its file using the paths PTNature gives for the entity's
 * project. It then opens that file with PdpTool's default editor, under a wait cursor.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Designs opening with ValidationManagerView
 */
public class OpenDesignAction extends Action {

	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	ValidationManagerView _view;
	
	/**
	 * Open design constructor 
	 * @param view
	 */
	public OpenDesignAction(ValidationManagerView view) {
		
		_view = view;
		
		this.setText(Messages.OpenDesignAction_Open_design);
		
	}
	
	/**
	 * Run
	 */
	public void run() {
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		
		IStructuredSelection selection = _view.getSelection();
		// An empty selection does nothing; only the first selected row counts.
		if (!selection.isEmpty()) {
			CacheData data = (CacheData) selection.getFirstElement();
			RadicalEntity re = ModelUtil.getSharedRadicalEntity(data.getDesignName());
			// A design name with no shared entity leads to no editor and no message.
			if (re != null){
				// The entity's file is located using the path list of its own project.
				List<String> paths = PTNature.getPaths(re.getProject());
				PdpTool.openDefaultEditorWithFile(re.getFile(paths));
			}
		}
		
		shell.setCursor(null);
	}
}
