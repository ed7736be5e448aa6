package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment of 86 characters. Its first 11 columns (NDMVT and GRPAFTAB) match GY14's
 * layout, but its inner classes are separate types from GY14's classes of the same names.
 */
public class GY15 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	
// PRIVATE VARIABLES DEFINITIONS
	//    Field
	private static int NDMVT_Position = 1;
	/**
	 * These layout values are static and not final, so a change applies to every GY15 instance.
	 * Each position must equal the previous position plus its length.
	 */
	private static int NDMVT_Length = 1;

	// Group
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * GRPAFTAB covers segment columns 2-11. Inner positions count from the group's own first
	 * column.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	
	/**
	 * Inside this class Total_Length is the group's 10, hiding the segment's 86.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		// Field, text, constant
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		
		// RubGroupe def
		// Field
		public class GRTYENT3 extends PacbaseSegmentGroupe {
			//    Field
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			
			//    Field
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			
			// Group total length
			private int Total_Length = 3;
			
			// constructor
			public GRTYENT3(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				// 3 is X01A's 1 plus X02A's 2.
				setLengthGroup(Total_Length);
			}
			
			// Getters and setters
			// Field
			public int set_X01A_Value(String content) {
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}

			//    Field getter in X01A : No length check is done
			public String get_X01A_Value() {
				// Subtracting 1 turns the 1-based position into a String index, so X01A at 1 is
				// substring(0, 1).
				return getCompleteContentForSegment().substring (X01A_Position-1, X02A_Position-1);
			}
					
			//    Field
			public int set_X02A_Value(String content) {
				// The end is this subgroup's Total_Length + 1, which is 4.
				return setCharContentFor(X02A_Position, Total_Length + 1 , content, X02A_Length);
			}

			//    Field getter in X02A : No length check is done
			public String get_X02A_Value() {
				return getCompleteContentForSegment().substring (X02A_Position-1);
			}
					
		}
		// End of RubGroupe def

		//    Field
private int GRTYPAF3_Position = 4;
/**
 * GRTYPAF3 starts at 4, right after GRTYENT3's 3 characters, and ends before X04 at 7.
 */
private int GRTYPAF3_Length = 3;

//    Field
public class GRTYPAF3 extends PacbaseSegmentGroupe {
	//    Field
			private int X01_Position = 1;
			private int X01_Length = 1;
			
			//    Field
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			
			// Group total length
			private int Total_Length = 3;
			
			// constructor
			public GRTYPAF3(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			// Getters and setters
			// Field
			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}

			//    Field getter in X01 : No length check is done
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring (X01_Position-1, DUSEN_Position-1);
			}
					
			//    Field
			public int set_DUSEN_Value(String content) {
				// 3 + 1 = 4, so DUSEN is columns 2-3 of this subgroup.
				return setCharContentFor(DUSEN_Position, Total_Length + 1 , content, DUSEN_Length);
			}

			//    Field getter in DUSEN : No length check is done
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring (DUSEN_Position-1);
			}
					
}
// End of RubGroupe def

