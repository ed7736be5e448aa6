/*
 * Maps a fixed-width record of 127 characters onto contiguous named fields with 1-based Positions
 * and Lengths, with a getter and a setter for each field. Each setter passes setCharContentFor the
 * field's start, the next field's start (Total_Length+1 for the last field) and the length. The
 * top-level getters from CRELA through DEFSYN slice completeContentForSegment directly, from a
 * field's Position up to the next field's Position. NDMVT and the nested groups instead read
 * through getCompleteContentForSegment(), starting at Position-1. GRPAFTAB and GRTYEN1 can also be
 * used as group objects, which are built lazily and cached.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY5Y extends PacbaseSegment {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
  "5725-H03\n" +
  "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	/**
	 * The layout is NDMVT 1, GRPAFTAB 2-11, CRELA 12-17, LIRELA 18-53, LIRELC 54-67, TYREL 68,
	 * GRTYEN1 69-71, TOPAN 72 and DEFSYN 73-127. Both setters and getters use the next field's
	 * Position as a bound, so changing a Length means shifting every later Position.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	
		
	
	/**
	 * This cached group view stays null until get_GRPAFTAB_Groupe_Value builds it.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	
	
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	
	
		
	private static int CRELA_Position = 12;
	private static int CRELA_Length = 6;

	
		
	private static int LIRELA_Position = 18;
	private static int LIRELA_Length = 36;

	
		
	private static int LIRELC_Position = 54;
	private static int LIRELC_Length = 14;

	
		
	private static int TYREL_Position = 68;
	private static int TYREL_Length = 1;

	
	
	
	/**
	 * This cached GRTYEN1 view stays null until get_GRTYEN1_Groupe_Value builds it.
	 */
	private GRTYEN1 aGRTYEN1RubGroupe;
	
	
	private static int GRTYEN1_Position = 69;
	private static int GRTYEN1_Length = 3;

	
	
	
		
	private static int TOPAN_Position = 72;
	private static int TOPAN_Length = 1;

	
		
	private static int DEFSYN_Position = 73;
	private static int DEFSYN_Length = 55;

	
		

	/**
	 * DEFSYN starts at 73 and has length 55, so it ends at 127.
	 */
	private static int Total_Length = 127;

	public GY5Y() {
		super();
		// Passes a run of blanks to initializeWith together with Total_Length.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	public GY5Y(String content) {
		super();
		// A single space is placed in front of the supplied content before initialization.
		initializeWith(" "+content, Total_Length);
	}
	
	
	

	
	public int set_CRELA_Value(String value)
	{
		return setCharContentFor(CRELA_Position, LIRELA_Position, value, CRELA_Length);
	}
	
	public String get_CRELA_Value ()
	{
		// Uses the CRELA and LIRELA Positions as-is, with no -1 shift as in get_NDMVT_Value, so
		// substring(12, 18) returns the six characters at indices 12-17.
		return completeContentForSegment.substring(CRELA_Position, LIRELA_Position);
	}
	
	
	

	
	
	public int set_LIRELA_Value(String value)
	{
		return setCharContentFor(LIRELA_Position, LIRELC_Position, value, LIRELA_Length);
	}
	
	public String get_LIRELA_Value ()
	{
		// substring(18, 54) returns 36 characters, which matches LIRELA_Length.
		return completeContentForSegment.substring(LIRELA_Position, LIRELC_Position);
	}
	
	
	

	
	
	public int set_LIRELC_Value(String value)
	{
		return setCharContentFor(LIRELC_Position, TYREL_Position, value, LIRELC_Length);
	}
	
	public String get_LIRELC_Value ()
	{
		// substring(54, 68) returns 14 characters, which matches LIRELC_Length.
		return completeContentForSegment.substring(LIRELC_Position, TYREL_Position);
	}
	
	
	

	
	
	public int set_TYREL_Value(String value)
	{
		return setCharContentFor(TYREL_Position, GRTYEN1_Position, value, TYREL_Length);
	}
	
	public String get_TYREL_Value ()
	{
		// substring(68, 69) returns the single TYREL character.
		return completeContentForSegment.substring(TYREL_Position, GRTYEN1_Position);
	}
	
	
	
	
	
	
	
	public int set_GRTYEN1_Value(String value)
	{
		// Writes all three GRTYEN1 characters at once, with TOPAN_Position, 72, as the end.
		return setCharContentFor(GRTYEN1_Position, TOPAN_Position, value, GRTYEN1_Length);
	}

	/**
	 *
	 * @return the GRTYEN1 group
	 */
	public GRTYEN1 get_GRTYEN1_Groupe_Value()
	{
		// On the first call the group is built with this segment as mother and start 69, and it is
		// reused after that.
		if (aGRTYEN1RubGroupe == null)
		{
			aGRTYEN1RubGroupe = new GRTYEN1(this, GRTYEN1_Position);
		}
		return aGRTYEN1RubGroupe;
	}
	
	
	
	
	
	

	
	
	public int set_TOPAN_Value(String value)
	{
		return setCharContentFor(TOPAN_Position, DEFSYN_Position, value, TOPAN_Length);
	}
	
	public String get_TOPAN_Value ()
	{
		// Returns one character, the slice from index 72 up to index 73.
		String extract = completeContentForSegment.substring(TOPAN_Position, DEFSYN_Position);
		return extract;
	}
	
	
	
	

	
	
	public int set_DEFSYN_Value(String value)
	{
		// DEFSYN is the last field. The position passed after it is Total_Length+1, 128.
		return setCharContentFor(DEFSYN_Position, Total_Length+1, value, DEFSYN_Length);
	}
	
	public String get_DEFSYN_Value ()
	{
		// Reads substring(73, 128), which ends after the record's last position.
		return completeContentForSegment.substring(DEFSYN_Position, Total_Length+1);
	}
	
	

	
	@Override
	public void acceptTransformation(Transformation t)
	{
		// The call resolves at compile time to the transform overload that accepts a GY5Y.
		t.transform(this);
	}
	
	/**
	 * This ten-character group starts at segment position 2 and holds GRTYENT3 (1-3), GRTYPAF3
	 * (4-6) and X04 (7-10), counted from the group's start.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe
	{
	
		private GRTYENT3 aGRTYENT3RubGroupe;

		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

		
			
		
		private GRTYPAF3 aGRTYPAF3RubGroupe;

		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		

		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;


		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}


		
		
		public int set_GRTYENT3_Value(String value)
		{
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, value, GRTYENT3_Length);
		}

		/**
		 *
		 * @return the GRTYENT3 group
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value()
		{
			// Built on the first call with this group as mother, and reused after that.
			if (aGRTYENT3RubGroupe == null)
			{
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}
		
		
		
		
		
		public int set_GRTYPAF3_Value(String value)
		{
			return setCharContentFor(GRTYPAF3_Position, X04_Position, value, GRTYPAF3_Length);
		}

		/**
		 *
		 * @return the GRTYPAF3 group
		 */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
		{
			if (aGRTYPAF3RubGroupe == null)
			{
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}
		
		
		
		
		public int set_X04_Value(String value)
		{
			// X04 is the last subfield, so the end passed is Total_Length+1, which is 11.
			return setCharContentFor(X04_Position, Total_Length+1, value, X04_Length);
		}

		public String get_X04_Value()
		{
			// Reads from index 6 to the end of the content rather than taking a bounded slice.
			return getCompleteContentForSegment ().substring(X04_Position-1);
		}
		
		
		
		

		public class GRTYENT3 extends PacbaseSegmentGroupe
		{
		

			private int X01A_Position = 1;
			private int X01A_Length = 1;

			
				

			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;


			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}


			public int set_X01A_Value(String value)
			{
				return setCharContentFor(X01A_Position, X02A_Position, value, X01A_Length);
			}

			public String get_X01A_Value()
			{
				// substring(0, 1) returns the single X01A character.
				return getCompleteContentForSegment ().substring(X01A_Position-1, X01A_Position-1+X01A_Length);
			}
			
			
			public int set_X02A_Value(String value)
			{
				return setCharContentFor(X02A_Position, Total_Length+1, value, X02A_Length);
			}

			public String get_X02A_Value()
			{
				return getCompleteContentForSegment ().substring(X02A_Position-1);
			}
			
			
			

		}

		



		
		public class GRTYPAF3 extends PacbaseSegmentGroupe
		{
		

			private int X01_Position = 1;
			private int X01_Length = 1;

			
				

			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			

			private int Total_Length = 3;


			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}


			public int set_X01_Value(String value)
			{
				return setCharContentFor(X01_Position, DUSEN_Position, value, X01_Length);
			}

			public String get_X01_Value()
			{
				return getCompleteContentForSegment ().substring(X01_Position-1, X01_Position-1+X01_Length);
			}
			
			
			public int set_DUSEN_Value(String value)
			{
				return setCharContentFor(DUSEN_Position, Total_Length+1, value, DUSEN_Length);
			}

			public String get_DUSEN_Value()
			{
				return getCompleteContentForSegment ().substring(DUSEN_Position-1);
			}
			
			
			

		}

		

	}
	
	
	

	
	public int set_NDMVT_Value(String value)
	{
		// NDMVT ends at GRPAFTAB_Position, 2, and the count from setCharContentFor is returned
		// unchanged.
		int length = setCharContentFor(NDMVT_Position, GRPAFTAB_Position, value, NDMVT_Length);
		return length;
	}
	
	public String get_NDMVT_Value ()
	{
		return getCompleteContentForSegment ().substring(NDMVT_Position-1, NDMVT_Position-1+NDMVT_Length);
	}
	
	
	
	
	public int set_GRPAFTAB_Value(String value)
	{
		// Covers the ten GRPAFTAB characters, from position 2 up to CRELA_Position 12.
		return setCharContentFor(GRPAFTAB_Position, CRELA_Position, value, GRPAFTAB_Length);
	}

	/**
	 *
	 * @return the GRPAFTAB group
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value()
	{
		if (aGRPAFTABRubGroupe == null)
		{
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}
	
	
	
	
	
	
	


	/**
	 * This three-character group sits at segment positions 69-71 and holds TYPEN (1) and TUSEN
	 * (2-3).
	 */
	public class GRTYEN1 extends PacbaseSegmentGroupe
	{
		private PacbaseSegment mere;
	

		private int TYPEN_Position = 1;
		private int TYPEN_Length = 1;

		
			

		private int TUSEN_Position = 2;
		private int TUSEN_Length = 2;
		private int Total_Length = 3;


		/**
		 * Unlike the two-argument constructor, this one sets no mother group or start index and
		 * instead initializes its own content from blanks with length 3.
		 */
		public GRTYEN1(PacbaseSegment mere)
		{
			super();
			initializeWith("                                                                                                    ", Total_Length);
		}
		
		/**
		 * Attaches the group to the given segment at beginningIndexInGroup;
		 * get_GRTYEN1_Groupe_Value passes 69.
		 */
		public GRTYEN1(PacbaseSegment mere, int beginningIndexInGroup)
		{
			this.setMotherGroup(mere);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
			
		}


		public int set_TYPEN_Value(String value)
		{
			return setCharContentFor(TYPEN_Position, TUSEN_Position, value, TYPEN_Length);
		}

		public String get_TYPEN_Value()
		{
			return getCompleteContentForSegment ().substring(TYPEN_Position-1, TYPEN_Position-1+TYPEN_Length);
		}
		
		
		public int set_TUSEN_Value(String value)
		{
			// TUSEN is the last subfield, so the end passed is Total_Length+1, which is 4.
			return setCharContentFor(TUSEN_Position, Total_Length+1, value, TUSEN_Length);
		}

		public String get_TUSEN_Value()
		{
			// Reads from index 1 to the end of the content rather than taking a two-character
			// slice.
			return getCompleteContentForSegment ().substring(TUSEN_Position-1);
		}
		
		
		

	}

	

	
	
	

}
