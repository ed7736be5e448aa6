package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Scanner for screen Pac function start occurrences preceded by a comment
 */
public class StartPacScreenFunctionPrecededByCommentHandler extends StartPacFunctionPrecededByCommentHandler {

	private static String CARRIAGE_RETURN = "\r\n";
	private static int CARRIAGE_RETURN_LENGTH = CARRIAGE_RETURN.length();
	/**
	 * Maps each distinct line, with "\r\n" appended, to one char so that two line lists can be
	 * diffed as strings. It is rebuilt for every comparison.
	 */
	private Map<String, Character> elements = null;
	private int elementID = -1;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Default Constructor
	 * 
	 * @param tagName
	 *            the tag name of the eyecatcher
	 * @param tag
	 *            the tag to process
	 */
	public StartPacScreenFunctionPrecededByCommentHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}
	
	private boolean searchForAComment(String tagName, CharSequence text, int counter, int begin, int end)
	{

		int[] offsets = PacScreenCommentsDetection.searchForAComment(tagName, text, counter, begin, end);
		if (offsets.length != 2)
		{
			return false;
		}
		else
		{
			// The found offsets are kept only after the comment text is checked against the
			// generated one. A null result rejects the occurrence.
			offsets = extractCorrectOffsetsFromComments(text, begin, counter, offsets);
			if (offsets == null)
			{
				return false;
			}
			_lineStartOffset = offsets[0];
			_lineEndOffset = offsets[1];
			return true;
		}
	}
	
	/**
	 * The dictionary is shared across both calls, so equal lines get equal chars in both strings:
	 * lines A, B, A give chars 0, 1, 0.
	 */
	private String buildCompressedString(String[] input)
	{
		
		int inputLongueur = input.length;
		StringBuilder sb = new StringBuilder(inputLongueur);
		for (int i=0;i<inputLongueur;i++)
		{
			String s = input[i] + CARRIAGE_RETURN;
			char c;
			Object o = elements.get(s);
			if (o != null)
			{
				c = ((Character)o).charValue(); // on a deja rencontré cette string, on utilise le bon char
			}
			else
			{
				// On a une ligne différente de toutes les autres, on l'ajoute
				++elementID;
				c = (char)elementID;
				elements.put(s, c);
			}
			sb.append(c);
		}
		return sb.toString();
	}
	
	private int[] extractCorrectOffsetsFromComments(CharSequence text, int begin, int counter, int[] offsets)
	{
		// Récupérer le texte de la fonction generated (utilisation de l'API de génération)
		Iterator<IGeneratedTag> fils = _tag.sons();
		// Only the first son's generated text is compared. With no sons there is no reference, and
		// the occurrence is rejected.
		if (!fils.hasNext())
		{
			return null;
		}
		IGeneratedTag unFils = fils.next();
		CharSequence leTexteComplet = unFils.getGeneratedInfo().getText();
		String commentsInGenerated = leTexteComplet.subSequence(unFils.getBeginIndex(),unFils.getEndIndex()).toString();
		// Text from the found comment start up to counter, the occurrence's line start.
		String commentsInText = text.subSequence(offsets[0],counter).toString();
		int[] result = new int[2];

		// If the texts are identical ignoring case, the offsets are kept as found.
		if (commentsInGenerated.equalsIgnoreCase(commentsInText))
		{
			return offsets;
		}
		String[] commentsInGen = PdpTool.splitTextIntoArrayLines(commentsInGenerated);
		String[] commentsInTxt = PdpTool.splitTextIntoArrayLines(commentsInText);
		elements = new HashMap<String,Character>();
		elementID = -1;
		String sbGen = buildCompressedString(commentsInGen);
		String sbTxt = buildCompressedString(commentsInTxt);
		// Produire un diffcursor à partir de ces tableaux
		DiffCursor dc = Strings.newDiffCursor(sbGen, sbTxt);
		// Chercher la première différence
		boolean differenceFound = dc.searchNextDifference();
		// Only lines inserted before the first generated line move the start. They are skipped by
		// adding each one's length plus 2 for "\r\n", so lines of 10 and 20 chars add 34. Any
		// other difference keeps the offsets.
		if (differenceFound)
		{
			// Si la différence est une insertion en début de texte dans texte
			if (dc.getDifferenceNature() == DifferenceNature.Insertion && dc.getReferenceBeginIndex() == 0 && dc.getReferenceEndIndex() == 0 && dc.getModifiedBeginIndex() == 0)
			{
				// Ajouter le nombre de char contenus dans la chaine entre [0,dc.getModifiedEndIndex()[ à l'offset initial
				int nb2CarAAjouter = 0;
				int insertedLines = dc.getModifiedEndIndex();
				for (int i=0;i<insertedLines;i++)
				{
					nb2CarAAjouter += (commentsInTxt[i].length() + CARRIAGE_RETURN_LENGTH);
				}
				result[0] = offsets[0] + nb2CarAAjouter;
				result[1] = PdpTool.getLineEndOffset(text, result[0]);
				return result;
			}
			// sinon renvoyer les offsets initiaux
			return offsets;
		}
		// No line differs, the texts differ only in line terminators, so the offsets are kept as
		// found.
		return offsets;

	}
		
	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
	    boolean b = super.processOccurrence(textAnalyzer, beginIdx, endIdx);
	    if (b)
	    {
	    	CharSequence text = textAnalyzer.getText();
	    	// Uses the same 1600-char window before the line start as the program handler.
	    	int i1 = Math.max(0, _lineStartOffset-1600);
	    	int i2 = _lineStartOffset;
	    	return searchForAComment(_tagName, text,index(),i1,i2);
	    }
	    return false;
	}
}
