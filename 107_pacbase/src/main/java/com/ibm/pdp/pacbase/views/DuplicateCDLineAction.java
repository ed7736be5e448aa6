/*
 * Deep-copies a program's CD line with EMF, gives the copy a two-character code that no CD line or
 * WF uses, appends it to the program and marks the controller's design file dirty so the change
 * counts as unsaved.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacProgram;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DuplicateCDLineAction {
	IControler _controler;
	PacProgram _program;
	PacCDLineDataStructure _cdLineToCopy;

	@SuppressWarnings("unused")
	private DuplicateCDLineAction() {
	}

	public DuplicateCDLineAction(IControler controler, PacProgram program, PacCDLineDataStructure cdLineDataStructure) {
		_controler = controler;
		_program = program;
		_cdLineToCopy = cdLineDataStructure;
	}

	public void executeDuplicateCDLine() {
		PacCDLineDataStructure copy = (PacCDLineDataStructure) EcoreUtil.copy(_cdLineToCopy);
		// If AA and AB are already taken, findANewNameForCDLine tries AA, then AB, then AC, so the
		// copy gets AC.
		copy.getCommonDescription().setCodeInProgram(PacDesignViewUtil.findANewNameForCDLine(_program));
		_program.getCDLines().add(copy);

		// Mark the design file as dirty
		String filename = _controler.getDesignLink().getFileName();
		PTEditorService.getInstance().dirty(new Path(filename), true);
	}
}
