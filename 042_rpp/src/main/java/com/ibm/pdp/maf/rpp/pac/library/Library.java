/*
 * Declares read-only accessors for a library's generation settings: alphanumeric and decimal
 * delimiters, generated date format, century system date and reference year, target language, map
 * type, COBOL variant, formatting flag and comments insertion option. It also exposes the
 * library's GO lines and its generation projects as lists. Program reaches a library through
 * getGenerationLibrary, so these settings are read from a program's side. Most settings are
 * enum-typed, while the reference year is a plain int and formatting a boolean.
 */
package com.ibm.pdp.maf.rpp.pac.library;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.AlphanumericDelimiterValues;
import com.ibm.pdp.maf.rpp.pac.common.CenturySystemDateValues;
import com.ibm.pdp.maf.rpp.pac.common.CommentsInsertionOptionValues;
import com.ibm.pdp.maf.rpp.pac.common.DecimalDelimiterValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedDateFormatValues;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedLanguageValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.ProgramVariantValues;

import java.util.List;

/**
 * Only accessors are declared here, so null handling, list ownership and value ranges are left to
 * implementations.
 */
public interface Library extends AbstractRadicalElement {

	/**
	 * Interface fields are implicitly public static final, so this text is a compile-time constant
	 * that every implementing class inherits without declaring it.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @return the alphanumericDelimiter
	 */
	public AlphanumericDelimiterValues getAlphanumericDelimiter();

	/**
	 * @return the generatedDateFormat
	 */
	public GeneratedDateFormatValues getGeneratedDateFormat();

	/**
	 * @return the cobolType
	 */
	public ProgramVariantValues getCobolType();

	/**
	 * @return the mapType
	 */
	public MapTypeValues getMapType();

	/**
	 * @return the generatedLanguage
	 */
	public GeneratedLanguageValues getGeneratedLanguage();

	/**
	 * @return the decimalPointDelimiter
	 */
	public DecimalDelimiterValues getDecimalPointDelimiter();

	/**
	 * @return the commentsInsertionOption
	 */
	public CommentsInsertionOptionValues getCommentsInsertionOption();

	/**
	 * @return the centurySystemDate
	 */
	public CenturySystemDateValues getCenturySystemDate();

	/**
	 * @return the centuryReferenceYear
	 */
	public int getCenturyReferenceYear();

	/**
	 * @return the cobolFormatting
	 */
	public boolean getCobolFormatting();

	/**
	 * @return the goLines
	 */
	public List<GLine> getGOLines();

	/**
	 * @return the generation projects
	 */
	public List<GenerationProject> getGenerationProjects();

}
