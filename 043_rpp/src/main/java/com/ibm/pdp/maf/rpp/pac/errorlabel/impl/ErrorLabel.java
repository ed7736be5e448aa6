/*
 * Presents a model error label (PacErrorLabel) as an error-label radical element, exposing its
 * generation settings, the model elements it refers to and its line lists. Enumerated settings are
 * converted through ValuesService on every call, while the external name, folder and project are
 * read straight from the model. The library, data structure, dialog and dialog server references
 * are resolved through the inherited getRadicalElement and cached in fields. The selected-entity
 * and GC line lists are built on first request and then returned as they are.
 */
package com.ibm.pdp.maf.rpp.pac.errorlabel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedLanguageValues;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelGenerationOptionValues;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelGenerationTypeValues;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;

import java.util.List;

public class ErrorLabel extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabel {

	/**
	 * ErrorLabel Constructor
	 * 
	 * @param wrapperObject
	 */
	public ErrorLabel(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * getPacErrorLabel
	 * 
	 * @return pacErrorLabel
	 */
	protected PacErrorLabel getPacErrorLabel() {
		return (PacErrorLabel) getWrapperObject();
	}

	public ErrorLabelGenerationTypeValues getGenerationType() {
		return ValuesService.getErrorLabelGenerationTypeValue(getPacErrorLabel().getGenerationType().getValue());
	}

	public String getExternalName() {
		return getPacErrorLabel().getExternalName();
	}

	public String getDesinationFolder() {
		return getPacErrorLabel().getDestinationFolder();
	}

	public String getDestinationProject() {
		return getPacErrorLabel().getDestinationProject();
	}

	public GeneratedLanguageValues getGeneratedLanguage() {
		return ValuesService.getGeneratedLanguageValue(getPacErrorLabel().getGeneratedLanguage().getValue());
	}

	public ErrorLabelGenerationOptionValues getGenerationOption() {
		return ValuesService.getErrorLabelGenerationOptionValue(getPacErrorLabel().getGenerationOption().getValue());
	}

	/**
	 * Built by getGCLines on its first call; it stays null while the model supplies no line list.
	 */
	MAFArrayList<GLine> GCLines = null;

	/**
	 * Filled by getEntitiesSelected with one wrapper per selected model entity.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelEntitiesSelected> entitiesSelected = null;

	/**
	 * getRadicalElementType
	 * 
	 * @return ERRORLABEL
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.ERRORLABEL;
	}

	/**
	 * Caches for the referenced elements. Each stays null until its getter finds a non-null
	 * reference on the model, and while the reference is null it is looked up again on the next
	 * call.
	 */
	Library library = null;

	Dialog dialog = null;

	DialogServer dialogServer = null;

	DataStructure dataStructure = null;

	/**
	 * Resolves the model's generation parameter into a Library.
	 */
	public Library getGenerationLibray() {
		if (library == null && ((PacErrorLabel) getWrapperObject()).getGenerationParameter() != null) {
			library = (Library) getRadicalElement(((PacErrorLabel) getWrapperObject()).getGenerationParameter());
		}
		return library;
	}

	public DataStructure getDataStructure() {
		if (dataStructure == null && ((PacErrorLabel) getWrapperObject()).getDataStructure() != null) {
			dataStructure = (DataStructure) getRadicalElement(((PacErrorLabel) getWrapperObject()).getDataStructure());
		}
		return dataStructure;
	}

	public Dialog getDialog() {
		if (dialog == null && ((PacErrorLabel) getWrapperObject()).getPacDialog() != null) {
			dialog = (Dialog) getRadicalElement(((PacErrorLabel) getWrapperObject()).getPacDialog());
		}
		return dialog;
	}

	public DialogServer getDialogServer() {
		if (dialogServer == null && ((PacErrorLabel) getWrapperObject()).getPacDialogServer() != null) {
			dialogServer = (DialogServer) getRadicalElement(((PacErrorLabel) getWrapperObject()).getPacDialogServer());
		}
		return dialogServer;
	}

	/**
	 * Each model entity is cast to Entity and wrapped in a new ErrorLabelEntitiesSelected, whose
	 * wrapper object is set right after construction, in model order. Because the list is kept
	 * once built, entities added to the model afterwards are not reflected.
	 */
	public List<com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelEntitiesSelected> getEntitiesSelected() {
		if (entitiesSelected == null && getPacErrorLabel().getSelectedEntities() != null) {
			entitiesSelected = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelEntitiesSelected>();
			for (Object object : getPacErrorLabel().getSelectedEntities()) {
				ErrorLabelEntitiesSelected entity = new ErrorLabelEntitiesSelected();
				entity.setWrapperObject((Entity) object);
				entitiesSelected._add(entity);
			}
		}
		return entitiesSelected;
	}

	@Override
	public List<GLine> getGCLines() {
		// Each model line is passed to ValuesService.getGLines together with the list built so
		// far, and the returned list replaces the field, so that helper decides how a model line
		// becomes GLine entries.
		if (GCLines == null && getPacErrorLabel().getGCLines() != null) {
			GCLines = new MAFArrayList<GLine>();
			for (Object object : getPacErrorLabel().getGCLines()) {
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	/**
	 * The copyright.
	 */
	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

}
