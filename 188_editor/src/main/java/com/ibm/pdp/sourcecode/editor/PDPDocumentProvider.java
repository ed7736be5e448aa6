package com.ibm.pdp.sourcecode.editor;

import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * Document provider of the source code editor: workspace files and the storages opened from a
 * server (IStorageEditorInput), whose text the editor's controller holds too.
 */
public class PDPDocumentProvider extends FileDocumentProvider {
}
