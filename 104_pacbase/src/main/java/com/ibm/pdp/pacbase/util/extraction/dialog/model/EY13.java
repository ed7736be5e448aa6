/*
 * Maps a fixed-width record of 185 characters onto named fields, each read and written through its
 * 1-based start position and its length. Top-level fields are static position/length pairs laid
 * end to end, so each accessor takes the next field's start as its exclusive end. The nested group
 * classes use the same scheme, with positions counted from 1 inside the group, and are tied to
 * their parent through a mother reference and a beginning index. Group objects are created on
 * first request and cached in instance fields, so repeated calls share one object. Text and
 * numeric fields differ only in whether they call setCharContentFor or the
 * setIntContentFor/getIntContentFor helpers inherited from PacbaseSegment.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The inherited initializeWith, setCharContentFor, setIntContentFor, getIntContentFor and
 * getCompleteContentForSegment do the storage and conversion. This class supplies the offsets and
 * wires up the group objects.
 */
public class EY13 extends PacbaseSegment{

	public static final String copyright = "Licensed Materials - Property of Acme Systems\n" +
		                                   "5725-h03\n" +
		                                   "(C) Copyright Acme Systems. 2010, 2014.   All rights reserved.\n" +
		                                   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
	
	/**
	 * Offsets are 1-based and contiguous. For example, CORUB covers 36..41 and PICTUI starts at
	 * 42. Getters subtract 1 to get 0-based substring bounds. Positions 1..35 come before CORUB
	 * and are written only through set_GRCLEEY_Value. These fields are static, so every EY13
	 * instance shares them.
	 */
	private static int CORUB_Position = 36;
    private static int CORUB_Length = 6;
    private static int PICTUI_Position = 42;
    private static int PICTUI_Length = 10;
    
    /**
     * USAGEI is the single character at 52 and REPET covers 53..55. REPET's end bound is
     * GRNRURE_Position, so moving or inserting a field also means updating the next-start
     * references that follow it.
     */
    private static int USAGEI_Position = 52;
    private static int USAGEI_Length = 1;
    private static int REPET_Position = 53;
    private static int REPET_Length = 3;
    /**
     * Two-character group placed at segment positions 56..57. Its only member, NRUR9, fills the
     * whole group, which is why NRUR9 starts at group position 1 rather than at 56.
     */
    public class GRNRURE extends PacbaseSegmentGroupe{
        private int NRUR9_Position = 1;
        private int NRUR9_Length = 2;
    
        /**
         * Must equal the sum of the member lengths. It is passed to setLengthGroup, and
         * Total_Length+1 serves as the exclusive end of the last member.
         */
        private int Total_Length = 2;
        
        /**
         * The mother may be the segment or another group. The beginning index is the group's
         * 1-based start inside that mother, and setLengthGroup fixes how many characters it spans.
         */
        public GRNRURE (GenericPacbaseSegment group, int beginningIndexInGroup){
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        // NRUR9
        public int set_NRUR9_Value(String content) {
            // Numeric write. Total_Length+1, which is 3, is the exclusive end, one past group
            // position 2.
            return setIntContentFor(NRUR9_Position, Total_Length+1, content, NRUR9_Length);
        }
        public String get_NRUR9_Value() {
            // NRUR9 is the last member, so this reads from index 0 to the end of the text returned
            // by getCompleteContentForSegment instead of using an end bound.
            return getCompleteContentForSegment().substring(NRUR9_Position-1);
        }
    
        public int set_NRUR9_Value(int content) {
            // Same slot as the String overload, but takes an int for the numeric write.
            return setIntContentFor(NRUR9_Position, Total_Length+1, content, NRUR9_Length);
        }
        public int get_NRUR9_Int_Value() {
            // Parses the same slice that get_NRUR9_Value returns, using getIntContentFor.
            return getIntContentFor(NRUR9_Position, Total_Length, getCompleteContentForSegment().substring(NRUR9_Position-1), NRUR9_Length);
        }
    }
    /**
     * Filled by get_GRNRURE_Groupe_Value and null until that is first called.
     */
    private GRNRURE aGRNRURERubGroupe;
    /**
     * The two-character span here matches GRNRURE's own Total_Length.
     */
    private static int GRNRURE_Position = 56;
    private static int GRNRURE_Length = 2;
    
