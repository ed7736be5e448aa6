/*
 * Defines the two-valued ShowAsUserCode property and the PropertyAttributes object that parses and
 * checks its values. Text is matched ignoring case, whitespace and underscores, first against the
 * constant names and then against the synonym table, and unmatched text yields null. The property
 * is inheritable and falls back to No.
 */
package com.ibm.pdp.engine.turbo.properties;

/**
 * enum ShowAsUserCode
 * 
 * This attribute indicates whether the tag is concatenated to linear text on output.
 */
public enum ShowAsUserCode {
	/** do not concatenate tag's text to linear text  */
	No, 
	/** concatenate tag's text to linear text  */
	Yes
	;
	////////////////////// Attributes ///////////////////////////	
	private static boolean  inheritable = true;
	/**
	 * Returned by getDefaultValue, so a tag that neither sets nor inherits the property reads as
	 * No.
	 */
	private static ShowAsUserCode  defaultValue = No;
	/**
	 * Binary search looks this array up by name, so entries must stay sorted under SortedEnum's
	 * comparator: Default < False < True.
	 */
	private static Synonym<ShowAsUserCode>[] synonyms = 
	new Synonym[] {
		synonym("Default", No),
		synonym("False", No),
		synonym("True", Yes)
	};
	private static PropertyAttributes<ShowAsUserCode> attributes  = 
		new PropertyAttributes<ShowAsUserCode>() {
			@Override
			public boolean acceptValue(Object value) {
				return value instanceof ShowAsUserCode;
			}
			@Override
			public boolean isInheritable() {
				// TagProperties.getProperty checks this flag before searching enclosing tags for a
				// value.
				return inheritable;
			}
			@Override
			public ShowAsUserCode getDefaultValue() {
				return defaultValue;
			}
			@Override
			@SuppressWarnings("unchecked")
			public ShowAsUserCode[] getValues() {
				// Constants are binary-searched too, so declaration order must stay alphabetical:
				// No before Yes.
				return ShowAsUserCode.values();
			}
			@Override
			public Synonym<ShowAsUserCode>[] getSynonyms() {
				return synonyms;
			}
			@Override
			public ShowAsUserCode getValueOf(String valueName) {
				// "true" does not match No or Yes, so the synonym lookup is used and returns Yes;
				// "y_e s" matches Yes directly; "maybe" returns null.
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), valueName);
			}
		};
	public static PropertyAttributes<ShowAsUserCode> attributes() {
		return attributes;
	}
		
	private static <T> Synonym<T> synonym(String name, T constant) {
		return  new Synonym<T>(name, constant);
	}
 
 
	//	 Administrative information */
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ; //$NON-NLS-1$
}
