/*
 * Builds the editor for a meta entity or meta entity type, and offers to upgrade older meta
 * entities when they are opened. createPages adds the overview and description pages, then either
 * a documentation page or a G/C line page depending on the entity kind and the preferred facet,
 * then the kernel and common pages. It then links overview sections to the keyword and description
 * sections. The instance flag is computed at the end of createPages and forced to true by
 * refreshMetaEntity, which also empties the description tree. transform asks the user before
 * convertDataDescription runs, the version is stamped and the entity is saved.
 */
package com.ibm.pdp.mdl.userentity.editor;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.kernel.util.KernelAdapterFactory;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.UserEntityMetaEntityGLinePage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityOverviewPage;

import java.io.IOException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * MetaEntity editor.
 * 
 */
public class MetaEntityFlatEditor extends AbstractKernelFlatEditor {

	public static final String copyright = "IBM Confidential\r\n"
			+ "OCO Source Materials\r\n" + "5725-H03\r\n"
			+ "(C) Copyright IBM Corp. 2011, 2015\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * The editor ID.
	 */
	public static String _EDITOR_ID = MetaEntityFlatEditor.class.getName()
			+ "_ID";

	// pages
	/**
	 * The overview page.
	 */
	private MetaEntityOverviewPage _overviewPage;

	/**
	 * The description page.
	 */
	private MetaEntityDescriptionPage _descriptionPage;

	/**
	 * The documentation page.
	 */
	private DocumentationPage _documentationPage;

	/**
	 * The G/C line page.
	 */
	private UserEntityMetaEntityGLinePage _gcLinePage;
	
	/**
	 * Do meta entity has instances
	 */
	private boolean hasInstances = false;