//    Field
private int X04_Position = 7;
private int X04_Length = 4;

			// Group total length
			private int Total_Length = 10;
			
			// constructor
			public GRPAFTAB(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			// Getters and setters
			// Field
			public int set_GRTYENT3_Value(String content) {
				// Writes the whole GRTYENT3 area as text. get_GRTYENT3_Groupe_Value gives access
				// to its single fields.
				return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
			}
			
			//    RubGroupe
			public GRTYENT3 get_GRTYENT3_Groupe_Value() {
				// Created on the first call, then the same view is reused.
				if (aGRTYENT3RubGroupe == null) {
					aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
				}
				return aGRTYENT3RubGroupe;
			}
					
			//    Field
			public int set_GRTYPAF3_Value(String content) {
				return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
			}
			
			//    RubGroupe
			public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
				if (aGRTYPAF3RubGroupe == null) {
					// this is the mother group, so GRTYPAF3_Position 4 is counted within GRPAFTAB.
					aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
				}
				return aGRTYPAF3RubGroupe;
			}
					
			//    Field
			public int set_X04_Value(String content) {
				// 10 + 1 = 11, one past X04's columns 7-10.
				return setCharContentFor(X04_Position, Total_Length + 1 , content, X04_Length);
			}

			//    Field getter in X04 : No length check is done
			public String get_X04_Value() {
				return getCompleteContentForSegment().substring (X04_Position-1);
			}
					
	}


	//    Field
	private static int COFETB_Position = 12;
	/**
	 * COFETB sits at column 12, where GY14 has COFETA. CATEG follows it, which moves the numeric
	 * group to column 17.
	 */
	private static int COFETB_Length = 3;

	//    Field
	private static int CATEG_Position = 15;
	private static int CATEG_Length = 2;

	// Group
	private GR9NULIG aGR9NULIGRubGroupe;
	private static int GR9NULIG_Position = 17;
	/**
	 * Three columns, 17-19, one wider than GY14's two-column GR9NULIG.
	 */
	private static int GR9NULIG_Length = 3;
	
	/**
	 * Numeric group holding only NULIG, so the group length equals NULIG's 3.
	 */
	public class GR9NULIG extends PacbaseSegmentGroupe {
		// Field, text, constant
		private int NULIG_Position = 1;
private int NULIG_Length = 3;

			// Group total length
			private int Total_Length = 3;
			
			// constructor
			public GR9NULIG(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			// Getters and setters
			// Field
			public int set_NULIG_Value(String content) {
				// Accepts a String but stores it through setIntContentFor, like the int overload
				// below.
				return setIntContentFor(NULIG_Position, Total_Length + 1 , content, NULIG_Length);
			}

			//    Field getter in NULIG : No length check is done
			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring (NULIG_Position-1);
			}
			
			// Field
			public int set_NULIG_Value(int content) {
				return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
			}

			//    Numeric getter in NULIG
			public int get_NULIG_Int_Value() {
				return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring (NULIG_Position-1), NULIG_Length);
			}
			
}


	//    Field
private static int TYCAT_Position = 20;
private static int TYCAT_Length = 1;

//    Field
private static int CARAC_Position = 21;
private static int CARAC_Length = 3;

//    Field
private static int STRUC_Position = 24;
private static int STRUC_Length = 2;

//    Field
private static int NLIB5_Position = 26;
private static int NLIB5_Length = 2;

//    Field
private static int SAUT_Position = 28;
private static int SAUT_Length = 2;

//    Field
private static int TYSAU_Position = 30;
private static int TYSAU_Length = 1;

//    Field
private static int LIMAX_Position = 31;
private static int LIMAX_Length = 2;

//    Field
private static int PERFF_Position = 33;
private static int PERFF_Length = 2;

//    Field
private static int PERFS_Position = 35;
private static int PERFS_Length = 2;

//    Field
private static int SECTI_Position = 37;
private static int SECTI_Length = 2;

//    Field
private static int BLANC3_Position = 39;
private static int BLANC3_Length = 13;

//    Field
private static int CONDI_Position = 52;
private static int CONDI_Length = 35;

	// Global length is needed, and total position length is needed for the positions processing
	private static int Total_Length = 86;
	
// CONSTRUCTORS
	public GY15() {
		// Starts from blank content, and Total_Length gives initializeWith the segment length of
		// 86.
		initializeWith("                                                                                                    ", Total_Length);
	}

	// The content is prefixed with a blank before initialization
	public GY15(String buffer) {
		initializeWith(" "+buffer, Total_Length);
	}	
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Hands this segment to t typed as GY15.
		t.transform(this);
	}
