/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal;

import com.ibm.team.filesystem.client.operations.IUnshareOperation;
import com.ibm.team.filesystem.client.IRelativeLocation;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IMetadataProperties;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingManager;
import com.ibm.team.filesystem.client.ResourceType;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;
import com.ibm.team.filesystem.client.operations.ILoadRule2;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;

/**
 * The sandboxes of this machine. A sandbox is a folder; its .team folder holds shares.properties (each
 * loaded top-level folder and the component it comes from) and properties/PATH.properties (the metadata
 * properties of each shared file).
 */
public final class SharingManager implements ISharingManager {

	private static final SharingManager INSTANCE = new SharingManager();

	public static SharingManager getInstance() {
		return INSTANCE;
	}

	private final Set<File> sandboxes = new LinkedHashSet<File>();

	public ISandbox getSandbox(ILocation location, boolean create) {
		final File root = new File(location.getCanonicalForm().toOSString());
		register(root);
		return () -> org.eclipse.core.runtime.Path.fromOSString(root.getPath());
	}

	private synchronized void register(File sandbox) {
		sandboxes.add(sandbox.getAbsoluteFile());
	}

	/** The sandboxes asked for or holding a shareable found so far, in that order. */
	public synchronized Collection<ISandbox> getRegisteredSandboxes() {
		List<ISandbox> registered = new ArrayList<ISandbox>();
		for (File root : sandboxes) {
			registered.add(() -> org.eclipse.core.runtime.Path.fromOSString(root.getPath()));
		}
		return registered;
	}

	/** The sandbox folder that holds the file, or null. */
	static File sandboxOf(File file) {
		for (File folder = file.getAbsoluteFile(); folder != null; folder = folder.getParentFile()) {
			if (new File(folder, ".team").isDirectory()) {
				return folder;
			}
		}
		return null;
	}

