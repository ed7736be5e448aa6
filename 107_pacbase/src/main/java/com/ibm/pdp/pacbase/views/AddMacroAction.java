/*
 * Lets the user pick macrostructures and adds one CP line per pick to the edited program or
 * dialog, then flags the design file as dirty. The constructor stores the controller and entity
 * and loads localized texts into the static strings. executeAddMacro lists candidate macros for
 * the project and lets PacTool's dialog fill a list with the chosen shadow elements. It resolves
 * each choice to its semantic PacMacro and appends a new PacCPLine that references it.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IBaseLabelProvider;

/**
 * Add Macro action
 *
 */
public class AddMacroAction {

	/**
	 * Select screen message
	 */
	private static String      ADD_MACRO_ACTION_MSG   = "Select the MacroStructures that you want to add";
	
	/**
	 * Select screen title
	 */
	private static String      ADD_MACRO_ACTION_TITLE = "MacroStructure selection";
	
	/** Editor controler */
	IControler _controler = null;

	/**
	 * The edited entity; it must be a PacProgram or a PacAbstractDialog for executeAddMacro to
	 * succeed.
	 */
	RadicalEntity _radicalEntity = null;

	public AddMacroAction (IControler controler, RadicalEntity radicalEntity){
		this._controler = controler;
		this._radicalEntity = radicalEntity;
		initNLS();
	};
	
	/**
	 * Add a macro line
	 */
	protected void executeAddMacro() {
		
		String projectNameFrom = PdpTool.getProjectNameFrom(_controler.getDesignLink().getFileName());

		List<IAdaptable> allMacroStructures = ModelUtil.getAllMacros(_radicalEntity, projectNameFrom);
		
		IBaseLabelProvider iBaseLabelProvider = new PacRadicalEntityLabelProvider();
		
		// Despite its name, this list is filled by the dialog with the user's chosen
		// macrostructures.
		List<PTShadowElement> removedMacroStructures = new ArrayList<PTShadowElement>();
		PacTool.createSelectionDialogAndReturnSelectedSubList(ADD_MACRO_ACTION_TITLE, allMacroStructures , 
				removedMacroStructures, null, iBaseLabelProvider, ADD_MACRO_ACTION_MSG);
		
		// Nothing chosen means no line is added and the model is not dirtied.
		if (removedMacroStructures.size() == 0)
            return;
		
		for (PTShadowElement macroStructure : removedMacroStructures) {			
			
			PacCPLine pacCPLine;
			pacCPLine = PacbaseFactory.eINSTANCE.createPacCPLine(); 
			// Resolves the shadow path to the shared semantic macro. A null result throws, which
			// ends the loop and skips the dirty call.
			PacMacro pacMacro = (PacMacro) PTEditorService.getInstance().getSharedResource(macroStructure.getPath());
			if (pacMacro != null)
				pacCPLine.setMacro(pacMacro);
			else
			      throw new RuntimeException("Fatal error. The model returned a null value for the macro : " + macroStructure.getPath());
			
			
			// Every entity that is not a PacProgram is cast to PacAbstractDialog, so any other
			// type throws a ClassCastException.
			if (_radicalEntity instanceof PacProgram) {
				EList<PacCPLine> cPLines = ((PacProgram)_radicalEntity).getCPLines();
				cPLines.add(pacCPLine);
			} else {
				EList<PacCPLine> cPLines = ((PacAbstractDialog)_radicalEntity).getCPLines();
				cPLines.add(pacCPLine);					
			}
		}
		
		// We have to force the model to be dirty
        String designFileName = _controler.getDesignLink().getFileName();
        // Marks the design file dirty so the editor sees the added CP lines.
        PTEditorService.getInstance().dirty(new Path(designFileName), true);
	}
	
	private void initNLS(){
		String className = AddMacroAction.class.getSimpleName();
		String prefix = className+'.';
		
		ADD_MACRO_ACTION_MSG = PdpPacbasePlugin.getString(prefix + "ADD_MACRO_ACTION_MSG");
		ADD_MACRO_ACTION_TITLE = PdpPacbasePlugin.getString(prefix + "ADD_MACRO_ACTION_TITLE");
		
	}
}
