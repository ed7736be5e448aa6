/*
 * Defines a No/Yes setting that is not inheritable and is No by default. One shared
 * PropertyAttributes object reports these facts and maps names or the synonyms True, False and
 * Default to constants via SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum Hidden {
	No,
    Yes;
    
	private static boolean inheritable = false;
	private static Hidden defaultValue = No;
	/**
	 * Default and False both give No, so the default value can also be reached by name.
	 */
	private static Synonym<?>[] synonyms = {
		synonym("Default",		No),
		synonym("False",		No),
		synonym("True",			Yes),
	};
	private static PropertyAttributes<Hidden> attributes = new PropertyAttributes<Hidden>() {

			// A null value fails the instanceof test and is rejected.
			@Override
			public boolean acceptValue(Object val)		{ return val instanceof Hidden; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public Hidden getDefaultValue()		{ return defaultValue; }
			@Override
			public Hidden[] getValues() 			{ return Hidden.values(); }
			@Override
			public Synonym<Hidden>[] getSynonyms() {
				return (Synonym<Hidden>[])synonyms;
			}
			@Override
			public Hidden getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	public static PropertyAttributes<Hidden> attributes() {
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
