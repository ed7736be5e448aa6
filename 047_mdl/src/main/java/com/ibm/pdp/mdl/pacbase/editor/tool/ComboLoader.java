package com.ibm.pdp.mdl.pacbase.editor.tool;

import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.swt.widgets.Combo;

/**
 * Fills the combos of the Pacbase editors and wizards with the labels of an enumeration's values,
 * in the order of the values, so that a combo index is the index of its value.
 */
public class ComboLoader {

	private ComboLoader() {
	}

	/**
	 * Adds the label of each value of the enumeration class.
	 */
	public static void loadCombo(Combo combo, List<?> values, Class<?> enumType) {
		for (Object value : values) {
			combo.add(PacEnumerationLabel.getString(enumType, (AbstractEnumerator) value));
		}
		combo.setVisibleItemCount(values.size());
	}
}
