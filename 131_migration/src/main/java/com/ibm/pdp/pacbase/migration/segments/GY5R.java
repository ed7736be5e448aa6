/*
 * Maps a fixed-width record of 83 characters onto contiguous named fields, each with a 1-based
 * Position and a Length, and gives each field a getter and a setter for its slice of the segment
 * content. Each setter passes setCharContentFor the field's start, the next field's start
 * (Total_Length+1 for the last field) and the field's length. The numeric NULIG field goes through
 * setIntContentFor instead. GRPAFTAB and GRCDEEN can also be used as nested group objects, which
 * are built lazily and cached and which address their subfields from their own start. GRPAFTAB in
 * turn nests GRTYENT3 and GRTYPAF3.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY5R extends PacbaseSegment {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
  "5725-H03\n" +
  "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	/**
	 * The layout is NDMVT 1, GRPAFTAB 2-11, GRCDEEN 12-41, NULIG 42-44, CRELA 45-50, CDEENA 51-80
	 * and TYEN1 81-83. Each setter uses the next field's Position as its end, so changing a Length
	 * means shifting every later Position.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	
		
	
	/**
	 * This cached group view stays null until get_GRPAFTAB_Groupe_Value first builds it;
	 * aGRCDEENRubGroupe works the same way for GRCDEEN.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	
	
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	
			
	
	private GRCDEEN aGRCDEENRubGroupe;
	
	
	private static int GRCDEEN_Position = 12;
	private static int GRCDEEN_Length = 30;

	
			
	
	
	private static int NULIG_Position = 42;
	private static int NULIG_Length = 3;

	
		
	private static int CRELA_Position = 45;
	private static int CRELA_Length = 6;

	
		
	private static int CDEENA_Position = 51;
	private static int CDEENA_Length = 30;

	
		
	private static int TYEN1_Position = 81;
	private static int TYEN1_Length = 3;

	
		

	/**
	 * TYEN1 starts at 81 and has length 3, so it ends at 83, the last position of the layout.
	 */
	private static int Total_Length = 83;

	public GY5R() {
		super();
		// Starts from a run of blanks instead of extracted data, and passes that run to
		// initializeWith together with Total_Length.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	public GY5R(String content) {
		super();
		// A single space is placed in front of the supplied content before it reaches
		// initializeWith.
		initializeWith(" "+content, Total_Length);
	}
	
	/**
	 * The call t.transform(this) resolves at compile time to the transform overload that accepts a
	 * GY5R, so each segment class is routed to its own handler.
	 */
	@Override
	public void acceptTransformation(Transformation t)
	{
		t.transform(this);
	}
	
	/**
	 * This group covers segment positions 2-11 and splits into GRTYENT3 (1-3), GRTYPAF3 (4-6) and
	 * X04 (7-10), counted from the group's own start.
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


		/**
		 * Binds the group to its mother segment and start index and records the group length, 10,
		 * for its accessors.
		 */
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}


		
		
		public int set_GRTYENT3_Value(String value)
		{
			// GRTYPAF3_Position, 4, is the start of the next subfield, which marks where GRTYENT3
			// ends.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, value, GRTYENT3_Length);
		}

		/**
		 *
		 * @return the GRTYENT3 group
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value()
		{
			// The group is built on the first call and reused afterwards, so every caller shares
			// one view of the same range.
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
			// Reads from index 6 to the end of the content rather than taking a bounded
			// four-character slice.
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
				// Converts the 1-based Position to a 0-based index, so substring(0, 1) returns the
				// single X01A character.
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
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, value, NDMVT_Length);
	}
	
	public String get_NDMVT_Value ()
	{
		return getCompleteContentForSegment ().substring(NDMVT_Position-1, NDMVT_Position-1+NDMVT_Length);
	}
	
	
	
	
	public int set_GRPAFTAB_Value(String value)
	{
		// Writes the whole ten-character GRPAFTAB range as one value, from position 2 up to
		// GRCDEEN_Position 12.
		return setCharContentFor(GRPAFTAB_Position, GRCDEEN_Position, value, GRPAFTAB_Length);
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
	
	
	
	
	
	
	
	
	public int set_GRCDEEN_Value(String value)
	{
		return setCharContentFor(GRCDEEN_Position, NULIG_Position, value, GRCDEEN_Length);
	}

	/**
	 *
	 * @return the GRCDEEN group
	 */
	public GRCDEEN get_GRCDEEN_Groupe_Value()
	{
		if (aGRCDEENRubGroupe == null)
		{
			aGRCDEENRubGroupe = new GRCDEEN(this, GRCDEEN_Position);
		}
		return aGRCDEENRubGroupe;
	}
	
	
	
	
	/**
	 * This group covers segment positions 12-41 and holds ENTITE (1-6) and FILLER0 (7-30).
	 */
	public class GRCDEEN extends PacbaseSegmentGroupe
	{
	

		private int ENTITE_Position = 1;
		private int ENTITE_Length = 6;

		
			

		private int FILLER0_Position = 7;
		private int FILLER0_Length = 24;
		private int Total_Length = 30;


		public GRCDEEN(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}


		public int set_ENTITE_Value(String value)
		{
			return setCharContentFor(ENTITE_Position, FILLER0_Position, value, ENTITE_Length);
		}

		public String get_ENTITE_Value()
		{
			return getCompleteContentForSegment ().substring(ENTITE_Position-1, ENTITE_Position-1+ENTITE_Length);
		}
		
		
		public int set_FILLER0_Value(String value)
		{
			return setCharContentFor(FILLER0_Position, Total_Length+1, value, FILLER0_Length);
		}

		public String get_FILLER0_Value()
		{
			return getCompleteContentForSegment ().substring(FILLER0_Position-1);
		}
		
		
		

	}

	

	
	public int set_NULIG_Value(String value)
	{
		// NULIG is numeric, so setIntContentFor receives the range from 42 up to 45 and the length
		// 3.
		return setIntContentFor(NULIG_Position, CRELA_Position, value, NULIG_Length);
	}
	
	public String get_NULIG_Value ()
	{
		return getCompleteContentForSegment ().substring(NULIG_Position-1, NULIG_Position-1+NULIG_Length);
	}
	
	public int set_NULIG_Value(int value)
	{
	  return setIntContentFor(NULIG_Position, CRELA_Position, value, NULIG_Length);
	}
		  
	// To get int value call this function 
	public int get_NULIG_Int_Value ()
	{
	  // Takes the characters at indices 41-43 and passes them, with the field bounds, to
	  // getIntContentFor for conversion.
	  String stringValue = getCompleteContentForSegment ().substring(NULIG_Position-1, NULIG_Position-1+NULIG_Length);
	  return getIntContentFor(NULIG_Position, CRELA_Position, stringValue, NULIG_Length);
	}
	
	

	
	
	public int set_CRELA_Value(String value)
	{
		return setCharContentFor(CRELA_Position, CDEENA_Position, value, CRELA_Length);
	}
	
	public String get_CRELA_Value ()
	{
		return getCompleteContentForSegment ().substring(CRELA_Position-1, CRELA_Position-1+CRELA_Length);
	}
	
	
	
	

	
	
	public int set_CDEENA_Value(String value)
	{
		return setCharContentFor(CDEENA_Position, TYEN1_Position, value, CDEENA_Length);
	}
	
	public String get_CDEENA_Value ()
	{
		return getCompleteContentForSegment ().substring(CDEENA_Position-1, CDEENA_Position-1+CDEENA_Length);
	}
	
	
	
	

	
	
	public int set_TYEN1_Value(String value)
	{
		// TYEN1 is the last field, so the end passed is Total_Length+1, which is 84.
		return setCharContentFor(TYEN1_Position, Total_Length+1, value, TYEN1_Length);
	}
	
	public String get_TYEN1_Value ()
	{
		return getCompleteContentForSegment ().substring(TYEN1_Position-1);
	}
	
	
	
	

}
