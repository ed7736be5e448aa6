package com.ibm.pdp.mdl.generic.editor.page.section;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.detail.PropertyTableViewer;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListElement;
import com.ibm.pdp.mdl.generic.editor.page.section.controller.AbstractWindowController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Abstract part of meta models views
 * 
 *
 */
public abstract class AbstractViewPart {

	/** The copyright*/
	public static final String copyright 
	= "IBM Confidential\r\n" + //$NON-NLS-1$
	  "OCO Source Materials\r\n" + //$NON-NLS-1$
	  "5725-H03\r\n" + //$NON-NLS-1$
	  "(C) Copyright IBM Corp. 2011, 2014, 2016\r\n" + //$NON-NLS-1$
	  "The source code for this program is not published or \r\n" + //$NON-NLS-1$
	  "otherwise divested of its trade secrets, irrespective of \r\n" + //$NON-NLS-1$
	  "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
	
	/** The list of table */
	protected List<Table> tables;

	/** The list of table viewer */
	protected List<PropertyTableViewer> tableViewers;

	/** The maximum number of windows */
	protected int maxWindows = 3;

	protected static final int NEXT_WINDOW = 1;

	protected static final int PREVIOUS_WINDOW = -1;

	/** The windows controller */
	protected AbstractWindowController windowsController;

	/** The generic editor */
	protected final GenericDesignFormEditor editor;

	/** The section */
	protected Section section;

	/** The client */
	protected Composite client;

	/** The composite used to manage the sub title */
	protected Composite subTitle;

	/** The label of the sub title */
	protected FormText label;
	/**
	 * Null unless this part is a MetaModelViewPart.
	 */
	protected Button isOnlyFacetFeatures;

	/**
	 * Constructor
	 * 
	 * @param _editor The generic editor
	 * 
	 * @param section The section
	 */
	public AbstractViewPart(GenericDesignFormEditor _editor, Section section) {
		editor = _editor;
		this.section = section;
		tables = new ArrayList<Table>();
		tableViewers = new ArrayList<PropertyTableViewer>();
		// Runs the subclass configuration from the constructor, after editor, section and both
		// lists are set but before any subclass field initializers have run.
		Config();
	}

	/**
	 * Configuration
	 */
	protected abstract void Config();