    /**
     * LORUBI (58..62) and LORUBE (63..67) are numeric fields handled through the int helpers.
     * PICTUE (68..77) is text.
     */
    private static int LORUBI_Position = 58;
    private static int LORUBI_Length = 5;
    private static int LORUBE_Position = 63;
    private static int LORUBE_Length = 5;
    private static int PICTUE_Position = 68;
    private static int PICTUE_Length = 10;
    /**
     * NIVRU 78..79, NUMER 80..82, ADRUBI 83..87 and ADRUBE 88..92 are numeric. SCONT at 93 is a
     * one-character text field.
     */
    private static int NIVRU_Position = 78;
    private static int NIVRU_Length = 2;
    private static int NUMER_Position = 80;
    private static int NUMER_Length = 3;
    private static int ADRUBI_Position = 83;
    private static int ADRUBI_Length = 5;
    private static int ADRUBE_Position = 88;
    private static int ADRUBE_Length = 5;
    private static int SCONT_Position = 93;
    private static int SCONT_Length = 1;
    
    //GRVCONT
    public class GRVCONT extends PacbaseSegmentGroupe{
        /**
         * GRVCONT is a ten-character group at segment positions 94..103, and its single text
         * member CA fills the whole group.
         */
        private int CA_Position = 1;
        private int CA_Length = 10;
    
        private int Total_Length = 10;
        
        public GRVCONT (GenericPacbaseSegment group, int beginningIndexInGroup){
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        // CA
        public int set_CA_Value(String content) {
            // The end bound Total_Length+1, which is 11, makes the write cover group positions
            // 1..10.
            return setCharContentFor(CA_Position, Total_Length+1, content, CA_Length);
        }
        public String get_CA_Value() {
            // CA is the last member, so the read runs from index 0 to the end of the text.
            return getCompleteContentForSegment().substring(CA_Position-1);
        }
    }
    /**
     * Created lazily by get_GRVCONT_Groupe_Value.
     */
    private GRVCONT aGRVCONTRubGroupe;
    private static int GRVCONT_Position = 94;
    private static int GRVCONT_Length = 10;
    
    //GRCOFIM3
    public class GRCOFIM3 extends PacbaseSegmentGroupe{
        /**
         * GRCOFIM3 is ten characters at 104..113. COFIM takes group positions 1..2 and the nested
         * GRCOLRUB takes 3..10, which splits further into NUENM 1..2 and CORUM 3..8. Because each
         * level counts from 1, CORUM works out to segment positions 108..113: 104 + 2 = 106, then
         * 106 + 2 = 108.
         */
        private int COFIM_Position = 1;
        private int COFIM_Length = 2;
        //GRCOLRUB
        public class GRCOLRUB extends PacbaseSegmentGroupe{
            // sous-groupe de GRCOFIM3
            private int NUENM_Position = 1;
            private int NUENM_Length = 2;
            private int CORUM_Position = 3;
            private int CORUM_Length = 6;
        
            /**
             * 8 is NUENM's 2 plus CORUM's 6, and it matches GRCOLRUB_Length in the enclosing
             * group.
             */
            private int Total_Length = 8;
            
            /**
             * Here the mother is the enclosing GRCOFIM3 object, not the segment, so a beginning
             * index of 3 is relative to that group.
             */
            public GRCOLRUB (GenericPacbaseSegment group, int beginningIndexInGroup){
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }
            
            // NUENM
            public int set_NUENM_Value(String content) {
                // The exclusive end is CORUM's start, 3, so the write covers group positions 1..2.
                return setCharContentFor(NUENM_Position, CORUM_Position, content, NUENM_Length);
            }
            public String get_NUENM_Value() {
                // The 0-based bounds 0..2 yield exactly the two NUENM characters.
                return getCompleteContentForSegment().substring(NUENM_Position-1, CORUM_Position-1);
            }
            
            // CORUM
            public int set_CORUM_Value(String content) {
                // The end bound is 9, one past group position 8, where CORUM ends.
                return setCharContentFor(CORUM_Position, Total_Length+1, content, CORUM_Length);
            }
            public String get_CORUM_Value() {
                // CORUM is last in its group, so the read goes from index 2 to the end.
                return getCompleteContentForSegment().substring(CORUM_Position-1);
            }
        }
        /**
         * Set on the first call of get_GRCOLRUB_Groupe_Value.
         */
        private GRCOLRUB aGRCOLRUBRubGroupe; // sous-groupe GRCOLRUB
        private int GRCOLRUB_Position = 3;
        private int GRCOLRUB_Length = 8;
    
        /**
         * 10 is COFIM's 2 plus GRCOLRUB's 8.
         */
        private int Total_Length = 10;
        
