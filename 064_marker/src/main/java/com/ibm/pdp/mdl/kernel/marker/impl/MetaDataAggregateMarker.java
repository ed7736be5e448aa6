/*
 * Checks a MetaDataAggregate by taking the DataDefinitionMarker result and adding the severity
 * from Util.checkDataAggregateDescriptionMarkers. That extra check runs only when recursion is on
 * and the data description is a DataAggregateDescription. Any other description kind, or a null
 * one, adds nothing here.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

public class MetaDataAggregateMarker extends DataDefinitionMarker {
	
	/**
	 *  {@inheritDoc}
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean mustMark, List<String> previouslyChecked, List<Marker> markers) {
		assert eObject instanceof MetaDataAggregate;
		MetaDataAggregate metaDataAggregate = (MetaDataAggregate) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, mustMark, previouslyChecked, markers);
		if (metaDataAggregate.getDataDescription() != null) {
			if (isRecursive) {
				if (metaDataAggregate.getDataDescription() instanceof DataAggregateDescription) {
					DataAggregateDescription aggregate = (DataAggregateDescription) metaDataAggregate.getDataDescription();
					// The marker facet is not passed on; the flags, the checked-path list and the
					// marker list are forwarded as received.
					severity = Math.max(severity, Util.checkDataAggregateDescriptionMarkers(isRecursive, mustMark, aggregate, previouslyChecked, markers));
				}
			}
		}
		return severity;
	}
}
