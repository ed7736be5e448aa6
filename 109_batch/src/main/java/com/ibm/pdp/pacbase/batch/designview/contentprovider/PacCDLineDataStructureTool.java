/*
 * Gathers the segment calls a CD-line data structure exposes, by walking each of its data
 * structure calls in order. A data structure call that has explicit segment calls gives those
 * calls back as they are. A call with no segment calls instead gets one new segment call per
 * segment component of its data structure, wrapped in a VirtualPacSegmentCall. Proxy segments
 * (eIsProxy true) are skipped in both paths.
 */
package com.ibm.pdp.pacbase.batch.designview.contentprovider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacSegmentCallImpl;
import com.ibm.pdp.pacbase.designview.contentprovider.VirtualPacSegmentCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Design View Content Tool for PAC CDlineDataStructure
 *
 */

public class PacCDLineDataStructureTool {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor";

	/**
	 * Joins the per-call results in data structure call order; with no calls the list is empty.
	 */
	public static List<PacSegmentCall> getSegmentCalls(PacCDLineDataStructure pCDLineDS) {
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
		EList<?> dsCalls = pCDLineDS.getDataStructureCalls();
		for (int i = 0; i < dsCalls.size(); i++) {
			PacDataStructureCall pDataStructureCall = (PacDataStructureCall) dsCalls.get(i);
			list.addAll(getSegmentCalls(pDataStructureCall));
		}
		return list;
	}

	/**
	 * Method to get PacSegmentCall from DataStructure
	 */
	public static List<PacSegmentCall> getSegmentCalls(PacDataStructureCall pDataStructureCall) {
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
		// Components are cast to DataCall and their definitions to DataAggregate, so each must be
		// a segment reference.
		if (pDataStructureCall.getSegmentCalls().size() == 0) {
			DataUnit pDS = pDataStructureCall.getDataStructure();
			EList<?> components = pDS.getComponents();
			for (Object component : components) {
				DataAggregate segment = (DataAggregate) (((DataCall) component).getDataDefinition());
				if (segment.eIsProxy()) {
					continue;
				} else {
					PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
					pSegmentCall.setSegment(segment);
					// Drops the first two characters of the segment name, e.g. "CD10" becomes
					// "10"; a name shorter than two characters makes substring throw.
					pSegmentCall.setCodeInProgram(segment.getName().substring(2));
					// The wrapper links the generated call to its owning data structure call.
					VirtualPacSegmentCall vpc = new VirtualPacSegmentCall(pDataStructureCall,
							(PacSegmentCallImpl) pSegmentCall);
					// the virtual call is not typed as a PacSegmentCall, so it is added through the raw list
					((List) list).add(vpc);
				}
			}
			return list;
		}

		// The stored call objects themselves are returned, in their stored order.
		EList<?> segmentCalls = pDataStructureCall.getSegmentCalls();
		for (Object segmentCallObject : segmentCalls) {
			PacSegmentCall pSegmentCall = (PacSegmentCall) segmentCallObject;

			DataAggregate segment = pSegmentCall.getSegment();
			if (segment.eIsProxy()) {
				continue;
			} else {
				list.add(pSegmentCall);
			}
		}
		return list;
	}
}
