/*
 * Exercises kernel rules with objects built by the kernel factory, needing no files or workbench.
 * The tests cover value checks against a type's format and bounds, compatibility between types,
 * and filling an aggregate value with fields for the components of its description. Each test
 * fixes the expected outcome for borderline inputs: missing fraction digits, comma separators,
 * lowercase letters, unbounded cardinality and fields already present.
 */
package com.ibm.pdp.mdl.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

import org.junit.jupiter.api.Test;

class KernelRulesTest {

	private final KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();

	@Test
	void valuesAreCheckedAgainstTheFormatAndBoundsOfTheirType() {
		IntegerType integer = factory.createIntegerType();
		integer.setMinValue("0");
		integer.setMaxValue("99");
		// 42 lies within 0 to 99, 100 is above the maximum, and 4x is rejected as not an integer.
		assertTrue(Util.isValidValueFormatForType(integer, "42", null));
		assertFalse(Util.isValidValueFormatForType(integer, "100", null));
		assertFalse(Util.isValidValueFormatForType(integer, "4x", null));

		// a decimal written without its fraction digits, as older designs have them, still reads
		DecimalType decimal = factory.createDecimalType();
		// Both bounds end with a point and carry no fraction digits.
		decimal.setMinValue("-999.");
		decimal.setMaxValue("999.");
		// A comma is accepted as decimal separator, and the integer part may be left out, as in
		// -.5.
		assertTrue(Util.isValidValueFormatForType(decimal, "12,5", null));
		assertTrue(Util.isValidValueFormatForType(decimal, "-.5", null));
		assertTrue(decimal.isValidValueForSimpleType("12.", null));
		// 1000 is above the bound 999., and exponent notation such as 1e3 is not an accepted
		// format.
		assertFalse(Util.isValidValueFormatForType(decimal, "1000", null));
		assertFalse(Util.isValidValueFormatForType(decimal, "1e3", null));
		// a decimal type without bounds takes any value of its format
		assertTrue(Util.isValidValueFormatForType(factory.createDecimalType(), "12,5", null));

		StringType upper4 = factory.createStringType();
		upper4.setMaxLength(4);
		upper4.setCase(StringCaseValues.UPPER);
		// UPPER admits digits, so AB12 passes, but lowercase letters fail; ABCDE fails on
		// maxLength 4.
		assertTrue(Util.isValidValueFormatForType(upper4, "AB12", null));
		assertFalse(Util.isValidValueFormatForType(upper4, "ab", null));
		assertFalse(Util.isValidValueFormatForType(upper4, "ABCDE", null));
	}

	@Test
	void typesAreCompatibleOnlyWithTheSameKindAndCharacteristics() {
		StringType string8 = factory.createStringType();
		string8.setName("a");
		string8.setMaxLength(8);
		StringType otherString8 = factory.createStringType();
		otherString8.setName("b");
		otherString8.setMaxLength(8);
		StringType string10 = factory.createStringType();
		string10.setMaxLength(10);

		// The two types have different names yet are compatible, so the name plays no part in the
		// comparison.
		assertTrue(string8.isCompatible(otherString8));
		// A null type is expected to count as compatible.
		assertTrue(string8.isCompatible(null));
		assertFalse(string8.isCompatible(string10));
		assertFalse(string8.isCompatible(factory.createIntegerType()));
	}

	@Test
	void anAggregateValueIsPopulatedFromTheCardinalitiesOfItsDescription() {
		DataAggregateDescription description = factory.createDataAggregateDescription();
		description.getComponents().add(elementCall("CODE", factory.createIntegerType(), 1, 1));
		description.getComponents().add(elementCall("NOTE", factory.createStringType(), 0, 1));
		description.getComponents().add(elementCall("LINES", factory.createStringType(), 0, -1));
		AggregateValue value = factory.createAggregateValue();

		// With flags false and true, one field is made per component. Required CODE gets the
		// default IntegerValue "0", optional NOTE gets a VoidValue, and LINES with maximum -1 gets
		// a MultipleValue. The fields are not yet in value until addAll below.
		List<Field> fields = Util.populateDataAggregateDescription(description, value, false, true);
		assertEquals(3, fields.size());
		assertEquals("0", ((IntegerValue) fields.get(0).getValue()).getValue());
		assertTrue(fields.get(1).getValue() instanceof VoidValue);
		assertTrue(fields.get(2).getValue() instanceof MultipleValue);

		// only the required field, and none already present
		assertEquals(1, Util.populateDataAggregateDescription(description, value, true, false).size());
		value.getFields().addAll(fields);
		// Once all three fields are in value, every component already has its field, so nothing is
		// returned, and the existing NOTE field is found by name.
		assertTrue(Util.populateDataAggregateDescription(description, value, false, false).isEmpty());
		assertEquals(fields.get(1), value.getField("NOTE"));
	}

	/**
	 * Builds a call with an inline element description and the given cardinalities; a maximum of
	 * -1 is what yields a MultipleValue above.
	 */
	private DataCall elementCall(String name, SimpleType type, int minimum, int maximum) {
		DataElementDescription description = factory.createDataElementDescription();
		description.setName(name);
		description.setType(type);
		DataCall call = factory.createDataCall();
		call.setDataDescription(description);
		call.setMinimumCardinality(minimum);
		call.setMaximumCardinality(maximum);
		return call;
	}
}
