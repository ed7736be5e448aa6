package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record with 1-based positions: GRCLEEY fills 1–35 and GRE01V fills 36–48, so
 * Total_Length is 35 + 13 = 48.
 */
public class EY1V extends PacbaseSegment
{
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-h03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public EY1V()
    {
        this.initializeWith ("                                                                                                    ", Total_Length);
    }

    public EY1V(String A_Content)
    {
        this.initializeWith (" " + A_Content, Total_Length);
    }

    private GRE01V aGRE01VRubGroupe;
    private static int GRE01V_Position = 36;
    private static int GRE01V_Length = 13;
    private static int Total_Length = 48;

    /**
     * Set GRCLEEY value for this object
     * 
     * @param A_Value
     *        : Value for GRCLEEY
     */
    public int set_GRCLEEY_Value(final String A_Value)
    {
        // GRCLEEY has a setter only. It spans 1–35 and its end bound is where GRE01V begins.
        return setCharContentFor (1, GRE01V_Position, A_Value, 35);
    }

    /**
     * Set GRE01V value for this object
     * 
     * @param A_Value
     *        : Value for GRE01V
     */
    public int set_GRE01V_Value(final String A_Value)
    {
        // This writes all 13 characters of GRE01V at once, replacing CVLIDE, CVLGEN, GRVVLCIX and
        // VVLSYN together.
        return setCharContentFor (GRE01V_Position, Total_Length + 1, A_Value, GRE01V_Length);
    }

    /**
     * Get the GRE01V value of this object
     * 
     * @return the value (as GRE01V object) of the GRE01V
     */
    public GRE01V get_GRE01V_Groupe_Value()
    {
        if (aGRE01VRubGroupe == null) {
            // The group is created on the first call and kept in the field, so later calls return
            // the same object.
            aGRE01VRubGroupe = new GRE01V(this, GRE01V_Position);
        }
        return aGRE01VRubGroupe;
    }

    /**
     * Positions are counted from 1 within the group: CVLIDE 1–4, CVLGEN 5–8, GRVVLCIX 9–12, VVLSYN
     * 13. Each _Position is the previous one plus its _Length, and each accessor uses the next
     * field's _Position as its end, so resizing one field means moving every later _Position.
     */
    public class GRE01V extends PacbaseSegmentGroupe
    {

