package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-position record of 128 characters. Positions are 1-based, and each getter returns the
 * characters from a field's position up to, but not including, the next field's position. The last
 * field of each level reads to the end instead.
 */
public class GY1U extends PacbaseSegment {
        
	private static int NDMVT_Position = 1;
	// Constant rubrique's Position
	private static int NDMVT_Length = 1;
	// Constant rubrique's Length
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Co. 2010, 2014." + "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Co.";
      
	/**
	 * GRPAFTAB Groupe de Repeater 
	 */
	
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		                                
		/**
		 * GRTYENT3 Groupe inclu
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {
		                                    
			/**
			 * GRTYENT3 is 3 characters: X01A at 1, X02A at 2-3.
			 */
			private int X01A_Position = 1; 
			// Constant rubrique's Position
			private int X01A_Length = 1; //Constant rubrique's Length
			private int X02A_Position = 2; 
			// Constant rubrique's Position
			private int X02A_Length = 2; 
			//Constant rubrique's Length
			private int Total_Length = 3; 
			// Constant Length Groupe
			
			/** GRTYENT3 construction
			 * 
			 * @param m_group  Mother's Group 
			 * @param beginningIndexInGroup  Position into Mother's Group
			 */	
			public GRTYENT3(GenericPacbaseSegment m_group, int beginningIndexInGroup) {
				setMotherGroup(m_group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		                                
			/** set_X01A_Value
			 * @param content Value wants to add at mother (including fillers)
			 * @return position which we can write again in mother.
			 */
			public int set_X01A_Value(String content) {
				return setCharContentFor(X01A_Position,X02A_Position,content,X01A_Length);
			}
			
			/** get_X01A_Value
			 * @return Value (without fillers) that we want find.
			 */        
			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
			}
		                                
			/** set_X02A_Value
			 * @param content Value wants to add at mother (including fillers)
			 * @return position which we can write again in mother.
			 */
			public int set_X02A_Value(String content) {
				// Total_Length resolves to GRTYENT3's own 3, not the enclosing 10 or 128, so the
				// bound is 4 and 4 - 2 gives X02A_Length.
				return setCharContentFor(X02A_Position,Total_Length+1,content,X02A_Length);
			}
			
			/** get_X02A_Value
			 * @return Value (without fillers) that we want find.
			 */        
			public String get_X02A_Value() {
				// Reads to the end of what getCompleteContentForSegment() returns, so the width is
				// not capped at X02A_Length.
				return getCompleteContentForSegment().substring(X02A_Position-1);
			}
		                    
		}
                            
		/** object Repeater GRTYENT3 declaration
		 */
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1; 
		// Constant rubrique's Position
		private int GRTYENT3_Length = 3; 
		// Constant rubrique's Length

		/**
		 * GRTYPAF3 Groupe inclu
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {
		                                    
			/**
			 * Same 1 + 2 split as GRTYENT3: X01 at 1, DUSEN at 2-3.
			 */
			private int X01_Position = 1; 
			// Constant rubrique's Position
			private int X01_Length = 1; 
			//Constant rubrique's Length
			private int DUSEN_Position = 2; 
			// Constant rubrique's Position
			private int DUSEN_Length = 2; 
			//Constant rubrique's Length
			private int Total_Length = 3; 
			// Constant Length Groupe
			
			/** GRTYPAF3 construction
			 * 
			 * @param m_group  Mother's Group 
			 * @param beginningIndexInGroup  Position into Mother's Group
			 */	
			public GRTYPAF3(GenericPacbaseSegment m_group, int beginningIndexInGroup) {
				setMotherGroup(m_group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		                                
			/** set_X01_Value
			 * @param content Value wants to add at mother (including fillers)
			 * @return position which we can write again in mother.
			 */
			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position,DUSEN_Position,content,X01_Length);
			}
			
