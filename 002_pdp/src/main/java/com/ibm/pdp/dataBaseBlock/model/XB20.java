/*
 * Maps a fixed-width record of 181 characters onto named fields: XB20 splits it into the GRPR13
 * block at columns 1–116 and the GRXB36 block at columns 117–181, and each block nests smaller
 * groups down to one-column fields. Every field is a 1-based Position plus a Length. Setters pass
 * the field's start, the next field's start (or Total_Length + 1 for a last field), the text and
 * the length to the inherited setCharContentFor or setIntContentFor. Getters cut the same span out
 * of getCompleteContentForSegment(). Group views are built on first request with their parent and
 * start column, then cached, so every later call returns the same object.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Top-level segment. Its constructors size the content to the static Total_Length, and its two
 * group views are created on demand from the start columns declared near the end of the class.
 */
public class XB20 extends PacbaseSegment {

    public final static String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
            "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
            "(C) Copyright Examplesoft Inc. 2010, 2014." + "   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

    /**
     * Columns 1–116 of the record: GRI13 1–15, GRLIRUB 16–33, PICTUI 34–43, USAGEI 44, REPET
     * 45–47, GRNRURE 48–49, INDIC 50, GRCONT 51–70, GRCOFIM3 71–80, LORUBI 81–85, LORUBE 86–90,
     * LIRUBC 91–108, TYAPP 109, TYAPP3 110, GR3LORUS 111–113, NBCRU 114, IDENTM 115 and TDESCR
     * 116. As a non-static inner class, each instance needs an enclosing XB20, which
     * get_GRPR13_Groupe_Value supplies implicitly.
     */
    public class GRPR13 extends PacbaseSegmentGroupe {

        /**
         * Columns 1–15 of GRPR13, split into GRNOMSEG 1–6, GRNULI8 7–9 and CORUB 10–15. Positions
         * here count from GRI13's own first column, so its column 1 is column 1 of GRPR13 only
         * because GRI13_Position there is 1.
         */
        public class GRI13 extends PacbaseSegmentGroupe {

            /**
             * Six-column group: the four-column GRFIENR sub-group followed by the two-column
             * FILLER0. It occupies columns 1–6 of GRI13.
             */
            public class GRNOMSEG extends PacbaseSegmentGroupe {

                /**
                 * Innermost group with two two-column text fields, COFIC at 1–2 and NUENR at 3–4.
                 * Its four columns match GRFIENR_Length in the enclosing GRNOMSEG, and the two
                 * lengths must stay equal for the parent's whole-group setter and this view to
                 * cover the same columns.
                 */
                public class GRFIENR extends PacbaseSegmentGroupe {

                    /**
                     * Positions are 1-based within this group. Each Position plus its Length gives
                     * the next field's Position (1 + 2 = 3), and the setters rely on that when
                     * they pass the next Position as the end bound.
                     */
                    private int COFIC_Position = 1;
                    private int COFIC_Length = 2;
                    private int NUENR_Position = 3;
                    private int NUENR_Length = 2;
                    /**
                     * Must equal the sum of the field lengths (2 + 2). The constructor hands it to
                     * setLengthGroup, and the last field's setter uses Total_Length + 1 as its end
                     * bound.
                     */
                    private int Total_Length = 4;

                    /**
                     * Links this view to its parent group and records where it starts inside that
                     * parent. When the view is built by get_GRFIENR_Groupe_Value, the start is
                     * column 1 of the GRNOMSEG.
                     */
                    public GRFIENR(GenericPacbaseSegment group, int beginningIndexInGroup) {
                        setMotherGroup(group);
                        setBeginningIndexInGroup(beginningIndexInGroup);
                        setLengthGroup(Total_Length);
                    }

                    /**
                     * Writes COFIC through the text path. The end bound NUENR_Position (3) is the
                     * column just past the field, so the span is columns 1–2, which agrees with
                     * COFIC_Length 2.
                     */
                    public int set_COFIC_Value(String content) {
                        return setCharContentFor(COFIC_Position, NUENR_Position, content, COFIC_Length);
                    }

                    /**
                     * substring is 0-based with an exclusive end, so subtracting 1 from both
                     * 1-based positions gives indexes 0 and 2, which is the first two characters.
                     * The indexing counts from this group's start, so it relies on
                     * getCompleteContentForSegment() returning content that begins at GRFIENR's
                     * first column.
                     */
                    public String get_COFIC_Value() {
                        return getCompleteContentForSegment().substring(COFIC_Position - 1, NUENR_Position - 1);
                    }

                    /**
                     * Last field of the group, so no following Position exists. The end bound is
                     * Total_Length + 1 = 5, one past column 4.
                     */
                    public int set_NUENR_Value(String content) {
                        return setCharContentFor(NUENR_Position, Total_Length + 1, content, NUENR_Length);
                    }

                    /**
                     * Reads from index 2 to the end of the returned content instead of to a fixed
                     * end. The result is exactly the two NUENR characters only when that content
                     * is Total_Length (4) characters long.
                     */
                    public String get_NUENR_Value() {
                        return getCompleteContentForSegment().substring(NUENR_Position - 1);
                    }

                }

                /**
                 * GRFIENR covers columns 1–4 and FILLER0 covers 5–6. The check is 1 + 4 = 5 and 5
                 * + 2 = 7 = Total_Length + 1. aGRFIENRRubGroupe stays null until the sub-group
                 * view is first requested.
                 */
                private int GRFIENR_Position = 1;
                private int GRFIENR_Length = 4;
                private GRFIENR aGRFIENRRubGroupe;
                private int FILLER0_Position = 5;
                private int FILLER0_Length = 2;
                private int Total_Length = 6;

                /**
                 * Registers the parent group and start column. When built by GRI13's lazy getter,
                 * GRNOMSEG starts at column 1 of GRI13.
                 */
                public GRNOMSEG(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                /**
                 * Writes all four GRFIENR columns as a single text value, with columns 1 and 5 as
                 * bounds. The GRFIENR view's COFIC and NUENR fields address those same four
                 * columns, so either route changes the same characters.
                 */
                public int set_GRFIENR_Value(String content) {
                    return setCharContentFor(GRFIENR_Position, FILLER0_Position, content, GRFIENR_Length);
                }

                /**
                 * Creates the sub-group view on the first call, with this GRNOMSEG as its mother
                 * and column 1 as its start. Every later call returns that same instance, so all
                 * callers share one view object.
                 */
                public GRFIENR get_GRFIENR_Groupe_Value() {
                    if (aGRFIENRRubGroupe == null) {
                        aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
                    }
                    return aGRFIENRRubGroupe;

                }

                /**
                 * FILLER0 is the last field here, so its end bound is Total_Length + 1 = 7, just
                 * past column 6.
                 */
                public int set_FILLER0_Value(String content) {
                    return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
                }

                /**
                 * Open-ended read from index 4. It yields two characters when the group content is
                 * six long.
                 */
                public String get_FILLER0_Value() {
                    return getCompleteContentForSegment().substring(FILLER0_Position - 1);
                }

            }

