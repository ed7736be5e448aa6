package com.ibm.pdp.engine.turbo.properties;

import java.lang.reflect.Method;

/**
 * Enumeration of turbo tag properties.
 * 
 */
public enum TagProperty {

	/**
	 * 1st argument.
	 */
	Arg0,
	/**
	 * 2nd argument.
	 */
	Arg1,
	/**
	 * 3rd argument.
	 */
	Arg2,
	/**
	 * 4th argument.
	 */
	Arg3,
	/**
	 * 5th argument.
	 */
	Arg4,
	/**
	 * 6th argument.
	 */
	Arg5,
	/**
	 * 7th argument.
	 */
	Arg6,
	/**
	 * 8th argument.
	 */
	Arg7,
	/**
	 * 9th argument.
	 */
	Arg8,
	/**
	 * 10th argument.
	 */
	Arg9,
	/**
	 * Turn on/off the case insensible for equality comparison (for a class
	 * tag).
	 */
	IgnoreCase(IgnoreCase.class),
	/**
	 * Listener for a control change.
	 */
	ChangeControl(ChangeControl.class),
	/**
	 * Type of free formatting for segments that may be contain free spaces
	 * (space, tab, end of line, ...).
	 */
	FreeFormatting(FreeFormatting.class),
	/**
	 * Type of sons fragments order for comparative analysis (for a class tag).
	 */
	FreeSonsOrder(FreeSonsOrder.class),
	/**
	 * Hide this tag from application to be manipulated high level objects.
	 */
	Hidden(Hidden.class),
	/**
	 * Associated model.
	 */
	Model,
	/**
	 * Tag position behaviour when a text was inserted at its beginning
	 */
	ReconcileCoincidence(ReconcileCoincidence.class),
	/**
	 * Tag position behaviour when the tag is deleted
	 */
	ReconcileCoincidenceDeletion(ReconcileCoincidenceDeletion.class),
	/**
	 * Tag position behaviour when a text was inserted at its beginning
	 */
	ReconcileCoincidenceInsertion(ReconcileCoincidenceInsertion.class),
	/**
	 * Reconcile conflict resolve action
	 */
	ReconcileConflict(ReconcileConflict.class),
	/**
	 * Lost change resolve action
	 */
	ReconcileLostChange(ReconcileLostChange.class),
	/**
	 * Reconcile brother automatic choice
	 */
	ReconcileMode(ReconcileMode.class),
	/**
	 * Reconcile brother automatic choice
	 */
	ReconcilePriority(ReconcilePriority.class),
	/**
	 * Associated Resource.
	 */
	Resource,
	/**
	 * Show this tag to application to be manipulated high level objects.
	 */
	ShowAsUserCode(ShowAsUserCode.class),
	/**
	 * Tag IDs as defined in the turbo parser table.
	 */
	Type;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Synonyms of the property names. Important: keep it before the first
	 * call to attributes().
	 */
	private static Synonym<TagProperty>[]	synonyms;
	static {
		// Initializes the field synonyms.
		@SuppressWarnings("rawtypes")
		Synonym[] temp = {
				synonym("$0", Arg0),
				synonym("$1", Arg1),
				synonym("$2", Arg2),
				synonym("$3", Arg3),
				synonym("$4", Arg4),
				synonym("$5", Arg5),
				synonym("$6", Arg6),
				synonym("$7", Arg7),
				synonym("$8", Arg8),
				synonym("$9", Arg9),
				synonym("CaseInsensible", IgnoreCase),
				synonym("Coincidence", ReconcileCoincidence),
				synonym("CoincidenceDeletion", ReconcileCoincidenceDeletion),
				synonym("CoincidenceInsertion", ReconcileCoincidenceInsertion),
				synonym("Conflict", ReconcileConflict),
				synonym("Conflicts", ReconcileConflict),
				synonym("ControlChange", ChangeControl),
				synonym("File", Resource),
				synonym("FreeOrder", FreeSonsOrder),
				synonym("HiddenTag", Hidden),
				synonym("LostChange", ReconcileLostChange),
				synonym("LostChanges", ReconcileLostChange),
				synonym("LostUserChange", ReconcileLostChange),
				synonym("LostUserChanges", ReconcileLostChange),
				synonym("LostUserCode", ReconcileLostChange),
				synonym("Mode", ReconcileMode),
				synonym("NonApplicableChange", ReconcileLostChange),
				synonym("NonApplicableChanges", ReconcileLostChange),
				synonym("NonApplicableUserChange", ReconcileLostChange),
				synonym("NonApplicableUserChanges", ReconcileLostChange),
				synonym("Priority", ReconcilePriority),
				synonym("ReconcileConflicts", ReconcileConflict),
				synonym("ReconcileLostChanges", ReconcileLostChange),
				synonym("ReconcileLostCode", ReconcileLostChange),
				synonym("ReconcileLostUserChange", ReconcileLostChange),
				synonym("ReconcileLostUserChanges", ReconcileLostChange),
				synonym("ReconcileLostUserCode", ReconcileLostChange),
				synonym("ReconcileNonApplicableChange", ReconcileLostChange),
				synonym("ReconcileNonApplicableChanges", ReconcileLostChange),
				synonym("ReconcileNonApplicableUserChange", ReconcileLostChange),
				synonym("ReconcileNonApplicableUserChanges", ReconcileLostChange),
				synonym("ShowAsSpecific", ShowAsUserCode),
				synonym("ShowAsSpecificCode", ShowAsUserCode),
				synonym("ShowAsSpecificUserCode", ShowAsUserCode),
				synonym("SonsOrderFree", FreeSonsOrder),
				synonym("TagType", Type),
				synonym("{0}", Arg0),
				synonym("{1}", Arg1),
				synonym("{2}", Arg2),
				synonym("{3}", Arg3),
				synonym("{4}", Arg4),
				synonym("{5}", Arg5),
				synonym("{6}", Arg6),
				synonym("{7}", Arg7),
				synonym("{8}", Arg8),
				synonym("{9}", Arg9), };
		// Java cannot create a generic array directly, so the table is built as a raw array and
		// then assigned to the typed field. Several names can map to one constant: "$3" and "{3}"
		// both give Arg3, and "Conflict", "Conflicts" and "ReconcileConflicts" all give
		// ReconcileConflict. The entries are in ascending order of name, so keep new ones in that
		// order.
		synonyms = temp;
	}

