package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/*
 * Java Modelization of an Pacbase Segment
 */
public class GY3V extends PacbaseSegment
{
	/*
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/*
	 * Class fields definition to describe segment
	 */
	private  static int NDMVT_Position = 1;
	private  static int NDMVT_Length = 1;
 /**
  * Holds the cached group view. It stays null until first requested.
  */
 private GRPAFTAB aGRPAFTABRubGroupe;
	private  static int GRPAFTAB_Position = 2;
	private  static int GRPAFTAB_Length = 10;
	/**
	 * As an inner class, each GRPAFTAB instance belongs to one GY3V. It is reached through
	 * get_GRPAFTAB_Groupe_Value.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe
	{
	
		private GRTYENT3 aGRTYENT3RubGroupe;
		private  int GRTYENT3_Position = 1;
		private  int GRTYENT3_Length = 3;
		
		
		public class GRTYENT3 extends PacbaseSegmentGroupe
		{
		
			private  int X01A_Position = 1;
			private  int X01A_Length = 1;
			private  int X02A_Position = 2;
			private  int X02A_Length = 2;
			private  int Total_Length = 3;
		
		
			/*
			 * 
			 * Class constructor
			 * 
			 */
			public GRTYENT3(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				// The group length sent to the mother group must match the sum of the field
				// lengths above (1+2=3).
				setLengthGroup(Total_Length);
			}
			
			
			/*
			 * 
			 * Field treatment methods for contextual to group PacbaseSegment
			 * 
			 */
			
			/*
			Method to set a value to X01A Char Single Value
			@param String content 
			*/
			public int set_X01A_Value( String content)
			{
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}
			
			/*
			Method to get X01A Char Single Value 
			@return String 
			*/
			public String get_X01A_Value()
			{
				// The content read here must start at this group's first character, since
				// X01A_Position is relative to the group.
				return getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
			}
			/*
			Method to set a value to X02A Char Single Value
			@param String content 
			*/
			public int set_X02A_Value( String content)
			{
				return setCharContentFor(X02A_Position, (Total_Length+1), content, X02A_Length);
			}
			
