package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.dataBaseBlock.model.PacbaseSegment;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PacToW1ModelDataBaseBlock {

	public static final String	copyright					= "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	private PacBlockBase							blockBase;

	/**
	 * project Name
	 */
	private String									project;

	/**
	 * Transformation result : output file
	 */
	private File									w1ResultFile;

	private EL00PacbaseAndKernelVisitor				w1pkvisitor;

	/** The ples. */
	private PacbaseLinksEntitiesService				ples;

	/**
	 * {@code Constructor}: PacToW1ModelDataBaseBlock + tranformation Pacbase model to W1 model
	 * @param proj (project name)
	 * @param bb (block base to transform)
	 */
	public PacToW1ModelDataBaseBlock(String proj, PacBlockBase bb) {
		project = proj;
		blockBase = bb;
		// The whole transformation runs inside the constructor. Field initializers such as
		// ebcdicCmp have already run by then, so writeTempFile can use the comparator.
		transformToW1Model();
	}

	/*
	 * sort DBD lines in EBCDIC order
	 */
	final Comparator<PacbaseSegment>	ebcdicCmp			= new Comparator<PacbaseSegment>() {
																	// Every segment's toString() must be at least 27
																	// characters long, or substring throws
																	// StringIndexOutOfBoundsException. Characters past
																	// position 27 never affect the order.
																	@Override
																	public int compare(PacbaseSegment object1, PacbaseSegment object2) {
																		// compare the first 27 characters of the lines
																		int comparison = EBCDICCompare.stringCompare(object1
																				.toString()
																				.substring(0, 27), object2.toString()
																				.substring(0, 27));
																		return comparison;
																	}
																};

	/**
	 * Get the Pacbase links entities service
	 * @return the Pacbase links entities service - Nelle non nul
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// The service is created on first use and kept, so this never returns null and every later
		// call shares one instance.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}

	protected File getW1ResultFile() {
		return w1ResultFile;
	}

	protected void setW1ResultFile(File resultFile) {
		w1ResultFile = resultFile;
	}

	private void handleException(Exception exc) {
		System.out.println("*** ERROR ***");
		exc.printStackTrace();
		System.out.println("*** ***** ***");
	}

	/**
	 * Transform Pacbase model to W1 model
	 */
	private void scanPacbaseModel() {
		// Visit order is the generation parameter, the block, its own GG lines, each DH line
		// followed by its GG lines, then each DC line followed by its GG lines. Elements of a GG
		// list that are not PacGLine are skipped.
		w1pkvisitor = new EL00PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		w1pkvisitor.setNameOfProject(project);
		w1pkvisitor.doSwitch(blockBase.getGenerationParameter());
		w1pkvisitor.doSwitch(blockBase);

		// find all Objects attached to header block
		Iterator ggLinesIterator = blockBase.getGGLines().iterator();
		while (ggLinesIterator.hasNext()) {
			Object obj = ggLinesIterator.next();
			if (obj instanceof PacGLine) {
				w1pkvisitor.doSwitch((PacGLine) obj);
			}
		}
		Iterator dhLinesIterator = blockBase.getDHLines().iterator();
		while (dhLinesIterator.hasNext()) {
			PacDHLine pdhl = (PacDHLine) dhLinesIterator.next();
			w1pkvisitor.doSwitch(pdhl);

			Iterator dhggLinesIterator = pdhl.getGGLines().iterator();
			while (dhggLinesIterator.hasNext()) {
				Object obj = dhggLinesIterator.next();
				if (obj instanceof PacGLine) {
					w1pkvisitor.doSwitch((PacGLine) obj);
				}
			}
		}

		Iterator dcLinesIterator = blockBase.getDCLines().iterator();
		while (dcLinesIterator.hasNext()) {
			PacDCLine pdcl = (PacDCLine) dcLinesIterator.next();
			w1pkvisitor.doSwitch(pdcl);

			Iterator dcggLinesIterator = pdcl.getGGLines().iterator();
			while (dcggLinesIterator.hasNext()) {
				Object obj = dcggLinesIterator.next();
				if (obj instanceof PacGLine) {
					w1pkvisitor.setLastGG(false);
					// Set last GG flag
					if (pdcl.getGGLines().indexOf(obj) == pdcl.getGGLines().size() - 1) {
						w1pkvisitor.setLastGG(true);
					}
					w1pkvisitor.doSwitch((PacGLine) obj);
				}
			}
		}
		Iterator drLinesIterator = blockBase.getDRLines().iterator();
		while (drLinesIterator.hasNext()) {
			PacDRLine line = (PacDRLine) drLinesIterator.next();
		}
	}

	/**
	 * Launch transformation generation
	 */
	private void transformToW1Model() {
		try {
			// parse the Pacbase Ljb model an transform it in W1 model
			scanPacbaseModel();
			// write the W1 file in temp directory
			writeTempFile();
		}
		catch (Exception e) {
			handleException(e);
			Util.rethrow(e);
		}
	}

	/**
	 * Write intermediate model in a temporary file
	 */
	private void writeTempFile() {
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("dbd", true);

		try (FileWriter fileOutStream = new FileWriter(w1ResultFile);
				PrintWriter w1OutStream = new PrintWriter(fileOutStream)) {
			List<PacbaseSegment> lines = w1pkvisitor.getDataBlockBaseLines();
			// sort all DBD lines in EBCDIC order
			Collections.sort(lines, ebcdicCmp);
			Iterator<PacbaseSegment> listToWrite = lines.iterator();

			while (listToWrite.hasNext()) {
				PacbaseSegment line = listToWrite.next();
				String lineText = line.getCompleteContentForSegment().trim();
				w1OutStream.write(lineText + System.getProperty("line.separator"));
			}
			// PrintWriter reports write failures through checkError rather than by throwing, so
			// the catch below never sees them.
		}
		catch (Exception e) {
			System.out.println("Erreur write DBD");
			e.printStackTrace();

			Util.rethrow(e);
		}
	}
}
