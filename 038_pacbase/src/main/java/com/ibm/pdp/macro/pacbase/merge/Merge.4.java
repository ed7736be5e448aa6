package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 
 * Process the fusion of a model and of the parameters of the macro-specification of the special tags.
 * 
 */

public class Merge implements IMerge {
	/**
	 * Collects the msp of each tag whose sort, level or ref was rewritten.
	 */
	private ArrayList<String> macroNames = new ArrayList<String>();

	/**
	 * Parallel to replacements: a character at index s is written as replacements[s].
	 */
	private char[] specials = { '<', '>', '&', '"' };
	private String[] replacements = { "&lt;", "&gt;", "&amp;", "&quot;" };


	private void transformParameterForNodeTag(Node node, List<String> params, PacbaseNodeTree pnt, String model, List<String> initialParams) {
		PacbaseNodeTag nTag = (PacbaseNodeTag) node;

		String name = nTag.getName();
		String newSort = nTag.getSort();
		String newLevel = nTag.getLevel();
		String newRef = nTag.getRef();
		String newCateg = nTag.getCateg();

		String part = null;
		if (newSort.startsWith("9")) {
			if (newSort.length() > 2) {
				part = newSort.substring(1, 3);
			}

			// Drawing line size & position
			if (part != null && part.startsWith("$")) {
				int i = findPositionInParamTable(part);
				if (i != -1) {
					// Normalises the value to two characters: blank becomes 00, and " 5" becomes
					// 05.
					if (params.get(i).trim().length() == 0 || (params.get(i).charAt(0) == ' ' && params.get(i).charAt(1) == ' ')) {
						params.set(i, "00");
					}
					if (params.get(i).trim().length() >= 2 && params.get(i).charAt(0) == ' ' && params.get(i).charAt(1) != ' ') {
						params.set(i, "0" + String.valueOf(params.get(i).charAt(1)));
					}
					if (params.get(i).trim().length() >= 2 && params.get(i).charAt(0) != ' ' && params.get(i).charAt(1) == ' ') {
						params.set(i, String.valueOf(params.get(i).charAt(1)) + "0");
					}
					if (params.get(i).length() > 2) {
						params.set(i, params.get(i).trim().substring(0, 2));
					}
				}
			}
			if (newSort.length() > 6) {
				String partlg2 = newSort.substring(4, 6);
				if (partlg2 != null && partlg2.startsWith("$")) {
					int i = findPositionInParamTable(partlg2);
					if (i != -1) {
						if (params.size() >= i && params.get(i).length() > 2 && params.get(i).trim().length() > 1) {
							params.set(i, params.get(i).substring(0, 2));
						}
					}
				}
			}
			if (newSort.length() > 7) {
				part = newSort.substring(6, 8);
				if (part.startsWith("$")) {
					int i = findPositionInParamTable(part);
					if (i != -1) {
						if (params.get(i).trim().length() <= 0) {
							params.set(i, "00");
						}
						if (params.get(i).trim().length() > 0 && params.get(i).charAt(0) == ' ') {
							params.set(i, "0" + params.get(i).charAt(1));
						}
					}
				}
				if (newSort.length() > 8) {
					part = newSort.substring(7, 9);
					if (part.startsWith("$")) {
						int i = findPositionInParamTable(part);
						if (i != -1) {
							// Setting the parameter to its own token keeps that token literal,
							// because the later replacements then swap it for itself.
							params.set(i, part);
						}
					}
					if (newSort.length() > 12) {
						part = newSort.substring(11, 13);
						// The token at 11-12 counts only when position 9 holds '-'.
						if (newSort.substring(9, 10).equals("-") && part.startsWith("$")) {
							int i = findPositionInParamTable(part);
							if (i != -1) {
								params.set(i, part);
							}
						}
					}
				}
			}
		}

		if (newSort.startsWith("3") && newSort.length() > 4) {
			part = newSort.substring(4, 6);
			// The token at 4-5 is held literal only when it does not already appear in the first
			// four characters.
			if (part.startsWith("$") && newSort.substring(0, 4).indexOf(part) == -1) {
				int i = findPositionInParamTable(part);
				if (i != -1) {
					params.set(i, part);
				}
			}
		}

		// Partial blocks
		if (((newSort.charAt(0) == '3') || (newSort.charAt(0) == '7')) && newSort.length() > 2) {
			if (newSort.charAt(1) == '$') {
				int i = findPositionInParamTable(newSort.substring(1, 3));
				if (i != -1) {
					if (params.get(i).trim().length() <= 0) {
						params.set(i, "00");
					}
				}
			}
			if (newSort.charAt(3) == '$') {
				int i = findPositionInParamTable(newSort.substring(3, 5));
				if (i != -1) {
					if (params.get(i).trim().length() <= 0) {
						params.set(i, "00");
					}
				}
			}
		}

		if (newRef != null) {
			newRef = newRef.trim();
			if (newRef.contains("  ")) {
				// A ref with an inner double space keeps only its first word and last character:
				// "ABCD   X" becomes "ABCD X".
				newRef = newRef.substring(0, newRef.indexOf(" ")) + " " + newRef.substring(newRef.length() - 1);
			}
		}
		boolean forceLevel = false;
		boolean verifySort = false;
		for (int k = 0; k < params.size(); k++) {
			String paramTableK = paramNameFromIndex(k);
			if (name.contains(paramTableK)) {
				String paramValue = params.get(k);
				int length = paramValue.length();
				if (length > 2 && name.charAt(0) != 'I' && name.charAt(0) != 'J') {
					params.set(k, paramValue.substring(0, 2));
				}
				length = paramValue.trim().length();
				if (length < 2) {
					if (length == 0) {
						params.set(k, "");
					} else {
						params.set(k, paramValue.trim() + "0");
					}
				}
			}
			String paramsK = params.get(k);
			if (paramsK != null) {
				int length;
				if (name.startsWith("W-$")) {
					verifySort = true;
					// When the token sits right after "W-" and is not followed by $, only that
					// spot is rewritten, not every occurrence.
					if (name.substring(2, 4).equals(paramTableK) && name.charAt(4) != '$') {
						StringBuilder sb = new StringBuilder(name.length());
						sb.append(name.substring(0, 2));
						sb.append(paramsK);
						sb.append(name.substring(4));
						name = sb.toString();
					} else {
						name = name.replace(paramTableK, paramsK);
					}
				} else {
					name = name.replace(paramTableK, paramsK);
				}
				length = paramsK.length();
				if (length > 0) {
					// For a W-$ name the first character of the sort flips between 3 and 7 from
					// the value. Client models take 7 when the value starts with a digit, else 3.
					// Batch or null model takes 3 when both characters are letters, else 7.
					if (verifySort && paramsK.trim().length() == 2) {
						if (model != null && !model.equals("batch")) {
							// for Client
							if (UCharacter.isDigit(paramsK.charAt(0))) {
								if (newSort.startsWith("3")) {
									newSort = "7" + newSort.substring(1);
								}
							} else {
								if (newSort.startsWith("7")) {
									newSort = "3" + newSort.substring(1);
								}
							}
						} else {
							// for Batch

							if (UCharacter.isLetter(paramsK.charAt(0)) && UCharacter.isLetter(paramsK.charAt(1))) {
								if (newSort.startsWith("7")) {
									newSort = "3" + newSort.substring(1);
								}
							} else {
								if (newSort.startsWith("3")) {
									newSort = "7" + newSort.substring(1);
								}
							}
						}
						if (newSort.substring(1, 3).equals(paramTableK) && newSort.charAt(3) != '$') {
							StringBuilder sb = new StringBuilder(name.length());
							sb.append(newSort.substring(0, 1));
							sb.append(paramsK);
							sb.append(newSort.substring(3));
							newSort = sb.toString();
						} else {
							newSort = newSort.replace(paramTableK, paramsK);
						}
					} else {
						newSort = newSort.replace(paramTableK, paramsK);
					}
					verifySort = false;

				} else {
					// An empty value blanks the token in the sort with two spaces and sets
					// forceLevel, which later forces level 05.
					if (newSort.contains(paramTableK)) {
						newSort = newSort.replace(paramTableK, "  ");
						forceLevel = true;
					}
				}
			}

			// /////////////////*******Level******//////////////////////////
			if (newLevel != null) {
				if (newLevel.indexOf(paramTableK) != -1) {
					// A one-character level is padded, "1" becoming "10". A blank level is 05 when
					// sort positions 4-5 are blank, else 10.
					if (paramsK.trim().length() < 2) {
						if (paramsK.trim().length() == 1) {
							StringBuilder sb = new StringBuilder(2);
							sb.append(paramsK.trim());
							sb.append("0");
							paramsK = sb.toString();
						} else {
							if (newSort.substring(4, 6).trim().length() == 0) {
								paramsK = "05";
							} else {
								paramsK = "10";
							}
						}
					}
					if (paramsK.trim().length() > 2) {
						paramsK = paramsK.substring(0, 2);
					}
					// For batch or no model, level 99 is written as 10, and 99 is kept in the
					// realLevel property.
					if ("99".equals(paramsK) && (model == null || model.equals("batch"))) {
						paramsK = "10";
						nTag.getProperties().setProperty("realLevel", "99");
					}

				}
				newLevel = newLevel.replace(paramTableK, paramsK);
			}

			// /////////////////*******Ref******//////////////////////////
			if (newRef != null) {
				// Ref and categ take the initial parameter values, not the padded or trimmed ones.
				newRef = newRef.replace(paramTableK, initialParams.get(k));
			}

			// /////////////////*******Categ******//////////////////////////
			if (newCateg != null) {
				newCateg = newCateg.replace(paramTableK, initialParams.get(k));
				if (nTag.isFunction65() && newCateg.trim().equals("$")) {
					newCateg = newRef;
				}

			}

		}

		// When the name changed, origine records the sort before this merge.
		if (!nTag.getName().equals(name)) {
			nTag.getProperties().setProperty("origine", nTag.getSort());
		}

		// A 9 sort with exactly four characters after position 6 gets a space after position 8 and
		// a trailing space.
		if ((newSort.charAt(0) == '9') && (newSort.substring(6).trim().length() == 4)) {
			StringBuilder sb = new StringBuilder(12);
			sb.append(newSort.substring(0, 8));
			sb.append(" ");
			sb.append(newSort.trim().substring(8));
			sb.append(" ");
			newSort = sb.toString();
		}

		// When the sort changes, every map of pnt keyed on the old sort, or on part of it, is
		// re-keyed to the new sort.
		if (!(nTag.getProperty("sort").equals(newSort))) {
			if (!macroNames.contains(nTag.getProperty("msp").trim())) {
				macroNames.add(nTag.getProperty("msp"));
			}

			if (pnt.getTreeTagsForIndicesI().containsValue(nTag)) {

				String sIndice = null;
				String sPreviousIndice = null;
				// Indices are keyed by the sort minus its first character for 4 sorts, else by the
				// last five characters.
				if (newSort.charAt(0) == '4') {
					sPreviousIndice = nTag.getSort().substring(1);
					sIndice = newSort.substring(1);
				} else {
					sPreviousIndice = nTag.getSort().substring(nTag.getSort().length() - 5);
					sIndice = newSort.substring(nTag.getSort().length() - 5);
				}

				pnt.getTreeTagsForIndicesI().put(sIndice, nTag);
				pnt.getTreeTagsForIndicesI().remove(sPreviousIndice);

			}
			if (pnt.getFunctionsSUP().indexOf(nTag.getSort().trim()) != -1) {
				pnt.getFunctionsSUP().add(newSort);
				pnt.getFunctionsSUP().remove(nTag.getSort().trim());
			}
			if (pnt.getNewTreeTags().containsKey(nTag.getSort().trim())) {
				pnt.getNewTreeTags().put(newSort, (NodeTag) pnt.getNewTreeTags().get(nTag.getSort().trim()));
				pnt.getNewTreeTags().remove(nTag.getSort().trim());
			}

			// For procedure
			String sort = nTag.getSort();
			String treeTagNewSort = newSort;
			// Tree tags of special procedure lines are keyed by the sort with characters 6 to 8
			// removed.
			if (nTag.isSpecialLineProcedure()) {
				sort = nTag.getSort().substring(0, 6) + nTag.getSort().substring(9);
				treeTagNewSort = newSort.substring(0, 6) + newSort.substring(9);
			}

			if (pnt.getTreeTags().containsKey(sort.trim())) {
				pnt.getTreeTags().put(treeTagNewSort, pnt.getTreeTags().get(sort.trim()));
				pnt.getTreeTags().remove(sort.trim());
			}

			// Titles are keyed on the first six characters of a 9 sort.
			if (nTag.getProperty("sort").charAt(0) == '9') {
				if (!nTag.getProperty("sort").substring(0, 6).equals(newSort.substring(0, 6))) {
					if (pnt.getTitlesForSuppressDouble().containsKey(nTag.getProperty("sort").substring(0, 6))) {
						pnt.getTitlesForSuppressDouble().put(newSort.substring(0, 6),
								pnt.getTitlesForSuppressDouble().get(nTag.getProperty("sort").substring(0, 6)));
						pnt.getTitlesForSuppressDouble().remove(nTag.getProperty("sort").substring(0, 6));
					}
				}
			}
		}
		nTag.setName(specialIndiceForTagName(name));
		nTag.getProperties().setProperty("sort", newSort);

		if (newCateg != null) {
			nTag.getProperties().setProperty("categ", newCateg);
		}

		if (newLevel != null) {
			// check whether the level is numeric
			boolean newLevelAlpha = false;

			try {
				Integer.parseInt(newLevel);
			} catch (NumberFormatException e) {
				newLevelAlpha = true;
			}
			// A level still holding $ or not numeric falls back to 05 when sort positions 4-5 are
			// blank, else 10. After that, blank 4-5 always gives 05, and a level below 6 gives 10,
			// so 03 becomes 10.
			if (newLevel.contains("$") || newLevelAlpha) {

				if (newSort.substring(4, 6).equals("  ")) {
					newLevel = "05";
				} else {
					newLevel = "10";
				}
			}
			if (newSort.substring(4, 6).equals("  ")) {
				newLevel = "05";
			} else {
				if (Integer.parseInt(newLevel) < 6) {
					newLevel = "10";
				}
			}

			nTag.getProperties().setProperty("level", newLevel);
			if (!macroNames.contains(nTag.getProperty("msp"))) {
				macroNames.add(nTag.getProperty("msp"));
			}

		}

		if (forceLevel && nTag.getProperty("level") != null) {
			nTag.getProperties().setProperty("level", "05");
			if (!macroNames.contains(nTag.getProperty("msp"))) {
				macroNames.add(nTag.getProperty("msp"));
			}
		}

		if (newRef != null) {
			if (model != null && (model.equals("dialog") || model.equals("client") || model.equals("client_monit"))) {
				// Functions 25, 35 and 60 cut the ref to its first word, a space and the next
				// non-blank character, and that character becomes the categ: "ABC   D" gives "ABC
				// D", categ D.
				String function = newSort.substring(1, 3);
				if (function.equals("25") || function.equals("35") || function.equals("60")) {
					StringBuilder sb = new StringBuilder();
					int ind = newRef.trim().indexOf(" ");
					if (ind != -1) {
						sb.append(newRef.trim().substring(0, ind + 1));
						for (int i = ind; i < newRef.trim().length(); i++) {
							if (newRef.charAt(i) != ' ') {
								sb.append(newRef.charAt(i));
								break;
							}
						}
						newRef = sb.toString().trim();
						Properties properties = nTag.getProperties();
						properties.setProperty("categ", String.valueOf(newRef.charAt(newRef.length() - 1)));
						nTag.setProperties(properties);
					}
				}
				// Functions 30 and 65 turn a non-blank action into *P, and a blank categ or ref
				// into A.
				if (function.equals("30") || function.equals("65")) {
					Properties properties = nTag.getProperties();
					if (properties.get("action") != null && properties.get("action").toString().trim().length() > 0) {
						properties.setProperty("action", "*P");
					}
					if (newCateg != null && newCateg.trim().length() == 0) {
						properties.setProperty("categ", "A");
					}
					if (newRef.trim().length() == 0) {
						newRef = "A";
					}
					nTag.setProperties(properties);
				}
				if (function.equals("80")) {
					// A single-word ref longer than four characters keeps its first four.
					if (newRef.trim().indexOf(" ") == -1 && newRef.trim().length() > 4) {
						newRef = newRef.substring(0, 4);
					}
				}
			}
			nTag.getProperties().setProperty("ref", newRef);
		}

		// for a parent BODY node
		if (node.getParentNode().getName().endsWith("-BODY")) {
			node.getParentNode().setFixedTag(false);

		}

	}

