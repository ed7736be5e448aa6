package com.ibm.pdp.widgets.ui.control;

import com.ibm.pdp.widgets.ui.swt.control.internal.PDPComboToolTip;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/*
 * This class handles combo widgets.
 */

public class PDPCombo extends PDPAbstractControl {

	ModifyListener modifyListener;

	KeyListener keyListener;

	private boolean isTraversePrevouis = false;

	private boolean isTraverseNext = false;

	private boolean disableArrowKeyUp;

	private boolean disableArrowKeyDown;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor for PDPCombo.
	 */
	public PDPCombo(Composite parent, int style) {
		super(parent, style);
		// Runs after super, so it overrides whatever default background the base class set up.
		defaultBackground = null;
		// The modify listener is attached only after construction, which is why setDisplayText
		// checks it for null.
		getCCombo().addModifyListener(getModifyListener());
	}

	/**
	 * Set the items without tooltip
	 * 
	 * @param items
	 */
	public void setItems(String[] items) {
		((CCombo) swtControl).setItems(items);
	}

	/**
	 * Set the items with tooltip
	 * 
	 * @param items
	 * @param tooltips
	 */
	public void setItems(String[] items, String[] tooltips) {
		((PDPComboToolTip) swtControl).removeAll();
		// tooltips must be at least as long as items. The cast requires swtControl to be the
		// PDPComboToolTip created in initialize.
		for (int i = 0; i < items.length; i++) {
			((PDPComboToolTip) swtControl).add(items[i], tooltips[i]);
		}
	}

	/**
	 * tells if the field is editable
	 * 
	 * @param editable
	 *            editable state
	 * @param swteditable
	 *            passed to the combo and selects the background color
	 */
	@Override
	public void setEditable(boolean editable, boolean swteditable) {
		this.editable = editable;
		getCCombo().setEditable(swteditable);
		if (!swteditable) {
			setBackground(getReadOnlyColor());

		} else {
			setBackground(getDefaultColor());
		}
	}

	/**
	 * Convenient function.
	 * 
	 * @return CCombo
	 */
	public CCombo getCCombo() {
		return (CCombo) getInternalSwtControl();
	}

