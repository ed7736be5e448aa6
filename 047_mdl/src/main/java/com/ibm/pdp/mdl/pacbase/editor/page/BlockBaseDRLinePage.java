/*
 * Builds the D-line page of the block base editor, with one of three layouts chosen from the block
 * type of the edited entity. The constructor picks the tab label, and createSections creates and
 * registers the matching sections. After that, getFeatures, createLineControls and getLineViewer
 * branch on which section fields are non-null rather than re-reading the block type. They
 * therefore rely on createSections having run first; before then every section field is null and
 * they fall back to the DR case. If a block type passed both tests, codasyl would win everywhere.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DCLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DCLineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DHLineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DRLineEditSection;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * D page of the block base editor: the D lines its block type describes. A codasyl block shows
 * its DC lines (records and sets) with the edit section of the selected one, a hierarchical
 * block its DH lines (segments), any other block its DR lines (tables and views) with the edit
 * section of the selected one.
 */
public class BlockBaseDRLinePage extends AbstractLinePage {

	/**
	 * Page id formed from the fully qualified class name followed by "_ID".
	 */
	public static final String _PAGE_ID = BlockBaseDRLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Set only for a codasyl block; being non-null is what selects the DC layout in getFeatures,
	 * createLineControls and getLineViewer.
	 */
	public DCLineTableSection _dcLineTableSection;

	/**
	 * Created together with _dcLineTableSection; it is filled in the lower pane and listens to
	 * that table's selection.
	 */
	public DCLineEditSection _dcLineEditSection;

	/**
	 * Set only for a hierarchical block; when non-null, the page shows this table alone, with no
	 * edit pane.
	 */
	public DHLineTableSection _dhLineTableSection;

	/**
	 * Set only in the default case, where it pairs with the inherited _lineTableSection.
	 */
	public DRLineEditSection _drLineEditSection;

	public BlockBaseDRLinePage(PTEditorData editorData) {
		// The label is chosen by the same tests, in the same order, as in createSections. Static
		// helpers are used because no instance state exists before super returns.
		super(editorData, isCodasyl(editorData) ? PacbaseEditorLabel._DCLINE_TABTEXT
				: isHierarchical(editorData) ? PacbaseEditorLabel._DHLINE_TABTEXT : PacbaseEditorLabel._DRLINE_TABTEXT);
	}

	/**
	 * False for any entity that is not a PacBlockBase, so such an entity gets the DR label and
	 * sections.
	 */
	private static boolean isCodasyl(PTEditorData editorData) {
		RadicalEntity entity = editorData.getRadicalObject();
		return entity instanceof PacBlockBase
				&& PacTransformationBlockBaseType.isCodasylBlockBaseType(((PacBlockBase) entity).getBlockType());
	}

	/**
	 * Same test as isCodasyl, but for a hierarchical block type; it is checked only after the
	 * codasyl test has failed.
	 */
	private static boolean isHierarchical(PTEditorData editorData) {
		RadicalEntity entity = editorData.getRadicalObject();
		return entity instanceof PacBlockBase
				&& PacTransformationBlockBaseType.isHierarchicalBlockBaseType(((PacBlockBase) entity).getBlockType());
	}

	@Override
	protected String getContextId() {
		// One help context serves all three layouts.
		return "com.ibm.pdp.doc.cshelp.BlockBase_DR"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// The order of the checks mirrors createSections, so the feature always matches the
		// sections that were built.
		if (_dcLineTableSection != null) {
			return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacBlockBase_DCLines() };
		}
		if (_dhLineTableSection != null) {
			return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacBlockBase_DHLines() };
		}
		// DR lines are returned both for ordinary blocks and whenever no DC or DH section exists
		// yet.
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacBlockBase_DRLines() };
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		// The codasyl and hierarchical branches skip super.createSections and register only their
		// own sections.
		if (isCodasyl(editorData)) {
			_dcLineTableSection = new DCLineTableSection(editorData);
			registerSection(_dcLineTableSection);
			_dcLineEditSection = new DCLineEditSection(editorData);
			registerSection(_dcLineEditSection);
		} else if (isHierarchical(editorData)) {
			_dhLineTableSection = new DHLineTableSection(editorData);
			registerSection(_dhLineTableSection);
		} else {
			// The DR branch keeps whatever the parent registers and adds the DR edit section after
			// it.
			super.createSections(editorData);
			_drLineEditSection = new DRLineEditSection(editorData);
			registerSection(_drLineEditSection);
		}
	}

	/**
	 * The table above, the edit section of the selected line below it; the hierarchical table
	 * alone.
	 */
	@Override
	protected void createLineControls(Composite parent) {
		// Hierarchical case: the table fills the whole parent and the method returns before any
		// sash or scrolled pane is made.
		if (_dhLineTableSection != null) {
			parent.setLayout(new FillLayout());
			_dhLineTableSection.createControl(parent);
			return;
		}
		// Two-pane case: the table goes in the top of a vertical sash, and a scrolled stack for
		// the edit section goes below it.
		createLayout(parent);
		createTopSashForm(parent, SWT.VERTICAL | SWT.SMOOTH);
		Control section = _dcLineTableSection != null ? _dcLineTableSection.createControl(_topSashForm)
				: _lineTableSection.createControl(_topSashForm);
		section.setData(_MAX_CONTROL);
		ScrolledComposite scrollGroup = createScrolledGroup(_topSashForm);
		createStackGroup(scrollGroup, 10, new GridData(SWT.DEFAULT, SWT.DEFAULT, true, true));
		if (_dcLineTableSection != null) {
			_dcLineEditSection.createControl(_stackGroup);
			// The edit section's listener is attached to the table's viewer, so selection changes
			// in the table reach the edit section.
			_dcLineTableSection.getTreeViewer().addSelectionChangedListener(_dcLineEditSection.createTblSelChngLstnr());
		} else {
			_drLineEditSection.createControl(_stackGroup);
			_lineTableSection.getTreeViewer().addSelectionChangedListener(_drLineEditSection.createTblSelChngLstnr());
		}
		// The content is set only after the edit section has been created inside _stackGroup.
		scrollGroup.setContent(_stackGroup);
		Point size = getMaximunSize();
		// The height gets 50 extra pixels; for example, a maximum size of 400 by 300 gives a
		// minimum of 400 by 350.
		scrollGroup.setMinSize(size.x, size.y + 50);
		// The table gets 35 parts and the edit pane 65 parts of the sash height.
		_topSashForm.setWeights(new int[] { 35, 65 });
		refreshScrollThumb();
	}

	@Override
	protected TreeViewer getLineViewer() {
		// Returns the viewer of whichever table this layout created, so callers get the DC or DH
		// tree instead of the inherited one.
		if (_dcLineTableSection != null) {
			return _dcLineTableSection.getTreeViewer();
		}
		if (_dhLineTableSection != null) {
			return _dhLineTableSection.getTreeViewer();
		}
		return super.getLineViewer();
	}
}
