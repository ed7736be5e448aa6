package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;

// java record GY4Y 
public class GY4Y extends PacbaseSegment {
	/**
	 * Fixed-layout record of 305 characters. Positions are 1-based and each field ends just before
	 * the next one starts: NDMVT 1, GRPAFTAB 2..11, GRNUMVT 12, DELIM 13, COENU 14..43, GRRUBVAL
	 * 44..305. Resizing one field means shifting every later Position and Total_Length.
	 */
	public static final String copyright = ""; 
     	// position record GY4Y

	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;


		
    	private static int GRPAFTAB_Position = 2; // position groupe	
	private static int GRPAFTAB_Length = 10;
	/**
	 *  template de GRPAFTAB_Groupe
	 *<li>Longueur de groupe= 10</li>	    
	 *<li>Parent Rec= GY4Y</li>
	 *<li>Debut rub= 2</li> 
	 */	
	private GRPAFTAB aGRPAFTABRubGroupe;
	
	private static int GRNUMVT_Position = 12; // position groupe	
	private static int GRNUMVT_Length = 1;
	/**
	 *  template de GRNUMVT_Groupe
	 *<li>Longueur de groupe= 1</li>	    
	 *<li>Parent Rec= GY4Y</li>
	 *<li>Debut rub= 12</li> 
	 */	
	private GRNUMVT aGRNUMVTRubGroupe;
	
	private static int DELIM_Position = 13;
	private static int DELIM_Length = 1;


		
    	private static int COENU_Position = 14;
	private static int COENU_Length = 30;


		
    	private static int GRRUBVAL_Position = 44; // position groupe	
	private static int GRRUBVAL_Length = 262;
	/**
	 *  template de GRRUBVAL_Groupe
	 *<li>Longueur de groupe= 262</li>	    
	 *<li>Parent Rec= GY4Y</li>
	 *<li>Debut rub= 44</li> 
	 */	
	private GRRUBVAL aGRRUBVALRubGroupe;
	
	

	/**
	 * The last field ends here: 44 + 262 - 1 = 305. Keep this in step with GRRUBVAL_Position and
	 * GRRUBVAL_Length.
	 */
	private static int Total_Length = 305 ; // length of the segment with the occurrence


     // constructor

	public GY4Y() {
		initializeWith("                                                                                                    ",Total_Length );
	}

	// the content is prefixed with one blank character
	public GY4Y(String uneChaine) {
		// Java concatenation turns a null argument into the text "null" after the blank instead of
		// throwing.
		initializeWith(" "+uneChaine,Total_Length);
	}

    // ACCEPT VISITOR TRANSFOMATIONS
    public void acceptTransformation(Transformation t) {    
    	// The overload of transform is chosen at compile time from the static type GY4Y.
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
 
		// Writes all 10 characters at 2..11 in one call. That covers GRTYENT3, GRTYPAF3 and X04
		// together.
		return setCharContentFor(GRPAFTAB_Position, GRNUMVT_Position, pValeur, GRPAFTAB_Length);
	}
	// used for Groupe recursive
	/**
	 *  Getter for field occurrence GRPAFTAB
	 * @return GRPAFTAB : Pointeur on GRPAFTAB_Groupe	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		// Built on the first call and reused afterwards, so every caller gets the same view,
		// anchored to this record at offset 2.
		if (aGRPAFTABRubGroupe == null) {
			 aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}	

	public int set_GRNUMVT_Value(String pValeur) {
 
		return setCharContentFor(GRNUMVT_Position, DELIM_Position, pValeur, GRNUMVT_Length);
	}
	// used for Groupe recursive
	/**
	 *  Getter for field occurrence GRNUMVT
	 * @return GRNUMVT : Pointeur sur GRNUMVT  */
	public GRNUMVT get_GRNUMVT_Groupe_Value() {
		if (aGRNUMVTRubGroupe == null) {
			 aGRNUMVTRubGroupe = new GRNUMVT(this, GRNUMVT_Position);
		}
		return aGRNUMVTRubGroupe;
	}	

