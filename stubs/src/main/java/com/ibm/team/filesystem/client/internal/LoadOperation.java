/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.namespace.ItemNamespace;
import com.ibm.team.filesystem.client.internal.namespace.WorkspaceNamespace;
import com.ibm.team.filesystem.client.operations.ILoadOperation;
import com.ibm.team.filesystem.client.operations.ILoadRequest;
import com.ibm.team.filesystem.client.operations.LoadDilemmaHandler;
import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;

/**
 * Loads the requested files and folders of a workspace into a sandbox, each into the folder of
 * its request. The top folders become shares of the component; .team/loaded.properties records
 * where each item was loaded. The loaded folders that hold a .project file are opened as projects.
 */
public class LoadOperation implements ILoadOperation {

	private final List<ILoadRequest> requests = new ArrayList<ILoadRequest>();

	private final List<IWorkspaceConnection> connections = new ArrayList<IWorkspaceConnection>();

	protected final LoadDilemmaHandler handler;

	public LoadOperation(LoadDilemmaHandler handler) {
		this.handler = handler;
	}

	/**
	 * The options are ignored in this stub, unlike the real load operation, which honours its
	 * Eclipse-specific load options; here a loaded top folder is opened as a project whenever it
	 * holds a .project file.
	 */
	public void setEclipseSpecificLoadOptions(int options) {
	}

	public void requestLoad(ISandbox sandbox, IRelativeLocation location, IWorkspaceConnection connection, IComponentHandle component,
			List<IVersionableHandle> versionables) {
		for (IVersionableHandle versionable : versionables) {
			connections.add(connection);
			requests.add(new ILoadRequest() {

				public ISandbox getSandbox() {
					return sandbox;
				}

				public IPath getRelativeLoadPath() {
					return location.toPath();
				}

				public ItemNamespace getConnection() {
					return WorkspaceNamespace.create(connection, component);
				}

				public IComponentHandle getComponent() {
					return component;
				}

				public IVersionableHandle getVersionableToLoad() {
					return versionable;
				}
			});
		}
	}

	public Collection<ILoadRequest> getLoadRequests() {
		return requests;
	}

	public void run(IProgressMonitor monitor) throws TeamRepositoryException {
		Properties loadedShares = new Properties();
		File root = null;
		for (int i = 0; i < requests.size(); i++) {
			ILoadRequest request = requests.get(i);
			root = request.getSandbox().getRoot().toFile();
			IConfiguration configuration = connections.get(i).configuration(request.getComponent());
			IVersionable item = configuration.fetchCompleteItem(request.getVersionableToLoad(), monitor);
			IPath path = request.getRelativeLoadPath().append(item.getName());
			try {
				load(configuration, item, root, path, monitor);
				Properties shares = SharingManager.load(new File(root, ".team/shares.properties"));
				shares.setProperty(path.segment(0), RepositoryItems.componentName(item));
				loadedShares.setProperty(path.segment(0), RepositoryItems.componentName(item));
				SharingManager.store(shares, new File(root, ".team/shares.properties"));
			} catch (IOException e) {
				throw new FileSystemException("load failed: " + e.getMessage(), e);
			}
		}
		if (root != null) {
			SharingManager.importProjects(root, loadedShares, monitor);
		}
	}

	/** Copies the item to the path of the sandbox, a folder with all it holds, and records where it is. */
	private void load(IConfiguration configuration, IVersionable item, File root, IPath path, IProgressMonitor monitor)
			throws IOException, TeamRepositoryException {
		File target = new File(root, path.toString());
		if (item instanceof RepositoryItems.FileItem) {
			target.getParentFile().mkdirs();
			Files.copy(((RepositoryItems.FileItem) item).getFile().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} else {
			target.mkdirs();
			for (Map.Entry<String, IVersionableHandle> child : configuration.childEntries((IFolderHandle) item, monitor).entrySet()) {
				load(configuration, configuration.fetchCompleteItem(child.getValue(), monitor), root, path.append(child.getKey()), monitor);
			}
		}
		Properties loaded = SharingManager.load(new File(root, ".team/loaded.properties"));
		loaded.setProperty(item.getItemId().getUuidValue(), path.toString());
		SharingManager.store(loaded, new File(root, ".team/loaded.properties"));
	}
}
