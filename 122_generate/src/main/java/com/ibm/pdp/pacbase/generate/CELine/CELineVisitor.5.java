package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.Iterator;

public class CELineVisitor {

    /** Specific data needed during the processing */
    private VariableForCELine   varCELine;

    /**
     * Figuring out if there is a line label that needs to be shown in this category or not
     */
    private boolean isColumnLabelNeeded(PacCELineCategory aPacCElineCat) {
    	// Which category a field belongs to comes only from list order: a field counts when it
    	// follows aPacCElineCat and comes before the next category line.
    	boolean insideCateg = false;
    	for (Iterator<?> celines = ((PacScreen)aPacCElineCat.getOwner()).getCELines().iterator(); celines.hasNext();) {
			PacAbstractCELine celine = (PacAbstractCELine) celines.next();
    		if (celine instanceof PacCELineCategory )
    		{
    			if (celine != aPacCElineCat)
    				insideCateg = false;
    			else
    				insideCateg = true;
    		}
    		else if (celine instanceof PacCELineField) {
    			if (insideCateg)
    			{
    				// A category with 1 to 3 label lines needs a column label when one of its
    				// fields shows no label of its own.
    				if (((aPacCElineCat.getLabelPresentation() == PacLabelPresentationValues._1_LITERAL) ||
    						(aPacCElineCat.getLabelPresentation() == PacLabelPresentationValues._2_LITERAL) ||
    						(aPacCElineCat.getLabelPresentation() == PacLabelPresentationValues._3_LITERAL)) &&
    						(( celine.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) ||  
    							( celine.getLabelPresentation()   == PacLabelPresentationValues._N_LITERAL ))	
    						)
        			{
        				return true;
        			}
    				else if ((celine.getLabelPresentation() == PacLabelPresentationValues._1_LITERAL) ||
    						( celine.getLabelPresentation() == PacLabelPresentationValues._2_LITERAL) ||
    						( celine.getLabelPresentation() == PacLabelPresentationValues._3_LITERAL))
    				{
    					return true;
    				}
    			}
    		}
    	}
    	// Also reached when no field follows this category, or when the category is not in its
    	// owner's line list.
    	return false;
    }

