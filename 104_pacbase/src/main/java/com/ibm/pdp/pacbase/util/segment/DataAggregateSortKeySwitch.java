/*
 * Walks a data aggregate tree through the kernel switch. It goes from an aggregate into its
 * description's components, into each call's nested description and into each union's redefines.
 * Each Pacbase extension of a call contributes its trimmed sort key, and blank, "V", "W" and "L"
 * keys are ignored. Keys seen before are appended to the duplicate list, which getDupKey returns
 * after the walk. Both lists live on the instance, so reusing it carries keys over between walks.
 */
package com.ibm.pdp.pacbase.util.segment;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.util.KernelSwitch;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the sort keys of the data components and records the duplicated ones.
 */
public class DataAggregateSortKeySwitch extends KernelSwitch<Object> {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of IBM\n"//
										  + "5725-H03\n" //
										  + "(C) Copyright IBM Corp. 2017. " 
										  + "  All rights reserved.\n"//
										  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
										  + "GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * Every accepted key in visit order, repeats included.
   */
  List<String> allSortKey = new ArrayList<String>();
  /**
   * A key seen n times appears n-1 times; keys A, B, A, A give [A, A].
   */
  List<String> duplicateSortKey = new ArrayList<String>();

	@Override
	public Object caseDataAggregate(DataAggregate object) {
		return doSwitch(object.getDataDescription());
	}
	
	@Override
	public Object caseDataAggregateDescription(DataAggregateDescription object) {
		for (Iterator<DataComponent> iterator = object.getComponents().iterator(); iterator.hasNext();) {
			DataComponent dc = iterator.next();
			doSwitch(dc);
		}
		return null;
	}

	@Override
	public Object caseDataCall(DataCall object) {
		// Extensions are read before descending, so a call's own key is recorded ahead of the keys
		// nested under it.
		for (Iterator<DataComponentExtension> iter = object.getExtensions().iterator(); iter.hasNext();) {
			DataComponentExtension dce = iter.next();
			if (dce instanceof PacDataComponent) {
				switchPacDataComponent((PacDataComponent)dce);
			}
		}
		if (object.getDataDescription() != null) {
			return doSwitch(object.getDataDescription());
		}
		return null;
	}

	@Override
	public Object caseDataUnionDescription(DataUnionDescription object) {

		for (Iterator<DataComponent> iterator = object.getRedefines().iterator(); iterator.hasNext();) {
			DataComponent dc = iterator.next();
			doSwitch(dc);
		}
		return null;
	}

    
	protected Object switchPacDataComponent(PacDataComponent pdc){
		
		// Trimming makes " V " match the excluded "V".
		String currentSortKey = pdc.getSortKey().trim();
		if ("".equals(currentSortKey) || "V".equals(currentSortKey) || "W".equals(currentSortKey) || "L".equals(currentSortKey)) {
			return null;
		}
        
        if(!allSortKey.isEmpty()){
           if(allSortKey.contains(currentSortKey)){
        		  duplicateSortKey.add(currentSortKey);         
           }
       }
       allSortKey.add(currentSortKey);
	   return null;
	}
	
	
	/**
	 * Returns the live list, so later walks on this instance change it.
	 */
	public List<String> getDupKey(){
		return duplicateSortKey;
	}

}
