package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Path;

/**
 * Action Add Working Data (aka W-Line )
 */
public class AddWorkingDataAction extends AddCommonAction {

 
	/**
	 * Create an instance of this action
	 * 
	 * @param controler master object of type IControler
	 * @param radicalEntity the edited radical
	 */
	public AddWorkingDataAction(IControler controler, RadicalEntity radicalEntity) {
		super(controler, radicalEntity);
	}


	/**
	 * Builds one W-line from the first selected data structure and appends it to the edited
	 * radical. Any radical that is not a PacProgram is cast to PacAbstractDialog, so the radical
	 * must be one of the two.
	 */
	protected void executeAddAction() {
		
		List selectedDataStructures = selectDataStructure();
		
		// Code in program
		String codeInProgram = _codeInProgramValue;		
		// The code is read before this check, but an empty selection returns before any line is
		// created or the file is marked dirty.
		if (selectedDataStructures.size() == 0)
			return;
		
		// Create PacWLineF ( aka Working line )
		PacWLineF pacWline = PacbaseFactory.eINSTANCE.createPacWLineF();
		
		// Structure 
		Iterator it = selectedDataStructures.iterator();
		// Only the first selected data structure is used; further selected ones are ignored.
		if (it.hasNext())
			pacWline.setDataStructure((DataUnit) it.next());
		 
		//---------Common Description ---------------
		PacCommonLineDescription pacCommonLineDescription = PacbaseFactory.eINSTANCE.createPacCommonLineDescription();
		// Code in program
		 pacCommonLineDescription.setCodeInProgram(codeInProgram);
		// Level
		pacCommonLineDescription.setCobolRecordLevel(PacCobolRecordLevelValues._1_LITERAL);
		// Format Type
		pacCommonLineDescription.setFormatType(PacFormatTypeValues._I_LITERAL);
		// Generated Description Type
		pacCommonLineDescription.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues._NONE_LITERAL);
		// Organization
		pacCommonLineDescription.setOrganization(PacOrganizationValues._NONE_LITERAL);
		// Sub scheme
		pacCommonLineDescription.setSubScheme(" ");	
		// Affect PacCommonLineDescription 
		pacWline.setCommonDescription(pacCommonLineDescription);
		
		// Cobol position
		pacWline.setCobolPosition(codeInProgram);
		// Line number
		pacWline.setLineNumber("100");
 
		// No 'occurs' value for W line
		pacWline.setOccurs("");
		
		// No native call
		pacWline.setNativeCall("");
		
		// No native selection
		pacWline.setNativeSelection("");

		// Group segments
		pacWline.setGroupSegments(true);
		
		//add the new line at the end
		if (_radicalEntity instanceof PacProgram) {	
			((PacProgram)_radicalEntity).getWLines().add(pacWline);
		}
		else {
			((PacAbstractDialog)_radicalEntity).getWLines().add(pacWline);
		}
	
		// set dirty the radical
		String fileName = _controler.getDesignLink().getFileName();
		// Mark the file dirty so the appended line counts as an unsaved change. The code in
		// program is also used as the COBOL position, and every added line gets number "100".
		// DeleteAction finds W-lines by position plus number, e.g. "AB" + "100".
		PTEditorService.getInstance().dirty(new Path(fileName), true);

	}

}
