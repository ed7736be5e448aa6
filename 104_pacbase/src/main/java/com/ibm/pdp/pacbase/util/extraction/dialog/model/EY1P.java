package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record with 1-based positions: GRCLEEY fills 1–35 and GRCOBEX fills 36–95, so
 * Total_Length is 35 + 60 = 95.
 */
public class EY1P extends PacbaseSegment
{
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-h03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public EY1P()
    {
        this.initializeWith ("                                                                                                    ", Total_Length);
    }

    public EY1P(String A_Content)
    {
        this.initializeWith (" " + A_Content, Total_Length);
    }

    private GRCOBEX aGRCOBEXRubGroupe;
    private static int GRCOBEX_Position = 36;
    private static int GRCOBEX_Length = 60;
    private static int Total_Length = 95;

    /**
     * Set GRCLEEY value for this object
     * 
     * @param A_Value
     *        : Value for GRCLEEY
     */
    public int set_GRCLEEY_Value(final String A_Value)
    {
        // GRCLEEY has a setter only. It covers positions 1–35 and ends just before
        // GRCOBEX_Position. As in every setter here, the second argument is the first position
        // after the field.
        return setCharContentFor (1, GRCOBEX_Position, A_Value, 35);
    }

    /**
     * Set GRCOBEX value for this object
     * 
     * @param A_Value
     *        : Value for GRCOBEX
     */
    public int set_GRCOBEX_Value(final String A_Value)
    {
        // The field ends at the record's last position, so the end bound is Total_Length + 1 = 96.
        return setCharContentFor (GRCOBEX_Position, Total_Length + 1, A_Value, GRCOBEX_Length);
    }

    /**
     * Get the GRCOBEX value of this object
     * 
     * @return the value (as GRCOBEX object) of the GRCOBEX
     */
    public GRCOBEX get_GRCOBEX_Groupe_Value()
    {
        if (aGRCOBEXRubGroupe == null) {
            // The group is created on the first call and kept in the field, so later calls return
            // the same object. The group's mother is this segment.
            aGRCOBEXRubGroupe = new GRCOBEX(this, GRCOBEX_Position);
        }
        return aGRCOBEXRubGroupe;
    }

    /**
     * ORAND1 and ORAND2 positions count from 1 at the start of this group, not from the start of
     * the segment.
     */
    public class GRCOBEX extends PacbaseSegmentGroupe
    {

        public GRCOBEX(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
        {
            setMotherGroup (A_MotherGroup);
            setBeginningIndexInGroup (A_BeginningIndexInGroup);
            // This Total_Length is the group's own field (60), which shadows the segment's 95.
            // Instance fields are initialised before this body runs, so 60 is already set.
            setLengthGroup (Total_Length);
        }

        private int ORAND1_Position = 1;
        private int ORAND1_Length = 30;
        private int ORAND2_Position = 31;
        private int ORAND2_Length = 30;
        private int Total_Length = 60;

        /**
         * Set ORAND1 value for this object<br>
         * ORAND1 = ORAND1
         * 
         * @param A_Value
         *        : Value for ORAND1
         */
        public int set_ORAND1_Value(final String A_Value)
        {
            return setCharContentFor (ORAND1_Position, ORAND2_Position, A_Value, ORAND1_Length);
        }

        /**
         * Get the ORAND1 value of this object<br>
         * ORAND1 = ORAND1
         * 
         * @return the value (as String) of the ORAND1
         */
        public String get_ORAND1_Value()
        {
            // Position 1–30 becomes substring(0, 30).
            return getCompleteContentForSegment().substring(ORAND1_Position - 1, ORAND2_Position - 1);
        }

        /**
         * Set ORAND2 value for this object<br>
         * ORAND2 = ORAND2
         * 
         * @param A_Value
         *        : Value for ORAND2
         */
        public int set_ORAND2_Value(final String A_Value)
        {
            return setCharContentFor (ORAND2_Position, Total_Length + 1, A_Value, ORAND2_Length);
        }

        /**
         * Get the ORAND2 value of this object<br>
         * ORAND2 = ORAND2
         * 
         * @return the value (as String) of the ORAND2
         */
        public String get_ORAND2_Value()
        {
            // There is no end bound, so the result is exactly ORAND2 only when the content is 60
            // characters long.
            return getCompleteContentForSegment().substring(ORAND2_Position - 1);
        }

    }

}
