/*
 * Exposes a dialog record of the underlying model through the rpp Dialog interface, reading every
 * property from the PacDialog handed to the constructor. Plain strings and integers pass straight
 * through. Coded attributes are read as their raw value and mapped by ValuesService to the
 * matching API enumeration. The block base, common area and monitors are built on first request
 * and cached in fields, so later calls return the same objects. Screen objects fall back to these
 * getters whenever their own setting is unset, so a lookup that reaches this class ends here.
 */
package com.ibm.pdp.maf.rpp.pac.dialog.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogMonitor;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.ErrorMessageFileOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.LabelPresentationValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.ErrorMessageFileOrganizationServerValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDialog;

import java.util.List;

public class Dialog extends AbstractDialog implements com.ibm.pdp.maf.rpp.pac.dialog.Dialog{

  public static final String copyright = 
		  "Licensed Materials - Property of Example Vendor\n"+
		  "5725-H03\n" + 
		  "(C) Copyright Example Vendor 2011, 2018.   All rights reserved.\n"+
		  "US Government Users Restricted Rights - Use, duplication or " +
		  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /**
   * Cache for getCommonArea. It stays null while the model has no common area, so the lookup is
   * retried on every call until one exists.
   */
  DataStructure dataStructure = null;
	/**
	 * Cache for getPsbOrSubSchemaCode, filled the same way as dataStructure.
	 */
	AbstractBlockBase pbb = null;
	/**
	 * Cache for getMonitors. It is built once and never rebuilt, so monitors added to the model
	 * afterwards are not seen through this list.
	 */
	MAFArrayList<DialogMonitor> Monitors = null;

