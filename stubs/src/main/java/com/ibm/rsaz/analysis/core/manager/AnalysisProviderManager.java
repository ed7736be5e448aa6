/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.manager;

import com.ibm.rsaz.analysis.core.AnalysisCorePlugin;
import com.ibm.rsaz.analysis.core.category.DefaultAnalysisCategory;
import com.ibm.rsaz.analysis.core.data.AnalysisDataCollectorsManager;
import com.ibm.rsaz.analysis.core.element.AnalysisParameter;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.logging.Log;
import com.ibm.rsaz.analysis.core.provider.AbstractAnalysisProvider;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

/**
 * Loads the providers, categories, rules and rule templates from their extension points
 * (com.ibm.rsaz.analysis.core.analysisProvider, analysisCategory, analysisRule, analysisRuleTemplate), the
 * custom categories and rules from the state folder, and runs an analysis.
 */
public class AnalysisProviderManager {

	private static final String POINT = "com.ibm.rsaz.analysis.core."; //-NLS-1$

	private static AnalysisProviderManager instance;

	private final Map<String, AbstractAnalysisProvider> providers = new LinkedHashMap<String, AbstractAnalysisProvider>();
	private final Map<String, DefaultAnalysisCategory> categories = new HashMap<String, DefaultAnalysisCategory>();
	private final Map<DefaultAnalysisCategory, AbstractAnalysisProvider> categoryProviders = new HashMap<DefaultAnalysisCategory, AbstractAnalysisProvider>();
	private final Map<String, AbstractAnalysisRule> rules = new HashMap<String, AbstractAnalysisRule>();
	private final Map<String, IConfigurationElement> templates = new HashMap<String, IConfigurationElement>();

	public static synchronized AnalysisProviderManager getInstance() {
		if (instance == null) {
			instance = new AnalysisProviderManager();
			instance.load();
		}
		return instance;
	}

	private IConfigurationElement[] elements(String point) {
		return Platform.getExtensionRegistry().getConfigurationElementsFor(POINT + point);
	}

	private void load() {
		for (IConfigurationElement element : elements("analysisProvider")) { //-NLS-1$
			try {
				AbstractAnalysisProvider provider = (AbstractAnalysisProvider) element.createExecutableExtension("class"); //-NLS-1$
				provider.init(element.getAttribute("id"), element.getAttribute("label")); //-NLS-1$ //-NLS-2$
				providers.put(provider.getId(), provider);
			} catch (CoreException e) {
				Log.severe(element.getAttribute("id"), e); //-NLS-1$
			}
		}
		for (IConfigurationElement element : elements("analysisCategory")) { //-NLS-1$
			addCategory(element.getAttribute("id"), element.getAttribute("label"), element.getAttribute("provider"), //-NLS-1$ //-NLS-2$ //-NLS-3$
					element.getAttribute("category")); //-NLS-1$
		}
		for (IConfigurationElement element : elements("analysisRuleTemplate")) { //-NLS-1$
			templates.put(element.getAttribute("id"), element); //-NLS-1$
		}
		for (IConfigurationElement element : elements("analysisRule")) { //-NLS-1$
			addRule(element, element.getAttribute("id"), element.getAttribute("label"), element.getAttribute("category"), //-NLS-1$ //-NLS-2$ //-NLS-3$
					element.getAttribute("severity"), new HashMap<String, String>()); //-NLS-1$
		}
		loadCustomCategories();
		loadCustomRules();
	}

	/** A category belongs to the provider it names, or to the provider of its parent category. */
	private void addCategory(String id, String label, String providerId, String parentId) {
		AbstractAnalysisProvider provider = providerId != null ? providers.get(providerId)
				: categoryProviders.get(categories.get(parentId));
		if (provider != null && !categories.containsKey(id)) {
			DefaultAnalysisCategory category = new DefaultAnalysisCategory(id, label);
			categories.put(id, category);
			categoryProviders.put(category, provider);
			provider.getCategories().add(category);
		}
	}

