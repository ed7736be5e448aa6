/*
 * Sets the data structure of a working-storage W line from a segment the user picks. The
 * constructor stores the controller, the program and the PacWLineF to change, then loads localized
 * texts. executeAddPacSegment lists the program's data units and shows PacTool's selection dialog.
 * It resolves the first chosen shadow element to its DataUnit and assigns it to the line. Finally
 * it marks the design file dirty.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class AddPacSegmentToWLineFAction {

	/** Editor controler */
	IControler _controler = null;

	/** Program edited */
	PacProgram _pacProgram = null;
	
	/**File edited*/
	PacWLineF _wLineF = null;
	
	/**Select screen message*/
	private static String SELECT_SEGMENT_MESS  = "Select the segment that you want to add to the working data";
	
	/** Select screen title */
	private static String SELECT_SEGMENT_TITLE = "Pac segment selection";

	/**
	 * Private so that the action always has its controller, program and target line.
	 */
	@SuppressWarnings("unused")
	private AddPacSegmentToWLineFAction() {
	}
	
	/**
	 * Constructor
	 * 
	 * @param controler
	 * @param pacProgram
	 * @param wLineF
	 */
	public AddPacSegmentToWLineFAction(IControler controler, PacProgram pacProgram, PacWLineF wLineF){
		_controler = controler;
		_pacProgram = pacProgram;
		_wLineF = wLineF;
		initNLS();
	};
	
	/**
	 * Add a pacSegment line
	 */
	protected void executeAddPacSegment() {
		
		String projectNameFrom = PdpTool.getProjectNameFrom(_controler.getDesignLink().getFileName());
		List<IAdaptable> allSegments = ModelUtil.getAllDataUnits(_pacProgram, projectNameFrom);
		
		IBaseLabelProvider iBaseLabelProvider = new PacRadicalEntityLabelProvider();
		
		List<PTShadowElement> selectedDataUnits = new ArrayList<PTShadowElement>();
		PacTool.createSelectionDialogAndReturnSelectedSubList(SELECT_SEGMENT_TITLE, allSegments , 
				selectedDataUnits, null, iBaseLabelProvider, SELECT_SEGMENT_MESS);
		
		// When nothing is chosen, the line keeps its current data structure and nothing is
		// dirtied.
		if (selectedDataUnits.size() == 0)
            return;
		
			// The loop body runs at most once: with three picks, only the first is used and the
			// other two are ignored.
			for (PTShadowElement dataUnitShadow : selectedDataUnits) {			
			
			DataUnit dataUnit;
			dataUnit = (DataUnit) PTEditorService.getInstance().getSharedResource(dataUnitShadow.getPath());

			// Replaces any data structure the line already referenced.
			_wLineF.setDataStructure(dataUnit);
			
			//Only the first selection is taken into account
			break;
		}
		
		// We have to force the model to be dirty
        String designFileName = _controler.getDesignLink().getFileName();
        // Marks the design file dirty so the editor registers the change.
        PTEditorService.getInstance().dirty(new Path(designFileName), true);
	}
	
	private void initNLS(){
		String className = AddPacSegmentToWLineFAction.class.getSimpleName();
		
		// These keys are the class name directly followed by the constant name, with no separator,
		// for example "AddPacSegmentToWLineFActionSELECT_SEGMENT_MESS".
		SELECT_SEGMENT_MESS = PdpPacbasePlugin.getString(className + "SELECT_SEGMENT_MESS");
		SELECT_SEGMENT_TITLE = PdpPacbasePlugin.getString(className + "SELECT_SEGMENT_TITLE");
		
	}

}
