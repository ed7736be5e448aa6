/*
 * Reformats snippet text into fixed-column source lines before it is dropped or inserted. Both
 * drag-and-drop (dragSetData) and editor insertion (getInsertString) pass the text through
 * formatCobolLine. That method adds an optional line separator and a six-space indent, applies the
 * rewrite chosen by the snippet id, and then uppercases the text unless the id is exempt. setItem
 * must run before getInsertString so the item field is set. For a flat editor, insert targets its
 * first nested text editor and, when the caret is at offset 0, clears isNewLineNeeded.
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

/**
 * Provide insertion in cobol format
 */
public class SnippetInsertion extends DefaultSnippetInsertion {
	/**
	 * The copyright string
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
		" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * Snippet ids compared with ISnippetItem.getId() in formatCobolLine to choose the rewrite
	 * applied.
	 */
	private static String mpErrId = "com.ibm.rpp.snippet.mperr"; //$NON-NLS-1$
	private static String mpRppinfoId = "com.ibm.rpp.snippet.mprppinfo"; //$NON-NLS-1$
	private static String indId = "com.ibm.rpp.snippet.indices"; //$NON-NLS-1$
	private static String loopId = "com.ibm.rpp.snippet.loop"; //$NON-NLS-1$
	private static String wfId = "com.ibm.rpp.snippet.mpwf"; //$NON-NLS-1$
	private static String wiId = "com.ibm.rpp.snippet.mpwi"; //$NON-NLS-1$
	private static String weId = "com.ibm.rpp.snippet.mpwe"; //$NON-NLS-1$
	private static String wsId = "com.ibm.rpp.snippet.mpws"; //$NON-NLS-1$
	private static String schId = "com.ibm.rpp.snippet.search"; //$NON-NLS-1$
	private static String evalId = "com.ibm.rpp.snippet.evaluate"; //$NON-NLS-1$
	private static String sqlId = "com.ibm.rpp.snippet.mpsql"; //$NON-NLS-1$
	
	/**
	 * Set by setItem and read by getInsertString; dragSetData uses its own item parameter instead.
	 */
	private ISnippetItem item;
	/**
	 * Written by searchEditorPart and read by formatCobolLine; starts true and is reset to true on
	 * each flat-editor insert.
	 */
	boolean isNewLineNeeded = true;

	@Override
	public void dragSetData(DragSourceEvent event, ISnippetItem item) {
		super.dragSetData(event, item);
		// A payload of a single space counts as no data, so it is neither formatted nor dropped.
		if(" ".equals(event.data)) { //$NON-NLS-1$
			event.data = null;
		}
		if(event.data != null) {
			event.data = formatCobolLine(event.data.toString(), item);
		}
	}

