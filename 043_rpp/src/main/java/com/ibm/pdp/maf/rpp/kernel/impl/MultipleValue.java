/*
 * Wraps a kernel multiple value and converts each of its sorted entries into the matching rpp
 * value wrapper, building the list once and caching it.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;

import java.util.List;

public class MultipleValue extends AbstractValue implements com.ibm.pdp.maf.rpp.kernel.MultipleValue {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Stays null until getValues runs with sorted values present. Null is also what getValues
	 * returns when the model has no sorted values.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.kernel.AbstractValue> values = null;

	public List<com.ibm.pdp.maf.rpp.kernel.AbstractValue> getValues() {

		// Built only on the first call. The cached list keeps the order of getSortedValues and is
		// not refreshed afterwards.
		if (values == null && getMultipleValue().getSortedValues() != null) {
			values = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.AbstractValue>();
			for (Object o : getMultipleValue().getSortedValues()) {
				com.ibm.pdp.mdl.kernel.AbstractValue internalValue = (com.ibm.pdp.mdl.kernel.AbstractValue) o;
				// Each kernel value type gets its own wrapper class. A nested MultipleValue
				// becomes another MultipleValue, whose entries are converted only when its
				// getValues is called.
				AbstractValue value = null;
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
				// Entries whose type is not one of the ten checked are skipped, so the list can be
				// shorter than the model's.
				if (value != null) {
					value.setWrapperObject(internalValue);
					values._add(value);
				}
			}
		}

		return values;
	}

	private com.ibm.pdp.mdl.kernel.MultipleValue getMultipleValue() {
		return ((com.ibm.pdp.mdl.kernel.MultipleValue) getWrapperObject());
	}
}
