/*
 * Names of the XML elements and attributes for stored design/generated associations, and the
 * file-name prefix that the serializer puts before a caller-given suffix and ".xml".
 */
package com.ibm.pdp.pacbase.associate.parser;

public class XMLAssociationConstants {

    public static final String DESIGN_GENERATED_ASSOCIATIONS                           = "DesignGeneratedAssociations";
    public static final String DESIGN_GENERATED_ASSOCIATION                          = "DesignGeneratedAssociation";

    public static final String DESIGN_PATH                                            = "DesignPath";
    public static final String GENERATED_PATH                       = "GeneratedPath";

    /**
     * With a suffix of "X", the serializer writes "Associations_X.xml" in the plugin state
     * location.
     */
    public final static String DesignGeneratedAssociations_FileName = "Associations_";

}
