/*
 * Defines an inheritable No/Yes setting that defaults to Yes, and exposes its metadata through one
 * shared PropertyAttributes instance whose getValueOf resolves names and the True/False/Default
 * synonyms via SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum FreeFormatting {
	No,
    Yes;
    
	private static boolean inheritable = true;
	private static FreeFormatting defaultValue = Yes;
	/**
	 * Default maps to Yes, matching defaultValue; names are kept in alphabetical order.
	 */
	private static Synonym<?>[] synonyms = {
		synonym("Default",		Yes),
		synonym("False",		No),
		synonym("True",			Yes),
	};
	private static PropertyAttributes<FreeFormatting> attributes = new PropertyAttributes<FreeFormatting>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof FreeFormatting; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public FreeFormatting getDefaultValue()		{ return defaultValue; }
			@Override
			public FreeFormatting[] getValues() 		{ return FreeFormatting.values(); }
			@Override
			public Synonym<FreeFormatting>[] getSynonyms() {
				return (Synonym<FreeFormatting>[])synonyms;
			}
			@Override
			public FreeFormatting getValueOf(String name) {
				// Passes the constants in declaration order, No then Yes, together with the
				// synonym table.
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	public static PropertyAttributes<FreeFormatting> attributes() {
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
