/*
 * Maps a fixed-width record of 242 characters onto named fields and nested groups, each addressed
 * by a 1-based start position and a length. Setters pass three values to the inherited
 * setCharContentFor or setIntContentFor: the field's start, the next field's start (Total_Length +
 * 1 for the last field) as an exclusive end bound, and the length. Getters slice the string from
 * getCompleteContentForSegment with substring(start - 1, nextStart - 1). Each inner group class is
 * built lazily by its accessor and registered with its enclosing object as mother group and its
 * start as beginning index. Positions inside a group therefore count from 1 at the group's own
 * start.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * PacbaseSegmentModel DT10
 */
public class DT10 extends PacbaseSegment {

    static public final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
    
    
    // Groupe
    private GRCLEDT aGRCLEDTRubGroupe;
    /**
     * GRCLEDT spans record positions 1 to 21, and CODDT starts right after it at 22.
     */
    static private int GRCLEDT_Position = 1;
    static private int GRCLEDT_Length = 21;
    /**
     * Splits its 21 characters into GRCLEDTP at 1–9, CLHTA at 10–17 and GRNULDTX at 18–21, counted
     * from the group's own start.
     */
    public class GRCLEDT extends PacbaseSegmentGroupe {
    	// Groupe
    	private GRCLEDTP aGRCLEDTPRubGroupe;
    	/**
    	 * GRCLEDTP fills positions 1–9 of GRCLEDT, so CLHTA_Position 10 serves as its end bound in
    	 * set_GRCLEDTP_Value.
    	 */
    	private int GRCLEDTP_Position = 1;
    	private int GRCLEDTP_Length = 9;
    	public class GRCLEDTP extends PacbaseSegmentGroupe {
    		/**
    		 * Inside GRCLEDTP, COSDT is position 1, NUTAB runs 2–7 and GRRANR 8–9; each field's
    		 * end bound is the next field's start.
    		 */
    		private int COSDT_Position = 1;
    		private int COSDT_Length = 1;
    		private int NUTAB_Position = 2;
    		private int NUTAB_Length = 6;
    		// Groupe
    		private GRRANR aGRRANRRubGroupe;
    		private int GRRANR_Position = 8;
    		private int GRRANR_Length = 2;
    		public class GRRANR extends PacbaseSegmentGroupe {
    			private int RANRU_Position = 1;
    			private int RANRU_Length = 2;
    			private int Total_Length = 2;
    			/**
    			 * Binds this group to its enclosing GRCLEDTP at the given index and fixes its
    			 * length at 2, the size of its single field.
    			 */
    			public GRRANR(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
    		    	super();
    		    	setMotherGroup(aMotherGroup);
    		    	setBeginningIndexInGroup(aBeginningIndexInGroup);
    		    	setLengthGroup(Total_Length);
    		    }
    			// Field RANRU
    			public int set_RANRU_Value(String aContent) {
    		    	// Total_Length here is GRRANR's own 2, so the exclusive end bound is 3, one
    		    	// past RANRU's two characters.
    		    	return setIntContentFor(RANRU_Position, Total_Length + 1, aContent,RANRU_Length);
    		    }
    			// Field RANRU
    			public String get_RANRU_Value() {
    		    	// With no end index the slice runs to the end of the content; for RANRU at
    		    	// position 1 that is substring(0).
    		    	return getCompleteContentForSegment().substring(RANRU_Position - 1);
    		    }

    			// Field RANRU
    			public int set_RANRU_Value(int aContent) {
    		    	return setIntContentFor(RANRU_Position, Total_Length + 1, aContent,RANRU_Length);
    		    }
    			// Field RANRU
    			public int get_RANRU_Int_Value() {
    		    	// Hands the same slice as get_RANRU_Value, with bound 2 and length 2, to the
    		    	// inherited getIntContentFor for the int result.
    		    	return getIntContentFor(RANRU_Position, Total_Length , getCompleteContentForSegment().substring(RANRU_Position - 1) ,RANRU_Length);
    		    }
    		} 
            // Accesseur Groupe
    		public GRRANR get_GRRANR_Groupe_Value() {
    			// Creates the group on first call and returns the cached instance after that, so
    			// every caller shares one object tied to this GRCLEDTP.
    			if (aGRRANRRubGroupe == null) {
    				aGRRANRRubGroupe = new GRRANR(this, GRRANR_Position);
    			}
    			return aGRRANRRubGroupe;
            }
    		
    		
    		/**
    		 * Shadows GRCLEDT's Total_Length of 21; inside this class Total_Length + 1 is 10, the
    		 * end bound used for GRRANR.
    		 */
    		private int Total_Length = 9;
    		public GRCLEDTP(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
    	    	super();
    	    	setMotherGroup(aMotherGroup);
    	    	setBeginningIndexInGroup(aBeginningIndexInGroup);
    	    	setLengthGroup(Total_Length);
    	    }
    		// Field COSDT
    		public int set_COSDT_Value(String aContent) {
    	    	return setCharContentFor(COSDT_Position, NUTAB_Position, aContent,COSDT_Length);
    	    }
    		// Field COSDT
    		public String get_COSDT_Value() {
    	    	// With COSDT at 1 and NUTAB at 2 this is substring(0, 1), a single character that
    	    	// matches COSDT_Length.
    	    	return getCompleteContentForSegment().substring(COSDT_Position - 1, NUTAB_Position - 1);
    	    }

