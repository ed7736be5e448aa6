package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacSegmentCallImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Contains tools used to compute SegmentCalls of records
 * 
 */
public class PacWLineFTool {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
      "5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - " + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
      "Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * This method returns a list of segment calls for a given workline File record
   * @param wLine The given workline
   * @return the list of segment calls
   */
  public static List<PacSegmentCall> getSegmentCalls(PacWLineF wLine) {
    // The result is always a new list, so callers may add to or remove from it without changing
    // the workline's own segment calls; the elements themselves are not copied.
    List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
    // Segment calls stored on the workline take precedence; the data structure is consulted only
    // when there are none. With no stored calls and no data structure the result is empty.
    if (wLine.getSegmentCalls().size() == 0) {
      // compute segment calls via DataStructure
      DataUnit pDS = wLine.getDataStructure();
      if (pDS != null) {
        EList segmentDataCall = pDS.getComponents();
        for (Iterator iterator = segmentDataCall.iterator(); iterator.hasNext();) {
          // Every component must be a DataCall whose definition is a DataAggregate; any other type
          // throws ClassCastException.
          DataAggregate segment = (DataAggregate) ((DataCall) iterator.next()).getDataDefinition();
          // The created call is never added to the workline, so it exists only in the returned
          // list.
          PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
          pSegmentCall.setSegment(segment);
          // The code in program drops the first two characters of the segment name, e.g. "AB01"
          // gives "01"; a name shorter than two characters throws StringIndexOutOfBoundsException.
          pSegmentCall.setCodeInProgram(segment.getName().substring(2));
          list.add(pSegmentCall);
        }
      }
    }
    else {
      // segment calls already exist in object model: use them !
      EList segmentCalls = wLine.getSegmentCalls();
      for (Iterator iterator = segmentCalls.iterator(); iterator.hasNext();) {
        list.add((PacSegmentCall) iterator.next());
      }
    }
    return list;
  }

  /**
   * This method returns a list of segment calls for a given workline File record
   * @param wLine The given workline
   * @return the list of segment calls
   */
  public static List<PacSegmentCall> getSegmentCallsV2(PacWLineF wLine) {
    List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
    if (wLine.getSegmentCalls().size() == 0) {
      // compute segment calls via DataStructure
      DataUnit pDS = wLine.getDataStructure();
      VirtualPacSegmentCall vpsc = null;
      if (pDS != null) {
        EList segmentDataCall = pDS.getComponents();
        for (Iterator iterator = segmentDataCall.iterator(); iterator.hasNext();) {
          DataAggregate segment = (DataAggregate) ((DataCall) iterator.next()).getDataDefinition();
          PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
          pSegmentCall.setSegment(segment);
          pSegmentCall.setCodeInProgram(segment.getName().substring(2));
          // The cast assumes the factory returns a PacSegmentCallImpl; another implementation
          // would throw ClassCastException.
          vpsc = new VirtualPacSegmentCall(wLine, (PacSegmentCallImpl) pSegmentCall);
          list.add(vpsc);
        }
      }
    }
    else {
      // segment calls already exist in object model: use them !
      EList segmentCalls = wLine.getSegmentCalls();
      for (Iterator iterator = segmentCalls.iterator(); iterator.hasNext();) {
        list.add((PacSegmentCall) iterator.next());
      }
    }
    return list;
  }
}// End of PacWLineFTool
