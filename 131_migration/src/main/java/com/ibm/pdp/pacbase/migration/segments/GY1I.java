/*
 * Maps a fixed-width 103-character record onto named fields, each given by a 1-based start
 * position and a length. Each plain field has a setter and a getter. The setter passes its own
 * start, the next field's start and its width to setCharContentFor or setIntContentFor. The getter
 * cuts the same span out of getCompleteContentForSegment() after subtracting one from both
 * positions. Compound fields are inner PacbaseSegmentGroupe classes, built lazily and bound to a
 * parent and a start position, whose sub-fields count positions from 1 inside the group. Because
 * each accessor ends at the following field's start, the position constants must stay contiguous
 * and in step with Total_Length.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The layout has no gaps: NDMVT 1, GRPAFTAB 2–11, COECR 12–17, GR9NULIG 18–20, CORUB 21–26, TYPOS
 * 27, GRPOLEC 28–29, GRPOCEC 30–32, NARUE 33, PRRUB 34, one-character fields 35–41, REPETH 42–43,
 * REPETV 44–45, STRCE 46, OPEP 47, OPMAJ 48, GRZSOURM 49–58, TYSOUR 59, GRZSOURA 60–69, NIVST
 * 70–71, VAREC 72, LIBEC 73–102 and RUBRES 103.
 */
public class GY1I extends PacbaseSegment {
    public static final String copyright = "Licensed Materials - Property of Northwind Software\n5725-H03\n(C) Copyright Northwind Software 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    
    /**
     * Top-level positions are static, so every instance shares one layout; getters turn them into
     * 0-based substring bounds by subtracting one, so NDMVT at position 1 reads index range [0,1).
     */
    private static int NDMVT_Position = 1;
    private static int NDMVT_Length = 1;
    
    /**
     * Cached view of record positions 2–11; it stays null until the first call to
     * get_GRPAFTAB_Groupe_Value and is reused afterwards.
     */
    private GRPAFTAB aGRPAFTABRubGroupe;
    private static int GRPAFTAB_Position = 2;
    private static int GRPAFTAB_Length = 10;
    
    /**
     * Splits the 10-character block that starts at record position 2 into GRTYENT3 (group
     * positions 1–3), GRTYPAF3 (4–6) and X04 (7–10); positions here are relative to the group, so
     * group position 7 is record position 2+7-1 = 8.
     */
    public class GRPAFTAB extends PacbaseSegmentGroupe
    {
        /**
         * The nested group is given this GRPAFTAB, not the whole record, as its mother group, so
         * its own positions count from the start of GRPAFTAB.
         */
        private GRTYENT3 aGRTYENT3RubGroupe;
        private int GRTYENT3_Position = 1;
        private int GRTYENT3_Length = 3;
        
        /**
         * Second level of nesting: this 3-character group starts at position 1 of GRPAFTAB, which
         * is record position 2, so X01A falls on record position 2 and X02A on record positions
         * 3–4.
         */
        public class GRTYENT3 extends PacbaseSegmentGroupe
        {
            private int X01A_Position = 1;
            private int X01A_Length = 1;
            
            
            private int X02A_Position = 2;
            private int X02A_Length = 2;
            
            private int Total_Length = 3;
            
            /**
             * Each group constructor makes the same three calls: the enclosing segment or group,
             * the 1-based start inside it, and the fixed width; these are all the group receives
             * about where it sits.
             */
            public GRTYENT3(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
            {
                setMotherGroup(monGroupe);
                setBeginningIndexInGroup(positionDebutDansGroupe);
                setLengthGroup(Total_Length);
            }
            
            /**
             * The end argument is the next field's start (2), so the written span is [1,2), one
             * character, which matches X01A_Length.
             */
            public int set_X01A_Value(String contenu)
            {
                return setCharContentFor(X01A_Position, X02A_Position, contenu, X01A_Length);
            }
            
            public String get_X01A_Value()
            {
                // Reads this group's content, not the record's, so the bounds 0..1 are relative to
                // the group.
                return getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
            }
        
            
            public int set_X02A_Value(String contenu)
            {
                // X02A is the group's last field and has no successor, so Total_Length+1 (4)
                // serves as the exclusive end, giving positions 2–3.
                return setCharContentFor(X02A_Position, Total_Length+1, contenu, X02A_Length);
            }
            
            public String get_X02A_Value()
            {
                // Open-ended substring from group index 1; it yields two characters only while the
                // group content is exactly Total_Length (3) long.
                return getCompleteContentForSegment().substring(X02A_Position-1);
            }
        }
        
        
        private GRTYPAF3 aGRTYPAF3RubGroupe;
        private int GRTYPAF3_Position = 4;
        private int GRTYPAF3_Length = 3;
        
