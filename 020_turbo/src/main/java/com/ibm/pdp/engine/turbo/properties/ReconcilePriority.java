package com.ibm.pdp.engine.turbo.properties;

/**
 * enum Reconcile priority
 * 
 * This property defines who has priority between specific symbols changes (={), and generated symbols changes (:, ', ...). 
 */
public enum ReconcilePriority {
	// constants stay in alphabetical order: SortedEnum looks them up by binary search
	/** code generation changes have priority on specific symbols changes  */
	GeneratedChanges,
	/** specific symbols changes have priority on code generation rules changes  */
	UserChanges
	;
	////////////////////// Attributes ///////////////////////////	
	private static boolean  inheritable = true;
	/**
	 * Must agree with the "Default" synonym, so that an unset property and an explicit "Default"
	 * mean the same thing.
	 */
	private static ReconcilePriority  defaultValue = UserChanges;
	/**
	 * Sorted by the SortedEnum comparator, not by String.compareTo: "GeneratedChange" precedes
	 * "GeneratedChanges" as its prefix, which precedes "GeneratedCode". An entry out of order can
	 * silently fail to match.
	 */
	private static Synonym<ReconcilePriority>[] synonyms = 
	new Synonym[] {
		synonym("Default", UserChanges),

		synonym("Generated", GeneratedChanges),
		synonym("GeneratedChange", GeneratedChanges),
		synonym("GeneratedChanges", GeneratedChanges),
		synonym("GeneratedCode", GeneratedChanges),
		
		synonym("SpecificChange", UserChanges),
		synonym("SpecificChanges", UserChanges),
		synonym("SpecificCode", UserChanges),
		synonym("User", UserChanges),
		synonym("UserChange", UserChanges),
		synonym("UserChanges", UserChanges),
		synonym("UserCode", UserChanges)
	};
	private static PropertyAttributes<ReconcilePriority> attributes  = 
		new PropertyAttributes<ReconcilePriority>() {
			@Override
			public boolean acceptValue(Object value) {
				return value instanceof ReconcilePriority;
			}
			@Override
			public boolean isInheritable() {
				return inheritable;
			}
			@Override
			public ReconcilePriority getDefaultValue() {
				return defaultValue;
			}
			@Override
			@SuppressWarnings("unchecked")
			public ReconcilePriority[] getValues() {
				return ReconcilePriority.values();
			}
			@Override
			public Synonym<ReconcilePriority>[] getSynonyms() {
				return synonyms;
			}
			@Override
			public ReconcilePriority getValueOf(String valueName) {
				// An unknown name gives null, and TagProperties.setProperty then throws. For
				// example, "user code" matches UserCode and gives UserChanges.
				return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), valueName);
			}
		};
	public static PropertyAttributes<ReconcilePriority> attributes() {
		return attributes;
	}
		
	private static <T> Synonym<T> synonym(String name, T constant) {
		return  new Synonym<T>(name, constant);
	}

	//	 Administrative information */
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ; //$NON-NLS-1$
}
