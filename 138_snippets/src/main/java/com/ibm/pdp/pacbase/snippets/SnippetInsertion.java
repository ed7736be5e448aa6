/*
 * Reshapes snippet text into indented COBOL-style lines before it reaches an editor, both when a
 * snippet is dragged and when it is inserted. Both paths end in formatCobolLine, which adds an
 * optional leading separator and a six-space indent and strips parameters left without a value. It
 * then applies a reshaping step chosen by the snippet id and uppercases most results. setItem
 * stores the item that getInsertString later needs, and insert sets isNewLineNeeded through
 * searchEditorPart before formatting reads it.
 */
package com.ibm.pdp.pacbase.snippets;

import com.ibm.etools.webtools.flatui.FlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.MacroFlatEditor;

import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.wst.common.snippets.core.ISnippetItem;
import org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion;

public class SnippetInsertion extends DefaultSnippetInsertion {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static String mpRppinfoId = "com.ibm.rpp.snippet.mprppinfo";

	private static String indId = "com.ibm.rpp.snippet.indices";

	private static String loopId = "com.ibm.rpp.snippet.loop";

	private static String wiId = "com.ibm.rpp.snippet.mpwi";

	private static String weId = "com.ibm.rpp.snippet.mpwe";

	private static String wsId = "com.ibm.rpp.snippet.mpws";

	private static String schId = "com.ibm.rpp.snippet.search";

	private static String evalId = "com.ibm.rpp.snippet.evaluate";

	private ISnippetItem item;

	/**
	 * Written only by searchEditorPart: it is reset to true there, and set to false when the caret
	 * of the macro editor's text page sits at offset 0, so no empty line is added before the
	 * snippet.
	 */
	boolean isNewLineNeeded = true;

	@Override
	public void dragSetData(DragSourceEvent event, ISnippetItem item) {
		super.dragSetData(event, item);

		// A single-space payload counts as empty and is nulled, so the next check skips
		// formatting.
		if (event.data.equals(" ")) {
			event.data = null;
		}

		if (event.data != null) {
			event.data = formatCobolLine(event.data.toString(), item);
		}
	}

	private String formatCobolLine(String data, ISnippetItem item) {
		StringBuilder paramLine = new StringBuilder();

		if (isNewLineNeeded) {
			paramLine = paramLine.append(System
					.getProperty("line.separator"));
		}

		data = paramLine.append("      ").append(data).toString();

		StringBuilder result = new StringBuilder();

		String snippetId = item.getId();

		// Snippets for MP WI/WE/WS, search and evaluate keep their '=' text untouched; the other
		// snippets lose parameters that were left without a value.
		if (!wiId.equals(snippetId) & !weId.equals(snippetId)
				& !wsId.equals(snippetId) & !schId.equals(snippetId) & !evalId.equals(snippetId)) {
			data = removeUnvalorizedParameters(data, result);
		}

		// getDataForInd inserts six spaces at index 3, which lies inside the leading separator
		// plus indent, so with a two-character separator the line starts with 12 spaces instead of
		// 6.
		if (indId.equals(snippetId)) {
			data = getDataForInd(data);

		} else {
			if (evalId.equals(snippetId)) {
				data = getDataForCall(data);
			}

			if (wiId.equals(snippetId) | weId.equals(snippetId)
					| wsId.equals(snippetId)) {

				// The value line is examined before IDT is stripped; removeUnvalorizedParameterIDT
				// then cuts "IDT=" directly followed by CRLF and keeps the CRLF, using a result
				// builder that is still empty here.
				data = getDataForMpWIES(data);

				// Remove unvalorized parameter IDT
				data = removeUnvalorizedParameterIDT(data, result);

			} else if (schId.equals(snippetId)) {
				// The suffix is uppercase only when the active editor is a FlatEditor; it is
				// chosen before data is uppercased and appended afterwards, so it keeps its own
				// case.
				String coa = "coa";

				IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

				if (wbWindow != null) {
					IWorkbenchPage wbPage = wbWindow.getActivePage();

					if (wbPage != null) {
						IEditorPart editor = wbPage.getActiveEditor();

						if (editor != null && editor instanceof FlatEditor) {
							coa = "COA";
						}
					}
				}

				data = data.toUpperCase();

				data = getDataForSearch(data, coa);
			} else if (evalId.equals(snippetId)) {
				data = getDataForEval(data);
			}
		}

		// Search text was already uppercased, while evaluate and the MP snippets handle case
		// themselves, so they are excluded here.
		if (!mpRppinfoId.equals(snippetId) && !loopId.equals(snippetId)
				&& !wiId.equals(snippetId) && !weId.equals(snippetId)
				&& !wsId.equals(snippetId) && !evalId.equals(snippetId) && !schId.equals(snippetId)) {
			data = data.toUpperCase();
		}

		return data;
	}

