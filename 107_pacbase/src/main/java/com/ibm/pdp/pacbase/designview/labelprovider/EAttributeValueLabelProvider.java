package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * A class for getting the text representing an EAttribute for an EObject
 * 
 */
public class EAttributeValueLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the presentation value for an EAttribute.
	 * A cobolPosition made only of zeros is shown as an empty text.
	 * 
	 * @param attribute
	 *            an EAttribute
	 * @param value
	 *            the value to analyze
	 */
	private static String getPresentationValue(EAttribute attribute, Object value) {
		// The name is compared ignoring case, so "CobolPosition" takes the same path as
		// "cobolPosition".
		String attName = attribute.getName();

		if (attName.equalsIgnoreCase("cobolPosition")) { //$NON-NLS-1$
			String v = value.toString().trim();
			boolean significatif = false;
			// The value is blank when, after trimming, it is empty or made only of '0' characters.
			// "000" gives "", while " 0010 " is returned untrimmed as " 0010 ".
			for (int i = 0; i < v.length(); i++) {
				if (v.charAt(i) != '0') {
					significatif = true;
					break;
				}
			}
			if (!significatif) {
				return ""; //$NON-NLS-1$
			}
		}

		return value.toString();
	}

	/**
	 * Returns the text for the value of an EAttribute on an EObject.
	 * <ul>
	 * <li>If the value is null, return "&lt;null&gt;"
	 * <li>If the value is an enumerator, return its enumeration label
	 * <li>Otherwise, return its presentation value
	 * </ul>
	 * 
	 * @param attribute
	 *            an EAttribute
	 * @param entity
	 *            an EObject
	 * @return the text
	 */

	public static String getText(EAttribute attribute, EObject entity) {
		Object value = entity.eGet(attribute);
		if (value == null) {
			return "<null>"; //$NON-NLS-1$
		}
		Class<?> theAttributeClass = attribute.getEAttributeType().getInstanceClass();

		// Only a type whose direct superclass is AbstractEnumerator gets its enumeration label. A
		// deeper subclass falls through to toString().
		if (AbstractEnumerator.class.equals(theAttributeClass.getSuperclass())) {
			return PacEnumerationLabel.getString(theAttributeClass, (AbstractEnumerator) value);
		}

		return getPresentationValue(attribute, value);

	}
	
}
