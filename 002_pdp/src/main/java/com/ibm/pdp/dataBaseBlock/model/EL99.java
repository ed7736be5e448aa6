/*
 * Describes one fixed-width 260-character record as named fields, each given by a 1-based start
 * position and a length. Elementary fields are read by cutting the segment text between a field's
 * start and the next field's start, and written through setCharContentFor or setIntContentFor from
 * PacbaseSegment. Numeric fields also have int getters and setters. Two sub-ranges, GRCLEEL and
 * GRTYBLOC, are exposed as nested group objects that keep this segment as their mother group and
 * number their fields from 1 relative to their own start.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EL99 extends PacbaseSegment{
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	
	/*Subgroup GRCLEEL (GRCLEEL)*/
	public class GRCLEEL extends PacbaseSegmentGroupe {
		/**
		 * Positions are chained: each field's position plus its length equals the next field's
		 * position (COBLOC 3+6=9=NUMERA), and getters and setters use that next position as the
		 * end bound. Changing one length therefore means shifting every later position.
		 */
		private int NUBIB_Position=1;
		private int NUBIB_Length=2;
		private int COBLOC_Position=3;
		private int COBLOC_Length=6;
		private int NUMERA_Position=9;
		private int NUMERA_Length=3;
		private int NUMERB_Position=12;
		private int NUMERB_Length=3;
		private int NUMERC_Position=15;
		private int NUMERC_Length=3;
		private int NUMERD_Position=18;
		private int NUMERD_Length=3;
		private int NUMERE_Position=21;
		private int NUMERE_Length=3;
		private int NUMERF_Position=24;
		private int NUMERF_Length=3;
		private int NUOPT_Position=27;
		private int NUOPT_Length=1;
		/**
		 * Equals NUOPT_Position plus NUOPT_Length minus one (27+1-1), and must match the outer
		 * GRCLEEL_Length.
		 */
		private int Total_Length=27;

		/**
		 * Links the view to its mother segment, then records where it starts and how long it is,
		 * before any getter or setter resolves its offsets.
		 */
		public GRCLEEL(GenericPacbaseSegment GroupeMere,int debutRubGroupe) {
			super();
			setMotherGroup(GroupeMere);
			setBeginningIndexInGroup(debutRubGroupe);
			setLengthGroup(Total_Length);
		}

		

		/* Setters and Getters for Elementary Rubbriques*/
		
		public int set_NUBIB_Value(String value) {
			return setIntContentFor(NUBIB_Position,COBLOC_Position, value, NUBIB_Length);
		}
		
		public String get_NUBIB_Value() {
			// Converts the 1-based position to a 0-based substring start: NUBIB runs from 1 up to
			// COBLOC at 3, so substring(0,2) returns exactly the 2 characters of NUBIB_Length.
			return getCompleteContentForSegment().substring(NUBIB_Position-1,COBLOC_Position-1);
		}

		public int set_NUBIB_Value(int value) {
			return setIntContentFor(NUBIB_Position,COBLOC_Position, value, NUBIB_Length);
		}

		public int get_NUBIB_Int_Value() {
			// Passes the raw two-character text of the field to getIntContentFor, so the int
			// result comes from the same slice as get_NUBIB_Value.
			return getIntContentFor(NUBIB_Position,COBLOC_Position, getCompleteContentForSegment().substring(NUBIB_Position-1,COBLOC_Position-1), NUBIB_Length);
		}
		
		public int set_COBLOC_Value(String value) {
			return setCharContentFor(COBLOC_Position,NUMERA_Position, value, COBLOC_Length);
		}
		
		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring(COBLOC_Position-1,NUMERA_Position-1);
		}
		
		public int set_NUMERA_Value(String value) {
			return setIntContentFor(NUMERA_Position,NUMERB_Position, value, NUMERA_Length);
		}
		
		public String get_NUMERA_Value() {
			return getCompleteContentForSegment().substring(NUMERA_Position-1,NUMERB_Position-1);
		}

		public int set_NUMERA_Value(int value) {
			return setIntContentFor(NUMERA_Position,NUMERB_Position, value, NUMERA_Length);
		}

		public int get_NUMERA_Int_Value() {
			return getIntContentFor(NUMERA_Position,NUMERB_Position, getCompleteContentForSegment().substring(NUMERA_Position-1,NUMERB_Position-1), NUMERA_Length);
		}
		
		public int set_NUMERB_Value(String value) {
			return setIntContentFor(NUMERB_Position,NUMERC_Position, value, NUMERB_Length);
		}
		
		public String get_NUMERB_Value() {
			return getCompleteContentForSegment().substring(NUMERB_Position-1,NUMERC_Position-1);
		}

		public int set_NUMERB_Value(int value) {
			return setIntContentFor(NUMERB_Position,NUMERC_Position, value, NUMERB_Length);
		}

		public int get_NUMERB_Int_Value() {
			return getIntContentFor(NUMERB_Position,NUMERC_Position, getCompleteContentForSegment().substring(NUMERB_Position-1,NUMERC_Position-1), NUMERB_Length);
		}
		
		
		public int set_NUMERC_Value(String value) {
			return setIntContentFor(NUMERC_Position,NUMERD_Position, value, NUMERC_Length);
		}
		
		public String get_NUMERC_Value() {
			return getCompleteContentForSegment().substring(NUMERC_Position-1,NUMERD_Position-1);
		}

		public int set_NUMERC_Value(int value) {
			return setIntContentFor(NUMERC_Position,NUMERD_Position, value, NUMERC_Length);
		}

		public int get_NUMERC_Int_Value() {
			return getIntContentFor(NUMERC_Position,NUMERD_Position, getCompleteContentForSegment().substring(NUMERC_Position-1,NUMERD_Position-1), NUMERC_Length);
		}
		
		
		public int set_NUMERD_Value(String value) {
			return setIntContentFor(NUMERD_Position,NUMERE_Position, value, NUMERD_Length);
		}
		
		public String get_NUMERD_Value() {
			return getCompleteContentForSegment().substring(NUMERD_Position-1,NUMERE_Position-1);
		}
		
		public int set_NUMERD_Value(int value) {
			return setIntContentFor(NUMERD_Position,NUMERE_Position, value, NUMERD_Length);
		}

		public int get_NUMERD_Int_Value() {
			return getIntContentFor(NUMERD_Position,NUMERE_Position, getCompleteContentForSegment().substring(NUMERD_Position-1,NUMERE_Position-1), NUMERD_Length);
		}
		
		public int set_NUMERE_Value(String value) {
			return setIntContentFor(NUMERE_Position,NUMERF_Position, value, NUMERE_Length);
		}
		
		public String get_NUMERE_Value() {
			return getCompleteContentForSegment().substring(NUMERE_Position-1,NUMERF_Position-1);
		}
		
		public int set_NUMERE_Value(int value) {
			return setIntContentFor(NUMERE_Position,NUMERF_Position, value, NUMERE_Length);
		}

		public int get_NUMERE_Int_Value() {
			return getIntContentFor(NUMERE_Position,NUMERF_Position, getCompleteContentForSegment().substring(NUMERE_Position-1,NUMERF_Position-1), NUMERE_Length);
		}
		
		public int set_NUMERF_Value(String value) {
			return setIntContentFor(NUMERF_Position,NUOPT_Position, value, NUMERF_Length);
		}
		
		public String get_NUMERF_Value() {
			return getCompleteContentForSegment().substring(NUMERF_Position-1,NUOPT_Position-1);
		}
		
		public int set_NUMERF_Value(int value) {
			return setIntContentFor(NUMERF_Position,NUOPT_Position, value, NUMERF_Length);
		}

		public int get_NUMERF_Int_Value() {
			return getIntContentFor(NUMERF_Position,NUOPT_Position, getCompleteContentForSegment().substring(NUMERF_Position-1,NUOPT_Position-1), NUMERF_Length);
		}
		
		public int set_NUOPT_Value(String value) {
			// NUOPT is the last field of the group, so Total_Length+1 (28) stands in as the end
			// bound that a following field's position would otherwise supply.
			return setCharContentFor(NUOPT_Position,Total_Length+1, value, NUOPT_Length);
		}
		
		public String get_NUOPT_Value() {
			// There is no end index, so the read runs to the end of whatever
			// getCompleteContentForSegment returns, not just the one character of NUOPT_Length.
			return getCompleteContentForSegment().substring(NUOPT_Position-1);
		}
	}		

	/**
	 * These outer positions are static and shared by every EL99 instance, unlike the per-instance
	 * positions inside the nested groups.
	 */
	private static int GRCLEEL_Position=1;
	/**
	 * Must equal GRCLEEL.Total_Length (27), and NUENR at 28 follows directly after it.
	 */
	private static int GRCLEEL_Length=27;
	private GRCLEEL aGRCLEELRubGroupe;

		private static int NUENR_Position=28;
		private static int NUENR_Length=2;
		private static int COCA_Position=30;
		private static int COCA_Length=2;
		/*Subgroup GRTYBLOC (GRTYBLOC)*/
		public class GRTYBLOC extends PacbaseSegmentGroupe {
			/**
			 * TYBLO1 and TYBLO2 are numbered 1 and 2 within the group, not 32 and 33 as in the
			 * record, because the group's start is supplied separately through its constructor.
			 */
			private int TYBLO1_Position=1;
			private int TYBLO1_Length=1;
			private int TYBLO2_Position=2;
			private int TYBLO2_Length=1;
			private int Total_Length=2;

			public GRTYBLOC(GenericPacbaseSegment GroupeMere,int debutRubGroupe) {
				super();
				setMotherGroup(GroupeMere);
				setBeginningIndexInGroup(debutRubGroupe);
				setLengthGroup(Total_Length);
			}

			

			/* Setters and Getters for Elementary Rubbriques*/
			public int set_TYBLO1_Value(String value) {
				return setCharContentFor(TYBLO1_Position,TYBLO2_Position, value, TYBLO1_Length);
			}
			
			public String get_TYBLO1_Value() {
				return getCompleteContentForSegment().substring(TYBLO1_Position-1,TYBLO2_Position-1);
			}
			
			public int set_TYBLO2_Value(String value) {
				// TYBLO2 is the last field of the group, so the end bound is Total_Length+1, which
				// is 3.
				return setCharContentFor(TYBLO2_Position,Total_Length+1, value, TYBLO2_Length);
			}
			
			public String get_TYBLO2_Value() {
				return getCompleteContentForSegment().substring(TYBLO2_Position-1);
			}
		}		

		/**
		 * Follows COCA directly (30+2=32), and the group occupies positions 32 and 33 before
		 * FABLOC at 34.
		 */
		private static int GRTYBLOC_Position=32;
		private static int GRTYBLOC_Length=2;
		private GRTYBLOC aGRTYBLOCRubGroupe;

		private static int FABLOC_Position=34;
		private static int FABLOC_Length=1;
		private static int XOPEUR_Position=35;
		private static int XOPEUR_Length=1;
		private static int FILLER0_Position=36;
		/**
		 * FILLER0 pads the record out: 36+225-1=260, which reaches Total_Length.
		 */
		private static int FILLER0_Length=225;
		private static int Total_Length=260;
		/**
		 * Initializes the record from a blank string at the full Total_Length, so every field
		 * starts out as spaces.
		 */
		public EL99() {
			super();
			  initializeWith("                                                                                                    ",Total_Length);
			}

		public EL99(String l) {
			super();
			// A blank is placed before l, so the first character of l lands at position 2 of the
			// record.
			initializeWith(" "+l,Total_Length);
		}

		
		/*Setters and Getters for Group and Sub Groups*/
		
		public int set_GRCLEEL_Value(String value) {
			// Writes the whole GRCLEEL range in a single call, bounded by NUENR_Position 28. This
			// overwrites all nine of its subfields together.
			return setCharContentFor(GRCLEEL_Position,NUENR_Position, value, GRCLEEL_Length);
		}
		
		
		
		public GRCLEEL get_GRCLEEL_Groupe_Value() {
			// Creates the group view lazily on first use and then caches it, so later calls return
			// the same object. That object is bound to this segment at position 1.
			if (aGRCLEELRubGroupe == null) {
				aGRCLEELRubGroupe= new GRCLEEL(this,GRCLEEL_Position);
			}
			return aGRCLEELRubGroupe;
		}
		
		/*Setters and Getters for Elementary Rubbriques*/
		public int set_NUENR_Value(String value) {
			return setCharContentFor(NUENR_Position,COCA_Position, value, NUENR_Length);
		}
		
		public String get_NUENR_Value() {
			return getCompleteContentForSegment().substring(NUENR_Position-1,COCA_Position-1);
		}
		
		public int set_COCA_Value(String value) {
			return setCharContentFor(COCA_Position,GRTYBLOC_Position, value, COCA_Length);
		}
		
		public String get_COCA_Value() {
			return getCompleteContentForSegment().substring(COCA_Position-1,GRTYBLOC_Position-1);
		}
		
		/*Setters and Getters for Group and Sub Groups*/
		
		public int set_GRTYBLOC_Value(String value) {
			// Writes both TYBLO1 and TYBLO2 at once, covering the range that runs from 32 up to
			// FABLOC at 34.
			return setCharContentFor(GRTYBLOC_Position,FABLOC_Position, value, GRTYBLOC_Length);
		}
		
		
		
		public GRTYBLOC get_GRTYBLOC_Groupe_Value() {
			// Works like the GRCLEEL accessor: one cached view per segment, anchored at
			// GRTYBLOC_Position 32.
			if (aGRTYBLOCRubGroupe == null) {
				aGRTYBLOCRubGroupe= new GRTYBLOC(this,GRTYBLOC_Position);
			}
			return aGRTYBLOCRubGroupe;
		}
		
		/*Setters and Getters for Elementary Rubbriques*/
		public int set_FABLOC_Value(String value) {
			return setCharContentFor(FABLOC_Position,XOPEUR_Position, value, FABLOC_Length);
		}
		
		public String get_FABLOC_Value() {
			return getCompleteContentForSegment().substring(FABLOC_Position-1,XOPEUR_Position-1);
		}
		
		public int set_XOPEUR_Value(String value) {
			return setCharContentFor(XOPEUR_Position,FILLER0_Position, value, XOPEUR_Length);
		}
		
		public String get_XOPEUR_Value() {
			return getCompleteContentForSegment().substring(XOPEUR_Position-1,FILLER0_Position-1);
		}
		
		public int set_FILLER0_Value(String value) {
			// Total_Length+1 (261) closes the last field, because no field position follows
			// FILLER0.
			return setCharContentFor(FILLER0_Position,Total_Length+1, value, FILLER0_Length);
		}
		
		public String get_FILLER0_Value() {
			// Reads from position 36 to the end of the content, which gives the 225 filler
			// characters when the content is 260 long.
			return getCompleteContentForSegment().substring(FILLER0_Position-1);
		}
	}
