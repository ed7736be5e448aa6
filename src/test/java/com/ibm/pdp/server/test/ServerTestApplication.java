package com.ibm.pdp.server.test;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * In Eclipse, on the team repository stand-in: a design project loaded from a repository workspace
 * gets the logged-in user in its RPPinfo micro-pattern, and its server contents (those the COBOL
 * compare configuration reads) come from the stream the workspace delivers to.
 */
public class ServerTestApplication implements IApplication {

	/** Hands the design being generated to the handlers, as the generators' extensions do. */
	public static class DesignInContext implements IMicroPatternGenerationExtension {
		static RadicalEntity design;
		public void start(IMicroPatternProcessingContext context) {
			context.setData("DESIGN_FILE_IN_CONTEXT", design); //$NON-NLS-1$
		}
		public void end(IMicroPatternProcessingContext context) {
		}
	}

	private int passed, failed;

	private void check(String name, String problem) {
		System.out.println("server: " + name + " " + (problem == null ? "PASS" : "FAIL " + problem)); //$NON-NLS-1$ //$NON-NLS-2$
		if (problem == null) {
			passed++;
		} else {
			failed++;
		}
	}

	@Override
	public Object start(IApplicationContext context) throws Exception {
		MicroPatternCode code = null;
		try {
			code = loadedDesign();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			check("setup", e.toString());
		}
		if (code != null) {
			try {
				check("rppinfo", rppInfoNamesTheUser(code));
			} catch (Exception | LinkageError e) {
				e.printStackTrace();
				check("rppinfo", e.toString());
			}
			try {
				check("servercontents", serverContentsComeFromTheStream(code));
			} catch (Exception | LinkageError e) {
				e.printStackTrace();
				check("servercontents", e.toString());
			}
		}
		System.out.println("server: " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$
		return failed == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/**
	 * A repository whose workspace alice-ws delivers to stream Main; the Eclipse workspace is its
	 * sandbox, with project Design loaded from component Comp; alice is logged in.
	 */
	private MicroPatternCode loadedDesign() throws Exception {
		Path root = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().toPath();
		Path repository = Files.createTempDirectory("repository"); //$NON-NLS-1$
		write(repository.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.createDirectories(repository.resolve("projectareas/Sales")); //$NON-NLS-1$
		write(repository.resolve("workspaces/Main/.owner"), "Sales"); //$NON-NLS-1$ //$NON-NLS-2$
		write(repository.resolve("workspaces/alice-ws/.owner"), "alice"); //$NON-NLS-1$ //$NON-NLS-2$
		write(repository.resolve("workspaces/alice-ws/.flow"), "Main"); //$NON-NLS-1$ //$NON-NLS-2$
		write(root.resolve(".team/shares.properties"), "Design=Comp\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write(root.resolve(".team/workspace.properties"), "workspace=alice-ws\n"); //$NON-NLS-1$ //$NON-NLS-2$
		System.setProperty("team.repository.folder", repository.toString()); //$NON-NLS-1$

		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		PTModelManager.enableResourceChangeListeners(false);
		MicroPatternCode code = SkeletonFactory.eINSTANCE.createMicroPatternCode();
		try {
			PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
			code.setName("CALLS"); //$NON-NLS-1$
			code.setType("ALL"); //$NON-NLS-1$
			code.setProject("Design"); //$NON-NLS-1$
			code.setPackage(""); //$NON-NLS-1$
			code.setLocation(location.getName());
			code.setMasterStateId(code.getStateId());
			code.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		String path = code.getPath(code.getProject()).toString();
		write(repository.resolve("workspaces/alice-ws/Comp" + path), "changed in the workspace"); //$NON-NLS-1$ //$NON-NLS-2$
		write(repository.resolve("workspaces/Main/Comp" + path), "delivered"); //$NON-NLS-1$ //$NON-NLS-2$

		ITeamRepository teamRepository = TeamPlatform.getTeamRepositoryService().getTeamRepository("https://localhost:9443/ccm"); //$NON-NLS-1$
		teamRepository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret")); //$NON-NLS-1$ //$NON-NLS-2$
		teamRepository.login(null);
		return code;
	}

	private static String line(String number, String text) {
		return number + String.format("%-66s", text) + "PGM001\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static IGeneratedInfo program(EngineFactory engine) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM001"); //$NON-NLS-1$
		factory.appendText(line("000100", " PROCEDURE DIVISION.")); //$NON-NLS-1$ //$NON-NLS-2$
		factory.beginTag("F10"); //$NON-NLS-1$
		factory.appendText(line("000200", "     MOVE 1 TO I.") + line("000300", "     MOVE 2 TO I.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		info.setProperty("pattern", "com.ibm.pdp.pacbase.batch"); //$NON-NLS-1$ //$NON-NLS-2$
		return info;
	}

	/** RPPinfo, typed in a regenerated program, names the user logged in to the design's repository. */
	private String rppInfoNamesTheUser(MicroPatternCode code) {
		EngineFactory engine = new EngineFactory();
		engine.setExtensionManager(generatedInfo -> {
			PacDefaultTextProcessorExtension extension = new PacDefaultTextProcessorExtension("com.ibm.pdp.pacbase.batch"); //$NON-NLS-1$
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program(engine));
		int at = processor.getText().toString().indexOf("000300"); //$NON-NLS-1$
		processor.replaceText(at, at, "      *!RPPinfo\n"); //$NON-NLS-1$
		DesignInContext.design = code;
		processor.setGeneratedInfo(program(engine));
		String expanded = processor.getText().toString();
		return expanded.contains("*USER=alice") && expanded.contains("*ENTITY=CALLS") ? null //$NON-NLS-1$ //$NON-NLS-2$
				: "no user or entity: " + expanded; //$NON-NLS-1$
	}

	/** The server contents of the design file are the stream's, not the repository workspace's. */
	private String serverContentsComeFromTheStream(MicroPatternCode code) throws Exception {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(code.getPath(code.getProject()));
		String contents = new String(PTRepositoryManager.getServerContents(file), StandardCharsets.UTF_8);
		return "delivered".equals(contents) ? null : "server contents: " + contents; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
