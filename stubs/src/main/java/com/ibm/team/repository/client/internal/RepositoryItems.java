/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.IFolder;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;

/**
 * The items of the repository folder: workspaces, their components (with their files and folders) and
 * the project areas. The handles are the items themselves.
 */
public final class RepositoryItems {

	private RepositoryItems() {
	}

	/** A workspace: a folder under workspaces/; its .owner file names its project area. */
	public static final class Workspace implements IWorkspace {

		final File folder;

		public Workspace(File folder) {
			this.folder = folder;
		}

		public File getFolder() {
			return folder;
		}

		public UUID getItemId() {
			return UUID.forName("workspace:" + folder.getName());
		}

		public String getName() {
			return folder.getName();
		}

		/** The project area that .owner names, else the user it names, else null. */
		public IAuditableHandle getOwner() {
			String owner = readLine(new File(folder, ".owner"));
			File area = owner == null ? null : new File(folder.getParentFile().getParentFile(), "projectareas/" + owner);
			return area != null && area.isDirectory() ? new ProjectArea(area) : owner != null ? new Contributor(owner) : null;
		}

		/** The text of the .description file, or null. */
		public String getDescription() {
			return readLine(new File(folder, ".description"));
		}

		public IWorkspaceHandle getItemHandle() {
			return this;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Workspace && ((Workspace) other).folder.equals(folder);
		}

		@Override
		public int hashCode() {
			return folder.hashCode();
		}

		/** The workspace named by the .flow file, or null. */
		public Workspace getDeliverTarget() {
			String target = readLine(new File(folder, ".flow"));
			File targetFolder = target == null ? null : new File(folder.getParentFile(), target);
			return targetFolder != null && targetFolder.isDirectory() ? new Workspace(targetFolder) : null;
		}

		public List<Component> getComponents() {
			List<Component> components = new ArrayList<Component>();
			for (File child : listSorted(folder)) {
				if (child.isDirectory() && !child.getName().startsWith(".")) {
					components.add(new Component(child));
				}
			}
			return components;
		}
	}

	/** A component: a folder of a workspace folder. */
	public static final class Component implements IComponent {

		final File folder;

		/** The repository the component was reached through, set by its workspace connection. */
		TeamRepository repository;

		public Component(File folder) {
			this.folder = folder;
		}

		public File getFolder() {
			return folder;
		}

		public UUID getItemId() {
			return UUID.forName("component:" + folder.getName());
		}

		public String getName() {
			return folder.getName();
		}

		/** The files and folders of this component in its workspace. */
		public IConfiguration configuration() {
			return new IConfiguration() {

				public Map<String, IVersionableHandle> childEntriesForRoot(IProgressMonitor monitor) {
					return entries(folder);
				}

				public Map<String, IVersionableHandle> childEntries(IFolderHandle parent, IProgressMonitor monitor) {
					return entries(((Folder) parent).file);
				}

				public IFolderHandle rootFolderHandle(IProgressMonitor monitor) {
					return new Folder(Component.this, folder);
				}

				public IVersionableHandle resolvePath(IFolderHandle parent, String[] path, IProgressMonitor monitor) {
					IVersionableHandle entry = parent;
					for (String segment : path) {
						entry = entry instanceof Folder ? entries(((Folder) entry).file).get(segment) : null;
					}
					return entry;
				}

				public List<IAncestorReport> determineAncestorsInHistory(List<? extends IVersionableHandle> handles, IProgressMonitor monitor)
						throws TeamRepositoryException {
					List<IAncestorReport> reports = new ArrayList<IAncestorReport>();
					for (IVersionableHandle handle : handles) {
						List<INameItemPair> pairs = ancestors(folder, handle.getItemId());
						if (pairs == null) {
							throw new ItemNotFoundException("item " + handle.getItemId() + " not in " + getName());
						}
						// the path begins with the component's root folder, which has no name
						Folder root = new Folder(Component.this, folder);
						pairs.add(0, new INameItemPair() {
							public String getName() {
								return ""; //$NON-NLS-1$
							}

							public IVersionableHandle getItem() {
								return root;
							}
						});
						reports.add(() -> pairs);
					}
					return reports;
				}

				public ITeamRepository teamRepository() {
					return repository;
				}

				public IVersionable fetchCompleteItem(IVersionableHandle handle, IProgressMonitor monitor)
						throws TeamRepositoryException {
					File file = handle instanceof FileItem ? ((FileItem) handle).file : handle instanceof Folder ? ((Folder) handle).file : null;
					// a handle made from an item id alone stands for the item of that id in this component
					List<INameItemPair> pairs = file == null && handle != null ? ancestors(folder, handle.getItemId()) : null;
					if (pairs != null) {
						return fetchCompleteItem(pairs.get(pairs.size() - 1).getItem(), monitor);
					}
					if (file == null || !file.exists() || !file.toPath().startsWith(folder.toPath())) {
						throw new ItemNotFoundException("item " + (handle == null ? null : handle.getItemId()) + " not in " + getName());
					}
					return (IVersionable) handle;
				}

				@SuppressWarnings("rawtypes")
				public List fetchCompleteItems(List handles, IProgressMonitor monitor) throws TeamRepositoryException {
					List<IVersionable> items = new ArrayList<IVersionable>();
					for (Object handle : handles) {
						items.add(fetchCompleteItem((IVersionableHandle) handle, monitor));
					}
					return items;
				}
			};
		}

