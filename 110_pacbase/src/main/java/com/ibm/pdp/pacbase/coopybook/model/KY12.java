/*
 * Maps a fixed-width, 1-based character record onto typed accessors, one get/set pair per field,
 * addressed by start position and length. KY12 is the outer record and is split into two group
 * views, GRCLEKY and GREY12, which themselves contain smaller group views such as GRD1, GRD3 and
 * GRUSRCOD. Each group view is created lazily and cached by its parent, and it is told its mother
 * group, its start index and its length so that its accessors can address fields relative to its
 * own start. Text fields go through setCharContentFor. Numeric fields go through setIntContentFor
 * and getIntContentFor, and each has both a String and an int overload.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Record of Total_Length characters made of two adjacent groups: GRCLEKY at positions 1 to 30 and
 * GREY12 starting at position 31.
 */
@SuppressWarnings("all")
public class KY12 extends PacbaseSegment {
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Cached GRCLEKY view. It stays null until get_GRCLEKY_Groupe_Value first runs, and every
     * later call returns this same instance.
     */
    private GRCLEKY aGRCLEKYRubGroupe = null;

    /**
     * Positions and lengths here are static, so every KY12 instance shares them. Each position is
     * 1-based, and each field's end bound is the next field's start position.
     */
    private static int GRCLEKY_Position = 1;

    private static int GRCLEKY_Length = 30;

    private GREY12 aGREY12RubGroupe = null;

    private static int GREY12_Position = 31;

    private static int GREY12_Length = 116;

    /**
     * Record length given to initializeWith by both constructors. Plus one, it also gives 154, the
     * exclusive end bound for the last field, GREY12.
     */
    private static int Total_Length = 153;

    public KY12()
    {
        super();
        // Starts the record from a string of spaces and the target length Total_Length. How any
        // difference in length is made up is left to initializeWith.
        initializeWith("                                                                                                    ", Total_Length);
    }

    public KY12(String newValue)
    {
        super();
        // One space is put before the caller's value, so the supplied text begins at the second
        // character of the string handed to initializeWith.
        initializeWith(" " + newValue, Total_Length);
    }

    public int set_GRCLEKY_Value(String newValue)
    {
        // Writes the whole GRCLEKY area as text. The range runs from position 1 up to position 31,
        // which is excluded, so it holds 30 characters, matching GRCLEKY_Length.
        return setCharContentFor(GRCLEKY_Position, GREY12_Position, newValue, GRCLEKY_Length);
    }

    public GRCLEKY get_GRCLEKY_Groupe_Value()
    {
        // Lazy creation: the view is built with this record as its mother and 1 as its start, so
        // its fields address characters 1 to 30 of the record.
        if (aGRCLEKYRubGroupe == null)
        {
            aGRCLEKYRubGroupe = new GRCLEKY(this, GRCLEKY_Position);
        }
        return aGRCLEKYRubGroupe;
    }

    public int set_GREY12_Value(String newValue)
    {
        // GREY12 is the last field, so its exclusive end bound is Total_Length + 1 rather than a
        // following field's position.
        return setCharContentFor(GREY12_Position, Total_Length + 1, newValue, GREY12_Length);
    }

    public GREY12 get_GREY12_Groupe_Value()
    {
        // Same lazy caching as GRCLEKY. The view is anchored at position 31 and spans
        // GREY12_Length characters.
        if (aGREY12RubGroupe == null)
        {
            aGREY12RubGroupe = new GREY12(this, GREY12_Position);
        }
        return aGREY12RubGroupe;
    }

    /**
     * Inner group view of 30 characters. Its field positions are counted from the group's own
     * start, so position 1 here is the first character of the group and not of KY12. As an inner
     * class, it can only be created through an enclosing KY12 instance.
     */
    public class GRCLEKY extends PacbaseSegmentGroupe {
        private GRD1 aGRD1RubGroupe = null;

        /**
         * These positions are per-instance and 1-based. Each start equals the previous start plus
         * its length, for example COFIC at 3 = GRD1 at 1 + 2. The lengths add up to Total_Length
         * (30).
         */
        private int GRD1_Position = 1;

