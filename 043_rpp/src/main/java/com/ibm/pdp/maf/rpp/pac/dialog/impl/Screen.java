/*
 * Exposes a screen of the underlying model through the rpp Screen interface by wrapping a
 * PacScreen. Most display and generation settings are resolved by inheritance: each getter reads
 * the screen's own value and, if that value is the unset marker, asks the owning dialog from
 * getDialog for the same setting. The unset marker is INHERITED for the dialog type, NONE for the
 * other enumerations, a blank string for text, and zero or less for numbers. The owning dialog and
 * the CE lines are built on first request and cached in fields.
 */
package com.ibm.pdp.maf.rpp.pac.dialog.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineCategory;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineField;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineLabel;
import com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineScreenCall;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.LabelPresentationValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacCELineCategoryImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCELineLabelImpl;

import java.util.List;

public class Screen extends AbstractDialog implements com.ibm.pdp.maf.rpp.pac.dialog.Screen{

  public static final String copyright = 
		  "Licensed Materials - Property of Example Vendor\n"+
		  "5725-H03\n" + 
		  "(C) Copyright Example Vendor 2011, 2018.   All rights reserved.\n"+
		  "US Government Users Restricted Rights - Use, duplication or " +
		  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /**
   * Cache for getDialog. Once set, it is reused by every fallback below.
   */
  com.ibm.pdp.maf.rpp.pac.dialog.Dialog dialog = null;
	/**
	 * Cache for getCELines, built once in model order and not rebuilt afterwards.
	 */
	MAFArrayList<AbstractCELine> abstractCELines = null;

	/**
	 * The wrapper object must be a PacScreen, because every getter casts it to that type.
	 */
	public Screen(Object wrapperObject) {
		super(wrapperObject);
	}
	
	protected PacScreen getPacScreen() {
	  return (PacScreen) getWrapperObject();
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.SCREEN;
	}

	public String getScreenExternalName() {
		return getPacScreen().getScreenExternalName();
	}

	/**
	 * Turns each model CE line into the matching rpp wrapper, chosen by the concrete
	 * implementation class of the model object. Returns null when the model list is null.
	 */
	public List<AbstractCELine> getCELines() {
		if (abstractCELines == null && getPacScreen().getCELines() != null){
			abstractCELines = new MAFArrayList<AbstractCELine>();
			for (Object object : getPacScreen().getCELines()) {
				// Category, field and label lines are recognised by their model implementation
				// classes, not by interfaces.
				if (object instanceof PacCELineCategoryImpl) {
					CELineCategory celine = new CELineCategory();
					celine.setWrapperObject((Entity) object);
					abstractCELines._add(celine);
				}else if (object instanceof PacCELineFieldImpl) {
					CELineField celine = new CELineField();
					celine.setWrapperObject((Entity) object);
					abstractCELines._add(celine);
				}else if (object instanceof PacCELineLabelImpl) {
					CELineLabel celine = new CELineLabel();
					celine.setWrapperObject((Entity) object);
					abstractCELines._add(celine);
				}else {
					CELineScreenCall celine = new CELineScreenCall();
					celine.setWrapperObject((Entity) object);
					abstractCELines._add(celine);
				}

			}
		}
		return abstractCELines;
	}

	/**
	 * Resolves the owning dialog through the inherited getRadicalElement and returns null when the
	 * screen has none. In that case, any fallback below that needs the dialog throws
	 * NullPointerException.
	 */
	public com.ibm.pdp.maf.rpp.pac.dialog.Dialog getDialog() {
		if (dialog == null && getPacScreen().getDialog() != null)
			dialog = (com.ibm.pdp.maf.rpp.pac.dialog.Dialog) getRadicalElement(getPacScreen().getDialog());
		return dialog;
	}


	@Override
	public DialogTypeValues getDialogType() {
		// Only INHERITED defers to the dialog; any other value is returned as the screen's own.
		DialogTypeValues dialogType = ValuesService.getDialogTypeValue(((PacScreen)getWrapperObject()).getDialogType().getValue());
		if (!dialogType.equals(DialogTypeValues.INHERITED)) {
			return dialogType;
		}
		// The recursion stops at the dialog, whose getter reads its own model value without a
		// further fallback.
		return getDialog().getDialogType();
	}

