package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * 109-character record. Positions 1-54 have the same widths as GY1U (1, 10, 6, 36, 1), but DEFSYN
 * starts at 55 here instead of 74.
 */
public class GY1V extends PacbaseSegment {
        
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
				// GRTYENT3's own Total_Length of 3 applies, so the bound is 4 and the width 2.
				return setCharContentFor(X02A_Position,Total_Length+1,content,X02A_Length);
			}
			
			/** get_X02A_Value
			 * @return Value (without fillers) that we want find.
			 */        
			public String get_X02A_Value() {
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
				// GRTYPAF3's own Total_Length of 3 applies, so DUSEN spans 4 - 2 = 2 characters.
				return setCharContentFor(DUSEN_Position,Total_Length+1,content,DUSEN_Length);
			}
			
			/** get_DUSEN_Value
			 * @return Value (without fillers) that we want find.
			 */        
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			}
		                    
		}
                            
		/** object Repeater GRTYPAF3 declaration
		 */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4; 
		// Constant rubrique's Position
		private int GRTYPAF3_Length = 3; 
		// Constant rubrique's Length
    	
		private int X04_Position = 7; //Constant rubrique's Position
		private int X04_Length = 4; //Constant rubrique's Length
		/**
		 * 3 + 3 + 4 = 10, the same layout as GRPAFTAB in GY1U.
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
        	// Created on the first call at group position 1 and reused afterwards. It covers the
        	// characters that set_GRTYENT3_Value writes whole.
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
        	// Created on the first call at group position 4 and reused afterwards.
        	if (aGRTYPAF3RubGroupe==null)
        		aGRTYPAF3RubGroupe=new GRTYPAF3(this,GRTYPAF3_Position);
			return aGRTYPAF3RubGroupe;
		}
                            
		/** set_X04_Value
		 * @param content Value wants to add at mother (including fillers)
		 * @return position which we can write again in mother.
		 */
		public int set_X04_Value(String content) {
			// This group's Total_Length of 10 shadows the segment's 109, giving bound 11 and width
			// 4.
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
	private static int GRPAFTAB_Position = 2; 
	// Constant rubrique's Position
	private static int GRPAFTAB_Length = 10; 
	// Constant rubrique's Length

	private static int SYNCO_Position = 12; //Constant rubrique's Position
	private static int SYNCO_Length = 6; //Constant rubrique's Length
	private static int SYNNO_Position = 18; //Constant rubrique's Position
	private static int SYNNO_Length = 36; //Constant rubrique's Length
	private static int SYNUT_Position = 54; //Constant rubrique's Position
	private static int SYNUT_Length = 1; //Constant rubrique's Length
	private static int DEFSYN_Position = 55; //Constant rubrique's Position
	private static int DEFSYN_Length = 55; //Constant rubrique's Length
	/**
	 * 55 + 55 - 1 = 109, so DEFSYN closes the record.
	 */
	private static int Total_Length = 109; // Constant Length Groupe
	

//	Constructors
	public GY1V() {
		super();
		// Blank starting content for the 109-character record, with the length passed as
		// Total_Length.
		initializeWith("                                                                                                    ",Total_Length);
		
	}
	public GY1V(String xml) {
		super();
		// As in GY1U, the blank occupies position 1 so the given text starts at GRPAFTAB. A null
		// argument becomes " null".
		xml = " " + xml;
		initializeWith(xml,Total_Length);
		
	}
	
	

	/**
	 * acceptTransformation
	 */
	@Override
    public void acceptTransformation(Transformation t) {
        // The overload is chosen by the static type GY1V at compile time.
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
		return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
	}
                            
	/** set_GRPAFTAB_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_GRPAFTAB_Value(String content) {
		// Flat write of all 10 group characters, from 2 up to SYNCO_Position 12.
		return setCharContentFor(GRPAFTAB_Position,SYNCO_Position,content,GRPAFTAB_Length);
	}
	
	/** get_GRPAFTAB_Groupe_Value
	 * @return GRPAFTAB Object.
	 */        
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    	// Built on the first call at segment position 2 and returned unchanged afterwards.
    	if (aGRPAFTABRubGroupe==null)
    		aGRPAFTABRubGroupe=new GRPAFTAB(this,GRPAFTAB_Position);
		return aGRPAFTABRubGroupe;
	}
                            
	/** set_SYNCO_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_SYNCO_Value(String content) {
		return setCharContentFor(SYNCO_Position,SYNNO_Position,content,SYNCO_Length);
	}
	
	/** get_SYNCO_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_SYNCO_Value() {
		return getCompleteContentForSegment().substring(SYNCO_Position-1,SYNNO_Position-1);
	}
                            
	/** set_SYNNO_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_SYNNO_Value(String content) {
		return setCharContentFor(SYNNO_Position,SYNUT_Position,content,SYNNO_Length);
	}
	
	/** get_SYNNO_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_SYNNO_Value() {
		return getCompleteContentForSegment().substring(SYNNO_Position-1,SYNUT_Position-1);
	}
                            
	/** set_SYNUT_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_SYNUT_Value(String content) {
		return setCharContentFor(SYNUT_Position,DEFSYN_Position,content,SYNUT_Length);
	}
	
	/** get_SYNUT_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_SYNUT_Value() {
		// One character at index 53. The end is DEFSYN_Position, so the two move together.
		return getCompleteContentForSegment().substring(SYNUT_Position-1,DEFSYN_Position-1);
	}
                            
	/** set_DEFSYN_Value
	 * @param content Value wants to add at mother (including fillers)
	 * @return position which we can write again in mother.
	 */
	public int set_DEFSYN_Value(String content) {
		// End bound 110 = Total_Length + 1, and 110 - 55 gives DEFSYN_Length.
		return setCharContentFor(DEFSYN_Position,Total_Length+1,content,DEFSYN_Length);
	}
	
	/** get_DEFSYN_Value
	 * @return Value (without fillers) that we want find.
	 */        
	public String get_DEFSYN_Value() {
		// Reads from index 54 to the end of the stored content, with no cap at 55 characters.
		// Fewer than 54 characters makes substring throw StringIndexOutOfBoundsException.
		return getCompleteContentForSegment().substring(DEFSYN_Position-1);
	}
                            
	
	

}
