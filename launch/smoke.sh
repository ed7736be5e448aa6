#!/usr/bin/env bash
# Starts the plug-ins as a user would (README's start commands) and checks what they leave:
# the rpp usage, a refreshed and saved workspace with its log, a workbench that stays up, each
# new plug-in project template of the SDK generating its plug-in, and the jobs of the design explorer
# of the generation framework, the design compare, the model access API, the batch pattern, the design editors, the PDP COBOL editor, the migration, the segment patterns, the Pacbase generators, the skeleton editors, the publishing, the quality rules, the dialog and client micro-patterns, the LPEX macro editor,
# the user-entity editors, the design view, the Pacbase editor navigator, the team repository sub-commands, the edition control, the team server's repository manager and its search pages, the screen emulator (the test bundles of src/test/osgi, run by launch/workbench-test.sh).
set -euo pipefail
cd "$(dirname "$0")/.."
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
fail() { echo "smoke: $*"; exit 1; }

./start.sh rpp > "$work/usage.txt" 2>&1 || fail "rpp without arguments exited $?"
grep -q -- '--refresh' "$work/usage.txt" || fail "rpp printed no usage"

export PDP_NO_BUILD=1
(cd "$work" && "$OLDPWD/start.sh" rpp --refresh --data "$work/ws" --log "$work/rpp.log") > "$work/refresh.txt" 2>&1 \
  || fail "rpp --refresh exited $?"
[ -d "$work/ws/.metadata/.plugins/org.eclipse.core.resources" ] || fail "the workspace was not saved"
grep -q 'rpp arguments: --refresh' "$work/rpp.log" || fail "no log written"

timeout 90 ./start.sh workbench -data "$work/wb" > "$work/workbench.txt" 2>&1 && fail "the workbench stopped by itself"
grep -q 'Application error' "$work/workbench.txt" && fail "the workbench failed: $(head -20 "$work/workbench.txt")"
grep -q 'com\.ibm\.pdp' "$work/workbench.txt" && fail "a plug-in of the project failed: $(grep -m5 'com\.ibm\.pdp' "$work/workbench.txt")"
bash launch/workbench-test.sh com.ibm.pdp.templates.test com.ibm.pdp.templates.test.templates \
  src/test/java/com/ibm/pdp/templates/test/TemplatesTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/templates.txt" 2>&1 \
  || fail "the SDK templates failed: $(grep 'templates: ' "$work/templates.txt" || tail -20 "$work/templates.txt")"
bash launch/workbench-test.sh com.ibm.pdp.explorer.test com.ibm.pdp.explorer.test.explorer \
  src/test/java/com/ibm/pdp/explorer/test/ExplorerTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/explorer.txt" 2>&1 \
  || fail "the design explorer failed: $(grep 'explorer: ' "$work/explorer.txt" || tail -20 "$work/explorer.txt")"
bash launch/workbench-test.sh com.ibm.pdp.framework.test com.ibm.pdp.framework.test.framework \
  src/test/java/com/ibm/pdp/framework/test/FrameworkTestApplication.java src/test/java/com/ibm/pdp/framework/test/TestPattern.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/framework.txt" 2>&1 \
  || fail "the generation framework failed: $(grep 'framework: ' "$work/framework.txt" || tail -20 "$work/framework.txt")"
bash launch/workbench-test.sh com.ibm.pdp.compare.test com.ibm.pdp.compare.test.compare \
  src/test/java/com/ibm/pdp/compare/test/CompareTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/compare.txt" 2>&1 \
  || fail "the design compare failed: $(grep 'compare: ' "$work/compare.txt" || tail -20 "$work/compare.txt")"