            /**
             * Three-column numeric group at columns 7–9 of GRI13. It holds only NULIG, and NULIG's
             * String and int setters both use setIntContentFor.
             */
            public class GRNULI8 extends PacbaseSegmentGroupe {

                private int NULIG_Position = 1;
                private int NULIG_Length = 3;
                private int Total_Length = 3;

                public GRNULI8(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                /**
                 * Even the String overload goes to the integer routine, unlike the text fields, so
                 * text given for NULIG is handled as numeric content. The bounds are column 1 and
                 * Total_Length + 1 = 4.
                 */
                public int set_NULIG_Value(String content) {
                    return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
                }

                /**
                 * Returns the stored characters as they are, with no numeric conversion.
                 * get_NULIG_Int_Value gives the converted value.
                 */
                public String get_NULIG_Value() {
                    return getCompleteContentForSegment().substring(NULIG_Position - 1);
                }

                /**
                 * Same bounds and length as the String overload. Only the argument type differs,
                 * and the conversion of the int into the three columns is left to
                 * setIntContentFor.
                 */
                public int set_NULIG_Value(int content) {
                    return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
                }

                /**
                 * Cuts the raw text from column 1 onward and passes it, together with the
                 * position, group length and field length 3, to getIntContentFor, which produces
                 * the int.
                 */
                public int get_NULIG_Int_Value() {
                    return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
                }

            }

            /**
             * Layout check: 1 + 6 = 7, 7 + 3 = 10 and 10 + 6 = 16 = Total_Length + 1. The three
             * parts tile the 15 columns with no gap or overlap, and changing one length means
             * shifting every later Position and Total_Length.
             */
            private int GRNOMSEG_Position = 1;
            private int GRNOMSEG_Length = 6;
            private GRNOMSEG aGRNOMSEGRubGroupe;
            private int GRNULI8_Position = 7;
            private int GRNULI8_Length = 3;
            private GRNULI8 aGRNULI8RubGroupe;
            private int CORUB_Position = 10;
            private int CORUB_Length = 6;
            private int Total_Length = 15;

            /**
             * Registers parent and start. GRPR13's lazy getter passes column 1, so GRI13 begins at
             * column 1 of GRPR13.
             */
            public GRI13(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Writes the six GRNOMSEG columns as one text value bounded by columns 1 and 7. These
             * are the same characters the GRNOMSEG view splits into GRFIENR and FILLER0.
             */
            public int set_GRNOMSEG_Value(String content) {
                return setCharContentFor(GRNOMSEG_Position, GRNULI8_Position, content, GRNOMSEG_Length);
            }

            /**
             * Built once with this GRI13 as mother and column 1 as start, then reused on every
             * later call.
             */
            public GRNOMSEG get_GRNOMSEG_Groupe_Value() {
                if (aGRNOMSEGRubGroupe == null) {
                    aGRNOMSEGRubGroupe = new GRNOMSEG(this, GRNOMSEG_Position);
                }
                return aGRNOMSEGRubGroupe;

            }

            /**
             * GRNULI8's only field is numeric, but writing the whole group goes through the text
             * path with bounds 7 and 10. A caller supplying the group as a string therefore does
             * not pass through setIntContentFor.
             */
            public int set_GRNULI8_Value(String content) {
                return setCharContentFor(GRNULI8_Position, CORUB_Position, content, GRNULI8_Length);
            }

            /**
             * Lazy view started at column 7. It is created on the first call and returned
             * unchanged afterwards.
             */
            public GRNULI8 get_GRNULI8_Groupe_Value() {
                if (aGRNULI8RubGroupe == null) {
                    aGRNULI8RubGroupe = new GRNULI8(this, GRNULI8_Position);
                }
                return aGRNULI8RubGroupe;

            }

            /**
             * CORUB closes GRI13, so its end bound is Total_Length + 1 = 16, covering columns
             * 10–15 (six columns).
             */
            public int set_CORUB_Value(String content) {
                return setCharContentFor(CORUB_Position, Total_Length + 1, content, CORUB_Length);
            }

            /**
             * Open-ended read from index 9. It gives the six CORUB characters when the group
             * content is 15 long.
             */
            public String get_CORUB_Value() {
                return getCompleteContentForSegment().substring(CORUB_Position - 1);
            }

        }

        /**
         * Columns 16–33 of GRPR13, 18 columns in all. It holds the four-column GRCORTOT sub-group
         * at 1–4 and the 14-column text field BLANC at 5–18.
         */
        public class GRLIRUB extends PacbaseSegmentGroupe {

            /**
             * Four-column group with two text fields, CORADA at 1–2 and BLANC1 at 3–4.
             */
            public class GRCORTOT extends PacbaseSegmentGroupe {

                private int CORADA_Position = 1;
                private int CORADA_Length = 2;
                private int BLANC1_Position = 3;
                private int BLANC1_Length = 2;
                private int Total_Length = 4;

                public GRCORTOT(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                public int set_CORADA_Value(String content) {
                    return setCharContentFor(CORADA_Position, BLANC1_Position, content, CORADA_Length);
                }

                /**
                 * substring(0, 2) returns the first two characters of this group's content, which
                 * are the CORADA columns.
                 */
                public String get_CORADA_Value() {
                    return getCompleteContentForSegment().substring(CORADA_Position - 1, BLANC1_Position - 1);
                }

                /**
                 * End bound 5 = Total_Length + 1, because BLANC1 is the last field of GRCORTOT.
                 */
                public int set_BLANC1_Value(String content) {
                    return setCharContentFor(BLANC1_Position, Total_Length + 1, content, BLANC1_Length);
                }

                public String get_BLANC1_Value() {
                    return getCompleteContentForSegment().substring(BLANC1_Position - 1);
                }

            }

            /**
             * 1 + 4 = 5 and 5 + 14 = 19 = Total_Length + 1, so GRCORTOT and BLANC fill all 18
             * columns.
             */
            private int GRCORTOT_Position = 1;
            private int GRCORTOT_Length = 4;
            private GRCORTOT aGRCORTOTRubGroupe;
            private int BLANC_Position = 5;
            private int BLANC_Length = 14;
            private int Total_Length = 18;

            public GRLIRUB(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Writes GRCORTOT's four columns as one text value, with bounds 1 and 5.
             */
            public int set_GRCORTOT_Value(String content) {
                return setCharContentFor(GRCORTOT_Position, BLANC_Position, content, GRCORTOT_Length);
            }

            /**
             * Cached view on columns 1–4 of GRLIRUB, built with this GRLIRUB as mother on the
             * first call.
             */
            public GRCORTOT get_GRCORTOT_Groupe_Value() {
                if (aGRCORTOTRubGroupe == null) {
                    aGRCORTOTRubGroupe = new GRCORTOT(this, GRCORTOT_Position);
                }
                return aGRCORTOTRubGroupe;

            }

            public int set_BLANC_Value(String content) {
                return setCharContentFor(BLANC_Position, Total_Length + 1, content, BLANC_Length);
            }

            /**
             * Reads from index 4 to the end of the content. That is the 14 BLANC characters when
             * the content is 18 long.
             */
            public String get_BLANC_Value() {
                return getCompleteContentForSegment().substring(BLANC_Position - 1);
            }

        }

