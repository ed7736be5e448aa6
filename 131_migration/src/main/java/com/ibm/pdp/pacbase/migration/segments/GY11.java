/*
 * Maps a fixed-width character record onto named fields, each set by a 1-based start position and
 * a length, and reads or writes those fields by slicing the record held by the PacbaseSegment
 * base. Each getter takes the substring from the field's start to the next field's start. Each
 * setter passes the same pair of bounds plus the length to a base-class write helper. Positions 2
 * to 11 form a group, GRPAFTAB, whose own fields are addressed from 1 and which holds two
 * three-character subgroups. Group objects are built on first request and cached, so later calls
 * return the same object.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Field offsets are chained: each field starts where the previous one ends, so a field's end bound
 * is the next field's position, and the last field, NUORSD, uses Total_Length+1 instead. Changing
 * one length means shifting every later position and Total_Length.
 */
public class GY11 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Positions are 1-based, so NDMVT is the first character and is read with substring(0, 1).
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	
	// RUBRIQUE LISTE *(GRPAFTAB)
	
	private GRPAFTAB aGRPAFTABRubGroupe;
	    
	// RUBRIQUE LISTE *(GRPAFTAB)
	private static int GRPAFTAB_Position = 2;
	/**
	 * GRPAFTAB spans positions 2 to 11 (2 + 10 - 1), which is why PROGR starts at 12; this
	 * position is also the beginning index given to the group object.
	 */
	private static int GRPAFTAB_Length = 10;
	    
	/**
	* @Description Classe définissant GRPAFTAB
	*/ 
	public class GRPAFTAB extends PacbaseSegmentGroupe {
	        
		//RUBRIQUE GROUPE GRTYENT3
		private GRTYENT3 aGRTYENT3RubGroupe;
		/**
		 * Positions restart at 1 inside GRPAFTAB; the group's own start in GY11 is supplied
		 * separately through the constructor's beginningIndexInGroup.
		 */
		private int GRTYENT3_Position = 1;
		/**
		 * Three characters, 1 to 3, matching the Total_Length of the nested GRTYENT3 class.
		 */
		private int GRTYENT3_Length = 3;
	    
		//RUBRIQUE GROUPE GRTYPAF3
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
	    
		//RUBRIQUE SIMPLE X04
		private int X04_Position = 7;
		private int X04_Length = 4;
	    
		/**
		 * Must equal the subfield lengths added up (3 + 3 + 4) and GRPAFTAB_Length in the outer
		 * class; it is registered as the group length and gives X04 its end bound of 11.
		 */
		private int Total_Length = 10;
	    
	    
		/**
		 * Records the enclosing segment, where this group starts in it and how long it is, through
		 * base-class setters, before any field accessor is used.
		 */
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
	
		}
           
		public int set_GRTYENT3_Value (String content) {
			// Writes GRTYENT3 as one flat three-character value; there is no matching string
			// getter, so reads go through get_GRTYENT3_Groupe_Value and its subfields.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length); 
		}
		
		public GRTYENT3 get_GRTYENT3_Groupe_Value () {
			// Creates the GRTYENT3 subgroup on first call, anchored at position 1 of this group
			// with this group as its parent; later calls return the cached instance.
			if (aGRTYENT3RubGroupe==null)
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position); 
			return aGRTYENT3RubGroupe; 
		}
		
		public int set_GRTYPAF3_Value (String content) {
			// GRTYPAF3 covers group positions 4 to 6, with X04_Position serving as its end bound.
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length); 
		}
		
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value () {
			if (aGRTYPAF3RubGroupe==null)
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position); 
			return aGRTYPAF3RubGroupe; 
		}
		
		public int set_X04_Value (String content) {
			// As the last subfield, X04 has no following position, so Total_Length+1 (11) is used
			// as the end bound.
			return setCharContentFor(X04_Position, Total_Length+1, content, X04_Length); 
		}
		
		public String  get_X04_Value () {
			// Reads from index 6 to the end of the returned content instead of using an explicit
			// end bound.
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}
	        
		        
               
        //RUBRIQUE GROUPE
            

		/**
		* @Description Classe définissant GRTYENT3
		*/ 
		public class GRTYENT3 extends PacbaseSegmentGroupe {
	        
			//RUBRIQUE SIMPLE X01A
			private int X01A_Position = 1;
			/**
			 * GRTYENT3 divides its three characters into a one-character X01A and a two-character
			 * X02A, numbered from the subgroup's own start.
			 */
			private int X01A_Length = 1;
	    
			//RUBRIQUE SIMPLE X02A
			private int X02A_Position = 2;
			private int X02A_Length = 2;
	    
			/**
			 * Matches GRTYENT3_Length in GRPAFTAB; the last field's setter uses Total_Length+1 (4)
			 * as its end bound.
			 */
			private int Total_Length = 3;
	    
			/**
			 * The parent passed here is the GRPAFTAB instance from get_GRTYENT3_Groupe_Value, so
			 * this subgroup sits two levels below GY11.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
		
			}
           
			public int set_X01A_Value (String content) {
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length); 
			}
		
			public String  get_X01A_Value () {
				// substring(0, 1) returns the first character of the content, the X01A character.
				return getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1);
			}
		
			public int set_X02A_Value (String content) {
				return setCharContentFor(X02A_Position, Total_Length+1, content, X02A_Length); 
			}
		
			public String  get_X02A_Value () {
				// Reads from index 1 to the end; for the three-character subgroup that is the two
				// X02A characters.
				return getCompleteContentForSegment().substring(X02A_Position - 1);
			}
	        
		        
               
            
		}
                    

		/**
		* @Description Classe définissant GRTYPAF3
		*/ 
		public class GRTYPAF3 extends PacbaseSegmentGroupe {
	        
			//RUBRIQUE SIMPLE X01
			private int X01_Position = 1;
			/**
			 * GRTYPAF3 has the same 1 + 2 layout as GRTYENT3 under different field names.
			 */
			private int X01_Length = 1;
	    
			//RUBRIQUE SIMPLE DUSEN
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
	    
			private int Total_Length = 3;
	    
			/**
			 * The parent is the GRPAFTAB instance and the start index passed in is
			 * GRTYPAF3_Position, 4.
			 */
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
		
			}
           
			public int set_X01_Value (String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length); 
			}
		
			public String  get_X01_Value () {
				// substring(0, 1) returns the single X01 character.
				return getCompleteContentForSegment().substring(X01_Position-1, DUSEN_Position-1);
			}
		
			public int set_DUSEN_Value (String content) {
				return setCharContentFor(DUSEN_Position, Total_Length+1, content, DUSEN_Length); 
			}
		
			public String  get_DUSEN_Value () {
				// Reads from index 1 to the end, the two DUSEN characters when the content is this
				// three-character subgroup.
				return getCompleteContentForSegment().substring(DUSEN_Position - 1);
			}
	        
		        
               
            
		}
                
	}
                    
	/**
	 * Top-level fields after the group resume GY11 positions; PROGR covers characters 12 to 17.
	 */
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;
	
	private static int COFCB_Position = 18;
	private static int COFCB_Length = 2;
	
	private static int SUIT1_Position = 20;
	private static int SUIT1_Length = 2;
	
	private static int COFIC_Position = 22;
	private static int COFIC_Length = 2;
	
	private static int NOEXT_Position = 24;
	private static int NOEXT_Length = 6;
	
	private static int ORGAN_Position = 30;
	private static int ORGAN_Length = 1;
	
	private static int ACCES_Position = 31;
	private static int ACCES_Length = 1;
	
	private static int RECMO_Position = 32;
	private static int RECMO_Length = 1;
	
	private static int OUVER_Position = 33;
	private static int OUVER_Length = 1;
	
	private static int UNITE_Position = 34;
	private static int UNITE_Length = 1;
	
	/**
	 * BLOCK, NBCOU and NBSYN are the only fields written through setIntContentFor and given an int
	 * getter; every other field is written as character data.
	 */
	private static int BLOCK_Position = 35;
	private static int BLOCK_Length = 5;
	
	private static int TYBLO_Position = 40;
	private static int TYBLO_Length = 1;
	
	private static int NBCOU_Position = 41;
	private static int NBCOU_Length = 1;
	
	private static int NBSYN_Position = 42;
	private static int NBSYN_Length = 1;
	
	private static int UTFIC_Position = 43;
	private static int UTFIC_Length = 1;
	
	private static int COFIR_Position = 44;
	private static int COFIR_Length = 2;
	
	private static int COFIS_Position = 46;
	private static int COFIS_Length = 2;
	
	private static int NIVGR_Position = 48;
	private static int NIVGR_Length = 1;
	
	private static int DOSNU_Position = 49;
	private static int DOSNU_Length = 4;
	
	private static int DOSLP_Position = 53;
	private static int DOSLP_Length = 1;
	
	private static int ARGUM_Position = 54;
	private static int ARGUM_Length = 9;
	
	private static int TYPIC_Position = 63;
	private static int TYPIC_Length = 1;
	
	private static int PRVER_Position = 64;
	private static int PRVER_Length = 1;
	
	private static int TYDES_Position = 65;
	private static int TYDES_Length = 1;
	
	private static int NIVEN_Position = 66;
	private static int NIVEN_Length = 1;
	
	private static int EMPLA_Position = 67;
	private static int EMPLA_Length = 2;
	
	private static int NOKEY_Position = 69;
	private static int NOKEY_Length = 10;
	
	private static int REKEY_Position = 79;
	private static int REKEY_Length = 6;
	
	private static int COSTR_Position = 85;
	private static int COSTR_Length = 6;
	
	private static int INGADR_Position = 91;
	private static int INGADR_Length = 1;
	
	private static int NUORSD_Position = 92;
	private static int NUORSD_Length = 2;
	
	/**
	 * Equals NUORSD_Position + NUORSD_Length - 1 (92 + 2 - 1); it is passed to initializeWith and
	 * gives the final field its end bound of 94.
	 */
	private static int Total_Length = 93;
	
	
	/**
	 * Starts from a blank string of spaces, with Total_Length given as the record length.
	 */
	public GY11() {
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	public GY11(String content) {
		// Puts one space before the supplied content, so the string handed to initializeWith is
		// one character longer than content.
		initializeWith(new StringBuilder(" ").append(content).toString(), Total_Length);
	}
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Visitor-style dispatch: passing this with its concrete GY11 type lets the Transformation
		// choose the handling for this segment type.
		t.transform(this);
	}
        
	public int set_NDMVT_Value (String content) {
		// Passes the field's start, the next field's start as end bound, the new content and the
		// field length; the int result comes straight from the base helper.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length); 
	}
	
	public String  get_NDMVT_Value () {
		return getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
	}
        
	public int set_GRPAFTAB_Value (String content) {
		// Writes all ten group characters at once, from position 2 up to PROGR's start, without
		// going through the GRPAFTAB object.
		return setCharContentFor(GRPAFTAB_Position, PROGR_Position, content, GRPAFTAB_Length); 
	}
	
	public GRPAFTAB get_GRPAFTAB_Groupe_Value () {
		// Creates the GRPAFTAB object anchored at position 2 on first call and caches it, so the
		// same object is returned on every later call.
		if (aGRPAFTABRubGroupe==null)
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position); 
		return aGRPAFTABRubGroupe; 
	}
        
	public int set_PROGR_Value (String content) {
		return setCharContentFor(PROGR_Position, COFCB_Position, content, PROGR_Length); 
	}
	
	public String  get_PROGR_Value () {
		// Worked example: substring(11, 17) returns characters 12 to 17, the six PROGR characters.
		return getCompleteContentForSegment().substring(PROGR_Position-1, COFCB_Position-1);
	}
        
	public int set_COFCB_Value (String content) {
		return setCharContentFor(COFCB_Position, SUIT1_Position, content, COFCB_Length); 
	}
	
	public String  get_COFCB_Value () {
		return getCompleteContentForSegment().substring(COFCB_Position-1, SUIT1_Position-1);
	}
        
	public int set_SUIT1_Value (String content) {
		return setCharContentFor(SUIT1_Position, COFIC_Position, content, SUIT1_Length); 
	}
	
	public String  get_SUIT1_Value () {
		return getCompleteContentForSegment().substring(SUIT1_Position-1, COFIC_Position-1);
	}
        
	public int set_COFIC_Value (String content) {
		return setCharContentFor(COFIC_Position, NOEXT_Position, content, COFIC_Length); 
	}
	
	public String  get_COFIC_Value () {
		return getCompleteContentForSegment().substring(COFIC_Position-1, NOEXT_Position-1);
	}
        
	public int set_NOEXT_Value (String content) {
		// NOEXT is six characters, 24 to 29, ending where ORGAN begins at 30.
		return setCharContentFor(NOEXT_Position, ORGAN_Position, content, NOEXT_Length); 
	}
	
	public String  get_NOEXT_Value () {
		return getCompleteContentForSegment().substring(NOEXT_Position-1, ORGAN_Position-1);
	}
        
	public int set_ORGAN_Value (String content) {
		return setCharContentFor(ORGAN_Position, ACCES_Position, content, ORGAN_Length); 
	}
	
	public String  get_ORGAN_Value () {
		return getCompleteContentForSegment().substring(ORGAN_Position-1, ACCES_Position-1);
	}
        
	public int set_ACCES_Value (String content) {
		return setCharContentFor(ACCES_Position, RECMO_Position, content, ACCES_Length); 
	}
	
	public String  get_ACCES_Value () {
		return getCompleteContentForSegment().substring(ACCES_Position-1, RECMO_Position-1);
	}
        
	public int set_RECMO_Value (String content) {
		return setCharContentFor(RECMO_Position, OUVER_Position, content, RECMO_Length); 
	}
	
	public String  get_RECMO_Value () {
		return getCompleteContentForSegment().substring(RECMO_Position-1, OUVER_Position-1);
	}
        
	public int set_OUVER_Value (String content) {
		return setCharContentFor(OUVER_Position, UNITE_Position, content, OUVER_Length); 
	}
	
	public String  get_OUVER_Value () {
		return getCompleteContentForSegment().substring(OUVER_Position-1, UNITE_Position-1);
	}
        
	public int set_UNITE_Value (String content) {
		return setCharContentFor(UNITE_Position, BLOCK_Position, content, UNITE_Length); 
	}
	
	public String  get_UNITE_Value () {
		return getCompleteContentForSegment().substring(UNITE_Position-1, BLOCK_Position-1);
	}
        
	public int set_BLOCK_Value (String content) {
		// The string form is still written through setIntContentFor, the same helper as the int
		// overload, over characters 35 to 39.
		return setIntContentFor(BLOCK_Position, TYBLO_Position, content, BLOCK_Length); 
	}
	
	public String  get_BLOCK_Value () {
		// Returns the raw five characters at positions 35 to 39 without conversion; use
		// get_BLOCK_Int_Value for the number.
		return getCompleteContentForSegment().substring(BLOCK_Position-1, TYBLO_Position-1);
	}
	
	public int set_BLOCK_Value (int content) {
		return setIntContentFor(BLOCK_Position, TYBLO_Position, content, BLOCK_Length); 
	}
	
	public int get_BLOCK_Int_Value () {
		// Extracts characters 35 to 39 and passes them with the bounds and length to
		// getIntContentFor, which produces the returned int.
		return getIntContentFor(BLOCK_Position, TYBLO_Position, getCompleteContentForSegment().substring(BLOCK_Position-1, TYBLO_Position-1), BLOCK_Length); 
	}
        
	public int set_TYBLO_Value (String content) {
		return setCharContentFor(TYBLO_Position, NBCOU_Position, content, TYBLO_Length); 
	}
	
	public String  get_TYBLO_Value () {
		return getCompleteContentForSegment().substring(TYBLO_Position-1, NBCOU_Position-1);
	}
        
	public int set_NBCOU_Value (String content) {
		// NBCOU is one character wide, position 41, yet written through the integer helper like
		// BLOCK.
		return setIntContentFor(NBCOU_Position, NBSYN_Position, content, NBCOU_Length); 
	}
	
	public String  get_NBCOU_Value () {
		return getCompleteContentForSegment().substring(NBCOU_Position-1, NBSYN_Position-1);
	}
	
	public int set_NBCOU_Value (int content) {
		return setIntContentFor(NBCOU_Position, NBSYN_Position, content, NBCOU_Length); 
	}
	
	public int get_NBCOU_Int_Value () {
		return getIntContentFor(NBCOU_Position, NBSYN_Position, getCompleteContentForSegment().substring(NBCOU_Position-1, NBSYN_Position-1), NBCOU_Length); 
	}
        
	public int set_NBSYN_Value (String content) {
		// NBSYN is one character wide, position 42, and likewise written through the integer
		// helper.
		return setIntContentFor(NBSYN_Position, UTFIC_Position, content, NBSYN_Length); 
	}
	
	public String  get_NBSYN_Value () {
		return getCompleteContentForSegment().substring(NBSYN_Position-1, UTFIC_Position-1);
	}
	
	public int set_NBSYN_Value (int content) {
		return setIntContentFor(NBSYN_Position, UTFIC_Position, content, NBSYN_Length); 
	}
	
	public int get_NBSYN_Int_Value () {
		return getIntContentFor(NBSYN_Position, UTFIC_Position, getCompleteContentForSegment().substring(NBSYN_Position-1, UTFIC_Position-1), NBSYN_Length); 
	}
        
	public int set_UTFIC_Value (String content) {
		return setCharContentFor(UTFIC_Position, COFIR_Position, content, UTFIC_Length); 
	}
	
	public String  get_UTFIC_Value () {
		return getCompleteContentForSegment().substring(UTFIC_Position-1, COFIR_Position-1);
	}
        
	public int set_COFIR_Value (String content) {
		// COFIR and the following COFIS are each two characters, at 44 to 45 and 46 to 47.
		return setCharContentFor(COFIR_Position, COFIS_Position, content, COFIR_Length); 
	}
	
	public String  get_COFIR_Value () {
		return getCompleteContentForSegment().substring(COFIR_Position-1, COFIS_Position-1);
	}
        
	public int set_COFIS_Value (String content) {
		return setCharContentFor(COFIS_Position, NIVGR_Position, content, COFIS_Length); 
	}
	
	public String  get_COFIS_Value () {
		return getCompleteContentForSegment().substring(COFIS_Position-1, NIVGR_Position-1);
	}
        
	public int set_NIVGR_Value (String content) {
		return setCharContentFor(NIVGR_Position, DOSNU_Position, content, NIVGR_Length); 
	}
	
	public String  get_NIVGR_Value () {
		return getCompleteContentForSegment().substring(NIVGR_Position-1, DOSNU_Position-1);
	}
        
	public int set_DOSNU_Value (String content) {
		// DOSNU is four characters, 49 to 52.
		return setCharContentFor(DOSNU_Position, DOSLP_Position, content, DOSNU_Length); 
	}
	
	public String  get_DOSNU_Value () {
		return getCompleteContentForSegment().substring(DOSNU_Position-1, DOSLP_Position-1);
	}
        
	public int set_DOSLP_Value (String content) {
		return setCharContentFor(DOSLP_Position, ARGUM_Position, content, DOSLP_Length); 
	}
	
	public String  get_DOSLP_Value () {
		return getCompleteContentForSegment().substring(DOSLP_Position-1, ARGUM_Position-1);
	}
        
	public int set_ARGUM_Value (String content) {
		// ARGUM is nine characters, 54 to 62, ending where TYPIC starts at 63.
		return setCharContentFor(ARGUM_Position, TYPIC_Position, content, ARGUM_Length); 
	}
	
	public String  get_ARGUM_Value () {
		return getCompleteContentForSegment().substring(ARGUM_Position-1, TYPIC_Position-1);
	}
        
	public int set_TYPIC_Value (String content) {
		return setCharContentFor(TYPIC_Position, PRVER_Position, content, TYPIC_Length); 
	}
	
	public String  get_TYPIC_Value () {
		return getCompleteContentForSegment().substring(TYPIC_Position-1, PRVER_Position-1);
	}
        
	public int set_PRVER_Value (String content) {
		return setCharContentFor(PRVER_Position, TYDES_Position, content, PRVER_Length); 
	}
	
	public String  get_PRVER_Value () {
		return getCompleteContentForSegment().substring(PRVER_Position-1, TYDES_Position-1);
	}
        
	public int set_TYDES_Value (String content) {
		return setCharContentFor(TYDES_Position, NIVEN_Position, content, TYDES_Length); 
	}
	
	public String  get_TYDES_Value () {
		return getCompleteContentForSegment().substring(TYDES_Position-1, NIVEN_Position-1);
	}
        
	public int set_NIVEN_Value (String content) {
		return setCharContentFor(NIVEN_Position, EMPLA_Position, content, NIVEN_Length); 
	}
	
	public String  get_NIVEN_Value () {
		return getCompleteContentForSegment().substring(NIVEN_Position-1, EMPLA_Position-1);
	}
        
	public int set_EMPLA_Value (String content) {
		return setCharContentFor(EMPLA_Position, NOKEY_Position, content, EMPLA_Length); 
	}
	
	public String  get_EMPLA_Value () {
		return getCompleteContentForSegment().substring(EMPLA_Position-1, NOKEY_Position-1);
	}
        
	public int set_NOKEY_Value (String content) {
		// NOKEY ties with GRPAFTAB as the widest field, ten characters from 69 to 78.
		return setCharContentFor(NOKEY_Position, REKEY_Position, content, NOKEY_Length); 
	}
	
	public String  get_NOKEY_Value () {
		return getCompleteContentForSegment().substring(NOKEY_Position-1, REKEY_Position-1);
	}
        
	public int set_REKEY_Value (String content) {
		return setCharContentFor(REKEY_Position, COSTR_Position, content, REKEY_Length); 
	}
	
	public String  get_REKEY_Value () {
		return getCompleteContentForSegment().substring(REKEY_Position-1, COSTR_Position-1);
	}
        
	public int set_COSTR_Value (String content) {
		// COSTR is six characters, 85 to 90, just before the one-character INGADR at 91.
		return setCharContentFor(COSTR_Position, INGADR_Position, content, COSTR_Length); 
	}
	
	public String  get_COSTR_Value () {
		return getCompleteContentForSegment().substring(COSTR_Position-1, INGADR_Position-1);
	}
        
	public int set_INGADR_Value (String content) {
		return setCharContentFor(INGADR_Position, NUORSD_Position, content, INGADR_Length); 
	}
	
	public String  get_INGADR_Value () {
		return getCompleteContentForSegment().substring(INGADR_Position-1, NUORSD_Position-1);
	}
        
	public int set_NUORSD_Value (String content) {
		// As the last field, NUORSD uses Total_Length+1 (94) as its end bound.
		return setCharContentFor(NUORSD_Position, Total_Length+1, content, NUORSD_Length); 
	}
	
	public String  get_NUORSD_Value () {
		// Reads from index 91 to the end of the content; for a 93-character record that is exactly
		// the two NUORSD characters.
		return getCompleteContentForSegment().substring(NUORSD_Position - 1);
	}
	
}
