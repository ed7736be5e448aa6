/*
 * Binds an editor section's table to the Pacbase object that holds the entity's GE lines.
 * synchronize works like its GC counterpart for data components, elements, aggregates and units,
 * then checks dialogs, dialog servers and structured-language entities in a separate chain. A
 * double-click on an F, T or S line opens the editor of the entity that line links to, when it has
 * one.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;

public class GELineEditSection extends AbstractGLineEditSection {
	/*
	 * (non javadoc) copyright mention
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param pTEditorData
	 */
	public GELineEditSection(PTEditorData pTEditorData) {
		super(pTEditorData);

		// The header uses the GE label, and the description fills in the entity's display type for
		// the pacbase facet.
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GELINE_EDIT_SECTION_HEADER));
		PTFacet pacbaseFacet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		String displayType = pTEditorData.getDisplayType(pacbaseFacet);
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GELINE_EDIT_SECTION_DESCRIPTION,
				new String[] { displayType }));
	}

	/**
	 * Opens the editor of the entity linked to an F, T or S line
	 */
	@Override
	protected void handleTreeDoubleClick(MouseEvent e) {
		// The base class handles the double-click first; opening the linked entity is extra
		// behaviour on top of it.
		super.handleTreeDoubleClick(e);
		IStructuredSelection stuctSelection = (IStructuredSelection) _trvViewer.getSelection();
		// Only the first selected element is used, even when several rows are selected.
		Object o = stuctSelection.getFirstElement();
		if (o instanceof PacGLine) {
			PacGLine gl = (PacGLine) o;
			// equals is called on the line type, so this code needs a non-null type. Other line
			// types are ignored.
			if (gl.getLineType().equals("F") //$NON-NLS-1$
					|| gl.getLineType().equals("T") //$NON-NLS-1$
					|| gl.getLineType().equals("S")) { //$NON-NLS-1$
				RadicalEntity linkedEntity = gl.getLinkedEntity();
				// A line with no linked entity does nothing on double-click.
				if (linkedEntity != null) {
					openEditor(linkedEntity);
				}
			}
		}
	}

	@Override
	public void synchronize() {
		super.synchronize();
		// A data component local object is kept as it is; only its GE feature is set.
		if (_eLocalObject instanceof PacDataComponent) {
			_feature = PacbasePackage.eINSTANCE.getPacDataComponent_GELines();
		} else if (_eRadicalObject instanceof DataElement) {
			_feature = PacbasePackage.eINSTANCE.getPacDataElement_GELines();
			_eLocalObject = getLocalObject((DataElement) _eRadicalObject);
			// A missing extension is created only when pacbase is the preferred facet. Otherwise
			// _eLocalObject stays null while _feature is already set.
			if (_eLocalObject == null && "pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
				_eLocalObject = PacbaseFactory.eINSTANCE.createPacDataElement();
				((DataElement) _eRadicalObject).getExtensions().add((RadicalEntityExtension) _eLocalObject);
			}
		} else if (_eRadicalObject instanceof DataAggregate) {
			_feature = PacbasePackage.eINSTANCE.getPacDataAggregate_GELines();
			_eLocalObject = getLocalObject((DataAggregate) _eRadicalObject);
			if (_eLocalObject == null && "pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
				_eLocalObject = PacbaseFactory.eINSTANCE.createPacDataAggregate();
				((DataAggregate) _eRadicalObject).getExtensions().add((RadicalEntityExtension) _eLocalObject);
			}
		} else if (_eRadicalObject instanceof DataUnit) {
			_feature = PacbasePackage.eINSTANCE.getPacDataUnit_GELines();
			_eLocalObject = getLocalObject((DataUnit) _eRadicalObject);
			if (_eLocalObject == null && "pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
				_eLocalObject = PacbaseFactory.eINSTANCE.createPacDataUnit();
				((DataUnit) _eRadicalObject).getExtensions().add((RadicalEntityExtension) _eLocalObject);
			}
		}
		// This starts a new if chain instead of continuing the else-if chain, so these tests
		// always run after the data branches. A match here overwrites any _feature and
		// _eLocalObject set above.
		if (_eRadicalObject instanceof PacAbstractDialog) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_GELines();
			_eLocalObject =(PacAbstractDialog) _eRadicalObject;
		}else if (_eRadicalObject instanceof PacAbstractDialogServer) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GELines();
			_eLocalObject =(PacAbstractDialogServer) _eRadicalObject;
		}else if (_eRadicalObject instanceof PacStructuredLanguageEntity) {
			// Structured-language entities store GE lines directly, so the radical object serves
			// as the local object.
			_feature = PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GELines();
			_eLocalObject =(PacStructuredLanguageEntity) _eRadicalObject;
		}
	}

	@Override
	protected AbstractGLineTreeViewer getGLineTreeViewer() {
		// Same viewer setup as the GC section, but built with the GE line viewer type.
		return new GELineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION,
				this, 100);
	}
}
