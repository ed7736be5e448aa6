package com.ibm.pdp.mdl.kernel;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Value made of named fields, each holding one value.
 */
public interface AggregateValue extends AbstractValue {
	public EList<Field> getFields();

	public Field getField(String fieldName);

	public List<Field> getSortedFields();

} // AggregateValue
