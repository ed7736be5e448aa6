/*
 * Maps a fixed-width record of 111 characters onto named fields, each read and written by its
 * 1-based start position and length. Top-level getters and setters address the whole record, while
 * three inner group classes address sub-blocks whose positions count from the group's own first
 * character; each is created on first use by a get_..._Groupe_Value method and bound to this
 * record as its mother group. Every getter cuts a substring from getCompleteContentForSegment.
 * Every setter hands the start position, the next field's start position, the value and the length
 * to setCharContentFor or setIntContentFor. Fields follow each other with no gaps, so each
 * position equals the previous position plus its length.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EL3V extends PacbaseSegment { 

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";		

	/**
	 * Cached view of the GRCLEEL block, null until get_GRCLEEL_Groupe_Value first runs. It is
	 * never reset, so later calls return the same instance.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
	/**
	 * The block covers record positions 1 to 27, and its length is the sum of its nine subfields:
	 * 2 + 6 + 6 × 3 + 1 = 27.
	 */
	private static int GRCLEEL_Position = 1; 
	private static int GRCLEEL_Length = 27;

	/**
	 * Accessors for the subfields of the GRCLEEL block, with positions relative to the block
	 * rather than to the record.
	 */
	public class GRCLEEL extends PacbaseSegmentGroupe {

		/**
		 * Position 1 here is the block's first character, which is also record position 1 because
		 * the block starts the record.
		 */
		private int NUBIB_Position = 1; 
		private int NUBIB_Length = 2;

		private int COBLOC_Position = 3; 
		private int COBLOC_Length = 6;

		private int NUMERA_Position = 9; 
		private int NUMERA_Length = 3;

		private int NUMERB_Position = 12; 
		private int NUMERB_Length = 3;

		private int NUMERC_Position = 15; 
		private int NUMERC_Length = 3;

		private int NUMERD_Position = 18; 
		private int NUMERD_Length = 3;

		private int NUMERE_Position = 21; 
		private int NUMERE_Length = 3;

		private int NUMERF_Position = 24; 
		private int NUMERF_Length = 3;

		private int NUOPT_Position = 27; 
		private int NUOPT_Length = 1;


		private int Total_Length = 27;

		//Constructeur
		public GRCLEEL(GenericPacbaseSegment p, int groupPosition) {
			// Links this group to the owning segment and records where the group begins and how
			// long it is, so the relative positions below can be resolved.
			setMotherGroup(p);
			setBeginningIndexInGroup(groupPosition);
			setLengthGroup(Total_Length);
		}

		public int set_NUBIB_Value(String NUBIB) {
			// The end bound is the next field's start (3), so NUBIB spans group positions 1 to 2,
			// which matches its length of 2.
			return setIntContentFor(NUBIB_Position, COBLOC_Position, NUBIB, NUBIB_Length);
		}

		public String get_NUBIB_Value() {
			// substring(0, 2) returns the characters at 0-based indexes 0 and 1, which are group
			// positions 1 and 2.
			return getCompleteContentForSegment().substring((NUBIB_Position - 1), (COBLOC_Position -1));
		}  

		/**
		 * Integer overload: it writes the same span through the numeric helper instead of taking
		 * text.
		 */
		public int set_NUBIB_Value(int NUBIB) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, NUBIB, NUBIB_Length);
		}

		public int get_NUBIB_Int_Value() {
			// Cuts the same two characters as get_NUBIB_Value and hands them with the span and
			// length to getIntContentFor for conversion.
			return(getIntContentFor(NUBIB_Position, COBLOC_Position, getCompleteContentForSegment().substring((NUBIB_Position - 1), (COBLOC_Position -1)), NUBIB_Length));
		}  

		public int set_COBLOC_Value(String COBLOC) {
			// COBLOC goes through the character helper, unlike the numeric fields on either side
			// of it.
			return setCharContentFor(COBLOC_Position, NUMERA_Position, COBLOC, COBLOC_Length);
		}

		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring((COBLOC_Position - 1), (NUMERA_Position -1));
		}  

		public int set_NUMERA_Value(String NUMERA) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, NUMERA, NUMERA_Length);
		}

		public String get_NUMERA_Value() {
			// Example: substring(8, 11) returns group positions 9 to 11, the three characters of
			// NUMERA.
			return getCompleteContentForSegment().substring((NUMERA_Position - 1), (NUMERB_Position -1));
		}  

		public int set_NUMERA_Value(int NUMERA) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, NUMERA, NUMERA_Length);
		}

		public int get_NUMERA_Int_Value() {
			return(getIntContentFor(NUMERA_Position, NUMERB_Position, getCompleteContentForSegment().substring((NUMERA_Position - 1), (NUMERB_Position -1)), NUMERA_Length));
		}  

		public int set_NUMERB_Value(String NUMERB) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, NUMERB, NUMERB_Length);
		}

		public String get_NUMERB_Value() {
			return getCompleteContentForSegment().substring((NUMERB_Position - 1), (NUMERC_Position -1));
		}  

		public int set_NUMERB_Value(int NUMERB) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, NUMERB, NUMERB_Length);
		}

		public int get_NUMERB_Int_Value() {
			return(getIntContentFor(NUMERB_Position, NUMERC_Position, getCompleteContentForSegment().substring((NUMERB_Position - 1), (NUMERC_Position -1)), NUMERB_Length));
		}  

		public int set_NUMERC_Value(String NUMERC) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, NUMERC, NUMERC_Length);
		}

		public String get_NUMERC_Value() {
			return getCompleteContentForSegment().substring((NUMERC_Position - 1), (NUMERD_Position -1));
		}  

		public int set_NUMERC_Value(int NUMERC) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, NUMERC, NUMERC_Length);
		}

		public int get_NUMERC_Int_Value() {
			return(getIntContentFor(NUMERC_Position, NUMERD_Position, getCompleteContentForSegment().substring((NUMERC_Position - 1), (NUMERD_Position -1)), NUMERC_Length));
		}  

		public int set_NUMERD_Value(String NUMERD) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, NUMERD, NUMERD_Length);
		}

		public String get_NUMERD_Value() {
			return getCompleteContentForSegment().substring((NUMERD_Position - 1), (NUMERE_Position -1));
		}  

		public int set_NUMERD_Value(int NUMERD) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, NUMERD, NUMERD_Length);
		}

		public int get_NUMERD_Int_Value() {
			return(getIntContentFor(NUMERD_Position, NUMERE_Position, getCompleteContentForSegment().substring((NUMERD_Position - 1), (NUMERE_Position -1)), NUMERD_Length));
		}  

		public int set_NUMERE_Value(String NUMERE) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, NUMERE, NUMERE_Length);
		}

		public String get_NUMERE_Value() {
			return getCompleteContentForSegment().substring((NUMERE_Position - 1), (NUMERF_Position -1));
		}  

		public int set_NUMERE_Value(int NUMERE) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, NUMERE, NUMERE_Length);
		}

		public int get_NUMERE_Int_Value() {
			return(getIntContentFor(NUMERE_Position, NUMERF_Position, getCompleteContentForSegment().substring((NUMERE_Position - 1), (NUMERF_Position -1)), NUMERE_Length));
		}  

		public int set_NUMERF_Value(String NUMERF) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, NUMERF, NUMERF_Length);
		}

		public String get_NUMERF_Value() {
			return getCompleteContentForSegment().substring((NUMERF_Position - 1), (NUOPT_Position -1));
		}  

		public int set_NUMERF_Value(int NUMERF) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, NUMERF, NUMERF_Length);
		}

		public int get_NUMERF_Int_Value() {
			return(getIntContentFor(NUMERF_Position, NUOPT_Position, getCompleteContentForSegment().substring((NUMERF_Position - 1), (NUOPT_Position -1)), NUMERF_Length));
		}  

		public int set_NUOPT_Value(String NUOPT) {
			// NUOPT is the last field, so Total_Length + 1 = 28 is used as the end bound in place
			// of a next field's start.
			return setCharContentFor(NUOPT_Position, Total_Length + 1, NUOPT, NUOPT_Length);
		}

		public String get_NUOPT_Value() {
			// With no end index, this reads from index 26 to the end of the content, which is
			// exactly NUOPT only when that content is 27 characters long.
			return getCompleteContentForSegment().substring((NUOPT_Position - 1));
		}  
	}

	/**
	 * NUENR starts right after GRCLEEL: 1 + 27 = 28.
	 */
	private static int NUENR_Position = 28; 
	private static int NUENR_Length = 2;

	private static int COCA_Position = 30; 
	private static int COCA_Length = 2;

	/**
	 * Cached GRTYBLOC view, created on first use in the same way as the GRCLEEL one.
	 */
	private GRTYBLOC aGRTYBLOCRubGroupe;
	/**
	 * The length of 2 is the two one-character subfields TYBLO1 and TYBLO2.
	 */
	private static int GRTYBLOC_Position = 32; 
	private static int GRTYBLOC_Length = 2;

	public class GRTYBLOC extends PacbaseSegmentGroupe {

		/**
		 * Group position 1 here corresponds to record position 32.
		 */
		private int TYBLO1_Position = 1; 
		private int TYBLO1_Length = 1;

		private int TYBLO2_Position = 2; 
		private int TYBLO2_Length = 1;


		private int Total_Length = 2;

		//Constructeur
		public GRTYBLOC(GenericPacbaseSegment p, int groupPosition) {
			setMotherGroup(p);
			setBeginningIndexInGroup(groupPosition);
			setLengthGroup(Total_Length);
		}

		public int set_TYBLO1_Value(String TYBLO1) {
			return setCharContentFor(TYBLO1_Position, TYBLO2_Position, TYBLO1, TYBLO1_Length);
		}

		public String get_TYBLO1_Value() {
			return getCompleteContentForSegment().substring((TYBLO1_Position - 1), (TYBLO2_Position -1));
		}  

		public int set_TYBLO2_Value(String TYBLO2) {
			// For the last subfield, Total_Length + 1 = 3 is the end bound.
			return setCharContentFor(TYBLO2_Position, Total_Length + 1, TYBLO2, TYBLO2_Length);
		}

		public String get_TYBLO2_Value() {
			return getCompleteContentForSegment().substring((TYBLO2_Position - 1));
		}  
	}

	/**
	 * FABLOC follows GRTYBLOC: 32 + 2 = 34.
	 */
	private static int FABLOC_Position = 34; 
	private static int FABLOC_Length = 1;

	private static int XOPEUR_Position = 35; 
	private static int XOPEUR_Length = 1;

	private GRSYNPA aGRSYNPARubGroupe;
	/**
	 * The block runs from 36 to 110; 75 = 60 for LITAC + 15 for FILLER0.
	 */
	private static int GRSYNPA_Position = 36; 
	private static int GRSYNPA_Length = 75;

	public class GRSYNPA extends PacbaseSegmentGroupe {

		private int LITAC_Position = 1; 
		private int LITAC_Length = 60;

		/**
		 * Group position 61 corresponds to record position 36 + 60 = 96.
		 */
		private int FILLER0_Position = 61; 
		private int FILLER0_Length = 15;


		private int Total_Length = 75;

		//Constructeur
		public GRSYNPA(GenericPacbaseSegment p, int groupPosition) {
			setMotherGroup(p);
			setBeginningIndexInGroup(groupPosition);
			setLengthGroup(Total_Length);
		}

		public int set_LITAC_Value(String LITAC) {
			return setCharContentFor(LITAC_Position, FILLER0_Position, LITAC, LITAC_Length);
		}

		/**
		 * substring(0, 60) returns the 60 characters of LITAC.
		 */
		public String get_LITAC_Value() {
			return getCompleteContentForSegment().substring((LITAC_Position - 1), (FILLER0_Position -1));
		}  

		public int set_FILLER0_Value(String FILLER0) {
			return setCharContentFor(FILLER0_Position, Total_Length + 1, FILLER0, FILLER0_Length);
		}

		public String get_FILLER0_Value() {
			return getCompleteContentForSegment().substring((FILLER0_Position - 1));
		}  
	}

	/**
	 * DOCAP is the final character, so its position equals the record Total_Length of 111.
	 */
	private static int DOCAP_Position = 111; 
	private static int DOCAP_Length = 1;

	private static int Total_Length = 111;

	//Constructeur
	public EL3V(String fromSegment) {
		// Prefixes one space, so the string passed on is one character longer than the input and
		// the input's first character moves to index 1.
		String fSegment = " " + fromSegment;
		initializeWith(fSegment, Total_Length);
	}	

	public EL3V() {
		String fromSegment = "                                                                                                    ";
		// Starts from a string of spaces, with the record length given as Total_Length.
		initializeWith(fromSegment, Total_Length);
	}	

	public int set_GRCLEEL_Value(String GRCLEEL) {
		// Writes the whole 27-character block as text, which replaces all nine subfields,
		// including the numeric ones, in one call.
		return setCharContentFor(GRCLEEL_Position, NUENR_Position, GRCLEEL, GRCLEEL_Length);
	}

	public GRCLEEL get_GRCLEEL_Groupe_Value() {

		// Lazy creation binds the group to this record at position 1. Later calls return the
		// cached instance.
		if (aGRCLEELRubGroupe == null)
			aGRCLEELRubGroupe = new GRCLEEL(this, GRCLEEL_Position);
		return aGRCLEELRubGroupe;
	} 

	public int set_NUENR_Value(String NUENR) {
		return setCharContentFor(NUENR_Position, COCA_Position, NUENR, NUENR_Length);
	}

	public String get_NUENR_Value() {
		// substring(27, 29) returns record positions 28 and 29.
		return getCompleteContentForSegment().substring((NUENR_Position - 1), (COCA_Position -1));
	}  

	public int set_COCA_Value(String COCA) {
		return setCharContentFor(COCA_Position, GRTYBLOC_Position, COCA, COCA_Length);
	}

	public String get_COCA_Value() {
		return getCompleteContentForSegment().substring((COCA_Position - 1), (GRTYBLOC_Position -1));
	}  

	public int set_GRTYBLOC_Value(String GRTYBLOC) {
		// Overwrites TYBLO1 and TYBLO2 together; the end bound FABLOC_Position 34 gives the span
		// 32 to 33.
		return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, GRTYBLOC, GRTYBLOC_Length);
	}

	public GRTYBLOC get_GRTYBLOC_Groupe_Value() {

		if (aGRTYBLOCRubGroupe == null)
			aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position);
		return aGRTYBLOCRubGroupe;
	} 

	public int set_FABLOC_Value(String FABLOC) {
		return setCharContentFor(FABLOC_Position, XOPEUR_Position, FABLOC, FABLOC_Length);
	}

	public String get_FABLOC_Value() {
		return getCompleteContentForSegment().substring((FABLOC_Position - 1), (XOPEUR_Position -1));
	}  

	public int set_XOPEUR_Value(String XOPEUR) {
		return setCharContentFor(XOPEUR_Position, GRSYNPA_Position, XOPEUR, XOPEUR_Length);
	}

	public String get_XOPEUR_Value() {
		return getCompleteContentForSegment().substring((XOPEUR_Position - 1), (GRSYNPA_Position -1));
	}  

	public int set_GRSYNPA_Value(String GRSYNPA) {
		// The end bound DOCAP_Position gives 111 − 36 = 75 characters, covering both LITAC and
		// FILLER0.
		return setCharContentFor(GRSYNPA_Position, DOCAP_Position, GRSYNPA, GRSYNPA_Length);
	}

	public GRSYNPA get_GRSYNPA_Groupe_Value() {

		if (aGRSYNPARubGroupe == null)
			aGRSYNPARubGroupe = new GRSYNPA(this, GRSYNPA_Position);
		return aGRSYNPARubGroupe;
	} 

	public int set_DOCAP_Value(String DOCAP) {
		// DOCAP is the last field, so Total_Length + 1 = 112 is the end bound.
		return setCharContentFor(DOCAP_Position, Total_Length + 1, DOCAP, DOCAP_Length);
	}

	public String get_DOCAP_Value() {
		// Reads from index 110 to the end of the content, so the result is one character only when
		// the content is exactly 111 characters long.
		return getCompleteContentForSegment().substring((DOCAP_Position - 1));
	}  
}