        public GRCOFIM3 (GenericPacbaseSegment group, int beginningIndexInGroup){
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        // COFIM
        public int set_COFIM_Value(String content) {
            // COFIM ends where the nested group begins, at group position 3.
            return setCharContentFor(COFIM_Position, GRCOLRUB_Position, content, COFIM_Length);
        }
        public String get_COFIM_Value() {
            return getCompleteContentForSegment().substring(COFIM_Position-1, GRCOLRUB_Position-1);
        }
        
        // GRCOLRUB
        public int set_GRCOLRUB_Value(String content) {
            // Writes the whole nested span, group positions 3..10, as plain text in one call.
            // Individual parts are reached through the object returned by
            // get_GRCOLRUB_Groupe_Value.
            return setCharContentFor(GRCOLRUB_Position, Total_Length+1, content, GRCOLRUB_Length);
        }
        public GRCOLRUB get_GRCOLRUB_Groupe_Value() {
            // Built once with this GRCOFIM3 as mother and then reused, so every caller edits
            // through the same object.
            if (aGRCOLRUBRubGroupe == null) {
                aGRCOLRUBRubGroupe = new GRCOLRUB(this, GRCOLRUB_Position);
            }
            return aGRCOLRUBRubGroupe;
        }
    }
    private GRCOFIM3 aGRCOFIM3RubGroupe;
    /**
     * GRCOFIM3 covers 104..113, and the next group starts at 114.
     */
    private static int GRCOFIM3_Position = 104;
    private static int GRCOFIM3_Length = 10;
    
    //GRPICTU
    public class GRPICTU extends PacbaseSegmentGroupe{
        //GRPICTUA
        public class GRPICTUA extends PacbaseSegmentGroupe{
            // sous-groupe de GRPICTU
            private int PICTUS_Position = 1;
            private int PICTUS_Length = 14;
            private int PICTUC_Position = 15;
            private int PICTUC_Length = 13;
        
            /**
             * 27 is PICTUS at 1..14 plus PICTUC at 15..27. GRPICTU adds SUPIC after this subgroup,
             * for 28 characters at segment positions 114..141.
             */
            private int Total_Length = 27;
            
            /**
             * The mother passed in is the enclosing GRPICTU object, so indices are relative to it.
             */
            public GRPICTUA (GenericPacbaseSegment group, int beginningIndexInGroup){
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }
            
            // PICTUS
            public int set_PICTUS_Value(String content) {
                // PICTUS ends before PICTUC's start, 15, so the write covers 14 characters.
                return setCharContentFor(PICTUS_Position, PICTUC_Position, content, PICTUS_Length);
            }
            public String get_PICTUS_Value() {
                // substring(0, 14) returns the PICTUS characters.
                return getCompleteContentForSegment().substring(PICTUS_Position-1, PICTUC_Position-1);
            }
            
            // PICTUC
            public int set_PICTUC_Value(String content) {
                // The end bound is 28, one past group position 27.
                return setCharContentFor(PICTUC_Position, Total_Length+1, content, PICTUC_Length);
            }
            public String get_PICTUC_Value() {
                // PICTUC is the last member, so the read runs from index 14 to the end.
                return getCompleteContentForSegment().substring(PICTUC_Position-1);
            }
        }
        private GRPICTUA aGRPICTUARubGroupe; // sous-groupe de GRPICTU
        private int GRPICTUA_Position = 1;
        private int GRPICTUA_Length = 27;
        
        private int SUPIC_Position = 28;
        private int SUPIC_Length = 1;
    
        /**
         * 28 is GRPICTUA's 27 plus SUPIC's 1.
         */
        private int Total_Length = 28;
        
        public GRPICTU (GenericPacbaseSegment group, int beginningIndexInGroup){
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        // GRPICTUA
        public int set_GRPICTUA_Value(String content) {
            // Writes the nested span 1..27 as plain text, ending at SUPIC's start.
            return setCharContentFor(GRPICTUA_Position, SUPIC_Position, content, GRPICTUA_Length);
        }
        public GRPICTUA get_GRPICTUA_Groupe_Value() {
            // Created with this GRPICTU as mother on the first call, then cached.
            if (aGRPICTUARubGroupe == null) {
                aGRPICTUARubGroupe = new GRPICTUA(this, GRPICTUA_Position);
            }
            return aGRPICTUARubGroupe;
        }
        
        // SUPIC
        public int set_SUPIC_Value(String content) {
            // SUPIC is the single character at group position 28, and the end bound is 29.
            return setCharContentFor(SUPIC_Position, Total_Length+1, content, SUPIC_Length);
        }
        public String get_SUPIC_Value() {
            // Reads from index 27 to the end of the text.
            return getCompleteContentForSegment().substring(SUPIC_Position-1);
        }
    }
    private GRPICTU aGRPICTURubGroupe;
    /**
     * 114 + 28 = 142, which is where LORUBS starts.
     */
    private static int GRPICTU_Position = 114;
    private static int GRPICTU_Length = 28;
    
