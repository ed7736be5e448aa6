package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.etools.webtools.flatui.FlatPageSection;
import com.ibm.pdp.explorer.dialog.PTEditorDialog;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.program.CPLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.program.CPLineTableSection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Editor find text dialog
  */
public class FindTextDialog extends PTEditorDialog {

  /** Copyright notice */
  public static final String copyright = 
    "Licensed Materials - Property of Example Corp\n5725-H03\n" //$NON-NLS-1$
  + "(C) Copyright Example Corp. 2017, 2022.   All rights reserved.\n" //$NON-NLS-1$
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$


  // String to search
  private Text _stringToSearch; 
  /**
   * Written by findText, so searching before createDialogArea has run would dereference null.
   */
  private Text _txtInfo;
  public static AbstractEditableTableSection _section;
  public static FlatPageSection _childSection;
  public static IStructuredSelection _selection;
  public static List<EObject> _listPrm;
  
/**
 * Return _listPrm value.
 * @return List<EObject>
 */
public static List<EObject> getListPrm() {
	return _listPrm;
}

/**
 * Set _listPrm value.
 * @param objEObject
 */
public static void setListPrm(List<EObject> objEObject) {
	_listPrm = objEObject;
}

	public List<EObject> _listObj = new ArrayList<EObject>(); 
  	public List<EObject> _listNext = new ArrayList<EObject>(); 
  	public List<EObject> _listPrev = new ArrayList<EObject>(); 
  	/**
  	 * -1 means no match yet, and getListPrevAndNext then treats the whole list as lying ahead.
  	 */
  	public int indexstr = -1;
  
  // case sensitive checkbox
  private Button _ckbCase;
  private Button _ckbWholeWord;

  // search options
  private Boolean isCaseSensitive = false;
  private Boolean isWholeWord = false;
  
  // radio buttons
  private Button _rdbAll;
  private Button _rdbSelectedLines;
  private Button _rdbFwd;
  private Button _rdbBwd;
  private Button _pbFind;
  /**
   * Set when the underlying lines change. The next Find rebuilds the lists first and then clears
   * the flag.
   */
  public static boolean _hasChanged;
  public static RadicalEntity _currentEntity;

	/**
	 * Constructor.
	 * 
	 * @param section Parent table section
	 */
  public FindTextDialog(Shell parentShell, AbstractEditableTableSection section,List<EObject> liste, 
		  IStructuredSelection selection,FlatPageSection  childSection,boolean isChanged) {
    super(parentShell, section,null);
    // These fields are static, so opening another dialog overwrites the section, list and
    // selection seen by every instance.
    this._section = section;
    this._listPrm = liste;
    // _listObj must be filled before initPrev, which reverses it.
    this._listObj = init();
	this._listNext = init();
	this._listPrev = initPrev();
	this._selection = selection;
	this._childSection = childSection;
	// The current entity is only replaced for a CPL child section. Otherwise the static keeps its
	// earlier value.
	if (childSection instanceof CPLineTableSection) { 
	setCurrentEntity(((CPLineTableSection)childSection).getLocalObject());}
	}


	/**
	 * Returns _hasChanged value.
	 * 
	 * @return _hasChanged
	 */
	public static boolean isHasChanged() {
		return _hasChanged;
	}

	/**
	 * Sets _hasChanged value.
	 * 
	 * @param _hasChanged value to set
	 */
	public static void setHasChanged(boolean _hasChanged) {
		FindTextDialog._hasChanged = _hasChanged;
	}
	
	/**
	 * Return _section value.
	 * @return AbstractEditableTableSection
	 */
	public static AbstractEditableTableSection getSection() {
		return _section;
	}

	/**
	 * Returns _selection value.
	 * 
	 * @return _selection
	 */
	public static IStructuredSelection getSelection() {
		return _selection;
	}

	/**
	 * Return _currentEntity value.
	 * @return RadicalEntity
	 */
	public static RadicalEntity getCurrentEntity() {
		return _currentEntity;
	}

	/**
	 * Set _currentEntity value.
	 * @param currentEntity
	 */
	public static void setCurrentEntity(RadicalEntity currentEntity) {
		FindTextDialog._currentEntity = currentEntity;
	}

	/**
	 * Set _section value.
	 * @param _section
	 */
	public static void setSection(AbstractEditableTableSection _section) {
		FindTextDialog._section = _section;
	}
  	private List<EObject>init(){
  		List<EObject> list = new ArrayList<EObject>();
  		// _listPrm must be non-null. The copy keeps the clears done during searching away from the
  		// caller's list.
  		for (int i = 0;i<=_listPrm.size()-1;i++) {
			list.add(_listPrm.get(i));
		}
  		return list;
  	}
  	
