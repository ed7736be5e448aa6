package com.ibm.pdp.compare.ui.viewer.content.part;

import com.ibm.pdp.mdl.compare.change.ChangeElement;

import org.eclipse.swt.widgets.Item;

/**
 * Drawing information of a change in a part viewer: the row or item that holds the change, the
 * one displayed for it (the item itself, or its nearest displayed parent when it is folded), its
 * ordinate and whether the change is selected.
 */
public class PTGraphicWrapper {

	private ChangeElement _change;

	private Item _actualItem;

	private Item _visibleItem;

	private boolean _selection;

	private int _y;

	private int _verticalOffset;

	public PTGraphicWrapper(ChangeElement change, Item actualItem) {
		_change = change;
		_actualItem = actualItem;
		_visibleItem = actualItem;
	}

	public ChangeElement getChange() {
		return _change;
	}

	public Item getActualItem() {
		return _actualItem;
	}

	public Item getVisibleItem() {
		return _visibleItem;
	}

	public void setVisibleItem(Item visibleItem) {
		_visibleItem = visibleItem;
	}

	public boolean isSelection() {
		return _selection;
	}

	public void setSelection(boolean selection) {
		_selection = selection;
	}

	/**
	 * Ordinate of the middle of the displayed item, in the coordinates of its control.
	 */
	public int getY() {
		return _y;
	}

	public void setY(int y) {
		_y = y;
	}

	/**
	 * Offset between the coordinates of the items and those of the part holding their control.
	 */
	public int getVerticalOffset() {
		return _verticalOffset;
	}

	public void setVerticalOffset(int verticalOffset) {
		_verticalOffset = verticalOffset;
	}

	/**
	 * The theme color of the marks of the change: solid when it is selected, conflict colors for a
	 * conflicting change.
	 */
	public String getLineColorId() {
		if (getChange() != null && getChange().isConflicting()) {
			return isSelection() ? "line.conflict.solid" : "line.conflict.light"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return isSelection() ? "line.solid" : "line.light"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
