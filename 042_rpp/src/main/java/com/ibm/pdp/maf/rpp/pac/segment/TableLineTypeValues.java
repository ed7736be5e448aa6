package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * <pre>
 * Subschema and SubSystem types
 * </pre>
 */
public enum TableLineTypeValues {

    /** _S  */
    _S,

    /** _Y  */
    _Y
}
