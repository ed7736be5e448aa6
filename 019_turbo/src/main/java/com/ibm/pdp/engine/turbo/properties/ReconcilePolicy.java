package com.ibm.pdp.engine.turbo.properties;

/**
 * This enumeration defines how modifications made by the user are reconciled
 * when a section with multiple heterogeneous elements is regenerated
 */
public enum ReconcilePolicy {

	/**
	 * The text of elements already present is kept when the text
	 * of the newly identified elements is discarded.
	 */
	DiscardUserChanges,

	/**
	 * The text of the elements already present and
	 * the text of the newly identified corresponding elements must be merged.
	 */
	MergeChanges,

	/**
	 * The text of the newly identified elements prevails over the text of
	 * the elements already present.
	 */
	PriorityToGeneratedChanges,

	/**
	 * The text of the elements already present prevails over
	 * the text of the newly identified corresponding elements.
	 */
	PriorityToUserChanges;


	/**
	 * Define property attributes
	 */
	private static PropertyAttributes<ReconcilePolicy> attributes = new PropertyAttributes<ReconcilePolicy>() {
		@Override
		public boolean acceptValue(Object value) {
			return value instanceof ReconcilePolicy;
		}

		@Override
		public boolean isInheritable() {
			return inheritable;
		}

		@Override
		public ReconcilePolicy getDefaultValue() {
			return defaultValue;
		}

		@Override
		public ReconcilePolicy[] getValues() {
			return ReconcilePolicy.values();
		}

		@Override
		public Synonym<ReconcilePolicy>[] getSynonyms() {
			return synonyms;
		}

		@Override
		public ReconcilePolicy getValueOf(String name) {
			// Lookup uses both the values and the synonym table, so "Default" and "MergeCode" both
			// resolve to MergeChanges.
			return SortedEnum.valueOfIgnoreCase(getValues(), getSynonyms(), name);
		}
	};
	/**
	 * These statics are initialized after the anonymous attributes instance. That instance reads
	 * them only when its methods run, after class initialization has finished.
	 */
	private static boolean inheritable = true;
	/**
	 * Because the policy is inheritable, a child takes its parent's value; this default applies
	 * only where no parent supplies one.
	 */
	private static ReconcilePolicy defaultValue = MergeChanges;
	/**
	 * A raw array is created because Java cannot create arrays of a generic type; the assignment
	 * is unchecked.
	 */
	private static Synonym<ReconcilePolicy>[] synonyms = new Synonym[] {
		synonym("Default", MergeChanges),
		synonym("DiscardUserCode", DiscardUserChanges),
		synonym("MergeCode", MergeChanges),
		synonym("PriorityToGeneratedCode", PriorityToGeneratedChanges),
		synonym("PriorityToUserCode", PriorityToUserChanges)
	};

	private static <T> Synonym<T> synonym(String name, T value) {
		return new Synonym<T>(name, value);
	}

	// property attributes for reconcile policy
	public static PropertyAttributes<ReconcilePolicy> attributes() {
		return attributes;
	}


}