        /**
         * Same shape as GRTYENT3, one slot later: it starts at GRPAFTAB position 4, which is
         * record positions 5–7, with X01 on record 5 and DUSEN on record 6–7.
         */
        public class GRTYPAF3 extends PacbaseSegmentGroupe
        {
            private int X01_Position = 1;
            private int X01_Length = 1;
            
            
            private int DUSEN_Position = 2;
            private int DUSEN_Length = 2;
            
            private int Total_Length = 3;
            
            public GRTYPAF3(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
            {
                setMotherGroup(monGroupe);
                setBeginningIndexInGroup(positionDebutDansGroupe);
                setLengthGroup(Total_Length);
            }
            
            public int set_X01_Value(String contenu)
            {
                // Ends at DUSEN's start (2), so exactly one character is written.
                return setCharContentFor(X01_Position, DUSEN_Position, contenu, X01_Length);
            }
            
            public String get_X01_Value()
            {
                return getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
            }
        
            
            public int set_DUSEN_Value(String contenu)
            {
                // Last field of the group, bounded by Total_Length+1 (4).
                return setCharContentFor(DUSEN_Position, Total_Length+1, contenu, DUSEN_Length);
            }
            
            public String get_DUSEN_Value()
            {
                return getCompleteContentForSegment().substring(DUSEN_Position-1);
            }
        }
        
        
        /**
         * X04 is GRPAFTAB's only plain field: group positions 7–10, which are record positions
         * 8–11.
         */
        private int X04_Position = 7;
        private int X04_Length = 4;
        
        /**
         * Must equal GRTYENT3_Length + GRTYPAF3_Length + X04_Length (3+3+4 = 10) and the outer
         * GRPAFTAB_Length.
         */
        private int Total_Length = 10;
        
        public GRPAFTAB(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
        {
            setMotherGroup(monGroupe);
            setBeginningIndexInGroup(positionDebutDansGroupe);
            setLengthGroup(Total_Length);
        }
        
        /**
         * Writes the whole three-character GRTYENT3 slice as one string, bounded by GRTYPAF3's
         * start (4). The object from get_GRTYENT3_Groupe_Value addresses these same characters
         * field by field.
         */
        public int set_GRTYENT3_Value(String contenu)
        {
            return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, contenu, GRTYENT3_Length);
        }
        
        /**
         * Creates the sub-group once, with this group as mother and position 1, and returns that
         * same instance on every later call.
         */
        public GRTYENT3 get_GRTYENT3_Groupe_Value()
        {
            if (aGRTYENT3RubGroupe == null)
            {
                aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
            }
            return aGRTYENT3RubGroupe;
        }
        
        public int set_GRTYPAF3_Value(String contenu)
        {
            // The span ends where X04 begins (7), so a setter for an inner group is bounded by its
            // next sibling's start, just as a plain field is.
            return setCharContentFor(GRTYPAF3_Position, X04_Position, contenu, GRTYPAF3_Length);
        }
        
        public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
        {
            if (aGRTYPAF3RubGroupe == null)
            {
                aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
            }
            return aGRTYPAF3RubGroupe;
        }
        
        public int set_X04_Value(String contenu)
        {
            // Bounded by Total_Length+1 (11), so it writes group positions 7–10.
            return setCharContentFor(X04_Position, Total_Length+1, contenu, X04_Length);
        }
        
        public String get_X04_Value()
        {
            // Takes everything from group index 6 onward, four characters when the group is 10
            // long.
            return getCompleteContentForSegment().substring(X04_Position-1);
        }
    }
    
    
    /**
     * COECR covers record positions 12–17; its getter ends at GR9NULIG's start, 18, which gives
     * six characters.
     */
    private static int COECR_Position = 12;
    private static int COECR_Length = 6;
    
