/*
 * Builds the EGL model objects and converts the five EGL enum data types to and from text. init
 * returns the factory registered for the package URI, or a new instance if the lookup yields
 * nothing or fails. EMF calls create with an EClass and createFromString/convertToString with an
 * EDataType. Each dispatches on the classifier ID to a typed method and rejects IDs it does not
 * list. The typed create methods return plain new instances with default attribute values. The
 * enum parsers throw on any text that names no enumerator.
 */
package com.ibm.pdp.mdl.egl.impl;

import com.ibm.pdp.mdl.egl.EglByteStringType;
import com.ibm.pdp.mdl.egl.EglByteStringTypeValues;
import com.ibm.pdp.mdl.egl.EglDataAggregate;
import com.ibm.pdp.mdl.egl.EglDataAggregateDescription;
import com.ibm.pdp.mdl.egl.EglDataCall;
import com.ibm.pdp.mdl.egl.EglDataElement;
import com.ibm.pdp.mdl.egl.EglDataElementDescription;
import com.ibm.pdp.mdl.egl.EglDecimalType;
import com.ibm.pdp.mdl.egl.EglDecimalTypeValues;
import com.ibm.pdp.mdl.egl.EglFactory;
import com.ibm.pdp.mdl.egl.EglIntegerType;
import com.ibm.pdp.mdl.egl.EglIntegerTypeValues;
import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.egl.EglProperty;
import com.ibm.pdp.mdl.egl.EglRecordNatureValues;
import com.ibm.pdp.mdl.egl.EglStringType;
import com.ibm.pdp.mdl.egl.EglStringTypeValues;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class EglFactoryImpl extends EFactoryImpl implements EglFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static EglFactory init() {
		// The registry is consulted first so that a factory already registered for the package is
		// shared instead of duplicated.
		try {
			// The cast throws ClassCastException if the registered factory is not an EglFactory;
			// the catch below absorbs it.
			EglFactory theEglFactory = (EglFactory)EPackage.Registry.INSTANCE.getEFactory("http:///egl.ecore");
			if (theEglFactory != null) {
				return theEglFactory;
			}
		}
		catch (Exception exception) {
			// Failure is logged, not rethrown, so init still yields a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when nothing is registered and after a logged failure; the returned factory
		// is not added to the registry here.
		return new EglFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public EglFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The classifier ID picks the concrete Impl class, so a new EClass must get a case here or
		// creating it fails.
		switch (eClass.getClassifierID()) {
			case EglPackage.EGL_DATA_ELEMENT_DESCRIPTION: return createEglDataElementDescription();
			case EglPackage.EGL_PROPERTY: return createEglProperty();
			case EglPackage.EGL_DATA_CALL: return createEglDataCall();
			case EglPackage.EGL_STRING_TYPE: return createEglStringType();
			case EglPackage.EGL_INTEGER_TYPE: return createEglIntegerType();
			case EglPackage.EGL_DECIMAL_TYPE: return createEglDecimalType();
			case EglPackage.EGL_BYTE_STRING_TYPE: return createEglByteStringType();
			case EglPackage.EGL_DATA_AGGREGATE_DESCRIPTION: return createEglDataAggregateDescription();
			case EglPackage.EGL_DATA_AGGREGATE: return createEglDataAggregate();
			case EglPackage.EGL_DATA_ELEMENT: return createEglDataElement();
			default:
				// Abstract or enum classifiers and classes of other packages end here, since only
				// the ten listed concrete classes can be created.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the five enum data types have cases; every other data type of the package is
		// rejected.
		switch (eDataType.getClassifierID()) {
			case EglPackage.EGL_RECORD_NATURE_VALUES:
				// Each branch parses the text into an enumerator of the matching enum, throwing on
				// unknown text.
				return createEglRecordNatureValuesFromString(eDataType, initialValue);
			case EglPackage.EGL_STRING_TYPE_VALUES:
				return createEglStringTypeValuesFromString(eDataType, initialValue);
			case EglPackage.EGL_INTEGER_TYPE_VALUES:
				return createEglIntegerTypeValuesFromString(eDataType, initialValue);
			case EglPackage.EGL_DECIMAL_TYPE_VALUES:
				return createEglDecimalTypeValuesFromString(eDataType, initialValue);
			case EglPackage.EGL_BYTE_STRING_TYPE_VALUES:
				return createEglByteStringTypeValuesFromString(eDataType, initialValue);
			default:
				// A data type without a case fails before any parsing is tried.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString so that each enum written out can be read back by the same
		// classifier ID.
		switch (eDataType.getClassifierID()) {
			case EglPackage.EGL_RECORD_NATURE_VALUES:
				return convertEglRecordNatureValuesToString(eDataType, instanceValue);
			case EglPackage.EGL_STRING_TYPE_VALUES:
				return convertEglStringTypeValuesToString(eDataType, instanceValue);
			case EglPackage.EGL_INTEGER_TYPE_VALUES:
				return convertEglIntegerTypeValuesToString(eDataType, instanceValue);
			case EglPackage.EGL_DECIMAL_TYPE_VALUES:
				return convertEglDecimalTypeValuesToString(eDataType, instanceValue);
			case EglPackage.EGL_BYTE_STRING_TYPE_VALUES:
				return convertEglByteStringTypeValuesToString(eDataType, instanceValue);
			// Other data types cannot be written by this factory and raise the same error as on
			// reading.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public EglDataElementDescription createEglDataElementDescription() {
		// The Impl constructors are protected, and this factory in the same package calls them.
		EglDataElementDescriptionImpl eglDataElementDescription = new EglDataElementDescriptionImpl();
		return eglDataElementDescription;
	}

	public EglProperty createEglProperty() {
		EglPropertyImpl eglProperty = new EglPropertyImpl();
		return eglProperty;
	}

	public EglDataCall createEglDataCall() {
		EglDataCallImpl eglDataCall = new EglDataCallImpl();
		return eglDataCall;
	}

	public EglStringType createEglStringType() {
		EglStringTypeImpl eglStringType = new EglStringTypeImpl();
		return eglStringType;
	}

	public EglIntegerType createEglIntegerType() {
		EglIntegerTypeImpl eglIntegerType = new EglIntegerTypeImpl();
		return eglIntegerType;
	}

	public EglDecimalType createEglDecimalType() {
		EglDecimalTypeImpl eglDecimalType = new EglDecimalTypeImpl();
		return eglDecimalType;
	}

	public EglByteStringType createEglByteStringType() {
		EglByteStringTypeImpl eglByteStringType = new EglByteStringTypeImpl();
		return eglByteStringType;
	}

	public EglDataAggregateDescription createEglDataAggregateDescription() {
		EglDataAggregateDescriptionImpl eglDataAggregateDescription = new EglDataAggregateDescriptionImpl();
		return eglDataAggregateDescription;
	}

	public EglDataAggregate createEglDataAggregate() {
		EglDataAggregateImpl eglDataAggregate = new EglDataAggregateImpl();
		return eglDataAggregate;
	}

	public EglDataElement createEglDataElement() {
		EglDataElementImpl eglDataElement = new EglDataElementImpl();
		return eglDataElement;
	}

	public EglRecordNatureValues createEglRecordNatureValuesFromString(EDataType eDataType, String initialValue) {
		// get yields null rather than throwing when the text matches no enumerator, so the check
		// below turns that into an error.
		EglRecordNatureValues result = EglRecordNatureValues.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEglRecordNatureValuesToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; otherwise the enumerator's toString is the text that the matching
		// create...FromString parses back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EglStringTypeValues createEglStringTypeValuesFromString(EDataType eDataType, String initialValue) {
		// Same pattern as the record nature parser: a null from get means the text names no string
		// type value.
		EglStringTypeValues result = EglStringTypeValues.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEglStringTypeValuesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EglIntegerTypeValues createEglIntegerTypeValuesFromString(EDataType eDataType, String initialValue) {
		// Unknown text makes get return null, which is reported as an IllegalArgumentException.
		EglIntegerTypeValues result = EglIntegerTypeValues.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEglIntegerTypeValuesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EglDecimalTypeValues createEglDecimalTypeValuesFromString(EDataType eDataType, String initialValue) {
		// The decimal type kinds follow the same lookup-then-reject rule.
		EglDecimalTypeValues result = EglDecimalTypeValues.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEglDecimalTypeValuesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EglByteStringTypeValues createEglByteStringTypeValuesFromString(EDataType eDataType, String initialValue) {
		// The byte string type kinds follow the same lookup-then-reject rule.
		EglByteStringTypeValues result = EglByteStringTypeValues.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEglByteStringTypeValuesToString(EDataType eDataType, Object instanceValue) {
		// Passing null writes null rather than the default enumerator.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EglPackage getEglPackage() {
		// The cast assumes the factory's package is the EGL package, which holds once the package
		// has been bound to this factory.
		return (EglPackage)getEPackage();
	}

} //EglFactoryImpl
