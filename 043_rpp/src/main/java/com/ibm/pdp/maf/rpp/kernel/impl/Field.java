/*
 * Exposes a kernel-model field through the rpp API. The name is read straight from the wrapped
 * field on every call, while the value wrapper is built once and then cached. getField casts the
 * object set through setWrapperObject, so that object must be a kernel Field before either getter
 * runs.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class Field extends Element implements com.ibm.pdp.maf.rpp.kernel.Field {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Cached wrapper for the field's value. It stays null until getValue first finds a non-null
	 * kernel value.
	 */
	AbstractValue value = null;

	public String getName() {
		return getField().getName();
	}

	public com.ibm.pdp.maf.rpp.kernel.AbstractValue getValue() {
		// Builds the wrapper only on the first call that finds a kernel value. Later calls return
		// the same instance, even if the kernel value has since changed.
		if (value == null && getField().getValue() != null) {
			com.ibm.pdp.mdl.kernel.AbstractValue internalValue = getField().getValue();
			if (internalValue instanceof com.ibm.pdp.mdl.kernel.AggregateValue) {
				value = new AggregateValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.ByteStringValue) {
				value = new ByteStringValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.DateTimeValue) {
				value = new DateTimeValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.DecimalValue) {
				value = new DecimalValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.FloatValue) {
				value = new FloatValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.IntegerValue) {
				value = new IntegerValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.MultipleValue) {
				value = new MultipleValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.ReferenceValue) {
				value = new ReferenceValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.StringValue) {
				value = new StringValue();
			} else if (internalValue instanceof com.ibm.pdp.mdl.kernel.TimeStampValue) {
				value = new TimeStampValue();
			}
			value.setWrapperObject(internalValue);
		}
		return value;
	}

	private com.ibm.pdp.mdl.kernel.Field getField() {
		return ((com.ibm.pdp.mdl.kernel.Field) getWrapperObject());
	}
}
