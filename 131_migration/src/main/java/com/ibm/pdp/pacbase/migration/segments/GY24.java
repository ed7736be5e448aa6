package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * 
 * Segment GY24 : accès par position aux rubriques et groupes
 * 
 */
public class GY24 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
 			"5725-H03\n" + //$NON-NLS-1$
 			"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
 			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    //  Propriétés du composant NDMVT ===========================================
    //  Position = 0001, Longueur = 0001

    private static int NDMVT_Position = 1 ;
    private static int NDMVT_Length = 1 ;

    //  Set de NDMVT dans le segment
    public int set_NDMVT_Value(String value_Str){
      // The end bound is the next field's position, GRPAFTAB_Position 2, so NDMVT is exactly one
      // character.
      return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, value_Str, NDMVT_Length);
    }

    //  Récupération de NDMVT du segment
    public String get_NDMVT_Value() {
      // The 1-based position minus one gives the Java index: substring(0, 1).
      return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
    }


    //  Propriétés du groupe GRPAFTAB ===========================================

    private GRPAFTAB aGRPAFTABRubGroupe;

    //  Position = 0002, Longueur = 0010
    private static int GRPAFTAB_Position = 2 ;
    private static int GRPAFTAB_Length = 10 ;

    //  Set de GRPAFTAB dans le segment
    public int set_GRPAFTAB_Value(String value_Str) {
      // Same 2 to 11 span as in GY23, but here the following field is PROGR at 12, which gives the
      // bound.
      return setCharContentFor(GRPAFTAB_Position, PROGR_Position, value_Str, GRPAFTAB_Length);
    }

    //  Récupération du groupe GRPAFTAB
    public GRPAFTAB get_GRPAFTAB_Groupe_Value(){
      // Built on first request and then reused, so all callers share one GRPAFTAB view.
      if (aGRPAFTABRubGroupe == null)
        aGRPAFTABRubGroupe = new GRPAFTAB((GenericPacbaseSegment) this , GRPAFTAB_Position) ;
      return aGRPAFTABRubGroupe ;
    }

    
    //  Propriétés du groupe GRPAFTAB ===========================================
    public class GRPAFTAB extends PacbaseSegmentGroupe {
      private GRTYENT3 aGRTYENT3RubGroupe;
      private int GRTYENT3_Position = 1 ;
      private int GRTYENT3_Length = 3 ;
      private int GRTYPAF3_Position = 4 ;
      private int GRTYPAF3_Length = 3 ;

      //  Propriétés du champ GRTYENT3 ===========================
      //    Position = 0001, Longueur = 0003 

      //  Set de GRTYENT3 dans le segment
      public int set_GRTYENT3_Value(String value_Str) {
        // Positions inside GRPAFTAB count from the group's first character, segment position 2.
        return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, value_Str, GRTYENT3_Length);
      }

      //  Récupération du groupe GRTYENT3
      public GRTYENT3 get_GRTYENT3_Groupe_Value() {
        if ( aGRTYENT3RubGroupe == null )
          aGRTYENT3RubGroupe = new GRTYENT3((GenericPacbaseSegment) this, GRTYENT3_Position ) ;
        return aGRTYENT3RubGroupe ;
      }      
      
      
      //  Propriétés du groupe GRTYENT3 ===========================================
      public class GRTYENT3 extends PacbaseSegmentGroupe { 



        //  Propriétés du champ X01A ===============================
        //    Position = 0001, Longueur = 0001 
        private int X01A_Position = 1 ;
        private int X01A_Length = 1 ;

        //  Set de X01A dans le segment
        public int set_X01A_Value(String value_Str){
          return setCharContentFor(X01A_Position, X02A_Position, value_Str, X01A_Length);
        }

        //  Récupération de X01A du segment
        public String get_X01A_Value() {
          return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
        }

        //  Propriétés du champ X02A ===============================
        //    Position = 0002, Longueur = 0002 
        private int X02A_Position = 2 ;
        private int X02A_Length = 2 ;

        //  Set de X02A dans le segment
        public int set_X02A_Value(String value_Str){
          // Total_Length here is GRTYENT3's own 3, which shadows the outer values, so the bound is
          // 4 and X02A covers group positions 2 and 3.
          return setCharContentFor(X02A_Position, Total_Length + 1, value_Str, X02A_Length);
        }

        //  Récupération de X02A du segment
        public String get_X02A_Value() {
          // The last field of the group, so the getter reads to the end of the content.
          return getCompleteContentForSegment().substring(X02A_Position - 1);
        }


        private int Total_Length = 3 ;

        public GRTYENT3(GenericPacbaseSegment segment , int beginningIndexInGroup){
          super() ;   

          //  Affectation du segment mère
          this.setMotherGroup(segment) ;
          //  Affectation de la position dans le segment mère
          setBeginningIndexInGroup(beginningIndexInGroup) ;
          //  Affectation de la longueur du groupe
          setLengthGroup(Total_Length) ;
        }
      }      

      private GRTYPAF3 aGRTYPAF3RubGroupe;

      //    Position = 0004, Longueur = 0003 

      //  Set de GRTYPAF3 dans le segment
      public int set_GRTYPAF3_Value(String value_Str) {
        return setCharContentFor(GRTYPAF3_Position, X04_Position, value_Str, GRTYPAF3_Length);
      }

      //  Récupération du groupe GRTYPAF3
      public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
        if ( aGRTYPAF3RubGroupe == null ) {
          aGRTYPAF3RubGroupe = new GRTYPAF3((GenericPacbaseSegment) this , GRTYPAF3_Position ) ;
        }
        return aGRTYPAF3RubGroupe ;
      }
      
      //  Propriétés du groupe GRTYPAF3 ===========================================
      public class GRTYPAF3 extends PacbaseSegmentGroupe { 

        //  Propriétés du champ X01 ================================
        //    Position = 0001, Longueur = 0001 

        private int X01_Position = 1 ;
        private int X01_Length = 1 ;

        //  Set de X01 dans le segment
        public int set_X01_Value(String value_Str){
          return setCharContentFor(X01_Position, DUSEN_Position, value_Str, X01_Length);
        }

        //  Récupération de X01 du segment
        public String get_X01_Value(){
          return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
        }

        //  Propriétés du champ DUSEN ==============================
        //    Position = 0002, Longueur = 0002 

        private int DUSEN_Position = 2 ;
        private int DUSEN_Length = 2 ;

        //  Set de DUSEN dans le segment
        public int set_DUSEN_Value(String value_Str){
          // Bound is GRTYPAF3's Total_Length + 1 = 4, so DUSEN covers group positions 2 and 3.
          return setCharContentFor(DUSEN_Position, Total_Length + 1, value_Str, DUSEN_Length);
        }

        //  Récupération de DUSEN du segment
        public String get_DUSEN_Value(){
          return getCompleteContentForSegment().substring(DUSEN_Position - 1);
        }

        private int Total_Length = 3 ;

        public GRTYPAF3(GenericPacbaseSegment segment, int beginningIndexInGroup){
          super() ;   

          //  Affectation du segment mère
          this.setMotherGroup(segment) ;
          //  Affectation de la position dans le segment mère
          setBeginningIndexInGroup(beginningIndexInGroup) ;
          //  Affectation de la longueur du groupe
          setLengthGroup(Total_Length) ;
        }

      }

      //  Propriétés du champ X04 =================================
      //    Position = 0007, Longueur = 0004 
      private int X04_Position = 7 ;
      private int X04_Length = 4 ;

      //  Set de X04 dans le segment
      public int set_X04_Value(String value_Str) {
        // GRPAFTAB's Total_Length is 10, so the bound is 11 and X04 covers group positions 7 to
        // 10.
        return setCharContentFor(X04_Position, Total_Length + 1, value_Str, X04_Length);
      }

      //  Récupération de X04 du segment
      public String get_X04_Value() {
        return getCompleteContentForSegment().substring(X04_Position - 1);
      }


      //  Propriétés du groupe GRPAFTAB ===========================
      private int Total_Length = 10 ;

      /**
       * beginningIndexInGroup is this group's 1-based start in its mother, GRPAFTAB_Position 2.
       */
      public GRPAFTAB(GenericPacbaseSegment segment, int beginningIndexInGroup){
        super() ;

        //  Affectation du segment mère
        this.setMotherGroup(segment) ;
        //  Affectation de la position dans le segment mère
        setBeginningIndexInGroup(beginningIndexInGroup) ;
        //  Affectation de la longueur du groupe
        setLengthGroup(Total_Length) ;
      }
    }  




    //  Propriétés du champ PROGR ===============================
    //    Position = 0012, Longueur = 0006 
    private static int PROGR_Position = 12 ;
    private static int PROGR_Length = 6 ;

    //  Set de PROGR dans le segment
    public int set_PROGR_Value(String value_Str){
      // PROGR covers positions 12 to 17, bounded by MODUL_Position 18.
      return setCharContentFor(PROGR_Position, MODUL_Position, value_Str, PROGR_Length);
    }

    //  Récupération de PROGR du segment
    public String get_PROGR_Value() {
      return getCompleteContentForSegment().substring(PROGR_Position - 1, MODUL_Position - 1);
    }

    //  Propriétés du champ MODUL ===============================
    //    Position = 0018, Longueur = 0006 
    private static int MODUL_Position = 18 ;
    private static int MODUL_Length = 6 ;

    //  Set de MODUL dans le segment
    public int set_MODUL_Value(String value_Str){
      // MODUL covers positions 18 to 23, bounded by GR9NULIG_Position 24.
      return setCharContentFor(MODUL_Position, GR9NULIG_Position, value_Str, MODUL_Length);
    }

    //  Récupération de MODUL du segment
    public String get_MODUL_Value() {
      return getCompleteContentForSegment().substring(MODUL_Position - 1, GR9NULIG_Position - 1);
    }


    //  Propriétés du groupe GR9NULIG ===========================================

    private GR9NULIG aGR9NULIGRubGroupe;

    //  Position = 0024, Longueur = 0002
    private static int GR9NULIG_Position = 24 ;
    private static int GR9NULIG_Length = 2 ;

    //  Set de GR9NULIG dans le segment
    public int set_GR9NULIG_Value(String value_Str) {
      // GR9NULIG covers positions 24 and 25, bounded by SUITEM_Position 26.
      return setCharContentFor(GR9NULIG_Position, SUITEM_Position, value_Str, GR9NULIG_Length);
    }

    //  Récupération du groupe GR9NULIG
    public GR9NULIG get_GR9NULIG_Groupe_Value(){
      // Cached after first use, like GRPAFTAB.
      if (aGR9NULIGRubGroupe == null)
        aGR9NULIGRubGroupe = new GR9NULIG((GenericPacbaseSegment) this , GR9NULIG_Position) ;
      return aGR9NULIGRubGroupe ;
    }


    //  Propriétés du groupe GR9NULIG ===========================================
    public class GR9NULIG extends PacbaseSegmentGroupe {

      //  Propriétés du champ NULIM ==============================
      //    Position = 0001, Longueur = 0002 
      private int NULIM_Position = 1 ;
      private int NULIM_Length = 2 ;

      //  Set de NULIM dans le segment
      public int set_NULIM_Value(String value_Str){
        // NULIM fills the whole two-character group, so its bound is the group's Total_Length + 1
        // = 3.
        return setIntContentFor(NULIM_Position, Total_Length + 1, value_Str, NULIM_Length);
      }

      //  Récupération de NULIM du segment
      public String get_NULIM_Value() {
        return getCompleteContentForSegment().substring(NULIM_Position - 1);
      }

      //  Set de NULIM dans le segment
      public int set_NULIM_Value(int value_int){
        // The int overload writes the same two-character slot as the String overload.
        return setIntContentFor(NULIM_Position, Total_Length + 1, value_int, NULIM_Length);
      }

      //  Récupération de NULIM du segment
      public int get_NULIM_Int_Value() {
        // Reads from the group start to the end of the content, which is NULIM's two characters,
        // before converting them to an int.
        String ValWhole_NULIM = getCompleteContentForSegment().substring(NULIM_Position - 1);
        return getIntContentFor(NULIM_Position, Total_Length + 1, ValWhole_NULIM, NULIM_Length);
      }


      /**
       * The group holds only NULIM, so its length equals NULIM_Length 2.
       */
      private int Total_Length = 2 ;

      public GR9NULIG(GenericPacbaseSegment segment, int beginningIndexInGroup){
        super() ;

        //  Affectation du segment mère
        this.setMotherGroup(segment) ;
        //  Affectation de la position dans le segment mère
        setBeginningIndexInGroup(beginningIndexInGroup) ;
        //  Affectation de la longueur du groupe
        setLengthGroup(Total_Length) ;
      }
    }  


    //  Propriétés du champ SUITEM =============================
    //    Position = 0026, Longueur = 0001 
    private static int SUITEM_Position = 26 ;
    private static int SUITEM_Length = 1 ;

    //  Set de SUITEM dans le segment
    public int set_SUITEM_Value(String value_Str){
      // SUITEM is the single character at position 26, bounded by ZOPAR_Position 27.
      return setCharContentFor(SUITEM_Position, ZOPAR_Position, value_Str, SUITEM_Length);
    }

    //  Récupération de SUITEM du segment
    public String get_SUITEM_Value() {
      return getCompleteContentForSegment().substring(SUITEM_Position - 1, ZOPAR_Position - 1);
    }

    //  Propriétés du champ ZOPAR ==============================
    //    Position = 0027, Longueur = 0050 
    private static int ZOPAR_Position = 27 ;
    private static int ZOPAR_Length = 50 ;

    //  Set de ZOPAR dans le segment
    public int set_ZOPAR_Value(String value_Str){
      // ZOPAR covers positions 27 to 76, 50 characters, bounded by DELIM_Position 77.
      return setCharContentFor(ZOPAR_Position, DELIM_Position, value_Str, ZOPAR_Length);
    }

    //  Récupération de ZOPAR du segment
    public String get_ZOPAR_Value() {
      return getCompleteContentForSegment().substring(ZOPAR_Position - 1, DELIM_Position - 1);
    }
    
    //  Propriétés du champ DELIM ==============================
    //    Position = 0077, Longueur = 0001 
    private static int DELIM_Position = 77 ;
    private static int DELIM_Length = 1 ;

    //  Set de DELIM dans le segment
    public int set_DELIM_Value(String value_Str){
      // Uses the static Total_Length 77, so the bound is 78 and DELIM is position 77 alone.
      return setCharContentFor(DELIM_Position, Total_Length + 1, value_Str, DELIM_Length);
    }

    //  Récupération de DELIM du segment
    public String get_DELIM_Value() {
      return getCompleteContentForSegment().substring(DELIM_Position - 1);
    }

    /**
     * Layout: 1 + 10 + 6 + 6 + 2 + 1 + 50 + 1 = 77, which ends at DELIM.
     */
    private static int Total_Length = 77 ;

    public GY24(){
      // Starts from a blank string; Total_Length 77 is passed with it as the segment length.
      this.initializeWith("                                                                                                    ", Total_Length) ;
    }

    public GY24(String toBeAnalyzed){
      // The leading blank fills NDMVT at position 1, so toBeAnalyzed starts at position 2,
      // GRPAFTAB.
      this.initializeWith(" " + toBeAnalyzed, Total_Length) ;
    }

    public void acceptTransformation(Transformation t) {
      // Passes itself so the transformation receives this segment as a GY24.
      t.transform(this) ;
    }
}
