package com.ibm.pdp.util.undo;

import com.ibm.pdp.util.Util;

import java.lang.reflect.Method;

/**
 * Generic undo implementation for property modifications. This implementation
 * supposes the use of standard java beans property system: <i>setXxx()</i>
 * method called for <i>xxx</i> property. This <i>setXxx()</i> method is found
 * with reflection and to find a setter that match the value classes.
 * 
 * @param <T> the property values type
 */
public class PropertyChangeUndo<T> implements Undoable {
	
	/*
	 * Fields
	 */
	/**
	 * Object containing the changed property.
	 */
	protected Object source;
	
	/**
	 * Modified property name.
	 */
	protected String property;
	
	/**
	 * Method called to set the modified property value.
	 */
	protected Method setMethod;
	
	/**
	 * Old value for undo purpose.
	 */
	protected T oldValue;
	
	/**
	 * New value for redo purpose.
	 */
	protected T newValue;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.";
	
	/*
	 * Constructors
	 */
	/**
	 * Constructor that enables to instantiate the Undoable and set the members
	 * later with the setters.
	 */
	public PropertyChangeUndo() {
	}
	
	/**
	 * Generic constructor that provides all required fields. The <i>set</i>
	 * method is searched using the {@link
	 * #findSetMethod(Object, String, Object, Object)}) method.
	 * 
	 * @param src object containing the changed property
	 * @param propertyName modified property
	 * @param oldPropValue old property value before change
	 * @param newPropValue new property value after change
	 * 
	 * @throws IllegalArgumentException if no <i>set</i> method can be found
	 */
	public PropertyChangeUndo(Object src, String propertyName, T oldPropValue,
			T newPropValue) {
		// The setter is looked up once, here. A missing setter fails at construction with
		// IllegalArgumentException, not at the first undo.
		this(src, propertyName, oldPropValue, newPropValue, findSetMethod(src,
				propertyName, oldPropValue, newPropValue));
	}
	
	/**
	 * Constructor that could be used by children to provide more efficient
	 * searches for the set methods.
	 * 
	 * @param src object containing the changed property
	 * @param propertyName modified property
	 * @param oldPropValue old property value before change
	 * @param newPropValue new property value after change
	 * @param method setter method found
	 * 
	 * @throws IllegalArgumentException if no <i>set</i> method is given
	 */
	public PropertyChangeUndo(Object src, String propertyName, T oldPropValue,
			T newPropValue, Method method) {
		if (method == null) {
			throw new IllegalArgumentException("No 'set' method for property undo/redo");
		}
		source = src;
		property = propertyName;
		oldValue = oldPropValue;
		newValue = newPropValue;
		setMethod = method;
	}
	
	/*
	 * Getters & setters
	 */
	/**
	 * Gets the source from the PropertyChangeUndo object.
	 *
	 * @return the source
	 */
	public Object getSource() {
		return source;
	}

	/**
	 * Setter for source.
	 *
	 * @param newSource new source value.
	 */
	public void setSource(Object newSource) {
		source = newSource;
	}

	/**
	 * Gets the property from the PropertyChangeUndo object.
	 *
	 * @return the property
	 */
	public String getPropertyName() {
		return property;
	}

	/**
	 * Setter for property.
	 *
	 * @param newPropertyName new property value.
	 */
	public void setPropertyName(String newPropertyName) {
		property = newPropertyName;
	}

	/**
	 * Gets the setter method from the PropertyChangeUndo object.
	 *
	 * @return the set method
	 */
	public Method getSetMethod() {
		return setMethod;
	}

	/**
	 * Setter for setMethod.
	 *
	 * @param newSetMethod new setter method value.
	 */
	public void setSetMethod(Method newSetMethod) {
		setMethod = newSetMethod;
	}

	/**
	 * Gets the old value from the PropertyChangeUndo object.
	 *
	 * @return the old property value
	 */
	public T getOldValue() {
		return oldValue;
	}

	/**
	 * Setter for oldValue.
	 *
	 * @param newOldValue new old value value.
	 */
	public void setOldValue(T newOldValue) {
		oldValue = newOldValue;
	}

	/**
	 * Gets the new value from the PropertyChangeUndo object.
	 *
	 * @return the new property value
	 */
	public T getNewValue() {
		return newValue;
	}

	/**
	 * Setter for newValue.
	 *
	 * @param newNewValue new new value value.
	 */
	public void setNewValue(T newNewValue) {
		newValue = newNewValue;
	}

	/*
	 * Target methods
	 */
	// documented in parent
	@Override
	public void undo() {
		setValue(oldValue);
	}
	
	// documented in parent
	@Override
	public void redo() {
		setValue(newValue);
	}
	
	/**
	 * Updates the property with the old/new value.
	 * 
	 * @param value value to set to the property 
	 */
	protected void setValue(T value) {
		try {
			setMethod.invoke(source, value);
		} catch (Exception e) {
			// Exceptions thrown by the setter itself arrive here wrapped in
			// InvocationTargetException.
			Util.rethrow(e);
		}
	}
	
