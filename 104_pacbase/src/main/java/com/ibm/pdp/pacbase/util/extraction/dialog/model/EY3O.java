package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment of 143 characters: GRCLEEY at 1 to 35 and GROPTION at 36 to 143 (35 + 108 =
 * 143). GROPTION nests three 20-character subgroups, and at each level positions are relative to
 * the immediate mother group.
 */
public class EY3O extends PacbaseSegment
{
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"+
           "5725-h03\n"+
           "(C) Copyright Acme Software Inc. 2010, 2014.   All rights reserved.\n"+
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.";
	
	
	/**
	* Subgroup GROPTION
	*/
	public class GROPTION extends PacbaseSegmentGroupe
	{
		/**
		* Subgroup GRUSRSUF
		*/
		public class GRUSRSUF extends PacbaseSegmentGroupe
		{
			/**
			 * Each of the three subgroups splits 20 characters into a 15-character name and a
			 * 5-character filler (15 + 5 = 20). They differ only in their field names.
			 */
			private int PRONAM_Position = 1;
			private int PRONAM_Length = 15;
			private int FILLER1_Position = 16;
			private int FILLER1_Length = 5;
			
			private int Total_Length = 20 ;


			public GRUSRSUF(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}



			/**
			* Initialize the plain field PRONAM with String value
			*/
			public int set_PRONAM_Value(String content)
			{
				return setCharContentFor(PRONAM_Position, FILLER1_Position, content, PRONAM_Length);
			}

			/**
			* Retrieve the String value of the plain field PRONAM 
			*/
			public String get_PRONAM_Value()
			{
				return (getCompleteContentForSegment().substring(PRONAM_Position-1, FILLER1_Position-1));
			}


			/**
			* Initialize the plain field FILLER1 with String value
			*/
			public int set_FILLER1_Value(String content)
			{
				// The filler is the last field in the subgroup, so its end bound is 20 + 1 = 21
				// and its getter reads to the end of the content.
				return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
			}

			/**
			* Retrieve the String value of the plain field FILLER1 
			*/
			public String get_FILLER1_Value()
			{
				return (getCompleteContentForSegment().substring(FILLER1_Position-1));
			}



		}

		/**
		* Subgroup GRUSRCOD
		*/
		public class GRUSRCOD extends PacbaseSegmentGroupe
		{
			private int PROCSE_Position = 1;
			private int PROCSE_Length = 15;
			private int FILLER2_Position = 16;
			private int FILLER2_Length = 5;
			
			private int Total_Length = 20 ;


			public GRUSRCOD(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}



			/**
			* Initialize the plain field PROCSE with String value
			*/
			public int set_PROCSE_Value(String content)
			{
				return setCharContentFor(PROCSE_Position, FILLER2_Position, content, PROCSE_Length);
			}

			/**
			* Retrieve the String value of the plain field PROCSE 
			*/
			public String get_PROCSE_Value()
			{
				return (getCompleteContentForSegment().substring(PROCSE_Position-1, FILLER2_Position-1));
			}


			/**
			* Initialize the plain field FILLER2 with String value
			*/
			public int set_FILLER2_Value(String content)
			{
				return setCharContentFor(FILLER2_Position, Total_Length + 1, content, FILLER2_Length);
			}

			/**
			* Retrieve the String value of the plain field FILLER2 
			*/
			public String get_FILLER2_Value()
			{
				return (getCompleteContentForSegment().substring(FILLER2_Position-1));
			}



		}

		/**
		* Subgroup GRPRXSUF
		*/
		public class GRPRXSUF extends PacbaseSegmentGroupe
		{
			private int PROCIT_Position = 1;
			private int PROCIT_Length = 15;
			private int FILLER3_Position = 16;
			private int FILLER3_Length = 5;
			
			private int Total_Length = 20 ;


			public GRPRXSUF(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}



			/**
			* Initialize the plain field PROCIT with String value
			*/
			public int set_PROCIT_Value(String content)
			{
				return setCharContentFor(PROCIT_Position, FILLER3_Position, content, PROCIT_Length);
			}

			/**
			* Retrieve the String value of the plain field PROCIT 
			*/
			public String get_PROCIT_Value()
			{
				return (getCompleteContentForSegment().substring(PROCIT_Position-1, FILLER3_Position-1));
			}


			/**
			* Initialize the plain field FILLER3 with String value
			*/
			public int set_FILLER3_Value(String content)
			{
				return setCharContentFor(FILLER3_Position, Total_Length + 1, content, FILLER3_Length);
			}

			/**
			* Retrieve the String value of the plain field FILLER3 
			*/
			public String get_FILLER3_Value()
			{
				return (getCompleteContentForSegment().substring(FILLER3_Position-1));
			}



		}

		/**
		 * GROPTION layout: five 20-character slots at 1, 21, 41, 61 and 81, then PREFIX at 101 to
		 * 108 (5 × 20 + 8 = 108). DATSUF and CLSCOD share the slot width but are plain fields with
		 * getters, not subgroups.
		 */
		private int GRUSRSUF_Position = 1;
		private int GRUSRSUF_Length = 20;
		private int GRUSRCOD_Position = 21;
		private int GRUSRCOD_Length = 20;
		private int DATSUF_Position = 41;
		private int DATSUF_Length = 20;
		private int GRPRXSUF_Position = 61;
		private int GRPRXSUF_Length = 20;
		private int CLSCOD_Position = 81;
		private int CLSCOD_Length = 20;
		private int PREFIX_Position = 101;
		private int PREFIX_Length = 8;
		
