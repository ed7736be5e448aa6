/*
 * Lists the segment calls of a W line F, building them from the data structure's components when
 * the line has none.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PacWLineFTool {

	/**
	 * Always returns a new list; existing calls are added by reference, and built calls are not
	 * attached to the W line.
	 */
	public static List<PacSegmentCall> getSegmentCalls(PacWLineF wLineF) {
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();

		// With no stored calls, one call is made per component, with the code in program set to
		// the aggregate name minus two characters ("FIAB" gives "AB"); a null data structure
		// yields an empty list.
		if (wLineF.getSegmentCalls().size() == 0) {
			DataUnit dataStructure = wLineF.getDataStructure();
			if (dataStructure != null) {
				EList<DataCall> components = dataStructure.getComponents();

				for (DataCall dataCall : components) {
					DataAggregate segmentDescription = (DataAggregate) dataCall.getDataDefinition();
					PacSegmentCall segCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
					segCall.setSegment(segmentDescription);
					segCall.setCodeInProgram(segmentDescription.getName().substring(2));
					list.add(segCall);
				}

				return list;

			} else {
				return list;
			}

		} else {
			for (PacSegmentCall pacSegmentCall : wLineF.getSegmentCalls()) {
				list.add(pacSegmentCall);
			}

			return list;
		}

	}
}