	/**
	 * The kernel adapter factory joins the inherited composed factory before any page is created.
	 */
	public MetaEntityFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelAdapterFactory());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPages() {

		// Overview pages
		_overviewPage = new MetaEntityOverviewPage(getEditorData());
		addPage(_overviewPage, MetaEntityOverviewPage._PAGE_ID);

		_descriptionPage = new MetaEntityDescriptionPage(getEditorData());
		addPage(_descriptionPage, MetaEntityDescriptionPage._PAGE_ID);

		// A MetaEntityType, or any facet other than "pacbase", gets the documentation page; a
		// plain MetaEntity under "pacbase" gets the G/C line page. Whichever page is not chosen
		// leaves its field null.
		if ((getEditorData().getRadicalObject() instanceof MetaEntityType) 
				|| !PTModelManager.getPreferredFacet().equals("pacbase")) {
			_documentationPage = new DocumentationPage(getEditorData());
			addPage(_documentationPage, DocumentationPage._PAGE_ID);
		} else {
			_gcLinePage = new UserEntityMetaEntityGLinePage(getEditorData());
			addPage(_gcLinePage, UserEntityMetaEntityGLinePage._PAGE_ID);
		}

		addKernelCommonPages(_overviewPage);

		addCommonPages();

		// These links read the keyword page and the description page, so they must come after
		// every addPage call.
		_overviewPage._keywordDetailSection
				.setLinkListener(_keywordPage._keywordTableSection);
		
		_overviewPage._metaEntityDescDetailSection
				.setLinkListener(_descriptionPage._dataCallTreeSection);
		
		hasInstances = getEditorData().isEditable() 
				&& Util.hasInstances(getEditorData().getElement());

	}
	
	/**
	 * Clearing the data call tree input needs createPages to have run first, because
	 * _descriptionPage is null before then.
	 */
	public void hasInstances(boolean hasInstances) {
		this.hasInstances = hasInstances;
		
		_descriptionPage._dataCallTreeSection.getTreeViewer().setInput(null);
	}
	
	public boolean hasInstances() {
		return hasInstances;
	}
	
	@Override
	public void refreshMetaEntity() {
		// After the superclass refresh, the entity is treated as having instances and the
		// description tree is emptied.
		super.refreshMetaEntity();
		hasInstances(true);
	}
	
	/**
	 * Transform the radical object.
	 * 
	 * @param radicalObject the radical object
	 * @return false if radical object does not been transformed (user cancels). True otherwise
	 */
	@Override
	protected boolean transform(RadicalEntity radicalObject) {
		// The caller must pass a MetaEntity, otherwise the cast throws ClassCastException.
		MetaEntity metaEntity = (MetaEntity) radicalObject;
		
		// Meta entity types skip the version check and are always accepted.
		if (!(metaEntity instanceof MetaEntityType)) {
			// Any version other than exactly "9.1.2", e.g. "9.0", triggers the upgrade prompt.
			if (!metaEntity.getEntityVersion().equals("9.1.2")) {
				// The data description is converted only when the user accepts the upgrade, together
				// with the version stamp and the save.

			// Display the dialog to ask user if he wants to upgrade the entity
				Shell shell = new Shell();
				MessageBox msgBox = new MessageBox(shell, SWT.OK
						| SWT.CANCEL | SWT.ICON_WARNING | SWT.APPLICATION_MODAL);
			
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				// The message is filled with the preferred facet's display name for the
				// "metaentity" type.
				msgBox.setMessage(KernelEditorLabel.getString(
						KernelEditorLabel._RADICAL_ENTITY_CONVERT, new String[] {
							facet.getTypeDisplayName("metaentity") }));
				int result = msgBox.open();
				shell.dispose();
				if (result == SWT.OK) {
						// Conversion and version stamping happen in memory before the save. A
						// failed save returns false without undoing them.
						convertDataDescription(metaEntity.getDataDescription());
						metaEntity.setEntityVersion("9.1.2");
						
						//Save the element
						try {
							metaEntity.save();
						} catch (IOException e) {
							return false;
						}
						return true;
				}
				// Cancel leaves the entity unchanged and reports that no transformation happened.
				return false;
			}
		}
		return true;
	}


	/**
	 * Convert the dataDescription if needed
	 * 
	 * @param dataDescription the data Description
	 */
	private void convertDataDescription(DataDescription dataDescription) {
		// Only aggregate descriptions are processed, and any other description is left untouched.
		// The walk visits every DataCall component, recurses into nested aggregates, and gives
		// each element description with a ReferenceType a PacReferenceTypeExtension that points at
		// the data element resolved by name.
		if (dataDescription instanceof DataAggregateDescription) {
			DataAggregateDescription dataAggregate = (DataAggregateDescription) dataDescription;
			EList<DataComponent> components = dataAggregate.getComponents();
			for (DataComponent component : components) {
				if (component instanceof DataCall) {
					DataCall dataCall = (DataCall) component;
					if (dataCall.getDataDescription() instanceof DataAggregateDescription) {
						// Recursion handles aggregates nested at any depth.
						convertDataDescription(dataCall.getDataDescription());
					} else if (dataCall.getDataDescription() instanceof DataElementDescription) {
						DataElementDescription dataElementDescription = (DataElementDescription) dataCall
								.getDataDescription();
						if (dataElementDescription.getType() instanceof ReferenceType) {
							String deCode = dataElementDescription.getName();

							// The data element is looked up by the description's name, with type
							// "dataelement", in the owner's project and package.
							DataElement dataElement = (DataElement) PTModelService
									.resolveResource(
											dataElementDescription.getOwner()
													.getProject(),
											dataElementDescription.getOwner()
											.getPackage(), 
											deCode, 
											"dataelement");

							// Names that resolve to nothing are skipped silently. No check is made
							// for an existing extension, so each run adds one.
							if (dataElement != null) {
								PacReferenceTypeExtension pacReferenceTypeExtension = PacbaseFactory.eINSTANCE
										.createPacReferenceTypeExtension();
								pacReferenceTypeExtension
										.setDataElement(dataElement);
								dataElementDescription.getType()
										.getExtensions()
										.add(pacReferenceTypeExtension);
							}
						}
					}
				}
			}
		}
	}





}
