package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.containers.Appender;
import com.ibm.pdp.util.diff.ArrayDifferencer;
import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.DiffCursor;

/**
 * Differencer between two COBOL text with removed Pacbase constants.
 * EXIT tokens and the dots which close no IF statement are also ignored.
 * References are conserved in order to compute differences.
 * 
 * @see PacbaseCobolDifferencerWithSignificantDots
 */
public class PacbaseCobolDifferencer {

	/**
	 * Reference Cobol text.
	 */
	protected String referenceCobol;
	
	/**
	 * Modified Cobol text.
	 */
	protected String modifiedCobol;
	
	/**
	 * Beginning indexes of each line of the reference Cobol text.
	 * null flag that the value is not set yet.
	 */
	protected int[] referenceLineIndexes;
	
	/**
	 * Beginning indexes of each line of the modified Cobol text.
	 * null flag that the value is not set yet.
	 */
	protected int[] modifiedLineIndexes;
	
	/**
	 * Tokens of the reference Cobol text.
	 * null flag that the value is not set yet.
	 */
	protected CobolToken[] referenceTokens;
	
	/**
	 * Tokens of the modified Cobol text.
	 * null flag that the value is not set yet.
	 */
	protected CobolToken[] modifiedTokens;
	
	/**
	 * Pacbase PAC constants contained in the reference Cobol text as a string.
	 */
	protected String referencePacbaseConstants;
	
	/**
	 * Pacbase PAC constants contained in the modified Cobol text as a string.
	 */
	protected String modifiedPacbaseConstants;
	
	/**
	 * Differencer for tokens.
	 */
	protected ArrayDifferencer<CobolToken> tokenDifferencer;

	/**
	 * Passed to every CobolTokenizer. This class leaves it at 0; the significant-dots subclass
	 * sets it in its constructors.
	 */
	protected int cobolLineLength;
	
	protected static final String 
		CONSTANTES_PAC = "CONSTANTES-PAC",
		PAC_CONSTANTES = "PAC-CONSTANTES",
		PACBASE_CONSTANTS = "PACBASE-CONSTANTS",
		CONSTANTS_PACBASE = "CONSTANTS-PACBASE",
		EXIT = "EXIT",
		DOT = ".",
		IF = "IF",
		ENVIRONMENT = "ENVIRONMENT",
		PROCEDURE = "PROCEDURE",
		PICTURE = "PICTURE",
		IS = "IS";

	/**
	 * Construct a PacbaseCobolDifferencer with no references
	 *     usable for getting Pacbase constants.
	 */
	public PacbaseCobolDifferencer() {
		// Both texts are null, so the texts must be set before any token or line method reads
		// them.
		this(null, null);
	}
	
	/**
	 * Construct a PacbaseCobolDifferencer with two references.
	 * @param reference Reference Cobol text.
	 * @param modified Modified Cobol text.
	 */
	public PacbaseCobolDifferencer(String reference,  String modified) {
		referenceCobol = reference;
		modifiedCobol = modified;
	}
	
	/**
	 * @return reference Cobol text.
	 */
	public String getReferenceCobol() {
		return referenceCobol;
	}

	/**
	 * Set reference Cobol text.
	 * Tools that were already computed are reset. Tools are built lazily.
	 */
	public void setReferenceCobol(String reference) {
		referenceCobol = reference;
		// Every cache built from the old text is dropped. tokenDifferencer depends on both token
		// arrays, so it goes too.
		referenceLineIndexes = null;
		referenceTokens = null;
		tokenDifferencer = null;
		// This is cleared so that a half-built constants value from a failed build is not carried
		// into the next buildTokens.
		pacbaseConstantsValue = null;
	}
	
	/**
	 * @return modified Cobol text.
	 */
	public String getModifiedCobol() {
		return modifiedCobol;
	}

	/**
	 * Set modified Cobol text.
	 * Tools that were already computed are reset. Tools are built lazily.
	 */
	public void setModifiedCobol(String modified) {
		modifiedCobol = modified;
		modifiedLineIndexes = null;
		modifiedTokens = null;
		tokenDifferencer = null;
		pacbaseConstantsValue = null;
	}

	/**
	 * @return Beginning indexes of each line of the reference Cobol text.
	 */
	public int[] getReferenceLineIndexes() {
		if (referenceLineIndexes == null)
			referenceLineIndexes = computeLineIndexes(referenceCobol);
		return referenceLineIndexes;
	}
	
