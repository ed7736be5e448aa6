/*
 * Exposes a library's settings and its line lists as read-only views over the PacLibrary model
 * object given to the constructor. Scalar and enumerated getters read the model on every call, and
 * each stored enumeration's integer value is turned into the matching public values type through
 * ValuesService. The three list getters build their wrapper lists once, on the first call, and
 * keep them in fields, so later changes to the model's lists are not seen through this object.
 */
package com.ibm.pdp.maf.rpp.pac.library.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.AlphanumericDelimiterValues;
import com.ibm.pdp.maf.rpp.pac.common.CenturySystemDateValues;
import com.ibm.pdp.maf.rpp.pac.common.CommentsInsertionOptionValues;
import com.ibm.pdp.maf.rpp.pac.common.DecimalDelimiterValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedDateFormatValues;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedLanguageValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.ProgramVariantValues;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacLibrary;

import java.util.List;

/**
 * This class is used to obtain the implementation of a PAC library It offers access to the information present in the key of the library or on
 * an other line of the library definition
 * 
 */

public class Library extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.library.Library {

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Creates the library on top of its persisted element
	 * 
	 * @param wrapperObject the wrapper
	 */
	public Library(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * Cache for getGCLines. It stays null until the model has a GC line list, then holds the list
	 * built from it.
	 */
	MAFArrayList<GLine> GCLines = null;

	/**
	 * Cache for getGOLines, filled the same way as GCLines.
	 */
	MAFArrayList<GLine> GOLines = null;

	/**
	 * Cache for getGenerationProjects: one GenerationProject wrapper per model entry, in model
	 * order.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.library.GenerationProject> ProjectLines = null;

	@Override
	public List<GLine> getGCLines() {
		// The list is built only on the first call where the model list exists. While the model
		// returns null, this returns null and checks again next time. An empty model list yields
		// an empty cached list, not null.
		if (GCLines == null && getPacLibrary().getGCLines() != null) {
			GCLines = new MAFArrayList<>();
			for (Object object : getPacLibrary().getGCLines()) {
				// getGLines returns the list to keep using, so its result is stored back into the
				// field on each pass rather than relying on the first instance.
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.LIBRARY;
	}

	@Override
	public AlphanumericDelimiterValues getAlphanumericDelimiter() {
		String value = getPacLibrary().getAlphanumericDelimiter();
		return ValuesService.getAlphanumericDelimiterValue(value);
	}

	@Override
	public GeneratedDateFormatValues getGeneratedDateFormat() {
		// The model stores an enumeration, and its integer value is what ValuesService maps to the
		// public values type. The other enumerated getters follow the same two steps.
		int value = getPacLibrary().getGeneratedDateFormat().getValue();
		return ValuesService.getGeneratedDateFormatValue(value);
	}

	@Override
	public ProgramVariantValues getCobolType() {
		int value = getPacLibrary().getCobolType().getValue();
		return ValuesService.getProgramVariantValue(value);
	}

	@Override
	public MapTypeValues getMapType() {
		int value = getPacLibrary().getMapType().getValue();
		return ValuesService.getMapTypeValue(value);
	}

	@Override
	public GeneratedLanguageValues getGeneratedLanguage() {
		int value = getPacLibrary().getGeneratedLanguage().getValue();
		return ValuesService.getGeneratedLanguageValue(value);
	}

	@Override
	public DecimalDelimiterValues getDecimalPointDelimiter() {
		String value = getPacLibrary().getDecimalPointDelimiter();
		return ValuesService.getDecimalDelimiterValue(value);
	}

	@Override
	public CommentsInsertionOptionValues getCommentsInsertionOption() {
		int value = getPacLibrary().getCommentsInsertionOption().getValue();
		return ValuesService.getCommentsInsertionOptionValue(value);
	}

	@Override
	public CenturySystemDateValues getCenturySystemDate() {
		int value = getPacLibrary().getCenturySystemDate().getValue();
		return ValuesService.getCenturySystemDateValue(value);
	}

	@Override
	public int getCenturyReferenceYear() {
		return getPacLibrary().getCenturyReferenceYear();
	}

	@Override
	public boolean getCobolFormatting() {
		return getPacLibrary().isCobolFormatting();
	}

	@Override
	public List<GLine> getGOLines() {
		if (GOLines == null && getPacLibrary().getGOLines() != null) {
			GOLines = new MAFArrayList<>();
			for (Object object : getPacLibrary().getGOLines()) {
				GOLines = ValuesService.getGLines(GOLines, object);
			}
		}
		return GOLines;
	}

	/**
	 * return the wrapper object with its good type
	 * 
	 * @return the wrapper object
	 */
	private PacLibrary getPacLibrary() {
		// Every getter in this class goes through this cast, so the wrapped object must be a
		// PacLibrary.
		return (PacLibrary) getWrapperObject();
	}

	@Override
	public List<com.ibm.pdp.maf.rpp.pac.library.GenerationProject> getGenerationProjects() {
		if (ProjectLines == null && getPacLibrary().getGenerationProjects() != null) {
			ProjectLines = new MAFArrayList<>();
			for (Object object : getPacLibrary().getGenerationProjects()) {
				// The wrapper object is set right after construction because GenerationProject's
				// getters cast it on every call. Each model entry must be an Entity, or this cast
				// fails.
				GenerationProject dline = new GenerationProject();
				dline.setWrapperObject((Entity) object);
				ProjectLines._add(dline);
			}
		}
		return ProjectLines;
	}

}
