package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * <pre>
 * Transfer direction of the segment. 
 * </pre>
 */
public enum TransferDirectionValues
{
    /** NONE  */
    NONE,

    /** _C  */
    _C,

    /** _S  */
    _S
}
