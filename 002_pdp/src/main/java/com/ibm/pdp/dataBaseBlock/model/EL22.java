/*
 * Maps a fixed-width 151-character record onto named fields and nested groups. Each field is read
 * by substring on 1-based positions and written through inherited char or integer setters.
 * Top-level fields run GRCLEEL 1-27, NUENR 28-29, COCA 30-31, GRTYBLOC 32-33, FABLOC 34, XOPEUR
 * 35, then GRPR22 36-151. Each group is an inner class extending PacbaseSegmentGroupe whose
 * constructor records its owner, its start inside that owner and its length, so its own field
 * positions restart at 1. Group views are created lazily on the first get_..._Groupe_Value call
 * and cached in a field, so repeated calls return the same object.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * 
 * Descriptive segment for 'EL22' document class.
 *
 */
public class EL22 extends PacbaseSegment {

		
	/**
	 * Views record positions 1-27 as eight fields: NUBIB (2 numeric), COBLOC (6 characters), six
	 * 3-digit numerics NUMERA to NUMERF, and the 1-character NUOPT. Positions inside the class
	 * count from the group's own start, which the constructor receives as indGrp.
	 */
	public class GRCLEEL extends PacbaseSegmentGroupe {

		/**
		 * Registers the owning segment, the 1-based start inside it, and the group length taken
		 * from the static Total_Length (27), so every instance of this group spans the same width.
		 */
		public GRCLEEL(GenericPacbaseSegment mother, int indGrp) {	
			setMotherGroup(mother);
			setBeginningIndexInGroup(indGrp);
			setLengthGroup(Total_Length);
		}
	
		
		/**
		 * NUBIB spans positions 1-2; its setters and getters bound it by COBLOC_Position, so the
		 * slice ends just before position 3.
		 */
		private final  int NUBIB_Position = 1;
		private final  int NUBIB_Length = 2;
		
		
		
