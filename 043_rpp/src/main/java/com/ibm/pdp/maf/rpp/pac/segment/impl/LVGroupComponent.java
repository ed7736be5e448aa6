/*
 * Wraps a group line inside a logical view, where the wrapper is either a DataCall with a
 * DataAggregateDescription or that description itself, and exposes its name and child lines.
 * getDataAggregateDescription resolves the wrapper, getName reads from the result, and
 * getCompositionGroup walks its components once to build CELine wrappers cached in
 * CELinesForGroup. Child groups become new LVGroupComponent or GroupComponent objects depending on
 * the child call's Pac extension, so the tree is expanded lazily, one level per call.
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
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;

import java.util.List;

/**
 * Implementation LVGroupComponent.
 *
 */
public class LVGroupComponent extends LogicalViewComponent implements com.ibm.pdp.maf.rpp.pac.segment.LVGroupComponent
{

	static final public String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Lazily built line list. It is null until getCompositionGroup finds a non-null component
	 * list, and then the same list is returned on later calls.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine> CELinesForGroup = null;

	/**
	 * {@inheritDoc}
	 */

	public String getName() {
		DataAggregateDescription dagd = getDataAggregateDescription();
		return dagd.getName();
	}
	
	/**
	 * Yields the DataCall's description when it is a DataAggregateDescription, the wrapper itself
	 * when it is a DataAggregateDescription, and null otherwise. getName and getCompositionGroup
	 * need a non-null result.
	 */
	private DataAggregateDescription getDataAggregateDescription() {
		DataAggregateDescription dagd = null;
		Object objectParent=getWrapperObject();
		if (objectParent instanceof DataCall) {
			if (((DataCall) getWrapperObject()).getDataDescription()!=null) {
				if (((DataCall) getWrapperObject()).getDataDescription() instanceof DataAggregateDescription) {
					dagd = (DataAggregateDescription) ((DataCall) getWrapperObject()).getDataDescription();
				}
			}
		}
		if (objectParent instanceof DataAggregateDescription) {
			dagd = (DataAggregateDescription) getWrapperObject();
		}
		return dagd;
	}

	/**
	 * {@inheritDoc}
	 */

	public List<com.ibm.pdp.maf.rpp.pac.segment.CELine> getCompositionGroup() {
		DataAggregateDescription dagd = getDataAggregateDescription();
		// If getComponents is null, null is returned and nothing is cached, so later calls retry
		// the build.
		if (CELinesForGroup==null) {
			if (dagd.getComponents() != null) {
				CELinesForGroup = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine>();
				for (Object object : dagd.getComponents()) {
					// A Filler adds one Filler line per PacFiller extension. Anything else is cast
					// to DataCall, so components must be Fillers or DataCalls.
					if (object instanceof com.ibm.pdp.mdl.kernel.Filler) {
						com.ibm.pdp.mdl.kernel.Filler fil = (com.ibm.pdp.mdl.kernel.Filler) object;
						List<?> extensions = fil.getExtensions();
						for (Object obj : extensions) {
							if (obj instanceof PacFiller) {
								com.ibm.pdp.maf.rpp.pac.segment.impl.Filler celine = new com.ibm.pdp.maf.rpp.pac.segment.impl.Filler();
								celine.setWrapperObject((Entity) object);
								CELinesForGroup._add(celine);
							}
						}
					}
					else {
						DataCall dc = (DataCall) object;
						List<?> extensions = dc.getExtensions();
						// Only PacLogicalViewCall and PacDataCall extensions produce lines, one
						// line per matching extension, so a call with no extensions adds nothing.
						for (Object obj : extensions) {
							if (obj instanceof PacLogicalViewCall) {
								// Definitions are tested before descriptions. For example, a call
								// with a DataAggregate definition becomes an LVSegmentComponent
								// even if it also has an aggregate description. A call matching no
								// branch is skipped.
								if (dc.getDataDefinition() != null  && dc.getDataDefinition() instanceof DataElement) {
									LVDataElementComponent celine = new LVDataElementComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if (dc.getDataDefinition() != null  && dc.getDataDefinition() instanceof DataAggregate) {
									LVSegmentComponent celine = new LVSegmentComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataAggregateDescription)) {
									LVGroupComponent celine = new LVGroupComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataUnionDescription)) {
									RedefinesGroup celine = new RedefinesGroup();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								}
							} else if (obj instanceof PacDataCall) {
								if (dc.getDataDefinition() != null  && dc.getDataDefinition() instanceof DataElement) {
									DataElementComponent celine = new DataElementComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if (dc.getDataDefinition() != null  && dc.getDataDefinition() instanceof DataAggregate) {
									SegmentComponent celine = new SegmentComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataElementDescription)) {
									UndefinedDataElementComponent celine = new UndefinedDataElementComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataAggregateDescription)) {
									GroupComponent celine = new GroupComponent();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataUnionDescription)) {
									RedefinesGroup celine = new RedefinesGroup();
									celine.setWrapperObject((Entity) object);
									CELinesForGroup._add(celine);
								}
							}
						}
					}
				}
			}
		}
		return CELinesForGroup;
	}

}
