/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.internal.PathLocation;
import org.eclipse.core.runtime.IProgressMonitor;
import java.io.IOException;
import org.eclipse.core.runtime.IPath;

/** A folder into which workspaces are loaded; its .team folder records what is shared. */
public interface ISandbox {

	IPath getRoot();

	/** The shareable where the item was loaded into this sandbox, null when it was not. */
	default IShareable findShareable(IAuditableHandle context, IComponentHandle component, IVersionableHandle item, IProgressMonitor monitor)
			throws FileSystemException {
		try {
			String path = SharingManager.load(getRoot().append(".team/loaded.properties").toFile()).getProperty(item.getItemId().getUuidValue()); //$NON-NLS-1$
			return path == null ? null : SharingManager.getInstance().findShareable(new PathLocation(getRoot().append(path)), ResourceType.FILE);
		} catch (IOException e) {
			throw new FileSystemException(e.getMessage(), e);
		}
	}
}