			/*
			Method to get X02A Char Single Value 
			@return String 
			*/
			public String get_X02A_Value()
			{
				return getCompleteContentForSegment().substring(X02A_Position-1);
			}
			
			
		}
		
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private  int GRTYPAF3_Position = 4;
		private  int GRTYPAF3_Length = 3;
		
		
		public class GRTYPAF3 extends PacbaseSegmentGroupe
		{
		
			private  int X01_Position = 1;
			private  int X01_Length = 1;
			private  int DUSEN_Position = 2;
			private  int DUSEN_Length = 2;
			private  int Total_Length = 3;
		
		
			/*
			 * 
			 * Class constructor
			 * 
			 */
			public GRTYPAF3(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			
			/*
			 * 
			 * Field treatment methods for contextual to group PacbaseSegment
			 * 
			 */
			
			/*
			Method to set a value to X01 Char Single Value
			@param String content 
			*/
			public int set_X01_Value( String content)
			{
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}
			
			/*
			Method to get X01 Char Single Value 
			@return String 
			*/
			public String get_X01_Value()
			{
				return getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
			}
			/*
			Method to set a value to DUSEN Char Single Value
			@param String content 
			*/
			public int set_DUSEN_Value( String content)
			{
				return setCharContentFor(DUSEN_Position, (Total_Length+1), content, DUSEN_Length);
			}
			
			/*
			Method to get DUSEN Char Single Value 
			@return String 
			*/
			public String get_DUSEN_Value()
			{
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			}
			
			
		}
		
		private  int X04_Position = 7;
		private  int X04_Length = 4;
		/**
		 * 10 = 3 (GRTYENT3) + 3 (GRTYPAF3) + 4 (X04). It must equal GRPAFTAB_Length in the
		 * segment.
		 */
		private  int Total_Length = 10;
	
	
		/*
		 * 
		 * Class constructor
		 * 
		 */
		public GRPAFTAB(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		/*
		 * 
		 * Field treatment methods for contextual to group PacbaseSegment
		 * 
		 */
		
		/*
		Method to set a value to GRTYENT3 PacbaseSegmentGroupe Value
		@param String content
		*/
		public int set_GRTYENT3_Value(String content)
		{
			// Writes GRTYENT3 as plain characters over its 3 columns. This also overwrites X01A
			// and X02A.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}
		
		/*
		 * Method retrieving Group
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value()
		{
			if (aGRTYENT3RubGroupe == null) {
				// Group positions are relative to the enclosing group. GRTYENT3 at 1 inside
				// GRPAFTAB, which starts at segment column 2, covers columns 2-4. GRTYPAF3 covers
				// 5-7 and X04 covers 8-11.
				aGRTYENT3RubGroupe = new GRTYENT3(this,GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
			
		}
		/*
		Method to set a value to GRTYPAF3 PacbaseSegmentGroupe Value
		@param String content
		*/
		public int set_GRTYPAF3_Value(String content)
		{
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}
		
		/*
		 * Method retrieving Group
		 */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
		{
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this,GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
			
		}
		/*
		Method to set a value to X04 Char Single Value
		@param String content 
		*/
		public int set_X04_Value( String content)
		{
			return setCharContentFor(X04_Position, (Total_Length+1), content, X04_Length);
		}
		
		/*
		Method to get X04 Char Single Value 
		@return String 
		*/
		public String get_X04_Value()
		{
			return getCompleteContentForSegment().substring(X04_Position-1);
		}
		
		
	}
	private GRCOENU aGRCOENURubGroupe;
	private  static int GRCOENU_Position = 12;
	private  static int GRCOENU_Length = 30;
	public class GRCOENU extends PacbaseSegmentGroupe
	{
	
		private  int ENTITE_Position = 1;
		private  int ENTITE_Length = 6;
		private GRTYBLOC aGRTYBLOCRubGroupe;
		private  int GRTYBLOC_Position = 7;
		private  int GRTYBLOC_Length = 2;
		
		
		public class GRTYBLOC extends PacbaseSegmentGroupe
		{
		
			private  int TYBLO1_Position = 1;
			private  int TYBLO1_Length = 1;
			private  int TYBLO2_Position = 2;
			private  int TYBLO2_Length = 1;
			private  int Total_Length = 2;
		
		
			/*
			 * 
			 * Class constructor
			 * 
			 */
			public GRTYBLOC(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			
			/*
			 * 
			 * Field treatment methods for contextual to group PacbaseSegment
			 * 
			 */
			
			/*
			Method to set a value to TYBLO1 Char Single Value
			@param String content 
			*/
			public int set_TYBLO1_Value( String content)
			{
				return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);
			}
			
			/*
			Method to get TYBLO1 Char Single Value 
			@return String 
			*/
			public String get_TYBLO1_Value()
			{
				return getCompleteContentForSegment().substring(TYBLO1_Position-1,TYBLO2_Position-1);
			}
			/*
			Method to set a value to TYBLO2 Char Single Value
			@param String content 
			*/
			public int set_TYBLO2_Value( String content)
			{
				return setCharContentFor(TYBLO2_Position, (Total_Length+1), content, TYBLO2_Length);
			}
			
			/*
			Method to get TYBLO2 Char Single Value 
			@return String 
			*/
			public String get_TYBLO2_Value()
			{
				return getCompleteContentForSegment().substring(TYBLO2_Position-1);
			}
			
			
		}
		
		private  int FILLER0_Position = 9;
		private  int FILLER0_Length = 22;
		/**
		 * 30 = 6 (ENTITE) + 2 (GRTYBLOC) + 22 (FILLER0). It must equal GRCOENU_Length in the
		 * segment.
		 */
		private  int Total_Length = 30;
	
	
		/*
		 * 
		 * Class constructor
		 * 
		 */
		public GRCOENU(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		/*
		 * 
		 * Field treatment methods for contextual to group PacbaseSegment
		 * 
		 */
		
		/*
		Method to set a value to ENTITE Char Single Value
		@param String content 
		*/
		public int set_ENTITE_Value( String content)
		{
			return setCharContentFor(ENTITE_Position, GRTYBLOC_Position, content, ENTITE_Length);
		}
		
		/*
		Method to get ENTITE Char Single Value 
		@return String 
		*/
		public String get_ENTITE_Value()
		{
			return getCompleteContentForSegment().substring(ENTITE_Position-1,GRTYBLOC_Position-1);
		}
		/*
		Method to set a value to GRTYBLOC PacbaseSegmentGroupe Value
		@param String content
		*/
		public int set_GRTYBLOC_Value(String content)
		{
			return setCharContentFor(GRTYBLOC_Position, FILLER0_Position, content, GRTYBLOC_Length);
		}
		
		/*
		 * Method retrieving Group
		 */
		public GRTYBLOC get_GRTYBLOC_Groupe_Value()
		{
			if (aGRTYBLOCRubGroupe == null) {
				// GRTYBLOC at 7 inside GRCOENU, which starts at column 12, covers segment columns
				// 18-19.
				aGRTYBLOCRubGroupe = new GRTYBLOC(this,GRTYBLOC_Position);
			}
			return aGRTYBLOCRubGroupe;
			
		}
		/*
		Method to set a value to FILLER0 Char Single Value
		@param String content 
		*/
		public int set_FILLER0_Value( String content)
		{
			return setCharContentFor(FILLER0_Position, (Total_Length+1), content, FILLER0_Length);
		}
		
		/*
		Method to get FILLER0 Char Single Value 
		@return String 
		*/
		public String get_FILLER0_Value()
		{
			return getCompleteContentForSegment().substring(FILLER0_Position-1);
		}
		
		
	}
	private  static int NULI8_Position = 42;
	private  static int NULI8_Length = 3;
 private GR9NULIG aGR9NULIGRubGroupe;
	private  static int GR9NULIG_Position = 45;
	private  static int GR9NULIG_Length = 3;
	public class GR9NULIG extends PacbaseSegmentGroupe
	{
	
		private  int NULIG_Position = 1;
		private  int NULIG_Length = 3;
		/**
		 * NULIG fills the whole group, so group and field both span 3 columns.
		 */
		private  int Total_Length = 3;
	
	
		/*
		 * 
		 * Class constructor
		 * 
		 */
		public GR9NULIG(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		/*
		 * 
		 * Field treatment methods for contextual to group PacbaseSegment
		 * 
		 */
		
		/*
		Method to set a value to NULIG Char Single Value
		@param String content 
		*/
		public int set_NULIG_Value( String content)
		{
			return setIntContentFor(NULIG_Position, (Total_Length+1), content, NULIG_Length);
		}
		
		/*
		Method to get NULIG Char Single Value 
		@return String 
		*/
		public String get_NULIG_Value()
		{
			return getCompleteContentForSegment().substring(NULIG_Position-1);
		}
		/*
		Method to set a value to NULIG Int Single Value
		@param int content 
		*/
		public int set_NULIG_Value( int content)
		{
			return setIntContentFor(NULIG_Position, (Total_Length+1), content, NULIG_Length);
		}
		
		
		/*
		Method to get NULIG Int Single Value 
		@return int 
		*/
		public int get_NULIG_Int_Value()
		{
			String returnString = getCompleteContentForSegment().substring(NULIG_Position-1);
			return getIntContentFor(NULIG_Position, Total_Length, returnString, NULIG_Length);
		}
		
		
	}
	private  static int DOCAP_Position = 48;
	private  static int DOCAP_Length = 1;
	private  static int SYNNB_Position = 49;
	private  static int SYNNB_Length = 2;
 private GRSYNGR aGRSYNGRRubGroupe;
	private  static int GRSYNGR_Position = 51;
	private  static int GRSYNGR_Length = 60;
	public class GRSYNGR extends PacbaseSegmentGroupe
	{
	
		private  int SYNMO_Position = 1;
		private  int SYNMO_Length = 20;
		private  int SYNOP_Position = 21;
		private  int SYNOP_Length = 40;
		/**
		 * 60 = 20 (SYNMO) + 40 (SYNOP). It must equal GRSYNGR_Length in the segment.
		 */
		private  int Total_Length = 60;
	
	
		/*
		 * 
		 * Class constructor
		 * 
		 */
		public GRSYNGR(com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		
		/*
		 * 
		 * Field treatment methods for contextual to group PacbaseSegment
		 * 
		 */
		
		/*
		Method to set a value to SYNMO Char Single Value
		@param String content 
		*/
		public int set_SYNMO_Value( String content)
		{
			return setCharContentFor(SYNMO_Position, SYNOP_Position, content, SYNMO_Length);
		}
		
		/*
		Method to get SYNMO Char Single Value 
		@return String 
		*/
		public String get_SYNMO_Value()
		{
			return getCompleteContentForSegment().substring(SYNMO_Position-1,SYNOP_Position-1);
		}
		/*
		Method to set a value to SYNOP Char Single Value
		@param String content 
		*/
		public int set_SYNOP_Value( String content)
		{
			return setCharContentFor(SYNOP_Position, (Total_Length+1), content, SYNOP_Length);
		}
		
		/*
		Method to get SYNOP Char Single Value 
		@return String 
		*/
		public String get_SYNOP_Value()
		{
			return getCompleteContentForSegment().substring(SYNOP_Position-1);
		}
		
		
	}
	private  static int SYNCO_Position = 111;
	private  static int SYNCO_Length = 6;
	/**
	 * Each field starts where the previous one ends (1+1=2, 2+10=12, 12+30=42, 42+3=45, 45+3=48,
	 * 48+1=49, 49+2=51, 51+60=111), and 111+6-1=116. Changing any length means shifting every
	 * later position and this total.
	 */
	private  static int Total_Length =   116;

	
	/*
	 * 
	 * Class constructor
	 * 
	 */
	public GY3V()
	{
		super();
		// Starts from blank content so that every field reads as spaces until set.
		initializeWith("                                                                                                    ", Total_Length);
	}
	/*
	 * 
	 * Class constructor with String Stream
	 * 
	 */
	public GY3V(String ligneSource)
	{
		super();
		// The added leading space offsets every character of ligneSource by one column against the
		// positions declared above. Dropping it would shift every field.
		initializeWith(" "+ligneSource, Total_Length);
	}
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Passing this with its static type GY3V selects the transform overload for this segment
		// type, or else its closest supertype.
		t.transform(this);
	}
	/*
	 * 
	 * Field treatment methods for contextual to PacbaseSegment
	 * 
	 */
	
	/*
	Method to set a value to NDMVT Char Single Value
	@param String content 
	*/
	public int set_NDMVT_Value( String content)
	{
		// Setters take the next field's position as the exclusive end. Here that is [1,2), one
		// column, matching NDMVT_Length.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}
	
	/*
	Method to get NDMVT Char Single Value 
	@return String 
	*/
	public String get_NDMVT_Value()
	{
		// Positions are 1-based and String.substring is 0-based, so both bounds drop by one:
		// substring(0,1) for column 1.
		return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
	}
	/*
	Method to set a value to GRPAFTAB PacbaseSegmentGroupe Value
	@param String content
	*/
	public int set_GRPAFTAB_Value(String content)
	{
		// Writing the whole group replaces GRTYENT3, GRTYPAF3 and X04 together in one 10-column
		// span.
		return setCharContentFor(GRPAFTAB_Position, GRCOENU_Position, content, GRPAFTAB_Length);
	}
	
	/*
	 * Method retrieving Group
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value()
	{
		// The group view is created once, with this segment as mother, and the same instance is
		// returned on every later call.
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this,GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
		
	}
	/*
	Method to set a value to GRCOENU PacbaseSegmentGroupe Value
	@param String content
	*/
	public int set_GRCOENU_Value(String content)
	{
		return setCharContentFor(GRCOENU_Position, NULI8_Position, content, GRCOENU_Length);
	}
	
	/*
	 * Method retrieving Group
	 */
	public GRCOENU get_GRCOENU_Groupe_Value()
	{
		if (aGRCOENURubGroupe == null) {
			aGRCOENURubGroupe = new GRCOENU(this,GRCOENU_Position);
		}
		return aGRCOENURubGroupe;
		
	}
	/*
	Method to set a value to NULI8 Char Single Value
	@param String content 
	*/
	public int set_NULI8_Value( String content)
	{
		return setCharContentFor(NULI8_Position, GR9NULIG_Position, content, NULI8_Length);
	}
	
	/*
	Method to get NULI8 Char Single Value 
	@return String 
	*/
	public String get_NULI8_Value()
	{
		return getCompleteContentForSegment().substring(NULI8_Position-1,GR9NULIG_Position-1);
	}
	/*
	Method to set a value to GR9NULIG PacbaseSegmentGroupe Value
	@param String content
	*/
	public int set_GR9NULIG_Value(String content)
	{
		return setCharContentFor(GR9NULIG_Position, DOCAP_Position, content, GR9NULIG_Length);
	}
	
	/*
	 * Method retrieving Group
	 */
	public GR9NULIG get_GR9NULIG_Groupe_Value()
	{
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this,GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
		
	}
	/*
	Method to set a value to DOCAP Char Single Value
	@param String content 
	*/
	public int set_DOCAP_Value( String content)
	{
		return setCharContentFor(DOCAP_Position, SYNNB_Position, content, DOCAP_Length);
	}
	
	/*
	Method to get DOCAP Char Single Value 
	@return String 
	*/
	public String get_DOCAP_Value()
	{
		return getCompleteContentForSegment().substring(DOCAP_Position-1,SYNNB_Position-1);
	}
	/*
	Method to set a value to SYNNB Char Single Value
	@param String content 
	*/
	public int set_SYNNB_Value( String content)
	{
		// SYNNB is written through setIntContentFor even from a String. Only two columns are
		// reserved, so whatever is written must fit in two characters.
		return setIntContentFor(SYNNB_Position, GRSYNGR_Position, content, SYNNB_Length);
	}
	
	/*
	Method to get SYNNB Char Single Value 
	@return String 
	*/
	public String get_SYNNB_Value()
	{
		return getCompleteContentForSegment().substring(SYNNB_Position-1,GRSYNGR_Position-1);
	}
	/*
	Method to set a value to SYNNB Int Single Value
	@param int content 
	*/
	public int set_SYNNB_Value( int content)
	{
		return setIntContentFor(SYNNB_Position, GRSYNGR_Position, content, SYNNB_Length);
	}
	
	
	/*
	Method to get SYNNB Int Single Value 
	@return int 
	*/
	public int get_SYNNB_Int_Value()
	{
		// The raw two characters are read first and then converted. Their form is whatever
		// setIntContentFor stored.
		String returnString = getCompleteContentForSegment().substring(SYNNB_Position-1,GRSYNGR_Position-1);
		return getIntContentFor(SYNNB_Position, GRSYNGR_Position, returnString, SYNNB_Length);
	}
	
	/*
	Method to set a value to GRSYNGR PacbaseSegmentGroupe Value
	@param String content
	*/
	public int set_GRSYNGR_Value(String content)
	{
		return setCharContentFor(GRSYNGR_Position, SYNCO_Position, content, GRSYNGR_Length);
	}
	
	/*
	 * Method retrieving Group
	 */
	public GRSYNGR get_GRSYNGR_Groupe_Value()
	{
		if (aGRSYNGRRubGroupe == null) {
			aGRSYNGRRubGroupe = new GRSYNGR(this,GRSYNGR_Position);
		}
		return aGRSYNGRRubGroupe;
		
	}
	/*
	Method to set a value to SYNCO Char Single Value
	@param String content 
	*/
	public int set_SYNCO_Value( String content)
	{
		// The last field has no following position, so Total_Length+1 = 117 serves as the
		// exclusive end just past column 116.
		return setCharContentFor(SYNCO_Position, (Total_Length+1), content, SYNCO_Length);
	}
	
	/*
	Method to get SYNCO Char Single Value 
	@return String 
	*/
	public String get_SYNCO_Value()
	{
		// The last field reads to the end of the content instead of to a next position. It returns
		// exactly 6 characters only while the content is 116 long.
		return getCompleteContentForSegment().substring(SYNCO_Position-1);
	}
	
}
