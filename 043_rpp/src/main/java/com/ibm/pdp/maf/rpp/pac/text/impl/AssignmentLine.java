package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;

import java.util.List;

/**
 * The assignment Line.
 *
 */
public class AssignmentLine extends AbstractTextLine implements com.ibm.pdp.maf.rpp.pac.text.AssignmentLine {

  MAFArrayList<com.ibm.pdp.maf.rpp.pac.text.AssignmentCall> LinkedEntities = null;

  /**
   * Get the linked entities list.
   *
   * @return the linked entities list.
   */
  public List<com.ibm.pdp.maf.rpp.pac.text.AssignmentCall> getLinkedEntitiesList() {
    // The list is built once and then reused, so later changes to the model's calls are not seen.
    // If the model has no call list, this returns null and the build is retried on the next call.
    if (LinkedEntities == null && getPacTextAssignmementLine().getAssignmentCalls() != null) {
      LinkedEntities = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.text.AssignmentCall>();
      for (Object object : getPacTextAssignmementLine().getAssignmentCalls()) {
        // Each model entry gets its own AssignmentCall wrapper. The cast to Entity fails if an
        // entry is not an Entity.
        AssignmentCall ac = new AssignmentCall();
        ac.setWrapperObject((Entity)object);
        LinkedEntities._add(ac);
      }
    }
    return LinkedEntities;
  }

  /**
   * Get the unknown linked entities.
   *
   * @return the unknown entities.
   */
  public String getUnknownEntities() {
    return ((PacTextAssignmentLine)getWrapperObject()).getUnknownEntities();
  }

  MAFArrayList<com.ibm.pdp.maf.rpp.pac.text.AssignmentCall> EndLinkedEntities = null;

  /**
   * Get the End linked entities list.
   *
   * @return the End linked entities list.
   */
  public List<com.ibm.pdp.maf.rpp.pac.text.AssignmentCall> getEndLinkedEntitiesList() {
    // This follows the same caching rules as the linked entities list but keeps a separate cache
    // for the end calls.
    if (EndLinkedEntities == null && getPacTextAssignmementLine().getEndAssignmentCalls() != null) {
      EndLinkedEntities = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.text.AssignmentCall>();
      for (Object object : getPacTextAssignmementLine().getEndAssignmentCalls()) {
        AssignmentCall ac = new AssignmentCall();
        ac.setWrapperObject((Entity)object);
        EndLinkedEntities._add(ac);
      }
    }
    return EndLinkedEntities;
  }

  /**
   * Get the Pac text line.
   *
   * @return the Pac text line.
   */
  protected PacTextAssignmentLine getPacTextAssignmementLine() {
    return (PacTextAssignmentLine)getWrapperObject();
  }
}
