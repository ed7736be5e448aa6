package com.ibm.pdp.pac.migration.help.mia;
import java.util.Iterator;
import java.util.List;

public class MIA2File extends MIAfile implements MIA2Constants {
  protected boolean forMigration = true;
  private int topF94 = 0;
  private String SaveCorub = null;
  String screenType = "D";

  /**
   * Handles one line of a G4 block. It opens F<G4> and its BODY, inserts inner lines, and closes
   * the block when the next line breaks on G4. topF94 keeps its value between calls.
   */
  private void procedure_F52FF(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // topF94 tells whether the BODY of the current G4 block has already been opened
    if (this.isBreakOnG4(firstLine, secondLine)) {
      topF94 = 0;
    }
    if (this.isBreakOnG4(firstLine, secondLine) == false) {

      // if we have another BODY line after BODY line.
      if (topF94 == 1 && this.isBreakOnG4(secondLine, this.getNextProcedureLine()) == false) {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

        // After InsertText, we create Close Tag if we have an end function or close screen
        if (isBreakOnG7(firstLine, secondLine) == false) {
          // no G7 break between the two lines
          if ((this.getNextProcedureLine().getFL11().substring(3, 7).equals("-FN.") == false)
              || (!secondLine.getFL11().substring(0, 4)
                  .equals(this.getNextProcedureLine().getFL11().substring(0, 4)))) {
            // The 2 function have not the same name
            if (isEndFunctionEtiquetteLine(secondLine)) {
              result.add(MIAinfo.CLOSE_TAG);
            }
          } else {
            result.add(MIAinfo.CLOSE_TAG);
          }
        } else {
          // G7 break between the two lines
          result.add(MIAinfo.CLOSE_TAG);
        }

      }

      // This block and the one above never both run in one call. The block above needs topF94 at 1
      // and leaves it unchanged. A line with topF94 at 1 whose next line breaks on G4 takes
      // neither block and is emitted only by the closing step below.
      if (topF94 == 0) {

        topF94 = 1;
        if (forMigration == false) {
          secondLine.tagName = "F" + secondLine.getG4() + "-BODY";
          result.addAll(this.createATagFromMIAline(secondLine));

          // Closes the BODY at once when the next line breaks on G7, or ends with "-FN." and
          // shares the first three FL11 characters. The next FL11 must hold at least 7 characters.
          if ((isBreakOnG7(secondLine, this.getNextProcedureLine())
              || ((this.getNextProcedureLine().getFL11().substring(3, 7).equals("-FN.")
                  && (secondLine.getFL11().substring(0, 3)
                      .equals(this.getNextProcedureLine().getFL11().substring(0, 3))))))) {
            result.add(MIAinfo.CLOSE_TAG);
          }
        } else {
          result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
        }
      }
    } else {
      // G4 break

      // opens the F<G4> tag
      result.addAll(MIAinfo.CreateATag("F" + secondLine.getG4(), getLevelFrom("05"), this));

      // opens the F<G4>-BODY tag
      secondLine.tagName = "F" + secondLine.getG4() + "-BODY";
      result.addAll(createATagFromMIAline(secondLine));

      topF94 = 1;

      if ((isBreakOnG7(firstLine, secondLine)
          || ((this.getNextProcedureLine().getFL11().substring(3, 7).equals("-FN.")
              && (secondLine.getFL11().substring(0, 4)
                  .equals(this.getNextProcedureLine().getFL11().substring(0, 4))))))) {
        result.add(MIAinfo.CLOSE_TAG);
      }
    }

    // closes the F<G4> tag
    if (isBreakOnG4(secondLine, this.getNextProcedureLine())) {
      int numberOfClosetags = 0;
      // For G4 "65" and "30", tags are first closed down to depth 3.
      if (("65".equals(secondLine.getG4())) || ("30".equals(secondLine.getG4()))) {
        result.addAll(closeTagsUntil(3));
      }

      // Counts every CLOSE_TAG already in result, including entries from before this call and any
      // returned by closeTagsUntil(3) above. Each one raises the target of the final
      // closeTagsUntil by one, so two entries give closeTagsUntil(4).
      if (result.contains(MIAinfo.CLOSE_TAG)) {
        Iterator<MIAinfo> itmi = result.iterator();
        while (itmi.hasNext()) {
          if (itmi.next().equals(MIAinfo.CLOSE_TAG))
            numberOfClosetags++;
        }
      }

      if (forMigration == false) {
        secondLine.tagName = "F" + secondLine.getG4() + "-FN";
        result.addAll(createOneTagFromMIAline(secondLine));
      } else {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      }
      // add as many closetag as necessary
      result.addAll(closeTagsUntil(2 + numberOfClosetags));

    }
  }