    		// Field NUTAB
    		public int set_NUTAB_Value(String aContent) {
    	    	return setCharContentFor(NUTAB_Position, GRRANR_Position, aContent,NUTAB_Length);
    	    }
    		// Field NUTAB
    		public String get_NUTAB_Value() {
    	    	// substring(1, 7) yields the six characters at positions 2 to 7.
    	    	return getCompleteContentForSegment().substring(NUTAB_Position - 1, GRRANR_Position - 1);
    	    }

    		// Accesseur Groupe
    		public int set_GRRANR_Value(String aContent) {
    	    	// Writes both GRRANR characters at once as plain characters, from position 8 up to
    	    	// the bound 10.
    	    	return setCharContentFor(GRRANR_Position, Total_Length + 1, aContent,GRRANR_Length);
    	    }
    	} 
        // Accesseur Groupe
    	public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
    		if (aGRCLEDTPRubGroupe == null) {
    			aGRCLEDTPRubGroupe = new GRCLEDTP(this, GRCLEDTP_Position);
    		}
    		return aGRCLEDTPRubGroupe;
        }
    	
    	
    	/**
    	 * CLHTA runs from 10 to 17, between GRCLEDTP's last position 9 and GRNULDTX at 18.
    	 */
    	private int CLHTA_Position = 10;
    	private int CLHTA_Length = 8;
    	// Groupe
    	private GRNULDTX aGRNULDTXRubGroupe;
    	/**
    	 * GRNULDTX takes the last four positions, 18–21, so 9 + 8 + 4 fill GRCLEDT's 21
    	 * characters.
    	 */
    	private int GRNULDTX_Position = 18;
    	private int GRNULDTX_Length = 4;
    	public class GRNULDTX extends PacbaseSegmentGroupe {
    		private int NULDT_Position = 1;
    		private int NULDT_Length = 4;
    		private int Total_Length = 4;
    		public GRNULDTX(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
    	    	super();
    	    	setMotherGroup(aMotherGroup);
    	    	setBeginningIndexInGroup(aBeginningIndexInGroup);
    	    	setLengthGroup(Total_Length);
    	    }
    		// Field NULDT
    		public int set_NULDT_Value(String aContent) {
    	    	return setIntContentFor(NULDT_Position, Total_Length + 1, aContent,NULDT_Length);
    	    }
    		// Field NULDT
    		public String get_NULDT_Value() {
    	    	// NULDT is the only field of this group, so reading from its start returns all
    	    	// four characters of the group.
    	    	return getCompleteContentForSegment().substring(NULDT_Position - 1);
    	    }

