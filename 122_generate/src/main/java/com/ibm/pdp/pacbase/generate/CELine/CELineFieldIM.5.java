package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.dialog.generate.PictureParserForCELines;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds the label (LIRUE/LOLIB) and the format values of a CE line field. variableForCELine must
 * be set before either method runs, and aPacCElineField must be set before getFormat runs, because
 * both are dereferenced without checks.
 */
public class CELineFieldIM
{
  private PacCELineField aPacCElineField;
    
  private VariableForCELine variableForCELine;
    
  /**
   * Set the Label Presentation Field
   * @param CELine created CELine
   * @param DataElementForCELine DataElement processed by the CElineCreator 
   * @param currentLabelPresentationField currentLabelPresentationField
   */ 
  public void setLOLIBLIRUE(EY1I CELine, DataElement DataElementForCELine, String currentLabelPresentationField, String narue)
  {
    PacDataElement pdelt = null;
    PacDataElementDescription pacded = null;
    
    // Only the presentation codes _S, _T, _U and _R produce a label. Any other code leaves CELine
    // and the column position untouched.
    if (currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_T") || currentLabelPresentationField.equals("_U") || currentLabelPresentationField.equals("_R"))
    {
      /********************** SEARCHING A DESCRIPTION TO WRITE IN THE SCREEN ****************************/
      String lirub = "";
      String lirubL = "";
      String delim = null;
      
      // Get data item description
      if (DataElementForCELine instanceof DataElement)
      {
        // Keeps the last extension that casts to PacDataElement; the catch skips the others. At
        // least one must exist, because pdelt is dereferenced below.
        Iterator<RadicalEntityExtension>extensionsElt = DataElementForCELine.getExtensions().iterator();
        while (extensionsElt.hasNext())
        {
          try
          {
            pdelt = (PacDataElement)extensionsElt.next();
          }
          catch(Exception e){}
        }

        Iterator<DataDescriptionExtension>extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
        while (extensions.hasNext())
        {
          try
          {
            pacded = (PacDataElementDescription)extensions.next();
          }
          catch (Exception e){}
        }
        
        Iterator<EObject> DLines = pdelt.getDLines().iterator();
        boolean relationalLirub = false;
        if (DLines != null)
        {
          // Stops at the first D line that yields a non-empty label.
          while (DLines.hasNext() && lirub.length() < 1)
          {
            PacDLine pPacDLine = (PacDLine)DLines.next();
            // _S, _T and _U take the L line. For _R the R line wins, and the L line text is kept
            // in lirubL as a fallback, used after the loop only when no R line was seen.
            if (pPacDLine.getLineType().equals("L") && !currentLabelPresentationField.equals("_R")) 
            {
              lirub = pPacDLine.getDescription();
              delim = pPacDLine.getAllowedValues().trim();
              // The allowed values hold a separator, and the label is cut before it. For example,
              // "NAME;FULL" with ";" gives "NAME".
              if (delim != null && delim.trim().length() > 0) // Alphanumeric numeric : cut until the character of separation
              {
                int i = lirub.indexOf(delim);
                lirub = lirub.substring(0, i);
              }    
            }
            else if (pPacDLine.getLineType().equals("R") && currentLabelPresentationField.equals("_R"))
            {
              lirub = pPacDLine.getDescription();
              relationalLirub = true; 
            }
            else if (pPacDLine.getLineType().equals("L") && currentLabelPresentationField.equals("_R"))
            {
              lirubL = pPacDLine.getDescription();
              delim = pPacDLine.getAllowedValues().trim();
              if (delim != null && delim.trim().length() > 0) // Alphanumeric numeric : cut until the character of separation
              {
                int i = lirubL.indexOf(delim);
                lirub = lirubL.substring(0, i);
              }    
            }
            
            // convertDelimiter receives the element's alphanumeric delimiter and its COBOL type
            // literal without the first character.
            if (lirub.trim().length() > 0) // If it is an alphanumerical field and there is only one character, delimitate
            {
              String delimForEntityPdelt = pdelt.getGenerationParameter().getAlphanumericDelimiter();
              String variantForEntityPdelt = pdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
              lirub = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, lirub);
              CELine.set_LIRUE_Value(lirub);
            }
          }
          if (lirub.length() < 1 && currentLabelPresentationField.equals("_R") && !relationalLirub && lirubL.length() > 0)
          {
            lirub = lirubL;
          }
          
          // If not found
          if (lirub.length() < 1)
          {
            DataElement parentDataElement = null;
            if (pacded.getParent() != null)
            {
              parentDataElement = pacded.getParent();
              Iterator<DataDescriptionExtension>extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
              PacDataElementDescription description = null;
              while (extensionsPar.hasNext())
              {
                try
                {
                  description = (PacDataElementDescription)extensionsPar.next();
                }
                catch (Exception e){}
              }
              PacDataElement pdeltP = null;
              if (parentDataElement instanceof DataElement)
              {
                Iterator<RadicalEntityExtension>extensionsEltP = parentDataElement.getExtensions().iterator();
                while (extensionsEltP.hasNext())
                {
                  try
                  {
                    pdeltP = (PacDataElement)extensionsEltP.next();
                  }
                  catch(Exception e){}
                }
                
                DLines = pdeltP.getDLines().iterator();
                if (DLines != null)
                {
                  // There is no early stop here, so the parent's last L line wins, unlike the
                  // first-hit loop above.
                  while (DLines.hasNext())
                  {
                    PacDLine pPacDLine = (PacDLine)DLines.next();
                    if (pPacDLine.getLineType().equals("L"))
                    {
                      lirub = pPacDLine.getDescription();
                    }
                  }
                  if (lirub.trim().length() > 0) // If it is an alphanumeric field and there is only one character, delimitate
                  {
                    String delimForEntityPdelt = pdeltP.getGenerationParameter().getAlphanumericDelimiter();
                    String variantForEntityPdelt = pdeltP.getGenerationParameter().getCobolType().getLiteral().substring(1);
                    lirub = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, lirub);
                    CELine.set_LIRUE_Value(lirub);
                  }
                }
              }
            }
          
            if (lirub.trim().length() < 1)
            {
              lirub = DataElementForCELine.getLabel();
            }
            if (lirub.trim().length() < 1 && parentDataElement != null) 
            {
              lirub = parentDataElement.getLabel();
            }
            if (lirub.trim().length() < 1 && parentDataElement != null) 
            {
              lirub = parentDataElement.getLabel();
            }
          }

          // Any nature other than "O" gets a ":" after the label, and the column moves past it.
          if (!narue.equals("O"))
          {
            if (currentLabelPresentationField.equals("_U")) // Underlined label and the data to be entered
            {
              // Capped at 18 characters. LOLIB counts the colon, and the column moves one more for
              // the gap. For example, "NAME" gives "NAME:", LOLIB 5, and column +6.
              lirub = CleanEndOfField(lirub);
              if (lirub.length() > 18) 
              {
                lirub = CleanEndOfField(lirub.substring(0, 18));
              }
              int length = lirub.length() + 1;
              CELine.set_LOLIB_Value(length);
              CELine.set_LIRUE_Value(lirub + ":");
              // columnPositionASave is kept as a decimal string, so it must parse as an int.
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + length + 1);
              return;
            }
            else if ((currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_R"))) // Short label and data to be entered
            {
              String initialLirub = "..................:...................";
              // Cut to 18 characters, then trailing spaces are dropped. For example, "ORDER DATE
              // OF THE SHIPMENT" gives "ORDER DATE OF THE" (17).
              if (lirub.length() > 18) // Cut description until the first space character
              {
                lirub = lirub.substring(0, 18);
                int lastChar = 17;
                while (lirub.charAt(lastChar) == ' ') lastChar --; 
                lirub = lirub.substring(0, lastChar + 1);
              }
              // A separator was found on the L line, so the label is written like _U, without the
              // dot filler.
              if (delim != null && delim.trim().length() > 0) // If it is a numerical field, only the description is written
              {
                int length = lirub.length() + 1;
                CELine.set_LOLIB_Value(length);
                CELine.set_LIRUE_Value(lirub + ":");
                variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + length + 1);
                return;
              }
              // substring(...) reduces to substring(lirub.length()), so the label replaces as many
              // leading dots as it has characters and the result keeps the filler's length. LOLIB
              // and the column step are fixed whatever the label length.
              String lirubToAffich = lirub + initialLirub.substring(initialLirub.length() - (initialLirub.length() - lirub.length()));
              CELine.set_LIRUE_Value(lirubToAffich);
              CELine.set_LOLIB_Value("019");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 20);
              return;             
            }
            else if (currentLabelPresentationField.equals("_T")) // Label on two lines and data to be entered
            {
              int lengthLibel = lirub.length();
              // The label is right-justified in 18 columns, then ":" is added. For example, "NAME"
              // gives 14 spaces, then "NAME:".
              if (lengthLibel < 19) 
              {
                int nbBlanc = 18 - lengthLibel;
                String lirubBlanc = "";
                for (int i = 0;i < nbBlanc; i ++)
                {
                  lirubBlanc = lirubBlanc.concat(" ");
                }  
                lirub = lirubBlanc.concat(lirub).concat(":");
              }
              else 
              {
                // A label of 19 or more is cut to 18. If that cut has leading or trailing spaces,
                // it is trimmed and right-justified again.
                lirub = lirub.substring(0,18);
                String lirubS = lirub.trim();
                if (!lirub.equals(lirubS))// If the label is > at 18 before triming end spaces and less than 18 after
                {
                  int lengthLibelS = lirubS.length();
                  if (lengthLibelS < 19)
                  {
                    int nbBlanc = 18 - lengthLibelS;
                    String lirubBlanc = "";
                    for (int i = 0;i < nbBlanc; i ++)
                    {
                      lirubBlanc = lirubBlanc.concat(" ");
                    }
                    lirub = lirubBlanc.concat(lirubS);
                  }
                }
                lirub = lirub.concat(":");
              }
              CELine.set_LIRUE_Value(lirub);
              CELine.set_LOLIB_Value("019");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 20);
            }
            return;
          }
          else // We protect the label
          {
            // Protected labels are capped at 19 characters, judged on the trimmed length.
            if (lirub.trim().length() > 19) 
            {
              lirub = lirub.substring(0, 19);
            }
            if (currentLabelPresentationField.equals("_T")) // Label on two lines
            {
              // Right-justified to 18 with no colon, and LOLIB is fixed at 018. A label of 18 or
              // 19 characters gets no padding.
              int lengthLibel = lirub.length();
              if (lengthLibel < 19) 
              {
                int nbBlanc = 18 - lengthLibel;
                String lirubBlanc = "";
                for (int i = 0;i < nbBlanc; i ++)
                {
                  lirubBlanc = lirubBlanc.concat(" ");
                }  
                lirub = lirubBlanc.concat(lirub);
              }
              else 
              {
                lirub = lirub.substring(0,19);
              }
              CELine.set_LIRUE_Value(lirub);
              CELine.set_LOLIB_Value("018");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 19);
              return;
            }
            CELine.set_LIRUE_Value(lirub);
            if (currentLabelPresentationField.equals("_U")) // Underlined label
            {
              // LOLIB is set only for labels under 18. Otherwise CELine keeps its previous LOLIB,
              // which also drives the column step below.
              if (lirub.length() < 18) 
              {
                CELine.set_LOLIB_Value(lirub.length());
              }
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + CELine.get_LOLIB_Int_Value() + 1);
              return;
            }
            // _S and _R protected labels use a fixed width of 18 plus one column of gap.
            CELine.set_LOLIB_Value("018");
            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 19);
          }
        }
      }
    }
  }
  
  /**
   * Get or calculate the format and length of the item
   * @param pdelt Pacbase dataElement processed by the CElineCreator 
   * @param pacded data item description
   * @param narue nature of the field
   */ 
  public String[] getFormat(PacDataElement pdelt, PacDataElementDescription pacded, String narue)
  {
    // Result: [0] format, [1] length, [2] "0" with no F line, "1" with one, "Z" for
    // blank-when-zero, [3] decimals, [4] "1" when [0] is a date code. Entries stay empty when no
    // source supplies them.
    String[] formLen = new String[5];
    String format = "";
    String length = "";
    String decimal = "";
    String formatConversational = "0";
    String formatDate = "0";
    
    // The decimal point delimiter comes from the owning screen, so the owner must be a PacScreen.
    variableForCELine.caracDelim = ((PacScreen)aPacCElineField.getOwner()).getGenerationParameter().getDecimalPointDelimiter();
    boolean DlineF = false;
    
    // Get description for the data item
    Iterator<EObject> DLines = pdelt.getDLines().iterator();
    if (DLines != null)
    {
      while (DLines.hasNext())
      {
        PacDLine pPacDLine = (PacDLine)DLines.next();
        // Only the first F line counts; DlineF ignores the later ones.
        if (pPacDLine.getLineType().equals("F") && !DlineF)
        {
          formatConversational = "1";
          DlineF = true;
          // For a date code the format is the code itself, and decimals stay empty.
          if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") || pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") || pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") || pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") || pPacDLine.getAllowedValues().equals("TS"))
          {
            formatDate = "1";
            format = pPacDLine.getAllowedValues();
            PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
            length = String.valueOf(getLength(pictureparser, 'D', 'X'));
            continue;
          }
          format = pPacDLine.getDescription();
          // The characters from index 29 on are compared. On a match, the first 28 are kept,
          // trimmed, and the field is flagged "Z". A description of exactly 29 characters leaves
          // an empty tail that never matches.
          if (format != null && format.length() > 28) // Suppression of " : BLANK WHEN ZERO"
          {
            if (format.substring(29).equals("Z : BLANK WHEN ZERO"))
            {
              format = format.substring(0, 28).trim();
              formatConversational = "Z"; 
            }
          }
          PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
          length = String.valueOf(getLength(pictureparser, 'D', 'X'));
          decimal = String.valueOf(pictureparser.getDecimals());
        }
      }
    }
    // This fallback is reached only when no F line of the element gave a format.
    if (pacded != null && format.length() < 1)  // The D line was not found
    { 
      if (pacded.getParent() != null)  // If it depends on a parent we search if there is a D line for the parent
      {
        DataElement parentDataElement = pacded.getParent();
        PacDataElementDescription pacdedPar = null;
        Iterator<DataDescriptionExtension>extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
        while (extensionsPar.hasNext())
        {
          try
          {
            pacdedPar = (PacDataElementDescription)extensionsPar.next();
          }
          catch (Exception e){}
        }
        PacDataElement pdeltP = null;
        if (parentDataElement instanceof DataElement)
        {
          Iterator<RadicalEntityExtension>extensionsElt = parentDataElement.getExtensions().iterator();
          while (extensionsElt.hasNext())
          {
            try
            {
              pdeltP = (PacDataElement)extensionsElt.next();
            }
            catch(Exception e){}
          }
          
          DLines = pdeltP.getDLines().iterator();
          // Reset so that the parent's first F line is taken.
          DlineF = false;
          if (DLines != null)
          {
            while (DLines.hasNext())
            {
              PacDLine pPacDLine = (PacDLine)DLines.next();
              if (pPacDLine.getLineType().equals("F") && !DlineF)
              {
                formatConversational = "1";
                DlineF = true;
                if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") || pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") || pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") || pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") || pPacDLine.getAllowedValues().equals("TS"))
                {
                  format = pPacDLine.getAllowedValues();
                  PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
                  length = String.valueOf(getLength(pictureparser, 'D', 'X'));
                  continue;
                }
                format = pPacDLine.getDescription();
                if (format != null && format.length() > 28) // Suppression of " : BLANK WHEN ZERO"
                {
                  if (format.substring(29).equals("Z : BLANK WHEN ZERO"))
                  {
                    format = format.substring(0, 28).trim();
                    formatConversational = "Z"; 
                  }
                }
                PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
                length = String.valueOf(getLength(pictureparser, 'D', 'X'));
                decimal = String.valueOf(pictureparser.getDecimals());
              }
            }
          }
        }
        // With no F line anywhere, nature "V" uses the internal format and usage ("I"), and the
        // others use the output format ("S"). The element's own format is tried before the
        // parent's.
        if (format.length() < 1)  // If there is no D line but E line then we are in Generated width mode 
        {
          if (!narue.equals("V"))
          {
            if (pacded.getOutputFormat().length() > 0)
            {
              format = pacded.getOutputFormat();
              length = String.valueOf(getCobolLength(pacded, "S", 'D'));
              decimal = String.valueOf(getDecimal(pacded, "S"));
            }
            else if (pacdedPar != null && pacdedPar.getOutputFormat() != null)
            {
              format = pacdedPar.getOutputFormat();
              length = String.valueOf(getCobolLength(pacdedPar, "S", 'D'));
              decimal = String.valueOf(getDecimal(pacdedPar, "S"));
            }
          }
          else if (narue.equals("V"))
          {
            char usage = 'D';
            // An inherited usage is read from the parent, so pacdedPar must be non-null on this
            // path.
            if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
            {
              // The second character of the usage literal is the usage code that is passed on to
              // getCobolLength.
              usage = pacdedPar.getInternalUsage().getLiteral().charAt(1);
            }
            else 
            {
              usage = pacded.getInternalUsage().getLiteral().charAt(1);
            }
            if (pacded.getInternalFormat().length() > 0)
            {
              format = pacded.getInternalFormat();
              // Usages "3" and "C" are sized as 'D'.
              if (String.valueOf(usage).equals("3") || String.valueOf(usage).equals("C"))
              {
                length = String.valueOf(getCobolLength(pacded, "I", 'D'));
              }
              else
              {
                length = String.valueOf(getCobolLength(pacded, "I", usage));
              }  
              decimal = String.valueOf(getDecimal(pacded, "I"));
            }
            else if (pacdedPar != null && pacdedPar.getInternalFormat() != null)
            {
              format = pacdedPar.getInternalFormat();
              if (String.valueOf(usage).equals("3") || String.valueOf(usage).equals("C"))
              {
                length = String.valueOf(getCobolLength(pacdedPar, "I", 'D'));
              }
              else
              {
                length = String.valueOf(getCobolLength(pacdedPar, "I", usage));
              }  
              decimal = String.valueOf(getDecimal(pacdedPar, "I"));
            }
          }
        }
      }
      else  // No parent: the format comes from the description itself
      {
        if (!narue.equals("V"))
        {
          format = pacded.getOutputFormat();
          length = String.valueOf(getCobolLength(pacded, "S", 'D'));
          decimal = String.valueOf(getDecimal(pacded, "S"));
        }
        else
        {
          format = pacded.getInternalFormat();
          char usage = pacded.getInternalUsage().getLiteral().charAt(1);
          // Here only usage "3" is sized as 'D'; any other usage, "C" included, is passed on as it
          // is.
          if (String.valueOf(usage).equals("3"))
          {
            length = String.valueOf(getCobolLength(pacded, "I", 'D'));
          }
          else
          {
            length = String.valueOf(getCobolLength(pacded, "I", usage));
          }  
          decimal = String.valueOf(getDecimal(pacded, "I"));
        }
      } 
    }
    formLen[0] = format;
    formLen[1] = length;
    formLen[2] = formatConversational;
    formLen[3] = decimal;
    formLen[4] = formatDate;
    return formLen;
  }  
}