  private void procedure_F52GC(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // Dialog tags are added before F<G4><G7B>, so they precede it in result.
    insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

    // opens the F<G4><G7B> tag
    result.addAll(
        MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B(),
            getLevelFrom("05.5"), this));

    // In migration no BODY is opened, so the G8 close below is skipped then.
    if (forMigration == false) {
      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-BODY";
      result.addAll(createATagFromMIAline(secondLine));
    } else {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

    // closes the BODY on a G8 break
    if ((forMigration == false) && (isBreakOnG8(secondLine, this.getNextProcedureLine()))) {
      result.add(MIAinfo.CLOSE_TAG);
    }

  }

  private void procedure_F52GD(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (forMigration == false) {

      // opens the F<G4><G7B> tag
      result.addAll(
          MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B(),
              getLevelFrom("05.5"), this));

      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-BODY";
      result.addAll(createATagFromMIAline(secondLine));

    } else {
      // In migration the line itself becomes the F<G4><G7B> tag at level 05.5.
      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B();
      secondLine.addProperty("level", "05.5");
      result.addAll(createATagFromMIAline(secondLine));
    }

    // For G4 "65" this extra close is emitted only outside migration. The G7 close below applies
    // in both modes.
    if (("Z".equals(getNextProcedureLine().getG8()) || this.isBreakOnG7(secondLine, getNextProcedureLine())
        || getNextProcedureLine().getG9B().equals("P")) && "65".equals(secondLine.getG4())) {
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG);
      }
    }
    if (isBreakOnG7(secondLine, getNextProcedureLine())) {
      result.add(MIAinfo.CLOSE_TAG);
    }
  }

  private void procedure_F52GE(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (forMigration == false) {
      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-FN";
      result.addAll(createATagFromMIAline(secondLine));
    } else {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

    // Outside migration one more CLOSE_TAG is emitted than in migration.
    if (isBreakOnG8(secondLine, getNextProcedureLine())) {
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG); // close occurs.
      }
      result.add(MIAinfo.CLOSE_TAG);
    }
  }

  private void procedure_F52GK(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    // Four cases, by G8 break before and after: first line opens the block, last line of several
    // closes after its text, one-line block only closes, middle line is text.
    if (isBreakOnG8(firstLine, secondLine)) {
      result.addAll(MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B() + "-"
          + secondLine.getCORUB(), getLevelFrom(secondLine, null), this));

      if (forMigration == false) {
        secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-"
            + secondLine.getCORUB() + "-BODY";
        result.addAll(createATagFromMIAline(secondLine));
      } else {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      }
    }

    // last line of the G8 block: insert the text and close the block
    if (isBreakOnG8(firstLine, secondLine) == false && isBreakOnG8(secondLine, getNextProcedureLine())) {

      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG);
      }

      result.add(MIAinfo.CLOSE_TAG);
    }

    // G8 block of a single line
    if (isBreakOnG8(firstLine, secondLine) && isBreakOnG8(secondLine, getNextProcedureLine())) {
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG);
      }

      result.add(MIAinfo.CLOSE_TAG);
    }

    if (isBreakOnG8(firstLine, secondLine) == false && isBreakOnG8(secondLine, getNextProcedureLine()) == false) {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

  }

  private void procedure_F52GM(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

    if (forMigration == false) {
      // Outside migration, closes when the next line is a G8 "Z" line of G4 "65".
      if ("Z".equals(getNextProcedureLine().getG8())
          && "65".equals(getNextProcedureLine().getG4())) {
        result.add(MIAinfo.CLOSE_TAG);
      }
    }

  }

  private void procedure_F52GO(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // closes old BODY and opens new BODY
    if (this.isInBuffer() == false) {

      // SaveCorub keeps the CORUB of the line that opened the label, so the -FN tag built on the
      // end line uses it, not that line's own CORUB. It keeps its value across calls until the
      // next begin line.
      if (isBeginEtiquetteLine(secondLine)) {

        result.addAll(closeTagsUntilBODY());
        result.addAll(MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B() + "-"
            + secondLine.getCORUB(), getLevelFrom(secondLine, null), this));
        SaveCorub = secondLine.getCORUB();

        if (forMigration == false) {
          secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-" + SaveCorub
              + "-BODY";
          result.addAll(createATagFromMIAline(secondLine));

          // the next line ends the label
          if ("-FN.".equals(this.getNextProcedureLine().getFL11().substring(5, 9))) {
            result.add(MIAinfo.CLOSE_TAG);
          }
        } else {
          result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
        }
      }

      // Closing case: a G9A break to a line that does not begin a buffer, or a label end line.
      if ((isBreakOnG9A(secondLine, getNextProcedureLine())
          && isBufferBeginning(getNextProcedureLine().getCOBOLcontent()) == false) || isEndEtiquetteLine(secondLine)) {

        if ("I".equals(secondLine.getG8())) {

          // both lines end a label with names of the same length
          if (isEndEtiquetteLine(getNextProcedureLine()) && isEndEtiquetteLine(secondLine)
              && (secondLine.getFL11().substring(0, secondLine.getFL11().indexOf("-FN")).trim().length()
                  == getNextProcedureLine().getFL11()
                      .substring(0, getNextProcedureLine().getFL11().indexOf("-FN")).trim().length())) {
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

          } else {
            if (isEndEtiquetteLine(secondLine)) {
              if (forMigration == false) {
                secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-"
                    + SaveCorub + "-FN";
                result.addAll(createOneTagFromMIAline(secondLine));
              } else {
                result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
              }
            }
          }

          // result may already hold entries from before this call, so this text is added only when
          // nothing at all is in it.
          if (result.isEmpty()) {
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

          }
          if (isEndEtiquetteLine(secondLine)) {
            result.add(MIAinfo.CLOSE_TAG); // close occurs.
          }

        }

        if ("X".equals(secondLine.getG8())) {
          result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

          result.add(MIAinfo.CLOSE_TAG); // close occurs.
          result.add(MIAinfo.CLOSE_TAG);

        }
      }

      // without tag
      if ((isBeginEtiquetteLine(secondLine) == false)
          && (isBreakOnG9A(secondLine, getNextProcedureLine()) == false
              || isBufferBeginning(getNextProcedureLine().getCOBOLcontent()))
          && (isEndEtiquetteLine(secondLine) == false)) {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

        // the line after is a FN or a end of line => Add CLose Tag
        if (forMigration == false) {
          if ("-FN.".equals(this.getNextProcedureLine().getFL11().substring(5, 9))
              || (this.getNextProcedureLine().getG9B().equals("P")
                  || isBufferBeginning(this.getNextProcedureLine().getCOBOLcontent()))) {

            result.add(MIAinfo.CLOSE_TAG);
          }
        }
      }
    }
  }

  private void procedure_F52GZ(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (this.isInBuffer() == false) {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      if (forMigration == false) {
        if (this.isBreakOnG8(secondLine, getNextProcedureLine()) || getNextProcedureLine().getG9B().equals("P")) {
          result.add(MIAinfo.CLOSE_TAG);
        }
      }
      if (this.isBreakOnG7(secondLine, getNextProcedureLine())) {
        result.add(MIAinfo.CLOSE_TAG);
      }

    }
  }

  /**
   * F80 has no G5 part. In migration the line itself is the F80 tag at level 05.
   */
  protected void procedure_F55_F80(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    // F80 tag => no G5
    if (forMigration == false) {
      result.addAll(MIAinfo.CreateATag("F80", this));
      secondLine.tagName = "F80-BODY";
      result.addAll(createATagFromMIAline(secondLine));
    } else {
      secondLine.tagName = "F80";
      secondLine.addProperty("level", "05");
      result.addAll(createATagFromMIAline(secondLine));
    }
  }

  // F55 OK
  protected void procedure_F55_OK(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // F80-OK opens only on a G5 break after a line that does not end a buffer. In migration tags
    // are first closed down to depth 3.
    if (isBreakOnG5(firstLine, secondLine) && (isBufferEnding(firstLine.getCOBOLcontent()) == false)) {

      if (forMigration == false) {
        result.addAll(MIAinfo.CreateATag("F80-OK", this));

        secondLine.tagName = "F80" + secondLine.getG5B() + "-BODY";
        result.addAll(createATagFromMIAline(secondLine));
      } else {
        secondLine.tagName = "F80-OK";
        secondLine.addProperty("level", "10");
        result.addAll(closeTagsUntil(3));
        result.addAll(createATagFromMIAline(secondLine));
      }
    } else {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

    // Also closes when the next FL11 has "-FN." at indexes 3 to 6.
    if (isBreakOnG5(secondLine, getNextProcedureLine())
        || "-FN.".equals(this.getNextProcedureLine().getFL11().substring(3, 7))) {
      result.add(MIAinfo.CLOSE_TAG);
    }

  }

  protected void procedure_F55(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    if (this.isInBuffer() == false) {

      String endFL11 = null;

      // endFL11 starts at index 9 of FL11: only index 9 when index 10 is ".", else indexes 9 and
      // 10. For example "7." gives "7" and "AB" gives "AB". FL11 must hold at least 11 characters.
      if (secondLine.getFL11().charAt(10) == '.') {
        endFL11 = secondLine.getFL11().substring(9, 10);
      } else {
        endFL11 = secondLine.getFL11().substring(9, 11);
      }

      // no G5
      if ((secondLine.getG5().trim().length() == 0) && !"A".equals(secondLine.getG6())) {

        procedure_F55_F80(firstLine, secondLine, result);

      } else {

        // G5=99
        if ("99".equals(secondLine.getG5().trim())) {

          procedure_F55_OK(firstLine, secondLine, result);

        } else

        if ((secondLine.getMacroCode() != null)
            && ("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType))) {

          procedure_specialDialog_ForMacro(firstLine, secondLine, result);

          // Except on a label end, the macro block closes when the next G5B differs.
          if ((isEndEtiquetteLine(secondLine) == false) && (getNextProcedureLine().getG5B().equals(secondLine.getG5B()) == false)) {
            result.add(MIAinfo.CLOSE_TAG);
          }

        } else {

          // Case of new line F80-G5+G7
          StringBuilder sb = new StringBuilder(4);
          // Suffix is trimmed G5 followed by G7. Capacity 4 is only an initial size.
          sb.append(secondLine.getG5().trim());
          sb.append(secondLine.getG7());

          // The G9B opening below excludes a G9A break, so at most one opening runs.
          if (this.isBreakOnG9A(firstLine, secondLine) && (isBufferEnding(firstLine.getCOBOLcontent()) == false)) {

            // ex:F80-xxx
            result.addAll(MIAinfo.CreateATag(
                "F80-" + (sb.toString()), getLevelFrom("09.5"), this));

            if (forMigration == false) {
              // Ex: F80-xxx-XX
              result.addAll(MIAinfo.CreateATag(
                  "F80-" + (sb.toString()) + ("-" + endFL11), this));

              // This BODY name uses G7B, not the G5+G7 suffix of the enclosing tags.
              secondLine.tagName = "F80-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
              result.addAll(createATagFromMIAline(secondLine));
            } else {
              secondLine.tagName = "F80-" + (sb.toString()) + "-" + endFL11;
              secondLine.addProperty("level", "10");
              result.addAll(createATagFromMIAline(secondLine));
            }

          }
          // Bloc XX.
          if (this.isBreakOnG9B(firstLine, secondLine) && this.isBreakOnG9A(firstLine, secondLine) == false) {

            if (forMigration == false) {
              // F80-xxx-XX
              result.addAll(MIAinfo.CreateATag(
                  "F80-" + (sb.toString()) + ("-" + endFL11), this));

              secondLine.tagName = "F80-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
              result.addAll(createATagFromMIAline(secondLine));
            } else {
              secondLine.tagName = "F80-" + (sb.toString()) + "-" + endFL11;
              secondLine.addProperty("level", "10");
              result.addAll(createATagFromMIAline(secondLine));
            }

          }

          // G9B break on the next line
          if (isBreakOnG9B(secondLine, getNextProcedureLine())) {
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
            result.add(MIAinfo.CLOSE_TAG);
            if (forMigration == false) {
              result.add(MIAinfo.CLOSE_TAG);
            }
          }

          // G9A break on the next line
          if (this.isBreakOnG9A(secondLine, getNextProcedureLine())) {
            result.add(MIAinfo.CLOSE_TAG);
          }

          // other lines in function
          if ((this.isBreakOnG9A(firstLine, secondLine) == false)
              && ((this.isBreakOnG9B(firstLine, secondLine) == false)
                  || this.isBreakOnG9A(firstLine, secondLine))
              && (this.isBreakOnG9A(secondLine, getNextProcedureLine()) == false)
              && ((this.isBreakOnG9B(secondLine, getNextProcedureLine()) == false)
                  || this.isBreakOnG9A(secondLine, getNextProcedureLine()))) {
            // inserts line outside tag
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
          }
        }
      }

    }
  }
}
