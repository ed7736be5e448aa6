/*
 * Computes, for one screen, a rank code for each data element placed on its CE lines, keyed by
 * data element name. GetDataElementRank creates a fresh InternalVariables and walks the screen's
 * CE lines in order through GetDataElementRankInCElines, which expands each screen call line once
 * into the called screen's lines. Label, category and screen call lines advance a shared rank
 * counter, with exceptions around vertically repeated R categories. Each field line takes the next
 * rank, which rangConversion turns into a short code, and also takes the category nature last
 * seen. All of this state lives in InternalVariables, so lines must be visited in their screen
 * order.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;

import java.util.HashMap;
import java.util.Iterator;

public class Util
{

  public final static String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Examplesoft Ltd. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$ 

  /**
   * Returns a map from data element name, or a fixed name for password, PF key, error message and
   * error line fields, to its detail. The new InternalVariables starts the counter at zero on
   * every call.
   */
  public static HashMap GetDataElementRank (PacScreen screen)
  {
    HashMap<String, DetailForCEline> listCELines = new HashMap<String, DetailForCEline> ();
    InternalVariables iv = new InternalVariables ();
    listCELines = GetDataElementRankInCElines (screen, false, listCELines, iv, true);
    return listCELines;
  }

  // Recursive method
  private static HashMap GetDataElementRankInCElines (PacScreen screen, boolean screenCalled,
      HashMap<String, DetailForCEline> listCELines, InternalVariables iv, boolean recursive)
  {
    // Loop that go on all cElines
    for (Iterator itce = screen.getCELines ().iterator(); itce.hasNext();)
    {
      // Only the top screen is walked with recursive true. A called screen is walked with
      // recursive false, so its own screen call lines are not expanded and each takes one rank
      // position instead.
      PacAbstractCELine cel = (PacAbstractCELine) itce.next();
      if (cel instanceof PacCELineField)
      {
        // Special field types share fixed keys, so a second field of the same special type
        // replaces the first entry, because HashMap.put overwrites.
        String nameOfCEline;

        // Fixed name for special DataElement
        if (((PacCELineField) cel).getFieldType ().equals (PacScreenFieldTypeValues._PASSWORD_LITERAL))
        {
          nameOfCEline = "*PASWD";
        }
        else
          if (((PacCELineField) cel).getFieldType ().equals (PacScreenFieldTypeValues._PF_KEY_LITERAL))
        {
          nameOfCEline = "PFKEY";
        }
        else
          if (((PacCELineField) cel).getFieldType ().equals (PacScreenFieldTypeValues._ERR_MSG_LITERAL))
        {
          nameOfCEline = "ERMSG";
        }
        else
          if (((PacCELineField) cel).getFieldType ().equals (PacScreenFieldTypeValues._LI_ERR_LITERAL))
        {
          nameOfCEline = "LIERR";
        }
        // Standard DataElementName
        else
        {
          // Other fields are keyed by their data element's name, so a repeated data element keeps
          // only the detail of its last occurrence.
          nameOfCEline = ((PacCELineField) cel).getDataElement ().getName ();
        }

        // Put on liste
        listCELines.put (nameOfCEline, InitializeDetailForCELine (cel, iv));

      }
      else
        if (cel instanceof PacCELineLabel)
      {
        // A label takes a rank position without producing a map entry.
        iv.incrementRang ();
      }
      else
        if (cel instanceof PacCELineCategory)
      {
            // Records the category nature for later fields and advances the rank, unless the R/Z
            // rules in UpdateRangForCategory suppress it.
            UpdateRangForCategory (cel, screenCalled, iv);
      }

      // Called Screen method
      if (recursive && cel instanceof PacCELineScreenCall)
      {

        PacCELineScreenCall aPacCElineScreen = (PacCELineScreenCall) cel;
        PacScreen calledScreen = aPacCElineScreen.getScreen ();

        // Initialize name of called screen
        iv.setNameForCalledScreen (calledScreen.getName ());

        // By default a screen call advances the rank. The increment is suppressed when the last
        // category was R, a vertically repeated R has been seen, and the flag set by a repeated R
        // inside a called screen is clear.
        boolean noIncrementNuligSC = false;

        if (iv.getPriorCategory () != null && iv.getPriorCategory ().equals ("R") && iv.isRepetVerticalCateg ()
            && !iv.isIncrementNuligAfterCategRinScrenCalled ())
        {
          noIncrementNuligSC = true;

          if (aPacCElineScreen.getLinePosition () == 0 && aPacCElineScreen.getColumnPosition () == 0
              && (iv.getNameForScreenCalledForCategR () == null || !calledScreen.getName ().equals (iv.getNameForScreenCalledForCategR ())))
          {
            noIncrementNuligSC = false;
          }
        }

        if (!noIncrementNuligSC)
        {
          iv.incrementRang ();
        }

        // Start with called to true
        screenCalled = true;

        // The called screen shares listCELines and iv, so its field ranks continue the same
        // counter. screenCalled true lets category handling tie R and Z categories to this called
        // screen's name.
        listCELines = GetDataElementRankInCElines (calledScreen, screenCalled, listCELines, iv, false);
        // End with called to false
        screenCalled = false;

        // Return name to Empty
        iv.setNameForCalledScreen ("");

      }

      // Set rang+1 for a screen call line inside a called screen
      if (!recursive && cel instanceof PacCELineScreenCall)
      {
        // Inside a called screen, a nested screen call line is not expanded and only takes one
        // rank position.
        iv.incrementRang ();
      }

    }

    return listCELines;
  }

  private static DetailForCEline InitializeDetailForCELine (PacAbstractCELine cel, InternalVariables iv)
  {
    DetailForCEline detail = new DetailForCEline ();

    // Only category lines set iv.nat, and the walk never clears it, so the latest category
    // anywhere in the walk applies, including one inside a called screen. With no earlier
    // category, natureCateg stays null.
    PacScreenCECategoryNatureValues nat = iv.getNat ();
    if (nat != null)
    {
      detail.setNatureCateg (nat);
    }

    // The counter is advanced first and the new value is stored. For example, after two labels the
    // field gets rank 3, which converts to "A3".
    detail.setRangCEline (rangConversion (iv.incrementRang ()));

    return detail;
  }

  private static void UpdateRangForCategory (PacAbstractCELine cel, boolean screenCalled, InternalVariables iv)
  {
    PacCELineCategory aPacCElineCat = (PacCELineCategory) cel;
    iv.setNat (aPacCElineCat.getCategoryNature ());

    // Drops the first character of the nature's string form. The remainder is compared with "R"
    // and "Z" below.
    String currentCategory = String.valueOf(aPacCElineCat.getCategoryNature ()).substring(1);
    String nameForScreenCalledForCategR = null;
    String currentNameForCalledScreen = null;
    boolean noIncrementNulig = false;

    if (screenCalled)
    {
      // Called-screen names are read only inside a called screen; at top level both locals stay
      // null.
      currentNameForCalledScreen = iv.getNameForCalledScreen ();

      if (iv.getNameForScreenCalledForCategR () != null)
        nameForScreenCalledForCategR = iv.getNameForScreenCalledForCategR ();
    }

    // If Category R repeated
    if (currentCategory.equals ("R")
        && aPacCElineCat.getVerticalRepetition () > 1)
    {
      // The walk only ever sets this to true, so after one vertically repeated R every later step
      // sees it set.
      iv.setRepetVerticalCateg (true);
    }

    // Repeated category R inside a called screen: remember that screen
    if (iv.isRepetVerticalCateg () && currentCategory.equals ("R") && screenCalled)
    {
      // Remembers that the repeated R lies in this called screen, which lifts the suppression for
      // later Z categories and screen calls.
      iv.setIncrementNuligAfterCategRinScrenCalled (true);
      iv.setNameForScreenCalledForCategR (currentNameForCalledScreen);
    }

    // Category Z in the same called screen resets the flag
    if (screenCalled && currentCategory.equals ("Z") && nameForScreenCalledForCategR != null
        && currentNameForCalledScreen.equals (nameForScreenCalledForCategR))
    {
      // The comparison uses the name captured before this call's updates, so a Z in the same
      // called screen as the repeated R clears the flag again.
      iv.setIncrementNuligAfterCategRinScrenCalled (false);
    }

    // If category Z just after a repeated category R, no incrementation rang
    if (iv.isRepetVerticalCateg () && currentCategory.equals ("Z") && iv.getPriorCategory () != null
        && iv.getPriorCategory ().equals ("R") && !iv.isIncrementNuligAfterCategRinScrenCalled ())
    {
      // Example: a repeated R followed by Z at top level leaves the counter unchanged at Z, so the
      // next field is ranked as if Z were absent.
      noIncrementNulig = true;
    }

    if (!noIncrementNulig)
    {
      iv.incrementRang ();
    }
    // Stored after the checks, so the checks above see the category before this one.
    iv.setPriorCategory (currentCategory);
  }

  /**
   * Encodes a positive rank. Below 260, the leading digits pick a letter and the last digit is
   * kept: 5 gives "A5", 47 gives "E7", 123 gives "M3" and 259 gives "Z9". From 260 on, the rank
   * minus 259 is split into a multiple of 36 and a position in the 36-symbol table, shifted by
   * one: 260 gives "0B", 294 gives "09" and 295 gives "1A".
   */
  private static String rangConversion (int rang)
  {
    String correspondingLetter = "A";
    String[] tableauAlphabeticLetter = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8",
        "9" };

    String rangS = String.valueOf(rang);
    int nbDigit = rangS.length ();
    String uniteS = rangS.substring (nbDigit - 1);
    String convertedRang;

    // Below 260 the first two digits are at most 25, so the letter index stays within the 26
    // letters.
    if (rang < 260)
    {
      if (nbDigit == 2)
      {
        String dizainS = rangS.substring (0, 1);
        correspondingLetter = tableauAlphabeticLetter[Integer.parseInt (dizainS)];
      }
      if ((nbDigit > 2) && (nbDigit < 4))
      {
        String dizainS = rangS.substring (0, 2);
        if (Integer.parseInt (dizainS) < 26)
          correspondingLetter = tableauAlphabeticLetter[Integer.parseInt (dizainS)];
      }
      convertedRang = correspondingLetter.concat (uniteS);
    }
    else
    {
      int nuli8 = rang - 259; // 256-1+4
      int inulir = nuli8 / 36;
      int ca9 = new Integer (inulir).intValue ();
      int inulil = 1 + nuli8 - (ca9 * 36);
      correspondingLetter = tableauAlphabeticLetter[inulil - 1];
      convertedRang = String.valueOf(ca9).concat(correspondingLetter.toString ());
    }

    return convertedRang;
  }

  /**
   * Walk state shared by every method above. Each GetDataElementRank call uses its own instance.
   */
  public static class InternalVariables
  {
    /**
     * Incremented before being read, so the first rank handed out is 1.
     */
    int rang = 0;
    PacScreenCECategoryNatureValues nat = null;
    boolean repetVerticalCateg = false; // Category R with vertical repetition
    boolean incrementNuligAfterCategRinScrenCalled = false; // Repeated category R found in a called screen

    /**
     * Starts empty rather than null, so the null checks pass, but nothing equals "R" until a
     * category line is seen.
     */
    String priorCategory = "";
    String nameForCalledScreen = null; // Name of the called screen being processed
    String screenCalledForCategR = null; // Called screen holding the repeated category R

    public int getRang ()
    {
      return rang;
    }

    public int incrementRang ()
    {
      return ++rang;
    }

    public PacScreenCECategoryNatureValues getNat ()
    {
      return nat;
    }

    public void setNat (PacScreenCECategoryNatureValues n)
    {
      this.nat = n;
    }

    public boolean isRepetVerticalCateg ()
    {
      return repetVerticalCateg;
    }

    void setRepetVerticalCateg (boolean rvc)
    {
      this.repetVerticalCateg = rvc;
    }

    public boolean isIncrementNuligAfterCategRinScrenCalled ()
    {
      return incrementNuligAfterCategRinScrenCalled;
    }

    void setIncrementNuligAfterCategRinScrenCalled (boolean inacsc)
    {
      this.incrementNuligAfterCategRinScrenCalled = inacsc;
    }

    public String getPriorCategory ()
    {
      return priorCategory;
    }

    public void setPriorCategory (String pc)
    {
      this.priorCategory = pc;
    }

    public String getNameForCalledScreen ()
    {
      return nameForCalledScreen;
    }

    public void setNameForCalledScreen (String ncs)
    {
      this.nameForCalledScreen = ncs;
    }

    public String getNameForScreenCalledForCategR ()
    {
      return screenCalledForCategR;
    }

    public void setNameForScreenCalledForCategR (String ncsR)
    {
      this.screenCalledForCategR = ncsR;
    }
  }

  /**
   * Per data element result: the rank code from rangConversion and the category nature in effect
   * at the field, or null when no category line came before it.
   */
  public static class DetailForCEline
  {
    public PacScreenCECategoryNatureValues natureCateg;
    public String rangCEline;

    public PacScreenCECategoryNatureValues getNatureCateg ()
    {
      return natureCateg;
    }

    public String getRangCEline ()
    {
      return rangCEline;
    }

    public void setNatureCateg (PacScreenCECategoryNatureValues nat)
    {
      this.natureCateg = nat;
    }

    public void setRangCEline (String rg)
    {
      this.rangCEline = rg;
    }
  }
}
