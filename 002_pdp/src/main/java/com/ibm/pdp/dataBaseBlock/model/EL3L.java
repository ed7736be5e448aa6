/*
 * Maps a 106-character fixed-width record onto named fields, each read and written by 1-based
 * start position and the start of the field that follows it. Getters cut the text from
 * getCompleteContentForSegment with substring. Setters hand each field's bounds and declared
 * length to setCharContentFor for text or setIntContentFor for numbers. Sub-ranges with fields of
 * their own are nested PacbaseSegmentGroupe views, built on first request and cached, each
 * counting positions from 1 at its own start. Offsets, lengths and totals must stay consistent,
 * because each field's end is taken from the next field's position.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Record layout: GRCLEEL 1-27, NUENR 28-29, COCA 30-31, GRTYBLOC 32-33, FABLOC 34, XOPEUR 35 and
 * GRPR3L 36-106, which adds up to Total_Length 106.
 */
public class EL3L extends PacbaseSegment {

	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Group over the first 27 record characters; as a non-static inner class it exists only
	 * alongside an EL3L instance, which creates it through get_GRCLEEL_Groupe_Value.
	 */
	public class GRCLEEL extends PacbaseSegmentGroupe {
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
		/**
		 * Sum of the field lengths: 2 + 6 + six numbers of 3 + 1 = 27, equal to GRCLEEL_Length in
		 * the enclosing record.
		 */
		private int Total_Length = 27;
		/**
		 * Registers the parent and the 1-based start inside it, so this view's position 1 lines up
		 * with beginningIndexInGroup in the parent, and fixes the view's length.
		 */
		public GRCLEEL(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		public int set_NUBIB_Value(String content) {
			// The end bound is the next field's position, not start plus length; NUBIB covers 1-2
			// because COBLOC starts at 3.
			return setIntContentFor( NUBIB_Position, COBLOC_Position,content, NUBIB_Length);
		}
		public String get_NUBIB_Value() {
			// Converts the 1-based inclusive start and the exclusive next start to Java indices:
			// substring(0, 2) returns the two NUBIB characters as raw text, spaces included.
			return getCompleteContentForSegment().substring(NUBIB_Position - 1, COBLOC_Position - 1);
		}
		/**
		 * Numeric overload of the same setter, for callers that already hold an int.
		 */
		public int set_NUBIB_Value(int content) {
			return setIntContentFor( NUBIB_Position, COBLOC_Position,content, NUBIB_Length);
		}
		public int get_NUBIB_Int_Value() {
			// Passes the raw two-character slice with its bounds and length, so getIntContentFor
			// does the conversion to int; how blank or non-digit text turns out is decided there.
			return getIntContentFor(NUBIB_Position, COBLOC_Position,getCompleteContentForSegment().substring(NUBIB_Position - 1, COBLOC_Position - 1), NUBIB_Length);
		}
		public int set_COBLOC_Value(String content) {
			// COBLOC is written as text through setCharContentFor, unlike the numeric fields
			// around it.
			return setCharContentFor( COBLOC_Position, NUMERA_Position,content, COBLOC_Length);
		}
		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring(COBLOC_Position - 1, NUMERA_Position - 1);
		}
		public int set_NUMERA_Value(String content) {
			return setIntContentFor( NUMERA_Position, NUMERB_Position,content, NUMERA_Length);
		}
		public String get_NUMERA_Value() {
			return getCompleteContentForSegment().substring(NUMERA_Position - 1, NUMERB_Position - 1);
		}
		public int set_NUMERA_Value(int content) {
			return setIntContentFor( NUMERA_Position, NUMERB_Position,content, NUMERA_Length);
		}
		public int get_NUMERA_Int_Value() {
			return getIntContentFor(NUMERA_Position, NUMERB_Position,getCompleteContentForSegment().substring(NUMERA_Position - 1, NUMERB_Position - 1), NUMERA_Length);
		}
		public int set_NUMERB_Value(String content) {
			return setIntContentFor( NUMERB_Position, NUMERC_Position,content, NUMERB_Length);
		}
		public String get_NUMERB_Value() {
			return getCompleteContentForSegment().substring(NUMERB_Position - 1, NUMERC_Position - 1);
		}
		public int set_NUMERB_Value(int content) {
			return setIntContentFor( NUMERB_Position, NUMERC_Position,content, NUMERB_Length);
		}
		public int get_NUMERB_Int_Value() {
			return getIntContentFor(NUMERB_Position, NUMERC_Position,getCompleteContentForSegment().substring(NUMERB_Position - 1, NUMERC_Position - 1), NUMERB_Length);
		}
		public int set_NUMERC_Value(String content) {
			return setIntContentFor( NUMERC_Position, NUMERD_Position,content, NUMERC_Length);
		}
		public String get_NUMERC_Value() {
			return getCompleteContentForSegment().substring(NUMERC_Position - 1, NUMERD_Position - 1);
		}
		public int set_NUMERC_Value(int content) {
			return setIntContentFor( NUMERC_Position, NUMERD_Position,content, NUMERC_Length);
		}
		public int get_NUMERC_Int_Value() {
			return getIntContentFor(NUMERC_Position, NUMERD_Position,getCompleteContentForSegment().substring(NUMERC_Position - 1, NUMERD_Position - 1), NUMERC_Length);
		}
		public int set_NUMERD_Value(String content) {
			return setIntContentFor( NUMERD_Position, NUMERE_Position,content, NUMERD_Length);
		}
		public String get_NUMERD_Value() {
			return getCompleteContentForSegment().substring(NUMERD_Position - 1, NUMERE_Position - 1);
		}
		public int set_NUMERD_Value(int content) {
			return setIntContentFor( NUMERD_Position, NUMERE_Position,content, NUMERD_Length);
		}
		public int get_NUMERD_Int_Value() {
			return getIntContentFor(NUMERD_Position, NUMERE_Position,getCompleteContentForSegment().substring(NUMERD_Position - 1, NUMERE_Position - 1), NUMERD_Length);
		}
		public int set_NUMERE_Value(String content) {
			return setIntContentFor( NUMERE_Position, NUMERF_Position,content, NUMERE_Length);
		}
		public String get_NUMERE_Value() {
			return getCompleteContentForSegment().substring(NUMERE_Position - 1, NUMERF_Position - 1);
		}
		public int set_NUMERE_Value(int content) {
			return setIntContentFor( NUMERE_Position, NUMERF_Position,content, NUMERE_Length);
		}
		public int get_NUMERE_Int_Value() {
			return getIntContentFor(NUMERE_Position, NUMERF_Position,getCompleteContentForSegment().substring(NUMERE_Position - 1, NUMERF_Position - 1), NUMERE_Length);
		}
		public int set_NUMERF_Value(String content) {
			// NUMERF's end bound is NUOPT_Position 27, so the field covers positions 24-26.
			return setIntContentFor( NUMERF_Position, NUOPT_Position,content, NUMERF_Length);
		}
		public String get_NUMERF_Value() {
			return getCompleteContentForSegment().substring(NUMERF_Position - 1, NUOPT_Position - 1);
		}
		public int set_NUMERF_Value(int content) {
			return setIntContentFor( NUMERF_Position, NUOPT_Position,content, NUMERF_Length);
		}
		public int get_NUMERF_Int_Value() {
			return getIntContentFor(NUMERF_Position, NUOPT_Position,getCompleteContentForSegment().substring(NUMERF_Position - 1, NUOPT_Position - 1), NUMERF_Length);
		}
		public int set_NUOPT_Value(String content) {
			// The last field of the group has no successor, so the end bound is Total_Length + 1 =
			// 28, giving the one character at position 27.
			return setCharContentFor( NUOPT_Position, Total_Length + 1,content, NUOPT_Length);
		}
		public String get_NUOPT_Value() {
			// Without an end index, substring runs from position 27 to the end of the content;
			// this equals NUOPT only while that content is no longer than the group's 27
			// characters.
			return getCompleteContentForSegment().substring(NUOPT_Position - 1);
		}
	}
	/**
	 * Cached view of the first group; null until get_GRCLEEL_Groupe_Value first runs.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
	/**
	 * Record-level offsets are static, so every EL3L shares them; they are 1-based positions in
	 * the 106-character record.
	 */
	private static int GRCLEEL_Position = 1;
	private static int GRCLEEL_Length = 27;
	private static int NUENR_Position = 28;
	private static int NUENR_Length = 2;
	private static int COCA_Position = 30;
	private static int COCA_Length = 2;
	/**
	 * Two one-character fields at record positions 32 and 33.
	 */
	public class GRTYBLOC extends PacbaseSegmentGroupe {
		private int TYBLO1_Position = 1;
		private int TYBLO1_Length = 1;
		private int TYBLO2_Position = 2;
		private int TYBLO2_Length = 1;
		private int Total_Length = 2;
		public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		public int set_TYBLO1_Value(String content) {
			return setCharContentFor( TYBLO1_Position, TYBLO2_Position,content, TYBLO1_Length);
		}
		public String get_TYBLO1_Value() {
			return getCompleteContentForSegment().substring(TYBLO1_Position - 1, TYBLO2_Position - 1);
		}
		public int set_TYBLO2_Value(String content) {
			// TYBLO2 is the last field of its group, so its end bound is Total_Length + 1 = 3.
			return setCharContentFor( TYBLO2_Position, Total_Length + 1,content, TYBLO2_Length);
		}
		public String get_TYBLO2_Value() {
			return getCompleteContentForSegment().substring(TYBLO2_Position - 1);
		}
	}
	private GRTYBLOC aGRTYBLOCRubGroupe;
	private static int GRTYBLOC_Position = 32;
	private static int GRTYBLOC_Length = 2;
	private static int FABLOC_Position = 34;
	private static int FABLOC_Length = 1;
	private static int XOPEUR_Position = 35;
	private static int XOPEUR_Length = 1;

