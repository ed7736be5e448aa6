#!/usr/bin/env bash
# Starts the project's plug-ins in Eclipse, assembled from the bundles on Maven Central.
#   ./start.sh rpp [rpp arguments]   the headless rpp command-line application, e.g.
#                                    ./start.sh rpp --refresh --data /path/to/workspace
#   ./start.sh workbench [-data WS]  the Eclipse workbench (under Xvfb when no display is set)
#   ./start.sh app ID [arguments]    another application of the assembly (under Xvfb likewise)
# PDP_NO_BUILD=1 skips the Maven build and reuses its bundles; PDP_BUNDLES names further bundle
# folders to install (launch/workbench-test.sh adds its test bundle). The rpp batch
# daemon listens on the loopback address only (rppDaemonHost).
set -euo pipefail
cd "$(dirname "$0")"
ECLIPSE=target/eclipse
if [ -z "${PDP_NO_BUILD:-}" ]; then
  rm -rf "$ECLIPSE"
  mvn -B -q compile dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory="$ECLIPSE/plugins"
fi
python3 launch/assemble.py "$ECLIPSE" target/classes ${PDP_BUNDLES:-}
# a registry cache left by an earlier assembly would hide the bundles' extensions
rm -rf "$ECLIPSE"/configuration/org.eclipse.*
# the native generator scripts: the stand-ins of stubs/script_linux
LAUNCH=(java -Djava.awt.headless=true -DrppDaemonHost=127.0.0.1 -Dcobol.runtime="$PWD/stubs/script_linux" -Drpp.unix.scripts="$PWD/stubs/script_linux" -Dosgi.framework="file:$(ls "$PWD/$ECLIPSE"/plugins/org.eclipse.osgi-*.jar)"
  -jar "$(ls "$ECLIPSE"/plugins/org.eclipse.equinox.launcher-*.jar)"
  -configuration "$ECLIPSE/configuration" -clean -nosplash -consoleLog)
DISPLAYED=("${LAUNCH[@]}")
if [ -z "${DISPLAY:-}" ]; then
  DISPLAYED=(xvfb-run -a -s "-screen 0 1280x1024x24" "${LAUNCH[@]}")
fi
mode="${1:-}"
shift || true
case "$mode" in
  rpp)
    # the application sets the workspace itself from its --data option
    exec "${LAUNCH[@]}" -data @noDefault -application com.ibm.pdp.product.tools.rpp "$@" ;;
  workbench)
    exec "${DISPLAYED[@]}" -application org.eclipse.ui.ide.workbench "$@" ;;
  app)
    id="$1"
    shift
    exec "${DISPLAYED[@]}" -application "$id" "$@" ;;
  *)
    sed -n '2,9p' "$0"; exit 2 ;;
esac