	/**
	 * @param charIndex Index in the reference Cobol text
	 * @return line number in the reference Cobol text 
	 * 		where this index belongs to.
	 */
	public int referenceLineRankFromCharIndex(int charIndex) {
		int[] lineStartIndexes = getReferenceLineIndexes();
		int lineRank = lineRankFromIndex(
			charIndex, lineStartIndexes, 0, lineStartIndexes.length);
		// A negative result ~i, where i is the first line start above the index, becomes i-1, the
		// line holding the index. For example, with starts {0,80,160}, index 100 gives ~2 and so
		// line 1.
		return (lineRank >= 0) ? lineRank : ~lineRank-1;
	}

	/**
	 * @return Beginning indexes of each line of the modified Cobol text.
	 */
	public int[] getModifiedLineIndexes() {
		if (modifiedLineIndexes == null)
			modifiedLineIndexes = computeLineIndexes(modifiedCobol);
		return modifiedLineIndexes;
	}
	
	/**
	 * @param charIndex Index in the modified Cobol text.
	 * @return line number in the modified Cobol text 
	 * 		where this index belongs to.
	 */
	public int modifiedLineRankFromCharIndex(int charIndex) {
		int[] lineStartIndexes = getModifiedLineIndexes();
		int lineRank = lineRankFromIndex(
			charIndex, lineStartIndexes, 0, lineStartIndexes.length);
		return (lineRank >= 0) ? lineRank : ~lineRank-1;
	}
	
	/**
	 * Binary search a line rank containing the specified index.
	 * The method returns <code>~i</code> if <code>lineStartIndex[i]</code>
	 * is the first line start strictly greater than specified index.
	 * @param index Index searched.
	 * @param lineStartIndex Array of index of beginning of lines.
	 * @param begin Begin of the binary search.
	 * @param end End of the binary search.
	 * @return Rank of the line beginning at the specified index. 
	 *			Negative if the index is not a line beginning.
	 */
	protected static int lineRankFromIndex(int index, int[] lineStartIndex, int begin, int end) {
		// This is a binary search over ascending line starts. A miss returns ~begin, which is
		// always negative, so it never collides with rank 0.
		while (begin < end) {
			int middle = (begin + end) >> 1;
			int value = lineStartIndex[middle];
			if (index > value) {
				begin = middle+1;
				continue;
			}
			if (index >= value) {
				return middle;
			}
			end = middle;
		}
		return ~begin;
	}

	/**
	 * @return Beginning indexes of each line contained in the specified text.
	 */
	protected int[] computeLineIndexes(String s) {
		// Empty text has no lines, so the result is an empty array rather than {0}.
		if (s.length() == 0)
			return new int[0];
		// The initial capacity assumes about 80 characters per line. For example, 800 characters
		// give 11 slots.
		int[] lines = new int[1 + s.length()/80];
		int nbLines = 1;
		lines[0] = 0;
		for (
			int index = nextLineStartIndex(s, 0); 
			index != -1; 
			index = nextLineStartIndex(s, index))
		{
			if (nbLines == lines.length) {
				// The array grows by an eighth plus 10. For example, 11 slots become 22.
				int[] newLines = new int[nbLines + (nbLines>>3) + 10];
				System.arraycopy(lines, 0, newLines, 0, nbLines);
				lines = newLines;
			}
			lines[nbLines++] = index;
		}
		// The array is trimmed so its length equals the line count, because callers pass length as
		// the search end.
		if (nbLines != lines.length) {
			int[] newLines = new int[nbLines];
			System.arraycopy(lines, 0, newLines, 0, nbLines);
			lines = newLines;
		}
		return lines;
	}
	
	/**
	 * Returns the index just past the next line break, or -1 if there is none. \r\n, \n\r, a lone
	 * \r and a lone \n each count as one break. A break ending the text returns its length, which
	 * becomes a line start.
	 */
	protected int nextLineStartIndex(String s, int index) {
		int length = s.length();
		while (index < length) {
			char c = s.charAt(index);
			if (c == '\r') {
				if (++index < length) {
					if (s.charAt(index) == '\n')
						++index;
				}
				return index;
			}
			if (c == '\n') {
				if (++index < length) {
					if (s.charAt(index) == '\r')
						++index;
				}
				return index;
			}
			++index;
		}
		return -1;
	}
	
	/**
	 * @return Tokens of the reference Cobol text.
	 */
	public CobolToken[] getReferenceTokens() {
		if (referenceTokens == null) {
			referenceTokens = buildTokens(referenceCobol);
			// buildTokens leaves the constants in pacbaseConstantsValue as a side effect. They are
			// moved to this text's field and cleared, so the other text's build starts from null.
			referencePacbaseConstants = pacbaseConstantsValue;
			pacbaseConstantsValue = null;
		}
		return referenceTokens;
	}
	
