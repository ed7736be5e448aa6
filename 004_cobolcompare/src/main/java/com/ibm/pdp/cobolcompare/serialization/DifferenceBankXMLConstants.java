/*
 * Holds the element and attribute names, and the format version labels, used in difference bank
 * XML files. Values are compared with file text, so changing one means files written before the
 * change no longer match it. Several of the names are also written as literals in
 * DifferenceBankDeserializer, so both places must change together.
 */
package com.ibm.pdp.cobolcompare.serialization;

public interface DifferenceBankXMLConstants {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Labs 2012, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

	/** DIFFERENCEBANK ELEMENT */
	public static final String DIFFERENCE_BANK = "DIFFERENCE_BANK";

	/** HASH_ARRAY_SIZE ATTRIBUTE */
	public static final String HASH_ARRAY_SIZE = "HASH_ARRAY_SIZE";

	public static final String WORD_BANK = "WORD_BANK";

	/** NB_WORD ATTRIBUTE */
	public static final String NB_WORD = "NB_WORD";

	/** DUAL_CHAR_WORD ELEMENT */
	public static final String DUAL_CHAR_WORD = "DUAL_CHAR_WORD";

	/** CHARS ATTRIBUTE */
	public static final String CHARS = "CHARS";

	/** IGNORE_CASE_DUAL_CHAR_WORD ELEMENT */
	public static final String IGNORE_CASE_DUAL_CHAR_WORD = "IGNORE_CASE_DUAL_CHAR_WORD";

	/** QUOTED_DUAL_CHAR_WORD ELEMENT */
	public static final String QUOTED_DUAL_CHAR_WORD = "QUOTED_DUAL_CHAR_WORD";

	/** SINGLE_CHAR_WORD ELEMENT */
	public static final String SINGLE_CHAR_WORD = "SINGLE_CHAR_WORD";

	/** IGNORE_CASE_SINGLE_CHAR_WORD ELEMENT */
	public static final String IGNORE_CASE_SINGLE_CHAR_WORD = "IGNORE_CASE_SINGLE_CHAR_WORD";

	/** QUOTED_SINGLE_CHAR_WORD ELEMENT */
	public static final String QUOTED_SINGLE_CHAR_WORD = "QUOTED_SINGLE_CHAR_WORD";

	/** CHAR ATTRIBUTE */
	public static final String CHAR = "CHAR";

	/** REGULAR_WORD ELEMENT */
	public static final String REGULAR_WORD = "REGULAR_WORD";

	/** HASH ATTRIBUTE */
	public static final String HASH = "HASH";

	/** WORD ELEMENT */
	public static final String WORD = "WORD";

	/** IGNORE_CASE_WORD ELEMENT */
	public static final String IGNORE_CASE_WORD = "IGNORE_CASE_WORD";

	/** QUOTED_WORD ELEMENT */
	public static final String QUOTED_WORD = "QUOTED_WORD";

	/** POS ATTRIBUTE */
	public static final String POSITION = "POS";

	/** VERSION ATTRIBUTE FOR ROOT ELEMENT */
	public static final String VERSION_LABEL = "version";

	/** NB_DIFFERENCES ATTRIBUTE */
	public static final String NB_DIFFERENCES = "NB_DIFFERENCES";

	/** TOTAL_OCCURENCES ATTRIBUTE */
	public static final String TOTAL_OCCURENCES = "TOTAL_OCCURENCES";

	/** WORD_DIFFERENCE ELEMENT */
	public static final String WORD_DIFFERENCE = "WORD_DIFFERENCE";

	/** OCCURENCE_COUNT ATTRIBUTE */
	public static final String OCCURENCE_COUNT = "OCCURENCE_COUNT";

	/** RANK ATTRIBUTE */
	public static final String RANK = "RANK";

	/** SINGLE_WORD_DELETION ELEMENT */
	public static final String SINGLE_WORD_DELETION = "SINGLE_WORD_DELETION";

	/** SINGLE_WORD_INSERTION ELEMENT */
	public static final String SINGLE_WORD_INSERTION = "SINGLE_WORD_INSERTION";

	/** SINGLE_WORD_REPLACEMENT ELEMENT */
	public static final String SINGLE_WORD_REPLACEMENT = "SINGLE_WORD_REPLACMENT";

	/** WORD_DELETION ELEMENT */
	public static final String WORD_DELETION = "WORD_DELETION";

	/** WORD_INSERTION ELEMENT */
	public static final String WORD_INSERTION = "WORD_INSERTION";

	/** WORD_REPLACEMENT ELEMENT */
	public static final String WORD_REPLACEMENT = "WORD_REPLACEMENT";

	/** WORD_REFERENCE ELEMENT */
	public static final String WORD_REFERENCE = "WORD_REFERENCE";

	/** DELETED_WORDS ELEMENT */
	public static final String DELETED_WORDS = "DELETED_WORDS";

	/** INSERTED_WORDS ELEMENT */
	public static final String INSERTED_WORDS = "INSERTED_WORDS";

	/**
	 * Earlier label than currentVersion; the deserializer passes the root's version text to the
	 * bank unchanged, so a file carrying "1" reaches the bank as this value.
	 */
	public static final String version1 = "1";

	/**
	 * Written by DifferenceBankSerializer as the root element's version attribute on every save,
	 * so newly written files carry this label.
	 */
	public static final String currentVersion = "1.1";

	/**
	 * Read by the deserializer, matched by literal text ignoring case, into the bank's file count;
	 * NB_MODIF_FILES likewise fills the modified-file count.
	 */
	public static final String NB_FILES = "NB_FILES";

	public static final String NB_MODIF_FILES = "NB_MODIF_FILES";

	/**
	 * The constant name differs from its value; the deserializer matches the value
	 * COMPARISON_TIME, ignoring case, and parses it as a long.
	 */
	public static final String COMPARISON_TOTAL_TIME = "COMPARISON_TIME";

	public static final String COBOL_COMP_TIME = "COBOL_COMP_TIME";

	public static final String NAME = "NAME";

	public static final String TIME = "TIME";

	public static final String FILTERED_TEMPLATES = "FILTERED_TEMPLATES";
	public static final String FILTERED_TEMPLATE = "FILTERED_TEMPLATE";
	public static final String ADDED_NB = "ADDED_NB";
	public static final String DELETED_NB = "DELETED_NB";
	public static final String ADDED = "ADDED";
	public static final String DELETED = "DELETED";

	/**
	 * Both are read by the deserializer by literal name into the bank's filtered counts, so their
	 * values must stay equal, ignoring case, to those literals.
	 */
	public static final String NB_MODIF_FILES_FILTERED = "NB_MODIF_FILES_FILTERED";
	public static final String NB_DIFFERENCES_FILTERED = "NB_DIFFERENCES_FILTERED";

}