			/** get_X01_Value
			 * @return Value (without fillers) that we want find.
			 */        
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
			}
		                                
			/** set_DUSEN_Value
			 * @param content Value wants to add at mother (including fillers)
			 * @return position which we can write again in mother.
			 */
			public int set_DUSEN_Value(String content) {
				return setCharContentFor(DUSEN_Position,Total_Length+1,content,DUSEN_Length);
			}
			
			/** get_DUSEN_Value
			 * @return Value (without fillers) that we want find.
			 */        
			public String get_DUSEN_Value() {
				// Reads to the end of the content, like the other last fields, rather than
				// stopping after DUSEN_Length.
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			}
		                    
		}
                            
		/** object Repeater GRTYPAF3 declaration
		 */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		/**
		 * 4 = GRTYENT3_Position 1 + GRTYENT3_Length 3. Positions here count within the group's own
		 * 10 characters.
		 */
		private int GRTYPAF3_Position = 4; 
		// Constant rubrique's Position
		private int GRTYPAF3_Length = 3; 
		// Constant rubrique's Length
    	
		private int X04_Position = 7; //Constant rubrique's Position
		private int X04_Length = 4; //Constant rubrique's Length
		/**
		 * The group spans 10 characters: GRTYENT3 1-3, GRTYPAF3 4-6 and X04 7-10. This matches
		 * GRPAFTAB_Length in the segment.
		 */
		private int Total_Length = 10; // Constant Length Groupe
		
		
		/** GRPAFTAB construction
		 * 
		 * @param m_group  Mother's Group 
		 * @param beginningIndexInGroup  Position into Mother's Group
		 */	
		public GRPAFTAB(GenericPacbaseSegment m_group, int beginningIndexInGroup) {
			setMotherGroup(m_group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
                            
		/** set_GRTYENT3_Value
		 * @param content Value wants to add at mother (including fillers)
		 * @return position which we can write again in mother.
		 */
		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor(GRTYENT3_Position,GRTYPAF3_Position,content,GRTYENT3_Length);
		}
		
		/** get_GRTYENT3_Groupe_Value
		 * @return GRTYENT3 Object.
		 */        
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
        	// Created on the first call at group position 1 and reused afterwards. Its X01A and
        	// X02A cover the same 3 characters that set_GRTYENT3_Value writes as one piece.
        	if (aGRTYENT3RubGroupe==null)
        		aGRTYENT3RubGroupe=new GRTYENT3(this,GRTYENT3_Position);
			return aGRTYENT3RubGroupe;
		}
                            
		/** set_GRTYPAF3_Value
		 * @param content Value wants to add at mother (including fillers)
		 * @return position which we can write again in mother.
		 */
		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position,X04_Position,content,GRTYPAF3_Length);
		}
		
		/** get_GRTYPAF3_Groupe_Value
		 * @return GRTYPAF3 Object.
		 */        
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
        	// Created on the first call at group position 4 and reused afterwards. Its setters and
        	// set_GRTYPAF3_Value address the same characters 4-6.
        	if (aGRTYPAF3RubGroupe==null)
        		aGRTYPAF3RubGroupe=new GRTYPAF3(this,GRTYPAF3_Position);
			return aGRTYPAF3RubGroupe;
		}
                            
		/** set_X04_Value
		 * @param content Value wants to add at mother (including fillers)
		 * @return position which we can write again in mother.
		 */
		public int set_X04_Value(String content) {
			// Total_Length here is this group's 10, which shadows the segment's 128. The end bound
			// is therefore 11, and 11 - 7 = 4 matches X04_Length.
			return setCharContentFor(X04_Position,Total_Length+1,content,X04_Length);
		}
		
		/** get_X04_Value
		 * @return Value (without fillers) that we want find.
		 */        
		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position-1);
		}
                            
	}
                            
	/** object Repeater GRPAFTAB declaration
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * Also serves as NDMVT's end bound in its setter and getter, so NDMVT keeps width 2 - 1 = 1
	 * only while this stays 2.
	 */
	private static int GRPAFTAB_Position = 2; 
	// Constant rubrique's Position
	private static int GRPAFTAB_Length = 10; 
	// Constant rubrique's Length

	private static int COMAN_Position = 12; //Constant rubrique's Position
	private static int COMAN_Length = 6; //Constant rubrique's Length
	private static int NOMAN_Position = 18; //Constant rubrique's Position
	private static int NOMAN_Length = 36; //Constant rubrique's Length
	private static int TYMAN_Position = 54; //Constant rubrique's Position
	private static int TYMAN_Length = 1; //Constant rubrique's Length
	private static int PGARD_Position = 55; //Constant rubrique's Position
	private static int PGARD_Length = 1; //Constant rubrique's Length
	private static int NIVTM_Position = 56; //Constant rubrique's Position
	private static int NIVTM_Length = 1; //Constant rubrique's Length
	private static int PLATM_Position = 57; //Constant rubrique's Position
	private static int PLATM_Length = 1; //Constant rubrique's Length
	private static int COIND_Position = 58; //Constant rubrique's Position
	private static int COIND_Length = 6; //Constant rubrique's Length
	private static int COMAQ_Position = 64; //Constant rubrique's Position
	private static int COMAQ_Length = 3; //Constant rubrique's Length
	private static int COPOL_Position = 67; //Constant rubrique's Position
	private static int COPOL_Length = 3; //Constant rubrique's Length
	private static int COMQC_Position = 70; //Constant rubrique's Position
	private static int COMQC_Length = 3; //Constant rubrique's Length
	private static int RUPTI_Position = 73; //Constant rubrique's Position
	private static int RUPTI_Length = 1; //Constant rubrique's Length
	private static int DEFSYN_Position = 74; //Constant rubrique's Position
	private static int DEFSYN_Length = 55; //Constant rubrique's Length
	/**
	 * Equals the end of the last field: 74 + 55 - 1 = 128. Changing any length means shifting
	 * every later position and this total.
	 */
	private static int Total_Length = 128; // Constant Length Groupe
	

