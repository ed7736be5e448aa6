package com.ibm.pdp.product.tools.plugins.assistant.sdk.micropattern;

import com.ibm.pdp.product.tools.plugins.assistant.Activator;
import com.ibm.pdp.product.tools.plugins.assistant.AssistantMessages;

import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.pde.core.plugin.IPluginBase;
import org.eclipse.pde.core.plugin.IPluginElement;
import org.eclipse.pde.core.plugin.IPluginExtension;
import org.eclipse.pde.core.plugin.IPluginModelFactory;
import org.eclipse.pde.core.plugin.IPluginReference;
import org.eclipse.pde.internal.ui.wizards.plugin.PluginFieldData;
import org.eclipse.pde.ui.IFieldData;
import org.eclipse.pde.ui.templates.OptionTemplateSection;
import org.eclipse.pde.ui.templates.PluginReference;

/**
 * Template section for a micro-pattern of the SDK source code pattern: the handler class is
 * copied from the template files and registered on the micro-pattern extension point.
 */
public class MicroPatternTemplateSection extends OptionTemplateSection {

	private static final String KEY_CLASS_NAME = "className"; //$NON-NLS-1$
	private String packageName = null;

	/**
	 * Constructor
	 */
	public MicroPatternTemplateSection() {
		setPageCount(1);
		createOptions();
	}

	private void createOptions() {
		addOption(KEY_CLASS_NAME, AssistantMessages._CLASS_NAME, "UserMicroPattern", 0); //$NON-NLS-1$
	}

	@Override
	public void addPages(Wizard wizard) {
		WizardPage page = createPage(0, "com.ibm.pdp.doc.cshelp.sdk_api_mp"); //$NON-NLS-1$
		page.setTitle(AssistantMessages._SDK_MP_WIZARD_TITLE);
		page.setDescription(AssistantMessages._SDK_MP_WIZARD_PAGE_DESCRIPTION);
		wizard.addPage(page);
		markPagesAdded();
	}

	@Override
	public String getSectionId() {
		return "rppsdkmicropatterntemplate"; //$NON-NLS-1$
	}

	@Override
	protected void initializeFields(IFieldData data) {
		// The package of the generated activator if any, otherwise the plug-in id.
		String id = data.getId();
		if (((PluginFieldData) data).doGenerateClass()) {
			String className = ((PluginFieldData) data).getClassname();
			if (className != null) {
				int idx = className.lastIndexOf('.');
				if (idx > 0) {
					id = className.substring(0, idx);
				} else {
					id = className;
				}
			}
		}
		initializeOption("packageName", getFormattedPackageName(id)); //$NON-NLS-1$
		packageName = getFormattedPackageName(id);
	}

	@Override
	protected void updateModel(IProgressMonitor monitor) throws CoreException {
		IPluginBase plugin = model.getPluginBase();
		IPluginModelFactory factory = model.getPluginFactory();

		// micro pattern handler registration on the source code pattern
		IPluginExtension extension = createExtension(getUsedExtensionPoint(), true);
		IPluginElement element = factory.createElement(extension);
		element.setName("handler"); //$NON-NLS-1$
		element.setAttribute("refPatternId", "com.ibm.pdp.skeleton.pattern.sourcecode"); //$NON-NLS-1$ //$NON-NLS-2$
		element.setAttribute("class", getStringOption("packageName") + "." + getStringOption(KEY_CLASS_NAME)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		extension.add(element);
		if (!extension.isInTheModel())
			plugin.add(extension);
	}

	@Override
	public String getUsedExtensionPoint() {
		return "com.ibm.pdp.framework.microPattern"; //$NON-NLS-1$
	}

	@Override
	protected URL getInstallURL() {
		return Activator.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	@Override
	protected ResourceBundle getPluginResourceBundle() {
		return Platform.getResourceBundle(Activator.getDefault().getBundle());
	}

	@Override
	public String[] getNewFiles() {
		return new String[0];
	}

	@Override
	public IPluginReference[] getDependencies(String schemaVersion) {
		ArrayList<IPluginReference> result = new ArrayList<IPluginReference>();
		result.add(new PluginReference("org.eclipse.core.runtime", null, 0)); //$NON-NLS-1$
		result.add(new PluginReference("com.ibm.pdp.engine.api", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.framework", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new PluginReference("com.ibm.pdp.mdl.skeleton", "1.0.0", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		return result.toArray(new IPluginReference[result.size()]);
	}

	@Override
	public boolean isDependentOnParentWizard() {
		return true;
	}

	/**
	 * "packageName" falls back to the project name until initializeFields has run.
	 */
	@Override
	public String getStringOption(String name) {
		if (name.equals("packageName")) { //$NON-NLS-1$
			if (packageName == null) {
				return getFormattedPackageName(project.getName());
			}
			return packageName;
		}
		return super.getStringOption(name);
	}

	/**
	 * Keeps the Java identifier characters and the dots of the id, from its first valid
	 * identifier start on.
	 */
	protected String getFormattedPackageName(String id) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < id.length(); i++) {
			char ch = id.charAt(i);
			if (buffer.length() == 0) {
				if (Character.isJavaIdentifierStart(ch)) {
					buffer.append(ch);
				}
			} else {
				if (Character.isJavaIdentifierPart(ch) || ch == '.') {
					buffer.append(ch);
				}
			}
		}
		return buffer.toString();
	}
}
