package com.ibm.pdp.compare.text.serialization;

/**
 * Constants for DifferenceBank serialization
 * 
 */
public interface DifferenceBankXMLConstants {

	/**
	 * DifferenceBank tag
	 */
	static final String DIFFERENCE_BANK = "DIFFERENCE_BANK";

	/**
	 * HASH_ARRAY_SIZE tag
	 */
	static final String HASH_ARRAY_SIZE = "HASH_ARRAY_SIZE";

	/**
	 * WORD_BANK tag
	 */
	static final String WORD_BANK = "WORD_BANK";

	/**
	 * NB_WORD tag
	 */
	static final String NB_WORD = "NB_WORD";

	/**
	 * DUAL_CHAR_WORD tag
	 */
	static final String DUAL_CHAR_WORD = "DUAL_CHAR_WORD";

	/**
	 * CHARS tag
	 */
	static final String CHARS = "CHARS";

	/**
	 * IGNORE_CASE tag
	 */
	static final String IGNORE_CASE = "IGNORE_CASE";

	/**
	 * IGNORE_CASE_DUAL_CHAR_WORD tag
	 */
	static final String IGNORE_CASE_DUAL_CHAR_WORD = "IGNORE_CASE_DUAL_CHAR_WORD";

	/**
	 * QUOTED_DUAL_CHAR_WORD tag
	 */
	static final String QUOTED_DUAL_CHAR_WORD = "QUOTED_DUAL_CHAR_WORD";

	/**
	 * SINGLE_CHAR_WORD tag
	 */
	static final String SINGLE_CHAR_WORD = "SINGLE_CHAR_WORD";

	/**
	 * IGNORE_CASE_SINGLE_CHAR_WORD tag
	 */
	static final String IGNORE_CASE_SINGLE_CHAR_WORD = "IGNORE_CASE_SINGLE_CHAR_WORD";

	/**
	 * QUOTED_SINGLE_CHAR_WORD tag
	 */
	static final String QUOTED_SINGLE_CHAR_WORD = "QUOTED_SINGLE_CHAR_WORD";

	/**
	 * CHAR tag
	 */
	static final String CHAR = "CHAR";

	/**
	 * REGULAR_WORD tag
	 */
	static final String REGULAR_WORD = "REGULAR_WORD";

	/**
	 * HASH tag
	 */
	static final String HASH = "HASH";

	/**
	 * WORD tag
	 */
	static final String WORD = "WORD";

	/**
	 * IGNORE_CASE_WORD tag
	 */
	static final String IGNORE_CASE_WORD = "IGNORE_CASE_WORD";

	/**
	 * QUOTED_WORD tag
	 */
	static final String QUOTED_WORD = "QUOTED_WORD";

	/**
	 * POSITION tag
	 */
	static final String POSITION = "POS";

	/**
	 * VERSION label
	 */
	static final String VERSION_LABEL = "version";

	/**
	 * NB_DIFFERENCES label
	 */
	static final String NB_DIFFERENCES = "NB_DIFFERENCES";

	/**
	 * TOTAL_OCCURENCES label
	 */
	static final String TOTAL_OCCURENCES = "TOTAL_OCCURENCES";

	// -------------------- Words elements -----------------//
	/**
	 * Difference elements
	 */
	static final String WORD_DIFFERENCE = "WORD_DIFFERENCE";
	
	/**
	 * WORD_REPLACEMENT tag
	 */
	static final String WORD_REPLACEMENT = "WORD_REPLACEMENT";

	/**
	 * WORD_INSERTION tag
	 */
	static final String WORD_INSERTION = "WORD_INSERTION";

	/**
	 * WORD_DELETION tag
	 */
	static final String WORD_DELETION = "WORD_DELETION";

	/**
	 * SINGLE_WORD_REPLACEMENT tag
	 */
	static final String SINGLE_WORD_REPLACEMENT = "SINGLE_WORD_REPLACMENT";

	/**
	 * SINGLE_WORD_INSERTION tag
	 */
	static final String SINGLE_WORD_INSERTION = "SINGLE_WORD_INSERTION";

	/**
	 * SINGLE_WORD_DELETION tag
	 */
	static final String SINGLE_WORD_DELETION = "SINGLE_WORD_DELETION";

	/**
	 * OCCURENCE_COUNT tag
	 */
	static final String OCCURENCE_COUNT = "OCCURENCE_COUNT";

	/**
	 * RANK tag
	 */
	static final String RANK = "RANK";

	/**
	 * INSERTED_WORDS tag
	 */
	static final String INSERTED_WORDS = "INSERTED_WORDS";

	/**
	 * DELETED_WORDS tag
	 */
	static final String DELETED_WORDS = "DELETED_WORDS";

	/**
	 * WORD_REFERENCE tag
	 */
	static final String WORD_REFERENCE = "WORD_REFERENCE";

	// ------------------- Versions ---------------//
	/**
	 * Version 1
	 */
	static final String version1 = "1";

	/**
	 * Current version used
	 */
	static final String currentVersion = "1.1";

	// For the comparison
	/**
	 * NB_FILES label
	 */
	static final String NB_FILES = "NB_FILES";

	/**
	 * NB_MODIF_FILES label
	 */
	static final String NB_MODIF_FILES = "NB_MODIF_FILES";

	/**
	 * NB_MODIF_FILES_FILTERED
	 */
	static final String NB_MODIF_FILES_FILTERED = "NB_MODIF_FILES_FILTERED";

	/**
	 * NB_DIFFERENCES_FILTERED
	 */
	static final String NB_DIFFERENCES_FILTERED = "NB_DIFFERENCES_FILTERED";

	/**
	 * COMPARISON_TOTAL_TIME
	 */
	static final String COMPARISON_TOTAL_TIME = "COMPARISON_TIME";

	/**
	 * TEXT_COMP_TIME
	 */
	static final String TEXT_COMP_TIME = "TEXT_COMP_TIME";
	
	/**
	 * NAME
	 */
	static final String NAME = "NAME";

	/**
	 * TIME
	 */
	static final String TIME = "TIME";
	
	/**
	 * FILTERED_TEMPLATES
	 */
	static final String FILTERED_TEMPLATES = "FILTERED_TEMPLATES";

	/**
	 * FILTERED_TEMPLATE
	 */
	static final String FILTERED_TEMPLATE = "FILTERED_TEMPLATE";

	/**
	 * ADDED_NB
	 */
	static final String ADDED_NB = "ADDED_NB";

	/**
	 * DELETED_NB
	 */
	static final String DELETED_NB = "DELETED_NB";

	/**
	 * ADDED
	 */
	static final String ADDED = "ADDED";

	/**
	 * DELETED
	 */
	static final String DELETED = "DELETED";
}
