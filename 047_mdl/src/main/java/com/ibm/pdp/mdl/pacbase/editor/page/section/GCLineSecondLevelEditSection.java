/*
 * Edits the GC lines of one nested object: a data component, or a DR line opened from a dialog.
 * The editor-data constructor describes the entity by its pacbase display type, while the two
 * dialog constructors use a fixed G/CE line label. synchronize chooses the GC line feature for the
 * local object. initInternalValue wraps each GC line of a data call, filler, logical view call or
 * DR line in a PDPInternalObject that carries its position and its owner. getGLineTreeViewer
 * supplies the second-level viewer that shows these lines.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.BlockBaseDxGLineDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SegmentCEGLineDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.util.PDPInternalObject;

import java.util.Iterator;

import org.eclipse.swt.SWT;

public class GCLineSecondLevelEditSection extends AbstractGLineSecondLevelEditSection {

	/*
	 * (non javadoc) copyright mention
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public GCLineSecondLevelEditSection(PTEditorData pTEditorData) {
		super(pTEditorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
		// The display type is taken for the pacbase facet, so the description names the entity as
		// that facet shows it.
		PTFacet pacbaseFacet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		String displayType = pTEditorData.getDisplayType(pacbaseFacet);
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_DESCRIPTION,
				new String[] { displayType }));
	}

	/**
	 * Constructor used from a dialog
	 * 
	 * @param pTEditorData
	 * @param dataComponent
	 */
	public GCLineSecondLevelEditSection(PTEditorData pTEditorData, PacDataComponent dataComponent, SegmentCEGLineDialog segCelineDialog) {
		// The component and the calling dialog go to the base section. The description uses the
		// G/CE line label instead of an editor display type.
		super(pTEditorData, dataComponent, segCelineDialog);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_DESCRIPTION,
				new String[] { PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_CELINE) }));
	}

	/**
	 * Constructor used from a dialog
	 * 
	 * @param pTEditorData
	 * @param drLine
	 */
	public GCLineSecondLevelEditSection(PTEditorData pTEditorData, PacDRLine drLine, BlockBaseDxGLineDialog segCelineDialog) {
		// Same setup as the data component constructor, but the base receives a DR line and its Dx
		// G line dialog.
		super(pTEditorData, drLine, segCelineDialog);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_DESCRIPTION,
				new String[] { PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_CELINE) }));
	}

	@Override
	public void synchronize() {
		super.synchronize();
		// These are two independent ifs, not an else-if chain. An object matching both types would
		// end with the DR line feature, since that one is assigned second.
		if (_eLocalObject instanceof PacDataComponent) {
			_feature = PacbasePackage.eINSTANCE.getPacDataComponent_GCLines();
		}
		if (_eLocalObject instanceof PacDRLine) {
			_feature = PacbasePackage.eINSTANCE.getPacDRLine_GCLines();
		}
	}

	@Override
	protected AbstractGLineSecondLevelTreeViewer getGLineTreeViewer() {
		// Multi-selection, both scroll bars and full-row selection; this section is the owner and
		// 100 is passed as the height.
		return new GCLineSecondLevelTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION, this, 100);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initInternalValue() {
		// Each matching block appends one PDPInternalObject per GC line, numbered from 0 in list
		// order. For example, three lines give indices 0, 1 and 2, each with _eLocalObject as
		// owner. Nothing is cleared first, so entries already in getInternalValues() stay.
		if (_eLocalObject instanceof PacDataCall) {
			Iterator<?> iterator = ((PacDataCall) _eLocalObject).getGCLines().iterator();
			int i = 0;
			while (iterator.hasNext()) {
				// Every element is cast to PacGLine, so the GC line list must hold only PacGLine
				// instances or a ClassCastException is thrown.
				PacGLine pacGLine = (PacGLine) iterator.next();
				PDPInternalObject internalObject = new PDPInternalObject(i, pacGLine, _eLocalObject);
				getInternalValues().add(internalObject);
				i++;
			}
		}
		// The tests are separate ifs, so an object matching several types would add one run per
		// type, and each run would restart its index at 0.
		if (_eLocalObject instanceof PacFiller) {
			Iterator<?> iterator = ((PacFiller) _eLocalObject).getGCLines().iterator();
			int i = 0;
			while (iterator.hasNext()) {
				PacGLine pacGLine = (PacGLine) iterator.next();
				PDPInternalObject internalObject = new PDPInternalObject(i, pacGLine, _eLocalObject);
				getInternalValues().add(internalObject);
				i++;
			}
		}
		if (_eLocalObject instanceof PacLogicalViewCall) {
			Iterator<?> iterator = ((PacLogicalViewCall) _eLocalObject).getGCLines().iterator();
			int i = 0;
			while (iterator.hasNext()) {
				PacGLine pacGLine = (PacGLine) iterator.next();
				PDPInternalObject internalObject = new PDPInternalObject(i, pacGLine, _eLocalObject);
				getInternalValues().add(internalObject);
				i++;
			}
		}
		// DR lines are wrapped the same way, which makes the dialog constructor for DR lines
		// produce internal values too.
		if (_eLocalObject instanceof PacDRLine) {
			Iterator<?> iterator = ((PacDRLine) _eLocalObject).getGCLines().iterator();
			int i = 0;
			while (iterator.hasNext()) {
				PacGLine pacGLine = (PacGLine) iterator.next();
				PDPInternalObject internalObject = new PDPInternalObject(i, pacGLine, _eLocalObject);
				getInternalValues().add(internalObject);
				i++;
			}
		}
		return;
	}
}