        private int GRD1_Length = 2;

        private int COFIC_Position = 3;

        private int COFIC_Length = 2;

        private GRD3 aGRD3RubGroupe = null;

        private int GRD3_Position = 5;

        private int GRD3_Length = 3;

        private int B1_Position = 8;

        private int B1_Length = 2;

        private int B2_Position = 10;

        private int B2_Length = 6;

        private int B3_Position = 16;

        private int B3_Length = 2;

        private int B4_Position = 18;

        private int B4_Length = 6;

        private int B7_Position = 24;

        private int B7_Length = 3;

        private int TYLIG_Position = 27;

        private int TYLIG_Length = 1;

        private int B9_Position = 28;

        private int B9_Length = 3;

        private int Total_Length = 30;

        /**
         * These three calls give the view everything its accessors use to place it: the mother it
         * reads and writes through, where in that mother it starts, and how many characters it
         * covers.
         */
        public GRCLEKY(GenericPacbaseSegment initialisationGroup, int initialisationPosition)
        {
            super();
            setMotherGroup(initialisationGroup);
            setBeginningIndexInGroup(initialisationPosition);
            setLengthGroup(Total_Length);
        }

        public int set_GRD1_Value(String newValue)
        {
            // The end bound is COFIC's start (3), so the write covers positions 1 and 2, which is
            // the two characters of GRD1.
            return setCharContentFor(GRD1_Position, COFIC_Position, newValue, GRD1_Length);
        }

        public GRD1 get_GRD1_Groupe_Value()
        {
            if (aGRD1RubGroupe == null)
            {
                aGRD1RubGroupe = new GRD1(this, GRD1_Position);
            }
            return aGRD1RubGroupe;
        }

        public int set_COFIC_Value(String newValue)
        {
            return setCharContentFor(COFIC_Position, GRD3_Position, newValue, COFIC_Length);
        }

        public String get_COFIC_Value()
        {
            // Turns 1-based bounds into 0-based substring indexes. COFIC at 3 with the next field
            // at 5 gives substring(2, 4), which is two characters, matching COFIC_Length.
            return getCompleteContentForSegment().substring(COFIC_Position - 1, GRD3_Position - 1);
        }

        public int set_GRD3_Value(String newValue)
        {
            return setCharContentFor(GRD3_Position, B1_Position, newValue, GRD3_Length);
        }

        public GRD3 get_GRD3_Groupe_Value()
        {
            // GRD3 is cached like the other subgroups and is anchored at position 5 of this group.
            if (aGRD3RubGroupe == null)
            {
                aGRD3RubGroupe = new GRD3(this, GRD3_Position);
            }
            return aGRD3RubGroupe;
        }

        public int set_B1_Value(String newValue)
        {
            return setCharContentFor(B1_Position, B2_Position, newValue, B1_Length);
        }

        public String get_B1_Value()
        {
            return getCompleteContentForSegment().substring(B1_Position - 1, B2_Position - 1);
        }

        public int set_B2_Value(String newValue)
        {
            // B2 is six characters wide: the range runs from 10 up to B3's start at 16, which is
            // excluded.
            return setCharContentFor(B2_Position, B3_Position, newValue, B2_Length);
        }

        public String get_B2_Value()
        {
            return getCompleteContentForSegment().substring(B2_Position - 1, B3_Position - 1);
        }

        public int set_B3_Value(String newValue)
        {
            return setCharContentFor(B3_Position, B4_Position, newValue, B3_Length);
        }

        public String get_B3_Value()
        {
            return getCompleteContentForSegment().substring(B3_Position - 1, B4_Position - 1);
        }

        public int set_B4_Value(String newValue)
        {
            return setCharContentFor(B4_Position, B7_Position, newValue, B4_Length);
        }

        public String get_B4_Value()
        {
            return getCompleteContentForSegment().substring(B4_Position - 1, B7_Position - 1);
        }

        public int set_B7_Value(String newValue)
        {
            return setCharContentFor(B7_Position, TYLIG_Position, newValue, B7_Length);
        }