	/**
	 * Return _childSection value.
	 * @return FlatPageSection
	 */
	public static FlatPageSection getChildSection() {
		return _childSection;
	}

	/**
	 * Set _childSection value.
	 * @param childSection
	 */
	public static void setChildSection(FlatPageSection _childSection) {
		FindTextDialog._childSection = _childSection;
	}

	private List<EObject> initPrev(){
  		List<EObject> list = new ArrayList<EObject>();
  		// Reverse copy of _listObj so that a backward search walks from the end.
  		for (int i=_listObj.size()-1;i>=0;i--) {
  			EObject cpl = _listObj.get(i);
			list.add(cpl);
		}
  		return list;
  	}
  /**
   * Returns the context help Id
   */  
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Find_Text"; //$NON-NLS-1$
	}

	/**
	 * Configure shell with title
	 * 
	 * @param shell
	 */
	@Override
	protected void configureShell(Shell shell) {
	
		super.configureShell(shell);
		PTFacet pacbaseModel = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		// The title shows the editor data name in the "pacbase" facet, so getSection() must
		// already be set.
		String[] sources =new String[]{(getSection().getEditorData().getName(pacbaseModel))};
		shell.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE,sources));
	}
	
	/**
	 * Returns the control to use as the contents of this dialog. 
	 * 
	 * @param parent The parent composite to contain the dialog area.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite body = (Composite)super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout(2,false);
		// Two columns: label and text on the first row, then the direction and scope groups side
		// by side.
		body.setLayout(gridLayout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		body.setLayoutData(gd);
		
//		search String
		PTWidgetTool.createLabel(body, 
				PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND));
		_stringToSearch = PTWidgetTool.createTextField(body, false, false);
		
//		direction widget
		createDirectionGroup(body);
//		scope buttons
		createScopeGroup(body);
//		option buttons
		createOptionsGroup(body);

		// Empty filler for the first column, so the Find button lands in the second.
		PTWidgetTool.createLabel(body, ""); //$NON-NLS-1$
//		find button
		_pbFind = PTWidgetTool.createPushButton(body, 
				PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE,
						new String[] { getSection().getEditorData().getName(PTModelManager.getFacet("pacbase")) }), true); //$NON-NLS-1$
		_pbFind.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {
				// An empty string always ends in the _TEXT_NR message, so no search is made from
				// this path.
				findText("",_listPrm);
			}
		});

		// configure the button as default
		final Shell shell = parent.getShell();
		if (shell != null) {
			// Makes Enter in the dialog activate the Find button.
			shell.setDefaultButton(_pbFind);
		}
		_pbFind.setFocus();
//		enable / disable search button depending on list fill
		refreshButtons();
		// Created last and spanning both columns, so it sits under the Find button.
		_txtInfo = createTextField(body);
		gd = (GridData)_txtInfo.getLayoutData();
		body.setVisible(true);
		return(body);
	}
	
//	create info field (not enable to be written directly)
	public static Text createTextField(Composite parent) {
	    // Read-only, so the user cannot type into the status line.
	    int style = SWT.READ_ONLY;
		Text textField = new Text(parent, style);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.CENTER;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalSpan = 2;
		textField.setLayoutData(gd);
		return textField;
		
	}
	
	/**
	 * Create buttons.
	 * 
	 * @param parent The parent container
	 */
	protected void createButtonsForButtonBar(Composite parent) {
//		only a close button. close the dialog
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	/**
	 * Scope group.
	 * 
	 * @param parent
	 */
	private void createScopeGroup(Composite parent) {	
	    
	    String grpLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._SCOPE);
		
	    Group scopeGroup = PTWidgetTool.createGroup(parent, 1, grpLabel);

	    String rdbLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._ALL_LINES);
	    _rdbAll = PTWidgetTool.createRadioButton(scopeGroup,rdbLabel, true);
	    GridData gridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
	    _rdbAll.setLayoutData(gridData);
	    _rdbAll.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
//	    	  not very good practice, but work 
	    	  handleButtonSelected(e);
	      }
	    });	    
	    
	    rdbLabel =PacbaseEditorLabel.getString(PacbaseEditorLabel._SELECTED_LINES);
	    _rdbSelectedLines = PTWidgetTool.createRadioButton(scopeGroup,rdbLabel, false);
	    gridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
	    _rdbSelectedLines.setLayoutData(gridData);
	    _rdbSelectedLines.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
