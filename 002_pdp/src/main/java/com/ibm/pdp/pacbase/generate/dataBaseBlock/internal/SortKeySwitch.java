/*
 * Searches a data description tree, depth first, for the first PacDataComponent whose trimmed sort
 * key equals the value given to the constructor, and returns it, or null if none matches. Each
 * case method hands child nodes back to doSwitch and stops at the first non-null result, so order
 * decides which match wins.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.internal;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.util.KernelSwitch;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;

import java.util.Iterator;

/**
 * The SortKeySwitch class, used to walk thru data description contents
 */
public class SortKeySwitch extends KernelSwitch<Object> {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Compared with String.equals, so case must match exactly.
	 */
	private String valueToSearch = null;
	
	public SortKeySwitch( String sortKeyValue ) {
		this.valueToSearch = sortKeyValue;
	}
	
	@Override
	public Object caseDataAggregate(DataAggregate object) {
		Object returnValue = null;
		returnValue = doSwitch(object.getDataDescription());
		return returnValue;
	}

	@Override
	public Object caseDataAggregateDescription(DataAggregateDescription object) {
		Object returnValue = null;
		// Components are tried in their list order.
		for (DataComponent dc : object.getComponents()) {
			returnValue= doSwitch(dc);
			if( returnValue != null ) {
				return returnValue;
			}
		}
		return null;
	}

	@Override
	public Object caseDataCall(DataCall object) {
		Object returnValue = null;
		// A call's own extensions are checked before anything nested under it, so its sort key
		// wins over a nested match.
		for(DataComponentExtension dce : object.getExtensions()) {
			if (dce instanceof PacDataComponent) {
				returnValue = switchPacDataComponent((PacDataComponent)dce);
				if( returnValue != null ) {
					return returnValue;
				}
			}
		}
		// The definition is searched only when there is no description, and only if it is a
		// DataAggregate.
		if (object.getDataDescription() != null) {
			return doSwitch(object.getDataDescription());
		}
		if (object.getDataDefinition() != null) {
			if (object.getDataDefinition() instanceof DataAggregate) {
				return doSwitch(object.getDataDefinition());
			}
		}
		return null;
	}
	
	@Override
	public Object caseDataUnionDescription(DataUnionDescription object) {
		Object returnValue = null;
		// Each redefining component is searched in turn.
		for (DataComponent dc : object.getRedefines()) {
			returnValue= doSwitch(dc);
			if( returnValue != null ) {
				return returnValue;
			}
		}
		return null;
	}
	
	/**
	 * @param pdc
	 * @return the component if it has the expected sort key, otherwise null
	 */
	protected Object switchPacDataComponent(PacDataComponent pdc) {
		// Only the component's key is trimmed: a key of " AB " matches "AB".
		if( this.valueToSearch.equals(pdc.getSortKey().trim())) { 
			return pdc;
		}
		return null;
	}
}
