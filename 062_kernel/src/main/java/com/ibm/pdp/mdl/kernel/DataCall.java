/*
 * A DataComponent that names a DataDefinition and can carry its own DataDescription, together with
 * a usage name, Unique, Sort and Identifier settings and a control-value flag. Cardinality,
 * extensions and initial value come from DataComponent.
 */
package com.ibm.pdp.mdl.kernel;

public interface DataCall extends DataComponent {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getUsageName();

	public void setUsageName(String value);

	public DataDefinition getDataDefinition();

	public void setDataDefinition(DataDefinition value);

	/**
	 * DataDefinition has a getDataDescription of its own, so the call and the definition it names
	 * can each hold a description.
	 */
	public DataDescription getDataDescription();

	public void setDataDescription(DataDescription value);

	public Unique getUnique();

	public void setUnique(Unique value);

	public Sort getSort();

	public void setSort(Sort value);

	public Identifier getIdentifier();

	public void setIdentifier(Identifier value);

	public boolean isControlValue();

	public void setControlValue(boolean value);

} // DataCall
