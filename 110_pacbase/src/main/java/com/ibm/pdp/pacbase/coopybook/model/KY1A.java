/*
 * Describes one fixed-width character record of 149 columns as named items and nested groups, each
 * located by a 1-based start position and a width. Plain items are read by cutting the segment
 * text from their own start up to the next item's start, and written by passing the same start,
 * the next start as an end bound, the new text and the width to inherited helpers. Group items
 * return a lazily created inner-class view bound to the enclosing record, and that view carries
 * its own relative positions. Groups can also be overwritten as raw text through the outer setter.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The items tile the record with no gaps: GRCLEKY 1-30, COFCB 31-32, GRNOEXT 33-40, GREMPLA 41,
 * VARIA 42, TYPIC 43, TYDES 44, NIVEN 45, GROPAC 46-47, GRGROUP 48-87, GRWSGENE 88-92, LIBEDS
 * 93-142, COBLOC 143-148 and OPTION 149.
 */
public class KY1A extends PacbaseSegment {
    public static final String copyright = "Licensed Materials - Property of Acme Works\n" +
            "5725-H03\n" +
            "(C) Copyright Acme Works 2010, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     * Cached group view, created on the first call to its getter and returned on every later call
     * for this record.
     */
    private GRCLEKY aGRCLEKYRubGroupe;

    /**
     * Each start equals the previous start plus its width, so widening any item means shifting
     * every start after it and Total_Length. Here the next item starts at 1 + 30 = 31.
     */
    private static int GRCLEKY_Position = 1;
    private static int GRCLEKY_Length = 30;

    // La fonction suivante retourne un groupe de longueur 30 et positionné à l'indice : 1 dans le segment
    public GRCLEKY get_GRCLEKY_Groupe_Value() {
        // The record itself is passed as the mother group, with start 1, so the view's positions
        // count from the first column of this record.
        if (aGRCLEKYRubGroupe == null)
            aGRCLEKYRubGroupe = new GRCLEKY(this, GRCLEKY_Position);
        return aGRCLEKYRubGroupe;
    }

    public int set_GRCLEKY_Value(String content) {
        // The end bound is the following item's start, so a write covers columns 1 through 30, one
        // before COFCB at 31.
        return setCharContentFor(GRCLEKY_Position, COFCB_Position, content, GRCLEKY_Length);
    }

    /**
     * Sub-layout of 30 columns whose positions are relative to the group's own first column: GRD1
     * 1-2, COFIC 3-4, GRD3 5-7, B1 8-9, B2 10-15, B3 16-17, B4 18-23, B7 24-26, TYLIG 27, B9
     * 28-30.
     */
    public class GRCLEKY extends PacbaseSegmentGroupe {
        private GRD1 aGRD1RubGroupe;
        private int GRD1_Position = 1;
        private int GRD1_Length = 2;

        /**
         * Two-column group nested inside GRCLEKY that holds a single numeric item, NUBIB, filling
         * the whole group.
         */
        public class GRD1 extends PacbaseSegmentGroupe {
            private int NUBIB_Position = 1;
            private int NUBIB_Length = 2;
            /**
             * This Total_Length hides the ones in GRCLEKY and KY1A, so inside GRD1 it always means
             * 2.
             */
            private int Total_Length = 2;

            public GRD1(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            };

            public int set_NUBIB_Value(String content) {
                // With only one item in the group, the end bound is one past the group's last
                // column: 2 + 1 = 3.
                return setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
            }

            public String get_NUBIB_Value() {
                // The substring runs from index 0 to the end of whatever text the group returns,
                // because NUBIB is the group's last and only item.
                return getCompleteContentForSegment().substring(NUBIB_Position - 1);
            }

            /**
             * Same write as the String overload, but it hands an int to the numeric helper.
             */
            public int set_NUBIB_Value(int content) {
                return setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
            }

            public int get_NUBIB_Int_Value() {
                return getIntContentFor(NUBIB_Position, Total_Length, getCompleteContentForSegment().substring(NUBIB_Position - 1), NUBIB_Length);
            }

        }