    		// Field NULDT
    		public int set_NULDT_Value(int aContent) {
    	    	return setIntContentFor(NULDT_Position, Total_Length + 1, aContent,NULDT_Length);
    	    }
    		// Field NULDT
    		public int get_NULDT_Int_Value() {
    	    	return getIntContentFor(NULDT_Position, Total_Length , getCompleteContentForSegment().substring(NULDT_Position - 1) ,NULDT_Length);
    	    }
    	} 
        // Accesseur Groupe
    	public GRNULDTX get_GRNULDTX_Groupe_Value() {
    		if (aGRNULDTXRubGroupe == null) {
    			aGRNULDTXRubGroupe = new GRNULDTX(this, GRNULDTX_Position);
    		}
    		return aGRNULDTXRubGroupe;
        }
    	
    	
    	/**
    	 * Passed to setLengthGroup. It must stay equal to GRCLEDT_Length in the outer class and to
    	 * the sum of the parts, 9 + 8 + 4.
    	 */
    	private int Total_Length = 21;
    	public GRCLEDT(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
	    	super();
	    	setMotherGroup(aMotherGroup);
	    	setBeginningIndexInGroup(aBeginningIndexInGroup);
	    	setLengthGroup(Total_Length);
	    }
    	// Accesseur Groupe
		public int set_GRCLEDTP_Value(String aContent) {
	    	// Replaces positions 1–9, the whole GRCLEDTP group, as characters; the end bound is
	    	// CLHTA_Position 10.
	    	return setCharContentFor(GRCLEDTP_Position, CLHTA_Position, aContent,GRCLEDTP_Length);
	    }
		// Field CLHTA
		public int set_CLHTA_Value(String aContent) {
	    	return setCharContentFor(CLHTA_Position, GRNULDTX_Position, aContent,CLHTA_Length);
	    }
		// Field CLHTA
		public String get_CLHTA_Value() {
	    	// substring(9, 17) gives the eight characters at positions 10 to 17.
	    	return getCompleteContentForSegment().substring(CLHTA_Position - 1, GRNULDTX_Position - 1);
	    }