	/**
	 * Splits content into text pieces and two-character $ tokens, e.g. "A$1B" into "A", "$1", "B".
	 * The nth token is replaced by newP only if it equals both oldP and memoParams entry n. Each $
	 * must be followed by a character.
	 */
	private String transformWithParticularities(String content, ArrayList<String> memoParams, String oldP, String newP) {
		StringBuilder sb = new StringBuilder(content.length());
		ArrayList<String> pieces = new ArrayList<String>();
		for (int i = 0; i < content.length(); i++) {
			if (content.charAt(i) == '$') {
				pieces.add(sb.toString());
				pieces.add(content.substring(i, i + 2));
				i++; // On avance de 2 caracteres pour le parametre deja
							// stocke.
				sb = new StringBuilder(content.length());
			} else {
				sb.append(content.charAt(i));
			}
		}
		pieces.add(sb.toString());// on ajoute les derniers caracteres
		int indice = 0;
		for (int i = 0; i < pieces.size(); i++) {
			if (pieces.get(i).startsWith("$")) {
				String piece = pieces.get(i);
				if (piece.equals(memoParams.get(indice)) && piece.equals(oldP)) {
					pieces.set(i, newP);
				}
				indice++;
			}
		}
		StringBuilder sbText = new StringBuilder(content.length());
		for (int i = 0; i < pieces.size(); i++) {
			sbText.append(pieces.get(i));
		}
		return sbText.toString();
	}

