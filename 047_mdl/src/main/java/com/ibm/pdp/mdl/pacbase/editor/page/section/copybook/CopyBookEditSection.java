/*
 * Builds and runs an editor form for one copybook: a key group with the generation type and a data
 * structure link, a COBOL target group for the destination project and folder, an input aid
 * parameter checkbox, and a parameter group whose contents depend on the generation type. Widget
 * edits become model commands through setCommand in the focus, combo, button and block base
 * handlers, and refresh then reads every value back from the model into the widgets before calling
 * enable. When the copybook has a generation header, the generation type and data structure come
 * from the generated entity of a library substitution header instead, and the detail widgets are
 * never created. The project and folder combos share the default label and value fields, so
 * collectProjects must run before modifyFolderComboContent. The ignoreFolderSelection flag keeps
 * the folder combo rebuild from writing a folder to the model.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.copybook;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.IPTHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseRelationalDataBaseBlocksCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;
import com.ibm.pdp.mdl.pacbase.editor.util.Util;
import com.ibm.pdp.pdppath.properties.PDPPathPropertyPage;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The Copybook editor section
 */
public class CopyBookEditSection 
	extends PTFlatPageSection
	implements IHyperlinkListener,
	IPTHyperlinkListener
{

	/**
	 * The copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014, 2017.   All rights reserved.\n"+ //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Loaded from getGenerationTypes and created disabled; enableFields only enables it for
	 * copybooks that are not DSQC1.
	 */
	private Combo _cbbGenerationType;
	/**
	 * The copybook being edited, recast from _eRadicalObject in synchronize and refresh; every
	 * command issued by this section targets it.
	 */
	private PacCopybook _eLocalObject;
	private Composite _keyComposite;
	/**
	 * Created only for DSQC1 copybooks without a generation header, so it may stay null;
	 * enableFields shows it only for DSQC1.
	 */
	private Composite _DBComposite;
	private Composite _linkDSComposite;
	/**
	 * Holds whichever of the two detail layouts createParameterComposite chose; only one of them
	 * is built per section.
	 */
	private Composite _detailComposite;
	private Composite _parameterComposite;
	private Composite _variantComposite;
	
	/**
	 * Parent of the variant, detail and block base composites; enableFields hides the whole group
	 * while the input aid parameter is set.
	 */
	private Group grpPrm;
	
	private Label _lblDSImage;
	private LinkLabel _lblDSLink;

	private PacbaseCallLabelProvider _labelProvider;
	/**
	 * Block base hyperlink with its change button; null unless the block base composite was built,
	 * so every use checks it first.
	 */
	protected PTHyperlink _linkBase;
	
	private Combo _cbbProject;
	/**
	 * Real project name behind the default entry of the project combo; set by collectProjects.
	 */
	private String _defaultProjectValue;
	/**
	 * Decorated text of the entry that collectProjects puts at index 0 of the project combo;
	 * choosing it stores DEFAULT rather than a project name.
	 */
	private String _defaultProjectLabel;
	/**
	 * Decorated text of the entry at index 0 of the folder combo; choosing it stores DEFAULT as
	 * the folder.
	 */
	private String _defaultFolderLabel;
	private Combo _cbbFolder;
	private Button _pbModifyProjectPropertiesButton;

	/**
	 * True while modifyFolderComboContent rebuilds the folder combo, so that selection events
	 * raised by that rebuild do not write a folder to the model.
	 */
	private boolean ignoreFolderSelection = false;
	/**
	 * Stored as project or folder to mean that the computed default applies; getComputedFolderName
	 * compares it with equals, handleComboSelected compares the project value by reference.
	 */
	private static String DEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * Parameter widgets; which of them exist depends on the composites built for this copybook, so
	 * the update and enable methods test most of them for null.
	 */
	private Combo _cbbDSCodeType;
	private Text _txtDataStructureCode;
	private Combo _cbbCobolLocationCode;
	private Text _txtExternalName;
	private Combo _cbbCobolType;
	private Combo _cbbFormatType;
	private Combo _cbbRecordType;
	private Combo _cbbRecordLevelType;
	private Combo _cbbPresIndicator;
	private Button _ckbGenerateWithIAParameter;
	
	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public CopyBookEditSection(PTEditorData editorData)
	{
		// synchronize caches the copybook now, and getGenerationTypes reads that cached copybook
		// when the key group is built; a null copybook leaves the generation type combo empty.
		super(editorData);
		_labelProvider = new PacbaseCallLabelProvider(editorData);
		synchronize();
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_SECTION_HEADER));
		// The description names the display type of the edited element under the "pacbase" facet.
		PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		String[] array = {editorData.getDisplayType(facet)};
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_SECTION_DESCRIPTION, array));
	}
	
	@Override
	protected Composite createClient(Composite parent) {
		// The main area is a two-column grid filled top to bottom: key group, target group,
		// checkbox, then parameter group.
		_mainComposite = fWf.createComposite(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		GridData gridData = new GridData();
		gridData.widthHint = 20;
		_mainComposite.setLayout(gridLayout);
		
		createCopyBookKeyComposite(_mainComposite);
		createDestinationComposite();
		RadicalEntity re = _editorData.getRadicalObject();
		String label ="";
		// The checkbox label depends on the generation type: DSQC1 copybooks get the IASQ wording,
		// every other type gets the IA wording.
		if (((PacCopybook) re).getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
			label = PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_GENERATE_IASQ_PRM);
		} else {
			label = PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_GENERATE_IA_PRM);
		}
		_ckbGenerateWithIAParameter = fWf.createButton(_mainComposite, label , SWT.CHECK);
		// The checkbox spans both columns so it sits on its own row between the target group and
		// the parameter group.
		GridData gridDatacb = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridDatacb.horizontalSpan=2;
		_ckbGenerateWithIAParameter.setLayoutData(gridDatacb);
		addSelectionListener(_ckbGenerateWithIAParameter);
		createParameterComposite();
		fWf.paintBordersFor(_mainComposite);
		_mainComposite.pack();
		return _mainComposite;
	}
		
	private void createDestinationComposite() {
		String targetHeader = PacbaseEditorLabel.getString(PacbaseEditorLabel._COBOL_TARGET);
		// Four-column group: label, project combo spanning two cells and the properties button on
		// the first row, then label and folder combo on the second.
		Group grpTarget = fWf.createGroup(_mainComposite, targetHeader);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginBottom = 10;
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		grpTarget.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 4;
		grpTarget.setLayoutData(gridData);
		fWf.createLabel(grpTarget, PacbaseEditorLabel.getString(PacbaseEditorLabel._SOURCE_PROJECT));
		// The project and folder combos stay empty here; refresh fills them through
		// collectProjects and modifyFolderComboContent.
		_cbbProject = PTWidgetTool.createCombo(grpTarget);
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		_cbbProject.setLayoutData(gridData);
		addSelectionListener(_cbbProject);
		String label3 = PacbaseEditorLabel.getString(PacbaseEditorLabel._CHANGE_PROJECT_PROP);
		_pbModifyProjectPropertiesButton = fWf.createButton(grpTarget, label3, SWT.PUSH);
		addSelectionListener(_pbModifyProjectPropertiesButton);
		fWf.createLabel(grpTarget, PacbaseEditorLabel.getString(PacbaseEditorLabel._SOURCE_FOLDER));
		_cbbFolder = PTWidgetTool.createCombo(grpTarget);
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 1;
		_cbbFolder.setLayoutData(gridData);
		addSelectionListener(_cbbFolder);
	}

	private void createDetailDATAComposite() {
		// Detail layout for copybooks that are not DSQC1; the update methods select an entry by
		// the enum's getValue and handleComboSelected maps the selected index back with get, so
		// each combo's entry order must match its enum's value order.
		_detailComposite = fWf.createComposite(grpPrm);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 10;
		_detailComposite.setLayout(gridLayout);
		_detailComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		fWf.createLabel(_detailComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_DSCODETYPE));
		_cbbDSCodeType = PTWidgetTool.createCombo(_detailComposite, 1);
		ComboLoader.loadCombo(_cbbDSCodeType, PacCopybookDSCodeTypeValues.VALUES, PacCopybookDSCodeTypeValues.class);
		addSelectionListener(_cbbDSCodeType);
		fWf.createLabel(_detailComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_DATA_STRUCTURE_CODE));
		_txtDataStructureCode = createText(_detailComposite, 1);
		// The data structure code holds at most two characters.
		_txtDataStructureCode.setTextLimit(2);
		addFocusListener(_txtDataStructureCode);
		fWf.createLabel(_detailComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_COBOL_LOCATION_CODE));
		_cbbCobolLocationCode = PTWidgetTool.createCombo(_detailComposite, 1);
		ComboLoader.loadCombo(_cbbCobolLocationCode, PacCopybookCobolLocationCodeValues.VALUES, PacCopybookCobolLocationCodeValues.class);
		addSelectionListener(_cbbCobolLocationCode);
		fWf.createLabel(_detailComposite,  PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_FORMAT_TYPE));
		_cbbFormatType = PTWidgetTool.createCombo(_detailComposite,1);
		ComboLoader.loadCombo(_cbbFormatType, PacFormatTypeValues.VALUES, PacFormatTypeValues.class);
		addSelectionListener(_cbbFormatType);
		fWf.createLabel(_detailComposite,  PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_RECORD_TYPE));
		_cbbRecordType = PTWidgetTool.createCombo(_detailComposite,1);
		ComboLoader.loadCombo(_cbbRecordType, PacGeneratedDescriptionTypeValues.VALUES, PacGeneratedDescriptionTypeValues.class);
		addSelectionListener(_cbbRecordType);
		fWf.createLabel(_detailComposite,  PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_RECORD_LEVEL));
		_cbbRecordLevelType = PTWidgetTool.createCombo(_detailComposite,1);
		// The record level combo offers only the entries from getCobolRecordLevelValues, not every
		// value of the enum.
		ComboLoader.loadCombo(_cbbRecordLevelType, getCobolRecordLevelValues(), PacCobolRecordLevelValues.class);
		addSelectionListener(_cbbRecordLevelType);
		fWf.paintBordersFor(_detailComposite);
	}
	
	private List<PacCobolRecordLevelValues> getCobolRecordLevelValues() {
		// Fixes the record level choices and their order: level 1, 2, then 3.
		List<PacCobolRecordLevelValues> list = new ArrayList<PacCobolRecordLevelValues>();
		list.add(PacCobolRecordLevelValues._1_LITERAL);
		list.add(PacCobolRecordLevelValues._2_LITERAL);
		list.add(PacCobolRecordLevelValues._3_LITERAL);
		return list;
	}
	
	private void createDetailDATASQComposite() {
		// DSQC1 detail layout: only the data structure code; createParameterComposite adds the
		// block base group after it.
		_detailComposite = fWf.createComposite(grpPrm);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 10;
		_detailComposite.setLayout(gridLayout);
		_detailComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		fWf.createLabel(_detailComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_DATA_STRUCTURE_CODE));
		_txtDataStructureCode = createText(_detailComposite, 1);
		_txtDataStructureCode.setTextLimit(2);
		addFocusListener(_txtDataStructureCode);
		fWf.paintBordersFor(_detailComposite);
	}

	private void createParameterComposite() {
		// Builds grpPrm: the variant composite always, then the detail and block base composites
		// only when the copybook has no generation header.
		_parameterComposite = fWf.createComposite(_mainComposite);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 10;
		
		_parameterComposite.setLayout(gridLayout);
		
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gridData.horizontalSpan = 3;
		
		_parameterComposite.setLayoutData(gridData);
		
		grpPrm = fWf.createGroup(_parameterComposite, "");
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 5;
		grpPrm.setLayout(gridLayout);
		GridData gridData1 = new GridData(SWT.FILL, SWT.BEGINNING, true, true);
		gridData.horizontalSpan = 2;
		grpPrm.setLayoutData(gridData1);	
		createVariantComposite();
		// Empty label filling the second column of grpPrm, so the detail composite starts on a new
		// row under the variant composite.
		fWf.createLabel(grpPrm, "");
		// hasNoDerivation is true only when the edited object is a copybook without a generation
		// header; with a header only the variant fields exist and the detail fields stay null.
		boolean hasNoDerivation = false;
		RadicalEntity re = _editorData.getRadicalObject();
		if (re instanceof PacCopybook) {
			PacGenerationHeader genHeader = ((PacCopybook) re).getGenerationHeader();
			if (genHeader == null) {
				hasNoDerivation = true;
			} 
		} 

		if (hasNoDerivation) {
			// DSQC1 copybooks get the code field plus the block base group; every other type gets
			// the full detail list.
			if (((PacCopybook) re).getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
				createDetailDATASQComposite();
				createBlockBaseComposite();
			} else {
				createDetailDATAComposite();
			}
		}

		fWf.paintBordersFor(grpPrm);
		fWf.paintBordersFor(_parameterComposite);
		_parameterComposite.redraw();
	}

	private void createVariantComposite() {
		// COBOL type combo and external name, built for every copybook whatever its generation
		// type.
		_variantComposite = fWf.createComposite(grpPrm);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 10;
		_variantComposite.setLayout(gridLayout);
		_variantComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		fWf.createLabel(_variantComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_COBOL_TYPE));
		_cbbCobolType = PTWidgetTool.createCombo(_variantComposite, 1);
		ComboLoader.loadCombo(_cbbCobolType, PacProgramVariantValues.VALUES, PacProgramVariantValues.class);
		addSelectionListener(_cbbCobolType);
		fWf.createLabel(_variantComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._EXTERNAL_NAME));
		_txtExternalName = createText(_variantComposite, 1);
		// The external name holds at most eight characters.
		_txtExternalName.setTextLimit(8);
		addFocusListener(_txtExternalName);
		fWf.paintBordersFor(_variantComposite);
	}
	private void createCopyBookKeyComposite(Composite parent) {
		// Three-column key group: the generation type combo spans two cells, and so does the data
		// structure link composite on the next row.
		_keyComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_keyComposite.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gridData.horizontalSpan = 2;
		_keyComposite.setLayoutData(gridData);

		Group grpKey = fWf.createGroup(_keyComposite, "");
		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 5;
		grpKey.setLayout(gridLayout);
		gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gridData.horizontalSpan = 2;
		grpKey.setLayoutData(gridData);

		fWf.createLabel(grpKey, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_GEN_TYPE));
		_cbbGenerationType = PTWidgetTool.createCombo(grpKey, 2);
		// getGenerationTypes offers only DSQC1 for a DSQC1 copybook and DC1 and DC3 otherwise, so
		// the combo never lets a copybook switch into or out of DSQC1.
		ComboLoader.loadCombo(_cbbGenerationType, getGenerationTypes(_eLocalObject), PacCopybookGenerationTypeValues.class);
		_cbbGenerationType.setEnabled(false);
		addSelectionListener(_cbbGenerationType);
		
		fWf.createLabel(grpKey, PacbaseEditorLabel.getString(PacbaseEditorLabel._DATA_STRUCTURE_CALL));
		createLinkCompositeDS(grpKey);
		_keyComposite.redraw();
	}

	private void createBlockBaseComposite() {
		// Four-column group with the block base label, its hyperlink and change button, and the
		// presence indicator combo.
		_DBComposite = fWf.createComposite(grpPrm);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_DBComposite.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gridData.horizontalSpan = 2;
		_DBComposite.setLayoutData(gridData);
		Group grpKey = fWf.createGroup(_DBComposite, "");
		gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 5;
		grpKey.setLayout(gridLayout);
		GridData gridData1 = new GridData(SWT.FILL, SWT.BEGINNING, true, true);
		gridData.horizontalSpan = 2;
		grpKey.setLayoutData(gridData1);
		fWf.createLabel(grpKey, PacbaseEditorLabel.getString(PacbaseEditorLabel._BLOCK_BASE_NAME));
		createBaseComposite(grpKey);
		// Must follow createBaseComposite, which creates _linkBase, because the accessible name is
		// set on its change button.
		addAccessibleListener(_linkBase.getChangeButton(), PacbaseEditorLabel.getString(PacbaseEditorLabel._BLOCK_BASE_NAME));
		fWf.createLabel(grpKey, PacbaseEditorLabel.getString(PacbaseEditorLabel._PACCOPYBOOK_PRES_IND));
		_cbbPresIndicator = PTWidgetTool.createCombo(grpKey, 1);
		ComboLoader.loadCombo(_cbbPresIndicator, PacCopybookPresIndicatorValues.VALUES, PacCopybookPresIndicatorValues.class);
		// Created disabled; enableFields enables it only for DSQC1 copybooks.
		_cbbPresIndicator.setEnabled(false);
		addSelectionListener(_cbbPresIndicator);
		fWf.paintBordersFor(grpKey);
		fWf.paintBordersFor(_DBComposite);
		_DBComposite.redraw();
	}
	
	private void createLinkCompositeDS(Group grpKey) {
		// Image label plus link label showing the data structure; they start empty and
		// updateLinkDataStructure fills them.
		_linkDSComposite = fWf.createComposite(grpKey);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		_linkDSComposite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 0;
		_linkDSComposite.setLayout(gridLayout);

		_lblDSImage = fWf.createLabel(_linkDSComposite, "");
		_lblDSLink = fWf.createLinkLabel(_linkDSComposite, "");
		// This section is passed as listener, so activating the link reaches linkActivated, which
		// opens the data structure.
		fWf.turnIntoHyperlink(_lblDSLink, this);

	}

	
	/**
	 * Create the composite managing the Base
	 * 
	 * @param container
	 */
	protected void createBaseComposite(Composite container) {
		// This section is the listener, so the change button reaches handleButton and the link
		// label reaches handleHyperlink.
		_linkBase = new PTHyperlink(container, this, fWf, false);
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_linkBase.setLayoutData(gridData);
	}
	
	
	@Override
	public void handleButton(SelectionEvent e) {
		if(e.getSource() instanceof Button){
			Button aButton =(Button)  e.getSource();
			// Only the block base change button, whose parent is the hyperlink composite, is
			// handled here; other buttons are ignored.
			if(aButton.getParent() == _linkBase){
				handleButtonBlockBase(e, PacbasePackage.eINSTANCE.getPacCopybook_PacBlockBase());
			}
		}
	}
	
	
	@Override
	public void handleHyperlink(Control linkLabel) {
		Entity entity = null;
		// Opens the editor of the owner of the block base, and only when the block base link was
		// activated and one is set.
		if (_linkBase != null
			&& linkLabel == _linkBase.getLinkLabel()) {
			entity = getBlockBase();
			if (entity != null) {
				openEditor(entity.getOwner());
			}
		}
	}


	/**
	 * Handle interaction of type Modify on link zone
	 * @param e the selection event
	 * @param feature 
	 */
	protected void handleButtonBlockBase(SelectionEvent e, EStructuralFeature feature) {
		// Opens a single-selection dialog for PacBlockBase elements; on OK the first selected
		// element's document is loaded through the editor paths and stored in the feature, and
		// cancelling changes nothing.
		Shell shell = getControl().getShell();
		Object value = null;
		String type = PacBlockBase.class.getSimpleName();
		SelectPacbaseRelationalDataBaseBlocksCallDialog dialog  = new SelectPacbaseRelationalDataBaseBlocksCallDialog(shell,
			_editorData,type, SWT.SINGLE);
		if (dialog.open() == Window.OK) {
			PTElement element = (PTElement) dialog.getSelection().get(0);
			Document metaDocument = element.getDocument();
			List paths = _editorData.getPaths();
			value = PTResourceManager.loadResource(metaDocument, paths, null);
			if(feature != null){
				setCommand(_eLocalObject, feature, value);
				// Every section of the page is refreshed, since the new block base also affects
				// the link label and its enablement.
				getPage().refreshSections(true);	
			}
		}
	}
	
	private PacBlockBase getBlockBase() {
		// Null when no copybook is cached or the copybook has no block base.
		if (_eLocalObject != null) {
			return _eLocalObject.getPacBlockBase();
		}
		return null;
	}
	/**
	 * Handles focus lost
	 * 
	 * @param e
	 *            the focus event
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		// _inFocusLost guards against nested focus events while a command is being executed; the
		// flag is cleared at the end.
		if (_inFocusLost) {
			return;
		} else {
			_inFocusLost = true;
		}

		EStructuralFeature feature = null;
		Object value = null;
		String newText = null;

		if (e.widget == _txtExternalName) {
			newText = _txtExternalName.getText().trim();
			// The trimmed text is compared with the model value, null treated through convertNull,
			// so only real edits produce a command; typing " AB " over a stored "AB" issues none.
			if (!newText.equals(convertNull(_eLocalObject.getExternalName()))) {
				feature = PacbasePackage.eINSTANCE.getPacCopybook_ExternalName();
				value = new String(newText);
			}
		}
		if (e.widget == _txtDataStructureCode) {
			newText = _txtDataStructureCode.getText().trim();
			if (!newText.equals(convertNull(_eLocalObject.getDatastructureCode()))) {
				feature = PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode();
				value = new String(newText);
			}
		}
		
		// At most one feature is set per event, because only one widget can be the event source.
		if (feature != null) {
			setCommand(_eLocalObject, feature, value);
		}
		_inFocusLost = false;
	}

	/**
	 * Handles selection in a combo
	 * 
	 * @param e
	 *            the selection event
	 */
	@Override
	protected void handleComboSelected(SelectionEvent e) {
		EStructuralFeature feature = null;	
		Object value = null;
		// Each branch maps the source combo to its feature and turns the selected index into an
		// enum value with get.
		if (e.widget == _cbbGenerationType) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_GenerationType();
			value = PacCopybookGenerationTypeValues.get(_cbbGenerationType.getSelectionIndex());
			// When DSQC1 is chosen, the feature is cleared if the current generation type's
			// literal does not equal the DSQC1 value, and then no command is issued.
			if (value.equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
				if (!_eLocalObject.getGenerationType().getLiteral().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
					feature = null;
				}
			} 
		} else if (e.widget == _cbbDSCodeType) {
				feature = PacbasePackage.eINSTANCE.getPacCopybook_DSCodeType();
				value = PacCopybookDSCodeTypeValues.get(_cbbDSCodeType.getSelectionIndex());
				// Any code type other than NONE first clears the data structure code, matching
				// enableFields, which makes the code text editable only for NONE.
				if (!value.equals(PacCopybookDSCodeTypeValues._NONE_LITERAL)) {
					resetDataStructureCode();
				}
		} else if (e.widget == _cbbCobolLocationCode) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolLocationCode();
			value = PacCopybookCobolLocationCodeValues.get(_cbbCobolLocationCode.getSelectionIndex());
		} else if(e.widget == _cbbCobolType) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolType();
			value = PacProgramVariantValues.get(_cbbCobolType.getSelectionIndex());
		} else if(e.widget == _cbbFormatType) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_FormatType();
			value = PacFormatTypeValues.get(_cbbFormatType.getSelectionIndex());
		} else if(e.widget == _cbbRecordType) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_RecordType();
			value = PacGeneratedDescriptionTypeValues.get(_cbbRecordType.getSelectionIndex());
		} else if(e.widget == _cbbRecordLevelType) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_RecordLevel();
			value = PacCobolRecordLevelValues.get(_cbbRecordLevelType.getSelectionIndex());
		} else if(e.widget == _cbbPresIndicator) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_PresIndicator();
			value = PacCopybookPresIndicatorValues.get(_cbbPresIndicator.getSelectionIndex());
		} else if (e.widget == _cbbProject) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolProject();
			String projectLabel = _cbbProject.getText();
			value = projectLabel;
			// The default entry maps to DEFAULT; an explicit project name also triggers a project
			// nature update through Util.
			if (projectLabel.equals(_defaultProjectLabel)) {
				value = DEFAULT;
			}
			if (value != DEFAULT) {
				Util.updateDestinationProjectNature(value.toString());
			}
			// The folder is reset to null in the model and the folder list rebuilt for the new
			// project before the project command itself runs.
			resetFolder();
			modifyFolderComboContent();
		} else if (e.widget == _cbbFolder) {
			// Selections raised while modifyFolderComboContent rebuilds the list are skipped;
			// otherwise the default entry maps to DEFAULT and any other entry is stored as shown.
			if (!ignoreFolderSelection) {
				feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolFolder();
				String folderLabel = _cbbFolder.getText();
				value = folderLabel;
				if (folderLabel.equals(_defaultFolderLabel)) {
					value = DEFAULT;
				}
			}
		}
		

		if (feature != null) {
			setCommand(_eLocalObject, feature, value);
		}
		// Widgets are refreshed after every selection, even when no command was issued, so the
		// combo shows the model value again.
		refresh();
	}

	/**
	 * Enables/disables the fields
	 * 
	 * @param enabled
	 */
	@Override
	protected void enableFields(boolean enabled) {
		// Most widgets are enabled only when the editor is editable and enabled is true; DSQC1
		// also decides which parameter fields apply.
		boolean editable = _editorData.isEditable();
		boolean isDSQC1 = false;
		if (_eLocalObject != null) {
			isDSQC1 = _eLocalObject.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL);
		}
		// A DSQC1 copybook always keeps its generation type combo disabled.
		if (!isDSQC1) {
			_cbbGenerationType.setEnabled(editable && enabled);
		} else {
			_cbbGenerationType.setEnabled(false);
		}
		if (_cbbFolder !=null) {
			_cbbFolder.setEnabled(editable && enabled);
		}
		if (_cbbProject != null) {
			_cbbProject.setEnabled(editable && enabled);
		}
		if (_pbModifyProjectPropertiesButton != null) {
			_pbModifyProjectPropertiesButton.setEnabled(editable && enabled);
		}
		if (_ckbGenerateWithIAParameter != null) {
			_ckbGenerateWithIAParameter.setEnabled(editable && enabled);
		}
		// With the input aid parameter set the whole parameter group is hidden and the rest of the
		// enablement is skipped.
		if (_eLocalObject.isInputAidParameter()) {
			grpPrm.setVisible(false);
		} else {
			grpPrm.setVisible(true);
			if (_txtExternalName!=null) {
				_txtExternalName.setEnabled(editable && enabled);				
			}
			if (_txtDataStructureCode != null) {
				// The data structure code can be typed only while the code type is NONE; other
				// code types clear it in handleComboSelected.
				if (_eLocalObject.getDSCodeType().equals(PacCopybookDSCodeTypeValues._NONE_LITERAL)) {
					_txtDataStructureCode.setEnabled(editable && enabled);
				} else {
					_txtDataStructureCode.setEnabled(false);
				}
			}
			if (_cbbDSCodeType != null) {
				_cbbDSCodeType.setEnabled(editable && enabled);
			}
			if(_cbbCobolLocationCode!=null) {
				// Location, format, record type and record level apply only when the copybook is
				// not DSQC1, while the presence indicator and block base button apply only to
				// DSQC1.
				_cbbCobolLocationCode.setEnabled(!isDSQC1 && editable && enabled);
			}
			if (_cbbCobolType != null) {
				_cbbCobolType.setEnabled(editable && enabled);
			}
			if (_cbbFormatType != null) {
				_cbbFormatType.setEnabled(!isDSQC1 && editable && enabled);
			}
			if (_cbbRecordType != null) {
				_cbbRecordType.setEnabled(!isDSQC1 && editable && enabled);
			}
			if (_cbbRecordLevelType != null) {
				_cbbRecordLevelType.setEnabled(!isDSQC1 && editable && enabled);
			}
			if (_cbbPresIndicator != null) {
				_cbbPresIndicator.setEnabled(isDSQC1 && editable && enabled);
			}
			if (_linkBase != null) {
				_linkBase.getChangeButton().setEnabled(isDSQC1 && editable && enabled);
			}
			if (_DBComposite != null) {
				if (isDSQC1) {
					_DBComposite.setVisible(true);
				} else {
					_DBComposite.setVisible(false);
				}
			}
			if(_linkBase != null){
				// The block base link is clickable only when updateLinkBlockBase put an image on
				// it, which it does only when a block base is set.
				if(_linkBase.getImageLabel().getImage() == null){
					_linkBase.getLinkLabel().setEnabled(false);
				}
				else{
					_linkBase.getLinkLabel().setEnabled(true);
				}
			}
		}
	}

	/**
	 * Synchronizes the attributes of the section with the EMF objects
	 */
	@Override
	public void synchronize() {
		// After the base class synchronizes, the radical object is cached as a copybook for the
		// handlers and update methods.
		super.synchronize();

		_eLocalObject = (PacCopybook) _eRadicalObject;

	}

	/**
	 * Refreshes the UI.
	 */
	@Override
	public void refresh() {
		// The instanceof test is also false for a null object, so a missing copybook skips every
		// update and disables the fields.
		_eLocalObject = (PacCopybook) _eRadicalObject;

		if (_eLocalObject instanceof PacCopybook) {

			updateCopyBookGenerationType();
			updateLinkDataStructure();
			// The project update must come before the folder update, since
			// modifyFolderComboContent reads the project combo text and the default fields set by
			// collectProjects.
			updateDestinationProject();
			modifyFolderComboContent();
			updateExternalName();
			updateDSCodeType();
			updateDataStructureCode();
			updateCobolLocationCode();
			updateCobolType();
			updateFormatType();
			updateRecordType();
			updateRecordLevel();
			updateLinkBlockBase();
			updatePresIndicator();
			updateGenerateWithIAParameter();

		}
		enable(_eLocalObject instanceof PacCopybook);
	}

	/**
	 * Updates data structure code in composite.
	 */
	private void updateDataStructureCode() {
		if (_txtDataStructureCode != null) {
			// Text is replaced only when it differs from the model value, so unchanged values
			// leave the field as it is.
			String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getDatastructureCode());
			if (!txt.equals(_txtDataStructureCode.getText()))
				_txtDataStructureCode.setText(txt);
		}
	}

	
	
	/**
	 * Recomputes link from radical entity
	 */
	private void updateLinkDataStructure() {
		// Without a generation header the copybook's own data structure is linked; with a library
		// substitution header the generated copybook's one is linked; any other header leaves the
		// link empty.
		boolean hasNoDerivation = false;
		RadicalEntity re = _editorData.getRadicalObject();
		PacGenerationHeader genHeader = null;
		if (re instanceof PacCopybook) {
			genHeader = ((PacCopybook) re).getGenerationHeader();
			if (genHeader == null) {
				hasNoDerivation = true;
			} 
		} 
		RadicalEntity entity = null;
		if (hasNoDerivation) {
			entity = _eLocalObject.getDataStructure();
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader){
			entity = ((PacCopybook) ((PacLibrarySubstitutionGenerationHeader) genHeader).getGeneratedRadicalEntity()).getDataStructure();
		} 
		
		if (_lblDSImage != null && _lblDSLink != null) {
			if (entity != null) {
				_lblDSImage.setImage(_labelProvider.getImage(entity));
				_lblDSLink.setText(_labelProvider.getText(entity));
				_lblDSLink.setToolTipText(_lblDSLink.getText());
			} else {
				_lblDSImage.setImage(null);
				_lblDSLink.setText("");
			}
			// The accessible name is set on every refresh, whether or not a data structure is
			// linked.
			_labelProvider.getAccessibility(_lblDSLink, PacbaseEditorLabel.getString(PacbaseEditorLabel._DATA_STRUCTURE_CALL));
			redrawComposite(_linkDSComposite);
		}
	}
	
	/**
	 * Recomputes link from block base
	 */
	private void updateLinkBlockBase() {
		if (_linkBase != null) {
			RadicalEntity entity = null;
			// An empty block base clears the image, which enableFields then uses to disable the
			// link label.
			entity = _eLocalObject.getPacBlockBase();
			Label lblImage = _linkBase.getImageLabel();
			LinkLabel lblLink = _linkBase.getLinkLabel();

			if (lblImage != null && lblLink != null) {
				if (entity != null) {
					lblImage.setImage(_labelProvider.getImage(entity));
					lblLink.setText(_labelProvider.getText(entity));
					lblLink.setToolTipText(lblLink.getText());
				} else {
					lblImage.setImage(null);
					lblLink.setText("");
					lblLink.setToolTipText("");
				}
				_labelProvider.getAccessibility(lblLink, PacbaseEditorLabel.getString(PacbaseEditorLabel._BLOCK_BASE_NAME));
				redrawComposite(_linkBase);
			}
		}
	}

	private void updateCopyBookGenerationType() {
		if (_cbbGenerationType != null) {
			// Same source rule as updateLinkDataStructure; the combo index selected is the enum's
			// getValue, and other header types leave the selection unchanged.
			boolean hasNoDerivation = false;
			RadicalEntity re = _editorData.getRadicalObject();
			PacGenerationHeader genHeader = null;
			if (re instanceof PacCopybook) {
				genHeader = ((PacCopybook) re).getGenerationHeader();
				if (genHeader == null) {
					hasNoDerivation = true;
				} 
			} 

			if (hasNoDerivation) {
				_cbbGenerationType.select(_eLocalObject.getGenerationType().getValue());	
			} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader){	
				_cbbGenerationType.select(((PacCopybook) ((PacLibrarySubstitutionGenerationHeader) genHeader).getGeneratedRadicalEntity()).getGenerationType().getValue());
			}
		}
	}

	private void updateDSCodeType() {
		if (_cbbDSCodeType != null) {
			// Selects the combo index equal to the enum value, which relies on the combo listing
			// the values in enum order.
			_cbbDSCodeType.select(_eLocalObject.getDSCodeType().getValue());							
		}
	}
	
	private void updateCobolLocationCode() {
		if (_cbbCobolLocationCode != null) {
			_cbbCobolLocationCode.select(_eLocalObject.getCobolLocationCode().getValue());							
		}
	}

	private void updateCobolType() {
		if (_cbbCobolType != null) {
			_cbbCobolType.select(_eLocalObject.getCobolType().getValue());							
		}
	}

	private void updateFormatType() {
		if (_cbbFormatType != null) {
			_cbbFormatType.select(_eLocalObject.getFormatType().getValue());							
		}
	}
	
	private void updateRecordType() {
		if (_cbbRecordType != null) {
			_cbbRecordType.select(_eLocalObject.getRecordType().getValue());							
		}
	}
	
	private void updateRecordLevel() {
		if (_cbbRecordLevelType != null) {
			_cbbRecordLevelType.select(_eLocalObject.getRecordLevel().getValue());						
		}
	}
	
	private void updatePresIndicator() {
		if (_cbbPresIndicator != null) {
			_cbbPresIndicator.select(_eLocalObject.getPresIndicator().getValue());							
		}
	}

	/**
	 * Recomputes combo selection with destination folder attribute
	 * @param hasChanged 
	 */
	private void updateDestinationFolder(boolean hasChanged) {
		// The model folder is resolved to a label and selected; a label missing from the list is
		// inserted at index 0 and selected, so a stored folder missing from the project still
		// shows.
		String folder = _eLocalObject.getCobolFolder();
		if (_cbbFolder.getItemCount() == 0) {
			modifyFolderComboContent();
		}
		// A null or DEFAULT folder becomes the computed default label; any other name is kept as
		// stored.
		folder = getComputedFolderName(folder, hasChanged);
		boolean found = false;
		for (int i = 0; i < _cbbFolder.getItemCount(); i++) {
			if (_cbbFolder.getItem(i).equals(folder)) {
				_cbbFolder.select(i);
				found = true;
				break;
			}
		}
		if (!found) {
			_cbbFolder.add(folder, 0);
			_cbbFolder.select(0);
		}
		
	}
	
	private void updateDestinationProject() {
		// The project list is rebuilt first so that the computed name can be looked up in it; a
		// name not found is inserted at the top and selected.
		String project = _eLocalObject.getCobolProject();
		collectProjects();
		project = Util.getComputedProjectName(project, _eRadicalObject, 1, "CBL");

		boolean found = false;
		for (int i = 0; i< _cbbProject.getItemCount(); i++) {
			if (_cbbProject.getItem(i).equals(project)) {
				_cbbProject.select(i);
				found = true;
				break;
			}
		}
		if (!found) {				
			_cbbProject.add(project, 0);
			_cbbProject.select(0);
		}
	}

	private void updateExternalName() {
		String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getExternalName());
		// Set only when it differs, like the data structure code.
		if (! txt.equals(_txtExternalName.getText())) {
			_txtExternalName.setText(txt);
		}
	}
	
	private void updateGenerateWithIAParameter() {
		if (_ckbGenerateWithIAParameter != null) {
			// Mirrors the input aid parameter flag, which also decides whether the parameter group
			// is shown.
			_ckbGenerateWithIAParameter.setSelection(_eLocalObject.isInputAidParameter());		
		}
	}

	/**
	 * @param folderName
	 * @param hasChanged 
	 * @return
	 */
	private String getComputedFolderName(String folderName, boolean hasChanged) {
		// An explicit folder name is returned unchanged; only null or DEFAULT goes on to a
		// computed label.
		if (folderName != null && !folderName.equals(DEFAULT)) {
			return folderName;
		}
		RadicalEntity re = _editorData.getRadicalObject();

		// While the default project is selected the label comes from getComputedFolderNameFromGP,
		// then from the library folder with the inherited suffix, and finally from the design
		// path; an explicitly chosen project always gets the design path label.
		if (!hasChanged) {
			String libFolder = Util.getComputedFolderNameFromGP(re, 1, "CBL");
			if (libFolder == null) {
				libFolder = Util.getComputedLibFolderName(re, "CBL");
				if (libFolder != null) {
					String[] array = {libFolder};
					return PacbaseEditorLabel.getString(PacbaseEditorLabel._INHERITED_SUFFIX, array);
				}
				else {
					return getDefaultLabel(re);
				}
			} if (libFolder.equals(DEFAULT)) {
				// use PDP Path  
				String path = ""; 
				// A DEFAULT folder shows the generation root of the default project value, with
				// the default suffix.
				String genRootPath = PdpPathService.getGenRootFolder( _defaultProjectValue);
				if (genRootPath != null && genRootPath.trim().length() != 0) {
					path = genRootPath + path;
				}
				String[] array = {path};
				return PacbaseEditorLabel.getString(PacbaseEditorLabel._DEFAULT_SUFFIX, array);
			}
			String[] array = {libFolder};
			return PacbaseEditorLabel.getString(PacbaseEditorLabel._INHERITED_SUFFIX, array);
		}
		return getDefaultLabel(re);		
	}

	/**
	 * Return the default destination folder label for source entity.
	 * Use PDP root path.
	 * @param re
	 * @return
	 */
	private String getDefaultLabel(RadicalEntity re) {
		// The label is the design URI's device path without its last segment, prefixed by the
		// selected project's generation root; for example "/a/b/c.cpy" with root "gen" gives
		// "gen/a/b".
		URI uri = re.getDesignURI();
		String path = uri.devicePath();
		int lastIndex = path.lastIndexOf('/');
		path = path.substring(0, lastIndex);
		String genRootPath = getProjectGenRootPath();
		if (genRootPath != null && genRootPath.trim().length() != 0) {
			path = genRootPath + path;
		}
		String[] array = {path};
		return PacbaseEditorLabel.getString(PacbaseEditorLabel._DEFAULT_SUFFIX, array);
	}

	/**
	 * @return the PDP root path
	 */
	private String getProjectGenRootPath() {
		// Null when getProject resolves no project, in which case getDefaultLabel adds no prefix.
		IProject project = getProject();
		if (project != null) {
			return PdpPathService.getGenRootFolder(project.getName());
		}
		return null;
	}

	@Override
	public void linkActivated(Control arg0) {
		// Uses the same source rule as updateLinkDataStructure, so the editor that opens matches
		// the data structure shown in the link.
		boolean hasNoDerivation = false;
		RadicalEntity re = _editorData.getRadicalObject();
		PacGenerationHeader genHeader = null;
		if (re instanceof PacCopybook) {
			genHeader = ((PacCopybook) re).getGenerationHeader();
			if (genHeader == null) {
				hasNoDerivation = true;
			} 
		} 
		DataUnit dataunit = null;
		if (hasNoDerivation) {
			dataunit = _eLocalObject.getDataStructure();
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader){
			dataunit = ((PacCopybook) ((PacLibrarySubstitutionGenerationHeader) genHeader).getGeneratedRadicalEntity()).getDataStructure();
		} 
		if (dataunit != null) {
			openEditor(dataunit);
		}
	}
	
	public void linkEntered(Control arg0) {
	}
	
	public void linkExited(Control arg0) {
	}

	public void reselect() {
	}

	/**
	 * Collects list of available projects
	 */
	private void collectProjects() {
		// Lists every workspace project by name, then inserts the default entry at index 0.
		_cbbProject.removeAll();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			_cbbProject.add(projects[i].getName());
		}
		RadicalEntity re = _editorData.getRadicalObject();
		// The default project is taken from getComputedProjectNameFromGP, then from the library
		// project; if both are null it is the entity's own project with the default suffix,
		// otherwise the found name with the inherited suffix.
		String libProject = Util.getComputedProjectNameFromGP(re, 1, "CBL");
		if (libProject ==  null) {
			libProject = Util.getComputedLibProjectName(re);
		}
		if (libProject == null) {
			_defaultProjectValue = re.getProject();
			String[] array = {_defaultProjectValue};
			_defaultProjectLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._DEFAULT_SUFFIX, array);
			_cbbProject.add(_defaultProjectLabel, 0);
		} else {
			_defaultProjectValue = libProject;
			String[] array = {_defaultProjectValue};
			_defaultProjectLabel = PacbaseEditorLabel.getString(PacbaseEditorLabel._INHERITED_SUFFIX, array);
			_cbbProject.add(_defaultProjectLabel, 0);					
		}

		
	}

	/**
	 * Collects list of available folder for selected project
	 */
	private void modifyFolderComboContent() {
		// The flag is cleared in finally, so the early return for an empty project name also
		// clears it.
		ignoreFolderSelection = true;
		try
		{
			boolean hasChanged = false;
			//get the project
			String projectName = _cbbProject.getText();
			// hasChanged is true when the user picked a project other than the default entry,
			// which makes getComputedFolderName use the design path label.
			if (projectName.equals(_defaultProjectLabel)) {
				projectName = _defaultProjectValue;
			} else {
				hasChanged = true;
			}
			// An empty name falls back to the entity's project; if that is empty too, the folder
			// combo is left as it is.
			if (projectName.length() == 0) {
				projectName = getEditorData().getRadicalObject().getProject();
			}
			if (projectName.length() == 0) {
				return;
			}
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			List<IFolder> folders = new ArrayList<IFolder>();
			// get all the folders for this project
			Util.collectFolders(folders, project);
			//add them to the folder combo
			_cbbFolder.removeAll();
			_defaultFolderLabel = getComputedFolderName(DEFAULT, hasChanged);
			if (_defaultFolderLabel != null) {
				_cbbFolder.add(_defaultFolderLabel, 0);		
			}
			for (int i = 0; i < folders.size();i++) {
				// Folder paths drop their first segment, the project name, so "/P/src/cbl" is
				// listed as "src/cbl".
				_cbbFolder.add(folders.get(i).getFullPath().removeFirstSegments(1).toString());
			}
			// Selects the model's folder in the rebuilt list, or inserts its label at the top when
			// it is not present.
			updateDestinationFolder(hasChanged);
		}
		finally
		{
			ignoreFolderSelection = false;
		}
	}

	private void modifyProjectProperties() {

		PreferenceManager mgr = new PreferenceManager();
		// Create the node to represent 'Property Page 2'.
		PDPPathPropertyPage pdpPathPropertyPage = new PDPPathPropertyPage();
		// The property page is opened for the selected project and not at all when that project
		// does not exist in the workspace.
		IProject project = getProject();
		if (!project.exists()) { 
			return; 
		}
		pdpPathPropertyPage.setElement(project);
		pdpPathPropertyPage.setTitle(PacbaseEditorLabel.getString(PacbaseEditorLabel._ROOT_PATHS));
		IPreferenceNode node = new PreferenceNode("2", pdpPathPropertyPage); //$NON-NLS-1$

		mgr.addToRoot(node);
		
		// The dialog title names the project selected in the combo, with the default entry mapped
		// to its real project name.
		PreferenceDialog dialog = new PreferenceDialog(getControl().getShell(), mgr) {						
			@Override
			protected void configureShell(Shell newShell) {
				super.configureShell(newShell);		
				String[] array = new String[1];
				String projectName = _cbbProject.getText(); // Selected project
				if (projectName.equals(_defaultProjectLabel)) {
					projectName = _defaultProjectValue;
				}
				array[0] = projectName;
				newShell.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._PROJECT_PROP_TITLE, array));
			}
		};
		
		dialog.create();  
		dialog.open();  
		// The folder list is rebuilt after the dialog closes, so changed root paths show in the
		// default folder label.
		modifyFolderComboContent();
	}
	
	private void resetFolder() {
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolFolder();
		Object value = null;
		
		if (feature != null) {
			// Writes null as the folder, so the folder is recomputed for the newly chosen project.
			setCommand(_eLocalObject, feature, value);
		}
		
	}
	
	
	/**
	 * Gets the selected project
	 * @return
	 */
	private IProject getProject() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The default entry maps to its real project name; null is returned when no default is
		// known, and an empty name falls back to the entity's project.
		String projectName = _cbbProject.getText();
		if (projectName.equals(_defaultProjectLabel)) {
			projectName = _defaultProjectValue;
		}
		if (projectName == null) {
			return null;
		}
		RadicalEntity re = _editorData.getRadicalObject();
		if (projectName.length() == 0) {
			projectName = re.getProject();
		}
		// The workspace returns a project handle even for a name with no existing project, so
		// callers must check that it exists.
		return workspace.getRoot().getProject(projectName);
	}
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// The properties button only opens the dialog and issues no model command.
		if (e.widget == _pbModifyProjectPropertiesButton) {
			modifyProjectProperties();
		}
		EStructuralFeature feature = null;
		Object value = null;
		if (e.widget == _ckbGenerateWithIAParameter) {
			feature = PacbasePackage.eINSTANCE.getPacCopybook_InputAidParameter();
			value = new Boolean(_ckbGenerateWithIAParameter.getSelection());
			
		}
		
		if (feature != null) {
			setCommand(_eLocalObject, feature, value);
			// All sections are refreshed because the input aid flag changes whether the parameter
			// group is visible.
			getPage().refreshSections(true);	
		}	
	}
	
	private void resetDataStructureCode() {
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode();
		if (feature != null) {
			// Writes null as the data structure code and refreshes all sections; it runs before
			// the code type command in handleComboSelected.
			setCommand(_eLocalObject, feature, null);
			getPage().refreshSections(true);	
		}
	}
	
	public static List<PacCopybookGenerationTypeValues> getGenerationTypes(PacCopybook cp) {
		ArrayList<PacCopybookGenerationTypeValues> generationTypes = new ArrayList<PacCopybookGenerationTypeValues>();
		// A null copybook or generation type yields an empty list; DSQC1 is offered alone, and
		// every other type gets DC1 and DC3.
		if (cp != null && cp.getGenerationType() != null) {
			if (!cp.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
				generationTypes.add(PacCopybookGenerationTypeValues._DC1_LITERAL);
				generationTypes.add(PacCopybookGenerationTypeValues._DC3_LITERAL);
			} else {
				generationTypes.add(PacCopybookGenerationTypeValues._DSQC1_LITERAL);	
			}
		}
		return generationTypes;
	}
}
