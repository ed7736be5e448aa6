/*
 * Supplies the labels, icons, fixed font and tooltips for the viewers that list a block base's DH,
 * DC and DR lines and the K lines under DR lines. The constructor decides which of the three
 * viewer fields is set, and that choice picks the column layout. getColumnText, getColumnImage and
 * getFirstColumnData test which single viewer is non-null, then match each TreeColumn's data key
 * to a small per-column getter. Each getter returns "" when the element is the wrong line type or
 * the value is missing. Icons combine the line's own marker severity, checked only when the editor
 * is editable, with the problem severity of its linked segments. Tooltips list markers, or the
 * line's G lines when there is no marker.
 */
package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DCLineTreeViewer;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DHLineTreeViewer;
import com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase.DRLineTreeViewer;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationGeneratedTransactionType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationKLineOrder;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Pacbase BlockBase Line Label Provider
 */
public class BlockBaseDxLineLabelProvider extends PDPAbstractTreeLabelProvider
implements IFontProvider, ITableLabelProvider, ITableToolTipLabelProvider {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Objects supported
	private static PacDHLine _pacDHLine = PacbaseFactory.eINSTANCE.createPacDHLine();
	/**
	 * Like the DH prototype above, these line instances are never displayed. getImage passes them
	 * to decorateImage in place of the element, so the base icon depends only on the line type and
	 * the overlay carries the element's status.
	 */
	private static PacDCLine _pacDCLine = PacbaseFactory.eINSTANCE.createPacDCLine();
	private static PacDRLine _pacDRLine = PacbaseFactory.eINSTANCE.createPacDRLine();
	private static PacKLine _pacKLine = PacbaseFactory.eINSTANCE.createPacKLine();

	// Decorator
	private PTDecorator _decorator = PTDecorator.getInstance();
	
	// EditorData
	private PTEditorData _editorData;	
	
	/**
	 * The matching constructor sets at most one of these viewers. With none set, getColumnText
	 * falls back to toString, getColumnImage uses column 1 and getFirstColumnData returns "".
	 */
	private DRLineTreeViewer _drLineTree;
	private DCLineTreeViewer _dcLineTree;
	private DHLineTreeViewer _dhLineTree;
	/**
	 * Platform line separator that determineTooltip and formatStringBuilder put before every G
	 * line entry.
	 */
	private static String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

	
	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public BlockBaseDxLineLabelProvider(PTEditorData editorData) {
		super();
		// No viewer is set here, so this provider only serves getText, getImage and getFont in a
		// meaningful way; column text falls back to the element's toString.
		_editorData = editorData;
	}
	
	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public BlockBaseDxLineLabelProvider(PTEditorData editorData, DRLineTreeViewer tree) {
		super();
		_editorData = editorData;	
		// DR layout: columns keyed by DRLineTreeViewer constants, with the icon in column 0.
		_drLineTree = tree;
	}
	
	public BlockBaseDxLineLabelProvider(PTEditorData editorData, DCLineTreeViewer tree) {
		super();
		_editorData = editorData;	
		// DC layout: columns keyed by DCLineTreeViewer constants, with the icon in column 1.
		_dcLineTree = tree;
	}
	
	public BlockBaseDxLineLabelProvider(PTEditorData editorData, DHLineTreeViewer tree) {
		super();
		_editorData = editorData;	
		// DH layout: columns keyed by DHLineTreeViewer constants, with the icon in column 1.
		_dhLineTree = tree;
	}

	
	@Override
	public Image getImage(Object element) {
		// Icon for elements that are none of the four line types; each matching branch below
		// replaces it with a decorated type icon.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
				
		// Corner of the image where the status overlay is drawn
		int decoratorCornerPosition = 3;
		String decoratorFlag = ""; //$NON-NLS-1$
		// -1 means no status yet. When the editor is not editable this is the starting value
		// instead of the line's own markers, and any non-negative severity from a linked segment
		// wins the Math.max below.
		int statusSeverity = -1;
		
		// Entity for LN line (PacDHLine, ...)
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			
			// Check status only if editable
			if (_editorData.isEditable())
			{
				// Severity of the markers on the line itself, resolved against the editor's
				// resolving paths. No marker list is collected here (null), unlike in
				// getColumnToolTipText.
				statusSeverity = PTMarkerManager.checkMarkers(dline_PacDHLine, false, false, _editorData.getResolvingPaths(), null);
				decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Status (error) management from childSegment field
			DataAggregate childSegment = dline_PacDHLine.getSegment();
			// The instanceof test also rejects null, so a line with no child segment keeps its own
			// severity. Otherwise the overlay follows the higher of the two. For example, own
			// severity -1 (not editable) and segment severity 2 give 2 and the overlay key for 2.
			if ( childSegment instanceof DataAggregate) {
			int childSegmentSeverity = childSegment.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0); //$NON-NLS-1$
			statusSeverity = Math.max( statusSeverity, childSegmentSeverity );
			decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Status (error) management from parentSegment field
			DataAggregate parentSegment = dline_PacDHLine.getParent();
			// The parent segment is folded in the same way. The overlay key is recomputed after
			// each step, so the last key always matches the running maximum.
			if ( parentSegment instanceof DataAggregate) {
			int parentSegmentSeverity = parentSegment.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0); //$NON-NLS-1$
			statusSeverity = Math.max( statusSeverity, parentSegmentSeverity );
			decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Decorate the image with residual status of lines (warnings)
			image = _decorator.decorateImage(_pacDHLine, decoratorFlag, decoratorCornerPosition);

		}
		
		// A DC line takes its status from its own markers, its segment and its child segment.
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			
			// Check status only if editable
			if (_editorData.isEditable())
			{
				statusSeverity = PTMarkerManager.checkMarkers(dline_PacDCLine, false, false, _editorData.getResolvingPaths(), null);
				decoratorFlag =_decorator.getOverlayKey(statusSeverity);
			}
			
			// Status (error) management from segment field
			DataAggregate segment = dline_PacDCLine.getSegment();
			// A null segment fails instanceof and leaves the severity as it was.
			if ( segment instanceof DataAggregate) {
			int segmentSeverity = segment.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0); //$NON-NLS-1$
			statusSeverity = Math.max( statusSeverity, segmentSeverity );
			decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Status (error) management from child field
			DataAggregate child = dline_PacDCLine.getChild();
			// The child segment can raise the severity further, never lower it, because of the
			// Math.max.
			if ( child instanceof DataAggregate) {
			int childSeverity = child.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0); //$NON-NLS-1$
			statusSeverity = Math.max( statusSeverity, childSeverity );
			decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Decorate the image with residual status of lines (warnings)
			image = _decorator.decorateImage(_pacDCLine, decoratorFlag, decoratorCornerPosition);
		}
		
		// A DR line takes its status from its own markers, its segment and its referenced table.
		if (element instanceof PacDRLine) {
			PacDRLine rline_PacDRLine = (PacDRLine) element;
			
			// Check status only if editable
			if (_editorData.isEditable())
			{
				statusSeverity = PTMarkerManager.checkMarkers(rline_PacDRLine, false, false, _editorData.getResolvingPaths(), null);
				decoratorFlag =_decorator.getOverlayKey(statusSeverity);
			}
			
			// Status (error) management from segment field
			DataAggregate segment = rline_PacDRLine.getSegment();
			if ( segment instanceof DataAggregate) {
			int segmentSeverity = segment.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0); //$NON-NLS-1$
			statusSeverity = Math.max( statusSeverity, segmentSeverity );
			decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Status (error) management from referenced table field
			DataAggregate referencedTable = rline_PacDRLine.getReferencedTable();
			// The referenced table counts like a segment, so a problem on that table marks the DR
			// line that points to it.
			if ( referencedTable instanceof DataAggregate) {
			int tableSeverity = referencedTable.findMaxProblemSeverity("org.eclipse.core.resources.problemmarker", true, 0); //$NON-NLS-1$
			statusSeverity = Math.max( statusSeverity, tableSeverity );
			decoratorFlag = _decorator.getOverlayKey(statusSeverity);
			}
			
			// Decorate the image with residual status of lines (warnings)
			image = _decorator.decorateImage(_pacDRLine, decoratorFlag, decoratorCornerPosition);
		}
		
		// K lines have no linked segment, so only their own markers, and only when editable, set
		// the overlay. Otherwise the flag stays "".
		if (element instanceof PacKLine) {
			PacKLine kline_PacKLine = (PacKLine) element;
			
			// Check status only if editable
			if (_editorData.isEditable())
			{
				statusSeverity = PTMarkerManager.checkMarkers(kline_PacKLine, false, false, _editorData.getResolvingPaths(), null);
				decoratorFlag =_decorator.getOverlayKey(statusSeverity);
			}
			
			// Decorate the image with residual status of lines (warnings)
			image = _decorator.decorateImage(_pacKLine, decoratorFlag, decoratorCornerPosition);
		}
        
			// Elements that match no branch keep the fallback icon.
			return image;
	}


	/**
	 * Builds a one-line summary of a DH, DC, DR or K line; any other element gives "".
	 */
	@Override
	public String getText(Object element) {
		String proxyName = ""; //$NON-NLS-1$
		// Label used only for a K line that has neither a data element nor a data element
		// description.
		String unknown = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		
		StringBuilder sbret = new StringBuilder(""); //$NON-NLS-1$
		
		if (element instanceof PacDHLine) {
			PacDHLine line = (PacDHLine) element;
			// In a PS-type block base whose line has a PSB or PCB, the label is that proxy name
			// plus " - comment" when the comment is not blank. Otherwise it is "segment - parent",
			// for example "SEG1 - SEG0", or " - SEG0" when only the parent is set. The owner is
			// cast to PacBlockBase, so it must be one.
			if (((PacBlockBase) line.getOwner()).getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL) && line.getPsbOrPcb() != null) {
				sbret.append(line.getPsbOrPcb().getProxyName());
				if(line.getCommentRelatKeyLength().trim().length()!= 0) {
					sbret.append(" - "); //$NON-NLS-1$
					sbret.append(line.getCommentRelatKeyLength());
				}
			} else {
				if (line.getSegment() != null) {
					sbret.append(line.getSegment().getProxyName());
				}
				if (line.getParent() != null) {
					sbret.append(" - "); //$NON-NLS-1$
					sbret.append(line.getParent().getProxyName());
				}
			}
		}
		if (element instanceof PacDCLine) {
			PacDCLine line = (PacDCLine) element;
			// Produces "<record type label>, <name> (<segment> / <child>)". The closing
			// parenthesis depends only on the segment, so a child alone gives "<type>, NAME /
			// CHILD".
			sbret.append(PacEnumerationLabel.getString(PacCodasylRecordTypeValues.class, line.getNetworkRecordType()));
			sbret.append(", "); //$NON-NLS-1$
			sbret.append(line.getDataBaseObjectName());
			if (line.getSegment() != null) {
				sbret.append(" ("); //$NON-NLS-1$
				sbret.append(line.getSegment().getProxyName());
			}
			if (line.getChild() != null) {
				sbret.append(" / "); //$NON-NLS-1$
				sbret.append(line.getChild().getProxyName());
			}
			if (line.getSegment() != null)
				sbret.append(")"); //$NON-NLS-1$
		}
		if (element instanceof PacDRLine) {
			PacDRLine line = (PacDRLine) element;
			// Produces "<SQL record type label>, <external name>", then "(table)" and "(segment)"
			// in that order, each only when set.
			sbret.append(PacEnumerationLabel.getString(PacSQLRecordTypeValues.class, line.getSqlRecordType()));
			sbret.append(", "); //$NON-NLS-1$
			sbret.append(line.getDataBaseObjectExternalName());
			if(line.getReferencedTable()!=null) {
				sbret.append(" ("); //$NON-NLS-1$
				sbret.append(line.getReferencedTable().getProxyName());
				sbret.append(")"); //$NON-NLS-1$
			}
			if (line.getSegment() != null) {
				sbret.append(" ("); //$NON-NLS-1$
				sbret.append(line.getSegment().getProxyName());
				sbret.append(")"); //$NON-NLS-1$
			}
		}
		if (element instanceof PacKLine) {
			PacKLine line = (PacKLine) element;
			// The name falls back from the data element's proxy name, to the description's name,
			// to the unknown label.
			if (line.getDataElement() != null) {
				proxyName = line.getDataElement().getProxyName();
				sbret.append(proxyName);
			} else {
				if(line.getDataElementDescription()!= null) {
					proxyName = line.getDataElementDescription().getName();
					sbret.append(proxyName);
				}
				else {
					sbret.append(unknown);	
				}
			}
			// The suffix depends on the record type of the DR line that holds this K line. A K
			// line found under no DR line gets no suffix.
			PacDRLine drline = getParentLine(line);
			if(drline  != null) {
				// For DR record type A, order A or D shows the drop label, M the modify label and
				// no order the add label.
				if(drline.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL)){
					sbret.append(" ("); //$NON-NLS-1$
					if(line.getOrder().equals(PacKLineOrderValues._A_LITERAL) || line.getOrder().equals(PacKLineOrderValues._D_LITERAL))  {
						sbret.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_DROP));
					} else  {
						if(line.getOrder().equals(PacKLineOrderValues._M_LITERAL)){
							sbret.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_MODIFY));
						} else {
							if(line.getOrder().equals(PacKLineOrderValues._NONE_LITERAL)){
								sbret.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_ADD));
							}
						}
					}
					sbret.append(")"); //$NON-NLS-1$
				} 
				// For DR record type I, the same order values read as ascending, descending or no
				// order.
				if(drline.getSqlRecordType().equals(PacSQLRecordTypeValues._I_LITERAL)){
					sbret.append(" ("); //$NON-NLS-1$
					if(line.getOrder().equals(PacKLineOrderValues._A_LITERAL) )  {
						sbret.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_ASCENDING));
					}else  {
						if(line.getOrder().equals(PacKLineOrderValues._D_LITERAL)){
							sbret.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_DESCENDING));
						} else {
							if(line.getOrder().equals(PacKLineOrderValues._NONE_LITERAL)){
								sbret.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_NO_ORDER));
							}
						}
					}
					sbret.append(")"); //$NON-NLS-1$
				}
			}
			
			
		}
		sbret.trimToSize();
		proxyName = sbret.toString();
		return proxyName;
	}
	
	/**
	 * Scans every DR line of the owning block base and keeps the last one whose K line list
	 * contains this line, or null if none does. The cost grows with the number of DR lines and K
	 * lines. The owner is cast to PacBlockBase.
	 */
	private PacDRLine getParentLine(PacKLine line) {
		PacBlockBase record = (PacBlockBase)line.getOwner();
		Iterator <PacDRLine> iterator = record.getDRLines().iterator();
		PacDRLine drline = null;
		
		while (iterator.hasNext()) {
			PacDRLine next = iterator.next();
			
			if (next.getKLines().contains(line)) {
				drline = next;
			}
		}
		return drline;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		
		// COLONNES DE L'ONGLET DRLine
		if (_drLineTree != null && _dcLineTree == null && _dhLineTree == null)
		{
			// Called for every cell before its text is chosen; its return value is not used here.
			getAccessibility(_drLineTree, element, columnIndex);
			
			// Columns are matched by the key stored in the TreeColumn data, not by position, so
			// the order of these tests does not have to follow the viewer's column order.
			TreeColumn tc = _drLineTree.getTree().getColumn(columnIndex);
			if (tc.getData().equals(DRLineTreeViewer._recordType))
			{
				// Only the first character of the SQL record type label is shown, followed by a
				// space.
				String sql = getSQLRecordType(element);
				
				return sql + " "; //$NON-NLS-1$
			}
			
			if (tc.getData().equals(DRLineTreeViewer._externalName))
			{
				// In the DR layout, only the external name and key type columns report their text
				// length to fillHM.
				String externalName =getDataBaseExternalName(element);
				// HashMap contains the elements's length for height of columns
				_drLineTree.fillHM(tc.getData(),externalName.length());
				
				return externalName;
			}
			
			// The table code is the DR line's segment proxy name.
			if (tc.getData().equals(DRLineTreeViewer._tableCode))
			{
				return getTableCode(element);
			}
			if (tc.getData().equals(DRLineTreeViewer._referencedTable))
			{
				return getReferencedTable(element);
			}
			if (tc.getData().equals(DRLineTreeViewer._keyType))
			{
				String keyType = getKeyType(element);
				// HashMap contains the elements's length for height of columns
				_drLineTree.fillHM(tc.getData(),keyType.length());
				
				return keyType;
			}
			// The text is produced by PacTransformationGeneratedTransactionType from the command
			// generation type.
			if (tc.getData().equals(DRLineTreeViewer._generatedMvtType))
			{
				
				return getGeneratedMvtType(element);
			}
			if (tc.getData().equals(DRLineTreeViewer._order))
			{
				return getOrder(element);
			}
			if (tc.getData().equals(DRLineTreeViewer._dataElementCode))
			{
				
				return getDataElementCode(element);
			}
			// The comments column shows "*" when determineComments finds G lines worth listing,
			// and "" otherwise.
			if (tc.getData().equals(DRLineTreeViewer._comments))
			{
				String comments = ""; //$NON-NLS-1$
				comments = getComments(element);
				
				return comments;
			}
		} 
		
		// COLONNES DE L'ONGLET DCLine
		if (_drLineTree == null && _dcLineTree != null && _dhLineTree == null)
		{
			getAccessibility(_dcLineTree, element, columnIndex);
			
			TreeColumn tc = _dcLineTree.getTree().getColumn(columnIndex);
			// A column whose key is a single space stays blank in this layout.
			if (tc.getData().equals(" "))
			{
				return ""; //$NON-NLS-1$
			}
			
			// The network type is the first character of the record type label.
			if (tc.getData().equals(DCLineTreeViewer._networkType))
			{
				return getNetworkType(element);
			}
			
			if (tc.getData().equals(DCLineTreeViewer._networkName))
			{
				return getNetworkName(element);
			}
			
			// For a DC line, the parent segment column shows getSegment and the child column shows
			// getChild.
			if (tc.getData().equals(DCLineTreeViewer._parentSegment))
			{
				return getParentSegment(element);
			}
			
			if (tc.getData().equals(DCLineTreeViewer._childSegment))
			{
				return getChildSegment(element);
			}
			
			if (tc.getData().equals(DCLineTreeViewer._fromSegment))
			{
				return getFromSegment(element);
			}
			
			if (tc.getData().equals(DCLineTreeViewer._methodName))
			{
				return getMethodeName(element);
			}
			
			if (tc.getData().equals(DCLineTreeViewer._occurences))
			{
				return getOccurences(element);
			}
			
			// In the DC layout, only the area name column reports its text length to fillHM.
			if (tc.getData().equals(DCLineTreeViewer._areaName))
			{
				String an = getAreaName(element);
				// HashMap contains the elements's length for height of columns
				_dcLineTree.fillHM(tc.getData(),an.length());
				
				return an;
			}
			
			if (tc.getData().equals(DCLineTreeViewer._comments))
			{
				String comments = ""; //$NON-NLS-1$
				comments = getComments(element);
				
				return comments;
			}
		}
		
		// COLONNES DE L'ONGLET DHLine
		if (_drLineTree == null && _dcLineTree == null && _dhLineTree != null)
		{
			getAccessibility(_dhLineTree, element, columnIndex);
			
			TreeColumn tc = _dhLineTree.getTree().getColumn(columnIndex);
			// The blank-keyed column stays empty here too.
			if (tc.getData().equals(" "))
			{
				return ""; //$NON-NLS-1$
			}
			
			// The database block column shows the PSB or PCB proxy name.
			if (tc.getData().equals(DHLineTreeViewer._databaseBlock))
			{
				return getDataBaseBlock(element);
			}
			
			// For a DH line, getSegment fills the child column and getParent fills the parent
			// column.
			if (tc.getData().equals(DHLineTreeViewer._childSegment))
			{
				return getChildSegment(element);
			}
			
			if (tc.getData().equals(DHLineTreeViewer._parentSegment))
			{
				return getParentSegment(element);
			}
			
			if (tc.getData().equals(DHLineTreeViewer._relation))
			{
				return getRelation(element);
			}
			
			if (tc.getData().equals(DHLineTreeViewer._indic))
			{
				return getIndicOrOption(element);
			}
			
			// For a DH line, the occurrences column shows the estimated number of links.
			if (tc.getData().equals(DHLineTreeViewer._occurences))
			{
				return getOccurences(element);
			}
			
			// In the DH layout, only the comment column reports its text length to fillHM.
			if (tc.getData().equals(DHLineTreeViewer._comment))
			{
				String comment = getComment(element);
				// HashMap contains the elements's length for height of columns
				_dhLineTree.fillHM(tc.getData(),comment.length());
				
				return comment;
			}
			
			if (tc.getData().equals(DHLineTreeViewer._comments))
			{
				String comments = ""; //$NON-NLS-1$
				comments = getComments(element);
				
				return comments;
			}
		}
		
		// Reached for a key no branch knows, or when no single viewer is set.
		return element == null ? null : element.toString();
	}

	/**
	 * Returns "" for any element that is not a DH line or has a null comment, so the cell never
	 * shows "null" and fillHM gets 0.
	 */
	public String getComment(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			if(dline_PacDHLine.getCommentRelatKeyLength()!=null) {
				ret = dline_PacDHLine.getCommentRelatKeyLength();
			}
		}

		return ret;
	}

	/**
	 * DH lines only; returns the key indicator or option text, or "".
	 */
	public String getIndicOrOption(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			if(dline_PacDHLine.getKeyIndicatorOrOption()!=null) {
				ret = dline_PacDHLine.getKeyIndicatorOrOption();
			}
		}

		return ret;
	}

	/**
	 * DH lines only; returns the relation code, or "".
	 */
	public String getRelation(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			if(dline_PacDHLine.getRelationCode()!=null) {
				ret = dline_PacDHLine.getRelationCode();
			}
		}

		return ret;
	}

	/**
	 * Returns the DH line's PSB or PCB proxy name, or "". getFirstColumnData also uses it for the
	 * DH layout.
	 */
	public String getDataBaseBlock(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			if(dline_PacDHLine.getPsbOrPcb()!=null) {
				ret = dline_PacDHLine.getPsbOrPcb().getProxyName();
			}
		}
		
		return ret;
	}

	/**
	 * A DC line gives its occurrences-set count and a DH line its estimated number of links. Zero
	 * shows as blank, so 0 gives "" and 12 gives "12".
	 */
	public String getOccurences(Object element) {
		// If the object is a Dx line (DC, DR, DH)
		StringBuilder sb = new StringBuilder();
		
		if (element instanceof PacDCLine) {
			PacDCLine dcLine = (PacDCLine) element;
			if(dcLine.getNumberOccurrencesSet()!=0) {
				sb.append(dcLine.getNumberOccurrencesSet());
			}
		}
		if (element instanceof PacDHLine) {
			PacDHLine dhLine = (PacDHLine) element;
			if(dhLine.getEstimatedNumberOfLinks()!=0) {
				sb.append(dhLine.getEstimatedNumberOfLinks());
			}
		}
		
		return sb.toString();
	}

	/**
	 * DC lines only; returns the method code, or "".
	 */
	public String getMethodeName(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getMethodCode()!=null) {
				ret = dline_PacDCLine.getMethodCode();
			}
		}

		return ret;
	}

	/**
	 * DC lines only; returns the database object name, or "".
	 */
	public String getNetworkName(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getDataBaseObjectName()!=null) {
				ret = dline_PacDCLine.getDataBaseObjectName();
			}
		}

		return ret;
	}

	/**
	 * DC lines only; returns the from-segment's proxy name, or "".
	 */
	public String getFromSegment(Object element) {
		String ret=""; //$NON-NLS-1$
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getFromSegment()!=null) {
				ret = dline_PacDCLine.getFromSegment().getProxyName();
			}
		}

		return ret;
	}

	/**
	 * Reads a different field per line type: getChild for a DC line and getSegment for a DH line.
	 * This matches the child and segment links that getImage checks.
	 */
	public String getChildSegment(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getChild()!=null) {
				ret = dline_PacDCLine.getChild().getProxyName();
			}
		}
		
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			if(dline_PacDHLine.getSegment()!=null) {
				ret = dline_PacDHLine.getSegment().getProxyName();
			}
		}

		return ret;
	}

	/**
	 * Returns "" without any scan when the line has neither GC nor GG lines; otherwise it hands
	 * off to the determineComments overload for the line's type.
	 */
	private String getComments(Object element) {
		// on regarde la prens ou non de GC lines ou GG lines
		if(element instanceof PacDRLine) {
			PacDRLine dline = (PacDRLine)element;
			if(!dline.getGCLines().isEmpty() || !dline.getGGLines().isEmpty()) {
				return determineComments(dline);
			}
		}
		if(element instanceof PacDCLine) {
			PacDCLine dline = (PacDCLine)element;
			if(!dline.getGCLines().isEmpty() || !dline.getGGLines().isEmpty()) {
				return determineComments(dline);
			}
		}
		if(element instanceof PacDHLine) {
			PacDHLine dline = (PacDHLine)element;
			if(!dline.getGCLines().isEmpty() || !dline.getGGLines().isEmpty()) {
				return determineComments(dline);
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	//est identique à determineTooltip (PacDCLine dline) mais fonction renvoie un * au lieu du détail des lignes G.
	private String determineComments(PacDCLine dline) {
		// Any GC line makes the marker "*".
		String comment = ""; //$NON-NLS-1$
		if (!dline.getGCLines().isEmpty()) {
			comment = "*";	//$NON-NLS-1$
		} else {
			if(!dline.getGGLines().isEmpty()) {
				Iterator it = dline.getGGLines().iterator();
				while (it.hasNext()) {
					PacGLine gline = (PacGLine)it.next();
					
					if(gline instanceof PacGenerationElementVirtual) {
						
					} else {if(gline instanceof PacGenerationElementGuide){
						
					}else {
						comment = "*"; //$NON-NLS-1$
						break;
					}
				}
				comment = ""; //$NON-NLS-1$
			}
			}
			}
		return comment;
	}
	
	//est identique à determineTooltip (PacDHLine dline) mais fonction renvoie un * au lieu du détail des lignes G.
	private String determineComments(PacDHLine dline) {
		// Any GC line gives "*". Otherwise the GG lines are scanned: virtual and guide generation
		// elements are skipped, and the first other G line stops the scan with "*". The reset
		// after each pass therefore leaves "" only if every GG line was skipped.
		String comment = ""; //$NON-NLS-1$
		if (!dline.getGCLines().isEmpty()) {
			comment = "*";	//$NON-NLS-1$
		} else {
			if(!dline.getGGLines().isEmpty()) {
				Iterator it = dline.getGGLines().iterator();
				while (it.hasNext()) {
					PacGLine gline = (PacGLine)it.next();
																				
					if(gline instanceof PacGenerationElementVirtual) {
						
					} else {
						if(gline instanceof PacGenerationElementGuide){
							
						}else {
							comment = "*"; //$NON-NLS-1$
							break;
						}
					}
					comment = ""; //$NON-NLS-1$
				}
			}
		}
		return comment;
	}
	//est identique à determineTooltip (PacDRline dline) mais fonction renvoie un * au lieu du détail des lignes G.
	private String determineComments(PacDRLine dline) {
		// Same rule as the DH version: "*" for any GC line, or for any GG line that is neither a
		// virtual nor a guide generation element.
		String comment ="";	 //$NON-NLS-1$
		if (!dline.getGCLines().isEmpty()) {
			comment = "*"; //$NON-NLS-1$
		} else {
			if (!dline.getGGLines().isEmpty()) {
				Iterator it = dline.getGGLines().iterator();
				while (it.hasNext()) {
					PacGLine gline = (PacGLine)it.next();
					
					if(gline instanceof PacGenerationElementVirtual) {
						
					} else {
						if(gline instanceof PacGenerationElementGuide){
						
						}else {
							comment = "*"; //$NON-NLS-1$
							break;
						}
					}
					comment = ""; //$NON-NLS-1$
				}
			}
		}
		return comment;
	}

	/**
	 * Reads a different field per line type: getSegment for a DC line and getParent for a DH line.
	 */
	public String getParentSegment(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getSegment()!=null) {
				ret = dline_PacDCLine.getSegment().getProxyName();
			}
		}
		if (element instanceof PacDHLine) {
			PacDHLine dline_PacDHLine = (PacDHLine) element;
			if(dline_PacDHLine.getParent()!=null) {
				ret = dline_PacDHLine.getParent().getProxyName();
			}
		}

		return ret;
	}

	/**
	 * DC lines only; returns the comment or name, provided the database object name is non-null.
	 */
	public String getAreaName(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getDataBaseObjectName()!=null) {
				ret = dline_PacDCLine.getCommentOrName();
			}
		}

		return ret;
	}

	/**
	 * Only the label's first character is kept, so a label starting with "S" gives "S".
	 */
	public String getNetworkType(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDCLine) {
			PacDCLine dline_PacDCLine = (PacDCLine) element;
			if(dline_PacDCLine.getNetworkRecordType()!=null) {
				ret = String.valueOf(PacEnumerationLabel.getString(PacCodasylRecordTypeValues.class, dline_PacDCLine.getNetworkRecordType()).charAt(0));
			}
		}

		return ret;
	}

	/**
	 * Drops the first character of the key type literal, so a literal of four characters shows its
	 * last three.
	 */
	public String getKeyType(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDRLine) {
			PacDRLine dline_PacDRLine = (PacDRLine) element;
			ret = (dline_PacDRLine.getKeyType().getLiteral()).substring(1);
		}

		return ret;
	}

	/**
	 * K lines only; the order text comes from PacTransformationKLineOrder.
	 */
	public String getOrder(Object element) {
		String ret=""; //$NON-NLS-1$
		if (element instanceof PacKLine) {
			PacKLine kline_PacKline = (PacKLine) element;
			ret = PacTransformationKLineOrder.transformKLineOrder(kline_PacKline.getOrder());	
		}

		return ret;
	}
	
	/**
	 * DR lines only; the command generation type goes through
	 * PacTransformationGeneratedTransactionType.
	 */
	public String getGeneratedMvtType(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDRLine) {
			PacDRLine dline_PacDRLine = (PacDRLine) element;
			ret = PacTransformationGeneratedTransactionType.transformGeneratedTransactionType(dline_PacDRLine.getCommandGenerationType());
			
				
		}

		return ret;
	}

	/**
	 * @param element
	 * @return
	 */
	public String getSQLRecordType(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDRLine) {
			PacDRLine dline_PacDRLine = (PacDRLine) element;
			// The first character of the SQL record type label is used both for the DR record type
			// column and for getFirstColumnData.
			ret = String.valueOf(PacEnumerationLabel.getString(PacSQLRecordTypeValues.class, dline_PacDRLine.getSqlRecordType()).charAt(0));
		}
		
		return ret;
	}

	/**
	 * Uses the same data element, then description fallback as getText, but gives "" instead of
	 * the unknown label.
	 */
	public String getDataElementCode(Object element) {
		String ret=""; //$NON-NLS-1$
		if (element instanceof PacKLine) {
			PacKLine kline_PacKLine = (PacKLine) element;
			if(kline_PacKLine.getDataElement()!=null) {			
				ret = kline_PacKLine.getDataElement().getProxyName();
			}
			else {
				if(kline_PacKLine.getDataElementDescription()!=null) {			
					ret = kline_PacKLine.getDataElementDescription().getName();
				}
			}
		}

		return ret;
	}
	
	/**
	 * DR lines only; returns the segment's proxy name, or "".
	 */
	public String getTableCode(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDRLine) {
			PacDRLine dline_PacDRLine = (PacDRLine) element;
			if(dline_PacDRLine.getSegment()!=null) {			
				ret = dline_PacDRLine.getSegment().getProxyName();
			}
		}

		return ret;
	}

	/**
	 * DR lines only; returns the referenced table's proxy name, or "".
	 */
	public String getReferencedTable(Object element) {
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDRLine) {
			PacDRLine dline_PacDRLine = (PacDRLine) element;
			if(dline_PacDRLine.getReferencedTable()!=null) {			
				ret = dline_PacDRLine.getReferencedTable().getProxyName();
			}
		}

		return ret;
	}

	/**
	 * @param element
	 * @return
	 */
	public String getDataBaseExternalName(Object element) {
		// The DR line's external name is returned as the line holds it, without a null check.
		String ret=""; //$NON-NLS-1$
		// If the object is a Dx line (DC, DR, DH)
		if (element instanceof PacDRLine) {
			PacDRLine dline_PacDRLine = (PacDRLine) element;
			ret = dline_PacDRLine.getDataBaseObjectExternalName();
		}
		
		return ret;
	}

	/**
	 * colonneState is the starting severity; for an Entity it is replaced by the element's marker
	 * severity.
	 */
	@Override
	public String getColumnToolTipText(Object element,
			int columnIndex, int colonneState) {

		StringBuilder sb = new StringBuilder();
		Entity entity = (Entity) element;
		
		ArrayList<Marker> markerAList = new ArrayList<Marker>();
		int statusSeverity = colonneState;
		if (element instanceof Entity)
		{
			// Unlike getImage, this call collects the markers into markerAList, and it does so
			// whether or not the editor is editable.
			statusSeverity = PTMarkerManager.checkMarkers((Entity)element,
					true, false, _editorData.getResolvingPaths(), markerAList);
			
			// If the object is a Pacbase entity with markers => 
			// Markers: the tooltip lists every marker, one per line
			for (int i = 0; i < markerAList.size(); i++) {
				// Markers are joined with "\n", with no separator before the first one.
				if (i > 0)
				{
					sb.append("\n");
				}
				Marker marker = markerAList.get(i);
				sb.append(marker.displayMarker());
			}
		}
		// A severity of 0 or more means markers apply, so the marker text wins. Without one, G
		// line details appear only over the comments column, picked by index: 8 for DR and DH
		// lines, 9 for DC lines. These indexes must follow any change to the viewers' column
		// order.
		if(statusSeverity>=0) {
			return sb.toString();
		} else {
			//on met un tooltiptext différent en fonction de la colonne config,occur,comment 
			//si il n'y a pas d'erreur.
			
			if (element instanceof PacDRLine && (columnIndex == 8) ) {
				return determineTooltip((PacDRLine)element);
			} 
			if (element instanceof PacDCLine && (columnIndex == 9) ) {
				return determineTooltip((PacDCLine)element);
			}
			if (element instanceof PacDHLine&& (columnIndex == 8) ){
				return determineTooltip((PacDHLine)element);
			}

		}
		
		return ""; //$NON-NLS-1$
	}

	/**
	 * Builds "-GC" followed by one EOL-prefixed "<line type> <text>" entry per GC line, then a
	 * closing EOL. After that comes "-GG" and the GG entries, leaving out virtual and guide
	 * generation elements.
	 */
	private String determineTooltip(PacDRLine dline) {
		StringBuilder sb = new StringBuilder();
		if (!dline.getGCLines().isEmpty()) {
			// Becomes true once the "-GC" header is written, so the header appears only once.
			boolean isFirstGC = false;
			Iterator it = dline.getGCLines().iterator();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine)it.next();
				
				if (!isFirstGC) {
					sb.append("-GC"); //$NON-NLS-N$
				}
				isFirstGC = true;
				//on ajoute un retour de chariot avant chaque nouveau GC,gl
				sb.append(EOL).append(gline.getLineType()).append(" ");
				// An input-aid G line shows its data followed by the input aid's proxy name, or
				// nothing after the type when it has no input aid. Other lines show their
				// description.
				if (gline instanceof PacInputAidGLine) {
					PacInputAidGLine line = (PacInputAidGLine)gline;
					//on ajoute la description (logical code du gl)
					if(line.getPacInputAid()!=null) {
						sb.append(line.getData().toString()).append(line.getPacInputAid().getProxyName());
					}
					
				} else {
					//on ajoute la description (logical code du gl)
					sb.append(gline.getDescription());
				}
			}
			
			// Closes the GC block so the "-GG" header starts on its own line.
			sb.append(EOL);
			
		}
		if(!dline.getGGLines().isEmpty()) {
			boolean isFirstGG = false;
			Iterator it = dline.getGGLines().iterator();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine)it.next();
				
				// Virtual and guide generation elements never appear in the tooltip. This is the
				// same filter that determineComments applies.
				if(gline instanceof PacGenerationElementVirtual) {
					
				} else {
					if(gline instanceof PacGenerationElementGuide){
					
					}else {
						// isFirstGG is still false only for the first listed GG line, so
						// formatStringBuilder writes the "-GG" header once.
						String sbnew = formatStringBuilder(gline, isFirstGG);
						sb.append(sbnew);	
						isFirstGG = true;
					}
				}
			}
			
			return sb.toString();
			
		}
		
		return sb.toString();
	}
	
	/**
	 * Same layout as the DR tooltip: a GC block, then GG lines without virtual or guide generation
	 * elements.
	 */
	private String determineTooltip(PacDHLine dline) {
		StringBuilder sb = new StringBuilder();
		if (!dline.getGCLines().isEmpty()) {
			boolean isFirstGC = false;
			Iterator it = dline.getGCLines().iterator();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine)it.next();
				
				if (!isFirstGC) {
					sb.append("-GC"); //$NON-NLS-N$
				}
				isFirstGC = true;
				//on ajoute un retour de chariot avant chaque nouveau GC,gl
				sb.append(EOL).append(gline.getLineType()).append(" ");
				if (gline instanceof PacInputAidGLine) {
					PacInputAidGLine line = (PacInputAidGLine)gline;
					//on ajoute la description (logical code du gl)
					if(line.getPacInputAid()!=null) {
						sb.append(line.getData().toString()).append(line.getPacInputAid().getProxyName());
					}
					
				} else {
					//on ajoute la description (logical code du gl)
					sb.append(gline.getDescription());
				}
			}
			
			sb.append(EOL);
			
		}
		if(!dline.getGGLines().isEmpty()) {
			boolean isFirstGG = false;
			Iterator it = dline.getGGLines().iterator();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine)it.next();
				
				if(gline instanceof PacGenerationElementVirtual) {
					
				} else {
					if(gline instanceof PacGenerationElementGuide){
					
					}else {
						String sbnew = formatStringBuilder(gline, isFirstGG);
						sb.append(sbnew);
						isFirstGG = true;
					}
				}
			}
			
			return sb.toString();
			
		}
		
		return sb.toString();
	}
	/**
	 * Same layout as the DR and DH tooltips.
	 */
	private String determineTooltip(PacDCLine dline) {
		StringBuilder sb = new StringBuilder();
		if (!dline.getGCLines().isEmpty()) {
			boolean isFirstGC = false;
			Iterator it = dline.getGCLines().iterator();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine)it.next();
				
				if (!isFirstGC) {
					sb.append("-GC"); //$NON-NLS-N$
				}
				isFirstGC = true;
				//on ajoute un retour de chariot avant chaque nouveau GC,gl
				sb.append(EOL).append(gline.getLineType()).append(" ");
				if (gline instanceof PacInputAidGLine) {
					PacInputAidGLine line = (PacInputAidGLine)gline;
					//on ajoute la description (logical code du gl)
					if(line.getPacInputAid()!=null) {
						sb.append(line.getData().toString()).append(line.getPacInputAid().getProxyName());
					}
				} else {
					//on ajoute la description (logical code du gl)
					sb.append(gline.getDescription());
				}
			}
			
			sb.append(EOL);
			
		}
		if(!dline.getGGLines().isEmpty()) {
			boolean isFirstGG = false;
			Iterator it = dline.getGGLines().iterator();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine)it.next();
				
				if(gline instanceof PacGenerationElementVirtual) {
					
				} else {
					if(gline instanceof PacGenerationElementGuide){
						
						
					}else {
						String sbnew = formatStringBuilder(gline, isFirstGG);
						sb.append(sbnew);
						isFirstGG = true;
					}
				}
			}
			
			return sb.toString();
			
		}
		
		
		
		return sb.toString();
	}

	/**
	 * Formats one GG entry, adding the "-GG" header first when isFirstGG is false.
	 */
	private String formatStringBuilder(PacGLine gline, boolean isFirstGG) {
		StringBuilder sbnew = new StringBuilder();
		//on ajoute un retour de chariot avant chaque nouveau GC,gl
		if (!isFirstGG) {
			sbnew.append("-GG"); //$NON-NLS-N$	
		}
		sbnew.append(EOL).append(gline.getLineType()).append(" ");
		// The three input-aid kinds show their data and the input aid's proxy name, and show
		// nothing when the input aid is null. Any other G line shows its description.
		if (gline instanceof PacInputAidGLine) {
			PacInputAidGLine line = (PacInputAidGLine)gline;
			//on ajoute la description (logical code du gl)
			if(line.getPacInputAid()!=null) {
				sbnew.append(line.getData().toString()).append(line.getPacInputAid().getProxyName());
			}
			
		}  else {
			if (gline instanceof PacGenElemFromGuideInputAid) {
				PacGenElemFromGuideInputAid line = (PacGenElemFromGuideInputAid)gline;
				//on ajoute la description (logical code du gl)
				if(line.getPacInputAid()!=null) {
					sbnew.append(line.getData().toString()).append(line.getPacInputAid().getProxyName());
				}
				
			} else {
				if (gline instanceof PacGenElemFromVirtualInputAid) {
					PacGenElemFromVirtualInputAid line = (PacGenElemFromVirtualInputAid)gline;
					//on ajoute la description (logical code du gl)
					if(line.getPacInputAid()!=null) {
						sbnew.append(line.getData().toString()).append(line.getPacInputAid().getProxyName());
					}
					
				} else {
					//on ajoute la description (logical code du gl)
					sbnew.append(gline.getDescription());
				}
			}
		}
		return sbnew.toString();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		
		// The type icon goes in column 0 for the DR layout and in column 1 for every other layout;
		// other columns get no image.
		if (_drLineTree != null && _dcLineTree == null && _dhLineTree == null)
		{
			switch (columnIndex)
			{
			case 0:
				return getImage(element);
			default:
				break;
			}	
		} else
		{
			switch (columnIndex)
			{
			case 1:
				return getImage(element);
			default:
				break;
			}
		}
		
		return null;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFontProvider#getFont(java.lang.Object)
	 */
	public Font getFont(Object arg0) {		
		// Every element uses the same fixed font from AbstractPacbaseTableLabelProvider, so column
		// text lines up.
		return AbstractPacbaseTableLabelProvider.getFixedFont();
	}
	

	/**
	 * Returns the text of each layout's leading data column: SQL record type for DR, network type
	 * for DC and database block for DH. It returns "" when no single viewer is set.
	 */
	@Override
	public String getFirstColumnData(Object element)
	{
		if (_drLineTree != null && _dcLineTree == null && _dhLineTree == null)
		{
			return getSQLRecordType(element);
		}
		
		if (_drLineTree == null && _dcLineTree != null && _dhLineTree == null)
		{
			return getNetworkType(element);
		}
		
		if (_drLineTree == null && _dcLineTree == null && _dhLineTree != null)
		{
			return getDataBaseBlock(element);
		}
		return ""; //$NON-NLS-N$
	}
}
