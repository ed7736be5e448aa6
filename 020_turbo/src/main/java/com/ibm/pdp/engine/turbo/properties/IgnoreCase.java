/*
 * Defines an inheritable No/Yes setting that defaults to No, with a shared PropertyAttributes
 * object that resolves text values, including True, False and Default, to constants through
 * SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum IgnoreCase {
	No,
    Yes;
    
	private static boolean inheritable = true;
	/**
	 * Static fields are initialized after the enum constants are created, so No is already set
	 * when this initializer reads it.
	 */
	private static IgnoreCase defaultValue = No;
	private static Synonym<?>[] synonyms = {
		synonym("Default",		No),
		synonym("False",		No),
		synonym("True",			Yes),
	};
	private static PropertyAttributes<IgnoreCase> attributes = new PropertyAttributes<IgnoreCase>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof IgnoreCase; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public IgnoreCase getDefaultValue()		{ return defaultValue; }
			// Enum values() returns a new array on each call, so callers may modify the result
			// without affecting other lookups.
			@Override
			public IgnoreCase[] getValues() 			{ return IgnoreCase.values(); }
			@Override
			public Synonym<IgnoreCase>[] getSynonyms() {
				return (Synonym<IgnoreCase>[])synonyms;
			}
			@Override
			public IgnoreCase getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	public static PropertyAttributes<IgnoreCase> attributes() {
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
