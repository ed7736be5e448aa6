/*
 * Defines an inheritable Silent/Warning setting with Warning as its default. One shared
 * PropertyAttributes object exposes it, and its getValueOf hands the constants and synonym table
 * to SortedEnum.valueOfIgnoreCase to turn a text value into a constant.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum ReconcileCoincidence {
	Silent,
    Warning;
    
	private static boolean inheritable = true;
	private static ReconcileCoincidence defaultValue = Warning;
	/**
	 * Alphabetical by name; Alert, Default and Warn give Warning, and only Ignore gives Silent.
	 */
	private static Synonym<?>[] synonyms = {
		synonym("Alert",Warning),
		synonym("Default",		Warning),
		synonym("Ignore",		Silent),
		synonym("Warn",			Warning),
	};
	private static PropertyAttributes<ReconcileCoincidence> attributes = new PropertyAttributes<ReconcileCoincidence>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof ReconcileCoincidence; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public ReconcileCoincidence getDefaultValue()		{ return defaultValue; }
			@Override
			public ReconcileCoincidence[] getValues() 			{ return ReconcileCoincidence.values(); }
			@Override
			public Synonym<ReconcileCoincidence>[] getSynonyms() {
				// The cast is unchecked; it holds because each entry was built with a
				// ReconcileCoincidence constant.
				return (Synonym<ReconcileCoincidence>[])synonyms;
			}
			@Override
			public ReconcileCoincidence getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	/**
	 * Returns the same instance on every call, shared by all users.
	 */
	public static PropertyAttributes<ReconcileCoincidence> attributes() {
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