        public String get_B7_Value()
        {
            return getCompleteContentForSegment().substring(B7_Position - 1, TYLIG_Position - 1);
        }

        public int set_TYLIG_Value(String newValue)
        {
            // TYLIG is a single character, at position 27, ending before B9 at 28.
            return setCharContentFor(TYLIG_Position, B9_Position, newValue, TYLIG_Length);
        }

        public String get_TYLIG_Value()
        {
            return getCompleteContentForSegment().substring(TYLIG_Position - 1, B9_Position - 1);
        }

        public int set_B9_Value(String newValue)
        {
            // B9 is the last field in the group, so its end bound is Total_Length + 1 = 31. It
            // covers positions 28 to 30.
            return setCharContentFor(B9_Position, Total_Length + 1, newValue, B9_Length);
        }

        public String get_B9_Value()
        {
            // Has no upper index, so it returns everything from index 27 to the end of the content
            // returned for this group.
            return getCompleteContentForSegment().substring(B9_Position - 1);
        }

        /**
         * Subgroup holding one numeric field, NUBIB, which fills all 2 characters of the subgroup.
         */
        public class GRD1 extends PacbaseSegmentGroupe {
            private int NUBIB_Position = 1;

            private int NUBIB_Length = 2;

            private int Total_Length = 2;

            public GRD1(GenericPacbaseSegment initialisationGroup, int initialisationPosition)
            {
                super();
                setMotherGroup(initialisationGroup);
                setBeginningIndexInGroup(initialisationPosition);
                setLengthGroup(Total_Length);
            }

            public int set_NUBIB_Value(String newValue)
            {
                // The numeric setter is used even though the value arrives as a String. The int
                // overload below writes through the same call with an int value.
                return setIntContentFor(NUBIB_Position, Total_Length + 1, newValue, NUBIB_Length);
            }

            public String get_NUBIB_Value()
            {
                // Returns the raw text of the field, as stored, from index 0 to the end of the
                // content.
                return getCompleteContentForSegment().substring(NUBIB_Position - 1);
            }

            public int set_NUBIB_Value(int newValue)
            {
                return setIntContentFor(NUBIB_Position, Total_Length + 1, newValue, NUBIB_Length);
            }

            public int get_NUBIB_Int_Value()
            {
                // Reads the field's text and hands it, together with its bounds and length, to
                // getIntContentFor, which converts it to an int.
                return getIntContentFor(NUBIB_Position, Total_Length, getCompleteContentForSegment().substring(NUBIB_Position - 1), NUBIB_Length);
            }

        }

        /**
         * Subgroup holding one numeric field, NULIG, which spans all 3 characters of GRD3, at
         * positions 5 to 7 of GRCLEKY.
         */
        public class GRD3 extends PacbaseSegmentGroupe {
            private int NULIG_Position = 1;

            private int NULIG_Length = 3;

            private int Total_Length = 3;

            public GRD3(GenericPacbaseSegment initialisationGroup, int initialisationPosition)
            {
                super();
                setMotherGroup(initialisationGroup);
                setBeginningIndexInGroup(initialisationPosition);
                setLengthGroup(Total_Length);
            }

            public int set_NULIG_Value(String newValue)
            {
                return setIntContentFor(NULIG_Position, Total_Length + 1, newValue, NULIG_Length);
            }

            public String get_NULIG_Value()
            {
                // Returns the raw stored characters of NULIG, starting at index 0.
                return getCompleteContentForSegment().substring(NULIG_Position - 1);
            }

            public int set_NULIG_Value(int newValue)
            {
                return setIntContentFor(NULIG_Position, Total_Length + 1, newValue, NULIG_Length);
            }

            public int get_NULIG_Int_Value()
            {
                // Gives the 3-character text of NULIG to getIntContentFor for conversion to an
                // int.
                return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
            }

        }

    }