    /**
     * Searching for SPacCElineField in order to define the final repetition of ligne
     */
    private void searchForVerticalRepetition(PacCELineField SPacCElineField) {
      // Keeps the largest vertical repetition seen so far.
      if(SPacCElineField.getVerticalRepetition() > varCELine.maxNumberOfVerticalLine) {
        varCELine.maxNumberOfVerticalLine = SPacCElineField.getVerticalRepetition();
      }
      // Relative positioning only; the text after the first character of the position type must
      // not be "A".
      if((SPacCElineField.getLinePosition() > 0) && (!String.valueOf(SPacCElineField.getPositionType()).substring(1).equals("A"))) {
        varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineField.getLinePosition();
        int nbLineForDebCol = 0;
        if(( SPacCElineField.getLabelPresentation() != null ) &&
          ((( SPacCElineField.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)) ||
           ( SPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._2_LITERAL)) ||
           ( SPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._3_LITERAL)))) {
          // Takes the character at index 1 of the literal as the count of label lines, so the _1,
          // _2 and _3 literals must carry a digit there. Otherwise parseInt throws
          // NumberFormatException.
          nbLineForDebCol = Integer.parseInt(SPacCElineField.getLabelPresentation().getLiteral().substring(1, 2));
          varCELine.changeLineWithColumnLabel = true;
          varCELine.numLabelModified = false;
        }
        varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + nbLineForDebCol;
      }
      // Et si l'attribut de ligne en position absolue est dans la rubrique terminale ...
      if(SPacCElineField.getPositionType().equals(PacScreenPositionTypeValues._A_LITERAL) &&
    	 (SPacCElineField.getLinePosition() >= Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.numLabel)) {
        if( ( SPacCElineField.getLinePosition() == Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.numLabel ) && 
            ( varCELine.maxNumberOfVerticalLine > varCELine.maxNumberOfVerticalLine1)) {
          varCELine.maxNumberOfVerticalLine1 = varCELine.maxNumberOfVerticalLine;
        }
        if( (SPacCElineField.getVerticalRepetition() > 0) && (SPacCElineField.getLinePosition() > 0) ) {
          int ligneHV = SPacCElineField.getLinePosition() + SPacCElineField.getVerticalRepetition();
          if( ligneHV > (Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.maxNumberOfVerticalLine )) {
            varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineField.getVerticalRepetition();
          }
        }
        else {
          int addLigne = SPacCElineField.getLinePosition() - (Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.numLabel);
          // Replaces the running count rather than adding to it. With linePositionASaveCateg "5",
          // numLabel 1 and line position 8, addLigne is 8 - 6 = 2 and the count becomes 3.
          varCELine.maxNumberOfVerticalLine = addLigne + 1;
        }
      }
    }

    /**
     * Searching for SPacCElineLabel in order to define the final repetition of ligne
     */
    private void searchForVerticalRepetition(PacCELineLabel SPacCElineLabel) {
      if((SPacCElineLabel.getLinePosition() > 0) && (!String.valueOf(SPacCElineLabel.getPositionType()).substring(1).equals("A"))) {
        if ((varCELine.currentLabelPresentationCategory != null) && 
            (varCELine.currentLabelPresentationCategory.equals("1") || 
             varCELine.currentLabelPresentationCategory.equals("2") || 
             varCELine.currentLabelPresentationCategory.equals("3")) && 
             (SPacCElineLabel.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL )   ) {
          // A field line with no presentation of its own still takes the category's 1 to 3 label
          // lines.
          varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineLabel.getLinePosition() + Integer.parseInt(varCELine.currentLabelPresentationCategory);
        }
        else {
          varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineLabel.getLinePosition(); 
        }
      }
      int nbLineForDebCol = 0;
      if( (varCELine.repetHorizontalCateg == false ) &&
    		  (varCELine.currentLabelPresentationCategory != null) &&
    		  (varCELine.currentLabelPresentationCategory.equals("1") ||
    		  varCELine.currentLabelPresentationCategory.equals("2") ||
    		  varCELine.currentLabelPresentationCategory.equals("3"))
    		  ) {
        // Category label lines count only when the category is not repeated horizontally.
        nbLineForDebCol = Integer.parseInt(varCELine.currentLabelPresentationCategory);
      }
      // Calcul sur les zones terminales en positionnement absolu
      if(varCELine.currentCategory.equals("R") && String.valueOf(SPacCElineLabel.getPositionType()).substring(1).equals("A")) {
        if(!varCELine.absolutePositionForCateg && 
           (SPacCElineLabel.getLinePosition() > (Integer.parseInt(varCELine.linePositionASaveCateg) + nbLineForDebCol))) {

          // With linePositionASaveCateg "4" and line position 9, addLigne is 5, so the count
          // becomes 6.
          int addLigne = SPacCElineLabel.getLinePosition() - Integer.parseInt(varCELine.linePositionASaveCateg);
          varCELine.maxNumberOfVerticalLine = addLigne + 1;
        }
        // Dérivation de position absolue par rapport à la catégorie de la zone terminale.
        else if(varCELine.absolutePositionForCateg &&
                (SPacCElineLabel.getLinePosition() > varCELine.linePositionASaveCategInitial)) {

          int addLigne = SPacCElineLabel.getLinePosition() - varCELine.linePositionASaveCategInitial;
          varCELine.maxNumberOfVerticalLine = addLigne + 1;
        }
      }
    }

    private EY1I instantiateW_I1(EY1I CELine,String G7IM,String G91IM,String EY1IICAT,String EY1INULIG,PacCELineField aPacCElineField) {
    // Builds a fresh segment from the passed content, so each object added to screenLines is
    // distinct.
    CELine = new EY1I(CELine.getCompleteContentForSegment());
    PacbaseSegment.GRCLEEY     cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
    cleEY1I.set_G1_Value("W");
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(G7IM);
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(G91IM);
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(EY1IICAT);
    cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value("00");
    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(EY1INULIG);
    CELine.set_REPET9_Value("000101");
    // Password fields on X1/X3 variants are not added as screen lines
    if( (varCELine.currentVari.equals("X1") || varCELine.currentVari.equals("X3")) && 
    		((aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PASSWORD_LITERAL))) {
    	// While IMSPASWD is true, this method adds neither segment for any field.
    	varCELine.IMSPASWD = true;
    }
    // PF key fields are never added as screen lines.
    if (!(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && varCELine.IMSPASWD== false ) {
    	varCELine.screenLines.add(CELine);
    }
    // A new copy is taken so the W segment already added keeps its values when the key is changed
    // to I1.
    CELine = new EY1I(CELine.getCompleteContentForSegment());
    cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
    cleEY1I.set_COCA_Value("I1");
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");

    if (!(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && varCELine.IMSPASWD == false ) {
    	varCELine.screenLines.add(CELine);
    }
    // Returns the I1 copy, which is built whether or not it was added.
    return CELine;
  }
}
