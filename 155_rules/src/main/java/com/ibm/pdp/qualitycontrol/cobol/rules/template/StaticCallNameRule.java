/*
 * Flags static CALL statements whose literal program name differs, ignoring case, from the
 * PROGRAM_NAME parameter. performRule walks the COBOL tree and, for each CALL prefix whose target
 * is a string literal, rebuilds the literal's text with GetStringLiteralValue and adds the literal
 * node to the results on a mismatch. Calls through an identifier are not checked.
 * GetStringLiteralValue dispatches on the literal's concrete type, joins line continuations, and
 * uses CollapseQuotes to strip delimiters and undouble embedded quotes.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CallStatementPrefix0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IStringLiteral;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IStringLiteralLineContinuation;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral1;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral2;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral3;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral4;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral5;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteral6;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteralLineContinuation0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringLiteralLineContinuation1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Control name usage in CALL statement 
 * 
 * flags static CALL statements whose literal program name differs from the authorized name
 */

public class StaticCallNameRule extends AbstractRppCobolRule {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2019. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public List<IAst> performRule(ASTNode baseNode) {

    final List<IAst> tokens = new ArrayList<IAst>();
    final String PROGRAM_NAME = getParameter("PROGRAM_NAME".toUpperCase()).getValue();
    
    baseNode.accept(new AbstractVisitor() {
      public void unimplementedVisitor(String arg0) {
      }
      
      /**
       * {@inheritDoc}
       */
      public boolean visit(CallStatementPrefix0 n) {
        if ((((CallStatementPrefix0) n).getIdentifierLiteral()) instanceof IStringLiteral) {
          // Get the string literal value and store it
          String value = GetStringLiteralValue((IStringLiteral) ((CallStatementPrefix0) n).getIdentifierLiteral());
          // A literal of a kind GetStringLiteralValue does not handle yields null, which
          // equalsIgnoreCase never matches, so it is flagged.
          if (!PROGRAM_NAME.equalsIgnoreCase(value)) {
            // The literal rather than the whole CALL is reported, so the finding points at the
            // program name.
            tokens.add((IAst) ((CallStatementPrefix0) n).getIdentifierLiteral());
          }   
        }
        return true;
      }
    });

    return tokens;
  }
  
  /**
   * Get the string literal value of a string literal and return that value
   */
  static public String GetStringLiteralValue(IStringLiteral stringLiteral) {
    String value = null;
    String token = null;
    // Each of the first six kinds wraps a single token whose text, delimiters included, goes
    // through CollapseQuotes; the last kind also carries continuation lines.
    if ((stringLiteral) instanceof StringLiteral0) {
      StringLiteral0 lit = (StringLiteral0) stringLiteral;
      token = lit.getSTRING_LITERAL().toString();
      value = CollapseQuotes(token);
    } else if ((stringLiteral) instanceof StringLiteral1) {
      StringLiteral1 lit = (StringLiteral1) stringLiteral;
      token = lit.getHEX_STRING_LITERAL().toString();
      value = CollapseQuotes(token);
    } else if ((stringLiteral) instanceof StringLiteral2) {
      StringLiteral2 lit = (StringLiteral2) stringLiteral;
      token = lit.getDBCS_STRING_LITERAL().toString();
      value = CollapseQuotes(token);
    } else if ((stringLiteral) instanceof StringLiteral3) {
      StringLiteral3 lit = (StringLiteral3) stringLiteral;
      token = lit.getNULL_TERMINATED_STRING_LITERAL().toString();
      value = CollapseQuotes(token);
    } else if ((stringLiteral) instanceof StringLiteral4) {
      StringLiteral4 lit = (StringLiteral4) stringLiteral;
      token = lit.getNATIONAL_STRING_LITERAL().toString();
      value = CollapseQuotes(token);
    } else if ((stringLiteral) instanceof StringLiteral5) {
      StringLiteral5 lit = (StringLiteral5) stringLiteral;
      token = lit.getNATIONAL_HEX_STRING_LITERAL().toString();
      value = CollapseQuotes(token);
    } else if ((stringLiteral) instanceof StringLiteral6) {
      StringLiteral6 lit = (StringLiteral6) stringLiteral;
      IStringLiteralLineContinuation cont = lit.getStringLiteralLineContinuation();
      // The continuation text comes first and this literal's own token is appended after it; a
      // continuation value PGM with token '01' gives PGM01.
      String continuation = GetStringLiteralValue(cont);
      token = lit.getSTRING_LITERAL().toString();
      value = continuation + CollapseQuotes(token);
    }
    // Null when the literal is none of the seven handled kinds.
    return value;
  }

  /**
   * Get the string literal from a string literal continuation
   */
 static private String GetStringLiteralValue(IStringLiteralLineContinuation cont) {
    String value = new String();
    // A StringLiteralLineContinuation1 nests another continuation; recursing into it first and
    // appending this piece afterwards keeps the pieces in nesting order, innermost first.
    if ((cont) instanceof StringLiteralLineContinuation0) {
      value = CollapseQuotes(((StringLiteralLineContinuation0) cont).getSTRING_LITERAL_CONTINUATION().toString()); 
    } else if ((cont) instanceof StringLiteralLineContinuation1) {
      value = GetStringLiteralValue(((StringLiteralLineContinuation1) cont).getStringLiteralLineContinuation());
      value += 
            CollapseQuotes(((StringLiteralLineContinuation1) cont).getSTRING_LITERAL_CONTINUATION().toString()); 
    }
    return value;
  }

  /**
   * Collapse quotes
   */
 static private String CollapseQuotes(String s) {
    String rc = new String();
    int characterState = 0; /* 0 beginning, 1 single quote sequence, 2 double quote sequence */
    // Set after reading a quote of the active kind; the next character decides whether it was one
    // half of a doubled quote or the end of the literal.
    boolean lastCharWasQuote = false;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Anything before the first quote of either kind is dropped; that quote fixes the delimiter,
      // and the other quote kind is then copied as an ordinary character.
      if (characterState == 0) {
        if (c == '\'') {
          characterState = 1;
        } else if (c == '\"') {
          characterState = 2;
        }
      } else if (characterState == 1) {
        if (c == '\'') {
          if (lastCharWasQuote) {
            rc += c;
            lastCharWasQuote = false;
          } else {
            lastCharWasQuote = true;
          }
        } else if (lastCharWasQuote) {
          // A lone delimiter followed by any other character ends the literal and the rest of the
          // token is ignored; for example 'AB''C' X yields AB'C.
          return rc;
        } else {
          rc += c;
        }
      } else if (characterState == 2) {
        if (c == '\"') {
          if (lastCharWasQuote) {
            rc += c;
            lastCharWasQuote = false;
          } else {
            lastCharWasQuote = true;
          }
        } else if (lastCharWasQuote) {
          return rc;
        } else {
          rc += c;
        }
      }
    }
    // Reached when the token ends inside the literal or right after its closing quote; an
    // unterminated piece 'ABC yields ABC.
    return rc;
  }
 

}
