/*
 * Maps a fixed-width 81-character record onto named fields, each read and written through 1-based
 * position and length constants that tile the record end to end. Top-level fields are handled
 * directly. Grouped spans (GRPAFTAB, GRCOENU, GRZINDIC, GRDATEUR, GRSESSI) are exposed as inner
 * group objects, created on first request, that store this record as their mother group and their
 * start position, and address their subfields with positions counted from the group's own first
 * character. Groups nest one level further in places, as GRDATEUR holds GRDATEJ and GRHEURE. Each
 * setter passes the field's start, the next field's start as an exclusive end, the content and the
 * length to setCharContentFor or setIntContentFor; each getter cuts the same span out of
 * getCompleteContentForSegment with substring.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The constants must stay contiguous: each field's position plus its length equals the next
 * field's position (1+1=2, 2+10=12, 12+3=15, 15+30=45, 45+5=50, 50+8=58, 58+14=72, 72+8=80, 80+2
 * ends at 81), because setters and getters use the next position as the end of the current field.
 */
public class GY1D extends PacbaseSegment {

    /**
     * The copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM" +
        "\n5725-H03" +
        "\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved." +
        "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * NDMVT occupies position 1 only; its getter reads substring(0, 1).
     */
    private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;
    /**
     * Cached view over positions 2 to 11, filled by get_GRPAFTAB_Groupe_Value on its first call;
     * null until then.
     */
    private GRPAFTAB aGRPAFTABRubGroupe;
    private static int GRPAFTAB_Position = 2;
    private static int GRPAFTAB_Length = 10;