    private GR9NULIG aGR9NULIGRubGroupe;
    private static int GR9NULIG_Position = 18;
    private static int GR9NULIG_Length = 3;
    
    /**
     * Group whose only field, NULIG, fills the whole 3-character slice at record positions 18–20;
     * it has text and int accessors for that field.
     */
    public class GR9NULIG extends PacbaseSegmentGroupe
    {
        private int NULIG_Position = 1;
        private int NULIG_Length = 3;
        
        private int Total_Length = 3;
        
        public GR9NULIG(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
        {
            setMotherGroup(monGroupe);
            setBeginningIndexInGroup(positionDebutDansGroupe);
            setLengthGroup(Total_Length);
        }
        
        public int set_NULIG_Value(String contenu)
        {
            // Numeric fields go through setIntContentFor instead of setCharContentFor; this
            // overload takes the value as text.
            return setIntContentFor(NULIG_Position, Total_Length+1, contenu, NULIG_Length);
        }
        
        public String get_NULIG_Value()
        {
            return getCompleteContentForSegment().substring(NULIG_Position-1);
        }
        
        
        /**
         * Int overload of the same setter, over the same span 1..4 (exclusive).
         */
        public int set_NULIG_Value(int contenu)
        {
            return setIntContentFor(NULIG_Position, Total_Length+1, contenu, NULIG_Length);
        }
        
        public int get_NULIG_Int_Value()
        {
            // Passes the field's current text, from group index 0, and its width 3 to
            // getIntContentFor, and returns the number that helper gives back.
            return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);
        }
    }
    
    
    private static int CORUB_Position = 21;
    private static int CORUB_Length = 6;
    
    private static int TYPOS_Position = 27;
    private static int TYPOS_Length = 1;
    
    /**
     * GRPOLEC covers record positions 28–29.
     */
    private GRPOLEC aGRPOLECRubGroupe;
    private static int GRPOLEC_Position = 28;
    private static int GRPOLEC_Length = 2;
    /**
     * Cached GRPOCEC view, declared here although its class and position constants come further
     * down; order does not matter because they are only read inside methods.
     */
    private GRPOCEC aGRPOCECRubGroupe;
    
    /**
     * Two-character numeric group whose only field, QNOLIG, fills it; it is built the same way as
     * GR9NULIG.
     */
    public class GRPOLEC extends PacbaseSegmentGroupe
    {
        private int QNOLIG_Position = 1;
        private int QNOLIG_Length = 2;
        
        private int Total_Length = 2;
        
        public GRPOLEC(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
        {
            setMotherGroup(monGroupe);
            setBeginningIndexInGroup(positionDebutDansGroupe);
            setLengthGroup(Total_Length);
        }
        
        public int set_QNOLIG_Value(String contenu)
        {
            return setIntContentFor(QNOLIG_Position, Total_Length+1, contenu, QNOLIG_Length);
        }
        
        public String get_QNOLIG_Value()
        {
            return getCompleteContentForSegment().substring(QNOLIG_Position-1);
        }
        
        
        public int set_QNOLIG_Value(int contenu)
        {
            return setIntContentFor(QNOLIG_Position, Total_Length+1, contenu, QNOLIG_Length);
        }
        
        public int get_QNOLIG_Int_Value()
        {
            return getIntContentFor(QNOLIG_Position, Total_Length, getCompleteContentForSegment().substring(QNOLIG_Position-1), QNOLIG_Length);
        }
    }
    
    
    /**
     * Seven one-character fields, ATTRIL through ATTRZR, take consecutive positions 35–41; each
     * setter ends at the next one's start.
     */
    private static int ATTRIL_Position = 35;
    private static int ATTRIL_Length = 1;
    
    private static int ATTRIR_Position = 36;
    private static int ATTRIR_Length = 1;
    
    private static int ATTRPL_Position = 37;
    private static int ATTRPL_Length = 1;
    
    private static int ATTRPR_Position = 38;
    private static int ATTRPR_Length = 1;
    
