package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment of 80 characters. GRCLEEY fills positions 1 to 35 and the GRE02V subgroup
 * fills positions 36 to 80 (35 + 45 = 80). All positions are 1-based.
 */
public class EY2V extends PacbaseSegment
{
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"+
           "5725-h03\n"+
           "(C) Copyright Acme Software Inc. 2010, 2014.   All rights reserved.\n"+
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.";
	
	
	/**
	* Subgroup GRE02V
	*/
	public class GRE02V extends PacbaseSegmentGroupe
	{
		/**
		 * GRE02V layout, 1-based within the group. Each field starts where the previous one ends:
		 * PICTUI at 7 is CRUREF's 1 plus its length 6, and DATSEP at 45 takes the last of the 45
		 * positions. Setters and getters end each field at the next field's Position. Inserting,
		 * removing or resizing a field therefore means shifting every later Position and editing
		 * the accessors on both sides.
		 */
		private int CRUREF_Position = 1;
		private int CRUREF_Length = 6;
		private int PICTUI_Position = 7;
		private int PICTUI_Length = 10;
		private int USAGEI_Position = 17;
		private int USAGEI_Length = 1;
		/**
		 * LORUBI, NIVIN and NIVRU are numeric and are written through setIntContentFor. They are
		 * 5, 2 and 2 characters wide, so a three-digit value such as 100 is wider than NIVIN or
		 * NIVRU.
		 */
		private int LORUBI_Position = 18;
		private int LORUBI_Length = 5;
		private int TYDAT_Position = 23;
		private int TYDAT_Length = 1;
		private int VRUOBL_Position = 24;
		private int VRUOBL_Length = 1;
		private int VRUCTR_Position = 25;
		private int VRUCTR_Length = 1;
		private int NIVIN_Position = 26;
		private int NIVIN_Length = 2;
		private int VRUPRE_Position = 28;
		private int VRUPRE_Length = 1;
		private int VNULI_Position = 29;
		private int VNULI_Length = 6;
		private int VRULGR_Position = 35;
		private int VRULGR_Length = 6;
		private int GROUP_Position = 41;
		private int GROUP_Length = 1;
		private int INDIC_Position = 42;
		private int INDIC_Length = 1;
		private int NIVRU_Position = 43;
		private int NIVRU_Length = 2;
		private int DATSEP_Position = 45;
		private int DATSEP_Length = 1;
		
		/**
		 * Must equal DATSEP_Position + DATSEP_Length - 1 and the outer GRE02V_Length. The DATSEP
		 * setter uses Total_Length + 1 as its exclusive end.
		 */
		private int Total_Length = 45 ;


		/**
		 * Binds the group to its mother and to the 1-based start it occupies there. The field
		 * positions above are counted from that start.
		 */
		public GRE02V(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}



		/**
		* Initialize the plain field CRUREF with String value
		*/
		public int set_CRUREF_Value(String content)
		{
			return setCharContentFor(CRUREF_Position, PICTUI_Position, content, CRUREF_Length);
		}

		/**
		* Retrieve the String value of the plain field CRUREF 
		*/
		public String get_CRUREF_Value()
		{
			// Positions are 1-based, while substring is 0-based with an exclusive end, hence the
			// -1 on both bounds. For example, CRUREF at 1 to 6 reads indexes 0 to 5.
			return (getCompleteContentForSegment().substring(CRUREF_Position-1, PICTUI_Position-1));
		}


		/**
		* Initialize the plain field PICTUI with String value
		*/
		public int set_PICTUI_Value(String content)
		{
			return setCharContentFor(PICTUI_Position, USAGEI_Position, content, PICTUI_Length);
		}

		/**
		* Retrieve the String value of the plain field PICTUI 
		*/
		public String get_PICTUI_Value()
		{
			return (getCompleteContentForSegment().substring(PICTUI_Position-1, USAGEI_Position-1));
		}


		/**
		* Initialize the plain field USAGEI with String value
		*/
		public int set_USAGEI_Value(String content)
		{
			return setCharContentFor(USAGEI_Position, LORUBI_Position, content, USAGEI_Length);
		}

		/**
		* Retrieve the String value of the plain field USAGEI 
		*/
		public String get_USAGEI_Value()
		{
			return (getCompleteContentForSegment().substring(USAGEI_Position-1, LORUBI_Position-1));
		}


		/**
		* Initialize the plain field LORUBI with String value
		*/
		public int set_LORUBI_Value(String content)
		{
			return setIntContentFor(LORUBI_Position, TYDAT_Position, content, LORUBI_Length);
		}