        /**
         * Two-column numeric group at columns 48–49 of GRPR13, holding only NRUR9.
         */
        public class GRNRURE extends PacbaseSegmentGroupe {

            private int NRUR9_Position = 1;
            private int NRUR9_Length = 2;
            private int Total_Length = 2;

            public GRNRURE(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Numeric path even for text input. The bounds are column 1 and 3, for two columns.
             */
            public int set_NRUR9_Value(String content) {
                return setIntContentFor(NRUR9_Position, Total_Length + 1, content, NRUR9_Length);
            }

            public String get_NRUR9_Value() {
                return getCompleteContentForSegment().substring(NRUR9_Position - 1);
            }

            /**
             * int overload with the same bounds and length. The formatting of the number into two
             * columns belongs to setIntContentFor.
             */
            public int set_NRUR9_Value(int content) {
                return setIntContentFor(NRUR9_Position, Total_Length + 1, content, NRUR9_Length);
            }

            /**
             * getIntContentFor receives the raw slice from column 1 onward and returns it as an
             * int.
             */
            public int get_NRUR9_Int_Value() {
                return getIntContentFor(NRUR9_Position, Total_Length, getCompleteContentForSegment().substring(NRUR9_Position - 1), NRUR9_Length);
            }

        }

        /**
         * Columns 51–70 of GRPR13. It holds GRSTRCO (six one-column fields) at 1–6, GRCONTR at
         * 7–10, which itself nests GRCONTC, and the ten-column text field VCONT at 11–20.
         */
        public class GRCONT extends PacbaseSegmentGroupe {

            /**
             * Six single-column text fields, STRCO1 to STRCO6. Each field's end bound is the next
             * field's Position, so each setter and getter covers exactly one column.
             */
            public class GRSTRCO extends PacbaseSegmentGroupe {

                private int STRCO1_Position = 1;
                private int STRCO1_Length = 1;
                private int STRCO2_Position = 2;
                private int STRCO2_Length = 1;
                private int STRCO3_Position = 3;
                private int STRCO3_Length = 1;
                private int STRCO4_Position = 4;
                private int STRCO4_Length = 1;
                private int STRCO5_Position = 5;
                private int STRCO5_Length = 1;
                private int STRCO6_Position = 6;
                private int STRCO6_Length = 1;
                /**
                 * 6 × 1 = 6 columns. STRCO6's setter uses Total_Length + 1 = 7 as its end bound.
                 */
                private int Total_Length = 6;

                public GRSTRCO(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                public int set_STRCO1_Value(String content) {
                    return setCharContentFor(STRCO1_Position, STRCO2_Position, content, STRCO1_Length);
                }

                /**
                 * For STRCO1 this is substring(0, 1), one character. STRCO2 uses (1, 2), STRCO3
                 * (2, 3), and so on up to STRCO5.
                 */
                public String get_STRCO1_Value() {
                    return getCompleteContentForSegment().substring(STRCO1_Position - 1, STRCO2_Position - 1);
                }

                public int set_STRCO2_Value(String content) {
                    return setCharContentFor(STRCO2_Position, STRCO3_Position, content, STRCO2_Length);
                }

                public String get_STRCO2_Value() {
                    return getCompleteContentForSegment().substring(STRCO2_Position - 1, STRCO3_Position - 1);
                }

                public int set_STRCO3_Value(String content) {
                    return setCharContentFor(STRCO3_Position, STRCO4_Position, content, STRCO3_Length);
                }

                public String get_STRCO3_Value() {
                    return getCompleteContentForSegment().substring(STRCO3_Position - 1, STRCO4_Position - 1);
                }

                public int set_STRCO4_Value(String content) {
                    return setCharContentFor(STRCO4_Position, STRCO5_Position, content, STRCO4_Length);
                }

                public String get_STRCO4_Value() {
                    return getCompleteContentForSegment().substring(STRCO4_Position - 1, STRCO5_Position - 1);
                }

                public int set_STRCO5_Value(String content) {
                    return setCharContentFor(STRCO5_Position, STRCO6_Position, content, STRCO5_Length);
                }

                public String get_STRCO5_Value() {
                    return getCompleteContentForSegment().substring(STRCO5_Position - 1, STRCO6_Position - 1);
                }

                public int set_STRCO6_Value(String content) {
                    return setCharContentFor(STRCO6_Position, Total_Length + 1, content, STRCO6_Length);
                }

                /**
                 * STRCO6 reads from index 5 to the end, so it is one character only while the
                 * content is six long.
                 */
                public String get_STRCO6_Value() {
                    return getCompleteContentForSegment().substring(STRCO6_Position - 1);
                }

            }

            /**
             * Four columns: the three-column GRCONTC at 1–3 and the one-column SCONT at 4.
             */
            public class GRCONTR extends PacbaseSegmentGroupe {

                /**
                 * Three one-column text fields, CLASC, LCONT and NEGAT, at columns 1, 2 and 3 of
                 * GRCONTR.
                 */
                public class GRCONTC extends PacbaseSegmentGroupe {

                    private int CLASC_Position = 1;
                    private int CLASC_Length = 1;
                    private int LCONT_Position = 2;
                    private int LCONT_Length = 1;
                    private int NEGAT_Position = 3;
                    private int NEGAT_Length = 1;
                    private int Total_Length = 3;

                    public GRCONTC(GenericPacbaseSegment group, int beginningIndexInGroup) {
                        setMotherGroup(group);
                        setBeginningIndexInGroup(beginningIndexInGroup);
                        setLengthGroup(Total_Length);
                    }

                    public int set_CLASC_Value(String content) {
                        return setCharContentFor(CLASC_Position, LCONT_Position, content, CLASC_Length);
                    }

                    /**
                     * substring(0, 1) returns CLASC's single character. LCONT and NEGAT follow at
                     * indexes 1 and 2.
                     */
                    public String get_CLASC_Value() {
                        return getCompleteContentForSegment().substring(CLASC_Position - 1, LCONT_Position - 1);
                    }

                    public int set_LCONT_Value(String content) {
                        return setCharContentFor(LCONT_Position, NEGAT_Position, content, LCONT_Length);
                    }

                    public String get_LCONT_Value() {
                        return getCompleteContentForSegment().substring(LCONT_Position - 1, NEGAT_Position - 1);
                    }

                    public int set_NEGAT_Value(String content) {
                        return setCharContentFor(NEGAT_Position, Total_Length + 1, content, NEGAT_Length);
                    }

                    public String get_NEGAT_Value() {
                        return getCompleteContentForSegment().substring(NEGAT_Position - 1);
                    }

                }

                /**
                 * 1 + 3 = 4 and 4 + 1 = 5 = Total_Length + 1. aGRCONTCRubGroupe is filled on the
                 * first sub-group request.
                 */
                private int GRCONTC_Position = 1;
                private int GRCONTC_Length = 3;
                private GRCONTC aGRCONTCRubGroupe;
                private int SCONT_Position = 4;
                private int SCONT_Length = 1;
                private int Total_Length = 4;

