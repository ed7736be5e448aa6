/*
 * Shows the data description of the editor's root object as a tree, with Add, Remove, Up and Down
 * buttons and an Add drop-down menu that change the model through the inherited set, add, remove
 * and move commands. The field _eLocalObject holds the working element for every edit and for
 * paste targets. It starts from the root object in synchronize() and then follows the tree
 * selection. After each model change, refresh() rebinds or refreshes the viewer, restores the
 * selection and recomputes which buttons and menu items are enabled. The constructor reads the
 * layout preference before createClient builds the widgets, so refresh() does nothing until the
 * tree exists.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.userentity.editor.UserentityEditorPlugin;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.MetaEntityDescriptionContentProvider;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.MetaEntityDescriptionLabelProvider;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * MetaEntity Description Section. It shows the DataDescription of the edited DataDefinition as a tree.
 */
public class MetaEntityDescriptionTreeSection 
             extends PTFlatPageSection 
             implements IHyperlinkListener { 
	
	/**
	 * Starting value for the tooltip text that getToolTipText builds up, one marker message at a
	 * time.
	 */
	private static String EMPTY_STRING = "";
	
	/**
	 * Positions in _pbButtons. createButtonsComposite creates the buttons in this order, and
	 * getButtonIndex maps a pushed widget back to one of these values.
	 */
	private static final int _ADD=0;
	private static final int _REMOVE=1;
	private static final int _UP=2;
	private static final int _DOWN=3;

	/**
	 * Positions in _pbMenus, filled by createAddButtonContextMenu. The popup lists its items in a
	 * different order (aggregate description, element description, meta data aggregate, data
	 * element), so code must look items up by these constants, not by their place in the menu.
	 */
	private static final int _ADD_DATA_AGGREGATE_DESCRIPTION=0;
	private static final int _ADD_DATA_ELEMENT_DESCRIPTION=1;
	private static final int _ADD_DATA_DEFINITION=2;
	private static final int _ADD_META_DATA_AGGREGATE=3;
	
	/**
	 * Null until createTable runs; refresh() checks for this before touching the viewer.
	 */
	private TreeViewer _treeViewer;
	/** By rank ADD, REMOVE, UP, DOWN, also managed by refreshButtons() method */
	private Button[] _pbButtons = new Button[4];
	/** By rank DataAggregateDescription_add, DataElementDescription_add, DataElement_add, MetaDataAggregate_add, managed by refreshMenus() method */
	private MenuItem[] _pbMenus = new MenuItem[5];
	
	/**
	 * Element that add, remove, move and paste act on. synchronize() sets it from the root object,
	 * and handleTableSelectionChanged and linkActivated set it from the tree. removeSelection
	 * resets it to the root object after removing a root description.
	 */
	private Entity _eLocalObject;
	
    /**
     * Supplies the tree's text and images, plus the marker severity behind the tooltips.
     */
    private MetaEntityDescriptionLabelProvider _labelProvider;
    /**
     * Supplies the tree structure; isUsed also asks it whether an entity is a saved description.
     */
    private MetaEntityDescriptionContentProvider _contentProvider;
    
    //This is the preference configuring the buttons disposition in the section
    //0 means the table then the buttons, side by side
    //1 means the buttons then the table, side by side
    //2 means the buttons in a row above the table
    public int _buttonPref = 0;
	
	/**
	 * Constructor
	 * @param pDataDescriptionDefines
	 */
	public MetaEntityDescriptionTreeSection(PTEditorData pDataDescriptionDefines) {
		// Must run first, because the lines below read the inherited _editorData.
		super(pDataDescriptionDefines);
		
		//Defines the disposition of the buttons in this section
		buttonPosition();
		
		_labelProvider = new MetaEntityDescriptionLabelProvider(_editorData, true);
		_contentProvider = new MetaEntityDescriptionContentProvider();
		// Sets _eLocalObject from the root object. Its refresh() call returns at once here,
		// because the tree viewer is only created later, in createClient.
		synchronize();
		
		setHeaderText(UserEntityMessage._META_ENTITY_DESC_SECTION_HEADER);
		
		// The description text is filled with the display name of the element's type, taken from
		// the element's facet.
		PTFacet facet = _editorData.getElement().getFacet();
		String[] args = { pDataDescriptionDefines.getDisplayType(facet) };
		String description = UserEntityMessage.getString(UserEntityMessage._META_ENTITY_DESC_SECTION_DESCRIPTION, args);
		
		setDescription(description);	
		
	}
	
	/**
	 * Creates the client area of the section
	 * @param parent
	 * 		the composite
	 * @return the client composite created
	 */
	protected Composite createClient(Composite parent) {
		// GridLayout places children in the order they are created, so the order of the
		// createTable and createButtonsComposite calls decides the layout. With 0 the tree is left
		// of the buttons, with 1 it is right of them, and with 2 the buttons form a row above the
		// tree. A value other than 0, 1 or 2 sets no layout and creates no tree.
		_mainComposite = fWf.createComposite(parent);	
			
		if(_buttonPref == 0 || _buttonPref== 1){
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			layout.verticalSpacing = 7;
			layout.horizontalSpacing = 6;
			_mainComposite.setLayout(layout);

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
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			layout.verticalSpacing = 7;
			layout.horizontalSpacing = 6;
			_mainComposite.setLayout(layout);

			createButtonsComposite(_mainComposite);
			createTable();
		}
		
		return _mainComposite;
	}
	
	/**
	 * Creates the tree viewer with its providers and listeners
	 */
	private void createTable() {
		
		// MULTI lets Remove and the move command work on several selected rows; FULL_SELECTION
		// highlights the whole row.
		_treeViewer = new TreeViewer(_mainComposite, SWT.MULTI | SWT.FULL_SELECTION);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Keeps the tree at least 100 pixels high while letting it grab extra space in both
		// directions.
		gridData.heightHint = 100;
		_treeViewer.getTree().setLayoutData(gridData);
		
		CellLabelProvider labelProvider = new CellLabelProvider() {

			@Override
			public String getToolTipText(Object element) {
				// checkSeverity fills the list with the element's markers and returns -1 when
				// there are none. Repeated messages are skipped, and the rest are joined by
				// newlines. For example, markers with messages A, A and B give the tip "A\nB".
				List<Marker> markers = new ArrayList<>();
				Set<String> messsages = new HashSet<String>();
				int severity = _labelProvider.checkSeverity(element, markers);
				if (severity != -1) {
					String tip = EMPTY_STRING;
					for (Marker marker : markers) {
						// Marker messages can repeat across markers; the set keeps only the first
						// copy of each.
						if (messsages.contains(marker.getMessage())) {
							//already present : avoid repetition
							continue;
						}
						messsages.add(marker.getMessage());
						tip += marker.getMessage() + "\n";
					}
					// Removes the newline that the loop adds after the last message.
					if (tip.endsWith("\n")) {
						tip = tip.substring(0, tip.length() - 1);
					}
					return tip;
				}
				return null;
			}

			@Override
			public Image getToolTipImage(Object element) {
				// Only the severity matters here, so no marker list is passed.
				int severity = _labelProvider.checkSeverity(element, null);
				if (severity != -1) {
					return _labelProvider.getImage(element);
				}
				return null;
			}

			@Override
			public Point getToolTipShift(Object object) {
				// The tooltip appears 5 pixels right of and below the pointer, after 500 ms, and
				// stays for 5000 ms.
				return new Point(5, 5);
			}
			
			@Override
			public int getToolTipDisplayDelayTime(Object object) {
				return 500;
			}
			
			@Override
			public int getToolTipTimeDisplayed(Object object) {
				return 5000;
			}
			

			//---) Method to draw label in tree
			@Override
			public void update(ViewerCell cell) {
				// The same label provider draws the cells and the tooltip images, so the icons
				// match.
				cell.setText(_labelProvider.getText(cell.getElement()));
				cell.setImage(_labelProvider.getImage(cell.getElement()));
			}
		};		

		_treeViewer.setContentProvider(_contentProvider);	
		_treeViewer.setLabelProvider(labelProvider);				
		// Without this call, the viewer does not use the tooltip methods of the cell label
		// provider above.
		ColumnViewerToolTipSupport.enableFor(_treeViewer);
		
		// Sets a first input only when a working object exists; refresh() later switches the input
		// to the root object.
		if(_eLocalObject!=null)_treeViewer.setInput(_eLocalObject);	
				
		
		_treeViewer.getTree().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// The mask is compared for equality, so only plain Ctrl is passed to the Ctrl
				// handler. Ctrl with Shift or Alt matches neither branch, and Ctrl+Del goes to the
				// Ctrl handler instead of deleting.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL) {
					removeSelection();
				}
			}
		});		
		
		// Keeps _eLocalObject and the button and menu enablement in step with the tree selection.
		_treeViewer.addSelectionChangedListener( new ISelectionChangedListener() {
				        public void selectionChanged(SelectionChangedEvent event) {
				        	handleTableSelectionChanged(event);
						}
				    });
		// A double-click on a row that references a data definition opens that definition's
		// editor.
		_treeViewer.addDoubleClickListener( new IDoubleClickListener() {
					public void doubleClick(DoubleClickEvent event) {
							handleTableDoubleClick(event);
					}
			    });
		
		createTableContextMenu(_treeViewer.getTree());
		fWf.paintBordersFor(_mainComposite);
	}
	
	/**
	 * Creates the composite holding the push buttons
	 * @param parent
	 */
	private void createButtonsComposite(Composite parent) {
		
		//The buttons' disposition depends of the preference
		Composite buttonsComposite = fWf.createComposite(parent);		
		GridData data = null;
		// For layouts 0 and 1 the buttons stack in one column beside the tree. For layout 2 they
		// sit in a single row above it.
		if(_buttonPref != 2){
			data = new GridData(GridData.FILL_VERTICAL);
			buttonsComposite.setLayoutData(data);
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.verticalSpacing = 3;
			buttonsComposite.setLayout(layout);
		}else{
			data = new GridData(GridData.FILL_HORIZONTAL);
			buttonsComposite.setLayoutData(data);
			GridLayout layout = new GridLayout();
			// With four buttons this gives 6 columns, more than the number of buttons.
			layout.numColumns = (_pbButtons.length) + 2;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = 3;
			buttonsComposite.setLayout(layout);
		}
		
		for(int i =0; i< _pbButtons.length; i++){
			Button pushButton = null;
			// The Add button has no branch in handleButtonSelected. Its own listener, added in
			// createAddButtonContextMenu, pops up the menu of add actions.
			if(i == _ADD){
				String addLabel = UserEntityMessage._ADD_BUTTON;
				pushButton = fWf.createButton(buttonsComposite, addLabel, SWT.RIGHT_TO_LEFT);
				createAddButtonContextMenu(pushButton);
				pushButton.setImage(UserentityEditorPlugin.getDefault().getImage("DropDown"));
			}else if(i== _REMOVE){
				String rmvLabel = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				pushButton = fWf.createButton(buttonsComposite, rmvLabel, SWT.PUSH);
			}else if(i==_UP){
				pushButton = fWf.createButton(buttonsComposite, "", SWT.PUSH);
				pushButton.setImage(PTExplorerPlugin.getDefault().getImage("move_up"));	
				
				// The Up and Down buttons show only an image, so this listener gives screen
				// readers a name to announce.
				pushButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
					}
				});
			}else if(i== _DOWN){
				pushButton = fWf.createButton(buttonsComposite, "", SWT.PUSH);	
				pushButton.setImage(PTExplorerPlugin.getDefault().getImage("move_down"));	
				
				pushButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
					}
				});
			}
			// Stores each button at its constant index, where refreshButtons and enableAllButtons
			// find it.
			if(pushButton != null){
				data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
				pushButton.setLayoutData(data);
				addSelectionListener(pushButton);
				_pbButtons[i] = pushButton;
			}
		}
		
	}
	
	/**
	 * Gives the control a width hint of 110 pixels and a left indent of 10 pixels.
	 */
	public void setGridData(Control pControl){
		GridData gridData = new GridData(4,4,true,true); 
		gridData.widthHint = 110;		
		gridData.verticalSpan = 1;
		gridData.horizontalIndent = 10;
		pControl.setLayoutData(gridData);
	}
	
	public TreeViewer getTreeViewer(){
		return _treeViewer;
	}

	public ISelection getSelection() {
		// Wraps the viewer's selected elements in a new StructuredSelection built from their list.
		return new StructuredSelection( ((IStructuredSelection)_treeViewer.getSelection()).toList());
	}

	public void setSelection(ISelection selection, boolean reveal) {
		_treeViewer.setSelection(selection);
		
	}
	
	/**
	 * Called when table selection has changed
	 * @param event
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent event) {
		// Only the first selected element becomes the working object. A MetaDataAggregate is
		// replaced by its data description, and any other element is cast to Entity.
		IStructuredSelection selection = (IStructuredSelection)event.getSelection();
		Object object =  selection.getFirstElement();
		if(object!=null){
			if(object  instanceof MetaDataAggregate)
				_eLocalObject = ((MetaDataAggregate)object).getDataDescription();
			else
				_eLocalObject = (Entity)object;
		}
		else{
			// With an empty selection, a MetaDataAggregate root resets the working object to its
			// description. For any other root, the previous working object is kept.
			if(_eRadicalObject instanceof MetaDataAggregate)
				_eLocalObject = ((MetaDataAggregate)_eRadicalObject).getDataDescription();
		}
		refreshButtons();
		refreshMenus();
		
		
	} 
	
	/**
	 * Called when table entry has been double clicked
	 * @param event
	 */
	private void handleTableDoubleClick(final DoubleClickEvent event) {
		// Only a DataCall that references a data definition opens an editor; other rows do nothing
		// on double-click.
		IStructuredSelection selection = (IStructuredSelection)event.getSelection();
		Object object =  selection.getFirstElement();
		if(object instanceof DataCall){
			DataDefinition dd = ((DataCall)object).getDataDefinition();
			if(dd!=null)openEditor(dd);
		}
	}
	
	/**
	 * Called when a button has been pushed
	 * @param e
	 */
	protected void handleButtonSelected(SelectionEvent e){
		// Add is missing from this dispatch because its drop-down menu handles it. An unknown
		// widget gives -1 and does nothing. Up moves the row by -1 and Down by +1.
		int buttonId = getButtonIndex(e.widget);
		if(buttonId == _REMOVE)removeSelection();
		else if(buttonId==_UP) moveComponent(-1);
		else if(buttonId==_DOWN) moveComponent(1);
	}
	
	/**
	 * Adds a new DataAggregateDescription according to the current selection
	 */
	private void addDataAggregateDescription() {
		// The new description is named "UNKNOWN". Where it goes depends on the working object, and
		// the branches are tested in order. A definition gets it as its root description. An
		// aggregate, or a call to an aggregate, gets a child call. A call inside an aggregate gets
		// a sibling call right after it.
		DataAggregateDescription dataDescription = KernelFactory.eINSTANCE.createDataAggregateDescription();
		dataDescription.setName("UNKNOWN");
		Object newSelection = dataDescription;
		if(_eLocalObject instanceof DataDefinition )		
			setCommand(_eLocalObject, KernelPackage.eINSTANCE.getDataDefinition_DataDescription(), dataDescription);
		else if(_eLocalObject instanceof DataAggregateDescription || _eLocalObject instanceof DataCall && ((DataCall)_eLocalObject).getDataDescription() instanceof DataAggregateDescription ){
			// The child call has an empty usage name and cardinality 0 to -1, and it is appended
			// at the end of the aggregate's components.
			DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
			dataCall.setUsageName("");
			dataCall.setDataDescription(dataDescription);
			dataCall.setMinimumCardinality(0);
			dataCall.setMaximumCardinality(-1);
			EObject object = _eLocalObject instanceof DataAggregateDescription ? _eLocalObject : ((DataCall)_eLocalObject).getDataDescription();
			addCommand(object, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCall);	
			newSelection = dataCall;
		}else if(_eLocalObject instanceof DataCall && ((DataCall)_eLocalObject).eContainer() instanceof DataAggregateDescription){		
			DataCall dataCall1 = (DataCall)_eLocalObject;
			DataAggregateDescription dataAg = (DataAggregateDescription)dataCall1.eContainer();
			DataCall dataCall2 = KernelFactory.eINSTANCE.createDataCall();
			dataCall2.setUsageName("");
			dataCall2.setDataDescription(dataDescription);
			dataCall2.setMinimumCardinality(0);
			dataCall2.setMaximumCardinality(-1);
			// The new call goes just after the selected one. With the selection at index 2, it is
			// inserted at index 3 and later calls shift down.
			int index = dataAg.getComponents().indexOf(dataCall1);
			addCommand(dataAg, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCall2, index+1);
			newSelection = dataCall2;
		}
		
		refresh();
		// Expands every level under the element selected before the change, so the new node is
		// visible before it is selected.
		Object object = ((IStructuredSelection)_treeViewer.getSelection()).getFirstElement();
		_treeViewer.expandToLevel(object, -1);
		StructuredSelection selection = new StructuredSelection(newSelection);
		_treeViewer.setSelection(selection);
		
		// Moves the focus to the page's description editing section so the new element can be
		// edited at once.
		setDesEditSectionFocus();
		
	}
	

	/**
	 * Adds a new DataElementDescription according to the current selection
	 */
	private void addDataElementDescription() {
		DataElementDescription dataDescription = KernelFactory.eINSTANCE
				.createDataElementDescription();
		// A new element description starts with a string type and the name "UNKNOWN". The
		// placement branches match those in addDataAggregateDescription, but the calls created
		// here have a maximum cardinality of 1.
		dataDescription.setType(KernelFactory.eINSTANCE.createStringType());
		dataDescription.setName("UNKNOWN");
		if (_eLocalObject instanceof DataDefinition) {
			setCommand(_eLocalObject,
					KernelPackage.eINSTANCE.getDataDefinition_DataDescription(),
					dataDescription);
			refresh();
			StructuredSelection selection = new StructuredSelection(
					dataDescription);
			_treeViewer.setSelection(selection);
		} else if (_eLocalObject instanceof DataAggregateDescription
				|| _eLocalObject instanceof DataCall
				&& ((DataCall) _eLocalObject).getDataDescription() instanceof DataAggregateDescription) {
			DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
			dataCall.setUsageName("");
			dataCall.setDataDescription(dataDescription);
			dataCall.setMinimumCardinality(0);
			dataCall.setMaximumCardinality(1);
			EObject object = (_eLocalObject instanceof DataAggregateDescription) ? _eLocalObject
					: ((DataCall) _eLocalObject).getDataDescription();
			addCommand(object, KernelPackage.eINSTANCE
							.getDataAggregateDescription_Components(),
							dataCall);
			refresh();
			_treeViewer.expandToLevel(_eLocalObject, -1);
			StructuredSelection selection = new StructuredSelection(dataCall);
			_treeViewer.setSelection(selection);
		} else if (_eLocalObject instanceof DataCall
				&& ((DataCall) _eLocalObject).eContainer() instanceof DataAggregateDescription
				&& ((DataCall) _eLocalObject).eContainer() instanceof DataAggregateDescription) {
			DataCall dataCall1 = (DataCall) _eLocalObject;
			DataAggregateDescription dataAg = (DataAggregateDescription) dataCall1
					.eContainer();

			DataCall dataCall2 = KernelFactory.eINSTANCE.createDataCall();
			dataCall2.setUsageName("");

			dataCall2.setDataDescription(dataDescription);
			dataCall2.setMinimumCardinality(0);
			dataCall2.setMaximumCardinality(1);
			// The sibling is inserted at index+1, just after the selected call.
			int index = dataAg.getComponents().indexOf(dataCall1);
			addCommand(dataAg,
					KernelPackage.eINSTANCE
							.getDataAggregateDescription_Components(),
					dataCall2, index + 1);
			refresh();
			StructuredSelection selection = new StructuredSelection(dataCall2);
			_treeViewer.setSelection(selection);
		}
		
		setDesEditSectionFocus();
	}
	
	/**
	 * This method sets the focus in the Data Description Editing Section
	 */
	private void setDesEditSectionFocus(){
		// The cast requires this section to sit on a MetaEntityDescriptionPage; the focus goes to
		// that page's _deDesEditSection.
		MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) this.getPage();	
		page._deDesEditSection.setFocus();

	}
	
	/**
	 * Opens a selection dialog on the given type and adds a DataCall for each selected DataDefinition
	 */
	private void addDataDefinition(String pType) {
		Shell shell = this.getControl().getShell();
		List<String> types = new ArrayList<String>();
		types.add(pType);
		Set<IPTElement> exclude = new HashSet<IPTElement>();
		// Finds the aggregate that will receive the new calls: the working aggregate itself, the
		// aggregate a selected call points to, or the aggregate that contains the working object.
		DataAggregateDescription dad  = null;
		if(_eLocalObject instanceof DataAggregateDescription)
			dad = (DataAggregateDescription)_eLocalObject;
		else if(_eLocalObject instanceof DataCall && ((DataCall)_eLocalObject).getDataDescription() instanceof DataAggregateDescription)
			dad = (DataAggregateDescription)((DataCall)_eLocalObject).getDataDescription();
		else if(_eLocalObject.eContainer() instanceof DataAggregateDescription)
			dad = (DataAggregateDescription)_eLocalObject.eContainer();
		if(dad!=null){
			// Every definition that the aggregate's components already reference is looked up in
			// the selected location by its design id and excluded. The dialog then does not offer
			// a definition twice. Each component is cast to DataCall.
			for(Object c : dad.getComponents()){			
				DataCall dataCall = (DataCall)c;
				if(dataCall.getDataDefinition() != null){				
					PTLocation location = PTModelManager.getLocation(PTModelManager.getSelectedLocation().getName());
					IPTElement element = location.getElement(dataCall.getDataDefinition().getDesignId(dataCall.getDataDefinition().getProject()));
					exclude.add(element);
				}
			}
		}
		// The dialog title is the select label plus the display name of the requested type. The
		// dialog is limited to that one type and to the editor's paths.
		SelectTypeDialog dialog = new SelectTypeDialog(shell,
				KernelDialogLabel._SELECT + " "	+ getEditorData().getElement().getFacet().getTypeDisplayName(pType),
				_editorData.getPaths(),
				types, 
				null, 
				exclude,
				getEditorData().getElement().getFacet(), 
				true,
				true,
				true);
				
		// Each chosen element's document is loaded as a DataDefinition and wrapped in a new call
		// with cardinality 0 to 1.
		if (dialog.open() == Window.OK) {
			List<DataCall> dataCalls = new ArrayList<DataCall>();
			List<IPTElement> list = dialog.getSelection();
			IPTElement iptDataDefDialog = null;	
			for(int i =0; i < list.size(); i++){
				iptDataDefDialog = list.get(i);
				Document document = iptDataDefDialog.getDocument();
				List<String> paths = _editorData.getPaths();
				DataDefinition ddef = (DataDefinition)PTResourceManager.loadResource(document, paths, null);
				DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
				dataCall.setDataDefinition(ddef);
				dataCall.setMinimumCardinality(0);
				dataCall.setMaximumCardinality(1);
				dataCalls.add(dataCall);
			}
			// If nothing was chosen, the model is not touched. Otherwise all new calls are added
			// in one command, either as children of the aggregate or right after the selected
			// call.
			if(dataCalls.size()>0){
				if(_eLocalObject instanceof DataAggregateDescription || _eLocalObject instanceof DataCall && ((DataCall)_eLocalObject).getDataDescription() instanceof DataAggregateDescription ){
					EObject object = _eLocalObject instanceof DataAggregateDescription ? _eLocalObject : ((DataCall)_eLocalObject).getDataDescription();
					addCommand(object, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCalls);
				}
				else if(_eLocalObject instanceof DataCall && ((DataCall)_eLocalObject).eContainer() instanceof DataAggregateDescription){	
					DataCall dataCall1 = (DataCall)_eLocalObject;
					DataAggregateDescription dataAg = (DataAggregateDescription)dataCall1.eContainer();
					int index = dataAg.getComponents().indexOf(dataCall1);									
					addCommand(dataAg, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCalls, index+1);						
				}
				refresh();
				_treeViewer.expandToLevel(_eLocalObject, -1);
				// Selects the first of the added calls.
				StructuredSelection selection = new StructuredSelection(dataCalls.get(0));		
				_treeViewer.setSelection(selection);
			}
		} 
		
	}
	
	private void addDataElement() {
		// Asks the dialog for data elements; the type string is also looked up in the facet for
		// display names.
		addDataDefinition("dataelement");
	}
	
	private void addDataAggregate() {
		// Asks the dialog for meta data aggregates.
		addDataDefinition("metadataaggregate");		
	}
	
	/**
	 * Removes the selected elements
	 */
	private void removeSelection() {
		// For a call, the whole tree selection is removed from the components of the call's
		// container, so several selected siblings go in one command.
		if(_eLocalObject instanceof DataCall){
			removeCommand(_eLocalObject.eContainer(), KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), _treeViewer.getSelection());
			refresh();
		}else if(_eLocalObject instanceof DataAggregateDescription || _eLocalObject instanceof DataElementDescription){
			// A root description is unset on its definition, and the working object falls back to
			// the root object.
			if(_eLocalObject.eContainer() instanceof DataDefinition ){
				setCommand(_eLocalObject.eContainer(), KernelPackage.eINSTANCE.getDataDefinition_DataDescription(),null );
				_eLocalObject = _eRadicalObject;
				
			}else if(_eLocalObject instanceof DataAggregateDescription ){
				// A nested aggregate is removed by selecting the call that holds it and removing
				// that call from its own container aggregate.
				Entity e = _eLocalObject;
				StructuredSelection selection = new StructuredSelection(_eLocalObject.eContainer());
				_treeViewer.setSelection(selection);
				removeCommand(e.eContainer().eContainer(), KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), selection);	
				
			}else {
				// An element description under a call is unset on that call; the call stays, now
				// without a description.
				setCommand(_eLocalObject.eContainer(), KernelPackage.eINSTANCE.getDataCall_DataDescription(), null);
			}
			refresh();
		}
		
	}
	
	/**
	 * Move the selected component according to pMove
	 * @param pMove
	 */
	private void moveComponent(int pMove){		
		// Only calls inside an aggregate can move. pMove is -1 for Up and +1 for Down, and the
		// selection is restored with reveal after the move.
		if(_eLocalObject instanceof DataCall){
			DataAggregateDescription dataAg = (DataAggregateDescription)_eLocalObject.eContainer();				
			int index = dataAg.getComponents().indexOf(_eLocalObject);
			index = index + pMove;					
			// Moves that leave the list are ignored. For example, index 0 with -1 gives -1, and
			// the last index with +1 gives the list size, so nothing happens in either case.
			if(index >=0 && index < dataAg.getComponents().size()){
				ISelection selection = _treeViewer.getSelection();
				moveCommand(dataAg, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), selection ,index);
				_treeViewer.setSelection(selection, true);
				refresh();
			}

		}
	}

	/**
	 * After the superclass has updated the root object, resets the working object from it: a
	 * MetaEntity is used as is, and a MetaDataAggregate is replaced by its data description. For
	 * other root types the working object is left unchanged.
	 */
	public void synchronize() {
		super.synchronize();
		if(_eRadicalObject instanceof MetaEntity){			
			_eLocalObject = _eRadicalObject;
			refresh();
		}else if(_eRadicalObject instanceof MetaDataAggregate ){			
			_eLocalObject = ((MetaDataAggregate)_eRadicalObject).getDataDescription();				
			refresh();
		}
	}
	
	public void refreshTree(){
		_treeViewer.refresh();
		
	}

	public void refresh() {
		// Does nothing until the tree exists or after it is disposed. The selection is saved first
		// because setInput or refresh can change it.
		if (_eRadicalObject != null && _treeViewer != null
				&& !_treeViewer.getTree().isDisposed()) {
			// save selection before refresh
			ISelection selection = _treeViewer.getSelection();

			// Rebinding the input happens only when the root object changed; then the root
			// description is expanded one level. Otherwise the viewer only refreshes its content.
			if (_treeViewer.getInput() != _eRadicalObject) {
				_treeViewer.setInput(_eRadicalObject);
				// The root object is cast to DataDefinition here and in the enablement methods, so
				// it must be one.
				if (((DataDefinition) _eRadicalObject).getDataDescription() != null) {
					_treeViewer
							.expandToLevel(
									((DataDefinition) _eRadicalObject)
											.getDataDescription(), 1);
				}
			} else {
				_treeViewer.refresh();
			}
			// if selection not empty refresh selection
			if (selection != null && !selection.isEmpty()) {
				_treeViewer.setSelection(selection);
			}
			refreshButtons();
			refreshMenus();
		}
	}
	
	/**
	 * Refreshes the buttons according to the current selection in the table
	 */
	private void refreshButtons() {
		// Starts with every button disabled and enables them again only when the editor is
		// editable.
		IStructuredSelection selection = (IStructuredSelection)_treeViewer.getSelection();	
		enableAllButtons(false);
		
		if(_editorData.isEditable()){
			// With nothing selected, only Add can be enabled. It is enabled when the definition
			// has no root description yet or the root is a MetaDataAggregate.
			if(selection.size()==0){
				if(((DataDefinition)_eRadicalObject).getDataDescription() == null
						||_eRadicalObject instanceof MetaDataAggregate){
					_pbButtons[_ADD].setEnabled(true);
				}
			
			}else if (selection.size() == 1){
				// A single selection enables everything; the checks below then narrow Up, Down and
				// Remove.
				enableAllButtons(true);
				if(!(_eLocalObject instanceof DataCall)){
					_pbButtons[_UP].setEnabled(false);
					_pbButtons[_DOWN].setEnabled(false);	
				}else{
					// Up is disabled for the first component and Down for the last. With 3
					// components and the selection at index 2, only Up stays enabled.
					DataAggregateDescription dataAg = (DataAggregateDescription)_eLocalObject.eContainer();				
					int index = dataAg.getComponents().indexOf(_eLocalObject);
					if(index==0){
						_pbButtons[_UP].setEnabled(false);						
					}
					if( index==dataAg.getComponents().size()-1){
						_pbButtons[_DOWN].setEnabled(false);
					}			
				}
			}	
			
			// With several rows selected, Up and Down stay disabled and only Remove is decided. A
			// single blocked element disables Remove for the whole selection.
			if(selection.size() >= 1){
				boolean isRemovable = true;
				for(Object obj : selection.toArray()){
					EObject eobj = (EObject)obj;
					// An element held directly by a MetaDataAggregate cannot be removed.
					if(eobj.eContainer() instanceof MetaDataAggregate){
						//Directly included in a MetaDataAggregate
						isRemovable = false;
						break;
					}
					// When the grandparent is a call, an element that this call's identifier, sort
					// comparator or unique comparator lists among its calls cannot be removed.
					if(eobj.eContainer().eContainer() instanceof DataCall){
						DataCall aDataCall = (DataCall)eobj.eContainer().eContainer();
						if(aDataCall.getIdentifier() != null && aDataCall.getIdentifier().getCalls().contains(eobj)){
							//Directly included in an dataIdentifier
							isRemovable = false;
							break;
						}
						if(aDataCall.getSort() != null && aDataCall.getSort().getComparator() != null && aDataCall.getSort().getComparator().getCalls().contains(eobj)){
							//Directly included in a sort comparator
							isRemovable = false;
							break;
						}
						if(aDataCall.getUnique()!= null && aDataCall.getUnique().getComparator() != null && aDataCall.getUnique().getComparator().getCalls().contains(eobj)){
							//Directly included in a Unique comparator
							isRemovable = false;
							break;
						}
					}
				}
				if(isRemovable){
					_pbButtons[_REMOVE].setEnabled(true);
				}else{
					_pbButtons[_REMOVE].setEnabled(false);
				}
			}						
		}
	}
	
	/**
	 * Refreshes the menus according to the current selection in the table
	 */
	private void refreshMenus() {
		// Starts with every menu item disabled. Under an editable editor, items are enabled again
		// from the root object and the single selected row.
		IStructuredSelection selection = (IStructuredSelection)_treeViewer.getSelection();	
		enableAllMenus(false);
		
		if (_editorData.isEditable()) {
			// Before a root description exists, or for a MetaDataAggregate root, both description
			// items are enabled. The two items that add existing definitions are enabled only for
			// a MetaDataAggregate.
			if (((DataDefinition) _eRadicalObject).getDataDescription() == null
					|| _eRadicalObject instanceof MetaDataAggregate) {
				_pbMenus[_ADD_DATA_AGGREGATE_DESCRIPTION].setEnabled(true);
				_pbMenus[_ADD_DATA_ELEMENT_DESCRIPTION].setEnabled(true);
				if (_eRadicalObject instanceof MetaDataAggregate) {
					_pbMenus[_ADD_DATA_DEFINITION].setEnabled(true);
					_pbMenus[_ADD_META_DATA_AGGREGATE].setEnabled(true);
				}
			}else {
				// Otherwise, only a single selection enables the items, and then all of them. The
				// exception is a data element description held directly by the root object, which
				// keeps every item disabled.
				if (selection.size() == 1) {
					EObject eObject = (EObject)selection.getFirstElement();
					if (eObject instanceof DataElementDescription && eObject.eContainer() == _eRadicalObject){
						//Root data element description: all menus stay disabled
					} else {
						enableAllMenus(true);
					} 
				}
			}
		}
	}
	
	/**
	 * Creates the drop-down menu of the Add button
	 * @param pParentControl
	 */
	protected void createAddButtonContextMenu(Control pParentControl) {		
		// The popup belongs to the button's shell and is only shown when the Add button is
		// pressed.
		final Menu menu = new Menu(pParentControl.getShell(), SWT.POP_UP);
		
			
		MenuItem mItem = new MenuItem(menu, SWT.PUSH);
        mItem.setText(UserEntityMessage._ADD_DATA_AGGREGATE_DESCRIPTION);
        mItem.addListener(SWT.Selection,
                new Listener() {
                    public void handleEvent(Event event) {
                    	addDataAggregateDescription();
                    }
                });
        _pbMenus[_ADD_DATA_AGGREGATE_DESCRIPTION] = mItem;
		mItem = new MenuItem(menu, SWT.PUSH);
        mItem.setText(UserEntityMessage._ADD_DATA_ELEMENT_DESCRIPTION);
        mItem.addListener(SWT.Selection,
                new Listener() {
                    public void handleEvent(Event event) {
                    	addDataElementDescription();
                    }
                });
        _pbMenus[_ADD_DATA_ELEMENT_DESCRIPTION] = mItem;
        mItem = new MenuItem(menu, SWT.PUSH);
        // The item stored under _ADD_META_DATA_AGGREGATE adds references to meta data aggregates;
        // its label uses the facet's display name for that type.
        mItem.setText(UserEntityMessage._ADD_DATA_DEFINITION + " " + _editorData.getElement().getFacet().getTypeDisplayName("metadataaggregate"));
        mItem.addListener(SWT.Selection,
                new Listener() {
                    public void handleEvent(Event event) {
                    	addDataAggregate();
                    }
                });
        _pbMenus[_ADD_META_DATA_AGGREGATE] = mItem;
        mItem = new MenuItem(menu, SWT.PUSH);
        // The item stored under _ADD_DATA_DEFINITION adds references to data elements.
        mItem.setText(UserEntityMessage._ADD_DATA_DEFINITION + " " + _editorData.getElement().getFacet().getTypeDisplayName("dataelement"));
        mItem.addListener(SWT.Selection,
                new Listener() {
                    public void handleEvent(Event event) {
                    	addDataElement();
                    }
                });
        _pbMenus[_ADD_DATA_DEFINITION] = mItem;
        
        // Pressing the Add button shows the popup; each menu item then runs its add method.
        pParentControl.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                menu.setVisible(true);
            }
        });
	}
	
	/**
	 * @param pWidget
	 * @return the index of the button.
	 */
	private int getButtonIndex(Widget pWidget){
		// Returns -1 when the widget is not one of the four buttons. handleButtonSelected then
		// ignores the event.
		int index = -1;
		for(int i =0; i < _pbButtons.length; i++){
			if(_pbButtons[i]==pWidget){
				index = i;
			}
		}
		return index;
	}
	
	/**
	 * Enables or disables all buttons, according to the readOnly status
	 * @param enable
	 * 		true if the buttons should be enabled
	 */
	private void enableAllButtons(boolean enable) {
		// Skips buttons that were never created. When the section is read-only, the buttons keep
		// their current state.
		for (int i = 0; i < _pbButtons.length; i++) {
			Button b = _pbButtons[i];
			if (b != null) {
				if (! fReadOnly){
					b.setEnabled(enable);
				}
			}
		}
	}
	/**
	 * Enables or disables all menus, according to the readOnly status
	 * @param enable
	 * 		true if the menus should be enabled
	 */
	private void enableAllMenus(boolean enable){
		// The array has five slots but only four are filled, so the null check skips the empty
		// slot. As with the buttons, read-only leaves the items unchanged.
		for(int i = 0; i < _pbMenus.length; i++){
			MenuItem b = _pbMenus[i];
			if(b != null){
				if(!fReadOnly){
					b.setEnabled(enable);
				}
			}
		}
	}

	/**
	 * Selects in the tree the element held by the activated link
	 */
	public void linkActivated(Control pLableControl) {
		// The link control carries the element to show as its data. That element becomes the
		// working object, the root description is expanded one level so the element can be
		// reached, and the element is selected.
		if(pLableControl.getData() != null){
			StructuredSelection selection = new StructuredSelection(pLableControl.getData());
			_eLocalObject = (Entity)pLableControl.getData();
			if(((DataDefinition)_eRadicalObject).getDataDescription()!=null){
				_treeViewer.expandToLevel(((DataDefinition) _eRadicalObject).getDataDescription(), 1);
			}	
			_treeViewer.setSelection(selection);
		}
	}
	
	/**
	 * Hover events on the link need no response.
	 */
	public void linkEntered(Control arg0) {}
	
	public void linkExited(Control arg0) {}
	
	/**
	 * Selection changes are handled by handleTableSelectionChanged, so reselecting does nothing
	 * here.
	 */
	public void reselect() {}	
	
	
	/**
	 * @param pEntity
	 * @return true if the entity is a saved description
	 */
	public boolean isUsed(Entity pEntity){
		// Delegates to the content provider, which decides whether the entity is a saved
		// description.
		return _contentProvider.isSavedDescription(pEntity);
	}
	
	@Override
	protected Entity getPasteDestination() {
		// Paste is refused when the editor is not editable. For a call pointing to an aggregate,
		// content goes into that aggregate; for other calls, it goes into the call's container. A
		// selected aggregate receives content itself. Any other working object gives null.
		if (_editorData.isEditable() == false)
			return null;
		Entity destination = null;
		if (_eLocalObject instanceof DataCall) {
			DataCall dataCall = (DataCall) _eLocalObject;
			if (dataCall.getDataDescription() instanceof DataAggregateDescription) {
				destination = dataCall.getDataDescription();
			}else {
				destination = (Entity) dataCall.eContainer();
			}
		}else if (_eLocalObject instanceof DataAggregateDescription) {
			destination = _eLocalObject;
		}
		return destination;
	}
	
	@Override
	protected EStructuralFeature getPasteFeature() {
		// Pairs with getPasteDestination: both cases that give a destination paste into the
		// components list.
		return getFeature();
	}
	
	private EStructuralFeature getFeature() {
		// Returns null for any working object that is neither a call nor an aggregate, matching
		// the null destination in that case.
		EStructuralFeature feature = null;
		if (_eLocalObject instanceof DataCall) {
			feature = KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
		}else if (_eLocalObject instanceof DataAggregateDescription) {
			feature = KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
		}
		return feature;
	}
	
	@Override
	protected void addSpecificItems(IMenuManager pManager) {
		// Adds a separator and then expand-selection, expand-all, collapse-selection and
		// collapse-all actions. These are added only once the tree exists.
		if(getTreeViewer() != null){
			pManager.add(new Separator());
			
			PTTreeViewerAction expandSel = new PTTreeViewerAction(getTreeViewer(), PTTreeViewerAction._EXPAND_SEL);	
			pManager.add(expandSel);
			
			PTTreeViewerAction expand = new PTTreeViewerAction(getTreeViewer(), PTTreeViewerAction._EXPAND_ALL);	
			pManager.add(expand);
			
			PTTreeViewerAction collapseSel = new PTTreeViewerAction(getTreeViewer(), PTTreeViewerAction._COLLAPSE_SEL);	
			pManager.add(collapseSel);
			
			PTTreeViewerAction collapse = new PTTreeViewerAction(getTreeViewer(), PTTreeViewerAction._COLLAPSE_ALL);	
			pManager.add(collapse);
			
		}
	}
	
	/**
	 * This method sets the button position preference.
	 * 
	 * @return the button position preference
	 */
	protected int buttonPosition(){
		// Reads the kernel editor's button-position preference when it is stored. Otherwise
		// _buttonPref keeps its default of 0, the tree followed by the buttons.
		IPreferenceStore preferenceStore = KernelEditorPlugin.getDefault().getPreferenceStore();
		if(preferenceStore.contains("com.ibm.pdp.mdl.kernel.editor.preferences.editor.button_position")){
			_buttonPref = preferenceStore.getInt("com.ibm.pdp.mdl.kernel.editor.preferences.editor.button_position");
		}
		return _buttonPref;
	}
	
}