    private static int ATTRCL_Position = 39;
    private static int ATTRCL_Length = 1;
    
    private static int ATTRCR_Position = 40;
    private static int ATTRCR_Length = 1;
    
    private static int ATTRZR_Position = 41;
    private static int ATTRZR_Length = 1;
    
    /**
     * REPETH and REPETV are the only top-level numeric fields, two characters each, at positions
     * 42–43 and 44–45.
     */
    private static int REPETH_Position = 42;
    private static int REPETH_Length = 2;
    
    private static int REPETV_Position = 44;
    private static int REPETV_Length = 2;
    
    private static int STRCE_Position = 46;
    private static int STRCE_Length = 1;
    
    private static int OPEP_Position = 47;
    private static int OPEP_Length = 1;
    
    private static int OPMAJ_Position = 48;
    private static int OPMAJ_Length = 1;
    
    private GRZSOURM aGRZSOURMRubGroupe;
    private static int GRZSOURM_Position = 49;
    private static int GRZSOURM_Length = 10;
    
    /**
     * Ten characters at record positions 49–58, split into FIENR (group 1–4, record 49–52) and
     * CORUM (group 5–10, record 53–58).
     */
    public class GRZSOURM extends PacbaseSegmentGroupe
    {
        private int FIENR_Position = 1;
        private int FIENR_Length = 4;
        
        
        private int CORUM_Position = 5;
        private int CORUM_Length = 6;
        
        private int Total_Length = 10;
        
        public GRZSOURM(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
        {
            setMotherGroup(monGroupe);
            setBeginningIndexInGroup(positionDebutDansGroupe);
            setLengthGroup(Total_Length);
        }
        
        public int set_FIENR_Value(String contenu)
        {
            // Ends at CORUM's start (5), so four characters are written.
            return setCharContentFor(FIENR_Position, CORUM_Position, contenu, FIENR_Length);
        }
        
        public String get_FIENR_Value()
        {
            return getCompleteContentForSegment().substring(FIENR_Position-1,CORUM_Position-1);
        }
    
        
        public int set_CORUM_Value(String contenu)
        {
            return setCharContentFor(CORUM_Position, Total_Length+1, contenu, CORUM_Length);
        }
        
        public String get_CORUM_Value()
        {
            return getCompleteContentForSegment().substring(CORUM_Position-1);
        }
    }
    
    
    private static int TYSOUR_Position = 59;
    private static int TYSOUR_Length = 1;
    
    private GRZSOURA aGRZSOURARubGroupe;
    private static int GRZSOURA_Position = 60;
    private static int GRZSOURA_Length = 10;
    
    /**
     * Same 4+6 split as GRZSOURM, at record positions 60–69: COSEGA on 60–63 and CORUBA on 64–69.
     */
    public class GRZSOURA extends PacbaseSegmentGroupe
    {
        private int COSEGA_Position = 1;
        private int COSEGA_Length = 4;
        
        
        private int CORUBA_Position = 5;
        private int CORUBA_Length = 6;
        
        private int Total_Length = 10;
        
        public GRZSOURA(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
        {
            setMotherGroup(monGroupe);
            setBeginningIndexInGroup(positionDebutDansGroupe);
            setLengthGroup(Total_Length);
        }
        
        public int set_COSEGA_Value(String contenu)
        {
            // Bounded by CORUBA's start (5), so group positions 1–4 are written.
            return setCharContentFor(COSEGA_Position, CORUBA_Position, contenu, COSEGA_Length);
        }
        
        public String get_COSEGA_Value()
        {
            return getCompleteContentForSegment().substring(COSEGA_Position-1,CORUBA_Position-1);
        }
    
        
        public int set_CORUBA_Value(String contenu)
        {
            return setCharContentFor(CORUBA_Position, Total_Length+1, contenu, CORUBA_Length);
        }
        
        public String get_CORUBA_Value()
        {
            return getCompleteContentForSegment().substring(CORUBA_Position-1);
        }
    }
    
    
    private static int NIVST_Position = 70;
    private static int NIVST_Length = 2;
    
    private static int VAREC_Position = 72;
    private static int VAREC_Length = 1;
    