	/**
	 * Escapes markup characters, e.g. a<b becomes a&lt;b. When s ends below 0, no special
	 * character matched.
	 */
	protected StringBuilder writeParam(String param) {
		int len = param.length();
		int i = 0;
		char c;
		StringBuilder builder = new StringBuilder();

		while (i < len) {
			c = param.charAt(i);
			int s = specials.length - 1;
			for (; s >= 0; --s) {
				if (c == specials[s]) {
					builder.append(replacements[s]);
					break;
				}
			}

			if (s < 0) {
				builder.append(c);
			}
			++i;
		}

		return builder;
	}

	/**
	 * Resets each parameter to its initial value, except the parameters found in a file name or in an "F" label of the text
	 * 
	 * @param text
	 *            Text to verify
	 * @param params
	 *            Parameter Table which may contain $ parameters
	 * @param initialParams
	 *            Initial values of the parameters
	 * @return the updated parameter table
	 */
	private List<String> reinitparamsWithInitialParams(String text, List<String> params, List<String> initialParams) {
		List positionsTrouvees = new ArrayList();
		int indexDollar;
		int debut;
		int fin;
		// Each step skips past the two-character $ token just found, so a token is never read
		// twice.
		for (int i = 0; i < text.length(); i = indexDollar + 2) {
			indexDollar = text.indexOf("$", i);
			if (indexDollar < 0) {
				break;
			}
			debut = text.substring(0, indexDollar).lastIndexOf(" ");
			if (debut == -1) {
				debut = 0;
			}
			// The end offset is relative to the $, not to the start of text. A token with no
			// following space or line break is ignored.
			fin = (text.substring(indexDollar).indexOf(" "));
			if (fin == -1) {
				fin = (text.substring(indexDollar).indexOf("\r"));
			}
			if (fin == -1) {
				fin = (text.substring(indexDollar).indexOf("\n"));
			}
			if (fin == -1) {
				fin = (text.substring(indexDollar).indexOf("\r\n"));
			}
			if (fin > -1) {
				String partOfText = text.substring(debut, indexDollar + fin);
				if (partOfText.trim().startsWith("F")
						&& (partOfText.trim().endsWith(".") || partOfText.trim().endsWith("-FN."))
						&& text.indexOf("COA") == -1) {
					int position = findPositionInParamTable(text.substring(indexDollar, indexDollar + 2));
					positionsTrouvees.add(position);
				}
				if (partOfText.indexOf("-FICHIER") != -1 || partOfText.indexOf("-FILE") != -1) {
					int position = findPositionInParamTable(text.substring(indexDollar, indexDollar + 2));
					// File-name tokens are kept only when their initial value trims to exactly
					// four characters.
					if (initialParams.get(position).trim().length() == 4) {
						positionsTrouvees.add(position);
					}
				}
			}
		}
		// Every parameter not recorded above gets its initial value back. The params list is
		// changed in place and returned.
		for (int k = 0; k < params.size(); k++) {
			if (!positionsTrouvees.contains(k)) {
				params.set(k, initialParams.get(k));

			}
		}
		return params;
	}

