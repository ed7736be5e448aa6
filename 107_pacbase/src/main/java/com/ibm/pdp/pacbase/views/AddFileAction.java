/*
 * Adds a file definition (a CD line) to the edited program from the data structures the user
 * picks. selectDataStructure from the parent shows the dialog, returns the chosen DataUnits and
 * stores the entered code in program in _codeInProgramValue. executeAddFileAction then builds one
 * PacCDLineDataStructure with a data structure call per selection and a common description. It
 * fills default values that depend on the IO mode and the working-file flag, appends the line to
 * the program's CD lines, marks the design file dirty and returns the new line.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.List;

import org.eclipse.core.runtime.Path;

public class AddFileAction extends AddCommonAction {

	/** IO mode */
	private PacDesignViewIOModeValues _ioMode;
	/** Working file */
	private boolean _isWorkingFile;
	
	/**
	 * Constructor
	 * @param controler
	 * @param radicalEntity
	 * @param ioMode
	 * @param isWorkingFile
	 */
	public AddFileAction(IControler controler, RadicalEntity radicalEntity, PacDesignViewIOModeValues ioMode, boolean isWorkingFile) {
		// The parent constructor stores the controller and entity and loads the dialog texts
		// before the mode fields are set.
		super(controler, radicalEntity);
		_ioMode = ioMode;
		_isWorkingFile = isWorkingFile;
	}
	
	protected PacCDLineDataStructure executeAddFileAction() {
		
		// This order is needed: _codeInProgramValue is only set by selectDataStructure when the
		// dialog ends with OK, so it must be read after the call.
		List<DataUnit> selections = selectDataStructure();
		String codeInProgram = _codeInProgramValue;
		
		// A cancel or empty selection returns null and leaves the program unchanged, so callers
		// must handle null.
		if (selections.size() == 0) {
            return null;
		}
		
		//Create the Pac Segment Line 
		PacCDLineDataStructure pacFileLine = PacbaseFactory.eINSTANCE.createPacCDLineDataStructure();
		
		// One call is added per selected unit, in the order the dialog returned them.
		for(DataUnit dataStructure: selections)
	    {
			PacDataStructureCall dataStructureCall = PacbaseFactory.eINSTANCE.createPacDataStructureCall();
			dataStructureCall.setDataStructure(dataStructure);
			pacFileLine.getDataStructureCalls().add(dataStructureCall);
	    }
		//Create and set the Common Description
		PacCommonLineDescription commonLineDesc = PacbaseFactory.eINSTANCE.createPacCommonLineDescription();
		commonLineDesc.setCodeInProgram(codeInProgram);
		commonLineDesc.setCobolRecordLevel(PacCobolRecordLevelValues._1_LITERAL);
		commonLineDesc.setFormatType(PacFormatTypeValues._I_LITERAL);
		commonLineDesc.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues._NONE_LITERAL);  
		// A working file gets organization W; any other file gets S.
		if (_isWorkingFile)
			commonLineDesc.setOrganization(PacOrganizationValues._W_LITERAL);
		else
			commonLineDesc.setOrganization(PacOrganizationValues._S_LITERAL);
		//TODO Ask for file subscheme
		commonLineDesc.setSubScheme(" ");
		pacFileLine.setCommonDescription(commonLineDesc);
		
		//Input/Output/InputOutput specific fields' default values
		pacFileLine.setExternalName(codeInProgram+"FIC");
		pacFileLine.setAccessKeyDataElementCode("");
		pacFileLine.setAccessMode(PacAccessModeValues._S_LITERAL);
		// Sort keys are only reset for input files.
		if (PacDesignViewIOModeValues.INPUT == _ioMode)
			pacFileLine.setSortKeys("");
		pacFileLine.setBlockFactor(0);
		pacFileLine.setBlockMode(PacBlockModeValues._F_LITERAL);
		pacFileLine.setBlockType(PacBlockTypeValues._R_LITERAL);
		pacFileLine.setBreakLevel(0);
		pacFileLine.setCobolPosition("00");
		pacFileLine.setFileStatus("");
		// INPUTOUTPUT maps to R and OUPUT to O. INPUT, and any other value including null, falls
		// through to I.
		if(_ioMode == PacDesignViewIOModeValues.INPUTOUTPUT)
			pacFileLine.setIOMode(PacIOModeValues._R_LITERAL);
		else if (_ioMode == PacDesignViewIOModeValues.OUPUT)
			pacFileLine.setIOMode(PacIOModeValues._O_LITERAL);
		else
			pacFileLine.setIOMode(PacIOModeValues._I_LITERAL);
			
		pacFileLine.setResultDataStructureCode("");
		pacFileLine.setSourceDataStructureCode("");
		pacFileLine.setPhysicalUnitType("");
		pacFileLine.setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues._NONE_LITERAL);
		pacFileLine.setRecordTypeDataElementCode("");
		pacFileLine.setSyncLevel(0);
		pacFileLine.setSyncLevel(0);
		pacFileLine.setTransactionBreakLevel(0);
		pacFileLine.setUnitType(PacUnitTypeValues._U_LITERAL);
		// Input files get usage C; output and input-output files get D.
		if (PacDesignViewIOModeValues.INPUT == _ioMode)
			pacFileLine.setUsage(PacUsageValues._C_LITERAL);
		else
			pacFileLine.setUsage(PacUsageValues._D_LITERAL);
		
		//Add to the program
		((PacProgram)_radicalEntity).getCDLines().add(pacFileLine);
		
		// We have to force the model to be dirty
        String designFileName = _controler.getDesignLink().getFileName();
        // Marks the design file dirty so the editor registers the new line.
        PTEditorService.getInstance().dirty(new Path(designFileName), true);
	    return pacFileLine;

	}
	
}
