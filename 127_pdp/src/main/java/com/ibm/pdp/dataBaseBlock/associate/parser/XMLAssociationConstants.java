/*
 * Holds the element and attribute names of the association XML document and the base name of the
 * file that stores it; the serializer writes one DesignGeneratedAssociations root holding a
 * DesignGeneratedAssociation element per design path.
 */
package com.ibm.pdp.dataBaseBlock.associate.parser;

public class XMLAssociationConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n" +
    "5725-H03\n" +
    "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public static final String DESIGN_GENERATED_ASSOCIATIONS = "DesignGeneratedAssociations";

  public static final String DESIGN_GENERATED_ASSOCIATION = "DesignGeneratedAssociation";


  public static final String DESIGN_PATH  = "DesignPath";

  public static final String GENERATED_PATH = "GeneratedPath";


  /**
   * Base name only; the serializer appends ".xml" and places it in the plug-in state location.
   */
  public static final String DesignGeneratedAssociations_FileName  = "associations";


}
