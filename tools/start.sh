#!/bin/bash
# tools/start.sh [--route URI | --activity CLASS] [--click TEXT_OR_ID] [--long-click TEXT_OR_ID] [--type TEXT_OR_ID=TEXT] [--scroll ID] [--back] [--open URI] [--page-call 'SERVICE.ACTION JSON_ARGS'] [--page-link URL] [--notifications-off] [--first-launch] ...
# Starts the program under Robolectric as a person would (see src/test/java/com/brimeto/android/ProgramStart.java):
# the launcher, or the given deep link or activity, then each step in order; prints the visible texts after
# each and writes the screens to target/start/screen-N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
route="" activity="" steps="" notifications=on firstlaunch=off
while [ $# -gt 0 ]; do
  case "$1" in
    --route) route=$2; shift 2 ;;
    --activity) activity=$2; shift 2 ;;
    --click) steps+="click:$2;;"; shift 2 ;;
    --long-click) steps+="longclick:$2;;"; shift 2 ;;
    --type) steps+="type:$2;;"; shift 2 ;;
    --scroll) steps+="scroll:$2;;"; shift 2 ;;
    --back) steps+="back;;"; shift ;;
    --open) steps+="open:$2;;"; shift 2 ;;
    --page-call) steps+="pagecall:$2;;"; shift 2 ;;
    --page-link) steps+="pagelink:$2;;"; shift 2 ;;
    --notifications-off) notifications=off; shift ;;
    --first-launch) firstlaunch=on; shift ;;
    *) echo "unknown argument $1" >&2; exit 2 ;;
  esac
done
rm -rf target/start
# until the Application that the manifest names compiles, the plain android.app.Application stands in for it
app=$(grep -o 'android:name="[^"]*"' src/main/AndroidManifest.xml | sed -n 's/android:name="\(.*Application\)"/\1/p' | head -1)
conf=target/test-classes/com/brimeto/android/robolectric.properties
mkdir -p "$(dirname $conf)"; rm -f $conf
if grep -qx "${app//.//}.\(kt\|java\)" build-excludes.txt; then
  echo "$app is left out of the build for now (build-excludes.txt): android.app.Application stands in for it" >&2
  echo "application=android.app.Application" > $conf
fi
# the last build is reused while no source changed since it (rm target/.start-built to build again); when only the
# backend replacement changed, only it is compiled again
gson=$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar
changed=$(find src stubs tools pom.xml -newer target/.start-built -type f 2>/dev/null || echo all)
if [ ! -f target/.start-built ] || { [ -n "$changed" ] && grep -qv '^stubs/backend/' <<< "$changed"; }; then
  mvn -B -q test-compile
  touch target/.start-built
elif [ -n "$changed" ]; then
  javac -nowarn -cp "$gson" -d target/test-classes stubs/backend/shop/*.java
  cp stubs/backend/shop/*.json target/test-classes/shop/
  touch target/.start-built
fi
# the shop's backend replacement (stubs/backend) on a free port of this machine; the app's hosts point at it
mkdir -p target/start
java -cp "target/test-classes:$gson" shop.ShopServer 0 \
  > target/start/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q "^shop server at " target/start/server.log && break; sleep 0.2; done
url=$(sed -n 's/^shop server at //p' target/start/server.log)
[ -n "$url" ] || { cat target/start/server.log >&2; exit 1; }
# GATEWAY_DOWN=1: a host that refuses (localhost:1) stands first in the app's host lists, before the server
gateway=$url; [ "${GATEWAY_DOWN:-}" = 1 ] && gateway="http://localhost:1,$url"
status=0
mvn -B -q surefire:test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.rerunFailingTestsCount=0 -DtrimStackTrace=false \
  -Dgateway.url="$gateway" -Dfirebase.config.url="$url/firebase/remoteconfig" -Dstart.route="$route" -Dstart.activity="$activity" -Dstart.steps="$steps" -Dstart.notifications=$notifications -Dstart.firstLaunch=$firstlaunch || status=$?
echo "== the calls that the shop server at $url answered (target/start/server.log):"
grep -v "^shop server at " target/start/server.log || true
exit $status
