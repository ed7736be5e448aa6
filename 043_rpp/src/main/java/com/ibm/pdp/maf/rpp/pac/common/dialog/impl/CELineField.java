/*
 * Wraps a CE field line, whose wrapped object is a PacCELineField. Besides the inherited position
 * getters, it exposes field nature and type, cursor, repetition counts, initial and simulation
 * values, indicator position, and the field and label display attributes, all read from the
 * wrapped entity on each call. The data element, the complements and the indicators are instead
 * built on first use and cached in fields, so later calls return the same objects.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldNatureValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldTypeValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCELineField;

import java.util.List;

public class CELineField extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField {

	public static final String copyright = "" + //$NON-NLS-1$
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Ltd. 2011, 2018.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * dataElement <= getDataElement
	 */
	DataElement dataElement = null;

	/**
	 * ceLineFieldComplements <= getComplements
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldComplement> ceLineFieldComplements = null;

	/**
	 * ceLineFieldIndicators <= getIndicators
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldIndicator> ceLineFieldIndicators = null;

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getDataElement()
	 */
	public DataElement getDataElement() {
		// Resolved only when the model field has a data element, and the result of
		// getRadicalElement is cast to DataElement. With none, null is returned and the check runs
		// again on each later call, since the field stays null.
		if (dataElement == null && ((PacCELineField) getWrapperObject()).getDataElement() != null) {
			dataElement = (DataElement) (getRadicalElement(((PacCELineField) getWrapperObject()).getDataElement()));
		}
		return dataElement;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getFieldNature()
	 */
	public ScreenFieldNatureValues getFieldNature() {
		// Field nature and field type are model enum values mapped to interface values through
		// ValuesService.
		return ValuesService.getScreenFieldNatureValue(((PacCELineField) getWrapperObject()).getFieldNature().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getFieldType()
	 */
	public ScreenFieldTypeValues getFieldType() {
		return ValuesService.getScreenFieldTypeValue(((PacCELineField) getWrapperObject()).getFieldType().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getCursor()
	 */
	public String getCursor() {
		// Cursor, initial value and simulation value are passed through as the model stores them,
		// without conversion.
		return ((PacCELineField) getWrapperObject()).getCursor();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getHorizontalRepetition()
	 */
	public int getHorizontalRepetition() {
		// Repetition counts come straight from the model, as in CELineCategory.
		return ((PacCELineField) getWrapperObject()).getHorizontalRepetition();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getVerticalRepetition()
	 */
	public int getVerticalRepetition() {
		return ((PacCELineField) getWrapperObject()).getVerticalRepetition();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getInitialValue()
	 */
	public String getInitialValue() {
		return ((PacCELineField) getWrapperObject()).getInitialValue();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getSimulationValue()
	 */
	public String getSimulationValue() {
		return ((PacCELineField) getWrapperObject()).getSimulationValue();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getComplements()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldComplement> getComplements() {
		// Built only if the model has at least one complement; otherwise null is returned, not an
		// empty list. Once built, the cached list is returned without re-reading the model.
		if (ceLineFieldComplements == null && ((PacCELineField) getWrapperObject()).getComplements().size() > 0) {
			ceLineFieldComplements = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldComplement>();
			for (Object object : ((PacCELineField) getWrapperObject()).getComplements()) {
				com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineFieldComplement ceLineFieldComplement = new com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineFieldComplement();
				// Each complement entity gets its own new CELineFieldComplement wrapper, in model
				// order.
				ceLineFieldComplement.setWrapperObject((Entity) object);
				ceLineFieldComplements._add(ceLineFieldComplement);
			}
		}
		return ceLineFieldComplements;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getFieldIntensityAttribute()
	 */
	public IntensityAttributeValues getFieldIntensityAttribute() {
		// Field and label display attributes use the same ValuesService lookups as CELineCategory,
		// applied to this entity's properties.
		return ValuesService.getIntensityAttributeValue(((PacCELineField) getWrapperObject()).getFieldIntensityAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getFieldColorAttribute()
	 */
	public ColorAttributeValues getFieldColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacCELineField) getWrapperObject()).getFieldColorAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getFieldPresentationAttribute()
	 */
	public PresentationAttributeValues getFieldPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacCELineField) getWrapperObject()).getFieldPresentationAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getLabelIntensityAttribute()
	 */
	public IntensityAttributeValues getLabelIntensityAttribute() {
		return ValuesService.getIntensityAttributeValue(((PacCELineField) getWrapperObject()).getLabelIntensityAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getLabelColorAttribute()
	 */
	public ColorAttributeValues getLabelColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacCELineField) getWrapperObject()).getLabelColorAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getLabelPresentationAttribute()
	 */
	public PresentationAttributeValues getLabelPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacCELineField) getWrapperObject()).getLabelPresentationAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getIndAttributePosition()
	 */
	public String getIndAttributePosition() {
		// Returned as the raw string held by the model.
		return ((PacCELineField) getWrapperObject()).getIndAttributePosition();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField#getIndicators()
	 */
	public List<com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldIndicator> getIndicators() {
		// Same lazy build as getComplements: null when the model has no indicators, otherwise a
		// list of new CELineFieldIndicator wrappers built once and then reused.
		if (ceLineFieldIndicators == null && ((PacCELineField) getWrapperObject()).getIndicators().size() > 0) {
			ceLineFieldIndicators = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldIndicator>();
			for (Object object : ((PacCELineField) getWrapperObject()).getIndicators()) {
				com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineFieldIndicator ceLineFieldIndicator = new com.ibm.pdp.maf.rpp.pac.common.dialog.impl.CELineFieldIndicator();
				ceLineFieldIndicator.setWrapperObject((Entity) object);
				ceLineFieldIndicators._add(ceLineFieldIndicator);
			}
		}
		return ceLineFieldIndicators;
	}
}
