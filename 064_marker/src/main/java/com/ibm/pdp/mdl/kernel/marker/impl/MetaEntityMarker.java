/*
 * Checks a MetaEntity the same way a MetaDataAggregate is checked. The DataDefinitionMarker result
 * is combined by Math.max with the aggregate description checks from Util, which run only in
 * recursive mode and only for a DataAggregateDescription.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

public class MetaEntityMarker extends DataDefinitionMarker {
	
	/**
	 *  {@inheritDoc}
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean mustMark, List<String> previouslyChecked, List<Marker> markers) {
		assert eObject instanceof MetaEntity;
		MetaEntity metaEntity = (MetaEntity) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, mustMark, previouslyChecked, markers);
		if (metaEntity.getDataDescription() != null) {
			if (isRecursive) {
				if (metaEntity.getDataDescription() instanceof DataAggregateDescription) {
					DataAggregateDescription aggregate = (DataAggregateDescription) metaEntity.getDataDescription();
					// previouslyChecked is the path list that the other markers call paths, passed
					// straight to the Util check.
					severity = Math.max(severity, Util.checkDataAggregateDescriptionMarkers(isRecursive, mustMark, aggregate, previouslyChecked, markers));
				}
			}
		}
		return severity;

	}
}
