/*
 * Represents a logical view as a segment with its own radical element type, a transfer direction
 * and a lazily built list of sub-schema lines. getTransferDirection and getSSLines both read from
 * getPacDefinition.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem;
import com.ibm.pdp.maf.rpp.pac.segment.TransferDirectionValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

/**
 * Implementation LogicalView.
 * 
 */
public class LogicalView extends AbstractSegment implements com.ibm.pdp.maf.rpp.pac.segment.LogicalView
{

	static final public String		copyright	= "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	MAFArrayList<SubSchemaAndSubSystem> SSLines= null;
	
	public LogicalView(Object wrapperObject) {
		super(wrapperObject);
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.LOGICAL_VIEW;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public TransferDirectionValues getTransferDirection()
	{
		// ValuesService translates the raw enum value of the transfer direction into
		// TransferDirectionValues.
		int value = getPacDefinition().getLogicalViewAttributes().getTransfertDirection().getValue();

		return ValuesService.getTransferDirectionValue(value);
	}

	/**
	 * {@inheritDoc}
	 */

	public List<SubSchemaAndSubSystem> getSSLines() {
		// Built once: each entry of the Pac definition's ss lines is wrapped in an SSLines object.
		// If that list is null, null is returned and the build is retried on the next call.
		if (SSLines==null) {
			if (getPacDefinition().getSsLines() != null) {
				SSLines = new MAFArrayList<SubSchemaAndSubSystem>();
				for (Object object : getPacDefinition().getSsLines()) {
						SSLines ssline = new SSLines();
						ssline.setWrapperObject((Entity) object);
						SSLines._add(ssline);
				}
			}
		}
		return SSLines;
	}

}