// Getters and setters
// Field
			public int set_NDMVT_Value(String content) {
				return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
			}

			//    Field getter in NDMVT : No length check is done
			public String get_NDMVT_Value() {
				return getCompleteContentForSegment().substring (NDMVT_Position-1, GRPAFTAB_Position-1);
			}
			
			// Group
			public int set_GRPAFTAB_Value(String content) {
				// The group ends where COFETB starts, at column 12.
				return setCharContentFor(GRPAFTAB_Position, COFETB_Position, content, GRPAFTAB_Length);
			}

			//    RubGroupe
			public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
				if (aGRPAFTABRubGroupe == null) {
					aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
				}
				return aGRPAFTABRubGroupe;
			}
			
			// Field
			public int set_COFETB_Value(String content) {
				return setCharContentFor(COFETB_Position, CATEG_Position, content, COFETB_Length);
			}

			//    Field getter in COFETB : No length check is done
			public String get_COFETB_Value() {
				return getCompleteContentForSegment().substring (COFETB_Position-1, CATEG_Position-1);
			}
			
//    Field
public int set_CATEG_Value(String content) {
// CATEG's end is GR9NULIG's start, 17, so moving the group also changes this field's range.
return setCharContentFor(CATEG_Position, GR9NULIG_Position, content, CATEG_Length);
}

		//    Field getter in CATEG : No length check is done
		public String get_CATEG_Value() {
			return getCompleteContentForSegment().substring (CATEG_Position-1, GR9NULIG_Position-1);
		}
				
			// Group
			public int set_GR9NULIG_Value(String content) {
				// Writes all 3 group characters as text, whereas set_NULIG_Value goes through
				// setIntContentFor.
				return setCharContentFor(GR9NULIG_Position, TYCAT_Position, content, GR9NULIG_Length);
			}

			//    RubGroupe
			public GR9NULIG get_GR9NULIG_Groupe_Value() {
				// One GR9NULIG view per segment, made on the first call.
				if (aGR9NULIGRubGroupe == null) {
					aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
				}
				return aGR9NULIGRubGroupe;
			}
			
//  Field
public int set_TYCAT_Value(String content) {
return setCharContentFor(TYCAT_Position, CARAC_Position, content, TYCAT_Length);
}

//    Field getter in TYCAT : No length check is done
public String get_TYCAT_Value() {
return getCompleteContentForSegment().substring (TYCAT_Position-1, CARAC_Position-1);
}

//	Field
			public int set_CARAC_Value(String content) {
				return setCharContentFor(CARAC_Position, STRUC_Position, content, CARAC_Length);
			}

			//    Field getter in CARAC : No length check is done
			public String get_CARAC_Value() {
				return getCompleteContentForSegment().substring (CARAC_Position-1, STRUC_Position-1);
			}
			
//   Field
public int set_STRUC_Value(String content) {
	// STRUC, LIMAX and NULIG are the numeric fields here. Their String setters also use
	// setIntContentFor.
	return setIntContentFor(STRUC_Position, NLIB5_Position, content, STRUC_Length);
}

			//    Field getter in STRUC : No length check is done
			public String get_STRUC_Value() {
				return getCompleteContentForSegment().substring (STRUC_Position-1, NLIB5_Position-1);
			}
			
// Field
				public int set_STRUC_Value(int content) {
					return setIntContentFor(STRUC_Position, NLIB5_Position, content, STRUC_Length);
				}
		
				//    Numeric getter in STRUC
				public int get_STRUC_Int_Value() {
					// Same columns, 24-25, as get_STRUC_Value, but read through getIntContentFor.
					return getIntContentFor(STRUC_Position, NLIB5_Position, getCompleteContentForSegment().substring (STRUC_Position-1, NLIB5_Position-1), STRUC_Length);
				}
					
			//    Field
			public int set_NLIB5_Value(String content) {
				// NLIB5 is written as text even though STRUC before it is numeric.
				return setCharContentFor(NLIB5_Position, SAUT_Position, content, NLIB5_Length);
			}

			//    Field getter in NLIB5 : No length check is done
			public String get_NLIB5_Value() {
				return getCompleteContentForSegment().substring (NLIB5_Position-1, SAUT_Position-1);
			}
			