	public static Properties load(File file) throws IOException {
		Properties properties = new Properties();
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			}
		}
		return properties;
	}

	static void store(Properties properties, File file) throws IOException {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
	}

	public IShareable findShareable(ILocation location, ResourceType type) {
		final File file = new File(location.getCanonicalForm().toOSString());
		final File sandbox = sandboxOf(file);
		if (sandbox != null) {
			register(sandbox);
		}
		final String relative = sandbox == null || file.equals(sandbox) ? null
				: sandbox.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
		return new IShareable() {

			public boolean exists(org.eclipse.core.runtime.IProgressMonitor monitor) {
				return type == ResourceType.FOLDER ? file.isDirectory() : file.isFile();
			}

			public IShare getShare(org.eclipse.core.runtime.IProgressMonitor monitor) throws FileSystemException {
				try {
					final String component = relative == null ? null
							: load(new File(sandbox, ".team/shares.properties")).getProperty(relative.split("/")[0]);
					if (component == null) {
						return null;
					}
					final SharingDescriptor descriptor = new SharingDescriptor(sandbox, relative.split("/")[0], component);
					return () -> descriptor;
				} catch (IOException e) {
					throw new FileSystemException(e.getMessage(), e);
				}
			}

			public IMetadataProperties getMetadataProperties(org.eclipse.core.runtime.IProgressMonitor monitor)
					throws TeamRepositoryException {
				if (getShare(monitor) == null) {
					return null;
				}
				try {
					final Properties properties = load(propertiesFile());
					return () -> {
						Map<String, String> map = new HashMap<String, String>();
						for (String name : properties.stringPropertyNames()) {
							map.put(name, properties.getProperty(name));
						}
						return map;
					};
				} catch (IOException e) {
					throw new FileSystemException(e.getMessage(), e);
				}
			}

			public IRelativeLocation getLocalPath() {
				return relative == null ? null : new RelativeLocation(relative.split("/"));
			}

			public boolean isShare(org.eclipse.core.runtime.IProgressMonitor monitor) throws FileSystemException {
				try {
					return relative != null && !relative.contains("/") && load(new File(sandbox, ".team/shares.properties")).containsKey(relative);
				} catch (IOException e) {
					throw new FileSystemException(e.getMessage(), e);
				}
			}

			File propertiesFile() {
				return new File(sandbox, ".team/properties/" + relative + ".properties");
			}

			@Override
			public String toString() {
				return file.getPath();
			}
		};
	}

	/** Sets the properties of shared files; a file that is not shared fails the run. */
	/** The component of a share, in the repository workspace named by the sandbox's .team/workspace.properties. */
	private static final class SharingDescriptor implements ISharingDescriptor {

		private final String component;

		private final String workspace;

		final File sandbox;

		/** The top folder of the sandbox that is shared. */
		final String root;

		SharingDescriptor(File sandbox, String root, String component) throws IOException {
			this.sandbox = sandbox;
			this.root = root;
			this.component = component;
			workspace = load(new File(sandbox, ".team/workspace.properties")).getProperty("workspace");
		}

		public String getComponentName() {
			return component;
		}

		public IComponentHandle getComponent() {
			return new RepositoryItems.Component(new File(String.valueOf(workspace), component));
		}

		public UUID getRepositoryId() {
			return new TeamRepository("").getId();
		}

		public boolean associatedWithWorkspace() {
			return workspace != null;
		}

		public IWorkspaceHandle getConnectionHandle() {
			return workspace == null ? null
					: new RepositoryItems.Workspace(new File(System.getProperty(RepositoryServer.FOLDER_PROPERTY), "workspaces/" + workspace));
		}
	}

	/** Stops sharing top folders of their sandboxes; their files are deleted only when asked. */
	public IUnshareOperation newUnshareOperation() {
		return new IUnshareOperation() {
			private final List<IShare> shares = new ArrayList<IShare>();

			private boolean deleteContent = true;

			public void setDeleteContent(boolean delete) {
				deleteContent = delete;
			}

			public void requestUnshareShares(Collection<? extends IShare> toUnshare) {
				shares.addAll(toUnshare);
			}

			public void run(org.eclipse.core.runtime.IProgressMonitor monitor) throws TeamRepositoryException {
				for (IShare share : shares) {
					SharingDescriptor descriptor = (SharingDescriptor) share.getSharingDescriptor();
					try {
						Properties properties = load(new File(descriptor.sandbox, ".team/shares.properties"));
						properties.remove(descriptor.root);
						store(properties, new File(descriptor.sandbox, ".team/shares.properties"));
						if (deleteContent) {
							delete(new File(descriptor.sandbox, descriptor.root));
						}
					} catch (IOException e) {
						throw new FileSystemException(e.getMessage(), e);
					}
				}
			}
		};
	}

	private static void delete(File file) throws IOException {
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		Files.deleteIfExists(file.toPath());
	}

	public IChangePropertiesOperation newChangePropertiesOperation() {
		return new IChangePropertiesOperation() {
			private final Map<IShareable, Map<String, String>> changes = new LinkedHashMap<IShareable, Map<String, String>>();

			public void setProperties(IShareable shareable, Map<String, String> properties) {
				changes.put(shareable, properties);
			}

			public void run(org.eclipse.core.runtime.IProgressMonitor monitor) throws TeamRepositoryException {
				for (Map.Entry<IShareable, Map<String, String>> change : changes.entrySet()) {
					if (change.getKey().getShare(monitor) == null) {
						throw new FileSystemException(change.getKey() + " is not shared");
					}
					Properties properties = new Properties();
					properties.putAll(change.getValue());
					File file = sandboxOf(new File(change.getKey().toString()));
					String relative = file.toPath().relativize(new File(change.getKey().toString()).getAbsoluteFile().toPath()).toString();
					try {
						store(properties, new File(file, ".team/properties/" + relative.replace(File.separatorChar, '/') + ".properties"));
					} catch (IOException e) {
						throw new FileSystemException(e.getMessage(), e);
					}
				}
			}
		};
	}

	/** Reads the component names of a load rule; its load copies those components into the sandbox. */
	public ILoadRule2 readLoadRule(final IWorkspaceConnection connection, Reader xml) throws TeamRepositoryException {
		final Set<String> names = new HashSet<String>();
		final boolean importProjects;
		try {
			Element rule = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(xml)).getDocumentElement();
			importProjects = "import".equals(rule.getAttribute("eclipseProjectOptions"));
			NodeList components = rule.getElementsByTagName("component");
			for (int i = 0; i < components.getLength(); i++) {
				names.add(((Element) components.item(i)).getAttribute("name"));
			}
		} catch (Exception e) {
			throw new FileSystemException("unreadable load rule", e);
		}
		return (sandbox, handler, monitor) -> new LoadOperation(handler) {

			@Override
			public void run(org.eclipse.core.runtime.IProgressMonitor loadMonitor) throws TeamRepositoryException {
			File root = sandbox.getRoot().toFile();
			Properties shares;
			try {
				shares = load(new File(root, ".team/shares.properties"));
				for (Object each : connection.getComponents()) {
					RepositoryItems.Component component = (RepositoryItems.Component) each;
					if (names.contains(component.getName())) {
						for (File top : RepositoryItems.listSorted(component.getFolder())) {
							copy(top.toPath(), new File(root, top.getName()).toPath());
							shares.setProperty(top.getName(), component.getName());
						}
					}
				}
				store(shares, new File(root, ".team/shares.properties"));
				Properties workspace = new Properties();
				workspace.setProperty("workspace", connection.getResolvedWorkspace().getName());
				store(workspace, new File(root, ".team/workspace.properties"));
			} catch (IOException e) {
				throw new FileSystemException("load failed: " + e.getMessage(), e);
			}
			if (importProjects) {
				importProjects(root, shares, loadMonitor);
			}
			}
		};
	}

	private static void copy(Path source, Path target) throws IOException {
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path copy = target.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(copy);
				} else {
					Files.copy(path, copy, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	/** Opens the loaded folders that hold a .project file as projects of the Eclipse workspace. */
	static void importProjects(File root, Properties shares, org.eclipse.core.runtime.IProgressMonitor monitor)
			throws FileSystemException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IPath rootPath = workspaceRoot.getLocation();
		for (String name : shares.stringPropertyNames()) {
			if (new File(root, name + "/.project").isFile()) {
				try {
					IProject project = workspaceRoot.getProject(name);
					if (!project.exists()) {
						project.create(rootPath.toFile().equals(root) ? null
								: project.getWorkspace().loadProjectDescription(org.eclipse.core.runtime.Path.fromOSString(root + "/" + name + "/.project")), monitor);
					}
					project.open(monitor);
				} catch (CoreException e) {
					throw new FileSystemException(e.getMessage(), e);
				}
			}
		}
	}
}
