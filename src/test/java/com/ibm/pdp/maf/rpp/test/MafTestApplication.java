package com.ibm.pdp.maf.rpp.test;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.turbo.impl.MicroPattern;
import com.ibm.pdp.engine.turbo.impl.MicroPatternProcessingContext;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.menu.IMAFDesignExplorerMenuActionContributor;
import com.ibm.pdp.maf.rpp.menu.internal.MAFDesignExplorerMenuManager;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.segment.CELine;
import com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.MAFModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.rpp.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.rpp.micropattern.MicroPatternGenerationExtension;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, it does the jobs of the
 * model access API through its own classes: a Pacbase program whose G line calls a segment, the
 * segment and the data element of its line, saved in a design project as the new-entity wizard
 * saves them, are read through MAFModelService.getInstance() and walked line by line; and the MAF
 * menu of the design explorer runs the action that this bundle contributes on the explorer's
 * selection; a user micro-pattern handler of the SDK registers the design it reads as a reference
 * of the generation. It prints "maf: N passed, M failed".
 */
public class MafTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	/** The contributed action records the elements it was built for, and whether it ran. */
	public static class RecordingContributor implements IMAFDesignExplorerMenuActionContributor {
		static List<Object> received;
		static boolean ran;

		@Override
		public IAction getAction(List<Object> radicalElements) {
			return new Action("Record") { //$NON-NLS-1$
				@Override
				public void run() {
					received = radicalElements;
					ran = true;
				}
			};
		}
	}

	private final WorkbenchChecks checks = new WorkbenchChecks("maf"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(this::runChecks);
	}

	@Override
	public void stop() {
	}

	private DataElement custNo;

	private void runChecks() {
		checks.check("design", this::saveDesign); //$NON-NLS-1$
		if (custNo == null) {
			return;
		}
		checks.check("model", this::readThroughTheModelService); //$NON-NLS-1$
		checks.check("menu", this::runTheContributedAction); //$NON-NLS-1$
		checks.check("micro-pattern references", this::registerTheDesignOfAUserHandler); //$NON-NLS-1$
	}

	/** A data element, a segment calling it and a program whose G line calls the segment, saved and indexed. */
	private String saveDesign() throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		PlatformUI.getWorkbench().showPerspective(PTPerspective._ID, window);
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		KernelFactory kernel = KernelFactory.eINSTANCE;
		PacbaseFactory pacbase = PacbaseFactory.eINSTANCE;
		DataElement element = kernel.createDataElement();
		element.setDataDescription(kernel.createDataElementDescription());
		DataAggregate segment = kernel.createDataAggregate();
		segment.getExtensions().add(pacbase.createPacDataAggregate());
		DataAggregateDescription description = kernel.createDataAggregateDescription();
		DataCall call = kernel.createDataCall();
		call.setDataDefinition(element);
		call.getExtensions().add(pacbase.createPacDataCall());
		description.getComponents().add(call);
		segment.setDataDescription(description);
		PacProgram program = pacbase.createPacProgram();
		PacGLine line = pacbase.createPacGLine();
		line.setLineType("C"); //$NON-NLS-1$
		line.setDescription("customer record"); //$NON-NLS-1$
		line.setLinkedEntity(segment);
		program.getGCLines().add(line);
		create(location, element, "CUSTNO"); //$NON-NLS-1$
		create(location, segment, "CU10"); //$NON-NLS-1$
		create(location, program, "PGM001"); //$NON-NLS-1$
		// the explorer indexes the saved files again in its delayed job
		WorkbenchChecks.settle(5000, PTModelLabel.getString(PTModelLabel._INDEXING_JOB));
		if (location.getElement(element.getDesignId(PROJECT)) == null) {
			return "the explorer model does not hold CUSTNO"; //$NON-NLS-1$
		}
		custNo = element;
		return null;
	}

	/** PTRadicalEntityWizard.performFinish for an entity of the wizard's page fields. */
	private static void create(PTLocation location, RadicalEntity entity, String name) throws Exception {
		entity.setProject(PROJECT);
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(PROJECT, location.getName(), ""); //$NON-NLS-1$
			location.getDesignPath(true);
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		List<Reference> references = location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(PROJECT)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
	}

	/** The program read through the API: its G line leads to the segment, whose line leads to the data element. */
	private String readThroughTheModelService() {
		IMAFModelService service = MAFModelService.getInstance();
		Program program = service.getProgram(PROJECT, "", "PGM001"); //$NON-NLS-1$ //$NON-NLS-2$
		if (program == null) {
			return "the service does not find PGM001"; //$NON-NLS-1$
		}
		List<GLine> lines = program.getGCLines();
		if (lines == null || lines.size() != 1 || !"C".equals(lines.get(0).getLineType())) { //$NON-NLS-1$
			return "PGM001 has the G lines " + lines; //$NON-NLS-1$
		}
		RadicalElement linked = lines.get(0).getLinkedEntity();
		if (!(linked instanceof StandardSegment) || !"CU10".equals(linked.getName())) { //$NON-NLS-1$
			return "the G line of PGM001 calls " + linked; //$NON-NLS-1$
		}
		StandardSegment segment = service.getStandardSegment(PROJECT, "", "CU10"); //$NON-NLS-1$ //$NON-NLS-2$
		if (segment == null || !PROJECT.equals(segment.getProject())) {
			return "the service does not find the segment CU10"; //$NON-NLS-1$
		}
		List<CELine> fields = segment.getCELines();
		if (fields.size() != 1 || !(fields.get(0) instanceof DataElementComponent)) {
			return "CU10 has the lines " + fields; //$NON-NLS-1$
		}
		String called = ((DataElementComponent) fields.get(0)).getDataElement().getName();
		if (!"CUSTNO".equals(called)) { //$NON-NLS-1$
			return "the line of CU10 calls " + called; //$NON-NLS-1$
		}
		return service.getProgram(PROJECT, "", "CU10") == null ? null : "a segment is read as a program"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The MAF menu of the explorer's context menu holds the contributed action for the selected data element. */
	private String runTheContributedAction() {
		PTElement selected = (PTElement) PTModelManager.getLocation(LOCATION).getElement(custNo.getDesignId(PROJECT));
		PTViewService.setSelection(new StructuredSelection(selected));
		if (PTViewService.getSelection().getFirstElement() != selected) {
			return "the explorer does not select CUSTNO"; //$NON-NLS-1$
		}
		IPTActionContributor manager = null;
		for (IPTActionContributor contributor : PTModelManager.getActionContributors()) {
			if (contributor instanceof MAFDesignExplorerMenuManager) {
				manager = contributor;
			}
		}
		if (manager == null) {
			return "the explorer has no MAF menu contributor"; //$NON-NLS-1$
		}
		MenuManager menu = new MenuManager();
		manager.menuAboutToShow(menu);
		IContributionItem item = menu.find(MAFDesignExplorerMenuManager.MAFActionGroup._ID);
		if (!(item instanceof IMenuManager)) {
			return "the context menu has no MAF menu"; //$NON-NLS-1$
		}
		List<IAction> actions = new ArrayList<IAction>();
		for (IContributionItem entry : ((IMenuManager) item).getItems()) {
			if (entry instanceof ActionContributionItem) {
				actions.add(((ActionContributionItem) entry).getAction());
			}
		}
		if (actions.size() != 1) {
			return "the MAF menu holds " + actions.size() + " actions"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		actions.get(0).run();
		if (!RecordingContributor.ran || RecordingContributor.received.size() != 1) {
			return "the action ran on " + RecordingContributor.received; //$NON-NLS-1$
		}
		Object element = RecordingContributor.received.get(0);
		String name = element instanceof RadicalElement ? ((RadicalElement) element).getName()
				: element instanceof RadicalEntity ? ((RadicalEntity) element).getName() : null;
		return "CUSTNO".equals(name) ? null : "the action ran on " + element; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The generation extension that the framework loads for every pattern registers, once, the
	 * design that a user handler of the SDK reads, in the micro-pattern's processing context.
	 */
	private String registerTheDesignOfAUserHandler() {
		MicroPatternGenerationExtension extension = null;
		for (IMicroPatternGenerationExtension loaded : PdpPatternManager.loadMicroPatternGenerationExtensions("com.ibm.pdp.maf.rpp.test.pattern")) { //$NON-NLS-1$
			if (loaded instanceof MicroPatternGenerationExtension) {
				extension = (MicroPatternGenerationExtension) loaded;
			}
		}
		if (extension == null) {
			return "the framework loads no generation extension of the SDK"; //$NON-NLS-1$
		}
		RadicalElement segment = MAFModelService.getInstance().getStandardSegment(PROJECT, "", "CU10"); //$NON-NLS-1$ //$NON-NLS-2$
		MicroPatternProcessingContext context = new MicroPatternProcessingContext(null, false);
		MicroPattern microPattern = new MicroPattern();
		microPattern.setContext(context);
		AbstractSimpleMicroPatternHandler handler = new AbstractSimpleMicroPatternHandler() {
			@Override
			public String getId() {
				return "USER"; //$NON-NLS-1$
			}

			@Override
			public String process(IMicroPattern pattern, RadicalElement element) {
				return null;
			}

			@Override
			public List<Object> getReferencedEntities(IMicroPattern pattern) {
				return null;
			}
		};
		extension.start(context);
		handler.registerReference(microPattern, segment);
		handler.registerReference(microPattern, segment);
		extension.end(context);
		List<Object> references = new ArrayList<Object>();
		for (Iterator<Object> i = context.generationReferenceIterator(); i.hasNext();) {
			references.add(i.next());
		}
		if (references.size() != 1) {
			return "the handler registered " + references; //$NON-NLS-1$
		}
		com.ibm.pdp.framework.Reference reference = (com.ibm.pdp.framework.Reference) references.get(0);
		return "CU10".equals(reference.getName()) && "dataaggregate".equals(reference.getType()) && PROJECT.equals(reference.getProject()) //$NON-NLS-1$ //$NON-NLS-2$
				? null : "the handler registered " + reference; //$NON-NLS-1$
	}
}
