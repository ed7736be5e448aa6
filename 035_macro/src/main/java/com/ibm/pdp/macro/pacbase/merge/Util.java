/*
 * Walks a screen's CE lines, plus those of the screens it calls one level deep, and maps each
 * field line to the category nature in force and a rank code. The rank is a counter in one
 * InternalVariables object shared by the outer walk and each nested walk of a called screen. Label
 * lines, category lines and screen calls can advance it, and each field takes the next value.
 * Category handling tracks repetitive R categories and whether a called screen opened one, so that
 * a later Z category or screen call in the same repetition can skip an increment. rangConversion
 * turns the integer rank into a short letter-and-digit code.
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

/**
 * Stateless: every entry point takes its data as parameters and keeps nothing between calls.
 */
public class Util
{
    public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    // Auxiliary class which aggregate ?l?ments which caracterize a CELine field while we are in method GetDataElementRank for each CElines of current dialog
    public static class DetailForCEline
    {
        /**
         * Nature of the most recent category line seen before the field, or null when none
         * precedes it.
         */
        public PacScreenCECategoryNatureValues natureCateg;
        /**
         * Rank code produced by rangConversion.
         */
        public String rangCEline;

        public PacScreenCECategoryNatureValues getNatureCateg()
        {
            return natureCateg;
        }

        public String getRangCEline()
        {
            return rangCEline;
        }

        public void setNatureCateg(PacScreenCECategoryNatureValues nat)
        {
            this.natureCateg = nat;
        }

        public void setRangCEline(String rg)
        {
            this.rangCEline = rg;
        }
    }

    // internal variables which are deported in a inside class which is used as
    // parameter for fonction GetDataElementRankInCElines
    // those variables are used when the function calls itself
    public static class InternalVariables
    {
        /**
         * Starts at 0, so the first increment yields rank 1.
         */
        int rang = 0;
        PacScreenCECategoryNatureValues nat = null;
        /**
         * Set once an R category with vertical repetition above 1 is seen; nothing here sets it
         * back to false.
         */
        boolean repetVerticalCateg = false;
        /**
         * True while a repetitive R category opened inside a called screen; a Z category in that
         * same called screen clears it.
         */
        boolean incrementNuligAfterCategRinScrenCalled = false;

        /**
         * Letter of the last category line, compared against "R" to detect the end of a
         * repetition.
         */
        String priorCategory = "";
        /**
         * Name of the called screen being walked; reset to the empty string when its walk ends.
         */
        String nameForCalledScreen = null;
        /**
         * Called screen in which the repetitive R category started.
         */
        String screenCalledForCategR = null;

        public int getRang()
        {
            return rang;
        }

        // convenient to have an increment method embedding just in return
        // description
        public int incrementRang()
        {
            // Pre-increment, so the caller receives the new rank.
            return ++rang;
        }

        public PacScreenCECategoryNatureValues getNat()
        {
            return nat;
        }

        public void setNat(PacScreenCECategoryNatureValues n)
        {
            this.nat = n;
        }

        public boolean isRepetVerticalCateg()
        {
            return repetVerticalCateg;
        }

        void setRepetVerticalCateg(boolean rvc)
        {
            this.repetVerticalCateg = rvc;
        }

        public boolean isIncrementNuligAfterCategRinScrenCalled()
        {
            return incrementNuligAfterCategRinScrenCalled;
        }

        void setIncrementNuligAfterCategRinScrenCalled(boolean inacsc)
        {
            this.incrementNuligAfterCategRinScrenCalled = inacsc;
        }

        public String getPriorCategory()
        {
            return priorCategory;
        }

        public void setPriorCategory(String pc)
        {
            this.priorCategory = pc;
        }

        public String getNameForCalledScreen()
        {
            return nameForCalledScreen;
        }

        public void setNameForCalledScreen(String ncs)
        {
            this.nameForCalledScreen = ncs;
        }

        public String getNameForScreenCalledForCategR()
        {
            return screenCalledForCategR;
        }

        public void setNameForScreenCalledForCategR(String ncsR)
        {
            this.screenCalledForCategR = ncsR;
        }
    }