                public GRCONTR(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                /**
                 * Writes CLASC, LCONT and NEGAT together as one three-character text, bounded by
                 * columns 1 and 4.
                 */
                public int set_GRCONTC_Value(String content) {
                    return setCharContentFor(GRCONTC_Position, SCONT_Position, content, GRCONTC_Length);
                }

                /**
                 * Cached view with this GRCONTR as mother, starting at column 1.
                 */
                public GRCONTC get_GRCONTC_Groupe_Value() {
                    if (aGRCONTCRubGroupe == null) {
                        aGRCONTCRubGroupe = new GRCONTC(this, GRCONTC_Position);
                    }
                    return aGRCONTCRubGroupe;

                }

                /**
                 * SCONT is the last column, so the end bound is Total_Length + 1 = 5.
                 */
                public int set_SCONT_Value(String content) {
                    return setCharContentFor(SCONT_Position, Total_Length + 1, content, SCONT_Length);
                }

                public String get_SCONT_Value() {
                    return getCompleteContentForSegment().substring(SCONT_Position - 1);
                }

            }

            /**
             * 1 + 6 = 7, 7 + 4 = 11 and 11 + 10 = 21 = Total_Length + 1. Each cached view field
             * starts null and is set by its lazy getter.
             */
            private int GRSTRCO_Position = 1;
            private int GRSTRCO_Length = 6;
            private GRSTRCO aGRSTRCORubGroupe;
            private int GRCONTR_Position = 7;
            private int GRCONTR_Length = 4;
            private GRCONTR aGRCONTRRubGroupe;
            private int VCONT_Position = 11;
            private int VCONT_Length = 10;
            private int Total_Length = 20;

            public GRCONT(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Writes the six STRCO columns at once as text, with bounds 1 and 7.
             */
            public int set_GRSTRCO_Value(String content) {
                return setCharContentFor(GRSTRCO_Position, GRCONTR_Position, content, GRSTRCO_Length);
            }

            /**
             * Cached GRSTRCO view on columns 1–6 of this GRCONT.
             */
            public GRSTRCO get_GRSTRCO_Groupe_Value() {
                if (aGRSTRCORubGroupe == null) {
                    aGRSTRCORubGroupe = new GRSTRCO(this, GRSTRCO_Position);
                }
                return aGRSTRCORubGroupe;

            }

            /**
             * Writes GRCONTR's four columns as text, with bounds 7 and 11.
             */
            public int set_GRCONTR_Value(String content) {
                return setCharContentFor(GRCONTR_Position, VCONT_Position, content, GRCONTR_Length);
            }

            /**
             * Cached GRCONTR view starting at column 7. Its own fields count from 1 within those
             * four columns.
             */
            public GRCONTR get_GRCONTR_Groupe_Value() {
                if (aGRCONTRRubGroupe == null) {
                    aGRCONTRRubGroupe = new GRCONTR(this, GRCONTR_Position);
                }
                return aGRCONTRRubGroupe;

            }

            /**
             * VCONT closes GRCONT, so its end bound is 21 and it spans columns 11–20.
             */
            public int set_VCONT_Value(String content) {
                return setCharContentFor(VCONT_Position, Total_Length + 1, content, VCONT_Length);
            }

            public String get_VCONT_Value() {
                return getCompleteContentForSegment().substring(VCONT_Position - 1);
            }

        }

        /**
         * Columns 71–80 of GRPR13. It has three text fields, COFIM at 1–2, NUENM at 3–4 and CORUM
         * at 5–10, and no sub-groups.
         */
        public class GRCOFIM3 extends PacbaseSegmentGroupe {

            private int COFIM_Position = 1;
            private int COFIM_Length = 2;
            private int NUENM_Position = 3;
            private int NUENM_Length = 2;
            private int CORUM_Position = 5;
            private int CORUM_Length = 6;
            /**
             * 2 + 2 + 6 = 10. CORUM's setter uses 11 as its end bound.
             */
            private int Total_Length = 10;

            public GRCOFIM3(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            public int set_COFIM_Value(String content) {
                return setCharContentFor(COFIM_Position, NUENM_Position, content, COFIM_Length);
            }

            public String get_COFIM_Value() {
                return getCompleteContentForSegment().substring(COFIM_Position - 1, NUENM_Position - 1);
            }

            public int set_NUENM_Value(String content) {
                return setCharContentFor(NUENM_Position, CORUM_Position, content, NUENM_Length);
            }

            public String get_NUENM_Value() {
                // substring(2, 4) returns NUENM's two characters at columns 3–4.
                return getCompleteContentForSegment().substring(NUENM_Position - 1, CORUM_Position - 1);
            }

            public int set_CORUM_Value(String content) {
                return setCharContentFor(CORUM_Position, Total_Length + 1, content, CORUM_Length);
            }

            public String get_CORUM_Value() {
                return getCompleteContentForSegment().substring(CORUM_Position - 1);
            }

        }

        /**
         * Each Position equals the previous Position plus its Length, for example GRLIRUB 16 + 18
         * = PICTUI 34 and GRCONT 51 + 20 = GRCOFIM3 71. Changing any length means shifting every
         * later Position and Total_Length.
         */
        private int GRI13_Position = 1;
        private int GRI13_Length = 15;
        private GRI13 aGRI13RubGroupe;
        private int GRLIRUB_Position = 16;
        private int GRLIRUB_Length = 18;
        private GRLIRUB aGRLIRUBRubGroupe;
        private int PICTUI_Position = 34;
        private int PICTUI_Length = 10;
        private int USAGEI_Position = 44;
        private int USAGEI_Length = 1;
        private int REPET_Position = 45;
        private int REPET_Length = 3;
        private int GRNRURE_Position = 48;
        private int GRNRURE_Length = 2;
        private GRNRURE aGRNRURERubGroupe;
        private int INDIC_Position = 50;
        private int INDIC_Length = 1;
        private int GRCONT_Position = 51;
        private int GRCONT_Length = 20;
        private GRCONT aGRCONTRubGroupe;
        private int GRCOFIM3_Position = 71;
        private int GRCOFIM3_Length = 10;
        private GRCOFIM3 aGRCOFIM3RubGroupe;
        private int LORUBI_Position = 81;
        private int LORUBI_Length = 5;
        private int LORUBE_Position = 86;
        private int LORUBE_Length = 5;
        private int LIRUBC_Position = 91;
        private int LIRUBC_Length = 18;
        private int TYAPP_Position = 109;
        private int TYAPP_Length = 1;
        private int TYAPP3_Position = 110;
        private int TYAPP3_Length = 1;
        /**
         * These two fields sit before the GR3LORUS class and its cache field below. Java does not
         * tie field order to where a nested class is declared, so the split only affects reading.
         */
        private int GR3LORUS_Position = 111;
        private int GR3LORUS_Length = 3;

        /**
         * Three-column numeric group at columns 111–113 of GRPR13, holding only LORUBS.
         */
        public class GR3LORUS extends PacbaseSegmentGroupe {