        // La fonction suivante retourne un groupe de longueur 2 et positionné à l'indice : 1 dans GRCLEKY
        public GRD1 get_GRD1_Groupe_Value() {
            // The view starts at position 1 of GRCLEKY and is built once per GRCLEKY instance.
            if (aGRD1RubGroupe == null)
                aGRD1RubGroupe = new GRD1(this, GRD1_Position);
            return aGRD1RubGroupe;
        }

        public int set_GRD1_Value(String content) {
            // The end bound is COFIC's start, 3, so the raw write spans GRCLEKY columns 1-2.
            return setCharContentFor(GRD1_Position, COFIC_Position, content, GRD1_Length);
        }

        /**
         * Some methods above already use these fields. That works because methods read them only
         * when called, and Java runs instance initializers before the constructor body, whatever
         * their place in the text.
         */
        private int COFIC_Position = 3;
        private int COFIC_Length = 2;

        // La fonction suivante retourne la zone de longueur 2 et positionnnée à l'indice : 3
        public String get_COFIC_Value() {
            // For COFIC the call is substring(2, 4), which yields the two characters at indexes 2
            // and 3.
            return getCompleteContentForSegment().substring(COFIC_Position - 1, GRD3_Position - 1);
        }

        public int set_COFIC_Value(String content) {
            return setCharContentFor(COFIC_Position, GRD3_Position, content, COFIC_Length);
        }

        /**
         * Three-column group at GRCLEKY position 5 holding one numeric item, NULIG, across its
         * full width.
         */
        public class GRD3 extends PacbaseSegmentGroupe {
            private int NULIG_Position = 1;
            private int NULIG_Length = 3;
            private int Total_Length = 3;

            public GRD3(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            };

            public int set_NULIG_Value(String content) {
                // The end bound is 3 + 1 = 4, one past the group's last column.
                return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
            }

            public String get_NULIG_Value() {
                // As the only item, NULIG is read from index 0 to the end of the group text.
                return getCompleteContentForSegment().substring(NULIG_Position - 1);
            }

            public int set_NULIG_Value(int content) {
                return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
            }

            public int get_NULIG_Int_Value() {
                return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
            }

        }

        private GRD3 aGRD3RubGroupe;
        /**
         * The position is relative to GRCLEKY, not to the whole record.
         */
        private int GRD3_Position = 5;
        private int GRD3_Length = 3;

        // La fonction suivante retourne un groupe de longueur 3 et positionné à l'indice : 5 dans GRCLEKY
        public GRD3 get_GRD3_Groupe_Value() {
            if (aGRD3RubGroupe == null)
                aGRD3RubGroupe = new GRD3(this, GRD3_Position);
            return aGRD3RubGroupe;
        }

        public int set_GRD3_Value(String content) {
            // Raw text for GRD3 goes up to, but not into, B1's start at 8, so it covers columns
            // 5-7.
            return setCharContentFor(GRD3_Position, B1_Position, content, GRD3_Length);
        }

        private int B1_Position = 8;
        private int B1_Length = 2;

        // La fonction suivante retourne la zone de longueur 2 et positionnnée à l'indice : 8
        public String get_B1_Value() {
            // For B1 the call is substring(7, 9), two characters.
            return getCompleteContentForSegment().substring(B1_Position - 1, B2_Position - 1);
        }

        public int set_B1_Value(String content) {
            return setCharContentFor(B1_Position, B2_Position, content, B1_Length);
        }

        private int B2_Position = 10;
        private int B2_Length = 6;

        // La fonction suivante retourne la zone de longueur 6 et positionnnée à l'indice : 10
        public String get_B2_Value() {
            // For B2 the call is substring(9, 15), six characters.
            return getCompleteContentForSegment().substring(B2_Position - 1, B3_Position - 1);
        }

        public int set_B2_Value(String content) {
            return setCharContentFor(B2_Position, B3_Position, content, B2_Length);
        }

        private int B3_Position = 16;
        private int B3_Length = 2;