	/**
	 * Finds the setter for property in the source of the ChangeEvent. This
	 * algorithm is not perfect, however enough to be used for property setter
	 * found. A more performing way is to override the
	 * {@link PropertyChangeUndo} class to tune the way to find the setter.
	 * 
	 * @param src object containing the changed property
	 * @param propertyName modified property
	 * @param oldPropValue old property value before change
	 * @param newPropValue new property value after change
	 * 
	 * @return the setter or <code>null</code> if none can be found
	 */
	public static Method findSetMethod(Object src, String propertyName,
			Object oldPropValue, Object newPropValue) {
		// src must not be null. getMethods lists only public methods, inherited ones included. The
		// first match in array order is returned, so with overloaded setters that fit both values
		// the choice follows that order.
		Class<?> c = src.getClass();
		Method[] methods = c.getMethods();
		// Example: "name" gives "setName"; a null or empty name gives plain "set".
		String name = makeSetMethodName(propertyName);
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			if (m.getName().equals(name) && checkSetMethodParameters(m
					.getParameterTypes(), oldPropValue, newPropValue)) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Finds the <i>setXxx</i> method name from the property name.
	 * 
	 * @param propertyName property that was changed
	 * 
	 * @return the <i>setXxx</i> method name
	 */
	protected static String makeSetMethodName(String propertyName) {
		if (propertyName == null || propertyName.length() < 1) {
			return "set";
		}
		// Only the first character is upper-cased, so "uRL" gives "setURL".
		return new StringBuilder("set").append(Character.toUpperCase(
				propertyName.charAt(0))).append(propertyName.substring(1))
						.toString();
	}
	
	/**
	 * Checks if the parameters list matches the values of the old and new
	 * value.
	 * 
	 * @param parameters parameters to be checked
	 * @param oldValue old property value
	 * @param newValue new property value
	 * 
	 * @return <code>true</code> if the <i>set</i> method matches the values
	 */
	protected static boolean checkSetMethodParameters(Class<?>[] parameters,
			Object oldValue, Object newValue) {
		// Only single-parameter methods can be setters here.
		if (parameters.length != 1) {
			return false;
		}
		Class<?> parameterClass = parameters[0];
		if (parameterClass.isPrimitive()) {
			// special test for primitive types
			return checkPrimitiveSetMethodParameter(parameterClass, oldValue,
					newValue);
		}
		// otherwise both values must be assignable to the parameter
		if (oldValue != null && !parameterClass
				.isAssignableFrom(oldValue.getClass())) {
			return false;
		}
		if (newValue != null && !parameterClass
				.isAssignableFrom(newValue.getClass())) {
			return false;
		}
		// Null values pass the checks above, so when both values are null any single
		// reference-typed parameter matches.
		return true;
	}
	
	/**
	 * Checks primitive types property <code>set</code> method: old/new values
	 * must be of right type.
	 * 
	 * @param parameterClass expected class
	 * @param oldValue old property value
	 * @param newValue new property value
	 * 
	 * @return <code>true</code> if the <i>set</i> method matches the values
	 */
	protected static boolean checkPrimitiveSetMethodParameter(
			Class<?> parameterClass, Object oldValue, Object newValue) {
		if (oldValue == null || newValue == null) {
			// one of the values is null
			// => no way to find the type
			return false;
		}
		if (parameterClass ==  int.class) {
			// Exact wrapper classes are required, with no widening: an Integer value does not
			// match a long parameter.
			return (oldValue.getClass() == Integer.class
					&& newValue.getClass() == Integer.class ? true : false);
		}
		if (parameterClass ==  boolean.class) {
			return (oldValue.getClass() == Boolean.class
					&& newValue.getClass() == Boolean.class ? true : false);
		}
		if (parameterClass ==  char.class) {
			return (oldValue.getClass() == Character.class
					&& newValue.getClass() == Character.class ? true : false);
		}
		if (parameterClass ==  long.class) {
			return (oldValue.getClass() == Long.class
					&& newValue.getClass() == Long.class ? true : false);
		}
		if (parameterClass ==  short.class) {
			return (oldValue.getClass() == Short.class
					&& newValue.getClass() == Short.class ? true : false);
		}
		if (parameterClass ==  float.class) {
			return (oldValue.getClass() == Float.class
					&& newValue.getClass() == Float.class ? true : false);
		}
		if (parameterClass ==  double.class) {
			return (oldValue.getClass() == Double.class
					&& newValue.getClass() == Double.class ? true : false);
		}
		if (parameterClass ==  byte.class) {
			return (oldValue.getClass() == Byte.class
					&& newValue.getClass() == Byte.class ? true : false);
		}
		// Any other primitive type is never matched.
		return false;
	}

}
