/*
 * Maps a fixed-width 118-column text record onto named fields, using 1-based start columns. Each
 * getter slices getCompleteContentForSegment from a field's start up to the next field's start.
 * Each setter passes that pair of columns and the field's width to setCharContentFor. Columns 2–11
 * share the same nested GRPAFTAB group layout as the neighbouring segment classes, created lazily
 * and cached. The record ends with a 55-column DEFSYN field.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY70 extends PacbaseSegment
{

   
   public static final String copyright = 
			"Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
   
      /**
       * Inner group over the ten columns that begin at segment column 2. Its subgroups sit at
       * group positions 1–3 and 4–6, and X04 at 7–10.
       */
      public class GRPAFTAB extends PacbaseSegmentGroupe
      {
			public class GRTYENT3 extends PacbaseSegmentGroupe
      			{	  
      			private int X01A_Position = 1;
      			private int X01A_Length = 1 ;

      			private int X02A_Position = 2;
      			private int X02A_Length = 2 ;

      			/**
      			 * Must follow the lengths it sums, because instance initialisers run in textual
      			 * order; here it equals 1 + 2 = 3.
      			 */
      			private int Total_Length = X01A_Length + X02A_Length ;

      			public GRTYENT3(GenericPacbaseSegment group,
      			int beginningIndexInGroup)
      			{
      				setMotherGroup(group);
      				setBeginningIndexInGroup(beginningIndexInGroup);
      				setLengthGroup(Total_Length);
      			}

      			public int set_X01A_Value(String  content)
      			{
      				return setCharContentFor(X01A_Position,X02A_Position,content,X01A_Length);
      			}

      			public String get_X01A_Value()
      			{
      				return getCompleteContentForSegment().substring((X01A_Position -1), (X02A_Position -1));
      			}

      			public int set_X02A_Value(String  content)
      			{
      				// The end bound Total_Length + 1 = 4 lies just past the subgroup, because X02A
      				// has no following field.
      				return setCharContentFor(X02A_Position,(Total_Length + 1),content,X02A_Length);
      			}

      			public String get_X02A_Value()
      			{
      				return getCompleteContentForSegment().substring((X02A_Position -1));
      			}

      		}
			public class GRTYPAF3 extends PacbaseSegmentGroupe
      			{	  
      			private int X01_Position = 1;
      			private int X01_Length = 1 ;

      			private int DUSEN_Position = 2;
      			private int DUSEN_Length = 2 ;

      			private int Total_Length = X01_Length + DUSEN_Length ;

      			public GRTYPAF3(GenericPacbaseSegment group,
      			int beginningIndexInGroup)
      			{
      				setMotherGroup(group);
      				setBeginningIndexInGroup(beginningIndexInGroup);
      				setLengthGroup(Total_Length);
      			}

      			public int set_X01_Value(String  content)
      			{
      				return setCharContentFor(X01_Position,DUSEN_Position,content,X01_Length);
      			}

      			public String get_X01_Value()
      			{
      				return getCompleteContentForSegment().substring((X01_Position -1), (DUSEN_Position -1));
      			}

      			public int set_DUSEN_Value(String  content)
      			{
      				return setCharContentFor(DUSEN_Position,(Total_Length + 1),content,DUSEN_Length);
      			}

      			public String get_DUSEN_Value()
      			{
      				return getCompleteContentForSegment().substring((DUSEN_Position -1));
      			}

      		}
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3 ;

		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3 ;

		private int X04_Position = 7;
		private int X04_Length = 4 ;

		/**
		 * 3 + 3 + 4 = 10, matching the outer GRPAFTAB_Length, so the group's parts exactly fill
		 * its columns.
		 */
		private int Total_Length = GRTYENT3_Length + GRTYPAF3_Length + X04_Length ;


		public GRPAFTAB (GenericPacbaseSegment group,
		int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String  content)
		{

			return setCharContentFor(GRTYENT3_Position,GRTYPAF3_Position,content,GRTYENT3_Length);
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if(aGRTYENT3RubGroupe==null){
				// Lazily created once and reused. It registers this group as its mother, with the
				// subgroup starting at group position 1.
				aGRTYENT3RubGroupe= new GRTYENT3(this,GRTYENT3_Position);
		    	}
				return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String  content)
		{

			return setCharContentFor(GRTYPAF3_Position,X04_Position,content,GRTYPAF3_Length);
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if(aGRTYPAF3RubGroupe==null){
				aGRTYPAF3RubGroupe= new GRTYPAF3(this,GRTYPAF3_Position);
		    	}
				return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String  content)
		{
			return setCharContentFor(X04_Position,(Total_Length + 1),content,X04_Length);
		}

		public String get_X04_Value()
		{
			// Open-ended substring, so X04 reads to the end of the returned content rather than a
			// fixed four characters.
			return getCompleteContentForSegment().substring((X04_Position -1));
		}


      }
   /**
    * Each Position is the previous Position plus the previous Length, for example 2 + 10 = 12 for
    * COMER. Accessors end a field at the next field's Position, so later positions must move if a
    * length changes.
    */
   private static int NDMVT_Position = 1;
   private static int NDMVT_Length = 1 ;

   private GRPAFTAB aGRPAFTABRubGroupe;
   private static int GRPAFTAB_Position = 2;
   private static int GRPAFTAB_Length = 10 ;

   private static int COMER_Position = 12;
   private static int COMER_Length = 6 ;

   private static int LIMER_Position = 18;
   private static int LIMER_Length = 36 ;

   private static int COMEM_Position = 54;
   private static int COMEM_Length = 10 ;

   private static int DEFSYN_Position = 64;
   private static int DEFSYN_Length = 55 ;

   /**
    * Static initialisation runs in declaration order, so this must stay below every length it
    * reads. The lengths 1+10+6+36+10+55 give 118.
    */
   private static int Total_Length = NDMVT_Length+GRPAFTAB_Length+COMER_Length+LIMER_Length+COMEM_Length+DEFSYN_Length;