    /**
     * LORUBS 142..144 and ADRUBS 145..147 are numeric, INDIC at 148 is text, and NIVRUR 149..150
     * is numeric.
     */
    private static int LORUBS_Position = 142;
    private static int LORUBS_Length = 3;
    private static int ADRUBS_Position = 145;
    private static int ADRUBS_Length = 3;
    private static int INDIC_Position = 148;
    private static int INDIC_Length = 1;
    private static int NIVRUR_Position = 149;
    private static int NIVRUR_Length = 2;
    
    //GRLIRUB
    public class GRLIRUB extends PacbaseSegmentGroupe{
        //GRCORTOT
        public class GRCORTOT extends PacbaseSegmentGroupe{
            // sous-groupe de GRLIRUB
            private int CORADA_Position = 1;
            private int CORADA_Length = 2;
            private int FILLER1_Position = 3;
            private int FILLER1_Length = 2;
        
            /**
             * GRCORTOT is four characters, CORADA at 1..2 and FILLER1 at 3..4. It fills all of
             * GRLIRUB, so both groups start at position 1.
             */
            private int Total_Length = 4;
            
            /**
             * The mother is the enclosing GRLIRUB object.
             */
            public GRCORTOT (GenericPacbaseSegment group, int beginningIndexInGroup){
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }
            
            // CORADA
            public int set_CORADA_Value(String content) {
                // CORADA ends before FILLER1's start, 3.
                return setCharContentFor(CORADA_Position, FILLER1_Position, content, CORADA_Length);
            }
            public String get_CORADA_Value() {
                return getCompleteContentForSegment().substring(CORADA_Position-1, FILLER1_Position-1);
            }
            
            // FILLER
            public int set_FILLER1_Value(String content) {
                // The end bound is 5, one past the group's last position.
                return setCharContentFor(FILLER1_Position, Total_Length+1, content, FILLER1_Length);
            }
            public String get_FILLER1_Value() {
                return getCompleteContentForSegment().substring(FILLER1_Position-1);
            }
        }
        private GRCORTOT aGRCORTOTRubGroupe; // sous-groupe de GRLIRUB
        /**
         * Starting at 1 inside GRLIRUB means the subgroup's positions coincide with GRLIRUB's own.
         */
        private int GRCORTOT_Position = 1;
        private int GRCORTOT_Length = 4;
    
        private int Total_Length = 4;
        
        public GRLIRUB (GenericPacbaseSegment group, int beginningIndexInGroup){
            setMotherGroup(group);
            setBeginningIndexInGroup(beginningIndexInGroup);
            setLengthGroup(Total_Length);
        }
        
        // GRCORTOT
        public int set_GRCORTOT_Value(String content) {
            // The only write in this group, covering positions 1..4 as plain text.
            return setCharContentFor(GRCORTOT_Position, Total_Length+1, content, GRCORTOT_Length);
        }
        public GRCORTOT get_GRCORTOT_Groupe_Value() {
            // Created on the first call and then reused.
            if (aGRCORTOTRubGroupe == null) {
                aGRCORTOTRubGroupe = new GRCORTOT(this, GRCORTOT_Position);
            }
            return aGRCORTOTRubGroupe;
        }
    }
    private GRLIRUB aGRLIRUBRubGroupe;
    /**
     * GRLIRUB covers 151..154, and LIRUBC follows at 155.
     */
    private static int GRLIRUB_Position = 151;
    private static int GRLIRUB_Length = 4;
    
    /**
     * LIRUBC is 18 text characters, 155..172. It is followed by one-character text fields running
     * up to 185, except PICTU2, which takes two characters at 175..176.
     */
    private static int LIRUBC_Position = 155;
    private static int LIRUBC_Length = 18;
    private static int TYDAT_Position = 173;
    private static int TYDAT_Length = 1;
    private static int STRCO1_Position = 174;
    private static int STRCO1_Length = 1;
    private static int PICTU2_Position = 175;
    private static int PICTU2_Length = 2;
    private static int STRCO2_Position = 177;
    private static int STRCO2_Length = 1;
    private static int TYCLE_Position = 178;
    private static int TYCLE_Length = 1;
    private static int DASEPE_Position = 179;
    private static int DASEPE_Length = 1;
    private static int TYDATE_Position = 180;
    private static int TYDATE_Length = 1;
    private static int DASEPI_Position = 181;
    private static int DASEPI_Length = 1;
    private static int DASEPS_Position = 182;
    private static int DASEPS_Length = 1;
    private static int TYDATS_Position = 183;
    private static int TYDATS_Length = 1;
    private static int TYRUB_Position = 184;
    private static int TYRUB_Length = 1;
    private static int VARIA_Position = 185;
    private static int VARIA_Length = 1;
    
