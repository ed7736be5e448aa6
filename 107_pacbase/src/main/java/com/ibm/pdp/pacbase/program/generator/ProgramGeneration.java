package com.ibm.pdp.pacbase.program.generator;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.mdl.pacbase.PacProgram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Program generation implementation of the IPTGenerate interface.
 * This is the class needed to generate when there is a generation sub-folder
 * in explorer tree.
 * 
 */
public class ProgramGeneration implements IPTGenerate {
	
	List<String> _folders 				= null;						
	List<PTShadowElement> selectedElements;	

	/**
	 * {@inheritDoc}
	 * */
	public List<String> getAvailableFolders() {
		// The list is built once and reused. Only the "PacProgram" folder offers this generation.
		if (_folders  == null ) {
			_folders  = new ArrayList<String>();
			_folders.add(PacProgram.class.getSimpleName());	//"PacProgram"
		}
		return _folders ;
	}

	/**
	 * The Real action that starts the generation - PTAction
	 * {@inheritDoc}
	 *  */
	public PTViewAction getGenerateWizardAction(IPTView view) {
		PTLocation sourceLocation = PTModelManager.getSelectedLocation();
		if (sourceLocation != null) {
			PTShadowLocation pacbaseLocation = PTShadowLocation.getShadowLocation(
					sourceLocation.getName(), "pacbase");
			// Only PTShadowElement items are kept, and others in the selection are dropped
			// silently.
			Iterator<?> iter = pacbaseLocation.getSelection().iterator();
			// Recomputed on each call. CodeGenerationAction reads this list later, so it reflects
			// the selection at creation time, not at click time.
			selectedElements = new ArrayList<PTShadowElement>();
			while(iter.hasNext()){
				Object objet = iter.next();
				if ( objet instanceof PTShadowElement){
					selectedElements.add((PTShadowElement)objet);
				}
			}
			// Returning null offers no action when nothing usable is selected or no location is
			// selected.
			if ( selectedElements.size() > 0 ){
				return new CodeGenerationAction(view, this);
			} else {
			return null;
			}
		}
		return null;
	}
		
	/**
	 * List of the selected elements
	 * @return the selected shadow elements
	 */
	public List<PTShadowElement> getSelectedElements(){
		// null until getGenerateWizardAction has run with a selected location.
		return  selectedElements;
	}
	

}
