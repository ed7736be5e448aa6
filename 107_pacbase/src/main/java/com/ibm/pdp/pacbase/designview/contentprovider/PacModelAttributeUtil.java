package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.util.Util;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * This class contains methods for getting information from Pacbase model attributes
 */
public class PacModelAttributeUtil {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the readable labels of the values of an enumeration class.
	 *
	 * @param attributeTypeClass
	 *            enumeration class
	 * @return readable labels, or an empty array
	 */
	public static String[] getComboBoxItems(Class<AbstractEnumerator> attributeTypeClass) {
		String[] readableValues = null;
		try {
			// Reads the enumeration's public static VALUES list by reflection. The null receiver
			// works because the field is static.
			Field field = attributeTypeClass.getField("VALUES");
			List<AbstractEnumerator> values = (List) field.get(null);
			int size = values.size();
			readableValues = new String[size];
			for (int i = 0; i < size; i++) {
				AbstractEnumerator ae = values.get(i);
				// A literal with no entry in the label map gives a null item in the array.
				readableValues[i] = (String) PacEnumerationLabel.getMap().get(ae);
			}
		} catch (IllegalAccessException e) {
			Util.rethrow(e);
		} catch (NoSuchFieldException e) {
			Util.rethrow(e);
		}
		// The caller never receives null. If no array was built, an empty one is returned.
		if (readableValues == null) {
			return new String[0];
		} else {
			return readableValues;
		}
	}
}