    /**
     * 185 is VARIA's position, the last character of the record. It is handed to initializeWith by
     * both constructors.
     */
    private static int Total_Length = 185;

	public EY13(){
		super();
		
		// Starts from a string of spaces; initializeWith receives it together with Total_Length as
		// the record length.
		String content = "                                                                                                    "; //$NON-NLS-1$
		initializeWith(content, Total_Length);
	}
	
	public EY13(String aCompleteContent){
		super();
		// One space is put in front, so the string passed on is one character longer and
		// aCompleteContent begins at its second character. A null argument turns into the text "
		// null" through Java string concatenation instead of failing here.
		initializeWith(" " + aCompleteContent, Total_Length);
	}
	
	public int set_GRCLEEY_Value(String content) {
        // Covers positions 1..35 using the literal length 35, since no position constant exists
        // for it, and ends at CORUB's start. There is no matching getter.
        return setCharContentFor(1, CORUB_Position, content, 35);
    }
	
	public int set_CORUB_Value(String content) {
		// Text write into 36..41, bounded by PICTUI's start.
		return setCharContentFor(CORUB_Position, PICTUI_Position, content, CORUB_Length);
	}
	
	public String get_CORUB_Value() {
		// substring(35, 41) returns exactly the six characters at positions 36..41.
		return getCompleteContentForSegment().substring(CORUB_Position - 1, PICTUI_Position - 1);
	}
	
	public int set_PICTUI_Value(String content) {
		// Text write into 42..51.
		return setCharContentFor(PICTUI_Position, USAGEI_Position, content, PICTUI_Length);
	}
	
	public String get_PICTUI_Value() {
		return getCompleteContentForSegment().substring(PICTUI_Position - 1, USAGEI_Position - 1);
	}
	
	public int set_USAGEI_Value(String content) {
		// Single character at 52, bounded by REPET's start.
		return setCharContentFor(USAGEI_Position, REPET_Position, content, USAGEI_Length);
	}
	
	public String get_USAGEI_Value() {
		return getCompleteContentForSegment().substring(USAGEI_Position - 1, REPET_Position - 1);
	}
	
	public int set_REPET_Value(String content) {
		// Numeric write into 53..55, bounded by GRNRURE's start.
		return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
	}
	
	public String get_REPET_Value() {
		// Raw characters of REPET, without numeric conversion.
		return getCompleteContentForSegment().substring(REPET_Position - 1, GRNRURE_Position - 1);
	}
	
	public int set_REPET_Value(int content) {
        return setIntContentFor(REPET_Position, GRNRURE_Position , content, REPET_Length);
	}
    
	public int get_REPET_Int_Value() {
        // Parses substring(52, 55), the three REPET characters, through getIntContentFor.
        return getIntContentFor(REPET_Position, GRNRURE_Position , getCompleteContentForSegment().substring(REPET_Position - 1, GRNRURE_Position - 1), REPET_Length);
	}
	
	public int set_GRNRURE_Value(String content) {
        // Writes 56..57 as plain text even though NRUR9 inside the group is numeric. Numeric
        // access goes through the group object.
        return setCharContentFor(GRNRURE_Position, LORUBI_Position, content, GRNRURE_Length);
    }
    public GRNRURE get_GRNRURE_Groupe_Value() {
        // Created with this segment as mother on the first call, then cached.
        if (aGRNRURERubGroupe == null) {
            aGRNRURERubGroupe = new GRNRURE(this, GRNRURE_Position);
        }
        return aGRNRURERubGroupe;
    }
	
	public int set_LORUBI_Value(String content) {
		// Numeric write into 58..62, bounded by LORUBE's start.
		return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
	}
	
	public String get_LORUBI_Value() {
		return getCompleteContentForSegment().substring(LORUBI_Position - 1, LORUBE_Position - 1);
	}
	
	public int set_LORUBI_Value(int content) {
		return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
	}
	
	public int get_LORUBI_Int_Value() {
		// The 0-based slice 57..62 gives the five LORUBI characters for parsing.
		return getIntContentFor(LORUBI_Position, LORUBE_Position, getCompleteContentForSegment().substring(LORUBI_Position - 1, LORUBE_Position - 1), LORUBI_Length);
	}
	
	public int set_LORUBE_Value(String content) {
		// Numeric write into 63..67.
		return setIntContentFor(LORUBE_Position, PICTUE_Position, content, LORUBE_Length);
	}
	