        // La fonction suivante retourne la zone de longueur 2 et positionnnée à l'indice : 16
        public String get_B3_Value() {
            return getCompleteContentForSegment().substring(B3_Position - 1, B4_Position - 1);
        }

        public int set_B3_Value(String content) {
            return setCharContentFor(B3_Position, B4_Position, content, B3_Length);
        }

        private int B4_Position = 18;
        private int B4_Length = 6;

        // La fonction suivante retourne la zone de longueur 6 et positionnnée à l'indice : 18
        public String get_B4_Value() {
            // The next item declared is B7, so B4 ends at index 23 and the substring is (17, 23),
            // six characters.
            return getCompleteContentForSegment().substring(B4_Position - 1, B7_Position - 1);
        }

        public int set_B4_Value(String content) {
            return setCharContentFor(B4_Position, B7_Position, content, B4_Length);
        }

        private int B7_Position = 24;
        private int B7_Length = 3;

        // La fonction suivante retourne la zone de longueur 3 et positionnnée à l'indice : 24
        public String get_B7_Value() {
            // For B7 the call is substring(23, 26), three characters.
            return getCompleteContentForSegment().substring(B7_Position - 1, TYLIG_Position - 1);
        }

        public int set_B7_Value(String content) {
            return setCharContentFor(B7_Position, TYLIG_Position, content, B7_Length);
        }

        private int TYLIG_Position = 27;
        private int TYLIG_Length = 1;

        // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 27
        public String get_TYLIG_Value() {
            // For TYLIG the call is substring(26, 27), exactly one character.
            return getCompleteContentForSegment().substring(TYLIG_Position - 1, B9_Position - 1);
        }

        public int set_TYLIG_Value(String content) {
            return setCharContentFor(TYLIG_Position, B9_Position, content, TYLIG_Length);
        }

        private int B9_Position = 28;
        private int B9_Length = 3;

        // La fonction suivante retourne la zone de longueur 3 et positionnnée à l'indice : 28
        public String get_B9_Value() {
            // B9 is the last item, so there is no following start to bound the read and it runs to
            // the end of the group text.
            return getCompleteContentForSegment().substring(B9_Position - 1);
        }

        public int set_B9_Value(String content) {
            // Total_Length here resolves to GRCLEKY's own field, 30, giving an end bound of 31,
            // not KY1A's 149.
            return setCharContentFor(B9_Position, Total_Length + 1, content, B9_Length);
        }

        private int Total_Length = 30;

        /**
         * Registers the mother group, the start inside it and the width of 30, so the inherited
         * accessors know which slice of the parent they address.
         */
        public GRCLEKY(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
    };

    /**
     * Outer positions are static and shared by every KY1A instance; the cached group views,
     * however, belong to each record.
     */
    private static int COFCB_Position = 31;
    private static int COFCB_Length = 2;

    // La fonction suivante retourne la zone de longueur 2 et positionnnée à l'indice : 31
    public String get_COFCB_Value() {
        // For COFCB the call is substring(30, 32), the two characters right after GRCLEKY.
        return getCompleteContentForSegment().substring(COFCB_Position - 1, GRNOEXT_Position - 1);
    }

    public int set_COFCB_Value(String content) {
        return setCharContentFor(COFCB_Position, GRNOEXT_Position, content, COFCB_Length);
    }

    private GRNOEXT aGRNOEXTRubGroupe;
    private static int GRNOEXT_Position = 33;
    private static int GRNOEXT_Length = 8;

    // La fonction suivante retourne un groupe de longueur 8 et positionné à l'indice : 33 dans le segment
    public GRNOEXT get_GRNOEXT_Groupe_Value() {
        if (aGRNOEXTRubGroupe == null)
            aGRNOEXTRubGroupe = new GRNOEXT(this, GRNOEXT_Position);
        return aGRNOEXTRubGroupe;
    }

