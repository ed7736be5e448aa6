#!/usr/bin/env bash
# Runs each new plug-in project template of the SDK in the Eclipse that start.sh assembles, plus the
# test bundle src/test/osgi/com.ibm.pdp.templates.test (its class from src/test/java), under Xvfb
# when no display is set; the bundle's application prints "templates: N passed, M failed".
# PDP_BUILD_DIR is the Maven build directory (default target); the assembly goes in its
# eclipse-templates folder, beside start.sh's. PDP_NO_BUILD=1 reuses an assembly already there.
set -euo pipefail
cd "$(dirname "$0")/.."
BUILD=${PDP_BUILD_DIR:-$PWD/target}
ECLIPSE=$BUILD/eclipse-templates
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
if [ -z "${PDP_NO_BUILD:-}" ] || [ ! -d "$ECLIPSE/plugins" ]; then
  rm -rf "$ECLIPSE"
  mvn -B -q -Dbuild.dir="$BUILD" compile dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory="$ECLIPSE/plugins"
fi
bundle="$work/com.ibm.pdp.templates.test"
cp -r src/test/osgi/com.ibm.pdp.templates.test "$bundle"
javac -nowarn -d "$bundle" -cp "$BUILD/classes:$ECLIPSE/plugins/*" src/test/java/com/ibm/pdp/templates/test/TemplatesTestApplication.java
python3 launch/assemble.py "$ECLIPSE" "$BUILD/classes" "$bundle"
rm -rf "$ECLIPSE"/configuration/org.eclipse.*
LAUNCH=(java -Dosgi.framework="file:$(ls "$ECLIPSE"/plugins/org.eclipse.osgi-*.jar)"
  -jar "$(ls "$ECLIPSE"/plugins/org.eclipse.equinox.launcher-*.jar)"
  -configuration "$ECLIPSE/configuration" -clean -nosplash -consoleLog -data "$work/ws"
  -application com.ibm.pdp.templates.test.templates)
if [ -z "${DISPLAY:-}" ]; then
  LAUNCH=(xvfb-run -a -s "-screen 0 1280x1024x24" "${LAUNCH[@]}")
fi
timeout 170 "${LAUNCH[@]}"
