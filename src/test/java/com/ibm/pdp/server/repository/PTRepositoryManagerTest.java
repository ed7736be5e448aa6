/*
 * Checks PTRepositoryManager against a repository and a sandbox laid out on disk. The single test
 * writes a stream Main owned by a project area, a user workspace that flows to it, and a sandbox
 * that shares P1 to component Design. It then runs earlyStartup, logs in and checks that a
 * repository property reached the admin preferences. Finally it reads server contents through
 * IFile proxies: a shared file yields the stream's bytes, while an unshared project, a missing
 * file, a missing folder or an item the stream lacks each yield an empty array.
 */
package com.ibm.pdp.server.repository;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.internal.runtime.AdapterManager;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.preferences.service.PTPreferencesService;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.filesystem.client.internal.ShareableAdapterFactory;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;

/** The server contents of a shared file (what the COBOL compare configuration compares with) and the login participant. */
class PTRepositoryManagerTest {

	/**
	 * Parent folders are created first, so any nested path can be written in one call.
	 */
	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/** A workspace file of project P1, loaded into the sandbox. */
	private static IFile file(Path sandbox, String path) {
		// The proxy answers only four methods; any other call throws UnsupportedOperationException
		// with the method's name.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getFullPath":
				// The full path is workspace-relative, e.g. /P1/src/A.pdp, and its first segment
				// is the project the sandbox shares or not.
				return IPath.fromPortableString("/" + path);
			case "getLocation":
				// The location is the file's place on disk inside the sandbox, e.g.
				// sandbox/P1/src/A.pdp.
				return IPath.fromOSString(sandbox.resolve(path).toString());
			case "getType":
				return IResource.FILE;
			case "getAdapter":
				// getAdapter goes through the platform adapter manager, so the factory registered
				// for IResource answers for this proxy.
				return AdapterManager.getDefault().getAdapter(proxy, (Class<?>) args[0]);
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	@Test
	void serverContentsComeFromTheStreamTheWorkspaceDeliversTo(@TempDir Path folder) throws Exception {
		if (RegistryFactory.getRegistry() == null
				|| RegistryFactory.getRegistry().getExtensionPoint("com.ibm.team.repository.services") == null) {
			for (String bundle : new String[] { "com.ibm.team.repository", "com.ibm.teampdp" }) {
				TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
			}
		}
		// Registered for IResource so that each proxy's getAdapter call reaches it.
		AdapterManager.getDefault().registerAdapters(new ShareableAdapterFactory(), IResource.class);
		Path repositoryFolder = folder.resolve("repository");
		// The assertion after login expects this property as true under the kernel
		// deleteActionControl preference.
		write(repositoryFolder.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n"
				+ "kernel.design.deleteActionControl=true\n");
		Files.createDirectories(repositoryFolder.resolve("projectareas/Sales"));
		// The .owner file ties Main to the Sales project area; the user workspace's .flow names
		// Main as its target stream.
		write(repositoryFolder.resolve("workspaces/Main/.owner"), "Sales");
		// A.pdp exists in three versions (delivered in Main, changed in the workspace, local in
		// the sandbox), and the expected server bytes are Main's.
		write(repositoryFolder.resolve("workspaces/Main/Design/P1/src/A.pdp"), "delivered");
		write(repositoryFolder.resolve("workspaces/Main/Design/P1/B.pdp"), "in P1");
		write(repositoryFolder.resolve("workspaces/alice-ws/.owner"), "alice");
		write(repositoryFolder.resolve("workspaces/alice-ws/.flow"), "Main");
		write(repositoryFolder.resolve("workspaces/alice-ws/Design/P1/src/A.pdp"), "changed in the workspace");
		Path sandbox = folder.resolve("sandbox");
		// P1 maps to component Design; P2 has no entry, so its B.pdp is not shared.
		write(sandbox.resolve(".team/shares.properties"), "P1=Design\n");
		write(sandbox.resolve(".team/workspace.properties"), "workspace=alice-ws\n");
		write(sandbox.resolve("P1/src/A.pdp"), "local");
		write(sandbox.resolve("P2/B.pdp"), "not shared");
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, repositoryFolder.toString());

		// the start-up registers the login participant on each repository the service hands out
		new PTRepositoryManager().earlyStartup();
		// The repository is fetched only after earlyStartup, so the participant is on it before
		// login runs.
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repository:" + repositoryFolder);
		repository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret"));
		repository.login(null);
		// The key is built by the preferences service for the kernel namespace; reading with a
		// default of false makes a missing value fail.
		String key = PTPreferencesService.getPreferenceKey("kernel", "design.deleteActionControl");
		assertTrue(InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID").getBoolean(key, false));

		assertArrayEquals("delivered".getBytes(StandardCharsets.UTF_8),
				PTRepositoryManager.getServerContents(file(sandbox, "P1/src/A.pdp")));
		// An unshared file gives an empty array, not null.
		assertEquals(0, PTRepositoryManager.getServerContents(file(sandbox, "P2/B.pdp")).length);
		assertEquals(0, PTRepositoryManager.getServerContents(file(sandbox, "P1/src/Missing.pdp")).length);
		// a folder the stream lacks: not the same-named file of its parent
		assertEquals(0, PTRepositoryManager.getServerContents(file(sandbox, "P1/new/B.pdp")).length);
		// an item id the stream no longer holds, as a search index may still give it
		Map<String, UUID> properties = PTRepositoryManager.getServerProperties(file(sandbox, "P1/src/A.pdp"));
		// The file's stream and component ids open a real connection and configuration in which to
		// ask for a missing item.
		IWorkspaceConnection connection = PTRepositoryManager.getConnection(repository, properties.get(PTRepositoryManager._PROPS_STREAM_ID).getUuidValue(), null);
		IConfiguration configuration = connection.configuration(PTRepositoryManager.getComponent(connection, properties.get(PTRepositoryManager._PROPS_COMPONENT_ID).getUuidValue()));
		IFileItemHandle gone = (IFileItemHandle) IFileItem.ITEM_TYPE.createItemHandle(UUID.valueOf("00000000-0000-0000-0000-000000000001"), null);
		// A handle the configuration cannot resolve gives an empty array rather than an exception.
		assertEquals(0, PTRepositoryManager.getFileContent(repository, configuration, gone).length);
	}
}
