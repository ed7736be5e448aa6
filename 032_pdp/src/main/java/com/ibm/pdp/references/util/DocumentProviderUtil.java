package com.ibm.pdp.references.util;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.references.ReferencesPlugin;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.DocumentProviderRegistry;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * This class contains some helper methods for the DocumentProvider class
 */
public class DocumentProviderUtil {

	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * Retrieves the document provider for the given EditorInput
	 * 
	 * @param editorInput  the EditorInput
	 * @return the Document Provider
	 */
	public static IDocumentProvider getDocumentProvider(IEditorInput editorInput) {
		return DocumentProviderRegistry.getDefault().getDocumentProvider(editorInput);
	}

	/**
	 * Connects the given DocumentProvider to the Document
	 * 
	 * @param documentProvider  the DocumentProvider
	 * @param editorInput  the EditorInput
	 */
	public static void connectToDocument(IDocumentProvider documentProvider, IEditorInput editorInput) {
		try {
			// Each successful connect should be matched by disconnectFromDocument with the same
			// input, so the provider can release the document.
			documentProvider.connect(editorInput);
		} catch (Exception e) {
			String mess = "Error while connecting to the document : " + editorInput.getName();
			PdpTool.logErr(ReferencesPlugin.getDefault(), "com.ibm.pdp.references", mess, e);
		}
	}
	
	/**
	 * Disconnects the given DocumentProvider from the Document
	 * 
	 * @param documentProvider  the DocumentProvider
	 * @param editorInput  the EditorInput
	 */
	public static void disconnectFromDocument(IDocumentProvider documentProvider, IEditorInput editorInput) {
		try {
			documentProvider.disconnect(editorInput);
		} catch (Exception e) {
			String mess = "Error while disconnecting from the document : " + editorInput.getName();
			PdpTool.logErr(ReferencesPlugin.getDefault(), "com.ibm.pdp.references", mess, e);
		}
	}

}