public GY70 (String content)
   {
   		// The added blank occupies column 1 (NDMVT), so the first character of the caller's text
   		// falls at column 2, the start of GRPAFTAB.
   		initializeWith(" "+content,Total_Length);
   }

public GY70 ()
 {
 		// No-argument form: starts from a run of blanks instead of caller text, and adds no extra
 		// leading blank.
 		initializeWith("                                                                                                    ",Total_Length);
 }

public void acceptTransformation(Transformation t)
{
	// Sends the segment to the transformation; overload selection uses the static type GY70.
	t.transform(this);
}

   public int set_NDMVT_Value(String  content)
   {

       return setCharContentFor(NDMVT_Position,GRPAFTAB_Position,content,NDMVT_Length);
   }

   public String get_NDMVT_Value()
   {
       return getCompleteContentForSegment().substring((NDMVT_Position -1), (GRPAFTAB_Position -1));
   }

   public int set_GRPAFTAB_Value(String  content)
   {

       return setCharContentFor(GRPAFTAB_Position,COMER_Position,content,GRPAFTAB_Length);
   }

   public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
   		if(aGRPAFTABRubGroupe==null){
   			// First call builds the group at column 2 with this segment as its mother. Later calls
   			// return the same object.
   			aGRPAFTABRubGroupe= new GRPAFTAB(this,GRPAFTAB_Position);
       	}
   		return aGRPAFTABRubGroupe;
   }

   public int set_COMER_Value(String  content)
   {

       return setCharContentFor(COMER_Position,LIMER_Position,content,COMER_Length);
   }

   public String get_COMER_Value()
   {
       // Worked case: COMER at 12 and LIMER at 18 give substring(11, 17), six characters.
       return getCompleteContentForSegment().substring((COMER_Position -1), (LIMER_Position -1));
   }

   public int set_LIMER_Value(String  content)
   {

       return setCharContentFor(LIMER_Position,COMEM_Position,content,LIMER_Length);
   }

   public String get_LIMER_Value()
   {
       // LIMER spans columns 18–53: substring(17, 53) yields 36 characters.
       return getCompleteContentForSegment().substring((LIMER_Position -1), (COMEM_Position -1));
   }

   public int set_COMEM_Value(String  content)
   {

       return setCharContentFor(COMEM_Position,DEFSYN_Position,content,COMEM_Length);
   }

   public String get_COMEM_Value()
   {
       return getCompleteContentForSegment().substring((COMEM_Position -1), (DEFSYN_Position -1));
   }

   public int set_DEFSYN_Value(String  content)
   {
       // DEFSYN is last, so Total_Length + 1 (119) ends its range.
       return setCharContentFor(DEFSYN_Position,(Total_Length + 1),content,DEFSYN_Length);
   }

   public String get_DEFSYN_Value()
   {
       // Reads from column 64 to the end of the content, so the result's length follows the stored
       // string.
       return getCompleteContentForSegment().substring((DEFSYN_Position -1));
   }

}
