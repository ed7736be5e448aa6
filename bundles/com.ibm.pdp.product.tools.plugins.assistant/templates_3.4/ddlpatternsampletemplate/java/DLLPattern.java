/*
 * Declares the pattern sample.ddl.pattern, version 1.0.0, which also implements the Eclipse
 * early-startup hook. Every capability check answers false. The text processor, launcher, design
 * lookups, generation result, messages and identifiers are all null. hookJustBeforeSave and
 * earlyStartup do nothing, so this class holds no state and has no call order to respect.
 */
package $packageName$;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IPattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IStartup;

/**
 * The sample DDL pattern, sample.ddl.pattern: its micro-patterns are handled by
 * DLLMicroPatternHandler.
 */
public class DLLPattern implements IPattern, IStartup {

	public String getName() {
		return "sample.ddl.pattern"; //$$NON-NLS-1$$
	}

	public String getVersion() {
		return "1.0.0"; //$$NON-NLS-1$$
	}

	public ITextProcessorExtension getTextProcessorExtension() {
		return null;
	}

	public IGeneratorLauncher getGeneratorLauncher() {
		return null;
	}

	/**
	 * Answers false for any file id, so this pattern claims no file for generation.
	 */
	public boolean canGenerate(String fileId) {
		return false;
	}

	public boolean canOverwriteGeneratedFileFromOtherDesign() {
		return false;
	}

	public boolean isDesignValidForGeneration(Object design) {
		return false;
	}

	public String getDesignName(Object design) {
		return null;
	}

	public Object getDesign(String name) {
		return null;
	}

	/**
	 * Returns null instead of a generation result for any design root and never reports progress
	 * to the monitor.
	 */
	public IGenResult generate(Object designRoot, IProgressMonitor monitor) {
		return null;
	}

	public void hookJustBeforeSave(IController controller) {
	}

	public String getDetailedMessageForInvalidDesign() {
		return null;
	}

	public String getGenerationMenuName() {
		return null;
	}

	public String getGeneratedInfoIdentifier(CharSequence text) {
		return null;
	}

	public String getGeneratedInfoIdentifier(IGeneratedInfo generatedInfo) {
		return null;
	}

	public void earlyStartup() {
	}
}
