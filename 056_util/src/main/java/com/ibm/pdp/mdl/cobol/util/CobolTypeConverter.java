/*
 * Maps a COBOL picture to a kernel SimpleType: getRealPicture cuts the raw text down to the
 * picture, CobolPictureParser classifies it, and normalize builds a StringType with a maximum
 * length, or an IntegerType or DecimalType whose bounds are strings of nines. A null or empty
 * picture is neither alphabetic, alphanumeric nor numeric, so it yields null.
 */
package com.ibm.pdp.mdl.cobol.util;

import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;

/**
 * This class converts Cobol type to a simple type
 */
public class CobolTypeConverter {

	/**
				* copyright
				*/
	public static final String copyright = "Licensed Materials - Property of Northwind Labs" + "\n" 
						+ "5725-H03" + "\n" 
						+ "(C) Copyright Northwind Labs 2014, 2015. " 
						+ "  All rights reserved." + "\n" 
						+ "US Government Users Restricted Rights " 
						+ "- Use, duplication or disclosure restricted by GSA ADP Schedule " 
						+ "Contract with Northwind Labs.";

	public static SimpleType normalize(String rawPicture) {
		String picture = getRealPicture(rawPicture);
		SimpleType simpleType = null; 
		CobolPictureParser pictureParser = new CobolPictureParser(picture);
		if (pictureParser.isAlphabetic() || pictureParser.isAlphanumeric()) {
			StringType stringType = KernelFactory.eINSTANCE.createStringType();
			int maxLength = pictureParser.getCapacity();
			// A picture whose parse counts no positions, such as "S", which the parser defaults to
			// alphabetic, has capacity 0 and is given length 1.
			stringType.setMaxLength(maxLength == 0 ? 1 : maxLength);
			simpleType = stringType;	
		} else if (pictureParser.isNumeric()) {
			if (pictureParser.getDecimals()==0) {
				// No decimals -> IntegerType
				IntegerType integerType = KernelFactory.eINSTANCE.createIntegerType(); 
				String max = ""; 
				String min = "0";
				// For "S9(3)" the capacity is 3, so max is "999" and, the picture being signed,
				// min becomes "-999"; unsigned pictures keep min at "0".
				for (int i=0; i < pictureParser.getCapacity(); i++) {
					max = max + "9";
				}
				if (pictureParser.hasSign ( )) {
					min = "-" + max;
				}
				integerType.setMaxValue(max);
				integerType.setMinValue(min);
				simpleType = integerType;
			} else {
				// It has decimals...
				DecimalType decimalType = KernelFactory.eINSTANCE.createDecimalType();
				String max = ""; 
				String min = "0";
				// Capacity already includes the decimals, so "9(3)V99" gives capacity 5 and 2
				// decimals, hence intLength 3 and max "999.99"; "V99" builds ".99", which becomes
				// "0.99".
				int intLength = pictureParser.getCapacity() - pictureParser.getDecimals();
				for (int i=0; i < intLength; i++) {
					max = max + "9";
				}
				max += ".";
				for (int i=0 ; i < pictureParser.getDecimals (); i++) {
					max = max + "9";
				}
				if (max.startsWith(".")) {
					max = '0' + max;
				}
				if (min.startsWith(".")) {
					min = '0' + min;
				}
				// A signed picture's minimum is the negated maximum, for example "-999.99".
				if (pictureParser.hasSign ( )) {
					min = "-" + max;
				}
				decimalType.setMaxValue(max);
				decimalType.setMinValue(min);
				simpleType = decimalType;
			}
		}
		return simpleType;
	}

	/**
	 * Get the given picture without other enriched information.
	 * 
	 * @return the given picture 
	 */
	private static String getRealPicture(String rawPicture) {
		if (rawPicture == null) {
			return null; 
		}
		// A separate repeat count is joined back, so "X (10)" becomes "X(10)"; any other text
		// after the first run of spaces is dropped.
		String[] items = rawPicture.split(" +");
		// A leading space leaves items[0] empty, so " X" returns "" and normalize then yields
		// null.
		if (items.length > 1) {
			if (items[1].startsWith("(")) {
				return (items[0] + items [1]).trim().replace(" ", "");
			} else {
				return items[0];
			}
		} 
		return items[0]; 
	}
}
