/*
 * Formats snippet text as COBOL before it is dropped or inserted into an editor. Both the drag
 * path and the insert path pass the text through formatCobolLine, which starts it on a new line
 * with six spaces and then adjusts it according to the snippet id. setItem stores the item that
 * getInsertString later reads, so it must run before an insertion.
 */
package com.ibm.pdp.pacbase.snippets;

import com.ibm.etools.webtools.flatui.FlatEditor;

import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.wst.common.snippets.core.ISnippetItem;
import org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion;

public class SnippetInsertion extends DefaultSnippetInsertion {
	/**
	 * Snippet ids compared with item.getId() to pick the special formatting.
	 */
	private static String wfId = "com.ibm.rpp.snippet.mpwf";
	private static String indId= "com.ibm.rpp.snippet.indices";
	private static String osdId= "com.ibm.rpp.snippet.OSD";
	private static String oscId= "com.ibm.rpp.snippet.OSCOTP";
	private static String searchId= "com.ibm.rpp.snippet.search";
	private ISnippetItem item;
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	@Override
	public void dragSetData(DragSourceEvent event, ISnippetItem item) {
		super.dragSetData(event, item);
		
		// A payload of a single space counts as no data, so the drag carries null and nothing is
		// formatted.
		if (event.data.equals(" "))
			event.data = null;
		
		if (event.data != null)
			event.data = formatCobolLine(event.data.toString(),item);
	}
	
	/**
	 * Met le texte du snippet au format COBOL : retour chariot et indentation,
	 * plus traitement particulier selon l'identifiant du snippet.
	 */
	private String formatCobolLine(String data,ISnippetItem item) {
		String systemEOL = System.getProperty("line.separator");

		// Pour l'indentation à 6 espaces
		StringBuilder paramLine = new StringBuilder();
		data = paramLine.append(systemEOL).append("      ").append(data).toString();
		
	    String snippetId = item.getId();
	    
	    // Cas particulier : ajout de 6 espaces supplémentaires
	    if (indId.equals(snippetId)) {
	    	// Index 3 falls inside the prefix for either a one- or two-character line separator,
	    	// so the text ends up with twelve leading spaces.
	    	data = data.substring(0, 3) + "      " + data.substring(3);
	    }

	    // Cas particulier : ajout de 5 espaces supplémentaires pour OSD, OSCOTP et search
	    if (searchId.equals(snippetId) || oscId.equals(snippetId) || osdId.equals(snippetId)) {
	    	// This gives eleven leading spaces in the same way.
	    	data = data.substring(0, 3) + "     " + data.substring(3);
	    }

	    // Cas particulier : normalisation des paramètres entre guillemets après 'WF', avec passage à la ligne en colonne 75
   	    if (wfId.equals(snippetId)) {
	    	int indexWF = data.indexOf("WF");
	    	StringBuilder resultLine = new StringBuilder();
	    	// Keeps everything up to "WF" and the character after it; the parameters that follow
	    	// are rebuilt.
	    	resultLine.append(data.substring(0, indexWF + 3));
	    	int paramDeb = indexWF + 3;
	    	int paramFin;
	    	int quote1= data.indexOf("\"", paramDeb);
	    	while (quote1 != -1) {
	    		int quote2 = data.indexOf("\"", quote1+1);
	    		if (quote2 == -1)
	    			break;
	    		// A parameter runs through the closing quote and one more character, capped at the
	    		// end of the text.
	    		paramFin = quote2 + 2;
	    		if (paramFin > data.length())
	   	    		paramFin = data.length();
	    		if (quote2 > quote1 + 1) { // Permet de ne prendre en compte que les chaînes non vides
	    			// A parameter that crosses index 74 starts on a new line with the "      *"
	    			// continuation marker.
	    			if (paramDeb <= 74 && paramFin > 74)
				    	resultLine.append(systemEOL).append("      *");
	    			String paramVal = data.substring(quote1 + 1, quote2);
	    			paramVal = paramVal.replaceAll(" ", "");
	    			if (!paramVal.isEmpty()) {
	    				// For example, ' dsl="a b",' becomes 'DSL="AB",' followed by a space; a
	    				// segment with only spaces between its quotes is dropped.
	    				resultLine.append(data.substring(paramDeb, paramFin).replaceAll(" ", "").toUpperCase()).append(" ");
	    			}
	    		}
	    		paramDeb = paramFin;
	    		quote1= data.indexOf("\"", paramFin);
	    	}
	    	if (resultLine.indexOf("DSL=") == -1)
	    		resultLine.insert(indexWF + 3, "DSL=\"\" ");
	    	resultLine.append(data.substring(paramDeb)).append(systemEOL);
	    	data = resultLine.toString();
	    	return data;
    	}
		
		return data;
	}

	@Override
	protected String getInsertString(Shell host) {
		String text = super.getInsertString(host);
		return formatCobolLine(text, item);
	}
	
	@Override
	public void insert(IEditorPart editorPart) {
		// Only an editor whose runtime class is exactly the named one is redirected to the first
		// editor found for its input.
		if (editorPart instanceof FlatEditor && 
				editorPart.getClass().toString().equals("class com.ibm.pdp.pdpeditor.macroeditor.PdpCobolAndModelEditor")) {
			IEditorPart[] parts = ((FlatEditor) editorPart).findEditors(editorPart.getEditorInput());
			editorPart = parts[0];
		}
		super.insert(editorPart);
	}
	
	@Override
	public void setItem(ISnippetItem item) {
		super.setItem(item);
		this.item = item;
	}
}
