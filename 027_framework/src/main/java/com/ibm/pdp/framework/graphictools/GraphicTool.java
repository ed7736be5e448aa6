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
 * Static helpers that build SWT widgets and give each one GridData, so the parent composite should
 * use a GridLayout for these layout hints to apply.
 */
public class GraphicTool {

  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Create a check box
   * 
   * @param parentComposite
   * @param title
   * @return the created checkBox
   */
  public static Button createCheckBox(Composite parentComposite, String title)
  {
    // A default GridData keeps the check box at its preferred size; it neither fills nor grabs
    // space.
    Button checkBox = new Button(parentComposite, SWT.CHECK);
    checkBox.setText(title);
    GridData data = new GridData();
    checkBox.setLayoutData(data);
    return checkBox;
  }

  /**
   * Create a combo box
   * @param parentComposite
   * @return the created combo
   */
  public static Combo createCombo(Composite parentComposite)
  {
    // READ_ONLY lets the user pick only listed items. FILL plus grab stretches the combo across
    // its column and lets that column widen.
    Combo combo = new Combo(parentComposite, SWT.READ_ONLY);
    GridData data = new GridData();
    data.horizontalAlignment = GridData.FILL;
    data.grabExcessHorizontalSpace = true;
    combo.setLayoutData(data);
    return combo;
  }
  
  /**
   * Create a composite
   * @param parentComposite
   * @param nbColumn
   * @param style
   * @return the created composite
   */
  public static Composite createComposite(Composite parentComposite, int nbColumn, int style)
  {
    Composite tmpComposite = new Composite(parentComposite, style);
    // With nbColumn of 1 or less no layout is set, so the caller must add one before children's
    // GridData takes effect. Above 1, the true flag makes all columns the same width.
    if (nbColumn > 1) {
      GridLayout tmpLayout = new GridLayout(nbColumn, true);
      tmpComposite.setLayout(tmpLayout);
    }
    return tmpComposite;
  }

  /**
   * Create the Combo
   * @return the combo
   */
  public static Combo createDropDownCombo(Composite parent)
  {
    // DROP_DOWN, unlike createCombo, also lets the user type text that is not in the list.
    Combo combo = new Combo(parent, SWT.DROP_DOWN);
    GridData data = new GridData();
    data.horizontalAlignment = GridData.FILL;
    data.grabExcessHorizontalSpace = true;
    combo.setLayoutData(data);
    return combo;
  }

  /**
   * Create a button
   * @param owner
   * @param label
   * @param enabled
   * @return the created button
   */
  public static Button createPushButton(Composite owner, String label, boolean enabled) {
    // The button fills its column's width but does not grab extra space, so it never widens the
    // column by itself.
    Button button = new Button(owner, SWT.PUSH | SWT.CENTER);
    button.setText(label);
    GridData layout = new GridData();
    layout.horizontalAlignment = GridData.FILL;
    layout.verticalAlignment = GridData.CENTER;
    button.setLayoutData(layout);
    button.setEnabled(enabled);
    return button;
  }
  
  /**
   * Create a group
   * @param owner
   * @param number
   * @param title
   * @return the created group
   */
  public static Group createGroup(Composite owner, int number, String title) 
  {
    Group returnedGroup = new Group(owner, SWT.NULL);
    returnedGroup.setText(title);
    // The group copies the owner's background so it does not stand out from its parent.
    returnedGroup.setBackground(owner.getBackground());
    // "number" is the column count for the group's own children, not the span of the group in its
    // parent.
    GridLayout layout = new GridLayout();
    layout.numColumns = number;
    returnedGroup.setLayout(layout);
    GridData gd = new GridData();
    gd.verticalAlignment = GridData.FILL;
    gd.horizontalAlignment = GridData.FILL;
    gd.grabExcessHorizontalSpace = true;
    returnedGroup.setLayoutData(gd);
    return returnedGroup;
  }
  
  /**
   * Create a group
   * @param owner
   * @param number
   * @param numberSpan
   * @param title
   * @return the created group
   */
  public static Group createGroup(Composite owner, int number, int numberSpan, String title) 
  {
    // The cast relies on the three-argument overload always setting GridData; only the span is
    // changed here.
    Group returnedGroup = createGroup(owner, number, title);
    GridData gd = (GridData) returnedGroup.getLayoutData();
    gd.horizontalSpan = numberSpan;
    return returnedGroup;
  }

  /**
   * Create a horizontal separator
   * @param parentComposite
   * @return the created separator
   */
  public static Label createHorizontalSeparator(Composite parentComposite)
  {
    // FILL_HORIZONTAL both fills and grabs horizontal space, so the line spans the whole row.
    Label separator = new Label(parentComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    separator.setLayoutData(gd);
    return separator;
  }

  /**
   * Create a label
   * @param parentComposite
   * @param title
   * @return the created label
   */
  public static Label createLabel(Composite parentComposite, String title)
  {
    // BEGINNING keeps the label at the top of its cell when it sits beside a taller multi-line
    // field.
    Label label = new Label(parentComposite, SWT.LEFT);
    label.setText(title);
    GridData gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.verticalAlignment = GridData.BEGINNING;
    label.setLayoutData(gd);
    return label;
  }
  
  /**
   * Create a text field
   * @param parentComposite
   * @param isMultiLine
   * @param isNotEditable
   * @return the created text field
   */
  public static Text createTextField(Composite parentComposite, boolean isMultiLine, boolean isNotEditable)
  {
    // WRAP is always set; MULTI and V_SCROLL are added only for multi-line fields, and SINGLE
    // otherwise.
    int textFieldStyle = SWT.BORDER | SWT.WRAP;
    if (isMultiLine) {
      textFieldStyle |= SWT.MULTI | SWT.V_SCROLL;
    } else {
      textFieldStyle |= SWT.SINGLE;
    }
    // READ_ONLY blocks typing but still allows selecting and copying the text.
    if (isNotEditable) {
      textFieldStyle |= SWT.READ_ONLY;	
    }
    Text textField = new Text(parentComposite, textFieldStyle);
    GridData gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.grabExcessHorizontalSpace = true;
    // A multi-line field grows with the window vertically. A single-line field stays centred at
    // its own height.
    if (isMultiLine) {
      gd.verticalAlignment = GridData.FILL;
      gd.grabExcessVerticalSpace = true;
    } else {
      gd.verticalAlignment = GridData.CENTER;
      gd.grabExcessVerticalSpace = false;
    }
    textField.setLayoutData(gd);
    return textField;
  }

  /**
   * Create a Vertical separator
   * @param parentComposite
   * @return the created separator
   */
  public static Label createVerticalSeparator(Composite parentComposite)
  {
    // FILL_VERTICAL fills and grabs vertical space, so the separator spans the full height of its
    // row.
    Label separator = new Label(parentComposite, SWT.SEPARATOR | SWT.VERTICAL);
    GridData gd = new GridData(GridData.FILL_VERTICAL);
    separator.setLayoutData(gd);
    return separator;
  }
}
