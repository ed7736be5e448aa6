/*
 * Builds an undoable EMF remove command that strips from a CP line every macro parameter whose
 * identifier has a second character from A to J. The constructor takes the CP line from the design
 * view node's data and stores its owner in the inherited _radicalEntity, which both getContainer
 * and getRadicalEntity return. defineCommand collects the matching parameters first and then
 * stores one RemoveCommand for all of them in the inherited _command, using the inherited
 * _editingDomain.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

public class DeleteMacro_AJ_ParametersAction extends CommonAction {

  protected PdpDesignView _view = null;

  protected PacCPLine _cpLine = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param view the viewer
   * @param node the node holding the CP line
   */
  public DeleteMacro_AJ_ParametersAction(PdpDesignView view, DesignViewNode node) {
    super(node);

    _view = view;
    // The node's data must be a PacCPLine, otherwise this cast throws ClassCastException.
    _cpLine = (PacCPLine) node.getData();
    _radicalEntity = _cpLine.getOwner();
  }

  /**
   * Defines the command
   */
  @Override
  protected void defineCommand() {

    // Letters whose parameters are removed; contains on a one-character string is a plain
    // membership test.
    String params = "ABCDEFGHIJ";
    List<PacMacroParameter> toRemove = new ArrayList<PacMacroParameter>(10);
    EList<?> existingParameters = _cpLine.getParameters();
    for (int i = 0; i < existingParameters.size(); i++) {
      PacMacroParameter pmp = (PacMacroParameter) existingParameters.get(i);
      // Takes only the second character, so an id such as "XB" yields "B" and is removed; an id
      // shorter than two characters throws StringIndexOutOfBoundsException.
      String id = pmp.getId().substring(1, 2);
      if (params.contains(id)) {
        toRemove.add(pmp);
      }
    }

    // Parameters feature of the CP line
    int featureID = 1;
    // Index 1 of the CP line's EClass is used as its parameters list, so toRemove must come from
    // the same list.
    EStructuralFeature feature = _cpLine.eClass().getEStructuralFeature(featureID);
    _command = RemoveCommand.create(_editingDomain, _cpLine, feature, toRemove);
  }

  /**
   * Gets the container
   * 
   * @return the container
   */
  @Override
  protected Object getContainer() {

    // Same owner captured in the constructor, not looked up again.
    return _radicalEntity;
  }

  /**
   * Gets the RadicalEntity container
   * 
   * @return the container
   */
  @Override
  protected RadicalEntity getRadicalEntity() {

    return _radicalEntity;
  }
}