	/**
	 * @return Tokens of the modified Cobol text.
	 */
	public CobolToken[] getModifiedTokens() {
		if (modifiedTokens == null) {
			modifiedTokens = buildTokens(modifiedCobol);
			modifiedPacbaseConstants = pacbaseConstantsValue;
			pacbaseConstantsValue = null;
		}
		return modifiedTokens;
	}

	/**
	 * @return the Pacbase constants of the reference Cobol text
	 * 		or empty string if there are none.
	 */
	public String getReferencePacbaseConstants() {
		return (referencePacbaseConstants != null) ? referencePacbaseConstants : "";
	}
	
	/**
	 * @return the Pacbase constants of the modified Cobol text
	 * 		or empty string if there are none.
	 */
	public String getModifiedPacbaseConstants() {
		return (modifiedPacbaseConstants != null) ? modifiedPacbaseConstants : "";
	}

	/**
	 * @return true if both cobol are identical, else false
	 */
	public boolean sameCobols() {
		// Raw tokenizer tokens are compared here without buildTokens filtering, so constants, EXIT
		// and dots all count.
		CobolTokenizer tokenizer1 = new CobolTokenizer(referenceCobol, cobolLineLength);
		CobolTokenizer tokenizer2 = new CobolTokenizer(modifiedCobol, cobolLineLength);
		CobolToken token1 = tokenizer1.newToken();
		CobolToken token2 = tokenizer2.newToken();
		for (;;) {
			if (! tokenizer1.nextToken(token1)) {
				if (! tokenizer2.nextToken(token2))
					return true;
				return false;
			}
			if (! tokenizer2.nextToken(token2))
				return false;
			if (! token1.equals(token2))
				return false;
		}
	}
	
	/**
	 * Compute the first occurrence of difference.
	 * @return Array containing the index in reference and index in modified of the first difference.
	 * 		Return null if there are no differences.
	 */
	public int[] firstDifferenceIndexes() {
		CobolTokenizer tokenizer1 = new CobolTokenizer(referenceCobol, cobolLineLength);
		CobolTokenizer tokenizer2 = new CobolTokenizer(modifiedCobol, cobolLineLength);
		CobolToken token1 = tokenizer1.newToken();
		CobolToken token2 = tokenizer2.newToken();
		for (;;) {
			if (! tokenizer1.nextToken(token1)) {
				// When the reference runs out first, its position is its length and the modified
				// position is that of its first extra token.
				return tokenizer2.nextToken(token2) ? new int[] { referenceCobol.length(), token2.beginIdx } : null;
			}
			if (! tokenizer2.nextToken(token2))
				return new int[] { token1.beginIdx, modifiedCobol.length() };
			if (! token1.equals(token2))
				return new int[] { token1.beginIdx, token2.beginIdx };
		}
	}
	
	/**
	 * Build a new cursor on Cobol tokens differences.
	 */
	public DiffCursor newTokenDifferencesCursor() {
		return getTokenDifferencer().newDiffCursor();
	}
	
	/**
	 * @return the differencer based on tokens of COBOL. 
	 */
	protected ArrayDifferencer<CobolToken> getTokenDifferencer() {
		if (tokenDifferencer == null) 
			tokenDifferencer = new DefaultArrayDifferencer(getReferenceTokens(), getModifiedTokens());
		return tokenDifferencer;
	}
	
	/**
	 * Build a new cursor on character differences.
	 */
	public DiffCursor newCharDifferencesCursor() {
		return new CharDiffCursor(referenceCobol, getReferenceTokens(), modifiedCobol, getModifiedTokens());
	}
	
	/**
	 * Build a new cursor based on lines rather than on characters.
	 */
	public DiffCursor newLineDifferencesCursor() {
		return new LinesDiffCursor(
			referenceCobol, getReferenceTokens(), getReferenceLineIndexes(),
			modifiedCobol, getModifiedTokens(), getModifiedLineIndexes());
	}
	
