package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record with 1-based positions: GRCLEEY fills 1–35 and GRPR22 fills 36–151. GRPR22
 * holds only GRENREG, which splits into GRI22 (9) and GRCARTE6 (107), so 35 + 9 + 107 = 151 =
 * Total_Length.
 */
public class EY22 extends PacbaseSegment
{
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-h03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public EY22()
    {
        // A new record starts from blank content, before any field is set.
        this.initializeWith ("                                                                                                    ", Total_Length);
    }

    public EY22(String A_Content)
    {
        this.initializeWith (" " + A_Content, Total_Length);
    }

    private GRPR22 aGRPR22RubGroupe;
    private static int GRPR22_Position = 36;
    private static int GRPR22_Length = 116;
    private static int Total_Length = 151;

    /**
     * Set GRCLEEY value for this object
     * 
     * @param A_Value
     *        : Value for GRCLEEY
     */
    public int set_GRCLEEY_Value(final String A_Value)
    {
        // GRCLEEY has a setter only. It covers 1–35 and stops at GRPR22_Position (36).
        return setCharContentFor (1, GRPR22_Position, A_Value, 35);
    }

    /**
     * Set GRPR22 value for this object
     * 
     * @param A_Value
     *        : Value for GRPR22
     */
    public int set_GRPR22_Value(final String A_Value)
    {
        // This overwrites all 116 characters of GRPR22, and with them every nested field down to
        // TIRUB and ADRC.
        return setCharContentFor (GRPR22_Position, Total_Length + 1, A_Value, GRPR22_Length);
    }

    /**
     * Get the GRPR22 value of this object
     * 
     * @return the value (as GRPR22 object) of the GRPR22
     */
    public GRPR22 get_GRPR22_Groupe_Value()
    {
        if (aGRPR22RubGroupe == null) {
            // The group is created on the first call and kept in the field, so later calls return
            // the same object.
            aGRPR22RubGroupe = new GRPR22(this, GRPR22_Position);
        }
        return aGRPR22RubGroupe;
    }

    /**
     * GRENREG starts at 1 and is exactly as long as GRPR22 (116), so the two names cover the same
     * characters.
     */
    public class GRPR22 extends PacbaseSegmentGroupe
    {