//	    	  not very good practice, but work
	    	  handleButtonSelected(e);
	      }
	    });
	}
	
	/**
	 * Direction group.
	 * 
	 * @param parent
	 */
	private void createDirectionGroup(Composite parent) {	
	    
	    String grpLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._DIRECTION);
		
	    Group scopeGroup = PTWidgetTool.createGroup(parent, 1, grpLabel);

	    String rdbLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._FWD);
	    _rdbFwd = PTWidgetTool.createRadioButton(scopeGroup,rdbLabel, true);
	    GridData gridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
	    _rdbFwd.setLayoutData(gridData);
	    _rdbFwd.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
//	    	  not very good practice, but work 
	    	  handleButtonSelected(e);
	      }
	    });	    
	    
	    rdbLabel =PacbaseEditorLabel.getString(PacbaseEditorLabel._BWD);
	    _rdbBwd = PTWidgetTool.createRadioButton(scopeGroup,rdbLabel, false);
	    gridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
	    _rdbBwd.setLayoutData(gridData);
	    _rdbBwd.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
//	    	  not very good practice, but work
	    	  handleButtonSelected(e);
	      }
	    });
	}
	
	/**
	 * Options group in find dialog.
	 * 
	 * @param parent
	 */
  private void createOptionsGroup(Composite parent) {
	    String grpLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._OPTIONS);;
	    Group optionsGroup = PTWidgetTool.createGroup(parent, 2, grpLabel);
	    // create the layout
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 2;
	    layout.verticalSpacing = 4;
	    layout.horizontalSpacing = 6;
	    optionsGroup.setLayout(layout);
	    GridData gd = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
	    // The options group spans both columns of the body grid.
	    gd.horizontalSpan = 2;
	    optionsGroup.setLayoutData(gd);

	    _ckbCase = PTWidgetTool.createCheckButton(optionsGroup, PacbaseEditorLabel.getString(PacbaseEditorLabel._CASE_SENSITIVE),SWT.CHECK);
	    _ckbCase.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