		/** The path from the root folder to the item below parent, null when it is not there. */
		List<INameItemPair> ancestors(File parent, UUID itemId) {
			for (Map.Entry<String, IVersionableHandle> entry : entries(parent).entrySet()) {
				List<INameItemPair> pairs = entry.getValue().getItemId().equals(itemId) ? new ArrayList<INameItemPair>()
						: entry.getValue() instanceof Folder ? ancestors(((Folder) entry.getValue()).file, itemId) : null;
				if (pairs != null) {
					pairs.add(0, new INameItemPair() {
						public String getName() {
							return entry.getKey();
						}

						public IVersionableHandle getItem() {
							return entry.getValue();
						}
					});
					return pairs;
				}
			}
			return null;
		}

		Map<String, IVersionableHandle> entries(File parent) {
			Map<String, IVersionableHandle> entries = new LinkedHashMap<String, IVersionableHandle>();
			for (File child : listSorted(parent)) {
				if (!child.getName().startsWith(".") || child.getName().equals(".project")) {
					entries.put(child.getName(), child.isDirectory() ? new Folder(this, child) : new FileItem(this, child));
				}
			}
			return entries;
		}
	}

	/** A file of a component. */
	public static final class FileItem implements IFileItem {

		final Component component;

		final File file;

		FileItem(Component component, File file) {
			this.component = component;
			this.file = file;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof FileItem && ((FileItem) other).getItemId().equals(getItemId());
		}

		@Override
		public int hashCode() {
			return getItemId().hashCode();
		}

		public File getFile() {
			return file;
		}

		public UUID getItemId() {
			return UUID.forName("file:" + component.getName() + "/" + component.folder.toPath().relativize(file.toPath()));
		}

		public String getName() {
			return file.getName();
		}

		public IItemType getItemType() {
			return IFileItem.ITEM_TYPE;
		}

		public IFileContent getContent() {
			return () -> file.length();
		}
	}

	/** A folder of a component. */
	public static final class Folder implements IFolderHandle, IVersionable {

		final Component component;

		final File file;

		Folder(Component component, File file) {
			this.component = component;
			this.file = file;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Folder && ((Folder) other).getItemId().equals(getItemId());
		}

		@Override
		public int hashCode() {
			return getItemId().hashCode();
		}

		public UUID getItemId() {
			return UUID.forName("folder:" + component.getName() + "/" + component.folder.toPath().relativize(file.toPath()));
		}

		public IItemType getItemType() {
			return IFolder.ITEM_TYPE;
		}

		public String getName() {
			return file.getName();
		}
	}

	/** A user of the repository, named as at login. */
	public static final class Contributor implements IContributor {

		final String userId;

		public Contributor(String userId) {
			this.userId = userId;
		}

		public UUID getItemId() {
			return UUID.forName("contributor:" + userId);
		}

		/**
		 * This stub gives the user id here; a contributor of the client library has a display
		 * name, which can differ from its user id.
		 */
		public String getName() {
			return userId;
		}

		public String getUserId() {
			return userId;
		}
	}

	/** A project area: a folder under projectareas/. */
	public static final class ProjectArea implements IProjectArea {

		final File folder;

		public ProjectArea(File folder) {
			this.folder = folder;
		}

		public File getFolder() {
			return folder;
		}

		public UUID getItemId() {
			return UUID.forName("projectarea:" + folder.getName());
		}

		public String getName() {
			return folder.getName();
		}
	}

	/** The name of the component that holds a file or folder. */
	public static String componentName(IVersionableHandle handle) {
		return handle instanceof FileItem ? ((FileItem) handle).component.getName()
				: handle instanceof Folder ? ((Folder) handle).component.getName() : "";
	}

	public static List<File> listSorted(File folder) {
		List<File> files = new ArrayList<File>();
		File[] children = folder.listFiles();
		if (children != null) {
			for (File child : children) {
				files.add(child);
			}
		}
		files.sort(null);
		return files;
	}

	private static String readLine(File file) {
		try {
			return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : null;
		} catch (IOException e) {
			return null;
		}
	}
}
