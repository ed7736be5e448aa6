package com.ibm.pdp.pacbase.product.tools.rtcz.test;

import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.product.tools.IInternalRppSubCommand;
import com.ibm.pdp.product.tools.RppProductApplication;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.references.ReferencesPlugin;
import com.ibm.pdp.references.entityduplication.service.IDuplicateSourceCodeExtension;
import com.ibm.team.enterprise.common.common.AntzBuildNature;
import com.ibm.team.enterprise.common.common.ZComponentNature;
import com.ibm.team.repository.service.internal.RepositoryServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Test application of launch/workbench-test.sh for the team repository sub-commands, on the
 * repository stand-in (a folder with one workspace Dev whose component Design holds project P1):
 * zCompCreation, loadRepositoryWorkspace (a wrong password refused), rpp-zcompmap and the copy of the
 * z/OS properties when a COBOL file is duplicated. The sub-commands run behind the rpp licence
 * point, as the registered commands. It prints "rtcz: N passed, M failed".
 */
public class RtczTestApplication implements IApplication {

	private final Logger logger = Logger.getLogger("rtcz.test"); //$NON-NLS-1$
	private Path repository;
	private int passed;
	private int failed;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		repository = Files.createTempDirectory("repository"); //$NON-NLS-1$
		write("repository.properties", "user=alice\npassword=secret\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write("workspaces/Dev/Design/P1/.project", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><projectDescription><name>P1</name>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<comment></comment><projects></projects><buildSpec></buildSpec><natures></natures></projectDescription>"); //$NON-NLS-1$
		write("workspaces/Dev/Design/P1/src/A.cbl", "       IDENTIFICATION DIVISION.\n"); //$NON-NLS-1$ //$NON-NLS-2$
		write("projectareas/Area/zos/languagedefinition/COBOL", ""); //$NON-NLS-1$ //$NON-NLS-2$
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, repository.toString());
		check("zCompCreation", this::zCompCreation); //$NON-NLS-1$
		check("loadRepositoryWorkspace", this::load); //$NON-NLS-1$
		check("rpp-zcompmap and duplicated properties", this::mapAndDuplicate); //$NON-NLS-1$
		System.out.println("rtcz: " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return passed > 0 && failed == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private interface Check {
		String run() throws Exception;
	}

	private void check(String job, Check check) {
		String problem;
		try {
			problem = check.run();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		if (problem == null) {
			passed++;
			System.out.println("PASS " + job); //$NON-NLS-1$
		} else {
			failed++;
			System.out.println("FAIL " + job + ": " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private void write(String path, String content) throws Exception {
		Path file = repository.resolve(path);
		Files.createDirectories(file.getParent());
		Files.writeString(file, content);
	}

	/** The registered sub-command of the first argument, run with the options it declares. */
	private IRppSubCommandResult run(String... arguments) throws Exception {
		Object[] found = RppProductApplication.getInstance().loadCurrentRppCommandAndOption(arguments, false);
		IRppOption option = (IRppOption) found[1];
		if (found[0] instanceof IInternalRppSubCommand) {
			IInternalRppSubCommand command = (IInternalRppSubCommand) found[0];
			List<String> args = new ArrayList<String>(Arrays.asList(arguments));
			args.add("--data"); //$NON-NLS-1$
			args.add(RppProductApplication.getInstance().getWorkpaceFolder());
			CommandLineParser parser = new CommandLineParser(option.getOptionName(), "rpp --" + option.getOptionName(), //$NON-NLS-1$
					args.toArray(new String[args.size()]));
			parser.addOptions(command.getOptionsForSubCommand(option));
			if (!parser.parse() || !command.validateOptionsForSubCommand(parser)) {
				throw new IllegalArgumentException(parser.usage(true));
			}
			return command.execute(parser, logger, new NullProgressMonitor());
		}
		Map<String, List<String>> values = new HashMap<String, List<String>>();
		for (int i = 1; i + 1 < arguments.length; i += 2) {
			values.put(arguments[i].substring(2), new ArrayList<String>(Arrays.asList(arguments[i + 1])));
		}
		IRppSubCommand command = (IRppSubCommand) found[0];
		if (!command.validate(option, values)) {
			throw new IllegalArgumentException(values.toString());
		}
		return command.execute(option, values, logger);
	}

	/** A zComponent project with its natures and zFolder; the same zFolder again is an error. */
	private String zCompCreation() throws Exception {
		IRppSubCommandResult result = run("--zCompCreation", "--zProject", "ZP", "--zFolder", "COBOL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("ZP"); //$NON-NLS-1$
		if (result.getCode() != 0 || !project.hasNature(ZComponentNature.ID) || !project.hasNature(AntzBuildNature.ID)
				|| !project.hasNature(PDPPathNature._NATURE_ID) || !project.getFolder("zOSsrc/COBOL").exists()) { //$NON-NLS-1$
			return "code " + result.getCode() + ", natures " + Arrays.toString(project.getDescription().getNatureIds()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		result = run("--zCompCreation", "--zProject", "ZP", "--zFolder", "COBOL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		return result.getCode() == 1 ? null : "an existing zFolder gave code " + result.getCode(); //$NON-NLS-1$
	}

	/** A wrong password is refused; the right one loads P1 into the workspace as a project. */
	private String load() throws Exception {
		IRppSubCommandResult refused = run("--loadRepositoryWorkspace", "--workspace", "Dev", "--repository-uri", "repo:wrong", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"--username", "alice", "--password", "guess"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (refused.getCode() != 1) {
			return "a wrong password gave code " + refused.getCode(); //$NON-NLS-1$
		}
		IRppSubCommandResult result = run("--loadRepositoryWorkspace", "--workspace", "Dev", "--repository-uri", "repo:right", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"--username", "alice", "--password", "secret"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject("P1").getFile("src/A.cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		return result.getCode() == 0 && file.exists() ? null : "code " + result.getCode() + " " + result.getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** rpp-zcompmap gives A.cbl its language definition; a duplicate of A.cbl gets the same properties. */
	private String mapAndDuplicate() throws Exception {
		File map = Files.createTempFile("map", ".txt").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
		Files.writeString(map.toPath(), "zFile#/P1/src/A.cbl#COBOL\n"); //$NON-NLS-1$
		IRppSubCommandResult result = run("--rpp-zcompmap", "--workspace", "Dev", "--repository-uri", "repo:map", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"--username", "alice", "--password", "secret", "--mapfile", map.getPath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		File root = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
		File properties = new File(root, ".team/properties/P1/src/A.cbl.properties"); //$NON-NLS-1$
		if (result != null || !properties.isFile()
				|| !Files.readString(properties.toPath(), StandardCharsets.UTF_8).contains("team.enterprise.language.definition=")) { //$NON-NLS-1$
			return "mapping: " + (result == null ? "no properties" : result.getCode() + " " + result.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("P1"); //$NON-NLS-1$
		IFile copy = project.getFile("src/B.cbl"); //$NON-NLS-1$
		copy.create(project.getFile("src/A.cbl").getContents(), true, null); //$NON-NLS-1$
		List<IDuplicateSourceCodeExtension> extensions = ReferencesPlugin.getDuplicateSourceCodeExtensions("cbl"); //$NON-NLS-1$
		if (extensions == null || extensions.isEmpty()) {
			return "no duplication extension for cbl"; //$NON-NLS-1$
		}
		for (IDuplicateSourceCodeExtension extension : extensions) {
			extension.duplicateSourceCode(project.getFile("src/A.cbl"), copy); //$NON-NLS-1$
		}
		File copied = new File(root, ".team/properties/P1/src/B.cbl.properties"); //$NON-NLS-1$
		for (int wait = 0; wait < 100 && !copied.isFile(); wait++) {
			Thread.sleep(100);
		}
		return copied.isFile() && Files.readString(copied.toPath()).contains("team.enterprise.language.definition=") ? null //$NON-NLS-1$
				: "the duplicate has no language definition"; //$NON-NLS-1$
	}
}
