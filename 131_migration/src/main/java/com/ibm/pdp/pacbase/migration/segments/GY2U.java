package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment layout GY2U; field positions are 1-based columns of the segment content.
 */

public class GY2U extends PacbaseSegment{

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	// Elementary fields
	private static int NDMVT_Position = 1;
	
	/**
	 * Each position is the previous position plus its length: NDMVT 1+1 puts GRPAFTAB at 2, and
	 * 2+10 puts GRIMAG77 at 12. Changing a length means shifting every later position and
	 * Total_Length.
	 */
	private static int NDMVT_Length = 1;
	

	// Groups
	// Rub groups

	private GRPAFTAB aGRPAFTABRubGroupe;
	
	private static int GRPAFTAB_Position = 2;
	
	private static int GRPAFTAB_Length = 10;
	

	// Rub groups

	private GRIMAG77 aGRIMAG77RubGroupe;
	
	private static int GRIMAG77_Position = 12;
	
	private static int GRIMAG77_Length = 73;
	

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
		 * 10 = 3 + 3 + 4. This must equal GRPAFTAB_Length in the segment, which reserves columns 2
		 * to 11.
		 */
		private int Total_Length = 10;
		

		/**
		 * Positions inside a group restart at 1 and are read from beginningIndexInGroup in the
		 * mother group.
		 */
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/**
		 * Setter of group element GRTYENT3
		 */
		public int set_GRTYENT3_Value(String s){
			// The second argument is the next field's position, used as the exclusive end: 1 to 4
			// covers columns 1 to 3, which matches length 3. Inserting a field means changing the
			// neighbouring setter's end argument too.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, s, GRTYENT3_Length);
		}
	
