package com.ibm.pdp.mdl.kernel;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Value that owns a list of values.
 */
public interface MultipleValue extends AbstractValue {
	public EList<AbstractValue> getValues();

	public List<AbstractValue> getSortedValues();

} // MultipleValue
