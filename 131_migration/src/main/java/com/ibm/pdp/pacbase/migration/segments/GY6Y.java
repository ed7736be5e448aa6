/*
 * Maps a fixed-width 70-column text record onto named fields. Each field is read and written by
 * its 1-based start column and the start column of the field that follows it. Getters slice the
 * string returned by getCompleteContentForSegment with substring. Setters pass that same pair of
 * columns, plus the field's width, to setCharContentFor. Columns 2–11 can also be reached as a
 * nested group, built on first request and then cached, which holds two three-column subgroups and
 * a four-column field whose positions count from 1 inside the group.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY6Y extends PacbaseSegment
{

   
   public static final String copyright = 
			"Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
   
      /**
       * Inner (non-static) view of the ten columns that start at segment column 2, so each
       * instance belongs to one GY6Y. Its own positions restart at 1: GRTYENT3 covers 1–3,
       * GRTYPAF3 covers 4–6 and X04 covers 7–10, which adds up to the outer GRPAFTAB_Length of 10.
       */
      public class GRPAFTAB extends PacbaseSegmentGroupe
      {
			/**
			 * Three-column subgroup at group positions 1–3: a one-column X01A followed by a
			 * two-column X02A.
			 */
			public class GRTYENT3 extends PacbaseSegmentGroupe
      			{	  
      			private int X01A_Position = 1;
      			private int X01A_Length = 1 ;

      			private int X02A_Position = 2;
      			private int X02A_Length = 2 ;

      			/**
      			 * Instance fields initialise in textual order, so this sum must stay below the two
      			 * lengths it reads; placed above them it would add zeros. The constructor runs
      			 * after the field initialisers and so sees the finished value of 3.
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
      				// With positions 1 and 2 this is substring(0, 1), exactly one character. The
      				// end comes from the next field's start, not from X01A_Length.
      				return getCompleteContentForSegment().substring((X01A_Position -1), (X02A_Position -1));
      			}

      			public int set_X02A_Value(String  content)
      			{
      				// Total_Length + 1 is 4, one past the subgroup's last position, and closes the
      				// range of the last field.
      				return setCharContentFor(X02A_Position,(Total_Length + 1),content,X02A_Length);
      			}

      			public String get_X02A_Value()
      			{
      				// Reads from index 1 to the end of whatever getCompleteContentForSegment
      				// returns, so the width follows that string rather than X02A_Length.
      				return getCompleteContentForSegment().substring((X02A_Position -1));
      			}

      		}
			/**
			 * Same shape as GRTYENT3, with a one-column X01 and a two-column DUSEN. This DUSEN is
			 * separate from the segment-level DUSEN at column 18.
			 */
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
		/**
		 * Cached subgroup that stays null until get_GRTYENT3_Groupe_Value first runs.
		 */
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3 ;

		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3 ;

		private int X04_Position = 7;
		private int X04_Length = 4 ;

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
				// Built once and reused. Passing this makes GRPAFTAB the mother group, and 1 is
				// the subgroup's start inside it.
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
			// Total_Length + 1 is 11, one past the group's last position, and ends X04's range.
			return setCharContentFor(X04_Position,(Total_Length + 1),content,X04_Length);
		}

		public String get_X04_Value()
		{
			return getCompleteContentForSegment().substring((X04_Position -1));
		}


      }
   /**
    * Every Position equals the previous Position plus the previous Length, and each accessor
    * bounds its field by the next field's Position. Changing one length therefore means shifting
    * every later Position by hand.
    */
   private static int NDMVT_Position = 1;
   private static int NDMVT_Length = 1 ;

   private GRPAFTAB aGRPAFTABRubGroupe;
   private static int GRPAFTAB_Position = 2;
   private static int GRPAFTAB_Length = 10 ;

   private static int CENTIT_Position = 12;
   private static int CENTIT_Length = 6 ;

   private static int DUSEN_Position = 18;
   private static int DUSEN_Length = 2 ;

   private static int TYDESM_Position = 20;
   private static int TYDESM_Length = 1 ;

   private static int LIBDE_Position = 21;
   private static int LIBDE_Length = 30 ;

   private static int SSPROG_Position = 51;
   private static int SSPROG_Length = 8 ;

   private static int DUSENP_Position = 59;
   private static int DUSENP_Length = 2 ;

   private static int TOPLIB_Position = 61;
   private static int TOPLIB_Length = 1 ;

   private static int DSIMA1_Position = 62;
   private static int DSIMA1_Length = 2 ;

   private static int CLADU_Position = 64;
   private static int CLADU_Length = 6 ;

   private static int TOPY4_Position = 70;
   private static int TOPY4_Length = 1 ;

   /**
    * Static fields initialise top to bottom, so this sum must stay after every length it adds. The
    * lengths 1+10+6+2+1+30+8+2+1+2+6+1 give 70, which is also TOPY4_Position, the last column.
    */
   private static int Total_Length = NDMVT_Length+GRPAFTAB_Length+CENTIT_Length+DUSEN_Length+TYDESM_Length+LIBDE_Length+SSPROG_Length+DUSENP_Length+TOPLIB_Length+DSIMA1_Length+CLADU_Length+TOPY4_Length;

