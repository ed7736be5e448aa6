package com.ibm.pdp.mdl.link;

/**
 * This interface declares the constants used by PDP while dealing with links.
 */
public interface ILinkConstants {
  /**
   * ENTRY_POINT is matched as a substring of a reference's relation by getMainRef, not by
   * equality.
   */
  static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2017."
      + "   All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /** The relation -> output */
  public final static String GENERATION_RELATION_NAME = "generation";

  /** The relation -> the ultimate resource */
  public final static String GENERATED_RESOURCE        = "generatedResource";
  public final static String ENTRY_POINT               = "entrypoint";
  /** The relation -> dependence : ref user... */
  public final static String GENERATION_LINK           = "generation";
  public final static String MICRO_PATTERN             = "micropattern";
  public final static String USAGE                     = "usage";

  /**
   * This is specific to parsing : allows to stop the reading at endElement of tag "Refs"
   */
  public static final String STOP_SAX_PARSING          = "stop_sax_parsing";
  /**
   * To type the document as generation_output ->description
   */
  public final static String GENERATION_OUTPUT                = "generation_output";
  /**
   * Attribute read on the Refs tag. On the server side its value becomes both the document id and
   * the repository key.
   */
  public final static String GENERATION_OUTPUT_RESOURCE_NAME  = "gen_output_resource_name";

  /** The version of the extract file model */
  public static final String VERSION = "version";

  /* Tag names use either upper or lower case letters */
  public final static String REFS         = "Refs";
  /**
   * Tag and attribute names are matched case-sensitively by String.equals, so they must keep their
   * exact spelling.
   */
  public final static String SUB_REF      = "subRef";
  public static final String PROJECT      = "project";
  public static final String LOGICAL_PACKAGE_MODE = "logical_package";
  public static final String PACKAGE      = "package";
  public static final String NAME         = "name";
  public static final String TYPE         = "type";
  public static final String TIMESTAMP    = "timestamp";
  public static final String RELATION     = "relation";
  public static final String META_TYPE     = "metaType";
  public final static String GENERATED_REFS_SECTION  = "GeneratedRefsSection";
  /**
   * Also used as the name of the rank property put on every generation reference.
   */
  public static final String RANK    = "rank";
  /**
   * Name of the property that carries the PatternName text on every generation reference.
   */
  public static final String PATTERN     = "pattern";
  /**
   * The text of this element is gathered across SAX characters calls and stored as the pattern
   * name.
   */
  public static final String PATTERN_NAME = "PatternName";
  public static final String PATTERN_GEN_STATE_VERSION = "patternGenStateVersion";
  /**
   * The genId property is added to a reference only when its gen state id is non-null and
   * non-empty.
   */
  public static final String GEN_STATE_ID = "genId";
  public final static String MICROPATTERN_REFS_SECTION  = "MicroPatternRefsSection";
  public final static String RUBRIQUES_USAGES_REFS_SECTION  = "RubriquesUsagesRefsSection";
  public final static String MP_REF    = "MPRef";
  public final static String RUB_REF   = "RubRef";
  public final static String SOURCE = "src";
  public final static String TARGET = "target";
  public final static String LINE_NUMBER = "line";
  public final static String PAC_FUNCTION = "fct";
  public final static String ORIGIN = "macro";
  public final static String BEGIN_OFFSET = "begin";
  public final static String END_OFFSET = "end";
  public final static String LINE_OFFSET = "lineOff";
  public final static String CONTEXTUAL_LINE = "ctx";

  /**
   * Encoding starting the path indicates an "absolute" pac 
   */
  public static final char ABSOLUTE_MODE_INDICATOR = '%';
  
}
