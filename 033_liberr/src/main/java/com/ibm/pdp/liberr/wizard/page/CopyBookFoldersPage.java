/*
 * Builds a wizard page for choosing data elements and the settings used to produce a COBOL
 * copybook file. createControl assembles three areas in a fixed order: a checked element tree, a
 * destination file field, and a parameter grid. The parameter grid is built last because it reads
 * the elements already checked from the explorer selection, and it prefills the structure code,
 * external name, destination path and default Cobol type from the last checked data unit. Each
 * text field and combo copies its text into a matching string field and re-evaluates page
 * completion, and the public getters return those copies.
 */
package com.ibm.pdp.liberr.wizard.page;

import com.ibm.icu.text.MessageFormat;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.liberr.nls.LibErrLabels;
import com.ibm.pdp.liberr.provider.LibErrGenerateContentProvider;
import com.ibm.pdp.liberr.provider.LibErrGenerateLabelProvider;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Object generate wizard page
 * 
 *
 */
public class CopyBookFoldersPage extends WizardPage {

	
	/**
	 * Checked tree of the available folders, fed by _elements; its checked items drive both the
	 * segment selection text and the prefilled parameters.
	 */
	public ContainerCheckedTreeViewer _cbtvElements;

	/**
	 * Full OS path of the copybook file; an empty value keeps the page incomplete.
	 */
	public Text _txtDestination;

	public Text _txtProject;
	/**
	 * Project of the last checked element, set only while the parameter grid is built; it stays
	 * null when nothing is checked at that point.
	 */
	private String _project;

	public Text _txtPackage;
	private String _package;

	
	
	/**
	 * Name of the last checked data unit, reused as the default external name and as the file name
	 * in the prefilled destination.
	 */
	private String _COFIC;
	
	/**
	 * Each combo or text below has a matching string field, written only by that widget's modify
	 * listener, so it stays null until the widget's text changes.
	 */
	private Combo _cbbPIAType;
	private String _PIAType;
	
	private Text _txtDSCode;
	private String _DSCode;
	
	private Text _txtExtName;
	private String _ExtName;
	
	private Combo _cbbDesLoc;
	private String _DesLoc;
	
	private Combo _cbbCobTyp;
	private String _CobTyp;
	
	private Combo _cbbForTyp;
	private String _ForTyp;
	
	private Combo _cbbRecTyp;
	private String _RecTyp;
	
	private Combo _cbbLevNum;
	private String _LevNum;

	
	/**
	 * Receives the segment codes built by the tree's check listener, so it must exist before any
	 * check change is handled.
	 */
	private Text _txtSegSel;
	private String _SegSel;
	
		
	private Button _pbBrowse;

	/** available elements */
	private List<?> _availableFolders = null;

	/**
	 * Filter pattern for the save dialog; substring(1) drops the leading "*" to give the ".cpy"
	 * suffix that is appended to file names.
	 */
	private static final String _EXTENSION = "*.cpy";

	/** generation elements */
	protected List<IPTLocation> _elements = new ArrayList<IPTLocation>();

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 * @param availableFolders
	 */
	public CopyBookFoldersPage(String pageName, List<?> availableFolders) {
		// availableFolders is only kept here and handed to the tree's content provider when the
		// controls are created.
		super(pageName);
		_availableFolders = availableFolders;
		setTitle(LibErrLabels.WIZARD_PAGE_TITLECB);
		setDescription(LibErrLabels.WIZARD_PAGE_DESCRIPTIONCB);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		// Links the page to the help context returned by getContextId.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		

		// Part 1 : SrcDirectory part
		createFolderGroup(composite);

		// Part 2 : Destination part
		createDestinationGroup(composite);

		// Clears any message so the page opens without error or hint text.
		setErrorMessage(null);
		setMessage(null);
		

		// check selected element
		IPTLocation selected = PTViewService.getSelectedLocation();
		// When the explorer has no selected location, the tree gets no input and nothing is
		// checked, so the parameter grid is built with no prefilled values.
		if (selected != null) {
			_elements.add(selected);
			// The selected location becomes the tree's only root, and three levels are expanded so
			// the selected children are created before they are checked.
			_cbtvElements.setInput(_elements);
			_cbtvElements.expandToLevel(3);
			// init with explorer selection
			@SuppressWarnings("unchecked")
			Iterator<Object> selection = PTViewService.getSelection().iterator();
			// Only IPTElement items are checked, but every selected item is expanded so its
			// checked state is visible.
			while (selection.hasNext()) {
				Object curr = selection.next();
				if (curr instanceof IPTElement) {
					_cbtvElements.setChecked(curr, true);
				}
				_cbtvElements.setExpandedState(curr, true);
			}
		}
		// Must run after the tree has been checked above, because it reads the checked elements to
		// prefill its fields.
		createParameterGroup(composite);
		
		// createParameterGroup already calls setControl(group) when the severity is 0 or 1, and
		// this call then replaces it with the whole composite. The wizard requires a control for
		// every page, so it is set whatever the severity.
		setControl(composite);

	}