		/**
		* Initialize the plain field LORUBI with int value
		*/
		public int set_LORUBI_Value(int value)
		{
			return setIntContentFor(LORUBI_Position, TYDAT_Position, value, LORUBI_Length);
		}

		/**
		* Retrieve the String value of the plain field LORUBI 
		*/
		public String get_LORUBI_Value()
		{
			return (getCompleteContentForSegment().substring(LORUBI_Position-1, TYDAT_Position-1));
		}
		
		/**
		 * Retrieve the int value of the plain field LORUBI 
		*/
		public int get_LORUBI_Int_Value()
		{
			// The five raw characters are read as text first and then passed to getIntContentFor
			// for conversion.
			return (getIntContentFor(LORUBI_Position, TYDAT_Position,
					getCompleteContentForSegment().substring(LORUBI_Position-1, TYDAT_Position-1), LORUBI_Length));
		}


		/**
		* Initialize the plain field TYDAT with String value
		*/
		public int set_TYDAT_Value(String content)
		{
			return setCharContentFor(TYDAT_Position, VRUOBL_Position, content, TYDAT_Length);
		}

		/**
		* Retrieve the String value of the plain field TYDAT 
		*/
		public String get_TYDAT_Value()
		{
			return (getCompleteContentForSegment().substring(TYDAT_Position-1, VRUOBL_Position-1));
		}


		/**
		* Initialize the plain field VRUOBL with String value
		*/
		public int set_VRUOBL_Value(String content)
		{
			return setCharContentFor(VRUOBL_Position, VRUCTR_Position, content, VRUOBL_Length);
		}

		/**
		* Retrieve the String value of the plain field VRUOBL 
		*/
		public String get_VRUOBL_Value()
		{
			return (getCompleteContentForSegment().substring(VRUOBL_Position-1, VRUCTR_Position-1));
		}


		/**
		* Initialize the plain field VRUCTR with String value
		*/
		public int set_VRUCTR_Value(String content)
		{
			return setCharContentFor(VRUCTR_Position, NIVIN_Position, content, VRUCTR_Length);
		}

		/**
		* Retrieve the String value of the plain field VRUCTR 
		*/
		public String get_VRUCTR_Value()
		{
			return (getCompleteContentForSegment().substring(VRUCTR_Position-1, NIVIN_Position-1));
		}


		/**
		* Initialize the plain field NIVIN with String value
		*/
		public int set_NIVIN_Value(String content)
		{
			return setIntContentFor(NIVIN_Position, VRUPRE_Position, content, NIVIN_Length);
		}

		/**
		* Initialize the plain field NIVIN with int value
		*/
		public int set_NIVIN_Value(int value)
		{
			return setIntContentFor(NIVIN_Position, VRUPRE_Position, value, NIVIN_Length);
		}

		/**
		* Retrieve the String value of the plain field NIVIN 
		*/
		public String get_NIVIN_Value()
		{
			return (getCompleteContentForSegment().substring(NIVIN_Position-1, VRUPRE_Position-1));
		}
		
		/**
		 * Retrieve the int value of the plain field NIVIN 
		 */
		public int get_NIVIN_Int_Value()
		{
			return (getIntContentFor(NIVIN_Position, VRUPRE_Position,
					getCompleteContentForSegment().substring(NIVIN_Position-1, VRUPRE_Position-1), NIVIN_Length));
		}


		/**
		* Initialize the plain field VRUPRE with String value
		*/
		public int set_VRUPRE_Value(String content)
		{
			return setCharContentFor(VRUPRE_Position, VNULI_Position, content, VRUPRE_Length);
		}

		/**
		* Retrieve the String value of the plain field VRUPRE 
		*/
		public String get_VRUPRE_Value()
		{
			return (getCompleteContentForSegment().substring(VRUPRE_Position-1, VNULI_Position-1));
		}


		/**
		* Initialize the plain field VNULI with String value
		*/
		public int set_VNULI_Value(String content)
		{
			return setCharContentFor(VNULI_Position, VRULGR_Position, content, VNULI_Length);
		}

		/**
		* Retrieve the String value of the plain field VNULI 
		*/
		public String get_VNULI_Value()
		{
			return (getCompleteContentForSegment().substring(VNULI_Position-1, VRULGR_Position-1));
		}


		/**
		* Initialize the plain field VRULGR with String value
		*/
		public int set_VRULGR_Value(String content)
		{
			return setCharContentFor(VRULGR_Position, GROUP_Position, content, VRULGR_Length);
		}

