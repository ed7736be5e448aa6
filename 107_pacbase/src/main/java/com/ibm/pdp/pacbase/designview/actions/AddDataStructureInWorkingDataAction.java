/*
 * Adds data structures to the working data of a program, dialog or dialog server.
 * selectDataStructure, inherited from AddCommonAction, shows the dialog and returns only the picks
 * that resolve to DataUnit. defineCommand wraps each one in a PacWLineF line with a default common
 * description and builds an AddCommand on the feature chosen by getFeatureID.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * AddDataStructureInWorkingDataAction
 *
 * 
 */
public class AddDataStructureInWorkingDataAction extends AddCommonAction {
	
/**
 * 
 * @param node
 * @param view
 */
	public AddDataStructureInWorkingDataAction(IDesignViewNode node, PdpDesignView view) {
		super(node, view);
		
		// The node is the "working_data" category node (its parent holds the entity) or a child of
		// it (its grandparent holds the entity).
		IDesignViewNode radEntityNode = null;
		if (node.getCategory().equalsIgnoreCase("working_data")) { //$NON-NLS-1$
			radEntityNode = node.getParent();
	    } else {
			radEntityNode = node.getParent().getParent();
	    }
		this._radicalEntity = (RadicalEntity) radEntityNode.getData();
	}

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.AddCommonAction#getContainer()
   */
  @Override
protected Object getContainer() {
    return _radicalEntity;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#getRadicalEntity()
   */
  @Override
protected RadicalEntity getRadicalEntity() {
    return _radicalEntity;
  }
  
  /**
   * Gets the feature ID.
   * 
   * @return the feature ID
   */
  private int getFeatureID() {
	// PacAbstractDialog is tested before PacAbstractDialogServer, so an entity of both types would
	// get 48. Any unmatched type falls back to index 0.
	if (_radicalEntity instanceof PacProgram) {
		return 16;
	} else if (_radicalEntity instanceof PacAbstractDialog) {
		return 48;
	} else if (_radicalEntity instanceof PacAbstractDialogServer) {
		return 26;
	}
	return 0;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#defineCommand()
   */
  @Override
protected void defineCommand() {
	/*
	 * Get data structures to add
	 */
    List<DataUnit> dsList = selectDataStructure();
    // An empty list covers both a cancelled dialog and picks that are not DataUnits; _command
    // stays null, so run executes nothing.
    if (dsList.size() == 0) {
      return;
    }

	List<PacWLineF> wLines = null;
	
	wLines = new ArrayList<PacWLineF>(dsList.size());
	for (DataUnit dataStructure : dsList) {
	    PacWLineF wLineF = PacbaseFactory.eINSTANCE.createPacWLineF();
	    wLineF.setDataStructure(dataStructure);
	    
	    //default values of an empty line
	    PacCommonLineDescription commonDesc = PacbaseFactory.eINSTANCE.createPacCommonLineDescription();
	    
	    // The data structure name serves as both code in program and COBOL position; a structure
	    // named "XY" gives "XY" for both.
	    commonDesc.setCodeInProgram(dataStructure.getName());
	    // Fixed defaults for a new line: record level 1, format I, no generated description,
	    // organization S and a single blank sub-scheme.
	    commonDesc.setCobolRecordLevel(PacCobolRecordLevelValues._1_LITERAL);
	    commonDesc.setFormatType(PacFormatTypeValues._I_LITERAL);
	    commonDesc.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues._NONE_LITERAL);
	    commonDesc.setOrganization(PacOrganizationValues._S_LITERAL);
	    commonDesc.setSubScheme(" "); //$NON-NLS-1$
	    wLineF.setCommonDescription(commonDesc);
	    wLineF.setCobolPosition(dataStructure.getName());
	    
	    // Every added line is numbered "100", with empty occurs and native fields and segment
	    // grouping on.
	    wLineF.setLineNumber("100"); //$NON-NLS-1$
	    wLineF.setOccurs(""); //$NON-NLS-1$
	    wLineF.setNativeCall(""); //$NON-NLS-1$
	    wLineF.setNativeSelection(""); //$NON-NLS-1$
	    wLineF.setGroupSegments(true);
	    
	    wLines.add(wLineF);
	   }

    // command
    // - find feature ID
    int featureID = getFeatureID();
    // - get the feature
    EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
    // - create the command
    _command = AddCommand.create(_editingDomain, _radicalEntity, feature, wLines);
  }
}
