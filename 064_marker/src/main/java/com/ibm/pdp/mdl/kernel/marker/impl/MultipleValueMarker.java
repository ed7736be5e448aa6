/*
 * Checks a MultipleValue in three steps, merged with Math.max from a start of -1. It first
 * compares the number of held values with the cardinality bounds of the DataCall found for its
 * MetaEntity. It then checks every held value through PTMarkerManager, and last adds the
 * AbstractValueMarker base result.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MultipleValueMarker extends AbstractValueMarker {
	/**
	 * {@inheritDoc}.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof MultipleValue;
		MultipleValue multipleValue = (MultipleValue) eObject;
		int severity = -1;
		// check minimum and maximum cardinality
		MetaEntity metaEntity = multipleValue.getMetaEntity();
		if (metaEntity != null) {
			DataCall dataCall = Util.getDataCall(metaEntity, multipleValue, paths);
			// A maximum of -1 means no upper bound and is shown as n in the message. With bounds
			// 1..3, five values exceed the maximum and zero values fall below the minimum; either
			// case gets one marker on the maximum cardinality feature.
			if (dataCall != null && (dataCall.getMaximumCardinality() != -1 && dataCall.getMaximumCardinality() < multipleValue.getValues().size()
					|| dataCall.getMinimumCardinality() > multipleValue.getValues().size())) {
				EStructuralFeature feature = KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality();
				String minimum = Integer.toString(dataCall.getMinimumCardinality());
				String maximum = (dataCall.getMaximumCardinality() == -1) ? "n" : Integer.toString(dataCall.getMaximumCardinality());
				String[] array = {minimum, maximum};
				String message = KernelLabel.getString(KernelLabel._WRONG_MULTIPLE_VALUE_SIZE, array);
				severity = Math.max(severity, 2);
				if (markResource) multipleValue.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
				if (markers != null) markers.add(new Marker(severity, feature, message));
			}
		}
		// This loop runs whether or not isRecursive is set, and each element must be an
		// AbstractValue or the cast fails.
		for (Object object : multipleValue.getValues()) {
			AbstractValue value = (AbstractValue) object;
			severity = Math.max(severity, PTMarkerManager.checkMarkers(value, isRecursive, markResource, paths, markers));
		}
		severity = Math.max(severity, super.checkMarkers(markerFacet, multipleValue, isRecursive, markResource, paths, markers));
		return severity;
	}

	/**
	 * {@inheritDoc}.
	 */
	protected EClass getRequiredSimpleTypeClass() {
		// No required simple type class is named for a multiple value.
		return null;
	}
}