	protected static final CobolToken 
		CONSTANTES_PAC_TOKEN =  	new CobolToken(1, CONSTANTES_PAC),
		PAC_CONSTANTES_TOKEN =		new CobolToken(1, PAC_CONSTANTES),
		PACBASE_CONSTANTS_TOKEN = 	new CobolToken(1, PACBASE_CONSTANTS),
		CONSTANTS_PACBASE_TOKEN = 	new CobolToken(1, CONSTANTS_PACBASE),
		EXIT_TOKEN =				new CobolToken(1, EXIT),
		DOT_TOKEN = 				new CobolToken(0, DOT),
		IF_TOKEN =					new CobolToken(1, IF),
		ENVIRONMENT_TOKEN = 		new CobolToken(1, ENVIRONMENT),
		PROCEDURE_TOKEN =			new CobolToken(1, PROCEDURE),
		LEVEL01_TOKEN =				new CobolToken(1, "01"),
		PICTURE_TOKEN = 			new CobolToken(1, PICTURE),
		IS_TOKEN = 					new CobolToken(1, IS);

	/**
	 * Pacbase PAC constant bloc compressed in a single
	 * (possibly rather large) string if the computation was successful
	 */
	protected String pacbaseConstantsValue;
	
	/**
	 * Build Cobol tokens for a Cobol text 
	 * ignoring the tokens before ENVIRONMENT, Pacbase constants, EXIT tokens
	 * and the dots which close no IF statement.
	 * As a very important side effect, the instance member
	 * <code>pacbaseConstantsValue</code>
	 * is set to the Pacbase constant bloc for the next call.
	 * @param cobol text to parse
	 * @return the retained tokens
	 * @see getReferencePacbaseConstants() 
	 * @see getModifiedPacbaseConstants()
	 */
	protected CobolToken[] buildTokens(String cobol) {
		Appender<CobolToken> tokens = new Appender<CobolToken>();
		CobolTokenizer tokenizer = new CobolTokenizer(cobol, cobolLineLength);
		CobolToken token = tokenizer.newToken();
		// If there is no ENVIRONMENT token, nothing was appended and the result is empty.
		if (! skipToEnvironment(tokenizer, token, tokens))
			return newTokenArray(tokenizer, token, tokens);
		if (! buildTokensToProcedure(tokenizer, token, tokens))
			return newTokenArray(tokenizer, token, tokens);
		buildTokensForProcedure(tokenizer, token, tokens);
		return newTokenArray(tokenizer, token, tokens);
	}
	
	/**
	 * Skip all tokens appearing before ENVIRONMENT_TOKEN,
	 * which is appended.
	 * @return false if there is no ENVIRONMENT token
	 */
	protected boolean skipToEnvironment(
		CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		do {
			if (! tokenizer.nextToken(token))
				return false;
		} while (! token.equals(ENVIRONMENT_TOKEN));
		// The token is cloned because the tokenizer overwrites the same token object on every
		// nextToken.
		tokens.append(token.clone());
		return true;
	}
	
	/**
	 * Build tokens from the ENVIRONMENT statement
	 * until PROCEDURE (included).
 	 * @return false if a problem arose
	 */
	protected boolean buildTokensToProcedure(
		CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		boolean active = true;
		for (;;) {
			if (! tokenizer.nextToken(token))
				return false;
			// In this class, dots before PROCEDURE are never kept.
			if (token.equals(DOT_TOKEN))
				continue;
			// A PICTURE inside a Pacbase constants block is not collated; it goes through the
			// constants handling instead.
			if (active && token.equals(PICTURE_TOKEN)) {
				if (! appendPicture(tokenizer, token, tokens))
					return false;
			}
			else {
				active = appendTokenIgnorePacConstants(active, token, tokens, tokenizer);
			}
			// After appendPicture, token holds the token following the picture, which was already
			// appended. A PROCEDURE there is still detected.
			if (token.equals(PROCEDURE_TOKEN))
				return true;
		}
	}
	
	/**
	 * Append all tokens from the PICTURE statement.
 	 * @return false if a problem arose
	 */
	protected boolean appendPicture(
		CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		// The source text is kept before token is overwritten, so the collated picture can be
		// built from it.
		CharSequence text = token.text;
		tokens.append(token.clone());
		if (! tokenizer.nextToken(token))
			return false;
		if (token.equals(IS_TOKEN)) {
			if (! tokenizer.nextToken(token))
				return false;
		}
		// A category 2 or higher token is appended as it is, as the whole picture string.
		if (token.category >= 2) {
			tokens.append(token.clone());
			return true;
		}
		int beginIdx = token.beginIdx;
		int endIdx = token.endIdx;
		boolean endOfText = false;
		for (;;) {
			if (! tokenizer.nextToken(token)) {
				endOfText = true;
				break;
			}
			// Tokens that each start exactly where the previous one ended are joined into one
			// picture. The first token that is not adjacent, or is of category 2 or higher, stays
			// in token.
			if (token.category >= 2 || token.beginIdx != endIdx)
				break;
			endIdx = token.endIdx;
		}
		// With begin 10, end 16 and '.' at 15, the picture becomes 10..15. A picture with or
		// without its final period then compares equal.
		if (text.charAt(endIdx-1) == '.')
			--endIdx; // drop ending dot from the picture
		CobolToken collated = new CobolToken(
			beginIdx, endIdx, 1, text);
		tokens.append(collated);
		// At end of text the collated picture is still appended, but false stops the caller.
		if (endOfText)
			return false;
		tokens.append(token.clone());
		return true;
	}
	