    public int set_GRNOEXT_Value(String content) {
        // The end bound is GREMPLA's start, 41, so the write covers columns 33-40.
        return setCharContentFor(GRNOEXT_Position, GREMPLA_Position, content, GRNOEXT_Length);
    }

    /**
     * Eight-column group whose only item, FILLER0, spans it entirely.
     */
    public class GRNOEXT extends PacbaseSegmentGroupe {
        private int FILLER0_Position = 1;
        private int FILLER0_Length = 8;
        private int Total_Length = 8;

        public GRNOEXT(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        };

        public int set_FILLER0_Value(String content) {
            // The end bound is 8 + 1 = 9, using GRNOEXT's own Total_Length.
            return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
        }

        public String get_FILLER0_Value() {
            // The read runs from index 0 to the end of the group text.
            return getCompleteContentForSegment().substring(FILLER0_Position - 1);
        }

    };

    private GREMPLA aGREMPLARubGroupe;
    private static int GREMPLA_Position = 41;
    private static int GREMPLA_Length = 1;

    // La fonction suivante retourne un groupe de longueur 1 et positionné à l'indice : 41 dans le segment
    public GREMPLA get_GREMPLA_Groupe_Value() {
        if (aGREMPLARubGroupe == null)
            aGREMPLARubGroupe = new GREMPLA(this, GREMPLA_Position);
        return aGREMPLARubGroupe;
    }

    public int set_GREMPLA_Value(String content) {
        // A one-column write: start 41, end bound 42 at VARIA.
        return setCharContentFor(GREMPLA_Position, VARIA_Position, content, GREMPLA_Length);
    }

    /**
     * One-column group with a single item, FILLER1.
     */
    public class GREMPLA extends PacbaseSegmentGroupe {
        private int FILLER1_Position = 1;
        private int FILLER1_Length = 1;
        private int Total_Length = 1;

        public GREMPLA(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        };

        public int set_FILLER1_Value(String content) {
            return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
        }

        public String get_FILLER1_Value() {
            return getCompleteContentForSegment().substring(FILLER1_Position - 1);
        }

    };

    private static int VARIA_Position = 42;
    private static int VARIA_Length = 1;

    // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 42
    public String get_VARIA_Value() {
        // For VARIA the call is substring(41, 42); the other one-column items TYPIC, TYDES and
        // NIVEN follow the same pattern, each bounded by the next start.
        return getCompleteContentForSegment().substring(VARIA_Position - 1, TYPIC_Position - 1);
    }

    public int set_VARIA_Value(String content) {
        return setCharContentFor(VARIA_Position, TYPIC_Position, content, VARIA_Length);
    }

    private static int TYPIC_Position = 43;
    private static int TYPIC_Length = 1;

    // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 43
    public String get_TYPIC_Value() {
        return getCompleteContentForSegment().substring(TYPIC_Position - 1, TYDES_Position - 1);
    }

    public int set_TYPIC_Value(String content) {
        return setCharContentFor(TYPIC_Position, TYDES_Position, content, TYPIC_Length);
    }

    private static int TYDES_Position = 44;
    private static int TYDES_Length = 1;

    // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 44
    public String get_TYDES_Value() {
        return getCompleteContentForSegment().substring(TYDES_Position - 1, NIVEN_Position - 1);
    }

    public int set_TYDES_Value(String content) {
        return setCharContentFor(TYDES_Position, NIVEN_Position, content, TYDES_Length);
    }

    private static int NIVEN_Position = 45;
    private static int NIVEN_Length = 1;

    // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 45
    public String get_NIVEN_Value() {
        // NIVEN's end bound is GROPAC's start, 46, which makes it the last plain item before that
        // group.
        return getCompleteContentForSegment().substring(NIVEN_Position - 1, GROPAC_Position - 1);
    }

    public int set_NIVEN_Value(String content) {
        return setCharContentFor(NIVEN_Position, GROPAC_Position, content, NIVEN_Length);
    }

    private GROPAC aGROPACRubGroupe;
    private static int GROPAC_Position = 46;
    private static int GROPAC_Length = 2;

