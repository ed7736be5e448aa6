/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal.localchanges;

import com.ibm.team.filesystem.client.internal.RelativeLocation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.scm.client.internal.ChangeSets;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IWorkspace;

/**
 * The changes of a sandbox's files that its repository workspace does not hold: each file of the folders
 * loaded from a component compared with the component's file in the workspace.
 */
public final class LocalChangeManager {

	private static final LocalChangeManager INSTANCE = new LocalChangeManager();

	public static LocalChangeManager getInstance() {
		return INSTANCE;
	}

	/** The changes of the component's files in the sandbox; none when the sandbox holds another workspace. */
	public ILocalChange[] getPendingChanges(IWorkspace workspace, IComponent component, ISandbox sandbox) throws FileSystemException {
		File root = sandbox.getRoot().toFile();
		List<ILocalChange> changes = new ArrayList<ILocalChange>();
		try {
			Properties shares = SharingManager.load(new File(root, ".team/shares.properties"));
			if (!workspace.getName().equals(SharingManager.load(new File(root, ".team/workspace.properties")).getProperty("workspace"))) {
				return new ILocalChange[0];
			}
			File componentFolder = new File(((RepositoryItems.Workspace) workspace).getFolder(), component.getName());
			for (String top : new TreeSet<String>(shares.stringPropertyNames())) {
				if (component.getName().equals(shares.getProperty(top))) {
					Map<String, File> local = ChangeSets.files(new File(root, top), "/" + top);
					Map<String, File> remote = ChangeSets.files(new File(componentFolder, top), "/" + top);
					for (Map.Entry<String, File> file : local.entrySet()) {
						File loaded = remote.get(file.getKey());
						if (loaded == null || !ChangeSets.sameContent(file.getValue(), loaded)) {
							changes.add(new LocalChange(file.getKey(), loaded == null ? 2 : 1));
						}
					}
					for (String path : remote.keySet()) {
						if (!local.containsKey(path)) {
							changes.add(new LocalChange(path, 4));
						}
					}
				}
			}
		} catch (IOException e) {
			throw new FileSystemException(e.getMessage(), e);
		}
		return changes.toArray(new ILocalChange[0]);
	}

	/** A change of a file, at its path from the sandbox root, rooted as a workspace path: /PROJECT/.../NAME. */
	private static final class LocalChange implements ILocalChange {

		private final String path;

		private final int type;

		LocalChange(String path, int type) {
			this.path = path;
			this.type = type;
		}

		public boolean isType(int kind) {
			return type == kind;
		}

		public IRelativeLocation getPath() {
			return new RelativeLocation(IPath.fromPortableString(path).segments());
		}
	}
}
