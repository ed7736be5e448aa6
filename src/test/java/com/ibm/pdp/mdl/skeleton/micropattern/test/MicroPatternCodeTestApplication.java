/*
 * Checks an RPPMPF micro pattern against a real design location from inside Eclipse. It saves a
 * micro-pattern code with one fragment in a design project and writes its metadata. It then
 * regenerates a small COBOL program in which an RPPMPF header naming that code has been typed, and
 * looks for the fragment with its $Call attribute replaced. The outcome is printed as a pass or
 * fail line and a count line, and the exit value is EXIT_OK or 1.
 */
package com.ibm.pdp.mdl.skeleton.micropattern.test;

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
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * In Eclipse: an RPPMPF micro pattern typed in a regenerated program copies the fragment of a
 * micro-pattern code saved in the design project, with its $-attributes replaced.
 */
public class MicroPatternCodeTestApplication implements IApplication {

	/** Hands the design being generated to the handlers, as the generators' extensions do. */
	public static class DesignInContext implements IMicroPatternGenerationExtension {
		/**
		 * Static so that the test can set the design before regeneration; it is read only when an
		 * engine calls start.
		 */
		static RadicalEntity design;
		public void start(IMicroPatternProcessingContext context) {
			// Stores the design in the processing context under this key, where it stays for the
			// rest of the run.
			context.setData("DESIGN_FILE_IN_CONTEXT", design); //$NON-NLS-1$
		}
		public void end(IMicroPatternProcessingContext context) {
		}
	}

	@Override
	public Object start(IApplicationContext context) throws Exception {
		String problem;
		try {
			problem = fragmentIsCopied();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		System.out.println("micropattern: " + (problem == null ? "PASS" : "FAIL " + problem)); //$NON-NLS-1$ //$NON-NLS-2$
		System.out.println("micropattern: " + (problem == null ? 1 : 0) + " passed, " + (problem == null ? 0 : 1) + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return problem == null ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private static String line(String number, String text) {
		return number + String.format("%-66s", text) + "PGM001\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Builds a program with one tag, PGM001, around F10, which holds two numbered lines, and marks
	 * it with the Pacbase batch pattern; a new copy is built for each load.
	 */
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

	private String fragmentIsCopied() throws Exception {
		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		// Listeners stay off while the project is built and the code is saved, and the finally
		// block turns them back on even when a step fails.
		PTModelManager.enableResourceChangeListeners(false);
		MicroPatternCode code = SkeletonFactory.eINSTANCE.createMicroPatternCode();
		try {
			PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
			location.getDesignPath(true);
			code.setName("CALLS"); //$NON-NLS-1$
			code.setType("ALL"); //$NON-NLS-1$
			MicroPatternCodeFragment fragment = SkeletonFactory.eINSTANCE.createMicroPatternCodeFragment();
			fragment.setId("01"); //$NON-NLS-1$
			// $Call is the attribute that the RPPMPF header fills, here with SUBPRG01.
			fragment.setSource("           CALL '$Call'."); //$NON-NLS-1$
			code.getFragments().add(fragment);
			code.setProject("Design"); //$NON-NLS-1$
			code.setPackage(""); //$NON-NLS-1$
			code.setLocation(location.getName());
			code.setMasterStateId(code.getStateId());
			code.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(code);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		// Writes, in the design scope, the document of the wrapper that the location finds for the
		// code's design id in the Design project.
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(code.getDesignId("Design")).getDocument()); //$NON-NLS-1$

		EngineFactory engine = new EngineFactory();
		engine.setExtensionManager(generatedInfo -> {
			PacDefaultTextProcessorExtension extension = new PacDefaultTextProcessorExtension("com.ibm.pdp.pacbase.batch"); //$NON-NLS-1$
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program(engine));
		int at = processor.getText().toString().indexOf("000300"); //$NON-NLS-1$
		processor.replaceText(at, at, "      *!RPPMPF Name=\"CALLS\" Id=\"01\" Call=\"SUBPRG01\"\n"); //$NON-NLS-1$
		// Must be set before setGeneratedInfo, which runs the regeneration.
		DesignInContext.design = code;
		processor.setGeneratedInfo(program(engine));

		String expanded = processor.getText().toString();
		int header = expanded.indexOf("      *!RPPMPF"); //$NON-NLS-1$
		// Success needs the header to be kept and the expanded CALL line to follow it; otherwise
		// the whole text is returned as the problem.
		return header >= 0 && expanded.indexOf("           CALL 'SUBPRG01'.", header) > header ? null //$NON-NLS-1$
				: "the fragment is not copied: " + expanded; //$NON-NLS-1$
	}
}
