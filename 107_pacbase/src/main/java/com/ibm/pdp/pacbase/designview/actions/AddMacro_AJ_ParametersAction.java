/*
 * Adds the ten macro parameters $A to $J to the macro call line of the clicked node through an
 * AddCommand. There is no dialog, so every run adds the whole set. The line's owner supplies the
 * entity whose editing domain CommonAction.run uses.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * AddMacro_AJ_ParametersAction
 *
 * 
 */
public class AddMacro_AJ_ParametersAction extends CommonAction {
	
	/** the design view */
	protected PdpDesignView _view;
	/** the selected Macro link */
	protected PacCPLine _cpLine;
	
	
/**
 * 
 * @param view
 * @param node
 */
	public AddMacro_AJ_ParametersAction(PdpDesignView view, DesignViewNode node) {
		super(node);
		
		_view = view;
		// The node data must be a PacCPLine, or the cast fails.
		_cpLine = (PacCPLine) node.getData();

		// The owner, not the call line, is what fetchEditingDomain resolves through
		// getRadicalEntity.
		_radicalEntity = _cpLine.getOwner();
	}
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#defineCommand()
   */
  @Override
protected void defineCommand() {
	  
	// Each letter gives one id, "$" plus the letter: "$A", "$B" and so on up to "$J", ten in all,
	// which matches the list capacity.
	String params = "ABCDEFGHIJ"; //$NON-NLS-1$
	List<PacMacroParameter> value = new ArrayList<PacMacroParameter>(10);
	PacMacroParameter parameter;
	for (int i = 0; i < params.length(); i++) {
		String id = "$" + params.charAt(i); //$NON-NLS-1$
		parameter = PacbaseFactory.eINSTANCE.createPacMacroParameter();
		parameter.setId(id);
		value.add(parameter);
    }
    
    // The parameters go into the feature at index 1 of the call line's EClass.
    int featureID = 1;
    // - get the feature
    EStructuralFeature feature = _cpLine.eClass().getEStructuralFeature(featureID);
    // - create the command
    _command = AddCommand.create(_editingDomain, _cpLine, feature, value);

  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#getContainer()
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
}