/**
 * The string handed on has a blank at column 1 (NDMVT) and the first character of content at
 * column 2, where GRPAFTAB begins.
 */
public GY6Y (String content)
   {
   		initializeWith(" "+content,Total_Length);
   }

public GY6Y ()
 {
 		initializeWith("                                                                                                    ",Total_Length);
 }

/**
 * Hands the segment to t. Because this has static type GY6Y here, the transform overload is chosen
 * at compile time for GY6Y or its nearest supertype.
 */
public void acceptTransformation(Transformation t)
{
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

       return setCharContentFor(GRPAFTAB_Position,CENTIT_Position,content,GRPAFTAB_Length);
   }

   public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
   		if(aGRPAFTABRubGroupe==null){
   			// Created on the first call and returned unchanged afterwards. Position 2 tells the
   			// group where its ten columns start.
   			aGRPAFTABRubGroupe= new GRPAFTAB(this,GRPAFTAB_Position);
       	}
   		return aGRPAFTABRubGroupe;
   }

   public int set_CENTIT_Value(String  content)
   {

       return setCharContentFor(CENTIT_Position,DUSEN_Position,content,CENTIT_Length);
   }

   public String get_CENTIT_Value()
   {
       // Worked case: positions 12 and 18 give substring(11, 17), the six characters in columns
       // 12–17.
       return getCompleteContentForSegment().substring((CENTIT_Position -1), (DUSEN_Position -1));
   }

   public int set_DUSEN_Value(String  content)
   {

       return setCharContentFor(DUSEN_Position,TYDESM_Position,content,DUSEN_Length);
   }

   public String get_DUSEN_Value()
   {
       // Columns 18–19 belong to the segment itself, not to the DUSEN inside GRTYPAF3.
       return getCompleteContentForSegment().substring((DUSEN_Position -1), (TYDESM_Position -1));
   }

   public int set_TYDESM_Value(String  content)
   {

       return setCharContentFor(TYDESM_Position,LIBDE_Position,content,TYDESM_Length);
   }

   public String get_TYDESM_Value()
   {
       return getCompleteContentForSegment().substring((TYDESM_Position -1), (LIBDE_Position -1));
   }

   public int set_LIBDE_Value(String  content)
   {

       return setCharContentFor(LIBDE_Position,SSPROG_Position,content,LIBDE_Length);
   }

   public String get_LIBDE_Value()
   {
       // LIBDE is the widest field, columns 21–50, read as substring(20, 50).
       return getCompleteContentForSegment().substring((LIBDE_Position -1), (SSPROG_Position -1));
   }

   public int set_SSPROG_Value(String  content)
   {

       return setCharContentFor(SSPROG_Position,DUSENP_Position,content,SSPROG_Length);
   }

   public String get_SSPROG_Value()
   {
       return getCompleteContentForSegment().substring((SSPROG_Position -1), (DUSENP_Position -1));
   }

   public int set_DUSENP_Value(String  content)
   {

       return setCharContentFor(DUSENP_Position,TOPLIB_Position,content,DUSENP_Length);
   }

   public String get_DUSENP_Value()
   {
       return getCompleteContentForSegment().substring((DUSENP_Position -1), (TOPLIB_Position -1));
   }

   public int set_TOPLIB_Value(String  content)
   {

       return setCharContentFor(TOPLIB_Position,DSIMA1_Position,content,TOPLIB_Length);
   }

   public String get_TOPLIB_Value()
   {
       return getCompleteContentForSegment().substring((TOPLIB_Position -1), (DSIMA1_Position -1));
   }

   public int set_DSIMA1_Value(String  content)
   {

       return setCharContentFor(DSIMA1_Position,CLADU_Position,content,DSIMA1_Length);
   }

   public String get_DSIMA1_Value()
   {
       return getCompleteContentForSegment().substring((DSIMA1_Position -1), (CLADU_Position -1));
   }

   public int set_CLADU_Value(String  content)
   {

       return setCharContentFor(CLADU_Position,TOPY4_Position,content,CLADU_Length);
   }

   public String get_CLADU_Value()
   {
       return getCompleteContentForSegment().substring((CLADU_Position -1), (TOPY4_Position -1));
   }

   public int set_TOPY4_Value(String  content)
   {
       // TOPY4 is the last field, so Total_Length + 1 (71) closes its range where a next field's
       // start would.
       return setCharContentFor(TOPY4_Position,(Total_Length + 1),content,TOPY4_Length);
   }

   public String get_TOPY4_Value()
   {
       // Runs to the end of the content, so any characters past column 70 are returned along with
       // TOPY4.
       return getCompleteContentForSegment().substring((TOPY4_Position -1));
   }

}
