/*
 * Tokenizes COBOL texts for the inherited token, character and line differencers, but keeps dots
 * as significant tokens. The PICTURE handling splits a trailing dot off into its own token, and
 * every procedure token, including EXIT and dots, is kept. The ENVIRONMENT skip is applied only to
 * texts that contain that word. The line length comes from the system property
 * compMaxCobolLineLength when the class loads, defaults to 72, and each constructor copies it into
 * cobolLineLength.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.containers.Appender;

/**
 * This class is Pacbase Cobol differencer.
 * It has the particularity to be used to compare Pacbase LCA's
 * generated with the "with significant dots" option:
 * dots are kept as tokens.
 */
public class PacbaseCobolDifferencerWithSignificantDots extends PacbaseCobolDifferencer {

	public static int maximumCobolLineLength = 72;

	static {
		// The property is read only once, at class initialization, and a non-numeric value makes
		// parseInt throw, so class initialization fails.
		String compMaxCobolLineLength = System.getProperty("compMaxCobolLineLength");
		if (compMaxCobolLineLength != null) {
			maximumCobolLineLength = Integer.parseInt(compMaxCobolLineLength);
		}
	}

	public PacbaseCobolDifferencerWithSignificantDots() {
		super();
		// Changing maximumCobolLineLength later affects only differencers constructed afterwards.
		cobolLineLength = maximumCobolLineLength;
	}

	public PacbaseCobolDifferencerWithSignificantDots(String reference,  String modified) {
		super(reference, modified);
		cobolLineLength = maximumCobolLineLength;
	}

	// Overridden.
	protected boolean buildTokensToProcedure(
			CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		boolean active = true;
		for (;;) {
			if (! tokenizer.nextToken(token))
				return false;
			// Unlike the parent, dot tokens are not skipped here, so they reach
			// appendTokenIgnorePacConstants and are kept outside constant blocs.
			if (active && token.equals(PICTURE_TOKEN)) {
				if (! appendPicture(tokenizer, token, tokens))
					return false;
			}
			else {
				active = appendTokenIgnorePacConstants(active, token, tokens, tokenizer);
			}
			if (token.equals(PROCEDURE_TOKEN)) {
                if (CobolTokenizer.handleCommentChars) {
                    return true;
                }
                // A PROCEDURE found on a line with '*' in the indicator column or the column after
                // it returns false, and buildTokens then stops without a procedure part.
                if (tokenizer.line[CobolTokenizer.indicatorColumn] != '*') {
                    if (tokenizer.line[CobolTokenizer.indicatorColumn+1] != '*') {
                        return true;
                    }
                }
                return false;
			}
		}
	}

	// Overridden.
	protected boolean appendPicture(
		CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		CharSequence text = token.text;
		tokens.append(token.clone());
		if (! tokenizer.nextToken(token))
			return false;
		if (token.equals(IS_TOKEN)) {
			if (! tokenizer.nextToken(token))
				return false;
		}
		if (token.category >= 2) {
			tokens.append(token.clone());
			return true;
		}
		int beginIdx = token.beginIdx;
		int endIdx = token.endIdx;
		boolean endOfText = false;
		CobolToken savedToken = null;
		for (;;) {
			if (! tokenizer.nextToken(token)) {
				endOfText = true;
				break;
			}
			// Pieces are glued into one picture string only while each starts exactly where the
			// previous one ended and has category below 2.
			if (token.category >= 2 || token.beginIdx != endIdx)
				break;
			endIdx = token.endIdx;
			// savedToken remembers a dot only if it is the last glued piece, so "9(3)." gives a
			// collated "9(3)" plus a separate "." token.
			if (token.equals(DOT_TOKEN)) {
				savedToken = token.clone();
			}
			else {
				savedToken = null;
			}
		}
		if (savedToken != null)
			--endIdx; // last dot is kept as a separate token
		CobolToken collated = new CobolToken(
			beginIdx, endIdx, 1, text);
		tokens.append(collated);
		if (savedToken != null)
			tokens.append(savedToken);
		if (endOfText)
			return false;
		tokens.append(token.clone());
		return true;
	}

	// Overridden.
	protected int appendTokenSkipExitDot(
		int ifCount, CobolToken token, Appender<CobolToken> tokens)
	{
		// Every token is kept, so EXIT and all dots stay significant and ifCount never changes.
		tokens.append(token.clone());
		return ifCount;
	}

	// Overridden.
	protected CobolToken[] buildTokens(String cobol) {
		Appender<CobolToken> tokens = new Appender<CobolToken>();
		CobolTokenizer tokenizer = new CobolTokenizer(cobol, cobolLineLength);
		CobolToken token = tokenizer.newToken();
		// This is a plain substring search, so "ENVIRONMENT" inside a comment or literal also
		// counts; texts without it are tokenized from their first token.
		boolean hasEnvironmentToken = (cobol.indexOf(ENVIRONMENT) != -1);
		if (hasEnvironmentToken && ! skipToEnvironment(tokenizer, token, tokens)) {
			return newTokenArray(tokenizer, token, tokens);
		}
		if (! buildTokensToProcedure(tokenizer, token, tokens))
			return newTokenArray(tokenizer, token, tokens);
		buildTokensForProcedure(tokenizer, token, tokens);
		return newTokenArray(tokenizer, token, tokens);
	}

	public static final String copyright =
	"Licensed Materials - Property of Example Vendor\n" +
	"5725-H03\n" +
	"(C) Copyright Example Vendor 2012, 2017.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Example Vendor.";
}
