/*
 * Maps a 260-character fixed-width record onto named fields: a 30-character group GRCLEKY at
 * positions 1–30 and a 230-character FILLER0 from position 31 to the end. Positions are 1-based.
 * Each setter passes the inherited setCharContentFor or setIntContentFor three things: its field's
 * position, the next field's position as the end bound, and the field length. Each getter turns
 * the same pair into a 0-based substring. GRCLEKY holds the nested numeric groups GRD1 and GRD3,
 * whose fields have both String and int accessors. Group objects are created on first request and
 * then cached.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class KY99 extends PacbaseSegment
{

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * FILLER0 starts right after the 30-character GRCLEKY group and runs 230 characters, so 31 +
     * 230 - 1 = 260 matches Total_Length.
     */
    private static int FILLER0_Position = 31;

    private static int FILLER0_Length = 230;

    /**
     * Full record length; the last field's setter uses Total_Length + 1 as its end bound, the
     * position just past the record.
     */
    private static int Total_Length = 260;

    public KY99()
    {
        // Hands a blank string and Total_Length to the inherited initializeWith; no field is set
        // individually here.
        initializeWith(
               "                                                                                                    ", Total_Length);
    }

    public KY99(String content)
    {
        // Prepends one blank, so the string handed to initializeWith is one character longer than
        // the caller's content.
        initializeWith(" " + content, Total_Length);
    }

    /**
     * Cached GRCLEKY view, null until get_GRCLEKY_Groupe_Value first runs.
     */
    private KY99.GRCLEKY aGRCLEKYRubGroupe;

    private static int GRCLEKY_Position = 1;

    private static int GRCLEKY_Length = 30;

    public int set_GRCLEKY_Value(String content)
    {

        // Writes positions 1–30, with FILLER0_Position (31), the next field's start, as the end
        // bound and GRCLEKY_Length as the width.
        return setCharContentFor(GRCLEKY_Position, FILLER0_Position, content, GRCLEKY_Length);
    }

    public KY99.GRCLEKY get_GRCLEKY_Groupe_Value()
    {
        // Created on first use with this record as mother group and its start position, then
        // reused, so every call returns the same object.
        if (aGRCLEKYRubGroupe == null)
        {
            aGRCLEKYRubGroupe = new KY99.GRCLEKY(this, GRCLEKY_Position);
        }
        return aGRCLEKYRubGroupe;
    }

    public int set_FILLER0_Value(String content)
    {

        // FILLER0 is the record's last field, so its end bound is Total_Length + 1 = 261 rather
        // than another field's start.
        return setCharContentFor(FILLER0_Position, Total_Length + 1, content,
                FILLER0_Length);
    }

    public String get_FILLER0_Value()
    {
        // No end index: takes everything from 0-based index 30 to the end of the segment content.
        return this.getCompleteContentForSegment().substring(
                FILLER0_Position - 1);
    }

    /**
     * Inner class, so it can read the enclosing record's fields, but its own Total_Length field
     * declared below shadows the outer 260.
     */
    public class GRCLEKY extends PacbaseSegmentGroupe
    {

        public GRCLEKY(GenericPacbaseSegment group, int beginningIndexInGroup)
        {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            // Total_Length here resolves to the group's own field, already 30 because instance
            // field initializers run before this constructor body.
            setLengthGroup(Total_Length);
        }

        /**
         * Offsets count from 1 within the group: GRD1 1–2, COFIC 3–4, GRD3 5–7, B1 8–9, B2 10–15,
         * B3 16–17, B4 18–23, B7 24–26, TYLIG 27, B9 28–30.
         */
        private int COFIC_Position = 3;

        private int COFIC_Length = 2;

        private KY99.GRCLEKY.GRD1 aGRD1RubGroupe;

        private int GRD1_Position = 1;

        private int GRD1_Length = 2;

        public int set_GRD1_Value(String content)
        {

            // End bound is COFIC_Position, the next field's start, so the write covers group
            // positions 1–2.
            return setCharContentFor(GRD1_Position, COFIC_Position, content,
                    GRD1_Length);
        }

        public KY99.GRCLEKY.GRD1 get_GRD1_Groupe_Value()
        {
            // Same lazy caching as the outer group getter; this GRCLEKY instance becomes GRD1's
            // mother group.
            if (aGRD1RubGroupe == null)
            {
                aGRD1RubGroupe = new KY99.GRCLEKY.GRD1(this,
                        GRD1_Position);
            }
            return aGRD1RubGroupe;
        }

        public int set_COFIC_Value(String content)
        {

            return setCharContentFor(COFIC_Position, GRD3_Position, content,
                    COFIC_Length);
        }

        public String get_COFIC_Value()
        {
            // Converts 1-based positions to 0-based indices: substring(2, 4) yields the two
            // characters at group positions 3 and 4.
            return this.getCompleteContentForSegment().substring(
                    COFIC_Position - 1, GRD3_Position - 1);
        }

        private KY99.GRCLEKY.GRD3 aGRD3RubGroupe;

        private int GRD3_Position = 5;

        private int GRD3_Length = 3;

        public int set_GRD3_Value(String content)
        {

            // GRD3 spans positions 5–7, bounded by B1_Position 8; each setter names the following
            // field's position as its bound, so reordering fields means updating these references.
            return setCharContentFor(GRD3_Position, B1_Position, content,
                    GRD3_Length);
        }

        public KY99.GRCLEKY.GRD3 get_GRD3_Groupe_Value()
        {
            if (aGRD3RubGroupe == null)
            {
                aGRD3RubGroupe = new KY99.GRCLEKY.GRD3(this,
                        GRD3_Position);
            }
            return aGRD3RubGroupe;
        }

        private int B1_Position = 8;

        private int B1_Length = 2;

        public int set_B1_Value(String content)
        {

            return setCharContentFor(B1_Position, B2_Position, content,
                    B1_Length);
        }

        public String get_B1_Value()
        {
            return this.getCompleteContentForSegment().substring(
                    B1_Position - 1, B2_Position - 1);
        }

        private int B2_Position = 10;

        private int B2_Length = 6;

        public int set_B2_Value(String content)
        {

            return setCharContentFor(B2_Position, B3_Position, content,
                    B2_Length);
        }

        public String get_B2_Value()
        {
            return this.getCompleteContentForSegment().substring(
                    B2_Position - 1, B3_Position - 1);
        }

        private int B3_Position = 16;

        private int B3_Length = 2;

        public int set_B3_Value(String content)
        {

            return setCharContentFor(B3_Position, B4_Position, content,
                    B3_Length);
        }

        public String get_B3_Value()
        {
            return this.getCompleteContentForSegment().substring(
                    B3_Position - 1, B4_Position - 1);
        }

        private int B4_Position = 18;

        private int B4_Length = 6;

        public int set_B4_Value(String content)
        {

            return setCharContentFor(B4_Position, B7_Position, content,
                    B4_Length);
        }

        public String get_B4_Value()
        {
            return this.getCompleteContentForSegment().substring(
                    B4_Position - 1, B7_Position - 1);
        }

        private int B7_Position = 24;

        private int B7_Length = 3;

        public int set_B7_Value(String content)
        {

            return setCharContentFor(B7_Position, TYLIG_Position, content,
                    B7_Length);
        }

        public String get_B7_Value()
        {
            return this.getCompleteContentForSegment().substring(
                    B7_Position - 1, TYLIG_Position - 1);
        }

        private int TYLIG_Position = 27;

        private int TYLIG_Length = 1;

        public int set_TYLIG_Value(String content)
        {

            return setCharContentFor(TYLIG_Position, B9_Position, content,
                    TYLIG_Length);
        }

        public String get_TYLIG_Value()
        {
            return this.getCompleteContentForSegment().substring(
                    TYLIG_Position - 1, B9_Position - 1);
        }

        private int B9_Position = 28;

        private int B9_Length = 3;

        public int set_B9_Value(String content)
        {

            // B9 is the group's last field, so its end bound is the group's Total_Length + 1 = 31.
            return setCharContentFor(B9_Position, Total_Length + 1, content,
                    B9_Length);
        }

        public String get_B9_Value()
        {
            // Open-ended substring from index 27 returns the rest of the group content.
            return this.getCompleteContentForSegment().substring(
                    B9_Position - 1);
        }

        /**
         * Group width, matching the outer GRCLEKY_Length of 30: B9 ends at 28 + 3 - 1 = 30.
         */
        private int Total_Length = 30;

        /**
         * Two-character numeric group at GRCLEKY positions 1–2, holding the single field NUBIB.
         */
        public class GRD1 extends PacbaseSegmentGroupe
        {

            public GRD1(GenericPacbaseSegment group, int beginningIndexInGroup)
            {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                // Resolves to GRD1's own Total_Length of 2, not GRCLEKY's 30.
                setLengthGroup(Total_Length);
            }

            public int set_NUBIB_Value(String content)
            {

                // The String and int overloads share the same position, end bound 3 and length 2,
                // differing only in the argument type passed to setIntContentFor.
                return setIntContentFor(NUBIB_Position, Total_Length + 1,
                        content, NUBIB_Length);
            }

            public String get_NUBIB_Value()
            {
                // Open-ended substring from index 0, since NUBIB is GRD1's only field.
                return this.getCompleteContentForSegment().substring(
                        NUBIB_Position - 1);
            }

            public int set_NUBIB_Value(int content)
            {

                return setIntContentFor(NUBIB_Position, Total_Length + 1,
                        content, NUBIB_Length);
            }

            public int get_NUBIB_Int_Value()
            {
                // Hands getIntContentFor the field's position, the group length and the text from
                // NUBIB onward, returning the field as an int.
                return this.getIntContentFor(NUBIB_Position, Total_Length,
                        this.getCompleteContentForSegment().substring(
                                NUBIB_Position - 1), NUBIB_Length);
            }

            private int NUBIB_Position = 1;

            private int NUBIB_Length = 2;

            private int Total_Length = 2;
        }

        /**
         * Three-character numeric group at GRCLEKY positions 5–7 holding NULIG; it mirrors GRD1
         * with a width of 3.
         */
        public class GRD3 extends PacbaseSegmentGroupe
        {

            public GRD3(GenericPacbaseSegment group, int beginningIndexInGroup)
            {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            public int set_NULIG_Value(String content)
            {

                // End bound is Total_Length + 1 = 4, so the write covers GRD3 positions 1–3.
                return setIntContentFor(NULIG_Position, Total_Length + 1,
                        content, NULIG_Length);
            }

            public String get_NULIG_Value()
            {
                return this.getCompleteContentForSegment().substring(
                        NULIG_Position - 1);
            }

            public int set_NULIG_Value(int content)
            {

                return setIntContentFor(NULIG_Position, Total_Length + 1,
                        content, NULIG_Length);
            }

            public int get_NULIG_Int_Value()
            {
                return this.getIntContentFor(NULIG_Position, Total_Length,
                        this.getCompleteContentForSegment().substring(
                                NULIG_Position - 1), NULIG_Length);
            }

            private int NULIG_Position = 1;

            private int NULIG_Length = 3;

            private int Total_Length = 3;
        }
    }
}
