/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.ui.wrapper;

import java.io.FileInputStream;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.internal.namespace.ItemNamespace;
import com.ibm.team.filesystem.client.internal.namespace.WorkspaceNamespace;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.utils.DisposableInputStreamProvider;
import com.ibm.team.scm.common.internal.util.StateId;

/** A remote file, as the views show it: its state, its path in the component and where it is seen. */
public class FileItemWrapper {

	private final StateId<IFileItem> fileItem;

	private final String fqName;

	private final ItemNamespace namespace;

	public FileItemWrapper(StateId<IFileItem> fileItem, String fqName, ItemNamespace namespace) {
		this.fileItem = fileItem;
		this.fqName = fqName;
		this.namespace = namespace;
	}

	public StateId<IFileItem> getFileItem() {
		return fileItem;
	}

	public String getFQName() {
		return fqName;
	}

	public ItemNamespace getWorkspace() {
		return namespace;
	}

	/** The content of the file, read from the component of a workspace namespace. */
	public DisposableInputStreamProvider getContents(IProgressMonitor monitor) throws TeamRepositoryException {
		IFileItem file = (IFileItem) ((WorkspaceNamespace) namespace).configuration()
				.fetchCompleteItem((IFileItemHandle) fileItem.getHandle(), monitor);
		return inputMonitor -> new FileInputStream(((RepositoryItems.FileItem) file).getFile());
	}
}
