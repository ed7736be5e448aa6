/*
 * A workbench view that lists a screen's fields in a table (line, column, length, type, code and
 * repeats), with an error icon and a tooltip for fields in error. setCurrentScreenEditor attaches
 * an EMF adapter to the screen of a ScreenFlatEditor, so model changes call execute. execute
 * recomputes the field list through ScreenAddress.getAllFields, and refresh puts either that list
 * or only its error fields into the viewer. Two checkbox toolbar actions, one for linking and one
 * for the error filter, read their states from instance-scope preferences, and dispose saves them
 * back. The most recently constructed view is kept in a static field for getInstance.
 */
package com.ibm.pdp.screen.address.rdz.view;

import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.pacbase.generate.util.Field;
import com.ibm.pdp.pacbase.generate.util.ScreenAddress;
import com.ibm.pdp.util.Util;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class ScreenAddressView extends ViewPart {
	
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Ltd.\n5725-H03\n(C) Copyright Acme Ltd. 2017, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/**
	 * Set by the constructor, so it refers to the most recently created view; getInstance returns
	 * it.
	 */
	private static ScreenAddressView _instance;
	/** The Table Viewer elements */
	private TableViewer _tabViewer;

	/** Action to link editor */
	private Action _linkAction;
	
	/** Action to Show only error fields */
	private Action _showErrorOnlyAction;
	
	/** The plug-in preferences management */
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.screen.address.rdz");
	
	/**
	 * Icon cache keyed by file name and shared by all instances; _getImage fills it lazily.
	 */
	private static Map<String, Image> images = new HashMap<String, Image>();
	
	public static ImageDescriptor getImageDescriptor(String file) {
		Bundle bundle = FrameworkUtil.getBundle(ScreenAddressView.class);
		URL url = FileLocator.find(bundle, new Path("icons/" + file), null);
		return ImageDescriptor.createFromURL(url);
	}

	public static final String ERROR_ICON = "error.gif";

	/**
	 * View Address Identifier
	 */
	public static final String ID = "com.ibm.pdp.screen.address.view.ScreenAddressView";
	
	public static final String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";
	
	/**
	 * getContextId joins this with _HELP_PLUGIN to form the help context
	 * "com.ibm.pdp.doc.cshelp.adr".
	 */
	private String CONTEXT_ID_FOR_HELP = "adr";
	
	/**
	 * Null until execute runs; refresh shows an empty table while it is null.
	 */
	private List<Field> fields = null;
	
	/**
	 * Screen model being followed; it is null when the active editor is not a screen editor, and
	 * unregister also resets it to null.
	 */
	private PacScreen screen;
	/**
	 * Listener attached to screen; a new one is created each time a screen editor is followed.
	 */
	private AdapterImpl adapter;
		
	private static final String _PREF_VIEW_LINK_EDITOR = "PREF_VIEW_LINK_EDITOR";
	/**
	 * Key under which the show-errors-only toggle is saved and restored.
	 */
	private static final String _PREF_VIEW_SHOW_ALL_ERROR = "PREF_VIEW_SHOW_ALL_ERROR";
	
	/**
	 * Create the elements of the Screen Address View
	 */
	public void createPartControl(Composite aParent) {
		// Any exception raised while building the controls is passed to Util.rethrow.
		try {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(aParent, getContextId());
			// Inner composite with 1-pixel margins and spacing that fills the parent in both
			// directions and holds the table.
			Composite parent = new Composite(aParent, SWT.NONE);
	        GridLayout layout = new GridLayout();
	        
	        layout.marginHeight = 1;
	        layout.marginWidth = 1;
	        layout.verticalSpacing = 1;
	        parent.setLayout(layout);
			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.verticalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			parent.setLayoutData(gridData);
						
			_tabViewer = new TableViewer(parent, SWT.SINGLE |
					SWT.BORDER | SWT.FULL_SELECTION);

			// The table takes the remaining space, asks for 300x300 and is kept at least 50x50.
			GridData data = new GridData(GridData.FILL_BOTH);
			data.grabExcessVerticalSpace = true;
			data.minimumHeight = 50;
			data.minimumWidth = 50;
			data.widthHint = 300;
			data.heightHint = 300;

			_tabViewer.getTable().setLayoutData(data);
			// createColumns relies on the _tabViewer field being assigned above, because
			// createTableViewerColumn adds the columns to the field rather than to the parameter.
			createColumns(parent, _tabViewer);
			final Table table = _tabViewer.getTable();
			table.setHeaderVisible(true);
			table.setLinesVisible(true);
			// With ArrayContentProvider, setInput accepts a List<Field> directly and shows one row
			// per element.
			_tabViewer.setContentProvider(new ArrayContentProvider());
			// Needed for the tooltip of column 0 to appear; NO_RECREATE reuses a single tooltip
			// window.
			ColumnViewerToolTipSupport.enableFor(_tabViewer, ToolTip.NO_RECREATE);
			// The actions must exist before the toolbar is filled, because fillLocalToolBar adds
			// these two objects.
			makeActions();
			contributeToActionBars();
		} catch (Exception e) {
			Util.rethrow(e);
		}

	}
	
	
	private String getContextId() {
		return _HELP_PLUGIN + "." + CONTEXT_ID_FOR_HELP;
	}


	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}


	/**
	 * Create the columns of the Screen Address View
	 */
	private void createColumns(Composite parent, final TableViewer _tabViewer) {
		// The index i selects the label provider below; names and widths are parallel arrays of
		// equal length, and index 0 is the untitled icon column.
		String[] _columnsNames = {"", 
				com.ibm.pdp.pacbase.generate.util.Messages._LINE,
				com.ibm.pdp.pacbase.generate.util.Messages._COLUMN,
				com.ibm.pdp.pacbase.generate.util.Messages._LENGTH,
				com.ibm.pdp.pacbase.generate.util.Messages._FIELD_TYPE,
				com.ibm.pdp.pacbase.generate.util.Messages._FIELD_CODE,
				com.ibm.pdp.pacbase.generate.util.Messages._CATEGORY_REPEAT,
				com.ibm.pdp.pacbase.generate.util.Messages._FIELD_HORIZONTAL_REPEAT,
				com.ibm.pdp.pacbase.generate.util.Messages._FIELD_VERTICAL_REPEAT };
		// Pixel widths by column, so column 3 (length) starts 80 pixels wide.
		int[] _columnsWidth = { 30, 50, 70, 80 , 120, 130, 170, 170, 150};
		int _columnsSize = _columnsNames.length;
		for (int i = 0; i < _columnsSize; i++) {
			TableViewerColumn col = createTableViewerColumn(_columnsNames[i],
					_columnsWidth[i], i);
			// Column 0 shows no text: only the error icon and, as its tooltip, the field's error
			// message; fields not in error get neither.
			if (i == 0) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						return null;
					}

					public Image getImage(Object element) {
						Field f = (Field)element;
						if (f.isInError()) {
						    return _getImage(ERROR_ICON);
						}
						return null;
					}

					public String getToolTipText(Object element) {
						Field f = (Field) element;
						if (f.isInError()) {
							return String.valueOf(f.getErrorMessage());
						}
						return null;
					}

				});
			}
			if (i == 1) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return String.valueOf(f.getLine());
					}

				});
			}
			if (i == 2) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return String.valueOf(f.getColumn());
					}
				});
			}
			if (i == 3) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return String.valueOf(f.getLength());								
					}
				});
			}
			// Columns 4 to 8 show Field's string values exactly as returned.
			if (i == 4) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return f.getFieldType();						
					}
				});
			}
			if (i == 5) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return f.getFieldCode();
						
						
					}
				});
			}
			if (i == 6) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return f.getCategoryRepeat();
						
						
					}
				});
			}
			if (i == 7) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return f.getFieldHorizontalRepeat();
						
						
					}
				});
			}
			if (i == 8) {
				col.setLabelProvider(new ColumnLabelProvider() {
					public String getText(Object element) {
						Field f = (Field) element;
						return f.getFieldVerticalRepeat();
						
						
					}
				});
			}
		}
	}
	
	/**
	 * Columns can be resized and reordered by the user.
	 */
	private TableViewerColumn createTableViewerColumn(String columnsNames,
			int columnsWidth, final int colNumber) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(_tabViewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(columnsNames);
		column.setWidth(columnsWidth);
		column.setResizable(true);
		column.setMoveable(true);	
		return viewerColumn;
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		// Requires createPartControl to have built the viewer.
		_tabViewer.getControl().setFocus();
	}
	
	/**
	 * @return the instance
	 */
	public static ScreenAddressView getInstance() {
		return _instance;
	}


	/**
	 * Each construction replaces the static instance.
	 */
	public ScreenAddressView() {
		_instance = this;
	}


	/**
	 * Follow the screen of the given editor, if it is a screen editor.
	 * 
	 * @param part the active editor
	 */
	public void setCurrentScreenEditor(IEditorPart part) {

		// Detaches from the previously followed screen first; otherwise its adapter would keep
		// calling execute for a screen that is no longer shown.
		unregister();
		
		if (part instanceof ScreenFlatEditor) {
			screen = (PacScreen)((ScreenFlatEditor)part).getEditorData().getRadicalObject();
			adapter =
				new AdapterImpl() {
					// Called for every notification on the screen; the table is rebuilt only while
					// linking is on.
					public void notifyChanged(Notification notification) {
						// refresh the view on screen changes
						if (screen != null && isLinked()) {
							execute();
			            }
					}};
			screen.eAdapters().add(adapter);
			// When linking is off, the table keeps the fields computed last.
			if (isLinked()) execute();
		} else {
			// For other editors the view stops following any screen, but the table keeps its rows.
			screen = null;
		}
	}
	
	private void unregister() {
		if (screen != null) {
			// Delivery is switched off so that removing the adapter does not notify the adapter
			// itself and trigger execute; it is switched back on for other listeners.
			screen.eSetDeliver(false);
			if (adapter != null) screen.eAdapters().remove(adapter);			
			screen.eSetDeliver(true);
			screen = null;
		}
	}

	/**
	 * Recomputes all fields of the current screen and redraws; the adapter and
	 * setCurrentScreenEditor call it.
	 */
	public void execute() {	
		fields = ScreenAddress.getAllFields(screen);
		refresh();
	}

	
	private void refresh() {		
		// The title is updated even if the table is already disposed, because the disposed check
		// comes after it.
		if (screen != null) setPartName(mefTitle(screen.getName()));
		// A screen notification can arrive after the table has been disposed, so nothing is pushed
		// to it.
		if (_tabViewer.getControl().isDisposed()) return;
		if (fields == null) {
			_tabViewer.setInput(new ArrayList<Field>());
		} else {
			// Only the filter changes the input; for example, 10 fields with 2 in error show 2
			// rows, and fields itself is left intact.
			if (showErrorOnlyAction()) {
				List<Field> errorFields = new ArrayList<Field>(); 
				for (Field field : fields) {
					if (field.isInError()) {
						errorFields.add(field);
					}
				}
				_tabViewer.setInput(errorFields);
				return;
			} 
			_tabViewer.setInput(fields);
		}
	}
	
	/**
	 * If the descriptor is null, nothing is cached and null is returned, so the next call tries
	 * again.
	 */
	private static Image _getImage(String path) {
		Image image = images.get(path);
		if (image == null) {
			ImageDescriptor id = getImageDescriptor(path);
			if (id != null) {
				image = id.createImage();
				images.put(path, image);
			}
		}
		return image;
	}
	
	/**
	 * Contribute to action bars.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalToolBar(bars.getToolBarManager());
	}
	
	/**
	 * Get the state of the link action
	 * 
	 * @return boolean
	 */
	public boolean isLinked() {
		// False before makeActions has run.
		if (_linkAction != null && _linkAction.isChecked())	{
			return true;
		}
		return false;
	}
	
	/**
	 * Get the state of the show-errors-only action
	 * 
	 * @return boolean
	 */
	public boolean showErrorOnlyAction() {
		if (_showErrorOnlyAction != null && _showErrorOnlyAction.isChecked())	{
			return true;
		}
		return false;
	}
	
	/**
	 * Make the actions
	 */
	private void makeActions() {
		// link action
		_linkAction = new Action("", Action.AS_CHECK_BOX) {
				public void run() {					
				}
			};
		_linkAction.setToolTipText(com.ibm.pdp.pacbase.generate.util.Messages._VIEW_ADR_TOOLTIP);
		_linkAction.setImageDescriptor(Activator.getImageDescriptor("icons/synched.gif"));
		// Restores the saved state, which is false if it was never saved.
		_linkAction.setChecked(_prefs.getBoolean(_PREF_VIEW_LINK_EDITOR, false));
		_showErrorOnlyAction = new Action("", Action.AS_CHECK_BOX) {
			public void run() {
			}
		};
		_showErrorOnlyAction.setToolTipText(com.ibm.pdp.pacbase.generate.util.Messages._VIEW_ADR_ONLY_ERROR_TOOLTIP);
		_showErrorOnlyAction.setImageDescriptor(Activator.getImageDescriptor("icons/error.gif"));
		_showErrorOnlyAction.setChecked(_prefs.getBoolean(_PREF_VIEW_SHOW_ALL_ERROR, false));
		// Any property change, including a check toggle, re-filters the current field list without
		// recomputing it; the link action has no such listener.
		_showErrorOnlyAction.addPropertyChangeListener(new IPropertyChangeListener() {
			
			@Override
			public void propertyChange(PropertyChangeEvent event) {
				refresh();
				
			}
		});
	}
		

	/**
	 * Initialize the toolbar.
	 */
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(_linkAction);
		manager.add(_showErrorOnlyAction);
	}
	
	/**
	 * show the screen address view
	 */
	public static ScreenAddressView showView() {
		try {
			// Opens or activates the view on the active page; returns null if the view cannot be
			// created.
			return (ScreenAddressView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(ID);
		} catch (PartInitException e) {
			return null;
		}
	}
	
	/**
	 * dispose the component before closing the View
	 */
	public void dispose() {
		super.dispose();
		unregister();
		// Saves both toggles to the preference node that makeActions reads them from next time.
		_prefs.putBoolean(_PREF_VIEW_LINK_EDITOR, isLinked());
		_prefs.putBoolean(_PREF_VIEW_SHOW_ALL_ERROR, showErrorOnlyAction());
	}
	
	/**
	 * For example, a screen named ABC gives ScreenAddressTitle followed by " : ABC".
	 */
	private String mefTitle(String screen) {
		StringBuilder buffer = new StringBuilder();
		buffer.append(Messages.ScreenAddressTitle);
		buffer.append(" : ");
		buffer.append(screen);
		return buffer.toString();
	}

}