    // La fonction suivante retourne un groupe de longueur 2 et positionné à l'indice : 46 dans le segment
    public GROPAC get_GROPAC_Groupe_Value() {
        if (aGROPACRubGroupe == null)
            aGROPACRubGroupe = new GROPAC(this, GROPAC_Position);
        return aGROPACRubGroupe;
    }

    public int set_GROPAC_Value(String content) {
        // The write spans columns 46-47 and stops at GRGROUP's start, 48.
        return setCharContentFor(GROPAC_Position, GRGROUP_Position, content, GROPAC_Length);
    }

    /**
     * Two-column group holding two one-column items: OPAVP at relative position 1 and OPAPR at 2.
     */
    public class GROPAC extends PacbaseSegmentGroupe {
        private int OPAVP_Position = 1;
        private int OPAVP_Length = 1;

        // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 1
        public String get_OPAVP_Value() {
            // OPAVP is bounded by OPAPR's start, so the call is substring(0, 1).
            return getCompleteContentForSegment().substring(OPAVP_Position - 1, OPAPR_Position - 1);
        }

        public int set_OPAVP_Value(String content) {
            return setCharContentFor(OPAVP_Position, OPAPR_Position, content, OPAVP_Length);
        }

        private int OPAPR_Position = 2;
        private int OPAPR_Length = 1;
        private int Total_Length = 2;

        public GROPAC(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        };

        public int set_OPAPR_Value(String content) {
            // OPAPR is last in the group, so its end bound is Total_Length + 1 = 3.
            return setCharContentFor(OPAPR_Position, Total_Length + 1, content, OPAPR_Length);
        }

        public String get_OPAPR_Value() {
            return getCompleteContentForSegment().substring(OPAPR_Position - 1);
        }

    };

    private GRGROUP aGRGROUPRubGroupe;
    private static int GRGROUP_Position = 48;
    /**
     * The widest group, at 40 columns, which makes GRWSGENE start at 48 + 40 = 88.
     */
    private static int GRGROUP_Length = 40;

    // La fonction suivante retourne un groupe de longueur 40 et positionné à l'indice : 48 dans le segment
    public GRGROUP get_GRGROUP_Groupe_Value() {
        if (aGRGROUPRubGroupe == null)
            aGRGROUPRubGroupe = new GRGROUP(this, GRGROUP_Position);
        return aGRGROUPRubGroupe;
    }

    public int set_GRGROUP_Value(String content) {
        return setCharContentFor(GRGROUP_Position, GRWSGENE_Position, content, GRGROUP_Length);
    }

    /**
     * Forty-column group whose single item, NUENR, fills it.
     */
    public class GRGROUP extends PacbaseSegmentGroupe {
        private int NUENR_Position = 1;
        private int NUENR_Length = 40;
        private int Total_Length = 40;

        public GRGROUP(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        };

        public int set_NUENR_Value(String content) {
            return setCharContentFor(NUENR_Position, Total_Length + 1, content, NUENR_Length);
        }

        public String get_NUENR_Value() {
            return getCompleteContentForSegment().substring(NUENR_Position - 1);
        }

    };

    private GRWSGENE aGRWSGENERubGroupe;
    /**
     * GRWSGENE covers columns 88-92, and LIBEDS follows it at 93.
     */
    private static int GRWSGENE_Position = 88;
    private static int GRWSGENE_Length = 5;

    // La fonction suivante retourne un groupe de longueur 5 et positionné à l'indice : 88 dans le segment
    public GRWSGENE get_GRWSGENE_Groupe_Value() {
        if (aGRWSGENERubGroupe == null)
            aGRWSGENERubGroupe = new GRWSGENE(this, GRWSGENE_Position);
        return aGRWSGENERubGroupe;
    }

    public int set_GRWSGENE_Value(String content) {
        return setCharContentFor(GRWSGENE_Position, LIBEDS_Position, content, GRWSGENE_Length);
    }

