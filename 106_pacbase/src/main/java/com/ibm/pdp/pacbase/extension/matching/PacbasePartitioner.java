/*
 * Splits a fixed-column text into tokens one at a time, filling a single TextToken that the caller
 * passes to nextToken, with each call resuming at that token's end index. The current column is
 * kept in _columnOfIdx across calls. It is recomputed from the text whenever the resume index
 * differs from the end of the last token produced, so callers may jump to any token. Columns 1 to
 * 6 are skipped, column 7 decides comment and string tokens, and anything from column 73 on gets
 * its own category. Every token gets an additive hash.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;
import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Pacbase text partitioner
 * 
 * This partitioner creates on demand {@link TextToken} instances from a given text.
 */
public class PacbasePartitioner implements ITextPartitioner {

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Sample Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
            "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    // --
    // The text to be partitioned.
    // --
    private CharSequence _text;

    // --
    // the default ignoreCase value for non string tokens
    // --
    private boolean _defaultIgnoreCase = false;
    /**
     * 1-based column of the current scan index, counted from the character after the last '\n',
     * and kept between nextToken calls.
     */
    private int _columnOfIdx;
    /**
     * End index of the last token returned; lets nextToken skip the backward column scan when the
     * caller resumes exactly there.
     */
    private int _lastEndIdx;
    /**
     * Constant multiplier applied to every character after the first in a token's hash; it is not
     * raised to higher powers, so "AB" hashes to 65 + 37*66 = 2507.
     */
    private static int PRIME_NUMBER = 37;

    /**
     * Character classes stored in charCategory; NORMAL_CHR is 0, so every character not listed in
     * the arrays below defaults to it.
     */
    private static final byte NORMAL_CHR = 0;
    private static final byte SPECIAL_CHR = 1; 
    private static final byte WHITE_CHR = 2;
    private static final byte EOL_CHR = 3;
    private static final byte STRING_CHR = 4;

    /**
     * The list of the delimitors chars for the special tokens.
     */
    private static final char[] specials = { '"', '/', '.', ',', ';', ':', '+', '*', '!', '#', '%', '&', '?', '|'
            , '~', '<', '>', '=', '(', ')', '[', ']', '{', '}'
                    , '\\', (char) 39, (char) 176 };
    
    /**
     * The list of the delimitors chars for the string tokens.
     */
    private static final char[] stringDelim = { '"', (char)39 };
    
    /**
     * The list of the delimitors chars for the whites tokens.
     */
    private static final char[] whites = { ' ', '\t' };
    
    /**
     * The list of the end of line chars.
     */
    private static final char[] eols = { '\n', '\r' };
    
    /**
     * Stores the category of all the chars of the UCS2 table
     */
    private static byte[] charCategory = new byte[65536];
    
    /**
     * Values stored in TextToken.category.
     */
    private static final int CAT_NORMAL_ATOM = 0;
    private static final int CAT_LINE_COMMENT = 1;
    private static final int CAT_STRING = 2;
    /**
     * Category for tokens starting beyond column 72, kept apart from the other token kinds.
     */
    private static final int CAT_COL_AFTER_72 = 3;
    
    static 
    {
        // filling charCategory using the special chars array
        for(char c: specials)
        {
            charCategory[(int)c] = SPECIAL_CHR;
        }
        for(char c: whites)
        {
            charCategory[(int)c] = WHITE_CHR;
        }
        for(char c: eols)
        {
            charCategory[(int)c] = EOL_CHR;
        }
        // Runs last so that '"' and the single quote, also listed in specials, end up as
        // STRING_CHR rather than SPECIAL_CHR.
        for(char c: stringDelim)
        {
            charCategory[(int)c] = STRING_CHR;
        }
    }
    
    
    /**
     * Constructor
     */
    public PacbasePartitioner() {
        this(null,false);
    }
    
    public PacbasePartitioner(boolean ignoreCase) {
        this(null,ignoreCase);
    }

    /**
     * Constructor
     * 
     * @param initialText
     * @param ignoreCase 
     */
    public PacbasePartitioner(CharSequence initialText, boolean ignoreCase) {
        // A null text leaves _text unset; setText must then be called before nextToken or
        // newToken(int, ...), which both read the text.
        if (initialText != null) {
            _text = initialText;
        }
        _defaultIgnoreCase = ignoreCase;
    }

    
    // ---------------------------
    // newToken method
    // ---------------------------
	public TextToken newToken() {
        // Column 1 is assumed, matching a scan that starts on the first character of a line.
        _columnOfIdx = 1;
        return new TextToken();
    }

