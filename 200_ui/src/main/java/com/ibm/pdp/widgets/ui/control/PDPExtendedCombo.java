/*
 * Combo that shows domain objects through a `PDPLabelProvider` and keeps the objects in `items`,
 * parallel by index to the combo entries. `getValue` maps the current text back to the object at
 * the same index. `setValue` accepts either a label string, resolved to its object, or an object.
 * The label provider must be set before `setItems`, `updateValue` or `setDisplayText` is called,
 * because each of them dereferences it or `items`.
 */
package com.ibm.pdp.widgets.ui.control;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;

public class PDPExtendedCombo extends PDPCombo {
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	PDPLabelProvider labelProvider;
	List<Object> items;
	List<Object> tooltips;

	public PDPExtendedCombo(Composite parent, int style) {
		super(parent, style);
	}

	public void setItems(List<Object> list) {
		items = list;

		String[] result;
		// A null or empty list still gives the combo one blank entry. `items` stays null or empty,
		// so `getValue` cannot map that entry to an object.
		if (list != null && list.size() > 0) {
			result = new String[list.size()];

			int i = 0;
			for (Iterator<Object> objects = list.iterator(); objects.hasNext();) {
				Object object = objects.next();
				result[i] = labelProvider.getText(object);
				i++;
			}
		} else
			result = new String[] { "" }; //$NON-NLS-1$

		super.setItems(result);
	}

	public void setItems(List<Object> list, List<Object> lsttooltip) {
		items = list;
		tooltips = lsttooltip;

		String[] result;
		if (list != null && list.size() > 0) {
			result = new String[list.size()];

			int i = 0;
			for (Iterator<Object> objects = list.iterator(); objects.hasNext();) {
				Object object = objects.next();
				result[i] = labelProvider.getText(object);
				i++;
			}
		} else
			result = new String[] { "" }; //$NON-NLS-1$

		String[] resultt;
		if (lsttooltip != null && lsttooltip.size() > 0) {
			resultt = new String[list.size()];

			int i = 0;
			for (Iterator<Object> objects = lsttooltip.iterator(); objects.hasNext();) {
				Object object = objects.next();
				resultt[i] = labelProvider.getToolTipText(object);
				i++;
			}
		} else
			resultt = new String[] { "" }; //$NON-NLS-1$

		super.setItems(result, resultt);
	}

	public ILabelProvider getLabelProvider() {
		return labelProvider;
	}

	public void setLabelProvider(PDPLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/**
	 * The first entry whose label equals the text wins, so duplicate labels always resolve to the
	 * earliest object. If no entry matches, the last stored `value` is returned.
	 */
	public Object getValue() {
		String current = ((CCombo) swtControl).getText();
		String[] itemsString = ((CCombo) swtControl).getItems();
		for (int i = 0; i < itemsString.length; i++) {
			// The `i < items.size()` guard covers the single blank entry added for an empty list.
			if (itemsString[i].equals(current) && items != null && i < items.size())
				return items.get(i);
		}
		return value;
	}

	public void setValue(Object newValue) {
		updateValue(newValue);
		super.setValue(value);
	}

	/**
	 * A string is resolved by label. When no label matches, the control is flagged in error, the
	 * raw text is shown, and the string itself becomes the value. Non-string values are stored
	 * unchanged.
	 */
	protected void updateValue(Object newValue) {
		if (newValue instanceof String) {
			boolean isValidImput = false;
			for (int i = 0; i < items.size(); i++) {
				if (labelProvider.getText(items.get(i)).equals(newValue)) {
					value = items.get(i);
					isValidImput = true;
					break;
				}
			}

			if (!isValidImput) {
				isInError = true;
				setDisplayText(newValue);
				this.value = newValue;
			}
		} else
			value = newValue;
	}

	public void setDisplayText(Object value) {
		String[] itemsString = ((CCombo) swtControl).getItems();
		// Matching uses identity (`==`), not `equals`, so only the exact object held in `items`
		// finds its label. Any other object is shown through its `toString`.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) == value) {
				super.setDisplayText(itemsString[i]);
				return;
			}
		}
		super.setDisplayText(value);
	}

	/**
	 * Compares string forms of the stored value and the value resolved from the current text. A
	 * null stored value counts as unchanged.
	 */
	protected boolean isNewValueDiffer() {
		if (value == null) {
			return false;
		} else {
			return value.toString().equals(getValue().toString()) == false;
		}
	}

	/**
	 * 
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#isValidString(java.lang.String)
	 */
	public boolean isValidString(String newValue) {
		// Validity depends only on the error flag set by `updateValue`, not on the text passed in.
		return !isInError;
	}
}
