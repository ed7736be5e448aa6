/*
 * Wraps one data structure call of a CD line. The called data structure and the segment calls are
 * built on first use and cached. The COBOL position is read from the model each time.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCall;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;

import java.util.List;

/**
 * This class is used to obtain the implementation of a data structure call of a PAC program CD line. It offers access to the called data
 * structure and to its segment calls
 * 
 */

public class DataStructureCall extends Element implements com.ibm.pdp.maf.rpp.pac.program.DataStructureCall {

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2011,2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Cache for getDataStructure. It stays null while the model has no data structure.
	 */
	DataStructure dataStructure = null;

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.SegmentCall> segmentCalls = null;

	@Override
	public DataStructure getDataStructure() {
		if (dataStructure == null && ((PacDataStructureCall) getWrapperObject()).getDataStructure() != null) {
			// The inherited getRadicalElement result is cast to DataStructure, so it must be one.
			dataStructure = (DataStructure) getRadicalElement(((PacDataStructureCall) getWrapperObject()).getDataStructure());
		}
		return dataStructure;
	}

	@Override
	public List<com.ibm.pdp.maf.rpp.pac.program.SegmentCall> getSegmentCalls() {
		// No segment calls in the model means a null result, checked again on each call. Otherwise
		// one SegmentCall wrapper is built per entry, in model order.
		if (segmentCalls == null && ((PacDataStructureCall) getWrapperObject()).getSegmentCalls().size() > 0) {
			segmentCalls = new MAFArrayList<>();
			for (Object object : ((PacDataStructureCall) getWrapperObject()).getSegmentCalls()) {
				SegmentCall sc = new SegmentCall();
				sc.setWrapperObject((Entity) object);
				segmentCalls._add(sc);
			}
		}
		return segmentCalls;
	}

	@Override
	public String getCobolPosition() {
		// The wrapper object is cast to the more general PacAbstractCall, not to
		// PacDataStructureCall, to read the position.
		return ((PacAbstractCall) getWrapperObject()).getCobolPosition();
	}

}
