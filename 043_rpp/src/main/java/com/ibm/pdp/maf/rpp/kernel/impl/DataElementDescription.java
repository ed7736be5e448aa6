/*
 * Wraps a model elementary data description, giving its simple type, initial value and allowed
 * values and intervals. The type wrapper is chosen from the model type's runtime class and cached,
 * while the value and interval lists are rebuilt from the model on every call, each entry wrapped
 * in a new Value or Interval.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;

import java.util.List;

public class DataElementDescription extends DataDescription
	                                implements com.ibm.pdp.maf.rpp.kernel.DataElementDescription {
	
	public static final String copyright =
	    "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	    + "5724-T07\n" //$NON-NLS-1$
	    + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
	    + "US Government Users Restricted Rights - " //$NON-NLS-1$
	    + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
	    + "Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Cached simple-type wrapper; filled on the first getType call that finds a model type.
	 */
	SimpleType type = null;

	public com.ibm.pdp.maf.rpp.kernel.SimpleType getType() {
		if (type == null) {
		    if (getDataElementDescription().getType() != null) {
                com.ibm.pdp.mdl.kernel.SimpleType wrapper = getDataElementDescription().getType();
                // The tests run in this order, so a model type that is an instance of more than
                // one of these types gets the first matching wrapper; one that is both a
                // DecimalType and an IntegerType becomes a DecimalType wrapper.
                if (wrapper instanceof com.ibm.pdp.mdl.kernel.ByteStringType) {
                    type = new ByteStringType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.DateTimeType) {
                    type = new DateTimeType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.DecimalType) {
                    type = new DecimalType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.FloatType) {
                    type = new FloatType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.IntegerType) {
                    type = new IntegerType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.TimeStampType) {
                    type = new TimeStampType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.ReferenceType) {
                    type = new ReferenceType();
                } else if (wrapper instanceof com.ibm.pdp.mdl.kernel.StringType) {
                    type = new StringType();
                }
                type.setWrapperObject(wrapper);
		    }
		}
		return type;
	}

	/**
	 * Builds a fresh list on each call, one Interval wrapper per model interval in model order; an
	 * empty model list gives an empty result.
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.Interval> getAllowedIntervals() {
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Interval> mafIntervals = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Interval>();
		List<com.ibm.pdp.mdl.kernel.Interval> wrapperIntervals = getDataElementDescription()
			.getAllowedIntervals();
		for (com.ibm.pdp.mdl.kernel.Interval wrapperInterval : wrapperIntervals) {
			Interval interval = new Interval();
			interval.setWrapperObject(wrapperInterval);
			mafIntervals._add(interval);
		}
		return mafIntervals;
	}

	/**
	 * Returns a new Value wrapper on every call, or null when the model has no initial value.
	 */
	public com.ibm.pdp.maf.rpp.kernel.Value getInitialValue() {
		if (getDataElementDescription().getInitialValue() != null) {
		    Value initialValue = new Value();
		    initialValue.setWrapperObject(getDataElementDescription().getInitialValue());
			return initialValue;
		}
		return null;
	}

	/**
	 * Same pattern as getAllowedIntervals, wrapping each model value in a new Value and keeping
	 * model order.
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.Value> getAllowedValues() {
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Value> mafValues = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Value>();
		List<com.ibm.pdp.mdl.kernel.Value> wrapperValues = getDataElementDescription()
			.getAllowedValues();
		for (com.ibm.pdp.mdl.kernel.Value wrapperValue : wrapperValues) {
			Value value = new Value();
			value.setWrapperObject(wrapperValue);
			mafValues._add(value);
		}
		return mafValues;
	}

	/**
	 * Cast shared by every accessor in this class.
	 */
	com.ibm.pdp.mdl.kernel.DataElementDescription getDataElementDescription() {
		return (com.ibm.pdp.mdl.kernel.DataElementDescription) getWrapperObject();
	}
	
}