        public GRE01V(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
        {
            setMotherGroup (A_MotherGroup);
            setBeginningIndexInGroup (A_BeginningIndexInGroup);
            // This resolves to the group's own Total_Length (13), not the segment's 48, because
            // the inner field shadows it.
            setLengthGroup (Total_Length);
        }

        private int CVLIDE_Position = 1;
        private int CVLIDE_Length = 4;
        private int CVLGEN_Position = 5;
        private int CVLGEN_Length = 4;
        private GRVVLCIX aGRVVLCIXRubGroupe;
        private int GRVVLCIX_Position = 9;
        private int GRVVLCIX_Length = 4;
        private int VVLSYN_Position = 13;
        private int VVLSYN_Length = 1;
        private int Total_Length = 13;

        /**
         * Set CVLIDE value for this object<br>
         * CVLIDE = CVLIDE
         * 
         * @param A_Value
         *        : Value for CVLIDE
         */
        public int set_CVLIDE_Value(final String A_Value)
        {
            return setCharContentFor (CVLIDE_Position, CVLGEN_Position, A_Value, CVLIDE_Length);
        }

        /**
         * Get the CVLIDE value of this object<br>
         * CVLIDE = CVLIDE
         * 
         * @return the value (as String) of the CVLIDE
         */
        public String get_CVLIDE_Value()
        {
            // Each getter reads substring(position - 1, next position - 1), so CVLIDE is
            // substring(0, 4).
            return getCompleteContentForSegment().substring(CVLIDE_Position - 1, CVLGEN_Position - 1);
        }

        /**
         * Set CVLGEN value for this object<br>
         * CVLGEN = CVLGEN
         * 
         * @param A_Value
         *        : Value for CVLGEN
         */
        public int set_CVLGEN_Value(final String A_Value)
        {
            return setCharContentFor (CVLGEN_Position, GRVVLCIX_Position, A_Value, CVLGEN_Length);
        }

        /**
         * Get the CVLGEN value of this object<br>
         * CVLGEN = CVLGEN
         * 
         * @return the value (as String) of the CVLGEN
         */
        public String get_CVLGEN_Value()
        {
            return getCompleteContentForSegment().substring(CVLGEN_Position - 1, GRVVLCIX_Position - 1);
        }

        /**
         * Set GRVVLCIX value for this object<br>
         * GRVVLCIX = GRVVLCIX
         * 
         * @param A_Value
         *        : Value for GRVVLCIX
         */
        public int set_GRVVLCIX_Value(final String A_Value)
        {
            // GRVVLCIX is written here as plain characters, while its only sub-field VVLCIT is
            // written through setIntContentFor.
            return setCharContentFor (GRVVLCIX_Position, VVLSYN_Position, A_Value, GRVVLCIX_Length);
        }

        /**
         * Get the GRVVLCIX value of this object<br>
         * GRVVLCIX = GRVVLCIX
         * 
         * @return the value (as GRVVLCIX object) of the GRVVLCIX
         */
        public GRVVLCIX get_GRVVLCIX_Groupe_Value()
        {
            if (aGRVVLCIXRubGroupe == null) {
                // The nested group's mother is this GRE01V, one level below the segment.
                aGRVVLCIXRubGroupe = new GRVVLCIX(this, GRVVLCIX_Position);
            }
            return aGRVVLCIXRubGroupe;
        }

        /**
         * Set VVLSYN value for this object<br>
         * VVLSYN = VVLSYN
         * 
         * @param A_Value
         *        : Value for VVLSYN
         */
        public int set_VVLSYN_Value(final String A_Value)
        {
            return setCharContentFor (VVLSYN_Position, Total_Length + 1, A_Value, VVLSYN_Length);
        }

        /**
         * Get the VVLSYN value of this object<br>
         * VVLSYN = VVLSYN
         * 
         * @return the value (as String) of the VVLSYN
         */
        public String get_VVLSYN_Value()
        {
            // VVLSYN is the last field, so there is no end bound. The result is the single VVLSYN
            // character only when the content is 13 long.
            return getCompleteContentForSegment().substring(VVLSYN_Position - 1);
        }

        /**
         * This group holds one numeric field, VVLCIT, which fills all 4 of its positions.
         */
        public class GRVVLCIX extends PacbaseSegmentGroupe
        {

            public GRVVLCIX(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
            {
                setMotherGroup (A_MotherGroup);
                setBeginningIndexInGroup (A_BeginningIndexInGroup);
                // This takes the 4 declared below, which shadows GRE01V's 13 and the segment's 48.
                setLengthGroup (Total_Length);
            }

            private int VVLCIT_Position = 1;
            private int VVLCIT_Length = 4;
            private int Total_Length = 4;

            /**
             * Set VVLCIT value for this object<br>
             * VVLCIT = VVLCIT
             * 
             * @param A_Value
             *        : Value for VVLCIT
             */
            public int set_VVLCIT_Value(final String A_Value)
            {
                // The String and int overloads write the same range, 1 up to 5 (exclusive).
                return setIntContentFor (VVLCIT_Position, Total_Length + 1, A_Value, VVLCIT_Length);
            }

            /**
             * Get the VVLCIT value of this object<br>
             * VVLCIT = VVLCIT
             * 
             * @return the value (as String) of the VVLCIT
             */
            public String get_VVLCIT_Value()
            {
                // This returns the raw text from index 0 to the end. get_VVLCIT_Int_Value gives
                // the number.
                return getCompleteContentForSegment().substring(VVLCIT_Position - 1);
            }

            /**
             * Set VVLCIT value for this object<br>
             * VVLCIT = VVLCIT
             * 
             * @param A_Value
             *        : Value for VVLCIT
             */
            public int set_VVLCIT_Value(final int A_Value)
            {
                return setIntContentFor (VVLCIT_Position, Total_Length + 1, A_Value, VVLCIT_Length);
            }

            /**
             * Get the VVLCIT value of this object<br>
             * VVLCIT = VVLCIT
             * 
             * @return the value (as int) of the VVLCIT
             */
            public int get_VVLCIT_Int_Value()
            {
                return getIntContentFor (VVLCIT_Position,
                                         Total_Length,
                                         getCompleteContentForSegment().substring(VVLCIT_Position - 1),
                                         VVLCIT_Length);
            }

        }

    }

}