    /**
     * Get the Data Element Rank
     * 
     * @return a HashMap giving, for each CELine field name, its category nature
     *         and its converted rank
     */
    public static HashMap GetDataElementRank(PacScreen screen)
    {
        // A fresh map and fresh state per call, so ranks restart at 1 for each screen.
        HashMap<String, DetailForCEline> listCELines = new HashMap<String, DetailForCEline>();
        InternalVariables iv = new InternalVariables();
        // this is the call to GetDataElementRankInCElines
        // it is a recursive function
        listCELines = GetDataElementRankInCElines(screen, false, listCELines, iv, true);
        return listCELines;
    }

    private static HashMap GetDataElementRankInCElines(PacScreen screen, boolean screenCalled,
            HashMap<String, DetailForCEline> listCELines, InternalVariables iv, boolean recursive)
    {

        String nameOfCEline;
        Iterator<PacAbstractCELine> itce = screen.getCELines().iterator();
        while (itce.hasNext())
        {
            PacAbstractCELine cel = itce.next();

            if (cel instanceof PacCELineField)
            {
                // Password, PF-key, error-message and error-line fields get fixed keys, and the
                // others use their data element name. A repeated key overwrites the earlier entry,
                // so the last field wins.
                if ((((PacCELineField) cel).getFieldType())
                        .equals(PacScreenFieldTypeValues._PASSWORD_LITERAL))
                {
                    nameOfCEline = "*PASWD";
                }
                else
                    if ((((PacCELineField) cel).getFieldType())
                            .equals(PacScreenFieldTypeValues._PF_KEY_LITERAL))
                    {
                        nameOfCEline = "PFKEY";
                    }
                    else
                        if ((((PacCELineField) cel).getFieldType())
                                .equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL))
                        {
                            nameOfCEline = "ERMSG";
                        }
                        else
                            if ((((PacCELineField) cel).getFieldType())
                                    .equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))
                            {
                                nameOfCEline = "LIERR";
                            }
                            else
                                nameOfCEline = ((PacCELineField) cel).getDataElement().getName();

                // The rank is consumed when the entry is built, so field order sets the rank
                // order.
                listCELines.put(nameOfCEline, InitializeDetailForCELine(cel, iv));
            }
            else if (cel instanceof PacCELineLabel)
            {
                // A label uses up one rank but gets no map entry.
                iv.incrementRang();
            }
            else if (cel instanceof PacCELineCategory)
                UpdateRangForCategory(cel, screenCalled, iv);