	private String getDataForInd(String data) {
		// With a "\r\n" separator, index 3 falls one space into the indent, giving "\r\n" plus 12
		// spaces.
		return data.substring(0, 3) + "      " + data.substring(3);
	}


	private String getDataForCall(String data) {
		// Five spaces instead of six, so evaluate lines start one column left of the indices
		// lines.
		return data = data.substring(0, 3) + "     " + data.substring(3);
	}

	private String getDataForSearch(String data, String coa) {
		String systemEOL = System.getProperty("line.separator");

		String[] lines = data.split(systemEOL);

		StringBuilder result = new StringBuilder();

		for (int i = 0; i < lines.length; i++) {
			// Only lines with blank columns 1–7 and text in column 8 get the suffix. "
			// SEARCH T" (15 characters) is padded with 57 spaces, so the suffix fills columns
			// 73–75.
			if ((lines[i].length() >= 8)
					&& (lines[i].substring(0, 7).trim().length() == 0)
					&& lines[i].charAt(7) != ' ') {
				// On ajoute: coa à la fin
				StringBuilder sb = new StringBuilder(lines[i]);

				// on remplit à 72 caractères
				while (sb.length() < 72) {
					sb.append(" ");
				}

				sb.append(coa);

				result.append(sb.toString());
			} else {
				result.append(lines[i]);
			}

			// Every line, including the last, gets a trailing separator.
			result.append(systemEOL);
		}
		return result.toString();
	}

	private String getDataForMpWIES(String data) {
		// tab[0] is the empty part before the leading CRLF, so tab[1..3] are the snippet's three
		// lines. A bare "VALUE" line is dropped. A value starting with a quote keeps its case, so
		// "VALUE 'ab'" stays as written while "VALUE zero" becomes "VALUE ZERO".
		String[] tab = data.split("\r\n");
		// Line 3 holds the VALUE parameter; it is dropped when left empty

		String line = tab[3].trim();

		boolean valueToWrite = !"VALUE".equals(line);
		boolean valueToUppercase = true;

		if (valueToWrite) {
			String afterValue = line.substring(5).trim();

			valueToUppercase = afterValue.charAt(0) != '"' & afterValue.charAt(0) != '\'';
		}

		StringBuilder sb = new StringBuilder();
		sb.append("\r\n");
		sb.append(tab[1]);
		sb.append("\r\n");
		sb.append(tab[2].toUpperCase());

		if (valueToWrite) {
			sb.append("\r\n");

			if (valueToUppercase) {
				sb.append(tab[3].toUpperCase());
			} else {
				sb.append(tab[3]);
			}
		}

		return sb.toString();
	}

	private String getDataForEval(String data) {
		StringBuilder sb = new StringBuilder();

		String[] lines = data.split("\r\n");

		for (int i = 0; i < lines.length; i++) {
			char[] lineChars = lines[i].toCharArray();

			boolean valueToUppercase = true;

			// Each quote flips the flag, so text between a pair of quotes keeps its case. In
			// DISPLAY 'ab' x, only "ab" stays lowercase.
			for (char c : lineChars) {
				if (c == '"' || c == '\'') {
					if (valueToUppercase) {
						valueToUppercase = false;
					} else {
						valueToUppercase = true;
					}
				}

				if (valueToUppercase) {
					sb.append(String.valueOf(c).toUpperCase());
				} else {
					sb.append(c);
				}
			}

			if (i < lines.length - 1) {
				sb.append("\r\n");
			}
		}

		return sb.toString();
	}

