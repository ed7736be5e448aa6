/*
 * Defines an inheritable Silent/Warning setting that defaults to Warning, and exposes one shared
 * PropertyAttributes object that resolves text values and synonyms to constants through
 * SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum ReconcileConflict {
	Silent,
    Warning;
    
	private static boolean inheritable = true;
	/**
	 * Agrees with the Default synonym below, so an unset value and the text Default both give
	 * Warning.
	 */
	private static ReconcileConflict defaultValue = Warning;
	private static Synonym<?>[] synonyms = {
		synonym("Alert",Warning),
		synonym("Default",		Warning),
		synonym("Ignore",		Silent),
		synonym("Warn",			Warning),
	};
	private static PropertyAttributes<ReconcileConflict> attributes = new PropertyAttributes<ReconcileConflict>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof ReconcileConflict; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public ReconcileConflict getDefaultValue()		{ return defaultValue; }
			@Override
			public ReconcileConflict[] getValues() 			{ return ReconcileConflict.values(); }
			@Override
			public Synonym<ReconcileConflict>[] getSynonyms() {
				// Unchecked cast that holds because every entry was built from a ReconcileConflict
				// constant.
				return (Synonym<ReconcileConflict>[])synonyms;
			}
			@Override
			public ReconcileConflict getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	/**
	 * Same instance on each call.
	 */
	public static PropertyAttributes<ReconcileConflict> attributes() {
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