		/**
		 * Writes NUBIB through setIntContentFor as a numeric field, passing the start, the
		 * exclusive end COBLOC_Position and the width 2; the int returned is whatever
		 * setIntContentFor reports.
		 */
		public int set_NUBIB_Value(String value) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, value, NUBIB_Length);
		}
		/**
		 * Returns the raw two characters unconverted: substring(0, 2) turns the 1-based span 1..2
		 * into Java's 0-based, end-exclusive indexing.
		 */
		public String get_NUBIB_Value() {
			return getCompleteContentForSegment().substring(NUBIB_Position-1, COBLOC_Position-1);
		}
		/**
		 * Int overload of the NUBIB setter, with the same bounds and width as the String form;
		 * formatting is left to setIntContentFor.
		 */
		public int set_NUBIB_Value(int value) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, value, NUBIB_Length);
		}
		/**
		 * Slices the same text as get_NUBIB_Value, then hands it with the bounds and width to
		 * getIntContentFor for numeric conversion; blank or non-digit content is handled however
		 * getIntContentFor handles it.
		 */
		public int get_NUBIB_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUBIB_Position-1, COBLOC_Position-1);
			return getIntContentFor( NUBIB_Position, COBLOC_Position, valueAsString,  NUBIB_Length);
		}
		
		/**
		 * COBLOC is a 6-character text field at 3-8: setCharContentFor is bounded by
		 * NUMERA_Position 9, and the getter's substring(2, 8) yields exactly those six characters.
		 */
		private final  int COBLOC_Position = 3;
		private final  int COBLOC_Length = 6;
		
		
		
		public int set_COBLOC_Value(String value) {
			return setCharContentFor(COBLOC_Position, NUMERA_Position, value, COBLOC_Length);
		}
		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring(COBLOC_Position-1, NUMERA_Position-1);
		}
		
		/**
		 * NUMERA through NUMERF are six consecutive 3-digit numeric fields starting at 9, 12, 15,
		 * 18, 21 and 24. Each one's end bound is the next one's start, so changing any width means
		 * shifting every later position too.
		 */
		private final  int NUMERA_Position = 9;
		private final  int NUMERA_Length = 3;
		
		
		
		public int set_NUMERA_Value(String value) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, value, NUMERA_Length);
		}
		public String get_NUMERA_Value() {
			return getCompleteContentForSegment().substring(NUMERA_Position-1, NUMERB_Position-1);
		}
		public int set_NUMERA_Value(int value) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, value, NUMERA_Length);
		}
		public int get_NUMERA_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUMERA_Position-1, NUMERB_Position-1);
			return getIntContentFor( NUMERA_Position, NUMERB_Position, valueAsString,  NUMERA_Length);
		}
		
		private final  int NUMERB_Position = 12;
		private final  int NUMERB_Length = 3;
		
		
		
		public int set_NUMERB_Value(String value) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, value, NUMERB_Length);
		}
		public String get_NUMERB_Value() {
			return getCompleteContentForSegment().substring(NUMERB_Position-1, NUMERC_Position-1);
		}
		public int set_NUMERB_Value(int value) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, value, NUMERB_Length);
		}
		public int get_NUMERB_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUMERB_Position-1, NUMERC_Position-1);
			return getIntContentFor( NUMERB_Position, NUMERC_Position, valueAsString,  NUMERB_Length);
		}
		
		private final  int NUMERC_Position = 15;
		private final  int NUMERC_Length = 3;
		
		
		
		public int set_NUMERC_Value(String value) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, value, NUMERC_Length);
		}
		public String get_NUMERC_Value() {
			return getCompleteContentForSegment().substring(NUMERC_Position-1, NUMERD_Position-1);
		}
		public int set_NUMERC_Value(int value) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, value, NUMERC_Length);
		}
		public int get_NUMERC_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUMERC_Position-1, NUMERD_Position-1);
			return getIntContentFor( NUMERC_Position, NUMERD_Position, valueAsString,  NUMERC_Length);
		}
		
		private final  int NUMERD_Position = 18;
		private final  int NUMERD_Length = 3;
		
		
		
		public int set_NUMERD_Value(String value) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, value, NUMERD_Length);
		}
		public String get_NUMERD_Value() {
			return getCompleteContentForSegment().substring(NUMERD_Position-1, NUMERE_Position-1);
		}
		public int set_NUMERD_Value(int value) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, value, NUMERD_Length);
		}
		public int get_NUMERD_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUMERD_Position-1, NUMERE_Position-1);
			return getIntContentFor( NUMERD_Position, NUMERE_Position, valueAsString,  NUMERD_Length);
		}
		
		private final  int NUMERE_Position = 21;
		private final  int NUMERE_Length = 3;
		
		
		
		public int set_NUMERE_Value(String value) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, value, NUMERE_Length);
		}
		public String get_NUMERE_Value() {
			return getCompleteContentForSegment().substring(NUMERE_Position-1, NUMERF_Position-1);
		}
		public int set_NUMERE_Value(int value) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, value, NUMERE_Length);
		}
		public int get_NUMERE_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUMERE_Position-1, NUMERF_Position-1);
			return getIntContentFor( NUMERE_Position, NUMERF_Position, valueAsString,  NUMERE_Length);
		}
		
		private final  int NUMERF_Position = 24;
		private final  int NUMERF_Length = 3;
		
		
		
		public int set_NUMERF_Value(String value) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, value, NUMERF_Length);
		}
		public String get_NUMERF_Value() {
			return getCompleteContentForSegment().substring(NUMERF_Position-1, NUOPT_Position-1);
		}
		public int set_NUMERF_Value(int value) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, value, NUMERF_Length);
		}
		public int get_NUMERF_Int_Value() {
			String valueAsString = getCompleteContentForSegment().substring(NUMERF_Position-1, NUOPT_Position-1);
			return getIntContentFor( NUMERF_Position, NUOPT_Position, valueAsString,  NUMERF_Length);
		}
		
		/**
		 * NUOPT is the last field of the group, so its setter uses Total_Length+1 (28) as the
		 * exclusive end. Its getter reads from index 26 to the end of the group content, which
		 * gives one character only when that content is exactly 27 long.
		 */
		private final  int NUOPT_Position = 27;
		private final  int NUOPT_Length = 1;
		
		
		
		public int set_NUOPT_Value(String value) {
			return setCharContentFor(NUOPT_Position, Total_Length+1, value, NUOPT_Length);
		}
		public String get_NUOPT_Value() {
			return getCompleteContentForSegment().substring(NUOPT_Position-1);
		}
		
		
		
		/**
		 * Width of the group: 2 + 6 + 6*3 + 1 = 27, which must equal GRCLEEL_Length in the
		 * enclosing segment.
		 */
		private final static int Total_Length = 27;
	
	
	
	}
	
	

	
	/**
	 * Cached GRCLEEL view, null until get_GRCLEEL_Groupe_Value first creates it.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
		private final static int GRCLEEL_Position = 1;
		private final static int GRCLEEL_Length = 27;
		
		
		
	
	/**
	 * NUENR (28-29) and COCA (30-31) are plain text fields of the segment itself; their setters
	 * use setCharContentFor, and no int accessors exist for them.
	 */
	private final  int NUENR_Position = 28;
	private final static int NUENR_Length = 2;
	
	
	
	
	private final  int COCA_Position = 30;
	private final static int COCA_Length = 2;
	
	
	
	/**
	 * Views record positions 32-33 as two 1-character text fields, TYBLO1 then TYBLO2, each
	 * addressed from the group's own position 1.
	 */
	public class GRTYBLOC extends PacbaseSegmentGroupe {

		public GRTYBLOC(GenericPacbaseSegment mother, int indGrp) {	
			setMotherGroup(mother);
			setBeginningIndexInGroup(indGrp);
			setLengthGroup(Total_Length);
		}
	
		
		private final  int TYBLO1_Position = 1;
		private final  int TYBLO1_Length = 1;
		
		
		
		public int set_TYBLO1_Value(String value) {
			return setCharContentFor(TYBLO1_Position, TYBLO2_Position, value, TYBLO1_Length);
		}
		public String get_TYBLO1_Value() {
			return getCompleteContentForSegment().substring(TYBLO1_Position-1, TYBLO2_Position-1);
		}
		
		private final  int TYBLO2_Position = 2;
		private final  int TYBLO2_Length = 1;
		
		
		
		/**
		 * TYBLO2 closes the group, so the setter's exclusive end is Total_Length+1 (3) and the
		 * getter reads from index 1 to the end of the group content.
		 */
		public int set_TYBLO2_Value(String value) {
			return setCharContentFor(TYBLO2_Position, Total_Length+1, value, TYBLO2_Length);
		}
		public String get_TYBLO2_Value() {
			return getCompleteContentForSegment().substring(TYBLO2_Position-1);
		}
	
	
	
		private final static int Total_Length = 2;
	
	
	
	}
	
	

	
	/**
	 * GRTYBLOC starts right after COCA (30 + 2 = 32) and runs two characters, ending before FABLOC
	 * at 34.
	 */
	private GRTYBLOC aGRTYBLOCRubGroupe;
		private final static int GRTYBLOC_Position = 32;
		private final static int GRTYBLOC_Length = 2;
		
		
		
	
	/**
	 * FABLOC (34) and XOPEUR (35) are single-character text fields; XOPEUR's end bound is
	 * GRPR22_Position 36.
	 */
	private final  int FABLOC_Position = 34;
	private final static int FABLOC_Length = 1;
	
	
	
	
	private final  int XOPEUR_Position = 35;
	private final static int XOPEUR_Length = 1;
	
	
	
	/**
	 * Wraps the tail of the record, positions 36-151, which holds exactly one sub-group, GRENREG,
	 * at its own position 1 with the same 116-character width.
	 */
	public class GRPR22 extends PacbaseSegmentGroupe {

		public GRPR22(GenericPacbaseSegment mother, int indGrp) {	
			setMotherGroup(mother);
			setBeginningIndexInGroup(indGrp);
			setLengthGroup(Total_Length);
		}
	
		
		/**
		 * Splits its 116 characters into GRI22 (positions 1-9) and GRCARTE6 (positions 10-116); 9
		 * + 107 = 116, matching Total_Length.
		 */
		public class GRENREG extends PacbaseSegmentGroupe {

			public GRENREG(GenericPacbaseSegment mother, int indGrp) {	
				setMotherGroup(mother);
				setBeginningIndexInGroup(indGrp);
				setLengthGroup(Total_Length);
			}
		
			
			/**
			 * A 9-character group made of CORUB, 6 characters of text at 1-6, and NULIG, a 3-digit
			 * numeric at 7-9.
			 */
			public class GRI22 extends PacbaseSegmentGroupe {

				public GRI22(GenericPacbaseSegment mother, int indGrp) {	
					setMotherGroup(mother);
					setBeginningIndexInGroup(indGrp);
					setLengthGroup(Total_Length);
				}
			
				
				private final  int CORUB_Position = 1;
				private final  int CORUB_Length = 6;
				
				
				
				public int set_CORUB_Value(String value) {
					return setCharContentFor(CORUB_Position, NULIG_Position, value, CORUB_Length);
				}
				public String get_CORUB_Value() {
					return getCompleteContentForSegment().substring(CORUB_Position-1, NULIG_Position-1);
				}
				
				private final  int NULIG_Position = 7;
				private final  int NULIG_Length = 3;
				
				
				
				public int set_NULIG_Value(String value) {
					return setIntContentFor(NULIG_Position, Total_Length+1, value, NULIG_Length);
				}
				public String get_NULIG_Value() {
					return getCompleteContentForSegment().substring(NULIG_Position-1);
				}
				public int set_NULIG_Value(int value) {
					return setIntContentFor(NULIG_Position, Total_Length+1, value, NULIG_Length);
				}
				/**
				 * Reads NULIG as the tail of the group content from index 6 and converts it with
				 * getIntContentFor.
				 */
				public int get_NULIG_Int_Value() {
					String valueAsString = getCompleteContentForSegment().substring(NULIG_Position-1);
					return getIntContentFor( NULIG_Position, Total_Length, valueAsString,  NULIG_Length);
				}
			
			
			
				private final static int Total_Length = 9;
			
			
			
			}
			
			

			
			/**
			 * Cached GRI22 view; GRI22 begins at position 1 of GRENREG and GRCARTE6 follows at 10.
			 */
			private GRI22 aGRI22RubGroupe;
				private final  int GRI22_Position = 1;
				private final static int GRI22_Length = 9;
				
				
				
			
			/**
			 * Maps 107 characters: VALRU text 1-13, TYCOD 14, SAVED 15, then three sub-groups
			 * GRSIGNI 16-69, GRXDECOD 70-92 and GRTABTC 93-101, and finally FILLER0 102-107. Each
			 * sub-group's start is the previous start plus its length, for example 16 + 54 = 70
			 * and 70 + 23 = 93.
			 */
			public class GRCARTE6 extends PacbaseSegmentGroupe {

				public GRCARTE6(GenericPacbaseSegment mother, int indGrp) {	
					setMotherGroup(mother);
					setBeginningIndexInGroup(indGrp);
					setLengthGroup(Total_Length);
				}
			
				
				private final  int VALRU_Position = 1;
				private final  int VALRU_Length = 13;
				
				
				
				public int set_VALRU_Value(String value) {
					return setCharContentFor(VALRU_Position, TYCOD_Position, value, VALRU_Length);
				}
				public String get_VALRU_Value() {
					return getCompleteContentForSegment().substring(VALRU_Position-1, TYCOD_Position-1);
				}
				
				private final  int TYCOD_Position = 14;
				private final  int TYCOD_Length = 1;
				
				
				
				public int set_TYCOD_Value(String value) {
					return setCharContentFor(TYCOD_Position, SAVED_Position, value, TYCOD_Length);
				}
				public String get_TYCOD_Value() {
					return getCompleteContentForSegment().substring(TYCOD_Position-1, SAVED_Position-1);
				}
				
				private final  int SAVED_Position = 15;
				private final  int SAVED_Length = 1;
				
				
				
				public int set_SAVED_Value(String value) {
					return setCharContentFor(SAVED_Position, GRSIGNI_Position, value, SAVED_Length);
				}
				public String get_SAVED_Value() {
					return getCompleteContentForSegment().substring(SAVED_Position-1, GRSIGNI_Position-1);
				}
				
				
				/**
				 * Holds 54 characters: the 18-character GRTCRUB group with its single field TIRUB,
				 * then the 36-character LIERC text at 19-54.
				 */
				public class GRSIGNI extends PacbaseSegmentGroupe {

					public GRSIGNI(GenericPacbaseSegment mother, int indGrp) {	
						setMotherGroup(mother);
						setBeginningIndexInGroup(indGrp);
						setLengthGroup(Total_Length);
					}
				
					
					public class GRTCRUB extends PacbaseSegmentGroupe {

						public GRTCRUB(GenericPacbaseSegment mother, int indGrp) {	
							setMotherGroup(mother);
							setBeginningIndexInGroup(indGrp);
							setLengthGroup(Total_Length);
						}
					
						
						private final  int TIRUB_Position = 1;
						private final  int TIRUB_Length = 18;
						
						
						
						public int set_TIRUB_Value(String value) {
							return setCharContentFor(TIRUB_Position, Total_Length+1, value, TIRUB_Length);
						}
						public String get_TIRUB_Value() {
							return getCompleteContentForSegment().substring(TIRUB_Position-1);
						}
					
					
					
						private final static int Total_Length = 18;
					
					
					
					}
					
					

					
						private GRTCRUB aGRTCRUBRubGroupe;
							private final  int GRTCRUB_Position = 1;
							private final static int GRTCRUB_Length = 18;
							
							
							
					/**
					 * Overwrites all 18 characters of GRTCRUB as one text value, bounded by
					 * LIERC_Position 19, without going through the TIRUB accessor.
					 */
					public int set_GRTCRUB_Value(String value) {
						return setCharContentFor(GRTCRUB_Position, LIERC_Position, value, GRTCRUB_Length);
					}

					/**
					 * Creates the GRTCRUB view on first call, passing this GRSIGNI as owner and
					 * start 1; later calls return the cached instance.
					 */
					public GRTCRUB get_GRTCRUB_Groupe_Value() {
						if (aGRTCRUBRubGroupe == null) {
							aGRTCRUBRubGroupe = new GRTCRUB(this,  GRTCRUB_Position);
						}
						return aGRTCRUBRubGroupe;
					}
						
					private final  int LIERC_Position = 19;
					private final  int LIERC_Length = 36;
					
					
					
					public int set_LIERC_Value(String value) {
						return setCharContentFor(LIERC_Position, Total_Length+1, value, LIERC_Length);
					}
					public String get_LIERC_Value() {
						return getCompleteContentForSegment().substring(LIERC_Position-1);
					}
				
				
				
					private final static int Total_Length = 54;
				
				
				
				}
				
				

				
					private GRSIGNI aGRSIGNIRubGroupe;
						private final  int GRSIGNI_Position = 16;
						private final static int GRSIGNI_Length = 54;
						
						
						
				/**
				 * Writes the whole 54-character GRSIGNI span as text, bounded by GRXDECOD_Position
				 * 70.
				 */
				public int set_GRSIGNI_Value(String value) {
					return setCharContentFor(GRSIGNI_Position, GRXDECOD_Position, value, GRSIGNI_Length);
				}

				public GRSIGNI get_GRSIGNI_Groupe_Value() {
					if (aGRSIGNIRubGroupe == null) {
						aGRSIGNIRubGroupe = new GRSIGNI(this,  GRSIGNI_Position);
					}
					return aGRSIGNIRubGroupe;
				}
					
				/**
				 * Holds five text fields over 23 characters: TYVAL at 1, BORNEI at 2-11, TYBORI at
				 * 12, BORNES at 13-22 and TYBORS at 23. Every accessor here uses
				 * setCharContentFor, and none converts to int.
				 */
				public class GRXDECOD extends PacbaseSegmentGroupe {

					public GRXDECOD(GenericPacbaseSegment mother, int indGrp) {	
						setMotherGroup(mother);
						setBeginningIndexInGroup(indGrp);
						setLengthGroup(Total_Length);
					}
				
					
					private final  int TYVAL_Position = 1;
					private final  int TYVAL_Length = 1;
					
					
					
					public int set_TYVAL_Value(String value) {
						return setCharContentFor(TYVAL_Position, BORNEI_Position, value, TYVAL_Length);
					}
					public String get_TYVAL_Value() {
						return getCompleteContentForSegment().substring(TYVAL_Position-1, BORNEI_Position-1);
					}
					
					/**
					 * BORNEI is 10 characters wide, running from 2 up to TYBORI_Position 12
					 * exclusive, hence the getter's substring(1, 11).
					 */
					private final  int BORNEI_Position = 2;
					private final  int BORNEI_Length = 10;
					
					
					
					public int set_BORNEI_Value(String value) {
						return setCharContentFor(BORNEI_Position, TYBORI_Position, value, BORNEI_Length);
					}
					public String get_BORNEI_Value() {
						return getCompleteContentForSegment().substring(BORNEI_Position-1, TYBORI_Position-1);
					}
					
					private final  int TYBORI_Position = 12;
					private final  int TYBORI_Length = 1;
					
					
					
					public int set_TYBORI_Value(String value) {
						return setCharContentFor(TYBORI_Position, BORNES_Position, value, TYBORI_Length);
					}
					public String get_TYBORI_Value() {
						return getCompleteContentForSegment().substring(TYBORI_Position-1, BORNES_Position-1);
					}
					
					private final  int BORNES_Position = 13;
					private final  int BORNES_Length = 10;
					
					
					
					public int set_BORNES_Value(String value) {
						return setCharContentFor(BORNES_Position, TYBORS_Position, value, BORNES_Length);
					}
					public String get_BORNES_Value() {
						return getCompleteContentForSegment().substring(BORNES_Position-1, TYBORS_Position-1);
					}
					
					private final  int TYBORS_Position = 23;
					private final  int TYBORS_Length = 1;
					
					
					
					/**
					 * TYBORS ends the group: the setter's exclusive end is 24 (Total_Length+1) and
					 * the getter takes everything from index 22.
					 */
					public int set_TYBORS_Value(String value) {
						return setCharContentFor(TYBORS_Position, Total_Length+1, value, TYBORS_Length);
					}
					public String get_TYBORS_Value() {
						return getCompleteContentForSegment().substring(TYBORS_Position-1);
					}
				
				
				
					private final static int Total_Length = 23;
				
				
				
				}
				
				

				
					private GRXDECOD aGRXDECODRubGroupe;
						private final  int GRXDECOD_Position = 70;
						private final static int GRXDECOD_Length = 23;
						
						
						
				/**
				 * Writes the 23-character GRXDECOD span as text, ending before GRTABTC at 93.
				 */
				public int set_GRXDECOD_Value(String value) {
					return setCharContentFor(GRXDECOD_Position, GRTABTC_Position, value, GRXDECOD_Length);
				}

				public GRXDECOD get_GRXDECOD_Groupe_Value() {
					if (aGRXDECODRubGroupe == null) {
						aGRXDECODRubGroupe = new GRXDECOD(this,  GRXDECOD_Position);
					}
					return aGRXDECODRubGroupe;
				}
					
				/**
				 * Three numeric fields over 9 characters: NBLTC, one digit at 1; LONTC, two digits
				 * at 2-3; and ADRC, six digits at 4-9. Each has String and int setters plus a
				 * converting getter.
				 */
				public class GRTABTC extends PacbaseSegmentGroupe {

					public GRTABTC(GenericPacbaseSegment mother, int indGrp) {	
						setMotherGroup(mother);
						setBeginningIndexInGroup(indGrp);
						setLengthGroup(Total_Length);
					}
				
					
					private final  int NBLTC_Position = 1;
					private final  int NBLTC_Length = 1;
					
					
					
					public int set_NBLTC_Value(String value) {
						return setIntContentFor(NBLTC_Position, LONTC_Position, value, NBLTC_Length);
					}
					public String get_NBLTC_Value() {
						return getCompleteContentForSegment().substring(NBLTC_Position-1, LONTC_Position-1);
					}
					public int set_NBLTC_Value(int value) {
						return setIntContentFor(NBLTC_Position, LONTC_Position, value, NBLTC_Length);
					}
					public int get_NBLTC_Int_Value() {
						String valueAsString = getCompleteContentForSegment().substring(NBLTC_Position-1, LONTC_Position-1);
						return getIntContentFor( NBLTC_Position, LONTC_Position, valueAsString,  NBLTC_Length);
					}
					
					private final  int LONTC_Position = 2;
					private final  int LONTC_Length = 2;
					
					
					
					public int set_LONTC_Value(String value) {
						return setIntContentFor(LONTC_Position, ADRC_Position, value, LONTC_Length);
					}
					public String get_LONTC_Value() {
						return getCompleteContentForSegment().substring(LONTC_Position-1, ADRC_Position-1);
					}
					public int set_LONTC_Value(int value) {
						return setIntContentFor(LONTC_Position, ADRC_Position, value, LONTC_Length);
					}
					public int get_LONTC_Int_Value() {
						String valueAsString = getCompleteContentForSegment().substring(LONTC_Position-1, ADRC_Position-1);
						return getIntContentFor( LONTC_Position, ADRC_Position, valueAsString,  LONTC_Length);
					}
					
					/**
					 * ADRC covers group positions 4-9. Counted from the record start, the chain of
					 * offsets gives GRPR22 36, GRENREG 36, GRCARTE6 36 + 9 = 45 and GRTABTC 45 +
					 * 92 = 137, so ADRC lands on record positions 140-145.
					 */
					private final  int ADRC_Position = 4;
					private final  int ADRC_Length = 6;
					
					
					
					public int set_ADRC_Value(String value) {
						return setIntContentFor(ADRC_Position, Total_Length+1, value, ADRC_Length);
					}
					public String get_ADRC_Value() {
						return getCompleteContentForSegment().substring(ADRC_Position-1);
					}
					public int set_ADRC_Value(int value) {
						return setIntContentFor(ADRC_Position, Total_Length+1, value, ADRC_Length);
					}
					/**
					 * Reads ADRC as the group tail from index 3 and converts it through
					 * getIntContentFor.
					 */
					public int get_ADRC_Int_Value() {
						String valueAsString = getCompleteContentForSegment().substring(ADRC_Position-1);
						return getIntContentFor( ADRC_Position, Total_Length, valueAsString,  ADRC_Length);
					}
				
				
				
					private final static int Total_Length = 9;
				
				
				
				}
				
				

				
					private GRTABTC aGRTABTCRubGroupe;
						private final  int GRTABTC_Position = 93;
						private final static int GRTABTC_Length = 9;
						
						
						
				public int set_GRTABTC_Value(String value) {
					return setCharContentFor(GRTABTC_Position, FILLER0_Position, value, GRTABTC_Length);
				}

				public GRTABTC get_GRTABTC_Groupe_Value() {
					if (aGRTABTCRubGroupe == null) {
						aGRTABTCRubGroupe = new GRTABTC(this,  GRTABTC_Position);
					}
					return aGRTABTCRubGroupe;
				}
					
				/**
				 * FILLER0 fills the last 6 characters, 102-107, so GRCARTE6 ends exactly at its
				 * Total_Length; the setter bounds it by Total_Length+1 (108).
				 */
				private final  int FILLER0_Position = 102;
				private final  int FILLER0_Length = 6;
				
				
				
				public int set_FILLER0_Value(String value) {
					return setCharContentFor(FILLER0_Position, Total_Length+1, value, FILLER0_Length);
				}
				public String get_FILLER0_Value() {
					return getCompleteContentForSegment().substring(FILLER0_Position-1);
				}
			
			
			
				/**
				 * 107 = 13 + 1 + 1 + 54 + 23 + 9 + 6; this must equal GRCARTE6_Length in GRENREG.
				 */
				private final static int Total_Length = 107;
			
			
			
			}
			
			

			
			private GRCARTE6 aGRCARTE6RubGroupe;
				private final  int GRCARTE6_Position = 10;
				private final static int GRCARTE6_Length = 107;
				
				
				
			private final static int Total_Length = 116;


			/**
			 * Writes all 9 GRI22 characters as text, ending before GRCARTE6_Position 10.
			 */
			public int set_GRI22_Value(String value) {
				return setCharContentFor(GRI22_Position, GRCARTE6_Position, value, GRI22_Length);
			}

			public GRI22 get_GRI22_Groupe_Value() {
				if (aGRI22RubGroupe == null) {
					aGRI22RubGroupe = new GRI22(this,  GRI22_Position);
				}
				return aGRI22RubGroupe;
			}


			/**
			 * Writes the 107-character GRCARTE6 span as text; as the last part of GRENREG, its
			 * exclusive end is Total_Length+1 (117).
			 */
			public int set_GRCARTE6_Value(String value) {
				return setCharContentFor(GRCARTE6_Position, Total_Length+1, value, GRCARTE6_Length);
			}

			public GRCARTE6 get_GRCARTE6_Groupe_Value() {
				if (aGRCARTE6RubGroupe == null) {
					aGRCARTE6RubGroupe = new GRCARTE6(this,  GRCARTE6_Position);
				}
				return aGRCARTE6RubGroupe;
			}
		
		}
		
		

		
		private GRENREG aGRENREGRubGroupe;
			private final  int GRENREG_Position = 1;
			private final static int GRENREG_Length = 116;
			
			
			
		private final static int Total_Length = 116;


		public int set_GRENREG_Value(String value) {
			return setCharContentFor(GRENREG_Position, Total_Length+1, value, GRENREG_Length);
		}

		/**
		 * Lazily creates the GRENREG view over this GRPR22 at position 1 and reuses it afterwards.
		 */
		public GRENREG get_GRENREG_Groupe_Value() {
			if (aGRENREGRubGroupe == null) {
				aGRENREGRubGroupe = new GRENREG(this,  GRENREG_Position);
			}
			return aGRENREGRubGroupe;
		}
	
	
	
	}
	
	

	
	private GRPR22 aGRPR22RubGroupe;
		private final static int GRPR22_Position = 36;
		private final static int GRPR22_Length = 116;
		
		
		
	
		
	/**
	 * Record width: XOPEUR ends at 35 and GRPR22 adds 116 characters, giving 35 + 116 = 151.
	 */
	private final static int Total_Length = 151;
	

	/**
	 * Starts from a blank content string and the record width, both passed to the inherited
	 * initializeWith.
	 */
	public EL22() {
		initializeWith("                                                                                                    "   , Total_Length);	
	}

	/**
	 * Prefixes the supplied content with one space before calling initializeWith, so each
	 * character of content sits one index later in the string it receives; for example "AB" is
	 * passed on as " AB".
	 */
	public EL22(String content) {
		initializeWith(" "+content, Total_Length);
	}


	/**
	 * Overwrites the 27-character GRCLEEL span as one text value, ending before NUENR at 28;
	 * field-level access goes through get_GRCLEEL_Groupe_Value instead.
	 */
	public int set_GRCLEEL_Value(String value) {
		return setCharContentFor(GRCLEEL_Position, NUENR_Position, value, GRCLEEL_Length);
	}

	/**
	 * Builds the GRCLEEL view on first use with this segment as owner and start 1, then returns
	 * the cached instance on every later call.
	 */
	public GRCLEEL get_GRCLEEL_Groupe_Value() {
		if (aGRCLEELRubGroupe == null) {
			aGRCLEELRubGroupe = new GRCLEEL(this,  GRCLEEL_Position);
		}
		return aGRCLEELRubGroupe;
	}


	public int set_NUENR_Value(String value) {
		return setCharContentFor(NUENR_Position, COCA_Position, value, NUENR_Length);
	}
	public String get_NUENR_Value() {
		return getCompleteContentForSegment().substring(NUENR_Position-1, COCA_Position-1);
	}


	public int set_COCA_Value(String value) {
		return setCharContentFor(COCA_Position, GRTYBLOC_Position, value, COCA_Length);
	}
	public String get_COCA_Value() {
		return getCompleteContentForSegment().substring(COCA_Position-1, GRTYBLOC_Position-1);
	}


	/**
	 * Writes both GRTYBLOC characters at once, bounded by FABLOC_Position 34.
	 */
	public int set_GRTYBLOC_Value(String value) {
		return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, value, GRTYBLOC_Length);
	}

	public GRTYBLOC get_GRTYBLOC_Groupe_Value() {
		if (aGRTYBLOCRubGroupe == null) {
			aGRTYBLOCRubGroupe = new GRTYBLOC(this,  GRTYBLOC_Position);
		}
		return aGRTYBLOCRubGroupe;
	}


	public int set_FABLOC_Value(String value) {
		return setCharContentFor(FABLOC_Position, XOPEUR_Position, value, FABLOC_Length);
	}
	public String get_FABLOC_Value() {
		return getCompleteContentForSegment().substring(FABLOC_Position-1, XOPEUR_Position-1);
	}


	public int set_XOPEUR_Value(String value) {
		return setCharContentFor(XOPEUR_Position, GRPR22_Position, value, XOPEUR_Length);
	}
	public String get_XOPEUR_Value() {
		return getCompleteContentForSegment().substring(XOPEUR_Position-1, GRPR22_Position-1);
	}


	/**
	 * Writes the whole 116-character tail as text; as the last part of the record, its exclusive
	 * end is Total_Length+1 (152).
	 */
	public int set_GRPR22_Value(String value) {
		return setCharContentFor(GRPR22_Position, Total_Length+1, value, GRPR22_Length);
	}

	/**
	 * Lazily creates the GRPR22 view at position 36 of this segment. Nested views obtained through
	 * it are cached at each level, so walking GRPR22, then GRENREG, then GRCARTE6, then GRTABTC
	 * twice yields the same objects.
	 */
	public GRPR22 get_GRPR22_Groupe_Value() {
		if (aGRPR22RubGroupe == null) {
			aGRPR22RubGroupe = new GRPR22(this,  GRPR22_Position);
		}
		return aGRPR22RubGroupe;
	}


}