	private String removeUnvalorizedParameterIDT(String data,
			StringBuilder result) {
		String before = null;
		String end = null;

		int pos = data.indexOf("IDT=\r\n");

		if (pos == -1) {
			result.append(data);
		} else {
			before = data.substring(0, pos);
			end = data.substring(pos + 4);

			result.append(before);
			result.append(end);
		}

		return result.toString();
	}

	/**
	 * Works recursively on the first '=' and appends the kept text to result. A trailing "NAME="
	 * is cut back to the previous space. For "A B= C", the space after '=' drops " B=" and the
	 * recursion on " C" appends it unchanged, giving "A C". A following "=", "<=", ">=" or "NOT="
	 * token is kept as a comparison.
	 */
	private String removeUnvalorizedParameters(String data, StringBuilder result) {
		String before = null;
		String following = null;

		int pos = data.indexOf("=");

		if (pos == -1) {
			result.append(data);
		} else if (pos != data.length() - 1) {
			if (data.charAt(pos + 1) != ' ') {
				following = data.substring(pos + 1);
				int nextpos = following.indexOf(' ');
				if (nextpos != -1
						&& (following.substring(0, nextpos).equals("=")
								|| following.substring(0, nextpos).equals(
										"<=")
								|| following.substring(0, nextpos).equals(
										">=") || following.substring(0,
								nextpos).equals("NOT="))) {
					result.append(data.substring(0, pos + nextpos + 1));
					removeUnvalorizedParameters(data
							.substring(pos + nextpos + 1), result);
				} else {
					result.append(data.substring(0, pos + 1));
					removeUnvalorizedParameters(data.substring(pos + 1),
							result);
				}
			} else {
				before = data.substring(0, pos);
				result.append(before.substring(0, before.lastIndexOf(" ")));
				removeUnvalorizedParameters(data.substring(pos + 1), result);
			}
		} else {
			before = data.substring(0, pos);

			int end2 = before.lastIndexOf(' ');

			result.append(before.substring(0, end2));
		}

		return result.toString();
	}

	@Override
	protected String getInsertString(Shell host) {
		String text = super.getInsertString(host);
		// Blank insert text becomes an empty string and is not formatted.
		return text.trim().length() > 0 ? formatCobolLine(text, item) : "";
	}

	@Override
	public void insert(IEditorPart editorPart) {

		// Only flat editors are swapped for a nested text editor; other editors are passed on
		// unchanged.
		if (editorPart instanceof FlatEditor) {
			editorPart = searchEditorPart(editorPart);
		}

		super.insert(editorPart);
	}

	@Override
	public void setItem(ISnippetItem item) {
		super.setItem(item);
		// Kept locally because getInsertString receives only a Shell and needs the item's id.
		this.item = item;
	}

	private IEditorPart searchEditorPart(
			IEditorPart editorPart) {
		isNewLineNeeded = true;

		// Only the macro flat editor is unwrapped: the first editor found for its input is treated
		// as the text editor, and its caret offset decides the leading separator.
		if (editorPart.getClass().getName()
				.equals(MacroFlatEditor._EDITOR_ID)) {
			IEditorPart[] parts = ((FlatEditor) editorPart)
					.findEditors(editorPart.getEditorInput());
			editorPart = parts[0];

			ISelectionProvider selectionP = ((ITextEditor) editorPart)
					.getSelectionProvider();
			if (selectionP != null) {
				if (selectionP.getSelection() instanceof ITextSelection) {
					if (((ITextSelection) selectionP.getSelection())
							.getOffset() == 0) {
						isNewLineNeeded = false;
					}
				}
			}
		}

		return editorPart;
	}
}