    /**
     * LIBEC is the widest field: 30 characters from 73 to 102, ending where RUBRES begins.
     */
    private static int LIBEC_Position = 73;
    private static int LIBEC_Length = 30;
    
    private static int RUBRES_Position = 103;
    private static int RUBRES_Length = 1;
    
    /**
     * Equals RUBRES's last position (103 + 1 - 1). The last field's setter uses Total_Length+1
     * (104) as a 1-based exclusive end, and its getter uses Total_Length (103) as a 0-based
     * exclusive bound; both stop after the same character.
     */
    private static int Total_Length = 103;
    
    /**
     * Starts the record from a blank string passed to initializeWith together with Total_Length.
     */
    public GY1I() {
        initializeWith("                                                                                                    ", Total_Length);
    }
    
    /**
     * Puts one blank in front of the given text. In the string handed to initializeWith, index 0
     * (NDMVT) is that blank and the given text starts at index 1, the start of GRPAFTAB.
     */
    public GY1I(String contenu) {
        initializeWith(" " + contenu, Total_Length);
    }
    
    /**
     * Double dispatch: the static type of this is GY1I, so Java chooses the visitor's transform
     * overload for GY1I at compile time.
     */
    @Override
    public void acceptTransformation(Transformation transformation) {
        transformation.transform(this);
    }
    
    /**
     * Like every plain setter, it passes its start, the next field's start as exclusive end, the
     * text and its width, and returns setCharContentFor's int result unchanged.
     */
    public int set_NDMVT_Value(String contenu)
    {
        return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, contenu, NDMVT_Length);
    }
    
    public String get_NDMVT_Value()
    {
        return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
    }

    
    public int set_GRPAFTAB_Value(String contenu)
    {
        return setCharContentFor(GRPAFTAB_Position, COECR_Position, contenu, GRPAFTAB_Length);
    }
    
    /**
     * Builds the GRPAFTAB view on first use, with this record as mother and position 2. Later
     * calls return the same object, so any state it holds persists.
     */
    public GRPAFTAB get_GRPAFTAB_Groupe_Value()
    {
        if (aGRPAFTABRubGroupe == null)
        {
            aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
        }
        return aGRPAFTABRubGroupe;
    }
    
    public int set_COECR_Value(String contenu)
    {
        // Bounded by GR9NULIG's start (18), six characters.
        return setCharContentFor(COECR_Position, GR9NULIG_Position, contenu, COECR_Length);
    }
    
    public String get_COECR_Value()
    {
        return getCompleteContentForSegment().substring(COECR_Position-1,GR9NULIG_Position-1);
    }

    
    /**
     * Writes all three GR9NULIG characters through setCharContentFor, whereas the group's own
     * NULIG setter uses setIntContentFor, so the route chosen decides which helper handles the
     * value.
     */
    public int set_GR9NULIG_Value(String contenu)
    {
        return setCharContentFor(GR9NULIG_Position, CORUB_Position, contenu, GR9NULIG_Length);
    }
    
    /**
     * Lazily built view at record position 18, cached like the other groups.
     */
    public GR9NULIG get_GR9NULIG_Groupe_Value()
    {
        if (aGR9NULIGRubGroupe == null)
        {
            aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
        }
        return aGR9NULIGRubGroupe;
    }
    
    public int set_CORUB_Value(String contenu)
    {
        // CORUB spans 21–26 and ends at TYPOS's start, 27.
        return setCharContentFor(CORUB_Position, TYPOS_Position, contenu, CORUB_Length);
    }
    
    public String get_CORUB_Value()
    {
        return getCompleteContentForSegment().substring(CORUB_Position-1,TYPOS_Position-1);
    }

    
    public int set_TYPOS_Value(String contenu)
    {
        // One character at 27, bounded by GRPOLEC's start.
        return setCharContentFor(TYPOS_Position, GRPOLEC_Position, contenu, TYPOS_Length);
    }
    
