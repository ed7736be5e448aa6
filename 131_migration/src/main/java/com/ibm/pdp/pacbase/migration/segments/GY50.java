package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;

// java record GY50 
public class GY50 extends PacbaseSegment {
	/**
	 * Fixed-layout record of 101 characters with 1-based positions: NDMVT 1, GRPAFTAB 2..11, PROGR
	 * 12..17, NLCOB 18..23, SUICO 24, LICOB 25..89, COBFN 90..95, FILLER0 96..101. Each field ends
	 * where the next one starts.
	 */
	public static final String copyright = ""; 
     	// position record GY50

	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;


		
    	/**
    	 * Same shape as GY4Y's GRPAFTAB, but it is a separate inner class of GY50, and the two
    	 * types are not interchangeable.
    	 */
    	private static int GRPAFTAB_Position = 2; // position groupe	
	private static int GRPAFTAB_Length = 10;
	/**
	 *  template de GRPAFTAB_Groupe
	 *<li>Longueur de groupe= 10</li>	    
	 *<li>Parent Rec= GY50</li>
	 *<li>Debut rub= 2</li> 
	 */	
	private GRPAFTAB aGRPAFTABRubGroupe;
	
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;


		
    	private static int NLCOB_Position = 18;
	private static int NLCOB_Length = 6;

	
    	private static int SUICO_Position = 24;
	private static int SUICO_Length = 1;


		
    	private static int LICOB_Position = 25;
	private static int LICOB_Length = 65;


		
    	private static int COBFN_Position = 90;
	private static int COBFN_Length = 6;


		
    	private static int FILLER0_Position = 96;
	private static int FILLER0_Length = 6;


		

	/**
	 * The last field ends here: 96 + 6 - 1 = 101. Resizing any field means shifting every later
	 * Position and this total.
	 */
	private static int Total_Length = 101 ; // length of the segment with the occurrence


     // constructor
	public GY50() {
		initializeWith("                                                                                                    ",Total_Length );
	}

	// the content is prefixed with one blank character
	public GY50(String uneChaine) {
		// A null argument becomes the text "null" after the blank rather than an exception.
		initializeWith(" "+uneChaine,Total_Length);
	}

    // ACCEPT VISITOR TRANSFOMATIONS
    public void acceptTransformation(Transformation t) {    
    	// The compile-time type GY50 selects which transform overload runs.
    	t.transform(this);
    }

