/*
 * Generates the V-organization file-access COBOL that the Xnn micropattern adds to a Dialog
 * program. It writes per-segment F80 paragraphs that issue EXEC CICS file commands, an F4040 block
 * that ends a browse, and a working-storage flag line per segment external name. For a START
 * access, isDDNameToGenerate runs first and also creates the DDNAME tag in WSS-CONTINUATION when
 * it is absent. The F4040 lines are placed next, then the flag line. Positions found inside a
 * tag's text are shifted by that tag's begin index before new tags are added to the builder. The
 * flag is set to 1 by F80-P after STARTBR and tested for 1 by the F4040 lines before ENDBR, so
 * both generators must spell the padded 5-name the same way.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Generation of Xnn for file in administration of Dialog in V organization
 */
public class XnnGenerationForOrganizationV extends AbstractXnnGenerationForOrganization {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Paragraph suffixes returned by getHierarchyForF80 for this organization; each of the nine
   * entries has a matching generateF80 method in this class.
   */
  private static final String[]        F80_HIERARCHY_FOR_V              =
      { "R", "RU", "P", "P1", "RN", "W", "RW", "D", "UN" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$

  /**
   * Prefix of the ENDBR line that generateF4040 writes and putTagsInF40 searches for. putTagsInF40
   * reads the four characters right after it as the segment code, so the text and its spacing must
   * stay identical in both places.
   */
  private static final String          EXEC_CICS_IN_F40                 =
      "              EXEC CICS ENDBR     DATASET  (5-"; //$NON-NLS-1$
  /**
   * Name of the builder tag that holds the 5-name flag lines in WSS-CONTINUATION, and also the
   * suffix of the DATASET operand in every generated CICS command.
   */
  private static final String          DDNAME                           = "DDNAME";           //$NON-NLS-1$
  /**
   * Name of the F40 paragraph tag; per-segment child tags take this name plus a two-digit rank,
   * e.g. F404003.
   */
  private static final String          TAG_F4040                        = "F4040";            //$NON-NLS-1$

  /**
   * Only START access adds fragments, and only while the flag line for the current external name
   * is missing. isDDNameToGenerate must run first because it may create the DDNAME tag that
   * addDDnameFragments then uses.
   */
  @Override
  protected void addSpecificsFragments(AccessTypeFileValues accessCode, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
    if (accessCode == AccessTypeFileValues.START) {
      if (isDDNameToGenerate(microPattern, genInfoBuilder, handler)) {
        addF40Fragments(microPattern, genInfoBuilder, handler);
        addDDnameFragments(microPattern, genInfoBuilder, handler);
      }
    }
  }

  /**
   * Adds the flag line for the current external name to the DDNAME tag. It becomes a new child tag
   * ordered among the existing children, or, with no children, it is inserted into the tag's text.
   * Nothing happens when the external name is null.
   */
  private void addDDnameFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {

    // look if the tag "DDNAME" exist in "WSS-CONTINUATION"
    // if a dd name tag exists, look where it must be added

    String ddname = handler.getCurrentCsLine(microPattern).getCsLine().getExternalName();
    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
    if (ddname != null) {
      IBuilderTag tag = genInfoBuilder.tagFromName(DDNAME);
      // Same boundary search as in isDDNameToGenerate; when called through addSpecificsFragments
      // the tag was already created there, so this branch is normally skipped.
      if (tag == null) { // the tag DDNAME do not exist in "WSS-CONTINUATION"
        IBuilderTag tagWS = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
        int beginIndexForWSS = tagWS.getBeginIndex();
        String text = tagWS.getText().toString();
        int index = 0;

        // look for index just after "       01   PACBASE-WORK. in WSS-CONTINUATION
        index = text.indexOf("       01   PACBASE-WORK."); //$NON-NLS-1$
        index = text.indexOf(newLine, index);

        // look for index just after "-PROGE  PICTURE X(8). in WSS-CONTINUATION
        index = text.indexOf("-PROGE  PICTURE X(8).", index); //$NON-NLS-1$
        index = text.indexOf(newLine, index) + newLine.length();

        // search form the last -DDNAME PICTURE X(8) in WSS-CONTINUATION to place the new DDNAME
        int indexdatce = text.indexOf("       01", index); //$NON-NLS-1$
        int newIndex = indexdatce;
        // Walks backward from the next 01 line so the tag ends at the earliest -DDNAME PICTURE
        // line found after the -PROGE line; see the worked example in isDDNameToGenerate.
        while (newIndex > index) {
          newIndex = text.lastIndexOf("-DDNAME PICTURE X(8)", newIndex); //$NON-NLS-1$
          if (newIndex != -1) {
            newIndex = text.lastIndexOf(newLine, newIndex) + newLine.length();
            if (newIndex >= index) {
              indexdatce = newIndex;
            }
          }
        }

        // create the tag where DDNAME must be added
        tag =
            AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForWSS + index, beginIndexForWSS + indexdatce,
                DDNAME, tagWS.getName());
      }

      // When children exist, the new flag gets its own child tag, so order is kept by tag position
      // rather than by rewriting text.
      if (tag.hasSon()) {
        // add Dd name in the same order than micropattern client context
        IBuilderTag son = tag.firstSon();
        int index = son.getBeginIndex();
        // Stops at the first child whose name contains TRANID or sorts after ddname under
        // Ebcdic.stringCompare. index ends at the end of the last child passed, or at the first
        // child's start if none is passed. An equal name is passed, so a duplicate would go after
        // its twin.
        while (son != null && !(son.getName().contains("TRANID")) && Ebcdic.stringCompare(son.getName(), ddname) <= 0) { //$NON-NLS-1$
          index = son.getEndIndex();
          son = son.nextTag();
        }
        // Zero-length tag at index, child of DDNAME, named by the external name itself; setText
        // then fills it with the flag line.
        tag = genInfoBuilder.addTag(index, index, ddname, tag.getName());
        tag.setText(generateWorkingDdname(ddname, microPattern.getProcessingContext()));
        return;
      }

      // search if ddname working already exist
      String text = tag.getText().toString();
      // The trailing space keeps a shorter name from matching a longer one, e.g. 5-AB inside
      // 5-ABC.
      String ddnameVariable = getWorkingDDnameVariable(ddname) + " "; //$NON-NLS-1$
      // Rewrites the text only while the flag line is absent, so repeated calls add it once.
      if (AbstractCommonMicroPatternHandler.IndexOfText(text, ddnameVariable, 0, newLine)[0] == -1) {
        text = searchAndInsertSegmentDdname(text, ddname, microPattern);
        tag.setText(text);
      }
    }
  }

