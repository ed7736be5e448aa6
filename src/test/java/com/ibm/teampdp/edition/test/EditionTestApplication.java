package com.ibm.teampdp.edition.test;

import com.ibm.pdp.pdpeditor.ControlOnEditionUtilities;
import com.ibm.pdp.pdpeditor.editor.interfaces.IControlOnEdition;
import com.ibm.pdp.pdpeditor.editor.interfaces.IPathResolution;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.service.internal.RepositoryServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Test application of launch/workbench-test.sh for the edition control, on the team repository
 * stand-in: the Eclipse workspace is the sandbox of workspace Dev, which delivers to stream Main, with
 * project P1 loaded from component Design. It prints "edition: N passed, M failed".
 */
public class EditionTestApplication implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		String problem;
		try {
			problem = filesWithChangesAreFlagged();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		System.out.println(problem == null ? "PASS edition control" : "FAIL edition control: " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		System.out.println("edition: " + (problem == null ? "1 passed, 0 failed" : "0 passed, 1 failed")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return problem == null ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private static void write(Path file, String text, long age) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
		Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() - age));
	}

	/**
	 * A.cbl changed in Dev (outgoing), C.cbl changed later in Main (incoming), B.cbl edited in the
	 * sandbox only (unresolved), D.cbl the same everywhere: the registered control flags A, B and C.
	 */
	private String filesWithChangesAreFlagged() throws Exception {
		Path root = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().toPath();
		Path repository = Files.createTempDirectory("repository"); //$NON-NLS-1$
		write(repository.resolve("repository.properties"), "user=alice\npassword=secret\n", 0); //$NON-NLS-1$ //$NON-NLS-2$
		write(repository.resolve("workspaces/Dev/.flow"), "Main", 0); //$NON-NLS-1$ //$NON-NLS-2$
		String project = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><projectDescription><name>P1</name>" //$NON-NLS-1$
				+ "<comment></comment><projects></projects><buildSpec></buildSpec><natures></natures></projectDescription>"; //$NON-NLS-1$
		for (Path folder : new Path[] { repository.resolve("workspaces/Main/Design/P1"), //$NON-NLS-1$
				repository.resolve("workspaces/Dev/Design/P1"), root.resolve("P1") }) { //$NON-NLS-1$ //$NON-NLS-2$
			boolean stream = folder.startsWith(repository.resolve("workspaces/Main")); //$NON-NLS-1$
			write(folder.resolve(".project"), project, 60000); //$NON-NLS-1$
			write(folder.resolve("src/A.cbl"), stream ? "delivered" : "changed in Dev", stream ? 60000 : 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			write(folder.resolve("src/B.cbl"), folder.startsWith(root) ? "edited in the sandbox" : "loaded", 60000); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			write(folder.resolve("src/C.cbl"), stream ? "delivered by another" : "older", stream ? 0 : 60000); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			write(folder.resolve("src/D.cbl"), "same", 60000); //$NON-NLS-1$ //$NON-NLS-2$
		}
		write(root.resolve(".team/shares.properties"), "P1=Design\n", 0); //$NON-NLS-1$ //$NON-NLS-2$
		write(root.resolve(".team/workspace.properties"), "workspace=Dev\n", 0); //$NON-NLS-1$ //$NON-NLS-2$
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, repository.toString());
		IProject p1 = ResourcesPlugin.getWorkspace().getRoot().getProject("P1"); //$NON-NLS-1$
		p1.create(null);
		p1.open(null);
		ITeamRepository teamRepository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repo:edition"); //$NON-NLS-1$
		teamRepository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret")); //$NON-NLS-1$ //$NON-NLS-2$
		teamRepository.login(null);

		if (ControlOnEditionUtilities.GetSingleton().getControlOnEditions().isEmpty()) {
			return "no control on edition registered"; //$NON-NLS-1$
		}
		IControlOnEdition control = ControlOnEditionUtilities.GetSingleton().getControlOnEditions().get(0);
		Map<String, IPathResolution.ServerValue> expected = new LinkedHashMap<String, IPathResolution.ServerValue>();
		expected.put("/P1/src/A.cbl", IPathResolution.ServerValue.OUTGOING); //$NON-NLS-1$
		expected.put("/P1/src/B.cbl", IPathResolution.ServerValue.UNRESOLVED); //$NON-NLS-1$
		expected.put("/P1/src/C.cbl", IPathResolution.ServerValue.INCOMING); //$NON-NLS-1$
		expected.put("/P1/src/D.cbl", IPathResolution.ServerValue.NOT_PRESENT); //$NON-NLS-1$
		Set<IPathResolution> files = new LinkedHashSet<IPathResolution>();
		Map<String, IPathResolution.ServerValue> found = new LinkedHashMap<String, IPathResolution.ServerValue>();
		for (String path : expected.keySet()) {
			files.add(new IPathResolution() {
				public ServerValue getServerValue() {
					return found.getOrDefault(path, ServerValue.UNKNOWN);
				}

				public void setServerValue(ServerValue value) {
					found.put(path, value);
				}

				public IPath getPath() {
					return IPath.fromPortableString(path);
				}
			});
		}
		control.preControl(files);
		Set<IPath> flagged = control.filterFiles(files);
		return found.equals(expected) && flagged.size() == 3 && !flagged.contains(IPath.fromPortableString("/P1/src/D.cbl")) ? null //$NON-NLS-1$
				: "server values " + found + ", flagged " + flagged; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
