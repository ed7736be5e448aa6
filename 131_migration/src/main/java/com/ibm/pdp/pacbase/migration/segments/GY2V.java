package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment layout GY2V; field positions are 1-based columns of the segment content.
 */

public class GY2V extends PacbaseSegment{

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	// Elementary fields
	private static int NDMVT_Position = 1;

	private static int NDMVT_Length = 1;


	// Groups
	// Rub groups

	private GRPAFTAB aGRPAFTABRubGroupe;

	private static int GRPAFTAB_Position = 2;

	private static int GRPAFTAB_Length = 10;


	// Group GRPAFTAB

	public class GRPAFTAB extends PacbaseSegmentGroupe
	{

		// Segments

		private GRTYENT3 aGRTYENT3RubGroupe;

		private int GRTYENT3_Position = 1;

		private int GRTYENT3_Length = 3;


		// Segments

		private GRTYPAF3 aGRTYPAF3RubGroupe;

		private int GRTYPAF3_Position = 4;

		private int GRTYPAF3_Length = 3;


		//X(4)

		private int X04_Position = 7;

		private int X04_Length = 4;


		/**
		 * 10 = 3 + 3 + 4. This must equal GRPAFTAB_Length, columns 2 to 11 of the segment.
		 */
		private int Total_Length = 10;


		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/**
		 * Setter of group element GRTYENT3
		 */
		public int set_GRTYENT3_Value(String s){
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, s, GRTYENT3_Length);
		}

		/**
		 * Getter of group element GRTYENT3
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value(){
			// Created once and cached, so later calls return the same view.
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this,GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		/**
		 * Setter of group element GRTYPAF3
		 */
		public int set_GRTYPAF3_Value(String s){
			return setCharContentFor(GRTYPAF3_Position, X04_Position, s, GRTYPAF3_Length);
		}

		/**
		 * Getter of group element GRTYPAF3
		 */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value(){
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this,GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		/**
		 * Setter of elementary element X04
		 */
		public int set_X04_Value(String s){
			// This group's Total_Length of 10 shadows the segment's 80, so the exclusive end is
			// 11.
			return setCharContentFor(X04_Position, Total_Length+1, s, X04_Length);
		}

		/**
		 * Getter of elementary element X04
		 */
		public String get_X04_Value(){
			return getCompleteContentForSegment().substring(X04_Position-1);
		}


		public class GRTYENT3 extends PacbaseSegmentGroupe
		{

			//X(1)

			private int X01A_Position = 1;

			private int X01A_Length = 1;


			//X(2)

			private int X02A_Position = 2;

			private int X02A_Length = 2;


			private int Total_Length = 3;


			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			/**
			 * Setter of elementary element X01A
			 */
			public int set_X01A_Value(String s){
				return setCharContentFor(X01A_Position, X02A_Position, s, X01A_Length);
			}

			/**
			 * Getter of elementary element X01A
			 */
			public String get_X01A_Value(){
				return getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1);
			}

			/**
			 * Setter of elementary element X02A
			 */
			public int set_X02A_Value(String s){
				return setCharContentFor(X02A_Position, Total_Length+1, s, X02A_Length);
			}

			/**
			 * Getter of elementary element X02A
			 */
			public String get_X02A_Value(){
				return getCompleteContentForSegment().substring(X02A_Position-1);
			}

		}// end of subgroup GRTYENT3


		public class GRTYPAF3 extends PacbaseSegmentGroupe
		{

			//X(1)

			private int X01_Position = 1;

			private int X01_Length = 1;


			//X(2)

			private int DUSEN_Position = 2;

			private int DUSEN_Length = 2;


			private int Total_Length = 3;


			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			/**
			 * Setter of elementary element X01
			 */
			public int set_X01_Value(String s){
				return setCharContentFor(X01_Position, DUSEN_Position, s, X01_Length);
			}

			/**
			 * Getter of elementary element X01
			 */
			public String get_X01_Value(){
				return getCompleteContentForSegment().substring(X01_Position-1, DUSEN_Position-1);
			}

			/**
			 * Setter of elementary element DUSEN
			 */
			public int set_DUSEN_Value(String s){
				return setCharContentFor(DUSEN_Position, Total_Length+1, s, DUSEN_Length);
			}