	/**
	 * Example with a newline needed: "move a to b" becomes the separator plus "      MOVE A TO B",
	 * with the text starting at index 6 of its line.
	 */
	private String formatCobolLine(String data, ISnippetItem item) {
		StringBuilder paramLine = new StringBuilder();
		if (isNewLineNeeded) {
			paramLine = paramLine.append(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		data = paramLine.append("      ").append(data).toString(); //$NON-NLS-1$
				
		String snippetId = item.getId();
		// The indices snippet gets only the extra indent; other ids can go through several
		// rewrites in turn.
		if(indId.equals(snippetId)) {
			data = getDataForInd(data);
		}
		else {
			// The evaluate snippet gets the extra indent here and later also goes through
			// getDataForEval in the chain below.
			if(evalId.equals(snippetId)) {
				data = getDataForCall(data);
			}
				
			if(sqlId.equals(snippetId)) {
				data = getDataForMpSql(data);
			}
				
			if(wfId.equals(snippetId)) {
				data = getDataForWf(data);
			}
			else if(mpErrId.equals(snippetId)) {
				data = getDataForMpErr(data);
			}
			else if(wiId.equals(snippetId) || weId.equals(snippetId) || wsId.equals(snippetId)) {
				data = getDataForMpWIES(data);
			}
			else if(schId.equals(snippetId)) {
				// The suffix stays lowercase unless the active editor is a FlatEditor; a null
				// window, page or editor also keeps it lowercase.
				String coa = "coa"; //$NON-NLS-1$
				IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if(wbWindow != null) {
					IWorkbenchPage wbPage = wbWindow.getActivePage();
						if (wbPage != null) {
							IEditorPart editor = wbPage.getActiveEditor();
							if (editor != null && (editor instanceof FlatEditor)) {
								coa = "COA"; //$NON-NLS-1$
							}
					}
				}
					
				// Uppercasing comes before the suffix is added so the suffix keeps its chosen
				// case, since the search id is exempt from the final uppercase.
				data = data.toUpperCase();
				data = getDataForSearch(data, coa);
			}
			else if(evalId.equals(snippetId)) {
				data = getDataForEval(data);
			}
		}
		
		// The listed ids keep their case here; the search, evaluate and WI/WE/WS helpers already
		// uppercase only selected parts.
		if (!(mpRppinfoId.equals(snippetId) || loopId.equals(snippetId)
				|| wiId.equals(snippetId) || weId.equals(snippetId)
				|| wsId.equals(snippetId) || evalId.equals(snippetId)
				|| schId.equals(snippetId))) {
			data = data.toUpperCase();
		}
		
		return data;
	}

	private String getDataForInd(String data) {
		// Inserts six spaces after the first three characters, which lie inside the
		// separator-and-indent prefix, widening the indent.
		return new StringBuilder(String.valueOf(data.substring(0,3))).append("      ").append(data.substring(3)).toString(); //$NON-NLS-1$
	}

	private String getDataForMpErr(String data) {
		// If exactly one double quote follows "LV=", the character before LV= and the LV= part are
		// removed, so `X LV="` becomes `X"`.
		int ind = data.indexOf("LV="); //$NON-NLS-1$
		if(data.substring(ind + 3).equals("\"")) { //$NON-NLS-1$
			data = new StringBuilder(String.valueOf(data.substring(0,ind - 1))).append("\"").toString(); //$NON-NLS-1$
		}
		return data;
	}

	private String getDataForCall(String data) {
		// Same widening as getDataForInd, with five spaces instead of six.
		return data = new StringBuilder(String.valueOf(data.substring(0,3))).append("     ").append(data.substring(3)).toString(); //$NON-NLS-1$
	}

	private String getDataForSearch(String data, String coa) {
		String systemEOL = System.getProperty("line.separator"); //$NON-NLS-1$
		// A line qualifies when it is at least 8 characters long, its first seven are blank and
		// index 7 is not a space. It is padded to 72 characters and the suffix is placed from
		// index 72, e.g. "COA" at indexes 72 to 74. Every output line ends with a separator,
		// including the last.
		String[] lines = data.split(systemEOL);
		StringBuilder result = new StringBuilder();
			
		for(int i = 0; i < lines.length; i++) {
			if(lines[i].length() >= 8 && lines[i].substring(0, 7).trim().length() == 0 && lines[i].charAt(7) != ' ') {
				StringBuilder sb = new StringBuilder(lines[i]);
				while(sb.length() < 72) {
					sb.append(" "); //$NON-NLS-1$
				}
				sb.append(coa);
				result.append(sb.toString());
			}
			else {
				result.append(lines[i]);
			}
			result.append(systemEOL);
		}
		return result.toString();
	}

	private String getDataForWf(String data) {
		
		String systemEOL = System.getProperty("line.separator"); //$NON-NLS-1$

		// Copies the text up to three characters past "WF", then walks the quoted parameters. Each
		// segment runs from paramDeb to two past its closing quote.
		int indexWF = data.indexOf("WF"); //$NON-NLS-1$
		StringBuilder resultLine = new StringBuilder();

		int quote1, quote2, paramDeb, paramFin;
		paramDeb = indexWF +3;
		resultLine.append(data.substring(0, indexWF +3));
		quote1 = data.indexOf("\"", paramDeb); //$NON-NLS-1$
		// Process each parameter
		while (quote1 != -1) {
			quote2 = data.indexOf("\"", quote1+1); //$NON-NLS-1$
			if (quote2 == -1) {
				break;
			}
			paramFin = quote2 + 2;
			if (paramFin > data.length()) {
				paramFin = data.length();
			}
			if (quote2 > quote1 + 1) {
				// A non-empty segment that starts at or before index 74 and ends after it begins a
				// new line with "      *".
				if (paramDeb <= 74 && paramFin > 74) {
					resultLine.append(systemEOL).append("      *"); //$NON-NLS-1$
				}
				String paramVal = data.substring(quote1 + 1, quote2);
				paramVal = paramVal.replaceAll(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
				if (!paramVal.isEmpty()) {
					// Spaces and quotes are stripped from the segment, so `DSP="AB" ` becomes
					// "DSP=AB" and gets a trailing space; empty values are dropped.
					String newData = data.substring(paramDeb, paramFin).replaceAll(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
					newData = newData.replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
					resultLine.append(newData).append(" "); //$NON-NLS-1$ 
				}
			}
			paramDeb = paramFin;
			quote1 = data.indexOf("\"", paramDeb); //$NON-NLS-1$
		}
		
		// Ensures both DSP= and DSL= appear. Trace: "DSP=AB " gets " DSL=" inserted six characters
		// after DSP=, giving "DSP=AB DSL= ". With only DSL, a DSP= carrying the two characters
		// after DSL= goes in before the character preceding DSL=.
		if (resultLine.indexOf("DSL=") == -1) { //$NON-NLS-1$
			int index = resultLine.indexOf("DSP="); //$NON-NLS-1$
			if (index > 0) {
				resultLine.insert(index + 6, " DSL="); //$NON-NLS-1$
			} else {
				resultLine.insert(indexWF +3, "DSP= DSL= "); //$NON-NLS-1$
			}
		} else if (resultLine.indexOf("DSP=") == -1) { //$NON-NLS-1$
			int index = resultLine.indexOf("DSL="); //$NON-NLS-1$
			resultLine.insert(index-1, " DSP=" + resultLine.subSequence(index+4, index+6)); //$NON-NLS-1$
		}
		resultLine.append(data.substring(paramDeb));

		return resultLine.toString();
	}
	
	private String getDataForMpWIES(String data) {
		
		// Rebuilds the text from CRLF-separated parts 1 to 3: part 1 unchanged, part 2 uppercased,
		// and part 3 only when it is more than the bare word VALUE. Parts after 3 are dropped.
		String[] tab = data.split("\r\n"); //$NON-NLS-1$
		
		String line = tab[3].trim();
		
		boolean valueToWrite = ! "VALUE".equals(line); //$NON-NLS-1$
		boolean valueToUppercase = true;
		
		if(valueToWrite) {
			String afterValue = line.substring(5).trim();
			// Part 3 keeps its case when the text after its first five characters starts with a
			// quote, e.g. "VALUE 'abc'" stays as written.
			valueToUppercase = afterValue.charAt(0) != '"' & afterValue.charAt(0) != '\''; 
		}
				
		StringBuilder sb = new StringBuilder();
		
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append(tab[1]);
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append(tab[2].toUpperCase());
		
		if (valueToWrite) {
			sb.append("\r\n"); //$NON-NLS-1$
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
		
		String[] lines = data.split("\r\n"); //$NON-NLS-1$
		for(int i = 0; i < lines.length; i++) {
			char[] lineChars = lines[i].toCharArray();
			boolean valueToUppercase = true;

			// Each quote character, single or double, toggles the flag, so text between quotes
			// keeps its case: `when "abc" move` becomes `WHEN "abc" MOVE`.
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
			
			// Lines are joined with CRLF and no trailing separator is added.
			if(i < lines.length - 1) {
				sb.append("\r\n"); //$NON-NLS-1$
			}
		}
		
		return sb.toString();
	}
	
	private String getDataForMpSql(String data) {
		
		int indexSQL = data.indexOf("SQL"); //$NON-NLS-1$
		StringBuilder resultLine = new StringBuilder();
		
		// Copies through five characters past "SQL", then copies up to the next double quote,
		// turning each run of spaces into one. Example: `SQL="a   b"` becomes `SQL="a b"`, and any
		// text after the quote is dropped.
		resultLine.append(data.substring(0, indexSQL +5));
		int paramDeb = indexSQL + 5;
		int quote2 = data.indexOf("\"", paramDeb); //$NON-NLS-1$
		int param = paramDeb;
		
		// If the previous character was a space, don't write another one
		boolean spaceWritten = false;
		
		while (param != quote2) {
			
			if (!data.substring(param, param + 1).equals(" ")) { //$NON-NLS-1$
				spaceWritten = false;
				resultLine.append(data.substring(param, param + 1));
				param ++;
			}
			
			if (data.substring(param, param + 1).equals(" ")) { //$NON-NLS-1$
				if (!spaceWritten) {
					resultLine.append(" "); //$NON-NLS-1$
					spaceWritten = true;
				}
				param ++;
			}
		}
		
		return resultLine.append("\"").toString(); //$NON-NLS-1$
	}
	
	@Override
	protected String getInsertString(Shell host) {
		String text = super.getInsertString(host);
		// Blank snippet text yields an empty string without formatting.
		return (text.trim().length() > 0) ? formatCobolLine(text, item) : ""; //$NON-NLS-1$
	}

	/**
	 * The InsertEditor action. Overridden to insert in the text editor of a flat editor
	 * @param editorPart the target editor
	 */
	@Override
	public void insert(IEditorPart editorPart) {
		// Other editors are passed on unchanged, and isNewLineNeeded keeps its last value for
		// them.
		if (editorPart instanceof FlatEditor) {
			editorPart = searchEditorPart(editorPart);
		}
		super.insert(editorPart);
	}

	@Override
	public void setItem(ISnippetItem item) {
		super.setItem(item);
		this.item = item;
	}
	
	@SuppressWarnings("restriction")
	private IEditorPart searchEditorPart(IEditorPart editorPart) {
		isNewLineNeeded = true;
		// Only an editor whose class name equals the MacroFlatEditor id is redirected, to its
		// first nested editor, which is cast to ITextEditor.
		if (editorPart.getClass().getName().equals(MacroFlatEditor._EDITOR_ID)) {
			IEditorPart[] parts = ((FlatEditor)editorPart).findEditors(editorPart.getEditorInput());
			editorPart = parts[0];

			ISelectionProvider selectionP = ((ITextEditor)editorPart).getSelectionProvider();
			// If the cursor is at the beginning of the page, keep the same line to insert 
			if (selectionP != null && selectionP.getSelection() instanceof ITextSelection) {
				// At offset 0 the caret is at the start of the document, so the leading separator
				// is skipped and the first line is not left blank.
				if (((ITextSelection)selectionP.getSelection()).getOffset() == 0) {
					isNewLineNeeded = false;
				}
			}
		}
		return editorPart;
	}
}