	/**
	 * The wrapper object must be a PacDialog. Every getter casts it to that type, so a different
	 * object fails with ClassCastException on first use.
	 */
	public Dialog(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * Cast used by the first group of getters; the attribute getters further down cast inline to
	 * the same type.
	 */
	protected PacDialog getPacDialog() {
		return (PacDialog) getWrapperObject();
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.DIALOG;
	}

	public String getFirstScreenCode() {
		return getPacDialog().getFirstScreenCode();
	}

	public String getOptions() {
		return getPacDialog().getOptions();
	}

	public ErrorMessageFileOrganizationValues getErrorMessageFileOrganization() {
		// The model attribute is dereferenced before translation, so a null organization throws
		// NullPointerException instead of returning null.
		return ValuesService.getErrorMessageFileOrganizationValue(getPacDialog().getErrorMessageFileOrganization().getValue());
	}

	public String getErrorMessageFileExternalName() {
		return getPacDialog().getErrorMessageFileExternalName();
	}

	public int getComplementCommonAreaLength() {
		return getPacDialog().getComplementCommonAreaLength();
	}

	/**
	 * Resolves the model's block base through the inherited getRadicalElement and casts the result
	 * to AbstractBlockBase. Returns null when the dialog has none.
	 */
	public AbstractBlockBase getPsbOrSubSchemaCode() {
		if (pbb == null && getPacDialog().getPacBlockBase() != null)
			pbb = (AbstractBlockBase) getRadicalElement(getPacDialog().getPacBlockBase());
		return pbb;
	}

	/**
	 * Resolves the common area through getRadicalElement the same way and returns null when the
	 * model has none.
	 */
	public DataStructure getCommonArea() {
		if (dataStructure == null && getPacDialog().getCommonArea() != null)
			dataStructure = (DataStructure) getRadicalElement(getPacDialog().getCommonArea());
		return dataStructure;
	}
	
	public ErrorMessageFileOrganizationServerValues getErrorMessageFileOrganizationClient() {
		// Reads the client organization field but translates it with the server mapper. The result
		// is therefore an ErrorMessageFileOrganizationServerValues, not the type that
		// getErrorMessageFileOrganization returns.
		return ValuesService.getErrorMessageFileOrganizationServerValue(getPacDialog().getErrorMessageFileClientOrganization().getValue());
	}

	/**
	 * Wraps each monitor entity of the model, in model order, in a new DialogMonitor
	 * implementation. Returns null, not an empty list, when the model list is null.
	 */
	public List<DialogMonitor> getMonitors() {
		if (Monitors == null && getPacDialog().getMonitors() != null) {
			Monitors = new MAFArrayList<DialogMonitor>();
			for (Object object :  getPacDialog().getMonitors()) {
				com.ibm.pdp.maf.rpp.pac.common.dialog.impl.DialogMonitor monitor = new com.ibm.pdp.maf.rpp.pac.common.dialog.impl.DialogMonitor();
				((Element) monitor).setWrapperObject((Entity) object);
				Monitors._add(monitor);
			}
		}
		return Monitors;
	}

	@Override
	public DialogTypeValues getDialogType() {
		// From here on, each getter casts the wrapper inline and returns the model value either as
		// stored or translated. None of them looks anywhere else, so a Screen fallback that
		// reaches them stops here.
		return ValuesService.getDialogTypeValue(((PacDialog)getWrapperObject()).getDialogType().getValue());
	}

	@Override
	public CobolTypeValues getCobolType() {
		return ValuesService.getCobolTypeValue(((PacDialog)getWrapperObject()).getCobolType().getValue());
	}

	@Override
	public MapTypeValues getMapType() {
		return ValuesService.getMapTypeValue(((PacDialog)getWrapperObject()).getMapType().getValue());
	}

	@Override
	public String getTransactionCode() {
		return ((PacDialog)getWrapperObject()).getTransactionCode();
	}

	/**
	 * Returned as stored, including zero. Screen treats a zero or negative value on its own side
	 * as unset and comes here for the dialog's value.
	 */
	@Override
	public int getScreenLineNumber() {
		return ((PacDialog)getWrapperObject()).getScreenLineNumber();
	}

	@Override
	public int getScreenColumnNumber() {
		return ((PacDialog)getWrapperObject()).getScreenColumnNumber();
	}

	@Override
	public int getTabs() {
		return ((PacDialog)getWrapperObject()).getTabs();
	}

	@Override
	public LabelPresentationValues getLabelPresentation() {
		return ValuesService.getLabelPresentationValue(((PacDialog)getWrapperObject()).getLabelPresentation().getValue());
	}

	@Override
	public String getInitialCharacter() {
		return ((PacDialog)getWrapperObject()).getInitialCharacter();
	}

	@Override
	public String getHelpCharacterScreen() {
		return ((PacDialog)getWrapperObject()).getHelpCharacterScreen();
	}

	@Override
	public String getHelpCharacterElement() {
		return ((PacDialog)getWrapperObject()).getHelpCharacterElement();
	}

	/**
	 * The label, input, display, error message and error field groups each have intensity, colour
	 * and presentation getters. Each one is translated by the matching ValuesService mapper from
	 * the corresponding Att field of the model.
	 */
	@Override
	public IntensityAttributeValues getLabelIntensityAttribute() {
		return ValuesService.getIntensityAttributeValue(((PacDialog)getWrapperObject()).getLabelIntensityAtt().getValue());
	}

	@Override
	public ColorAttributeValues getLabelColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacDialog)getWrapperObject()).getLabelColorAtt().getValue());
	}

	@Override
	public PresentationAttributeValues getLabelPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacDialog)getWrapperObject()).getLabelPresentationAtt().getValue());
	}

	@Override
	public IntensityAttributeValues getInputIntensityAttribute() {
		return ValuesService.getIntensityAttributeValue(((PacDialog)getWrapperObject()).getInputIntensityAtt().getValue());
	}

	@Override
	public ColorAttributeValues getInputColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacDialog)getWrapperObject()).getInputColorAtt().getValue());
	}

	@Override
	public PresentationAttributeValues getInputPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacDialog)getWrapperObject()).getInputPresentationAtt().getValue());
	}

	@Override
	public IntensityAttributeValues getDisplayIntensityAttribute() {
		return ValuesService.getIntensityAttributeValue(((PacDialog)getWrapperObject()).getDisplayIntensityAtt().getValue());
	}

	@Override
	public ColorAttributeValues getDisplayColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacDialog)getWrapperObject()).getDisplayColorAtt().getValue());
	}

	@Override
	public PresentationAttributeValues getDisplayPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacDialog)getWrapperObject()).getDisplayPresentationAtt().getValue());
	}

	@Override
	public IntensityAttributeValues getErrorMessageIntensityAttribute() {
		return ValuesService.getIntensityAttributeValue(((PacDialog)getWrapperObject()).getErrMessIntensityAtt().getValue());
	}

	@Override
	public ColorAttributeValues getErrorMessageColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacDialog)getWrapperObject()).getErrMessColorAtt().getValue());
	}

	@Override
	public PresentationAttributeValues getErrorMessagePresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacDialog)getWrapperObject()).getErrMessPresentationAtt().getValue());
	}

	@Override
	public IntensityAttributeValues getErrorFieldIntensityAttribute() {
		return ValuesService.getIntensityAttributeValue(((PacDialog)getWrapperObject()).getErrFieldIntensityAtt().getValue());
	}

	@Override
	public ColorAttributeValues getErrorFieldColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacDialog)getWrapperObject()).getErrFieldColorAtt().getValue());
	}

	@Override
	public PresentationAttributeValues getErrorFieldPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacDialog)getWrapperObject()).getErrFieldPresentationAtt().getValue());
	}

}
