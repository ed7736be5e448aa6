/*
 * Shows the D lines of a PacVolume in a table, with buttons to add title, call and request lines,
 * remove lines and move a line up or down. The constructor reads the button-position preference
 * and calls synchronize, which binds _eLocalObject to the volume; createClient then builds the
 * table and buttons in the layout that preference picks. Button clicks, the Delete key and double
 * clicks go to the add, remove, move or open methods, which change the model through the inherited
 * add, remove and move commands. Each change resets the viewer input and selection, and
 * refreshButtons then enables buttons for the current selection. As a hyperlink listener, the
 * section also selects the D line a link points to.
 */
package com.ibm.pdp.mdl.volume.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseEntitiesCallDialog;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.provider.VolumeDLineLabelProvider;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * DLine Table section
 */
public class DLineTableSection extends PTFlatPageSection implements IHyperlinkListener {

  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2014, 2018.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// button indices
	private static int _ADD_TITLE = 0;
	private static int _ADD_CALL = 1;
	private static int _ADD_REQUEST = 2;
	private static int _REMOVE = 3;
	private static int _UP = 4;
	private static int _DOWN = 5;
	/**
	 * Each index is both a slot in _pbButtons and the position in which that button is created;
	 * _nbButtons sizes the array, so a new button needs a new index and a larger count.
	 */
	private static int _nbButtons = 6;
	
	// buttons
	private Button[] _pbButtons = new Button[_nbButtons];
	
	// table viewer
	private TableViewer _tblViewer;
	
	// local object
	private Entity _eLocalObject;
	
	// label provider
	private VolumeDLineLabelProvider _labelProvider;

	// button position
	public int _buttonPref = 0;
	
	/**
	 * DLineTableSection constructor
	 */
	public DLineTableSection(PTEditorData editorData) {
		super(editorData);
		// Must run before createClient, because the layout chosen there is read from _buttonPref.
		buttonPosition();
		_labelProvider = new VolumeDLineLabelProvider(_editorData);
		// Binds _eLocalObject before any table exists, because createTable reads its D lines as
		// the viewer input.
		synchronize();
		setCollapsable(false);
		setHeaderText(KernelEditorLabel.getString(VolumeEditorLabel._DLINE_TABLE_SECTION_HEADER));
		final PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		// The facet's display type is inserted as the single argument of the description text.
		String[] array = {editorData.getDisplayType(facet)};
		setDescription(KernelEditorLabel.getString(VolumeEditorLabel._DLINE_TABLE_SECTION_DESCRIPTION, array));
	}

	/*
	 * (non-Javadoc)
	 * @see PTFlatPageSection#createClient(Composite)
	 */
	protected Composite createClient(Composite parent) {
		
		_mainComposite = fWf.createComposite(parent);
		// Value 0 uses two columns with the table first, so buttons sit on the right; 1 uses two
		// columns with buttons first, on the left; 2 uses one column with the button row above the
		// table.
		if(_buttonPref == 0 || _buttonPref == 1){
			final GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);

			// In a two-column grid the first widget created fills the left cell, so the call order
			// alone decides the side.
			if(_buttonPref == 0){ 
				createTable();
				createButtonsComposite(_mainComposite);
			}
			if(_buttonPref == 1){
				createButtonsComposite(_mainComposite);
				createTable();
			}
		}
		if(_buttonPref == 2){
			final GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);
			
