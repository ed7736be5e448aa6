package com.ibm.pdp.explorer.editor;

import java.util.List;

import org.eclipse.ui.IStorageEditorInput;

/**
 * A design element opened from a stream (for example, from a server) instead of a workspace file:
 * the stream, project and design paths that resolve its references.
 */
public interface IPTStorageEditorInput extends IStorageEditorInput {

	public String getStreamID();

	public String getProject();

	public List<String> getResolvingPaths();

	public byte[] getPdpFileContents();

	/**
	 * Releases what the input holds, when its editor closes.
	 */
	public void dispose();
}
