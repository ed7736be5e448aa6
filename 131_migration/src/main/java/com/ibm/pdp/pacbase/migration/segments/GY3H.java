/*
 * Maps a fixed-width 85-character record onto named fields with 1-based positions. The record is
 * NDMVT (1), a GRPAFTAB group (2–11), then flat fields COECR1, COFID, ORGA, NOMEXT, COECRD,
 * LOCONV, COBLOC and OPT running to 85. Setters pass the field's start, the next field's start as
 * exclusive end, the text and the width to inherited helpers. Getters slice the same span from
 * getCompleteContentForSegment. LOCONV is the one field written and read through the integer
 * helpers; the others are plain characters. The GRPAFTAB view and its two sub-group views are
 * created on first request and cached.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY3H extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03"
			+ "\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Each field ends where the next position starts, so positions must stay contiguous. A width
     * change here shifts every later position and the bounds of neighbouring accessors.
     */
    private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;

    // GRPAFTAB : 10
    private GRPAFTAB aGRPAFTABRubGroupe;
    /**
     * Same layout as GY31 for the first eleven characters: NDMVT, then the 10-character GRPAFTAB.
     */
    private static int GRPAFTAB_Position = 2;
    private static int GRPAFTAB_Length = 10;

    /**
     * View over GRPAFTAB, with offsets counted from its own start: GRTYENT3 at 1–3, GRTYPAF3 at
     * 4–6 and X04 at 7–10.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe {

        // GRTYENT3 : 3
        private GRTYENT3 aGRTYENT3RubGroupe;
        private int GRTYENT3_Position = 1;
        private int GRTYENT3_Length = 3;

        /**
         * Splits the first three GRPAFTAB characters into a one-character X01A and a two-character
         * X02A.
         */
        public class GRTYENT3 extends PacbaseSegmentGroupe {

            private int X01A_Position = 1;
            private int X01A_Length = 1;

            private int X02A_Position = 2;
            private int X02A_Length = 2;

            private int Total_Length = 3;

            /**
             * Stores the parent, the start inside it and the width, which the inherited slicing
             * helpers rely on; every group constructor in this file opens with the same three
             * calls.
             */
            public GRTYENT3(GenericPacbaseSegment group,
                    int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            public int set_X01A_Value(String content) {
                return setCharContentFor(X01A_Position, X02A_Position,
                        content, X01A_Length);
            }

            /**
             * 1-based to 0-based: X01A is substring(0, 1), stopping where X02A begins.
             */
            public String get_X01A_Value() {
                return getCompleteContentForSegment().substring(
                        X01A_Position - 1, X02A_Position - 1);
            }

            /**
             * X02A is the last field of its group, so the exclusive end is Total_Length + 1 = 4.
             */
            public int set_X02A_Value(String content) {
                return setCharContentFor(X02A_Position, Total_Length + 1,
                        content, X02A_Length);
            }

            /**
             * Reads from index 1 to the end of the content, with no explicit end.
             */
            public String get_X02A_Value() {
                return getCompleteContentForSegment().substring(
                        X02A_Position - 1);
            }

        }

        // GRTYPAF3 : 3
        private GRTYPAF3 aGRTYPAF3RubGroupe;
        /**
         * GRTYPAF3 occupies group offsets 4 to 6; X04_Position (7) is its exclusive end.
         */
        private int GRTYPAF3_Position = 4;
        private int GRTYPAF3_Length = 3;

        /**
         * GRTYPAF3 : 3
         */
        public class GRTYPAF3 extends PacbaseSegmentGroupe {

            private int X01_Position = 1;
            private int X01_Length = 1;

            private int DUSEN_Position = 2;
            private int DUSEN_Length = 2;

            private int Total_Length = 3;

            public GRTYPAF3(GenericPacbaseSegment group,
                    int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            public int set_X01_Value(String content) {
                return setCharContentFor(X01_Position, DUSEN_Position,
                        content, X01_Length);
            }

            public String get_X01_Value() {
                return getCompleteContentForSegment().substring(
                        X01_Position - 1, DUSEN_Position - 1);
            }

            public int set_DUSEN_Value(String content) {
                return setCharContentFor(DUSEN_Position, Total_Length + 1,
                        content, DUSEN_Length);
            }

            /**
             * DUSEN is the group's tail, read from index 1 to the end.
             */
            public String get_DUSEN_Value() {
                return getCompleteContentForSegment().substring(
                        DUSEN_Position - 1);
            }

        }

        private int X04_Position = 7;
        private int X04_Length = 4;

        /**
         * 3 + 3 + 4 = 10, matching GRPAFTAB_Length.
         */
        private int Total_Length = 10;

        public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }

        // GRTYENT3 : 3
        public int set_GRTYENT3_Value(String content) {
            return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position,
                    content, GRTYENT3_Length);
        }

        /**
         * The sub-group view is created on the first call at group offset 1, and the same object
         * is returned afterwards.
         */
        public GRTYENT3 get_GRTYENT3_Groupe_Value() {
            if (aGRTYENT3RubGroupe == null) {
                aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
            }
            return aGRTYENT3RubGroupe;
        }

        // GRTYPAF3 : 3
        public int set_GRTYPAF3_Value(String content) {
            return setCharContentFor(GRTYPAF3_Position, X04_Position, content,
                    GRTYPAF3_Length);
        }

        public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
            if (aGRTYPAF3RubGroupe == null) {
                aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
            }
            return aGRTYPAF3RubGroupe;
        }

        /**
         * X04 finishes the group, so its bound is Total_Length + 1 = 11.
         */
        public int set_X04_Value(String content) {
            return setCharContentFor(X04_Position, Total_Length + 1, content,
                    X04_Length);
        }

        public String get_X04_Value() {
            return getCompleteContentForSegment().substring(X04_Position - 1);
        }

    }

    /**
     * From here every field is flat, with no group view: COECR1 at 12–13 and COFID at 14–15.
     */
    private static int COECR1_Position = 12;
    private static int COECR1_Length = 2;

    private static int COFID_Position = 14;
    private static int COFID_Length = 2;

    private static int ORGA_Position = 16;
    private static int ORGA_Length = 1;

    /**
     * NOMEXT covers 17 to 24, eight characters, bounded by COECRD_Position (25).
     */
    private static int NOMEXT_Position = 17;
    private static int NOMEXT_Length = 8;

    private static int COECRD_Position = 25;
    private static int COECRD_Length = 4;

    /**
     * LOCONV is the numeric field at 29–32, bounded by COBLOC_Position (33).
     */
    private static int LOCONV_Position = 29;
    private static int LOCONV_Length = 4;

    private static int COBLOC_Position = 33;
    private static int COBLOC_Length = 6;

    /**
     * OPT is the tail, from 39 to 85 (39 + 47 − 1).
     */
    private static int OPT_Position = 39;
    private static int OPT_Length = 47;

    /**
     * Sum of widths 1 + 10 + 2 + 2 + 1 + 8 + 4 + 4 + 6 + 47 = 85; OPT's setter uses 86 as its
     * exclusive end.
     */
    private static int Total_Length = 85;

    /**
     * Constructeur pour creer un nouveau segment a blanc
     */
    public GY3H() {
        // Blank segment: a blank string is handed to initializeWith together with Total_Length 85.
        initializeWith(
                "                                                                                                    ",
                Total_Length);
    }

    /**
     * Constructeur a partir d'un contenu, precede d'un blanc
     */
    public GY3H(String content) {
        // The prepended blank takes the one-character NDMVT slot, so the caller's text starts at
        // GRPAFTAB, position 2.
        initializeWith(" " + content, Total_Length);
    }

    /**
     * Passes this with static type GY3H, so the transform overload is chosen at compile time
     * against GY3H.
     */
    @Override
    public void acceptTransformation(Transformation t) {
        t.transform(this);
    }

    public int set_NDMVT_Value(String content) {
        return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content,
                NDMVT_Length);
    }

    public String get_NDMVT_Value() {
        return getCompleteContentForSegment().substring(NDMVT_Position - 1,
                GRPAFTAB_Position - 1);
    }

    // GRPAFTAB : 10
    public int set_GRPAFTAB_Value(String content) {
        // GRPAFTAB is bounded by COECR1_Position (12), so it writes positions 2–11.
        return setCharContentFor(GRPAFTAB_Position, COECR1_Position, content,
                GRPAFTAB_Length);
    }

    /**
     * Built once at position 2 of this segment and cached in aGRPAFTABRubGroupe.
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
        if (aGRPAFTABRubGroupe == null) {
            aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
        }
        return aGRPAFTABRubGroupe;
    }

    /**
     * Each flat setter and getter pair uses the following field's position as its end; for
     * example, COECR1's getter is substring(11, 13).
     */
    public int set_COECR1_Value(String content) {
        return setCharContentFor(COECR1_Position, COFID_Position, content,
                COECR1_Length);
    }

    public String get_COECR1_Value() {
        return getCompleteContentForSegment().substring(COECR1_Position - 1,
                COFID_Position - 1);
    }

    public int set_COFID_Value(String content) {
        return setCharContentFor(COFID_Position, ORGA_Position, content,
                COFID_Length);
    }

    public String get_COFID_Value() {
        return getCompleteContentForSegment().substring(COFID_Position - 1,
                ORGA_Position - 1);
    }

    public int set_ORGA_Value(String content) {
        return setCharContentFor(ORGA_Position, NOMEXT_Position, content,
                ORGA_Length);
    }

    public String get_ORGA_Value() {
        return getCompleteContentForSegment().substring(ORGA_Position - 1,
                NOMEXT_Position - 1);
    }

    public int set_NOMEXT_Value(String content) {
        return setCharContentFor(NOMEXT_Position, COECRD_Position, content,
                NOMEXT_Length);
    }

    public String get_NOMEXT_Value() {
        return getCompleteContentForSegment().substring(NOMEXT_Position - 1,
                COECRD_Position - 1);
    }

    public int set_COECRD_Value(String content) {
        return setCharContentFor(COECRD_Position, LOCONV_Position, content,
                COECRD_Length);
    }

    public String get_COECRD_Value() {
        return getCompleteContentForSegment().substring(COECRD_Position - 1,
                LOCONV_Position - 1);
    }

    // LOCONV : numerique
    public int set_LOCONV_Value(String content) {
        // The String overload of the numeric writer goes through setIntContentFor instead of
        // setCharContentFor, with the same span 29–32 and width 4.
        return setIntContentFor(LOCONV_Position, COBLOC_Position, content,
                LOCONV_Length);
    }

    /**
     * Returns the raw four characters, substring(28, 32), with no numeric conversion;
     * get_LOCONV_Int_Value gives the integer reading.
     */
    public String get_LOCONV_Value() {
        return getCompleteContentForSegment().substring(LOCONV_Position - 1,
                COBLOC_Position - 1);
    }

    /**
     * The int overload uses the same span and width and passes the number directly to
     * setIntContentFor.
     */
    public int set_LOCONV_Value(int content) {
        return setIntContentFor(LOCONV_Position, COBLOC_Position, content,
                LOCONV_Length);
    }

    /**
     * Extracts the four LOCONV characters and hands them, with the span and width, to
     * getIntContentFor, which produces the int returned.
     */
    public int get_LOCONV_Int_Value() {
        return getIntContentFor(LOCONV_Position, COBLOC_Position,
                getCompleteContentForSegment().substring(LOCONV_Position - 1,
                        COBLOC_Position - 1), LOCONV_Length);
    }

    public int set_COBLOC_Value(String content) {
        return setCharContentFor(COBLOC_Position, OPT_Position, content,
                COBLOC_Length);
    }

    public String get_COBLOC_Value() {
        return getCompleteContentForSegment().substring(COBLOC_Position - 1,
                OPT_Position - 1);
    }

    /**
     * OPT closes the record, so its exclusive end is Total_Length + 1 = 86.
     */
    public int set_OPT_Value(String content) {
        return setCharContentFor(OPT_Position, Total_Length + 1, content,
                OPT_Length);
    }

    /**
     * No end bound: returns everything from index 38 to the end of the content.
     */
    public String get_OPT_Value() {
        return getCompleteContentForSegment().substring(OPT_Position - 1);
    }

}
