package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.generation.manager.GenerationCacheController;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * 
 * This class represents the structure and behavior of the Generation Manager view
 * 
 *
 */
public class GenerationManagerView extends ViewPart implements IPTSerializableView {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The plug-in holding the context sensitive help
	 */
	public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$

	/**
	 * Logical name of the "design" field of the GenerationCacheData object associated with the main column of the view
	 */
	public static final String HEADER_KEY0 = "Design"; //$NON-NLS-1$
	/**
	 * Logical name of the "Cobol" field of the GenerationCacheData object associated with the second column of the view
	 */
	public static final String HEADER_KEY1 = "Cobol";  //$NON-NLS-1$
	/**
	 *  Logical name of the "Pattern" field of the GenerationCacheData object associated with the third column of the view
	 */
	public static final String HEADER_KEY2 = "Pattern"; //$NON-NLS-1$
	
	/**
	 *  Logical name of the "DephasedDesign" field of the GenerationCacheData object associated with the fourth column of the view
	 */
	public static final String HEADER_KEY3 = "DephasedDesign"; //$NON-NLS-1$
	
	/**
	 *  Logical name of the "ToRegenerate" field of the GenerationCacheData object associated with the fifth column of the view 
	 */
	public static final String HEADER_KEY5 = "ToRegenerate"; //$NON-NLS-1$
	
	/**
	 *  Logical name of the "ErrorInDesign" field of the GenerationCacheData object associated with the sixth column of the view 
	 */
	public static final String HEADER_KEY6 = "ErrorInDesign"; //$NON-NLS-1$

	/**
	 *  TableViewer of the view, which is used as a container of GenerationCacheData objects.
	 */
	private TableViewer viewer;
	
	/**
	 *  Action that allows to rebuild/refresh the TableViewer.
	 */
	private GenerationCacheRefreshAction refreshAction;
	
	/**
	 * Action that allows to open a selection of GenerationCacheData objects in the design editor
	 */
	private OpenDesignAction openDesignAction;
	/**
	 * Action that allows to open a selection of GenerationCacheData objects in the generated Cobol editor
	 */
	private OpenCobolAction openCobolAction;
	/**
	 * Action that launches the generation for a selection of GenerationCacheData objects
	 */
	private GenerateAction generateAction;

	//TableColumn are used for the columns layout and by the selectionAdapter as direction holder
	private TableColumn columnDesign;
	private TableColumn columnGenerated;
	private TableColumn columnPattern;
	private TableColumn columnDephased;
	private TableColumn columnGenerationDate;
	private TableColumn columnToRegenerate;
	private TableColumn columnError;
	
	/**
	 * LabelProvider of the the content of the column
	 */
	private GenerationCacheDataLabelProvider gcdLabelProvider;

	/**
	 * direction of each column 
	 * (-1 to sort in reverse order, 1 to sort in right order, and 0 to not sort 
	 */
	private int[] tableColumnDirections = {ASC, ASC, ASC, ASC, ASC, ASC, ASC};
	/**
	 * short label for each column 
	 * (true to do not use the whole label)
	 */
	boolean[] tableColumnShortLabels = new boolean[tableColumnDirections.length];

	/**
	 * filter scope of each column of the label provider (the filter actions' ids 1 to 6):
	 * a row is shown when one of the columns in the scope has a text for it
	 */
	private boolean[] tableColumnFilters = {true, true, true, true, true, true};
	
	private ColumnSortActionGroup _sortActionGroup;
	private DisplayShortLabelActionGroup _shortLabelActionGroup;
	private FilterActionGroup _filterActionGroup;
		
	/**
	 * Constant (value = 1) that indicates to sort in right order
	 */
	public static final int ASC = 1;
	/**
	 * Constant (value = 0) that indicates to do not sort
	 */
	public static final int NONE = 0;
	/**
	 * Constant (value = -1) that indicates to sort in reverse order
	 */
	public static final int DESC = -1;
	
	public GenerationManagerView() {}

	/**
	 * The createPartControl method creates the layout of the view.
	 * It instantiates the content and the label provider used to display GenerationCacheData objects, 
	 * the headers of the columns, the refresh and open actions...
	 * 
	 */
	public void createPartControl(Composite parent) {

		// Created before the toolbar is filled, because fillToolBarMenu adds this action and F5
		// also runs it.
		this.refreshAction = new GenerationCacheRefreshAction(this);
		
		// MULTI allows several rows to be selected, which the status line count and the Generate
		// action rely on.
		Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		String[] headers = { 
				Messages.GenerationManagerView_Header_design
				, Messages.GenerationManagerView_Header_generated_artifact
				, Messages.GenerationManagerView_Header_pattern
				, Messages.GenerationManagerView_header_dephased_design
				, Messages.GenerationManagerView_Header_to_regenerate
				, Messages.GenerationManagerView_Header_error
				};
		String[] headerKeys = {
				HEADER_KEY0
				,HEADER_KEY1
				,HEADER_KEY2
				,HEADER_KEY3
				,HEADER_KEY5
				,HEADER_KEY6
		};
		
		viewer = new TableViewer(table);
		// Hash lookup maps elements to table items through a hash table, so cache entries need
		// consistent equals and hashCode.
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new GenerationManagerContentProvider());
		