        public GRPR22(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
        {
            setMotherGroup (A_MotherGroup);
            setBeginningIndexInGroup (A_BeginningIndexInGroup);
            // This resolves to the inner Total_Length (116), which shadows the segment's 151.
            // Instance fields are initialised before the constructor body, so the value is already
            // set here.
            setLengthGroup (Total_Length);
        }

        private GRENREG aGRENREGRubGroupe;
        private int GRENREG_Position = 1;
        private int GRENREG_Length = 116;
        private int Total_Length = 116;

        /**
         * Set GRENREG value for this object<br>
         * GRENREG = GRENREG
         * 
         * @param A_Value
         *        : Value for GRENREG
         */
        public int set_GRENREG_Value(final String A_Value)
        {
            // This covers the same range as writing GRPR22 itself: 1 up to 117 (exclusive) within
            // the group.
            return setCharContentFor (GRENREG_Position, Total_Length + 1, A_Value, GRENREG_Length);
        }

        /**
         * Get the GRENREG value of this object<br>
         * GRENREG = GRENREG
         * 
         * @return the value (as GRENREG object) of the GRENREG
         */
        public GRENREG get_GRENREG_Groupe_Value()
        {
            if (aGRENREGRubGroupe == null) {
                aGRENREGRubGroupe = new GRENREG(this, GRENREG_Position);
            }
            return aGRENREGRubGroupe;
        }

        /**
         * GRENREG splits its 116 characters into GRI22 at 1–9 and GRCARTE6 at 10–116.
         */
        public class GRENREG extends PacbaseSegmentGroupe
        {

            public GRENREG(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
            {
                setMotherGroup (A_MotherGroup);
                setBeginningIndexInGroup (A_BeginningIndexInGroup);
                setLengthGroup (Total_Length);
            }

            /**
             * Each _Position is the previous _Position plus its _Length: 1 + 9 = 10, and 10 + 107
             * = 117 = Total_Length + 1.
             */
            private GRI22 aGRI22RubGroupe;
            private int GRI22_Position = 1;
            private int GRI22_Length = 9;
            private GRCARTE6 aGRCARTE6RubGroupe;
            private int GRCARTE6_Position = 10;
            private int GRCARTE6_Length = 107;
            private int Total_Length = 116;

            /**
             * Set GRI22 value for this object<br>
             * GRI22 = GRI22
             * 
             * @param A_Value
             *        : Value for GRI22
             */
            public int set_GRI22_Value(final String A_Value)
            {
                // The end bound is GRCARTE6_Position, so changing GRI22_Length also requires
                // moving GRCARTE6_Position.
                return setCharContentFor (GRI22_Position, GRCARTE6_Position, A_Value, GRI22_Length);
            }

            /**
             * Get the GRI22 value of this object<br>
             * GRI22 = GRI22
             * 
             * @return the value (as GRI22 object) of the GRI22
             */
            public GRI22 get_GRI22_Groupe_Value()
            {
                if (aGRI22RubGroupe == null) {
                    // The group is created on the first call and kept. Its mother is this GRENREG.
                    aGRI22RubGroupe = new GRI22(this, GRI22_Position);
                }
                return aGRI22RubGroupe;
            }

            /**
             * Set GRCARTE6 value for this object<br>
             * GRCARTE6 = GRCARTE6
             * 
             * @param A_Value
             *        : Value for GRCARTE6
             */
            public int set_GRCARTE6_Value(final String A_Value)
            {
                // This writes all 107 characters of GRCARTE6, replacing VALRU through FILLER1
                // together.
                return setCharContentFor (GRCARTE6_Position, Total_Length + 1, A_Value, GRCARTE6_Length);
            }

            /**
             * Get the GRCARTE6 value of this object<br>
             * GRCARTE6 = GRCARTE6
             * 
             * @return the value (as GRCARTE6 object) of the GRCARTE6
             */
            public GRCARTE6 get_GRCARTE6_Groupe_Value()
            {
                if (aGRCARTE6RubGroupe == null) {
                    // The group is created on the first call and kept. Its mother is this GRENREG.
                    aGRCARTE6RubGroupe = new GRCARTE6(this, GRCARTE6_Position);
                }
                return aGRCARTE6RubGroupe;
            }

            /**
             * GRI22 holds CORUB as text in 1–6 and NULIG as a number in 7–9.
             */
            public class GRI22 extends PacbaseSegmentGroupe
            {

                public GRI22(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
                {
                    setMotherGroup (A_MotherGroup);
                    setBeginningIndexInGroup (A_BeginningIndexInGroup);
                    setLengthGroup (Total_Length);
                }

                private int CORUB_Position = 1;
                private int CORUB_Length = 6;
                private int NULIG_Position = 7;
                private int NULIG_Length = 3;
                private int Total_Length = 9;

                /**
                 * Set CORUB value for this object<br>
                 * CORUB = CORUB
                 * 
                 * @param A_Value
                 *        : Value for CORUB
                 */
                public int set_CORUB_Value(final String A_Value)
                {
                    return setCharContentFor (CORUB_Position, NULIG_Position, A_Value, CORUB_Length);
                }

                /**
                 * Get the CORUB value of this object<br>
                 * CORUB = CORUB
                 * 
                 * @return the value (as String) of the CORUB
                 */
                public String get_CORUB_Value()
                {
                    // Position 1–6 becomes substring(0, 6).
                    return getCompleteContentForSegment().substring(CORUB_Position - 1, NULIG_Position - 1);
                }

                /**
                 * Set NULIG value for this object<br>
                 * NULIG = NULIG
                 * 
                 * @param A_Value
                 *        : Value for NULIG
                 */
                public int set_NULIG_Value(final String A_Value)
                {
                    // NULIG is the last field here, so its end bound is Total_Length + 1 = 10.
                    return setIntContentFor (NULIG_Position, Total_Length + 1, A_Value, NULIG_Length);
                }

                /**
                 * Get the NULIG value of this object<br>
                 * NULIG = NULIG
                 * 
                 * @return the value (as String) of the NULIG
                 */
                public String get_NULIG_Value()
                {
                    // This returns the raw text from index 6 to the end. get_NULIG_Int_Value gives
                    // the number.
                    return getCompleteContentForSegment().substring(NULIG_Position - 1);
                }

                /**
                 * Set NULIG value for this object<br>
                 * NULIG = NULIG
                 * 
                 * @param A_Value
                 *        : Value for NULIG
                 */
                public int set_NULIG_Value(final int A_Value)
                {
                    // The int overload writes the same range as the String overload, 7 up to 10.
                    return setIntContentFor (NULIG_Position, Total_Length + 1, A_Value, NULIG_Length);
                }

                /**
                 * Get the NULIG value of this object<br>
                 * NULIG = NULIG
                 * 
                 * @return the value (as int) of the NULIG
                 */
                public int get_NULIG_Int_Value()
                {
                    // This reads the numeric value of the 3 characters starting at index 6.
                    return getIntContentFor (NULIG_Position,
                                             Total_Length,
                                             getCompleteContentForSegment().substring(NULIG_Position - 1),
                                             NULIG_Length);
                }

            }

            /**
             * GRCARTE6 layout: VALRU 1–13, TYCOD 14, SAVED 15, GRSIGNI 16–69, GRXDECOD 70–92,
             * GRTABTC 93–101, FILLER1 102–107. The lengths add up as 13 + 1 + 1 + 54 + 23 + 9 + 6
             * = 107.
             */
            public class GRCARTE6 extends PacbaseSegmentGroupe
            {

                public GRCARTE6(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
                {
                    setMotherGroup (A_MotherGroup);
                    setBeginningIndexInGroup (A_BeginningIndexInGroup);
                    setLengthGroup (Total_Length);
                }

                /**
                 * Each _Position is the previous _Position plus its _Length, and each accessor
                 * uses the next field's _Position as its end. Inserting or resizing a field
                 * therefore means moving every later _Position.
                 */
                private int VALRU_Position = 1;
                private int VALRU_Length = 13;
                private int TYCOD_Position = 14;
                private int TYCOD_Length = 1;
                private int SAVED_Position = 15;
                private int SAVED_Length = 1;
                private GRSIGNI aGRSIGNIRubGroupe;
                private int GRSIGNI_Position = 16;
                private int GRSIGNI_Length = 54;
                private GRXDECOD aGRXDECODRubGroupe;
                private int GRXDECOD_Position = 70;
                private int GRXDECOD_Length = 23;
                private GRTABTC aGRTABTCRubGroupe;
                private int GRTABTC_Position = 93;
                private int GRTABTC_Length = 9;
                private int FILLER1_Position = 102;
                private int FILLER1_Length = 6;
                private int Total_Length = 107;

                /**
                 * Set VALRU value for this object<br>
                 * VALRU = VALRU
                 * 
                 * @param A_Value
                 *        : Value for VALRU
                 */
                public int set_VALRU_Value(final String A_Value)
                {
                    // VALRU's 13 characters run from 1 up to TYCOD_Position (14).
                    return setCharContentFor (VALRU_Position, TYCOD_Position, A_Value, VALRU_Length);
                }

                /**
                 * Get the VALRU value of this object<br>
                 * VALRU = VALRU
                 * 
                 * @return the value (as String) of the VALRU
                 */
                public String get_VALRU_Value()
                {
                    return getCompleteContentForSegment().substring(VALRU_Position - 1, TYCOD_Position - 1);
                }

                /**
                 * Set TYCOD value for this object<br>
                 * TYCOD = TYCOD
                 * 
                 * @param A_Value
                 *        : Value for TYCOD
                 */
                public int set_TYCOD_Value(final String A_Value)
                {
                    // TYCOD and SAVED are one character each: 14 up to 15, and 15 up to 16.
                    return setCharContentFor (TYCOD_Position, SAVED_Position, A_Value, TYCOD_Length);
                }

                /**
                 * Get the TYCOD value of this object<br>
                 * TYCOD = TYCOD
                 * 
                 * @return the value (as String) of the TYCOD
                 */
                public String get_TYCOD_Value()
                {
                    // Position 14 alone becomes substring(13, 14).
                    return getCompleteContentForSegment().substring(TYCOD_Position - 1, SAVED_Position - 1);
                }

                /**
                 * Set SAVED value for this object<br>
                 * SAVED = SAVED
                 * 
                 * @param A_Value
                 *        : Value for SAVED
                 */
                public int set_SAVED_Value(final String A_Value)
                {
                    // SAVED's end bound is GRSIGNI_Position, so moving GRSIGNI shifts this range
                    // too.
                    return setCharContentFor (SAVED_Position, GRSIGNI_Position, A_Value, SAVED_Length);
                }

                /**
                 * Get the SAVED value of this object<br>
                 * SAVED = SAVED
                 * 
                 * @return the value (as String) of the SAVED
                 */
                public String get_SAVED_Value()
                {
                    return getCompleteContentForSegment().substring(SAVED_Position - 1, GRSIGNI_Position - 1);
                }

                /**
                 * Set GRSIGNI value for this object<br>
                 * GRSIGNI = GRSIGNI
                 * 
                 * @param A_Value
                 *        : Value for GRSIGNI
                 */
                public int set_GRSIGNI_Value(final String A_Value)
                {
                    // This writes all 54 characters of GRSIGNI, from 16 up to 70, replacing
                    // GRTCRUB and LIERC together.
                    return setCharContentFor (GRSIGNI_Position, GRXDECOD_Position, A_Value, GRSIGNI_Length);
                }

                /**
                 * Get the GRSIGNI value of this object<br>
                 * GRSIGNI = GRSIGNI
                 * 
                 * @return the value (as GRSIGNI object) of the GRSIGNI
                 */
                public GRSIGNI get_GRSIGNI_Groupe_Value()
                {
                    if (aGRSIGNIRubGroupe == null) {
                        // The group is created on the first call and kept. Its mother is this
                        // GRCARTE6.
                        aGRSIGNIRubGroupe = new GRSIGNI(this, GRSIGNI_Position);
                    }
                    return aGRSIGNIRubGroupe;
                }

                /**
                 * Set GRXDECOD value for this object<br>
                 * GRXDECOD = GRXDECOD
                 * 
                 * @param A_Value
                 *        : Value for GRXDECOD
                 */
                public int set_GRXDECOD_Value(final String A_Value)
                {
                    // This writes 23 characters, from 70 up to 93, replacing all five GRXDECOD
                    // fields.
                    return setCharContentFor (GRXDECOD_Position, GRTABTC_Position, A_Value, GRXDECOD_Length);
                }

                /**
                 * Get the GRXDECOD value of this object<br>
                 * GRXDECOD = GRXDECOD
                 * 
                 * @return the value (as GRXDECOD object) of the GRXDECOD
                 */
                public GRXDECOD get_GRXDECOD_Groupe_Value()
                {
                    if (aGRXDECODRubGroupe == null) {
                        // The group is created on the first call and kept. Its mother is this
                        // GRCARTE6.
                        aGRXDECODRubGroupe = new GRXDECOD(this, GRXDECOD_Position);
                    }
                    return aGRXDECODRubGroupe;
                }

                /**
                 * Set GRTABTC value for this object<br>
                 * GRTABTC = GRTABTC
                 * 
                 * @param A_Value
                 *        : Value for GRTABTC
                 */
                public int set_GRTABTC_Value(final String A_Value)
                {
                    // This writes 9 characters, from 93 up to 102, ending where FILLER1 begins.
                    return setCharContentFor (GRTABTC_Position, FILLER1_Position, A_Value, GRTABTC_Length);
                }

                /**
                 * Get the GRTABTC value of this object<br>
                 * GRTABTC = GRTABTC
                 * 
                 * @return the value (as GRTABTC object) of the GRTABTC
                 */
                public GRTABTC get_GRTABTC_Groupe_Value()
                {
                    if (aGRTABTCRubGroupe == null) {
                        // The group is created on the first call and kept. Its mother is this
                        // GRCARTE6.
                        aGRTABTCRubGroupe = new GRTABTC(this, GRTABTC_Position);
                    }
                    return aGRTABTCRubGroupe;
                }

                /**
                 * Set FILLER1 value for this object
                 * 
                 * @param A_Value
                 *        : Value for FILLER1
                 */
                public int set_FILLER1_Value(final String A_Value)
                {
                    // FILLER1 is the last field, so its end bound is Total_Length + 1 = 108.
                    return setCharContentFor (FILLER1_Position, Total_Length + 1, A_Value, FILLER1_Length);
                }

                /**
                 * Get the FILLER1 value of this object
                 * 
                 * @return the value (as String) of the FILLER1
                 */
                public String get_FILLER1_Value()
                {
                    // This reads from index 101 to the end, which is 6 characters only when the
                    // content is exactly 107 long.
                    return getCompleteContentForSegment().substring(FILLER1_Position - 1);
                }

                /**
                 * GRSIGNI holds GRTCRUB at 1–18 and LIERC at 19–54, so 18 + 36 = 54.
                 */
                public class GRSIGNI extends PacbaseSegmentGroupe
                {

                    public GRSIGNI(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
                    {
                        setMotherGroup (A_MotherGroup);
                        setBeginningIndexInGroup (A_BeginningIndexInGroup);
                        // This resolves to GRSIGNI's own Total_Length (54), not GRCARTE6's 107.
                        setLengthGroup (Total_Length);
                    }

                    private GRTCRUB aGRTCRUBRubGroupe;
                    private int GRTCRUB_Position = 1;
                    private int GRTCRUB_Length = 18;
                    private int LIERC_Position = 19;
                    private int LIERC_Length = 36;
                    private int Total_Length = 54;

                    /**
                     * Set GRTCRUB value for this object<br>
                     * GRTCRUB = GRTCRUB
                     * 
                     * @param A_Value
                     *        : Value for GRTCRUB
                     */
                    public int set_GRTCRUB_Value(final String A_Value)
                    {
                        // GRTCRUB is written as text. Its only sub-field, TIRUB, covers the same
                        // 18 characters.
                        return setCharContentFor (GRTCRUB_Position, LIERC_Position, A_Value, GRTCRUB_Length);
                    }

                    /**
                     * Get the GRTCRUB value of this object<br>
                     * GRTCRUB = GRTCRUB
                     * 
                     * @return the value (as GRTCRUB object) of the GRTCRUB
                     */
                    public GRTCRUB get_GRTCRUB_Groupe_Value()
                    {
                        if (aGRTCRUBRubGroupe == null) {
                            // The group is created on the first call and kept. Its mother is this
                            // GRSIGNI.
                            aGRTCRUBRubGroupe = new GRTCRUB(this, GRTCRUB_Position);
                        }
                        return aGRTCRUBRubGroupe;
                    }

                    /**
                     * Set LIERC value for this object<br>
                     * LIERC = LIERC
                     * 
                     * @param A_Value
                     *        : Value for LIERC
                     */
                    public int set_LIERC_Value(final String A_Value)
                    {
                        // LIERC is the last field: 36 characters, from 19 up to 55.
                        return setCharContentFor (LIERC_Position, Total_Length + 1, A_Value, LIERC_Length);
                    }

                    /**
                     * Get the LIERC value of this object<br>
                     * LIERC = LIERC
                     * 
                     * @return the value (as String) of the LIERC
                     */
                    public String get_LIERC_Value()
                    {
                        // This reads from index 18 to the end of the content.
                        return getCompleteContentForSegment().substring(LIERC_Position - 1);
                    }

                    /**
                     * This group holds TIRUB alone, filling all 18 positions.
                     */
                    public class GRTCRUB extends PacbaseSegmentGroupe
                    {

                        public GRTCRUB(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
                        {
                            setMotherGroup (A_MotherGroup);
                            setBeginningIndexInGroup (A_BeginningIndexInGroup);
                            setLengthGroup (Total_Length);
                        }

                        private int TIRUB_Position = 1;
                        private int TIRUB_Length = 18;
                        private int Total_Length = 18;

                        /**
                         * Set TIRUB value for this object<br>
                         * TIRUB = TIRUB
                         * 
                         * @param A_Value
                         *        : Value for TIRUB
                         */
                        public int set_TIRUB_Value(final String A_Value)
                        {
                            // The range 1 up to 19 is the whole group.
                            return setCharContentFor (TIRUB_Position, Total_Length + 1, A_Value, TIRUB_Length);
                        }

                        /**
                         * Get the TIRUB value of this object<br>
                         * TIRUB = TIRUB
                         * 
                         * @return the value (as String) of the TIRUB
                         */
                        public String get_TIRUB_Value()
                        {
                            return getCompleteContentForSegment().substring(TIRUB_Position - 1);
                        }

                    }

                }

                /**
                 * GRXDECOD layout: TYVAL 1, BORNEI 2–11, TYBORI 12, BORNES 13–22, TYBORS 23. Each
                 * 10-character field is followed by a one-character field.
                 */
                public class GRXDECOD extends PacbaseSegmentGroupe
                {

                    public GRXDECOD(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
                    {
                        setMotherGroup (A_MotherGroup);
                        setBeginningIndexInGroup (A_BeginningIndexInGroup);
                        setLengthGroup (Total_Length);
                    }

                    private int TYVAL_Position = 1;
                    private int TYVAL_Length = 1;
                    private int BORNEI_Position = 2;
                    private int BORNEI_Length = 10;
                    private int TYBORI_Position = 12;
                    private int TYBORI_Length = 1;
                    private int BORNES_Position = 13;
                    private int BORNES_Length = 10;
                    private int TYBORS_Position = 23;
                    private int TYBORS_Length = 1;
                    private int Total_Length = 23;

                    /**
                     * Set TYVAL value for this object<br>
                     * TYVAL = TYVAL
                     * 
                     * @param A_Value
                     *        : Value for TYVAL
                     */
                    public int set_TYVAL_Value(final String A_Value)
                    {
                        return setCharContentFor (TYVAL_Position, BORNEI_Position, A_Value, TYVAL_Length);
                    }

                    /**
                     * Get the TYVAL value of this object<br>
                     * TYVAL = TYVAL
                     * 
                     * @return the value (as String) of the TYVAL
                     */
                    public String get_TYVAL_Value()
                    {
                        return getCompleteContentForSegment().substring(TYVAL_Position - 1, BORNEI_Position - 1);
                    }

                    /**
                     * Set BORNEI value for this object<br>
                     * BORNEI = BORNEI
                     * 
                     * @param A_Value
                     *        : Value for BORNEI
                     */
                    public int set_BORNEI_Value(final String A_Value)
                    {
                        // BORNEI runs from 2 up to TYBORI_Position (12), which is 10 characters.
                        return setCharContentFor (BORNEI_Position, TYBORI_Position, A_Value, BORNEI_Length);
                    }

                    /**
                     * Get the BORNEI value of this object<br>
                     * BORNEI = BORNEI
                     * 
                     * @return the value (as String) of the BORNEI
                     */
                    public String get_BORNEI_Value()
                    {
                        // Positions 2–11 become substring(1, 11).
                        return getCompleteContentForSegment().substring(BORNEI_Position - 1, TYBORI_Position - 1);
                    }

                    /**
                     * Set TYBORI value for this object<br>
                     * TYBORI = TYBORI
                     * 
                     * @param A_Value
                     *        : Value for TYBORI
                     */
                    public int set_TYBORI_Value(final String A_Value)
                    {
                        return setCharContentFor (TYBORI_Position, BORNES_Position, A_Value, TYBORI_Length);
                    }

                    /**
                     * Get the TYBORI value of this object<br>
                     * TYBORI = TYBORI
                     * 
                     * @return the value (as String) of the TYBORI
                     */
                    public String get_TYBORI_Value()
                    {
                        return getCompleteContentForSegment().substring(TYBORI_Position - 1, BORNES_Position - 1);
                    }

                    /**
                     * Set BORNES value for this object<br>
                     * BORNES = BORNES
                     * 
                     * @param A_Value
                     *        : Value for BORNES
                     */
                    public int set_BORNES_Value(final String A_Value)
                    {
                        // BORNES runs from 13 up to TYBORS_Position (23), which is 10 characters.
                        return setCharContentFor (BORNES_Position, TYBORS_Position, A_Value, BORNES_Length);
                    }

                    /**
                     * Get the BORNES value of this object<br>
                     * BORNES = BORNES
                     * 
                     * @return the value (as String) of the BORNES
                     */
                    public String get_BORNES_Value()
                    {
                        // Positions 13–22 become substring(12, 22).
                        return getCompleteContentForSegment().substring(BORNES_Position - 1, TYBORS_Position - 1);
                    }

                    /**
                     * Set TYBORS value for this object<br>
                     * TYBORS = TYBORS
                     * 
                     * @param A_Value
                     *        : Value for TYBORS
                     */
                    public int set_TYBORS_Value(final String A_Value)
                    {
                        // TYBORS is the last field: 23 up to Total_Length + 1 = 24.
                        return setCharContentFor (TYBORS_Position, Total_Length + 1, A_Value, TYBORS_Length);
                    }

                    /**
                     * Get the TYBORS value of this object<br>
                     * TYBORS = TYBORS
                     * 
                     * @return the value (as String) of the TYBORS
                     */
                    public String get_TYBORS_Value()
                    {
                        // This reads from index 22 to the end, one character only when the content
                        // is 23 long.
                        return getCompleteContentForSegment().substring(TYBORS_Position - 1);
                    }

                }

                /**
                 * GRTABTC holds three numeric fields: NBLTC 1, LONTC 2–3, ADRC 4–9.
                 */
                public class GRTABTC extends PacbaseSegmentGroupe
                {

                    public GRTABTC(final GenericPacbaseSegment A_MotherGroup, final int A_BeginningIndexInGroup)
                    {
                        setMotherGroup (A_MotherGroup);
                        setBeginningIndexInGroup (A_BeginningIndexInGroup);
                        setLengthGroup (Total_Length);
                    }

                    private int NBLTC_Position = 1;
                    private int NBLTC_Length = 1;
                    private int LONTC_Position = 2;
                    private int LONTC_Length = 2;
                    private int ADRC_Position = 4;
                    private int ADRC_Length = 6;
                    private int Total_Length = 9;

                    /**
                     * Set NBLTC value for this object<br>
                     * NBLTC = NBLTC
                     * 
                     * @param A_Value
                     *        : Value for NBLTC
                     */
                    public int set_NBLTC_Value(final String A_Value)
                    {
                        // Each numeric field here has a String and an int setter. Both write the
                        // same range, here 1 up to 2.
                        return setIntContentFor (NBLTC_Position, LONTC_Position, A_Value, NBLTC_Length);
                    }

                    /**
                     * Get the NBLTC value of this object<br>
                     * NBLTC = NBLTC
                     * 
                     * @return the value (as String) of the NBLTC
                     */
                    public String get_NBLTC_Value()
                    {
                        // This returns the raw character. get_NBLTC_Int_Value gives the number.
                        return getCompleteContentForSegment().substring(NBLTC_Position - 1, LONTC_Position - 1);
                    }

                    /**
                     * Set NBLTC value for this object<br>
                     * NBLTC = NBLTC
                     * 
                     * @param A_Value
                     *        : Value for NBLTC
                     */
                    public int set_NBLTC_Value(final int A_Value)
                    {
                        return setIntContentFor (NBLTC_Position, LONTC_Position, A_Value, NBLTC_Length);
                    }

                    /**
                     * Get the NBLTC value of this object<br>
                     * NBLTC = NBLTC
                     * 
                     * @return the value (as int) of the NBLTC
                     */
                    public int get_NBLTC_Int_Value()
                    {
                        // This passes the same bounds as the setter, 1 and 2, and reads
                        // substring(0, 1).
                        return getIntContentFor (NBLTC_Position,
                                                 LONTC_Position,
                                                 getCompleteContentForSegment().substring(NBLTC_Position - 1,
                                                                                          LONTC_Position - 1),
                                                 NBLTC_Length);
                    }

                    /**
                     * Set LONTC value for this object<br>
                     * LONTC = LONTC
                     * 
                     * @param A_Value
                     *        : Value for LONTC
                     */
                    public int set_LONTC_Value(final String A_Value)
                    {
                        // LONTC has two characters, from 2 up to ADRC_Position (4).
                        return setIntContentFor (LONTC_Position, ADRC_Position, A_Value, LONTC_Length);
                    }

                    /**
                     * Get the LONTC value of this object<br>
                     * LONTC = LONTC
                     * 
                     * @return the value (as String) of the LONTC
                     */
                    public String get_LONTC_Value()
                    {
                        return getCompleteContentForSegment().substring(LONTC_Position - 1, ADRC_Position - 1);
                    }

                    /**
                     * Set LONTC value for this object<br>
                     * LONTC = LONTC
                     * 
                     * @param A_Value
                     *        : Value for LONTC
                     */
                    public int set_LONTC_Value(final int A_Value)
                    {
                        return setIntContentFor (LONTC_Position, ADRC_Position, A_Value, LONTC_Length);
                    }

                    /**
                     * Get the LONTC value of this object<br>
                     * LONTC = LONTC
                     * 
                     * @return the value (as int) of the LONTC
                     */
                    public int get_LONTC_Int_Value()
                    {
                        // Positions 2–3 become substring(1, 3).
                        return getIntContentFor (LONTC_Position,
                                                 ADRC_Position,
                                                 getCompleteContentForSegment().substring(LONTC_Position - 1,
                                                                                          ADRC_Position - 1),
                                                 LONTC_Length);
                    }

                    /**
                     * Set ADRC value for this object<br>
                     * ADRC = ADRC
                     * 
                     * @param A_Value
                     *        : Value for ADRC
                     */
                    public int set_ADRC_Value(final String A_Value)
                    {
                        // ADRC is the last field: 6 characters, from 4 up to Total_Length + 1 =
                        // 10.
                        return setIntContentFor (ADRC_Position, Total_Length + 1, A_Value, ADRC_Length);
                    }

                    /**
                     * Get the ADRC value of this object<br>
                     * ADRC = ADRC
                     * 
                     * @return the value (as String) of the ADRC
                     */
                    public String get_ADRC_Value()
                    {
                        // This reads from index 3 to the end as raw text.
                        return getCompleteContentForSegment().substring(ADRC_Position - 1);
                    }

                    /**
                     * Set ADRC value for this object<br>
                     * ADRC = ADRC
                     * 
                     * @param A_Value
                     *        : Value for ADRC
                     */
                    public int set_ADRC_Value(final int A_Value)
                    {
                        return setIntContentFor (ADRC_Position, Total_Length + 1, A_Value, ADRC_Length);
                    }

                    /**
                     * Get the ADRC value of this object<br>
                     * ADRC = ADRC
                     * 
                     * @return the value (as int) of the ADRC
                     */
                    public int get_ADRC_Int_Value()
                    {
                        // The numeric value is 6 characters only when the content is exactly 9
                        // long.
                        return getIntContentFor (ADRC_Position,
                                                 Total_Length,
                                                 getCompleteContentForSegment().substring(ADRC_Position - 1),
                                                 ADRC_Length);
                    }

                }

            }

        }

    }

}