	public CobolTypeValues getCobolType() {
		CobolTypeValues cobolType = ValuesService.getCobolTypeValue(((PacScreen)getWrapperObject()).getCobolType().getValue());
		// Here NONE, not INHERITED, marks an unset screen value. For example, a screen holding
		// NONE under a dialog with a set COBOL type returns the dialog's type.
		if (!cobolType.equals(CobolTypeValues.NONE)) {
			return cobolType;
		}
		return getDialog().getCobolType();
	}

	public MapTypeValues getMapType() {
		MapTypeValues mapType = ValuesService.getMapTypeValue(((PacScreen)getWrapperObject()).getMapType().getValue());
		if (!mapType.equals(MapTypeValues.NONE)) {
			return mapType;
		}
		return getDialog().getMapType();
	}

	public String getTransactionCode() {
		String transactionCode =  ((PacScreen)getWrapperObject()).getTransactionCode();
		// Blank means unset: a value of only spaces trims to length zero and falls back to the
		// dialog. Any non-space character keeps the screen value, returned untrimmed. A null value
		// throws NullPointerException at trim.
		if (transactionCode.trim().length() > 0) {
			return transactionCode;
		}
		return getDialog().getTransactionCode();
	}

	public int getScreenLineNumber() {
		int lineNumber = ((PacScreen)getWrapperObject()).getScreenLineNumber();
		// Zero or negative means unset. For example, a screen value of 0 with a dialog value of 24
		// yields 24, while a screen value of 12 yields 12.
		if (lineNumber > 0) {
			return lineNumber;
		}
		return getDialog().getScreenLineNumber();
	}

	public int getScreenColumnNumber() {
		int columnNumber = ((PacScreen)getWrapperObject()).getScreenColumnNumber();
		// Same positive-only rule as the line number.
		if (columnNumber > 0) {
			return columnNumber;
		}
		return getDialog().getScreenColumnNumber();
	}

	public int getTabs() {
		int tabs = ((PacScreen)getWrapperObject()).getTabs();
		// Same rule again: tabs set to 0 on the screen take the dialog's count.
		if (tabs > 0) {
			return tabs;
		}
		return getDialog().getTabs();
	}

	public LabelPresentationValues getLabelPresentation() {
		LabelPresentationValues labelPresentation = ValuesService.getLabelPresentationValue(((PacScreen)getWrapperObject()).getLabelPresentation().getValue());
		// Same NONE-means-unset rule. The dialog's value is returned as stored, even if it is NONE
		// too.
		if (!labelPresentation.equals(LabelPresentationValues.NONE)) {
			return labelPresentation;
		}
		return getDialog().getLabelPresentation();
	}

	public String getInitialCharacter() {
		String initChar = ((PacScreen)getWrapperObject()).getInitialCharacter();
		// Uses the blank test from getTransactionCode, so an initial character of a single space
		// counts as unset.
		if (initChar.trim().length() > 0) {
			return initChar;
		}
		return getDialog().getInitialCharacter();
	}

	public String getHelpCharacterScreen() {
		String helpCharScreen = ((PacScreen)getWrapperObject()).getHelpCharacterScreen();
		// A help character of spaces defers to the dialog, the same as the other text settings.
		if (helpCharScreen.trim().length() > 0) {
			return helpCharScreen;
		}
		return getDialog().getHelpCharacterScreen();
	}

	public String getHelpCharacterElement() {
		String helpCharElement = ((PacScreen)getWrapperObject()).getHelpCharacterElement();
		if (helpCharElement.trim().length() > 0) {
			return helpCharElement;
		}
		return getDialog().getHelpCharacterElement();
	}

