/*
 * Holds the property values of one tag segment in two views kept in step: a string map in the
 * superclass, and a typed computedValues array indexed by TagProperty ordinal for names that
 * resolve to a TagProperty. setProperty parses strings through the property's attributes and
 * mirrors the result back as a string. getProperty reads the array, then, for inheritable
 * properties, the arrays of enclosing segments, then the default. The args array caches the Arg
 * values; getArgs builds it lazily and later string sets and removes update it.
 */
package com.ibm.pdp.engine.turbo.properties;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;

import java.util.Iterator;

/**
 * Manages properties values for a tag
 * 
 *  Keys are strings (property names)
 *  Values are strings
 *  Attribute-like values are enum instances
 *
 */
public class TagProperties extends PropertiesIgnoreCase implements ITagProperties {
	
	/**
	 * getTagName, isGeneratedTag, isSyntacticTag and getParentProperties all read this field; the
	 * no-argument constructor leaves it null.
	 */
	protected Segment segment;

	/**
	 * Stays null until the first typed set. An entry is null when the property is not set on this
	 * tag itself.
	 */
	protected Object[] computedValues;
	protected String[] args;
	
	public TagProperties() {
		super();
	}
	
	public TagProperties(Segment s) {
		this();
		segment = s;
	}
	
	public TagProperties(Segment s, IGeneratedInfo generatedInfo) {
		this();
		segment = s;
		copyPropertiesFromGeneratedInfo(generatedInfo);
	}
	
	/**
	 * Each copied name goes through setProperty(String, String), so known property names are
	 * validated and a rejected value throws RuntimeException.
	 */
	protected void copyPropertiesFromGeneratedInfo(IGeneratedInfo genInfo) {
		Iterator<String> names = genInfo.propertyNames();
		while (names.hasNext()) {
			String name = names.next();
			setProperty(name, genInfo.getProperty(name));
		}
	}

	public TagProperties(Segment s, IGeneratedTag tag) {
		this();
		segment = s;
		copyPropertiesFromGeneratedTag(tag);
	}
	
	protected void copyPropertiesFromGeneratedTag(IGeneratedTag tag) {
		Iterator<String> names = tag.propertyNames();
		while (names.hasNext()) {
			String name = names.next();
			setProperty(name, tag.getProperty(name));
		}
	}

	public TagProperties(Segment s, SyntacticTag tag) {
		this();
		segment = s;
		copyPropertiesFromSyntacticTag(tag);
	}
	
	protected void copyPropertiesFromSyntacticTag(SyntacticTag tag) {
		Iterator<String> names = tag.propertyNames();
		while (names.hasNext()) {
			String name = names.next();
			setProperty(name, tag.getProperty(name));
		}
	}

	public String getTagName() {
		return segment.enclosingTagName();
	}
	public String getTagType() {
		return (String) getProperty(TagProperty.Type);
	}
	
	public boolean isGeneratedTag() {
		return ! segment.isSyntactic();
	}

	public boolean isSyntacticTag() {
		return segment.isSyntactic();
	}

	public ITagProperties getEnclosingTagProperties() {
		return (ITagProperties) getParentProperties();

	}
	public TagProperties getParentProperties() {
		// A top segment ends the inheritance chain used by getInheritedValue.
		if (segment.isTop()) {
			return null;
		}
		return segment.enclosingSegment().getTagProperties();
	}
	
	////////////////////// Transformation services ///////////////////////////

	public boolean isHidden() {
		// Uses the resolved value, so a Hidden.Yes inherited from an enclosing tag or taken as the
		// default also counts.
		if (getProperty(TagProperty.Hidden) == Hidden.Yes) {
			return true;
		}
		return false;
	}

	public boolean showAsUserCode() {
		if (getProperty(TagProperty.ShowAsUserCode) == ShowAsUserCode.Yes) {
			return true;
		}
		return false;
	}
	