    /**
     * Group view of 116 characters, which KY12 places at record position 31. It mixes numeric
     * fields with text fields and contains the GRUSRCOD subgroup at group positions 55 to 74.
     */
    public class GREY12 extends PacbaseSegmentGroupe {
        /**
         * The lengths add up to Total_Length (116), and each start equals the previous start plus
         * its length, for example NBENR at 7 = LOENRE at 4 + 3.
         */
        private int LOENRI_Position = 1;

        private int LOENRI_Length = 3;

        private int LOENRE_Position = 4;

        private int LOENRE_Length = 3;

        private int NBENR_Position = 7;

        private int NBENR_Length = 4;

        private int LOENRS_Position = 11;

        private int LOENRS_Length = 2;

        private int VALST_Position = 13;

        private int VALST_Length = 10;

        private int COMOU_Position = 23;

        private int COMOU_Length = 6;

        private int OCCDEP_Position = 29;

        private int OCCDEP_Length = 1;

        private int ORGA_Position = 30;

        private int ORGA_Length = 1;

        private int LOENR_Position = 31;

        private int LOENR_Length = 20;

        private int COSEGR_Position = 51;

        private int COSEGR_Length = 4;

        private GRUSRCOD aGRUSRCODRubGroupe = null;

        private int GRUSRCOD_Position = 55;

        private int GRUSRCOD_Length = 20;

        private int LIBSEG_Position = 75;

        private int LIBSEG_Length = 36;

        private int NBRUB1_Position = 111;

        private int NBRUB1_Length = 3;

        private int LOENS5_Position = 114;

        private int LOENS5_Length = 3;

        private int Total_Length = 116;

        public GREY12(GenericPacbaseSegment initialisationGroup, int initialisationPosition)
        {
            super();
            setMotherGroup(initialisationGroup);
            setBeginningIndexInGroup(initialisationPosition);
            setLengthGroup(Total_Length);
        }

        public int set_LOENRI_Value(String newValue)
        {
            // Numeric field at group positions 1 to 3, bounded by LOENRE's start at 4.
            return setIntContentFor(LOENRI_Position, LOENRE_Position, newValue, LOENRI_Length);
        }

        public String get_LOENRI_Value()
        {
            return getCompleteContentForSegment().substring(LOENRI_Position - 1, LOENRE_Position - 1);
        }

        public int set_LOENRI_Value(int newValue)
        {
            return setIntContentFor(LOENRI_Position, LOENRE_Position, newValue, LOENRI_Length);
        }

        public int get_LOENRI_Int_Value()
        {
            // The substring(0, 3) text of LOENRI is passed along with its bounds and length so
            // getIntContentFor can produce the int.
            return getIntContentFor(LOENRI_Position, LOENRE_Position, getCompleteContentForSegment().substring(LOENRI_Position - 1, LOENRE_Position - 1), LOENRI_Length);
        }

        public int set_LOENRE_Value(String newValue)
        {
            return setIntContentFor(LOENRE_Position, NBENR_Position, newValue, LOENRE_Length);
        }

        public String get_LOENRE_Value()
        {
            return getCompleteContentForSegment().substring(LOENRE_Position - 1, NBENR_Position - 1);
        }

        public int set_LOENRE_Value(int newValue)
        {
            return setIntContentFor(LOENRE_Position, NBENR_Position, newValue, LOENRE_Length);
        }

        public int get_LOENRE_Int_Value()
        {
            return getIntContentFor(LOENRE_Position, NBENR_Position, getCompleteContentForSegment().substring(LOENRE_Position - 1, NBENR_Position - 1), LOENRE_Length);
        }

        public int set_NBENR_Value(String newValue)
        {
            // NBENR is four digits wide, from position 7 up to LOENRS at 11, which is excluded.
            return setIntContentFor(NBENR_Position, LOENRS_Position, newValue, NBENR_Length);
        }

        public String get_NBENR_Value()
        {
            return getCompleteContentForSegment().substring(NBENR_Position - 1, LOENRS_Position - 1);
        }

        public int set_NBENR_Value(int newValue)
        {
            return setIntContentFor(NBENR_Position, LOENRS_Position, newValue, NBENR_Length);
        }