            private int LORUBS_Position = 1;
            private int LORUBS_Length = 3;
            private int Total_Length = 3;

            public GR3LORUS(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * String input still goes through setIntContentFor, with bounds 1 and 4.
             */
            public int set_LORUBS_Value(String content) {
                return setIntContentFor(LORUBS_Position, Total_Length + 1, content, LORUBS_Length);
            }

            public String get_LORUBS_Value() {
                return getCompleteContentForSegment().substring(LORUBS_Position - 1);
            }

            public int set_LORUBS_Value(int content) {
                return setIntContentFor(LORUBS_Position, Total_Length + 1, content, LORUBS_Length);
            }

            /**
             * Raw slice from column 1 onward, converted to an int by getIntContentFor.
             */
            public int get_LORUBS_Int_Value() {
                return getIntContentFor(LORUBS_Position, Total_Length, getCompleteContentForSegment().substring(LORUBS_Position - 1), LORUBS_Length);
            }

        }

        /**
         * Cache for the GR3LORUS view. It is null until get_GR3LORUS_Groupe_Value first runs.
         */
        private GR3LORUS aGR3LORUSRubGroupe;
        private int NBCRU_Position = 114;
        private int NBCRU_Length = 1;
        private int IDENTM_Position = 115;
        private int IDENTM_Length = 1;
        private int TDESCR_Position = 116;
        private int TDESCR_Length = 1;
        /**
         * 116 = TDESCR_Position 116 + TDESCR_Length 1 − 1, so the last field ends exactly at the
         * group's end.
         */
        private int Total_Length = 116;

        /**
         * When built by XB20's lazy getter, the mother is the XB20 itself and the start is record
         * column 1.
         */
        public GRPR13(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }

        /**
         * Writes GRI13's 15 columns as one text value, with bounds 1 and 16.
         */
        public int set_GRI13_Value(String content) {
            return setCharContentFor(GRI13_Position, GRLIRUB_Position, content, GRI13_Length);
        }

        /**
         * Cached GRI13 view. Its nested GRNOMSEG and GRNULI8 views are created lazily in turn, so
         * the first deep access builds the whole chain down to the field.
         */
        public GRI13 get_GRI13_Groupe_Value() {
            if (aGRI13RubGroupe == null) {
                aGRI13RubGroupe = new GRI13(this, GRI13_Position);
            }
            return aGRI13RubGroupe;

        }

        /**
         * Writes GRLIRUB's 18 columns as text, with bounds 16 and 34.
         */
        public int set_GRLIRUB_Value(String content) {
            return setCharContentFor(GRLIRUB_Position, PICTUI_Position, content, GRLIRUB_Length);
        }

        /**
         * Cached GRLIRUB view starting at column 16 of GRPR13.
         */
        public GRLIRUB get_GRLIRUB_Groupe_Value() {
            if (aGRLIRUBRubGroupe == null) {
                aGRLIRUBRubGroupe = new GRLIRUB(this, GRLIRUB_Position);
            }
            return aGRLIRUBRubGroupe;

        }

        /**
         * Ten-column text field at 34–43, ended by USAGEI_Position 44.
         */
        public int set_PICTUI_Value(String content) {
            return setCharContentFor(PICTUI_Position, USAGEI_Position, content, PICTUI_Length);
        }

        public String get_PICTUI_Value() {
            // substring(33, 43) gives exactly the ten PICTUI characters.
            return getCompleteContentForSegment().substring(PICTUI_Position - 1, USAGEI_Position - 1);
        }

        /**
         * One-column text field at 44, with bounds 44 and 45.
         */
        public int set_USAGEI_Value(String content) {
            return setCharContentFor(USAGEI_Position, REPET_Position, content, USAGEI_Length);
        }

        public String get_USAGEI_Value() {
            return getCompleteContentForSegment().substring(USAGEI_Position - 1, REPET_Position - 1);
        }

        /**
         * REPET is numeric, so both overloads use setIntContentFor, with bounds 45 and 48 for
         * three columns.
         */
        public int set_REPET_Value(String content) {
            return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
        }

        /**
         * substring(44, 47) returns the three stored characters of columns 45–47 without
         * conversion.
         */
        public String get_REPET_Value() {
            return getCompleteContentForSegment().substring(REPET_Position - 1, GRNRURE_Position - 1);
        }

        public int set_REPET_Value(int content) {
            return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
        }

        /**
         * Cuts the same 44–47 slice and lets getIntContentFor turn it into an int. A maintainer
         * changing the bounds must keep this slice and the setter bounds aligned.
         */
        public int get_REPET_Int_Value() {
            return getIntContentFor(REPET_Position, GRNRURE_Position, getCompleteContentForSegment().substring(REPET_Position - 1, GRNRURE_Position - 1), REPET_Length);
        }

        /**
         * Writes GRNRURE's two columns as text, bypassing the numeric path its field NRUR9 uses.
         */
        public int set_GRNRURE_Value(String content) {
            return setCharContentFor(GRNRURE_Position, INDIC_Position, content, GRNRURE_Length);
        }

        /**
         * Cached GRNRURE view starting at column 48.
         */
        public GRNRURE get_GRNRURE_Groupe_Value() {
            if (aGRNRURERubGroupe == null) {
                aGRNRURERubGroupe = new GRNRURE(this, GRNRURE_Position);
            }
            return aGRNRURERubGroupe;

        }

        /**
         * One-column text field at 50, ended by GRCONT_Position 51.
         */
        public int set_INDIC_Value(String content) {
            return setCharContentFor(INDIC_Position, GRCONT_Position, content, INDIC_Length);
        }

        public String get_INDIC_Value() {
            return getCompleteContentForSegment().substring(INDIC_Position - 1, GRCONT_Position - 1);
        }

        /**
         * Writes the 20 GRCONT columns as text, with bounds 51 and 71.
         */
        public int set_GRCONT_Value(String content) {
            return setCharContentFor(GRCONT_Position, GRCOFIM3_Position, content, GRCONT_Length);
        }

        /**
         * Cached GRCONT view starting at column 51.
         */
        public GRCONT get_GRCONT_Groupe_Value() {
            if (aGRCONTRubGroupe == null) {
                aGRCONTRubGroupe = new GRCONT(this, GRCONT_Position);
            }
            return aGRCONTRubGroupe;

        }

        /**
         * Writes the ten GRCOFIM3 columns as text, with bounds 71 and 81.
         */
        public int set_GRCOFIM3_Value(String content) {
            return setCharContentFor(GRCOFIM3_Position, LORUBI_Position, content, GRCOFIM3_Length);
        }

        /**
         * Cached GRCOFIM3 view starting at column 71.
         */
        public GRCOFIM3 get_GRCOFIM3_Groupe_Value() {
            if (aGRCOFIM3RubGroupe == null) {
                aGRCOFIM3RubGroupe = new GRCOFIM3(this, GRCOFIM3_Position);
            }
            return aGRCOFIM3RubGroupe;

        }