    /**
     * Five-column group: the numeric NULIG at relative 1-3 and COFIC at 4-5. These names are
     * fields of this class, separate from the same-named fields inside GRCLEKY and GRD3.
     */
    public class GRWSGENE extends PacbaseSegmentGroupe {
        private int NULIG_Position = 1;
        private int NULIG_Length = 3;

        // La fonction suivante retourne la zone de longueur 3 et positionnnée à l'indice : 1
        public String get_NULIG_Value() {
            // Here the bound is this class's COFIC_Position, 4, so the call is substring(0, 3).
            return getCompleteContentForSegment().substring(NULIG_Position - 1, COFIC_Position - 1);
        }

        public int set_NULIG_Value(String content) {
            return setIntContentFor(NULIG_Position, COFIC_Position, content, NULIG_Length);
        }

        public int set_NULIG_Value(int content) {
            // The int overload uses the same bounds as the String one, so both write relative
            // columns 1-3.
            return setIntContentFor(NULIG_Position, COFIC_Position, content, NULIG_Length);
        }

        public int get_NULIG_Int_Value() {
            // Cuts the same three-character slice as get_NULIG_Value and passes it with its bounds
            // and width to the numeric reader.
            return getIntContentFor(NULIG_Position, COFIC_Position, getCompleteContentForSegment().substring(NULIG_Position - 1, COFIC_Position - 1), NULIG_Length);
        }

        private int COFIC_Position = 4;
        private int COFIC_Length = 2;
        private int Total_Length = 5;

        public GRWSGENE(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        };

        public int set_COFIC_Value(String content) {
            // COFIC is last in the group, so its end bound is 5 + 1 = 6.
            return setCharContentFor(COFIC_Position, Total_Length + 1, content, COFIC_Length);
        }

        public String get_COFIC_Value() {
            return getCompleteContentForSegment().substring(COFIC_Position - 1);
        }

    };

    private static int LIBEDS_Position = 93;
    private static int LIBEDS_Length = 50;

    // La fonction suivante retourne la zone de longueur 50 et positionnnée à l'indice : 93
    public String get_LIBEDS_Value() {
        // For LIBEDS the call is substring(92, 142), fifty characters.
        return getCompleteContentForSegment().substring(LIBEDS_Position - 1, COBLOC_Position - 1);
    }

    public int set_LIBEDS_Value(String content) {
        return setCharContentFor(LIBEDS_Position, COBLOC_Position, content, LIBEDS_Length);
    }

    private static int COBLOC_Position = 143;
    private static int COBLOC_Length = 6;

    // La fonction suivante retourne la zone de longueur 6 et positionnnée à l'indice : 143
    public String get_COBLOC_Value() {
        // For COBLOC the call is substring(142, 148), six characters ending right before OPTION.
        return getCompleteContentForSegment().substring(COBLOC_Position - 1, OPTION_Position - 1);
    }

    public int set_COBLOC_Value(String content) {
        return setCharContentFor(COBLOC_Position, OPTION_Position, content, COBLOC_Length);
    }

    private static int OPTION_Position = 149;
    private static int OPTION_Length = 1;

    // La fonction suivante retourne la zone de longueur 1 et positionnnée à l'indice : 149
    public String get_OPTION_Value() {
        // OPTION is the record's last item, so the read takes everything from index 148 onward.
        return getCompleteContentForSegment().substring(OPTION_Position - 1);
    }

    public int set_OPTION_Value(String content) {
        // Total_Length here is KY1A's static 149, so the end bound is 150.
        return setCharContentFor(OPTION_Position, Total_Length + 1, content, OPTION_Length);
    }

    /**
     * Must equal the last start plus its width, 149 + 1 - 1 = 149; any layout change has to keep
     * this sum in step.
     */
    private static int Total_Length = 149;

    public KY1A(String contentSeg) {
        // One space is prepended to the given text before it is handed to initializeWith along
        // with the record width.
        initializeWith(" " + contentSeg, Total_Length);
    }

    public KY1A() {
        // Starts the record from a string of blanks with the declared width of 149.
        initializeWith("                                                                                                    ", Total_Length);
    }

}