        public int get_NBENR_Int_Value()
        {
            return getIntContentFor(NBENR_Position, LOENRS_Position, getCompleteContentForSegment().substring(NBENR_Position - 1, LOENRS_Position - 1), NBENR_Length);
        }

        public int set_LOENRS_Value(String newValue)
        {
            return setIntContentFor(LOENRS_Position, VALST_Position, newValue, LOENRS_Length);
        }

        public String get_LOENRS_Value()
        {
            return getCompleteContentForSegment().substring(LOENRS_Position - 1, VALST_Position - 1);
        }

        public int set_LOENRS_Value(int newValue)
        {
            return setIntContentFor(LOENRS_Position, VALST_Position, newValue, LOENRS_Length);
        }

        public int get_LOENRS_Int_Value()
        {
            return getIntContentFor(LOENRS_Position, VALST_Position, getCompleteContentForSegment().substring(LOENRS_Position - 1, VALST_Position - 1), LOENRS_Length);
        }

        public int set_VALST_Value(String newValue)
        {
            // VALST is a text field of ten characters, from position 13 up to COMOU at 23, which
            // is excluded.
            return setCharContentFor(VALST_Position, COMOU_Position, newValue, VALST_Length);
        }

        public String get_VALST_Value()
        {
            return getCompleteContentForSegment().substring(VALST_Position - 1, COMOU_Position - 1);
        }

        public int set_COMOU_Value(String newValue)
        {
            return setCharContentFor(COMOU_Position, OCCDEP_Position, newValue, COMOU_Length);
        }

        public String get_COMOU_Value()
        {
            return getCompleteContentForSegment().substring(COMOU_Position - 1, OCCDEP_Position - 1);
        }

        public int set_OCCDEP_Value(String newValue)
        {
            // OCCDEP and ORGA are single-character text fields, at positions 29 and 30.
            return setCharContentFor(OCCDEP_Position, ORGA_Position, newValue, OCCDEP_Length);
        }

        public String get_OCCDEP_Value()
        {
            return getCompleteContentForSegment().substring(OCCDEP_Position - 1, ORGA_Position - 1);
        }

        public int set_ORGA_Value(String newValue)
        {
            return setCharContentFor(ORGA_Position, LOENR_Position, newValue, ORGA_Length);
        }

        public String get_ORGA_Value()
        {
            return getCompleteContentForSegment().substring(ORGA_Position - 1, LOENR_Position - 1);
        }

        public int set_LOENR_Value(String newValue)
        {
            // LOENR occupies 20 characters, positions 31 to 50, and is written through the numeric
            // setter.
            return setIntContentFor(LOENR_Position, COSEGR_Position, newValue, LOENR_Length);
        }

        public String get_LOENR_Value()
        {
            return getCompleteContentForSegment().substring(LOENR_Position - 1, COSEGR_Position - 1);
        }

        public int set_LOENR_Value(int newValue)
        {
            return setIntContentFor(LOENR_Position, COSEGR_Position, newValue, LOENR_Length);
        }

        public int get_LOENR_Int_Value()
        {
            return getIntContentFor(LOENR_Position, COSEGR_Position, getCompleteContentForSegment().substring(LOENR_Position - 1, COSEGR_Position - 1), LOENR_Length);
        }

        public int set_COSEGR_Value(String newValue)
        {
            return setCharContentFor(COSEGR_Position, GRUSRCOD_Position, newValue, COSEGR_Length);
        }

        public String get_COSEGR_Value()
        {
            return getCompleteContentForSegment().substring(COSEGR_Position - 1, GRUSRCOD_Position - 1);
        }

        public int set_GRUSRCOD_Value(String newValue)
        {
            // Writes the whole GRUSRCOD area as one text value. Its parts can also be set one at a
            // time through the cached subgroup view.
            return setCharContentFor(GRUSRCOD_Position, LIBSEG_Position, newValue, GRUSRCOD_Length);
        }

        public GRUSRCOD get_GRUSRCOD_Groupe_Value()
        {
            // Lazily creates and caches the GRUSRCOD subgroup, anchored at group position 55.
            if (aGRUSRCODRubGroupe == null)
            {
                aGRUSRCODRubGroupe = new GRUSRCOD(this, GRUSRCOD_Position);
            }
            return aGRUSRCODRubGroupe;
        }