	/**
	 * Group over record positions 36-106 that nests two sub-groups of its own: GRIL3 at its
	 * positions 1-9 and GRCOMER at 25-30.
	 */
	public class GRPR3L extends PacbaseSegmentGroupe {
		/**
		 * Nine characters: six-character text COBLOC, then three-digit NULIG; positions are
		 * relative to GRPR3L, not to the record.
		 */
		public class GRIL3 extends PacbaseSegmentGroupe {
			private int COBLOC_Position = 1;
			private int COBLOC_Length = 6;
			private int NULIG_Position = 7;
			private int NULIG_Length = 3;
			private int Total_Length = 9;
			public GRIL3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			public int set_COBLOC_Value(String content) {
				return setCharContentFor( COBLOC_Position, NULIG_Position,content, COBLOC_Length);
			}
			public String get_COBLOC_Value() {
				return getCompleteContentForSegment().substring(COBLOC_Position - 1, NULIG_Position - 1);
			}
			public int set_NULIG_Value(String content) {
				// NULIG ends the group, so the end bound is Total_Length + 1 = 10 and the field
				// covers positions 7-9.
				return setIntContentFor( NULIG_Position, Total_Length + 1,content, NULIG_Length);
			}
			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring(NULIG_Position - 1);
			}
			public int set_NULIG_Value(int content) {
				return setIntContentFor( NULIG_Position, Total_Length + 1,content, NULIG_Length);
			}
			public int get_NULIG_Int_Value() {
				return getIntContentFor(NULIG_Position, Total_Length,getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
			}
		}
		/**
		 * Per-instance cache for the GRIL3 view; each GRPR3L object keeps its own.
		 */
		private GRIL3 aGRIL3RubGroupe;
		private int GRIL3_Position = 1;
		private int GRIL3_Length = 9;
		private int TYSRC_Position = 10;
		private int TYSRC_Length = 1;
		private int RECSET_Position = 11;
		private int RECSET_Length = 6;
		private int COSEGF_Position = 17;
		private int COSEGF_Length = 4;
		private int COSEGP_Position = 21;
		private int COSEGP_Length = 4;
		/**
		 * Six characters at GRPR3L positions 25-30: one-character X01, four-character COSEG and a
		 * one-character FILLER0.
		 */
		public class GRCOMER extends PacbaseSegmentGroupe {
			private int X01_Position = 1;
			private int X01_Length = 1;
			private int COSEG_Position = 2;
			private int COSEG_Length = 4;
			private int FILLER0_Position = 6;
			private int FILLER0_Length = 1;
			private int Total_Length = 6;
			public GRCOMER(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			public int set_X01_Value(String content) {
				return setCharContentFor( X01_Position, COSEG_Position,content, X01_Length);
			}
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position - 1, COSEG_Position - 1);
			}
			public int set_COSEG_Value(String content) {
				return setCharContentFor( COSEG_Position, FILLER0_Position,content, COSEG_Length);
			}
			public String get_COSEG_Value() {
				return getCompleteContentForSegment().substring(COSEG_Position - 1, FILLER0_Position - 1);
			}
			public int set_FILLER0_Value(String content) {
				// FILLER0 ends GRCOMER, so its end bound is Total_Length + 1 = 7.
				return setCharContentFor( FILLER0_Position, Total_Length + 1,content, FILLER0_Length);
			}
			public String get_FILLER0_Value() {
				return getCompleteContentForSegment().substring(FILLER0_Position - 1);
			}
		}
		private GRCOMER aGRCOMERRubGroupe;
		private int GRCOMER_Position = 25;
		private int GRCOMER_Length = 6;
		private int NBCAZ_Position = 31;
		private int NBCAZ_Length = 5;
		private int COMME_Position = 36;
		private int COMME_Length = 36;
		/**
		 * Field lengths 9 + 1 + 6 + 4 + 4 + 6 + 5 + 36 = 71, matching GRPR3L_Length in the record.
		 */
		private int Total_Length = 71;
		public GRPR3L(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		/**
		 * Writes the whole nine-character GRIL3 span as one text value; get_GRIL3_Groupe_Value
		 * gives field-by-field access to the same positions.
		 */
		public int set_GRIL3_Value(String content) {
			return setCharContentFor( GRIL3_Position, TYSRC_Position,content, GRIL3_Length);
		}
		public GRIL3 get_GRIL3_Groupe_Value() {
			// Created lazily with this GRPR3L as mother, so the sub-group's offsets resolve
			// against GRPR3L and, through it, the record; later calls return the same object.
			if (aGRIL3RubGroupe == null)
				aGRIL3RubGroupe = new GRIL3(this, GRIL3_Position);
			return aGRIL3RubGroupe;		}
		public int set_TYSRC_Value(String content) {
			return setCharContentFor( TYSRC_Position, RECSET_Position,content, TYSRC_Length);
		}
		public String get_TYSRC_Value() {
			return getCompleteContentForSegment().substring(TYSRC_Position - 1, RECSET_Position - 1);
		}
		public int set_RECSET_Value(String content) {
			return setCharContentFor( RECSET_Position, COSEGF_Position,content, RECSET_Length);
		}
		public String get_RECSET_Value() {
			return getCompleteContentForSegment().substring(RECSET_Position - 1, COSEGF_Position - 1);
		}
		public int set_COSEGF_Value(String content) {
			return setCharContentFor( COSEGF_Position, COSEGP_Position,content, COSEGF_Length);
		}
		public String get_COSEGF_Value() {
			return getCompleteContentForSegment().substring(COSEGF_Position - 1, COSEGP_Position - 1);
		}
		public int set_COSEGP_Value(String content) {
			return setCharContentFor( COSEGP_Position, GRCOMER_Position,content, COSEGP_Length);
		}
		public String get_COSEGP_Value() {
			return getCompleteContentForSegment().substring(COSEGP_Position - 1, GRCOMER_Position - 1);
		}
		public int set_GRCOMER_Value(String content) {
			return setCharContentFor( GRCOMER_Position, NBCAZ_Position,content, GRCOMER_Length);
		}
		public GRCOMER get_GRCOMER_Groupe_Value() {
			if (aGRCOMERRubGroupe == null)
				aGRCOMERRubGroupe = new GRCOMER(this, GRCOMER_Position);
			return aGRCOMERRubGroupe;		}
		public int set_NBCAZ_Value(String content) {
			// NBCAZ is numeric over positions 31-35, five digits, bounded by COMME's start at 36.
			return setIntContentFor( NBCAZ_Position, COMME_Position,content, NBCAZ_Length);
		}
		public String get_NBCAZ_Value() {
			return getCompleteContentForSegment().substring(NBCAZ_Position - 1, COMME_Position - 1);
		}
		public int set_NBCAZ_Value(int content) {
			return setIntContentFor( NBCAZ_Position, COMME_Position,content, NBCAZ_Length);
		}
		public int get_NBCAZ_Int_Value() {
			return getIntContentFor(NBCAZ_Position, COMME_Position,getCompleteContentForSegment().substring(NBCAZ_Position - 1, COMME_Position - 1), NBCAZ_Length);
		}
		public int set_COMME_Value(String content) {
			// COMME is the last GRPR3L field: end bound 72 gives positions 36-71, 36 characters.
			return setCharContentFor( COMME_Position, Total_Length + 1,content, COMME_Length);
		}
		public String get_COMME_Value() {
			return getCompleteContentForSegment().substring(COMME_Position - 1);
		}
	}
	private GRPR3L aGRPR3LRubGroupe;
	private static int GRPR3L_Position = 36;
	private static int GRPR3L_Length = 71;
	/**
	 * The 35 characters before GRPR3L plus its 71 make 106.
	 */
	private static int Total_Length = 106;
	public EL3L() {
		super();
		// Starts the record from blank text; initializeWith receives the target length 106
		// separately from the literal.
		initializeWith("                                                                                                    ", Total_Length);
	}
	public EL3L(String content) {
		super();
		// The content is prefixed with one space before initialization, so its first character
		// sits at index 1 of the string passed on, not index 0.
		initializeWith(" " + content, Total_Length);
	}
	public int set_GRCLEEL_Value(String content) {
		// Replaces the 27-character group as a single text value; get_GRCLEEL_Groupe_Value gives
		// field-level access to the same positions.
		return setCharContentFor( GRCLEEL_Position, NUENR_Position,content, GRCLEEL_Length);
	}
	public GRCLEEL get_GRCLEEL_Groupe_Value() {
		// Built on first call with the record as mother group at position 1 and reused afterwards,
		// so repeated calls share one view.
		if (aGRCLEELRubGroupe == null)
			aGRCLEELRubGroupe = new GRCLEEL(this, GRCLEEL_Position);
		return aGRCLEELRubGroupe;	
	}
	public int set_NUENR_Value(String content) {
		return setCharContentFor( NUENR_Position, COCA_Position,content, NUENR_Length);
	}
	public String get_NUENR_Value() {
		// substring(27, 29) returns the two characters at 1-based positions 28 and 29.
		return getCompleteContentForSegment().substring(NUENR_Position - 1, COCA_Position - 1);
	}
	public int set_COCA_Value(String content) {
		// COCA's end bound is GRTYBLOC_Position 32, so the field covers positions 30-31.
		return setCharContentFor( COCA_Position, GRTYBLOC_Position,content, COCA_Length);
	}
	public String get_COCA_Value() {
		return getCompleteContentForSegment().substring(COCA_Position - 1, GRTYBLOC_Position - 1);
	}
	public int set_GRTYBLOC_Value(String content) {
		return setCharContentFor( GRTYBLOC_Position, FABLOC_Position,content, GRTYBLOC_Length);
	}
	public GRTYBLOC get_GRTYBLOC_Groupe_Value() {
		if (aGRTYBLOCRubGroupe == null)
			aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position);
		return aGRTYBLOCRubGroupe;	
	}
	public int set_FABLOC_Value(String content) {
		return setCharContentFor( FABLOC_Position, XOPEUR_Position,content, FABLOC_Length);
	}
	public String get_FABLOC_Value() {
		return getCompleteContentForSegment().substring(FABLOC_Position - 1, XOPEUR_Position - 1);
	}
	public int set_XOPEUR_Value(String content) {
		// XOPEUR is the single character at 35; its end bound is GRPR3L's start at 36.
		return setCharContentFor( XOPEUR_Position, GRPR3L_Position,content, XOPEUR_Length);
	}
	public String get_XOPEUR_Value() {
		return getCompleteContentForSegment().substring(XOPEUR_Position - 1, GRPR3L_Position - 1);
	}
	public int set_GRPR3L_Value(String content) {
		// The final record field: end bound Total_Length + 1 = 107 covers positions 36-106.
		return setCharContentFor( GRPR3L_Position, Total_Length + 1,content, GRPR3L_Length);
	}
	public GRPR3L get_GRPR3L_Groupe_Value() {
		// Lazily created view over positions 36-106; its own nested groups GRIL3 and GRCOMER are
		// reached only through it.
		if (aGRPR3LRubGroupe == null)
			aGRPR3LRubGroupe = new GRPR3L(this, GRPR3L_Position);
		return aGRPR3LRubGroupe;	
	}
}
