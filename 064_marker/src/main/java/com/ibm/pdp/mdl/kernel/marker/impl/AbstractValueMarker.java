/*
 * Checks a value entity against the data description its path leads to and reports problems as
 * markers, returning the highest severity found: -1 for none, 1 for a path problem, 2 for a value
 * problem. If the path resolves to nothing, or a non-aggregate value held in a MultipleValue
 * resolves to a non-elementary description, it reports an invalid path at severity 1 and stops.
 * For an elementary description with a resolved simple type, it checks in turn that the type class
 * matches getRequiredSimpleTypeClass() from the subclass, that the text format suits the type, and
 * then both type-specific validity and the allowed values and intervals. Each finding becomes a
 * resource marker when markResource is set and is also added to the markers list when that list is
 * non-null.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 
 * The controller for an abstract value
 *
 */
public abstract class AbstractValueMarker extends EntityMarker {
	
	/**
	 * The copyright
	 */
	public static final String copyright =
			"Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " 
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * @see com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker#checkMarkers(com.ibm.pdp.explorer.plugin.IPTMarkerFacet, com.ibm.pdp.mdl.kernel.Entity, boolean, boolean, java.util.List, java.util.List)
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, final Entity eObject, boolean isRecursive,
			boolean markResource, List<String> paths, List<Marker> markers) {
		// The cast relies on this controller being reached only for AbstractValue instances; the
		// assert only fires when assertions are enabled.
		assert eObject instanceof AbstractValue;
		AbstractValue abstractValue = (AbstractValue)eObject;
		// Stays -1 when there is no MetaEntity, no resolved type, or no feature named "value",
		// because no check runs in those cases.
		int severity = -1;
		// check value compatible with the data
		MetaEntity metaEntity = abstractValue.getMetaEntity();
		if (metaEntity != null) {
			// The same paths list is passed to every Util resolver below; a null result means the
			// value's path leads to no known description.
			DataDescription dataDescription = Util.getDataDescription(metaEntity, abstractValue, paths);
			if (dataDescription == null) {
				// Path of value leads to an unknown DataDescription (DataDefinition or DataElementDescription),
				// it is an invalid path
				EStructuralFeature feat = KernelPackage.eINSTANCE.getDataElementDescription_Type();
				Entity currentEntity = abstractValue;
				String fieldsPath = "";
				// Walks up to the root container and puts each enclosing Field's name in front, so
				// outer fields come first: fields A holding B give "A B ", and after trim the
				// message ends in "(A B)". With no Field ancestors it ends in "()".
				while (((EObject)currentEntity).eContainer() != null) {
					currentEntity = (Entity)((EObject)currentEntity).eContainer();
					if (currentEntity instanceof Field) {
						fieldsPath = ((Field)currentEntity).getName() + " " + fieldsPath;
					}
				}
				String errorMessage = KernelLabel._INVALID_PATH_VALUE + " (" + fieldsPath; 
				errorMessage = errorMessage.trim() + ")";
				// no path found !
				severity = Math.max(severity, 1);
				if (markResource) {
					abstractValue.addMarker(feat, markerFacet.getMarkerType(),
							errorMessage, 1, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feat, errorMessage));
				}
				// Returning early skips every type and value check for an invalid path.
				return severity;
			}
			// Check path is not multiplicity->many, except for Aggregate.
			if (abstractValue.eContainer() instanceof MultipleValue && // percolate on value in Field and not on Field
					!(abstractValue instanceof AggregateValue) && // Aggregate is an exception, it has its own specific multiplicity
					!(dataDescription instanceof DataElementDescription)) { // Elementary element has its own multiplicity too (check performed below)
				// Reached when a value sits directly in a MultipleValue but resolves to a
				// neither-aggregate-nor-elementary description; it reports the same invalid-path
				// message and severity as the block above.
				EStructuralFeature feat = KernelPackage.eINSTANCE.getDataElementDescription_Type();
				Entity currentEntity = abstractValue;
				String fieldsPath = "";
				while (((EObject)currentEntity).eContainer() != null) {
					currentEntity = (Entity)((EObject)currentEntity).eContainer();
					if (currentEntity instanceof Field) {
						fieldsPath = ((Field)currentEntity).getName() + " " + fieldsPath;
					}
				}
				String errorMessage = KernelLabel._INVALID_PATH_VALUE + " (" + fieldsPath; 
				errorMessage = errorMessage.trim() + ")";
				// no path found !
				severity = Math.max(severity, 1);
				if (markResource) {
					abstractValue.addMarker(feat, markerFacet.getMarkerType(),
							errorMessage, 1, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feat, errorMessage));
				}
				return severity;
			}
			// Check the elementary element value in case a simple type is required
			if (dataDescription instanceof DataElementDescription) {
				DataElementDescription dataElementDescription = (DataElementDescription)dataDescription;
				// If no simple type can be resolved for the element, none of the value checks run.
				SimpleType type = Util.getType(dataElementDescription, paths);
				if (type != null) {
					//Get the result of the getter...
					if (abstractValue.eClass().getEStructuralFeature("value") != null){
						Object theValue = abstractValue.eGet(abstractValue.eClass().getEStructuralFeature("value"));
						String theStringValue = theValue == null ? null : theValue.toString();
						String fieldName = dataElementDescription.getName();
						// When the element is owned by a DataDefinition, the type-mismatch message
						// names the definition rather than the element.
						if (dataElementDescription.getOwner() instanceof DataDefinition) {
							fieldName = dataElementDescription.getOwner().getName();
						}
						// EClass identity comparison; a mismatch reports _INVALID_TYPE_VALUE and
						// skips the format and allowed-value checks for this value.
						if (type.eClass() != getRequiredSimpleTypeClass()) {
							// the simple type is not the required one
							EStructuralFeature structuralFeature = KernelPackage.eINSTANCE.getField_Value();
							String[] parameters = new String[] {fieldName};
							String message = KernelLabel.getString(KernelLabel._INVALID_TYPE_VALUE, parameters);
							severity = Math.max(severity, 2);
							if (markResource) {
									abstractValue.addMarker(structuralFeature, markerFacet.getMarkerType(), message,
											2, 2);
							}
							if (markers != null) {
								markers.add(new Marker(severity, structuralFeature, message));
							}
						}
						else if (!Util.isValidValueFormatForType(type, theStringValue, paths)){
							// A format failure is reported against the AllowedValues feature, and
							// its message includes the value, the element name and the EClass name
							// of the element's type.
							severity = Math.max(severity, 2);
							String[] parameters =
								new String[] {theStringValue, dataElementDescription.getName(),
									dataElementDescription.getType().eClass().getName()};
							EStructuralFeature structuralFeature =
									KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues();
							String message = KernelLabel.getString(KernelLabel._WRONG_FIELD_VALUE,
																		parameters);
							if (markResource) {
								abstractValue.addMarker(structuralFeature, markerFacet.getMarkerType(),
										message, 2, 2);
							}
							if (markers != null) {
								markers.add(new Marker(2,
											structuralFeature, message));
							}
						}
						else {
							// A failure here does not stop the allowed-value checks below, so one
							// value can get two severity-2 markers.
							if (!type.isValidValueForSimpleType(theStringValue, paths)){
								EStructuralFeature structuralFeature = KernelPackage.eINSTANCE.getField_Value();
								String[] parameters = new String[] {theStringValue, dataElementDescription.getName()};
								String message = KernelLabel.getString(KernelLabel._INVALID_VALUE, parameters);
								severity = Math.max(severity, 2);
								if (markResource) {
									abstractValue.addMarker(structuralFeature, markerFacet.getMarkerType(), message,
											2, 2);
								}
								if (markers != null) {
									markers.add(new Marker(severity, structuralFeature, message));
								}
							}
							// A value is valid or invalid if it is a control value 
							boolean isControlValue = true;
							// Values are checked by default; the flag comes from the DataCall that
							// contains the element, or else from the DataCall that
							// Util.getDataCall finds along the path, and stays true when neither
							// exists.
							if (dataElementDescription.eContainer() instanceof DataCall) {
								// pac calls control their values
								isControlValue = ((DataCall)dataElementDescription.eContainer()).isControlValue();
							}
							else {
								// look for last call in path
								DataCall dataCall = Util.getDataCall(metaEntity, abstractValue, paths);
								if (dataCall != null) {
									isControlValue = dataCall.isControlValue();
								}
							}
							if (isControlValue) {
								// this data control values
								boolean valueOK = false;
								// but, are there values to check?
								boolean elementaryValuesKnown = false;
								
								// Allowed-value sources are tried in order: the element's own
								// values, then the enclosing DataDefinition's values and
								// intervals, then the element's own intervals. Each stage runs
								// only while there is no match yet.
								if (!dataElementDescription.getAllowedValues().isEmpty()) {
									boolean checkValue1 = false;
									for (Object object : dataElementDescription.getAllowedValues()) {
										elementaryValuesKnown = true;
										Value value = (Value)object;
										// A comparison result of 0 means the two values are equal
										// under the type's rules, so "the first match wins" and
										// the loop stops.
										if (Util.compareValuesForType(type, theStringValue, value.getValue()) == 0) {
											checkValue1 = true;
											break;
										}
									}
									valueOK = checkValue1;
								}
								
								// - verify values in the case of a pac data
								if (!valueOK){
									// The DataDefinition-level values and intervals are gathered
									// only when the description sits directly inside a
									// DataDefinition.
									if (dataDescription.eContainer() instanceof DataDefinition) {
										List<String> dataElementAllowedValues = new ArrayList<String>();
										List<Interval> dataElementAllowedIntervals = new ArrayList<Interval>();
										Util.getPacDataElementAllowedValuesAndIntervals((DataDefinition)dataDescription.eContainer(),
												dataElementAllowedValues, dataElementAllowedIntervals, paths);
										
										// valueOK is reassigned only when the list has entries, so
										// an empty list leaves the earlier result unchanged.
										if (!dataElementAllowedValues.isEmpty()) {
											boolean checkValue2 = false;
											for (String value : dataElementAllowedValues) {
												elementaryValuesKnown = true;
												if (Util.compareValuesForType(type, theStringValue, value) == 0) {
													checkValue2 = true;
													break;
												}
											}
											valueOK = checkValue2;
										}
										
										// Definition-level intervals are tried only if no
										// definition-level value matched.
										if (!valueOK && !dataElementAllowedIntervals.isEmpty()) {
											boolean checkValue3 = false;
											for (Object object : dataElementAllowedIntervals) {
												elementaryValuesKnown = true;
												Interval interval = (Interval)object;
												if (Util.isValidIntervalValueForType(type, interval, theStringValue)) {
													checkValue3 = true;
													break;
												}
											}
											valueOK = checkValue3;
										}
									}
								}
								// The element's own intervals are the last fallback, tried whether
								// or not the definition-level stage ran.
								if (!valueOK && !dataElementDescription.getAllowedIntervals().isEmpty()) {
									boolean checkValue4 = false;
									for (Object object : dataElementDescription.getAllowedIntervals()) {
										elementaryValuesKnown = true;
										Interval interval = (Interval)object;
										if (Util.isValidIntervalValueForType(type, interval, theStringValue)) {
											checkValue4 = true;
											break;
										}
									}
									valueOK = checkValue4;
								}
								// If allowed values are "A" and "B", there are no intervals and
								// the value is "C", then the flag is true and valueOK is false, so
								// a marker is added. If no list has any entry,
								// elementaryValuesKnown stays false and nothing is reported, even
								// for a checked (control) value.
								if (elementaryValuesKnown && !valueOK) {
									EStructuralFeature structuralFeature = KernelPackage.eINSTANCE.getField_Value();
									String[] parameters = new String[] {theStringValue, dataElementDescription.getName()};
									String message = KernelLabel.getString(KernelLabel._INVALID_ALLOWED_OR_INTERVAL_VALUE, parameters);
									severity = Math.max(severity, 2);
									if (markResource) {
										abstractValue.addMarker(structuralFeature, markerFacet.getMarkerType(), message,
												2, 2);
									}
									if (markers != null) {
										markers.add(new Marker(severity, structuralFeature, message));
									}
								}
							}
						}
					}
				}
			}
		}
		// Each finding raised severity through Math.max, so the result is the worst level found,
		// at most 2.
		return severity;
	}

	/**
	 * Get the required allowed simple type class (not null)
	 * 
	 * @return the class of the required allowed simple type
	 */
	protected abstract EClass getRequiredSimpleTypeClass();

}
