/*
 * Defines a No/Yes setting that, unlike the formatting setting, is not inheritable and defaults to
 * No. Its single shared PropertyAttributes instance reports these facts and resolves names and
 * synonyms through SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum FreeSonsOrder {
	No,
    Yes;
    
	/**
	 * Read on every isInheritable call rather than copied, so the anonymous attributes object
	 * always reflects this field.
	 */
	private static boolean inheritable = false;
	private static FreeSonsOrder defaultValue = No;
	private static Synonym<?>[] synonyms = {
		synonym("Default",		No),
		synonym("False",		No),
		synonym("True",			Yes),
	};
	private static PropertyAttributes<FreeSonsOrder> attributes = new PropertyAttributes<FreeSonsOrder>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof FreeSonsOrder; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public FreeSonsOrder getDefaultValue()		{ return defaultValue; }
			@Override
			public FreeSonsOrder[] getValues() 			{ return FreeSonsOrder.values(); }
			@Override
			public Synonym<FreeSonsOrder>[] getSynonyms() {
				// Unchecked cast; it holds because each synonym is built with a FreeSonsOrder
				// constant.
				return (Synonym<FreeSonsOrder>[])synonyms;
			}
			@Override
			public FreeSonsOrder getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	/**
	 * Returns the same instance on every call.
	 */
	public static PropertyAttributes<FreeSonsOrder> attributes() {
		return attributes;
	}

	private static <T> Synonym<T> synonym(String name, T constant) {
		return new Synonym<T>(name, constant);
	}

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5724-T07\n" +
        "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
}