	public int set_DELIM_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(DELIM_Position, COENU_Position, pValeur, DELIM_Length);
	}
	public String get_DELIM_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((DELIM_Position-1), COENU_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_COENU_Value(String pValeur) {
	// used for separator or single elementary field
		return setCharContentFor(COENU_Position, GRRUBVAL_Position, pValeur, COENU_Length);
	}
	public String get_COENU_Value() {
	// used for separator or single elementary field
		return getCompleteContentForSegment().substring((COENU_Position-1), GRRUBVAL_Position-1);
	// index begin at 0 like a string instead of 1
	}
	

	public int set_GRRUBVAL_Value(String pValeur) {
 
		// There is no next field, so the end bound is Total_Length+1 = 306, and 306 - 44 = 262
		// matches the length argument.
		return setCharContentFor(GRRUBVAL_Position, Total_Length+1, pValeur, GRRUBVAL_Length);
	}
	// used for Groupe recursive
	/**
	 *  Getter for field occurrence GRRUBVAL
	 * @return GRRUBVAL : Pointeur sur GRRUBVAL  */
	public GRRUBVAL get_GRRUBVAL_Groupe_Value() {
		if (aGRRUBVALRubGroupe == null) {
			 aGRRUBVALRubGroupe = new GRRUBVAL(this, GRRUBVAL_Position);
		}
		return aGRRUBVALRubGroupe;
	}	

	// ELEMENTARY GROUPE CLASS
	public class GRPAFTAB extends PacbaseSegmentGroupe { // begin elementary class
	
		/**
		 * Positions in this class count from 1 within the group: GRTYENT3 1..3, GRTYPAF3 4..6, X04
		 * 7..10.
		 */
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
		 * This field hides the record's static Total_Length of 305. Inside this class
		 * Total_Length+1 is 11, and the constructor's this.Total_Length is 10.
		 */
		private int Total_Length = 10 ; // length of the group
		

		// GROUPE CONSTRUCOR
		public GRPAFTAB(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment parentRecord,int offsetOfBeginingInParent ) {
			// Instance field initializers run before this body, so Total_Length is already 10 when
			// setLengthGroup reads it.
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
				 // The parent passed is this GRPAFTAB, not the record. GRTYENT3's offset 1 is
				 // therefore counted inside the group.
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


				
			/**
			 * X01A is 1 and X02A is 2..3. The total of 3 hides the enclosing classes' totals.
			 */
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

	// ELEMENTARY GROUPE CLASS
	public class GRNUMVT extends PacbaseSegmentGroupe { // begin elementary class
	
		private int SUITGY_Position = 1;
		private int SUITGY_Length = 1;


			
		/**
		 * The group holds only SUITGY, so its end bound is Total_Length+1 = 2.
		 */
		private int Total_Length = 1 ; // length of the group
		

		// GROUPE CONSTRUCOR
		public GRNUMVT(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment parentRecord,int offsetOfBeginingInParent ) {
			this.setMotherGroup(parentRecord); 
			this.setBeginningIndexInGroup(offsetOfBeginingInParent);
			this.setLengthGroup(this.Total_Length);
		}

		
		

		public int set_SUITGY_Value(String pValeur) {
		// used for separator or single elementary field
			return setCharContentFor(SUITGY_Position, Total_Length+1, pValeur, SUITGY_Length);
		}
		public String get_SUITGY_Value() {
		// used for separator or single elementary field
			return getCompleteContentForSegment().substring((SUITGY_Position-1));
		// index begin at 0 like a string instead of 1
		}
		
	} // end of class GRNUMVT

	// ELEMENTARY GROUPE CLASS
	public class GRRUBVAL extends PacbaseSegmentGroupe { // begin elementary class
	
		private int FILLER0_Position = 1;
		private int FILLER0_Length = 259;


			
		/**
		 * FILLER0 covers 1..259 and LORUB3 covers 260..262. In record terms LORUB3 is 44 + 259 =
		 * 303..305, the last three characters.
		 */
		private int LORUB3_Position = 260;
		private int LORUB3_Length = 3;


			
		private int Total_Length = 262 ; // length of the group
		

		// GROUPE CONSTRUCOR
		public GRRUBVAL(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment parentRecord,int offsetOfBeginingInParent ) {
			this.setMotherGroup(parentRecord); 
			this.setBeginningIndexInGroup(offsetOfBeginingInParent);
			this.setLengthGroup(this.Total_Length);
		}

		
		

		public int set_FILLER0_Value(String pValeur) {
		// used for separator or single elementary field
			return setCharContentFor(FILLER0_Position, LORUB3_Position, pValeur, FILLER0_Length);
		}
		public String get_FILLER0_Value() {
		// used for separator or single elementary field
			return getCompleteContentForSegment().substring((FILLER0_Position-1), LORUB3_Position-1);
		// index begin at 0 like a string instead of 1
		}
		

		public int set_LORUB3_Value(String pValeur) {
		// used for separator or single elementary field
			return setIntContentFor(LORUB3_Position, Total_Length+1, pValeur, LORUB3_Length);
		}
		public String get_LORUB3_Value() {
		// used for separator or single elementary field
			return getCompleteContentForSegment().substring((LORUB3_Position-1));
		// index begin at 0 like a string instead of 1
		}
		
		public int set_LORUB3_Value(int pValeur) {
		// used for separator or single elementary field
			return setIntContentFor(LORUB3_Position, Total_Length+1, pValeur, LORUB3_Length);
		}
		public int get_LORUB3_Int_Value() {
		// used for separator or single elementary field
			return getIntContentFor(LORUB3_Position, Total_Length, getCompleteContentForSegment().substring((LORUB3_Position-1)), LORUB3_Length); 
		}
		
	} // end of class GRRUBVAL

	

} // end record GY4Y