  /**
   * Places the three F4040 lines that end the current segment's browse inside the F4040 paragraph
   * tag. Existing matching text is wrapped in a rank tag; otherwise new text is inserted after the
   * nearest lower rank.
   */
  private void addF40Fragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());

    // look if the F4040 exist for segment
    String segment = handler.operandes(microPattern);
    // Keeps at most four characters: an operand CL10XY gives CL10, while a three-character operand
    // is left as is.
    segment = segment.length() > 3 ? segment.substring(0, 4) : segment;

    IBuilderTag tag40 = genInfoBuilder.tagFromName(TAG_F4040);

    // Stops when the F4040 tag is absent or empty, or carries any of these three properties.
    if (tag40 == null || tag40.getLength() == 0 || tag40.getProperty("msp") != null //$NON-NLS-1$
        || tag40.getProperty("+SyntacticTag") != null //$NON-NLS-1$
        || tag40.getProperty("SyntacticTag") != null) { //$NON-NLS-1$
      // nothing to add in the F40 paragraph
      return;
    }

    // tag40 F4040 exist

    if (!tag40.hasSon()) {
      // sons tags not create, so create it
      putTagsInF40(microPattern, tag40, handler);
    }

    // Text and begin index are read after any child tags are created; offsets found in text become
    // absolute by adding index40.
    String text = tag40.getText().toString();
    int index40 = tag40.getBeginIndex();

    String csLine_FileRank = handler.getCurrentCsLine(microPattern).getCsLineFileRank();
    // An existing rank tag means this segment's lines are already placed, so the method ends
    // without changes.
    IBuilderTag tag = genInfoBuilder.tagFromName(TAG_F4040 + csLine_FileRank);

    if (tag == null) {

     int index = 0;

      // search if F4040nn exist for client segment
      String f4040nn = generateF4040(segment, handler.getCurrentCsLine(microPattern).getCsLine().getExternalName(), microPattern.getProcessingContext());
      // Matches only a byte-identical block, so generateF4040 must reproduce the existing spelling
      // and padding exactly.
      int indexf40nn = text.indexOf(f4040nn);

      if (indexf40nn != -1) {
        // if F4040nn exist, add the tag in F4040
        index = index40 + indexf40nn;
        tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index + f4040nn.length(), TAG_F4040 + handler.getCurrentCsLine(microPattern).getCsLineFileRank(), TAG_F4040);
      } else {
        // if F4040nn not exist, search for segment before
        int numero = Integer.parseInt(csLine_FileRank) - 1;
        while (numero > 0 && tag == null) {
          tag = genInfoBuilder.tagFromName(TAG_F4040 + AbstractCommonMicroPatternHandler.FormatString(String.valueOf(numero), 2, '0'));
          numero = numero - 1;
        }

        // if F4040 of a segment before exists
        if (tag != null) {
          // search tag definning fragments for segment before to place fragments after previous segment
          index = tag.getEndIndex();
          // Zero-length tag at the end of the lower rank's tag, so blocks stay in rank order.
          tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, TAG_F4040 + csLine_FileRank, TAG_F4040);
        } else {
          // else place fragments just after fragment tag
          int indexf40 = text.indexOf("       F4040."); //$NON-NLS-1$
          indexf40 = text.indexOf(newLine, indexf40) + newLine.length();
          tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index40 + indexf40, index40 + indexf40, TAG_F4040 + csLine_FileRank, TAG_F4040);
        }

        // Only newly inserted tags get text here; a wrapped tag in the first branch already covers
        // matching text.
        tag.setText(generateF4040(segment, handler.getCurrentCsLine(microPattern).getCsLine().getExternalName(), microPattern.getProcessingContext()));

      }
    }
  }

  /**
   * Splits the existing F40 text into one child tag per ENDBR block, named by the rank of that
   * block's segment, so addF40Fragments can find neighbours by rank.
   */
  private void putTagsInF40(IMicroPattern microPattern, IBuilderTag f40Tag, AbstractXnnMicroPatternHandler handler) {
    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
    String text = f40Tag.getText().toString();

    // do tags in F40 paragraph

    int index = text.indexOf(EXEC_CICS_IN_F40);
    while (index != -1) {
      // start of the line preceding the ENDBR
      int beginIndex = index - newLine.length() - 1;
      beginIndex = text.lastIndexOf(newLine, beginIndex) + newLine.length();
      index = index + EXEC_CICS_IN_F40.length();

      // Precondition: at least four characters follow the prefix, or substring throws; they are
      // the segment code that generateF4040 writes there.
      String segmentCode = text.substring(index, index + 4);

      PacScreenCsLineRankOrder.CSLineF80Order csls = null;
      String tagName = null;
      // the rank of the segment gives the 2 digits of F4040nn
      Iterator<PacScreenCsLineRankOrder.CSLineF80Order> it = handler.getAllCsLines(microPattern).iterator();
      int nn = 0;
      // nn counts list positions up to and including the first line with this segment code; when
      // none matches, nn ends equal to the list size.
      while (it.hasNext()) {
        csls = it.next();
        nn = nn + 1;
        if (csls.getSegmentCode().equals(segmentCode)) {
          break;
        }
      }
      tagName = TAG_F4040 + AbstractCommonMicroPatternHandler.FormatString(String.valueOf(nn), 2, '0');

      // find tag return and close the tag
      int endIndex = text.indexOf(newLine, index) + newLine.length();
      endIndex = text.indexOf(newLine, endIndex) + newLine.length();

      // add the tag
      AbstractCommonMicroPatternHandler
          .AddTag(f40Tag.getGenInfoBuilder(), f40Tag.getBeginIndex() + beginIndex, f40Tag.getBeginIndex() + endIndex, tagName, f40Tag.getName());

      // search next EXEC CICS ENDBR DATASET(5- in F40
      index = text.indexOf(EXEC_CICS_IN_F40, endIndex);
    }

  }

  /**
   * Returns text with the flag line placed before the first TRANID line, before the first 5- line
   * whose next eight characters sort after ddname, or at the end.
   */
  private String searchAndInsertSegmentDdname(String text, String ddname, IMicroPattern microPattern) {

    // identify ddname segment variable
    // ddname is inserted before the first greater ddname, or before TRANID
    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
    // StringTokenizer treats newLine as a set of delimiter characters and skips empty tokens, so
    // blank lines are dropped and every kept line is written back followed by newLine.
    StringTokenizer st = new StringTokenizer(text, newLine);
    StringBuilder result = new StringBuilder();
    boolean found = false;
    String tmpS;
    int ind;
    String coDdn;
    // index holds the result length before the last appended line, i.e. the start of the previous
    // line.
    int index = result.length();
    // search for previous segment
    while (st.hasMoreTokens() && !found) {
      tmpS = st.nextToken();
      ind = tmpS.indexOf("5-");//$NON-NLS-1$
      if (ind != -1) {
        if (tmpS.contains("TRANID")) { //$NON-NLS-1$
          result.append(generateWorkingDdname(ddname, microPattern.getProcessingContext()));
          found = true;
        } else {
          // Precondition: a non-TRANID line containing 5- has at least eight characters after it,
          // or substring throws.
          coDdn = tmpS.substring(ind + 2, ind + 10);
          if (Ebcdic.stringCompare(coDdn, ddname) > 0) {
            if (microPattern.getProcessingContext().inUserCode()) {
              result.insert(index, generateWorkingDdname(ddname, microPattern.getProcessingContext()));
            } else {
              result.append(generateWorkingDdname(ddname, microPattern.getProcessingContext()));
            }
            found = true;
          }
        }
      }
      // Recorded before the current line is appended; the matched line is still copied here, after
      // the inserted flag.
      index = result.length();
      result.append(tmpS);
      result.append(newLine);
    }
    // With no greater name and no TRANID line, the flag is appended at the end.
    if (!found) {
      result.append(generateWorkingDdname(ddname, microPattern.getProcessingContext()));
    }

    // copy the remaining lines
    while (st.hasMoreTokens()) {
      tmpS = st.nextToken();
      result.append(tmpS);
      result.append(newLine);
    }

    return result.toString();
  }

  // working line "5-ddname PIC X VALUE '0'." for the segment
  private String generateWorkingDdname(String ddname, IMicroPatternProcessingContext context) {
    // Builds the flag line; e.g. for ddname CLIENT and delimiter d it is the level-05 prefix, then
    // 5-CLIENT PIC X VALUE d0d. and newLine. The initial 0 fails the F4040 test for 1 until F80-P
    // moves 1 into it.
    String delimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
    StringBuilder sb = new StringBuilder(70);
    sb.append(getWorkingDDnameVariable(ddname));
    sb.append(" PIC X VALUE "); //$NON-NLS-1$
    sb.append(delimiter);
    sb.append("0"); //$NON-NLS-1$
    sb.append(delimiter);
    sb.append("."); //$NON-NLS-1$
    sb.append(AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context));
    return sb.toString();
  }

  // true when the ddname working variable is not yet generated (never for variant O)
  private boolean isDDNameToGenerate(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
    // When the DDNAME tag is created below, WSS-CONTINUATION must exist and contain 01
    // PACBASE-WORK, a -PROGE line and a later 01 line, as the index searches require.
    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
    char variant = AbstractXnnMicroPatternHandler.SearchVariantFor((RadicalEntity) handler.searchReference(microPattern));
    if (variant == 'O') {
      return false;
    }
    // A null external name also returns false, so addDDnameFragments and addF40Fragments receive a
    // non-null name through this path.
    String ddname = handler.getCurrentCsLine(microPattern).getCsLine().getExternalName();
    if (ddname == null) {
      return false;
    }
    // Creating the tag here is a side effect that addDDnameFragments relies on.
    IBuilderTag tag = genInfoBuilder.tagFromName(DDNAME);
    if (tag == null) { // the tag DDNAME do not exist in "WSS-CONTINUATION"
      IBuilderTag tagWS = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
      int beginIndexForWSS = tagWS.getBeginIndex();
      String text = tagWS.getText().toString();
      int index = 0;

      // just after "       01   PACBASE-WORK." then "-PROGE  PICTURE X(8)."
      index = text.indexOf("       01   PACBASE-WORK."); //$NON-NLS-1$
      index = text.indexOf(newLine, index);
      index = text.indexOf("-PROGE  PICTURE X(8).", index); //$NON-NLS-1$
      index = text.indexOf(newLine, index) + newLine.length();

      // the tag ends before the first -DDNAME PICTURE X(8) line or the next 01 level
      int indexdatce = text.indexOf("       01", index); //$NON-NLS-1$
      int newIndex = indexdatce;
      // Example: with index 250, the next 01 at 400 and -DDNAME lines starting at 300 and 340,
      // indexdatce goes 400, 340, 300. The loop ends when lastIndexOf returns -1 or a match lies
      // before index, so the tag covers offsets 250 to 300.
      while (newIndex > index) {
        newIndex = text.lastIndexOf("-DDNAME PICTURE X(8)", newIndex); //$NON-NLS-1$
        if (newIndex != -1) {
          newIndex = text.lastIndexOf(newLine, newIndex) + newLine.length();
          if (newIndex >= index) {
            indexdatce = newIndex;
          }
        }
      }

      tag =
          AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForWSS + index, beginIndexForWSS + indexdatce,
              DDNAME, tagWS.getName());
    }

    String text = tag.getText().toString();
    String ddnameVariable = getWorkingDDnameVariable(ddname) + " "; //$NON-NLS-1$
    // True when no line of the DDNAME tag holds the variable followed by a space.
    return AbstractCommonMicroPatternHandler.IndexOfText(text, ddnameVariable, 0, newLine)[0] == -1;
  }

  /**
   * Level-05 prefix and 5- name of the flag; callers append a space or the PIC clause, and
   * searchAndInsertSegmentDdname looks for 5- on these lines.
   */
  private String getWorkingDDnameVariable(String ddName) {
    return "            05                  5-" + ddName; //$NON-NLS-1$
  }

  /**
   * Returns true unconditionally for this organization.
   */
  @Override
  protected boolean isF80FragmentsToGenerate() {
    return true;
  }

  /**
   * Order of F80 paragraph kinds for this organization.
   */
  @Override
  protected String[] getHierarchyForF80() {
    return F80_HIERARCHY_FOR_V;
  }

  /**
	 * Generate F4040 fragments: end of browse of the segment when it was started
	 * @param segment segment code
	 * @param segExternalName external name of the segment
	 * @param context processing context
	 * @return the generated lines
	 */
	protected String generateF4040(String segment, String segExternalName, IMicroPatternProcessingContext context) {
	    // Pads the external name to eight characters so the IF line matches the text that
	    // addF40Fragments finds with indexOf; e.g. CLIENT gives 5-CLIENT followed by four spaces
	    // and = 1. Longer names are kept whole.
	    String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context);
	    StringBuilder sb = new StringBuilder(70);
	    while (segExternalName.length() < 8) {
	      segExternalName = segExternalName + " "; //$NON-NLS-1$
	    }

	    sb.append("                    IF          5-"); //$NON-NLS-1$
	    sb.append(segExternalName);
	    sb.append("  = 1"); //$NON-NLS-1$
	    sb.append(newLine);
	    // ENDBR line: prefix plus segment code, e.g. CL10 gives 5-CL10-DDNAME, the form
	    // putTagsInF40 parses.
	    sb.append(EXEC_CICS_IN_F40);
	    sb.append(segment);
	    sb.append("-"); //$NON-NLS-1$
	    sb.append(DDNAME);
	    sb.append(")"); //$NON-NLS-1$
	    sb.append(newLine);
	    sb.append("               END-EXEC."); //$NON-NLS-1$
	    sb.append(newLine);

		return sb.toString();
	}

	/**
	 * DELETE acts on 5-segment-DDNAME without key or length operands, then jumps to F80-OK.
	 */
	@Override
	protected String generateF80D(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		  
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-"); //$NON-NLS-1$
		sb.append("D"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS DELETE        DATASET (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                         END-EXEC.");//$NON-NLS-1$
		sb.append(newLine); 
		sb.append("                GO TO F80-OK.");//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80P(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);

		// The key name is padded to six characters and the external name to eight, so the
		// generated columns line up.
		String segcle = getAccessKey(csLine);
		String segExternalName = getExternalName(csLine);
		String seg00= getSeg00(csLine, segment);
		while (segcle.length() < 6) {
			segcle = segcle + " "; //$NON-NLS-1$
		}
		while (segExternalName.length() < 8) {
			segExternalName = segExternalName + " "; //$NON-NLS-1$
		}
  
		// If the flag is already 1, a browse is open and control jumps to P1 to reposition it.
		// Otherwise STARTBR opens the browse, the flag is set to 1 for the later F4040 ENDBR test,
		// and control goes to RN for the first read.
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("P"); //$NON-NLS-1$
		sb.append(".                 IF 5-");//$NON-NLS-1$
		sb.append(segExternalName);
		sb.append(" = 1 ");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                GO TO F80-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-P1."); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE LENGTH OF ");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(" TO KEYLTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS STARTBR       DATASET (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                KEYLENGTH (KEYLTH)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                RIDFLD   (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(")               END-EXEC.");//$NON-NLS-1$ 
		sb.append(newLine);
		sb.append("                            MOVE 1 TO 5-");//$NON-NLS-1$
		sb.append(segExternalName);
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine); 
		sb.append("                GO TO F80-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-RN."); //$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80P1(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// RESETBR repositions the open browse on the key. The paragraph ends without GO TO, so
		// execution continues into whatever paragraph follows it in the generated text.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		  
		String segcle = getAccessKey(csLine);
		String seg00= getSeg00(csLine, segment);
		while (segcle.length() < 6) {
			segcle = segcle + " "; //$NON-NLS-1$
		}
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("P1"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE LENGTH OF ");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(" TO KEYLTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS RESETBR       DATASET (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                KEYLENGTH (KEYLTH)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                RIDFLD   (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(")               END-EXEC.");//$NON-NLS-1$ 
		sb.append(newLine); 
		return sb.toString();
	}

	@Override
	protected String generateF80RN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// LTH is loaded from 5-seg00-LTH and KEYLTH from the key's length before READNEXT reads
		// into seg00.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		  
		String segcle = getAccessKey(csLine);
		String seg00= getSeg00(csLine, segment);
		while (segcle.length() < 6) {
			segcle = segcle + " "; //$NON-NLS-1$
		}
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("RN"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE         5-");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-LTH   TO   LTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE LENGTH OF ");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(" TO KEYLTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("               EXEC CICS READNEXT       DATASET (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                LENGTH (LTH)         KEYLENGTH (KEYLTH)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                RIDFLD   (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(")  INTO (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append(") END-EXEC.");//$NON-NLS-1$ 
		sb.append(newLine);
		sb.append("                GO TO F80-OK.");//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80R(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// Keyed READ with the same LTH and KEYLTH setup as RN, but a direct read instead of a
		// browse.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		  
		String segcle = getAccessKey(csLine);
		String seg00= getSeg00(csLine, segment);
		while (segcle.length() < 6) {
			segcle = segcle + " "; //$NON-NLS-1$
		}
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("R"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE         5-");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-LTH   TO   LTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE LENGTH OF ");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(" TO KEYLTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS READ         DATASET  (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                LENGTH (LTH)         KEYLENGTH (KEYLTH) ");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                RIDFLD   (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(") INTO (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append(")  END-EXEC.");//$NON-NLS-1$ 
		sb.append(newLine);
		sb.append("                GO TO F80-OK.");//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80RU(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// Same as R, plus the UPDATE option, which holds the record for a later REWRITE, DELETE or
		// UNLOCK.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		  
		String segcle = getAccessKey(csLine);
		String seg00= getSeg00(csLine, segment);
		while (segcle.length() < 6) {
			segcle = segcle + " "; //$NON-NLS-1$
		}
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("RU"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE         5-");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-LTH   TO   LTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE LENGTH OF ");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(" TO KEYLTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS READ         DATASET  (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)UPDATE");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                LENGTH (LTH)         KEYLENGTH (KEYLTH) ");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                RIDFLD   (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(") INTO (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append(")  END-EXEC.");//$NON-NLS-1$ 
		sb.append(newLine); 
		sb.append("                GO TO F80-OK.");//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80RW(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// REWRITE takes its length directly from 5-seg00-LTH and writes from seg00; no key operand
		// is generated, so there is no KEYLTH move.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		String seg00= getSeg00(csLine, segment);
  
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("RW"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS REWRITE       DATASET  (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                LENGTH (5-");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-LTH )    FROM(");//$NON-NLS-1$
		sb.append(seg00);
		sb.append(")  END-EXEC.");//$NON-NLS-1$
		sb.append(newLine); 
		sb.append("                GO TO F80-OK.");//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80UN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// UNLOCK releases a record held by READ UPDATE without changing it.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		  
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("UN"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS UNLOCK       DATASET  (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                         END-EXEC.");//$NON-NLS-1$ 
		sb.append(newLine);
		sb.append("                GO TO F80-OK.");//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

	@Override
	protected String generateF80W(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// WRITE sends seg00 under its key field, with KEYLTH set first and the length taken from
		// 5-seg00-LTH.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);

		String segcle = getAccessKey(csLine);
		String seg00= getSeg00(csLine, segment);
		while (segcle.length() < 6) {
			segcle = segcle + " "; //$NON-NLS-1$
		}
  
		sb.append("       F80-"); //$NON-NLS-1$
		sb.append(segment);
		sb.append("-");//$NON-NLS-1$
		sb.append("W"); //$NON-NLS-1$
		sb.append(".");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           MOVE LENGTH OF ");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-");//$NON-NLS-1$
		sb.append(segcle);
		sb.append(" TO KEYLTH");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("           EXEC CICS WRITE         DATASET (5-");//$NON-NLS-1$
		sb.append(segment);
		sb.append("-DDNAME)"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                LENGTH (5-");//$NON-NLS-1$
		sb.append(seg00);
		sb.append("-LTH ) KEYLENGTH (KEYLTH) ");//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                RIDFLD   ("); //$NON-NLS-1$
		sb.append(seg00);
		sb.append("-"); //$NON-NLS-1$
		sb.append(segcle);
		sb.append(")  FROM (");//$NON-NLS-1$
		sb.append(seg00);
		sb.append(") ");//$NON-NLS-1$
		sb.append(" END-EXEC."); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                GO TO F80-OK."); //$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}

}
