/*
 * Maps a fixed-width record of 168 characters onto named fields, each given by a 1-based start
 * position and a length. Getters cut substrings from getCompleteContentForSegment, and setters
 * delegate to the inherited setCharContentFor or setIntContentFor. Each field's end is taken as
 * the next field's start, so the position constants must stay contiguous, and the last field at
 * each level uses Total_Length+1 as its end. Composite spans are exposed through inner group
 * classes that are created lazily on first request and bound to their parent object and start
 * index. Inside each group, positions are numbered from 1, and the groups nest three deep under
 * GRPR2L.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EL2L extends PacbaseSegment
{
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	
	/**
	 * Cached GRCLEEL view, null until get_GRCLEEL_Groupe_Value first builds it; every later call
	 * returns this same instance.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
	/**
	 * Position and length fields at this level are static but not final, so a single set of values
	 * is shared by every EL2L instance, and changing one would shift that field's span in all of
	 * them.
	 */
	private static int GRCLEEL_Position = 1;
	private static int GRCLEEL_Length = 27;
	
	/**
	 * View on the segment's first 27 characters; NUBIB 2 + COBLOC 6 + six 3-character numbers +
	 * NUOPT 1 = 27, matching GRCLEEL_Length.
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
		 * Must equal the sum of the field lengths and match GRCLEEL_Length in the enclosing
		 * segment, because it is both the length given to setLengthGroup and, plus one, the end
		 * bound of NUOPT.
		 */
		private int Total_Length = 27;
		
		/**
		 * Records the parent, the 1-based start within that parent and the group length;
		 * get_GRCLEEL_Groupe_Value passes the segment itself and GRCLEEL_Position 1.
		 */
		public GRCLEEL(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		/**
		 * Numeric setter whose span ends where COBLOC begins (3), so it covers positions 1 and 2,
		 * matching NUBIB_Length.
		 */
		public int set_NUBIB_Value(String content) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);
		}
		
		public String get_NUBIB_Value() {
			// Converts 1-based positions to Java's 0-based, end-exclusive substring bounds:
			// substring(0, 2) returns the first two characters of the group content.
			return getCompleteContentForSegment().substring(NUBIB_Position-1, COBLOC_Position-1);	
		}
		
		/**
		 * int overload writing into the same two-character span as the String version.
		 */
		public int set_NUBIB_Value(int content) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);
		}
		
		public int get_NUBIB_Int_Value() {
			// Hands the raw two-character text, its bounds and its length to getIntContentFor,
			// which produces the int result.
			return getIntContentFor(NUBIB_Position, COBLOC_Position, getCompleteContentForSegment().substring(NUBIB_Position-1, COBLOC_Position-1), NUBIB_Length);	
		}
		
		public int set_COBLOC_Value(String content) {
			// Character setter, unlike the numeric NUBIB; the span runs from 3 up to NUMERA's
			// start at 9, six characters.
			return setCharContentFor(COBLOC_Position, NUMERA_Position, content, COBLOC_Length);
		}
		
		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring(COBLOC_Position-1, NUMERA_Position-1);	
		}
		
		/**
		 * NUMERA through NUMERF follow one pattern: each 3-character numeric field ends at the
		 * next one's start, so NUMERA covers 9 to 11 because NUMERB starts at 12.
		 */
		public int set_NUMERA_Value(String content) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);
		}
		
		public String get_NUMERA_Value() {
			return getCompleteContentForSegment().substring(NUMERA_Position-1, NUMERB_Position-1);	
		}
		
		public int set_NUMERA_Value(int content) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);
		}
		
		public int get_NUMERA_Int_Value() {
			return getIntContentFor(NUMERA_Position, NUMERB_Position, getCompleteContentForSegment().substring(NUMERA_Position-1, NUMERB_Position-1), NUMERA_Length);	
		}
		
		public int set_NUMERB_Value(String content) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);
		}
		
		public String get_NUMERB_Value() {
			return getCompleteContentForSegment().substring(NUMERB_Position-1, NUMERC_Position-1);	
		}
		
		public int set_NUMERB_Value(int content) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);
		}
		
		public int get_NUMERB_Int_Value() {
			return getIntContentFor(NUMERB_Position, NUMERC_Position, getCompleteContentForSegment().substring(NUMERB_Position-1, NUMERC_Position-1), NUMERB_Length);	
		}
		
		public int set_NUMERC_Value(String content) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);
		}
		
		public String get_NUMERC_Value() {
			return getCompleteContentForSegment().substring(NUMERC_Position-1, NUMERD_Position-1);	
		}
		
		public int set_NUMERC_Value(int content) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);
		}
		
		public int get_NUMERC_Int_Value() {
			return getIntContentFor(NUMERC_Position, NUMERD_Position, getCompleteContentForSegment().substring(NUMERC_Position-1, NUMERD_Position-1), NUMERC_Length);	
		}
		
		public int set_NUMERD_Value(String content) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);
		}
		
		public String get_NUMERD_Value() {
			return getCompleteContentForSegment().substring(NUMERD_Position-1, NUMERE_Position-1);	
		}
		
		public int set_NUMERD_Value(int content) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);
		}
		
		public int get_NUMERD_Int_Value() {
			return getIntContentFor(NUMERD_Position, NUMERE_Position, getCompleteContentForSegment().substring(NUMERD_Position-1, NUMERE_Position-1), NUMERD_Length);	
		}
		
		public int set_NUMERE_Value(String content) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);
		}
		
		public String get_NUMERE_Value() {
			return getCompleteContentForSegment().substring(NUMERE_Position-1, NUMERF_Position-1);	
		}
		
		public int set_NUMERE_Value(int content) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);
		}
		
		public int get_NUMERE_Int_Value() {
			return getIntContentFor(NUMERE_Position, NUMERF_Position, getCompleteContentForSegment().substring(NUMERE_Position-1, NUMERF_Position-1), NUMERE_Length);	
		}
		
		public int set_NUMERF_Value(String content) {
			// NUMERF's end bound is NUOPT_Position 27, so it covers 24 to 26.
			return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);
		}
		
		public String get_NUMERF_Value() {
			return getCompleteContentForSegment().substring(NUMERF_Position-1, NUOPT_Position-1);	
		}
		
		public int set_NUMERF_Value(int content) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);
		}
		
		public int get_NUMERF_Int_Value() {
			return getIntContentFor(NUMERF_Position, NUOPT_Position, getCompleteContentForSegment().substring(NUMERF_Position-1, NUOPT_Position-1), NUMERF_Length);	
		}
		
		public int set_NUOPT_Value(String content) {
			// NUOPT is the last field, so there is no successor to bound it; the end is
			// Total_Length+1 = 28, one past the group's final position.
			return setCharContentFor(NUOPT_Position, Total_Length+1, content, NUOPT_Length);
		}
		
		public String get_NUOPT_Value() {
			// The one-argument substring runs to the end of the group content, giving the
			// character at position 27.
			return getCompleteContentForSegment().substring(NUOPT_Position-1);	
		}
		
	}
	
	/**
	 * NUENR starts at 28 = GRCLEEL_Position 1 + GRCLEEL_Length 27; each following start is the
	 * previous start plus its length.
	 */
	private static int NUENR_Position = 28;
	private static int NUENR_Length = 2;
	
	private static int COCA_Position = 30;
	private static int COCA_Length = 2;
	
	/**
	 * Cached GRTYBLOC view, built on the first call to get_GRTYBLOC_Groupe_Value.
	 */
	private GRTYBLOC aGRTYBLOCRubGroupe;
	private static int GRTYBLOC_Position = 32;
	private static int GRTYBLOC_Length = 2;
	
	/**
	 * Two one-character fields at group positions 1 and 2, which fall on segment positions 32 and
	 * 33.
	 */
	public class GRTYBLOC extends PacbaseSegmentGroupe {
		private int TYBLO1_Position = 1;
		private int TYBLO1_Length = 1;
		
		private int TYBLO2_Position = 2;
		private int TYBLO2_Length = 1;
		
		private int Total_Length = 2;
		
		public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		public int set_TYBLO1_Value(String content) {
			return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);
		}
		
		public String get_TYBLO1_Value() {
			return getCompleteContentForSegment().substring(TYBLO1_Position-1, TYBLO2_Position-1);	
		}
		
		public int set_TYBLO2_Value(String content) {
			// The end bound for this last field is Total_Length+1 = 3.
			return setCharContentFor(TYBLO2_Position, Total_Length+1, content, TYBLO2_Length);
		}
		
		public String get_TYBLO2_Value() {
			return getCompleteContentForSegment().substring(TYBLO2_Position-1);	
		}
		
	}
	
	/**
	 * Segment-level FABLOC at 34; GRENREG declares its own FABLOC_Position 65, which shadows this
	 * one inside that class.
	 */
	private static int FABLOC_Position = 34;
	private static int FABLOC_Length = 1;
	
	private static int XOPEUR_Position = 35;
	private static int XOPEUR_Length = 1;
	
	private GRPR2L aGRPR2LRubGroupe;
	private static int GRPR2L_Position = 36;
	private static int GRPR2L_Length = 78;
	
	/**
	 * Wraps a single 78-character group, GRENREG, that fills all of segment positions 36 to 113.
	 * Its only accessors set that span as text or return the nested view.
	 */
	public class GRPR2L extends PacbaseSegmentGroupe {
		private GRENREG aGRENREGRubGroupe;
		private int GRENREG_Position = 1;
		private int GRENREG_Length = 78;
		
		/**
		 * The nested GRIL2 occupies the first 9 positions, and the remaining fields run from 10 to
		 * 78.
		 */
		public class GRENREG extends PacbaseSegmentGroupe {
			private GRIL2 aGRIL2RubGroupe;
			private int GRIL2_Position = 1;
			private int GRIL2_Length = 9;
			
			/**
			 * COBLOC 6 + NULIG 3 = 9 characters, which are segment positions 36 to 44 once the
			 * three group offsets are applied.
			 */
			public class GRIL2 extends PacbaseSegmentGroupe {
				private int COBLOC_Position = 1;
				private int COBLOC_Length = 6;
				
				private int NULIG_Position = 7;
				private int NULIG_Length = 3;
				
				private int Total_Length = 9;
				
				public GRIL2(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				
				public int set_COBLOC_Value(String content) {
					return setCharContentFor(COBLOC_Position, NULIG_Position, content, COBLOC_Length);
				}
				
				public String get_COBLOC_Value() {
					return getCompleteContentForSegment().substring(COBLOC_Position-1, NULIG_Position-1);	
				}
				
				public int set_NULIG_Value(String content) {
					// NULIG is GRIL2's last field, so the end bound is Total_Length+1 = 10.
					return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
				}
				
				public String get_NULIG_Value() {
					// substring(6) returns everything from group position 7 onward, the three
					// NULIG characters.
					return getCompleteContentForSegment().substring(NULIG_Position-1);	
				}
				
				public int set_NULIG_Value(int content) {
					return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
				}
				
				public int get_NULIG_Int_Value() {
					return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);	
				}
				
			}
			
			/**
			 * COSEGF starts at 10, immediately after GRIL2's 9 characters.
			 */
			private int COSEGF_Position = 10;
			private int COSEGF_Length = 4;
			
			private int COSEGP_Position = 14;
			private int COSEGP_Length = 4;
			
			private int COPCB_Position = 18;
			private int COPCB_Length = 6;
			
			private int NBCAZ_Position = 24;
			private int NBCAZ_Length = 5;
			
			private int COMME_Position = 29;
			private int COMME_Length = 36;
			
			/**
			 * This instance field hides the static segment-level FABLOC_Position 34, so the
			 * GRENREG accessors below read and write at 65.
			 */
			private int FABLOC_Position = 65;
			private int FABLOC_Length = 1;
			
			private int INDCLE_Position = 66;
			private int INDCLE_Length = 1;
			
			private int CORUB_Position = 67;
			private int CORUB_Length = 6;
			
			private int CORUBS_Position = 73;
			private int CORUBS_Length = 6;
			
			private int Total_Length = 78;
			
			public GRENREG(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			
			public int set_GRIL2_Value(String content) {
				// Writes all 9 GRIL2 characters as one text value, bounded by COSEGF_Position 10.
				return setCharContentFor(GRIL2_Position, COSEGF_Position, content, GRIL2_Length);
			}
			
			public GRIL2 get_GRIL2_Groupe_Value() {
				// Built with this GRENREG as mother group and start 1, so GRIL2's positions count
				// from GRENREG's start.
				if (aGRIL2RubGroupe==null) {
					aGRIL2RubGroupe = new GRIL2(this, GRIL2_Position);
				}
				return aGRIL2RubGroupe;
			}
			
			public int set_COSEGF_Value(String content) {
				return setCharContentFor(COSEGF_Position, COSEGP_Position, content, COSEGF_Length);
			}
			
			public String get_COSEGF_Value() {
				return getCompleteContentForSegment().substring(COSEGF_Position-1, COSEGP_Position-1);	
			}
			
			public int set_COSEGP_Value(String content) {
				return setCharContentFor(COSEGP_Position, COPCB_Position, content, COSEGP_Length);
			}
			
			public String get_COSEGP_Value() {
				return getCompleteContentForSegment().substring(COSEGP_Position-1, COPCB_Position-1);	
			}
			
			public int set_COPCB_Value(String content) {
				return setCharContentFor(COPCB_Position, NBCAZ_Position, content, COPCB_Length);
			}
			
			public String get_COPCB_Value() {
				return getCompleteContentForSegment().substring(COPCB_Position-1, NBCAZ_Position-1);	
			}
			
			public int set_NBCAZ_Value(String content) {
				// Five-character numeric field from 24 to 28, bounded by COMME_Position 29.
				return setIntContentFor(NBCAZ_Position, COMME_Position, content, NBCAZ_Length);
			}
			
			public String get_NBCAZ_Value() {
				return getCompleteContentForSegment().substring(NBCAZ_Position-1, COMME_Position-1);	
			}
			
			public int set_NBCAZ_Value(int content) {
				return setIntContentFor(NBCAZ_Position, COMME_Position, content, NBCAZ_Length);
			}
			
			public int get_NBCAZ_Int_Value() {
				return getIntContentFor(NBCAZ_Position, COMME_Position, getCompleteContentForSegment().substring(NBCAZ_Position-1, COMME_Position-1), NBCAZ_Length);	
			}
			
			public int set_COMME_Value(String content) {
				// The 36-character COMME span runs from 29 to 64; its end bound is the shadowing
				// FABLOC_Position 65, not the segment's 34.
				return setCharContentFor(COMME_Position, FABLOC_Position, content, COMME_Length);
			}
			
			public String get_COMME_Value() {
				return getCompleteContentForSegment().substring(COMME_Position-1, FABLOC_Position-1);	
			}
			
			public int set_FABLOC_Value(String content) {
				return setCharContentFor(FABLOC_Position, INDCLE_Position, content, FABLOC_Length);
			}
			
			public String get_FABLOC_Value() {
				return getCompleteContentForSegment().substring(FABLOC_Position-1, INDCLE_Position-1);	
			}
			
			public int set_INDCLE_Value(String content) {
				return setCharContentFor(INDCLE_Position, CORUB_Position, content, INDCLE_Length);
			}
			
			public String get_INDCLE_Value() {
				return getCompleteContentForSegment().substring(INDCLE_Position-1, CORUB_Position-1);	
			}
			
			public int set_CORUB_Value(String content) {
				return setCharContentFor(CORUB_Position, CORUBS_Position, content, CORUB_Length);
			}
			
			public String get_CORUB_Value() {
				return getCompleteContentForSegment().substring(CORUB_Position-1, CORUBS_Position-1);	
			}
			
			public int set_CORUBS_Value(String content) {
				// CORUBS is the last field, covering 73 to 78 with an end bound of Total_Length+1
				// = 79.
				return setCharContentFor(CORUBS_Position, Total_Length+1, content, CORUBS_Length);
			}
			
			public String get_CORUBS_Value() {
				return getCompleteContentForSegment().substring(CORUBS_Position-1);	
			}
			
		}
		
		/**
		 * Equals GRENREG_Length 78 because the single child group covers the whole of GRPR2L.
		 */
		private int Total_Length = 78;
		
		public GRPR2L(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		public int set_GRENREG_Value(String content) {
			// Writes the whole 78-character child span as text, with an end bound of
			// Total_Length+1 = 79.
			return setCharContentFor(GRENREG_Position, Total_Length+1, content, GRENREG_Length);
		}
		
		public GRENREG get_GRENREG_Groupe_Value() {
			// Built with this GRPR2L and start 1 on first request; the same object is returned
			// afterwards.
			if (aGRENREGRubGroupe==null) {
				aGRENREGRubGroupe = new GRENREG(this, GRENREG_Position);
			}
			return aGRENREGRubGroupe;
		}
		
	}
	
	/**
	 * NOMEXT starts at 114 = GRPR2L_Position 36 + GRPR2L_Length 78.
	 */
	private static int NOMEXT_Position = 114;
	private static int NOMEXT_Length = 8;
	
	private static int LOENR_Position = 122;
	/**
	 * Numeric field covering 122 to 126, with both String and int setters below.
	 */
	private static int LOENR_Length = 5;
	
	private static int SEIMSP_Position = 127;
	private static int SEIMSP_Length = 8;
	
	private static int SEIMSF_Position = 135;
	private static int SEIMSF_Length = 8;
	
	private GRCLECC aGRCLECCRubGroupe;
	/**
	 * Starts at 143 = SEIMSF_Position 135 + SEIMSF_Length 8.
	 */
	private static int GRCLECC_Position = 143;
	private static int GRCLECC_Length = 4;
	
	/**
	 * A single 4-character numeric field fills the whole group, so it starts at 1 and its end
	 * bound is Total_Length+1 = 5.
	 */
	public class GRCLECC extends PacbaseSegmentGroupe {
		private int CLECC9_Position = 1;
		private int CLECC9_Length = 4;
		
		private int Total_Length = 4;
		
		public GRCLECC(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		public int set_CLECC9_Value(String content) {
			return setIntContentFor(CLECC9_Position, Total_Length+1, content, CLECC9_Length);
		}
		
		public String get_CLECC9_Value() {
			return getCompleteContentForSegment().substring(CLECC9_Position-1);	
		}
		
		public int set_CLECC9_Value(int content) {
			return setIntContentFor(CLECC9_Position, Total_Length+1, content, CLECC9_Length);
		}
		
		public int get_CLECC9_Int_Value() {
			return getIntContentFor(CLECC9_Position, Total_Length, getCompleteContentForSegment().substring(CLECC9_Position-1), CLECC9_Length);	
		}
		
	}
	
	private static int PROCOP_Position = 147;
	private static int PROCOP_Length = 4;
	
	private static int TIRUB_Position = 151;
	private static int TIRUB_Length = 18;
	
	/**
	 * Length of the whole segment, passed to initializeWith by both constructors and used as
	 * TIRUB's end bound.
	 */
	private static int Total_Length = 168;
	
	public EL2L() {
		// Passes a string of blanks together with the 168-character length to initializeWith.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	public EL2L(String content) {
		// The given content is passed with one extra leading space, so it reaches initializeWith
		// one character longer than supplied.
		initializeWith(" "+content, Total_Length);
	}
	
	
	public int set_GRCLEEL_Value(String content) {
		// Sets positions 1 to 27 as one text value, the same span whose sub-fields GRCLEEL
		// addresses; the end bound is NUENR_Position 28.
		return setCharContentFor(GRCLEEL_Position, NUENR_Position, content, GRCLEEL_Length);
	}
	
	public GRCLEEL get_GRCLEEL_Groupe_Value() {
		// Passes this segment and GRCLEEL_Position 1, so the group's positions 1 to 27 line up
		// with the segment's.
		if (aGRCLEELRubGroupe==null) {
			aGRCLEELRubGroupe = new GRCLEEL(this, GRCLEEL_Position);
		}
		return aGRCLEELRubGroupe;
	}
	
	public int set_NUENR_Value(String content) {
		return setCharContentFor(NUENR_Position, COCA_Position, content, NUENR_Length);
	}
	
	public String get_NUENR_Value() {
		// substring(27, 29) returns NUENR's two characters at positions 28 and 29.
		return getCompleteContentForSegment().substring(NUENR_Position-1, COCA_Position-1);	
	}
	
	public int set_COCA_Value(String content) {
		return setCharContentFor(COCA_Position, GRTYBLOC_Position, content, COCA_Length);
	}
	
	public String get_COCA_Value() {
		return getCompleteContentForSegment().substring(COCA_Position-1, GRTYBLOC_Position-1);	
	}
	
	public int set_GRTYBLOC_Value(String content) {
		// The end bound is the static FABLOC_Position 34 here, since GRENREG's shadowing field is
		// not visible at this level.
		return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, content, GRTYBLOC_Length);
	}
	
	public GRTYBLOC get_GRTYBLOC_Groupe_Value() {
		if (aGRTYBLOCRubGroupe==null) {
			aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position);
		}
		return aGRTYBLOCRubGroupe;
	}
	
	public int set_FABLOC_Value(String content) {
		return setCharContentFor(FABLOC_Position, XOPEUR_Position, content, FABLOC_Length);
	}
	
	public String get_FABLOC_Value() {
		return getCompleteContentForSegment().substring(FABLOC_Position-1, XOPEUR_Position-1);	
	}
	
	public int set_XOPEUR_Value(String content) {
		return setCharContentFor(XOPEUR_Position, GRPR2L_Position, content, XOPEUR_Length);
	}
	
	public String get_XOPEUR_Value() {
		return getCompleteContentForSegment().substring(XOPEUR_Position-1, GRPR2L_Position-1);	
	}
	
	public int set_GRPR2L_Value(String content) {
		// Writes segment positions 36 to 113 as one text value, bounded by NOMEXT_Position 114.
		return setCharContentFor(GRPR2L_Position, NOMEXT_Position, content, GRPR2L_Length);
	}
	
	public GRPR2L get_GRPR2L_Groupe_Value() {
		if (aGRPR2LRubGroupe==null) {
			aGRPR2LRubGroupe = new GRPR2L(this, GRPR2L_Position);
		}
		return aGRPR2LRubGroupe;
	}
	
	public int set_NOMEXT_Value(String content) {
		return setCharContentFor(NOMEXT_Position, LOENR_Position, content, NOMEXT_Length);
	}
	
	public String get_NOMEXT_Value() {
		return getCompleteContentForSegment().substring(NOMEXT_Position-1, LOENR_Position-1);	
	}
	
	public int set_LOENR_Value(String content) {
		// Numeric setter for positions 122 to 126, bounded by SEIMSP_Position 127.
		return setIntContentFor(LOENR_Position, SEIMSP_Position, content, LOENR_Length);
	}
	
	public String get_LOENR_Value() {
		return getCompleteContentForSegment().substring(LOENR_Position-1, SEIMSP_Position-1);	
	}
	
	public int set_LOENR_Value(int content) {
		return setIntContentFor(LOENR_Position, SEIMSP_Position, content, LOENR_Length);
	}
	
	public int get_LOENR_Int_Value() {
		// Extracts the five LOENR characters and hands them, with their bounds, to
		// getIntContentFor.
		return getIntContentFor(LOENR_Position, SEIMSP_Position, getCompleteContentForSegment().substring(LOENR_Position-1, SEIMSP_Position-1), LOENR_Length);	
	}
	
	public int set_SEIMSP_Value(String content) {
		return setCharContentFor(SEIMSP_Position, SEIMSF_Position, content, SEIMSP_Length);
	}
	
	public String get_SEIMSP_Value() {
		return getCompleteContentForSegment().substring(SEIMSP_Position-1, SEIMSF_Position-1);	
	}
	
	public int set_SEIMSF_Value(String content) {
		return setCharContentFor(SEIMSF_Position, GRCLECC_Position, content, SEIMSF_Length);
	}
	
	public String get_SEIMSF_Value() {
		return getCompleteContentForSegment().substring(SEIMSF_Position-1, GRCLECC_Position-1);	
	}
	
	public int set_GRCLECC_Value(String content) {
		// Sets the four GRCLECC characters 143 to 146 as plain text, bounded by PROCOP_Position
		// 147.
		return setCharContentFor(GRCLECC_Position, PROCOP_Position, content, GRCLECC_Length);
	}
	
	public GRCLECC get_GRCLECC_Groupe_Value() {
		if (aGRCLECCRubGroupe==null) {
			aGRCLECCRubGroupe = new GRCLECC(this, GRCLECC_Position);
		}
		return aGRCLECCRubGroupe;
	}
	
	public int set_PROCOP_Value(String content) {
		return setCharContentFor(PROCOP_Position, TIRUB_Position, content, PROCOP_Length);
	}
	
	public String get_PROCOP_Value() {
		return getCompleteContentForSegment().substring(PROCOP_Position-1, TIRUB_Position-1);	
	}
	
	public int set_TIRUB_Value(String content) {
		// TIRUB starts at 151 and is 18 long, so its end bound of Total_Length+1 = 169 lines up
		// exactly with the segment length.
		return setCharContentFor(TIRUB_Position, Total_Length+1, content, TIRUB_Length);
	}
	
	public String get_TIRUB_Value() {
		// Returns everything from index 150 onward, which is the 18 TIRUB characters when the
		// content holds exactly 168.
		return getCompleteContentForSegment().substring(TIRUB_Position-1);	
	}
	
	
}
