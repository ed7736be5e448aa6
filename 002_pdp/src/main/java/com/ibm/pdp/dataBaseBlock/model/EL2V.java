/*
 * Maps a fixed-width record of 144 one-based character positions onto named fields, each read and
 * written as a slice of the segment's text. Each setter passes the field's start, the next field's
 * start as an exclusive end, the content and the field length to setCharContentFor (text) or
 * setIntContentFor (numeric, with String and int overloads). Each getter slices with
 * substring(start - 1, nextStart - 1), and the last field of a layout slices to the end. Three
 * nested PacbaseSegmentGroupe classes, one holding a further group, address their own fields from
 * their own first character. The outer segment creates each of its groups lazily and caches it.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Top-level layout in static position/length pairs: GRCLEEL 1-27, NUENR 28-29, COCA 30-31,
 * GRTYBLOC 32-33, FABLOC 34, XOPEUR 35, GRPR2V 36-104, SYNOP 105-144, ending exactly at
 * Total_Length 144.
 */
public class EL2V extends PacbaseSegment {

public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Stays null until get_GRCLEEL_Groupe_Value is first called; from then on that same instance
	 * is returned for the life of this segment.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
	private static int GRCLEEL_Position = 1 ;
	private static int GRCLEEL_Length = 27 ;
	
		/**
		 * Sub-layout of the first 27 characters. Positions count from the group's own first
		 * character, so NUOPT at 27 is the group's last character, matching GRCLEEL_Length.
		 */
		public class GRCLEEL extends PacbaseSegmentGroupe {
		
			private int NUBIB_Position = 1 ;
			private int NUBIB_Length = 2 ;
			
			private int COBLOC_Position = 3 ;
			private int COBLOC_Length = 6 ;
			
			private int NUMERA_Position = 9 ;
			private int NUMERA_Length = 3 ;
			
			private int NUMERB_Position = 12 ;
			private int NUMERB_Length = 3 ;
			
			private int NUMERC_Position = 15 ;
			private int NUMERC_Length = 3 ;
			
			private int NUMERD_Position = 18 ;
			private int NUMERD_Length = 3 ;
			
			private int NUMERE_Position = 21 ;
			private int NUMERE_Length = 3 ;
			
			private int NUMERF_Position = 24 ;
			private int NUMERF_Length = 3 ;
			
			private int NUOPT_Position = 27 ;
			private int NUOPT_Length = 1 ;
			
			/**
			 * Must equal GRCLEEL_Length in the outer class; it is handed to setLengthGroup as the
			 * group's span.
			 */
			private int Total_Length = 27 ;
			
			/**
			 * Binds the group to its parent and its 1-based start there; for GRCLEEL the outer
			 * class passes GRCLEEL_Position 1.
			 */
			public GRCLEEL(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            /**
             * Numeric field: the String and int overloads both go through setIntContentFor, with
             * COBLOC's start 3 as the exclusive end and length 2.
             */
            public int set_NUBIB_Value(String content) {
                return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);
            }

            public String get_NUBIB_Value() {
                // 1-based positions become 0-based substring bounds: NUBIB at 1 and COBLOC at 3
                // give substring(0, 2), two characters.
                return getCompleteContentForSegment().substring(NUBIB_Position - 1,COBLOC_Position - 1);
            }

            public int set_NUBIB_Value(int content) {
                return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);
            }

            public int get_NUBIB_Int_Value() {
                // Slices the same two characters as get_NUBIB_Value and hands them, with the
                // bounds and length, to getIntContentFor for conversion.
                return getIntContentFor(NUBIB_Position, COBLOC_Position, getCompleteContentForSegment().substring(NUBIB_Position - 1,COBLOC_Position - 1), NUBIB_Length);
            }


            /**
             * COBLOC is a text field, so it has only a String setter, which uses
             * setCharContentFor; it spans group positions 3 to 8.
             */
            public int set_COBLOC_Value(String content) {
                return setCharContentFor(COBLOC_Position, NUMERA_Position, content, COBLOC_Length);
            }

            public String get_COBLOC_Value() {
                return getCompleteContentForSegment().substring(COBLOC_Position - 1,NUMERA_Position - 1);
            }


