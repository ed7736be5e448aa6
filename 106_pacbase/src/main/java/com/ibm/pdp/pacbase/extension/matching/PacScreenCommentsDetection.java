package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.framework.PdpTool;

/**
 * Class to calculate comment lines for a function label.
 */
public class PacScreenCommentsDetection {
	/**
	 * Two-character function codes that may carry a banner of COMMENT_START lines above their
	 * label.
	 */
	private static String[] SPECIAL_FUNCTIONS = {"01", "05", "10", "15", "20", "25", "30", "35", "40", "50", "55", "60", "65", "70", "8Z", "80", "81"};
	/**
	 * Six blanks, '*' in column 7, and a second '*' in column 19.
	 */
	private static String COMMENT_START		= "      *           *";
	private static String REPLACE		= "      *@REPLACE";
	private static String BEFORE		= "      *@BEFORE";
	private static String AFTER			= "      *@AFTER";
	private static String BEGINNING		= "      *@BEGINNING";

	private static boolean belongsToSpecialFunctions(String functionName){
		for (int i = 0; i < SPECIAL_FUNCTIONS.length; i++){
			if (SPECIAL_FUNCTIONS[i].equals(functionName)) return true;
		}//for
		return false;
	}//belongsToSpecialFunctions
	
	/**
	 * Recognise tags with specific syntax (relative tags) for every source part and tag.
	 * 
	 * @param debut - position in the text where the previous comment was detected, by normal pacCommentDetector
	 * @param pacLabel - the pac label which must designate a function, otherwise the method doesn't produce anything.
	 *   For example "P05"
	 * @param text - full text of the program
	 * @param counter - the counter position, for later use
	 * @param begin - the begining of the CARGRO part, because comment lines cannot represent tags.
	 * @param end - the end of the CARGRO part
	 * 
	 * @return a 2-length integer array representing the position of the comment in the text. 
	 */
	private static int[] searchForRelativeTag(int debut, String pacLabel, CharSequence text, int counter, int begin, int end){
		// search for '*@REPLACE' / '*@BEFORE' / '*@AFTER' / '*@BEGINNING' commentary
		int[] result = new int[2];
		// Only the line just above debut is checked, and it must lie at or after begin.
		if (debut > begin){
			int debutLigneCommentaire = PdpTool.getLineStartOffset(text, debut - 2);	// on remonte à partir de l'avant-derni?re ligne
			int finLigneCommentaire = PdpTool.getLineEndOffset(text, debutLigneCommentaire);
			if (debutLigneCommentaire >= begin){
				String ligneCommentaire = text.subSequence(debutLigneCommentaire, finLigneCommentaire).toString(); 
				if (ligneCommentaire.length() > 12){
					if (
							ligneCommentaire.startsWith(REPLACE)
							|| ligneCommentaire.startsWith(AFTER)
							|| ligneCommentaire.startsWith(BEFORE)
							|| ligneCommentaire.startsWith(BEGINNING)
							){
						result[0] = debutLigneCommentaire;
						result[1] = finLigneCommentaire;
						return result;
					}//if
				}//if ligneCommentaire.length
			}//if debutLigneCommentaire
		}//if debut
		return new int[0];
	}//searchForRelativeTag
	
	/**
	 * Search for comment lines for a function pacLabel.
	 * 
	 * @param pacLabel - the pac label
	 * @param text - full text of the program
	 * @param begin - the beginning of the CARGRO part, because comment lines cannot represent tags.
	 * @param end - the end of the CARGRO part
	 * 
	 * @return a 2-length integer array representing the position of the comment in the text. 
	 */
	public static int[] searchForAComment(String pacLabel, CharSequence text, int counter, int begin, int end){
		// Search order: a regular comment first, with a relative tag just above it taking
		// precedence. If there is none, a relative tag right above the label. Last, a banner for a
		// special function.
		int debut = -1;
		// search for other functions comments -> that is treated in PacProgramCommentsDetection ...
		int[] result = PacProgramCommentsDetection.searchForAComment(pacLabel, text, counter, begin, end);
		// A length of 2 means a comment was found; an empty array means none.
		if (result != null && result.length == 2){
			debut = result[0];
			int[] relativeResult = searchForRelativeTag(debut, pacLabel, text, counter, begin, end);
			if (relativeResult.length > 0){
				return relativeResult;
			}
			return result;
		}// regular result obtained in search for a comment operation
		// Passing counter - 2 makes searchForRelativeTag examine the line just above the label.
		debut = counter - 2;
		int[] relativeResult = searchForRelativeTag(debut, pacLabel, text, counter, begin, end);
		if (relativeResult.length > 0){
			return relativeResult;
		}
		// result is still unknown at this point => search for a special comment line located before the "line begin" line
		String function = pacLabel.substring(1, 3);
		if (!belongsToSpecialFunctions(function)) return new int[0];
		result = new int[2];
		int idx = counter - 2;
		String ligneCommentaire;
		int debutLigneCommentaire = -1;
		int finLigneCommentaire = -1;
		int compteur = 0;
		// Climbs through consecutive banner lines, stopping at 5. result ends on the topmost line
		// reached.
		while(idx >= begin){
			idx = PdpTool.getLineStartOffset(text, idx);
			finLigneCommentaire = PdpTool.getLineEndOffset(text, idx);
			if (idx < begin) break;
			ligneCommentaire = text.subSequence(idx, finLigneCommentaire).toString();
			if (
					ligneCommentaire.length() > 20 
					&& ligneCommentaire.startsWith(COMMENT_START)
				){
				debutLigneCommentaire = idx;
				result[0] = debutLigneCommentaire; result[1] = finLigneCommentaire;
				idx = idx - 2; compteur = compteur + 1;
				if (compteur >= 5) break;  // max 5 lignes de *
			}else{
				break;
			}//if
		}//while
		if (compteur > 0) return result;
		return new int[0];
	}//searchForAComment
}//PacScreenCommentsDetection
