package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * <pre>
 * StandardSegment
 * </pre>
 */
public interface StandardSegment
    extends AbstractSegment {

    /** copyright */
    String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Get the segmentActionCodeValue.
     * @return the segmentActionCodeValue.
     */
    String getActionCodeValue();

    /**
     * Get the SegmentStructureCode value.
     * @return the SegmentStructureCode value.
     */
    String getStructureCodeValue();

    /**
     * Get presence Check in creation.
     * @return presence Check in creation.
     */
    PresenceCheckValues getPresenceInCreation();

    /**
     * Get presence Check in modification.
     * @return presence Check in modification.
     */
    PresenceCheckValues getPresenceInModification();

    /**
     * Get presence Check in deletion.
     * @return presence Check in deletion.
     */
    PresenceCheckValues getPresenceInDeletion();

    /**
     * Get presence Check in type 4.
     * @return presence Check in type 4.
     */
    PresenceCheckValues getPresenceInType4();

    /**
     * Get presence Check in type 5.
     * @return presence Check in type 5.
     */
    PresenceCheckValues getPresenceInType5();

    /**
     * Get presence Check in type 6.
     * @return presence Check in type 6.
     */
    PresenceCheckValues getPresenceInType6();

}
