/*
 * Maps a single fixed-width text record onto named fields, each placed by a 1-based start position
 * and a length held in static ints. A getter slices the full segment content with substring(start
 * - 1, nextStart - 1), so a field ends where the next one begins. The last field of a range
 * instead reads from start - 1 to the end of the content. Setters pass the same start and
 * next-start pair, plus a length, to the inherited setCharContentFor or setIntContentFor; numeric
 * fields get both String and int forms. Two sub-ranges, at positions 36 and 90, are also exposed
 * as inner group objects that are created on first request.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EY12 extends PacbaseSegment
{
    public static final String copyright = 
	"""
			Licensed Materials - Property of IBM
			5725-h03
			(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.
			US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";

    /* -*****************-
     * Group declaration *
     *-*******************/
    
    private  GRLOENR aGRLOENRRubGroupe;
    /**
     * The group covers positions 36 through 41 (36 + 6 = 42), which is why NBENR starts at 42.
     */
    private  static int GRLOENR_Position = 36;
    private  static int GRLOENR_Length = 6;
    
    /**
     * Splits the six characters at record position 36 into two three-character subfields,
     * addressed relative to the group rather than to the whole record.
     */
    public class GRLOENR extends PacbaseSegmentGroupe
    {
        /**
         * These positions count from 1 inside the group, so LOENRI is group characters 1-3 and
         * LOENRE is 4-6.
         */
        private  int LOENRI_Position = 1;
        private  int LOENRI_Length = 3;
        private  int LOENRE_Position = 4;
        private  int LOENRE_Length = 3;
        private  int  Total_Length = 6;
        
        /**
         * Ties the group to its parent segment and records where it starts there; the length comes
         * from the group's own Total_Length of 6, not from the record's.
         */
        public GRLOENR(GenericPacbaseSegment group, int beginningIndexInGroup)
        {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        public int set_LOENRI_Value(String content)
        {
            // The next subfield's start (4) is used as the exclusive end, so only group characters
            // 1-3 are written.
            return setCharContentFor(LOENRI_Position, LOENRE_Position, content, LOENRI_Length);
        }
        public String get_LOENRI_Value(int content)
        {
            // substring(0, 3) returns group characters 1-3; the int argument plays no part in the
            // result.
            return getCompleteContentForSegment().substring(LOENRI_Position - 1, LOENRE_Position - 1);
        }

        public int set_LOENRE_Value(String content)
        {
            // As the last subfield, it uses Total_Length + 1 = 7 as its exclusive end, which
            // covers characters 4-6.
            return setCharContentFor(LOENRE_Position, Total_Length + 1, content, LOENRE_Length);
        }
        public String get_LOENRE_Value()
        {
            // Takes everything from index 3 to the end of the content, with no explicit end.
            return getCompleteContentForSegment().substring(LOENRE_Position - 1);
        }

    }
    
    /**
     * The layout is contiguous: each start equals the previous start plus its length (42 + 4 = 46,
     * 46 + 2 = 48, up to 86 + 4 = 90). Getters use the next start as their end, so changing one
     * length means shifting every later position.
     */
    private  static int NBENR_Position = 42;
    private  static int NBENR_Length = 4;
    private  static int LOENRS_Position = 46;
    private  static int LOENRS_Length = 2;
    private  static int VALST_Position = 48;
    private  static int VALST_Length = 10;
    private  static int COMOU_Position = 58;
    private  static int COMOU_Length = 6;
    private  static int OCCDEP_Position = 64;
    private  static int OCCDEP_Length = 1;
    private  static int ORGA_Position = 65;
    private  static int ORGA_Length = 1;
    private  static int LOENR_Position = 66;
    private  static int LOENR_Length = 5;
    private  static int LOENR1_Position = 71;
    private  static int LOENR1_Length = 5;
    private  static int LOENR2_Position = 76;
    private  static int LOENR2_Length = 5;
    private  static int LOENR3_Position = 81;
    private  static int LOENR3_Length = 5;
    private  static int COSEGR_Position = 86;
    private  static int COSEGR_Length = 4;
    
    // Group declaration
    
    private  GRUSRCOD aGRUSRCODRubGroupe;
    /**
     * Covers positions 90 through 109, so LIBSEG follows at 110.
     */
    private  static int GRUSRCOD_Position = 90;
    private  static int GRUSRCOD_Length = 20;
    
    /**
     * Splits the twenty characters at record position 90 into a fifteen-character PRONAM and a
     * five-character FILLER1.
     */
    public class GRUSRCOD extends PacbaseSegmentGroupe
    {
        private  int PRONAM_Position = 1;
        private  int PRONAM_Length = 15;
        private  int FILLER1_Position = 16;
        private  int FILLER1_Length = 5;
        private  int  Total_Length = 20;
        
        public GRUSRCOD(GenericPacbaseSegment group, int beginningIndexInGroup)
        {
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        public int set_PRONAM_Value(String content)
        {
            // Writes group characters 1-15, ending before FILLER1_Position 16.
            return setCharContentFor(PRONAM_Position, FILLER1_Position, content, PRONAM_Length);
        }
        public String get_PRONAM_Value()
        {
            return getCompleteContentForSegment().substring(PRONAM_Position - 1, FILLER1_Position - 1);
        }

        public int set_FILLER1_Value(String content)
        {
            // Writes group characters 16-20, using Total_Length + 1 = 21 as the exclusive end.
            return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
        }
        public String get_FILLER1_Value()
        {
            return getCompleteContentForSegment().substring(FILLER1_Position - 1);
        }

    }
    
    /**
     * The final fields continue the chain: 110 + 36 = 146, 146 + 3 = 149, and 149 + 5 = 154.
     */
    private  static int LIBSEG_Position = 110;
    private  static int LIBSEG_Length = 36;
    private  static int NBRUB1_Position = 146;
    private  static int NBRUB1_Length = 3;
    private  static int LOENS5_Position = 149;
    private  static int LOENS5_Length = 5;
    /**
     * Record length. The last fields use Total_Length + 1 (154) as their exclusive end.
     */
    private  static int  Total_Length = 153;
    
    /* *****************
     * Constructor     *
     *******************/
    public EY12()
    {
        // Starts from a blank string and passes the record length 153 to initializeWith.
        String content = "                                                                                                    ";
        initializeWith(content, Total_Length);
    }
    
    public EY12(String content)
    {
        // Unlike the default constructor, it uses the caller's text, with one space placed in
        // front of it before initializeWith receives it.
        initializeWith(" "+content, Total_Length);
    }
    
    /**
     * The key range has no position constants; 35 is GRLOENR_Position - 1, so this writes
     * positions 1-35 and stops before 36.
     */
    public int set_GRCLEEY_Value(String content)
    {
        return setCharContentFor(1, GRLOENR_Position, content, 35);
    }
    
   public int set_GRLOENR_Value(String content)
    {
        // Writes all six group characters as one field, bypassing the two separate setters on the
        // GRLOENR object.
        return setCharContentFor(GRLOENR_Position, NBENR_Position, content, GRLOENR_Length);
    }
    
    /**
     * Built once with this record and start 36, then cached, so every later call returns the same
     * instance.
     */
    public GRLOENR get_GRLOENR_Groupe_Value()
    {
        if (aGRLOENRRubGroupe == null)
        {
           aGRLOENRRubGroupe = new GRLOENR(this,GRLOENR_Position);
        }
        return aGRLOENRRubGroupe;
    }

    public int set_NBENR_Value(String content)
    {
        // NBENR is numeric, so it goes through setIntContentFor; the int overload below uses the
        // same 42-46 bounds.
        return setIntContentFor(NBENR_Position, LOENRS_Position, content, NBENR_Length);
    }
    public String get_NBENR_Value()
    {
        return getCompleteContentForSegment().substring(NBENR_Position - 1, LOENRS_Position - 1);
    }
    public int set_NBENR_Value(int content)
    {
        return setIntContentFor(NBENR_Position, LOENRS_Position, content, NBENR_Length);
   }
    public int get_NBENR_Int_Value()
    {
        // Reads positions 42-45 as text, then passes them with the field's bounds and length to
        // getIntContentFor for conversion.
        String stringContent = getCompleteContentForSegment().substring(NBENR_Position - 1, LOENRS_Position - 1);
        return getIntContentFor(NBENR_Position, LOENRS_Position, stringContent, NBENR_Length);
    }

    public int set_LOENRS_Value(String content)
    {
        // LOENRS fills just two characters, positions 46-47, ending at VALST_Position 48.
        return setIntContentFor(LOENRS_Position, VALST_Position, content, LOENRS_Length);
    }
    public String get_LOENRS_Value()
    {
        return getCompleteContentForSegment().substring(LOENRS_Position - 1, VALST_Position - 1);
    }
    public int set_LOENRS_Value(int content)
    {
        return setIntContentFor(LOENRS_Position, VALST_Position, content, LOENRS_Length);
   }
    public int get_LOENRS_Int_Value()
    {
        String stringContent = getCompleteContentForSegment().substring(LOENRS_Position - 1, VALST_Position - 1);
        return getIntContentFor(LOENRS_Position, VALST_Position, stringContent, LOENRS_Length);
    }

    public int set_VALST_Value(String content)
    {
        // Ten characters, 48-57; written as text rather than as a number.
        return setCharContentFor(VALST_Position, COMOU_Position, content, VALST_Length);
    }
    public String get_VALST_Value()
    {
        return getCompleteContentForSegment().substring(VALST_Position - 1, COMOU_Position - 1);
    }

    public int set_COMOU_Value(String content)
    {
        return setCharContentFor(COMOU_Position, OCCDEP_Position, content, COMOU_Length);
    }
    public String get_COMOU_Value()
    {
        return getCompleteContentForSegment().substring(COMOU_Position - 1, OCCDEP_Position - 1);
    }

    public int set_OCCDEP_Value(String content)
    {
        // OCCDEP and ORGA (below) are single characters, so start and next start differ by exactly
        // 1.
        return setCharContentFor(OCCDEP_Position, ORGA_Position, content, OCCDEP_Length);
    }
    public String get_OCCDEP_Value()
    {
        return getCompleteContentForSegment().substring(OCCDEP_Position - 1, ORGA_Position - 1);
    }

    public int set_ORGA_Value(String content)
    {
        return setCharContentFor(ORGA_Position, LOENR_Position, content, ORGA_Length);
    }
    public String get_ORGA_Value()
    {
        return getCompleteContentForSegment().substring(ORGA_Position - 1, LOENR_Position - 1);
    }

    public int set_LOENR_Value(String content)
    {
        // LOENR, LOENR1, LOENR2 and LOENR3 are four adjacent five-character numeric fields running
        // from 66 to 85.
        return setIntContentFor(LOENR_Position, LOENR1_Position, content, LOENR_Length);
    }
    public String get_LOENR_Value()
    {
        return getCompleteContentForSegment().substring(LOENR_Position - 1, LOENR1_Position - 1);
    }
    public int set_LOENR_Value(int content)
    {
        return setIntContentFor(LOENR_Position, LOENR1_Position, content, LOENR_Length);
   }
    public int get_LOENR_Int_Value()
    {
        String stringContent = getCompleteContentForSegment().substring(LOENR_Position - 1, LOENR1_Position - 1);
        return getIntContentFor(LOENR_Position, LOENR1_Position, stringContent, LOENR_Length);
    }

    public int set_LOENR1_Value(String content)
    {
        return setIntContentFor(LOENR1_Position, LOENR2_Position, content, LOENR1_Length);
    }
    public String get_LOENR1_Value()
    {
        return getCompleteContentForSegment().substring(LOENR1_Position - 1, LOENR2_Position - 1);
    }
    public int set_LOENR1_Value(int content)
    {
        return setIntContentFor(LOENR1_Position, LOENR2_Position, content, LOENR1_Length);
   }
    public int get_LOENR1_Int_Value()
    {
        String stringContent = getCompleteContentForSegment().substring(LOENR1_Position - 1, LOENR2_Position - 1);
        return getIntContentFor(LOENR1_Position, LOENR2_Position, stringContent, LOENR1_Length);
    }

    public int set_LOENR2_Value(String content)
    {
        return setIntContentFor(LOENR2_Position, LOENR3_Position, content, LOENR2_Length);
    }
    public String get_LOENR2_Value()
    {
        return getCompleteContentForSegment().substring(LOENR2_Position - 1, LOENR3_Position - 1);
    }
    public int set_LOENR2_Value(int content)
    {
        return setIntContentFor(LOENR2_Position, LOENR3_Position, content, LOENR2_Length);
   }
    public int get_LOENR2_Int_Value()
    {
        String stringContent = getCompleteContentForSegment().substring(LOENR2_Position - 1, LOENR3_Position - 1);
        return getIntContentFor(LOENR2_Position, LOENR3_Position, stringContent, LOENR2_Length);
    }

    public int set_LOENR3_Value(String content)
    {
        return setIntContentFor(LOENR3_Position, COSEGR_Position, content, LOENR3_Length);
    }
    public String get_LOENR3_Value()
    {
        return getCompleteContentForSegment().substring(LOENR3_Position - 1, COSEGR_Position - 1);
    }
    public int set_LOENR3_Value(int content)
    {
        return setIntContentFor(LOENR3_Position, COSEGR_Position, content, LOENR3_Length);
   }
    public int get_LOENR3_Int_Value()
    {
        String stringContent = getCompleteContentForSegment().substring(LOENR3_Position - 1, COSEGR_Position - 1);
        return getIntContentFor(LOENR3_Position, COSEGR_Position, stringContent, LOENR3_Length);
    }

    public int set_COSEGR_Value(String content)
    {
        // COSEGR ends at GRUSRCOD_Position, so it covers 86-89 and touches the group range.
        return setCharContentFor(COSEGR_Position, GRUSRCOD_Position, content, COSEGR_Length);
    }
    public String get_COSEGR_Value()
    {
        return getCompleteContentForSegment().substring(COSEGR_Position - 1, GRUSRCOD_Position - 1);
    }

    public int set_GRUSRCOD_Value(String content)
    {
        // Writes positions 90-109 as a whole, as an alternative to the PRONAM and FILLER1 setters
        // on the group object.
        return setCharContentFor(GRUSRCOD_Position, LIBSEG_Position, content, GRUSRCOD_Length);
    }
    
    public GRUSRCOD get_GRUSRCOD_Groupe_Value()
    {
        // Same lazy creation as GRLOENR, bound at start 90.
        if (aGRUSRCODRubGroupe == null)
        {
           aGRUSRCODRubGroupe = new GRUSRCOD(this,GRUSRCOD_Position);
        }
        return aGRUSRCODRubGroupe;
    }

    public int set_LIBSEG_Value(String content)
    {
        return setCharContentFor(LIBSEG_Position, NBRUB1_Position, content, LIBSEG_Length);
    }
    public String get_LIBSEG_Value()
    {
        return getCompleteContentForSegment().substring(LIBSEG_Position - 1, NBRUB1_Position - 1);
    }

    public int set_NBRUB1_Value(String content)
    {
        // Three numeric characters, 146-148.
        return setIntContentFor(NBRUB1_Position, LOENS5_Position, content, NBRUB1_Length);
    }
    public String get_NBRUB1_Value()
    {
        return getCompleteContentForSegment().substring(NBRUB1_Position - 1, LOENS5_Position - 1);
    }
    public int set_NBRUB1_Value(int content)
    {
        return setIntContentFor(NBRUB1_Position, LOENS5_Position, content, NBRUB1_Length);
   }
    public int get_NBRUB1_Int_Value()
    {
        String stringContent = getCompleteContentForSegment().substring(NBRUB1_Position - 1, LOENS5_Position - 1);
        return getIntContentFor(NBRUB1_Position, LOENS5_Position, stringContent, NBRUB1_Length);
    }

    public int set_LOENS5_Value(String content)
    {
        // As the record's last field, it ends at Total_Length + 1 = 154, covering 149-153.
        return setIntContentFor(LOENS5_Position, Total_Length + 1, content, LOENS5_Length);
    }
    public String get_LOENS5_Value()
    {
        // Reads from index 148 to the end of the content rather than to a fixed end.
        return getCompleteContentForSegment().substring(LOENS5_Position - 1);
    }
    public int set_LOENS5_Value(int content)
    {
        return setIntContentFor(LOENS5_Position, Total_Length + 1, content, LOENS5_Length);
   }
    public int get_LOENS5_Int_Value()
    {
        // The text slice has no end, but the exclusive end still goes to getIntContentFor as 154.
        String stringContent = getCompleteContentForSegment().substring(LOENS5_Position - 1);
        return getIntContentFor(LOENS5_Position, Total_Length + 1, stringContent, LOENS5_Length);
    }

}
