/*
 * Wraps a model data element held as the wrapper object and exposes its Pacbase attributes. When a
 * local value is empty or marked inherited, it falls back to a parent data element. Most getters
 * first find a Pacbase extension, either a PacDataElementDescription among the data description's
 * extensions or a PacDataElement among the element's own extensions, then convert stored integers
 * to enum values through ValuesService. The parent, generation library, D/E/C lines, children,
 * data description and lengths are computed on the first call and cached in fields, so later calls
 * return the cached result.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.DataDefinition;
import com.ibm.pdp.maf.rpp.kernel.impl.DataDescription;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementBlankWhenZeroValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTypeValues;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.List;

public class DataElement extends DataDefinition implements com.ibm.pdp.maf.rpp.pac.dataelement.DataElement  {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * These fields are lazy caches, where null means not yet computed. For the library, parent,
	 * line lists and data description, finding nothing to build leaves the field null, so the
	 * lookup is repeated on the next call.
	 */
	Library generationLibrary = null;
	DataElement parent = null;
	MAFArrayList<GLine> GELines = null;
	MAFArrayList<GLine> GCLines = null;
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription> DLines = null;
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dataelement.DataElement> sons = null;

	DataDescription dataDescription = null;
	/**
	 * Holds one length result from the model manager that serves internal, input and output
	 * lengths alike.
	 */
	LevelAddressLength lal = null;

	public DataElement(Object wrapperObject) {
		super(wrapperObject);
	}

	@Override
	public String getLabel() {

		// Uses the element's own label if it is non-empty, otherwise the parent's label, which
		// itself may defer to its own parent, and finally an empty string when there is no parent.
		if (((RadicalEntity) getWrapperObject()).getLabel().length() > 0)
			return ((RadicalEntity) getWrapperObject()).getLabel();
		else if (getParent() != null)
			return getParent().getLabel();
		else
			return "";

	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.DATA_ELEMENT;
	}

	/**
	 * <p>
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The default value is <code>".R"</code>.
	 * @return the value of the '<em>Type</em>' attribute.
	 * 
	 */
	public DataElementTypeValues getType() {

		DataElementTypeValues type;

		PacDataElementDescription dataElementDescription = getPacDescription();

		if (dataElementDescription != null) {

			int value = dataElementDescription.getType().getValue();

			type = ValuesService.getDataElementTypeValue(value);

			// Only one level is followed: the parent's raw type value is converted directly rather
			// than calling getParent().getType(). If the parent is also INHERITED, INHERITED is
			// returned. A parent without a Pacbase description yields _R.
			if (type.equals(DataElementTypeValues.INHERITED) && getParent() != null) {

				PacDataElementDescription dataElementDescriptionParent = getParent().getPacDescription();

				if (dataElementDescriptionParent != null) {

					int valpar = dataElementDescriptionParent.getType().getValue();
					return ValuesService.getDataElementTypeValue(valpar);

				} else
					return DataElementTypeValues._R;

			}

			return type;

		} else {

			// With no Pacbase description, the type comes from the parent's description, and _R is
			// used when neither a parent nor its description exists.
			if (getParent() != null) {

				PacDataElementDescription dataElementDescriptionParent = getParent().getPacDescription();

				if (dataElementDescriptionParent != null) {

					int value = dataElementDescriptionParent.getType().getValue();

					return ValuesService.getDataElementTypeValue(value);

				} else
					return DataElementTypeValues._R;

			}

		}

		return DataElementTypeValues._R;

	}

	public String getInternalFormat() {

		PacDataElementDescription dataElementDescription = getPacDescription();

		if (dataElementDescription != null) {

			String format = dataElementDescription.getInternalFormat();
			// An empty format with a parent delegates to the parent's getInternalFormat, which
			// repeats this check up the chain. An empty format without a parent is returned as the
			// empty string.
			if (format.length() == 0) {
				if (getParent() != null)
					return getParent().getInternalFormat();
			}

			return format;

		} else {

			if (getParent() != null)
				return getParent().getInternalFormat();
		}

		return "";
	}

	@Override
	public DataElementInternalUsageValues getInternalUsage() {

		DataElementInternalUsageValues usage;

		PacDataElementDescription dataElementDescription = getPacDescription();

		if (dataElementDescription != null) {

			int value = dataElementDescription.getInternalUsage().getValue();

			usage = ValuesService.getDataElementInternalUsageValue(value);

			// Follows the same one-level inheritance as getType: an INHERITED parent value is
			// returned unchanged, and a missing parent description gives _D.
			if (usage.equals(DataElementInternalUsageValues.INHERITED) && getParent() != null) {

				PacDataElementDescription dataElementDescriptionParent = getParent().getPacDescription();

				if (dataElementDescriptionParent != null) {

					int valpar = dataElementDescriptionParent.getInternalUsage().getValue();
					return ValuesService.getDataElementInternalUsageValue(valpar);

				} else
					return DataElementInternalUsageValues._D;

			}

			return usage;

		} else {

			// Without its own description, the usage is the parent's converted value, or _D when
			// there is no parent or the parent has no description.
			if (getParent() != null) {

				PacDataElementDescription dataElementDescriptionParent = getParent().getPacDescription();

				if (dataElementDescriptionParent != null) {

					int value = dataElementDescriptionParent.getInternalUsage().getValue();

					return ValuesService.getDataElementInternalUsageValue(value);

				} else
					return DataElementInternalUsageValues._D;

			}

		}

		return DataElementInternalUsageValues._D;

	}

	public String getInputFormat() {

		PacDataElementDescription dataElementDescription = getPacDescription();

		if (dataElementDescription != null) {

			String format = dataElementDescription.getInputFormat();
			// Same fallback as the internal format: an empty input format climbs the parent chain
			// until a non-empty value or a parentless element is reached.
			if (format.length() == 0) {
				if (getParent() != null)
					return getParent().getInputFormat();
			}

			return format;

		} else {

			if (getParent() != null)
				return getParent().getInputFormat();

		}

		return "";
	}

	public String getOutputFormat() {

		PacDataElementDescription dataElementDescription = getPacDescription();

		if (dataElementDescription != null) {

			String format = dataElementDescription.getOutputFormat();
			// Same fallback as the internal format, applied to the output format.
			if (format.length() == 0) {
				if (getParent() != null)
					return getParent().getOutputFormat();
			}

			return format;

		} else {

			if (getParent() != null)
				return getParent().getOutputFormat();

		}

		return "";
	}

	/**
	 * @return the field Blank When Zero of the 'Data Description' page
	 */
	public DataElementBlankWhenZeroValues getBlankWhenZero() {
		// A missing description or a null flag gives FALSE. Each getPacDescription call scans the
		// extensions again.
		if (getPacDescription() != null && getPacDescription().getBlkWhenZero() != null)
			return ValuesService.getPacBlankWhenZeroValues(getPacDescription().getBlkWhenZero());
		else
			return DataElementBlankWhenZeroValues.FALSE;
	}

	/**
	 * @return the field Generation Library of the 'Data Description' page 
	 */
	public Library getGenerationLibrary() {

		if (generationLibrary == null) {

			// The library is resolved from the definition's generation parameter through
			// getRadicalElement. Without a definition, the field stays null and null is returned.
			PacDataElement dataElementDefintion = getPacDefinition();

			if (dataElementDefintion != null) {

				generationLibrary = (Library) getRadicalElement(dataElementDefintion.getGenerationParameter());

			}

		}

		return generationLibrary;

	}

	/**
	 * @return the field D lines of the 'Data Description' page 
	 */
	public List<com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription> getDLines() {

		// Built once. If there is no Pacbase definition or no D lines, null is returned rather
		// than an empty list.
		if (DLines == null && getPacDefinition() != null && getPacDefinition().getDLines() != null) {

			DLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription>();

			for (Object object : getPacDefinition().getDLines()) {

				// Each raw D line entity gets its own description wrapper, which reads the line's
				// fields on demand.
				DataElementDescription dline = new DataElementDescription();
				((Element) dline).setWrapperObject((Entity) object);

				DLines._add(dline);

			}

		}

		return DLines;

	}

	/**
	 * @return E lines of the 'Data Description' page 
	 */
	public List<GLine> getGELines() {

		if (GELines == null && getPacDefinition() != null && getPacDefinition().getGELines() != null) {

			GELines = new MAFArrayList<GLine>();

			for (Object object : getPacDefinition().getGELines()) {

				// getGLines receives the list built so far plus one raw line and returns the list
				// to keep, so the field is reassigned on every iteration.
				GELines = ValuesService.getGLines(GELines, object);

			}

		}

		return GELines;

	}

	/**
	 * @return C lines of the 'Data Description' page 
	 */
	public List<GLine> getGCLines() {

		if (GCLines == null && getPacDefinition() != null && getPacDefinition().getGCLines() != null) {

			GCLines = new MAFArrayList<GLine>();

			for (Object object : getPacDefinition().getGCLines()) {

				GCLines = ValuesService.getGLines(GCLines, object);

			}

		}

		return GCLines;

	}

	/**
	 * @return the field Parent of the 'Data Description' page 
	 */
	@Override
	public DataElement getParent() {

		// The parent reference stored in the Pacbase description is turned into a wrapper through
		// getRadicalElement. An element without a description gets null here on every call.
		if (parent == null) {

			PacDataElementDescription dataElementDescription = getPacDescription();

			if (dataElementDescription != null) {

				parent = (DataElement) getRadicalElement(getPacDescription()
						.getParent());

			} 

		}

		return parent;

	}

	private PacDataElementDescription getPacDescription() {

		PacDataElementDescription pacDescription = null;

		// Returns the first PacDataElementDescription among the data description's extensions. It
		// returns null when there is no data description or no such extension.
		com.ibm.pdp.mdl.kernel.DataElementDescription description = (com.ibm.pdp.mdl.kernel.DataElementDescription) getPacDataElement().getDataDescription();

		if (description == null)
			return pacDescription;

		// The double cast through List<?> lets the extension list be read as List<Object> for the
		// instanceof check.
		@SuppressWarnings("unchecked")
		List<Object> extensions = (List<Object>) (List<?>) description.getExtensions();

		for (int i = 0; i < extensions.size(); i++) {

			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {

				pacDescription = (PacDataElementDescription) object;
				break;

			}

		}

		return pacDescription;

	}

	/**
	 * Returns the first PacDataElement among the data element's own extensions, or null if there
	 * is none.
	 */
	private PacDataElement getPacDefinition() {

		PacDataElement pacDefinition = null;

		@SuppressWarnings("unchecked")
		List<Object> extensions = (List<Object>) (List<?>) getPacDataElement().getExtensions();

		for (int i = 0; i < extensions.size(); i++) {

			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {

				pacDefinition = (PacDataElement) object;
				break;

			}

		}

		return pacDefinition;

	}
	public List<com.ibm.pdp.maf.rpp.pac.dataelement.DataElement> getChildrenDataElements() {

		// Unlike the other caches, this one is set even when no children are found, so the
		// reference lookup runs only once.
		if (sons != null)
			return sons;

		sons = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.dataelement.DataElement>();
		// Children are the elements that the model manager reports as pointing to this one through
		// their "parent" reference.
		List<RadicalElement> radicalElements  = MAFModelManager.getInstance().references(this, false, "parent" ); //$NON-NLS-1$ 
		for (RadicalElement radicalElement : radicalElements) 
			sons._add((com.ibm.pdp.maf.rpp.pac.dataelement.DataElement) radicalElement);


		return sons;
	}


	@Override
	public com.ibm.pdp.maf.rpp.kernel.DataDescription getDataDescription() {
		if (dataDescription == null) {
			com.ibm.pdp.mdl.kernel.DataDescription kDataDescription = getPacDataElement()
			.getDataDescription();
			if (kDataDescription != null)
			{
				// The wrapper class is chosen by the runtime type of the kernel description:
				// element description or aggregate description.
				if (kDataDescription instanceof com.ibm.pdp.mdl.kernel.DataElementDescription)
					dataDescription = new com.ibm.pdp.maf.rpp.kernel.impl.DataElementDescription();
				else if (kDataDescription instanceof DataAggregateDescription)
					dataDescription = new com.ibm.pdp.maf.rpp.kernel.impl.DataAggregateDescription();
				dataDescription.setWrapperObject(kDataDescription);
			}
		}
		return dataDescription;
	}

	private com.ibm.pdp.mdl.kernel.DataElement getPacDataElement() {
		return (com.ibm.pdp.mdl.kernel.DataElement) getWrapperObject();
	}



	public int getInternalLength() {

	   	// The first call to any of the three length getters fetches and caches the
	   	// LevelAddressLength, and later calls read from the cache.
	   	if (lal != null) return lal.getInternalLength();
    	else{
    		lal = MAFModelManager.getInstance().getLengthDE(((com.ibm.pdp.mdl.kernel.DataElement)this.getWrapperObject()));
    		return lal.getInternalLength();
    	}
	}

	public int getInputLength() {

	   	if (lal != null) return lal.getInputLength();
    	else{
    		lal = MAFModelManager.getInstance().getLengthDE(((com.ibm.pdp.mdl.kernel.DataElement)this.getWrapperObject()));
    		return lal.getInputLength();
    	}
	}

	public int getOutputLength() {

	   	if (lal != null) return lal.getOutputLength();
    	else{
    		lal = MAFModelManager.getInstance().getLengthDE(((com.ibm.pdp.mdl.kernel.DataElement)this.getWrapperObject()));
    		return lal.getOutputLength();
    	}
	}

	public com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimestamp getInternalTimestamp() {
		// A new wrapper is created on every call and is not cached. It wraps the description's
		// internal timestamp, and DataElementTimestamp returns defaults when that value is null.
		DataElementTimestamp ts = new DataElementTimestamp();
		ts.setWrapperObject(getPacDescription().getInternalTimestamp());
		return ts;
	}


	public com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimestamp getInputTimestamp(){
		DataElementTimestamp ts = new DataElementTimestamp();
		ts.setWrapperObject(getPacDescription().getInputTimestamp());
		return ts;
	}

	public com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimestamp getOutputTimestamp() {
		DataElementTimestamp ts = new DataElementTimestamp();
		ts.setWrapperObject(getPacDescription().getOutputTimestamp());
		return ts;
	}


}