		/**
		* Retrieve the String value of the plain field VRULGR 
		*/
		public String get_VRULGR_Value()
		{
			return (getCompleteContentForSegment().substring(VRULGR_Position-1, GROUP_Position-1));
		}


		/**
		* Initialize the plain field GROUP with String value
		*/
		public int set_GROUP_Value(String content)
		{
			return setCharContentFor(GROUP_Position, INDIC_Position, content, GROUP_Length);
		}

		/**
		* Retrieve the String value of the plain field GROUP 
		*/
		public String get_GROUP_Value()
		{
			return (getCompleteContentForSegment().substring(GROUP_Position-1, INDIC_Position-1));
		}


		/**
		* Initialize the plain field INDIC with String value
		*/
		public int set_INDIC_Value(String content)
		{
			return setCharContentFor(INDIC_Position, NIVRU_Position, content, INDIC_Length);
		}

		/**
		* Retrieve the String value of the plain field INDIC 
		*/
		public String get_INDIC_Value()
		{
			return (getCompleteContentForSegment().substring(INDIC_Position-1, NIVRU_Position-1));
		}


		/**
		* Initialize the plain field NIVRU with String value
		*/
		public int set_NIVRU_Value(String content)
		{
			return setIntContentFor(NIVRU_Position, DATSEP_Position, content, NIVRU_Length);
		}

		/**
		* Initialize the plain field NIVRU with int value
		*/
		public int set_NIVRU_Value(int value)
		{
			return setIntContentFor(NIVRU_Position, DATSEP_Position, value, NIVRU_Length);
		}

		/**
		* Retrieve the String value of the plain field NIVRU 
		*/
		public String get_NIVRU_Value()
		{
			return (getCompleteContentForSegment().substring(NIVRU_Position-1, DATSEP_Position-1));
		}
		
		/**
		 * Retrieve the int value of the plain field NIVRU 
		 */
		public int get_NIVRU_Int_Value()
		{
			return (getIntContentFor(NIVRU_Position, DATSEP_Position,
					getCompleteContentForSegment().substring(NIVRU_Position-1, DATSEP_Position-1), NIVRU_Length));
		}


		/**
		* Initialize the plain field DATSEP with String value
		*/
		public int set_DATSEP_Value(String content)
		{
			// DATSEP has no following field, so its end bound is one past the group's last
			// position (45 + 1 = 46).
			return setCharContentFor(DATSEP_Position, Total_Length + 1, content, DATSEP_Length);
		}

		/**
		* Retrieve the String value of the plain field DATSEP 
		*/
		public String get_DATSEP_Value()
		{
			// Reads to the end of the content rather than to a fixed bound, so the result is a
			// single character only when the content ends at position 45.
			return (getCompleteContentForSegment().substring(DATSEP_Position-1));
		}



	}

	/**
	 * 36 is the 35 characters of GRCLEEY plus 1. These statics are not final, so assigning them
	 * changes the layout for every EY2V.
	 */
	private static int GRE02V_Position = 36;
	private static int GRE02V_Length = 45;

	private GRE02V aGRE02VRubGroupe;

	/**
	 * GRCLEEY (35) + GRE02V (45) = 80.
	 */
	private static int Total_Length = 80 ;


	public EY2V()
	{
		super();
		initializeWith("                                                                                                    ",Total_Length);
	}


	public EY2V(String content)
	{
		super();
		initializeWith(" "+content, Total_Length);
	}


	/**
	* Initialize GRCLEEY with String value
	*/
	public int set_GRCLEEY_Value(String content)
	{
			// GRCLEEY has no named constants. Its length is 35 and it ends just before
			// GRE02V_Position.
			return setCharContentFor(1, GRE02V_Position, content, 35);
	}

	/**
	* Initialize GRE02V with String value
	*/
	public int set_GRE02V_Value(String content)
	{
		return setCharContentFor(GRE02V_Position, Total_Length + 1, content, GRE02V_Length);
	}

	/**
	* Retrieve Subgroup GRE02V 
	*/
	public GRE02V get_GRE02V_Groupe_Value()
	{
			// The subgroup view is created on the first call and reused afterwards, so every call
			// returns the same instance.
			if (aGRE02VRubGroupe == null)
			{
				aGRE02VRubGroupe = new GRE02V(this, GRE02V_Position);
			}
			return (aGRE02VRubGroupe);
	}



}
