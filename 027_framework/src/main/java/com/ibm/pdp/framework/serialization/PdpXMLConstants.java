/*
 * Collects the element and attribute names and the version strings shared by the PDP XML
 * serializers and deserializers; the readers here compare names case-insensitively, so these
 * spellings fix only what is written.
 */
package com.ibm.pdp.framework.serialization;

/** 
 * PDP XML tags  constants   
 */
class PdpXMLConstants {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" +
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Current version of the general PDP structure. */
	final static String currentPDPVersion = "0";
	/**
	 * Attribute carrying a section's version on the PDP, Framework, Refs and Migration_control
	 * elements; the readers pick their deserializer from its value.
	 */
	final static String VERSION_LABEL = "version";
	final static String currentVersion = "0";
	final static String PDP_TAG = "PDP";

	final static String FMWK_TAG = "Framework";
	/** Different sections xml token */
	final static String ENGINE = "Engine";

	final static String SRC = "SrcName";
	final static String REFDESIGN = "RefDesignFileName";
	final static String PATTERN = "PatternName";
	final static String GENERATION_OUTPUT = "generation_output";
	final static String GENERATION_OUTPUT_RESOURCE_NAME = "gen_output_resource_name";

	/**
	 * Drives PdpXMLFrameworkSerializerV0: "2" selects PdpXMLSubRefsSerializerV2, while the
	 * framework deserializer reads Refs versions 0, 1 and 2.
	 */
	final static String currentSubRefVersion = "2";
	final static String REFS = "Refs";
	final static String SUB_REF = "subRef";
	/** Sub ref attributes */
	final static String PROJECT = "project";
	final static String LOGICAL_PACKAGE_MODE = "logical_package";
	final static String PACKAGE = "package";
	final static String NAME = "name";
	final static String TYPE = "type";
	final static String TIMESTAMP = "timestamp";
	final static String GEN_STATE_ID = "genId";
	final static String RELATION = "relation";
	final static String META_TYPE = "metaType";
	final static String PATTERN_GENSTATE_VERSION = "patternGenStateVersion";
	/**
	 * Same text as TIMESTAMP, so both names match the same attribute.
	 */
	final static String GENERATION_TIMESTAMP = "timestamp";

	final static String GENERATED_REFS_SECTION = "GeneratedRefsSection";
	final static String MICROPATTERN_REFS_SECTION = "MicroPatternRefsSection";
	final static String RUBRIQUES_USAGES_REFS_SECTION = "RubriquesUsagesRefsSection";

	final static String MP_REF = "MPRef";
	final static String RUB_REF = "RubRef";

	final static String TARGET = "target";
	final static String SOURCE = "src";

	/** Current version of the migration warning */
	final static String currentMigWarnVersion = "0";
	/**
	 * The text of this element is parsed as an int date and constants choice; the warning
	 * deserializer falls back to 1.
	 */
	final static String DATE_CHOICE = "Date";
	final static String MIGRATION_CONTROL = "Migration_control";
	final static String GEN_CTRL = "Gen_ctrl";
	final static String WARNINGS = "Warnings";
	final static String WARNING = "Warning";
	/**
	 * gen_start through gen_ctrl_stop are integer attributes of a Warning element; values that do
	 * not parse are skipped when read.
	 */
	final static String GEN_START = "gen_start";
	final static String GEN_STOP = "gen_stop";
	final static String GEN_CTRL_START = "gen_ctrl_start";
	final static String GEN_CTRL_STOP = "gen_ctrl_stop";
	final static String ERROR_PATTERN_ID = "error_pattern";
	/**
	 * Pattern hash code attribute of a Warning, kept as a string.
	 */
	final static String PATTERN_HASH_CODE = "HC";

	public static final String GENERATION_RELATION_NAME = "generation";

}
