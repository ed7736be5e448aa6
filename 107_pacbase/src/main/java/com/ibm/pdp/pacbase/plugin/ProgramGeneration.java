/*
 * Declares that generation applies to the PacProgram folder and builds the generation action.
 * Before building it, the current selection in the selected location's pacbase shadow is captured
 * so that getSelectedElements can return it to the action.
 */
package com.ibm.pdp.pacbase.plugin;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.actions.CodeGenerationAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProgramGeneration implements IPTGenerate {
	List _folders = null;
	List selectedElements;

	@Override
	public List getAvailableFolders() {
		if (_folders == null) {
			_folders = new ArrayList<String>();
			_folders.add(PacProgram.class.getSimpleName());
		}
		return _folders;
	}

	@Override
	public PTViewAction getGenerateWizardAction(IPTView view) {
		// When no location is selected the list is not refreshed, so getSelectedElements returns
		// the previous capture, or null if none was ever made.
		PTLocation targetLocation = PTModelManager.getSelectedLocation();
		if (targetLocation != null) {
			Iterator shadows = PTShadowLocation.getShadowLocation(targetLocation.getName(), "pacbase").getSelection().iterator();
			selectedElements = new ArrayList();
			while (shadows.hasNext()) {
				selectedElements.add(shadows.next());
			}
		}
		return new CodeGenerationAction(view, this);
	}

	@Override
	public List getSelectedElements() {
		return selectedElements;
	}

}