    // ---------------------------
    // newToken(int, int, int, boolean, int) method
    // ---------------------------
	public TextToken newToken(int beginIndex, int endIndex, int category, boolean ignoreCase, int hash) {
    	// Recomputes the column so that a following nextToken call resuming at endIndex counts
    	// columns from the right position.
    	recomputeColumnOfIdx(endIndex);
        return new TextToken(beginIndex, endIndex, category, ignoreCase, hash);
    }

    // ------------------
    // getText method
    // ------------------
	public CharSequence getText() {
        return _text;
    }

    // ------------------
    // setText method
    // ------------------
	public void setText(CharSequence newText) {
        _text = newText;
    }
    
    // ------------------
    // textChanged method
    // ------------------
	public void textChanged(int index, int nbRemoved, int nbAdded) {
    	// nothing to do
    }
    
    /**
     * Sets _columnOfIdx to the 1-based column of endIndex by walking back to the previous '\n'.
     * For the text "ab\ncd" and endIndex 4, 'd' and 'c' are counted before the '\n' at 2 is met,
     * giving column 2; with no '\n' before it, the column is endIndex+1. An index at or past the
     * text's end is read as a space, and an index sitting on a '\n' yields column 0.
     */
    private void recomputeColumnOfIdx(int endIndex) {
    	boolean found = false;
        int stepsBackward = 0;
        _columnOfIdx = 0;
        int idx = endIndex;
        while(idx > -1 && ! found)
        {
            char car = idx < _text.length() ? _text.charAt(idx) : ' ';
            if (car == '\n')
            {
            	found = true;
            }
            else
            {
                stepsBackward++;
                idx--;
            }
        }
        if (found)
        {
        	_columnOfIdx = stepsBackward;
        }
        else
        {
        	_columnOfIdx = endIndex+1;
        }
	}

