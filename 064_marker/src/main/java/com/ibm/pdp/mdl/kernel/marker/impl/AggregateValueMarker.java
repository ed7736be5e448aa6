/*
 * Validates one aggregate value against the aggregate description it is built from and returns the
 * highest severity found, or -1 when nothing is reported. It flags required components that have
 * no matching field and, on request, recurses into the fields through the marker manager. When the
 * value sits inside a multiple value, it also checks that identifier fields are filled and that
 * identifier keys and unique-comparator fields are not shared with sibling entries. Depending on
 * the flags, each finding becomes a marker on the value, an entry in the caller's list, or both;
 * the inherited value check runs last.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.VoidValue;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AggregateValueMarker extends AbstractValueMarker {

	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {

		assert eObject instanceof AggregateValue;

		AggregateValue aggregateValue = (AggregateValue) eObject;
		// Starts at -1 so that any reported problem, always severity 2 in this method, raises it
		// through Math.max; a value with no owner returns -1 at once, without even the inherited
		// check.
		int severity = -1;
		if (aggregateValue.getOwner() == null)
			return severity;

		// The description is found from the value's meta entity and the given paths; a null result
		// or a non-aggregate description skips the required-field check.
		DataDescription targetDescription = Util.getDataDescription(aggregateValue.getMetaEntity(), aggregateValue,
				paths);
		List<String> missingFields = new ArrayList<String>();
		if (targetDescription != null && targetDescription instanceof DataAggregateDescription) {

			for (Object obj : ((DataAggregateDescription) targetDescription).getComponents()) {
				DataCall dataCall = (DataCall) obj;
				// Only components with a minimum cardinality above zero are required. The expected
				// field name is the definition's proxy name, else the description's name, and a
				// component with neither is ignored. Example: components A (min 1), B (min 0) and
				// C (min 1) with only field A present give missingFields [C].
				if (dataCall.getMinimumCardinality() > 0) {
					String proxyName = null;
					DataDefinition definition = dataCall.getDataDefinition();
					DataDescription description = dataCall.getDataDescription();
					if (definition != null) {
						proxyName = definition.getProxyName();
					} else if (description != null) {
						proxyName = description.getName();
					}
					if (proxyName != null && aggregateValue.getField(proxyName) == null) {
						missingFields.add(proxyName);
					}
				}
			}
		}

		/* missing fields */
		if (!missingFields.isEmpty()) {
			// All missing names go into a single marker whose message embeds the list's toString,
			// for example [C, D].
			EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
			String message = KernelLabel.getString(KernelLabel._REQUIRED_FIELDS_MUST_BE_PRESENT,
					new String[] { missingFields.toString() });
			severity = Math.max(severity, 2);
			if (markResource)
				aggregateValue.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			if (markers != null)
				markers.add(new Marker(severity, feature, message));
		}

		/* recursive on fields */
		if (isRecursive) {
			for (Object obj : aggregateValue.getFields()) {
				Field field = (Field) obj;
				// Each field is checked by whatever checker the marker manager selects, and its
				// severity folds into the running maximum.
				severity = Math.max(severity, PTMarkerManager.checkMarkers(field, isRecursive, markResource, paths,
						markers));
			}
		}

		/* identifier and unique for a collection field */
		if (aggregateValue.eContainer() instanceof MultipleValue) {
			MultipleValue collection = (MultipleValue) aggregateValue.eContainer();
			// This data call supplies the identifier and unique definitions; when it is null both
			// name lists stay empty and only the inherited check follows.
			DataCall dataCall = Util.getDataCall(aggregateValue.getMetaEntity(), collection, paths);

			List<String> proxyNames = new ArrayList<String>();
			if (dataCall != null && dataCall.getIdentifier() != null) {
				// Unlike the required-field loop, a sub-call with neither a definition nor a
				// description adds no name here.
				for (Object obj : dataCall.getIdentifier().getCalls()) {
					DataCall subDataCall = (DataCall) obj;
					DataDefinition definition = subDataCall.getDataDefinition();
					DataDescription description = subDataCall.getDataDescription();
					if (definition != null) {
						proxyNames.add(definition.getProxyName());
					} else if (description != null) {
						proxyNames.add(description.getName());
					}
				}
			}

			/* identifier */
			boolean hasNullIdentifier = false;
			if (proxyNames != null && !proxyNames.isEmpty()) {
				for (String proxyName : proxyNames) {
					// An identifier name with no field on this value is skipped, so it neither
					// reports an empty identifier nor blocks the duplicate-key check.
					Field field = aggregateValue.getField(proxyName);
					if (field != null) {
						AbstractValue value = field.getValue();
						boolean nullIdentifier = false;
						// An identifier counts as empty when its value is absent, void, or a
						// reference to no entity; nested aggregate values are not examined.
						if (value == null) {
							nullIdentifier = true;
						} else if (value instanceof VoidValue) {
							nullIdentifier = true;
						} else if (value instanceof ReferenceValue) {
							if (((ReferenceValue) value).getEntity() == null)
								nullIdentifier = true;
						} else if (value instanceof VoidValue || value instanceof AggregateValue) {
							// don't check these 2 cases
						} else {
							// Other value kinds are read through their feature named "value", so
							// null or an empty string after toString counts as empty.
							EStructuralFeature feature = value.eClass().getEStructuralFeature("value");
							Object object = value.eGet(feature);
							String stringValue = object == null ? null : object.toString();
							if (stringValue == null || "".equals(stringValue)) {
								nullIdentifier = true;
							}
						}
						// Each empty identifier field gets its own marker naming that field.
						if (nullIdentifier) {
							hasNullIdentifier = true;
							EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
							String message = KernelLabel.getString(KernelLabel._IDENTIFIERS_MUST_BE_PRESENT, new String[] { proxyName });
							severity = Math.max(severity, 2);
							if (markResource)
								aggregateValue.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
							if (markers != null)
								markers.add(new Marker(severity, feature, message));
						}
					}
				}
				// The key is built by Util from the listed identifier fields. It is compared only
				// when every present identifier is filled, so an empty identifier never also
				// raises a duplicate error.
				String key = Util.getIdentifierKey(aggregateValue, proxyNames);
				if (!hasNullIdentifier && key != null) {
					for (Object obj : collection.getValues()) {
						// This value is skipped by identity. The first sibling with an equal key
						// produces one marker and ends the scan, so several duplicates still give
						// one marker on this value.
						if (obj != aggregateValue) {
							AggregateValue sibling = (AggregateValue) obj;
							String siblingKey = Util.getIdentifierKey(sibling, proxyNames);
							if (key.equals(siblingKey)) {
								EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
								String message = KernelLabel.getString(KernelLabel._IDENTIFIERS_MUST_BE_UNIQUE, new String[] { proxyNames.toString() });
								severity = Math.max(severity, 2);
								if (markResource)
									aggregateValue.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
								if (markers != null)
									markers.add(new Marker(severity, feature, message));
								break;
							}
						}
					}
				}
			}

			/* uniques */
			List<String> proxyUniques = new ArrayList<String>();
			if (dataCall != null && dataCall.getUnique() != null && dataCall.getUnique().getComparator() != null) {
				for (Object obj : dataCall.getUnique().getComparator().getCalls()) {
					DataCall subDataCall = (DataCall) obj;
					DataDefinition definition = subDataCall.getDataDefinition();
					DataDescription description = subDataCall.getDataDescription();
					String proxyUnique = null;
					if (definition != null) {
						proxyUnique = definition.getProxyName();
					} else if (description != null) {
						proxyUnique = description.getName();
					}
					// Only unique fields that actually exist on this value take part in the
					// comparison.
					if (proxyUnique != null && aggregateValue.getField(proxyUnique) != null)
						proxyUniques.add(proxyUnique);
				}
			}

			// Caches each unique field's own key, built by passing a one-element list to the same
			// key helper, so siblings are compared field by field rather than on a combined key.
			Map<String, String> values = new HashMap<String, String>();
			for (String proxyUnique : proxyUniques) {
				List<String> list = new ArrayList<String>();
				list.add(proxyUnique);
				String stringValue = Util.getIdentifierKey(aggregateValue, list);
				values.put(proxyUnique, stringValue);
			}

			List<String> duplicateProxyUniques = new ArrayList<String>();
			// Each unique field is reported at most once. Example: uniques [X, Y], where sibling
			// one shares Y and sibling two shares X, gives [Y, X].
			for (Object obj : collection.getValues()) {
				if (obj != aggregateValue && obj instanceof AggregateValue) {
					AggregateValue sibling = (AggregateValue) obj;
					for (String proxyUnique : proxyUniques) {
						// A null own key never matches, so that field cannot be reported as
						// duplicated.
						String fatherValue = values.get(proxyUnique);
						List<String> list = new ArrayList<String>();
						list.add(proxyUnique);
						// A field name is appended once, for the first sibling that matches it.
						if (fatherValue != null && !duplicateProxyUniques.contains(proxyUnique)
								&& fatherValue.equals(Util.getIdentifierKey(sibling, list))) {
							duplicateProxyUniques.add(proxyUnique);
							if (duplicateProxyUniques.size() == proxyUniques.size())
								break;
						}
					}
				}
			}

			/* duplicate uniques */
			if (!duplicateProxyUniques.isEmpty()) {
				// One marker lists every duplicated unique field together.
				EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
				String message = KernelLabel.getString(KernelLabel._UNIQUES_MUST_BE_UNIQUE, new String[] { duplicateProxyUniques.toString() });
				severity = Math.max(severity, 2);
				if (markResource)
					aggregateValue.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
				if (markers != null)
					markers.add(new Marker(severity, feature, message));
			}
		}

		// The inherited value check runs after all aggregate-specific findings, and its severity
		// joins the maximum.
		severity = Math.max(severity, super.checkMarkers(markerFacet, aggregateValue, isRecursive, markResource, paths,
				markers));
		return severity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass getRequiredSimpleTypeClass() {
		// Returns null for aggregates, which carry fields rather than a single simple type; the
		// inherited check decides what a null class leads to.
		return null;
	}

}