            public int set_NUMERA_Value(String content) {
                return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);
            }

            public String get_NUMERA_Value() {
                // Example: NUMERA at 9 and NUMERB at 12 give substring(8, 11), the three
                // characters at group positions 9-11.
                return getCompleteContentForSegment().substring(NUMERA_Position - 1,NUMERB_Position - 1);
            }

            public int set_NUMERA_Value(int content) {
                return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);
            }

            public int get_NUMERA_Int_Value() {
                return getIntContentFor(NUMERA_Position, NUMERB_Position, getCompleteContentForSegment().substring(NUMERA_Position - 1,NUMERB_Position - 1), NUMERA_Length);
            }


            /**
             * NUMERB to NUMERF repeat NUMERA's pattern on consecutive three-character slots at 12,
             * 15, 18, 21 and 24, each bounded by the next slot's start.
             */
            public int set_NUMERB_Value(String content) {
                return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);
            }

            public String get_NUMERB_Value() {
                return getCompleteContentForSegment().substring(NUMERB_Position - 1,NUMERC_Position - 1);
            }

            public int set_NUMERB_Value(int content) {
                return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);
            }

            public int get_NUMERB_Int_Value() {
                return getIntContentFor(NUMERB_Position, NUMERC_Position, getCompleteContentForSegment().substring(NUMERB_Position - 1,NUMERC_Position - 1), NUMERB_Length);
            }


            public int set_NUMERC_Value(String content) {
                return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);
            }

            public String get_NUMERC_Value() {
                return getCompleteContentForSegment().substring(NUMERC_Position - 1,NUMERD_Position - 1);
            }

            public int set_NUMERC_Value(int content) {
                return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);
            }

            public int get_NUMERC_Int_Value() {
                return getIntContentFor(NUMERC_Position, NUMERD_Position, getCompleteContentForSegment().substring(NUMERC_Position - 1,NUMERD_Position - 1), NUMERC_Length);
            }


            public int set_NUMERD_Value(String content) {
                return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);
            }

            public String get_NUMERD_Value() {
                return getCompleteContentForSegment().substring(NUMERD_Position - 1,NUMERE_Position - 1);
            }

            public int set_NUMERD_Value(int content) {
                return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);
            }

            public int get_NUMERD_Int_Value() {
                return getIntContentFor(NUMERD_Position, NUMERE_Position, getCompleteContentForSegment().substring(NUMERD_Position - 1,NUMERE_Position - 1), NUMERD_Length);
            }


            public int set_NUMERE_Value(String content) {
                return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);
            }

            public String get_NUMERE_Value() {
                return getCompleteContentForSegment().substring(NUMERE_Position - 1,NUMERF_Position - 1);
            }

            public int set_NUMERE_Value(int content) {
                return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);
            }

            public int get_NUMERE_Int_Value() {
                return getIntContentFor(NUMERE_Position, NUMERF_Position, getCompleteContentForSegment().substring(NUMERE_Position - 1,NUMERF_Position - 1), NUMERE_Length);
            }


            /**
             * NUMERF is bounded by NUOPT's start 27, so it covers group positions 24-26.
             */
            public int set_NUMERF_Value(String content) {
                return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);
            }

            public String get_NUMERF_Value() {
                return getCompleteContentForSegment().substring(NUMERF_Position - 1,NUOPT_Position - 1);
            }

            public int set_NUMERF_Value(int content) {
                return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);
            }

            public int get_NUMERF_Int_Value() {
                return getIntContentFor(NUMERF_Position, NUOPT_Position, getCompleteContentForSegment().substring(NUMERF_Position - 1,NUOPT_Position - 1), NUMERF_Length);
            }


            public int set_NUOPT_Value(String content) {
                // NUOPT is the group's last field, so the end bound is the literal 28, one past
                // its single position 27.
                return setCharContentFor(NUOPT_Position, 28, content, NUOPT_Length);
            }

            public String get_NUOPT_Value() {
                // With no later field, the slice runs from position 27 to the end of the group's
                // content.
                return getCompleteContentForSegment().substring(NUOPT_Position - 1);
            }
		}
		

		
		/**
		 * NUENR and COCA are plain two-character text fields at segment positions 28-29 and 30-31,
		 * between GRCLEEL and GRTYBLOC.
		 */
		private static int NUENR_Position = 28 ;
		private static int NUENR_Length = 2 ;
		
		private static int COCA_Position = 30 ;
		private static int COCA_Length = 2 ;
		
		/**
		 * Cached like aGRCLEELRubGroupe; it is created on the first get_GRTYBLOC_Groupe_Value call
		 * and covers positions 32-33.
		 */
		private GRTYBLOC aGRTYBLOCRubGroupe;
		private static int GRTYBLOC_Position = 32 ;
		private static int GRTYBLOC_Length = 2 ;
	
		/**
		 * Two one-character text slots: TYBLO1 at group position 1 and TYBLO2 at 2.
		 */
		public class GRTYBLOC extends PacbaseSegmentGroupe {
		
			private int TYBLO1_Position = 1 ;
			private int TYBLO1_Length = 1 ;
			
			private int TYBLO2_Position = 2 ;
			private int TYBLO2_Length = 1 ;
			
			
			private int Total_Length = 2 ;
			
			public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            public int set_TYBLO1_Value(String content) {
                return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);
            }

            public String get_TYBLO1_Value() {
                return getCompleteContentForSegment().substring(TYBLO1_Position - 1,TYBLO2_Position - 1);
            }


            public int set_TYBLO2_Value(String content) {
                // End bound 3 is one past the group's last position, Total_Length 2.
                return setCharContentFor(TYBLO2_Position, 3, content, TYBLO2_Length);
            }

            public String get_TYBLO2_Value() {
                return getCompleteContentForSegment().substring(TYBLO2_Position - 1);
            }
		}
		

		
		/**
		 * FABLOC and XOPEUR are single-character text fields at segment positions 34 and 35.
		 */
		private static int FABLOC_Position = 34 ;
		private static int FABLOC_Length = 1 ;
		
		private static int XOPEUR_Position = 35 ;
		private static int XOPEUR_Length = 1 ;
		
		/**
		 * Cached view of positions 36 to 104 (36 + 69 - 1), created on demand by
		 * get_GRPR2V_Groupe_Value.
		 */
		private GRPR2V aGRPR2VRubGroupe;
		private static int GRPR2V_Position = 36 ;
		private static int GRPR2V_Length = 69 ;
	
		/**
		 * Holds the nested group GRI2V, whose parent passed at construction is this GRPR2V rather
		 * than the segment, so GRI2V's positions are offsets inside GRPR2V.
		 */
		public class GRPR2V extends PacbaseSegmentGroupe {
		
			/**
			 * Created by get_GRI2V_Groupe_Value and reused afterwards; GRI2V_Position and
			 * GRI2V_Length place it at group positions 1-9.
			 */
			private GRI2V aGRI2VRubGroupe;
			private int GRI2V_Position = 1 ;
			private int GRI2V_Length = 9 ;
		
			public class GRI2V extends PacbaseSegmentGroupe {
			
				/**
				 * GRI2V layout: SYNCO is text at 1-6 and NULIG is numeric at 7-9, so Total_Length
				 * 9 matches GRI2V_Length.
				 */
				private int SYNCO_Position = 1 ;
				private int SYNCO_Length = 6 ;
				
				private int NULIG_Position = 7 ;
				private int NULIG_Length = 3 ;
				
				
				private int Total_Length = 9 ;
				
				public GRI2V(GenericPacbaseSegment group, int beginningIndexInGroup) {
                    setMotherGroup(group);
                    setBeginningIndexInGroup(beginningIndexInGroup);
                    setLengthGroup(Total_Length);
                }

                public int set_SYNCO_Value(String content) {
                    return setCharContentFor(SYNCO_Position, NULIG_Position, content, SYNCO_Length);
                }

                public String get_SYNCO_Value() {
                    return getCompleteContentForSegment().substring(SYNCO_Position - 1,NULIG_Position - 1);
                }


                public int set_NULIG_Value(String content) {
                    // End bound 10 is one past NULIG's last position 9.
                    return setIntContentFor(NULIG_Position, 10, content, NULIG_Length);
                }

                public String get_NULIG_Value() {
                    // Slices from NULIG's start to the end of GRI2V's content.
                    return getCompleteContentForSegment().substring(NULIG_Position - 1);
                }

                public int set_NULIG_Value(int content) {
                    return setIntContentFor(NULIG_Position, 10, content, NULIG_Length);
                }

                public int get_NULIG_Int_Value() {
                    return getIntContentFor(NULIG_Position, 9, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
                }
			}
			

			
			/**
			 * Offsets inside GRPR2V: SYNTY 1, SYNMO 2-21, VALIFG 22-50, SYNLO 51-53, SYNRF 54-59,
			 * SYNGE 60.
			 */
			private int SYNTY_Position = 1 ;
			private int SYNTY_Length = 1 ;
			
			private int SYNMO_Position = 2 ;
			private int SYNMO_Length = 20 ;
			
			private int VALIFG_Position = 22 ;
			private int VALIFG_Length = 29 ;
			
			private int SYNLO_Position = 51 ;
			private int SYNLO_Length = 3 ;
			
			private int SYNRF_Position = 54 ;
			private int SYNRF_Length = 6 ;
			
			private int SYNGE_Position = 60 ;
			private int SYNGE_Length = 1 ;
			
			
			private int Total_Length = 69 ;
			
			/**
			 * The outer class passes GRPR2V_Position 36 as the start; Total_Length 69 is the span.
			 */
			public GRPR2V(GenericPacbaseSegment group, int beginningIndexInGroup) {
                setMotherGroup(group);
                setBeginningIndexInGroup(beginningIndexInGroup);
                setLengthGroup(Total_Length);
            }

            public int set_GRI2V_Value(String content) {
                return setCharContentFor(GRI2V_Position, SYNTY_Position, content, GRI2V_Length);
            }

            /**
             * Lazy creation with this GRPR2V as parent; repeated calls return the same instance,
             * so every caller shares one view.
             */
            public GRI2V get_GRI2V_Groupe_Value() {
                if (aGRI2VRubGroupe == null) {
                    aGRI2VRubGroupe= new GRI2V(this, GRI2V_Position);
                }
                return aGRI2VRubGroupe;
            }


            public int set_SYNTY_Value(String content) {
                return setCharContentFor(SYNTY_Position, SYNMO_Position, content, SYNTY_Length);
            }

            public String get_SYNTY_Value() {
                return getCompleteContentForSegment().substring(SYNTY_Position - 1,SYNMO_Position - 1);
            }


            public int set_SYNMO_Value(String content) {
                return setCharContentFor(SYNMO_Position, VALIFG_Position, content, SYNMO_Length);
            }

            public String get_SYNMO_Value() {
                return getCompleteContentForSegment().substring(SYNMO_Position - 1,VALIFG_Position - 1);
            }


            public int set_VALIFG_Value(String content) {
                return setCharContentFor(VALIFG_Position, SYNLO_Position, content, VALIFG_Length);
            }

            public String get_VALIFG_Value() {
                return getCompleteContentForSegment().substring(VALIFG_Position - 1,SYNLO_Position - 1);
            }


            /**
             * SYNLO is the only numeric field in GRPR2V, hence the int overloads and
             * get_SYNLO_Int_Value; its slice is substring(50, 53).
             */
            public int set_SYNLO_Value(String content) {
                return setIntContentFor(SYNLO_Position, SYNRF_Position, content, SYNLO_Length);
            }

            public String get_SYNLO_Value() {
                return getCompleteContentForSegment().substring(SYNLO_Position - 1,SYNRF_Position - 1);
            }

            public int set_SYNLO_Value(int content) {
                return setIntContentFor(SYNLO_Position, SYNRF_Position, content, SYNLO_Length);
            }

            public int get_SYNLO_Int_Value() {
                return getIntContentFor(SYNLO_Position, SYNRF_Position, getCompleteContentForSegment().substring(SYNLO_Position - 1,SYNRF_Position - 1), SYNLO_Length);
            }


            public int set_SYNRF_Value(String content) {
                return setCharContentFor(SYNRF_Position, SYNGE_Position, content, SYNRF_Length);
            }

            public String get_SYNRF_Value() {
                return getCompleteContentForSegment().substring(SYNRF_Position - 1,SYNGE_Position - 1);
            }


            public int set_SYNGE_Value(String content) {
                // End bound 70 is one past Total_Length 69.
                return setCharContentFor(SYNGE_Position, 70, content, SYNGE_Length);
            }

            public String get_SYNGE_Value() {
                return getCompleteContentForSegment().substring(SYNGE_Position - 1);
            }
		}
		

		
		/**
		 * SYNOP is the record's last field: positions 105 to 144, 40 characters, ending at
		 * Total_Length.
		 */
		private static int SYNOP_Position = 105 ;
		private static int SYNOP_Length = 40 ;
		

	/**
	 * Record width passed to initializeWith by both constructors and used as SYNOP's end bound.
	 */
	private static int Total_Length = 144 ;

	/**
	* create a new empty EL2V
	*/
	public EL2V() {
		super();
		// The default content is all spaces, handed to initializeWith together with the
		// 144-position width.
		String defaultEL2V = "                                                                                                    ";
		initializeWith(defaultEL2V, Total_Length);
	}

	/**
	 * create a new EL2V initialize with wanted line
	 * @param line String to initialize EL2V
	 */
	public EL2V(String line) {
		super();
		// the segment content is shifted by one leading space
		String content = " ";
		// A null line becomes the text "null" here through string concatenation, so initializeWith
		// receives " null" rather than a null.
		initializeWith(content + line, Total_Length);
	}
	
	/**
	 * Writes the whole GRCLEEL span at once as text, bounded by NUENR's start 28, covering every
	 * numeric and text slot inside it.
	 */
	public int set_GRCLEEL_Value(String content) {
		return setCharContentFor(GRCLEEL_Position, NUENR_Position, content, GRCLEEL_Length);
	}

	/**
	 * The group receives this segment as its parent and start 1; only one instance is ever created
	 * per segment.
	 */
	public GRCLEEL get_GRCLEEL_Groupe_Value() {
		if (aGRCLEELRubGroupe == null) {
			aGRCLEELRubGroupe= new GRCLEEL(this, GRCLEEL_Position);
		}
		return aGRCLEELRubGroupe;
	}

	
	public int set_NUENR_Value(String content) {
		return setCharContentFor(NUENR_Position, COCA_Position, content, NUENR_Length);
	}

	public String get_NUENR_Value() {
		// NUENR at 28 and COCA at 30 give substring(27, 29), positions 28-29.
		return getCompleteContentForSegment().substring(NUENR_Position - 1,COCA_Position - 1);
	}

	
	public int set_COCA_Value(String content) {
		return setCharContentFor(COCA_Position, GRTYBLOC_Position, content, COCA_Length);
	}

	public String get_COCA_Value() {
		return getCompleteContentForSegment().substring(COCA_Position - 1,GRTYBLOC_Position - 1);
	}

	
	/**
	 * Replaces TYBLO1 and TYBLO2 in one call, bounded by FABLOC's start 34.
	 */
	public int set_GRTYBLOC_Value(String content) {
		return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, content, GRTYBLOC_Length);
	}

	public GRTYBLOC get_GRTYBLOC_Groupe_Value() {
		if (aGRTYBLOCRubGroupe == null) {
			aGRTYBLOCRubGroupe= new GRTYBLOC(this, GRTYBLOC_Position);
		}
		return aGRTYBLOCRubGroupe;
	}

	
	public int set_FABLOC_Value(String content) {
		return setCharContentFor(FABLOC_Position, XOPEUR_Position, content, FABLOC_Length);
	}

	public String get_FABLOC_Value() {
		return getCompleteContentForSegment().substring(FABLOC_Position - 1,XOPEUR_Position - 1);
	}

	
	public int set_XOPEUR_Value(String content) {
		return setCharContentFor(XOPEUR_Position, GRPR2V_Position, content, XOPEUR_Length);
	}

	public String get_XOPEUR_Value() {
		return getCompleteContentForSegment().substring(XOPEUR_Position - 1,GRPR2V_Position - 1);
	}

	
	/**
	 * Writes the full 69-character block 36-104 as text, including the GRI2V and SYNLO slots.
	 */
	public int set_GRPR2V_Value(String content) {
		return setCharContentFor(GRPR2V_Position, SYNOP_Position, content, GRPR2V_Length);
	}

	public GRPR2V get_GRPR2V_Groupe_Value() {
		if (aGRPR2VRubGroupe == null) {
			aGRPR2VRubGroupe= new GRPR2V(this, GRPR2V_Position);
		}
		return aGRPR2VRubGroupe;
	}

	
	public int set_SYNOP_Value(String content) {
		// Total_Length + 1 = 145 is the exclusive end bound, one past the record's last position.
		return setCharContentFor(SYNOP_Position, Total_Length + 1, content, SYNOP_Length);
	}

	public String get_SYNOP_Value() {
		// Returns from position 105 to the end of the segment content.
		return getCompleteContentForSegment().substring(SYNOP_Position - 1);
	}

	
}