		/**
		 * Getter of group element GRTYENT3
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value(){
			// Created on the first request and cached, so later calls return the same view
			// instance bound to this group.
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
			// Total_Length here is this group's own 10, which shadows the segment's 84, so the
			// exclusive end is 11.
			return setCharContentFor(X04_Position, Total_Length+1, s, X04_Length);
		}
	
		/**
		 * Getter of elementary element X04
		 */
		public String get_X04_Value(){
			// Position 7 becomes index 6. There is no end index, so the result runs to the end of
			// the returned content and its width follows that content rather than X04_Length.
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
			

			/**
			 * 3 = X01A 1 + X02A 2. This matches GRTYENT3_Length in GRPAFTAB.
			 */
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
				// 1-based column 1 becomes substring(0, 1), so the end index is the next field's
				// position minus one.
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
			

			/**
			 * 3 = X01 1 + DUSEN 2. This matches GRTYPAF3_Length in GRPAFTAB.
			 */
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


	// Group GRIMAG77
	
	public class GRIMAG77 extends PacbaseSegmentGroupe
	{

		//X(6)
		
		private int COMAN_Position = 1;
		
		private int COMAN_Length = 6;
		

		//X(2)
		
		private int MUCHA_Position = 7;
		
		private int MUCHA_Length = 2;
		

		//X(2)
		
		private int MUSCH_Position = 9;
		
		private int MUSCH_Length = 2;
		

		// Segments

		private GR9NULIG aGR9NULIGRubGroupe;
		
		/**
		 * Columns 11 to 13 can be written either whole through set_GR9NULIG_Value or through the
		 * subgroup view, and both write the same columns.
		 */
		private int GR9NULIG_Position = 11;
		
		private int GR9NULIG_Length = 3;
		

		//X(1)
		
		private int PTYP1_Position = 14;
		
		private int PTYP1_Length = 1;
		

		//X(1)
		
		private int PTYP2_Position = 15;
		
		private int PTYP2_Length = 1;
		

		//X(1)
		
		private int PSAUT_Position = 16;
		
		private int PSAUT_Length = 1;
		

		//X(1)
		
		private int SOULI_Position = 17;
		
		private int SOULI_Length = 1;
		

		//X(1)
		
		private int MARG1_Position = 18;
		
		private int MARG1_Length = 1;
		

		//X(1)
		
		private int MARG2_Position = 19;
		
		private int MARG2_Length = 1;
		

		//X(50)
		
		private int COMPO_Position = 20;
		
		/**
		 * COMPO takes group columns 20 to 69. Offset by the group's start of 12, those are segment
		 * columns 31 to 80.
		 */
		private int COMPO_Length = 50;
		

		//X(4)
		
		private int PINDIC_Position = 70;
		
		/**
		 * PINDIC fills the last four group columns, 70 to 73, which are segment columns 81 to 84.
		 */
		private int PINDIC_Length = 4;
		

		/**
		 * 73 = 6 + 2 + 2 + 3 + six 1-column fields + 50 + 4. This must equal GRIMAG77_Length in
		 * the segment.
		 */
		private int Total_Length = 73;
		

		public GRIMAG77(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/**
		 * Setter of elementary element COMAN
		 */
		public int set_COMAN_Value(String s){
			return setCharContentFor(COMAN_Position, MUCHA_Position, s, COMAN_Length);
		}
	
		/**
		 * Getter of elementary element COMAN
		 */
		public String get_COMAN_Value(){
			return getCompleteContentForSegment().substring(COMAN_Position-1, MUCHA_Position-1);
		}
	
		/**
		 * Setter of elementary element MUCHA
		 */
		public int set_MUCHA_Value(String s){
			return setCharContentFor(MUCHA_Position, MUSCH_Position, s, MUCHA_Length);
		}
	
		/**
		 * Getter of elementary element MUCHA
		 */
		public String get_MUCHA_Value(){
			return getCompleteContentForSegment().substring(MUCHA_Position-1, MUSCH_Position-1);
		}
	
		/**
		 * Setter of elementary element MUSCH
		 */
		public int set_MUSCH_Value(String s){
			return setCharContentFor(MUSCH_Position, GR9NULIG_Position, s, MUSCH_Length);
		}
	
		/**
		 * Getter of elementary element MUSCH
		 */
		public String get_MUSCH_Value(){
			return getCompleteContentForSegment().substring(MUSCH_Position-1, GR9NULIG_Position-1);
		}
	
		/**
		 * Setter of group element GR9NULIG
		 */
		public int set_GR9NULIG_Value(String s){
			return setCharContentFor(GR9NULIG_Position, PTYP1_Position, s, GR9NULIG_Length);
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
		 * Setter of elementary element PTYP1
		 */
		public int set_PTYP1_Value(String s){
			return setCharContentFor(PTYP1_Position, PTYP2_Position, s, PTYP1_Length);
		}
	
		/**
		 * Getter of elementary element PTYP1
		 */
		public String get_PTYP1_Value(){
			return getCompleteContentForSegment().substring(PTYP1_Position-1, PTYP2_Position-1);
		}
	
		/**
		 * Setter of elementary element PTYP2
		 */
		public int set_PTYP2_Value(String s){
			return setCharContentFor(PTYP2_Position, PSAUT_Position, s, PTYP2_Length);
		}
	
		/**
		 * Getter of elementary element PTYP2
		 */
		public String get_PTYP2_Value(){
			return getCompleteContentForSegment().substring(PTYP2_Position-1, PSAUT_Position-1);
		}
	
		/**
		 * Setter of elementary element PSAUT
		 */
		public int set_PSAUT_Value(String s){
			return setCharContentFor(PSAUT_Position, SOULI_Position, s, PSAUT_Length);
		}
	
		/**
		 * Getter of elementary element PSAUT
		 */
		public String get_PSAUT_Value(){
			return getCompleteContentForSegment().substring(PSAUT_Position-1, SOULI_Position-1);
		}
	
		/**
		 * Setter of elementary element SOULI
		 */
		public int set_SOULI_Value(String s){
			return setCharContentFor(SOULI_Position, MARG1_Position, s, SOULI_Length);
		}
	
		/**
		 * Getter of elementary element SOULI
		 */
		public String get_SOULI_Value(){
			return getCompleteContentForSegment().substring(SOULI_Position-1, MARG1_Position-1);
		}
	
		/**
		 * Setter of elementary element MARG1
		 */
		public int set_MARG1_Value(String s){
			return setCharContentFor(MARG1_Position, MARG2_Position, s, MARG1_Length);
		}
	
		/**
		 * Getter of elementary element MARG1
		 */
		public String get_MARG1_Value(){
			return getCompleteContentForSegment().substring(MARG1_Position-1, MARG2_Position-1);
		}
	
		/**
		 * Setter of elementary element MARG2
		 */
		public int set_MARG2_Value(String s){
			return setCharContentFor(MARG2_Position, COMPO_Position, s, MARG2_Length);
		}
	
		/**
		 * Getter of elementary element MARG2
		 */
		public String get_MARG2_Value(){
			return getCompleteContentForSegment().substring(MARG2_Position-1, COMPO_Position-1);
		}
	
		/**
		 * Setter of elementary element COMPO
		 */
		public int set_COMPO_Value(String s){
			return setCharContentFor(COMPO_Position, PINDIC_Position, s, COMPO_Length);
		}
	
		/**
		 * Getter of elementary element COMPO
		 */
		public String get_COMPO_Value(){
			return getCompleteContentForSegment().substring(COMPO_Position-1, PINDIC_Position-1);
		}
	
		/**
		 * Setter of elementary element PINDIC
		 */
		public int set_PINDIC_Value(String s){
			// The inner Total_Length of 73 applies here, so the exclusive end is 74.
			return setCharContentFor(PINDIC_Position, Total_Length+1, s, PINDIC_Length);
		}
	
		/**
		 * Getter of elementary element PINDIC
		 */
		public String get_PINDIC_Value(){
			return getCompleteContentForSegment().substring(PINDIC_Position-1);
		}
	

		// Subgroups
	
	
		public class GR9NULIG extends PacbaseSegmentGroupe
		{

			//X(3)
			
			private int MULIG_Position = 1;
			
			private int MULIG_Length = 3;
			

			private int Total_Length = 3;
			

			public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			/**
			 * Setter of elementary element MULIG
			 */
			public int set_MULIG_Value(String s){
				// MULIG fills the whole 3-column subgroup, so its exclusive end is Total_Length+1
				// = 4.
				return setCharContentFor(MULIG_Position, Total_Length+1, s, MULIG_Length);
			}
		
			/**
			 * Getter of elementary element MULIG
			 */
			public String get_MULIG_Value(){
				return getCompleteContentForSegment().substring(MULIG_Position-1);
			}
		
		}// end of subgroup GR9NULIG
	

	}// end of group GRIMAG77

	/**
	 * 84 = NDMVT 1 + GRPAFTAB 10 + GRIMAG77 73. The last setter uses 85 as its exclusive end, so
	 * this must stay equal to the sum of the field lengths.
	 */
	private static int Total_Length = 84;
	

	public GY2U() {
		super();
		// Built from a string of spaces only, with Total_Length 84 as the width argument.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	public GY2U(String s) {
		super();
		// A space is put before s, so each character of s sits one place further right in the
		// string passed on. A null s becomes the text "null" after that space rather than raising
		// an exception.
		this.initializeWith(" "+s, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation t) {
		// The call is compiled against the static type GY2U, so the transform overload chosen is
		// the one that accepts GY2U.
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
		// Writes all 10 group columns as one string, covering GRTYENT3, GRTYPAF3 and X04 at once.
		return setCharContentFor(GRPAFTAB_Position, GRIMAG77_Position, s, GRPAFTAB_Length);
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
	 * Setter of group element GRIMAG77
	 */
	public int set_GRIMAG77_Value(String s){
		// Here Total_Length is the segment's 84, so the exclusive end is 85.
		return setCharContentFor(GRIMAG77_Position, Total_Length+1, s, GRIMAG77_Length);
	}

	/**
	 * Getter of group element GRIMAG77
	 */
	public GRIMAG77 get_GRIMAG77_Groupe_Value(){
		if (aGRIMAG77RubGroupe == null) {
			aGRIMAG77RubGroupe = new GRIMAG77(this,GRIMAG77_Position);
		}
		return aGRIMAG77RubGroupe;
	}


}