//	Constructors
	public GY1U() {
		super();
		// Blank starting content, with the record length passed as Total_Length.
		initializeWith("                                                                                                    ",Total_Length);
		
	}
	public GY1U(String xml) {
		super();
		// The added blank fills position 1 (NDMVT), so the given text lines up from position 2,
		// where GRPAFTAB starts. A null argument becomes the text " null" through Java string
		// concatenation.
		xml = " " + xml;
		initializeWith(xml,Total_Length);
		
	}
	
	

	/**
	 * acceptTransformation
	 */
	@Override
    public void acceptTransformation(Transformation t) {
        // Here this has static type GY1U, so Java selects the transform overload applicable to
        // GY1U at compile time. The override in each segment class is what reaches that class's
        // overload.
        t.transform(this);
    }
	
	/**
	 * set_NDMVT_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_NDMVT_Value(String content) {
		return setCharContentFor(NDMVT_Position,GRPAFTAB_Position,content,NDMVT_Length);
	}
	
	/** get_NDMVT_Value
	 * @return Value (without fillers) that we want find.
	 */
	public String get_NDMVT_Value() {
		// Only index 0 is read; the next position, 2, is the exclusive end.
		return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
	}
                            
	/** set_GRPAFTAB_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_GRPAFTAB_Value(String content) {
		// Writes the group as a flat 10 characters, from 2 up to COMAN_Position 12.
		return setCharContentFor(GRPAFTAB_Position,COMAN_Position,content,GRPAFTAB_Length);
	}
	
	/** get_GRPAFTAB_Groupe_Value
	 * @return GRPAFTAB Object.
	 */        
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    	// Built on the first call, bound to this segment at position 2, and returned as the same
    	// instance afterwards.
    	if (aGRPAFTABRubGroupe==null)
    		aGRPAFTABRubGroupe=new GRPAFTAB(this,GRPAFTAB_Position);
		return aGRPAFTABRubGroupe;
	}
                            
	/** set_COMAN_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_COMAN_Value(String content) {
		return setCharContentFor(COMAN_Position,NOMAN_Position,content,COMAN_Length);
	}
	
	/** get_COMAN_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_COMAN_Value() {
		return getCompleteContentForSegment().substring(COMAN_Position-1,NOMAN_Position-1);
	}
                            
	/** set_NOMAN_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_NOMAN_Value(String content) {
		return setCharContentFor(NOMAN_Position,TYMAN_Position,content,NOMAN_Length);
	}
	
	/** get_NOMAN_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_NOMAN_Value() {
		// Indices 17 to 52, which is 36 characters.
		return getCompleteContentForSegment().substring(NOMAN_Position-1,TYMAN_Position-1);
	}
                            
	/** set_TYMAN_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_TYMAN_Value(String content) {
		return setCharContentFor(TYMAN_Position,PGARD_Position,content,TYMAN_Length);
	}
	
	/** get_TYMAN_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_TYMAN_Value() {
		return getCompleteContentForSegment().substring(TYMAN_Position-1,PGARD_Position-1);
	}
                            
	/** set_PGARD_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_PGARD_Value(String content) {
		return setCharContentFor(PGARD_Position,NIVTM_Position,content,PGARD_Length);
	}
	
	/** get_PGARD_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_PGARD_Value() {
		return getCompleteContentForSegment().substring(PGARD_Position-1,NIVTM_Position-1);
	}
                            
	/** set_NIVTM_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_NIVTM_Value(String content) {
		return setCharContentFor(NIVTM_Position,PLATM_Position,content,NIVTM_Length);
	}
	
	/** get_NIVTM_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_NIVTM_Value() {
		return getCompleteContentForSegment().substring(NIVTM_Position-1,PLATM_Position-1);
	}
                            
	/** set_PLATM_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_PLATM_Value(String content) {
		return setCharContentFor(PLATM_Position,COIND_Position,content,PLATM_Length);
	}
	
	/** get_PLATM_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_PLATM_Value() {
		return getCompleteContentForSegment().substring(PLATM_Position-1,COIND_Position-1);
	}
                            
	/** set_COIND_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_COIND_Value(String content) {
		return setCharContentFor(COIND_Position,COMAQ_Position,content,COIND_Length);
	}
	
	/** get_COIND_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_COIND_Value() {
		return getCompleteContentForSegment().substring(COIND_Position-1,COMAQ_Position-1);
	}
                            
	/** set_COMAQ_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_COMAQ_Value(String content) {
		return setCharContentFor(COMAQ_Position,COPOL_Position,content,COMAQ_Length);
	}
	
	/** get_COMAQ_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_COMAQ_Value() {
		return getCompleteContentForSegment().substring(COMAQ_Position-1,COPOL_Position-1);
	}
                            
	/** set_COPOL_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_COPOL_Value(String content) {
		return setCharContentFor(COPOL_Position,COMQC_Position,content,COPOL_Length);
	}
	
	/** get_COPOL_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_COPOL_Value() {
		return getCompleteContentForSegment().substring(COPOL_Position-1,COMQC_Position-1);
	}
                            
	/** set_COMQC_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_COMQC_Value(String content) {
		return setCharContentFor(COMQC_Position,RUPTI_Position,content,COMQC_Length);
	}
	
	/** get_COMQC_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_COMQC_Value() {
		return getCompleteContentForSegment().substring(COMQC_Position-1,RUPTI_Position-1);
	}
                            
	/** set_RUPTI_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_RUPTI_Value(String content) {
		return setCharContentFor(RUPTI_Position,DEFSYN_Position,content,RUPTI_Length);
	}
	
	/** get_RUPTI_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_RUPTI_Value() {
		// One character at index 72. The end is DEFSYN_Position, so moving DEFSYN changes RUPTI's
		// width.
		return getCompleteContentForSegment().substring(RUPTI_Position-1,DEFSYN_Position-1);
	}
                            
	/** set_DEFSYN_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_DEFSYN_Value(String content) {
		// No field follows, so the end bound is Total_Length + 1 = 129, and 129 - 74 = 55 matches
		// DEFSYN_Length.
		return setCharContentFor(DEFSYN_Position,Total_Length+1,content,DEFSYN_Length);
	}
	
	/** get_DEFSYN_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_DEFSYN_Value() {
		// Reads from index 73 to the end of the stored content, so the result is not cut to
		// DEFSYN_Length. Content shorter than 73 characters makes substring throw
		// StringIndexOutOfBoundsException.
		return getCompleteContentForSegment().substring(DEFSYN_Position-1);
	}
                            
	
	

}
