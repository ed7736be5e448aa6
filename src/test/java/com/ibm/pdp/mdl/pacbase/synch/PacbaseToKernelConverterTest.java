/*
 * Builds a data element description holding a Pacbase facet with a picture and a usage, then runs
 * PacbaseToKernelConverter.updateKernelFromFacet. It checks which kernel type the converter sets
 * and the bounds on it. Cases cover an alphanumeric picture, a signed decimal, a date picture in a
 * binary usage, and date and time pictures in the _D usage.
 */
package com.ibm.pdp.mdl.pacbase.synch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateCompositionValues;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

/** The kernel type of a data element follows the picture and usage of its Pacbase facet. */
class PacbaseToKernelConverterTest {

	@Test
	void pictureAndUsageGiveTheKernelType() {
		// X(8) gives a string of at most 8 characters.
		assertEquals(8, ((StringType) convert("X(8)", PacDataElementInternalUsageValues._D_LITERAL)).getMaxLength());

		DecimalType decimal = (DecimalType) convert("S9(3)V9", PacDataElementInternalUsageValues._D_LITERAL);
		// S9(3)V9 is signed with three integer digits and one decimal, so its minimum is -999.9.
		assertEquals("-999.9", decimal.getMinValue());

		// a date picture stored in a native (binary) usage is a number
		IntegerType binary = (IntegerType) convert("S", PacDataElementInternalUsageValues._F_LITERAL);
		assertEquals("0", binary.getMinValue());

		assertSame(DateCompositionValues.DATE_LITERAL, ((DateTimeType) convert("S", PacDataElementInternalUsageValues._D_LITERAL)).getComposition());
		assertSame(DateCompositionValues.TIME_LITERAL, ((DateTimeType) convert("T", PacDataElementInternalUsageValues._D_LITERAL)).getComposition());
	}

	/**
	 * Returns the type as Object, so each assertion casts it. A type other than the one expected
	 * fails the test with a ClassCastException.
	 */
	private static Object convert(String internalFormat, PacDataElementInternalUsageValues usage) {
		DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
		PacDataElementDescription facet = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		facet.setInternalFormat(internalFormat);
		facet.setInternalUsage(usage);
		description.getExtensions().add(facet);
		PacbaseToKernelConverter.updateKernelFromFacet(description);
		return description.getType();
	}
}