    public String get_TYPOS_Value()
    {
        return getCompleteContentForSegment().substring(TYPOS_Position-1,GRPOLEC_Position-1);
    }

    
    /**
     * The end bound is GRPOCEC_Position (30), which is declared further down; a static field read
     * inside a method may appear later in the class.
     */
    public int set_GRPOLEC_Value(String contenu)
    {
        return setCharContentFor(GRPOLEC_Position, GRPOCEC_Position, contenu, GRPOLEC_Length);
    }
    
    /**
     * Creates the GRPOLEC view at position 28 once and returns it afterwards.
     */
    public GRPOLEC get_GRPOLEC_Groupe_Value()
    {
        if (aGRPOLECRubGroupe == null)
        {
            aGRPOLECRubGroupe = new GRPOLEC(this, GRPOLEC_Position);
        }
        return aGRPOLECRubGroupe;
    }
    
    /**
     * GRPOCEC covers record positions 30–32, between GRPOLEC and NARUE in the layout, though its
     * constants are declared here.
     */
    private static int GRPOCEC_Position = 30;
    private static int GRPOCEC_Length = 3;
    
    /**
     * Three-digit numeric group filled by QNOCOL, built the same way as GR9NULIG.
     */
    public class GRPOCEC extends PacbaseSegmentGroupe
    {
        private int QNOCOL_Position = 1;
        private int QNOCOL_Length = 3;
        
        private int Total_Length = 3;
        
        public GRPOCEC(GenericPacbaseSegment monGroupe, int positionDebutDansGroupe)
        {
            setMotherGroup(monGroupe);
            setBeginningIndexInGroup(positionDebutDansGroupe);
            setLengthGroup(Total_Length);
        }
        
        public int set_QNOCOL_Value(String contenu)
        {
            return setIntContentFor(QNOCOL_Position, Total_Length+1, contenu, QNOCOL_Length);
        }
        
        public String get_QNOCOL_Value()
        {
            return getCompleteContentForSegment().substring(QNOCOL_Position-1);
        }
        
        
        public int set_QNOCOL_Value(int contenu)
        {
            return setIntContentFor(QNOCOL_Position, Total_Length+1, contenu, QNOCOL_Length);
        }
        
        public int get_QNOCOL_Int_Value()
        {
            // Hands the group's text from index 0 and width 3 to getIntContentFor.
            return getIntContentFor(QNOCOL_Position, Total_Length, getCompleteContentForSegment().substring(QNOCOL_Position-1), QNOCOL_Length);
        }
    }
    
    private static int NARUE_Position = 33;
    private static int NARUE_Length = 1;
    
    private static int PRRUB_Position = 34;
    private static int PRRUB_Length = 1;
    
    
    
    public int set_GRPOCEC_Value(String contenu)
    {
        // Ends at NARUE's start (33), so positions 30–32 are replaced as plain text.
        return setCharContentFor(GRPOCEC_Position, NARUE_Position, contenu, GRPOCEC_Length);
    }
    
    /**
     * Builds the GRPOCEC view at position 30 on first use.
     */
    public GRPOCEC get_GRPOCEC_Groupe_Value()
    {
        if (aGRPOCECRubGroupe == null)
        {
            aGRPOCECRubGroupe = new GRPOCEC(this, GRPOCEC_Position);
        }
        return aGRPOCECRubGroupe;
    }
    
    public int set_NARUE_Value(String contenu)
    {
        return setCharContentFor(NARUE_Position, PRRUB_Position, contenu, NARUE_Length);
    }
    
    public String get_NARUE_Value()
    {
        return getCompleteContentForSegment().substring(NARUE_Position-1,PRRUB_Position-1);
    }

    
    public int set_PRRUB_Value(String contenu)
    {
        // PRRUB at 34 is bounded by ATTRIL's start, 35.
        return setCharContentFor(PRRUB_Position, ATTRIL_Position, contenu, PRRUB_Length);
    }
    
    public String get_PRRUB_Value()
    {
        return getCompleteContentForSegment().substring(PRRUB_Position-1,ATTRIL_Position-1);
    }

    
    public int set_ATTRIL_Value(String contenu)
    {
        return setCharContentFor(ATTRIL_Position, ATTRIR_Position, contenu, ATTRIL_Length);
    }
    
