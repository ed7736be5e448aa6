/*
 * Presents a kernel interval through the rpp API. The name and inclusion flags pass straight
 * through, while each bound comes back in a fresh Value wrapper.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class Interval extends Element implements com.ibm.pdp.maf.rpp.kernel.Interval {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public String getName() {
		return getInterval().getName();
	}

	public boolean isMinValueIncluded() {
		return getInterval().isMinValueIncluded();
	}

	public boolean isMaxValueIncluded() {
		return getInterval().isMaxValueIncluded();
	}

	public com.ibm.pdp.maf.rpp.kernel.Value getMaxValue() {
		// A new Value is created on each call rather than cached, so two calls give distinct
		// wrappers over the same bound. An absent bound yields null.
		if (getInterval().getMaxValue() != null) {
			Value result = new Value();
			result.setWrapperObject(getInterval().getMaxValue());
			return result;
		}
		return null;
	}

	public com.ibm.pdp.maf.rpp.kernel.Value getMinValue() {
		// Same rule as getMaxValue, applied to the lower bound.
		if (getInterval().getMinValue() != null) {
			Value result = new Value();
			result.setWrapperObject(getInterval().getMinValue());
			return result;
		}
		return null;
	}

	com.ibm.pdp.mdl.kernel.Interval getInterval() {
		return ((com.ibm.pdp.mdl.kernel.Interval) getWrapperObject());
	}
}
