package com.ibm.pdp.engine.turbo.properties;

/**
 * enum Reconcile mode
 * 
 * This property manages the jList conflict detection level. 
 */
public enum ReconcileMode {
	// constants stay in alphabetical order: SortedEnum looks them up by binary search
	/** detect all modified jList gaps: character position, linear text */
	FineReconcile, 
	/** ignore gaps when reconciling */
	Ignore, 
	/** no linear reconcile */
	NoReconcile,
	/** detect conflict only on tags / sons */
	TagReconcile;
	
	////////////////////// Attributes ///////////////////////////	
	private static boolean  inheritable = true;
	/**
	 * The "Default" synonym must name this same constant, so an unset property and an explicit
	 * "Default" agree.
	 */
	private static ReconcileMode  defaultValue = FineReconcile;
	/**
	 * Kept sorted by the comparator in SortedEnum for its binary search. A prefix sorts before its
	 * longer forms, so "Detailed" precedes "DetailedReconciliation".
	 */
	private static Synonym<ReconcileMode>[] synonyms = 
	new Synonym[] {
		synonym("Default", FineReconcile),
		synonym("Detailed", FineReconcile),
		synonym("DetailedReconciliation", FineReconcile),
		synonym("Fine", FineReconcile),
		synonym("FineReconciliation", FineReconcile),
		
		synonym("IgnoreTag", Ignore),

		synonym("No", NoReconcile),
		synonym("NoReconciliation", NoReconcile),
		
		synonym("Tag", TagReconcile),
		synonym("TagReconciliation", TagReconcile)
	};
	private static PropertyAttributes<ReconcileMode> attributes  = 
		new PropertyAttributes<ReconcileMode>() {
			@Override
			public boolean acceptValue(Object value) {
				// Strings are not accepted here. TagProperties parses them through getValueOf
				// instead.
				return value instanceof ReconcileMode;
			}
			@Override
			public boolean isInheritable() {
				return inheritable;
			}
			@Override
			public ReconcileMode getDefaultValue() {
				return defaultValue;
			}
			@Override
			@SuppressWarnings("unchecked")
			public ReconcileMode[] getValues() {
				return ReconcileMode.values();
			}
			@Override
			public Synonym<ReconcileMode>[] getSynonyms() {
				return synonyms;
			}
			@Override
			public ReconcileMode getValueOf(String valueName) {
				// Exact constant names are tried before synonyms. Case, spaces and underscores are
				// ignored, so "fine reconcile" gives FineReconcile. An unknown name gives null.
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), valueName);
			}
		};
	public static PropertyAttributes<ReconcileMode> attributes() {
		return attributes;
	}
		
	private static <T> Synonym<T> synonym(String name, T constant) {
		return  new Synonym<T>(name, constant);
	}

	//	 Administrative information */
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ; //$NON-NLS-1$
 }
