/*
 * Defines an inheritable Discard/Warning setting that defaults to Warning, with a shared
 * PropertyAttributes object whose getValueOf passes the constants and synonyms to
 * SortedEnum.valueOfIgnoreCase to map text to a constant.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum ReconcileLostChange {
	Discard,
    Warning;
    
	private static boolean inheritable = true;
	private static ReconcileLostChange defaultValue = Warning;
	/**
	 * Alphabetical by name; Delete, Ignore and Remove all give Discard, while Alert, Default and
	 * Warn give Warning.
	 */
	private static Synonym<?>[] synonyms = {
		synonym("Alert",Warning),
		synonym("Default",		Warning),
		synonym("Delete",		Discard),
		synonym("Ignore",		Discard),
		synonym("Remove",		Discard),
		synonym("Warn",			Warning),
	};
	private static PropertyAttributes<ReconcileLostChange> attributes = new PropertyAttributes<ReconcileLostChange>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof ReconcileLostChange; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public ReconcileLostChange getDefaultValue()		{ return defaultValue; }
			// Constants come back in declaration order, Discard then Warning, in a new array on
			// each call.
			@Override
			public ReconcileLostChange[] getValues() 			{ return ReconcileLostChange.values(); }
			@Override
			public Synonym<ReconcileLostChange>[] getSynonyms() {
				// Unchecked cast; every entry holds a ReconcileLostChange constant.
				return (Synonym<ReconcileLostChange>[])synonyms;
			}
			@Override
			public ReconcileLostChange getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	public static PropertyAttributes<ReconcileLostChange> attributes() {
		return attributes;
	}

	/**
	 * Helper that lets each table entry infer its type parameter from the constant.
	 */
	private static <T> Synonym<T> synonym(String name, T constant) {
		return new Synonym<T>(name, constant);
	}

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5724-T07\n" +
        "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
}
