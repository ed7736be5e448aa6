/*
 * Describes a fixed-width 151-character record as nested groups of fields. Each field is addressed
 * by a 1-based position and a length, counted from the start of its enclosing group. EY25 holds a
 * 35-character leading part and the GRPR25 group. GRPR25 holds GRCARTED plus single fields,
 * GRCARTED holds GRI25 and GRDINST, and GRI25 holds GRNULIG. Each field setter passes its start,
 * the next field's start and its length to setCharContentFor, and each getter cuts the matching
 * span from getCompleteContentForSegment. Sub-group objects are built on first request with their
 * parent and start position, then reused.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EY25 extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-h03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Stays null until the first call to get_GRPR25_Groupe_Value, which fills it.
	 */
	private GRPR25 aGRPR25RubGroupe;
	/**
	 * GRPR25 starts right after the 35-character leading part, so 35 plus GRPR25_Length 116 gives
	 * the record's Total_Length of 151.
	 */
	private static int GRPR25_Position = 36;
	private static int GRPR25_Length = 116;

	/**
	 * Lays out 116 characters: GRCARTED at 1-76, FILLER1 at 77-78, PROGR at 79-84 and FILLER2 at
	 * 85-111, then five one-character fields at 112 to 116. Each position is the previous position
	 * plus its length.
	 */
	public class GRPR25 extends PacbaseSegmentGroupe {

		private GRCARTED aGRCARTEDRubGroupe;
		private int GRCARTED_Position = 1;
		private int GRCARTED_Length = 76;
		private int FILLER1_Position = 77;
		private int FILLER1_Length = 2;
		private int PROGR_Position = 79;
		private int PROGR_Length = 6;
		private int FILLER2_Position = 85;
		private int FILLER2_Length = 27;
		private int XINDL_Position = 112;
		private int XINDL_Length = 1;
		private int XINDC_Position = 113;
		private int XINDC_Length = 1;
		private int B1UN_Position = 114;
		private int B1UN_Length = 1;
		private int XINDF_Position = 115;
		private int XINDF_Length = 1;
		private int XPARM_Position = 116;
		private int XPARM_Length = 1;
		private int Total_Length = 116;

		/**
		 * Spans 76 characters: GRI25 at 1-9, DNULI at 10 and GRDINST at 11-76.
		 */
		public class GRCARTED extends PacbaseSegmentGroupe {

			private GRI25 aGRI25RubGroupe;
			private int GRI25_Position = 1;
			private int GRI25_Length = 9;
			private int DNULI_Position = 10;
			private int DNULI_Length = 1;
			private GRDINST aGRDINSTRubGroupe;
			private int GRDINST_Position = 11;
			private int GRDINST_Length = 66;
			private int Total_Length = 76;

			/**
			 * Nine characters: DSECT at 1, DCHAP at 2-3, DSCHA at 4, DPARA at 5-6 and the GRNULIG
			 * group at 7-9.
			 */
			public class GRI25 extends PacbaseSegmentGroupe {

				private int DSECT_Position = 1;
				private int DSECT_Length = 1;
				private int DCHAP_Position = 2;
				private int DCHAP_Length = 2;
				private int DSCHA_Position = 4;
				private int DSCHA_Length = 1;
				private int DPARA_Position = 5;
				private int DPARA_Length = 2;
				private GRNULIG aGRNULIGRubGroupe;
				private int GRNULIG_Position = 7;
				private int GRNULIG_Length = 3;
				private int Total_Length = 9;

				/**
				 * Three-character group whose only field, NULI8, fills it completely.
				 */
				public class GRNULIG extends PacbaseSegmentGroupe {

					private int NULI8_Position = 1;
					private int NULI8_Length = 3;
					private int Total_Length = 3;

					/**
					 * Every group constructor follows the same three steps: set the parent, set
					 * the start position within that parent, and set the group's own Total_Length.
					 */
					public GRNULIG(GenericPacbaseSegment group, int beginningIndexInGroup)
					{
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}

					public int set_NULI8_Value( String aContent )
					{
						// As the last field, it has no following start to use as its end bound, so
						// Total_Length + 1 (here 4) stands one past its final position.
						return setCharContentFor(NULI8_Position, Total_Length + 1 , aContent, NULI8_Length);
					}

					public String get_NULI8_Value( )
					{
						// The last field is read from its start to the end of the returned
						// content, with no end index.
						return getCompleteContentForSegment().substring(NULI8_Position -1 );
					}

				}

				public GRI25(GenericPacbaseSegment group, int beginningIndexInGroup)
				{
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_DSECT_Value( String aContent )
				{
					// The next field's start serves as the exclusive end, so DSECT covers position
					// 1 only, with end 2.
					return setCharContentFor(DSECT_Position, DCHAP_Position , aContent, DSECT_Length);
				}

				public String get_DSECT_Value( )
				{
					// Subtracting 1 turns the 1-based positions into String indices: substring(0,
					// 1) yields the single DSECT character.
					return getCompleteContentForSegment().substring(DSECT_Position -1, DCHAP_Position-1);
				}
				public int set_DCHAP_Value( String aContent )
				{
					return setCharContentFor(DCHAP_Position, DSCHA_Position , aContent, DCHAP_Length);
				}

				public String get_DCHAP_Value( )
				{
					return getCompleteContentForSegment().substring(DCHAP_Position -1, DSCHA_Position-1);
				}
				public int set_DSCHA_Value( String aContent )
				{
					return setCharContentFor(DSCHA_Position, DPARA_Position , aContent, DSCHA_Length);
				}

				public String get_DSCHA_Value( )
				{
					return getCompleteContentForSegment().substring(DSCHA_Position -1, DPARA_Position-1);
				}
				public int set_DPARA_Value( String aContent )
				{
					return setCharContentFor(DPARA_Position, GRNULIG_Position , aContent, DPARA_Length);
				}

				public String get_DPARA_Value( )
				{
					return getCompleteContentForSegment().substring(DPARA_Position -1, GRNULIG_Position-1);
				}

				public int set_GRNULIG_Value( String aContent )
				{
					// Writes the whole three-character GRNULIG span, positions 7 to 9, in one call
					// with end bound 10.
					return setCharContentFor(GRNULIG_Position, Total_Length + 1 , aContent, GRNULIG_Length);
				}

				public GRNULIG get_GRNULIG_Groupe_Value()
				{
					// Creates the GRNULIG view once, starting at position 7 of this group, and
					// returns the same object on later calls.
					if ( aGRNULIGRubGroupe == null) {
					 aGRNULIGRubGroupe = new GRNULIG(this, GRNULIG_Position);
					}
					return aGRNULIGRubGroupe;
				}

			}

			public class GRDINST extends PacbaseSegmentGroupe {

				private int DINST1_Position = 1;
				private int DINST1_Length = 1;
				private int DINST2_Position = 2;
				private int DINST2_Length = 65;
				private int Total_Length = 66;

				public GRDINST(GenericPacbaseSegment group, int beginningIndexInGroup)
				{
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_DINST1_Value( String aContent )
				{
					return setCharContentFor(DINST1_Position, DINST2_Position , aContent, DINST1_Length);
				}

				public String get_DINST1_Value( )
				{
					return getCompleteContentForSegment().substring(DINST1_Position -1, DINST2_Position-1);
				}
				public int set_DINST2_Value( String aContent )
				{
					// DINST2 runs from 2 to 66, which is 65 characters, with end bound
					// Total_Length + 1 = 67.
					return setCharContentFor(DINST2_Position, Total_Length + 1 , aContent, DINST2_Length);
				}

				public String get_DINST2_Value( )
				{
					return getCompleteContentForSegment().substring(DINST2_Position -1 );
				}

			}

			public GRCARTED(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_GRI25_Value( String aContent )
			{
				// Writes all nine GRI25 characters in one call, ending before DNULI at 10.
				return setCharContentFor(GRI25_Position, DNULI_Position , aContent, GRI25_Length);
			}

			public GRI25 get_GRI25_Groupe_Value()
			{
				if ( aGRI25RubGroupe == null) {
				 aGRI25RubGroupe = new GRI25(this, GRI25_Position);
				}
				return aGRI25RubGroupe;
			}
			public int set_DNULI_Value( String aContent )
			{
				return setCharContentFor(DNULI_Position, GRDINST_Position , aContent, DNULI_Length);
			}

			public String get_DNULI_Value( )
			{
				return getCompleteContentForSegment().substring(DNULI_Position -1, GRDINST_Position-1);
			}

			public int set_GRDINST_Value( String aContent )
			{
				// Writes the 66-character GRDINST span from 11 with end bound 77.
				return setCharContentFor(GRDINST_Position, Total_Length + 1 , aContent, GRDINST_Length);
			}

			public GRDINST get_GRDINST_Groupe_Value()
			{
				if ( aGRDINSTRubGroupe == null) {
				 aGRDINSTRubGroupe = new GRDINST(this, GRDINST_Position);
				}
				return aGRDINSTRubGroupe;
			}

		}

		public GRPR25(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRCARTED_Value( String aContent )
		{
			// Writes the full 76-character GRCARTED span, ending where FILLER1 begins at 77.
			return setCharContentFor(GRCARTED_Position, FILLER1_Position , aContent, GRCARTED_Length);
		}

		public GRCARTED get_GRCARTED_Groupe_Value()
		{
			if ( aGRCARTEDRubGroupe == null) {
			 aGRCARTEDRubGroupe = new GRCARTED(this, GRCARTED_Position);
			}
			return aGRCARTEDRubGroupe;
		}
		public int set_FILLER1_Value( String aContent )
		{
			return setCharContentFor(FILLER1_Position, PROGR_Position , aContent, FILLER1_Length);
		}

		public String get_FILLER1_Value( )
		{
			return getCompleteContentForSegment().substring(FILLER1_Position -1, PROGR_Position-1);
		}
		public int set_PROGR_Value( String aContent )
		{
			return setCharContentFor(PROGR_Position, FILLER2_Position , aContent, PROGR_Length);
		}

		public String get_PROGR_Value( )
		{
			// PROGR is read as substring(78, 84), six characters, ending where FILLER2 begins.
			return getCompleteContentForSegment().substring(PROGR_Position -1, FILLER2_Position-1);
		}
		public int set_FILLER2_Value( String aContent )
		{
			return setCharContentFor(FILLER2_Position, XINDL_Position , aContent, FILLER2_Length);
		}

		public String get_FILLER2_Value( )
		{
			return getCompleteContentForSegment().substring(FILLER2_Position -1, XINDL_Position-1);
		}
		public int set_XINDL_Value( String aContent )
		{
			return setCharContentFor(XINDL_Position, XINDC_Position , aContent, XINDL_Length);
		}

		public String get_XINDL_Value( )
		{
			return getCompleteContentForSegment().substring(XINDL_Position -1, XINDC_Position-1);
		}
		public int set_XINDC_Value( String aContent )
		{
			return setCharContentFor(XINDC_Position, B1UN_Position , aContent, XINDC_Length);
		}

		public String get_XINDC_Value( )
		{
			return getCompleteContentForSegment().substring(XINDC_Position -1, B1UN_Position-1);
		}
		public int set_B1UN_Value( String aContent )
		{
			return setCharContentFor(B1UN_Position, XINDF_Position , aContent, B1UN_Length);
		}

		public String get_B1UN_Value( )
		{
			return getCompleteContentForSegment().substring(B1UN_Position -1, XINDF_Position-1);
		}
		public int set_XINDF_Value( String aContent )
		{
			return setCharContentFor(XINDF_Position, XPARM_Position , aContent, XINDF_Length);
		}

		public String get_XINDF_Value( )
		{
			return getCompleteContentForSegment().substring(XINDF_Position -1, XPARM_Position-1);
		}
		public int set_XPARM_Value( String aContent )
		{
			// XPARM sits at the final position 116, so its end bound is 117.
			return setCharContentFor(XPARM_Position, Total_Length + 1 , aContent, XPARM_Length);
		}

		public String get_XPARM_Value( )
		{
			return getCompleteContentForSegment().substring(XPARM_Position -1 );
		}

	}
	/**
	 * Whole-record length: the 35 leading characters plus the 116 characters of GRPR25.
	 */
	private static int Total_Length = 151;

	public EY25()
	{
	   // Starts from a string of spaces and passes Total_Length with it to initializeWith.
	   this.initializeWith("                                                                                                    ", Total_Length);
	}
	public EY25(String aContent)
	{
	   // Prepends one space to the given content before passing it, together with Total_Length, to
	   // initializeWith.
	   this.initializeWith(" " + aContent, Total_Length);
	}
	public int set_GRCLEEY_Value( String aContent )
	{
		// Covers positions 1 to 35, the part before GRPR25. Its length, GRPR25_Position - 1, is
		// derived rather than stored, so it follows any change to GRPR25_Position.
		return setCharContentFor(1, GRPR25_Position , aContent, GRPR25_Position-1);
	}

	public int set_GRPR25_Value( String aContent )
	{
		// Writes the 116 GRPR25 characters from position 36, with end bound 152.
		return setCharContentFor(GRPR25_Position, Total_Length + 1 , aContent, GRPR25_Length);
	}

	public GRPR25 get_GRPR25_Groupe_Value()
	{
		// Builds the GRPR25 view at position 36 with this segment as parent only on the first
		// call; later calls return the cached object.
		if ( aGRPR25RubGroupe == null) {
		 aGRPR25RubGroupe = new GRPR25(this, GRPR25_Position);
		}
		return aGRPR25RubGroupe;
	}

}
