/*
 * Builds the copybook definition page from the inherited sections plus a copybook edit section.
 * createLineControls puts the line table in the top of a vertical sash and the edit section in a
 * scrolled stack below it. It uses both _lineTableSection and _copyBookEditSection, so
 * createSections must run first. Unlike the block base D page, no selection listener links the two
 * panes here.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.copybook.CopyBookEditSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Definition page of the copybook editor: the data structure and the block base it generates,
 * and below them the copybook's definition and generation target.
 */
public class CopyBookDefinitionPage extends AbstractLinePage {

	public static final String _PAGE_ID = CopyBookDefinitionPage.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Null until createSections runs; createLineControls dereferences it.
	 */
	public CopyBookEditSection _copyBookEditSection;

	public CopyBookDefinitionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._DEFINITION_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CopyBook_Definition"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// Two reference features: the generated data structure and the block base.
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacCopybook_DataStructure(),
				PacbasePackage.eINSTANCE.getPacCopybook_PacBlockBase() };
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		// The inherited sections are registered before the copybook section, which is added last.
		super.createSections(editorData);
		_copyBookEditSection = new CopyBookEditSection(editorData);
		registerSection(_copyBookEditSection);
	}

	/**
	 * The lines above, the copybook's section below them.
	 */
	@Override
	protected void createLineControls(Composite parent) {
		createLayout(parent);
		createTopSashForm(parent, SWT.VERTICAL | SWT.SMOOTH);
		// The table control is tagged with _MAX_CONTROL as soon as it is created.
		_lineTableSection.createControl(_topSashForm).setData(_MAX_CONTROL);
		ScrolledComposite scrollGroup = createScrolledGroup(_topSashForm);
		createStackGroup(scrollGroup, 10, new GridData(SWT.DEFAULT, SWT.DEFAULT, true, true));
		_copyBookEditSection.createControl(_stackGroup);
		scrollGroup.setContent(_stackGroup);
		Point size = getMaximunSize();
		// The height gets 50 extra pixels; for example, 500 by 200 gives a minimum of 500 by 250.
		scrollGroup.setMinSize(size.x, size.y + 50);
		// The top table gets 25 parts and the copybook pane 75 parts, giving the edit area more
		// room than on the block base D page.
		_topSashForm.setWeights(new int[] { 25, 75 });
		refreshScrollThumb();
	}
}