		/**
		 * Must match the outer GROPTION_Length. PREFIX's setter uses Total_Length + 1 = 109 as its
		 * exclusive end.
		 */
		private int Total_Length = 108 ;


		public GROPTION(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}



		/**
		* Initialize GRUSRSUF with String value
		*/
		public int set_GRUSRSUF_Value(String content)
		{
				// Covers the same 20 positions as the GRUSRSUF subgroup's PRONAM and FILLER1
				// together, filler included.
				return setCharContentFor(GRUSRSUF_Position, GRUSRCOD_Position, content, GRUSRSUF_Length);
		}

		private GRUSRSUF aGRUSRSUFRubGroupe;
		/**
		* Retrieve Subgroup GRUSRSUF 
		*/
		public GRUSRSUF get_GRUSRSUF_Groupe_Value()
		{
				// Built on the first call with this GROPTION as its mother, so GRUSRSUF positions
				// count from GROPTION's position 1, not from the segment start. Later calls reuse
				// the same instance.
				if (aGRUSRSUFRubGroupe == null)
				{
					aGRUSRSUFRubGroupe = new GRUSRSUF(this, GRUSRSUF_Position);
				}
				return (aGRUSRSUFRubGroupe);
		}


		/**
		* Initialize GRUSRCOD with String value
		*/
		public int set_GRUSRCOD_Value(String content)
		{
				return setCharContentFor(GRUSRCOD_Position, DATSUF_Position, content, GRUSRCOD_Length);
		}

		private GRUSRCOD aGRUSRCODRubGroupe;
		/**
		* Retrieve Subgroup GRUSRCOD 
		*/
		public GRUSRCOD get_GRUSRCOD_Groupe_Value()
		{
				if (aGRUSRCODRubGroupe == null)
				{
					aGRUSRCODRubGroupe = new GRUSRCOD(this, GRUSRCOD_Position);
				}
				return (aGRUSRCODRubGroupe);
		}


		/**
		* Initialize DATSUF with String value
		*/
		public int set_DATSUF_Value(String content)
		{
			return setCharContentFor(DATSUF_Position, GRPRXSUF_Position, content, DATSUF_Length);
		}

		/**
		* Retrieve the String value of the plain field DATSUF 
		*/
		public String get_DATSUF_Value()
		{
			return (getCompleteContentForSegment().substring(DATSUF_Position-1, GRPRXSUF_Position-1));
		}


		/**
		* Initialize GRPRXSUF with String value
		*/
		public int set_GRPRXSUF_Value(String content)
		{
				return setCharContentFor(GRPRXSUF_Position, CLSCOD_Position, content, GRPRXSUF_Length);
		}

		private GRPRXSUF aGRPRXSUFRubGroupe;
		/**
		* Retrieve Subgroup GRPRXSUF 
		*/
		public GRPRXSUF get_GRPRXSUF_Groupe_Value()
		{
				if (aGRPRXSUFRubGroupe == null)
				{
					aGRPRXSUFRubGroupe = new GRPRXSUF(this, GRPRXSUF_Position);
				}
				return (aGRPRXSUFRubGroupe);
		}


		/**
		* Initialize CLSCOD with String value
		*/
		public int set_CLSCOD_Value(String content)
		{
			return setCharContentFor(CLSCOD_Position, PREFIX_Position, content, CLSCOD_Length);
		}

		/**
		* Retrieve the String value of the plain field CLSCOD 
		*/
		public String get_CLSCOD_Value()
		{
			return (getCompleteContentForSegment().substring(CLSCOD_Position-1, PREFIX_Position-1));
		}


		/**
		* Initialize PREFIX with String value
		*/
		public int set_PREFIX_Value(String content)
		{
			return setCharContentFor(PREFIX_Position, Total_Length + 1, content, PREFIX_Length);
		}

		/**
		* Retrieve the String value of the plain field PREFIX 
		*/
		public String get_PREFIX_Value()
		{
			return (getCompleteContentForSegment().substring(PREFIX_Position-1));
		}



	}

	/**
	 * 36 is the 35 characters of GRCLEEY plus 1.
	 */
	private static int GROPTION_Position = 36;
	private static int GROPTION_Length = 108;

	private GROPTION aGROPTIONRubGroupe;

	/**
	 * GRCLEEY (35) + GROPTION (108) = 143.
	 */
	private static int Total_Length = 143 ;


	public EY3O()
	{
		super();
		initializeWith("                                                                                                    ",Total_Length);
	}


	public EY3O(String content)
	{
		super();
		initializeWith(" "+content, Total_Length);
	}


	/**
	* Initialize GRCLEEY with String value
	*/
	public int set_GRCLEEY_Value(String content)
	{
			return setCharContentFor(1, GROPTION_Position, content, 35);
	}

	/**
	* Initialize GROPTION with String value
	*/
	public int set_GROPTION_Value(String content)
	{
		return setCharContentFor(GROPTION_Position, Total_Length + 1, content, GROPTION_Length);
	}

	/**
	* Retrieve Subgroup GROPTION 
	*/
	public GROPTION get_GROPTION_Groupe_Value()
	{
			// GROPTION is created once and cached here. Its own subgroup views are cached inside
			// it, so the whole chain of views is reused across calls.
			if (aGROPTIONRubGroupe == null)
			{
				aGROPTIONRubGroupe = new GROPTION(this, GROPTION_Position);
			}
			return (aGROPTIONRubGroupe);
	}



}
