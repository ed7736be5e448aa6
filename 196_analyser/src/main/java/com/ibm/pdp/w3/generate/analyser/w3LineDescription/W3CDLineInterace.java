package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

/**
 * Description de la ligne DE :<br>
 * Cette ligne definit les informations generales et surlignées du "D" (Description) , les informations relatives
 * aux traits et aux limites.
 */
public interface W3CDLineInterace {
  // Description des rubriques de la ligne
  //       |col|long|  description
  public static final int[] COFIC =  {  1 , 2    }; //             : code fichier
  /**
   * Each entry is {column, length}, with columns counted from 1. Each field starts where the
   * previous one ends: COFIC at 1 for 2 places puts COFCB at 3.
   */
  public static final int[] COFCB =  {  3 , 2    }; //             : code fichier significatif
  public static final int[] NOEXT =  {  5 , 6    }; //             : nom externe
  //--
  public static final int[] ORGAN =  { 11 , 1    }; //             : organisation
  public static final int[] ACCES =  { 12 , 1    }; //             : Mode d'acces
  public static final int[] RECMO =  { 13 , 1    }; //             : indicateur de mode
  public static final int[] OUVER =  { 14 , 1    }; //             : mode d'ouverture
  public static final int[] UNITE =  { 15 , 1    }; //             : unite d'allocation
  //--
  public static final int[] BLOCK =  { 16 , 5    }; //             : taille du buffer
  public static final int[] TYBLO =  { 21 , 1    }; //             : type des blocs
  //--
  public static final int[] NOKEY =  { 22 , 10   }; //             : zone cle
  /**
   * REKEY follows the ten-place NOKEY: 22 + 10 = 32, and its six places put NBCOU at 38.
   */
  public static final int[] REKEY =  { 32 , 6    }; //             : position de la cle
  //--
  public static final int[] NBCOU =  { 38 , 1    }; //             : [inc]numero de couple
  public static final int[] NBSYN =  { 39 , 1    }; //             : [inc]numero de synonyme
  //--
  public static final int[] UTFIC =  { 40 , 1    };
  public static final int[] COSTR =  { 41 , 6    };
  // ----
  public static final int[] COFIR =  { 47 , 2    }; //             : [inc] niveau 1
  public static final int[] COFIS =  { 49 , 2    }; //             : [inc] niveau 2
  public static final int[] NIVGR =  { 51 , 1    }; //             : [inc] niveau de groupe
  /**
   * LOMAX takes five places, 52 to 56, so DOSNU starts at 57.
   */
  public static final int[] LOMAX =  { 52 , 5    };
  //--
  public static final int[] DOSNU =  { 57 , 4    }; //             : Zone cible de la carte SNUM
  public static final int[] DOSLP =  { 61 , 1    }; //             : type du systeme
  public static final int[] ARGUM =  { 62 , 9    }; //             : complement de la nature
  //--
  public static final int[] TYPIC =  { 71 , 1    }; //             : type de clause includes
  public static final int[] PRVER =  { 72 , 1    }; //             : [inc]type d'acces
  public static final int[] TYDES =  { 73 , 1    };
  public static final int[] NIVEN =  { 74 , 1    };
  public static final int[] EMPLA =  { 75 , 2    };
  public static final int[] SUIT1 =  { 77 , 2    };
  //--
  public static final int[] PROGR =  { 79 , 6    }; //             : Prochain programme
  public static final int[] ETPRO =  { 85 , 1    };
  public static final int[] FICHP =  { 86 , 20   };
  public static final int[] NOMEN =  {106 , 6    };
  // ---
  public static final int[] B1UN  =  {112, 1    };    //               :  Chainage 1 unitaire
  public static final int[] B3UN  =  {113, 1    };    //               :  Chainage 3 unitaire
  public static final int[] INGADR=  {114, 1    };    //               :  Ingadresse
  public static final int[] NUORSD=  {115, 2    };    //               :  Numero ordre SD
  public static final int[] NUVERB=  {117, 4    };    //               :  Numero de venture
  //--
  public static final int[] TYBLO2 =  {121, 1    }; //             : type des blocs
  public static final int[] DESCA =  {122, 1    };
  public static final int[] VARIA =  {123, 1    };

  public static final String copyright = "Licensed Materials - Property of IBM"  + 
  "\n5724-T07" +
  "\n(C) Copyright IBM Corp. 2010.  "  +
  " All rights reserved." +
  "\nUS Government Users Restricted Rights - " +
  "Use, duplication or disclosure restricted by GSA ADP Schedule " +
  "Contract with IBM Corp.";



}
