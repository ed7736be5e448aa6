/*
 * Binds an editor section's G line table to the Pacbase object that holds the edited entity's GC
 * lines. The constructor sets the header and a description that names the entity's pacbase display
 * type. After the base synchronize runs, synchronize picks the EMF feature that stores GC lines
 * and sets _eLocalObject to the object that owns that feature. A data component keeps its local
 * object. Data elements, aggregates and units use their Pacbase extension, meta and user entities
 * use an extension found or created here, and the other listed Pacbase types own the lines
 * themselves.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.Iterator;

import org.eclipse.swt.SWT;

public class GCLineEditSection extends AbstractGLineEditSection {
	/*
	 * (non javadoc) copyright mention
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param pTEditorData
	 */
	public GCLineEditSection(PTEditorData pTEditorData) {
		super(pTEditorData);

		// The header comes from a fixed label. The description fills the entity's display type for
		// the pacbase facet into a message template.
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
		// The facet is looked up by its id, so the display type shown is the one defined for the
		// pacbase facet.
		PTFacet pacbaseFacet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		String displayType = pTEditorData.getDisplayType(pacbaseFacet);
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_DESCRIPTION,
				new String[] { displayType }));
	}

	@Override
	public void synchronize() {
		// The branches below test _eLocalObject and _eRadicalObject as they stand after the base
		// synchronize. Because the tests form one else-if chain, only the first matching branch
		// sets _feature.
		super.synchronize();
		// This test is on the local object and comes before every radical-type test, so a
		// PacDataComponent local object keeps itself and only gets its feature.
		if (_eLocalObject instanceof PacDataComponent) {
			_feature = PacbasePackage.eINSTANCE.getPacDataComponent_GCLines();
		} else if (_eRadicalObject instanceof DataElement) {
			_feature = PacbasePackage.eINSTANCE.getPacDataElement_GCLines();
			// getLocalObject returns the existing Pacbase extension or null. _feature is already
			// set at this point, so a null result leaves a feature with no owner.
			_eLocalObject = getLocalObject((DataElement) _eRadicalObject);
			// A missing extension is created and attached to the radical entity only when pacbase
			// is the preferred facet. Otherwise _eLocalObject stays null.
			if (_eLocalObject == null && "pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
				_eLocalObject = PacbaseFactory.eINSTANCE.createPacDataElement();
				((DataElement) _eRadicalObject).getExtensions().add((RadicalEntityExtension) _eLocalObject);
			}
		} else if (_eRadicalObject instanceof DataAggregate) {
			_feature = PacbasePackage.eINSTANCE.getPacDataAggregate_GCLines();
			_eLocalObject = getLocalObject((DataAggregate) _eRadicalObject);
			// Same rule as for data elements: the extension is created only under the pacbase
			// preferred facet.
			if (_eLocalObject == null && "pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
				_eLocalObject = PacbaseFactory.eINSTANCE.createPacDataAggregate();
				((DataAggregate) _eRadicalObject).getExtensions().add((RadicalEntityExtension) _eLocalObject);
			}
		} else if (_eRadicalObject instanceof DataUnit) {
			_feature = PacbasePackage.eINSTANCE.getPacDataUnit_GCLines();
			_eLocalObject = getLocalObject((DataUnit) _eRadicalObject);
			// Same rule again: with another preferred facet, a data unit without an extension ends
			// with a null local object.
			if (_eLocalObject == null && "pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
				_eLocalObject = PacbaseFactory.eINSTANCE.createPacDataUnit();
				((DataUnit) _eRadicalObject).getExtensions().add((RadicalEntityExtension) _eLocalObject);
			}
		}else if (_eRadicalObject instanceof PacStructuredLanguageEntity) {
			// From here the listed Pacbase types store GC lines on the entity itself, so the
			// radical object is reused as the local object. An object matching several listed
			// types takes the first branch.
			_feature = PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GCLines();
			_eLocalObject =(PacStructuredLanguageEntity) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacReport) {
			_feature = PacbasePackage.eINSTANCE.getPacReport_GCLines();
			_eLocalObject =(PacReport) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacLibrary) {
			_feature = PacbasePackage.eINSTANCE.getPacLibrary_GCLines();
			_eLocalObject =(PacLibrary) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacBlockBase) {
			_feature = PacbasePackage.eINSTANCE.getPacBlockBase_GCLines();
			_eLocalObject =(PacBlockBase) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacAbstractDialog) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines();
			_eLocalObject =(PacAbstractDialog) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacAbstractDialogServer) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GCLines();
			_eLocalObject =(PacAbstractDialogServer) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacText) {
			_feature = PacbasePackage.eINSTANCE.getPacText_GCLines();
			_eLocalObject =(PacText) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacInputAid) {
			_feature = PacbasePackage.eINSTANCE.getPacInputAid_GCLines();
			_eLocalObject =(PacInputAid) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacVolume) {
			_feature = PacbasePackage.eINSTANCE.getPacVolume_GCLines();
			_eLocalObject =(PacVolume) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof MetaEntity) {
			// Unlike the data element, aggregate and unit branches, meta and user entities get an
			// extension whatever the preferred facet is, because the helper creates one when none
			// exists.
			_feature = PacbasePackage.eINSTANCE.getPacMetaEntity_GCLines();
			// The helper never returns null, so this branch always ends with an owner for the GC
			// lines.
			_eLocalObject = getMetaEntityGCLineExtension(_eRadicalObject);
		}
		else if (_eRadicalObject instanceof UserEntity) {
			_feature = PacbasePackage.eINSTANCE.getPacUserEntity_GCLines();
			// Same find-or-create behaviour as for meta entities, through the user entity helper.
			_eLocalObject = getUserEntityGCLineExtension(_eRadicalObject);
		}
		else if (_eRadicalObject instanceof PacCopybook) {
			_feature = PacbasePackage.eINSTANCE.getPacCopybook_GCLines();
			_eLocalObject =(PacCopybook) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacErrorLabel) {
			_feature = PacbasePackage.eINSTANCE.getPacErrorLabel_GCLines();
			_eLocalObject =(PacErrorLabel) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacAbstractDialogCommunicationMonitor) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines();
			_eLocalObject =(PacAbstractDialogCommunicationMonitor) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacAbstractDialogFolder) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GCLines();
			_eLocalObject =(PacAbstractDialogFolder) _eRadicalObject;
		}
		else if (_eRadicalObject instanceof PacAbstractDialogFolderView) {
			_feature = PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GCLines();
			_eLocalObject =(PacAbstractDialogFolderView) _eRadicalObject;
		}
	}

	/**
	 * Get or create the G/CELine extension of the meta entity
	 * 
	 * @param extendableElement
	 * @return
	 */
	private PacMetaEntity getMetaEntityGCLineExtension(RadicalEntity extendableElement) {
		PacMetaEntity metaEntity = null;
		Iterator<RadicalEntityExtension> iterator = extendableElement.getExtensions().iterator();
		// The loop stops at the first PacMetaEntity in extension order, so if several are present,
		// any later ones are ignored.
		while (iterator.hasNext() && metaEntity == null) {
			RadicalEntityExtension extension = iterator.next();
			if (extension instanceof PacMetaEntity) {
				metaEntity = (PacMetaEntity) extension;
			}
		}
		// A new extension is added to the entity's extension list when none is found. Later calls
		// then find that one instead of creating a duplicate.
		if (metaEntity == null) {
			metaEntity = PacbaseFactory.eINSTANCE.createPacMetaEntity();
			extendableElement.getExtensions().add(metaEntity);
		}
		return metaEntity;
	}

	/**
	 * Get or create the G/CELine extension of the user entity
	 * 
	 * @param extendableElement
	 * @return
	 */
	private PacUserEntity getUserEntityGCLineExtension(RadicalEntity extendableElement) {
		PacUserEntity userEntity = null;
		Iterator<RadicalEntityExtension> iterator = extendableElement.getExtensions().iterator();
		// The loop stops at the first PacUserEntity extension, in list order.
		while (iterator.hasNext() && userEntity == null) {
			RadicalEntityExtension extension = iterator.next();
			if (extension instanceof PacUserEntity) {
				userEntity = (PacUserEntity) extension;
			}
		}
		// A PacUserEntity is created and attached only when none is found, so repeated
		// synchronizations reuse the same extension.
		if (userEntity == null) {
			userEntity = PacbaseFactory.eINSTANCE.createPacUserEntity();
			extendableElement.getExtensions().add(userEntity);
		}
		return userEntity;
	}

	public void handleSelectedItem(int lineIndex) {
	}

	@Override
	protected AbstractGLineTreeViewer getGLineTreeViewer() {
		// Builds the viewer with multi-selection, both scroll bars and full-row selection,
		// registers this section as its owner, and passes 100 as its height.
		return new GCLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION,
				this, 100);
	}
}