	// -------
    // nextToken method.
    // -------
    /**
     * Next token method
     * 
     * Examine the context (the wrapped text) and updates the {@link TextToken} instance
     * that was passed as a parameter.
     * <p>Warning : the same object is updated when a new token is found.
     * 
     * @param atom the {@link TextToken} instance that will receive the found token information.
     * @return true when a new token was found, false otherwise.
     */
    public boolean nextToken(TextToken atom) {

        CharSequence txt = _text;

        // --
        // Get the index where the procedure shall start to find the next
        // id.
        // --
        int textLength = txt.length();

        // Scanning resumes at the end of the previous token; the column is only recomputed when
        // the caller moved the token elsewhere.
        int idx = atom.endIdx;
        if (_lastEndIdx != idx)
        {
        	recomputeColumnOfIdx(idx);
        }
        int hash = 0;
        int factor = PRIME_NUMBER;
        char chr;
        byte chrCategory = 0;

        // --
        // Skip whites, end of lines and the columns 1 to 6.
        // --
        cols: 
        while(true)
        {
            // --
            // Check if already at end of text.
            // --
            if (idx >= textLength) {
                // --
                // Text is fully examined.
                // --
                return false;
            }
        	chr = txt.charAt(idx);
            chrCategory = charCategory[(int)chr];
        	if (chrCategory == WHITE_CHR)
        	{
        		idx++;
        		_columnOfIdx++;
        		continue cols;
        	}
        	// Consecutive line ends are consumed together. The column is reset to 1 on the first
        	// character after them, and if the text ends there, no token is returned.
        	if (chrCategory == EOL_CHR)
        	{
        		idx++;
        		_columnOfIdx++;
        		while(idx<textLength)
        		{
        			chr = txt.charAt(idx);
        			chrCategory = charCategory[chr];
        			if (chrCategory != EOL_CHR)
        			{
        				_columnOfIdx = 1;
        				break;
        			}
        			idx++;
        			_columnOfIdx++;
        		}
        		if (idx == textLength)
        		{
        			return false;
        		}
        	}
        	// Columns 1 to 6 are skipped character by character, whatever they hold.
        	if (_columnOfIdx > 0 && _columnOfIdx < 7)
        	{
        		idx++;
        		_columnOfIdx++;
        		continue cols;
        	}
        	break cols;
        }
        // From column 73 on, a token runs until a line end, a white or a special character, with
        // no column limit.
        if (_columnOfIdx > 72)
        {
        	hash = (int)chr;
        	atom.category = CAT_COL_AFTER_72;
    		atom.beginIdx = idx;
        	idx++;
        	_columnOfIdx++;
            while (idx<textLength) {
            	chr = txt.charAt(idx);
            	chrCategory = charCategory[chr];
            	if (chrCategory == EOL_CHR || chrCategory == SPECIAL_CHR || chrCategory == WHITE_CHR) {
            		break;
            	}
            	hash = hash + (factor*chr);
            	idx++;
                _columnOfIdx++;
            }
            atom.endIdx = idx;
            _lastEndIdx = idx;
            atom.hash = hash;
            atom.ignoreCase = true;
        	return true;
        }
        // A '*' in column 7 makes the rest of the line, up to column 72, a single comment token.
        if (chr == '*' && _columnOfIdx==7)
        {
        	hash = chr;
        	atom.category = CAT_LINE_COMMENT;
    		atom.beginIdx = idx;
        	idx++;
        	_columnOfIdx++;
            while (idx<textLength) {
            	chr = txt.charAt(idx);
            	if (_columnOfIdx < 73 && charCategory[chr]!=EOL_CHR) {
            		hash = hash + (factor*chr);
            		idx++;
            		_columnOfIdx++;
            	} else {
            		break;
                }
            }
            atom.endIdx = idx;
            _lastEndIdx = idx;
            atom.hash = hash;
            atom.ignoreCase = true;
        	return true;
        }
        // A single quote anywhere, or a '-' in column 7, starts a string token. It stops before
        // column 73, a line end or the next single quote, and a closing quote is included. Its
        // ignoreCase is false, unlike every other token.
        if (chr == '\'' || (chr == '-' && _columnOfIdx==7) )
        {
        	hash = chr;
        	atom.category = CAT_STRING;
    		atom.beginIdx = idx;
        	idx++;
        	_columnOfIdx++;
            while (idx<textLength) {
            	chr = txt.charAt(idx);
            	if (_columnOfIdx < 73 && chr!='\'' && charCategory[chr]!=EOL_CHR) {
            		hash = hash + (factor*chr);
            		idx++;
            		_columnOfIdx++;
            	} else {
            		break;
                }
            }
            // A quote that was actually reached is added to the token; running out of text,
            // hitting column 73 or a line end adds nothing.
            if (idx < textLength && chr=='\'')
            {
            	hash = hash + (factor*chr);
            	idx++;
        		_columnOfIdx++;
            }
            atom.endIdx = idx;
            _lastEndIdx = idx;
            atom.hash = hash;
            atom.ignoreCase = false;
        	return true;
        }
        // A run of special characters forms one token, cut at column 73. Since '"' is STRING_CHR
        // rather than SPECIAL_CHR, it does not start a token here and falls to the next branch.
        if (chrCategory == SPECIAL_CHR) {
        	hash = (int) chr;
        	atom.category = CAT_NORMAL_ATOM;
    		atom.beginIdx = idx;
            idx++;
            _columnOfIdx++;
            while (idx<textLength) {
            	chr = txt.charAt(idx);
            	chrCategory = charCategory[chr];
            	if (_columnOfIdx < 73 && chrCategory!=EOL_CHR && chrCategory == SPECIAL_CHR && chrCategory!=WHITE_CHR) {
            		hash = hash + (factor*chr);
            		idx++;
                    _columnOfIdx++;
            	} else {
            		break;
                }
            }
            atom.endIdx = idx;
            _lastEndIdx = idx;
            atom.hash = hash;
            atom.ignoreCase = true;
        	return true;
        } else {
        	// Any other character starts a word that continues over normal and string-delimiter
        	// characters until column 73, a line end, a white or a special character; for example,
        	// "MOVE A" yields "MOVE" and then "A".
        	hash = (int)chr;
        	atom.category = CAT_NORMAL_ATOM;
    		atom.beginIdx = idx;
        	idx++;
        	_columnOfIdx++;
            while (idx<textLength) {
            	chr = txt.charAt(idx);
            	chrCategory = charCategory[chr];
            	if (_columnOfIdx < 73 && chrCategory!=EOL_CHR && chrCategory!=SPECIAL_CHR && chrCategory!=WHITE_CHR) {
            		hash = hash + (factor*chr);
            		idx++;
            		_columnOfIdx++;
            	} else {
            		break;
                }
            }
            atom.endIdx = idx;
            _lastEndIdx = idx;
            atom.hash = hash;
            atom.ignoreCase = true;
        	return true;
        }
        
    }
    
    
    // --
    // Prints statistics about the tokens sharing the same hash code.
    // --
    private static void checkNumbersDistribution( Map<Integer,List<String>> collisions )
    {
    	
    	// --
    	System.out.println("STATISTICS (token donne ==> nombre de token ayant meme hashcode)");
    	// For each hash, prints how many distinct texts share it, and tallies how many hashes have
    	// each count. Hashes 10 → [A] and 20 → [B, C] give the tally {1: 1, 2: 1}.
    	Iterator<Integer> keyset = collisions.keySet().iterator();
    	Map<Integer,Integer> collisionsStat = new HashMap<Integer, Integer>();
    	while (keyset.hasNext())
    	{
    		Integer key = keyset.next();
    		List<String> value = collisions.get(key);
    		Integer x = collisionsStat.get(new Integer(value.size()));
    		if (x != null)
    		{
    			x = new Integer(x.intValue()+1);
    		}
    		else
    		{
    			x = new Integer(1);
    		}
    		collisionsStat.put(new Integer(value.size()),x);

    		System.out.println(key+" ==> "+value.size());
    	}
    	
    	// --
    	System.out.println("STATISTICS (Pour 1 nombre de collisions (REM : quand == 1 , pas collision))"+
    			"==> nombre d'entrees concern\u00e9es)");
    	Iterator<Integer> numbers = collisionsStat.keySet().iterator();
    	while (numbers.hasNext())
    	{
    		Integer key = numbers.next();
    		System.out.println(key+" ==> "+ collisionsStat.get(key));
    	}
    		
    }
    
