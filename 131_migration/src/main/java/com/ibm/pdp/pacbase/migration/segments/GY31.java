/*
 * Lays out a fixed-width 99-character record as named fields, each with a 1-based position and a
 * length, and gives each field a string setter and getter. The record runs NDMVT (1), GRPAFTAB
 * (2–11), GRCOENU (12–41), DEFSYN (42–96) and GRB01 (97–99). The three groups have inner classes
 * that slice them further, with offsets restarting at 1. Setters hand setCharContentFor the
 * field's start, the next field's start as exclusive end, the text and the width. Getters cut the
 * same span out of getCompleteContentForSegment. Group views are built on first request, tied to
 * their parent and cached for reuse.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY31 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03"
			+ "\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Positions are 1-based and every field ends where the next field's position begins. Moving
     * one field therefore means changing its neighbour's bounds in both the setter and the getter.
     */
    private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;

    // GRPAFTAB : 10
    private GRPAFTAB aGRPAFTABRubGroupe;
    /**
     * GRPAFTAB covers characters 2 to 11; its accessors take their end from GRCOENU_Position (12)
     * rather than from this length.
     */
    private static int GRPAFTAB_Position = 2;
    private static int GRPAFTAB_Length = 10;

    /**
     * View over the 10-character GRPAFTAB span: GRTYENT3 at 1–3, GRTYPAF3 at 4–6 and X04 at 7–10,
     * counted from the group's own start.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe {

        // GRTYENT3 : 3
        private GRTYENT3 aGRTYENT3RubGroupe;
        private int GRTYENT3_Position = 1;
        private int GRTYENT3_Length = 3;

        /**
         * Splits the first three GRPAFTAB characters into a one-character X01A and a two-character
         * X02A, with positions relative to this sub-group, which itself sits at offset 1 of
         * GRPAFTAB.
         */
        public class GRTYENT3 extends PacbaseSegmentGroupe {

            private int X01A_Position = 1;
            private int X01A_Length = 1;

            private int X02A_Position = 2;
            private int X02A_Length = 2;

            private int Total_Length = 3;

            /**
             * Records the parent group, where this view starts inside it and its width of 3; every
             * group constructor in this file makes the same three calls.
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
             * Converts 1-based positions to 0-based substring bounds: X01A spans position 1 up to
             * but not including 2, so this is substring(0, 1).
             */
            public String get_X01A_Value() {
                return getCompleteContentForSegment().substring(
                        X01A_Position - 1, X02A_Position - 1);
            }

            /**
             * X02A is the last field of the group, so its exclusive end is Total_Length + 1, here
             * 4, since no following field position exists to use.
             */
            public int set_X02A_Value(String content) {
                return setCharContentFor(X02A_Position, Total_Length + 1,
                        content, X02A_Length);
            }

            /**
             * The last field's getter has no end bound and returns everything from index 1 of the
             * content to its end.
             */
            public String get_X02A_Value() {
                return getCompleteContentForSegment().substring(
                        X02A_Position - 1);
            }

        }

        // GRTYPAF3 : 3
        private GRTYPAF3 aGRTYPAF3RubGroupe;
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
             * Same end-of-content slicing as X02A: substring from index 1.
             */
            public String get_DUSEN_Value() {
                return getCompleteContentForSegment().substring(
                        DUSEN_Position - 1);
            }

        }

        private int X04_Position = 7;
        private int X04_Length = 4;

        /**
         * Ten characters: 3 + 3 + 4 for the two sub-groups and X04.
         */
        private int Total_Length = 10;

        public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }

        // GRTYENT3 : 3
        public int set_GRTYENT3_Value(String content) {
            // Writes all three GRTYENT3 characters at once, bounded by GRTYPAF3_Position (4), as
            // an alternative to setting X01A and X02A separately through the view.
            return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position,
                    content, GRTYENT3_Length);
        }

        /**
         * Creates the GRTYENT3 view on the first call, anchored at offset 1 of this group, and
         * returns that same instance on every later call.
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
         * X04 closes the group, so its end bound is Total_Length + 1 = 11 and its getter reads to
         * the end.
         */
        public int set_X04_Value(String content) {
            return setCharContentFor(X04_Position, Total_Length + 1, content,
                    X04_Length);
        }

        public String get_X04_Value() {
            return getCompleteContentForSegment().substring(X04_Position - 1);
        }

    }

    // GRCOENU : 30
    private static int GRCOENU_Position = 12;
    /**
     * GRCOENU spans 12 to 41; its accessors use DEFSYN_Position (42) as the exclusive end.
     */
    private static int GRCOENU_Length = 30;
    private GRCOENU aGRCOENURubGroupe;

    /**
     * View over GRCOENU: a six-character ENTITE at 1–6 followed by a 24-character FILLER0 at 7–30.
     */
    public class GRCOENU extends PacbaseSegmentGroupe {

        private int ENTITE_Position = 1;
        private int ENTITE_Length = 6;

        private int FILLER0_Position = 7;
        private int FILLER0_Length = 24;

        private int Total_Length = 30;

        public GRCOENU(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }

        public int set_ENTITE_Value(String content) {
            return setCharContentFor(ENTITE_Position, FILLER0_Position,
                    content, ENTITE_Length);
        }

        /**
         * ENTITE is substring(0, 6), ending where FILLER0 starts.
         */
        public String get_ENTITE_Value() {
            return getCompleteContentForSegment().substring(ENTITE_Position - 1,
                    FILLER0_Position - 1);
        }

        public int set_FILLER0_Value(String content) {
            return setCharContentFor(FILLER0_Position, Total_Length + 1,
                    content, FILLER0_Length);
        }

        public String get_FILLER0_Value() {
            return getCompleteContentForSegment().substring(FILLER0_Position - 1);
        }

    }

    /**
     * DEFSYN runs from 42 to 96 (42 + 55 − 1) and has no group view, only flat string access.
     */
    private static int DEFSYN_Position = 42;
    private static int DEFSYN_Length = 55;

    // GRB01 : 3
    private static int GRB01_Position = 97;
    private static int GRB01_Length = 3;
    private GRB01 aGRB01RubGroupe;

    /**
     * View over the last three characters: B0 at group offset 1 and B1 at 2–3.
     */
    public class GRB01 extends PacbaseSegmentGroupe {

        private int B0_Position = 1;
        private int B0_Length = 1;

        private int B1_Position = 2;
        private int B1_Length = 2;

        private int Total_Length = 3;

        public GRB01(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }

        public int set_B0_Value(String content) {
            return setCharContentFor(B0_Position, B1_Position, content,
                    B0_Length);
        }

        public String get_B0_Value() {
            return getCompleteContentForSegment().substring(B0_Position - 1,
                    B1_Position - 1);
        }

        public int set_B1_Value(String content) {
            return setCharContentFor(B1_Position, Total_Length + 1, content,
                    B1_Length);
        }

        public String get_B1_Value() {
            return getCompleteContentForSegment().substring(B1_Position - 1);
        }

    }

    /**
     * Sum of all top-level widths, 1 + 10 + 30 + 55 + 3 = 99; plus one it gives the exclusive end
     * (100) used for GRB01.
     */
    private static int Total_Length = 99;

    /**
     * Constructeur pour creer un nouveau segment a blanc
     */
    public GY31() {
        // Builds an all-blank segment by passing a blank string together with Total_Length to
        // initializeWith.
        initializeWith(
                "                                                                                                    ",
                Total_Length);
    }

    /**
     * Constructeur a partir d'un contenu, precede d'un blanc
     */
    public GY31(String content) {
        // The added leading blank fills the one-character NDMVT slot at position 1, so the
        // supplied text lands from GRPAFTAB (position 2) onward.
        initializeWith(" " + content, Total_Length);
    }

    /**
     * Double dispatch: the call is resolved against the static type GY31. A transform overload
     * accepting GY31 is chosen if Transformation declares one; otherwise the most specific broader
     * overload is used.
     */
    @Override
    public void acceptTransformation(Transformation t) {
        t.transform(this);
    }

    /**
     * NDMVT is the single character at position 1; GRPAFTAB_Position (2) bounds it, so the getter
     * below reads substring(0, 1).
     */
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
        // Writes the flat 10-character GRPAFTAB text at positions 2–11; the same characters can
        // also be reached field by field through the view below.
        return setCharContentFor(GRPAFTAB_Position, GRCOENU_Position, content,
                GRPAFTAB_Length);
    }

    /**
     * The GRPAFTAB view is built once, anchored at position 2 of this segment, and reused; its own
     * sub-group views are in turn created lazily from it.
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
        if (aGRPAFTABRubGroupe == null) {
            aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
        }
        return aGRPAFTABRubGroupe;
    }

    // GRCOENU : 30
    public int set_GRCOENU_Value(String content) {
        return setCharContentFor(GRCOENU_Position, DEFSYN_Position, content,
                GRCOENU_Length);
    }

    public GRCOENU get_GRCOENU_Groupe_Value() {
        if (aGRCOENURubGroupe == null) {
            aGRCOENURubGroupe = new GRCOENU(this, GRCOENU_Position);
        }
        return aGRCOENURubGroupe;
    }

    /**
     * DEFSYN stops at GRB01_Position (97), which gives substring(41, 96) in the getter, 55
     * characters.
     */
    public int set_DEFSYN_Value(String content) {
        return setCharContentFor(DEFSYN_Position, GRB01_Position, content,
                DEFSYN_Length);
    }

    public String get_DEFSYN_Value() {
        return getCompleteContentForSegment().substring(DEFSYN_Position - 1,
                GRB01_Position - 1);
    }

    // GRB01 : 3
    public int set_GRB01_Value(String content) {
        // GRB01 ends the record, so its bound is Total_Length + 1 = 100.
        return setCharContentFor(GRB01_Position, Total_Length + 1, content,
                GRB01_Length);
    }

    public GRB01 get_GRB01_Groupe_Value() {
        if (aGRB01RubGroupe == null) {
            aGRB01RubGroupe = new GRB01(this, GRB01_Position);
        }
        return aGRB01RubGroupe;
    }

}