	public String get_LORUBE_Value() {
		return getCompleteContentForSegment().substring(LORUBE_Position - 1, PICTUE_Position - 1);
	}
	
	public int set_LORUBE_Value(int content) {
		return setIntContentFor(LORUBE_Position, PICTUE_Position, content, LORUBE_Length);
	}
	
	public int get_LORUBE_Int_Value() {
		return getIntContentFor(LORUBE_Position, PICTUE_Position, getCompleteContentForSegment().substring(LORUBE_Position - 1, PICTUE_Position - 1), LORUBE_Length);
	}
	
	public int set_PICTUE_Value(String content) {
        // Ten text characters, 68..77.
        return setCharContentFor(PICTUE_Position, NIVRU_Position, content, PICTUE_Length);
    }
    public String get_PICTUE_Value() {
        return getCompleteContentForSegment().substring(PICTUE_Position - 1, NIVRU_Position - 1);
    }
	
	public int set_NIVRU_Value(String content) {
		// Numeric write into 78..79.
		return setIntContentFor(NIVRU_Position, NUMER_Position, content, NIVRU_Length);
	}
	
	public String get_NIVRU_Value() {
		return getCompleteContentForSegment().substring(NIVRU_Position - 1, NUMER_Position - 1);
	}
	
	public int set_NIVRU_Value(int content) {
		return setIntContentFor(NIVRU_Position, NUMER_Position, content, NIVRU_Length);
	}
	
	public int get_NIVRU_Int_Value() {
		return getIntContentFor(NIVRU_Position, NUMER_Position, getCompleteContentForSegment().substring(NIVRU_Position - 1, NUMER_Position - 1), NIVRU_Length);
	}
	
	public int set_NUMER_Value(String content) {
		// Numeric write into 80..82.
		return setIntContentFor(NUMER_Position, ADRUBI_Position, content, NUMER_Length);
	}
	
	public String get_NUMER_Value() {
		return getCompleteContentForSegment().substring(NUMER_Position - 1, ADRUBI_Position - 1);
	}
	
	public int set_NUMER_Value(int content) {
		return setIntContentFor(NUMER_Position, ADRUBI_Position, content, NUMER_Length);
	}
	
	public int get_NUMER_Int_Value() {
		return getIntContentFor(NUMER_Position, ADRUBI_Position, getCompleteContentForSegment().substring(NUMER_Position - 1, ADRUBI_Position - 1), NUMER_Length);
	}
	
	public int set_ADRUBI_Value(String content) {
		// Numeric write into 83..87.
		return setIntContentFor(ADRUBI_Position, ADRUBE_Position, content, ADRUBI_Length);
	}
	
	public String get_ADRUBI_Value() {
		return getCompleteContentForSegment().substring(ADRUBI_Position - 1, ADRUBE_Position - 1);
	}
	
	public int set_ADRUBI_Value(int content) {
		return setIntContentFor(ADRUBI_Position, ADRUBE_Position, content, ADRUBI_Length);
	}
	
	public int get_ADRUBI_Int_Value() {
		return getIntContentFor(ADRUBI_Position, ADRUBE_Position, getCompleteContentForSegment().substring(ADRUBI_Position - 1, ADRUBE_Position - 1), ADRUBI_Length);
	}
	
	public int set_ADRUBE_Value(String content) {
		// Numeric write into 88..92, ending at SCONT.
		return setIntContentFor(ADRUBE_Position, SCONT_Position, content, ADRUBE_Length);
	}
	
	public String get_ADRUBE_Value() {
		return getCompleteContentForSegment().substring(ADRUBE_Position - 1, SCONT_Position - 1);
	}
	
	public int set_ADRUBE_Value(int content) {
		return setIntContentFor(ADRUBE_Position, SCONT_Position, content, ADRUBE_Length);
	}
	
	public int get_ADRUBE_Int_Value() {
		return getIntContentFor(ADRUBE_Position, SCONT_Position, getCompleteContentForSegment().substring(ADRUBE_Position - 1, SCONT_Position - 1), ADRUBE_Length);
	}
	
	public int set_SCONT_Value(String content) {
		// One text character at 93, before GRVCONT.
		return setCharContentFor(SCONT_Position, GRVCONT_Position, content, SCONT_Length);
	}
	
	public String get_SCONT_Value() {
		return getCompleteContentForSegment().substring(SCONT_Position - 1, GRVCONT_Position - 1);
	}
	
