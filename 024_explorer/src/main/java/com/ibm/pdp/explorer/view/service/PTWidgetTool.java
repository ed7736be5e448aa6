package com.ibm.pdp.explorer.view.service;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

/**
 * Static factory helpers for SWT controls placed in a GridLayout. Each base method gives its
 * control a fresh GridData, and each span or hint overload casts that GridData back and adjusts
 * it. If a base method ever sets another kind of layout data, those casts throw
 * ClassCastException.
 */
public class PTWidgetTool extends Widget {
	
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * PTWidgetTool constructor.
	 * 
	 * @param parent
	 *            the parent widget
	 * @param style
	 *            the style
	 */
	public PTWidgetTool(Widget parent, int style) {
		// Only the static helpers carry behaviour; the constructor just passes parent and style to
		// Widget.
		super(parent, style);
	}
	
	/**
	 * Create a composite manager
	 * 
	 * @param parent
	 *            the parent widget
	 * @param numColumns
	 *            the number of columns
	 * @param border
	 *            flag to show border
	 */
	public static Composite createComposite(Composite parent, int numColumns, boolean border) {
		// Create composite
		Composite composite;
		// SWT.NULL is zero, so a borderless composite gets no style bits at all.
		if (border) {
			composite = new Composite(parent, SWT.BORDER);
		} else {
			composite = new Composite(parent, SWT.NULL);
		}
		
		// Set and define layout
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = numColumns;
		composite.setLayout(gridLayout);
		
		// Define data
		GridData gridData = new GridData();
		// The composite fills its cell both ways but grabs only horizontal space, so it widens
		// with the parent while keeping its preferred height.
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gridData);
		
