/*
 * Checks that CobolTypeConverter.normalize turns COBOL pictures into kernel types with the
 * expected length or value range.
 */
package com.ibm.pdp.mdl.cobol.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.StringType;

import org.junit.jupiter.api.Test;

class CobolTypeConverterTest {

	@Test
	void picturesBecomeKernelTypes() {
		// a repeat count written apart from its symbol is joined back
		assertEquals(10, ((StringType) CobolTypeConverter.normalize("X (10)")).getMaxLength());
		assertEquals(10, ((StringType) CobolTypeConverter.normalize("X  (10)")).getMaxLength());

		IntegerType unsigned = (IntegerType) CobolTypeConverter.normalize("9(3)");
		assertEquals("999", unsigned.getMaxValue());
		assertEquals("0", unsigned.getMinValue());

		// Five integer digits, V placing two decimals after them and S allowing a sign give a
		// range of plus or minus 99999.99; the COMP-3 usage leaves the range unchanged.
		DecimalType signed = (DecimalType) CobolTypeConverter.normalize("S9(5)V99 COMP-3");
		assertEquals("99999.99", signed.getMaxValue());
		assertEquals("-99999.99", signed.getMinValue());
	}
}
