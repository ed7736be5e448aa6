/*
 * Describes how one enum-valued setting behaves: which objects it accepts, whether it is
 * inheritable, its default, its constants and synonyms, and how a text name maps to a constant.
 */
package com.ibm.pdp.engine.turbo.properties;

public interface PropertyAttributes<T> {

	public boolean acceptValue(Object val);

	public boolean isInheritable();
	public T getDefaultValue();
	
	public T[] getValues();
	public Synonym<T>[] getSynonyms();
	public T getValueOf(String name);

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5724-T07\n" +
        "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}
