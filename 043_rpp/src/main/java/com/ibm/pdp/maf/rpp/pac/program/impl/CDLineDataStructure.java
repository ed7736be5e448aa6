/*
 * Adds the fields of a data structure CD line to the shared CDLine getters, reading a
 * PacCDLineDataStructure. Its data structure calls are wrapped in DataStructureCall objects once
 * and cached. The other getters read the model on every call.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.program.ProgramPhysicalUnitTypeComplementValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;

import java.util.List;

/**
 * This class is used to obtain the implementation of a data structure CD line of a PAC program. It offers access to the information present
 * in the CD line and to its data structure calls
 * 
 */

public class CDLineDataStructure extends CDLine implements com.ibm.pdp.maf.rpp.pac.program.CDLineDataStructure {

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Cache for getDataStructureCalls. It stays null until the first call that finds at least one
	 * call in the model.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.DataStructureCall> dateStructureCalls = null;

	@Override
	public int getBreakLevel() {
		return ((PacCDLineDataStructure) getWrapperObject()).getBreakLevel();
	}

	@Override
	public List<com.ibm.pdp.maf.rpp.pac.program.DataStructureCall> getDataStructureCalls() {
		// Unlike the library lists, an empty model list leaves the cache null. Callers then get
		// null rather than an empty list, and the model is checked again on the next call. The
		// model list is used without a null check.
		if (dateStructureCalls == null && ((PacCDLineDataStructure) getWrapperObject()).getDataStructureCalls().size() > 0) {
			dateStructureCalls = new MAFArrayList<>();
			for (Object object : ((PacCDLineDataStructure) getWrapperObject()).getDataStructureCalls()) {
				// Each wrapper gets its model entry before it is added, because its getters cast
				// that entry. Entries must be Entity instances.
				DataStructureCall dsc = new DataStructureCall();
				dsc.setWrapperObject((Entity) object);
				dateStructureCalls._add(dsc);
			}
		}
		return dateStructureCalls;
	}

	@Override
	public String getFileStatus() {
		return ((PacCDLineDataStructure) getWrapperObject()).getFileStatus();
	}

	@Override
	public String getPhysicalUnitType() {
		return ((PacCDLineDataStructure) getWrapperObject()).getPhysicalUnitType();
	}

	@Override
	public ProgramPhysicalUnitTypeComplementValues getPhysicalUnitTypeComplement() {
		// The complement's integer value is mapped through ValuesService, like the enumerated
		// getters in CDLine.
		return ValuesService.getProgramPhysicalUnitTypeComplementValue(((PacCDLineDataStructure) getWrapperObject())
				.getPhysicalUnitTypeComplement().getValue());
	}

	@Override
	public String getRecordTypeDataElementCode() {
		return ((PacCDLineDataStructure) getWrapperObject()).getRecordTypeDataElementCode();
	}

	@Override
	public String getResultDataStructureCode() {
		return ((PacCDLineDataStructure) getWrapperObject()).getResultDataStructureCode();
	}

	@Override
	public String getSortKeys() {
		return ((PacCDLineDataStructure) getWrapperObject()).getSortKeys();
	}

	@Override
	public String getSourceDataStructureCode() {
		return ((PacCDLineDataStructure) getWrapperObject()).getSourceDataStructureCode();
	}

	@Override
	public int getSyncLevel() {
		return ((PacCDLineDataStructure) getWrapperObject()).getSyncLevel();
	}

	@Override
	public int getTransactionBreakLevel() {
		return ((PacCDLineDataStructure) getWrapperObject()).getTransactionBreakLevel();
	}

	@Override
	public String getAccessKeyDataElementCode() {
		return ((PacCDLineDataStructure) getWrapperObject()).getAccessKeyDataElementCode();
	}

}