        /**
         * Five-column numeric field at 81–85. Its end bound is LORUBE_Position 86.
         */
        public int set_LORUBI_Value(String content) {
            return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
        }

        public String get_LORUBI_Value() {
            return getCompleteContentForSegment().substring(LORUBI_Position - 1, LORUBE_Position - 1);
        }

        public int set_LORUBI_Value(int content) {
            return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
        }

        /**
         * Converts the slice substring(80, 85) through getIntContentFor.
         */
        public int get_LORUBI_Int_Value() {
            return getIntContentFor(LORUBI_Position, LORUBE_Position, getCompleteContentForSegment().substring(LORUBI_Position - 1, LORUBE_Position - 1), LORUBI_Length);
        }

        /**
         * Five-column numeric field at 86–90. Its end bound is LIRUBC_Position 91.
         */
        public int set_LORUBE_Value(String content) {
            return setIntContentFor(LORUBE_Position, LIRUBC_Position, content, LORUBE_Length);
        }

        public String get_LORUBE_Value() {
            return getCompleteContentForSegment().substring(LORUBE_Position - 1, LIRUBC_Position - 1);
        }

        public int set_LORUBE_Value(int content) {
            return setIntContentFor(LORUBE_Position, LIRUBC_Position, content, LORUBE_Length);
        }

        /**
         * Converts substring(85, 90), the five LORUBE columns, to an int.
         */
        public int get_LORUBE_Int_Value() {
            return getIntContentFor(LORUBE_Position, LIRUBC_Position, getCompleteContentForSegment().substring(LORUBE_Position - 1, LIRUBC_Position - 1), LORUBE_Length);
        }

        /**
         * 18-column text field at 91–108, ended by TYAPP_Position 109.
         */
        public int set_LIRUBC_Value(String content) {
            return setCharContentFor(LIRUBC_Position, TYAPP_Position, content, LIRUBC_Length);
        }

        public String get_LIRUBC_Value() {
            return getCompleteContentForSegment().substring(LIRUBC_Position - 1, TYAPP_Position - 1);
        }

        /**
         * One-column text field at 109, with bounds 109 and 110.
         */
        public int set_TYAPP_Value(String content) {
            return setCharContentFor(TYAPP_Position, TYAPP3_Position, content, TYAPP_Length);
        }

        public String get_TYAPP_Value() {
            return getCompleteContentForSegment().substring(TYAPP_Position - 1, TYAPP3_Position - 1);
        }

        /**
         * TYAPP3 ends at GR3LORUS_Position (111) because that group follows it directly.
         */
        public int set_TYAPP3_Value(String content) {
            return setCharContentFor(TYAPP3_Position, GR3LORUS_Position, content, TYAPP3_Length);
        }

        public String get_TYAPP3_Value() {
            return getCompleteContentForSegment().substring(TYAPP3_Position - 1, GR3LORUS_Position - 1);
        }

        /**
         * Writes GR3LORUS's three columns as text even though its only field is numeric.
         */
        public int set_GR3LORUS_Value(String content) {
            return setCharContentFor(GR3LORUS_Position, NBCRU_Position, content, GR3LORUS_Length);
        }

        /**
         * Cached GR3LORUS view starting at column 111.
         */
        public GR3LORUS get_GR3LORUS_Groupe_Value() {
            if (aGR3LORUSRubGroupe == null) {
                aGR3LORUSRubGroupe = new GR3LORUS(this, GR3LORUS_Position);
            }
            return aGR3LORUSRubGroupe;

        }

        /**
         * One-column text field at 114, with bounds 114 and 115.
         */
        public int set_NBCRU_Value(String content) {
            return setCharContentFor(NBCRU_Position, IDENTM_Position, content, NBCRU_Length);
        }

        public String get_NBCRU_Value() {
            return getCompleteContentForSegment().substring(NBCRU_Position - 1, IDENTM_Position - 1);
        }

        /**
         * One-column text field at 115, with bounds 115 and 116.
         */
        public int set_IDENTM_Value(String content) {
            return setCharContentFor(IDENTM_Position, TDESCR_Position, content, IDENTM_Length);
        }

        public String get_IDENTM_Value() {
            return getCompleteContentForSegment().substring(IDENTM_Position - 1, TDESCR_Position - 1);
        }

        /**
         * TDESCR is the last column of GRPR13, so its end bound is Total_Length + 1 = 117.
         */
        public int set_TDESCR_Value(String content) {
            return setCharContentFor(TDESCR_Position, Total_Length + 1, content, TDESCR_Length);
        }

        /**
         * Open-ended read from index 115. It gives one character when the group content is 116
         * long.
         */
        public String get_TDESCR_Value() {
            return getCompleteContentForSegment().substring(TDESCR_Position - 1);
        }

    }

    /**
     * Columns 117–181 of the record, 65 columns. Positions inside count from GRXB36's own first
     * column, so its column 1 is record column 117.
     */
    public class GRXB36 extends PacbaseSegmentGroupe {

        /**
         * Columns 3–5 of GRXB36, holding one three-column numeric field, NUMER.
         */
        public class GRNUMERX extends PacbaseSegmentGroupe {

            private int NUMER_Position = 1;
            private int NUMER_Length = 3;
            private int Total_Length = 3;

            public GRNUMERX(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Numeric routine for text input, with bounds 1 and 4.
             */
            public int set_NUMER_Value(String content) {
                return setIntContentFor(NUMER_Position, Total_Length + 1, content, NUMER_Length);
            }

            public String get_NUMER_Value() {
                return getCompleteContentForSegment().substring(NUMER_Position - 1);
            }

            public int set_NUMER_Value(int content) {
                return setIntContentFor(NUMER_Position, Total_Length + 1, content, NUMER_Length);
            }

            /**
             * getIntContentFor converts the raw slice taken from column 1 onward.
             */
            public int get_NUMER_Int_Value() {
                return getIntContentFor(NUMER_Position, Total_Length, getCompleteContentForSegment().substring(NUMER_Position - 1), NUMER_Length);
            }

        }

        /**
         * 28 columns at 16–43 of GRXB36: the 27-column GRPICTUA, then the one-column SUPIC at 28.
         */
        public class GRPICTU extends PacbaseSegmentGroupe {

            /**
             * Two text fields, PICTUS at 1–14 and PICTUC at 15–27.
             */
            public class GRPICTUA extends PacbaseSegmentGroupe {

                private int PICTUS_Position = 1;
                private int PICTUS_Length = 14;
                private int PICTUC_Position = 15;
                private int PICTUC_Length = 13;
                /**
                 * 14 + 13 = 27. PICTUC_Position 15 is both PICTUS's end bound and PICTUC's start.
                 */
                private int Total_Length = 27;

                public GRPICTUA(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                public int set_PICTUS_Value(String content) {
                    return setCharContentFor(PICTUS_Position, PICTUC_Position, content, PICTUS_Length);
                }

                public String get_PICTUS_Value() {
                    // substring(0, 14) returns PICTUS's 14 characters.
                    return getCompleteContentForSegment().substring(PICTUS_Position - 1, PICTUC_Position - 1);
                }

                public int set_PICTUC_Value(String content) {
                    return setCharContentFor(PICTUC_Position, Total_Length + 1, content, PICTUC_Length);
                }

                public String get_PICTUC_Value() {
                    return getCompleteContentForSegment().substring(PICTUC_Position - 1);
                }

            }