		// Accesseur Groupe
		public int set_GRNULDTX_Value(String aContent) {
	    	// Total_Length + 1 is 22 here, the position just past this group's 21 characters.
	    	return setCharContentFor(GRNULDTX_Position, Total_Length + 1, aContent,GRNULDTX_Length);
	    }
	} 
    // Accesseur Groupe
	public GRCLEDT get_GRCLEDT_Groupe_Value() {
		// Built on first call with this segment as mother and start 1, then cached and reused.
		if (aGRCLEDTRubGroupe == null) {
			aGRCLEDTRubGroupe = new GRCLEDT(this, GRCLEDT_Position);
		}
		return aGRCLEDTRubGroupe;
    }
	
	
	// Field
	static private int CODDT_Position = 22;
	/**
	 * CODDT is one character at position 22, so its setter uses GRGADRRU_Position 23 as end bound.
	 */
	static private int CODDT_Length = 1;
	// Groupe
	private GRGADRRU aGRGADRRURubGroupe;
	static private int GRGADRRU_Position = 23;
	/**
	 * GRGADRRU fills positions 23–222, 200 characters, ending just before RANRC at 223.
	 */
	static private int GRGADRRU_Length = 200;
	/**
	 * Splits its 200 characters into RANRA at 1–80 and GRLITAB at 81–200.
	 */
	public class GRGADRRU extends PacbaseSegmentGroupe {
		private int RANRA_Position = 1;
		private int RANRA_Length = 80;
		// Groupe
		private GRLITAB aGRLITABRubGroupe;
		private int GRLITAB_Position = 81;
		private int GRLITAB_Length = 120;
		public class GRLITAB extends PacbaseSegmentGroupe {
			private int ADRRU_Position = 1;
			private int ADRRU_Length = 120;
			/**
			 * GRLITAB holds the single field ADRRU, so the field length and the group length are
			 * both 120.
			 */
			private int Total_Length = 120;
			public GRLITAB(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
		    	super();
		    	setMotherGroup(aMotherGroup);
		    	setBeginningIndexInGroup(aBeginningIndexInGroup);
		    	setLengthGroup(Total_Length);
		    }
			// Field ADRRU
			public int set_ADRRU_Value(String aContent) {
		    	// The end bound is 121, one past ADRRU's 120 characters, because Total_Length here
		    	// is GRLITAB's own 120.
		    	return setIntContentFor(ADRRU_Position, Total_Length + 1, aContent,ADRRU_Length);
		    }
			// Field ADRRU
			public String get_ADRRU_Value() {
		    	return getCompleteContentForSegment().substring(ADRRU_Position - 1);
		    }

			// Field ADRRU
			public int set_ADRRU_Value(int aContent) {
		    	return setIntContentFor(ADRRU_Position, Total_Length + 1, aContent,ADRRU_Length);
		    }
			// Field ADRRU
			public int get_ADRRU_Int_Value() {
		    	return getIntContentFor(ADRRU_Position, Total_Length , getCompleteContentForSegment().substring(ADRRU_Position - 1) ,ADRRU_Length);
		    }
		} 
        // Accesseur Groupe
		public GRLITAB get_GRLITAB_Groupe_Value() {
			if (aGRLITABRubGroupe == null) {
				aGRLITABRubGroupe = new GRLITAB(this, GRLITAB_Position);
			}
			return aGRLITABRubGroupe;
        }
		
		
		private int Total_Length = 200;
		public GRGADRRU(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
	    	super();
	    	setMotherGroup(aMotherGroup);
	    	setBeginningIndexInGroup(aBeginningIndexInGroup);
	    	setLengthGroup(Total_Length);
	    }
		// Field RANRA
		public int set_RANRA_Value(String aContent) {
	    	// GRLITAB_Position 81 is the end bound, so RANRA covers positions 1 to 80 of the
	    	// group.
	    	return setIntContentFor(RANRA_Position, GRLITAB_Position, aContent,RANRA_Length);
	    }
		// Field RANRA
		public String get_RANRA_Value() {
	    	return getCompleteContentForSegment().substring(RANRA_Position - 1, GRLITAB_Position - 1);
	    }

		// Field RANRA
		public int set_RANRA_Value(int aContent) {
	    	return setIntContentFor(RANRA_Position, GRLITAB_Position, aContent,RANRA_Length);
	    }
		// Field RANRA
		public int get_RANRA_Int_Value() {
	    	// Passes both the slice substring(0, 80) and the bound 81, so only RANRA's 80
	    	// characters reach getIntContentFor.
	    	return getIntContentFor(RANRA_Position, GRLITAB_Position , getCompleteContentForSegment().substring(RANRA_Position - 1, GRLITAB_Position - 1) ,RANRA_Length);
	    }

		// Accesseur Groupe
		public int set_GRLITAB_Value(String aContent) {
	    	// Writes GRLITAB's 120 characters as plain characters, from 81 up to the bound 201.
	    	return setCharContentFor(GRLITAB_Position, Total_Length + 1, aContent,GRLITAB_Length);
	    }
	} 
    // Accesseur Groupe
	public GRGADRRU get_GRGADRRU_Groupe_Value() {
		// Built on first call at position 23 of this segment, then cached so later calls return
		// the same object.
		if (aGRGADRRURubGroupe == null) {
			aGRGADRRURubGroupe = new GRGADRRU(this, GRGADRRU_Position);
		}
		return aGRGADRRURubGroupe;
    }
	
	
	// Field
	static private int RANRC_Position = 223;
	/**
	 * RANRC occupies 223–224, and RANRS follows at 225–226; both have String and int setters.
	 */
	static private int RANRC_Length = 2;
	// Field
	static private int RANRS_Position = 225;
	static private int RANRS_Length = 2;
	// Field
	static private int LOZTR_Position = 227;
	/**
	 * LOZTR occupies 227–230; TYAFF at 231 is its end bound.
	 */
	static private int LOZTR_Length = 4;
	// Field
	static private int TYAFF_Position = 231;
	static private int TYAFF_Length = 1;
	// Field
	static private int NBLIB_Position = 232;
	/**
	 * NBLIB is a single character at 232, and like the other numeric fields it goes through
	 * setIntContentFor.
	 */
	static private int NBLIB_Length = 1;
	// Groupe
	private GRDABUT aGRDABUTRubGroupe;
	static private int GRDABUT_Position = 233;
	static private int GRDABUT_Length = 8;
	/**
	 * Holds four two-character fields in order: DABUTS 1–2, DABUTA 3–4, DABUTM 5–6 and DABUTJ 7–8.
	 */
	public class GRDABUT extends PacbaseSegmentGroupe {
		private int DABUTS_Position = 1;
		private int DABUTS_Length = 2;
		private int DABUTA_Position = 3;
		private int DABUTA_Length = 2;
		private int DABUTM_Position = 5;
		private int DABUTM_Length = 2;
		private int DABUTJ_Position = 7;
		private int DABUTJ_Length = 2;
		private int Total_Length = 8;
		public GRDABUT(GenericPacbaseSegment aMotherGroup, int aBeginningIndexInGroup){
	    	super();
	    	setMotherGroup(aMotherGroup);
	    	setBeginningIndexInGroup(aBeginningIndexInGroup);
	    	setLengthGroup(Total_Length);
	    }
		// Field DABUTS
		public int set_DABUTS_Value(String aContent) {
	    	// Every DABUT field is written as characters, and each one's end bound is the next
	    	// field's start.
	    	return setCharContentFor(DABUTS_Position, DABUTA_Position, aContent,DABUTS_Length);
	    }
		// Field DABUTS
		public String get_DABUTS_Value() {
	    	return getCompleteContentForSegment().substring(DABUTS_Position - 1, DABUTA_Position - 1);
	    }

		// Field DABUTA
		public int set_DABUTA_Value(String aContent) {
	    	return setCharContentFor(DABUTA_Position, DABUTM_Position, aContent,DABUTA_Length);
	    }
		// Field DABUTA
		public String get_DABUTA_Value() {
	    	return getCompleteContentForSegment().substring(DABUTA_Position - 1, DABUTM_Position - 1);
	    }

		// Field DABUTM
		public int set_DABUTM_Value(String aContent) {
	    	return setCharContentFor(DABUTM_Position, DABUTJ_Position, aContent,DABUTM_Length);
	    }
		// Field DABUTM
		public String get_DABUTM_Value() {
	    	return getCompleteContentForSegment().substring(DABUTM_Position - 1, DABUTJ_Position - 1);
	    }

		// Field DABUTJ
		public int set_DABUTJ_Value(String aContent) {
	    	// DABUTJ is the last field, so the end bound is Total_Length + 1, which is 9 inside
	    	// this group.
	    	return setCharContentFor(DABUTJ_Position, Total_Length + 1, aContent,DABUTJ_Length);
	    }
		// Field DABUTJ
		public String get_DABUTJ_Value() {
	    	// Reads from DABUTJ's start to the end of the content, substring(6).
	    	return getCompleteContentForSegment().substring(DABUTJ_Position - 1);
	    }
	} 
    // Accesseur Groupe
	public GRDABUT get_GRDABUT_Groupe_Value() {
		if (aGRDABUTRubGroupe == null) {
			aGRDABUTRubGroupe = new GRDABUT(this, GRDABUT_Position);
		}
		return aGRDABUTRubGroupe;
    }
	
	
	// filler
	static private int FILLER0_Position = 241;
	/**
	 * FILLER0 covers 241–242, the final two positions of the record.
	 */
	static private int FILLER0_Length = 2;
	/**
	 * 242 is FILLER0's last position (241 + 2 - 1). Both constructors pass it to initializeWith,
	 * and the last-field setters use Total_Length + 1.
	 */
	static private int Total_Length = 242;
	
	// Constructeur
	public DT10() {
	// Starts from a string of blanks and lets initializeWith size the content to Total_Length.
	initializeWith("                                                                                                    ",Total_Length);
	}
	
	
	// Constructeur
	public DT10(String redefContent) {
		// Puts a single blank in front of redefContent before handing it to initializeWith with
		// Total_Length.
		initializeWith(" " + redefContent,Total_Length);
	}
	
	// Accesseur Groupe
	public int set_GRCLEDT_Value(String aContent) {
    	// Replaces all 21 characters of GRCLEDT at once; CODDT_Position 22 is the end bound.
    	return setCharContentFor(GRCLEDT_Position, CODDT_Position, aContent,GRCLEDT_Length);
    }
	
	
	// Accesseur Field
	public int set_CODDT_Value(String aContent) {
    	return setCharContentFor(CODDT_Position, GRGADRRU_Position, aContent,CODDT_Length);
    }
	// Accesseur Field
	public String get_CODDT_Value() {
    	// substring(21, 22) returns the single character at position 22.
    	return getCompleteContentForSegment().substring(CODDT_Position - 1, GRGADRRU_Position - 1);
    }
	
	
	// Accesseur Groupe
	public int set_GRGADRRU_Value(String aContent) {
    	// Replaces the whole 200-character group; RANRC_Position 223 is the exclusive end bound.
    	return setCharContentFor(GRGADRRU_Position, RANRC_Position, aContent,GRGADRRU_Length);
    }
	
	
	// Accesseur Field
	public int set_RANRC_Value(String aContent) {
    	return setIntContentFor(RANRC_Position, RANRS_Position, aContent,RANRC_Length);
    }
	// Accesseur Field
	public String get_RANRC_Value() {
    	return getCompleteContentForSegment().substring(RANRC_Position - 1, RANRS_Position - 1);
    }

	// Accesseur Field
	public int set_RANRC_Value(int aContent) {
    	return setIntContentFor(RANRC_Position, RANRS_Position, aContent,RANRC_Length);
    }
	// Accesseur Field
	public int get_RANRC_Int_Value() {
    	// Reads positions 223–224 through substring(222, 224) and uses RANRS_Position 225 as the
    	// bound, as the setters do.
    	return getIntContentFor(RANRC_Position, RANRS_Position , getCompleteContentForSegment().substring(RANRC_Position - 1, RANRS_Position - 1) ,RANRC_Length);
    }

	// Accesseur Field
	public int set_RANRS_Value(String aContent) {
    	return setIntContentFor(RANRS_Position, LOZTR_Position, aContent,RANRS_Length);
    }
	// Accesseur Field
	public String get_RANRS_Value() {
    	return getCompleteContentForSegment().substring(RANRS_Position - 1, LOZTR_Position - 1);
    }

	// Accesseur Field
	public int set_RANRS_Value(int aContent) {
    	return setIntContentFor(RANRS_Position, LOZTR_Position, aContent,RANRS_Length);
    }
	// Accesseur Field
	public int get_RANRS_Int_Value() {
    	// Slices 225–226 with substring(224, 226) before handing the text to getIntContentFor.
    	return getIntContentFor(RANRS_Position, LOZTR_Position , getCompleteContentForSegment().substring(RANRS_Position - 1, LOZTR_Position - 1) ,RANRS_Length);
    }

	// Accesseur Field
	public int set_LOZTR_Value(String aContent) {
    	return setIntContentFor(LOZTR_Position, TYAFF_Position, aContent,LOZTR_Length);
    }
	// Accesseur Field
	public String get_LOZTR_Value() {
    	return getCompleteContentForSegment().substring(LOZTR_Position - 1, TYAFF_Position - 1);
    }

	// Accesseur Field
	public int set_LOZTR_Value(int aContent) {
    	return setIntContentFor(LOZTR_Position, TYAFF_Position, aContent,LOZTR_Length);
    }
	// Accesseur Field
	public int get_LOZTR_Int_Value() {
    	// substring(226, 230) covers the four LOZTR positions 227 to 230.
    	return getIntContentFor(LOZTR_Position, TYAFF_Position , getCompleteContentForSegment().substring(LOZTR_Position - 1, TYAFF_Position - 1) ,LOZTR_Length);
    }

	// Accesseur Field
	public int set_TYAFF_Value(String aContent) {
    	return setCharContentFor(TYAFF_Position, NBLIB_Position, aContent,TYAFF_Length);
    }
	// Accesseur Field
	public String get_TYAFF_Value() {
    	// substring(230, 231) returns TYAFF's single character at 231.
    	return getCompleteContentForSegment().substring(TYAFF_Position - 1, NBLIB_Position - 1);
    }
	
	
	// Accesseur Field
	public int set_NBLIB_Value(String aContent) {
    	return setIntContentFor(NBLIB_Position, GRDABUT_Position, aContent,NBLIB_Length);
    }
	// Accesseur Field
	public String get_NBLIB_Value() {
    	return getCompleteContentForSegment().substring(NBLIB_Position - 1, GRDABUT_Position - 1);
    }

	// Accesseur Field
	public int set_NBLIB_Value(int aContent) {
    	return setIntContentFor(NBLIB_Position, GRDABUT_Position, aContent,NBLIB_Length);
    }
	// Accesseur Field
	public int get_NBLIB_Int_Value() {
    	// substring(231, 232) gives NBLIB's one character, and GRDABUT_Position 233 is passed as
    	// the bound.
    	return getIntContentFor(NBLIB_Position, GRDABUT_Position , getCompleteContentForSegment().substring(NBLIB_Position - 1, GRDABUT_Position - 1) ,NBLIB_Length);
    }

	// Accesseur Groupe
	public int set_GRDABUT_Value(String aContent) {
    	// Writes the eight characters 233–240; FILLER0_Position 241 is the end bound.
    	return setCharContentFor(GRDABUT_Position, FILLER0_Position, aContent,GRDABUT_Length);
    }
	
	
	// Accesseur Field
	public int set_FILLER0_Value(String aContent) {
    	// Total_Length + 1 is 243, the bound just past the record's last position 242.
    	return setCharContentFor(FILLER0_Position, Total_Length + 1, aContent,FILLER0_Length);
    }
	// Accesseur Field
	public String get_FILLER0_Value() {
    	// Reads from position 241 to the end of the content, substring(240).
    	return getCompleteContentForSegment().substring(FILLER0_Position - 1);
    }
	
	
	
}