        public int set_LIBSEG_Value(String newValue)
        {
            // LIBSEG is the widest text field: 36 characters, from 75 up to NBRUB1 at 111, which
            // is excluded.
            return setCharContentFor(LIBSEG_Position, NBRUB1_Position, newValue, LIBSEG_Length);
        }

        public String get_LIBSEG_Value()
        {
            return getCompleteContentForSegment().substring(LIBSEG_Position - 1, NBRUB1_Position - 1);
        }

        public int set_NBRUB1_Value(String newValue)
        {
            return setIntContentFor(NBRUB1_Position, LOENS5_Position, newValue, NBRUB1_Length);
        }

        public String get_NBRUB1_Value()
        {
            return getCompleteContentForSegment().substring(NBRUB1_Position - 1, LOENS5_Position - 1);
        }

        public int set_NBRUB1_Value(int newValue)
        {
            return setIntContentFor(NBRUB1_Position, LOENS5_Position, newValue, NBRUB1_Length);
        }

        public int get_NBRUB1_Int_Value()
        {
            return getIntContentFor(NBRUB1_Position, LOENS5_Position, getCompleteContentForSegment().substring(NBRUB1_Position - 1, LOENS5_Position - 1), NBRUB1_Length);
        }

        public int set_LOENS5_Value(String newValue)
        {
            // LOENS5 ends the group, so its end bound is Total_Length + 1 = 117, covering
            // positions 114 to 116.
            return setIntContentFor(LOENS5_Position, Total_Length + 1, newValue, LOENS5_Length);
        }

        public String get_LOENS5_Value()
        {
            // Has no upper index, so it reads from index 113 to the end of the content returned
            // for this group.
            return getCompleteContentForSegment().substring(LOENS5_Position - 1);
        }

        public int set_LOENS5_Value(int newValue)
        {
            return setIntContentFor(LOENS5_Position, Total_Length + 1, newValue, LOENS5_Length);
        }

        public int get_LOENS5_Int_Value()
        {
            // Gives the trailing LOENS5 text and its length to getIntContentFor for conversion to
            // an int.
            return getIntContentFor(LOENS5_Position, Total_Length, getCompleteContentForSegment().substring(LOENS5_Position - 1), LOENS5_Length);
        }

        /**
         * Innermost subgroup of 20 characters inside GREY12. It splits into PRONAM (15 characters)
         * followed by FILLER0 (5 characters).
         */
        public class GRUSRCOD extends PacbaseSegmentGroupe {
            private int PRONAM_Position = 1;

            private int PRONAM_Length = 15;

            private int FILLER0_Position = 16;

            private int FILLER0_Length = 5;

            private int Total_Length = 20;

            public GRUSRCOD(GenericPacbaseSegment initialisationGroup, int initialisationPosition)
            {
                super();
                setMotherGroup(initialisationGroup);
                setBeginningIndexInGroup(initialisationPosition);
                setLengthGroup(Total_Length);
            }

            public int set_PRONAM_Value(String newValue)
            {
                // PRONAM covers positions 1 to 15, bounded by FILLER0's start at 16.
                return setCharContentFor(PRONAM_Position, FILLER0_Position, newValue, PRONAM_Length);
            }

            public String get_PRONAM_Value()
            {
                return getCompleteContentForSegment().substring(PRONAM_Position - 1, FILLER0_Position - 1);
            }

            public int set_FILLER0_Value(String newValue)
            {
                // FILLER0 is the last field, so its end bound is Total_Length + 1 = 21, covering
                // positions 16 to 20.
                return setCharContentFor(FILLER0_Position, Total_Length + 1, newValue, FILLER0_Length);
            }

            public String get_FILLER0_Value()
            {
                // Has no upper index, so it returns from index 15 to the end of the content
                // returned for this subgroup.
                return getCompleteContentForSegment().substring(FILLER0_Position - 1);
            }

        }

    }

}
