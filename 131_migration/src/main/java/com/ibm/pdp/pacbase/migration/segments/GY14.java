package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment of 90 characters. Each field has a 1-based position and a length, and each
 * position equals the previous position plus its length, so changing one length means shifting
 * every later position.
 */
public class GY14 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	
// PRIVATE VARIABLES DEFINITIONS
	//    Field
	private static int NDMVT_Position = 1;
	/**
	 * These layout values are static and not final, so a change to them applies to every GY14
	 * instance.
	 */
	private static int NDMVT_Length = 1;

	// Group
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * GRPAFTAB covers segment columns 2 to 11. Positions inside it count from 1 at the group's own
	 * first column.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	
	/**
	 * View over the 10-character GRPAFTAB area. Inside this class Total_Length means the group's
	 * own 10, not the segment's 90, because the inner field hides the outer one.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		// Field, text, constant
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		/**
		 * GRTYENT3 (1-3), GRTYPAF3 (4-6) and X04 (7-10) together fill the group's Total_Length of
		 * 10.
		 */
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
				// The group length is the sum of its fields, 1 + 2 = 3.
				setLengthGroup(Total_Length);
			}
			
			// Getters and setters
			// Field
			public int set_X01A_Value(String content) {
				// The second argument is the first position after this field (X02A's), used as the
				// exclusive end.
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
				// Total_Length here is this subgroup's 3, so the end passed is 4.
				return setCharContentFor(X02A_Position, Total_Length + 1 , content, X02A_Length);
			}

			//    Field getter in X02A : No length check is done
			public String get_X02A_Value() {
				// As the last field it has no end index, so the result runs to the end of the
				// content returned.
				return getCompleteContentForSegment().substring (X02A_Position-1);
			}
					
		}
		// End of RubGroupe def

		//    Field
private int GRTYPAF3_Position = 4;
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
				// Writes the whole 3-character GRTYENT3 area as text. Use
				// get_GRTYENT3_Groupe_Value to reach its single fields.
				return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
			}
			
			//    RubGroupe
			public GRTYENT3 get_GRTYENT3_Groupe_Value() {
				// The view is created on the first call, and the same instance is returned
				// afterwards.
				if (aGRTYENT3RubGroupe == null) {
					// this becomes the mother group, so the position given is relative to
					// GRPAFTAB, not to the segment.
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
					aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
				}
				return aGRTYPAF3RubGroupe;
			}
					
			//    Field
			public int set_X04_Value(String content) {
				// Total_Length + 1 is 11 here, one past X04's last column, 10.
				return setCharContentFor(X04_Position, Total_Length + 1 , content, X04_Length);
			}

			//    Field getter in X04 : No length check is done
			public String get_X04_Value() {
				return getCompleteContentForSegment().substring (X04_Position-1);
			}
					
	}


	//    Field
	private static int COFETA_Position = 12;
	private static int COFETA_Length = 3;

	// Group
	private GR9NULIG aGR9NULIGRubGroupe;
	private static int GR9NULIG_Position = 15;
	private static int GR9NULIG_Length = 2;
	
	/**
	 * Two-character numeric group at segment columns 15-16, holding only NULI4.
	 */
	public class GR9NULIG extends PacbaseSegmentGroupe {
		// Field, text, constant
		private int NULI4_Position = 1;
private int NULI4_Length = 2;

			// Group total length
			private int Total_Length = 2;
			
			// constructor
			public GR9NULIG(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			// Getters and setters
			// Field
			public int set_NULI4_Value(String content) {
				// Both the String and the int setter store NULI4 through setIntContentFor.
				return setIntContentFor(NULI4_Position, Total_Length + 1 , content, NULI4_Length);
			}

			//    Field getter in NULI4 : No length check is done
			public String get_NULI4_Value() {
				return getCompleteContentForSegment().substring (NULI4_Position-1);
			}
			
			// Field
			public int set_NULI4_Value(int content) {
				return setIntContentFor(NULI4_Position, Total_Length + 1, content, NULI4_Length);
			}

			//    Numeric getter in NULI4
			public int get_NULI4_Int_Value() {
				return getIntContentFor(NULI4_Position, Total_Length, getCompleteContentForSegment().substring (NULI4_Position-1), NULI4_Length);
			}
			
}


	//    Field
private static int NULIB_Position = 17;
private static int NULIB_Length = 2;
//	Field
private static int SAVED_Position = 19;
private static int SAVED_Length = 1;

//    Field
private static int NUPOL_Position = 20;
private static int NUPOL_Length = 1;

//    Field
private static int LIBELL_Position = 21;
private static int LIBELL_Length = 66;

//    Field
private static int X02_Position = 87;
private static int X02_Length = 2;

//    Field
private static int SUITE_Position = 89;
private static int SUITE_Length = 2;

	// Global length is needed, and total position length is needed for the positions processing
	private static int Total_Length = 90;
	
// CONSTRUCTORS
	public GY14() {
		// Starts from blank content, and Total_Length gives initializeWith the segment length of
		// 90.
		initializeWith("                                                                                                    ", Total_Length);
	}

	// The content is prefixed with a blank before initialization
	public GY14(String buffer) {
		initializeWith(" "+buffer, Total_Length);
	}	
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Hands this segment to t typed as GY14.
		t.transform(this);
	}
