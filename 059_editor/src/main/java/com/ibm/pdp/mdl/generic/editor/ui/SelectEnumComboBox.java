/*
 * A combo box control for choosing a value from a fixed list of strings, with typed text snapped
 * to the first list item that it prefixes, ignoring case. The constructor attaches one lazily
 * created modify listener. On each edit, the listener trims the typed text one character at a time
 * until it matches the start of an item, writes that item into the combo, and passes it through
 * validation before storing it. While it changes the text itself, the listener detaches from the
 * combo so its own changes do not re-enter it; setDisplayText does the same for text set from
 * outside.
 */
package com.ibm.pdp.mdl.generic.editor.ui;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class SelectEnumComboBox extends PDPAbstractControl
{
	// copyright notice
	public static final String copyright = "Licensed Materials - Property of Acme" + "\n5725-H03" + "\n(C) Copyright Acme Ltd. 2014.   All rights reserved." + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$


	
	/** Modify listener for the CCombo */
	ModifyListener modifyListener;

	/**
	 * SelectEnumComboBox constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public SelectEnumComboBox(Composite parent, int style) 
	{
		super(parent, style);
		defaultBackground = null;
		// The listener is attached here, after super(...), because it needs the CCombo built by
		// initialize.
		getCCombo().addModifyListener(getModifyListener());
	}

	/**
	 * Adds array values to combo or drop down box.
	 * @param items - String array
	 */
	public void setItems(String[] items)
	{
		((CCombo) swtControl).setItems(items);
	}

	/**
	 * Set if the CCombo must be editable
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable, boolean swteditable) 
	{
		// The control's editable flag and the SWT editable state are set separately, so the combo
		// can reject typing while the control's logic still allows changes, or the reverse.
		this.editable = editable;
		getCCombo().setEditable(swteditable);
		if (!swteditable) 
		{
			setBackground(getReadOnlyColor());
		} 
		else 
		{
			setBackground(getDefaultColor());
		}
	}

	/**
	 * This method returns the CCombo contained in this control
	 * 
	 * @return
	 */
	public CCombo getCCombo() 
	{
		return (CCombo) getInternalSwtControl();
	}

	/**
	 * This method instantiates the internal SWT CCombo
	 * 
	 * @param style
	 */
	protected void initialize(int style) 
	{
		swtControl = new CCombo(this, style);
		setLayout(new FillLayout());
		// Both the select and default-select handlers move the caret back to the start, so a
		// chosen item is shown from its first character.
		getCCombo().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent arg0) {
				getCCombo().setSelection(new Point(0,0));
				
			}
			
			public void widgetDefaultSelected(SelectionEvent arg0) {
				getCCombo().setSelection(new Point(0,0));
			}
		});
	}

	protected void computePattern() 
	{
	}

	public void setDisplayText(Object value) 
	{
		// The listener is removed for the duration so setting the text here does not start
		// matching or validation; value must be non-null because toString is called on it.
		if (modifyListener != null)
		{
			getCCombo().removeModifyListener(modifyListener);
		}
		getCCombo().setText(value.toString());
		getCCombo().setSelection(new Point(0, 0));
		if (modifyListener != null) 
		{
			getCCombo().addModifyListener(modifyListener);
		}
	}

	protected Object getDisplayText() 
	{
		return getCCombo().getText();
	}

	protected ModifyListener getModifyListener() 
	{
		if (modifyListener == null) 
		{
			modifyListener = new ModifyListener() 
			{
				int match, length;
				
				public void modifyText(ModifyEvent e) 
				{	
					// When not editable, any edit is undone by restoring the stored value (or an
					// empty string if it is null); setDisplayText re-adds this same listener,
					// since it is the one held in the field.
					if (!isEditable())
					{
						getCCombo().removeModifyListener(this);
						setDisplayText((value == null)?"":value);
						return;
					}
						
					match = -1;
					length = -1;
					getCCombo().removeModifyListener(this);
					String text = getCCombo().getText();
					String t = text;
					length = t.length();
					
					// shorten the typed text until it prefixes one of the items
					while (!Valid(t)&(length != 0))
					{
						t = t.substring(0, --length);
					}

					// No match leaves length at 0, so the text is cleared.
					if (match == -1)
					{
						getCCombo().setText((length > 1)? t.substring(0, length - 1):"");
						getCCombo().setSelection(new Point(length - 1, length - 1));
					}	
					else
					{
						getCCombo().setSelection(new Point(0, 0));
						
						// add the valid value
						Object newValue = getDisplayText();
						// The snapped item is stored and reported only if isValid returns null;
						// otherwise the combo shows it but the stored value stays as it was.
						if (isValidationRequired()) {
							if (isValid(newValue) == null) 
							{
								updateValue(newValue);
								notifyChanges(false);
							}
						}
					}
					getCCombo().addModifyListener(this);
				}

				private boolean Valid(String t) 
				{
					for (int i = 0; i < getCCombo().getItemCount(); i++)
					{
						// Once length reaches 0, the search stops so an empty prefix does not
						// match the first item.
						if (length == 0)
						{
							break;
						}
						else if (t.regionMatches(true, 0, getCCombo().getItem(i), 0, length))
						{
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

	public String getText() 
	{
		return getCCombo().getText();
	}
		
	public void select(int value) 
	{
		getCCombo().select(value);	
	}
}
