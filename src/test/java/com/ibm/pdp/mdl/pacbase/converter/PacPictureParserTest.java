/*
 * Checks PacPictureParser, which reads a picture into numeric, alphanumeric, date, time or
 * timestamp kinds with their capacity, decimals, sign and date format. It also checks
 * PacTypeConverter.normalize, which turns a description's internal format and usage into a
 * decimal, integer, string or date-time kernel type with bounds. A picture of no type yields no
 * kernel type.
 */
package com.ibm.pdp.mdl.pacbase.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

/** A COBOL picture of a Pacbase data element, parsed and turned into a kernel type. */
class PacPictureParserTest {

	@Test
	void numericPictureCountsItsDigitsDecimalsAndSign() {
		// Lowercase s and v are accepted: 9(5) gives five digits and 99 two more, so capacity 7
		// and decimals 2, with the sign adding none.
		PacPictureParser parser = new PacPictureParser("s9(5)v99");
		assertTrue(parser.isNumeric());
		assertEquals(7, parser.getCapacity());
		assertEquals(2, parser.getDecimals());
		assertTrue(parser.hasSign());

		PacPictureParser alpha = new PacPictureParser("X(12)");
		assertTrue(alpha.isAlphanumeric());
		assertFalse(alpha.isNumeric());
		assertEquals(12, alpha.getCapacity());
	}

	@Test
	void theTypeAskedAfterTheCapacityLeavesTheCountsAsTheyWere() {
		PacPictureParser parser = new PacPictureParser("9(5)V99");
		assertEquals(7, parser.getCapacity());
		assertEquals(PacPictureParser.NUMERIC, parser.getType());
		// The capacity is asked again after getType, so getType must not add to counts the parser
		// already made.
		assertEquals(7, parser.getCapacity());
		assertEquals(2, parser.getDecimals());
	}

	@Test
	void datePicturesGiveTheirFormatAndLength() {
		// A two-character date picture is a format letter followed by its separator. With "E/" the
		// capacity is 8, while "G-" below gives 10.
		PacPictureParser date = new PacPictureParser("E/");
		assertTrue(date.isDate());
		assertTrue(date.isDateSubType());
		assertEquals('E', date.getDateFormat());
		assertEquals('/', date.getDateSeparator());
		assertEquals(8, date.getCapacity());

		assertEquals(10, new PacPictureParser("G-").getCapacity());
		assertTrue(new PacPictureParser("T:").isTimeSubType());
		assertTrue(new PacPictureParser("TS").isTimestampSubType());
		// an empty picture is of no type
		assertFalse(new PacPictureParser(null).isDate());
		// The constructor takes null, and an empty picture gives capacity 0.
		assertEquals(0, new PacPictureParser("").getCapacity());
	}

	@Test
	void descriptionBecomesTheMatchingKernelType() {
		// S9(5)V99 becomes five nines, a point and two nines as the maximum; the sign makes the
		// minimum its negation.
		DecimalType decimal = (DecimalType) PacTypeConverter.normalize(description("S9(5)V99", PacDataElementInternalUsageValues._D_LITERAL));
		assertEquals("99999.99", decimal.getMaxValue());
		assertEquals("-99999.99", decimal.getMinValue());

		// With no S the picture is unsigned, so the minimum is 0; three nines give the maximum
		// 999.
		IntegerType integer = (IntegerType) PacTypeConverter.normalize(description("9(3)", PacDataElementInternalUsageValues._P_LITERAL));
		assertEquals("999", integer.getMaxValue());
		assertEquals("0", integer.getMinValue());

		assertEquals(20, ((StringType) PacTypeConverter.normalize(description("X(20)", PacDataElementInternalUsageValues._D_LITERAL))).getMaxLength());
		// The picture "S" alone yields a DateTimeType with the format yyyyMMdd.
		assertEquals("yyyyMMdd", ((DateTimeType) PacTypeConverter.normalize(description("S", PacDataElementInternalUsageValues._D_LITERAL))).getFormat());
		// a picture of no type gives no kernel type
		assertNull(PacTypeConverter.normalize(description("", PacDataElementInternalUsageValues._D_LITERAL)));
	}

	/**
	 * Builds a description through the factory with only the internal format and usage set, the
	 * two inputs normalize reads in these cases.
	 */
	private static PacDataElementDescription description(String internalFormat, PacDataElementInternalUsageValues usage) {
		PacDataElementDescription description = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		description.setInternalFormat(internalFormat);
		description.setInternalUsage(usage);
		return description;
	}
}
