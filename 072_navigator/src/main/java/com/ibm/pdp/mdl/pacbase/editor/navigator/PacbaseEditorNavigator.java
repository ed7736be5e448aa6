/*
 * Maps a path string that names a model reference to the id of the page that shows it inside a
 * given entity editor. getPageId dispatches on the runtime editor type through two separate
 * instanceof chains, then compares the end of the path with feature and class names read from the
 * EMF package singletons; within a chain the first matching branch wins. Meta-entity,
 * meta-entity-type, user-entity and meta-data-aggregate editors first ask KernelEditorNavigator
 * and only try local rules when it answers with an empty id. Two final passes apply to every
 * editor: a screen CS line id is redirected to the server CS line page when the editor has that
 * page, and a still empty id falls back to the field value description page for two kernel
 * features. Nothing is stored between calls, and an empty string means no page matched.
 */
package com.ibm.pdp.mdl.pacbase.editor.navigator;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataElementFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnionFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnitFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.navigator.KernelEditorNavigator;
import com.ibm.pdp.mdl.kernel.editor.page.DataAggregateOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataUnitOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.FieldValueDescriptionPage;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.BlockBaseFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.CommunicationMonitorFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.CopyBookFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogCommunicationMonitorFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogFolderFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogServerFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.InputAidFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.LibraryFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.MacroFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.PacErrorLabelFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ProgramFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ReportFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ServerFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.TextFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseDRLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CommunicationMonitorDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CommunicationMonitorOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookSelectionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataElementDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataElementGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataStructureGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataStructureLSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogCommonEbusinessGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogCommunicationMonitorOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogComplementPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogMonitorPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerComplementPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.InputAidGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.LibraryGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.MacroGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.MacroOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelSelectionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCDLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.TextGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.TextNewSectionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.UserEntityMetaEntityGLinePage;
import com.ibm.pdp.mdl.userentity.editor.MetaDataAggregateFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityTypeFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.UserEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.volume.editor.VolumeFlatEditor;
import com.ibm.pdp.mdl.volume.editor.page.VolumeDLinePage;
import com.ibm.pdp.mdl.volume.editor.page.VolumeGLinePage;

/**
 * Editor navigator : associates a given field to the right page.
 */
public class PacbaseEditorNavigator implements IPTNavigate {