    public String get_ATTRIL_Value()
    {
        return getCompleteContentForSegment().substring(ATTRIL_Position-1,ATTRIR_Position-1);
    }

    
    public int set_ATTRIR_Value(String contenu)
    {
        return setCharContentFor(ATTRIR_Position, ATTRPL_Position, contenu, ATTRIR_Length);
    }
    
    public String get_ATTRIR_Value()
    {
        return getCompleteContentForSegment().substring(ATTRIR_Position-1,ATTRPL_Position-1);
    }

    
    public int set_ATTRPL_Value(String contenu)
    {
        return setCharContentFor(ATTRPL_Position, ATTRPR_Position, contenu, ATTRPL_Length);
    }
    
    public String get_ATTRPL_Value()
    {
        return getCompleteContentForSegment().substring(ATTRPL_Position-1,ATTRPR_Position-1);
    }

    
    public int set_ATTRPR_Value(String contenu)
    {
        return setCharContentFor(ATTRPR_Position, ATTRCL_Position, contenu, ATTRPR_Length);
    }
    
    public String get_ATTRPR_Value()
    {
        return getCompleteContentForSegment().substring(ATTRPR_Position-1,ATTRCL_Position-1);
    }

    
    public int set_ATTRCL_Value(String contenu)
    {
        return setCharContentFor(ATTRCL_Position, ATTRCR_Position, contenu, ATTRCL_Length);
    }
    
    public String get_ATTRCL_Value()
    {
        return getCompleteContentForSegment().substring(ATTRCL_Position-1,ATTRCR_Position-1);
    }

    
    public int set_ATTRCR_Value(String contenu)
    {
        return setCharContentFor(ATTRCR_Position, ATTRZR_Position, contenu, ATTRCR_Length);
    }
    
    public String get_ATTRCR_Value()
    {
        return getCompleteContentForSegment().substring(ATTRCR_Position-1,ATTRZR_Position-1);
    }

    
    public int set_ATTRZR_Value(String contenu)
    {
        return setCharContentFor(ATTRZR_Position, REPETH_Position, contenu, ATTRZR_Length);
    }
    
    public String get_ATTRZR_Value()
    {
        return getCompleteContentForSegment().substring(ATTRZR_Position-1,REPETH_Position-1);
    }

    
    /**
     * Both the string and int setters of this numeric field call setIntContentFor over positions
     * 42–43, bounded by REPETV's start.
     */
    public int set_REPETH_Value(String contenu)
    {
        return setIntContentFor(REPETH_Position, REPETV_Position, contenu, REPETH_Length);
    }
    
    public String get_REPETH_Value()
    {
        return getCompleteContentForSegment().substring(REPETH_Position-1,REPETV_Position-1);
    }
    
    
    public int set_REPETH_Value(int contenu)
    {
        return setIntContentFor(REPETH_Position, REPETV_Position, contenu, REPETH_Length);
    }
    
    /**
     * Unlike the int getters inside groups, this passes the next field's start (44) as the end,
     * together with the two-character slice.
     */
    public int get_REPETH_Int_Value()
    {
        return getIntContentFor(REPETH_Position, REPETV_Position, getCompleteContentForSegment().substring(REPETH_Position-1,REPETV_Position-1), REPETH_Length);
    }

    
    public int set_REPETV_Value(String contenu)
    {
        // REPETV spans 44–45 and ends at STRCE's start (46).
        return setIntContentFor(REPETV_Position, STRCE_Position, contenu, REPETV_Length);
    }
    
    public String get_REPETV_Value()
    {
        return getCompleteContentForSegment().substring(REPETV_Position-1,STRCE_Position-1);
    }
    
    
    public int set_REPETV_Value(int contenu)
    {
        return setIntContentFor(REPETV_Position, STRCE_Position, contenu, REPETV_Length);
    }
    
    public int get_REPETV_Int_Value()
    {
        // Same pattern as REPETH: end bound 46 and the slice [43,45).
        return getIntContentFor(REPETV_Position, STRCE_Position, getCompleteContentForSegment().substring(REPETV_Position-1,STRCE_Position-1), REPETV_Length);
    }

    
    public int set_STRCE_Value(String contenu)
    {
        return setCharContentFor(STRCE_Position, OPEP_Position, contenu, STRCE_Length);
    }
    