bash launch/workbench-test.sh com.ibm.pdp.maf.rpp.test com.ibm.pdp.maf.rpp.test.maf \
  src/test/java/com/ibm/pdp/maf/rpp/test/MafTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/maf.txt" 2>&1 \
  || fail "the model access API failed: $(grep 'maf: ' "$work/maf.txt" || tail -20 "$work/maf.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.batch.test com.ibm.pdp.pacbase.batch.test.batch \
  src/test/java/com/ibm/pdp/pacbase/batch/test/BatchTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/batch.txt" 2>&1 \
  || fail "the batch pattern failed: $(grep 'batch: ' "$work/batch.txt" || tail -20 "$work/batch.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.pacbase.editor.test com.ibm.pdp.mdl.pacbase.editor.test.pacbase \
  src/test/java/com/ibm/pdp/mdl/pacbase/editor/test/*.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/pacbase.txt" 2>&1 \
  || fail "the Pacbase editors failed: $(grep 'pacbase: ' "$work/pacbase.txt" || tail -20 "$work/pacbase.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.cobol.editor.test com.ibm.pdp.mdl.cobol.editor.test.cobol \
  src/test/java/com/ibm/pdp/mdl/cobol/editor/test/CobolEditorTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/cobol.txt" 2>&1 \
  || fail "the COBOL design editor failed: $(grep 'cobol: ' "$work/cobol.txt" || tail -20 "$work/cobol.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.generic.editor.test com.ibm.pdp.mdl.generic.editor.test.generic \
  src/test/java/com/ibm/pdp/mdl/generic/editor/test/GenericEditorTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/generic.txt" 2>&1 \
  || fail "the generic design editor failed: $(grep 'generic: ' "$work/generic.txt" || tail -20 "$work/generic.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pdpeditor.test com.ibm.pdp.pdpeditor.test.pdpeditor \
  src/test/java/com/ibm/pdp/pdpeditor/test/PdpEditorTestApplication.java src/test/java/com/ibm/pdp/framework/test/TestPattern.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/pdpeditor.txt" 2>&1 \
  || fail "the PDP COBOL editor failed: $(grep 'pdpeditor: ' "$work/pdpeditor.txt" || tail -20 "$work/pdpeditor.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pac.migration.test com.ibm.pdp.pac.migration.test.migration \
  src/test/java/com/ibm/pdp/pac/migration/test/MigrationTestApplication.java src/test/java/com/ibm/pdp/framework/test/TestPattern.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/migration.txt" 2>&1 \
  || fail "the migration failed: $(grep 'migration: ' "$work/migration.txt" || tail -20 "$work/migration.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.segmentpatterns.test com.ibm.pdp.pacbase.segmentpatterns.test.segmentpatterns \
  src/test/java/com/ibm/pdp/pacbase/segmentpatterns/test/SegmentPatternsTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/segmentpatterns.txt" 2>&1 \
  || fail "the copybook, error label and table segment patterns failed: $(grep 'segmentpatterns: ' "$work/segmentpatterns.txt" || tail -20 "$work/segmentpatterns.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.generate.test com.ibm.pdp.pacbase.generate.test.generation \
  src/test/java/com/ibm/pdp/pacbase/generate/test/GenerationTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/generation.txt" 2>&1 \
  || fail "the Pacbase generation jobs failed: $(grep 'generation: ' "$work/generation.txt" || tail -20 "$work/generation.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.skeleton.editor.test com.ibm.pdp.mdl.skeleton.editor.test.skeleton \
  src/test/java/com/ibm/pdp/mdl/skeleton/editor/test/SkeletonEditorTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/skeleton.txt" 2>&1 \
  || fail "the skeleton editors failed: $(grep 'skeleton: ' "$work/skeleton.txt" || tail -20 "$work/skeleton.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pac.publishing.test com.ibm.pdp.pac.publishing.test.publishing \
  src/test/java/com/ibm/pdp/pac/publishing/test/PublishingTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/publishing.txt" 2>&1 \
  || fail "the publishing failed: $(grep 'publishing: ' "$work/publishing.txt" || tail -20 "$work/publishing.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.skeleton.micropattern.test com.ibm.pdp.mdl.skeleton.micropattern.test.micropattern \
  src/test/java/com/ibm/pdp/mdl/skeleton/micropattern/test/MicroPatternCodeTestApplication.java > "$work/micropattern.txt" 2>&1 \
  || fail "the micro-pattern code handler failed: $(grep 'micropattern: ' "$work/micropattern.txt" || tail -20 "$work/micropattern.txt")"
ccr=src/test/osgi/com.ibm.pdp.qualitycontrol.test/ccr
jar --create --no-manifest --file "$work/earlier.ccr" -C $ccr export/categories/earlier.category -C $ccr export/rules/earlier.rule
(cd "$work" && "$OLDPWD/start.sh" rpp --importCCR --file "$work/earlier.ccr" --data "$work/review") > "$work/quality.txt" 2>&1 \
  && PDP_TEST_WORKSPACE="$work/review" bash launch/workbench-test.sh com.ibm.pdp.qualitycontrol.test com.ibm.pdp.qualitycontrol.test.review \
  src/test/java/com/ibm/pdp/qualitycontrol/test/QualityControlTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java >> "$work/quality.txt" 2>&1 \
  || fail "the quality rules failed: $(grep 'review: ' "$work/quality.txt" || tail -20 "$work/quality.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.dialog.test com.ibm.pdp.pacbase.dialog.test.dialog \
  src/test/java/com/ibm/pdp/pacbase/dialog/test/DialogTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/dialog.txt" 2>&1 \
  || fail "the dialog and client micro-patterns failed: $(grep 'dialog: ' "$work/dialog.txt" || tail -20 "$work/dialog.txt")"
bash launch/workbench-test.sh com.ibm.pdp.macro.lpex.test com.ibm.pdp.macro.lpex.test.lpex \
  src/test/java/com/ibm/pdp/macro/lpex/test/LpexMacroTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/lpex.txt" 2>&1 \
  || fail "the LPEX macro editor failed: $(grep 'lpex: ' "$work/lpex.txt" || tail -20 "$work/lpex.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.userentity.editor.test com.ibm.pdp.mdl.userentity.editor.test.userentity \
  src/test/java/com/ibm/pdp/mdl/userentity/editor/test/UserEntityEditorTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/userentity.txt" 2>&1 \
  || fail "the user entity editors failed: $(grep 'userentity: ' "$work/userentity.txt" || tail -20 "$work/userentity.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.designview.test com.ibm.pdp.pacbase.designview.test.designview \
  src/test/java/com/ibm/pdp/pacbase/designview/test/DesignViewTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/designview.txt" 2>&1 \
  || fail "the design view failed: $(grep 'designview: ' "$work/designview.txt" || tail -20 "$work/designview.txt")"
bash launch/workbench-test.sh com.ibm.pdp.mdl.pacbase.editor.navigator.test com.ibm.pdp.mdl.pacbase.editor.navigator.test.navigator \
  src/test/java/com/ibm/pdp/mdl/pacbase/editor/navigator/test/PacbaseEditorNavigatorTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/navigator.txt" 2>&1 \
  || fail "the Pacbase editor navigator failed: $(grep 'navigator: ' "$work/navigator.txt" || tail -20 "$work/navigator.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.product.tools.rtcz.test com.ibm.pdp.pacbase.product.tools.rtcz.test.rtcz \
  src/test/java/com/ibm/pdp/pacbase/product/tools/rtcz/test/RtczTestApplication.java > "$work/rtcz.txt" 2>&1 \
  || fail "the team repository sub-commands failed: $(grep 'rtcz: ' "$work/rtcz.txt" || tail -20 "$work/rtcz.txt")"
bash launch/workbench-test.sh com.ibm.pdp.server.test com.ibm.pdp.server.test.server \
  src/test/java/com/ibm/pdp/server/test/ServerTestApplication.java > "$work/server.txt" 2>&1 \
  || fail "the team server's repository manager failed: $(grep 'server: ' "$work/server.txt" || tail -20 "$work/server.txt")"
bash launch/workbench-test.sh com.ibm.teampdp.edition.test com.ibm.teampdp.edition.test.edition \
  src/test/java/com/ibm/teampdp/edition/test/EditionTestApplication.java > "$work/edition.txt" 2>&1 \
  || fail "the edition control failed: $(grep 'edition: ' "$work/edition.txt" || tail -20 "$work/edition.txt")"
bash launch/workbench-test.sh com.ibm.pdp.server.ui.test com.ibm.pdp.server.ui.test.serverui \
  src/test/java/com/ibm/pdp/server/ui/test/*.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/serverui.txt" 2>&1 \
  || fail "the team server's search pages failed: $(grep 'serverui: ' "$work/serverui.txt" || tail -20 "$work/serverui.txt")"
(cd "$work" && "$OLDPWD/start.sh" rpp --generate --data "$work/gen" --project P --name N --type pacprogram --log "$work/gen.log") > "$work/generate.txt" 2>&1 \
  && fail "rpp --generate ran without a licence"
grep -q 'No licence is available for com.ibm.pdp.build.mainfeature.pac 9.7.3' "$work/generate.txt" "$work/gen.log" 2>/dev/null || fail "rpp --generate was not refused by the licence check"
LICENCE_IN_FORCE=1 bash launch/workbench-test.sh com.ibm.pdp.pacbase.product.tools.test com.ibm.pdp.pacbase.product.tools.test.rpp \
  src/test/java/com/ibm/pdp/pacbase/product/tools/test/RppToolsTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/rpp.txt" 2>&1 \
  || fail "the rpp sub-commands failed: $(grep 'rpp: ' "$work/rpp.txt" || tail -20 "$work/rpp.txt")"
bash launch/workbench-test.sh com.ibm.pdp.macro.test com.ibm.pdp.macro.test.macro \
  src/test/java/com/ibm/pdp/macro/test/MacroTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/macro.txt" 2>&1 \
  || fail "the macro editor failed: $(grep 'macro: ' "$work/macro.txt" || tail -20 "$work/macro.txt")"
bash launch/workbench-test.sh com.ibm.pdp.pacbase.test com.ibm.pdp.pacbase.test.pacbase \
  src/test/java/com/ibm/pdp/pacbase/test/PacbaseTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/pacbase-jobs.txt" 2>&1 \
  || fail "the Pacbase plug-in jobs failed: $(grep 'pacbase: ' "$work/pacbase-jobs.txt" || tail -20 "$work/pacbase-jobs.txt")"
bash launch/workbench-test.sh com.ibm.pdp.screen.emulator.test com.ibm.pdp.screen.emulator.test.screen \
  src/test/java/com/ibm/pdp/screen/emulator/test/ScreenEmulatorTestApplication.java src/test/java/com/ibm/pdp/test/WorkbenchChecks.java > "$work/screen.txt" 2>&1 \
  || fail "the screen emulator failed: $(grep 'screen: ' "$work/screen.txt" || tail -20 "$work/screen.txt")"
echo "smoke: 34 passed, 0 failed"