	/**
	 * Create Elements Group
	 * 
	 * @param parent
	 */
	protected void createFolderGroup(Composite parent) {

		// The group is told to take spare vertical space so the tree grows with the dialog.
		Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels.GENERATE_PAGE_HEADER);
		GridData gd = (GridData)group.getLayoutData();
		gd.grabExcessVerticalSpace= true;

		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gd = (GridData)tablePane.getLayoutData();
		gd.grabExcessVerticalSpace= true;

		_cbtvElements = new ContainerCheckedTreeViewer(tablePane, 2176);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.widthHint = 300;
		gd.heightHint = 300;
		_cbtvElements.getTree().setLayoutData(gd);

		// The content provider receives the folder list from the constructor and supplies the
		// tree's children.
		_cbtvElements.setContentProvider(new LibErrGenerateContentProvider(_availableFolders));
		_cbtvElements.setLabelProvider(new LibErrGenerateLabelProvider());
		_cbtvElements.addCheckStateListener(new ICheckStateListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
			 */
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Any check change may add or remove the last checked element, so completion is
				// re-evaluated first.
				setPageComplete(isPageComplete());
				
				
				// getCheckedElements also returns containers checked because all their children
				// are, so aggregates under them are included.
				Object[] allObj = _cbtvElements.getCheckedElements();
				String allSegm = "";
				
				// concatenate the segment codes of the checked data aggregates
				for (int ii = 0; ii < allObj.length; ii++) {
					
					Object currObj = allObj[ii];
					if (currObj instanceof IPTElement) {
						RadicalEntity objDA = PTModelService.getResource(((IPTElement) currObj).getPath());
						if (objDA instanceof DataAggregate) {
							
							DataAggregate da = (DataAggregate) objDA;
							
							// The first two characters of each aggregate name are dropped; for
							// example, checked aggregates "DA01" and "DB02" give "01" and "02", so
							// the field becomes "0102".
							String codSegm = da.getName().substring(2);
							allSegm=allSegm.concat(codSegm);
							
						}
					}
						
				}
				
				
				// Setting the text fires the segment field's listener, which copies it into
				// _SegSel.
				_txtSegSel.setText(allSegm);
				
			}
		});
	}

	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#isPageComplete()
	 */
	public boolean isPageComplete() {

		// at least one element
		if (_cbtvElements.getCheckedElements().length == 0) {
			// Page is complete only with at least one checked element, a non-empty destination and
			// a non-empty Cobol type, checked in that order.
			return false;
		}

		// a destination
		String destination = _txtDestination.getText();
		if (destination == null || destination.equals("")) {
			return false;
		}

		// a Cobol Type
		if (_CobTyp== null || _CobTyp.equals("")) {
			// _CobTyp is read from the field rather than the combo, so it counts only after the
			// Cobol type combo's text has changed at least once.
			return false;
		}

		return true;

	}

	/**
	 * Create Destination Group
	 * 
	 * @param parent
	 */
	private void createDestinationGroup(Composite parent) {

		// destination directory
		Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels._DESTINATION_FILE);
		// Each edit, whether typed or set by the browse button or the prefill, re-evaluates
		// completion.
		_txtDestination = PTWidgetTool.createTextField(group, false, false);
		_txtDestination.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});
		
		// Opens a save dialog filtered on the copybook extension and copies the chosen path into
		// the destination field.
		_pbBrowse = PTWidgetTool.createPushButton(group, LibErrLabels._BROWSE, true);
		_pbBrowse.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent event) {

				String[] extensions = new String[1];
				extensions[0]=_EXTENSION;
				// Save style lets the user name a file that does not yet exist; a cancelled dialog
				// returns null and leaves the field unchanged.
				FileDialog fd = new FileDialog(getShell(), SWT.SAVE | SWT.PRIMARY_MODAL);
				fd.setFilterExtensions(extensions);
				String destination = fd.open();
				if (destination != null) {
					// Adds ".cpy" only when missing, so "C:\out\book" becomes "C:\out\book.cpy"
					// while "C:\out\book.cpy" is kept as is.
					if (!destination.endsWith(_EXTENSION.substring(1))) {
						destination = destination + _EXTENSION.substring(1);
					}
					_txtDestination.setText(destination);
					
				}
			}
		});
		
	
	}
	
	
	/**
	 * Create paramter Control Group
	 * 
	 * @param parent
	 */

	private void createParameterGroup(Composite parent) {

		// Fixed hint sizes give the grid a steady area; the scrolled composite inside supplies
		// scroll bars when the nine rows do not fit.
		Group group = PTWidgetTool.createGroup(parent, 2, LibErrLabels.GENERATE_PAGE_PARAMETER);
		GridData gd = (GridData)group.getLayoutData();
		gd.grabExcessVerticalSpace= true;
		gd.widthHint = 300;
		gd.heightHint = 250;

		// The two expand flags make the content fill the viewport, and the minimum size set after
		// the rows are added decides when scroll bars appear.
		ScrolledComposite scrolledComposite = new ScrolledComposite(group, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		GridData gData = new GridData(GridData.FILL_BOTH);
		scrolledComposite.setLayoutData(gData);

		// Two columns pair each label with its input, so every row below adds exactly one label
		// and one control.
		Composite tablePane = new Composite(scrolledComposite, SWT.BORDER);
		scrolledComposite.setContent(tablePane);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		tablePane.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tablePane.setLayoutData(gridData);
		
		
		// line 1
		PTWidgetTool.createLabel(tablePane, LibErrLabels.PIATYP);
		_cbbPIAType = PTWidgetTool.createDropDownCombo(tablePane);
		
		
		_cbbPIAType.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// Mirrors the combo text into the field read by getPiaTyp, which setupData also
				// consults to restore a previous choice.
				_PIAType = _cbbPIAType.getText();
				setPageComplete(isPageComplete());
			}
		});
		
		
		// line 2
		PTWidgetTool.createLabel(tablePane, LibErrLabels.DSCODE);
		_txtDSCode = PTWidgetTool.createTextField(tablePane, false, false);
		_txtDSCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_DSCode=_txtDSCode.getText();
				setPageComplete(isPageComplete());
			}
		});
		
		
		// line 3
		PTWidgetTool.createLabel(tablePane, LibErrLabels.EXTNAM);
		_txtExtName = PTWidgetTool.createTextField(tablePane, false, false);
		_txtExtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_ExtName=_txtExtName.getText();
				setPageComplete(isPageComplete());
			}
		});

		// line 4
		PTWidgetTool.createLabel(tablePane, LibErrLabels.DESLOC);
		_cbbDesLoc = PTWidgetTool.createDropDownCombo(tablePane);

		_cbbDesLoc.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_DesLoc = _cbbDesLoc.getText();
				setPageComplete(isPageComplete());
			}
		});

		// line 5
		PTWidgetTool.createLabel(tablePane, LibErrLabels.COBTYP);
		_cbbCobTyp = PTWidgetTool.createDropDownCombo(tablePane);
		_cbbCobTyp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_CobTyp = _cbbCobTyp.getText();
				setPageComplete(isPageComplete());
			}
		});

		// line 6
		PTWidgetTool.createLabel(tablePane, LibErrLabels.FORTYP);
		_cbbForTyp = PTWidgetTool.createDropDownCombo(tablePane);
		_cbbForTyp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_ForTyp = _cbbForTyp.getText();
				setPageComplete(isPageComplete());
			}
		});

		
		// line 7
		PTWidgetTool.createLabel(tablePane, LibErrLabels.RECTYP);
		_cbbRecTyp = PTWidgetTool.createDropDownCombo(tablePane);
		_cbbRecTyp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_RecTyp = _cbbRecTyp.getText();
				setPageComplete(isPageComplete());
			}
		});

		
		// line 8
		PTWidgetTool.createLabel(tablePane, LibErrLabels.LEVNUM);
		_cbbLevNum = PTWidgetTool.createDropDownCombo(tablePane);
		_cbbLevNum.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_LevNum = _cbbLevNum.getText();
				setPageComplete(isPageComplete());
			}
		});

		//	 line 9
		PTWidgetTool.createLabel(tablePane, LibErrLabels.SEGSEL);
		_txtSegSel = PTWidgetTool.createTextField(tablePane, false, false);
		_txtSegSel.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				_SegSel=_txtSegSel.getText();
				setPageComplete(isPageComplete());
			}
		});


		
		
		// The highest marker level of the checked data units.
		int maxError = 0;
		
		// Both values are overwritten for each checked data unit, so the last one processed
		// supplies the Cobol type default and the name.
		String varianteForDU="";
		String nameDU="";
		
		
		// Each checked element overwrites the project, package, names and destination, so with
		// several checked data units the last one in tree order wins.
		Object[] allDU = _cbtvElements.getCheckedElements();
		for (int i = 0; i < allDU.length; i++) {
			Object curr = allDU[i];
			if (curr instanceof IPTElement) {
				Object duSelected = null;
					duSelected = ((IPTElement) curr).getDocument();
					// get project from container
					_project = ((Document) duSelected).getProject();
					// get the variant used in cobol type dropdown
					
					RadicalEntity objDU = PTModelService.getResource(((IPTElement) curr).getPath());
					
					// Only data units contribute a Cobol type variant and marker level; other
					// elements still set the name, package and destination.
					if (objDU instanceof DataUnit) {
						
						DataUnit du = (DataUnit)objDU;
						
						nameDU=du.getName();
						
						for (Iterator<?> j = du.getExtensions().iterator(); j.hasNext();) {
				
							// The name and Cobol type are taken from the generation parameter, or,
							// when it is absent, from a library substitution header, whose
							// generated data unit then also supplies the name.
							PacDataUnit pdu = (PacDataUnit) j.next();

							PacLibrary libDu = pdu.getGenerationParameter();
							if (libDu == null) {
								PacGenerationHeader genHeader = pdu.getGenerationHeader();
								if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
									libDu = ((PacLibrarySubstitutionGenerationHeader) genHeader).getGenerationParameter();
									
									RadicalEntity re = ((PacLibrarySubstitutionGenerationHeader) genHeader).getGeneratedRadicalEntity();
									if (re instanceof DataUnit) {
										nameDU=((DataUnit)re).getName();
									}

									
								}
							}
							// The first character of the Cobol type's name is dropped; for
							// example, a name ending in "3" after its first character yields "3",
							// which setupData then selects in the Cobol type combo.
							varianteForDU=String.valueOf(libDu.getCobolType().getName().substring(1));		
						}
						
						
						// Markers are checked against the project's paths, and the highest level
						// across all checked data units is kept.
						List<String> paths = PTNature.getPaths(_project);
						maxError = Math.max(maxError, PTModelService.checkMarkers(du,false,paths));	
						
						
					}							
					// Falls back to the document name only when the data unit yielded a null name.
					if (nameDU==null){
						nameDU=((Document) duSelected).getName();
					}	
					
					
					
					
					// Setting the two text fields fires their listeners, so _DSCode and _ExtName
					// are filled as well; _ExtName is then set again to the same name.
					_package = ((Document) duSelected).getPackage();
					_txtDSCode.setText(nameDU);
					_COFIC=nameDU;
					_txtExtName.setText(nameDU);
					_ExtName=_COFIC;
					
					
					// The prefilled destination is the workspace file design folder/package
					// path/name.cpy converted to an OS path.
					String designFolder = PdpPathService.getRppRootFolder(_project);
					String destination="";
					// Package dots become folders, so project "P", design folder "F", package
					// "a.b" and name "XY" give "/P/F/a/b/XY.cpy"; an empty package places the file
					// directly in the design folder.
					if (_package.length() > 0) {
						destination = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/" + _project + "/" + designFolder + "/" + _package.replace(".", "/") + "/"
								+ _COFIC + _EXTENSION.substring(1))).getLocation()
								.toOSString();						
						
					} else {
						destination = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/" + _project + "/" + designFolder  + "/" + _COFIC
								+ _EXTENSION.substring(1))).getLocation().toOSString();						
					
					}
					
					_txtDestination.setText(destination);
					
		
			}
		}
		
		// The minimum size must be computed after all rows exist so scrolling covers the whole
		// grid.
		scrolledComposite.setMinSize(tablePane.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		// A marker level above 1 on any checked data unit shows an error naming the last data unit
		// and returns early, so the combos get no items and the group is not set as the page
		// control.
		if (maxError > 1) {
			Display display = Display.getCurrent();
			Shell shell = display.getActiveShell();
			String mess = MessageFormat.format(LibErrLabels.ERROR_MESS, new String[] { nameDU });
			PdpTool.error(shell, LibErrLabels.ERROR_WINDOW_TITLE,mess);
			return;
		}

		// Reached only when every checked data unit's marker level is at most 1.
		setErrorMessage(null);
		setMessage(null);
		setupData(varianteForDU);
		scrolledComposite.setContent(tablePane);
		setControl(group);
		
	}
	
	

	/**
	 * Fills each combo with its fixed codes, then selects the value already stored in the matching
	 * field if it appears in the list, otherwise a default.
	 */
	private void setupData(String varDU) {
		//PIA Type
		String[] tabForPiaTypCod = { "DC1", "DC2", "DC3", "DC4", "DSQC1", "DSQC2", "DSQC3", "DSQC4" };
		List<String> listForPiaTypCod = Arrays.asList(tabForPiaTypCod);

		for (int i = 0; i < listForPiaTypCod.size(); i++) {
			_cbbPIAType.add(listForPiaTypCod.get(i));
		}
		
		// The fallback is the first item, so with no stored value the PIA type becomes "DC1".
		if (_cbbPIAType.getItemCount() > 0) {
			int index = -1;
			String selected = getPiaTyp();
			if (selected != null) {
				index = _cbbPIAType.indexOf(selected);
			}
			if (index >= 0) {
				_cbbPIAType.select(index);
			} else {
				_cbbPIAType.select(0);
			}
		}
		
		
		
		
		//DesLoc Destination Locator 
		String[] tabForDesCode = { "W", "F", "V" };
		List<String> listForDesCode = Arrays.asList(tabForDesCode);
		for (int i = 0; i < listForDesCode.size(); i++) {
			_cbbDesLoc.add(listForDesCode.get(i));
		}
		if (_cbbDesLoc.getItemCount() > 0) {
			int index = -1;
			String selected = getDesLoc();
			if (selected != null) {
				index = _cbbDesLoc.indexOf(selected);
			}
			if (index >= 0) {
				_cbbDesLoc.select(index);
			} else {
				_cbbDesLoc.select(0);
			}
		}

		//Cobol Type
		String[] tabForCobTyp = { "X", "3", "4", "Q" };
		List<String> listForCobTyp = Arrays.asList(tabForCobTyp);
		for (int i = 0; i < listForCobTyp.size(); i++) {
			_cbbCobTyp.add(listForCobTyp.get(i));
		}
		if (_cbbCobTyp.getItemCount() > 0) {
			int index = -1;
			String selected = getCobTyp();
			if (selected != null) {
				index = _cbbCobTyp.indexOf(selected);
			}
			if (index >= 0) {
				_cbbCobTyp.select(index);
			} else {
				// With no stored Cobol type, the variant derived from the data unit is selected; a
				// value not in the list gives index -1, which SWT's select ignores, leaving no
				// item selected.
				String selectedInit=varDU;
				 int indexInit = _cbbCobTyp.indexOf(selectedInit);			
				_cbbCobTyp.select(indexInit);
			}
		}
		
		
		//Format Type
		String[] tabForForTyp = { "I", "E", "S" };
		List<String> listForForTyp = Arrays.asList(tabForForTyp);
		for (int i = 0; i < listForForTyp.size(); i++) {
			_cbbForTyp.add(listForForTyp.get(i));
		}
		if (_cbbForTyp.getItemCount() > 0) {
			int index = -1;
			String selected = getForTyp();
			if (selected != null) {
				index = _cbbForTyp.indexOf(selected);
			}
			if (index >= 0) {
				_cbbForTyp.select(index);
			} else {
				_cbbForTyp.select(0);
			}
		}

		//Record Type
		String[] tabForRecTyp = { " ", "1", "2", "3", "4" };
		// The first record type item is a single space, which is therefore the default selection.
		List<String> listForRecTyp = Arrays.asList(tabForRecTyp);
		for (int i = 0; i < listForRecTyp.size(); i++) {
			_cbbRecTyp.add(listForRecTyp.get(i));
		}
		if (_cbbRecTyp.getItemCount() > 0) {
			int index = -1;
			String selected = getRecTyp();
			if (selected != null) {
				index = _cbbRecTyp.indexOf(selected);
			}
			if (index >= 0) {
				_cbbRecTyp.select(index);
			} else {
				_cbbRecTyp.select(0);
			}
		}
		
		//Level Number
		String[] tabForLevNum = { "1", "2", "3" };
		List<String> listForLevNum = Arrays.asList(tabForLevNum);
		for (int i = 0; i < listForLevNum.size(); i++) {
			_cbbLevNum.add(listForLevNum.get(i));
		}
		if (_cbbLevNum.getItemCount() > 0) {
			int index = -1;
			String selected = getLevNum();
			if (selected != null) {
				index = _cbbLevNum.indexOf(selected);
			}
			if (index >= 0) {
				_cbbLevNum.select(index);
			} else {
				_cbbLevNum.select(0);
			}
		}
		
	}

	
	
	
	
	// Getter
	//Retourne le code du type PIA
	public String getPiaTyp() {
		// Returns the text last copied from the PIA type combo, or null if it never changed.
		return _PIAType;
	}	
	
	//Retourne le Data Structure Code
	public String getDSCode() {
		return _DSCode;
	}	
	
	//Retourne le Extern Name
	public String getExtName() {
		return _ExtName;
	}	
	
	//Retourne la Destination Locator
	public String getDesLoc() {
		return _DesLoc;
	}	
	
	//Retourne le Cobol Type
	public String getCobTyp() {
		return _CobTyp;
	}	
	
	//Retourne le Form Type
	public String getForTyp() {
		return _ForTyp;
	}	
	
	//Retourne le Record Type
	public String getRecTyp() {
		return _RecTyp;
	}	
	
	//Retourne le Level Number
	public String getLevNum() {
		return _LevNum;
	}		
	
	//Retourne la Segment Selection
	public String getSegSel() {
		return _SegSel;
	}	
	
	
	//Retourne le projet
	public String getProject() {
		// Returns null until the parameter grid has processed at least one checked element.
		return _project;
	}	
	
	//Retourne le package
	public String getPackage() {
		return _package;
	}	
	
	//Retourne le type Cofic
	public String getCofic() {
		return _COFIC;
	}		

	/**
	 * Get recorded page id
	 */
	protected String getContextId() {
		// Help context id attached to the parent composite in createControl.
		return "com.ibm.pdp.doc.cshelp.Copybook";
	}
}