            if (recursive && cel instanceof PacCELineScreenCall)
            {
                PacCELineScreenCall aPacCElineScreen = (PacCELineScreenCall) cel;
                PacScreen calledScreen = aPacCElineScreen.getScreen();
                iv.setNameForCalledScreen(calledScreen.getName());
                boolean noIncrementNuligSC = false;
                if (iv.getPriorCategory() != null && iv.getPriorCategory().equals("R")
                        && iv.isRepetVerticalCateg()
                        && !iv.isIncrementNuligAfterCategRinScrenCalled())
                {
                    noIncrementNuligSC = true;
                    if (aPacCElineScreen.getLinePosition() == 0
                            && aPacCElineScreen.getColumnPosition() == 0
                            && (iv.getNameForScreenCalledForCategR() == null
                                    || !calledScreen.getName()
                                            .equals(iv.getNameForScreenCalledForCategR())))
                        noIncrementNuligSC = false;
                }
                if (!noIncrementNuligSC)
                    iv.incrementRang();

                // The nested walk sees screenCalled true, so its category lines record
                // called-screen names; the flag is then reset for this level.
                screenCalled = true;

                // Shares the same map and state, so the called screen's fields continue the
                // caller's numbering.
                GetDataElementRankInCElines(calledScreen, screenCalled, listCELines, iv, false);

                screenCalled = false;
                iv.setNameForCalledScreen("");
            }
            // Inside a called screen, a further screen call is not followed and only uses up one
            // rank.
            if (!recursive && cel instanceof PacCELineScreenCall)
                iv.incrementRang();
        } // end boucle On CElines
        return listCELines;
    }

    private static DetailForCEline InitializeDetailForCELine(PacAbstractCELine cel,
            InternalVariables iv)
    {
        DetailForCEline var = new DetailForCEline();

        PacScreenCECategoryNatureValues nat = iv.getNat();
        // Without a prior category the nature stays null.
        if (nat != null)
            var.setNatureCateg(nat);
        // Increments, then converts; for example, rank 12 becomes "B2".
        var.setRangCEline(rangConversion(iv.incrementRang()));
        return var;
    }

    private static void UpdateRangForCategory(PacAbstractCELine cel, boolean screenCalled,
            InternalVariables iv)
    {
        /*
         * To set the rang, we keep trace of the last category R viewed
         */
        PacCELineCategory aPacCElineCat = (PacCELineCategory) cel;
        iv.setNat(aPacCElineCat.getCategoryNature());
        // Drops the first character of the nature's string form; the rest is compared with "R" and
        // "Z".
        String currentCategory = String.valueOf(aPacCElineCat.getCategoryNature()).substring(1);
        String nameForScreenCalledForCategR = null;
        String currentNameForCalledScreen = null;
        boolean noIncrementNulig = false;

        // Called-screen names are read only during a nested walk, so they stay null at top level.
        if (screenCalled)
        {
            currentNameForCalledScreen = iv.getNameForCalledScreen();

            if (iv.getNameForScreenCalledForCategR() != null)
                nameForScreenCalledForCategR = iv.getNameForScreenCalledForCategR();
        }

        // An R category repeated vertically more than once switches on repetition tracking.
        if (currentCategory.equals("R") && aPacCElineCat.getVerticalRepetition() > 1)
            iv.setRepetVerticalCateg(true);

        // An R category inside a called screen records that screen as the one that opened the
        // repetition.
        if (iv.isRepetVerticalCateg() && currentCategory.equals("R") && screenCalled)
        {
            iv.setIncrementNuligAfterCategRinScrenCalled(true);
            iv.setNameForScreenCalledForCategR(currentNameForCalledScreen);
        }

        // case we have finally encountered a Z category for the same screen
        // while the R category started from another screen => reinitializing in
        // all cases
        if (screenCalled && currentCategory.equals("Z")
                && (nameForScreenCalledForCategR != null)
                && currentNameForCalledScreen.equals(nameForScreenCalledForCategR))
            iv.setIncrementNuligAfterCategRinScrenCalled(false);

        // A Z category right after R in a repetition that no called screen opened skips its
        // increment, so closing the repetition uses up no rank.
        if (iv.isRepetVerticalCateg() && currentCategory.equals("Z")
                && iv.getPriorCategory() != null && iv.getPriorCategory().equals("R")
                && !iv.isIncrementNuligAfterCategRinScrenCalled())
            noIncrementNulig = true;

        if (!noIncrementNulig)
            iv.incrementRang();
        // Initialize the prior category to deal with the repetition vertical
        iv.setPriorCategory(currentCategory);
    }

    // Purpose : convert the CELine's rank into the Cobol ranking format
    private static String rangConversion(int rang)
    {
        String correspondingLetter = "A";
        // Thirty-six symbols: letters A–Z at indexes 0–25, then digits 0–9.
        String[] tableauAlphabeticLetter = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0",
                "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        String rangS = String.valueOf(rang);
        int nbDigit = rangS.length();
        // The last decimal digit always stays as the second character below 260.
        String uniteS = rangS.substring(nbDigit - 1);

        String convertedRang;
        // Below 10 the prefix stays "A", so 7 becomes "A7". 10–99 use the tens digit as index, so
        // 42 becomes "E2". 100–259 use the first two digits, so 137 becomes "N7" and 259 becomes
        // "Z9".
        if (rang < 260)
        {
            // rang upto 2 digits
            if (nbDigit == 2)
            { // else le rang reste une unit? et on ne le convertit pas
                String dizainS = rangS.substring(0, 1);
                correspondingLetter = tableauAlphabeticLetter[Integer.parseInt(dizainS)];
            }
            if (nbDigit > 2 && nbDigit < 4)
            {
                String dizainS = rangS.substring(0, 2);
                if (Integer.parseInt(dizainS) < 26)
                    correspondingLetter = tableauAlphabeticLetter[Integer.parseInt(dizainS)]; // 25
                // =
                // Z
            }
            convertedRang = correspondingLetter.concat(uniteS);
        }
        else
        {
            // From 260 on, n = rang − 259 gives quotient n / 36 followed by the letter at index n
            // % 36. For example, 260 gives n = 1, quotient 0 and "0B", and 295 gives n = 36 and
            // "1A".
            int nuli8 = rang - 259;
            int inulir = nuli8 / 36;
            int ca9 = inulir;
            int inulil = 1 + nuli8 - (ca9 * 36);
            correspondingLetter = tableauAlphabeticLetter[inulil - 1];
            convertedRang = String.valueOf(ca9).concat(correspondingLetter);
        }
        return convertedRang;
    }

}
