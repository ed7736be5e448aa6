/*
 * Shows the validation cache as a sortable five-column table inside an Eclipse view, with a view
 * menu of sort actions and a context menu of validation, open and rebuild actions. Sorting is done
 * on the cache data itself. Each column's header click, the sort menu, setSorter and
 * changeDirection all update the table's sort column and direction and then call sort(), which
 * maps the column to an id from 1 to 5, asks the cache to reorder and refreshes the viewer. The
 * view listens to the cache and reloads its input when the cache reports state 1. It unregisters
 * that listener in dispose.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.pac.migration.help.MigrationHelpPlugin;
import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.pac.migration.help.validation.ValidationCache;
import com.ibm.pdp.pac.migration.help.validation.ValidationContoler;
import com.ibm.pdp.pac.migration.help.validation.ValidationType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

public class ValidationManagerView extends ViewPart  implements PropertyChangeListener {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** Column keys 0*/
	public static final String HEADER_KEY0 = "Design"; //$NON-NLS-1$
	
	/** Column keys 1*/
	public static final String HEADER_KEY1= "Cobol"; //$NON-NLS-1$

	/** Column keys 2*/
	public static final String HEADER_KEY2 = "WarningsNB"; //$NON-NLS-1$

	/** Column keys 3*/
	public static final String HEADER_KEY3 = "FilteredWarningsNB"; //$NON-NLS-1$
	
	/** Column keys 4*/
	public static final String HEADER_KEY4= "MetaType"; //$NON-NLS-1$


	// SWT Table widget and model for placing ValidationCache information
	private TableViewer viewer;

	// Sort the column
	private ColumnSortActionGroup _sortActionGroup;

	// Right Click Get Action element

	private AutomaticValidationAction _automaticValidationAction;

	/**
	 * Actions are created lazily by their getters and reused, so the same instance is re-enabled
	 * and re-added each time the context menu is built.
	 */
	private OpenDesignAction _openDesignAction;
	private OpenCobolAction _openCobolAction;
	private UnitaryValidationAction _unitaryValidationAction;
	private RebuildValidationCacheAction _rebuildCacheAction;

	
	/**
	 * The five column fields double as identity keys: getSortID compares the table's sort column
	 * against them by reference to find the sort id.
	 */
	private TableColumn columnDesign;

	private TableColumn columnGenerated;

	private TableColumn columnWarningNumber;

	private TableColumn columnFilteredWarningNumber;

	private TableColumn columnMetaType;

	
	// SOrt for column v1 v2 ...
	private int[] tableColumnDirections = {
			ASC, // 1 - Design
			ASC, // 2 - Generated artifact
			ASC, // 3 - Warning number
			ASC, // 4 - Filtered Warning number
			ASC // 5 - Migration Types
	};

	/** ! Ascending sort */
	public static final int ASC = 1;
	/** No sort */
	public static final int NONE = 0;
	/** Descending sort */
	public static final int DESC = -1;

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	public void createPartControl(Composite parent) {
		// on cree un tableau
		Table table = new Table(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		// Header visibility is needed because clicking a header is one of the ways sorting is
		// triggered.
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// on créé les en-tetes de colonnes
		String[] headers = {
				Messages.ValidationManagerView_Design,
				Messages.ValidationManagerView_Generated_artifact,
				Messages.ValidationManagerView_Warning_nb,
				Messages.ValidationManagerView_Filtered_Warning_nb,
				Messages.ValidationManagerView_Migration_Types };

		// clefs pour accéder aux différentes colonnes
		String[] headerKeys = {
				HEADER_KEY0,
				HEADER_KEY1,
				HEADER_KEY2,
				HEADER_KEY3,
				HEADER_KEY4};

		// on associe un Viewer SWT au tableau
		viewer = new TableViewer(table);
		// Hash lookup speeds up mapping between cache elements and table items, at the cost of
		// relying on the elements' equals and hashCode.
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new ValidationManagerContentProvider());
		viewer.setLabelProvider(new ValidationCacheLabelProvider());

		// With zero or one rows selected the status line is cleared; with three rows it shows "3"
		// followed by the localized items-selected text.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				int nbSelectedElements = selection.size();
				String statusLineMessage = ((nbSelectedElements == 0) || (nbSelectedElements == 1)) ? "" : nbSelectedElements //$NON-NLS-1$
						+ Messages.ValidationManagerView_items_selected;
				getViewSite().getActionBars().getStatusLineManager().setMessage(statusLineMessage);
			}
		});

		// on crée les colonnes
		// Design
		columnDesign = new TableColumn(table, SWT.NONE);
		columnDesign.setText(headers[0]);
		// The header key stored as column data lets other code identify a column even after the
		// user drags it to a new position.
		columnDesign.setData(headerKeys[0]);
		columnDesign.setMoveable(true);
		// Define sorting algo
		class MySelectionListener extends SelectionAdapter {
			/**
			 * Sort id of this column, 1 to 5, used as tableColumnDirections index plus one.
			 */
			private int _nature;
			private TableColumn _column;

			MySelectionListener(TableColumn column, int nature) {
				_nature = nature;
				_column = column;
			}

			/**
			 * Clicking a different column sorts on it with its remembered direction, while
			 * clicking the current sort column flips that column's stored direction. For example,
			 * a stored ASC becomes DESC and the header shows SWT.DOWN.
			 */
			public void widgetSelected(SelectionEvent event) {
				Table table = _column.getParent();
				if (table.getSortColumn() != _column) {
					// if column is a new one
					table.setSortColumn(_column);
					// The remembered direction is not flipped on a first click, so returning to a
					// column restores whatever direction it last had.
					table.setSortDirection((tableColumnDirections[_nature - 1] == ASC) ? SWT.UP : SWT.DOWN);
				} else {
					int direction = tableColumnDirections[_nature - 1];
					// Multiplying by -1 toggles between ASC (1) and DESC (-1); the NONE value is
					// never produced here.
					tableColumnDirections[_nature - 1] = direction * -1;
					if (tableColumnDirections[_nature - 1] == ASC) {
						table.setSortDirection(SWT.UP);
					} else {
						table.setSortDirection(SWT.DOWN);
					}

				}
				// The table's sort column and direction must be set before sort(), because sort()
				// reads both back from the table.
				sort();
			}
		}
		columnDesign.addSelectionListener(new MySelectionListener(columnDesign, 1)); //t1
		
		// Generated Artefact
		columnGenerated = new TableColumn(table, SWT.NONE);
		columnGenerated.setText(headers[1]);
		columnGenerated.setData(headerKeys[1]);
		columnGenerated.setMoveable(true);
		columnGenerated.addSelectionListener(new MySelectionListener(columnGenerated, 2)); //t2
		
		// Warning number
		columnWarningNumber = new TableColumn(table, SWT.NONE);
		columnWarningNumber.setText(headers[2]);
		columnWarningNumber.setData(headerKeys[2]);
		columnWarningNumber.setMoveable(true);
		columnWarningNumber.addSelectionListener(new MySelectionListener(columnWarningNumber, 3)); //t3
		
		// Filtered Warning number
		columnFilteredWarningNumber = new TableColumn(table, SWT.NONE);
		columnFilteredWarningNumber.setText(headers[3]);
		columnFilteredWarningNumber.setData(headerKeys[3]);
		columnFilteredWarningNumber.setMoveable(true);
		columnFilteredWarningNumber.addSelectionListener(new MySelectionListener(columnFilteredWarningNumber, 4)); //t4
		
		// columnMetaType
		columnMetaType = new TableColumn(table,  SWT.NONE);
		columnMetaType.setText(headers[4]);
		columnMetaType.setData(headerKeys[4]);
		columnMetaType.setMoveable(true);
		columnMetaType.addSelectionListener(new MySelectionListener(columnMetaType, 5)); //t5

		// Wrapping the last column in a TableViewerColumn gives it its own label provider below.
		// The other columns keep using the viewer-wide label provider.
		TableViewerColumn lastColumn = new TableViewerColumn(viewer, columnMetaType);
		
		lastColumn.setLabelProvider( new ColumnLabelProvider() {
			public String getText( Object ob ) {
				
				String label = ""; //$NON-NLS-1$
				if ( ob instanceof CacheData ) {
					CacheData cd = (CacheData)ob;
					// Filtered validation types are zero-based indexes into the current
					// Validation's type list.
					int [] metaTypes = cd.getFilteredValidationTypes();
					
					if ( metaTypes == null  ) {
						return label;
					}
					StringBuilder s = new StringBuilder();
					for (int i = 0; i < metaTypes.length; i++) {
						// Indexes are shown one-based and space separated, so {0, 2} is displayed
						// as "1 3 " with a trailing space.
						s.append( metaTypes[i]+1 );
						s.append(" "); //$NON-NLS-1$
					}
					return s.toString();
				}
				return label;
			}
			
			// The tooltip names each type instead of numbering it, one name per line with no
			// trailing newline. For example, {0, 2} yields the names of list entries 0 and 2.
			public String getToolTipText( Object ob ) {
				
				String label = ""; //$NON-NLS-1$
				if ( ob instanceof CacheData ) {
					CacheData cd = (CacheData)ob;
					int [] metaTypes = cd.getFilteredValidationTypes();
					
					if ( metaTypes == null  ) {
						return label;
					}
					StringBuilder s = new StringBuilder();
					Validation val = ValidationContoler.getValidation();
					
					// Without a loaded validation or any types to look names up in, the tooltip
					// falls back to the numeric text.
					if ( val == null || val.getValidationTypes().size() == 0) {
						return getText( ob );
					}
					
					ArrayList<ValidationType> valTypes = val.getValidationTypes();
					for (int i = 0; i < metaTypes.length; i++) {
						// Each index is used directly as a position in the type list, so it must
						// be below the list size.
						s.append( valTypes.get(metaTypes[i] ).getName() );
						if ( i < metaTypes.length - 1) {
							s.append("\n"); //$NON-NLS-1$
						}
						
					}
					return s.toString();
				}
				return label;
			}

		});
		
		
		
		// Without this call JFace never asks the column label provider for tooltips, and
		// getToolTipText above would not be shown.
		ColumnViewerToolTipSupport.enableFor(viewer);

		// Create SEelct Modes for action bar
		int[] sortModes = new int[] { 1, 2,
				3,
				4,
				5
				};
		
		// Mode ids 1 to 5 match the column sort ids used by setSorter and getSortID.
		_sortActionGroup = new ColumnSortActionGroup(this, sortModes);
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// The menu is emptied and refilled each time it opens, so the sort actions' checked state
		// reflects the current sort.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});

		
		// Adjust sorting attributes
		table.setSortColumn(columnDesign);
		// The initial sort is Design ascending, matching the ASC entry stored for column 1.
		table.setSortDirection(SWT.UP);
		_sortActionGroup.check(1, true);
		sort();

		
		// create context menu
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});
		// The context menu is also rebuilt on every opening from the current selection and cache
		// state.
		Menu contextMenu = menuMgr.createContextMenu(table);
		table.setMenu(contextMenu);

		// set the list data
		viewer.setInput(ValidationCache.getCache());
		
		_sortActionGroup.check(1, true);
		// The listener is removed again in dispose.
		ValidationCache.getCache().addPropertyChangeListener(this);

		// Adjust columns size
		for (TableColumn tc : table.getColumns()) {
			// Columns are packed only after the input is set, so widths fit the loaded rows.
			tc.pack();
		}
		
		// Set context identifier
		MigrationHelpPlugin.setHelpMechanism( parent, "validation_manager" ); //$NON-NLS-1$
	}

	public void setFocus() {
	}

	/**
	 * Only "state" events from the cache are handled, and only a new state of 1 triggers a reload.
	 * The new value is unboxed as an Integer.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getSource() != ValidationCache.getCache()) {
			return;
		}
		if (evt.getPropertyName().equals("state")) { //$NON-NLS-1$
			int state = (Integer) evt.getNewValue();
			
			if (state == 1) {
				// Cache events may arrive off the UI thread, so resetting the input is posted to
				// the display thread.
				Display.getDefault().asyncExec(new Runnable() {
					
					@Override
					public void run() {
						viewer.setInput(ValidationCache.getCache());
					}
				});
			}
		}
	}

	public void dispose() {
		ValidationCache.getCache().removePropertyChangeListener(this);
		super.dispose();
	}

	/**
	 * Sorts the table on the given column.
	 */
	public void setSorter(int sorterID) {
		// An id outside 1 to 5 leaves the table null. The direction is then not touched, but
		// sort() still runs with the current sort column.
		Table table = null;

		switch (sorterID) {
		case 1:
			table = columnDesign.getParent();
			table.setSortColumn(columnDesign);
			break;
		case 2:
			table = columnDesign.getParent();
			table.setSortColumn(columnGenerated);
			break;
		case 3:
			table = columnDesign.getParent();
			table.setSortColumn(columnWarningNumber);
			break;
		case 4:
			table = columnDesign.getParent();
			table.setSortColumn(columnFilteredWarningNumber);
			break;
		case 5:
			table = columnDesign.getParent();
			table.setSortColumn(columnMetaType);
			break;
		}

		if (table != null) {
			// The stored direction for the chosen column is applied unchanged, so picking a column
			// from the menu does not flip it.
			table.setSortDirection((tableColumnDirections[sorterID - 1] == ASC) ? SWT.UP : SWT.DOWN);
		}
		sort();
	}

	/**
	 * Flips the current sort column's direction. The table direction is set from the old stored
	 * value before that value is negated, so both agree afterwards. For example, stored ASC gives
	 * SWT.DOWN and a stored value of DESC.
	 */
	public void changeDirection() {
		Table table = columnDesign.getParent();
		int sortID = getSortID(table.getSortColumn());
		if (tableColumnDirections[sortID - 1] == ASC) { // ascendant
			table.setSortDirection(SWT.DOWN);
		} else {
			table.setSortDirection(SWT.UP);
		}
		int direction = tableColumnDirections[sortID - 1];
		tableColumnDirections[sortID - 1] = direction * -1;
		sort();
	}

	/**
	 * Fills the view menu with the sort actions.
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		_sortActionGroup.fillMenu(menu);
	}

	/**
	 * Fills the context menu according to the current selection.
	 */
	private void fillContextMenu(IMenuManager menu) {
		// Every selected element is cast to CacheData, so the viewer's content must consist only
		// of CacheData rows.
		IStructuredSelection selection = ((IStructuredSelection) viewer.getSelection());
		// default Menu Actions
		boolean automaticValidation = true;
		StringBuilder stateLabel = new StringBuilder(""); //$NON-NLS-1$
		
		// A cache state of -1 shows "..." after the rebuild label; any other state shows its label
		// in parentheses.
		if (ValidationCache.getCache().getState() != -1) {
			stateLabel.append(" (").append(ValidationCache.getCache().getStateLabel()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			stateLabel.append("..."); //$NON-NLS-1$
		}
		if (selection != null && selection.size() > 0) {
			Iterator<?> iter = selection.iterator();
			// Automatic validation stays enabled only when every selected row has zero filtered
			// warnings. The loop stops at the first row with any.
			while (iter.hasNext()) {
				CacheData cd = (CacheData) iter.next();
				if ( cd.getFilteredMigrationWarningNumber() != 0 ) {
					automaticValidation = false;
					break;
				}							
			}

			// Unitary validation and the open actions work on exactly one row, so they are
			// disabled rather than hidden for multiple selections.
			boolean singleSelection = selection.size() == 1;
			getAutomaticValidationAction().setEnabled(automaticValidation);
			getUnitaryValidationAction().setEnabled(singleSelection);
			menu.add(getAutomaticValidationAction());
			menu.add(getUnitaryValidationAction());
			menu.add(new Separator());
			// singleSelectAction
			getOpenDesignAction().setEnabled(singleSelection);
			getOpenCobolAction().setEnabled(singleSelection);

			menu.add(getOpenDesignAction());
			menu.add(getOpenCobolAction());
			menu.add(new Separator());
			getRebuildValidationCacheAction().setText( Messages.ValidationManagerView_Rebuild + stateLabel.toString() );
			menu.add(getRebuildValidationCacheAction());
		} else {
			// With an empty selection the menu offers only the rebuild action.
			getRebuildValidationCacheAction().setText( Messages.ValidationManagerView_Rebuild + stateLabel.toString() );
			// Rebuild Only
			menu.add(getRebuildValidationCacheAction());
		}

	}

	/**
	 * 
	 * @return The automatic validation action.
	 */
	private Action getAutomaticValidationAction() {
		// The action receives this view, presumably to read the selection through getSelection.
		if (_automaticValidationAction == null) {
			_automaticValidationAction = new AutomaticValidationAction(this);
		}
		return _automaticValidationAction;
	}

	/**
	 * 
	 * @return The open design action.
	 */
	private Action getOpenDesignAction() {
		if (_openDesignAction == null) {
			_openDesignAction = new OpenDesignAction(this);
		}
		return _openDesignAction;
	}

	/**
	 * 
	 * @return The open Cobol action.
	 */
	private Action getOpenCobolAction() {
		if (_openCobolAction == null) {
			_openCobolAction = new OpenCobolAction(this);
		}
		return _openCobolAction;
	}

	/**
	 * 
	 * @return The unitary validation action.
	 */
	private Action getUnitaryValidationAction() {
		if (_unitaryValidationAction == null) {
			_unitaryValidationAction = new UnitaryValidationAction(this);
		}
		return _unitaryValidationAction;
	}

	/**
	 * 
	 * @return The rebuild validation cache action.
	 */
	private Action getRebuildValidationCacheAction() {
		if (_rebuildCacheAction == null) {
			_rebuildCacheAction = new RebuildValidationCacheAction(this);
		}
		return _rebuildCacheAction;
	}

	/**
	 * @return The selected objects.
	 */
	IStructuredSelection getSelection() {
		// Package-visible so the actions in this package can read the current rows.
		return (IStructuredSelection) viewer.getSelection();
	}

	/**
	 * Packing columns is optional because sort() refreshes often and should not resize columns on
	 * every reorder.
	 */
	public void refresh(boolean resizeColumn) {
		viewer.refresh();
		if (resizeColumn) {
			Table table = viewer.getTable();
			// Adjust columns size
			for (TableColumn tc : table.getColumns()) {
				tc.pack();
			}
		}

	}
	
	/**
	 * SWT.DOWN means descending, and any other direction, including none, sorts ascending.
	 */
	public void sort() {
		Table table = columnDesign.getParent();

		boolean ascending = true;
		if (table.getSortDirection() == SWT.DOWN) {
			ascending = false;
		}

		TableColumn sortColumn = table.getSortColumn();
		int columnId = getSortID( sortColumn );
		// The order comes from reordering the cache's data, not from a viewer sorter, so the
		// refresh below is what makes the new order visible.
		ValidationCache.getCache().sortData(columnId, ascending);
		// The sort menu's check mark is kept in step with the table header after every sort.
		_sortActionGroup.check(columnId, table.getSortDirection() == SWT.UP);
		refresh(false);
	}
	
	/**
	 * Returns 1 for a null column and for the Design column, and 2 to 5 for the other columns,
	 * compared by reference.
	 */
	private int getSortID( TableColumn column ) {
		// Sort on first column on the horizontal var
		int columnId = 1;

		if ( column == null) {
			return columnId;
		}
		
		if ( column == columnGenerated ) {
			columnId = 2;
		} else if ( column == columnWarningNumber ) {
			columnId = 3;
		} else if ( column == columnFilteredWarningNumber ){
			columnId = 4;
		} else if ( column == columnMetaType ){
			columnId = 5;
		}
		
		
		return columnId;
	}


}