	/**
	 * Append a token before the Procedure statement
	 * if it is not in a Pacbase constants bloc; a level 01 token
	 * out of a comment line ends such a bloc.
	 * An important side effect is that <code>pacbaseConstantsValue</code>
	 * is set to possibly exhaustive Pacbase constants bloc 
	 * for a subsequent call to <code>getReferencePacbaseConstants()</code>
	 * or <code>getModifiedPacbaseConstants()</code>.
	 * @return the new state of <code>active</code>
	 */
	protected boolean appendTokenIgnorePacConstants(
		boolean active, CobolToken token, Appender<CobolToken> tokens,
		CobolTokenizer tokenizer)
	{
		if (active) {
			tokens.append(token.clone());
			// A constants block starts after CONSTANTES-PAC or PACBASE-CONSTANTS. The keyword
			// itself is appended.
			return ! (token.equals(CONSTANTES_PAC_TOKEN) || token.equals(PACBASE_CONSTANTS_TOKEN));
		}
		// Inside a block, category 2 or higher tokens are concatenated by dropping the last
		// character of the value so far and the first of the new token. For example, 'AB' and 'CD'
		// give 'ABCD'.
		if (token.category >= 2) {
			if (pacbaseConstantsValue == null)
				pacbaseConstantsValue = token.toString();
			else
				pacbaseConstantsValue = new StringBuilder(
					pacbaseConstantsValue.substring(0, pacbaseConstantsValue.length()-1))
						.append(token.toString().substring(1)).toString();
		}
		// Only a level 01 token ends the block, and only when neither the indicator column nor the
		// next one holds '*'. The column check is skipped when handleCommentChars is set. No other
		// token in the block is appended.
		if (token.equals(LEVEL01_TOKEN)) {
		    if (CobolTokenizer.handleCommentChars) {
                tokens.append(token.clone());
                return true;
		    }
			if (tokenizer.line[CobolTokenizer.indicatorColumn] != '*') {
				if (tokenizer.line[CobolTokenizer.indicatorColumn+1] != '*') {
					tokens.append(token.clone());
					return true;
				}
			}
		}
		return false;
	}
		
	/**
	 * Build the tokens after the PROCEDURE token
	 * ignoring EXIT tokens and the dots which close no IF statement.
	 */
	protected void buildTokensForProcedure(
		CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		// ifCount is the number of IF tokens not yet matched by a kept dot.
		int ifCount = 0;
		while (tokenizer.nextToken(token)) {
			ifCount = appendTokenSkipExitDot(ifCount, token, tokens);
		}
	}
	
	protected CobolToken[] newTokenArray(
		CobolTokenizer tokenizer, CobolToken token, Appender<CobolToken> tokens)
	{
		// The collected tokens are copied into an array of exact size.
		CobolToken[] result = new CobolToken[tokens.size()];
		tokens.copyTo(result);
		return result;
	}
	
	/**
	 * Append a token after a Procedure statement
	 * unless it is an EXIT token or a dot which closes no IF statement.
	 * @return the new value of <code>ifCount</code>
	 */
	protected int appendTokenSkipExitDot(
		int ifCount, CobolToken token, Appender<CobolToken> tokens)
	{
		if (token.equals(EXIT_TOKEN)) {
			return ifCount;
		}
		if (token.equals(DOT_TOKEN)) {
			// A dot with no open IF is dropped and the count stays at 0, so it never goes
			// negative. For example, IF A IF B . . . keeps two dots and drops the third.
			if (ifCount <= 0)
				return 0;
			tokens.append(token.clone());
			return ifCount-1;
		}
		tokens.append(token.clone());
		return token.equals(IF_TOKEN) ? ifCount+1 : ifCount;
	}

	public static final String copyright =
	"Licensed Materials - Property of Example Vendor\n" +
	"5725-H03\n" +
	"(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Example Vendor.";
}