	/**
	 * Replaces the first occurrence of the token in the content: blank gives 00, "7" gives 70, and
	 * longer values give their first two characters. An index of -1 leaves nText unchanged.
	 */
	private NodeText modifyNTextForNumberLine(NodeText nText, int indexParameterInNumberLine, List<String> params) {
		if (indexParameterInNumberLine != -1) {
			String parameterInNumberLine = nText.getContent().substring(indexParameterInNumberLine, indexParameterInNumberLine + 2);
			int i = findPositionInParamTable(parameterInNumberLine);
			if (i != -1) {
				int positionInText = nText.getContent().indexOf(parameterInNumberLine);
				String paramForNumberLine = null;
				if (params.get(i).trim().length() == 0) {
					paramForNumberLine = "00";
				}
				if (params.get(i).trim().length() == 1) {
					paramForNumberLine = params.get(i).trim() + "0";
				}
				if (params.get(i).trim().length() == 2 && params.get(i).length() > 2 && params.get(i).charAt(0) == ' ') {
					params.set(i, "0" + params.get(i).charAt(1));
				}
				if (params.get(i).length() > 2) {
					paramForNumberLine = params.get(i).substring(0, 2);
				}
				if (paramForNumberLine != null) {
					StringBuilder sb = new StringBuilder();
					sb.append(nText.getContent().substring(0, positionInText));
					sb.append(paramForNumberLine);
					sb.append(nText.getContent().substring(positionInText + 2));
					nText.setInitContent(sb.toString());
				}
			}
		}
		return nText;
	}
}
