/*
 * Produces the segment calls of a data unit, a data structure call or a PacWLineF. When the call
 * or line already holds explicit segment calls, those are returned without unresolved proxies.
 * Otherwise calls are built from the data unit's components and wrapped in VirtualPacSegmentCall
 * with the caller as parent. Each call returns a new ArrayList.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacSegmentCallImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PacDataStructureTool {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
	public static List<PacSegmentCall> getSegmentCalls(DataUnit dataUnit) {
		// A data unit acts as its own parent for the built calls.
		return getSegmentCalls(dataUnit, dataUnit);
	}

	public static List<PacSegmentCall> getSegmentCalls(PacDataStructureCall pDataStructureCall) {
		if (pDataStructureCall.getSegmentCalls().size() == 0) {
			DataUnit dataUnit = pDataStructureCall.getDataStructure();
			return getSegmentCalls(dataUnit, pDataStructureCall);
		} else {
			return convertEListIntoList(pDataStructureCall.getSegmentCalls());
		}
	}

	public static List<PacSegmentCall> getSegmentCalls(PacWLineF wLine) {
		if (wLine.getSegmentCalls().size() == 0) {
			DataUnit dataUnit = wLine.getDataStructure();
			return getSegmentCalls(dataUnit, wLine);
		} else {
			return convertEListIntoList(wLine.getSegmentCalls());
		}
	}

	/**
	 * Casts each component's definition to DataAggregate and skips proxies. Each call built here
	 * gets the segment and a code in program equal to the segment name without its first two
	 * characters, so "AB10" gives "10". These calls are not put into any container here; they
	 * exist only in the returned list.
	 */
	private static List<PacSegmentCall> getSegmentCalls(DataUnit dataUnit, Entity realParent) {
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
		EList<?> segmentDataCall = dataUnit.getComponents();
		PacSegmentCall pSegmentCall = null;
		DataAggregate segment = null;
		VirtualPacSegmentCall vpc = null;
		for (Object object : segmentDataCall) {
			segment = (DataAggregate) ((DataCall) object).getDataDefinition();
			if (segment.eIsProxy()) {
				continue;
			}
			pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
			pSegmentCall.setSegment(segment);
			pSegmentCall.setCodeInProgram(segment.getName().substring(2));
			vpc = new VirtualPacSegmentCall(realParent, (PacSegmentCallImpl) pSegmentCall);
			list.add(vpc);
		}
		return list;
	}

	/**
	 * Keeps the explicit calls in their order, dropping any whose segment is an unresolved proxy.
	 */
	private static List<PacSegmentCall> convertEListIntoList(EList<?> segmentCalls) {
		List<PacSegmentCall> list = new ArrayList<PacSegmentCall>();
		DataAggregate da = null;
		PacSegmentCall pcs = null;
		for (Object object : segmentCalls) {
			pcs = (PacSegmentCall) object;
			da = pcs.getSegment();
			if (da.eIsProxy()) {
				continue;
			}
			list.add(pcs);
		}
		return list;
	}
}