	public boolean isFreeFormatting() {
		if (getProperty(TagProperty.FreeFormatting) == FreeFormatting.Yes) {
			return true;
		}
		return false;
	}

	public boolean isCaseSensitive() {
		// True for any resolved value other than IgnoreCase.Yes, including null.
		if (getProperty(TagProperty.IgnoreCase) != IgnoreCase.Yes) {
			return true;
		}
		return false;
	}

	public boolean isFreeSonsOrder() {
		if (getProperty(TagProperty.FreeSonsOrder) == FreeSonsOrder.Yes) {
			return true;
		}
		return false;
	}

	public ChangeControl getChangeControl() {
		return (ChangeControl) getProperty(TagProperty.ChangeControl);
	}
	
	////////////////////// Reconcile services ///////////////////
	
	public ReconcileMode getReconcileMode() {
		return (ReconcileMode) getProperty(TagProperty.ReconcileMode);
	}

	public ReconcileConflict getReconcileConflict() {
		return (ReconcileConflict) getProperty(TagProperty.ReconcileConflict);
	}

	public ReconcilePriority getReconcilePriority() {
		return (ReconcilePriority) getProperty(TagProperty.ReconcilePriority);
	}

	public ReconcileLostChange getReconcileLostChange() {
		return (ReconcileLostChange) getProperty(TagProperty.ReconcileLostChange);
	}

	public ReconcileCoincidence getReconcileCoincidence() {
		return (ReconcileCoincidence) getProperty(TagProperty.ReconcileCoincidence);
	}

	public ReconcileCoincidenceDeletion getReconcileCoincidenceDeletion() {
		return (ReconcileCoincidenceDeletion) getProperty(TagProperty.ReconcileCoincidenceDeletion);
	}

	public ReconcileCoincidenceInsertion getReconcileCoincidenceInsertion() {
		return (ReconcileCoincidenceInsertion) getProperty(TagProperty.ReconcileCoincidenceInsertion);
	}

	///////////////////// Management of Args
	
	public String[] getArgs() {
		if (args == null) {
			initArgs();
		}
		return args;
	}
	
	/**
	 * assertion: there are specific properties Arg0, Arg1, ..., ArgN, 
	 * followed by a property not named ArgNp1; N = -1 is accepted
	 */
	protected void initArgs() {
		// Counts consecutive constants named Arg0, Arg1, and so on, starting at Arg0's ordinal. If
		// Arg0 to Arg2 are followed by some other name, argCount is 3.
		int argCount = 0;
		TagProperty[] values = TagProperty.values();
		for(int i = TagProperty.Arg0.ordinal(); values[i].name().equals("Arg" + argCount); i++) {
			argCount++;
		}
		// argCount contains arg index of first not used Arg
		args = new String[argCount];
		// Own values only: unlike getProperty, args are neither inherited nor defaulted, and all
		// stay null if nothing typed has been set yet.
		if (computedValues != null) {
			for(int i = 0; i < argCount; i++) {
				args[i] = (String) computedValues[TagProperty.Arg0.ordinal() + i];
			}
		}
	}
	
	protected void refreshArgs(TagProperty property, String value) {
		// If the property is Arg0's ordinal plus 2, argRank is 2. Constants before Arg0 give a
		// negative rank and those after the last Arg give a rank of at least args.length, so both
		// are ignored. Callers must ensure args is built.
		int argRank = property.ordinal() - TagProperty.Arg0.ordinal() ;
		if (argRank < 0 || argRank >= args.length) {
			return; // not an Arg property
		}
		args[argRank] = value;
	}

	//////////////////// property strings services (transformation, ...): non inhereted properties /////////////////////////	

	public Iterator<String> ownPropertyNames() {
		return super.propertyNames();
	}
	
	public String getOwnProperty(String name) {
		return super.getProperty(name);
	}
	