	public int set_NDMVT_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, pValeur, NDMVT_Length);
	}
	public String get_NDMVT_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((NDMVT_Position-1), GRPAFTAB_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_GRPAFTAB_Value(String pValeur) {
 
		return setCharContentFor(GRPAFTAB_Position, PROGR_Position, pValeur, GRPAFTAB_Length);
	}
	// used for Groupe recursive
	/**
	 *  Getter for field occurrence GRPAFTAB
	 * @return GRPAFTAB : Pointeur on GRPAFTAB_Groupe	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			 // Created on the first call and reused, so all callers share one view anchored at
			 // offset 2 of this record.
			 aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}	

	public int set_PROGR_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(PROGR_Position, NLCOB_Position, pValeur, PROGR_Length);
	}
	public String get_PROGR_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((PROGR_Position-1), NLCOB_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_NLCOB_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(NLCOB_Position, SUICO_Position, pValeur, NLCOB_Length);
	}
	public String get_NLCOB_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((NLCOB_Position-1), SUICO_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_SUICO_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(SUICO_Position, LICOB_Position, pValeur, SUICO_Length);
	}
	public String get_SUICO_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((SUICO_Position-1), LICOB_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_LICOB_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(LICOB_Position, COBFN_Position, pValeur, LICOB_Length);
	}
	public String get_LICOB_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((LICOB_Position-1), COBFN_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_COBFN_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(COBFN_Position, FILLER0_Position, pValeur, COBFN_Length);
	}
	public String get_COBFN_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((COBFN_Position-1), FILLER0_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_FILLER0_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(FILLER0_Position, Total_Length+1, pValeur, FILLER0_Length);
	}
	public String get_FILLER0_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((FILLER0_Position-1));
	// index begin at 0 like a string instead of 1
	}
	

	// ELEMENTARY GROUPE CLASS
	public class GRPAFTAB extends PacbaseSegmentGroupe { // begin elementary class
	
		private int GRTYENT3_Position = 1; // position groupe	
		private int GRTYENT3_Length = 3;
		/**
		 *  template de GRTYENT3_Groupe
		 *<li>Longueur de groupe= 3</li>	    
		 *<li>Parent Rec= GRPAFTAB</li>
		 *<li>Debut rub= 1</li> 
		 */	
		private GRTYENT3 aGRTYENT3RubGroupe;
		
		private int GRTYPAF3_Position = 4; // position groupe	
		private int GRTYPAF3_Length = 3;
		/**
		 *  template de GRTYPAF3_Groupe
		 *<li>Longueur de groupe= 3</li>	    
		 *<li>Parent Rec= GRPAFTAB</li>
		 *<li>Debut rub= 4</li> 
		 */	
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		
		private int X04_Position = 7;
		private int X04_Length = 4;


			
		/**
		 * This hides the record's static Total_Length of 101. Within the group Total_Length+1 is
		 * 11, and the constructor passes 10.
		 */
		private int Total_Length = 10 ; // length of the group
		

		// GROUPE CONSTRUCOR
		public GRPAFTAB(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment parentRecord,int offsetOfBeginingInParent ) {
			// Field initializers have already run, so this.Total_Length is 10 when setLengthGroup
			// reads it.
			this.setMotherGroup(parentRecord); 
			this.setBeginningIndexInGroup(offsetOfBeginingInParent);
			this.setLengthGroup(this.Total_Length);
		}

		
		

		public int set_GRTYENT3_Value(String pValeur) {
 
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, pValeur, GRTYENT3_Length);
		}
		// used for Groupe recursive
		/**
		 *  Getter for field occurrence GRTYENT3
		 * @return GRTYENT3 : Pointeur sur GRTYENT3  */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				 // Passing this group rather than the record makes GRTYENT3's offset 1 relative to
				 // GRPAFTAB.
				 aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}	

		public int set_GRTYPAF3_Value(String pValeur) {
 
			return setCharContentFor(GRTYPAF3_Position, X04_Position, pValeur, GRTYPAF3_Length);
		}
		// used for Groupe recursive
		/**
		 *  Getter for field occurrence GRTYPAF3
		 * @return GRTYPAF3 : Pointeur sur GRTYPAF3  */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				 aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}	

		public int set_X04_Value(String pValeur) {
		// used for separator or single elementary field
			return setCharContentFor(X04_Position, Total_Length+1, pValeur, X04_Length);
		}
		public String get_X04_Value() {
		// used for separator or single elementary field
			return getCompleteContentForSegment().substring((X04_Position-1));
		// index begin at 0 like a string instead of 1
		}
		

		// ELEMENTARY GROUPE CLASS
		public class GRTYENT3 extends PacbaseSegmentGroupe { // begin elementary class
		
			private int X01A_Position = 1;
			private int X01A_Length = 1;


				
			private int X02A_Position = 2;
			private int X02A_Length = 2;


				
			private int Total_Length = 3 ; // length of the group
			

			// GROUPE CONSTRUCOR
			public GRTYENT3(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment parentRecord,int offsetOfBeginingInParent ) {
				this.setMotherGroup(parentRecord); 
				this.setBeginningIndexInGroup(offsetOfBeginingInParent);
				this.setLengthGroup(this.Total_Length);
			}

			
			

			public int set_X01A_Value(String pValeur) {
			// used for separator or single elementary field
				return setCharContentFor(X01A_Position, X02A_Position, pValeur, X01A_Length);
			}
			public String get_X01A_Value() {
			// used for separator or single elementary field
				return getCompleteContentForSegment().substring((X01A_Position-1), X02A_Position-1);
			// index begin at 0 like a string instead of 1
			}
			

			public int set_X02A_Value(String pValeur) {
			// used for separator or single elementary field
				return setCharContentFor(X02A_Position, Total_Length+1, pValeur, X02A_Length);
			}
			public String get_X02A_Value() {
			// used for separator or single elementary field
				return getCompleteContentForSegment().substring((X02A_Position-1));
			// index begin at 0 like a string instead of 1
			}
			
		} // end of class GRTYENT3

		// ELEMENTARY GROUPE CLASS
		public class GRTYPAF3 extends PacbaseSegmentGroupe { // begin elementary class
		
			private int X01_Position = 1;
			private int X01_Length = 1;


				
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;


				
			private int Total_Length = 3 ; // length of the group
			

			// GROUPE CONSTRUCOR
			public GRTYPAF3(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment parentRecord,int offsetOfBeginingInParent ) {
				this.setMotherGroup(parentRecord); 
				this.setBeginningIndexInGroup(offsetOfBeginingInParent);
				this.setLengthGroup(this.Total_Length);
			}

			
			

			public int set_X01_Value(String pValeur) {
			// used for separator or single elementary field
				return setCharContentFor(X01_Position, DUSEN_Position, pValeur, X01_Length);
			}
			public String get_X01_Value() {
			// used for separator or single elementary field
				return getCompleteContentForSegment().substring((X01_Position-1), DUSEN_Position-1);
			// index begin at 0 like a string instead of 1
			}
			

			public int set_DUSEN_Value(String pValeur) {
			// used for separator or single elementary field
				return setCharContentFor(DUSEN_Position, Total_Length+1, pValeur, DUSEN_Length);
			}
			public String get_DUSEN_Value() {
			// used for separator or single elementary field
				return getCompleteContentForSegment().substring((DUSEN_Position-1));
			// index begin at 0 like a string instead of 1
			}
			
		} // end of class GRTYPAF3

	} // end of class GRPAFTAB

	

} // end record GY50