	public int set_GRVCONT_Value(String content) {
        // Writes the group span 94..103 as text. CA is reached through the group object.
        return setCharContentFor(GRVCONT_Position, GRCOFIM3_Position, content, GRVCONT_Length);
    }
    public GRVCONT get_GRVCONT_Groupe_Value() {
        if (aGRVCONTRubGroupe == null) {
            aGRVCONTRubGroupe = new GRVCONT(this, GRVCONT_Position);
        }
        return aGRVCONTRubGroupe;
    }
	
	public int set_GRCOFIM3_Value(String content) {
        // Writes 104..113 as text, ending at GRPICTU's start.
        return setCharContentFor(GRCOFIM3_Position, GRPICTU_Position, content, GRCOFIM3_Length);
    }
    public GRCOFIM3 get_GRCOFIM3_Groupe_Value() {
        if (aGRCOFIM3RubGroupe == null) {
            aGRCOFIM3RubGroupe = new GRCOFIM3(this, GRCOFIM3_Position);
        }
        return aGRCOFIM3RubGroupe;
    }
	
	public int set_GRPICTU_Value(String content) {
        // Writes 114..141, ending at LORUBS's start, 142.
        return setCharContentFor(GRPICTU_Position, LORUBS_Position, content, GRPICTU_Length);
    }
    public GRPICTU get_GRPICTU_Groupe_Value() {
        if (aGRPICTURubGroupe == null) {
            aGRPICTURubGroupe = new GRPICTU(this, GRPICTU_Position);
        }
        return aGRPICTURubGroupe;
    }
	
	public int set_LORUBS_Value(String content) {
		// Numeric write into 142..144.
		return setIntContentFor(LORUBS_Position, ADRUBS_Position, content, LORUBS_Length);
	}
	
	public String get_LORUBS_Value() {
		return getCompleteContentForSegment().substring(LORUBS_Position - 1, ADRUBS_Position - 1);
	}
	
	public int set_LORUBS_Value(int content) {
		return setIntContentFor(LORUBS_Position, ADRUBS_Position, content, LORUBS_Length);
	}
	
	public int get_LORUBS_Int_Value() {
		return getIntContentFor(LORUBS_Position, ADRUBS_Position, getCompleteContentForSegment().substring(LORUBS_Position - 1, ADRUBS_Position - 1), LORUBS_Length);
	}
	
	public int set_ADRUBS_Value(String content) {
		// Numeric write into 145..147.
		return setIntContentFor(ADRUBS_Position, INDIC_Position, content, ADRUBS_Length);
	}
	
	public String get_ADRUBS_Value() {
		return getCompleteContentForSegment().substring(ADRUBS_Position - 1, INDIC_Position - 1);
	}
	
	public int set_ADRUBS_Value(int content) {
		return setIntContentFor(ADRUBS_Position, INDIC_Position, content, ADRUBS_Length);
	}
	
	public int get_ADRUBS_Int_Value() {
		return getIntContentFor(ADRUBS_Position, INDIC_Position, getCompleteContentForSegment().substring(ADRUBS_Position - 1, INDIC_Position - 1), ADRUBS_Length);
	}
	
	public int set_INDIC_Value(String content) {
		// One text character at 148.
		return setCharContentFor(INDIC_Position, NIVRUR_Position, content, INDIC_Length);
	}
	
	public String get_INDIC_Value() {
		return getCompleteContentForSegment().substring(INDIC_Position - 1, NIVRUR_Position - 1);
	}
	
	public int set_NIVRUR_Value(String content) {
		// Numeric write into 149..150, bounded by GRLIRUB's start.
		return setIntContentFor(NIVRUR_Position, GRLIRUB_Position, content, NIVRUR_Length);
	}
	
	public String get_NIVRUR_Value() {
		return getCompleteContentForSegment().substring(NIVRUR_Position - 1, GRLIRUB_Position - 1);
	}
	
	public int set_NIVRUR_Value(int content) {
		return setIntContentFor(NIVRUR_Position, GRLIRUB_Position, content, NIVRUR_Length);
	}
	
	public int get_NIVRUR_Int_Value() {
		return getIntContentFor(NIVRUR_Position, GRLIRUB_Position, getCompleteContentForSegment().substring(NIVRUR_Position - 1, GRLIRUB_Position - 1), NIVRUR_Length);
	}
	
	public int set_GRLIRUB_Value(String content) {
        // Writes 151..154 as text.
        return setCharContentFor(GRLIRUB_Position, LIRUBC_Position, content, GRLIRUB_Length);
    }
    public GRLIRUB get_GRLIRUB_Groupe_Value() {
        if (aGRLIRUBRubGroupe == null) {
            aGRLIRUBRubGroupe = new GRLIRUB(this, GRLIRUB_Position);
        }
        return aGRLIRUBRubGroupe;
    }
	