	/**
	 * A tag property's values are TagProperty constants themselves. The value is not inheritable
	 * and has no default, so an unset property reads as null.
	 */
	private static PropertyAttributes<TagProperty>	attributes = new PropertyAttributes<TagProperty>() {

				public boolean acceptValue(Object value) {
					return value instanceof TagProperty;
				}

				public boolean isInheritable() {
					return false;
				}

				public TagProperty getDefaultValue() {
					return null;
				}

				public TagProperty[] getValues() {
					return TagProperty.values();
				}

				public Synonym<TagProperty>[] getSynonyms() {
					return synonyms;
				}

				public TagProperty getValueOf(String name) {
					// A name is looked up against both the constant names and the synonym table.
					// For example, "LostUserCode" gives ReconcileLostChange.
					return SortedEnum.valueOfIgnoreCase(getValues(),
							getSynonyms(), name);
				}
			};

	/**
	 * PdpProperty attributes.
	 * 
	 * @return the property attributes
	 */
	public static PropertyAttributes<TagProperty> attributes() {
		return attributes;
	}

	/**
	 * This is null for Arg0 to Arg9, Model, Resource and Type, because they were declared without
	 * an allowed-values class.
	 */
	private Class<?>						allowedValuesClass;

	private PropertyAttributes<?>			allowedValuesAttributes;
	/**
	 * This flag separates "not looked up yet" from "looked up and got null", so a failed
	 * reflective lookup is not repeated on every call.
	 */
	private boolean							allowedValuesAttributesSet;

	private TagProperty() {
		this(null);
	}

	/**
	 * 
	 * Constructor.
	 * 
	 * @param allowedValues
	 *            the class of the allowed values
	 */
	private TagProperty(Class<?> allowedValues) {
		allowedValuesClass = allowedValues;
	}

	/**
	 * Get allowed value attributes.
	 * 
	 * @return the property attributes if any, null otherwise
	 */
	@SuppressWarnings("unchecked")
	public PropertyAttributes<?> allowedValueAttributes() {
		// The lookup runs at most once per constant. If the class has no attributes() method, or
		// the call throws, the exception is swallowed and null is cached as the result.
		if ((!allowedValuesAttributesSet) && (allowedValuesClass != null)) {
			try {
				Method attributesMethod = allowedValuesClass
						.getDeclaredMethod("attributes");
				// invoke(null) works only because attributes() is static on the allowed-values
				// class.
				allowedValuesAttributes = (PropertyAttributes) attributesMethod
						.invoke(null);
			} catch (Exception e) {
			}
			allowedValuesAttributesSet = true;
			return allowedValuesAttributes;
		}
		return allowedValuesAttributes;

	}

	/**
	 * This helper lets the synonym table infer T and keeps each entry on one line.
	 */
	private static <T> Synonym<T> synonym(String name, T constant) {
		return new Synonym<T>(name, constant);
	}

}
