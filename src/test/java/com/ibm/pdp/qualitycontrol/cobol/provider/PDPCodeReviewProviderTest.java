/*
 * Drives the COBOL code review provider by hand over files written to a temporary folder. file
 * wraps each one in a proxied workspace file, and review registers two error rules in one
 * category. review then calls preAnalyze, createCodeReviewResource for each file and postAnalyze,
 * in that order, before reading the results from the history. The tests compare each result's
 * rule, resource and line, or its line and start offset.
 */
package com.ibm.pdp.qualitycontrol.cobol.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.qualitycontrol.cobol.rules.AnalyzeCobolMustBeParseable;
import com.ibm.pdp.qualitycontrol.cobol.rules.AnalyzeCobolSyntaxError;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.category.DefaultAnalysisCategory;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.Document;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A COBOL file that cannot be parsed and one with a syntax error are reported by the analysis error category. */
class PDPCodeReviewProviderTest {

	/**
	 * JUnit gives each test a fresh folder, so files of the same name in two tests don't clash.
	 */
	@TempDir
	File folder;

	private IFile file(String name, String text) throws Exception {
		File location = new File(folder, name);
		Files.writeString(location.toPath(), text);
		// The proxy answers the workspace path under /Cobol, the real file location, the name and
		// the name's hash. Any other call answers whether its first argument is this same proxy,
		// which serves equals.
		return (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> method.getName().equals("getFullPath") ? new Path("/Cobol/" + name) //$NON-NLS-1$ //$NON-NLS-2$
						: method.getName().equals("getLocation") ? new Path(location.getPath()) //$NON-NLS-1$
								: method.getName().equals("getName") ? name //$NON-NLS-1$
										: method.getName().equals("hashCode") ? name.hashCode() : proxy == args[0]); //$NON-NLS-1$
	}

	/** Reviews the files with the analysis error category and returns its results. */
	private List<AbstractAnalysisResult> review(IFile... files) throws Exception {
		// Contributes an empty plugin description under a test id to the registry before the
		// provider is created.
		TestExtensionRegistry.contribute("com.ibm.pdp.qualitycontrol.cobol.provider.test", "<plugin/>"); //$NON-NLS-1$ //$NON-NLS-2$
		PDPCodeReviewProvider provider = new PDPCodeReviewProvider();
		provider.init("provider", "COBOL"); //$NON-NLS-1$ //$NON-NLS-2$
		DefaultAnalysisCategory errors = new DefaultAnalysisCategory("rpp.codereview.cobol.category.error.analyze", "Errors"); //$NON-NLS-1$ //$NON-NLS-2$
		provider.getCategories().add(errors);
		AbstractAnalysisRule parseable = new AnalyzeCobolMustBeParseable();
		// Each rule gets the same provider and an id that the history's rule-id set also names,
		// here "parseable" and "syntax".
		parseable.init("parseable", "Must be parseable", 1, provider); //$NON-NLS-1$ //$NON-NLS-2$
		AbstractAnalysisRule syntax = new AnalyzeCobolSyntaxError();
		syntax.init("syntax", "Syntax error", 1, provider); //$NON-NLS-1$ //$NON-NLS-2$
		errors.getRules().add(parseable);
		errors.getRules().add(syntax);
		AnalysisHistory history = new AnalysisHistory(new ArrayList<>(), Set.of("parseable", "syntax")); //$NON-NLS-1$ //$NON-NLS-2$

		provider.preAnalyze(history);
		for (IFile file : files) {
			// Each document holds the file's contents as written to disk, reached through the
			// proxy's location.
			provider.createCodeReviewResource(file, new Document(Files.readString(file.getLocation().toFile().toPath())),
					null, new NullProgressMonitor(), false);
		}
		// Results are read from the history only after postAnalyze has run.
		provider.postAnalyze(history);
		return history.getResults();
	}

	@Test
	void unparseableFileAndSyntaxErrorAreReportedAfterTheAnalysis() throws Exception {
		String text = "       IDENTIFICATION DIVISION.\n       PROGRAM-ID. B.\n       PROCEDURE DIVISION.\n" //$NON-NLS-1$
				+ "           MOVE A TO B.\n           FOO.\n"; //$NON-NLS-1$
		List<String> found = new ArrayList<>();
		for (AbstractAnalysisResult result : review(file("A.cbl", "NOT COBOL\n"), file("B.cbl", text))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			found.add(result.getOwner().getId() + " " + ((CodeReviewResult) result).getResourceName() + ":" //$NON-NLS-1$ //$NON-NLS-2$
					+ ((CodeReviewResult) result).getLineNumber());
		}
		assertEquals(List.of("parseable /Cobol/A.cbl:1", "syntax /Cobol/B.cbl:5"), found); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void syntaxErrorsOnTheFirstTwoLinesArePlacedAtTheirLines() throws Exception {
		String first = "       PROCEDURE DIVISION. FOO."; //$NON-NLS-1$
		List<String> found = new ArrayList<>();
		for (AbstractAnalysisResult result : review(file("C.cbl", first + "\n           BAR.\n"))) { //$NON-NLS-1$ //$NON-NLS-2$
			found.add(((CodeReviewResult) result).getLineNumber() + "@" + ((CodeReviewResult) result).getStart()); //$NON-NLS-1$
		}
		// The first error starts at offset 0. The second starts where the second line does: the 31
		// characters of the first line plus the separator length, so 32 with a one-character
		// separator.
		assertEquals(List.of("1@0", "2@" + (first.length() + System.lineSeparator().length())), found); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
