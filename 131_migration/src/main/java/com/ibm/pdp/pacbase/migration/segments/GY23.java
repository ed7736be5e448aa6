package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * 
 * Segment GY23 : accès par position aux rubriques et groupes
 * 
 */
public class GY23 extends PacbaseSegment {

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
      // The end bound is the next field's position, not position plus length, so resizing or
      // reordering a field also means updating the bound used by the field before it.
      return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, value_Str, NDMVT_Length);
    }

    //  Récupération de NDMVT du segment
    public String get_NDMVT_Value() {
      // Positions are 1-based, so one is subtracted to get Java substring indices: NDMVT reads
      // substring(0, 1), a single character.
      return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
    }

    
    //  Propriétés du groupe GRPAFTAB ===========================================

    private GRPAFTAB aGRPAFTABRubGroupe;

    //  Position = 0002, Longueur = 0010
    private static int GRPAFTAB_Position = 2 ;
    private static int GRPAFTAB_Length = 10 ;

    //  Set de GRPAFTAB dans le segment
    public int set_GRPAFTAB_Value(String value_Str) {
      // GRPAFTAB spans positions 2 to 11; the bound is GRIMAG78_Position, 12.
      return setCharContentFor(GRPAFTAB_Position, GRIMAG78_Position, value_Str, GRPAFTAB_Length);
    }

    //  Récupération du groupe GRPAFTAB
    public GRPAFTAB get_GRPAFTAB_Groupe_Value(){
      // The group view is built on first request and then reused, so every caller gets the same
      // GRPAFTAB instance anchored at position 2.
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
        // Inside a group, positions count from the group's own first character, as the layout
        // comments show: GRTYENT3 at 1 is the first character of GRPAFTAB.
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
          // X01A is one character, positions 1 to 1; the bound is X02A_Position, 2.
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
          // Total_Length here is GRTYENT3's own value 3, which shadows the outer ones, so the
          // bound is 4 and X02A covers group positions 2 and 3.
          return setCharContentFor(X02A_Position, Total_Length + 1, value_Str, X02A_Length);
        }

        //  Récupération de X02A du segment
        public String get_X02A_Value() {
          // The last field has no successor, so the getter reads to the end of the content instead
          // of stopping at a next position.
          return getCompleteContentForSegment().substring(X02A_Position - 1);
        }


        /**
         * Must equal the sum of the field lengths, 1 + 2; the constructor passes it as the group
         * length.
         */
        private int Total_Length = 3 ;

        /**
         * beginningIndexInGroup is the 1-based position of this group in its mother, here
         * GRTYENT3_Position.
         */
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
        // GRTYPAF3 covers group positions 4 to 6; the bound is X04_Position, 7.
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
          // Bound is GRTYPAF3's own Total_Length + 1 = 4, so DUSEN covers group positions 2 and 3.
          return setCharContentFor(DUSEN_Position, Total_Length + 1, value_Str, DUSEN_Length);
        }

        //  Récupération de DUSEN du segment
        public String get_DUSEN_Value(){
          return getCompleteContentForSegment().substring(DUSEN_Position - 1);
        }

        /**
         * Sum of X01 and DUSEN, 1 + 2.
         */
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
        // In GRPAFTAB, Total_Length is 10, so the bound is 11 and X04 covers group positions 7 to
        // 10.
        return setCharContentFor(X04_Position, Total_Length + 1, value_Str, X04_Length);
      }

      //  Récupération de X04 du segment
      public String get_X04_Value() {
        return getCompleteContentForSegment().substring(X04_Position - 1);
      }

    
      //  Propriétés du groupe GRPAFTAB ===========================
      private int Total_Length = 10 ;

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


    private GRIMAG78 aGRIMAG78RubGroupe;

    //    Position = 0012, Longueur = 0078 

    private static int GRIMAG78_Position =  12 ;
    private static int GRIMAG78_Length = 78 ;

    //  Set de GRIMAG78 dans le segment
    public int set_GRIMAG78_Value(String value_Str) {
      // At segment level Total_Length is the static 89, so the bound is 90 and GRIMAG78 covers
      // positions 12 to 89.
      return setCharContentFor(GRIMAG78_Position, Total_Length + 1, value_Str, GRIMAG78_Length);
    }

    //  Récupération du groupe GRIMAG78
    public GRIMAG78 get_GRIMAG78_Groupe_Value() {
      if ( aGRIMAG78RubGroupe == null ) {
        // Created once and cached, like the other group views.
        aGRIMAG78RubGroupe = new GRIMAG78((GenericPacbaseSegment) this , GRIMAG78_Position ) ;
      }
      return aGRIMAG78RubGroupe ;
    }
    
    //  Propriétés du groupe GRIMAG78 ===========================================

    public class GRIMAG78 extends PacbaseSegmentGroupe { 

      //  Propriétés du champ COTEXT =============================
      //    Position = 0001, Longueur = 0006 

      private int COTEXT_Position = 1 ;
      private int COTEXT_Length = 6 ;

      //  Set de COTEXT dans le segment
      public int set_COTEXT_Value(String value_Str){
        return setCharContentFor(COTEXT_Position, TACHE_Position, value_Str, COTEXT_Length);
      }

      //  Récupération de COTEXT du segment
      public String get_COTEXT_Value() {
        return getCompleteContentForSegment().substring(COTEXT_Position - 1, TACHE_Position - 1);
      }

      //  Propriétés du champ TACHE ==============================
      //    Position = 0007, Longueur = 0002 

      private int TACHE_Position = 7 ;
      private int TACHE_Length = 2 ;

      //  Set de TACHE dans le segment
      public int set_TACHE_Value(String value_Str){
        return setCharContentFor(TACHE_Position, NULIG_Position, value_Str, TACHE_Length);
      }

      //  Récupération de TACHE du segment
      public String get_TACHE_Value() {
        return getCompleteContentForSegment().substring(TACHE_Position - 1, NULIG_Position - 1);
      }

      //  Propriétés du champ NULIG ==============================
      //    Position = 0009, Longueur = 0003 

      private int NULIG_Position = 9 ;
      private int NULIG_Length = 3 ;

      //  Set de NULIG dans le segment
      public int set_NULIG_Value(String value_Str){
        // NULIG is numeric, so it goes through setIntContentFor. The String and int overloads both
        // write the same three-character slot, group positions 9 to 11.
        return setIntContentFor(NULIG_Position, NATLI_Position, value_Str, NULIG_Length);
      }

      //  Récupération de NULIG du segment
      public String get_NULIG_Value() {
        return getCompleteContentForSegment().substring(NULIG_Position - 1, NATLI_Position - 1);
      }

      //  Set de NULIG dans le segment
      public int set_NULIG_Value(int value_int){
        return setIntContentFor(NULIG_Position, NATLI_Position, value_int, NULIG_Length);
      }

      //  Récupération de NULIG du segment
      public int get_NULIG_Int_Value() {
        // Takes the raw three characters, substring(8, 11), before converting them to an int.
        String ValWhole_NULIG = getCompleteContentForSegment().substring(NULIG_Position - 1, NATLI_Position - 1);
        return getIntContentFor(NULIG_Position, NATLI_Position, ValWhole_NULIG, NULIG_Length);
      }

      //  Propriétés du champ NATLI ==============================
      //    Position = 0012, Longueur = 0001 

      private int NATLI_Position = 12 ;
      private int NATLI_Length = 1 ;

      //  Set de NATLI dans le segment
      public int set_NATLI_Value(String value_Str){
        return setCharContentFor(NATLI_Position, LITAC_Position, value_Str, NATLI_Length);
      }

      //  Récupération de NATLI du segment
      public String get_NATLI_Value() {
        return getCompleteContentForSegment().substring(NATLI_Position - 1, LITAC_Position - 1);
      }

      //  Propriétés du champ LITAC ==============================
      //    Position = 0013, Longueur = 0060 

      private int LITAC_Position = 13 ;
      private int LITAC_Length = 60 ;

      //  Set de LITAC dans le segment
      public int set_LITAC_Value(String value_Str){
        return setCharContentFor(LITAC_Position, CORUB_Position, value_Str, LITAC_Length);
      }

      //  Récupération de LITAC du segment
      public String get_LITAC_Value() {
        return getCompleteContentForSegment().substring(LITAC_Position - 1, CORUB_Position - 1);
      }

      //  Propriétés du champ CORUB ==============================
      //    Position = 0073, Longueur = 0006 

      private int CORUB_Position = 73 ;
      private int CORUB_Length = 6 ;

      //  Set de CORUB dans le segment
      public int set_CORUB_Value(String value_Str){
        return setCharContentFor(CORUB_Position, Total_Length + 1, value_Str, CORUB_Length);
      }

      //  Récupération de CORUB du segment
      public String get_CORUB_Value() {
        return getCompleteContentForSegment().substring(CORUB_Position - 1);
      }

      /**
       * 6 + 2 + 3 + 1 + 60 + 6 = 78, matching GRIMAG78_Length.
       */
      private int Total_Length = 78 ;

      public GRIMAG78(GenericPacbaseSegment segment, int beginningIndexInGroup){
        super() ;   

        //  Affectation du segment mère
        this.setMotherGroup(segment) ;
        //  Affectation de la position dans le segment mère
        setBeginningIndexInGroup(beginningIndexInGroup) ;
        //  Affectation de la longueur du groupe
        setLengthGroup(Total_Length) ;
      }
    }


    /**
     * Layout is contiguous: NDMVT 1, GRPAFTAB 2 to 11, GRIMAG78 12 to 89, so 1 + 10 + 78 = 89.
     */
    private static int Total_Length = 89 ;

    public GY23(){
      // Starts from a blank string; Total_Length 89 is passed alongside it as the segment length.
      this.initializeWith("                                                                                                    ", Total_Length) ;
    }

    public GY23(String toBeAnalyzed){
      // The leading blank takes position 1, NDMVT, so the first character of toBeAnalyzed lands at
      // position 2, GRPAFTAB.
      this.initializeWith(" " + toBeAnalyzed, Total_Length) ;
    }

    public void acceptTransformation(Transformation t) {
      // Passes itself so the transformation receives this segment as a GY23.
      t.transform(this) ;
    }
}
