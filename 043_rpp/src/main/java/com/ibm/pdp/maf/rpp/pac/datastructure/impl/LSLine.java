/*
 * Represents one line of a data structure's component list and resolves it to the segment it
 * designates. The wrapper may be a DataCall, in which case its data definition is used, or it may
 * be a DataAggregate itself. The aggregate's first PacDataAggregate extension gives a type code
 * that selects the segment kind, and the model element for the aggregate is cast to that kind and
 * returned. Any other shape of input yields null.
 */
package com.ibm.pdp.maf.rpp.pac.datastructure.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.impl.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.impl.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.impl.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.impl.Table;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;

import java.util.List;

public class LSLine extends Element implements com.ibm.pdp.maf.rpp.pac.datastructure.LSLine {

    /**
	 * Copyright
	 */
	public final static String	copyright	= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2018   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    AbstractSegment abstractSegment = null;

	public LSLine() {
    }

    @Override
    public AbstractSegment getSegment() {
        Object object = getWrapperObject();
        // A call is followed only when its definition is a DataAggregate.
        if ((object instanceof DataCall) && (((DataCall) getWrapperObject()).getDataDefinition() instanceof DataAggregate)) {
            object = ((DataCall) getWrapperObject()).getDataDefinition();
            if (object instanceof DataAggregate) {
                DataAggregate dag = (DataAggregate) object;
                List<?> extensions = dag.getExtensions();
                PacDataAggregate pacDataAggregate = null;
                // the first extension that is a PacDataAggregate is used
                for (Object extension : extensions)
                	try {
                        pacDataAggregate = (PacDataAggregate) extension;
                        break;
                    } catch (Exception e) {
                    }
                if (pacDataAggregate != null) {
                    // Type code 0 is a segment whose kind depends on its name: an aggregate named
                    // XY00 becomes a mono-structure segment, while XY10 becomes a standard one.
                    // Code 1 gives a logical view, code 2 a table, and any other code gives null.
                    switch (pacDataAggregate.getDataAggregateType().getValue()) {
					case 0:
                        if (dag.getName().endsWith("00")) { //$NON-NLS-1$
                            // The cast throws ClassCastException if the element registered for the
                            // aggregate is of a different kind.
                            return (MonoStructureSegment) getRadicalElement((DataAggregate) object);
                        } else {
                            return (StandardSegment) getRadicalElement((DataAggregate) object);
                        }
					case 1:
                        return (LogicalView) getRadicalElement((DataAggregate) object);
					case 2:
                        return (Table) getRadicalElement((DataAggregate) object);
					default:
                        return null;
					}
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else if (object instanceof DataAggregate) {
			// Applies the same selection as the DataCall branch, but to the wrapped aggregate
			// directly.
			List<?> extensions = ((DataAggregate) getWrapperObject()).getExtensions();
            PacDataAggregate pacDataAggregate = null;
            for (Object extension : extensions)
                try {
                    pacDataAggregate = (PacDataAggregate) extension;
                    break;
                } catch (Exception e) {
                }
            if (pacDataAggregate != null) {
                switch (pacDataAggregate.getDataAggregateType().getValue()) {
				case 0: 
                    if (((DataAggregate) getWrapperObject()).getName().endsWith("00")) { //$NON-NLS-1$
                        return (MonoStructureSegment) getRadicalElement((DataAggregate) object);
                    } else {
                        return (StandardSegment) getRadicalElement((DataAggregate) object);
                    }
				case 1: 
                    return (LogicalView) getRadicalElement((DataAggregate) object);
				case 2: 
                    return (Table) getRadicalElement((DataAggregate) object);
				default: 
                    return null;
				}
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