            private int GRPICTUA_Position = 1;
            private int GRPICTUA_Length = 27;
            private GRPICTUA aGRPICTUARubGroupe;
            private int SUPIC_Position = 28;
            private int SUPIC_Length = 1;
            private int Total_Length = 28;

            public GRPICTU(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Writes GRPICTUA's 27 columns as text, with bounds 1 and 28.
             */
            public int set_GRPICTUA_Value(String content) {
                return setCharContentFor(GRPICTUA_Position, SUPIC_Position, content, GRPICTUA_Length);
            }

            /**
             * Cached GRPICTUA view starting at column 1 of GRPICTU.
             */
            public GRPICTUA get_GRPICTUA_Groupe_Value() {
                if (aGRPICTUARubGroupe == null) {
                    aGRPICTUARubGroupe = new GRPICTUA(this, GRPICTUA_Position);
                }
                return aGRPICTUARubGroupe;

            }

            /**
             * SUPIC is the last column, so its end bound is 29.
             */
            public int set_SUPIC_Value(String content) {
                return setCharContentFor(SUPIC_Position, Total_Length + 1, content, SUPIC_Length);
            }

            public String get_SUPIC_Value() {
                return getCompleteContentForSegment().substring(SUPIC_Position - 1);
            }

        }

        /**
         * Eight columns at 48–55 of GRXB36: numeric NUSES at 1–4, numeric NSVER at 5–7 and text
         * ETSES at 8.
         */
        public class GRSESSI extends PacbaseSegmentGroupe {

            private int NUSES_Position = 1;
            private int NUSES_Length = 4;
            private int NSVER_Position = 5;
            private int NSVER_Length = 3;
            private int ETSES_Position = 8;
            private int ETSES_Length = 1;
            private int Total_Length = 8;

            public GRSESSI(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Four-column numeric field, with bounds 1 and 5.
             */
            public int set_NUSES_Value(String content) {
                return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
            }

            public String get_NUSES_Value() {
                return getCompleteContentForSegment().substring(NUSES_Position - 1, NSVER_Position - 1);
            }

            public int set_NUSES_Value(int content) {
                return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
            }

            /**
             * Converts substring(0, 4), the NUSES columns, through getIntContentFor.
             */
            public int get_NUSES_Int_Value() {
                return getIntContentFor(NUSES_Position, NSVER_Position, getCompleteContentForSegment().substring(NUSES_Position - 1, NSVER_Position - 1), NUSES_Length);
            }

            /**
             * Three-column numeric field, with bounds 5 and 8.
             */
            public int set_NSVER_Value(String content) {
                return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
            }

            public String get_NSVER_Value() {
                return getCompleteContentForSegment().substring(NSVER_Position - 1, ETSES_Position - 1);
            }

            public int set_NSVER_Value(int content) {
                return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
            }

            /**
             * Converts substring(4, 7), the NSVER columns, to an int.
             */
            public int get_NSVER_Int_Value() {
                return getIntContentFor(NSVER_Position, ETSES_Position, getCompleteContentForSegment().substring(NSVER_Position - 1, ETSES_Position - 1), NSVER_Length);
            }

            /**
             * ETSES closes the group, so its end bound is Total_Length + 1 = 9.
             */
            public int set_ETSES_Value(String content) {
                return setCharContentFor(ETSES_Position, Total_Length + 1, content, ETSES_Length);
            }

            public String get_ETSES_Value() {
                return getCompleteContentForSegment().substring(ETSES_Position - 1);
            }

        }

        /**
         * Chain check: 1 + 2 = 3, 3 + 3 = 6, 6 + 10 = 16, 16 + 28 = 44, 44 + 1 = 45, 45 + 3 = 48,
         * 48 + 8 = 56, 56 + 6 = 62, 62 + 2 = 64, 64 + 1 = 65 and 65 + 1 = 66 = Total_Length + 1.
         */
        private int NIVRU_Position = 1;
        private int NIVRU_Length = 2;
        private int GRNUMERX_Position = 3;
        private int GRNUMERX_Length = 3;
        private GRNUMERX aGRNUMERXRubGroupe;
        private int PICTUE_Position = 6;
        private int PICTUE_Length = 10;
        private int GRPICTU_Position = 16;
        private int GRPICTU_Length = 28;
        private GRPICTU aGRPICTURubGroupe;
        private int NIVAN_Position = 44;
        private int NIVAN_Length = 1;
        private int APPLI_Position = 45;
        private int APPLI_Length = 3;
        private int GRSESSI_Position = 48;
        private int GRSESSI_Length = 8;
        private GRSESSI aGRSESSIRubGroupe;
        private int CORUG_Position = 56;
        private int CORUG_Length = 6;
        private int NIVRUR_Position = 62;
        private int NIVRUR_Length = 2;
        private int TREDEF_Position = 64;
        private int TREDEF_Length = 1;
        private int TYRUB_Position = 65;
        private int TYRUB_Length = 1;
        private int Total_Length = 65;

        public GRXB36(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }

        /**
         * Two-column numeric field at 1–2. Its end bound is GRNUMERX_Position 3.
         */
        public int set_NIVRU_Value(String content) {
            return setIntContentFor(NIVRU_Position, GRNUMERX_Position, content, NIVRU_Length);
        }

        public String get_NIVRU_Value() {
            return getCompleteContentForSegment().substring(NIVRU_Position - 1, GRNUMERX_Position - 1);
        }

        public int set_NIVRU_Value(int content) {
            return setIntContentFor(NIVRU_Position, GRNUMERX_Position, content, NIVRU_Length);
        }

        /**
         * Converts substring(0, 2), the NIVRU columns, through getIntContentFor.
         */
        public int get_NIVRU_Int_Value() {
            return getIntContentFor(NIVRU_Position, GRNUMERX_Position, getCompleteContentForSegment().substring(NIVRU_Position - 1, GRNUMERX_Position - 1), NIVRU_Length);
        }

        /**
         * Writes GRNUMERX's three columns as text, bypassing the numeric routine NUMER uses.
         */
        public int set_GRNUMERX_Value(String content) {
            return setCharContentFor(GRNUMERX_Position, PICTUE_Position, content, GRNUMERX_Length);
        }

        /**
         * Cached GRNUMERX view starting at column 3.
         */
        public GRNUMERX get_GRNUMERX_Groupe_Value() {
            if (aGRNUMERXRubGroupe == null) {
                aGRNUMERXRubGroupe = new GRNUMERX(this, GRNUMERX_Position);
            }
            return aGRNUMERXRubGroupe;

        }

        /**
         * Ten-column text field at 6–15, ended by GRPICTU_Position 16.
         */
        public int set_PICTUE_Value(String content) {
            return setCharContentFor(PICTUE_Position, GRPICTU_Position, content, PICTUE_Length);
        }

