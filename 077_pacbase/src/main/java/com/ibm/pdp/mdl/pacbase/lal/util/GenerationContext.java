/*
 * Holds the mutable settings of one generation run: a pattern variant and a generation-parameter
 * variant (both 'X' unless given), the generated language (_D_LITERAL by default), a pattern, a
 * break-date flag, an alphanumeric delimiter (a single quote by default) and an optional block
 * type. Constructors chain so that each default is set in one place. Setters overwrite values
 * without checks, so they accept null or any character.
 */
package com.ibm.pdp.mdl.pacbase.lal.util;

import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

public class GenerationContext {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n" + "(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example "
			+ "Vendor.";
	/**
	 * Block type choices. The field stays null until setBlocType is called, so readers must handle
	 * null.
	 */
	public static enum BlocType {
		DB2, ORACLE
	};
	private char patternVariant = 'X';
	private char generationParameterVariant = 'X';
	private PacGeneratedLanguageValues generatedLanguage = PacGeneratedLanguageValues._D_LITERAL;
	private PacbasePattern pattern;
	private boolean breakDateOption = false;
	private String alphanumericDelimiter = "'";
	private BlocType blocType = null;

	/**
	 * Delegates with 'X', which matches the field default, so both variants are 'X' and the
	 * pattern is null.
	 */
	public GenerationContext() {
		this('X');
	}
	
	public GenerationContext(char generationParameterVariant) {
		this.generationParameterVariant = generationParameterVariant;
	}

	/**
	 * Break-date stays off, the delimiter stays a single quote and the block type stays null.
	 */
	public GenerationContext(char patternVariant, char generationParameterVariant, PacGeneratedLanguageValues generatedLanguage, PacbasePattern pattern) {
		this.patternVariant = patternVariant;
		this.generationParameterVariant = generationParameterVariant;
		this.generatedLanguage = generatedLanguage;
		this.pattern = pattern;
	}
	
	/**
	 * Runs the four-argument constructor first, then replaces the default delimiter.
	 */
	public GenerationContext(char patternVariant, char generationParameterVariant, PacGeneratedLanguageValues generatedLanguage, PacbasePattern pattern, String alphanumericDelimiter) {
		this(patternVariant, generationParameterVariant, generatedLanguage, pattern);
		this.alphanumericDelimiter = alphanumericDelimiter;
	}
	
	public char getPatternVariant() {
		return patternVariant;
	}
	
	
	public void setPatternVariant(char patternVariant) {
		this.patternVariant = patternVariant;
	}

	public char getGenerationParameterVariant() {
		return generationParameterVariant;
	}
	
	public String getAlphanumericDelimiter() {
		return alphanumericDelimiter;
	}

	
	public void setGenerationParameterVariant(char generationParameterVariant) {
		this.generationParameterVariant = generationParameterVariant;
	}

	
	public PacGeneratedLanguageValues getGeneratedLanguage() {
		return generatedLanguage;
	}

	
	public void setGeneratedLanguage(PacGeneratedLanguageValues generatedLanguage) {
		this.generatedLanguage = generatedLanguage;
	}

	
	public PacbasePattern getPattern() {
		return pattern;
	}
	
	public void setAlphanumericDelimiter(String alphanumericDelimiter) {
		this.alphanumericDelimiter = alphanumericDelimiter;
	}

	
	public void setPattern(PacbasePattern pattern) {
		this.pattern = pattern;
	}

	
	public boolean isBreakDateOption() {
		return breakDateOption;
	}

	
	public void setBreakDateOption(boolean breakDateOption) {
		this.breakDateOption = breakDateOption;
	}

	public BlocType getBlocType() {
		return blocType;
	}

	public void setBlocType(BlocType blocType) {
		this.blocType = blocType;
	}

}