	/**
	 * Create windows
	 * 
	 * @param toolKit The toolkit used to create widgets
	 */
	protected void CreateWindows(FormToolkit toolKit) {

		client = toolKit.createComposite(section, 16);
		subTitle = toolKit.createComposite(section, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		
		client.setLayout(layout);
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// allow to select or unselect facet features
		if (this instanceof MetaModelViewPart){
			// The filter checkbox exists only for MetaModelViewPart and starts checked; toggling
			// it reloads the part from the editor's radical object.
			isOnlyFacetFeatures = toolKit.createButton(client, GenericEditorMessage._SHOW_ONLY_FACET_FEATURES, SWT.CHECK);
			GridData data = new GridData(SWT.RIGHT, SWT.FILL, true, false);
			data.horizontalSpan = 3;
			isOnlyFacetFeatures.setLayoutData(data);
			isOnlyFacetFeatures.setSelection(true);
			
			isOnlyFacetFeatures.addSelectionListener(new SelectionListener() {
				
				public void widgetSelected(SelectionEvent e) {

					((MetaModelViewPart)AbstractViewPart.this).setPartInput(editor.getEditorData().getRadicalObject());
				}
				
				
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});		
		}

		// Create all tables
		for (int i = 0; i < maxWindows; i++) {
			// Tables are created first and viewers wrap them by index, so tables.get(i) and
			// tableViewers.get(i) always belong together.
			Table table = toolKit.createTable(client, SWT.FULL_SELECTION | SWT.BORDER);
			table.setHeaderVisible(true);

			// Each table is given its own GridData instance.
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			gridData.heightHint = 100;
			table.setLayoutData(gridData);

			tables.add(table);
		}

		// Create all table viewers 
		for (int i = 0; i < maxWindows; i++) {
			PropertyTableViewer tableViewer = new PropertyTableViewer(tables.get(i));
			tableViewers.add(tableViewer);
		}
		section.setClient(client);
	}

	/**
	 * Getter
	 * 
	 * @return The editor
	 */
	public GenericDesignFormEditor getEditor() {
		return editor;
	}

	/**
	 * Get the controller
	 * 
	 * @return The windows controller
	 */
	protected AbstractWindowController getController() {
		return windowsController;
	}

	public List<PropertyTableViewer> getTableViewers() {
		return tableViewers;
	}

	/**
	 * Getter
	 * 
	 * @return The maximum number of windows
	 */
	public int getMaxWindows() {
		return maxWindows;
	}

	public void createSubTitle(FormToolkit toolKit) {
		label = toolKit.createFormText(client, false);
		
		GridData data = new GridData(SWT.LEFT, SWT.FILL, true, false);
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		label.setText("", false, false); //$NON-NLS-1$
		label.addHyperlinkListener(new HyperlinkAdapter() {

			@Override
			public void linkActivated(HyperlinkEvent e) {
				// The listener assumes this part is a MetaModelViewPart; a failed cast, a
				// non-numeric href or a bad index is logged and ends the navigation.
				try {
					// The href is an offset counted back from the end of the list, as written by
					// updateSubTitle. With size 4, href 0 gives index 3.
					int size = ((MetaModelViewPart)AbstractViewPart.this).dataSet.getSize();
					int index = size-1 - Integer.parseInt(e.getHref().toString());
					
					MetaModelDataListElement node = ((MetaModelViewPart)AbstractViewPart.this).dataSet.getNode(index);
					// Cutting the chain after the chosen node makes it the end of the breadcrumb.
					node.setNext(null);
					((MetaModelViewPart)AbstractViewPart.this).dataSet.setFirstWindowPosition(index);
					
						
					editor.update();
					updateSubTitle(node);
					((MetaModelViewPart)AbstractViewPart.this).tableViewers.get(0).getTable().forceFocus();
					
					
					 ((MetaModelViewPart)AbstractViewPart.this).modelViewPart.tableViewers.get(0).setInput(new Object[0]);
					
					IStructuredSelection structuredSelection = (IStructuredSelection)((MetaModelViewPart)AbstractViewPart.this).tableViewers.get(0).getSelection();
					((MetaModelViewPart)AbstractViewPart.this).tableViewers.get(0).setSelection(structuredSelection);
					
				
					label.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
				} catch (Exception ex) {
					PTMessageManager.logError(ex);
				}
			}
		});
	}

	public void updateSubTitle(MetaModelDataListElement node) {
		// Nothing to update until createSubTitle has made the label.
		if (label == null) {
			return;
		}
		
		// The markup is built by prepending, so the closing tags are added first. Nodes A, B, C
		// with references give A(href 2) &gt;&gt; B(href 1) &gt;&gt; C(href 0).
		String res = "</p></form>"; //$NON-NLS-1$
		MetaModelDataListElement end = node;
		while (end.getNext() != null) {
			end = end.getNext();
		}
		
		// Walks back from the end of the chain over at most five nodes; a node without a selected
		// reference adds no link but still uses up an index.
		for (int i=0; i<5 && end != null;end=end.getPrevious(), i++) {
			if (end.getSelectedEReference()!=null) {
				res = "<a href=\"" + i + "\">" + end.getSelectedEReference().getName()+ "</a>" + (i == 0 ? "" : "&gt;&gt;") + res; //$NON-NLS-1$
			}
		}
		res = "<form><p>" + res; //$NON-NLS-1$
			
		label.setText(res, true, true);
		// Re-layout is needed because the label text and its width have changed.
		client.layout();
	}
	

	/**
	 * Refresh
	 */
	public abstract void refresh();

	/**
	 * Dispose data
	 */
	public abstract void dispose();

	abstract static class TableColumnSorter extends ViewerComparator {
		public static final int ASC = 1;

		public static final int NONE = 0;

		public static final int DESC = -1;
		/**
		 * Starts at NONE, so compare returns 0 and leaves the order unchanged until a direction is
		 * set.
		 */
		private int direction = NONE;

		private TableColumn column;

		private TableViewer viewer;

		public TableColumnSorter(TableViewer viewer, TableColumn column) {
			this.column = column;
			this.viewer = viewer;
			this.column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Clicking a column that is not being sorted sorts it ascending, and clicking
					// the active ascending column switches it to descending. Clicking it while
					// descending changes nothing, and clicks never reach NONE.
					if (TableColumnSorter.this.viewer.getComparator() != null) {
						if (TableColumnSorter.this.viewer.getComparator() == TableColumnSorter.this) {
							int tdirection = TableColumnSorter.this.direction;

							if (tdirection == ASC) {
								setSorter(TableColumnSorter.this, DESC);
							} 
						} else {
							setSorter(TableColumnSorter.this, ASC);
						}
					} else {
						setSorter(TableColumnSorter.this, ASC);
					}
				}
			});
		}

		public void setSorter(TableColumnSorter sorter, int direction) {
			if (direction == NONE) {
				column.getParent().setSortColumn(null);
				column.getParent().setSortDirection(SWT.NONE);
				viewer.setComparator(null);
			} else {
				column.getParent().setSortColumn(column);
				sorter.direction = direction;

				if (direction == ASC) {
					column.getParent().setSortDirection(SWT.UP);
				} else {
					column.getParent().setSortDirection(SWT.DOWN);
				}

				// The same comparator is already installed, so only a refresh applies the new
				// direction.
				if (viewer.getComparator() == sorter) {
					viewer.refresh();
				} else {
					viewer.setComparator(sorter);
				}
			}
		}

		/**
		 * Compare two objects
		 * 
		 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 * 
		 * @param viewer
		 *            The viewer
		 * @param e1
		 *            The first object
		 * @param e2
		 *            The second object
		 * 
		 * @return The difference
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			// Multiplying by the direction reverses the order for DESC and gives 0 for NONE.
			return direction * doCompare(viewer, e1, e2);
		}

		/**
		 * Compare two objects
		 * 
		 * @param viewer
		 *            The viewer
		 * @param e1
		 *            The first object
		 * @param e2
		 *            The second object
		 * 
		 * @return The difference
		 */
		protected abstract int doCompare(Viewer viewer, Object e1, Object e2);
	}
}
