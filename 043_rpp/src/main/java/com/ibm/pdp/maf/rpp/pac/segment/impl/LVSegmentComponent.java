/*
 * Resolves the segment behind a logical-view segment line into the matching typed segment. The
 * DataAggregate comes from the wrapped DataCall's definition or is the wrapper itself. Its first
 * PacDataAggregate extension supplies a type value, which picks the class used to cast the result
 * of getRadicalElement.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;

/**
 * Implementation LVSegmentComponent. 
 */
public class LVSegmentComponent extends LogicalViewComponent implements com.ibm.pdp.maf.rpp.pac.segment.LVSegmentComponent {

	static final public String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	
	@Override
	public AbstractSegment getSegment() {
		Object object = getWrapperObject();
		if (object instanceof DataCall) {
			if (((DataCall) getWrapperObject()).getDataDefinition() instanceof DataAggregate) {
				Object obj = ((DataCall) getWrapperObject()).getDataDefinition();
				if (obj instanceof DataAggregate) {
					DataAggregate dag=(DataAggregate)obj;
					PacDataAggregate pacDataAggregate=null;
					// first extension that is a PacDataAggregate
					for (Object extension: dag.getExtensions()) {
						// A failed cast throws ClassCastException, which is caught so the loop
						// moves on; the first extension that casts ends the loop.
						try {
							pacDataAggregate=(PacDataAggregate)extension;
							break;
						} catch (Exception ex) {								
						}
					}
					if (pacDataAggregate!=null){
						// Type 0 is a segment: a name ending in "00", such as "AB00", gives a
						// MonoStructureSegment, while "AB10" gives a StandardSegment. Type 1 gives
						// a LogicalView, type 2 gives a Table, and any other value falls through
						// to null.
						switch (pacDataAggregate.getDataAggregateType().getValue()) {
							case 0 : {
								if (dag.getName().endsWith("00"))
									return (MonoStructureSegment) getRadicalElement((DataAggregate) obj);
								else
									return (StandardSegment) getRadicalElement((DataAggregate) obj);
							}
							case 1 :	{
								return (LogicalView) getRadicalElement((DataAggregate) obj);
							}
							case 2 : {
								return (Table) getRadicalElement((DataAggregate) obj);
							}
						}
					}
				}
			}
		} else if (object instanceof DataAggregate) {
			// Same selection as above, applied when the wrapper is itself a DataAggregate.
			PacDataAggregate pacDataAggregate=null;
			for (Object extension: ((DataAggregate) getWrapperObject()).getExtensions()) {
				try {
					pacDataAggregate=(PacDataAggregate)extension;
					break;
				} catch (Exception ex) {								
				}
			}
			if (pacDataAggregate!=null){
				switch (pacDataAggregate.getDataAggregateType().getValue()) {
					case 0 : {
						if (((DataAggregate) getWrapperObject()).getName().endsWith("00"))
							return (MonoStructureSegment) getRadicalElement((DataAggregate) object);
						else
							return (StandardSegment) getRadicalElement((DataAggregate) object);
					}
					case 1 :	{
						return (LogicalView) getRadicalElement((DataAggregate) object);
					}
					case 2 : {
						return (Table) getRadicalElement((DataAggregate) object);
					}
				}
			}
		}
		// Reached when the wrapper is neither a DataCall with an aggregate definition nor a
		// DataAggregate, when no PacDataAggregate extension exists, or when the type value is not
		// 0, 1 or 2.
		return null;
	}
}
