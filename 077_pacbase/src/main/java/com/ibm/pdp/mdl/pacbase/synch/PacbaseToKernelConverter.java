/*
 * Sets the kernel type of a data element description from its Pacbase facets by parsing each
 * facet's internal format as a picture. Alphabetic or alphanumeric pictures become string types,
 * and numeric pictures or native or byte usages become integer or decimal types with all-nines
 * bounds. Date pictures become date-time types. Facets are applied in list order and each match
 * replaces the type, so the last facet that yields a type decides it.
 */
package com.ibm.pdp.mdl.pacbase.synch;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateCompositionValues;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.Iterator;

public class PacbaseToKernelConverter {
	/**
	 * Updates the kernel type of the description from each of its Pacbase facets.
	 */
	public static void updateKernelFromFacet(DataElementDescription dataDescription) {
		// Extensions of any other kind are skipped.
		for (Iterator i = dataDescription.getExtensions().iterator(); i.hasNext();) {
			DataDescriptionExtension element = (DataDescriptionExtension) i.next();
			if (element instanceof PacDataElementDescription) {
				updateKernel(dataDescription, (PacDataElementDescription) element);
			}
		}
	}

	/**
	 * Derives the kernel type from the internal format and usage of the facet.
	 */
	private static void updateKernel(DataElementDescription dataDescription,
			PacDataElementDescription facet) {
		// A null format becomes an empty picture, which matches no branch below, so the type is
		// left unchanged.
		PictureParser parser = new PictureParser(facet.getInternalFormat());
		if (parser.isAlphabetic() || parser.isAlphanumeric()) {
			StringType typedef = KernelFactory.eINSTANCE.createStringType();
			typedef.setMaxLength(parser.getCapacity());
			dataDescription.setType(typedef);
		} else if (parser.isNumeric()
				|| ((facet.getInternalUsage() != null) && (PictureParser
						.IsNativeUsage(facet.getInternalUsage().getLiteral().charAt(1)) || PictureParser
						.IsBytesPictureUsage(facet.getInternalUsage().getLiteral().charAt(1))))) {
			// The usage test reads the second character of the usage literal, so that literal
			// needs at least two characters. Zero decimals selects an integer type.
			if (parser.getDecimals() == 0) {
				IntegerType typedef = KernelFactory.eINSTANCE.createIntegerType();
				dataDescription.setType(typedef);
				String maxValue = "";
				String minValue = "0";
				// For example, S9(5) gives a capacity of 5, a maximum of "99999" and a signed
				// minimum of "-99999". Unsigned pictures keep "0".
				for (int i = 0; i < parser.getCapacity(); i++) {
					maxValue += "9";
				}
				if (parser.hasSign()) {
					minValue = "-" + maxValue;
				}
				typedef.setMaxValue(maxValue);
				typedef.setMinValue(minValue);
			} else {
				DecimalType typedef = KernelFactory.eINSTANCE.createDecimalType();
				dataDescription.setType(typedef);
				String maxValue = "";
				String minValue = "0";
				// Capacity includes the decimals. S9(3)V99 gives capacity 5 and 2 decimals, so the
				// maximum is "999.99".
				for (int i = 0; i < parser.getCapacity() - parser.getDecimals(); i++) {
					maxValue += "9";
				}
				maxValue += ".";
				for (int i = 0; i < parser.getDecimals(); i++) {
					maxValue += "9";
				}
				if (parser.hasSign()) {
					minValue = "-" + maxValue;
				}
				typedef.setMaxValue(maxValue);
				typedef.setMinValue(minValue);
			}
		} else if (parser.isDate()) {
			DateTimeType typedef = KernelFactory.eINSTANCE.createDateTimeType();
			dataDescription.setType(typedef);
			// Every picture parsed as a date also gets one of these three subtypes, so one
			// composition is always set.
			if (parser.isDateSubType()) {
				typedef.setComposition(DateCompositionValues.DATE_LITERAL);
			} else if (parser.isTimeSubType()) {
				typedef.setComposition(DateCompositionValues.TIME_LITERAL);
			} else if (parser.isTimestampSubType()) {
				typedef.setComposition(DateCompositionValues.TIMESTAMP_LITERAL);
			}
		}
	}
}
