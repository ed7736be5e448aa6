package com.ibm.pdp.templates.test;

import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.pde.core.plugin.IPluginReference;
import org.eclipse.pde.internal.core.ICoreConstants;
import org.eclipse.pde.internal.ui.wizards.IProjectProvider;
import org.eclipse.pde.internal.ui.wizards.plugin.NewProjectCreationOperation;
import org.eclipse.pde.internal.ui.wizards.plugin.PluginFieldData;
import org.eclipse.pde.ui.templates.ITemplateSection;
import org.eclipse.pde.ui.templates.NewPluginTemplateWizard;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, it takes each new plug-in
 * project template that the project's bundles contribute on org.eclipse.pde.ui.pluginContent,
 * runs it as PDE's New Plug-in Project wizard does (the field data of its first pages, the
 * template's option pages shown, then PDE's NewProjectCreationOperation) and checks the plug-in
 * generated in the workspace project: its manifest with the template's dependencies, its
 * plugin.xml with the extension of each section, and each class it names, generated with its
 * $variables$ substituted.
 */
public class TemplatesTestApplication implements IApplication {

	private static final Pattern CLASS_ATTRIBUTE = Pattern.compile("class=\"([\\w.]+)\"");
	private static final Pattern VARIABLE = Pattern.compile("\\$\\w+\\$");

	private final WorkbenchChecks checks = new WorkbenchChecks("templates"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(this::runTemplates);
	}

	@Override
	public void stop() {
	}

	private void runTemplates() {
		int count = 0;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.pde.ui.pluginContent")) { //$NON-NLS-1$
			if (!element.getContributor().getName().startsWith("com.ibm.pdp.")) { //$NON-NLS-1$
				continue;
			}
			String id = "com.example.template" + ++count; //$NON-NLS-1$
			checks.check(element.getAttribute("id"), () -> generate(element, id)); //$NON-NLS-1$
		}
	}

	/** Generates the plug-in id from the template of the wizard element; returns what is wrong, or null. */
	private String generate(IConfigurationElement element, String id) throws Exception {
		// what the wizard's first pages set for a Java plug-in with an activator
		PluginFieldData data = new PluginFieldData();
		data.setId(id);
		data.setVersion("1.0.0.qualifier"); //$NON-NLS-1$
		data.setName(id);
		data.setProvider(""); //$NON-NLS-1$
		data.setSourceFolderName("src"); //$NON-NLS-1$
		data.setOutputFolderName("bin"); //$NON-NLS-1$
		data.setLegacy(false);
		data.setTargetVersion(ICoreConstants.TARGET_VERSION_LATEST);
		data.setHasBundleStructure(true);
		data.setClassname(id + ".Activator"); //$NON-NLS-1$
		data.setUIPlugin(true);
		data.setDoGenerateClass(true);
		data.setExecutionEnvironment("JavaSE-17"); //$NON-NLS-1$

		NewPluginTemplateWizard wizard = (NewPluginTemplateWizard) element.createExecutableExtension("class"); //$NON-NLS-1$
		wizard.init(data);
		WizardDialog dialog = new WizardDialog(null, wizard);
		dialog.create();
		for (IWizardPage page : wizard.getPages()) {
			dialog.showPage(page);
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(id);
		NewProjectCreationOperation operation = new NewProjectCreationOperation(data, new IProjectProvider() {
			@Override
			public IProject getProject() {
				return project;
			}

			@Override
			public String getProjectName() {
				return id;
			}

			@Override
			public IPath getLocationPath() {
				return Platform.getLocation();
			}
		}, wizard);
		operation.run(new NullProgressMonitor());
		dialog.close();
		if (!operation.getResult()) {
			return "the template failed (see the log)"; //$NON-NLS-1$
		}

		String manifest = read(project.getFile("META-INF/MANIFEST.MF")).replaceAll("\r?\n ", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (!manifest.contains("Bundle-SymbolicName: " + id)) { //$NON-NLS-1$
			return "no manifest for " + id; //$NON-NLS-1$
		}
		for (IPluginReference dependency : wizard.getDependencies("3.0")) { //$NON-NLS-1$
			if (!manifest.contains(dependency.getId())) {
				return "the manifest does not require " + dependency.getId(); //$NON-NLS-1$
			}
		}
		String pluginXml = read(project.getFile("plugin.xml")); //$NON-NLS-1$
		for (ITemplateSection section : wizard.getTemplateSections()) {
			if (!pluginXml.contains("point=\"" + section.getUsedExtensionPoint() + "\"")) { //$NON-NLS-1$ //$NON-NLS-2$
				return "plugin.xml has no extension of " + section.getUsedExtensionPoint(); //$NON-NLS-1$
			}
		}
		Matcher matcher = CLASS_ATTRIBUTE.matcher(pluginXml);
		if (!matcher.find()) {
			return "plugin.xml names no class"; //$NON-NLS-1$
		}
		do {
			String className = matcher.group(1);
			IFile source = project.getFile("src/" + className.replace('.', '/') + ".java"); //$NON-NLS-1$ //$NON-NLS-2$
			String text = read(source);
			String simpleName = className.substring(className.lastIndexOf('.') + 1);
			if (!text.contains("package " + className.substring(0, className.lastIndexOf('.')) + ";") //$NON-NLS-1$ //$NON-NLS-2$
					|| !text.contains(" class " + simpleName + " ")) { //$NON-NLS-1$ //$NON-NLS-2$
				return source.getFullPath() + " does not declare " + className; //$NON-NLS-1$
			}
			if (VARIABLE.matcher(text).find()) {
				return source.getFullPath() + " keeps a template variable"; //$NON-NLS-1$
			}
		} while (matcher.find());
		return null;
	}

	private static String read(IFile file) throws Exception {
		if (!file.exists()) {
			throw new IllegalStateException(file.getFullPath() + " was not generated"); //$NON-NLS-1$
		}
		try (var in = file.getContents()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
