/*
 * Maps an 89-character fixed-width record onto a one-character NDMVT field followed by two nested
 * groups. The first is the 10-character GRPAFTAB block at columns 2-11, with the same layout GY21
 * uses. The second is a 78-character GRIMAG78 block at columns 12-89. Each group is created on
 * first request, bound to this segment and its start column, and cached. Fields inside a group
 * count positions from 1 within that group. Setters use the next field's position as their end
 * bound, with Total_Length + 1 closing the last one, so positions must stay contiguous.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY22 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Descriptor for field 'NDMVT' */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	
	/** Descriptor for GROUP 'GRPAFTAB' */
	private GRPAFTAB aGRPAFTABRubGroupe;	
	/**
	 * GRPAFTAB covers columns 2-11 (2 + 10 = 12), so GRIMAG78 starts at 12.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
		
	/**
	 * Ten-character block: subgroup GRTYENT3 at group columns 1-3, subgroup GRTYPAF3 at 4-6, and
	 * X04 at 7-10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		/** Descriptor for GROUP 'GRTYENT3' */
		private GRTYENT3 aGRTYENT3RubGroupe;	
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
			
		public class GRTYENT3 extends PacbaseSegmentGroupe {
				/** Descriptor for field 'X01A' */
				private  int X01A_Position = 1;
				private  int X01A_Length = 1;
						
				/** Descriptor for field 'X02A' */
				private  int X02A_Position = 2;
				private  int X02A_Length = 2;
						
				/** Total length of the group GRTYENT3 */						
				private int Total_Length = 3;

				
			/**
			 * Records the parent, the 1-based start in that parent, and the width of 3. GRPAFTAB's
			 * lazy getter supplies itself and GRTYENT3_Position.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndex) {
				setMotherGroup(group);							
				setBeginningIndexInGroup(beginningIndex);				
				setLengthGroup(Total_Length);
			}
			
			public int set_X01A_Value(String ff) {
					return setCharContentFor(X01A_Position, X02A_Position, ff, X01A_Length);
			}
			public String get_X01A_Value() {
					// Example: X01A at 1 with X02A at 2 becomes substring(0, 1), one character.
					return getCompleteContentForSegment().substring((X01A_Position - 1),(X02A_Position - 1));
			}
			public int set_X02A_Value(String ff) {
					// As the group's last field, X02A is closed by 3 + 1 = 4, giving columns 2-3.
					return setCharContentFor(X02A_Position, Total_Length + 1, ff, X02A_Length);
			}
			public String get_X02A_Value() {
					return getCompleteContentForSegment().substring((X02A_Position - 1));
			}
		}
		/** Descriptor for GROUP 'GRTYPAF3' */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private  int GRTYPAF3_Position = 4;
		private  int GRTYPAF3_Length = 3;
		public class GRTYPAF3 extends PacbaseSegmentGroupe {
				/** Descriptor for field 'X01' */
				private  int X01_Position = 1;
				private  int X01_Length = 1;
						
				/** Descriptor for field 'DUSEN' */
				private  int DUSEN_Position = 2;
				private  int DUSEN_Length = 2;
						
				/** Total length of the group GRTYPAF3 */						
				private int Total_Length = 3;

				
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndex) {
				setMotherGroup(group);							
				setBeginningIndexInGroup(beginningIndex);				
				setLengthGroup(Total_Length);
			}
			
			public int set_X01_Value(String ff) {
					return setCharContentFor(X01_Position, DUSEN_Position, ff, X01_Length);
			}
			public String get_X01_Value() {
					return getCompleteContentForSegment().substring((X01_Position - 1),(DUSEN_Position - 1));
			}
			public int set_DUSEN_Value(String ff) {
					// DUSEN ends the subgroup, so the bound is Total_Length + 1 = 4.
					return setCharContentFor(DUSEN_Position, Total_Length + 1, ff, DUSEN_Length);
			}
			public String get_DUSEN_Value() {
					return getCompleteContentForSegment().substring((DUSEN_Position - 1));
			}
		}

		/** Descriptor for field 'X04' */
		private int X04_Position = 7;
		private int X04_Length = 4;
				
		/** Total length of the group GRPAFTAB */						
		private int Total_Length = 10;

		
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndex) {
			setMotherGroup(group);							
			setBeginningIndexInGroup(beginningIndex);				
			setLengthGroup(Total_Length);
		}
		
		public int set_GRTYENT3_Value(String ff) {
				// Writes the three subgroup characters at once, stopping before GRTYPAF3_Position
				// 4.
				return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, ff,GRTYENT3_Length);
		}
			
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Builds the subgroup on the first call only; later calls return the same cached
			// object.
			if(aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}
		public int set_GRTYPAF3_Value(String ff) {
				return setCharContentFor(GRTYPAF3_Position, X04_Position, ff,GRTYPAF3_Length);
		}
			
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if(aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}
		public int set_X04_Value(String ff) {
				// X04 closes GRPAFTAB: 10 + 1 = 11 ends the span that starts at 7, giving 4
				// characters.
				return setCharContentFor(X04_Position, Total_Length + 1, ff, X04_Length);
		}
		public String get_X04_Value() {
				// Reads to the end of the content string, because X04 is the last field in its
				// group.
				return getCompleteContentForSegment().substring((X04_Position - 1));
		}
	}
	
	/** Descriptor for GROUP 'GRIMAG78' */
	private GRIMAG78 aGRIMAG78RubGroupe;	
	/**
	 * GRIMAG78 starts at 12 and runs 78 characters, ending at 89. That is why Total_Length + 1 =
	 * 90 bounds it.
	 */
	private static int GRIMAG78_Position = 12;
	private static int GRIMAG78_Length = 78;
	/**
	 * Group layout: CORUB 1-6, NULIG 7-9, TYCOD 10, SAVED 11, VALRU 12-24 and SIGNI 25-78, each
	 * field ending where the next begins.
	 */
	public class GRIMAG78 extends PacbaseSegmentGroupe {
			/** Descriptor for field 'CORUB' */
			private  int CORUB_Position = 1;
			private  int CORUB_Length = 6;
					
			/** Descriptor for field 'NULIG' */
			private  int NULIG_Position = 7;
			private  int NULIG_Length = 3;
					
			/** Descriptor for field 'TYCOD' */
			private  int TYCOD_Position = 10;
			private  int TYCOD_Length = 1;
					
			/** Descriptor for field 'SAVED' */
			private  int SAVED_Position = 11;
			private  int SAVED_Length = 1;
					
			/** Descriptor for field 'VALRU' */
			private  int VALRU_Position = 12;
			private  int VALRU_Length = 13;
					
			/** Descriptor for field 'SIGNI' */
			private  int SIGNI_Position = 25;
			private  int SIGNI_Length = 54;
					
			/** Total length of the group GRIMAG78 */						
			private int Total_Length = 78;

			
		public GRIMAG78(GenericPacbaseSegment group, int beginningIndex) {
			setMotherGroup(group);							
			setBeginningIndexInGroup(beginningIndex);				
			setLengthGroup(Total_Length);
		}
		
		public int set_CORUB_Value(String ff) {
				return setCharContentFor(CORUB_Position, NULIG_Position, ff, CORUB_Length);
		}
		public String get_CORUB_Value() {
				return getCompleteContentForSegment().substring((CORUB_Position - 1),(NULIG_Position - 1));
		}
		public int set_NULIG_Value(String ff) {
				// NULIG is numeric, so the String overload also goes through setIntContentFor,
				// bounded by TYCOD_Position 10.
				return setIntContentFor(NULIG_Position, TYCOD_Position, ff, NULIG_Length);
		}
		public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring((NULIG_Position - 1),(TYCOD_Position - 1));
		}
		public int set_NULIG_Value(int ii) {
				return setIntContentFor(NULIG_Position, TYCOD_Position, ii, NULIG_Length);
		}
		public int get_NULIG_Int_Value() {
				// Slices group columns 7-9 as substring(6, 9) and passes that text to
				// getIntContentFor for conversion.
				return getIntContentFor(NULIG_Position, TYCOD_Position, getCompleteContentForSegment().substring((NULIG_Position - 1),(TYCOD_Position - 1)), NULIG_Length);
		}
		public int set_TYCOD_Value(String ff) {
				return setCharContentFor(TYCOD_Position, SAVED_Position, ff, TYCOD_Length);
		}
		public String get_TYCOD_Value() {
				return getCompleteContentForSegment().substring((TYCOD_Position - 1),(SAVED_Position - 1));
		}
		public int set_SAVED_Value(String ff) {
				return setCharContentFor(SAVED_Position, VALRU_Position, ff, SAVED_Length);
		}
		public String get_SAVED_Value() {
				return getCompleteContentForSegment().substring((SAVED_Position - 1),(VALRU_Position - 1));
		}
		public int set_VALRU_Value(String ff) {
				// VALRU runs from 12 up to SIGNI's 25, which is 13 characters.
				return setCharContentFor(VALRU_Position, SIGNI_Position, ff, VALRU_Length);
		}
		public String get_VALRU_Value() {
				return getCompleteContentForSegment().substring((VALRU_Position - 1),(SIGNI_Position - 1));
		}
		public int set_SIGNI_Value(String ff) {
				// SIGNI is last: 78 + 1 = 79 ends the span that starts at 25, giving 54
				// characters.
				return setCharContentFor(SIGNI_Position, Total_Length + 1, ff, SIGNI_Length);
		}
		public String get_SIGNI_Value() {
				// Reads from group column 25 to the end of the content string, because SIGNI has
				// no successor.
				return getCompleteContentForSegment().substring((SIGNI_Position - 1));
		}
	}
	
	/** Total length of the segment */						
	private static int Total_Length = 89;

	
	/** Constructor */	
	public GY22() {
		super();
		// Seeds the content through initializeWith with a run of spaces and the 89-character
		// segment length.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	/** Constructor for a String */	
	public GY22(String aString) {
		super();		
		// Addition of a character at the beginning of the String in order to adapt to the segment reference numbering (COBOL starts at 1, not 0)		
		initializeWith(" " + aString, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation o) {
		// Passes this instance to the transformation, so Java resolves the transform overload with
		// the static type GY22.
		o.transform(this);
	}
	
	public int set_NDMVT_Value(String ff) {
			return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, ff, NDMVT_Length);
	}
	
	public String get_NDMVT_Value() {
			return getCompleteContentForSegment().substring((NDMVT_Position - 1),(GRPAFTAB_Position - 1));
	}

	public int set_GRPAFTAB_Value(String ff) {
			// Writes all 10 GRPAFTAB characters, bounded by GRIMAG78_Position 12.
			return setCharContentFor(GRPAFTAB_Position, GRIMAG78_Position, ff,GRPAFTAB_Length);
	}
		
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if(aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe= new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}
	public int set_GRIMAG78_Value(String ff) {
		// GRIMAG78 is the final block, so its end bound is 89 + 1 = 90, and 90 - 12 = 78
		// characters.
		return setCharContentFor(GRIMAG78_Position, Total_Length + 1, ff,GRIMAG78_Length);
		}

	public GRIMAG78 get_GRIMAG78_Groupe_Value() {
		// Creates the group once, anchored at column 12, and returns the cached instance
		// afterwards.
		if(aGRIMAG78RubGroupe == null) {
			aGRIMAG78RubGroupe= new GRIMAG78(this, GRIMAG78_Position);
			}
		return aGRIMAG78RubGroupe;
		}

}