	/**
	 * The fifteen attribute getters from here on follow one pattern: translate the screen's
	 * attribute, keep it unless it is NONE, and otherwise take the dialog's matching getter.
	 */
	public IntensityAttributeValues getLabelIntensityAttribute() {
		IntensityAttributeValues attribute = ValuesService.getIntensityAttributeValue(((PacScreen)getWrapperObject()).getLabelIntensityAtt().getValue());
		if (!attribute.equals(IntensityAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getLabelIntensityAttribute();
	}

	public ColorAttributeValues getLabelColorAttribute() {
		ColorAttributeValues attribute = ValuesService.getColorAttributeValue(((PacScreen)getWrapperObject()).getLabelColorAtt().getValue());
		if (!attribute.equals(ColorAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getLabelColorAttribute();
	}

	public PresentationAttributeValues getLabelPresentationAttribute() {
		PresentationAttributeValues attribute = ValuesService.getPresentationAttributeValue(((PacScreen)getWrapperObject()).getLabelPresentationAtt().getValue());
		if (!attribute.equals(PresentationAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getLabelPresentationAttribute();
	}

	public IntensityAttributeValues getInputIntensityAttribute() {
		IntensityAttributeValues attribute = ValuesService.getIntensityAttributeValue(((PacScreen)getWrapperObject()).getInputIntensityAtt().getValue());
		if (!attribute.equals(IntensityAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getInputIntensityAttribute();
	}

	public ColorAttributeValues getInputColorAttribute() {
		ColorAttributeValues attribute = ValuesService.getColorAttributeValue(((PacScreen)getWrapperObject()).getInputColorAtt().getValue());
		if (!attribute.equals(ColorAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getInputColorAttribute();
	}

	public PresentationAttributeValues getInputPresentationAttribute() {
		PresentationAttributeValues attribute = ValuesService.getPresentationAttributeValue(((PacScreen)getWrapperObject()).getInputPresentationAtt().getValue());
		if (!attribute.equals(PresentationAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getInputPresentationAttribute();
	}

	public IntensityAttributeValues getDisplayIntensityAttribute() {
		// Display attributes come from the Display fields of the model and fall back to the
		// dialog's display getters.
		IntensityAttributeValues attribute = ValuesService.getIntensityAttributeValue(((PacScreen)getWrapperObject()).getDisplayIntensityAtt().getValue());
		if (!attribute.equals(IntensityAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getDisplayIntensityAttribute();
	}

	public ColorAttributeValues getDisplayColorAttribute() {
		ColorAttributeValues attribute = ValuesService.getColorAttributeValue(((PacScreen)getWrapperObject()).getDisplayColorAtt().getValue());
		if (!attribute.equals(ColorAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getDisplayColorAttribute();
	}

	public PresentationAttributeValues getDisplayPresentationAttribute() {
		PresentationAttributeValues attribute = ValuesService.getPresentationAttributeValue(((PacScreen)getWrapperObject()).getDisplayPresentationAtt().getValue());
		if (!attribute.equals(PresentationAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getDisplayPresentationAttribute();
	}

	public IntensityAttributeValues getErrorMessageIntensityAttribute() {
		// Error message attributes read the ErrMess fields of the model.
		IntensityAttributeValues attribute = ValuesService.getIntensityAttributeValue(((PacScreen)getWrapperObject()).getErrMessIntensityAtt().getValue());
		if (!attribute.equals(IntensityAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getErrorMessageIntensityAttribute();
	}

	public ColorAttributeValues getErrorMessageColorAttribute() {
		ColorAttributeValues attribute = ValuesService.getColorAttributeValue(((PacScreen)getWrapperObject()).getErrMessColorAtt().getValue());
		if (!attribute.equals(ColorAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getErrorMessageColorAttribute();
	}

	public PresentationAttributeValues getErrorMessagePresentationAttribute() {
		PresentationAttributeValues attribute = ValuesService.getPresentationAttributeValue(((PacScreen)getWrapperObject()).getErrMessPresentationAtt().getValue());
		if (!attribute.equals(PresentationAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getErrorMessagePresentationAttribute();
	}

	/**
	 * Error field attributes come from the ErrField fields of the model and fall back to the
	 * dialog's error field getters.
	 */
	public IntensityAttributeValues getErrorFieldIntensityAttribute() {
		IntensityAttributeValues attribute = ValuesService.getIntensityAttributeValue(((PacScreen)getWrapperObject()).getErrFieldIntensityAtt().getValue());
		if (!attribute.equals(IntensityAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getErrorFieldIntensityAttribute();
	}

	public ColorAttributeValues getErrorFieldColorAttribute() {
		ColorAttributeValues attribute = ValuesService.getColorAttributeValue(((PacScreen)getWrapperObject()).getErrFieldColorAtt().getValue());
		if (!attribute.equals(ColorAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getErrorFieldColorAttribute();
	}

	public PresentationAttributeValues getErrorFieldPresentationAttribute() {
		// A null screen attribute fails here with NullPointerException, as in the other getters,
		// before any fallback is tried.
		PresentationAttributeValues attribute = ValuesService.getPresentationAttributeValue(((PacScreen)getWrapperObject()).getErrFieldPresentationAtt().getValue());
		if (!attribute.equals(PresentationAttributeValues.NONE)) {
			return attribute;
		}
		return getDialog().getErrorFieldPresentationAttribute();
	}

}