	/** Makes the rule of an analysisRule or analysisRuleTemplate element, its parameters set from the given values or their defaults. */
	private AbstractAnalysisRule addRule(IConfigurationElement element, String id, String label, String categoryId,
			String severity, Map<String, String> values) {
		DefaultAnalysisCategory category = categories.get(categoryId);
		if (category == null || rules.containsKey(id)) {
			return null;
		}
		try {
			AbstractAnalysisRule rule = (AbstractAnalysisRule) element.createExecutableExtension("class"); //-NLS-1$
			rule.init(id, label, severity == null ? 1 : Integer.parseInt(severity), categoryProviders.get(category));
			for (IConfigurationElement parameter : element.getChildren("analysisParameter")) { //-NLS-1$
				String name = parameter.getAttribute("name"); //-NLS-1$
				rule.addParameter(new AnalysisParameter(name, values.getOrDefault(name, parameter.getAttribute("value")))); //-NLS-1$
			}
			category.getRules().add(rule);
			rules.put(id, rule);
			return rule;
		} catch (CoreException e) {
			Log.severe(id, e);
			return null;
		}
	}

	/** A rule made from a rule template: the category, the severity and the template's parameter values. */
	public AbstractAnalysisRule createRule(String templateId, String id, String label, String categoryId, String severity,
			Map<String, String> values) {
		IConfigurationElement template = templates.get(templateId);
		return template == null ? null : addRule(template, id, label, categoryId, severity, values);
	}

	public AbstractAnalysisRule getRule(String id) {
		return rules.get(id);
	}

	public DefaultAnalysisCategory getCategory(String id) {
		return categories.get(id);
	}

	/** Reads the custom categories of the state folder: properties files with id, label and category (the parent). */
	public void loadCustomCategories() {
		for (Properties custom : readCustom("categories")) { //-NLS-1$
			addCategory(custom.getProperty("id"), custom.getProperty("label"), null, custom.getProperty("category")); //-NLS-1$ //-NLS-2$ //-NLS-3$
		}
	}

	/**
	 * Reads the custom rules of the state folder: properties files with id, label, template, category, severity;
	 * the other keys are the values of the template's parameters.
	 */
	public void loadCustomRules() {
		for (Properties custom : readCustom("rules")) { //-NLS-1$
			Map<String, String> values = new HashMap<String, String>();
			for (String key : custom.stringPropertyNames()) {
				values.put(key, custom.getProperty(key));
			}
			createRule(custom.getProperty("template"), custom.getProperty("id"), custom.getProperty("label"), //-NLS-1$ //-NLS-2$ //-NLS-3$
					custom.getProperty("category"), custom.getProperty("severity"), values); //-NLS-1$ //-NLS-2$
		}
	}

	private List<Properties> readCustom(String folder) {
		List<Properties> result = new ArrayList<Properties>();
		File[] files = new File(AnalysisCorePlugin.getDefault().getStateLocation().toFile(), folder).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				Properties properties = new Properties();
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
					result.add(properties);
				} catch (IOException e) {
					Log.severe(file.getName(), e);
				}
			}
		}
		return result;
	}

	/** Runs the selected rules over the scope: each provider collects its resources and keeps its results in the history. */
	public AnalysisHistory analyze(List<IResource> scope, Set<String> ruleIds, IProgressMonitor monitor) {
		AnalysisHistory history = new AnalysisHistory(scope, ruleIds);
		AnalysisDataCollectorsManager.start(history);
		for (AbstractAnalysisProvider provider : providers.values()) {
			if (!provider.getSelectedCategories(history).isEmpty()) {
				List<AbstractAnalysisRule> selected = new ArrayList<AbstractAnalysisRule>();
				for (DefaultAnalysisCategory category : provider.getSelectedCategories(history)) {
					for (AbstractAnalysisRule rule : category.getRules()) {
						if (history.isSelected(rule.getId())) {
							selected.add(rule);
						}
					}
				}
				provider.preAnalyze(history);
				for (AbstractAnalysisRule rule : selected) {
					rule.preAnalyze(history);
				}
				provider.analyze(monitor, history);
				for (AbstractAnalysisRule rule : selected) {
					rule.postAnalyze(history);
				}
				provider.postAnalyze(history);
			}
		}
		return history;
	}
}
