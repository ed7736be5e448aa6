package com.ibm.pdp.engine.turbo.properties;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.Iterators;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class stores properties of generated objects
 * (information objects, tags...)
 */
public class GeneratedProperties {

	//parent properties
	protected GeneratedProperties parentProperties;// may be null in case of root

	//user properties
	protected Map<String, String> properties;

	//computed properties
	protected EnumMap<TagProperty, Object> computedProperties;

	/**
	 * Lazily built Arg values, indexed from Arg0. It stays null until getArgs is first called;
	 * after that, setProperty and removeProperty keep it in step.
	 */
	protected String[] args;//cache of Arg property values by Arg index

	protected GeneratedProperties() {
		super();
	}

	/**
	 * Create the properties of the root of a solution
	 */
	public GeneratedProperties(IGeneratedInfo generatedInfo) {
		super();
		//init parent properties
		parentProperties = null;
		//init properties
		initComputedProperties();
		// Defaults must exist before copying, because a core-named property copied here goes
		// through setProperty and overwrites its default in computedProperties.
		copyPropertiesFromGeneratedInfo(generatedInfo);
	}

	/**
	 * Create the properties of a tag
	 * @param parentProperties properties of the enclosing tag
	 * @param tag used to setup tag properties
	 */
	public GeneratedProperties(GeneratedProperties parentProperties, IGeneratedTag tag) {
		super();
		//init parent properties
		this.parentProperties = parentProperties;
		//init properties
		initComputedProperties();
		// parentProperties is assigned first because initComputedProperties reads it for
		// inheritable defaults.
		copyPropertiesFromTag(tag);
	}

	/**
	 * Init properties with their default value.
	 * If property is inheritable and parentProperty is non null, value of parent property is used as default value
	 */
	protected void initComputedProperties() {
		//init compute properties with default or null values (inherited from parents if possible)
		computedProperties = new EnumMap<TagProperty, Object>(TagProperty.class);
		for (TagProperty key : TagProperty.attributes().getValues()) {
			PropertyAttributes<?> attr = key.allowedValueAttributes();
			if (attr != null) {
				Object defaultValue = null;
				// The inherited value is read from the parent's map at this moment. A later change
				// on the parent does not reach this child's own map.
				if (attr.isInheritable() && parentProperties != null) {
					defaultValue = parentProperties.computedProperties.get(key);
				}
				else {
					defaultValue = attr.getDefaultValue();
				}
				// Null defaults are left out of the map, so getProperty(TagProperty) returns null
				// for them.
				if (defaultValue != null) {
					computedProperties.put(key, defaultValue);
				}
			}
		}
	}

	/**
	 * Copy properties of a generated tag
	 */
	protected void copyPropertiesFromTag(IGeneratedTag tag) {
		for (Iterator<String> iterator = tag.propertyNames(); iterator.hasNext(); ) {
			String key = iterator.next();
			setProperty(key, tag.getProperty(key));
		}
	}

	/**
	 * Copy properties of a generated information object
	 */
	protected void copyPropertiesFromGeneratedInfo(IGeneratedInfo generatedInfo) {
		for (Iterator<String> iterator = generatedInfo.propertyNames(); iterator.hasNext(); ) {
			String key = iterator.next();
			setProperty(key, generatedInfo.getProperty(key));
		}
	}

