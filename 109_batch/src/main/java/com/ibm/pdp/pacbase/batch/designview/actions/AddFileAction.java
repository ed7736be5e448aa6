/*
 * Creates CD lines for a radical entity, one for each data structure the user selects. The
 * constructor records the I/O mode and the working-file flag and takes the radical entity from the
 * parent node's data. defineCommand builds each line with one data structure call and a common
 * description, then derives organization, I/O mode, access mode, unit type and usage from those
 * two values. All the lines go into a single AddCommand on the radical entity.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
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
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.actions.AddCommonAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

public class AddFileAction extends AddCommonAction {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Drives the I/O mode, access mode, unit type, usage and sort-keys choices made in
	 * defineCommand.
	 */
	protected PacDesignViewIOModeValues _ioMode;
	/**
	 * When true, this forces the working organization whatever the I/O mode is; it affects nothing
	 * else.
	 */
	protected boolean _isAWorkingFile;
	
	/**
	 * Constructor
	 * 
	 * @param node the current Design View Node
	 */
	public AddFileAction(IDesignViewNode node, PdpDesignView view,
			PacDesignViewIOModeValues iomode, boolean isAWorkingFile) {
		super(node, view);
		_ioMode = iomode;
		_isAWorkingFile = isAWorkingFile;
		
		// The node's parent must carry a RadicalEntity, which serves both as the container and as
		// the radical entity.
		IDesignViewNode radicalEntityNode = node.getParent();
		_radicalEntity = (RadicalEntity) radicalEntityNode.getData();
	}

	/**
	 * gets the container of the action to create
	 * @return the container of the action to create
	 */
	protected Object getContainer() {
		return _radicalEntity;
	}

	/**
	 * gets the Radical Entity of the action
	 * @return the Radical Entity of the action to create
	 */
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}

	/**
	 * defines the command associated to the action
	 */
	protected void defineCommand() {		
		List<DataUnit> dataStructures = selectDataStructure();
		// An empty selection returns before any line is built, leaving _command unassigned, so
		// nothing is added.
		if (dataStructures.size() == 0) {
			return;
		}
		
		List<PacCDLineDataStructure> cdLines = new ArrayList<PacCDLineDataStructure>(dataStructures.size());
		
		for (DataUnit dataStructure : dataStructures) {	
			PacCDLineDataStructure cdLine = PacbaseFactory.eINSTANCE.createPacCDLineDataStructure();
			
			PacDataStructureCall dsCall = PacbaseFactory.eINSTANCE.createPacDataStructureCall();
			dsCall.setDataStructure(dataStructure);
			// Each line gets exactly one call, placed at Cobol position "00".
			dsCall.setCobolPosition("00"); //$NON-NLS-1$
			cdLine.getDataStructureCalls().add(dsCall);
			
			PacCommonLineDescription commonDesc = PacbaseFactory.eINSTANCE.createPacCommonLineDescription();
			// The data structure name is used both as the code in program and, further down, as
			// the external name.
			commonDesc.setCodeInProgram(dataStructure.getName());
			commonDesc.setCobolRecordLevel(PacCobolRecordLevelValues._1_LITERAL);
			commonDesc.setFormatType(PacFormatTypeValues._I_LITERAL);
			commonDesc.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues._NONE_LITERAL);
			
			// Organization order: a working file gets W even with INPUTOUTPUT; otherwise
			// INPUTOUTPUT gets V and every other mode gets S.
			if (_isAWorkingFile) {
				commonDesc.setOrganization(PacOrganizationValues._W_LITERAL);
			} else if (_ioMode == PacDesignViewIOModeValues.INPUTOUTPUT)
				commonDesc.setOrganization(PacOrganizationValues._V_LITERAL);
			else {
				commonDesc.setOrganization(PacOrganizationValues._S_LITERAL);
			}
			commonDesc.setSubScheme(" "); //$NON-NLS-1$
			commonDesc.setBlockMode(PacBlockModeValues._F_LITERAL);
			cdLine.setCommonDescription(commonDesc);
			
			cdLine.setExternalName(dataStructure.getName());
			cdLine.setAccessKeyDataElementCode(""); //$NON-NLS-1$
			// Sort keys are set only for INPUT; the other modes keep the model's default value.
			if (PacDesignViewIOModeValues.INPUT == _ioMode) {
				cdLine.setSortKeys(""); //$NON-NLS-1$
			}
			cdLine.setBlockFactor(0);
			cdLine.setBlockType(PacBlockTypeValues._R_LITERAL);
			cdLine.setBreakLevel(0);
			cdLine.setFileStatus(""); //$NON-NLS-1$
			cdLine.setUnitType(PacUnitTypeValues._U_LITERAL);
			// Access mode and unit type get defaults first, and the INPUTOUTPUT branch overwrites
			// them, so this order matters.
			cdLine.setAccessMode(PacAccessModeValues._S_LITERAL);
			// Traced results: INPUTOUTPUT gives I/O R, access R, unit D; OUPUT gives I/O O, access
			// S, unit U; any other mode gives I/O I, access S, unit U.
			if (_ioMode == PacDesignViewIOModeValues.INPUTOUTPUT){
				cdLine.setIOMode(PacIOModeValues._R_LITERAL);
				cdLine.setAccessMode(PacAccessModeValues._R_LITERAL);
				cdLine.setUnitType(PacUnitTypeValues._D_LITERAL);
			} else if (_ioMode == PacDesignViewIOModeValues.OUPUT) {
				cdLine.setIOMode(PacIOModeValues._O_LITERAL);
			} else {
				cdLine.setIOMode(PacIOModeValues._I_LITERAL);
			}			
			cdLine.setResultDataStructureCode(""); //$NON-NLS-1$
			cdLine.setSourceDataStructureCode(""); //$NON-NLS-1$
			cdLine.setPhysicalUnitType(""); //$NON-NLS-1$
			cdLine.setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues._NONE_LITERAL);
			cdLine.setRecordTypeDataElementCode(""); //$NON-NLS-1$
			cdLine.setSyncLevel(0);
			cdLine.setSyncLevel(0);
			cdLine.setTransactionBreakLevel(0);
			if (PacDesignViewIOModeValues.INPUT == _ioMode) {
				// Usage is C only for INPUT; OUPUT and INPUTOUTPUT both get D.
				cdLine.setUsage(PacUsageValues._C_LITERAL);
			} else {
				cdLine.setUsage(PacUsageValues._D_LITERAL);
			}
			
			cdLines.add(cdLine);
		}
		
		// The feature is looked up by its index in the radical entity's EClass. The new lines are
		// appended, in selection order, as one command.
		int featureID = 24;
		EStructuralFeature feature = _radicalEntity.eClass()
				.getEStructuralFeature(featureID);
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature,
				cdLines);
	}
	
}
