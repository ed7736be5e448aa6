package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.contentprovider.VirtualPacSegmentCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * Deletes a segment call from a W line F. A virtual call has no model object to remove, so
 * deleting it means adding real calls for every other segment of the data structure.
 */
public class DeletePacSegmentCallInWLineFAction extends DeleteCommonAction {

  private PacSegmentCall _segmentCall = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param segmentCall the segment call to delete
   * @param viewNode the corresponding view node to delete
   */
  public DeletePacSegmentCallInWLineFAction(PacSegmentCall segmentCall, IDesignViewNode viewNode) {
    super(viewNode);

    _segmentCall = segmentCall;
  }

  /**
   * Get the radicalEntity
   * 
   * @return the radical entity
   * @see com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction#getRadicalEntity()
   */
  @Override
  protected RadicalEntity getRadicalEntity() {

    return _segmentCall.getOwner();
  }

  /**
   * Get the container (PacWLineF)
   * 
   * @return the container
   */
  @Override
  protected Object getContainer() {
    // A virtual call's real parent must be a PacWLineF. A real call is contained directly in its
    // line.
    if (_segmentCall instanceof VirtualPacSegmentCall) {
      VirtualPacSegmentCall vpsc = (VirtualPacSegmentCall) _segmentCall;
      PacWLineF wLineF = (PacWLineF) vpsc.getRealParent();
      return wLineF;
    }
    return _segmentCall.eContainer();
  }

  /**
   * Define the command
   */
  @Override
  protected void defineCommand() {

    int featureID = 5;
    // The feature is looked up on the container's class, which must be an Entity. ID 5 is used for
    // both the virtual and the real path.
    EClass clazz = ((Entity) getContainer()).eClass();
    EStructuralFeature feature = clazz.getEStructuralFeature(featureID);

    // Create the command depending on the segmentCall :
    // - a real one, and then delete
    // - a virtual one, and then simulate a create on each other segments
    if (_segmentCall instanceof VirtualPacSegmentCall) {
      VirtualPacSegmentCall vpsc = (VirtualPacSegmentCall) _segmentCall;
      PacWLineF wLineF = (PacWLineF) vpsc.getRealParent();

      // Get real segments from dictionnary
      List<PacSegmentCall> newList = new ArrayList<PacSegmentCall>();
      DataUnit du = wLineF.getDataStructure();
      EList<?> segmentsInDico = du.getComponents();
      // Every component must be a DataCall whose definition is a DataAggregate, or the casts
      // throw.
      for (Object component : segmentsInDico) {
        DataAggregate segment = (DataAggregate) ((DataCall) component).getDataDefinition();
        // Matching is by name, so every component whose segment has the deleted call's name is
        // skipped. For example, components A, B and C with B deleted give new calls for A and C.
        if (segment.getName().equals(vpsc.getSegment().getName())) {
          continue;
        }
        PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE
          .createPacSegmentCall();
        pSegmentCall.setSegment(segment);
        newList.add(pSegmentCall);
      }

      // Create the command
      _command = AddCommand.create(_editingDomain, getContainer(), feature, newList);
    }
    else {
      _command = RemoveCommand.create(_editingDomain, getContainer(), feature, _segmentCall);
    }
  }
}