  /** Source code Copyright. */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Sample Vendor Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public String getFacetName() {
    // Constant facet key; the same literal is returned on every call and does not depend on any
    // editor or path.
    return "pacbase"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getPageId(PTFlatEditor editor, String pathName) {

    // Starts empty and is returned unchanged when no rule below matches; later passes call
    // length() and equals on it, so it must never be set to null.
    String pageId = ""; //$NON-NLS-1$

    // KERNEL SPECIFIC
    if (editor instanceof DataAggregateFlatEditor) {

      // Each test compares the end of the path with the name of an EMF structural feature taken
      // from the package singleton; a path ending in the generation-parameter feature name opens
      // the aggregate's overview page. Because the branches are an else-if chain, their order
      // decides which page wins if a path could end with more than one tested name.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = DataAggregateOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())) {
        // In an aggregate editor, a data call's data-definition reference is shown on the segment
        // CE line page.
        pageId = SegmentCELinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        // The input-aid and linked-entity references of G lines share one branch, tested last in
        // this chain, so the two earlier suffixes take precedence for any path that could end with
        // either.
        pageId = SegmentGLinePage._PAGE_ID;
      }

    } else if (editor instanceof DataElementFlatEditor) {

      // The overview page for data elements comes from the kernel editor page package, while the
      // definition and G-line pages below come from this plug-in's page package.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = DataElementOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDataElementDescription_Parent().getName())) {
        // A path ending in the data element description's parent feature opens the definition
        // page.
        pageId = DataElementDefinitionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = DataElementGLinePage._PAGE_ID;
      }

    } else if (editor instanceof DataUnionFlatEditor) {
      // No specific page

    } else if (editor instanceof DataUnitFlatEditor) {

      // Data units follow the same three-rule pattern as aggregates but send each case to a
      // data-structure page.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = DataUnitOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())) {
        // The same data-call feature name that sends an aggregate to the segment CE line page
        // sends a data unit to the LS line page, so the editor type, not the path alone, decides
        // the page.
        pageId = DataStructureLSLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = DataStructureGLinePage._PAGE_ID;
      }
    }

    // KERNEL NAVIGATOR
    if (editor instanceof MetaDataAggregateFlatEditor || editor instanceof MetaEntityFlatEditor
        || editor instanceof MetaEntityTypeFlatEditor || editor instanceof UserEntityFlatEditor) {
      // This if starts a second chain, independent of the kernel-specific one above; for these
      // four editor types pageId is overwritten by a new kernel navigator's answer, whatever the
      // first chain had set.
      KernelEditorNavigator kernel = new KernelEditorNavigator();
      // The kernel navigator is consulted before any local rule, so its mapping wins whenever it
      // returns a non-empty id for these editors.
      pageId = kernel.getPageId(editor, pathName);
      // Only an empty kernel answer lets the extensions below be tried; calling length() here
      // needs the kernel navigator to return a non-null string.
      if (pageId.length() == 0) {

        // Meta-entity editors add one rule of their own: the data-element reference of a
        // reference-type extension opens the meta-entity description page.
        if (editor instanceof MetaEntityFlatEditor) {
          if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacReferenceTypeExtension_DataElement().getName())) {
            pageId = MetaEntityDescriptionPage._PAGE_ID;
          } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
              || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
            pageId = UserEntityMetaEntityGLinePage._PAGE_ID;
          }
        } else if (editor instanceof MetaEntityTypeFlatEditor) {
          // Meta-entity-type editors gain only the G-line rule, and share its page with
          // meta-entity and user-entity editors.
          if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
              || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
            pageId = UserEntityMetaEntityGLinePage._PAGE_ID;
          }
        } else if (editor instanceof UserEntityFlatEditor) {
          // User-entity editors likewise gain only the G-line rule; MetaDataAggregateFlatEditor
          // has no branch in this fallback, so for it only the kernel answer or the common
          // fallback at the end can give an id.
          if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
              || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
            pageId = UserEntityMetaEntityGLinePage._PAGE_ID;
          }
        }
      }

    } // PACBASE SPECIFIC
    else if (editor instanceof BlockBaseFlatEditor) {

      // Each remaining editor type has its own branch; since this else-if follows the meta-entity
      // test, an editor that matched there is never tested against these rules.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = BlockBaseOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacKLine_DataElement().getName())) {
        // Both the K line's data-element reference and, just below, the DR line's segment
        // reference lead to the same DR line page.
        pageId = BlockBaseDRLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDRLine_Segment().getName())) {
        pageId = BlockBaseDRLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = BlockBaseGLinePage._PAGE_ID;
      }

    } else if (editor instanceof CommunicationMonitorFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = CommunicationMonitorOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogServer().getName())) {
        // The communication monitor's dialog-server reference opens its definition page.
        pageId = CommunicationMonitorDefinitionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        // G lines of communication monitors open DialogCommonEbusinessGLinePage, the same page id
        // returned for dialog communication monitor editors.
        pageId = DialogCommonEbusinessGLinePage._PAGE_ID;
      }

    } else if (editor instanceof CopyBookFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = CopyBookOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCopybook_DataStructure().getName())) {
        // Copybooks split the data-structure reference, shown on the definition page, from the
        // data-aggregate reference of a selected-entities entry, shown on the selection page.
        pageId = CopyBookDefinitionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCopybookEntitiesSelected_DataAggregate().getName())) {
        pageId = CopyBookSelectionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = CopyBookGLinePage._PAGE_ID;
      }

    } else if (editor instanceof DialogCommunicationMonitorFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = DialogCommunicationMonitorOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName())) {
        // Any of the three macro-parameter references or the CP line's macro reference gives
        // ProgramCPLinePage's id, the same id the program, dialog, dialog server, screen and
        // server branches return for these features.
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = DialogCommonEbusinessGLinePage._PAGE_ID;
      }

    } else if (editor instanceof DialogFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = DialogOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDialog_CommonArea().getName())) {
        // A dialog's common-area reference and, just below, its block-base reference both open the
        // complement page.
        pageId = DialogComplementPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDialog_PacBlockBase().getName())) {
        pageId = DialogComplementPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName())) {
        // Both features reach this branch, so the owning class is read from the path: cutting at
        // the last '#' drops the final segment, and the rest is tested for ending with a class
        // name. The path must contain '#' here; with none, lastIndexOf gives -1 and substring
        // throws StringIndexOutOfBoundsException.
        String truncatedPath = pathName.substring(0, pathName.lastIndexOf("#")); //$NON-NLS-1$

        // A segment-call owner gives the screen CS line id, which the pass after both chains may
        // still switch to the server CS line page.
        if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName())) {
          pageId = ScreenCSLinePage._PAGE_ID;
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter().getName())) {
          // A macro-parameter owner selects the CP line page; an owner that matches neither class
          // leaves pageId empty, so only the common fallback can still set it.
          pageId = ProgramCPLinePage._PAGE_ID;
        }
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment().getName())) {
        // Segment references of both CS line kinds are told apart the same way, by the class name
        // that ends the path once its last '#' segment is cut off.
        String truncatedPath = pathName.substring(0, pathName.lastIndexOf("#")); //$NON-NLS-1$

        if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName())) {
          pageId = ScreenCSLinePage._PAGE_ID;
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall().getName())) {
          // A server-call owner leads straight to the server CS line page.
          pageId = ServerCSLinePage._PAGE_ID;
        }
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server().getName())) {
        // The server reference is matched by its suffix alone, so no truncation happens and this
        // path need not contain '#'.
        pageId = ServerCSLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName())) {
        // The macro data-element parameter is missing from this test because the owner check above
        // already handles it.
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDialogMonitor_Monitor().getName())) {
        // The dialog-monitor reference is the only path that opens the monitor page in dialog
        // editors.
        pageId = DialogMonitorPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = DialogGLinePage._PAGE_ID;
      }

    } else if (editor instanceof DialogFolderFlatEditor) {
      // No specific page

    } else if (editor instanceof DialogServerFlatEditor) {

      // Dialog servers mirror the dialog rules with their own overview, complement and G-line
      // pages, and send their segment-call cases to the server CS line page.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = DialogServerOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDialog_CommonArea().getName())) {
        pageId = DialogServerComplementPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDialog_PacBlockBase().getName())) {
        pageId = DialogServerComplementPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName())) {
        // Same owner check as for dialogs, including the '#' precondition, except that a
        // segment-call owner gives the server CS line page.
        String truncatedPath = pathName.substring(0, pathName.lastIndexOf("#")); //$NON-NLS-1$

        if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName())) {
          pageId = ServerCSLinePage._PAGE_ID;
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter().getName())) {
          pageId = ProgramCPLinePage._PAGE_ID;
        }
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName())) {
        // Only the segment-call segment feature is tested here; the server-call features handled
        // for dialogs have no branch for dialog servers and fall through to the later tests.
        pageId = ServerCSLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = DialogServerGLinePage._PAGE_ID;
      }

    } else if (editor instanceof InputAidFlatEditor) {

      // Input-aid editors map only G-line references; any other path is left to the common
      // fallback.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = InputAidGLinePage._PAGE_ID;
      }

    } else if (editor instanceof LibraryFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        // Libraries, like input aids, have only the G-line rule.
        pageId = LibraryGLinePage._PAGE_ID;
      }

    } else if (editor instanceof MacroFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = MacroOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        // G-line references are tested before the text checks below, so a G-line path that also
        // contains "usage" still opens the G-line page.
        pageId = MacroGLinePage._PAGE_ID;
      } else if (pathName.contains("usage") //$NON-NLS-1$
          || pathName.contains("micropattern")) { //$NON-NLS-1$
        // Unlike the suffix tests, this uses contains, so the word appearing anywhere in the path,
        // even inside a longer segment, selects this page; the id is a literal string instead of a
        // page class constant.
        pageId = "_COBOL_EDITOR_PAGE"; //$NON-NLS-1$
      }

    } else if (editor instanceof PacErrorLabelFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = PacErrorLabelOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacErrorLabel_DataStructure().getName())) {
        // Error labels split the data-structure reference, shown on the definition page, from the
        // radical-entity reference of a selected-entities entry, shown on the selection page.
        pageId = PacErrorLabelDefinitionPage._PAGE_ID;
      } else if (pathName
          .endsWith(PacbasePackage.eINSTANCE.getPacErrorLabelEntitiesSelected_RadicalEntity().getName())) {
        pageId = PacErrorLabelSelectionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = PacErrorLabelGLinePage._PAGE_ID;
      }

    } else if (editor instanceof ProgramFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = ProgramOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName())) {
        // Program rules alternate between the CP line page for macro features and the CD line page
        // for segment and data-structure calls; with distinct feature names the interleaved order
        // gives the same result as grouping them.
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacSegmentCall_Segment().getName())) {
        pageId = ProgramCDLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure().getName())) {
        pageId = ProgramCDLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = ProgramGLinePage._PAGE_ID;
      }

    } else if (editor instanceof ReportFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = ReportOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacTarget_DataDefinition().getName())) {
        // A report target's data-definition reference opens the CE line page.
        pageId = ReportCELinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = ReportGLinePage._PAGE_ID;
      }

    } else if (editor instanceof ScreenFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = ScreenOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacScreen_Dialog().getName())) {
        // The screen's dialog reference opens its definition page.
        pageId = ScreenDefinitionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCELineField_DataElement().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName())) {
        // Three data-element features share this branch and the owner class decides: CE line field
        // or label owners give the CE line page, segment-call or data-element-call CS line owners
        // the screen CS line page, and macro-parameter owners the CP line page; the '#'
        // precondition holds as in the dialog branch.
        String truncatedPath = pathName.substring(0, pathName.lastIndexOf("#")); //$NON-NLS-1$

        if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCELineField().getName())
            || truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCELineLabel().getName())) {
          pageId = ScreenCELinePage._PAGE_ID;
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName())
            || truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineDataElementCall().getName())) {
          pageId = ScreenCSLinePage._PAGE_ID;
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter().getName())) {
          pageId = ProgramCPLinePage._PAGE_ID;
        }
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment().getName())) {
        // Segment references again read the owner from the path after cutting at the last '#'.
        String truncatedPath = pathName.substring(0, pathName.lastIndexOf("#")); //$NON-NLS-1$

        if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName())) {
          // For a segment-call owner the editor's registered pages decide, screen page first; with
          // neither key registered pageId stays empty, and with both the screen id chosen here is
          // replaced by the server id in the pass after both chains.
          if (editor.getKeyedPages().containsKey(ScreenCSLinePage._PAGE_ID)) {
            pageId = ScreenCSLinePage._PAGE_ID;
          } else if (editor.getKeyedPages().containsKey(ServerCSLinePage._PAGE_ID)) {
            pageId = ServerCSLinePage._PAGE_ID;
          }
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall().getName())) {
          // A server-call owner gives the server CS line page without consulting the registered
          // pages.
          pageId = ServerCSLinePage._PAGE_ID;
        }
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCELineScreenCall_Screen().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCELineFieldComplement_Screen().getName())) {
        // Screen-call and field-complement screen references both lead to the CE line page.
        pageId = ScreenCELinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server().getName())) {
        pageId = ServerCSLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        // Screens reuse the dialog G-line page rather than a screen-specific one.
        pageId = DialogGLinePage._PAGE_ID;
      }

    } else if (editor instanceof ServerFlatEditor) {

      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName())) {
        pageId = ServerOverviewPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacServer_Dialog().getName())) {
        // The server's dialog reference opens its definition page.
        pageId = ServerDefinitionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName())) {
        // Same owner check as for dialog servers: a segment-call owner gives the server CS line
        // page, a macro-parameter owner the CP line page, and the path must contain '#'.
        String truncatedPath = pathName.substring(0, pathName.lastIndexOf("#")); //$NON-NLS-1$

        if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName())) {
          pageId = ServerCSLinePage._PAGE_ID;
        } else if (truncatedPath.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter().getName())) {
          pageId = ProgramCPLinePage._PAGE_ID;
        }
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName())) {
        pageId = ServerCSLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView().getName())) {
        // Servers add the logical-view reference of a logical-view-call CS line, also shown on the
        // server CS line page.
        pageId = ServerCSLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName())) {
        pageId = ProgramCPLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        // Servers share the dialog server G-line page.
        pageId = DialogServerGLinePage._PAGE_ID;
      }

    } else if (editor instanceof TextFlatEditor) {

      // A path ending in the text's sections feature opens TextNewSectionPage.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacText_Sections().getName())) {
        pageId = TextNewSectionPage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = TextGLinePage._PAGE_ID;
      }

    } else if (editor instanceof VolumeFlatEditor) {

      // A volume call line's called-instance reference opens the D line page.
      if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacCallLine_CalledInstance().getName())) {
        pageId = VolumeDLinePage._PAGE_ID;
      } else if (pathName.endsWith(PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid().getName())
          || pathName.endsWith(PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity().getName())) {
        pageId = VolumeGLinePage._PAGE_ID;
      }

    }

    // A client screen's or dialog's editor registers the server CS line page in place of the screen's.
    if (ScreenCSLinePage._PAGE_ID.equals(pageId) && editor.getKeyedPages().containsKey(ServerCSLinePage._PAGE_ID)) {
      // This runs after both chains, so it also catches the screen id chosen by the dialog and
      // screen branches; for example, a screen editor holding both keys first gets the screen id
      // and ends with the server id.
      pageId = ServerCSLinePage._PAGE_ID;
    }

    // COMMON TO ALL
    if (pageId.length() == 0 &&
        (pathName.endsWith(KernelPackage.eINSTANCE.getReferenceValue_Entity().getName()) ||
        pathName.endsWith(KernelPackage.eINSTANCE.getDescriptionType_MetaEntityType().getName()))) {
      // Runs only when every earlier rule left pageId empty, including editors with no branch such
      // as DataUnionFlatEditor and DialogFolderFlatEditor; a reference value's entity or a
      // description type's meta-entity type then opens the kernel field value description page,
      // and any other unmatched path returns the empty string.
      pageId = FieldValueDescriptionPage._PAGE_ID;
    }

    // RETURN
    return pageId;
  }

}