    public String get_STRCE_Value()
    {
        return getCompleteContentForSegment().substring(STRCE_Position-1,OPEP_Position-1);
    }

    
    public int set_OPEP_Value(String contenu)
    {
        return setCharContentFor(OPEP_Position, OPMAJ_Position, contenu, OPEP_Length);
    }
    
    public String get_OPEP_Value()
    {
        return getCompleteContentForSegment().substring(OPEP_Position-1,OPMAJ_Position-1);
    }

    
    public int set_OPMAJ_Value(String contenu)
    {
        // OPMAJ at 48 ends where GRZSOURM starts (49).
        return setCharContentFor(OPMAJ_Position, GRZSOURM_Position, contenu, OPMAJ_Length);
    }
    
    public String get_OPMAJ_Value()
    {
        return getCompleteContentForSegment().substring(OPMAJ_Position-1,GRZSOURM_Position-1);
    }

    
    public int set_GRZSOURM_Value(String contenu)
    {
        // Replaces all ten GRZSOURM characters at once, ending at TYSOUR's start, 59.
        return setCharContentFor(GRZSOURM_Position, TYSOUR_Position, contenu, GRZSOURM_Length);
    }
    
    /**
     * Builds the GRZSOURM view at position 49 once and reuses it.
     */
    public GRZSOURM get_GRZSOURM_Groupe_Value()
    {
        if (aGRZSOURMRubGroupe == null)
        {
            aGRZSOURMRubGroupe = new GRZSOURM(this, GRZSOURM_Position);
        }
        return aGRZSOURMRubGroupe;
    }
    
    public int set_TYSOUR_Value(String contenu)
    {
        // One character at 59, bounded by GRZSOURA's start, 60.
        return setCharContentFor(TYSOUR_Position, GRZSOURA_Position, contenu, TYSOUR_Length);
    }
    
    public String get_TYSOUR_Value()
    {
        return getCompleteContentForSegment().substring(TYSOUR_Position-1,GRZSOURA_Position-1);
    }

    
    public int set_GRZSOURA_Value(String contenu)
    {
        // GRZSOURA's span ends at NIVST_Position (70).
        return setCharContentFor(GRZSOURA_Position, NIVST_Position, contenu, GRZSOURA_Length);
    }
    
    public GRZSOURA get_GRZSOURA_Groupe_Value()
    {
        if (aGRZSOURARubGroupe == null)
        {
            aGRZSOURARubGroupe = new GRZSOURA(this, GRZSOURA_Position);
        }
        return aGRZSOURARubGroupe;
    }
    
    public int set_NIVST_Value(String contenu)
    {
        // NIVST covers 70–71 and is read as text.
        return setCharContentFor(NIVST_Position, VAREC_Position, contenu, NIVST_Length);
    }
    
    public String get_NIVST_Value()
    {
        return getCompleteContentForSegment().substring(NIVST_Position-1,VAREC_Position-1);
    }

    
    public int set_VAREC_Value(String contenu)
    {
        return setCharContentFor(VAREC_Position, LIBEC_Position, contenu, VAREC_Length);
    }
    
    public String get_VAREC_Value()
    {
        return getCompleteContentForSegment().substring(VAREC_Position-1,LIBEC_Position-1);
    }

    
    public int set_LIBEC_Value(String contenu)
    {
        // Writes 30 characters, 73 to 102, ending at RUBRES's start.
        return setCharContentFor(LIBEC_Position, RUBRES_Position, contenu, LIBEC_Length);
    }
    
    public String get_LIBEC_Value()
    {
        return getCompleteContentForSegment().substring(LIBEC_Position-1,RUBRES_Position-1);
    }

    
    public int set_RUBRES_Value(String contenu)
    {
        // Last field of the record: Total_Length+1 (104) is the exclusive end, so only position
        // 103 is written.
        return setCharContentFor(RUBRES_Position, Total_Length+1, contenu, RUBRES_Length);
    }
    
    public String get_RUBRES_Value()
    {
        // Reads index range [102,103), the record's final character.
        return getCompleteContentForSegment().substring(RUBRES_Position-1,Total_Length);
    }
}