    /**
     * Ten-character group split into GRTYENT3 (1 to 3), GRTYPAF3 (4 to 6) and X04 (7 to 10), all
     * counted from the group's own first character, which sits at record position 2.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe {
        private GRTYENT3 aGRTYENT3RubGroupe;
        private int GRTYENT3_Position = 1;
        private int GRTYENT3_Length = 3;
        private GRTYPAF3 aGRTYPAF3RubGroupe;

        public class GRTYENT3 extends PacbaseSegmentGroupe {
            private int X01A_Position = 1;
            private int X01A_Length = 1;
            private int X02A_Position = 2;
            private int X02A_Length = 2;
            private int Total_Length = 3;

            /**
             * Same pattern in every group constructor: store the enclosing segment or group and
             * the 1-based start inside it, then set the group length so the group's span is fixed
             * before any subfield is accessed.
             */
            public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }


            /**
             * The end argument is the next subfield's position, so the span is [1, 2) with length
             * 1; the int result of setCharContentFor is returned to the caller unchanged.
             */
            public int set_X01A_Value(String content) {
                return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
            }

            /**
             * Converts the 1-based positions to 0-based indexes: X01A is substring(0, 1) of the
             * group content.
             */
            public String get_X01A_Value() {
                return getCompleteContentForSegment().substring(X01A_Position -1 , X02A_Position -1);
            }


            public int set_X02A_Value(String content) {
                return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
            }

            /**
             * As the last subfield it has no following position, so the substring runs to the end
             * of the returned content; when that content is exactly the group's 3 characters, this
             * yields indexes 1 to 2, the two characters of X02A.
             */
            public String get_X02A_Value() {
                return getCompleteContentForSegment().substring(X02A_Position -1);
            }

        }
        /**
         * GRTYPAF3 starts right after GRTYENT3 (1 + 3 = 4) and ends before X04 at 7.
         */
        private int GRTYPAF3_Position = 4;
        private int GRTYPAF3_Length = 3;

        /**
         * Same shape as GRTYENT3 but with subfields X01 and DUSEN; this DUSEN is positioned inside
         * the group and is separate from the record-level DUSEN at position 80.
         */
        public class GRTYPAF3 extends PacbaseSegmentGroupe {
            private int X01_Position = 1;
            private int X01_Length = 1;
            private int DUSEN_Position = 2;
            private int DUSEN_Length = 2;
            private int Total_Length = 3;

            public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }


            public int set_X01_Value(String content) {
                return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
            }

            public String get_X01_Value() {
                return getCompleteContentForSegment().substring(X01_Position -1 , DUSEN_Position -1);
            }


            public int set_DUSEN_Value(String content) {
                return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
            }

            public String get_DUSEN_Value() {
                return getCompleteContentForSegment().substring(DUSEN_Position -1);
            }

        }
        private int X04_Position = 7;
        private int X04_Length = 4;
        /**
         * Must equal 3 + 3 + 4 and the outer GRPAFTAB_Length, since setLengthGroup receives it and
         * the last setter uses Total_Length + 1 = 11 as its exclusive end.
         */
        private int Total_Length = 10;

        public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }


        /**
         * Writes the whole three-character GRTYENT3 span as one value, as an alternative to
         * setting X01A and X02A through the group object.
         */
        public int set_GRTYENT3_Value(String content) {
            return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
        }

        /**
         * Creates the view once with this group as mother and start 1, then returns the same
         * instance on every later call, so callers share one object per parent.
         */
        public GRTYENT3 get_GRTYENT3_Groupe_Value() {
            if (aGRTYENT3RubGroupe == null) {
                aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
            }
            return aGRTYENT3RubGroupe;
        }


        public int set_GRTYPAF3_Value(String content) {
            return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
        }

        public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
            if (aGRTYPAF3RubGroupe == null) {
                aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
            }
            return aGRTYPAF3RubGroupe;
        }



        /**
         * End is Total_Length + 1 = 11, one past the last position 10, matching X04_Length 4 (11 -
         * 7).
         */
        public int set_X04_Value(String content) {
            return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
        }

        public String get_X04_Value() {
            return getCompleteContentForSegment().substring(X04_Position -1);
        }

    }
    /**
     * TYPAF3 covers positions 12 to 14, between GRPAFTAB and GRCOENU.
     */
    private static int TYPAF3_Position = 12;
    private static int TYPAF3_Length = 3;
    private GRCOENU aGRCOENURubGroupe;
    private static int GRCOENU_Position = 15;
    private static int GRCOENU_Length = 30;
    private GRZINDIC aGRZINDICRubGroupe;

    /**
     * Thirty-character group at record positions 15 to 44: ENTITE takes the first 6 characters and
     * FILLER0 the remaining 24.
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
            return setCharContentFor(ENTITE_Position, FILLER0_Position, content, ENTITE_Length);
        }

        public String get_ENTITE_Value() {
            return getCompleteContentForSegment().substring(ENTITE_Position -1 , FILLER0_Position -1);
        }


        public int set_FILLER0_Value(String content) {
            return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
        }

        /**
         * Reads from index 6 to the end of the group content, 24 characters when that content is
         * exactly the 30-character group.
         */
        public String get_FILLER0_Value() {
            return getCompleteContentForSegment().substring(FILLER0_Position -1);
        }

    }
    private static int GRZINDIC_Position = 45;
    private static int GRZINDIC_Length = 5;

    /**
     * Five-character group at record positions 45 to 49, split as B0 (1), B1 (2 to 3) and B3 (4 to
     * 5); B3 starts at 4 because B1 is two characters long.
     */
    public class GRZINDIC extends PacbaseSegmentGroupe {
        private int B0_Position = 1;
        private int B0_Length = 1;
        private int B1_Position = 2;
        private int B1_Length = 2;
        private int B3_Position = 4;
        private int B3_Length = 2;
        private int Total_Length = 5;

        public GRZINDIC(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }


        public int set_B0_Value(String content) {
            return setCharContentFor(B0_Position, B1_Position, content, B0_Length);
        }

        public String get_B0_Value() {
            return getCompleteContentForSegment().substring(B0_Position -1 , B1_Position -1);
        }


        public int set_B1_Value(String content) {
            return setCharContentFor(B1_Position, B3_Position, content, B1_Length);
        }

        public String get_B1_Value() {
            return getCompleteContentForSegment().substring(B1_Position -1 , B3_Position -1);
        }


        /**
         * Exclusive end Total_Length + 1 = 6 gives the span 4 to 5, matching B3_Length 2.
         */
        public int set_B3_Value(String content) {
            return setCharContentFor(B3_Position, Total_Length + 1, content, B3_Length);
        }

        public String get_B3_Value() {
            return getCompleteContentForSegment().substring(B3_Position -1);
        }

    }
    /**
     * CODUTM spans positions 50 to 57; its getter uses GRDATEUR_Position - 1 = 57 as the exclusive
     * index.
     */
    private static int CODUTM_Position = 50;
    private static int CODUTM_Length = 8;
    private GRDATEUR aGRDATEURRubGroupe;
    private static int GRDATEUR_Position = 58;
    private static int GRDATEUR_Length = 14;
    private GRSESSI aGRSESSIRubGroupe;

    /**
     * Fourteen-character group at record positions 58 to 71 made of two nested groups, GRDATEJ (1
     * to 8) and GRHEURE (9 to 14), each with its own view created on first request.
     */
    public class GRDATEUR extends PacbaseSegmentGroupe {
        private GRDATEJ aGRDATEJRubGroupe;
        private int GRDATEJ_Position = 1;
        private int GRDATEJ_Length = 8;
        private GRHEURE aGRHEURERubGroupe;

        /**
         * Eight characters split into four two-character subfields at 1, 3, 5 and 7; each setter
         * ends at the next subfield's start, so each span is exactly 2.
         */
        public class GRDATEJ extends PacbaseSegmentGroupe {
            private int XSI_Position = 1;
            private int XSI_Length = 2;
            private int XAN_Position = 3;
            private int XAN_Length = 2;
            private int XMO_Position = 5;
            private int XMO_Length = 2;
            private int XJO_Position = 7;
            private int XJO_Length = 2;
            private int Total_Length = 8;

            public GRDATEJ(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }


            public int set_XSI_Value(String content) {
                return setCharContentFor(XSI_Position, XAN_Position, content, XSI_Length);
            }

            public String get_XSI_Value() {
                return getCompleteContentForSegment().substring(XSI_Position -1 , XAN_Position -1);
            }


            public int set_XAN_Value(String content) {
                return setCharContentFor(XAN_Position, XMO_Position, content, XAN_Length);
            }

            public String get_XAN_Value() {
                return getCompleteContentForSegment().substring(XAN_Position -1 , XMO_Position -1);
            }


            public int set_XMO_Value(String content) {
                return setCharContentFor(XMO_Position, XJO_Position, content, XMO_Length);
            }

            public String get_XMO_Value() {
                return getCompleteContentForSegment().substring(XMO_Position -1 , XJO_Position -1);
            }


            /**
             * Last subfield, so the exclusive end is Total_Length + 1 = 9, giving positions 7 and
             * 8.
             */
            public int set_XJO_Value(String content) {
                return setCharContentFor(XJO_Position, Total_Length + 1, content, XJO_Length);
            }

            public String get_XJO_Value() {
                return getCompleteContentForSegment().substring(XJO_Position -1);
            }

        }
        private int GRHEURE_Position = 9;
        private int GRHEURE_Length = 6;

        /**
         * Unlike the character groups, its three two-character subfields are written with
         * setIntContentFor and have int overloads and int getters alongside the text accessors.
         */
        public class GRHEURE extends PacbaseSegmentGroupe {
            private int XHH_Position = 1;
            private int XHH_Length = 2;
            private int XMM_Position = 3;
            private int XMM_Length = 2;
            private int XSS_Position = 5;
            private int XSS_Length = 2;
            private int Total_Length = 6;

            public GRHEURE(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }


            /**
             * Same span as the int overload below; both go through setIntContentFor rather than
             * setCharContentFor.
             */
            public int set_XHH_Value(String content) {
                return setIntContentFor(XHH_Position, XMM_Position, content, XHH_Length);
            }

            public String get_XHH_Value() {
                return getCompleteContentForSegment().substring(XHH_Position -1 , XMM_Position -1);
            }

            public int set_XHH_Value(int content) {
                return setIntContentFor(XHH_Position, XMM_Position, content, XHH_Length);
            }

            /**
             * Cuts the two-character text of XHH (substring(0, 2)) and passes it with the span and
             * length to getIntContentFor, whose int is returned.
             */
            public int get_XHH_Int_Value() {
               return  getIntContentFor(XHH_Position, XMM_Position, getCompleteContentForSegment().substring(XHH_Position -1 , XMM_Position -1), XHH_Length);
            }


            public int set_XMM_Value(String content) {
                return setIntContentFor(XMM_Position, XSS_Position, content, XMM_Length);
            }

            public String get_XMM_Value() {
                return getCompleteContentForSegment().substring(XMM_Position -1 , XSS_Position -1);
            }

            public int set_XMM_Value(int content) {
                return setIntContentFor(XMM_Position, XSS_Position, content, XMM_Length);
            }

            public int get_XMM_Int_Value() {
               return  getIntContentFor(XMM_Position, XSS_Position, getCompleteContentForSegment().substring(XMM_Position -1 , XSS_Position -1), XMM_Length);
            }


            public int set_XSS_Value(String content) {
                return setIntContentFor(XSS_Position, Total_Length + 1, content, XSS_Length);
            }

            public String get_XSS_Value() {
                return getCompleteContentForSegment().substring(XSS_Position -1);
            }

            public int set_XSS_Value(int content) {
                return setIntContentFor(XSS_Position, Total_Length + 1, content, XSS_Length);
            }

            /**
             * The text handed to getIntContentFor is substring(4), everything from the start of
             * XSS to the end of the group content.
             */
            public int get_XSS_Int_Value() {
               return  getIntContentFor(XSS_Position, Total_Length, getCompleteContentForSegment().substring(XSS_Position -1), XSS_Length);
            }

        }
        /**
         * 8 + 6 = 14, equal to the outer GRDATEUR_Length; each nested class declares its own
         * Total_Length, so inside GRDATEJ and GRHEURE the name refers to 8 and 6, and only here to
         * 14.
         */
        private int Total_Length = 14;

        public GRDATEUR(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }


        /**
         * Writes GRDATEJ's eight characters as a single value, ending at GRHEURE_Position 9.
         */
        public int set_GRDATEJ_Value(String content) {
            return setCharContentFor(GRDATEJ_Position, GRHEURE_Position, content, GRDATEJ_Length);
        }

        /**
         * The view starts at 1 within this group, and its mother is this GRDATEUR rather than the
         * record.
         */
        public GRDATEJ get_GRDATEJ_Groupe_Value() {
            if (aGRDATEJRubGroupe == null) {
                aGRDATEJRubGroupe = new GRDATEJ(this, GRDATEJ_Position);
            }
            return aGRDATEJRubGroupe;
        }


        public int set_GRHEURE_Value(String content) {
            return setCharContentFor(GRHEURE_Position, Total_Length + 1, content, GRHEURE_Length);
        }

        public GRHEURE get_GRHEURE_Groupe_Value() {
            if (aGRHEURERubGroupe == null) {
                aGRHEURERubGroupe = new GRHEURE(this, GRHEURE_Position);
            }
            return aGRHEURERubGroupe;
        }

    }
    /**
     * GRSESSI covers positions 72 to 79, leaving 80 and 81 for DUSEN.
     */
    private static int GRSESSI_Position = 72;
    private static int GRSESSI_Length = 8;

    /**
     * Eight characters: the seven-character nested group GRSESVR followed by the single ETSES
     * character at 8.
     */
    public class GRSESSI extends PacbaseSegmentGroupe {
        private GRSESVR aGRSESVRRubGroupe;
        private int GRSESVR_Position = 1;
        private int GRSESVR_Length = 7;

        /**
         * Numeric group: NUSES takes 4 characters and NSVER 3, both written through
         * setIntContentFor with text or int overloads.
         */
        public class GRSESVR extends PacbaseSegmentGroupe {
            private int NUSES_Position = 1;
            private int NUSES_Length = 4;
            private int NSVER_Position = 5;
            private int NSVER_Length = 3;
            private int Total_Length = 7;

            public GRSESVR(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }


            public int set_NUSES_Value(String content) {
                return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
            }

            public String get_NUSES_Value() {
                return getCompleteContentForSegment().substring(NUSES_Position -1 , NSVER_Position -1);
            }

            public int set_NUSES_Value(int content) {
                return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
            }

            /**
             * Reads positions 1 to 4 (substring(0, 4)) and hands them to getIntContentFor with
             * NUSES_Length 4.
             */
            public int get_NUSES_Int_Value() {
               return  getIntContentFor(NUSES_Position, NSVER_Position, getCompleteContentForSegment().substring(NUSES_Position -1 , NSVER_Position -1), NUSES_Length);
            }


            public int set_NSVER_Value(String content) {
                return setIntContentFor(NSVER_Position, Total_Length + 1, content, NSVER_Length);
            }

            public String get_NSVER_Value() {
                return getCompleteContentForSegment().substring(NSVER_Position -1);
            }

            public int set_NSVER_Value(int content) {
                return setIntContentFor(NSVER_Position, Total_Length + 1, content, NSVER_Length);
            }

            /**
             * Hands getIntContentFor the text from index 4 to the end of the group content, with
             * Total_Length 7 as the end argument.
             */
            public int get_NSVER_Int_Value() {
               return  getIntContentFor(NSVER_Position, Total_Length, getCompleteContentForSegment().substring(NSVER_Position -1), NSVER_Length);
            }

        }
        private int ETSES_Position = 8;
        private int ETSES_Length = 1;
        private int Total_Length = 8;

        public GRSESSI(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }


        /**
         * Writes the seven characters of GRSESVR as one value, ending before ETSES at 8.
         */
        public int set_GRSESVR_Value(String content) {
            return setCharContentFor(GRSESVR_Position, ETSES_Position, content, GRSESVR_Length);
        }

        public GRSESVR get_GRSESVR_Groupe_Value() {
            if (aGRSESVRRubGroupe == null) {
                aGRSESVRRubGroupe = new GRSESVR(this, GRSESVR_Position);
            }
            return aGRSESVRRubGroupe;
        }


        public int set_ETSES_Value(String content) {
            return setCharContentFor(ETSES_Position, Total_Length + 1, content, ETSES_Length);
        }

        public String get_ETSES_Value() {
            return getCompleteContentForSegment().substring(ETSES_Position -1);
        }

    }
    /**
     * DUSEN holds the final two positions, 80 and 81, of the record.
     */
    private static int DUSEN_Position = 80;
    private static int DUSEN_Length = 2;

    /**
     * Record length; DUSEN_Position + DUSEN_Length - 1 = 81 must match it, and the last setter
     * uses 82 as its exclusive end.
     */
    private static int Total_Length=81;


    /**
     * Passes a string of spaces together with the record length 81 to initializeWith, so no field
     * content comes from the caller.
     */
    public GY1D() {
        initializeWith("                                                                                                    " , Total_Length);
    }

    
    /**
     * A space is prepended, so in the string given to initializeWith the caller's first character
     * is at index 1 (position 2, where GRPAFTAB begins) and the added space is at position 1,
     * NDMVT's slot.
     */
    public  GY1D(String content) {
        initializeWith(" " + content , Total_Length);
    }   
    
    /**
     * Passes itself to transformation.transform, so the transformation receives this object as a
     * GY1D.
     */
    @Override
    public void acceptTransformation(Transformation transformation) {
        transformation.transform(this);
    }
    
    public int set_NDMVT_Value(String content) {
        return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
    }

    public String get_NDMVT_Value() {
        return getCompleteContentForSegment().substring(NDMVT_Position -1 , GRPAFTAB_Position -1);
    }



    /**
     * Replaces all ten GRPAFTAB characters at once; an already cached GRPAFTAB view is kept as the
     * same object by this call.
     */
    public int set_GRPAFTAB_Value(String content) {
        return setCharContentFor(GRPAFTAB_Position, TYPAF3_Position, content, GRPAFTAB_Length);
    }

    /**
     * First call builds the view at position 2 with this record as mother; later calls return that
     * same object.
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
        if (aGRPAFTABRubGroupe == null) {
            aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
        }
        return aGRPAFTABRubGroupe;
    }




    /**
     * Start 12, exclusive end 15 (GRCOENU's position), length 3.
     */
    public int set_TYPAF3_Value(String content) {
        return setCharContentFor(TYPAF3_Position, GRCOENU_Position, content, TYPAF3_Length);
    }

    public String get_TYPAF3_Value() {
        return getCompleteContentForSegment().substring(TYPAF3_Position -1 , GRCOENU_Position -1);
    }



    /**
     * Writes positions 15 to 44; the end argument is GRZINDIC_Position 45.
     */
    public int set_GRCOENU_Value(String content) {
        return setCharContentFor(GRCOENU_Position, GRZINDIC_Position, content, GRCOENU_Length);
    }

    public GRCOENU get_GRCOENU_Groupe_Value() {
        if (aGRCOENURubGroupe == null) {
            aGRCOENURubGroupe = new GRCOENU(this, GRCOENU_Position);
        }
        return aGRCOENURubGroupe;
    }




    /**
     * Writes positions 45 to 49, ending at CODUTM_Position 50.
     */
    public int set_GRZINDIC_Value(String content) {
        return setCharContentFor(GRZINDIC_Position, CODUTM_Position, content, GRZINDIC_Length);
    }

    public GRZINDIC get_GRZINDIC_Groupe_Value() {
        if (aGRZINDICRubGroupe == null) {
            aGRZINDICRubGroupe = new GRZINDIC(this, GRZINDIC_Position);
        }
        return aGRZINDICRubGroupe;
    }



    /**
     * Writes positions 50 to 57; the end is GRDATEUR_Position 58.
     */
    public int set_CODUTM_Value(String content) {
        return setCharContentFor(CODUTM_Position, GRDATEUR_Position, content, CODUTM_Length);
    }

    public String get_CODUTM_Value() {
        return getCompleteContentForSegment().substring(CODUTM_Position -1 , GRDATEUR_Position -1);
    }



    /**
     * Writes the 14 characters 58 to 71 as one value; ends at GRSESSI_Position 72.
     */
    public int set_GRDATEUR_Value(String content) {
        return setCharContentFor(GRDATEUR_Position, GRSESSI_Position, content, GRDATEUR_Length);
    }

    public GRDATEUR get_GRDATEUR_Groupe_Value() {
        if (aGRDATEURRubGroupe == null) {
            aGRDATEURRubGroupe = new GRDATEUR(this, GRDATEUR_Position);
        }
        return aGRDATEURRubGroupe;
    }




    /**
     * Writes positions 72 to 79, ending at DUSEN_Position 80.
     */
    public int set_GRSESSI_Value(String content) {
        return setCharContentFor(GRSESSI_Position, DUSEN_Position, content, GRSESSI_Length);
    }

    public GRSESSI get_GRSESSI_Groupe_Value() {
        if (aGRSESSIRubGroupe == null) {
            aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
        }
        return aGRSESSIRubGroupe;
    }




    /**
     * Exclusive end Total_Length + 1 = 82 gives positions 80 and 81, matching DUSEN_Length 2.
     */
    public int set_DUSEN_Value(String content) {
        return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
    }

    /**
     * No end index, so the result is everything from index 79 on; with an 81-character content
     * that is the two DUSEN characters.
     */
    public String get_DUSEN_Value() {
        return getCompleteContentForSegment().substring(DUSEN_Position -1);
    }

}