	/**
	 * Returns no inherited or default value.
	 */
	public Object getOwnProperty(TagProperty property) {
		return computedValues != null ? 
				computedValues[property.ordinal()] : null;
	}
	
	//////////////////// Property services /////////////////////////	

	@Override
	public String getProperty(String name) {
		// Typed sets are mirrored into the superclass, so own values are found at this first step.
		String value = super.getProperty(name);
		if (value != null) {
			return value;
		}
		// Reached only for names the string map lacks. A known property then falls back to its
		// inherited or default value, converted to text.
		TagProperty property = TagProperty.attributes().getValueOf(name); 
		if (property == null) {
			return null;
		}
		Object objectValue = getProperty(property);
		return objectValue != null ? 
				objectValue.toString() 
				: null;
	}
	
	public Object getProperty(TagProperty property) {
		int ordinal = property.ordinal();
		Object value = computedValues != null ? 
				computedValues[ordinal] : null;
		if (value != null) {
			return value;
		}
		// A property without attributes has neither inheritance nor a default, so it stays null
		// when unset.
		PropertyAttributes<?> attributes = property.allowedValueAttributes();
		if (attributes == null) {
			return null;
		}
		if (attributes.isInheritable()) {
			value = getInheritedValue(ordinal);
		}
		return value != null ? value : attributes.getDefaultValue();

	}
	
	/**
	 * Walks outward and returns the nearest ancestor's own value, skipping ancestors that have no
	 * typed values.
	 */
	protected Object getInheritedValue(int propertyOrdinal) {
		TagProperties ancestor = getParentProperties();
		while(ancestor != null) {
			Object[] values = ancestor.computedValues;
			if (values != null) {
				Object value = values[propertyOrdinal];
				if (value != null) {
					return value;
				}				
			}
			ancestor = ancestor.getParentProperties();
		}
		return null;
	}
	
	@Override
	public void setProperty(String name, String value) {
		// Known names take the typed path so their values are parsed and checked; other names are
		// stored only as strings.
		TagProperty property = TagProperty.attributes().getValueOf(name);
		if (property != null) {
			setProperty(property, value);
			return;
		}
		super.setProperty(name, value);
	}
	
	public void setProperty(TagProperty property, Object value) {
		if (value == null) {
			removeProperty(property);
			return;
		}
		PropertyAttributes<?> att = property.allowedValueAttributes(); 
		// With no attributes, only strings are kept. A string is parsed by getValueOf, so "true"
		// becomes Yes when the attributes are ShowAsUserCode's. Any other object must pass
		// acceptValue. Every failure leads to the exception.
		String stringValue = value instanceof String ? (String) value : null;
		Object controledValue = 
			att == null ? stringValue:
			stringValue != null ?  att.getValueOf(stringValue) 
			: att.acceptValue(value) ? value : null;
		if (controledValue == null) {
			throw new RuntimeException("Property " + property.name() + " not assignable with " + value);
		}
		if (computedValues == null) {
			computedValues = new Object[TagProperty.values().length];
		}
		computedValues[property.ordinal()] = controledValue;
		// Args are refreshed only once built; if they are not built yet, initArgs reads
		// computedValues later.
		if (args != null && stringValue != null) {
			refreshArgs(property, stringValue);
		}
		// mirror into super, as string
		super.setProperty(property.name(), controledValue.toString());
	}
	
	public void removeProperty(String name) {
		TagProperty property = TagProperty.attributes().getValueOf(name);
		if (property != null) {
			removeProperty(property);
			return;
		}
		super.setProperty(name, null);
	}
	
	public void removeProperty(TagProperty property) {
		// Clears the string map, the typed array and the cached arg together so the three views
		// stay consistent.
		super.setProperty(property.name(), null);
		if (computedValues != null) {
			computedValues[property.ordinal()] = null;
		}
		if (args != null) {
			refreshArgs(property, null);
		}
	}
	

//	 Administrative information */
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ; //$NON-NLS-1$
 }
