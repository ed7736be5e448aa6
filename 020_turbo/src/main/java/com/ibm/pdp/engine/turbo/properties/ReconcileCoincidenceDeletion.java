/*
 * Defines a Silent/Warning setting that is inheritable and has no default value. Its metadata goes
 * through one shared PropertyAttributes object that resolves text values and synonyms via
 * SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum ReconcileCoincidenceDeletion {
	Silent,
    Warning;
    
	private static boolean inheritable = true;
	/**
	 * Null, so getDefaultValue returns null even though the synonym Default resolves to Warning;
	 * code that reads the default must handle null.
	 */
	private static ReconcileCoincidenceDeletion defaultValue = null;
	private static Synonym<?>[] synonyms = {
		synonym("Alert",Warning),
		synonym("Default",		Warning),
		synonym("Ignore",		Silent),
		synonym("Warn",			Warning),
	};
	private static PropertyAttributes<ReconcileCoincidenceDeletion> attributes = new PropertyAttributes<ReconcileCoincidenceDeletion>() {

			@Override
			public boolean acceptValue(Object val)				{ return val instanceof ReconcileCoincidenceDeletion; }
			@Override
			public boolean isInheritable()						{ return inheritable; }
			@Override
			public ReconcileCoincidenceDeletion getDefaultValue()		{ return defaultValue; }
			@Override
			public ReconcileCoincidenceDeletion[] getValues() 			{ return ReconcileCoincidenceDeletion.values(); }
			@Override
			public Synonym<ReconcileCoincidenceDeletion>[] getSynonyms() {
				// Unchecked cast; each entry holds a ReconcileCoincidenceDeletion constant.
				return (Synonym<ReconcileCoincidenceDeletion>[])synonyms;
			}
			@Override
			public ReconcileCoincidenceDeletion getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	public static PropertyAttributes<ReconcileCoincidenceDeletion> attributes() {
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