		// Return
		return composite;
	}
	
	/**
	 * Create a composite manager
	 * 
	 * @param parent
	 *            the parent widget
	 * @param numColumns
	 *            the number of columns
	 * @param numberSpan
	 *            the number span
	 * @param border
	 *            flag to show border
	 */
	public static Composite createComposite(Composite parent, int numColumns, int numberSpan,
			boolean border) {
		// Create Composite
		Composite composite = createComposite(parent, numColumns, border);
		
		// Set span
		GridData gridData = (GridData) composite.getLayoutData();
		// The span counts cells of the parent's grid. For example, span 2 in a 3-column parent
		// takes two of the three cells in that row.
		gridData.horizontalSpan = numberSpan;
		
		// Return
		return composite;
	}
	
	/**
	 * Create a composite manager
	 * 
	 * @param parent
	 *            the parent widget
	 * @param numColumns
	 *            the number of columns
	 * @param numberSpan
	 *            the number span
	 * @param border
	 *            flag to show border
	 * @param widthHint
	 *            the width hint
	 */
	public static Composite createComposite(Composite parent, int numColumns, int numberSpan,
			int widthHint, boolean border) {
		// Create Composite
		Composite composite = createComposite(parent, numColumns, numberSpan, border);
		
		// Set width hint
		GridData gridData = (GridData) composite.getLayoutData();
		// The hint is in pixels. Left at its default, SWT.DEFAULT, the preferred width is computed
		// from the children.
		gridData.widthHint = widthHint;
		
		// Return
		return composite;
	}
	
	/**
	 * Creates a check button.
	 * 
	 * @param group
	 *            the parent widget
	 * @param label
	 *            the message
	 * @return the newly created target button
	 */
	public static Button createCheckButton(Composite group, String label) {
		// The empty GridData keeps the default alignment, but it must exist because the span
		// overload casts it.
		Button button = new Button(group, SWT.CHECK | SWT.LEFT);
		button.setText(label);
		GridData gridData = new GridData();
		button.setLayoutData(gridData);
		return button;
	}
	
	/**
	 * Creates a check button with span
	 * 
	 * @param group
	 *            the parent widget
	 * @param label
	 *            the message
	 * @param numberspan
	 *            the span
	 * @return the newly created target button
	 */
	public static Button createCheckButton(Composite group, String label, int numberspan) {
		Button button = createCheckButton(group, label);
		GridData gridData = (GridData) button.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return button;
	}

	/**
	 * Creates a new check table.
	 * 
	 * @return the new check table
	 */
	public static Table createCheckTable(Composite parent, TableLayout tableLayout) {
		// Single selection with FULL_SELECTION highlights the whole row, and each row carries its
		// own check box.
		Table table = new Table(parent, SWT.CHECK | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Fills and grabs both directions so the table takes any spare space in the parent.
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		table.setLayoutData(gridData);
		table.setLayout(tableLayout);
		return table;
	}
	
	/**
	 * Creates a new check table with span.
	 * 
	 * @return the new check table
	 */
	public static Table createCheckTable(Composite parent, TableLayout tableLayout, int numberspan) {
		Table checkTable = createCheckTable(parent, tableLayout);
		GridData gridData = (GridData) checkTable.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return checkTable;
	}
	
	/**
	 * Creates a check tree.
	 * 
	 * @return the new check tree
	 */
	public static Tree createCheckTree(Composite parent) {
		// Check boxes on a single-selection tree, with both scroll bars, filling and grabbing like
		// the check table.
		Tree tree = new Tree(parent, SWT.CHECK | SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		tree.setLayoutData(gridData);
		return tree;
	}
	
	/**
	 * Creates a check tree.
	 * 
	 * @return the new check tree with span
	 */
	public static Tree createCheckTree(Composite parent, int numberspan) {
		Tree tree = createCheckTree(parent);
		GridData gridData = (GridData) tree.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return tree;
	}
	
	/**
	 * Create a new table column
	 * 
	 * @param columnName
	 *            the column name
	 * @param tableLayout
	 *            the parent table layout
	 * @param ratio
	 *            the ratio of this column
	 * @return the new table column
	 */
	public static TableColumn createColumnTable(Composite parent, String columnName, int ratio,
			TableLayout tableLayout) {
		// The parent must be a Table, or the cast throws ClassCastException.
		TableColumn col = new TableColumn((Table) parent, SWT.NONE);
		col.setResizable(true);
		col.setText(columnName);
		// Weights share the table width in proportion. For example, weights 1 and 3 give 25% and
		// 75%. Column data is matched to columns by creation order, and the layout only takes
		// effect if it is the one set on this table. true keeps the column resizable.
		tableLayout.addColumnData(new ColumnWeightData(ratio, true));
		return col;
	}
	
	/**
	 * Creates a combo.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the combo created
	 */
	public static Combo createCombo(Composite parent) {
		// READ_ONLY limits the user to picking one of the items already added.
		final Combo combo = new Combo(parent, SWT.READ_ONLY);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gridData);
		return combo;
	}
	
	/**
	 * Creates a combo with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberspan
	 *            the span
	 * @return the combo created
	 */
	public static Combo createCombo(Composite parent, int numberspan) {
		Combo combo = createCombo(parent);
		GridData gridData = (GridData) combo.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return combo;
	}
	
	/**
	 * Creates a drop down combo.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the combo created
	 */
	public static Combo createDropDownCombo(Composite parent) {
		// DROP_DOWN lets the user type a value not in the item list.
		final Combo combo = new Combo(parent, SWT.DROP_DOWN);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gridData);
		return combo;
	}
	
	/**
	 * Creates a drop down combo with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberspan
	 *            the span
	 * @return the combo created
	 */
	public static Combo createDropDownCombo(Composite parent, int numberspan) {
		Combo combo = createDropDownCombo(parent);
		GridData gridData = (GridData) combo.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return combo;
	}
	
	/**
	 * Creates a new group.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numColumns
	 *            the number columns of the group
	 * @param label
	 *            the group default text
	 * @return the group created
	 */
	public static Group createGroup(Composite parent, int numColumns, String label) {
		// Same grid setup as createComposite: a column count on the inner layout, with outer data
		// that fills both ways and grabs only horizontal space.
		Group group = new Group(parent, SWT.NONE);
		group.setText(label);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = numColumns;
		group.setLayout(gridLayout);
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		group.setLayoutData(gridData);
		return group;
	}
	
	/**
	 * Creates a new group.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numColumns
	 *            the number columns of the group
	 * @param numberSpan
	 *            the horizontal span
	 * @param label
	 *            the group default text
	 * @return the group created
	 */
	public static Group createGroup(Composite parent, int numColumns, int numberSpan, String label) {
		Group group = createGroup(parent, numColumns, label);
		GridData gridData = (GridData) group.getLayoutData();
		gridData.horizontalSpan = numberSpan;
		return group;
	}
	
	/**
	 * Create a new horizontal separator.
	 * 
	 * @return the horizontal separator
	 */
	public static Label createHorizontalSeparator(Composite parent) {
		Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		// FILL_HORIZONTAL both fills and grabs horizontal space, so the line stretches across the
		// cell.
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		separator.setLayoutData(gridData);
		return separator;
	}
	
	/**
	 * Create a new horizontal separator with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberSpan
	 *            the horizontal span
	 * @return the horizontal separator
	 */
	public static Label createHorizontalSeparator(Composite parent, int numberSpan) {
		Label separator = createHorizontalSeparator(parent);
		GridData gridData = (GridData) separator.getLayoutData();
		gridData.horizontalSpan = numberSpan;
		return separator;
	}
	
	/**
	 * Create a new vertical separator.
	 * 
	 * @return the vertical separator
	 */
	public static Label createVerticalSeparator(Composite parent) {
		Label separator = new Label(parent, SWT.SEPARATOR | SWT.VERTICAL);
		// FILL_VERTICAL both fills and grabs vertical space, so the line runs the height of its
		// row.
		GridData gridData = new GridData(GridData.FILL_VERTICAL);
		separator.setLayoutData(gridData);
		return separator;
	}
	
	/**
	 * Create a new vertical separator with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberSpan
	 *            the horizontal span
	 * @return the vertical separator
	 */
	public static Label createVerticalSeparator(Composite parent, int numberSpan) {
		Label separator = createVerticalSeparator(parent);
		GridData gridData = (GridData) separator.getLayoutData();
		// Only the horizontal span is set here; the separator's height comes from FILL_VERTICAL.
		gridData.horizontalSpan = numberSpan;
		return separator;
	}
	
	/**
	 * Creates a new image.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param image
	 *            the image
	 * @return the label created
	 */
	public static Label createImage(Composite parent, Image image) {
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData();
		label.setLayoutData(gridData);
		// The label shows only the image, and it is sized from the image since no hint is set.
		label.setImage(image);
		return label;
	}
	
	/**
	 * Creates a new image with span.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param image
	 *            the image
	 * @param numberspan
	 *            the span
	 * @return the label created
	 */
	public static Label createImage(Composite parent, Image image, int numberspan) {
		Label label = createImage(parent, image);
		GridData gridData = (GridData) label.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return label;
	}
	
	/**
	 * Creates a label in panel
	 * 
	 * @param parent
	 *            the parent group
	 * @param message
	 *            the label description
	 * @return the label created
	 */
	public static Label createLabel(Composite parent, String message) {
		// Fills its cell horizontally and stays vertically centred beside taller neighbours,
		// without grabbing space.
		Label label = new Label(parent, SWT.LEFT);
		label.setText(message);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		label.setLayoutData(gridData);
		return label;
	}
	
	/**
	 * Creates a label in panel
	 * 
	 * @param parent
	 *            the parent group
	 * @param message
	 *            the label description
	 * @param numberspan
	 *            the span
	 * @return the label created
	 */
	public static Label createLabel(Composite parent, String message, int numberspan) {
		// Define label
		Label label = createLabel(parent, message);
		GridData gridData = (GridData) label.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return label;
	}
	
	/**
	 * Create the new list widget
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the list style
	 * @return the new list widget
	 */
	public static List createList(Composite parent, int style) {
		// The caller supplies the whole style, so selection mode, border and scroll bars all come
		// from the argument.
		List list = new List(parent, style);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessVerticalSpace = false;
		// The list occupies four rows of the parent grid; controls in later columns of those rows
		// flow beside it.
		gridData.verticalSpan = 4;
		list.setLayoutData(gridData);
		return list;
	}
	
	/**
	 * Creates a pushbutton.
	 * 
	 * @param group
	 *            the parent widget
	 * @param message
	 *            the description
	 * @param style
	 *            the button style
	 * @return the push button created
	 */
	public static Button createPushButton(Composite group, String message, int style) {
		Button button = new Button(group, style);
		// A null message leaves the button without text. SWT's setText rejects null, and the other
		// helpers here pass the text straight through.
		if (message != null) {
			button.setText(message);
		}
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		button.setLayoutData(gridData);
		return button;
	}
	
	/**
	 * Creates a pushbutton.
	 * 
	 * @param group
	 *            the parent widget
	 * @param message
	 *            the description
	 * @param enabled
	 *            the enablement
	 * @return the push button created
	 */
	public static Button createPushButton(Composite group, String message, boolean enabled) {
		// A centred push button; the enabled flag is applied after creation.
		Button button = createPushButton(group, message, SWT.PUSH | SWT.CENTER);
		button.setEnabled(enabled);
		return button;
	}
	
	/**
	 * Creates a pushbutton with a span.
	 * 
	 * @param group
	 *            the parent widget
	 * @param message
	 *            the description
	 * @param enabled
	 *            the enablement
	 * @param numberspan
	 *            the span
	 * @return the push button created
	 */
	public static Button createPushButton(Composite group, String message, boolean enabled,
			int numberspan) {
		Button button = createPushButton(group, message, enabled);
		GridData gridData = (GridData) button.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return button;
	}
	
	/**
	 * Create a radio button
	 * 
	 * @param parent
	 *            the parent composite
	 * @param message
	 *            the text description
	 * @param enabled
	 *            the initial selection
	 * @return the radio button created
	 */
	public static Button createRadioButton(Composite parent, String message, boolean enabled) {
		// Radio buttons sharing one parent act as a group in SWT: selecting one clears the others.
		Button radioButton = new Button(parent, SWT.RADIO | SWT.LEFT);
		radioButton.setText(message);
		GridData gridData = new GridData();
		radioButton.setLayoutData(gridData);
		// Here the flag is the initial selected state, not enablement.
		radioButton.setSelection(enabled);
		return radioButton;
	}
	
	/**
	 * Create a radio button with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param message
	 *            the text description
	 * @param enabled
	 *            the initial selection
	 * @param numberspan
	 *            the span
	 * @return the radio button created
	 */
	public static Button createRadioButton(Composite parent, String message, boolean enabled,
			int numberspan) {
		Button radioButton = createRadioButton(parent, message, enabled);
		GridData gridData = (GridData) radioButton.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return radioButton;
	}
	
	
	/**
	 * Create a checkbox
	 * 
	 * @param parent
	 *            the parent composite
	 * @param message
	 *            the text description
	 * @return the checkbox button created
	 */
	public static Button createCheckBox(Composite parent, String message) {
		// Same as createCheckButton except that SWT.LEFT is not passed, so the platform's default
		// alignment applies.
		Button checkbox = new Button(parent, SWT.CHECK);
		checkbox.setText(message);
		GridData gridData = new GridData();
		checkbox.setLayoutData(gridData);
		return checkbox;
	}
	
	/**
	 * Create a checkbox with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param message
	 *            the text description
	 * @param numberspan
	 *            the span
	 * @return the checkbox button created
	 */
	public static Button createCheckBox(Composite parent, String message, int numberspan) {
		Button checkbox = createCheckBox(parent, message);
		GridData gridData = (GridData) checkbox.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return checkbox;
	}
	
	/**
	 * Create the new tab folder widget
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the new tab folder widget
	 */
	public static TabFolder createTabFolder(Composite parent) {
		TabFolder tabFolder = new TabFolder(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		tabFolder.setLayout(gridLayout);
		// Fills and grabs both directions, like the tables and trees.
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		tabFolder.setLayoutData(gridData);
		return tabFolder;
	}
	
	/**
	 * Create the new tab folder widget with span
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberspan
	 *            the span
	 * @return the new tab folder widget
	 */
	public static TabFolder createTabFolder(Composite parent, int numberspan) {
		TabFolder tabFolder = createTabFolder(parent);
		GridData gridData = (GridData) tabFolder.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return tabFolder;
	}
	
	/**
	 * Create the new tab item widget
	 * 
	 * @param parent
	 *            the parent composite
	 * @param name
	 *            the item name
	 * @return the new tab item widget
	 */
	public static TabItem createTabItem(TabFolder parent, String name) {
		// The item has no control yet; callers attach one with setControl for the page to show
		// anything.
		TabItem tabItem = new TabItem(parent, SWT.BORDER);
		tabItem.setText(name);
		return tabItem;
	}
	
	/**
	 * Creates a new table
	 * 
	 * @return the new table
	 */
	public static Table createTable(Composite parent, int style) {
		Table table = new Table(parent, style);
		// The header is shown but grid lines are not, unlike createCheckTable.
		table.setHeaderVisible(true);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		table.setLayoutData(gridData);
		return table;
	}
	
	/**
	 * Creates a new table
	 * 
	 * @return the new table
	 */
	public static Table createTable(Composite parent, TableLayout tableLayout) {
		// Defaults to single selection of whole rows with a border. The given layout is set on the
		// table, so columns made with createColumnTable using the same layout get their weights.
		Table table = createTable(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
		table.setLayout(tableLayout);
		return table;
	}
	
	/**
	 * Creates a new table
	 * 
	 * @return the new table
	 */
	public static Table createTable(Composite parent, TableLayout tableLayout, int numberspan) {
		Table table = createTable(parent, tableLayout);
		GridData gridData = (GridData) table.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return table;
	}
	
	/**
	 * Creates a text field for a panel and returns the widget
	 * 
	 * @param parent
	 *            the parent group
	 * @param multiline
	 *            the multiline setup
	 * @param readonly
	 *            the readonly setup
	 * @return the text created
	 */
	public static Text createTextField(Composite parent, boolean multiline, boolean readonly) {
		// Set text style
		int style = SWT.BORDER | SWT.WRAP;
		// WRAP is always set. MULTI adds a vertical scroll bar, and SINGLE keeps to one line.
		if (multiline) {
			style |= SWT.MULTI;
			style |= SWT.V_SCROLL;
		} else {
			style |= SWT.SINGLE;
		}
		if (readonly) {
			// READ_ONLY blocks editing, but the text stays selectable and copyable.
			style |= SWT.READ_ONLY;
		}
		
		// Define text
		Text text = new Text(parent, style);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// Multi-line fields grow with the parent; single-line fields keep their natural height and
		// stay centred in the row.
		if (multiline) {
			gridData.verticalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
		} else {
			gridData.verticalAlignment = GridData.CENTER;
			gridData.grabExcessVerticalSpace = false;
		}
		text.setLayoutData(gridData);
		return text;
	}
	
	/**
	 * Creates a text field with span for a panel and returns the widget
	 * 
	 * @param parent
	 *            the parent group
	 * @param multiline
	 *            the multiline setup
	 * @param readonly
	 *            the readonly setup
	 * @param numberspan
	 *            the span
	 * @return the text created
	 */
	public static Text createTextField(Composite parent, boolean multiline, boolean readonly,
			int numberspan) {
		// Define text
		Text text = createTextField(parent, multiline, readonly);
		GridData gridData = (GridData) text.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return text;
	}
	
	/**
	 * Creates a tree without check boxes.
	 * 
	 * @return the new tree
	 */
	public static Tree createTree(Composite parent) {
		// Same as createCheckTree but without check boxes.
		Tree cTree = new Tree(parent, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		cTree.setLayoutData(gridData);
		return cTree;
	}
	
	/**
	 * Creates a tree without check boxes.
	 * 
	 * @return the new tree with span
	 */
	public static Tree createTree(Composite parent, int numberspan) {
		Tree cTree = createTree(parent);
		GridData gridData = (GridData) cTree.getLayoutData();
		gridData.horizontalSpan = numberspan;
		return cTree;
	}
	
	/**
	 * Creates a new tree viewer
	 * 
	 * @param parent
	 *            the parent composite
	 * @param border
	 *            flag to show border
	 * @param multiple
	 *            is multiple select
	 * @return the new tree viewer
	 */
	public static TreeViewer createTreeViewer(Composite parent, boolean border, boolean multiple) {
		// Create Tree
		int style;
		// Example: multiple=true with border=false gives MULTI | H_SCROLL | V_SCROLL.
		if (multiple) {
			style = SWT.MULTI;
		} else {
			style = SWT.SINGLE;
		}
		style |= SWT.H_SCROLL;
		style |= SWT.V_SCROLL;
		if (border) {
			style |= SWT.BORDER;
		}
		TreeViewer treeViewer = new TreeViewer(parent, style);

		// Set Layout data
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		// The viewer is not a control, so layout data goes on its Tree, and the span overloads
		// read it back from getTree().
		treeViewer.getTree().setLayoutData(gridData);
		return treeViewer;
	}
	
	/**
	 * Creates a new tree viewer
	 * 
	 * @param parent
	 *            the parent composite
	 * @param multiple
	 *            is multiple select
	 * @return the new tree viewer
	 */
	public static TreeViewer createTreeViewer(Composite parent, boolean multiple) {
		// This overload always draws a border.
		return createTreeViewer(parent, true, multiple);
	}
	
	/**
	 * Creates a new tree viewer with span.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param multiple
	 *            is multiple select
	 * @param numberspan
	 *            the span
	 * @return the new tree viewer
	 */
	public static TreeViewer createTreeViewer(Composite parent, boolean multiple, int numberspan) {
		TreeViewer viewer = createTreeViewer(parent, true, multiple);
		GridData gridData = (GridData) viewer.getTree().getLayoutData();
		gridData.horizontalSpan = numberspan;
		return viewer;
	}
	
	/**
	 * Creates a new tree viewer with span.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param border
	 *            flag to show border
	 * @param multiple
	 *            is multiple select
	 * @param numberspan
	 *            the span
	 * @return the new tree viewer
	 */
	public static TreeViewer createTreeViewer(Composite parent, boolean border, boolean multiple,
			int numberspan) {
		TreeViewer viewer = createTreeViewer(parent, border, multiple);
		GridData gridData = (GridData) viewer.getTree().getLayoutData();
		gridData.horizontalSpan = numberspan;
		return viewer;
	}
	
	
	/**
	 * Get the display of this widget
	 * 
	 * @return the display
	 */
	public Display getDisplay() {
		return null;
	}
	
	/**
	 * Change the number of columns for a composite
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberColumns
	 *            the number of columns
	 */
	public static void modifyColumns(Composite parent, int numberColumns) {
		// The parent's layout must be a GridLayout, as set by createComposite or createGroup. The
		// new count takes effect at the parent's next layout pass.
		GridLayout gridLayout = (GridLayout) parent.getLayout();
		gridLayout.numColumns = numberColumns;
	}
	
	/**
	 * Change the default layout
	 * 
	 * @param parent
	 *            the parent composite
	 * @param marginHeight
	 *            the new margin height
	 * @param marginWidth
	 *            the new margin width
	 * @param horizontalSpacing
	 *            the new horizontal spacing
	 * @param verticalSpacing
	 *            the new vertical spacing
	 */
	public static void modifyDefaultLayout(Composite parent, int marginHeight, int marginWidth,
			int horizontalSpacing, int verticalSpacing) {
		GridLayout gridLayout = (GridLayout) parent.getLayout();
		// Besides margins and spacing, this also forces all columns to equal width.
		gridLayout.makeColumnsEqualWidth = true;
		gridLayout.marginHeight = marginHeight;
		gridLayout.marginWidth = marginWidth;
		gridLayout.horizontalSpacing = horizontalSpacing;
		gridLayout.verticalSpacing = verticalSpacing;
	}
	
	/**
	 * Change the height for a composite
	 * 
	 * @param parent
	 *            the parent composite
	 * @param height
	 *            the height hint
	 */
	public static void modifyHeight(Composite parent, int height) {
		// The parent's layout data must be a GridData. The hint is in pixels and overrides the
		// computed height.
		GridData gridData = (GridData) parent.getLayoutData();
		gridData.heightHint = height;
	}
	
	/**
	 * Change the number of vertical space for a composite
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numberspan
	 *            the number of vertical space
	 */
	public static void modifyVerticalSpan(Composite parent, int numberspan) {
		GridData gridData = (GridData) parent.getLayoutData();
		// Sets how many grid rows the parent composite occupies within its own parent.
		gridData.verticalSpan = numberspan;
	}
	
}
