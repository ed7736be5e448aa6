package com.ibm.pdp.mdl.cobol.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.page.section.SourceCodeDefinitionEditSection;
import com.ibm.pdp.mdl.cobol.editor.page.section.SourceCodePropertiesEditSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The SourceCodeDefinitionPage provides support for editing the core
 * properties of the source code.
 *
 */
public class SourceCodeDefinitionPage extends PTFlatPage {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
			+ //$NON-NLS-1$
			"US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+ "Contract with IBM Corp."; //$NON-NLS-1$

	/** page id */
	public static String _PAGE_ID = SourceCodeDefinitionPage.class.getName()
			+ "_ID"; //$NON-NLS-1$

	public SourceCodeDefinitionEditSection _sourceCodeEditSection;
	public SourceCodePropertiesEditSection _sourceCodePropertiesEditSection;

	/**
	 * Creates a new SourceCodeDefinitionPage.
	 * 
	 * @param editorData
	 *            the corresponding editor information.
	 */
	public SourceCodeDefinitionPage(PTEditorData editorData) {
		super(editorData);
		setTabText(CobolMessage.getString(CobolMessage._SOURCE_CODE_TABTEXT));
		refreshHeader();
	}

	/**
	 * This method returns a description for the edited element.
	 */
	protected String getHeader() {
		// The name and display type come from the "cobol" facet and are passed to the header
		// message in that order.
		PTFacet facet = PTModelManager.getFacet("cobol"); //$NON-NLS-1$
		String[] array = { _editorData.getName(facet),
				(_editorData.getDisplayType(facet)) };
		return CobolMessage.getString(CobolMessage._SOURCE_CODE_HEADER, array);
	}

	/**
	 * Returns the id of the context-sensitive help associated to this page.
	 * 
	 * @return the id of the context-sensitive help associated to this page.
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Skel_SourceCode_Def"; //$NON-NLS-1$
	}

	/**
	 * This method creates the sections of this page.
	 * 
	 * @param editorData
	 *            the editor data associated to this page.
	 */
	protected void createSections(PTEditorData editorData) {
		// Both sections must be created here, before createSectionControls runs, because
		// _createSectionControls uses them without a null check.
		_sourceCodeEditSection = new SourceCodeDefinitionEditSection(editorData);
		registerSection(_sourceCodeEditSection);
		_sourceCodePropertiesEditSection = new SourceCodePropertiesEditSection(
				editorData);
		registerSection(_sourceCodePropertiesEditSection);
	}

	/**
	 * This method creates declared sections into the defined parent control.
	 * 
	 * @param parent
	 *            The parent control to create sections into
	 */
	@Override
	protected void createSectionControls(Composite parent) {

		Composite group = new Composite(parent, parent.getStyle());

		// The group fills its cell in the parent's grid and grabs extra space in both directions.
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);

		group.setLayoutData(data);
		FillLayout layout = new FillLayout();
		layout.type = 4;
		group.setLayout(layout);
		group.setBackground(parent.getBackground());

		super.createSectionControls(group);
		createLayout(group);

		createTopSashForm(group, SWT.VERTICAL);

		ScrolledComposite topChild = createScrolledGroup(_topSashForm);
		createTopGroup(topChild, 5);

		ScrolledComposite bottomChild = createScrolledGroup(_topSashForm);
		createBottomGroup(bottomChild, 5);

		// This must run after both groups exist, because the sections build their controls into
		// _topGroup and _bottomGroup.
		_createSectionControls();

		// Each group becomes the scrolled content only once its section controls are in place.
		topChild.setContent(_topGroup);

		bottomChild.setContent(_bottomGroup);

		// One weight per child of the sash form: the top scrolled group gets 35% of the height and
		// the bottom one 65%. SWT requires the array length to equal the number of children.
		_topSashForm.setWeights(new int[] { 35, 65 });

	}

	/**
	 * This method creates the used sections' controls.
	 * 
	 */
	protected void _createSectionControls() {
		// The edit section goes into the top pane and the properties section into the bottom pane.
		Control sectionControl = _sourceCodeEditSection
				.createControl(_topGroup);
		_sourceCodeEditSection.setGridData(sectionControl);
		sectionControl = _sourceCodePropertiesEditSection
				.createControl(_bottomGroup);
		_sourceCodePropertiesEditSection.setGridData(sectionControl);
	}

}
