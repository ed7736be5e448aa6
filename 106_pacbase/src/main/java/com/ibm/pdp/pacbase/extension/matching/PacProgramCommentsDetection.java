package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.framework.PdpTool;

/**
 * Class to calculate comment lines for a function label.
 */
public class PacProgramCommentsDetection {
	/**
	 * Function 05 accepts either a line holding the NOTE banner in columns 7 to 23, or the topmost
	 * line of an unbroken run of '*' lines above the label. Returns {start, end} or an empty
	 * array.
	 */
	private static int[] processFunction05(String functionNum, CharSequence text, int counter, int begin, int end){
		if (!functionNum.equals("05")){
			throw new RuntimeException("PacProgramCommentsDetection.processFunction05 called with function " + functionNum);
		}//if
		int debut;
		int fin;
		int[] result = new int[2];
			// search for '* NOTE *' commentary
			int idx = counter - 2;
			idx = PdpTool.getLineStartOffset(text, idx);
			if (idx < begin) return new int[0];
			// Offsets 6 to 23 are columns 7 through 23, so the line must be at least 23 characters
			// long.
			String ligneCommentaire = text.subSequence(idx + 6, idx + 23).toString();
			if (ligneCommentaire.equalsIgnoreCase("*          NOTE *")){
				debut = idx;
				fin = PdpTool.getLineEndOffset(text, idx);
				result[0] = debut; result[1] = fin;
				return result;
			}//if *          NOTE *
			String ligneCommentaireReduite = text.subSequence(idx + 6, idx + 13).toString().trim();
			if (ligneCommentaireReduite.length() > 0 && ligneCommentaireReduite.charAt(0) == '*') {
				result[0] = idx; result[1] = PdpTool.getLineEndOffset(text, idx);
				int compteur = 1;
				// on remonte tant qu'on n'a pas une ligne non commentaire
				// '*' ou une ligne dont la colonne 7 n'est pas '*'
				idx = idx - 2;
				remonter:
				while(idx >= begin){
					idx = PdpTool.getLineStartOffset(text, idx);
					if (idx < begin) break;
					ligneCommentaire = text.subSequence(idx + 6, idx + 7).toString().trim();
					if (ligneCommentaire.length() > 0 && ligneCommentaire.charAt(0) == '*') {
						debut = idx;
						fin = PdpTool.getLineEndOffset(text, idx);
						result[0] = debut; result[1] = fin;
						idx = idx - 2;
						compteur++;
					}else{
						break remonter;
					}//if
				}//while
				if (compteur > 0) return result;
				return new int[0];
			}
		return new int[0];
	}//processFunction05
	
	/**
	 * Search for comment lines for a function label.
	 * 
	 * @param pacLabel - the pac label which must designate a function, otherwise the method doesn't produce anything.
	 *   For example "P05"
	 * @param text - full text of the program
	 * @param counter - the counter position
	 * @param begin - the begining of the CARGRO part, because comment lines cannot represent tags.
	 * @param end - the end of the CARGRO part
	 * 
	 * @return a 2-length integer array representing the position of the comment in the text. 
	 */
	public static int[] searchForAComment(String pacLabel, CharSequence text, int counter, int begin, int end){
		int debut;
		int fin;
		int[] result = new int[2];
		// The leading letter is dropped, for example "P10" gives "10".
		String function = pacLabel.substring(1);
		if (function.equals("05")) return processFunction05(function, text, counter, begin, end);
		// search for other functions comments
		int idx = counter - 2;
		while(idx >= begin){
			idx = PdpTool.getLineStartOffset(text, idx);
			if (idx < begin) return new int[0];
			String finLigneCommentaire = text.subSequence(idx + 6, idx + 13).toString().trim();
			// Only columns 7 to 13 are looked at; for "P10" a line starting "*N10" there matches.
			// Other '*' lines are passed over upward, and the first line without '*' stops the
			// search.
			if (finLigneCommentaire.startsWith("*N" + function)){
				debut = idx;
				fin = PdpTool.getLineEndOffset(text, idx);
				result[0] = debut; result[1] = fin;
				return result;
			}else if (finLigneCommentaire.length() > 0 && finLigneCommentaire.charAt(0) == '*') {
				idx = idx - 2;
			}else{
				break;
			}//if
		}//while
		return new int[0];
	}//searchForAComment
}//PacProgramCommentsDetection