			/**
			 * Getter of elementary element DUSEN
			 */
			public String get_DUSEN_Value(){
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			}

		}// end of subgroup GRTYPAF3


	}// end of group GRPAFTAB


	//X(6)

	private static int SYNCO_Position = 12;

	private static int SYNCO_Length = 6;


	// Rub groups

	private GR9NULIG aGR9NULIGRubGroupe;

	/**
	 * 12 + 6 from SYNCO gives 18. In this segment GR9NULIG sits directly in the segment at columns
	 * 18 to 20.
	 */
	private static int GR9NULIG_Position = 18;

	private static int GR9NULIG_Length = 3;


	//X(1)

	private static int SYNTY_Position = 21;

	private static int SYNTY_Length = 1;


	//X(20)

	private static int SYNMO_Position = 22;

	private static int SYNMO_Length = 20;


	//X(29)

	private static int VALIFG_Position = 42;

	private static int VALIFG_Length = 29;


	//999

	private static int SYNLO_Position = 71;

	/**
	 * This marks a 3-digit numeric field, columns 71 to 73. Its setters go through
	 * setIntContentFor, and an int getter exists beside the raw string getter.
	 */
	private static int SYNLO_Length = 3;


	//X(1)

	private static int SYNGE_Position = 74;

	private static int SYNGE_Length = 1;


	//X(6)

	private static int SYNRF_Position = 75;

	private static int SYNRF_Length = 6;


	/**
	 * 80 = 1 + 10 + 6 + 3 + 1 + 20 + 29 + 3 + 1 + 6. SYNRF's setter uses 81 as its exclusive end,
	 * so this must stay equal to the sum of the field lengths.
	 */
	private static int Total_Length = 80;


	// Group GR9NULIG


	public class GR9NULIG extends PacbaseSegmentGroupe
	{

		//999

		private int NULIG_Position = 1;

		private int NULIG_Length = 3;


		private int Total_Length = 3;


		public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/**
		 * Setter of elementary element NULIG
		 */
		public int set_NULIG_Value(String s){
			// This field fills the whole 3-column subgroup, so the setter ends at Total_Length+1 =
			// 4.
			return setIntContentFor(NULIG_Position, Total_Length+1, s, NULIG_Length);
		}

		/**
		 * Getter of elementary element NULIG
		 */
		public String get_NULIG_Value(){
			// There is no end index, so the width follows the returned content rather than
			// NULIG_Length.
			return getCompleteContentForSegment().substring(NULIG_Position-1);
		}

		/**
		 * Setter of elementary element NULIG
		 */
		public int set_NULIG_Value(int i){
			// int overload of the setter above, with the same columns and the same numeric path.
			return setIntContentFor(NULIG_Position, Total_Length+1, i, NULIG_Length);
		}

		/**
		 * Getter of elementary element NULIG
		 */
		public int get_NULIG_Int_Value(){
			// Numeric counterpart of get_NULIG_Value, read from the subgroup's digit columns.
			return getIntContentFor(NULIG_Position, Total_Length+1, getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);
		}

	}// end of group GR9NULIG

	public GY2V() {
		super();
		// Built from spaces only, with Total_Length 80 as the width argument.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	public GY2V(String s) {
		super();
		// The prepended space shifts s one place right. A null s turns into the text "null" after
		// the space.
		this.initializeWith(" "+s, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation t) {
		// Resolved against the static type GY2V, so the transform overload chosen is the one that
		// accepts GY2V.
		t.transform(this);
	}

	/**
	 * Setter of elementary element NDMVT
	 */
	public int set_NDMVT_Value(String s){
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, s, NDMVT_Length);
	}

	/**
	 * Getter of elementary element NDMVT
	 */
	public String get_NDMVT_Value(){
		return getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
	}

	/**
	 * Setter of group element GRPAFTAB
	 */
	public int set_GRPAFTAB_Value(String s){
		// The exclusive end is SYNCO_Position 12, because in this layout GRPAFTAB is followed by
		// elementary fields instead of a second group.
		return setCharContentFor(GRPAFTAB_Position, SYNCO_Position, s, GRPAFTAB_Length);
	}

	/**
	 * Getter of group element GRPAFTAB
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value(){
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this,GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	/**
	 * Setter of elementary element SYNCO
	 */
	public int set_SYNCO_Value(String s){
		return setCharContentFor(SYNCO_Position, GR9NULIG_Position, s, SYNCO_Length);
	}

	/**
	 * Getter of elementary element SYNCO
	 */
	public String get_SYNCO_Value(){
		return getCompleteContentForSegment().substring(SYNCO_Position-1, GR9NULIG_Position-1);
	}

	/**
	 * Setter of group element GR9NULIG
	 */
	public int set_GR9NULIG_Value(String s){
		return setCharContentFor(GR9NULIG_Position, SYNTY_Position, s, GR9NULIG_Length);
	}

	/**
	 * Getter of group element GR9NULIG
	 */
	public GR9NULIG get_GR9NULIG_Groupe_Value(){
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this,GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
	}

	/**
	 * Setter of elementary element SYNTY
	 */
	public int set_SYNTY_Value(String s){
		return setCharContentFor(SYNTY_Position, SYNMO_Position, s, SYNTY_Length);
	}

	/**
	 * Getter of elementary element SYNTY
	 */
	public String get_SYNTY_Value(){
		return getCompleteContentForSegment().substring(SYNTY_Position-1, SYNMO_Position-1);
	}

	/**
	 * Setter of elementary element SYNMO
	 */
	public int set_SYNMO_Value(String s){
		return setCharContentFor(SYNMO_Position, VALIFG_Position, s, SYNMO_Length);
	}

	/**
	 * Getter of elementary element SYNMO
	 */
	public String get_SYNMO_Value(){
		return getCompleteContentForSegment().substring(SYNMO_Position-1, VALIFG_Position-1);
	}

	/**
	 * Setter of elementary element VALIFG
	 */
	public int set_VALIFG_Value(String s){
		return setCharContentFor(VALIFG_Position, SYNLO_Position, s, VALIFG_Length);
	}

	/**
	 * Getter of elementary element VALIFG
	 */
	public String get_VALIFG_Value(){
		return getCompleteContentForSegment().substring(VALIFG_Position-1, SYNLO_Position-1);
	}

	/**
	 * Setter of elementary element SYNLO
	 */
	public int set_SYNLO_Value(String s){
		// The String setter also takes the numeric path, so text written here is handled as a
		// number and not as plain characters.
		return setIntContentFor(SYNLO_Position, SYNGE_Position, s, SYNLO_Length);
	}

	/**
	 * Getter of elementary element SYNLO
	 */
	public String get_SYNLO_Value(){
		return getCompleteContentForSegment().substring(SYNLO_Position-1, SYNGE_Position-1);
	}

	/**
	 * Setter of elementary element SYNLO
	 */
	public int set_SYNLO_Value(int i){
		return setIntContentFor(SYNLO_Position, SYNGE_Position, i, SYNLO_Length);
	}

	/**
	 * Getter of elementary element SYNLO
	 */
	public int get_SYNLO_Int_Value(){
		// The span is given twice, once as positions 71 to 74 and again as the 3-character
		// substring cut from those columns.
		return getIntContentFor(SYNLO_Position, SYNGE_Position, getCompleteContentForSegment().substring(SYNLO_Position-1, SYNGE_Position-1), SYNLO_Length);
	}

	/**
	 * Setter of elementary element SYNGE
	 */
	public int set_SYNGE_Value(String s){
		return setCharContentFor(SYNGE_Position, SYNRF_Position, s, SYNGE_Length);
	}

	/**
	 * Getter of elementary element SYNGE
	 */
	public String get_SYNGE_Value(){
		return getCompleteContentForSegment().substring(SYNGE_Position-1, SYNRF_Position-1);
	}

	/**
	 * Setter of elementary element SYNRF
	 */
	public int set_SYNRF_Value(String s){
		// Here Total_Length is the segment's 80, so the exclusive end is 81.
		return setCharContentFor(SYNRF_Position, Total_Length+1, s, SYNRF_Length);
	}

	/**
	 * Getter of elementary element SYNRF
	 */
	public String get_SYNRF_Value(){
		return getCompleteContentForSegment().substring(SYNRF_Position-1);
	}


}
