package com.ibm.pdp.macro.common.plugin;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.macro.common.action.CblmspGenerateWizardAction;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.util.ArrayList;
import java.util.List;

/**
 * Platform support of CblmspGeneration
 */
public class CblmspGeneration implements IPTGenerate {

	/**
	 * Built on the first call, then the same list is returned every time.
	 */
	List _folders = null;

	/**
	 * Return the list of macros which can be generated
	 */
	@Override
	public List getAvailableFolders() {
		if (_folders == null) {
			_folders = new ArrayList();
			// Folders are matched by simple class name, so only the PacMacro folder is offered.
			_folders.add(PacMacro.class.getSimpleName());
		}
		return _folders;
	}

	/**
	 * Return an instance of <code>PTViewAction</code> implementing the generate
	 * action
	 * 
	 * @param view
	 *            , the PTExplorer view
	 */
	public PTViewAction getGenerateWizardAction(IPTView view) {
		// Hands this instance to the wizard action.
		return new CblmspGenerateWizardAction(view, this);
	}
}