			createButtonsComposite(_mainComposite); 
			createTable();
		}
		return _mainComposite;
	}
	
	/**
	 * Create Table of DLines
	 */
	private void createTable() {

		// table viewer
		_tblViewer = new TableViewer(_mainComposite, SWT.MULTI|SWT.FULL_SELECTION);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Gives the table a preferred height of 100 pixels, while the grab flags let it grow with
		// the section.
		gridData.heightHint = 100;
		_tblViewer.getTable().setLayoutData(gridData);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(_labelProvider);
		EStructuralFeature feature = getFeature();
		// The input is the volume's D lines list itself, and ArrayContentProvider shows one row
		// per element.
		_tblViewer.setInput(_eLocalObject.eGet(feature));
		
		// listeners
		_tblViewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// handle Ctrl key combinations
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} 
				
				// remove the current selection (Delete)
				else if (e.keyCode == SWT.DEL) {
					removeLine();
				}

			}
		});  
		// Any selection change re-evaluates which buttons apply.
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener () {
			public void selectionChanged(SelectionChangedEvent event) {handleTableSelectionChanged(event);}
		});
		// A double click opens the entity called by a call line; other kinds of line ignore it.
		_tblViewer.addDoubleClickListener(new IDoubleClickListener () {
			public void doubleClick(DoubleClickEvent event) {handleTableDoubleClick(event);}
		});
		
		// create table context menu
		createTableContextMenu(_tblViewer.getTable());
		fWf.paintBordersFor(_mainComposite);
	}
	
	/**
	 * Create buttons composite
	 * @param container
	 */
	private void createButtonsComposite(Composite container) {
		
		// buttons composite
		Composite composite = fWf.createComposite(container);
		GridData gridData = null;
		// For preferences 0 and 1 the buttons stack in one column filling vertically; for 2 they
		// form one row of 6 + 2 = 8 columns, which leaves spare cells after the last button.
		if(_buttonPref != 2){
			gridData = new GridData(GridData.FILL_VERTICAL);
			composite.setLayoutData(gridData);
			GridLayout gridLayout=new GridLayout();
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.verticalSpacing = 3;
			composite.setLayout(gridLayout);
		}else{
			gridData = new GridData(GridData.FILL_HORIZONTAL);
			composite.setLayoutData(gridData);
			GridLayout gridLayout=new GridLayout();
			gridLayout.numColumns = _pbButtons.length+2;
			gridLayout.marginWidth=0;
			gridLayout.marginHeight=0;
			gridLayout.horizontalSpacing = 3;
			composite.setLayout(gridLayout);
		}
		
		// buttons
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = null;
			if (i == _ADD_TITLE) {
				String label = VolumeEditorLabel.getString(VolumeEditorLabel._ADD_TITLE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			}
			else if (i == _ADD_CALL) {
				String label = VolumeEditorLabel.getString(VolumeEditorLabel._ADD_CALL_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			}
			else if (i == _ADD_REQUEST) {
				String label = VolumeEditorLabel.getString(VolumeEditorLabel._ADD_REQUEST_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			}
			else if (i == _REMOVE) {
				String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			}
			else if (i == _UP) {
				// Up and Down show only an image, so the accessible listener supplies a name that
				// screen readers can speak.
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
					}
				});
			}
			else if (i == _DOWN) {
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
					}
				});
			}
			
			if (button != null) {
				gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING);
				button.setLayoutData(gridData);
				// The inherited listener sends clicks to handleButtonSelected, which finds the
				// button through getButtonIndex.
				addSelectionListener(button);
				_pbButtons[i] = button;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see PTFlatPageSection#setGridData(Control)
	 */
	public void setGridData(Control control) {
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 110;
		gridData.verticalSpan = 1;
		gridData.horizontalIndent = 10;
		control.setLayoutData(gridData);
	}
	
	/**
	 * @return the table viewer
	 */
	public TableViewer getTableViewer() {
		return _tblViewer;
	}

	/* (non-Javadoc)
	 * @see PTFlatPageSection#getSelection()
	 */
	public ISelection getSelection() {
		return _tblViewer.getSelection();
	}
	
	/* (non-Javadoc)
	 * @see PTFlatPageSection#setSelection(ISelection, boolean)
	 */
	public void setSelection(ISelection selection, boolean reveal) {
		_tblViewer.setSelection(selection);
	}

	/**
	 * Return the 'paste' destination
	 */
	protected Entity getPasteDestination(){
		// Pasting targets the same volume and D lines feature that the table shows, so pasted
		// lines appear in this list.
		return _eLocalObject;
	}

	/**
	 * Return the 'paste' feature
	 */
	protected EStructuralFeature getPasteFeature() {
		return getFeature();
	}
	
	/**
	 * Handle table viewer selection changed event
	 * @param e
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		refreshButtons();
	}
	
	/**
	 * Handle table viewer double click event
	 * @param event
	 */
	private void handleTableDoubleClick(DoubleClickEvent event) {
		// Only the first selected element is looked at; other selected lines are ignored.
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		Object object = selection.getFirstElement();
		if (object instanceof PacCallLine) {
			RadicalEntity calledObject = ((PacCallLine) object).getCalledInstance();
			// A call line whose called instance is unset opens nothing.
			if (calledObject != null) {
				openEditor(calledObject);
			}
		}
	}
	
	/** 
	 * Handle buttons selection
	 * @param e
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// An unknown widget yields -1, which matches no branch, so nothing happens.
		int buttonId = getButtonIndex(e.widget);
		if (buttonId == _ADD_TITLE) addTitleLine();
		else if (buttonId == _ADD_CALL) addCallLine();
		else if (buttonId == _ADD_REQUEST) addRequestLine();
		else if (buttonId == _REMOVE) removeLine();
		else if (buttonId == _UP) moveLine(-1);
		else if (buttonId == _DOWN) moveLine(1);
	}
	
	/**
	 * Add new TitleLine item
	 */
	private void addTitleLine() {
		
		// command parameters
		EStructuralFeature feature = getFeature();
		PacTitleLine titleLine = PacbaseFactory.eINSTANCE.createPacTitleLine();
		
		// position
		if (_tblViewer.getTable().getSelectionCount() == 1) {
			// With exactly one row selected the new line goes right after it: with row 2 selected
			// it is inserted at index 3. With no row or several rows selected it is appended at
			// the end.
			int index = _tblViewer.getTable().getSelectionIndex() + 1;
			addCommand(_eLocalObject, feature, titleLine, index);
		}
		
		// end
		else {
			addCommand(_eLocalObject, feature, titleLine);
		}
		
		// select new title line
		_tblViewer.setInput(_eLocalObject.eGet(feature));
		StructuredSelection selection = new StructuredSelection(titleLine);
		_tblViewer.setSelection(selection);
		
		// refresh
		refresh();
	}
	
	/**
	 * Add new CallLine item by selection of entities
	 */
	private void addCallLine() {

		// open selection dialog
		Shell shell = getControl().getShell();
		SelectPacbaseEntitiesCallDialog dialog = new SelectPacbaseEntitiesCallDialog(shell, _editorData, 4);
		if (dialog.open() == Window.OK) {
			
			// load the first selected object
			EStructuralFeature feature = getFeature();
			// Only the first element chosen in the dialog is used; its document is loaded through
			// the editor's paths to get the entity the call line points to.
			PTElement element = (PTElement) dialog.getSelection().get(0);
			Document metaDocument = element.getDocument();
			List<String> paths = _editorData.getPaths();
			RadicalEntity calledObject = PTResourceManager.loadResource(metaDocument, paths, null);
			
			// command parameters
			PacCallLine callLine = PacbaseFactory.eINSTANCE.createPacCallLine();
			// The call line refers to the loaded entity itself, which lets a double click open it
			// later.
			callLine.setCalledInstance(calledObject);
			
			// position
			if (_tblViewer.getTable().getSelectionCount() == 1) {
				int index = _tblViewer.getTable().getSelectionIndex() + 1;
				addCommand(_eLocalObject, feature, callLine, index);
			}
			
			// end
			else {
				addCommand(_eLocalObject, feature, callLine);
			}
			
			// select new call line
			_tblViewer.setInput(_eLocalObject.eGet(feature));
			StructuredSelection selection = new StructuredSelection(callLine);
			_tblViewer.setSelection(selection);
			
			// refresh
			refresh();
		}
	}
	
	/**
	 * Add new RequestLine item
	 */
	private void addRequestLine() {
		
		// command parameters
		EStructuralFeature feature = getFeature();
		PacRequestLine requestLine = PacbaseFactory.eINSTANCE.createPacRequestLine();
		PacSearchRequest searchRequest = PacbaseFactory.eINSTANCE.createPacSearchRequest();
		// A new request line starts with the search expression "*".
		searchRequest.setExpression("*"); //$NON-NLS-1$
		requestLine.setRequest(searchRequest);
		
		// position
		if (_tblViewer.getTable().getSelectionCount() == 1) {
			int index = _tblViewer.getTable().getSelectionIndex() + 1;
			addCommand(_eLocalObject, feature, requestLine, index);
		}
		
		// end
		else {
			addCommand(_eLocalObject, feature, requestLine);
		}
		
		// select new request line
		_tblViewer.setInput(_eLocalObject.eGet(feature));
		StructuredSelection selection = new StructuredSelection(requestLine);
		_tblViewer.setSelection(selection);
		
		// refresh
		refresh();
	}
	
	/**
	 * Remove selected line
	 */
	private void removeLine() {
		EStructuralFeature feature = getFeature();
		if (feature != null) {
			// Every selected line is removed in one command, which is why Remove stays enabled
			// when several rows are selected.
			removeCommand(_eLocalObject, feature, _tblViewer.getSelection());
			refresh();
		}
	}
	
	/**
	 * Move selected line
	 * @param iMove
	 */
	private void moveLine(int iMove) {
		ISelection selection = _tblViewer.getSelection();
		// The target is the first selected row plus the offset, kept within the table. With 5
		// rows, moving row 0 by -1 gives -1 and then 0; moving row 4 by +1 gives 5 and then 4.
		int index = _tblViewer.getTable().getSelectionIndex() + iMove;
		index = Math.max(0, index);
		index = Math.min(_tblViewer.getTable().getItemCount() - 1, index);
		EStructuralFeature feature = getFeature();
		if (feature != null) {
			moveCommand(_eLocalObject, feature, selection, index);
			// Selects the same line again at its new position and scrolls to it.
			_tblViewer.setSelection(selection, true);
			refresh();
		}
	}

	/* (non-Javadoc)
	 * @see PTFlatPageSection#synchronize()
	 */
	public void synchronize() {
		super.synchronize();
		// When the radical object is not a PacVolume, _eLocalObject keeps its earlier value.
		if (_eRadicalObject instanceof PacVolume) {
			_eLocalObject = (PacVolume) _eRadicalObject;
		}
	}
	
  /**
   * Refresh the table content and the buttons state
   */
  public void refresh() {
		// refresh can be called before createClient builds the table or after the table is
		// disposed, so both cases are skipped.
		if ((_tblViewer != null) && !_tblViewer.getTable().isDisposed()) {
			// The selection is saved first because setInput replaces all rows.
			ISelection selection = _tblViewer.getSelection();
			List<?> dLines = (List<?>) _eLocalObject.eGet(getFeature());
			_tblViewer.setInput(dLines);
			if ((selection != null) && !selection.isEmpty()) {
				_tblViewer.setSelection(selection);
			}
			else {
				// With nothing selected before, the first row is selected, if any, so the buttons
				// have a line to work on.
				_tblViewer.getTable().select(0);
			}
			refreshButtons();
		}
	}
	
  /**
   * Enable the buttons according to the table selection
   */
  private void refreshButtons() {
		IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();
		// All buttons start disabled and are then enabled by selection size. With none selected,
		// only the three add buttons are enabled; with one, all are, except Up on the first row
		// and Down on the last. With several, only Remove is enabled; in a non-editable editor,
		// nothing is.
		enableAllButtons(false);
		if (_editorData.isEditable()) {
			if (selection.size() == 0){
				_pbButtons[_ADD_TITLE].setEnabled(true);
				_pbButtons[_ADD_CALL].setEnabled(true);
				_pbButtons[_ADD_REQUEST].setEnabled(true);
			}
			else if (selection.size() == 1){
				enableAllButtons(true);
				// move up
				if (_tblViewer.getTable().getSelectionIndex() == 0) {
					_pbButtons[_UP].setEnabled(false);
				}
				// move down
				if (_tblViewer.getTable().getSelectionIndex() == _tblViewer.getTable().getItemCount() - 1) {
					_pbButtons[_DOWN].setEnabled(false);
				}
			} 
			else if (selection.size() > 1){
				_pbButtons[_REMOVE].setEnabled(true);
			}
		}
	}
	
	/**
	 * @param widget
	 * @return the button index
	 */
	private int getButtonIndex(Widget widget) {
		// A linear scan over the buttons, returning -1 when the widget is not one of them.
		int buttonIndex = -1;
		for (int i = 0; i < _pbButtons.length; i++) {
			if (_pbButtons[i] == widget) {
				buttonIndex = i;
			}
		}
		return buttonIndex;
	}
	
	/**
	 * Enable or disable all buttons
	 */
	private void enableAllButtons(boolean enabled) {
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = _pbButtons[i];
			// In read-only mode the buttons are not touched either way, so they keep whatever
			// state they had.
			if ((button != null) && !fReadOnly) {
				button.setEnabled(enabled);
			}
		}
	}
	
	/**
	 * Return the feature for DLines
	 */
	private EStructuralFeature getFeature() {
		EStructuralFeature feature = null;
		if (_eRadicalObject instanceof PacVolume) {
			// The feature is null for any object that is not a PacVolume; removeLine and moveLine
			// then do nothing.
			feature = PacbasePackage.eINSTANCE.getPacVolume_DLines();
		}
		return feature;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkActivated(org.eclipse.swt.widgets.Control)
	 */
	public void linkActivated(Control linkLabel) {
		// The link label's data is taken as the line to select; the selection change also
		// refreshes the buttons.
		StructuredSelection selection = new StructuredSelection(linkLabel.getData());
		_tblViewer.setSelection(selection);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkEntered(org.eclipse.swt.widgets.Control)
	 */
	public void linkEntered(Control linkLabel) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkExited(org.eclipse.swt.widgets.Control)
	 */
	public void linkExited(Control linkLabel) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#reselect()
	 */
	public void reselect() {
		// Do nothing
	}
	
	protected int buttonPosition(){
		final IPreferenceStore preferenceStore = KernelEditorPlugin.getDefault().getPreferenceStore();
		// The key is read from the kernel editor's preference store; if it is absent, _buttonPref
		// stays 0 and the table sits on the left with buttons on the right.
		if (preferenceStore.contains("com.ibm.pdp.mdl.kernel.editor.preferences.editor.button_position")){ //$NON-NLS-1$
			_buttonPref = preferenceStore.getInt("com.ibm.pdp.mdl.kernel.editor.preferences.editor.button_position"); //$NON-NLS-1$
		}
		return _buttonPref;
	}
}
