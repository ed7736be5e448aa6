#!/usr/bin/env bash
# Runs each new plug-in project template of the SDK in the Eclipse that start.sh assembles, with
# the test bundle src/test/osgi/com.ibm.pdp.templates.test (its class from src/test/java) added;
# the bundle's application prints "templates: N passed, M failed". PDP_NO_BUILD=1 reuses the
# bundles of start.sh's last build, as launch/smoke.sh does.
set -euo pipefail
cd "$(dirname "$0")/.."
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
if [ -z "${PDP_NO_BUILD:-}" ] || [ ! -d target/eclipse/plugins ]; then
  ./start.sh > /dev/null || true   # builds; without a mode it only prints its usage
  export PDP_NO_BUILD=1
fi
bundle="$work/com.ibm.pdp.templates.test"
cp -r src/test/osgi/com.ibm.pdp.templates.test "$bundle"
javac -nowarn -d "$bundle" -cp "target/classes:target/eclipse/plugins/*" src/test/java/com/ibm/pdp/templates/test/TemplatesTestApplication.java
PDP_BUNDLES="$bundle" timeout 170 ./start.sh app com.ibm.pdp.templates.test.templates -data "$work/ws"