//		    	  not very good practice, but work
		    	  handleButtonSelected(e);
		      }
	    });

	    // "whole word" option for CPL parameter search
	    _ckbWholeWord = PTWidgetTool.createCheckButton(optionsGroup, PacbaseEditorLabel.getString(PacbaseEditorLabel._WHOLE_WORD),SWT.CHECK);
	    _ckbWholeWord.addSelectionListener(new SelectionAdapter() {
	      public void widgetSelected(SelectionEvent e) {
//		    	  not very good practice, but work
		    	  handleButtonSelected(e);
		      }
	    });

  }

  
	/**
	 * Refresh buttons to enable / disable them
	 * 
	 */
	private void refreshButtons() {
		// pb is disabled if list is null or empty
		if ((_pbFind != null) && ((_listObj == null) || (_listObj.isEmpty()))) {
			_pbFind.setEnabled(false);
		}
		else {
			_pbFind.setEnabled(true);
		}
//		whole word only visible for CPL
		if (_section instanceof CPLineTableSection ) {
			// Whole word is only offered for CPL tables. Elsewhere the box is hidden, so it cannot
			// be turned on.
			_ckbWholeWord.setVisible(true);
		}
		else {
			_ckbWholeWord.setVisible(false);
		}
	}
	
	/**
	 * Set dialog style
	 * 
	 */
	@Override
	protected void setShellStyle(int newShellStyle) {
		// The requested style is ignored and a fixed titled, closable, resizable style is used.
		super.setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.RESIZE | SWT.BORDER);
	    // open() blocks until the dialog closes.
	    setBlockOnOpen(true); 
	}
	
	/**
	 * Closing requested by user: closing dialog
	 * 
	 */
	protected void closePressed() {
		close();
	}

	/**
	 * Buttons selection.
	 * 
	 * @param e selection event
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _ckbCase ) {
			// Options are only recorded here and take effect on the next search.
			isCaseSensitive = _ckbCase.getSelection();
		}
		if (e.widget == _ckbWholeWord ) {
			isWholeWord = _ckbWholeWord.getSelection();
		}
		if (e.widget == _pbFind) {
			// Rebuild the lists before searching, so a stale cursor is not used after the lines
			// changed.
			if (isHasChanged()) {reinitList();setHasChanged(false);}
			// The direction radios are exclusive, so only one of these searches runs.
			if (_rdbFwd.getSelection() == true) {
				findText(_stringToSearch.getText(),_listNext);
			}
			if (_rdbBwd.getSelection() == true) {
				findText(_stringToSearch.getText(),_listPrev);
			}
		}
		// Choosing All restarts from the full parameter list and forgets the last hit.
		if (e.widget == _rdbAll && _rdbAll.getSelection() == true) {
			indexstr = -1;
			_listObj = init();
			_listNext = init();
			_listPrev = initPrev();
		}
		if (e.widget == _rdbSelectedLines && _rdbSelectedLines.getSelection() == true) {
			reinitList();
		}
	}
	private void reinitList(){
		// Clearing before reassigning keeps next and previous from keeping entries of the old
		// scope.
		indexstr = -1;
		_listObj.clear();
		_listNext.clear();
		_listPrev.clear();
		// Selected-lines scope maps the stored selection through the section. Otherwise the scope
		// is the full parameter list.
		if (_rdbSelectedLines.getSelection()) {
			// get list of selected CPL entities to search for
			_listObj = _section.mapList(_selection.toList());
		}
		else {
			_listObj = init();
		}
		for (int i = 0;i<=_listObj.size()-1;i++) {
			_listNext.add(_listObj.get(i));
		}
		// Previous is the scope in reverse, matching initPrev.
		for (int i=_listObj.size()-1;i>=0;i--) {
  			EObject cpl = _listObj.get(i);
			_listPrev.add(cpl);
		}
	}
	
	/**
	 * Searches the list for the first line matching the string "text" and selects it.
	 * 
	 * @param text the search string
	 */
	private void findText(String text,List<EObject> list) {
		// A blank or whitespace-only string only shows the _TEXT_NR message and moves nothing. The
		// untrimmed text is still what gets matched.
		if (text.trim().length() > 0) {
			if (! isCaseSensitive) {
				// Both sides are upper-cased, so the comparison ignores case.
				text = text.toUpperCase();
			}
			boolean found = false;
//			prevent error changing list when working on them
			List<EObject> newlist = new ArrayList<EObject>();
			// Copy the list before scanning, because a match calls getListPrevAndNext, which
			// clears _listNext or _listPrev, and one of those is the list passed in here.
			if (list.size() >0) {for(int k=0;k<list.size();k++) {
				newlist.add(list.get(k));
			}}
//			on parcourt la liste de lignes pour chercher la chaine passee en parametre
			for (int i=0; i < newlist.size();i++) {
				EObject obj = newlist.get(i);
//				compare selon le type de section
				if (obj != null) {
					String valuePrm = _section.getObjectType(obj);
					if(!isCaseSensitive){
						valuePrm = valuePrm.toUpperCase();
					}
					// && binds tighter than ||, so this is either "value contains text" or, with
					// whole word set, "value equals text" in full.
					if (!isWholeWord && valuePrm.contains(text) || isWholeWord && valuePrm.equals(text)) {
						found = true;
						if (getSection() instanceof CPLineTableSection) {
							// For CPL tables the tree shows the line, so the container of the
							// matched parameter is selected rather than the parameter itself.
							getSection().getTreeViewer().setSelection(new StructuredSelection(obj.eContainer()));
						}
						else {
						getSection().getTreeViewer().expandAll();
						getSection().getTreeViewer().setSelection(new StructuredSelection(obj));
						}
						getSection().refreshOtherSections(true);
						if (getChildSection() != null && getChildSection() instanceof CPLineEditSection) {
							((CPLineEditSection)getChildSection()).getTreeViewer().setSelection(new StructuredSelection(obj));
 							getChildSection().refresh();
 							}
					}
				}
				if(found) {
					// The index is taken in _listObj, not in the shrinking search list, so the
					// next and previous lists are always rebuilt from the full scope.
					indexstr = _section.getIndexStr(obj,_listObj);
					getListPrevAndNext(indexstr);
					break;
				}
				// When the last element is reached without a match, the lists are rebuilt around
				// the previous hit. With indexstr -1 that makes next the whole scope and previous
				// empty.
				if(i == newlist.size()-1) {
					getListPrevAndNext(indexstr);
				}
			}
			if(!found){
				_txtInfo.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._NFOUND));
			}
			else {
				_txtInfo.setText(" "); //$NON-NLS-1$
			}
		}
		else {
			_txtInfo.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._TEXT_NR));
		}
	}
	/**
	 * Rebuilds the search lists around a hit. With _listObj [a,b,c,d,e] and index 2, next becomes
	 * [d,e] and previous becomes [b,a], nearest first, so the hit itself is never found again.
	 */
	private void getListPrevAndNext(int index){
//			vider pour mettre à jour les listes
			_listNext.clear();
			_listPrev.clear();
			// Index -1 gives the whole list here, and the loop below then adds nothing.
			for (int j =index+1;j<=_listObj.size()-1;j++) {
					EObject cpl = _listObj.get(j);
					_listNext.add(cpl);
						}
			for (int i =index-1;i>=0;i--) {
				EObject cpl = _listObj.get(i);
				_listPrev.add(cpl);
					}
	}
}
