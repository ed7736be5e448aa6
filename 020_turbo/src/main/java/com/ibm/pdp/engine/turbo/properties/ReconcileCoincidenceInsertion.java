/*
 * Defines an inheritable Silent/Warning setting with a null default. It is published through one
 * shared PropertyAttributes object whose getValueOf passes the constants and synonym table to
 * SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum ReconcileCoincidenceInsertion {
	Silent,
    Warning;
    
	private static boolean inheritable = true;
	/**
	 * Null default: getDefaultValue yields null, while the text Default still maps to Warning
	 * through the synonym table, so the two paths give different results.
	 */
	private static ReconcileCoincidenceInsertion defaultValue = null;
	/**
	 * Names are kept in alphabetical order; Alert, Default and Warn give Warning, and Ignore gives
	 * Silent.
	 */
	private static Synonym<?>[] synonyms = {
		synonym("Alert",Warning),
		synonym("Default",		Warning),
		synonym("Ignore",		Silent),
		synonym("Warn",			Warning),
	};
	private static PropertyAttributes<ReconcileCoincidenceInsertion> attributes = new PropertyAttributes<ReconcileCoincidenceInsertion>() {

			@Override
			public boolean acceptValue(Object val)				{ return val instanceof ReconcileCoincidenceInsertion; }
			@Override
			public boolean isInheritable()						{ return inheritable; }
			@Override
			public ReconcileCoincidenceInsertion getDefaultValue()		{ return defaultValue; }
			@Override
			public ReconcileCoincidenceInsertion[] getValues() 			{ return ReconcileCoincidenceInsertion.values(); }
			@Override
			public Synonym<ReconcileCoincidenceInsertion>[] getSynonyms() {
				return (Synonym<ReconcileCoincidenceInsertion>[])synonyms;
			}
			@Override
			public ReconcileCoincidenceInsertion getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	/**
	 * Returns the single attributes object built when the enum class is initialized.
	 */
	public static PropertyAttributes<ReconcileCoincidenceInsertion> attributes() {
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
