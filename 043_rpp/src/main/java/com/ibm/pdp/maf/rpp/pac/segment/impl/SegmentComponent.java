/*
 * Resolves the segment that a component line refers to. It starts from either a DataCall whose
 * definition is a DataAggregate, or from a DataAggregate itself. Both paths find the first
 * PacDataAggregate among the aggregate's extensions and switch on its type code: 0 gives a
 * standard segment, or a mono-structure segment when the aggregate name ends in "00"; 1 gives a
 * logical view; 2 gives a table. Each instance comes from the inherited getRadicalElement. Any
 * other code, a missing extension, or a wrapper of another kind gives null.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;

public class SegmentComponent extends Component implements com.ibm.pdp.maf.rpp.pac.segment.SegmentComponent {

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
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SegmentComponent#getSegment()
	 */
	@Override
	public AbstractSegment getSegment() {
		
		Object object = getWrapperObject();
		if(object instanceof DataCall
				 && ((DataCall)getWrapperObject()).getDataDefinition() instanceof DataAggregate ){
			Object obj = ((DataCall) getWrapperObject()).getDataDefinition();
			if (obj instanceof DataAggregate){
				DataAggregate dag = (DataAggregate) obj;
				PacDataAggregate pacDataAggregate = null;
				for(Object extension : dag.getExtensions()){
					// The cast acts as the type test: a ClassCastException skips to the next
					// extension, and the first extension that casts ends the loop.
					try{
						pacDataAggregate = (PacDataAggregate) extension;
					}catch(Exception e){
						continue;
					}
					break;
				}
				if(pacDataAggregate != null){
					switch(pacDataAggregate.getDataAggregateType().getValue()){
						case 0: //Standard
							// For example, an aggregate named AB00 with type 0 resolves as
							// MonoStructureSegment, while AB10 resolves as StandardSegment.
							if(dag.getName().endsWith("00"))
								return (MonoStructureSegment) getRadicalElement((DataAggregate) obj);
							return (StandardSegment) getRadicalElement((DataAggregate) obj);
						case 1: //LogicalView
							return (LogicalView) getRadicalElement((DataAggregate) obj);
						case 2: //Table
							return (Table) getRadicalElement((DataAggregate) obj);
						default:
							return null;
					}
				}
			}
			return null;
		}
		else if(object instanceof DataAggregate){
			PacDataAggregate pacDataAggregate = null;
			// The same first-match scan as above, run on the wrapped aggregate's own extensions.
			for(Object extension : ((DataAggregate)getWrapperObject()).getExtensions()){
				try{
					pacDataAggregate = (PacDataAggregate) extension;
				}catch(Exception e){
					continue;
				}
				break;
			}
			if(pacDataAggregate != null){
				switch(pacDataAggregate.getDataAggregateType().getValue()){
					case 0: //Standard
						if(((DataAggregate)getWrapperObject()).getName().endsWith("00"))
							return (MonoStructureSegment) getRadicalElement((DataAggregate) object);
						return (StandardSegment) getRadicalElement((DataAggregate) object);
					case 1: //LogicalView
						return (LogicalView) getRadicalElement((DataAggregate) object);
					case 2: //Table
						return (Table) getRadicalElement((DataAggregate) object);
					default:
						return null;
				}
			}
			return null;
		}
		return null;
	}
}
