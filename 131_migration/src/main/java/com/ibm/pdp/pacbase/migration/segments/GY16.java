package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY16 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Positions are 1-based and contiguous: each field starts where the previous one ends (1+1=2,
	 * 2+10=12, ..., 121+1=122), which is why Total_Length is 121. Every getter and setter uses the
	 * next field's position as its end bound, so changing one length means shifting every later
	 * position and the bounds that refer to it.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * GRPAFTAB covers absolute columns 2-11. Offsets inside it count from its own column 1, so X04
	 * at relative 7 is absolute 8-11.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	/**
	 * <h1>GRPAFTAB</h1>
	 * <ul>
	 * 	<li>Displayed name : GRPAFTAB</li>
	 * 	<li>Begin position : 2</li>
	 * 	<li>Length         : 10</li>
	 * 	<li>End position   : 11</li>
	 * </ul>
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe
	{
		/**
		 * Relative to GRPAFTAB: GRTYENT3 is absolute 2-4, and GRTYPAF3 (relative 4) is absolute
		 * 5-7. Within GRTYENT3, X02A (relative 2) is therefore absolute 3-4.
		 */
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

		/**
		 * <h1>GRTYENT3</h1>
		 * <ul>
		 * 	<li>Displayed name : GRTYENT3</li>
		 * 	<li>Begin position : 1</li>
		 * 	<li>Length         : 3</li>
		 * 	<li>End position   : 3</li>
		 * </ul>
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe
		{
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			/**
			 * Must equal the 3 columns declared for GRTYENT3 in GRPAFTAB. The last field's setter
			 * uses Total_Length + 1 (4) as its exclusive end.
			 */
			private int Total_Length = 3;
			
			/**
			 * Constructor 
			 * @param group
			 * @param beginningIndexInGroup
			 */
			public GRTYENT3(GenericPacbaseSegment group,
					int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * X01A_set Method
			 * @param content
			 * @return
			 */
			public int set_X01A_Value(String content)
			{
				return setCharContentFor(X01A_Position, X02A_Position,
						content, X01A_Length);
			}

			/**
			 * X01A_get Method
			 * @return
			 */
			public String get_X01A_Value()
			{
				return getCompleteContentForSegment().substring(X01A_Position
						- 1, X02A_Position - 1);
			}

			/**
			 * X02A_set Method
			 * @param content
			 * @return
			 */
			public int set_X02A_Value(String content)
			{
				return setCharContentFor(X02A_Position, Total_Length + 1,
						content, X02A_Length);
			}

			/**
			 * X02A_get Method
			 * @return
			 */
			public String get_X02A_Value()
			{
				// Last field of the group: reads to the end of the group content rather than a
				// fixed span of X02A_Length.
				return getCompleteContentForSegment().substring(X02A_Position
						- 1);
			}
		}

		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		/**
		 * <h1>GRTYPAF3</h1>
		 * <ul>
		 * 	<li>Displayed name : GRTYPAF3</li>
		 * 	<li>Begin position : 4</li>
		 * 	<li>Length         : 3</li>
		 * 	<li>End position   : 6</li>
		 * </ul>
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe
		{
			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			/**
			 * Must equal the 3 columns declared for GRTYPAF3. DUSEN's setter uses Total_Length + 1
			 * (4) as its exclusive end.
			 */
			private int Total_Length = 3;
			
			/**
			 * Constructor 
			 * @param group
			 * @param beginningIndexInGroup
			 */
			public GRTYPAF3(GenericPacbaseSegment group,
					int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * X01_set Method
			 * @param content
			 * @return
			 */
			public int set_X01_Value(String content)
			{
				return setCharContentFor(X01_Position, DUSEN_Position,
						content, X01_Length);
			}

			/**
			 * X01_get Method
			 * @return
			 */
			public String get_X01_Value()
			{
				return getCompleteContentForSegment().substring(X01_Position
						- 1, DUSEN_Position - 1);
			}

			/**
			 * DUSEN_set Method
			 * @param content
			 * @return
			 */
			public int set_DUSEN_Value(String content)
			{
				return setCharContentFor(DUSEN_Position, Total_Length + 1,
						content, DUSEN_Length);
			}

			/**
			 * DUSEN_get Method
			 * @return
			 */
			public String get_DUSEN_Value()
			{
				return getCompleteContentForSegment().substring(
						DUSEN_Position - 1);
			}
		}

		private int X04_Position = 7;
		private int X04_Length = 4;
		/**
		 * Must match GRPAFTAB_Length (10) in GY16. X04's setter ends at Total_Length + 1 (11).
		 */
		private int Total_Length = 10;
		
		/**
		 * Constructor 
		 * @param group
		 * @param beginningIndexInGroup
		 */
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * GRTYENT3_set Method
		 * @param content
		 * @return
		 */
		public int set_GRTYENT3_Value(String content)
		{
			// Writes all 3 columns of GRTYENT3 at once, so both X01A and X02A take their values
			// from this content.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position,
					content, GRTYENT3_Length);
		}

		/**
		 * GRTYENT3_get Method
		 * @return
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value()
		{
			// Created on first request and kept, so repeated calls return the same wrapper,
			// anchored at GRTYENT3_Position inside this group.
			if (aGRTYENT3RubGroupe == null)
			{
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		/**
		 * GRTYPAF3_set Method
		 * @param content
		 * @return
		 */
		public int set_GRTYPAF3_Value(String content)
		{
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content,
					GRTYPAF3_Length);
		}

		/**
		 * GRTYPAF3_get Method
		 * @return
		 */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
		{
			if (aGRTYPAF3RubGroupe == null)
			{
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		/**
		 * X04_set Method
		 * @param content
		 * @return
		 */
		public int set_X04_Value(String content)
		{
			return setCharContentFor(X04_Position, Total_Length + 1, content,
					X04_Length);
		}

		/**
		 * X04_get Method
		 * @return
		 */
		public String get_X04_Value()
		{
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}
	}

	private static int COFETA_Position = 12;
	private static int COFETA_Length = 3;
	private static int STRUC_Position = 15;
	private static int STRUC_Length = 2;
	private static int CORUB_Position = 17;
	private static int CORUB_Length = 6;
	private static int NULRU_Position = 23;
	private static int NULRU_Length = 1;
	private static int DEBRU_Position = 24;
	private static int DEBRU_Length = 3;
	private static int SUCON_Position = 27;
	private static int SUCON_Length = 1;
	private static int OPERA_Position = 28;
	private static int OPERA_Length = 1;
	private GRRUSOU aGRRUSOURubGroupe;
	/**
	 * GRRUSOU spans absolute 29-42. Nested GRRUSOUZ (relative 2) is absolute 30-39, and within it
	 * RUSOUR (relative 5) is absolute 34-39. RUSOUI (relative 12) is absolute 40-42.
	 */
	private static int GRRUSOU_Position = 29;
	private static int GRRUSOU_Length = 14;

	/**
	 * <h1>GRRUSOU</h1>
	 * <ul>
	 * 	<li>Displayed name : GRRUSOU</li>
	 * 	<li>Begin position : 29</li>
	 * 	<li>Length         : 14</li>
	 * 	<li>End position   : 42</li>
	 * </ul>
	 */
	public class GRRUSOU extends PacbaseSegmentGroupe
	{
		private int RUSOUW_Position = 1;
		private int RUSOUW_Length = 1;
		private GRRUSOUZ aGRRUSOUZRubGroupe;
		private int GRRUSOUZ_Position = 2;
		private int GRRUSOUZ_Length = 10;

		/**
		 * <h1>GRRUSOUZ</h1>
		 * <ul>
		 * 	<li>Displayed name : GRRUSOUZ</li>
		 * 	<li>Begin position : 2</li>
		 * 	<li>Length         : 10</li>
		 * 	<li>End position   : 11</li>
		 * </ul>
		 */
		public class GRRUSOUZ extends PacbaseSegmentGroupe
		{
			private int RUSOUF_Position = 1;
			private int RUSOUF_Length = 2;
			private int RUSOUE_Position = 3;
			private int RUSOUE_Length = 2;
			private int RUSOUR_Position = 5;
			private int RUSOUR_Length = 6;
			/**
			 * Must equal GRRUSOUZ_Length (10): RUSOUF 2 + RUSOUE 2 + RUSOUR 6.
			 */
			private int Total_Length = 10;
			
			/**
			 * Constructor 
			 * @param group
			 * @param beginningIndexInGroup
			 */
			public GRRUSOUZ(GenericPacbaseSegment group,
					int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * RUSOUF_set Method
			 * @param content
			 * @return
			 */
			public int set_RUSOUF_Value(String content)
			{
				return setCharContentFor(RUSOUF_Position, RUSOUE_Position,
						content, RUSOUF_Length);
			}

			/**
			 * RUSOUF_get Method
			 * @return
			 */
			public String get_RUSOUF_Value()
			{
				return getCompleteContentForSegment().substring(RUSOUF_Position
						- 1, RUSOUE_Position - 1);
			}

			/**
			 * RUSOUE_set Method
			 * @param content
			 * @return
			 */
			public int set_RUSOUE_Value(String content)
			{
				return setCharContentFor(RUSOUE_Position, RUSOUR_Position,
						content, RUSOUE_Length);
			}

			/**
			 * RUSOUE_get Method
			 * @return
			 */
			public String get_RUSOUE_Value()
			{
				return getCompleteContentForSegment().substring(RUSOUE_Position
						- 1, RUSOUR_Position - 1);
			}

			/**
			 * RUSOUR_set Method
			 * @param content
			 * @return
			 */
			public int set_RUSOUR_Value(String content)
			{
				return setCharContentFor(RUSOUR_Position, Total_Length + 1,
						content, RUSOUR_Length);
			}

			/**
			 * RUSOUR_get Method
			 * @return
			 */
			public String get_RUSOUR_Value()
			{
				return getCompleteContentForSegment().substring(RUSOUR_Position
						- 1);
			}
		}

		private int RUSOUI_Position = 12;
		private int RUSOUI_Length = 3;
		/**
		 * Must equal GRRUSOU_Length (14): RUSOUW 1 + GRRUSOUZ 10 + RUSOUI 3.
		 */
		private int Total_Length = 14;
		
		/**
		 * Constructor 
		 * @param group
		 * @param beginningIndexInGroup
		 */
		public GRRUSOU(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * RUSOUW_set Method
		 * @param content
		 * @return
		 */
		public int set_RUSOUW_Value(String content)
		{
			return setCharContentFor(RUSOUW_Position, GRRUSOUZ_Position,
					content, RUSOUW_Length);
		}

		/**
		 * RUSOUW_get Method
		 * @return
		 */
		public String get_RUSOUW_Value()
		{
			return getCompleteContentForSegment().substring(RUSOUW_Position - 1,
					GRRUSOUZ_Position - 1);
		}

		/**
		 * GRRUSOUZ_set Method
		 * @param content
		 * @return
		 */
		public int set_GRRUSOUZ_Value(String content)
		{
			return setCharContentFor(GRRUSOUZ_Position, RUSOUI_Position,
					content, GRRUSOUZ_Length);
		}

		/**
		 * GRRUSOUZ_get Method
		 * @return
		 */
		public GRRUSOUZ get_GRRUSOUZ_Groupe_Value()
		{
			// Cached on first use, so every call returns the same GRRUSOUZ wrapper positioned at
			// relative column 2.
			if (aGRRUSOUZRubGroupe == null)
			{
				aGRRUSOUZRubGroupe = new GRRUSOUZ(this, GRRUSOUZ_Position);
			}
			return aGRRUSOUZRubGroupe;
		}

		/**
		 * RUSOUI_set Method
		 * @param content
		 * @return
		 */
		public int set_RUSOUI_Value(String content)
		{
			return setCharContentFor(RUSOUI_Position, Total_Length + 1,
					content, RUSOUI_Length);
		}

		/**
		 * RUSOUI_get Method
		 * @return
		 */
		public String get_RUSOUI_Value()
		{
			return getCompleteContentForSegment()
					.substring(RUSOUI_Position - 1);
		}
	}

	private static int CONDIE_Position = 43;
	private static int CONDIE_Length = 32;
	private GRPICTUA aGRPICTUARubGroupe;
	/**
	 * GRPICTUA spans absolute 75-101. PICTUS is absolute 75-88 and PICTUC absolute 89-101.
	 */
	private static int GRPICTUA_Position = 75;
	private static int GRPICTUA_Length = 27;

	/**
	 * <h1>GRPICTUA</h1>
	 * <ul>
	 * 	<li>Displayed name : GRPICTUA</li>
	 * 	<li>Begin position : 75</li>
	 * 	<li>Length         : 27</li>
	 * 	<li>End position   : 101</li>
	 * </ul>
	 */
	public class GRPICTUA extends PacbaseSegmentGroupe
	{
		private int PICTUS_Position = 1;
		private int PICTUS_Length = 14;
		private int PICTUC_Position = 15;
		private int PICTUC_Length = 13;
		/**
		 * Must equal GRPICTUA_Length (27): PICTUS 14 + PICTUC 13.
		 */
		private int Total_Length = 27;
		
		/**
		 * Constructor 
		 * @param group
		 * @param beginningIndexInGroup
		 */
		public GRPICTUA(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * PICTUS_set Method
		 * @param content
		 * @return
		 */
		public int set_PICTUS_Value(String content)
		{
			return setCharContentFor(PICTUS_Position, PICTUC_Position,
					content, PICTUS_Length);
		}

		/**
		 * PICTUS_get Method
		 * @return
		 */
		public String get_PICTUS_Value()
		{
			return getCompleteContentForSegment().substring(PICTUS_Position - 1,
					PICTUC_Position - 1);
		}

		/**
		 * PICTUC_set Method
		 * @param content
		 * @return
		 */
		public int set_PICTUC_Value(String content)
		{
			return setCharContentFor(PICTUC_Position, Total_Length + 1,
					content, PICTUC_Length);
		}

		/**
		 * PICTUC_get Method
		 * @return
		 */
		public String get_PICTUC_Value()
		{
			return getCompleteContentForSegment()
					.substring(PICTUC_Position - 1);
		}
	}

	private static int RBWZ_Position = 102;
	private static int RBWZ_Length = 1;
	private static int LIRUB_Position = 103;
	private static int LIRUB_Length = 18;
	private static int DEFRUB_Position = 121;
	private static int DEFRUB_Length = 1;
	private static int Total_Length = 121;
	
	/**
	 * Constructor 
	 */
	public GY16()
	{
		// The blank literal's length is not tied to Total_Length (121), so sizing the record to
		// 121 columns is left to initializeWith.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	/**
	 * Constructor 
	 */
	public GY16(String content)
	{
		// The single leading space puts the given text at position 2, so NDMVT (position 1) starts
		// blank. For example, "AB" becomes " AB" and GRPAFTAB begins with 'A'. Text that already
		// carries NDMVT would shift every later field right by one column.
		initializeWith(" " + content, Total_Length);
	}
	
	@Override
	public void acceptTransformation(Transformation t){
        // The static type of this is GY16, so Java selects the transform overload that best
        // matches GY16.
        t.transform(this);
    }

	/**
	 * NDMVT_set Method
	 * @param content
	 * @return
	 */
	public int set_NDMVT_Value(String content)
	{
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content,
				NDMVT_Length);
	}

	/**
	 * NDMVT_get Method
	 * @return
	 */
	public String get_NDMVT_Value()
	{
		return getCompleteContentForSegment().substring(NDMVT_Position - 1,
				GRPAFTAB_Position - 1);
	}

	/**
	 * GRPAFTAB_set Method
	 * @param content
	 * @return
	 */
	public int set_GRPAFTAB_Value(String content)
	{
		// Overwrites all 10 columns that the cached GRPAFTAB wrapper and its nested groups map
		// onto.
		return setCharContentFor(GRPAFTAB_Position, COFETA_Position, content,
				GRPAFTAB_Length);
	}

	/**
	 * GRPAFTAB_get Method
	 * @return
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value()
	{
		// Created once and reused. The wrapper is given this segment and GRPAFTAB_Position, so its
		// offsets resolve against column 2.
		if (aGRPAFTABRubGroupe == null)
		{
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	/**
	 * COFETA_set Method
	 * @param content
	 * @return
	 */
	public int set_COFETA_Value(String content)
	{
		return setCharContentFor(COFETA_Position, STRUC_Position, content,
				COFETA_Length);
	}

	/**
	 * COFETA_get Method
	 * @return
	 */
	public String get_COFETA_Value()
	{
		return getCompleteContentForSegment().substring(COFETA_Position - 1,
				STRUC_Position - 1);
	}

	/**
	 * STRUC_set Method
	 * @param content
	 * @return
	 */
	public int set_STRUC_Value(String content)
	{
		// STRUC is a numeric field 2 columns wide (15-16). The String and int setters and both
		// getters use the same bounds, so they read and write the same columns.
		return setIntContentFor(STRUC_Position, CORUB_Position, content,
				STRUC_Length);
	}

	/**
	 * STRUC_get Method
	 * @return
	 */
	public String get_STRUC_Value()
	{
		return getCompleteContentForSegment().substring(STRUC_Position - 1,
				CORUB_Position - 1);
	}

	/**
	 * STRUC_set Method
	 * @param content
	 * @return
	 */
	public int set_STRUC_Value(int content)
	{
		return setIntContentFor(STRUC_Position, CORUB_Position, content,
				STRUC_Length);
	}

	/**
	 * STRUC_get Method
	 * @return
	 */
	public int get_STRUC_Int_Value()
	{
		// Parses the same 2 columns that get_STRUC_Value returns as text.
		return getIntContentFor(STRUC_Position, CORUB_Position,
				getCompleteContentForSegment().substring(STRUC_Position - 1,
						CORUB_Position - 1), STRUC_Length);
	}

	/**
	 * CORUB_set Method
	 * @param content
	 * @return
	 */
	public int set_CORUB_Value(String content)
	{
		return setCharContentFor(CORUB_Position, NULRU_Position, content,
				CORUB_Length);
	}

	/**
	 * CORUB_get Method
	 * @return
	 */
	public String get_CORUB_Value()
	{
		return getCompleteContentForSegment().substring(CORUB_Position - 1,
				NULRU_Position - 1);
	}

	/**
	 * NULRU_set Method
	 * @param content
	 * @return
	 */
	public int set_NULRU_Value(String content)
	{
		return setCharContentFor(NULRU_Position, DEBRU_Position, content,
				NULRU_Length);
	}

	/**
	 * NULRU_get Method
	 * @return
	 */
	public String get_NULRU_Value()
	{
		return getCompleteContentForSegment().substring(NULRU_Position - 1,
				DEBRU_Position - 1);
	}

	/**
	 * DEBRU_set Method
	 * @param content
	 * @return
	 */
	public int set_DEBRU_Value(String content)
	{
		// DEBRU is a numeric field 3 columns wide (24-26). The String and int forms share these
		// bounds.
		return setIntContentFor(DEBRU_Position, SUCON_Position, content,
				DEBRU_Length);
	}

	/**
	 * DEBRU_get Method
	 * @return
	 */
	public String get_DEBRU_Value()
	{
		return getCompleteContentForSegment().substring(DEBRU_Position - 1,
				SUCON_Position - 1);
	}

	/**
	 * DEBRU_set Method
	 * @param content
	 * @return
	 */
	public int set_DEBRU_Value(int content)
	{
		return setIntContentFor(DEBRU_Position, SUCON_Position, content,
				DEBRU_Length);
	}

	/**
	 * DEBRU_get Method
	 * @return
	 */
	public int get_DEBRU_Int_Value()
	{
		// Parses the same 3 columns that get_DEBRU_Value returns as text.
		return getIntContentFor(DEBRU_Position, SUCON_Position,
				getCompleteContentForSegment().substring(DEBRU_Position - 1,
						SUCON_Position - 1), DEBRU_Length);
	}

	/**
	 * SUCON_set Method
	 * @param content
	 * @return
	 */
	public int set_SUCON_Value(String content)
	{
		return setCharContentFor(SUCON_Position, OPERA_Position, content,
				SUCON_Length);
	}

	/**
	 * SUCON_get Method
	 * @return
	 */
	public String get_SUCON_Value()
	{
		return getCompleteContentForSegment().substring(SUCON_Position - 1,
				OPERA_Position - 1);
	}

	/**
	 * OPERA_set Method
	 * @param content
	 * @return
	 */
	public int set_OPERA_Value(String content)
	{
		return setCharContentFor(OPERA_Position, GRRUSOU_Position, content,
				OPERA_Length);
	}

	/**
	 * OPERA_get Method
	 * @return
	 */
	public String get_OPERA_Value()
	{
		return getCompleteContentForSegment().substring(OPERA_Position - 1,
				GRRUSOU_Position - 1);
	}

	/**
	 * GRRUSOU_set Method
	 * @param content
	 * @return
	 */
	public int set_GRRUSOU_Value(String content)
	{
		// Writes all 14 columns of GRRUSOU, including the subfields exposed by the cached GRRUSOU
		// and GRRUSOUZ wrappers.
		return setCharContentFor(GRRUSOU_Position, CONDIE_Position, content,
				GRRUSOU_Length);
	}

	/**
	 * GRRUSOU_get Method
	 * @return
	 */
	public GRRUSOU get_GRRUSOU_Groupe_Value()
	{
		if (aGRRUSOURubGroupe == null)
		{
			aGRRUSOURubGroupe = new GRRUSOU(this, GRRUSOU_Position);
		}
		return aGRRUSOURubGroupe;
	}

	/**
	 * CONDIE_set Method
	 * @param content
	 * @return
	 */
	public int set_CONDIE_Value(String content)
	{
		return setCharContentFor(CONDIE_Position, GRPICTUA_Position, content,
				CONDIE_Length);
	}

	/**
	 * CONDIE_get Method
	 * @return
	 */
	public String get_CONDIE_Value()
	{
		return getCompleteContentForSegment().substring(CONDIE_Position - 1,
				GRPICTUA_Position - 1);
	}

	/**
	 * GRPICTUA_set Method
	 * @param content
	 * @return
	 */
	public int set_GRPICTUA_Value(String content)
	{
		// Writes all 27 columns of GRPICTUA, covering both PICTUS and PICTUC.
		return setCharContentFor(GRPICTUA_Position, RBWZ_Position, content,
				GRPICTUA_Length);
	}

	/**
	 * GRPICTUA_get Method
	 * @return
	 */
	public GRPICTUA get_GRPICTUA_Groupe_Value()
	{
		if (aGRPICTUARubGroupe == null)
		{
			aGRPICTUARubGroupe = new GRPICTUA(this, GRPICTUA_Position);
		}
		return aGRPICTUARubGroupe;
	}

	/**
	 * RBWZ_set Method
	 * @param content
	 * @return
	 */
	public int set_RBWZ_Value(String content)
	{
		return setCharContentFor(RBWZ_Position, LIRUB_Position, content,
				RBWZ_Length);
	}

	/**
	 * RBWZ_get Method
	 * @return
	 */
	public String get_RBWZ_Value()
	{
		return getCompleteContentForSegment().substring(RBWZ_Position - 1,
				LIRUB_Position - 1);
	}

	/**
	 * LIRUB_set Method
	 * @param content
	 * @return
	 */
	public int set_LIRUB_Value(String content)
	{
		return setCharContentFor(LIRUB_Position, DEFRUB_Position, content,
				LIRUB_Length);
	}

	/**
	 * LIRUB_get Method
	 * @return
	 */
	public String get_LIRUB_Value()
	{
		return getCompleteContentForSegment().substring(LIRUB_Position - 1,
				DEFRUB_Position - 1);
	}

	/**
	 * DEFRUB_set Method
	 * @param content
	 * @return
	 */
	public int set_DEFRUB_Value(String content)
	{
		// As the last field, it has no next position, so Total_Length + 1 (122) serves as the
		// exclusive end.
		return setCharContentFor(DEFRUB_Position, Total_Length + 1, content,
				DEFRUB_Length);
	}

	/**
	 * DEFRUB_get Method
	 * @return
	 */
	public String get_DEFRUB_Value()
	{
		// Reads from position 121 to the end of the content instead of a fixed span, so it yields
		// exactly DEFRUB_Length (1) character only while the content is exactly Total_Length long.
		return getCompleteContentForSegment().substring(DEFRUB_Position - 1);
	}
	
}
