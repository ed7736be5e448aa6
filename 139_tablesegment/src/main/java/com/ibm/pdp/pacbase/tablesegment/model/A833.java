/*
 * Maps one fixed-width 143-character record onto named fields addressed by 1-based character
 * positions: a 116-character group at the front, then eight flat fields. Each group is an inner
 * class that records its parent and its starting position. Nested views such as GRPR13, GRI13,
 * GRNOMSEG and GRFIENR therefore address the same content, each counting offsets from its own
 * start. Getters slice the content with substring(position-1, nextPosition-1). Most setters pass
 * the start, an end bound and the declared length to the inherited setCharContentFor or
 * setIntContentFor. Group views are built on first request and cached, so later calls return the
 * same object.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/** 
 * Segment PR13
 *    GRPR13*  : L: 116
 *    NIVRU#   : L: 2 : R
 *    PICTUE#  : L: 10 : X
 *    TYRUB#   : L: 1 : X
 *    VARIA#   : L: 1 : X
 *    LCONT2#  : L: 1 : X
 *    NEGAT2#  : L: 1 : X
 *    SCONT2#  : L: 1 : X
 *    VCONT2#  : L: 10 : X
 * 
 */

public class A833
  extends PacbaseSegment {

  public static final String copyright = "Licensed Materials - Property of IBM\n" +
      "5725-H03\n" +
      "(C) Copyright IBM Corp. 2015, 2018.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Cached view of the leading 116-character group; stays null until get_GRPR13_Groupe_Value first
   * builds it.
   */
  private GRPR13 aGRPR13RubGroupe;
  /**
   * Static, so every A833 instance shares these position and length values; position 1 puts the
   * group at the very start of the record.
   */
  private static int GRPR13_Position = 1;
  private static int GRPR13_Length = 116;

  /**
   * Inner class, so each GRPR13 belongs to an enclosing A833. Its fields cover positions 1–116
   * with no gaps: GRI13 1–15, GRLIRUB 16–33, PICTUI 34–43, USAGEI 44, REPET 45–47, GRNRURE 48–49,
   * INDIC 50, GRCONT 51–70, GRCOFIM3 71–80, LORUBI 81–85, LORUBE 86–90, LIRUBC 91–108, TYAPP 109,
   * TYAPP3 110, GR3LORUS 111–113, NBCRU 114, IDENTM 115, TDESCR 116.
   */
  public class GRPR13
    extends PacbaseSegmentGroupe {

    /**
     * Positions inside GRPR13 count from 1 at GRPR13's own start, not at the record's start; here
     * the two coincide because GRPR13 begins at record position 1.
     */
    private GRI13 aGRI13RubGroupe;
    private int GRI13_Position = 1;
    private int GRI13_Length = 15;

    /**
     * Splits its 15 characters into GRNOMSEG 1–6, GRNULI8 7–9 and CORUB 10–15. Each setter's end
     * bound is the following field's position, so the three ranges meet without overlap.
     */
    public class GRI13
        extends PacbaseSegmentGroupe {

      private GRNOMSEG aGRNOMSEGRubGroupe;
      private int GRNOMSEG_Position = 1;
      private int GRNOMSEG_Length = 6;
      /**
       * Declared here, but its position and length fields come after the GRNOMSEG class; this
       * order does not matter because only methods read them.
       */
      private GRNULI8 aGRNULI8RubGroupe;

      /**
       * Six characters: the four-character GRFIENR subgroup followed by the two-character FILLER0.
       */
      public class GRNOMSEG
          extends PacbaseSegmentGroupe {

        private GRFIENR aGRFIENRRubGroupe;
        private int GRFIENR_Position = 1;
        private int GRFIENR_Length = 4;

        /**
         * Innermost group of four characters: COFIC at 1–2 and NUENR at 3–4. Both count from
         * GRFIENR's own start, which GRNOMSEG places at its position 1.
         */
        public class GRFIENR
            extends PacbaseSegmentGroupe {

          private int COFIC_Position = 1;
          private int COFIC_Length = 2;
          private int NUENR_Position = 3;
          private int NUENR_Length = 2;
          private int Total_Length = 4;

          /**
           * Records the parent, the 1-based start within that parent and the width Total_Length;
           * every group constructor here follows this same three-call sequence.
           */
          public GRFIENR(GenericPacbaseSegment group, int beginningIndexInGroup) {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
          }

          /**
           * The end bound is NUENR_Position, the first position after COFIC, so the range runs
           * from 1 up to but not including 3: exactly COFIC_Length characters.
           */
          public int set_COFIC_Value(String content) {
            return setCharContentFor(COFIC_Position, NUENR_Position, content, COFIC_Length);
          }

          public String get_COFIC_Value() {
            // Converts the 1-based positions to 0-based substring indexes: substring(0, 2) returns
            // the two COFIC characters.
            return getCompleteContentForSegment().substring(COFIC_Position-1, NUENR_Position-1);
          }

          public int set_NUENR_Value(String content) {
            // As the last field of the group, its end bound is one past the group: Total_Length+1
            // = 5.
            return setCharContentFor(NUENR_Position, Total_Length +1, content, NUENR_Length);
          }

          public String get_NUENR_Value() {
            // No end index: reads from 0-based index 2 to the end of whatever
            // getCompleteContentForSegment returns.
            return getCompleteContentForSegment().substring(NUENR_Position-1);
          }
        }

        private int FILLER0_Position = 5;
        private int FILLER0_Length = 2;
        private int Total_Length = 6;

        public GRNOMSEG(GenericPacbaseSegment group, int beginningIndexInGroup) {
          setMotherGroup(group);
          setBeginningIndexInGroup(beginningIndexInGroup);
          setLengthGroup(Total_Length);
        }

        /**
         * Writes the whole four-character subgroup as one string, bounded by FILLER0_Position 5.
         * The GRFIENR view's own field setters address the same positions.
         */
        public int set_GRFIENR_Value(String content) {
          return setCharContentFor(GRFIENR_Position, FILLER0_Position, content, GRFIENR_Length);
        }

        /**
         * Builds the subgroup view once, passing this group as parent and GRFIENR_Position as its
         * start. Every later call returns the cached object.
         */
        public GRFIENR get_GRFIENR_Groupe_Value() {
          if (aGRFIENRRubGroupe == null)
            aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
          return aGRFIENRRubGroupe;
        }

        public int set_FILLER0_Value(String content) {
          // End bound Total_Length+1 = 7, one past this six-character group.
          return setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length);
        }

        public String get_FILLER0_Value() {
          return getCompleteContentForSegment().substring(FILLER0_Position-1);
        }
      }

      private int GRNULI8_Position = 7;
      private int GRNULI8_Length = 3;
      
      /**
       * Three-character numeric group holding only NULIG, so that one field spans the whole group.
       */
      public class GRNULI8
          extends PacbaseSegmentGroupe {

        private int NULIG_Position = 1;
        private int NULIG_Length = 3;
        private int Total_Length = 3;

        public GRNULI8(GenericPacbaseSegment group, int beginningIndexInGroup) {
          setMotherGroup(group);
          setBeginningIndexInGroup(beginningIndexInGroup);
          setLengthGroup(Total_Length);
        }

        public int set_NULIG_Value(String content) {
          // Numeric field, so text goes through setIntContentFor rather than setCharContentFor;
          // the end bound is one past the group (4).
          return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
        }

        public String get_NULIG_Value() {
          return getCompleteContentForSegment().substring(NULIG_Position-1);
        }

        /**
         * Overload that takes an int instead of text, with the same bounds as the String version.
         */
        public int set_NULIG_Value(int content) {
          return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
        }

        /**
         * Takes the text from position 1 to the end of the content and hands it to
         * getIntContentFor with the position, Total_Length and NULIG_Length to produce the int.
         */
        public int get_NULIG_Int_Value() {
          return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);
        }
      }

      /**
       * CORUB begins right after GRNULI8 ends (7 + 3 = 10) and runs to 15, filling out GRI13.
       */
      private int CORUB_Position = 10;
      private int CORUB_Length = 6;
      private int Total_Length = 15;

      public GRI13(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      /**
       * Writes GRNOMSEG as raw text over positions 1–6, stopping at GRNULI8_Position 7.
       */
      public int set_GRNOMSEG_Value(String content) {
        return setCharContentFor(GRNOMSEG_Position, GRNULI8_Position, content, GRNOMSEG_Length);
      }

      /**
       * View of positions 1–6 of GRI13, built on the first call and returned unchanged on every
       * later call.
       */
      public GRNOMSEG get_GRNOMSEG_Groupe_Value() {
        if (aGRNOMSEGRubGroupe == null)
          aGRNOMSEGRubGroupe = new GRNOMSEG(this, GRNOMSEG_Position);
        return aGRNOMSEGRubGroupe;
      }

      /**
       * Writes the numeric subgroup as plain characters through setCharContentFor; the GRNULI8
       * view's own setters use setIntContentFor instead.
       */
      public int set_GRNULI8_Value(String content) {
        return setCharContentFor(GRNULI8_Position, CORUB_Position, content, GRNULI8_Length);
      }

      /**
       * Cached view anchored at position 7 of GRI13.
       */
      public GRNULI8 get_GRNULI8_Groupe_Value() {
        if (aGRNULI8RubGroupe == null)
          aGRNULI8RubGroupe = new GRNULI8(this, GRNULI8_Position);
        return aGRNULI8RubGroupe;
      }

      public int set_CORUB_Value(String content) {
        // End bound 16 is one past the 15-character GRI13.
        return setCharContentFor(CORUB_Position, Total_Length+1, content, CORUB_Length);
      }

      public String get_CORUB_Value() {
        return getCompleteContentForSegment().substring(CORUB_Position-1);
      }
    }

    /**
     * GRLIRUB occupies GRPR13 positions 16–33: it starts right after GRI13 (1 + 15 = 16) and spans
     * 18 characters.
     */
    private GRLIRUB aGRLIRUBRubGroupe;
    private int GRLIRUB_Position = 16;
    private int GRLIRUB_Length = 18;

    public class GRLIRUB
        extends PacbaseSegmentGroupe {

      private GRCORTOT aGRCORTOTRubGroupe;
      private int GRCORTOT_Position = 1;
      private int GRCORTOT_Length = 4;

      /**
       * Four characters: CORADA at 1–2 and BLANC1 at 3–4.
       */
      public class GRCORTOT
          extends PacbaseSegmentGroupe {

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
          // Range from 1 up to but not including BLANC1_Position 3: two characters.
          return setCharContentFor(CORADA_Position, BLANC1_Position, content, CORADA_Length);
        }

        public String get_CORADA_Value() {
          return getCompleteContentForSegment().substring(CORADA_Position-1, BLANC1_Position-1);
        }

        public int set_BLANC1_Value(String content) {
          return setCharContentFor(BLANC1_Position, Total_Length +1, content, BLANC1_Length);
        }

        public String get_BLANC1_Value() {
          return getCompleteContentForSegment().substring(BLANC1_Position-1);
        }
      }

      /**
       * BLANC follows the four-character GRCORTOT and takes the remaining 14 of GRLIRUB's 18
       * characters (4 + 14 = 18).
       */
      private int BLANC_Position = 5;
      private int BLANC_Length = 14;
      private int Total_Length = 18;

      public GRLIRUB(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      public int set_GRCORTOT_Value(String content) {
        // End bound BLANC_Position 5 limits the write to GRCORTOT's four characters.
        return setCharContentFor(GRCORTOT_Position, BLANC_Position, content, GRCORTOT_Length);
      }

      /**
       * Cached view starting at position 1 of GRLIRUB.
       */
      public GRCORTOT get_GRCORTOT_Groupe_Value() {
        if (aGRCORTOTRubGroupe == null)
          aGRCORTOTRubGroupe = new GRCORTOT(this, GRCORTOT_Position);
        return aGRCORTOTRubGroupe;
      }

      public int set_BLANC_Value(String content) {
        // End bound 19, one past GRLIRUB.
        return setCharContentFor(BLANC_Position, Total_Length+1, content, BLANC_Length);
      }

      public String get_BLANC_Value() {
        return getCompleteContentForSegment().substring(BLANC_Position-1);
      }
    }

    /**
     * These flat fields follow GRLIRUB (16 + 18 = 34): PICTUI 34–43, USAGEI 44, REPET 45–47. Each
     * next position equals the previous position plus its length.
     */
    private int PICTUI_Position = 34;
    private int PICTUI_Length = 10;
    private int USAGEI_Position = 44;
    private int USAGEI_Length = 1;
    private int REPET_Position = 45;
    private int REPET_Length = 3;
    
    /**
     * Two-character numeric group at positions 48–49, right after REPET ends at 47.
     */
    private GRNRURE aGRNRURERubGroupe;
    private int GRNRURE_Position = 48;
    private int GRNRURE_Length = 2;
    
    public class GRNRURE
        extends PacbaseSegmentGroupe {

      private int NRUR9_Position = 1;
      private int NRUR9_Length = 2;
      private int Total_Length = 2;

      public GRNRURE(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      public int set_NRUR9_Value(String content) {
        // End bound Total_Length+1 = 3 covers both characters of the group.
        return setIntContentFor(NRUR9_Position, Total_Length+1, content, NRUR9_Length);
      }

      public String get_NRUR9_Value() {
        return getCompleteContentForSegment().substring(NRUR9_Position-1);
      }

      public int set_NRUR9_Value(int content) {
        return setIntContentFor(NRUR9_Position, Total_Length+1, content, NRUR9_Length);
      }

      public int get_NRUR9_Int_Value() {
        // Reads from position 1 to the end of the content and converts it through
        // getIntContentFor.
        return getIntContentFor(NRUR9_Position, Total_Length, getCompleteContentForSegment().substring(NRUR9_Position-1), NRUR9_Length);
      }
    }
    
    /**
     * INDIC takes position 50; GRCONT then spans 51–70.
     */
    private int INDIC_Position = 50;
    private int INDIC_Length = 1;
    private GRCONT aGRCONTRubGroupe;
    private int GRCONT_Position = 51;
    private int GRCONT_Length = 20;

    /**
     * Splits 20 characters into GRSTRCO 1–6, GRCONTR 7–10 and VCONT 11–20.
     */
    public class GRCONT
        extends PacbaseSegmentGroupe {

      private GRSTRCO aGRSTRCORubGroupe;
      private int GRSTRCO_Position = 1;
      private int GRSTRCO_Length = 6;

      /**
       * Six one-character fields, STRCO1 to STRCO6, at positions 1 to 6. Each setter's end bound
       * is the next field's position, so each write covers one character.
       */
      public class GRSTRCO
          extends PacbaseSegmentGroupe {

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
        private int Total_Length = 6;

        public GRSTRCO(GenericPacbaseSegment group, int beginningIndexInGroup) {
          setMotherGroup(group);
          setBeginningIndexInGroup(beginningIndexInGroup);
          setLengthGroup(Total_Length);
        }

        public int set_STRCO1_Value(String content) {
          return setCharContentFor(STRCO1_Position, STRCO2_Position, content, STRCO1_Length);
        }

        public String get_STRCO1_Value() {
          // substring(0, 1) returns the single STRCO1 character; each following getter shifts both
          // indexes by one.
          return getCompleteContentForSegment().substring(STRCO1_Position-1, STRCO2_Position-1);
        }

        public int set_STRCO2_Value(String content) {
          return setCharContentFor(STRCO2_Position, STRCO3_Position, content, STRCO2_Length);
        }

        public String get_STRCO2_Value() {
          return getCompleteContentForSegment().substring(STRCO2_Position-1, STRCO3_Position-1);
        }

        public int set_STRCO3_Value(String content) {
          return setCharContentFor(STRCO3_Position, STRCO4_Position, content, STRCO3_Length);
        }

        public String get_STRCO3_Value() {
          return getCompleteContentForSegment().substring(STRCO3_Position-1, STRCO4_Position-1);
        }

        public int set_STRCO4_Value(String content) {
          return setCharContentFor(STRCO4_Position, STRCO5_Position, content, STRCO4_Length);
        }

        public String get_STRCO4_Value() {
          return getCompleteContentForSegment().substring(STRCO4_Position-1, STRCO5_Position-1);
        }

        public int set_STRCO5_Value(String content) {
          return setCharContentFor(STRCO5_Position, STRCO6_Position, content, STRCO5_Length);
        }

        public String get_STRCO5_Value() {
          return getCompleteContentForSegment().substring(STRCO5_Position-1, STRCO6_Position-1);
        }

        public int set_STRCO6_Value(String content) {
          // The last field's end bound is Total_Length+1 = 7 rather than a following field's
          // position.
          return setCharContentFor(STRCO6_Position, Total_Length +1, content, STRCO6_Length);
        }

        public String get_STRCO6_Value() {
          return getCompleteContentForSegment().substring(STRCO6_Position-1);
        }
      }

      private GRCONTR aGRCONTRRubGroupe;
      private int GRCONTR_Position = 7;
      private int GRCONTR_Length = 4;

      /**
       * Four characters: the three-character GRCONTC followed by SCONT at 4.
       */
      public class GRCONTR
          extends PacbaseSegmentGroupe {

        private GRCONTC aGRCONTCRubGroupe;
        private int GRCONTC_Position = 1;
        private int GRCONTC_Length = 3;

        /**
         * Three one-character fields, CLASC 1, LCONT 2 and NEGAT 3, all counted from GRCONTC's own
         * start.
         */
        public class GRCONTC
            extends PacbaseSegmentGroupe {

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

          public String get_CLASC_Value() {
            return getCompleteContentForSegment().substring(CLASC_Position-1, LCONT_Position-1);
          }

          public int set_LCONT_Value(String content) {
            return setCharContentFor(LCONT_Position, NEGAT_Position, content, LCONT_Length);
          }

          public String get_LCONT_Value() {
            return getCompleteContentForSegment().substring(LCONT_Position-1, NEGAT_Position-1);
          }

          public int set_NEGAT_Value(String content) {
            return setCharContentFor(NEGAT_Position, Total_Length +1, content, NEGAT_Length);
          }

          public String get_NEGAT_Value() {
            return getCompleteContentForSegment().substring(NEGAT_Position-1);
          }
        }

        private int SCONT_Position = 4;
        private int SCONT_Length = 1;
        private int Total_Length = 4;

        public GRCONTR(GenericPacbaseSegment group, int beginningIndexInGroup) {
          setMotherGroup(group);
          setBeginningIndexInGroup(beginningIndexInGroup);
          setLengthGroup(Total_Length);
        }

        public int set_GRCONTC_Value(String content) {
          // Bound SCONT_Position 4 confines the write to GRCONTC's three characters.
          return setCharContentFor(GRCONTC_Position, SCONT_Position, content, GRCONTC_Length);
        }

        /**
         * Cached view anchored at position 1 of GRCONTR.
         */
        public GRCONTC get_GRCONTC_Groupe_Value() {
          if (aGRCONTCRubGroupe == null)
            aGRCONTCRubGroupe = new GRCONTC(this, GRCONTC_Position);
          return aGRCONTCRubGroupe;
        }

        public int set_SCONT_Value(String content) {
          return setCharContentFor(SCONT_Position, Total_Length+1, content, SCONT_Length);
        }

        public String get_SCONT_Value() {
          return getCompleteContentForSegment().substring(SCONT_Position-1);
        }
      }

      /**
       * VCONT takes the last ten characters, 11–20, after GRSTRCO (6) and GRCONTR (4).
       */
      private int VCONT_Position = 11;
      private int VCONT_Length = 10;
      private int Total_Length = 20;

      public GRCONT(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      public int set_GRSTRCO_Value(String content) {
        // Writes GRSTRCO's six characters, stopping at GRCONTR_Position 7.
        return setCharContentFor(GRSTRCO_Position, GRCONTR_Position, content, GRSTRCO_Length);
      }

      public GRSTRCO get_GRSTRCO_Groupe_Value() {
        if (aGRSTRCORubGroupe == null)
          aGRSTRCORubGroupe = new GRSTRCO(this, GRSTRCO_Position);
        return aGRSTRCORubGroupe;
      }

      /**
       * Writes GRCONTR's four characters at 7–10, stopping at VCONT_Position 11.
       */
      public int set_GRCONTR_Value(String content) {
        return setCharContentFor(GRCONTR_Position, VCONT_Position, content, GRCONTR_Length);
      }

      /**
       * Cached view anchored at position 7; its own fields count from 1 at that point.
       */
      public GRCONTR get_GRCONTR_Groupe_Value() {
        if (aGRCONTRRubGroupe == null)
          aGRCONTRRubGroupe = new GRCONTR(this, GRCONTR_Position);
        return aGRCONTRRubGroupe;
      }

      public int set_VCONT_Value(String content) {
        return setCharContentFor(VCONT_Position, Total_Length+1, content, VCONT_Length);
      }

      public String get_VCONT_Value() {
        return getCompleteContentForSegment().substring(VCONT_Position-1);
      }
    }

    /**
     * GRCOFIM3 spans GRPR13 positions 71–80, right after GRCONT (51 + 20 = 71).
     */
    private GRCOFIM3 aGRCOFIM3RubGroupe;
    private int GRCOFIM3_Position = 71;
    private int GRCOFIM3_Length = 10;

    /**
     * Ten characters: COFIM 1–2, NUENM 3–4 and CORUM 5–10.
     */
    public class GRCOFIM3
        extends PacbaseSegmentGroupe {

      private int COFIM_Position = 1;
      private int COFIM_Length = 2;
      private int NUENM_Position = 3;
      private int NUENM_Length = 2;
      private int CORUM_Position = 5;
      private int CORUM_Length = 6;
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
        // substring(0, 2) for COFIM; NUENM below uses substring(2, 4).
        return getCompleteContentForSegment().substring(COFIM_Position-1, NUENM_Position-1);
      }

      public int set_NUENM_Value(String content) {
        return setCharContentFor(NUENM_Position, CORUM_Position, content, NUENM_Length);
      }

      public String get_NUENM_Value() {
        return getCompleteContentForSegment().substring(NUENM_Position-1, CORUM_Position-1);
      }

      public int set_CORUM_Value(String content) {
        return setCharContentFor(CORUM_Position, Total_Length+1, content, CORUM_Length);
      }

      public String get_CORUM_Value() {
        return getCompleteContentForSegment().substring(CORUM_Position-1);
      }
    }

    /**
     * LORUBI (81–85) and LORUBE (86–90) are numeric. LIRUBC (91–108), TYAPP (109) and TYAPP3 (110)
     * are read and written as characters.
     */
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
     * Three-character numeric group at 111–113, after TYAPP3 at 110.
     */
    private GR3LORUS aGR3LORUSRubGroupe;
    private int GR3LORUS_Position = 111;
    private int GR3LORUS_Length = 3;
    
    public class GR3LORUS
    extends PacbaseSegmentGroupe {

      private int LORUBS_Position = 1;
      private int LORUBS_Length = 3;
      private int Total_Length = 3;

      public GR3LORUS(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      public int set_LORUBS_Value(String content) {
        return setIntContentFor(LORUBS_Position, Total_Length+1, content, LORUBS_Length);
      }

      public String get_LORUBS_Value() {
        return getCompleteContentForSegment().substring(LORUBS_Position-1);
      }

      public int set_LORUBS_Value(int content) {
        return setIntContentFor(LORUBS_Position, Total_Length+1, content, LORUBS_Length);
      }

      public int get_LORUBS_Int_Value() {
        // Reads from position 1 to the end of the content and converts it with getIntContentFor.
        return getIntContentFor(LORUBS_Position, Total_Length, getCompleteContentForSegment().substring(LORUBS_Position-1), LORUBS_Length);
      }
    }
 
    /**
     * The last three one-character fields fill 114, 115 and 116, so GRPR13 ends exactly at its
     * Total_Length of 116.
     */
    private int NBCRU_Position = 114;
    private int NBCRU_Length = 1;
    private int IDENTM_Position = 115;
    private int IDENTM_Length = 1;
    private int TDESCR_Position = 116;
    private int TDESCR_Length = 1;
    private int Total_Length = 116;

    /**
     * Built by A833 with the record as parent and start position 1; records the 116-character
     * width.
     */
    public GRPR13(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }

    public int set_GRI13_Value(String content) {
      // Writes GRI13 as a whole over positions 1–15, bounded by GRLIRUB_Position 16.
      return setCharContentFor(GRI13_Position, GRLIRUB_Position, content, GRI13_Length);
    }

    public GRI13 get_GRI13_Groupe_Value() {
      if (aGRI13RubGroupe == null)
        aGRI13RubGroupe = new GRI13(this, GRI13_Position);
      return aGRI13RubGroupe;
    }

    public int set_GRLIRUB_Value(String content) {
      return setCharContentFor(GRLIRUB_Position, PICTUI_Position, content, GRLIRUB_Length);
    }

    public GRLIRUB get_GRLIRUB_Groupe_Value() {
      if (aGRLIRUBRubGroupe == null)
        aGRLIRUBRubGroupe = new GRLIRUB(this, GRLIRUB_Position);
      return aGRLIRUBRubGroupe;
    }

    public int set_PICTUI_Value(String content) {
      // Range from 34 up to but not including 44: ten characters, matching PICTUI_Length.
      return setCharContentFor(PICTUI_Position, USAGEI_Position, content, PICTUI_Length);
    }

    public String get_PICTUI_Value() {
      // substring(33, 43) returns the ten PICTUI characters.
      return getCompleteContentForSegment().substring(PICTUI_Position-1, USAGEI_Position-1);
    }

    public int set_USAGEI_Value(String content) {
      return setCharContentFor(USAGEI_Position, REPET_Position, content, USAGEI_Length);
    }

    public String get_USAGEI_Value() {
      return getCompleteContentForSegment().substring(USAGEI_Position-1, REPET_Position-1);
    }

    public int set_REPET_Value(String content) {
      // REPET is numeric, so its text goes through setIntContentFor. The end bound is
      // GRNRURE_Position 48, giving positions 45–47.
      return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
    }

    public String get_REPET_Value() {
      return getCompleteContentForSegment().substring(REPET_Position-1, GRNRURE_Position-1);
    }

    public int set_REPET_Value(int content) {
      // Same range as the String overload, but takes an int.
      return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
    }

    public int get_REPET_Int_Value() {
      // Extracts substring(44, 47), the three REPET characters, and converts them through
      // getIntContentFor.
      return getIntContentFor(REPET_Position, GRNRURE_Position, getCompleteContentForSegment().substring(REPET_Position-1, GRNRURE_Position-1), REPET_Length);
    }

    public int set_GRNRURE_Value(String content) {
      // Writes the two GRNRURE characters at 48–49 as plain text, bounded by INDIC_Position 50.
      return setCharContentFor(GRNRURE_Position, INDIC_Position, content, GRNRURE_Length);
    }

    public GRNRURE get_GRNRURE_Groupe_Value() {
      if (aGRNRURERubGroupe == null)
        aGRNRURERubGroupe = new GRNRURE(this, GRNRURE_Position);
      return aGRNRURERubGroupe;
    }

    public int set_INDIC_Value(String content) {
      return setCharContentFor(INDIC_Position, GRCONT_Position, content, INDIC_Length);
    }

    public String get_INDIC_Value() {
      return getCompleteContentForSegment().substring(INDIC_Position-1, GRCONT_Position-1);
    }

    public int set_GRCONT_Value(String content) {
      // Writes all 20 GRCONT characters, 51–70, bounded by GRCOFIM3_Position 71.
      return setCharContentFor(GRCONT_Position, GRCOFIM3_Position, content, GRCONT_Length);
    }

    /**
     * Cached view anchored at 51, and nested groups count from 1 at their own start. For example,
     * GRCONTR begins at GRPR13 position 51 + 7 - 1 = 57, so its SCONT sits at 57 + 4 - 1 = 60.
     */
    public GRCONT get_GRCONT_Groupe_Value() {
      if (aGRCONTRubGroupe == null)
        aGRCONTRubGroupe = new GRCONT(this, GRCONT_Position);
      return aGRCONTRubGroupe;
    }

    public int set_GRCOFIM3_Value(String content) {
      return setCharContentFor(GRCOFIM3_Position, LORUBI_Position, content, GRCOFIM3_Length);
    }

    public GRCOFIM3 get_GRCOFIM3_Groupe_Value() {
      if (aGRCOFIM3RubGroupe == null)
        aGRCOFIM3RubGroupe = new GRCOFIM3(this, GRCOFIM3_Position);
      return aGRCOFIM3RubGroupe;
    }

    public int set_LORUBI_Value(String content) {
      // LORUBI is numeric: positions 81–85, with end bound LORUBE_Position 86.
      return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
    }

    public String get_LORUBI_Value() {
      return getCompleteContentForSegment().substring(LORUBI_Position-1, LORUBE_Position-1);
    }

    public int set_LORUBI_Value(int content) {
      return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
    }

    public int get_LORUBI_Int_Value() {
      // substring(80, 85) gives the five LORUBI characters passed to getIntContentFor.
      return getIntContentFor(LORUBI_Position, LORUBE_Position, getCompleteContentForSegment().substring(LORUBI_Position-1, LORUBE_Position-1), LORUBI_Length);
    }

    public int set_LORUBE_Value(String content) {
      return setIntContentFor(LORUBE_Position, LIRUBC_Position, content, LORUBE_Length);
    }

    public String get_LORUBE_Value() {
      return getCompleteContentForSegment().substring(LORUBE_Position-1, LIRUBC_Position-1);
    }

    public int set_LORUBE_Value(int content) {
      return setIntContentFor(LORUBE_Position, LIRUBC_Position, content, LORUBE_Length);
    }

    public int get_LORUBE_Int_Value() {
      // substring(85, 90) gives the five LORUBE characters.
      return getIntContentFor(LORUBE_Position, LIRUBC_Position, getCompleteContentForSegment().substring(LORUBE_Position-1, LIRUBC_Position-1), LORUBE_Length);
    }

    public int set_LIRUBC_Value(String content) {
      // Character field of 18 positions, 91–108, bounded by TYAPP_Position 109.
      return setCharContentFor(LIRUBC_Position, TYAPP_Position, content, LIRUBC_Length);
    }

    public String get_LIRUBC_Value() {
      return getCompleteContentForSegment().substring(LIRUBC_Position-1, TYAPP_Position-1);
    }

    public int set_TYAPP_Value(String content) {
      return setCharContentFor(TYAPP_Position, TYAPP3_Position, content, TYAPP_Length);
    }

    public String get_TYAPP_Value() {
      return getCompleteContentForSegment().substring(TYAPP_Position-1, TYAPP3_Position-1);
    }

    public int set_TYAPP3_Value(String content) {
      return setCharContentFor(TYAPP3_Position, GR3LORUS_Position, content, TYAPP3_Length);
    }

    public String get_TYAPP3_Value() {
      return getCompleteContentForSegment().substring(TYAPP3_Position-1, GR3LORUS_Position-1);
    }

    public int set_GR3LORUS_Value(String content) {
      // Writes GR3LORUS's three characters as plain text, bounded by NBCRU_Position 114.
      return setCharContentFor(GR3LORUS_Position, NBCRU_Position, content, GR3LORUS_Length);
    }

    public GR3LORUS get_GR3LORUS_Groupe_Value() {
      if (aGR3LORUSRubGroupe == null)
        aGR3LORUSRubGroupe = new GR3LORUS(this, GR3LORUS_Position);
      return aGR3LORUSRubGroupe;
    }

    public int set_NBCRU_Value(String content) {
      return setCharContentFor(NBCRU_Position, IDENTM_Position, content, NBCRU_Length);
    }

    public String get_NBCRU_Value() {
      return getCompleteContentForSegment().substring(NBCRU_Position-1, IDENTM_Position-1);
    }

    public int set_IDENTM_Value(String content) {
      return setCharContentFor(IDENTM_Position, TDESCR_Position, content, IDENTM_Length);
    }

    public String get_IDENTM_Value() {
      return getCompleteContentForSegment().substring(IDENTM_Position-1, TDESCR_Position-1);
    }

    public int set_TDESCR_Value(String content) {
      // End bound 117, one past GRPR13.
      return setCharContentFor(TDESCR_Position, Total_Length+1, content, TDESCR_Length);
    }

    public String get_TDESCR_Value() {
      // Reads from index 115 to the end of the content returned for this group.
      return getCompleteContentForSegment().substring(TDESCR_Position-1);
    }
  }
  /**
   * Flat fields after GRPR13 start at 117 (1 + 116) and follow one another without gaps: NIVRU
   * 117–118, PICTUE 119–128, TYRUB 129, VARIA 130, LCONT2 131, NEGAT2 132, SCONT2 133, VCONT2
   * 134–143.
   */
  private static int NIVRU_Position = 117;
  private static int NIVRU_Length = 2;
  private static int PICTUE_Position = 119;
  private static int PICTUE_Length = 10;
  private static int TYRUB_Position = 129;
  private static int TYRUB_Length = 1;
  private static int VARIA_Position = 130;
  private static int VARIA_Length = 1;
  private static int LCONT2_Position = 131;
  private static int LCONT2_Length = 1;
  private static int NEGAT2_Position = 132;
  private static int NEGAT2_Length = 1;
  private static int SCONT2_Position = 133;
  private static int SCONT2_Length = 1;
  private static int VCONT2_Position = 134;
  private static int VCONT2_Length = 10;
  /**
   * Record width: 116 + 2 + 10 + 1 + 1 + 1 + 1 + 1 + 10 = 143.
   */
  private static int Total_Length = 143;

  /**
   * Starts from a string of spaces and lets initializeWith build the record content with the
   * 143-character width.
   */
  public A833() {
    initializeWith("                                                                                                    ", Total_Length);
  }

  /**
   * Prepends one space to the caller's text, so the string handed to initializeWith is one
   * character longer than content.
   */
  public A833(String content) {
    initializeWith(" " + content, Total_Length);
  }

  public int set_GRPR13_Value(String content) {
    // Writes all 116 GRPR13 characters as one string, bounded by NIVRU_Position 117.
    return setCharContentFor(GRPR13_Position, NIVRU_Position, content, GRPR13_Length);
  }

  /**
   * Builds the GRPR13 view on the first call, with this record as parent and position 1, then
   * returns the cached instance.
   */
  public GRPR13 get_GRPR13_Groupe_Value() {
    if (aGRPR13RubGroupe == null)
      aGRPR13RubGroupe = new GRPR13(this, GRPR13_Position);
    return aGRPR13RubGroupe;
  }

  public int set_NIVRU_Value(String content) {
    // NIVRU is numeric: positions 117–118, with end bound PICTUE_Position 119.
    return setIntContentFor(NIVRU_Position, PICTUE_Position, content, NIVRU_Length);
  }

  public String get_NIVRU_Value() {
    return getCompleteContentForSegment().substring(NIVRU_Position-1, PICTUE_Position-1);
  }

  public int set_NIVRU_Value(int content) {
    return setIntContentFor(NIVRU_Position, PICTUE_Position, content, NIVRU_Length);
  }

  public int get_NIVRU_Int_Value() {
    // substring(116, 118) gives the two NIVRU characters, converted through getIntContentFor.
    return getIntContentFor(NIVRU_Position, PICTUE_Position, getCompleteContentForSegment().substring(NIVRU_Position-1, PICTUE_Position-1), NIVRU_Length);
  }

  public int set_PICTUE_Value(String content) {
    return setCharContentFor(PICTUE_Position, TYRUB_Position, content, PICTUE_Length);
  }

  public String get_PICTUE_Value() {
    // substring(118, 128) returns the ten PICTUE characters.
    return getCompleteContentForSegment().substring(PICTUE_Position-1, TYRUB_Position-1);
  }

  public int set_TYRUB_Value(String content) {
    return setCharContentFor(TYRUB_Position, Total_Length+1, content, TYRUB_Length);
  }

  public String get_TYRUB_Value() {
    // Reads substring(128, 129), the single TYRUB character.
    return getCompleteContentForSegment().substring(TYRUB_Position-1, VARIA_Position-1);
  }

  public int set_VARIA_Value(String content) {
    // End bound computed as position plus length, 130 + 1 = 131, which equals LCONT2_Position.
    return setCharContentFor(VARIA_Position, VARIA_Position+VARIA_Length, content, VARIA_Length);
  }

  public String get_VARIA_Value() {
    return getCompleteContentForSegment().substring(VARIA_Position-1, LCONT2_Position-1);
  }

  public int set_LCONT2_Value(String content) {
    return setCharContentFor(LCONT2_Position, LCONT2_Position+LCONT2_Length, content, LCONT2_Length);
  }

  public String get_LCONT2_Value() {
    return getCompleteContentForSegment().substring(LCONT2_Position-1, NEGAT2_Position-1);
  }

  public int set_NEGAT2_Value(String content) {
    return setCharContentFor(NEGAT2_Position, NEGAT2_Position+NEGAT2_Length, content, NEGAT2_Length);
  }

  public String get_NEGAT2_Value() {
    return getCompleteContentForSegment().substring(NEGAT2_Position-1, SCONT2_Position-1);
  }

  public int set_SCONT2_Value(String content) {
    return setCharContentFor(SCONT2_Position, SCONT2_Position+SCONT2_Length, content, SCONT2_Length);
  }

  public String get_SCONT2_Value() {
    return getCompleteContentForSegment().substring(SCONT2_Position-1, VCONT2_Position-1);
  }

  public int set_VCONT2_Value(String content) {
    return setCharContentFor(VCONT2_Position, VCONT2_Position+VCONT2_Length, content, VCONT2_Length);
  }

  public String get_VCONT2_Value() {
    // No end index: reads from index 133 to the end, which is ten characters when the content
    // holds the full 143.
    return getCompleteContentForSegment().substring(VCONT2_Position-1);
  }
}