        public String get_PICTUE_Value() {
            return getCompleteContentForSegment().substring(PICTUE_Position - 1, GRPICTU_Position - 1);
        }

        /**
         * Writes the 28 GRPICTU columns as text, with bounds 16 and 44.
         */
        public int set_GRPICTU_Value(String content) {
            return setCharContentFor(GRPICTU_Position, NIVAN_Position, content, GRPICTU_Length);
        }

        /**
         * Cached GRPICTU view starting at column 16. Its GRPICTUA view is built lazily below it.
         */
        public GRPICTU get_GRPICTU_Groupe_Value() {
            if (aGRPICTURubGroupe == null) {
                aGRPICTURubGroupe = new GRPICTU(this, GRPICTU_Position);
            }
            return aGRPICTURubGroupe;

        }

        /**
         * One-column numeric field at 44, with bounds 44 and 45.
         */
        public int set_NIVAN_Value(String content) {
            return setIntContentFor(NIVAN_Position, APPLI_Position, content, NIVAN_Length);
        }

        public String get_NIVAN_Value() {
            return getCompleteContentForSegment().substring(NIVAN_Position - 1, APPLI_Position - 1);
        }

        public int set_NIVAN_Value(int content) {
            return setIntContentFor(NIVAN_Position, APPLI_Position, content, NIVAN_Length);
        }

        /**
         * Converts substring(43, 44), the single NIVAN character, to an int.
         */
        public int get_NIVAN_Int_Value() {
            return getIntContentFor(NIVAN_Position, APPLI_Position, getCompleteContentForSegment().substring(NIVAN_Position - 1, APPLI_Position - 1), NIVAN_Length);
        }

        /**
         * Three-column text field at 45–47, ended by GRSESSI_Position 48.
         */
        public int set_APPLI_Value(String content) {
            return setCharContentFor(APPLI_Position, GRSESSI_Position, content, APPLI_Length);
        }

        public String get_APPLI_Value() {
            return getCompleteContentForSegment().substring(APPLI_Position - 1, GRSESSI_Position - 1);
        }

        /**
         * Writes GRSESSI's eight columns as text, with bounds 48 and 56.
         */
        public int set_GRSESSI_Value(String content) {
            return setCharContentFor(GRSESSI_Position, CORUG_Position, content, GRSESSI_Length);
        }

        /**
         * Cached GRSESSI view starting at column 48.
         */
        public GRSESSI get_GRSESSI_Groupe_Value() {
            if (aGRSESSIRubGroupe == null) {
                aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
            }
            return aGRSESSIRubGroupe;

        }

        /**
         * Six-column text field at 56–61.
         */
        public int set_CORUG_Value(String content) {
            return setCharContentFor(CORUG_Position, NIVRUR_Position, content, CORUG_Length);
        }

        public String get_CORUG_Value() {
            return getCompleteContentForSegment().substring(CORUG_Position - 1, NIVRUR_Position - 1);
        }

        /**
         * Two-column numeric field at 62–63. Its end bound is TREDEF_Position 64.
         */
        public int set_NIVRUR_Value(String content) {
            return setIntContentFor(NIVRUR_Position, TREDEF_Position, content, NIVRUR_Length);
        }

        public String get_NIVRUR_Value() {
            return getCompleteContentForSegment().substring(NIVRUR_Position - 1, TREDEF_Position - 1);
        }

        public int set_NIVRUR_Value(int content) {
            return setIntContentFor(NIVRUR_Position, TREDEF_Position, content, NIVRUR_Length);
        }

        /**
         * Converts substring(61, 63), the NIVRUR columns, to an int.
         */
        public int get_NIVRUR_Int_Value() {
            return getIntContentFor(NIVRUR_Position, TREDEF_Position, getCompleteContentForSegment().substring(NIVRUR_Position - 1, TREDEF_Position - 1), NIVRUR_Length);
        }

        /**
         * One-column text field at 64.
         */
        public int set_TREDEF_Value(String content) {
            return setCharContentFor(TREDEF_Position, TYRUB_Position, content, TREDEF_Length);
        }

        public String get_TREDEF_Value() {
            return getCompleteContentForSegment().substring(TREDEF_Position - 1, TYRUB_Position - 1);
        }

        /**
         * TYRUB is the last column of GRXB36, so its end bound is Total_Length + 1 = 66.
         */
        public int set_TYRUB_Value(String content) {
            return setCharContentFor(TYRUB_Position, Total_Length + 1, content, TYRUB_Length);
        }

        public String get_TYRUB_Value() {
            return getCompleteContentForSegment().substring(TYRUB_Position - 1);
        }

    }

    /**
     * Static, so all XB20 instances share these layout numbers. GRPR13 takes 116 columns from 1
     * and GRXB36 takes 65 from 117, and 116 + 65 = 181 = Total_Length.
     */
    private static int GRPR13_Position = 1;
    private static int GRPR13_Length = 116;
    /**
     * Per-instance cache of the GRPR13 view. It is null until get_GRPR13_Groupe_Value runs.
     */
    private GRPR13 aGRPR13RubGroupe;
    private static int GRXB36_Position = 117;
    private static int GRXB36_Length = 65;
    private GRXB36 aGRXB36RubGroupe;
    private static int Total_Length = 181;

    /**
     * Builds an empty record by handing initializeWith a blank string together with the required
     * length 181. How a string of another length is fitted to 181 is decided by initializeWith.
     */
    public XB20() {
        initializeWith("                                                                                                    ", Total_Length); //$NON-NLS-1$
    }

    /**
     * Prefixes one space to the caller's text, so the string given to initializeWith is one
     * character longer than content. A null content becomes the text "null" through string
     * concatenation rather than failing here.
     */
    public XB20(String content) {
        initializeWith(" " + content, Total_Length); //$NON-NLS-1$
    }

    /**
     * Writes the whole 116-column GRPR13 block as text, with bounds 1 and 117.
     */
    public int set_GRPR13_Value(String content) {
        return setCharContentFor(GRPR13_Position, GRXB36_Position, content, GRPR13_Length);
    }

    /**
     * Built with this XB20 as mother and column 1 as start, then returned unchanged on every later
     * call.
     */
    public GRPR13 get_GRPR13_Groupe_Value() {
        if (aGRPR13RubGroupe == null) {
            aGRPR13RubGroupe = new GRPR13(this, GRPR13_Position);
        }
        return aGRPR13RubGroupe;

    }

    /**
     * GRXB36 is the last block, so its end bound is Total_Length + 1 = 182, covering columns
     * 117–181.
     */
    public int set_GRXB36_Value(String content) {
        return setCharContentFor(GRXB36_Position, Total_Length + 1, content, GRXB36_Length);
    }

    /**
     * Cached GRXB36 view starting at record column 117. Its fields count from 1 within that block.
     */
    public GRXB36 get_GRXB36_Groupe_Value() {
        if (aGRXB36RubGroupe == null) {
            aGRXB36RubGroupe = new GRXB36(this, GRXB36_Position);
        }
        return aGRXB36RubGroupe;

    }

}
