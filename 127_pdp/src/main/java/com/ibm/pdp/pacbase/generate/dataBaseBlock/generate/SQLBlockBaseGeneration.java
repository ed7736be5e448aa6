package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseGenerationElementImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromGuideImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromVirtualImpl;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * DataBlockBase generation
 * 
 * 
 */
public class SQLBlockBaseGeneration {

	private PacBlockBase blockBase;
	private String projet;
	private static boolean _trace = false;
	private VisitorSQLBlockBase visitor;
	private String destination;
	private String option;
	private PacbaseLinksEntitiesService ples;

	/**
	 * constructor
	 * 
	 * @param bb
	 * @param pjt
	 * @param dest
	 * @param optionParam
	 */
	public SQLBlockBaseGeneration(PacBlockBase bb, String pjt, String dest, String optionParam) {
		blockBase = bb;
		projet = pjt;
		destination = dest;
		option = optionParam;
		// The resolving mode is set to 3 for generation and then restored to its previous value.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	/**
	 * Visits the block base and its lines to build the SQL generation lines.
	 */
	private void generateSQLBlockBase() {

		visitor = new VisitorSQLBlockBase(getPacLinksEntitiesService());
		visitor.setNameOfProject(projet);
		visitor.setOption(option);

		// generation state depend on the type option
		String blockBaseType = PacTransformationBlockBaseType.transformBlockBaseType(blockBase.getBlockType());
		// Option C3 generates only for block types Q2 and QS. Option C4 generates only for Q2, QN,
		// QP and QS. Any other option always generates. Sections are emitted in the order GP, GB,
		// GO, GG, DR.
		if (!(option.equals("C3") && !blockBaseType.equals("Q2") && !blockBaseType.equals("QS"))) {
			if (!(option.equals("C4") && !blockBaseType.equals("Q2") && !blockBaseType.equals("QN") && !blockBaseType.equals("QP") && !blockBaseType
					.equals("QS"))) {

				// GP

				visitor.doSwitch(blockBase.getGenerationParameter());

				// GB

				visitor.doSwitch(blockBase);

				// GO
				Iterator goLinesIterator = blockBase.getGOLines().iterator();
				while (goLinesIterator.hasNext()) {
					Object obj = goLinesIterator.next();
					if (obj instanceof PacGLine) {
						visitor.doSwitch((PacGLine) obj);
					}
				}

				// GG
				// No "create database" is needed when a guide or virtual GG line
				// has the internal line number 150000
				for (int i = 0; i < blockBase.getGGLines().size(); i++) {
					if ((blockBase.getGGLines().get(i) instanceof PacGenerationElementFromGuideImpl)
							|| (blockBase.getGGLines().get(i) instanceof PacGenerationElementFromVirtualImpl)) {
						PacBlockBaseGenerationElementImpl gg = (PacBlockBaseGenerationElementImpl) blockBase.getGGLines()
								.get(i);

						// The internal number is the line times 1000 plus the sub-line, so 150000
						// means line 150, sub-line 0. Only guide or virtual GG lines are checked,
						// and the first match stops the search.
						if (getInternalLineNumber(gg) == 150000) {
							visitor.setCreateDatabaseNecessaryForGG(false);
							break;
						}
					}
				}

				// Put pgl (source for last GG)
				Iterator ggLinesIterator = blockBase.getGGLines().iterator();

				PacGLineImpl memoPgl = null;
				while (ggLinesIterator.hasNext()) {
					// Every GG line must be a PacGLineImpl, or this cast throws. memoPgl ends as
					// the last guide or virtual line, or null if there is none.
					PacGLineImpl pgl = (PacGLineImpl) ggLinesIterator.next();
					if (((pgl instanceof PacGenerationElementFromVirtualImpl))
							|| ((pgl instanceof PacGenerationElementFromGuideImpl))) {

						memoPgl = pgl;

					}

				}

				// knowing which one is the first PacBlockBaseGenerationElement pacGGLine is the use of the exec switch
				for (int i = 0; i < blockBase.getGGLines().size(); i++) {
					// Records the index of the first PacBlockBaseGenerationElementImpl. With no
					// such line, no rank is set.
					if ((blockBase.getGGLines().get(i) instanceof PacBlockBaseGenerationElementImpl)) {

						visitor.setRankCreateDataBase(i);
						break;
					}
				}

				ggLinesIterator = blockBase.getGGLines().iterator();
				while (ggLinesIterator.hasNext()) {
					Object obj = ggLinesIterator.next();
					// The last-GG flag is raised just before that line is visited and is not
					// cleared in this loop.
					if (obj.equals(memoPgl)) {
						visitor.setLastGG(true);
					}

					if (obj instanceof PacGLine) {
						visitor.doSwitch((PacGLine) obj);
					}
				}

				// DR

				Iterator drLinesIterator = blockBase.getDRLines().iterator();

				// Case where there is K line after a T line
				if ((option.equals("C1") || option.equals("C2"))
						&& (blockBaseType.equals("QC") || blockBaseType.equals("QR"))) {
					List<Object> newdrLines = createDRLinesForQCQR(drLinesIterator);
					Iterator<Object> newdrLineIterator = newdrLines.iterator();
					while (newdrLineIterator.hasNext()) {
						Object obj = newdrLineIterator.next();
						if (obj instanceof PacDRLine) {
							visitor.doSwitch((PacDRLine) obj);
						}
					}
				}

				else {
					while (drLinesIterator.hasNext()) {
						Object obj = drLinesIterator.next();
						if (obj instanceof PacDRLine) {
							visitor.doSwitch((PacDRLine) obj);
						}
					}
				}

				// write the final punctuation if it's a case QC or QR
				if ((blockBaseType.equals("QC") || blockBaseType.equals("QR"))) {
					// QC and QR blocks end with ";". QC also gets an execute after it.
					visitor.getWriteGeneration().writePonctuation(";");
					// if QC a execute has to been added
					if (blockBaseType.equals("QC")) {
						visitor.getWriteGeneration().writeExecute();
					}

				}

			}
		}
	}

	/**
	 * Builds the DR line list for QC/QR blocks: K lines are placed before the pending lines that follow the last T line,
	 * and a reference is recorded for them.
	 * 
	 * @param drLinesIterator
	 * @return the reordered DR lines
	 */
	private List<Object> createDRLinesForQCQR(Iterator drLinesIterator) {

		// A T line flushes the pending lines and then itself. A K line is output at once, ahead of
		// any pending lines. For example, T1, A, K gives T1, K, A, and a reference is recorded for
		// T1. A K line with nothing pending records no reference, and before any T the name is
		// null. Remaining pending lines go last, and objects that are not DR lines are dropped.
		List<Object> newdrLines = new ArrayList<Object>();
		List<Object> InterimList = new ArrayList<Object>();
		String DRTName = null;

		while (drLinesIterator.hasNext()) {
			Object obj = drLinesIterator.next();

			if (obj instanceof PacDRLine) {
				PacDRLine pdrl = (PacDRLine) obj;

				if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)) {
					DRTName = pdrl.getDataBaseObjectExternalName();

					InterimList.add(obj);

					Iterator<Object> it = InterimList.iterator();
					while (it.hasNext()) {
						newdrLines.add(it.next());
					}

					InterimList = new ArrayList<Object>();

				} else if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
					newdrLines.add(obj);

					if (InterimList.size() > 0)
						visitor.addReferenceForKLine(DRTName);
				} else {
					InterimList.add(obj);
				}
			}
		}

		Iterator<Object> it = InterimList.iterator();
		while (it.hasNext()) {
			newdrLines.add(it.next());
		}

		return newdrLines;
	}

	/**
	 * @return Returns the pacBlockBase instance.
	 */
	public PacBlockBase getBlockBase() {

		return blockBase;

	}

	/**
	 * Get the references result map
	 * 
	 * @return the references result map
	 */
	public Map<String, String> getReferencesResult() {
		// The getter creates the service on demand, so this branch always runs.
		if (getPacLinksEntitiesService() != null) {
			return getPacLinksEntitiesService().getReferencesResult();
		}
		return null;
	}

	/**
	 * @return the pacLinksEntitiesService
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}

	/**
	 * @return Returns the project.
	 */
	private String getProject() {
		return projet;
	}

	/**
	 * Init method
	 */
	private void init() {
		try {
			String parm = System.getProperty("trace");
			if (parm.equalsIgnoreCase("yes")) {
				_trace = true;
			}
		} catch (Exception e) {
			_trace = false;
		}

		// writeTempFile reads the visitor that generateSQLBlockBase creates, so the order matters.
		try {
			generateSQLBlockBase();
			writeTempFile();
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
	}

	/**
	 * Write the generated lines to the destination file
	 */

	private void writeTempFile() {

		IPath path = new Path(destination);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < visitor.getWriteGeneration().getGenerationLines().size(); i++) {

			// Each line is followed by the platform line separator, and the text is encoded with
			// the default charset.
			sb.append((String) visitor.getWriteGeneration().getGenerationLines().get(i) + System.getProperty("line.separator"));

		}
		InputStream stream = new ByteArrayInputStream(sb.toString().getBytes());

		try {
			if (file.exists()) {
				// An existing destination is overwritten, otherwise it is created. A CoreException
				// is printed and rethrown.
				file.setContents(stream, 0, new NullProgressMonitor());
			} else {
				file.create(stream, 1, new NullProgressMonitor());
			}
		} catch (CoreException ce) {
			System.out.println("Erreur writeTempFile");
			ce.printStackTrace();
			Util.rethrow(ce);
		}

	}

	private int getInternalLineNumber(PacBlockBaseGenerationElement element) {
		// Example: line 150, sub-line 3 gives 150003.
		return (element.getLineNumber() * 1000) + element.getSubLineNumber();
	}

}