// Getters and setters
// Field
			public int set_NDMVT_Value(String content) {
				// The exclusive end is the next field's position, 2, so NDMVT is exactly column 1.
				return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
			}

			//    Field getter in NDMVT : No length check is done
			public String get_NDMVT_Value() {
				return getCompleteContentForSegment().substring (NDMVT_Position-1, GRPAFTAB_Position-1);
			}
			
			// Group
			public int set_GRPAFTAB_Value(String content) {
				return setCharContentFor(GRPAFTAB_Position, COFETA_Position, content, GRPAFTAB_Length);
			}

			//    RubGroupe
			public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
				// One GRPAFTAB view per segment, made on the first call and reused after that.
				if (aGRPAFTABRubGroupe == null) {
					aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
				}
				return aGRPAFTABRubGroupe;
			}
			
			// Field
			public int set_COFETA_Value(String content) {
				return setCharContentFor(COFETA_Position, GR9NULIG_Position, content, COFETA_Length);
			}

			//    Field getter in COFETA : No length check is done
			public String get_COFETA_Value() {
				return getCompleteContentForSegment().substring (COFETA_Position-1, GR9NULIG_Position-1);
			}
			
			// Group
			public int set_GR9NULIG_Value(String content) {
				return setCharContentFor(GR9NULIG_Position, NULIB_Position, content, GR9NULIG_Length);
			}

			//    RubGroupe
			public GR9NULIG get_GR9NULIG_Groupe_Value() {
				if (aGR9NULIGRubGroupe == null) {
					aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
				}
				return aGR9NULIGRubGroupe;
			}
			
			//    Field
public int set_NULIB_Value(String content) {
	// NULIB is numeric: both setters and get_NULIB_Int_Value go through the Int helpers, while
	// get_NULIB_Value returns the stored 2 characters.
	return setIntContentFor(NULIB_Position, SAVED_Position, content, NULIB_Length);
}

			//    Field getter in NULIB : No length check is done
			public String get_NULIB_Value() {
				return getCompleteContentForSegment().substring (NULIB_Position-1, SAVED_Position-1);
			}
			
// Field
				public int set_NULIB_Value(int content) {
					return setIntContentFor(NULIB_Position, SAVED_Position, content, NULIB_Length);
				}
		
				//    Numeric getter in NULIB
				public int get_NULIB_Int_Value() {
					return getIntContentFor(NULIB_Position, SAVED_Position, getCompleteContentForSegment().substring (NULIB_Position-1, SAVED_Position-1), NULIB_Length);
				}
					
//	Field
			public int set_SAVED_Value(String content) {
				return setCharContentFor(SAVED_Position, NUPOL_Position, content, SAVED_Length);
			}

			//    Field getter in SAVED : No length check is done
			public String get_SAVED_Value() {
				return getCompleteContentForSegment().substring (SAVED_Position-1, NUPOL_Position-1);
			}
			
//    Field
public int set_NUPOL_Value(String content) {
return setCharContentFor(NUPOL_Position, LIBELL_Position, content, NUPOL_Length);
}

//    Field getter in NUPOL : No length check is done
public String get_NUPOL_Value() {
return getCompleteContentForSegment().substring (NUPOL_Position-1, LIBELL_Position-1);
}

//    Field
public int set_LIBELL_Value(String content) {
	// LIBELL spans columns 21 to 86 (66 characters), ending where X02 starts at 87.
	return setCharContentFor(LIBELL_Position, X02_Position, content, LIBELL_Length);
}

		//    Field getter in LIBELL : No length check is done
		public String get_LIBELL_Value() {
			return getCompleteContentForSegment().substring (LIBELL_Position-1, X02_Position-1);
		}
				
// Field
			public int set_X02_Value(String content) {
				return setCharContentFor(X02_Position, SUITE_Position, content, X02_Length);
			}

			//    Field getter in X02 : No length check is done
			public String get_X02_Value() {
				return getCompleteContentForSegment().substring (X02_Position-1, SUITE_Position-1);
			}
			
			//  Field
public int set_SUITE_Value(String content) {
// Here Total_Length is the segment's 90, so the end is 91 and SUITE covers columns 89-90.
return setCharContentFor(SUITE_Position, Total_Length + 1, content, SUITE_Length);
}

					//    Field getter in SUITE : No length check is done
					public String get_SUITE_Value() {
						// The last field has no end index, so the result runs to the end of the
						// content returned.
						return getCompleteContentForSegment().substring (SUITE_Position-1);
					}
					
}