	public int set_LIRUBC_Value(String content) {
		// Eighteen text characters, 155..172.
		return setCharContentFor(LIRUBC_Position, TYDAT_Position, content, LIRUBC_Length);
	}
	
	public String get_LIRUBC_Value() {
		// substring(154, 172) returns the 18 LIRUBC characters.
		return getCompleteContentForSegment().substring(LIRUBC_Position - 1, TYDAT_Position - 1);
	}
	
	public int set_TYDAT_Value(String content) {
		return setCharContentFor(TYDAT_Position, STRCO1_Position, content, TYDAT_Length);
	}
	
	public String get_TYDAT_Value() {
		return getCompleteContentForSegment().substring(TYDAT_Position - 1, STRCO1_Position - 1);
	}
	
	public int set_STRCO1_Value(String content) {
		return setCharContentFor(STRCO1_Position, PICTU2_Position, content, STRCO1_Length);
	}
	
	public String get_STRCO1_Value() {
		return getCompleteContentForSegment().substring(STRCO1_Position - 1, PICTU2_Position - 1);
	}
	
	public int set_PICTU2_Value(String content) {
		// PICTU2 is the only two-character field in this run, 175..176.
		return setCharContentFor(PICTU2_Position, STRCO2_Position, content, PICTU2_Length);
	}
	
	public String get_PICTU2_Value() {
		return getCompleteContentForSegment().substring(PICTU2_Position - 1, STRCO2_Position - 1);
	}
	
	public int set_STRCO2_Value(String content) {
		return setCharContentFor(STRCO2_Position, TYCLE_Position, content, STRCO2_Length);
	}
	
	public String get_STRCO2_Value() {
		return getCompleteContentForSegment().substring(STRCO2_Position - 1, TYCLE_Position - 1);
	}
	
	public int set_TYCLE_Value(String content) {
		return setCharContentFor(TYCLE_Position, DASEPE_Position, content, TYCLE_Length);
	}
	
	public String get_TYCLE_Value() {
		return getCompleteContentForSegment().substring(TYCLE_Position - 1, DASEPE_Position - 1);
	}
	
	public int set_DASEPE_Value(String content) {
		return setCharContentFor(DASEPE_Position, TYDATE_Position, content, DASEPE_Length);
	}
	
	public String get_DASEPE_Value() {
		return getCompleteContentForSegment().substring(DASEPE_Position - 1, TYDATE_Position - 1);
	}
	
	public int set_TYDATE_Value(String content) {
		return setCharContentFor(TYDATE_Position, DASEPI_Position, content, TYDATE_Length);
	}
	
	public String get_TYDATE_Value() {
		return getCompleteContentForSegment().substring(TYDATE_Position - 1, DASEPI_Position - 1);
	}
	
	public int set_DASEPI_Value(String content) {
		return setCharContentFor(DASEPI_Position, DASEPS_Position, content, DASEPI_Length);
	}
	
	public String get_DASEPI_Value() {
		return getCompleteContentForSegment().substring(DASEPI_Position - 1, DASEPS_Position - 1);
	}
	
	public int set_DASEPS_Value(String content) {
		return setCharContentFor(DASEPS_Position, TYDATS_Position, content, DASEPS_Length);
	}
	
	public String get_DASEPS_Value() {
		return getCompleteContentForSegment().substring(DASEPS_Position - 1, TYDATS_Position - 1);
	}
	
	public int set_TYDATS_Value(String content) {
		return setCharContentFor(TYDATS_Position, TYRUB_Position, content, TYDATS_Length);
	}
	
	public String get_TYDATS_Value() {
		return getCompleteContentForSegment().substring(TYDATS_Position - 1, TYRUB_Position - 1);
	}
	
	public int set_TYRUB_Value(String content) {
		return setCharContentFor(TYRUB_Position, VARIA_Position, content, TYRUB_Length);
	}
	
	public String get_TYRUB_Value() {
		return getCompleteContentForSegment().substring(TYRUB_Position - 1, VARIA_Position - 1);
	}
	
	public int set_VARIA_Value(String content) {
		// VARIA is the last field, so the end bound is Total_Length+1, which is 186.
		return setCharContentFor(VARIA_Position, Total_Length+1, content, VARIA_Length);
	}
	
	public String get_VARIA_Value() {
		// Reads from index 184 to the end. If the stored text is longer than 185 characters, this
		// returns everything after position 184, not just VARIA's one character.
		return getCompleteContentForSegment().substring(VARIA_Position - 1);
	}
    
    
}