    /**
     * Tokenizes one file, printing every token and recording the distinct texts per hash, then
     * resumes scanning from a token rebuilt from a collected one.
     */
    public static void main (String[] args)
    {
        String text = PdpTool.readFileContents("C:/a/PAC900.cbl");
        PacbasePartitioner ppa = new PacbasePartitioner();
    	ppa.setText(text);
    	
    	TextToken atom= null;
    	atom = ppa.newToken();
    	boolean encore;
    	List<TextToken> atomsList = new ArrayList<TextToken>();
    	Map<Integer,List<String>> collisions = new HashMap<Integer,List<String>>();
    	encore = ppa.nextToken(atom);
    	
    	while (encore)
    	{
        	// A copy is stored because nextToken overwrites the same atom on each call.
        	atomsList.add(new TextToken(atom.beginIdx,atom.endIdx,atom.category, atom.ignoreCase, atom.hash));
        	System.out.println("atome="+text.substring(atom.beginIdx,atom.endIdx)+" "+atom.beginIdx+" "+atom.endIdx+" hash="+atom.hash);
        	System.out.println(atom.hash+" => "+atom.hash%PRIME_NUMBER);
        	System.out.println("");
        	String s = text.substring(atom.beginIdx,atom.endIdx);
        	List<String> list = collisions.get(new Integer(atom.hash));
        	if (list == null)
        	{
        		list = new ArrayList<String>();
        	}
        	// Each text is kept only once per hash, so the list sizes count distinct texts.
        	if (!list.contains(s))
        	{
        		list.add(s);
        		collisions.put(new Integer(atom.hash),list);
        	}
        	encore = ppa.nextToken(atom);
    	}
    	atom = atomsList.get(72);
    	System.out.println("=============================RESTART================================");
    	// Rebuilding the token through newToken recomputes the column, so scanning resumes right
    	// after that token.
    	atom = ppa.newToken(atom.beginIdx, atom.endIdx, 0, true, atom.hash);
    	encore = ppa.nextToken(atom);
    	while (encore)
    	{
        	System.out.println("atome="+text.substring(atom.beginIdx,atom.endIdx)+" "+atom.beginIdx+" "+atom.endIdx+" hash="+atom.hash);
        	System.out.println();
        	encore = ppa.nextToken(atom);
    	}
    }

}
