package com.ibm.pdp.framework.graphictools;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Handy tools to build SWT widgets
 * 
 *
 */
public class GraphicTool {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$


	/**
	 * Build a check box button
	 * 
	 * @param parent
	 * @param label
	 * @return
	 */
	public static Button createCheckBox(Composite parent,String label) {
		// The GridData here and in the other builders only takes effect when the parent uses a
		// GridLayout. A default GridData leaves the check box at its preferred size, with no fill
		// or grab.
		Button button = new Button(parent, SWT.CHECK);
		button.setText(label);
		GridData gridData = new GridData();
		button.setLayoutData(gridData);
		return button;
	}
	
	/**
	 * Build a read-only combo box
	 * 
	 * @param parent
	 * @return
	 */
	public static Combo createCombo(Composite parent) {
		// READ_ONLY limits the user to the listed items; nothing can be typed into the field.
		final int saved= SWT.READ_ONLY;
		Combo combo = new Combo(parent,saved);
		
		GridData gd = new GridData();
		// FILL together with grabExcessHorizontalSpace stretches the combo over the full column
		// width and any spare width.
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gd);
		return combo;
	}
	
	/**
	 * Create a composite, with a grid layout when there is more than one column
	 * 
	 * @param parent
	 * @param numberOfColumns
	 * @param borderStyle
	 * @return
	 */
	public static Composite createComposite(Composite parent,int numberOfColumns,int borderStyle) {
		Composite topGroup = new Composite(parent,borderStyle);
		// With one column or fewer no layout is set, so the caller must set one before children
		// are placed. With several columns, the "true" gives them equal widths.
		if (numberOfColumns >1){
			GridLayout layout = new GridLayout(numberOfColumns, true);
			topGroup.setLayout(layout);
		}
		return topGroup;
	}
	
	/**
	 * Build a drop down combo box
	 * 
	 * @param parent
	 * @return
	 */
	public static Combo createDropDownCombo(Composite parent) {
		// Unlike createCombo, DROP_DOWN leaves the text editable, so the value may be something
		// not in the list.
		Combo combo = new Combo(parent,SWT.DROP_DOWN);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gd);
		return combo;
	}	
	
	/**
	 * Build a push button
	 * 
	 * @param group
	 * @param label
	 * @param isControled
	 * @return
	 */
	public static Button createPushButton(Composite group,String label,boolean isControled) {
		Button button = new Button(group,SWT.PUSH|SWT.CENTER);
		button.setText(label);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.CENTER;
		button.setLayoutData(gd);
		// A false isControled creates the button disabled.
		button.setEnabled(isControled);
		return button;
	}	
	
	/**
	 * Create a composite as a group
	 * 
	 * @param parent
	 * @param numberOfColumns
	 * @param labelText
	 * @return
	 */
	public static Group createGroup(Composite parent,int numberOfColumns,String labelText) {
		Group group = new Group(parent,SWT.NONE);
		group.setText(labelText);
		// Copies the parent's background so the group does not stand out against it.
		group.setBackground(parent.getBackground());
		GridLayout layout = new GridLayout();
		layout.numColumns = numberOfColumns;
		group.setLayout(layout);
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		group.setLayoutData(gd);
		return group;
	}
	
	/**
	 * Create a composite as a group with a span  for grid data
	 * 
	 * @param parent
	 * @param numberOfColumns
	 * @param span
	 * @param labelText
	 * @return
	 */
	public static Group createGroup(Composite parent,int numberOfColumns,int span,String labelText) {
		Group group = createGroup(parent, numberOfColumns,labelText);
		// The cast holds because the three-argument createGroup always sets a GridData. The span
		// counts columns of the parent's grid; for example, 2 makes the group cover two cells.
		GridData gd = (GridData)group.getLayoutData();
		gd.horizontalSpan = span;
		return group;
	}
	
	/**
	 * Create a horizontal separator (filler and 3D style)
	 * 
	 * @param parent
	 * @return
	 */
	public static Label createHorizontalSeparator(Composite parent) {
		Label sep = new Label(parent,SWT.SEPARATOR|SWT.HORIZONTAL);
		// FILL_HORIZONTAL both fills and grabs horizontally, so the line runs across the whole
		// row.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		sep.setLayoutData(gd);
		return sep;
	}
	
	/**
	 * Create a label with the given text
	 * 
	 * @param parent
	 * @param labelText
	 * @return
	 */
	public static Label createLabel(Composite parent,String labelText) {
		Label label = new Label(parent,SWT.LEFT);
        label.setText(labelText);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        // BEGINNING keeps the label at the top of its cell when a taller widget, such as a
        // multi-line text, shares the row.
        gridData.verticalAlignment = GridData.BEGINNING;
        label.setLayoutData(gridData);
        return label;
    }
	
	/**
	 * Create a text area (box)
	 * With the given style if any (MULTILINE,READONLY)
	 * 
	 * @param parent
	 * @param isMultiLine
	 * @param isReadOnly
	 * @return
	 */
	public static Text createTextField(Composite parent,boolean isMultiLine,boolean isReadOnly) {
		int flags = SWT.WRAP|SWT.BORDER;
		if (isMultiLine){
			// Multi-line text also gets a vertical scroll bar and, below, fills and grabs extra
			// height. Single-line text stays centred at its natural height.
			flags |= SWT.MULTI | SWT.V_SCROLL;
		}else{
			flags|= SWT.SINGLE;
		}
	    if (isReadOnly) {
	            // READ_ONLY blocks editing, but the text can still be selected and copied.
	            flags|=SWT.READ_ONLY;
	    }
	    Text text = new Text(parent,flags);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        if (isMultiLine){
        	gridData.verticalAlignment = GridData.FILL;
        	gridData.grabExcessVerticalSpace = true;
        }else{
        	gridData.verticalAlignment = GridData.CENTER;
        	gridData.grabExcessVerticalSpace = false;
        }
        text.setLayoutData(gridData);
		return text;
	}
	
	
	
	/**
	 * Create a vertical separator (filler and 3D style)
	 * 
	 * @param parent
	 * @return
	 */
	public static Label createVerticalSeparator(Composite parent) {
		Label sep = new Label(parent,SWT.SEPARATOR|SWT.VERTICAL);
		// FILL_VERTICAL both fills and grabs vertically, so the line spans the whole column
		// height.
		GridData gd = new GridData(GridData.FILL_VERTICAL);
		sep.setLayoutData(gd);
		return sep;
	}
}