		gcdLabelProvider = new GenerationCacheDataLabelProvider(this);
		viewer.setLabelProvider(gcdLabelProvider);
		viewer.addFilter(new ViewerFilter() {
			public boolean select(Viewer v, Object parentElement, Object element) {
				for (int i = 0; i < tableColumnFilters.length; i++) {
					String text = gcdLabelProvider.getColumnText(element, i);
					if (tableColumnFilters[i] && text != null && text.length() > 0)
						return true;
				}
				return false;
			}
		});

		//Update the Value of the status line
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				int size = selection.size();
				// Zero or one selected rows clear the message; three rows give "3" followed by the
				// localized suffix.
				String message = ((size == 0) || (size == 1)) ? "" : size + Messages.GenerationManagerView_items_selected; //$NON-NLS-1$
				getViewSite().getActionBars().getStatusLineManager().setMessage(message);
			}
		});
		
		// Creation of columns headers
		this.columnDesign = new TableColumn(table, SWT.NULL);
		this.columnDesign.setText(headers[0]);
		this.columnDesign.setData(headerKeys[0]);
		this.columnDesign.setMoveable(true);
		
		// Header click handler. _nature is the 1-based column ID, so _nature-1 indexes
		// tableColumnDirections.
		class MySelectionListener extends SelectionAdapter {
			
			private int _nature;
			private TableColumn _column;
			
			MySelectionListener(TableColumn column, int nature){
				_nature = nature;
				_column = column;
			}
			
			public void widgetSelected(SelectionEvent e) {
				Table table = _column.getParent();
				// Selecting a new sort column keeps that column's stored direction instead of
				// flipping it.
				if (table.getSortColumn() != _column) {
					table.setSortColumn(_column);
					table.setSortDirection(
							tableColumnDirections[_nature-1] == ASC ? SWT.UP : SWT.DOWN
									);
				}
				else {
			      // Clicking the current sort column again flips its stored direction by
			      // multiplying by DESC, so 1 becomes -1 and -1 becomes 1.
			      int direction = tableColumnDirections[_nature-1];
		          direction *= DESC;
		          tableColumnDirections[_nature-1] = direction;
		          if (direction == ASC) {
		        	  table.setSortDirection(SWT.UP);
		          } else {
		        	  table.setSortDirection(SWT.DOWN);
		          }
		      }
		      sort();
			}
		}
		// Column IDs used by the headers are 1, 2, 3, 4, 6 and 7; ID 5 has no created column, but
		// every per-column array still holds 7 entries.
		this.columnDesign.addSelectionListener(new MySelectionListener(this.columnDesign,1));

		this.columnGenerated = new TableColumn(table, SWT.NULL);
		this.columnGenerated.setText(headers[1]);
		this.columnGenerated.setData(headerKeys[1]);
		this.columnGenerated.setMoveable(true);
		this.columnGenerated.addSelectionListener(new MySelectionListener(this.columnGenerated, 2));

		this.columnPattern = new TableColumn(table, SWT.NULL);
		this.columnPattern.setText(headers[2]);
		this.columnPattern.setData(headerKeys[2]);
		this.columnPattern.setMoveable(true);
		this.columnPattern.addSelectionListener(new MySelectionListener(this.columnPattern, 3));

		this.columnDephased = new TableColumn(table, SWT.NULL);
		this.columnDephased.setText(headers[3]);
		this.columnDephased.setData(headerKeys[3]);
		this.columnDephased.setMoveable(true);
		this.columnDephased.addSelectionListener(new MySelectionListener(this.columnDephased, 4));

		this.columnToRegenerate = new TableColumn(table, SWT.NULL);
		this.columnToRegenerate.setText(headers[4]);
		this.columnToRegenerate.setData(headerKeys[4]);
		this.columnToRegenerate.setMoveable(true);
		this.columnToRegenerate.addSelectionListener(new MySelectionListener(this.columnToRegenerate, 6));
		
		this.columnError = new TableColumn(table, SWT.NULL);
		this.columnError.setText(headers[5]);
		this.columnError.setData(headerKeys[5]);
		this.columnError.setMoveable(true);
		this.columnError.addSelectionListener(new MySelectionListener(this.columnError, 7));

		// The input is set before packing so each width is computed from the loaded rows as well
		// as the header.
		this.viewer.setInput(GenerationCacheController.getCache());

		for (TableColumn tc : table.getColumns()) tc.pack();
		
		viewer.getControl().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.F5)
					refreshAction.run();
			}
			public void keyReleased(KeyEvent event) {	}
		});


		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);
		
		// These IDs are passed to the sort group unchanged, including 5.
		int[] sortModes = {1,2,3,4,5,6,7};
		_sortActionGroup = new ColumnSortActionGroup(this, sortModes);
		_shortLabelActionGroup = new DisplayShortLabelActionGroup(this);		
		_filterActionGroup = new FilterActionGroup(this);
		
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// The manager is emptied before each show, and the listener refills it so the check states
		// are current.
		barMenuMgr.setRemoveAllWhenShown(true);
		// Filled once here so the menu has items before it is first shown.
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}

		});

		// The initial sort is Design ascending. It must come after _sortActionGroup is built,
		// because sort() calls check on it.
		table.setSortColumn(this.columnDesign);
		table.setSortDirection(SWT.UP);
		_sortActionGroup.check(1,true);
		sort();

		//Creation of context menu
		MenuManager menuMgr = new MenuManager();
		// The context menu is rebuilt on every show so its entries and enabled states match the
		// current selection.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});
		Menu menu = menuMgr.createContextMenu(table);
		table.setMenu(menu);
        
        // Set help id for context sensitive help
        setHelpMechanism(parent, "Generation_manager"); //$NON-NLS-1$
		
	}

	/**
	 * setFocus method is not yet used
	 */
	public void setFocus() {}
	
	/**
	 * Fill the menu 
	 * 
	 * @param menu
	 */
	private void fillContextMenu(IMenuManager menu) {

		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		// With nothing selected the context menu stays empty.
		if ((selection != null) && (selection.size() > 0)) {
			// The open actions handle one row only; Generate stays enabled for any non-empty
			// selection.
			boolean enableAction = (selection.size() == 1);

			getOpenDesignAction().setEnabled(enableAction);
			getOpenCobolAction().setEnabled(enableAction);
			
			menu.add(getOpenDesignAction());
			menu.add(getOpenCobolAction());
			menu.add(getGenerateAction());

		}
	}

	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		toolBarManager.add(new Separator());
		toolBarManager.add(this.refreshAction);
		toolBarManager.add(new PTExportQueryAction(this));
		toolBarManager.add(new Separator());
	}

	/**
	 * The export wizard offers the view's columns, all chosen by default, under the view's titles.
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		TableColumn[] columns = this.viewer.getTable().getColumns();
		PTAttributeItem[] attributes = new PTAttributeItem[columns.length];
		String[] ids = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			ids[i] = (String) columns[i].getData();
			attributes[i] = new PTAttributeItem(ids[i], columns[i].getText());
		}
		return new PTSerializerConfiguration(attributes, ids, getViewSite().getId(), new String[] { Messages.GenerationManagerView_export,
				Messages.GenerationManagerView_export_data, Messages.GenerationManagerView_select_file, Messages.GenerationManagerView_export_data });
	}

	/**
	 * Writes the rows of the cache to a CSV file.
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {
		GenerationCacheController.getCache().serializeDatas(preferredAttributes, outputFile);
	}

 
	/**
	 * Refreshes the content of the TableViewer, and eventually resizes the columns 
	 * @param resizeColumn true to resize the columns
	 */
	public void refresh(boolean resizeColumn) {
		// Rows come from the cache order set by sort(); no viewer sorter is installed.
		this.viewer.refresh();
		if (resizeColumn) {
			Table table = this.viewer.getTable();
			for (TableColumn tc : table.getColumns()) tc.pack();
		}
	}

	
	/**
	 * Accessor to get/create the OpenDesignAction  
	 * 
	 * @return the action
	 */
	private Action getOpenDesignAction() {
		// Created lazily on first use and then reused, so later menus show the same instance.
		if (this.openDesignAction == null) {
			this.openDesignAction = new OpenDesignAction(this);
		}
		return this.openDesignAction;
	}

	/**
	 * Accessor to get/create the OpenCobolAction  
	 * 
	 * @return the action
	 */
	private Action getOpenCobolAction() {
		if (this.openCobolAction == null) {
			this.openCobolAction = new OpenCobolAction(this);
		}
		return this.openCobolAction;
	}
	
	/**
	 * Accessor to get/create the GenerateAction  
	 * 
	 * @return the action
	 */
	private Action getGenerateAction() {
		if (this.generateAction == null) {
			this.generateAction = new GenerateAction(this);
		}
		return this.generateAction;
	}

	/**
	 * Get the current selection in the TableViewer
	 * @return The selection  
	 */
	IStructuredSelection getSelection() {
		return (IStructuredSelection) viewer.getSelection();
	}

	/**
	 * Sorts the columns according to the given ID
	 * @param sorterID
	 */
	public void setSorter(int sorterID) {
		// An ID with no matching case, 5 included, leaves the sort column and direction unchanged,
		// but sort() still runs on the current column.
		Table table = null;
		switch (sorterID) {
		case 1 :
			table = this.columnDesign.getParent();
			table.setSortColumn(this.columnDesign);
			break;
		case 2 :
			table = this.columnDesign.getParent();
			table.setSortColumn(this.columnGenerated);
			break;
		case 3 :
			table = this.columnDesign.getParent();
			table.setSortColumn(this.columnPattern);
			break;
		case 4 :
			table = this.columnDesign.getParent();
			table.setSortColumn(this.columnDephased);
			break;
		case 6 :
			table = this.columnDesign.getParent();
			table.setSortColumn(this.columnToRegenerate);
			break;
		case 7 :
			table = this.columnDesign.getParent();
			table.setSortColumn(this.columnError);
			break;
		}
		if(table!=null)
			table.setSortDirection(
				(tableColumnDirections[sorterID-1] == ASC ? SWT.UP : SWT.DOWN));

		sort();
}

	/**
	 * Fill a menu with items (action)
	 * @param menu the menu to fill
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		_sortActionGroup.fillMenu(menu);
		_shortLabelActionGroup.fillMenu(menu);
		_filterActionGroup.fillMenu(menu);
	}

	/**
	 * Change the direction (ASC or DESC) of the current sorted column
	 */
	public void changeDirection() {
		Table table = this.columnDesign.getParent();
		// With no sort column, getSortID falls back to 1, so the Design direction is toggled.
		int sortID = getSortID(table.getSortColumn());
		// The table direction is set from the stored value before the flip, so both end up showing
		// the new direction.
		if(tableColumnDirections[sortID-1] == ASC)
			table.setSortDirection(SWT.DOWN);
		else
			table.setSortDirection(SWT.UP);
		int direction = tableColumnDirections[sortID-1];
        direction *= DESC;
        tableColumnDirections[sortID-1] = direction;
        sort();
	}
	
	/**
	 * Sorts the columns according to the current direction
	 */
	public void sort() {
		// Every column shares one table, so the Design column's parent gives that table.
		Table table = this.columnDesign.getParent();
		boolean ascending = true;
		// Any direction other than SWT.DOWN, including SWT.NONE, is treated as ascending.
		if (table.getSortDirection() == SWT.DOWN)
			ascending = false;
		
		TableColumn sortColumn = table.getSortColumn();
		int columnId = getSortID(sortColumn);
		boolean shortLabel = tableColumnShortLabels[columnId-1];
		// The cache itself is reordered, and the short-label flag of the sort column decides which
		// text is compared.
		GenerationCacheController.getCache().sort(columnId,ascending, shortLabel);
		// Keeps the sort menu's check marks in step with header clicks.
		_sortActionGroup.check(columnId, (table.getSortDirection() == SWT.UP));
		
		refresh(false);
	}


	/**
	 * Get the ID associated with a TableColumn
	 * @param column
	 * @return the ID of the column, 1 if the column is null or unknown
	 */
	private int getSortID(TableColumn column) {
		// Null or unrecognized columns map to 1, the Design column.
		int columnId = 1;
		if (column == null) return columnId;
		if (column == this.columnGenerated) {
			columnId = 2;
		} else if (column == this.columnPattern) {
			columnId = 3;
		}else if (column == this.columnDephased) {
			columnId = 4;
		}else if (column == this.columnToRegenerate) {
			columnId = 6;
		}else if (column == this.columnError) {
			columnId = 7;
		}
		return columnId;
	}

	/**
	 * Changes the mode for display label to short
	 * @param column ID of the column to use a short label
	 */
	public void changeShortLabelFor(int column) {		
		// Flags are indexed by ID minus 1. A re-sort follows because the sort key may depend on
		// the label shown.
		tableColumnShortLabels[column-1] = !tableColumnShortLabels[column-1];
		sort();		
		
	}
	
	/**
	 * Takes a column in or out of the filter scope
	 * @param column ID of the column (1 to 6)
	 */
	public void changeFilterFor(int column) {
		tableColumnFilters[column-1] = !tableColumnFilters[column-1];
		refresh(false);
	}

	/**
	 * Helper method to set the workbench help mechanism
	 * @param parent the parent <code>Composite</code>
	 * @param contextId the id of the context help
	 */
	private static void setHelpMechanism(final Composite parent, final String contextId) {
        // For example, "Generation_manager" yields "com.ibm.pdp.doc.cshelp.Generation_manager".
        final String aCtx = HELP_PLUGIN + "." + contextId; //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, aCtx);
	}

	
}
