/*
 * Defines the three-way setting Allow, Error, Warning and publishes its metadata as one shared
 * PropertyAttributes instance. The setting is inheritable and defaults to Allow. A synonym table
 * lets alternative spellings such as Forbid or Warn resolve to a constant through
 * SortedEnum.valueOfIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.properties;

public enum ChangeControl {
	Allow,
    Error,
    Warning;
    
	private static boolean inheritable = true;
	private static ChangeControl defaultValue = Allow;
	/**
	 * Entries are in alphabetical order by name, as are the constants. Several names may map to
	 * one constant: Disallow, Forbid and Reject all give Error.
	 */
	private static Synonym<?>[] synonyms = {
		synonym("Accept",		Allow),
		synonym("AllowChange",	Allow),
		synonym("Allowed",		Allow),
		synonym("Default",		Allow),
		synonym("Disallow",		Error),
		synonym("Forbid",		Error),
		synonym("ForbidChange",	Error),
		synonym("Forbidden",	Error),
		synonym("ForbiddenChange",	Error),
		synonym("Reject",		Error),
		synonym("Warn",			Warning),
		synonym("WarnChange",	Warning),
	};
	private static PropertyAttributes<ChangeControl> attributes = new PropertyAttributes<ChangeControl>() {

			@Override
			public boolean acceptValue(Object val)		{ return val instanceof ChangeControl; }
			@Override
			public boolean isInheritable()				{ return inheritable; }
			@Override
			public ChangeControl getDefaultValue()		{ return defaultValue; }
			@Override
			public ChangeControl[] getValues() 			{ return ChangeControl.values(); }
			@Override
			public Synonym<ChangeControl>[] getSynonyms() {
				// Unchecked cast from the wildcard array; it holds because every entry is built
				// from a ChangeControl constant.
				return (Synonym<ChangeControl>[])synonyms;
			}
			@Override
			public ChangeControl getValueOf(String name) {
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
			}

	};
	
	public static PropertyAttributes<ChangeControl> attributes() {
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
