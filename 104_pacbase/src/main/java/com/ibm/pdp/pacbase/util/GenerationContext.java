/*
 * Holds the settings a generation run reads: the pattern and generation-parameter variant
 * characters, the generated language, the pattern, a break-date flag, the alphanumeric delimiter
 * string and a three-state delimiter-process flag. The RadicalEntity constructor can derive the
 * generation-parameter variant from an entity's extensions. Every other value comes from
 * constructor arguments, setters or field defaults, and nothing here checks them.
 */
package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationProgramVariantType;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

import java.util.Iterator;

public class GenerationContext {

	static public final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * Both variants default to 'X', the value SearchGenerationParameter falls back to. A context
	 * built from an entity without a generation parameter therefore matches one built with the
	 * no-argument constructor.
	 */
	private char patternVariant = 'X';
	private char generationParameterVariant = 'X';
	private PacGeneratedLanguageValues generatedLanguage = PacGeneratedLanguageValues._D_LITERAL;
	/**
	 * Stays null unless it is passed to the four- or five-argument constructor or to setPattern.
	 */
	private PacbasePattern pattern;
	private boolean breakDateOption = false;
	private String alphanumericDelimiter = "\'"; //$NON-NLS-1$
	/**
	 * Left null until setDelimiterProcess is called, so isDelimiterProcess can return null and
	 * callers that unbox it must handle that.
	 */
	private Boolean isDelimiterProcess;
	
	/**
	 * Scans the entity's extensions in iteration order and stops at the first PacRadicalEntity
	 * whose generation parameter is non-null. It converts that parameter's Cobol type through
	 * transformProgramVariant and keeps only the first character. Extensions of other types, or
	 * without a parameter, are skipped, and 'X' is returned when none qualifies.
	 */
	private static char SearchGenerationParameter(RadicalEntity re)
	      {
	         // Handle Pacbase Generation Parameter
	         Iterator<?> extensions = re.getExtensions().iterator();
	         PacRadicalEntity pacExt = null;
	         while (extensions.hasNext())
	         {
	            Object obj = ((Object) extensions.next());
	            if (obj instanceof PacRadicalEntity)
	            {
	               pacExt = (PacRadicalEntity) obj;
	               if (pacExt.getGenerationParameter() != null)
	               {
	                  return PacTransformationProgramVariantType.transformProgramVariant(pacExt.getGenerationParameter().getCobolType()).charAt(0);
	               }
	            }
	         }
	         // Default value
	         return 'X';

	      }

	public GenerationContext() {
		this('X');
	}

	public GenerationContext(RadicalEntity re) {
		// The variant is computed inside the delegating call because that call must come first;
		// all other fields keep their defaults.
		this(SearchGenerationParameter(re));
	}
	
	public GenerationContext(char generationParameterVariant) {
		this.generationParameterVariant = generationParameterVariant;
	}

	public GenerationContext(char patternVariant, char generationParameterVariant, PacGeneratedLanguageValues generatedLanguage, PacbasePattern pattern) {
		this.patternVariant = patternVariant;
		this.generationParameterVariant = generationParameterVariant;
		this.generatedLanguage = generatedLanguage;
		this.pattern = pattern;
	}

	public GenerationContext(char patternVariant, char generationParameterVariant, PacGeneratedLanguageValues generatedLanguage, PacbasePattern pattern, String alphanumericDelimiter) {
		// Delegates first so the delimiter argument overrides the single-quote default; the
		// four-argument form keeps that default.
		this(patternVariant, generationParameterVariant, generatedLanguage, pattern);
		this.alphanumericDelimiter = alphanumericDelimiter;
	}

	/**
	 * @return the patternVariant
	 */
	public char getPatternVariant() {
		return patternVariant;
	}

	/**
	 * @param patternVariant the patternVariant to set
	 */
	public void setPatternVariant(char patternVariant) {
		this.patternVariant = patternVariant;
	}

	/**
	 * @return the generationParameterVariant
	 */
	public char getGenerationParameterVariant() {
		return generationParameterVariant;
	}

	/**
	 * @return the alphanumericDelimiter
	 */
	public String getAlphanumericDelimiter() {
		return alphanumericDelimiter;
	}

	/**
	 * @param generationParameterVariant the generationParameterVariant to set
	 */
	public void setGenerationParameterVariant(char generationParameterVariant) {
		this.generationParameterVariant = generationParameterVariant;
	}

	/**
	 * @return the generatedLanguage
	 */
	public PacGeneratedLanguageValues getGeneratedLanguage() {
		return generatedLanguage;
	}

	/**
	 * @param generatedLanguage the generatedLanguage to set
	 */
	public void setGeneratedLanguage(PacGeneratedLanguageValues generatedLanguage) {
		this.generatedLanguage = generatedLanguage;
	}

	/**
	 * @return the pattern
	 */
	public PacbasePattern getPattern() {
		return pattern;
	}

	/**
	 * @param alphanumericDelimiter the alphanumericDelimiter to set
	 */
	public void setAlphanumericDelimiter(String alphanumericDelimiter) {
		this.alphanumericDelimiter = alphanumericDelimiter;
	}

	/**
	 * @param pattern the pattern to set
	 */
	public void setPattern(PacbasePattern pattern) {
		this.pattern = pattern;
	}

	public boolean isBreakDateOption() {
		return breakDateOption;
	}

	public Boolean isDelimiterProcess() {
		return isDelimiterProcess;
	}

	public void setBreakDateOption(boolean breakDateOption) {
		this.breakDateOption = breakDateOption;
	}
	
	public void setDelimiterProcess(Boolean isDelimiterProcess) {
		this.isDelimiterProcess = isDelimiterProcess;
	}
	
}
