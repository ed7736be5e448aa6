/*
 * Builds the list of alternative lines that redefine the same data area. The source is either a
 * wrapped DataUnionDescription or a DataCall that has no data definition and whose description is
 * a union. getSetOfRedefines fills the list once, on first request, by passing each redefinition
 * to updateCELinesForRedefines, which picks a wrapper class from the item's extensions, definition
 * and description. Nested unions become nested RedefinesGroup objects, which build their own lists
 * lazily in the same way. When the wrapper matches neither shape, or the union has no redefines,
 * the list stays null.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;

import java.util.List;

public class RedefinesGroup extends CELine implements com.ibm.pdp.maf.rpp.pac.segment.RedefinesGroup {

	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2011."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Cached result: once it is non-null it is returned as is, so later changes to the model's
	 * redefines are not picked up by this instance.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine> CELinesForRedefines = null;
	
	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.RedefinesGroup#getSetOfRedefines()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.segment.CELine> getSetOfRedefines() {
		
		if (getWrapperObject() instanceof DataUnionDescription && CELinesForRedefines == null && ((DataUnionDescription) getWrapperObject()).getRedefines() !=null){
			CELinesForRedefines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine>();
			for (Object object: ((DataUnionDescription)getWrapperObject()).getRedefines()) {
				updateCELinesForRedefines(object);
			}
		}
		if (getWrapperObject() instanceof DataCall){
			DataCall dc = (DataCall) getWrapperObject();
			
			// A call that points to a data definition is not treated as a redefinition group, even
			// if its description is a union.
			if (dc.getDataDefinition() == null 
					&& dc.getDataDescription() instanceof DataUnionDescription){
				DataUnionDescription dud = (DataUnionDescription) dc.getDataDescription();
				if (CELinesForRedefines == null && dud.getRedefines() !=null){
					CELinesForRedefines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine>();
					for (Object object: dud.getRedefines()) {
						updateCELinesForRedefines(object);
					}
				}
			}
		}
		
		return CELinesForRedefines;
	}
	
	
	private void updateCELinesForRedefines(Object object){
		// Each item is either a Filler, which becomes a Filler line below, or is cast to DataCall;
		// any other type fails that cast.
		if (!(object instanceof com.ibm.pdp.mdl.kernel.Filler)){
			
			DataCall dc = (DataCall) object;
			
			// Each extension is tested on its own, so a call that carries both a
			// PacLogicalViewCall and a PacDataCall extension adds one line for each.
			for (Object obj:dc.getExtensions()) {
				if (obj instanceof PacLogicalViewCall){
					//LogicalViewElement
					if (dc.getDataDefinition() != null 
							&& dc.getDataDefinition() instanceof DataElement) {
						LVDataElementComponent celine = new LVDataElementComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					//LogicalViewSegment
					else if (dc.getDataDefinition() != null 
							&& dc.getDataDefinition() instanceof DataAggregate) {
						LVSegmentComponent celine = new LVSegmentComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					//LogicalViewGroup
					else if (dc.getDataDescription() != null 
							&& dc.getDataDescription() instanceof DataAggregateDescription) {
						LVGroupComponent celine = new LVGroupComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					else if (dc.getDataDescription() != null 
							&& dc.getDataDescription() instanceof DataUnionDescription) {
						RedefinesGroup celine = new RedefinesGroup();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
				}
				else if (obj instanceof PacDataCall){
					//DataElement
					if (dc.getDataDefinition() != null 
							&& dc.getDataDefinition() instanceof DataElement) {
						DataElementComponent celine = new DataElementComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					//Segment
					else if (dc.getDataDefinition() != null 
							&& dc.getDataDefinition() instanceof DataAggregate) {
						SegmentComponent celine = new SegmentComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					//UndefinedDataElement
					else if (dc.getDataDescription() != null 
							&& dc.getDataDescription() instanceof DataElementDescription) {
						UndefinedDataElementComponent celine = new UndefinedDataElementComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					//Group
					else if (dc.getDataDescription() != null 
							&& dc.getDataDescription() instanceof DataAggregateDescription) {
						GroupComponent celine = new GroupComponent();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
					else if (dc.getDataDescription() != null 
							&& dc.getDataDescription() instanceof DataUnionDescription) {
						RedefinesGroup celine = new RedefinesGroup();
						celine.setWrapperObject((Entity) object);
						CELinesForRedefines._add(celine);
					}
				}
			}
		}
		else {
			com.ibm.pdp.maf.rpp.pac.segment.impl.Filler celine = new com.ibm.pdp.maf.rpp.pac.segment.impl.Filler();
			celine.setWrapperObject((Entity) object);
			CELinesForRedefines._add(celine);
		}
	}
}
