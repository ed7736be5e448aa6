package com.ibm.pdp.widgets.ui.swt.control.internal;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Combo whose items may carry a tooltip: the tooltip of the item shown in
 * the combo becomes the tooltip of the combo.
 */
public class PDPComboToolTip extends CCombo {

	/** The tooltip of each item, by item text */
	private Map<String, String> toolTips = new HashMap<String, String>();

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public PDPComboToolTip(Composite parent, int style) {
		super(parent, style);
		addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setToolTipText(toolTips.get(getText()));
			}
		});
	}

	/**
	 * Add an item with its tooltip
	 * 
	 * @param item
	 * @param toolTip
	 */
	public void add(String item, String toolTip) {
		add(item);
		toolTips.put(item, toolTip);
	}

	/**
	 * CCombo refuses subclasses unless this check is lifted
	 */
	@Override
	protected void checkSubclass() {
	}

	@Override
	public void removeAll() {
		super.removeAll();
		toolTips.clear();
	}

	@Override
	public void setItems(String[] items) {
		super.setItems(items);
		toolTips.clear();
	}
}