	/**
	 * is section hidden ?
	 */
	public boolean isHidden() {
		if (computedProperties.get(TagProperty.Hidden) == Hidden.Yes) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * is section shown as user code ?
	 */
	public boolean showAsUserCode() {
		if (computedProperties.get(TagProperty.ShowAsUserCode) == ShowAsUserCode.Yes) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Can section text be reformatted (don't mix with text format !) ?
	 */
	public boolean isFreeFormatting() {
		if (computedProperties.get(TagProperty.FreeFormatting) == FreeFormatting.Yes) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Returns true when the IgnoreCase property is set to Yes
	 */
	public boolean isCaseSensitive() {
		if (computedProperties.get(TagProperty.IgnoreCase) == IgnoreCase.Yes) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Can sons of the section stand in any order ?
	 */
	public boolean isFreeSonsOrder() {
		if (computedProperties.get(TagProperty.FreeSonsOrder) == FreeSonsOrder.Yes) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Return strategy when dealing with user code
	 */
	public ChangeControl getChangeControl() {
		return (ChangeControl) computedProperties.get(TagProperty.ChangeControl);
	}

	/**
	 * Get type of tag.
	 */
	public String getTagType() {
		return (String) computedProperties.get(TagProperty.Type);
	}

	/**
	 *  Return the values of the Arg properties
	 */
	public String[] getArgs() {
		if (args == null) {
			initArgs();
		}
		return args;
	}

	/**
	 *  Init args cache
	 */
	protected void initArgs() {
		TagProperty[] properties = TagProperty.values();
		int first = TagProperty.Arg0.ordinal();
		int count = 0;
		// Arg properties are consecutive and named Arg0, Arg1...
		while (properties[first + count].name().equals("Arg" + count)) {
			count++;
		}
		args = new String[count];
		for (int i = 0; i < count; i++) {
			// An entry is null where that Arg property has no value.
			args[i] = (String) computedProperties.get(properties[first + i]);
		}
	}

	/**
	 * Refresh args cache
	 */
	protected void refreshArgs(TagProperty p, String value) {
		// The offset comes from ordinals, for example Arg2 minus Arg0 gives 2. Properties outside
		// the Arg range fall outside 0..length and are ignored. Callers check that args is not
		// null.
		int i = p.ordinal() - TagProperty.Arg0.ordinal();
		if (i >= 0 && i < args.length) {
			args[i] = value;
		}
	}

	/**
	 * Return generated properties names
	 * @return the names of the defined properties
	 */
	public Iterator<String> propertyNames() {
		if (properties == null) {
			return Iterators.emptyIterator();
		}
		else {
			return properties.keySet().iterator();
		}
	}

	/**
	 * Return value of a property
	 * @param propertyName name of the property to query (case sensitive)
	 * @return the value of property, or null if not defined
	 */
	public String getProperty(String propertyName) {
		return properties != null ? properties.get(propertyName) : null;
	}

	/**
	 * Return computed value of a core property
	 * @param property property to query
	 * @return the value of property
	 */
	public Object getProperty(TagProperty property) {
		return computedProperties.get(property);
	}

	/**
	 * Define the property of the given name to the given value.
	 * WARNING: if propertyName is a core property name, we translate it to know TagProperty
	 * and the value must be accepted for that core property
	 * @param propertyName the name of the property to define
	 * 					   (unique name, should not contain any control character)
	 * @param value the value to assign to the property (may be null to remove the property)
	 *
	 **/
	public void setProperty(String propertyName, String value) {
		// Core names go to the typed setter, which also records the value in the user map under
		// p.name().
		TagProperty p = TagProperty.attributes().getValueOf(propertyName);
		if (p != null) {
			setProperty(p, value);
			return;
		}
		if (value == null) {

			// remove property when value is null
			if (properties != null) {
				properties.remove(propertyName);
			}
			return;
		}
		if (properties == null) {
			properties = new HashMap<String, String>();
		}
		properties.put(propertyName, value);
	}

	/**
	 * Define the core property to the given value.
	 * @param p the core property to define
	 * @param value the value to assign to the property (may be null to remove the property)
	 **/
	public void setProperty(TagProperty p, Object value) {
		if (value == null) {
			removeProperty(p);
			return;
		}
		PropertyAttributes<?> attr = p.allowedValueAttributes();
		String strValue = value instanceof String ? (String) value : null;
		// Without attributes, only a String is kept as is. A String is parsed through getValueOf.
		// Any other object is kept only if acceptValue allows it. A null result means the value is
		// rejected.
		Object propertyValue = attr == null ? strValue : strValue != null ? attr.getValueOf(strValue) : attr.acceptValue(value) ? value : null;
		if (propertyValue == null) {
			throw new RuntimeException("Property " + p.name() + " not assignable with " + value);
		}
		else {
			computedProperties.put(p, propertyValue);
			// The cache is patched only once built; otherwise getArgs later reads the current
			// computedProperties.
			if (args != null && strValue != null) {
				refreshArgs(p, strValue);
			}
			if (properties == null) {
				properties = new HashMap<String, String>();
			}
			// The user map stores the resolved value's toString(), not the raw input, so a synonym
			// is recorded under the value it resolved to.
			properties.put(p.name(), propertyValue.toString());
		}
	}

	/**
	 * Remove generated property, like if it was never defined
	 * @param propertyName the name of the property
	 * @see setProperty
	 *
	 **/
	public void removeProperty(String propertyName) {
		// Core names are restored to their inherited or default value rather than just dropped.
		TagProperty p = TagProperty.attributes().getValueOf(propertyName);
		if (p != null) {
			removeProperty(p);
			return;
		}
		if (properties != null) {
			properties.remove(propertyName);
		}
	}

	/**
	 * Remove core property, restoring its inherited or default value
	 */
	public void removeProperty(TagProperty property) {
		// This follows the same rule as initComputedProperties: inherit from the parent when
		// inheritable and a parent exists, otherwise use the attribute default.
		if (properties != null) {
			properties.remove(property.name());
		}
		PropertyAttributes<?> attr = property.allowedValueAttributes();
		Object defaultValue = null;
		if (attr != null) {
			if (attr.isInheritable() && parentProperties != null) {
				defaultValue = parentProperties.computedProperties.get(property);
			}
			else {
				defaultValue = attr.getDefaultValue();
			}
		}
		if (args != null) {
			refreshArgs(property, defaultValue instanceof String ? (String) defaultValue : null);
		}
		if (defaultValue == null) {
			computedProperties.remove(property);
		}
		else {
			computedProperties.put(property, defaultValue);
		}
	}
}