// Field
public int set_SAUT_Value(String content) {
return setCharContentFor(SAUT_Position, TYSAU_Position, content, SAUT_Length);
}

			//    Field getter in SAUT : No length check is done
			public String get_SAUT_Value() {
				return getCompleteContentForSegment().substring (SAUT_Position-1, TYSAU_Position-1);
			}
						
			// Field
			public int set_TYSAU_Value(String content) {
				return setCharContentFor(TYSAU_Position, LIMAX_Position, content, TYSAU_Length);
			}

			//    Field getter in TYSAU : No length check is done
			public String get_TYSAU_Value() {
				return getCompleteContentForSegment().substring (TYSAU_Position-1, LIMAX_Position-1);
			}
						
			//   Field
public int set_LIMAX_Value(String content) {
		// LIMAX covers columns 31-32 and is numeric in both setter overloads.
		return setIntContentFor(LIMAX_Position, PERFF_Position, content, LIMAX_Length);
}

		//    Field getter in LIMAX : No length check is done
		public String get_LIMAX_Value() {
			return getCompleteContentForSegment().substring (LIMAX_Position-1, PERFF_Position-1);
		}
				
// Field
			public int set_LIMAX_Value(int content) {
				return setIntContentFor(LIMAX_Position, PERFF_Position, content, LIMAX_Length);
			}
	
			//    Numeric getter in LIMAX
			public int get_LIMAX_Int_Value() {
				// Same columns, 31-32, as get_LIMAX_Value, but read through getIntContentFor.
				return getIntContentFor(LIMAX_Position, PERFF_Position, getCompleteContentForSegment().substring (LIMAX_Position-1, PERFF_Position-1), LIMAX_Length);
			}
				
			//    Field
			public int set_PERFF_Value(String content) {
				return setCharContentFor(PERFF_Position, PERFS_Position, content, PERFF_Length);
			}

			//    Field getter in PERFF : No length check is done
			public String get_PERFF_Value() {
				return getCompleteContentForSegment().substring (PERFF_Position-1, PERFS_Position-1);
			}
			
//    Field
public int set_PERFS_Value(String content) {
return setCharContentFor(PERFS_Position, SECTI_Position, content, PERFS_Length);
}

		//    Field getter in PERFS : No length check is done
		public String get_PERFS_Value() {
			return getCompleteContentForSegment().substring (PERFS_Position-1, SECTI_Position-1);
		}
				
		//    Field
public int set_SECTI_Value(String content) {
return setCharContentFor(SECTI_Position, BLANC3_Position, content, SECTI_Length);
}

		//    Field getter in SECTI : No length check is done
		public String get_SECTI_Value() {
			return getCompleteContentForSegment().substring (SECTI_Position-1, BLANC3_Position-1);
		}
				
		//    Field
public int set_BLANC3_Value(String content) {
// BLANC3 covers 13 columns, 39-51, ending where CONDI starts.
return setCharContentFor(BLANC3_Position, CONDI_Position, content, BLANC3_Length);
}

		//    Field getter in BLANC3 : No length check is done
		public String get_BLANC3_Value() {
			return getCompleteContentForSegment().substring (BLANC3_Position-1, CONDI_Position-1);
		}
				

//  Field
public int set_CONDI_Value(String content) {
// Total_Length here is the segment's 86, so the end passed is 87 and CONDI covers 52-86.
return setCharContentFor(CONDI_Position, Total_Length + 1, content, CONDI_Length);
}

					//    Field getter in CONDI : No length check is done
					public String get_CONDI_Value() {
						// The last field has no end index, so the result runs to the end of the
						// content returned.
						return getCompleteContentForSegment().substring (CONDI_Position-1);
					}
					
}
