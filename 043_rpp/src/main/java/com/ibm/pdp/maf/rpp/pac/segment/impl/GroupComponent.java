/*
 * Wraps a group, which is a DataAggregateDescription reached directly or through a DataCall, and
 * exposes its name, label and child lines. getDataAggregateDescription resolves the wrapped object
 * to that description, and getName and getLabel read from it. getCompositionGroup walks the
 * description's components once, turns each Filler or DataCall into the matching CELine wrapper,
 * and caches the list in CELinesForGroup. Nested groups become new GroupComponent or
 * LVGroupComponent objects, and their own lines are built only when their getCompositionGroup is
 * called.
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
 * Implementation Group Component.
 *
 */
public class GroupComponent extends Component implements com.ibm.pdp.maf.rpp.pac.segment.GroupComponent
{

	static final public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Cache of the lines built by getCompositionGroup. It stays null until a description with a
	 * non-null component list has been read; after that the same list is returned on every call
	 * and later model changes are not seen.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine> CELinesForGroup = null;

	/**
	 * {@inheritDoc}
	 */

	public List<com.ibm.pdp.maf.rpp.pac.segment.CELine> getCompositionGroup() {
		DataAggregateDescription dagd = getDataAggregateDescription();

		// The build runs only while the cache is null. If getComponents returns null, nothing is
		// cached, null is returned, and the next call tries again.
		if (CELinesForGroup==null) {
			if (dagd.getComponents() != null) {
				CELinesForGroup = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.CELine>();
				// Components are kept in model order. A Filler becomes a Filler line for each
				// PacFiller extension it carries. Every other component is cast to DataCall, so
				// the list must hold only Fillers and DataCalls.
				for (Object object : dagd.getComponents()) {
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
						// The kind of Pac extension picks the wrapper family: a PacLogicalViewCall
						// yields logical-view wrappers and a PacDataCall yields plain ones. Each
						// matching extension adds its own line.
						for (Object obj : extensions) {
							if (obj instanceof PacLogicalViewCall) {
								// The data definition is tested before the description, so a call
								// with a DataElement definition becomes a data element line even
								// if it also has a description. A call that matches no branch adds
								// nothing.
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
						// Handles a call with no extensions at all: if its description is a
						// DataUnionDescription it still becomes a RedefinesGroup line, and any
						// other extension-less call is skipped.
						if (dc.getExtensions().isEmpty() && dc.getDataDescription()!=null && dc.getDataDescription() instanceof DataUnionDescription) {
							RedefinesGroup celine = new RedefinesGroup();
							celine.setWrapperObject((Entity) object);
							CELinesForGroup._add(celine);
						}
					}
				}
			}
		}
		return CELinesForGroup;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getName() {
		DataAggregateDescription dagd = getDataAggregateDescription();
		return dagd.getName();
	}
	
	/**
	 * Returns the DataCall's description when it is a DataAggregateDescription, returns the
	 * wrapper itself when it is one, and returns null otherwise. getName, getLabel and
	 * getCompositionGroup all dereference the result, so they need one of the first two cases.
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

	public String getLabel() {
		DataAggregateDescription dagd = getDataAggregateDescription();
		return dagd.getLabel();
	}

}
