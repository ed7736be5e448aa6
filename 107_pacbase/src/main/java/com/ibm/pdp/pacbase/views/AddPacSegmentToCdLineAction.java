/*
 * Adds data structure calls for user-picked segments to an existing CD line of a program. The
 * constructor takes the controller, the program and the CD line to extend, then loads localized
 * texts. executeAddPacSegment lists the program's data units for its project and lets PacTool's
 * dialog collect the picks as shadow elements. It resolves each pick to its semantic DataUnit and
 * appends a new PacDataStructureCall to the line's calls. Finally it marks the design file dirty.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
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

public class AddPacSegmentToCdLineAction {

	/** Editor controler */
	IControler _controler = null;

	/** Program edited */
	PacProgram _pacProgram = null;
	
	/**File edited*/
	PacCDLineDataStructure _cdLine = null;
	
	private static String SELECT_SEGMENT_MESS  = "Select the segments that you want to add to the file";
	
	private static String SELECT_SEGMENT_TITLE = "Pac Segment addition";
	
	/**
	 * Private so that an instance cannot be built without a controller, program and CD line.
	 */
	@SuppressWarnings("unused")
	private AddPacSegmentToCdLineAction() {
	}
	
	/**
	 * Constructor
	 * @param controler
	 * @param pacProgram
	 * @param cdLine
	 */
	public AddPacSegmentToCdLineAction(IControler controler, PacProgram pacProgram, PacCDLineDataStructure cdLine){
		this._controler = controler;
		this._pacProgram = pacProgram;
		this._cdLine = cdLine;
		initNLS();
	};
	
	/**
	 * Add a pacSegment line
	 */
	protected void executeAddPacSegment() {
		
		String projectNameFrom = PdpTool.getProjectNameFrom(_controler.getDesignLink().getFileName());
		// Candidates are computed relative to the edited program and its project.
		List<IAdaptable> allSegments = ModelUtil.getAllDataUnits(_pacProgram, projectNameFrom);
		
		IBaseLabelProvider iBaseLabelProvider = new PacRadicalEntityLabelProvider();
		
		List<PTShadowElement> selectedDataUnits = new ArrayList<PTShadowElement>();
		PacTool.createSelectionDialogAndReturnSelectedSubList(SELECT_SEGMENT_TITLE, allSegments , 
				selectedDataUnits, null, iBaseLabelProvider, SELECT_SEGMENT_MESS);
		
		// An empty selection returns without touching the line or the dirty state.
		if (selectedDataUnits.size() == 0)
            return;
		
		
		for (PTShadowElement dataUnitShadow : selectedDataUnits) {			
			
			PacDataStructureCall pacDataStructureCall;
			pacDataStructureCall = PacbaseFactory.eINSTANCE.createPacDataStructureCall(); 

			// There is no null check here, unlike the macro and data element actions, so the
			// resolved value is set as it comes back.
			DataUnit dataUnit = (DataUnit) PTEditorService.getInstance().getSharedResource(dataUnitShadow.getPath());
			pacDataStructureCall.setDataStructure(dataUnit);
			
			// Calls are appended after any the line already has; _cdLine must be non-null.
			EList<PacDataStructureCall> dataStructureCalls = _cdLine.getDataStructureCalls();
			dataStructureCalls.add(pacDataStructureCall);
		}
		
		// We have to force the model to be dirty
        String designFileName = _controler.getDesignLink().getFileName();
        // Flags the design file dirty so the editor registers the new calls.
        PTEditorService.getInstance().dirty(new Path(designFileName), true);
	}
	
	private void initNLS(){
		String className = AddPacSegmentToCdLineAction.class.getSimpleName();
		String prefix = className+'.';
		
		SELECT_SEGMENT_MESS = PdpPacbasePlugin.getString(prefix + "SELECT_SEGMENT_MESS");
		SELECT_SEGMENT_TITLE = PdpPacbasePlugin.getString(prefix + "SELECT_SEGMENT_TITLE");
		
	}
}