	@Override
	protected void initialize(int style) {
		// set the control by default, could be changed dynamically
		swtControl = new PDPComboToolTip(this, style);

		setLayout(new FillLayout());

		getCCombo().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				// Choosing an item resets the selection to (0, 0), so the item text is not left
				// highlighted.
				getCCombo().setSelection(new Point(0, 0));
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				getCCombo().setSelection(new Point(0, 0));
			}
		});

		/*
		 * this listener is added in order to manage arrows key in case of cursor in first line with arrow up key or in
		 * last line with arrow down. Exterior(Parent) could change the focus in this
		 */
		keyListener = new KeyListener() {

			public void keyReleased(KeyEvent event) {
				handleArrowKeys(event);
			}

			public void keyPressed(KeyEvent event) {
				handleArrowKeys(event);
			}

			// A disable flag blocks one arrow key event and is then cleared. Key press and key
			// release both come here, so the press consumes the flag and the release goes through.
			private void handleArrowKeys(KeyEvent event) {
				if (event.keyCode == SWT.ARROW_UP) {
					event.doit = (!disableArrowKeyUp);
					disableArrowKeyUp = false;
				} else if (event.keyCode == SWT.ARROW_DOWN) {
					event.doit = (!disableArrowKeyDown);
					disableArrowKeyDown = false;
				}

			}
		};

		getCCombo().addKeyListener(keyListener);
	}

	/**
	 * @return the lazily created modify listener, completing the text with the first matching item
	 */
	protected ModifyListener getModifyListener() {
		if (modifyListener == null) {
			modifyListener = new ModifyListener() {

				int match = -1;

				int length = -1;

				public void modifyText(ModifyEvent e) {
					// If the field is not editable, we want to revert
					// to the last value that we had.
					if (!isEditable()) {
						// Detach while resetting the text to avoid recursion.
						getCCombo().removeModifyListener(this);
						// A read-only combo restores the last value; null is shown as an empty
						// string. setDisplayText attaches the listener again.
						setDisplayText((value == null) ? "" : value);
					} else {
						match = -1;
						length = -1;
						getCCombo().removeModifyListener(this);
						String text = getCCombo().getText();

						length = text.length();

						// Drops one trailing character at a time until the text is a
						// case-insensitive prefix of an item. Example: items "Alpha" and "Beta"
						// with "Alx" typed: "Alx" matches nothing, "Al" matches, and the text
						// becomes "Alpha".
						while (!Valid(text) & (length != 0)) {
							// shorten the text until it matches the beginning of an item
							text = text.substring(0, --length);
						}
						// The loop ends only on a match or at length 0, so this branch always has
						// length 0 and empties the text.
						if (match == -1) {
							getCCombo().setText((length > 1) ? text.substring(0, length - 1) : "");
							getCCombo().setSelection(new Point(length - 1, length - 1));
						} // if
						else {
							getCCombo().setSelection(new Point(0, 0));
							Object newValue = getDisplayText();
							// Same rule as elsewhere: the value is updated only when validation is
							// required and isValid returns null.
							if (isValidationRequired() && isValid(newValue) == null) {
								updateValue(newValue);
								notifyChanges(false);
							}
						}

						getCCombo().addModifyListener(this);
					}
				}

				/**
				 * Test if the text value is valid regarding to the items. It is used to accept or not valid text
				 * characters
				 */
				private boolean Valid(String t) {
					// The first `length` characters are compared ignoring case, and the first
					// matching item wins. Typed text longer than an item never matches it. The
					// listener is detached at this point, so the setText below does not re-enter
					// modifyText.
					for (int i = 0; (i < getCCombo().getItemCount() & length != 0); i++) {
						if (t.regionMatches(true, 0, getCCombo().getItem(i), 0, length)) {
							match = i;
							getCCombo().setText(getCCombo().getItem(i));
							getCCombo().setSelection(new Point(0, 0));

							break;
						}
					}

					return (match != -1);

				}
			};
		}

		return modifyListener;
	}

	@Override
	protected void computePattern() {
	};

	/**
	 * Initialize the combo text with a default value.
	 * 
	 * @param value
	 */
	@Override
	public void setDisplayText(Object value) {
		// The listener is detached so that setting the text from code neither completes nor
		// notifies. value must not be null.
		if (modifyListener != null) {
			getCCombo().removeModifyListener(modifyListener);
		}
		getCCombo().setText(value.toString());
		getCCombo().setSelection(new Point(0, 0));
		if (modifyListener != null) {
			getCCombo().addModifyListener(modifyListener);
		}
	}

	/**
	 * @return the combo text
	 */
	@Override
	protected Object getDisplayText() {
		return getCCombo().getText();
	}

	/**
	 * @return the combo selected text (only the label : we do not have the tool tip text)
	 */
	public String getText() {
		return getCCombo().getText();
	}

	/**
	 * Select value for combo box
	 * 
	 * @param value
	 */
	public void select(int value) {
		getCCombo().select(value);
	}

	@Override
	protected void handleFocusGained() {
		// for handling null value , focus should be on the enclosed combo !
		if (isTraverseNext || isTraversePrevouis) {
			// A pending traverse flag passes focus on once, and both flags are then cleared.
			getInternalSwtControl().traverse(SWT.TRAVERSE_TAB_PREVIOUS);
			isTraverseNext = false;
			isTraversePrevouis = false;
		} else if (!isEditable()) {
			getInternalSwtControl().traverse(SWT.TRAVERSE_TAB_PREVIOUS);
		} else {
			super.handleFocusGained();
			// When editable, focus is pushed on to the inner CCombo.
			getCCombo().setFocus();
		}
	}

	@Override
	protected void handleFocusLost() {
		isTraversePrevouis = false;
		isTraverseNext = false;
		super.handleFocusLost();
	}

	/**
	 * Check if the value is valid. return true if value can be found in the list, false otherwise
	 * 
	 * @param newValue
	 *            The value to validate.
	 */
	@Override
	public boolean isValidString(String newValue) {
		// Exact, case-sensitive match, unlike the case-insensitive completion while typing.
		for (int i = 0; i < getCCombo().getItemCount(); i++) {
			if (getCCombo().getItem(i).equals(newValue)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Does the composite authorize focus lost with arrow up or arrow down
	 * 
	 * @return true if it authorizes arrow traverse, by default false
	 */
	@Override
	public boolean canMoveWithArrowUp() {
		// Always false for combos, in both directions.
		return false;
	}

	/**
	 * Does the composite authorize focus lost with arrow up or arrow down
	 * 
	 * @return true if it authorizes arrow traverse, by default false
	 */
	@Override
	public boolean canMoveWithArrowDown() {
		return false;
	}
}
